package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static apiserver.Routes.o;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the local-wholesale home (PhysicalHomeFragment and its
 * combination tab), the local-wholesale supplier search, the local-wholesale refund form and after-sales, the
 * distribution goods and suppliers and the supplier claim, each answering from the request and the {@link Store} in the
 * field names of the entity named in its comment.
 */
final class PhysicalRoutes {

    private PhysicalRoutes() {
    }

    static void register(ApiServer server, Store store) {
        distributionRoutes(server, store);
        afterSalesRoutes(server, store);
        claimRoutes(server, store);
        // NewPhysicalHomeHeaderInfoEntity {bannerList {image, type, data, adId}, marketNavList {marketId, name, marketIcon,
        // note, sort}, categoryNavList {id, categoryId, categoryName, imgUrl, sort}, subjectNameList {contentType,
        // contentTypeName}}: the product banners, the city markets (a market nav is a city market, as in
        // entityHome/pageItemByMarketNavId) with the request's cityId first, the top categories and the kinds of subjects
        // that have a subject
        server.route("entityHome/v2/entityIndex", r -> {
            List<Object> banners = new ArrayList<>();
            for (JsonElement e : store.array("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (!b.has("itemId")) continue;
                banners.add(o("adId", b.get("id").getAsString(), "type", "2", "data", b.get("itemId").getAsString(),
                        "image", store.img("banner" + b.get("id").getAsInt())));
            }
            List<Object> markets = new ArrayList<>();
            for (JsonElement e : store.array("cities")) {
                JsonObject city = e.getAsJsonObject();
                Object nav = o("marketId", city.get("id").getAsString(), "name", city.get("name").getAsString(),
                        "marketIcon", store.img("city_" + city.get("code").getAsString()),
                        "note", city.get("introduction").getAsString(), "sort", String.valueOf(markets.size()));
                if (city.get("id").getAsString().equals(r.header("cityId"))) markets.add(0, nav);
                else markets.add(nav);
            }
            List<Object> categories = new ArrayList<>();
            for (JsonElement e : store.array("categories")) {
                JsonObject top = e.getAsJsonObject();
                categories.add(o("id", top.get("pid").getAsString(), "categoryId", top.get("pid").getAsString(),
                        "categoryName", top.get("pname").getAsString(), "imgUrl", store.img("category" + top.get("pid").getAsInt()),
                        "sort", String.valueOf(categories.size())));
            }
            List<Object> kinds = new ArrayList<>();
            for (JsonElement e : store.array("subjectContentTypes")) {
                JsonObject kind = e.getAsJsonObject();
                if (!subjectsOf(store, kind.get("contentType").getAsString()).isEmpty()) {
                    kinds.add(o("contentType", kind.get("contentType").getAsInt(), "contentTypeName", kind.get("contentTypeName").getAsString()));
                }
            }
            return o("bannerList", banners, "marketNavList", markets, "categoryNavList", categories, "subjectNameList", kinds);
        });

        // SubjectFlowInfoEntity {currentPage, pageSize, pageCount, recordCount, recordList: SubjectInfoVoListBean {id, name,
        // description, indexImage, itemCount, items: ItemsBean {id, title, price, sales, indexImageUrl}}}: the subjects of
        // the JSON body's contentType, each with its on-sale products
        server.route("entityHome/subjectInfoFlow", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject s : subjectsOf(store, r.required("contentType"))) {
                List<Object> goods = new ArrayList<>();
                for (JsonElement id : s.getAsJsonArray("itemIds")) {
                    if (!store.onSale(id.getAsString())) continue;
                    JsonObject p = store.product(id.getAsString());
                    goods.add(o("id", id.getAsString(), "title", p.get("title").getAsString(), "price", p.get("price").getAsString(),
                            "sales", p.get("sales").getAsString(), "indexImageUrl", store.img("p" + id.getAsString())));
                }
                rows.add(o("id", s.get("id").getAsString(), "name", s.get("name").getAsString(),
                        "description", s.get("description").getAsString(), "indexImage", store.img("subject" + s.get("id").getAsString()),
                        "itemCount", String.valueOf(goods.size()), "items", goods));
            }
            return Routes.pageOf(r, rows);
        });

