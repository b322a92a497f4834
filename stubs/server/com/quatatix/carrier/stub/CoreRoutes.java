/*
 * Stub platform routes of the start and the home screen: login, app version, device info,
 * car-owner and driver records, certificate expiry lists (computed against today's date),
 * settlement figures, uploads and the ID-card OCR stand-in.
 */
package com.quatatix.carrier.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Routes read the shared in-memory collections through find and filter and build JSON replies from
 * them, copying vehicles and the app version with deepCopy so the fields they add never reach the
 * stored records.
 */
class CoreRoutes {

    /** A certificate expiring within this many days counts as expiring soon. */
    static final int SOON_DAYS = 30;

    static void register(PlatformServer s) {
        s.publicRoute("user/login", r -> {
            JsonObject user = s.find("users", "mobile", r.get("mobile"));
            if (user == null || !user.get("password").getAsString().equals(r.get("password"))) {
                return PlatformServer.error("手机号或密码错误");
            }
            JsonObject login = new JsonObject();
            login.addProperty("token", s.login(user));
            login.addProperty("id", user.get("id").getAsString());
            login.addProperty("userName", user.get("mobile").getAsString());
            for (String key : new String[]{"roleType", "carownerId", "driverInfoId", "platformId"}) {
                login.add(key, user.get(key));
            }
            return login;
        });
        s.publicRoute("app/version", r -> {
            JsonObject version = s.state().getAsJsonObject("appVersion").deepCopy();
            String path = version.get("path").getAsString();
            if (!path.startsWith("http")) {
                version.addProperty("path", s.url() + path);
            }
            return version;
        });
        s.route("app/info", r -> {
            JsonObject info = new JsonObject();
            // Every request parameter becomes a property of one new appInfos record.
            r.params.forEach(info::addProperty);
            s.list("appInfos").add(info);
            return null;
        });
        s.route("carowner/page", r -> {
            JsonArray items = new JsonArray();
            JsonObject user = s.find("users", "id", r.get("userId"));
            if (user != null && s.find("carowners", "id", user.get("carownerId").getAsString()) != null) {
                items.add(s.find("carowners", "id", user.get("carownerId").getAsString()));
            }
            return PlatformServer.itemList(items);
        });
        s.route("certificate/expired", r -> PlatformServer.itemList(certificates(s, r.get("carownerId"), true)));
        s.route("certificate/expiringSoon", r -> PlatformServer.itemList(certificates(s, r.get("carownerId"), false)));
        s.route("vehicle/page", r -> {
            JsonArray vehicles = new JsonArray();
            for (JsonElement element : s.filter("vehicles", "carownerId", r.get("carownerId"))) {
                JsonObject vehicle = element.getAsJsonObject().deepCopy();
                JsonObject driver = s.find("drivers", "id", vehicle.get("driverId").getAsString());
                vehicle.addProperty("driverName", driver == null ? "" : driver.get("name").getAsString());
                vehicles.add(vehicle);
            }
            return PlatformServer.itemList(vehicles);
        });
        s.route("driver/info", r -> s.find("drivers", "id", r.get("id")));
        s.route("settlement/count", r -> {
            JsonObject user = s.find("users", "id", r.get("userId"));
            // Role type "2" counts bills by the user's driver id; every other role counts them by
            // car owner id.
            JsonArray bills = "2".equals(user.get("roleType").getAsString())
                    ? s.filter("bills", "driverId", user.get("driverInfoId").getAsString())
                    : s.filter("bills", "carownerId", user.get("carownerId").getAsString());
            double course = 0;
            double weight = 0;
            for (JsonElement bill : bills) {
                course += bill.getAsJsonObject().get("distance").getAsDouble();
                weight += bill.getAsJsonObject().get("weight").getAsDouble();
            }
            JsonObject count = new JsonObject();
            count.addProperty("volume", bills.size());
            count.addProperty("accumulativeCourse", course);
            count.addProperty("cumulativeWeight", weight);
            return count;
        });
        s.route("file/upload", r -> {
            JsonArray saved = new JsonArray();
            r.files.values().forEach(upload -> saved.add(s.store(upload)));
            return saved;
        });
        s.route("ocr/idCard", r -> ocr(s, r.get("imageUrl")));
        s.route("driver/edit", r -> {
            JsonObject driver = s.find("drivers", "id", r.get("id"));
            if (driver == null) {
                return PlatformServer.error("驾驶员不存在");
            }
            for (String key : new String[]{"idNumber", "name", "mobile", "license", "qualificationCertificate", "idFront", "idBehind"}) {
                driver.addProperty(key, r.get(key));
            }
            if (!r.get("password").isEmpty()) {
                driver.addProperty("password", r.get("password"));
            }
            return PlatformServer.ok("修改成功", null);
        });
        s.route("driver/delete", r -> {
            JsonObject driver = s.find("drivers", "id", r.get("id"));
            if (driver == null) {
                return PlatformServer.error("驾驶员不存在");
            }
            s.list("drivers").remove(driver);
            return PlatformServer.ok("删除成功", null);
        });
    }

