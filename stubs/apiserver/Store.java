package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Data of the app's HTTP API stand-in (apiserver.ApiServer): the project's small data set (data.json beside
 * this file: markets, categories, shops, products with their SKUs, users, addresses, coupons, banners) and
 * the state the app's screens change (sessions and SMS codes, carts, favourites, followed shops, orders,
 * addresses, received coupons, SKU stock; on the shop side its products' prices, weights, recommendations
 * and stock confirmations, its SAAS bills, payments and level prices, its customers; upload records and
 * chosen upload tools, chat accounts, the ad exposures reported and the H5 handoff tickets handed out; the
 * ad-hosting orders and SAAS levels and customers of data.json change in place).
 */
public class Store {

    /** One cart line. */
    public static class CartLine {
        public String id;
        public String itemId;
        public String skuId;
        public int amount;
        public int isSelect = 1;
    }

    /** One order, its lines copied from the cart when it was submitted. */
    public static class Order {
        public String orderId;
        public String orderNo;
        public int userId;
        public int status;
        /** As the submit sent it: 0 a platform (agent) order, 1 a group order; 3 a shop's own delivery. */
        public int orderType;
        public String createTime;
        public String expressFee;
        public JsonObject address;
        public List<CartLine> lines = new ArrayList<>();
        /** The express the shop shipped it with, once shipped. */
        public String expressName;
        public String expressNo;
        /** The value-added services chosen with it (the data set's, with num and totalAmount). */
        public List<JsonObject> valueAdded = new ArrayList<>();
        /** The same-style substitutes submitted with it (sameStyleSubmitList: [{originSkuId, sameStyleSkuIdList: [{itemId, skuId}]}]), or null. */
        public JsonArray sameStyle;
        /** The delivery option sent with it: delayDays (0 ships when all goods are in, else what is in ships first) and deliveryTime, or null. */
        public String delayDays, deliveryTime;
    }

    /** One after-sales (return) request on order lines. */
    public static class Refund {
        public String refundId;
        public String refundNo;
        public String orderId;
        public int userId;
        public int status = 1;
        /** the bill of its handling fee while that is unpaid (status 0) */
        public String payNo;
        public String createTime;
        public List<JsonObject> details = new ArrayList<>();
        /** the express the goods are sent back with */
        public String expressNo, expressName, expressCode;
    }

    /**
     * A fee paid by its own payNo, beside the orders: a return's handling fee, a send-back's express fee, a changed
     * order's difference. Nothing here pays one.
     */
    public static class Bill {
        public int userId;
        public String amount;
        public String subject;
    }

