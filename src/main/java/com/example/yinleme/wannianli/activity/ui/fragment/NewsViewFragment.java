/*
 * Shows one news feed tab: the tab title passed through newInstance is mapped to a numeric
 * channel, and a CpuAdView for that channel is built, asked for data and added to the container
 * layout. onCreateView inflates and binds the layout once and reuses it afterwards. onViewCreated
 * either shows the no-network panel or loads the feed. onDestroyView destroys and detaches the
 * feed view so the next onViewCreated can add a fresh one. A separate builder sets up a DPHolder
 * draw widget whose listeners only log.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.base.BaseFragment;
import com.example.yinleme.wannianli.config.DPHolder;
import com.example.yinleme.wannianli.utils.MyToastUtils;
import com.example.yinleme.wannianli.utils.MyUtils;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 资讯信息流页面
 */
public class NewsViewFragment extends BaseFragment {
    //信息流频道ID
    private int mChannelId = 1022;

    /**
     * App id passed to each CpuAdView built in showSelectedCpuWebPage.
     */
    private static String DEFAULT_APPSID = "YOUR_APP_SID";

    /**
     * Package-private rather than private because NewsViewFragment_ViewBinding assigns these three
     * fields directly. glParentBlock hosts the feed view and relyNet is the panel shown when the
     * network is down.
     */
    RelativeLayout glParentBlock;
    ImageView imgNetError;
    RelativeLayout relyNet;
    /**
     * Kept for the life of the fragment instance, not just of its view, so it outlives
     * onDestroyView.
     */
    private View contentView = null;

    public NewsViewFragment() {
    }

