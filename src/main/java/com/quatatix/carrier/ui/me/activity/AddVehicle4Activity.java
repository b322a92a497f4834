/*
 * Shows a vehicle type, length, load and note form, either for new entry or as a read-only view of
 * an existing vehicle passed in the intent. onCreate creates the presenter, subscribes it and
 * attaches number-input watchers to the length and weight fields. loadData sets the title and,
 * when the intent marks the screen as carrying data, fills the form from the passed entity and
 * locks it. The save button and type field pass their views to the presenter, which does the
 * reading and validation.
 */
package com.quatatix.carrier.ui.me.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.NoMvpBasePresenter;
import com.quatatix.carrier.entity.VehicleInfoListEntity;
import com.quatatix.carrier.ui.me.contract.AddVehicle4Contract;
import com.quatatix.carrier.ui.me.presenter.AddVehicle4Presenter;
import com.quatatix.carrier.utils.ClickUtils;
import com.quatatix.carrier.utils.EditTextJudgeNumberWatcher;
import com.quatatix.carrier.utils.ViewUtils;

public class AddVehicle4Activity extends NoMvpBaseActivity implements AddVehicle4Contract.ViewPart {

    /**
     * Package-private so the binding class in the same package can assign it directly.
     */
    @BindView(R.id.tvCarType)
    TextView tvCarType;
    @BindView(R.id.etCarLength)
    EditText etCarLength;
    @BindView(R.id.etCarweight)
    EditText etCarweight;
    @BindView(R.id.etNote)
    EditText etNote;
    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * Created in onCreate rather than returned from createPresenter, and read inside the click
     * lambdas at tap time.
     */
    private AddVehicle4Contract.Presenter presenter;
    /**
     * Stays null unless the intent's type extra matches the data marker; only notClick reads it.
     */
    private VehicleInfoListEntity.ItemListBean entityO;

    /**
     * Returns null, so any presenter the base class would manage is unused; this screen keeps its
     * own in the presenter field.
     */
    @Override
    protected NoMvpBasePresenter createPresenter() {
        return null;
    }

    @Override
    public NoMvpBaseActivity getMyContext() {
        return this;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_add_vehicle4;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The null check avoids replacing a presenter that already exists on this instance.
        if (presenter == null) {
            presenter = new AddVehicle4Presenter(this);
        }

        presenter.subscribe();

        // Relies on the views already being bound by the base onCreate; length and weight get
        // watchers with different first arguments, 3 and 5, and the same second, 2.
        etCarLength.addTextChangedListener(new EditTextJudgeNumberWatcher(etCarLength, 3, 2));
        etCarweight.addTextChangedListener(new EditTextJudgeNumberWatcher(etCarweight, 5, 2));

    }

    @Override
    public void setPresenter(AddVehicle4Contract.Presenter presenter) {

    }

    @Override
    public void loadData() {
        setTitleText("添加车辆");
        // Calling equals on the constant string means a missing type extra yields false instead of
        // throwing, and the form stays editable.
        if ("有数据".equals(getIntent().getStringExtra("type"))) {
            // The extra must be a serialized ItemListBean; another type makes this cast throw.
            entityO = (VehicleInfoListEntity.ItemListBean) getIntent().getSerializableExtra("entityO");
            notClick();
        }

        // Listeners are registered in both modes, so in the locked view the save and type fields
        // are still wired to the presenter.
        ClickUtils.singleClick(btnSave, (v) -> {
            presenter.save(tvCarType, etCarLength, etCarweight, etNote);
        });
        ClickUtils.singleClick(tvCarType, (v) -> {
            presenter.CarType(tvCarType);
        });
    }

    /**
     * Requires entityO to be non-null, which loadData guarantees by calling this only after
     * reading the extra.
     */
    private void notClick() {
        ViewUtils.setCanNotEditNoClick(etCarLength);
        ViewUtils.setCanNotEditNoClick(etCarweight);
        ViewUtils.setCanNotEditNoClick(etNote);
        ViewUtils.setCanNotTextNoClick(tvCarType);
        tvCarType.setText(entityO.getVehType());
        // String.valueOf turns the number into text before the suffix is joined, so a length of
        // 9.6 shows as 9.6 followed by the suffix.
        etCarLength.setText(String.valueOf(entityO.getVehLength()).concat("米"));
        etCarweight.setText(String.valueOf(entityO.getVehLoad()).concat("吨"));
        etNote.setText(entityO.getVehRemarks());
    }
}
