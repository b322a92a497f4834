/*
 * Hosts the main screen and runs app-wide tasks around it. onCreate registers with EventBus,
 * starts a version check, places a MainFragment and initialises BuSDKUtil. A needed update leads
 * through dialogs to downloadVersion, which opens a store or downloads, then asks to install; it
 * goes to the unknown-sources settings page first when the install permission is missing. onResume
 * and onPause resume or pause an unfinished download, and onResume also runs a one-time action
 * passed in the launching intent. Two back presses within two seconds end the whole app.
 */
package com.quatatix.carrier.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.quatatix.carrier.R;
import com.quatatix.carrier.app.AppManager;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.jpush.JPushEntity;
import com.quatatix.carrier.jpush.JPushUtils;
import com.quatatix.carrier.utils.BuSDKUtil;
import com.quatatix.carrier.utils.CheckAppVersionUtil;
import com.quatatix.carrier.utils.LoginUtil;
import com.quatatix.carrier.utils.NumberUtils;
import com.quatatix.carrier.utils.ToastUtils;
import com.quatatix.carrier.widget.CommonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    public static final String KEY_TODO = "todo";
    public static final int VALUE_DEFAULT = 0;
    public static final int VALUE_OPENLOGIN = 1;
    public static final int VALUE_REFRESH = 2;
    private int todo = VALUE_DEFAULT;

    /**
     * Time of the last back press that showed the exit toast; because it starts at zero, the first
     * press always shows the toast.
     */
    private long firstTime;

    private CheckAppVersionUtil checkAppVersionUtil;
    /**
     * Set in onNeed and read later by the download and install steps, so a mandatory update stays
     * mandatory through the install dialog and the finish after installing.
     */
    private boolean isMust;
    /**
     * Request code for the unknown-sources settings page; onActivityResult matches on it.
     */
    private int REQUEST_INSTALLATION_PERMISSION = 598;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No fragment is restored on recreation: iniView builds the home screen and its tabs
        // afresh, each with its presenter.
        super.onCreate(null);
        // Registered before checkVersion and paired with unregister in onDestroy; sticky JPush
        // events posted earlier are delivered on registration.
        EventBus.getDefault().register(this);
        checkVersion();
        iniView();
        BuSDKUtil.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (checkAppVersionUtil != null) {
            // checkAppVersionUtil is created in onCreate, so it is set here; a download whose file
            // is not present yet is restarted.
            if (!checkAppVersionUtil.checkFileExists()) {
                checkAppVersionUtil.reStartDownload();
            }
        }
        todo();
    }

    @Override
    protected void onPause() {
        if (checkAppVersionUtil != null) {
            if (!checkAppVersionUtil.checkFileExists()) {
                checkAppVersionUtil.pauseDownload();
            }
        }
        super.onPause();
    }

    private void todo() {
        // Action code from the current intent, or VALUE_DEFAULT when the extra is absent.
        todo = getIntent().getIntExtra(KEY_TODO, VALUE_DEFAULT);

        switch (todo){
            case VALUE_DEFAULT:

                break;
            case VALUE_OPENLOGIN:
                LoginUtil.gotoLoginReturnRefresh(this);
                break;
            case VALUE_REFRESH:
                iniView();
                break;
        }

        // Reset so the same intent does not repeat the login or refresh on the next resume.
        getIntent().putExtra(KEY_TODO, VALUE_DEFAULT);
    }

    private void iniView(){
        MainFragment mainFragment = new MainFragment();
        mainFragment.setPresenter(new MainPresenter(mainFragment));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, mainFragment);
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 2 with RESULT_OK puts a fresh MainFragment in place, as VALUE_REFRESH does.
            case LoginUtil.REQUEST_LOGIN:
                if (resultCode == RESULT_OK) {
                    iniView();
                }
                break;
        }

        // Whatever result the settings page returns, downloadVersion runs again: it takes the
        // store or download path once more and, on completion, checks the install permission
        // again.
        if (resultCode == RESULT_OK && requestCode == REQUEST_INSTALLATION_PERMISSION) {
            downloadVersion();
        }
        if (resultCode != RESULT_OK && requestCode == REQUEST_INSTALLATION_PERMISSION) {
            downloadVersion();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at time t shows the toast and records t; a second press at t+1500
            // ms exits, while one at t+2500 ms shows the toast again.
            if ((System.currentTimeMillis() - firstTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            } else {
                finish();
                // 关闭所有打开过得页面
                AppManager.getInstance().clearActivities();
                // After this screen finishes and the activities tracked by AppManager are cleared,
                // the process itself is ended.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getJPush(JPushEntity jPushEntity) {
        JPushUtils.doJPushEntity(this, jPushEntity);
    }

    /**
     * 检查更新
     */
    private void checkVersion() {
        checkAppVersionUtil = new CheckAppVersionUtil(this, new CheckAppVersionUtil.CheckedVersionListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onNeed(String versionInfo, boolean mustUpdate) {
                isMust = mustUpdate;
                // A mandatory update passes only the 更新 button text and an empty second label; an
                // optional one also offers 下次更新. Both confirm through onConfirmVersionListener.
                if (mustUpdate) {
                    showDialog("应用更新", versionInfo, "更新", "", true, false, onConfirmVersionListener, null);
                } else {
                    showDialog("应用更新", versionInfo, "确认更新", "下次更新", false, true, onConfirmVersionListener, null);
                }
            }

            @Override
            public void onNoNeed() {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onEnd() {
            }
        });
        checkAppVersionUtil.check();
    }

    private CommonDialog.OnConfirmListener onConfirmVersionListener = new CommonDialog.OnConfirmListener() {
        @Override
        public void onClick(View v) {
            downloadVersion();
        }
    };

    /**
     * 下载
     */
    private void downloadVersion() {
        // doDownload runs only when openStore returns false.
        if (!checkAppVersionUtil.openStore()) {
            checkAppVersionUtil.doDownload(new CheckAppVersionUtil.DownloadVersionListener() {
                @Override
                public void progress(long progress, long max) {
                    // Fraction of the bytes done; for example, 512 of 1024 gives 0.5 for
                    // getStringPercent. With max 0 the double division yields NaN or Infinity
                    // instead of throwing.
                    showNewProgressDialog("已下载" + NumberUtils.getStringPercent((double) progress * 1.0 / max));
                }

                @Override
                public void paused(long progress, long max) {
                    ToastUtils.showLong(MainActivity.this, "下载暂停");
                }

                @Override
                public void completed() {
                    hideNewProgressDialog();

                    // With install permission, the ready dialog confirms through
                    // onConfirmInstallationListener; without it, the user is sent to settings,
                    // whose result comes back through onActivityResult.
                    if (checkAppVersionUtil.checkInstallationPermission()) {
                        if (isMust) {
                            showDialog("应用更新", "更新准备就绪", "更新", "", true, false, onConfirmInstallationListener, null);
                        } else {
                            showDialog("应用更新", "更新准备就绪", "确认更新", "下次更新", false, true, onConfirmInstallationListener, null);
                        }
                    } else {
                        showDialog("温馨提示", "更新已准备就绪，更新之前需前往设置页面打开应用内安装程序权限。", "前往", "取消更新", isMust, false, new CommonDialog.OnConfirmListener() {
                            @Override
                            public void onClick(View v) {
                                openInstallationPermission();
                            }
                        }, null);
                    }
                }

                @Override
                public void error(Throwable e) {
                    ToastUtils.showLong(MainActivity.this, "下载失败，请重试");
                }
            });
        }
    }

    private CommonDialog.OnConfirmListener onConfirmInstallationListener = new CommonDialog.OnConfirmListener() {
        @Override
        public void onClick(View v) {
            checkAppVersionUtil.doInstallation();
            // For a mandatory update this screen finishes after installation starts.
            if (isMust) {
                finish();
            }
        }
    };

    /**
     * 跳转到设置－允许安装未知来源－页面
     */
    private void openInstallationPermission() {
        // Opens the unknown-app-sources settings for this package and waits for their result under
        // REQUEST_INSTALLATION_PERMISSION.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, REQUEST_INSTALLATION_PERMISSION);
    }

}
