package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static apiserver.Routes.o;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the app shell, beyond the ones in Routes: the launch
 * screen ad of the city market the app was last in (launchAds of the data set), the common config with the user's
 * first-order coupon, the wake-up screen ad of the city market asked from (awakeAds), the home's center ad
 * (centerAd), the ad exposures the product lists report, and the tickets that hand the session over to the shop's
 * H5 pages.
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

        // CommonConfigEntity / CommonConfigForUserEntity {newUserCouponInfo}: the data set's config with the session
        // user's first-order coupon, as coupon/info/newUser answers it, when the request asks for it (newUserCouponInfo=true)
        server.route("v1/commonConfig", r -> {
            JsonObject config = store.data.getAsJsonObject("config").deepCopy();
            if ("true".equals(r.param("newUserCouponInfo"))) {
                config.add("newUserCouponInfo", new Gson().toJsonTree(Routes.newUserCouponInfo(store, store.userOf(r))));
            }
            return config;
        });

        // AwakeScreenEntity {ad: AwakeScreenAD {adId, areaId, img_url, orderId, orderMaterialId, jumpModel {page,
        // contentValue}, sensorData {exposureData, clickData}}}: the wake-up ad booked for the request's city market
        // (cityId), else one booked for every market (no cityId); no ad when none is booked
        server.route("apif/v1/awake/screen", r -> {
            String city = Routes.cityOf(r);
            JsonObject chosen = null;
            for (JsonElement e : store.array("awakeAds")) {
                JsonObject ad = e.getAsJsonObject();
                String adCity = ad.has("cityId") ? ad.get("cityId").getAsString() : "";
                if (adCity.equals(city) || adCity.isEmpty() && chosen == null) chosen = ad;
            }
            if (chosen == null) return new JsonObject();
            return o("ad", o("adId", chosen.get("adId").getAsString(), "areaId", chosen.get("areaId").getAsString(),
                    "img_url", store.img(chosen.get("image").getAsString()), "orderId", chosen.get("orderId").getAsString(),
                    "orderMaterialId", chosen.get("orderMaterialId").getAsString(),
                    "jumpModel", chosen.get("jumpModel"), "sensorData", chosen.get("sensorData")));
        });

        // CommonCenterAdEntity {screen {img, type, data}}: the home's center ad of the data set (centerAd), type 1 opening
        // the group-buy subject data, type 2 the web page data; no ad when none is set
        server.route("apif/index/center-ad", r -> {
            JsonObject ad = store.data.getAsJsonObject("centerAd");
            if (ad == null) return new JsonObject();
            return o("screen", o("img", store.img(ad.get("image").getAsString()), "type", ad.get("type").getAsInt(),
                    "data", ad.get("data").getAsString()));
        });

        // AdEntity (no fields read): an exposure of an ad product in a list (JSON body adId, materialId, areaId, position,
        // exposureId), counted per ad and material; answers the count so far
        server.route("ad/click/detail", r -> {
            String ad = r.param("adId");
            String material = r.param("materialId");
            if (ad == null && material == null) throw new ApiServer.ApiException(400, "参数错误：adId");
            int n;
            synchronized (store) {
                n = store.adReports.merge(ad + "/" + material, 1, Integer::sum);
            }
            return o("adId", ad, "materialId", material, "exposureCount", n);
        });

        // H5HandoffTicketEntity {ticket, scene, expireSeconds, targetUrl}: a one-off ticket (JSON body scene, targetUrl) that
        // hands the session's user over to the shop's H5 page (targetUrl, a path), valid 5 minutes
        server.route("api/user/h5-handoff-ticket", r -> {
            int user = store.requireUser(r);
            String target = r.required("targetUrl");
            if (!target.startsWith("/")) throw new ApiServer.ApiException(400, "参数错误：targetUrl");
            String ticket = java.util.UUID.randomUUID().toString().replace("-", "");
            JsonObject held = new JsonObject();
            held.addProperty("userId", user);
            held.addProperty("scene", r.param("scene", ""));
            held.addProperty("targetUrl", target);
            held.addProperty("expires", System.currentTimeMillis() + 300_000L);
            synchronized (store) {
                store.h5Tickets.put(ticket, held);
            }
            return o("ticket", ticket, "scene", r.param("scene", ""), "expireSeconds", 300, "targetUrl", target);
        });

        // CpcAccInfoEntity {userId, accountId, accountAmount, giftAmount, cpcAvailableAmount, todayCsAmount, ...}: the
        // ad account of the session's shop (adAccounts), as the web page's promote bridge asks for it; cpcAvailableAmount
        // = accountAmount + giftAmount; the data keeps no ad spending, so the day's figures are 0
        server.route("ad/account/info", r -> {
            JsonObject a = store.adAccount(Routes.ownShop(store, r).get("id").getAsLong());
            if (a == null) throw new ApiServer.ApiException(400, "广告账户未开通");
            java.math.BigDecimal amount = new java.math.BigDecimal(a.get("accountAmount").getAsString());
            java.math.BigDecimal gift = new java.math.BigDecimal(a.get("giftAmount").getAsString());
            return o("userId", String.valueOf(store.userOf(r)), "accountId", a.get("accountId").getAsString(),
                    "accountAmount", amount.toPlainString(), "giftAmount", gift.toPlainString(),
                    "cpcAvailableAmount", amount.add(gift).toPlainString(), "todayCsAmount", "0.00",
                    "yesterdayCsAmount", "0.00", "yesterdayClick", "0", "yesterdayClickRate", "0", "averageClickPrice", "0.00");
        });
    }
}
