/*
 * Base class for the app's screens. onCreate removes the title feature, sets fade transitions,
 * inflates a shared layout and wires the title bar; MainActivity gets a different layout and skips
 * the title-bar and preload setup. It then styles the status bar and registers with AppManager.
 * Preloading works in pairs: jumpToActivity starts a PreLoader task and puts its id in the Intent,
 * and the target reads it in initData and attaches listeners. onDestroy dismisses the HUD, cancels
 * this activity's RxApiManager requests and destroys its preloads.
 */
package com.quatatix.carrier.base.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.billy.android.preloader.PreLoader;
import com.billy.android.preloader.interfaces.DataListener;
import com.billy.android.preloader.interfaces.DataLoader;
import com.billy.android.preloader.interfaces.GroupedDataListener;
import com.billy.android.preloader.interfaces.GroupedDataLoader;
import com.quatatix.carrier.R;
import com.quatatix.carrier.api.RxApiManager;
import com.quatatix.carrier.app.AppManager;
import com.quatatix.carrier.ui.main.MainActivity;
import com.quatatix.carrier.utils.SystemBarUtil;
import com.quatatix.carrier.widget.CommonDialog;
import com.quatatix.carrier.widget.CustomDialog;

@SuppressWarnings({"unused", "unchecked","BooleanMethodIsAlwaysInverted"})
public class BaseActivity extends FragmentActivity implements View.OnClickListener {
    // Bound only in initView, so they stay null in MainActivity; the title-bar helpers below need
    // a subclass other than MainActivity.
    ImageView leftTv;
    TextView titleTv;
    TextView rightTv;
    ConstraintLayout titlebarContainerRl;

    // These defaults match the getIntExtra fallbacks in initData, and every use is guarded by
    // PreLoader.exists.
    private int preLoaderId = -1;
    private int preLoaderGroupId = -2;
    private SVProgressHUD svProgressHUD;
    private Toast mToast;
    private CustomDialog mDialogProgress;
    private CommonDialog commonDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede setContentView; Android rejects feature requests after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(null);

