/*
 * Shows a titled screen that loads a web page inside an AgentWeb view. The page address and
 * heading come from the launching Intent's "url" and "title" extras, and the back button closes
 * the screen.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;
import com.just.agentweb.AgentWeb;

public class WebViewC extends BaseActivity {
    View layoutStatusHeight;
    Button btBack;
    TextView tvTitle;
    LinearLayout webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Binding has to run before tvTitle and webview are used, because those fields stay null
        // until WebViewC_ViewBinding fills them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        tvTitle.setText(title);
        // AgentWeb adds its web view to the webview container, filling it in both directions,
        // shows its default loading indicator and then loads url.
        AgentWeb.with(this)
                .setAgentWebParent(webview, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);

    }

    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }


    /**
     * Reached through the click listener the binding puts on bt_back; any other id falls through
     * the switch with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
        }
    }
}
