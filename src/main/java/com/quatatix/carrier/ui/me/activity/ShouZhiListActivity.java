/*
 * Hosts ShouZhiListFragment, which lists the records named by the "title" extra, also the
 * screen's title.
 */
package com.quatatix.carrier.ui.me.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.ui.me.fragment.ShouZhiListFragment;

public class ShouZhiListActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getIntent().getStringExtra("title"));
        getSupportFragmentManager().beginTransaction().add(R.id.container, new ShouZhiListFragment()).commit();
    }
}
