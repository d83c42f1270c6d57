/*
 * Lists time periods in the same format: each string's second character is the period name and its
 * third is 凶 or 吉. Colour and background go to the xiong_text mark alone. The selected row's mark
 * gets a filled red or green background with white text, the row matching shiChen gets an outlined
 * mark, and other marks are transparent. A click first calls the listener, passing the holder as
 * well, then calls notifyDataSetChanged itself, so a listener that calls setmPosition sees its
 * change drawn at once.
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

public class ShichengXiongAdapter extends RecyclerView.Adapter<ShichengXiongAdapter.ViewHolder> {
    private Context mContext;
    private List<String> shichengList;
    private OnItemListener monItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.monItemListener = onItemListener;
    }

    private String shiChen;

    public ShichengXiongAdapter(Context mContext, List<String> shichengList, String shiChen) {
        this.mContext = mContext;
        this.shichengList = shichengList;
        this.shiChen = shiChen;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shicheng_xiong_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // Both substrings need strings of at least three characters; shorter entries throw
        // StringIndexOutOfBoundsException here.
        final String list_text = shichengList.get(position).substring(1, 2);
        final String xiong_text = shichengList.get(position).substring(2, 3);
        viewHolder.list_text.setText(list_text);
        viewHolder.xiong_text.setText(xiong_text);
        if (xiong_text.equals("凶")) {
            viewHolder.xiong_text.setTextColor(Color.parseColor("#D36362"));
        } else {
            viewHolder.xiong_text.setTextColor(Color.parseColor("#4FA94F"));
        }
        viewHolder.lly_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monItemListener != null) {
                    // The listener runs before the refresh below, so an mPosition change it makes
                    // is already in place when every row rebinds; the holder passed is the one
                    // this row was bound with.
                    monItemListener.OnItemListener(position, shichengList.get(position).substring(2, 3),viewHolder);
                }
                notifyDataSetChanged();
            }
        });
        // list_text turns dark grey #434343 rather than white because only the mark gets a
        // coloured fill; for marks other than 凶 and 吉, the mark keeps its earlier colour and
        // background.
        if (position==getmPosition()){

            viewHolder.list_text.setTextColor(Color.parseColor("#434343"));
            if(shichengList.get(position).substring(2, 3).equals("凶")){
                viewHolder.xiong_text.setTextColor(Color.parseColor("#ffffff"));
                viewHolder.xiong_text.setBackgroundResource(R.drawable.bg_d26261_fillet_25);
            }else if(shichengList.get(position).substring(2, 3).equals("吉")){
                viewHolder.xiong_text.setTextColor(Color.parseColor("#ffffff"));
                viewHolder.xiong_text.setBackgroundResource(R.drawable.bg_4ea84e_fillet_25);
            }
        }else {
            viewHolder.list_text.setTextColor(Color.parseColor("#999999"));
            // The transparent reset removes a fill left on a recycled holder; the mark's text
            // keeps the red or green colour set above, which stays readable on a transparent or
            // outlined background.
            viewHolder.xiong_text.setBackgroundResource(R.color.transparency);
            // shiChen must be non-null here; it is compared with the period name, the second
            // character.
            if (shiChen.equals(shichengList.get(position).substring(1, 2))) {
                if(shichengList.get(position).substring(2, 3).equals("凶")){
                    viewHolder.xiong_text.setBackgroundResource(R.drawable.bg_d26261_25_stroke);
                }else{
                    viewHolder.xiong_text.setBackgroundResource(R.drawable.bg_4ea84e_25_stroke);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        return shichengList.size();
    }

    public class  ViewHolder extends RecyclerView.ViewHolder {
        TextView list_text;
        TextView xiong_text;
        LinearLayout lly_item;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            list_text = itemView.findViewById(R.id.list_text);
            xiong_text = itemView.findViewById(R.id.xiong_text);
            lly_item = itemView.findViewById(R.id.lly_item);

        }
    }

    /**
     * Starts at 0, so the first row's mark is filled until setmPosition is called; the click
     * handler's notifyDataSetChanged is what redraws after a change.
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
    public interface OnItemListener {
        /**
         * Receives the clicked position, that entry's third character as isXiong, and the holder
         * bound to the row.
         */
        void OnItemListener(int position, String isXiong, ViewHolder viewHolder);
    }

}
