/*
 * Shows a set of life-index cards built from a single weather result. The number of cards is the
 * length of the lifePic icon array, and card n gets icon lifePic[n]. Positions 0 to 7 each read
 * one suggestion brief (dressing, flu, sport, car washing, UV, mood, umbrella, travel) from the
 * first element of the result list. A click passes the card's position to OnItemListener.
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.bean.WeatherLifeBean;

import java.util.List;

public class WeatherLifeAdapter extends RecyclerView.Adapter<WeatherLifeAdapter.ViewHolder> {

    private OnItemListener monItemListener;
    public void setOnItemListener(OnItemListener onItemListener) {
        this.monItemListener = onItemListener;
    }

    private List<WeatherLifeBean.ResultsBean> list;
    protected Context mContext;
    /**
     * Its length sets the card count, so it decides how many of the eight fixed titles appear;
     * with more than eight entries, the extra cards get an icon but no title or brief from this
     * adapter.
     */
    private int[] lifePic;

    /**
     * data must be non-empty, and its first element must carry a suggestion with every brief that
     * a shown position reads, or binding throws.
     */
    public WeatherLifeAdapter(Context context, List<WeatherLifeBean.ResultsBean> data, int[] lifePic) {
        list = data;
        mContext = context;
        this.lifePic = lifePic;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_weather_life, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // position is always below lifePic.length because that length is the item count.
        holder.img_icon.setImageResource(lifePic[position]);
        // Only list.get(0) is read; position picks which suggestion of that one result is shown.
        // Example: position 3 shows the title 洗车 with getCar_washing().getBrief().
        if (position == 0) {
            holder.tv_title.setText("穿衣");
            holder.tv_content.setText(list.get(0).getSuggestion().getDressing().getBrief());
        } else if (position == 1) {
            holder.tv_title.setText("感冒");
            holder.tv_content.setText(list.get(0).getSuggestion().getFlu().getBrief());
        } else if (position == 2) {
            holder.tv_title.setText("运动");
            holder.tv_content.setText(list.get(0).getSuggestion().getSport().getBrief());
        } else if (position == 3) {
            holder.tv_title.setText("洗车");
            holder.tv_content.setText(list.get(0).getSuggestion().getCar_washing().getBrief());
        }else if (position == 4) {
            holder.tv_title.setText("紫外线");
            holder.tv_content.setText(list.get(0).getSuggestion().getUv().getBrief());
        }else if (position == 5) {
            holder.tv_title.setText("心情");
            holder.tv_content.setText(list.get(0).getSuggestion().getMood().getBrief());
        }else if (position == 6) {
            holder.tv_title.setText("雨伞");
            holder.tv_content.setText(list.get(0).getSuggestion().getUmbrella().getBrief());
        }else if (position == 7) {
            holder.tv_title.setText("旅游");
            holder.tv_content.setText(list.get(0).getSuggestion().getTravel().getBrief());
        }

        // The click reports the position captured at bind time; the listener is looked up at click
        // time, so setting it after binding still works.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monItemListener != null) {
                    monItemListener.OnItemListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lifePic.length;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_icon;
        TextView tv_content,tv_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_icon = itemView.findViewById(R.id.img_icon);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * 监听回调接口
     */
    public interface OnItemListener {
        void OnItemListener(int position);
    }
}
