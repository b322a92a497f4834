/*
 * Connects SetMyInfoFragment's annotated fields and click handler to a view tree. The constructor
 * finds each required view by id, checks its type and writes it into the fragment's field. For
 * nine clickable ids it also keeps the view and attaches a listener that calls onViewClicked.
 * unbind reverses this: it nulls the fragment's fields, detaches every listener and drops the view
 * references, and it may run only once. The constructor needs a fully inflated view, since a
 * missing id or a wrong view type throws with the quoted field description.
 */
package com.quatatix.carrier.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatatix.carrier.R;

public class SetMyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind is detected.
   */
  private SetMyInfoFragment target;

  /**
   * Clickable views are kept in these fields so unbind can remove their listeners.
   */
  private View view7f080158;

  private View view7f080399;

  private View view7f08016c;

  private View view7f080165;

  private View view7f080166;

  private View view7f08057b;

  private View view7f080168;

  private View view7f080163;

  private View view7f08057c;

  @UiThread
  public SetMyInfoFragment_ViewBinding(final SetMyInfoFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown if the id is missing or holds a view
    // of another type.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.imTouxiang = Utils.findRequiredViewAsType(source, R.id.im_touxiang, "field 'imTouxiang'", RoundedImageView.class);
    // findRequiredView followed by castView is used where one view serves both a field and the
    // click method, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.lay_touxiang, "field 'layTouxiang' and method 'onViewClicked'");
    target.layTouxiang = Utils.castView(view, R.id.lay_touxiang, "field 'layTouxiang'", LinearLayout.class);
    view7f080158 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a double tap does not open the avatar popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_myname, "field 'txMyname' and method 'onViewClicked'");
    target.txMyname = Utils.castView(view, R.id.tx_myname, "field 'txMyname'", TextView.class);
    view7f080399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layName = Utils.findRequiredViewAsType(source, R.id.lay_name, "field 'layName'", LinearLayout.class);
    target.txSex = Utils.findRequiredViewAsType(source, R.id.tx_sex, "field 'txSex'", TextView.class);
    target.laySex = Utils.findRequiredViewAsType(source, R.id.lay_sex, "field 'laySex'", LinearLayout.class);
    target.txBind_phone = Utils.findRequiredViewAsType(source, R.id.txBind_phone, "field 'txBind_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_mobphone, "field 'layMobphone' and method 'onViewClicked'");
    target.layMobphone = Utils.castView(view, R.id.lay_mobphone, "field 'layMobphone'", LinearLayout.class);
    view7f08016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_myaddress, "field 'txMyaddress' and method 'onViewClicked'");
    target.txMyaddress = Utils.castView(view, R.id.tx_myaddress, "field 'txMyaddress'", TextView.class);
    view7f08057b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_myaddress, "field 'layMyaddress' and method 'onViewClicked'");
    target.layMyaddress = Utils.castView(view, R.id.lay_myaddress, "field 'layMyaddress'", LinearLayout.class);
    view7f080165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txRealName = Utils.findRequiredViewAsType(source, R.id.tx_realName, "field 'txRealName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_realName, "field 'layRealName' and method 'onViewClicked'");
    target.layRealName = Utils.castView(view, R.id.lay_realName, "field 'layRealName'", LinearLayout.class);
    view7f080166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txRealCar = Utils.findRequiredViewAsType(source, R.id.tx_realCar, "field 'txRealCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_car, "field 'layCar' and method 'onViewClicked'");
    target.layCar = Utils.castView(view, R.id.lay_car, "field 'layCar'", LinearLayout.class);
    view7f080163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llToolbarAddFriend and tvBack have no field in the fragment; only their listener is attached
    // and the view kept for unbind.
    view = Utils.findRequiredView(source, R.id.llToolbarAddFriend, "method 'onViewClicked'");
    view7f080168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view7f08057c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMyInfoFragment target = this.target;
    // A repeat call throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view tree be garbage-collected while the
    // fragment lives on.
    target.ll = null;
    target.imTouxiang = null;
    target.layTouxiang = null;
    target.txMyname = null;
    target.layName = null;
    target.txSex = null;
    target.laySex = null;
    target.txBind_phone = null;
    target.layMobphone = null;
    target.txMyaddress = null;
    target.layMyaddress = null;
    target.txRealName = null;
    target.layRealName = null;
    target.txRealCar = null;
    target.layCar = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // fragment through the anonymous listeners.
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
    view7f080399.setOnClickListener(null);
    view7f080399 = null;
    view7f08016c.setOnClickListener(null);
    view7f08016c = null;
    view7f08057b.setOnClickListener(null);
    view7f08057b = null;
    view7f080165.setOnClickListener(null);
    view7f080165 = null;
    view7f080166.setOnClickListener(null);
    view7f080166 = null;
    view7f080163.setOnClickListener(null);
    view7f080163 = null;
    view7f080168.setOnClickListener(null);
    view7f080168 = null;
    view7f08057c.setOnClickListener(null);
    view7f08057c = null;
  }
}
