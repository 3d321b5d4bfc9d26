package apiserver;

import static apiserver.Routes.o;
import static apiserver.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the shop owner's centre that Routes lacks:
 * stall onboarding and moves, the shop-centre home, the VVIC-express shop-send list, shop-send fee changes and batch
 * bills, stock labels and their scanning, proxy orders and the stall's after-sales list. Each answers from the request
 * and the {@link Store} in the field names of the entity named in its comment; what the screens file here is kept in
 * the Store's data under runtime keys (stallJoins, stallMoves, stockLabels, proxyOrders, shopSendBills, goodsFees).
 */
final class ShopCenterRoutes {

    private ShopCenterRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // ---- stall onboarding ----

        // StallEnterInfoEntity: the session user's latest onboarding application in the app's codes (StallEnterActivity,
        // PhysicalSupplierClaimActivity: status 0 filed, awaiting review; 2 rejected), else status -1
        server.route("api/seller/join/v1/info", r -> {
            int user = store.requireUser(r);
            JsonObject found = null;
            synchronized (store) {
                for (JsonElement e : list(store, "stallJoins")) {
                    if (e.getAsJsonObject().get("userId").getAsInt() == user) found = e.getAsJsonObject();
                }
            }
            return found != null ? found : o("status", -1);
        });

        // files the session user's application (the body's market, floor and stall fields) for review (status 0)
        server.route("app/shop/join/submit", r -> {
            JsonObject application = r.jsonBody().deepCopy();
            if (str(application, "cityMarketId") == null) throw new ApiServer.ApiException(400, "请选择市场");
            application.addProperty("userId", store.requireUser(r));
            application.addProperty("shopJoinId", store.newId());
            application.addProperty("status", 0);
            synchronized (store) {
                list(store, "stallJoins").add(application);
            }
            return o("shopJoinId", application.get("shopJoinId").getAsString());
        });

