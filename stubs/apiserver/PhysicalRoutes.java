package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static apiserver.Routes.o;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the local-wholesale home (PhysicalHomeFragment and its
 * combination tab), the local-wholesale supplier search and the local-wholesale refund form, each answering from the request and the {@link Store} in the
 * field names of the entity named in its comment.
 */
final class PhysicalRoutes {

    private PhysicalRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // NewPhysicalHomeHeaderInfoEntity {bannerList {image, type, data, adId}, marketNavList {marketId, name, marketIcon,
        // note, sort}, categoryNavList {id, categoryId, categoryName, imgUrl, sort}, subjectNameList {contentType,
        // contentTypeName}}: the product banners, the city markets (a market nav is a city market, as in
        // entityHome/pageItemByMarketNavId) with the request's cityId first, the top categories and the kinds of subjects
        // that have a subject
        server.route("entityHome/v2/entityIndex", r -> {
            List<Object> banners = new ArrayList<>();
            for (JsonElement e : store.array("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (!b.has("itemId")) continue;
                banners.add(o("adId", b.get("id").getAsString(), "type", "2", "data", b.get("itemId").getAsString(),
                        "image", store.img("banner" + b.get("id").getAsInt())));
            }
            List<Object> markets = new ArrayList<>();
            for (JsonElement e : store.array("cities")) {
                JsonObject city = e.getAsJsonObject();
                Object nav = o("marketId", city.get("id").getAsString(), "name", city.get("name").getAsString(),
                        "marketIcon", store.img("city_" + city.get("code").getAsString()),
                        "note", city.get("introduction").getAsString(), "sort", String.valueOf(markets.size()));
                if (city.get("id").getAsString().equals(r.header("cityId"))) markets.add(0, nav);
                else markets.add(nav);
            }
            List<Object> categories = new ArrayList<>();
            for (JsonElement e : store.array("categories")) {
                JsonObject top = e.getAsJsonObject();
                categories.add(o("id", top.get("pid").getAsString(), "categoryId", top.get("pid").getAsString(),
                        "categoryName", top.get("pname").getAsString(), "imgUrl", store.img("category" + top.get("pid").getAsInt()),
                        "sort", String.valueOf(categories.size())));
            }
            List<Object> kinds = new ArrayList<>();
            for (JsonElement e : store.array("subjectContentTypes")) {
                JsonObject kind = e.getAsJsonObject();
                if (!subjectsOf(store, kind.get("contentType").getAsString()).isEmpty()) {
                    kinds.add(o("contentType", kind.get("contentType").getAsInt(), "contentTypeName", kind.get("contentTypeName").getAsString()));
                }
            }
            return o("bannerList", banners, "marketNavList", markets, "categoryNavList", categories, "subjectNameList", kinds);
        });

        // SubjectFlowInfoEntity {currentPage, pageSize, pageCount, recordCount, recordList: SubjectInfoVoListBean {id, name,
        // description, indexImage, itemCount, items: ItemsBean {id, title, price, sales, indexImageUrl}}}: the subjects of
        // the JSON body's contentType, each with its on-sale products
        server.route("entityHome/subjectInfoFlow", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject s : subjectsOf(store, r.required("contentType"))) {
                List<Object> goods = new ArrayList<>();
                for (JsonElement id : s.getAsJsonArray("itemIds")) {
                    if (!store.onSale(id.getAsString())) continue;
                    JsonObject p = store.product(id.getAsString());
                    goods.add(o("id", id.getAsString(), "title", p.get("title").getAsString(), "price", p.get("price").getAsString(),
                            "sales", p.get("sales").getAsString(), "indexImageUrl", store.img("p" + id.getAsString())));
                }
                rows.add(o("id", s.get("id").getAsString(), "name", s.get("name").getAsString(),
                        "description", s.get("description").getAsString(), "indexImage", store.img("subject" + s.get("id").getAsString()),
                        "itemCount", String.valueOf(goods.size()), "items", goods));
            }
            return Routes.pageOf(r, rows);
        });

        // PhysicalApplyRefundListEntity {currentPage, pageSize, pageCount, recordCount, recordList: RecordListBean {orderId,
        // orderNo, itemList: ItemListBean {shopName, itemId, itemName, itemPrice, itemSn, itemUrl, skuList: SkuListBean
        // {skuId, skuColor, skuSize, skuNum}}}}: the session's paid orders, newest first, each SKU with what can still be
        // returned (bought less what requests not cancelled hold; ReturnRoutes keeps them as physicalRefunds)
        server.route("api/customer/reverse/st/orderList", r -> {
            int user = store.requireUser(r);
            List<Object> rows = new ArrayList<>();
            synchronized (store) {
                for (int i = store.orders.size() - 1; i >= 0; i--) {
                    Store.Order order = store.orders.get(i);
                    if (order.userId != user || order.status == 0 || order.status == 2) continue;
                    List<Object> items = new ArrayList<>();
                    for (Store.CartLine line : order.lines) {
                        int left = line.amount - held(store, order, line.skuId);
                        if (left <= 0) continue;
                        JsonObject p = store.product(line.itemId);
                        JsonObject sku = store.sku(line.skuId);
                        items.add(o("shopName", store.shop(p.get("shopId").getAsLong()).get("name").getAsString(), "itemId", line.itemId,
                                "itemName", p.get("title").getAsString(), "itemPrice", p.get("price").getAsString(),
                                "itemSn", p.get("artNo").getAsString(), "itemUrl", store.img("p" + line.itemId),
                                "skuList", java.util.Collections.singletonList(o("skuId", line.skuId, "skuColor", sku.get("color").getAsString(),
                                        "skuSize", sku.get("size").getAsString(), "skuNum", left))));
                    }
                    if (!items.isEmpty()) rows.add(o("orderId", order.orderId, "orderNo", order.orderNo, "itemList", items));
                }
            }
            return Routes.pageOf(r, rows);
        });

        // ReasonForReturnFeeEntity {orderReserveFeeVo {totalCancelNum, totalRefundAmount}}: what returning the chosen SKUs of
        // the session's orders (PhysicalRefundFeeReqEntity {list [{orderId, itemList [{skuList [{skuId, cancelNum}]}]}]})
        // gives back, each at most what can still be returned
        server.route("api/customer/reverse/st/queryFee", r -> {
            int user = store.requireUser(r);
            JsonArray orders = r.jsonBody().getAsJsonArray("list");
            if (orders == null) throw new ApiServer.ApiException(400, "参数错误：list");
            int total = 0;
            BigDecimal amount = BigDecimal.ZERO;
            synchronized (store) {
                for (JsonElement q : orders) {
                    Store.Order order = Routes.requireOrder(store, user, Routes.str(q.getAsJsonObject(), "orderId"));
                    for (JsonElement item : q.getAsJsonObject().getAsJsonArray("itemList")) {
                        for (JsonElement k : item.getAsJsonObject().getAsJsonArray("skuList")) {
                            String skuId = Routes.str(k.getAsJsonObject(), "skuId");
                            int num = k.getAsJsonObject().get("cancelNum").getAsInt();
                            Store.CartLine line = null;
                            for (Store.CartLine l : order.lines) if (l.skuId.equals(skuId)) line = l;
                            if (line == null) throw new ApiServer.ApiException(400, "订单中没有该商品");
                            if (num < 0 || num > line.amount - held(store, order, skuId)) throw new ApiServer.ApiException(400, "超出可退数量");
                            total += num;
                            amount = amount.add(new BigDecimal(store.product(line.itemId).get("price").getAsString()).multiply(BigDecimal.valueOf(num)));
                        }
                    }
                }
            }
            return o("orderReserveFeeVo", o("totalCancelNum", total, "totalRefundAmount", amount.setScale(2).toPlainString()));
        });
        // FocusSupplierEntity {currentPage, pageSize, pageCount, recordCount, supplierList: Item {supplierId, supplierName,
        // address, images, category, categoryList, styleList, upNum, lastUpTime, benchMark}, supplierItem}: the shops
        // (of the JSON body's marketNavId, a city market) whose name, style or goods' categories hold the keyword q, most
        // goods first; supplierItem is the shop named exactly q
        server.route("supplier/search", r -> {
            String q = r.param("q", "");
            String city = r.param("marketNavId");
            List<Map<String, Object>> found = new ArrayList<>();
            Map<String, Object> named = null;
            for (JsonElement e : store.array("shops")) {
                JsonObject shop = e.getAsJsonObject();
                if (city != null && !city.equals(shop.get("cityMarketId").getAsString())) continue;
                List<JsonObject> goods = Routes.filter(store, null, null, null, shop.get("id").getAsString(), null, null, null);
                Set<String> categories = new LinkedHashSet<>();
                String lastUp = "";
                for (JsonObject p : goods) {
                    categories.add(store.category(p.get("vcid").getAsString()).get("vcname").getAsString());
                    if (p.get("upTime").getAsString().compareTo(lastUp) > 0) lastUp = p.get("upTime").getAsString();
                }
                List<String> styles = new ArrayList<>();
                for (JsonElement st : shop.getAsJsonArray("style")) styles.add(st.getAsString());
                String name = shop.get("name").getAsString();
                if (!(name + " " + styles + " " + categories).contains(q)) continue;
                Map<String, Object> item = o("supplierId", shop.get("id").getAsString(), "supplierName", name,
                        "address", Routes.address(shop), "images", store.img("shop" + shop.get("id").getAsString()),
                        "category", String.join(",", categories), "categoryList", new ArrayList<>(categories), "styleList", styles,
                        "upNum", goods.size(), "lastUpTime", lastUp, "benchMark", shop.get("strength").getAsInt() == 1);
                if (name.equals(q)) named = item;
                found.add(item);
            }
            found.sort((a, b) -> (Integer) b.get("upNum") - (Integer) a.get("upNum"));
            Map<String, Object> page = Routes.pageOf(r, new ArrayList<>(found));
            page.put("supplierList", page.remove("recordList"));
            page.put("supplierItem", named);
            return page;
        });
    }

    /** How many of the order's SKU its local-wholesale requests not cancelled (status 80 or 70) hold. */
    private static int held(Store store, Store.Order order, String skuId) {
        int held = 0;
        if (!store.data.has("physicalRefunds")) return held;
        for (JsonElement e : store.array("physicalRefunds")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("orderId").getAsString().equals(order.orderId) && f.get("skuId").getAsString().equals(skuId)
                    && ReturnRoutes.holdsGoods(f.get("status").getAsInt())) held += f.get("num").getAsInt();
        }
        return held;
    }

    /** The subjects (of the data set) of a kind. */
    private static List<JsonObject> subjectsOf(Store store, String contentType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.array("subjects")) {
            if (contentType.equals(e.getAsJsonObject().get("contentType").getAsString())) list.add(e.getAsJsonObject());
        }
        return list;
    }
}