    public final JsonObject data;
    final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<Integer, List<CartLine>> carts = new HashMap<>();
    /** The lines bought at once (cart/batchBuyNow): found by id as cart lines are, but not in the cart. */
    final Map<Integer, List<CartLine>> buyNow = new HashMap<>();
    final Map<Integer, Set<String>> favorites = new HashMap<>();
    final Map<Integer, Set<Long>> follows = new HashMap<>();
    /** user -> the choices (id -> value typed in) of the shop-type survey the user answered */
    final Map<Integer, Map<String, String>> surveyAnswers = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Refund> refunds = new ArrayList<>();
    /** The send-backs of return requests' goods (ReturnRoutes): {sendBackId, sendBackNo, userId, status, payNo, amount, details, ...}. */
    final List<JsonObject> sendBacks = new ArrayList<>();
    /** payNo to the fee bills handed out. */
    final Map<String, Bill> bills = new HashMap<>();
    final Map<String, Integer> stock = new HashMap<>();
    /** Products taken off the shelf: item id to the day it was taken off (the shop's off-shelf list's expireTime). */
    final Map<String, String> offShelf = new java.util.LinkedHashMap<>();
    final Map<Integer, Map<String, Long>> history = new HashMap<>();
    /** user id to the shops the user blocked, in blocking order (BlacklistAndChannelRoutes; the shop page's isBlock) */
    final Map<Integer, Set<Long>> blockedShops = new HashMap<>();
    /** Shop-side product state: deleted products, recommended ones (item id to recommend type id), showcase, pre-sale. */
    final Set<String> deleted = new LinkedHashSet<>();
    final Map<String, String> recommended = new java.util.LinkedHashMap<>();
    final Set<String> showcase = new LinkedHashSet<>();
    final Set<String> preSell = new LinkedHashSet<>();
    /** SKU id to the shop's own wholesale price, weight (kg) and deal (delivery) type, where the shop set one. */
    final Map<String, String> skuPrices = new HashMap<>();
    final Map<String, String> skuWeights = new HashMap<>();
    final Map<String, String> skuDealTypes = new HashMap<>();
    /** "orderId/skuId" of the paid orders' SKUs whose stock the shop confirmed; orders paid later wait again. */
    final Set<String> stockConfirmed = new LinkedHashSet<>();
    /** SAAS level prices the shop set: "itemId-levelId" and "skuId-levelId" to the price. */
    final Map<String, String> itemLevelPrices = new HashMap<>();
    final Map<String, String> skuLevelPrices = new HashMap<>();
    /** SAAS bills the shop made out to its customers (orderId, orderNo, shopId, customerId, prices, orderDetailList). */
    final List<JsonObject> saasBills = new ArrayList<>();
    /** Payments the shop received from its SAAS customers (orderId, orderNo, shopId, customerId, amount, ctime). */
    final List<JsonObject> saasReceipts = new ArrayList<>();
    /** Stall membership orders of the shops (orderNo, payNo, shopId, vasSkuId, orderFee, paid, ctime); nothing here pays them. */
    final List<JsonObject> vasOrders = new ArrayList<>();
    /** Shop id to the platform users the shop added as its customers, user id to the shop's remark name for them. */
    final Map<Long, Map<Integer, String>> shopClients = new HashMap<>();
    /** IM: each user's signature for the chat service, and the users who opened a chat with them that they haven't answered. */
    final Map<Integer, String> imSigs = new HashMap<>();
    final Map<Integer, Set<Integer>> imUnread = new HashMap<>();
    /** Products the users shared or uploaded to another platform (recordId, userId, itemId, toPlatform, time). */
    final List<JsonObject> uploadRecords = new ArrayList<>();
    /** Analytics: device id to the number of events the app's event collector sent from it. */
    final Map<String, Integer> analyticsEvents = new HashMap<>();
    /** User id to the upload tool each chose for a channel (channel id to tool id). */
    final Map<Integer, Map<String, String>> uploadTools = new HashMap<>();
    /** The pictures put in the image bucket (UploadRoutes: the Huawei Cloud OBS stand-in), by object key. */
    final Map<String, byte[]> pictures = new HashMap<>();
    /** Ad exposures the app reported: "adId/materialId" to how many. */
    final Map<String, Integer> adReports = new HashMap<>();
    /** H5 handoff tickets handed out: ticket to {userId, scene, targetUrl, expires (ms)}. */
    final Map<String, JsonObject> h5Tickets = new HashMap<>();
    /** User id to the models (model zone) the user follows, in following order. */
    final Map<Integer, Set<String>> modelFollows = new HashMap<>();
    /** Reports the users filed on products and contents (reportId, userId, itemId, report; or target, content, contentId). */
    final List<JsonObject> itemReports = new ArrayList<>();
    /** User id to the switches (api/user/switch: key to on/off) the user set; every switch starts off. */
    final Map<Integer, Map<String, Boolean>> switches = new HashMap<>();