        // PhysicalApplyRefundListEntity {currentPage, pageSize, pageCount, recordCount, recordList: RecordListBean {orderId,
        // orderNo, itemList: ItemListBean {shopName, itemId, itemName, itemPrice, itemSn, itemUrl, skuList: SkuListBean
        // {skuId, skuColor, skuSize, skuNum}}}}: the session's paid orders, newest first, each SKU with what can still be
        // returned (bought less what requests not cancelled hold; ReturnRoutes keeps them as physicalRefunds)
        server.route("api/customer/reverse/st/orderList", r -> {
            int user = store.requireUser(r);
            List<Object> rows = new ArrayList<>();
            synchronized (store) {
                for (int i = store.orders.size() - 1; i >= 0; i--) {
                    Store.Order order = store.orders.get(i);
                    if (order.userId != user || order.status == 0 || order.status == 2) continue;
                    List<Object> items = new ArrayList<>();
                    for (Store.CartLine line : order.lines) {
                        int left = line.amount - held(store, order, line.skuId);
                        if (left <= 0) continue;
                        JsonObject p = store.product(line.itemId);
                        JsonObject sku = store.sku(line.skuId);
                        items.add(o("shopName", store.shop(p.get("shopId").getAsLong()).get("name").getAsString(), "itemId", line.itemId,
                                "itemName", p.get("title").getAsString(), "itemPrice", p.get("price").getAsString(),
                                "itemSn", p.get("artNo").getAsString(), "itemUrl", store.img("p" + line.itemId),
                                "skuList", java.util.Collections.singletonList(o("skuId", line.skuId, "skuColor", sku.get("color").getAsString(),
                                        "skuSize", sku.get("size").getAsString(), "skuNum", left))));
                    }
                    if (!items.isEmpty()) rows.add(o("orderId", order.orderId, "orderNo", order.orderNo, "itemList", items));
                }
            }
            return Routes.pageOf(r, rows);
        });

