/*
 * Stub platform routes of the wallet's accounts: the account list, moves between accounts (a
 * recharge from the cash account, a transfer to another user's account of the same type) with a
 * record on each side, the record lists, and Alipay / WeChat Pay recharge orders, which are
 * created but never paid (billing stand-in). Amounts arrive in yuan and are kept in fen.
 */
package com.quatatix.carrier.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Registers account routes on the server; the transfer routes go through move, which changes both
 * balances and adds one record per side sharing one order number, while recharge routes only add
 * an unpaid order.
 */
class WalletRoutes {

    static void register(PlatformServer s) {
        s.route("account/page", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement account : s.filter("accounts", "userId", r.get("userId"))) {
                if (r.get("accType").isEmpty() || r.get("accType").equals(account.getAsJsonObject().get("accType").getAsString())) {
                    items.add(account);
                }
            }
            return PlatformServer.itemList(items);
        });
        // A recharge between the user's own accounts: code "08" into a consumer account, "09" into
        // the main consumer account.
        s.route("account/transfer", r -> {
            JsonObject from = own(s, r, r.get("accountId"));
            JsonObject to = own(s, r, r.get("toAccountId"));
            if (from == null || to == null) {
                return PlatformServer.error("账户不存在");
            }
            return move(s, from, to, r.get("code"), fen(r.get("amount")), r.get("remark"), "结算充值");
        });
        s.route("account/transferToUser", r -> {
            JsonObject from = own(s, r, r.get("accountId"));
            JsonObject payee = s.find("users", "mobile", r.get("mobile"));
            if (from == null) {
                return PlatformServer.error("账户不存在");
            }
            if (payee == null || !r.get("name").equals(name(s, payee))) {
                return PlatformServer.error("收款人姓名与手机号不符");
            }
            for (JsonElement account : s.filter("accounts", "userId", payee.get("id").getAsString())) {
                if (account.getAsJsonObject().get("accType").equals(from.get("accType"))) {
                    return move(s, from, account.getAsJsonObject(), "10", fen(r.get("amount")), r.get("remark"), "转账");
                }
            }
            return PlatformServer.error("收款人没有该类账户");
        });
        s.route("account/records", r -> {
            JsonArray items = new JsonArray();
            JsonArray records = s.filter("accountRecords", "userId", r.get("userId"));
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject record = records.get(i).getAsJsonObject();
                if (!"0".equals(record.get("accType").getAsString())
                        && (r.get("transType").isEmpty() || r.get("transType").equals(record.get("transType").getAsString()))) {
                    items.add(record);
                }
            }
            return items.size() == 0 ? PlatformServer.noData("暂无记录") : PlatformServer.itemList(items);
        });
        s.route("account/rechargeByAlipay", r -> {
            JsonObject order = order(s, r, "alipay");
            if (order == null) {
                return PlatformServer.error("账户不存在");
            }
            JsonObject pay = new JsonObject();
            // Alipay's app payment string also carries fields such as app_id, method and sign;
            // this stub returns only the trade number, amount and subject, unsigned.
            pay.addProperty("data", "out_trade_no=" + order.get("orderSn").getAsString() + "&total_amount=" + r.get("amount") + "&subject=账户充值");
            return pay;
        });
        s.route("account/rechargeByWxPay", r -> {
            JsonObject order = order(s, r, "wxpay");
            if (order == null) {
                return PlatformServer.error("账户不存在");
            }
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "WECHAT_APP_ID");
            pay.addProperty("partnerid", GoodsRoutes.WX_PARTNER_ID);
            // WeChat Pay issues the prepay id from its own order call; this stub builds it from
            // the local order number.
            pay.addProperty("prepayid", "wx" + order.get("orderSn").getAsString());
            pay.addProperty("noncestr", s.newId(""));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("package", "Sign=WXPay");
            // WeChat Pay expects this signature to be computed over the other fields with the
            // merchant key; here it is just a fresh id.
            pay.addProperty("sign", s.newId(""));
            return pay;
        });
    }

    /** The logged-in user's account of that id, or null. */
    private static JsonObject own(PlatformServer s, PlatformServer.Request r, String id) {
        JsonObject account = s.find("accounts", "id", id);
        return account != null && account.get("userId").equals(r.user.get("id")) ? account : null;
    }

    /** The name the platform knows the user by: the driver's, else the car owner's auth name. */
    private static String name(PlatformServer s, JsonObject user) {
        JsonObject driver = s.find("drivers", "id", user.get("driverInfoId").getAsString());
        if (driver != null) {
            return driver.get("name").getAsString();
        }
        JsonObject carowner = s.find("carowners", "id", user.get("carownerId").getAsString());
        return carowner.getAsJsonArray("carownerAuth").get(0).getAsJsonObject().get("name").getAsString();
    }

    static long fen(String yuan) {
        return Math.round(Double.parseDouble(yuan) * 100);
    }

    private static Object move(PlatformServer s, JsonObject from, JsonObject to, String transType, long amount, String remark, String introduction) {
        if (amount <= 0) {
            return PlatformServer.error("金额不能为0");
        }
        if (from.get("availableBalance").getAsLong() < amount) {
            return PlatformServer.error("账户余额不足");
        }
        from.addProperty("availableBalance", from.get("availableBalance").getAsLong() - amount);
        to.addProperty("availableBalance", to.get("availableBalance").getAsLong() + amount);
        to.addProperty("totalIncome", to.get("totalIncome").getAsLong() + amount);
        String orderSn = "ZZ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.newId("").substring(0, 4);
        record(s, from, to, transType, amount, remark, introduction + "转出", orderSn);
        record(s, to, from, transType, amount, remark, introduction + "转入", orderSn);
        return PlatformServer.ok("10".equals(transType) ? "转账成功" : "充值成功", null);
    }

    /** A record on account of a move to or from the other account; name and mobile are the other user's. */
    private static void record(PlatformServer s, JsonObject account, JsonObject other, String transType, long amount,
                               String remark, String introduction, String orderSn) {
        JsonObject otherUser = s.find("users", "id", other.get("userId").getAsString());
        JsonObject record = new JsonObject();
        record.add("userId", account.get("userId"));
        record.add("accType", account.get("accType"));
        record.addProperty("transType", transType);
        record.addProperty("amount", amount);
        record.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        record.addProperty("introduction", introduction);
        record.addProperty("name", name(s, otherUser));
        record.addProperty("mobile", otherUser.get("mobile").getAsString());
        record.addProperty("fromOrderSn", orderSn);
        record.addProperty("userRemarks", remark);
        s.list("accountRecords").add(record);
    }

    /** An unpaid recharge order into the user's account; null if the account is not theirs. */
    private static JsonObject order(PlatformServer s, PlatformServer.Request r, String channel) {
        if (own(s, r, r.get("accountId")) == null) {
            return null;
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderSn", "CZ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.newId("").substring(0, 4));
        order.addProperty("channel", channel);
        order.addProperty("accountId", r.get("accountId"));
        order.addProperty("amount", fen(r.get("amount")));
        order.addProperty("remark", r.get("remark"));
        order.addProperty("status", "unpaid");
        s.list("rechargeOrders").add(order);
        return order;
    }
}
