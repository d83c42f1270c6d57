/*
 * Outer list of the modern almanac page. Row 0 nests a HuangLiModernSencondAdapter built from the
 * whole modernContentBean. Rows 1 to 9 each nest a HuangLiModernSencondAdapter3 for
 * getOtherBeans().get(position - 1). tabTxt is used only to find the last row, and lastH is that
 * row's minimum height in pixels. Every bind builds a new inner adapter and layout manager.
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.bean.ModernBean;

public class HuangLiModernAdapter extends RecyclerView.Adapter<HuangLiModernAdapter.ViewHolderOne> {
    private Context context;
    private String[] tabTxt;
    /**
     * Minimum height in pixels for the row at tabTxt.length - 1. It is passed to setMinimumHeight
     * and compared with the measured height.
     */
    private int lastH;
    private ModernBean.ModernContentBean modernContentBean;

    public HuangLiModernAdapter(Context context, String[] tabTxt, int lastH, ModernBean.ModernContentBean modernContentBean) {
        this.context = context;
        this.tabTxt = tabTxt;
        this.lastH = lastH;
        this.modernContentBean = modernContentBean;
    }

    @NonNull
    @Override
    public ViewHolderOne onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_huang_li_modern_one,parent,false);
        return new ViewHolderOne(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderOne holder, int position) {
        // Row 0 holds the yi/ji block with no title or divider. The branches below differ in which
        // nested adapter they attach.
        if (position == 0){
            holder.view_line.setVisibility(View.GONE);
            holder.tv_other_list_title_content.setVisibility(View.GONE);
            // Gets the whole bean, because the inner adapter picks the yi and ji lists from it
            // itself.
            HuangLiModernSencondAdapter adapter =new HuangLiModernSencondAdapter(context,modernContentBean);
            holder.recyclerView_list.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerView_list.setAdapter(adapter);
        }else if (position != 0){
            //调整最后一个的高度
            if (position == tabTxt.length-1){
                //获取到rely_list的高度
                int hh = holder.rely_list.getHeight();
                // This only grows the last row. With lastH 800 and a measured height of 500, the
                // row is set to 800; a taller row keeps its height. A fresh holder is not laid out
                // yet (height 0), so lastH is the minimum, not a fixed height.
                if (hh < lastH){
                    // Replaces the row's layout params with match-parent width and wrap-content
                    // height, so the minimum height set next decides how tall a short row is.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    holder.rely_list.setMinimumHeight(lastH);
                    holder.rely_list.setLayoutParams(layoutParams);
                }
            }
            holder.view_line.setVisibility(View.VISIBLE);
            holder.tv_other_list_title_content.setVisibility(View.VISIBLE);
            // Rows 1 to 9 are forced to a white background on both the title and the nested list.
            // Row 0 keeps whatever the layout sets.
            holder.tv_other_list_title_content.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.recyclerView_list.setBackgroundColor(Color.parseColor("#ffffff"));
            // The index is position - 1 because row 0 is the yi/ji block, so rows 1 to 9 read
            // otherBeans indices 0 to 8.
            HuangLiModernSencondAdapter3 adapter = new HuangLiModernSencondAdapter3(context,modernContentBean.getOtherBeans().get(position - 1).getOtherBeanLists());
            holder.recyclerView_list.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerView_list.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 10 whatever the data holds, so getOtherBeans() must have at least
        // 9 entries or binding rows 1 to 9 throws IndexOutOfBoundsException.
        return 10;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps each holder with its own row, so row 0's hidden title
        // is never reused by another row.
        return position;
    }

    static class ViewHolderOne extends RecyclerView.ViewHolder {
        TextView tv_other_list_title_content;
        View view_line;
        RecyclerView recyclerView_list;
        RelativeLayout rely_list;
        LinearLayout lly_list;//每一个item的布局

        public ViewHolderOne(@NonNull View itemView) {
            super(itemView);
            tv_other_list_title_content = itemView.findViewById(R.id.tv_other_list_title_content);
            view_line = itemView.findViewById(R.id.view_line);
            recyclerView_list = itemView.findViewById(R.id.recyclerView_list);
            rely_list = itemView.findViewById(R.id.rely_list);
            lly_list = itemView.findViewById(R.id.lly_list);
        }
    }
}
