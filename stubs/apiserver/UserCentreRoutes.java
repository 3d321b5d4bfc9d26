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
 * membership card and member centre, the binding of an Alipay withdrawal account, the balance top-up (its pay
 * methods and payment requests, which stay unpaid), the invite-friends activity entry, the notice of orders whose goods
 * ran out, and the negotiation steps of a local-wholesale after-sales request. Each answers from the request and the {@link Store} in the field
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
            int spent = spent(store, user);
            JsonObject level = vipLevel(store, user, spent);
            int lv = level == null ? 0 : level.get("level").getAsInt();
            String name = level == null ? "未进入会员体系" : str(level, "name");
            JsonObject next = nextLevel(store, lv);
            if (next == null) return o("level", lv, "name", name, "levelValue", spent, "levelUpValue", spent, "levelUpTips", "已是最高等级");
            int up = next.get("minSpend").getAsInt();
            return o("level", lv, "name", name, "levelValue", spent, "levelUpValue", up,
                    "levelUpTips", "再消费" + Math.max(0, up - spent) + "元即可升级成为" + str(next, "name"));
        });

        // BigMemberCenterEntity {curProductLevel, growRuleDesc, vipProductInfos: MemberCardInfo {productLevel,
        // productLevelDesc, curContributionNum, totalContributionNum, curPeriodConsumeMoney, curPeriodChargeMoney, pastTime,
        // levelGrowTitle, customPopDesc, chargePopDesc, vipExplainPopTitle, vipExplainPopDesc (the card's tip dialogs),
        // whetherCurLevel, vipRightsTypeDatas}}: productLevel (the card asked for, not needed); one card
        // per vipLevels, the session user's level (as user/vipCard) marked current, with the end of its record in force
        // as pastTime (of a level its spending reached, a year from the day it did), contributions in yuan spent, what it
        // recharged as curPeriodChargeMoney, the rights of its level and those below (rights())
        server.route("v1/vip/vipcenter", r -> {
            int user = store.requireUser(r);
            int spent = spent(store, user);
            JsonObject level = vipLevel(store, user, spent);
            int lv = level == null ? 0 : level.get("level").getAsInt();
            List<Object> cards = new ArrayList<>();
            for (JsonElement e : store.array("vipLevels")) {
                JsonObject l = e.getAsJsonObject();
                int n = l.get("level").getAsInt();
                cards.add(o("productLevel", n, "productLevelDesc", str(l, "name"), "curContributionNum", spent,
                        "totalContributionNum", l.get("minSpend").getAsInt(), "curPeriodConsumeMoney", String.valueOf(spent),
                        "curPeriodChargeMoney", charged(store, user), "levelGrowTitle", "累计消费满" + l.get("minSpend").getAsInt() + "元",
                        "customPopDesc", "本期消费为您已支付订单的金额", "chargePopDesc", "本期储值为您充值到账户余额的金额",
                        "vipExplainPopTitle", "升级后解锁的权益", "vipExplainPopDesc", "累计消费满" + l.get("minSpend").getAsInt() + "元即可成为" + str(l, "name"),
                        "whetherCurLevel", n == lv ? 1 : 0, "pastTime", n != lv ? null
                                : level.has("invalidTime") ? str(level, "invalidTime") : reachedUntil(store, user, l.get("minSpend").getAsInt()),
                        "vipRightsTypeDatas", rights(store, n, lv)));
            }
            JsonObject next = nextLevel(store, lv);
            String rule = next == null ? "您已是最高等级会员" : "再消费" + Math.max(0, next.get("minSpend").getAsInt() - spent)
                    + "元即可升级成为" + str(next, "name");
            return o("curProductLevel", String.valueOf(lv), "growRuleDesc", rule, "vipProductInfos", cards);
        });

        // Bind an Alipay withdrawal account (BindAlipayActivity; String): realName, bankAccount, sms_code (sent to the
        // session user's mobile); added to "withdrawAccounts" with the user's balance (its latest trade record) as
        // available, which v1/user/bank/account then answers; 400 when the user has one already
        server.route("v1/user/bank/add_bank_account", r -> {
            int user = store.requireUser(r);
            String name = r.required("realName");
            String account = r.required("bankAccount");
            synchronized (store) {
                if (withdrawAccount(store, user) != null) throw new ApiServer.ApiException(400, "您已绑定提现账号");
                if (!store.checkSmsCode(str(store.userById(user), "mobile"), r.required("sms_code"))) {
                    throw new ApiServer.ApiException(400, "验证码错误");
                }
                JsonObject a = new JsonObject();
                a.addProperty("userId", user);
                a.addProperty("accountId", store.newId());
                a.addProperty("bankId", store.newId());
                a.addProperty("realName", name);
                a.addProperty("bankAccount", account);
                a.addProperty("availableAmount", balance(store, user));
                store.array("withdrawAccounts").add(a);
            }
            return "添加成功";
        });

        // UserBindStateEntity.AccountInfo {accountId, bankAccount, bankId, realName, userId}: bankId (the session user's
        // bound account), realName, bankAccount, sms_code (sent to its mobile); the account changed
        server.route("v1/user/bank/update_bank_account", r -> {
            int user = store.requireUser(r);
            synchronized (store) {
                JsonObject a = withdrawAccount(store, user);
                if (a == null || !r.required("bankId").equals(str(a, "bankId"))) throw new ApiServer.ApiException(400, "提现账号不存在");
                String name = r.required("realName");
                String account = r.required("bankAccount");
                if (!store.checkSmsCode(str(store.userById(user), "mobile"), r.required("sms_code"))) {
                    throw new ApiServer.ApiException(400, "验证码错误");
                }
                a.addProperty("realName", name);
                a.addProperty("bankAccount", account);
                return o("accountId", str(a, "accountId"), "bankAccount", account, "bankId", str(a, "bankId"),
                        "realName", name, "userId", String.valueOf(user));
            }
        });

        // PaymentListEntity {userMoney, payconfigs: PaymentType {payId, payCode, payName, payDesc, is_binded}}: how the
        // session user can top its balance up, and the balance (its latest trade record)
        server.route("v1/payment/recharge-pay-config", r -> {
            int user = store.requireUser(r);
            List<Object> types = new ArrayList<>();
            types.add(o("payId", "1", "payCode", "alipay", "payName", "支付宝", "payDesc", "推荐支付宝用户使用", "is_binded", 1));
            types.add(o("payId", "2", "payCode", "wxpay", "payName", "微信支付", "payDesc", "推荐微信用户使用", "is_binded", 1));
            return o("userMoney", balance(store, user), "payconfigs", types);
        });

        // PaymentEntity {payNo, payContent, alipayType, alipaySdkSelected}: chargeAmount; a top-up of the session user's
        // balance by Alipay, held as an unpaid bill of that payNo (the Alipay stand-in answers cancelled)
        server.route("v1/payment/alipay/recharge-pay-submit", r -> {
            int user = store.requireUser(r);
            String amount = chargeAmount(r);
            String payNo = "R" + store.newId();
            store.addBill(payNo, user, amount, "余额充值");
            return o("payNo", payNo, "alipayType", 1, "alipaySdkSelected", "alipayAppSdk",
                    "payContent", "out_trade_no=" + payNo + "&total_amount=" + amount + "&subject=余额充值");
        });

        // PaymentEntity {payNo, wxpayContent: PayParams {appid, mchid, prepayid, package, timestamp, nonceStr, sign,
        // signType}}: chargeAmount; the same top-up by WeChat Pay, held unpaid
        server.route("v1/payment/wxpay/recharge-pay-submit", r -> {
            int user = store.requireUser(r);
            String amount = chargeAmount(r);
            String payNo = "R" + store.newId();
            store.addBill(payNo, user, amount, "余额充值");
            return o("payNo", payNo, "wxpayContent", o("appid", "wx-app", "mchid", "1900000109", "prepayid", "wx" + payNo,
                    "package", "Sign=WXPay", "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "nonceStr", payNo, "sign", Integer.toHexString((payNo + amount).hashCode()), "signType", "RSA"));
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

    /** What the user spent on paid orders (shipped, to ship or received), in whole yuan. */
    static int spent(Store store, int user) {
        int spent = 0;
        for (Store.Order order : paidOrders(store, user)) spent += AfterSalesRoutes.total(store, order).intValue();
        return spent;
    }

    /** What the user topped its balance up with: its successful recharge trade records (type 8, status 3), in yuan. */
    private static String charged(Store store, int user) {
        BigDecimal charged = BigDecimal.ZERO;
        if (store.data.has("tradeRecords")) {
            for (JsonElement e : store.array("tradeRecords")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("user_id").getAsInt() == user && t.get("type").getAsInt() == 8 && str(t, "tradeStatus").equals("3")) {
                    charged = charged.add(new BigDecimal(str(t, "amount")));
                }
            }
        }
        return charged.toPlainString();
    }

    /** The user's paid orders (paid, shipped or received), in the order they were placed. */
    private static List<Store.Order> paidOrders(Store store, int user) {
        List<Store.Order> paid = new ArrayList<>();
        synchronized (store) {
            for (Store.Order order : store.orders) {
                if (order.userId == user && (order.status == 5 || order.status == 3 || order.status == 7)) paid.add(order);
            }
        }
        return paid;
    }

    /**
     * The user's membership level ({level, name}): that of its record in force (vipRecords, status 1), else the highest
     * of vipLevels its spending reached; null for none.
     */
    static JsonObject vipLevel(Store store, int user, int spent) {
        JsonObject level = null;
        for (JsonElement e : store.array("vipLevels")) {
            if (spent >= e.getAsJsonObject().get("minSpend").getAsInt()) level = e.getAsJsonObject();
        }
        for (JsonElement e : store.array("vipRecords")) {
            JsonObject rec = e.getAsJsonObject();
            if (rec.get("user_id").getAsInt() == user && rec.get("status").getAsInt() == 1
                    && rec.get("level").getAsInt() > (level == null ? 0 : level.get("level").getAsInt())) level = rec;
        }
        return level;
    }

    /** The last day of a level the user's paid orders reached: a year on from the day their sum first came to minSpend. */
    private static String reachedUntil(Store store, int user, int minSpend) {
        int spent = 0;
        for (Store.Order order : paidOrders(store, user)) {
            spent += AfterSalesRoutes.total(store, order).intValue();
            if (spent >= minSpend) return LocalDate.parse(order.createTime.substring(0, 10)).plusYears(1).minusDays(1).toString();
        }
        return null;
    }

    /**
     * BigMemberRightsInfo {rightsType, rightsTypeDesc, vipRightsTypeDatas: BigMemberRightsItem {rightCode, rightsName, icon,
     * description, whetherWaitForUnlock}}: the rights of the card of level n, those of each vipLevels entry up to n,
     * unlocked (1) where the user's level lv reaches that entry's
     */
    static List<Object> rights(Store store, int n, int lv) {
        List<Object> groups = new ArrayList<>();
        for (JsonElement e : store.array("vipLevels")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("level").getAsInt() > n) continue;
            List<Object> items = new ArrayList<>();
            for (JsonElement i : l.getAsJsonArray("rights")) {
                JsonObject right = i.getAsJsonObject();
                items.add(o("rightCode", str(right, "rightCode"), "rightsName", str(right, "rightsName"), "icon", store.img("right_" + str(right, "rightCode")),
                        "description", str(right, "description"), "whetherWaitForUnlock", l.get("level").getAsInt() <= lv ? 1 : 0));
            }
            groups.add(o("rightsType", l.get("rightsType").getAsInt(), "rightsTypeDesc", str(l, "rightsTypeDesc"), "vipRightsTypeDatas", items));
        }
        return groups;
    }

    /** The vipLevels entry above the level, or null at the top. */
    static JsonObject nextLevel(Store store, int level) {
        for (JsonElement e : store.array("vipLevels")) {
            if (e.getAsJsonObject().get("level").getAsInt() > level) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user's withdrawal account in "withdrawAccounts", or null. */
    private static JsonObject withdrawAccount(Store store, int user) {
        for (JsonElement e : store.array("withdrawAccounts")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == user) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user's balance: userMoney of its latest trade record ("tradeRecords"), else 0.00. */
    private static String balance(Store store, int user) {
        String latest = null;
        String money = "0.00";
        if (!store.data.has("tradeRecords")) return money;
        for (JsonElement e : store.array("tradeRecords")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("user_id").getAsInt() != user || latest != null && latest.compareTo(str(t, "createTime")) >= 0) continue;
            latest = str(t, "createTime");
            money = str(t, "userMoney");
        }
        return money;
    }

    /** A top-up's chargeAmount: more than 0, at most two decimals. */
    private static String chargeAmount(ApiServer.Request r) {
        BigDecimal amount = Routes.decimal(r.required("chargeAmount"));
        if (amount.signum() <= 0 || amount.scale() > 2) throw new ApiServer.ApiException(400, "充值金额不正确");
        return amount.setScale(2).toPlainString();
    }

    private static String statusName(Store store, int status) {
        for (JsonElement e : store.array("shopshipRefundStatuses")) {
            if (e.getAsJsonObject().get("status").getAsInt() == status) return str(e.getAsJsonObject(), "name");
        }
        return String.valueOf(status);
    }
}
