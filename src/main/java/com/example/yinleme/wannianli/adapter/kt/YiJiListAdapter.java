/*
 * Lists TiaoJiRiYiJiListBean day entries. Each row shows the year with the month, the day, the
 * lunar day, the weekday, a line joining the NongLi year, month and day with the ShengXiao value,
 * and labelled 值神, 十二神 and 星宿 fields. Rows whose weekday is 周六 or 周日 colour the weekday, day and
 * month #D26262, and others use #333333. Tapping a row's content area starts
 * YiJiDateDetailActivity from the stored Context, passing the bean's getStr value as "yiJi" and a
 * 年/月/日 date string as "date". refreshData swaps the whole list and redraws every row.
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.YiJiDateDetailActivity;
import com.example.yinleme.wannianli.bean.TiaoJiRiYiJiListBean;

import java.util.List;

public class YiJiListAdapter extends RecyclerView.Adapter<YiJiListAdapter.ViewHolder> {

    /**
     * Replaced as a whole by refreshData; its size is the item count.
     */
    private List<TiaoJiRiYiJiListBean> tiaoJiRiYiJiListBeans;
    private Context mContext;

    public YiJiListAdapter(Context mContext, List<TiaoJiRiYiJiListBean> tiaoJiRiYiJiListBeans) {
        this.mContext = mContext;
        this.tiaoJiRiYiJiListBeans = tiaoJiRiYiJiListBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_yi_ji_detail_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // equals is called on getWeekDay's result, so a null weekday throws NullPointerException.
        // Both branches set all three colours because recycled holders keep the previous row's
        // colours.
        if (tiaoJiRiYiJiListBeans.get(position).getWeekDay().equals("周日") || tiaoJiRiYiJiListBeans.get(position).getWeekDay().equals("周六")) {
            holder.tv_week.setTextColor(Color.parseColor("#D26262"));
            holder.tv_day.setTextColor(Color.parseColor("#D26262"));
            holder.tv_month.setTextColor(Color.parseColor("#D26262"));
        } else {
            holder.tv_week.setTextColor(Color.parseColor("#333333"));
            holder.tv_day.setTextColor(Color.parseColor("#333333"));
            holder.tv_month.setTextColor(Color.parseColor("#333333"));
        }

        // The year label shows both year and month, joined with 年 and ending in 月; the day view
        // shows only the day, with the month given separately after a slash.
        holder.tv_year.setText(tiaoJiRiYiJiListBeans.get(position).getYear() + "年" + tiaoJiRiYiJiListBeans.get(position).getMonth() + "月");
        holder.tv_day.setText(tiaoJiRiYiJiListBeans.get(position).getDay());
        holder.tv_month.setText("/" + tiaoJiRiYiJiListBeans.get(position).getMonth());
        holder.tv_lunar.setText(tiaoJiRiYiJiListBeans.get(position).getLunarDay());

        holder.tv_week.setText(tiaoJiRiYiJiListBeans.get(position).getWeekDay());
        holder.tv_nongli.setText(tiaoJiRiYiJiListBeans.get(position).getNongLiYear() + " " + tiaoJiRiYiJiListBeans.get(position).getNongLiMonth() + " " + tiaoJiRiYiJiListBeans.get(position).getNongLiDay() + " | " + tiaoJiRiYiJiListBeans.get(position).getShengXiao());
        holder.tv_zhishen.setText("值神：" + tiaoJiRiYiJiListBeans.get(position).getZhiShen());
        holder.tv_shiershen.setText("十二神：" + tiaoJiRiYiJiListBeans.get(position).getShiErShen());
        holder.tv_xingxiu.setText("星宿：" + tiaoJiRiYiJiListBeans.get(position).getXingXiu());

        // The today view shows the bean's getWhereDay text as is.
        holder.today.setText(tiaoJiRiYiJiListBeans.get(position).getWhereDay());
        // Only the rely_date_content area opens the detail screen, not the whole itemView.
        holder.rely_date_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, YiJiDateDetailActivity.class);
                // The bean is looked up in the list when the tap happens, at the position captured
                // during binding.
                intent.putExtra("yiJi", tiaoJiRiYiJiListBeans.get(position).getStr());
                // The date extra concatenates year, month and day with 年, 月 and 日 in that order.
                intent.putExtra("date", tiaoJiRiYiJiListBeans.get(position).getYear() +"年"+
                        tiaoJiRiYiJiListBeans.get(position).getMonth() +"月"+
                        tiaoJiRiYiJiListBeans.get(position).getDay() +"日");
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return tiaoJiRiYiJiListBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_day, tv_lunar, tv_year, tv_month, tv_week, tv_nongli, tv_zhishen, tv_shiershen, tv_xingxiu, today;
        RelativeLayout rely_date_content;

        public ViewHolder(View view) {
            super(view);
            tv_day = view.findViewById(R.id.tv_day);
            tv_lunar = view.findViewById(R.id.tv_lunar);
            tv_year = view.findViewById(R.id.tv_year);
            tv_month = view.findViewById(R.id.tv_month);
            tv_week = view.findViewById(R.id.tv_week);
            tv_nongli = view.findViewById(R.id.tv_nongli);
            tv_zhishen = view.findViewById(R.id.tv_zhishen);
            tv_shiershen = view.findViewById(R.id.tv_shiershen);
            tv_xingxiu = view.findViewById(R.id.tv_xingxiu);
            today = view.findViewById(R.id.today);
            rely_date_content = view.findViewById(R.id.rely_date_content);

        }
    }


    /**
     * Adopts the given list by reference and calls notifyDataSetChanged, which rebinds every
     * visible row rather than diffing the lists.
     */
    public void refreshData(List<TiaoJiRiYiJiListBean> beans) {
        this.tiaoJiRiYiJiListBeans = beans;
        this.notifyDataSetChanged();
    }
}
