/*
 * Builds a list of categories, each with a title, an icon and a nested three-column grid of
 * entries. The isYi flag given at construction picks the "宜-" or "忌-" prefix and whether
 * DataUtils.getYiPic or getJiPic supplies the icon. The same flag is passed on to every nested
 * GridViewQueryYiJiAdapter. Each bind creates a fresh grid adapter over that bean's
 * getContentListList().
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.bean.YiJiSelectBean;
import com.example.yinleme.wannianli.utils.DataUtils;

import java.util.List;

public class QueryYiJiAdapter extends RecyclerView.Adapter<QueryYiJiAdapter.ViewHolder> {

    private Context mContext;
    private List<YiJiSelectBean> yiJiSelectBeanList;
    /**
     * Fixed for the adapter's lifetime, so one instance shows only 宜 entries or only 忌 entries.
     */
    private boolean isYi;

    public QueryYiJiAdapter(Context mContext, List<YiJiSelectBean> yiJiSelectBeanList, boolean isYi) {
        this.mContext = mContext;
        this.yiJiSelectBeanList = yiJiSelectBeanList;
        this.isYi = isYi;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.itme_yi_ji_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Example: a bean titled T shows "宜-T" with the image from getYiPic(T) when isYi is true,
        // and "忌-T" with getJiPic(T) otherwise; Glide loads the image into yiji_pic.
        if (isYi) {
            holder.tv_title.setText("宜-" + yiJiSelectBeanList.get(position).getTitle());

            Glide.with(mContext).load(DataUtils.getYiPic(yiJiSelectBeanList.get(position).getTitle())).into(holder.yiji_pic);
        } else {
            holder.tv_title.setText("忌-" + yiJiSelectBeanList.get(position).getTitle());
            Glide.with(mContext).load(DataUtils.getJiPic(yiJiSelectBeanList.get(position).getTitle())).into(holder.yiji_pic);
        }

        // A new layout manager and adapter are set on every bind, so a recycled nested list never
        // keeps the previous category's entries.
        GridViewQueryYiJiAdapter gridViewQueryYiJiAdapter = new GridViewQueryYiJiAdapter(mContext, yiJiSelectBeanList.get(position).getContentListList(), isYi);
        holder.recyclerView_item_ji_yi_son.setLayoutManager(new GridLayoutManager(mContext, 3));
        holder.recyclerView_item_ji_yi_son.setAdapter(gridViewQueryYiJiAdapter);
    }

    @Override
    public int getItemCount() {
        return yiJiSelectBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        RecyclerView recyclerView_item_ji_yi_son;
        ImageView yiji_pic;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            recyclerView_item_ji_yi_son = itemView.findViewById(R.id.recyclerView_item_ji_yi_son);
            yiji_pic = itemView.findViewById(R.id.yiji_pic);

        }
    }

}
