package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static apiserver.Routes.o;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the buyer's after-sales requests ("reverse orders") beyond
 * the ones in Routes and ScreenRoutes: those on shop-shipped orders (the Store's shopshipRefunds, which ScreenRoutes'
 * return form files too) and those on local-wholesale orders (the session's orders of the Store, their requests kept
 * in the Store's data as physicalRefunds). Each answers from the request and the Store in the field names of the
 * entity named in its comment.
 */
final class ReturnRoutes {

    private ReturnRoutes() {
    }

    static void register(ApiServer server, Store store) {
        List<JsonObject> refunds = ScreenRoutes.refunds(store);
        physicalRoutes(server, store);
        changeRoutes(server, store);
        sendBackRoutes(server, store);
        returnGoodsRoutes(server, store);

        // [ReasonForReturnEntity.ReverseList {key, value}]: why one returns goods (refundReasons of the data set)
        server.route("api/shop/reverse/getApplyReasonList", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : store.array("refundReasons")) {
                list.add(o("key", e.getAsJsonObject().get("id").getAsString(), "value", e.getAsJsonObject().get("reason_type").getAsString()));
            }
            return list;
        });

        // [ReverseOrderStatusEntity {key, value}]: the statuses a return request goes through
        server.route("api/shop/reverse/getReverseOrderStatusList", r -> statuses(store));

        // ReasonForReturnFeeEntity {orderReserveFeeVo {totalCancelNum, totalRefundAmount}}: what returning cancelNum of the
        // session's shop-shipped order line (orderId = order no., skuList [{skuId, cancelNum}]) gives back, at most what
        // can still be returned
        server.route("api/customer/reverse/queryFee", r -> {
            int user = store.requireUser(r);
            JsonObject order = ScreenRoutes.shopshipOrder(store, user, r.required("orderId"));
            JsonArray skus = r.jsonBody().getAsJsonArray("skuList");
            if (skus == null || skus.size() == 0) throw new ApiServer.ApiException(400, "参数错误：skuList");
            int total = 0;
            BigDecimal amount = BigDecimal.ZERO;
            synchronized (store) {
                for (JsonElement e : skus) {
                    JsonObject line = line(order, Routes.str(e.getAsJsonObject(), "skuId"));
                    int num = e.getAsJsonObject().get("cancelNum").getAsInt();
                    if (num < 0 || num > ScreenRoutes.returnable(refunds, line)) throw new ApiServer.ApiException(400, "超出可退数量");
                    total += num;
                    amount = amount.add(new BigDecimal(store.skuPrice(line.get("skuId").getAsString())).multiply(BigDecimal.valueOf(num)));
                }
            }
            return o("orderReserveFeeVo", o("totalCancelNum", total, "totalRefundAmount", amount.toPlainString()));
        });

        // SubmitAndReturnEntity {reverseOrderNo}: a return request (reverseType 2) of skuNum of the session's shop-shipped
        // order line (orderNo, skuId) for reverseReason (a reason key) and reverseRemark, to be reviewed by the shop
        server.route("api/customer/reverse/applyForSaleSubmit", r -> {
            int user = store.requireUser(r);
            JsonObject order = ScreenRoutes.shopshipOrder(store, user, r.required("orderNo"));
            JsonObject line = line(order, r.required("skuId"));
            int num = r.intParam("skuNum", 0);
            String reason = reason(store, r.required("reverseReason"));
            synchronized (store) {
                if (num <= 0 || num > ScreenRoutes.returnable(refunds, line)) throw new ApiServer.ApiException(400, "退货数量不正确");
                JsonObject refund = ScreenRoutes.returnRequest(store, user, order, line, num, reason, r.param("reverseRemark"));
                refunds.add(refund);
                return o("reverseOrderNo", refund.get("refundNo").getAsString());
            }
        });

        // RefundListEntity {recordList: RecordListBean, recordCount, pageCount}: the session's return requests on shop-shipped
        // orders, newest first, by reverseOrderStatus and keyword (request or order no., art no. or title)
        server.route("api/customer/reverse/getReverseOrderList", r -> {
            int user = store.requireUser(r);
            String status = r.param("reverseOrderStatus");
            String keyword = r.param("keyword");
            List<Object> rows = new ArrayList<>();
            synchronized (store) {
                for (int i = refunds.size() - 1; i >= 0; i--) {
                    JsonObject refund = refunds.get(i);
                    if (refund.get("userId").getAsInt() != user) continue;
                    if (status != null && !status.equals(refund.get("status").getAsString())) continue;
                    Map<String, Object> row = reverseOrder(store, refund);
                    if (keyword != null && !(row.get("reverseOrderNo") + " " + row.get("orderNo") + " " + text(row)).contains(keyword)) continue;
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> ((String) ((Map<?, ?>) b).get("createTime")).compareTo((String) ((Map<?, ?>) a).get("createTime")));
            return Routes.pageOf(r, rows);
        });

        // AfterTheDetailEntity: one return request of the session, by reverseOrderNo, else the newest on the order line
        // (orderId = order no., skuId), with where its goods go back to (reverseDeliveryAddress)
        server.route("api/customer/reverse/detail", r -> {
            int user = store.requireUser(r);
            String no = r.param("reverseOrderNo");
            synchronized (store) {
                JsonObject found = null;
                for (JsonObject refund : refunds) {
                    if (refund.get("userId").getAsInt() != user) continue;
                    if (no != null ? no.equals(refund.get("refundNo").getAsString())
                            : refund.get("orderNo").getAsString().equals(r.param("orderId")) && refund.get("skuId").getAsString().equals(r.param("skuId"))) {
                        found = refund;
                    }
                }
                if (found == null) throw new ApiServer.ApiException(400, "售后单不存在");
                Map<String, Object> detail = reverseOrder(store, found);
                List<Object> steps = new ArrayList<>();
                int now = found.get("status").getAsInt();
                // a request refused or cancelled ends after the review: its way is the application and that end
                for (int st : now > 50 ? new int[]{10, now} : new int[]{10, 20, 30, 50}) {
                    steps.add(o("key", String.valueOf(st), "value", statusName(store, st), "isChecked", st <= now));
                }
                detail.put("reverseOrderStatusList", steps);
                detail.put("reverseReasonStr", found.get("reason").getAsString());
                detail.put("statusUpdateTime", found.get("createTime").getAsString());
                // where the goods go back to: the address the shop gave when it agreed, else the shop of the goods
                JsonObject shop = store.shop(store.product(store.sku(found.get("skuId").getAsString()).get("itemId").getAsString()).get("shopId").getAsLong());
                detail.put("reverseDeliveryAddress", Routes.str(found, "returnAddress") != null ? Routes.str(found, "returnAddress")
                        : Routes.str(shop, "name") + " " + Routes.str(shop, "market") + " " + Routes.str(shop, "floor") + " " + Routes.str(shop, "position"));
                return detail;
            }
        });

        // NegotiationHistoryEntity {shopInfo {shopId, shopName, isMemberShop, shopTelephone}, negoHistoryList [{title, time,
        // content}]}: the steps of the session's request (reverseOrderNo), newest first: the buyer's application, then what
        // the shop did (negoHistory)
        server.route("api/customer/reverse/queryReverseNegoHistory", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                for (JsonObject refund : refunds) {
                    if (refund.get("userId").getAsInt() != user || !refund.get("refundNo").getAsString().equals(r.required("reverseOrderNo"))) continue;
                    JsonObject shop = store.shop(store.product(store.sku(refund.get("skuId").getAsString()).get("itemId").getAsString()).get("shopId").getAsLong());
                    List<Object> steps = new ArrayList<>();
                    steps.add(o("title", "买家发起退货申请", "time", Routes.str(refund, "createTime"), "content", "退货原因：" + Routes.str(refund, "reason")
                            + "；退货" + refund.get("refundNum").getAsInt() + "件，申请退款 ¥" + Routes.str(refund, "applyRefundAmount")));
                    if (refund.has("negoHistory")) {
                        for (JsonElement e : refund.getAsJsonArray("negoHistory")) steps.add(0, e);
                    }
                    return o("shopInfo", o("shopId", Routes.str(shop, "id"), "shopName", Routes.str(shop, "name"),
                            "isMemberShop", Routes.memberUntil(store, shop) != null ? 1 : 0, "shopTelephone", Routes.str(shop, "telephone")),
                            "negoHistoryList", steps);
                }
            }
            throw new ApiServer.ApiException(400, "售后单不存在");
        });

        // api/customer/reverse/cancelReverse {reverseOrderNo}: the session's request, while the shop hasn't reviewed it,
        // is cancelled (80)
        server.route("api/customer/reverse/cancelReverse", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                for (JsonObject refund : refunds) {
                    if (refund.get("userId").getAsInt() == user && refund.get("refundNo").getAsString().equals(r.required("reverseOrderNo"))) {
                        if (refund.get("status").getAsInt() != 10) throw new ApiServer.ApiException(400, "当前状态不能取消");
                        refund.addProperty("status", 80);
                        return o("reverseOrderNo", refund.get("refundNo").getAsString());
                    }
                }
            }
            throw new ApiServer.ApiException(400, "售后单不存在");
        });

        // api/customer/reverse/confirmShipping {reverseOrderNo, expressNo, expressCode, expressName}: the goods of the
        // session's request the shop agreed to (20) are sent back with that express (of the data set's), to be received
        // by the shop (30)
        server.route("api/customer/reverse/confirmShipping", r -> {
            int user = store.requireUser(r);
            String expressNo = r.required("expressNo");
            String code = expressCode(store, r.required("expressCode"));
            synchronized (store) {
                for (JsonObject refund : refunds) {
                    if (refund.get("userId").getAsInt() != user || !refund.get("refundNo").getAsString().equals(r.required("reverseOrderNo"))) continue;
                    if (refund.get("status").getAsInt() != 20) throw new ApiServer.ApiException(400, "当前状态不能寄回");
                    refund.addProperty("expressNo", expressNo);
                    refund.addProperty("expressCode", code);
                    refund.addProperty("expressName", r.param("expressName"));
                    refund.addProperty("status", 30);
                    return "提交成功";
                }
            }
            throw new ApiServer.ApiException(400, "售后单不存在");
        });
    }

    // ---- returns of platform-sent orders (the Store's refunds): the express they go back with, goods taken out ----

    static void returnGoodsRoutes(ApiServer server, Store store) {
        // v1/user/order_refund_update_express_no {refundId, expressNo, expressName, expressCode}: the session's return whose
        // goods aren't received yet (1) is sent back with that express (of the data set's) instead
        server.route("v1/user/order_refund_update_express_no", r -> {
            int user = store.requireUser(r);
            String expressNo = r.required("expressNo");
            String code = expressCode(store, r.required("expressCode"));
            synchronized (store) {
                Store.Refund refund = refund(store, user, r.required("refundId"));
                if (refund.status != 1) throw new ApiServer.ApiException(400, "当前状态不能修改物流");
                refund.expressNo = expressNo;
                refund.expressName = r.param("expressName");
                refund.expressCode = code;
            }
            return "修改成功";
        });

        // ReturnDetailEntity {refundId, refundNo, refundStatus, orderRefundDetails}: {refundId, cancelParamsLst [{labelNo}]}
        // takes those goods lines (canCancel, not yet received) out of the session's return (refundStatus 8, their pieces
        // can be returned again); a return with every line taken out is cancelled (6)
        server.route("v1/refund/cancel_fail_labels", r -> {
            int user = store.requireUser(r);
            JsonArray labels = r.jsonBody().has("cancelParamsLst") ? r.jsonBody().getAsJsonArray("cancelParamsLst") : new JsonArray();
            if (labels.size() == 0) throw new ApiServer.ApiException(400, "参数错误：cancelParamsLst");
            synchronized (store) {
                Store.Refund refund = refund(store, user, r.required("refundId"));
                List<JsonObject> cancelled = new ArrayList<>();
                for (JsonElement e : labels) {
                    JsonObject found = null;
                    for (JsonObject d : refund.details) {
                        if (d.get("labelNo").getAsString().equals(Routes.str(e.getAsJsonObject(), "labelNo"))) found = d;
                    }
                    if (found == null || !found.get("canCancel").getAsBoolean()) throw new ApiServer.ApiException(400, "该商品不能取消");
                    cancelled.add(found);
                }
                boolean left = false;
                for (JsonObject d : refund.details) {
                    if (cancelled.contains(d)) {
                        d.addProperty("refundStatus", 8);
                        d.addProperty("canCancel", false);
                    }
                    left |= d.get("refundStatus").getAsInt() != 8;
                }
                if (!left) refund.status = 6;
                return o("refundId", refund.refundId, "refundNo", refund.refundNo, "refundStatus", refund.status,
                        "orderRefundDetails", refund.details);
            }
        });
    }

    /** The session's return (the Store's refunds) of that id; 400 when there is none. */
    private static Store.Refund refund(Store store, int user, String refundId) {
        for (Store.Refund refund : store.refunds) {
            if (refund.userId == user && refund.refundId.equals(refundId)) return refund;
        }
        throw new ApiServer.ApiException(400, "退货单不存在");
    }

    /** The code of one of the data set's expresses; 400 for another. */
    private static String expressCode(Store store, String code) {
        for (JsonElement e : store.array("expresses")) {
            if (Routes.str(e.getAsJsonObject(), "expressCode").equals(code)) return code;
        }
        throw new ApiServer.ApiException(400, "请选择物流公司");
    }

    // ---- local wholesale: after-sales on the session's orders, kept in the Store's data as physicalRefunds ----

    static void physicalRoutes(ApiServer server, Store store) {
        synchronized (store) {
            if (!store.data.has("physicalRefunds")) store.data.add("physicalRefunds", new JsonArray());
        }
        JsonArray kept = store.array("physicalRefunds");

        // PhysicalAfterSalesStatusEntity {list: [ReverseOrderStatusEntity {key, value, list}]}: the kinds of request
        // (1 return and refund, 2 refund only), each with the statuses it goes through
        server.route("api/customer/reverse/st/reverseStatusList", r -> o("list", Arrays.asList(
                o("key", 1, "value", "退货退款", "list", statuses(store)), o("key", 2, "value", "仅退款", "list", statuses(store)))));

        // SubmitPhysicalRefundResultEntity {title, subTitle, successNum, failNum}: SubmitPhysicalRefundReqEntity {reverseType,
        // requestList [{orderId, itemList [{skuList [{skuId, cancelNum, reverseReason, reverseRemark}]}]}]}: a request per
        // SKU of the session's paid orders, for at most what was bought less what other requests not cancelled hold; a
        // member's unconditional refund (with totalRefundAmount) needs no reason and at most what is left of its allowance
        server.route("api/customer/reverse/st/applyForSaleSubmit", r -> {
            int user = store.requireUser(r);
            int type = r.intParam("reverseType", 1);
            JsonObject member = r.param("totalRefundAmount") == null ? null : PhysicalRoutes.returnMember(store, user);
            JsonArray requests = r.jsonBody().getAsJsonArray("requestList");
            if (requests == null || requests.size() == 0) throw new ApiServer.ApiException(400, "参数错误：requestList");
            int success = 0;
            synchronized (store) {
                List<JsonObject> added = new ArrayList<>();
                for (JsonElement q : requests) {
                    Store.Order order = Routes.requireOrder(store, user, Routes.str(q.getAsJsonObject(), "orderId"));
                    if (order.status == 0 || order.status == 2) throw new ApiServer.ApiException(400, "订单未支付，不能申请售后");
                    for (JsonElement item : q.getAsJsonObject().getAsJsonArray("itemList")) {
                        for (JsonElement k : item.getAsJsonObject().getAsJsonArray("skuList")) {
                            JsonObject sku = k.getAsJsonObject();
                            Store.CartLine line = null;
                            for (Store.CartLine l : order.lines) if (l.skuId.equals(Routes.str(sku, "skuId"))) line = l;
                            if (line == null) throw new ApiServer.ApiException(400, "订单中没有该商品");
                            int num = sku.has("cancelNum") ? sku.get("cancelNum").getAsInt() : 0;
                            int held = 0;
                            for (JsonElement e : kept) {
                                JsonObject f = e.getAsJsonObject();
                                if (f.get("orderId").getAsString().equals(order.orderId) && f.get("skuId").getAsString().equals(line.skuId)
                                        && holdsGoods(f.get("status").getAsInt())) held += f.get("num").getAsInt();
                            }
                            if (num <= 0 || num + held > line.amount) throw new ApiServer.ApiException(400, "退货数量不正确");
                            JsonObject refund = new JsonObject();
                            refund.addProperty("refundNo", "ST" + store.newId());
                            refund.addProperty("userId", user);
                            refund.addProperty("orderId", order.orderId);
                            refund.addProperty("orderNo", order.orderNo);
                            refund.addProperty("skuId", line.skuId);
                            refund.addProperty("num", num);
                            refund.addProperty("amount", new BigDecimal(store.product(line.itemId).get("price").getAsString())
                                    .multiply(BigDecimal.valueOf(num)).toPlainString());
                            refund.addProperty("reverseType", type);
                            // a refund only (reverseType 2) is asked for with no reason picked (reverseReason 0)
                            refund.addProperty("reason", member != null || type == 2 && "0".equals(Routes.str(sku, "reverseReason")) ? ""
                                    : reason(store, Routes.str(sku, "reverseReason")));
                            if (member != null) refund.addProperty("unconditional", true);
                            refund.addProperty("remark", Routes.str(sku, "reverseRemark"));
                            refund.addProperty("status", 10);
                            refund.addProperty("createTime", store.now());
                            added.add(refund);
                        }
                    }
                }
                if (member != null && new BigDecimal(r.param("totalRefundAmount")).compareTo(PhysicalRoutes.allowanceLeft(store, user, member)) > 0) {
                    throw new ApiServer.ApiException(400, "超出无理由退货额度");
                }
                for (JsonObject refund : added) kept.add(refund);
                success = added.size();
            }
            return o("title", "提交成功", "subTitle", "共 " + success + " 个售后申请，等待档口审核", "successNum", success, "failNum", 0);
        });

        // RefundListEntity {recordList: RecordListBean, recordCount, pageCount}: the session's local-wholesale requests,
        // newest first, by reverseType, reverseOrderStatus and keyword (request or order no., art no. or title)
        server.route("api/customer/reverse/st/getReverseOrderList", r -> {
            int user = store.requireUser(r);
            String type = r.param("reverseType");
            String status = r.param("reverseOrderStatus");
            String keyword = r.param("keyword");
            List<Object> rows = new ArrayList<>();
            synchronized (store) {
                for (int i = kept.size() - 1; i >= 0; i--) {
                    JsonObject refund = kept.get(i).getAsJsonObject();
                    if (refund.get("userId").getAsInt() != user) continue;
                    if (type != null && !type.equals(refund.get("reverseType").getAsString())) continue;
                    if (status != null && !status.equals(refund.get("status").getAsString())) continue;
                    Map<String, Object> row = physicalOrder(store, refund);
                    if (keyword != null && !(row.get("reverseOrderNo") + " " + refund.get("orderNo").getAsString() + " " + text(row)).contains(keyword)) continue;
                    rows.add(row);
                }
            }
            return Routes.pageOf(r, rows);
        });
    }

    // ---- change an order (items, address, delivery option) ----

    static void changeRoutes(ApiServer server, Store store) {
        // order id to how many times it was changed: the order's accessToken, so that a change is made on the order
        // as last seen
        Map<String, Integer> versions = new java.util.HashMap<>();

        // OrderDetailEntity: one order of the session with its address parts, its lines (orderDetails with orderId,
        // orderNo and what was delivered) and the accessToken a change must bring back
        server.route("v1/order/detail", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                Store.Order order = Routes.requireOrder(store, user, r.required("orderId"));
                Map<String, Object> detail = Routes.order(store, order);
                for (Object line : (List<?>) detail.get("orderDetails")) {
                    @SuppressWarnings("unchecked") Map<String, Object> item = (Map<String, Object>) line;
                    item.put("orderId", order.orderId);
                    item.put("orderNo", order.orderNo);
                    item.put("waitPurchaseNum", item.get("itemNum"));
                    item.put("hasDelivedNum", order.status == 3 || order.status == 7 ? item.get("itemNum") : 0);
                }
                JsonObject a = order.address;
                for (String k : new String[]{"country", "province", "city", "area", "street", "address", "zipcode"}) detail.put(k, Routes.str(a, k));
                // the data set's addresses are all in one country, which an order's address may leave out
                if (detail.get("country") == null) detail.put("country", "中国");
                detail.put("accessToken", order.orderId + "-" + versions.getOrDefault(order.orderId, 0));
                return detail;
            }
        });

        // CalculateExpressAndGoodsPriceEntity {amountDetail {amount, paidAmount, diffAmount, canRefund, fees}, detailFeeList}:
        // what the session's order costs with the lines of data ({orderDetails: [{orderDetailsId, skuId, itemNum}]}), and
        // the difference to what it cost before (paid back when less), priced as v1/order/update prices it (AfterSalesRoutes.total)
        server.route("v1/order/before-update/amount", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                Store.Order order = Routes.requireOrder(store, user, r.required("orderId"));
                Map<String, Integer> amounts = changedLines(store, order, r.required("data"));
                BigDecimal before = AfterSalesRoutes.total(store, order);
                BigDecimal after = new BigDecimal(order.expressFee).add(Routes.valueAddedFee(order));
                List<Object> fees = new ArrayList<>();
                for (Map.Entry<String, Integer> e : amounts.entrySet()) {
                    String price = store.product(store.sku(e.getKey()).get("itemId").getAsString()).get("price").getAsString();
                    after = after.add(new BigDecimal(price).multiply(BigDecimal.valueOf(e.getValue())));
                    fees.add(o("skuId", e.getKey(), "unitPrice", price, "num", String.valueOf(e.getValue()),
                            "totalAmount", new BigDecimal(price).multiply(BigDecimal.valueOf(e.getValue())).toPlainString()));
                }
                return o("amountDetail", o("amount", after.toPlainString(), "paidAmount", before.toPlainString(),
                        "diffAmount", after.subtract(before).abs().toPlainString(), "canRefund", after.compareTo(before) < 0,
                        "purchaseFee", "0.00", "checkQualityFee", "0.00", "handlingFee", "0.00", "handlingFeeTotal", "0.00",
                        "needReturnGoodsCount", 0, "toBeRefundedGoodsAmount", "0.00"), "detailFeeList", fees);
            }
        });

        // SubmitOrderEntity {statusCode, refundAmount, addPayNo, accessToken}: the session's paid order, as last seen
        // (accessToken), takes the lines of data, the consignee, mobile, address and delivery option; 200 when it costs
        // the same, 201 when less (the difference is paid back), 202 when more (addPayNo, a fee bill of the difference)
        server.route("v1/order/update", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                Store.Order order = Routes.requireOrder(store, user, r.required("orderId"));
                String token = order.orderId + "-" + versions.getOrDefault(order.orderId, 0);
                if (!token.equals(r.param("accessToken"))) throw new ApiServer.ApiException(400, "订单已变更，请刷新后重试");
                if (order.status != 5) throw new ApiServer.ApiException(400, "订单当前状态不能修改");
                Map<String, Integer> amounts = changedLines(store, order, r.required("data"));
                BigDecimal before = AfterSalesRoutes.total(store, order);
                List<Store.CartLine> lines = new ArrayList<>();
                for (Map.Entry<String, Integer> e : amounts.entrySet()) {
                    if (e.getValue() <= 0) continue;
                    Store.CartLine line = new Store.CartLine();
                    line.id = store.newId();
                    line.skuId = e.getKey();
                    line.itemId = store.sku(e.getKey()).get("itemId").getAsString();
                    line.amount = e.getValue();
                    lines.add(line);
                }
                if (lines.isEmpty()) throw new ApiServer.ApiException(400, "请保留至少一件商品");
                for (Store.CartLine line : order.lines) store.stock.put(line.skuId, store.stockOf(line.skuId) + line.amount);
                for (Store.CartLine line : lines) store.stock.put(line.skuId, store.stockOf(line.skuId) - line.amount);
                order.lines = lines;
                JsonObject address = order.address.deepCopy();
                for (String k : new String[]{"consignee", "mobile", "province", "city", "area", "street", "address"}) {
                    if (r.param(k) != null) address.addProperty(k, r.param(k));
                }
                order.address = address;
                versions.merge(order.orderId, 1, Integer::sum);
                BigDecimal after = AfterSalesRoutes.total(store, order);
                int code = after.compareTo(before) == 0 ? 200 : after.compareTo(before) < 0 ? 201 : 202;
                String diff = after.subtract(before).abs().toPlainString();
                if (code == 202) store.addBill("AP" + order.orderNo + "-" + versions.get(order.orderId), user, diff, "改单补差价" + order.orderNo);
                return o("statusCode", code, "orderId", order.orderId, "orderNo", order.orderNo,
                        "accessToken", order.orderId + "-" + versions.get(order.orderId),
                        "refundAmount", code == 201 ? diff : "0.00", "refundedAmount", "0.00", "refundDays", "3",
                        "addPayNo", code == 202 ? "AP" + order.orderNo + "-" + versions.get(order.orderId) : null,
                        "needReturnGoodsCount", 0, "noReturnGoodsCount", 0, "toBeRefundedGoodsAmount", "0.00");
            }
        });
    }

    /**
     * SKU id to quantity of the order after the change: data's orderDetails lines; one of the order's own lines
     * (orderDetailsId "orderId-lineId") keeps its SKU unless marked replaced (status 5 with another SKU), a new one
     * (status 5) brings its SKU.
     */
    static Map<String, Integer> changedLines(Store store, Store.Order order, String data) {
        JsonArray lines;
        try {
            lines = com.google.gson.JsonParser.parseString(data).getAsJsonObject().getAsJsonArray("orderDetails");
        } catch (RuntimeException e) {
            throw new ApiServer.ApiException(400, "参数错误：data");
        }
        if (lines == null) throw new ApiServer.ApiException(400, "参数错误：data");
        Map<String, Integer> amounts = new java.util.LinkedHashMap<>();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            String skuId = Routes.str(line, "skuId");
            if (skuId == null || store.sku(skuId) == null) throw new ApiServer.ApiException(400, "商品不存在");
            boolean own = false;
            for (Store.CartLine l : order.lines) own |= (order.orderId + "-" + l.id).equals(Routes.str(line, "orderDetailsId"));
            if (!own && !"5".equals(Routes.str(line, "status"))) throw new ApiServer.ApiException(400, "参数错误：orderDetailsId");
            int num = line.has("itemNum") ? line.get("itemNum").getAsInt() : 0;
            if (num < 0) throw new ApiServer.ApiException(400, "数量不正确");
            amounts.merge(skuId, num, Integer::sum);
        }
        return amounts;
    }

    /**
     * Sending back the goods of the session's return requests (the Store's refunds) that could not be returned: the
     * goods still to be sent back, the express options and fee for them, the send-back orders made of them (kept here)
     * and their list.
     */
    private static void sendBackRoutes(ApiServer server, Store store) {
        // the send-back orders: {sendBackId, sendBackNo, userId, status, payNo, amount, createTime, express, consignee, details}
        List<JsonObject> sendBacks = store.sendBacks;

        // SendBackInfoEntity {orderRefundDetails: [OrderRefundDetailsBean], shipperAddress: ReceiptAddressEntity}: the goods
        // of the session's return request refundId not yet in a send-back, and its order's address as the sender's
        server.route("v1/refund/sendBackEdit", r -> {
            int user = store.requireUser(r);
            String id = r.required("refundId");
            synchronized (store) {
                for (Store.Refund refund : store.refunds) {
                    if (refund.userId != user || !refund.refundId.equals(id)) continue;
                    List<Object> goods = new ArrayList<>();
                    for (JsonObject d : refund.details) {
                        if (!sentBack(sendBacks, d)) goods.add(sendBackGoods(store, refund, d));
                    }
                    Store.Order order = Routes.requireOrder(store, user, refund.orderId);
                    return o("orderRefundDetails", goods, "shipperAddress", order.address);
                }
            }
            throw new ApiServer.ApiException(400, "退货单不存在");
        });

        // SendBackListEntity {orderRefundDetails: [OrderRefundDetailsBean]}: the goods of all the session's return
        // requests not yet in a send-back, to add to one
        server.route("v1/refund/sendBackList", r -> {
            int user = store.requireUser(r);
            List<Object> goods = new ArrayList<>();
            synchronized (store) {
                for (Store.Refund refund : store.refunds) {
                    if (refund.userId != user) continue;
                    for (JsonObject d : refund.details) {
                        if (!sentBack(sendBacks, d)) goods.add(sendBackGoods(store, refund, d));
                    }
                }
            }
            return o("orderRefundDetails", goods);
        });

        // SendBackExpressListAndAmountEntity {reachableNumber, expressCount, expressId, expressBranchId, expressList:
        // [ExpressListEntity {expressFullName, expressShortName, expressId, expressCode, branchCode, expressBranchId,
        // branchName, amount, unReachableMsg, reachable}]}: the expresses of the data set to the address's province for
        // the goods itemIds (ids joined with commas), one parcel at the data set's expressFee
        server.route("v1/express/recalcByItems", r -> {
            store.requireUser(r);
            String province = r.required("province");
            int count = r.required("itemIds").split(",").length;
            List<Object> list = new ArrayList<>();
            String first = null;
            for (JsonElement e : store.array("expresses")) {
                Map<String, Object> express = sendBackExpress(store, e.getAsJsonObject(), province);
                if ((Boolean) express.get("reachable") && first == null) first = (String) express.get("expressId");
                list.add(express);
            }
            return o("reachableNumber", first == null ? 0 : count, "expressCount", first == null ? 0 : count,
                    "expressId", first == null ? "" : first, "expressBranchId", first == null ? "" : first, "expressList", list);
        });

        // SendBackSubmitResultEntity {sendBackId, sendBackNo, payNo, waitAmount}: a send-back of orderRefundDetails
        // (OrderRefundDetailsBean of the session's return requests, not yet sent back) to consigneeAddress by express
        // (ExpressListEntity), whose fee is to be paid (a fee bill of payNo)
        server.route("v1/refund/sendBack/submit", r -> {
            int user = store.requireUser(r);
            JsonObject body = r.jsonBody();
            JsonObject consignee = body.has("consigneeAddress") && body.get("consigneeAddress").isJsonObject()
                    ? body.getAsJsonObject("consigneeAddress") : null;
            if (consignee == null || Routes.str(consignee, "province") == null) throw new ApiServer.ApiException(400, "请填写收货信息");
            JsonArray asked = body.has("orderRefundDetails") && body.get("orderRefundDetails").isJsonArray()
                    ? body.getAsJsonArray("orderRefundDetails") : new JsonArray();
            if (asked.size() == 0) throw new ApiServer.ApiException(400, "请添加寄回商品");
            String expressId = body.has("express") && body.get("express").isJsonObject() ? Routes.str(body.getAsJsonObject("express"), "expressId") : null;
            Map<String, Object> express = null;
            for (JsonElement e : store.array("expresses")) {
                if (e.getAsJsonObject().get("expressId").getAsString().equals(expressId)) {
                    express = sendBackExpress(store, e.getAsJsonObject(), Routes.str(consignee, "province"));
                }
            }
            if (express == null || !(Boolean) express.get("reachable")) throw new ApiServer.ApiException(400, "请选择快递");
            synchronized (store) {
                JsonArray details = new JsonArray();
                String refundNo = null;
                for (JsonElement e : asked) {
                    String detailId = Routes.str(e.getAsJsonObject(), "refundDetailsId");
                    Store.Refund found = null;
                    JsonObject detail = null;
                    for (Store.Refund refund : store.refunds) {
                        for (JsonObject d : refund.details) {
                            if (refund.userId == user && d.get("refundDetailsId").getAsString().equals(detailId)) {
                                found = refund;
                                detail = d;
                            }
                        }
                    }
                    if (detail == null || sentBack(sendBacks, detail)) throw new ApiServer.ApiException(400, "商品不能寄回");
                    if (refundNo == null) refundNo = found.refundNo;
                    Map<String, Object> goods = sendBackGoods(store, found, detail);
                    JsonObject item = new JsonObject();
                    item.addProperty("refundDetailsId", detailId);
                    item.addProperty("refundId", found.refundId);
                    item.addProperty("itemName", detail.get("itemName").getAsString());
                    item.addProperty("itemSn", detail.get("itemSn").getAsString());
                    item.addProperty("skuColor", detail.get("skuColor").getAsString());
                    item.addProperty("skuSize", detail.get("skuSize").getAsString());
                    item.addProperty("itemImg", (String) goods.get("indexImageUrl"));
                    item.addProperty("item_type", 1);
                    details.add(item);
                }
                String id = store.newId();
                JsonObject sendBack = new JsonObject();
                sendBack.addProperty("sendBackId", id);
                sendBack.addProperty("sendBackNo", "SB" + id);
                sendBack.addProperty("refundNo", refundNo);
                sendBack.addProperty("userId", user);
                sendBack.addProperty("status", 1);
                sendBack.addProperty("payNo", "SBP" + id);
                sendBack.addProperty("amount", (String) express.get("amount"));
                sendBack.addProperty("expressName", (String) express.get("expressFullName"));
                sendBack.addProperty("expressCode", (String) express.get("expressCode"));
                sendBack.addProperty("createTime", store.now());
                sendBack.add("consignee", consignee);
                sendBack.add("details", details);
                sendBacks.add(sendBack);
                store.addBill("SBP" + id, user, (String) express.get("amount"), "寄回运费" + "SB" + id);
                return o("sendBackId", id, "sendBackNo", "SB" + id, "payNo", "SBP" + id, "waitAmount", express.get("amount"));
            }
        });

        // v1/refund/sendBack/cancel {sendBackId}: the session's send-back still awaiting review or payment (status 1) is cancelled,
        // and its fee bill with it
        server.route("v1/refund/sendBack/cancel", r -> {
            int user = store.requireUser(r);
            String id = r.required("sendBackId");
            synchronized (store) {
                for (JsonObject sendBack : sendBacks) {
                    if (sendBack.get("userId").getAsInt() != user || !sendBack.get("sendBackId").getAsString().equals(id)) continue;
                    if (sendBack.get("status").getAsInt() != 1) throw new ApiServer.ApiException(400, "寄回单当前状态不能取消");
                    sendBack.addProperty("status", 4);
                    store.bills.remove(sendBack.get("payNo").getAsString());
                    return "取消成功";
                }
            }
            throw new ApiServer.ApiException(400, "寄回单不存在");
        });

        // SendRecordEntity {currentPage, pageSize, recordCount, pageCount, recordList: [Order {sendBackId, sendBackNo,
        // sendBackStatus, itemNum, orderAmount, payTime, payNo, createTime, cancelEnable, expressNo, expressCodeValue,
        // expressName, consignee, mobile, tel, address, expressFee, kuaidi100, sendBackDetails: [Item], refundNo}]}: the
        // session's send-backs, newest first, by status and keywords (send-back or return no., goods name or art no.)
        server.route("v1/send-back/list", r -> {
            int user = store.requireUser(r);
            String status = r.param("status");
            String keywords = r.param("keywords");
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (int i = sendBacks.size() - 1; i >= 0; i--) {
                    JsonObject b = sendBacks.get(i);
                    if (b.get("userId").getAsInt() != user || status != null && !status.equals(b.get("status").getAsString())) continue;
                    StringBuilder text = new StringBuilder(b.get("sendBackNo").getAsString() + " " + b.get("refundNo").getAsString());
                    for (JsonElement d : b.getAsJsonArray("details")) {
                        text.append(' ').append(Routes.str(d.getAsJsonObject(), "itemName")).append(' ').append(Routes.str(d.getAsJsonObject(), "itemSn"));
                    }
                    if (keywords != null && !text.toString().contains(keywords)) continue;
                    JsonObject a = b.getAsJsonObject("consignee");
                    StringBuilder address = new StringBuilder();
                    for (String k : new String[]{"province", "city", "area", "street", "address"}) {
                        if (Routes.str(a, k) != null) address.append(Routes.str(a, k));
                    }
                    list.add(o("sendBackId", b.get("sendBackId").getAsString(), "sendBackNo", b.get("sendBackNo").getAsString(),
                            "sendBackStatus", b.get("status").getAsString(), "itemNum", b.getAsJsonArray("details").size(),
                            "orderAmount", b.get("amount").getAsString(), "payTime", "", "payNo", b.get("payNo").getAsString(),
                            "createTime", b.get("createTime").getAsString(), "cancelEnable", b.get("status").getAsInt() == 1,
                            "expressNo", "", "expressCodeValue", b.get("expressCode").getAsString(), "expressName", b.get("expressName").getAsString(),
                            "consignee", Routes.str(a, "consignee"), "mobile", Routes.str(a, "mobile"), "tel", Routes.str(a, "telephone"),
                            "address", address.toString(), "expressFee", b.get("amount").getAsString(), "kuaidi100", "",
                            "sendBackDetails", b.getAsJsonArray("details"), "refundNo", b.get("refundNo").getAsString()));
                }
            }
            return Routes.pageOf(r, list);
        });
    }

    /** Whether a send-back not cancelled (status 4) holds the return request's goods line. */
    static boolean sentBack(List<JsonObject> sendBacks, JsonObject detail) {
        for (JsonObject b : sendBacks) {
            if (b.get("status").getAsInt() == 4) continue;
            for (JsonElement d : b.getAsJsonArray("details")) {
                if (Routes.str(d.getAsJsonObject(), "refundDetailsId").equals(detail.get("refundDetailsId").getAsString())) return true;
            }
        }
        return false;
    }

    /** SendBackInfoEntity.OrderRefundDetailsBean of a goods line (refundDetailsId "orderId-lineId") of a return request. */
    private static Map<String, Object> sendBackGoods(Store store, Store.Refund refund, JsonObject detail) {
        String detailId = detail.get("refundDetailsId").getAsString();
        Store.CartLine line = null;
        for (Store.Order order : store.orders) {
            if (!order.orderId.equals(refund.orderId)) continue;
            for (Store.CartLine l : order.lines) {
                if ((order.orderId + "-" + l.id).equals(detailId)) line = l;
            }
        }
        if (line == null) throw new ApiServer.ApiException(400, "退货商品不存在");
        JsonObject p = store.product(line.itemId);
        JsonObject shop = store.shop(p.get("shopId").getAsLong());
        return o("itemId", line.itemId, "indexImageUrl", store.img("p" + line.itemId), "title", p.get("title").getAsString(),
                "artNo", p.get("artNo").getAsString(), "labelNo", "", "refundId", refund.refundId, "refundNo", refund.refundNo,
                "refundDetailsId", detailId, "cityMarketId", shop.get("cityMarketId").getAsString(),
                "skuList", Collections.singletonList(o("skuId", line.skuId, "skuColor", detail.get("skuColor").getAsString(),
                        "skuSize", detail.get("skuSize").getAsString())));
    }

    /** SendBackExpressListAndAmountEntity.ExpressListEntity of an express of the data set to the province. */
    private static Map<String, Object> sendBackExpress(Store store, JsonObject express, String province) {
        boolean reachable = true;
        for (JsonElement p : express.getAsJsonArray("unreachableProvinces")) reachable &= !p.getAsString().equals(province);
        String id = express.get("expressId").getAsString();
        return o("expressFullName", express.get("name").getAsString(), "expressShortName", express.get("name").getAsString(),
                "expressId", id, "expressCode", express.get("expressCode").getAsString(), "branchCode", express.get("expressCode").getAsString(),
                "expressBranchId", id, "branchName", express.get("name").getAsString(), "amount", store.data.get("expressFee").getAsString(),
                "unReachableMsg", reachable ? "" : "该快递不能送达" + province, "reachable", reachable);
    }

    /** RefundListEntity.RecordListBean of a local-wholesale request. */
    static Map<String, Object> physicalOrder(Store store, JsonObject refund) {
        JsonObject sku = store.sku(refund.get("skuId").getAsString());
        JsonObject p = store.product(sku.get("itemId").getAsString());
        JsonObject shop = store.shop(p.get("shopId").getAsLong());
        int st = refund.get("status").getAsInt();
        int type = refund.get("reverseType").getAsInt();
        String amount = refund.get("amount").getAsString();
        String num = refund.get("num").getAsString();
        Map<String, Object> item = o("itemId", p.get("id").getAsString(), "itemImg", store.img("p" + p.get("id").getAsString()),
                "itemSn", p.get("artNo").getAsString(), "itemName", p.get("title").getAsString(), "skuNum", num,
                "skuActualPrice", p.get("price").getAsString(), "color", sku.get("color").getAsString(), "size", sku.get("size").getAsString(),
                "reverseReason", refund.get("reason").getAsString(),
                "reverseApplyInfo", type == 3 ? "换货 " + num + " 件" : (type == 1 ? "退货 " + num + " 件，" : "") + "申请退款 ¥" + amount, "reverseAmount", amount,
                "actualReverseAmount", st == 50 ? amount : "0.00", "actualReverseSkuNum", st == 50 ? refund.get("num").getAsInt() : 0);
        List<Object> buttons = new ArrayList<>();
        if (st == 10) buttons.add(o("type", 1, "displayName", "取消申请"));
        return o("id", refund.get("refundNo").getAsString(), "orderId", refund.get("orderId").getAsString(),
                "reverseOrderNo", refund.get("refundNo").getAsString(), "reverseType", type, "reverseTypeStr", type == 1 ? "退货退款" : type == 3 ? "换货" : "仅退款",
                "reverseOrderStatus", st, "reverseOrderStatusStr", statusName(store, st),
                "reverseOrderStatusDetail", st == 10 ? "等待档口审核" : "", "createTime", refund.get("createTime").getAsString(),
                "reverseItem", item, "shopInfo", o("shopId", shop.get("id").getAsString(), "shopName", shop.get("name").getAsString()),
                "buttonList", buttons);
    }

    /** RefundListEntity.RecordListBean (and the fields AfterTheDetailEntity shares with it) of a shop-shipped return request. */
    static Map<String, Object> reverseOrder(Store store, JsonObject refund) {
        JsonObject sku = store.sku(refund.get("skuId").getAsString());
        JsonObject p = store.product(sku.get("itemId").getAsString());
        JsonObject shop = store.shop(p.get("shopId").getAsLong());
        int st = refund.get("status").getAsInt();
        String amount = refund.get("applyRefundAmount").getAsString();
        String num = refund.get("refundNum").getAsString();
        List<Object> buttons = new ArrayList<>();
        if (st == 10) buttons.add(o("type", 1, "displayName", "取消申请"));
        if (st == 20) buttons.add(o("type", 3, "displayName", "寄回商品"));
        Map<String, Object> item = o("itemId", p.get("id").getAsString(), "itemImg", store.img("p" + p.get("id").getAsString()),
                "itemSn", p.get("artNo").getAsString(), "itemName", p.get("title").getAsString(), "skuId", sku.get("id").getAsString(),
                "skuNum", num, "skuActualPrice", store.skuPrice(sku.get("id").getAsString()), "color", sku.get("color").getAsString(),
                "size", sku.get("size").getAsString(), "reverseReason", Routes.str(refund, "reason"),
                "reverseApplyInfo", "退货 " + num + " 件，申请退款 ¥" + amount, "reverseAmount", amount,
                "totalReverseAmount", amount, "totalReverseNum", num,
                "actualReverseAmount", st == 50 ? amount : "0.00", "actualTotalReverseAmount", st == 50 ? amount : "0.00",
                "actualReverseSkuNum", st == 50 ? refund.get("refundNum").getAsInt() : 0, "actualTotalReverseNum", st == 50 ? num : "0");
        return o("id", refund.get("refundNo").getAsString(), "reverseOrderNo", refund.get("refundNo").getAsString(),
                "orderId", refund.get("orderNo").getAsString(), "orderNo", refund.get("orderNo").getAsString(),
                "reverseType", 2, "reverseTypeStr", "退货退款", "reverseOrderStatus", st, "reverseOrderStatusStr", statusName(store, st),
                "reverseOrderStatusDetail", st == 10 ? "等待商家审核" : "", "createTime", refund.get("createTime").getAsString(),
                "reverseItem", item, "shopInfo", o("shopId", shop.get("id").getAsString(), "shopName", shop.get("name").getAsString()),
                "buttonList", buttons);
    }

    private static String text(Map<String, Object> row) {
        Map<?, ?> item = (Map<?, ?>) row.get("reverseItem");
        return item.get("itemSn") + " " + item.get("itemName");
    }

    /** The line of the shop-shipped order with that SKU; 400 when the order has none. */
    static JsonObject line(JsonObject order, String skuId) {
        for (JsonElement e : order.getAsJsonArray("lines")) {
            if (e.getAsJsonObject().get("skuId").getAsString().equals(skuId)) return e.getAsJsonObject();
        }
        throw new ApiServer.ApiException(400, "订单中没有该商品");
    }

    /** The text of a return reason key (refundReasons of the data set); 400 for an unknown one. */
    static String reason(Store store, String key) {
        for (JsonElement e : store.array("refundReasons")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(key)) return e.getAsJsonObject().get("reason_type").getAsString();
        }
        throw new ApiServer.ApiException(400, "请选择退货原因");
    }

    static String statusName(Store store, int status) {
        for (JsonElement e : store.array("shopshipRefundStatuses")) {
            if (e.getAsJsonObject().get("status").getAsInt() == status) return e.getAsJsonObject().get("name").getAsString();
        }
        return "";
    }

    /** Whether a return request in this status holds its goods: all but the cancelled (80) and the refused (70). */
    static boolean holdsGoods(int status) {
        return status != 80 && status != 70;
    }

    static List<Object> statuses(Store store) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : store.array("shopshipRefundStatuses")) {
            list.add(o("key", e.getAsJsonObject().get("status").getAsInt(), "value", e.getAsJsonObject().get("name").getAsString()));
        }
        return list;
    }
}
