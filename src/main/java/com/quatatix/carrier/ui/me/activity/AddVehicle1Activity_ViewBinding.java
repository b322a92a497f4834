/*
 * Binds AddVehicle1Activity's layout views into its fields with ButterKnife and wires three of
 * them to the activity's single onViewClicked handler. The constructor fills the base class
 * bindings first, then looks each view up by id and fails fast if one is missing or has the wrong
 * type. unbind reverses this exactly once: it clears the activity's fields, detaches the listeners
 * it kept, then lets the base class clear its own.
 */
package com.quatatix.carrier.ui.me.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity_ViewBinding;

public class AddVehicle1Activity_ViewBinding extends NoMvpBaseActivity_ViewBinding {
    /**
     * Held so unbind can reach the activity's fields; set to null on unbind, which also marks this
     * binding as spent.
     */
    private AddVehicle1Activity target;

    /**
     * Raw views that got click listeners, kept apart from the activity's typed fields so unbind
     * can still remove the listeners after those fields are nulled.
     */
    private View tvXiaoFeiTypeView;
    private View tvCarNumView;
    private View btnNextView;

    @UiThread
    public AddVehicle1Activity_ViewBinding(AddVehicle1Activity target) {
        // Binds against the window's decor view, so the content view must already be set or the
        // required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddVehicle1Activity_ViewBinding(final AddVehicle1Activity target, View source) {
        super(target, source);

        this.target = target;

        target.alMain = Utils.findRequiredViewAsType(source, R.id.alMain, "field 'alMain'", RelativeLayout.class);
        View view;
        // All three listeners call the same onViewClicked, so the activity has to tell the source
        // apart by view id; the debouncing listener ignores a further tap that arrives before the
        // previous click's re-enable has run on the main thread.
        view = Utils.findRequiredView(source, R.id.tvXiaoFeiType, "field 'tvXiaoFeiType' and method 'onViewClicked'");
        target.tvXiaoFeiType = Utils.castView(view, R.id.tvXiaoFeiType, "field 'tvXiaoFeiType'", TextView.class);
        tvXiaoFeiTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCarNum, "field 'tvCarNum' and method 'onViewClicked'");
        target.tvCarNum = Utils.castView(view, R.id.tvCarNum, "field 'tvCarNum'", TextView.class);
        tvCarNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
        target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddVehicle1Activity target = this.target;
        // A second call fails here instead of silently running twice; target is cleared first, so
        // the guard holds even if a later step throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alMain = null;
        target.tvXiaoFeiType = null;
        target.tvCarNum = null;
        target.rbYes = null;
        target.rbNo = null;
        target.radioGroup = null;
        target.btnNext = null;

        tvXiaoFeiTypeView.setOnClickListener(null);
        tvXiaoFeiTypeView = null;
        tvCarNumView.setOnClickListener(null);
        tvCarNumView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;

        super.unbind();
    }
}
