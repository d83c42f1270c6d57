package com.example.yinleme.wannianli.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;

/**
 * Registration screen. The view fields are filled by ButterKnife.bind, which must follow
 * setContentView.
 */
public class RegisterActivity extends BaseActivity<BasePresent> {

    View layoutStatusHeight;
    Button btBack;
    RelativeLayout relyClose;
    EditText edtRegisterAccount;
    EditText edtRegisterCode;
    Button btRegisterCode;
    EditText edtRegisterPassword;
    Button btRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    /**
     * The binding sends bt_back, bt_register_code and bt_register here, but only bt_back acts. The
     * other two fall through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
