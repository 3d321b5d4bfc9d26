package apiserver;

import static apiserver.Routes.o;
import static apiserver.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the stall's after-sales requests (the buyers' return
 * requests, shopshipRefunds, on the session shop's products, by their request no as id) and its returned-goods
 * reconciliation that the other route files lack. Each answers from the request and the {@link Store} in the
 * field names of the entity named in its comment. What the shop does to a request stays on it: returnAddress,
 * refuseReason, actualNum, actualAmount, refundTime and its negotiation steps (negoHistory {title, time, content}).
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

        // ---- the stall's after-sales requests ----

        // StallAfterTheDetailEntity: one request (id) with its buyer, goods, the steps of its way and the buttons of what
        // the shop can do now (ButtonList.type 1 review, 2 split inspection, 4 contact the buyer, 5 refund)
        server.route("api/shop/reverse/detail", r -> {
            synchronized (store) {
                JsonObject refund = ownRefund(store, r, r.required("id"));
                int status = refund.get("status").getAsInt();
                JsonObject u = store.userById(refund.get("userId").getAsInt());
                List<Object> buttons = new ArrayList<>();
                if (status == 10) buttons.add(o("displayName", "审核", "type", 1));
                if (status == 30) {
                    buttons.add(o("displayName", "拆分验货", "type", 2));
                    buttons.add(o("displayName", "确认退款", "type", 5));
                }
                buttons.add(o("displayName", "联系买家", "type", 4));
                List<Object> steps = new ArrayList<>();
                for (JsonElement e : store.array("shopshipRefundStatuses")) {
                    int key = e.getAsJsonObject().get("status").getAsInt();
                    // a request refused or cancelled ends after the review: its way is the application and that end
                    boolean onTheWay = status >= 60 ? key == 10 || key == status : key < 60;
                    if (onTheWay) steps.add(o("key", String.valueOf(key), "value", str(e.getAsJsonObject(), "name")));
                }
                return o("id", str(refund, "refundNo"), "orderNo", str(refund, "orderNo"), "reverseOrderNo", str(refund, "refundNo"),
                        "reverseOrderStatus", status, "reverseOrderStatusStr", statusName(store, status),
                        "reverseOrderStatusDetail", statusDetail(refund),
                        "buyerInfo", o("userId", refund.get("userId").getAsInt(), "userName", str(u, "nickname"), "userMobile", str(u, "mobile")),
                        "buttonList", buttons, "reverseOrderStatusList", steps, "reverseItem", reverseItem(store, refund));
            }
        });

        // ShipAddressEntity: where the session shop takes its returned goods: the ship-from address it saved, else its
        // stall, with the owner as contact
        server.route("api/optimize/return/getByShopId", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            synchronized (store) {
                if (ShopRoutes.savedShipper(store, shop) != null) return ShopRoutes.savedShipper(store, shop);
            }
            JsonObject owner = store.userById(store.requireUser(r));
            String address = Routes.address(shop);
            return o("name", str(owner, "nickname"), "mobile", str(owner, "mobile"), "address", address, "completeAddress", address,
                    "completeContactAddress", str(owner, "nickname") + " " + str(owner, "mobile") + " " + address);
        });

        // [ReasonForReturnEntity.ReverseList {key, value}]: why a shop refuses a return (shopRefuseReasons of the data set)
        server.route("api/shop/reverse/getRefuseReasonList", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : store.array("shopRefuseReasons")) {
                list.add(o("key", e.getAsJsonObject().get("id").getAsString(), "value", str(e.getAsJsonObject(), "reason")));
            }
            return list;
        });

        // the shop's review of the requests waiting for it (status 10) in reverseOrderIds: agree 1 lets the buyer send the
        // goods back to reverseDeliveryAddress (status 20), agree 0 refuses them for disAgreeReason (a refuse reason key)
        // and disAgreeReasonRemark (status 70)
        server.route("api/shop/reverse/batchAudit", r -> {
            JsonElement ids = r.jsonBody().get("reverseOrderIds");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw new ApiServer.ApiException(400, "请选择售后单");
            boolean agree = r.intParam("agree", -1) == 1;
            String address = r.param("reverseDeliveryAddress");
            String reason = null;
            if (agree && address == null) throw new ApiServer.ApiException(400, "请填写退货地址");
            if (!agree) {
                for (JsonElement e : store.array("shopRefuseReasons")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(r.param("disAgreeReason"))) reason = str(e.getAsJsonObject(), "reason");
                }
                if (reason == null) throw new ApiServer.ApiException(400, "请选择拒绝原因");
                String remark = r.param("disAgreeReasonRemark");
                if (remark != null) reason = reason + "：" + remark;
            }
            synchronized (store) {
                List<JsonObject> refunds = new ArrayList<>();
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject refund = ownRefund(store, r, id.getAsString());
                    if (refund.get("status").getAsInt() != 10) throw new ApiServer.ApiException(400, "售后单" + id.getAsString() + "已审核");
                    refunds.add(refund);
                }
                for (JsonObject refund : refunds) {
                    refund.addProperty("status", agree ? 20 : 70);
                    refund.addProperty(agree ? "returnAddress" : "refuseReason", agree ? address : reason);
                    step(store, refund, agree ? "商家同意退货" : "商家拒绝退货", agree ? "退货地址：" + address : "拒绝原因：" + reason);
                }
            }
            return agree ? "已同意退货" : "已拒绝退货";
        });

        // StallNegotiationHistoryEntity: the steps of a request (id), newest first: the buyer's application, then what the
        // shop did (negoHistory); with the buyer to contact
        server.route("api/shop/reverse/nego/history/list", r -> {
            synchronized (store) {
                JsonObject refund = ownRefund(store, r, r.required("id"));
                JsonObject u = store.userById(refund.get("userId").getAsInt());
                List<Object> list = new ArrayList<>();
                list.add(o("title", "买家发起退货申请", "time", str(refund, "createTime"), "content", "退货原因：" + str(refund, "reason")
                        + "；退货" + refund.get("refundNum").getAsInt() + "件，申请退款 ¥" + str(refund, "applyRefundAmount")));
                if (refund.has("negoHistory")) {
                    for (JsonElement e : refund.getAsJsonArray("negoHistory")) list.add(0, e);
                }
                return o("negoHistoryList", list, "buyerInfo", o("userId", refund.get("userId").getAsString(),
                        "userName", str(u, "nickname"), "userMobile", str(u, "mobile")));
            }
        });

        // SplitASingleInspectionEntity: the goods of a request (id) the buyer sent back (status 30), to be inspected
        server.route("api/shop/reverse/item", r -> {
            synchronized (store) {
                JsonObject refund = returned(store, r, r.required("id"));
                Map<String, Object> item = reverseItem(store, refund);
                item.put("skuId", str(refund, "skuId"));
                item.put("skuNum", refund.get("refundNum").getAsInt());
                item.put("skuActualPrice", store.skuPrice(str(refund, "skuId")));
                item.put("reverseAmount", str(refund, "applyRefundAmount"));
                return o("id", str(refund, "refundNo"), "reverseExpressNo", str(refund, "expressNo"), "reverseItem", item);
            }
        });

        // SplitReasonForReturnFeeEntity {actualReverseAmount}: what accepting reverseNum of the returned pieces of a
        // request (id) refunds: its share of the amount applied for
        server.route("api/shop/reverse/amount/calc", r -> {
            synchronized (store) {
                JsonObject refund = returned(store, r, r.required("id"));
                return o("actualReverseAmount", share(refund, r.intParam("reverseNum", -1)).toPlainString());
            }
        });

        // the inspection of a request's returned goods (id): agreeNum pieces accepted and refunded at their share of the
        // amount (status 50), the others refused for refuseReason (a refuse reason key) and refuseRemark
        server.route("api/shop/reverse/check", r -> {
            synchronized (store) {
                JsonObject refund = returned(store, r, r.required("id"));
                int num = r.intParam("agreeNum", -1);
                BigDecimal amount = share(refund, num);
                String content = "验收" + num + "件，退款 ¥" + amount.toPlainString();
                if (num < refund.get("refundNum").getAsInt()) {
                    String reason = null;
                    for (JsonElement e : store.array("shopRefuseReasons")) {
                        if (e.getAsJsonObject().get("id").getAsString().equals(r.param("refuseReason"))) reason = str(e.getAsJsonObject(), "reason");
                    }
                    if (reason == null) throw new ApiServer.ApiException(400, "请选择拒绝原因");
                    content += "；拒收" + (refund.get("refundNum").getAsInt() - num) + "件：" + reason + " " + r.param("refuseRemark", "");
                }
                refund(store, refund, num, amount, "商家验货", content);
                return "验货完成";
            }
        });

        // the refund of all the goods of a request (reverseOrderId) the buyer sent back (status 50)
        server.route("api/shop/reverse/agreeRefund", r -> {
            synchronized (store) {
                JsonObject refund = returned(store, r, r.required("reverseOrderId"));
                BigDecimal amount = Routes.decimal(str(refund, "applyRefundAmount"));
                refund(store, refund, refund.get("refundNum").getAsInt(), amount, "商家确认退款", "退款 ¥" + amount.toPlainString());
                return "退款成功";
            }
        });

        // ---- returned goods and warehousing statements ----

        // ShopWarehousingDetailListEntity: the session shop's goods taken into the warehouse (its scanned stock labels) on
        // the day of dateTime, per SKU (Item: num at the SKU's price), with their count and total
        server.route("api/optimize/return/v1/warehousing/detail", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String day = r.required("dateTime").substring(0, 10);
            Map<String, Integer> counts = new TreeMap<>();
            synchronized (store) {
                if (store.data.has("stockLabels")) {
                    for (JsonElement e : store.array("stockLabels")) {
                        JsonObject label = e.getAsJsonObject();
                        if (label.get("shopId").getAsLong() != shop.get("id").getAsLong() || label.get("status").getAsInt() == 0) continue;
                        if (day.equals(str(label, "time").substring(0, 10))) counts.merge(str(label, "skuId"), 1, Integer::sum);
                    }
                }
            }
            List<Object> items = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            int pieces = 0;
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                JsonObject sku = store.sku(e.getKey());
                JsonObject p = store.product(str(sku, "itemId"));
                BigDecimal price = new BigDecimal(store.skuPrice(e.getKey()));
                BigDecimal amount = price.multiply(BigDecimal.valueOf(e.getValue()));
                items.add(o("imageUrl", store.img("p" + str(p, "id")), "sn", str(p, "artNo"), "color", str(sku, "color"),
                        "size", str(sku, "size"), "sku", e.getKey(), "discountPrice", price.toPlainString(),
                        "itemTotalAmount", amount.toPlainString(), "num", String.valueOf(e.getValue())));
                total = total.add(amount);
                pieces += e.getValue();
            }
            return o("shopName", str(shop, "name"), "dateTime", day, "saleCount", pieces, "totalAmount", total.toPlainString(),
                    "abnormalTotalNum", 0, "abnormalInfoList", new ArrayList<>(), "recordList", items);
        });

        // ShopRefundListEntity: the goods the buyers sent back to the session shop (shopshipRefunds of its products: status
        // 30 sent back, 50 refunded, 70 refused on arrival) per day of the request between startTime and endTime
        // (yyyy-MM-dd), newest first; a day is pending (status 0) while any of its goods waits for the shop, else done (1):
        // totalCount, sucessCount (pieces taken in), failCount (pieces refused), preTotalAmount (applyRefundAmount of the
        // goods waiting, actualAmount of those taken in, nothing of those refused); currentPage, pageSize; the same for the
        // scan mode's list (v2, a cooperating shop)
        for (String path : new String[] {"api/optimize/return/refundList", "api/optimize/return/v2/refundList"}) server.route(path, r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String from = r.param("startTime", "0000-00-00");
            String to = r.param("endTime", "9999-99-99");
            TreeMap<String, int[]> counts = new TreeMap<>(java.util.Collections.reverseOrder());
            Map<String, BigDecimal> amounts = new TreeMap<>();
            synchronized (store) {
                for (JsonElement e : store.array("shopshipRefunds")) {
                    JsonObject refund = e.getAsJsonObject();
                    int status = refund.get("status").getAsInt();
                    if (status != 30 && status != 50 && !refusedOnArrival(refund)) continue;
                    JsonObject p = store.product(str(store.sku(str(refund, "skuId")), "itemId"));
                    if (p.get("shopId").getAsLong() != shop.get("id").getAsLong()) continue;
                    String day = str(refund, "createTime").substring(0, 10);
                    if (day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
                    int[] c = counts.computeIfAbsent(day, d -> new int[3]);
                    int all = refund.get("refundNum").getAsInt();
                    int in = status == 50 ? (refund.has("actualNum") ? refund.get("actualNum").getAsInt() : all) : 0;
                    c[0] += all;
                    if (status != 30) {
                        c[1] += in;
                        c[2] += all - in;
                    }
                    BigDecimal amount = Routes.decimal(str(refund, status == 50 && refund.has("actualAmount") ? "actualAmount" : "applyRefundAmount"));
                    amounts.merge(day, status == 70 ? BigDecimal.ZERO.setScale(2) : amount, BigDecimal::add);
                }
            }
            List<Object> items = new ArrayList<>();
            for (Map.Entry<String, int[]> day : counts.entrySet()) {
                int[] c = day.getValue();
                items.add(o("returnBatchId", shop.get("id").getAsString() + day.getKey().replace("-", ""), "ymd", day.getKey(),
                        "status", c[1] + c[2] < c[0] ? 0 : 1, "totalCount", c[0], "sucessCount", c[1], "failCount", c[2],
                        "preTotalAmount", amounts.get(day.getKey()).toPlainString(), "modifyStatus", 0));
            }
            Map<String, Object> page = Routes.pageOf(r, items);
            page.put("items", page.remove("recordList"));
            return page;
        });

        // the session shop's scanned return labels (labelNos: its requests sent back, status 30): operateType 1 takes the
        // goods in and refunds them (status 50), 2 refuses all their pieces (status 70, failNum) for the label's reason in
        // failReasonList [{labelNo, failReasonId (returnFailReasons of the data set), remark}]
        server.route("api/optimize/return/v2/submit", r -> {
            JsonElement nos = r.jsonBody().get("labelNos");
            if (nos == null || !nos.isJsonArray() || nos.getAsJsonArray().size() == 0) throw new ApiServer.ApiException(400, "请扫描退货标签");
            boolean takeIn = r.intParam("operateType", -1) == 1;
            Map<String, String> reasons = new TreeMap<>();
            JsonElement fails = r.jsonBody().get("failReasonList");
            for (JsonElement f : fails != null && fails.isJsonArray() ? fails.getAsJsonArray() : new JsonArray()) {
                for (JsonElement e : store.array("returnFailReasons")) {
                    if (!str(e.getAsJsonObject(), "failReasonId").equals(str(f.getAsJsonObject(), "failReasonId"))) continue;
                    String remark = str(f.getAsJsonObject(), "remark");
                    reasons.put(str(f.getAsJsonObject(), "labelNo"), str(e.getAsJsonObject(), "failReason") + (remark == null ? "" : "：" + remark));
                }
            }
            synchronized (store) {
                List<JsonObject> refunds = new ArrayList<>();
                for (JsonElement no : nos.getAsJsonArray()) {
                    if (!takeIn && !reasons.containsKey(no.getAsString())) throw new ApiServer.ApiException(400, "请选择拒收原因：" + no.getAsString());
                    refunds.add(returned(store, r, no.getAsString()));
                }
                for (JsonObject refund : refunds) {
                    if (takeIn) {
                        BigDecimal amount = Routes.decimal(str(refund, "applyRefundAmount"));
                        refund(store, refund, refund.get("refundNum").getAsInt(), amount, "商家扫码收货", "退款 ¥" + amount.toPlainString());
                    } else {
                        String reason = reasons.get(str(refund, "refundNo"));
                        refund.addProperty("status", 70);
                        refund.addProperty("failNum", refund.get("refundNum").getAsInt());
                        refund.addProperty("refuseReason", reason);
                        step(store, refund, "商家拒收退货", "拒收原因：" + reason);
                    }
                }
            }
            return takeIn ? "已收货" : "已拒收";
        });

        // ShopUnRefundDetailEntity {totalAmount, count, recordList: Item {detailId (request no), sn, title, indexImgUrl,
        // color, size, skuId, num, numReturn, discountPrice}}: the goods of a day's batch (returnBatchId: shop id and
        // yyyyMMdd of the request, as refundList gives it) the buyers sent back to the session shop and it hasn't taken in
        server.route("api/optimize/return/v2/refundDetail", r -> {
            List<Object> records = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            int count = 0;
            synchronized (store) {
                for (JsonObject refund : batch(store, r)) {
                    if (refund.get("status").getAsInt() != 30) continue;
                    int num = refund.get("refundNum").getAsInt();
                    Map<String, Object> row = batchItem(store, refund, num);
                    row.put("numReturn", num);
                    records.add(row);
                    total = total.add(share(refund, num));
                    count += num;
                }
            }
            return o("totalAmount", total.toPlainString(), "count", count, "recordList", records);
        });

        // ShopUnRefundDetailEntity {totalAmount, count, recordList: Item}: the goods of a day (queryDate yyyy-MM-dd) the
        // buyers sent back to the session shop that it took in (queryType 2, refunded) or refused (3)
        server.route("api/optimize/return/unRefundDetail", r -> {
            int type = r.intParam("queryType", -1);
            if (type != 2 && type != 3) throw new ApiServer.ApiException(400, "参数错误：queryType");
            List<Object> records = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            int count = 0;
            synchronized (store) {
                for (JsonObject refund : batch(store, Routes.ownShop(store, r), r.required("queryDate").replace("-", ""))) {
                    int status = refund.get("status").getAsInt();
                    if (status != 50 && !refusedOnArrival(refund)) continue;
                    int all = refund.get("refundNum").getAsInt();
                    int in = status == 50 ? (refund.has("actualNum") ? refund.get("actualNum").getAsInt() : all) : 0;
                    int num = type == 2 ? in : all - in;
                    if (num == 0) continue;
                    records.add(batchItem(store, refund, num));
                    total = total.add(type == 2 && refund.has("actualAmount") ? Routes.decimal(str(refund, "actualAmount")) : share(refund, num));
                    count += num;
                }
            }
            return o("totalAmount", total.toPlainString(), "count", count, "recordList", records);
        });

        // ReturnGoodsDetailPendingEntity {ymd, userReturnList: UserReturn {phone, title, labelDetails: Item}}: the goods of
        // a day (queryDate) the buyers sent back to the session shop that it hasn't taken in yet (status 30), per buyer
        server.route("api/optimize/return/v3/refundDetail", r -> {
            String day = r.required("queryDate");
            Map<Integer, List<Object>> byBuyer = new TreeMap<>();
            synchronized (store) {
                for (JsonObject refund : batch(store, Routes.ownShop(store, r), day.replace("-", ""))) {
                    if (refund.get("status").getAsInt() != 30) continue;
                    Map<String, Object> row = batchItem(store, refund, refund.get("refundNum").getAsInt());
                    byBuyer.computeIfAbsent(refund.get("userId").getAsInt(), u -> new ArrayList<>()).add(row);
                }
            }
            List<Object> returns = new ArrayList<>();
            for (Map.Entry<Integer, List<Object>> buyer : byBuyer.entrySet()) {
                JsonObject user = store.userById(buyer.getKey());
                returns.add(o("phone", str(user, "mobile"), "title", str(user, "nickname"), "labelDetails", buyer.getValue()));
            }
            return o("ymd", day, "userReturnList", returns);
        });

        // ShopRefundAckEntity {returnBatchId}: the shop takes in the batch's goods sent back, but the body's failList
        // {detailId, failCount, failReason (a code of returnAckFailReasons), remark}; what it takes in is refunded at its share
        // of the amount applied for, a request none of whose goods it takes is refused
        server.route("api/optimize/return/ack", r -> {
            Map<String, JsonObject> fails = new TreeMap<>();
            JsonElement list = r.jsonBody().get("failList");
            for (JsonElement f : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) fails.put(str(f.getAsJsonObject(), "detailId"), f.getAsJsonObject());
            synchronized (store) {
                List<JsonObject> refunds = new ArrayList<>();
                for (JsonObject refund : batch(store, r)) if (refund.get("status").getAsInt() == 30) refunds.add(refund);
                if (refunds.isEmpty()) throw new ApiServer.ApiException(400, "该批次没有待验收的退货");
                for (JsonObject refund : refunds) {
                    JsonObject fail = fails.get(str(refund, "refundNo"));
                    int failed = fail != null && fail.has("failCount") ? fail.get("failCount").getAsInt() : 0;
                    share(refund, failed);
                }
                for (JsonObject refund : refunds) {
                    JsonObject fail = fails.get(str(refund, "refundNo"));
                    int failed = fail != null && fail.has("failCount") ? fail.get("failCount").getAsInt() : 0;
                    int taken = refund.get("refundNum").getAsInt() - failed;
                    String reason = null;
                    if (failed > 0) {
                        reason = "其他原因";
                        for (JsonElement e : store.array("returnAckFailReasons")) {
                            if (str(e.getAsJsonObject(), "id").equals(str(fail, "failReason"))) reason = str(e.getAsJsonObject(), "reason");
                        }
                        reason += str(fail, "remark") == null ? "" : "：" + str(fail, "remark");
                        refund.addProperty("failNum", failed);
                        refund.addProperty("failReason", reason);
                    }
                    if (taken > 0) {
                        BigDecimal amount = share(refund, taken);
                        refund(store, refund, taken, amount, "商家验收退货", "收货" + taken + "件，退款 ¥" + amount.toPlainString()
                                + (reason == null ? "" : "；拒收" + failed + "件：" + reason));
                    } else {
                        refund.addProperty("status", 70);
                        refund.addProperty("refuseReason", reason);
                        step(store, refund, "商家拒收退货", "拒收原因：" + reason);
                    }
                }
            }
            return o("returnBatchId", r.required("returnBatchId"));
        });

        // ShopRefundDetailEntity {ymd, paySnNo, successList, failList: {totalAmount, count, recordList: Item {detailId, sn,
        // title, indexImgUrl, color, size, skuId, num, discountPrice}}}: what the shop took in (refunded) and refused of a
        // day's batch (returnBatchId)
        server.route("api/optimize/return/refundDetail", r -> {
            List<Object> taken = new ArrayList<>();
            List<Object> refused = new ArrayList<>();
            BigDecimal takenAmount = BigDecimal.ZERO;
            BigDecimal refusedAmount = BigDecimal.ZERO;
            int takenCount = 0;
            int refusedCount = 0;
            synchronized (store) {
                for (JsonObject refund : batch(store, r)) {
                    int status = refund.get("status").getAsInt();
                    if (status != 50 && !refusedOnArrival(refund)) continue;
                    int all = refund.get("refundNum").getAsInt();
                    int in = status == 50 ? (refund.has("actualNum") ? refund.get("actualNum").getAsInt() : all) : 0;
                    if (in > 0) {
                        BigDecimal amount = refund.has("actualAmount") ? Routes.decimal(str(refund, "actualAmount")) : share(refund, in);
                        taken.add(batchItem(store, refund, in));
                        takenAmount = takenAmount.add(amount);
                        takenCount += in;
                    }
                    if (all - in > 0) {
                        refused.add(batchItem(store, refund, all - in));
                        refusedAmount = refusedAmount.add(share(refund, all - in));
                        refusedCount += all - in;
                    }
                }
            }
            String id = r.required("returnBatchId");
            String day = id.substring(id.length() - 8);
            return o("ymd", day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6), "paySnNo", "RT" + id,
                    "successList", o("totalAmount", takenAmount.toPlainString(), "count", takenCount, "recordList", taken),
                    "failList", o("totalAmount", refusedAmount.toPlainString(), "count", refusedCount, "recordList", refused));
        });

        // ReturnPayRecordEntity {list: Item {date, payNo}}: the refunds paid out for a day's batch (returnBatchId), one per
        // request the shop took goods of (status 50), when it was refunded (refundTime) and its payment no
        server.route("api/optimize/return/payRecord", r -> {
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (JsonObject refund : batch(store, r)) {
                    if (refund.get("status").getAsInt() != 50) continue;
                    String time = refund.has("refundTime") ? str(refund, "refundTime") : str(refund, "createTime");
                    list.add(o("date", time, "payNo", "RF" + str(refund, "refundNo")));
                }
            }
            return o("list", list);
        });
    }

    /** The session shop's return requests of a day's batch (returnBatchId: the shop's id and yyyyMMdd of the requests). */
    private static List<JsonObject> batch(Store store, ApiServer.Request r) {
        JsonObject shop = Routes.ownShop(store, r);
        String id = r.required("returnBatchId");
        String prefix = shop.get("id").getAsString();
        if (!id.startsWith(prefix) || id.length() != prefix.length() + 8) throw new ApiServer.ApiException(400, "退货批次不存在");
        return batch(store, shop, id.substring(prefix.length()));
    }

    /** The shop's return requests of a day (yyyyMMdd of the requests). */
    private static List<JsonObject> batch(Store store, JsonObject shop, String day) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.array("shopshipRefunds")) {
            JsonObject refund = e.getAsJsonObject();
            JsonObject p = store.product(str(store.sku(str(refund, "skuId")), "itemId"));
            if (p.get("shopId").getAsLong() == shop.get("id").getAsLong()
                    && str(refund, "createTime").substring(0, 10).replace("-", "").equals(day)) list.add(refund);
        }
        return list;
    }

    /**
     * Whether the shop refused the request's goods when they came back (status 70 with the pieces refused, failNum), not
     * in its review before they were sent (status 70 too, but nothing came back).
     */
    private static boolean refusedOnArrival(JsonObject refund) {
        return refund.get("status").getAsInt() == 70 && refund.has("failNum");
    }

    /** ShopUnRefundDetailEntity.Item / ShopRefundDetailEntity.Item: num pieces of the request's goods, discountPrice each. */
    private static Map<String, Object> batchItem(Store store, JsonObject refund, int num) {
        JsonObject sku = store.sku(str(refund, "skuId"));
        JsonObject p = store.product(str(sku, "itemId"));
        return o("detailId", str(refund, "refundNo"), "sn", str(p, "artNo"), "title", str(p, "title"), "indexImgUrl", store.img("p" + str(p, "id")),
                "color", str(sku, "color"), "size", str(sku, "size"), "skuId", str(refund, "skuId"), "num", num,
                "discountPrice", share(refund, 1).toPlainString());
    }

    /** The buttons of a row of the after-sales list: each row leads to its request's detail (type 3). */
    static List<Object> listButtons() {
        List<Object> buttons = new ArrayList<>();
        buttons.add(o("displayName", "查看详情", "type", 3));
        return buttons;
    }

    /** The request of that no on one of the session shop's products; 400 for another shop's or an unknown one. */
    private static JsonObject ownRefund(Store store, ApiServer.Request r, String id) {
        JsonObject shop = Routes.ownShop(store, r);
        for (JsonElement e : store.array("shopshipRefunds")) {
            JsonObject refund = e.getAsJsonObject();
            if (!id.equals(str(refund, "refundNo"))) continue;
            JsonObject p = store.product(str(store.sku(str(refund, "skuId")), "itemId"));
            if (p.get("shopId").getAsLong() == shop.get("id").getAsLong()) return refund;
        }
        throw new ApiServer.ApiException(400, "售后单不存在");
    }

    /** The shop's request whose goods the buyer sent back (status 30), the only ones to inspect and refund. */
    private static JsonObject returned(Store store, ApiServer.Request r, String id) {
        JsonObject refund = ownRefund(store, r, id);
        if (refund.get("status").getAsInt() != 30) throw new ApiServer.ApiException(400, "买家尚未寄回商品");
        return refund;
    }

    /** The share of the amount applied for that num of the request's pieces make, at most all of it. */
    private static BigDecimal share(JsonObject refund, int num) {
        int all = refund.get("refundNum").getAsInt();
        if (num < 0 || num > all) throw new ApiServer.ApiException(400, "验收数量不正确");
        return Routes.decimal(str(refund, "applyRefundAmount")).multiply(BigDecimal.valueOf(num))
                .divide(BigDecimal.valueOf(all), 2, RoundingMode.HALF_UP);
    }

    /** Closes a returned request with the pieces accepted and the amount refunded, and when it was refunded. */
    private static void refund(Store store, JsonObject refund, int num, BigDecimal amount, String title, String content) {
        refund.addProperty("status", 50);
        refund.addProperty("actualNum", num);
        refund.addProperty("actualAmount", amount.toPlainString());
        refund.addProperty("refundTime", store.now());
        step(store, refund, title, content);
    }

    /** Notes what the shop did to the request among its negotiation steps. */
    private static void step(Store store, JsonObject refund, String title, String content) {
        if (!refund.has("negoHistory")) refund.add("negoHistory", new JsonArray());
        JsonObject step = new JsonObject();
        step.addProperty("title", title);
        step.addProperty("time", store.now());
        step.addProperty("content", content);
        refund.getAsJsonArray("negoHistory").add(step);
    }

    private static String statusName(Store store, int status) {
        for (JsonElement e : store.array("shopshipRefundStatuses")) {
            if (e.getAsJsonObject().get("status").getAsInt() == status) return str(e.getAsJsonObject(), "name");
        }
        return null;
    }

    /** What the request's status means for the shop, from what was done to it. */
    private static String statusDetail(JsonObject refund) {
        switch (refund.get("status").getAsInt()) {
            case 10:
                return "买家申请退货：" + str(refund, "reason");
            case 20:
                return "等待买家寄回商品，退货地址：" + str(refund, "returnAddress");
            case 30:
                return "买家已寄回商品，请验货";
            case 50:
                return "已退款 ¥" + (refund.has("actualAmount") ? str(refund, "actualAmount") : str(refund, "applyRefundAmount"));
            case 70:
                return "已拒绝：" + str(refund, "refuseReason");
            default:
                return null;
        }
    }

    /** StallAfterTheDetailEntity.ReverseItem: the goods of the request. */
    private static Map<String, Object> reverseItem(Store store, JsonObject refund) {
        JsonObject sku = store.sku(str(refund, "skuId"));
        JsonObject p = store.product(str(sku, "itemId"));
        return o("itemId", str(p, "id"), "skuNum", refund.get("refundNum").getAsString(), "itemName", str(p, "title"),
                "itemSn", str(p, "artNo"), "itemImg", store.img("p" + str(p, "id")), "color", str(sku, "color"), "size", str(sku, "size"),
                "reverseApplyInfo", "退货" + refund.get("refundNum").getAsInt() + "件，申请退款 ¥" + str(refund, "applyRefundAmount"),
                "reverseReason", str(refund, "reason"), "actualReverseSkuNum", str(refund, "actualNum"),
                "actualReverseAmount", str(refund, "actualAmount"));
    }
}
