/*
 * 选择认证类型: a car owner without auth records chooses personal (RealNameAuthenticationActivity)
 * or enterprise (EnterpriseRealNameActivity) certification.
 */
package com.quatatix.carrier.ui.me.activity;

import android.os.Bundle;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.BaseActivity;

/**
 * The screen is built in onCreate by inflating into the base layout's container, not from a
 * content-view id.
 */
public class CertificationSelectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("选择认证类型");
        getLayoutInflater().inflate(R.layout.activity_certification_select, findViewById(R.id.container));
        // Each choice finishes this screen, so going back from the chosen form skips the
        // selection.
        findViewById(R.id.certification_select_personalTv).setOnClickListener(v -> {
            jumpToActivity(RealNameAuthenticationActivity.class);
            finish();
        });
        findViewById(R.id.certification_select_enterpriseTv).setOnClickListener(v -> {
            jumpToActivity(EnterpriseRealNameActivity.class);
            finish();
        });
    }
}
