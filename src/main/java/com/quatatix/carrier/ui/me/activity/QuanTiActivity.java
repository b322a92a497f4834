/*
 * Hosts the 圈提 form, QuanTiFragment.
 */
package com.quatatix.carrier.ui.me.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.ui.me.fragment.QuanTiFragment;

public class QuanTiActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is fixed here, unlike QuanTiListActivity, which takes it from the "title"
        // extra.
        setTitleText("圈提");
        // A new QuanTiFragment, built with no arguments, is added to R.id.container on each
        // onCreate call.
        getSupportFragmentManager().beginTransaction().add(R.id.container, new QuanTiFragment()).commit();
    }
}