    /**
     * Returns the cached tree when one exists, so ButterKnife.bind runs only on first inflation
     * and the bound fields keep pointing at that same tree.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragemnt_news_view, container, false);
            ButterKnife.bind(this, contentView);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view != null) {
            // Reads the tab title stored under "city" by newInstance. getArguments() is null for a
            // fragment built without arguments, so instances should come from newInstance.
            String title = getArguments().getString("city");
            // Network state is checked only here. A view created offline keeps showing relyNet
            // until the view is created again, and nothing in this class retries.
            if (!MyUtils.isNetworkAvailable()){
                relyNet.setVisibility(View.VISIBLE);
                glParentBlock.setVisibility(View.GONE);
            }else {
                relyNet.setVisibility(View.GONE);
                glParentBlock.setVisibility(View.VISIBLE);
                // Example: the title "本地" maps to index 18 and then to channel 1080, which is
                // loaded.
                int channel = newsChannle(title);
                showSelectedCpuWebPage(channel);
            }
        }
    }

    /**
     * Factory that stores the tab title under the key "city"; onViewCreated reads it back from
     * there and hands it to newsChannle.
     */
    public static NewsViewFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString("city", param);
        NewsViewFragment fragment = new NewsViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set by initDrawWidget.
     */
    private IDPWidget mIDPWidget;
    /**
     * Builds a draw widget through DPHolder with ad offset 0 and the close button hidden. Each
     * draw and ad callback only writes a debug log, except onDPVideoOver, which also shows a
     * toast.
     */
    private void initDrawWidget() {
        mIDPWidget = DPHolder.getInstance()
                .buildDrawWidget(DPWidgetDrawParams.obtain()
                        .adOffset(0)
                        .hideClose(true, null)
                        .listener(new IDPDrawListener() {
                            @Override
                            public void onDPClose() {
                                log("onDPClose");
                            }

                            @Override
                            public void onDPVideoOver(Map<String, Object> map) {
                                log("onDPVideoOver");
                                // Expects an Integer under "video_duration" and shows its value as
                                // text in a toast.
                                MyToastUtils.showToast(String.valueOf(((Integer) map.get("video_duration")).intValue()));
                            }

                            @Override
                            public void onDPVideoPlay(Map<String, Object> map) {
                                log("onDPVideoPlay");
                            }

                            @Override
                            public void onDPVideoPause(Map<String, Object> map) {
                                log("onDPVideoPause");
                            }

                            @Override
                            public void onDPVideoContinue(Map<String, Object> map) {
                                log("onDPVideoContinue");
                            }

                            @Override
                            public void onDPRequestStart(Map<String, Object> map) {
                                log("onDPRequestStart");
                            }

                            @Override
                            public void onDPRequestSuccess(List<Map<String, Object>> list) {
                                log("onDPRequestSuccess");
                            }

                            @Override
                            public void onDPRequestFail(int i, String s, Map<String, Object> map) {
                                log("onDPRequestFail");
                            }

                            @Override
                            public void onDPPageChange(int i) {
                                log("onDPPageChange: " + i);
                            }

                            @Override
                            public void onDPRefreshFinish() {
                                log("onDPRefreshFinish");
                            }

                            @Override
                            public void onDPClickAuthorName(Map<String, Object> map) {
                                log("onDPClickAuthorName");
                            }

                            @Override
                            public void onDPClickAvatar(Map<String, Object> map) {
                                log("onDPClickAvatar");
                            }

                            @Override
                            public void onDPClickLike(boolean b, Map<String, Object> map) {
                                log("onDPClickLike");
                            }

                            @Override
                            public void onDPClickComment(Map<String, Object> map) {
                                log("onDPClickComment");
                            }

                            @Override
                            public void onDPVideoCompletion(Map<String, Object> map) {
                                log("onDPVideoCompletion: ");
                            }
                        }).adListener(new IDPAdListener() {
                            @Override
                            public void onDPAdRequest(Map<String, Object> map) {
                                log("onDPAdRequest map = " + map.toString());
                            }

                            @Override
                            public void onDPAdRequestSuccess(Map<String, Object> map) {
                                log("onDPAdRequestSuccess map = " + map.toString());
                            }

                            @Override
                            public void onDPAdRequestFail(int i, String s, Map<String, Object> map) {
                                log("onDPAdRequestFail map = " + map.toString());
                            }

                            @Override
                            public void onDPAdFillFail(Map<String, Object> map) {
                                log("onDPAdFillFail map = " + map.toString());
                            }

                            @Override
                            public void onDPAdShow(Map<String, Object> map) {
                                log("onDPAdShow map = " + map.toString());
                            }

                            @Override
                            public void onDPAdClicked(Map<String, Object> map) {
                                log("onDPAdClicked map = " + map.toString());
                            }

                            @Override
                            public void onDPAdPlayStart(Map<String, Object> map) {
                                log("onDPAdPlayStart map = " + map.toString());
                            }

                            @Override
                            public void onDPAdPlayPause(Map<String, Object> map) {
                                log("onDPAdPlayPause map = " + map.toString());
                            }

                            @Override
                            public void onDPAdPlayContinue(Map<String, Object> map) {
                                log("onDPAdPlayContinue map = " + map.toString());
                            }

                            @Override
                            public void onDPAdPlayComplete(Map<String, Object> map) {
                                log("onDPAdPlayComplete map = " + map.toString());
                            }

                        }));
    }
    /**
     * Writes a debug log under TAG; String.valueOf turns a null message into the text "null".
     */
    private static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * Feed view for the current layout: created in showSelectedCpuWebPage, then destroyed and
     * detached in onDestroyView.
     */
    private CpuAdView mCpuView;
    /**
     * Log tag shared by log() and the feed view callbacks.
     */
    public static final String TAG = "GoodLookingFragment";
    /**
     * Builds request params, creates a CpuAdView for channel ch with DEFAULT_APPSID, requests its
     * data and adds it to glParentBlock. glParentBlock must already be bound, and the caller has
     * already checked the network.
     */
    private void showSelectedCpuWebPage(int ch) {
        // A fresh 16-character id per call. UUID.toString gives 36 characters with four hyphens,
        // and removing them leaves 32 hex digits. Keeping the first 16 means substring never runs
        // past the end.
        String userId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        // Every request uses regular font size, dark mode off and the extra "locknews" set to "0";
        // only the user id changes between calls.
        CPUWebAdRequestParam requestParam = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(false) // 是否是夜间模式
                .setCustomUserId(userId)
                .addExtra("locknews", "0")
                .build();
        // Uses getContext(), so this must run while the fragment is attached, as it does when
        // called from onViewCreated.
        mCpuView = new CpuAdView(getContext(), DEFAULT_APPSID, ch, requestParam,
                new CpuAdView.CpuAdViewInternalStatusListener() {
                    @Override
                    public void loadDataError(String er) {
                        Log.d(TAG, "loadDataError: "+er);
                    }

                    @Override
                    public void onAdClick() {
                        Log.d(TAG, "onAdClick: ");
                    }

                    @Override
                    public void onContentClick() {
                        Log.d(TAG, "onContentClick: ");
                    }

                    @Override
                    public void onAdImpression(String a) {
                        Log.d(TAG, "onAdImpression: impressionAdNums "+a);
                    }

                    @Override
                    public void onContentImpression(String a) {
                        Log.d(TAG, "onContentImpression: impressionContentNums = " + a);
                    }

                    @Override
                    public void onLpContentStatus(Map<String, Object> map) {
                        // Builds a log line only from keys whose values have the expected type;
                        // missing or differently typed keys are skipped. Example: {type="video",
                        // vduration=30} logs "type = video,vduration =  30". If type is absent,
                        // the line starts with a comma.
                        if (map != null) {
                            StringBuilder sb = new StringBuilder();
                            Object ctype = map.get("type");
                            Object id = map.get("contentId");
                            Object act = map.get("act");
                            Object vduration = map.get("vduration");
                            Object vprogress = map.get("vprogress");
                            Object webContentH = map.get("webContentH");
                            Object webScroolY = map.get("webScroolY");

                            if (ctype instanceof String) {
                                sb.append("type = ").append(ctype);
                            }
                            if (id instanceof String) {
                                sb.append(",contentId = ").append(id);
                            }
                            if (act instanceof String) {
                                sb.append(",act =  ").append(act);
                            }
                            if (vduration instanceof Integer) {
                                sb.append(",vduration =  ").append(vduration);
                            }
                            if (vprogress instanceof Integer) {
                                sb.append(",vprogress = ").append(vprogress);
                            }
                            if (webContentH instanceof Integer) {
                                sb.append(", webContentH = ").append(webContentH);
                            }
                            if (webScroolY instanceof Integer) {
                                sb.append(",webScroolY = ").append(webScroolY);
                            }
                            String result = sb.toString();
                            Log.d(TAG, "onLpCustomEventCallBack: " + result);
                        }
                    }

                    @Override
                    public void onExitLp() {
                        Log.d(TAG, "onExitLp: 退出sdk详情页");
                    }
                });
        mCpuView.requestData();
        // 将信息流view添加到根布局中
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Wrap-content size centered in the parent, so the feed view sits in the middle of
        // glParentBlock rather than filling it.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Each call adds another child to the cached layout, which is why onDestroyView removes
        // this view before the layout is reused.
        glParentBlock.addView(mCpuView, lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mCpuView is null when the network was unavailable in onViewCreated, because no ad view
        // was created then. It leaves the cached view, so a recreated view holds only the new one.
        if (mCpuView != null) {
            mCpuView.onDestroy();
            glParentBlock.removeView(mCpuView);
        }
    }

    /**
     * Maps a tab title to a channel id in two steps: first to a local index from 0 to 35, then
     * from that index to the id stored in mChannelId and returned. Example: "热榜" gives index 34,
     * then 1090. Each call overwrites the mChannelId field.
     */
    private int newsChannle(String title) {
        int news = -1;
        // title must be non-null, because a switch on a null String throws NullPointerException. A
        // title matching no case leaves news at -1.
        switch (title) {
            case "推荐":
                news = 0;
                break;
            case "本地":
                news = 18;
                break;
            case "娱乐":
                news = 1;
                break;
            case "财经":
                news = 10;
                break;
            case "科技":
                news = 11;
                break;
            case "热榜":
                news = 34;
                break;
            case "视频":
                news = 2;
                break;
            case "小视频":
                news = 35;
                break;
            case "生活":
                news = 7;
                break;
            case "体育":
                news = 15;
                break;
            case "军事":
                news = 5;
                break;
            case "热点":
                news = 12;
                break;
            case "女人":
                news = 17;
                break;
            case "时尚":
                news = 16;
                break;
            case "游戏":
                news = 8;
                break;
            case "热讯":
                news = 3;
                break;
            case "汽车":
                news = 9;
                break;
            case "母婴":
                news = 6;
                break;
            case "健康":
                news = 4;
                break;
            case "图集":
                news = 13;
                break;
            case "搞笑":
                news = 14;
                break;
            case "手机":
                news = 24;
                break;
            case "动漫":
                news = 21;
                break;
            case "房产":
                news = 25;
                break;
            case "文化":
                news = 23;
                break;
            case "看点":
                news = 20;
                break;
            case "小品-视频":
                news = 22;
                break;
            case "娱乐-视频":
                news = 32;
                break;
            case "社会-视频":
                news = 33;
                break;
            case "观天下-视频":
                news = 31;
                break;
            case "生活-视频":
                news = 30;
                break;
            case "搞笑-视频":
                news = 27;
                break;
            case "影视-视频":
                news = 28;
                break;
            case "音乐-视频":
                news = 26;
                break;
            case "萌萌哒-视频":
                news = 19;
                break;
            case "游戏-视频":
                news = 29;
                break;
        }
        // Each index from 0 to 35 has its own case. The -1 left by an unknown title falls to
        // default and yields 1001, the same id as "娱乐" (index 1).
        switch (news) {
            case 0:
                mChannelId = 1022;
                break;
            case 1:
                mChannelId = 1001;
                break;
            case 2:
                mChannelId = 1057;
                break;
            case 3:
                mChannelId = 1081;
                break;
            case 4:
                mChannelId = 1043;
                break;
            case 5:
                mChannelId = 1012;
                break;
            case 6:
                mChannelId = 1042;
                break;
            case 7:
                mChannelId = 1035;
                break;
            case 8:
                mChannelId = 1040;
                break;
            case 9:
                mChannelId = 1007;
                break;
            case 10:
                mChannelId = 1006;
                break;
            case 11:
                mChannelId = 1013;
                break;
            case 12:
                mChannelId = 1021;
                break;
            case 13:
                mChannelId = 1068;
                break;
            case 14:
                mChannelId = 1025;
                break;
            case 15:
                mChannelId = 1002;
                break;
            case 16:
                mChannelId = 1009;
                break;
            case 17:
                mChannelId = 1034;
                break;
            case 18:
                mChannelId = 1080;
                break;
            case 19:
                mChannelId = 1065;
                break;
            case 20:
                mChannelId = 1047;
                break;
            case 21:
                mChannelId = 1055;
                break;
            case 22:
                mChannelId = 1062;
                break;
            case 23:
                mChannelId = 1036;
                break;
            case 24:
                mChannelId = 1005;
                break;
            case 25:
                mChannelId = 1008;
                break;
            case 26:
                mChannelId = 1058;
                break;
            case 27:
                mChannelId = 1059;
                break;
            case 28:
                mChannelId = 1060;
                break;
            case 29:
                mChannelId = 1067;
                break;
            case 30:
                mChannelId = 1066;
                break;
            case 31:
                mChannelId = 1064;
                break;
            case 32:
                mChannelId = 1061;
                break;
            case 33:
                mChannelId = 1063;
                break;
            case 34:
                mChannelId = 1090;
                break;
            case 35:
                mChannelId = 1094;
                break;
            default:
                mChannelId = 1001;
                break;
        }
        // The returned value is the field just set, so mChannelId holds the last channel looked
        // up.
        return mChannelId;
    }
}
