/*
 * Builds the carrier app's home screen: a bottom RadioGroup switches between child fragments that
 * share one container and are shown or hidden rather than replaced. Goods, station and circle tabs
 * are always created. Bills and "me" tabs are created only once the user is logged in. The scan
 * button opens a scanner and never stays selected. On every resume the fragment asks its presenter
 * to subscribe, then checks for expired or expiring certificates to drive a warning banner, and
 * reports device and app information to the server once per application run. verifyIntegrity
 * separately routes incomplete or unverified car owners to certification.
 */
package com.quatatix.carrier.ui.main;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatatix.carrier.R;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.fragment.BaseFragment;
import com.quatatix.carrier.common.CarrierApplication;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.entity.CertificateDateEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.bills.fragment.BillsMenuFragment;
import com.quatatix.carrier.ui.bills.presenter.BillsMenuPresenter;
import com.quatatix.carrier.ui.circle.fragment.CircleFragment;
import com.quatatix.carrier.ui.circle.presenter.CirclePresenter;
import com.quatatix.carrier.ui.goods.fragment.GoodsFragment;
import com.quatatix.carrier.ui.goods.presenter.GoodsPresenter;
import com.quatatix.carrier.ui.login.activity.LoginActivity;
import com.quatatix.carrier.ui.me.entity.MyInfoResponse;
import com.quatatix.carrier.ui.me.fragment.MeFragment;
import com.quatatix.carrier.ui.me.presenter.MePresenter;
import com.quatatix.carrier.ui.station.activity.ScanActivity;
import com.quatatix.carrier.ui.station.fragment.StationFragment;
import com.quatatix.carrier.ui.station.presenter.StationPresenter;
import com.quatatix.carrier.utils.AppUtils;
import com.quatatix.carrier.utils.CertificationSelectUtil;
import com.quatatix.carrier.utils.LoginUtil;
import com.quatatix.carrier.utils.SP;
import com.quatatix.carrier.utils.SPUtils;
import com.quatatix.carrier.utils.SystemUtil;
import com.quatatix.carrier.widget.CommonDialog;

import org.greenrobot.eventbus.EventBus;

public class MainFragment extends BaseFragment implements MainContract.ViewPart, RadioGroup.OnCheckedChangeListener {

    /**
     * Bound by MainFragment_ViewBinding in onViewCreated; every tab switch goes through this
     * group's listener.
     */
    @BindView(R.id.home_menuRg)
    RadioGroup menuRg;
    /**
     * Certificate warning banner; certificateDateInit decides whether it is visible and how it is
     * coloured.
     */
    @BindView(R.id.cl_guoqi)
    ConstraintLayout clGuoqi;
    @BindView(R.id.tv_guoqi)
    TextView tvGuoqi;
    @BindView(R.id.tv_guoqi_gengxin)
    TextView tvGuoqiGengxin;
    @BindView(R.id.iv_guoqi_guanbi)
    ImageView ivGuoqiGuanbi;

    /**
     * Either injected through setPresenter or created in onViewCreated; onResume relies on it
     * being non-null by then.
     */
    private MainContract.Presenter presenter;
    private GoodsFragment goodsFragment;
    /**
     * Stays null until a logged-in user exists, so every show/hide call on it is null-guarded.
     */
    private BillsMenuFragment billsMenuFragment;
    private MeFragment meFragment;
    private StationFragment stationFragment;
    private CircleFragment circleFragment;

    // 上一次的RadioGroup ID
    private int oldRGCheckedId = R.id.home_goods_rb;

    private CommonDialog commonDialog;
    /**
     * First car owner record from the last verifyIntegrity response; only that callback reads it.
     */
    private MyInfoResponse.ItemListBean data;

