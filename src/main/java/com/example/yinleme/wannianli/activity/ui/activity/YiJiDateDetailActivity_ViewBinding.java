/*
 * Binds the views of a date-detail screen's layout onto the fields of a YiJiDateDetailActivity,
 * and routes clicks on twelve of those views to the activity's onViewClicked. The constructor
 * looks up every view by resource ID in the given root view, casts it where a specific type is
 * needed, and stores it in the matching target field. For each clickable view it keeps a private
 * reference and attaches a debouncing listener. unbind reverses all of this: it nulls the target's
 * fields, detaches the twelve listeners and clears its own state, and it must be called at most
 * once per binding.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * Typed on T rather than on YiJiDateDetailActivity directly, so the same binding code can fill the
 * fields of a subclass of the activity.
 */
public class YiJiDateDetailActivity_ViewBinding<T extends YiJiDateDetailActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null value here is what makes a
     * second unbind call fail.
     */
    protected T target;

    /**
     * Each click* field keeps the exact View that received a listener, so unbind can still detach
     * that listener after it has nulled the target's own field for the same view.
     */
    private View clickBtBack;

    private View clickYijiDetailXiandaiwen;

    private View clickLlyWuxing;

    private View clickLlyChongsha;

    private View clickLlyZhishen;

    private View clickLlyJishens;

    private View clickLlyTaishen;

    private View clickLlyXiongshen;

    private View clickLlyJianchu;

    private View clickLlyXingxiu;

    private View clickLlyPengzu;

    private View clickShichengyijiXiandaiwen;

    /**
     * Builds every binding in one pass over source, usually the activity's decor or content view.
     * It fails at the first missing or mistyped view, which leaves the activity only partly bound.
     * The target parameter is final so that the anonymous listeners below can capture it.
     */
    public YiJiDateDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView returns a plain View with no cast, so this field can be any View type;
        // the quoted text is only used to build the error message if the ID is absent.
        target.layoutStatusHeight = Utils.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
        // One local variable is reused for each clickable view: it holds the found view long
        // enough to cast it, keep it, and attach its listener.
        View view;
        // The description names both the field and the method, so a failed lookup reports that a
        // click handler depended on this view as well.
        view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
        // castView throws an IllegalStateException naming the field if the view under bt_back is
        // not a Button, instead of failing later with a ClassCastException.
        target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
        // Stored before the listener is attached, so the exact instance that holds the listener is
        // the one unbind will clear.
        clickBtBack = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances
        // and re-enables it with a posted runnable. A second tap on any of these twelve views that
        // lands before that runnable runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All twelve listeners call this same method with the clicked view, so
                // onViewClicked must tell the sources apart from v itself.
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the checked cast in one call; views below
        // that use it get no listener and so need no click* field.
        target.yijiDetailTitle = Utils.findRequiredViewAsType(source, R.id.yiji_detail_title, "field 'yijiDetailTitle'", TextView.class);
        target.yijiDetailDate = Utils.findRequiredViewAsType(source, R.id.yiji_detail_date, "field 'yijiDetailDate'", TextView.class);
        target.yijiDetailNongli = Utils.findRequiredViewAsType(source, R.id.yiji_detail_nongli, "field 'yijiDetailNongli'", TextView.class);
        target.fragmentAlmanacXingzuo = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_xingzuo, "field 'fragmentAlmanacXingzuo'", TextView.class);
        target.yijiDetailInfor = Utils.findRequiredViewAsType(source, R.id.yiji_detail_infor, "field 'yijiDetailInfor'", TextView.class);
        target.yijiDetailWeek = Utils.findRequiredViewAsType(source, R.id.yiji_detail_week, "field 'yijiDetailWeek'", TextView.class);
        // This row is clickable and typed as a RelativeLayout, so the layout must declare it as a
        // RelativeLayout or a subclass of it, or the cast fails at bind time.
        view = Utils.findRequiredView(source, R.id.yiji_detail_xiandaiwen, "field 'yijiDetailXiandaiwen' and method 'onViewClicked'");
        target.yijiDetailXiandaiwen = Utils.castView(view, R.id.yiji_detail_xiandaiwen, "field 'yijiDetailXiandaiwen'", RelativeLayout.class);
        clickYijiDetailXiandaiwen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.yijiDetailYiText = Utils.findRequiredViewAsType(source, R.id.yiji_detail_yi_text, "field 'yijiDetailYiText'", TextView.class);
        target.fragmentAlmanacYi = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_yi, "field 'fragmentAlmanacYi'", LinearLayout.class);
        // Bound as a plain View, so any view type under this ID satisfies the binding.
        target.yiJiLineS = Utils.findRequiredView(source, R.id.yi_ji_line_s, "field 'yiJiLineS'");
        target.yijiDetailJiText = Utils.findRequiredViewAsType(source, R.id.yiji_detail_ji_text, "field 'yijiDetailJiText'", TextView.class);
        // ShapeTextView comes from the com.hjq.shape library, so this layout entry must use that
        // class (or a subclass) for the cast to succeed.
        target.stvJiRiQuery = Utils.findRequiredViewAsType(source, R.id.stv_ji_ri_query, "field 'stvJiRiQuery'", ShapeTextView.class);
        target.yijiDetailWuxing = Utils.findRequiredViewAsType(source, R.id.yiji_detail_wuxing, "field 'yijiDetailWuxing'", TextView.class);
        // From here through lly_pengzu the same steps repeat: bind a TextView field, then bind its
        // enclosing LinearLayout as a clickable row wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.lly_wuxing, "field 'llyWuxing' and method 'onViewClicked'");
        target.llyWuxing = Utils.castView(view, R.id.lly_wuxing, "field 'llyWuxing'", LinearLayout.class);
        clickLlyWuxing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.yijiDetailChongsha = Utils.findRequiredViewAsType(source, R.id.yiji_detail_chongsha, "field 'yijiDetailChongsha'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_chongsha, "field 'llyChongsha' and method 'onViewClicked'");
        target.llyChongsha = Utils.castView(view, R.id.lly_chongsha, "field 'llyChongsha'", LinearLayout.class);
        clickLlyChongsha = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.yijiDetailZhishen = Utils.findRequiredViewAsType(source, R.id.yiji_detail_zhishen, "field 'yijiDetailZhishen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_zhishen, "field 'llyZhishen' and method 'onViewClicked'");
        target.llyZhishen = Utils.castView(view, R.id.lly_zhishen, "field 'llyZhishen'", LinearLayout.class);
        clickLlyZhishen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.yijiDetailJishen = Utils.findRequiredViewAsType(source, R.id.yiji_detail_jishen, "field 'yijiDetailJishen'", TextView.class);
        // The resource ID lly_jishens and the field llyJishens both end in s, while its text field
        // yijiDetailJishen does not; the IDs must match the layout exactly.
        view = Utils.findRequiredView(source, R.id.lly_jishens, "field 'llyJishens' and method 'onViewClicked'");
        target.llyJishens = Utils.castView(view, R.id.lly_jishens, "field 'llyJishens'", LinearLayout.class);
        clickLlyJishens = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.yijiDetailTaishen = Utils.findRequiredViewAsType(source, R.id.yiji_detail_taishen, "field 'yijiDetailTaishen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_taishen, "field 'llyTaishen' and method 'onViewClicked'");
        target.llyTaishen = Utils.castView(view, R.id.lly_taishen, "field 'llyTaishen'", LinearLayout.class);
        clickLlyTaishen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.yijiDetailXiongshen = Utils.findRequiredViewAsType(source, R.id.yiji_detail_xiongshen, "field 'yijiDetailXiongshen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_xiongshen, "field 'llyXiongshen' and method 'onViewClicked'");
        target.llyXiongshen = Utils.castView(view, R.id.lly_xiongshen, "field 'llyXiongshen'", LinearLayout.class);
        clickLlyXiongshen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.yijiDetailJianchu = Utils.findRequiredViewAsType(source, R.id.yiji_detail_jianchu, "field 'yijiDetailJianchu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_jianchu, "field 'llyJianchu' and method 'onViewClicked'");
        target.llyJianchu = Utils.castView(view, R.id.lly_jianchu, "field 'llyJianchu'", LinearLayout.class);
        clickLlyJianchu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.yijiDetailXingxiu = Utils.findRequiredViewAsType(source, R.id.yiji_detail_xingxiu, "field 'yijiDetailXingxiu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_xingxiu, "field 'llyXingxiu' and method 'onViewClicked'");
        target.llyXingxiu = Utils.castView(view, R.id.lly_xingxiu, "field 'llyXingxiu'", LinearLayout.class);
        clickLlyXingxiu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.yijiDetailPengzu = Utils.findRequiredViewAsType(source, R.id.yiji_detail_pengzu, "field 'yijiDetailPengzu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_pengzu, "field 'llyPengzu' and method 'onViewClicked'");
        target.llyPengzu = Utils.castView(view, R.id.lly_pengzu, "field 'llyPengzu'", LinearLayout.class);
        clickLlyPengzu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the RecyclerView reference is bound here; any layout manager or adapter has to be
        // set by the activity after binding.
        target.nongliRv = Utils.findRequiredViewAsType(source, R.id.nongli_rv, "field 'nongliRv'", RecyclerView.class);
        target.auspiciousCloudsLeft = Utils.findRequiredViewAsType(source, R.id.auspicious_clouds_left, "field 'auspiciousCloudsLeft'", ImageView.class);
        target.auspiciousCloudsRight = Utils.findRequiredViewAsType(source, R.id.auspicious_clouds_right, "field 'auspiciousCloudsRight'", ImageView.class);
        // The twelfth and last clickable view; the rest of the constructor binds plain fields with
        // no listeners.
        view = Utils.findRequiredView(source, R.id.shichengyiji_xiandaiwen, "field 'shichengyijiXiandaiwen' and method 'onViewClicked'");
        target.shichengyijiXiandaiwen = Utils.castView(view, R.id.shichengyiji_xiandaiwen, "field 'shichengyijiXiandaiwen'", RelativeLayout.class);
        clickShichengyijiXiandaiwen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.scxdwShichen = Utils.findRequiredViewAsType(source, R.id.scxdw_shichen, "field 'scxdwShichen'", TextView.class);
        // Typed as RelativeLayout, so changing this element's type in the layout requires changing
        // the field and this cast together.
        target.yjScxdwShichen = Utils.findRequiredViewAsType(source, R.id.yj_scxdw_shichen, "field 'yjScxdwShichen'", RelativeLayout.class);
        target.yjScxdwJi = Utils.findRequiredViewAsType(source, R.id.yj_scxdw_ji, "field 'yjScxdwJi'", TextView.class);
        target.yjScxdwTime = Utils.findRequiredViewAsType(source, R.id.yj_scxdw_time, "field 'yjScxdwTime'", TextView.class);
        target.shichenyijiDetailYiText = Utils.findRequiredViewAsType(source, R.id.shichenyiji_detail_yi_text, "field 'shichenyijiDetailYiText'", TextView.class);
        target.shichengyiji = Utils.findRequiredViewAsType(source, R.id.shichengyiji, "field 'shichengyiji'", LinearLayout.class);
        target.shichenyijiDetailJiText = Utils.findRequiredViewAsType(source, R.id.shichenyiji_detail_ji_text, "field 'shichenyijiDetailJiText'", TextView.class);
        target.llyYiJi = Utils.findRequiredViewAsType(source, R.id.lly_yi_ji, "field 'llyYiJi'", LinearLayout.class);
        target.tvCaishen = Utils.findRequiredViewAsType(source, R.id.tv_caishen, "field 'tvCaishen'", TextView.class);
        target.tvFushen = Utils.findRequiredViewAsType(source, R.id.tv_fushen, "field 'tvFushen'", TextView.class);
        // After this line every target field named in unbind holds a non-null view, since each
        // lookup above either succeeds or throws.
        target.tvXishen = Utils.findRequiredViewAsType(source, R.id.tv_xishen, "field 'tvXishen'", TextView.class);
    }

    /**
     * Releases the activity's view references and listeners so views left attached elsewhere do
     * not keep the activity reachable through this binding.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second call sees the target already cleared and throws an IllegalStateException rather
        // than failing later with a NullPointerException on the click fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls each field set in the constructor, clickable or not, so the activity no longer
        // references the layout's views after unbinding.
        target.layoutStatusHeight = null;
        target.btBack = null;
        target.yijiDetailTitle = null;
        target.yijiDetailDate = null;
        target.yijiDetailNongli = null;
        target.fragmentAlmanacXingzuo = null;
        target.yijiDetailInfor = null;
        target.yijiDetailWeek = null;
        target.yijiDetailXiandaiwen = null;
        target.yijiDetailYiText = null;
        target.fragmentAlmanacYi = null;
        target.yiJiLineS = null;
        target.yijiDetailJiText = null;
        target.stvJiRiQuery = null;
        target.yijiDetailWuxing = null;
        target.llyWuxing = null;
        target.yijiDetailChongsha = null;
        target.llyChongsha = null;
        target.yijiDetailZhishen = null;
        target.llyZhishen = null;
        target.yijiDetailJishen = null;
        target.llyJishens = null;
        target.yijiDetailTaishen = null;
        target.llyTaishen = null;
        target.yijiDetailXiongshen = null;
        target.llyXiongshen = null;
        target.yijiDetailJianchu = null;
        target.llyJianchu = null;
        target.yijiDetailXingxiu = null;
        target.llyXingxiu = null;
        target.yijiDetailPengzu = null;
        target.llyPengzu = null;
        target.nongliRv = null;
        target.auspiciousCloudsLeft = null;
        target.auspiciousCloudsRight = null;
        target.shichengyijiXiandaiwen = null;
        target.scxdwShichen = null;
        target.yjScxdwShichen = null;
        target.yjScxdwJi = null;
        target.yjScxdwTime = null;
        target.shichenyijiDetailYiText = null;
        target.shichengyiji = null;
        target.shichenyijiDetailJiText = null;
        target.llyYiJi = null;
        target.tvCaishen = null;
        target.tvFushen = null;
        target.tvXishen = null;

        // Passing null removes the debouncing listener, which holds the captured target, so a
        // click after unbind cannot reach onViewClicked.
        clickBtBack.setOnClickListener(null);
        clickBtBack = null;
        clickYijiDetailXiandaiwen.setOnClickListener(null);
        clickYijiDetailXiandaiwen = null;
        clickLlyWuxing.setOnClickListener(null);
        clickLlyWuxing = null;
        clickLlyChongsha.setOnClickListener(null);
        clickLlyChongsha = null;
        clickLlyZhishen.setOnClickListener(null);
        clickLlyZhishen = null;
        clickLlyJishens.setOnClickListener(null);
        clickLlyJishens = null;
        clickLlyTaishen.setOnClickListener(null);
        clickLlyTaishen = null;
        clickLlyXiongshen.setOnClickListener(null);
        clickLlyXiongshen = null;
        clickLlyJianchu.setOnClickListener(null);
        clickLlyJianchu = null;
        clickLlyXingxiu.setOnClickListener(null);
        clickLlyXingxiu = null;
        clickLlyPengzu.setOnClickListener(null);
        clickLlyPengzu = null;
        clickShichengyijiXiandaiwen.setOnClickListener(null);
        clickShichengyijiXiandaiwen = null;

        // Cleared last, after every listener is gone; this is the state the guard at the top of
        // the method checks.
        this.target = null;
    }
}
