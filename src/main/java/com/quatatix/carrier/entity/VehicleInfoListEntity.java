/*
 * A page of the car owner's vehicles: plate, driver, frame number (vin), road-transport
 * certificate number and photos (paths under the platform's upload folder), type, length (m),
 * load (t) and note. Rows are handed between screens as Serializable extras ("entityO").
 */
package com.quatatix.carrier.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of AppModel.getVehicleList. Only the row class is Serializable, so a single row, not the
 * whole page, can go into an extra.
 */
public class VehicleInfoListEntity {

    private List<ItemListBean> itemList;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    /**
     * With no serialVersionUID the runtime derives one from the class's members; every field is a
     * String or a double, so a row serializes whole.
     */
    public static class ItemListBean implements Serializable {
        private String id;
        private String carNo;
        private String driverId;
        private String driverName;
        private String vin;
        private String dlysSn;
        /**
         * Photo fields hold paths as strings; a photo the answer lacks leaves null.
         */
        private String dlysPhoto;
        private String ctPhoto;
        private String xszPhoto;
        private String xszPhotoBehind;
        private String njPhoto;
        private String vehType;
        /**
         * An absent length or load reads as 0.0, which looks the same as a real value of 0 m or 0
         * t.
         */
        private double vehLength;
        private double vehLoad;
        private String vehRemarks;

        public String getId() {
            return id;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getDriverId() {
            return driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getVin() {
            return vin;
        }

        public String getDlysSn() {
            return dlysSn;
        }

        public String getDlysPhoto() {
            return dlysPhoto;
        }

        public String getCtPhoto() {
            return ctPhoto;
        }

        public String getXszPhoto() {
            return xszPhoto;
        }

        public String getXszPhotoBehind() {
            return xszPhotoBehind;
        }

        public String getNjPhoto() {
            return njPhoto;
        }

        public String getVehType() {
            return vehType;
        }

        public double getVehLength() {
            return vehLength;
        }

        public double getVehLoad() {
            return vehLoad;
        }

        public String getVehRemarks() {
            return vehRemarks;
        }
    }
}
