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
