package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static apiserver.Routes.o;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the share/download/upload tools and the shop owner's
 * screens (and the waybills) that Routes lacks, each answering from the request and the {@link Store}
 * in the field names of the entity named in its comment; what the actions change is kept in the Store's data under
 * runtime keys (orderDelayTags, shopCancelledOrders, shopExpressBranches, stockOutPieces, shopDeliveryFees,
 * feeTemplateDefaults, feeTemplatesDeleted, shopShippers).
 */
final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // ProductAllImageEntitys {index_img_url, window_imgs, desc_imgs}: a product's (id) main images (as on its detail
        // page) and, as description images, its colour pictures
        server.route("v1/item-imgs", r -> {
            JsonObject p = Routes.requireProduct(store, r.required("id"));
            String id = p.get("id").getAsString();
            List<String> window = new ArrayList<>();
            window.add(store.img("p" + id));
            window.add(store.img("p" + id + "_2"));
            List<String> desc = Routes.colorImages(store, p, p.getAsJsonArray("colors").size());
            return o("index_img_url", store.img("p" + id), "window_imgs", window, "desc_imgs", desc);
        });

        // ShopSendSettingEntity {shopSetting: SettingInfo {key, name, remake, value, stopRefundStartTime,
        // stopRefundStartEndTime}}: the session shop's shop-send settings (shopSendSettings of the data set) with
        // the values it has saved
        server.route("shop/setting", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                JsonObject saved = savedSettings(store, shop);
                for (JsonElement e : store.array("shopSendSettings")) {
                    JsonObject setting = e.getAsJsonObject();
                    String key = setting.get("key").getAsString();
                    JsonObject own = saved.has(key) ? saved.getAsJsonObject(key) : setting;
                    list.add(o("key", key, "name", setting.get("name").getAsString(), "remake", setting.get("remake").getAsString(),
                            "value", own.get("value").getAsInt(),
                            "stopRefundStartTime", own.has("stopRefundStartTime") ? own.get("stopRefundStartTime").getAsString() : "",
                            "stopRefundStartEndTime", own.has("stopRefundStartEndTime") ? own.get("stopRefundStartEndTime").getAsString() : ""));
                }
            }
            return o("shopSetting", list);
        });

        // saves the session shop's settings of the body's shopSetting (key, value, stop-refund times); unknown key 400
        server.route("shop/setting/update", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            JsonElement settings = r.jsonBody().get("shopSetting");
            if (settings == null || !settings.isJsonArray()) throw new ApiServer.ApiException(400, "参数错误：shopSetting");
            synchronized (store) {
                List<String> keys = new ArrayList<>();
                for (JsonElement e : store.array("shopSendSettings")) keys.add(e.getAsJsonObject().get("key").getAsString());
                for (JsonElement e : settings.getAsJsonArray()) {
                    JsonElement key = e.getAsJsonObject().get("key");
                    if (key == null || !keys.contains(key.getAsString())) throw new ApiServer.ApiException(400, "参数错误：key");
                }
                JsonObject saved = savedSettings(store, shop);
                for (JsonElement e : settings.getAsJsonArray()) {
                    JsonObject in = e.getAsJsonObject();
                    JsonObject own = new JsonObject();
                    own.addProperty("value", in.has("value") ? in.get("value").getAsInt() : 0);
                    for (String time : new String[]{"stopRefundStartTime", "stopRefundStartEndTime"}) {
                        if (in.has(time) && !in.get(time).isJsonNull()) own.addProperty(time, in.get(time).getAsString());
                    }
                    saved.add(in.get("key").getAsString(), own);
                }
            }
            return o("shopSetting", settings);
        });

        shopSendRoutes(server, store);
        deliveryFeeRoutes(server, store);
        stockLabelRoutes(server, store);
        proxyOrderRoutes(server, store);
    }

    // ---- shop-send orders: cancel, ship offline, delay, receiver info, VVIC waybills, goods to distribute ----

    static void shopSendRoutes(ApiServer server, Store store) {
        // ShopSendCancelOrderResultEntity {itemStockStatusCacheKey}: the shop cancels one of its paid orders not yet
        // shipped (orderId); the buyer's order is cancelled (status 2), its stock returns; the shop's list and
        // detail show it cancelled (8); no stock status to set after
        server.route("v1/order/cancelDropshipByShop", r -> {
            synchronized (store) {
                Store.Order order = shopOrder(store, r);
                if (order.status != 5) throw new ApiServer.ApiException(400, "该订单当前状态不能取消");
                order.status = 2;
                runtime(store, "shopCancelledOrders").addProperty(order.orderId, store.now());
                for (Store.CartLine line : order.lines) store.stock.put(line.skuId, store.stockOf(line.skuId) + line.amount);
            }
            return o("itemStockStatusCacheKey", "");
        });

        // ship/v2 (offline send): one of the shop's paid orders (orderId), stock confirmed or not, is shipped with the
        // body's expressData {expressName, expressNo} (status 3)
        server.route("api/shop/ds/order/ship/v2", r -> {
            JsonObject e = r.jsonBody().has("expressData") && r.jsonBody().get("expressData").isJsonObject()
                    ? r.jsonBody().getAsJsonObject("expressData") : new JsonObject();
            if (Routes.str(e, "expressName") == null || Routes.str(e, "expressNo") == null) throw new ApiServer.ApiException(400, "请填写快递公司和快递单号");
            synchronized (store) {
                Store.Order order = shopOrder(store, r);
                if (order.status != 5) throw new ApiServer.ApiException(400, "该订单不是待发货订单");
                ship(order, Routes.str(e, "expressName"), Routes.str(e, "expressNo"));
            }
            return "发货成功";
        });

        // tag: marks one of the shop's paid orders not shipped yet (orderId) as shipping late (delayTag 1) or not (0);
        // the order list and detail then answer that delayTag
        server.route("api/shop/ds/order/tag", r -> {
            int tag = r.intParam("delayTag", 0);
            if (tag != 0 && tag != 1) throw new ApiServer.ApiException(400, "参数错误：delayTag");
            synchronized (store) {
                Store.Order order = shopOrder(store, r);
                if (order.status != 5) throw new ApiServer.ApiException(400, "该订单不是待发货订单");
                runtime(store, "orderDelayTags").addProperty(order.orderId, tag);
            }
            return tag == 1 ? "已标记延期发货" : "已取消延期发货";
        });

        // ConsigneeInfoEntity {orderId, consignee, mobile, country, province, city, area, address, consigneeInfo}: the
        // receiver of one of the shop's orders (orderId) in full, consigneeInfo as one line to copy
        server.route("order/decryptConsigneeInfo", r -> {
            synchronized (store) {
                Store.Order order = shopOrder(store, r);
                JsonObject a = order.address;
                String street = String.join(" ", nonNull(Routes.str(a, "street"), Routes.str(a, "address")));
                return o("orderId", order.orderId, "consignee", Routes.str(a, "consignee"), "mobile", Routes.str(a, "mobile"), "country", "中国",
                        "province", Routes.str(a, "province"), "city", Routes.str(a, "city"), "area", Routes.str(a, "area"), "address", street,
                        "consigneeInfo", String.join(" ", nonNull(Routes.str(a, "consignee"), Routes.str(a, "mobile"),
                                Routes.str(a, "province"), Routes.str(a, "city"), Routes.str(a, "area"), street)));
            }
        });

        // ExpressInfoPrintEntity {cmdContent}: the VVIC waybill of one of the shop's orders (orderId): a paid order is
        // shipped (status 3) with the express branch the shop chose (errors 3007 none chosen, 4007 the express doesn't
        // reach the receiver's province); a shipped one is printed again; cmdContent the TSPL commands of the waybill
        server.route("api/shop/ds/order/wayBill", r -> o("cmdContent", waybill(store, r, shopOrder(store, r))));
        // the same for an order shipped at once from the stock screens (orderId, skuList, printerName)
        server.route("api/shop/ds/order/waybill/print", r -> o("cmdContent", waybill(store, r, shopOrder(store, r))));

        // ExpressInfoBatchPrintEntity {cmdContent, successApplyNum, failApplyNum}: waybills for the shop's orders of the
        // body's list [{orderId}], each as wayBill does; the orders that can't be shipped count as failed
        server.route("api/shop/ds/order/waybill/batchPrint", r -> {
            JsonElement list = r.jsonBody().get("list");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new ApiServer.ApiException(400, "请选择要打印的订单");
            StringBuilder cmd = new StringBuilder();
            int ok = 0;
            int failed = 0;
            for (JsonElement e : list.getAsJsonArray()) {
                try {
                    cmd.append(waybill(store, r, shopOrder(store, r, Routes.str(e.getAsJsonObject(), "orderId"))));
                    ok++;
                } catch (ApiServer.ApiException ex) {
                    failed++;
                }
            }
            return o("cmdContent", cmd.toString(), "successApplyNum", String.valueOf(ok), "failApplyNum", String.valueOf(failed));
        });

        // ExpressInfoPrintEntity {cmdContent}: the waybill of the shop's order shipped with the body's expressNo, printed again
        server.route("api/shop/ds/order/waybill/query", r -> {
            String no = r.required("expressNo");
            JsonObject shop = Routes.ownShop(store, r);
            synchronized (store) {
                for (Store.Order order : store.orders) {
                    if (no.equals(order.expressNo) && Routes.ownsOrder(store, shop, order)) return o("cmdContent", waybillCommands(store, shop, order));
                }
            }
            throw new ApiServer.ApiException(400, "运单不存在");
        });

        // edit/fee/submit (ShopSendConfirmRequestEntity {orderId, expressData {actualPrice}, goodsData {discountDetails
        // [{skuId, amount}]}}): the shop lowers the express fee of one of its paid orders not shipped yet to actualPrice
        // (0 to the fee now) and its SKUs' goods fees to their amounts (0 to the fee now); feeInfo and the detail answer it
        server.route("api/shop/ds/edit/fee/submit", r -> {
            JsonObject express = r.jsonBody().has("expressData") && r.jsonBody().get("expressData").isJsonObject()
                    ? r.jsonBody().getAsJsonObject("expressData") : new JsonObject();
            JsonElement goods = r.jsonBody().has("goodsData") && r.jsonBody().get("goodsData").isJsonObject()
                    ? r.jsonBody().getAsJsonObject("goodsData").get("discountDetails") : null;
            if (Routes.str(express, "actualPrice") == null && (goods == null || !goods.isJsonArray())) throw new ApiServer.ApiException(400, "请填写运费");
            synchronized (store) {
                Store.Order order = shopOrder(store, r);
                if (order.status != 5) throw new ApiServer.ApiException(400, "该订单当前状态不能改价");
                Map<String, BigDecimal> fees = new LinkedHashMap<>();
                for (JsonElement e : goods != null && goods.isJsonArray() ? goods.getAsJsonArray() : new JsonArray()) {
                    String skuId = Routes.str(e.getAsJsonObject(), "skuId");
                    Store.CartLine line = order.lines.stream().filter(l -> l.skuId.equals(skuId)).findFirst()
                            .orElseThrow(() -> new ApiServer.ApiException(400, "商品不存在：" + skuId));
                    BigDecimal amount = Routes.decimal(Routes.str(e.getAsJsonObject(), "amount")).setScale(2, java.math.RoundingMode.HALF_UP);
                    if (amount.signum() < 0 || amount.compareTo(ShopCenterRoutes.goodsFee(store, order, line)) > 0) {
                        throw new ApiServer.ApiException(400, "商品价格只能改低");
                    }
                    fees.put(order.orderId + "/" + skuId, amount);
                }
                if (Routes.str(express, "actualPrice") != null) {
                    BigDecimal fee = Routes.decimal(Routes.str(express, "actualPrice")).setScale(2, java.math.RoundingMode.HALF_UP);
                    if (fee.signum() < 0 || fee.compareTo(new BigDecimal(order.expressFee)) > 0) throw new ApiServer.ApiException(400, "运费只能改低");
                    order.expressFee = fee.toPlainString();
                }
                for (Map.Entry<String, BigDecimal> fee : fees.entrySet()) runtime(store, "goodsFees").addProperty(fee.getKey(), fee.getValue().toPlainString());
            }
            return "修改成功";
        });

        // ShopSendOrderDetailsEntity {itemList: MyOrderPhysicalGoodsEntity {itemId, itemImg, itemName, itemSn, itemPrice,
        // skuList {skuId, skuColor, skuSize, skuNum, skuPrice}}}: the goods still to get ready (distribute) for the shop's paid orders
        // whose stock it hasn't confirmed, per product and SKU
        server.route("api/shop/ds/order/distribut/list", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            Map<String, Map<String, Integer>> pieces = new LinkedHashMap<>();
            synchronized (store) {
                for (Store.Order order : store.orders) {
                    if (Routes.shopOrderStatus(store, order) != 3) continue;
                    for (Store.CartLine line : order.lines) {
                        if (store.product(line.itemId).get("shopId").getAsLong() != shop.get("id").getAsLong()
                                || store.stockConfirmed.contains(order.orderId + "/" + line.skuId)) continue;
                        pieces.computeIfAbsent(line.itemId, k -> new LinkedHashMap<>()).merge(line.skuId, line.amount, Integer::sum);
                    }
                }
            }
            List<Object> goods = new ArrayList<>();
            for (Map.Entry<String, Map<String, Integer>> e : pieces.entrySet()) {
                JsonObject p = store.product(e.getKey());
                List<Object> skus = new ArrayList<>();
                for (Map.Entry<String, Integer> s : e.getValue().entrySet()) {
                    JsonObject sku = store.sku(s.getKey());
                    skus.add(o("skuId", s.getKey(), "skuColor", Routes.str(sku, "color"), "skuSize", Routes.str(sku, "size"), "skuNum", s.getValue(),
                            "skuPrice", store.skuPrice(s.getKey())));
                }
                goods.add(o("itemId", e.getKey(), "itemImg", store.img("p" + e.getKey()), "itemName", Routes.str(p, "title"),
                        "itemSn", Routes.str(p, "artNo"), "itemPrice", Routes.str(p, "price"), "skuList", skus));
            }
            return o("itemList", goods);
        });

        // OrderTypeEntity {orderTypeData: Detail {type, value, desc, isDefault}}: the waybill number types a shop-send
        // order can use (shopSendOrderTypes of the data set)
        server.route("api/shop/ds/order/orderType", r -> {
            List<Object> types = new ArrayList<>();
            for (JsonElement e : store.array("shopSendOrderTypes")) {
                JsonObject t = e.getAsJsonObject();
                types.add(o("type", t.get("type").getAsInt(), "value", Routes.str(t, "value"), "desc", Routes.str(t, "desc"),
                        "isDefault", t.get("isDefault").getAsInt(), "choose", 0));
            }
            return o("orderTypeData", types);
        });

        // ShopExpressEntity {availableBranchList: Express {expressBranchId, expressName, expressBranchName,
        // expressBranchIntroduction, contactPerson, contactPhone, choose}}: a branch near the session shop's market of
        // each express company of the data set (expresses); choose 2 the one the shop saved, 1 the others
        server.route("api/shop/ds/order/expressBranch/availableList", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String chosen;
            synchronized (store) {
                chosen = Routes.str(runtime(store, "shopExpressBranches"), shop.get("id").getAsString());
            }
            List<Object> list = new ArrayList<>();
            for (JsonElement e : store.array("expresses")) {
                JsonObject x = e.getAsJsonObject();
                String id = Routes.str(x, "expressId");
                list.add(o("expressBranchId", id, "expressName", Routes.str(x, "name"),
                        "expressBranchName", Routes.str(x, "name") + Routes.str(shop, "market") + "网点",
                        "expressBranchIntroduction", x.get("unreachableProvinces").getAsJsonArray().size() == 0 ? "全国可达，上门取件"
                                : "不送达：" + String.join("、", unreachable(x)),
                        "contactPerson", Routes.str(x, "name") + "客服", "contactPhone", "95" + String.format("%03d", Integer.parseInt(id)),
                        "choose", id.equals(chosen) ? 2 : 1));
            }
            return o("availableBranchList", list);
        });

        // saveShopShipper (ShipAddressEntity {shopShipperId, countryId, country, provinceId, province, cityId, city, areaId,
        // area, address, name, mobile}): the session shop's ship-from address (runtime key shopShippers), which
        // api/optimize/return/getByShopId then answers
        server.route("api/optimize/return/saveShopShipper", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            JsonObject in = r.jsonBody();
            for (String key : new String[]{"name", "mobile", "address"}) r.required(key);
            JsonObject saved = new JsonObject();
            for (String key : new String[]{"countryId", "country", "provinceId", "province", "cityId", "city", "areaId", "area", "address", "name", "mobile"}) {
                if (in.has(key)) saved.add(key, in.get(key));
            }
            String full = String.join(" ", nonNull(Routes.str(in, "province"), Routes.str(in, "city"), Routes.str(in, "area"), Routes.str(in, "address")));
            saved.addProperty("completeAddress", full);
            saved.addProperty("completeContactAddress", Routes.str(in, "name") + " " + Routes.str(in, "mobile") + " " + full);
            synchronized (store) {
                JsonObject old = savedShipper(store, shop);
                saved.addProperty("shopShipperId", old != null ? Routes.str(old, "shopShipperId") : store.newId());
                runtime(store, "shopShippers").add(shop.get("id").getAsString(), saved);
            }
            return "保存成功";
        });

        // saves the express branch (expressBranchId, one of availableList) the session shop's waybills go out with
        server.route("api/shop/ds/order/expressBranch/save", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            express(store, r.required("expressBranchId"));
            synchronized (store) {
                runtime(store, "shopExpressBranches").addProperty(shop.get("id").getAsString(), r.required("expressBranchId"));
            }
            return "保存成功";
        });
    }

    // ---- shop-send delivery fees: the shop's express fee and its fee templates (feeTemplates of the data set) ----

    static void deliveryFeeRoutes(ApiServer server, Store store) {
        // ShopDeliveryFeeEntity {id, expressFee}: the express fee the session shop (shopId) has set (runtime key
        // shopDeliveryFees); both null while it has set none
        server.route("expressFee/template/query", r -> {
            JsonObject shop = feeShop(store, r);
            synchronized (store) {
                JsonObject fee = runtime(store, "shopDeliveryFees").getAsJsonObject(shop.get("id").getAsString());
                return fee != null ? fee : o("id", null, "expressFee", null);
            }
        });

        // addOrEdit {id (the fee set before, none for a first one), shopId, expressFee}: sets the shop's express fee
        server.route("expressFee/template/addOrEdit", r -> {
            JsonObject shop = feeShop(store, r);
            BigDecimal fee;
            try {
                fee = new BigDecimal(r.required("expressFee")).setScale(2, java.math.RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                throw new ApiServer.ApiException(400, "参数错误：expressFee");
            }
            if (fee.signum() < 0) throw new ApiServer.ApiException(400, "参数错误：expressFee");
            synchronized (store) {
                JsonObject fees = runtime(store, "shopDeliveryFees");
                JsonObject old = fees.getAsJsonObject(shop.get("id").getAsString());
                String id = r.param("id");
                if (id != null && (old == null || !id.equals(Routes.str(old, "id")))) throw new ApiServer.ApiException(400, "运费设置不存在");
                JsonObject saved = new JsonObject();
                saved.addProperty("id", old != null ? Routes.str(old, "id") : String.valueOf(store.newId()));
                saved.addProperty("expressFee", fee.toPlainString());
                fees.add(shop.get("id").getAsString(), saved);
            }
            return "设置成功";
        });

        // ShopDeliveryTemplateEntity {feeTemplateList: TemplateDetail {feeTemplateId, templateName, priceType (1 by piece,
        // 2 by weight), priceTypeName, updateTime, isDefault}}: the session shop's fee templates not deleted
        server.route("api/shop/ds/feeTemplate/query", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (JsonObject t : feeTemplates(store, shop)) {
                    int type = t.get("priceType").getAsInt();
                    list.add(o("feeTemplateId", Routes.str(t, "feeTemplateId"), "templateName", Routes.str(t, "templateName"),
                            "priceType", type, "priceTypeName", type == 1 ? "按件计算" : "按重量计算", "updateTime", Routes.str(t, "updateTime"),
                            "isDefault", Routes.str(t, "feeTemplateId").equals(defaultTemplate(store, shop))));
                }
            }
            return o("feeTemplateList", list);
        });

        // setDefault {feeTemplateId}: the shop's orders are charged by that template from now on
        server.route("api/shop/ds/feeTemplate/setDefault", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            synchronized (store) {
                JsonObject t = feeTemplate(store, shop, r.required("feeTemplateId"));
                runtime(store, "feeTemplateDefaults").addProperty(shop.get("id").getAsString(), Routes.str(t, "feeTemplateId"));
            }
            return "设置成功";
        });

        // FeeTemplateDetailEntity {priceRuleList: DetailData {deliveryAreaContent, firstWeightTitle, firstWeightValue,
        // firstWeightPriceTitle, firstWeightPriceValue, continueWeight..., priceTitle, priceRuleId}}: a template's
        // (feeTemplateId) prices by delivery area, first and further pieces (priceType 1) or kilograms (2)
        server.route("api/shop/ds/feeTemplate/queryDetail", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            List<Object> rules = new ArrayList<>();
            synchronized (store) {
                JsonObject t = feeTemplate(store, shop, r.required("feeTemplateId"));
                String unit = t.get("priceType").getAsInt() == 1 ? "件" : "公斤";
                for (JsonElement e : t.getAsJsonArray("priceRules")) {
                    JsonObject rule = e.getAsJsonObject();
                    rules.add(o("priceRuleId", Routes.str(rule, "priceRuleId"), "deliveryAreaContent", Routes.str(rule, "area"),
                            "firstWeightTitle", "首" + unit + "（" + unit + "）", "firstWeightValue", Routes.str(rule, "first"),
                            "firstWeightPriceTitle", "首" + unit + "运费", "firstWeightPriceValue", Routes.str(rule, "firstPrice"),
                            "continueWeightTitle", "续" + unit + "（" + unit + "）", "continueWeightValue", Routes.str(rule, "continue"),
                            "continueWeightPriceTitle", "续" + unit + "运费", "continueWeightPriceValue", Routes.str(rule, "continuePrice"),
                            "priceTitle", "元"));
                }
            }
            return o("priceRuleList", rules);
        });

        // delete {feeTemplateId}: removes one of the shop's templates other than its default
        server.route("api/shop/ds/feeTemplate/delete", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            synchronized (store) {
                JsonObject t = feeTemplate(store, shop, r.required("feeTemplateId"));
                if (Routes.str(t, "feeTemplateId").equals(defaultTemplate(store, shop))) throw new ApiServer.ApiException(400, "默认模板不能删除");
                runtime(store, "feeTemplatesDeleted").addProperty(Routes.str(t, "feeTemplateId"), store.now());
            }
            return "删除成功";
        });
    }

    /** The session's own shop, which the body's shopId (when sent) must name. */
    private static JsonObject feeShop(Store store, ApiServer.Request r) {
        JsonObject shop = Routes.ownShop(store, r);
        String id = r.param("shopId");
        if (id != null && !id.equals(shop.get("id").getAsString())) throw new ApiServer.ApiException(400, "参数错误：shopId");
        return shop;
    }

    /** The shop's fee templates (feeTemplates of the data set) not deleted. */
    static List<JsonObject> feeTemplates(Store store, JsonObject shop) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.array("feeTemplates")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("shopId").getAsLong() == shop.get("id").getAsLong()
                    && !runtime(store, "feeTemplatesDeleted").has(Routes.str(t, "feeTemplateId"))) list.add(t);
        }
        return list;
    }

    private static JsonObject feeTemplate(Store store, JsonObject shop, String id) {
        for (JsonObject t : feeTemplates(store, shop)) if (Routes.str(t, "feeTemplateId").equals(id)) return t;
        throw new ApiServer.ApiException(400, "运费模板不存在");
    }

    /** The id of the shop's default template: the one it set, else the data set's. */
    private static String defaultTemplate(Store store, JsonObject shop) {
        String set = Routes.str(runtime(store, "feeTemplateDefaults"), shop.get("id").getAsString());
        if (set != null) return set;
        for (JsonObject t : feeTemplates(store, shop)) if (t.get("isDefault").getAsBoolean()) return Routes.str(t, "feeTemplateId");
        return "";
    }

    // ---- 92, 93. stock to label (new stock management): out of stock, label commands, pre-warehousing, handed over ----
    // The labels are those shopc/stock/order/submit prints (Store data stockLabels): status 0 printed, 1 scanned into a
    // package (pre-warehoused); the warehouse takes a day's packages over at the day's end.

    static void stockLabelRoutes(ApiServer server, Store store) {
        // StockToBeLabeledEntity {num, itemList: ItemListBean {itemId, artNo, num, imageUrl, creatorName, skuList {skuId,
        // color, size, num, groupKey}, skuDetailList {skuId, color, size, num, stockDate}}, buttons {name, type 1 label /
        // 3 out of stock, displayFlag, permissionFlag}, notice {type, content}}: the pieces of the session shop's products in
        // paid orders whose stock it hasn't confirmed, less those labelled and those it confirmed out of stock
        server.route("shopc/stock/list/pre", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            Map<String, Integer> pieces;
            synchronized (store) {
                pieces = toLabel(store, shop);
            }
            return stockList(store, shop, pieces, List.of(o("name", "贴标", "type", 1, "displayFlag", 1, "permissionFlag", 1),
                    o("name", "缺货", "type", 3, "displayFlag", 1, "permissionFlag", 1)), 1, "共%d件待贴标，贴标打印后扫描入库");
        });

        // StockToBeLabeledEntity (as list/pre): the session shop's printed labels not yet scanned, per product and SKU
        // (num labels), buttons type 2 scan / 1 print again, notice type 2 the labels to scan
        server.route("shopc/stock/list/confirm", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            Map<String, Integer> pieces = new LinkedHashMap<>();
            synchronized (store) {
                for (JsonObject label : labels(store, shop)) {
                    if (label.get("status").getAsInt() == 0) pieces.merge(Routes.str(label, "skuId"), 1, Integer::sum);
                }
            }
            return stockList(store, shop, pieces, List.of(o("name", "扫码入库", "type", 2, "displayFlag", 1, "permissionFlag", 1),
                    o("name", "重新贴标", "type", 1, "displayFlag", 1, "permissionFlag", 1)), 2, "共%d件待扫描，扫描标签后预入库");
        });

        // stock_out: the body's skuList {skuId, num} are confirmed out of stock: no more than each SKU has to label; they
        // then leave the list to label
        server.route("shopc/stock/item/stock_out", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            JsonElement list = r.jsonBody().get("skuList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new ApiServer.ApiException(400, "请选择缺货的商品");
            int total = 0;
            synchronized (store) {
                Map<String, Integer> pieces = toLabel(store, shop);
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject m = e.getAsJsonObject();
                    int num = m.has("num") ? m.get("num").getAsInt() : 0;
                    if (num <= 0 || num > pieces.getOrDefault(Routes.str(m, "skuId"), 0)) throw new ApiServer.ApiException(400, "缺货数量有误：" + Routes.str(m, "skuId"));
                }
                JsonObject out = runtime(store, "stockOutPieces");
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject m = e.getAsJsonObject();
                    String skuId = Routes.str(m, "skuId");
                    out.addProperty(skuId, (out.has(skuId) ? out.get(skuId).getAsInt() : 0) + m.get("num").getAsInt());
                    total += m.get("num").getAsInt();
                }
            }
            return "已确认缺货" + total + "件";
        });

        // StockUnReadNumEntity {waitStockCount, preScaningCount, preWarehousingCount}: pieces to label, labels printed not
        // yet scanned, packages pre-warehoused
        server.route("shopc/stock/list/count", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            synchronized (store) {
                int waiting = 0;
                for (int n : toLabel(store, shop).values()) waiting += n;
                int printed = 0;
                Set<String> packages = new java.util.HashSet<>();
                for (JsonObject label : labels(store, shop)) {
                    if (label.get("status").getAsInt() == 0) printed++;
                    else if (preWarehoused(store, label)) packages.add(Routes.str(label, "packageNo"));
                }
                return o("waitStockCount", String.valueOf(waiting), "preScaningCount", String.valueOf(printed),
                        "preWarehousingCount", String.valueOf(packages.size()));
            }
        });

        // CmdContentEntity {cmdContent}: the TSPL commands of label partNum (1, 2, ...) of the shop's labels printed
        // together under printKey: art no, colour and size, the label code as a QR code and as text
        server.route("shopc/stock/label/getPrintCmd", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String code = r.required("printKey") + "-" + r.intParam("partNum", 1);
            synchronized (store) {
                for (JsonObject label : labels(store, shop)) {
                    if (!code.equals(Routes.str(label, "label"))) continue;
                    JsonObject sku = store.sku(Routes.str(label, "skuId"));
                    return o("cmdContent", "SIZE 40 mm,30 mm\r\nGAP 2 mm,0 mm\r\nCLS\r\nTEXT 16,16,\"TSS24.BF2\",0,1,1,\""
                            + Routes.str(store.product(Routes.str(sku, "itemId")), "artNo") + " " + Routes.str(sku, "color") + " " + Routes.str(sku, "size")
                            + "\"\r\nQRCODE 16,56,L,4,A,0,\"" + code + "\"\r\nTEXT 150,80,\"TSS24.BF2\",0,1,1,\"" + code + "\"\r\nPRINT 1,1\r\n");
                }
            }
            throw new ApiServer.ApiException(400, "标签不存在：" + code);
        });

        // StockPreWarehousingEntity {totalNum, orderList: {id (package no), num, createDate, itemList: ItemListBean {itemId,
        // artNo, num, imageUrl, skuList {skuId, color, size, num, groupKey}}}, buttons}: the shop's packages scanned today,
        // not yet handed over; groupKey package/SKU
        server.route("shopc/stock/list/wait_handover", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            Map<String, List<JsonObject>> packages = new LinkedHashMap<>();
            synchronized (store) {
                for (JsonObject label : labels(store, shop)) {
                    if (preWarehoused(store, label)) packages.computeIfAbsent(Routes.str(label, "packageNo"), k -> new ArrayList<>()).add(label);
                }
            }
            List<Object> orders = new ArrayList<>();
            int total = 0;
            for (Map.Entry<String, List<JsonObject>> e : packages.entrySet()) {
                orders.add(o("id", e.getKey(), "num", e.getValue().size(), "createDate", Routes.str(e.getValue().get(0), "time"),
                        "itemList", labelItems(store, e.getValue(), e.getKey() + "/")));
                total += e.getValue().size();
            }
            return o("totalNum", total, "orderList", orders, "buttons", List.of(o("name", "取消预入库", "type", 2, "displayFlag", 1, "permissionFlag", 1)));
        });

        // ScannedResultForWarehousingEntity {labelNo, groupKey}: a scanned label of the shop's pre-warehoused packages and
        // the package/SKU group it stands in
        server.route("shopc/stock/label/preReceive/groupKey", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String code = r.required("labelNo");
            synchronized (store) {
                for (JsonObject label : labels(store, shop)) {
                    if (code.equals(Routes.str(label, "label")) && preWarehoused(store, label)) {
                        return o("labelNo", code, "groupKey", Routes.str(label, "packageNo") + "/" + Routes.str(label, "skuId"));
                    }
                }
            }
            throw new ApiServer.ApiException(400, "该标签不在预入库中");
        });

        // cancel_pre_receive: the body's labelNos leave their pre-warehoused packages: printed, to be scanned again
        server.route("shopc/stock/label/cancel_pre_receive", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            JsonElement codes = r.jsonBody().get("labelNos");
            if (codes == null || !codes.isJsonArray() || codes.getAsJsonArray().size() == 0) throw new ApiServer.ApiException(400, "请扫描要取消的标签");
            synchronized (store) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement c : codes.getAsJsonArray()) {
                    JsonObject hit = null;
                    for (JsonObject label : labels(store, shop)) if (c.getAsString().equals(Routes.str(label, "label")) && preWarehoused(store, label)) hit = label;
                    if (hit == null) throw new ApiServer.ApiException(400, "该标签不在预入库中：" + c.getAsString());
                    found.add(hit);
                }
                for (JsonObject label : found) {
                    label.addProperty("status", 0);
                    label.remove("packageNo");
                    label.remove("time");
                }
                return "已取消预入库" + found.size() + "件";
            }
        });

        // StockWarehousedEntity {totalCount, pageNum, pageSize, totalPage, list: {createDate, num, totalAmount, itemList
        // {itemId, artNo, imageUrl, num, totalAmount, skuList {skuId, color, size, num, price, originalPrice}}}}: the shop's
        // labels handed over, per day (startDate to endDate, yyyy-MM-dd), newest first
        server.route("shopc/stock/list/handover", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String from = r.param("startDate", "0000-00-00");
            String to = r.param("endDate", "9999-99-99") + "~";
            java.util.TreeMap<String, List<JsonObject>> days = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
            synchronized (store) {
                for (JsonObject label : labels(store, shop)) {
                    if (label.get("status").getAsInt() == 0 || preWarehoused(store, label)) continue;
                    String day = Routes.str(label, "time").substring(0, 10);
                    if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) days.computeIfAbsent(day, k -> new ArrayList<>()).add(label);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : days.entrySet()) {
                java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
                for (JsonObject label : e.getValue()) amount = amount.add(new java.math.BigDecimal(store.skuPrice(Routes.str(label, "skuId"))));
                list.add(o("createDate", e.getKey(), "num", e.getValue().size(), "totalAmount", amount.toPlainString(),
                        "itemList", labelItems(store, e.getValue(), "")));
            }
            Map<String, Object> page = Routes.pageOf(r, list);
            int size = Math.max(1, r.intParam("pageSize", 20));
            return o("totalCount", list.size(), "pageNum", Math.max(1, r.intParam("pageNum", 1)), "pageSize", size,
                    "totalPage", (list.size() + size - 1) / size, "list", page.get("recordList"));
        });

        // StockPrintEntity {width, height (mm), appDataBeanList: PrintBean {printDataList: Print {type 1 text / 2 barcode,
        // printStr, transverseCoordinate, verticalCoordinate (dots), transverseSize, verticalSize (font scale)}}}: a label
        // for each piece of the body's printList {skuId, skuNum} of the session shop's products: art no, colour and size,
        // the SKU as a barcode
        server.route("pre/createTrade", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            JsonElement list = r.jsonBody().get("printList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new ApiServer.ApiException(400, "请选择要打印的商品");
            List<Object> labels = new ArrayList<>();
            for (JsonElement e : list.getAsJsonArray()) {
                String skuId = Routes.str(e.getAsJsonObject(), "skuId");
                JsonObject sku = store.sku(skuId);
                if (sku == null || store.product(Routes.str(sku, "itemId")).get("shopId").getAsLong() != shop.get("id").getAsLong()) {
                    throw new ApiServer.ApiException(400, "商品不存在：" + skuId);
                }
                int num = e.getAsJsonObject().has("skuNum") ? e.getAsJsonObject().get("skuNum").getAsInt() : 0;
                if (num <= 0) throw new ApiServer.ApiException(400, "打印数量有误：" + skuId);
                String artNo = Routes.str(store.product(Routes.str(sku, "itemId")), "artNo");
                for (int i = 0; i < num; i++) labels.add(stockLabel(artNo, Routes.str(sku, "color"), Routes.str(sku, "size"), skuId));
            }
            return o("width", 40, "height", 30, "appDataBeanList", labels);
        });

        // StockPrintEntity (as pre/createTrade): the labels again of the session shop's bill (orderId, a SAAS bill), one a
        // piece of its lines taken (skuNum above 0), numbered 1, 2, ... in line order: type 1 all, 2 those whose numbers
        // serialNumbers lists (apart by commas or spaces); the barcode is the bill no and the label's number
        server.route("pre/reOpen", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            int type = r.intParam("type", 1);
            Set<String> wanted = new java.util.HashSet<>(java.util.Arrays.asList(r.param("serialNumbers", "").split("[,，\\s]+")));
            List<Object> labels = new ArrayList<>();
            synchronized (store) {
                JsonObject bill = Routes.bill(store, shop, r.required("orderId"));
                int n = 0;
                for (JsonElement e : bill.getAsJsonArray("orderDetailList")) {
                    JsonObject d = e.getAsJsonObject();
                    for (int i = 0; i < d.get("skuNum").getAsInt(); i++) {
                        String serial = String.valueOf(++n);
                        if (type != 2 || wanted.contains(serial)) {
                            labels.add(stockLabel(Routes.str(d, "artNo"), Routes.str(d, "color"), Routes.str(d, "size"), Routes.str(bill, "orderNo") + "-" + serial));
                        }
                    }
                }
            }
            if (labels.isEmpty()) throw new ApiServer.ApiException(400, "没有要打印的标签");
            return o("width", 40, "height", 30, "appDataBeanList", labels);
        });
    }

    /** StockPrintEntity.PrintBean of a 40 x 30 mm label: art no, colour and size, the code as a barcode. */
    private static Map<String, Object> stockLabel(String artNo, String color, String size, String code) {
        return o("printDataList", List.of(
                o("type", 1, "printStr", artNo, "transverseCoordinate", 16, "verticalCoordinate", 16, "transverseSize", 1, "verticalSize", 1),
                o("type", 1, "printStr", color + " " + size, "transverseCoordinate", 16, "verticalCoordinate", 56, "transverseSize", 1, "verticalSize", 1),
                o("type", 2, "printStr", code, "transverseCoordinate", 16, "verticalCoordinate", 100, "transverseSize", 1, "verticalSize", 1)));
    }

    // ---- proxy orders: what an order for a customer comes to, the goods to pick, a placed order's detail ----

    static void proxyOrderRoutes(ApiServer server, Store store) {
        // ProxyOrderEntity {addressData {name, mobile, province, city, area, address}, groupDetailData {itemId, artNo,
        // detailList {itemId, itemName, itemImg, skuId, color, size, unitPrice, editPrice, num}}, shipServiceData
        // {expressService {id, name, price, select}, feeAmount}, itemNum, originAmount, promotionAmount, totalAmount}: what
        // the order for the customer (userId) of the session shop's products (itemNumData) comes to, at the SKU prices or
        // the prices the shop edited (editData.goodsData.discountDetails {skuId, editPrice}), plus the data set's express fee
        server.route("shop/order/proxy/submitInfo", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            JsonObject body = r.jsonBody();
            if (store.userById(Integer.parseInt(r.required("userId"))) == null) throw new ApiServer.ApiException(400, "客户不存在");
            JsonElement items = body.get("itemNumData");
            if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) throw new ApiServer.ApiException(400, "请选择商品");
            Map<String, String> edited = new LinkedHashMap<>();
            JsonElement details = body.has("editData") && body.get("editData").isJsonObject() && body.getAsJsonObject("editData").has("goodsData")
                    ? body.getAsJsonObject("editData").getAsJsonObject("goodsData").get("discountDetails") : null;
            if (details != null && details.isJsonArray()) {
                for (JsonElement d : details.getAsJsonArray()) edited.put(Routes.str(d.getAsJsonObject(), "skuId"), Routes.str(d.getAsJsonObject(), "editPrice"));
            }
            Map<String, List<Object>> groups = new LinkedHashMap<>();
            BigDecimal origin = BigDecimal.ZERO;
            BigDecimal goods = BigDecimal.ZERO;
            int pieces = 0;
            for (JsonElement e : items.getAsJsonArray()) {
                JsonObject data = e.getAsJsonObject().getAsJsonObject("itemData");
                JsonObject p = data == null ? null : store.product(Routes.str(data, "itemId"));
                JsonObject sku = data == null ? null : store.sku(Routes.str(data, "skuId"));
                if (p == null || sku == null || p.get("shopId").getAsLong() != shop.get("id").getAsLong()) throw new ApiServer.ApiException(400, "商品不存在");
                int num = Integer.parseInt(Routes.str(e.getAsJsonObject(), "itemNum"));
                String skuId = Routes.str(data, "skuId");
                String price = store.skuPrice(skuId);
                String editPrice = edited.get(skuId) != null ? new BigDecimal(edited.get(skuId)).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString() : price;
                origin = origin.add(new BigDecimal(price).multiply(BigDecimal.valueOf(num)));
                goods = goods.add(new BigDecimal(editPrice).multiply(BigDecimal.valueOf(num)));
                pieces += num;
                groups.computeIfAbsent(Routes.str(p, "id"), k -> new ArrayList<>()).add(o("itemId", Routes.str(p, "id"), "itemName", Routes.str(p, "title"),
                        "itemImg", store.img("p" + Routes.str(p, "id")), "skuId", skuId, "color", Routes.str(sku, "color"), "size", Routes.str(sku, "size"),
                        "unitPrice", price, "editPrice", editPrice, "num", String.valueOf(num), "invalidStatus", 0));
            }
            List<Object> groupList = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : groups.entrySet()) {
                groupList.add(o("itemId", e.getKey(), "artNo", Routes.str(store.product(e.getKey()), "artNo"), "detailList", e.getValue()));
            }
            JsonObject a = body.has("consigneeAddress") && body.get("consigneeAddress").isJsonObject() ? body.getAsJsonObject("consigneeAddress") : new JsonObject();
            String fee = store.data.get("expressFee").getAsString();
            return o("addressData", o("name", Routes.str(a, "name"), "consigneeName", Routes.str(a, "name"), "mobile", Routes.str(a, "mobile"),
                            "consigneeMobile", Routes.str(a, "mobile"), "country", "中国", "province", Routes.str(a, "province"), "city", Routes.str(a, "city"),
                            "area", Routes.str(a, "area"), "address", Routes.str(a, "address")),
                    "groupDetailData", groupList,
                    "shipServiceData", o("feeAmount", fee, "expressService", List.of(o("id", "1", "name", "平台代发", "price", fee, "select", true))),
                    "itemNum", String.valueOf(pieces), "originAmount", origin.toPlainString(),
                    "promotionAmount", origin.subtract(goods).max(BigDecimal.ZERO).toPlainString(),
                    "totalAmount", goods.add(new BigDecimal(fee)).toPlainString());
        });

        // ProxyOrderGoodsListEntity {recordList: Item {itemId, artNo, title, indexImgUrl, shopId, customerPrice,
        // consumerItemLevelPrice, discountPrice}, recordCount, currentPage, pageSize, pageCount}: the session shop's products
        // (artNo filter), at the price of the customer's level (levelId, the shop's SAAS levels) when given
        server.route("api/shop/customer/item/list", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String q = r.param("artNo");
            JsonObject level = r.param("levelId") != null ? Routes.level(store, shop, r.param("levelId")) : null;
            List<Object> list = new ArrayList<>();
            for (JsonElement e : store.array("products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("shopId").getAsLong() != shop.get("id").getAsLong() || q != null && !Routes.str(p, "artNo").contains(q)) continue;
                String price = level != null ? Routes.itemLevelPrice(store, level, p) : Routes.lowestSkuPrice(store, p);
                list.add(o("itemId", Routes.str(p, "id"), "artNo", Routes.str(p, "artNo"), "title", Routes.str(p, "title"),
                        "indexImgUrl", store.img("p" + Routes.str(p, "id")), "shopId", shop.get("id").getAsString(), "itemType", 0,
                        "customerPrice", Double.parseDouble(price), "consumerItemLevelPrice", Double.parseDouble(price), "discountPrice", price));
            }
            return Routes.pageOf(r, list);
        });

        // ShopProxyOrderDetailsEntity {orderId, orderNo, create_time, shopOrderStatus, orderStatusName, goodsAmount,
        // nomalGoodsAmount, expressFee, orderAmount, itemNumCount, buyerInfo, address, itemList (MyOrderPhysicalGoodsEntity),
        // packageList, buttonList}: an order the session shop placed for a customer (orderId); unpaid until the customer pays
        server.route("api/shop/ds/order/proxy_order_detail", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String id = r.required("orderId");
            synchronized (store) {
                JsonObject proxies = runtime(store, "proxyOrders");
                for (Store.Order order : store.orders) {
                    if (!order.orderId.equals(id) || !proxies.has(id) || proxies.get(id).getAsLong() != shop.get("id").getAsLong()) continue;
                    boolean paid = order.status != 0;
                    int status = paid ? Routes.shopOrderStatus(store, order) : 1;
                    Map<String, Object> row = Routes.shopSendOrder(store, order, status);
                    List<Object> goods = new ArrayList<>();
                    Map<String, List<Object>> skus = new LinkedHashMap<>();
                    for (Store.CartLine line : order.lines) {
                        JsonObject sku = store.sku(line.skuId);
                        skus.computeIfAbsent(line.itemId, k -> new ArrayList<>()).add(o("skuId", line.skuId, "skuNum", line.amount,
                                "value", Routes.str(sku, "color") + " " + Routes.str(sku, "size"), "skuPrice", store.skuPrice(line.skuId)));
                    }
                    for (Map.Entry<String, List<Object>> e : skus.entrySet()) {
                        JsonObject p = store.product(e.getKey());
                        goods.add(o("itemId", e.getKey(), "itemImg", store.img("p" + e.getKey()), "itemName", Routes.str(p, "title"),
                                "itemSn", Routes.str(p, "artNo"), "itemPrice", Routes.str(p, "price"), "shopName", Routes.str(shop, "name"), "skuList", e.getValue()));
                    }
                    JsonObject u = store.userById(order.userId);
                    JsonObject a = order.address;
                    String amount = (String) row.get("amount");
                    List<Object> packages = new ArrayList<>();
                    if (order.expressNo != null) packages.add(o("expressName", order.expressName, "expressNo", order.expressNo, "packageMessage", "已发货"));
                    return o("orderId", order.orderId, "orderNo", order.orderNo, "create_time", order.createTime, "shopOrderStatus", status,
                            "orderStatusName", !paid ? "待付款" : status == 3 ? "备货中" : status == 5 ? "待发货" : "已发货",
                            "goodsAmount", amount, "nomalGoodsAmount", amount, "expressFee", order.expressFee,
                            "orderAmount", new BigDecimal(amount).add(new BigDecimal(order.expressFee)).toPlainString(),
                            "itemNumCount", String.valueOf(row.get("validSkuCount")), "shopDiscountAmount", "0.00", "shopChangePriceDiscount", "0.00",
                            "buyerInfo", o("userId", String.valueOf(order.userId), "userName", Routes.str(u, "nickname"), "userNickName", Routes.str(u, "nickname"),
                                    "userMobile", Routes.str(u, "mobile")),
                            "address", o("consignee", Routes.str(a, "consignee"), "mobile", Routes.str(a, "mobile"),
                                    "fullAddress", String.join(" ", nonNull(Routes.str(a, "province"), Routes.str(a, "city"), Routes.str(a, "area"), Routes.str(a, "address"))),
                                    "shipperName", Routes.str(shop, "name"), "shipperFullAddress", Routes.address(shop), "shipperMobile", Routes.str(shop, "telephone")),
                            "itemList", goods, "packageList", packages, "buttonList", new ArrayList<>());
                }
            }
            throw new ApiServer.ApiException(400, "订单不存在");
        });
    }

    /** Pieces per SKU of the shop's products in paid orders with stock not confirmed, less labels and confirmed out of stock. */
    private static Map<String, Integer> toLabel(Store store, JsonObject shop) {
        Map<String, Integer> pieces = new LinkedHashMap<>();
        for (Store.Order order : store.orders) {
            if (order.status != 5) continue;
            for (Store.CartLine line : order.lines) {
                if (store.product(line.itemId).get("shopId").getAsLong() == shop.get("id").getAsLong()
                        && !store.stockConfirmed.contains(order.orderId + "/" + line.skuId)) pieces.merge(line.skuId, line.amount, Integer::sum);
            }
        }
        for (JsonObject label : labels(store, shop)) pieces.computeIfPresent(Routes.str(label, "skuId"), (k, n) -> n - 1);
        JsonObject out = runtime(store, "stockOutPieces");
        for (String skuId : out.keySet()) pieces.computeIfPresent(skuId, (k, n) -> n - out.get(skuId).getAsInt());
        pieces.values().removeIf(n -> n <= 0);
        return pieces;
    }

    private static List<JsonObject> labels(Store store, JsonObject shop) {
        List<JsonObject> list = new ArrayList<>();
        if (!store.data.has("stockLabels")) return list;
        for (JsonElement e : store.array("stockLabels")) {
            if (e.getAsJsonObject().get("shopId").getAsLong() == shop.get("id").getAsLong()) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** A label scanned into a package today: pre-warehoused, not handed over yet. */
    private static boolean preWarehoused(Store store, JsonObject label) {
        return label.get("status").getAsInt() == 1 && Routes.str(label, "time").startsWith(store.now().substring(0, 10));
    }

    /** Labels as ItemListBean per product, with their SKUs (groupKey: the prefix and the SKU id) and amounts at the SKU prices. */
    private static List<Object> labelItems(Store store, List<JsonObject> labels, String groupPrefix) {
        Map<String, Map<String, Integer>> items = new LinkedHashMap<>();
        for (JsonObject label : labels) {
            String skuId = Routes.str(label, "skuId");
            items.computeIfAbsent(Routes.str(store.sku(skuId), "itemId"), k -> new LinkedHashMap<>()).merge(skuId, 1, Integer::sum);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Integer>> e : items.entrySet()) {
            JsonObject p = store.product(e.getKey());
            List<Object> skus = new ArrayList<>();
            java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
            int num = 0;
            for (Map.Entry<String, Integer> s : e.getValue().entrySet()) {
                JsonObject sku = store.sku(s.getKey());
                String price = store.skuPrice(s.getKey());
                skus.add(o("skuId", s.getKey(), "color", Routes.str(sku, "color"), "size", Routes.str(sku, "size"), "num", s.getValue(),
                        "groupKey", groupPrefix + s.getKey(), "price", price, "originalPrice", Routes.str(p, "originPrice")));
                amount = amount.add(new java.math.BigDecimal(price).multiply(java.math.BigDecimal.valueOf(s.getValue())));
                num += s.getValue();
            }
            list.add(o("itemId", e.getKey(), "artNo", Routes.str(p, "artNo"), "imageUrl", store.img("p" + e.getKey()), "num", num,
                    "totalAmount", amount.toPlainString(), "skuList", skus));
        }
        return list;
    }

    /** The session shop's order of the request's orderId (400 when it is none of the shop's orders). */
    static Store.Order shopOrder(Store store, ApiServer.Request r) {
        return shopOrder(store, r, r.required("orderId"));
    }

    static Store.Order shopOrder(Store store, ApiServer.Request r, String orderId) {
        JsonObject shop = Routes.ownShop(store, r);
        synchronized (store) {
            for (Store.Order order : store.orders) {
                if (order.orderId.equals(orderId) && Routes.ownsOrder(store, shop, order)) return order;
            }
        }
        throw new ApiServer.ApiException(400, "订单不存在");
    }

    private static void ship(Store.Order order, String expressName, String expressNo) {
        order.status = 3;
        order.expressName = expressName;
        order.expressNo = expressNo;
    }

    /** Ships a paid order with the shop's chosen express branch (or takes a shipped one) and gives its waybill's commands. */
    private static String waybill(Store store, ApiServer.Request r, Store.Order order) {
        JsonObject shop = Routes.ownShop(store, r);
        synchronized (store) {
            if (order.status == 5) {
                String branch = Routes.str(runtime(store, "shopExpressBranches"), shop.get("id").getAsString());
                if (branch == null) throw new ApiServer.ApiException(3007, "请先设置发货快递网点");
                JsonObject x = express(store, branch);
                if (unreachable(x).contains(Routes.str(order.address, "province"))) throw new ApiServer.ApiException(4007, "收货地址快递无法送达");
                ship(order, Routes.str(x, "name"), Routes.str(x, "expressCode") + order.orderId);
            } else if (order.status != 3 && order.status != 7) {
                throw new ApiServer.ApiException(400, "该订单不是待发货订单");
            }
            return waybillCommands(store, shop, order);
        }
    }

    /** TSPL commands of an order's waybill: express, waybill no as a barcode, receiver, sender, pieces. */
    private static String waybillCommands(Store store, JsonObject shop, Store.Order order) {
        JsonObject a = order.address;
        int pieces = 0;
        for (Store.CartLine line : order.lines) pieces += line.amount;
        return "SIZE 76 mm,130 mm\r\nGAP 2 mm,0 mm\r\nCLS\r\n"
                + "TEXT 16,16,\"TSS24.BF2\",0,2,2,\"" + order.expressName + "\"\r\n"
                + "BARCODE 16,80,\"128\",100,1,0,2,2,\"" + order.expressNo + "\"\r\n"
                + "TEXT 16,230,\"TSS24.BF2\",0,1,1,\"收：" + String.join(" ", nonNull(Routes.str(a, "consignee"), Routes.str(a, "mobile"))) + "\"\r\n"
                + "TEXT 16,270,\"TSS24.BF2\",0,1,1,\"" + String.join(" ", nonNull(Routes.str(a, "province"), Routes.str(a, "city"),
                Routes.str(a, "area"), Routes.str(a, "street"), Routes.str(a, "address"))) + "\"\r\n"
                + "TEXT 16,330,\"TSS24.BF2\",0,1,1,\"寄：" + Routes.str(shop, "name") + " " + Routes.address(shop) + "\"\r\n"
                + "TEXT 16,370,\"TSS24.BF2\",0,1,1,\"订单号：" + order.orderNo + " 共" + pieces + "件\"\r\nPRINT 1,1\r\n";
    }

    /** StockToBeLabeledEntity of the pieces (SKU id to count): grouped by product in their order, with these buttons and a notice of the total. */
    private static Map<String, Object> stockList(Store store, JsonObject shop, Map<String, Integer> pieces, List<Object> buttons,
                                                 int noticeType, String notice) {
        Map<String, List<Object>> skus = new LinkedHashMap<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        int total = 0;
        for (Map.Entry<String, Integer> e : pieces.entrySet()) {
            JsonObject sku = store.sku(e.getKey());
            skus.computeIfAbsent(Routes.str(sku, "itemId"), k -> new ArrayList<>()).add(o("skuId", e.getKey(), "color", Routes.str(sku, "color"),
                    "size", Routes.str(sku, "size"), "num", e.getValue(), "groupKey", e.getKey()));
            counts.merge(Routes.str(sku, "itemId"), e.getValue(), Integer::sum);
            total += e.getValue();
        }
        List<Object> items = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : skus.entrySet()) {
            JsonObject p = store.product(e.getKey());
            // the detail of 查看明细: each SKU's pieces as of today
            List<Object> details = new ArrayList<>();
            for (Object sku : e.getValue()) {
                @SuppressWarnings("unchecked") Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) sku);
                row.remove("groupKey");
                row.put("stockDate", store.now().substring(0, 10));
                details.add(row);
            }
            items.add(o("itemId", e.getKey(), "artNo", Routes.str(p, "artNo"), "num", counts.get(e.getKey()), "imageUrl", store.img("p" + e.getKey()),
                    "creatorName", Routes.str(shop, "name"), "skuList", e.getValue(), "skuDetailList", details, "tagList", new ArrayList<>()));
        }
        return o("num", total, "itemList", items, "buttons", buttons, "notice", o("type", noticeType, "content", String.format(notice, total)));
    }

    private static JsonObject express(Store store, String expressId) {
        for (JsonElement e : store.array("expresses")) {
            if (expressId.equals(Routes.str(e.getAsJsonObject(), "expressId"))) return e.getAsJsonObject();
        }
        throw new ApiServer.ApiException(400, "快递网点不存在");
    }

    private static List<String> unreachable(JsonObject express) {
        List<String> provinces = new ArrayList<>();
        for (JsonElement p : express.getAsJsonArray("unreachableProvinces")) provinces.add(p.getAsString());
        return provinces;
    }

    private static List<String> nonNull(String... parts) {
        List<String> list = new ArrayList<>();
        for (String part : parts) if (part != null && !part.isEmpty()) list.add(part);
        return list;
    }

    /** ShopSendOrderEntity.ButtonItem: cancel (2) and mark or unmark shipping late (9, 10) until shipped, ship offline (4) once the stock is confirmed. */
    static void orderButtons(Store store, Store.Order order, int shopStatus, List<Object> buttons) {
        if (shopStatus != 3 && shopStatus != 5) return;
        buttons.add(o("displayName", "取消订单", "type", 2));
        buttons.add(delayTag(store, order) == 1 ? o("displayName", "取消延期", "type", 10) : o("displayName", "延期发货", "type", 9));
        buttons.add(o("displayName", "取消商品", "type", 6));
        buttons.add(o("displayName", "修改运费", "type", 11));
        if (shopStatus == 5) buttons.add(o("displayName", "线下寄件", "type", 4));
    }

    /** The shop-send status of an order: as Routes.shopOrderStatus, 8 when the shop cancelled it. */
    static int sendStatus(Store store, Store.Order order) {
        return runtime(store, "shopCancelledOrders").has(order.orderId) ? 8 : Routes.shopOrderStatus(store, order);
    }

    /** The ship-from address the shop saved (null when none). */
    static JsonObject savedShipper(Store store, JsonObject shop) {
        return runtime(store, "shopShippers").getAsJsonObject(shop.get("id").getAsString());
    }

    /** The delayTag the shop set on an order (0 when none). */
    static int delayTag(Store store, Store.Order order) {
        JsonObject tags = runtime(store, "orderDelayTags");
        return tags.has(order.orderId) ? tags.get(order.orderId).getAsInt() : 0;
    }

    /** A runtime object of the Store's data (created empty on first use). */
    static JsonObject runtime(Store store, String key) {
        if (!store.data.has(key)) store.data.add(key, new JsonObject());
        return store.data.getAsJsonObject(key);
    }

    /** The settings the shop has saved, by key (kept in the Store's data under shopSendSettingValues, by shop id). */
    private static JsonObject savedSettings(Store store, JsonObject shop) {
        if (!store.data.has("shopSendSettingValues")) store.data.add("shopSendSettingValues", new JsonObject());
        JsonObject all = store.data.getAsJsonObject("shopSendSettingValues");
        String id = shop.get("id").getAsString();
        if (!all.has(id)) all.add(id, new JsonObject());
        return all.getAsJsonObject(id);
    }
}
