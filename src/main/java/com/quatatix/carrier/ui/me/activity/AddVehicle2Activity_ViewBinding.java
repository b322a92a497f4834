/*
 * Binds AddVehicle2Activity's layout into its fields with ButterKnife: a container, two text
 * inputs, seven image views and a next button. Every image view and the button route taps to the
 * activity's one onViewClicked method, which must branch on the clicked view's id. Construction
 * must happen after the content view is set, because every lookup is required and throws when an
 * id is absent or the view has an unexpected class. unbind may be called only once; it empties the
 * activity's fields, strips the eight listeners through the raw views it stored, and finishes with
 * the base class cleanup.
 */
package com.quatatix.carrier.ui.me.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class AddVehicle2Activity_ViewBinding extends NoMvpBaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; its null value is what makes a second unbind throw.
     */
    private AddVehicle2Activity target;

    /**
     * One raw reference per view that received a listener; the activity's own fields are nulled
     * first in unbind, so these are the only way left to detach the listeners.
     */
    private View ivDaoLuYunSHuView;
    private View ivYingYeZhengZhengView;
    private View ivYingYeZhengFanView;
    private View ivCarTopPhotoView;
    private View ivXingShiZhengZhengView;
    private View ivXingShiZhengFanView;
    private View ivNianJianYeView;
    private View btnNextView;

    @UiThread
    public AddVehicle2Activity_ViewBinding(AddVehicle2Activity target) {
        // Uses the decor view as the search root, so ids anywhere in the window, including the
        // base layout, can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddVehicle2Activity_ViewBinding(final AddVehicle2Activity target, View source) {
        // The base class binds its shared views before this class touches its own, so both sets
        // are in place once the constructor returns.
        super(target, source);

        this.target = target;

        // The container is cast to AutoLinearLayout, so the layout must declare that class for
        // this id or the cast check throws.
        target.alMain = Utils.findRequiredViewAsType(source, R.id.alMain, "field 'alMain'", AutoLinearLayout.class);
        target.etDaoLuYunSHuNo = Utils.findRequiredViewAsType(source, R.id.etDaoLuYunSHuNo, "field 'etDaoLuYunSHuNo'", EditText.class);
        View view;
        // Each clickable view is looked up once, cast into the typed field, stored raw, then given
        // a listener; the raw view and the typed field are the same object.
        view = Utils.findRequiredView(source, R.id.ivDaoLuYunSHu, "field 'ivDaoLuYunSHu' and method 'onViewClicked'");
        target.ivDaoLuYunSHu = Utils.castView(view, R.id.ivDaoLuYunSHu, "field 'ivDaoLuYunSHu'", ImageView.class);
        ivDaoLuYunSHuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so onViewClicked receives the exact view below
                // and can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivYingYeZhengZheng, "field 'ivYingYeZhengZheng' and method 'onViewClicked'");
        target.ivYingYeZhengZheng = Utils.castView(view, R.id.ivYingYeZhengZheng, "field 'ivYingYeZhengZheng'", ImageView.class);
        ivYingYeZhengZhengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivYingYeZhengFan, "field 'ivYingYeZhengFan' and method 'onViewClicked'");
        target.ivYingYeZhengFan = Utils.castView(view, R.id.ivYingYeZhengFan, "field 'ivYingYeZhengFan'", ImageView.class);
        ivYingYeZhengFanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCarTopPhoto, "field 'ivCarTopPhoto' and method 'onViewClicked'");
        target.ivCarTopPhoto = Utils.castView(view, R.id.ivCarTopPhoto, "field 'ivCarTopPhoto'", ImageView.class);
        ivCarTopPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivXingShiZhengZheng, "field 'ivXingShiZhengZheng' and method 'onViewClicked'");
        target.ivXingShiZhengZheng = Utils.castView(view, R.id.ivXingShiZhengZheng, "field 'ivXingShiZhengZheng'", ImageView.class);
        ivXingShiZhengZhengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivXingShiZhengFan, "field 'ivXingShiZhengFan' and method 'onViewClicked'");
        target.ivXingShiZhengFan = Utils.castView(view, R.id.ivXingShiZhengFan, "field 'ivXingShiZhengFan'", ImageView.class);
        ivXingShiZhengFanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivNianJianYe, "field 'ivNianJianYe' and method 'onViewClicked'");
        target.ivNianJianYe = Utils.castView(view, R.id.ivNianJianYe, "field 'ivNianJianYe'", ImageView.class);
        ivNianJianYeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two EditText fields get no listener, so they have no stored raw view and nothing to
        // detach in unbind.
        target.etCheJiaHao = Utils.findRequiredViewAsType(source, R.id.etCheJiaHao, "field 'etCheJiaHao'", EditText.class);
        // If the layout lacks any required id, construction stops at the first missing one and the
        // views after it stay unbound.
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
        AddVehicle2Activity target = this.target;
        // The guard runs before any field is touched, so a repeated unbind leaves the activity
        // unchanged and only throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alMain = null;
        target.etDaoLuYunSHuNo = null;
        target.ivDaoLuYunSHu = null;
        target.ivYingYeZhengZheng = null;
        target.ivYingYeZhengFan = null;
        target.ivCarTopPhoto = null;
        target.ivXingShiZhengZheng = null;
        target.ivXingShiZhengFan = null;
        target.ivNianJianYe = null;
        target.etCheJiaHao = null;
        target.btnNext = null;

        // Removing each listener drops the anonymous class's hold on the activity, after which the
        // raw reference is cleared too.
        ivDaoLuYunSHuView.setOnClickListener(null);
        ivDaoLuYunSHuView = null;
        ivYingYeZhengZhengView.setOnClickListener(null);
        ivYingYeZhengZhengView = null;
        ivYingYeZhengFanView.setOnClickListener(null);
        ivYingYeZhengFanView = null;
        ivCarTopPhotoView.setOnClickListener(null);
        ivCarTopPhotoView = null;
        ivXingShiZhengZhengView.setOnClickListener(null);
        ivXingShiZhengZhengView = null;
        ivXingShiZhengFanView.setOnClickListener(null);
        ivXingShiZhengFanView = null;
        ivNianJianYeView.setOnClickListener(null);
        ivNianJianYeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;

        // Runs last so the base class clears its bindings only after this class has finished with
        // its own.
        super.unbind();
    }
}
