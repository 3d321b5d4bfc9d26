package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static apiserver.Routes.o;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the buyer's orders and their after-sales, beyond the
 * ones in Routes: what cancelling an order costs and why one cancels it, package and tracking details, the
 * same-style substitute switch and the substitutes to pick, return and send-back records, local-wholesale after-sales
 * and product reviews. Each answers from the request and the Store's orders, refunds and products.
 */
final class AfterSalesRoutes {

    private AfterSalesRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // ---- cancel an order ----

        // CancelOrderInfoEntity: an order of the session that nothing has been bought for yet gives back what was paid
        // (nothing while unpaid); no fees are kept
        server.route("v1/order-cancel-detail", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                Store.Order order = Routes.requireOrder(store, user, r.required("orderId"));
                String paid = order.status == 0 ? "0.00" : total(store, order).toPlainString();
                return o("refundAmount", paid, "canRefundAmount", paid, "checkQualityFee", "0.00", "purchaseFee", "0.00",
                        "refundFee", "0.00", "totalFefundFee", "0.00", "refundedAmount", "0.00", "ingPurchaseNum", 0,
                        "hasPurchaseNum", 0, "noReturnGoodsCount", 0, "needReturnGoodsCount", 0, "toBeRefundedGoodsAmount", "0.00");
            }
        });

        // [CancelOrderReasonEntity {dict_value}]
        server.route("v1/order-cancel-reasons", r -> store.array("orderCancelReasons"));

        // ---- order detail, packages and tracking ----

        // MyOrderPhysicalDetailsEntity {orderId, orderNo, orderType, orderStatus, consignee, mobile, address, createTime,
        // goodsAmount, expressFee, orderAmount, itemNumCount, giftFee and the other fees (none here) with the labels of two,
        // payName and payTime once paid, itemList: [MyOrderPhysicalGoodsEntity {itemId, itemImg,
        // itemName, itemSn, itemPrice, shopName, skuList: [SkuItemEntity {skuId, skuColor, skuSize, skuNum, skuPrice,
        // orderDetailsId}]}], orderDetails: [OrderGoodsDetailEntity {the same per SKU: itemName, itemSn, skuColor, skuSize,
        // skuPrice, itemNum, shopName, orderNo, cityMarketId, cityMarketCode (of the goods' shop), canRefund, refundDesc,
        // orderDetailsSamestyle (sameStyle below)}],
        // packageList: [PackageItemEntity {packageId, packageNo, expressName, expressCode, expressNo, kuaidi100, totalCount,
        // packageStatus}], evaluationInfoVo as the order list has it}: one order of the session (JSON body orderId), one
        // package once shipped; the status in the app's codes (Routes.buyerStatus); a received order's lines can be
        // returned (canRefund 1) while pieces are left, else not (2, refundDesc saying why); other orders' lines show no
        // return button (0)
        server.route("order/getOrderDetails", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                Store.Order order = Routes.requireOrder(store, user, r.required("orderId"));
                java.util.Map<String, Object> listed = Routes.order(store, order);
                List<Object> items = new ArrayList<>();
                List<Object> details = new ArrayList<>();
                BigDecimal goods = BigDecimal.ZERO;
                int count = 0;
                for (Store.CartLine line : order.lines) {
                    JsonObject p = store.product(line.itemId);
                    JsonObject sku = store.sku(line.skuId);
                    goods = goods.add(new BigDecimal(p.get("price").getAsString()).multiply(BigDecimal.valueOf(line.amount)));
                    count += line.amount;
                    JsonObject city = store.city(store.shop(p.get("shopId").getAsLong()).get("cityMarketId").getAsString());
                    int left = line.amount - Routes.returned(store, order.orderId + "-" + line.id);
                    items.add(o("itemId", line.itemId, "itemImg", store.img("p" + line.itemId), "itemName", p.get("title").getAsString(),
                            "itemSn", p.get("artNo").getAsString(), "itemPrice", p.get("price").getAsString(),
                            "shopName", store.shop(p.get("shopId").getAsLong()).get("name").getAsString(),
                            "skuList", java.util.Collections.singletonList(o("skuId", line.skuId, "skuColor", sku.get("color").getAsString(),
                                    "skuSize", sku.get("size").getAsString(), "skuNum", line.amount, "skuPrice", p.get("price").getAsString(),
                                    "orderDetailsId", order.orderId + "-" + line.id))));
                    details.add(o("orderDetailsId", order.orderId + "-" + line.id, "orderId", order.orderId, "itemId", line.itemId,
                            "itemImg", store.img("p" + line.itemId), "itemName", p.get("title").getAsString(), "itemSn", p.get("artNo").getAsString(),
                            "shopId", p.get("shopId").getAsString(), "shopName", store.shop(p.get("shopId").getAsLong()).get("name").getAsString(),
                            "skuId", line.skuId, "skuColor", sku.get("color").getAsString(), "skuSize", sku.get("size").getAsString(),
                            "skuPrice", p.get("price").getAsString(), "itemNum", line.amount, "itemNumStr", String.valueOf(line.amount),
                            "orderNo", order.orderNo, "cityMarketId", city.get("id").getAsInt(), "cityMarketCode", city.get("code").getAsString(),
                            "canRefund", order.status != 7 ? 0 : left > 0 ? 1 : 2, "refundDesc", left > 0 ? "" : "该商品已全部申请退货",
                            "orderDetailsSamestyle", sameStyle(store, order, line)));
                }
                List<Object> packages = new ArrayList<>();
                if (order.expressNo != null) {
                    packages.add(o("packageId", order.orderId, "packageNo", "P" + order.orderNo, "deliveryType", 1,
                            "expressName", order.expressName, "expressCode", order.expressName, "expressNo", order.expressNo,
                            "kuaidi100", store.baseUrl + "express/" + order.expressNo, "totalCount", count, "packageStatus", 1));
                }
                return o("orderId", order.orderId, "orderNo", order.orderNo, "orderType", order.orderType,
                        "orderStatus", Routes.buyerStatus(order), "userId", String.valueOf(user), "consignee", listed.get("consignee"), "mobile", listed.get("mobile"),
                        "address", listed.get("address"), "createTime", order.createTime, "goodsAmount", goods.toPlainString(),
                        "expressFee", order.expressFee, "orderAmount", total(store, order).toPlainString(), "itemNumCount", count,
                        "giftFee", "0.00", "purchaseFee", "0.00", "packingFee", "0.00", "checkQualityFee", "0.00", "couponFee", "0.00",
                        "platformServFee", "0.00", "evaluationInfoVo", listed.get("evaluationInfoVo"),
                        // the labels of the quality and packing fee rows; how and when a paid order was paid (none while unpaid or closed)
                        "checkQualityName", "质检费", "packingName", "包装费", "payName", order.status == 0 || order.status == 2 ? null : "支付宝",
                        "payTime", order.status == 0 || order.status == 2 ? null : order.createTime,
                        // the delivery option as placed: delayDays 0 (all goods at once) when none was sent
                        "delayDays", order.delayDays == null ? "0" : order.delayDays, "deliveryTime", order.deliveryTime,
                        "itemList", items, "orderDetails", details, "packageList", packages);
            }
        });

        // TrackListEntity {logisticsTrackList: [{expressFullName, expressNo, state, stateName, tipsNoneTracks, receiptInfo
        // {province, city, area, address, detailedAddress}, tracks: [{time, station}]}]}: the session's order (orderId) shipped
        // with each asked express number (expressList [{expressNo}]); its track is what is known of it: handed to the express
        server.route("v1/express/getLogisticsTrackList", r -> {
            int user = store.requireUser(r);
            List<Object> tracks = new ArrayList<>();
            synchronized (store) {
                Store.Order order = Routes.requireOrder(store, user, r.required("orderId"));
                com.google.gson.JsonArray asked = r.jsonBody().getAsJsonArray("expressList");
                for (JsonElement e : asked == null ? new com.google.gson.JsonArray() : asked) {
                    String no = Routes.str(e.getAsJsonObject(), "expressNo");
                    if (no == null || !no.equals(order.expressNo)) continue;
                    JsonObject a = order.address;
                    String detailed = String.join(" ", nonNull(Routes.str(a, "province"), Routes.str(a, "city"), Routes.str(a, "area"), Routes.str(a, "address")));
                    tracks.add(o("expressFullName", order.expressName, "expressNo", order.expressNo, "state", "1", "stateName", "已揽件",
                            "tipsNoneTracks", "暂无物流信息",
                            "receiptInfo", o("province", Routes.str(a, "province"), "city", Routes.str(a, "city"), "area", Routes.str(a, "area"),
                                    "address", Routes.str(a, "address"), "detailedAddress", detailed),
                            "tracks", java.util.Collections.singletonList(o("time", order.createTime,
                                    "station", "【" + order.expressName + "】已揽收，运单号 " + order.expressNo))));
                }
            }
            return o("logisticsTrackList", tracks);
        });
        // ---- same-style substitute order settings ----

        // SSOSwitchStateEntity {key, switchFlag}: the session's switch of that key (Store.switches, which order/split reads too)
        server.route("api/user/switch/query", r -> {
            int user = store.requireUser(r);
            String key = r.required("key");
            return o("key", key, "switchFlag", store.switchOn(user, key));
        });

        // api/user/switch/change {key, switchFlag}: sets the session's switch
        server.route("api/user/switch/change", r -> {
            int user = store.requireUser(r);
            String key = r.required("key");
            boolean on = Boolean.parseBoolean(r.required("switchFlag"));
            synchronized (store) {
                store.switches.computeIfAbsent(user, k -> new java.util.HashMap<>()).put(key, on);
            }
            return o("key", key, "switchFlag", on);
        });

        // SSOMoreProductEntity {totalCount, totalPage, pageSize, pageNum, list: [Product (substitutes below)]}: the
        // substitutes for the order's goods itemId, by type, the chooser's tabs: "0" (fast) the most in stock first, "1"
        // (good) best sellers first, "2" (same) the nearest price first; by pageNum and pageSize
        server.route("api/sameStyleOrder/item/more", r -> {
            JsonObject source = Routes.requireProduct(store, r.required("itemId"));
            List<Object> all = substitutes(store, source, r.param("type", "0"));
            int pageNum = Math.max(1, r.intParam("pageNum", 1));
            int pageSize = Math.max(1, r.intParam("pageSize", 20));
            int from = Math.min(all.size(), (pageNum - 1) * pageSize);
            return o("totalCount", all.size(), "pageSize", pageSize, "pageNum", pageNum, "totalPage", (all.size() + pageSize - 1) / pageSize,
                    "list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize))));
        });

        // SSOProductDetailEntity {item {itemId, itemName, artNo, price, discountPrice, originalPrice, indexImgUrl, imgList, desc,
        // shopId, shopName, color, colorIds, size, sizeIds (comma separated, as the SKU dialog splits them), skuVOList: [SkuVO
        // {skuId, color, colorId, size, sizeId, price, discountPrice, originPrice, skuStatus, skuTips}]}, shop {shopId, name}}:
        // the product a substitute SKU is picked from (itemId); a SKU with fewer pieces left than num asked is status 5 (the
        // dialog greys it out), else 1
        server.route("api/sameStyleOrder/item/detail", r -> {
            JsonObject p = Routes.requireProduct(store, r.required("itemId"));
            int num = r.intParam("num", 1);
            JsonObject shop = store.shop(p.get("shopId").getAsLong());
            String id = p.get("id").getAsString();
            java.util.Map<String, String> colors = Routes.skuOptions(store, p, "color");
            java.util.Map<String, String> sizes = Routes.skuOptions(store, p, "size");
            List<Object> skus = new ArrayList<>();
            synchronized (store) {
                for (JsonObject s : store.skus(p)) {
                    String skuId = s.get("id").getAsString();
                    boolean enough = store.stockOf(skuId) >= num;
                    skus.add(o("skuId", skuId, "color", s.get("color").getAsString(), "colorId", s.get("colorId").getAsString(),
                            "size", s.get("size").getAsString(), "sizeId", s.get("sizeId").getAsString(), "price", store.skuPrice(skuId),
                            "discountPrice", store.skuPrice(skuId), "originPrice", p.get("originPrice").getAsString(),
                            "skuStatus", enough ? 1 : 5, "skuTips", enough ? "" : "库存不足"));
                }
            }
            return o("item", o("itemId", id, "itemName", p.get("title").getAsString(), "artNo", p.get("artNo").getAsString(),
                    "price", p.get("price").getAsString(), "discountPrice", p.get("price").getAsString(),
                    "originalPrice", p.get("originPrice").getAsString(), "indexImgUrl", store.img("p" + id),
                    "imgList", java.util.Arrays.asList(store.img("p" + id), store.img("p" + id + "_2")), "desc", p.get("desc").getAsString(),
                    "shopId", shop.get("id").getAsString(), "shopName", shop.get("name").getAsString(),
                    "color", String.join(",", colors.values()), "colorIds", String.join(",", colors.keySet()),
                    "size", String.join(",", sizes.values()), "sizeIds", String.join(",", sizes.keySet()), "skuVOList", skus),
                    "shop", o("shopId", shop.get("id").getAsLong(), "name", shop.get("name").getAsString()));
        });

        // ---- return records ----

        // ReturnRecordEntity {currentPage, pageSize, recordCount, pageCount, recordList: [Order {refundId, refundNo,
        // refundStatus (0 while its handling fee is unpaid), payNo (that fee's bill), refundAmount, totalAmount, createTime,
        // itemNum, orderRefundDetails: [Item], sendBackFailedGoods (goods of it not yet in a send-back)}]}: the session's return
        // requests, newest first, by refundStatus (status), refundType (1 a return without reason: a goods line used the month's
        // quota, refundWithoutReasonStatus 3; else 0) and keywords (return number, order number, goods name or art no)
        server.route("v1/refund/list", r -> {
            int user = store.requireUser(r);
            String status = r.param("status");
            String type = r.param("refundType");
            String keywords = r.param("keywords");
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (int i = store.refunds.size() - 1; i >= 0; i--) {
                    Store.Refund refund = store.refunds.get(i);
                    if (refund.userId != user || status != null && !status.equals(String.valueOf(refund.status))) continue;
                    StringBuilder text = new StringBuilder(refund.refundNo).append(' ').append(Routes.requireOrder(store, user, refund.orderId).orderNo);
                    BigDecimal sum = BigDecimal.ZERO;
                    int count = 0;
                    String kind = "0";
                    boolean sendBack = false;
                    for (JsonObject d : refund.details) {
                        sendBack |= !ReturnRoutes.sentBack(store.sendBacks, d);
                        if ("3".equals(Routes.str(d, "refundWithoutReasonStatus"))) kind = "1";
                        text.append(' ').append(d.get("itemName").getAsString()).append(' ').append(d.get("itemSn").getAsString());
                        sum = sum.add(new BigDecimal(d.get("refundAmount").getAsString()));
                        count += d.get("returnNum").getAsInt();
                    }
                    if (keywords != null && !text.toString().contains(keywords) || type != null && !type.equals(kind)) continue;
                    list.add(o("refundId", refund.refundId, "refundNo", refund.refundNo, "refundStatus", refund.status, "payNo", refund.payNo,
                            "refundAmount", sum.toPlainString(), "totalAmount", sum.toPlainString(), "createTime", refund.createTime,
                            "itemNum", count, "orderRefundDetails", refund.details, "sendBackFailedGoods", sendBack));
                }
            }
            return Routes.pageOf(r, list);
        });

        // ---- product reviews ----

        // the published reviews: {itemId, orderNo, templateList, evaluateDate}
        List<JsonObject> reviews = new ArrayList<>();

        // CommentedResultEntity {flag}: orderEvaluateRequests [{itemId, orderNo, templateList}] review goods of the
        // session's received orders (status 7); those orders are then reviewed and the reviews kept
        server.route("api/evaluate/stencil/publish", r -> {
            int user = store.requireUser(r);
            com.google.gson.JsonArray requests = r.jsonBody().getAsJsonArray("orderEvaluateRequests");
            if (requests == null || requests.size() == 0) throw new ApiServer.ApiException(400, "参数错误：orderEvaluateRequests");
            synchronized (store) {
                for (JsonElement e : requests) {
                    String orderNo = Routes.str(e.getAsJsonObject(), "orderNo");
                    Store.Order found = null;
                    for (Store.Order order : store.orders) {
                        if (order.userId == user && order.orderNo.equals(orderNo)) found = order;
                    }
                    if (found == null || found.status != 7) throw new ApiServer.ApiException(400, "订单不能评价");
                    boolean bought = false;
                    for (Store.CartLine line : found.lines) bought |= line.itemId.equals(Routes.str(e.getAsJsonObject(), "itemId"));
                    if (!bought || !e.getAsJsonObject().has("templateList")) throw new ApiServer.ApiException(400, "参数错误：itemId");
                    store.reviewedOrders.add(orderNo);
                    JsonObject review = e.getAsJsonObject().deepCopy();
                    review.addProperty("evaluateDate", store.now());
                    reviews.add(review);
                }
            }
            return o("flag", true);
        });

        // CommentedDetailsEntity {listData: [CommentInfo {itemId, itemImg, itemName, itemSn, itemTotal, itemTotalPrice, orderId,
        // orderNo, rate (the mean score of the picked models), comment (each template's pick), evaluateDate, replyStatus 2
        // (no shop replies here)}], currentPage, pageCount, recordCount, pageSize}: the reviews published on the session's
        // order orderNo, by pageNum and pageSize
        server.route("apif/v2/evaluate/stencil/detail", r -> {
            int user = store.requireUser(r);
            String orderNo = r.required("orderNo");
            List<Object> all = new ArrayList<>();
            synchronized (store) {
                for (Store.Order order : store.orders) {
                    if (order.userId != user || !order.orderNo.equals(orderNo)) continue;
                    for (JsonObject review : reviews) {
                        if (!orderNo.equals(Routes.str(review, "orderNo"))) continue;
                        int pieces = 0;
                        for (Store.CartLine line : order.lines) if (line.itemId.equals(Routes.str(review, "itemId"))) pieces += line.amount;
                        JsonObject p = store.product(Routes.str(review, "itemId"));
                        int sum = 0, count = 0;
                        List<String> picks = new ArrayList<>();
                        for (JsonElement t : review.getAsJsonArray("templateList")) {
                            for (JsonElement m : t.getAsJsonObject().has("modelData") ? t.getAsJsonObject().getAsJsonArray("modelData") : new com.google.gson.JsonArray()) {
                                sum += m.getAsJsonObject().get("score").getAsInt();
                                count++;
                                picks.add(Routes.str(t.getAsJsonObject(), "parentName") + "：" + Routes.str(m.getAsJsonObject(), "modelName"));
                            }
                        }
                        all.add(o("itemId", p.get("id").getAsString(), "itemImg", store.img("p" + p.get("id").getAsString()),
                                "itemName", p.get("title").getAsString(), "itemSn", p.get("artNo").getAsString(), "itemTotal", String.valueOf(pieces),
                                "itemTotalPrice", new BigDecimal(p.get("price").getAsString()).multiply(BigDecimal.valueOf(pieces)).toPlainString(),
                                "orderId", order.orderId, "orderNo", orderNo, "rate", count == 0 ? 0 : Math.round((float) sum / count),
                                "comment", String.join("；", picks), "attachImgs", "", "evaluateDate", Routes.str(review, "evaluateDate"),
                                "replyStatus", 2, "shopId", p.get("shopId").getAsString(), "userId", String.valueOf(user)));
                    }
                }
            }
            int pageNum = Math.max(1, r.intParam("pageNum", 1));
            int pageSize = Math.max(1, r.intParam("pageSize", 20));
            int from = Math.min(all.size(), (pageNum - 1) * pageSize);
            return o("currentPage", pageNum, "pageSize", pageSize, "recordCount", all.size(), "pageCount", (all.size() + pageSize - 1) / pageSize,
                    "listData", new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize))));
        });

        // MyCommentEntity {totalCount, pageSize, pageNum, totalPage, listData: [CommentOrder {orderId, orderNo, orderAmount,
        // orderStatus, orderItemNum, evaluateNum, orderType, evaluationInfoVo {showEvaluateButton}, itemList: [Goods {itemId,
        // itemImg, itemSn, itemName, itemNum, itemPrice}]}]}: the session's received orders (status 7), to be reviewed
        // (evaluateType 0) or reviewed (1, the ones a review was published for), newest first
        server.route("api/evaluate/stencil/query", r -> {
            int user = store.requireUser(r);
            boolean reviewed = r.intParam("evaluateType", 0) == 1;
            List<Object> all = new ArrayList<>();
            synchronized (store) {
                for (int i = store.orders.size() - 1; i >= 0; i--) {
                    Store.Order order = store.orders.get(i);
                    if (order.userId != user || order.status != 7 || Routes.toReview(store, order) == reviewed) continue;
                    java.util.Map<String, Object> listed = Routes.order(store, order);
                    List<Object> goods = new ArrayList<>();
                    for (Store.CartLine line : order.lines) {
                        JsonObject p = store.product(line.itemId);
                        goods.add(o("itemId", line.itemId, "itemImg", store.img("p" + line.itemId), "itemSn", p.get("artNo").getAsString(),
                                "itemName", p.get("title").getAsString(), "itemNum", String.valueOf(line.amount), "itemPrice", p.get("price").getAsString()));
                    }
                    all.add(o("orderId", order.orderId, "orderNo", order.orderNo, "orderAmount", listed.get("orderAmount"),
                            "orderStatus", Routes.buyerStatus(order), "orderItemNum", listed.get("orderItemNum"), "evaluateNum", reviewed ? goods.size() : 0,
                            "orderType", 0, "evaluationInfoVo", o("showEvaluateButton", !reviewed), "itemList", goods));
                }
            }
            int pageNum = Math.max(1, r.intParam("pageNum", 1));
            int pageSize = Math.max(1, r.intParam("pageSize", 20));
            int from = Math.min(all.size(), (pageNum - 1) * pageSize);
            int to = Math.min(all.size(), from + pageSize);
            return o("totalCount", all.size(), "pageSize", pageSize, "pageNum", pageNum, "totalPage", (all.size() + pageSize - 1) / pageSize,
                    "listData", new ArrayList<>(all.subList(from, to)));
        });
    }

    /**
     * The same-style substitutes of an order's goods (source): Product {itemId, itemName, artNo, price, indexImgUrl, shopId,
     * shopName, prompt}, the products on sale of other shops in its second-level category (the same style, as the
     * image-search ranking has it), "无货" prompted on those out of stock; by type as api/sameStyleOrder/item/more has it.
     */
    static List<Object> substitutes(Store store, JsonObject source, String type) {
        int tag = store.category(source.get("vcid").getAsString()).get("tag_id").getAsInt();
        BigDecimal price = new BigDecimal(source.get("price").getAsString());
        List<JsonObject> found = new ArrayList<>();
        List<Object> all = new ArrayList<>();
        synchronized (store) {
            for (JsonObject p : Routes.filter(store, null, null, null, null, null, null, null)) {
                if (p.get("shopId").getAsLong() != source.get("shopId").getAsLong()
                        && store.category(p.get("vcid").getAsString()).get("tag_id").getAsInt() == tag) found.add(p);
            }
            if ("1".equals(type)) {
                Routes.sort(found, "hot", "desc");
            } else if ("2".equals(type)) {
                found.sort(java.util.Comparator.comparing(p -> new BigDecimal(p.get("price").getAsString()).subtract(price).abs()));
            } else {
                found.sort(java.util.Comparator.comparing((JsonObject p) -> Routes.productStock(store, p)).reversed());
            }
            for (JsonObject p : found) {
                JsonObject shop = store.shop(p.get("shopId").getAsLong());
                all.add(o("itemId", p.get("id").getAsString(), "itemName", p.get("title").getAsString(), "artNo", p.get("artNo").getAsString(),
                        "price", p.get("price").getAsString(), "indexImgUrl", store.img("p" + p.get("id").getAsString()),
                        "shopId", shop.get("id").getAsString(), "shopName", shop.get("name").getAsString(),
                        "prompt", Routes.productStock(store, p) > 0 ? "" : "无货"));
            }
        }
        return all;
    }

    /**
     * [OrderGoodsDetailEntity.SameStyle {orderId, itemId, itemName, itemSn, shopId, shopName, skuId, skuColor, skuSize,
     * skuPrice}]: the same-style substitutes submitted with the order for the line's SKU (its sameStyleSubmitList entry);
     * none is bought yet, so no purchase status and no return button (canRefund 0)
     */
    static List<Object> sameStyle(Store store, Store.Order order, Store.CartLine line) {
        List<Object> list = new ArrayList<>();
        if (order.sameStyle == null) return list;
        for (JsonElement e : order.sameStyle) {
            if (!line.skuId.equals(e.getAsJsonObject().get("originSkuId").getAsString())) continue;
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("sameStyleSkuIdList")) {
                JsonObject sku = store.sku(s.getAsJsonObject().get("skuId").getAsString());
                JsonObject p = store.product(sku.get("itemId").getAsString());
                JsonObject shop = store.shop(p.get("shopId").getAsLong());
                list.add(o("orderId", order.orderId, "itemId", p.get("id").getAsString(), "itemName", p.get("title").getAsString(),
                        "itemSn", p.get("artNo").getAsString(), "shopId", shop.get("id").getAsString(), "shopName", shop.get("name").getAsString(),
                        "skuId", sku.get("id").getAsString(), "skuColor", sku.get("color").getAsString(), "skuSize", sku.get("size").getAsString(),
                        "skuPrice", store.skuPrice(sku.get("id").getAsString()), "canRefund", 0));
            }
        }
        return list;
    }

    private static List<String> nonNull(String... parts) {
        List<String> list = new ArrayList<>();
        for (String p : parts) if (p != null) list.add(p);
        return list;
    }

    /** What the order costs: its goods, the express fee and its value-added services. */
    static BigDecimal total(Store store, Store.Order order) {
        BigDecimal sum = new BigDecimal(order.expressFee).add(Routes.valueAddedFee(order));
        for (Store.CartLine line : order.lines) {
            sum = sum.add(new BigDecimal(store.product(line.itemId).get("price").getAsString()).multiply(BigDecimal.valueOf(line.amount)));
        }
        return sum;
    }
}
