/*
 * Connects ConsumerAccountActivity to its layout. The constructor looks up each view under a root
 * view and stores it in the activity's fields. Clickable views also get a
 * DebouncingOnClickListener that forwards to onViewClicked. Each clickable view is kept in a
 * view7f... field of its own, so unbind can still remove the listeners after the activity's fields
 * are cleared. unbind nulls the activity fields, detaches the listeners and then lets the base
 * class release its own bindings; it may run only once.
 */
package com.quatatix.carrier.ui.me.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity_ViewBinding;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ConsumerAccountActivity_ViewBinding extends NoMvpBaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, which uses null here as the already-unbound marker.
     */
    private ConsumerAccountActivity target;

    /**
     * These views are held only so unbind can detach their listeners. view7f090041 is the only
     * reference to the al_list_of_oivQuanTi view, which has no field in the activity.
     */
    private View view7f090335;
    private View view7f090344;
    private View view7f090042;
    private View view7f090040;
    private View view7f090045;
    private View view7f090559;
    private View view7f09055f;
    private View view7f090041;

    /**
     * Uses the window's decor view as the root, so every id is searched in the whole activity
     * window.
     */
    @UiThread
    public ConsumerAccountActivity_ViewBinding(ConsumerAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsumerAccountActivity_ViewBinding(final ConsumerAccountActivity target, View source) {
        // The base binding runs first and handles the views declared by the base activity.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type. A layout that drops one of these ids therefore fails at binding time, not
        // later with a null field.
        target.flToolbar = Utils.findRequiredViewAsType(source, R.id.flToolbar, "field 'flToolbar'", AutoFrameLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", LinearLayout.class);
        target.tvYFZH = Utils.findRequiredViewAsType(source, R.id.tvYFZH, "field 'tvYFZH'", TextView.class);
        target.tvQFZH = Utils.findRequiredViewAsType(source, R.id.tvQFZH, "field 'tvQFZH'", TextView.class);
        target.tvETCZH = Utils.findRequiredViewAsType(source, R.id.tvETCZH, "field 'tvETCZH'", TextView.class);
        // Views that are both fields and click targets are fetched once with findRequiredView,
        // then cast. The description string names both the field and the method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.llChongZhi, "field 'llChongZhi' and method 'onViewClicked'");
        target.llChongZhi = Utils.castView(view, R.id.llChongZhi, "field 'llChongZhi'", LinearLayout.class);
        view7f090335 = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // debounced, so a fast double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llZhuanZhang, "field 'llZhuanZhang' and method 'onViewClicked'");
        target.llZhuanZhang = Utils.castView(view, R.id.llZhuanZhang, "field 'llZhuanZhang'", LinearLayout.class);
        view7f090344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_list_of_oivShouZhi, "field 'alListOfOivShouZhi' and method 'onViewClicked'");
        target.alListOfOivShouZhi = Utils.castView(view, R.id.al_list_of_oivShouZhi, "field 'alListOfOivShouZhi'", AutoLinearLayout.class);
        view7f090042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_list_of_oivChongZhi, "field 'alListOfOivChongZhi' and method 'onViewClicked'");
        target.alListOfOivChongZhi = Utils.castView(view, R.id.al_list_of_oivChongZhi, "field 'alListOfOivChongZhi'", AutoLinearLayout.class);
        view7f090040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_list_of_oivZhuanZhang, "field 'alListOfOivZhuanZhang' and method 'onViewClicked'");
        target.alListOfOivZhuanZhang = Utils.castView(view, R.id.al_list_of_oivZhuanZhang, "field 'alListOfOivZhuanZhang'", AutoLinearLayout.class);
        view7f090045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vChongzhi, "field 'vChongzhi' and method 'onViewClicked'");
        // vChongzhi, vZhuanZhang and vLine are plain View fields, so they are stored without a
        // cast.
        target.vChongzhi = view;
        view7f090559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vZhuanZhang, "field 'vZhuanZhang' and method 'onViewClicked'");
        target.vZhuanZhang = view;
        view7f09055f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
        target.lChongZhi = Utils.findRequiredViewAsType(source, R.id.lChongzhi, "field 'lChongZhi'", LinearLayout.class);
        target.arlLine = Utils.findRequiredViewAsType(source, R.id.arlLine, "field 'arlLine'", AutoRelativeLayout.class);
        target.tvYF = Utils.findRequiredViewAsType(source, R.id.tvYF, "field 'tvYF'", TextView.class);
        target.tvQF = Utils.findRequiredViewAsType(source, R.id.tvQF, "field 'tvQF'", TextView.class);
        target.tvETC = Utils.findRequiredViewAsType(source, R.id.tvETC, "field 'tvETC'", TextView.class);
        // This view is wired for clicks only, and onViewClicked recognises it by id.
        view = Utils.findRequiredView(source, R.id.al_list_of_oivQuanTi, "method 'onViewClicked'");
        view7f090041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConsumerAccountActivity target = this.target;
        // A second call throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding its views after unbinding.
        target.flToolbar = null;
        target.appBar = null;
        target.tvYFZH = null;
        target.tvQFZH = null;
        target.tvETCZH = null;
        target.llChongZhi = null;
        target.llZhuanZhang = null;
        target.alListOfOivShouZhi = null;
        target.alListOfOivChongZhi = null;
        target.alListOfOivZhuanZhang = null;
        target.vChongzhi = null;
        target.vZhuanZhang = null;
        target.vLine = null;
        target.lChongZhi = null;
        target.arlLine = null;
        target.tvYF = null;
        target.tvQF = null;
        target.tvETC = null;

        // Listeners are removed through the stored references, because the activity fields were
        // nulled just above. The anonymous listeners capture target, so leaving them attached
        // would keep the activity reachable from its views.
        view7f090335.setOnClickListener(null);
        view7f090335 = null;
        view7f090344.setOnClickListener(null);
        view7f090344 = null;
        view7f090042.setOnClickListener(null);
        view7f090042 = null;
        view7f090040.setOnClickListener(null);
        view7f090040 = null;
        view7f090045.setOnClickListener(null);
        view7f090045 = null;
        view7f090559.setOnClickListener(null);
        view7f090559 = null;
        view7f09055f.setOnClickListener(null);
        view7f09055f = null;
        view7f090041.setOnClickListener(null);
        view7f090041 = null;

        // The base class unbinds last, after this class has released its own views.
        super.unbind();
    }
}
