/*
 * Fills a detail screen from two strings, text and nongliri, which newInstance stores as arguments
 * and onViewCreated reads back. initData reads characters of text by position to build a vertical
 * label, a verdict badge and a time range. It asks LunarCalender for the 宜 and 忌 terms of the day
 * and hour, looks up each term in the local xdw.json object, and hands the combined list to
 * XianDaiWenAdapter. Last, it builds a line naming 喜神, 财神 and 福神 from DataUtils lookups.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.yinleme.wannianli.App;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.adapter.kt.XianDaiWenAdapter;
import com.example.yinleme.wannianli.base.BaseFragment;
import com.example.yinleme.wannianli.bean.ModernBean1;
import com.example.yinleme.wannianli.manager.LunarCalender;
import com.example.yinleme.wannianli.utils.DataUtils;
import com.example.yinleme.wannianli.utils.LocalJsonResolutionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SCXianDaiWenFragment extends BaseFragment {

    TextView scxdwShichen;
    TextView scxdwTime;
    TextView scxdwXishen;
    TextView tvJi;
    LinearLayout llyShichen;
    View scxdwLine1;
    View scxdwLine2;
    RecyclerView imgXdwContentList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_shi_chen_xian_dai_wen, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if( view != null ){
            // getArguments returns null unless arguments were set, as newInstance does, and
            // getString on a null bundle would throw a NullPointerException.
            Bundle bundle = getArguments();
            String text = bundle.getString("text");
            String nongliri = bundle.getString("nongliri");
            initData(nongliri,text);
        }
    }

    /**
     * text needs at least three characters: the first two name the period and the third is the
     * verdict, and a shorter text makes substring throw. For example, with 甲子吉 the label reads 甲,
     * 子, 时 on three lines, tvJi shows 吉 on the first background, and the 宜/忌 lookups use 子时.
     */
    private void initData(String nongliri, String text) {
        scxdwShichen.setText(text.substring(0,1) + "\n" +
                text.substring(1,2) + "\n" +
                "时");
        tvJi.setText((text.substring(2,3)));
        // Any third character other than 吉 gets the second background.
        if ((text.substring(2,3)).equals("吉")){
            tvJi.setBackgroundResource(R.drawable.bg_d26261_fillet_25);
        }else {
            tvJi.setBackgroundResource(R.drawable.bg_4ea84e_fillet_25);
        }
        scxdwTime.setText(DataUtils.getTime(text.substring(1,2)));
        // 农历时宜忌
        String shiChenYi = LunarCalender.getShiChenYi1(nongliri,text.substring(1,2)+"时");
        String shiChenJi = LunarCalender.getShiChenJi1(nongliri,text.substring(1,2)+"时");
        // The whole asset is parsed as one JSON object keyed by term. A term with no entry gets an
        // empty string from optString, so its item has blank content instead of failing.
        String modernStr = LocalJsonResolutionUtils.getJson(App.getApp().getApplicationContext(), "xdw.json");//将json数据变成字符串
        try {
            JSONObject modernObject = new JSONObject(modernStr);
            // Terms are split on single spaces. An empty yi or ji string splits into one empty
            // term, which still produces one item.
            String[] yi = shiChenYi.split(" ");
            String[] ji = shiChenJi.split(" ");
            List<ModernBean1.ModernContentBean> itemList;
            itemList = new ArrayList<>();
            // All 宜 items are added before all 忌 items, and each group keeps LunarCalender's
            // order, which is the order the list shows.
            for (int i = 0; i < yi.length; i++) {
                ModernBean1.ModernContentBean item = new ModernBean1.ModernContentBean();
                item.setYiJi("宜");
                item.setTitle(yi[i]);
                String con = modernObject.optString(yi[i]).trim();
                item.setContent(con);
                itemList.add(item);
            }
            for (String aJi : ji) {
                ModernBean1.ModernContentBean item = new ModernBean1.ModernContentBean();
                item.setYiJi("忌");
                item.setTitle(aJi);
                String con = modernObject.optString(aJi).trim();
                item.setContent(con);
                itemList.add(item);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                    getContext());
            XianDaiWenAdapter itemAdapter = new XianDaiWenAdapter(
                    getContext(), itemList);
            imgXdwContentList.setLayoutManager(linearLayoutManager);
            imgXdwContentList.setAdapter(itemAdapter);

            // 时辰喜神福神财神
            String shen = text.substring(0, 1);
            String xishen = "喜神" + DataUtils.getXiShen(shen);
            String fushen = "  福神" + DataUtils.getFuShen(shen);
            // 财神 depends on getShichenWuXing of the first two characters, while 喜神 and 福神 use only
            // the first character.
            String wuxing = LunarCalender.getShichenWuXing(text.substring(0, 2));
            String caishen = "  财神" + DataUtils.getCaiShen(wuxing);

                // The line reads 喜神, then 财神, then 福神, with two spaces before each of the last
                // two.
                scxdwXishen.setText(xishen + caishen + fushen);


        } catch (JSONException e) {
            // On a parse failure the list and the god line stay unset, but the label, badge and
            // time set earlier remain.
            e.printStackTrace();
        }

    }

    /**
     * Both strings go into arguments, so they are kept when the fragment is recreated and are read
     * back in onViewCreated.
     */
    public static  SCXianDaiWenFragment newInstance(String text,String nongliri){
        Bundle bundle=new Bundle();
        bundle.putString("text",text);
        bundle.putString("nongliri",nongliri);
        SCXianDaiWenFragment fragment=new SCXianDaiWenFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
