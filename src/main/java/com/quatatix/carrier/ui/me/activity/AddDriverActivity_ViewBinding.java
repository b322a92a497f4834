/*
 * Binds AddDriverActivity's layout (activity_add_driver) to its fields and sends the four photo
 * slots' clicks to onViewClicked; btnAdd's click is wired by the activity itself.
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
 * Binds AddDriverActivity's fields and click handlers, and unbind releases them; the super
 * constructor and super.unbind handle whatever the base binding covers.
 */
public class AddDriverActivity_ViewBinding extends NoMvpBaseActivity_ViewBinding {
  private AddDriverActivity target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners.
   */
  private View ivJiaShiZhengClickView;
  private View ivCongYeZGZClickView;
  private View ivSFZZClickView;
  private View ivSFZFClickView;

  @UiThread
  public AddDriverActivity_ViewBinding(AddDriverActivity target) {
    // Without a source view, the window's decor view is searched, so the activity's content must
    // already be set when this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDriverActivity_ViewBinding(final AddDriverActivity target, View source) {
    // The base binding runs before this class binds its own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // the description string names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.etIdNumber, "field 'etIdNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivJiaShiZheng, "field 'ivJiaShiZheng' and method 'onViewClicked'");
    target.ivJiaShiZheng = Utils.castView(view, R.id.ivJiaShiZheng, "field 'ivJiaShiZheng'", ImageView.class);
    ivJiaShiZhengClickView = view;
    // DebouncingOnClickListener ignores further clicks until a posted task re-enables them, so a
    // quick double tap on a photo slot calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCongYeZGZ, "field 'ivCongYeZGZ' and method 'onViewClicked'");
    target.ivCongYeZGZ = Utils.castView(view, R.id.ivCongYeZGZ, "field 'ivCongYeZGZ'", ImageView.class);
    ivCongYeZGZClickView = view;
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
    view = Utils.findRequiredView(source, R.id.ivSFZF, "field 'ivSFZF' and method 'onViewClicked'");
    target.ivSFZF = Utils.castView(view, R.id.ivSFZF, "field 'ivSFZF'", ImageView.class);
    ivSFZFClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnAdd is bound here but gets no listener from this class.
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    AddDriverActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes that check catch any later call.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.etName = null;
    target.etPhone = null;
    target.etPwd = null;
    target.etIdNumber = null;
    target.ivJiaShiZheng = null;
    target.ivCongYeZGZ = null;
    target.ivSFZZ = null;
    target.ivSFZF = null;
    target.btnAdd = null;
    target.mainLayout = null;

    // Each listener is removed from its kept view before that reference is nulled.
    ivJiaShiZhengClickView.setOnClickListener(null);
    ivJiaShiZhengClickView = null;
    ivCongYeZGZClickView.setOnClickListener(null);
    ivCongYeZGZClickView = null;
    ivSFZZClickView.setOnClickListener(null);
    ivSFZZClickView = null;
    ivSFZFClickView.setOnClickListener(null);
    ivSFZFClickView = null;

    // The base binding is released last, in the reverse of the constructor's order.
    super.unbind();
  }
}
