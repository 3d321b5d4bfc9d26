package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static apiserver.Routes.o;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the new-user coupon's state, the subjects (group-buy) by kind and their detail, the fast-delivery
 * channel and the model zone, beyond the ones in Routes: a subject's products (subjects of the data set), the
 * category tree of the goods in stock, and the model zone (models of the data set, each with the products they
 * wear): the hot page, all models, the models the user follows and their goods, following and unfollowing. The group-buy
 * home's subjects and its wholesale goods too.
 */
final class PromotionRoutes {

    private PromotionRoutes() {
    }

    static void register(ApiServer server, Store store) {
        modelFollowRoutes(server, store);

        // CouponEntity {id, name, type, amount, enoughAmount, threshold, thresholdDesc, description, received} (the cart asks
        // it when its source market changes): the new-user coupon of the data set; received 1 once the session's user has it
        server.route("coupon/unusedCouponInfo", r -> {
            Integer user = store.userOf(r);
            JsonObject c = Routes.newUserCoupon(store);
            boolean received = false;
            if (user != null) {
                for (JsonObject mine : Routes.userCoupons(store, user)) {
                    received |= mine.get("couponId").getAsLong() == c.get("couponId").getAsLong();
                }
            }
            String enough = c.get("couponEnoughAmount").getAsString();
            return o("id", c.get("couponId").getAsString(), "name", c.get("couponName").getAsString(), "type", 1,
                    "amount", Double.valueOf(c.get("couponAmount").getAsString()), "enoughAmount", Double.valueOf(enough),
                    "threshold", Integer.parseInt(enough), "thresholdDesc", "满" + enough + "元可用",
                    "description", c.get("couponDescription").getAsString(), "received", received ? 1 : 0);
        });

        // SpellGroupDetailsEntity {subject {id, name, description, indexImage, itemCount, liveStamp}, list: Item {id,
        // title, price, indexImageUrl, sales, isLack, videoFlag, supplierInfo {supplierName, businessDistrict,
        // benchMark}}, currentPage, pageSize, pageCount, recordCount}: the on-sale products of the subject subjectId,
        // sort "price-asc|desc", "hot-desc", else in the subject's order; liveStamp: seconds until the subject ends
        server.route("merge/pageItemBySubjectId", r -> {
            JsonObject subject = subject(store, r.required("subjectId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : subject.getAsJsonArray("itemIds")) {
                if (store.onSale(id.getAsString())) list.add(store.product(id.getAsString()));
            }
            String[] sort = r.param("sort", "default").split("-");
            if (!"default".equals(sort[0])) Routes.sort(list, "hot".equals(sort[0]) ? null : sort[0], sort.length > 1 ? sort[1] : null);
            List<Object> items = new ArrayList<>();
            for (JsonObject p : list) {
                JsonObject shop = store.shop(p.get("shopId").getAsLong());
                String id = p.get("id").getAsString();
                items.add(o("id", id, "title", p.get("title").getAsString(), "price", p.get("price").getAsString(),
                        "indexImageUrl", store.img("p" + id), "sales", p.get("sales").getAsString(),
                        "isLack", Routes.productStock(store, p) > 0 ? "1" : "2", "videoFlag", "2", "benchMarkItem", false,
                        "supplierInfo", o("supplierName", shop.get("name").getAsString(),
                                "businessDistrict", Routes.address(shop), "benchMark", shop.get("strength").getAsInt() == 1)));
            }
            Map<String, Object> page = Routes.pageOf(r, items);
            page.put("list", page.remove("recordList"));
            page.put("subject", o("id", subject.get("id").getAsString(), "name", subject.get("name").getAsString(),
                    "description", subject.get("description").getAsString(), "indexImage", store.img("subject" + subject.get("id").getAsString()),
                    "itemCount", String.valueOf(items.size()), "liveStamp", String.valueOf(secondsLeft(subject))));
            return page;
        });

        // SpellGroupMainEntity {currentPage, pageSize, pageCount, recordCount, list: Item {id, name, description,
        // indexImage, itemCount, liveStamp, items: ItemGoods {id, title, price, indexImageUrl}}, bannerList: Banner {data,
        // type, adId, orderMaterialId, image}}: the group-buy home (SpellGroupMainActivity), a page of the subjects not
        // ended yet with their on-sale products; each is a banner too (type 4 opens the subject)
        server.route("merge/pageSubject", r -> {
            Map<String, Object> page = Routes.pageOf(r, openSubjects(store));
            page.put("list", page.remove("recordList"));
            page.put("bannerList", subjectBanners(store));
            return page;
        });

        // SpellGroupMainEntity as above, the subjects under recordList: the merged home's page of subjects
        server.route("merge/index", r -> {
            Map<String, Object> page = Routes.pageOf(r, openSubjects(store));
            page.put("bannerList", subjectBanners(store));
            return page;
        });

        // SpellGroupTraditionEntity {list: Item {id, title, indexImageUrl, artNo, discountPrice, sales, upTime, shop {id,
        // name}, videoFlag, isSp}, currentPage, pageSize, pageCount, recordCount}: the wholesale goods (SpellGroupWholesaleActivity),
        // the on-sale products of the request's city market (cityId header), sort "up_time-desc", "price-asc|desc",
        // "hot-desc", else in the data set's order; isSp 1 for the SP-protected ones (spProtectItems)
        server.route("v1/tradition/pageItem", r -> {
            List<JsonObject> list = Routes.filter(store, null, null, null, null, null, null, r.header("cityId"));
            String[] sort = r.param("sort", "default").split("-");
            if (!"default".equals(sort[0])) Routes.sort(list, "hot".equals(sort[0]) ? null : sort[0], sort.length > 1 ? sort[1] : null);
            List<Object> items = new ArrayList<>();
            for (JsonObject p : list) {
                JsonObject shop = store.shop(p.get("shopId").getAsLong());
                String id = p.get("id").getAsString();
                items.add(o("id", id, "title", p.get("title").getAsString(), "indexImageUrl", store.img("p" + id),
                        "artNo", p.get("artNo").getAsString(), "discountPrice", p.get("price").getAsString(),
                        "sales", p.get("sales").getAsString(), "upTime", p.get("upTime").getAsString(),
                        "shop", o("id", shop.get("id").getAsString(), "name", shop.get("name").getAsString()),
                        "videoFlag", 0, "isSp", store.array("spProtectItems").contains(p.get("id")) ? 1 : 0));
            }
            Map<String, Object> page = Routes.pageOf(r, items);
            page.put("list", page.remove("recordList"));
            return page;
        });

        // SubjectCategoryTabListEntity {contentTypeList: {contentType, contentTypeName}}: the kinds of subjects that
        // have a subject (subjectContentTypes of the data set)
        server.route("entityHome/getSubjectContentTypeList", r -> {
            List<Object> kinds = new ArrayList<>();
            for (JsonElement e : store.array("subjectContentTypes")) {
                for (JsonElement s : store.array("subjects")) {
                    if (s.getAsJsonObject().get("contentType").equals(e.getAsJsonObject().get("contentType"))) {
                        kinds.add(e);
                        break;
                    }
                }
            }
            return o("contentTypeList", kinds);
        });

        // SpellGroupMainEntity {currentPage, pageSize, pageCount, recordCount, recordList: Item {id, name,
        // description, indexImage, itemCount, liveStamp, items: {id, title, price, indexImageUrl}}}: the subjects of a
        // kind (JSON body contentType; empty: all), each with its on-sale products
        server.route("entityHome/getSubjectListByContentType", r -> {
            String kind = r.param("contentType");
            List<Object> list = new ArrayList<>();
            for (JsonElement e : store.array("subjects")) {
                JsonObject s = e.getAsJsonObject();
                if (kind != null && !kind.equals(s.get("contentType").getAsString())) continue;
                List<Object> goods = new ArrayList<>();
                for (JsonElement id : s.getAsJsonArray("itemIds")) {
                    if (!store.onSale(id.getAsString())) continue;
                    JsonObject p = store.product(id.getAsString());
                    goods.add(o("id", id.getAsString(), "title", p.get("title").getAsString(),
                            "price", p.get("price").getAsString(), "indexImageUrl", store.img("p" + id.getAsString())));
                }
                list.add(o("id", s.get("id").getAsString(), "name", s.get("name").getAsString(),
                        "description", s.get("description").getAsString(), "indexImage", store.img("subject" + s.get("id").getAsString()),
                        "itemCount", String.valueOf(goods.size()), "liveStamp", String.valueOf(secondsLeft(s)), "items", goods));
            }
            return Routes.pageOf(r, list);
        });

        // CategoryEntity list (pid, pname, list: Second {tag_id, tag_name, catlist: Third {vcid, vcname...}}): the
        // category tree cut down to the leaf categories that have on-sale goods in stock (fast delivery ships from stock)
        server.route("v1/lightning/category", r -> {
            List<Object> tree = new ArrayList<>();
            for (Object t : Routes.categoryTree(store)) {
                JsonObject top = (JsonObject) t;
                com.google.gson.JsonArray seconds = new com.google.gson.JsonArray();
                for (JsonElement s : top.getAsJsonArray("list")) {
                    com.google.gson.JsonArray thirds = new com.google.gson.JsonArray();
                    for (JsonElement c : s.getAsJsonObject().getAsJsonArray("catlist")) {
                        String vcid = c.getAsJsonObject().get("vcid").getAsString();
                        for (JsonObject p : Routes.filter(store, null, null, vcid, null, null, null, null)) {
                            if (Routes.productStock(store, p) > 0) {
                                thirds.add(c);
                                break;
                            }
                        }
                    }
                    s.getAsJsonObject().add("catlist", thirds);
                    if (thirds.size() > 0) seconds.add(s);
                }
                top.add("list", seconds);
                if (seconds.size() > 0) tree.add(top);
            }
            return tree;
        });

        // ModelChannelHotEntity {traceId, models: ModelChannelCardEntity {id, name, profile (avatar), cardImg, newItemNum,
        // isConcern, items {indexImageUrl}}, hotItem {currentPage, pageSize, pageCount, recordCount, items: Item {id,
        // artNo, title, discountPrice, upTime, indexImageUrl, sales, model {id, name, profile, cardImg}}}}: the models
        // and the on-sale products they wear, best sellers first (JSON body currentPage, pageSize, traceId)
        server.route("apif/v2/model/index/hotItem", r -> {
            String since = java.time.LocalDate.now().minusDays(7).toString();
            List<Object> cards = new ArrayList<>();
            List<JsonObject> worn = new ArrayList<>();
            List<JsonObject> wornBy = new ArrayList<>();
            for (JsonElement e : store.array("models")) {
                JsonObject m = e.getAsJsonObject();
                List<Object> pictures = new ArrayList<>();
                int fresh = 0;
                for (JsonElement id : m.getAsJsonArray("itemIds")) {
                    if (!store.onSale(id.getAsString())) continue;
                    JsonObject p = store.product(id.getAsString());
                    worn.add(p);
                    wornBy.add(m);
                    pictures.add(o("indexImageUrl", store.img("p" + id.getAsString())));
                    if (p.get("upTime").getAsString().compareTo(since) >= 0) fresh++;
                }
                cards.add(o("id", m.get("id").getAsString(), "name", m.get("name").getAsString(),
                        "profile", store.img("model" + m.get("id").getAsString() + "_profile"), "cardImg", store.img("model" + m.get("id").getAsString()),
                        "newItemNum", String.valueOf(fresh), "isConcern", follows(store, r, m) ? 1 : 0, "items", pictures));
            }
            List<JsonObject> hot = new ArrayList<>(worn);
            Routes.sort(hot, null, null);
            List<Object> items = new ArrayList<>();
            for (JsonObject p : hot) {
                JsonObject m = wornBy.get(worn.indexOf(p));
                String id = p.get("id").getAsString();
                items.add(o("id", id, "artNo", p.get("artNo").getAsString(), "title", p.get("title").getAsString(),
                        "discountPrice", p.get("price").getAsString(), "upTime", p.get("upTime").getAsString(),
                        "indexImageUrl", store.img("p" + id), "sales", p.get("sales").getAsString(),
                        "model", o("id", m.get("id").getAsString(), "name", m.get("name").getAsString(),
                                "profile", store.img("model" + m.get("id").getAsString() + "_profile"), "cardImg", store.img("model" + m.get("id").getAsString()))));
            }
            Map<String, Object> page = Routes.pageOf(r, items);
            page.put("items", page.remove("recordList"));
            String trace = r.param("traceId");
            return o("traceId", trace == null ? store.newId() : trace, "models", cards, "hotItem", page);
        });

        // ModelHomeEntity {model {id, name, profile, cardImg, isConcern, totalItemNum, newItemNum}, traceId, currentPage,
        // pageSize, recordCount, pageCount, items: Item {id, artNo, title, discountPrice, upTime, indexImageUrl, sales,
        // shop {id, name}}}: the model modelId and the on-sale products they wear whose title holds q (JSON body
        // modelId, q, sort "price-asc|desc", "up_time-desc", "hot-desc", else in the model's order, currentPage, pageSize)
        server.route("apif/v2/model/homePage", r -> {
            String modelId = r.required("modelId");
            JsonObject m = model(store, modelId);
            String since = java.time.LocalDate.now().minusDays(7).toString();
            String q = r.param("q");
            List<JsonObject> list = new ArrayList<>();
            int fresh = 0;
            for (JsonElement id : m.getAsJsonArray("itemIds")) {
                if (!store.onSale(id.getAsString())) continue;
                JsonObject p = store.product(id.getAsString());
                if (p.get("upTime").getAsString().compareTo(since) >= 0) fresh++;
                if (q == null || p.get("title").getAsString().contains(q)) list.add(p);
            }
            int total = list.size();
            String[] sort = r.param("sort", "default").split("-");
            if (!"default".equals(sort[0])) Routes.sort(list, "hot".equals(sort[0]) ? null : sort[0], sort.length > 1 ? sort[1] : null);
            List<Object> items = new ArrayList<>();
            for (JsonObject p : list) {
                JsonObject shop = store.shop(p.get("shopId").getAsLong());
                String id = p.get("id").getAsString();
                items.add(o("id", id, "artNo", p.get("artNo").getAsString(), "title", p.get("title").getAsString(),
                        "discountPrice", p.get("price").getAsString(), "upTime", p.get("upTime").getAsString(),
                        "indexImageUrl", store.img("p" + id), "sales", p.get("sales").getAsString(),
                        "shop", o("id", shop.get("id").getAsString(), "name", shop.get("name").getAsString())));
            }
            Map<String, Object> page = Routes.pageOf(r, items);
            page.put("items", page.remove("recordList"));
            String trace = r.param("traceId");
            page.put("traceId", trace == null ? store.newId() : trace);
            page.put("model", o("id", modelId, "name", m.get("name").getAsString(), "profile", store.img("model" + modelId + "_profile"),
                    "cardImg", store.img("model" + modelId), "isConcern", follows(store, r, m) ? 1 : 0, "totalItemNum", String.valueOf(total), "newItemNum", String.valueOf(fresh)));
            return page;
        });
    }

    static void modelFollowRoutes(ApiServer server, Store store) {
        // ModelListRespEntity {allModel {currentPage, pageSize, pageCount, recordCount, models: Item {id, name, profile,
        // cardImg, isConcern, newItemNum, items {indexImageUrl}}}, models: the channel's cards}: a page of all the models
        server.route("apif/v2/model/index/allModel", r -> {
            List<Object> all = new ArrayList<>();
            for (JsonElement e : store.array("models")) all.add(modelCard(store, r, e.getAsJsonObject()));
            Map<String, Object> page = Routes.pageOf(r, all);
            page.put("models", page.remove("recordList"));
            return o("allModel", page, "models", all);
        });

        // ModelMyFocusRespEntity {myConcern {concernModel {currentPage, pageSize, pageCount, recordCount, models: Model {id,
        // name, profile, cardImg, isConcern, newItemNum, items {id, indexImageUrl}}}, newItem {currentPage, pageSize,
        // pageCount, recordCount, items: Item {id, artNo, title, indexImageUrl, videoFlag, discountPrice, upTime, sales,
        // model {id, name, profile, cardImg}}}}, models: the channel's cards}: a page of the models the session's user
        // follows, last followed first, and of the on-sale goods they wear, newest first
        server.route("apif/v2/model/index/myConcern", r -> {
            int user = store.requireUser(r);
            List<String> mine;
            synchronized (store) {
                mine = new ArrayList<>(store.modelFollows.getOrDefault(user, java.util.Set.of()));
            }
            java.util.Collections.reverse(mine);
            List<Object> followed = new ArrayList<>();
            List<Object> cards = new ArrayList<>();
            List<JsonObject> worn = new ArrayList<>();
            Map<JsonObject, JsonObject> wornBy = new java.util.HashMap<>();
            for (JsonElement e : store.array("models")) cards.add(modelCard(store, r, e.getAsJsonObject()));
            for (String id : mine) {
                JsonObject m = model(store, id);
                followed.add(modelCard(store, r, m));
                for (JsonElement item : m.getAsJsonArray("itemIds")) {
                    if (!store.onSale(item.getAsString())) continue;
                    JsonObject p = store.product(item.getAsString());
                    if (wornBy.putIfAbsent(p, m) == null) worn.add(p);
                }
            }
            Routes.sort(worn, "up_time", "desc");
            List<Object> items = new ArrayList<>();
            for (JsonObject p : worn) {
                JsonObject m = wornBy.get(p);
                String id = p.get("id").getAsString();
                items.add(o("id", id, "artNo", p.get("artNo").getAsString(), "title", p.get("title").getAsString(),
                        "indexImageUrl", store.img("p" + id), "videoFlag", "0", "discountPrice", p.get("price").getAsString(),
                        "upTime", p.get("upTime").getAsString(), "sales", p.get("sales").getAsString(),
                        "model", o("id", m.get("id").getAsString(), "name", m.get("name").getAsString(),
                                "profile", store.img("model" + m.get("id").getAsString() + "_profile"), "cardImg", store.img("model" + m.get("id").getAsString()))));
            }
            Map<String, Object> models = Routes.pageOf(r, followed);
            models.put("models", models.remove("recordList"));
            Map<String, Object> newItem = Routes.pageOf(r, items);
            newItem.put("items", newItem.remove("recordList"));
            return o("myConcern", o("concernModel", models, "newItem", newItem), "models", cards);
        });

        // ModelEntity {modelList: Item {id, name, profilePhoto}}: the models, for the model filter
        server.route("v1/model-list", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : store.array("models")) {
                JsonObject m = e.getAsJsonObject();
                list.add(o("id", m.get("id").getAsLong(), "name", m.get("name").getAsString(), "profilePhoto", store.img("model" + m.get("id").getAsString() + "_profile")));
            }
            return o("modelList", list);
        });

