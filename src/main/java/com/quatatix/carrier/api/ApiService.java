/*
 * The freight platform's HTTP API as Retrofit calls. Every answer comes in the BaseResponse
 * envelope; AppModel subscribes the callers to these Flowables.
 */
package com.quatatix.carrier.api;

import com.quatatix.carrier.base.entity.BaseResponse;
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

import java.util.List;

import io.reactivex.Flowable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    @FormUrlEncoded
    @POST("user/login")
    Flowable<BaseResponse<LoginEntity>> login(@Field("mobile") String mobile, @Field("password") String password);

    @GET("app/version")
    Flowable<BaseResponse<CheckAppVersionEntity>> checkAppVersion();

    @FormUrlEncoded
    @POST("app/info")
    Flowable<BaseResponse<Object>> addApplicationInfo(@Field("userId") String userId, @Field("roleType") String roleType,
                                                      @Field("mobile") String mobile, @Field("imei") String imei,
                                                      @Field("systemType") String systemType, @Field("systemModel") String systemModel,
                                                      @Field("systemVersion") String systemVersion, @Field("location") String location,
                                                      @Field("platformId") String platformId, @Field("appVersion") String appVersion);

    @GET("carowner/page")
    Flowable<BaseResponse<MyInfoResponse>> paggingCarownerInfo(@Query("userId") String userId);

    @GET("certificate/expired")
    Flowable<BaseResponse<CertificateDateEntity>> getCertificateDateForExpired(@Query("carownerId") String carownerId);

    @GET("certificate/expiringSoon")
    Flowable<BaseResponse<CertificateDateEntity>> getCertificateDateForExpiringSoon(@Query("carownerId") String carownerId);

    @GET("driver/info")
    Flowable<BaseResponse<LoginEntity>> getDriverInfo(@Query("id") String driverInfoId);

    @Multipart
    @POST("file/upload")
    Flowable<BaseResponse<List<UploadItemEntity>>> uploadFile(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("ocr/idCard")
    Flowable<BaseResponse<IDCardMessageEntity>> checkIDCardPositive(@Field("imageUrl") String imageUrl);

    @FormUrlEncoded
    @POST("driver/edit")
    Flowable<BaseResponse<Object>> editDriverInfo(@Field("id") String id, @Field("idNumber") String idNumber,
                                                  @Field("name") String name, @Field("mobile") String mobile,
                                                  @Field("password") String password, @Field("license") String license,
                                                  @Field("qualificationCertificate") String qualificationCertificate,
                                                  @Field("idFront") String idFront, @Field("idBehind") String idBehind);

    @FormUrlEncoded
    @POST("driver/delete")
    Flowable<BaseResponse<Object>> deleteDriverInfo(@Field("id") String id);

    @GET("settlement/count")
    Flowable<BaseResponse<Object>> settlementCount(@Query("userId") String userId);

    @GET("vehicle/page")
    Flowable<BaseResponse<VehicleInfoListEntity>> getVehicleList(@Query("carownerId") String carownerId);

    // ---- 我的：资料与认证 ----

    // ---- 钱包：账户、充值、转账与记录 ----

    @GET("account/page")
    Flowable<BaseResponse<AccountInfoResponse>> getAccountInfoPagging(@Query("userId") String userId, @Query("accType") String accType);

    @FormUrlEncoded
    @POST("account/transfer")
    Flowable<BaseResponse<Object>> carOwnerAccountTransfer(@Field("accountId") String accountId, @Field("platformId") String platformId,
                                                           @Field("toAccountId") String toAccountId, @Field("code") String code,
                                                           @Field("amount") String amount, @Field("remark") String remark);

    @FormUrlEncoded
    @POST("account/rechargeByAlipay")
    Flowable<BaseResponse<AliPayOrderResponse>> rechargeByAlipay(@Field("platformId") String platformId, @Field("userId") String userId,
                                                                 @Field("accountId") String accountId, @Field("amount") String amount,
                                                                 @Field("remark") String remark);

    @FormUrlEncoded
    @POST("account/rechargeByWxPay")
    Flowable<BaseResponse<WXEntity>> rechargeByWxPay(@Field("platformId") String platformId, @Field("userId") String userId,
                                                     @Field("accountId") String accountId, @Field("amount") String amount,
                                                     @Field("remark") String remark);

    @FormUrlEncoded
    @POST("account/transferToUser")
    Flowable<BaseResponse<Object>> transferToUser(@Field("accountId") String accountId, @Field("name") String name,
                                                  @Field("mobile") String mobile, @Field("amount") String amount,
                                                  @Field("remark") String remark);

    @GET("account/records")
    Flowable<BaseResponse<XiaoFeiChongZhiListResponse>> getXiaoFeiChongZhiList(@Query("userId") String userId, @Query("transType") String transType);

    // ---- 钱包：提现、银行卡与交易密码 ----

    // ---- 驾驶员与车辆 ----

    // ---- 货源、抢单、账单与发票 ----

    // ---- 油气站 ----
}
