package apiserver;

import static apiserver.Routes.decimal;
import static apiserver.Routes.o;
import static apiserver.Routes.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Local API server: the shop owner's service screens: strength-stall subscription, advertising account, and the stall
 * VIP purchase page that Routes.java answers in another shape (registered after Routes' own, so this file answers it).
 */
final class ShopServiceRoutes {

    private ShopServiceRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // StrengthBtnEntity: userShop 1 when the session's user runs a shop, hasOrder 1 when that shop holds the
        // strength-stall subscription (its strength flag)
        server.route("v2/user-shop-strength", r -> {
            JsonObject user = store.userById(store.requireUser(r));
            if (!user.has("shopId")) return o("userShop", 0, "hasOrder", 0);
            JsonObject shop = store.shop(user.get("shopId").getAsLong());
            return o("userShop", 1, "hasOrder", shop.get("strength").getAsInt() == 1 ? 1 : 0);
        });

        // AdvertiseAccountEntity: the ad account of the session's shop (adAccounts: shopId, accountId, accountAmount,
        // giftAmount, adSecurityAmount, strengthSecurityAmount); accountTotalAmount = accountAmount + giftAmount
        server.route("account/getAccountDetail", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            JsonObject account = null;
            synchronized (store) {
                for (JsonElement e : store.array("adAccounts")) {
                    if (e.getAsJsonObject().get("shopId").getAsLong() == shop.get("id").getAsLong()) account = e.getAsJsonObject();
                }
            }
            if (account == null) throw new ApiServer.ApiException(400, "广告账户未开通");
            BigDecimal amount = decimal(str(account, "accountAmount"));
            BigDecimal gift = decimal(str(account, "giftAmount"));
            return o("userId", user(store, r), "shopId", shop.get("id").getAsString(), "accountId", str(account, "accountId"),
                    "accountAmount", amount.toPlainString(), "giftAmount", gift.toPlainString(),
                    "accountTotalAmount", amount.add(gift).toPlainString(),
                    "adSecurityAmount", str(account, "adSecurityAmount"), "strengthSecurityAmount", str(account, "strengthSecurityAmount"));
        });

        // StallGetMemberSkuEntity: the purchase page of the session's shop: shopId, shopName, isEnable, skuList
        // (vasSkuId, skuType, period, periodName), preOrder (the chosen package vasSkuId, else the first: vasSkuId,
        // totalPayPrice, originalPrice, periodName, beginTime, endTime), perMonthFeeText
        server.route("v2/shop/vas/member/sku-list", r -> {
            JsonObject shop = Routes.vasShop(store, r);
            List<Object> skus = new ArrayList<>();
            JsonObject chosen = null;
            for (JsonElement e : store.array("vasMemberSkus")) {
                JsonObject k = e.getAsJsonObject();
                if (chosen == null || str(k, "vasSkuId").equals(r.param("vasSkuId"))) chosen = k;
                skus.add(o("vasSkuId", Integer.parseInt(str(k, "vasSkuId")), "skuType", "1", "period", String.valueOf(k.get("period").getAsInt()),
                        "periodName", str(k, "periodName")));
            }
            Object preOrder = null;
            String perMonth = "";
            if (chosen != null) {
                int months = chosen.get("period").getAsInt();
                BigDecimal sale = decimal(str(chosen, "salePrice"));
                java.time.LocalDate today = java.time.LocalDate.now();
                preOrder = o("vasSkuId", Integer.parseInt(str(chosen, "vasSkuId")), "skuType", 1,
                        "totalPayPrice", sale.toPlainString(), "originalPrice", decimal(str(chosen, "originalPrice")).toPlainString(),
                        "periodName", str(chosen, "periodName"), "beginTime", today.toString(), "endTime", today.plusMonths(months).toString());
                perMonth = sale.divide(BigDecimal.valueOf(months), 2, BigDecimal.ROUND_HALF_UP).toPlainString() + "/月";
            }
            return o("shopId", shop.get("id").getAsLong(), "shopName", str(shop, "name"), "isEnable", true,
                    "skuList", skus, "preOrder", preOrder, "perMonthFeeText", perMonth);
        });
    }

    private static String user(Store store, ApiServer.Request r) {
        return String.valueOf(store.requireUser(r));
    }
}
