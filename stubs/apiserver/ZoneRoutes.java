package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static apiserver.Routes.o;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the configured product zones (productZones of the data set:
 * a zone's title, banner and products), the product middle page's cards and the reports users file on products and
 * contents, beyond the ones in Routes.
 */
final class ZoneRoutes {

    private ZoneRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // ProductZoneBannerEntity {configId, title, bannerUrl}: the zone configId's title and banner picture
        server.route("apif/activity/config", r -> {
            JsonObject zone = zone(store, r.required("configId"));
            List<String> banners = new ArrayList<>();
            banners.add(store.img("zone" + zone.get("configId").getAsString()));
            return o("configId", zone.get("configId").getAsString(), "title", zone.get("title").getAsString(), "bannerUrl", banners);
        });

        // ProductZoneListEntity {currentPage, pageSize, pageCount, recordCount, recordList: product cards with traceId}: a
        // page of the zone configId's on-sale products in its order, narrowed to the city market code city when one
        // matches; a first page (no traceId) opens a new trace id
        server.route("apif/activity/item/list", r -> {
            JsonObject zone = zone(store, r.required("configId"));
            String city = Routes.cityByCode(store, r.param("city"));
            String trace = r.param("traceId", store.newId());
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : zone.getAsJsonArray("itemIds")) {
                JsonObject p = store.product(id.getAsString());
                if (p == null || !store.onSale(id.getAsString())) continue;
                if (city != null && !city.equals(store.shop(p.get("shopId").getAsLong()).get("cityMarketId").getAsString())) continue;
                list.add(p);
            }
            Map<String, Object> page = Routes.page(store, r, list);
            for (Object card : (List<?>) page.get("recordList")) ((Map<String, Object>) card).put("traceId", trace);
            return page;
        });

        // ProductMiddleCardEntity list {id, title, art_no, discount_price, index_img_url, sales, up_time2, item_type,
        // status, recommend, video_flag, is_favorited, cur_total_df_sale, cur_upload_num, cur_fav_item_num}: the products
        // to show under the product id: the other on-sale products of its shop, then those of its leaf category from
        // other shops, best sellers first
        server.route("apif/v1/recommend/item", r -> {
            JsonObject product = Routes.requireProduct(store, r.required("id"));
            Integer user = store.userOf(r);
            String shopId = product.get("shopId").getAsString();
            List<JsonObject> same = Routes.filter(store, null, null, null, shopId, null, null, null);
            List<JsonObject> alike = Routes.filter(store, null, null, product.get("vcid").getAsString(), null, null, null, null);
            alike.removeIf(p -> p.get("shopId").getAsString().equals(shopId));
            Routes.sort(same, null, null);
            Routes.sort(alike, null, null);
            same.addAll(alike);
            List<Object> cards = new ArrayList<>();
            for (JsonObject p : same) {
                String id = p.get("id").getAsString();
                if (id.equals(product.get("id").getAsString())) continue;
                cards.add(o("id", Long.parseLong(id), "title", p.get("title").getAsString(), "art_no", p.get("artNo").getAsString(),
                        "discount_price", p.get("price").getAsString(), "index_img_url", store.img("p" + id),
                        "sales", p.get("sales").getAsInt(), "up_time2", p.get("upTime").getAsString(), "item_type", 1, "status", 1,
                        "recommend", p.get("shopId").getAsString().equals(shopId) ? 1 : 0, "video_flag", 0,
                        "is_favorited", user != null && store.favorites(user).contains(id),
                        "cur_total_df_sale", p.get("sales").getAsInt(), "cur_upload_num", 0, "cur_fav_item_num", 0));
            }
            return cards;
        });

        // ReportEntity (no fields): files the session's user's report on the product itemId (text report), or on a
        // content (target, content, contentId, as the share tracking sends it)
        server.route("fake/itemReport", r -> {
            Integer user = store.userOf(r);
            JsonObject report = new JsonObject();
            report.addProperty("reportId", store.newId());
            if (user != null) report.addProperty("userId", user);
            String itemId = r.param("itemId");
            if (itemId != null || r.param("report") != null) {
                Routes.requireProduct(store, r.required("itemId"));
                String text = r.required("report");
                if (text.length() > 100) throw new ApiServer.ApiException(400, "举报内容不能超过100字");
                report.addProperty("itemId", itemId);
                report.addProperty("report", text);
            } else {
                report.addProperty("target", r.required("target"));
                report.addProperty("content", r.param("content", ""));
                report.addProperty("contentId", r.param("contentId", ""));
            }
            synchronized (store) {
                store.itemReports.add(report);
            }
            return o();
        });
    }

    private static JsonObject zone(Store store, String configId) {
        for (JsonElement e : store.array("productZones")) {
            if (e.getAsJsonObject().get("configId").getAsString().equals(configId)) return e.getAsJsonObject();
        }
        throw new ApiServer.ApiException(400, "专区不存在");
    }
}
