/*
 * Binds AddVehicle3Activity's views into its fields with ButterKnife, covering the same set of ids
 * as the second add-vehicle screen. The image views and the next button all send taps to one
 * onViewClicked method on the activity, so that method has to switch on the view id. Lookups are
 * strict: a missing id or wrong class throws during construction, so the layout must provide every
 * id listed. The year-inspection image is bound last here, which changes only which error appears
 * first when several ids are missing. unbind runs once, clearing fields, detaching all eight
 * listeners through the stored raw views, then delegating to the base class.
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

public class AddVehicle3Activity_ViewBinding extends NoMvpBaseActivity_ViewBinding {
    /**
     * Reset to null by unbind; that null is the flag the guard checks to reject a second unbind.
     */
    private AddVehicle3Activity target;

    /**
     * Raw handles to the eight views with listeners, needed because unbind clears the typed fields
     * on the activity before it removes the listeners.
     */
    private View ivDaoLuYunSHuView;
    private View ivYingYeZhengZhengView;
    private View ivYingYeZhengFanView;
    private View ivCarTopPhotoView;
    private View ivXingShiZhengZhengView;
    private View ivXingShiZhengFanView;
    private View btnNextView;
    private View ivNianJianYeView;

    @UiThread
    public AddVehicle3Activity_ViewBinding(AddVehicle3Activity target) {
        // Searches from the decor view, so this overload works only once the activity's content
        // view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddVehicle3Activity_ViewBinding(final AddVehicle3Activity target, View source) {
        // The base binding is created before this class's fields, so the base class views are
        // ready when these lookups start.
        super(target, source);

        this.target = target;

        // Cast to AutoLinearLayout; a layout that declares another class for this id makes
        // construction throw.
        target.alMain = Utils.findRequiredViewAsType(source, R.id.alMain, "field 'alMain'", AutoLinearLayout.class);
        target.etDaoLuYunSHuNo = Utils.findRequiredViewAsType(source, R.id.etDaoLuYunSHuNo, "field 'etDaoLuYunSHuNo'", EditText.class);
        View view;
        // Lookup, typed cast, raw store and listener are done in that order for each clickable
        // view, and all refer to the same View instance.
        view = Utils.findRequiredView(source, R.id.ivDaoLuYunSHu, "field 'ivDaoLuYunSHu' and method 'onViewClicked'");
        target.ivDaoLuYunSHu = Utils.castView(view, R.id.ivDaoLuYunSHu, "field 'ivDaoLuYunSHu'", ImageView.class);
        ivDaoLuYunSHuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is forwarded as is, giving onViewClicked the id it needs to
                // pick the action.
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
        // This EditText has no click handler, so it is only bound and later nulled, with no raw
        // reference kept.
        target.etCheJiaHao = Utils.findRequiredViewAsType(source, R.id.etCheJiaHao, "field 'etCheJiaHao'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound after the next button; it still gets its own listener and raw reference like the
        // other image views.
        view = Utils.findRequiredView(source, R.id.ivNianJianYe, "field 'ivNianJianYe' and method 'onViewClicked'");
        target.ivNianJianYe = Utils.castView(view, R.id.ivNianJianYe, "field 'ivNianJianYe'", ImageView.class);
        ivNianJianYeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddVehicle3Activity target = this.target;
        // Rejects a second unbind before any field changes, so the activity keeps whatever state
        // the first unbind left.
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
        target.etCheJiaHao = null;
        target.btnNext = null;
        target.ivNianJianYe = null;

        // Detaching each listener releases the anonymous class's reference to the activity before
        // the stored view is dropped.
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
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        ivNianJianYeView.setOnClickListener(null);
        ivNianJianYeView = null;

        // Base class cleanup runs only after every field and listener owned by this class has been
        // cleared.
        super.unbind();
    }
}
