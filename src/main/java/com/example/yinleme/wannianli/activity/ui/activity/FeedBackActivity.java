/*
 * Sends user feedback through ApiManage. ButterKnife.bind in onCreate fills the @BindView fields,
 * and @OnClick routes the back and submit buttons to onViewClicked. Submitting validates the text
 * and then the phone number with isMobileNO. It sends only the text and closes on a success code;
 * the phone number only gates the request.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;
import com.example.yinleme.wannianli.bean.BaseSocketBean;
import com.example.yinleme.wannianli.retrofitService.ApiManage;
import com.example.yinleme.wannianli.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

/**
 * Collects feedback text and a phone number. Submitting checks both fields, sends the text to the
 * backend, shows a toast and closes the screen.
 */
public class FeedBackActivity extends BaseActivity<BasePresent> {


    @BindView(R.id.layout_status_height)
    View layoutStatusHeight;
    @BindView(R.id.bt_feedback_back)
    Button btFeedbackBack;
    @BindView(R.id.edt_feedback_text)
    EditText edtFeedbackText;
    @BindView(R.id.edt_feedback_phone)
    EditText edtFeedbackPhone;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

    }

    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }

    @OnClick({R.id.bt_feedback_back, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_feedback_back:
                finish();
                break;
            case R.id.bt_submit:
                // Only a zero-length text is rejected; spaces alone pass.
                if (edtFeedbackText.getText().toString().length() == 0) {
                    Toast.makeText(this, "请填写意见", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A failed phone check stops before any request is made.
                if (!isMobileNO(edtFeedbackPhone.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request runs on the io scheduler, and its result is handled on the main
                // thread, where toasts and finish are allowed.
                ApiManage.getApi().feedback(edtFeedbackText.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseSocketBean>() {
                            @Override
                            public void accept(BaseSocketBean bean) throws Exception {
                                // Code 1 counts as success and closes the screen; any other code
                                // shows the server's message and keeps the input for another try.
                                if (bean.getCode() == 1) {
                                    Toast.makeText(FeedBackActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    MyToastUtils.showToast(bean.getMsg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network or parse failures show a generic toast and leave the
                                // screen open.
                                MyToastUtils.showToast("服务异常!");
                            }
                        });
                break;

        }
    }


    /**
     * 验证手机格式
     */
    public static boolean isMobileNO(String mobiles) {
        // Accepts an optional 0, 86 or 17951 prefix, then 1 followed by 3, 4, 5, 7 or 8 and any
        // digit, then exactly eight more digits. So 13812345678 and 8613812345678 match,
        // 16612345678 fails on its second digit, and 1381234567 is one digit short.
        String telRegex = "^(0|86|17951)?(13[0-9]|15[0-9]|17[0-9]|18[0-9]|14[0-9])[0-9]{8}$";
        // The pattern is compiled on every call, and matches() requires the whole string to fit
        // it.
        return Pattern.compile(telRegex).matcher(mobiles).matches();
    }

}
