package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static apiserver.Routes.o;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the shop blacklist and the channel screens, beyond
 * the ones in Routes: the user's blocked shops (list, add, cancel) and the strength-stall channel's items.
 */
final class ChannelJobsRoutes {

    private ChannelJobsRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // user id to the shops the user blocked, in blocking order
        Map<Integer, Set<Long>> blocked = new HashMap<>();

        // BlockShopListEntity {currentPage, pageSize, pageCount, recordCount, recordList: ShopDetail {shopId,
        // shopName, address, indexImgUrl, primaryCate, bolckStatus}}: the session's blocked shops, last blocked first
        server.route("v1/block/shops", r -> {
            int user = store.requireUser(r);
            List<Object> rows = new ArrayList<>();
            synchronized (blocked) {
                for (long id : blocked.computeIfAbsent(user, k -> new LinkedHashSet<>())) {
                    JsonObject shop = store.shop(id);
                    rows.add(0, o("shopId", id, "shopName", shop.get("name").getAsString(),
                            "address", Routes.address(shop),
                            "indexImgUrl", store.img("shop" + id), "primaryCate", String.join("/", styles(shop)), "bolckStatus", 1));
                }
            }
            return Routes.pageOf(r, rows);
        });

        // BlockShopListEntity {shopId, cancelNum}: blocks the shop shopId for the session's user
        server.route("v1/block/shops/add", r -> {
            int user = store.requireUser(r);
            long id = Long.parseLong(r.required("shopId"));
            if (store.shop(id) == null) throw new ApiServer.ApiException(400, "档口不存在");
            synchronized (blocked) {
                blocked.computeIfAbsent(user, k -> new LinkedHashSet<>()).add(id);
            }
            return o("shopId", String.valueOf(id), "cancelNum", 0);
        });

        // BlockShopListEntity {cancelNum}: unblocks the shops of the shopIds array
        server.route("v1/block/shops/cancel", r -> {
            int user = store.requireUser(r);
            int n = 0;
            synchronized (blocked) {
                Set<Long> mine = blocked.computeIfAbsent(user, k -> new LinkedHashSet<>());
                for (JsonElement e : r.jsonBody().getAsJsonArray("shopIds")) {
                    if (mine.remove(e.getAsLong())) n++;
                }
            }
            return o("cancelNum", n);
        });

        // StrengthQualityProductEntity {itemList {currentPage, pageSize, pageCount, recordCount, recordList: product
        // cards}, bannerList, traceId, showStrengthJoinBtn, showStrengthRecordBtn}: the on-sale products of the
        // strength (verified) shops, best sellers first; a first page (no traceId) opens a new trace id
        server.route("apif/v1/strength/itemList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : Routes.filter(store, null, null, null, null, null, null, null)) {
                if (store.shop(p.get("shopId").getAsLong()).get("strength").getAsInt() == 1) list.add(p);
            }
            Routes.sort(list, null, null);
            String trace = r.param("traceId");
            return o("itemList", Routes.page(store, r, list), "bannerList", new ArrayList<>(),
                    "traceId", trace == null || trace.isEmpty() ? store.newId() : trace,
                    "showStrengthJoinBtn", 0, "showStrengthRecordBtn", 0);
        });
    }

    private static List<String> styles(JsonObject shop) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : shop.getAsJsonArray("style")) list.add(e.getAsString());
        return list;
    }
}
