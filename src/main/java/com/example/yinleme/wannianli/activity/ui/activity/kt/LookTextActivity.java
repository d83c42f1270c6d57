/*
 * Shows one text document. onCreate sizes the status-bar spacer and wires back to finish. It then
 * puts the title extra in the title bar and, through ReadAssetsFileUtil, uses it to fill the
 * content view.
 */
package com.example.yinleme.wannianli.activity.ui.activity.kt;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;
import com.example.yinleme.wannianli.utils.MyUtils;
import com.example.yinleme.wannianli.utils.ReadAssetsFileUtil;

/**
 * Shows a document named by the "title" extra (用户协议 or 隐私政策): the title, and the text of
 * assets/&lt;title&gt;.txt.
 */
public class LookTextActivity extends BaseActivity<BasePresent> implements View.OnClickListener {

    private View layout_status_height;
    private Button bt_back;
    private TextView tv_title;
    private TextView tv_content;

    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_text);

        layout_status_height = findViewById(R.id.layout_status_height);
        //沉浸式状态栏
        ViewGroup.LayoutParams layoutParams = layout_status_height.getLayoutParams();
        // The spacer is as tall as the status bar, so the title bar starts below it.
        layoutParams.height = MyUtils.getStatusBarHeight(this);
        layout_status_height.setLayoutParams(layoutParams);
        bt_back = findViewById(R.id.bt_back);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        bt_back.setOnClickListener(this);

        // The same string labels the screen and picks the asset, so a caller must pass the title
        // exactly as the file is named.
        String title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        tv_content.setText(ReadAssetsFileUtil.readAssetsTxt(this, title));
    }

    @Override
    public void onClick(View v) {
        // Back is the only view given this listener.
        switch (v.getId()) {
            case R.id.bt_back:
                finish();
                break;
        }
    }
}
