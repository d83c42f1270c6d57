/*
 * Shows a row of tab labels from a list of strings and marks one of them as selected.
 * onBindViewHolder writes each string into tab_text, paints the row at mPosition with the selected
 * drawable and white text, and paints every other row with the unselected drawable and grey text.
 * A click on a row's lly_qifu passes its position and the string's third character to a listener
 * of ShichengXianDaiwenAdapter's OnItemListener type. Neither the click nor setmPosition redraws
 * rows, so moving the highlight takes a call to setmPosition followed by a refresh from the
 * caller.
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

import com.example.yinleme.wannianli.R;

import java.util.List;

public class QiFuTitleAdapter extends RecyclerView.Adapter<QiFuTitleAdapter.ViewHolder> {
    private Context mContext;
    private List<String> shichengList;
    private ShichengXianDaiwenAdapter.OnItemListener monItemListener;
    /**
     * Takes ShichengXianDaiwenAdapter's OnItemListener type, not the interface declared at the
     * bottom of this class; while it is null, clicks do nothing.
     */
    public void setOnItemListener(ShichengXianDaiwenAdapter.OnItemListener onItemListener) {
        this.monItemListener = onItemListener;
    }

    private String shiChen;

    public QiFuTitleAdapter(Context mContext, List<String> shichengList) {
        this.mContext = mContext;
        this.shichengList = shichengList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tablayout_qifu_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tab_text.setText(shichengList.get(position));

        holder.lly_qifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monItemListener != null) {
                    // substring(2, 3) is the third character, so every string in the list needs at
                    // least three characters or the click throws StringIndexOutOfBoundsException;
                    // the position reported is the one captured at bind time.
                    monItemListener.OnItemListener(position, shichengList.get(position).substring(2, 3));
                }
            }
        });
        // Both branches set text colour and background, so a holder recycled from the selected row
        // is repainted correctly.
        if (position==getmPosition()){
            holder.tab_text.setTextColor(Color.parseColor("#ffffff"));
            holder.itemView.setBackgroundResource(R.drawable.tab_qifu_selected);
        }else {
            holder.tab_text.setTextColor(Color.parseColor("#999999"));
            holder.itemView.setBackgroundResource(R.color.transparency);
            holder.itemView.setBackgroundResource(R.drawable.tab_qifu_unselected);
        }
    }

    @Override
    public int getItemCount() {
        return shichengList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tab_text;

        LinearLayout lly_qifu;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tab_text = itemView.findViewById(R.id.tab_text);
            lly_qifu = itemView.findViewById(R.id.lly_qifu);
        }
    }
    /**
     * Index of the highlighted tab; it starts at 0, so the first tab is highlighted until
     * setmPosition is called.
     */
    private int mPosition;

    public int getmPosition() {
        return mPosition;
    }

    /**
     * Only stores the index; rows change look after the caller notifies the adapter, for example
     * with notifyDataSetChanged.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
    /**
     * 监听回调接口
     */
    public interface OnItemListener {
        void OnItemListener(int position, String shicheng);
    }
}
