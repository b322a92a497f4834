/*
 * Certificates that have expired or expire soon. type: "1" business licence, "2" road transport
 * certificate, "3" driver's qualification, "4" driving licence; status "2" means expiring soon.
 */
package com.quatatix.carrier.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * getCertificateDateForExpired and getCertificateDateForExpiringSoon both answer with this type.
 */
public class CertificateDateEntity {

    /**
     * A newly built instance holds an empty list rather than null, though an answer may still
     * replace it.
     */
    private List<ItemListBean> itemList = new ArrayList<>();

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    /**
     * type and status are strings, so comparisons must use "1" and "2", not ints.
     */
    public static class ItemListBean {
        private String type;
        private String pn;
        private String carNo;
        private String status;
        private String vehicleId;
        /**
         * Nested whole driver record, typed DriverInfoBean below.
         */
        private DriverInfoBean driverInfo;

        public String getType() {
            return type;
        }

        public String getPn() {
            return pn;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getStatus() {
            return status;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public DriverInfoBean getDriverInfo() {
            return driverInfo;
        }
    }

    /**
     * The first nine fields match editDriverInfo's parameters one to one, so a record can be
     * passed back to it field by field.
     */
    public static class DriverInfoBean {
        private String id;
        private String name;
        private String mobile;
        private String idNumber;
        private String password;
        private String qualificationCertificate;
        private String license;
        private String idFront;
        private String idBehind;
        /**
         * Has no counterpart among editDriverInfo's parameters, so it is read here and never sent
         * by that call.
         */
        private String checkStatus;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getPassword() {
            return password;
        }

        public String getQualificationCertificate() {
            return qualificationCertificate;
        }

        public String getLicense() {
            return license;
        }

        public String getIdFront() {
            return idFront;
        }

        public String getIdBehind() {
            return idBehind;
        }

        public String getCheckStatus() {
            return checkStatus;
        }
    }
}
