/*
 * The goods a carrier can grab: names, units (t), transport price, prepayments and deposit (fen),
 * the start and end places (city, short name, province, place, address, coordinates, area code),
 * planned loading and unloading times, shipper and consignee, and the other details.
 */
package com.quatatix.carrier.entity;

import java.util.List;

public class GoodsListEntity {

    /**
     * Gson leaves this null, not empty, when the answer has no itemList key, so iterate only after
     * a null check.
     */
    private List<ItemListBean> itemList;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    /**
     * Also the whole answer of AppModel.getGoodsDetail, so one class maps both a list row and a
     * goods detail; a key present in only one of those answers stays at its default in the other.
     */
    public static class ItemListBean {
        private String id;
        private String goodsSN;
        private String goodsName;
        private String sendName;
        /**
         * The unit counts are doubles, so 12.5 t keeps its fraction; an absent key reads as 0.0.
         */
        private double sumUnit;
        private double restUnit;
        /**
         * Money fields here are long, so adding them stays exact, unlike the double units and
         * coordinates.
         */
        private long transPrice;
        private String transType;
        /**
         * Times are kept as the platform's strings; nothing here parses them.
         */
        private String appointmentTime;
        private String remark;
        private String startCity;
        private String startShortName;
        private String startProvince;
        private String startName;
        private String startAddr;
        /**
         * An absent coordinate reads as 0.0, and 0.0,0.0 is itself a valid point, so a lost
         * position cannot be told from a real one by value.
         */
        private double startLat;
        private double startLng;
        private String startAreaCode;
        private String endCity;
        private String endShortName;
        private String endProvince;
        private String endName;
        private String endAddr;
        private double endLat;
        private double endLng;
        private String endAreaCode;
        private String planLoadTime;
        private String planUnloadTime;
        /**
         * In fen, so a grabDeposit of 50000 is 500.00 yuan; the four prepayments below read the
         * same way.
         */
        private long grabDeposit;
        private long prepayOil;
        private long prepayGas;
        private long prepayETC;
        private long prepayCash;
        private String shipperName;
        private String shipperMobile;
        private String consigneeName;
        private String consigneeMobile;
        private String packing;
        private String carLength;
        private String carType;
        private String settleType;

        /**
         * Getters hand back the fields as read, with no defaults, so any String may be null.
         */
        public String getId() { return id; }
        public String getGoodsSN() { return goodsSN; }
        public String getGoodsName() { return goodsName; }
        public String getSendName() { return sendName; }
        public double getSumUnit() { return sumUnit; }
        public double getRestUnit() { return restUnit; }
        public long getTransPrice() { return transPrice; }
        public String getTransType() { return transType; }
        public String getAppointmentTime() { return appointmentTime; }
        public String getRemark() { return remark; }
        public String getStartCity() { return startCity; }
        public String getStartShortName() { return startShortName; }
        public String getStartProvince() { return startProvince; }
        public String getStartName() { return startName; }
        public String getStartAddr() { return startAddr; }
        public double getStartLat() { return startLat; }
        public double getStartLng() { return startLng; }
        public String getStartAreaCode() { return startAreaCode; }
        public String getEndCity() { return endCity; }
        public String getEndShortName() { return endShortName; }
        public String getEndProvince() { return endProvince; }
        public String getEndName() { return endName; }
        public String getEndAddr() { return endAddr; }
        public double getEndLat() { return endLat; }
        public double getEndLng() { return endLng; }
        public String getEndAreaCode() { return endAreaCode; }
        public String getPlanLoadTime() { return planLoadTime; }
        public String getPlanUnloadTime() { return planUnloadTime; }
        public long getGrabDeposit() { return grabDeposit; }
        public long getPrepayOil() { return prepayOil; }
        public long getPrepayGas() { return prepayGas; }
        public long getPrepayETC() { return prepayETC; }
        public long getPrepayCash() { return prepayCash; }
        public String getShipperName() { return shipperName; }
        public String getShipperMobile() { return shipperMobile; }
        public String getConsigneeName() { return consigneeName; }
        public String getConsigneeMobile() { return consigneeMobile; }
        public String getPacking() { return packing; }
        public String getCarLength() { return carLength; }
        public String getCarType() { return carType; }
        public String getSettleType() { return settleType; }
    }
}
