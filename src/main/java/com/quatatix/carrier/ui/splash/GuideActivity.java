/*
 * The launcher: the guide pages in a banner and an open button that starts MainActivity. Once
 * the guide has been opened, later starts go straight to MainActivity.
 */
package com.quatatix.carrier.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quatatix.carrier.R;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.ui.main.MainActivity;
import com.quatatix.carrier.utils.SPUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.bingoogolapple.bgabanner.BGABanner;

public class GuideActivity extends Activity {

    @BindView(R.id.banner_guide)
    BGABanner banner;
    @BindView(R.id.activity_guide_openTv)
    TextView openTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((Boolean) SPUtils.get(this, SPKey.guideOpened, false)) {
            openMain();
            return;
        }
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        banner.setData(R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3);
        openTv.setOnClickListener(v -> {
            SPUtils.put(this, SPKey.guideOpened, true);
            openMain();
        });
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