        // ReasonForReturnFeeEntity {orderReserveFeeVo {totalCancelNum, totalRefundAmount}}: what returning the chosen SKUs of
        // the session's orders (PhysicalRefundFeeReqEntity {list [{orderId, itemList [{skuList [{skuId, cancelNum}]}]}]})
        // gives back, each at most what can still be returned
        server.route("api/customer/reverse/st/queryFee", r -> {
            int user = store.requireUser(r);
            JsonArray orders = r.jsonBody().getAsJsonArray("list");
            if (orders == null) throw new ApiServer.ApiException(400, "参数错误：list");
            int total = 0;
            BigDecimal amount = BigDecimal.ZERO;
            synchronized (store) {
                for (JsonElement q : orders) {
                    Store.Order order = Routes.requireOrder(store, user, Routes.str(q.getAsJsonObject(), "orderId"));
                    for (JsonElement item : q.getAsJsonObject().getAsJsonArray("itemList")) {
                        for (JsonElement k : item.getAsJsonObject().getAsJsonArray("skuList")) {
                            String skuId = Routes.str(k.getAsJsonObject(), "skuId");
                            int num = k.getAsJsonObject().get("cancelNum").getAsInt();
                            Store.CartLine line = null;
                            for (Store.CartLine l : order.lines) if (l.skuId.equals(skuId)) line = l;
                            if (line == null) throw new ApiServer.ApiException(400, "订单中没有该商品");
                            if (num < 0 || num > line.amount - held(store, order, skuId)) throw new ApiServer.ApiException(400, "超出可退数量");
                            total += num;
                            amount = amount.add(new BigDecimal(store.product(line.itemId).get("price").getAsString()).multiply(BigDecimal.valueOf(num)));
                        }
                    }
                }
            }
            return o("orderReserveFeeVo", o("totalCancelNum", total, "totalRefundAmount", amount.setScale(2).toPlainString()));
        });
        // FocusSupplierEntity {currentPage, pageSize, pageCount, recordCount, supplierList: Item {supplierId, supplierName,
        // address, images, category, categoryList, styleList, upNum, lastUpTime, benchMark}, supplierItem}: the shops
        // (of the JSON body's marketNavId, a city market) whose name, style or goods' categories hold the keyword q, most
        // goods first; supplierItem is the shop named exactly q
        server.route("supplier/search", r -> {
            String q = r.param("q", "");
            String city = r.param("marketNavId");
            List<Map<String, Object>> found = new ArrayList<>();
            Map<String, Object> named = null;
            for (JsonElement e : store.array("shops")) {
                JsonObject shop = e.getAsJsonObject();
                if (city != null && !city.equals(shop.get("cityMarketId").getAsString())) continue;
                List<JsonObject> goods = Routes.filter(store, null, null, null, shop.get("id").getAsString(), null, null, null);
                Set<String> categories = new LinkedHashSet<>();
                String lastUp = "";
                for (JsonObject p : goods) {
                    categories.add(store.category(p.get("vcid").getAsString()).get("vcname").getAsString());
                    if (p.get("upTime").getAsString().compareTo(lastUp) > 0) lastUp = p.get("upTime").getAsString();
                }
                List<String> styles = new ArrayList<>();
                for (JsonElement st : shop.getAsJsonArray("style")) styles.add(st.getAsString());
                String name = shop.get("name").getAsString();
                if (!(name + " " + styles + " " + categories).contains(q)) continue;
                Map<String, Object> item = o("supplierId", shop.get("id").getAsString(), "supplierName", name,
                        "address", Routes.address(shop), "images", store.img("shop" + shop.get("id").getAsString()),
                        "category", String.join(",", categories), "categoryList", new ArrayList<>(categories), "styleList", styles,
                        "upNum", goods.size(), "lastUpTime", lastUp, "benchMark", shop.get("strength").getAsInt() == 1);
                if (name.equals(q)) named = item;
                found.add(item);
            }
            found.sort((a, b) -> (Integer) b.get("upNum") - (Integer) a.get("upNum"));
            Map<String, Object> page = Routes.pageOf(r, new ArrayList<>(found));
            page.put("supplierList", page.remove("recordList"));
            page.put("supplierItem", named);
            return page;
        });
    }

    // ---- local-wholesale after-sales: the kinds of request, a request's detail and cancelling, sending back ----

    static void afterSalesRoutes(ApiServer server, Store store) {
        // AfterSalesTypeEntity {memberType, member {rule, normalDesc, totalAmount, currentAmount, vipLevel}, list {type,
        // typeName, typeDesc}}: what one can ask for on local-wholesale goods (2 refund, 3 exchange); a buyer holding an
        // unconditional-return allowance (returnMembers of the data set) is a member (3) with what of it is left, every
        // other buyer a non-member (1)
        server.route("api/customer/reverse/st/reverseTypeList", r -> {
            int user = store.requireUser(r);
            JsonObject member = returnMember(store, user);
            return o("memberType", member == null ? 1 : 3, "member", member == null ? null : o("rule", member.get("rule").getAsString(),
                            "normalDesc", member.get("normalDesc").getAsString(), "totalAmount", member.get("totalAmount").getAsString(),
                            "currentAmount", allowanceLeft(store, user, member).toPlainString(), "vipLevel", member.get("vipLevel").getAsInt()),
                    "list", Arrays.asList(o("type", 2, "typeName", "退款", "typeDesc", "退货退款或仅退款"),
                    o("type", 3, "typeName", "换货", "typeDesc", "换同款的其他颜色或尺码")));
        });

        // AfterTheDetailEntity {reverseOrderNo, orderId, orderNo, reverseType(Str), reverseOrderStatus(Str, Detail),
        // reverseOrderStatusList {key, value, isChecked}, reverseReasonStr, statusUpdateTime, reverseDeliveryAddress,
        // reverseItem, shopInfo, buttonList}: the session's local-wholesale request of the JSON body's reverseOrderNo (else
        // the newest on orderId/skuId); a return (or one whose goods the stall asked back, 20) goes 10-20-30-50, with a
        // button to send the goods back at 20, a refund only 10-50, a cancelled or refused one ends there
        server.route("api/customer/reverse/st/detail", r -> {
            int user = store.requireUser(r);
            String no = r.param("reverseOrderNo");
            synchronized (store) {
                JsonObject found = null;
                for (JsonObject f : physicalRefunds(store, user)) {
                    if (no != null ? no.equals(f.get("refundNo").getAsString())
                            : f.get("orderId").getAsString().equals(r.param("orderId")) && f.get("skuId").getAsString().equals(r.param("skuId"))) found = f;
                }
                if (found == null) throw new ApiServer.ApiException(400, "售后单不存在");
                Map<String, Object> detail = ReturnRoutes.physicalOrder(store, found);
                int now = found.get("status").getAsInt();
                List<Object> steps = new ArrayList<>();
                boolean sendsBack = found.get("reverseType").getAsInt() == 1 || now == 20 || now == 30 || found.has("expressNo");
                for (int st : now > 50 ? new int[]{10, now} : sendsBack ? new int[]{10, 20, 30, 50} : new int[]{10, 50}) {
                    steps.add(o("key", String.valueOf(st), "value", ReturnRoutes.statusName(store, st), "isChecked", st <= now));
                }
                JsonObject shop = store.shop(store.product(store.sku(found.get("skuId").getAsString()).get("itemId").getAsString()).get("shopId").getAsLong());
                JsonObject house = warehouse(store, shop.get("cityMarketId").getAsString());
                detail.put("orderNo", found.get("orderNo").getAsString());
                // the goods of a request the stall agreed to are sent back from here (PhysicalAfterSalesSendActivity)
                @SuppressWarnings("unchecked") List<Object> buttons = (List<Object>) detail.get("buttonList");
                if (now == 20) buttons.add(o("type", 3, "displayName", "填写物流单号"));
                detail.put("reverseOrderStatusList", steps);
                detail.put("reverseReasonStr", found.get("reason").getAsString());
                detail.put("statusUpdateTime", found.get("createTime").getAsString());
                detail.put("reverseDeliveryAddress", house == null ? "" : house.get("consignee").getAsString() + " "
                        + house.get("mobile").getAsString() + " " + house.get("address").getAsString());
                return detail;
            }
        });

        // api/customer/reverse/st/cancelReverse {reverseOrderNo}: the session's local-wholesale request, while the stall
        // hasn't reviewed it (10), is cancelled (80) and holds its goods no more
        server.route("api/customer/reverse/st/cancelReverse", r -> {
            int user = store.requireUser(r);
            String no = r.required("reverseOrderNo");
            synchronized (store) {
                for (JsonObject f : physicalRefunds(store, user)) {
                    if (!f.get("refundNo").getAsString().equals(no)) continue;
                    if (f.get("status").getAsInt() != 10) throw new ApiServer.ApiException(400, "当前状态不能取消");
                    f.addProperty("status", 80);
                    return "售后单已取消";
                }
            }
            throw new ApiServer.ApiException(400, "售后单不存在");
        });

        // PhysicalAddressAndNoticeEntity {wareHouseAddressVo {consignee, mobile, address}, notice {text}}: the after-sales
        // warehouse of the JSON body's city (1 Guangzhou, 2 Hangzhou; physicalWarehouses of the data set)
        server.route("api/customer/reverse/st/getDeliveryAddress", r -> {
            store.requireUser(r);
            JsonObject house = warehouse(store, r.required("city"));
            if (house == null) throw new ApiServer.ApiException(400, "该城市没有售后仓");
            return o("wareHouseAddressVo", o("consignee", house.get("consignee").getAsString(), "mobile", house.get("mobile").getAsString(),
                    "address", house.get("address").getAsString()), "notice", o("text", house.get("notice").getAsString()));
        });

        // PhysicalRefundFillExpressNoEntity {currentPage, pageSize, pageCount, recordCount, recordList: RecordListBean
        // {reverseOrderNo, orderId, reverseType(Str), reverseOrderStatus(Str), createTime, reverseItem {..., totalReverseNum},
        // shopInfo}}: the session's local-wholesale returns the stall agreed to (20, goods to send back) of stalls in the
        // JSON body's city, newest first
        server.route("api/customer/reverse/st/queryRequestList4Shipping", r -> {
            int user = store.requireUser(r);
            String city = r.required("city");
            List<Object> rows = new ArrayList<>();
            synchronized (store) {
                List<JsonObject> kept = physicalRefunds(store, user);
                for (int i = kept.size() - 1; i >= 0; i--) {
                    JsonObject f = kept.get(i);
                    JsonObject shop = store.shop(store.product(store.sku(f.get("skuId").getAsString()).get("itemId").getAsString()).get("shopId").getAsLong());
                    if (f.get("status").getAsInt() != 20 || !city.equals(shop.get("cityMarketId").getAsString())) continue;
                    Map<String, Object> row = ReturnRoutes.physicalOrder(store, f);
                    @SuppressWarnings("unchecked") Map<String, Object> item = (Map<String, Object>) row.get("reverseItem");
                    item.put("totalReverseNum", f.get("num").getAsInt());
                    rows.add(row);
                }
            }
            return Routes.pageOf(r, rows);
        });

        // api/customer/reverse/st/batchShipping {expressNo, expressName, reverseNoList [{reverseOrderNo}] (or one
        // reverseOrderNo, with expressCode), deliveryAddress}: the goods of the session's local-wholesale requests the stall
        // agreed to (20) are sent back with that express, to be received by the stall (30); an exchange (3) keeps the
        // deliveryAddress its new goods go to
        server.route("api/customer/reverse/st/batchShipping", r -> {
            int user = store.requireUser(r);
            String expressNo = r.required("expressNo");
            String expressName = r.required("expressName");
            List<String> nos = new ArrayList<>();
            JsonArray list = r.jsonBody().getAsJsonArray("reverseNoList");
            if (list != null) for (JsonElement e : list) nos.add(Routes.str(e.getAsJsonObject(), "reverseOrderNo"));
            else nos.add(r.required("reverseOrderNo"));
            synchronized (store) {
                List<JsonObject> found = new ArrayList<>();
                for (String no : nos) {
                    JsonObject hit = null;
                    for (JsonObject f : physicalRefunds(store, user)) if (f.get("refundNo").getAsString().equals(no)) hit = f;
                    if (hit == null) throw new ApiServer.ApiException(400, "售后单不存在");
                    if (hit.get("status").getAsInt() != 20) throw new ApiServer.ApiException(400, "当前状态不能寄回");
                    found.add(hit);
                }
                for (JsonObject f : found) {
                    f.addProperty("expressNo", expressNo);
                    f.addProperty("expressName", expressName);
                    if (r.param("expressCode") != null) f.addProperty("expressCode", r.param("expressCode"));
                    if (f.get("reverseType").getAsInt() == 3 && r.jsonBody().has("deliveryAddress")) {
                        f.add("deliveryAddress", r.jsonBody().get("deliveryAddress"));
                    }
                    f.addProperty("status", 30);
                }
                return "已提交" + found.size() + "个售后单的快递单号";
            }
        });

        // PhysicalOrderAddressEntity {consignee, mobile, country, province, city, area, address, addressMerging, countryId,
        // provinceId, cityId, areaId}: the address the session's order (JSON body's orderId) was delivered to, the ids
        // of its province, city and area found among the data set's areas
        server.route("api/customer/reverse/getOrderAddress", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                JsonObject a = Routes.requireOrder(store, user, r.required("orderId")).address;
                Map<String, Object> address = o("consignee", Routes.str(a, "consignee"), "mobile", Routes.str(a, "mobile"),
                        "country", "中国", "countryId", 1, "address", Routes.str(a, "address"));
                StringBuilder merged = new StringBuilder();
                int parent = 0;
                for (String k : new String[]{"province", "city", "area"}) {
                    String name = Routes.str(a, k);
                    address.put(k, name);
                    merged.append(name == null ? "" : name);
                    for (JsonElement e : store.array("areas")) {
                        JsonObject area = e.getAsJsonObject();
                        if (area.get("areaName").getAsString().equals(name) && area.get("parentId").getAsInt() == parent) parent = area.get("areaId").getAsInt();
                    }
                    address.put(k + "Id", parent);
                }
                address.put("addressMerging", merged + (Routes.str(a, "address") == null ? "" : Routes.str(a, "address")));
                return address;
            }
        });

        // [PhysicalOrderAddressEntity]: the session's receiving addresses (addresses of the data set)
        server.route("api/customer/reverse/userAddressList", r -> {
            int user = store.requireUser(r);
            List<Object> list = new ArrayList<>();
            for (JsonObject a : store.addresses(user)) {
                Map<String, Object> address = new java.util.LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> e : a.entrySet()) address.put(e.getKey(), e.getValue());
                address.put("addressMerging", a.get("province").getAsString() + a.get("city").getAsString() + a.get("area").getAsString()
                        + a.get("address").getAsString());
                list.add(address);
            }
            return list;
        });

        // MemberReturnRecordEntity {currentPage, pageSize, pageCount, recordCount, recordList: Item {createTime, isRed,
        // operateType, orderReturnAmount}}: what the session's local-wholesale requests paid back (refunded, 50), newest
        // first
        server.route("api/customer/reverse/refundRecord", r -> {
            int user = store.requireUser(r);
            List<Object> rows = new ArrayList<>();
            synchronized (store) {
                List<JsonObject> kept = physicalRefunds(store, user);
                for (int i = kept.size() - 1; i >= 0; i--) {
                    JsonObject f = kept.get(i);
                    if (f.get("status").getAsInt() != 50) continue;
                    rows.add(o("createTime", f.get("createTime").getAsString(), "isRed", true,
                            "operateType", "售后退款 " + f.get("refundNo").getAsString(), "orderReturnAmount", "+¥" + f.get("amount").getAsString()));
                }
            }
            // this list pages by page (not currentPage)
            int page = Math.max(1, r.intParam("page", 1)), size = Math.max(1, r.intParam("pageSize", 20));
            int from = Math.min(rows.size(), (page - 1) * size);
            return o("currentPage", page, "pageSize", size, "recordCount", rows.size(), "pageCount", (rows.size() + size - 1) / size,
                    "recordList", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        });
    }

    // ---- supplier claim: where the stall is (district, business zone, market, floor, stall number), its match ----

    static void claimRoutes(ApiServer server, Store store) {
        // SelectMarketDataEntity {count, list {id, name, districtId, businessZoneId, isCheck}}, district/list: the districts
        // (the city markets of the data set); businessZone/list (districtId): its business zone (one per city, named by the
        // city's introduction); market/list (businessZoneId): the zone's markets (id = bid)
        server.route("api/supplier/address/v1/district/list", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : store.array("cities")) {
                JsonObject c = e.getAsJsonObject();
                list.add(o("id", c.get("id").getAsInt(), "name", c.get("name").getAsString(), "districtId", c.get("id").getAsInt()));
            }
            return o("count", list.size(), "list", list);
        });
        server.route("api/supplier/address/v1/businessZone/list", r -> {
            JsonObject c = store.city(r.required("districtId"));
            if (c == null) throw new ApiServer.ApiException(400, "区域不存在");
            return o("count", 1, "list", java.util.Collections.singletonList(o("id", c.get("id").getAsInt(),
                    "name", c.get("introduction").getAsString(), "districtId", c.get("id").getAsInt(), "businessZoneId", c.get("id").getAsInt())));
        });
        server.route("api/supplier/address/v1/market/list", r -> {
            String zone = r.required("businessZoneId");
            List<Object> list = new ArrayList<>();
            for (JsonElement e : store.array("markets")) {
                JsonObject m = e.getAsJsonObject();
                if (!zone.equals(m.get("cityMarketId").getAsString())) continue;
                list.add(o("id", m.get("bid").getAsInt(), "name", m.get("bname").getAsString(),
                        "businessZoneId", Integer.parseInt(zone), "districtId", Integer.parseInt(zone)));
            }
            return o("count", list.size(), "list", list);
        });

        // SelectFloorDataEntity {count, list {id, marketId, businessZoneId, districtId, floor, area, floorAreaName,
        // addressType 1 (stalls)}}: the floors of the market marketId (a bid) that have stalls, id = bid * 100 + n
        server.route("api/supplier/address/v1/floorArea/list", r -> {
            JsonObject market = claimMarket(store, r.intParam("marketId", 0));
            int zone = market.get("cityMarketId").getAsInt();
            List<String> floors = floorsOf(store, market);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < floors.size(); i++) {
                list.add(o("id", market.get("bid").getAsInt() * 100 + i + 1, "marketId", market.get("bid").getAsInt(), "businessZoneId", zone,
                        "districtId", zone, "floor", floors.get(i), "area", "", "floorAreaName", floors.get(i), "addressType", 1));
            }
            return o("count", list.size(), "list", list);
        });

        // SelectStallNumDataEntity {count, list {floorAreaId, id, num}}: the stall numbers of the floor floorAreaId (id = the
        // shop on it)
        server.route("api/supplier/address/v1/shopNum/list", r -> {
            int area = r.intParam("floorAreaId", 0);
            List<Object> list = new ArrayList<>();
            for (JsonObject shop : shopsOnFloor(store, area)) {
                list.add(o("floorAreaId", area, "id", shop.get("id").getAsInt(), "num", shop.get("position").getAsString()));
            }
            return o("count", list.size(), "list", list);
        });

        // SupplierMatchListEntity {count, list {id, name, address, marketDesc}}: SupplierMatchListReqEntity {joinType, address
        // {marketId, floorAreaId, shopNumStartId, shopNumEndId}}: the suppliers (shops) at that stall (or range), else on
        // that floor of the market
        server.route("api/seller/join/v1/match/list", r -> {
            store.requireUser(r);
            JsonObject address = r.jsonBody().getAsJsonObject("address");
            if (address == null) throw new ApiServer.ApiException(400, "参数错误：address");
            int area = address.has("floorAreaId") ? address.get("floorAreaId").getAsInt() : 0;
            int from = address.has("shopNumStartId") ? address.get("shopNumStartId").getAsInt() : 0;
            int to = address.has("shopNumEndId") && address.get("shopNumEndId").getAsInt() != 0 ? address.get("shopNumEndId").getAsInt() : from;
            List<Object> list = new ArrayList<>();
            for (JsonObject shop : shopsOnFloor(store, area)) {
                int id = shop.get("id").getAsInt();
                if (from != 0 && (id < Math.min(from, to) || id > Math.max(from, to))) continue;
                list.add(o("id", id, "name", shop.get("name").getAsString(), "address", Routes.address(shop),
                        "marketDesc", store.city(shop.get("cityMarketId").getAsString()).get("name").getAsString() + " " + shop.get("market").getAsString()));
            }
            return o("count", list.size(), "list", list);
        });
    }

    /** The market (of the data set's markets) with that bid; 400 for another. */
    private static JsonObject claimMarket(Store store, int bid) {
        for (JsonElement e : store.array("markets")) {
            if (e.getAsJsonObject().get("bid").getAsInt() == bid) return e.getAsJsonObject();
        }
        throw new ApiServer.ApiException(400, "市场不存在");
    }

    /** The floors of the market's shops, in order. */
    private static List<String> floorsOf(Store store, JsonObject market) {
        java.util.TreeSet<String> floors = new java.util.TreeSet<>();
        for (JsonElement e : store.array("shops")) {
            if (e.getAsJsonObject().get("market").getAsString().equals(market.get("bname").getAsString())) floors.add(e.getAsJsonObject().get("floor").getAsString());
        }
        return new ArrayList<>(floors);
    }

    /** The shops on the floor area (bid * 100 + n, the n-th floor of the market with shops). */
    private static List<JsonObject> shopsOnFloor(Store store, int area) {
        JsonObject market = claimMarket(store, area / 100);
        List<String> floors = floorsOf(store, market);
        if (area % 100 < 1 || area % 100 > floors.size()) throw new ApiServer.ApiException(400, "楼层不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.array("shops")) {
            JsonObject shop = e.getAsJsonObject();
            if (shop.get("market").getAsString().equals(market.get("bname").getAsString())
                    && shop.get("floor").getAsString().equals(floors.get(area % 100 - 1))) list.add(shop);
        }
        return list;
    }

    /** The session's local-wholesale after-sales requests (physicalRefunds, which ReturnRoutes files), oldest first. */
    private static List<JsonObject> physicalRefunds(Store store, int user) {
        List<JsonObject> list = new ArrayList<>();
        if (!store.data.has("physicalRefunds")) return list;
        for (JsonElement e : store.array("physicalRefunds")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == user) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The user's unconditional-return allowance (returnMembers of the data set), null for a non-member. */
    static JsonObject returnMember(Store store, int user) {
        if (!store.data.has("returnMembers")) return null;
        for (JsonElement e : store.array("returnMembers")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == user) return e.getAsJsonObject();
        }
        return null;
    }

    /** What is left of the member's allowance: its total less the unconditional refunds it filed that hold their goods. */
    static BigDecimal allowanceLeft(Store store, int user, JsonObject member) {
        BigDecimal left = new BigDecimal(member.get("totalAmount").getAsString());
        for (JsonObject f : physicalRefunds(store, user)) {
            if (f.has("unconditional") && ReturnRoutes.holdsGoods(f.get("status").getAsInt())) left = left.subtract(new BigDecimal(f.get("amount").getAsString()));
        }
        return left;
    }

    /** The after-sales warehouse of a city market (physicalWarehouses of the data set), null when it has none. */
    private static JsonObject warehouse(Store store, String city) {
        for (JsonElement e : store.array("physicalWarehouses")) {
            if (e.getAsJsonObject().get("city").getAsString().equals(city)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- distribution: goods of a category or a supplier, the followed suppliers' news, follow a supplier ----

    static void distributionRoutes(ApiServer server, Store store) {
        // DistributeGoodsEntity {marketList {marketId, marketName}, itemList {currentPage, pageCount, pageSize, recordCount,
        // recordList: Item}}: the local-wholesale goods of the JSON body's categoryId (a top category pid or a leaf vcid) in
        // the market marketId (a bid; none = all), sorted by sort (hot-desc, up_time-desc, price-asc/-desc; else best
        // sellers first); the markets are those of the request's city market (cityId header)
        server.route("entity/listItemByCategory", r -> {
            String category = r.param("categoryId", "");
            boolean top = false;
            for (JsonElement c : store.array("categories")) top |= c.getAsJsonObject().get("pid").getAsString().equals(category);
            List<JsonObject> goods = Routes.filter(store, null, top ? category : null, top || category.isEmpty() ? null : category,
                    null, null, null, null);
            String market = r.param("marketId", "");
            if (!market.isEmpty()) goods.removeIf(p -> !market.equals(String.valueOf(Routes.marketBid(store, store.shop(p.get("shopId").getAsLong())))));
            List<Object> markets = new ArrayList<>();
            String city = r.header("cityId") == null || store.city(r.header("cityId")) == null ? "1" : r.header("cityId");
            for (JsonElement e : store.array("markets")) {
                JsonObject m = e.getAsJsonObject();
                if (city.equals(m.get("cityMarketId").getAsString())) markets.add(o("marketId", m.get("bid").getAsString(), "marketName", m.get("bname").getAsString()));
            }
            return o("marketList", markets, "itemList", goodsPage(store, r, goods));
        });

        // DistributeGoodsEntity {supplierInfo {id, name, address, simpleAddress, follow, style, category, benchMark,
        // benchMarkDesc}, categoryList {id, categoryId, categoryName}, itemList, supplierList}: the supplier (shop) of the
        // JSON body's supplierId with whether the session follows it, its leaf categories and its goods (of categoryId, a
        // leaf vcid; sort as above); a supplier without goods gets the other suppliers instead (supplierList
        // {supplierId, supplierName, address, category})
        server.route("entity/supplierInfo", r -> {
            JsonObject shop = Routes.requireShop(store, r.required("supplierId"));
            Integer user = store.userOf(r);
            String id = shop.get("id").getAsString();
            List<JsonObject> all = Routes.filter(store, null, null, null, id, null, null, null);
            List<Object> categories = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (JsonObject p : all) {
                JsonObject c = store.category(p.get("vcid").getAsString());
                if (names.contains(c.get("vcname").getAsString())) continue;
                names.add(c.get("vcname").getAsString());
                categories.add(o("id", p.get("vcid").getAsString(), "categoryId", p.get("vcid").getAsString(), "categoryName", c.get("vcname").getAsString()));
            }
            String category = r.param("categoryId", "");
            List<JsonObject> goods = Routes.filter(store, null, null, category.isEmpty() ? null : category, id, null, null, null);
            List<Object> others = new ArrayList<>();
            if (all.isEmpty()) {
                for (JsonElement e : store.array("shops")) {
                    JsonObject s = e.getAsJsonObject();
                    if (!s.get("id").getAsString().equals(id)) others.add(o("supplierId", s.get("id").getAsString(),
                            "supplierName", s.get("name").getAsString(), "address", Routes.address(s), "category", String.join(",", styles(s))));
                }
            }
            boolean strength = shop.get("strength").getAsInt() == 1;
            Map<String, Object> info = o("id", id, "name", shop.get("name").getAsString(), "address", Routes.address(shop),
                    "simpleAddress", shop.get("market").getAsString() + " " + shop.get("position").getAsString(),
                    "follow", user != null && store.follows(user).contains(shop.get("id").getAsLong()) ? 1 : 0,
                    "style", styles(shop), "category", names, "benchMark", strength,
                    "benchMarkDesc", strength ? java.util.Collections.singletonList("实力档口") : new ArrayList<>());
            return o("supplierInfo", info, "categoryList", categories, "itemList", goodsPage(store, r, goods), "supplierList", others);
        });

        // FocusSupplierNewEntity {version, newStatus, newItemStatus, newPage {currentPage, pageSize, pageCount, recordCount,
        // recordList: Item {supplierId, supplierName, address, category, newDesc, type, _isFocus, itemList {itemId,
        // indexImgUrl}}}}: the suppliers the session follows (type 1, newDesc: how many goods came up in the last 7 days,
        // newest goods first), then the others to follow (type 2); newStatus: it follows any, newItemStatus: one of them
        // has new goods
        server.route("entity/followNew", r -> {
            Integer user = store.userOf(r);
            String since = java.time.LocalDate.now().minusDays(7).toString();
            List<Object> followed = new ArrayList<>();
            List<Object> others = new ArrayList<>();
            boolean fresh = false;
            for (JsonElement e : store.array("shops")) {
                JsonObject shop = e.getAsJsonObject();
                List<JsonObject> goods = Routes.filter(store, null, null, null, shop.get("id").getAsString(), null, null, null);
                if (goods.isEmpty()) continue;
                Routes.sort(goods, "up_time", "desc");
                boolean focus = user != null && store.follows(user).contains(shop.get("id").getAsLong());
                int n = 0;
                List<Object> items = new ArrayList<>();
                for (JsonObject p : goods) {
                    if (p.get("upTime").getAsString().compareTo(since) >= 0) n++;
                    if (items.size() < 3) items.add(o("itemId", p.get("id").getAsString(), "indexImgUrl", store.img("p" + p.get("id").getAsString())));
                }
                fresh |= focus && n > 0;
                (focus ? followed : others).add(o("supplierId", shop.get("id").getAsString(), "supplierName", shop.get("name").getAsString(),
                        "address", Routes.address(shop), "category", String.join(",", styles(shop)), "type", focus ? 1 : 2,
                        "newDesc", n > 0 ? "近7天上新" + n + "款" : "近7天暂无上新", "_isFocus", focus, "itemList", items));
            }
            boolean any = !followed.isEmpty();
            followed.addAll(others);
            return o("version", r.param("version", java.time.LocalDate.now().toString()), "newStatus", any, "newItemStatus", fresh,
                    "newPage", Routes.pageOf(r, followed));
        });

        // entity/followSupplier {supplierId} / entity/unfollowSupplier {supplierIds, comma separated}: the session follows
        // the supplier (shop), or no longer follows those (the followed shops the other lists read; the followed-stall list
        // sends its batch with supplierIds empty when none of its ticked rows is a supplier)
        server.route("entity/followSupplier", r -> {
            int user = store.requireUser(r);
            JsonObject shop = Routes.requireShop(store, r.required("supplierId"));
            synchronized (store) {
                store.follows(user).add(shop.get("id").getAsLong());
            }
            return "关注成功";
        });
        server.route("entity/unfollowSupplier", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                for (String id : Routes.idSet(r.param("supplierIds"))) store.follows(user).remove(Routes.requireShop(store, id).get("id").getAsLong());
            }
            return "已取消关注";
        });
    }

    /** DistributeGoodsEntity.ItemList of the goods, sorted by the JSON body's sort (hot-desc, up_time-desc, price-asc...). */
    private static Map<String, Object> goodsPage(Store store, ApiServer.Request r, List<JsonObject> goods) {
        String[] sort = r.param("sort", "default").split("-");
        Routes.sort(goods, sort[0], sort.length > 1 ? sort[1] : null);
        List<Object> rows = new ArrayList<>();
        for (JsonObject p : goods) {
            String id = p.get("id").getAsString();
            int stock = Routes.productStock(store, p);
            rows.add(o("itemId", id, "title", p.get("title").getAsString(), "price", p.get("price").getAsString(),
                    "sales", p.get("sales").getAsString(), "salesDesc", "已售" + p.get("sales").getAsInt() + "件",
                    "upTime", p.get("upTime").getAsString(), "indexImageUrl", store.img("p" + id), "isLack", stock > 0 ? "0" : "1",
                    "spotFlag", stock > 0, "benchMarkItem", store.shop(p.get("shopId").getAsLong()).get("strength").getAsInt() == 1));
        }
        return Routes.pageOf(r, rows);
    }

    private static List<String> styles(JsonObject shop) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : shop.getAsJsonArray("style")) list.add(e.getAsString());
        return list;
    }

    /** How many of the order's SKU its local-wholesale requests not cancelled (status 80 or 70) hold. */
    private static int held(Store store, Store.Order order, String skuId) {
        int held = 0;
        if (!store.data.has("physicalRefunds")) return held;
        for (JsonElement e : store.array("physicalRefunds")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("orderId").getAsString().equals(order.orderId) && f.get("skuId").getAsString().equals(skuId)
                    && ReturnRoutes.holdsGoods(f.get("status").getAsInt())) held += f.get("num").getAsInt();
        }
        return held;
    }

    /** The subjects (of the data set) of a kind. */
    private static List<JsonObject> subjectsOf(Store store, String contentType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.array("subjects")) {
            if (contentType.equals(e.getAsJsonObject().get("contentType").getAsString())) list.add(e.getAsJsonObject());
        }
        return list;
    }
}
