/*
 * Shows one detail panel: a header image and description chosen by a label string, above a
 * vertical list of content entries. newInstance packs the label and the list into the arguments
 * bundle, and onCreateView inflates the layout and binds the annotated fields. onViewCreated then
 * reads the arguments back, filling the header through setImg and the list through
 * initRecyclerView. onDestroyView releases the bindings, so the view fields are usable only
 * between onCreateView and onDestroyView.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.adapter.kt.XianDaiWenAdapter;
import com.example.yinleme.wannianli.base.BaseFragment;
import com.example.yinleme.wannianli.bean.ModernBean1;

import java.io.Serializable;
import java.util.List;

public class XianDaiWenFragment extends BaseFragment {


    @BindView(R.id.img_xdw_content_pic)
    ImageView imgXdwContentPic;
    @BindView(R.id.img_xdw_content_title)
    TextView imgXdwContentTitle;
    @BindView(R.id.img_xdw_content_list)
    RecyclerView imgXdwContentList;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can clear the fields.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstance) {
        View view = inflater.inflate(R.layout.fragement_xian_dai_wen, container, false);

        // Binding has to happen here, before onViewCreated, because setImg and initRecyclerView
        // both use the bound fields.
        unbinder = ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle saveInstance) {
        super.onViewCreated(view, saveInstance);
        if (view != null) {

            // Arguments are set only by newInstance. A fragment created another way gets null
            // here, and the next line throws.
            Bundle bundle = getArguments();

            String str = bundle.getString("text");
            // The list comes back through Serializable, so its element type is unchecked. The cast
            // assumes it is the same kind of list that newInstance stored.
            List<ModernBean1.ModernContentBean> modernContentBeanList = (List<ModernBean1.ModernContentBean>) bundle.getSerializable("modernBean");

            setImg(str);
            initRecyclerView(modernContentBeanList);
        }
    }

    public static XianDaiWenFragment newInstance(String text, List<ModernBean1.ModernContentBean> modernContentBeanList) {

        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        // The cast requires the list's runtime class to implement Serializable (ArrayList does).
        // Otherwise a ClassCastException is thrown here.
        bundle.putSerializable("modernBean", (Serializable) modernContentBeanList);

        XianDaiWenFragment fragment = new XianDaiWenFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * A new layout manager and adapter are installed each time the view is created, so the list is
     * rebuilt from the arguments whenever the view is recreated.
     */
    private void initRecyclerView(List<ModernBean1.ModernContentBean> modernContentBeanList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        XianDaiWenAdapter adapter = new XianDaiWenAdapter(getContext(), modernContentBeanList);
        imgXdwContentList.setLayoutManager(linearLayoutManager);
        imgXdwContentList.setAdapter(adapter);
    }

    /**
     * Compares the label exactly against a fixed set of labels. Each match sets the header
     * drawable, and most matches also set the description text. A label with no match leaves the
     * image and text as the layout defines them, and a null label throws NullPointerException at
     * the first equals.
     */
    private void setImg(String string) {
        // For this label and the next, the description text view and the divider line are hidden.
        if (string.equals("宜忌")) {
            imgXdwContentPic.setImageResource(R.drawable.label_imag_yj);
            imgXdwContentTitle.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else if (string.equals("冲煞")) {
            imgXdwContentPic.setImageResource(R.drawable.label_imag_cs);
            imgXdwContentTitle.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            String str = "在黄历的律法里，五行相生相克的观念，犹如自然界的协调，有一定的规律，当两者发生冲、煞的情况时，基于趋吉避凶的心态，人们往往也会听从古法的建议，明哲保身。";
            imgXdwContentTitle.setText(str);
        } else if (string.equals("值神")) {
            imgXdwContentPic.setImageResource(R.drawable.label_imag_zs);
            String str = "古人认为每天都有一个星神值日，若遇青龙、明堂、金匮、天德、玉堂、司令六个吉神值日，诸事皆宜，为“黄道吉日”；如遇天刑、朱雀、白虎、天牢、玄武、勾陈六个凶神当道，或遇到天象异常如日食、月食、日中黑子、彗星见、变星见、陨石坠落等，这一天就是不吉日，则为“黑道凶日";
            imgXdwContentTitle.setText(str);
        } else if (string.equals("五行")) {
            imgXdwContentPic.setImageResource(R.drawable.label_imag_wx);
            String str = "今日的日柱干支纳音";
            imgXdwContentTitle.setText(str);

        } else if (string.equals("吉神")) {
            imgXdwContentPic.setImageResource(R.drawable.label_imag_jsqs);
            String str = "宜接近，会有吉利的神明，吉神或凶神统称为神煞，一般代表的是天干地支特殊组合的关系，有年、月、日、时四类神煞";
            imgXdwContentTitle.setText(str);
        } else if (string.equals("凶神")) {
            imgXdwContentPic.setImageResource(R.drawable.label_imag_xsyj);
            String str = "应远离，会有冲犯不好的事发生的神明，吉神或凶神统称为神煞，一般代表的是天干地支特殊组合的关系，有年、月、日时四类神煞";
            imgXdwContentTitle.setText(str);
        } else if (string.equals("胎神")) {
            imgXdwContentPic.setImageResource(R.drawable.label_imag_jrts);
            String str = "古老的传说里，一直有所谓的「胎神」存在，农民历上可见「胎神」的项目，胎神是保护胎儿的神明，与胎儿的成长安危息息相关，因此胎神每日的位置所在，就不可以随意敲打或移动物件，会让「胎神」 不高兴，使得胎儿不利，甚至造成孕妇的流产。";
            imgXdwContentTitle.setText(str);
        } else if (string.equals("彭祖")) {
            imgXdwContentPic.setImageResource(R.drawable.label_imag_pz);
            String str = "彭祖百忌指的是在天干地支记日中的某日或当日里的某时不要做某事否则会发生某事。";
            imgXdwContentTitle.setText(str);
        } else if (string.equals("建除")) {
            imgXdwContentPic.setImageResource(R.drawable.label_imag_jc);
            String str = "建除十二神即指建、除、满、平、定执破、危、成、收、开、闭。在农民历上有字段，叫值星栏内即以此十二字为序，周而复始。";
            imgXdwContentTitle.setText(str);
        } else if (string.equals("星宿")) {
            imgXdwContentPic.setImageResource(R.drawable.label_imag_xx);
            String str = "二十八星宿，又名二十八舍或二十八星，它把南中天的恒星分为二十八群，且其沿黄道或天球赤道（地球赤道延伸到天上）所分布的一圈星宿。它分为四组，又称为四象、四兽、四维、四方神，每组各有七个星宿，其起源至今尚不完全清楚。";
            imgXdwContentTitle.setText(str);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView. Calling unbind again without a new bind would throw
        // IllegalStateException.
        unbinder.unbind();

    }

}
