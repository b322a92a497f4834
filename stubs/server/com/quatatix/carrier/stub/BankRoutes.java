/*
 * Stub platform routes of the wallet's withdrawal, bank cards and pay (trade) passwords: card
 * list and unbinding, the pay-password state, setting and changing it (checking the old one), and
 * withdrawing from the user's cash account (accType "0") after checking the password and balance.
 */
package com.quatatix.carrier.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class BankRoutes {

    static void register(PlatformServer s) {
        s.route("bankCard/page", r -> {
            JsonArray cards = s.filter("bankCards", "userId", r.get("userId"));
            return cards.size() == 0 ? PlatformServer.noData("暂无银行卡") : PlatformServer.itemList(cards);
        });
        s.route("bankCard/unbind", r -> {
            JsonObject card = s.find("bankCards", "id", r.get("id"));
            if (card == null || !card.get("userId").equals(r.user.get("id"))) {
                return PlatformServer.error("银行卡不存在");
            }
            s.list("bankCards").remove(card);
            return PlatformServer.ok("解绑成功", null);
        });
        s.route("account/payPassword", r ->
                payPassword(s, r.get("userId"), r.get("type")) == null ? PlatformServer.noData("未设置交易密码") : null);
        s.route("account/payPassword/set", r -> setPassword(s, r, "设置成功"));
        s.route("account/payPassword/update", r -> {
            JsonObject old = payPassword(s, r.get("userId"), r.get("type"));
            if (old == null || !old.get("password").getAsString().equals(r.get("oldPassword"))) {
                return PlatformServer.error("原交易密码错误");
            }
            return setPassword(s, r, "修改成功");
        });
        s.route("account/withdraw", r -> {
            String userId = r.get("userId");
            // Withdrawal checks the password stored under type "2", whatever type the request
            // names.
            JsonObject password = payPassword(s, userId, "2");
            if (password == null || !password.get("password").getAsString().equals(r.get("password"))) {
                return PlatformServer.error("交易密码错误");
            }
            JsonObject card = s.find("bankCards", "id", r.get("bankId"));
            if (card == null || !card.get("userId").getAsString().equals(userId)) {
                return PlatformServer.error("请选择银行卡");
            }
            JsonObject account = null;
            // The loop does not stop at a match, so with two type "0" accounts the last one listed
            // is charged.
            for (JsonElement element : s.filter("accounts", "userId", userId)) {
                if ("0".equals(element.getAsJsonObject().get("accType").getAsString())) {
                    account = element.getAsJsonObject();
                }
            }
            long amount = WalletRoutes.fen(r.get("money"));
            if (amount <= 0) {
                return PlatformServer.error("提现金额不能为0");
            }
            if (account == null || account.get("availableBalance").getAsLong() < amount) {
                return PlatformServer.error("账户余额不足");
            }
            // Balance and amount are both compared and stored as whole longs, so the deduction
            // itself never rounds.
            account.addProperty("availableBalance", account.get("availableBalance").getAsLong() - amount);
            JsonObject record = new JsonObject();
            record.addProperty("id", s.newId("wd"));
            record.addProperty("userId", userId);
            record.addProperty("accId", account.get("id").getAsString());
            record.addProperty("bankId", card.get("id").getAsString());
            record.addProperty("amount", amount);
            record.addProperty("remark", r.get("remark"));
            record.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.list("withdrawals").add(record);
            return PlatformServer.ok("提现成功", record);
        });
    }

    static JsonObject payPassword(PlatformServer s, String userId, String type) {
        for (JsonElement element : s.filter("payPasswords", "userId", userId)) {
            if (type.equals(element.getAsJsonObject().get("type").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Stores the six-digit password of the request's user and type, replacing any earlier one. */
    private static Object setPassword(PlatformServer s, PlatformServer.Request r, String message) {
        if (!r.get("password").matches("\\d{6}")) {
            return PlatformServer.error("交易密码须为6位数字");
        }
        // An existing record for the same user and type is overwritten in place, so each pair
        // keeps one password.
        JsonObject password = payPassword(s, r.get("userId"), r.get("type"));
        if (password == null) {
            password = new JsonObject();
            password.addProperty("userId", r.get("userId"));
            password.addProperty("type", r.get("type"));
            s.list("payPasswords").add(password);
        }
        password.addProperty("password", r.get("password"));
        return PlatformServer.ok(message, null);
    }
}
