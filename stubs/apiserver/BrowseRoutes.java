package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static apiserver.Routes.o;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the discover-and-browse screens beyond the ones in
 * Routes: the followed-stall list, a followed stall's new products for a bulk upload, today's new styles and the
 * categories of the interest onboarding.
 */
final class BrowseRoutes {

    private BrowseRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // FocusStallEntity {currentPage, pageSize, pageCount, recordCount, recordList: Item {id, type, shop_name, market,
        // floor, position, address, index_img_url, primary_cate, strength, up_num, time}}: the session's followed
        // shops (type 1: unfollowed by shop id), the last followed first; q matches the name or market; day_num (days) counts the products up
        // in that many days (7 without it); shopStatus 3 (off shelf) lists none; time is the day of the shop's newest product (epoch ms)
        server.route("v1/follow-shop-list", r -> {
            int user = store.requireUser(r);
            String q = r.param("q");
            String day = r.param("day_num");
            int days = day != null && day.matches("\\d+") ? Integer.parseInt(day) : 7;
            String since = LocalDate.now().minusDays(days).toString();
            List<Long> ids;
            synchronized (store) {
                ids = new ArrayList<>(store.follows(user));
            }
            Collections.reverse(ids);
            List<Object> list = new ArrayList<>();
            for (long id : ids) {
                JsonObject shop = store.shop(id);
                if (q != null && !q.isEmpty() && !(shop.get("name").getAsString() + shop.get("market").getAsString()).contains(q)) continue;
                if ("3".equals(r.param("shopStatus"))) continue; // the data's shops are all on shelf
                List<JsonObject> products = Routes.filter(store, null, null, null, String.valueOf(id), null, null, null);
                Routes.sort(products, "up_time", "desc");
                int fresh = 0;
                for (JsonObject p : products) if (p.get("upTime").getAsString().compareTo(since) >= 0) fresh++;
                String newest = products.isEmpty() ? null : products.get(0).get("upTime").getAsString();
                list.add(o("id", id, "type", 1, "shop_name", shop.get("name").getAsString(), "market", shop.get("market").getAsString(),
                        "floor", shop.get("floor").getAsString(), "position", shop.get("position").getAsString(),
                        "address", Routes.address(shop), "strength", shop.get("strength").getAsInt(),
                        "index_img_url", products.isEmpty() ? "" : store.img("p" + products.get(0).get("id").getAsString()),
                        "primary_cate", String.join(" ", styles(shop)), "up_num", fresh,
                        "time", newest == null ? 0L : LocalDate.parse(newest).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()));
            }
            return Routes.pageOf(r, list);
        });

        // GYUploadInfoEntity {recordList: GYUploadItemEntity {itemId, vid, title, discountPrice, indexImgUrl,
        // orderMinimum}}: the on-sale products a followed shop (shopId) put up from startTime to endTime (the days of a
        // row of apif/v2/attentionNew), newest first, for its bulk upload; currentPage, pageSize
        server.route("apif/attention/gyupload/itemList", r -> {
            String since = r.param("startTime", "");
            String until = r.param("endTime", "9999-12-31");
            List<JsonObject> products = Routes.filter(store, null, null, null, Routes.requireShop(store, r.required("shopId")).get("id").getAsString(),
                    null, null, null);
            Routes.sort(products, "up_time", "desc");
            List<Object> list = new ArrayList<>();
            for (JsonObject p : products) {
                String up = p.get("upTime").getAsString();
                if (up.compareTo(since) < 0 || up.compareTo(until) > 0) continue;
                String id = p.get("id").getAsString();
                list.add(o("itemId", id, "vid", id, "title", p.get("title").getAsString(), "discountPrice", p.get("price").getAsString(),
                        "indexImgUrl", store.img("p" + id), "orderMinimum", 1));
            }
            return Routes.pageOf(r, list);
        });

