package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static apiserver.Routes.o;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the app's screens (stall home, after-sales,
 * stock management, rankings, looking-same...), beyond the ones in Routes, each answering from the request and the
 * {@link Store} in the field names of the entity named in its comment.
 */
final class ScreenRoutes {

    private ScreenRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // StallHomeEntity {shop: Shop, is_followed, items: StallHomeListEntity}: the shop's header with the first page of
        // its products (orderby/sort, tcid, minPrice/maxPrice, goodsInStock/saleOff/pickStatus/hasVideo, pageSize); shop.status 1 online, unless the data says otherwise.
        server.route("apif/v1/shop", r -> {
            JsonObject shop = Routes.requireShop(store, r.required("id"));
            Integer user = store.userOf(r);
            Map<String, Object> card = Routes.shopCard(store, shop, user);
            card.put("status", shop.has("status") ? shop.get("status").getAsInt() : 1);
            synchronized (store.blockedShops) {
                card.put("isBlock", user != null && store.blockedShops.getOrDefault(user, Set.of()).contains(shop.get("id").getAsLong()) ? 1 : 0);
            }
            List<JsonObject> list = Routes.filter(store, null, null, r.param("tcid"), shop.get("id").getAsString(),
                    r.param("minPrice") == null ? null : Routes.decimal(r.param("minPrice")),
                    r.param("maxPrice") == null ? null : Routes.decimal(r.param("maxPrice")), null);
            Routes.narrowByItemType(store, r, list);
            Routes.sort(list, r.param("orderby"), r.param("sort"));
            return o("shop", card, "is_followed", card.get("is_followed"), "items", Routes.page(store, r, list));
        });

