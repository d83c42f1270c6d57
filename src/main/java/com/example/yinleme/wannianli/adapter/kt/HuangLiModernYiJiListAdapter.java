/*
 * Shows title and content rows for either yi beans or ji beans, chosen by the tag. The constructor
 * casts the untyped list to the matching type and stores it in one of two fields, leaving the
 * other null. The bind and count methods branch on tag in the same way, so they only ever read the
 * field that was set.
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.bean.ModernBean;

import java.util.List;

class HuangLiModernYiJiListAdapter extends RecyclerView.Adapter<HuangLiModernYiJiListAdapter.ViewHolder> {
    private Context mContext;
    private List<ModernBean.ModernContentBean.YiBean> yiBeans;
    private List<ModernBean.ModernContentBean.JiBean> jiBeans;
    private List<String> titleList;
    /**
     * Only 0 selects yi; any other value, not just 1, selects ji.
     */
    private int tag;//0：宜   1：忌

    /**
     * The casts are unchecked, so a list of the wrong element type is accepted here. It fails with
     * ClassCastException only when an element is read during binding.
     */
    public HuangLiModernYiJiListAdapter(Context mContext, int tag,List<?> beans) {
        this.mContext = mContext;
        this.tag = tag;

        if (tag == 0){
            this.yiBeans  = (List<ModernBean.ModernContentBean.YiBean>) beans;
        }else{
            this.jiBeans = (List<ModernBean.ModernContentBean.JiBean>) beans;
        }
    }

    @NonNull
    @Override
    public HuangLiModernYiJiListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_huang_li_yi_ji_list, parent, false);
        return new HuangLiModernYiJiListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HuangLiModernYiJiListAdapter.ViewHolder holder, int position) {
        // Reads the title and the content from the same bean in whichever list the tag chose.
        if (tag == 0){
            holder.tv_yi_ji_list_title.setText(yiBeans.get(position).getYiTitle());
            holder.tv_yi_ji_list_content.setText(yiBeans.get(position).getYiContent());
        }else{
            holder.tv_yi_ji_list_title.setText(jiBeans.get(position).getJiTitle());
            holder.tv_yi_ji_list_content.setText(jiBeans.get(position).getJiContent());
        }
    }

    @Override
    public int getItemCount() {
        // Only the list for the current tag is non-null, so this branch must match the one in the
        // constructor.
        if (tag == 0){
            return yiBeans.size();
        }else{
            return jiBeans.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_yi_ji_list_title;
        TextView tv_yi_ji_list_content;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_yi_ji_list_title = view.findViewById(R.id.tv_yi_ji_list_title);
            tv_yi_ji_list_content = view.findViewById(R.id.tv_yi_ji_list_content);
        }
    }
}
