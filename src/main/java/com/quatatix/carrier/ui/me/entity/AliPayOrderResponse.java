/*
 * An Alipay order created by the platform (a recharge or an invoice fee): data is the order
 * string handed to PayTask.
 */
package com.quatatix.carrier.ui.me.entity;

public class AliPayOrderResponse {

    private String data;

    public String getData() {
        return data;
    }
}
