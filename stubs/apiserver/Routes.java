package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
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

        // CommonConfigEntity
        server.route("v1/commonConfig", r -> store.data.getAsJsonObject("config"));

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
        // city markets (cityMarketCodes) and followed shops only (favoriteShop 1); best sellers first unless sorted
        server.route("apif/index/pick", r -> {
            String min = r.param("price_start");
            String max = r.param("price_end");
            List<JsonObject> list = filter(store, null, r.param("navigationCode"), null, null,
                    min == null ? null : decimal(min), max == null ? null : decimal(max), null);
            String cities = r.param("cityMarketCodes");
            Integer user = store.userOf(r);
            boolean followedOnly = "1".equals(r.param("favoriteShop"));
            if (followedOnly && user == null) throw new ApiServer.ApiException(401, "请先登录");
            for (Iterator<JsonObject> it = list.iterator(); it.hasNext(); ) {
                JsonObject shop = store.shop(it.next().get("shopId").getAsLong());
                boolean cityOk = cities == null || Arrays.asList(cities.split(",")).contains(shop.get("cityMarketId").getAsString());
                if (!cityOk || followedOnly && !store.follows(user).contains(shop.get("id").getAsLong())) it.remove();
            }
            String sort = r.param("sort");
            if ("price_asc".equals(sort) || "price_desc".equals(sort)) sort(list, "price", sort.substring(6));
            else if ("up_time".equals(sort) || "new".equals(sort)) sort(list, "up_time", "desc");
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

        // launch / wake-up screen ads (LaunchAdEntity, AwakeScreenEntity): the data set holds none
        server.route("apif/v1/merge/indexScreen", r -> new JsonObject());
        server.route("apif/v1/awake/screen", r -> new JsonObject());

        // NewListEntity / HomeEntity.NewStyle: newest products of the category and city market
        Handler newest = r -> {
            List<JsonObject> list = filter(store, r.param("q"), r.param("pid"), r.param("vcid"), null, null, null, cityOf(r));
            sort(list, "up_time", "desc");
            Map<String, Object> page = page(store, r, list);
            page.put("traceId", store.newId());
            return page;
        };
        server.route("apif/v1/newItem/list", newest);
        server.route("v1/lightning/newItem", newest);

        // GoodsInStockEntity: products with stock left, best sellers first
        server.route("apif/v1/goods-in-stock", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : filter(store, null, r.param("pid"), r.param("vcid"), null, null, null, cityOf(r))) {
                if (productStock(store, p) > 0) list.add(p);
            }
            sort(list, r.param("orderby"), r.param("sort"));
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

        // ProductSearchResult: keyword (title, art no, category, shop), category, shop, price range, sort, page
        server.route("apif/v1/search", r -> {
            String min = r.param("price_start");
            String max = r.param("price_end");
            List<JsonObject> list = filter(store, r.param("q"), r.param("pid"), r.param("vcid"), r.param("bid"),
                    min == null ? null : decimal(min), max == null ? null : decimal(max), cityByCode(store, r.param("pushCityCode")));
            // several leaf categories / shops as comma lists
            String vcids = r.param("vcidstr");
            String bids = r.param("bidstr");
            for (Iterator<JsonObject> it = list.iterator(); it.hasNext(); ) {
                JsonObject p = it.next();
                if (vcids != null && !Arrays.asList(vcids.split(",")).contains(p.get("vcid").getAsString())
                        || bids != null && !Arrays.asList(bids.split(",")).contains(p.get("shopId").getAsString())) it.remove();
            }
            sort(list, r.param("orderby"), r.param("sort"));
            Map<String, Object> page = page(store, r, list);
            page.put("traceId", store.newId());
            page.put("shop_exists", false);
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

        // stall search: shops whose name, market or style matches the keyword
        server.route("apif/v2/shopsearch", r -> {
            String q = r.param("q", r.param("keyword", ""));
            Integer user = store.userOf(r);
            List<Object> shops = new ArrayList<>();
            for (JsonElement s : store.array("shops")) {
                JsonObject shop = s.getAsJsonObject();
                if (q.isEmpty() || (shop.get("name").getAsString() + shop.get("market").getAsString()
                        + shop.getAsJsonArray("style")).contains(q)) {
                    shops.add(shopCard(store, shop, user));
                }
            }
            return o("currentPage", 1, "pageSize", shops.size(), "pageCount", 1, "recordCount", shops.size(), "recordList", shops);
        });

        // ---- product and shop pages ----

        // ProductDetailEntity
        server.route("apif/v1/item", r -> {
            JsonObject p = requireProduct(store, r.required("id"));
            Integer user = store.userOf(r);
            if (user != null) {
                synchronized (store) {
                    store.history(user).remove(p.get("id").getAsString());
                    store.history(user).put(p.get("id").getAsString(), System.currentTimeMillis());
                }
            }
            JsonObject shop = store.shop(p.get("shopId").getAsLong());
            JsonObject cat = store.category(p.get("vcid").getAsString());
            List<String> colorIds = new ArrayList<>();
            List<String> sizeIds = new ArrayList<>();
            List<String> colorImgs = new ArrayList<>();
            for (int i = 0; i < p.getAsJsonArray("colors").size(); i++) {
                colorIds.add(String.valueOf(100 + i));
                colorImgs.add(store.img("p" + p.get("id").getAsString() + "_c" + i));
            }
            for (int i = 0; i < p.getAsJsonArray("sizes").size(); i++) sizeIds.add(String.valueOf(200 + i));
            List<String> imgs = Arrays.asList(store.img("p" + p.get("id").getAsString()),
                    store.img("p" + p.get("id").getAsString() + "_2"));
            Map<String, Object> item = o("id", p.get("id").getAsString(), "title", p.get("title").getAsString(),
                    "art_no", p.get("artNo").getAsString(), "vid", p.get("id").getAsString(), "vcid", p.get("vcid").getAsString(),
                    "cid", p.get("vcid").getAsString(), "colors", p.getAsJsonArray("colors"), "color_ids", colorIds,
                    "color_imageurls", colorImgs, "sizes", p.getAsJsonArray("sizes"), "size_ids", sizeIds,
                    "imgs", imgs, "imgs_small", imgs, "desc", p.get("desc").getAsString(),
                    "min_price", p.get("price").getAsString(), "max_price", p.get("price").getAsString(),
                    "discount_price", p.get("price").getAsString(), "originPrice", p.get("originPrice").getAsString(),
                    "sales", p.get("sales").getAsInt(), "cur_total_df_sale", p.get("sales").getAsInt(),
                    "up_time", p.get("upTime").getAsString(), "item_type", 1, "status", store.onSale(p.get("id").getAsString()) ? 1 : 0,
                    "goodsInStock", productStock(store, p) > 0 ? 1 : 2, "is_support_df", 1,
                    "city_market_id", shop.get("cityMarketId").getAsString(), "currencySymbol", "¥",
                    "item_attrs", Arrays.asList(o("name", "分类", "value", cat.get("vcname").getAsString()),
                            o("name", "货号", "value", p.get("artNo").getAsString())));
            Map<String, Object> shopInfo = o("id", shop.get("id").getAsLong(), "shop_name", shop.get("name").getAsString(),
                    "address", address(shop), "telephone", shop.get("telephone").getAsString(),
                    "strength", shop.get("strength").getAsInt(), "is_df", 1);
            return o("item", item, "shop", shopInfo,
                    "is_favorited", user != null && store.favorites(user).contains(p.get("id").getAsString()) ? 1 : 0,
                    "coupons", coupons(store, shop.get("id").getAsLong()),
                    "service", o("df", "支持一件代发", "deliveryTime", "48小时内发货"),
                    "supplier", o("id", shop.get("id").getAsString(), "name", shop.get("name").getAsString(),
                            "market", shop.get("market").getAsString(), "style", shop.getAsJsonArray("style"),
                            "follow", user != null && store.follows(user).contains(shop.get("id").getAsLong()) ? 1 : 0));
        });

        // SkuEntity: the product's SKUs with price and stock (POST v1/item-sku, GET v2/item-sku)
        Handler skuList = r -> {
            JsonObject p = requireProduct(store, r.required("itemId"));
            List<String> colorIds = new ArrayList<>();
            List<String> colorPics = new ArrayList<>();
            List<String> sizeIds = new ArrayList<>();
            for (int i = 0; i < p.getAsJsonArray("colors").size(); i++) {
                colorIds.add(String.valueOf(100 + i));
                colorPics.add(store.img("p" + p.get("id").getAsString() + "_c" + i));
            }
            for (int i = 0; i < p.getAsJsonArray("sizes").size(); i++) sizeIds.add(String.valueOf(200 + i));
            List<Object> skus = new ArrayList<>();
            for (JsonObject s : store.skus(p)) {
                int left = store.stockOf(s.get("id").getAsString());
                skus.add(o("id", s.get("id").getAsString(), "skuid", s.get("id").getAsString(), "item_id", p.get("id").getAsString(),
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
        server.route("v2/item-sku", skuList);

        // StallHomeEntity: the shop's header
        server.route("apif/v1/shop", r -> {
            JsonObject shop = requireShop(store, r.required("id"));
            return shopCard(store, shop, store.userOf(r));
        });

        // StallHomeListEntity: the shop's products, with in-shop keyword, category and sort
        server.route("apif/v1/shop/items", r -> {
            JsonObject shop = requireShop(store, r.required("id"));
            List<JsonObject> list = filter(store, r.param("q"), null, r.param("tcid"), shop.get("id").getAsString(),
                    r.param("minPrice") == null ? null : decimal(r.param("minPrice")),
                    r.param("maxPrice") == null ? null : decimal(r.param("maxPrice")), null);
            sort(list, r.param("orderby"), r.param("sort"));
            return page(store, r, list);
        });

        // StallHomeCategory / ShopInfoCategoryFilterEntity list: the shop's categories by top category, with product counts
        server.route("apif/v1/shop/cate", r -> {
            JsonObject shop = requireShop(store, r.required("id"));
            Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
            Map<String, Map<String, Object>> children = new LinkedHashMap<>();
            for (JsonObject p : filter(store, null, null, null, shop.get("id").getAsString(), null, null, null)) {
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
        server.route("v1/user/sms-code", r -> {
            String mobile = r.required("mobile");
            if (!mobile.matches("1\\d{10}")) throw new ApiServer.ApiException(400, "手机号格式不正确");
            store.sendSmsCode(mobile);
            return "验证码已发送";
        });

        // Account: login by account (mobile or email) and password
        server.route("v1/user/login", r -> {
            String username = r.required("username");
            String password = r.required("password");
            JsonObject user = store.userByLogin(username);
            if (user == null || !password.equals(user.get("password").getAsString())) {
                throw new ApiServer.ApiException(400, "账号或密码错误");
            }
            return store.login(user);
        });

        // Account: login (or sign-up for a new number) by SMS code
        server.route("v1/user/sms-login", r -> {
            String mobile = r.required("mobile");
            String code = r.param("sms_code", r.param("code"));
            if (code == null || !store.checkSmsCode(mobile, code)) throw new ApiServer.ApiException(400, "验证码错误");
            JsonObject user = store.userByLogin(mobile);
            return store.login(user != null ? user : store.register(mobile));
        });

        server.route("v1/user/logout", r -> {
            store.requireUser(r);
            store.logout(r.header("token"));
            return "已退出登录";
        });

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

        // cart/batchBuyNow: like batchAdd, answering the new cart line ids for the order screen
        server.route("cart/batchBuyNow", r -> {
            int user = store.requireUser(r);
            List<String> ids = new ArrayList<>();
            for (JsonObject entry : bodyObjects(r)) {
                String itemId = str(entry, "itemId");
                requireProduct(store, itemId);
                for (JsonElement e : entry.getAsJsonArray("skuInfoList")) {
                    JsonObject s = e.getAsJsonObject();
                    ids.add(addToCart(store, user, skuIdOf(store, itemId, s), s.get("amount").getAsInt()).id);
                }
            }
            return String.join(",", ids);
        });

        // ShopCartEntity: the cart by shop (recordList) and the lines out of stock (downRecordList)
        server.route("v1/cart/list", r -> {
            int user = store.requireUser(r);
            Map<Long, Map<String, Object>> shops = new LinkedHashMap<>();
            List<Object> invalid = new ArrayList<>();
            synchronized (store) {
                for (Store.CartLine line : store.cart(user)) {
                    JsonObject p = store.product(line.itemId);
                    JsonObject shop = store.shop(p.get("shopId").getAsLong());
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

        // GlobalCartEntity (overseas site): the session's cart by shop, prices in the store's yuan
        server.route("apic/user/cart/list", r -> {
            int user = store.requireUser(r);
            Map<Long, Map<String, Object>> shops = new LinkedHashMap<>();
            List<Object> invalid = new ArrayList<>();
            synchronized (store) {
                for (Store.CartLine line : store.cart(user)) {
                    JsonObject p = store.product(line.itemId);
                    JsonObject shop = store.shop(p.get("shopId").getAsLong());
                    Map<String, Object> product = cartProduct(store, line);
                    product.put("currencySymbol", "¥");
                    product.put("globalDiscountPrice", p.get("price").getAsString());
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

        // SubmitOrderResultEntity: one unpaid order per orderList entry, made from its cart lines (cartIdList)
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
                    for (String id : cartIds.split(",")) {
                        Store.CartLine line = cartLine(store, user, id.trim());
                        if (store.stockOf(line.skuId) < line.amount) {
                            throw new ApiServer.ApiException(400, store.product(line.itemId).get("title").getAsString() + " 库存不足");
                        }
                        order.lines.add(line);
                    }
                    made.add(order);
                }
                for (Store.Order order : made) {
                    order.orderId = store.newId();
                    order.orderNo = "VV" + System.currentTimeMillis() + order.orderId;
                    order.userId = user;
                    order.status = 0;
                    order.createTime = store.now();
                    order.expressFee = store.data.get("expressFee").getAsString();
                    order.address = new JsonObject();
                    for (String k : new String[]{"consignee", "mobile", "tel", "province", "city", "area", "street", "address"}) {
                        if (str(body, k) != null) order.address.addProperty(k, str(body, k));
                    }
                    for (Store.CartLine line : order.lines) {
                        store.stock.put(line.skuId, store.stockOf(line.skuId) - line.amount);
                        store.cart(user).remove(line);
                    }
                    store.orders.add(order);
                    ids.add(order.orderId);
                }
            }
            return o("orderIds", ids);
        });

        // MyOrderEntity: the session's orders, newest first, by orderStatus (-1 all) and keywords
        server.route("v1/order/list", r -> {
            int user = store.requireUser(r);
            int status = r.intParam("orderStatus", -1);
            String keywords = r.param("keywords");
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (int i = store.orders.size() - 1; i >= 0; i--) {
                    Store.Order order = store.orders.get(i);
                    if (order.userId != user || status != -1 && order.status != status) continue;
                    if (keywords != null && !orderText(store, order).contains(keywords)) continue;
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

        // v1/order-cancel: an unpaid order of the session becomes cancelled (status 2) and its stock returns
        server.route("v1/order-cancel", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                Store.Order order = requireOrder(store, user, r.required("orderId"));
                if (order.status != 0) throw new ApiServer.ApiException(400, "订单当前状态不能取消");
                order.status = 2;
                for (Store.CartLine line : order.lines) store.stock.put(line.skuId, store.stockOf(line.skuId) + line.amount);
            }
            return o("orderId", r.param("orderId"), "orderNo", "", "statusCode", 2);
        });

        // OrderCountEntity: the session's orders by status
        server.route("v1/order/count", r -> {
            int user = store.requireUser(r);
            int unpaid = 0, toShip = 0, toEvaluate = 0;
            synchronized (store) {
                for (Store.Order order : store.orders) {
                    if (order.userId != user) continue;
                    if (order.status == 0) unpaid++;
                    if (order.status == 5) toShip++;
                    if (order.status == 7) toEvaluate++;
                }
            }
            return o("notPaymentNum", unpaid, "dispatchNum", toShip, "evaluateNum", toEvaluate, "purchaseNum", toShip);
        });

        // ToEvaluateProductEntity: the lines of the session's received orders (status 7), to be reviewed,
        // paged by pageNum/pageSize, optionally of one orderNo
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
                                "templateList", new ArrayList<>()));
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

        // ReturnRequestSubmitEntity: a return of lines of a paid order of the session; orderRefundDetails is a
        // JSON list of {orderDetailsId, returnNum, returnReasonId, returnReason, returnDesc}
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
                BigDecimal fee = BigDecimal.ZERO;
                for (JsonElement e : details) {
                    JsonObject d = e.getAsJsonObject();
                    String detailId = str(d, "orderDetailsId");
                    Store.CartLine line = null;
                    for (Store.CartLine l : order.lines) {
                        if ((order.orderId + "-" + l.id).equals(detailId)) line = l;
                    }
                    int num = d.has("returnNum") ? d.get("returnNum").getAsInt() : 0;
                    if (line == null) throw new ApiServer.ApiException(400, "参数错误：orderDetailsId");
                    if (num <= 0 || num > line.amount) throw new ApiServer.ApiException(400, "退货数量不正确");
                    if (str(d, "returnReasonId") == null) throw new ApiServer.ApiException(400, "请选择退货原因");
                    JsonObject p = store.product(line.itemId);
                    JsonObject sku = store.sku(line.skuId);
                    BigDecimal amount = new BigDecimal(p.get("price").getAsString()).multiply(BigDecimal.valueOf(num));
                    fee = fee.add(amount);
                    JsonObject item = new JsonObject();
                    item.addProperty("refundDetailsId", detailId);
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
                    refund.details.add(item);
                }
                refund.refundId = "R" + store.newId();
                refund.refundNo = "RF" + System.currentTimeMillis();
                refund.orderId = order.orderId;
                refund.userId = user;
                refund.createTime = store.now();
                store.refunds.add(refund);
                return o("refundId", refund.refundId, "refundFee", "￥" + fee.toPlainString(), "tips", "审核成功后将为您退款");
            }
        });

        // ReturnDetailEntity: one return request of the session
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
                            "refundStatus", refund.status, "orderRefundDetails", refund.details);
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
                "v1/payment/settled-pay-submit", "v1/payment/refund_pay_submit"}) {
            server.route(path, unpaid);
        }

        // ---- shop centre: the session's own shop (users with a shopId) ----

        // ShopGoodsInfoEntity: the shop's products, on sale (status 1, the default) or off the shelf (status 0)
        server.route("apic/user/auth/shop/v1/appShopItems", r -> {
            JsonObject shop = ownShop(store, r);
            boolean onSale = !"0".equals(r.param("status", "1"));
            String q = r.param("q", r.param("keyword"));
            List<Object> items = new ArrayList<>();
            for (JsonElement e : store.array("products")) {
                JsonObject p = e.getAsJsonObject();
                String id = p.get("id").getAsString();
                if (p.get("shopId").getAsLong() != shop.get("id").getAsLong() || store.onSale(id) != onSale) continue;
                if (q != null && !(p.get("title").getAsString() + p.get("artNo").getAsString()).contains(q)) continue;
                int left = productStock(store, p);
                items.add(o("id", Integer.parseInt(id), "title", p.get("title").getAsString(), "price", p.get("price").getAsString(),
                        "artNo", p.get("artNo").getAsString(), "time", p.get("upTime").getAsString(),
                        "upTime", p.get("upTime").getAsString(), "indexImg", store.img("p" + id),
                        "goodsInStock", left > 0 ? 1 : 0, "status", onSale ? 1 : 0, "lack", left > 0 ? "0" : "1",
                        "stockStatusStr", left > 0 ? "有货" : "缺货"));
            }
            Map<String, Object> page = pageOf(r, items);
            page.put("stockGoodsPermission", 1);
            return page;
        });

        // ShopGoodsInfoSKUEntity: the SKUs of one of the shop's products
        server.route("apic/user/auth/shop/v1/getSkuInfoList", r -> {
            JsonObject p = ownProduct(store, r, r.param("itemId", r.param("id")));
            List<Object> list = new ArrayList<>();
            for (JsonObject s2 : store.skus(p)) {
                int left = store.stockOf(s2.get("id").getAsString());
                list.add(o("id", s2.get("id").getAsLong(), "itemId", p.get("id").getAsLong(), "color", s2.get("color").getAsString(),
                        "size", s2.get("size").getAsString(), "price", p.get("price").getAsString(),
                        "discountPrice", p.get("price").getAsString(), "isLack", left > 0 ? 0 : 1,
                        "stockStatusStr", left > 0 ? "有货" : "缺货"));
            }
            return o("list", list);
        });

        // stockUpdate: skuDetailList (SkuStockUpdateRequestEntity, JSON text or body) marks SKUs lacking (isLack 1)
        // or back in stock (isLack 0, the product's usual stock)
        server.route("apic/user/auth/shop/v1/stockUpdate", r -> {
            JsonObject p = ownProduct(store, r, r.param("itemId", r.param("id")));
            JsonElement list = null;
            String text = r.param("skuDetailList", r.param("skuList"));
            if (text != null) {
                try {
                    list = com.google.gson.JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw new ApiServer.ApiException(400, "参数错误：skuDetailList");
                }
            } else if (r.body != null && r.body.isJsonObject()) {
                list = r.body.getAsJsonObject().get("skuDetailList");
            }
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                throw new ApiServer.ApiException(400, "参数错误：skuDetailList");
            }
            int changed = 0;
            synchronized (store) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject m = e.getAsJsonObject();
                    JsonObject sku = store.sku(str(m, "id"));
                    if (sku == null || !sku.get("itemId").getAsString().equals(p.get("id").getAsString())) {
                        throw new ApiServer.ApiException(400, "参数错误：SKU " + str(m, "id"));
                    }
                    boolean lack = m.has("isLack") && m.get("isLack").getAsInt() == 1;
                    store.stock.put(str(m, "id"), lack ? 0 : Math.max(store.stockOf(str(m, "id")), p.get("stock").getAsInt()));
                    changed++;
                }
            }
            return o("success", changed > 0, "tips", "已更新 " + changed + " 个SKU");
        });

        // itemUpdateStatus: ids (comma separated) of the shop's products put on sale (status 1) or off the shelf (status 0)
        server.route("apic/user/auth/shop/v1/itemUpdateStatus", r -> {
            String ids = r.param("ids", r.param("itemIds", r.param("itemId", r.param("id"))));
            if (ids == null) throw new ApiServer.ApiException(400, "参数错误：ids");
            String status = r.required("status");
            if (!status.equals("0") && !status.equals("1")) throw new ApiServer.ApiException(400, "参数错误：status");
            synchronized (store) {
                for (String id : ids.split(",")) ownProduct(store, r, id.trim());
                for (String id : ids.split(",")) {
                    if (status.equals("1")) store.offShelf.remove(id.trim());
                    else store.offShelf.add(id.trim());
                }
            }
            return o("success", true, "tips", status.equals("1") ? "上架成功" : "下架成功");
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

        // SAASVipLevelEntity: the VIP customer levels of the session's own shop
        server.route("v1/trade/level/list", r -> {
            JsonObject shop = ownShop(store, r);
            List<Object> levels = new ArrayList<>();
            for (JsonElement e : store.array("saasLevels")) {
                if (e.getAsJsonObject().get("shopId").getAsLong() == shop.get("id").getAsLong()) levels.add(e);
            }
            return o("recordList", levels);
        });

        // ---- favourites and followed shops ----

        // v1/favorite-item: item_id (or id) favourited; v1/unfavorite-item removes it
        server.route("v1/favorite-item", r -> {
            int user = store.requireUser(r);
            String id = r.param("item_id", r.param("itemId", r.param("id")));
            requireProduct(store, id);
            synchronized (store) {
                store.favorites(user).add(id);
            }
            return "收藏成功";
        });
        server.route("v1/unfavorite-item", r -> {
            int user = store.requireUser(r);
            String ids = r.param("item_ids", r.param("item_id", r.param("itemId", r.param("id"))));
            if (ids == null) throw new ApiServer.ApiException(400, "参数错误：item_id");
            synchronized (store) {
                store.favorites(user).removeAll(Arrays.asList(ids.split(",")));
            }
            return "已取消收藏";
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

        // CollectionEntity: the session's favourite products, newest first, by category (tcid) and keyword (q)
        server.route("v1/favorite-item-list", r -> {
            int user = store.requireUser(r);
            List<String> ids;
            synchronized (store) {
                ids = new ArrayList<>(store.favorites(user));
            }
            java.util.Collections.reverse(ids);
            List<JsonObject> keep = filter(store, r.param("q"), null, r.param("tcid"), null, null, null, null);
            List<JsonObject> list = new ArrayList<>();
            for (String id : ids) {
                JsonObject p = store.product(id);
                if (keep.contains(p)) list.add(p);
            }
            return page(store, r, list);
        });

        // v1/follow-shop: shop_id followed, or unfollowed with type=0 (or follow=0)
        server.route("v1/follow-shop", r -> {
            int user = store.requireUser(r);
            JsonObject shop = requireShop(store, r.param("shop_id", r.param("shopId", r.param("id"))));
            boolean follow = !"0".equals(r.param("type", r.param("follow", "1")));
            synchronized (store) {
                if (follow) store.follows(user).add(shop.get("id").getAsLong());
                else store.follows(user).remove(shop.get("id").getAsLong());
            }
            return follow ? "关注成功" : "已取消关注";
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

        // FocusNewEntity: the session's followed shops with their products up in the last `day` days (default 7), newest first
        server.route("apif/v2/attentionNew", r -> {
            int user = store.requireUser(r);
            String since = java.time.LocalDate.now().minusDays(r.intParam("day", 7)).toString();
            String today = java.time.LocalDate.now().toString();
            List<Object> shops = new ArrayList<>();
            synchronized (store) {
                for (long id : store.follows(user)) {
                    JsonObject shop = store.shop(id);
                    List<JsonObject> fresh = new ArrayList<>();
                    for (JsonObject p : filter(store, null, null, null, String.valueOf(id), null, null, null)) {
                        if (p.get("upTime").getAsString().compareTo(since) >= 0) fresh.add(p);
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
            Map<String, Object> page = pageOf(r, shops);
            page.put("hasAttention", !store.follows(user).isEmpty());
            return page;
        });

        // followed shops of the session
        server.route("apif/attention/shopList", r -> {
            int user = store.requireUser(r);
            String q = r.param("q");
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (long id : store.follows(user)) {
                    JsonObject shop = store.shop(id);
                    if (q == null || (shop.get("name").getAsString() + shop.get("market").getAsString()).contains(q)) {
                        list.add(shopCard(store, shop, user));
                    }
                }
            }
            return pageOf(r, list);
        });

        // ---- addresses ----

        // ReceiptAddressEntity list of the session
        Handler addressList = r -> {
            int user = store.requireUser(r);
            return new ArrayList<Object>(store.addresses(user));
        };
        server.route("v1/user-address-list", addressList);

        // ReceiptAddressNewEntity: the same, paged (pageNum, pageSize)
        server.route("v1/new-user-address-list", r -> {
            int user = store.requireUser(r);
            List<JsonObject> all = store.addresses(user);
            int page = Math.max(1, r.intParam("pageNum", 1));
            int size = Math.max(1, r.intParam("pageSize", 20));
            int from = Math.min(all.size(), (page - 1) * size);
            return o("pageNum", page, "pageSize", size, "totalCount", all.size(), "totalPage", (all.size() + size - 1) / size,
                    "listData", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        });

        // v1/address-edit: a new address (no id) or a change of one of the session's
        server.route("v1/address-edit", r -> {
            int user = store.requireUser(r);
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

        // ---- coupons ----

        // UserCouponEntity: the session's coupons (status 0 usable, 1 used/expired)
        server.route("coupon/v1/user/couponList", r -> {
            int user = store.requireUser(r);
            int status = r.intParam("status", 0);
            List<Object> list = new ArrayList<>();
            int usable = 0;
            for (JsonElement uc : store.array("userCoupons")) {
                if (uc.getAsJsonObject().get("userId").getAsInt() != user) continue;
                JsonObject c = coupon(store, uc.getAsJsonObject().get("couponId").getAsLong());
                usable++;
                if (status != 0) continue;
                long now = System.currentTimeMillis();
                list.add(o("couponId", c.get("couponId").getAsLong(), "couponKey", "K" + c.get("couponId").getAsString(),
                        "couponName", c.get("couponName").getAsString(), "couponDiscount", c.get("couponAmount").getAsString(),
                        "couponAmount", c.get("couponAmount").getAsString(), "couponEnoughAmount", c.get("couponEnoughAmount").getAsString(),
                        "couponDescription", c.get("couponDescription").getAsString(), "businessType", c.get("businessType").getAsInt(),
                        "couponBeginTime", now, "couponEndTime", now + c.get("days").getAsLong() * 86400000L,
                        "usingThreshold", 1, "status", 0, "couponStatus", 0));
            }
            return o("currentPage", 1, "pageSize", list.size(), "recordCount", list.size(), "couponNum", usable,
                    "invalidNum", 0, "data", list);
        });

        // receive a coupon of the data set (couponId)
        server.route("coupon/newUser/receive", r -> {
            int user = store.requireUser(r);
            long id = Long.parseLong(r.param("couponId", "9001"));
            if (coupon(store, id) == null) throw new ApiServer.ApiException(400, "参数错误：couponId");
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
            return o("couponId", id, "status", 1);
        });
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
            if (!store.onSale(p.get("id").getAsString())) continue;
            JsonObject shop = store.shop(p.get("shopId").getAsLong());
            JsonObject cat = store.category(p.get("vcid").getAsString());
            BigDecimal price = new BigDecimal(p.get("price").getAsString());
            if (q != null && !(p.get("title").getAsString() + " " + p.get("artNo").getAsString() + " " + cat.get("vcname").getAsString()
                    + " " + cat.get("pname").getAsString() + " " + shop.get("name").getAsString()).contains(q)) continue;
            if (pid != null && !pid.equals(cat.get("pid").getAsString())) continue;
            if (vcid != null && !vcid.equals(p.get("vcid").getAsString())) continue;
            if (shopId != null && !shopId.equals(shop.get("id").getAsString())) continue;
            if (min != null && price.compareTo(min) < 0) continue;
            if (max != null && price.compareTo(max) > 0) continue;
            if (city != null && store.city(city) != null && !city.equals(shop.get("cityMarketId").getAsString())) continue;
            list.add(p);
        }
        return list;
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
                "is_favorited", user != null && store.favorites(user).contains(id));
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

    static List<Object> banners(Store store) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : store.array("banners")) {
            JsonObject b = e.getAsJsonObject();
            Map<String, Object> jump = b.has("itemId")
                    ? o("page", "vvic_item_details", "content", b.get("itemId").getAsString())
                    : o("page", "vvic_search", "content", b.get("keyword").getAsString());
            list.add(o("id", b.get("id").getAsInt(), "type", b.has("itemId") ? 2 : 1,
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
        for (JsonElement e : store.array("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("shopId") && c.get("shopId").getAsLong() != shopId) continue;
            list.add(o("id", c.get("couponId").getAsString(), "name", c.get("couponName").getAsString(),
                    "amount", c.get("couponAmount").getAsString(), "enoughAmount", c.get("couponEnoughAmount").getAsString(),
                    "description", c.get("couponDescription").getAsString(), "enabled", "1"));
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
        for (JsonObject a : store.addresses(user)) {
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
            Store.CartLine line = new Store.CartLine();
            line.id = "C" + store.newId();
            line.skuId = skuId;
            line.itemId = store.sku(skuId).get("itemId").getAsString();
            line.amount = amount;
            store.cart(user).add(line);
            return line;
        }
    }

    static Store.CartLine cartLine(Store store, int user, String id) {
        for (Store.CartLine line : store.cart(user)) {
            if (line.id.equals(id)) return line;
        }
        throw new ApiServer.ApiException(400, "进货车中没有该商品");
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

    static String orderText(Store store, Store.Order order) {
        StringBuilder sb = new StringBuilder(order.orderNo);
        for (Store.CartLine line : order.lines) {
            JsonObject p = store.product(line.itemId);
            sb.append(' ').append(p.get("title").getAsString()).append(' ').append(p.get("artNo").getAsString());
        }
        return sb.toString();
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
        BigDecimal total = goods.add(new BigDecimal(order.expressFee));
        JsonObject a = order.address;
        String addressText = String.join(" ", nonNull(str(a, "province"), str(a, "city"), str(a, "area"), str(a, "street"), str(a, "address")));
        return o("orderId", order.orderId, "orderNo", order.orderNo, "orderType", 1, "orderStatus", order.status,
                "orderItemNum", count, "orderAmount", total.toPlainString(), "receivableAmount", total.toPlainString(),
                "expressFee", order.expressFee, "consignee", str(a, "consignee"), "mobile", str(a, "mobile"),
                "tel", str(a, "tel"), "address", addressText, "createTime", order.createTime,
                "cancelButton", order.status == 0 ? 1 : 0, "itemList", items, "orderDetails", items);
    }

    private static List<String> nonNull(String... parts) {
        List<String> list = new ArrayList<>();
        for (String p : parts) if (p != null) list.add(p);
        return list;
    }
}
