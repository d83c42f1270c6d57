/*
 * Shows the member-center screen with a status-bar spacer and a back button that closes it.
 * onCreate sets the layout before initView, and initView looks up the views before attaching the
 * listener, so the listener is never set on a null button.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;
import com.example.yinleme.wannianli.utils.MyUtils;

public class MemberCenterActivity extends BaseActivity<BasePresent> implements View.OnClickListener {

    private View layout_status_height;
    private Button bt_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center);

        initView();

    }

    private void initView() {
        initFindById();
        setOnListener();
    }

    /**
     * Must run after setContentView. The spacer's height is set to the status bar height, so the
     * content starts below the bar.
     */
    private void initFindById() {
        layout_status_height = findViewById(R.id.layout_status_height);
        //沉浸式状态栏
        ViewGroup.LayoutParams layoutParams = layout_status_height.getLayoutParams();
        layoutParams.height = MyUtils.getStatusBarHeight(this);
        layout_status_height.setLayoutParams(layoutParams);
        bt_back = findViewById(R.id.bt_back);
    }

    private void setOnListener() {
        bt_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_back:
                finish();
                break;

        }
    }

    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }
}
