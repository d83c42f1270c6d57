/*
 * Lists OtherBeanList1 entries as title and content pairs, one row per entry. HuangLiModernAdapter
 * creates one of these for each of its rows 1 to 9.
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

/**
 * 现代黄历其他适配
 */
class HuangLiModernSencondAdapter3 extends RecyclerView.Adapter<HuangLiModernSencondAdapter3.ViewHolder> {
    private Context mContext;
    /**
     * Kept as the caller's own list, with no copy made.
     */
    private List<ModernBean.ModernContentBean.OtherBean.OtherBeanList1> otherBeanLists;

    public HuangLiModernSencondAdapter3(Context mContext, List<ModernBean.ModernContentBean.OtherBean.OtherBeanList1> otherBeanLists) {
        this.mContext = mContext;
        this.otherBeanLists = otherBeanLists;
    }

    @NonNull
    @Override
    public HuangLiModernSencondAdapter3.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_huang_li_modern_second3, parent, false);
        return new HuangLiModernSencondAdapter3.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HuangLiModernSencondAdapter3.ViewHolder holder, int position) {
        // The title and the content both come from the same entry at this position.
        holder.tv_title3.setText(otherBeanLists.get(position).getOtherTitle() );
        holder.tv_content3.setText(otherBeanLists.get(position).getOtherContent() );
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list throws here, because size() is called on it
        // directly.
        return otherBeanLists.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title3;
        TextView tv_content3;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_title3 = view.findViewById(R.id.tv_title3);
            tv_content3 = view.findViewById(R.id.tv_content3);
        }
    }
}
