/*
 * Two-row block: row 0 is labelled 宜 and nests a HuangLiModernYiJiListAdapter with tag 0 over
 * getYiBeanList(). Row 1 is labelled 忌 and nests one with tag 1 over getJiBeanList(). titleList
 * sets both the row count and the label text. Each bind builds a new nested adapter and layout
 * manager.
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.bean.ModernBean;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 现代黄历适配黄历数据
 */
public class HuangLiModernSencondAdapter extends RecyclerView.Adapter<HuangLiModernSencondAdapter.ViewHolder> {
    private Context mContext;
    private ModernBean.ModernContentBean modernContentBean;
    private List<String> titleList;

    public HuangLiModernSencondAdapter(Context mContext, ModernBean.ModernContentBean modernContentBean) {
        this.mContext = mContext;
        this.modernContentBean = modernContentBean;

        // The size of titleList is the item count. Adding a third entry would make row 2 fall into
        // the else branch below and show the ji list again under the new label.
        titleList = new ArrayList<>();
        titleList.add("宜");
        titleList.add("忌");
    }

    @NonNull
    @Override
    public HuangLiModernSencondAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_huang_li_modern_second, parent, false);
        return new HuangLiModernSencondAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HuangLiModernSencondAdapter.ViewHolder holder, int position) {
        // Every position other than 0 takes the else branch.
        if (position == 0) {
            holder.shapeTv_yi.setBackground(mContext.getResources().getDrawable(R.drawable.bg_51905a_fillet_45));
            // The tag must match the list it is given, because the inner adapter casts the list by
            // tag: 0 for yi beans, 1 for ji beans.
            HuangLiModernYiJiListAdapter adapter = new HuangLiModernYiJiListAdapter(mContext, 0, modernContentBean.getYiBeanList());
            holder.recyclerView_yi_ji_list.setLayoutManager(new LinearLayoutManager(mContext));
            holder.recyclerView_yi_ji_list.setAdapter(adapter);
        } else {
            // Only this branch touches view_line, so row 0 keeps the visibility the layout
            // inflated it with.
            holder.view_line.setVisibility(View.VISIBLE);
            holder.shapeTv_yi.setBackground(mContext.getResources().getDrawable(R.drawable.bg_d34145_fillet_45));
            HuangLiModernYiJiListAdapter adapter = new HuangLiModernYiJiListAdapter(mContext, 1, modernContentBean.getJiBeanList());
            holder.recyclerView_yi_ji_list.setLayoutManager(new LinearLayoutManager(mContext));
            holder.recyclerView_yi_ji_list.setAdapter(adapter);
        }

        // The label text comes from titleList by position, after the branch has set its
        // background.
        holder.shapeTv_yi.setText(titleList.get(position));
    }

    @Override
    public int getItemCount() {
        return titleList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ShapeTextView shapeTv_yi;
        RecyclerView recyclerView_yi_ji_list;
        View view_line;

        public ViewHolder(@NonNull View view) {
            super(view);
            shapeTv_yi = view.findViewById(R.id.shapeTv_yi);
            recyclerView_yi_ji_list = view.findViewById(R.id.recyclerView_yi_ji_list1);
            view_line = view.findViewById(R.id.view_line);
        }
    }
}
