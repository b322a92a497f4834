/*
 * The user's accounts. accType: "0" cash, "1" main consumer, "2" oil, "3" gas, "4" ETC; the
 * available balance and the cumulative income are in fen.
 */
package com.quatatix.carrier.ui.me.entity;

import java.util.List;

public class AccountInfoResponse {

    private List<ItemListBean> itemList;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public static class ItemListBean {
        private String id;
        private String accType;
        private String availableBalance;
        private String totalIncome;

        public String getId() {
            return id;
        }

        public String getAccType() {
            return accType;
        }

        public String getAvailableBalance() {
            return availableBalance;
        }

        public String getTotalIncome() {
            return totalIncome;
        }
    }
}
