package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static apiserver.Routes.o;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the shop blacklist and the channel screens, beyond
 * the ones in Routes: the user's blocked shops (list, add, cancel), the strength-stall channel's items and shops, its
 * newest items and its overseas page (banner, categories, items), the gold shops, and the new-user zone's stall tabs.
 */
final class BlacklistAndChannelRoutes {

    private BlacklistAndChannelRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // user id to the shops the user blocked, in blocking order
        Map<Integer, Set<Long>> blocked = store.blockedShops;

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
        // strength (verified) shops, best sellers first; a first page (no traceId) opens a new trace id; the buttons as
        // strengthButtons gives them
        server.route("apif/v1/strength/itemList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : Routes.filter(store, null, null, null, null, null, null, null)) {
                if (store.shop(p.get("shopId").getAsLong()).get("strength").getAsInt() == 1) list.add(p);
            }
            Routes.sort(list, null, null);
            String trace = r.param("traceId");
            Map<String, Object> page = o("itemList", Routes.page(store, r, list), "bannerList", new ArrayList<>(),
                    "traceId", trace == null || trace.isEmpty() ? store.newId() : trace);
            page.putAll(strengthButtons(store, r));
            return page;
        });

        // StrengthQualityShopEntity {shopList {currentPage, pageSize, pageCount, recordCount, recordList: Record {shopId,
        // shopName, position, adCate, secondAdCate, strength, isConcern, isBlock, itemList {itemId, indexImgUrl, price}}},
        // bannerList, traceId, showStrengthJoinBtn, showStrengthRecordBtn}: the strength shops with goods on sale, most
        // sold first, each with its three best sellers; followed and blocked as the session's user set them; the buttons
        // as strengthButtons gives them
        server.route("apif/v1/strength/shopList", r -> {
            Integer user = store.userOf(r);
            Map<JsonObject, Integer> sold = new java.util.LinkedHashMap<>();
            for (JsonElement e : store.array("shops")) {
                JsonObject shop = e.getAsJsonObject();
                if (shop.get("strength").getAsInt() != 1) continue;
                int n = 0;
                for (JsonObject p : Routes.filter(store, null, null, null, shop.get("id").getAsString(), null, null, null)) n += p.get("sales").getAsInt();
                if (n > 0) sold.put(shop, n);
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject shop : sold.keySet().stream().sorted((a, b) -> sold.get(b) - sold.get(a)).toList()) {
                rows.add(shopRow(store, shop, user, blocked, 0));
            }
            String trace = r.param("traceId");
            Map<String, Object> page = o("shopList", Routes.pageOf(r, rows), "bannerList", new ArrayList<>(),
                    "traceId", trace == null ? store.newId() : trace);
            page.putAll(strengthButtons(store, r));
            return page;
        });

        // GoldShopEntity {currentPage, pageSize, pageCount, recordCount, recordList: Record {shopId, shopName, position,
        // adCate, secondAdCate, strength, isGoldShop, isConcern, isBlock, years, itemList {itemId, indexImgUrl, price}}}:
        // the gold shops of the data set (goldShops: {shopId, years}) in their order, page of page/pageSize, each with
        // its three best sellers; followed and blocked as the session's user set them
        server.route("v1/gold-shop-list", r -> {
            Integer user = store.userOf(r);
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : store.array("goldShops")) {
                JsonObject gold = e.getAsJsonObject();
                Map<String, Object> row = shopRow(store, store.shop(gold.get("shopId").getAsLong()), user, blocked, 1);
                row.put("years", gold.get("years").getAsString());
                rows.add(row);
            }
            int page = Math.max(1, r.intParam("page", 1));
            int size = Math.max(1, r.intParam("pageSize", 20));
            int from = Math.min(rows.size(), (page - 1) * size);
            return o("currentPage", page, "pageSize", size, "recordCount", rows.size(), "pageCount", (rows.size() + size - 1) / size,
                    "recordList", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        });

        // AttentionOldItemEntity {currentPage, pageSize, pageCount, recordCount, recordList: product cards}: the on-sale
        // products of the strength shops, newest first
        server.route("apif/attention/strengthYear/itemList", r -> {
            List<JsonObject> list = strengthGoods(store);
            Routes.sort(list, "up_time", "desc");
            return Routes.page(store, r, list);
        });

        // SLZZBannerEntity list {id, img_url, adType}: the overseas strength page's one banner
        server.route("apif/slzz/foreign/banner", r -> {
            List<Object> list = new ArrayList<>();
            list.add(o("id", "1", "img_url", store.img("slzz_foreign_banner"), "adType", 2));
            return list;
        });

        // SLZZCategoryEnEntity {cateList: Cate {pid, pname, tagId, tagName, vcid, vcname}}: the leaf categories that
        // the strength shops have goods on sale in
        server.route("apif/slzz/foreign/category", r -> {
            Set<String> used = new java.util.HashSet<>();
            for (JsonObject p : strengthGoods(store)) used.add(p.get("vcid").getAsString());
            List<Object> cates = new ArrayList<>();
            for (JsonElement t : store.array("categories")) {
                JsonObject top = t.getAsJsonObject();
                for (JsonElement s : top.getAsJsonArray("list")) {
                    for (JsonElement c : s.getAsJsonObject().getAsJsonArray("catlist")) {
                        if (!used.contains(c.getAsJsonObject().get("vcid").getAsString())) continue;
                        cates.add(o("pid", top.get("pid").getAsString(), "pname", top.get("pname").getAsString(),
                                "tagId", s.getAsJsonObject().get("tag_id").getAsString(), "tagName", s.getAsJsonObject().get("tag_name").getAsString(),
                                "vcid", c.getAsJsonObject().get("vcid").getAsString(), "vcname", c.getAsJsonObject().get("vcname").getAsString()));
                    }
                }
            }
            return o("cateList", cates);
        });

        // SLZZProductEnInfoEntity {pageNum, pageNo, pageSize, totalCount, totalPage, dataList: product cards}: the
        // strength shops' goods on sale in the leaf categories vcids and markets bids (comma lists), priced
        // priceStart-priceEnd, sorted by sort (up_time-desc, price-asc, price-desc; else best sellers first)
        server.route("apif/slzz/foreign/item-page", r -> {
            Set<String> vcids = Routes.idSet(r.param("vcids"));
            Set<String> bids = Routes.idSet(r.param("bids"));
            BigDecimal min = r.param("priceStart") == null ? null : Routes.decimal(r.param("priceStart"));
            BigDecimal max = r.param("priceEnd") == null ? null : Routes.decimal(r.param("priceEnd"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : strengthGoods(store)) {
                BigDecimal price = new BigDecimal(p.get("price").getAsString());
                if (!vcids.isEmpty() && !vcids.contains(p.get("vcid").getAsString())) continue;
                if (!bids.isEmpty() && !bids.contains(String.valueOf(Routes.marketBid(store, store.shop(p.get("shopId").getAsLong()))))) continue;
                if (min != null && price.compareTo(min) < 0 || max != null && price.compareTo(max) > 0) continue;
                list.add(p);
            }
            sortBy(list, r.param("sort"));
            Map<String, Object> page = Routes.page(store, r, list);
            return o("pageNum", page.get("currentPage"), "pageNo", page.get("currentPage"), "pageSize", page.get("pageSize"),
                    "totalCount", page.get("recordCount"), "totalPage", page.get("pageCount"), "dataList", page.get("recordList"));
        });

        // SaleZoneEntity {bannerList, activityList: ActivityItem {activityName, activityDesc, activityId, activityType,
        // activityTagList: ActivityTagItem {tagId, tagName, itemList: GoodsItem {itemId, indexImgUrl, title, price,
        // originalPrice, shopName, artNo}}}}: the sale zone's activities: the marked-down products (price below
        // originPrice) tagged by their top category, biggest markdown first (activityId 1, a normal block); the same
        // tagged by top category, lowest price to originPrice first (activityId 2, the discount cards, "低至" the lowest
        // rate); the marked-down products priced at most the data set's luckyBagPrice in one tag (activityId 3, lucky bags)
        server.route("v1/bargain/shop", r -> {
            List<Object> activities = new ArrayList<>();
            for (int id = 1; id <= 2; id++) {
                List<JsonObject> goods = saleActivityGoods(store, String.valueOf(id));
                Map<String, List<Object>> byTag = new java.util.LinkedHashMap<>();
                for (JsonObject p : goods) {
                    String pname = store.category(p.get("vcid").getAsString()).get("pname").getAsString();
                    byTag.computeIfAbsent(pname, k -> new ArrayList<>()).add(saleItem(store, p));
                }
                List<Object> tags = new ArrayList<>();
                for (Map.Entry<String, List<Object>> e : byTag.entrySet()) {
                    tags.add(o("tagId", topCategoryId(store, e.getKey()), "tagName", e.getKey(), "itemList", e.getValue()));
                }
                if (tags.isEmpty()) continue;
                activities.add(id == 1 ? o("activityName", "限时特价", "activityDesc", "原价直降", "activityId", 1, "activityType", 0, "activityTagList", tags)
                        : o("activityName", "折扣专区", "activityDesc", "低至" + rate(goods.get(0)).setScale(1, java.math.RoundingMode.DOWN) + "折",
                        "activityId", 2, "activityType", 2, "activityTagList", tags));
            }
            List<Object> lucky = new ArrayList<>();
            for (JsonObject p : saleActivityGoods(store, "3")) lucky.add(saleItem(store, p));
            if (!lucky.isEmpty()) {
                activities.add(o("activityName", "福袋专区", "activityDesc", store.data.get("luckyBagPrice").getAsString() + "元以内",
                        "activityId", 3, "activityType", 3, "activityTagList", java.util.Collections.singletonList(o("tagId", 0, "tagName", "福袋", "itemList", lucky))));
            }
            List<Object> banners = new ArrayList<>();
            banners.add(store.img("sale_zone_banner"));
            return o("bannerList", banners, "activityList", activities);
        });

        // SaleZoneGoodsEntity {currentPage, pageSize, pageCount, recordCount, recordList: Item}: a page of the
        // zone's marked-down products (as above); an activity's goods (activityId 1, 2 or 3 as above) narrowed to the
        // top category tagId, sorted by price when sort is price-asc/price-desc, best sellers first for sales-desc
        ApiServer.Handler saleGoods = r -> {
            List<JsonObject> list = saleActivityGoods(store, r.param("activityId", "1"));
            String tag = r.param("tagId");
            if (tag != null && !tag.isEmpty() && !"0".equals(tag)) {
                list.removeIf(p -> !tag.equals(store.category(p.get("vcid").getAsString()).get("pid").getAsString()));
            }
            String sort = r.param("sort");
            if (sort != null && sort.startsWith("price")) Routes.sort(list, "price", sort.endsWith("desc") ? "desc" : "asc");
            if ("sales-desc".equals(sort)) Routes.sort(list, "sales", "desc");
            List<Object> rows = new ArrayList<>();
            for (JsonObject p : list) rows.add(saleItem(store, p));
            return Routes.pageOf(r, rows);
        };
        server.route("v1/bargain/index", saleGoods);
        server.route("v1/bargain/activity", saleGoods);

        // ChildClothesEntity {topBanner, items {currentPage, pageSize, pageCount, recordCount, traceId, recordList:
        // product cards}}: the on-sale products of the children's top category (童装), narrowed to the markets bid
        // and leaf categories vcid (comma lists), newest first for sort up_time-desc, else best sellers first
        server.route("apif/children/item/list", r -> {
            Set<String> bids = Routes.idSet(r.param("bid"));
            Set<String> vcids = Routes.idSet(r.param("vcid"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : Routes.filter(store, null, String.valueOf(topCategoryId(store, "童装")), null, null, null, null, null)) {
                if (!vcids.isEmpty() && !vcids.contains(p.get("vcid").getAsString())) continue;
                if (!bids.isEmpty() && !bids.contains(String.valueOf(Routes.marketBid(store, store.shop(p.get("shopId").getAsLong()))))) continue;
                list.add(p);
            }
            Routes.sort(list, "up_time-desc".equals(r.param("sort")) ? "up_time" : null, "desc");
            Map<String, Object> items = Routes.page(store, r, list);
            String trace = r.param("traceId");
            items.put("traceId", trace == null || trace.isEmpty() ? store.newId() : trace);
            return o("topBanner", new ArrayList<>(), "items", items);
        });

        // NewUserZoneHomeEntity {title, descrition, shopList: StallListBean {id, title, descrition, list:
        // BaseStallEntity {shopId, shopName, address, isStrength, items {itemId, indexImgUrl}}, pageNum, pageSize,
        // totalCount, totalPage}, hotItem {title, descrition, list: product cards}}: the stalls with goods on sale
        // and the first page of the zone's hot items (best sellers)
        server.route("apif/v1/newuser/topic/index", r -> {
            List<Object> stalls = newUserStalls(store);
            Map<String, Object> section = o("id", 1, "title", "新人推荐档口", "descrition", "新人专享好店",
                    "list", stalls, "pageNum", 1, "pageSize", stalls.size(), "totalCount", stalls.size(), "totalPage", 1);
            List<Object> sections = new ArrayList<>();
            if (!stalls.isEmpty()) sections.add(section);
            List<Object> hot = new ArrayList<>();
            for (JsonObject p : hotItems(store)) hot.add(Routes.card(store, p, store.userOf(r)));
            return o("title", "新人专区", "descrition", "新人专享 低价好货", "shopList", sections,
                    "hotItem", o("title", "热销爆款", "descrition", "新人都在买", "list", hot.subList(0, Math.min(20, hot.size()))));
        });

        // NewUserZoneHotItemListEntity {pageNum, pageSize, totalCount, totalPage, traceId, list: product cards}:
        // a page (pageNum, pageSize) of the zone's hot items
        server.route("apif/v1/newuser/topic/itemPage", r -> {
            List<JsonObject> hot = hotItems(store);
            int page = Math.max(1, r.intParam("pageNum", 1));
            int size = Math.max(1, r.intParam("pageSize", 20));
            List<Object> rows = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(hot.size(), page * size); i++) {
                rows.add(Routes.card(store, hot.get(i), store.userOf(r)));
            }
            return o("pageNum", page, "pageSize", size, "totalCount", hot.size(), "totalPage", (hot.size() + size - 1) / size,
                    "traceId", store.newId(), "list", rows);
        });

        // NewUserZoneHomeEntity.StallListBean {id, title, descrition, traceId, pageNum, pageSize, totalCount, totalPage, list:
        // BaseStallEntity (as in the zone's index)}: a page (pageNum, pageSize) of the zone's stalls of the tab id: 1 all
        // stalls with goods on sale, 4 only the strength ones
        server.route("apif/v1/newuser/topic/shopPage", r -> {
            int id = r.intParam("id", 1);
            List<Object> stalls = newUserStalls(store);
            if (id == 4) stalls.removeIf(s -> !Integer.valueOf(1).equals(((Map<?, ?>) s).get("isStrength")));
            Map<String, Object> page = Routes.pageOf(r, stalls);
            String trace = r.param("traceId");
            return o("id", id, "title", id == 4 ? "实力质造" : "搜款网精选", "descrition", id == 4 ? "实力档口 品质保障" : "新人专享好店",
                    "traceId", trace == null ? store.newId() : trace, "pageNum", page.get("currentPage"), "pageSize", page.get("pageSize"),
                    "totalCount", page.get("recordCount"), "totalPage", page.get("pageCount"), "list", page.get("recordList"));
        });

        // LiveResourceOptimalEntity {bannerList, categoryList {cateId, cateName}, traceId, item {currentPage,
        // pageCount, pageSize, recordCount, recordList: CardItem {cardType 1, item: GoodsItem {itemId, title, shopId,
        // shopName, address, artNo, indexImageUrl, discountPrice, originPrice, sales, upTime, strength, sensorData,
        // isFavorited (1 if the user favourited it)}}}}: goods a
        // live seller can take (on sale with stock left), of the top category vcid (0 = all), keyword q, sorted by
        // sort (up_time-desc, price-asc, price-desc; else best sellers first)
        server.route("apif/v2/live/search", r -> {
            Integer user = store.userOf(r);
            String cate = r.param("vcid");
            String q = r.param("q");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : Routes.filter(store, q == null || q.isEmpty() ? null : q,
                    cate == null || cate.isEmpty() || "0".equals(cate) ? null : cate, null, null, null, null, null)) {
                if (Routes.productStock(store, p) > 0) list.add(p);
            }
            sortBy(list, r.param("sort"));
            List<Object> cards = new ArrayList<>();
            for (JsonObject p : list) {
                JsonObject shop = store.shop(p.get("shopId").getAsLong());
                String id = p.get("id").getAsString();
                cards.add(o("cardType", 1, "item", o("itemId", id, "title", p.get("title").getAsString(),
                        "shopId", shop.get("id").getAsLong(), "shopName", shop.get("name").getAsString(),
                        "address", Routes.address(shop), "artNo", p.get("artNo").getAsString(), "indexImageUrl", store.img("p" + id),
                        "discountPrice", p.get("price").getAsString(), "originPrice", p.get("originPrice").getAsString(),
                        "sales", String.valueOf(p.get("sales").getAsInt()), "upTime", p.get("upTime").getAsString(),
                        "strength", shop.get("strength").getAsInt(), "sensorData", o("clickData", o("item_id", id)),
                        "isFavorited", user != null && store.favorites(user).contains(id) ? 1 : 0)));
            }
            List<Object> cates = new ArrayList<>();
            cates.add(o("cateId", "0", "cateName", "全部"));
            for (JsonElement e : store.array("categories")) {
                cates.add(o("cateId", e.getAsJsonObject().get("pid").getAsString(), "cateName", e.getAsJsonObject().get("pname").getAsString()));
            }
            String trace = r.param("traceId");
            return o("bannerList", new ArrayList<>(), "categoryList", cates,
                    "traceId", trace == null || trace.isEmpty() ? store.newId() : trace, "item", Routes.pageOf(r, cards));
        });

        // PhysicalProductSearchResult {currentPage, pageSize, pageCount, recordCount, list: Product {id, title,
        // discountPrice, indexImageUrl, artNo, sales, upTime, supplierInfo {supplierName, businessDistrict}}}: the
        // local-wholesale goods matching the keyword q in the market nav marketNavId (a city market, as in
        // entityHome/pageItemByMarketNavId; empty = all), sorted by sort (up_time-desc, price-asc, price-desc; else best
        // sellers first)
        server.route("merge/itemSearch", r -> {
            List<Object> rows = new ArrayList<>();
            String city = r.param("marketNavId");
            for (JsonObject p : wholesaleGoods(store, r.param("q"), null, null, null, r.param("sort"))) {
                JsonObject shop = store.shop(p.get("shopId").getAsLong());
                if (city != null && !city.equals(shop.get("cityMarketId").getAsString())) continue;
                String id = p.get("id").getAsString();
                rows.add(o("id", id, "title", p.get("title").getAsString(), "discountPrice", p.get("price").getAsString(),
                        "indexImageUrl", store.img("p" + id), "artNo", p.get("artNo").getAsString(),
                        "sales", String.valueOf(p.get("sales").getAsInt()), "upTime", p.get("upTime").getAsString(),
                        "isLack", Routes.productStock(store, p) > 0 ? "0" : "1",
                        "supplierInfo", o("supplierName", shop.get("name").getAsString(), "businessDistrict", shop.get("market").getAsString())));
            }
            Map<String, Object> page = Routes.pageOf(r, rows);
            page.put("list", page.remove("recordList"));
            return page;
        });

        // DistributeGoodsEntity {bannerImg, itemList {currentPage, pageCount, pageSize, recordCount, recordList: Item
        // {itemId, title, price, sales, salesDesc, upTime, indexImageUrl, isLack, spotFlag, supplierInfo {supplierName,
        // businessDistrict}}}}: distribution goods in the market marketId (a bid), top category pid, leaf vcid and price
        // range minPrice-maxPrice: hot sales best sellers first, special sales the marked-down ones, spot express those
        // in stock, daily new the newest; a sort (up_time-desc, price-asc, price-desc) orders them otherwise
        server.route("entityHome/hotSales", r -> distribution(store, r, "hot"));
        server.route("entityHome/specialSales", r -> distribution(store, r, "special"));
        server.route("entityHome/spotExpress", r -> distribution(store, r, "spot"));
        server.route("entityHome/dailyNewItem", r -> distribution(store, r, "new"));
    }

    /**
     * The strength channel's bottom buttons for the session's user: to a shop owner the sign-up (showStrengthJoinBtn 1),
     * and the records (showStrengthRecordBtn 1) once its shop holds the strength subscription; none to a guest or a buyer.
     */
    private static Map<String, Object> strengthButtons(Store store, ApiServer.Request r) {
        Integer user = store.userOf(r);
        JsonObject owner = user == null ? null : store.userById(user);
        if (owner == null || !owner.has("shopId")) return o("showStrengthJoinBtn", 0, "showStrengthRecordBtn", 0);
        return o("showStrengthJoinBtn", 1, "showStrengthRecordBtn", store.shop(owner.get("shopId").getAsLong()).get("strength").getAsInt() == 1 ? 1 : 0);
    }

    /** The on-sale products of the strength (verified) shops. */
    private static List<JsonObject> strengthGoods(Store store) {
        List<JsonObject> list = Routes.filter(store, null, null, null, null, null, null, null);
        list.removeIf(p -> store.shop(p.get("shopId").getAsLong()).get("strength").getAsInt() != 1);
        return list;
    }

    /** On-sale products priced below their original price, biggest markdown first. */
    private static List<JsonObject> markedDown(Store store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : Routes.filter(store, null, null, null, null, null, null, null)) {
            if (new BigDecimal(p.get("price").getAsString()).compareTo(new BigDecimal(p.get("originPrice").getAsString())) < 0) list.add(p);
        }
        list.sort(java.util.Comparator.comparing((JsonObject p) -> new BigDecimal(p.get("originPrice").getAsString())
                .subtract(new BigDecimal(p.get("price").getAsString()))).reversed());
        return list;
    }

    /** The goods of the sale zone's activity (see v1/bargain/shop): 2 by rate, 3 the lucky bags, else all marked down. */
    private static List<JsonObject> saleActivityGoods(Store store, String activityId) {
        List<JsonObject> list = markedDown(store);
        if ("2".equals(activityId)) list.sort(java.util.Comparator.comparing(BlacklistAndChannelRoutes::rate));
        if ("3".equals(activityId)) list.removeIf(p -> new BigDecimal(p.get("price").getAsString()).compareTo(new BigDecimal(store.data.get("luckyBagPrice").getAsString())) > 0);
        return list;
    }

    /** The product's price in tenths of its originPrice (7.5 for 75 of 100). */
    private static BigDecimal rate(JsonObject p) {
        return new BigDecimal(p.get("price").getAsString()).multiply(BigDecimal.TEN)
                .divide(new BigDecimal(p.get("originPrice").getAsString()), 4, java.math.RoundingMode.HALF_UP);
    }

    private static Map<String, Object> saleItem(Store store, JsonObject p) {
        String id = p.get("id").getAsString();
        return o("itemId", id, "indexImgUrl", store.img("p" + id), "title", p.get("title").getAsString(),
                "price", p.get("price").getAsString(), "originalPrice", p.get("originPrice").getAsString(),
                "shopName", store.shop(p.get("shopId").getAsLong()).get("name").getAsString(), "artNo", p.get("artNo").getAsString());
    }

    /** The pid of the top category named pname, 0 when there is none. */
    private static int topCategoryId(Store store, String pname) {
        for (JsonElement e : store.array("categories")) {
            if (pname.equals(e.getAsJsonObject().get("pname").getAsString())) return e.getAsJsonObject().get("pid").getAsInt();
        }
        return 0;
    }

    /** The new-user zone's hot items: on-sale products, best sellers first. */
    private static List<JsonObject> hotItems(Store store) {
        List<JsonObject> list = Routes.filter(store, null, null, null, null, null, null, null);
        Routes.sort(list, null, null);
        return list;
    }

    /** Shops with goods on sale as stall rows, with their three best sellers. */
    private static List<Object> newUserStalls(Store store) {
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : store.array("shops")) {
            JsonObject shop = e.getAsJsonObject();
            List<JsonObject> goods = Routes.filter(store, null, null, null, shop.get("id").getAsString(), null, null, null);
            if (goods.isEmpty()) continue;
            Routes.sort(goods, null, null);
            List<Object> items = new ArrayList<>();
            for (JsonObject p : goods.subList(0, Math.min(3, goods.size()))) {
                items.add(o("itemId", p.get("id").getAsString(), "indexImgUrl", store.img("p" + p.get("id").getAsString())));
            }
            rows.add(o("shopId", shop.get("id").getAsLong(), "shopName", shop.get("name").getAsString(),
                    "address", Routes.address(shop), "isStrength", shop.get("strength").getAsInt(), "items", items));
        }
        return rows;
    }

    /** sort up_time-desc (newest), price-asc, price-desc; anything else best sellers first. */
    private static void sortBy(List<JsonObject> list, String sort) {
        if ("up_time-desc".equals(sort)) {
            Routes.sort(list, "up_time", "desc");
        } else if ("price-asc".equals(sort) || "price-desc".equals(sort)) {
            Routes.sort(list, "price", sort.substring(6));
        } else {
            Routes.sort(list, null, null);
        }
    }

    /** On-sale goods matching keyword q, in the market bid (empty = any), top category pid, leaf vcid, sorted by sort. */
    private static List<JsonObject> wholesaleGoods(Store store, String q, String bid, String pid, String vcid, String sort) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : Routes.filter(store, q == null || q.isEmpty() ? null : q, pid == null || pid.isEmpty() ? null : pid,
                vcid == null || vcid.isEmpty() ? null : vcid, null, null, null, null)) {
            if (bid != null && !bid.isEmpty() && !bid.equals(String.valueOf(Routes.marketBid(store, store.shop(p.get("shopId").getAsLong()))))) continue;
            list.add(p);
        }
        sortBy(list, sort);
        return list;
    }

    private static Map<String, Object> distribution(Store store, ApiServer.Request r, String kind) {
        BigDecimal min = r.param("minPrice") == null || r.param("minPrice").isEmpty() ? null : new BigDecimal(r.param("minPrice"));
        BigDecimal max = r.param("maxPrice") == null || r.param("maxPrice").isEmpty() ? null : new BigDecimal(r.param("maxPrice"));
        String sort = r.param("sort");
        if (sort == null || sort.isEmpty()) sort = "new".equals(kind) ? "up_time-desc" : null;
        List<Object> rows = new ArrayList<>();
        for (JsonObject p : wholesaleGoods(store, null, r.param("marketId"), r.param("pid"), r.param("vcid"), sort)) {
            BigDecimal price = new BigDecimal(p.get("price").getAsString());
            if (min != null && price.compareTo(min) < 0 || max != null && price.compareTo(max) > 0) continue;
            int stock = Routes.productStock(store, p);
            if ("special".equals(kind) && price.compareTo(new BigDecimal(p.get("originPrice").getAsString())) >= 0) continue;
            if ("spot".equals(kind) && stock <= 0) continue;
            JsonObject shop = store.shop(p.get("shopId").getAsLong());
            String id = p.get("id").getAsString();
            rows.add(o("itemId", id, "title", p.get("title").getAsString(), "price", p.get("price").getAsString(),
                    "sales", String.valueOf(p.get("sales").getAsInt()), "salesDesc", "已售" + p.get("sales").getAsInt() + "件",
                    "upTime", p.get("upTime").getAsString(), "indexImageUrl", store.img("p" + id),
                    "isLack", stock > 0 ? "0" : "1", "spotFlag", stock > 0,
                    "supplierInfo", o("supplierName", shop.get("name").getAsString(), "businessDistrict", shop.get("market").getAsString())));
        }
        return o("bannerImg", store.img("distribute_" + kind), "itemList", Routes.pageOf(r, rows));
    }

    /** A shop row of the strength and gold shop lists: the shop with its three best sellers, followed and blocked as user set them. */
    private static Map<String, Object> shopRow(Store store, JsonObject shop, Integer user, Map<Integer, Set<Long>> blocked, int gold) {
        long id = shop.get("id").getAsLong();
        List<String> style = styles(shop);
        List<Object> items = new ArrayList<>();
        List<JsonObject> goods = Routes.filter(store, null, null, null, String.valueOf(id), null, null, null);
        Routes.sort(goods, null, null);
        for (JsonObject p : goods.subList(0, Math.min(3, goods.size()))) {
            items.add(o("itemId", p.get("id").getAsString(), "indexImgUrl", store.img("p" + p.get("id").getAsString()), "price", p.get("price").getAsString()));
        }
        boolean isBlocked;
        synchronized (blocked) {
            isBlocked = user != null && blocked.getOrDefault(user, Set.of()).contains(id);
        }
        return o("shopId", String.valueOf(id), "shopName", shop.get("name").getAsString(), "position", Routes.address(shop),
                "adCate", style.isEmpty() ? "" : style.get(0), "secondAdCate", style.size() > 1 ? style.get(1) : "",
                "strength", shop.get("strength").getAsInt(), "isGoldShop", gold,
                "isConcern", user != null && store.follows(user).contains(id) ? 1 : 0, "isBlock", isBlocked ? 1 : 0, "itemList", items);
    }

    private static List<String> styles(JsonObject shop) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : shop.getAsJsonArray("style")) list.add(e.getAsString());
        return list;
    }
}
