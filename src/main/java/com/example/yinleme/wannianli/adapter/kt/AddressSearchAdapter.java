/*
 * Shows a list of City entries as tappable names, one city_select_item row per entry with the name
 * in tvCity. A tap reports the row position and the city name through the optional
 * OnAddressItemListener, which is read at click time. If no listener is set, taps do nothing. The
 * constructor keeps the caller's list itself, so a caller who edits it must notify the adapter.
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
import com.example.yinleme.wannianli.bean.City;

import java.util.List;

/**
 * 搜索地址适配器
 */
public class AddressSearchAdapter extends RecyclerView.Adapter<AddressSearchAdapter.ViewHolder> {
    private List<City> mCities;
    protected Context mContext;

    private OnAddressItemListener monAddressItemListener;

    public interface OnAddressItemListener{
        void OnAddressItemListener(int postion,String name);
    }

    /**
     * Can be called before or after rows are bound, because each click handler looks the field up
     * only when the tap happens.
     */
    public void setOnAddressItemListener(OnAddressItemListener monAddressItemListener) {
        this.monAddressItemListener = monAddressItemListener;
    }

    public AddressSearchAdapter(Context context, List<City> cities) {
        this.mCities = cities;
        this.mContext = context;
    }

    @NonNull
    @Override
    public AddressSearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.city_select_item, parent, false);
        return new AddressSearchAdapter.ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressSearchAdapter.ViewHolder holder, int position) {
        // The name is read from the city at this position, and the click handler below reads that
        // same entry again when tapped.
        holder.tvCity.setText(mCities.get(position).getName());
        holder.tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monAddressItemListener != null){
                    monAddressItemListener.OnAddressItemListener(position,mCities.get(position).getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; the list must not be null, since size() is called on it
        // directly.
        return mCities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;
        public ViewHolder(@NonNull View view) {
            super(view);
            tvCity = view.findViewById(R.id.tvCity);
        }
    }
}
