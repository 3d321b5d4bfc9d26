package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apiserver.Routes.o;
import static apiserver.Routes.str;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the checkout screens, beyond the ones in Routes:
 * the check that the chosen SKUs can be sent by the platform (order/df/support), the split of the chosen
 * cart lines into one order per shop (order/split), a shipped order's package (order/getPackageDetail) and the
 * cancelling of some goods of an order not yet shipped (api/shop/ds/order/user/cancel/details*, order/refund/*), by the
 * buyer or by the shop (api/shop/ds/order/cancel/details*), the buyer's reminder to ship a paid order (v1/order/addRemind)
 * and the month's quota of returns without a reason (v1/refund/queryRefundWithoutReasonQuota, v1/refund/refundWithoutReason*).
 */
final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // ShopCartRecommendAdEntity {currentPage, pageCount, recordCount, pageSize, recordList: product cards}: on-sale
        // products to go with the cart (JSON body: currentPage or pageNum, pageSize; q a keyword; id a product not to
        // show again): those not in the session's cart, the categories of the cart first, then best sellers
        server.route("v1/cart/list/recommend", r -> {
            Integer user = store.userOf(r);
            List<String> inCart = new ArrayList<>();
            List<String> cartCates = new ArrayList<>();
            if (user != null) {
                synchronized (store) {
                    for (Store.CartLine line : store.cart(user)) {
                        inCart.add(line.itemId);
                        cartCates.add(store.product(line.itemId).get("vcid").getAsString());
                    }
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : Routes.filter(store, r.param("q"), null, null, null, null, null, null)) {
                String id = p.get("id").getAsString();
                if (!inCart.contains(id) && !id.equals(r.param("id"))) list.add(p);
            }
            Routes.sort(list, null, null);
            list.sort((a, b) -> Boolean.compare(!cartCates.contains(a.get("vcid").getAsString()), !cartCates.contains(b.get("vcid").getAsString())));
            return Routes.page(store, r, list);
        });

        // PurchasedRecommendEntity {recordList: {id, index_img_url, discount_price, is_favor, title}}: after a product (id)
        // went into the cart from its picture page, the on-sale products of its top category not in the session's cart,
        // best sellers first
        server.route("v1/item/cart/recommend", r -> {
            JsonObject added = Routes.requireProduct(store, r.required("id"));
            String id = added.get("id").getAsString();
            String pid = store.category(added.get("vcid").getAsString()).get("pid").getAsString();
            Integer user = store.userOf(r);
            List<String> inCart = new ArrayList<>();
            if (user != null) {
                synchronized (store) {
                    for (Store.CartLine line : store.cart(user)) inCart.add(line.itemId);
                }
            }
            List<JsonObject> list = Routes.filter(store, null, pid, null, null, null, null, null);
            list.removeIf(p -> p.get("id").getAsString().equals(id) || inCart.contains(p.get("id").getAsString()));
            Routes.sort(list, null, null);
            Map<String, Object> page = Routes.page(store, r, list);
            for (Object card : (List<?>) page.get("recordList")) {
                @SuppressWarnings("unchecked") Map<String, Object> c = (Map<String, Object>) card;
                c.put("is_favor", c.get("is_favorited"));
            }
            return page;
        });

        // MonthQuotaInfoEntity {rightsValue, usedRightsValue, residueRightsValue}: the amount of goods a buyer may return
        // without a reason a month (refundWithoutReasonQuota of the data set), the amount of the session's return lines of
        // this month that used it (refundWithoutReasonStatus 3) and what is left
        server.route("v1/refund/queryRefundWithoutReasonQuota", r -> {
            int user = store.requireUser(r);
            BigDecimal rights = new BigDecimal(store.data.get("refundWithoutReasonQuota").getAsString());
            BigDecimal used;
            synchronized (store) {
                used = quotaUsed(store, user);
            }
            return o("rightsValue", rights.toPlainString(), "usedRightsValue", used.toPlainString(),
                    "residueRightsValue", rights.subtract(used).max(BigDecimal.ZERO).toPlainString());
        });

        // QuotaInfoEntity {rightsValue, skuPrice, remainderRightsValue, isDeficiency, descrption, deficiencyDescrption,
        // helpCenterUrl}: what using the month's quota (as v1/refund/queryRefundWithoutReasonQuota counts it) for a return
        // line of the session (JSON body refundDetailsId, refundWithoutReasonStatus 2) would take: its refundAmount out of
        // what is left (rightsValue), and what would be left then; isDeficiency 1 when what is left does not cover it
        server.route("v1/refund/refundWithoutReasonPop", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                JsonObject line = quotaLine(store, user, r.required("refundDetailsId"));
                BigDecimal rights = new BigDecimal(store.data.get("refundWithoutReasonQuota").getAsString());
                BigDecimal left = rights.subtract(quotaUsed(store, user)).max(BigDecimal.ZERO);
                BigDecimal price = new BigDecimal(str(line, "refundAmount"));
                boolean deficient = price.compareTo(left) > 0;
                return o("rightsValue", left.toPlainString(), "skuPrice", price.toPlainString(),
                        "remainderRightsValue", deficient ? "" : left.subtract(price).toPlainString(), "isDeficiency", deficient ? 1 : 0,
                        "descrption", "本月无理由退货额度共¥" + rights.toPlainString() + "，使用后该商品按无理由退货处理",
                        "deficiencyDescrption", deficient ? "本月剩余额度不足以抵扣该商品的退货金额" : "", "helpCenterUrl", "");
            }
        });

        // String: the return line of the session (JSON body refundDetailsId) uses the month's quota for its refundAmount
        // (refundWithoutReasonStatus 3), as v1/refund/refundWithoutReasonPop offered it; 400 when what is left does not cover it
        server.route("v1/refund/refundWithoutReason", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                JsonObject line = quotaLine(store, user, r.required("refundDetailsId"));
                BigDecimal left = new BigDecimal(store.data.get("refundWithoutReasonQuota").getAsString()).subtract(quotaUsed(store, user));
                if (new BigDecimal(str(line, "refundAmount")).compareTo(left) > 0) throw new ApiServer.ApiException(400, "本月剩余额度不足");
                line.addProperty("refundWithoutReasonStatus", 3);
            }
            return "已使用无理由退货额度";
        });

        // RefundNoticeEntity {isShow, noticeUrl, noticeDescribe}: the notice over the returns; the data set holds none
        server.route("v1/refundNotice", r -> o("isShow", 0, "noticeUrl", "", "noticeDescribe", ""));

        // DeliveryLevelEntity {shopId, deliveryLevel {show (1 shown, 2 not), levelName, h5Url}}: the session shop's
        // delivery level; the data set rates no shop's delivery, so none is shown
        server.route("api/shop/ds/shopOrderPageConfig", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            return o("shopId", shop.get("id").getAsInt(), "deliveryLevel", o("show", 2, "levelName", "", "h5Url", ""));
        });

        // StallStockRemindEntity {shopName, remindDescription, shopRemind, vvicRemind {goodsInStockNum, overtimeNum,
        // expireSoonNum}, shopShipRemind {waitAuditRefundNum, waitDeliverNum, waitReceiveRefundNum}}: for a session
        // user with a shop, its buyers' paid orders still to ship and the buyers' returns (shopshipRefunds) waiting for
        // its check (10) or for the goods to come back (30); the data set keeps no buyer's goods in store, so the
        // stock reminders are 0; a user without a shop gets no reminders
        server.route("shopc/stock/list/remind", r -> {
            JsonObject user = store.userById(store.requireUser(r));
            Map<String, Object> none = o("goodsInStockNum", 0, "overtimeNum", 0, "expireSoonNum", 0);
            if (!user.has("shopId")) return o("shopName", "", "remindDescription", "", "shopRemind", none, "vvicRemind", none);
            JsonObject shop = store.shop(user.get("shopId").getAsLong());
            int toShip = 0, toAudit = 0, toReceive = 0;
            synchronized (store) {
                for (Store.Order order : store.orders) {
                    int status = Routes.shopOrderStatus(store, order);
                    if ((status == 3 || status == 5) && Routes.ownsOrder(store, shop, order)) toShip++;
                }
            }
            for (JsonElement e : store.array("shopshipRefunds")) {
                JsonObject refund = e.getAsJsonObject();
                String sku = str(refund, "skuId");
                if (store.product(sku.substring(0, sku.length() - 2)).get("shopId").getAsLong() != shop.get("id").getAsLong()) continue;
                if (refund.get("status").getAsInt() == 10) toAudit++;
                if (refund.get("status").getAsInt() == 30) toReceive++;
            }
            return o("shopName", shop.get("name").getAsString(), "remindDescription", "", "shopRemind", none, "vvicRemind", none,
                    "shopShipRemind", o("waitAuditRefundNum", toAudit, "waitDeliverNum", toShip, "waitReceiveRefundNum", toReceive));
        });

        // DFSupportEntity {dfSupport, orderTypeList: [OrderTypeEntity.Detail {type, value, isDefault}],
        // user {wholesaleFirst}}: skuData [{skuId}] of the data set's SKUs; the platform sends them all
        // (dfSupport 1, type 0); where every SKU's shop sends its goods itself (a shop with fee templates of its
        // own, feeTemplates) the shop's delivery is offered too, as the default (dfSupport 3, type 3);
        // wholesaleFirst is 0 until the session has placed an order
        server.route("order/df/support", r -> {
            int user = store.requireUser(r);
            JsonArray skus = r.jsonBody().getAsJsonArray("skuData");
            if (skus == null || skus.size() == 0) throw new ApiServer.ApiException(400, "参数错误：skuData");
            for (JsonElement e : skus) {
                String skuId = str(e.getAsJsonObject(), "skuId");
                if (skuId == null || store.sku(skuId) == null) throw new ApiServer.ApiException(400, "参数错误：skuId");
            }
            boolean ordered = false;
            boolean shopSends = true;
            synchronized (store) {
                for (Store.Order order : store.orders) ordered |= order.userId == user;
                for (JsonElement e : skus) shopSends &= shopSends(store, store.sku(str(e.getAsJsonObject(), "skuId")).get("itemId").getAsString());
            }
            List<Object> types = new ArrayList<>();
            types.add(o("type", 0, "value", "平台代发", "isDefault", shopSends ? 0 : 1, "choose", shopSends ? 0 : 1));
            if (shopSends) types.add(SHOP_SEND_TYPE);
            return o("dfSupport", shopSends ? 3 : 1, "orderTypeList", types, "user", o("wholesaleFirst", ordered ? 1 : 0));
        });

        // SubmitOrderInfoShopEntity {verify, orderTypeData, amount, orderList: [OrderListBean {shopData {id, name},
        // expressData {name, amount}, goodsAmount, discountAmount, skuCount, cartList: [CartListBean]}], invalidCarts}:
        // the session's cart lines named in idsStr (comma separated) that their shops send themselves, one order per
        // shop with the shop's express fee; amount the goods and express fees of all
        server.route("api/shop/ds/order/submitInfo", r -> {
            int user = store.requireUser(r);
            List<Object> orders = new ArrayList<>();
            BigDecimal amount = BigDecimal.ZERO;
            synchronized (store) {
                for (Map.Entry<Long, List<Store.CartLine>> e : shopSendLines(store, user, str(r.jsonBody(), "idsStr")).entrySet()) {
                    JsonObject shop = store.shop(e.getKey());
                    BigDecimal goods = BigDecimal.ZERO;
                    int count = 0;
                    List<Object> lines = new ArrayList<>();
                    for (Store.CartLine line : e.getValue()) {
                        JsonObject p = store.product(line.itemId);
                        JsonObject sku = store.sku(line.skuId);
                        goods = goods.add(new BigDecimal(str(p, "price")).multiply(BigDecimal.valueOf(line.amount)));
                        count += line.amount;
                        lines.add(o("id", line.id, "skuId", line.skuId, "itemSn", str(p, "artNo"), "imgUrl", store.img("p" + line.itemId),
                                "price", str(p, "price"), "itemName", str(p, "title"), "color", str(sku, "color"), "size", str(sku, "size"),
                                "skuNum", String.valueOf(line.amount), "discountAmount", "0.00"));
                    }
                    String fee = shopExpressFee(store, shop);
                    amount = amount.add(goods).add(new BigDecimal(fee));
                    orders.add(o("shopData", o("id", shop.get("id").getAsString(), "name", str(shop, "name")),
                            "expressData", o("name", "档口发货", "amount", fee), "goodsAmount", goods.toPlainString(),
                            "discountAmount", "0.00", "skuCount", String.valueOf(count), "cartList", lines));
                }
            }
            return o("verify", true, "orderTypeData", SHOP_SEND_TYPE, "amount", amount.toPlainString(), "orderList", orders,
                    "invalidCarts", new ArrayList<>());
        });

        // SubmitOrderShopSendResultEntity {orderDataList: [{orderId, payNo}]}: orderList [{cartData [{cartId}]}] of the
        // session's cart lines that their shops send themselves, to consigneeData {name, mobile, province, city, area,
        // street, address}: one unpaid order of the shop's own delivery (orderType 3) per entry, at the shop's express
        // fee; the lines leave the cart and their stock; the shop's shop-send orders list it once it is paid
        server.route("api/shop/ds/order/submit", r -> {
            int user = store.requireUser(r);
            JsonObject body = r.jsonBody();
            JsonArray orderList = body.getAsJsonArray("orderList");
            if (orderList == null || orderList.size() == 0) throw new ApiServer.ApiException(400, "参数错误：orderList");
            JsonObject to = body.has("consigneeData") && body.get("consigneeData").isJsonObject() ? body.getAsJsonObject("consigneeData") : new JsonObject();
            if (str(to, "name") == null || str(to, "mobile") == null || str(to, "address") == null) {
                throw new ApiServer.ApiException(400, "请填写收货地址");
            }
            List<Object> made = new ArrayList<>();
            synchronized (store) {
                List<Store.Order> orders = new ArrayList<>();
                for (JsonElement e : orderList) {
                    List<String> ids = new ArrayList<>();
                    JsonArray cartData = e.getAsJsonObject().getAsJsonArray("cartData");
                    if (cartData != null) for (JsonElement c : cartData) ids.add(str(c.getAsJsonObject(), "cartId"));
                    Store.Order order = new Store.Order();
                    order.orderType = 3;
                    for (List<Store.CartLine> lines : shopSendLines(store, user, String.join(",", ids)).values()) order.lines.addAll(lines);
                    for (Store.CartLine line : order.lines) Routes.requireStock(store, line);
                    orders.add(order);
                }
                for (Store.Order order : orders) {
                    JsonObject address = new JsonObject();
                    address.addProperty("consignee", str(to, "name"));
                    for (String k : new String[]{"mobile", "province", "city", "area", "street", "address"}) {
                        if (str(to, k) != null) address.addProperty(k, str(to, k));
                    }
                    Routes.place(store, user, order, shopExpressFee(store, store.shop(store.product(order.lines.get(0).itemId).get("shopId").getAsLong())), address);
                    made.add(o("orderId", order.orderId, "payNo", order.orderNo));
                }
            }
            return o("orderDataList", made);
        });

        // SplitOrderEntity {orderList: [Order {shopName, cityMarketId, valueAddedService {valueAddedServiceList: the data
        // set's valueAddedServices}, skuList: OrderSkuEntity (cart line fields, sameStyleOrderItemList: the line's same-style
        // substitutes, AfterSalesRoutes.substitutes)}], addressList: ReceiptAddressEntity, multiVendorFlag, verify,
        // supportSameStyleOrderFlag (some line has substitutes), userSameStyleOrderSwitchFlag (the session's switch of
        // same-style orders, SetSameOrderActivity's)}: the session's cart lines named in cartIds (comma separated), one order
        // per shop, with the session's addresses
        server.route("order/split", r -> {
            int user = store.requireUser(r);
            String cartIds = str(r.jsonBody(), "cartIds");
            if (cartIds == null || cartIds.trim().isEmpty() || "null".equals(cartIds)) {
                throw new ApiServer.ApiException(400, "参数错误：cartIds");
            }
            Map<Long, Map<String, Object>> orders = new LinkedHashMap<>();
            List<Object> addresses = new ArrayList<>();
            boolean sameStyle = false;
            synchronized (store) {
                for (String id : cartIds.split(",")) {
                    Store.CartLine line = Routes.cartLine(store, user, id.trim());
                    JsonObject shop = store.shop(store.product(line.itemId).get("shopId").getAsLong());
                    @SuppressWarnings("unchecked")
                    List<Object> skus = (List<Object>) orders.computeIfAbsent(shop.get("id").getAsLong(), k -> o(
                            "shopName", shop.get("name").getAsString(),
                            "cityMarketId", shop.get("cityMarketId").getAsInt(),
                            "valueAddedService", o("valueAddedServiceList", store.array("valueAddedServices")),
                            "skuList", new ArrayList<>())).get("skuList");
                    Map<String, Object> sku = Routes.cartProduct(store, line);
                    List<Object> substitutes = AfterSalesRoutes.substitutes(store, store.product(line.itemId), "0");
                    sku.put("sameStyleOrderItemList", substitutes);
                    sameStyle |= !substitutes.isEmpty();
                    skus.add(sku);
                }
                // the default address first: the order screen takes the first one
                for (JsonObject a : store.addresses(user)) addresses.add(a.get("is_default").getAsInt() == 1 ? 0 : addresses.size(), a);
            }
            return o("orderList", new ArrayList<>(orders.values()), "addressList", addresses,
                    "multiVendorFlag", orders.size() > 1, "verify", true, "notice", "", "supportSameStyleOrderFlag", sameStyle,
                    "userSameStyleOrderSwitchFlag", store.switchOn(user, "SAME_STYLE_ORDER_SWITCH"));
        });

        // MyOrderPhysicalPackageEntity {packageId, packageNo, totalCount, itemList: [MyOrderPhysicalGoodsEntity {itemId,
        // itemImg, itemName, itemSn, itemPrice, shopName, refundButton, skuList: [SkuItemEntity {skuId, skuColor, skuSize,
        // skuPrice, skuNum, sendNum, deliveryStatus, orderDetailsId}]}]}: the one package of a shipped order of the session
        // (packageNo "P" + orderNo, as order/getOrderDetails lists it; tradeNo the orderNo), all its pieces sent (4); while
        // the order is on its way (shipped, not received: 3) its goods can be refunded (refundButton 1, else 0)
        server.route("order/getPackageDetail", r -> {
            int user = store.requireUser(r);
            String packageNo = r.required("packageNo");
            synchronized (store) {
                for (Store.Order order : store.orders) {
                    if (order.userId != user || order.expressNo == null || !packageNo.equals("P" + order.orderNo)) continue;
                    if (r.param("tradeNo") != null && !r.param("tradeNo").equals(order.orderNo)) continue;
                    List<Object> items = new ArrayList<>();
                    int count = 0;
                    for (Store.CartLine line : order.lines) {
                        JsonObject p = store.product(line.itemId);
                        JsonObject sku = store.sku(line.skuId);
                        count += line.amount;
                        items.add(o("itemId", line.itemId, "itemImg", store.img("p" + line.itemId), "itemName", str(p, "title"),
                                "itemSn", str(p, "artNo"), "itemPrice", str(p, "price"), "refundButton", order.status == 3 ? 1 : 0,
                                "shopName", str(store.shop(p.get("shopId").getAsLong()), "name"),
                                "skuList", java.util.Collections.singletonList(o("skuId", line.skuId, "skuColor", str(sku, "color"),
                                        "skuSize", str(sku, "size"), "skuPrice", str(p, "price"), "skuNum", line.amount,
                                        "sendNum", line.amount, "deliveryStatus", 4, "orderDetailsId", order.orderId + "-" + line.id))));
                    }
                    return o("packageId", order.orderId, "packageNo", packageNo, "totalCount", count, "itemList", items);
                }
            }
            throw new ApiServer.ApiException(400, "包裹不存在");
        });

        // CancelOrderGoodsEntity {orderId, orderNo, itemList: [GoodsData {itemId, itemName, itemSn, artNo, skuList:
        // [SkuDetailData {skuId, color, size, price, count (the pieces in the order), skuNum 0}]}]}: the goods of a session's
        // order not yet shipped (orderId), by product
        server.route("api/shop/ds/order/user/cancel/details/query", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                return cancelGoods(store, unshipped(store, user, r.required("orderId")), null);
            }
        });

        // CancelOrderGoodsEntity {fee {totalCancelNum, totalRefundAmount}}: the pieces chosen (skuList [{skuId, cancelNum}])
        // of such an order and what comes back for them (their price, and the express fee once no piece is left)
        server.route("api/shop/ds/order/user/cancel/details/queryFee", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                Store.Order order = unshipped(store, user, r.required("orderId"));
                Map<String, Integer> chosen = chosen(r.jsonBody().getAsJsonArray("skuList"));
                int pieces = 0;
                for (int n : chosen.values()) pieces += n;
                return o("fee", o("totalCancelNum", String.valueOf(pieces), "totalRefundAmount", refund(store, order, chosen).toPlainString()));
            }
        });

        // cancel/details {orderId, refundAmount (as queryFee answered), skuList [{skuId, cancelNum}]}: the pieces leave the
        // order and go back to stock; an order left without goods is cancelled (2)
        server.route("api/shop/ds/order/user/cancel/details", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                Store.Order order = unshipped(store, user, r.required("orderId"));
                Map<String, Integer> chosen = chosen(r.jsonBody().getAsJsonArray("skuList"));
                BigDecimal amount = refund(store, order, chosen);
                if (amount.signum() <= 0 || new BigDecimal(r.required("refundAmount")).subtract(amount).abs().compareTo(new BigDecimal("0.01")) >= 0) {
                    throw new ApiServer.ApiException(400, "退款金额有误，请刷新后重试");
                }
                cancelPieces(store, order, chosen);
            }
            return "取消成功";
        });

        // The same for the shop (shop-send, the session shop's paid order not shipped yet, orderId): ShopSendOpenAcountEntity
        // {orderId, orderNo, itemList: GoodsData {itemId, itemName, itemSn, artNo, skuList: SkuDetailData {skuId, color,
        // size, price, count (the pieces in the order), skuNum 0}}}: the goods of its products in the order
        server.route("api/shop/ds/order/cancel/details/query", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            synchronized (store) {
                return cancelGoods(store, shopUnshipped(store, r), shop);
            }
        });

        // ShopSendOpenAcountEntity {fee {totalCancelNum, totalRefundAmount}}: the pieces of the shop's products chosen
        // (skuList [{skuId, cancelNum}]) of such an order and what goes back to the buyer for them (as user/cancel/details/queryFee)
        server.route("api/shop/ds/order/cancel/details/queryFee", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            synchronized (store) {
                Store.Order order = shopUnshipped(store, r);
                Map<String, Integer> chosen = shopChosen(store, shop, r);
                int pieces = 0;
                for (int n : chosen.values()) pieces += n;
                return o("fee", o("totalCancelNum", String.valueOf(pieces), "totalRefundAmount", refund(store, order, chosen).toPlainString()));
            }
        });

        // cancel/details {orderId, refundAmount (as queryFee answered), skuList [{skuId, cancelNum}]}: the shop cancels those
        // pieces; they leave the buyer's order and go back to stock, an order left without goods is cancelled (2);
        // ShopSendCancelOrderResultEntity {itemStockStatusCacheKey} (none: no stock status to set after)
        server.route("api/shop/ds/order/cancel/details", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            synchronized (store) {
                Store.Order order = shopUnshipped(store, r);
                Map<String, Integer> chosen = shopChosen(store, shop, r);
                BigDecimal amount = refund(store, order, chosen);
                if (amount.signum() <= 0 || new BigDecimal(r.required("refundAmount")).subtract(amount).abs().compareTo(new BigDecimal("0.01")) >= 0) {
                    throw new ApiServer.ApiException(400, "退款金额有误，请刷新后重试");
                }
                cancelPieces(store, order, chosen);
            }
            return o("itemStockStatusCacheKey", "");
        });

        // CancelPintuanOrderInfoEntity {itemList: [Item {itemId, shopName, itemName, itemSn, itemImg, itemPrice, skuList:
        // [SkuListItem {skuId, orderDetailsId, skuPrice, skuColor, skuSize, skuNum, notSendNum, deliveryStatus}]}],
        // refundData {refundAmount, refundDetails [{type, name, amount}]}, refundReasonList [{type, name, remakeTips}]}:
        // the goods of a session's order (orderId; itemList [{itemId}] narrows them), the pieces not shipped yet all
        // chosen and what comes back for them; the reasons are the data set's orderCancelReasons
        server.route("order/refund/view", r -> {
            int user = store.requireUser(r);
            JsonArray only = r.jsonBody().getAsJsonArray("itemList");
            List<String> itemIds = new ArrayList<>();
            if (only != null) for (JsonElement e : only) itemIds.add(str(e.getAsJsonObject(), "itemId"));
            synchronized (store) {
                Store.Order order = Routes.requireOrder(store, user, r.required("orderId"));
                Map<String, Map<String, Object>> items = new LinkedHashMap<>();
                Map<String, Integer> chosen = new LinkedHashMap<>();
                for (Store.CartLine line : order.lines) {
                    if (!itemIds.isEmpty() && !itemIds.contains(line.itemId)) continue;
                    JsonObject p = store.product(line.itemId);
                    JsonObject sku = store.sku(line.skuId);
                    int notSent = order.expressNo == null ? line.amount : 0;
                    if (notSent > 0) chosen.merge(line.skuId, notSent, Integer::sum);
                    @SuppressWarnings("unchecked")
                    List<Object> skus = (List<Object>) items.computeIfAbsent(line.itemId, k -> o("itemId", k, "itemName", str(p, "title"),
                            "itemSn", str(p, "artNo"), "itemImg", store.img("p" + k), "itemPrice", str(p, "price"),
                            "shopName", str(store.shop(p.get("shopId").getAsLong()), "name"), "skuList", new ArrayList<>())).get("skuList");
                    skus.add(o("skuId", line.skuId, "orderDetailsId", order.orderId + "-" + line.id, "skuPrice", str(p, "price"),
                            "skuColor", str(sku, "color"), "skuSize", str(sku, "size"), "skuNum", line.amount,
                            "notSendNum", notSent, "deliveryStatus", order.expressNo == null ? 1 : 4));
                }
                List<Object> reasons = new ArrayList<>();
                JsonArray data = store.array("orderCancelReasons");
                for (int i = 0; i < data.size(); i++) {
                    reasons.add(o("type", i + 1, "name", str(data.get(i).getAsJsonObject(), "dict_value"), "remakeTips", ""));
                }
                return o("itemList", new ArrayList<>(items.values()), "refundData", refundData(store, order, chosen),
                        "refundReasonList", reasons);
            }
        });

        // CancelPintuanOrderInfoEntity {refundData {refundAmount, refundDetails [{type, name, amount}]}}: the trial of what
        // comes back for the chosen pieces (JSON body orderId, itemList [{itemId, skuList [{skuId, cancelNum}]}]) of a
        // session's order, as order/refund/confirm would pay it back
        server.route("order/refund/amount", r -> {
            int user = store.requireUser(r);
            JsonObject body = r.jsonBody();
            Map<String, Integer> chosen = new LinkedHashMap<>();
            for (JsonElement e : body.has("itemList") && body.get("itemList").isJsonArray() ? body.getAsJsonArray("itemList") : new JsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if (item.has("skuList") && item.get("skuList").isJsonArray()) chosen.putAll(chosen(item.getAsJsonArray("skuList")));
            }
            synchronized (store) {
                Store.Order order = Routes.requireOrder(store, user, r.required("orderId"));
                return o("refundData", refundData(store, order, chosen));
            }
        });

        // order/refund/confirm {orderId, itemList [{itemId, skuList [{skuId, cancelNum}]}], refundData {refundAmount,
        // refundReasonType (1.. of the reasons)}}: the pieces leave the order as cancel/details does; CancelPintuanOrderResultEntity {}
        server.route("order/refund/confirm", r -> {
            int user = store.requireUser(r);
            JsonObject body = r.jsonBody();
            Map<String, Integer> chosen = new LinkedHashMap<>();
            for (JsonElement e : body.has("itemList") ? body.getAsJsonArray("itemList") : new JsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if (item.has("skuList") && item.get("skuList").isJsonArray()) chosen.putAll(chosen(item.getAsJsonArray("skuList")));
            }
            JsonObject refundData = body.has("refundData") && body.get("refundData").isJsonObject() ? body.getAsJsonObject("refundData") : new JsonObject();
            int reason = refundData.has("refundReasonType") ? refundData.get("refundReasonType").getAsInt() : 0;
            if (reason < 1 || reason > store.array("orderCancelReasons").size()) throw new ApiServer.ApiException(400, "请选择取消订单的原因");
            synchronized (store) {
                Store.Order order = unshipped(store, user, r.required("orderId"));
                BigDecimal amount = refund(store, order, chosen);
                String asked = str(refundData, "refundAmount");
                if (chosen.isEmpty() || asked == null || new BigDecimal(asked).compareTo(amount) != 0) {
                    throw new ApiServer.ApiException(400, "退款金额有误，请刷新后重试");
                }
                cancelPieces(store, order, chosen);
                return o("orderId", order.orderId);
            }
        });

        // orderNo -> the day (yyyy-MM-dd) its buyer last reminded the shop to ship it
        Map<String, String> reminded = new java.util.concurrent.ConcurrentHashMap<>();

        // MyOrderAddRemindEntity {showTitle, showDesc}: the buyer (JSON body orderNo, reminderType 2 as the order list
        // offers it) reminds the shop of a paid order of the session not shipped yet to ship it, once a day
        server.route("v1/order/addRemind", r -> {
            int user = store.requireUser(r);
            String orderNo = r.required("orderNo");
            if (!"2".equals(r.param("reminderType"))) throw new ApiServer.ApiException(400, "参数错误：reminderType");
            synchronized (store) {
                Store.Order order = null;
                for (Store.Order each : store.orders) if (each.userId == user && each.orderNo.equals(orderNo)) order = each;
                if (order == null) throw new ApiServer.ApiException(400, "订单不存在");
                if (order.status != 5 || order.expressNo != null) throw new ApiServer.ApiException(400, "订单当前状态不能提醒发货");
            }
            String today = store.now().substring(0, 10);
            if (today.equals(reminded.put(orderNo, today))) {
                return o("showTitle", "今天已提醒过", "showDesc", "已于今天提醒档口为订单" + orderNo + "发货，请耐心等待");
            }
            return o("showTitle", "已提醒发货", "showDesc", "已提醒档口尽快为订单" + orderNo + "发货");
        });
    }

    /** A session's order whose goods have not left yet: unpaid (0) or paid and waiting to be shipped (5). */
    /** One of the session shop's paid orders not shipped yet (orderId). */
    private static Store.Order shopUnshipped(Store store, ApiServer.Request r) {
        Store.Order order = ShopRoutes.shopOrder(store, r);
        if (order.status != 5 || order.expressNo != null) throw new ApiServer.ApiException(400, "订单当前状态不能取消商品");
        return order;
    }

    /** The pieces chosen (skuList [{skuId, cancelNum}]), each a SKU of the shop's products. */
    private static Map<String, Integer> shopChosen(Store store, JsonObject shop, ApiServer.Request r) {
        Map<String, Integer> chosen = chosen(r.jsonBody().getAsJsonArray("skuList"));
        for (String skuId : chosen.keySet()) {
            JsonObject sku = store.sku(skuId);
            if (sku == null || store.product(str(sku, "itemId")).get("shopId").getAsLong() != shop.get("id").getAsLong()) {
                throw new ApiServer.ApiException(400, "参数错误：SKU " + skuId);
            }
        }
        return chosen;
    }

    private static Store.Order unshipped(Store store, int user, String orderId) {
        Store.Order order = Routes.requireOrder(store, user, orderId);
        if ((order.status != 0 && order.status != 5) || order.expressNo != null) throw new ApiServer.ApiException(400, "订单当前状态不能取消商品");
        return order;
    }

    /**
     * CancelOrderGoodsEntity / ShopSendOpenAcountEntity {orderId, orderNo, itemList}: the goods of the order by product
     * (only the shop's products when a shop is given), each SKU with the pieces in the order (count) and none chosen (skuNum 0)
     */
    private static Map<String, Object> cancelGoods(Store store, Store.Order order, JsonObject shop) {
        Map<String, Map<String, Object>> goods = new LinkedHashMap<>();
        for (Store.CartLine line : order.lines) {
            JsonObject p = store.product(line.itemId);
            if (shop != null && p.get("shopId").getAsLong() != shop.get("id").getAsLong()) continue;
            JsonObject sku = store.sku(line.skuId);
            @SuppressWarnings("unchecked")
            List<Object> skus = (List<Object>) goods.computeIfAbsent(line.itemId, k -> o("itemId", k, "itemName", str(p, "title"),
                    "itemSn", str(p, "artNo"), "artNo", str(p, "artNo"), "skuList", new ArrayList<>())).get("skuList");
            skus.add(o("skuId", line.skuId, "color", str(sku, "color"), "size", str(sku, "size"),
                    "price", new BigDecimal(str(p, "price")), "count", line.amount, "skuNum", 0));
        }
        return o("orderId", order.orderId, "orderNo", order.orderNo, "itemList", new ArrayList<>(goods.values()));
    }

    /** skuList [{skuId, cancelNum}] as SKU id to the pieces chosen (those above 0). */
    private static Map<String, Integer> chosen(JsonArray skuList) {
        Map<String, Integer> chosen = new LinkedHashMap<>();
        for (JsonElement e : skuList == null ? new JsonArray() : skuList) {
            JsonObject sku = e.getAsJsonObject();
            int n = sku.has("cancelNum") ? sku.get("cancelNum").getAsInt() : 0;
            if (n < 0) throw new ApiServer.ApiException(400, "参数错误：cancelNum");
            if (n > 0) chosen.merge(str(sku, "skuId"), n, Integer::sum);
        }
        return chosen;
    }

    /** What comes back for the chosen pieces of the order: their price, and its express fee and value-added services once no piece is left. */
    private static BigDecimal refund(Store store, Store.Order order, Map<String, Integer> chosen) {
        BigDecimal amount = BigDecimal.ZERO;
        int left = 0;
        for (Store.CartLine line : order.lines) left += line.amount;
        for (Map.Entry<String, Integer> c : chosen.entrySet()) {
            left -= c.getValue();
            int inOrder = 0;
            for (Store.CartLine line : order.lines) if (line.skuId.equals(c.getKey())) inOrder += line.amount;
            if (c.getValue() > inOrder) throw new ApiServer.ApiException(400, "取消数量超过订单数量");
            amount = amount.add(new BigDecimal(str(store.product(store.sku(c.getKey()).get("itemId").getAsString()), "price"))
                    .multiply(BigDecimal.valueOf(c.getValue())));
        }
        if (left <= 0 && !chosen.isEmpty()) amount = amount.add(new BigDecimal(order.expressFee)).add(Routes.valueAddedFee(order));
        return amount.setScale(2, java.math.RoundingMode.HALF_UP);
    }

    /** CancelPintuanOrderInfoEntity.RefundData {refundAmount, refundDetails [{type, name, amount}]} of the chosen pieces. */
    private static Map<String, Object> refundData(Store store, Store.Order order, Map<String, Integer> chosen) {
        BigDecimal amount = refund(store, order, chosen);
        List<Object> details = new ArrayList<>();
        if (amount.signum() > 0) details.add(o("type", 1, "name", "商品及运费", "amount", amount.toPlainString()));
        return o("refundAmount", amount.toPlainString(), "refundDetails", details);
    }

    /** The chosen pieces leave the order's lines and go back to stock; an order left without goods is cancelled (2). */
    private static void cancelPieces(Store store, Store.Order order, Map<String, Integer> chosen) {
        for (Map.Entry<String, Integer> c : chosen.entrySet()) {
            int n = c.getValue();
            for (Store.CartLine line : order.lines) {
                if (n == 0 || !line.skuId.equals(c.getKey())) continue;
                int take = Math.min(n, line.amount);
                line.amount -= take;
                n -= take;
                store.stock.put(line.skuId, store.stockOf(line.skuId) + take);
            }
        }
        order.lines.removeIf(line -> line.amount == 0);
        if (order.lines.isEmpty()) order.status = 2;
    }

    /** The refundAmount of the user's return lines of this month's returns that used the month's quota (refundWithoutReasonStatus 3). */
    private static BigDecimal quotaUsed(Store store, int user) {
        String month = store.now().substring(0, 7);
        BigDecimal used = new BigDecimal("0.00");
        for (Store.Refund refund : store.refunds) {
            if (refund.userId != user || !refund.createTime.startsWith(month)) continue;
            for (JsonObject d : refund.details) {
                if ("3".equals(str(d, "refundWithoutReasonStatus"))) used = used.add(new BigDecimal(str(d, "refundAmount")));
            }
        }
        return used;
    }

    /** The user's newest return line of that refundDetailsId, not cancelled (8), that may still use the quota (refundWithoutReasonStatus 2). */
    private static JsonObject quotaLine(Store store, int user, String detailId) {
        JsonObject found = null;
        for (Store.Refund refund : store.refunds) {
            if (refund.userId != user) continue;
            for (JsonObject d : refund.details) {
                if (detailId.equals(str(d, "refundDetailsId")) && "2".equals(str(d, "refundWithoutReasonStatus"))
                        && d.get("refundStatus").getAsInt() != 8) found = d;
            }
        }
        if (found == null) throw new ApiServer.ApiException(400, "该商品不能使用无理由退货额度");
        return found;
    }

    /** The shop's delivery, as order/df/support offers it and the shop-express page shows it. */
    private static final Map<String, Object> SHOP_SEND_TYPE = o("type", 3, "value", "档口代发", "desc", "由档口自行发货",
            "isDefault", 1, "choose", 1);

    /** Whether the product's shop sends its goods itself: it has fee templates of its own (feeTemplates). */
    private static boolean shopSends(Store store, String itemId) {
        return !ShopRoutes.feeTemplates(store, store.shop(store.product(itemId).get("shopId").getAsLong())).isEmpty();
    }

    /** The session's cart lines of the ids (comma separated) by shop; every one's shop must send its goods itself. */
    private static Map<Long, List<Store.CartLine>> shopSendLines(Store store, int user, String cartIds) {
        if (cartIds == null || cartIds.trim().isEmpty()) throw new ApiServer.ApiException(400, "参数错误：cartIds");
        Map<Long, List<Store.CartLine>> byShop = new LinkedHashMap<>();
        for (String id : cartIds.split(",")) {
            Store.CartLine line = Routes.cartLine(store, user, id.trim());
            if (!shopSends(store, line.itemId)) throw new ApiServer.ApiException(400, "当前商品不支持档口代发");
            byShop.computeIfAbsent(store.product(line.itemId).get("shopId").getAsLong(), k -> new ArrayList<>()).add(line);
        }
        return byShop;
    }

    /** The express fee the shop set for the goods it sends (shopDeliveryFees), else the data set's expressFee. */
    private static String shopExpressFee(Store store, JsonObject shop) {
        JsonObject fee = ShopRoutes.runtime(store, "shopDeliveryFees").getAsJsonObject(shop.get("id").getAsString());
        return fee != null ? str(fee, "expressFee") : store.data.get("expressFee").getAsString();
    }
}
