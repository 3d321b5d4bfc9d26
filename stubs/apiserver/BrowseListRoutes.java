package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static apiserver.Routes.o;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the favourites' recommendations, the product rankings of
 * the ranking home (one ranking per leaf category, its products best sellers first) and the same-style exchange.
 */
final class BrowseListRoutes {

    private BrowseListRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // ShopCartRecommendAdEntity {currentPage, pageCount, recordCount, pageSize, recordList: product cards}: the
        // products the session hasn't favoured, best sellers first (JSON body currentPage, pageSize)
        server.route("apif/v1/favoriteItemList/recommend", r -> {
            Integer user = store.userOf(r);
            List<JsonObject> list = Routes.filter(store, null, null, null, null, null, null, null);
            synchronized (store) {
                if (user != null) list.removeIf(p -> store.favorites(user).contains(p.get("id").getAsString()));
            }
            Routes.sort(list, null, null);
            return Routes.page(store, r, list);
        });

        // ProductRankCateEntity {cateList: Cate {id, title}}: the top categories the rankings are grouped by
        server.route("apif/v1/itemRanking/cateList", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement c : store.array("categories")) {
                list.add(o("id", c.getAsJsonObject().get("pid").getAsString(), "title", c.getAsJsonObject().get("pname").getAsString()));
            }
            return o("cateList", list);
        });

        // ProductRankMainEntity {totalCount, totalPage, pageNum, pageSize, rankingList: Product {id (the leaf vcid), cateId,
        // title, ranking, itemList: its 3 best sellers}}: the rankings of the top category cateId ("0" or none: all) that
        // have products on sale, the most sold first (JSON body cateId, pageNum, pageSize)
        server.route("apif/v1/itemRanking/page", r -> {
            String cate = r.param("cateId", "0");
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<JsonObject, List<JsonObject>> e : rankings(store, cate)) {
                List<Object> items = new ArrayList<>();
                for (JsonObject p : e.getValue().subList(0, Math.min(3, e.getValue().size()))) items.add(Routes.card(store, p, store.userOf(r)));
                rows.add(ranking(e.getKey(), rows.size() + 1, items));
            }
            Map<String, Object> page = Routes.pageOf(r, rows);
            return o("totalCount", page.get("recordCount"), "totalPage", page.get("pageCount"), "pageNum", page.get("currentPage"),
                    "pageSize", page.get("pageSize"), "rankingList", page.get("recordList"));
        });

        // RankingProductListEntity {totalCount, totalPage, pageNum, pageSize, rankingList: {id, title, category}, list:
        // product cards with ranking from 1, moreRankingList: the other rankings of its top category}: the products of the
        // ranking id (a leaf vcid), the most sold first (JSON body id, pageNum, pageSize)
        server.route("apif/v1/rankingList/page", r -> {
            JsonObject cat = store.category(r.required("id"));
            if (cat == null) throw new ApiServer.ApiException(400, "参数错误：id");
            List<JsonObject> products = Routes.filter(store, null, null, cat.get("vcid").getAsString(), null, null, null, null);
            Routes.sort(products, null, null);
            List<Object> rows = new ArrayList<>();
            for (JsonObject p : products) {
                Map<String, Object> card = Routes.card(store, p, store.userOf(r));
                card.put("ranking", rows.size() + 1);
                rows.add(card);
            }
            List<Object> more = new ArrayList<>();
            for (Map.Entry<JsonObject, List<JsonObject>> e : rankings(store, cat.get("pid").getAsString())) {
                if (e.getKey().get("vcid").equals(cat.get("vcid"))) continue;
                more.add(ranking(e.getKey(), more.size() + 1, new ArrayList<>()));
            }
            Map<String, Object> page = Routes.pageOf(r, rows);
            return o("totalCount", page.get("recordCount"), "totalPage", page.get("pageCount"), "pageNum", page.get("currentPage"),
                    "pageSize", page.get("pageSize"), "list", page.get("recordList"), "moreRankingList", more,
                    "rankingList", o("id", cat.get("vcid").getAsLong(), "title", cat.get("vcname").getAsString(), "category", cat.get("pname").getAsString()));
        });

        // LookingSameEntity {item: the product id, samestyles: ProductSearchResult {recordList: product cards with their
        // city_market_code, paging}}: the products of its second-level category, itself left out; orderby up_time / price
        // / hot with sort asc|desc (else best sellers); hasEnoughStock "1" keeps those in stock; currentPage/pageSize
        server.route("v1/samestyle", r -> {
            JsonObject source = Routes.requireProduct(store, r.required("id"));
            int tag = store.category(source.get("vcid").getAsString()).get("tag_id").getAsInt();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : Routes.filter(store, null, null, null, null, null, null, null)) {
                if (p.get("id").equals(source.get("id")) || store.category(p.get("vcid").getAsString()).get("tag_id").getAsInt() != tag) continue;
                if ("1".equals(r.param("hasEnoughStock")) && Routes.productStock(store, p) <= 0) continue;
                list.add(p);
            }
            Routes.sort(list, r.param("orderby"), r.param("sort"));
            Map<String, Object> page = Routes.page(store, r, list);
            for (Object card : (List<?>) page.get("recordList")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> c = (Map<String, Object>) card;
                JsonObject shop = store.shop(Long.parseLong((String) c.get("shop_id")));
                c.put("city_market_code", store.city(shop.get("cityMarketId").getAsString()).get("code").getAsString());
            }
            return o("item", Routes.card(store, source, store.userOf(r)), "samestyles", page);
        });
    }

    /** The leaf categories of the top category pid ("0": all) with their products on sale, the most sold first. */
    private static List<Map.Entry<JsonObject, List<JsonObject>>> rankings(Store store, String pid) {
        List<Map.Entry<JsonObject, List<JsonObject>>> list = new ArrayList<>();
        for (JsonElement t : store.array("categories")) {
            for (JsonElement s : t.getAsJsonObject().getAsJsonArray("list")) {
                for (JsonElement c : s.getAsJsonObject().getAsJsonArray("catlist")) {
                    JsonObject cat = store.category(c.getAsJsonObject().get("vcid").getAsString());
                    if (!"0".equals(pid) && !pid.equals(cat.get("pid").getAsString())) continue;
                    List<JsonObject> products = Routes.filter(store, null, null, cat.get("vcid").getAsString(), null, null, null, null);
                    Routes.sort(products, null, null);
                    if (!products.isEmpty()) list.add(Map.entry(cat, products));
                }
            }
        }
        list.sort((a, b) -> Integer.compare(sales(b.getValue()), sales(a.getValue())));
        return list;
    }

    /** A ranking row (ProductRankMainEntity.Product) of the leaf category cat at rank, with its products. */
    private static Map<String, Object> ranking(JsonObject cat, int rank, List<Object> items) {
        return o("id", cat.get("vcid").getAsLong(), "cateId", cat.get("pid").getAsString(), "title", cat.get("vcname").getAsString(),
                "ranking", rank, "itemList", items);
    }

    private static int sales(List<JsonObject> products) {
        int n = 0;
        for (JsonObject p : products) n += p.get("sales").getAsInt();
        return n;
    }
}