    /**
     * Fetches the car owner record for the stored id and routes to certification when data is
     * missing. Role type "2" skips the check entirely. Checks run in order: empty list does
     * nothing, no province goes to certification, no auth entries shows a real-name prompt,
     * otherwise authStatus "-1" or "2" goes to certification.
     */
    public void verifyIntegrity() {
        if (TextUtils.equals(SP.getRoleType(mActivity), "2")) {
            return;
        }
        AppModel.getInstance().paggingCarownerInfo((String) SPUtils.get(mActivity, SPKey.id, ""), new BaseApi.CallBack<MyInfoResponse>(mActivity) {

            @Override
            public void onPreStep() {
                Log.d(EventBus.TAG, "onErrorStep: ");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onNextStep(MyInfoResponse response, String msg) {
                Log.d(EventBus.TAG, "onNextStep: " + response);
                // Returns here before get(0) so an empty result cannot throw
                // IndexOutOfBoundsException.
                if (response.getItemList().isEmpty()) {
                    return;
                }
                data = response.getItemList().get(0);
                // A missing province counts as incomplete profile data; the message argument is
                // not shown, because showUnbindDialog only navigates.
                if (data.getCarownerProvince() == null) {
                    showUnbindDialog("车主资料未完善，请补充资料！", 1);
                    return;
                } else if (response.getItemList().get(0).getCarownerAuth().size() == 0) {
                    // The user is sent to certification only after tapping the dialog, not
                    // immediately.
                    mActivity.showDialog("请先进行实名认证",view -> {
                        CertificationSelectUtil.gotoCertificationSelect(mActivity);
                    });
                    return;
                }
                try {
                    if (response.getItemList().size() == 0) {
                        Log.d(EventBus.TAG, "getItemList: 0" + response.getItemList().size());
                        return;
                    }
                    // Statuses "0" and "1" and any unknown value leave the user where they are;
                    // only "-1" and "2" trigger navigation.
                    switch (data.getAuthStatus()) {
                        case "-1":
                            CertificationSelectUtil.gotoCertificationSelect(mActivity);
                            break;
                        case "0":
                            break;
                        case "1":
                            break;
                        case "2":
                            CertificationSelectUtil.gotoCertificationSelect(mActivity);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(EventBus.TAG, "onNextStep: " + e );
                }

            }

            @Override
            public void onErrorStep(Throwable e) {
                Log.d(EventBus.TAG, "onErrorStep: " + e);
            }

            @Override
            public void onCompleteStep() {
                Log.d(EventBus.TAG, "onErrorStep: ");
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_ysd, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Keeps a presenter already supplied through setPresenter instead of overwriting it.
        if (presenter == null) {
            presenter = new MainPresenter(this);
        }
        menuRg.setOnCheckedChangeListener(this);
        // The bills and "me" helpers commit their own transactions before this one, so those two
        // fragments are added ahead of goods, station and circle.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // 委托
        goodsFragment = new GoodsFragment();
        goodsFragment.setPresenter(new GoodsPresenter(goodsFragment));
        // Goods is the only fragment shown at start, which matches the default oldRGCheckedId of
        // home_goods_rb.
        transaction.add(R.id.container, goodsFragment);
        transaction.show(goodsFragment);
        // 账单
        createBillsMenuFragment();
        // 油气站
        stationFragment = new StationFragment();
        stationFragment.setPresenter(new StationPresenter(stationFragment));
        transaction.add(R.id.container, stationFragment);
        transaction.hide(stationFragment);
        // 发现
        circleFragment = new CircleFragment();
        circleFragment.setPresenter(new CirclePresenter(circleFragment));
        transaction.add(R.id.container, circleFragment);
        transaction.hide(circleFragment);
        // 我的
        createMeFragment();
        // The container now holds goods visible, station and circle hidden, plus bills and "me"
        // hidden if logged in.
        transaction.commit();
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // MainPresenter.subscribe calls back into loadData on this view.
        presenter.subscribe();
        //设置证件过期监听
        certificateDateInit();
        //设置app组件信息
        addAppInfo();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View radioButton = group.findViewById(checkedId);
        // The scan button is excluded from the pop animation because it never stays checked.
        if (checkedId != R.id.home_scan_rb) {
            // With 1f, 1f the button scales from 1.0 up to 1.2 and back to 1.0.
            ObjectAnimator animator = getScaleAnimator(radioButton, 1f, 1f);
            animator.start();
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        switch (checkedId) {

            case R.id.home_goods_rb:
                if (goodsFragment != null) {
                    transaction.show(goodsFragment);
                }
                if (billsMenuFragment != null) {
                    transaction.hide(billsMenuFragment);
                }
                if (meFragment != null) {
                    transaction.hide(meFragment);
                }
                if (circleFragment != null) {
                    transaction.hide(circleFragment);
                }
                if (stationFragment != null) {
                    transaction.hide(stationFragment);
                }
                // Remembers the last real tab so that scan, or a tab refused for lack of login,
                // can restore it.
                oldRGCheckedId = checkedId;
                break;
            case R.id.home_oilgas_rb:
                if (goodsFragment != null) {
                    transaction.hide(goodsFragment);
                }
                if (billsMenuFragment != null) {
                    transaction.hide(billsMenuFragment);
                }
                if (meFragment != null) {
                    transaction.hide(meFragment);
                }
                if (circleFragment != null) {
                    transaction.hide(circleFragment);
                }
                if (stationFragment != null) {
                    transaction.show(stationFragment);
                }
                oldRGCheckedId = checkedId;
                break;
            case R.id.home_scan_rb:
                // Re-checking the previous tab fires this listener again, which re-shows that
                // tab's fragment before the scan screen starts.
                RadioButton rb1 = menuRg.findViewById(oldRGCheckedId);
                rb1.setChecked(true);
                // A logged-out user goes to login instead of the scanner; the earlier re-check has
                // already restored the previous tab.
                if (!LoginUtil.isLogin(mActivity)) {
                    LoginUtil.gotoLogin(mActivity);
                    return;
                }
                Intent intent = new Intent(mActivity, ScanActivity.class);
                startActivity(intent);
                break;
            case R.id.home_bills_rb:
                // The helper commits its own transaction, so the outer transaction commits with
                // nothing in it for this case.
                gotoBillsMenuFragment(checkedId);
                break;
            case R.id.home_circle_rb:
                if (goodsFragment !=null) {transaction.hide(goodsFragment);}
                if (billsMenuFragment != null) {transaction.hide(billsMenuFragment);}
                if (meFragment != null) {transaction.hide(meFragment);}
                if (circleFragment != null) {transaction.show(circleFragment);}
                if (stationFragment != null) {transaction.hide(stationFragment); }
                oldRGCheckedId = checkedId;
                break;

            case R.id.home_mine_rb:
                gotoMeFragment(checkedId);
                break;
        }
        // For scan, bills and "me" this commit carries no operations; the logged-out scan case
        // returns before reaching it.
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取一个缩放动画
     *
     * @param view       执行动画的控件
     * @param startScale 起始大小
     * @param endScale   动画执行完毕后显示的大小
     * @return
     */
    private ObjectAnimator getScaleAnimator(View view, float startScale, float endScale) {
        // Keyframes are start, peak and end, for example 1.0, 1.2, 1.0 when both arguments are 1f.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", startScale, endScale + 0.2f, endScale);
        PropertyValuesHolder scalY = PropertyValuesHolder.ofFloat("scaleY", startScale, endScale + 0.2f, endScale);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scalY);
        // Runs 300 ms with an accelerating curve, once.
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new AccelerateInterpolator());
        objectAnimator.setRepeatCount(0);
        return objectAnimator;
    }

    /**
     * Whatever the type, both branches open the certification selection screen via
     * CertificationSelectUtil.
     */
    private void showUnbindDialog(String msg, int type) {
        if (type == 1) {
            CertificationSelectUtil.gotoCertificationSelect(mActivity);
        } else {
            CertificationSelectUtil.gotoCertificationSelect(mActivity);
        }
    }

    /**
     * 创建我的fragment
     */
    private void createMeFragment() {
        // Does nothing when logged out, leaving meFragment null until gotoMeFragment creates it
        // after login.
        if (LoginUtil.isLogin(mActivity)) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            //实例化我的
            meFragment = new MeFragment();
            meFragment.setPresenter(new MePresenter(meFragment));
            transaction.add(R.id.container, meFragment);
            transaction.hide(meFragment);
            transaction.commit();
        }
    }

    private void createBillsMenuFragment() {
        // Same login guard as createMeFragment, so billsMenuFragment may stay null.
        if (LoginUtil.isLogin(mActivity)) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // 账单
            billsMenuFragment = new BillsMenuFragment();
            billsMenuFragment.setPresenter(new BillsMenuPresenter(billsMenuFragment));
            transaction.add(R.id.container, billsMenuFragment);
            transaction.hide(billsMenuFragment);
            transaction.commit();
        }
    }

    private void gotoMeFragment(int checkedId) {
        // Logged out: the "me" tab is not kept checked; the previous tab is re-checked and the
        // login screen opens.
        if (LoginUtil.isLogin(mActivity)) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The inner transaction adds and hides the fragment and is committed before the show
            // below, so it ends up added and visible.
            if (meFragment == null) {
                createMeFragment();
            }
            if (goodsFragment != null) {
                transaction.hide(goodsFragment);
            }
            if (billsMenuFragment != null) {
                transaction.hide(billsMenuFragment);
            }
            if (meFragment != null) {
                transaction.show(meFragment);
            }
            if (circleFragment != null) {
                transaction.hide(circleFragment);
            }
            if (stationFragment != null) {
                transaction.hide(stationFragment);
            }
            oldRGCheckedId = checkedId;
            transaction.commit();
        } else {
            // Re-checking the old tab fires onCheckedChanged again, which redisplays that tab's
            // fragment.
            RadioButton rb = menuRg.findViewById(oldRGCheckedId);
            rb.setChecked(true);
            startActivity(new Intent(mActivity, LoginActivity.class));
        }
    }

    /**
     * 切换到账单页
     *
     * @param checkedId
     */
    private void gotoBillsMenuFragment(int checkedId) {
        // Works like gotoMeFragment for the bills tab: lazily creates the fragment after login, or
        // restores the old tab and opens login.
        if (LoginUtil.isLogin(mActivity)) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (billsMenuFragment == null) {
                createBillsMenuFragment();
            }
            if (goodsFragment != null) {
                transaction.hide(goodsFragment);
            }
            if (billsMenuFragment != null) {
                transaction.show(billsMenuFragment);
            }
            if (meFragment != null) {
                transaction.hide(meFragment);
            }
            if (circleFragment != null) {
                transaction.hide(circleFragment);
            }
            if (stationFragment != null) {
                transaction.hide(stationFragment);
            }
            oldRGCheckedId = checkedId;
            transaction.commit();
        } else {
            // 恢复下方选中项
            RadioButton rb = menuRg.findViewById(oldRGCheckedId);
            rb.setChecked(true);
            startActivity(new Intent(mActivity, LoginActivity.class));
        }
    }

    /**
     * 证件过期
     */
    private void certificateDateInit() {
        // The listeners are set again on every resume, replacing the previous ones. The update
        // button opens DataUpdateActivity, and the close icon hides the banner until the next
        // check.
        tvGuoqiGengxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DataUpdateActivity.class);
            }
        });
        ivGuoqiGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clGuoqi.setVisibility(View.GONE);
            }
        });
        // Two chained requests keyed by carownerId: the expiring-soon check runs only when the
        // expired check returns no items. Errors in either leave the banner in its current state.
        if (LoginUtil.isLogin(mActivity)) {
            AppModel.getInstance().getCertificateDateForExpired(SPUtils.getString(mActivity, SPKey.carownerId, ""), new BaseApi.CallBack<CertificateDateEntity>(mActivity) {
                @Override
                public void onPreStep() {

                }

                @Override
                public void onNextStep(CertificateDateEntity n, String msg) {
                    // Any expired item, for example a list of one, shows the red banner and skips
                    // the expiring-soon request.
                    if (n.getItemList().size() != 0) {
                        clGuoqi.setVisibility(View.VISIBLE);
                        tvGuoqi.setText("您的证件已经过期，目前无法接单");
                        tvGuoqi.setTextColor(getResources().getColor(R.color.red_ysd));
                        tvGuoqiGengxin.setBackground(getResources().getDrawable(R.drawable.button_red_bg_ysd));
                        // The close icon is hidden for expired certificates, so the red banner
                        // cannot be dismissed.
                        ivGuoqiGuanbi.setVisibility(View.GONE);
                    } else {

                        AppModel.getInstance().getCertificateDateForExpiringSoon(SPUtils.getString(mActivity, SPKey.carownerId, ""), new BaseApi.CallBack<CertificateDateEntity>(mActivity) {
                            @Override
                            public void onPreStep() {

                            }

                            @Override
                            public void onNextStep(CertificateDateEntity n, String msg) {

                                // Only reached when nothing has expired; any expiring item shows
                                // the orange banner with a close icon.
                                if (n.getItemList().size() != 0) {
                                    clGuoqi.setVisibility(View.VISIBLE);
                                    tvGuoqi.setText("您的证件即将过期，过期将无法接单");
                                    tvGuoqi.setTextColor(getResources().getColor(R.color.orange_ysd));
                                    tvGuoqiGengxin.setBackground(getResources().getDrawable(R.drawable.button_orange_bg_ysd));
                                    ivGuoqiGuanbi.setVisibility(View.VISIBLE);
                                } else {
                                    // Both lists empty hides the banner, clearing a warning left
                                    // over from an earlier resume.
                                    clGuoqi.setVisibility(View.GONE);
                                }

                            }

                            @Override
                            public void onErrorStep(Throwable e) {

                            }

                            @Override
                            public void onCompleteStep() {

                            }
                        });
                    }
                }

                @Override
                public void onErrorStep(Throwable e) {

                }

                @Override
                public void onCompleteStep() {

                }
            });
        }
    }

    /**
     * 添加app信息
     */
    private void addAppInfo() {
        // Uploads device info only when logged in, a GPS location is already known, and the
        // application-wide flag shows it has not yet been sent.
        if (LoginUtil.isLogin(mActivity) && !TextUtils.isEmpty(CarrierApplication.getInstance().getGpsLocation()) && !CarrierApplication.getInstance().isAddAppInfo()) {
            String spId = SP.getId(mActivity);
            //账号
            String spPhone = SP.getUserName(mActivity);
            //设备识别码
            String IMEI = SystemUtil.getIMEI(CarrierApplication.getInstance());
            //设备型号
            String systemModel = SystemUtil.getSystemModel();
            // 系统版本
            String systemVersion = SystemUtil.getSystemVersion();
            // app版本
            String versionName = AppUtils.getVersionName(mActivity);
            //位置
            String gpsLocation = CarrierApplication.getInstance().getGpsLocation();
            // 平台id
            String platformId = SP.getPlatformId(mActivity);
            // 角色
            String roleType = SPUtils.getString(mActivity, SPKey.roleType, "1");
            // Maps the stored role to the value sent to the server: "1" to "2", "2" to "3",
            // anything else to an empty string. A missing role defaults to "1", so it sends "2".
            String spRoleType = "";
            if (roleType.equals("1")) {
                spRoleType = "2";
            } else if (roleType.equals("2")) {
                spRoleType = "3";
            }

            // Arguments go in the order id, mapped role, phone, IMEI, "1", model, OS version,
            // location, platform id, app version.
            AppModel.getInstance().addApplicationInfo(spId, spRoleType, spPhone, IMEI, "1", systemModel, systemVersion
                    , gpsLocation, platformId, versionName, new BaseApi.CallBack<Object>(mActivity) {
                        @Override
                        public void onPreStep() {

                        }

                        @Override
                        public void onNextStep(Object n, String msg) {
                            // The flag is set only on success, so a failed upload is retried on
                            // the next resume.
                            CarrierApplication.getInstance().setAddAppInfo(true);
                        }

                        @Override
                        public void onErrorStep(Throwable e) {

                        }

                        @Override
                        public void onCompleteStep() {

                        }
                    });
        }
    }


}
