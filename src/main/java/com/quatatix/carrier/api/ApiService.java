/*
 * The freight platform's HTTP API as Retrofit calls. Every answer comes in the BaseResponse
 * envelope; AppModel subscribes the callers to these Flowables.
 */
package com.quatatix.carrier.api;

import com.quatatix.carrier.base.entity.BaseResponse;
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

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from these annotations; each path is relative and resolves
 * against the base URL of the Retrofit instance. A Flowable sends its request only when
 * subscribed, and each new subscription sends it again.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("user/login")
    Flowable<BaseResponse<LoginEntity>> login(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * Takes no parameters; the answer's data is read as a CheckAppVersionEntity.
     */
    @GET("app/version")
    Flowable<BaseResponse<CheckAppVersionEntity>> checkAppVersion();

    /**
     * Ten form fields; Retrofit leaves out a field whose argument is null instead of sending it
     * empty.
     */
    @FormUrlEncoded
    @POST("app/info")
    Flowable<BaseResponse<Object>> addApplicationInfo(@Field("userId") String userId, @Field("roleType") String roleType,
                                                      @Field("mobile") String mobile, @Field("imei") String imei,
                                                      @Field("systemType") String systemType, @Field("systemModel") String systemModel,
                                                      @Field("systemVersion") String systemVersion, @Field("location") String location,
                                                      @Field("platformId") String platformId, @Field("appVersion") String appVersion);

    @GET("carowner/page")
    Flowable<BaseResponse<MyInfoResponse>> paggingCarownerInfo(@Query("userId") String userId);

    /**
     * Takes the same carownerId parameter and returns the same entity type as the expiring-soon
     * call below; only the path differs.
     */
    @GET("certificate/expired")
    Flowable<BaseResponse<CertificateDateEntity>> getCertificateDateForExpired(@Query("carownerId") String carownerId);

    @GET("certificate/expiringSoon")
    Flowable<BaseResponse<CertificateDateEntity>> getCertificateDateForExpiringSoon(@Query("carownerId") String carownerId);

    @GET("driver/info")
    Flowable<BaseResponse<LoginEntity>> getDriverInfo(@Query("id") String driverInfoId);

    /**
     * A single multipart part with no name in the annotation, so the caller's MultipartBody.Part
     * must carry its own form name and file name.
     */
    @Multipart
    @POST("file/upload")
    Flowable<BaseResponse<List<UploadItemEntity>>> uploadFile(@Part MultipartBody.Part file);

    /**
     * The picture is referred to by URL, not sent in the body; the result is read as
     * IDCardMessageEntity.
     */
    @FormUrlEncoded
    @POST("ocr/idCard")
    Flowable<BaseResponse<IDCardMessageEntity>> checkIDCardPositive(@Field("imageUrl") String imageUrl);

    /**
     * The same fields as addDriverInfo plus id, which names the record being edited.
     */
    @FormUrlEncoded
    @POST("driver/edit")
    Flowable<BaseResponse<Object>> editDriverInfo(@Field("id") String id, @Field("idNumber") String idNumber,
                                                  @Field("name") String name, @Field("mobile") String mobile,
                                                  @Field("password") String password, @Field("license") String license,
                                                  @Field("qualificationCertificate") String qualificationCertificate,
                                                  @Field("idFront") String idFront, @Field("idBehind") String idBehind);

    /**
     * Data is typed Object, so whatever the answer carries is not bound to a class here; callers
     * can go only by status and message.
     */
    @FormUrlEncoded
    @POST("driver/delete")
    Flowable<BaseResponse<Object>> deleteDriverInfo(@Field("id") String id);

    @GET("settlement/count")
    Flowable<BaseResponse<Object>> settlementCount(@Query("userId") String userId);

    /**
     * Lists vehicles by carownerId, the same key the certificate calls take.
     */
    @GET("vehicle/page")
    Flowable<BaseResponse<VehicleInfoListEntity>> getVehicleList(@Query("carownerId") String carownerId);

    @FormUrlEncoded
    @POST("carowner/save")
    Flowable<BaseResponse<Object>> saveMyInfo(@Field("image") String image, @Field("address") String address,
                                              @Field("province") String province, @Field("city") String city,
                                              @Field("district") String district);

    /**
     * Both query parameters are sent whenever their values are non-null; NetCitySelectActivity
     * passes "" for a level not yet picked, so the parameter appears with an empty value.
     */
    @GET("region/list")
    Flowable<BaseResponse<List<String>>> getRegions(@Query("province") String province, @Query("city") String city);

    @FormUrlEncoded
    @POST("carowner/auth/personal")
    Flowable<BaseResponse<Object>> personalAuth(@Field("name") String name, @Field("idNumber") String idNumber,
                                                @Field("idFront") String idFront, @Field("idBehind") String idBehind);

    @FormUrlEncoded
    @POST("carowner/auth/enterprise")
    Flowable<BaseResponse<Object>> enterpriseAuth(@FieldMap Map<String, String> fields);

    /**
     * accType selects one account of the user; the value is passed through as a string.
     */
    @GET("account/page")
    Flowable<BaseResponse<AccountInfoResponse>> getAccountInfoPagging(@Query("userId") String userId, @Query("accType") String accType);

    /**
     * Amounts are Strings passed through as written; this interface does no number formatting.
     */
    @FormUrlEncoded
    @POST("account/transfer")
    Flowable<BaseResponse<Object>> carOwnerAccountTransfer(@Field("accountId") String accountId, @Field("platformId") String platformId,
                                                           @Field("toAccountId") String toAccountId, @Field("code") String code,
                                                           @Field("amount") String amount, @Field("remark") String remark);

    /**
     * Takes the same five fields as rechargeByWxPay; only the path and the data type differ,
     * AliPayOrderResponse here and WXEntity there.
     */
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

    /**
     * Names the receiver by name and mobile rather than by an account id, unlike
     * carOwnerAccountTransfer.
     */
    @FormUrlEncoded
    @POST("account/transferToUser")
    Flowable<BaseResponse<Object>> transferToUser(@Field("accountId") String accountId, @Field("name") String name,
                                                  @Field("mobile") String mobile, @Field("amount") String amount,
                                                  @Field("remark") String remark);

    @GET("account/records")
    Flowable<BaseResponse<XiaoFeiChongZhiListResponse>> getXiaoFeiChongZhiList(@Query("userId") String userId, @Query("transType") String transType);

    /**
     * page is an int, so it is always sent, written in decimal.
     */
    @GET("bankCard/page")
    Flowable<BaseResponse<BankListEntity>> getBankCardList(@Query("userId") String userId, @Query("page") int page);

    @FormUrlEncoded
    @POST("bankCard/unbind")
    Flowable<BaseResponse<Object>> unbindBankCard(@Field("id") String id);

    @GET("account/payPassword")
    Flowable<BaseResponse<Object>> getAccountPayPassWord(@Query("userId") String userId, @Query("type") String type);

    /**
     * Setting takes one password; updatePayPassWord below also takes the old one.
     */
    @FormUrlEncoded
    @POST("account/payPassword/set")
    Flowable<BaseResponse<Object>> setPayPassWord(@Field("userId") String userId, @Field("type") String type,
                                                  @Field("password") String password);

    @FormUrlEncoded
    @POST("account/payPassword/update")
    Flowable<BaseResponse<Object>> updatePayPassWord(@Field("userId") String userId, @Field("type") String type,
                                                     @Field("oldPassword") String oldPassword, @Field("password") String password);

    /**
     * This call names its fields accId, bankId and money, where the transfer and recharge calls
     * use accountId and amount.
     */
    @FormUrlEncoded
    @POST("account/withdraw")
    Flowable<BaseResponse<XianJinShouZhiListResponse>> withdraw(
            @Field("platformId") String platformId, @Field("userId") String userId, @Field("accId") String accId,
            @Field("bankId") String bankId, @Field("money") String money, @Field("remark") String remark,
            @Field("password") String password);

    /**
     * Looks up a record by mobile on the driver path; the result is untyped.
     */
    @GET("driver/queryByMobile")
    Flowable<BaseResponse<Object>> queryCarownerInfoByMoible(@Query("mobile") String mobile);

    @FormUrlEncoded
    @POST("driver/add")
    Flowable<BaseResponse<Object>> addDriverInfo(@Field("name") String name, @Field("mobile") String mobile,
                                                 @Field("password") String password, @Field("idNumber") String idNumber,
                                                 @Field("license") String license,
                                                 @Field("qualificationCertificate") String qualificationCertificate,
                                                 @Field("idFront") String idFront, @Field("idBehind") String idBehind);

    /**
     * Vehicle-licence counterpart of checkIDCardPositive, again taking the picture by URL.
     */
    @FormUrlEncoded
    @POST("ocr/vehicleCard")
    Flowable<BaseResponse<VehicleCardMessageEntity>> checkVehicleCard(@Field("imageUrl") String imageUrl);

    @FormUrlEncoded
    @POST("vehicle/add")
    Flowable<BaseResponse<Object>> addVehicle(@FieldMap Map<String, String> vehicle);

    @GET("vehicle/info")
    Flowable<BaseResponse<Object>> getVehicleInfo(@Query("id") String vehicleId);

    @FormUrlEncoded
    @POST("vehicle/edit")
    Flowable<BaseResponse<Object>> editVehicle(@FieldMap Map<String, String> vehicle);

    @FormUrlEncoded
    @POST("vehicle/delete")
    Flowable<BaseResponse<Object>> deleteVehicle(@Field("id") String id);

    /**
     * Takes no parameters at all, so there is no paging or filter in this request.
     */
    @GET("goods/page")
    Flowable<BaseResponse<GoodsListEntity>> getGoodsList();

    /**
     * The detail comes back as a single GoodsListEntity.ItemListBean, the same type the list
     * holds; getBillsDetail does the same with BillsListEntity.ItemListBean.
     */
    @GET("goods/detail")
    Flowable<BaseResponse<GoodsListEntity.ItemListBean>> getGoodsDetail(@Query("id") String goodsId);

    /**
     * Sends three ids together: the goods, the car and the driver.
     */
    @FormUrlEncoded
    @POST("goods/grab")
    Flowable<BaseResponse<Object>> grabOrder(@Field("goodsId") String goodsId, @Field("carId") String carId, @Field("driverId") String driverId);

    @GET("bills/page")
    Flowable<BaseResponse<BillsListEntity>> getBillsList(@Query("userId") String userId);

    @GET("bills/detail")
    Flowable<BaseResponse<BillsListEntity.ItemListBean>> getBillsDetail(@Query("id") String billId);

    @FormUrlEncoded
    @POST("bills/confirm")
    Flowable<BaseResponse<Object>> confirmBills(@Field("id") String billId);

    /**
     * Takes a settlement id, such as the settlementId a bill carries, and returns an
     * InvoiceIDEntity.
     */
    @GET("invoice/id")
    Flowable<BaseResponse<InvoiceIDEntity>> getInvoiceID(@Query("settlementId") String settlementId);

    @GET("invoice/detail")
    Flowable<BaseResponse<InvoiceDetailEntity>> getInvoiceDetail(@Query("id") String invoiceId);

    /**
     * invoiceAmount and invoiceFee are long, so Retrofit writes them as whole numbers; unlike the
     * recharge calls, these amounts cannot carry a decimal point.
     */
    @FormUrlEncoded
    @POST("invoice/payFee/wx")
    Flowable<BaseResponse<WXEntity>> invoicePayFeeByWxPay(@Field("id") String id, @Field("platformId") String platformId,
                                                          @Field("shipperId") String shipperId, @Field("settlementId") String settlementId,
                                                          @Field("invoiceAmount") long invoiceAmount, @Field("invoiceFee") long invoiceFee,
                                                          @Field("invoiceNum") String invoiceNum);

    /**
     * Same seven fields as the WeChat fee call; only the path and the payload type differ.
     */
    @FormUrlEncoded
    @POST("invoice/payFee/alipay")
    Flowable<BaseResponse<AliPayOrderResponse>> invoicePayFeeByAlipay(@Field("id") String id, @Field("platformId") String platformId,
                                                                      @Field("shipperId") String shipperId, @Field("settlementId") String settlementId,
                                                                      @Field("invoiceAmount") long invoiceAmount, @Field("invoiceFee") long invoiceFee,
                                                                      @Field("invoiceNum") String invoiceNum);

    /**
     * fuelType is the only filter, and a null argument leaves it out.
     */
    @GET("station/page")
    Flowable<BaseResponse<StationListEntity>> getStationList(@Query("fuelType") String fuelType);

    @POST("station/payCode")
    Flowable<BaseResponse<String>> getPayCode();
}