        // again-join: the session user's rejected application (status 2) is withdrawn, so it applies again from the start
        server.route("app/shop/join/again-join", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                JsonArray joins = list(store, "stallJoins");
                for (int i = joins.size() - 1; i >= 0; i--) {
                    JsonObject e = joins.get(i).getAsJsonObject();
                    if (e.get("userId").getAsInt() != user) continue;
                    if (e.get("status").getAsInt() != 2) throw new ApiServer.ApiException(400, "入驻申请审核中");
                    joins.remove(i);
                    return "可重新入驻";
                }
            }
            throw new ApiServer.ApiException(400, "没有入驻申请");
        });

        // ---- stall move ----

        // StallMoveListEntity list: the session shop's present address, then its move applications (shopMoveStatus 0 under
        // review); the present address is shopMoveStatus 4 (the shop may move; nothing to fill the move form with) until
        // the shop files a move, then -1 (the old address: no other move while one is filed)
        server.route("app/shop/auth/addressInfo", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            JsonObject city = store.city(shop.get("cityMarketId").getAsString());
            List<Object> moves = new ArrayList<>();
            synchronized (store) {
                for (JsonElement e : list(store, "stallMoves")) {
                    if (e.getAsJsonObject().get("shopId").getAsLong() == shop.get("id").getAsLong()) moves.add(e);
                }
            }
            moves.add(0, o("type", 1, "cityMarketId", str(shop, "cityMarketId"), "cityMarketName", city == null ? null : str(city, "name"),
                    "marketName", str(shop, "market"), "floor", str(shop, "floor"), "shopPosition", str(shop, "position"),
                    "position", str(shop, "position"), "supportPosition", 1, "shopMoveStatus", moves.isEmpty() ? 4 : -1));
            return moves;
        });

        // files a move of the session shop to the body's market, floor and stall number (shopMoveStatus 0 under review);
        // AuditBackEntity {showAuditPromptFlag, auditPrompt}: the review notice the shop is shown
        server.route("app/shop/auth/addressSubmit", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            JsonObject move = r.jsonBody().deepCopy();
            if (str(move, "marketName") == null && str(move, "bid") == null) throw new ApiServer.ApiException(400, "请选择市场");
            move.addProperty("shopId", shop.get("id").getAsLong());
            // the market, floor and stall picked, in the names the move list (StallMoveListEntity) shows: the body's bid is
            // the market's or, with a floor picked, the floor's subBid (Routes.marketsOf)
            for (JsonElement c : store.array("cities")) {
                for (Object m : Routes.marketsOf(store, str(c.getAsJsonObject(), "id"))) {
                    Map<?, ?> market = (Map<?, ?>) m;
                    String floor = null;
                    for (Object f : (List<?>) market.get("floors")) {
                        if (String.valueOf(((Map<?, ?>) f).get("subBid")).equals(str(move, "bid"))) floor = (String) ((Map<?, ?>) f).get("area");
                    }
                    if (floor == null && !String.valueOf(market.get("bid")).equals(str(move, "bid"))) continue;
                    move.addProperty("cityMarketName", str(c.getAsJsonObject(), "name"));
                    move.addProperty("marketName", (String) market.get("bname"));
                    move.addProperty("floor", floor);
                }
            }
            move.addProperty("shopPosition", str(move, "position"));
            move.addProperty("type", 2);
            move.addProperty("shopMoveStatus", 0);
            synchronized (store) {
                list(store, "stallMoves").add(move);
            }
            return o("showAuditPromptFlag", true, "auditPrompt", "搬迁申请已提交，审核通过后档口地址将更新");
        });

        // EnterQGHYPurchaseEntity {skuList: [SkuEntity {skuId, originPrice, salePrice}]}: the national-source service
        // periods on offer (nationalSourceSkus) to the session's shop
        server.route("api/nationalSelectedShop/purchase/sku/v2", r -> {
            Routes.ownShop(store, r);
            List<Object> skus = new ArrayList<>();
            for (JsonElement e : store.array("nationalSourceSkus")) {
                JsonObject sku = e.getAsJsonObject();
                skus.add(o("skuId", sku.get("skuId").getAsLong(), "originPrice", str(sku, "originPrice"), "salePrice", str(sku, "salePrice"),
                        "periodName", str(sku, "periodName")));
            }
            return o("skuList", skus);
        });

        // EnterQGHYSubmitOrderEntity {payNo}: orders the body's SKU (skuId, orderAmount its sale price) for the session's
        // shop as an unpaid bill, which the settled payment (pay type 42) then pays by payNo
        server.route("api/nationalSelectedShop/purchase/submitOrder", r -> {
            Routes.ownShop(store, r);
            JsonObject body = r.jsonBody();
            JsonObject sku = null;
            for (JsonElement e : store.array("nationalSourceSkus")) {
                if (e.getAsJsonObject().get("skuId").getAsString().equals(str(body, "skuId"))) sku = e.getAsJsonObject();
            }
            if (sku == null) throw new ApiServer.ApiException(400, "参数错误：skuId");
            BigDecimal amount = new BigDecimal(str(sku, "salePrice"));
            if (str(body, "orderAmount") == null || new BigDecimal(str(body, "orderAmount")).compareTo(amount) != 0) {
                throw new ApiServer.ApiException(400, "价格已变动，请刷新后重试");
            }
            String payNo = "QG" + store.newId();
            store.addBill(payNo, store.requireUser(r), amount.toPlainString(), "全国货源服务" + str(sku, "periodName"));
            return o("payNo", payNo);
        });

        // ---- shop-centre home ----

        // ShopMainDataEntity: the session shop (shopData), its owner's trade-book rights (userPermission, as v1/trade/auth),
        // the owner's V+ membership (vipProductData), the shop's stall membership and visitors (shopMemberData) and, when it
        // has an ad account (adAccounts), the promotion block with the account's balance (accountRamain = accountAmount,
        // giftRamain = giftAmount), the shop's products on sale by leaf category, most first, with their share
        // (dfSaleData.cateUploadDistributed, as of today) and its business data by day (saleData; isDf 1, every shop
        // drop-ships as in v2/isShowShop)
        server.route("apic/user/auth/shop/v1/getShopHomeInfoData", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            long id = shop.get("id").getAsLong();
            JsonObject city = store.city(shop.get("cityMarketId").getAsString());
            List<String> blocks = new ArrayList<>(java.util.Arrays.asList("vipProductData", "shopMemberData"));
            Object promote = null;
            Map<String, Object> account = businessAcountData(store, id);
            if (account != null) {
                blocks.add("promoteData");
                promote = o("accountData", o("title", "推广账户", "businessAcountData", account));
            }
            return o("shopData", o("id", id, "name", str(shop, "name"), "address", Routes.address(shop), "strength", shop.get("strength").getAsInt(),
                    "city", city == null ? null : str(city, "name"), "city_market_id", str(shop, "cityMarketId"), "isMemberShop", 0, "isDf", 1),
                    "blockConfig", blocks, "promoteData", promote, "vipProductData", vipProductData(store, store.requireUser(r)),
                    "shopMemberData", shopMemberData(store, store.requireUser(r), shop), "userPermission", Routes.saasAuth(store, r),
                    "dfSaleData", saleData(store, shop, r, cateUploadDistributed(store, id)));
        });

        // ShopWorkbenchInfoEntity (its fields are ours): the session shop (shopData), its ad account's balance when it has
        // one (businessAcountData as in getShopHomeInfoData, isShow "1"; else isShow "0") and the tools (toolsData: a fixed
        // set of shop-centre pages in dealTools, goodsTools and commonTools, by title and icon only)
        server.route("shopc/workbench", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            long id = shop.get("id").getAsLong();
            Map<String, Object> account = businessAcountData(store, id);
            if (account == null) account = o("isShow", "0", "isOpen", false);
            else account.put("isShow", "1");
            List<Object> deal = new ArrayList<>(), goods = new ArrayList<>(), common = new ArrayList<>();
            String[][] tools = {{"待发货", "对账中心", "售后列表"}, {"商品管理", "库存管理", "宝贝管理"}, {"商户日报", "客户管理", "数据中心"}};
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    (i == 0 ? deal : i == 1 ? goods : common).add(o("title", tools[i][j], "icon", store.img("tool" + i + j),
                            "type", j + 1, "permissionStatus", 1, "isNew", 0));
                }
            }
            return o("shopData", o("id", id, "name", str(shop, "name"), "address", Routes.address(shop), "strength", shop.get("strength").getAsInt()),
                    "businessAcountData", account, "toolsData", o("dealTools", deal, "goodsTools", goods, "commonTools", common));
        });

        // ---- shop-send orders shipped by VVIC express ----

        // ShopSendOrderEntity: the session shop's paid orders, newest first, by their stage in shopOrderStatus: 3 getting
        // ready (stock not yet confirmed), 4 to bill (stock confirmed), 5 billed or shipped; empty for all; keyWord (order
        // no, title, art no, the recipient's name or mobile); delayTag 1 delayed (none here), 0 same day; paged by
        // currentPage and pageSize
        server.route("api/shop/ds/order/stock_list", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String stage = r.param("shopOrderStatus");
            String q = r.param("keyWord");
            String delay = r.param("delayTag");
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (int i = store.orders.size() - 1; i >= 0; i--) {
                    Store.Order order = store.orders.get(i);
                    int status = Routes.shopOrderStatus(store, order);
                    if (status < 0 || !Routes.ownsOrder(store, shop, order)) continue;
                    boolean billed = false;
                    for (JsonElement e : list(store, "shopSendBills")) billed |= str(e.getAsJsonObject(), "orderId").equals(order.orderId);
                    int orderStage = billed || status == 7 ? 5 : status == 5 ? 4 : 3;
                    if (stage != null && !stage.equals(String.valueOf(orderStage))) continue;
                    if (q != null && !Routes.shopSendText(store, order).contains(q)) continue;
                    if ("1".equals(delay)) continue;
                    Map<String, Object> row = Routes.shopSendOrder(store, order, status);
                    row.put("shopOrderStatus", orderStage);
                    list.add(row);
                }
            }
            return Routes.pageOf(r, list);
        });

        // ---- shop-send fee change ----

        // FeeInfoEntity: the fees of one of the session shop's paid orders (orderId): its goods by SKU (goodsData: paidPrice
        // the SKU's fee now, at the product price until the shop lowered it; totalPrice the fee the body's
        // goodsData.discountDetails give the SKU, else the fee now; maxEditPrice the fee now: a fee only goes down) and
        // the express fee (the body's expressData.actualPrice, else the order's); feeData: originFeeData the fees now
        // (returnAmount their total, what the shop may still change), actualFeeData those with the change, editFeeData the
        // difference, which goes back to the buyer
        server.route("api/shop/ds/edit/feeInfo", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String id = r.required("orderId");
            JsonObject body = r.body == null || !r.body.isJsonObject() ? new JsonObject() : r.jsonBody();
            Map<String, String> asked = new java.util.HashMap<>();
            JsonElement goodsData = body.get("goodsData");
            JsonElement details = goodsData != null && goodsData.isJsonObject() ? goodsData.getAsJsonObject().get("discountDetails") : null;
            for (JsonElement e : details != null && details.isJsonArray() ? details.getAsJsonArray() : new JsonArray()) {
                asked.put(str(e.getAsJsonObject(), "skuId"), str(e.getAsJsonObject(), "amount"));
            }
            JsonElement expressData = body.get("expressData");
            String askedExpress = expressData != null && expressData.isJsonObject() ? str(expressData.getAsJsonObject(), "actualPrice") : null;
            synchronized (store) {
                for (Store.Order order : store.orders) {
                    if (!order.orderId.equals(id) || !Routes.ownsOrder(store, shop, order)) continue;
                    if (Routes.shopOrderStatus(store, order) < 0) throw new ApiServer.ApiException(400, "该订单未付款");
                    BigDecimal goods = BigDecimal.ZERO;
                    BigDecimal changed = BigDecimal.ZERO;
                    List<Object> lines = new ArrayList<>();
                    for (Store.CartLine line : order.lines) {
                        JsonObject p = store.product(line.itemId);
                        JsonObject sku = store.sku(line.skuId);
                        BigDecimal price = new BigDecimal(p.get("price").getAsString());
                        BigDecimal now = goodsFee(store, order, line);
                        BigDecimal total = asked.get(line.skuId) == null ? now : Routes.decimal(asked.get(line.skuId)).setScale(2, java.math.RoundingMode.HALF_UP);
                        if (total.signum() < 0 || total.compareTo(now) > 0) throw new ApiServer.ApiException(400, "商品价格只能改低");
                        goods = goods.add(now);
                        changed = changed.add(total);
                        lines.add(o("skuId", line.skuId, "artNo", str(p, "artNo"), "color", str(sku, "color"), "size", str(sku, "size"),
                                "num", String.valueOf(line.amount), "unitPrice", price.toPlainString(), "originPrice", now.toPlainString(),
                                "paidPrice", now.toPlainString(), "totalPrice", total.toPlainString(), "maxEditPrice", now.toPlainString()));
                    }
                    BigDecimal express = new BigDecimal(order.expressFee);
                    BigDecimal actualExpress = askedExpress == null ? express : Routes.decimal(askedExpress).setScale(2, java.math.RoundingMode.HALF_UP);
                    if (actualExpress.signum() < 0 || actualExpress.compareTo(express) > 0) throw new ApiServer.ApiException(400, "运费只能改低");
                    Map<String, Object> origin = o("totalAmount", goods.add(express).toPlainString(), "expressAmount", express.toPlainString(),
                            "goodsAmount", goods.toPlainString());
                    Map<String, Object> actual = o("totalAmount", changed.add(actualExpress).toPlainString(), "expressAmount",
                            actualExpress.toPlainString(), "goodsAmount", changed.toPlainString());
                    Map<String, Object> edit = o("totalAmount", goods.add(express).subtract(changed).subtract(actualExpress).toPlainString(),
                            "expressAmount", express.subtract(actualExpress).toPlainString(), "goodsAmount", goods.subtract(changed).toPlainString());
                    return o("orderId", order.orderId, "orderNo", order.orderNo, "goodsData", lines,
                            "feeData", o("returnAmount", goods.add(express).toPlainString(), "actualFeeData", actual, "originFeeData", origin, "editFeeData", edit),
                            "expressData", o("actualPrice", actualExpress.toPlainString(), "maxEditPrice", express.toPlainString(), "originPrice", express.toPlainString()));
                }
            }
            throw new ApiServer.ApiException(400, "订单不存在");
        });

        // ShopSendBatchPendingBillEntity {count {totalOrderNum, totalSkuNum, totalAmount}, list: {skuId, itemSn, color, size,
        // skuNum}} (strings): the bill for the body's orderIds, the session shop's paid orders not shipped nor billed yet:
        // their pieces by SKU and the goods at the product price
        server.route("api/shop/ds/order/batchGetPendingBillData", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            synchronized (store) {
                List<Store.Order> orders = pendingBillOrders(store, shop, r.jsonBody().get("orderIds"));
                Map<String, Integer> pieces = new java.util.LinkedHashMap<>();
                for (Store.Order order : orders) {
                    for (Store.CartLine line : order.lines) {
                        if (store.product(line.itemId).get("shopId").getAsLong() == shop.get("id").getAsLong()) pieces.merge(line.skuId, line.amount, Integer::sum);
                    }
                }
                List<Object> list = new ArrayList<>();
                int total = 0;
                for (Map.Entry<String, Integer> e : pieces.entrySet()) {
                    JsonObject sku = store.sku(e.getKey());
                    list.add(o("skuId", e.getKey(), "itemSn", str(store.product(str(sku, "itemId")), "artNo"), "color", str(sku, "color"),
                            "size", str(sku, "size"), "skuNum", String.valueOf(e.getValue())));
                    total += e.getValue();
                }
                return o("count", o("totalOrderNum", String.valueOf(orders.size()), "totalSkuNum", String.valueOf(total),
                        "totalAmount", billAmount(store, shop, orders).toPlainString()), "list", list);
            }
        });

        // batchConfirmBilling: orderIds and totalAmount, the amount of their pending bill: bills them (runtime key
        // shopSendBills) and answers what the shop is told
        server.route("api/shop/ds/order/batchConfirmBilling", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            JsonObject body = r.jsonBody();
            synchronized (store) {
                List<Store.Order> orders = pendingBillOrders(store, shop, body.get("orderIds"));
                BigDecimal amount = billAmount(store, shop, orders);
                if (str(body, "totalAmount") == null || Routes.decimal(str(body, "totalAmount")).compareTo(amount) != 0) {
                    throw new ApiServer.ApiException(400, "开单金额已变化，请重新开单");
                }
                for (Store.Order order : orders) {
                    JsonObject bill = new JsonObject();
                    bill.addProperty("orderId", order.orderId);
                    bill.addProperty("shopId", shop.get("id").getAsLong());
                    bill.addProperty("amount", billAmount(store, shop, java.util.Collections.singletonList(order)).toPlainString());
                    bill.addProperty("time", store.now());
                    list(store, "shopSendBills").add(bill);
                }
                return "已开单" + orders.size() + "个订单，共¥" + amount.toPlainString();
            }
        });

        // ShopSendOpenAcountEntity {orderId, orderNo, itemList: GoodsData {itemId, itemName, itemSn, artNo, skuList:
        // SkuDetailData {skuId, color, size, price, skuNum, count}}, count {totalSkuNum, totalAmount}}: the bill to open for
        // one of the session shop's paid orders not shipped nor billed yet (orderId): its goods of the shop at the product price
        server.route("api/shop/ds/order/getPendingBillingData", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            JsonArray ids = new JsonArray();
            ids.add(r.required("orderId"));
            synchronized (store) {
                Store.Order order = pendingBillOrders(store, shop, ids).get(0);
                Map<String, Map<String, Object>> goods = new java.util.LinkedHashMap<>();
                int pieces = 0;
                for (Store.CartLine line : order.lines) {
                    JsonObject p = store.product(line.itemId);
                    if (p.get("shopId").getAsLong() != shop.get("id").getAsLong()) continue;
                    JsonObject sku = store.sku(line.skuId);
                    @SuppressWarnings("unchecked")
                    List<Object> skus = (List<Object>) goods.computeIfAbsent(line.itemId, k -> o("itemId", k, "itemName", str(p, "title"),
                            "itemSn", str(p, "artNo"), "artNo", str(p, "artNo"), "skuList", new ArrayList<>())).get("skuList");
                    skus.add(o("skuId", line.skuId, "color", str(sku, "color"), "size", str(sku, "size"),
                            "price", new BigDecimal(str(p, "price")), "skuNum", line.amount, "count", line.amount));
                    pieces += line.amount;
                }
                return o("orderId", order.orderId, "orderNo", order.orderNo, "itemList", new ArrayList<>(goods.values()),
                        "count", o("totalSkuNum", String.valueOf(pieces), "totalAmount", billAmount(store, shop, List.of(order))));
            }
        });

        // confirmBilling {orderId, totalAmount, skuList [{skuId, skuNum}]}: bills the pieces chosen (at most those ordered)
        // of such an order at the product price, totalAmount their amount (runtime key shopSendBills, as batchConfirmBilling);
        // ShopSendCancelOrderResultEntity {itemStockStatusCacheKey} (none: no stock status to set after)
        server.route("api/shop/ds/order/confirmBilling", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            JsonObject body = r.jsonBody();
            JsonArray ids = new JsonArray();
            ids.add(r.required("orderId"));
            synchronized (store) {
                Store.Order order = pendingBillOrders(store, shop, ids).get(0);
                BigDecimal amount = BigDecimal.ZERO;
                JsonElement skus = body.get("skuList");
                for (JsonElement e : skus != null && skus.isJsonArray() ? skus.getAsJsonArray() : new JsonArray()) {
                    String skuId = str(e.getAsJsonObject(), "skuId");
                    int n = e.getAsJsonObject().has("skuNum") ? e.getAsJsonObject().get("skuNum").getAsInt() : 0;
                    int ordered = 0;
                    for (Store.CartLine line : order.lines) {
                        if (line.skuId.equals(skuId) && store.product(line.itemId).get("shopId").getAsLong() == shop.get("id").getAsLong()) ordered += line.amount;
                    }
                    if (n < 0 || n > ordered) throw new ApiServer.ApiException(400, "开单数量有误：" + skuId);
                    if (n > 0) amount = amount.add(new BigDecimal(str(store.product(str(store.sku(skuId), "itemId")), "price")).multiply(BigDecimal.valueOf(n)));
                }
                if (amount.signum() <= 0) throw new ApiServer.ApiException(400, "请选择商品");
                if (str(body, "totalAmount") == null || Routes.decimal(str(body, "totalAmount")).subtract(amount).abs().compareTo(new BigDecimal("0.01")) >= 0) {
                    throw new ApiServer.ApiException(400, "开单金额已变化，请重新开单");
                }
                JsonObject bill = new JsonObject();
                bill.addProperty("orderId", order.orderId);
                bill.addProperty("shopId", shop.get("id").getAsLong());
                bill.addProperty("amount", amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
                bill.addProperty("time", store.now());
                list(store, "shopSendBills").add(bill);
            }
            return o("itemStockStatusCacheKey", "");
        });

        // ---- stock labels ----

        // StockBeLabeledSubmitEntity: labels for the body's skuList {skuId, num} of the session shop's products, one per
        // piece, printed together under printKey (label codes printKey-1, printKey-2, ...)
        server.route("shopc/stock/order/submit", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            JsonElement skus = r.jsonBody().get("skuList");
            if (skus == null || !skus.isJsonArray() || skus.getAsJsonArray().size() == 0) throw new ApiServer.ApiException(400, "请选择要贴标的商品");
            String printKey = "PK" + store.newId();
            int n = 0;
            synchronized (store) {
                for (JsonElement e : skus.getAsJsonArray()) {
                    String skuId = str(e.getAsJsonObject(), "skuId");
                    JsonObject sku = store.sku(skuId);
                    if (sku == null || store.product(skuId.substring(0, skuId.length() - 2)).get("shopId").getAsLong() != shop.get("id").getAsLong()) {
                        throw new ApiServer.ApiException(400, "商品不存在：" + skuId);
                    }
                    for (int i = 0; i < e.getAsJsonObject().get("num").getAsInt(); i++) {
                        JsonObject label = new JsonObject();
                        label.addProperty("label", printKey + "-" + (++n));
                        label.addProperty("printKey", printKey);
                        label.addProperty("shopId", shop.get("id").getAsLong());
                        label.addProperty("skuId", skuId);
                        label.addProperty("status", 0);
                        list(store, "stockLabels").add(label);
                    }
                }
            }
            return o("printKey", printKey, "partitionCount", n);
        });

        // CmdContentEntity {cmdContent}: the TSPL commands reprinting the session shop's printed labels not yet scanned of
        // the body's skuList {skuId, num}, at most num of each SKU; a label each: art no, colour and size, the label code
        // as a QR code and as text
        server.route("shopc/stock/label/print", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            JsonElement skus = r.jsonBody().get("skuList");
            if (skus == null || !skus.isJsonArray() || skus.getAsJsonArray().size() == 0) throw new ApiServer.ApiException(400, "请选择要重新打印的商品");
            StringBuilder cmd = new StringBuilder();
            synchronized (store) {
                for (JsonElement e : skus.getAsJsonArray()) {
                    String skuId = str(e.getAsJsonObject(), "skuId");
                    int left = e.getAsJsonObject().get("num").getAsInt();
                    for (JsonElement l : list(store, "stockLabels")) {
                        JsonObject label = l.getAsJsonObject();
                        if (left <= 0 || label.get("shopId").getAsLong() != shop.get("id").getAsLong() || !str(label, "skuId").equals(skuId)
                                || label.get("status").getAsInt() != 0) continue;
                        JsonObject sku = store.sku(skuId);
                        cmd.append("SIZE 40 mm,30 mm\r\nGAP 2 mm,0 mm\r\nCLS\r\n")
                                .append("TEXT 16,16,\"TSS24.BF2\",0,1,1,\"").append(str(store.product(str(sku, "itemId")), "artNo")).append(' ')
                                .append(str(sku, "color")).append(' ').append(str(sku, "size")).append("\"\r\n")
                                .append("QRCODE 16,56,L,4,A,0,\"").append(str(label, "label")).append("\"\r\n")
                                .append("TEXT 150,80,\"TSS24.BF2\",0,1,1,\"").append(str(label, "label")).append("\"\r\nPRINT 1,1\r\n");
                        left--;
                    }
                }
            }
            if (cmd.length() == 0) throw new ApiServer.ApiException(400, "没有待扫描的标签");
            return o("cmdContent", cmd.toString());
        });

        // ScanValidSubmitEntity: a scanned label (labelNo) of the session shop's printed labels goes into the package being
        // scanned (packageNo, a new one when empty); scannedCount counts the package, labelTotalCount adds the labels
        // still to scan
        server.route("shopc/stock/label/scan/valid/submit", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String code = r.required("labelNo");
            String packageNo = r.param("packageNo", "PG" + store.newId());
            synchronized (store) {
                JsonObject found = null;
                for (JsonElement e : list(store, "stockLabels")) {
                    JsonObject label = e.getAsJsonObject();
                    if (label.get("shopId").getAsLong() == shop.get("id").getAsLong() && str(label, "label").equals(code)) found = label;
                }
                String message = found == null ? "标签不存在" : found.get("status").getAsInt() != 0 ? "标签已扫描" : null;
                if (message == null) {
                    found.addProperty("status", 1);
                    found.addProperty("packageNo", packageNo);
                    found.addProperty("time", store.now());
                }
                int scanned = 0;
                int waiting = 0;
                for (JsonElement e : list(store, "stockLabels")) {
                    JsonObject label = e.getAsJsonObject();
                    if (label.get("shopId").getAsLong() != shop.get("id").getAsLong()) continue;
                    if (packageNo.equals(str(label, "packageNo"))) scanned++;
                    if (label.get("status").getAsInt() == 0) waiting++;
                }
                return o("success", message == null, "message", message, "packageNo", packageNo, "scannedCount", scanned,
                        "labelTotalCount", scanned + waiting, "supplierId", shop.get("id").getAsString());
            }
        });

        // ---- proxy orders ----

        // ProxyOrderEntity.Submit: an order the session shop places for its customer (userId) of its products
        // (itemNumData {itemNum, itemData {itemId, skuId}}) to the consigneeAddress {name, mobile, address...}; the customer
        // pays it (payNo)
        server.route("shop/order/proxy/submit", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            JsonObject body = r.jsonBody();
            int customer = Integer.parseInt(r.required("userId"));
            if (store.userById(customer) == null) throw new ApiServer.ApiException(400, "客户不存在");
            JsonElement items = body.get("itemNumData");
            JsonElement to = body.get("consigneeAddress");
            if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) throw new ApiServer.ApiException(400, "请选择商品");
            if (to == null || !to.isJsonObject() || str(to.getAsJsonObject(), "name") == null) throw new ApiServer.ApiException(400, "请填写收货地址");
            Store.Order order = new Store.Order();
            for (JsonElement e : items.getAsJsonArray()) {
                JsonObject data = e.getAsJsonObject().getAsJsonObject("itemData");
                JsonObject p = store.product(str(data, "itemId"));
                if (p == null || p.get("shopId").getAsLong() != shop.get("id").getAsLong() || store.sku(str(data, "skuId")) == null) {
                    throw new ApiServer.ApiException(400, "商品不存在");
                }
                Store.CartLine line = new Store.CartLine();
                line.id = store.newId();
                line.itemId = str(data, "itemId");
                line.skuId = str(data, "skuId");
                line.amount = Integer.parseInt(str(e.getAsJsonObject(), "itemNum"));
                order.lines.add(line);
            }
            JsonObject a = to.getAsJsonObject();
            order.orderId = store.newId();
            order.orderNo = "VV" + System.currentTimeMillis() + order.orderId;
            order.userId = customer;
            order.createTime = store.now();
            order.expressFee = store.data.get("expressFee").getAsString();
            order.address = new JsonObject();
            order.address.addProperty("consignee", str(a, "name"));
            for (String k : new String[]{"mobile", "province", "city", "area", "address"}) {
                if (str(a, k) != null) order.address.addProperty(k, str(a, k));
            }
            synchronized (store) {
                store.orders.add(order);
                proxyOrders(store).addProperty(order.orderId, shop.get("id").getAsLong());
            }
            return o("orderNo", order.orderNo, "payNo", order.orderNo);
        });

        // ProxyOrderListEntity: the session shop's proxy orders, newest first, with the customer (userName, mobile);
        // orderPayStatus 1 paid, 2 unpaid, else all; keyWord (order no, customer, art no)
        server.route("api/shop/ds/order/proxy_order_list", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String pay = r.param("orderPayStatus", "0");
            String q = r.param("keyWord");
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                JsonObject proxies = proxyOrders(store);
                for (int i = store.orders.size() - 1; i >= 0; i--) {
                    Store.Order order = store.orders.get(i);
                    if (!proxies.has(order.orderId) || proxies.get(order.orderId).getAsLong() != shop.get("id").getAsLong()) continue;
                    boolean paid = order.status != 0;
                    if ("1".equals(pay) && !paid || "2".equals(pay) && paid) continue;
                    JsonObject u = store.userById(order.userId);
                    StringBuilder text = new StringBuilder(order.orderNo + str(u, "nickname"));
                    for (Store.CartLine line : order.lines) text.append(str(store.product(line.itemId), "artNo"));
                    if (q != null && !text.toString().contains(q)) continue;
                    Map<String, Object> row = Routes.shopSendOrder(store, order, paid ? Routes.shopOrderStatus(store, order) : 1);
                    row.put("userName", str(u, "nickname"));
                    row.put("mobile", str(u, "mobile"));
                    list.add(row);
                }
            }
            return Routes.pageOf(r, list);
        });

        // ---- the stall's after-sales requests ----

        // ReverseOrderListEntity: the buyers' return requests (shopshipRefunds) on the session shop's products, newest
        // first; reverseOrderStatus (0 all), keyword (request no, order no, art no)
        server.route("api/shop/reverse/getReverseOrderList", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            int status = r.intParam("reverseOrderStatus", 0);
            String q = r.param("keyword");
            List<Object> list = new ArrayList<>();
            JsonArray refunds = store.array("shopshipRefunds");
            for (int i = refunds.size() - 1; i >= 0; i--) {
                JsonObject refund = refunds.get(i).getAsJsonObject();
                JsonObject sku = store.sku(str(refund, "skuId"));
                JsonObject p = store.product(str(sku, "itemId"));
                if (p.get("shopId").getAsLong() != shop.get("id").getAsLong()) continue;
                if (status != 0 && refund.get("status").getAsInt() != status) continue;
                if (q != null && !(str(refund, "refundNo") + str(refund, "orderNo") + str(p, "artNo")).contains(q)) continue;
                JsonObject u = store.userById(refund.get("userId").getAsInt());
                String statusName = null;
                for (JsonElement e : store.array("shopshipRefundStatuses")) {
                    if (e.getAsJsonObject().get("status").getAsInt() == refund.get("status").getAsInt()) statusName = str(e.getAsJsonObject(), "name");
                }
                list.add(o("id", str(refund, "refundNo"), "reverseOrderNo", str(refund, "refundNo"), "orderNo", str(refund, "orderNo"),
                        "createTime", str(refund, "createTime"), "reverseType", 1, "reverseTypeStr", "退货退款",
                        "reverseOrderStatus", refund.get("status").getAsInt(), "reverseOrderStatusStr", statusName,
                        "reverseOrderStatusDetail", str(refund, "reason"), "buttonList", StallAfterSalesRoutes.listButtons(),
                        "buyerInfo", o("userId", String.valueOf(refund.get("userId").getAsInt()), "userName", str(u, "nickname"), "userMobile", str(u, "mobile")),
                        "reverseItem", o("itemId", str(p, "id"), "itemImg", store.img("p" + str(p, "id")), "itemName", str(p, "title"),
                                "itemSn", str(p, "artNo"), "color", str(sku, "color"), "size", str(sku, "size"),
                                "reverseApplyInfo", str(p, "artNo") + " " + str(sku, "color") + " " + refund.get("refundNum").getAsInt() + "件 ¥"
                                        + str(refund, "applyRefundAmount"))));
            }
            return Routes.pageOf(r, list);
        });

        // ---- returned goods and warehousing statements ----

        // ShopWarehousingListEntity: the session shop's goods taken into the warehouse (its scanned stock labels) per
        // day from startTime to endTime (yyyy-MM-dd), newest first: count, totalAmount at the SKU prices; payType 1 delivered
        server.route("api/optimize/return/v1/warehousing/select", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String from = r.param("startTime", "0000-00-00");
            String to = r.param("endTime", "9999-99-99");
            java.util.TreeMap<String, BigDecimal> amounts = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
            java.util.Map<String, Integer> counts = new java.util.HashMap<>();
            synchronized (store) {
                for (JsonElement e : list(store, "stockLabels")) {
                    JsonObject label = e.getAsJsonObject();
                    if (label.get("shopId").getAsLong() != shop.get("id").getAsLong() || label.get("status").getAsInt() == 0) continue;
                    String day = str(label, "time").substring(0, 10);
                    if (day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
                    amounts.merge(day, new BigDecimal(store.skuPrice(str(label, "skuId"))), BigDecimal::add);
                    counts.merge(day, 1, Integer::sum);
                }
            }
            List<Object> items = new ArrayList<>();
            for (Map.Entry<String, BigDecimal> day : amounts.entrySet()) {
                items.add(o("dateTime", day.getKey(), "payType", 1, "payTypeName", "送货入仓", "totalAmount", day.getValue().toPlainString(),
                        "count", counts.get(day.getKey()), "deliveryNum", counts.get(day.getKey()), "abnormalNum", 0));
            }
            Map<String, Object> page = Routes.pageOf(r, items);
            page.put("items", page.remove("recordList"));
            return page;
        });

        // ReturnScanResultEntity: a scanned return label (labelNo: the request no of a buyer's return, shopshipRefunds) is
        // the session shop's when the goods were sent back to it (status 30); operateType 1 takes them in, 2 refuses them
        server.route("api/optimize/return/v2/scan", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String code = r.required("labelNo");
            for (JsonElement e : store.array("shopshipRefunds")) {
                JsonObject refund = e.getAsJsonObject();
                if (!code.equals(str(refund, "refundNo"))) continue;
                JsonObject sku = store.sku(str(refund, "skuId"));
                JsonObject p = store.product(str(sku, "itemId"));
                if (p.get("shopId").getAsLong() != shop.get("id").getAsLong()) break;
                if (refund.get("status").getAsInt() != 30) return o("scanResult", false, "scanMessage", "该退货未寄回");
                JsonObject u = store.userById(refund.get("userId").getAsInt());
                return o("scanResult", true, "scanMessage", str(p, "artNo") + " " + str(sku, "color") + "/" + str(sku, "size") + " 退货"
                        + refund.get("refundNum").getAsInt() + "件", "phone", str(u, "mobile"), "title", "退货",
                        "rule", "退货商品请在收货后48小时内处理", "showReturnRate", false);
            }
            return o("scanResult", false, "scanMessage", "非本店退货标签");
        });
    }

    /** The fee of an order line's goods now: what the shop lowered it to (runtime key goodsFees, by orderId/skuId), else the product price. */
    static BigDecimal goodsFee(Store store, Store.Order order, Store.CartLine line) {
        String lowered = str(ShopRoutes.runtime(store, "goodsFees"), order.orderId + "/" + line.skuId);
        return lowered != null ? new BigDecimal(lowered)
                : new BigDecimal(store.product(line.itemId).get("price").getAsString()).multiply(BigDecimal.valueOf(line.amount)).setScale(2);
    }

    /**
     * ShopMainDataEntity.BusinessAcountData of the shop's ad account (adAccounts): accountId, the balance (accountRamain =
     * accountAmount, giftRamain = giftAmount, accountTotalAmount their sum), open (isOpen, status 1); null when the shop has none
     */
    static Map<String, Object> businessAcountData(Store store, long shopId) {
        JsonObject account = store.adAccount(shopId);
        if (account == null) return null;
        BigDecimal amount = Routes.decimal(str(account, "accountAmount"));
        BigDecimal gift = Routes.decimal(str(account, "giftAmount"));
        return o("accountId", str(account, "accountId"), "accountRamain", amount.toPlainString(), "giftRamain", gift.toPlainString(),
                "accountTotalAmount", amount.add(gift).toPlainString(), "isOpen", true, "status", 1);
    }

    /**
     * ShopMainDataEntity.DFCateDistributedBean {allCateList: CateBean {cateName, uploadValue, percentage}, statDate}: the
     * shop's products on sale by leaf category, most first, with their share, as of today
     */
    static Map<String, Object> cateUploadDistributed(Store store, long id) {
        Map<String, Integer> cates = new java.util.LinkedHashMap<>();
        List<JsonObject> products = Routes.filter(store, null, null, null, String.valueOf(id), null, null, null);
        for (JsonObject p : products) cates.merge(p.get("vcid").getAsString(), 1, Integer::sum);
        List<Map.Entry<String, Integer>> counts = new ArrayList<>(cates.entrySet());
        counts.sort((a, b) -> b.getValue() - a.getValue());
        List<Object> cateList = new ArrayList<>();
        for (Map.Entry<String, Integer> c : counts) {
            cateList.add(o("cateName", str(store.category(c.getKey()), "vcname"), "uploadValue", c.getValue(),
                    "percentage", Math.round(c.getValue() * 100.0 / products.size()) + "%"));
        }
        return o("allCateList", cateList, "statDate", java.time.LocalDate.now().toString());
    }

    /**
     * ShopMainDataEntity.BigMemberInfoBean: the user's V+ membership as user/vipCard has it (productLevel its level, 0 none;
     * productLevelDesc its name; promptMessage what the next level takes) and, as receiveRightsList, the platform-wide
     * coupons (coupons without a shopId) the user has not received yet, each to be seen in the coupon centre
     */
    static Map<String, Object> vipProductData(Store store, int user) {
        int spent = UserCentreRoutes.spent(store, user);
        JsonObject level = UserCentreRoutes.vipLevel(store, user, spent);
        int lv = level == null ? 0 : level.get("level").getAsInt();
        JsonObject next = UserCentreRoutes.nextLevel(store, lv);
        java.util.Set<Long> received = new java.util.HashSet<>();
        for (JsonObject c : Routes.userCoupons(store, user)) received.add(c.get("couponId").getAsLong());
        List<Object> rights = new ArrayList<>();
        for (JsonElement e : store.array("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("shopId") || received.contains(c.get("couponId").getAsLong())) continue;
            rights.add(o("text", str(c, "couponName") + "待领取", "highlightText", str(c, "couponName"), "button",
                    o("name", "去领取", "jumpModel", o("page", "vvic_shop_coupon", "contentValue", c.get("couponId").getAsString()))));
        }
        return o("productLevel", lv, "productLevelDesc", level == null ? "未进入会员体系" : str(level, "name"),
                "promptMessage", next == null ? "已是最高等级" : "再消费" + Math.max(0, next.get("minSpend").getAsInt() - spent)
                        + "元即可升级成为" + str(next, "name"),
                "url", "https://h5.shop.example/vmember", "receiveRightsList", rights);
    }

    /**
     * ShopMainDataEntity.ShopMemberBlockBean: the shop's stall membership as the stall VIP routes keep it (status 1 and logo
     * type 1 while a paid membership runs, to expireDate; else status 0 and type 3, offering it or its unpaid order) and,
     * as visitorData, the buyers other than the user who viewed its products in the last 7 days (the browsing histories),
     * the latest 10 of them newest first: labelled 已购 (a paid order of its goods) and 粉丝 (following the shop),
     * favoriteStatus 2 following, else 0 (to be invited)
     */
    static Map<String, Object> shopMemberData(Store store, int user, JsonObject shop) {
        long id = shop.get("id").getAsLong();
        String until = Routes.memberUntil(store, shop);
        boolean unpaid = false;
        synchronized (store) {
            for (JsonObject order : Routes.vasOrders(store, shop)) unpaid |= !order.get("paid").getAsBoolean();
        }
        Map<String, Object> logo = until != null ? o("logoType", 1, "purchaseButtonData", o("buttonText", "续费", "jumpModel", o("page", "vvic_vip_detail")))
                : unpaid ? o("logoType", 3, "operationContent", "你有一笔经营通订单待支付", "operationContentHighlightText", new String[]{"待支付"},
                        "purchaseButtonData", o("buttonText", "去支付", "jumpModel", o("page", "vvic_vip_order")))
                : o("logoType", 3, "operationContent", "开通经营通，好客直连邀请访客关注", "operationContentHighlightText", new String[]{"经营通"},
                        "purchaseButtonData", o("buttonText", "立即开通", "jumpModel", o("page", "vvic_vip_introduce")));
        java.util.Set<String> own = ShopCustomRoutes.productIds(store, id);
        long since = System.currentTimeMillis() - 7L * 86400000L;
        Map<Integer, Long> seen = new java.util.HashMap<>();
        List<Object> visitors = new ArrayList<>();
        synchronized (store) {
            for (Map.Entry<Integer, Map<String, Long>> history : store.history.entrySet()) {
                if (history.getKey() == user) continue;
                for (Map.Entry<String, Long> e : history.getValue().entrySet()) {
                    if (own.contains(e.getKey()) && e.getValue() >= since) seen.merge(history.getKey(), e.getValue(), Math::max);
                }
            }
            List<Map.Entry<Integer, Long>> newest = new ArrayList<>(seen.entrySet());
            newest.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            for (Map.Entry<Integer, Long> v : newest.subList(0, Math.min(10, newest.size()))) {
                boolean bought = false;
                for (Store.Order order : store.orders) {
                    bought |= order.userId == v.getKey() && order.status != 0 && order.status != 2 && Routes.ownsOrder(store, shop, order);
                }
                boolean fan = store.follows(v.getKey()).contains(id);
                List<Object> labels = new ArrayList<>();
                if (bought) labels.add(o("id", 1, "name", "已购"));
                if (fan) labels.add(o("id", 2, "name", "粉丝"));
                visitors.add(o("nickname", str(store.userById(v.getKey()), "nickname"), "inviteeUserId", String.valueOf(v.getKey()),
                        "visitTimeText", java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(v.getValue()), java.time.ZoneId.systemDefault())
                                .format(java.time.format.DateTimeFormatter.ofPattern("MM-dd HH:mm")) + " 来访",
                        "favoriteStatus", fan ? 2 : 0, "labelList", labels));
            }
        }
        return o("status", until != null ? 1 : 0, "expireDate", until, "memberShopLogo", logo,
                "visitorData", o("title", "好客直连", "visitorCountText", "近7天有" + seen.size() + "位买家浏览了你的商品",
                        "visitorCountTextHighlightList", new String[]{String.valueOf(seen.size())}, "visitorList", visitors));
    }

    /**
     * DfSaleData of the shop-centre home: the shop's days from beginDate to endDate (yyyy-MM-dd; the 7 days up to yesterday
     * without them) as xAxis (MM-dd) and, by day, the users who viewed its products (visitor, the browsing histories), the
     * uploads of its products to other platforms (customerUploadData, the upload records), the favourites of its products
     * (itemFavoriteData), the users following the shop (shopFavoriteData), the pieces and amount of its products in paid
     * orders (salesVolume, salesAmount: all, platform orders, the shop's own delivery) and its products put up (newItem);
     * each block counts the range's last day (statDate 昨日 when that is yesterday, else MM-dd); no paid traffic (cpc 0)
     */
    private static Map<String, Object> saleData(Store store, JsonObject shop, ApiServer.Request r, Object cateUploadDistributed) {
        long id = shop.get("id").getAsLong();
        java.time.LocalDate yesterday = java.time.LocalDate.now().minusDays(1);
        java.time.LocalDate end = ShopCustomRoutes.day(r.param("endDate"), yesterday);
        java.time.LocalDate begin = ShopCustomRoutes.day(r.param("beginDate"), end.minusDays(6));
        if (begin.isAfter(end) || begin.plusDays(366).isBefore(end)) throw new ApiServer.ApiException(400, "参数错误：日期");
        java.util.Set<String> own = ShopCustomRoutes.productIds(store, id);
        // day to the users who viewed; to the uploads, favourites, follows, products put up; to pieces and amount sold
        // (all, platform orders, the shop's own delivery)
        Map<String, java.util.Set<Integer>> viewers = ShopCustomRoutes.viewersByDay(store, own);
        Map<String, Integer> favourites = ShopCustomRoutes.favouritesByDay(store, own), upped = ShopCustomRoutes.putUpByDay(store, own);
        Map<String, Integer> uploads = new java.util.HashMap<>(), follows = new java.util.HashMap<>();
        Map<String, float[]> sold = new java.util.HashMap<>();
        synchronized (store) {
            for (JsonObject rec : store.uploadRecords) {
                if (own.contains(rec.get("itemId").getAsString())) uploads.merge(Routes.dayOf(rec.get("time").getAsLong()), 1, Integer::sum);
            }
            for (Map.Entry<String, Long> e : store.followTimes.entrySet()) {
                String[] userShop = e.getKey().split("-", 2);
                if (userShop[1].equals(String.valueOf(id)) && store.follows(Integer.parseInt(userShop[0])).contains(id)) {
                    follows.merge(Routes.dayOf(e.getValue()), 1, Integer::sum);
                }
            }
            for (Store.Order order : store.orders) {
                if (Routes.shopOrderStatus(store, order) < 0) continue;
                float[] day = sold.computeIfAbsent(order.createTime.substring(0, 10), k -> new float[6]);
                int channel = order.orderType == 3 ? 2 : 1;
                for (Store.CartLine line : order.lines) {
                    if (!own.contains(line.itemId)) continue;
                    float amount = new BigDecimal(store.product(line.itemId).get("price").getAsString()).floatValue() * line.amount;
                    day[0] += line.amount;
                    day[channel] += line.amount;
                    day[3] += amount;
                    day[3 + channel] += amount;
                }
            }
        }
        List<String> axis = new ArrayList<>();
        List<Float> views = new ArrayList<>(), ups = new ArrayList<>(), favs = new ArrayList<>(), fans = new ArrayList<>(), news = new ArrayList<>(),
                none = new ArrayList<>();
        List<List<Float>> sales = new ArrayList<>();
        for (int i = 0; i < 6; i++) sales.add(new ArrayList<>());
        for (java.time.LocalDate d = begin; !d.isAfter(end); d = d.plusDays(1)) {
            String day = d.toString();
            axis.add(day.substring(5));
            views.add((float) viewers.getOrDefault(day, java.util.Collections.emptySet()).size());
            ups.add((float) uploads.getOrDefault(day, 0));
            favs.add((float) favourites.getOrDefault(day, 0));
            fans.add((float) follows.getOrDefault(day, 0));
            news.add((float) upped.getOrDefault(day, 0));
            none.add(0f);
            float[] daySold = sold.getOrDefault(day, new float[6]);
            for (int i = 0; i < 6; i++) sales.get(i).add(daySold[i]);
        }
        String statDate = end.equals(yesterday) ? "昨日" : end.toString().substring(5);
        int last = axis.size() - 1;
        return o("xAxis", axis, "cateUploadDistributed", cateUploadDistributed,
                "visitor", o("isShow", 1, "block", block("访客数", statDate, views.get(last)), "allVisitorPre30", views, "cpcVisitorPre30", none),
                "customerUploadData", o("isShow", 1, "block", block("上款量", statDate, ups.get(last)), "allUploaderPre30", ups, "cpcUploadPre30", none,
                        "yesterdayInfo", o("uploadNum", String.valueOf(ups.get(last).intValue()))),
                "itemFavoriteData", o("isShow", 1, "block", block("收藏量", statDate, favs.get(last)), "allFavoritePre30", favs, "cpcFavoritePre30", none),
                "shopFavoriteData", o("isShow", 1, "block", block("关注量", statDate, fans.get(last)), "allDataList", fans),
                "salesVolume", o("isShow", 1, "block", block("销量", statDate, sales.get(0).get(last)), "allVisitorSalesVolume", sales.get(0),
                        "allVisitorVvicDfSalesVolume", sales.get(1), "allVisitorShopDfSalesVolume", sales.get(2)),
                "salesAmount", o("isShow", 1, "block", block("销售额", statDate, sales.get(3).get(last)), "allVisitorSalesAmount", sales.get(3),
                        "allVisitorVvicDfSalesAmount", sales.get(4), "allVisitorShopDfSalesAmount", sales.get(5)),
                "newItem", o("isShow", 1, "block", block("上新款数", statDate, news.get(last)), "allNewItem", news));
    }

    /** BlockBean {title, statDate, count}: the count to the cent, without trailing zeros. */
    private static Map<String, Object> block(String title, String statDate, float count) {
        return o("title", title, "statDate", statDate, "count",
                BigDecimal.valueOf(count).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
    }

    /** A list the screens add to at run time, kept in the Store's data under this key. */
    /** The orders of the ids (a JSON array): the shop's paid orders not shipped nor billed yet, else 400. */
    private static List<Store.Order> pendingBillOrders(Store store, JsonObject shop, JsonElement ids) {
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw new ApiServer.ApiException(400, "请选择要开单的订单");
        List<Store.Order> orders = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            Store.Order found = null;
            for (Store.Order order : store.orders) {
                int status = Routes.shopOrderStatus(store, order);
                if (order.orderId.equals(id.getAsString()) && (status == 3 || status == 5) && Routes.ownsOrder(store, shop, order)) found = order;
            }
            if (found == null) throw new ApiServer.ApiException(400, "订单不存在或已发货：" + id.getAsString());
            for (JsonElement e : list(store, "shopSendBills")) {
                if (str(e.getAsJsonObject(), "orderId").equals(found.orderId)) throw new ApiServer.ApiException(400, "订单已开单：" + found.orderNo);
            }
            if (!orders.contains(found)) orders.add(found);
        }
        return orders;
    }

    /** The goods of the shop's products in the orders at the product price. */
    private static BigDecimal billAmount(Store store, JsonObject shop, List<Store.Order> orders) {
        BigDecimal amount = BigDecimal.ZERO;
        for (Store.Order order : orders) {
            for (Store.CartLine line : order.lines) {
                JsonObject p = store.product(line.itemId);
                if (p.get("shopId").getAsLong() != shop.get("id").getAsLong()) continue;
                amount = amount.add(new BigDecimal(p.get("price").getAsString()).multiply(BigDecimal.valueOf(line.amount)));
            }
        }
        return amount;
    }

    private static JsonArray list(Store store, String key) {
        if (!store.data.has(key)) store.data.add(key, new JsonArray());
        return store.data.getAsJsonArray(key);
    }

    /** The proxy orders by order id to the shop that placed them. */
    private static JsonObject proxyOrders(Store store) {
        if (!store.data.has("proxyOrders")) store.data.add("proxyOrders", new JsonObject());
        return store.data.getAsJsonObject("proxyOrders");
    }
}
