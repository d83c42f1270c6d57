/*
 * Shows one weather_day_time_detail_item row per string in the list given at construction. Binding
 * sets no data and no click handling, so every row shows the layout as inflated, and only the
 * list's size matters.
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.yinleme.wannianli.R;

import java.util.ArrayList;
import java.util.List;

public class WeatherDayTimeDetailAdapter extends RecyclerView.Adapter<WeatherDayTimeDetailAdapter.ViewHolder> {

    /**
     * Replaced by the constructor's argument, so a null data list makes getItemCount throw
     * NullPointerException.
     */
    List<String> list = new ArrayList<>();
    protected Context mContext;
    private OnAddressItemListener monAddressItemListener;

    public void setOnAddressItemListener(OnAddressItemListener onAddressItemListener) {
        this.monAddressItemListener = onAddressItemListener;
    }


    public WeatherDayTimeDetailAdapter(Context context, List<String> data) {
        list = data;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.weather_day_time_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    }

    @Override
    public int getItemCount() {
        // The adapter holds the caller's list reference, so items added to that same list appear
        // once the adapter is notified.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * 监听回调接口
     */
    public interface OnAddressItemListener {
        void OnAddressItemListener(int position, String value);
    }
}
