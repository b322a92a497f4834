/*
 * Records of the consumer accounts: recharges, transfers and 圈提. transType: "08" recharge from
 * the cash account, "09" cash-account recharge, "10" transfer, "11" 圈提. amount in fen; name and
 * mobile are the other side's.
 */
package com.quatatix.carrier.ui.me.entity;

import java.io.Serializable;
import java.util.List;

public class XiaoFeiChongZhiListResponse {

    private List<ItemListBean> itemList;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public static class ItemListBean implements Serializable {
        private String accType;
        private String transType;
        private long amount;
        private String createTime;
        private String introduction;
        private String name;
        private String mobile;
        private String fromOrderSn;
        private String userRemarks;

        public String getAccType() {
            return accType;
        }

        public String getTransType() {
            return transType;
        }

        public long getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getFromOrderSn() {
            return fromOrderSn;
        }

        public String getUserRemarks() {
            return userRemarks;
        }
    }
}