        // Window transitions exist only from API 21.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            getWindow().setEnterTransition(new Fade());
            getWindow().setExitTransition(new Fade());
        }

        if (!(this instanceof MainActivity)) {
            setContentView(R.layout.activity_main);
            // initData runs before initView, so preload ids are known before any view setup.
            initData();
            initView();
        } else{
            setContentView(R.layout.activity_main2);
        }
        // Runs after setContentView so status-bar styling applies to the inflated window.
        initBar();

        AppManager.getInstance().addActivity(this);
    }

    private void initView() {
        leftTv = findViewById(R.id.titlebar_leftTv);
        titleTv = findViewById(R.id.titlebar_titleTv);
        rightTv = findViewById(R.id.titlebar_rightTv);
        titlebarContainerRl = findViewById(R.id.titlebarContainer);
        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
        // Cancels only subscriptions whose BaseApi callback was given this activity as its
        // context.
        RxApiManager.getInstance().cancel(this);

        //注销preload监听器
        if (PreLoader.exists(preLoaderId)) {
            PreLoader.destroy(preLoaderId);
        }
        if (PreLoader.exists(preLoaderGroupId)) {
            PreLoader.destroy(preLoaderGroupId);
        }
        // Drops this activity's entry; a newer instance of the same class keeps its own.
        if (AppManager.getInstance().getActivity(this.getClass()) == this) {
            AppManager.getInstance().finishActivity(this.getClass());
        }
    }
    public void setTitleText(String content){
        titleTv.setText(content);
    }

    public void setRightIcon(int resId){
        // Zero means no icon; the existing drawable is kept.
        if (resId==0){
            return;
        }
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightTv.setCompoundDrawables(null,null,drawable,null);
    }
    public TextView getRightTv(){
        return rightTv;
    }
    public ImageView getLeftTv(){
        return leftTv;
    }

    public void hideLeftTv(boolean hide){
        leftTv.setVisibility(hide?View.GONE:View.VISIBLE);
    }
    public void hideRightTv(boolean hide){
        rightTv.setVisibility(hide?View.GONE:View.VISIBLE);
    }
    public void hideTitleBar(boolean hide){
        titlebarContainerRl.setVisibility(hide?View.GONE:View.VISIBLE);
    }

    /**
     * 弹toast
     *
     * @param str show string
     */
    public void ShowToast(final String str) {
        // Null or empty text is ignored. runOnUiThread lets any thread call this, and the single
        // reused Toast replaces its text instead of queueing new toasts.
        if (!TextUtils.isEmpty(str)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mToast == null) {
                        mToast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT);
                    } else {
                        mToast.setText(str);
                    }
                    mToast.show();
                }
            });
        }
    }

    /*权限请求码*/
    private static final int WRITE_EXTERNAL_STORAGE = 8;
    /*权限请求码*/
    private static final int CALL_PHONE = 9;
    private static final int READ_PHONE_STATE = 10;

    @Override
    public void onClick(View v) {
        // Only the left button is handled. Right-button clicks arrive here too but do nothing
        // unless a subclass overrides onClick.
        if (v.getId() == R.id.titlebar_leftTv) {
            finish();
        }
    }

    // Reads the ids put by the jumpToActivity overloads below; missing extras fall back to -1 and
    // -2.
    public void initData() {
        //接受preload数据
        preLoaderId = getIntent().getIntExtra("preLoaderId", -1);
        preLoaderGroupId = getIntent().getIntExtra("preLoaderGroupId", -2);
    }

    public <T> void setPreLoaderListener(DataListener<T> dataListener) {
        //设置preload回调
        if (PreLoader.exists(preLoaderId)) {
            PreLoader.listenData(preLoaderId, dataListener);
        }
    }

    public void setPreLoaderGroupListener(GroupedDataListener... dataListener) {
        //设置preload回调
        if (PreLoader.exists(preLoaderGroupId)) {
            PreLoader.listenData(preLoaderGroupId, dataListener);
        }
    }

    //======================== jump with PreLoader ========================


    public void jumpToActivity(Intent intent) {
        startActivity(intent);
    }

    public <T> void jumpToActivity(Intent intent, DataLoader<T> preLoader) {
        // preLoad starts loading at once and returns the id the target reads in initData, so
        // loading overlaps the activity start.
        intent.putExtra("preLoaderId", PreLoader.preLoad(preLoader));
        startActivity(intent);
    }

    public void jumpToActivity(Intent intent, GroupedDataLoader... preLoader) {
        intent.putExtra("preLoaderGroupId", PreLoader.preLoad(preLoader));
        startActivity(intent);
    }

    /**
     * description：模块内部跳转
     *
     * @param to：目标Activity
     */
    public void jumpToActivity(Class to) {
        startActivity(new Intent(this, to));
    }


    /**
     * 显示基本样式的dialog
     *
     * @param status
     */
    public void showStatusDialog(String status) {
        // One lazily created HUD is shared by all show methods, so a new call replaces whatever it
        // shows.
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(this);
        }
        svProgressHUD.showWithStatus(status, SVProgressHUD.SVProgressHUDMaskType.Black);
    }

    /**
     * 信息提示dialog
     *
     * @param status
     */
    public void showNoticeDialog(String status) {
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(this);
        }
        svProgressHUD.showInfoWithStatus(status, SVProgressHUD.SVProgressHUDMaskType.Black);
    }

    /**
     * 成功提示dialog
     *
     * @param str
     */
    public void showSuccessDialog(String str) {
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(this);
        }
        svProgressHUD.showSuccessWithStatus(str, SVProgressHUD.SVProgressHUDMaskType.Black);
    }

    /**
     * 错误提示dialog
     *
     * @param str
     */
    public void showErrorDialog(String str) {
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(this);
        }
        svProgressHUD.showErrorWithStatus(str, SVProgressHUD.SVProgressHUDMaskType.Black);

    }

    /**
     * 显示等待dialog
     *
     * @param str
     */
    public void showProgressDialog(String str) {
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(this);
        }
        svProgressHUD.showWithProgress(str, SVProgressHUD.SVProgressHUDMaskType.Black);
    }

    public SVProgressHUD getDialog() {
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(this);
        }
        return svProgressHUD;
    }

    /**
     * 取消dialog
     */
    public void dismissDialog() {
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
    }

    /**
     * 获取焦点
     *
     * @param mEt
     */
    public void getFocuable(EditText mEt) {
        mEt.setFocusable(true);
        mEt.setFocusableInTouchMode(true);
        mEt.requestFocus();
    }

    /**
     * 自定义dialog
     *
     * @param message
     * @return
     */
    public Dialog showNewProgressDialog(String message) {
        // If the dialog is already showing, only its text changes. Otherwise a new non-cancelable
        // dialog is built.
        if (mDialogProgress != null && mDialogProgress.isShowing()
                ) {
            TextView tvTip = mDialogProgress.getWindow().findViewById(R.id.tvTip);
            tvTip.setText(message);
        } else {
            // Discards a previous dialog that is no longer showing before a new one is made.
            hideNewProgressDialog();
            View contentView = View.inflate(this, R.layout.dialog_waiting, null);
            if (!TextUtils.isEmpty(message)) {
                TextView tvTip = contentView.findViewById(R.id.tvTip);
                tvTip.setText(message);
            }
            mDialogProgress = new CustomDialog(this, contentView, R.style.MyDialog);
            mDialogProgress.show();
            mDialogProgress.setCancelable(false);
        }
        return mDialogProgress;
    }

    public void hideNewProgressDialog() {
        if (mDialogProgress != null) {
            mDialogProgress.dismiss();
            mDialogProgress = null;
        }
    }


    public void initDialog(String tip, CommonDialog.OnConfirmListener mConfirmListener) {
        commonDialog = new CommonDialog(this);
        commonDialog.setTitle("温馨提示");
        commonDialog.setMessageTv(tip);
        commonDialog.setOnConfirmListener(mConfirmListener);
    }

    public void showDialog(String tip, CommonDialog.OnConfirmListener mConfirmListener) {
        // Each call builds the dialog with its own tip and listener.
        initDialog(tip, mConfirmListener);
        commonDialog.showDialog();
    }
    private void initBar(){
        SystemBarUtil.setTranslucentStatus(this);
        // A false return means the dark status-bar style is unsupported, so a fixed status-bar
        // colour is set instead.
        if (!SystemBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏都看不清（状态栏文字和图标为白色），
            // 所以我们用这个背景色代替 如果觉得不直观  也可以换一句提示语
            SystemBarUtil.setStatusBarColor(this,0x55000000);
        }
    }

    public void showDialog(String title,String msg, String confirmText, String cancelText, boolean isOnlyConfirm, boolean cancelable, CommonDialog.OnConfirmListener mConfirmListener, CommonDialog.OnCancelListener mCancelListener) {
        // Always builds a new dialog and replaces commonDialog.
        commonDialog = new CommonDialog(this);
        commonDialog.setTitle(title);
        commonDialog.setMessageTv(msg);
        commonDialog.setConfirmText(confirmText);
        commonDialog.setCancelText(cancelText);
        commonDialog.isOnlyConfirm(isOnlyConfirm);
        commonDialog.setCancelable(cancelable);
        commonDialog.setOnConfirmListener(mConfirmListener);
        commonDialog.setOnCancelListener(mCancelListener);
        commonDialog.showDialog();
    }


    @Override
    public Resources getResources(){//禁止APP字体大小跟随系统字体大小调节
        // Every call resets the configuration to defaults, including font scale 1, and writes it
        // into the shared Resources before returning them.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration (configuration, resources.getDisplayMetrics ());
        return resources;
    }

}
