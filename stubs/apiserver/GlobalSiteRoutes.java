package apiserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apiserver.Routes.o;
import static apiserver.Routes.requireProduct;

/**
 * Global-site endpoints of the API stand-in (apiserver.ApiServer) beyond Routes: the SKU picker of the global product
 * detail (SkuDetailPresenter), which reads SkuEntityV2 (SKUs grouped by colour) where v1/item-sku answers SkuEntity.
 */
final class GlobalSiteRoutes {

    private GlobalSiteRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // SkuEntityV2 {item {id, artNo, img, orderMinimum, goodsInStock, sellWithStock},
        // skuList [{color, colorNum, colorStatus, group [{id, color, colorId, image, size, sizeId, num, price,
        // currencySymbol, stock, stockFlag, stockTips}]}]}: the product's SKUs by colour, none chosen yet (num 0)
        server.route("v2/item-sku", r -> {
            JsonObject p = requireProduct(store, r.required("itemId"));
            String id = p.get("id").getAsString();
            Map<String, Map<String, Object>> colors = new LinkedHashMap<>();
            for (JsonObject s : store.skus(p)) {
                int left = store.stockOf(s.get("id").getAsString());
                String color = s.get("color").getAsString();
                String image = store.img("p" + id + "_c" + (Integer.parseInt(s.get("colorId").getAsString()) - 100));
                @SuppressWarnings("unchecked")
                List<Object> group = (List<Object>) colors.computeIfAbsent(color, k -> o("color", k, "colorNum", 0,
                        "colorStatus", 0, "group", new ArrayList<>())).get("group");
                group.add(o("id", s.get("id").getAsString(), "color", color, "colorId", s.get("colorId").getAsString(),
                        "image", image, "size", s.get("size").getAsString(), "sizeId", s.get("sizeId").getAsString(),
                        "num", 0, "price", p.get("price").getAsString(), "currencySymbol", "¥", "stock", left,
                        "stockFlag", left <= 0, "stockTips", left > 0 ? "" : "断货缺货"));
            }
            return o("item", o("id", id, "artNo", p.get("artNo").getAsString(), "img", store.img("p" + id),
                    "orderMinimum", 1, "goodsInStock", 1, "sellWithStock", 1), "skuList", new ArrayList<>(colors.values()));
        });
    }
}
