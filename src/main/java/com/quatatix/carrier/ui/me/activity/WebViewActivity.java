/*
 * A web page in the app, such as a bill's contract: the intent's "url" under the intent's "title".
 */
package com.quatatix.carrier.ui.me.activity;

import butterknife.BindView;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.base.presenter.NoMvpBasePresenter;
import com.quatatix.carrier.widget.ProgressWebView;

public class WebViewActivity extends NoMvpBaseActivity {

    @BindView(R.id.webview)
    ProgressWebView mWebView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected NoMvpBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText(getIntent().getStringExtra("title"));
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
