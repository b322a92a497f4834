/*
 * Fills the "me" screen's views from values saved in SPUtils and from three asynchronous AppModel
 * calls. The saved role type picks the profile call: the car-owner call for role "1" (also the
 * default when none is saved), or the driver call for role "2". A settlement-count call fills the
 * volume, distance and weight views for either role. The profile callbacks also write the display
 * name and avatar file name back to SPUtils. The driver call keeps the avatar file name in
 * driverImage for getDriverImage. subscribe has to run before initData, because every SPUtils read
 * and Glide load goes through the context it stores.
 */
package com.quatatix.carrier.ui.me.presenter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.entity.LoginEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.contract.MeContract;
import com.quatatix.carrier.ui.me.entity.MyInfoResponse;
import com.quatatix.carrier.utils.NumberUtils;
import com.quatatix.carrier.utils.SPUtils;


import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MePresenter implements MeContract.Presenter {
    /**
     * Assigned only in subscribe from viewPart.getMyContext(). It is used as the SPUtils context,
     * the Glide host and the callbacks' context, so initData depends on subscribe having run
     * first.
     */
    private BaseActivity mContext;
    private MeContract.ViewPart viewPart;
    /**
     * Starts as the empty string and is replaced only when the driver-profile response arrives, so
     * getDriverImage returns "" before that and for car owners.
     */
    private String driverImage= "";

    public MePresenter(MeContract.ViewPart viewPart) {
        this.viewPart = viewPart;
    }

    @Override
    public void subscribe() {
        viewPart.initUIAndData();
        mContext = viewPart.getMyContext();
    }

    /**
     * Reads the views' contents in no way; it only writes to them. The account text is set at
     * once, and everything else is filled later by callbacks in whatever order the responses
     * arrive.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initData(final ImageView touxiang, final TextView name, TextView account, final TextView renzheng, final TextView tvCJL, final TextView tvLJYC, final TextView tvLJZL) {

        //设置用户账号
        String useranme = SPUtils.get(mContext, SPKey.userName, "").toString();
        // Masks the middle of the saved user name by keeping the first three characters and
        // everything from index 7. For example, "13812345678" becomes "138****5678".
        account.setText(useranme.substring(0, 3)+"****"+useranme.substring(7, useranme.length()));

        //角色类型（1货主，2司机）
        if ("1".equals(SPUtils.get(mContext, SPKey.roleType, "1"))) {
            // The car-owner profile is fetched by the saved id. Only the first item of the
            // returned list is used.
            AppModel.getInstance().paggingCarownerInfo((String)SPUtils.get(mContext, SPKey.id, ""),new BaseApi.CallBack<MyInfoResponse>(mContext) {

                @SuppressLint("SetTextI18n")
                @Override
                public void onNextStep(MyInfoResponse carOwnerInfo, String msg) {
                    try {
                        Log.d(EventBus.TAG, "onNextStep: " + carOwnerInfo);
                        // An empty item list returns early, leaving the name, avatar and auth
                        // views as they were.
                        if (carOwnerInfo.getItemList().size() == 0) {
                            return;
                        }
                        MyInfoResponse.ItemListBean carInfo = carOwnerInfo.getItemList().get(0);
                        // The shown name depends on the first auth record's type: the personal
                        // name for "1" and the enterprise name for "2". The personal name is
                        // always the one saved under "name".
                        if (carInfo.getCarownerAuth().size() != 0) {
                            if (carInfo.getCarownerAuth().get(0).getType().equals("1")) {
                                name.setText(carInfo.getCarownerAuth().get(0).getName());
                            } else if (carInfo.getCarownerAuth().get(0).getType().equals("2")) {
                                name.setText(carInfo.getCarownerAuth().get(0).getEnterpriseName());
                            }
                            SPUtils.put(mContext, "name", carInfo.getCarownerAuth().get(0).getName());
                        }
                        // Reads the role again when the response arrives. For any role other than
                        // "2", it saves the image name as the user icon and loads it from the
                        // upload path. Otherwise it loads the bundled default picture.
                        if (!"2".equals(SPUtils.get(mContext,SPKey.roleType,""))){
                            SPUtils.put(mContext, SPKey.userIcon, carInfo.getImage());
                            Glide.with(mContext)
                                    .load("http://api.freight.example:8800/upload/" + carInfo.getImage())
                                    .asBitmap()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                                    .placeholder(com.quatatix.carrier.R.drawable.default_user)
                                    .into(new BitmapImageViewTarget(touxiang) {
                                        // Replaces the target's default bitmap handling so that
                                        // the loaded picture is wrapped in a RoundedBitmapDrawable
                                        // before it reaches the avatar view.
                                        @Override
                                        protected void setResource(Bitmap resource) {
                                            RoundedBitmapDrawable circularBitmapDrawable =
                                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                                            touxiang.setImageDrawable(circularBitmapDrawable);
                                        }
                                    });
                        }else{
                            Glide.with(mContext)
                                    .load(com.quatatix.carrier.R.drawable.default_user)
                                    .asBitmap()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                                    .placeholder(com.quatatix.carrier.R.drawable.default_user)
                                    .into(new BitmapImageViewTarget(touxiang) {
                                        @Override
                                        protected void setResource(Bitmap resource) {
                                            RoundedBitmapDrawable circularBitmapDrawable =
                                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                                            touxiang.setImageDrawable(circularBitmapDrawable);
                                        }
                                    });
                        }
                        // Maps the status code to a label: "-1" becomes 待认证, "0" 待审核, "1" 已认证 and
                        // "2" 未通过. Any other value leaves the label's text as it was, and a null
                        // status throws into the catch below.
                        String authStatus = carInfo.getAuthStatus();
                        //账号认证状态(无认证-1，待认证0：已认证1：未通过2)
                        switch (authStatus) {
                            case "-1":
                                renzheng.setText("待认证");
                                break;
                            case "0":
                                renzheng.setText("待审核");
                                break;
                            case "1":
                                renzheng.setText("已认证");
                                break;
                            case "2":
                                renzheng.setText("未通过");
                                break;
                        }
                    } catch (Exception e) {
                        // Any runtime failure while filling the views, such as a null list or
                        // field, is only printed, so the screen stays partly filled.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorStep(Throwable e) {
                    Log.d(EventBus.TAG, "onErrorStep: " + e);
                }

                @Override
                public void onPreStep() {

                }

                @Override
                public void onCompleteStep() {

                }
            });
        } else if ("2".equals(SPUtils.get(mContext, SPKey.roleType, "1"))) {
            // The driver branch looks up the profile by the saved driverInfoId rather than by id.
            // It saves both the name and the image name back to SPUtils.
            AppModel.getInstance().getDriverInfo((String)SPUtils.get(mContext,SPKey.driverInfoId,""), new BaseApi.CallBack<LoginEntity>(mContext) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onNextStep(LoginEntity driverInfo, String msg) {
                    try {
                        Log.d(EventBus.TAG, "onNextStep: " + driverInfo);
                        name.setText(driverInfo.getName());
                        SPUtils.put(mContext, "name", driverInfo.getName());
                        // Kept in the field so that getDriverImage can hand the latest file name
                        // to the view after this callback.
                        driverImage = driverInfo.getImage();
                        SPUtils.put(mContext,SPKey.userIcon,driverImage);
                        Glide.with(mContext)
                                .load("http://api.freight.example:8800/upload/" + driverImage)
                                .asBitmap()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                                .placeholder(com.quatatix.carrier.R.drawable.default_user)
                                .into(new BitmapImageViewTarget(touxiang) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        RoundedBitmapDrawable circularBitmapDrawable =
                                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                                        touxiang.setImageDrawable(circularBitmapDrawable);
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorStep(Throwable e) {
                    Log.d(EventBus.TAG, "onErrorStep: " + e);
                }

                @Override
                public void onPreStep() {

                }

                @Override
                public void onCompleteStep() {

                }
            });
        }

        //司机/车老板结算业务
        AppModel.getInstance().settlementCount((String)SPUtils.get(mContext,SPKey.id,""), new BaseApi.CallBack<Object>(mContext) {
            @Override
            public void onErrorStep(Throwable e) {
                Log.d(EventBus.TAG, "onErrorStep: " + e);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onNextStep(Object o, String msg) {
                Log.d(EventBus.TAG, "settlementCount: " + o);
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    // Strips a trailing ".0" from the volume text, so "12.0" is shown as "12".
                    tvCJL.setText(jsonObject.getString("volume").replaceAll("\\.0$",""));
                    // The accumulated course is divided by 1000 before being formatted to 2
                    // places. For example, 25300 becomes 25.3 before formatting.
                    tvLJYC.setText(NumberUtils.getStringNumber(NumberUtils.parseDoubleNumber(jsonObject.getString("accumulativeCourse")) / 1000, 2));
                    // The weight is formatted to 2 places as it is, with no unit conversion.
                    tvLJZL.setText(NumberUtils.getStringNumber(NumberUtils.parseDoubleNumber(jsonObject.getString("cumulativeWeight")), 2));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // The pre and complete hooks only log, and they show no progress indicator.
            @Override
            public void onPreStep() {
                Log.d(EventBus.TAG, "onErrorStep: ");

            }

            @Override
            public void onCompleteStep() {
                Log.d(EventBus.TAG, "onErrorStep: ");

            }
        });
    }

    @Override
    public void unsubscribe() {

    }

    /**
     * Returns the last driver image file name, or "" if no driver profile has arrived yet.
     */
    @Override
    public String getDriverImage() {
        return driverImage;
    }


}
