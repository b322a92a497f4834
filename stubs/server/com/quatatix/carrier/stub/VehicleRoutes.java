/*
 * Stub platform routes of drivers and vehicles: the phone lookup and adding of a driver (with
 * the login the driver gets), adding, showing, editing and deleting a vehicle, and the
 * driving-licence OCR stand-in (the seed's "vehicleOcr" fields for an uploaded image's name).
 */
package com.quatatix.carrier.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

class VehicleRoutes {

    static void register(PlatformServer s) {
        s.route("driver/queryByMobile", r -> {
            JsonObject answer = new JsonObject();
            JsonObject user = s.find("users", "mobile", r.get("mobile"));
            if (s.find("drivers", "mobile", r.get("mobile")) != null) {
                answer.addProperty("code", "2");
                answer.addProperty("error", "该手机号已是驾驶员，请勿重复添加");
            } else if (user == r.user) {
                // 车主本人做驾驶员：带出其实名信息
                answer.addProperty("code", "1");
                JsonArray auth = s.find("carowners", "id", user.get("carownerId").getAsString()).getAsJsonArray("carownerAuth");
                for (String key : new String[]{"name", "idNumber", "idFront", "idBehind"}) {
                    answer.add(key, auth.size() == 0 ? null : auth.get(0).getAsJsonObject().get(key));
                }
            } else if (user != null) {
                answer.addProperty("code", "3");
                answer.addProperty("error", "该手机号已注册为车主，不能添加为驾驶员");
            } else {
                answer.addProperty("code", "0");
            }
            return answer;
        });
        s.route("driver/add", r -> {
            JsonObject user = s.find("users", "mobile", r.get("mobile"));
            if (s.find("drivers", "mobile", r.get("mobile")) != null || (user != null && user != r.user)) {
                return PlatformServer.error("该手机号已注册");
            }
            String carownerId = r.user.get("carownerId").getAsString();
            JsonObject driver = new JsonObject();
            r.params.forEach(driver::addProperty);
            driver.addProperty("id", s.newId("d"));
            driver.addProperty("carownerId", carownerId);
            driver.addProperty("checkStatus", "1");
            driver.addProperty("pn", r.get("idNumber"));
            driver.addProperty("image", "");
            // 从业资格证有效期 6 年，自添加时算起
            driver.addProperty("qualificationExpire", LocalDate.now().plusYears(6).toString());
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", s.newId("u"));
                user.addProperty("mobile", r.get("mobile"));
                user.addProperty("password", r.get("password"));
                user.addProperty("roleType", "2");
                user.addProperty("carownerId", carownerId);
                user.add("platformId", r.user.get("platformId"));
                s.list("users").add(user);
            }
            user.addProperty("driverInfoId", driver.get("id").getAsString());
            driver.addProperty("userId", user.get("id").getAsString());
            s.list("drivers").add(driver);
            return PlatformServer.ok("添加成功", null);
        });
        s.route("ocr/vehicleCard", r -> {
            String url = r.get("imageUrl");
            PlatformServer.Upload upload = s.stored(url.substring(url.indexOf("/upload/") + 8));
            // A real OCR service reads the licence from the image itself. This stub ignores the
            // image and looks only at the uploaded file name: an image whose name the seed's
            // vehicleOcr does not list gives an empty object, whatever the image shows.
            JsonObject known = upload == null ? null : s.state().getAsJsonObject("vehicleOcr").getAsJsonObject(upload.fileName);
            return known == null ? new JsonObject() : known;
        });
        s.route("vehicle/add", r -> {
            if (s.find("vehicles", "carNo", r.get("carNo")) != null) {
                return PlatformServer.error("该车牌号已添加");
            }
            JsonObject vehicle = new JsonObject();
            r.params.forEach(vehicle::addProperty);
            vehicle.addProperty("id", s.newId("v"));
            vehicle.addProperty("carownerId", r.user.get("carownerId").getAsString());
            vehicle.addProperty("driverId", "");
            // 证件到期日由平台审核时登记，先按一年计
            vehicle.addProperty("roadTransportExpire", LocalDate.now().plusYears(1).toString());
            vehicle.addProperty("drivingLicenceExpire", LocalDate.now().plusYears(1).toString());
            s.list("vehicles").add(vehicle);
            return PlatformServer.ok("添加成功", null);
        });
        // 指定车辆，或登录者的车辆（驾驶员：所驾车辆；车主：第一辆），带上其驾驶员
        s.route("vehicle/info", r -> {
            JsonObject vehicle = !r.get("id").isEmpty() ? s.find("vehicles", "id", r.get("id"))
                    : "2".equals(r.user.get("roleType").getAsString()) ? s.find("vehicles", "driverId", r.user.get("driverInfoId").getAsString())
                    : s.find("vehicles", "carownerId", r.user.get("carownerId").getAsString());
            if (vehicle == null) {
                return PlatformServer.noData("暂无车辆");
            }
            JsonObject answer = vehicle.deepCopy();
            answer.add("driver", s.find("drivers", "id", vehicle.get("driverId").getAsString()));
            return answer;
        });
        s.route("vehicle/edit", r -> {
            JsonObject vehicle = s.find("vehicles", "id", r.get("id"));
            if (vehicle == null) {
                return PlatformServer.error("车辆不存在");
            }
            r.params.forEach(vehicle::addProperty);
            return PlatformServer.ok("保存成功", null);
        });
        s.route("vehicle/delete", r -> {
            JsonObject vehicle = s.find("vehicles", "id", r.get("id"));
            if (vehicle == null) {
                return PlatformServer.error("车辆不存在");
            }
            s.list("vehicles").remove(vehicle);
            return PlatformServer.ok("删除成功", null);
        });
    }
}
