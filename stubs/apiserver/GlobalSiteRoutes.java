package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apiserver.Routes.o;
import static apiserver.Routes.requireProduct;

/**
 * Global-site endpoints of the API stand-in (apiserver.ApiServer) beyond Routes: the SKU picker of the global product
 * detail (SkuDetailPresenter), which reads SkuEntityV2 (SKUs grouped by colour) where v1/item-sku answers SkuEntity;
 * the email sign-up of the global sign-in page (EmailSignUpPresenter, EmailCodePresenter); the prices of the global
 * screens in the currency they ask for (price, symbol).
 */
final class GlobalSiteRoutes {

    private GlobalSiteRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // SkuEntityV2 {item {id, artNo, img, orderMinimum, goodsInStock, sellWithStock},
        // skuList [{color, colorNum, colorStatus, group [{id, color, colorId, image, size, sizeId, num, price,
        // currencySymbol, stock, stockFlag, stockTips}]}]}: the product's SKUs by colour, none chosen yet (num 0)
        server.route("v2/item-sku", r -> {
            JsonObject p = requireProduct(store, r.required("itemId"));
            String id = p.get("id").getAsString();
            Map<String, Map<String, Object>> colors = new LinkedHashMap<>();
            List<String> images = Routes.colorImages(store, p, p.getAsJsonArray("colors").size());
            for (JsonObject s : store.skus(p)) {
                int left = store.stockOf(s.get("id").getAsString());
                String color = s.get("color").getAsString();
                String image = images.get(Integer.parseInt(s.get("colorId").getAsString()) - 100);
                @SuppressWarnings("unchecked")
                List<Object> group = (List<Object>) colors.computeIfAbsent(color, k -> o("color", k, "colorNum", 0,
                        "colorStatus", 0, "group", new ArrayList<>())).get("group");
                group.add(o("id", s.get("id").getAsString(), "color", color, "colorId", s.get("colorId").getAsString(),
                        "image", image, "size", s.get("size").getAsString(), "sizeId", s.get("sizeId").getAsString(),
                        "num", 0, "price", price(store, r, p.get("price").getAsString()), "currencySymbol", symbol(store, r),
                        "stock", left, "stockFlag", left <= 0, "stockTips", left > 0 ? "" : "断货缺货"));
            }
            return o("item", o("id", id, "artNo", p.get("artNo").getAsString(), "img", store.img("p" + id),
                    "orderMinimum", 1, "goodsInStock", 1, "sellWithStock", 1), "skuList", new ArrayList<>(colors.values()));
        });

        // Email sign-up (EmailSignUpEntity {email, landingPage}): username (the email), password, repassword, lang; the
        // account of that email is made with the password and a confirmation mail is kept under "signUpMails"
        // {user_id, email, time}; landingPage is the mail site of the email's domain
        server.route("v1/user/email-signup", r -> {
            String email = r.required("username");
            String password = r.required("password");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiServer.ApiException(400, "邮箱格式不正确");
            if (!password.equals(r.required("repassword"))) throw new ApiServer.ApiException(400, "两次输入的密码不一致");
            JsonObject user;
            synchronized (store) {
                if (store.userByLogin(email) != null) throw new ApiServer.ApiException(400, "该邮箱已注册");
                user = store.register(email);
                user.addProperty("nickname", email.substring(0, email.indexOf('@')));
                user.addProperty("mobile", "");
                user.addProperty("email", email);
                user.addProperty("password", password);
            }
            signUpMail(store, user);
            return o("email", email, "landingPage", "https://mail." + email.substring(email.indexOf('@') + 1));
        });

        // The confirmation mail sent again (EmailCodePresenter; String): email, lang
        server.route("v1/user/email-code", r -> {
            String email = r.required("email");
            JsonObject user = store.userByLogin(email);
            if (user == null || !email.equals(user.get("email").getAsString())) {
                throw new ApiServer.ApiException(400, "该邮箱未注册");
            }
            signUpMail(store, user);
            return "邮件已发送";
        });
    }

    /**
     * A yuan price in the request's currency (its currency parameter, one of data.json "currencyRates": yuan to that
     * currency and its symbol), to the cent; yuan when it asks for none or for one not in the table.
     */
    static String price(Store store, ApiServer.Request r, String yuan) {
        return new BigDecimal(yuan).multiply(new BigDecimal(currency(store, r).get("rate").getAsString()))
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The symbol of the request's currency, as price converts to it. */
    static String symbol(Store store, ApiServer.Request r) {
        return currency(store, r).get("symbol").getAsString();
    }

    private static JsonObject currency(Store store, ApiServer.Request r) {
        JsonObject rates = store.data.getAsJsonObject("currencyRates");
        String code = r.param("currency", "CNY").toUpperCase();
        return rates.getAsJsonObject(rates.has(code) ? code : "CNY");
    }

    private static void signUpMail(Store store, JsonObject user) {
        JsonObject mail = new JsonObject();
        mail.addProperty("user_id", user.get("user_id").getAsInt());
        mail.addProperty("email", user.get("email").getAsString());
        mail.addProperty("time", store.now());
        synchronized (store) {
            if (!store.data.has("signUpMails")) store.data.add("signUpMails", new JsonArray());
            store.array("signUpMails").add(mail);
        }
    }
}
