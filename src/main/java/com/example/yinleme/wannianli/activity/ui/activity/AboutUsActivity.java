/*
 * About-us screen: it inflates activity_about_us, finds the agreement row and the back button, and
 * sends both taps to one onClick that either opens LookTextActivity with the agreement title or
 * finishes the activity.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.kt.LookTextActivity;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity<BasePresent> implements View.OnClickListener {
    private RelativeLayout rely_agreement;
    private Button bt_back;
    @Override
    protected BasePresent createPresenter() {
        // A plain BasePresent is enough here, since this screen loads no data of its own.
        return new BasePresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        // These lookups must come after setContentView; before it, findViewById returns null and
        // setting the listeners would fail.
        rely_agreement = findViewById(R.id.rely_agreement);
        bt_back = findViewById(R.id.bt_back);
        rely_agreement.setOnClickListener(this);
        bt_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id, and any other id falls through the switch with no effect.
        // LookTextActivity receives its heading under the "title" extra key.
        switch (v.getId()) {
            case R.id.rely_agreement:
                //用户协议
                startActivity(new Intent(this, LookTextActivity.class).putExtra("title", "用户协议"));
                break;
            case R.id.bt_back:
                finish();
                break;
        }
    }
}
