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
import com.quatatix.carrier.entity.BankListEntity;
import com.quatatix.carrier.entity.BillsListEntity;
import com.quatatix.carrier.entity.CertificateDateEntity;
import com.quatatix.carrier.entity.CheckAppVersionEntity;
import com.quatatix.carrier.entity.GoodsListEntity;
import com.quatatix.carrier.entity.IDCardMessageEntity;
import com.quatatix.carrier.entity.InvoiceDetailEntity;
import com.quatatix.carrier.entity.InvoiceIDEntity;
import com.quatatix.carrier.entity.LoginEntity;
import com.quatatix.carrier.entity.StationListEntity;
import com.quatatix.carrier.entity.UploadItemEntity;
import com.quatatix.carrier.entity.VehicleCardMessageEntity;
import com.quatatix.carrier.entity.VehicleInfoListEntity;
import com.quatatix.carrier.entity.WXEntity;
import com.quatatix.carrier.ui.me.entity.AccountInfoResponse;
import com.quatatix.carrier.ui.me.entity.AliPayOrderResponse;
import com.quatatix.carrier.ui.me.entity.MyInfoResponse;
import com.quatatix.carrier.ui.me.entity.XianJinShouZhiListResponse;
import com.quatatix.carrier.ui.me.entity.XiaoFeiChongZhiListResponse;
import com.quatatix.carrier.utils.SPUtils;

import org.reactivestreams.Subscriber;

import java.io.File;
import java.util.List;
import java.util.Map;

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

/**
 * Every request method either hands its callback to call() or returns a schedule()d Flowable; the
 * ApiService is the only state an instance holds besides its address. Callers reach it only
 * through getInstance, since the constructor is private.
 */
public class AppModel {

    /**
     * Replaced, not reset, when the address setting changes; a caller still holding the old object
     * keeps sending to the old address.
     */
    private static AppModel instance;

    /**
     * Kept only so getInstance can tell whether the setting has changed.
     */
    private final String baseUrl;
    private final ApiService apiService;

    private AppModel(String baseUrl) {
        this.baseUrl = baseUrl;
        // The interceptor reads the token on each request, not when the client is built, so a
        // token saved after login is sent without building a new instance; header() replaces any
        // token header already on the request, and the header is sent even before login.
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

    /**
     * Reads the setting on every call. Example: the instance was built for A and the setting is
     * now B, so A is compared with B, the strings differ, and a new instance for B is built and
     * returned; synchronized keeps two threads from building two at once.
     */
    public static synchronized AppModel getInstance() {
        String baseUrl = SPUtils.getString(CarrierApplication.getInstance(), SPKey.baseUrl, Constant.BASE_URL);
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new AppModel(baseUrl);
        }
        return instance;
    }

