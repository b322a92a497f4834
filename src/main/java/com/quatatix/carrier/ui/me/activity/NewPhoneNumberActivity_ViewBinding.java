/*
 * Attaches the phone-number screen's two inputs and two buttons to a NewPhoneNumberActivity and
 * sends both buttons' clicks to its onViewClicked, then releases everything in unbind. Lookups
 * search under the given root view and throw if an id is missing or has the wrong type. The base
 * binding is set up first and torn down last, and unbind works only once.
 */
package com.quatatix.carrier.ui.me.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity_ViewBinding;

public class NewPhoneNumberActivity_ViewBinding extends NoMvpBaseActivity_ViewBinding {
  private NewPhoneNumberActivity target;

  /**
   * Kept so that unbind can still reach both clickable views after it has nulled the activity's
   * own fields.
   */
  private View tvYZMClickView;
  private View btnSaveClickView;

  @UiThread
  public NewPhoneNumberActivity_ViewBinding(NewPhoneNumberActivity target) {
    // The decor view is the search root, so both ids must be inside the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPhoneNumberActivity_ViewBinding(final NewPhoneNumberActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etYZM = Utils.findRequiredViewAsType(source, R.id.etYZM, "field 'etYZM'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvYZM, "field 'tvYZM' and method 'onViewClicked'");
    target.tvYZM = Utils.castView(view, R.id.tvYZM, "field 'tvYZM'", TextView.class);
    tvYZMClickView = view;
    // The debouncing listener delivers a quick double tap only once, before the call reaches the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPhoneNumberActivity target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etYZM = null;
    target.tvYZM = null;
    target.btnSave = null;

    // Detaching the listeners releases the activity captured by the anonymous classes, which would
    // otherwise stay reachable through the views.
    tvYZMClickView.setOnClickListener(null);
    tvYZMClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;

    super.unbind();
  }
}
