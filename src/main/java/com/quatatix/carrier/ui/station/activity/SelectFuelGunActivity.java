/*
 * 选择油品: the fuels the station in "params" sells now (status "1"), one to be chosen before
 * paying at the pump. "type" is the pay type the station detail passes ("1").
 */
package com.quatatix.carrier.ui.station.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.entity.StationListItemEntity;
import com.quatatix.carrier.utils.NumberUtils;

public class SelectFuelGunActivity extends BaseActivity {

    /**
     * 油品名称，按 [type - 1][mode]，与油站详情的价格行一致
     */
    private static final String[][] FUEL_NAMES = {
            {"", "LNG", "CNG"},
            {"90#", "92#", "95#", "93#", "", "", "", "97#", "98#", "101#"},
            {"", "", "普通柴油", "0#", "-10#", "-20#", "-35#", "-50#", "", "-30#"}};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("选择油品");
        // Inflates the form into the container view instead of setting a content view.
        View.inflate(this, R.layout.activity_select_fuel_gun, findViewById(R.id.container));
        // The intent must carry the station under "params", because the name and prices below read
        // it straight away.
        StationListItemEntity params = getIntent().getParcelableExtra("params");
        ((TextView) findViewById(R.id.select_fuel_gun_stationNameTv)).setText(params.getStationName());
        RadioGroup fuelRg = findViewById(R.id.select_fuel_gun_fuelRg);
        for (StationListItemEntity.PricesBean price : params.getPrices()) {
            // Only prices with status "1" get a button; all others are skipped.
            if (TextUtils.equals("1", price.getStatus())) {
                RadioButton fuelRb = new RadioButton(this);
                // type picks the row (1 to 3) and mode picks the column. For example, type "3"
                // with mode "3" reads FUEL_NAMES[2][3], "0#", followed by four spaces, the price
                // NumberUtils formats with 2, and "/升".
                fuelRb.setText(FUEL_NAMES[Integer.parseInt(price.getType()) - 1][Integer.parseInt(price.getMode())]
                        + "    " + NumberUtils.getStringNumber(price.getPrice(), 2) + "/升");
                fuelRg.addView(fuelRb);
            }
        }
    }
}