    /**
     * What the OCR stand-in knows of an uploaded image: the fields the seed records under the
     * image's original file name, empty for any other image.
     */
    static JsonObject ocr(PlatformServer s, String imageUrl) {
        // The stored key is the text after the first "/upload/", whose 8 characters are skipped.
        PlatformServer.Upload upload = s.stored(imageUrl.substring(imageUrl.indexOf("/upload/") + 8));
        JsonObject known = upload == null ? null : s.state().getAsJsonObject("ocr").getAsJsonObject(upload.fileName);
        return known == null ? new JsonObject() : known;
    }

    /**
     * The car owner's certificates that have expired (expired = true) or expire within
     * SOON_DAYS: business licence (type 1), road transport certificates (2) and driving licences
     * (4) of the vehicles, qualifications of the drivers (3).
     */
    static JsonArray certificates(PlatformServer s, String carownerId, boolean expired) {
        JsonArray items = new JsonArray();
        JsonObject owner = s.find("carowners", "id", carownerId);
        if (owner != null) {
            addIfDue(items, owner.get("licenceExpire").getAsString(), expired, "1", "pn", owner.get("pn").getAsString(), null, null);
        }
        for (JsonElement element : s.filter("vehicles", "carownerId", carownerId)) {
            JsonObject vehicle = element.getAsJsonObject();
            String carNo = vehicle.get("carNo").getAsString();
            String id = vehicle.get("id").getAsString();
            addIfDue(items, vehicle.get("roadTransportExpire").getAsString(), expired, "2", "carNo", carNo, id, null);
            addIfDue(items, vehicle.get("drivingLicenceExpire").getAsString(), expired, "4", "carNo", carNo, id, null);
        }
        for (JsonElement element : s.filter("drivers", "carownerId", carownerId)) {
            JsonObject driver = element.getAsJsonObject();
            addIfDue(items, driver.get("qualificationExpire").getAsString(), expired, "3", "pn", driver.get("pn").getAsString(), null, driver);
        }
        return items;
    }

    private static void addIfDue(JsonArray items, String date, boolean expired, String type, String nameKey, String name,
                                 String vehicleId, JsonObject driver) {
        LocalDate expiry = LocalDate.parse(date);
        LocalDate today = LocalDate.now();
        // An expiry today counts as expiring soon, not expired; one exactly SOON_DAYS days ahead
        // still counts, one day later does not.
        boolean due = expired ? expiry.isBefore(today) : !expiry.isBefore(today) && !expiry.isAfter(today.plusDays(SOON_DAYS));
        if (due) {
            JsonObject item = new JsonObject();
            item.addProperty("type", type);
            item.addProperty(nameKey, name);
            item.addProperty("status", expired ? "1" : "2");
            item.addProperty("vehicleId", vehicleId);
            // driverInfo is filled only for driver qualifications and vehicleId only for vehicle
            // certificates; otherwise both are JSON null.
            item.add("driverInfo", driver);
            items.add(item);
        }
    }
}
