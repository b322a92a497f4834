/*
 * Connects a GoodsDetailFragment to its detail layout with ButterKnife. The constructor looks up
 * every view by id, writes most of them into the fragment's fields, and gives nine of them a
 * debounced click listener that calls the fragment's single onclick method; unbind later reverses
 * all of it. The clickable views are also kept in this object's own fields, because three of them
 * have no field on the fragment and unbind needs every one of them to detach its listener.
 */
package com.quatatix.carrier.ui.goods.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatix.carrier.R;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, where null marks that unbinding has already
   * happened.
   */
  private GoodsDetailFragment target;

  /**
   * Each View field below keeps one clickable view so that unbind can remove its listener; they
   * are set only in the constructor and nulled by unbind after use.
   */
  private View beginNameTvView;

  private View tvFahuorenView;

  private View tvShouhuorenView;

  private View endNameTvView;

  private View beginNameIvView;

  private View endNameIvView;

  private View ivFahuorenPhoneView;

  private View ivShouhuorenPhoneView;

  private View otherDetailTvView;

  /**
   * Must run on the UI thread with source already holding the inflated layout, because every
   * lookup is required: a missing id or a view of the wrong class throws IllegalStateException,
   * with the quoted description in the message.
   */
  @UiThread
  public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. The view is found untyped first so the same
    // reference can be cast into the field, stored for unbind and given a listener.
    View view;
    // Display-only views are found and cast in one step and get no listener; unbind only nulls
    // their fields.
    target.fragmentGoodsDetailGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_goodsNameTv, "field 'fragmentGoodsDetailGoodsNameTv'", TextView.class);
    target.fragmentGoodsDetailGoodsSumUnitTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_goodsSumUnitTv, "field 'fragmentGoodsDetailGoodsSumUnitTv'", TextView.class);
    target.fragmentGoodsDetailGoodsRestUnitTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_goodsRestUnitTv, "field 'fragmentGoodsDetailGoodsRestUnitTv'", TextView.class);
    target.fragmentGoodsDetailGoodsTransPriceTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_goodsTransPriceTv, "field 'fragmentGoodsDetailGoodsTransPriceTv'", TextView.class);
    target.fragmentGoodsDetailGoodsTransTypeTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_goodsTransTypeTv, "field 'fragmentGoodsDetailGoodsTransTypeTv'", TextView.class);
    target.fragmentGoodsDetailGoodsAppointmentTimeTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_goodsAppointmentTimeTv, "field 'fragmentGoodsDetailGoodsAppointmentTimeTv'", TextView.class);
    target.fragmentGoodsDetailRemarkTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_remarkTv, "field 'fragmentGoodsDetailRemarkTv'", TextView.class);
    target.fragmentGoodsDetailGetBillTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_getBillTv, "field 'fragmentGoodsDetailGetBillTv'", TextView.class);
    // The description names both the field and onclick, so an error for a missing view points at
    // both uses of it.
    view = Utils.findRequiredView(source, R.id.fragment_goods_detail_beginNameTv, "field 'fragmentGoodsDetailBeginNameTv' and method 'onclick'");
    target.fragmentGoodsDetailBeginNameTv = Utils.castView(view, R.id.fragment_goods_detail_beginNameTv, "field 'fragmentGoodsDetailBeginNameTv'", TextView.class);
    // The listener is attached to this exact view, so the reference is kept for unbind to call
    // setOnClickListener(null) on it.
    beginNameTvView = view;
    // DebouncingOnClickListener drops any further click, on this or another debounced view, until
    // a runnable it posts to the view re-enables clicks, so a quick double tap reaches onclick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same onclick with the tapped view, so the fragment must tell
        // the sources apart by that view, for example by its id. The anonymous class captures the
        // final parameter target, not the field, which is why unbind has to remove each listener
        // instead of relying on clearing this.target.
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fahuoren, "field 'tvFahuoren' and method 'onclick'");
    target.tvFahuoren = Utils.castView(view, R.id.tv_fahuoren, "field 'tvFahuoren'", TextView.class);
    tvFahuorenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouhuoren, "field 'tvShouhuoren' and method 'onclick'");
    target.tvShouhuoren = Utils.castView(view, R.id.tv_shouhuoren, "field 'tvShouhuoren'", TextView.class);
    tvShouhuorenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.fragmentGoodsDetailBeginAddrTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_beginAddrTv, "field 'fragmentGoodsDetailBeginAddrTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_goods_detail_endNameTv, "field 'fragmentGoodsDetailEndNameTv' and method 'onclick'");
    target.fragmentGoodsDetailEndNameTv = Utils.castView(view, R.id.fragment_goods_detail_endNameTv, "field 'fragmentGoodsDetailEndNameTv'", TextView.class);
    endNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.fragmentGoodsDetailEndAddrTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_endAddrTv, "field 'fragmentGoodsDetailEndAddrTv'", TextView.class);
    target.fragmentGoodsDetailStartTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_startTv, "field 'fragmentGoodsDetailStartTv'", TextView.class);
    target.fragmentGoodsDetailEndTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_endTv, "field 'fragmentGoodsDetailEndTv'", TextView.class);
    target.goodsSNTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_goodsSNTv, "field 'goodsSNTv'", TextView.class);
    target.tvZhuanghuoshijian = Utils.findRequiredViewAsType(source, R.id.tv_zhuanghuoshijian, "field 'tvZhuanghuoshijian'", TextView.class);
    target.tvXiehuoshijian = Utils.findRequiredViewAsType(source, R.id.tv_xiehuoshijian, "field 'tvXiehuoshijian'", TextView.class);
    target.tvTitleXiehuoshijian = Utils.findRequiredViewAsType(source, R.id.tv_title_xiehuoshijian, "field 'tvTitleXiehuoshijian'", TextView.class);
    target.grabDepositTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_grabDepositTv, "field 'grabDepositTv'", TextView.class);
    target.prepayTitleTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_prepayTitleTv, "field 'prepayTitleTv'", TextView.class);
    target.prepayOilTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_prepayOilTv, "field 'prepayOilTv'", TextView.class);
    target.prepayGasTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_prepayGasTv, "field 'prepayGasTv'", TextView.class);
    target.prepayETCTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_prepayETCTv, "field 'prepayETCTv'", TextView.class);
    target.prepayCashTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_prepayCashTv, "field 'prepayCashTv'", TextView.class);
    target.startShortNameTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_startShortNameTv, "field 'startShortNameTv'", TextView.class);
    target.endShortNameTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_endShortNameTv, "field 'endShortNameTv'", TextView.class);
    // beginNavTv and endNavTv are cast to ImageView, so the views with these ids in the layout
    // must be ImageViews or subclasses, or binding fails.
    target.beginNavTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_beginNavTv, "field 'beginNavTv'", ImageView.class);
    target.endNavTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_endNavTv, "field 'endNavTv'", ImageView.class);
    target.prepayOilLl = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_prepayOilLl, "field 'prepayOilLl'", LinearLayout.class);
    target.prepayGasLl = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_prepayGasLl, "field 'prepayGasLl'", LinearLayout.class);
    target.prepayETCLl = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_prepayETCLl, "field 'prepayETCLl'", LinearLayout.class);
    target.prepayCashLl = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_prepayCashLl, "field 'prepayCashLl'", LinearLayout.class);
    // prepayLl is bound as a ConstraintLayout, unlike the four LinearLayout prepay rows above it.
    target.prepayLl = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_prepayLl, "field 'prepayLl'", ConstraintLayout.class);
    target.clRemark = Utils.findRequiredViewAsType(source, R.id.cl_remark, "field 'clRemark'", ConstraintLayout.class);
    target.sendNameTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_detail_sendNameTv, "field 'sendNameTv'", TextView.class);
    // These two ImageViews follow the same pattern as the clickable text views: a field on the
    // fragment plus a listener.
    view = Utils.findRequiredView(source, R.id.fragment_goods_detail_beginNameIv, "field 'beginNameIv' and method 'onclick'");
    target.beginNameIv = Utils.castView(view, R.id.fragment_goods_detail_beginNameIv, "field 'beginNameIv'", ImageView.class);
    beginNameIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_goods_detail_endNameIv, "field 'endNameIv' and method 'onclick'");
    target.endNameIv = Utils.castView(view, R.id.fragment_goods_detail_endNameIv, "field 'endNameIv'", ImageView.class);
    endNameIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The two phone icons and otherDetailTv are looked up only for their clicks; the fragment has
    // no field for them, so the View fields here are their only stored reference.
    view = Utils.findRequiredView(source, R.id.iv_fahuoren_phone, "method 'onclick'");
    ivFahuorenPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shouhuoren_phone, "method 'onclick'");
    ivShouhuorenPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_goods_detail_otherDetailTv, "method 'onclick'");
    otherDetailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailFragment target = this.target;
    // A repeat call fails here, before reaching the listener removal below, where the stored views
    // would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared through the local copy, so the rest of the method still reaches the fragment after
    // the field is gone.
    this.target = null;

    // After this the fragment holds no references to these views, and any use of these fields in
    // the fragment meets null.
    target.fragmentGoodsDetailGoodsNameTv = null;
    target.fragmentGoodsDetailGoodsSumUnitTv = null;
    target.fragmentGoodsDetailGoodsRestUnitTv = null;
    target.fragmentGoodsDetailGoodsTransPriceTv = null;
    target.fragmentGoodsDetailGoodsTransTypeTv = null;
    target.fragmentGoodsDetailGoodsAppointmentTimeTv = null;
    target.fragmentGoodsDetailRemarkTv = null;
    target.fragmentGoodsDetailGetBillTv = null;
    target.fragmentGoodsDetailBeginNameTv = null;
    target.tvFahuoren = null;
    target.tvShouhuoren = null;
    target.fragmentGoodsDetailBeginAddrTv = null;
    target.fragmentGoodsDetailEndNameTv = null;
    target.fragmentGoodsDetailEndAddrTv = null;
    target.fragmentGoodsDetailStartTv = null;
    target.fragmentGoodsDetailEndTv = null;
    target.goodsSNTv = null;
    target.tvZhuanghuoshijian = null;
    target.tvXiehuoshijian = null;
    target.tvTitleXiehuoshijian = null;
    target.grabDepositTv = null;
    target.prepayTitleTv = null;
    target.prepayOilTv = null;
    target.prepayGasTv = null;
    target.prepayETCTv = null;
    target.prepayCashTv = null;
    target.startShortNameTv = null;
    target.endShortNameTv = null;
    target.beginNavTv = null;
    target.endNavTv = null;
    target.prepayOilLl = null;
    target.prepayGasLl = null;
    target.prepayETCLl = null;
    target.prepayCashLl = null;
    target.prepayLl = null;
    target.clRemark = null;
    target.sendNameTv = null;
    target.beginNameIv = null;
    target.endNameIv = null;

    // Each listener holds the fragment through the captured target; removing it keeps a detached
    // view from calling onclick on an unbound fragment or keeping it reachable.
    beginNameTvView.setOnClickListener(null);
    beginNameTvView = null;
    tvFahuorenView.setOnClickListener(null);
    tvFahuorenView = null;
    tvShouhuorenView.setOnClickListener(null);
    tvShouhuorenView = null;
    endNameTvView.setOnClickListener(null);
    endNameTvView = null;
    beginNameIvView.setOnClickListener(null);
    beginNameIvView = null;
    endNameIvView.setOnClickListener(null);
    endNameIvView = null;
    ivFahuorenPhoneView.setOnClickListener(null);
    ivFahuorenPhoneView = null;
    ivShouhuorenPhoneView.setOnClickListener(null);
    ivShouhuorenPhoneView = null;
    otherDetailTvView.setOnClickListener(null);
    otherDetailTvView = null;
  }
}
