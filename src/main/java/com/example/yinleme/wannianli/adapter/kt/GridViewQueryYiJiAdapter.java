/*
 * Lists YiJiSelectBean.ContentList entries as text items. Tapping an item's lly_text layout opens
 * YiJiDetailActivity with that entry's content and the isYi flag. Because isYi is fixed in the
 * constructor, an instance serves only one kind of list: one with isYi true, or one with isYi
 * false. The class is package-private, so it can only be created from this package.
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.YiJiDetailActivity;
import com.example.yinleme.wannianli.bean.YiJiSelectBean;

import java.util.List;

/**
 * 查询宜忌子页面适配
 */
class GridViewQueryYiJiAdapter extends RecyclerView.Adapter<GridViewQueryYiJiAdapter.ViewHolder> {

    private List<YiJiSelectBean.ContentList> contentListList;

    private Context mContext;
    /**
     * Passed unchanged to the detail screen as the "yiji" extra for every item in this adapter.
     */
    private boolean isYi;

    public GridViewQueryYiJiAdapter(Context mContext, List<YiJiSelectBean.ContentList> contentListList, boolean isYi) {
        this.mContext = mContext;
        this.contentListList = contentListList;
        this.isYi = isYi;
    }

    @NonNull
    @Override
    public GridViewQueryYiJiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ji_yi_son, parent, false);
        return new GridViewQueryYiJiAdapter.ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.stv_ji_ri_text.setText(contentListList.get(position).getContent());

        holder.lly_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startActivity from a Context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, which is not added here, so the Context passed in should
                // be an Activity.
                Intent intent = new Intent(mContext, YiJiDetailActivity.class);
                // The extra keys "content" and "yiji" must match the keys YiJiDetailActivity
                // reads.
                intent.putExtra("content",contentListList.get(position).getContent());
                intent.putExtra("yiji",isYi);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contentListList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView stv_ji_ri_text;
        LinearLayout lly_text;
        public ViewHolder(@NonNull View view) {
            super(view);
            stv_ji_ri_text = view.findViewById(R.id.stv_ji_ri_text);
            lly_text = view.findViewById(R.id.lly_text);
        }
    }
}
