/*
 * Shows one festival from a list handed over by the intent, lets the user step to the previous or
 * next entry with wrap-around, folds long source and custom texts behind an expand row, and loads
 * one native express ad into festivalAd. initData finds the entry whose name matches the
 * "festival" extra, stores its index in tagNum and fills the text views. calculationPosition
 * labels the neighbour rows and, after navigation, refills the views. Fold state lives in
 * foldSource and foldCustom and is reset when a new long text is shown. The ad kept in
 * mTTAdChaPing is destroyed in onDestroy.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;
import com.example.yinleme.wannianli.bean.ImportantFestivalBean;
import com.example.yinleme.wannianli.utils.ConfigUtils;
import com.example.yinleme.wannianli.utils.DislikeDialog;
import com.example.yinleme.wannianli.utils.MyLogUtils;

import java.util.List;

public class ImportantFestivalDetailActivity extends BaseActivity{
    Button btBack;
    TextView tvFestival;
    TextView tvDate;
    TextView tvMeaning;
    LinearLayout llyFesBack;
    LinearLayout llyFesNext;
    TextView tvFesBack;
    TextView tvFesNext;
    View layoutStatusHeight;
    TextView tvSource;
    LinearLayout llySource;
    LinearLayout llyCustomView;
    TextView tvSourceTitle;
    TextView tvCustomTitle;
    TextView tvCustomMore;
    TextView tvSourceMore;
    TextView tvCustom;
    LinearLayout llyCustom;
    FrameLayout festivalAd;
    /**
     * The same list the caller displayed; tagNum is an index into it, and navigation wraps around
     * its ends.
     */
    private List<ImportantFestivalBean> importantFestivalBeans;
    /**
     * Stays null until a load returns at least one ad, so onDestroy checks it before releasing.
     */
    private TTNativeExpressAd mTTAdChaPing;
    /**
     * Lets the download-progress message be logged only on the first progress callback of this
     * activity.
     */
    private Boolean mHasShowDownloadActive = false;
    /**
     * 0 means the source text is clipped to 8 lines and labelled for expanding; 1 means it shows
     * every line and is labelled for collapsing.
     */
    private int foldSource = 0;
    private int foldCustom = 0;
    /**
     * Index of the shown entry; it is 0 unless initData finds a matching name, and onViewClicked
     * moves it by one with wrap-around.
     */
    private int tagNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_important_festival_detail);
        ButterKnife.bind(this);
        // Runs before the ad request so the festival text is filled at once; the ad appears only
        // later through its callbacks.
        initData();
        getAdChaPingBig();

    }

    private void initData() {
        importantFestivalBeans = (List<ImportantFestivalBean>) getIntent().getSerializableExtra("data");
        String festival = getIntent().getStringExtra("festival");
        // The loop scans every entry. If several share the name, the last match decides tagNum and
        // the texts. If none matches, tagNum stays 0 and the text views are not filled here.
        for (int i = 0; i < importantFestivalBeans.size(); i++) {
            if (festival.equals(importantFestivalBeans.get(i).getFestival())) {
                tagNum = i;
                tvFestival.setText(importantFestivalBeans.get(i).getFestival());
                tvDate.setText(importantFestivalBeans.get(i).getDate());
                tvMeaning.setText(importantFestivalBeans.get(i).getFestivalMeaning());
                tvSource.setText(importantFestivalBeans.get(i).getFestivalSource());
                tvCustom.setText(importantFestivalBeans.get(i).getFestivalCustom());
                tvSourceTitle.setText(importantFestivalBeans.get(i).getFestivalSourceTitle());
                tvCustomTitle.setText(importantFestivalBeans.get(i).getFestivalCustomTitle());
            }
        }
        // Tag 0 only sets the neighbour labels and the custom block's visibility, because the loop
        // above has already filled the texts.
        calculationPosition(0);
        // getLineCount is only meaningful once the text has been laid out, so the check waits one
        // second. Text of at most 8 lines hides its expand row; longer text is clipped to 8 lines
        // and the row is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tvSource.getLineCount() <= 8) {
                    llySource.setVisibility(View.GONE);
                } else {llySource.setVisibility(View.VISIBLE);
                    tvSource.setLines(8);
                }
                if (tvCustom.getLineCount() <= 8) {
                    llyCustom.setVisibility(View.GONE);
                } else {llyCustom.setVisibility(View.VISIBLE);
                    tvCustom.setLines(8);
                }
            }
        }, 1000);
    }

    //计算上一个和下一个position
    private void calculationPosition(int tag) {
        // Neighbour labels wrap at both ends. Example with 5 entries: tagNum 0 gives back 4 and
        // next 1; tagNum 4 gives back 3 and next 0; tagNum 2 gives back 1 and next 3.
        if (tagNum == 0) {
            tvFesBack.setText(importantFestivalBeans.get(importantFestivalBeans.size() - 1).getFestival());
            tvFesNext.setText(importantFestivalBeans.get(tagNum + 1).getFestival());
        }
        if (tagNum == importantFestivalBeans.size() - 1) {
            tvFesBack.setText(importantFestivalBeans.get(tagNum - 1).getFestival());
            tvFesNext.setText(importantFestivalBeans.get(0).getFestival());
        }
        // Excludes both edges so the plain neighbours are used only where tagNum - 1 and tagNum +
        // 1 both lie inside the list.
        if (tagNum != 0 && tagNum != importantFestivalBeans.size() - 1) {
            tvFesBack.setText(importantFestivalBeans.get(tagNum - 1).getFestival());
            tvFesNext.setText(importantFestivalBeans.get(tagNum + 1).getFestival());
        }
        // Tag 1 comes from the back and next clicks, which have already moved tagNum, so the views
        // must be refilled from the new entry.
        if (tag == 1) {
            tvFestival.setText(importantFestivalBeans.get(tagNum).getFestival());
            tvDate.setText(importantFestivalBeans.get(tagNum).getDate());
            tvMeaning.setText(importantFestivalBeans.get(tagNum).getFestivalMeaning());
            tvSource.setText(importantFestivalBeans.get(tagNum).getFestivalSource());
            tvCustom.setText(importantFestivalBeans.get(tagNum).getFestivalCustom());
            tvSourceTitle.setText(importantFestivalBeans.get(tagNum).getFestivalSourceTitle());
            tvCustomTitle.setText(importantFestivalBeans.get(tagNum).getFestivalCustomTitle());
            // Measures again after the new text is laid out. For long text it clips back to 8
            // lines and resets the fold flag and label, so an expanded state from the previous
            // entry does not carry over.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tvSource.getLineCount() <= 8) {
                        llySource.setVisibility(View.GONE);
                    } else {llySource.setVisibility(View.VISIBLE);
                        tvSource.setLines(8);
                        foldSource = 0;
                        tvSourceMore.setText("查看更多");
                    }
                    if (tvCustom.getLineCount() <= 8) {
                        llyCustom.setVisibility(View.GONE);
                    } else {llyCustom.setVisibility(View.VISIBLE);
                        tvCustom.setLines(8);
                        foldCustom = 0;
                        tvCustomMore.setText("查看更多");
                    }
                }
            }, 1000);
        }
        // An empty custom title hides the whole custom block; any other title shows it again.
        if (tvCustomTitle.getText().toString().isEmpty()){
            llyCustomView.setVisibility(View.GONE);
        } else {
            llyCustomView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 插屏广告
     */
    private void getAdChaPingBig() {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // Asks for a single express ad for the ConfigUtils.IFChaPingOneAdvertisement slot; the
        // result comes back through the listener below.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ConfigUtils.IFChaPingOneAdvertisement) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setDownloadType(1)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                MyLogUtils.testLog("banner广告请求失败回调");
                // On failure the container is emptied so that no earlier ad view stays on screen.
                festivalAd.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ad) {
                // A null or empty result returns early and leaves mTTAdChaPing null.
                if (ad == null || ad.size() == 0) {
                    return;
                }
                MyLogUtils.testLog("banner广告请求成功");
                mTTAdChaPing = ad.get(0);
                if (mTTAdChaPing != null) {
                    // render() only starts rendering; the ad view reaches festivalAd through the
                    // onRenderSuccess callback that bindAdListenerChaPing installs.
                    mTTAdChaPing.render();
                    bindAdListenerChaPing(mTTAdChaPing, festivalAd);
                }
            }
        });
    }

    //插屏广告
    private void bindAdListenerChaPing(TTNativeExpressAd ad, FrameLayout mExpressContainer) {
        // These callbacks mostly log; only onRenderSuccess changes the screen.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                MyLogUtils.testLog("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                MyLogUtils.testLog("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                MyLogUtils.testLog("MSG:" + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                MyLogUtils.testLog("渲染成功");
                // The container is made visible and cleared before the new view is added, so it
                // holds only this ad view even after an earlier hide or failure.
                mExpressContainer.setVisibility(View.VISIBLE);
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        // Passing false selects the SDK's dislike callback rather than the custom DislikeDialog.
        bindDislikeChaPing(ad, false,mExpressContainer);
        // 只有下载类广告才设置下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        // The listener is set only for download-type ads, because of the early return above; every
        // callback here only logs.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                MyLogUtils.testLog("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The SDK reports progress repeatedly, and the flag limits the message to the
                // first report.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    MyLogUtils.testLog("下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                MyLogUtils.testLog("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                MyLogUtils.testLog("下载失败，点击重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                MyLogUtils.testLog("点击安装");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                MyLogUtils.testLog("安装完成，点击图片打开");
            }
        });
    }

    /***
     * 设置广告的不喜欢处理
     *
     * @param isExpress 为true时使用自定义的不喜欢弹窗，否则使用默认的不喜欢回调
     */
    private void bindDislikeChaPing(TTNativeExpressAd ad, Boolean isExpress,FrameLayout mExpressContainer) {
        // The custom dialog is used only when isExpress is true. It needs dislike info with at
        // least one filter word; otherwise nothing is bound and the method returns.
        if (isExpress) {
            final DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //屏蔽广告
                    MyLogUtils.testLog("点击 " + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer.removeAllViews();
                    mExpressContainer.setVisibility(View.GONE);
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    MyLogUtils.testLog("点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            // Returns so that the default callback below is not set on top of the custom dialog.
            return;
        }
        //dislike设置
        ad.setDislikeCallback(ImportantFestivalDetailActivity.this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();
                mExpressContainer.setVisibility(View.GONE);
                // The ad is removed and hidden whatever the value of enforce; the flag only adds a
                // log line.
                if (enforce) {
                    MyLogUtils.testLog("InteractionExpressActivity 模版插屏，穿山甲sdk强制将view关闭了 ");
                }
            }

            @Override
            public void onCancel() {
                MyLogUtils.testLog("点击取消 ");
            }

            @Override
            public void onShow() {

            }
        });
    }

    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }


    /**
     * Dispatches the back button, the previous and next rows and the two expand rows. Previous and
     * next move tagNum by one with wrap-around and then call calculationPosition(1) to refill the
     * screen. Example with 5 entries: previous from 0 goes to 4, and next from 4 goes to 0.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.lly_fes_back:
                if (tagNum == 0) {
                    tagNum = importantFestivalBeans.size() - 1;
                } else {
                    tagNum = tagNum - 1;
                }
                calculationPosition(1);
                break;
            case R.id.lly_fes_next:
                if (tagNum == importantFestivalBeans.size() - 1) {
                    tagNum = 0;
                } else {
                    tagNum = tagNum + 1;
                }
                calculationPosition(1);
                break;
            case R.id.lly_custom:
                // Text longer than 8 lines toggles between all its lines and 8 lines, with
                // foldCustom and the label flipping together. Otherwise the expand row is hidden.
                if (tvCustom.getLineCount() > 8) {
                    if (foldCustom == 0) {
                        tvCustom.setLines(tvCustom.getLineCount());
                        tvCustomMore.setText("收起");
                        foldCustom = 1;
                    } else {
                        foldCustom = 0;
                        tvCustom.setLines(8);
                        tvCustomMore.setText("查看更多");
                    }
                } else {llyCustom.setVisibility(View.GONE);
                }
                break;
            case R.id.lly_source:
                // Same toggle as the custom block, driven by foldSource and tvSourceMore.
                if (tvSource.getLineCount() > 8) {
                    if (foldSource == 0) {
                        tvSource.setLines(tvSource.getLineCount());
                        tvSourceMore.setText("收起");
                        foldSource = 1;
                    } else {
                        foldSource = 0;
                        tvSource.setLines(8);
                        tvSourceMore.setText("查看更多");
                    }
                } else {llySource.setVisibility(View.GONE);
                }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad exists only after a successful load, so the null check skips release when none
        // arrived.
        if (mTTAdChaPing != null) {
            mTTAdChaPing.destroy();
        }
    }
}
