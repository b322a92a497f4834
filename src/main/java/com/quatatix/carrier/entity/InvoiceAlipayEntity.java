/*
 * The Alipay order of an invoice fee: data is the signed order string handed to Alipay's PayTask.
 */
package com.quatatix.carrier.entity;

public class InvoiceAlipayEntity {

    private String data;

    public String getData() {
        return data;
    }
}
