/*
 * Renders ModernBean1.ModernContentBean entries as title and content rows, styled by each bean's
 * getYiJi label. "宜" rows get a green title and, only at position 0, the 宜 icon. "忌" rows get a
 * red title, and only the first 忌 row of a consecutive run shows the divider and 忌 icon. "冲煞" rows
 * get content text assembled from fixed character positions of the title. After the label step,
 * any row with non-empty content has its title and content replaced by the bean's own values.
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.bean.ModernBean1;
import com.example.yinleme.wannianli.utils.DataUtils;

import java.util.List;

public class XianDaiWenAdapter extends RecyclerView.Adapter<XianDaiWenAdapter.ViewHolder>{

    /**
     * Kept by reference; its size is the item count, and neighbouring entries are read to decide
     * where a 忌 run starts.
     */
    private List<ModernBean1.ModernContentBean> modernContentBean;
    private Context mContext;
    /**
     * Whether the 忌 row being bound is the first one (the row before it is no 忌 row); only that
     * row shows the divider and 忌 icon.
     */
    private boolean isFirstJi = true;
    public XianDaiWenAdapter(Context mContext, List<ModernBean1.ModernContentBean> modernContentBean) {
        this.mContext = mContext;
        this.modernContentBean = modernContentBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(mContext).inflate(R.layout.item_xian_dai_wen_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A recycled holder may still show another row's icon and divider.
        holder.img_yi.setVisibility(View.GONE);
        holder.view_line_list.setVisibility(View.GONE);

        // Rows with a null label skip all styling, so their text colours stay as the layout or a
        // previous bind left them.
        if (modernContentBean.get(position).getYiJi() != null) {
            if (modernContentBean.get(position).getYiJi().equals("宜")){
                holder.tv_title.setTextColor(Color.parseColor("#64BF82"));
                holder.tv_content.setTextColor(Color.parseColor("#767676"));
                // Only position 0 gets the 宜 icon; a 宜 row anywhere else keeps the icon hidden by
                // the reset at the top of the bind.
                if(position == 0){
                    holder.img_yi.setVisibility(View.VISIBLE);
                    holder.img_yi.setImageResource(R.drawable.home_old_calendar_yi);
                }


            } else if (modernContentBean.get(position).getYiJi().equals("忌")){
                holder.tv_title.setTextColor(Color.parseColor("#E84546"));
                holder.tv_content.setTextColor(Color.parseColor("#767676"));
                // Computed from the previous bean rather than from the order of earlier binds, so
                // the result does not depend on scroll direction; for labels [宜, 忌, 忌] it is true
                // at position 1 and false at position 2. Testing position 0 first keeps
                // get(position - 1) from reading index -1.
                isFirstJi = position == 0 || !"忌".equals(modernContentBean.get(position - 1).getYiJi());
                if(isFirstJi){
                    holder.view_line_list.setVisibility(View.VISIBLE);
                    holder.img_yi.setVisibility(View.VISIBLE);
                    holder.img_yi.setImageResource(R.drawable.home_old_calendar_ji);
                }

            } else if(modernContentBean.get(position).getYiJi().equals("冲煞")){
                // The generated text reads the characters at index 0 and 3 and the range 11 to 13
                // of the title, so the title must be at least 13 characters long or substring
                // throws StringIndexOutOfBoundsException.
                holder.tv_title.setText(modernContentBean.get(position).getTitle());
                // The characters at index 3 and index 0 are each inserted several times, and each
                // is also passed through DataUtils.getNong, whose returned text is placed next to
                // it in the sentence.
                String chongText = "冲"+ modernContentBean.get(position).getTitle().substring(3,4)+ "日将冲到所有的" +
                        modernContentBean.get(position).getTitle().substring(3,4) + "，" + DataUtils.getNong(modernContentBean.get(position).getTitle().substring(0,1)) +
                        DataUtils.getNong(modernContentBean.get(position).getTitle().substring(3,4)) + "相冲，即" +
                        modernContentBean.get(position).getTitle().substring(3,4) +"和" + modernContentBean.get(position).getTitle().substring(0,1) +
                        "相冲，本日地支为" + DataUtils.getNong(modernContentBean.get(position).getTitle().substring(0,1))+
                        modernContentBean.get(position).getTitle().substring(0,1) + "，" +
                        modernContentBean.get(position).getTitle().substring(3,4)+
                        "为被冲的生肖，按传统黄历的观点，本日对于属" + modernContentBean.get(position).getTitle().substring(3,4) +
                        "的人不太有利，不宜做重大的事，比如嫁娶、开业等";

                // Takes the two characters at index 11 and 12 as a pair, then index 12 alone, and
                // reuses index 3 from the title.
                String shaText = "本日" + modernContentBean.get(position).getTitle().substring(11,13) + "，属"+
                        modernContentBean.get(position).getTitle().substring(3,4) + "的人" + "向"+
                        modernContentBean.get(position).getTitle().substring(12,13) + "方行事要小心。";

                holder.tv_content.setText(chongText+"\n"+shaText);
            }

        }

        // Runs after the label branch, so for any labelled row, 冲煞 included, non-empty content
        // replaces the text set above. An empty string is treated the same as null and leaves that
        // text in place.
        if(modernContentBean.get(position).getContent() != null &&!modernContentBean.get(position).getContent().equals("")){
            holder.tv_title.setText(modernContentBean.get(position).getTitle());
            holder.tv_content.setText(modernContentBean.get(position).getContent());
        }


    }

    @Override
    public int getItemCount() {
        return modernContentBean.size();
    }

    /**
     * Caches the title, content, icon and divider views once per inflated layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title, tv_content;
        ImageView img_yi;
        View view_line_list;

        public ViewHolder(View view) {
            super(view);

            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
            img_yi = view.findViewById(R.id.img_yi);
            view_line_list = view.findViewById(R.id.view_line_list);

        }
    }
}