        // StallHomeEntity.Shop: one shop (shopId) for its shop-data page, as the shop page's header carries it
        // (with the shop's certification, visitorAuth, where the data has one); top = its place among its city market's
        // shops by the sales of their products (1 the most sold)
        server.route("apif/v1/shop/info", r -> {
            JsonObject shop = Routes.requireShop(store, r.required("shopId"));
            Map<String, Object> card = Routes.shopCard(store, shop, store.userOf(r));
            if (shop.has("visitorAuth")) card.put("visitorAuth", shop.get("visitorAuth"));
            Map<Long, Integer> sales = new java.util.HashMap<>();
            for (JsonElement e : store.array("shops")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("cityMarketId").getAsString().equals(shop.get("cityMarketId").getAsString())) sales.put(s.get("id").getAsLong(), 0);
            }
            for (JsonElement e : store.array("products")) {
                JsonObject p = e.getAsJsonObject();
                sales.computeIfPresent(p.get("shopId").getAsLong(), (id, n) -> n + p.get("sales").getAsInt());
            }
            int own = sales.get(shop.get("id").getAsLong());
            card.put("top", 1 + sales.values().stream().filter(n -> n > own).count());
            return card;
        });

        // WeiXinMiniprogramEntity {Base64String}: the mini-program code of a shop (type shop, scene its id) or of a
        // product (type item, scene its vid), as a base64 PNG the server draws itself
        server.route("v1/weixin/miniprogram/code", r -> {
            String type = r.required("type"), scene = r.required("scene");
            if (type.equals("shop")) Routes.requireShop(store, scene);
            else if (type.equals("item")) Routes.requireProduct(store, scene);
            else throw new ApiServer.ApiException(400, "参数错误：type");
            return o("Base64String", java.util.Base64.getEncoder().encodeToString(ApiServer.Png.solid("wxcode_" + type + "_" + scene)));
        });

        afterSalesRoutes(server, store);

        // RankingV2InfoEntity {recordList: Item, recordCount, pageCount}: the best sellers of a category (category "0" all,
        // a top category id or a leaf vcid), most sold first, ranking from 1; visitor = how many users have it in their
        // browsing history; currentPage/pageSize. The data set keeps no sales per period, so period narrows nothing.
        server.route("apif/item/rank/itemList", r -> {
            String category = r.param("category", "0");
            boolean top = false;
            for (JsonElement c : store.array("categories")) top |= c.getAsJsonObject().get("pid").getAsString().equals(category);
            List<JsonObject> list = Routes.filter(store, null, top ? category : null,
                    top || "0".equals(category) ? null : category, null, null, null, null);
            Routes.sort(list, "hot", "desc");
            List<Object> rows = new ArrayList<>();
            for (JsonObject p : list) {
                String id = p.get("id").getAsString();
                int visitors = 0;
                synchronized (store) {
                    for (Map<String, Long> seen : store.history.values()) if (seen.containsKey(id)) visitors++;
                }
                rows.add(o("index_img_url", store.img("p" + id), "title", p.get("title").getAsString(),
                        "art_no", p.get("artNo").getAsString(), "cur_total_df_sale", p.get("sales").getAsInt(),
                        "ranking", String.valueOf(rows.size() + 1), "visitor", String.valueOf(visitors),
                        "discount_price_str", p.get("price").getAsString()));
            }
            return Routes.pageOf(r, rows);
        });

        // BroadcastInfoEntity {broadcastList: Item {id, name, jumpUrl, createTime}, paging}: the new-function notices
        // (broadcasts of the data set), newest first; currentPage/pageSize of the JSON body
        server.route("apic/broadcast/list", r -> {
            List<JsonObject> notices = new ArrayList<>();
            for (JsonElement e : store.array("broadcasts")) notices.add(e.getAsJsonObject());
            notices.sort(Comparator.comparing((JsonObject n) -> n.get("createTime").getAsString()).reversed());
            Map<String, Object> page = Routes.pageOf(r, new ArrayList<>(notices));
            return o("currentPage", page.get("currentPage"), "pageSize", page.get("pageSize"), "pageCount", page.get("pageCount"),
                    "dataCount", page.get("recordCount"), "broadcastList", page.get("recordList"));
        });

        // NewLookingSameEntity {currentItem, recordList: SameItem {item: SameGoodsItem, cardType 1}, paging}: products
        // like the source one (JSON body id): scene "1" same style (its second-level category), scene "2" same model
        // (its shop); sort "price-asc|desc", "hot-desc", "up_time-desc", else best sellers; currentPage/pageSize.
        // An image search sends imgStr (the picture's address) instead of id: a picture of one of the server's own
        // products (img/pNNNN.png) takes that product as the source, a picture the app put in the image bucket the
        // product it shows (UploadRoutes.productShown); its filter's cityMarketCode (a city market's code)
        // keeps the products of that market's shops; the listed prices in the asked currency (the global site's); each
        // item's sensorData.clickData carries its item_id and the page's trace_id
        // product id -> how many times a picture of it was searched by image (apif/v3/samestyle with imgStr)
        Map<String, Integer> imageSearches = new java.util.HashMap<>();
        server.route("apif/v3/samestyle", r -> {
            String img = r.param("imgStr");
            java.util.regex.Matcher pic = java.util.regex.Pattern.compile("img/p(\\d+)\\.png").matcher(img == null ? "" : img);
            String shown = r.param("id") != null ? null : pic.find() ? pic.group(1) : UploadRoutes.productShown(store, img);
            JsonObject source = Routes.requireProduct(store, shown != null ? shown : r.required("id"));
            if (r.param("id") == null) {
                synchronized (imageSearches) {
                    imageSearches.merge(source.get("id").getAsString(), 1, Integer::sum);
                }
            }
            Integer user = store.userOf(r);
            JsonObject sourceCat = store.category(source.get("vcid").getAsString());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : Routes.filter(store, null, null, null, null, null, null, Routes.cityByCode(store, r.param("cityMarketCode")))) {
                if (p.get("id").getAsString().equals(source.get("id").getAsString())) continue;
                boolean same = "2".equals(r.param("scene"))
                        ? p.get("shopId").getAsLong() == source.get("shopId").getAsLong()
                        : store.category(p.get("vcid").getAsString()).get("tag_id").getAsInt() == sourceCat.get("tag_id").getAsInt();
                if (same) list.add(p);
            }
            String[] sort = r.param("sort", "hot-desc").split("-");
            Routes.sort(list, sort[0], sort.length > 1 ? sort[1] : null);
            List<Object> records = new ArrayList<>();
            for (JsonObject p : list) {
                JsonObject shop = store.shop(p.get("shopId").getAsLong());
                String id = p.get("id").getAsString();
                records.add(o("cardType", 1, "item", o("itemId", id, "title", p.get("title").getAsString(),
                        "artNo", p.get("artNo").getAsString(), "indexImageUrl", store.img("p" + id),
                        "discountPrice", GlobalSiteRoutes.price(store, r, p.get("price").getAsString()),
                        "originPrice", GlobalSiteRoutes.price(store, r, p.get("originPrice").getAsString()),
                        "shopId", shop.get("id").getAsLong(), "shopName", shop.get("name").getAsString(),
                        "address", Routes.address(shop), "upTime", p.get("upTime").getAsString(),
                        "sales", p.get("sales").getAsString(), "curTotalDfSale", p.get("sales").getAsInt(),
                        "goodsInStock", Routes.productStock(store, p) > 0 ? 1 : 2, "strength", shop.get("strength").getAsInt(),
                        "isFavorited", user != null && store.favorites(user).contains(id) ? 1 : 0,
                        "currencySymbol", GlobalSiteRoutes.symbol(store, r),
                        "sensorData", o("clickData", o("item_id", id, "trace_id", r.param("traceId", "same-" + source.get("id").getAsString()))))));
            }
            Map<String, Object> page = Routes.pageOf(r, records);
            JsonObject shop = store.shop(source.get("shopId").getAsLong());
            String id = source.get("id").getAsString();
            page.put("currentItem", o("itemId", id, "title", source.get("title").getAsString(),
                    "artNo", source.get("artNo").getAsString(), "indexImgUrl", store.img("p" + id),
                    "discountPrice", source.get("price").getAsString(), "originPrice", source.get("originPrice").getAsString(),
                    "shopId", shop.get("id").getAsString(), "shopName", shop.get("name").getAsString(),
                    "address", Routes.address(shop), "cityMarketId", shop.get("cityMarketId").getAsString(),
                    "isFavorited", user != null && store.favorites(user).contains(id)));
            page.put("traceId", r.param("traceId", "same-" + id));
            return page;
        });

        // ImgSearchRankingEntity {recordList: Item {rankId, ranking, itemId, title, indexImageUrl, discountPrice, shopId,
        // shopName, address, artNo, hotNum, sameCount, goodsInStock, strength}, paging}: the products searched by image,
        // the most searched first (hotNum: the searches); rankId is the product's id, sameCount its same styles
        server.route("img-search-rank/v1", r -> {
            List<Map.Entry<String, Integer>> searched;
            synchronized (imageSearches) {
                searched = new ArrayList<>(imageSearches.entrySet());
            }
            searched.sort((a, b) -> b.getValue() - a.getValue());
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, Integer> e : searched) {
                JsonObject p = store.product(e.getKey());
                JsonObject shop = store.shop(p.get("shopId").getAsLong());
                rows.add(o("rankId", e.getKey(), "ranking", rows.size() + 1, "itemId", p.get("id").getAsLong(),
                        "title", p.get("title").getAsString(), "indexImageUrl", store.img("p" + e.getKey()),
                        "discountPrice", p.get("price").getAsString(), "shopId", shop.get("id").getAsLong(),
                        "shopName", shop.get("name").getAsString(), "address", Routes.address(shop),
                        "artNo", p.get("artNo").getAsString(), "hotNum", e.getValue(), "sameCount", sameStyles(store, p).size(),
                        "goodsInStock", Routes.productStock(store, p) > 0 ? 1 : 2, "strength", shop.get("strength").getAsInt()));
            }
            return Routes.pageOf(r, rows);
        });

        // ImgSearchRankSameEntity {recordList: BaseProductEntity, paging}: the same styles (second-level category) of the
        // ranked product rank_id; goodsInStock=1 keeps those in stock, isStrength=1 those of strength shops; sort
        // "field-asc|desc" (up_time, price, hot), else best sellers
        server.route("img-search-rank/same-style/v1", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : sameStyles(store, Routes.requireProduct(store, r.required("rank_id")))) {
                if ("1".equals(r.param("goodsInStock")) && Routes.productStock(store, p) <= 0) continue;
                if ("1".equals(r.param("isStrength")) && store.shop(p.get("shopId").getAsLong()).get("strength").getAsInt() != 1) continue;
                list.add(p);
            }
            String[] sort = r.param("sort", "hot-desc").split("-");
            Routes.sort(list, sort[0], sort.length > 1 ? sort[1] : null);
            return Routes.page(store, r, list);
        });

        // ProductSearchResult.Product list {id, title, index_img_url, discount_price, art_no, shop_id, shop_name, ...,
        // adId, materialId, orderId, score}: the hot-sale picks under the same-style list of a product (itemId): the
        // best sellers in stock of its top category, itself left out, at most 6
        server.route("apif/v2/samestyle/recommend", r -> {
            JsonObject source = Routes.requireProduct(store, r.required("itemId"));
            Integer user = store.userOf(r);
            String pid = store.category(source.get("vcid").getAsString()).get("pid").getAsString();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : Routes.filter(store, null, pid, null, null, null, null, null)) {
                if (!p.get("id").getAsString().equals(source.get("id").getAsString()) && Routes.productStock(store, p) > 0) list.add(p);
            }
            Routes.sort(list, "hot", "desc");
            List<Object> picks = new ArrayList<>();
            for (JsonObject p : list.subList(0, Math.min(6, list.size()))) {
                Map<String, Object> card = Routes.card(store, p, user);
                card.put("adId", "hot-" + source.get("id").getAsString());
                card.put("materialId", p.get("id").getAsString());
                card.put("orderId", String.valueOf(picks.size() + 1));
                card.put("score", String.valueOf(p.get("sales").getAsInt()));
                picks.add(card);
            }
            return picks;
        });

        // LookingSameEntity {item: ProductSearchResult.Product, samestyles, similarStyles: ProductSearchResult
        // {recordList: Product, recordCount, pageCount, currentPage, pageSize}}: the products like the asked one (JSON
        // body id), itself left out: samestyles those of its second-level category (as v3's same style), similarStyles the
        // rest of its top category; sort "price-asc|desc", "hot-desc", "up_time-desc", else best sellers; hasEnoughStock
        // "1" keeps those in stock, isStrength "1" those of strength shops; sameCurrentPage/samePageSize and
        // similarCurrentPage/similarPageSize. cityMarketCode (the order's market, when changing an order's goods) narrows
        // nothing: each product carries its city_market_code, which the app compares before an exchange.
        server.route("apif/v2/samestyle", r -> {
            JsonObject source = Routes.requireProduct(store, r.required("id"));
            Integer user = store.userOf(r);
            JsonObject sourceCat = store.category(source.get("vcid").getAsString());
            List<JsonObject> same = new ArrayList<>();
            List<JsonObject> similar = new ArrayList<>();
            for (JsonObject p : Routes.filter(store, null, sourceCat.get("pid").getAsString(), null, null, null, null, null)) {
                if (p.get("id").getAsString().equals(source.get("id").getAsString())) continue;
                JsonObject shop = store.shop(p.get("shopId").getAsLong());
                if ("1".equals(r.param("hasEnoughStock")) && Routes.productStock(store, p) <= 0) continue;
                if ("1".equals(r.param("isStrength")) && shop.get("strength").getAsInt() != 1) continue;
                boolean sameStyle = store.category(p.get("vcid").getAsString()).get("tag_id").getAsInt() == sourceCat.get("tag_id").getAsInt();
                (sameStyle ? same : similar).add(p);
            }
            String[] sort = r.param("sort", "hot-desc").split("-");
            Routes.sort(same, sort[0], sort.length > 1 ? sort[1] : null);
            Routes.sort(similar, sort[0], sort.length > 1 ? sort[1] : null);
            String id = source.get("id").getAsString();
            return o("requestId", "same-" + id, "item", Routes.card(store, source, user),
                    "samestyles", samePage(store, r, same, user, "same"),
                    "similarStyles", samePage(store, r, similar, user, "similar"));
        });
    }

    /** One page (prefixCurrentPage/prefixPageSize of the request) of product cards with their shop's market and city. */
    private static Map<String, Object> samePage(Store store, ApiServer.Request r, List<JsonObject> products, Integer user, String prefix) {
        int page = Math.max(1, r.intParam(prefix + "CurrentPage", 1));
        int size = Math.max(1, r.intParam(prefix + "PageSize", 20));
        List<Object> cards = new ArrayList<>();
        for (JsonObject p : products.subList(Math.min(products.size(), (page - 1) * size), Math.min(products.size(), page * size))) {
            JsonObject shop = store.shop(p.get("shopId").getAsLong());
            JsonObject city = store.city(shop.get("cityMarketId").getAsString());
            Map<String, Object> card = Routes.card(store, p, user);
            card.put("bname", shop.get("market").getAsString());
            card.put("floor", shop.get("floor").getAsString());
            card.put("position", shop.get("position").getAsString());
            card.put("shop_telephone", shop.get("telephone").getAsString());
            card.put("city_market_id", city.get("id").getAsString());
            card.put("city_market_code", city.get("code").getAsString());
            cards.add(card);
        }
        return o("currentPage", page, "pageSize", size, "recordCount", products.size(),
                "pageCount", (products.size() + size - 1) / size, "recordList", cards);
    }

    // ---- after-sales of shop-shipped orders (shopshipOrders, shopshipRefunds of the data set) ----

    static void afterSalesRoutes(ApiServer server, Store store) {
        // the return requests, kept in the Store: seeded from the data set, then those the session files
        List<JsonObject> refunds = refunds(store);

        // ApplyForAfterSalesEntity: the line of the session's order (orderNo) with the SKU (skuId), and how many of it
        // can still be returned (skuNum, returnNum: bought less those in requests not cancelled or refused), at the SKU's price
        server.route("api/customer/reverse/applyForSale", r -> {
            int user = store.requireUser(r);
            JsonObject order = shopshipOrder(store, user, r.required("orderNo"));
            JsonObject line = null;
            for (JsonElement e : order.getAsJsonArray("lines")) {
                if (e.getAsJsonObject().get("skuId").getAsString().equals(r.required("skuId"))) line = e.getAsJsonObject();
            }
            if (line == null) throw new ApiServer.ApiException(400, "订单中没有该商品");
            JsonObject sku = store.sku(line.get("skuId").getAsString());
            JsonObject p = store.product(sku.get("itemId").getAsString());
            JsonObject shop = store.shop(p.get("shopId").getAsLong());
            String price = store.skuPrice(sku.get("id").getAsString());
            int left;
            synchronized (store) {
                left = returnable(refunds, line);
            }
            return o("orderId", order.get("orderNo").getAsString(), "orderNo", order.get("orderNo").getAsString(),
                    "orderDetailId", line.get("orderDetailId").getAsString(), "itemId", p.get("id").getAsString(),
                    "itemImg", store.img("p" + p.get("id").getAsString()), "itemName", p.get("title").getAsString(),
                    "itemSn", p.get("artNo").getAsString(), "skuId", sku.get("id").getAsString(),
                    "skuColor", sku.get("color").getAsString(), "skuSize", sku.get("size").getAsString(), "skuPrice", price,
                    "skuNum", left, "returnNum", left,
                    "returnAmount", new BigDecimal(price).multiply(BigDecimal.valueOf(left)).toPlainString(),
                    "shopId", shop.get("id").getAsLong(), "shopName", shop.get("name").getAsString(),
                    "refundSteps", Arrays.asList(o("step", 1, "stepName", "申请退货", "stepStatus", 1),
                            o("step", 2, "stepName", "商家审核", "stepStatus", 0),
                            o("step", 3, "stepName", "寄回商品", "stepStatus", 0),
                            o("step", 4, "stepName", "退款", "stepStatus", 0)));
        });

        // ApplyAfterSalesReturnEntity: a return request per refundItems line {orderDetailId, skuId, refundNum} of the
        // session's order (orderNo), with reason, remark and requestRefundAmount (at most the lines' worth), to be reviewed;
        // or (the list's 申请售后) the goods of the session's request refundOrderNo, cancelled or refused, asked for again
        server.route("trade/refund/shopship/user/apply", r -> {
            int user = store.requireUser(r);
            if (r.param("refundOrderNo") != null) {
                synchronized (store) {
                    for (JsonObject refund : refunds) {
                        if (refund.get("userId").getAsInt() != user || !refund.get("refundNo").getAsString().equals(r.param("refundOrderNo"))) continue;
                        JsonObject line = lineToApplyAgain(store, refunds, refund);
                        if (line == null) throw new ApiServer.ApiException(400, "当前状态不能申请售后");
                        JsonObject again = returnRequest(store, user, shopshipOrder(store, user, refund.get("orderNo").getAsString()), line,
                                refund.get("refundNum").getAsInt(), Routes.str(refund, "reason"), Routes.str(refund, "remark"));
                        again.addProperty("applyRefundAmount", refund.get("applyRefundAmount").getAsString());
                        refunds.add(again);
                        return o("refundNos", java.util.Collections.singletonList(again.get("refundNo").getAsString()));
                    }
                }
                throw new ApiServer.ApiException(400, "售后单不存在");
            }
            JsonObject order = shopshipOrder(store, user, r.required("orderNo"));
            JsonElement items = r.jsonBody().get("refundItems");
            if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
                throw new ApiServer.ApiException(400, "请选择退货商品");
            }
            List<String> refundNos = new ArrayList<>();
            synchronized (store) {
                List<JsonObject> added = new ArrayList<>();
                BigDecimal worth = BigDecimal.ZERO;
                for (JsonElement e : items.getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject line = null;
                    for (JsonElement l : order.getAsJsonArray("lines")) {
                        if (l.getAsJsonObject().get("orderDetailId").getAsString().equals(Routes.str(item, "orderDetailId"))) {
                            line = l.getAsJsonObject();
                        }
                    }
                    if (line == null) throw new ApiServer.ApiException(400, "参数错误：orderDetailId");
                    int num = item.has("refundNum") ? item.get("refundNum").getAsInt() : 0;
                    if (num <= 0 || num > returnable(refunds, line)) throw new ApiServer.ApiException(400, "退货数量不正确");
                    JsonObject refund = returnRequest(store, user, order, line, num, r.param("reason"), r.param("remark"));
                    worth = worth.add(new BigDecimal(refund.get("applyRefundAmount").getAsString()));
                    added.add(refund);
                }
                String requested = r.param("requestRefundAmount");
                if (requested != null) {
                    BigDecimal amount = Routes.decimal(requested);
                    if (amount.signum() < 0 || amount.compareTo(worth) > 0) throw new ApiServer.ApiException(400, "退款金额不能超过商品金额");
                    // one line: the amount asked for is that line's
                    if (added.size() == 1) added.get(0).addProperty("applyRefundAmount", amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
                }
                refunds.addAll(added);
                for (JsonObject refund : added) refundNos.add(refund.get("refundNo").getAsString());
            }
            return o("refundNos", refundNos);
        });

        // ApplyAfterSalesFilterEntity {orderStatus: [{name, value}]}: the statuses of the data set's return requests
        server.route("trade/refund/shopship/user/list/filter", r -> {
            store.requireUser(r);
            List<Object> statuses = new ArrayList<>();
            for (JsonElement e : store.array("shopshipRefundStatuses")) {
                statuses.add(o("name", e.getAsJsonObject().get("name").getAsString(), "value", e.getAsJsonObject().get("status").getAsString()));
            }
            return o("orderStatus", statuses);
        });

        // ApplyAfterSalesOrdersEntity {recordList: Item, recordCount, pageCount}: the session's return requests, newest
        // first, by orderStatus, apply date range (applyTimeStart/applyTimeEnd, yyyy-MM-dd) and queryword (order no.,
        // return no., art no., title or shop name); pageNum/pageSize; 取消申请 while to be reviewed, 立即寄回 once agreed to,
        // 申请售后 on a cancelled or refused request whose goods can all still go back
        server.route("trade/refund/shopship/user/list", r -> {
            int user = store.requireUser(r);
            String status = r.param("orderStatus");
            String from = r.param("applyTimeStart");
            String to = r.param("applyTimeEnd");
            String q = r.param("queryword");
            List<Object> rows = new ArrayList<>();
            List<JsonObject> mine = new ArrayList<>();
            synchronized (store) {
                for (JsonObject refund : refunds) {
                    if (refund.get("userId").getAsInt() == user) mine.add(refund.deepCopy());
                }
            }
            mine.sort(Comparator.comparing((JsonObject f) -> f.get("createTime").getAsString()).reversed());
            for (JsonObject refund : mine) {
                JsonObject sku = store.sku(refund.get("skuId").getAsString());
                JsonObject p = store.product(sku.get("itemId").getAsString());
                String shopName = store.shop(p.get("shopId").getAsLong()).get("name").getAsString();
                int st = refund.get("status").getAsInt();
                String day = refund.get("createTime").getAsString().substring(0, 10);
                if (status != null && !status.equals(String.valueOf(st))) continue;
                if (from != null && day.compareTo(from.substring(0, Math.min(10, from.length()))) < 0) continue;
                if (to != null && day.compareTo(to.substring(0, Math.min(10, to.length()))) > 0) continue;
                if (q != null && !(refund.get("orderNo").getAsString().contains(q) || refund.get("refundNo").getAsString().contains(q)
                        || p.get("artNo").getAsString().contains(q) || p.get("title").getAsString().contains(q) || shopName.contains(q))) {
                    continue;
                }
                String statusName = "";
                for (JsonElement e : store.array("shopshipRefundStatuses")) {
                    if (e.getAsJsonObject().get("status").getAsInt() == st) statusName = e.getAsJsonObject().get("name").getAsString();
                }
                boolean again;
                synchronized (store) {
                    again = lineToApplyAgain(store, refunds, refund) != null;
                }
                rows.add(o("refundNo", refund.get("refundNo").getAsString(), "orderNo", refund.get("orderNo").getAsString(),
                        "orderStatus", st, "orderStatusName", statusName, "shopName", shopName,
                        "itemImg", store.img("p" + p.get("id").getAsString()), "itemSn", p.get("artNo").getAsString(),
                        "skuColor", sku.get("color").getAsString(), "skuSize", sku.get("size").getAsString(),
                        "refundNum", refund.get("refundNum").getAsInt(),
                        "applyRefundAmount", refund.get("applyRefundAmount").getAsString(),
                        "refundAmount", st == 50 ? refund.get("applyRefundAmount").getAsString() : "0.00",
                        "applyButton", again ? 1 : 0, "cancelButton", st == 10 ? 1 : 0, "deliveryButton", st == 20 ? 1 : 0));
            }
            return Routes.pageOf(r, rows);
        });
    }

    /** The buyer's return requests of shop-shipped orders (shopshipRefunds of the Store's data), as a list; adding files one. */
    static List<JsonObject> refunds(Store store) {
        JsonArray kept = store.array("shopshipRefunds");
        return new java.util.AbstractList<JsonObject>() {
            @Override
            public JsonObject get(int i) {
                return kept.get(i).getAsJsonObject();
            }

            @Override
            public int size() {
                return kept.size();
            }

            @Override
            public void add(int i, JsonObject refund) {
                kept.add(refund);
            }
        };
    }

    /**
     * The session user's shop-shipped order of that number: one of the data set's, or one the user placed for the shop's
     * own delivery (orderType 3) and received, in the same fields; 400 for another's or an unknown one.
     */
    static JsonObject shopshipOrder(Store store, int user, String orderNo) {
        for (JsonElement e : store.array("shopshipOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("orderNo").getAsString().equals(orderNo) && order.get("userId").getAsInt() == user) return order;
        }
        synchronized (store) {
            for (Store.Order placed : store.orders) {
                if (placed.userId != user || placed.orderType != 3 || placed.status != 7 || !placed.orderNo.equals(orderNo)) continue;
                JsonArray lines = new JsonArray();
                for (Store.CartLine line : placed.lines) {
                    JsonObject l = new JsonObject();
                    l.addProperty("orderDetailId", placed.orderId + "-" + line.id);
                    l.addProperty("skuId", line.skuId);
                    l.addProperty("num", line.amount);
                    lines.add(l);
                }
                JsonObject order = new JsonObject();
                order.addProperty("orderNo", placed.orderNo);
                order.addProperty("userId", user);
                order.addProperty("createTime", placed.createTime);
                order.add("lines", lines);
                return order;
            }
        }
        throw new ApiServer.ApiException(400, "订单不存在");
    }

    /** A return request (status 10, to be reviewed by the shop) of num pieces of the user's order line, worth their price. */
    static JsonObject returnRequest(Store store, int user, JsonObject order, JsonObject line, int num, String reason, String remark) {
        JsonObject refund = new JsonObject();
        refund.addProperty("refundNo", "RS" + store.newId());
        refund.addProperty("userId", user);
        refund.addProperty("orderNo", order.get("orderNo").getAsString());
        refund.addProperty("orderDetailId", line.get("orderDetailId").getAsString());
        refund.addProperty("skuId", line.get("skuId").getAsString());
        refund.addProperty("refundNum", num);
        refund.addProperty("applyRefundAmount", new BigDecimal(store.skuPrice(line.get("skuId").getAsString()))
                .multiply(BigDecimal.valueOf(num)).toPlainString());
        refund.addProperty("reason", reason);
        refund.addProperty("remark", remark);
        refund.addProperty("status", 10);
        refund.addProperty("createTime", store.now());
        return refund;
    }

    /** The order line of a cancelled (80) or refused (70) request whose pieces can all still be returned, else null. */
    static JsonObject lineToApplyAgain(Store store, List<JsonObject> refunds, JsonObject refund) {
        int st = refund.get("status").getAsInt();
        if (st != 70 && st != 80) return null;
        JsonObject order = shopshipOrder(store, refund.get("userId").getAsInt(), refund.get("orderNo").getAsString());
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("orderDetailId").getAsString().equals(refund.get("orderDetailId").getAsString())
                    && refund.get("refundNum").getAsInt() <= returnable(refunds, line)) return line;
        }
        return null;
    }

    /** How many of the order line can still be returned: bought, less those in requests not cancelled (80) or refused (70). */
    static int returnable(List<JsonObject> refunds, JsonObject line) {
        int left = line.get("num").getAsInt();
        for (JsonObject refund : refunds) {
            int st = refund.get("status").getAsInt();
            if (refund.get("orderDetailId").getAsString().equals(line.get("orderDetailId").getAsString()) && ReturnRoutes.holdsGoods(st)) {
                left -= refund.get("refundNum").getAsInt();
            }
        }
        return left;
    }

    /** The other products of the product's second-level category. */
    private static List<JsonObject> sameStyles(Store store, JsonObject source) {
        int tag = store.category(source.get("vcid").getAsString()).get("tag_id").getAsInt();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : Routes.filter(store, null, null, null, null, null, null, null)) {
            if (!p.get("id").getAsString().equals(source.get("id").getAsString())
                    && store.category(p.get("vcid").getAsString()).get("tag_id").getAsInt() == tag) list.add(p);
        }
        return list;
    }
}
