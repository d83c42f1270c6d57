/*
 * Shows XingZuoSelectListBean entries as rows with an image and text, and marks one row as
 * selected. The selection comes from xingZuoNum, a 1-based number held as a string and compared
 * with each 0-based position, so "1" marks the row at position 0. Taps are forwarded as the
 * position to an optional onItemonListener.
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.bean.XingZuoSelectListBean;

import java.util.List;

public class XingZuoListAdapter extends RecyclerView.Adapter<XingZuoListAdapter.ViewHolder>{

    private List<XingZuoSelectListBean> list;
    protected Context mContext;
    private onItemonListener monItemonListener;
    /**
     * Parsed with Integer.parseInt on every bind, so it must hold a decimal integer; other text
     * throws NumberFormatException. This class has no setter for it, so it stays fixed after
     * construction.
     */
    private String xingZuoNum;

    public void setItemListener(onItemonListener monItemonListener) {
        this.monItemonListener = monItemonListener;
    }

    public XingZuoListAdapter(Context mContext, List<XingZuoSelectListBean> list, String xingZuoNum) {
        this.list = list;
        this.mContext = mContext;
        this.xingZuoNum = xingZuoNum;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(mContext).inflate(R.layout.xing_zuo_list_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.xing_zuo_list_pic.setImageResource(list.get(position).getPic());
        holder.xing_zuo_list_text.setText(list.get(position).getText());
        // For example, with xingZuoNum "3" only position 2 shows view_select; the else branch
        // hides the mark on a recycled row.
        if (Integer.parseInt(xingZuoNum) - 1 == position) {
            holder.view_select.setVisibility(View.VISIBLE);
        } else {
            holder.view_select.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when the tap happens, so a listener set after binding still works; with
                // none set, the tap is ignored.
                if(monItemonListener != null){
                    monItemonListener.onItemonListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView xing_zuo_list_pic;
        TextView xing_zuo_list_text;
        View view_select;

        public ViewHolder(View view) {
            super(view);
            xing_zuo_list_pic = view.findViewById(R.id.xing_zuo_list_pic);
            xing_zuo_list_text = view.findViewById(R.id.xing_zuo_list_text);
            view_select = view.findViewById(R.id.view_select);
        }
    }

    public interface onItemonListener{
        void onItemonListener(int position);
    }
}
