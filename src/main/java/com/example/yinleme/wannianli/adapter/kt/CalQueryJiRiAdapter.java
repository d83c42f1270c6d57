/*
 * Binds a list of labels to RecyclerView rows. Each row shows its string and, on tap, starts
 * QueryHuangJiRiActivity from the stored context with no extras, so every row opens the same
 * screen. The item count and the row texts come straight from the list passed to the constructor.
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.QueryHuangJiRiActivity;

import java.util.List;

/**
 * 首页吉日查询: one label per item; a tap opens the 吉日查询 screen, as the card's other entries do.
 */
public class CalQueryJiRiAdapter extends RecyclerView.Adapter<CalQueryJiRiAdapter.ViewHolder> {

    /**
     * Read at bind time and for the count, so adding or removing entries only shows once the
     * adapter is notified of the change.
     */
    private List<String> strList;
    /**
     * The same context inflates the rows and starts the query screen.
     */
    protected Context mContext;

    public CalQueryJiRiAdapter(Context mContext, List<String> strList) {
        this.strList = strList;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the item layout's own layout params apply
        // while leaving it to RecyclerView to add the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cal_query_ji_ri, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position indexes strList directly, so the list must not shrink behind the adapter's back
        // or get(position) throws.
        holder.tv_cal_ji_ri.setText(strList.get(position));

        // A fresh listener replaces the one a recycled holder kept from its previous item; the
        // click ignores position, so each row behaves alike.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QueryHuangJiRiActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return strList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_cal_ji_ri;

        public ViewHolder(View view) {
            super(view);
            tv_cal_ji_ri = view.findViewById(R.id.tv_cal_ji_ri);
        }
    }
}
