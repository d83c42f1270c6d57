/*
 * Shows a fixed run of six rows from the item_recommend_list layout, with the lly_adv block
 * visible only in the first row. The row count does not depend on the list passed to the
 * constructor.
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.yinleme.wannianli.R;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.viewHolder> {

    private List<String> list;
    private Context mContext;
    public RecommendAdapter(Context context, List<String> data){
        mContext = context;
        list = data;
    }

    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_list,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // Only row 0 shows lly_adv; other rows hide it, also on a holder recycled from row 0.
        if(position == 0){
            holder.lly_adv.setVisibility(View.VISIBLE);
        } else {
            holder.lly_adv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Always six rows; changing the data list does not change the count, and binding sets
        // nothing beyond lly_adv's visibility.
        return 6;
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        LinearLayout lly_adv;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            // lly_adv must exist in item_recommend_list, or findViewById returns null and binding
            // throws NullPointerException.
            lly_adv = itemView.findViewById(R.id.lly_adv);
        }
    }


}
