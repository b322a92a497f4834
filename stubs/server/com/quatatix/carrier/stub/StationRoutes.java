/*
 * Stub platform routes of the fuel and gas stations: the station list (public, narrowed to the
 * stations selling a fuel type now) and the pay code issued to the logged-in user.
 */
package com.quatatix.carrier.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.ThreadLocalRandom;

class StationRoutes {

    static void register(PlatformServer s) {
        s.publicRoute("station/page", r -> {
            JsonArray stations = new JsonArray();
            for (JsonElement station : s.list("stations")) {
                boolean sells = r.get("fuelType").isEmpty();
                for (JsonElement price : station.getAsJsonObject().getAsJsonArray("prices")) {
                    JsonObject p = price.getAsJsonObject();
                    sells |= "1".equals(p.get("status").getAsString()) && r.get("fuelType").equals(p.get("type").getAsString());
                }
                if (sells) {
                    stations.add(station);
                }
            }
            return stations.size() == 0 ? PlatformServer.noData("暂无油站") : PlatformServer.itemList(stations);
        });
        s.route("station/payCode", r -> {
            JsonObject payCode = new JsonObject();
            payCode.addProperty("userId", r.user.get("id").getAsString());
            payCode.addProperty("payCode", String.valueOf(ThreadLocalRandom.current().nextLong(100000000000000000L, 1000000000000000000L)));
            s.list("payCodes").add(payCode);
            return payCode.get("payCode").getAsString();
        });
    }
}