        // (no entity): the session's user follows the model modelId
        server.route("model/concern", r -> {
            int user = store.requireUser(r);
            JsonObject m = model(store, r.required("modelId"));
            synchronized (store) {
                store.modelFollows.computeIfAbsent(user, k -> new java.util.LinkedHashSet<>()).add(m.get("id").getAsString());
            }
            return "";
        });

        // (no entity): the session's user stops following the model modelId
        server.route("model/unconcern", r -> {
            int user = store.requireUser(r);
            JsonObject m = model(store, r.required("modelId"));
            synchronized (store) {
                store.modelFollows.getOrDefault(user, new java.util.HashSet<>()).remove(m.get("id").getAsString());
            }
            return "";
        });

        // ModelFollowStatusRespEntity {concernInfo: {id, isConcern}}: whether the session's user follows each model of the
        // modelId array
        server.route("model/concernInfo", r -> {
            List<Object> info = new ArrayList<>();
            JsonElement ids = r.jsonBody().get("modelId");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    info.add(o("id", id.getAsString(), "isConcern", follows(store, r, model(store, id.getAsString())) ? 1 : 0));
                }
            }
            return o("concernInfo", info);
        });
    }

    /** A model's card (ModelChannelCardEntity and the list entities' Model): its on-sale goods' pictures, how many are new this week. */
    private static Map<String, Object> modelCard(Store store, ApiServer.Request r, JsonObject m) {
        String since = java.time.LocalDate.now().minusDays(7).toString();
        List<Object> pictures = new ArrayList<>();
        int fresh = 0;
        for (JsonElement id : m.getAsJsonArray("itemIds")) {
            if (!store.onSale(id.getAsString())) continue;
            pictures.add(o("id", id.getAsString(), "indexImageUrl", store.img("p" + id.getAsString())));
            if (store.product(id.getAsString()).get("upTime").getAsString().compareTo(since) >= 0) fresh++;
        }
        String id = m.get("id").getAsString();
        return o("id", id, "name", m.get("name").getAsString(), "profile", store.img("model" + id + "_profile"),
                "cardImg", store.img("model" + id), "newItemNum", String.valueOf(fresh), "isConcern", follows(store, r, m) ? 1 : 0, "items", pictures);
    }

    /** Whether the request's session user follows the model. */
    private static boolean follows(Store store, ApiServer.Request r, JsonObject m) {
        Integer user = store.userOf(r);
        synchronized (store) {
            return user != null && store.modelFollows.getOrDefault(user, java.util.Set.of()).contains(m.get("id").getAsString());
        }
    }

    static JsonObject model(Store store, String id) {
        for (JsonElement e : store.array("models")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ApiServer.ApiException(400, "模特不存在");
    }

    /** The subjects not ended yet, as the group-buy home lists them (SpellGroupMainEntity.Item). */
    private static List<Object> openSubjects(Store store) {
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : store.array("subjects")) {
            JsonObject s = e.getAsJsonObject();
            if (secondsLeft(s) == 0) continue;
            List<Object> goods = new ArrayList<>();
            for (JsonElement id : s.getAsJsonArray("itemIds")) {
                if (!store.onSale(id.getAsString())) continue;
                JsonObject p = store.product(id.getAsString());
                goods.add(o("id", id.getAsString(), "title", p.get("title").getAsString(), "price", p.get("price").getAsString(),
                        "indexImageUrl", store.img("p" + id.getAsString())));
            }
            rows.add(o("id", s.get("id").getAsString(), "name", s.get("name").getAsString(),
                    "description", s.get("description").getAsString(), "indexImage", store.img("subject" + s.get("id").getAsString()),
                    "itemCount", String.valueOf(goods.size()), "liveStamp", String.valueOf(secondsLeft(s)), "items", goods));
        }
        return rows;
    }

    /** A banner (SpellGroupMainEntity.Banner, type 4: opens the subject) for each subject not ended yet. */
    private static List<Object> subjectBanners(Store store) {
        List<Object> banners = new ArrayList<>();
        for (JsonElement e : store.array("subjects")) {
            JsonObject s = e.getAsJsonObject();
            if (secondsLeft(s) == 0) continue;
            String id = s.get("id").getAsString();
            banners.add(o("data", id, "type", "4", "adId", "subject" + id, "orderMaterialId", id, "image", store.img("subject_banner" + id)));
        }
        return banners;
    }

    /** Seconds until the subject ends (its endDate), 0 once it has ended. */
    private static long secondsLeft(JsonObject subject) {
        return Math.max(0, java.time.Duration.between(java.time.LocalDateTime.now(),
                java.time.LocalDate.parse(subject.get("endDate").getAsString()).atStartOfDay()).getSeconds());
    }

    private static JsonObject subject(Store store, String id) {
        for (JsonElement e : store.array("subjects")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ApiServer.ApiException(400, "专题不存在");
    }
}
