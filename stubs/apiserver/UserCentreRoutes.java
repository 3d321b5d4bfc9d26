package apiserver;

import static apiserver.Routes.o;
import static apiserver.Routes.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the buyer's user centre beyond the other route files: the
 * membership card, the invite-friends activity entry, the notice of orders whose goods ran out, and the negotiation
 * steps of a local-wholesale after-sales request. Each answers from the request and the {@link Store} in the field
 * names of the entity named in its comment.
 */
final class UserCentreRoutes {

    private UserCentreRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // UserVipInfoEntity {level, name, levelValue, levelUpValue, levelUpTips}: the session user's membership: the level of
        // the record in force (vipRecords, status 1), else the highest of vipLevels its spending reached (0 none);
        // levelValue what it spent on its paid orders (yuan), levelUpValue what the next level takes
        server.route("user/vipCard", r -> {
            int user = store.requireUser(r);
            int spent = 0;
            synchronized (store) {
                for (Store.Order order : store.orders) {
                    if (order.userId == user && (order.status == 5 || order.status == 3 || order.status == 7)) {
                        spent += AfterSalesRoutes.total(store, order).intValue();
                    }
                }
            }
            int level = 0;
            String name = "未进入会员体系";
            for (JsonElement e : store.array("vipLevels")) {
                JsonObject l = e.getAsJsonObject();
                if (spent >= l.get("minSpend").getAsInt()) {
                    level = l.get("level").getAsInt();
                    name = str(l, "name");
                }
            }
            for (JsonElement e : store.array("vipRecords")) {
                JsonObject rec = e.getAsJsonObject();
                if (rec.get("user_id").getAsInt() == user && rec.get("status").getAsInt() == 1 && rec.get("level").getAsInt() > level) {
                    level = rec.get("level").getAsInt();
                    name = str(rec, "name");
                }
            }
            JsonObject next = null;
            for (JsonElement e : store.array("vipLevels")) {
                if (next == null && e.getAsJsonObject().get("level").getAsInt() > level) next = e.getAsJsonObject();
            }
            if (next == null) return o("level", level, "name", name, "levelValue", spent, "levelUpValue", spent, "levelUpTips", "已是最高等级");
            int up = next.get("minSpend").getAsInt();
            return o("level", level, "name", name, "levelValue", spent, "levelUpValue", up,
                    "levelUpTips", "再消费" + Math.max(0, up - spent) + "元即可升级成为" + str(next, "name"));
        });

        // FissionActivityInfoEntity {id, activityEntranceImg, activityPageImg, shareUrl, awardLimit, vvicBuyerStatus,
        // vvicSellerStatus, registerBonus, payBonus, status}: the invite-friends activity running today (fissionActivityTerms:
        // startDate..endDate), open to buyers / shop owners as it says; the share link carries the session user as inviter.
        // Nothing when none runs
        server.route("v1/integral/activity/get", r -> {
            Integer user = store.userOf(r);
            String today = LocalDate.now().toString();
            for (JsonElement e : store.array("fissionActivityTerms")) {
                JsonObject a = e.getAsJsonObject();
                if (today.compareTo(str(a, "startDate")) < 0 || today.compareTo(str(a, "endDate")) > 0) continue;
                long id = a.get("id").getAsLong();
                return o("id", id, "activityEntranceImg", store.img("fission_entry_" + id), "activityPageImg", store.img("fission_page_" + id),
                        "shareUrl", store.baseUrl + "fission/" + id + (user == null ? "" : "?inviter=" + user),
                        "awardLimit", str(a, "awardLimit"), "registerBonus", str(a, "registerBonus"), "payBonus", str(a, "payBonus"),
                        "vvicBuyerStatus", a.get("buyerOpen").getAsBoolean() ? 1 : 0, "vvicSellerStatus", a.get("sellerOpen").getAsBoolean() ? 1 : 0,
                        "status", 1);
            }
            return null;
        });

        // StockOrderEntity {lackOrderList: [Item {orderNo, lackTime, itemImg, item_type}]}: the session's paid orders still to
        // ship (status 5) with a SKU now out of stock, newest first, one entry per such product
        server.route("v1/order/stockout", r -> {
            int user = store.requireUser(r);
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (int i = store.orders.size() - 1; i >= 0; i--) {
                    Store.Order order = store.orders.get(i);
                    if (order.userId != user || order.status != 5) continue;
                    java.util.Set<String> listed = new java.util.HashSet<>();
                    for (Store.CartLine line : order.lines) {
                        if (store.stockOf(line.skuId) > 0 || !listed.add(line.itemId)) continue;
                        list.add(o("orderNo", order.orderNo, "lackTime", order.createTime, "itemImg", store.img("p" + line.itemId), "item_type", 1));
                    }
                }
            }
            return o("lackOrderList", list);
        });

        // NegotiationHistoryEntity {shopInfo {shopId, shopName, isMemberShop, shopTelephone}, negoHistoryList: [{title, time,
        // content, extData: [{label, value}]}]}: the steps of the session's local-wholesale request (reverseOrderNo, the
        // physicalRefunds the return screens file), newest first: the buyer's application, then what came of it; nothing
        // for a number the session has no request under
        server.route("api/customer/reverse/st/queryReverseNegoHistory", r -> {
            int user = store.requireUser(r);
            String no = r.required("reverseOrderNo");
            JsonObject refund = null;
            synchronized (store) {
                if (store.data.has("physicalRefunds")) {
                    for (JsonElement e : store.array("physicalRefunds")) {
                        JsonObject f = e.getAsJsonObject();
                        if (no.equals(str(f, "refundNo")) && f.get("userId").getAsInt() == user) refund = f;
                    }
                }
                if (refund == null) return o("negoHistoryList", new ArrayList<>());
                JsonObject sku = store.sku(str(refund, "skuId"));
                JsonObject shop = store.shop(store.product(sku.get("itemId").getAsString()).get("shopId").getAsLong());
                List<Object> steps = new ArrayList<>();
                boolean goods = refund.get("reverseType").getAsInt() == 1;
                steps.add(o("title", "买家发起" + (goods ? "退货退款" : "仅退款") + "申请", "time", str(refund, "createTime"),
                        "content", str(refund, "remark") == null ? str(refund, "reason") : str(refund, "reason") + "：" + str(refund, "remark"),
                        "extData", List.of(o("label", "退款金额", "value", "¥" + new BigDecimal(str(refund, "amount")).toPlainString()),
                                o("label", "申请数量", "value", refund.get("num").getAsInt() + "件"),
                                o("label", "商品", "value", sku.get("color").getAsString() + " " + sku.get("size").getAsString()))));
                if (refund.has("negoHistory")) {
                    for (JsonElement e : refund.getAsJsonArray("negoHistory")) steps.add(e);
                } else if (refund.get("status").getAsInt() != 10) {
                    steps.add(o("title", statusName(store, refund.get("status").getAsInt()), "time", str(refund, "updateTime"), "content", ""));
                }
                java.util.Collections.reverse(steps);
                return o("shopInfo", o("shopId", str(shop, "id"), "shopName", str(shop, "name"),
                                "isMemberShop", Routes.memberUntil(store, shop) != null ? 1 : 0, "shopTelephone", str(shop, "telephone")),
                        "negoHistoryList", steps);
            }
        });
    }

    private static String statusName(Store store, int status) {
        for (JsonElement e : store.array("shopshipRefundStatuses")) {
            if (e.getAsJsonObject().get("status").getAsInt() == status) return str(e.getAsJsonObject(), "name");
        }
        return String.valueOf(status);
    }
}
