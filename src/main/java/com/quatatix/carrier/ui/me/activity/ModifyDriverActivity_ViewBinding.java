/*
 * Binds ModifyDriverActivity's layout (activity_modify_driver) to its fields and sends the four
 * photo slots' and the save button's clicks to onViewClicked.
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

/**
 * ButterKnife binding for ModifyDriverActivity. It holds the target from construction until
 * unbind, which clears every field and listener it set.
 */
public class ModifyDriverActivity_ViewBinding extends NoMvpBaseActivity_ViewBinding {
  private ModifyDriverActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View ivCongYeZGZClickView;
  private View ivJiaShiZhengClickView;
  private View btnModifyDriverClickView;
  private View ivSFZFClickView;
  private View ivSFZZClickView;

  @UiThread
  public ModifyDriverActivity_ViewBinding(ModifyDriverActivity target) {
    // Uses the window's decor view as the root, so the ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyDriverActivity_ViewBinding(final ModifyDriverActivity target, View source) {
    // The base binding sets the parent class's fields first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the layout lacks the id; castView
    // then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.ivCongYeZGZ, "field 'ivCongYeZGZ' and method 'onViewClicked'");
    target.ivCongYeZGZ = Utils.castView(view, R.id.ivCongYeZGZ, "field 'ivCongYeZGZ'", ImageView.class);
    ivCongYeZGZClickView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivJiaShiZheng, "field 'ivJiaShiZheng' and method 'onViewClicked'");
    target.ivJiaShiZheng = Utils.castView(view, R.id.ivJiaShiZheng, "field 'ivJiaShiZheng'", ImageView.class);
    ivJiaShiZhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnModifyDriver, "field 'btnModifyDriver' and method 'onViewClicked'");
    target.btnModifyDriver = Utils.castView(view, R.id.btnModifyDriver, "field 'btnModifyDriver'", Button.class);
    btnModifyDriverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler are found and cast in one step.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.etPwd2, "field 'etPwd2'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.etIdNumber, "field 'etIdNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSFZF, "field 'ivSFZF' and method 'onViewClicked'");
    target.ivSFZF = Utils.castView(view, R.id.ivSFZF, "field 'ivSFZF'", ImageView.class);
    ivSFZFClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSFZZ, "field 'ivSFZZ' and method 'onViewClicked'");
    target.ivSFZZ = Utils.castView(view, R.id.ivSFZZ, "field 'ivSFZZ'", ImageView.class);
    ivSFZZClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three bindings are plain fields with no click handling.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    ModifyDriverActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind.
    target.ivCongYeZGZ = null;
    target.ivJiaShiZheng = null;
    target.btnModifyDriver = null;
    target.etPwd = null;
    target.etPwd2 = null;
    target.etIdNumber = null;
    target.ivSFZF = null;
    target.ivSFZZ = null;
    target.etName = null;
    target.etPhone = null;
    target.mainLayout = null;

    // Listeners are removed after the fields are cleared, and super.unbind runs last to clear the
    // base class's bindings.
    ivCongYeZGZClickView.setOnClickListener(null);
    ivCongYeZGZClickView = null;
    ivJiaShiZhengClickView.setOnClickListener(null);
    ivJiaShiZhengClickView = null;
    btnModifyDriverClickView.setOnClickListener(null);
    btnModifyDriverClickView = null;
    ivSFZFClickView.setOnClickListener(null);
    ivSFZFClickView = null;
    ivSFZZClickView.setOnClickListener(null);
    ivSFZZClickView = null;

    super.unbind();
  }
}
