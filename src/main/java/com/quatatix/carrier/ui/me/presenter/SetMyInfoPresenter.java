/*
 * The profile's presenter: fills the avatar, name, address, auth status and vehicle count from
 * the platform, shows the stored avatar full screen, and saves the uploaded avatar path, the
 * address and the picked City, then closes the profile.
 */
package com.quatatix.carrier.ui.me.presenter;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatatix.carrier.R;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.cityselect.City;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.entity.VehicleInfoListEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.contract.SetMyInfoContract;
import com.quatatix.carrier.ui.me.entity.MyInfoResponse;
import com.quatatix.carrier.utils.SP;
import com.quatatix.carrier.utils.SPUtils;
import com.quatatix.carrier.utils.ToastUtils;
import com.quatatix.carrier.utils.ViewUtils;

public class SetMyInfoPresenter implements SetMyInfoContract.Presenter {

    private static final String TAG = "SetMyInfoPresenter";
    /**
     * Set from the view in subscribe, so initData, save and bigImage need subscribe to have run
     * first; until then it is null.
     */
    private BaseActivity mContext;
    private SetMyInfoContract.ViewPart viewPart;
    /**
     * The avatar the platform holds, shown large by bigImage.
     */
    private String image = "";

    public SetMyInfoPresenter(SetMyInfoContract.ViewPart viewPart) {
        this.viewPart = viewPart;
    }

    @Override
    public void subscribe() {
        mContext = viewPart.getMyContext();
        viewPart.loadData();
    }

    /**
     * Sends two independent requests: the carrier owner's info, keyed by SP.getId, and the vehicle
     * list, keyed by the stored carownerId. Either view may fill first, and one request can fail
     * without affecting the other.
     */
    @Override
    public void initData(final ImageView touxiang, final TextView name, final TextView address, final TextView realName, final TextView realCar) {
        AppModel.getInstance().paggingCarownerInfo(SP.getId(mContext), new BaseApi.CallBack<MyInfoResponse>(mContext) {
            @Override
            public void onNextStep(MyInfoResponse info, String msg) {
                // An empty item list leaves every passed view and the image field untouched.
                if (info.getItemList().isEmpty()) {
                    return;
                }
                // Only the first item is used.
                MyInfoResponse.ItemListBean carInfo = info.getItemList().get(0);
                // Kept for bigImage. The avatar loads through ViewUtils.uploadUrl, with
                // default_user shown while loading and on failure.
                image = carInfo.getImage();
                Glide.with(mContext).load(ViewUtils.uploadUrl(mContext, image)).error(R.drawable.default_user).placeholder(R.drawable.default_user).into(touxiang);
                // With no auth record, the name view keeps its previous text.
                if (!carInfo.getCarownerAuth().isEmpty()) {
                    MyInfoResponse.ItemListBean.CarownerAuthBeanX auth = carInfo.getCarownerAuth().get(0);
                    // Type "2" shows the enterprise name; any other type shows the person's name.
                    name.setText("2".equals(auth.getType()) ? auth.getEnterpriseName() : auth.getName());
                }
                // The status line below shifts the code by one to index its four labels, so it
                // expects a code from -1 to 2. For example, "1" gives index 2, 已认证.
                address.setText(carInfo.getAddress());
                // 账号认证状态(无认证-1，待认证0：已认证1：未通过2)
                realName.setText(new String[]{"待认证", "待审核", "已认证", "未通过"}[Integer.parseInt(carInfo.getAuthStatus()) + 1]);
            }

            @Override
            public void onErrorStep(Throwable e) {
                // Errors are only logged, and the fields keep their current text.
                Log.d(TAG, "onErrorStep: " + e);
            }

            @Override
            public void onCompleteStep() {

            }

            @Override
            public void onPreStep() {

            }
        });
        AppModel.getInstance().getVehicleList(SPUtils.getString(mContext, SPKey.carownerId, ""), new BaseApi.CallBack<VehicleInfoListEntity>(mContext) {
            @Override
            public void onNextStep(VehicleInfoListEntity vehicles, String msg) {
                // Shows the count of returned vehicles; three items give "3辆".
                realCar.setText(vehicles.getItemList().size() + "辆");
            }

            @Override
            public void onErrorStep(Throwable e) {
                Log.d(TAG, "onErrorStep: " + e);
            }

            @Override
            public void onCompleteStep() {

            }

            @Override
            public void onPreStep() {

            }
        });
    }

    /**
     * touXiangImageUrl is sent as given, and the address is read from the TextView at call time. A
     * null city sends empty province, city and district.
     */
    @Override
    public void save(String touXiangImageUrl, TextView address, City city) {
        AppModel.getInstance().saveMyInfo(touXiangImageUrl, address.getText().toString(), city == null ? "" : city.getProvince(),
                city == null ? "" : city.getCity(), city == null ? "" : city.getDistrict(), new BaseApi.CallBack<Object>(mContext) {
                    @Override
                    public void onNextStep(Object o, String msg) {
                        // On success the server message is shown and the profile closes. On error
                        // there is only a log line, and the screen stays open.
                        ToastUtils.showShort(mContext, msg);
                        mContext.finish();
                    }

                    @Override
                    public void onErrorStep(Throwable e) {
                        Log.d(TAG, "onErrorStep: " + e);
                    }

                    @Override
                    public void onCompleteStep() {

                    }

                    @Override
                    public void onPreStep() {

                    }
                });
    }

    /**
     * Shows the avatar the platform holds full screen; "一" (the only slot) is the type.
     */
    @Override
    public void bigImage(String type) {
        // The type argument is not used. image holds whatever the last successful initData stored.
        ViewUtils.fullScreenImage(mContext, image);
    }

    @Override
    public void unsubscribe() {

    }
}
