/*
 * 个人资料: hosts SetMyInfoFragment; the title bar's 保存 posts the String event on which the
 * fragment has its presenter save the avatar and address.
 */
package com.quatatix.carrier.ui.me.activity;

import android.os.Bundle;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.ui.me.fragment.SetMyInfoFragment;

import org.greenrobot.eventbus.EventBus;

public class SetMyInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("个人资料");
        getRightTv().setText("保存");
        getRightTv().setOnClickListener(v -> EventBus.getDefault().post("save"));
        getSupportFragmentManager().beginTransaction().add(R.id.container, new SetMyInfoFragment()).commit();
    }
}
