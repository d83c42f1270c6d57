/*
 * Shows strings as chips and marks the ones that also appear in the space-separated "location"
 * value from SPUtils preferences. A matching chip gets red text, a highlighted background and no
 * click handler. Every other chip gets the default chip style and reports its position through the
 * optional OnItemonListener. The preference is read again on every bind, so a changed saved value
 * shows up only when rows are rebound.
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.wannianli.R;

import java.util.Arrays;
import java.util.List;

public class FlowRecyclerViewAdapter extends RecyclerView.Adapter<FlowRecyclerViewAdapter.ViewHolder> {
    private List<String> contentList;
    private Context mContext;

    private OnItemonListener monItemonListener;

    public interface OnItemonListener {
        void onItemonListener(int position);
    }

    /**
     * Can be set at any time; the handler reads this field only when a chip is tapped.
     */
    public void setItemonListener(OnItemonListener monOnItemonListener) {
        this.monItemonListener = monOnItemonListener;
    }


    public FlowRecyclerViewAdapter(Context mContext, List<String> contentList) {
        this.mContext = mContext;
        this.contentList = contentList;
    }

    @NonNull
    @Override
    public FlowRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.flow_location_item, parent, false);
        return new FlowRecyclerViewAdapter.ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull FlowRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.textView.setText(contentList.get(position));

        // The saved value is split on single spaces, and this happens again for every row bound.
        // For example, a saved "北京 上海" gives two names, so a chip reading "上海" is highlighted.
        for (String location : Arrays.asList(SPUtils.getInstance().getString("location").split(" "))){
            // The match uses exact equals, so a chip text with extra spaces or other characters
            // does not match a saved name.
            if (contentList.get(position).equals(location)){
                holder.textView.setTextColor(Color.parseColor("#D34145"));
                holder.background.setBackgroundResource(R.drawable.bg_30d34145_fillet_25);
                // A matching name returns here, before the click listener below is attached, so
                // highlighted rows get no listener; one a recycled holder kept is dropped.
                holder.itemView.setOnClickListener(null);
                return;
            }
        }

        // A recycled holder may still show a saved name's highlight.
        holder.textView.setTextColor(mContext.getResources().getColor(R.color.text_main));
        holder.background.setBackgroundResource(R.drawable.cal_bg_chip);
        // 设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no listener is set, tapping a non-highlighted chip does nothing.
                if (monItemonListener != null) {
                    monItemonListener.onItemonListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One chip per string. The list is the caller's own list, so edits to it need a notify
        // call to show.
        return contentList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        LinearLayout background;
        public ViewHolder(@NonNull View view) {
            super(view);
            textView = view.findViewById(R.id.textView);
            background = view.findViewById(R.id.background);
        }
    }
}
