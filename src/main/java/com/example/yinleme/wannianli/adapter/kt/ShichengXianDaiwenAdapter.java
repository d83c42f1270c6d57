/*
 * Lists the time periods of a day, each with a good or bad mark, and highlights one of them. In
 * every string, the second character is the name shown in list_text, and the third character, 凶 or
 * 吉, is shown in xiong_text in red or green. The row at mPosition gets a filled red or green
 * background with white text. Otherwise, the row whose name equals shiChen gets a red or green
 * outline, and the rest stay transparent. A click reports the position and the mark to
 * OnItemListener, the interface QiFuTitleAdapter also uses.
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

public class ShichengXianDaiwenAdapter extends RecyclerView.Adapter<ShichengXianDaiwenAdapter.ViewHolder> {
    private Context mContext;
    private List<String> shichengList;
    private OnItemListener monItemListener;
    public void setOnItemListener(OnItemListener onItemListener) {
        this.monItemListener = onItemListener;
    }

    private String shiChen;

    /**
     * shiChen is compared with each row's second character, so it must be non-null, and only a
     * one-character value can ever match.
     */
    public ShichengXianDaiwenAdapter(Context mContext, List<String> shichengList, String shiChen) {
        this.mContext = mContext;
        this.shichengList = shichengList;
        this.shiChen = shiChen;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shicheng_yiji_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // substring(1, 2) and substring(2, 3) need at least three characters in each string; a
        // shorter entry throws StringIndexOutOfBoundsException during binding.
        String list_text = shichengList.get(position).substring(1, 2);
        String xiong_text = shichengList.get(position).substring(2, 3);
        holder.list_text.setText(list_text);
        holder.xiong_text.setText(xiong_text);
        // Any mark other than 凶 is treated as good and coloured green #4FA94F.
        if (xiong_text.equals("凶")) {
            holder.xiong_text.setTextColor(Color.parseColor("#D36362"));
        } else {
            holder.xiong_text.setTextColor(Color.parseColor("#4FA94F"));
        }
        holder.lly_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monItemListener != null) {
                    monItemListener.OnItemListener(position, shichengList.get(position).substring(2, 3));
                }
            }
        });
        // Example: if mPosition is 3 and entry 3's third character is 凶, that row gets white text
        // on bg_d26261_fillet_25. Only 凶 and 吉 pick a fill, so any other mark leaves the
        // background as it was.
        if (position==getmPosition()){
            holder.list_text.setTextColor(Color.parseColor("#ffffff"));
            holder.xiong_text.setTextColor(Color.parseColor("#ffffff"));
            //事时如果是凶那么背景则是红色，吉则是绿色
            if(shichengList.get(position).substring(2, 3).equals("凶")){
                holder.itemView.setBackgroundResource(R.drawable.bg_d26261_fillet_25);
            }else if(shichengList.get(position).substring(2, 3).equals("吉")){
                holder.itemView.setBackgroundResource(R.drawable.bg_4ea84e_fillet_25);
            }
        }else {
            holder.list_text.setTextColor(Color.parseColor("#999999"));
            // The transparent reset clears a fill or outline left on a recycled holder before the
            // shiChen check may add an outline; xiong_text keeps the red or green colour set
            // above.
            holder.itemView.setBackgroundResource(R.color.transparency);
            // The outline goes only to the row whose name equals shiChen and that is not the
            // selected row; a selected row keeps its filled background instead.
            if (shiChen.equals(shichengList.get(position).substring(1, 2))) {
                if(shichengList.get(position).substring(2, 3).equals("凶")){
                    holder.itemView.setBackgroundResource(R.drawable.bg_d26261_25_stroke);
                }else{
                    holder.itemView.setBackgroundResource(R.drawable.bg_4ea84e_25_stroke);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        return shichengList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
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
     * Starts at 0, so the first row is highlighted until setmPosition is called; setting it does
     * not redraw, and the caller must notify the adapter.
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
        void OnItemListener(int position, String shicheng);
    }

}
