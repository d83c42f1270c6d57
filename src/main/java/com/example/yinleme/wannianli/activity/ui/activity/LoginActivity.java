/*
 * Shows a login screen whose agreement line carries two tappable links, each opening a text viewer
 * with its own title. Its buttons either close the screen or move on to registration. onCreate
 * sets the layout and binds the annotated fields through ButterKnife, then builds the links in
 * initView, so the fields must be bound before initView runs. Clicks on back and login reach
 * onViewClicked through the binding class. Touches on empty screen area hide the soft keyboard.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.kt.LookTextActivity;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;

public class LoginActivity extends BaseActivity<BasePresent> {

    private boolean ckb_Password = false;


    /**
     * These are the link texts; each span covers the whole string, so the full bracketed title is
     * clickable.
     */
    private String zhengCe = "《隐私政策》";
    private String xieYi = "《用户协议》";


    @BindView(R.id.layout_statusHeight)
    View layoutStatusHeight;
    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.rely_close)
    RelativeLayout relyClose;
    @BindView(R.id.edt_login_account)
    EditText edtLoginAccount;
    @BindView(R.id.edt_login_password)
    EditText edtLoginPassword;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.ckb_agree)
    CheckBox ckbAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.lly_third_login)
    LinearLayout llyThirdLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * tvAgree.append adds after any text the layout already set, so calling this method twice
     * would show the links twice.
     */
    private void initView() {
        //设置Span可以点击
        SpannableString xieYiSpan = new SpannableString(xieYi);
        SpannableString zhengCeSpan = new SpannableString(zhengCe);
        xieYiSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The two links differ only in the "title" extra handed to LookTextActivity.
                Intent intent = new Intent(LoginActivity.this, LookTextActivity.class);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link colour and underline; the lines after it override
                // both, so they must come after this call.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);                 //不显示下划线
                ds.setColor(Color.parseColor("#4BA2F4"));       //设置内容颜色
                ds.bgColor = Color.WHITE;                   //设置内容背景色
            }
        }, 0, xieYiSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        zhengCeSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, LookTextActivity.class);
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);                 //不显示下划线
                ds.setColor(Color.parseColor("#4BA2F4"));       //设置内容颜色
                ds.bgColor = Color.WHITE;                   //设置内容背景色
            }
        }, 0, zhengCeSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        tvAgree.append(xieYiSpan);
        tvAgree.append("和");
        tvAgree.append(zhengCeSpan);
        // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan, so the
        // links would draw but do nothing.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());

        ckbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only unchecking shows the prompt; checking is silent, and this class never reads
                // the checked state anywhere else.
                if (!isChecked) {
                    Toast.makeText(LoginActivity.this, "请同意", Toast.LENGTH_LONG).show();
                }
            }
        });

    }



    /**
     * Both ids are wired in the binding class; any other id falls through the switch and is
     * ignored.
     */
    @OnClick({R.id.bt_back, R.id.bt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_login:
                // The login button opens RegisterActivity without reading the account or password
                // fields.
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When a view has focus, the touch is consumed: the method returns whether the keyboard
        // was hidden and skips super. With no focused view, default handling runs.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            return imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected BasePresent createPresenter() {
        // Supplies the presenter that BaseActivity requires; this screen uses the plain
        // BasePresent with no subclass.
        return new BasePresent();
    }
}
