/*
 * The user's bills (运单): each carries its goods' fields and its own number, status ("1" waiting
 * to load, "2" in transit, "3" unloaded, "4" settled), car and driver, loaded and unloaded units
 * (t) and times, pound pictures (upload paths), settlement, contract page and offline prepayment.
 */
package com.quatatix.carrier.entity;

import java.util.List;

/**
 * There are no setters or constructors, so values can be set only on the fields directly.
 */
public class BillsListEntity {

    /**
     * Null when an answer has no list, unlike CertificateDateEntity, whose list starts empty.
     */
    private List<ItemListBean> itemList;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    /**
     * Inherits every goods field and getter, so a bill shows its goods data directly;
     * getBillsDetail returns this same type.
     */
    public static class ItemListBean extends GoodsListEntity.ItemListBean {
        private String billNo;
        /**
         * An id for the goods this bill belongs to, kept apart from the goods fields inherited
         * above.
         */
        private String goodsId;
        private String status;
        private String carNo;
        private String driverName;
        private String driverMobile;
        /**
         * Primitive doubles: an absent value reads as 0.0, and fractions such as 31.5 are kept.
         */
        private double loadingUnit;
        private double unloadingUnit;
        /**
         * Times stay as the strings received; nothing here parses them.
         */
        private String loadTime;
        private String unloadTime;
        private String loadPoundPic;
        private String unloadPoundPic;
        /**
         * The value getInvoiceID takes as settlementId.
         */
        private String settlementId;
        private String contractUrl;
        private String prepayOfflineCardId;
        /**
         * Primitive longs, so a missing value reads as 0 and cannot be told apart from a zero
         * amount.
         */
        private long prepayOfflineAmount;
        private long prepayOfflineETC;
        private long prepayOfflineCash;

        public String getBillNo() { return billNo; }
        public String getGoodsId() { return goodsId; }
        public String getStatus() { return status; }
        public String getCarNo() { return carNo; }
        public String getDriverName() { return driverName; }
        public String getDriverMobile() { return driverMobile; }
        public double getLoadingUnit() { return loadingUnit; }
        public double getUnloadingUnit() { return unloadingUnit; }
        public String getLoadTime() { return loadTime; }
        public String getUnloadTime() { return unloadTime; }
        public String getLoadPoundPic() { return loadPoundPic; }
        public String getUnloadPoundPic() { return unloadPoundPic; }
        public String getSettlementId() { return settlementId; }
        public String getContractUrl() { return contractUrl; }
        public String getPrepayOfflineCardId() { return prepayOfflineCardId; }
        public long getPrepayOfflineAmount() { return prepayOfflineAmount; }
        public long getPrepayOfflineETC() { return prepayOfflineETC; }
        public long getPrepayOfflineCash() { return prepayOfflineCash; }
    }
}