        // NewStyleEntity {currentPage, pageSize, pageCount, recordCount, traceId, time, recordList: product cards}:
        // products of the city market, top category (pid), leaf categories (vcidstr, comma separated), markets (bidstr,
        // comma separated bids) and price range (price_start, price_end); sort 1 (综合) the best sellers first, else
        // newest first; a first page without traceId opens a new one
        server.route("apif/v1/newstyle", r -> {
            String vcids = r.param("vcidstr");
            Set<String> bids = Routes.idSet(r.param("bidstr"));
            String min = r.param("price_start");
            String max = r.param("price_end");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : Routes.filter(store, null, r.param("pid"), null, null, min == null ? null : Routes.decimal(min),
                    max == null ? null : Routes.decimal(max), Routes.cityOf(r))) {
                if ((vcids == null || vcids.isEmpty() || List.of(vcids.split(",")).contains(p.get("vcid").getAsString()))
                        && (bids.isEmpty() || bids.contains(String.valueOf(Routes.marketBid(store, store.shop(p.get("shopId").getAsLong())))))) list.add(p);
            }
            if ("1".equals(r.param("sort"))) Routes.sort(list, null, null);
            else Routes.sort(list, "up_time", "desc");
            Map<String, Object> page = Routes.page(store, r, list);
            page.put("traceId", r.param("traceId", store.newId()));
            page.put("time", System.currentTimeMillis());
            return page;
        });

        // SelectCategoryEntity {cateGoryList: Category {id, dict_key, dict_value, remark, show_status, sort}}: the
        // top categories of the data set to pick from, their leaf categories as the remark
        server.route("apif/v1/userAttention/cateGoryList", r -> {
            List<Object> list = new ArrayList<>();
            int sort = 1;
            for (JsonElement e : store.array("categories")) {
                JsonObject top = e.getAsJsonObject();
                List<String> leaves = new ArrayList<>();
                for (JsonElement second : top.getAsJsonArray("list")) {
                    for (JsonElement leaf : second.getAsJsonObject().getAsJsonArray("catlist")) {
                        leaves.add(leaf.getAsJsonObject().get("vcname").getAsString());
                    }
                }
                String pid = top.get("pid").getAsString();
                list.add(o("id", pid, "dict_key", pid, "dict_value", top.get("pname").getAsString(),
                        "remark", String.join(" ", leaves), "show_status", "1", "sort", String.valueOf(sort++)));
            }
            return o("cateGoryList", list);
        });

        // RankingHomeEntity {showIndex, cateGoryList: Category {dict_key, dict_value, href_url}, popularList: Total
        // {shop_id, shop_name, shop_rank, shop_address, stall_sales, is_followed}, isShowShopDelivery}: the ranking home
        // of a city market (cityMarketCode, all markets without it): its top categories, and its shops by products sold
        server.route("apif/v1/rankIndex", r -> {
            String city = Routes.cityByCode(store, r.param("cityMarketCode"));
            Integer user = store.userOf(r);
            List<Object> categories = new ArrayList<>();
            for (JsonElement e : store.array("categories")) {
                JsonObject top = e.getAsJsonObject();
                String pid = top.get("pid").getAsString();
                if (!Routes.filter(store, null, pid, null, null, null, null, city).isEmpty()) {
                    categories.add(o("dict_key", pid, "dict_value", top.get("pname").getAsString(), "href_url", store.img("cate" + pid)));
                }
            }
            List<JsonObject> shops = new ArrayList<>();
            Map<Long, Integer> sold = new java.util.HashMap<>();
            for (JsonElement e : store.array("shops")) {
                JsonObject shop = e.getAsJsonObject();
                if (city != null && !city.equals(shop.get("cityMarketId").getAsString())) continue;
                long id = shop.get("id").getAsLong();
                int sales = 0;
                for (JsonObject p : Routes.filter(store, null, null, null, String.valueOf(id), null, null, null)) sales += p.get("sales").getAsInt();
                sold.put(id, sales);
                shops.add(shop);
            }
            shops.sort((a, b) -> sold.get(b.get("id").getAsLong()) - sold.get(a.get("id").getAsLong()));
            List<Object> popular = new ArrayList<>();
            for (JsonObject shop : shops) {
                long id = shop.get("id").getAsLong();
                boolean followed;
                synchronized (store) {
                    followed = user != null && store.follows(user).contains(id);
                }
                popular.add(o("shop_id", id, "shop_name", shop.get("name").getAsString(), "shop_rank", popular.size() + 1,
                        "shop_address", Routes.address(shop), "stall_sales", sold.get(id), "is_followed", followed ? 1 : 0));
            }
            return o("showIndex", !categories.isEmpty(), "cateGoryList", categories, "popularList", popular,
                    "isShowShopDelivery", false);
        });

        // FindMarketEntity {currentPage, pageSize, pageCount, recordCount, traceId, recordList: Item {shopId, shopName,
        // position, adCate, firstAdCate, secondAdCate (its first two styles), years, isConcern, focus_stall, strength, itemList: Product {itemId, indexImgUrl}}}: the
        // shops of the city market (cityId header), those with products of a category (adCateId: top or leaf id) or
        // of a strength (strength=1) only, those of a market or of its floor (bid: the market's bid or the floor's subBid,
        // Routes.floorBid as Routes.marketsOf gives it) only; the most products first. Under attention/ the session's followed shops
        // (shopList) or the others (recommend/shopList)
        ApiServer.Handler marketShops = r -> {
            Integer user = store.userOf(r);
            boolean attention = r.path.contains("attention/");
            String city = Routes.cityOf(r);
            String cate = r.param("adCateId");
            List<JsonObject> shops = new ArrayList<>();
            Map<Long, List<JsonObject>> products = new java.util.HashMap<>();
            for (JsonElement e : store.array("shops")) {
                JsonObject shop = e.getAsJsonObject();
                if (city != null && store.city(city) != null && !city.equals(shop.get("cityMarketId").getAsString())) continue;
                if ("1".equals(r.param("strength")) && shop.get("strength").getAsInt() != 1) continue;
                int bid = Routes.marketBid(store, shop);
                String wanted = r.param("bid");
                if (wanted != null && !wanted.equals(String.valueOf(bid))
                        && !wanted.equals(String.valueOf(Routes.floorBid(bid, shop.get("floor").getAsString())))) continue;
                long id = shop.get("id").getAsLong();
                synchronized (store) {
                    if (attention && (user != null && store.follows(user).contains(id)) == r.path.contains("recommend/")) continue;
                }
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject p : Routes.filter(store, null, null, null, String.valueOf(id), null, null, null)) {
                    if (cate == null || cate.equals(p.get("vcid").getAsString()) || p.get("vcid").getAsString().startsWith(cate)) list.add(p);
                }
                if (cate != null && list.isEmpty()) continue;
                Routes.sort(list, "up_time", "desc");
                products.put(id, list);
                shops.add(shop);
            }
            shops.sort((a, b) -> products.get(b.get("id").getAsLong()).size() - products.get(a.get("id").getAsLong()).size());
            List<Object> rows = new ArrayList<>();
            for (JsonObject shop : shops) {
                long id = shop.get("id").getAsLong();
                boolean followed;
                synchronized (store) {
                    followed = user != null && store.follows(user).contains(id);
                }
                List<Object> items = new ArrayList<>();
                for (JsonObject p : products.get(id)) {
                    items.add(o("itemId", p.get("id").getAsString(), "indexImgUrl", store.img("p" + p.get("id").getAsString())));
                }
                List<String> styles = styles(shop);
                rows.add(o("shopId", String.valueOf(id), "shopName", shop.get("name").getAsString(), "position", Routes.address(shop),
                        "adCate", String.join(" ", styles), "firstAdCate", styles.isEmpty() ? "" : styles.get(0),
                        "secondAdCate", styles.size() > 1 ? styles.get(1) : "", "isConcern", followed ? 1 : 0, "focus_stall", followed ? 1 : 0,
                        "strength", shop.get("strength").getAsInt(), "itemList", items));
            }
            Map<String, Object> page = Routes.pageOf(r, rows);
            page.put("traceId", r.param("traceId", store.newId()));
            return page;
        };
        server.route("apif/v1/market", marketShops);
        // the same, of one market (bid) when the shop list is narrowed to it
        server.route("apif/v1/market/findshops", marketShops);
        server.route("apif/attention/shopList", marketShops);
        server.route("apif/attention/recommend/shopList", marketShops);

        // DistributeMarketEntity {list: Market {id, name, code, isCheck}}: the city markets, the one of the request's
        // cityId header checked
        server.route("entityHome/getMarketAndCategoryList", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : store.array("cities")) {
                JsonObject c = e.getAsJsonObject();
                list.add(o("id", c.get("id").getAsString(), "name", c.get("name").getAsString(), "code", c.get("code").getAsString(),
                        "isCheck", c.get("id").getAsString().equals(r.header("cityId"))));
            }
            return o("list", list);
        });

        // String: the currency code of where the request comes from; the stand-in serves one place (currency of the data set)
        server.route("apif/currency/locator", r -> store.data.get("currency").getAsString());

        // List<FirstOrderGuideEntity {type, group, triggerList}>: the first-order guide campaigns; the data set holds none
        server.route("v1/listGuide", r -> new ArrayList<>());

        // CreditGroupEntity {checkGroupList: CreditGroup {title, caliber, checkRowList: CreditRow {title, caliber,
        // checkList: CreditFilter {title, key, tips}}}}: the shop filters the lists can narrow by; of the shops' ratings
        // the data set holds only the strength mark (key strength)
        server.route("apif/credit/filters", r -> o("checkGroupList", List.of(o("title", "档口实力", "caliber", "",
                "checkRowList", List.of(o("title", "实力档口", "caliber", "",
                        "checkList", List.of(o("title", "实力商家", "key", "strength", "tips", "经平台认证的实力档口"))))))));

        // ads and operation slots of the search page, the ranking home, the market header and the operation resources
        // (SearchPageCptAdEntity, PrivilegedAdEntity, MarketHeaderResourceEntity {list}; OperationEntity {list:
        // {operationalId, materielList}}): the data set books no ads, so each list is empty
        server.route("apif/search-page/middle-ads", r -> o("list", new ArrayList<>()));
        server.route("apif/shop/total-rank/privileged-ad", r -> o("list", new ArrayList<>()));
        server.route("apif/operation-position/recommend/v1", r -> o("list", new ArrayList<>()));
        server.route("apic/promote/v1/getResources", r -> o("list", new ArrayList<>()));

        // SearchTopicPageEntity {topic {id, title, slogan, appBannerUrl}, traceId, pageNum, pageSize, totalCount, totalPage,
        // list: product cards}: the on-sale products of the data set's topic topicId in the topic's order, narrowed by
        // goodsInStock=1 (in stock), pidStr (top category) and vcIdStr (leaf categories, comma list)
        server.route("apif/v1/topic/page", r -> {
            JsonObject topic = null;
            for (JsonElement e : store.array("topics")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.param("topicId"))) topic = e.getAsJsonObject();
            }
            if (topic == null) throw new ApiServer.ApiException(400, "专题不存在");
            String pid = r.param("pidStr");
            String vcids = r.param("vcIdStr");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : topic.getAsJsonArray("itemIds")) {
                if (!store.onSale(id.getAsString())) continue;
                JsonObject p = store.product(id.getAsString());
                if ("1".equals(r.param("goodsInStock")) && Routes.productStock(store, p) <= 0
                        || pid != null && !pid.equals(store.category(p.get("vcid").getAsString()).get("pid").getAsString())
                        || vcids != null && !Arrays.asList(vcids.split(",")).contains(p.get("vcid").getAsString())) continue;
                list.add(p);
            }
            Map<String, Object> page = Routes.page(store, r, list);
            String id = topic.get("id").getAsString();
            return o("topic", o("id", id, "title", topic.get("title").getAsString(), "slogan", topic.get("slogan").getAsString(),
                            "appBannerUrl", store.img("topic" + id)),
                    "traceId", r.param("traceId", store.newId()), "pageNum", page.get("currentPage"), "pageSize", page.get("pageSize"),
                    "totalCount", page.get("recordCount"), "totalPage", page.get("pageCount"), "list", page.get("recordList"));
        });

        // SearchReferralEntity {searchHot: topics {topicId, topicTitle, expNum, ranking}, searchDiscover: {word, type}}:
        // the words to discover are the data set's recommended search words; it holds no topics
        server.route("apif/v1/searchPage/rec", r -> {
            List<Object> words = new ArrayList<>();
            for (JsonElement w : store.array("recSearchWords")) words.add(o("word", w.getAsString(), "type", 1, "request_no", ""));
            return o("searchHot", new ArrayList<>(), "searchDiscover", words);
        });

        // AttentionOldShopEntity {currentPage, pageSize, pageCount, recordCount, recordList: OldShop {shopId, shopName,
        // indexImgUrl, strengthYear, strength, strengthFactory, upNum}}: the session's followed shops that carry the
        // strength mark, with the number of their products up in the last 7 days
        server.route("apif/attention/strengthYear/shopList", r -> {
            int user = store.requireUser(r);
            String since = LocalDate.now().minusDays(7).toString();
            List<Object> rows = new ArrayList<>();
            List<Long> ids;
            synchronized (store) {
                ids = new ArrayList<>(store.follows(user));
            }
            for (long id : ids) {
                JsonObject shop = store.shop(id);
                if (shop.get("strength").getAsInt() != 1) continue;
                int up = 0;
                for (JsonObject p : Routes.filter(store, null, null, null, String.valueOf(id), null, null, null)) {
                    if (p.get("upTime").getAsString().compareTo(since) >= 0) up++;
                }
                rows.add(o("shopId", id, "shopName", shop.get("name").getAsString(), "indexImgUrl", store.img("shop" + id),
                        "strengthYear", "", "strength", 1, "strengthFactory", 0, "upNum", String.valueOf(up)));
            }
            return Routes.pageOf(r, rows);
        });

        // CollectionFavoriteDayEntity {recordList: {title, list: {favoriteDay, desc}}}: the favouring-time windows (days)
        // that hold at least one of the session's favourites
        server.route("v1/query/favorite/day", r -> {
            int user = store.requireUser(r);
            List<String> times = new ArrayList<>();
            synchronized (store) {
                for (String id : store.favorites(user)) {
                    String t = store.favoriteTimes.get(user + "-" + id);
                    if (t != null) times.add(t.substring(0, 10));
                }
            }
            List<Object> days = new ArrayList<>();
            for (int n : new int[]{3, 7, 15, 30}) {
                String since = LocalDate.now().minusDays(n).toString();
                if (times.stream().anyMatch(t -> t.compareTo(since) >= 0)) days.add(o("favoriteDay", String.valueOf(n), "desc", "近" + n + "天"));
            }
            List<Object> groups = new ArrayList<>();
            if (!days.isEmpty()) groups.add(o("title", "收藏时间", "list", days));
            return o("recordList", groups);
        });

        // List<ChildMarketEntity {bid, bname, id, name, value}>: the markets with on-sale products of the children's
        // top category (童装)
        server.route("apif/children/market", r -> {
            List<Object> list = new ArrayList<>();
            List<Integer> seen = new ArrayList<>();
            for (JsonObject p : Routes.filter(store, null, childrenPid(store), null, null, null, null, null)) {
                int bid = Routes.marketBid(store, store.shop(p.get("shopId").getAsLong()));
                if (seen.contains(bid)) continue;
                seen.add(bid);
                for (JsonElement m : store.array("markets")) {
                    if (m.getAsJsonObject().get("bid").getAsInt() != bid) continue;
                    String name = m.getAsJsonObject().get("bname").getAsString();
                    list.add(o("bid", String.valueOf(bid), "bname", name, "id", String.valueOf(bid), "name", name, "value", String.valueOf(bid)));
                }
            }
            return list;
        });

        // ChildCateEntity {categorys: Cate {vcid, vcname, total, name, value}}: the leaf categories of the children's top
        // category with their on-sale products, in the market (a bid) when given; the data set has no age or sex
        server.route("apif/children/category", r -> {
            Map<String, Integer> totals = new java.util.LinkedHashMap<>();
            for (JsonObject p : Routes.filter(store, null, childrenPid(store), null, null, null, null, null)) {
                if (r.param("market") != null
                        && !r.param("market").equals(String.valueOf(Routes.marketBid(store, store.shop(p.get("shopId").getAsLong()))))) continue;
                totals.merge(p.get("vcid").getAsString(), 1, Integer::sum);
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Integer> e : totals.entrySet()) {
                String name = store.category(e.getKey()).get("vcname").getAsString();
                list.add(o("vcid", e.getKey(), "vcname", name, "total", String.valueOf(e.getValue()), "name", name, "value", e.getKey()));
            }
            return o("categorys", list);
        });

        registerMore(server, store);
    }

    /** The endpoints of the new-arrival, debut-style, interest-onboarding, ranking and market-filter screens. */
    static void registerMore(ApiServer server, Store store) {
        // NewListEntity {traceId, currentPage, pageSize, pageCount, recordCount, recordList: product cards}: the
        // recommendations below the new-products list: the city market's products of the other top categories than the
        // tab's (relateId), of the markets picked (bids), newest first
        server.route("apif/v1/newItem/recent", r -> {
            String tab = r.param("relateId");
            java.util.Set<String> bids = new java.util.HashSet<>(List.of(r.param("bids", "").split(",")));
            bids.remove("");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : Routes.filter(store, null, null, null, null, null, null, Routes.cityOf(r))) {
                if (store.category(p.get("vcid").getAsString()).get("pid").getAsString().equals(tab)) continue;
                if (!bids.isEmpty() && !bids.contains(String.valueOf(Routes.marketBid(store, store.shop(p.get("shopId").getAsLong()))))) continue;
                list.add(p);
            }
            Routes.sort(list, "up_time", "desc");
            Map<String, Object> page = Routes.page(store, r, list);
            page.put("traceId", r.param("traceId", store.newId()));
            return page;
        });

        // FocusNewDetailsListEntity {pageNum, pageSize, totalPage, totalCount, itemList: {id, title, art_no, price,
        // discountPrice, shopName, upTimeStr, imgs, favorited, status, strength, item_type}} (JSON body): the products of a
        // followed stall (shopId) up from startTime to endTime (days), newest first, 20 a page (pageNum)
        server.route("apif/v1/attentionNew/itemList", r -> {
            Integer user = store.userOf(r);
            JsonObject shop = Routes.requireShop(store, r.required("shopId"));
            String from = r.param("startTime", "0000-00-00");
            String to = r.param("endTime", "9999-99-99");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : Routes.filter(store, null, null, null, shop.get("id").getAsString(), null, null, null)) {
                String up = p.get("upTime").getAsString();
                if (up.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0 && up.compareTo(to) <= 0) list.add(p);
            }
            Routes.sort(list, "up_time", "desc");
            int size = 20, page = Math.max(1, r.intParam("pageNum", 1));
            List<Object> rows = new ArrayList<>();
            for (JsonObject p : list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size))) {
                String id = p.get("id").getAsString();
                rows.add(o("id", id, "title", p.get("title").getAsString(), "art_no", p.get("artNo").getAsString(),
                        "price", p.get("price").getAsString(), "discountPrice", p.get("price").getAsString(),
                        "shopName", shop.get("name").getAsString(), "upTimeStr", p.get("upTime").getAsString(),
                        "imgs", List.of(store.img("p" + id)), "favorited", user != null && store.favorites(user).contains(id),
                        "status", 1, "strength", shop.get("strength").getAsInt() == 1, "item_type", 1));
            }
            return o("pageNum", page, "pageSize", size, "totalPage", (list.size() + size - 1) / size, "totalCount", list.size(), "itemList", rows);
        });

        // NUAttentionInfoEntity {currentPage, pageSize, pageCount, recordCount, recordList: {id, title, discountPrice,
        // upTimeStr, imgs, shopName, favorited, strength, sensorData}}: the products of the session's followed shops, newest first
        server.route("apif/business/attention/itemList", r -> {
            int user = store.requireUser(r);
            List<JsonObject> list = new ArrayList<>();
            synchronized (store) {
                for (long id : store.follows(user)) list.addAll(Routes.filter(store, null, null, null, String.valueOf(id), null, null, null));
            }
            Routes.sort(list, "up_time", "desc");
            List<Object> rows = new ArrayList<>();
            for (JsonObject p : list) {
                String id = p.get("id").getAsString();
                JsonObject shop = store.shop(p.get("shopId").getAsLong());
                rows.add(o("id", id, "title", p.get("title").getAsString(), "discountPrice", p.get("price").getAsString(),
                        "upTimeStr", p.get("upTime").getAsString(), "imgs", List.of(store.img("p" + id)),
                        "shopName", shop.get("name").getAsString(), "favorited", store.favorites(user).contains(id),
                        "strength", shop.get("strength").getAsInt(), "sensorData", o("clickData", o("item_id", id))));
            }
            return Routes.pageOf(r, rows);
        });

        // List<NewStyleCategoryEntity {pid, name, tagid, secondCateList: {vcid, vcname}}>: the top categories of the
        // data set with their leaf categories, to narrow today's new styles by (pid, vcidstr)
        server.route("apif/v1/newstyle/category", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : store.array("categories")) {
                JsonObject top = e.getAsJsonObject();
                List<Object> leaves = new ArrayList<>();
                for (JsonElement second : top.getAsJsonArray("list")) {
                    for (JsonElement leaf : second.getAsJsonObject().getAsJsonArray("catlist")) {
                        leaves.add(o("vcid", leaf.getAsJsonObject().get("vcid").getAsString(), "vcname", leaf.getAsJsonObject().get("vcname").getAsString()));
                    }
                }
                list.add(o("pid", top.get("pid").getAsString(), "name", top.get("pname").getAsString(), "tagid", "", "secondCateList", leaves));
            }
            return list;
        });

        // DebutStyleFilterEntity {dataList: StyleCondition {name, code}}: the styles of the data set's shops
        server.route("apif/firstLaunch/styleList", r -> {
            List<Object> list = new ArrayList<>();
            for (Object style : Routes.styles(store)) {
                Map<?, ?> m = (Map<?, ?>) style;
                list.add(o("name", m.get("name"), "code", m.get("code")));
            }
            return o("dataList", list);
        });

        // DebutStylePageEntity {itemInfo: {currentPage, pageSize, pageCount, recordCount, recordList: product cards with
        // traceId}}: the debut products of the city market, newest first, the topic's product (topItemId) leading; style
        // (a shop style), pid, vcidstr and bidstr (market ids) narrow them
        server.route("apif/firstLaunch/itemList", r -> {
            String style = r.param("style");
            String vcids = r.param("vcidstr");
            String bids = r.param("bidstr");
            String top = r.param("topItemId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : Routes.filter(store, null, r.param("pid"), null, null, null, null, Routes.cityOf(r))) {
                JsonObject shop = store.shop(p.get("shopId").getAsLong());
                if (style != null && !styles(shop).contains(style)) continue;
                if (vcids != null && !List.of(vcids.split(",")).contains(p.get("vcid").getAsString())) continue;
                if (bids != null && !List.of(bids.split(",")).contains(String.valueOf(Routes.marketBid(store, shop)))) continue;
                list.add(p);
            }
            Routes.sort(list, "up_time", "desc");
            list.sort((a, b) -> Boolean.compare(b.get("id").getAsString().equals(top), a.get("id").getAsString().equals(top)));
            String trace = r.param("traceId", store.newId());
            Map<String, Object> page = Routes.page(store, r, list);
            for (Object card : (List<?>) page.get("recordList")) ((Map<String, Object>) card).put("traceId", trace);
            return o("itemInfo", page);
        });

        // SelectShopEntity {recordList: Shop {shop_id, shop_name, shop_address, indexImg, attentionCount}} (JSON body):
        // the shops selling in the picked top categories (dictKeyList), the most followed first
        server.route("apif/v1/userAttention/rankCateList", r -> {
            List<String> keys = new ArrayList<>();
            JsonElement picked = r.jsonBody().get("dictKeyList");
            if (picked != null && picked.isJsonArray()) for (JsonElement k : picked.getAsJsonArray()) keys.add(k.getAsString());
            Map<Long, Integer> fans = new java.util.HashMap<>();
            synchronized (store) {
                for (Set<Long> followed : store.follows.values()) for (long id : followed) fans.merge(id, 1, Integer::sum);
            }
            List<JsonObject> shops = new ArrayList<>();
            for (JsonElement e : store.array("shops")) {
                JsonObject shop = e.getAsJsonObject();
                for (String key : keys) {
                    if (!Routes.filter(store, null, key, null, shop.get("id").getAsString(), null, null, null).isEmpty()) {
                        shops.add(shop);
                        break;
                    }
                }
            }
            shops.sort((a, b) -> fans.getOrDefault(b.get("id").getAsLong(), 0) - fans.getOrDefault(a.get("id").getAsLong(), 0));
            List<Object> list = new ArrayList<>();
            for (JsonObject shop : shops) {
                long id = shop.get("id").getAsLong();
                list.add(o("shop_id", String.valueOf(id), "shop_name", shop.get("name").getAsString(), "shop_address", Routes.address(shop),
                        "indexImg", store.img("shop" + id), "attentionCount", String.valueOf(fans.getOrDefault(id, 0))));
            }
            return o("recordList", list);
        });

        // String: the session follows the shops picked on the interest onboarding (shopIdList, JSON body)
        server.route("userAttention/updateUserAttentionCate", r -> {
            int user = store.requireUser(r);
            JsonElement ids = r.jsonBody().get("shopIdList");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) throw new ApiServer.ApiException(400, "请选择档口");
            List<Long> shops = new ArrayList<>();
            for (JsonElement id : ids.getAsJsonArray()) shops.add(Routes.requireShop(store, id.getAsString()).get("id").getAsLong());
            synchronized (store) {
                store.follows(user).addAll(shops);
            }
            return "关注成功";
        });

        // QuestionUserEntity {survey: QuestionDetail {id, parentId, question, required, choicesType, choices: ChoiceDetail {id,
        // choiceName, style, value, _select}}, finished, ver, suitTerminal}: the data set's shop-type survey, with the
        // session's saved answer marked
        server.route("v2/user/survey/list", r -> survey(store, store.userOf(r)));

        // QuestionUserEntity (as the list): saves the session's answer (JSON body: the survey with the chosen choices
        // _select); each required question needs a choice
        server.route("v2/user/survey/answer", r -> {
            int user = store.requireUser(r);
            Map<String, String> chosen = new java.util.LinkedHashMap<>();
            JsonElement answered = r.jsonBody().get("survey");
            if (answered != null && answered.isJsonArray()) {
                for (JsonElement q : answered.getAsJsonArray()) {
                    JsonElement choices = q.getAsJsonObject().get("choices");
                    if (choices == null || !choices.isJsonArray()) continue;
                    for (JsonElement c : choices.getAsJsonArray()) {
                        JsonObject choice = c.getAsJsonObject();
                        if (choice.has("_select") && choice.get("_select").getAsBoolean()) {
                            chosen.put(choice.get("id").getAsString(), choice.has("value") ? choice.get("value").getAsString() : "");
                        }
                    }
                }
            }
            for (JsonElement q : store.data.getAsJsonObject("survey").getAsJsonArray("questions")) {
                JsonObject question = q.getAsJsonObject();
                boolean any = false;
                for (JsonElement c : question.getAsJsonArray("choices")) any |= chosen.containsKey(c.getAsJsonObject().get("id").getAsString());
                if (question.get("required").getAsInt() == 1 && !any) throw new ApiServer.ApiException(400, "请回答：" + question.get("question").getAsString());
            }
            synchronized (store) {
                store.surveyAnswers.put(user, chosen);
            }
            return survey(store, user);
        });

        // RankingListEntity {cateName, currentPage, pageSize, pageCount, recordCount, traceId, recordList: Item {shop_id,
        // shop_name, shop_rank, shop_address, stall_sales, is_followed, focus_stall, strength, itemsList: {id,
        // index_img_url, discount_price}}} (form): the shops of the city market (cityMarketCode) ranked by the products
        // sold of the category (cateId: a top or leaf category, 0 all)
        server.route("apif/v1/rankList", r -> {
            String city = Routes.cityByCode(store, r.param("cityMarketCode"));
            String cate = r.param("cateId", "0");
            boolean top = false;
            String name = "";
            for (JsonElement c : store.array("categories")) {
                if (c.getAsJsonObject().get("pid").getAsString().equals(cate)) {
                    top = true;
                    name = c.getAsJsonObject().get("pname").getAsString();
                }
            }
            Integer user = store.userOf(r);
            Map<Long, List<JsonObject>> sold = new java.util.LinkedHashMap<>();
            for (JsonObject p : Routes.filter(store, null, top ? cate : null, top || "0".equals(cate) ? null : cate, null, null, null, city)) {
                sold.computeIfAbsent(p.get("shopId").getAsLong(), k -> new ArrayList<>()).add(p);
            }
            Map<Long, Integer> sales = new java.util.HashMap<>();
            for (Map.Entry<Long, List<JsonObject>> e : sold.entrySet()) {
                sales.put(e.getKey(), e.getValue().stream().mapToInt(p -> p.get("sales").getAsInt()).sum());
                Routes.sort(e.getValue(), "sales", "desc");
            }
            List<Long> ids = new ArrayList<>(sold.keySet());
            ids.sort((a, b) -> sales.get(b) - sales.get(a));
            List<Object> rows = new ArrayList<>();
            for (long id : ids) {
                JsonObject shop = store.shop(id);
                boolean followed;
                synchronized (store) {
                    followed = user != null && store.follows(user).contains(id);
                }
                List<Object> items = new ArrayList<>();
                for (JsonObject p : sold.get(id).subList(0, Math.min(3, sold.get(id).size()))) {
                    items.add(o("id", p.get("id").getAsString(), "index_img_url", store.img("p" + p.get("id").getAsString()),
                            "discount_price", p.get("price").getAsString()));
                }
                rows.add(o("shop_id", id, "shop_name", shop.get("name").getAsString(), "shop_rank", rows.size() + 1,
                        "shop_address", Routes.address(shop), "stall_sales", sales.get(id), "is_followed", followed ? 1 : 0,
                        "focus_stall", followed ? 1 : 0, "strength", shop.get("strength").getAsInt(), "itemsList", items));
            }
            Map<String, Object> page = Routes.pageOf(r, rows);
            page.put("cateName", name);
            page.put("traceId", r.param("traceId", store.newId()));
            return page;
        });

        // RankingV2CateEntity {categoryList: {id, name}}: the categories the product ranking narrows by: all ("0") and
        // the data set's top categories
        server.route("apif/item/rank/category", r -> {
            List<Object> list = new ArrayList<>(List.of(o("id", "0", "name", "全部")));
            for (JsonElement c : store.array("categories")) {
                list.add(o("id", c.getAsJsonObject().get("pid").getAsString(), "name", c.getAsJsonObject().get("pname").getAsString()));
            }
            return o("categoryList", list);
        });

        // MarketCategoryEntity {cateList: {adCateId, adCate}}: the top categories with products in the city market
        // (cityId header), to narrow the market's shops by (adCateId)
        server.route("apif/v1/adCateList", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement c : store.array("categories")) {
                String pid = c.getAsJsonObject().get("pid").getAsString();
                if (Routes.filter(store, null, pid, null, null, null, null, Routes.cityOf(r)).isEmpty()) continue;
                list.add(o("adCateId", Integer.parseInt(pid), "adCate", c.getAsJsonObject().get("pname").getAsString()));
            }
            return o("cateList", list);
        });

        // ---- the market tab's factory page (data.json "factories") ----

        // FactoryEntity {currentPage, pageSize, pageCount, recordCount, recordList: Item {factoryImg, shopName, shopId,
        // isFollowed, area (plant area, m²), years, cateText, strengthFactory, equNum, output, fixedEmpNum, addressText, processingTechnology,
        // processingMethod: {slogan, textColor, bgColor, strokeColor}}}: the factories that pass the JSON body's filters:
        // cityIds [{cityId, areaIds}], adCateIds (top categories), firstCateTypes [{firstCateType, bilityIds}] and others
        // (every one of them); isFollowed from the session's followed shops
        server.route("strength-factory/page/v1", r -> {
            Integer user = store.userOf(r);
            JsonObject body = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
            JsonObject factories = store.data.getAsJsonObject("factories");
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : factories.getAsJsonArray("list")) {
                JsonObject f = e.getAsJsonObject();
                if (!passes(body.getAsJsonArray("cityIds"), "cityId", "areaIds", ids(f, "cityId"), ids(f, "areaId"))) continue;
                if (body.has("adCateIds") && !intersects(body.getAsJsonArray("adCateIds"), ids(f, "adCateIds"))) continue;
                List<Integer> types = new ArrayList<>();
                for (JsonElement b : factories.getAsJsonArray("bilities")) {
                    for (JsonElement c : b.getAsJsonObject().getAsJsonArray("secondCateList")) {
                        if (ids(f, "bilityIds").contains(c.getAsJsonObject().get("bilityId").getAsInt())) types.add(b.getAsJsonObject().get("firstCateType").getAsInt());
                    }
                }
                if (!passes(body.getAsJsonArray("firstCateTypes"), "firstCateType", "bilityIds", types, ids(f, "bilityIds"))) continue;
                if (body.has("others")) {
                    Set<String> own = new java.util.HashSet<>();
                    for (JsonElement x : f.getAsJsonArray("others")) own.add(x.getAsString());
                    boolean all = true;
                    for (JsonElement x : body.getAsJsonArray("others")) all &= own.contains(x.getAsString());
                    if (!all) continue;
                }
                long shopId = f.get("shopId").getAsLong();
                boolean followed;
                synchronized (store) {
                    followed = user != null && store.follows(user).contains(shopId);
                }
                List<String> cates = new ArrayList<>();
                for (JsonElement c : store.array("categories")) {
                    if (ids(f, "adCateIds").contains(c.getAsJsonObject().get("pid").getAsInt())) cates.add(c.getAsJsonObject().get("pname").getAsString());
                }
                List<Object> technology = new ArrayList<>();
                List<Object> method = new ArrayList<>();
                for (JsonElement b : factories.getAsJsonArray("bilities")) {
                    for (JsonElement c : b.getAsJsonObject().getAsJsonArray("secondCateList")) {
                        if (!ids(f, "bilityIds").contains(c.getAsJsonObject().get("bilityId").getAsInt())) continue;
                        Object tag = o("slogan", c.getAsJsonObject().get("secondCateName").getAsString(), "textColor", "#F41A51",
                                "bgColor", "#FFFFFF", "strokeColor", "#F41A51");
                        (b.getAsJsonObject().get("firstCateType").getAsInt() == 1 ? technology : method).add(tag);
                    }
                }
                rows.add(o("factoryImg", store.img("shop" + shopId), "shopName", f.get("name").getAsString(), "shopId", shopId,
                        "isFollowed", followed ? 1 : 0, "area", f.get("plantArea").getAsString(),
                        "years", f.get("years").getAsInt(), "cateText", String.join("/", cates), "strengthFactory", 1,
                        "equNum", f.get("equNum").getAsString(), "output", f.get("output").getAsString(),
                        "fixedEmpNum", f.get("fixedEmpNum").getAsString(), "addressText", f.get("address").getAsString(),
                        "processingTechnology", technology, "processingMethod", method));
            }
            return Routes.pageOf(r, rows);
        });

        // CityAreaFilterEntity {cityList: {cityId, cityName, cityAreaList: {areaId, areaName}}}: the provinces and areas of the factories
        server.route("strength-factory/filter/area/v1", r -> {
            Map<Integer, Map<String, Object>> cities = new java.util.LinkedHashMap<>();
            for (JsonElement e : store.data.getAsJsonObject("factories").getAsJsonArray("list")) {
                JsonObject f = e.getAsJsonObject();
                Map<String, Object> city = cities.computeIfAbsent(f.get("cityId").getAsInt(), id -> o("cityId", id,
                        "cityName", f.get("cityName").getAsString(), "cityAreaList", new ArrayList<>()));
                @SuppressWarnings("unchecked") List<Object> areas = (List<Object>) city.get("cityAreaList");
                Object area = o("areaId", f.get("areaId").getAsInt(), "areaName", f.get("areaName").getAsString());
                if (!areas.contains(area)) areas.add(area);
            }
            return o("cityList", new ArrayList<>(cities.values()));
        });

        // BilityFilterEntity {bilityList: {firstCateType, firstCateName, secondCateList: {bilityId, secondCateName, secondCateType}}}
        server.route("strength-factory/filter/bility/v1", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement b : store.data.getAsJsonObject("factories").getAsJsonArray("bilities")) {
                JsonObject first = b.getAsJsonObject();
                List<Object> seconds = new ArrayList<>();
                for (JsonElement c : first.getAsJsonArray("secondCateList")) {
                    seconds.add(o("bilityId", c.getAsJsonObject().get("bilityId").getAsInt(), "secondCateName",
                            c.getAsJsonObject().get("secondCateName").getAsString(), "secondCateType", first.get("firstCateType").getAsInt()));
                }
                list.add(o("firstCateType", first.get("firstCateType").getAsInt(), "firstCateName", first.get("firstCateName").getAsString(),
                        "secondCateList", seconds));
            }
            return o("bilityList", list);
        });

        // OtherFilterEntity {filterList: {filterId, filterName}}
        server.route("strength-factory/filter/other/v1", r -> o("filterList", store.data.getAsJsonObject("factories").getAsJsonArray("others")));
    }

    /** The int values of a factory's field (one number or an array). */
    private static List<Integer> ids(JsonObject f, String field) {
        List<Integer> list = new ArrayList<>();
        if (f.get(field).isJsonArray()) for (JsonElement e : f.getAsJsonArray(field)) list.add(e.getAsInt());
        else list.add(f.get(field).getAsInt());
        return list;
    }

    private static boolean intersects(com.google.gson.JsonArray wanted, List<Integer> own) {
        for (JsonElement e : wanted) if (own.contains(e.getAsInt())) return true;
        return false;
    }

    /** Whether a factory passes a two-level filter [{key: id, subKey: [ids]}]: one entry of one of its ids and, when the
     *  entry names sub ids, one of its sub ids among them (an entry {} passes all); no filter passes all. */
    private static boolean passes(com.google.gson.JsonArray filter, String key, String subKey, List<Integer> ownIds, List<Integer> ownSubs) {
        if (filter == null || filter.size() == 0) return true;
        for (JsonElement e : filter) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.has(key) && !ownIds.contains(entry.get(key).getAsInt())) continue;
            if (!entry.has(subKey)) return true;
            if (intersects(entry.getAsJsonArray(subKey), ownSubs)) return true;
        }
        return false;
    }

    /** The data set's survey, the user's chosen choices marked (_select, with the value typed in). */
    private static Map<String, Object> survey(Store store, Integer user) {
        JsonObject survey = store.data.getAsJsonObject("survey");
        Map<String, String> chosen;
        synchronized (store) {
            chosen = user == null ? null : store.surveyAnswers.get(user);
        }
        List<Object> questions = new ArrayList<>();
        for (JsonElement q : survey.getAsJsonArray("questions")) {
            JsonObject question = q.getAsJsonObject();
            List<Object> choices = new ArrayList<>();
            for (JsonElement c : question.getAsJsonArray("choices")) {
                String id = c.getAsJsonObject().get("id").getAsString();
                choices.add(o("id", id, "choiceName", c.getAsJsonObject().get("choiceName").getAsString(), "style", 1,
                        "value", chosen != null && chosen.containsKey(id) ? chosen.get(id) : "", "_select", chosen != null && chosen.containsKey(id)));
            }
            // the data set's questions are all top ones (parentId "0"): none opens under a choice of another
            questions.add(o("id", question.get("id").getAsString(), "parentId", "0", "question", question.get("question").getAsString(),
                    "required", question.get("required").getAsInt(), "choicesType", question.get("choicesType").getAsInt(), "choices", choices));
        }
        return o("survey", questions, "finished", chosen != null, "ver", survey.get("ver").getAsInt(), "suitTerminal", 1);
    }

    /** The id of the children's top category (童装). */
    private static String childrenPid(Store store) {
        for (JsonElement e : store.array("categories")) {
            if ("童装".equals(e.getAsJsonObject().get("pname").getAsString())) return e.getAsJsonObject().get("pid").getAsString();
        }
        return null;
    }

    private static List<String> styles(JsonObject shop) {
        List<String> styles = new ArrayList<>();
        for (JsonElement s : shop.getAsJsonArray("style")) styles.add(s.getAsString());
        return styles;
    }
}
