/*
 * Stub platform routes of goods, grabbing an order, bills, settlements and invoices (the real
 * platform cannot be had here). Paying an invoice fee creates an order that stays unpaid:
 * WeChat Pay and Alipay are billing services this stand-in cannot reach.
 */
package com.quatatix.carrier.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

class GoodsRoutes {

    static final String WX_APP_ID = "wxcarrierstub0001";
    static final String WX_PARTNER_ID = "1900000109";
    static final String ALIPAY_APP_ID = "2021000000000001";

    static void register(PlatformServer s) {
        s.publicRoute("goods/page", r -> s.list("goods").size() == 0
                ? PlatformServer.noData("暂无数据") : PlatformServer.itemList(s.list("goods")));
        s.publicRoute("goods/detail", r -> {
            JsonObject goods = s.find("goods", "id", r.get("id"));
            return goods == null ? PlatformServer.error("货源不存在") : goods;
        });
        s.route("goods/grab", r -> {
            JsonObject goods = s.find("goods", "id", r.get("goodsId"));
            JsonObject vehicle = s.find("vehicles", "id", r.get("carId"));
            if (goods == null || vehicle == null) {
                return PlatformServer.error("货源或车辆不存在");
            }
            double rest = goods.get("restUnit").getAsDouble();
            if (rest <= 0) {
                return PlatformServer.error("货源已抢完");
            }
            // The vehicle takes what it can load of what is left.
            double weight = Math.min(vehicle.get("vehLoad").getAsDouble(), rest);
            goods.addProperty("restUnit", rest - weight);
            JsonObject bill = new JsonObject();
            bill.addProperty("id", s.newId("b"));
            bill.addProperty("billNo", "YD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + bill.get("id").getAsString().substring(1, 4));
            bill.addProperty("goodsId", goods.get("id").getAsString());
            bill.addProperty("carownerId", vehicle.get("carownerId").getAsString());
            bill.addProperty("driverId", r.get("driverId"));
            bill.addProperty("carId", r.get("carId"));
            bill.addProperty("status", "1");
            bill.addProperty("weight", weight);
            bill.add("distance", goods.get("distance"));
            s.list("bills").add(bill);
            return PlatformServer.ok("抢单成功", bill.get("id").getAsString());
        });
        s.route("bills/page", r -> {
            JsonObject user = s.find("users", "id", r.get("userId"));
            JsonArray bills = "2".equals(user.get("roleType").getAsString())
                    ? s.filter("bills", "driverId", user.get("driverInfoId").getAsString())
                    : s.filter("bills", "carownerId", user.get("carownerId").getAsString());
            JsonArray items = new JsonArray();
            for (JsonElement bill : bills) {
                items.add(billView(s, bill.getAsJsonObject()));
            }
            return items.size() == 0 ? PlatformServer.noData("暂无数据") : PlatformServer.itemList(items);
        });
        s.route("bills/detail", r -> {
            JsonObject bill = s.find("bills", "id", r.get("id"));
            return bill == null ? PlatformServer.error("运单不存在") : billView(s, bill);
        });
        // Status 1 waiting to load -> 2 in transit -> 3 unloaded; the shipper settles it (4).
        s.route("bills/confirm", r -> {
            JsonObject bill = s.find("bills", "id", r.get("id"));
            String status = bill == null ? "" : bill.get("status").getAsString();
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            if ("1".equals(status)) {
                bill.addProperty("status", "2");
                bill.addProperty("loadTime", now);
                bill.add("loadingUnit", bill.get("weight"));
                return PlatformServer.ok("已确认装货", null);
            } else if ("2".equals(status)) {
                bill.addProperty("status", "3");
                bill.addProperty("unloadTime", now);
                bill.add("unloadingUnit", bill.get("weight"));
                return PlatformServer.ok("已确认卸货", null);
            }
            return PlatformServer.error("运单当前状态不能确认");
        });
        s.publicRoute("bills/contract", r -> {
            JsonObject bill = s.find("bills", "id", r.get("id"));
            if (bill == null) {
                return PlatformServer.error("运单不存在");
            }
            JsonObject view = billView(s, bill);
            return "运输合同 " + text(view, "billNo") + "：托运方" + text(view, "sendName") + "委托承运车辆" + text(view, "carNo")
                    + "（司机" + text(view, "driverName") + "）将" + text(view, "goodsName") + text(view, "weight") + "吨自"
                    + text(view, "startAddr") + "运至" + text(view, "endAddr") + "，运价每吨" + view.get("transPrice").getAsLong() / 100.0 + "元。";
        });
        s.route("invoice/id", r -> {
            JsonArray items = new JsonArray();
            if (s.find("settlements", "id", r.get("settlementId")) != null) {
                for (JsonElement invoice : s.filter("invoices", "settlementId", r.get("settlementId"))) {
                    JsonObject item = new JsonObject();
                    item.add("invoiceId", invoice.getAsJsonObject().get("id"));
                    items.add(item);
                }
            }
            return items.size() == 0 ? PlatformServer.noData("查无数据") : PlatformServer.itemList(items);
        });
        s.route("invoice/detail", r -> {
            JsonObject invoice = s.find("invoices", "id", r.get("id"));
            return invoice == null ? PlatformServer.error("发票申请不存在") : invoice;
        });
        s.route("invoice/payFee/wx", r -> {
            JsonObject order = payOrder(s, r, "wx");
            if (order == null) {
                return PlatformServer.error("发票费用无需支付");
            }
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", WX_APP_ID);
            pay.addProperty("partnerid", WX_PARTNER_ID);
            // The prepay id is this stub's own order id, whereas with WeChat Pay it is issued by
            // WeChat in answer to the merchant's unified-order request.
            pay.addProperty("prepayid", order.get("id").getAsString());
            pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("package", "Sign=WXPay");
            // The sign is the upper-case hex of the Java hashCode of the fields' JSON text, taken
            // before sign itself is added. WeChat Pay instead signs the sorted fields with the
            // merchant key by MD5 or HMAC-SHA256.
            pay.addProperty("sign", Integer.toHexString(pay.toString().hashCode()).toUpperCase());
            return pay;
        });
        s.route("invoice/payFee/alipay", r -> {
            JsonObject order = payOrder(s, r, "alipay");
            if (order == null) {
                return PlatformServer.error("发票费用无需支付");
            }
            String content = "{\"out_trade_no\":\"" + order.get("id").getAsString() + "\",\"total_amount\":\""
                    + order.get("amount").getAsLong() / 100.0 + "\",\"subject\":\"发票费用\"}";
            JsonObject pay = new JsonObject();
            // Alipay's app-pay order string also carries charset, sign_type, timestamp and
            // version, URL-encodes its values and is signed with RSA. This string has none of
            // these, and its sign is only the hex hashCode of biz_content.
            pay.addProperty("data", "app_id=" + ALIPAY_APP_ID + "&method=alipay.trade.app.pay&biz_content=" + content
                    + "&sign=" + Integer.toHexString(content.hashCode()));
            return pay;
        });
    }

    /** A new unpaid order for the invoice's fee, or null when the fee is not awaiting payment. */
    private static JsonObject payOrder(PlatformServer s, PlatformServer.Request r, String channel) {
        JsonObject invoice = s.find("invoices", "id", r.get("id"));
        if (invoice == null || !"0".equals(invoice.get("payStatus").getAsString())) {
            return null;
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", s.newId("PO"));
        order.addProperty("channel", channel);
        order.addProperty("invoiceId", invoice.get("id").getAsString());
        order.addProperty("settlementId", r.get("settlementId"));
        order.add("amount", invoice.get("invoiceFee"));
        order.addProperty("status", "0");
        s.list("invoicePayOrders").add(order);
        return order;
    }

    /** The bill as the app shows it: its goods' fields, the bill's own, its driver, car and contract. */
    static JsonObject billView(PlatformServer s, JsonObject bill) {
        JsonObject view = s.find("goods", "id", bill.get("goodsId").getAsString()).deepCopy();
        for (Map.Entry<String, JsonElement> field : bill.entrySet()) {
            view.add(field.getKey(), field.getValue());
        }
        JsonObject driver = s.find("drivers", "id", bill.get("driverId").getAsString());
        JsonObject vehicle = s.find("vehicles", "id", bill.get("carId").getAsString());
        view.addProperty("driverName", driver == null ? "" : driver.get("name").getAsString());
        view.addProperty("driverMobile", driver == null ? "" : driver.get("mobile").getAsString());
        view.addProperty("carNo", vehicle == null ? "" : vehicle.get("carNo").getAsString());
        view.addProperty("contractUrl", s.url() + "bills/contract?id=" + bill.get("id").getAsString());
        return view;
    }

    private static String text(JsonObject object, String field) {
        return object.get(field).getAsString();
    }
}
