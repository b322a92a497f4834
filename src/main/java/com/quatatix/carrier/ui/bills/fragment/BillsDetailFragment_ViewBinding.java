/*
 * Binds the views of a bills detail layout into a BillsDetailFragment and later releases them. The
 * constructor looks up each view by resource id under the given root, checks it against the class
 * of the matching fragment field and stores it there. Twelve of those views also get a debouncing
 * click listener that forwards every click to the fragment's single onViewClicked(View) method.
 * The same twelve views are kept in this object's own fields so that unbind() can detach their
 * listeners. Build one binding per inflated layout on the main thread, then call unbind() once; a
 * second call throws.
 */
package com.quatatix.carrier.ui.bills.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatix.carrier.R;

/**
 * 订单详情_Fragment_ButterKnife注解
 */

public class BillsDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it is non-null from construction until unbind(), which
     * sets it to null and uses that null to detect a repeated call.
     */
    private BillsDetailFragment target;

    /**
     * Each of these twelve fields keeps a view that received a click listener, separately from the
     * fragment's own field, so unbind() can still reach the view to remove the listener after it
     * has nulled the fragment's fields.
     */
    private View confirmBtnView;
    private View otherDetailTvView;
    private View driverPhoneTvView;
    private View beginNameTvView;
    private View endNameTvView;
    private View fahuorenTvView;
    private View shouhuorenTvView;
    private View beginNameIvView;
    private View endNameIvView;
    /**
     * The three phone icon views below have no fragment field at all; these are the only
     * references to them, and they are kept just to clear their listeners.
     */
    private View sijiPhoneIvView;
    private View fahuorenPhoneIvView;
    private View shouhuorenPhoneIvView;

    /**
     * Must run on the main thread, since it sets listeners on views. Every lookup is required: if
     * an id is absent under source, or the view there has another class, the ButterKnife helpers
     * throw an exception naming the field or method from the description string, and binding stops
     * at that view.
     */
    @UiThread
    public BillsDetailFragment_ViewBinding(final BillsDetailFragment target, View source) {
        // Stored before any lookup so unbind() has a target to clear; the parameter is final
        // because the anonymous listeners below capture it.
        this.target = target;

        // Scratch reference reused for every view that needs both a field and a listener, since
        // the same object must be cast, saved locally and given a listener.
        View view;
        // findRequiredView returns a plain View; the description names both the field and the
        // method, so a missing id reports every binding that depends on it.
        view = Utils.findRequiredView(source, R.id.fragment_bills_detail_confirmBtn, "field 'fragmentBillsDetailConfirmBtn' and method 'onViewClicked'");
        // castView checks the found view against Button before the assignment, so a type mismatch
        // in the layout raises an exception that names this field instead of surfacing later.
        target.fragmentBillsDetailConfirmBtn = Utils.castView(view, R.id.fragment_bills_detail_confirmBtn, "field 'fragmentBillsDetailConfirmBtn'", Button.class);
        confirmBtnView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still waiting for its re-enable post on the main thread, so a quick double tap runs
        // doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to the same onViewClicked and passes the clicked
                // view, so the fragment has to tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        // Views that only need a field use findRequiredViewAsType, which does the lookup and the
        // type check in one call and keeps no extra reference in this object.
        target.billsNoTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_billsNoTv, "field 'billsNoTv'", TextView.class);
        target.startTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_startTv, "field 'startTv'", TextView.class);
        target.startBelongTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_startBelongTv, "field 'startBelongTv'", TextView.class);
        target.endTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_endTv, "field 'endTv'", TextView.class);
        target.endBelongTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_endBelongTv, "field 'endBelongTv'", TextView.class);
        target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_goodsNameTv, "field 'goodsNameTv'", TextView.class);
        // Same pattern as the confirm button: this view is stored as a TextView field but is also
        // clickable, so it is kept in otherDetailTvView for unbind().
        view = Utils.findRequiredView(source, R.id.fragment_bills_detail_otherDetailTv, "field 'otherDetailTv' and method 'onViewClicked'");
        target.otherDetailTv = Utils.castView(view, R.id.fragment_bills_detail_otherDetailTv, "field 'otherDetailTv'", TextView.class);
        otherDetailTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodsTransPriceTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_goodsTransPriceTv, "field 'goodsTransPriceTv'", TextView.class);
        target.goodsTransPriceTvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_goodsTransPriceTv_title, "field 'goodsTransPriceTvTitle'", TextView.class);
        target.goodsLoadingUnitTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_goodsLoadingUnitTv, "field 'goodsLoadingUnitTv'", TextView.class);
        target.goodsUnloadingUnitTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_goodsUnloadingUnitTv, "field 'goodsUnloadingUnitTv'", TextView.class);
        target.loadTimeTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_loadTimeTv, "field 'loadTimeTv'", TextView.class);
        target.unloadTimeTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_unloadTimeTv, "field 'unloadTimeTv'", TextView.class);
        // These three ids lack the fragment_bills_detail_ prefix, but they are looked up under the
        // same source root, so they must exist in the same inflated hierarchy.
        target.clJihuaxiehuoshijian = Utils.findRequiredViewAsType(source, R.id.cl_jihuaxiehuoshijian, "field 'clJihuaxiehuoshijian'", ConstraintLayout.class);
        target.tvJihuazhuanghuoshijian = Utils.findRequiredViewAsType(source, R.id.tv_jihuazhuanghuoshijian, "field 'tvJihuazhuanghuoshijian'", TextView.class);
        target.tvJihuaxiehuoshijian = Utils.findRequiredViewAsType(source, R.id.tv_jihuaxiehuoshijian, "field 'tvJihuaxiehuoshijian'", TextView.class);
        target.driverNameTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_driverNameTv, "field 'driverNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_bills_detail_driverPhoneTv, "field 'driverPhoneTv' and method 'onViewClicked'");
        target.driverPhoneTv = Utils.castView(view, R.id.fragment_bills_detail_driverPhoneTv, "field 'driverPhoneTv'", TextView.class);
        driverPhoneTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.driverCarNoTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_driverCarNoTv, "field 'driverCarNoTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_bills_detail_beginNameTv, "field 'beginNameTv' and method 'onViewClicked'");
        target.beginNameTv = Utils.castView(view, R.id.fragment_bills_detail_beginNameTv, "field 'beginNameTv'", TextView.class);
        beginNameTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.beginAddrTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_beginAddrTv, "field 'beginAddrTv'", TextView.class);
        // Despite the Tv suffix, this view is checked against ImageView, so the layout element
        // must be an ImageView or a subclass, and the fragment field must be able to hold it.
        target.beginNavTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_beginNavTv, "field 'beginNavTv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fragment_bills_detail_endNameTv, "field 'endNameTv' and method 'onViewClicked'");
        target.endNameTv = Utils.castView(view, R.id.fragment_bills_detail_endNameTv, "field 'endNameTv'", TextView.class);
        endNameTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.endAddrTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_endAddrTv, "field 'endAddrTv'", TextView.class);
        target.endNavTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_endNavTv, "field 'endNavTv'", ImageView.class);
        // The Ll views here are checked as ConstraintLayout, while the prepay rows further down
        // are checked as LinearLayout; the class in each call must match the layout element,
        // whatever the name suggests.
        target.loadTimeLl = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_loadTimeLl, "field 'loadTimeLl'", ConstraintLayout.class);
        target.unloadTimeLl = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_unloadTimeLl, "field 'unloadTimeLl'", ConstraintLayout.class);
        target.goodsLoadingUnitLl = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_goodsLoadingUnitLl, "field 'goodsLoadingUnitLl'", ConstraintLayout.class);
        target.goodsUnloadingUnitLl = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_goodsUnloadingUnitLl, "field 'goodsUnloadingUnitLl'", ConstraintLayout.class);
        target.contractTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_contractTv, "field 'contractTv'", TextView.class);
        target.prepayTitleTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_prepayTitleTv, "field 'prepayTitleTv'", TextView.class);
        target.prepayOilTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_prepayOilTv, "field 'prepayOilTv'", TextView.class);
        target.prepayGasTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_prepayGasTv, "field 'prepayGasTv'", TextView.class);
        target.prepayETCTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_prepayETCTv, "field 'prepayETCTv'", TextView.class);
        target.prepayCashTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_prepayCashTv, "field 'prepayCashTv'", TextView.class);
        target.grabDepositTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_grabDepositTv, "field 'grabDepositTv'", TextView.class);
        target.checkLoadPoundPtTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_checkLoadPoundPtTv, "field 'checkLoadPoundPtTv'", TextView.class);
        target.checkUnloadPoundPtTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_checkUnloadPoundPtTv, "field 'checkUnloadPoundPtTv'", TextView.class);
        // checkSettleBillsTv is checked against Button, not TextView.
        target.checkSettleBillsTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_checkSettleBillsTv, "field 'checkSettleBillsTv'", Button.class);
        target.prepayOfflineCardIdTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_prepayOfflineCardIdTv, "field 'prepayOfflineCardIdTv'", TextView.class);
        target.prepayOfflineAmountTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_prepayOfflineAmountTv, "field 'prepayOfflineAmountTv'", TextView.class);
        target.prepayOfflineLl = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_prepayOfflineLl, "field 'prepayOfflineLl'", ConstraintLayout.class);
        target.prepayLl = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_prepayLl, "field 'prepayLl'", ConstraintLayout.class);
        target.prepayOfflineAmountLl = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_prepayOfflineAmountLl, "field 'prepayOfflineAmountLl'", LinearLayout.class);
        target.prepayOfflineCardIdLl = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_prepayOfflineCardIdLl, "field 'prepayOfflineCardIdLl'", LinearLayout.class);
        target.prepayOfflineETCTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_prepayOfflineETCTv, "field 'prepayOfflineETCTv'", TextView.class);
        target.prepayOfflineETCLl = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_prepayOfflineETCLl, "field 'prepayOfflineETCLl'", LinearLayout.class);
        target.prepayOfflineCashTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_prepayOfflineCashTv, "field 'prepayOfflineCashTv'", TextView.class);
        target.prepayOfflineCashLl = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_prepayOfflineCashLl, "field 'prepayOfflineCashLl'", LinearLayout.class);
        target.prepayOilLl = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_prepayOilLl, "field 'prepayOilLl'", LinearLayout.class);
        target.prepayGasLl = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_prepayGasLl, "field 'prepayGasLl'", LinearLayout.class);
        target.prepayETCLl = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_prepayETCLl, "field 'prepayETCLl'", LinearLayout.class);
        target.prepayCashLl = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_prepayCashLl, "field 'prepayCashLl'", LinearLayout.class);
        target.sendNameTv = Utils.findRequiredViewAsType(source, R.id.fragment_bills_detail_sendNameTv, "field 'sendNameTv'", TextView.class);
        // tvFahuoren and tvShouhuoren are stored on the fragment and also clickable; the local
        // references used to clear their listeners are fahuorenTvView and shouhuorenTvView.
        view = Utils.findRequiredView(source, R.id.tv_fahuoren, "field 'tvFahuoren' and method 'onViewClicked'");
        target.tvFahuoren = Utils.castView(view, R.id.tv_fahuoren, "field 'tvFahuoren'", TextView.class);
        fahuorenTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shouhuoren, "field 'tvShouhuoren' and method 'onViewClicked'");
        target.tvShouhuoren = Utils.castView(view, R.id.tv_shouhuoren, "field 'tvShouhuoren'", TextView.class);
        shouhuorenTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_bills_detail_beginNameIv, "field 'beginNameIv' and method 'onViewClicked'");
        target.beginNameIv = Utils.castView(view, R.id.fragment_bills_detail_beginNameIv, "field 'beginNameIv'", ImageView.class);
        beginNameIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_bills_detail_endNameIv, "field 'endNameIv' and method 'onViewClicked'");
        target.endNameIv = Utils.castView(view, R.id.fragment_bills_detail_endNameIv, "field 'endNameIv'", ImageView.class);
        endNameIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, the views get only a listener: the description names only the method, no
        // fragment field is assigned, and the local field is the sole reference that unbind()
        // uses.
        view = Utils.findRequiredView(source, R.id.iv_siji_phone, "method 'onViewClicked'");
        sijiPhoneIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fahuoren_phone, "method 'onViewClicked'");
        fahuorenPhoneIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shouhuoren_phone, "method 'onViewClicked'");
        shouhuorenPhoneIvView = view;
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
        // Read into a local before the field is cleared, because the rest of the method still
        // writes through it.
        BillsDetailFragment target = this.target;
        // A null target means unbind() already ran; calling it again throws rather than doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated call fails at the check above even if a later step throws.
        this.target = null;

        // Each field the constructor assigned is set back to null in the same order; a field added
        // to the constructor needs a matching line here.
        target.fragmentBillsDetailConfirmBtn = null;
        target.billsNoTv = null;
        target.startTv = null;
        target.startBelongTv = null;
        target.endTv = null;
        target.endBelongTv = null;
        target.goodsNameTv = null;
        target.otherDetailTv = null;
        target.goodsTransPriceTv = null;
        target.goodsTransPriceTvTitle = null;
        target.goodsLoadingUnitTv = null;
        target.goodsUnloadingUnitTv = null;
        target.loadTimeTv = null;
        target.unloadTimeTv = null;
        target.clJihuaxiehuoshijian = null;
        target.tvJihuazhuanghuoshijian = null;
        target.tvJihuaxiehuoshijian = null;
        target.driverNameTv = null;
        target.driverPhoneTv = null;
        target.driverCarNoTv = null;
        target.beginNameTv = null;
        target.beginAddrTv = null;
        target.beginNavTv = null;
        target.endNameTv = null;
        target.endAddrTv = null;
        target.endNavTv = null;
        target.loadTimeLl = null;
        target.unloadTimeLl = null;
        target.goodsLoadingUnitLl = null;
        target.goodsUnloadingUnitLl = null;
        target.contractTv = null;
        target.prepayTitleTv = null;
        target.prepayOilTv = null;
        target.prepayGasTv = null;
        target.prepayETCTv = null;
        target.prepayCashTv = null;
        target.grabDepositTv = null;
        target.checkLoadPoundPtTv = null;
        target.checkUnloadPoundPtTv = null;
        target.checkSettleBillsTv = null;
        target.prepayOfflineCardIdTv = null;
        target.prepayOfflineAmountTv = null;
        target.prepayOfflineLl = null;
        target.prepayLl = null;
        target.prepayOfflineAmountLl = null;
        target.prepayOfflineCardIdLl = null;
        target.prepayOfflineETCTv = null;
        target.prepayOfflineETCLl = null;
        target.prepayOfflineCashTv = null;
        target.prepayOfflineCashLl = null;
        target.prepayOilLl = null;
        target.prepayGasLl = null;
        target.prepayETCLl = null;
        target.prepayCashLl = null;
        target.sendNameTv = null;
        target.tvFahuoren = null;
        target.tvShouhuoren = null;
        target.beginNameIv = null;
        target.endNameIv = null;

        // Removing the listener drops the anonymous DebouncingOnClickListener, which holds the
        // fragment through the captured target, from each view; the local reference is then
        // cleared as well.
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        otherDetailTvView.setOnClickListener(null);
        otherDetailTvView = null;
        driverPhoneTvView.setOnClickListener(null);
        driverPhoneTvView = null;
        beginNameTvView.setOnClickListener(null);
        beginNameTvView = null;
        endNameTvView.setOnClickListener(null);
        endNameTvView = null;
        fahuorenTvView.setOnClickListener(null);
        fahuorenTvView = null;
        shouhuorenTvView.setOnClickListener(null);
        shouhuorenTvView = null;
        beginNameIvView.setOnClickListener(null);
        beginNameIvView = null;
        endNameIvView.setOnClickListener(null);
        endNameIvView = null;
        // The three icon-only views are released the same way, even though the fragment never had
        // fields for them.
        sijiPhoneIvView.setOnClickListener(null);
        sijiPhoneIvView = null;
        fahuorenPhoneIvView.setOnClickListener(null);
        fahuorenPhoneIvView = null;
        shouhuorenPhoneIvView.setOnClickListener(null);
        shouhuorenPhoneIvView = null;
    }
}
