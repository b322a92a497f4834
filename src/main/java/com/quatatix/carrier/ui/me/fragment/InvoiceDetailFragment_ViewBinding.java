/*
 * Connects the fragment's annotated view fields to views in the inflated layout, and clears them
 * later. The constructor looks up each id in the source view and casts it to the field's type.
 * ButterKnife.bind returns this object as the Unbinder that the fragment keeps and calls in
 * onDestroyView.
 */
package com.quatatix.carrier.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatix.carrier.R;

public class InvoiceDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private InvoiceDetailFragment target;

  /**
   * Every lookup is required: a missing id, or a view of a different class, makes
   * findRequiredViewAsType throw with the field's name in the message. The ids and field types
   * must therefore stay in step with the fragment_invoice_detail layout.
   */
  @UiThread
  public InvoiceDetailFragment_ViewBinding(InvoiceDetailFragment target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'tvStatus'", TextView.class);
    target.tvNature = Utils.findRequiredViewAsType(source, R.id.tv_invoice_nature, "field 'tvNature'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_invoice_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_amount, "field 'tvAmount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_invoice_content, "field 'tvContent'", TextView.class);
    target.tvTexId = Utils.findRequiredViewAsType(source, R.id.tv_invoice_tex_id, "field 'tvTexId'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'tvTitle'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_invoice_receiver, "field 'tvReceiver'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_invoice_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_invoice_address, "field 'tvAddress'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_invoice_reason, "field 'tvReason'", TextView.class);
    target.tvItemReason = Utils.findRequiredViewAsType(source, R.id.tv_invoice_item_reason, "field 'tvItemReason'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_invoice_type, "field 'ivType'", ImageView.class);
    target.cbPayWX = Utils.findRequiredViewAsType(source, R.id.cb_pay_wx, "field 'cbPayWX'", CheckBox.class);
    target.cbPayALi = Utils.findRequiredViewAsType(source, R.id.cb_pay_ali, "field 'cbPayALi'", CheckBox.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.clItemFee = Utils.findRequiredViewAsType(source, R.id.cl_item_fee, "field 'clItemFee'", ConstraintLayout.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_invoice_fee, "field 'tvFee'", TextView.class);
    target.clPay = Utils.findRequiredViewAsType(source, R.id.cl_pay, "field 'clPay'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceDetailFragment target = this.target;
    // A second call throws rather than doing nothing, so the fragment must unbind exactly once per
    // bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops references to the destroyed view hierarchy; fragment code that
    // touches these fields after onDestroyView finds them null.
    target.tvStatus = null;
    target.tvNature = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.tvContent = null;
    target.tvTexId = null;
    target.tvTitle = null;
    target.tvReceiver = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvReason = null;
    target.tvItemReason = null;
    target.ivType = null;
    target.cbPayWX = null;
    target.cbPayALi = null;
    target.btnPay = null;
    target.clItemFee = null;
    target.tvFee = null;
    target.clPay = null;
  }
}
