/*
 * Binds ZhouGongBean entries to item_zhou_gong rows, each showing the bean's drawable in a
 * NiceImageView above or beside its title. Taps on a row are forwarded as the bind-time position
 * to an optional OnItemListener. The listener field is checked for null when a tap happens, so a
 * listener set after binding still receives clicks.
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.bean.ZhouGongBean;
import com.example.yinleme.wannianli.utils.NiceImageView;

import java.util.List;

public class ZhouGongJieMengAdapter extends RecyclerView.Adapter<ZhouGongJieMengAdapter.ViewHolder>{

    /**
     * Kept by reference; its size is the item count, and each bean supplies a drawable resource id
     * and a title.
     */
    private List<ZhouGongBean> zhouGongBeans;
    protected Context mContext;
    private OnItemListener monItemListener;

    public void setItemListener(OnItemListener monItemListener) {
        this.monItemListener = monItemListener;
    }

    public ZhouGongJieMengAdapter(Context mContext, List<ZhouGongBean> zhouGongBeans) {
        this.zhouGongBeans = zhouGongBeans;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(mContext).inflate(R.layout.item_zhou_gong, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // getDrawable must return a valid drawable resource id because it goes straight to
        // setImageResource.
        holder.img_zhou_gong.setImageResource(zhouGongBeans.get(position).getDrawable());
        holder.tv_zhou_gong.setText(zhouGongBeans.get(position).getTitle());

        // A fresh click listener is attached on each bind so it captures this row's current
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored.
                if(monItemListener != null){
                    monItemListener.OnItemListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return zhouGongBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        NiceImageView img_zhou_gong;
        TextView tv_zhou_gong;

        public ViewHolder(View view) {
            super(view);
            img_zhou_gong = view.findViewById(R.id.img_zhou_gong);
            tv_zhou_gong = view.findViewById(R.id.tv_zhou_gong);
        }
    }

    /**
     * Its one method has the same name as the interface and receives the tapped row's adapter
     * position.
     */
    public interface OnItemListener{
        void OnItemListener(int position);
    }
}
