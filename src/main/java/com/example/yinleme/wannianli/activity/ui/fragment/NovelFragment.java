/*
 * Hosts a novel-reading screen. It inflates and binds its layout once, pads a spacer to the
 * status-bar height, and adds the novel SDK's fragment into frameLayout_novel. When
 * DPHolder.sInitNovelSuccess is false, it first initializes the SDK through DPHolder and adds the
 * fragment only from a successful init callback. The same init-then-add attempt is repeated when
 * the fragment is shown again and when an activity result arrives, both only after a network check
 * passes. A tabbed feed path maps tab titles through newsChannle to a channel ID, and
 * showSelectedCpuWebPage builds a CpuAdView for that ID inside glParentBlock, which onDestroyView
 * later releases.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.bytedance.novel.pangolin.NovelSDK;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.base.BaseFragment;
import com.example.yinleme.wannianli.config.DPHolder;
import com.example.yinleme.wannianli.utils.MyToastUtils;
import com.example.yinleme.wannianli.utils.MyUtils;

import java.util.Map;
import java.util.UUID;

public class NovelFragment extends BaseFragment {
    public static final String TAG = "GoodLookingFragment";
    /**
     * Cached root view. onCreateView inflates and binds only while this is null, so later calls
     * return the same view with the same bound fields.
     */
    private View contentView =null;
    /**
     * Set in onViewCreated by casting the context, so this fragment must be attached to a
     * MainActivity or the cast throws ClassCastException.
     */
    private MainActivity mActivit;
    /**
     * App identifier passed to the CpuAdView created in showSelectedCpuWebPage.
     */
    private static String DEFAULT_APPSID = "YOUR_APP_SID";
    /**
     * Holds the most recently created feed view. Each showSelectedCpuWebPage call replaces the
     * reference, and onDestroyView acts on whatever it holds then.
     */
    private CpuAdView mCpuView;
    /**
     * Selected channel ID. It starts at 1022, the value newsChannle returns for the 推荐 title, and
     * each tab selection overwrites it.
     */
    private int mChannelId = 1022;
    /**
     * Package-private so NovelFragment_ViewBinding, in the same package, can assign it. It and the
     * view fields below stay null until ButterKnife.bind runs in onCreateView.
     */
    View layoutStatusHeight;
    RelativeLayout glParentBlock;

  TabLayout glTabLayout;
  RelativeLayout glLoading;
    FrameLayout frameLayout_novel;
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      if( contentView == null){
          contentView = inflater.inflate(R.layout.fragment_good_looking, container, false);
          // Binding sits inside the null check, so views are looked up once per cached root and
          // are not rebound when onCreateView runs again.
          ButterKnife.bind(this, contentView);
      }
      return contentView;
    }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if( view != null ){
      mActivit= (MainActivity)getContext();
      // Runs only after onCreateView has bound the fields, because initView reads
      // layoutStatusHeight right away.
      initView();
    }
  }


  private void initView()   {
      // Relies on the inflated spacer already having layout params. Only the height is replaced
      // with the status-bar height, so the content below starts under the status bar.
      ViewGroup.LayoutParams layoutParams = layoutStatusHeight.getLayoutParams();
      layoutParams.height= MyUtils.getStatusBarHeight(getContext());
      layoutStatusHeight.setLayoutParams(layoutParams);
      // When init has not succeeded yet, the novel fragment is added asynchronously from the
      // callback and only on success. A failed init adds nothing, and the container stays empty
      // until onHiddenChanged or onActivityResult tries again.
      if (!DPHolder.sInitNovelSuccess) {
          DPHolder.getInstance().init(getContext(), new DPHolder.InitListener() {
              @Override
              public void onInitComplete(boolean isSuccess) {
                  if (isSuccess) {
                      //NovelSDK初始化成功回调
                      getFragmentManager().beginTransaction().add(R.id.frameLayout_novel,
                              NovelSDK.INSTANCE.getNovelFragment(), "novel").commit();
                  }
              }
          });
      }else {
          // SDK already initialized, so the novel fragment is added at once under the tag "novel".
          getFragmentManager().beginTransaction().add(R.id.frameLayout_novel,
                  NovelSDK.INSTANCE.getNovelFragment(), "novel").commit();
      }
  }


  @Override
  public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      if( !hidden){
          if(!MyUtils.isNetworkAvailable()){
              MyToastUtils.showToast("请打开网络服务！");
              return;
          }
          if (!DPHolder.sInitNovelSuccess) {
              DPHolder.getInstance().init(getContext(), new DPHolder.InitListener() {
                  @Override
                  public void onInitComplete(boolean isSuccess) {
                      if (isSuccess) {
                          //NovelSDK初始化成功回调
                          getFragmentManager().beginTransaction().add(R.id.frameLayout_novel,
                                  NovelSDK.INSTANCE.getNovelFragment(), "novel").commit();
                      }
                  }
              });
          }
      }
  }

    /**
     * Shows msg in a dialog. Confirming opens the airplane-mode settings screen with request code
     * 1316, and its return arrives in onActivityResult. The neutral button has an empty handler,
     * so it only closes the dialog.
     */
    private void tishi(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示信息");
        builder.setMessage(msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                startActivityForResult(intent ,1316);
            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.create();
        // Back press cannot close it, so the user has to pick one of the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(!MyUtils.isNetworkAvailable()){
            MyToastUtils.showToast("请打开网络服务");
        }else{
            if (!DPHolder.sInitNovelSuccess) {
                DPHolder.getInstance().init(getContext(), new DPHolder.InitListener() {
                    @Override
                    public void onInitComplete(boolean isSuccess) {
                        if (isSuccess) {
                            //NovelSDK初始化成功回调
                            getFragmentManager().beginTransaction().add(R.id.frameLayout_novel,
                                    NovelSDK.INSTANCE.getNovelFragment(), "novel").commit();
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds a content feed view for channelId, starts its data request, and adds it centered at
     * wrap-content size inside glParentBlock.
     */
    private void showSelectedCpuWebPage(int channelId) {
        // A UUID string without dashes has 32 hex characters. The first 16 are kept, so each call
        // sends a new random user ID.
        String uniqueId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        CPUWebAdRequestParam mRequestParameters = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(CpuLpFontSize.REGULAR)  //设置CPU联盟落地也字体
                .setLpDarkMode(false) //设置CPU联盟落地也是否夜间模式
                .setCustomUserId(uniqueId) //设置用户唯一ID
                .addExtra("locknews","0")
                .build();

        // The listener only logs through TAG, and onLpContentStatus ignores its map, so load
        // errors are not shown to the user.
        mCpuView = new CpuAdView(getContext(),DEFAULT_APPSID, channelId, mRequestParameters, new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void onLpContentStatus(Map<String, Object> map) {
            }

            @Override
            public void loadDataError(String s) {
                Log.d(TAG, "loadDataError: "+s);
            }


            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick: ");
            }

            @Override
            public void onAdImpression(String s) {
                Log.d(TAG, "onAdImpression: impressionAdNums "+ s);
            }


            @Override
            public void onContentClick() {
                Log.d(TAG, "onContentClick: ");
            }


            @Override
            public void onContentImpression(String s) {
                Log.d(TAG, "onContentImpression: impressionContentNums = "+s);
            }

            @Override
            public void onExitLp() {
                Log.d(TAG, "onExitLp: 退出sdk详情页");
            }

        });

        mCpuView.requestData();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        glParentBlock.addView(mCpuView,params);
    }

    /**
     * Clears any existing tabs, then adds one tab per title in array order. The listener maps the
     * selected tab's text through newsChannle and shows that channel's feed.
     */
    private void initViewPager() {
        String title;
        // 初始化tab

                if (glTabLayout.getTabCount() > 0) {
                    glTabLayout.removeAllTabs();
                }
                // Each title here has its own case in newsChannle, so none falls to the default.
                // For example, 社会-视频 gives index 33 and then channel 1063.
                String[] mTitles = {"推荐", "视频", "热点",  "健康", "军事", "生活",
                         "体育",
                        "财经", "科技", "文化", "本地", "社会-视频"

                };

                for (int i = 0; i <  mTitles.length; i++) {
                    title =   mTitles[i];
                    glTabLayout.addTab(glTabLayout.newTab().setText(title));
                }
                glTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // The stored ID and the shown page both come from newsChannle on the same
                        // text, so they always match.
                        mChannelId = newsChannle(tab.getText().toString());
                        showSelectedCpuWebPage(newsChannle(tab.getText().toString()));
                    }

                    // Reselecting the current tab does nothing, so the feed is not reloaded.
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });

        }





    @Override
    public void onDestroyView() {
      super.onDestroyView();
      if (mCpuView != null) {
          mCpuView.onDestroy();
      }
    }
    // 频道名先转成序号，再转成内容联盟的频道ID
    private int newsChannle(String news){
        int i;
        switch (news){
            case "音乐-视频":
                i = 26;
                break;
            case "生活-视频":
                i = 30;
                break;
            case "搞笑-视频":
                i = 27;
                break;
            case "萌萌哒-视频":
                i = 19;
                break;
            case "社会-视频":
                i = 33;
                break;
            case "健康":
                i = 4;
                break;
            case "体育":
                i = 15;
                break;
            case "军事":
                i = 5;
                break;
            case "动漫":
                i = 21;
                break;
            case "图集":
                i = 13;
                break;
            case "女人":
                i = 17;
                break;
            case "娱乐":
                i = 1;
                break;
            case "房产":
                i = 25;
                break;
            case "手机":
                i = 24;
                break;
            case "推荐":
                i = 0;
                break;
            case "搞笑":
                i = 14;
                break;
            case "文化":
                i = 23;
                break;
            case "时尚":
                i = 16;
                break;
            case "本地":
                i = 18;
                break;
            case "母婴":
                i = 6;
                break;
            case "汽车":
                i = 9;
                break;
            case "游戏":
                i = 8;
                break;
            case "热榜":
                i = 34;
                break;
            case "热点":
                i = 12;
                break;
            case "热讯":
                i = 3;
                break;
            case "生活":
                i = 7;
                break;
            case "看点":
                i = 20;
                break;
            case "科技":
                i = 11;
                break;
            case "视频":
                i = 2;
                break;
            case "财经":
                i = 10;
                break;
            case "娱乐-视频":
                i = 32;
                break;
            case "观天下-视频":
                i = 31;
                break;
            case "小品-视频":
                i = 22;
                break;
            case "游戏-视频":
                i = 29;
                break;
            case "影视-视频":
                i = 28;
                break;
            default:
                i = -1;
                break;
        }
        // Index 0 is handled here because the second switch has no case for 0 or 1.
        if (i == 0) {
            return 1022;
        }
        switch (i){
            case 2:
                return 1057;
            case 3:
                return 1081;
            case 4:
                return 1043;
            case 5:
                return 1012;
            case 6:
                return 1042;
            case 7:
                return 1035;
            case 8:
                return 1040;
            case 9:
                return 1007;
            case 10:
                return 1006;
            case 11:
                return 1013;
            case 12:
                return 1021;
            case 13:
                return 1068;
            case 14:
                return 1025;
            case 15:
                return 1002;
            case 16:
                return 1009;
            case 17:
                return 1034;
            case 18:
                return 1080;
            case 19:
                return 1065;
            case 20:
                return 1047;
            case 21:
                return 1055;
            case 22:
                return 1062;
            case 23:
                return 1036;
            case 24:
                return 1005;
            case 25:
                return 1008;
            case 26:
                return 1058;
            case 27:
                return 1059;
            case 28:
                return 1060;
            case 29:
                return 1067;
            case 30:
                return 1066;
            case 31:
                return 1064;
            case 32:
                return 1061;
            case 33:
                return 1063;
            case 34:
                return 1090;
        }
        // Reached by index 1 (娱乐) and by unknown titles (-1), both of which fall through the
        // switch.
        return 1001;
    }

}
