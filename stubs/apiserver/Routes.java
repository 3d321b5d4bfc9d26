/*
 * Registers request handlers on an ApiServer, one per path, each of which reads request
 * parameters, headers or a JSON body and answers with maps built by o(...) or with Gson objects
 * taken from a shared Store. register installs the paths in its own body, then through the grouped
 * route methods below it, then by calling the register method of each other route class. Handlers
 * share helpers for product filtering (filter, matches), sorting and paging (sort, page, pageOf).
 * They report bad input or a missing session by throwing ApiServer.ApiException with a code.
 * Carts, orders, returns, bills and shop settings live in the Store, and many handlers hold the
 * store's lock while they read or change them.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Endpoints of the app's HTTP API stand-in (apiserver.ApiServer), by the paths of the app's Retrofit
 * interfaces (com.draletia.vvic.networkservice and the modules'), each answering from the request and
 * the {@link Store}, in the field names of the app's entities (named in each comment). Login paths have
 * no Retrofit interface in the tree yet (the user module's UserApiService is missing): they are the ones
 * listed under "login" below.
 */
final class Routes {

    private Routes() {
    }

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static void register(ApiServer server, Store store) {
        // ---- start path: home, markets, hot words, update, config ----

        // HotSearchEntity
        server.route("apif/v1/merge/hotSearch", r -> o(
                "hotWords", store.array("hotWords"),
                "supplierHotWords", store.array("supplierHotWords")));

        // CityListEntity: the city markets, the one in the request's cityId header checked
        server.route("apif/v1/cityMarketList", r -> {
            List<Object> cities = new ArrayList<>();
            String current = r.header("cityId");
            for (JsonElement c : store.array("cities")) {
                JsonObject city = c.getAsJsonObject().deepCopy();
                city.addProperty("indexImage", store.img("city_" + city.get("code").getAsString()));
                city.addProperty("isCheck", city.get("id").getAsString().equals(current));
                cities.add(city);
            }
            return o("cityList", cities);
        });

        // LocationEntity-like: the city market the device is in is unknown here, so the first one
        server.route("apif/v1/cityMarket", r -> store.array("cities").get(0));

        // UpdateEntity: need_upgrade when the app-version header is older than the data set's version
        server.route("v1/version", r -> {
            JsonObject v = store.data.getAsJsonObject("version");
            String latest = v.get("version").getAsString();
            String current = r.param("version", r.header("app-version"));
            boolean older = current != null && compareVersions(current, latest) < 0;
            return o("version", latest, "content", v.get("content").getAsString(),
                    "download_url", store.baseUrl + v.get("download").getAsString(),
                    "need_upgrade", older ? 1 : 0, "forced_upgrade", 0);
        });

        // HomeMainInfoEntity: banners, entrances, recommended words, category and style tabs
        server.route("apif/index/screen", r -> o(
                "bannerList", banners(store),
                "entranceList", entrances(store),
                "recSearchWord", recWords(store),
                "pickData", o("navigationList", topCategoryStyles(store),
                        "category", o("categoryList", topCategoryStyles(store), "styleList", styles(store)))));

        // HomeEntity: banners, quick entrances, common categories and the newest products of the city market
        server.route("apif/v1/index", r -> {
            List<JsonObject> newest = filter(store, null, null, null, null, null, null, cityOf(r));
            newest.sort(Comparator.comparing((JsonObject p) -> p.get("upTime").getAsString()).reversed());
            List<Object> common = new ArrayList<>();
            for (JsonElement top : store.array("categories")) {
                for (JsonElement second : top.getAsJsonObject().getAsJsonArray("list")) {
                    for (JsonElement third : second.getAsJsonObject().getAsJsonArray("catlist")) {
                        common.add(o("pid", top.getAsJsonObject().get("pid").getAsInt(),
                                "vcid", third.getAsJsonObject().get("vcid").getAsString(),
                                "vcname", third.getAsJsonObject().get("vcname").getAsString()));
                    }
                }
            }
            return o("bannerList", banners(store), "quickEntranceList", entrances(store),
                    "commonlyusedCateList", common, "recSearchWord", recWords(store),
                    "newstyle", page(store, r, newest));
        });

        // PickProductsEntity: the recommend feed (JSON body) of the chosen top category (navigationCode), price range,
        // city markets (cityMarketCodes) and followed shops only (favoriteShop 1) or the others (-1); best sellers first unless sorted
        server.route("apif/index/pick", r -> {
            String min = r.param("price_start");
            String max = r.param("price_end");
            // navigationCode: a top category's pid, or a style (category dialog) the product's shop sells in
            String nav = r.param("navigationCode");
            boolean style = nav != null && !nav.matches("\\d+");
            List<JsonObject> list = filter(store, null, style ? null : nav, null, null,
                    min == null ? null : decimal(min), max == null ? null : decimal(max), null);
            String cities = r.param("cityMarketCodes");
            Integer user = store.userOf(r);
            boolean followedOnly = "1".equals(r.param("favoriteShop"));
            boolean unfollowedOnly = "-1".equals(r.param("favoriteShop"));
            if ((followedOnly || unfollowedOnly) && user == null) throw new ApiServer.ApiException(401, "请先登录");
            for (Iterator<JsonObject> it = list.iterator(); it.hasNext(); ) {
                JsonObject shop = store.shop(it.next().get("shopId").getAsLong());
                boolean cityOk = cities == null || Arrays.asList(cities.split(",")).contains(shop.get("cityMarketId").getAsString());
                boolean followed = (followedOnly || unfollowedOnly) && store.follows(user).contains(shop.get("id").getAsLong());
                boolean styleOk = !style || shop.getAsJsonArray("style").contains(new com.google.gson.JsonPrimitive(nav));
                if (!cityOk || !styleOk || followedOnly && !followed || unfollowedOnly && followed) it.remove();
            }
            String sort = r.param("sort");
            // the home filter bar sends default, up_time-desc, price-asc or price-desc
            if (sort != null && sort.matches("price[_-](asc|desc)")) sort(list, "price", sort.substring(6));
            else if (sort != null && sort.matches("up_time(-desc)?|new")) sort(list, "up_time", "desc");
            else sort(list, null, null);
            return o("traceId", r.param("traceId", store.newId()), "pickItems", page(store, r, list));
        });

        // CategoryEntity list: the category tree with icons (category page)
        server.route("apif/v1/category", r -> categoryTree(store));
        server.route("entity/topCategoryList", r -> categoryTree(store));

        // NewProductCategoryEntity: the top categories of the new-products tab with their counts
        server.route("apif/v1/itemCategory", r -> {
            String since = java.time.LocalDate.now().minusDays(7).toString();
            List<Object> list = new ArrayList<>();
            for (JsonElement top : store.array("categories")) {
                JsonObject t = top.getAsJsonObject();
                int total = 0, fresh = 0;
                for (JsonObject p : filter(store, null, t.get("pid").getAsString(), null, null, null, null, cityOf(r))) {
                    total++;
                    if (p.get("upTime").getAsString().compareTo(since) >= 0) fresh++;
                }
                list.add(o("name", t.get("pname").getAsString(), "relateId", t.get("pid").getAsInt(), "tabType", 1,
                        "categoryType", 1, "totalDesc", total + "款", "newItemTotalDesc", fresh + "款新品",
                        "showNewFlag", fresh > 0, "imgUrl", store.img("cat" + t.get("pid").getAsString())));
            }
            return o("recordList", list);
        });

        // ShopCartCountEntity: lines in the session's cart (0 without a session)
        server.route("v1/cart/count", r -> {
            Integer user = store.userOf(r);
            int n = 0;
            if (user != null) {
                synchronized (store) {
                    for (Store.CartLine line : store.cart(user)) n += line.amount;
                }
            }
            return o("cartNum", n);
        });

        // RedDotListRespEntity: red dots for the asked types; the cart (type 1) has one when it isn't empty
        server.route("red-dot/list", r -> {
            Integer user = store.userOf(r);
            List<Object> dots = new ArrayList<>();
            JsonElement types = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject().get("types") : null;
            if (types != null && types.isJsonArray()) {
                for (JsonElement t : types.getAsJsonArray()) {
                    boolean dot = t.getAsInt() == 1 && user != null && !store.cart(user).isEmpty();
                    dots.add(o("type", t.getAsInt(), "redDot", dot ? 1 : 0));
                }
            }
            return o("redDotList", dots);
        });

        // PickCityMarketEntity: the city markets the home feed can pick from
        server.route("apif/index/pick/cityMarket", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement c : store.array("cities")) {
                list.add(o("code", c.getAsJsonObject().get("id").getAsString(), "name", c.getAsJsonObject().get("name").getAsString()));
            }
            return o("cityMarkets", list);
        });

        // NewListEntity / HomeEntity.NewStyle: newest products of the category and city market
        // (new-products tab: relateId the top category, -1 all; sortType, or the fast-delivery list's sort, default gives
        // best sellers first)
        Handler newest = r -> {
            String top = r.param("pid", r.param("relateId"));
            List<JsonObject> list = filter(store, r.param("q"), "-1".equals(top) ? null : top, r.param("vcid"), null, null, null, cityOf(r));
            if ("default".equals(r.param("sortType", r.param("sort")))) sort(list, null, null);
            else sort(list, "up_time", "desc");
            Map<String, Object> page = page(store, r, list);
            page.put("traceId", store.newId());
            return page;
        };
        server.route("apif/v1/newItem/list", newest);
        server.route("v1/lightning/newItem", newest);

        // GoodsInStockEntity: products with stock left of the top categories (pidStr), leaf categories (vcIdStr) and
        // markets (bidStr, bids), of strength shops (strength=1), of invoicing shops (isInvoice=1), with a size table
        // (sizeTable=1); sort "price-asc", "up_time-desc"…, default best sellers first
        server.route("apif/v1/goods-in-stock", r -> {
            Set<String> pids = idSet(r.param("pidStr", r.param("pid")));
            Set<String> vcids = idSet(r.param("vcIdStr", r.param("vcid")));
            Set<String> bids = idSet(r.param("bidStr"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : filter(store, null, null, null, null, null, null, cityOf(r))) {
                JsonObject shop = store.shop(p.get("shopId").getAsLong());
                if (productStock(store, p) > 0
                        && (pids.isEmpty() || pids.contains(store.category(p.get("vcid").getAsString()).get("pid").getAsString()))
                        && (vcids.isEmpty() || vcids.contains(p.get("vcid").getAsString()))
                        && (bids.isEmpty() || bids.contains(String.valueOf(marketBid(store, shop))))
                        && !("1".equals(r.param("strength")) && shop.get("strength").getAsInt() != 1)
                        && !("1".equals(r.param("isInvoice")) && !"1".equals(str(shop, "invoiceFlag")))
                        && !("1".equals(r.param("sizeTable")) && !"1".equals(str(p, "sizeTable")))) list.add(p);
            }
            String[] sort = r.param("sort", "default").split("-");
            if (r.param("orderby") != null) sort(list, r.param("orderby"), r.param("sort"));
            else sort(list, sort[0], sort.length > 1 ? sort[1] : null);
            return page(store, r, list);
        });

        // NewProductCountEntity: products up in the last 7 days, all and from the session's followed shops
        server.route("apif/v1/newItem/total/statistics", r -> {
            Integer user = store.userOf(r);
            String since = java.time.LocalDate.now().minusDays(7).toString();
            int all = 0, followed = 0;
            for (JsonElement e : store.array("products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("upTime").getAsString().compareTo(since) < 0) continue;
                all++;
                if (user != null && store.follows(user).contains(p.get("shopId").getAsLong())) followed++;
            }
            return o("newItemCountDesc", all + "款新品", "newAttentionCountDesc", followed + "款新品");
        });

        // UserInfoEntity: the session's user
        server.route("v1/user/info", r -> {
            int user = store.requireUser(r);
            JsonObject u = store.userById(user);
            return o("id", String.valueOf(user), "user_id", String.valueOf(user), "mobile", u.get("mobile").getAsString(),
                    "nickname", u.get("nickname").getAsString(), "type", u.get("type").getAsString(), "status", "1",
                    "token", r.header("token"), "favorite_shop_count", store.follows(user).size());
        });

        // UserDetailEntity: the session's counts for the user centre
        server.route("v1/user/detail", r -> {
            int user = store.requireUser(r);
            int coupons = 0;
            for (JsonElement uc : store.array("userCoupons")) {
                if (uc.getAsJsonObject().get("userId").getAsInt() == user) coupons++;
            }
            return o("couponNum", coupons, "favoriteItemNum", store.favorites(user).size(),
                    "favoriteShopNum", store.follows(user).size(), "browseHistoryNum", store.history(user).size());
        });

        // ---- search ----

        // ProductSearchResult: keyword (title, art no, category, shop), category, shop, price range, in stock, the shop
        // invoices (isInvoice: the shop's invoiceFlag), a size table (sizeTable), first release (isFirstLaunch), the shop's
        // style (style), strength shops (strength), a video (hasVideo), the goods the model wears (model_id), sort, page
        server.route("apif/v1/search", r -> {
            String min = r.param("price_start");
            String max = r.param("price_end");
            List<JsonObject> list = filter(store, r.param("q"), r.param("pid"), r.param("vcid"), r.param("bid"),
                    min == null ? null : decimal(min), max == null ? null : decimal(max), cityByCode(store, r.param("pushCityCode")));
            // several leaf categories / shops as comma lists
            String vcids = r.param("vcidstr");
            String bids = r.param("bidstr");
            // the styles of the found goods' shops are the style filter's choices; style (comma list) keeps those shops' goods
            Set<String> styles = new LinkedHashSet<>();
            for (JsonObject p : list) for (JsonElement st : store.shop(p.get("shopId").getAsLong()).getAsJsonArray("style")) styles.add(st.getAsString());
            String style = r.param("style");
            JsonArray worn = r.param("model_id") == null ? null : PromotionRoutes.model(store, r.param("model_id")).getAsJsonArray("itemIds");
            for (Iterator<JsonObject> it = list.iterator(); it.hasNext(); ) {
                JsonObject p = it.next();
                if (style != null && Arrays.stream(style.split(",")).noneMatch(st -> store.shop(p.get("shopId").getAsLong())
                        .getAsJsonArray("style").contains(new com.google.gson.JsonPrimitive(st)))
                        || vcids != null && !Arrays.asList(vcids.split(",")).contains(p.get("vcid").getAsString())
                        || bids != null && !Arrays.asList(bids.split(",")).contains(p.get("shopId").getAsString())
                        || "1".equals(r.param("goodsInStock")) && productStock(store, p) <= 0
                        || "1".equals(r.param("isInvoice")) && !"1".equals(str(store.shop(p.get("shopId").getAsLong()), "invoiceFlag"))
                        || "1".equals(r.param("sizeTable")) && !"1".equals(str(p, "sizeTable"))
                        || "1".equals(r.param("isFirstLaunch")) && !"1".equals(str(p, "isFirstLaunch"))
                        || "1".equals(r.param("strength")) && store.shop(p.get("shopId").getAsLong()).get("strength").getAsInt() != 1
                        || "1".equals(r.param("hasVideo")) && !p.has("video")
                        || worn != null && !worn.contains(p.get("id"))) it.remove();
            }
            sort(list, r.param("orderby"), r.param("sort"));
            Map<String, Object> page = page(store, r, list);
            // the listed prices in the asked currency (the global site's home and search lists)
            for (Object card : (List<?>) page.get("recordList")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> c = (Map<String, Object>) card;
                c.put("discount_price", GlobalSiteRoutes.price(store, r, (String) c.get("discount_price")));
                c.put("price", GlobalSiteRoutes.price(store, r, (String) c.get("price")));
                c.put("currencySymbol", GlobalSiteRoutes.symbol(store, r));
            }
            page.put("traceId", store.newId());
            page.put("shop_exists", false);
            // a keyword that names a shop: that shop's card above the goods
            for (JsonElement s : store.array("shops")) {
                JsonObject shop = s.getAsJsonObject();
                if (shop.get("name").getAsString().equals(r.param("q"))) {
                    page.put("shop_exists", true);
                    page.put("shop", o("shopId", shop.get("id").getAsString(), "shopName", shop.get("name").getAsString(),
                            "strength", shop.get("strength").getAsInt(), "shopUrl", store.img("shop" + shop.get("id").getAsString())));
                }
            }
            List<Object> conditions = new ArrayList<>();
            for (String st : styles) conditions.add(o("name", st, "code", st));
            page.put("styleCondition", conditions);
            return page;
        });

        // SearchConnectEntity: suggestions from hot words, product titles and shop names
        server.route("apif/v2/suggest", r -> {
            String q = r.param("q", r.param("keyword", ""));
            List<Object> items = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            if (!q.isEmpty()) {
                for (JsonElement w : store.array("hotWords")) {
                    if (w.getAsString().contains(q) && seen.add(w.getAsString())) items.add(o("word", w.getAsString(), "isShop", 0));
                }
                for (JsonElement s : store.array("shops")) {
                    JsonObject shop = s.getAsJsonObject();
                    if (shop.get("name").getAsString().contains(q)) {
                        items.add(o("word", shop.get("name").getAsString(), "isShop", 1,
                                "shopId", shop.get("id").getAsString(), "strength", shop.get("strength").getAsInt()));
                    }
                }
                for (JsonObject p : filter(store, q, null, null, null, null, null, null)) {
                    JsonObject c = store.category(p.get("vcid").getAsString());
                    for (String word : new String[]{c.get("vcname").getAsString(), p.get("title").getAsString()}) {
                        if (word.contains(q) && seen.add(word)) items.add(o("word", word, "isShop", 0));
                    }
                }
            }
            return o("recordList", items);
        });

        // SearchConnectEntity {adSuggestItems, adSuggestTopic}: the promoted suggestions, the keyword's products whose
        // hosting order the shop confirmed (adHostings status 2, its order the ad, adId), tagged as promoted (sloganType 8);
        // then the data set's topics whose title holds the keyword
        server.route("apif/v2/suggest/topic", r -> {
            List<Object> items = new ArrayList<>();
            List<Object> topics = new ArrayList<>();
            for (JsonElement e : store.array("topics")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("title").getAsString().contains(r.param("q", ""))) {
                    topics.add(o("id", t.get("id").getAsString(), "title", t.get("title").getAsString(),
                            "slogan", t.get("slogan").getAsString(), "indexImgUrl", store.img("topic" + t.get("id").getAsString())));
                }
            }
            for (JsonObject p : filter(store, r.param("q", ""), null, null, null, null, null, null)) {
                for (JsonElement h : store.array("adHostings")) {
                    JsonObject ad = h.getAsJsonObject();
                    if (ad.get("itemId").getAsString().equals(p.get("id").getAsString()) && ad.get("status").getAsInt() == 2) {
                        items.add(o("id", p.get("id").getAsString(), "title", p.get("title").getAsString(),
                                "indexImgUrl", store.img("p" + p.get("id").getAsString()), "orderId", ad.get("orderId").getAsString(),
                                "adId", ad.get("orderId").getAsString(),
                                "sloganType", 8, "slogan", "推广"));
                    }
                }
            }
            return o("adSuggestItems", items, "adSuggestTopic", topics);
        });

        // stall search: shops whose name, market or style matches the keyword
        server.route("apif/v2/shopsearch", r -> {
            String q = r.param("q", r.param("keyword", ""));
            Integer user = store.userOf(r);
            List<Object> shops = new ArrayList<>();
            for (JsonElement s : store.array("shops")) {
                JsonObject shop = s.getAsJsonObject();
                if (q.isEmpty() || (shop.get("name").getAsString() + shop.get("market").getAsString()
                        + shop.getAsJsonArray("style")).contains(q)) {
                    // the stall search rows read shopName, shopId and isConcern
                    Map<String, Object> card = shopCard(store, shop, user);
                    card.put("shopName", card.get("shop_name"));
                    card.put("shopId", card.get("shop_id"));
                    card.put("isConcern", card.get("is_followed"));
                    shops.add(card);
                }
            }
            // normalRecordCount: the stalls found (0 would present them as recommendations under a divider)
            return o("currentPage", 1, "pageSize", shops.size(), "pageCount", 1, "recordCount", shops.size(),
                    "normalRecordCount", shops.size(), "recordList", shops);
        });

        // ---- product and shop pages ----

        // ProductDetailEntity, its prices in the asked currency (the global site's)
        server.route("apif/v1/item", r -> {
            JsonObject p = requireProduct(store, r.required("id"));
            String price = GlobalSiteRoutes.price(store, r, p.get("price").getAsString());
            Integer user = store.userOf(r);
            if (user != null) {
                synchronized (store) {
                    store.history(user).remove(p.get("id").getAsString());
                    store.history(user).put(p.get("id").getAsString(), System.currentTimeMillis());
                }
            }
            JsonObject shop = store.shop(p.get("shopId").getAsLong());
            JsonObject cat = store.category(p.get("vcid").getAsString());
            List<String> colorIds = new ArrayList<>(skuOptions(store, p, "color").keySet());
            List<String> sizeIds = new ArrayList<>(skuOptions(store, p, "size").keySet());
            List<String> colorImgs = colorImages(store, p, colorIds.size());
            List<String> imgs = Arrays.asList(store.img("p" + p.get("id").getAsString()),
                    store.img("p" + p.get("id").getAsString() + "_2"));
            Map<String, Object> item = o("id", p.get("id").getAsString(), "title", p.get("title").getAsString(),
                    "art_no", p.get("artNo").getAsString(), "vid", p.get("id").getAsString(), "vcid", p.get("vcid").getAsString(),
                    "cid", p.get("vcid").getAsString(), "colors", p.getAsJsonArray("colors"), "color_ids", colorIds,
                    "color_imageurls", colorImgs, "sizes", p.getAsJsonArray("sizes"), "size_ids", sizeIds,
                    "specDesc", o("colors", colorIds.size(), "sizes", sizeIds.size()),
                    "imgs", imgs, "imgs_small", imgs, "desc", p.get("desc").getAsString(),
                    "min_price", price, "max_price", price, "discount_price", price, "price", price,
                    "originPrice", GlobalSiteRoutes.price(store, r, p.get("originPrice").getAsString()),
                    "sales", p.get("sales").getAsInt(), "cur_total_df_sale", p.get("sales").getAsInt(),
                    "up_time", p.get("upTime").getAsString(), "item_type", 1, "status", store.onSale(p.get("id").getAsString()) ? 1 : 0,
                    "goodsInStock", productStock(store, p) > 0 ? 1 : 2, "is_support_df", 1,
                    "city_market_id", shop.get("cityMarketId").getAsString(), "currencySymbol", GlobalSiteRoutes.symbol(store, r),
                    "item_attrs", Arrays.asList(o("name", "分类", "value", cat.get("vcname").getAsString()),
                            o("name", "货号", "value", p.get("artNo").getAsString())));
            // the statistics block (DetailIndicatorEntity): its cumulative dim, the one checked, with the pieces sold, the
            // uploads of the product to web shops (uploadRecords) and the users who favourited it
            int uploads = 0, favs = 0;
            synchronized (store) {
                for (JsonObject rec : store.uploadRecords) if (rec.get("itemId").getAsString().equals(p.get("id").getAsString())) uploads++;
                for (Set<String> f : store.favorites.values()) if (f.contains(p.get("id").getAsString())) favs++;
            }
            item.put("itemStaffOfficer", o("dim", Arrays.asList(o("title", "累计", "checked", 1, "groupedStatistics", Arrays.asList(
                    Arrays.asList(o("key", "salesNum", "value", p.get("sales").getAsString()), o("key", "distriNum", "value", String.valueOf(uploads)),
                            o("key", "favNum", "value", String.valueOf(favs))))))));
            Map<String, Object> shopInfo = o("id", shop.get("id").getAsLong(), "shop_name", shop.get("name").getAsString(),
                    "address", address(shop), "telephone", shop.get("telephone").getAsString(),
                    "strength", shop.get("strength").getAsInt(), "is_df", 1,
                    "is_followed", user != null && store.follows(user).contains(shop.get("id").getAsLong()));
            return o("item", item, "shop", shopInfo,
                    "is_favorited", user != null && store.favorites(user).contains(p.get("id").getAsString()) ? 1 : 0,
                    "coupons", coupons(store, shop.get("id").getAsLong()),
                    "service", o("df", "支持一件代发", "deliveryTime", "48小时内发货"),
                    "supplier", o("id", shop.get("id").getAsString(), "name", shop.get("name").getAsString(),
                            "market", shop.get("market").getAsString(), "style", shop.getAsJsonArray("style"),
                            "follow", user != null && store.follows(user).contains(shop.get("id").getAsLong()) ? 1 : 0));
        });

        // SkuEntity: the product's SKUs with price and stock; skuid names the SKU's colour and size ids (";colorId;sizeId;"),
        // by which the SKU panels match a picked pair
        Handler skuList = r -> {
            JsonObject p = requireProduct(store, r.required("itemId"));
            List<String> colorIds = new ArrayList<>(skuOptions(store, p, "color").keySet());
            List<String> colorPics = colorImages(store, p, colorIds.size());
            List<String> sizeIds = new ArrayList<>(skuOptions(store, p, "size").keySet());
            List<Object> skus = new ArrayList<>();
            for (JsonObject s : store.skus(p)) {
                int left = store.stockOf(s.get("id").getAsString());
                skus.add(o("id", s.get("id").getAsString(), "skuid", ";" + s.get("colorId").getAsString() + ";" + s.get("sizeId").getAsString() + ";", "item_id", p.get("id").getAsString(),
                        "color", s.get("color").getAsString(), "size", s.get("size").getAsString(),
                        "discount_price", p.get("price").getAsString(), "originPrice", p.get("originPrice").getAsString(),
                        "num", String.valueOf(left), "is_lack", left > 0 ? 0 : 1, "lack_reason_desc", left > 0 ? "" : "断货缺货"));
            }
            return o("item", o("discount_price", p.get("price").getAsString(), "artNo", p.get("artNo").getAsString(),
                    "indexImgUrl", store.img("p" + p.get("id").getAsString()), "item_type", 1, "orderMinimum", 1,
                    "colors", p.getAsJsonArray("colors"), "color_ids", colorIds, "color_pics", colorPics,
                    "sizes", p.getAsJsonArray("sizes"), "size_ids", sizeIds), "skuList", skus);
        };
        server.route("v1/item-sku", skuList);

        // StallHomeListEntity: the shop's products, with in-shop keyword, category, price range, product type and sort
        // (orderby up_time/price, else best sellers: default 综合, hot)
        server.route("apif/v1/shop/items", r -> {
            JsonObject shop = requireShop(store, r.required("id"));
            List<JsonObject> list = filter(store, r.param("q"), null, r.param("tcid"), shop.get("id").getAsString(),
                    r.param("minPrice") == null ? null : decimal(r.param("minPrice")),
                    r.param("maxPrice") == null ? null : decimal(r.param("maxPrice")), null);
            narrowByItemType(store, r, list);
            sort(list, r.param("orderby"), r.param("sort"));
            return page(store, r, list);
        });

        // StallHomeCategory / ShopInfoCategoryFilterEntity list: the shop's categories by top category, with product counts;
        // status 0 (the shop's off-shelf list): those of its products off the shelf
        server.route("apif/v1/shop/cate", r -> {
            JsonObject shop = requireShop(store, r.required("shop_id"));
            Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
            Map<String, Map<String, Object>> children = new LinkedHashMap<>();
            List<JsonObject> products = filter(store, null, null, null, shop.get("id").getAsString(), null, null, null);
            if ("0".equals(r.param("status"))) {
                products = new ArrayList<>();
                for (JsonElement e : store.array("products")) {
                    JsonObject p = e.getAsJsonObject();
                    String id = p.get("id").getAsString();
                    if (p.get("shopId").getAsLong() == shop.get("id").getAsLong() && !store.onSale(id) && !store.deleted.contains(id)) products.add(p);
                }
            }
            for (JsonObject p : products) {
                JsonObject c = store.category(p.get("vcid").getAsString());
                Map<String, Object> child = children.get(c.get("vcid").getAsString());
                if (child == null) {
                    child = o("tcid", c.get("vcid").getAsString(), "vcid", c.get("vcid").getAsString(),
                            "name", c.get("vcname").getAsString(), "amount", 0);
                    children.put(c.get("vcid").getAsString(), child);
                    @SuppressWarnings("unchecked")
                    List<Object> list = (List<Object>) groups.computeIfAbsent(c.get("pid").getAsInt(), k -> o(
                            "parentId", c.get("pid").getAsInt(), "parentName", c.get("pname").getAsString(),
                            "categoryList", new ArrayList<>())).get("categoryList");
                    list.add(child);
                }
                child.put("amount", (Integer) child.get("amount") + 1);
            }
            return new ArrayList<>(groups.values());
        });

        // ---- login (paths for the user module's UserApiService) ----

        // SMS code: a new 6-digit code for the mobile number (what the phone would receive)
        server.route("v1/user/sms-code", r -> smsCode(store, r));

        // v1/user/login and v1/user/sms-login, with their captcha and bind-phone rules: LoginRoutes

        server.route("v1/user/logout", r -> logout(store, r));

        // ---- cart ----

        // cart/batchAdd: BatchSelectBodyEntity {itemId, skuInfoList:[{skuId|colorId+sizeId, amount}]} (or a list of them)
        server.route("cart/batchAdd", r -> {
            int user = store.requireUser(r);
            int added = 0;
            for (JsonObject entry : bodyObjects(r)) {
                String itemId = str(entry, "itemId");
                requireProduct(store, itemId);
                if (!store.onSale(itemId)) throw new ApiServer.ApiException(400, "商品已下架");
                JsonArray skus = entry.getAsJsonArray("skuInfoList");
                if (skus == null || skus.size() == 0) throw new ApiServer.ApiException(400, "请选择商品规格");
                for (JsonElement e : skus) {
                    JsonObject s = e.getAsJsonObject();
                    String skuId = skuIdOf(store, itemId, s);
                    int amount = s.has("amount") ? s.get("amount").getAsInt() : 0;
                    if (amount <= 0) throw new ApiServer.ApiException(400, "参数错误：amount");
                    addToCart(store, user, skuId, amount);
                    added += amount;
                }
            }
            return "已加入进货车 " + added + " 件";
        });

        // cart/batchBuyNow: like batchAdd, but each SKU a line of its own, apart from the cart (the cart's lines keep their
        // amounts); ImmediateBuyEntity {cart_id (the line ids, joined with commas), carts: [Item {id,
        // vskuid (the SKU), itemId, artNo, color, colorId, size, sizeId, amount, img, discountPrice, subjectId, subjectName}]}
        // for the order screen
        server.route("cart/batchBuyNow", r -> {
            int user = store.requireUser(r);
            List<String> ids = new ArrayList<>();
            List<Object> carts = new ArrayList<>();
            for (JsonObject entry : bodyObjects(r)) {
                String itemId = str(entry, "itemId");
                JsonObject p = requireProduct(store, itemId);
                for (JsonElement e : entry.getAsJsonArray("skuInfoList")) {
                    JsonObject s = e.getAsJsonObject();
                    Store.CartLine line = newCartLine(store, skuIdOf(store, itemId, s), s.get("amount").getAsInt());
                    synchronized (store) {
                        store.buyNow(user).add(line);
                    }
                    JsonObject sku = store.sku(line.skuId);
                    ids.add(line.id);
                    carts.add(o("id", line.id, "vskuid", line.skuId, "itemId", itemId, "artNo", p.get("artNo").getAsString(),
                            "userId", String.valueOf(user), "color", sku.get("color").getAsString(), "colorId", sku.get("colorId").getAsString(),
                            "size", sku.get("size").getAsString(), "sizeId", sku.get("sizeId").getAsString(), "amount", line.amount,
                            "img", store.img("p" + itemId), "discountPrice", store.skuPrice(line.skuId),
                            "subjectId", str(entry, "subjectId"), "subjectName", str(entry, "subjectName"), "updateTime", store.now()));
                }
            }
            return o("cart_id", String.join(",", ids), "carts", carts);
        });

        // ShopCartEntity: the cart by shop (recordList) and the lines out of stock (downRecordList); with a cityMarketId
        // (the cart's source filter) only the lines of that city's shops
        server.route("v1/cart/list", r -> {
            // a guest's cart is empty, as its count (v1/cart/count) says
            Integer user = store.userOf(r);
            String city = r.param("cityMarketId", "");
            Map<Long, Map<String, Object>> shops = new LinkedHashMap<>();
            List<Object> invalid = new ArrayList<>();
            synchronized (store) {
                for (Store.CartLine line : user == null ? new ArrayList<Store.CartLine>() : store.cart(user)) {
                    JsonObject p = store.product(line.itemId);
                    JsonObject shop = store.shop(p.get("shopId").getAsLong());
                    if (!city.isEmpty() && !city.equals(shop.get("cityMarketId").getAsString())) continue;
                    Map<String, Object> product = cartProduct(store, line);
                    if (store.stockOf(line.skuId) <= 0) {
                        invalid.add(product);
                        continue;
                    }
                    @SuppressWarnings("unchecked")
                    List<Object> items = (List<Object>) shops.computeIfAbsent(shop.get("id").getAsLong(), k -> o(
                            "id", shop.get("id").getAsInt(), "name", shop.get("name").getAsString(),
                            "cityMarketId", shop.get("cityMarketId").getAsString(), "df_support", 1,
                            "strength", shop.get("strength").getAsInt(), "item_list", new ArrayList<>())).get("item_list");
                    items.add(product);
                }
            }
            return o("recordList", new ArrayList<>(shops.values()), "downRecordList", invalid);
        });

        // v1/cart/delete: cart_ids, comma separated
        server.route("v1/cart/delete", r -> {
            int user = store.requireUser(r);
            Set<String> ids = new HashSet<>(Arrays.asList(r.required("cart_ids").split(",")));
            int removed = 0;
            synchronized (store) {
                for (Iterator<Store.CartLine> it = store.cart(user).iterator(); it.hasNext(); ) {
                    if (ids.contains(it.next().id)) {
                        it.remove();
                        removed++;
                    }
                }
            }
            if (removed == 0) throw new ApiServer.ApiException(400, "参数错误：cart_ids");
            return "删除成功";
        });

        // GlobalCartEntity (overseas site): the session's cart by shop, prices in the asked currency
        server.route("apic/user/cart/list", r -> {
            int user = store.requireUser(r);
            Map<Long, Map<String, Object>> shops = new LinkedHashMap<>();
            List<Object> invalid = new ArrayList<>();
            synchronized (store) {
                for (Store.CartLine line : store.cart(user)) {
                    JsonObject p = store.product(line.itemId);
                    JsonObject shop = store.shop(p.get("shopId").getAsLong());
                    Map<String, Object> product = cartProduct(store, line);
                    product.put("currencySymbol", GlobalSiteRoutes.symbol(store, r));
                    product.put("globalDiscountPrice", GlobalSiteRoutes.price(store, r, p.get("price").getAsString()));
                    product.put("crossBorderAddCart", 1);
                    if (store.stockOf(line.skuId) <= 0) {
                        invalid.add(product);
                        continue;
                    }
                    @SuppressWarnings("unchecked")
                    List<Object> items = (List<Object>) shops.computeIfAbsent(shop.get("id").getAsLong(), k -> o(
                            "id", shop.get("id").getAsInt(), "name", shop.get("name").getAsString(),
                            "df_support", 1, "item_list", new ArrayList<>())).get("item_list");
                    items.add(product);
                }
            }
            return o("recordList", new ArrayList<>(shops.values()), "downRecordList", invalid);
        });

        // GlobalCartEidsEntity: the asked cart line ids (comma separated) that are the session's and in
        // stock, with platform delivery (type 0) as the default order type
        server.route("apic/user/eids", r -> {
            int user = store.requireUser(r);
            Set<String> asked = new HashSet<>(Arrays.asList(r.required("ids").split(",")));
            List<String> ids = new ArrayList<>();
            synchronized (store) {
                for (Store.CartLine line : store.cart(user)) {
                    if (asked.contains(line.id) && store.stockOf(line.skuId) > 0) ids.add(line.id);
                }
            }
            if (ids.isEmpty()) throw new ApiServer.ApiException(400, "参数错误：ids");
            List<Object> types = new ArrayList<>();
            types.add(o("type", 0, "isDefault", 1, "choose", 1, "desc", "平台代发", "value", "0"));
            return o("ids", String.join(",", ids), "dfSupport", "1", "orderTypeList", types);
        });

        // v1/cart/batch/update: cartInfos [{id, amount, skuId, isSelect}] (JSON text) or one line's id/amount/skuId/isSelect
        server.route("v1/cart/batch/update", r -> {
            int user = store.requireUser(r);
            List<JsonObject> changes = new ArrayList<>();
            String infos = r.param("cartInfos");
            if (infos != null) {
                for (JsonElement e : com.google.gson.JsonParser.parseString(infos).getAsJsonArray()) changes.add(e.getAsJsonObject());
            } else {
                JsonObject one = new JsonObject();
                for (String k : new String[]{"id", "amount", "skuId", "isSelect"}) {
                    if (r.param(k) != null) one.addProperty(k, r.param(k));
                }
                changes.add(one);
            }
            synchronized (store) {
                for (JsonObject c : changes) {
                    Store.CartLine line = cartLine(store, user, str(c, "id"));
                    if (c.has("amount")) {
                        int amount = c.get("amount").getAsInt();
                        if (amount <= 0) throw new ApiServer.ApiException(400, "参数错误：amount");
                        line.amount = amount;
                    }
                    if (c.has("skuId") && !str(c, "skuId").equals(line.skuId)) {
                        if (store.sku(str(c, "skuId")) == null) throw new ApiServer.ApiException(400, "参数错误：skuId");
                        line.skuId = str(c, "skuId");
                    }
                    if (c.has("isSelect")) line.isSelect = c.get("isSelect").getAsInt();
                }
            }
            return "修改成功";
        });

        // ---- orders ----

        // SubmitOrderInfoEntity: the session's addresses, coupons it can use and the fees of the chosen goods
        server.route("v1/before-order-info", r -> {
            int user = store.requireUser(r);
            List<Object> addresses = new ArrayList<>();
            for (JsonObject a : store.addresses(user)) addresses.add(a);
            List<Object> coupons = new ArrayList<>();
            BigDecimal itemFee = r.param("itemFee") == null ? null : decimal(r.param("itemFee"));
            for (JsonElement uc : store.array("userCoupons")) {
                if (uc.getAsJsonObject().get("userId").getAsInt() != user) continue;
                JsonObject c = coupon(store, uc.getAsJsonObject().get("couponId").getAsLong());
                boolean usable = itemFee == null || itemFee.compareTo(decimal(c.get("couponEnoughAmount").getAsString())) >= 0;
                if (usable) {
                    coupons.add(o("id", c.get("couponId").getAsString(), "key", "K" + c.get("couponId").getAsString(),
                            "name", c.get("couponName").getAsString(), "description", c.get("couponDescription").getAsString(),
                            "discount", c.get("couponAmount").getAsString(), "threshold", c.get("couponEnoughAmount").getAsString()));
                }
            }
            return o("verify", true, "addressList", addresses, "coupons", coupons,
                    "notice", "", "purchaseUnitFee", store.data.get("expressFee").getAsString());
        });

        // SubmitOrderResultEntity: one unpaid order per orderList entry, made from its cart lines (cartIdList) with the
        // value-added services of its advancePackingList and the same-style substitutes of its sameStyleSubmitList
        server.route("v1/merge-order-confirm", r -> {
            int user = store.requireUser(r);
            JsonObject body = r.jsonBody();
            JsonArray orderList = body.getAsJsonArray("orderList");
            if (orderList == null || orderList.size() == 0) throw new ApiServer.ApiException(400, "参数错误：orderList");
            if (str(body, "consignee") == null || str(body, "mobile") == null || str(body, "address") == null) {
                throw new ApiServer.ApiException(400, "请填写收货地址");
            }
            List<String> ids = new ArrayList<>();
            synchronized (store) {
                List<Store.Order> made = new ArrayList<>();
                for (JsonElement e : orderList) {
                    JsonObject entry = e.getAsJsonObject();
                    String cartIds = str(entry, "cartIdList");
                    if (cartIds == null) throw new ApiServer.ApiException(400, "参数错误：cartIdList");
                    Store.Order order = new Store.Order();
                    String type = str(entry, "orderType");
                    if (type != null) order.orderType = Integer.parseInt(type);
                    for (String id : cartIds.split(",")) {
                        Store.CartLine line = cartLine(store, user, id.trim());
                        requireStock(store, line);
                        order.lines.add(line);
                    }
                    valueAdded(store, order, entry.getAsJsonArray("advancePackingList"));
                    order.sameStyle = entry.getAsJsonArray("sameStyleSubmitList");
                    order.delayDays = str(entry, "delayDays");
                    order.deliveryTime = str(entry, "deliveryTime");
                    made.add(order);
                }
                for (Store.Order order : made) {
                    JsonObject address = new JsonObject();
                    for (String k : new String[]{"consignee", "mobile", "tel", "province", "city", "area", "street", "address"}) {
                        if (str(body, k) != null) address.addProperty(k, str(body, k));
                    }
                    place(store, user, order, store.data.get("expressFee").getAsString(), address);
                    ids.add(order.orderId);
                }
            }
            return o("orderIds", ids);
        });

        // MyOrderEntity: the session's orders, newest first, by orderStatus in the app's codes (-1 all, 7 the to-review
        // tab: received orders), keywords, cityMarketId (the market of the goods' shops) and isLack 1 (paid orders of SKUs
        // whose shop confirmed pieces out of stock, ShopRoutes' stockOutPieces), applyForReturn 1 (the all-returns tab: orders
        // with return requests) and returnBeforeShipment 1 (the returning tab: orders with a return not ended, refundStatus below 4)
        server.route("v1/order/list", r -> {
            int user = store.requireUser(r);
            int status = r.intParam("orderStatus", -1);
            String keywords = r.param("keywords");
            String city = r.param("cityMarketId");
            boolean lack = "1".equals(r.param("isLack"));
            boolean returned = "1".equals(r.param("applyForReturn"));
            boolean returning = "1".equals(r.param("returnBeforeShipment"));
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                JsonObject out = ShopRoutes.runtime(store, "stockOutPieces");
                for (int i = store.orders.size() - 1; i >= 0; i--) {
                    Store.Order order = store.orders.get(i);
                    if (order.userId != user || status != -1 && buyerStatus(order) != (status == 7 ? 6 : status)) continue;
                    if (keywords != null && !orderText(store, order).contains(keywords)) continue;
                    if (city != null && order.lines.stream().noneMatch(line -> city.equals(store.shop(
                            store.product(line.itemId).get("shopId").getAsLong()).get("cityMarketId").getAsString()))) continue;
                    if (lack && (order.status != 5 || order.lines.stream().noneMatch(line -> out.has(line.skuId)))) continue;
                    if (returned && !hasReturn(store, order, false) || returning && !hasReturn(store, order, true)) continue;
                    list.add(order(store, order));
                }
            }
            return pageOf(r, list);
        });

        // OrderDetailEntity-like: one order of the session
        server.route("v1/order/detail", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                return order(store, requireOrder(store, user, r.required("orderId")));
            }
        });

        // v1/order-cancel: an order of the session not shipped yet, unpaid (0) or paid (5), becomes cancelled (status 2) and its
        // stock returns; CancelOrderResultEntity: what was paid goes back (refundedAmount; nothing while unpaid)
        server.route("v1/order-cancel", r -> {
            int user = store.requireUser(r);
            String paid;
            synchronized (store) {
                Store.Order order = requireOrder(store, user, r.required("orderId"));
                if (order.status != 0 && order.status != 5 || order.expressNo != null) throw new ApiServer.ApiException(400, "订单当前状态不能取消");
                paid = order.status == 0 ? "0.00" : AfterSalesRoutes.total(store, order).toPlainString();
                order.status = 2;
                for (Store.CartLine line : order.lines) store.stock.put(line.skuId, store.stockOf(line.skuId) + line.amount);
            }
            return o("orderId", r.param("orderId"), "orderNo", "", "statusCode", 2, "refundAmount", paid, "refundedAmount", paid,
                    "toBeRefundedGoodsAmount", "0.00", "needReturnGoodsCount", 0, "noReturnGoodsCount", 0);
        });

        // OrderCountEntity: the session's orders by status, for the Me tab's badges: purchaseNum paid and to ship (its
        // 待发货 entry, the list's status 3), dispatchNum shipped and to receive (its 待收货 entry, the list's status 5),
        // evaluateNum received and still to review (its 待评价 entry, as my reviews' to-review list has them)
        server.route("v1/order/count", r -> {
            int user = store.requireUser(r);
            int unpaid = 0, toShip = 0, shipped = 0, toEvaluate = 0;
            synchronized (store) {
                for (Store.Order order : store.orders) {
                    if (order.userId != user) continue;
                    if (order.status == 0) unpaid++;
                    if (order.status == 5) toShip++;
                    if (order.status == 3) shipped++;
                    if (toReview(store, order)) toEvaluate++;
                }
            }
            return o("notPaymentNum", unpaid, "dispatchNum", shipped, "evaluateNum", toEvaluate, "purchaseNum", toShip);
        });

        // ToEvaluateProductEntity: the lines of the session's received orders (status 7), to be reviewed by the
        // data set's review templates (commentTemplates), paged by pageNum/pageSize, optionally of one orderNo
        server.route("api/v1/comment/productComment", r -> {
            int user = store.requireUser(r);
            int pageNum = Math.max(1, r.intParam("pageNum", 1));
            int pageSize = Math.max(1, r.intParam("pageSize", 20));
            String orderNo = r.param("orderNo");
            List<Object> all = new ArrayList<>();
            synchronized (store) {
                for (Store.Order order : store.orders) {
                    if (order.userId != user || order.status != 7) continue;
                    if (orderNo != null && !orderNo.equals(order.orderNo)) continue;
                    for (Store.CartLine line : order.lines) {
                        JsonObject p = store.product(line.itemId);
                        BigDecimal price = new BigDecimal(p.get("price").getAsString()).multiply(BigDecimal.valueOf(line.amount));
                        all.add(o("itemId", line.itemId, "itemImg", store.img("p" + line.itemId),
                                "itemName", p.get("title").getAsString(), "itemSn", p.get("artNo").getAsString(),
                                "itemTotal", String.valueOf(line.amount), "itemTotalPrice", price.toPlainString(),
                                "orderId", order.orderId, "orderNo", order.orderNo,
                                "shopId", p.get("shopId").getAsString(), "userId", String.valueOf(user),
                                "templateList", store.array("commentTemplates")));
                    }
                }
            }
            int from = Math.min(all.size(), (pageNum - 1) * pageSize);
            int to = Math.min(all.size(), from + pageSize);
            return o("totalPage", (all.size() + pageSize - 1) / pageSize, "pageNum", pageNum, "pageSize", pageSize,
                    "recordCount", all.size(), "totalCount", all.size(), "listData", new ArrayList<>(all.subList(from, to)));
        });

        // v1/user/confirm_goods: a shipped order of the session (status 3) is received, to be reviewed (status 7)
        server.route("v1/user/confirm_goods", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                Store.Order order = requireOrder(store, user, r.required("orderId"));
                if (order.status != 3) throw new ApiServer.ApiException(400, "订单当前状态不能确认收货");
                order.status = 7;
            }
            return "确认收货成功";
        });

        // ---- after-sales ----

        // ReturnReasonEntity
        server.route("v1/user/order_refund_reasons", r -> o("refund_reasons", store.array("refundReasons")));

        // ReturnRequestEntity {order_details {orderId, expressId, canRefundOrderDetails, canNotRefundOrderDetails,
        // enableRefundWithoutReason, enableRefundWithoutDescription}, address: [Address {name, cityName, city, phone,
        // address}], refundAddressTips, couponList}: the lines of a paid order of the session (orderId; only the line
        // orderDetailsId when given) as Item {orderDetailsId, itemId, itemImg, itemSn, itemName, shopId, shopName, sid,
        // itemNum, skuColor, skuSize, skuPrice, t_address, shopTelephone, item_type, returnNum (the pieces not yet in a
        // return), canNotRefundReason}, those with none left not refundable; the goods go back to their shops, whose
        // market addresses are listed; expressId is the data set's express the order was shipped with, else its first.
        // The data set holds no return without a reason and no coupon that waives the handling fee.
        server.route("v1/user/order_refund_apply", r -> {
            int user = store.requireUser(r);
            String asked = r.param("orderDetailsId");
            synchronized (store) {
                Store.Order order = requireOrder(store, user, r.required("orderId"));
                if (order.status == 0 || order.status == 2) throw new ApiServer.ApiException(400, "订单未付款，不能申请退货");
                List<Object> can = new ArrayList<>();
                List<Object> cannot = new ArrayList<>();
                Map<String, Object> addresses = new LinkedHashMap<>();
                for (Store.CartLine line : order.lines) {
                    String detailId = order.orderId + "-" + line.id;
                    if (asked != null && !asked.equals(detailId)) continue;
                    JsonObject p = store.product(line.itemId);
                    JsonObject sku = store.sku(line.skuId);
                    JsonObject shop = store.shop(p.get("shopId").getAsLong());
                    JsonObject city = store.city(shop.get("cityMarketId").getAsString());
                    String shopAddress = str(shop, "market") + " " + str(shop, "floor") + " " + str(shop, "position");
                    int left = line.amount - returned(store, detailId);
                    (left > 0 ? can : cannot).add(o("orderDetailsId", detailId, "itemId", line.itemId,
                            "itemImg", store.img("p" + line.itemId), "itemSn", p.get("artNo").getAsString(),
                            "itemName", p.get("title").getAsString(), "shopId", str(shop, "id"), "sid", str(shop, "id"),
                            "shopName", str(shop, "name"), "itemNum", String.valueOf(line.amount),
                            "skuColor", sku.get("color").getAsString(), "skuSize", sku.get("size").getAsString(),
                            "skuPrice", p.get("price").getAsString(), "t_address", shopAddress,
                            "shopTelephone", str(shop, "telephone"), "item_type", 1, "returnNum", left,
                            "canNotRefundReason", left > 0 ? "" : "已全部申请退货"));
                    addresses.put(str(shop, "id"), o("name", str(shop, "name"), "cityName", str(city, "name"),
                            "city", str(city, "code"), "phone", str(shop, "telephone"), "address", shopAddress));
                }
                if (can.isEmpty() && cannot.isEmpty()) throw new ApiServer.ApiException(400, "参数错误：orderDetailsId");
                String expressId = str(store.array("expresses").get(0).getAsJsonObject(), "expressId");
                for (JsonElement e : store.array("expresses")) {
                    if (e.getAsJsonObject().get("name").getAsString().equals(order.expressName)) expressId = str(e.getAsJsonObject(), "expressId");
                }
                return o("order_details", o("orderId", order.orderId, "expressId", expressId, "canRefundOrderDetails", can,
                                "canNotRefundOrderDetails", cannot, "enableRefundWithoutReason", 0, "enableRefundWithoutDescription", ""),
                        "address", new ArrayList<>(addresses.values()), "refundAddressTips", "退货商品请寄回所属档口，并填写物流单号",
                        "couponList", new ArrayList<>());
            }
        });

        // ExpressListEntity {expressList: [Express {expressCode, expressName, isCheck}]}: the expresses of the data set a
        // return can be sent back with
        server.route("v1/user/order_refund_express", r -> {
            store.requireUser(r);
            List<Object> list = new ArrayList<>();
            for (JsonElement e : store.array("expresses")) {
                list.add(o("expressCode", str(e.getAsJsonObject(), "expressCode"), "expressName", str(e.getAsJsonObject(), "name"), "isCheck", false));
            }
            return o("expressList", list);
        });

        // ReturnRequestSubmitEntity {refundId, refundFee, payNo, tips}: a return of lines of a paid order of the session,
        // at most the pieces not yet in a return; orderRefundDetails is a JSON list of {orderDetailsId, returnNum,
        // returnReasonId, returnReason, returnDesc}; refundFee is the handling fee (refundHandlingFee of the data set),
        // a fee bill of payNo; the goods, each line one label (labelNo), are sent back with expressNo, expressName, expressCode
        server.route("v1/user/order_refund_add", r -> {
            int user = store.requireUser(r);
            JsonArray details;
            try {
                details = com.google.gson.JsonParser.parseString(r.required("orderRefundDetails")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new ApiServer.ApiException(400, "参数错误：orderRefundDetails");
            }
            if (details.size() == 0) throw new ApiServer.ApiException(400, "请选择退货商品");
            synchronized (store) {
                Store.Order order = requireOrder(store, user, r.required("orderId"));
                if (order.status == 0 || order.status == 2) throw new ApiServer.ApiException(400, "订单未付款，不能申请退货");
                Store.Refund refund = new Store.Refund();
                for (JsonElement e : details) {
                    JsonObject d = e.getAsJsonObject();
                    String detailId = str(d, "orderDetailsId");
                    Store.CartLine line = null;
                    for (Store.CartLine l : order.lines) {
                        if ((order.orderId + "-" + l.id).equals(detailId)) line = l;
                    }
                    int num = d.has("returnNum") ? d.get("returnNum").getAsInt() : 0;
                    if (line == null) throw new ApiServer.ApiException(400, "参数错误：orderDetailsId");
                    if (num <= 0 || num > line.amount - returned(store, detailId)) throw new ApiServer.ApiException(400, "退货数量不正确");
                    if (str(d, "returnReasonId") == null) throw new ApiServer.ApiException(400, "请选择退货原因");
                    JsonObject p = store.product(line.itemId);
                    JsonObject sku = store.sku(line.skuId);
                    BigDecimal amount = new BigDecimal(p.get("price").getAsString()).multiply(BigDecimal.valueOf(num));
                    JsonObject item = new JsonObject();
                    item.addProperty("refundDetailsId", detailId);
                    item.addProperty("labelNo", "L" + detailId);
                    item.addProperty("refundStatus", 1);
                    item.addProperty("itemImg", store.img("p" + line.itemId));
                    item.addProperty("itemName", p.get("title").getAsString());
                    item.addProperty("itemSn", p.get("artNo").getAsString());
                    item.addProperty("skuColor", sku.get("color").getAsString());
                    item.addProperty("skuSize", sku.get("size").getAsString());
                    item.addProperty("skuPrice", p.get("price").getAsString());
                    item.addProperty("shopName", store.shop(p.get("shopId").getAsLong()).get("name").getAsString());
                    item.addProperty("returnNum", num);
                    item.addProperty("returnDesc", str(d, "returnDesc"));
                    item.addProperty("refundAmount", amount.toPlainString());
                    item.addProperty("canCancel", true);
                    // 2: it may still use the month's quota of returns without a reason (v1/refund/refundWithoutReason)
                    item.addProperty("refundWithoutReasonStatus", 2);
                    refund.details.add(item);
                }
                refund.refundId = "R" + store.newId();
                refund.refundNo = "RF" + System.currentTimeMillis();
                refund.orderId = order.orderId;
                refund.userId = user;
                refund.createTime = store.now();
                refund.expressNo = r.param("expressNo");
                refund.expressName = r.param("expressName");
                refund.expressCode = r.param("expressCode");
                store.refunds.add(refund);
                String fee = store.data.get("refundHandlingFee").getAsString();
                String payNo = "RP" + store.newId();
                store.addBill(payNo, user, fee, "退货手续费" + refund.refundNo);
                // a fee to pay leaves the return unpaid (0) until its bill is paid
                if (new BigDecimal(fee).signum() > 0) {
                    refund.status = 0;
                    refund.payNo = payNo;
                }
                return o("refundId", refund.refundId, "refundFee", fee, "payNo", payNo, "tips", "审核成功后将为您退款");
            }
        });

        // ReturnDetailEntity: one return request of the session, with the express its goods are sent back with
        server.route("v1/user/order_refund_detail", r -> {
            int user = store.requireUser(r);
            String id = r.required("refundId");
            synchronized (store) {
                for (Store.Refund refund : store.refunds) {
                    if (refund.userId != user || !refund.refundId.equals(id)) continue;
                    BigDecimal total = BigDecimal.ZERO;
                    for (JsonObject d : refund.details) total = total.add(new BigDecimal(d.get("refundAmount").getAsString()));
                    return o("orderId", refund.orderId, "refundId", refund.refundId, "refundNo", refund.refundNo,
                            "refundAmount", total.toPlainString(), "createTime", refund.createTime,
                            "refundStatus", refund.status, "orderRefundDetails", refund.details,
                            "expressNo", refund.expressNo, "expressName", refund.expressName, "expressCode", refund.expressCode);
                }
            }
            throw new ApiServer.ApiException(400, "退货单不存在");
        });

        // payment: no payment service is reachable here, so every payment answers unpaid
        ApiServer.Handler unpaid = r -> {
            store.requireUser(r);
            return o("payResultType", 0, "payNo", "", "payContent", "");
        };
        for (String path : new String[]{"v1/payment/submit", "v1/payment/pay-submit", "v1/payment/create-pay-submit",
                "v1/payment/refund_pay_submit"}) {
            server.route(path, unpaid);
        }

        // PaymentEntity (PaymentHelper's pay types 4 to 6 and 42): payNo, payWay (2 Alipay, 3 WeChat), totalAmount if sent:
        // the payment of the session shop's unpaid membership order or of the session's fee bill of that payNo. payContent /
        // wxpayContent is what the payment stand-ins are handed (they answer cancelled); nothing is marked paid, no balance is held
        server.route("v1/payment/settled-pay-submit", r -> {
            int user = store.requireUser(r);
            String payNo = r.required("payNo");
            String amount = null;
            synchronized (store) {
                Store.Bill bill = store.bills.get(payNo);
                if (bill != null && bill.userId == user) amount = bill.amount;
                else if (store.userById(user).has("shopId")) {
                    for (JsonObject order : vasOrders(store, ownShop(store, r))) {
                        if (payNo.equals(str(order, "payNo")) && !order.get("paid").getAsBoolean()) amount = str(order, "orderFee");
                    }
                }
            }
            if (amount == null) throw new ApiServer.ApiException(400, "支付单不存在或已支付");
            String total = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            String sent = r.param("totalAmount");
            if (sent != null && new BigDecimal(sent).compareTo(new BigDecimal(total)) != 0) throw new ApiServer.ApiException(400, "支付金额有误，请刷新后重试");
            if ("2".equals(r.param("payWay"))) {
                return o("payNo", payNo, "alipayType", 1, "alipaySdkSelected", "alipayAppSdk",
                        "payContent", "out_trade_no=" + payNo + "&total_amount=" + total);
            }
            if (!"3".equals(r.param("payWay"))) throw new ApiServer.ApiException(400, "暂不支持该支付方式");
            return o("payNo", payNo, "wxpayContent", o("appid", "wx-app", "mchid", "1900000109", "prepayid", "wx" + payNo,
                    "package", "Sign=WXPay", "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "nonceStr", payNo, "sign", Integer.toHexString((payNo + total).hashCode()), "signType", "RSA"));
        });

        // ---- shop centre: the session's own shop (users with a shopId) ----

        // ShopGoodsInfoEntity: the shop's products, on sale (status 1, the default) or off the shelf (status 0), deleted ones
        // left out; artNoSearch (title or art no), lack (the stock filter: 0 in stock, 1 a SKU on a deal type other than
        // spot, 3 a SKU out of stock), recommend (a recommend type id), vcid filter them; lastItemId
        // is the cursor of the next page (the items after it), else currentPage
        server.route("apic/user/auth/shop/v1/appShopItems", r -> {
            JsonObject shop = ownShop(store, r);
            boolean onSale = !"0".equals(r.param("status", "1"));
            String q = r.param("artNoSearch", r.param("q", r.param("keyword")));
            String lack = r.param("lack");
            String vcid = r.param("vcid");
            String recommend = r.param("recommend");
            List<Object> items = new ArrayList<>();
            synchronized (store) {
                List<JsonObject> own = new ArrayList<>();
                for (JsonElement e : store.array("products")) {
                    JsonObject p = e.getAsJsonObject();
                    String id = p.get("id").getAsString();
                    if (p.get("shopId").getAsLong() != shop.get("id").getAsLong() || store.deleted.contains(id)
                            || store.onSale(id) != onSale) continue;
                    if (q != null && !(p.get("title").getAsString() + p.get("artNo").getAsString()).contains(q)) continue;
                    int left = productStock(store, p);
                    if ("0".equals(lack) && left <= 0) continue;
                    boolean scheduled = false, outOfStock = false;
                    for (JsonObject sku : store.skus(p)) {
                        scheduled |= !"1".equals(dealType(store, sku.get("id").getAsString()));
                        outOfStock |= store.stockOf(sku.get("id").getAsString()) <= 0;
                    }
                    if ("1".equals(lack) && !scheduled || "3".equals(lack) && !outOfStock) continue;
                    if (vcid != null && !vcid.equals(p.get("vcid").getAsString())) continue;
                    if (recommend != null && !recommend.equals(store.recommended.get(id))) continue;
                    own.add(p);
                }
                // recommended products first, in the shop's recommend order, then the newest
                List<String> order = new ArrayList<>(store.recommended.keySet());
                own.sort(Comparator.comparing((JsonObject p) -> order.contains(p.get("id").getAsString())
                                ? order.indexOf(p.get("id").getAsString()) : order.size())
                        .thenComparing(Comparator.comparing((JsonObject p) -> p.get("upTime").getAsString()).reversed()));
                for (JsonObject p : own) {
                    String id = p.get("id").getAsString();
                    int left = productStock(store, p);
                    String recommendId = store.recommended.get(id);
                    items.add(o("id", Integer.parseInt(id), "title", p.get("title").getAsString(), "price", lowestSkuPrice(store, p),
                            "artNo", p.get("artNo").getAsString(), "time", p.get("upTime").getAsString(),
                            "upTime", p.get("upTime").getAsString(), "indexImg", store.img("p" + id),
                            "expireTime", onSale ? "" : store.offShelf.get(id),
                            "goodsInStock", left > 0 ? 1 : 0, "status", onSale ? 1 : 0, "lack", left > 0 ? "0" : "1",
                            "stockStatusStr", left > 0 ? "有货" : "缺货", "recommend", recommendId != null ? 1 : 0,
                            "recommendId", recommendId == null ? "" : recommendId,
                            "recommendName", recommendId == null ? "" : recommendName(store, recommendId),
                            "showcase", store.showcase.contains(id) ? 1 : 0, "isPreSell", store.preSell.contains(id) ? 1 : 0));
                }
            }
            String last = r.param("lastItemId");
            Map<String, Object> page;
            if (last != null) {
                int from = 0;
                for (int i = 0; i < items.size(); i++) {
                    if (String.valueOf(((Map<?, ?>) items.get(i)).get("id")).equals(last)) from = i + 1;
                }
                int size = Math.max(1, r.intParam("pageSize", 20));
                List<Object> rest = new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
                page = o("currentPage", r.intParam("currentPage", 1), "pageSize", size, "recordCount", items.size(),
                        "pageCount", (items.size() + size - 1) / size, "recordList", rest);
            } else {
                page = pageOf(r, items);
            }
            page.put("stockGoodsPermission", 1);
            return page;
        });

        // ShopGoodsInfoSKUEntity: the SKUs of one of the shop's products, each with its price, stock (isLack 0 in stock,
        // 3 sold out, 1 made to order) and deal type
        server.route("apic/user/auth/shop/v1/getSkuInfoList", r -> {
            JsonObject p = ownProduct(store, r, r.param("itemId", r.param("id")));
            List<Object> list = new ArrayList<>();
            for (JsonObject s2 : store.skus(p)) {
                String skuId = s2.get("id").getAsString();
                int left = store.stockOf(skuId);
                String deal = dealType(store, skuId);
                list.add(o("id", s2.get("id").getAsLong(), "itemId", p.get("id").getAsLong(), "color", s2.get("color").getAsString(),
                        "size", s2.get("size").getAsString(), "price", p.get("price").getAsString(),
                        "discountPrice", store.skuPrice(skuId), "isLack", left > 0 ? 0 : "0".equals(deal) ? 3 : 1,
                        "stockStatusStr", left > 0 ? "有货" : "缺货", "dealOrderType", deal, "dealOrderTypeStr", dealTypeName(store, deal)));
            }
            return o("list", list);
        });

        // stockUpdate: skulist (SkuStockUpdateRequestEntity as JSON text: skuDetailList of id, itemId, isLack, dealOrderType)
        // marks SKUs lacking (isLack 1 to be made to order, 3 sold out with deal type 0) or back in stock (isLack 0, the
        // product's usual stock) and sets their deal type
        server.route("apic/user/auth/shop/v1/stockUpdate", r -> {
            JsonObject p = ownProduct(store, r, r.param("itemId", r.param("id")));
            int changed = 0;
            synchronized (store) {
                for (JsonObject m : skuDetails(r)) {
                    String skuId = ownSku(store, p, str(m, "id"));
                    boolean lack = m.has("isLack") && m.get("isLack").getAsInt() != 0;
                    store.stock.put(skuId, lack ? 0 : Math.max(store.stockOf(skuId), p.get("stock").getAsInt()));
                    if (str(m, "dealOrderType") != null) store.skuDealTypes.put(skuId, str(m, "dealOrderType"));
                    changed++;
                }
            }
            return o("success", changed > 0, "tips", "已更新 " + changed + " 个SKU");
        });

        // batchUpdateSkuPrice: skulist (SkuStockUpdatePriceRequestEntity as JSON text: skuDetailList of id, itemId, price)
        // sets the SKUs' wholesale prices, which getSkuInfoList and appShopItems then show
        server.route("apic/user/auth/shop/v1/batchUpdateSkuPrice", r -> {
            int changed = 0;
            synchronized (store) {
                List<JsonObject> details = skuDetails(r);
                for (JsonObject m : details) {
                    JsonObject p = ownProduct(store, r, str(m, "itemId"));
                    ownSku(store, p, str(m, "id"));
                    String price = str(m, "price");
                    if (price == null || decimal(price).signum() <= 0) throw new ApiServer.ApiException(400, "请输入正确的价格");
                }
                for (JsonObject m : details) {
                    store.skuPrices.put(str(m, "id"), decimal(str(m, "price")).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                    changed++;
                }
            }
            return o("success", changed > 0, "tips", "已修改 " + changed + " 个SKU的价格");
        });

        // itemUpdateStatus: the shop's products (itemId, or ids comma separated) put on sale (type/status 1) or off the shelf (0)
        server.route("apic/user/auth/shop/v1/itemUpdateStatus", r -> {
            String ids = r.param("ids", r.param("itemIds", r.param("itemId", r.param("id"))));
            if (ids == null) throw new ApiServer.ApiException(400, "参数错误：itemId");
            String status = r.param("type", r.param("status"));
            if (!"0".equals(status) && !"1".equals(status)) throw new ApiServer.ApiException(400, "参数错误：type");
            synchronized (store) {
                for (String id : ids.split(",")) ownProduct(store, r, id.trim());
                for (String id : ids.split(",")) {
                    if (status.equals("1")) store.offShelf.remove(id.trim());
                    else store.offShelf.putIfAbsent(id.trim(), java.time.LocalDate.now().toString());
                }
            }
            return o("success", true, "tips", status.equals("1") ? "上架成功" : "下架成功");
        });

        // deleteItem: {"itemIds":[...]} deletes the shop's products: gone from its lists and from the buyers' side
        server.route("apic/user/auth/shop/v1/deleteItem", r -> {
            JsonElement ids = r.jsonBody().get("itemIds");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw new ApiServer.ApiException(400, "参数错误：itemIds");
            synchronized (store) {
                for (JsonElement id : ids.getAsJsonArray()) ownProduct(store, r, id.getAsString());
                for (JsonElement id : ids.getAsJsonArray()) {
                    store.deleted.add(id.getAsString());
                    store.recommended.remove(id.getAsString());
                    store.showcase.remove(id.getAsString());
                }
            }
            return o("success", true, "tips", "删除成功");
        });

        // itemStick: recommend one of the shop's products under a recommend type (type 1, recommendId) or stop (type 0)
        server.route("apic/user/auth/shop/v1/itemStick", r -> {
            JsonObject p = ownProduct(store, r, r.required("itemId"));
            String id = p.get("id").getAsString();
            boolean stick = "1".equals(r.required("type"));
            String type = r.param("recommendId", store.array("recommendTypes").get(0).getAsJsonObject().get("recommendId").getAsString());
            if (stick && recommendName(store, type) == null) throw new ApiServer.ApiException(400, "参数错误：recommendId");
            synchronized (store) {
                if (stick) store.recommended.put(id, type);
                else store.recommended.remove(id);
            }
            return o("success", true, "isTop", stick, "tips", stick ? "已设为" + recommendName(store, type) : "已取消推荐");
        });

        // showcaseSetting: put one of the shop's products in its showcase (type 1) or take it out (0)
        server.route("apic/user/auth/shop/v1/showcaseSetting", r -> {
            JsonObject p = ownProduct(store, r, r.required("itemId"));
            boolean in = "1".equals(r.required("type"));
            synchronized (store) {
                if (in) store.showcase.add(p.get("id").getAsString());
                else store.showcase.remove(p.get("id").getAsString());
            }
            return o("success", true, "isWindow", in, "tips", in ? "已加入橱窗" : "已移出橱窗");
        });

        // setItemPreSell: mark one of the shop's products pre-sale (isPreSell 1) or not (0)
        server.route("apic/user/auth/shop/v1/setItemPreSell", r -> {
            JsonObject p = ownProduct(store, r, r.required("itemId"));
            boolean pre = "1".equals(r.required("isPreSell"));
            synchronized (store) {
                if (pre) store.preSell.add(p.get("id").getAsString());
                else store.preSell.remove(p.get("id").getAsString());
            }
            return o("success", true, "tips", pre ? "已设为预售" : "已取消预售");
        });

        // StockStatusTypeEntity: the deal (delivery) types a SKU can be given
        server.route("apic/user/auth/shop/v1/getDealOrderTypeList", r -> {
            ownShop(store, r);
            List<Object> list = new ArrayList<>();
            for (JsonElement e : store.array("dealOrderTypes")) {
                JsonObject t = e.getAsJsonObject();
                list.add(o("dealOrderType", t.get("dealOrderType").getAsInt(), "dealOrderTypeStr", t.get("dealOrderTypeName").getAsString()));
            }
            return o("currentDate", java.time.LocalDate.now().toString(), "dealOrderTypeList", list);
        });

        // ShopRecommendTypeEntity: the recommend types the shop's products can be put under
        server.route("apif/v1/recommend/typeList", r -> {
            ownShop(store, r);
            return o("recordList", store.array("recommendTypes"));
        });

        // ShopRecommendGoodsEntity: the shop's recommended products on sale, in its recommend order
        server.route("apif/v1/item/recommendList", r -> {
            JsonObject shop = ownShop(store, r);
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (Map.Entry<String, String> e : store.recommended.entrySet()) {
                    JsonObject p = store.product(e.getKey());
                    if (p.get("shopId").getAsLong() != shop.get("id").getAsLong() || !store.onSale(e.getKey())) continue;
                    int left = productStock(store, p);
                    list.add(o("itemId", e.getKey(), "indexImg", store.img("p" + e.getKey()), "price", lowestSkuPrice(store, p),
                            "artNo", p.get("artNo").getAsString(), "lack", left > 0 ? "0" : "1", "stockStatusStr", left > 0 ? "现货" : "缺货",
                            "recommendId", e.getValue(), "recommendTypeName", recommendName(store, e.getValue()),
                            "recommendTime", p.get("upTime").getAsString(), "title", p.get("title").getAsString()));
                }
            }
            return o("pageCount", 1, "recordList", list);
        });

        // recommendList/sort: {"recordList":[item ids]} the shop's recommended products in their new order
        server.route("apif/v1/item/recommendList/sort", r -> {
            JsonObject shop = ownShop(store, r);
            JsonElement ids = r.jsonBody().get("recordList");
            if (ids == null || !ids.isJsonArray()) throw new ApiServer.ApiException(400, "参数错误：recordList");
            synchronized (store) {
                Map<String, String> sorted = new LinkedHashMap<>();
                for (JsonElement id : ids.getAsJsonArray()) {
                    ownProduct(store, r, id.getAsString());
                    String type = store.recommended.get(id.getAsString());
                    if (type == null) throw new ApiServer.ApiException(400, "商品未推荐：" + id.getAsString());
                    sorted.put(id.getAsString(), type);
                }
                for (Map.Entry<String, String> e : store.recommended.entrySet()) {
                    if (!sorted.containsKey(e.getKey())) sorted.put(e.getKey(), e.getValue());
                }
                store.recommended.clear();
                store.recommended.putAll(sorted);
            }
            return "保存成功";
        });

        // GoodsInStockLimitEntity: how many in-stock products a shop may have on sale (goodsInStockLimit), and how many it has
        server.route("shopc/item/goodsInStockLimit", r -> {
            JsonObject shop = ownShop(store, r);
            int count = 0;
            for (JsonObject p : filter(store, null, null, null, shop.get("id").getAsString(), null, null, null)) {
                if (productStock(store, p) > 0) count++;
            }
            return o("goodsInStockCountLimit", store.data.get("goodsInStockLimit").getAsInt(), "goodsInStockCount", count);
        });

        // StockTodayRespEntity (pre/today): what the shop has to get ready: the lines of its products in buyers' paid orders
        // (status 5, to ship), per product (productNo: art no or title filter) and SKU with the pieces ordered
        server.route("pre/today", r -> {
            JsonObject shop = ownShop(store, r);
            String q = r.param("productNo");
            Map<String, Map<String, Integer>> pieces = new LinkedHashMap<>();
            synchronized (store) {
                for (Store.Order order : store.orders) {
                    if (order.status != 5) continue;
                    for (Store.CartLine line : order.lines) {
                        JsonObject p = store.product(line.itemId);
                        if (p.get("shopId").getAsLong() != shop.get("id").getAsLong()) continue;
                        if (q != null && !(p.get("artNo").getAsString() + p.get("title").getAsString()).contains(q)) continue;
                        pieces.computeIfAbsent(line.itemId, k -> new LinkedHashMap<>()).merge(line.skuId, line.amount, Integer::sum);
                    }
                }
            }
            List<Object> items = new ArrayList<>();
            for (Map.Entry<String, Map<String, Integer>> e : pieces.entrySet()) {
                JsonObject p = store.product(e.getKey());
                List<Object> skus = new ArrayList<>();
                for (Map.Entry<String, Integer> sku : e.getValue().entrySet()) {
                    JsonObject s2 = store.sku(sku.getKey());
                    skus.add(o("skuId", sku.getKey(), "goodInfos", s2.get("color").getAsString() + " " + s2.get("size").getAsString(),
                            "skuPrice", store.skuPrice(sku.getKey()), "num", sku.getValue()));
                }
                items.add(o("itemId", e.getKey(), "productNo", p.get("artNo").getAsString(), "imgPath", store.img("p" + e.getKey()),
                        "skuList", skus));
            }
            return pageOf(r, items);
        });

        // WaitToConfirmStockEntity: the shop's products with SKUs in buyers' paid orders (status 5) whose stock it hasn't
        // confirmed, each SKU with its stock status (0 in stock, 1 being made: delivered within its deal type, 3 out of stock)
        server.route("apic/user/auth/shop/item/status/waitConfirmList", r -> {
            JsonObject shop = ownShop(store, r);
            List<Object> items = new ArrayList<>();
            synchronized (store) {
                Set<String> waiting = new java.util.LinkedHashSet<>();
                for (Store.Order order : store.orders) {
                    if (order.status != 5) continue;
                    for (Store.CartLine line : order.lines) {
                        if (store.product(line.itemId).get("shopId").getAsLong() == shop.get("id").getAsLong()
                                && !store.stockConfirmed.contains(order.orderId + "/" + line.skuId)) waiting.add(line.itemId);
                    }
                }
                for (String itemId : waiting) {
                    JsonObject p = store.product(itemId);
                    List<Object> skus = new ArrayList<>();
                    for (JsonObject sku : store.skus(p)) {
                        String skuId = sku.get("id").getAsString();
                        String deal = dealType(store, skuId);
                        int status = stockStatus(store, skuId);
                        skus.add(o("skuId", skuId, "itemId", itemId, "colorId", sku.get("colorId").getAsString(),
                                "colorName", sku.get("color").getAsString(), "sizeId", sku.get("sizeId").getAsString(),
                                "sizeName", sku.get("size").getAsString(), "stockStatus", status,
                                "stockStatusStr", stockStatusName(status),
                                "dealOrderType", Integer.parseInt(deal), "dealOrderTypeStr", dealTypeName(store, deal)));
                    }
                    items.add(o("shopId", shop.get("id").getAsString(), "itemId", itemId, "title", p.get("title").getAsString(),
                            "imgs", store.img("p" + itemId), "indexImgUrl", store.img("p" + itemId), "artNo", p.get("artNo").getAsString(),
                            "skuList", skus));
                }
            }
            return pageOf(r, items);
        });

        // waitConfirmSave: itemList [{itemId, skuList [{skuId, stockStatus, dealOrderType}]}] confirms the SKUs' stock:
        // 0 back in stock, 3 out of stock, 1 being made within the deal type
        server.route("apic/user/auth/shop/item/status/waitConfirmSave", r -> {
            JsonElement items = r.jsonBody().get("itemList");
            if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) throw new ApiServer.ApiException(400, "参数错误：itemList");
            synchronized (store) {
                List<JsonObject> skus = new ArrayList<>();
                for (JsonElement e : items.getAsJsonArray()) {
                    JsonObject p = ownProduct(store, r, str(e.getAsJsonObject(), "itemId"));
                    JsonElement list = e.getAsJsonObject().get("skuList");
                    if (list == null || !list.isJsonArray()) continue;
                    for (JsonElement s2 : list.getAsJsonArray()) {
                        JsonObject m = s2.getAsJsonObject();
                        ownSku(store, p, str(m, "skuId"));
                        checkStockStatus(store, m);
                        m.addProperty("_stock", p.get("stock").getAsInt());
                        skus.add(m);
                    }
                }
                for (JsonObject m : skus) {
                    String skuId = str(m, "skuId");
                    applyStockStatus(store, m);
                    for (Store.Order order : store.orders) {
                        if (order.status != 5) continue;
                        for (Store.CartLine line : order.lines) {
                            if (line.skuId.equals(skuId)) store.stockConfirmed.add(order.orderId + "/" + skuId);
                        }
                    }
                }
            }
            return "确认成功";
        });

        // ShopDailyEntity: the shop's day (date, yyyy-MM-dd; today without one) against the day before: pieces and amount
        // ordered (not cancelled), product views, shares/uploads of its products; a suggestion for each product out of stock
        server.route("apic/user/auth/shop/v1/appShopDaily", r -> {
            JsonObject shop = ownShop(store, r);
            java.time.LocalDate day;
            try {
                day = java.time.LocalDate.parse(r.param("date", java.time.LocalDate.now().toString()));
            } catch (java.time.format.DateTimeParseException e) {
                throw new ApiServer.ApiException(400, "参数错误：date");
            }
            String[] titles = {"下单件数", "下单金额", "商品浏览", "商品分享"};
            String[] units = {"件", "元", "次", "次"};
            BigDecimal[][] values = new BigDecimal[2][4];
            synchronized (store) {
                for (int d = 0; d < 2; d++) {
                    String date = day.minusDays(d).toString();
                    BigDecimal pieces = BigDecimal.ZERO;
                    BigDecimal amount = BigDecimal.ZERO;
                    for (Store.Order order : store.orders) {
                        if (order.status == 2 || !order.createTime.startsWith(date)) continue;
                        for (Store.CartLine line : order.lines) {
                            JsonObject p = store.product(line.itemId);
                            if (p.get("shopId").getAsLong() != shop.get("id").getAsLong()) continue;
                            pieces = pieces.add(BigDecimal.valueOf(line.amount));
                            amount = amount.add(new BigDecimal(p.get("price").getAsString()).multiply(BigDecimal.valueOf(line.amount)));
                        }
                    }
                    int views = 0;
                    for (Map<String, Long> viewed : store.history.values()) {
                        for (Map.Entry<String, Long> v : viewed.entrySet()) {
                            if (store.product(v.getKey()).get("shopId").getAsLong() == shop.get("id").getAsLong() && dayOf(v.getValue()).equals(date)) views++;
                        }
                    }
                    int shares = 0;
                    for (JsonObject rec : store.uploadRecords) {
                        if (store.product(rec.get("itemId").getAsString()).get("shopId").getAsLong() == shop.get("id").getAsLong()
                                && dayOf(rec.get("time").getAsLong()).equals(date)) shares++;
                    }
                    values[d] = new BigDecimal[]{pieces, amount, BigDecimal.valueOf(views), BigDecimal.valueOf(shares)};
                }
            }
            List<Object> core = new ArrayList<>();
            for (int i = 0; i < titles.length; i++) {
                BigDecimal change = values[0][i].subtract(values[1][i]);
                core.add(o("title", titles[i], "queryData", values[0][i].stripTrailingZeros().toPlainString(), "unit", units[i],
                        "beforeData", change.stripTrailingZeros().toPlainString(), "tips", change.signum() > 0 ? "up" : change.signum() < 0 ? "down" : ""));
            }
            List<Object> suggest = new ArrayList<>();
            for (JsonObject p : filter(store, null, null, null, shop.get("id").getAsString(), null, null, null)) {
                if (productStock(store, p) == 0) suggest.add(o("type", "补货", "content", "「" + p.get("title").getAsString() + "」已断货，请及时补货"));
            }
            return o("statisticalTime", day.toString(), "isMemberShop", 0, "coreData", core, "suggest", suggest);
        });

        // ShopWeightUpdateEntity: the SKUs of one of the shop's products (itemId) with their weights (kg, empty until set)
        server.route("api/shop/ds/item/skuList/query", r -> {
            JsonObject p = ownProduct(store, r, r.required("itemId"));
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (JsonObject s2 : store.skus(p)) {
                    String w = store.skuWeights.get(s2.get("id").getAsString());
                    list.add(o("skuId", s2.get("id").getAsString(), "color", s2.get("color").getAsString(),
                            "size", s2.get("size").getAsString(), "weight", w == null ? "" : w));
                }
            }
            return o("itemSn", p.get("artNo").getAsString(), "imgUrl", store.img("p" + p.get("id").getAsString()),
                    "updateTime", store.now(), "skuList", list);
        });

        // editWeight: skuEditList (skuId, weight in kg) of the shop's SKUs
        server.route("api/shop/ds/item/skuList/editWeight", r -> {
            JsonElement edits = r.jsonBody().get("skuEditList");
            if (edits == null || !edits.isJsonArray() || edits.getAsJsonArray().size() == 0) throw new ApiServer.ApiException(400, "参数错误：skuEditList");
            synchronized (store) {
                for (JsonElement e : edits.getAsJsonArray()) {
                    JsonObject m = e.getAsJsonObject();
                    JsonObject sku = store.sku(str(m, "skuId"));
                    if (sku == null) throw new ApiServer.ApiException(400, "参数错误：skuId");
                    ownProduct(store, r, sku.get("itemId").getAsString());
                    String w = str(m, "weight");
                    if (w == null || decimal(w).signum() <= 0) throw new ApiServer.ApiException(400, "请输入正确的重量");
                }
                for (JsonElement e : edits.getAsJsonArray()) {
                    JsonObject m = e.getAsJsonObject();
                    store.skuWeights.put(str(m, "skuId"), decimal(str(m, "weight")).toPlainString());
                }
            }
            return o("updateTime", store.now());
        });

        // BrowsingHistoryEntity: products the session viewed (apif/v1/item), newest first, before max_browsing_time
        server.route("v1/item/browsehistory/list", r -> {
            int user = store.requireUser(r);
            String before = r.param("max_browsing_time");
            long max = before == null ? Long.MAX_VALUE : Long.parseLong(before);
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                List<Map.Entry<String, Long>> seen = new ArrayList<>(store.history(user).entrySet());
                for (int i = seen.size() - 1; i >= 0; i--) {
                    if (seen.get(i).getValue() >= max) continue;
                    JsonObject p = store.product(seen.get(i).getKey());
                    JsonObject shop = store.shop(p.get("shopId").getAsLong());
                    Map<String, Object> item = card(store, p, user);
                    item.put("city_market_id", shop.get("cityMarketId").getAsString());
                    item.put("city_market_name", store.city(shop.get("cityMarketId").getAsString()).get("name").getAsString());
                    item.put("status", store.onSale(p.get("id").getAsString()) ? "1" : "0");
                    item.put("isLack", productStock(store, p) > 0 ? "0" : "1");
                    item.put("browsing_time2", seen.get(i).getValue());
                    list.add(item);
                }
            }
            if (before == null) return pageOf(r, list);
            // a time cursor: the next page is the first one viewed before it
            int size = Math.max(1, r.intParam("pageSize", 20));
            return o("currentPage", 1, "pageSize", size, "recordCount", list.size(), "pageCount", (list.size() + size - 1) / size,
                    "recordList", new ArrayList<>(list.subList(0, Math.min(size, list.size()))));
        });

        // ---- favourites and followed shops ----

        // v1/favorite-item: item_id (or id) favourited; v1/unfavorite-item removes it; both answer FavoriteMessageEntity {message}
        server.route("v1/favorite-item", r -> {
            int user = store.requireUser(r);
            String id = r.param("item_id", r.param("itemId", r.param("id")));
            requireProduct(store, id);
            synchronized (store) {
                if (store.favorites(user).add(id)) {
                    store.favoriteTimes.put(user + "-" + id, java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                }
            }
            return o("message", "收藏成功");
        });
        server.route("v1/unfavorite-item", r -> {
            int user = store.requireUser(r);
            String ids = r.param("item_ids", r.param("item_id", r.param("itemId", r.param("id"))));
            if (ids == null) throw new ApiServer.ApiException(400, "参数错误：item_id");
            synchronized (store) {
                store.favorites(user).removeAll(Arrays.asList(ids.split(",")));
            }
            return o("message", "已取消收藏");
        });

        // CollectionCategoryEntity: the categories of the session's favourites with their counts
        Handler favoriteCates = r -> {
            int user = store.requireUser(r);
            Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
            Map<String, Map<String, Object>> children = new LinkedHashMap<>();
            long total = 0;
            synchronized (store) {
                for (String id : store.favorites(user)) {
                    JsonObject c = store.category(store.product(id).get("vcid").getAsString());
                    total++;
                    Map<String, Object> child = children.get(c.get("vcid").getAsString());
                    if (child == null) {
                        child = o("tcid", c.get("vcid").getAsString(), "vcid", c.get("vcid").getAsString(),
                                "vcname", c.get("vcname").getAsString(), "name", c.get("vcname").getAsString(), "amount", 0);
                        children.put(c.get("vcid").getAsString(), child);
                        @SuppressWarnings("unchecked")
                        List<Object> list = (List<Object>) groups.computeIfAbsent(c.get("pid").getAsInt(), k -> o(
                                "parentId", c.get("pid").getAsInt(), "parentName", c.get("pname").getAsString(),
                                "categoryList", new ArrayList<>())).get("categoryList");
                        list.add(child);
                    }
                    child.put("amount", (Integer) child.get("amount") + 1);
                }
            }
            return o("total", total, "cates", new ArrayList<>(groups.values()));
        };
        server.route("v1/favorite-item-cate", favoriteCates);

        // CollectionEntity: the session's favourite products, newest first, by category (tcid), keyword (q), market
        // (cityMarketId: the shop's), status (1 on sale, 2 off the shelf, else both), favoriteDay (favoured in the last
        // that many days), isInvoice=1 (the shop's invoiceFlag) and the shop's rates in the data set (shipRate: shipped on
        // time, returnRate: returns taken back, returnPercent: goods it takes back, in %): excellentCredit=1 both rates
        // from 90, goodCredit=1 from 80, shipRateNinety/SeventyFive=1 and returnRateNinety/SeventyFive=1 one rate from 90/75,
        // returnPercentThirty/Fifty=1 the share over 30/50
        server.route("v1/favorite-item-list", r -> {
            int user = store.requireUser(r);
            List<String> ids;
            synchronized (store) {
                ids = new ArrayList<>(store.favorites(user));
            }
            java.util.Collections.reverse(ids);
            String status = r.param("status"), day = r.param("favoriteDay");
            String since = day == null ? null : java.time.LocalDate.now().minusDays(Integer.parseInt(day)).toString();
            List<JsonObject> list = new ArrayList<>();
            for (String id : ids) {
                JsonObject p = store.product(id);
                boolean onSale = store.onSale(id);
                String time = store.favoriteTimes.get(user + "-" + id);
                if (store.deleted.contains(id) || "1".equals(status) && !onSale || "2".equals(status) && onSale
                        || !matches(store, p, r.param("q"), null, r.param("tcid"), null, null, null, r.param("cityMarketId"))
                        || since != null && (time == null || time.substring(0, 10).compareTo(since) < 0)
                        || "1".equals(r.param("isInvoice")) && !"1".equals(str(store.shop(p.get("shopId").getAsLong()), "invoiceFlag"))) continue;
                JsonObject shop = store.shop(p.get("shopId").getAsLong());
                int ship = shop.get("shipRate").getAsInt(), back = shop.get("returnRate").getAsInt(), share = shop.get("returnPercent").getAsInt();
                if ("1".equals(r.param("excellentCredit")) && (ship < 90 || back < 90) || "1".equals(r.param("goodCredit")) && (ship < 80 || back < 80)
                        || "1".equals(r.param("shipRateNinety")) && ship < 90 || "1".equals(r.param("shipRateSeventyFive")) && ship < 75
                        || "1".equals(r.param("returnRateNinety")) && back < 90 || "1".equals(r.param("returnRateSeventyFive")) && back < 75
                        || "1".equals(r.param("returnPercentThirty")) && share <= 30 || "1".equals(r.param("returnPercentFifty")) && share <= 50) continue;
                list.add(p);
            }
            // CollectionEntity's rows also carry ctime, when the product was favoured, and status (1 on sale); the price in
            // the asked currency (the global site's)
            Map<String, Object> result = page(store, r, list);
            for (Object card : (List<?>) result.get("recordList")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> c = (Map<String, Object>) card;
                c.put("ctime", store.favoriteTimes.get(user + "-" + c.get("id")));
                c.put("status", store.onSale((String) c.get("id")) ? 1 : 0);
                c.put("discount_price", GlobalSiteRoutes.price(store, r, (String) c.get("discount_price")));
                c.put("currencySymbol", GlobalSiteRoutes.symbol(store, r));
            }
            return result;
        });

        // v1/follow-shop: shop_id followed, or unfollowed with type=0 (or follow=0)
        server.route("v1/follow-shop", r -> {
            int user = store.requireUser(r);
            JsonObject shop = requireShop(store, r.param("shop_id", r.param("shopId", r.param("id"))));
            boolean follow = !"0".equals(r.param("type", r.param("follow", "1")));
            synchronized (store) {
                if (follow && store.follows(user).add(shop.get("id").getAsLong())) store.followTimes.put(user + "-" + shop.get("id").getAsLong(), System.currentTimeMillis());
                else if (!follow) store.follows(user).remove(shop.get("id").getAsLong());
            }
            return follow ? "关注成功" : "已取消关注";
        });

        // v1/unfollow-shop: the shops of shop_ids (comma separated) no longer followed
        server.route("v1/unfollow-shop", r -> {
            int user = store.requireUser(r);
            List<Long> ids = new ArrayList<>();
            for (String id : idSet(r.required("shop_ids"))) ids.add(requireShop(store, id).get("id").getAsLong());
            synchronized (store) {
                store.follows(user).removeAll(ids);
            }
            return "已取消关注";
        });

        // SupplierListEntity (entityHome/hot/v1, POST JSON): the hot suppliers of the local-wholesale side, most sold first;
        // marketId picks a city market; each with its leaf categories, styles, first three product images, products up in
        // the last 7 days and whether the session follows it
        server.route("entityHome/hot/v1", r -> {
            Integer user = store.userOf(r);
            String city = r.param("marketId");
            String since = java.time.LocalDate.now().minusDays(7).toString();
            List<JsonObject> shops = new ArrayList<>();
            for (JsonElement e : store.array("shops")) {
                JsonObject shop = e.getAsJsonObject();
                if (city == null || store.city(city) == null || city.equals(shop.get("cityMarketId").getAsString())) shops.add(shop);
            }
            Map<Long, Integer> sold = new LinkedHashMap<>();
            for (JsonObject shop : shops) {
                int n = 0;
                for (JsonObject p : filter(store, null, null, null, shop.get("id").getAsString(), null, null, null)) n += p.get("sales").getAsInt();
                sold.put(shop.get("id").getAsLong(), n);
            }
            shops.sort(Comparator.comparing((JsonObject shop) -> sold.get(shop.get("id").getAsLong())).reversed());
            List<Object> all = new ArrayList<>();
            for (JsonObject shop : shops) {
                long id = shop.get("id").getAsLong();
                List<JsonObject> products = filter(store, null, null, null, String.valueOf(id), null, null, null);
                Set<String> cates = new java.util.LinkedHashSet<>();
                List<String> images = new ArrayList<>();
                int fresh = 0;
                for (JsonObject p : products) {
                    cates.add(store.category(p.get("vcid").getAsString()).get("vcname").getAsString());
                    if (images.size() < 3) images.add(store.img("p" + p.get("id").getAsString()));
                    if (p.get("upTime").getAsString().compareTo(since) >= 0) fresh++;
                }
                List<String> styles = new ArrayList<>();
                for (JsonElement st : shop.getAsJsonArray("style")) styles.add(st.getAsString());
                all.add(o("supplierId", String.valueOf(id), "supplierName", shop.get("name").getAsString(),
                        "address", address(shop), "styleValue", String.join(" ", styles),
                        "category", String.join(",", cates), "images", String.join(",", images),
                        "newItemCount", fresh, "benchMark", shop.get("strength").getAsInt() == 1,
                        "follow", user != null && store.follows(user).contains(id)));
            }
            Map<String, Object> page = pageOf(r, all);
            page.put("hotSupplierList", page.remove("recordList"));
            return page;
        });

        // FocusNewEntity: the session's followed shops with their products up on the chosen `day` (yyyy-MM-dd, the
        // date picker's day; without it the last 7 days), newest first; bidList (market ids) and pushCityCode (a city
        // market code) narrow the shops; sortType 1 lists the shops followed last first, else the latest up first
        server.route("apif/v2/attentionNew", r -> {
            int user = store.requireUser(r);
            String day = r.param("day");
            String since = day != null ? day : java.time.LocalDate.now().minusDays(7).toString();
            String until = day != null ? day : "9999-12-31";
            Set<String> bids = idSet(r.param("bidList"));
            String city = cityByCode(store, r.param("pushCityCode"));
            String today = java.time.LocalDate.now().toString();
            List<Object> shops = new ArrayList<>();
            synchronized (store) {
                for (long id : store.follows(user)) {
                    JsonObject shop = store.shop(id);
                    if (!bids.isEmpty() && !bids.contains(String.valueOf(marketBid(store, shop)))) continue;
                    if (city != null && !city.equals(shop.get("cityMarketId").getAsString())) continue;
                    List<JsonObject> fresh = new ArrayList<>();
                    for (JsonObject p : filter(store, null, null, null, String.valueOf(id), null, null, null)) {
                        String up = p.get("upTime").getAsString();
                        if (up.compareTo(since) >= 0 && up.compareTo(until) <= 0) fresh.add(p);
                    }
                    if (fresh.isEmpty()) continue;
                    sort(fresh, "up_time", "desc");
                    List<Object> images = new ArrayList<>();
                    int todayUp = 0;
                    for (JsonObject p : fresh) {
                        if (p.get("upTime").getAsString().equals(today)) todayUp++;
                        images.add(o("id", p.get("id").getAsLong(), "indexImgUrl", store.img("p" + p.get("id").getAsString()),
                                "title", p.get("title").getAsString(), "price", p.get("price").getAsString(),
                                "discount_price", p.get("price").getAsString(), "type", 0));
                    }
                    shops.add(o("shop_id", id, "shop_name", shop.get("name").getAsString(), "shop_address", address(shop),
                            "isFollowed", 1, "upNum", fresh.size(), "todayUpNum", todayUp,
                            "upStartTime", fresh.get(fresh.size() - 1).get("upTime").getAsString(),
                            "upEndTime", fresh.get(0).get("upTime").getAsString(), "itemList", images));
                }
            }
            if ("1".equals(r.param("sortType"))) Collections.reverse(shops);
            else shops.sort(Comparator.comparing(s -> (String) ((Map<?, ?>) s).get("upEndTime"), Comparator.reverseOrder()));
            Map<String, Object> page = pageOf(r, shops);
            page.put("hasAttention", !store.follows(user).isEmpty());
            return page;
        });

        // ---- addresses ----

        // ReceiptAddressEntity list of the session, of the type asked for (1 receipt, 2 sender)
        Handler addressList = r -> {
            int user = store.requireUser(r);
            return new ArrayList<Object>(store.addresses(user, r.intParam("type", 1)));
        };
        server.route("v1/user-address-list", addressList);

        // ReceiptAddressNewEntity: the same, paged (pageNum, pageSize); with searchText only those whose consignee, mobile or
        // address holds it
        server.route("v1/new-user-address-list", r -> {
            int user = store.requireUser(r);
            String text = r.param("searchText");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject a : store.addresses(user)) {
                if (text == null || (str(a, "consignee") + " " + str(a, "mobile") + " " + str(a, "address")).contains(text)) all.add(a);
            }
            int page = Math.max(1, r.intParam("pageNum", 1));
            int size = Math.max(1, r.intParam("pageSize", 20));
            int from = Math.min(all.size(), (page - 1) * size);
            return o("pageNum", page, "pageSize", size, "totalCount", all.size(), "totalPage", (all.size() + size - 1) / size,
                    "listData", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        });

        // v1/address-edit: a new address (no id) or a change of one of the session's; the check the edit screens send
        // before saving (AddressEditPresenter: type 2, name, mobile, detailAddress) is only validated, nothing stored
        server.route("v1/address-edit", r -> {
            int user = store.requireUser(r);
            if (r.param("consignee") == null && r.param("name") != null) {
                if (!r.required("mobile").matches("1\\d{10}")) throw new ApiServer.ApiException(400, "手机号格式不正确");
                r.required("detailAddress");
                return "校验通过";
            }
            String consignee = r.required("consignee");
            String mobile = r.required("mobile");
            String detail = r.required("address");
            if (!mobile.matches("1\\d{10}")) throw new ApiServer.ApiException(400, "手机号格式不正确");
            synchronized (store) {
                JsonObject a = r.param("id") == null ? null : address(store, user, r.param("id"));
                if (a == null) {
                    a = new JsonObject();
                    a.addProperty("id", "A" + store.newId());
                    a.addProperty("userId", user);
                    a.addProperty("is_default", store.addresses(user).isEmpty() ? 1 : 0);
                    a.addProperty("type", r.intParam("type", 1));
                    store.array("addresses").add(a);
                }
                a.addProperty("consignee", consignee);
                a.addProperty("mobile", mobile);
                a.addProperty("address", detail);
                for (String k : new String[]{"telephone", "country", "province", "city", "area", "street"}) {
                    if (r.param(k) != null) a.addProperty(k, r.param(k));
                }
                for (String k : new String[]{"country_id", "province_id", "city_id", "area_id", "street_id"}) {
                    if (r.param(k) != null) a.addProperty(k, r.intParam(k, 0));
                }
                return a;
            }
        });

        server.route("v1/address-delete", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                JsonObject a = address(store, user, r.required("id"));
                if (a == null) throw new ApiServer.ApiException(400, "地址不存在");
                store.array("addresses").remove(a);
            }
            return "删除成功";
        });

        server.route("v1/address-set-default", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                JsonObject chosen = address(store, user, r.required("id"));
                if (chosen == null) throw new ApiServer.ApiException(400, "地址不存在");
                for (JsonObject a : store.addresses(user)) a.addProperty("is_default", a == chosen ? 1 : 0);
            }
            return "设置成功";
        });

        hostingRoutes(server, store);
        marketRoutes(server, store);
        saasRoutes(server, store);
        saasPriceRoutes(server, store);
        saasBillRoutes(server, store);
        saasReceiptRoutes(server, store);
        couponRoutes(server, store);
        uploadHistoryRoutes(server, store);
        imRoutes(server, store);
        shopClientRoutes(server, store);
        shopSendRoutes(server, store);
        vasMemberRoutes(server, store);

        // ---- coupons ----

        // UserCouponEntity: the session's coupons (status 0 usable, 1 used/expired); couponNum counts the list's status,
        // couponSiteNames is where a coupon is used (its shop, else 全场通用)
        server.route("coupon/v1/user/couponList", r -> {
            int user = store.requireUser(r);
            // 1 usable, 4 expired: the coupons here don't expire
            int status = r.intParam("status", 1);
            List<Object> list = new ArrayList<>();
            int usable = 0;
            for (JsonElement uc : store.array("userCoupons")) {
                if (uc.getAsJsonObject().get("userId").getAsInt() != user) continue;
                JsonObject c = coupon(store, uc.getAsJsonObject().get("couponId").getAsLong());
                usable++;
                if (status != 1) continue;
                long now = System.currentTimeMillis();
                list.add(o("couponId", c.get("couponId").getAsLong(), "couponKey", "K" + c.get("couponId").getAsString(),
                        "couponName", c.get("couponName").getAsString(), "couponDiscount", c.get("couponAmount").getAsString(),
                        "couponAmount", c.get("couponAmount").getAsString(), "couponEnoughAmount", c.get("couponEnoughAmount").getAsString(),
                        "couponDescription", c.get("couponDescription").getAsString(), "businessType", c.get("businessType").getAsInt(),
                        "couponBeginTime", now, "couponEndTime", now + c.get("days").getAsLong() * 86400000L,
                        "usingThreshold", 1, "status", 0, "couponStatus", 0, "couponTypeText", "满减券",
                        "couponSiteNames", c.has("shopId") ? store.shop(c.get("shopId").getAsLong()).get("name").getAsString() : "全场通用"));
            }
            return o("currentPage", 1, "pageSize", list.size(), "recordCount", list.size(), "couponNum", status == 1 ? usable : 0,
                    "invalidNum", 0, "data", list);
        });

        // receive a coupon of the data set (couponId)
        server.route("coupon/newUser/receive", r -> {
            int user = store.requireUser(r);
            String plan = r.param("couponSendPlanId", r.param("couponId"));
            long id;
            try {
                id = plan == null ? newUserCoupon(store).get("couponId").getAsLong() : Long.parseLong(plan);
            } catch (NumberFormatException e) {
                throw new ApiServer.ApiException(400, "参数错误：couponSendPlanId");
            }
            if (coupon(store, id) == null) throw new ApiServer.ApiException(400, "参数错误：couponSendPlanId");
            synchronized (store) {
                for (JsonElement uc : store.array("userCoupons")) {
                    JsonObject o = uc.getAsJsonObject();
                    if (o.get("userId").getAsInt() == user && o.get("couponId").getAsLong() == id) {
                        throw new ApiServer.ApiException(400, "已领取过该优惠券");
                    }
                }
                JsonObject uc = new JsonObject();
                uc.addProperty("userId", user);
                uc.addProperty("couponId", id);
                store.array("userCoupons").add(uc);
            }
            // ReceiveFirstOrderCouponResultEntity
            return o("couponId", id, "status", 1, "result", true, "newUserCouponInfo", newUserCouponInfo(store, user));
        });
        LoginRoutes.register(server, store);
        ChannelRoutes.register(server, store);
        ScreenRoutes.register(server, store);
        AccountRoutes.register(server, store);
        BlacklistAndChannelRoutes.register(server, store);
        ShopServiceRoutes.register(server, store);
        ShopRoutes.register(server, store);
        OrderRoutes.register(server, store);
        BrowseRoutes.register(server, store);
        ShopCenterRoutes.register(server, store);
        CheckoutRoutes.register(server, store);
        UploadRoutes.register(server, store);
        AfterSalesRoutes.register(server, store);
        AddressRoutes.register(server, store);
        ShellRoutes.register(server, store);
        StallAfterSalesRoutes.register(server, store);
        ChatRoutes.register(server, store);
        PromotionRoutes.register(server, store);
        ReturnRoutes.register(server, store);
        GlobalSiteRoutes.register(server, store);
        ShopCustomRoutes.register(server, store);
        UserCentreRoutes.register(server, store);
        PhysicalRoutes.register(server, store);
        ZoneRoutes.register(server, store);
        BrowseListRoutes.register(server, store);
    }

    /** Sends a new 6-digit SMS code to the mobile number (what the phone would receive). */
    static Object smsCode(Store store, ApiServer.Request r) {
        String mobile = r.required("mobile");
        if (!mobile.matches("1\\d{10}")) throw new ApiServer.ApiException(400, "手机号格式不正确");
        store.sendSmsCode(mobile);
        return "验证码已发送";
    }

    /** Ends the request's session. */
    static Object logout(Store store, ApiServer.Request r) {
        store.requireUser(r);
        store.logout(r.header("token"));
        return "已退出登录";
    }

    // ---- ad hosting: the session's shop confirms or refuses hosting orders (adHostings of the data set) ----

    static void hostingRoutes(ApiServer server, Store store) {
        // AdHostingListEntity: the shop's hosting orders, newest first, pageNum/pageSize
        server.route("hosting/list", r -> {
            JsonObject shop = ownShop(store, r);
            List<JsonObject> own = hostings(store, shop);
            own.sort(Comparator.comparing((JsonObject h) -> h.get("createTime").getAsString()).reversed());
            List<Object> rows = new ArrayList<>();
            synchronized (store) {
                for (JsonObject h : own) {
                    JsonObject p = store.product(h.get("itemId").getAsString());
                    rows.add(o("orderId", h.get("orderId").getAsString(), "itemId", h.get("itemId").getAsString(),
                            "itemTitle", p.get("title").getAsString(), "img", store.img("p" + h.get("itemId").getAsString()),
                            "status", h.get("status").getAsInt(), "createTime", h.get("createTime").getAsString()));
                }
            }
            Map<String, Object> page = pageOf(r, rows);
            page.put("orderListDTOS", page.remove("recordList"));
            return page;
        });

        // AdHostingDetailEntity: one hosting order (orderId) with its costs and product; -50005 when there is none
        server.route("hosting/detail", r -> {
            JsonObject h = hosting(store, r);
            JsonObject p = store.product(h.get("itemId").getAsString());
            BigDecimal price = new BigDecimal(h.get("clickPrice").getAsString());
            BigDecimal money = price.multiply(new BigDecimal(h.get("clickAmount").getAsString()));
            int days = h.get("cycleDays").getAsInt();
            List<String> imgs = new ArrayList<>();
            imgs.add(store.img("p" + p.get("id").getAsString()));
            synchronized (store) {
                return o("orderId", h.get("orderId").getAsString(), "status", h.get("status").getAsInt(),
                        "money", money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                        "clickAmount", h.get("clickAmount").getAsString(), "cycle", days + "天",
                        "clickPrice", price.toPlainString(),
                        "cateName", store.category(p.get("vcid").getAsString()).get("vcname").getAsString(),
                        "dailyCost", money.divide(BigDecimal.valueOf(days), 2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                        "createTime", h.get("createTime").getAsString(), "imgs", imgs,
                        "item", o("title", p.get("title").getAsString(), "price", p.get("price").getAsString(),
                                "artNo", p.get("artNo").getAsString(),
                                "shopName", store.shop(p.get("shopId").getAsLong()).get("name").getAsString()));
            }
        });

        // pass (status 2, confirmed) / refuse (status 5, refused) an order waiting for confirmation (status 4)
        server.route("hosting/pass", r -> decideHosting(store, r, 2));
        server.route("hosting/refuse", r -> decideHosting(store, r, 5));
    }

    static List<JsonObject> hostings(Store store, JsonObject shop) {
        return store.shopEntries("adHostings", shop.get("id").getAsLong());
    }

    /** The session shop's hosting order named by orderId; -50005 (the detail screen's "empty") when there is none. */
    static JsonObject hosting(Store store, ApiServer.Request r) {
        JsonObject shop = ownShop(store, r);
        String id = r.required("orderId");
        for (JsonObject h : hostings(store, shop)) {
            if (h.get("orderId").getAsString().equals(id)) return h;
        }
        throw new ApiServer.ApiException(-50005, "托管订单不存在");
    }

    static Object decideHosting(Store store, ApiServer.Request r, int status) {
        JsonObject h = hosting(store, r);
        synchronized (store) {
            if (h.get("status").getAsInt() != 4) throw new ApiServer.ApiException(400, "该托管申请已处理");
            h.addProperty("status", status);
        }
        return new JsonObject();
    }

    // ---- local-wholesale markets: industrial belts (the city markets), their markets and floors ----

    static void marketRoutes(ApiServer server, Store store) {
        // IndustrialBeltEntity: each city market as an industrial belt, with its markets (MarketEntity) and their floors
        server.route("api/shopJoinMove/market/areaPath", r -> {
            List<Object> industrials = new ArrayList<>();
            for (JsonElement c : store.array("cities")) {
                JsonObject city = c.getAsJsonObject();
                List<Object> markets = marketsOf(store, city.get("id").getAsString());
                if (markets.isEmpty()) continue;
                industrials.add(o("id", city.get("id").getAsInt(), "name", city.get("name").getAsString(), "markets", markets));
            }
            return o("industrials", industrials);
        });

        // IndustrialBeltEntity.Item list: the industrial belts (city markets) with their markets, for stall onboarding
        server.route("api/shopJoinMove/industrialCluster/list", r -> {
            List<Object> industrials = new ArrayList<>();
            for (JsonElement c : store.array("cities")) {
                JsonObject city = c.getAsJsonObject();
                List<Object> markets = marketsOf(store, city.get("id").getAsString());
                if (!markets.isEmpty()) industrials.add(o("id", city.get("id").getAsInt(), "name", city.get("name").getAsString(), "markets", markets));
            }
            return industrials;
        });

        // MarketEntity list: the markets of a city market (pushCityCode: its code or id; all without one)
        server.route("api/shopJoinMove/market/list", r -> {
            String code = r.param("pushCityCode");
            String city = cityByCode(store, code);
            if (code != null && city == null) throw new ApiServer.ApiException(400, "参数错误：pushCityCode");
            List<Object> list = new ArrayList<>();
            for (JsonElement c : store.array("cities")) {
                String id = c.getAsJsonObject().get("id").getAsString();
                if (city == null || city.equals(id)) list.addAll(marketsOf(store, id));
            }
            return list;
        });

        // InfoByMarketNavIdEntity: a market nav (marketNavId, a city market): its name, the categories and styles of
        // its products, its markets and the deal types
        server.route("entityHome/getMarketNavInfoById", r -> {
            JsonObject city = store.city(r.required("marketNavId"));
            if (city == null) throw new ApiServer.ApiException(400, "参数错误：marketNavId");
            return marketNavInfo(store, city);
        });

        // InfoByMarketNavIdEntity of the city market the markets are asked for: cityMarketId, else the request's cityId
        // header, else the first city market; type is the asking filter's page (SearchResultFilterHelper2.CODE_ONE..SIX),
        // which the lists don't depend on
        server.route("api/shopJoinMove/market/listMarketByCityMarketId", r -> {
            String first = store.array("cities").get(0).getAsJsonObject().get("id").getAsString();
            JsonObject city = store.city(r.param("cityMarketId", r.header("cityId") == null ? first : r.header("cityId")));
            if (city == null) throw new ApiServer.ApiException(400, "参数错误：cityMarketId");
            return marketNavInfo(store, city);
        });

        // MarketByIndustrialEntity list: the markets of an industrial belt (industrialClusterId) or city market (cityMarketId),
        // both a city market's id, as marketsOf builds them: id and bid the market's bid (subBid too), name its bname, with
        // its floors (Floor: id the floor's number, subBid, subarea, processFloorName its name); cityMarketId and
        // cityMarketCode the city market's id (its code is letters), provinceCode the province area above the city's area;
        // stalls are numbered (supportPosition 1) by floor (supportSubarea 1); national and needProofImgs are the market's
        server.route("apif/industrial/cluster/market/floor/list", r -> {
            JsonObject city = store.city(r.param("industrialClusterId", r.param("cityMarketId")));
            if (city == null) throw new ApiServer.ApiException(400, "参数错误：industrialClusterId");
            String province = null;
            for (JsonElement e : store.array("areas")) {
                JsonObject area = e.getAsJsonObject();
                if (area.get("areaType").getAsInt() == 3 && area.get("areaName").getAsString().startsWith(str(city, "name"))) {
                    province = area.get("parentId").getAsString();
                }
            }
            List<Object> list = new ArrayList<>();
            for (Object m : marketsOf(store, city.get("id").getAsString())) {
                Map<?, ?> market = (Map<?, ?>) m;
                List<Object> floors = new ArrayList<>();
                for (Object f : (List<?>) market.get("floors")) {
                    Map<?, ?> floor = (Map<?, ?>) f;
                    floors.add(o("id", floor.get("floor"), "subBid", floor.get("subBid"), "subarea", floor.get("subarea"),
                            "processFloorName", floor.get("area")));
                }
                list.add(o("id", market.get("bid"), "name", market.get("bname"), "bid", market.get("bid"), "subBid", market.get("bid"),
                        "national", market.get("national"), "needProofImgs", market.get("needProofImgs"), "supportPosition", 1, "supportSubarea", 1,
                        "cityMarketId", city.get("id").getAsInt(), "cityMarketCode", city.get("id").getAsInt(), "provinceCode", province,
                        "floors", floors));
            }
            return list;
        });

        // MarketCommodityEntity: products of a market nav (marketNavId, a city market), filtered by markets (marketId, bids),
        // categories (pid, tagid, vcid list), price range and deal type (dealOrderType of any SKU); sort default / up_time-desc /
        // price-asc / price-desc / hot-desc
        server.route("entityHome/pageItemByMarketNavId", r -> {
            String nav = r.param("marketNavId");
            if (nav != null && store.city(nav) == null) throw new ApiServer.ApiException(400, "参数错误：marketNavId");
            String min = r.param("minPrice");
            String max = r.param("maxPrice");
            Set<String> markets = idSet(r.param("marketId"));
            Set<String> vcids = idSet(r.param("vcid"));
            String tagid = r.param("tagid");
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject p : filter(store, null, r.param("pid"), null, null, min == null ? null : decimal(min),
                    max == null ? null : decimal(max), nav)) {
                JsonObject shop = store.shop(p.get("shopId").getAsLong());
                if (!markets.isEmpty() && !markets.contains(String.valueOf(marketBid(store, shop)))) continue;
                if (!vcids.isEmpty() && !vcids.contains(p.get("vcid").getAsString())) continue;
                if (tagid != null && !tagid.equals(store.category(p.get("vcid").getAsString()).get("tag_id").getAsString())) continue;
                String deal = r.param("dealOrderType");
                if (deal != null && store.skus(p).stream().noneMatch(s2 -> deal.equals(dealType(store, s2.get("id").getAsString())))) continue;
                products.add(p);
            }
            String sort = r.param("sort", "default");
            int dash = sort.lastIndexOf('-');
            String by = dash < 0 ? sort : sort.substring(0, dash);
            sort(products, by.equals("hot") ? "sales" : by, dash < 0 ? null : sort.substring(dash + 1));
            List<Object> rows = new ArrayList<>();
            for (JsonObject p : products) {
                JsonObject shop = store.shop(p.get("shopId").getAsLong());
                String id = p.get("id").getAsString();
                rows.add(o("itemId", id, "title", p.get("title").getAsString(), "price", p.get("price").getAsString(),
                        "indexImageUrl", store.img("p" + id), "sales", p.get("sales").getAsString(),
                        "upTime", p.get("upTime").getAsString(), "isLack", productStock(store, p) > 0 ? "0" : "1",
                        "supplierInfo", o("supplierName", shop.get("name").getAsString(), "businessDistrict", address(shop),
                                "benchMark", shop.get("strength").getAsInt() == 1)));
            }
            Map<String, Object> page = pageOf(r, rows);
            page.put("algoId", r.param("algoId", ""));
            return page;
        });
    }

    /** The markets (MarketEntity: bid, bname, floors; with national and needProofImgs) of a city market, each floor from the shops on it. */
    static List<Object> marketsOf(Store store, String cityId) {
        List<Object> list = new ArrayList<>();
        for (JsonElement m : store.array("markets")) {
            JsonObject market = m.getAsJsonObject();
            if (!cityId.equals(market.get("cityMarketId").getAsString())) continue;
            int bid = market.get("bid").getAsInt();
            Map<Integer, String> floors = new java.util.TreeMap<>();
            for (JsonElement e : store.array("shops")) {
                JsonObject shop = e.getAsJsonObject();
                if (shop.get("market").getAsString().equals(market.get("bname").getAsString())) {
                    floors.put(leadingInt(shop.get("floor").getAsString()), shop.get("floor").getAsString());
                }
            }
            List<Object> floorList = new ArrayList<>();
            for (Map.Entry<Integer, String> f : floors.entrySet()) {
                floorList.add(o("subBid", floorBid(bid, f.getValue()), "area", f.getValue(), "subarea", "", "floor", f.getKey()));
            }
            list.add(o("bid", bid, "bname", market.get("bname").getAsString(), "floors", floorList,
                    "national", market.get("national").getAsInt(), "needProofImgs", market.get("needProofImgs").getAsInt()));
        }
        return list;
    }

    /** InfoByMarketNavIdEntity of a city market: its name, the categories and styles of its products, its markets and the deal types. */
    static Map<String, Object> marketNavInfo(Store store, JsonObject city) {
        String cityId = city.get("id").getAsString();
        Set<String> vcids = new java.util.LinkedHashSet<>();
        for (JsonObject p : filter(store, null, null, null, null, null, null, cityId)) vcids.add(p.get("vcid").getAsString());
        List<Object> categories = new ArrayList<>();
        for (Object top : categoryTree(store)) {
            JsonObject t = (JsonObject) top;
            JsonArray seconds = new JsonArray();
            for (JsonElement second : t.getAsJsonArray("list")) {
                JsonArray thirds = new JsonArray();
                for (JsonElement third : second.getAsJsonObject().getAsJsonArray("catlist")) {
                    if (vcids.contains(third.getAsJsonObject().get("vcid").getAsString())) thirds.add(third);
                }
                if (thirds.size() == 0) continue;
                JsonObject s2 = second.getAsJsonObject();
                s2.add("catlist", thirds);
                seconds.add(s2);
            }
            if (seconds.size() == 0) continue;
            t.add("list", seconds);
            categories.add(t);
        }
        Set<String> seen = new HashSet<>();
        List<Object> styles = new ArrayList<>();
        List<Object> markets = new ArrayList<>();
        for (JsonElement e : store.array("shops")) {
            JsonObject shop = e.getAsJsonObject();
            if (!cityId.equals(shop.get("cityMarketId").getAsString())) continue;
            for (JsonElement st : shop.getAsJsonArray("style")) {
                if (seen.add(st.getAsString())) styles.add(o("styleKey", st.getAsString(), "styleValue", st.getAsString()));
            }
        }
        for (JsonElement m : store.array("markets")) {
            JsonObject market = m.getAsJsonObject();
            if (cityId.equals(market.get("cityMarketId").getAsString())) {
                markets.add(o("marketId", market.get("bid").getAsInt(), "marketName", market.get("bname").getAsString()));
            }
        }
        return o("marketNavName", city.get("name").getAsString(), "isShow", 1, "categoryList", categories,
                "styleList", styles, "marketList", markets, "dealOrderTypeList", store.array("dealOrderTypes"));
    }

    static int marketBid(Store store, JsonObject shop) {
        for (JsonElement m : store.array("markets")) {
            if (m.getAsJsonObject().get("bname").getAsString().equals(shop.get("market").getAsString())) {
                return m.getAsJsonObject().get("bid").getAsInt();
            }
        }
        return 0;
    }

    static Set<String> idSet(String csv) {
        Set<String> set = new java.util.LinkedHashSet<>();
        if (csv != null) {
            for (String s : csv.split(",")) if (!s.trim().isEmpty()) set.add(s.trim());
        }
        return set;
    }

    /** yyyy-MM-dd of a time in milliseconds, in this machine's zone (as Store.now writes times). */
    static String dayOf(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(millis));
    }

    /** skuDetailList of the request's skulist (JSON text) or of its JSON body. */
    static List<JsonObject> skuDetails(ApiServer.Request r) {
        JsonElement list = null;
        String text = r.param("skulist", r.param("skuDetailList", r.param("skuList")));
        try {
            if (text != null) {
                JsonElement e = com.google.gson.JsonParser.parseString(text);
                list = e.isJsonObject() ? e.getAsJsonObject().get("skuDetailList") : e;
            } else if (r.body != null && r.body.isJsonObject()) {
                list = r.body.getAsJsonObject().get("skuDetailList");
            }
        } catch (RuntimeException e) {
            throw new ApiServer.ApiException(400, "参数错误：skulist");
        }
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new ApiServer.ApiException(400, "参数错误：skulist");
        }
        List<JsonObject> details = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) details.add(e.getAsJsonObject());
        return details;
    }

    /** A SKU id of the product, else 400. */
    static String ownSku(Store store, JsonObject p, String skuId) {
        JsonObject sku = store.sku(skuId);
        if (sku == null || !sku.get("itemId").getAsString().equals(p.get("id").getAsString())) {
            throw new ApiServer.ApiException(400, "参数错误：SKU " + skuId);
        }
        return skuId;
    }

    static String lowestSkuPrice(Store store, JsonObject p) {
        BigDecimal low = null;
        for (JsonObject s : store.skus(p)) {
            BigDecimal price = new BigDecimal(store.skuPrice(s.get("id").getAsString()));
            if (low == null || price.compareTo(low) < 0) low = price;
        }
        return low.toPlainString();
    }

    static String recommendName(Store store, String recommendId) {
        for (JsonElement e : store.array("recommendTypes")) {
            if (e.getAsJsonObject().get("recommendId").getAsString().equals(recommendId)) {
                return e.getAsJsonObject().get("recommendName").getAsString();
            }
        }
        return null;
    }

    /** The deal type of a SKU: the one the shop set, else 1 (in stock) with stock and 3 without. */
    /** A SKU's stock status: 0 in stock, 1 being made (delivered within its deal type), 3 out of stock. */
    static int stockStatus(Store store, String skuId) {
        return store.stockOf(skuId) > 0 ? 0 : store.skuDealTypes.containsKey(skuId) && !"1".equals(dealType(store, skuId)) ? 1 : 3;
    }

    static String stockStatusName(int status) {
        return status == 0 ? "有货" : status == 1 ? "排单中" : "缺货";
    }

    /** 400 unless the confirmed SKU ({stockStatus, dealOrderType}) is in stock, out of stock, or made within a known deal type. */
    static void checkStockStatus(Store store, JsonObject m) {
        int status = m.has("stockStatus") ? m.get("stockStatus").getAsInt() : -1;
        if (status != 0 && status != 1 && status != 3) throw new ApiServer.ApiException(400, "请确认每个SKU的库存状态");
        if (status == 1 && (str(m, "dealOrderType") == null || dealTypeName(store, str(m, "dealOrderType")).isEmpty())) {
            throw new ApiServer.ApiException(400, "请选择发货时间");
        }
    }

    /** Sets a checked SKU's stock as confirmed: back to its product's stock (_stock), or none, made within its deal type. */
    static void applyStockStatus(Store store, JsonObject m) {
        String skuId = str(m, "skuId");
        int status = m.get("stockStatus").getAsInt();
        if (status == 0) {
            store.stock.put(skuId, Math.max(store.stockOf(skuId), m.get("_stock").getAsInt()));
            store.skuDealTypes.put(skuId, "1");
        } else if (status == 3) {
            store.stock.put(skuId, 0);
            store.skuDealTypes.remove(skuId);
        } else {
            store.stock.put(skuId, 0);
            store.skuDealTypes.put(skuId, str(m, "dealOrderType"));
        }
    }

    static String dealType(Store store, String skuId) {
        synchronized (store) {
            String t = store.skuDealTypes.get(skuId);
            return t != null ? t : store.stockOf(skuId) > 0 ? "1" : "3";
        }
    }

    static String dealTypeName(Store store, String type) {
        for (JsonElement e : store.array("dealOrderTypes")) {
            if (e.getAsJsonObject().get("dealOrderType").getAsString().equals(type)) {
                return e.getAsJsonObject().get("dealOrderTypeName").getAsString();
            }
        }
        return "";
    }

    // ---- SAAS (the shop's own trade book): VIP customer levels and customers of the session's shop ----

    static void saasRoutes(ApiServer server, Store store) {
        // SAASVipLevelEntity: the shop's VIP customer levels, each with its member count and the buttons its state allows
        // (type 1 enable, 2 disable, 3 edit; the default level can't be disabled)
        server.route("v1/trade/level/list", r -> {
            JsonObject shop = ownShop(store, r);
            List<Object> levels = new ArrayList<>();
            synchronized (store) {
                for (JsonObject l : levels(store, shop)) {
                    String id = l.get("levelId").getAsString();
                    boolean on = "1".equals(str(l, "state"));
                    List<Object> buttons = new ArrayList<>();
                    if (!on) buttons.add(o("type", "1", "name", "启用"));
                    else if (!"1".equals(str(l, "isDefault"))) buttons.add(o("type", "2", "name", "停用"));
                    buttons.add(o("type", "3", "name", "编辑"));
                    int members = 0;
                    for (JsonObject c : customers(store, shop)) if (id.equals(str(c, "levelId"))) members++;
                    levels.add(o("shopId", shop.get("id").getAsString(), "levelId", id, "name", str(l, "name"),
                            "state", on ? "1" : "0", "stateDisplay", on ? "已启用" : "已停用", "isDefault", str(l, "isDefault"),
                            "memberSum", String.valueOf(members), "discountType", str(l, "discountType"),
                            "discountAmount", str(l, "discountAmount"), "privilegeStatus", str(l, "privilegeStatus"),
                            "discountAmountDisplay", !"1".equals(str(l, "privilegeStatus")) ? "" : "1".equals(str(l, "discountType"))
                                    ? "固定减价（减" + str(l, "discountAmount") + "元）" : "固定折扣价（" + str(l, "discountAmount") + "折）",
                            "buttonList", buttons));
                }
            }
            return o("recordList", levels);
        });

        // SAASUserAuthEntity (v1/trade/auth): the session's rights in its shop's trade book (a shop owner has them all) and
        // the shop's enabled levels
        server.route("v1/trade/auth", r -> saasAuth(store, r));

        // add a level: levelName (not one the shop has), privilegeStatus, discountType (1 an amount off, 2 a discount), discountAmount
        // (only with rights, privilegeStatus 1)
        server.route("v1/trade/level/add", r -> {
            JsonObject shop = ownShop(store, r);
            synchronized (store) {
                JsonObject l = new JsonObject();
                l.addProperty("shopId", shop.get("id").getAsLong());
                l.addProperty("levelId", String.valueOf(100 + Integer.parseInt(store.newId())));
                l.addProperty("state", "1");
                l.addProperty("isDefault", "0");
                setLevel(store, shop, l, r);
                store.array("saasLevels").add(l);
                return l.get("levelId").getAsString();
            }
        });

        // update a level (levelId) with the same fields as add
        server.route("v1/trade/level/update", r -> {
            JsonObject shop = ownShop(store, r);
            synchronized (store) {
                setLevel(store, shop, level(store, shop, r.required("levelId")), r);
            }
            return "修改成功";
        });

        // enable / disable a level (levelId); the default level stays enabled
        server.route("v1/trade/level/enable", r -> {
            JsonObject shop = ownShop(store, r);
            synchronized (store) {
                level(store, shop, r.required("levelId")).addProperty("state", "1");
            }
            return "已启用";
        });
        server.route("v1/trade/level/disable", r -> {
            JsonObject shop = ownShop(store, r);
            synchronized (store) {
                JsonObject l = level(store, shop, r.required("levelId"));
                if ("1".equals(str(l, "isDefault"))) throw new ApiServer.ApiException(400, "默认等级不能停用");
                l.addProperty("state", "0");
            }
            return "已停用";
        });

        // SAASCustomerEntity: the shop's customers, q matching name or tel, levelId filtering, newest first
        ApiServer.Handler customerList = r -> {
            JsonObject shop = ownShop(store, r);
            String q = r.param("q");
            String levelId = r.param("levelId");
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                List<JsonObject> all = customers(store, shop);
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject c = all.get(i);
                    if (q != null && !(str(c, "name") + " " + str(c, "tel")).contains(q)) continue;
                    if (levelId != null && !levelId.equals(str(c, "levelId"))) continue;
                    list.add(customer(store, shop, c));
                }
            }
            return pageOf(r, list);
        };
        server.route("v1/trade/customer/list", customerList);

        // SAASCustomerEntity.Item: one of the shop's customers (customerId)
        server.route("v1/trade/customer/detail", r -> {
            JsonObject shop = ownShop(store, r);
            synchronized (store) {
                return customer(store, shop, customer(store, shop, r.required("customerId")));
            }
        });

        // add a customer: name, levelId (an enabled level of the shop), operatorId/Name, tel (one customer a number), remark,
        // receiptType, initialDebt
        server.route("v1/trade/customer/add", r -> {
            JsonObject shop = ownShop(store, r);
            synchronized (store) {
                JsonObject c = new JsonObject();
                c.addProperty("customerId", String.valueOf(3000 + Integer.parseInt(store.newId())));
                c.addProperty("shopId", shop.get("id").getAsLong());
                c.addProperty("userId", "");
                setCustomer(store, shop, c, r);
                store.array("saasCustomers").add(c);
                return customer(store, shop, c);
            }
        });

        // update a customer (customerId) with the same fields as add
        server.route("v1/trade/customer/update", r -> {
            JsonObject shop = ownShop(store, r);
            synchronized (store) {
                JsonObject c = customer(store, shop, r.required("customerId"));
                setCustomer(store, shop, c, r);
                return customer(store, shop, c);
            }
        });
    }

    /** SAASUserAuthEntity: the session's rights in its shop's trade book and the shop's enabled levels (v1/trade/auth). */
    static Object saasAuth(Store store, ApiServer.Request r) {
        JsonObject shop = ownShop(store, r);
        JsonObject user = store.userById(store.requireUser(r));
        List<Object> levels = new ArrayList<>();
        synchronized (store) {
            for (JsonObject l : levels(store, shop)) {
                if (!"1".equals(str(l, "state"))) continue;
                levels.add(o("levelId", str(l, "levelId"), "shopId", shop.get("id").getAsString(), "name", str(l, "name"),
                        "isDefault", "1".equals(str(l, "isDefault")) ? 1 : 0, "state", 1));
            }
        }
        return o("auth", o("posName", user.get("nickname").getAsString(), "shopId", shop.get("id").getAsString(), "isShop", 1,
                "isPos", 1, "isShowCustomerMan", 1, "isShowMemLevelMan", 1, "resourceList", new ArrayList<>(),
                "stockGoodsPermission", 1), "levelList", levels);
    }

    static List<JsonObject> levels(Store store, JsonObject shop) {
        return store.shopEntries("saasLevels", shop.get("id").getAsLong());
    }

    static JsonObject level(Store store, JsonObject shop, String levelId) {
        for (JsonObject l : levels(store, shop)) {
            if (l.get("levelId").getAsString().equals(levelId)) return l;
        }
        throw new ApiServer.ApiException(400, "等级不存在");
    }

    static void setLevel(Store store, JsonObject shop, JsonObject l, ApiServer.Request r) {
        String name = r.param("levelName", r.param("name"));
        if (name == null) throw new ApiServer.ApiException(400, "请输入等级名称");
        for (JsonObject other : levels(store, shop)) {
            if (other != l && name.equals(str(other, "name"))) throw new ApiServer.ApiException(400, "等级名称已存在");
        }
        String type = r.param("discountType", "2");
        if (!type.equals("1") && !type.equals("2")) throw new ApiServer.ApiException(400, "参数错误：discountType");
        String rights = r.param("privilegeStatus", "1");
        // a level without rights may come without its discount (the app sends the empty one it holds)
        String given = "1".equals(rights) ? r.required("discountAmount") : r.param("discountAmount");
        BigDecimal amount = given == null ? null : decimal(given);
        if (amount != null && (amount.signum() <= 0 || type.equals("2") && amount.compareTo(BigDecimal.TEN) > 0)) {
            throw new ApiServer.ApiException(400, type.equals("2") ? "折扣须在0到10折之间" : "请输入正确的金额");
        }
        l.addProperty("name", name);
        l.addProperty("discountType", type);
        l.addProperty("discountAmount", amount == null ? "" : amount.stripTrailingZeros().toPlainString());
        l.addProperty("privilegeStatus", rights);
    }

    static List<JsonObject> customers(Store store, JsonObject shop) {
        return store.shopEntries("saasCustomers", shop.get("id").getAsLong());
    }

    static JsonObject customer(Store store, JsonObject shop, String customerId) {
        for (JsonObject c : customers(store, shop)) {
            if (c.get("customerId").getAsString().equals(customerId)) return c;
        }
        throw new ApiServer.ApiException(400, "客户不存在");
    }

    /** SAASCustomerEntity.Item */
    static Map<String, Object> customer(Store store, JsonObject shop, JsonObject c) {
        String userId = str(c, "userId");
        JsonObject user = userId == null ? null : store.userById(Integer.parseInt(userId));
        return o("customerId", str(c, "customerId"), "shopId", shop.get("id").getAsString(), "levelId", str(c, "levelId"),
                "levelName", str(level(store, shop, str(c, "levelId")), "name"), "userId", userId == null ? "" : userId,
                "nickName", user == null ? "" : user.get("nickname").getAsString(), "tel", str(c, "tel") == null ? "" : str(c, "tel"),
                "name", str(c, "name"), "operatorName", str(c, "operatorName"), "operatorId", str(c, "operatorId"),
                "remark", str(c, "remark") == null ? "" : str(c, "remark"), "totalDebt", customerDebt(store, c),
                "initialDebt", str(c, "initialDebt"), "dfAmount", "0.00", "dfCount", "0",
                "receiptType", c.get("receiptType").getAsInt(), "bindStatus", user == null ? "0" : "3", "state", 1);
    }

    static void setCustomer(Store store, JsonObject shop, JsonObject c, ApiServer.Request r) {
        String name = r.param("name");
        if (name == null) throw new ApiServer.ApiException(400, "请输入客户名称");
        String tel = r.param("tel");
        for (JsonObject other : customers(store, shop)) {
            if (other != c && tel != null && tel.equals(str(other, "tel"))) throw new ApiServer.ApiException(400, "该手机号已是您的客户");
        }
        String levelId = r.param("levelId");
        if (levelId == null) {
            for (JsonObject l : levels(store, shop)) if ("1".equals(str(l, "isDefault"))) levelId = l.get("levelId").getAsString();
        }
        if (!"1".equals(str(level(store, shop, levelId), "state"))) throw new ApiServer.ApiException(400, "该等级已停用");
        c.addProperty("name", name);
        c.addProperty("levelId", levelId);
        c.addProperty("tel", tel == null ? "" : tel);
        c.addProperty("remark", r.param("remark", ""));
        c.addProperty("operatorId", r.param("operatorId", ""));
        c.addProperty("operatorName", r.param("operatorName", ""));
        c.addProperty("receiptType", r.intParam("receiptType", 1));
        c.addProperty("initialDebt", decimal(r.param("initialDebt", "0")).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    // ---- SAAS product selling prices: per level of the shop, for a product and for each SKU ----

    static void saasPriceRoutes(ApiServer server, Store store) {
        // SAASProductManageEntity: the shop's products on sale, tcid (a leaf category) and q (title or art no) filtering
        server.route("v1/trade/item/list", r -> {
            JsonObject shop = ownShop(store, r);
            String q = r.param("q");
            String tcid = r.param("tcid");
            List<Object> items = new ArrayList<>();
            for (JsonObject p : filter(store, null, null, tcid, shop.get("id").getAsString(), null, null, null)) {
                if (q != null && !(p.get("title").getAsString() + p.get("artNo").getAsString()).contains(q)) continue;
                items.add(o("itemId", p.get("id").getAsString(), "itemType", 1, "shopId", shop.get("id").getAsString(),
                        "artNo", p.get("artNo").getAsString(), "vcid", p.get("vcid").getAsString(),
                        "color", String.join(",", skuOptions(store, p, "color").values()),
                        "size", String.join(",", skuOptions(store, p, "size").values()), "title", p.get("title").getAsString(),
                        "indexImgUrl", store.img("p" + p.get("id").getAsString()), "discountPrice", lowestSkuPrice(store, p)));
            }
            return pageOf(r, items);
        });

        // SAASProductCategoryEntity list: the top categories of the shop's products on sale, each leaf with its product count
        server.route("v1/trade/item/cate", r -> {
            JsonObject shop = ownShop(store, r);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject p : filter(store, null, null, null, shop.get("id").getAsString(), null, null, null)) {
                counts.merge(p.get("vcid").getAsString(), 1, Integer::sum);
            }
            List<Object> list = new ArrayList<>();
            for (JsonElement top : store.array("categories")) {
                JsonObject t = top.getAsJsonObject();
                List<Object> children = new ArrayList<>();
                for (JsonElement second : t.getAsJsonArray("list")) {
                    for (JsonElement third : second.getAsJsonObject().getAsJsonArray("catlist")) {
                        String vcid = third.getAsJsonObject().get("vcid").getAsString();
                        if (counts.containsKey(vcid)) {
                            children.add(o("vcid", vcid, "vcname", third.getAsJsonObject().get("vcname").getAsString(), "amount", counts.get(vcid)));
                        }
                    }
                }
                if (!children.isEmpty()) list.add(o("parentId", t.get("pid").getAsString(), "parentName", t.get("pname").getAsString(), "cateList", children));
            }
            return list;
        });

        // SAASProductPriceEntity list: one of the shop's products (itemId) at each enabled level: the price set for it, else
        // its price with the level's discount
        server.route("v1/trade/item/level-price", r -> {
            JsonObject shop = ownShop(store, r);
            JsonObject p = ownProduct(store, r, r.required("itemId"));
            String itemId = p.get("id").getAsString();
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (JsonObject l : levels(store, shop)) {
                    if (!"1".equals(str(l, "state"))) continue;
                    String levelId = l.get("levelId").getAsString();
                    list.add(o("shopId", shop.get("id").getAsString(), "itemId", itemId, "levelId", levelId, "levelName", str(l, "name"),
                            "itemLevelId", itemId + "-" + levelId, "itemLevelPrice", itemLevelPrice(store, l, p),
                            "isDefault", "1".equals(str(l, "isDefault")) ? 1 : 0));
                }
            }
            return list;
        });

        // SAASSkuPriceEntity list: each SKU of one of the shop's products (itemId) with its price at each enabled level
        server.route("v1/trade/item/sku-level-price", r -> {
            JsonObject shop = ownShop(store, r);
            JsonObject p = ownProduct(store, r, r.required("itemId"));
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (JsonObject sku : store.skus(p)) {
                    String skuId = sku.get("id").getAsString();
                    List<Object> levels = new ArrayList<>();
                    for (JsonObject l : levels(store, shop)) {
                        if (!"1".equals(str(l, "state"))) continue;
                        String levelId = l.get("levelId").getAsString();
                        levels.add(o("skuLevelId", skuId + "-" + levelId, "levelId", levelId, "levelName", str(l, "name"), "skuId", skuId,
                                "skuLevelPrice", skuLevelPrice(store, l, p, skuId), "shopId", shop.get("id").getAsString(),
                                "isDefault", "1".equals(str(l, "isDefault")) ? 1 : 0));
                    }
                    list.add(o("id", skuId, "itemId", p.get("id").getAsString(), "color", sku.get("color").getAsString(),
                            "size", sku.get("size").getAsString(), "skuLevelList", levels));
                }
            }
            return list;
        });

        // set a product's level prices: updateParams "itemLevelId,levelId,old price,new price,index|..." (the price
        // screen's rows); a product price replaces the SKU prices set at that level
        server.route("v1/trade/item/set-level-price", r -> {
            JsonObject shop = ownShop(store, r);
            JsonObject p = ownProduct(store, r, r.required("itemId"));
            synchronized (store) {
                Map<String, String> prices = levelPrices(store, shop, r.required("updateParams"));
                for (Map.Entry<String, String> e : prices.entrySet()) {
                    store.itemLevelPrices.put(p.get("id").getAsString() + "-" + e.getKey(), e.getValue());
                    for (JsonObject sku : store.skus(p)) store.skuLevelPrices.remove(sku.get("id").getAsString() + "-" + e.getKey());
                }
            }
            return "设置成功";
        });

        // set one SKU's (skuId) level prices: updateParams "skuLevelId,levelId,old price,new price,index|..."
        server.route("v1/trade/item/set-sku-level-price", r -> {
            JsonObject shop = ownShop(store, r);
            JsonObject p = ownProduct(store, r, r.required("itemId"));
            String skuId = ownSku(store, p, r.required("skuId"));
            synchronized (store) {
                for (Map.Entry<String, String> e : levelPrices(store, shop, r.required("updateParams")).entrySet()) {
                    store.skuLevelPrices.put(skuId + "-" + e.getKey(), e.getValue());
                }
            }
            return "设置成功";
        });
    }

    /** A level's price of a base price: the amount off (discountType 1) or the discount in tenths (2); none without rights. */
    static String levelPrice(JsonObject level, BigDecimal base) {
        if (!"1".equals(str(level, "privilegeStatus"))) return base.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        BigDecimal amount = decimal(str(level, "discountAmount"));
        BigDecimal price = "1".equals(str(level, "discountType"))
                ? base.subtract(amount).max(BigDecimal.ZERO) : base.multiply(amount).divide(BigDecimal.TEN);
        return price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static String itemLevelPrice(Store store, JsonObject level, JsonObject p) {
        String set = store.itemLevelPrices.get(p.get("id").getAsString() + "-" + level.get("levelId").getAsString());
        return set != null ? set : levelPrice(level, new BigDecimal(lowestSkuPrice(store, p)));
    }

    static String skuLevelPrice(Store store, JsonObject level, JsonObject p, String skuId) {
        String levelId = level.get("levelId").getAsString();
        String set = store.skuLevelPrices.get(skuId + "-" + levelId);
        if (set != null) return set;
        set = store.itemLevelPrices.get(p.get("id").getAsString() + "-" + levelId);
        return set != null ? set : levelPrice(level, new BigDecimal(store.skuPrice(skuId)));
    }

    /** Level id to new price of the price screen's updateParams rows; 400 for a level not the shop's or a price not above 0. */
    static Map<String, String> levelPrices(Store store, JsonObject shop, String updateParams) {
        Map<String, String> prices = new LinkedHashMap<>();
        for (String row : updateParams.split("\\|")) {
            String[] f = row.split(",", -1);
            if (f.length < 4) throw new ApiServer.ApiException(400, "参数错误：updateParams");
            level(store, shop, f[1].trim());
            BigDecimal price = decimal(f[3]);
            if (price.signum() <= 0) throw new ApiServer.ApiException(400, "价格需大于0");
            prices.put(f[1].trim(), price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        }
        return prices;
    }

    // ---- SAAS billing: the shop's bills to its customers (pick-up lines skuNum > 0, returns < 0) ----

    static void saasBillRoutes(ApiServer server, Store store) {
        // SAASSelectProductDiscountEntity: a product (itemId) for a customer: its price at the level (levelId, else the
        // customer's) and the price last billed to the customer, else that level price
        server.route("v1/trade/item/artno-item-level-fee", r -> {
            JsonObject shop = ownShop(store, r);
            JsonObject p = ownProduct(store, r, r.required("itemId"));
            synchronized (store) {
                JsonObject c = r.param("customerId") == null ? null : customer(store, shop, r.param("customerId"));
                JsonObject l = level(store, shop, r.param("levelId", c == null ? null : str(c, "levelId")));
                String levelPrice = itemLevelPrice(store, l, p);
                String last = c == null ? null : lastBilledPrice(store, c, p.get("id").getAsString(), null);
                return o("itemLevelPrice", levelPrice, "customerPrice", last != null ? last : levelPrice);
            }
        });

        // SAASSelectProductSkuEntity list: the SKUs of a product (itemId) for a customer: level price, last billed price,
        // whether it can be sold (on sale, in stock)
        server.route("v1/trade/item/customer-sku-level-price", r -> {
            JsonObject shop = ownShop(store, r);
            JsonObject p = ownProduct(store, r, r.required("itemId"));
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                JsonObject c = customer(store, shop, r.required("customerId"));
                JsonObject l = level(store, shop, r.param("levelId", str(c, "levelId")));
                boolean onSale = store.onSale(p.get("id").getAsString());
                for (JsonObject sku : store.skus(p)) {
                    String skuId = sku.get("id").getAsString();
                    String levelPrice = skuLevelPrice(store, l, p, skuId);
                    String last = lastBilledPrice(store, c, p.get("id").getAsString(), skuId);
                    boolean sellable = onSale && store.stockOf(skuId) > 0;
                    list.add(o("id", skuId, "itemId", p.get("id").getAsString(), "color", sku.get("color").getAsString(),
                            "size", sku.get("size").getAsString(), "srcColor", sku.get("color").getAsString(),
                            "srcSize", sku.get("size").getAsString(), "_artNo", p.get("artNo").getAsString(),
                            "customerLevelPrice", levelPrice, "customerPrice", last != null ? last : levelPrice,
                            "skuStatus", sellable ? "1" : "0", "skuTips", sellable ? "" : onSale ? "缺货" : "已下架"));
                }
            }
            return list;
        });

        // SAASBillOrderNoEntity: makes out a bill (data: {"orderDetailList": [...]} as SAASBillActivity builds it) to a
        // customer; its amount (changePrice) is added to what the customer owes
        server.route("v2/trade/order/add", r -> {
            JsonObject shop = ownShop(store, r);
            synchronized (store) {
                JsonObject c = customer(store, shop, r.required("customerId"));
                JsonArray details = billDetails(store, r);
                JsonObject bill = new JsonObject();
                String id = store.newId();
                bill.addProperty("orderId", id);
                bill.addProperty("orderNo", "S" + java.time.LocalDate.now().toString().replace("-", "") + String.format("%04d", Integer.parseInt(id)));
                bill.addProperty("shopId", shop.get("id").getAsString());
                bill.addProperty("customerId", str(c, "customerId"));
                bill.addProperty("operatorName", r.param("operatorName", ""));
                bill.addProperty("originPrice", decimal(r.param("originPrice", "0")).toPlainString());
                bill.addProperty("changePrice", decimal(r.required("changePrice")).toPlainString());
                bill.addProperty("ctime", store.now());
                bill.add("orderDetailList", details);
                store.saasBills.add(bill);
                return o("orderNo", bill.get("orderNo").getAsString(), "totalDebt", customerDebt(store, c));
            }
        });

        // SAASBillRecordEntity: the shop's bills, newest first; keywords (customer name or tel, bill no, art no),
        // startDate/endDate (yyyy-MM-dd) filtering
        server.route("v1/trade/order/list", r -> {
            JsonObject shop = ownShop(store, r);
            String q = r.param("keywords");
            String from = r.param("startDate");
            String to = r.param("endDate");
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (int i = store.saasBills.size() - 1; i >= 0; i--) {
                    JsonObject b = store.saasBills.get(i);
                    if (!b.get("shopId").getAsString().equals(shop.get("id").getAsString())) continue;
                    JsonObject c = customer(store, shop, str(b, "customerId"));
                    String ymd = str(b, "ctime").substring(0, 10);
                    if (from != null && ymd.compareTo(from) < 0 || to != null && ymd.compareTo(to) > 0) continue;
                    StringBuilder text = new StringBuilder(str(c, "name") + " " + str(c, "tel") + " " + str(b, "orderNo"));
                    int total = 0;
                    for (JsonElement d : b.getAsJsonArray("orderDetailList")) {
                        text.append(' ').append(str(d.getAsJsonObject(), "artNo"));
                        total += Math.abs(d.getAsJsonObject().get("skuNum").getAsInt());
                    }
                    if (q != null && !text.toString().contains(q)) continue;
                    List<Object> products = new ArrayList<>();
                    for (JsonElement d : b.getAsJsonArray("orderDetailList")) products.add(billLine(d.getAsJsonObject()));
                    list.add(o("orderId", str(b, "orderId"), "orderNo", str(b, "orderNo"), "customerId", str(c, "customerId"),
                            "customerName", str(c, "name"), "customerTel", str(c, "tel") == null ? "" : str(c, "tel"),
                            "shopId", str(b, "shopId"), "ctime", str(b, "ctime"), "ymd", ymd, "totalNum", total, "reprintFlag", 0,
                            "originPrice", str(b, "originPrice"), "changePrice", str(b, "changePrice"), "orderDetailList", products));
                }
            }
            return pageOf(r, list);
        });

        // SAASQueryOrderEntity: one bill (orderId), its lines by art no, pick-ups and returns apart
        server.route("v2/trade/order/details", r -> {
            JsonObject shop = ownShop(store, r);
            synchronized (store) {
                JsonObject b = bill(store, shop, r.required("orderId"));
                JsonObject c = customer(store, shop, str(b, "customerId"));
                Map<String, List<Object>> sale = new LinkedHashMap<>();
                Map<String, List<Object>> refund = new LinkedHashMap<>();
                int get = 0;
                int back = 0;
                for (JsonElement e : b.getAsJsonArray("orderDetailList")) {
                    JsonObject d = e.getAsJsonObject();
                    int n = d.get("skuNum").getAsInt();
                    Map<String, Object> line = billLine(d);
                    line.put("orderNo", str(b, "orderNo"));
                    line.put("orderDetailId", str(d, "orderDetailId"));
                    line.put("vcid", str(d, "vcid"));
                    (n > 0 ? sale : refund).computeIfAbsent(str(d, "artNo"), k -> new ArrayList<>()).add(line);
                    if (n > 0) get += n;
                    else back -= n;
                }
                return o("orderId", str(b, "orderId"), "shopId", str(b, "shopId"), "customerId", str(c, "customerId"),
                        "orderNo", str(b, "orderNo"), "levelId", str(c, "levelId"), "getNum", get, "returnNum", back,
                        "totalNum", get + back, "saleOrderList", byArtNo(sale), "refundOrderList", byArtNo(refund));
            }
        });

        // SAASOrderDetailEntity (v1/trade/print/detail): a bill (orderNo) as the receipt printer prints it, its lines in one
        // list (printType 2: orderDetailList, pick-ups and returns with their counts and the amount paid, actualPrice), with
        // the shop's details, the customer's debt and which parts the print template shows (all, 1)
        server.route("v1/trade/print/detail", r -> {
            JsonObject shop = ownShop(store, r);
            String no = r.required("orderNo");
            synchronized (store) {
                for (JsonObject b : store.saasBills) {
                    if (!b.get("shopId").getAsString().equals(shop.get("id").getAsString()) || !no.equals(str(b, "orderNo"))) continue;
                    JsonObject c = customer(store, shop, str(b, "customerId"));
                    List<Object> lines = new ArrayList<>();
                    int get = 0;
                    int back = 0;
                    for (JsonElement e : b.getAsJsonArray("orderDetailList")) {
                        JsonObject d = e.getAsJsonObject();
                        int n = d.get("skuNum").getAsInt();
                        if (n > 0) get += n;
                        else back -= n;
                        lines.add(o("orderType", n > 0 ? 1 : 2, "isTemp", "1".equals(str(d, "isTemp")) ? 1 : 0,
                                "type", d.has("type") ? d.get("type").getAsInt() : 0, "artNo", str(d, "artNo"), "size", str(d, "size"),
                                "color", str(d, "color"), "changePrice", str(d, "changePrice"), "actualPrice", str(d, "changePrice"), "skuNum", n));
                    }
                    Map<String, Object> template = o("remark", "");
                    for (String part : new String[]{"shopName", "operator", "consumer", "totalDebt", "orderNo", "createTime", "address",
                            "refundNo", "comment", "refundOperator", "refundConsumer", "refundTime"}) template.put(part, 1);
                    return o("ctime", str(b, "ctime"), "ymd", str(b, "ctime").substring(0, 10), "orderNo", str(b, "orderNo"),
                            "shopId", shop.get("id").getAsString(), "shopName", shop.get("name").getAsString(),
                            "shopTel", shop.get("telephone").getAsString(), "shopAddress", address(shop),
                            "totalNum", get + back, "getNum", get, "returnNum", back, "totalDebt", customerDebt(store, c),
                            "orderTotal", str(b, "changePrice"), "originPrice", str(b, "originPrice"), "actualPrice", str(b, "changePrice"), "printType", 2,
                            "customerName", str(c, "name"), "customerTel", str(c, "tel") == null ? "" : str(c, "tel"),
                            "operatorName", str(b, "operatorName"), "template", template, "orderDetailList", lines);
                }
            }
            throw new ApiServer.ApiException(400, "单据不存在");
        });

        // delete a bill (orderId): what it added to the customer's debt goes with it
        server.route("v1/trade/order/delete", r -> {
            JsonObject shop = ownShop(store, r);
            synchronized (store) {
                store.saasBills.remove(bill(store, shop, r.required("orderId")));
            }
            return "删除成功";
        });

        // change a bill (orderId) as SAASChangeOrderActivity submits it: with data ({"orderDetailList": [...]}, pick-ups
        // and returns) its lines and amount (changePrice, originPrice) are replaced, and with them what the customer owes;
        // the bill goes to the customer customerId (without data it is only moved there)
        server.route("v1/trade/order/update", r -> {
            JsonObject shop = ownShop(store, r);
            synchronized (store) {
                JsonObject c = customer(store, shop, r.required("customerId"));
                JsonObject b = bill(store, shop, r.required("orderId"));
                if (r.param("data") != null) {
                    JsonArray details = billDetails(store, r);
                    String origin = decimal(r.param("originPrice", "0")).toPlainString();
                    String amount = decimal(r.required("changePrice")).toPlainString();
                    b.add("orderDetailList", details);
                    b.addProperty("originPrice", origin);
                    b.addProperty("changePrice", amount);
                    b.addProperty("operatorName", r.param("operatorName", str(b, "operatorName")));
                }
                b.addProperty("customerId", str(c, "customerId"));
            }
            return "修改成功";
        });
    }

    /**
     * The lines of a bill (data: {"orderDetailList": [...]}), each checked (the shop's product unless isTemp, and its SKU
     * unless the line is a whole art no, type 1, as 货号下单 picks it; skuNum, price) and numbered.
     */
    static JsonArray billDetails(Store store, ApiServer.Request r) {
        JsonElement data;
        try {
            data = com.google.gson.JsonParser.parseString(r.required("data"));
        } catch (RuntimeException e) {
            throw new ApiServer.ApiException(400, "参数错误：data");
        }
        JsonElement lines = data.isJsonObject() ? data.getAsJsonObject().get("orderDetailList") : null;
        if (lines == null || !lines.isJsonArray() || lines.getAsJsonArray().size() == 0) throw new ApiServer.ApiException(400, "商品数量不能都为0");
        JsonArray details = new JsonArray();
        for (JsonElement e : lines.getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            if (!"1".equals(str(d, "isTemp"))) {
                JsonObject p = ownProduct(store, r, str(d, "itemId"));
                if (!"1".equals(str(d, "type"))) ownSku(store, p, str(d, "skuId"));
            }
            if (d.get("skuNum") == null || d.get("skuNum").getAsInt() == 0) throw new ApiServer.ApiException(400, "参数错误：skuNum");
            decimal(str(d, "changePrice"));
            d.addProperty("orderDetailId", store.newId());
            details.add(d);
        }
        return details;
    }

    static JsonObject bill(Store store, JsonObject shop, String orderId) {
        for (JsonObject b : store.saasBills) {
            if (b.get("shopId").getAsString().equals(shop.get("id").getAsString()) && b.get("orderId").getAsString().equals(orderId)) return b;
        }
        throw new ApiServer.ApiException(400, "单据不存在");
    }

    /** SAASBillRecordEntity.Product / SAASQueryOrderEntity.SKU of a bill line. */
    static Map<String, Object> billLine(JsonObject d) {
        int n = d.get("skuNum").getAsInt();
        return o("itemId", str(d, "itemId") == null ? "" : str(d, "itemId"), "artNo", str(d, "artNo"),
                "indexImgUrl", str(d, "indexImgUrl") == null ? "" : str(d, "indexImgUrl"), "color", str(d, "color"),
                "size", str(d, "size"), "title", str(d, "title") == null ? "" : str(d, "title"), "type", d.has("type") ? d.get("type").getAsInt() : 0,
                "showNum", Math.abs(n), "skuNum", n, "changePrice", str(d, "changePrice"), "skuLevelPrice", str(d, "skuLevelPrice"),
                "itemType", 1, "orderType", n > 0 ? 1 : 2, "skuId", str(d, "skuId") == null ? "" : str(d, "skuId"),
                "isTemp", "1".equals(str(d, "isTemp")) ? 1 : 0);
    }

    static List<Object> byArtNo(Map<String, List<Object>> lines) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : lines.entrySet()) {
            Object first = e.getValue().get(0);
            list.add(o("artNo", e.getKey(), "isTemp", ((Map<?, ?>) first).get("isTemp"), "details", e.getValue()));
        }
        return list;
    }

    /** The price last billed to the customer for the product (skuId null) or the SKU, or null. */
    static String lastBilledPrice(Store store, JsonObject c, String itemId, String skuId) {
        for (int i = store.saasBills.size() - 1; i >= 0; i--) {
            JsonObject b = store.saasBills.get(i);
            if (!b.get("customerId").getAsString().equals(str(c, "customerId"))) continue;
            for (JsonElement e : b.getAsJsonArray("orderDetailList")) {
                JsonObject d = e.getAsJsonObject();
                if (itemId.equals(str(d, "itemId")) && (skuId == null || skuId.equals(str(d, "skuId"))) && d.get("skuNum").getAsInt() > 0) {
                    return decimal(str(d, "changePrice")).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                }
            }
        }
        return null;
    }

    /** What a customer owes: the initial debt and the amounts of the bills made out to them, less the payments received. */
    static String customerDebt(Store store, JsonObject c) {
        BigDecimal debt = decimal(str(c, "initialDebt"));
        for (JsonObject b : store.saasBills) {
            if (b.get("customerId").getAsString().equals(str(c, "customerId"))) debt = debt.add(decimal(str(b, "changePrice")));
        }
        for (JsonObject p : store.saasReceipts) {
            if (p.get("customerId").getAsString().equals(str(c, "customerId"))) debt = debt.subtract(decimal(str(p, "amount")));
        }
        return debt.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    // ---- upload history: the products the session shared or uploaded to other platforms ----

    static void uploadHistoryRoutes(ApiServer server, Store store) {
        // record a share/upload of a product (item_id) to a platform (to_plat, one of uploadPlatforms)
        server.route("v1/itemupload/record", r -> {
            int user = store.requireUser(r);
            JsonObject p = requireProduct(store, r.required("item_id"));
            String to = r.required("to_plat");
            if (platformName(store, to) == null) throw new ApiServer.ApiException(400, "参数错误：to_plat");
            synchronized (store) {
                JsonObject rec = new JsonObject();
                rec.addProperty("recordId", store.newId());
                rec.addProperty("userId", user);
                rec.addProperty("itemId", p.get("id").getAsString());
                rec.addProperty("toPlatform", Integer.parseInt(to));
                rec.addProperty("time", System.currentTimeMillis());
                store.uploadRecords.add(rec);
            }
            return "记录成功";
        });

        // UploadHistoryEntity: the session's records, newest first, each with its product's status as the status filter
        // has it (1 on sale, 0 off the shelf); tcid (top category), vcid, q (title or art no) and toPlatform filter them;
        // time + recordId are the cursor of the next page (the records before it)
        server.route("v2/upload-history", r -> {
            int user = store.requireUser(r);
            List<Object> list = new ArrayList<>();
            String q = r.param("q");
            String tcid = r.param("tcid");
            String vcid = r.param("vcid");
            String to = r.param("toPlatform");
            String shelf = r.param("status");   // 1 on sale, 0 off the shelf
            String result = r.param("type");    // tab: 1 uploaded (every record here), 2 failed, 3 uploading
            String before = r.param("time");
            String beforeId = r.param("recordId");
            synchronized (store) {
                for (JsonObject rec : uploadRecords(store, user)) {
                    JsonObject p = store.product(rec.get("itemId").getAsString());
                    JsonObject cat = store.category(p.get("vcid").getAsString());
                    long time = rec.get("time").getAsLong();
                    if (before != null && (time > Long.parseLong(before) || time == Long.parseLong(before)
                            && beforeId != null && Integer.parseInt(rec.get("recordId").getAsString()) >= Integer.parseInt(beforeId))) continue;
                    if (q != null && !(p.get("title").getAsString() + p.get("artNo").getAsString()).contains(q)) continue;
                    if (tcid != null && !tcid.equals(cat.get("pid").getAsString())) continue;
                    if (vcid != null && !vcid.equals(p.get("vcid").getAsString())) continue;
                    if (to != null && !to.equals(rec.get("toPlatform").getAsString())) continue;
                    if (shelf != null && store.onSale(p.get("id").getAsString()) != "1".equals(shelf)) continue;
                    if (result != null && !result.equals("1")) continue;
                    JsonObject shop = store.shop(p.get("shopId").getAsLong());
                    String id = p.get("id").getAsString();
                    list.add(o("id", id, "item_type", 4, "toPlatName", platformName(store, rec.get("toPlatform").getAsString()),
                            "time", time, "record_id", rec.get("recordId").getAsString(), "art_no", p.get("artNo").getAsString(),
                            "status", store.onSale(id) ? 1 : 0, "title", p.get("title").getAsString(), "index_img_url", store.img("p" + id),
                            "ctime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(time)),
                            "shop_name", shop.get("name").getAsString(), "discount_price", p.get("price").getAsString(),
                            "city_market_id", shop.get("cityMarketId").getAsString(), "address", address(shop),
                            "position", shop.get("position").getAsString(), "floor", shop.get("floor").getAsString(),
                            "strength", shop.get("strength").getAsInt()));
                }
            }
            if (before == null) return pageOf(r, list);
            int size = Math.max(1, r.intParam("pageSize", 20));
            // pages counted from the first: those before the cursor's page and those left after it
            int page = r.intParam("currentPage", 1);
            return o("currentPage", page, "pageSize", size, "recordCount", list.size(),
                    "pageCount", page - 1 + (list.size() + size - 1) / size, "recordList", new ArrayList<>(list.subList(0, Math.min(size, list.size()))));
        });

        // HistoryPlatformEntity: the platforms the session's records went to
        server.route("v1/upload-toPlatform", r -> {
            int user = store.requireUser(r);
            Set<String> used = new java.util.LinkedHashSet<>();
            synchronized (store) {
                for (JsonObject rec : uploadRecords(store, user)) used.add(rec.get("toPlatform").getAsString());
            }
            List<Object> list = new ArrayList<>();
            for (JsonElement e : store.array("uploadPlatforms")) {
                JsonObject pl = e.getAsJsonObject();
                if (used.contains(pl.get("toPlatform").getAsString())) list.add(pl);
            }
            return o("list", list);
        });

        // TbUploadToolsEntity: the upload tools (uploadTools), the one the session chose for its channel marked default
        // (else the channel's first)
        server.route("v2/itemupload/listTools", r -> {
            int user = store.requireUser(r);
            List<Object> tools = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            synchronized (store) {
                Map<String, String> chosen = store.uploadTools.getOrDefault(user, new LinkedHashMap<>());
                for (JsonElement e : store.array("uploadTools")) {
                    JsonObject t = e.getAsJsonObject();
                    String channel = t.get("channelId").getAsString();
                    boolean isDefault = chosen.containsKey(channel) ? chosen.get(channel).equals(t.get("toolId").getAsString()) : seen.add(channel);
                    tools.add(o("toolId", t.get("toolId").getAsString(), "toolName", t.get("toolName").getAsString(), "channelId", channel,
                            "channelName", t.get("channelName").getAsString(), "isDefault", isDefault ? 1 : 0));
                }
            }
            return o("tools", tools, "tbUploadConfig", o("enableImageCrop", 1));
        });

        // saveUserChoose: the session's tool (toolId) for its channel
        server.route("v2/itemupload/saveUserChoose", r -> {
            int user = store.requireUser(r);
            String id = r.required("toolId");
            for (JsonElement e : store.array("uploadTools")) {
                JsonObject t = e.getAsJsonObject();
                if (!t.get("toolId").getAsString().equals(id)) continue;
                synchronized (store) {
                    store.uploadTools.computeIfAbsent(user, k -> new LinkedHashMap<>()).put(t.get("channelId").getAsString(), id);
                }
                return "保存成功";
            }
            throw new ApiServer.ApiException(400, "参数错误：toolId");
        });

        // delete the session's records (record_ids, comma separated)
        server.route("v2/upload-history-del", r -> {
            int user = store.requireUser(r);
            Set<String> ids = idSet(r.required("record_ids"));
            synchronized (store) {
                store.uploadRecords.removeIf(rec -> rec.get("userId").getAsInt() == user && ids.contains(rec.get("recordId").getAsString()));
            }
            return "删除成功";
        });
    }

    /** The user's upload records, newest first. */
    static List<JsonObject> uploadRecords(Store store, int user) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = store.uploadRecords.size() - 1; i >= 0; i--) {
            if (store.uploadRecords.get(i).get("userId").getAsInt() == user) list.add(store.uploadRecords.get(i));
        }
        return list;
    }

    static String platformName(Store store, String toPlatform) {
        for (JsonElement e : store.array("uploadPlatforms")) {
            if (e.getAsJsonObject().get("toPlatform").getAsString().equals(toPlatform)) {
                return e.getAsJsonObject().get("toPlatformName").getAsString();
            }
        }
        return null;
    }

    // ---- SAAS receivables: payments received from customers, and each customer's ledger of bills and payments ----

    static void saasReceiptRoutes(ApiServer server, Store store) {
        // a payment (amount) received from one of the shop's customers (customerId); answers the customer (SAASCustomerEntity.Item)
        server.route("v1/trade/receipt", r -> {
            JsonObject shop = ownShop(store, r);
            synchronized (store) {
                JsonObject c = customer(store, shop, r.required("customerId"));
                JsonObject receipt = new JsonObject();
                String id = store.newId();
                receipt.addProperty("orderId", id);
                receipt.addProperty("orderNo", "R" + java.time.LocalDate.now().toString().replace("-", "") + String.format("%04d", Integer.parseInt(id)));
                receipt.addProperty("shopId", shop.get("id").getAsString());
                receipt.addProperty("customerId", str(c, "customerId"));
                receipt.addProperty("amount", receiptAmount(r));
                receipt.addProperty("operatorId", r.param("operatorId", ""));
                receipt.addProperty("operatorName", r.param("operatorName", ""));
                receipt.addProperty("ctime", store.now());
                store.saasReceipts.add(receipt);
                return customer(store, shop, c);
            }
        });

        // change the amount of a payment (orderId)
        server.route("v1/trade/update-receipt", r -> {
            JsonObject shop = ownShop(store, r);
            synchronized (store) {
                receipt(store, shop, r.param("orderId", r.param("receiptId"))).addProperty("amount", receiptAmount(r));
            }
            return "修改成功";
        });

        // delete a payment (orderId): the customer owes it again
        server.route("v1/trade/delete-receipt", r -> {
            JsonObject shop = ownShop(store, r);
            synchronized (store) {
                store.saasReceipts.remove(receipt(store, shop, r.param("orderId", r.param("receiptId"))));
            }
            return "删除成功";
        });

        // SAASAccountCheckingEntity: the shop's customers with what they owe, keywords (name or tel) filtering
        server.route("v1/trade/customer-reconciliation", r -> {
            JsonObject shop = ownShop(store, r);
            String q = r.param("keywords");
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (JsonObject c : customers(store, shop)) {
                    if (q != null && !(str(c, "name") + " " + str(c, "tel")).contains(q)) continue;
                    list.add(customer(store, shop, c));
                }
            }
            return pageOf(r, list);
        });

        // SAASAccountCheckingDetailEntity: one customer's ledger (customerId) between beginDate and endDate, newest first,
        // bills (tradeType 1) raising and payments (2) lowering what is owed (each row's balance: owed after it);
        // recordType 2 / 3 (the detail screen's 赊账订单 / 收款记录) keeps only bills / payments
        server.route("v1/trade/customer-reconciliation-list", r -> {
            JsonObject shop = ownShop(store, r);
            String from = r.param("beginDate");
            String to = r.param("endDate");
            String type = r.param("recordType");
            synchronized (store) {
                JsonObject c = customer(store, shop, r.required("customerId"));
                List<JsonObject> entries = new ArrayList<>();
                for (JsonObject b : store.saasBills) {
                    if (str(c, "customerId").equals(str(b, "customerId"))) entries.add(ledgerEntry(b, 1, str(b, "originPrice"), str(b, "changePrice")));
                }
                for (JsonObject p : store.saasReceipts) {
                    if (str(c, "customerId").equals(str(p, "customerId"))) entries.add(ledgerEntry(p, 2, str(p, "amount"), str(p, "amount")));
                }
                entries.sort(Comparator.comparing((JsonObject e) -> str(e, "ctime")).thenComparing(e -> Integer.parseInt(str(e, "orderId"))));
                BigDecimal balance = decimal(str(c, "initialDebt"));
                BigDecimal origin = BigDecimal.ZERO;
                BigDecimal actual = BigDecimal.ZERO;
                List<Object> rows = new ArrayList<>();
                for (JsonObject e : entries) {
                    boolean bill = e.get("tradeType").getAsInt() == 1;
                    BigDecimal amount = decimal(str(e, "changePrice"));
                    balance = bill ? balance.add(amount) : balance.subtract(amount);
                    e.addProperty("balance", balance.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                    e.addProperty("receiptType", c.get("receiptType").getAsInt());
                    String ymd = str(e, "ctime").substring(0, 10);
                    if (from != null && ymd.compareTo(from) < 0 || to != null && ymd.compareTo(to) > 0) continue;
                    if (bill) origin = origin.add(amount);
                    else actual = actual.add(amount);
                    if (type != null && !type.equals("0") && !type.equals(String.valueOf(e.get("tradeType").getAsInt() + 1))) continue;
                    rows.add(0, e);
                }
                String owed = customerDebt(store, c);
                return o("balance", owed, "totalDebt", owed, "totalOrigin", origin.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                        "totalActual", actual.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(), "pageData", pageOf(r, rows));
            }
        });
    }

    static String receiptAmount(ApiServer.Request r) {
        BigDecimal amount = decimal(r.required("amount"));
        if (amount.signum() <= 0) throw new ApiServer.ApiException(400, "请输入正确的收款金额");
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static JsonObject receipt(Store store, JsonObject shop, String orderId) {
        for (JsonObject p : store.saasReceipts) {
            if (p.get("shopId").getAsString().equals(shop.get("id").getAsString()) && p.get("orderId").getAsString().equals(orderId)) return p;
        }
        throw new ApiServer.ApiException(400, "收款记录不存在");
    }

    /** SAASAccountCheckingDetailEntity.Item of a bill (tradeType 1) or a payment (2). */
    static JsonObject ledgerEntry(JsonObject source, int tradeType, String originPrice, String changePrice) {
        JsonObject e = new JsonObject();
        e.addProperty("operatorId", str(source, "operatorId") == null ? "" : str(source, "operatorId"));
        e.addProperty("operatorName", str(source, "operatorName") == null ? "" : str(source, "operatorName"));
        e.addProperty("orderId", str(source, "orderId"));
        e.addProperty("orderNo", str(source, "orderNo"));
        e.addProperty("ctime", str(source, "ctime"));
        e.addProperty("tradeType", tradeType);
        e.addProperty("originPrice", originPrice);
        e.addProperty("changePrice", changePrice);
        return e;
    }

    // ---- IM: the chat service's accounts of the users (vvic_<user id>), and who started a chat with whom ----

    static void imRoutes(ApiServer server, Store store) {
        // TencentIMInfoEntity: the session's IM account, its signature (valid im.sigDays days) and its shop
        server.route("apif/tencent/im/user-info", r -> {
            int user = store.requireUser(r);
            Map<String, Object> info = imUser(store, user, true);
            JsonObject u = store.userById(user);
            info.put("shopFlag", u.has("shopId"));
            return info;
        });

        // TencentIMUnreadEntity: how many users started a chat with the session that it hasn't answered
        server.route("apif/tencent/im/unread-msg", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                return o("tencentImUserId", "vvic_" + user, "sdkAppId", store.data.getAsJsonObject("im").get("sdkAppId").getAsString(),
                        "unreadMsgNum", store.imUnread.computeIfAbsent(user, k -> new HashSet<>()).size());
            }
        });

        // TencentIMContactEntity: a chat of the session with a shop's owner (shopId); the owner has it unread until answering
        server.route("apif/tencent/im/contact-shop", r -> imContact(store, r, shopOwner(store, requireShop(store, r.required("shopId")))));

        // TencentIMContactEntity: a chat of the session with a user (toUserId, or the owner of shopId); answering a chat
        // the other user started marks it read
        server.route("apif/tencent/im/contact-user", r -> {
            String to = r.param("toUserId");
            if (to == null) return imContact(store, r, shopOwner(store, requireShop(store, r.required("shopId"))));
            String id = to.startsWith("vvic_") ? to.substring(5) : to;
            JsonObject u;
            try {
                u = store.userById(Integer.parseInt(id));
            } catch (NumberFormatException e) {
                u = null;
            }
            if (u == null) throw new ApiServer.ApiException(400, "用户不存在");
            return imContact(store, r, u.get("user_id").getAsInt());
        });

        // TencentIMContactEntity.User list: the IM accounts of tencentImUserIds (without signatures)
        server.route("apif/tencent/im/user-info-list", r -> {
            store.requireUser(r);
            JsonElement ids = r.jsonBody().get("tencentImUserIds");
            if (ids == null || !ids.isJsonArray()) throw new ApiServer.ApiException(400, "参数错误：tencentImUserIds");
            List<Object> list = new ArrayList<>();
            for (JsonElement e : ids.getAsJsonArray()) {
                String id = e.getAsString().startsWith("vvic_") ? e.getAsString().substring(5) : e.getAsString();
                try {
                    if (store.userById(Integer.parseInt(id)) != null) list.add(imUser(store, Integer.parseInt(id), false));
                } catch (NumberFormatException ignored) {
                    // not an account of this server
                }
            }
            return list;
        });
    }

    static int shopOwner(Store store, JsonObject shop) {
        for (JsonElement e : store.array("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("shopId") && u.get("shopId").getAsLong() == shop.get("id").getAsLong()) return u.get("user_id").getAsInt();
        }
        throw new ApiServer.ApiException(400, "该档口暂未开通聊天");
    }

    static Object imContact(Store store, ApiServer.Request r, int to) {
        int user = store.requireUser(r);
        if (user == to) throw new ApiServer.ApiException(400, "不能和自己聊天");
        synchronized (store) {
            Set<Integer> mine = store.imUnread.computeIfAbsent(user, k -> new HashSet<>());
            if (!mine.remove(to)) store.imUnread.computeIfAbsent(to, k -> new HashSet<>()).add(user);
        }
        return o("fromUser", imUser(store, user, true), "toUser", imUser(store, to, false));
    }

    /** TencentIMContactEntity.User / TencentIMInfoEntity of a user; the signature only for the session's own account. */
    static Map<String, Object> imUser(Store store, int userId, boolean withSig) {
        JsonObject u = store.userById(userId);
        JsonObject im = store.data.getAsJsonObject("im");
        Map<String, Object> m = o("tencentImUserId", "vvic_" + userId, "nick", u.get("nickname").getAsString(),
                "faceUrl", store.img("user" + userId), "sdkAppId", im.get("sdkAppId").getAsInt());
        if (u.has("shopId")) {
            JsonObject shop = store.shop(u.get("shopId").getAsLong());
            m.put("nick", shop.get("name").getAsString());
            m.put("shop", o("id", shop.get("id").getAsString(), "name", shop.get("name").getAsString()));
        }
        if (withSig) {
            long now = System.currentTimeMillis();
            long days = im.get("sigDays").getAsLong();
            synchronized (store) {
                m.put("userSig", store.imSigs.computeIfAbsent(userId, k -> java.util.UUID.randomUUID().toString().replace("-", "")));
            }
            long expire = (now / 86400000L + days) * 86400000L;
            m.put("expireAt", String.valueOf(expire / 1000));
            m.put("remainingSeconds", (expire - now) / 1000);
        }
        return m;
    }

    // ---- shop customers: the platform buyers of the session's shop (those it added, and those who ordered from it) ----

    static void shopClientRoutes(ApiServer server, Store store) {
        // ClientAddResultEntity: add a registered buyer (mobile) as the shop's customer with a remark name (status 1 added)
        server.route("shopc/customer/add", r -> {
            JsonObject shop = ownShop(store, r);
            String mobile = r.required("mobile");
            String remark = r.param("userRemarkName", "");
            JsonObject u = store.userByLogin(mobile);
            if (u == null || !mobile.equals(u.get("mobile").getAsString())) {
                return o("status", 0, "errorMessage4Mobile", "该手机号未注册", "errorMessage4Nickname", "");
            }
            int userId = u.get("user_id").getAsInt();
            synchronized (store) {
                if (userId == store.requireUser(r)) return o("status", 0, "errorMessage4Mobile", "不能添加自己为客户", "errorMessage4Nickname", "");
                if (clientIds(store, shop).contains(userId)) return o("status", 0, "errorMessage4Mobile", "该用户已是您的客户", "errorMessage4Nickname", "");
                store.shopClients.computeIfAbsent(shop.get("id").getAsLong(), k -> new LinkedHashMap<>()).put(userId, remark);
            }
            return o("status", 1, "userId", String.valueOf(userId), "nickName", u.get("nickname").getAsString(), "userRemarkName", remark);
        });

        // ClientsManageInfoEntity: the shop's customers, keyword (nickname, remark name or mobile) filtering, each with their
        // uploads of the shop's products and pieces shipped to them in the last 30 days
        server.route("shopc/customer/list/app", r -> {
            JsonObject shop = ownShop(store, r);
            String q = r.param("keyword");
            List<Object> list = new ArrayList<>();
            int total;
            synchronized (store) {
                List<Integer> ids = clientIds(store, shop);
                total = ids.size();
                for (int userId : ids) {
                    JsonObject u = store.userById(userId);
                    String remark = clientRemark(store, shop, userId);
                    if (q != null && !(u.get("nickname").getAsString() + " " + remark + " " + u.get("mobile").getAsString()).contains(q)) continue;
                    list.add(client(store, shop, userId));
                }
            }
            int page = Math.max(1, r.intParam("pageNum", 1));
            int size = Math.max(1, r.intParam("pageSize", 20));
            int from = Math.min(list.size(), (page - 1) * size);
            return o("isMemberShop", 0, "shopCustomerTotalCount", total, "pageNum", page, "pageSize", size, "totalCount", list.size(),
                    "totalPageCount", (list.size() + size - 1) / size, "list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        });

        // ClientDetailInfoEntity: one of the shop's customers (id or userId)
        server.route("shopc/customer/detail", r -> {
            JsonObject shop = ownShop(store, r);
            String id = r.param("userId", r.param("id"));
            synchronized (store) {
                int userId = clientOf(store, shop, id);
                Map<String, Object> c = client(store, shop, userId);
                c.put("id", userId);
                c.put("isMemberShop", 0);
                c.put("desensitized", false);
                return c;
            }
        });

        // setUserRemarkName: the shop's remark name (userRemarkName) for one of its customers (userId)
        server.route("shopc/customer/setUserRemarkName", r -> {
            JsonObject shop = ownShop(store, r);
            synchronized (store) {
                int userId = clientOf(store, shop, r.required("userId"));
                store.shopClients.computeIfAbsent(shop.get("id").getAsLong(), k -> new LinkedHashMap<>()).put(userId, r.param("userRemarkName", ""));
            }
            return "修改成功";
        });
    }

    /** The shop's customers: the users it added, then the buyers of its products, newest first. */
    static List<Integer> clientIds(Store store, JsonObject shop) {
        Set<Integer> ids = new java.util.LinkedHashSet<>();
        List<Integer> added = new ArrayList<>(store.shopClients.getOrDefault(shop.get("id").getAsLong(), new LinkedHashMap<>()).keySet());
        Collections.reverse(added);
        ids.addAll(added);
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            Store.Order order = store.orders.get(i);
            for (Store.CartLine line : order.lines) {
                if (store.product(line.itemId).get("shopId").getAsLong() == shop.get("id").getAsLong()) ids.add(order.userId);
            }
        }
        return new ArrayList<>(ids);
    }

    static int clientOf(Store store, JsonObject shop, String userId) {
        try {
            if (userId != null && clientIds(store, shop).contains(Integer.parseInt(userId))) return Integer.parseInt(userId);
        } catch (NumberFormatException ignored) {
            // not a user id
        }
        throw new ApiServer.ApiException(400, "客户不存在");
    }

    static String clientRemark(Store store, JsonObject shop, int userId) {
        String remark = store.shopClients.getOrDefault(shop.get("id").getAsLong(), new LinkedHashMap<>()).get(userId);
        return remark == null ? "" : remark;
    }

    /** ClientsManageInfoEntity.Item / ClientDetailInfoEntity of a customer of the shop. */
    static Map<String, Object> client(Store store, JsonObject shop, int userId) {
        long since = System.currentTimeMillis() - 30 * 86400000L;
        int uploads = 0;
        Set<Integer> channels = new java.util.TreeSet<>();
        for (JsonObject rec : store.uploadRecords) {
            if (rec.get("userId").getAsInt() != userId || rec.get("time").getAsLong() < since) continue;
            if (store.product(rec.get("itemId").getAsString()).get("shopId").getAsLong() != shop.get("id").getAsLong()) continue;
            uploads++;
            channels.add(rec.get("toPlatform").getAsInt());
        }
        int shipped = 0;
        for (Store.Order order : store.orders) {
            if (order.userId != userId || order.status != 3 && order.status != 7) continue;
            for (Store.CartLine line : order.lines) {
                if (store.product(line.itemId).get("shopId").getAsLong() == shop.get("id").getAsLong()) shipped += line.amount;
            }
        }
        JsonObject u = store.userById(userId);
        return o("id", String.valueOf(userId), "userId", String.valueOf(userId), "userNickName", u.get("nickname").getAsString(),
                "userRemarkName", clientRemark(store, shop, userId),
                "userUploadInfo", o("uploadCount30d", uploads, "uploadChannelList", new ArrayList<>(channels)),
                "userShipInfo", o("vvicDfShipNum30d", shipped), "userVipLevel", o("level", 0), "customerModify", 1,
                "userReturnRuleInfo", ShopCustomRoutes.userReturnRule(store, shop, userId),
                "shopReturnRuleInfo", ShopCustomRoutes.shopReturnRuleInfo(store, shop));
    }

    // ---- shop-send orders: buyers' orders of the session shop's products, which the shop gets ready and ships ----

    static void shopSendRoutes(ApiServer server, Store store) {
        // ShopSendOrderEntity: the shop's orders, newest first, shopOrderStatus in the app's codes (sendCode): 3 not shipped
        // yet (getting ready or, stock confirmed, to ship), 5 shipped, 8 cancelled; empty for all; keyWord (order no, art no, title,
        // the recipient's name or mobile)
        server.route("api/shop/ds/order/list/v1", r -> {
            JsonObject shop = ownShop(store, r);
            String status = r.param("shopOrderStatus");
            String q = r.param("keyWord");
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (int i = store.orders.size() - 1; i >= 0; i--) {
                    Store.Order order = store.orders.get(i);
                    int shopStatus = ShopRoutes.sendStatus(store, order);
                    if (shopStatus < 0 || !ownsOrder(store, shop, order)) continue;
                    if (status != null && !status.equals(String.valueOf(sendCode(shopStatus)))) continue;
                    if (q != null && !shopSendText(store, order).contains(q)) continue;
                    list.add(shopSendOrder(store, order, shopStatus));
                }
            }
            return pageOf(r, list);
        });

        // ShopSendOrderDetailsEntity: one of the shop's orders (orderId): buyer, address, goods by product, express once shipped
        server.route("api/shop/ds/order/detail/v1", r -> {
            JsonObject shop = ownShop(store, r);
            String id = r.required("orderId");
            synchronized (store) {
                for (Store.Order order : store.orders) {
                    int shopStatus = ShopRoutes.sendStatus(store, order);
                    if (!order.orderId.equals(id) || shopStatus < 0 || !ownsOrder(store, shop, order)) continue;
                    Map<String, Object> list = shopSendOrder(store, order, shopStatus);
                    Map<String, List<Object>> skus = new LinkedHashMap<>();
                    for (Store.CartLine line : order.lines) {
                        JsonObject sku = store.sku(line.skuId);
                        skus.computeIfAbsent(line.itemId, k -> new ArrayList<>()).add(o("skuId", line.skuId, "skuNum", line.amount,
                                "sendNum", shopStatus == 7 ? line.amount : 0, "waitNum", shopStatus == 7 ? 0 : line.amount,
                                "skuColor", sku.get("color").getAsString(), "skuSize", sku.get("size").getAsString(),
                                "skuPrice", store.product(line.itemId).get("price").getAsString()));
                    }
                    List<Object> goods = new ArrayList<>();
                    for (Map.Entry<String, List<Object>> e : skus.entrySet()) {
                        JsonObject p = store.product(e.getKey());
                        goods.add(o("itemId", e.getKey(), "itemImg", store.img("p" + e.getKey()), "itemName", p.get("title").getAsString(),
                                "itemSn", p.get("artNo").getAsString(), "itemPrice", p.get("price").getAsString(),
                                "itemOriginalPrice", p.get("originPrice").getAsString(), "shopName", shop.get("name").getAsString(),
                                "skuList", e.getValue()));
                    }
                    JsonObject u = store.userById(order.userId);
                    JsonObject a = order.address;
                    String goodsAmount = (String) list.get("amount");
                    List<Object> packages = new ArrayList<>();
                    if (order.expressNo != null) {
                        packages.add(o("expressName", order.expressName, "expressNo", order.expressNo, "isCanViewLogistics", 0,
                                "packageMessage", "已发货", "updateTime", order.createTime));
                    }
                    return o("orderId", order.orderId, "orderNo", order.orderNo, "create_time", order.createTime,
                            "shopOrderStatus", sendCode(shopStatus), "orderStatusName", shopStatus == 3 ? "备货中" : shopStatus == 5 ? "待发货" : shopStatus == 8 ? "已取消" : "已发货",
                            "goodsAmount", goodsAmount, "nomalGoodsAmount", goodsAmount, "expressFee", order.expressFee,
                            "orderAmount", new BigDecimal(goodsAmount).add(new BigDecimal(order.expressFee)).toPlainString(),
                            "itemNumCount", String.valueOf(list.get("validSkuCount")), "shopDiscountAmount", "0.00",
                            "shopChangePriceDiscount", "0.00", "delayTag", ShopRoutes.delayTag(store, order),
                            "buyerInfo", o("userId", String.valueOf(order.userId), "userName", u.get("nickname").getAsString(),
                                    "userNickName", u.get("nickname").getAsString(), "userMobile", u.get("mobile").getAsString()),
                            "address", o("consignee", str(a, "consignee"), "mobile", str(a, "mobile"),
                                    "fullAddress", String.join(" ", nonNull(str(a, "province"), str(a, "city"), str(a, "area"), str(a, "street"), str(a, "address"))),
                                    "shipperName", shop.get("name").getAsString(), "shipperFullAddress", address(shop),
                                    "shipperMobile", shop.get("telephone").getAsString()),
                            "itemList", goods, "packageList", packages, "buttonList", list.get("buttonList"));
                }
            }
            throw new ApiServer.ApiException(400, "订单不存在");
        });

        // ship one of the shop's orders (orderId) waiting to be shipped, with expressData {expressName, expressNo}: the
        // buyer's order is then shipped (status 3)
        server.route("api/shop/ds/order/ship", r -> {
            JsonObject shop = ownShop(store, r);
            JsonElement express = r.jsonBody().get("expressData");
            JsonObject e = express != null && express.isJsonObject() ? express.getAsJsonObject() : new JsonObject();
            if (str(e, "expressName") == null || str(e, "expressNo") == null) throw new ApiServer.ApiException(400, "请填写快递公司和快递单号");
            synchronized (store) {
                String id = r.required("orderId");
                for (Store.Order order : store.orders) {
                    if (!order.orderId.equals(id) || !ownsOrder(store, shop, order)) continue;
                    if (order.status != 5) throw new ApiServer.ApiException(400, "该订单不是待发货订单");
                    order.status = 3;
                    order.expressName = str(e, "expressName");
                    order.expressNo = str(e, "expressNo");
                    return "发货成功";
                }
            }
            throw new ApiServer.ApiException(400, "订单不存在");
        });

        // ModifyStockStatusEntity {orderList: {orderId, orderNo, buyerInfo {userId, userName, userMobile}, itemList: {itemId,
        // itemSn, skuList: {skuId, color, size, stockStatus, stockStatusStr, dealOrderType, dealOrderTypeStr,
        // orderDetailsIds}}}}: the shop's paid orders among the body's orderIds with the SKUs of its products in them, each
        // SKU's stock status as waitConfirmList gives it (0 in stock, 1 being made within its deal type, 3 out of stock)
        server.route("api/shop/ds/order/batchGetSkuStockStatus", r -> {
            JsonObject shop = ownShop(store, r);
            JsonElement ids = r.jsonBody().get("orderIds");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw new ApiServer.ApiException(400, "参数错误：orderIds");
            List<Object> orders = new ArrayList<>();
            synchronized (store) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    for (Store.Order order : store.orders) {
                        if (!order.orderId.equals(id.getAsString()) || order.status != 5 || !ownsOrder(store, shop, order)) continue;
                        Map<String, List<Object>> skus = new LinkedHashMap<>();
                        Map<String, List<String>> lineIds = new LinkedHashMap<>();
                        for (Store.CartLine line : order.lines) {
                            if (store.product(line.itemId).get("shopId").getAsLong() != shop.get("id").getAsLong()) continue;
                            lineIds.computeIfAbsent(line.skuId, k -> new ArrayList<>()).add(line.id);
                        }
                        for (Map.Entry<String, List<String>> e : lineIds.entrySet()) {
                            JsonObject sku = store.sku(e.getKey());
                            String deal = dealType(store, e.getKey());
                            int status = stockStatus(store, e.getKey());
                            skus.computeIfAbsent(sku.get("itemId").getAsString(), k -> new ArrayList<>()).add(o("skuId", e.getKey(),
                                    "color", sku.get("color").getAsString(), "size", sku.get("size").getAsString(), "stockStatus", status,
                                    "stockStatusStr", stockStatusName(status), "dealOrderType", Integer.parseInt(deal),
                                    "dealOrderTypeStr", dealTypeName(store, deal), "orderDetailsIds", e.getValue()));
                        }
                        List<Object> items = new ArrayList<>();
                        for (Map.Entry<String, List<Object>> e : skus.entrySet()) {
                            items.add(o("itemId", e.getKey(), "itemSn", store.product(e.getKey()).get("artNo").getAsString(), "skuList", e.getValue()));
                        }
                        JsonObject u = store.userById(order.userId);
                        orders.add(o("orderId", order.orderId, "orderNo", order.orderNo, "buyerInfo", o("userId", order.userId,
                                "userName", u.get("nickname").getAsString(), "userMobile", u.get("mobile").getAsString()), "itemList", items));
                    }
                }
            }
            return o("orderList", orders);
        });

        // batchSaveSkuStockStatus: orderList [{orderId, skuList [{skuId, stockStatus, dealOrderType, orderDetailsIds}]}] sets
        // each SKU's stock as waitConfirmSave does (0 in stock, 3 out of stock, 1 being made within the deal type) and
        // confirms it for those of the shop's paid orders, which then wait to be shipped once all their SKUs are confirmed
        server.route("api/shop/ds/order/batchSaveSkuStockStatus", r -> {
            JsonObject shop = ownShop(store, r);
            JsonElement orders = r.jsonBody().get("orderList");
            if (orders == null || !orders.isJsonArray() || orders.getAsJsonArray().size() == 0) throw new ApiServer.ApiException(400, "参数错误：orderList");
            synchronized (store) {
                List<JsonObject> skus = new ArrayList<>();
                for (JsonElement e : orders.getAsJsonArray()) {
                    String orderId = str(e.getAsJsonObject(), "orderId");
                    Store.Order order = null;
                    for (Store.Order each : store.orders) if (each.orderId.equals(orderId) && each.status == 5 && ownsOrder(store, shop, each)) order = each;
                    if (order == null) throw new ApiServer.ApiException(400, "订单不存在：" + orderId);
                    JsonElement list = e.getAsJsonObject().get("skuList");
                    if (list == null || !list.isJsonArray()) continue;
                    for (JsonElement s2 : list.getAsJsonArray()) {
                        JsonObject m = s2.getAsJsonObject();
                        String skuId = str(m, "skuId");
                        boolean inOrder = false;
                        for (Store.CartLine line : order.lines) inOrder |= line.skuId.equals(skuId);
                        if (!inOrder) throw new ApiServer.ApiException(400, "参数错误：SKU " + skuId);
                        JsonObject p = ownProduct(store, r, store.sku(skuId).get("itemId").getAsString());
                        checkStockStatus(store, m);
                        m.addProperty("_stock", p.get("stock").getAsInt());
                        m.addProperty("_order", orderId);
                        skus.add(m);
                    }
                }
                for (JsonObject m : skus) {
                    String skuId = str(m, "skuId");
                    applyStockStatus(store, m);
                    store.stockConfirmed.add(str(m, "_order") + "/" + skuId);
                }
            }
            return "保存成功";
        });
    }

    static boolean ownsOrder(Store store, JsonObject shop, Store.Order order) {
        for (Store.CartLine line : order.lines) {
            if (store.product(line.itemId).get("shopId").getAsLong() == shop.get("id").getAsLong()) return true;
        }
        return false;
    }

    /** The shop side's status of a buyer's order: 3 getting ready, 5 to ship, 7 shipped, -1 not the shop's business yet (unpaid, cancelled). */
    static int shopOrderStatus(Store store, Store.Order order) {
        if (order.status == 3 || order.status == 7) return 7;
        if (order.status != 5) return -1;
        for (Store.CartLine line : order.lines) {
            if (!store.stockConfirmed.contains(order.orderId + "/" + line.skuId)) return 3;
        }
        return 5;
    }

    /** A shop-send status (ShopRoutes.sendStatus) in the app's codes: 3 not shipped yet, 5 shipped, 8 cancelled. */
    static int sendCode(int shopStatus) {
        return shopStatus == 7 ? 5 : shopStatus == 5 ? 3 : shopStatus;
    }

    /** ShopSendOrderEntity.Order */
    static Map<String, Object> shopSendOrder(Store store, Store.Order order, int shopStatus) {
        Map<String, List<Object>> skus = new LinkedHashMap<>();
        List<Object> details = new ArrayList<>();
        BigDecimal amount = BigDecimal.ZERO;
        int pieces = 0;
        for (Store.CartLine line : order.lines) {
            JsonObject p = store.product(line.itemId);
            JsonObject sku = store.sku(line.skuId);
            BigDecimal price = new BigDecimal(p.get("price").getAsString());
            amount = amount.add(price.multiply(BigDecimal.valueOf(line.amount)));
            pieces += line.amount;
            skus.computeIfAbsent(line.itemId, k -> new ArrayList<>()).add(o("skuColor", sku.get("color").getAsString(),
                    "skuSize", sku.get("size").getAsString(), "skuId", line.skuId, "skuNum", line.amount, "skuPrice", price.floatValue()));
            details.add(o("itemImg", store.img("p" + line.itemId), "itemName", p.get("title").getAsString(),
                    "itemSn", p.get("artNo").getAsString(), "skuNum", line.amount));
        }
        List<Object> goods = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : skus.entrySet()) {
            JsonObject p = store.product(e.getKey());
            goods.add(o("itemImg", store.img("p" + e.getKey()), "itemName", p.get("title").getAsString(), "itemId", e.getKey(),
                    "itemSn", p.get("artNo").getAsString(), "tag", "", "skuList", e.getValue()));
        }
        List<Object> buttons = new ArrayList<>();
        ShopRoutes.orderButtons(store, order, shopStatus, buttons);
        if (shopStatus == 5) buttons.add(o("displayName", "发货", "type", 3));
        return o("orderId", order.orderId, "orderNo", order.orderNo, "shopOrderStatus", sendCode(shopStatus), "amount", amount.toPlainString(),
                "delayTag", ShopRoutes.delayTag(store, order), "validSkuCount", pieces, "buttonList", buttons, "itemList", goods,
                "detailData", o("list", details, "totalCount", pieces));
    }

    // ---- stall membership: the packages a shop can buy, its orders for them (unpaid: nothing here pays) ----

    static void vasMemberRoutes(ApiServer server, Store store) {
        // StallVipInfo: whether the session's shop (shopId) is a member: a paid membership order not yet run out
        server.route("v1/shop/vas/member/detail", r -> {
            JsonObject shop = vasShop(store, r);
            String expire = memberUntil(store, shop);
            return o("isMemberShop", expire != null ? 1 : 0, "expireDate", expire == null ? "" : expire, "renewFlag", expire != null ? 1 : 0,
                    "tryOutFlag", 0, "nearExpire", 0, "nearExpireValue", 0, "nextRenewExplanation", "");
        });

        // StallSkuListEntity: the membership packages (vasMemberSkus) with their discounts
        ApiServer.Handler skus = r -> {
            vasShop(store, r);
            List<Object> list = new ArrayList<>();
            for (JsonElement e : store.array("vasMemberSkus")) {
                JsonObject k = e.getAsJsonObject();
                BigDecimal sale = decimal(str(k, "salePrice"));
                BigDecimal origin = decimal(str(k, "originalPrice"));
                BigDecimal discount = sale.multiply(BigDecimal.TEN).divide(origin, 1, BigDecimal.ROUND_HALF_UP);
                if (r.param("vasSkuId") != null && !r.param("vasSkuId").equals(str(k, "vasSkuId"))) continue;
                list.add(o("vasSkuId", str(k, "vasSkuId"), "vasId", str(k, "vasId"), "salePrice", sale.doubleValue(),
                        "salePriceText", "¥" + sale.toPlainString(), "originalPrice", origin.floatValue(),
                        "originalPriceText", "¥" + origin.toPlainString(), "discount", discount.floatValue(),
                        "discountText", discount.stripTrailingZeros().toPlainString() + "折", "period", k.get("period").getAsInt(),
                        "periodType", k.get("periodType").getAsInt(), "periodName", str(k, "periodName")));
            }
            return o("isEnable", true, "skuList", list);
        };
        server.route("v1/shop/vas/member/sku-list", skus);

        // StallVipSubmitEntity: order a package (vasSkuId) for the session's shop (shopId); an unpaid order of the shop is
        // replaced by the new one
        ApiServer.Handler order = r -> {
            JsonObject shop = vasShop(store, r);
            JsonObject k = vasSku(store, r.required("vasSkuId"));
            synchronized (store) {
                store.vasOrders.removeIf(o2 -> str(o2, "shopId").equals(shop.get("id").getAsString()) && !o2.get("paid").getAsBoolean());
                String id = store.newId();
                JsonObject o2 = new JsonObject();
                String day = java.time.LocalDate.now().toString().replace("-", "");
                o2.addProperty("orderNo", "V" + day + String.format("%04d", Integer.parseInt(id)));
                o2.addProperty("payNo", "P" + day + String.format("%04d", Integer.parseInt(id)));
                o2.addProperty("shopId", shop.get("id").getAsString());
                o2.addProperty("vasSkuId", str(k, "vasSkuId"));
                o2.addProperty("orderFee", str(k, "salePrice"));
                o2.addProperty("paid", false);
                o2.addProperty("ctime", store.now());
                store.vasOrders.add(o2);
                return o("orderNo", str(o2, "orderNo"), "payNo", str(o2, "payNo"), "orderFee", str(o2, "orderFee"));
            }
        };
        server.route("v1/shop/vas/member/order", order);
        server.route("v2/shop/vas/member/order", order);

        // UnPayOrderEntity / StallHasUnPayOrderEntity: the session's shop's unpaid membership order, if any
        ApiServer.Handler unpaid = r -> {
            JsonObject shop = ownShop(store, r);
            synchronized (store) {
                for (JsonObject o2 : vasOrders(store, shop)) {
                    if (!o2.get("paid").getAsBoolean()) return o("hasUnpayOrder", 1, "orderNo", str(o2, "orderNo"), "payNo", str(o2, "payNo"));
                }
            }
            return o("hasUnpayOrder", 0);
        };
        server.route("v1/shop/vas/member/unpay-order", unpaid);
        server.route("shopc/vas/member/unpay-order", unpaid);

        // GePayNoOfNewEntity / StallGetPayNoEntity: the pay number of the shop's unpaid order (orderId: its order no or its
        // digits, else the latest)
        ApiServer.Handler payNo = r -> {
            JsonObject shop = ownShop(store, r);
            String no = r.param("orderId", r.param("orderNo"));
            synchronized (store) {
                for (JsonObject o2 : vasOrders(store, shop)) {
                    if (!o2.get("paid").getAsBoolean() && (no == null || no.equals(str(o2, "orderNo")) || ("V" + no).equals(str(o2, "orderNo")))) return o("payNo", str(o2, "payNo"));
                }
            }
            throw new ApiServer.ApiException(400, "没有待支付的会员订单");
        };
        server.route("v1/shop/vas/member/payNo", payNo);
        server.route("shopc/vas/member/payNo", payNo);
    }

    /** The session's own shop, which a shopId parameter must name. */
    /** The last day of the shop's membership (yyyy-MM-dd): its paid membership orders not yet run out; null when it isn't a member. */
    static String memberUntil(Store store, JsonObject shop) {
        String expire = null;
        synchronized (store) {
            for (JsonObject order : vasOrders(store, shop)) {
                if (!order.get("paid").getAsBoolean()) continue;
                String end = java.time.LocalDate.parse(str(order, "ctime").substring(0, 10))
                        .plusMonths(vasSku(store, str(order, "vasSkuId")).get("period").getAsInt()).toString();
                if (end.compareTo(java.time.LocalDate.now().toString()) >= 0 && (expire == null || end.compareTo(expire) > 0)) expire = end;
            }
        }
        return expire;
    }

    static JsonObject vasShop(Store store, ApiServer.Request r) {
        JsonObject shop = ownShop(store, r);
        String id = r.param("shopId");
        if (id != null && !id.equals(shop.get("id").getAsString())) throw new ApiServer.ApiException(400, "只能为自己的档口开通会员");
        return shop;
    }

    static JsonObject vasSku(Store store, String vasSkuId) {
        for (JsonElement e : store.array("vasMemberSkus")) {
            if (e.getAsJsonObject().get("vasSkuId").getAsString().equals(vasSkuId)) return e.getAsJsonObject();
        }
        throw new ApiServer.ApiException(400, "参数错误：vasSkuId");
    }

    /** The shop's membership orders, newest first. */
    static List<JsonObject> vasOrders(Store store, JsonObject shop) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = store.vasOrders.size() - 1; i >= 0; i--) {
            if (str(store.vasOrders.get(i), "shopId").equals(shop.get("id").getAsString())) list.add(store.vasOrders.get(i));
        }
        return list;
    }

    // ---- coupon centre: the session's coupons by state, their kinds and where they can be used ----

    static void couponRoutes(ApiServer server, Store store) {
        // FirstOrderCouponEntity (coupon/info/newUser): the new-user coupon (the first platform-wide one) as a send plan:
        // receivable while the session has placed no order, received once it is among the session's coupons
        server.route("coupon/info/newUser", r -> newUserCouponInfo(store, store.userOf(r)));

        // CouponFiltersEntity: the kinds (businessType: 0 platform-wide, 1 one shop) of the session's coupons
        server.route("shopc/coupon/list/condition", r -> {
            int user = store.requireUser(r);
            Set<Integer> kinds = new java.util.TreeSet<>();
            for (JsonObject c : userCoupons(store, user)) kinds.add(c.get("businessType").getAsInt());
            List<Object> list = new ArrayList<>();
            for (int kind : kinds) list.add(o("id", String.valueOf(kind), "name", kind == 0 ? "平台券" : "店铺券"));
            return o("bizTypeList", list);
        });

        // CouponCenterEntity: the session's coupons of a state (scene 1 received and usable; 2 taken, 3 expired: none here,
        // as no order uses a coupon yet), bizTypeList kinds (comma separated), orderBy 1 default, 2 biggest discount, 3 ending first;
        // couponStatus as CouponCenterAdapter reads it: 20 usable (drawn selected, with its use button)
        server.route("shopc/coupon/list", r -> {
            int user = store.requireUser(r);
            int scene = r.intParam("scene", 1);
            Set<String> kinds = idSet(r.param("bizTypeList"));
            List<JsonObject> coupons = new ArrayList<>();
            if (scene == 1) {
                for (JsonObject c : userCoupons(store, user)) {
                    if (kinds.isEmpty() || kinds.contains(c.get("businessType").getAsString())) coupons.add(c);
                }
            }
            int orderBy = r.intParam("orderBy", 1);
            if (orderBy == 2) coupons.sort(Comparator.comparing((JsonObject c) -> decimal(c.get("couponAmount").getAsString())).reversed());
            if (orderBy == 3) coupons.sort(Comparator.comparing((JsonObject c) -> c.get("days").getAsInt()));
            long day = 86400000L;
            java.text.SimpleDateFormat date = new java.text.SimpleDateFormat("yyyy.MM.dd");
            long now = System.currentTimeMillis();
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : coupons) {
                boolean shopCoupon = c.has("shopId");
                rows.add(o("couponId", c.get("couponId").getAsString(), "couponName", c.get("couponName").getAsString(),
                        "couponStatus", 20, "couponStatusText", "已领取", "bizTypeText", shopCoupon ? "店铺券" : "平台券",
                        "couponDescription", c.get("couponDescription").getAsString(), "couponTypeText", "满减券",
                        "discountAmount", c.get("couponAmount").getAsString(),
                        "discountCondition", "满" + c.get("couponEnoughAmount").getAsString() + "元可用",
                        "validTimeText", date.format(new java.util.Date(now)) + "-" + date.format(new java.util.Date(now + c.get("days").getAsLong() * day)),
                        "button", o("name", "去使用", "jumpModel", couponJump(store, r, c))));
            }
            int page = Math.max(1, r.intParam("pageNum", 1));
            int size = Math.max(1, r.intParam("pageSize", 20));
            int from = Math.min(rows.size(), (page - 1) * size);
            return o("pageNum", page, "totalCount", rows.size(), "totalPage", (rows.size() + size - 1) / size,
                    "dataList", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        });

        // CouponAvailableBizEntity: where one of the session's coupons (couponId) can be used: its shop, or the home page
        server.route("shopc/coupon/getAvailableBizBtn", r -> {
            int user = store.requireUser(r);
            String id = r.required("couponId");
            for (JsonObject c : userCoupons(store, user)) {
                if (!c.get("couponId").getAsString().equals(id)) continue;
                Map<String, Object> jump = couponJump(store, r, c);
                String name = c.has("shopId") ? "去" + store.shop(c.get("shopId").getAsLong()).get("name").getAsString() + "使用" : "去首页选购";
                List<Object> buttons = new ArrayList<>();
                buttons.add(o("id", String.valueOf(c.get("businessType").getAsInt()), "name", name, "jumpModel", jump));
                return o("buttonList", buttons);
            }
            throw new ApiServer.ApiException(400, "优惠券不存在");
        });
    }

    /** The new-user coupon: the first platform-wide coupon of the data set. */
    static JsonObject newUserCoupon(Store store) {
        for (JsonElement e : store.array("coupons")) {
            if (!e.getAsJsonObject().has("shopId")) return e.getAsJsonObject();
        }
        throw new ApiServer.ApiException(400, "暂无新人优惠券");
    }

    static Map<String, Object> newUserCouponInfo(Store store, Integer user) {
        JsonObject c = newUserCoupon(store);
        boolean received = false;
        boolean ordered = false;
        if (user != null) {
            for (JsonObject mine : userCoupons(store, user)) {
                if (mine.get("couponId").getAsLong() == c.get("couponId").getAsLong()) received = true;
            }
            synchronized (store) {
                for (Store.Order order : store.orders) if (order.userId == user) ordered = true;
            }
        }
        String amount = c.get("couponAmount").getAsString();
        return o("couponSendPlanId", c.get("couponId").getAsString(), "receivedFlag", received,
                "receiveEnableFlag", received || !ordered,
                "offerInfo", o("orderTotal", amount, "checkQualityAmount", "0", "expressAmount", "0", "refundTotal", "0",
                        "refundFailAmount", "0", "refundAmount", "0", "remainingDays", c.get("days").getAsString(), "totalAmount", amount));
    }

    /** The coupons of the data set the user has received. */
    static List<JsonObject> userCoupons(Store store, int user) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (store) {
            for (JsonElement uc : store.array("userCoupons")) {
                if (uc.getAsJsonObject().get("userId").getAsInt() == user) {
                    list.add(coupon(store, uc.getAsJsonObject().get("couponId").getAsLong()));
                }
            }
        }
        return list;
    }

    /** JumpModel of where a coupon is used: its shop's page, or the home page of the asking city market (its code; the first one's without). */
    static Map<String, Object> couponJump(Store store, ApiServer.Request r, JsonObject c) {
        if (c.has("shopId")) return o("page", "vvic_shop", "contentValue", c.get("shopId").getAsString());
        JsonObject city = r.header("cityId") == null ? null : store.city(r.header("cityId"));
        return o("page", "vvic_home", "contentValue", (city != null ? city : store.array("cities").get(0).getAsJsonObject()).get("code").getAsString());
    }

    interface Handler extends ApiServer.Handler {
    }

    // ---- helpers ----

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? leadingInt(x[i]) : 0;
            int q = i < y.length ? leadingInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** A market floor's subBid: the market's bid * 100 + the floor's number. */
    static int floorBid(int marketBid, String floor) {
        return marketBid * 100 + leadingInt(floor);
    }

    private static int leadingInt(String s) {
        String digits = s.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiException(400, "参数错误：价格");
        }
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) return null;
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.isEmpty() ? null : s;
    }

    static String cityOf(ApiServer.Request r) {
        return r.param("cityMarketId", r.header("cityId"));
    }

    /** The product's colours or sizes (kind "color" or "size"): id to name, in the order of its SKUs. */
    static Map<String, String> skuOptions(Store store, JsonObject p, String kind) {
        Map<String, String> options = new LinkedHashMap<>();
        for (JsonObject s : store.skus(p)) options.put(s.get(kind + "Id").getAsString(), s.get(kind).getAsString());
        return options;
    }

    /** The images of the product's first count colours. */
    static List<String> colorImages(Store store, JsonObject p, int count) {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < count; i++) images.add(store.img("p" + p.get("id").getAsString() + "_c" + i));
        return images;
    }

    /** The city market id of a city code or id, or null. */
    static String cityByCode(Store store, String code) {
        if (code == null) return null;
        for (JsonElement c : store.array("cities")) {
            JsonObject city = c.getAsJsonObject();
            if (code.equals(city.get("code").getAsString()) || code.equals(city.get("id").getAsString())) return city.get("id").getAsString();
        }
        return null;
    }

    static JsonObject requireProduct(Store store, String id) {
        JsonObject p = id == null ? null : store.product(id);
        if (p == null) throw new ApiServer.ApiException(400, "商品不存在");
        return p;
    }

    /** The shop of the session's user; 401 without a session, 400 for a user without a shop. */
    static JsonObject ownShop(Store store, ApiServer.Request r) {
        JsonObject user = store.userById(store.requireUser(r));
        if (!user.has("shopId")) throw new ApiServer.ApiException(400, "您还没有入驻档口");
        return store.shop(user.get("shopId").getAsLong());
    }

    /** One product of the session's own shop. */
    static JsonObject ownProduct(Store store, ApiServer.Request r, String id) {
        JsonObject shop = ownShop(store, r);
        JsonObject p = id == null ? null : store.product(id);
        if (p == null || p.get("shopId").getAsLong() != shop.get("id").getAsLong()) throw new ApiServer.ApiException(400, "商品不存在");
        return p;
    }

    static JsonObject requireShop(Store store, String id) {
        JsonObject shop = null;
        try {
            shop = id == null ? null : store.shop(Long.parseLong(id));
        } catch (NumberFormatException ignored) {
            // not a shop id
        }
        if (shop == null) throw new ApiServer.ApiException(400, "档口不存在");
        return shop;
    }

    static String address(JsonObject shop) {
        return shop.get("market").getAsString() + " " + shop.get("floor").getAsString() + " " + shop.get("position").getAsString();
    }

    static int productStock(Store store, JsonObject p) {
        int n = 0;
        for (JsonObject s : store.skus(p)) n += store.stockOf(s.get("id").getAsString());
        return n;
    }

    /** Products matching a keyword (title, art no, category, shop), a top category, a leaf category, a shop, a price range, a city market. */
    static List<JsonObject> filter(Store store, String q, String pid, String vcid, String shopId, BigDecimal min, BigDecimal max, String city) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.array("products")) {
            JsonObject p = e.getAsJsonObject();
            if (store.onSale(p.get("id").getAsString()) && matches(store, p, q, pid, vcid, shopId, min, max, city)) list.add(p);
        }
        return list;
    }

    /** Whether product p matches filter()'s conditions, on sale or not. */
    static boolean matches(Store store, JsonObject p, String q, String pid, String vcid, String shopId, BigDecimal min, BigDecimal max, String city) {
        JsonObject shop = store.shop(p.get("shopId").getAsLong());
        JsonObject cat = store.category(p.get("vcid").getAsString());
        BigDecimal price = new BigDecimal(p.get("price").getAsString());
        if (q != null && !(p.get("title").getAsString() + " " + p.get("artNo").getAsString() + " " + cat.get("vcname").getAsString()
                + " " + cat.get("pname").getAsString() + " " + shop.get("name").getAsString()).contains(q)) return false;
        if (pid != null && !pid.equals(cat.get("pid").getAsString())) return false;
        if (vcid != null && !vcid.equals(p.get("vcid").getAsString())) return false;
        if (shopId != null && !shopId.equals(shop.get("id").getAsString())) return false;
        if (min != null && price.compareTo(min) < 0) return false;
        if (max != null && price.compareTo(max) > 0) return false;
        if (city != null && store.city(city) != null && !city.equals(shop.get("cityMarketId").getAsString())) return false;
        return true;
    }

    /**
     * The stall home's product tabs and filter: goodsInStock=1 keeps those in stock, saleOff=1 the special offers
     * (specialOfferItemIds), hasVideo=1 those with a video; pickStatus=1 (drop shipping) keeps all, as every product
     * supports it (is_support_df).
     */
    static void narrowByItemType(Store store, ApiServer.Request r, List<JsonObject> list) {
        JsonArray offers = store.array("specialOfferItemIds");
        list.removeIf(p -> "1".equals(r.param("goodsInStock")) && productStock(store, p) <= 0
                || "1".equals(r.param("saleOff")) && !offers.contains(p.get("id"))
                || "1".equals(r.param("hasVideo")) && !p.has("video"));
    }

    /** orderby up_time / price / sales, sort asc or desc; without orderby, best sellers first. */
    static void sort(List<JsonObject> list, String orderby, String sort) {
        Comparator<JsonObject> c;
        if ("up_time".equals(orderby)) {
            c = Comparator.comparing(p -> p.get("upTime").getAsString());
        } else if ("price".equals(orderby)) {
            c = Comparator.comparing(p -> new BigDecimal(p.get("price").getAsString()));
        } else {
            c = Comparator.comparing(p -> p.get("sales").getAsInt());
            if (sort == null) sort = "desc";
        }
        list.sort("desc".equalsIgnoreCase(sort) ? c.reversed() : c);
    }

    /** A product card in the field names the list entities share (BaseProductEntity, HomeEntity.Record, PickProductsEntity.Item…). */
    static Map<String, Object> card(Store store, JsonObject p, Integer user) {
        JsonObject shop = store.shop(p.get("shopId").getAsLong());
        String id = p.get("id").getAsString();
        return o("id", id, "title", p.get("title").getAsString(), "index_img_url", store.img("p" + id),
                "discount_price", p.get("price").getAsString(), "price", p.get("price").getAsString(),
                "art_no", p.get("artNo").getAsString(), "shop_id", shop.get("id").getAsString(),
                "shop_name", shop.get("name").getAsString(), "address", address(shop),
                "up_time", p.get("upTime").getAsString(), "sales", p.get("sales").getAsInt(),
                "cur_total_df_sale", p.get("sales").getAsInt(), "item_type", 1,
                "goodsInStock", productStock(store, p) > 0 ? 1 : 2, "strength", shop.get("strength").getAsInt(),
                "is_favorited", user != null && store.favorites(user).contains(id), "sensorData", o("clickData", o("item_id", id)));
    }

    /** A page of product cards: currentPage/pageSize from the request. */
    static Map<String, Object> page(Store store, ApiServer.Request r, List<JsonObject> products) {
        Integer user = store.userOf(r);
        List<Object> cards = new ArrayList<>();
        for (JsonObject p : products) cards.add(card(store, p, user));
        return pageOf(r, cards);
    }

    static Map<String, Object> pageOf(ApiServer.Request r, List<Object> all) {
        int page = Math.max(1, r.intParam("currentPage", r.intParam("pageNum", 1)));
        int size = Math.max(1, r.intParam("pageSize", 20));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        return o("currentPage", page, "pageSize", size, "recordCount", all.size(),
                "pageCount", (all.size() + size - 1) / size, "recordList", new ArrayList<>(all.subList(from, to)));
    }

    static Map<String, Object> shopCard(Store store, JsonObject shop, Integer user) {
        long id = shop.get("id").getAsLong();
        int count = filter(store, null, null, null, String.valueOf(id), null, null, null).size();
        JsonObject city = store.city(shop.get("cityMarketId").getAsString());
        return o("id", id, "shop_id", String.valueOf(id), "shop_name", shop.get("name").getAsString(),
                "name", shop.get("name").getAsString(), "shop_img", store.img("shop" + id),
                "address", address(shop), "position", shop.get("position").getAsString(),
                "market", shop.get("market").getAsString(), "city", city.get("name").getAsString(),
                "telephone", shop.get("telephone").getAsString(), "strength", shop.get("strength").getAsInt(),
                "style", shop.getAsJsonArray("style"), "item_num", count,
                "is_followed", user != null && store.follows(user).contains(id) ? 1 : 0);
    }

    /** HomeEntity.Banner: a product's banner is type 2 (item_id), a keyword's type 4 (its jumpModel, the search of the keyword). */
    static List<Object> banners(Store store) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : store.array("banners")) {
            JsonObject b = e.getAsJsonObject();
            Map<String, Object> jump = b.has("itemId")
                    ? o("page", "vvic_item_details", "contentValue", b.get("itemId").getAsString())
                    : o("page", "vvic_search_item", "contentValue", b.get("keyword").getAsString());
            list.add(o("id", b.get("id").getAsInt(), "type", b.has("itemId") ? 2 : 4,
                    "item_id", b.has("itemId") ? b.get("itemId").getAsLong() : 0L, "rgb", b.get("rgb").getAsString(),
                    "img_url", store.img("banner" + b.get("id").getAsInt()), "jumpModel", jump));
        }
        return list;
    }

    static List<Object> entrances(Store store) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : store.array("entrances")) {
            JsonObject en = e.getAsJsonObject();
            list.add(o("type", en.get("type").getAsInt(), "description", en.get("description").getAsString(),
                    "img", store.img("entrance" + en.get("type").getAsInt()),
                    "jumpModel", o("page", en.get("pageType").getAsString(), "title", en.get("description").getAsString())));
        }
        return list;
    }

    static List<Object> recWords(Store store) {
        List<Object> list = new ArrayList<>();
        for (JsonElement w : store.array("recSearchWords")) list.add(o("type", 1, "word", w.getAsString()));
        return list;
    }

    static List<Object> topCategoryStyles(Store store) {
        List<Object> list = new ArrayList<>();
        for (JsonElement top : store.array("categories")) {
            JsonObject t = top.getAsJsonObject();
            list.add(o("code", t.get("pid").getAsString(), "name", t.get("pname").getAsString(), "type", "category",
                    "imgUrl", store.img("cat" + t.get("pid").getAsString())));
        }
        return list;
    }

    static List<Object> styles(Store store) {
        Set<String> seen = new HashSet<>();
        List<Object> list = new ArrayList<>();
        for (JsonElement s : store.array("shops")) {
            for (JsonElement st : s.getAsJsonObject().getAsJsonArray("style")) {
                if (seen.add(st.getAsString())) list.add(o("code", st.getAsString(), "name", st.getAsString(), "type", "style"));
            }
        }
        return list;
    }

    static List<Object> categoryTree(Store store) {
        List<Object> list = new ArrayList<>();
        for (JsonElement top : store.array("categories")) {
            JsonObject t = top.getAsJsonObject().deepCopy();
            for (JsonElement second : t.getAsJsonArray("list")) {
                for (JsonElement third : second.getAsJsonObject().getAsJsonArray("catlist")) {
                    JsonObject c = third.getAsJsonObject();
                    c.addProperty("pid", t.get("pid").getAsInt());
                    c.addProperty("pname", t.get("pname").getAsString());
                    c.addProperty("tag_id", second.getAsJsonObject().get("tag_id").getAsInt());
                    c.addProperty("tcid", c.get("vcid").getAsString());
                    c.addProperty("icon_url", store.img("cat" + c.get("vcid").getAsString()));
                }
            }
            list.add(t);
        }
        return list;
    }

    static List<Object> coupons(Store store, long shopId) {
        List<Object> list = new ArrayList<>();
        // valid from now for the coupon's days, as received
        long now = System.currentTimeMillis();
        java.text.SimpleDateFormat date = new java.text.SimpleDateFormat("yyyy.MM.dd");
        for (JsonElement e : store.array("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("shopId") && c.get("shopId").getAsLong() != shopId) continue;
            list.add(o("id", c.get("couponId").getAsString(), "name", c.get("couponName").getAsString(),
                    "amount", c.get("couponAmount").getAsString(), "enoughAmount", c.get("couponEnoughAmount").getAsString(),
                    "description", c.get("couponDescription").getAsString(), "enabled", "1",
                    "beginTime", date.format(new java.util.Date(now)), "endTime", date.format(new java.util.Date(now + c.get("days").getAsLong() * 86400000L))));
        }
        return list;
    }

    static JsonObject coupon(Store store, long id) {
        for (JsonElement e : store.array("coupons")) {
            if (e.getAsJsonObject().get("couponId").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject address(Store store, int user, String id) {
        for (JsonObject a : store.addresses(user, 0)) {
            if (a.get("id").getAsString().equals(id)) return a;
        }
        return null;
    }

    /** The JSON body as one object or a list of them. */
    static List<JsonObject> bodyObjects(ApiServer.Request r) {
        if (r.body == null) throw new ApiServer.ApiException(400, "参数错误：请求体");
        List<JsonObject> list = new ArrayList<>();
        if (r.body.isJsonArray()) {
            for (JsonElement e : r.body.getAsJsonArray()) list.add(e.getAsJsonObject());
        } else {
            list.add(r.body.getAsJsonObject());
        }
        return list;
    }

    /** The SKU a cart entry names by skuId or by colorId + sizeId (or colour + size names). */
    static String skuIdOf(Store store, String itemId, JsonObject s) {
        String skuId = str(s, "skuId");
        if (skuId != null) {
            JsonObject sku = store.sku(skuId);
            if (sku == null || !sku.get("itemId").getAsString().equals(itemId)) throw new ApiServer.ApiException(400, "参数错误：skuId");
            return skuId;
        }
        for (JsonObject sku : store.skus(store.product(itemId))) {
            boolean byId = sku.get("colorId").getAsString().equals(str(s, "colorId")) && sku.get("sizeId").getAsString().equals(str(s, "sizeId"));
            boolean byName = sku.get("color").getAsString().equals(str(s, "color")) && sku.get("size").getAsString().equals(str(s, "size"));
            if (byId || byName) return sku.get("id").getAsString();
        }
        throw new ApiServer.ApiException(400, "请选择商品规格");
    }

    static Store.CartLine addToCart(Store store, int user, String skuId, int amount) {
        synchronized (store) {
            for (Store.CartLine line : store.cart(user)) {
                if (line.skuId.equals(skuId)) {
                    line.amount += amount;
                    return line;
                }
            }
            Store.CartLine line = newCartLine(store, skuId, amount);
            store.cart(user).add(line);
            return line;
        }
    }

    static Store.CartLine newCartLine(Store store, String skuId, int amount) {
        Store.CartLine line = new Store.CartLine();
        line.id = "C" + store.newId();
        line.skuId = skuId;
        line.itemId = store.sku(skuId).get("itemId").getAsString();
        line.amount = amount;
        return line;
    }

    static Store.CartLine cartLine(Store store, int user, String id) {
        for (Store.CartLine line : store.cart(user)) {
            if (line.id.equals(id)) return line;
        }
        for (Store.CartLine line : store.buyNow(user)) {
            if (line.id.equals(id)) return line;
        }
        throw new ApiServer.ApiException(400, "进货车中没有该商品");
    }

    /** The stock must hold the cart line's amount, else the goods are short. */
    static void requireStock(Store store, Store.CartLine line) {
        if (store.stockOf(line.skuId) < line.amount) {
            throw new ApiServer.ApiException(400, store.product(line.itemId).get("title").getAsString() + " 库存不足");
        }
    }

    /** Places the unpaid order of the session's cart lines: its number and time, the express fee and address; the
     *  lines leave the cart and their stock. */
    static void place(Store store, int user, Store.Order order, String expressFee, JsonObject address) {
        order.orderId = store.newId();
        order.orderNo = "VV" + System.currentTimeMillis() + order.orderId;
        order.userId = user;
        order.status = 0;
        order.createTime = store.now();
        order.expressFee = expressFee;
        order.address = address;
        for (Store.CartLine line : order.lines) {
            store.stock.put(line.skuId, store.stockOf(line.skuId) - line.amount);
            store.cart(user).remove(line);
            store.buyNow(user).remove(line);
        }
        store.orders.add(order);
    }
    static Map<String, Object> cartProduct(Store store, Store.CartLine line) {
        JsonObject p = store.product(line.itemId);
        JsonObject sku = store.sku(line.skuId);
        int left = store.stockOf(line.skuId);
        return o("id", line.id, "item_id", line.itemId, "art_no", p.get("artNo").getAsString(),
                "title", p.get("title").getAsString(), "color", sku.get("color").getAsString(),
                "size", sku.get("size").getAsString(), "color_id", sku.get("colorId").getAsString(),
                "size_id", sku.get("sizeId").getAsString(), "vskuid", line.skuId,
                "index_img_url", store.img("p" + line.itemId), "discount_price", p.get("price").getAsString(),
                "originPrice", p.get("originPrice").getAsString(), "amount", line.amount, "isSelect", line.isSelect,
                "is_lack", left > 0 ? "0" : "1", "lack_reason_desc", left > 0 ? "" : "断货缺货",
                "type", 1, "item_type", 1, "skuStockResidue", left, "goodsInStock", left >= line.amount ? 1 : 2,
                "shopName", store.shop(p.get("shopId").getAsLong()).get("name").getAsString(), "isCanCheck", left > 0);
    }

    static Store.Order requireOrder(Store store, int user, String orderId) {
        for (Store.Order order : store.orders) {
            if (order.userId == user && order.orderId.equals(orderId)) return order;
        }
        throw new ApiServer.ApiException(400, "订单不存在");
    }

    /** The pieces of the order line (orderDetailsId "orderId-lineId") already in return requests (not cancelled, 8). */
    static int returned(Store store, String detailId) {
        int num = 0;
        for (Store.Refund refund : store.refunds) {
            for (JsonObject d : refund.details) {
                if (detailId.equals(str(d, "refundDetailsId")) && d.get("refundStatus").getAsInt() != 8) num += d.get("returnNum").getAsInt();
            }
        }
        return num;
    }

    static String orderText(Store store, Store.Order order) {
        StringBuilder sb = new StringBuilder(order.orderNo);
        for (Store.CartLine line : order.lines) {
            JsonObject p = store.product(line.itemId);
            sb.append(' ').append(p.get("title").getAsString()).append(' ').append(p.get("artNo").getAsString());
        }
        return sb.toString();
    }

    /** What a shop's search of its shop-send orders matches: orderText and the recipient's name and mobile. */
    static String shopSendText(Store store, Store.Order order) {
        return orderText(store, order) + (order.address == null ? "" : " " + str(order.address, "consignee") + " " + str(order.address, "mobile"));
    }

    /** MyOrderEntity.Order */
    static Map<String, Object> order(Store store, Store.Order order) {
        BigDecimal goods = BigDecimal.ZERO;
        int count = 0;
        List<Object> items = new ArrayList<>();
        for (Store.CartLine line : order.lines) {
            JsonObject p = store.product(line.itemId);
            JsonObject sku = store.sku(line.skuId);
            goods = goods.add(new BigDecimal(p.get("price").getAsString()).multiply(BigDecimal.valueOf(line.amount)));
            count += line.amount;
            items.add(o("orderDetailsId", order.orderId + "-" + line.id, "itemId", line.itemId,
                    "itemImg", store.img("p" + line.itemId), "itemSn", p.get("artNo").getAsString(),
                    "itemName", p.get("title").getAsString(), "itemNum", line.amount, "itemPrice", p.get("price").getAsString(),
                    "skuPrice", p.get("price").getAsString(), "skuSize", sku.get("size").getAsString(),
                    "skuColor", sku.get("color").getAsString(), "skuId", line.skuId, "item_type", 1));
        }
        BigDecimal total = goods.add(new BigDecimal(order.expressFee)).add(valueAddedFee(order));
        JsonObject a = order.address;
        String addressText = String.join(" ", nonNull(str(a, "province"), str(a, "city"), str(a, "area"), str(a, "street"), str(a, "address")));
        return o("orderId", order.orderId, "orderNo", order.orderNo, "orderType", order.orderType, "orderStatus", buyerStatus(order),
                "orderItemNum", count, "orderAmount", total.toPlainString(), "receivableAmount", total.toPlainString(),
                "expressFee", order.expressFee, "consignee", str(a, "consignee"), "mobile", str(a, "mobile"),
                "tel", str(a, "tel"), "address", addressText, "createTime", order.createTime,
                "cancelButton", order.status == 0 ? 1 : 0, "itemList", items, "orderDetails", items, "valueAddedList", order.valueAdded,
                "applyForReturn", hasReturn(store, order, false) ? 1 : 0,
                // 2: a paid order not shipped yet, whose shop the buyer may remind to ship it (v1/order/addRemind)
                "reminderType", order.status == 5 && order.expressNo == null ? 2 : 0,
                "evaluationInfoVo", o("showEvaluateButton", toReview(store, order)));
    }

    /** Whether the order waits for the user's review: received (status 7), no review published on it yet. */
    static boolean toReview(Store store, Store.Order order) {
        return order.status == 7 && !store.reviewedOrders.contains(order.orderNo);
    }

    /** Whether the order has return requests (Store.refunds); open: one not ended yet (refundStatus below 4). */
    static boolean hasReturn(Store store, Store.Order order, boolean open) {
        for (Store.Refund refund : store.refunds) {
            if (refund.orderId.equals(order.orderId) && (!open || refund.status < 4)) return true;
        }
        return false;
    }

    /** The data set's value-added services among those sent (advancePackingList [{serviceId, num}]), kept with the order. */
    static void valueAdded(Store store, Store.Order order, JsonArray sent) {
        if (sent == null) return;
        for (JsonElement e : sent) {
            JsonObject chosen = e.getAsJsonObject();
            int num = chosen.has("num") ? chosen.get("num").getAsInt() : 0;
            for (JsonElement d : store.array("valueAddedServices")) {
                if (num <= 0 || !d.getAsJsonObject().get("serviceId").getAsString().equals(str(chosen, "serviceId"))) continue;
                JsonObject service = d.getAsJsonObject().deepCopy();
                service.addProperty("num", num);
                service.addProperty("totalAmount", new BigDecimal(str(service, "price")).multiply(BigDecimal.valueOf(num)).toPlainString());
                order.valueAdded.add(service);
            }
        }
    }

    static BigDecimal valueAddedFee(Store.Order order) {
        BigDecimal fee = BigDecimal.ZERO;
        for (JsonObject service : order.valueAdded) fee = fee.add(new BigDecimal(service.get("totalAmount").getAsString()));
        return fee;
    }

    /**
     * An order's status in the codes the app's order screens read (0 unpaid, 2 closed, 3 being picked up, 5 on its way,
     * 6 completed) from the stand-in's own (5 paid, 3 shipped, 7 received).
     */
    static int buyerStatus(Store.Order order) {
        return order.status == 5 ? 3 : order.status == 3 ? 5 : order.status == 7 ? 6 : order.status;
    }

    private static List<String> nonNull(String... parts) {
        List<String> list = new ArrayList<>();
        for (String p : parts) if (p != null) list.add(p);
        return list;
    }
}
