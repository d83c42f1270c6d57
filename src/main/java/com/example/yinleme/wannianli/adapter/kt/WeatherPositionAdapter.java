/*
 * Binds AddressWeatherBean entries to item_address_list rows, each showing the address, a
 * temperature string and a day-weather icon that PicUtil picks from the weather condition. Row
 * taps, delete taps and default-location taps are each passed out as the row position through
 * three optional listener interfaces, and a tap does nothing while its listener is unset. The flag
 * set through setVisible shows or hides the delete and default-location controls on every row.
 * Binding is the only place the flag is read, so the caller must refresh the adapter, for example
 * with notifyDataSetChanged, after changing it. A defaultLocation value of 0 marks the rows whose
 * location icon is shown.
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.bean.AddressWeatherBean;
import com.example.yinleme.wannianli.widget.weatherday.PicUtil;

import java.util.List;

public class WeatherPositionAdapter extends RecyclerView.Adapter<WeatherPositionAdapter.ViewHolder>{

    /**
     * Kept by reference, so the caller's later edits to the list appear once the adapter is
     * notified; its size is the item count.
     */
    private List<AddressWeatherBean> addressWeatherBeans;
    private Context mContext;
    private OnRecyclerItemClickListener monItemClickListener;
    private OnDeleteItemClickListener monDeleteItemClickListener;
    private OnSelectDefaultLocation monSelectDefaultLocation;
    /**
     * When true, every bound row shows its delete and default-location controls; it starts false,
     * so both are hidden until setVisible(true) and a refresh.
     */
    private boolean isVisible = false;
    private boolean isDefault = false;

    public WeatherPositionAdapter(Context mContext, List<AddressWeatherBean> addressWeatherBeans) {
        this.mContext = mContext;
        this.addressWeatherBeans = addressWeatherBeans;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener monItemClickListener) {
        this.monItemClickListener = monItemClickListener;
    }

    public void setDeleteItemClickListener(OnDeleteItemClickListener monDeleteItemClickListener) {
        this.monDeleteItemClickListener = monDeleteItemClickListener;
    }

    public void setSelectDefaultLocationListener(OnSelectDefaultLocation monSelectDefaultLocation) {
        this.monSelectDefaultLocation = monSelectDefaultLocation;
    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(mContext).inflate(R.layout.item_address_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_location.setText(addressWeatherBeans.get(position).getAddress());

        holder.tv_address_weather_num.setText(addressWeatherBeans.get(position).getTem());

        holder.img_address_weather.setImageResource(PicUtil.getDayWeatherPic(addressWeatherBeans.get(position).getTemCondition()));

       //设置item点击监听器
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the tap happens, not at bind time, so a listener
                // set after rows are bound still receives clicks; with none set, the tap is
                // dropped.
                if(monItemClickListener != null){
                    monItemClickListener.onItemClick(position);
                }
            }
        });
        //设置删除监听器
        holder.lly_location_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(monDeleteItemClickListener != null){
                    monDeleteItemClickListener.onDeleteItemClick(position);
                }
            }
        });
        //设置默认位置监听器
        holder.default_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(monSelectDefaultLocation != null){
                    monSelectDefaultLocation.onSelectDefaultLocation(position);
                }
            }
        });

       // Both branches set visibility explicitly because a recycled holder keeps whatever
       // visibility the previous row left on it.
       if(isVisible){
           holder.lly_location_delete.setVisibility(View.VISIBLE);
           holder.default_location.setVisibility(View.VISIBLE);

           // In edit mode the default-location text is coloured #D34145 for a row whose
           // defaultLocation is 0 and #BFBFBF for any other value, so the marked row stands out.
           if(addressWeatherBeans.get(position).getDefaultLocation() == 0){
               holder.default_location.setTextColor(Color.parseColor("#D34145"));
           }else {
               holder.default_location.setTextColor(Color.parseColor("#BFBFBF"));
           }
        }else {
           holder.lly_location_delete.setVisibility(View.GONE);
           holder.default_location.setVisibility(View.GONE);
       }

        // Runs whether or not edit mode is on: a row with defaultLocation 0 shows the location
        // icon, and every other row hides it.
        if(addressWeatherBeans.get(position).getDefaultLocation() == 0){
            holder.current_location_icon.setVisibility(View.VISIBLE);
        }else {
            holder.current_location_icon.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return addressWeatherBeans.size();
    }

    /**
     * Caches the row's views once per inflated layout so each bind avoids repeated findViewById
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_location, tv_address_weather_num;
        ImageView current_location_icon, img_address_weather;
        TextView default_location;
        LinearLayout lly_location_delete, lly_weather_num, lly_default_location;
        public ViewHolder(View view) {
            super(view);
            tv_location = view.findViewById(R.id.tv_location);
            current_location_icon = view.findViewById(R.id.current_location_icon);
            img_address_weather = view.findViewById(R.id.img_address_weather);
            tv_address_weather_num = view.findViewById(R.id.tv_address_weather_num);
            lly_location_delete = view.findViewById(R.id.lly_location_delete);
            lly_default_location = view.findViewById(R.id.lly_default_location);
            default_location = view.findViewById(R.id.default_location);
            lly_weather_num = view.findViewById(R.id.lly_weather_num);

        }
    }

    /**
     * Each callback receives the adapter position captured when the row was last bound.
     */
    public interface OnRecyclerItemClickListener{
        void onItemClick(int position);
    }

    public interface OnDeleteItemClickListener{
        void onDeleteItemClick(int position);
    }

    public interface OnSelectDefaultLocation{
        void onSelectDefaultLocation(int position);
    }
}
