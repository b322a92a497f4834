/*
 * Base of the screens that bring their own content layout: BaseActivity's title bar stays on top,
 * provideContentViewId() is inflated into its container, ButterKnife binds the views and initView
 * runs with them bound, all before onCreate returns to the subclass.
 */
package com.quatatix.carrier.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.presenter.NoMvpBasePresenter;

import butterknife.ButterKnife;

public abstract class NoMvpBaseActivity extends BaseActivity {

    protected NoMvpBaseActivity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        getLayoutInflater().inflate(provideContentViewId(), findViewById(R.id.container));
        ButterKnife.bind(this);
        initView();
    }

    protected abstract int provideContentViewId();

    protected abstract NoMvpBasePresenter createPresenter();

    public void initView() {
    }

    /**
     * 标题栏右侧文字及其点击
     */
    public void setToolbarTitle_centerRight(String rightText, View.OnClickListener listener) {
        getRightTv().setText(rightText);
        getRightTv().setOnClickListener(listener);
    }
}
