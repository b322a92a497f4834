/*
 * The invoice applications of a settlement, as their ids.
 */
package com.quatatix.carrier.entity;

import java.util.List;

public class InvoiceIDEntity {

    private List<ItemListBean> itemList;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public static class ItemListBean {
        private String invoiceId;

        public String getInvoiceId() {
            return invoiceId;
        }
    }
}
