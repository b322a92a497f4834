/*
 * A page of the user's bound bank cards: bank name, card number, holder and the card's id.
 */
package com.quatatix.carrier.entity;

import java.util.List;

public class BankListEntity {

    private List<ItemListBean> itemList;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public static class ItemListBean {
        private String id;
        private String bankType;
        private String bankCard;
        private String realName;

        public String getId() {
            return id;
        }

        public String getBankType() {
            return bankType;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getRealName() {
            return realName;
        }
    }
}
