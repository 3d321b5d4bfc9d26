package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apiserver.Routes.o;
import static apiserver.Routes.str;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the checkout screens, beyond the ones in Routes:
 * the check that the chosen SKUs can be sent by the platform (order/df/support) and the split of the chosen
 * cart lines into one order per shop (order/split).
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

        // MonthQuotaInfoEntity {rightsValue, usedRightsValue, residueRightsValue}: the returns without a reason a buyer
        // may file a month (refundWithoutReasonQuota of the data set), those the session filed this month and what is left
        server.route("v1/refund/queryRefundWithoutReasonQuota", r -> {
            int user = store.requireUser(r);
            int rights = store.data.get("refundWithoutReasonQuota").getAsInt();
            String month = store.now().substring(0, 7);
            int used = 0;
            synchronized (store) {
                for (Store.Refund refund : store.refunds) {
                    if (refund.userId == user && refund.createTime.startsWith(month)) used++;
                }
            }
            return o("rightsValue", String.valueOf(rights), "usedRightsValue", String.valueOf(used),
                    "residueRightsValue", String.valueOf(Math.max(0, rights - used)));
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
        // (dfSupport 1, type 0); wholesaleFirst is 0 until the session has placed an order
        server.route("order/df/support", r -> {
            int user = store.requireUser(r);
            JsonArray skus = r.jsonBody().getAsJsonArray("skuData");
            if (skus == null || skus.size() == 0) throw new ApiServer.ApiException(400, "参数错误：skuData");
            for (JsonElement e : skus) {
                String skuId = str(e.getAsJsonObject(), "skuId");
                if (skuId == null || store.sku(skuId) == null) throw new ApiServer.ApiException(400, "参数错误：skuId");
            }
            boolean ordered = false;
            synchronized (store) {
                for (Store.Order order : store.orders) ordered |= order.userId == user;
            }
            List<Object> types = new ArrayList<>();
            types.add(o("type", 0, "value", "平台代发", "isDefault", 1, "choose", 1));
            return o("dfSupport", 1, "orderTypeList", types, "user", o("wholesaleFirst", ordered ? 1 : 0));
        });

        // SplitOrderEntity {orderList: [Order {shopName, cityMarketId, skuList: OrderSkuEntity (cart line
        // fields)}], addressList: ReceiptAddressEntity, multiVendorFlag, verify}: the session's cart lines
        // named in cartIds (comma separated), one order per shop, with the session's addresses
        server.route("order/split", r -> {
            int user = store.requireUser(r);
            String cartIds = str(r.jsonBody(), "cartIds");
            if (cartIds == null || cartIds.trim().isEmpty() || "null".equals(cartIds)) {
                throw new ApiServer.ApiException(400, "参数错误：cartIds");
            }
            Map<Long, Map<String, Object>> orders = new LinkedHashMap<>();
            List<Object> addresses = new ArrayList<>();
            synchronized (store) {
                for (String id : cartIds.split(",")) {
                    Store.CartLine line = Routes.cartLine(store, user, id.trim());
                    JsonObject shop = store.shop(store.product(line.itemId).get("shopId").getAsLong());
                    @SuppressWarnings("unchecked")
                    List<Object> skus = (List<Object>) orders.computeIfAbsent(shop.get("id").getAsLong(), k -> o(
                            "shopName", shop.get("name").getAsString(),
                            "cityMarketId", shop.get("cityMarketId").getAsInt(),
                            "skuList", new ArrayList<>())).get("skuList");
                    skus.add(Routes.cartProduct(store, line));
                }
                addresses.addAll(store.addresses(user));
            }
            return o("orderList", new ArrayList<>(orders.values()), "addressList", addresses,
                    "multiVendorFlag", orders.size() > 1, "verify", true, "notice", "");
        });
    }
}
