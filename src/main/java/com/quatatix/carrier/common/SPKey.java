/*
 * Names of the values kept in SharedPreferences. The login keys are cleared by
 * SPUtils.clearLogin; baseUrl is the platform address setting.
 */
package com.quatatix.carrier.common;

/**
 * Holds only key names; renaming a string here makes the value already stored under the old name
 * unreachable.
 */
public class SPKey {

    public static final String baseUrl = "baseUrl";
    public static final String guideOpened = "guideOpened";

    public static final String token = "token";
    public static final String id = "id";
    public static final String userName = "userName";
    public static final String roleType = "roleType";
    public static final String carownerId = "carownerId";
    public static final String driverInfoId = "driverInfoId";
    public static final String platformId = "platformId";
    public static final String userIcon = "userIcon";

    /**
     * One key per numbered account type, the number being the suffix itself.
     */
    public static final String accType_id_1 = "accType_id_1";
    public static final String accType_id_2 = "accType_id_2";
    public static final String accType_id_3 = "accType_id_3";
    public static final String accType_id_4 = "accType_id_4";
    public static final String accType_id_5 = "accType_id_5";

    /**
     * Picture URLs and text entries of the vehicle form, each under the name given here as it
     * stands.
     */
    public static final String NianJianYeImageUrl = "NianJianYeImageUrl";
    public static final String XingShiZhengFanImageUrl = "XingShiZhengFanImageUrl";
    public static final String XingShiZhengZhengImageUrl = "XingShiZhengZhengImageUrl";
    public static final String ivCarTopPhotoImageUrl = "ivCarTopPhotoImageUrl";
    public static final String DaoLuYunSHuImgUrl = "DaoLuYunSHuImgUrl";
    public static final String etDaoLuYunSHuNo = "etDaoLuYunSHuNo";
    public static final String etCheJiaHao = "etCheJiaHao";
}
