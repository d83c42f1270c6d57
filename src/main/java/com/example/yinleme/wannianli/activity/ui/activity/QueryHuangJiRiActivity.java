/*
 * Lets the user browse activity items grouped under five titled categories and switch between the
 * yi and ji modes. ButterKnife.bind fills the view fields and routes clicks to onViewClicked, so
 * it must run before initRecyclerView touches recyclerViewYiJi. Each switch flips isYi, restyles
 * the toggle, and rebuilds the list and adapter from scratch with the new flag. The category data
 * never changes; only the flag given to QueryYiJiAdapter does.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.adapter.kt.QueryYiJiAdapter;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;
import com.example.yinleme.wannianli.bean.YiJiSelectBean;

import java.util.ArrayList;
import java.util.List;

public class QueryHuangJiRiActivity extends BaseActivity<BasePresent> {


    /**
     * These are package-private so the binding class in the same package can assign them. They
     * stay null until ButterKnife.bind runs.
     */
    View layoutStatusHeight;
    ImageView imgQueryYiJiClose;
    TextView tvYi;
    TextView tvJi;
    RelativeLayout relyYiJi;
    RecyclerView recyclerViewYiJi;
    /**
     * Holds the current mode and is the only record of which style the toggle shows. It starts
     * true, so the first list is built for yi.
     */
    private boolean isYi = true;
    private QueryYiJiAdapter queryYiJiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_huang_ji_ri);
        ButterKnife.bind(this);
        initRecyclerView(isYi);
    }

    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }

    /**
     * Each call creates a fresh layout manager, a fresh list from getList and a new adapter,
     * replacing whatever was shown before. The flag goes straight to the adapter, which decides
     * what the mode changes on screen.
     */
    private void initRecyclerView(boolean flag) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        queryYiJiAdapter = new QueryYiJiAdapter(this, getList(), flag);

        recyclerViewYiJi.setLayoutManager(layoutManager);
        recyclerViewYiJi.setAdapter(queryYiJiAdapter);
    }

    /**
     * Builds the groups in a fixed order: 热门, 生活, 工商, 建筑, 祭祀. Each string becomes one ContentList
     * item. For example, the first group gets 9 items and the second gets 24. An entry that
     * appears in two arrays, such as 搬新房, becomes a separate item in each group. The trailing
     * commas in the initializers add no elements.
     */
    private List<YiJiSelectBean> getList() {
        String[] hotArray = {"结婚", "搬新房", "安床", "合婚订婚", "理发", "开业", "出行", "动土", "搬家",};
        String[] shengHuoArray = {"买房", "会亲友", "房屋清洁", "打扫", "求医", "美甲浴足", "求职入学", "收养子女", "买车", "习艺",
                "雇佣", "买衣服", "搬新房", "诉讼", "栽种", "乘船", "纳畜", "牧养", "打鱼", "安装器具", "除虫", "伐木", "针灸", "打猎",
        };

        String[] shangGongArray = {"签订合同", "交易", "纳财", "赶任", "出货财", "开仓",};
        String[] jianZhuArray = {"装修", "动土", "破屋", "修造", "造仓", "补垣", "掘井", "铺路", "破土", "塞穴", "上梁", "筑堤",};
        String[] jiSiArray = {"沐浴", "祈福", "安葬", "祭祀", "成人礼", "迁坟", "求子",};

        List<YiJiSelectBean> yiJiSelectBeanList = new ArrayList<>();
        List<YiJiSelectBean.ContentList> yiJiBeanLists;
        YiJiSelectBean contentListListBean;

        // Every group follows the same steps: a new bean, a new item list filled in array order,
        // the title set after the loop, and then the bean appended to the result.
        contentListListBean = new YiJiSelectBean();

        yiJiBeanLists = new ArrayList<>();
        for (int i = 0; i < hotArray.length; i++) {
            String string = hotArray[i];
            YiJiSelectBean.ContentList contentListBean = new YiJiSelectBean.ContentList();
            contentListBean.setContent(string);
            yiJiBeanLists.add(contentListBean);
            // Runs once per item, each time passing the same list object that the loop keeps
            // growing.
            contentListListBean.setContentListList(yiJiBeanLists);
        }
        contentListListBean.setTitle("热门");
        yiJiSelectBeanList.add(contentListListBean);

        contentListListBean = new YiJiSelectBean();
        yiJiBeanLists = new ArrayList<>();
        for (int i = 0; i < shengHuoArray.length; i++) {
            String str = shengHuoArray[i];
            YiJiSelectBean.ContentList contentListBean = new YiJiSelectBean.ContentList();
            contentListBean.setContent(str);
            yiJiBeanLists.add(contentListBean);
            contentListListBean.setContentListList(yiJiBeanLists);
        }
        contentListListBean.setTitle("生活");
        yiJiSelectBeanList.add(contentListListBean);

        contentListListBean = new YiJiSelectBean();
        yiJiBeanLists = new ArrayList<>();
        for (int i = 0; i < shangGongArray.length; i++) {
            String str = shangGongArray[i];
            YiJiSelectBean.ContentList contentListBean = new YiJiSelectBean.ContentList();
            contentListBean.setContent(str);
            yiJiBeanLists.add(contentListBean);
            contentListListBean.setContentListList(yiJiBeanLists);
        }
        contentListListBean.setTitle("工商");
        yiJiSelectBeanList.add(contentListListBean);

        contentListListBean = new YiJiSelectBean();
        yiJiBeanLists = new ArrayList<>();
        for (int i = 0; i < jianZhuArray.length; i++) {
            String str = jianZhuArray[i];
            YiJiSelectBean.ContentList contentListBean = new YiJiSelectBean.ContentList();
            contentListBean.setContent(str);
            yiJiBeanLists.add(contentListBean);
            contentListListBean.setContentListList(yiJiBeanLists);
        }
        contentListListBean.setTitle("建筑");
        yiJiSelectBeanList.add(contentListListBean);

        contentListListBean = new YiJiSelectBean();
        yiJiBeanLists = new ArrayList<>();
        for (int i = 0; i < jiSiArray.length; i++) {
            String str = jiSiArray[i];
            YiJiSelectBean.ContentList contentListBean = new YiJiSelectBean.ContentList();
            contentListBean.setContent(str);
            yiJiBeanLists.add(contentListBean);
            contentListListBean.setContentListList(yiJiBeanLists);
        }
        contentListListBean.setTitle("祭祀");
        yiJiSelectBeanList.add(contentListListBean);

        return yiJiSelectBeanList;
    }

    /**
     * Only the close image and the yi/ji toggle are wired to this method by the binding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //关闭
            case R.id.img_query_yi_ji_close:
                finish();
                break;
            //切换宜忌
            case R.id.rely_yi_ji:
                // Reads the mode before flipping it. From yi, it switches to the ji background,
                // turns the yi label white and the ji label #D34145, and rebuilds with false. The
                // else branch mirrors this back to yi. isYi is updated in the same branch, so it
                // matches the flag passed to the adapter.
                if (isYi) {
                    relyYiJi.setBackgroundResource(R.drawable.bg_ji);
                    tvYi.setTextColor(Color.parseColor("#FFFFFF"));
                    tvJi.setTextColor(Color.parseColor("#D34145"));
                    isYi = false;
                    initRecyclerView(false);
                } else {
                    relyYiJi.setBackgroundResource(R.drawable.bg_yi);
                    tvJi.setTextColor(Color.parseColor("#FFFFFF"));
                    tvYi.setTextColor(Color.parseColor("#D34145"));
                    isYi = true;
                    initRecyclerView(true);
                }
                break;
        }
    }
}
