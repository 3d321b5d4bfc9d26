package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static apiserver.Routes.o;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the share/download/upload tools and the shop owner's
 * screens (jobs 77-94) that Routes lacks, each answering from the request and the {@link Store} in the field names
 * of the entity named in its comment.
 */
final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // ProductAllImageEntitys {index_img_url, window_imgs, desc_imgs}: a product's (id) main images (as on its detail
        // page) and, as description images, its colour pictures
        server.route("v1/item-imgs", r -> {
            JsonObject p = Routes.requireProduct(store, r.required("id"));
            String id = p.get("id").getAsString();
            List<String> window = new ArrayList<>();
            window.add(store.img("p" + id));
            window.add(store.img("p" + id + "_2"));
            List<String> desc = new ArrayList<>();
            for (int i = 0; i < p.getAsJsonArray("colors").size(); i++) desc.add(store.img("p" + id + "_c" + i));
            return o("index_img_url", store.img("p" + id), "window_imgs", window, "desc_imgs", desc);
        });

        // ShopSendSettingEntity {shopSetting: SettingInfo {key, name, remake, value, stopRefundStartTime,
        // stopRefundStartEndTime}}: the session shop's shop-send settings (shopSendSettings of the data set) with
        // the values it has saved
        server.route("shop/setting", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                JsonObject saved = savedSettings(store, shop);
                for (JsonElement e : store.array("shopSendSettings")) {
                    JsonObject setting = e.getAsJsonObject();
                    String key = setting.get("key").getAsString();
                    JsonObject own = saved.has(key) ? saved.getAsJsonObject(key) : setting;
                    list.add(o("key", key, "name", setting.get("name").getAsString(), "remake", setting.get("remake").getAsString(),
                            "value", own.get("value").getAsInt(),
                            "stopRefundStartTime", own.has("stopRefundStartTime") ? own.get("stopRefundStartTime").getAsString() : "",
                            "stopRefundStartEndTime", own.has("stopRefundStartEndTime") ? own.get("stopRefundStartEndTime").getAsString() : ""));
                }
            }
            return o("shopSetting", list);
        });

        // saves the session shop's settings of the body's shopSetting (key, value, stop-refund times); unknown key 400
        server.route("shop/setting/update", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            JsonElement settings = r.jsonBody().get("shopSetting");
            if (settings == null || !settings.isJsonArray()) throw new ApiServer.ApiException(400, "参数错误：shopSetting");
            synchronized (store) {
                List<String> keys = new ArrayList<>();
                for (JsonElement e : store.array("shopSendSettings")) keys.add(e.getAsJsonObject().get("key").getAsString());
                for (JsonElement e : settings.getAsJsonArray()) {
                    JsonElement key = e.getAsJsonObject().get("key");
                    if (key == null || !keys.contains(key.getAsString())) throw new ApiServer.ApiException(400, "参数错误：key");
                }
                JsonObject saved = savedSettings(store, shop);
                for (JsonElement e : settings.getAsJsonArray()) {
                    JsonObject in = e.getAsJsonObject();
                    JsonObject own = new JsonObject();
                    own.addProperty("value", in.has("value") ? in.get("value").getAsInt() : 0);
                    for (String time : new String[]{"stopRefundStartTime", "stopRefundStartEndTime"}) {
                        if (in.has(time) && !in.get(time).isJsonNull()) own.addProperty(time, in.get(time).getAsString());
                    }
                    saved.add(in.get("key").getAsString(), own);
                }
            }
            return o("shopSetting", settings);
        });
    }

    /** The settings the shop has saved, by key (kept in the Store's data under shopSendSettingValues, by shop id). */
    private static JsonObject savedSettings(Store store, JsonObject shop) {
        if (!store.data.has("shopSendSettingValues")) store.data.add("shopSendSettingValues", new JsonObject());
        JsonObject all = store.data.getAsJsonObject("shopSendSettingValues");
        String id = shop.get("id").getAsString();
        if (!all.has(id)) all.add(id, new JsonObject());
        return all.getAsJsonObject(id);
    }
}
