package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static apiserver.Routes.o;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the special-offer and quick-response channels
 * and the withdrawal screen, beyond the ones in Routes: the two channels' item pages, the user's bound
 * withdrawal account with its balance, and the withdrawal itself (checked against the SMS code that
 * v1/user/sms-code sent to the user's mobile).
 */
final class ChannelRoutes {

    private ChannelRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // SpecialOfferEntity {currentPage, pageSize, pageCount, recordCount, banner, traceId, isShopUser,
        // recordList: BaseProductEntity cards}: the special-offer items of the data set (specialOfferItemIds)
        // that are on sale, best sellers first; a first page (no traceId) opens a new trace id
        server.route("apif/sale-off/itemList", r -> channel(store, r, "specialOfferItemIds", "sale_off_banner"));

        // the same for the quick-response items (quickResponseItemIds)
        server.route("apif/quick-response/itemList", r -> channel(store, r, "quickResponseItemIds", "quick_response_banner"));

        // UserBindStateEntity {type, mobile_confirm, bank_account_info {accountId, bankAccount, bankId, realName,
        // userId}, userAccount {withdrawData {availableAmount}}}: the user's bound account (withdrawAccounts)
        server.route("v1/user/bank/account", r -> {
            int user = store.requireUser(r);
            JsonObject account = withdrawAccount(store, user);
            String mobile = Routes.str(store.userById(user), "mobile");
            Map<String, Object> state = o("type", 1, "mobile_confirm", mobile == null || mobile.isEmpty() ? 0 : 1);
            if (account != null) {
                state.put("bank_account_info", o("accountId", account.get("accountId").getAsString(),
                        "bankAccount", account.get("bankAccount").getAsString(), "bankId", account.get("bankId").getAsString(),
                        "realName", account.get("realName").getAsString(), "userId", String.valueOf(user)));
                state.put("userAccount", o("withdrawData", o("availableAmount", account.get("availableAmount").getAsString())));
            }
            return state;
        });

        // SubmitGetCashEntity {tips}: withdraws amount from the user's balance to the bound account bankId,
        // with the SMS code last sent to the user's mobile
        server.route("v1/user/account/withdraws_cash_post", r -> {
            int user = store.requireUser(r);
            String bankId = r.required("bankId");
            BigDecimal amount = Routes.decimal(r.required("amount"));
            String code = r.required("sms_code");
            synchronized (store) {
                JsonObject account = withdrawAccount(store, user);
                if (account == null || !bankId.equals(account.get("bankId").getAsString())) {
                    throw new ApiServer.ApiException(400, "请先绑定提现账户");
                }
                BigDecimal available = new BigDecimal(account.get("availableAmount").getAsString());
                if (amount.signum() <= 0 || amount.scale() > 2 || amount.compareTo(available) > 0) {
                    throw new ApiServer.ApiException(400, "提现金额不正确");
                }
                if (!store.checkSmsCode(store.userById(user).get("mobile").getAsString(), code)) {
                    throw new ApiServer.ApiException(400, "验证码错误");
                }
                account.addProperty("availableAmount", available.subtract(amount).setScale(2).toPlainString());
                // the withdrawal (type 7, out, in progress) is the user's latest trade record: the balance left
                JsonObject record = new JsonObject();
                record.addProperty("user_id", user);
                record.addProperty("tradeId", "T" + store.newId());
                record.addProperty("type", 7);
                record.addProperty("processType", "2");
                record.addProperty("tradeStatus", "1");
                record.addProperty("tradeName", "提现");
                record.addProperty("tradeBody", "提现到 " + account.get("bankAccount").getAsString());
                record.addProperty("amount", amount.setScale(2).toPlainString());
                record.addProperty("userMoney", account.get("availableAmount").getAsString());
                record.addProperty("payName", "支付宝");
                record.addProperty("payNo", "W" + store.newId());
                record.addProperty("account", "balance");
                record.addProperty("createTime", store.now());
                store.array("tradeRecords").add(record);
                List<String> tips = new ArrayList<>();
                tips.add("提现申请已提交");
                tips.add(amount.setScale(2).toPlainString() + " 元将转入 " + account.get("realName").getAsString() + " "
                        + account.get("bankAccount").getAsString() + "，预计 1-3 个工作日到账");
                return o("tips", tips);
            }
        });
    }

    private static Map<String, Object> channel(Store store, ApiServer.Request r, String idsKey, String banner) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement id : store.array(idsKey)) {
            JsonObject p = store.product(id.getAsString());
            if (p != null && store.onSale(id.getAsString())) items.add(p);
        }
        Routes.sort(items, null, null);
        Map<String, Object> page = Routes.page(store, r, items);
        String traceId = r.param("traceId");
        page.put("banner", store.img(banner));
        page.put("traceId", traceId != null ? traceId : UUID.randomUUID().toString().replace("-", ""));
        page.put("isShopUser", store.userOf(r) != null && store.userById(store.userOf(r)).has("shopId"));
        return page;
    }

    private static JsonObject withdrawAccount(Store store, int user) {
        for (JsonElement a : store.array("withdrawAccounts")) {
            if (a.getAsJsonObject().get("userId").getAsInt() == user) return a.getAsJsonObject();
        }
        return null;
    }
}