    /**
     * subscribeOn puts the network call on an io thread, and observeOn moves every answer and
     * error to the main thread. Nothing is sent until something subscribes, and each subscription
     * sends the request again.
     */
    private static <T> Flowable<BaseResponse<T>> schedule(Flowable<BaseResponse<T>> flowable) {
        return flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * subscribe(Subscriber) returns nothing, so no Disposable comes back here; cancelling is left
     * to the subscriber's own Subscription.
     */
    private static <T> void call(Flowable<BaseResponse<T>> flowable, Subscriber<BaseResponse<T>> callBack) {
        schedule(flowable).subscribe(callBack);
    }

    public void login(String mobile, String password, BaseApi.CallBack<LoginEntity> callBack) {
        // The login request also carries a token header, holding whatever token is stored at that
        // moment.
        call(apiService.login(mobile, password), callBack);
    }

    /**
     * List answers use BaseApi.CallBackForList, single answers BaseApi.CallBack.
     */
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

    /**
     * The expired and expiring-soon queries share CertificateDateEntity; only the ApiService
     * method differs.
     */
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
        // The file is sent as form part "file" under its bare name, e.g. /sdcard/a/b.jpg goes as
        // b.jpg. It is read only when the body is written on the io thread, so a file that cannot
        // be opened shows up as an error in the callback rather than here.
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

    /**
     * The answer type is Object, so Gson hands back whatever JSON shape the data has, e.g. a
     * number as a Double and an object as a map.
     */
    public void settlementCount(String userId, BaseApi.CallBack<Object> callBack) {
        call(apiService.settlementCount(userId), callBack);
    }

    public void getVehicleList(String carownerId, BaseApi.CallBack<VehicleInfoListEntity> callBack) {
        call(apiService.getVehicleList(carownerId), callBack);
    }

    public void saveMyInfo(String image, String address, String province, String city, String district, BaseApi.CallBack<Object> callBack) {
        call(apiService.saveMyInfo(image, address, province, city, district), callBack);
    }

    public void getRegions(String province, String city, BaseApi.CallBack<List<String>> callBack) {
        call(apiService.getRegions(province, city), callBack);
    }

    public void personalAuth(String name, String idNumber, String idFront, String idBehind, BaseApi.CallBack<Object> callBack) {
        call(apiService.personalAuth(name, idNumber, idFront, idBehind), callBack);
    }

    /**
     * The map goes to ApiService unchanged; this class adds no keys.
     */
    public void enterpriseAuth(Map<String, String> fields, BaseApi.CallBack<Object> callBack) {
        call(apiService.enterpriseAuth(fields), callBack);
    }

    /**
     * Returned already scheduled: a subscriber sees results on the main thread, and operators the
     * caller chains after this run there too, not on io.
     */
    public Flowable<BaseResponse<AccountInfoResponse>> getAccountInfoPagging(String userId, String accType) {
        return schedule(apiService.getAccountInfoPagging(userId, accType));
    }

    public void carOwnerAccountTransfer(String accountId, String platformId, String toAccountId, String code, String amount,
                                        String remark, BaseApi.CallBack<Object> callBack) {
        call(apiService.carOwnerAccountTransfer(accountId, platformId, toAccountId, code, amount, remark), callBack);
    }

    /**
     * Returns the Flowable instead of taking a callback; until the caller subscribes, no order is
     * requested. The WeChat recharge below takes a callback instead.
     */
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

    /**
     * page goes to the platform as given; this class neither counts pages nor checks the value.
     */
    public void getBankCardList(String userId, int page, BaseApi.CallBackForList<BankListEntity> callBack) {
        call(apiService.getBankCardList(userId, page), callBack);
    }

    public void unbindBankCard(String id, BaseApi.CallBack<Object> callBack) {
        call(apiService.unbindBankCard(id), callBack);
    }

    /** Status 204 when the user has no pay password of that type yet. */
    public Flowable<BaseResponse<Object>> getAccountPayPassWord(String userId, String type) {
        // Because the caller subscribes itself, it gets the whole BaseResponse and can read its
        // status.
        return schedule(apiService.getAccountPayPassWord(userId, type));
    }

    public void setPayPassWord(String userId, String type, String password, BaseApi.CallBack<Object> callBack) {
        call(apiService.setPayPassWord(userId, type, password), callBack);
    }

    public void updatePayPassWord(String userId, String type, String oldPassword, String password, BaseApi.CallBack<Object> callBack) {
        call(apiService.updatePayPassWord(userId, type, oldPassword, password), callBack);
    }

    /**
     * Money is a String here, as in the recharge and transfer calls, while the invoice pay calls
     * take long amounts.
     */
    public void withdraw(String platformId, String userId, String accId, String bankId, String money, String remark,
                         String password, BaseApi.CallBack<XianJinShouZhiListResponse> callBack) {
        call(apiService.withdraw(platformId, userId, accId, bankId, money, remark, password), callBack);
    }

    public void queryCarownerInfoByMoible(String mobile, BaseApi.CallBack<Object> callBack) {
        call(apiService.queryCarownerInfoByMoible(mobile), callBack);
    }

    public void addDriverInfo(String name, String mobile, String password, String idNumber, String license,
                              String qualificationCertificate, String idFront, String idBehind, BaseApi.CallBack<Object> callBack) {
        call(apiService.addDriverInfo(name, mobile, password, idNumber, license, qualificationCertificate, idFront, idBehind), callBack);
    }

    public void checkVehicleCard(String imageUrl, BaseApi.CallBack<VehicleCardMessageEntity> callBack) {
        call(apiService.checkVehicleCard(imageUrl), callBack);
    }

    public void addVehicle(Map<String, String> vehicle, BaseApi.CallBack<Object> callBack) {
        call(apiService.addVehicle(vehicle), callBack);
    }

    public void getVehicleInfo(String vehicleId, BaseApi.CallBack<Object> callBack) {
        call(apiService.getVehicleInfo(vehicleId), callBack);
    }

    public void editVehicle(Map<String, String> vehicle, BaseApi.CallBack<Object> callBack) {
        call(apiService.editVehicle(vehicle), callBack);
    }

    public void deleteVehicle(String vehicleId, BaseApi.CallBack<Object> callBack) {
        call(apiService.deleteVehicle(vehicleId), callBack);
    }

    public void getGoodsList(BaseApi.CallBackForList<GoodsListEntity> callBack) {
        call(apiService.getGoodsList(), callBack);
    }

    /**
     * Answers with a single GoodsListEntity.ItemListBean, the same row class the goods list holds.
     */
    public void getGoodsDetail(String goodsId, BaseApi.CallBack<GoodsListEntity.ItemListBean> callBack) {
        call(apiService.getGoodsDetail(goodsId), callBack);
    }

    public void grabOrder(String goodsId, String carId, String driverId, BaseApi.CallBack<Object> callBack) {
        call(apiService.grabOrder(goodsId, carId, driverId), callBack);
    }

    public void getBillsList(String userId, BaseApi.CallBackForList<BillsListEntity> callBack) {
        call(apiService.getBillsList(userId), callBack);
    }

    /**
     * Likewise answers with a single BillsListEntity.ItemListBean.
     */
    public void getBillsDetail(String billId, BaseApi.CallBack<BillsListEntity.ItemListBean> callBack) {
        call(apiService.getBillsDetail(billId), callBack);
    }

    public void confirmBills(String billId, BaseApi.CallBack<Object> callBack) {
        call(apiService.confirmBills(billId), callBack);
    }

    public void getInvoiceID(String settlementId, BaseApi.CallBackForList<InvoiceIDEntity> callBack) {
        call(apiService.getInvoiceID(settlementId), callBack);
    }

    public void getInvoiceDetail(String invoiceId, BaseApi.CallBack<InvoiceDetailEntity> callBack) {
        call(apiService.getInvoiceDetail(invoiceId), callBack);
    }

    /**
     * invoiceAmount and invoiceFee pass on unchanged as longs, the type InvoiceDetailEntity holds
     * them in.
     */
    public void invoicePayFeeByWxPay(String id, String platformId, String shipperId, String settlementId, long invoiceAmount,
                                     long invoiceFee, String invoiceNum, BaseApi.CallBack<WXEntity> callBack) {
        call(apiService.invoicePayFeeByWxPay(id, platformId, shipperId, settlementId, invoiceAmount, invoiceFee, invoiceNum), callBack);
    }

    /**
     * The Alipay variant returns the scheduled Flowable for the caller to subscribe.
     */
    public Flowable<BaseResponse<AliPayOrderResponse>> invoicePayFeeByAlipay(String id, String platformId, String shipperId, String settlementId,
                                                                             long invoiceAmount, long invoiceFee, String invoiceNum) {
        return schedule(apiService.invoicePayFeeByAlipay(id, platformId, shipperId, settlementId, invoiceAmount, invoiceFee, invoiceNum));
    }

    public void getStationList(String fuelType, BaseApi.CallBackForList<StationListEntity> callBack) {
        call(apiService.getStationList(fuelType), callBack);
    }

    /**
     * The answer's data is a plain String.
     */
    public void getPayCode(BaseApi.CallBack<String> callBack) {
        call(apiService.getPayCode(), callBack);
    }
}
