package apiserver;

import static apiserver.Routes.o;
import static apiserver.Routes.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the stall's returned-goods reconciliation (job 96) that the
 * other route files lack. Each answers from the request and the {@link Store} in the field names of the entity named
 * in its comment.
 */
final class StallAfterSalesRoutes {

    private StallAfterSalesRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // ShopVerifyAccountManageABTestEntity: which parts of the reconciliation the session shop hides; a cooperating
        // shop (its cooperateShop flag) takes its returns in through the warehouse, so its return scan is hidden
        server.route("shopc/cooperateShop/query/auth", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            boolean cooperating = shop.has("cooperateShop") && shop.get("cooperateShop").getAsBoolean();
            return o("printFlag", cooperating, "returnScanFlag", cooperating, "scanFlag", cooperating, "stopStockFlag", cooperating);
        });

        // ShopRefundListEntity: the goods the buyers sent back to the session shop (shopshipRefunds of its products: status
        // 30 sent back, 50 refunded) per day of the request between startTime and endTime (yyyy-MM-dd), newest first;
        // a day is pending (status 0) while any of its goods waits for the shop, else done (1): totalCount, sucessCount,
        // preTotalAmount (applyRefundAmount); currentPage, pageSize
        server.route("api/optimize/return/refundList", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String from = r.param("startTime", "0000-00-00");
            String to = r.param("endTime", "9999-99-99");
            TreeMap<String, int[]> counts = new TreeMap<>(java.util.Collections.reverseOrder());
            Map<String, BigDecimal> amounts = new TreeMap<>();
            synchronized (store) {
                for (JsonElement e : store.array("shopshipRefunds")) {
                    JsonObject refund = e.getAsJsonObject();
                    int status = refund.get("status").getAsInt();
                    if (status != 30 && status != 50) continue;
                    JsonObject p = store.product(str(store.sku(str(refund, "skuId")), "itemId"));
                    if (p.get("shopId").getAsLong() != shop.get("id").getAsLong()) continue;
                    String day = str(refund, "createTime").substring(0, 10);
                    if (day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
                    int[] c = counts.computeIfAbsent(day, d -> new int[2]);
                    c[0] += refund.get("refundNum").getAsInt();
                    if (status == 50) c[1] += refund.get("refundNum").getAsInt();
                    amounts.merge(day, Routes.decimal(str(refund, "applyRefundAmount")), BigDecimal::add);
                }
            }
            List<Object> items = new ArrayList<>();
            for (Map.Entry<String, int[]> day : counts.entrySet()) {
                int[] c = day.getValue();
                items.add(o("returnBatchId", shop.get("id").getAsString() + day.getKey().replace("-", ""), "ymd", day.getKey(),
                        "status", c[1] < c[0] ? 0 : 1, "totalCount", c[0], "sucessCount", c[1], "failCount", 0,
                        "preTotalAmount", amounts.get(day.getKey()).toPlainString(), "modifyStatus", 0));
            }
            Map<String, Object> page = Routes.pageOf(r, items);
            page.put("items", page.remove("recordList"));
            return page;
        });
    }
}
