/*
 * Binds EnterpriseRealNameActivity's form to its layout. The constructor looks up the container,
 * four image views, five text inputs, a region text view and the confirm button under a root view
 * and stores them in the activity's fields. No click listeners are attached, so unbind has nothing
 * to detach; it only nulls the fields and then calls the base class.
 */
package com.quatatix.carrier.ui.me.activity;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity_ViewBinding;

public class EnterpriseRealNameActivity_ViewBinding extends NoMvpBaseActivity_ViewBinding {
    private EnterpriseRealNameActivity target;

    @UiThread
    public EnterpriseRealNameActivity_ViewBinding(EnterpriseRealNameActivity target) {
        // The decor view makes the whole window the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterpriseRealNameActivity_ViewBinding(EnterpriseRealNameActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing or has the wrong type. Field names differ from
        // the ids: iv_update1 fills ivUpdataYingyezhizhao, and et_business_name fills
        // etQiyemingcheng. The quoted string only feeds the error message.
        target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
        target.ivUpdataYingyezhizhao = Utils.findRequiredViewAsType(source, R.id.iv_update1, "field 'ivUpdataYingyezhizhao'", ImageView.class);
        target.ivUpdataXukezheng = Utils.findRequiredViewAsType(source, R.id.iv_update2, "field 'ivUpdataXukezheng'", ImageView.class);
        target.ivUpdataShengfenzhengzheng = Utils.findRequiredViewAsType(source, R.id.iv_update3, "field 'ivUpdataShengfenzhengzheng'", ImageView.class);
        target.ivUpdataShengfenzhengfan = Utils.findRequiredViewAsType(source, R.id.iv_update4, "field 'ivUpdataShengfenzhengfan'", ImageView.class);
        target.etQiyemingcheng = Utils.findRequiredViewAsType(source, R.id.et_business_name, "field 'etQiyemingcheng'", EditText.class);
        target.etXinyongdaima = Utils.findRequiredViewAsType(source, R.id.et_credit_number, "field 'etXinyongdaima'", EditText.class);
        target.etFarenxinming = Utils.findRequiredViewAsType(source, R.id.et_faren_name, "field 'etFarenxinming'", EditText.class);
        target.etFarenshengfenzhenghao = Utils.findRequiredViewAsType(source, R.id.et_faren_id_number, "field 'etFarenshengfenzhenghao'", EditText.class);
        target.etXukezhenghao = Utils.findRequiredViewAsType(source, R.id.et_xukezheng_number, "field 'etXukezhenghao'", EditText.class);
        target.tvSuozaiquyu = Utils.findRequiredViewAsType(source, R.id.tv_suozaiquyu, "field 'tvSuozaiquyu'", TextView.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    }

    @Override
    public void unbind() {
        EnterpriseRealNameActivity target = this.target;
        // Calling unbind twice throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity no longer references any of the form views.
        target.cl = null;
        target.ivUpdataYingyezhizhao = null;
        target.ivUpdataXukezheng = null;
        target.ivUpdataShengfenzhengzheng = null;
        target.ivUpdataShengfenzhengfan = null;
        target.etQiyemingcheng = null;
        target.etXinyongdaima = null;
        target.etFarenxinming = null;
        target.etFarenshengfenzhenghao = null;
        target.etXukezhenghao = null;
        target.tvSuozaiquyu = null;
        target.btnOk = null;

        super.unbind();
    }
}
