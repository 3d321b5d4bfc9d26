package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static apiserver.Routes.o;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the app shell, beyond the ones in Routes: the launch
 * screen ad of the city market the app was last in (launchAds of the data set).
 */
final class ShellRoutes {

    private ShellRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // LaunchAdEntity {ad: AdData {id, areaId, img_url, orderId, adId, orderMaterialId, jumpModel {page,
        // contentValue, otherValue}, sensorData {exposureData, clickData}}}: the launch ad booked for the market
        // code previousCity, else one booked for every market (no cityCode); no ad when none is booked
        server.route("v1/index/new/ad", r -> {
            String city = r.param("previousCity", "");
            JsonObject chosen = null;
            for (JsonElement e : store.array("launchAds")) {
                JsonObject ad = e.getAsJsonObject();
                String adCity = ad.has("cityCode") ? ad.get("cityCode").getAsString() : "";
                if (adCity.equals(city) || adCity.isEmpty() && chosen == null) chosen = ad;
            }
            if (chosen == null) return new JsonObject();
            return o("ad", o("id", chosen.get("id").getAsString(), "areaId", chosen.get("areaId").getAsString(),
                    "img_url", store.img(chosen.get("image").getAsString()), "orderId", chosen.get("orderId").getAsString(),
                    "adId", chosen.get("adId").getAsString(), "orderMaterialId", chosen.get("orderMaterialId").getAsString(),
                    "jumpModel", chosen.get("jumpModel"), "sensorData", chosen.get("sensorData")));
        });
    }
}
