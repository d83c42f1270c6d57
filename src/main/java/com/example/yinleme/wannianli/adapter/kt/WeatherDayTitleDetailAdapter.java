/*
 * Shows a strip of day headers, one per string in the list, and enlarges the one at mPosition.
 * Each bind gives the selected row larger, near-white tv_day and tv_date text and every other row
 * smaller grey text; the text content is left as the layout defines it. A click forwards the row's
 * position to OnAddressItemListener. Moving the highlight takes setmPosition and a refresh from
 * the caller.
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;

import java.util.ArrayList;
import java.util.List;

public class WeatherDayTitleDetailAdapter extends RecyclerView.Adapter<WeatherDayTitleDetailAdapter.ViewHolder> {

    List<String> list = new ArrayList<>();
    protected Context mContext;
    private OnAddressItemListener monAddressItemListener;

    public void setOnAddressItemListener(OnAddressItemListener onAddressItemListener) {
        this.monAddressItemListener = onAddressItemListener;
    }


    public WeatherDayTitleDetailAdapter(Context context, List<String> data) {
        this.list = data;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.weather_day_title_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The listener field is read when the click happens, so a listener set after binding still
        // receives clicks; with none set, clicks do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(monAddressItemListener!= null) {
                    monAddressItemListener.OnAddressItemListener(position);
                }

            }
        });
        // Both branches set size and colour, so recycled holders lose a previous highlight;
        // setTextSize(float) uses sp, giving 18 and 15 when selected and 16 and 14 otherwise.
        if (position==getmPosition()){
            holder.tv_day.setTextSize(18);
            holder.tv_day.setTextColor(Color.parseColor("#FDFEFE"));
            holder.tv_date.setTextSize(15);
            holder.tv_date.setTextColor(Color.parseColor("#FDFEFE"));
        }else {
            holder.tv_day.setTextSize(16);
            holder.tv_day.setTextColor(Color.parseColor("#C1C9D4"));
            holder.tv_date.setTextSize(14);
            holder.tv_date.setTextColor(Color.parseColor("#C1C9D4"));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_day;
        TextView tv_date;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_date = itemView.findViewById(R.id.tv_date);

        }
    }
    /**
     * Starts at 0, so the first day is enlarged until setmPosition is called; the setter itself
     * does not redraw.
     */
    private int mPosition;

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
    /**
     * 监听回调接口
     */
    public interface OnAddressItemListener {
        void OnAddressItemListener(int position);
    }
}
