/*
 * A page of car-owner records; the app reads the first. authStatus: "-1" none, "0" waiting for
 * review, "1" certified, "2" refused. carownerAuth holds the auth records, type "1" personal and
 * "2" enterprise.
 */
package com.quatatix.carrier.ui.me.entity;

import java.util.List;

/**
 * Response model for the car-owner query: a list of owner records, each with an id, avatar image,
 * province, address, auth status and its own list of auth records. Every class here has only
 * getters, with no setters or constructors, so each field stays null unless it is filled from
 * outside the class, for example by a JSON library. A null or empty itemList gives callers no
 * first record to read.
 */
public class MyInfoResponse {

    private List<ItemListBean> itemList;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public static class ItemListBean {
        private String id;
        private String image;
        private String carownerProvince;
        private String address;
        private String authStatus;
        private List<CarownerAuthBeanX> carownerAuth;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getCarownerProvince() {
            return carownerProvince;
        }

        public String getAddress() {
            return address;
        }

        public String getAuthStatus() {
            return authStatus;
        }

        public List<CarownerAuthBeanX> getCarownerAuth() {
            return carownerAuth;
        }

        public static class CarownerAuthBeanX {
            private String type;
            private String name;
            private String enterpriseName;

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }
        }
    }
}
