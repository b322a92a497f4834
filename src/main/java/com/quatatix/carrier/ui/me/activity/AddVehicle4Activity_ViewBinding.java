/*
 * Binds AddVehicle4Activity's type, length, weight, note and save views into its fields with
 * ButterKnife, without any click handlers, since the activity wires its own listeners. Every
 * lookup is required, so a missing id or wrong class throws at construction, and unbind may run
 * only once.
 */
package com.quatatix.carrier.ui.me.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity_ViewBinding;

public class AddVehicle4Activity_ViewBinding extends NoMvpBaseActivity_ViewBinding {
    /**
     * Cleared by unbind; its null value makes a second unbind throw.
     */
    private AddVehicle4Activity target;

    @UiThread
    public AddVehicle4Activity_ViewBinding(AddVehicle4Activity target) {
        // Uses the decor view, so the content view must already be set before this binding is
        // made.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddVehicle4Activity_ViewBinding(AddVehicle4Activity target, View source) {
        super(target, source);

        this.target = target;

        // With no listeners here, no raw views are stored and unbind only has fields to clear.
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'", TextView.class);
        target.etCarLength = Utils.findRequiredViewAsType(source, R.id.etCarLength, "field 'etCarLength'", EditText.class);
        target.etCarweight = Utils.findRequiredViewAsType(source, R.id.etCarweight, "field 'etCarweight'", EditText.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    }

    @Override
    public void unbind() {
        AddVehicle4Activity target = this.target;
        // Guards against a second unbind before any field is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCarType = null;
        target.etCarLength = null;
        target.etCarweight = null;
        target.etNote = null;
        target.btnSave = null;

        // Base class cleanup runs after this class's fields are cleared.
        super.unbind();
    }
}
