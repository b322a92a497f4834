/*
 * Stub platform routes of the me tab's profile and certification: saving the profile, the
 * regions (province, city, district) and the personal and enterprise auth submits.
 */
package com.quatatix.carrier.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class MeRoutes {

    /**
     * Both areas are registered with route(), not publicRoute(), so the handlers run only for a
     * logged-in user and r.user is never null inside them.
     */
    static void register(PlatformServer s) {
        s.route("carowner/save", r -> {
            JsonObject owner = owner(s, r);
            // Request.get gives "" for a missing parameter, so an absent image keeps the stored
            // one, while address is always overwritten, with "" if absent.
            if (!r.get("image").isEmpty()) {
                owner.addProperty("image", r.get("image"));
            }
            owner.addProperty("address", r.get("address"));
            // The three region fields change only together, and only when a province is sent.
            if (!r.get("province").isEmpty()) {
                owner.addProperty("carownerProvince", r.get("province"));
                owner.addProperty("carownerCity", r.get("city"));
                owner.addProperty("carownerDistrict", r.get("district"));
            }
            return PlatformServer.ok("保存成功", null);
        });
        s.route("region/list", r -> {
            // Regions nest province → city → districts: no province answers the province names, a
            // province alone answers its city names, and both answer that city's stored value.
            JsonObject provinces = s.state().getAsJsonObject("regions");
            if (r.get("province").isEmpty()) {
                return provinces.keySet();
            }
            JsonObject cities = provinces.getAsJsonObject(r.get("province"));
            return r.get("city").isEmpty() ? cities.keySet() : cities.get(r.get("city"));
        });
        s.route("carowner/auth/personal", r -> auth(s, r, "1", "name", "idNumber", "idFront", "idBehind"));
        s.route("carowner/auth/enterprise", r -> auth(s, r, "2", "enterpriseName", "creditCode", "name", "idNumber",
                "permitNumber", "province", "city", "district", "licence", "permit", "idFront", "idBehind"));
    }

    private static JsonObject owner(PlatformServer s, PlatformServer.Request r) {
        // find gives null when no carowner has that id, so the caller's next call throws, which
        // exchange answers with HTTP 500.
        return s.find("carowners", "id", r.user.get("carownerId").getAsString());
    }

    /** The submitted record replaces the owner's auth records; the owner then waits for review ("0"). */
    private static Object auth(PlatformServer s, PlatformServer.Request r, String type, String... keys) {
        JsonObject record = new JsonObject();
        record.addProperty("type", type);
        for (String key : keys) {
            // Keys are checked in order; on the first empty one the owner is left unchanged, since
            // the record is not yet attached.
            if (r.get(key).isEmpty()) {
                return PlatformServer.error("认证资料不完整");
            }
            record.addProperty(key, r.get(key));
        }
        JsonArray auths = new JsonArray();
        auths.add(record);
        JsonObject owner = owner(s, r);
        owner.add("carownerAuth", auths);
        owner.addProperty("authStatus", "0");
        return PlatformServer.ok("提交成功，请等待审核", null);
    }
}