    private Store(JsonObject data, String baseUrl) {
        this.data = data;
        this.baseUrl = baseUrl;
        for (JsonElement p : data.getAsJsonArray("products")) {
            JsonObject product = p.getAsJsonObject();
            for (JsonObject sku : skus(product)) {
                stock.put(sku.get("id").getAsString(), product.get("stock").getAsInt());
            }
        }
        // The data set dates its trade records in days before the server starts, so the records screen's date ranges hold them on any day
        for (JsonElement e : data.getAsJsonArray("tradeRecords")) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("createTime", LocalDate.now().minusDays(t.remove("daysAgo").getAsInt()) + " " + t.get("createTime").getAsString());
        }
        // The days the routes compare with today or show beside it (a product's upTime, a contract's run, a subject's end, the
        // invite activity's term, the day a buyer asked to return shop-shipped goods) move by the days since DATA_DAY (movedDay)
        for (String[] dated : new String[][] {{"products", "upTime"}, {"vasContracts", "beginTime", "endTime"}, {"subjects", "endDate"},
                {"fissionActivityTerms", "startDate", "endDate"}, {"shopshipRefunds", "createTime"}}) {
            moveDays(data.getAsJsonArray(dated[0]), java.util.Arrays.copyOfRange(dated, 1, dated.length));
        }
        // and so do the ad accounts' gift records (their day and the day they expire)
        for (JsonElement a : data.getAsJsonArray("adAccounts")) {
            if (a.getAsJsonObject().has("giftRecords")) moveDays(a.getAsJsonObject().getAsJsonArray("giftRecords"), "date", "expire");
        }
        // The buyers' orders the data set holds paid (paidOrders; nothing here pays, so the app's own orders stay unpaid):
        // their goods wait for the shop to stock them (status 5, unless one names another: 2 cancelled, as its goods ran out),
        // dated as the data's days move
        for (JsonElement e : data.getAsJsonArray("paidOrders")) {
            JsonObject paid = e.getAsJsonObject();
            Order order = new Order();
            order.orderId = newId();
            order.orderNo = paid.get("orderNo").getAsString();
            order.userId = paid.get("userId").getAsInt();
            order.status = paid.has("status") ? paid.get("status").getAsInt() : 5;
            String time = paid.get("createTime").getAsString();
            order.createTime = movedDay(time.substring(0, 10)) + time.substring(10);
            order.expressFee = paid.get("expressFee").getAsString();
            order.address = paid.getAsJsonObject("address");
            for (JsonElement l : paid.getAsJsonArray("lines")) {
                CartLine line = new CartLine();
                line.id = newId();
                line.itemId = l.getAsJsonObject().get("itemId").getAsString();
                line.skuId = l.getAsJsonObject().get("skuId").getAsString();
                line.amount = l.getAsJsonObject().get("amount").getAsInt();
                order.lines.add(line);
            }
            orders.add(order);
        }
    }

    /** Moves the rows' days in those fields (a day, or a day and its time) by the days since DATA_DAY. */
    private static void moveDays(JsonArray rows, String... fields) {
        for (JsonElement e : rows) {
            for (String field : fields) {
                String day = e.getAsJsonObject().get(field).getAsString();
                e.getAsJsonObject().addProperty(field, movedDay(day.substring(0, 10)) + day.substring(10));
            }
        }
    }

    /** The day the data set's product dates are written for (a product's upTime is the day it was put up). */
    static final LocalDate DATA_DAY = LocalDate.of(2026, 12, 18);

    /**
     * A day of the data set moved by the days from DATA_DAY to today, so the products put up "in the last 7 days" are
     * the same ones on any day.
     */
    public static String movedDay(String day) {
        return LocalDate.parse(day).plusDays(java.time.temporal.ChronoUnit.DAYS.between(DATA_DAY, LocalDate.now())).toString();
    }

    /** Reads data.json from the class path (stubs/ as a resource folder), else from stubs/apiserver/ in the working folder. */
    static Store load(String baseUrl) throws IOException {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/apiserver/data.json")) {
            if (in != null) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } else {
                text = new String(Files.readAllBytes(Paths.get("stubs", "apiserver", "data.json")), StandardCharsets.UTF_8);
            }
        }
        return new Store(JsonParser.parseString(text).getAsJsonObject(), baseUrl);
    }

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    String img(String name) {
        return baseUrl + "img/" + name + ".png";
    }

    String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- data set ----

    JsonArray array(String name) {
        return data.getAsJsonArray(name);
    }

    JsonObject product(String id) {
        for (JsonElement p : array("products")) {
            if (p.getAsJsonObject().get("id").getAsString().equals(id)) return p.getAsJsonObject();
        }
        return null;
    }

    JsonObject shop(long id) {
        for (JsonElement s : array("shops")) {
            if (s.getAsJsonObject().get("id").getAsLong() == id) return s.getAsJsonObject();
        }
        return null;
    }

    /** The entries of the data set's array name (adAccounts, saasLevels, ...) that belong to the shop (their shopId). */
    List<JsonObject> shopEntries(String name, long shopId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(name)) {
            if (e.getAsJsonObject().get("shopId").getAsLong() == shopId) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The shop's ad account (adAccounts), or null. */
    synchronized JsonObject adAccount(long shopId) {
        List<JsonObject> accounts = shopEntries("adAccounts", shopId);
        return accounts.isEmpty() ? null : accounts.get(0);
    }

    JsonObject city(String id) {
        for (JsonElement c : array("cities")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(id)) return c.getAsJsonObject();
        }
        return null;
    }

    /** The category entry (pid, tag_id, vcname) of a leaf category id, or null. */
    JsonObject category(String vcid) {
        for (JsonElement top : array("categories")) {
            for (JsonElement second : top.getAsJsonObject().getAsJsonArray("list")) {
                for (JsonElement third : second.getAsJsonObject().getAsJsonArray("catlist")) {
                    if (third.getAsJsonObject().get("vcid").getAsString().equals(vcid)) {
                        JsonObject c = third.getAsJsonObject().deepCopy();
                        c.addProperty("pid", top.getAsJsonObject().get("pid").getAsInt());
                        c.addProperty("pname", top.getAsJsonObject().get("pname").getAsString());
                        c.addProperty("tag_id", second.getAsJsonObject().get("tag_id").getAsInt());
                        return c;
                    }
                }
            }
        }
        return null;
    }

    /** The SKUs of a product: one per colour and size, id = itemId*100 + colour*10 + size. */
    List<JsonObject> skus(JsonObject product) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray colors = product.getAsJsonArray("colors");
        JsonArray sizes = product.getAsJsonArray("sizes");
        long itemId = product.get("id").getAsLong();
        for (int c = 0; c < colors.size(); c++) {
            for (int s = 0; s < sizes.size(); s++) {
                JsonObject sku = new JsonObject();
                sku.addProperty("id", String.valueOf(itemId * 100 + c * 10 + s));
                sku.addProperty("itemId", product.get("id").getAsString());
                sku.addProperty("color", colors.get(c).getAsString());
                sku.addProperty("colorId", String.valueOf(100 + c));
                sku.addProperty("size", sizes.get(s).getAsString());
                sku.addProperty("sizeId", String.valueOf(200 + s));
                list.add(sku);
            }
        }
        return list;
    }

    JsonObject sku(String skuId) {
        if (skuId == null || skuId.length() < 3) return null;
        JsonObject product = product(skuId.substring(0, skuId.length() - 2));
        if (product == null) return null;
        for (JsonObject sku : skus(product)) {
            if (sku.get("id").getAsString().equals(skuId)) return sku;
        }
        return null;
    }

    synchronized boolean onSale(String itemId) {
        return !offShelf.containsKey(itemId) && !deleted.contains(itemId);
    }

    /** The SKU's price: the one the shop set, else its product's. */
    synchronized String skuPrice(String skuId) {
        String price = skuPrices.get(skuId);
        return price != null ? price : product(skuId.substring(0, skuId.length() - 2)).get("price").getAsString();
    }

    synchronized int stockOf(String skuId) {
        Integer n = stock.get(skuId);
        return n == null ? 0 : n;
    }

    // ---- users and sessions ----

    JsonObject userById(int id) {
        for (JsonElement u : array("users")) {
            if (u.getAsJsonObject().get("user_id").getAsInt() == id) return u.getAsJsonObject();
        }
        return null;
    }

    JsonObject userByLogin(String login) {
        for (JsonElement u : array("users")) {
            JsonObject o = u.getAsJsonObject();
            if (login.equals(o.get("mobile").getAsString()) || login.equals(o.get("email").getAsString())) return o;
        }
        return null;
    }

    synchronized JsonObject register(String mobile) {
        JsonObject user = new JsonObject();
        // one past the highest id: the data set's ids have gaps, and a count-based id would take a user's (10008)
        int id = 10001;
        for (JsonElement u : array("users")) id = Math.max(id, u.getAsJsonObject().get("user_id").getAsInt() + 1);
        user.addProperty("user_id", id);
        user.addProperty("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.addProperty("mobile", mobile);
        user.addProperty("email", "");
        user.addProperty("password", "");
        user.addProperty("type", 1);
        array("users").add(user);
        return user;
    }

    synchronized String sendSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** The last SMS code sent to a mobile number (what the phone would show). */
    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    synchronized boolean checkSmsCode(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) return false;
        smsCodes.remove(mobile);
        return true;
    }

    /** Opens a session: the Account the login screens read, with its token. */
    synchronized JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("user_id").getAsInt());
        JsonObject account = new JsonObject();
        account.addProperty("user_id", user.get("user_id").getAsInt());
        account.addProperty("nickname", user.get("nickname").getAsString());
        account.addProperty("mobile", user.get("mobile").getAsString());
        account.addProperty("email", user.get("email").getAsString());
        account.addProperty("type", user.get("type").getAsInt());
        account.addProperty("token", token);
        return account;
    }

    synchronized void logout(String token) {
        sessions.remove(token);
    }

    /** The user of the request's session token, or null. */
    synchronized Integer userOf(ApiServer.Request request) {
        String token = request.header("token");
        return token == null ? null : sessions.get(token);
    }

    /** The user of the request's session; answers 401 (not logged in) without one. */
    int requireUser(ApiServer.Request request) {
        Integer user = userOf(request);
        if (user == null) throw new ApiServer.ApiException(401, "请先登录");
        return user;
    }

    /**
     * Moves an order on (5 paid, to ship; 3 shipped; 7 received) as the payment service and the shop
     * would: nothing here pays, so only a test's own call does this.
     */
    public synchronized void setOrderStatus(String orderId, int status) {
        for (Order order : orders) {
            if (order.orderId.equals(orderId)) order.status = status;
        }
    }

    /**
     * Moves a return on (1 its fee paid, the goods awaited) as the payment service would: nothing here pays, so only a
     * test's own call does this.
     */
    public synchronized void setRefundStatus(String refundId, int status) {
        for (Refund refund : refunds) {
            if (refund.refundId.equals(refundId)) refund.status = status;
        }
    }

    /** Hands out a fee bill of the user to be paid by payNo. */
    synchronized void addBill(String payNo, int userId, String amount, String subject) {
        Bill bill = new Bill();
        bill.userId = userId;
        bill.amount = amount;
        bill.subject = subject;
        bills.put(payNo, bill);
    }

    synchronized List<CartLine> cart(int userId) {
        return carts.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    synchronized List<CartLine> buyNow(int userId) {
        return buyNow.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** Browsing history of a user: item id to the time it was last viewed, oldest first. */
    synchronized Map<String, Long> history(int userId) {
        return history.computeIfAbsent(userId, k -> new java.util.LinkedHashMap<>());
    }

    /** When a user favoured a product: "userId-itemId" to the time (yyyy-MM-dd HH:mm:ss). */
    final Map<String, String> favoriteTimes = new HashMap<>();

    /** The order numbers a product review was published for. */
    final Set<String> reviewedOrders = new java.util.HashSet<>();

    synchronized Set<String> favorites(int userId) {
        return favorites.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** When a user followed a shop: "userId-shopId" to the time (ms). */
    final Map<String, Long> followTimes = new HashMap<>();

    synchronized Set<Long> follows(int userId) {
        return follows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** Whether the user turned the switch (key) on. */
    synchronized boolean switchOn(int userId, String key) {
        return switches.getOrDefault(userId, java.util.Collections.emptyMap()).getOrDefault(key, false);
    }

    synchronized List<JsonObject> addresses(int userId) {
        return addresses(userId, 1);
    }

    /** The user's addresses of one type (as the app sends it: 1 receipt, 2 sender; 0 any); an address without one is a receipt address. */
    synchronized List<JsonObject> addresses(int userId, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement a : array("addresses")) {
            int aType = a.getAsJsonObject().has("type") ? a.getAsJsonObject().get("type").getAsInt() : 1;
            if (a.getAsJsonObject().get("userId").getAsInt() == userId && (type == 0 || aType == type)) list.add(a.getAsJsonObject());
        }
        return list;
    }
}
