/*
 * Lists ImportantFestivalBean entries with the festival name, the date, and either a today marker
 * or getHowDay() text. Tag 1 hides every year header. Tag 2 shows a year header on row 0 and on
 * the first bound row whose year differs from row 0's. Other tags leave tv_year as inflated. A tap
 * reports the position and festival name through the optional OnItemListener.
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.bean.ImportantFestivalBean;
import com.example.yinleme.wannianli.utils.DataUtils;

import java.util.List;

public class ImportantFestivalAdapter  extends RecyclerView.Adapter<ImportantFestivalAdapter.ViewHolder> {
    private Context mContext;
    private List<ImportantFestivalBean> list;
    private int tag;
    /**
     * A one-shot flag shared across binds and never reset here, so only the first bound row from a
     * later year gets a header. Which row that is depends on the order rows are bound in.
     */
    private boolean isFirst = true;

    public ImportantFestivalAdapter(Context mContext, List<ImportantFestivalBean> list,int tag) {
        this.mContext = mContext;
        this.list = list;
        this.tag = tag;
    }

    private OnItemListener monItemListener;

    public interface OnItemListener {
        void OnItemListener(int pos, String content);
    }

    public void setItemListener(OnItemListener monItemListener) {
        this.monItemListener = monItemListener;
    }

    @NonNull
    @Override
    public ImportantFestivalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_imp_festival_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImportantFestivalAdapter.ViewHolder holder, int position) {
        if(tag == 1){
            holder.tv_year.setVisibility(View.GONE);
        }else if (tag == 2){
            if (position == 0){
                holder.tv_year.setVisibility(View.VISIBLE);
                // The year is the first four characters of getRiqi(), so a riqi starting with
                // "2025" shows "2025年". A riqi shorter than four characters throws.
                holder.tv_year.setText(list.get(position).getRiqi().substring(0,4) + "年");
            }

            //下一年
            if ((!list.get(position).getRiqi().substring(0,4).equals(list.get(0).getRiqi().substring(0,4))) && isFirst){
                isFirst = false;
                holder.tv_year.setVisibility(View.VISIBLE);
                holder.tv_year.setText(list.get(position).getRiqi().substring(0,4) + "年");
            }
        }
        holder.tv_jieri.setText(list.get(position).getFestival());
        holder.tv_date.setText(list.get(position).getDate());
        // A calDay result of the string "0" takes the today branch, which shows tv_isToday and
        // hides the countdown layout. Any other result puts getHowDay() in tv_day.
        if (DataUtils.calDay(list.get(position).getRiqi()).equals("0")){
            holder.tv_isToday.setVisibility(View.VISIBLE);
            holder.lly_daoJiShi.setVisibility(View.GONE);
        }else{
            holder.tv_day.setText(list.get(position).getHowDay());
        }

        // The position is captured at bind time and the festival name is read again when the row
        // is tapped. If no listener is set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (monItemListener != null){
                    monItemListener.OnItemListener(position,list.get(position).getFestival());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps each holder with its own row, so the visibility changes
        // above stay with the row that made them.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_jieri;
        TextView tv_date;
        TextView tv_day;
        TextView tv_isToday;
        LinearLayout lly_daoJiShi;
        TextView tv_year;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_jieri = itemView.findViewById(R.id.tv_jieri);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_isToday = itemView.findViewById(R.id.tv_isToday);
            lly_daoJiShi = itemView.findViewById(R.id.lly_daoJiShi);
            tv_year = itemView.findViewById(R.id.tv_year);
        }
    }
}
