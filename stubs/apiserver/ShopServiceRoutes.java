package apiserver;

import static apiserver.Routes.decimal;
import static apiserver.Routes.o;
import static apiserver.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
            JsonObject account = store.adAccount(shop.get("id").getAsLong());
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

        // ---- stall membership: the shop's membership orders ----

        // StallVipOrderEntity {currentPage, pageSize, recordCount, recordList: Record {orderId, payNo, createTime, shopId,
        // shopName, cityMarketId, bizType, bizTypeName, orderStatus (0 unpaid, 99 paid), orderStatusName, orderFeeText,
        // orderOriginPrice, promFee, orderCycleStart, orderCycleEnd, shopVasProductDTO {productName}, shopVasProductSkuDTO
        // {originPrice, cycleVal, cycleType}}}: the session shop's (shopId) membership orders, newest first, in orderStatus
        // when given (orderId / payNo: the digits of their order and pay numbers); paged by pageNum and pageSize
        server.route("v1/shop/vas/member/order-page", r -> {
            JsonObject shop = Routes.vasShop(store, r);
            String status = r.param("orderStatus");
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (JsonObject order : Routes.vasOrders(store, shop)) {
                    boolean paid = order.get("paid").getAsBoolean();
                    if (status != null && !status.equals(paid ? "99" : "0")) continue;
                    JsonObject k = Routes.vasSku(store, str(order, "vasSkuId"));
                    LocalDate begin = LocalDate.parse(str(order, "ctime").substring(0, 10));
                    BigDecimal fee = decimal(str(order, "orderFee"));
                    BigDecimal origin = decimal(str(k, "originalPrice"));
                    list.add(o("orderId", Long.parseLong(str(order, "orderNo").substring(1)), "payNo", Long.parseLong(str(order, "payNo").substring(1)),
                            "createTime", str(order, "ctime"), "shopId", shop.get("id").getAsLong(), "shopName", str(shop, "name"),
                            "cityMarketId", Long.parseLong(str(shop, "cityMarketId")), "bizType", "1", "bizTypeName", "经营通会员",
                            "orderStatus", paid ? 99 : 0, "orderStatusName", paid ? "已开通" : "待付款", "orderFeeText", "¥" + fee.toPlainString(),
                            "orderOriginPrice", origin.toPlainString(), "promFee", origin.subtract(fee).toPlainString(),
                            "orderCycleStart", paid ? begin.toString() : null,
                            "orderCycleEnd", paid ? begin.plusMonths(k.get("period").getAsInt()).toString() : null,
                            "shopVasProductDTO", o("productName", "经营通会员 " + str(k, "periodName")),
                            "shopVasProductSkuDTO", o("originPrice", origin.floatValue(), "cycleVal", k.get("period").getAsInt(),
                                    "cycleType", k.get("periodType").getAsInt())));
                }
            }
            return Routes.pageOf(r, list);
        });

        // ---- 98 / 99. the shop's contracts: strength-stall subscription and CPT ad slots ----

        // StrengthRecordEntity {currentPage, pageSize, pageCount, recordCount, remainPayNotices, remainExecuteNotices,
        // executeNotice, strengthPurchases: Item {contractId, sn, contentTypeDesc, money, authMoney, vasMoney, beginTime,
        // endTime, deadLine, verifyStatus (5: waits for the shop's confirmation), statusDesc, isGift, timeStamp}}: the session
        // shop's strength-stall contracts (vasContracts of kind strength) in queryType: 1 to pay, 2 to start, 3 running, 4 ended
        server.route("strength/getStrengthPurchaseRecordList", r -> contracts(store, r, "strength", "strengthPurchases"));

        // AdvertiseRecordEntity {the same page and notices, cptContracts: Item {the same fields, promoteServiceUrl,
        // cptOrderPlanResponses: Plans {orderAmount, orderPlanDesc, beginTime, endTime}}}: its CPT ad-slot contracts (kind cpt)
        server.route("cpt/getCptPurchaseRecordList", r -> contracts(store, r, "cpt", "cptContracts"));

        // CptPurchaseRebatesEntity {isShow, text, highlightText, orderCount, planCost, planRebates}: the session shop's paid CPT
        // contracts (orderCount; planCost their money); no rebate plan is held here, so the block is hidden (isShow 0)
        server.route("v1/cpt/getCptPurchaseRebates", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            int count = 0;
            BigDecimal cost = BigDecimal.ZERO;
            for (JsonElement e : store.array("vasContracts")) {
                JsonObject c = e.getAsJsonObject();
                if (!"cpt".equals(str(c, "kind")) || c.get("shopId").getAsLong() != shop.get("id").getAsLong() || !c.get("paid").getAsBoolean()) continue;
                count++;
                cost = cost.add(decimal(str(c, "money")));
            }
            return o("isShow", 0, "text", "", "highlightText", new String[0], "orderCount", count, "planCost", cost.intValue(), "planRebates", 0);
        });

        // confirms (confirmed 1: the contract then waits for payment) or cancels (2: ended) a contract (contractId) of the
        // session shop that waits for its confirmation
        server.route("strength/confirmedByShop", r -> confirm(store, r, "strength"));
        server.route("cpt/confirmedByShop", r -> confirm(store, r, "cpt"));

        // GiftAmountDetailEntity {accountGift {totalGiftAmount and its part by use}, accountAmountTips (the gift left that
        // expires first: expireDate that date; null when none is left), accountRebateCardList {page, dataList}}: the
        // gift balance of the session shop's ad account from its giftRecords (date, reason, usage 1 common 2 cpc 3 cpt
        // 4 strength, amount, remain, expire), the records newest first, page pageNo of pageSize
        server.route("api/monetize/account/rebate/info", r -> {
            JsonObject account = store.adAccount(Routes.ownShop(store, r).get("id").getAsLong());
            if (account == null) throw new ApiServer.ApiException(400, "请先开通推广账户");
            String[] reasons = {"", "新用户注册", "老带新", "退货退款", "迟到奖励", "上货自购", "小额无条件退款"};
            String[] usages = {"", "通用", "直通车", "广告", "实力认证"};
            BigDecimal[] left = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
            BigDecimal[] expiring = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
            String firstExpire = null;
            List<JsonObject> records = new ArrayList<>();
            JsonArray held = account.has("giftRecords") ? account.getAsJsonArray("giftRecords") : new JsonArray();
            for (JsonElement e : held) {
                JsonObject g = e.getAsJsonObject();
                records.add(g);
                int use = g.get("usage").getAsInt();
                BigDecimal remain = decimal(str(g, "remain"));
                left[0] = left[0].add(remain);
                left[use] = left[use].add(remain);
                if (remain.signum() > 0 && (firstExpire == null || str(g, "expire").compareTo(firstExpire) < 0)) firstExpire = str(g, "expire");
            }
            for (JsonObject g : records) {
                if (!str(g, "expire").equals(firstExpire)) continue;
                expiring[0] = expiring[0].add(decimal(str(g, "remain")));
                expiring[g.get("usage").getAsInt()] = expiring[g.get("usage").getAsInt()].add(decimal(str(g, "remain")));
            }
            records.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
            int size = Math.max(1, r.intParam("pageSize", 20));
            int no = Math.max(1, r.intParam("pageNo", 1));
            List<Object> page = new ArrayList<>();
            for (int i = (no - 1) * size; i < Math.min(records.size(), no * size); i++) {
                JsonObject g = records.get(i);
                int use = g.get("usage").getAsInt();
                page.add(o("addRebateAmount", str(g, "amount"), "addRebateSourceType", 0, "rebateDate", str(g, "date"),
                        "rebateType", use, "rebateTypeName", usages[use] + "赠送金", "rebateUsage", String.valueOf(use),
                        "rebateUsageName", usages[use], "rebateAmount", str(g, "remain"), "rebateAmountExpireDate", str(g, "expire"),
                        "rebateReason", g.get("reason").getAsInt(), "rebateReasonName", reasons[g.get("reason").getAsInt()]));
            }
            return o("userId", user(store, r),
                    "accountGift", o("totalGiftAmount", left[0].toPlainString(), "commonGiftAmount", left[1].toPlainString(),
                            "cpcGiftAmount", left[2].toPlainString(), "cptGiftAmount", left[3].toPlainString(),
                            "strengthGiftAmount", left[4].toPlainString()),
                    "accountAmountTips", firstExpire == null ? null : o("expireDate", firstExpire,
                            "expireTotalGiftAmount", expiring[0].toPlainString(), "expireCommonGiftAmount", expiring[1].toPlainString(),
                            "expireCpcGiftAmount", expiring[2].toPlainString(), "expireCptGiftAmount", expiring[3].toPlainString(),
                            "expireStrengthGiftAmount", expiring[4].toPlainString()),
                    "accountRebateCardList", o("page", o("pageSize", size, "totalCount", records.size(),
                            "totalPage", (records.size() + size - 1) / size, "pageNum", no), "dataList", page));
        });

        // ---- the promotion (ad) account: opening, the protocol, recharging ----

        // opens the ad account of the session shop (adAccounts: accountId, nothing on it yet), which the account screen and the
        // shop's goods list (hasAccount) then see
        server.route("account/createAccount", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            synchronized (store) {
                if (store.adAccount(shop.get("id").getAsLong()) != null) throw new ApiServer.ApiException(400, "推广账户已开通");
                JsonObject account = new JsonObject();
                account.addProperty("shopId", shop.get("id").getAsLong());
                account.addProperty("accountId", "AC" + shop.get("id").getAsString());
                for (String k : new String[]{"accountAmount", "giftAmount", "adSecurityAmount", "strengthSecurityAmount"}) account.addProperty(k, "0.00");
                store.array("adAccounts").add(account);
            }
            return "开通成功";
        });

        // notes that the session shop agreed to the business protocol (protocolId; shopId, when sent, its own)
        server.route("vas/protocol/agreeAccountProtocol", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            String id = r.param("shopId", "0");
            if (!id.equals("0") && !id.equals(shop.get("id").getAsString())) throw new ApiServer.ApiException(400, "参数错误：shopId");
            synchronized (store) {
                if (!store.data.has("protocolAgreements")) store.data.add("protocolAgreements", new JsonArray());
                JsonObject agreed = new JsonObject();
                agreed.addProperty("shopId", shop.get("id").getAsLong());
                agreed.addProperty("protocolId", r.param("protocolId", "0"));
                agreed.addProperty("time", store.now());
                store.data.getAsJsonArray("protocolAgreements").add(agreed);
            }
            return "已同意";
        });

        // PromoteRechargeEntity {activityTitle, minRechargeAmount, maxRechargeAmount, rechargeAmountList: RechargeAmount
        // {amount, amountDesc}}: the amounts a shop can put on its ad account (adRecharge), for a shop's session
        server.route("v1/monetize/recharge/config", r -> {
            Routes.ownShop(store, r);
            JsonObject c = store.data.getAsJsonObject("adRecharge");
            List<Object> amounts = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("amounts")) amounts.add(o("amount", e.getAsFloat(), "amountDesc", e.getAsInt() + "元"));
            return o("activityTitle", "", "minRechargeAmount", o("amount", c.get("min").getAsFloat(), "amountDesc", "最低" + c.get("min").getAsInt() + "元"),
                    "maxRechargeAmount", o("amount", c.get("max").getAsFloat(), "amountDesc", "最高" + c.get("max").getAsInt() + "元"),
                    "rechargeAmountList", amounts);
        });

        // RechargeSubmitEntity {payNo, rechargeAmount, rechargeId}: a recharge of the session shop's ad account by rechargeAmount
        // (within adRecharge's bounds), a fee bill of its own pay number that stays unpaid here
        server.route("v1/monetize/recharge/submit", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            if (store.adAccount(shop.get("id").getAsLong()) == null) throw new ApiServer.ApiException(400, "请先开通推广账户");
            BigDecimal amount = decimal(r.required("rechargeAmount"));
            JsonObject c = store.data.getAsJsonObject("adRecharge");
            if (amount.compareTo(c.get("min").getAsBigDecimal()) < 0 || amount.compareTo(c.get("max").getAsBigDecimal()) > 0) {
                throw new ApiServer.ApiException(400, "充值金额需在" + c.get("min").getAsInt() + "~" + c.get("max").getAsInt() + "元之间");
            }
            String id = store.newId();
            String payNo = "R" + LocalDate.now().toString().replace("-", "") + String.format("%04d", Integer.parseInt(id));
            store.addBill(payNo, store.requireUser(r), amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(), "推广账户充值");
            return o("payNo", payNo, "rechargeAmount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(), "rechargeId", id);
        });

        // MonetizePayTypeEntity {accountData {accountAmountText, accountAmountValue, giftAmountText, giftAmountValue}, payconfigs:
        // PayConfig {payId, payCode, payName, payDesc, is_binded, isDefault}, waitPayAmountText, waitPayAmountValue}: the
        // balance of the session shop's ad account and how it can pay (no bill named: nothing waits)
        server.route("v1/monetize/payment/payConfirm", r -> {
            JsonObject shop = Routes.ownShop(store, r);
            JsonObject account = store.adAccount(shop.get("id").getAsLong());
            BigDecimal amount = account == null ? BigDecimal.ZERO : decimal(str(account, "accountAmount"));
            BigDecimal gift = account == null ? BigDecimal.ZERO : decimal(str(account, "giftAmount"));
            List<Object> types = new ArrayList<>();
            types.add(o("payId", "1", "payCode", "alipay", "payName", "支付宝", "payDesc", "", "is_binded", "1", "isDefault", 1));
            types.add(o("payId", "2", "payCode", "wxpay", "payName", "微信支付", "payDesc", "", "is_binded", "1", "isDefault", 0));
            return o("accountData", o("accountAmountText", "¥" + amount.toPlainString(), "accountAmountValue", amount.floatValue(),
                            "giftAmountText", "¥" + gift.toPlainString(), "giftAmountValue", gift.floatValue()),
                    "payconfigs", types, "waitPayAmountText", "¥0.00", "waitPayAmountValue", 0f);
        });
    }

    /** The tab of a contract: 1 to pay (to confirm first), 2 to start, 3 running, 4 ended or cancelled. */
    private static int stage(JsonObject c) {
        String today = LocalDate.now().toString();
        if (c.has("cancelled") || str(c, "endTime").compareTo(today) < 0) return 4;
        if (!c.get("paid").getAsBoolean()) return 1;
        return str(c, "beginTime").compareTo(today) > 0 ? 2 : 3;
    }

    private static Object contracts(Store store, ApiServer.Request r, String kind, String listName) {
        JsonObject shop = Routes.ownShop(store, r);
        int tab = r.intParam("queryType", 1);
        int[] counts = new int[5];
        List<Object> list = new ArrayList<>();
        String[] names = {"", "待付款", "待执行", "执行中", "已结束"};
        synchronized (store) {
            for (JsonElement e : store.array("vasContracts")) {
                JsonObject c = e.getAsJsonObject();
                if (!kind.equals(str(c, "kind")) || c.get("shopId").getAsLong() != shop.get("id").getAsLong()) continue;
                int stage = stage(c);
                counts[stage]++;
                if (stage != tab) continue;
                boolean toConfirm = stage == 1 && !c.get("confirmed").getAsBoolean();
                long created = LocalDateTime.parse(str(c, "createTime").replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                Map<String, Object> item = o("contractId", str(c, "contractId"), "sn", str(c, "sn"), "contentType", kind,
                        "contentTypeDesc", str(c, "contentTypeDesc"), "money", str(c, "money"), "authMoney", str(c, "authMoney"), "vasMoney", "0",
                        "isDeductionVasMoney", 0, "isGift", 0, "beginTime", str(c, "beginTime"), "endTime", str(c, "endTime"),
                        "deadLine", str(c, "beginTime"), "verifyStatus", toConfirm ? 5 : 1,
                        "statusDesc", c.has("cancelled") ? "已取消" : toConfirm ? "待确认" : names[stage], "timeStamp", created, "remark", "");
                if ("cpt".equals(kind)) {
                    item.put("cptOrderPlanResponses", java.util.Collections.singletonList(o("orderAmount", str(c, "money"), "orderPlanAmount",
                            str(c, "money"), "orderPlanDesc", str(c, "contentTypeDesc"), "beginTime", str(c, "beginTime"), "endTime", str(c, "endTime"), "isGift", 0)));
                }
                list.add(item);
            }
        }
        Map<String, Object> page = Routes.pageOf(r, list);
        page.put(listName, page.remove("recordList"));
        page.putAll(o("remainPayNotices", String.valueOf(counts[1]), "remainExecuteNotices", String.valueOf(counts[2]),
                "executeNotice", String.valueOf(counts[3])));
        return page;
    }

    private static Object confirm(Store store, ApiServer.Request r, String kind) {
        JsonObject shop = Routes.ownShop(store, r);
        String id = r.required("contractId");
        int action = r.intParam("confirmed", 0);
        if (action != 1 && action != 2) throw new ApiServer.ApiException(400, "参数错误：confirmed");
        synchronized (store) {
            for (JsonElement e : store.array("vasContracts")) {
                JsonObject c = e.getAsJsonObject();
                if (!id.equals(str(c, "contractId")) || !kind.equals(str(c, "kind")) || c.get("shopId").getAsLong() != shop.get("id").getAsLong()) continue;
                if (stage(c) != 1 || c.get("confirmed").getAsBoolean()) throw new ApiServer.ApiException(400, "合同无需确认");
                if (action == 1) c.addProperty("confirmed", true);
                else c.addProperty("cancelled", true);
                return action == 1 ? "确认成功" : "已取消";
            }
        }
        throw new ApiServer.ApiException(400, "合同不存在");
    }

    private static String user(Store store, ApiServer.Request r) {
        return String.valueOf(store.requireUser(r));
    }
}
