package apiserver;

import static apiserver.Routes.o;
import static apiserver.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the shop owner's side beyond the other route files: the
 * 获客 tab of the shop centre (the shop's visitors, favourites and new products by day, its category rankings, the
 * bottom message), the recommend card, same-style brief and promotion-account state of its goods list, the stock
 * management tabs that wait for stock or list the buyers' cancellations, and why a scanned return can't be taken in.
 * Each answers from the request and the {@link Store} in the field names of the entity named in its comment.
 */
final class ShopCustomRoutes {

    private ShopCustomRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // ---- 获客 tab ----

        // ShopCustomInfoEntity {shopData: Shop {id, name, address, strength, city, city_market_id, isMemberShop},
        // dfSaleData: DfSaleData {xAxis, visitor: DFVisitorBean {isShow, block {title, statDate, count}, title, today,
        // yesterday, allVisitorPre30, cpcVisitorPre30}, itemFavoriteData: DFFavoriteBean {..., allFavoritePre30,
        // cpcFavoritePre30}, newItem: DFNewItemBean {isShow, block, allNewItem}, cateUploadDistributed (as the shop-centre
        // home)}, rankingList: [RankingEntity {rankingName,
        // ranking, mom, momUpDown}], blockConfig, promoteData, vipProductData, shopMemberData}: the session shop's days from
        // beginDate to endDate (yyyy-MM-dd; the 30 days up to yesterday without them): the users who viewed its products (the
        // browsing histories), the favourites of its products and its products put up, by day; its place among the shops of
        // each top category it sells in, by pieces sold; the owner's V+ membership and the shop's stall membership and
        // visitors (as the shop-centre home); the promotion block when it has an ad account (adAccounts)
        server.route("shopc/acquisition", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            long id = shop.get("id").getAsLong();
            LocalDate today = LocalDate.now();
            LocalDate end = day(r.param("endDate"), today.minusDays(1));
            LocalDate begin = day(r.param("beginDate"), end.minusDays(29));
            if (begin.isAfter(end) || begin.plusDays(366).isBefore(end)) throw new ApiServer.ApiException(400, "参数错误：日期");
            List<String> days = new ArrayList<>();
            List<String> axis = new ArrayList<>();
            for (LocalDate d = begin; !d.isAfter(end); d = d.plusDays(1)) {
                days.add(d.toString());
                axis.add(d.toString().substring(5));
            }
            Set<String> own = productIds(store, id);
            // day to the users who viewed / the favourites made / the products put up that day
            Map<String, Set<Integer>> viewers = viewersByDay(store, own);
            Map<String, Integer> favourites = favouritesByDay(store, own);
            Map<String, Integer> upped = putUpByDay(store, own);
            Set<Integer> viewersInRange = new HashSet<>();
            for (String day : days) viewersInRange.addAll(viewers.getOrDefault(day, new HashSet<>()));
            List<Float> views = new ArrayList<>();
            List<Float> favs = new ArrayList<>();
            List<Float> news = new ArrayList<>();
            List<Float> none = new ArrayList<>();
            int favTotal = 0, newTotal = 0;
            for (String day : days) {
                views.add((float) viewers.getOrDefault(day, new HashSet<>()).size());
                favs.add((float) favourites.getOrDefault(day, 0));
                news.add((float) upped.getOrDefault(day, 0));
                none.add(0f);
                favTotal += favourites.getOrDefault(day, 0);
                newTotal += upped.getOrDefault(day, 0);
            }
            String statDate = begin + " ~ " + end;
            String yesterday = today.minusDays(1).toString();
            Map<String, Object> sale = o("xAxis", axis,
                    "visitor", o("isShow", 1, "block", o("title", "访客数", "statDate", statDate, "count", String.valueOf(viewersInRange.size())),
                            "title", "访客数", "today", String.valueOf(viewers.getOrDefault(today.toString(), new HashSet<>()).size()),
                            "yesterday", String.valueOf(viewers.getOrDefault(yesterday, new HashSet<>()).size()),
                            "allVisitorPre30", views, "cpcVisitorPre30", none),
                    "itemFavoriteData", o("isShow", 1, "block", o("title", "收藏量", "statDate", statDate, "count", String.valueOf(favTotal)),
                            "title", "收藏量", "today", String.valueOf(favourites.getOrDefault(today.toString(), 0)),
                            "yesterday", String.valueOf(favourites.getOrDefault(yesterday, 0)),
                            "allFavoritePre30", favs, "cpcFavoritePre30", none),
                    "newItem", o("isShow", 1, "block", o("title", "上新款数", "statDate", statDate, "count", String.valueOf(newTotal)),
                            "allNewItem", news),
                    "cateUploadDistributed", ShopCenterRoutes.cateUploadDistributed(store, id));

            JsonObject city = store.city(shop.get("cityMarketId").getAsString());
            List<String> blocks = new ArrayList<>(java.util.Arrays.asList("vipProductData", "shopMemberData"));
            Object promote = null;
            Map<String, Object> account = ShopCenterRoutes.businessAcountData(store, id);
            if (account != null) {
                blocks.add("promoteData");
                promote = o("accountData", o("title", "推广账户", "businessAcountData", account));
            }
            return o("shopData", o("id", id, "name", str(shop, "name"), "address", Routes.address(shop), "strength", shop.get("strength").getAsInt(),
                            "city", city == null ? null : str(city, "name"), "city_market_id", str(shop, "cityMarketId"),
                            "isMemberShop", Routes.memberUntil(store, shop) != null ? 1 : 0),
                    "dfSaleData", sale, "rankingList", rankings(store, id), "blockConfig", blocks, "promoteData", promote,
                    "vipProductData", ShopCenterRoutes.vipProductData(store, store.requireUser(r)),
                    "shopMemberData", ShopCenterRoutes.shopMemberData(store, store.requireUser(r), shop));
        });

        // ShopCenterBottomMegEntity {popup, content}: the session user's newest unread notice (notices of the data set);
        // popup false when there is none
        server.route("shopc/acquisition/message/bottom", r -> {
            Routes.ownShop(store, r);
            int user = store.requireUser(r);
            JsonObject newest = null;
            for (JsonElement e : store.array("notices")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("user_id").getAsInt() != user || n.get("read").getAsBoolean()) continue;
                if (newest == null || str(n, "time").compareTo(str(newest, "time")) > 0) newest = n;
            }
            return newest == null ? o("popup", false) : o("popup", true, "content", str(newest, "title") + "：" + str(newest, "content"));
        });

        // ---- the shop's goods list ----

        // ShopMemberInfoEntity {shopId, isMemberShop, show, operationContent, button, rightsValue, usedRightsValue,
        // strengthRecommendNum, memberRecommendNum, expireTips}: how many of its products the session shop may recommend
        // (recommendRights of the data set: base, a member shop more, a strength shop most) and how many it does; button
        // 1 unlock (no membership), 2 upgrade (member, no strength mark), 3 renew (membership ends within 30 days)
        server.route("apif/item/getRecommendCard", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            long id = shop.get("id").getAsLong();
            JsonObject rights = store.data.getAsJsonObject("recommendRights");
            int member = rights.get("member").getAsInt();
            int strength = rights.get("strength").getAsInt();
            String until = Routes.memberUntil(store, shop);
            boolean strong = shop.get("strength").getAsInt() == 1;
            int can = strong ? strength : until != null ? member : rights.get("base").getAsInt();
            int used = 0;
            synchronized (store) {
                for (String itemId : store.recommended.keySet()) {
                    JsonObject p = store.product(itemId);
                    if (p != null && p.get("shopId").getAsLong() == id && store.onSale(itemId)) used++;
                }
            }
            boolean ending = until != null && until.compareTo(LocalDate.now().plusDays(30).toString()) <= 0;
            int button = until == null ? 1 : ending ? 3 : strong ? 0 : 2;
            String content = used < can ? "还可推荐 " + (can - used) + " 个商品，推荐的商品在档口商品列表置顶展示"
                    : until == null ? "推荐位已用完，订购「经营通」可推荐更多商品" : "推荐位已用完，开通「实力质造」可推荐更多商品";
            return o("shopId", id, "isMemberShop", until != null ? 1 : 0, "show", 1, "operationContent", content, "button", button,
                    "rightsValue", can, "usedRightsValue", used, "strengthRecommendNum", strength, "memberRecommendNum", member,
                    "expireTips", until == null ? "" : "经营通 " + until + " 到期");
        });

        // SameBriefEntity {title, onshelfItemNum, hotSameItemNum, button {name, jumpModel {page}}}: the session shop's products
        // on sale, and the other shops' products on sale of the same second-level categories (same styles), to the ranking
        server.route("shopc/item/sameItem/data", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String id = shop.get("id").getAsString();
            Set<Integer> tags = new HashSet<>();
            int onShelf = 0;
            for (JsonObject p : Routes.filter(store, null, null, null, id, null, null, null)) {
                tags.add(store.category(p.get("vcid").getAsString()).get("tag_id").getAsInt());
                onShelf++;
            }
            int same = 0;
            for (JsonObject p : Routes.filter(store, null, null, null, null, null, null, null)) {
                if (!p.get("shopId").getAsString().equals(id) && tags.contains(store.category(p.get("vcid").getAsString()).get("tag_id").getAsInt())) same++;
            }
            return o("title", "同款情报", "onshelfItemNum", String.valueOf(onShelf), "hotSameItemNum", String.valueOf(same),
                    "button", o("name", "看同款", "jumpModel", o("page", "vvic_product_main_rank_v2")));
        });

        // Integer: the promotion account of the user's shop (path: the user id, the session's own): 1 open, 0 frozen
        // (its frozen flag), -1 none (no shop, or no ad account in adAccounts)
        String hasAccount = "shopc/xggg/user/account/hasAccount/";
        server.routePrefix(hasAccount, r -> {
            int user = store.requireUser(r);
            if (!String.valueOf(user).equals(r.pathParam(hasAccount))) throw new ApiServer.ApiException(400, "参数错误：userId");
            JsonObject u = store.userById(user);
            JsonObject account = u.has("shopId") ? store.adAccount(u.get("shopId").getAsLong()) : null;
            if (account == null) return -1;
            return account.has("frozen") && account.get("frozen").getAsBoolean() ? 0 : 1;
        });

        // ---- stock management ----

        // StockManageABTestFlagEntity {stockManageFlag}: whether the session shop manages its stock by labels (the new
        // tabs): the shops of stockManageNewShops
        server.route("shopc/stock/list/flag", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            boolean labels = false;
            for (JsonElement e : store.array("stockManageNewShops")) labels |= e.getAsLong() == shop.get("id").getAsLong();
            return o("stockManageFlag", labels);
        });

        // StockWaitingRespEntity {preData {recordList: Item {itemId, productNo, imgPath, skuList: SkuItem {skuId, goodInfos,
        // num, skuPrice, lackNum, qcNum}}, pageCount, recordCount, currentPage, pageSize}, shopType, totalCount, lackCount,
        // addCount, qcCount, timeLeft}: the lines of the session shop's products in buyers' paid orders (status 5) whose
        // stock it hasn't confirmed, per product (productNo: art no or title filter) and SKU, with what its stock lacks;
        // lackCount the SKUs out of stock, addCount those with too few; printing until the end of the day; shopType the
        // shop's in the data set (2: it prints its pieces' labels), else 1
        server.route("pre/feature", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String q = r.param("productNo");
            Map<String, Map<String, Integer>> pieces = new LinkedHashMap<>();
            int total = 0, lack = 0, add = 0;
            List<Object> items = new ArrayList<>();
            synchronized (store) {
                for (Store.Order order : store.orders) {
                    if (order.status != 5) continue;
                    for (Store.CartLine line : order.lines) {
                        JsonObject p = store.product(line.itemId);
                        if (p.get("shopId").getAsLong() != shop.get("id").getAsLong()) continue;
                        if (store.stockConfirmed.contains(order.orderId + "/" + line.skuId)) continue;
                        if (q != null && !(p.get("artNo").getAsString() + p.get("title").getAsString()).contains(q)) continue;
                        pieces.computeIfAbsent(line.itemId, k -> new LinkedHashMap<>()).merge(line.skuId, line.amount, Integer::sum);
                    }
                }
                for (Map.Entry<String, Map<String, Integer>> e : pieces.entrySet()) {
                    JsonObject p = store.product(e.getKey());
                    List<Object> skus = new ArrayList<>();
                    for (Map.Entry<String, Integer> s : e.getValue().entrySet()) {
                        JsonObject sku = store.sku(s.getKey());
                        int stock = store.stockOf(s.getKey());
                        int missing = Math.max(0, s.getValue() - stock);
                        total += s.getValue();
                        if (stock <= 0) lack++;
                        else if (missing > 0) add++;
                        skus.add(o("isHeader", false, "skuId", s.getKey(), "goodInfos", sku.get("color").getAsString() + " " + sku.get("size").getAsString(),
                                "num", s.getValue(), "skuPrice", store.skuPrice(s.getKey()), "lackNum", missing, "qcNum", 0));
                    }
                    items.add(o("itemId", e.getKey(), "productNo", p.get("artNo").getAsString(), "imgPath", store.img("p" + e.getKey()),
                            "skuList", skus));
                }
            }
            long endOfDay = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            return o("preData", Routes.pageOf(r, items), "shopType", shop.has("shopType") ? shop.get("shopType").getAsInt() : 1,
                    "totalCount", total, "lackCount", lack, "addCount", add, "qcCount", 0, "timeLeft", endOfDay - System.currentTimeMillis());
        });

        // StockProgressEntity {contentList}: the order-taking progress of one of the session shop's products (itemId): a line
        // per buyer's paid order (status 5) of it, with its SKUs, pieces and whether the shop confirmed their stock
        server.route("pre/takingProcess", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            JsonObject p = store.product(r.param("itemId"));
            if (p == null || p.get("shopId").getAsLong() != shop.get("id").getAsLong()) throw new ApiServer.ApiException(400, "参数错误：itemId");
            List<Object> lines = new ArrayList<>();
            synchronized (store) {
                for (Store.Order order : store.orders) {
                    if (order.status != 5) continue;
                    for (Store.CartLine line : order.lines) {
                        if (!line.itemId.equals(r.param("itemId"))) continue;
                        JsonObject sku = store.sku(line.skuId);
                        lines.add(order.createTime + " " + order.orderNo + " " + sku.get("color").getAsString() + " "
                                + sku.get("size").getAsString() + " " + line.amount + "件 "
                                + (store.stockConfirmed.contains(order.orderId + "/" + line.skuId) ? "已确认库存" : "待确认库存"));
                    }
                }
            }
            return o("contentList", lines);
        });

        // StockCustomerCancelRespEntity {recordList: Item {itemId, productNo, imgPath, cancelContent, skuList: SkuItem {skuId,
        // goodInfos, num, skuPrice}}, pageCount, recordCount, currentPage, pageSize}: what buyers took back, by return request,
        // of the session shop's products in orders still to ship (status 5), newest first; cancelBeginTime / cancelEndTime
        // (yyyy-MM-dd) bound the request's day, productNo the art no or title
        server.route("pre/cancel", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String q = r.param("productNo");
            String from = r.param("cancelBeginTime");
            String to = r.param("cancelEndTime");
            List<Object> items = new ArrayList<>();
            synchronized (store) {
                for (int i = store.refunds.size() - 1; i >= 0; i--) {
                    Store.Refund refund = store.refunds.get(i);
                    String day = refund.createTime.substring(0, 10);
                    if (from != null && day.compareTo(from.substring(0, Math.min(10, from.length()))) < 0) continue;
                    if (to != null && day.compareTo(to.substring(0, Math.min(10, to.length()))) > 0) continue;
                    Store.Order order = null;
                    for (Store.Order o2 : store.orders) if (o2.orderId.equals(refund.orderId)) order = o2;
                    if (order == null || order.status != 5) continue;
                    Map<String, List<Object>> skus = new LinkedHashMap<>();
                    Map<String, Integer> nums = new HashMap<>();
                    for (JsonObject d : refund.details) {
                        Store.CartLine line = null;
                        for (Store.CartLine l : order.lines) if ((order.orderId + "-" + l.id).equals(str(d, "refundDetailsId"))) line = l;
                        if (line == null) continue;
                        JsonObject p = store.product(line.itemId);
                        if (p.get("shopId").getAsLong() != shop.get("id").getAsLong()) continue;
                        if (q != null && !(p.get("artNo").getAsString() + p.get("title").getAsString()).contains(q)) continue;
                        JsonObject sku = store.sku(line.skuId);
                        int num = d.get("returnNum").getAsInt();
                        skus.computeIfAbsent(line.itemId, k -> new ArrayList<>()).add(o("skuId", line.skuId,
                                "goodInfos", sku.get("color").getAsString() + " " + sku.get("size").getAsString(), "num", num,
                                "skuPrice", store.skuPrice(line.skuId)));
                        nums.merge(line.itemId, num, Integer::sum);
                    }
                    for (Map.Entry<String, List<Object>> e : skus.entrySet()) {
                        items.add(o("itemId", e.getKey(), "productNo", store.product(e.getKey()).get("artNo").getAsString(),
                                "imgPath", store.img("p" + e.getKey()), "skuList", e.getValue(),
                                "cancelContent", "客户于 " + refund.createTime + " 取消 " + nums.get(e.getKey()) + " 件（售后单 " + refund.refundNo + "）"));
                    }
                }
            }
            return Routes.pageOf(r, items);
        });

        // ---- 实拍保护 (real-photo protection): the copies of the shop's photos found in other shops' products ----

        // ShopGoodsInfoSpProtectEntity {pageCount, recordList: Item {id, complainTime, recentFindTime, indexImg, title, artNo,
        // price, peerItemId, peerShopName, reasonText, status, uploadNum}}: the finds of the session shop (spProtectFinds: its
        // product itemId copied by peerItemId) in status (0 to handle, 1 complained, 2 upheld, 3 rejected, 4 closed), newest
        // first; uploadNum how often buyers uploaded the copy
        server.route("apic/user/auth/shop/v1/appShopSpProtectList", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            int status = r.intParam("status", 0);
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (JsonObject f : spFinds(store, shop)) {
                    if (f.get("status").getAsInt() != status) continue;
                    JsonObject p = store.product(str(f, "itemId"));
                    JsonObject peer = store.product(str(f, "peerItemId"));
                    int uploads = 0;
                    for (JsonObject rec : store.uploadRecords) if (rec.get("itemId").getAsString().equals(str(peer, "id"))) uploads++;
                    list.add(o("id", str(f, "id"), "complainTime", str(f, "findTime"), "recentFindTime", str(f, "findTime"),
                            "indexImg", store.img("p" + str(p, "id")), "title", str(p, "title"), "artNo", str(p, "artNo"), "price", str(p, "price"),
                            "peerItemId", str(peer, "id"), "peerShopName", str(store.shop(peer.get("shopId").getAsLong()), "name"), "reasonType", 1,
                            "reasonText", status == 2 ? "投诉成立，对方商品已下架" : status == 3 ? "投诉未成立" : "", "status", status,
                            "uploadNum", uploads, "authInvalidFlag", false, "voucher_free", 0));
                }
            }
            return Routes.pageOf(r, list);
        });

        // ShopGoodsInfoTagEntity {spProtectNum}: how many of the session shop's products are under protection (spProtectItems)
        server.route("apic/user/auth/shop/v1/spProtectNum", r -> o("spProtectNum", spItems(store, Routes.ownShop(store, r)).size()));

        // ShopGoodsInfoTagEntity {success, spProtectNum}: puts the session shop's products (itemIds) under protection
        server.route("apic/user/auth/shop/v1/appShopApplyProtect", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            synchronized (store) {
                JsonArray items = store.data.getAsJsonArray("spProtectItems");
                for (String id : Routes.idSet(r.required("itemIds"))) {
                    Routes.ownProduct(store, r, id);
                    if (!items.contains(new com.google.gson.JsonPrimitive(id))) items.add(id);
                }
                return o("success", true, "spProtectNum", spItems(store, shop).size());
            }
        });

        // ShopGoodsInfoTagEntity {success}: closes the session shop's finds (ids) still to handle (status 4)
        server.route("apic/user/auth/shop/v1/closeSpComplain", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            Set<String> ids = Routes.idSet(r.required("ids"));
            int closed = 0;
            synchronized (store) {
                for (JsonObject f : spFinds(store, shop)) {
                    if (ids.contains(str(f, "id")) && f.get("status").getAsInt() == 0) {
                        f.addProperty("status", 4);
                        closed++;
                    }
                }
            }
            if (closed == 0) throw new ApiServer.ApiException(400, "记录不存在或已处理");
            return o("success", true);
        });

        // SpComplainHoverEntity {isSpPrivilegeShop, isSpBlackShop, spComplaintText, spTheftTextVo {type, outside, inside,
        // outsideLightTextList, insideLightTextList}}: a member shop (a paid stall membership) complains without proof; the
        // notice counts the session shop's finds still to handle (none: no notice)
        server.route("apic/sp/complain/query", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            int open = 0;
            synchronized (store) {
                for (JsonObject f : spFinds(store, shop)) if (f.get("status").getAsInt() == 0) open++;
            }
            boolean member = Routes.memberUntil(store, shop) != null;
            String count = open + "款";
            Object notice = open == 0 ? null : o("type", 3, "outside", "发现" + count + "商品疑似盗用你的实拍图，可投诉或关闭",
                    "inside", "对方商品盗用你的实拍图，投诉成立后将被下架", "outsideLightTextList", new String[]{count}, "insideLightTextList", new String[0]);
            return o("isSpPrivilegeShop", member ? 1 : 0, "isSpBlackShop", 0, "spComplaintText", member ? "正享受投诉盗图免凭证特权" : null,
                    "spTheftTextVo", notice);
        });

        // ShopMemberRightsEntity {memberInfo {isMemberShop, expireDate}, rightsInfo {rightsText, rightsHover, rightsValue {item,
        // value}}}: the session shop's stall membership and the protection finds it has (all states)
        server.route("apic/member/rights-info", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String until = Routes.memberUntil(store, shop);
            int finds;
            synchronized (store) {
                finds = spFinds(store, shop).size();
            }
            return o("memberInfo", o("isMemberShop", until != null ? 1 : 0, "expireDate", until == null ? "" : until),
                    "rightsInfo", o("rightsText", until != null ? "经营通会员：投诉盗图免凭证" : "开通经营通，投诉盗图免凭证",
                            "rightsHover", "实拍保护发现的盗图商品，可在此投诉或关闭", "rightsValue", o("item", "涉及商品", "value", finds + "款")));
        });

        // ---- shop data: what buyers did with the shop's products; the shop's followers ----

        // ShopUploadRecordEntity {recordCount, pageCount, recordList: Item {id, time, nickname, indexImg, artNo, title, type,
        // customerId, itemType}, isMemberShop}: the buyers' uploads of the session shop's products (type: the platform), newest
        // first; startTime / endTime (yyyy-MM-dd) bound the day, q the art no, title or buyer, queryUserId the buyer, itemId
        // the product, type the platforms (comma separated)
        server.route("apic/user/auth/shop/v1/customerDetailData", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            Set<String> types = r.param("type") == null ? null : Routes.idSet(r.param("type"));
            List<Object[]> acts = new ArrayList<>();
            synchronized (store) {
                for (JsonObject rec : store.uploadRecords) {
                    if (types == null || types.contains(rec.get("toPlatform").getAsString())) {
                        acts.add(new Object[]{str(rec, "recordId"), rec.get("userId").getAsInt(), str(rec, "itemId"), rec.get("time").getAsLong(), rec.get("toPlatform").getAsInt()});
                    }
                }
            }
            return records(store, r, shop, acts);
        });

        // ShopUploadRecordEntity (the same fields, type 0): the buyers' views of the session shop's products (their browsing
        // histories), filtered as the uploads
        server.route("apic/user/auth/shop/v1/browseDetailData", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            List<Object[]> acts = new ArrayList<>();
            synchronized (store) {
                for (Map.Entry<Integer, Map<String, Long>> seen : store.history.entrySet()) {
                    for (Map.Entry<String, Long> e : seen.getValue().entrySet()) {
                        acts.add(new Object[]{"b" + seen.getKey() + "-" + e.getKey(), seen.getKey(), e.getKey(), e.getValue(), 0});
                    }
                }
            }
            return records(store, r, shop, acts);
        });

        // ShopUploadRecordEntity (the same fields, type 0): the buyers' favourites of the session shop's products, filtered as
        // the uploads
        server.route("apic/user/auth/shop/v1/favoriteDetailData", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            List<Object[]> acts = new ArrayList<>();
            synchronized (store) {
                for (Map.Entry<String, String> e : store.favoriteTimes.entrySet()) {
                    String[] userItem = e.getKey().split("-", 2);
                    int user = Integer.parseInt(userItem[0]);
                    if (!store.favorites(user).contains(userItem[1])) continue;
                    long time = LocalDateTime.parse(e.getValue().replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                    acts.add(new Object[]{"f" + e.getKey(), user, userItem[1], time, 0});
                }
            }
            return records(store, r, shop, acts);
        });

        // ShopUploadTypeEntity {uploadTypeList: [{name, isCheck, type}], allUploadType: [{name, type, color}]}: the platforms
        // buyers upload to (uploadPlatforms), for a shop's session
        server.route("apic/user/auth/shop/v1/getUploadType", r -> {
            Routes.ownShop(store, r);
            String[] colors = {"#4D99F8", "#FB658A", "#2DC26B", "#FF9F1A", "#8E6CEF", "#26B7BC"};
            List<Object> types = new ArrayList<>();
            List<Object> all = new ArrayList<>();
            int i = 0;
            for (JsonElement e : store.array("uploadPlatforms")) {
                JsonObject pf = e.getAsJsonObject();
                types.add(o("name", str(pf, "toPlatformName"), "isCheck", false, "type", pf.get("toPlatform").getAsInt()));
                all.add(o("name", str(pf, "toPlatformName"), "type", pf.get("toPlatform").getAsInt(), "color", colors[i++ % colors.length]));
            }
            return o("uploadTypeList", types, "allUploadType", all);
        });

        // ShopProductManageEntity {browseNum, itemNum, uploadNum, sellNum, uploadCustomerNum, recordCount, pageCount, recordList:
        // Item {itemId, indexImg, title, artNo, browseNum, uploadNum, uploadCustomerNum, sellNum, today* / yesterday* / all*
        // counts, time, itemType}, isMemberShop}: the session shop's products on sale (q: art no or title) with the buyers
        // who viewed them, their uploads and uploaders, favourites and pieces in paid orders between startTime and endTime
        server.route("apic/user/auth/shop/v1/itemData", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String today = LocalDate.now().toString();
            String yesterday = LocalDate.now().minusDays(1).toString();
            String from = r.param("startTime", "0000-00-00");
            String to = r.param("endTime", "9999-99-99");
            String q = r.param("q");
            List<Object> list = new ArrayList<>();
            int views = 0, uploads = 0, sold = 0;
            Set<Integer> uploaders = new HashSet<>();
            synchronized (store) {
                for (JsonObject p : Routes.filter(store, null, null, null, shop.get("id").getAsString(), null, null, null)) {
                    String id = str(p, "id");
                    if (q != null && !(str(p, "artNo") + str(p, "title")).contains(q)) continue;
                    Map<String, int[]> c = new HashMap<>();  // day to {viewers, uploads, favourites, pieces}
                    Map<String, Set<Integer>> upBy = new HashMap<>();
                    for (Map.Entry<Integer, Map<String, Long>> seen : store.history.entrySet()) {
                        if (seen.getValue().containsKey(id)) c.computeIfAbsent(Routes.dayOf(seen.getValue().get(id)), k -> new int[4])[0]++;
                    }
                    for (JsonObject rec : store.uploadRecords) {
                        if (!str(rec, "itemId").equals(id)) continue;
                        String d = Routes.dayOf(rec.get("time").getAsLong());
                        c.computeIfAbsent(d, k -> new int[4])[1]++;
                        upBy.computeIfAbsent(d, k -> new HashSet<>()).add(rec.get("userId").getAsInt());
                    }
                    for (Map.Entry<String, String> e : store.favoriteTimes.entrySet()) {
                        if (e.getKey().endsWith("-" + id)) c.computeIfAbsent(e.getValue().substring(0, 10), k -> new int[4])[2]++;
                    }
                    for (Store.Order order : store.orders) {
                        if (order.status == 0 || order.status == 2) continue;
                        for (Store.CartLine line : order.lines) {
                            if (line.itemId.equals(id)) c.computeIfAbsent(order.createTime.substring(0, 10), k -> new int[4])[3] += line.amount;
                        }
                    }
                    int[] range = new int[4], all = new int[4];
                    Set<Integer> rangeUploaders = new HashSet<>();
                    for (Map.Entry<String, int[]> e : c.entrySet()) {
                        boolean in = e.getKey().compareTo(from) >= 0 && e.getKey().compareTo(to) <= 0;
                        for (int k = 0; k < 4; k++) {
                            all[k] += e.getValue()[k];
                            if (in) range[k] += e.getValue()[k];
                        }
                        if (in && upBy.containsKey(e.getKey())) rangeUploaders.addAll(upBy.get(e.getKey()));
                    }
                    int[] td = c.getOrDefault(today, new int[4]), yd = c.getOrDefault(yesterday, new int[4]);
                    views += range[0];
                    uploads += range[1];
                    sold += range[3];
                    uploaders.addAll(rangeUploaders);
                    list.add(o("itemId", id, "indexImg", store.img("p" + id), "title", str(p, "title"), "artNo", str(p, "artNo"),
                            "browseNum", String.valueOf(range[0]), "uploadNum", String.valueOf(range[1]), "sellNum", String.valueOf(range[3]),
                            "uploadCustomerNum", String.valueOf(rangeUploaders.size()),
                            "todayUploadNum", String.valueOf(td[1]), "yesterdayUploadNum", String.valueOf(yd[1]), "allUploadNum", String.valueOf(all[1]),
                            "todaySellNum", String.valueOf(td[3]), "yesterdaySellNum", String.valueOf(yd[3]), "allSellNum", String.valueOf(all[3]),
                            "todayFavoriteItemNum", td[2], "yesterdayFavoriteItemNum", yd[2], "allFavoriteItemNum", String.valueOf(all[2]),
                            "yesterdayBrowseNum", String.valueOf(yd[0]),
                            "todayUploadCustomerNum", String.valueOf(upBy.getOrDefault(today, new HashSet<>()).size()),
                            "yesterdayUploadCustomerNum", String.valueOf(upBy.getOrDefault(yesterday, new HashSet<>()).size()),
                            "time", LocalDate.parse(str(p, "upTime").substring(0, 10)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                            "itemType", 1));
                }
            }
            Map<String, Object> page = Routes.pageOf(r, list);
            page.putAll(o("browseNum", String.valueOf(views), "itemNum", String.valueOf(list.size()), "uploadNum", String.valueOf(uploads),
                    "sellNum", String.valueOf(sold), "uploadCustomerNum", String.valueOf(uploaders.size()), "isSell", "1",
                    "recordCount", String.valueOf(list.size()), "isMemberShop", Routes.memberUntil(store, shop) != null ? 1 : 0));
            return page;
        });

        // ShopCustomerManageEntity {allFocusNum, todayFocusNum, recordCount, pageCount, recordList: Item {userId, nickname,
        // userRemarkName, uploadNum, sellNum, favoriteItemNum, time}, isMemberShop}: the users following the session shop,
        // newest first (time: when they followed; startTime / endTime bound the day, q the nickname or remark), with their
        // uploads and favourites of its products and the pieces of them in their paid orders
        server.route("apic/user/auth/shop/v1/customerData", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            long id = shop.get("id").getAsLong();
            String from = r.param("startTime", "0000-00-00");
            String to = r.param("endTime", "9999-99-99");
            String q = r.param("q");
            String today = LocalDate.now().toString();
            List<Object[]> followers = new ArrayList<>();
            int all = 0, todays = 0;
            synchronized (store) {
                for (Map.Entry<Integer, Set<Long>> f : store.follows.entrySet()) {
                    if (!f.getValue().contains(id)) continue;
                    long time = store.followTimes.getOrDefault(f.getKey() + "-" + id, 0L);
                    all++;
                    if (Routes.dayOf(time).equals(today)) todays++;
                    JsonObject u = store.userById(f.getKey());
                    String remark = Routes.clientRemark(store, shop, f.getKey());
                    if (Routes.dayOf(time).compareTo(from) < 0 || Routes.dayOf(time).compareTo(to) > 0) continue;
                    if (q != null && !(str(u, "nickname") + " " + remark).contains(q)) continue;
                    int uploads = 0, favs = 0, sold = 0;
                    for (JsonObject rec : store.uploadRecords) {
                        if (rec.get("userId").getAsInt() == f.getKey() && store.product(str(rec, "itemId")).get("shopId").getAsLong() == id) uploads++;
                    }
                    for (String item : store.favorites(f.getKey())) if (store.product(item).get("shopId").getAsLong() == id) favs++;
                    for (Store.Order order : store.orders) {
                        if (order.userId != f.getKey() || order.status == 0 || order.status == 2) continue;
                        for (Store.CartLine line : order.lines) if (store.product(line.itemId).get("shopId").getAsLong() == id) sold += line.amount;
                    }
                    followers.add(new Object[]{time, o("userId", String.valueOf(f.getKey()), "nickname", str(u, "nickname"), "userRemarkName", remark,
                            "uploadNum", String.valueOf(uploads), "sellNum", String.valueOf(sold), "favoriteItemNum", String.valueOf(favs), "time", time)});
                }
            }
            followers.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
            List<Object> list = new ArrayList<>();
            for (Object[] f : followers) list.add(f[1]);
            Map<String, Object> page = Routes.pageOf(r, list);
            page.putAll(o("allFocusNum", String.valueOf(all), "todayFocusNum", String.valueOf(todays), "recordCount", String.valueOf(list.size()),
                    "isMemberShop", Routes.memberUntil(store, shop) != null ? 1 : 0));
            return page;
        });

        // ShopCMReturnRuleEntity {shopReturnRule {ruleId, shopId, desc, status, statusName, returnPercent, ...},
        // shopUserReturnPercentOptions [{key, value, tips}]}: the session shop's published return rule (shopReturnRules of
        // the data set) and the return rates it may grant single customers; none for a shop without a rule
        server.route("shop/setting/queryShopReturnRule", r -> {
            JsonObject rule = returnRule(store, Routes.ownShop(store, r));
            if (rule == null) return o("shopReturnRule", null, "shopUserReturnPercentOptions", new ArrayList<>());
            JsonObject shopRule = rule.deepCopy();
            shopRule.remove("userReturnPercentOptions");
            return o("shopReturnRule", shopRule, "shopUserReturnPercentOptions", rule.get("userReturnPercentOptions"));
        });

        // ClientDetailInfoEntity.UserReturnRuleInfo as set: the return rate (returnPercent, a key of the shop's rule's options)
        // the session shop grants one of its customers (userId); the customer's detail answers it from then on
        server.route("shopc/customer/setUserReturnRule", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String percent = r.required("returnPercent");
            if (!percent.matches("\\d{1,3}") || Integer.parseInt(percent) > 100) throw new ApiServer.ApiException(400, "参数错误：returnPercent");
            synchronized (store) {
                int user = Routes.clientOf(store, shop, r.required("userId"));
                if (!store.data.has("userReturnRules")) store.data.add("userReturnRules", new JsonObject());
                store.data.getAsJsonObject("userReturnRules").addProperty(shop.get("id").getAsString() + "-" + user, Integer.parseInt(percent));
                return userReturnRule(store, shop, user);
            }
        });

        // ---- returned goods ----

        // [FailReasonEntity {failReasonId, failReason, needFillRemark}]: why a scanned returned piece can't be taken in
        // (returnFailReasons of the data set), for a shop's session
        server.route("api/optimize/return/v1/failReasonList", r -> {
            Routes.ownShop(store, r);
            return store.array("returnFailReasons");
        });
    }

    /** The protection finds of the shop's products (spProtectFinds), newest first. */
    private static List<JsonObject> spFinds(Store store, JsonObject shop) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.array("spProtectFinds")) {
            JsonObject f = e.getAsJsonObject();
            if (store.product(str(f, "itemId")).get("shopId").getAsLong() == shop.get("id").getAsLong()) list.add(0, f);
        }
        return list;
    }

    /** The shop's products under protection (spProtectItems). */
    private static List<String> spItems(Store store, JsonObject shop) {
        List<String> list = new ArrayList<>();
        synchronized (store) {
            for (JsonElement e : store.array("spProtectItems")) {
                if (store.product(e.getAsString()).get("shopId").getAsLong() == shop.get("id").getAsLong()) list.add(e.getAsString());
            }
        }
        return list;
    }

    /**
     * ShopUploadRecordEntity of the buyers' acts ({id, userId, itemId, time, type}) on the shop's products, newest first,
     * filtered by the request's startTime / endTime (days), q, queryUserId and itemId.
     */
    private static Map<String, Object> records(Store store, ApiServer.Request r, JsonObject shop, List<Object[]> acts) {
        String from = r.param("startTime", "0000-00-00");
        String to = r.param("endTime", "9999-99-99");
        String q = r.param("q");
        acts.sort((a, b) -> Long.compare((Long) b[3], (Long) a[3]));
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Object[] a : acts) {
                int user = (Integer) a[1];
                JsonObject p = store.product((String) a[2]);
                if (p.get("shopId").getAsLong() != shop.get("id").getAsLong()) continue;
                String day = Routes.dayOf((Long) a[3]);
                if (day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
                if (r.param("queryUserId") != null && !r.param("queryUserId").equals(String.valueOf(user))) continue;
                if (r.param("itemId") != null && !r.param("itemId").equals(str(p, "id"))) continue;
                String remark = Routes.clientRemark(store, shop, user);
                String name = remark.isEmpty() ? str(store.userById(user), "nickname") : remark;
                if (q != null && !(str(p, "artNo") + " " + str(p, "title") + " " + name).contains(q)) continue;
                list.add(o("id", a[0], "time", a[3], "nickname", name, "indexImg", store.img("p" + str(p, "id")), "artNo", str(p, "artNo"),
                        "title", str(p, "title"), "type", a[4], "customerId", String.valueOf(user), "itemType", 1));
            }
        }
        Map<String, Object> page = Routes.pageOf(r, list);
        page.put("recordCount", String.valueOf(list.size()));
        page.put("isMemberShop", Routes.memberUntil(store, shop) != null ? 1 : 0);
        return page;
    }

    /** The shop's published return rule (shopReturnRules of the data set), or null. */
    static JsonObject returnRule(Store store, JsonObject shop) {
        if (!store.data.has("shopReturnRules")) return null;
        for (JsonElement e : store.array("shopReturnRules")) {
            if (e.getAsJsonObject().get("shopId").getAsLong() == shop.get("id").getAsLong()) return e.getAsJsonObject();
        }
        return null;
    }

    /** ClientDetailInfoEntity.ShopReturnRuleInfo {returnPercent} of the shop's published return rule; null when it has none. */
    static Map<String, Object> shopReturnRuleInfo(Store store, JsonObject shop) {
        JsonObject rule = returnRule(store, shop);
        return rule == null ? null : o("returnPercent", Integer.parseInt(str(rule, "returnPercent").replace("%", "")));
    }

    /** ClientDetailInfoEntity.UserReturnRuleInfo {returnPercent, returnRuleDesc, returnPercentDesc} the shop set for the user; null when none. */
    static Map<String, Object> userReturnRule(Store store, JsonObject shop, int userId) {
        JsonObject rules = store.data.getAsJsonObject("userReturnRules");
        String key = shop.get("id").getAsString() + "-" + userId;
        if (rules == null || !rules.has(key)) return null;
        int percent = rules.get(key).getAsInt();
        return o("returnPercent", percent, "returnRuleDesc", "指定退货率", "returnPercentDesc", percent + "%");
    }

    /** Day (yyyy-MM-dd) to the users who viewed one of the products (own), from the browsing histories. */
    static Map<String, Set<Integer>> viewersByDay(Store store, Set<String> own) {
        Map<String, Set<Integer>> viewers = new HashMap<>();
        synchronized (store) {
            for (Map.Entry<Integer, Map<String, Long>> seen : store.history.entrySet()) {
                for (Map.Entry<String, Long> e : seen.getValue().entrySet()) {
                    if (own.contains(e.getKey())) viewers.computeIfAbsent(Routes.dayOf(e.getValue()), k -> new HashSet<>()).add(seen.getKey());
                }
            }
        }
        return viewers;
    }

    /** Day to the favourites, still held, made of the products (own). */
    static Map<String, Integer> favouritesByDay(Store store, Set<String> own) {
        Map<String, Integer> favourites = new HashMap<>();
        synchronized (store) {
            for (Map.Entry<String, String> e : store.favoriteTimes.entrySet()) {
                String[] userItem = e.getKey().split("-", 2);
                if (own.contains(userItem[1]) && store.favorites(Integer.parseInt(userItem[0])).contains(userItem[1])) {
                    favourites.merge(e.getValue().substring(0, 10), 1, Integer::sum);
                }
            }
        }
        return favourites;
    }

    /** Day to the products (own) put up that day. */
    static Map<String, Integer> putUpByDay(Store store, Set<String> own) {
        Map<String, Integer> upped = new HashMap<>();
        for (JsonElement e : store.array("products")) {
            JsonObject p = e.getAsJsonObject();
            if (own.contains(p.get("id").getAsString())) upped.merge(p.get("upTime").getAsString().substring(0, 10), 1, Integer::sum);
        }
        return upped;
    }

    static LocalDate day(String text, LocalDate fallback) {
        if (text == null) return fallback;
        try {
            return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (java.time.format.DateTimeParseException e) {
            throw new ApiServer.ApiException(400, "参数错误：日期");
        }
    }

    /** The shop's place among the shops selling in each top category it sells in, by pieces sold there (most first). */
    private static List<Object> rankings(Store store, long shopId) {
        List<Object> list = new ArrayList<>();
        for (JsonElement top : store.array("categories")) {
            String pid = top.getAsJsonObject().get("pid").getAsString();
            Map<Long, Integer> sold = new HashMap<>();
            for (JsonObject p : Routes.filter(store, null, pid, null, null, null, null, null)) {
                sold.merge(p.get("shopId").getAsLong(), p.get("sales").getAsInt(), Integer::sum);
            }
            if (!sold.containsKey(shopId)) continue;
            int place = 1;
            for (int n : sold.values()) if (n > sold.get(shopId)) place++;
            list.add(o("rankingName", top.getAsJsonObject().get("pname").getAsString() + "类目销量榜", "ranking", "第" + place + "名",
                    "mom", "", "momUpDown", 0));
        }
        return list;
    }

    /** The ids of the shop's products, on sale or not. */
    static Set<String> productIds(Store store, long shopId) {
        Set<String> own = new HashSet<>();
        for (JsonElement e : store.array("products")) {
            if (e.getAsJsonObject().get("shopId").getAsLong() == shopId) own.add(e.getAsJsonObject().get("id").getAsString());
        }
        return own;
    }
}
