/*
 * Shows HistoryBean.ResultBean descriptions as a numbered list, where each row shows a 1-based
 * index and the entry's getDes() text.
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
import com.example.yinleme.wannianli.bean.HistoryBean;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    private List<HistoryBean.ResultBean> resultBeans;
    private Context context;

    public HistoryAdapter(Context context, List<HistoryBean.ResultBean> resultBeans) {
        this.context = context;
        this.resultBeans = resultBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Adding 1 makes the first row show "1". Joining with "" turns the int into a String,
        // because setText(int) would treat the number as a resource id.
        holder.tv_history_num.setText((position+1) + "");
        holder.tv_history_content.setText(resultBeans.get(position).getDes());
    }

    @Override
    public int getItemCount() {
        return resultBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position,
        // and more rows means more inflated views.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_history_num,tv_history_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_history_num = itemView.findViewById(R.id.tv_history_num);
            tv_history_content = itemView.findViewById(R.id.tv_history_content);
        }
    }
}
