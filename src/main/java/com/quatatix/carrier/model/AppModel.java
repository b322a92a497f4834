/*
 * The app's access to the freight platform: a singleton over the Retrofit ApiService. The
 * platform address is the SPKey.baseUrl setting (Constant.BASE_URL by default); a changed setting
 * builds a new service. The login token goes with every request in the "token" header. Each call
 * runs on the io scheduler and answers the caller's BaseApi callback on the main thread; the
 * callers that chain Rx themselves get the Flowable back.
 */
package com.quatatix.carrier.model;

import com.quatatix.carrier.api.ApiService;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.entity.BaseResponse;
import com.quatatix.carrier.common.CarrierApplication;
import com.quatatix.carrier.common.Constant;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.entity.CertificateDateEntity;
import com.quatatix.carrier.entity.CheckAppVersionEntity;
import com.quatatix.carrier.entity.IDCardMessageEntity;
import com.quatatix.carrier.entity.LoginEntity;
import com.quatatix.carrier.entity.UploadItemEntity;
import com.quatatix.carrier.entity.VehicleInfoListEntity;
import com.quatatix.carrier.entity.WXEntity;
import com.quatatix.carrier.ui.me.entity.AccountInfoResponse;
import com.quatatix.carrier.ui.me.entity.AliPayOrderResponse;
import com.quatatix.carrier.ui.me.entity.MyInfoResponse;
import com.quatatix.carrier.ui.me.entity.XiaoFeiChongZhiListResponse;
import com.quatatix.carrier.utils.SPUtils;

import org.reactivestreams.Subscriber;

import java.io.File;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppModel {

    private static AppModel instance;

    private final String baseUrl;
    private final ApiService apiService;

    private AppModel(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", SPUtils.getString(CarrierApplication.getInstance(), SPKey.token, ""))
                        .build()))
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized AppModel getInstance() {
        String baseUrl = SPUtils.getString(CarrierApplication.getInstance(), SPKey.baseUrl, Constant.BASE_URL);
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new AppModel(baseUrl);
        }
        return instance;
    }

    private static <T> Flowable<BaseResponse<T>> schedule(Flowable<BaseResponse<T>> flowable) {
        return flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static <T> void call(Flowable<BaseResponse<T>> flowable, Subscriber<BaseResponse<T>> callBack) {
        schedule(flowable).subscribe(callBack);
    }

    public void login(String mobile, String password, BaseApi.CallBack<LoginEntity> callBack) {
        call(apiService.login(mobile, password), callBack);
    }

    public void checkAppVersion(BaseApi.CallBackForList<CheckAppVersionEntity> callBack) {
        call(apiService.checkAppVersion(), callBack);
    }

    public void addApplicationInfo(String userId, String roleType, String mobile, String imei, String systemType,
                                   String systemModel, String systemVersion, String location, String platformId,
                                   String appVersion, BaseApi.CallBack<Object> callBack) {
        call(apiService.addApplicationInfo(userId, roleType, mobile, imei, systemType, systemModel, systemVersion,
                location, platformId, appVersion), callBack);
    }

    public void paggingCarownerInfo(String userId, BaseApi.CallBack<MyInfoResponse> callBack) {
        call(apiService.paggingCarownerInfo(userId), callBack);
    }

    public void getCertificateDateForExpired(String carownerId, BaseApi.CallBack<CertificateDateEntity> callBack) {
        call(apiService.getCertificateDateForExpired(carownerId), callBack);
    }

    public void getCertificateDateForExpiringSoon(String carownerId, BaseApi.CallBack<CertificateDateEntity> callBack) {
        call(apiService.getCertificateDateForExpiringSoon(carownerId), callBack);
    }

    public void getDriverInfo(String driverInfoId, BaseApi.CallBack<LoginEntity> callBack) {
        call(apiService.getDriverInfo(driverInfoId), callBack);
    }

    public void uploadFile(String localFilePath, BaseApi.CallBack<List<UploadItemEntity>> callBack) {
        File file = new File(localFilePath);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        call(apiService.uploadFile(part), callBack);
    }

    public void checkIDCardPositive(String imageUrl, BaseApi.CallBack<IDCardMessageEntity> callBack) {
        call(apiService.checkIDCardPositive(imageUrl), callBack);
    }

    public void editDriverInfo(String id, String idNumber, String name, String mobile, String password, String license,
                               String qualificationCertificate, String idFront, String idBehind, BaseApi.CallBack<Object> callBack) {
        call(apiService.editDriverInfo(id, idNumber, name, mobile, password, license, qualificationCertificate, idFront, idBehind), callBack);
    }

    public void deleteDriverInfo(String id, BaseApi.CallBack<Object> callBack) {
        call(apiService.deleteDriverInfo(id), callBack);
    }

    public void settlementCount(String userId, BaseApi.CallBack<Object> callBack) {
        call(apiService.settlementCount(userId), callBack);
    }

    public void getVehicleList(String carownerId, BaseApi.CallBack<VehicleInfoListEntity> callBack) {
        call(apiService.getVehicleList(carownerId), callBack);
    }

    // ---- 我的：资料与认证 ----

    // ---- 钱包：账户、充值、转账与记录 ----

    public Flowable<BaseResponse<AccountInfoResponse>> getAccountInfoPagging(String userId, String accType) {
        return schedule(apiService.getAccountInfoPagging(userId, accType));
    }

    public void carOwnerAccountTransfer(String accountId, String platformId, String toAccountId, String code, String amount,
                                        String remark, BaseApi.CallBack<Object> callBack) {
        call(apiService.carOwnerAccountTransfer(accountId, platformId, toAccountId, code, amount, remark), callBack);
    }

    public Flowable<BaseResponse<AliPayOrderResponse>> rechargeByAlipay(String platformId, String userId, String accountId, String amount, String remark) {
        return schedule(apiService.rechargeByAlipay(platformId, userId, accountId, amount, remark));
    }

    public void rechargeByWxPay(String platformId, String userId, String accountId, String amount, String remark, BaseApi.CallBack<WXEntity> callBack) {
        call(apiService.rechargeByWxPay(platformId, userId, accountId, amount, remark), callBack);
    }

    public void transferToUser(String accountId, String name, String mobile, String amount, String remark, BaseApi.CallBack<Object> callBack) {
        call(apiService.transferToUser(accountId, name, mobile, amount, remark), callBack);
    }

    public void getXiaoFeiChongZhiList(String userId, String transType, BaseApi.CallBackForList<XiaoFeiChongZhiListResponse> callBack) {
        call(apiService.getXiaoFeiChongZhiList(userId, transType), callBack);
    }

    // ---- 钱包：提现、银行卡与交易密码 ----

    // ---- 驾驶员与车辆 ----

    // ---- 货源、抢单、账单与发票 ----

    // ---- 油气站 ----
}
