package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draletia.vvic.R;
import com.draletia.vvic.activity.goodsdetail.ProductDetailContainerActivity;
import com.draletia.vvic.dialog.PurchasedRecommendDialog;
import com.draletia.vvic.dialog.PaymentTypeDialog;
import com.draletia.vvic.entity.BatchSelectBodyEntity;
import com.draletia.vvic.mvp.presenter.BatchSelectPresenter;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.user.business.LoginCompleter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The cart (with its source filter), the order screen it checks out to (split by shop, a delivery method for each order), the
 * payment of the submitted order and the password-free payment agreement, through the screens as the program joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class CartOrderTest extends ScreenTestBase {

    private String token;

    @Before
    public void logInAsABuyer() throws Exception {
        // the order screen's loading animation asks for frames without end: frames come only as the clock moves (step)
        ShadowChoreographer.setPaused(true);
        Account account = logIn("13800000001", "vvic1234");
        new LoginCompleter(app).completeLogin(account);
        token = account.getToken();
    }

    @Test
    public void addedFromTheDetailTheCartShowsItAndChecksOut() throws Exception {
        clearCart();
        ProductDetailContainerActivity detail = Robolectric.buildActivity(ProductDetailContainerActivity.class,
                new Intent(app, ProductDetailContainerActivity.class).putExtra("mProductId", "1004")).setup().get();
        // the bar's 加入进货车 opens the SKU picker (v2/item-sku): 黑色, then L twice, then its own 加入进货车
        waitForText(detail, "男士重磅纯色T恤");
        // the cart icon's badge shows the server's count: none in the emptied cart
        TextView badge = detail.findViewById(R.id.tv_shop_cart_num);
        for (int i = 0; i < 500 && badge.getVisibility() == View.VISIBLE; i++) {
            step();
        }
        assertEquals(View.GONE, badge.getVisibility());
        pickInTheDetail(detail, "黑色", "L", 2).findViewById(R.id.tv_add_shop_cart).performClick();
        for (int i = 0; i < 500 && !"2".contentEquals(badge.getText()); i++) {
            step();
        }
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        // the cart icon opens the cart
        detail.findViewById(R.id.iv_to_shop_cart).performClick();
        Intent opened = waitForStarted(detail);
        assertEquals(ShopCartActivity.class.getName(), opened.getComponent().getClassName());
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class, opened).setup().get();
        // the line's shop and its price (2 x 29.00) from the server's cart
        waitForText(cart, "潮男工坊");
        waitForText(cart, "58.00");
        // the line itself, drawn in the shop's row
        waitForText(cart, "男士重磅纯色T恤");
        // the bottom bar's words, from the start
        waitForText(cart, "全选");
        waitForText(cart, "结算");
        cart.findViewById(R.id.tv_account).performClick();
        Intent next = waitForStarted(cart);
        assertEquals(SubmitOrderNormalActivity.class.getName(), next.getComponent().getClassName());
    }

    /** 立即购买 in the detail's SKU picker opens the order screen with the SKUs picked (cart/batchBuyNow, then v1/cart/sku),
     *  a SKU already in the cart too; the cart keeps its line. */
    @Test
    public void boughtNowFromTheDetailTheOrderScreenOpensWithThePickedSku() throws Exception {
        clearCart();
        ProductDetailContainerActivity detail = Robolectric.buildActivity(ProductDetailContainerActivity.class,
                new Intent(app, ProductDetailContainerActivity.class).putExtra("mProductId", "1004")).setup().get();
        waitForText(detail, "男士重磅纯色T恤");
        pickInTheDetail(detail, "黑色", "L", 2).findViewById(R.id.tv_add_shop_cart).performClick();
        TextView badge = detail.findViewById(R.id.tv_shop_cart_num);
        for (int i = 0; i < 500 && !"2".contentEquals(badge.getText()); i++) {
            step();
        }
        Dialog picker = pickInTheDetail(detail, "灰色", "XL", 2);
        pick(picker, "黑色", "L", 1);
        picker.findViewById(R.id.tv_immediate_buy).performClick();
        Intent next = waitForStarted(detail);
        assertEquals(SubmitOrderNormalActivity.class.getName(), next.getComponent().getClassName());
        SubmitOrderNormalActivity submit = Robolectric.buildActivity(SubmitOrderNormalActivity.class, next).setup().get();
        // the order of the lines bought: 2 of 灰色 XL, 1 of 黑色 L
        waitForText(submit, "男士重磅纯色T恤");
        waitForText(submit, "灰色；XL");
        waitForText(submit, "x2");
        waitForText(submit, "黑色；L");
        waitForText(submit, "x1");
        List<JsonObject> lines = objectsWith(call("v1/cart/list", new FormBody.Builder().build()), "vskuid");
        assertEquals(1, lines.size());
        assertEquals("黑色 L 2", lines.get(0).get("color").getAsString() + " " + lines.get(0).get("size").getAsString() + " "
                + lines.get(0).get("amount").getAsString());
    }

    /** Put in the cart from the product's picture page, the products to go with it come up (v1/item/cart/recommend). */
    @Test
    public void addedFromThePicturePageTheProductsToGoWithItComeUp() throws Exception {
        // a new buyer of Guangzhou, the city market the app picks first
        AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        com.lorlavik.lib.base.manager.MarketSettings.setMarketId("1");
        ProductDetailContainerActivity detail = Robolectric.buildActivity(ProductDetailContainerActivity.class,
                new Intent(app, ProductDetailContainerActivity.class).putExtra("mProductId", "1001")).setup().get();
        waitForText(detail, "法式碎花连衣裙 夏季新款");
        detail.findViewById(R.id.iv_goods_img).performClick();
        ProductDetailImageZoomActivity pictures = Robolectric.buildActivity(ProductDetailImageZoomActivity.class, waitForStarted(detail)).setup().get();
        pictures.findViewById(R.id.tv_add_shop_cart).performClick();
        for (int i = 0; i < 500 && (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.rv_size) == null); i++) {
            step();
        }
        Dialog picker = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView sizes = picker.findViewById(R.id.rv_size);
        sizes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sizes.layout(0, 0, 1080, 1920);
        sizes.getChildAt(0).findViewById(R.id.iv_add).performClick();
        picker.findViewById(R.id.tv_add_shop_cart).performClick();
        for (int i = 0; i < 500 && !(ShadowDialog.getLatestDialog() instanceof PurchasedRecommendDialog); i++) {
            step();
        }
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof PurchasedRecommendDialog);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, 1080, 1920);
        // the other on-sale women's wear
        List<String> shown = com.draletia.vvic.AppStart.visibleTexts(sheet);
        assertTrue(shown.toString(), shown.contains("纯棉宽松短袖T恤女") && !shown.contains("法式碎花连衣裙 夏季新款"));
    }

    @Test
    public void theDetailsCollectButtonMakesItAFavourite() throws Exception {
        ProductDetailContainerActivity detail = Robolectric.buildActivity(ProductDetailContainerActivity.class,
                new Intent(app, ProductDetailContainerActivity.class).putExtra("mProductId", "1004")).setup().get();
        waitForText(detail, "男士重磅纯色T恤");
        View collect = detail.findViewById(R.id.btv_collect);
        collect.performClick();
        for (int i = 0; i < 500 && !collect.isSelected(); i++) {
            step();
        }
        assertTrue(collect.isSelected());
        assertEquals("1004", objectsWith(call("v1/favorite-item-list", new FormBody.Builder().build()), "ctime")
                .get(0).get("id").getAsString());
    }

    @Test
    public void theCartsSourceFilterListsOnlyThatCitysShops() throws Exception {
        clearCart();
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        // 1004 of 潮男工坊 (Guangzhou) and 1007 of 西湖丝语 (Hangzhou)
        addToCart(cart, "1004", "黑色", "L", 1);
        addToCart(cart, "1007", "米色", "S", 1);
        cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        waitForText(cart, "潮男工坊");
        waitForText(cart, "西湖丝语");
        // the title opens the goods' sources; Guangzhou's asks the server for the lines of Guangzhou's shops only
        cart.findViewById(R.id.tv_supply_site).performClick();
        androidx.recyclerview.widget.RecyclerView markets = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_market);
        markets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        markets.layout(0, 0, 1080, 1920);
        for (int c = 0; c < markets.getChildCount(); c++) {
            List<String> row = new ArrayList<>();
            collect(markets.getChildAt(c), row);
            if (row.contains("广州货源")) markets.getChildAt(c).performClick();
        }
        waitForText(cart, "广州货源");
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 800 && !(texts.contains("潮男工坊") && !texts.contains("西湖丝语")); i++) {
            step();
            View root = cart.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            texts.clear();
            collect(root, texts);
        }
        assertTrue(texts.toString(), texts.contains("潮男工坊") && !texts.contains("西湖丝语"));
    }

    @Test
    public void aLineMovedToFavouritesLeavesTheCartAndIsAFavourite() throws Exception {
        editTheCartAnd(R.id.tv_collection, "移入收藏");
        assertEquals("1007", objectsWith(call("v1/favorite-item-list", new FormBody.Builder().build()), "ctime")
                .get(0).get("id").getAsString());
    }

    @Test
    public void aLineDeletedInEditModeLeavesTheCart() throws Exception {
        editTheCartAnd(R.id.tv_delete, "删除");
    }

    @Test
    public void theSubmittedOrderIsCreatedUnpaidAndTheOrderListOpens() throws Exception {
        SubmitOrderNormalActivity submit = submitFromTheCart("灰色", "XL", 3);
        // the payment methods of the new order; closing them leads to the order list
        Dialog pay = waitForDialog();
        pay.findViewById(R.id.second_image_view).performClick();
        Intent next = waitForStarted(submit);
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, next).setup().get();
        // the new order, unpaid on the server: 3 x 29.00 and the express fee 8.00, listed with its goods
        assertEquals("95.00", unpaidOrderAmount());
        waitForText(orders, "95.00");
        waitForText(orders, "男士重磅纯色T恤");
    }

    @Test
    public void payingByAlipayLeavesTheOrderUnpaid() throws Exception {
        SubmitOrderNormalActivity submit = submitFromTheCart("白色", "L", 1);
        Dialog pay = waitForDialog();
        // the server's total of the order: 29.00 and the express fee 8.00
        assertEquals("37.00", ((TextView) pay.findViewById(R.id.text_view7)).getText().toString());
        // Alipay is the default method: the server's payment request goes to the Alipay stand-in, which pays nothing
        pay.findViewById(R.id.text_view4).performClick();
        Intent next = waitForStarted(submit);
        assertEquals(ChangeOrderResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("37.00", unpaidOrderAmount());
    }

    /** WeChat Pay picked in the pay dialog hands the server's payment to the WeChat SDK, which finds no WeChat: the order stays unpaid. */
    @Test
    public void payingByWechatWithoutWechatLeavesTheOrderUnpaid() throws Exception {
        submitFromTheCart("白色", "L", 1);
        Dialog pay = waitForDialog();
        // the methods other than the default one (Alipay) show once asked for
        com.draletia.vvic.AppStart.tap(pay.getWindow().getDecorView(), "其他支付方式");
        com.draletia.vvic.AppStart.tap(pay.getWindow().getDecorView(), "微信支付");
        pay.findViewById(R.id.text_view4).performClick();
        for (int i = 0; i < 500 && !"请先安装微信APP".equals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) {
            step();
        }
        assertEquals("请先安装微信APP", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isShowing());
        assertEquals("37.00", unpaidOrderAmount());
    }

    /** The pay dialog of a submitted order lists its pay methods (the tick on the one picked) above its confirm button. */
    @Test
    public void thePayDialogListsThePayMethodsAboveItsConfirmButton() throws Exception {
        submitFromTheCart("黑色", "L", 1);
        Dialog pay = waitForDialog();
        View root = pay.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        View alipay = OrderTestSupport.viewWithText(root, "支付宝");
        assertNotNull(alipay);
        View row = (View) alipay.getParent().getParent(), tick = row.findViewById(R.id.iv_check);
        assertTrue(tick.isShown() && tick.getLeft() >= ((View) alipay.getParent()).getRight());
        assertTrue(topInWindow(alipay) < topInWindow(pay.findViewById(R.id.text_view4)));
    }

    @Test
    public void signingPasswordFreePaymentWithoutAlipayLeavesItUnsigned() throws Exception {
        ExemptionCertificatePayActivity screen = Robolectric.buildActivity(ExemptionCertificatePayActivity.class).setup().get();
        assertTrue(shownTexts(screen).contains("免密支付")); // the title names the service
        android.widget.Switch sign = screen.findViewById(R.id.ec_alpay_check);
        // the server's sign string goes to the Alipay stand-in, which answers that Alipay is not installed
        sign.performClick();
        for (int i = 0; i < 500 && !"请安装支付宝后再进行签约".equals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) {
            step();
        }
        assertEquals("请安装支付宝后再进行签约", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isChecked());
        Request status = new Request.Builder().url(url + "v1/payment/alipay/free/secret/agreement/status").header("token", token).build();
        assertEquals("0", objectsWith(JsonParser.parseString(new OkHttpClient().newCall(status).execute().body().string()), "signStatus")
                .get(0).get("signStatus").getAsString());
    }

    // ---- helpers ----

    /** The cart's lines checked out to the order screen, which picks a delivery method for each order, then submitted. */
    private SubmitOrderNormalActivity submitFromTheCart(String color, String size, int amount) throws Exception {
        SubmitOrderNormalActivity submit = orderScreenFromTheCart(color, size, amount);
        submit.findViewById(R.id.tv_submit).performClick();
        return submit;
    }

    private SubmitOrderNormalActivity orderScreenFromTheCart(String color, String size, int amount) throws Exception {
        clearCart();
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        addToCart(cart, "1004", color, size, amount);
        cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        waitForText(cart, "潮男工坊");
        cart.findViewById(R.id.tv_account).performClick();
        SubmitOrderNormalActivity submit = Robolectric.buildActivity(SubmitOrderNormalActivity.class, waitForStarted(cart)).setup().get();
        // order/split: the chosen lines as one order of their shop; v2/express-list: the default express of the data
        // set for the buyer's address
        waitForText(submit, "男士重磅纯色T恤");
        waitForText(submit, "圆通快递");
        return submit;
    }

    /**
     * One line in the cart; the title bar's 编辑 (edit mode starts with every line marked), then the given button of the edit
     * bar and its confirmation: the line leaves the server's cart.
     */
    private void editTheCartAnd(int button, String word) throws Exception {
        clearCart();
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        addToCart(cart, "1007", "米色", "S", 1);
        cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        waitForText(cart, "编辑");
        cart.findViewById(R.id.tv_edit).performClick();
        assertEquals(word, ((TextView) cart.findViewById(button)).getText().toString());
        cart.findViewById(button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        List<JsonObject> lines = objectsWith(call("v1/cart/list", new FormBody.Builder().build()), "vskuid");
        for (int i = 0; i < 500 && !lines.isEmpty(); i++) {
            step();
            lines = objectsWith(call("v1/cart/list", new FormBody.Builder().build()), "vskuid");
        }
        assertTrue(lines.toString(), lines.isEmpty());
    }

    /** The detail's bar 加入进货车 opens the SKU picker (v2/item-sku), where the SKU is picked; the picker. */
    private static Dialog pickInTheDetail(Activity detail, String color, String size, int times) throws Exception {
        detail.findViewById(R.id.tv_add_shop_cart).performClick();
        // the loading dialog comes first, then the picker
        for (int i = 0; i < 500 && (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.fl_color_layout) == null); i++) {
            step();
        }
        return pick(ShadowDialog.getLatestDialog(), color, size, times);
    }

    /** In the SKU picker: the color, then the size's + tapped times. */
    private static Dialog pick(Dialog picker, String color, String size, int times) {
        ViewGroup colors = picker.findViewById(R.id.fl_color_layout);
        for (int c = 0; c < colors.getChildCount(); c++) {
            if (color.equals(colors.getChildAt(c).getTag())) colors.getChildAt(c).performClick();
        }
        androidx.recyclerview.widget.RecyclerView sizes = picker.findViewById(R.id.rv_size);
        sizes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sizes.layout(0, 0, 1080, 1920);
        for (int c = 0; c < sizes.getChildCount(); c++) {
            View row = sizes.getChildAt(c);
            if (size.contentEquals(((TextView) row.findViewById(R.id.tv_size)).getText())) {
                for (int t = 0; t < times; t++) row.findViewById(R.id.iv_add).performClick();
            }
        }
        return picker;
    }

    /** What the product detail's SKU picker hands on when one color/size is chosen for the cart. */
    private void addToCart(Activity host, String itemId, String color, String size, int amount) throws Exception {
        BatchSelectBodyEntity body = new BatchSelectBodyEntity();
        body.itemId = itemId;
        BatchSelectBodyEntity.Item sku = new BatchSelectBodyEntity.Item();
        sku.color = color;
        sku.size = size;
        sku.amount = amount;
        body.skuInfoList = Collections.singletonList(sku);
        Object[] done = new Object[1];
        new BatchSelectPresenter((com.lorlavik.lib.base.base.BaseActivity) host, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                done[0] = "ok";
            }

            @Override
            public void onError(ApiError2 error) {
                done[0] = error.getErrorMsg();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }
        }).requestWithBody(body);
        for (int i = 0; i < 500 && done[0] == null; i++) {
            step();
        }
        assertEquals("ok", done[0]);
    }

    private static void waitForText(Activity activity, String text) throws Exception {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 800 && !texts.contains(text); i++) {
            step();
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            texts.clear();
            collect(root, texts);
        }
        assertTrue(text + " not in " + texts, texts.contains(text));
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            // The lists are laid out on their own, as a scrolled-through list would show its rows.
            view.measure(0, 0);
            view.layout(0, 0, 1080, 1920);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private Intent waitForStarted(Activity activity) throws Exception {
        Intent intent = null;
        for (int i = 0; i < 500 && intent == null; i++) {
            step();
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) intent = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("nothing started", intent);
        return intent;
    }
    private static Dialog waitForDialog() throws Exception {
        for (int i = 0; i < 500 && !(ShadowDialog.getLatestDialog() instanceof PaymentTypeDialog); i++) {
            step();
        }
        assertTrue("no payment dialog", ShadowDialog.getLatestDialog() instanceof PaymentTypeDialog);
        return ShadowDialog.getLatestDialog();
    }

    /** The test's own call: the session's cart emptied, so a test checks out only the lines it adds. */
    private void clearCart() throws Exception {
        List<String> ids = new ArrayList<>();
        for (JsonObject line : objectsWith(call("v1/cart/list", new FormBody.Builder().build()), "vskuid")) {
            ids.add(line.get("id").getAsString());
        }
        if (!ids.isEmpty()) call("v1/cart/delete", new FormBody.Builder().add("cart_ids", String.join(",", ids)).build());
    }

    /** The amount of the session's newest unpaid order, as the server holds it. */
    private String unpaidOrderAmount() throws Exception {
        return objectsWith(call("v1/order/list", new FormBody.Builder().add("orderStatus", "0").build()), "orderAmount")
                .get(0).get("orderAmount").getAsString();
    }

    private JsonElement call(String path, FormBody body) throws Exception {
        Request request = new Request.Builder().url(url + path).header("token", token).post(body).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }

    private static List<JsonObject> objectsWith(JsonElement tree, String key) {
        List<JsonObject> found = new ArrayList<>();
        if (tree.isJsonArray()) {
            for (JsonElement e : tree.getAsJsonArray()) found.addAll(objectsWith(e, key));
        } else if (tree.isJsonObject()) {
            if (tree.getAsJsonObject().has(key)) found.add(tree.getAsJsonObject());
            for (Map.Entry<String, JsonElement> e : tree.getAsJsonObject().entrySet()) found.addAll(objectsWith(e.getValue(), key));
        }
        return found;
    }

    /** A moment passes: the server answers, and the main looper runs what is due, with one frame. */
    private static void step() throws Exception {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The order's delivery row opens the delivery methods of the address; the one picked becomes the order's. */
    @Test
    public void theDeliveryMethodPickedForAnOrderIsShown() throws Exception {
        SubmitOrderNormalActivity submit = orderScreenFromTheCart("黑色", "L", 1);
        submit.findViewById(R.id.cl_delivery).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.ListView expresses = dialog.findViewById(R.id.lv_reason);
        // 圆通快递, 顺丰速运, 德邦物流 of the data set
        expresses.performItemClick(null, 1, 1);
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitForText(submit, "顺丰速运");
        assertFalse(dialog.isShowing());
    }

    /**
     * The goods of a shop that sends them itself (云裳服饰, with fee templates of its own) check out to the shop's
     * delivery: its page shows the goods and the total, asks for the sender address when switched on, and, with an address
     * picked, submits the order, which the server holds unpaid.
     */
    @Test
    public void theShopsOwnDeliveryPageShowsTheGoodsAndSubmitsAnUnpaidOrder() throws Exception {
        clearCart();
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        addToCart(cart, "1002", "白色", "M", 2);
        cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        waitForText(cart, "云裳服饰");
        cart.findViewById(R.id.tv_account).performClick();
        SubmitOrderNormalActivity submit = Robolectric.buildActivity(SubmitOrderNormalActivity.class, waitForStarted(cart)).setup().get();
        // api/shop/ds/order/submitInfo: the shop's order, 2 x 25.00 and the express fee 8.00
        waitForText(submit, "档口代发");
        waitForText(submit, "纯棉宽松短袖T恤女");
        waitForText(submit, "58.00");
        submit.findViewById(R.id.iv_deliver_address_status).performClick();
        waitForText(submit, "请先填写您的发货地址");
        submit.findViewById(R.id.iv_deliver_address_status).performClick();
        waitForText(submit, "档口发货地址");
        submit.findViewById(R.id.ll_receipt_address).performClick();
        SubmitOrderAddressListActivity addresses = Robolectric.buildActivity(SubmitOrderAddressListActivity.class, waitForStarted(submit)).setup().get();
        waitForText(addresses, "王小明");
        ((androidx.recyclerview.widget.RecyclerView) ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView)
                addresses.findViewById(R.id.rv_pull_refresh)).getRefreshableView()).getChildAt(0).findViewById(R.id.rl_item).performClick();
        waitForText(submit, "王小明");
        submit.findViewById(R.id.tv_submit).performClick();
        waitForDialog();
        assertEquals("58.00", unpaidOrderAmount());
    }

    /** The address row opens the buyer's addresses; the one picked there becomes the order's address. */
    @Test
    public void anAddressPickedFromTheOrdersAddressRowIsTheOrdersAddress() throws Exception {
        // the test's own call: a second address for the buyer, taken away again at the end
        String id = objectsWith(call("v1/address-edit", new FormBody.Builder().add("consignee", "李四").add("mobile", "13900000002")
                .add("province", "广东省").add("province_id", "44").add("city", "广州市").add("city_id", "4401")
                .add("area", "天河区").add("area_id", "440106").add("address", "天河路2号").build()), "id").get(0).get("id").getAsString();
        try {
            SubmitOrderNormalActivity submit = orderScreenFromTheCart("黑色", "L", 1);
            waitForText(submit, "王小明 13800000001");
            submit.findViewById(R.id.ll_receipt_address).performClick();
            Intent opened = waitForStarted(submit);
            assertEquals(SubmitOrderAddressListActivity.class.getName(), opened.getComponent().getClassName());
            SubmitOrderAddressListActivity addresses = Robolectric.buildActivity(SubmitOrderAddressListActivity.class, opened).setup().get();
            waitForText(addresses, "李四");
            androidx.recyclerview.widget.RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView)
                    addresses.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView name = list.getChildAt(c).findViewById(R.id.tv_name);
                if (name != null && "李四".contentEquals(name.getText())) list.getChildAt(c).findViewById(R.id.rl_item).performClick();
            }
            waitForText(submit, "李四 13900000002");
            waitForText(submit, "广东省广州市天河区天河路2号");
        } finally {
            call("v1/address-delete", new FormBody.Builder().add("id", id).build());
        }
    }

    /** The order screen opens on the buyer's default address, not merely the first one held. */
    @Test
    public void theOrderScreenOpensOnTheDefaultAddress() throws Exception {
        // the test's own calls: a second address made the default, the first one the default again at the end
        String id = objectsWith(call("v1/address-edit", new FormBody.Builder().add("consignee", "周八").add("mobile", "13900000008")
                .add("province", "广东省").add("province_id", "44").add("city", "广州市").add("city_id", "4401")
                .add("area", "天河区").add("area_id", "440106").add("address", "天河路9号").build()), "id").get(0).get("id").getAsString();
        try {
            call("v1/address-set-default", new FormBody.Builder().add("id", id).build());
            waitForText(orderScreenFromTheCart("黑色", "L", 1), "周八 13900000008");
        } finally {
            call("v1/address-set-default", new FormBody.Builder().add("id", "1").build());
            call("v1/address-delete", new FormBody.Builder().add("id", id).build());
        }
    }

    /** A cart line shows its tick, its picture and beside it its title, its price and pieces on one line; the shop's tick stands beside its name. */
    @Test
    public void aCartLineShowsItsPictureBesideItsTitleAndItsPriceBesideItsPieces() throws Exception {
        clearCart();
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        addToCart(cart, "1004", "黑色", "L", 1);
        cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        waitForText(cart, "男士重磅纯色T恤");
        shownTexts(cart);
        View tick = cart.findViewById(R.id.iv_check), picture = cart.findViewById(R.id.iv_img), title = cart.findViewById(R.id.ttv_name);
        assertTrue(tick.getHeight() > 0 && tick.getRight() <= picture.getLeft() && picture.getRight() <= title.getLeft());
        TextView price = cart.findViewById(R.id.tv_price), count = cart.findViewById(R.id.tv_count);
        assertEquals(topInWindow(price) + price.getBaseline(), topInWindow(count) + count.getBaseline());
        View shopTick = cart.findViewById(R.id.first_image), shopName = cart.findViewById(R.id.third_text);
        assertTrue(shopTick.getHeight() > 0 && shopTick.getRight() <= shopName.getLeft());
    }

    /** A line no longer on sale stands in the cart's invalid lines, its title beside its picture, with its find-similar button. */
    @Test
    public void aLineNoLongerOnSaleShowsInTheInvalidLinesBesideItsPicture() throws Exception {
        clearCart();
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        addToCart(cart, "1010", "藏青", "110", 1);
        cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        waitForText(cart, "儿童休闲运动裤");
        shownTexts(cart);
        View title = cart.findViewById(R.id.ttv_name), line = (View) title.getParent(), picture = line.findViewById(R.id.iv_img);
        assertTrue(title.isShown() && picture.getHeight() > 0 && picture.getRight() <= title.getLeft());
        assertTrue(line.findViewById(R.id.btn_looking_same).isShown());
    }

    /** The line's amount raised in its SKU panel (+, then 完成) is saved on the server, and the cart's total follows. */
    @Test
    public void aLinesAmountChangedInTheCartReachesTheServerAndTheTotal() throws Exception {
        clearCart();
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        addToCart(cart, "1004", "黑色", "L", 2);
        cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        waitForText(cart, "58.00");
        cart.findViewById(R.id.ll_color_size).performClick();
        for (int i = 0; i < 500 && !(ShadowDialog.getLatestDialog() instanceof com.draletia.vvic.dialog.SkuSelectDialog); i++) step();
        Dialog panel = ShadowDialog.getLatestDialog();
        panel.findViewById(R.id.iv_add).performClick();
        panel.findViewById(R.id.tv_complete).performClick();
        // 3 x 29.00
        waitForText(cart, "87.00");
        assertEquals(3, objectsWith(call("v1/cart/list", new FormBody.Builder().build()), "vskuid").get(0).get("amount").getAsInt());
    }

    /** A value-added service spans the list, its stepper beside its name and price; the total stands beside the confirm button. */
    @Test
    public void aValueAddedServiceShowsItsStepperBesideItsNameAndTheTotalBesideConfirm() throws Exception {
        SubmitOrderNormalActivity submit = orderScreenFromTheCart("白色", "L", 1);
        waitForText(submit, "选择增值服务");
        submit.findViewById(R.id.ll_value_add_service).performClick();
        ValueAddServiceActivity services = Robolectric.buildActivity(ValueAddServiceActivity.class, waitForStarted(submit)).setup().get();
        waitForText(services, "换吊牌");
        shownTexts(services);
        View row = ((androidx.recyclerview.widget.RecyclerView) services.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals(((View) row.getParent()).getWidth(), row.getWidth());
        assertTrue(row.findViewById(R.id.ll_num).getLeft() >= ((View) row.findViewById(R.id.tv_name).getParent()).getRight());
        View confirm = services.findViewById(R.id.tv_confirm);
        assertTrue(Math.abs(topInWindow(services.findViewById(R.id.tv_total)) - topInWindow(confirm)) < confirm.getHeight());
    }

    /**
     * An order's value-added services row opens the services of the data set; one added there is the order's,
     * priced into the total, and the server holds it with the order.
     */
    @Test
    public void aValueAddedServiceAddedToAnOrderIsPricedAndSubmittedWithIt() throws Exception {
        SubmitOrderNormalActivity submit = orderScreenFromTheCart("白色", "L", 1);
        waitForText(submit, "选择增值服务");
        submit.findViewById(R.id.ll_value_add_service).performClick();
        ValueAddServiceActivity services = Robolectric.buildActivity(ValueAddServiceActivity.class, waitForStarted(submit)).setup().get();
        // 换吊牌 at 0.50, twice
        waitForText(services, "换吊牌");
        androidx.recyclerview.widget.RecyclerView list = services.findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(R.id.iv_add).performClick();
        list.getChildAt(0).findViewById(R.id.iv_add).performClick();
        services.findViewById(R.id.tv_confirm).performClick();
        // 29.00, the express fee 8.00 and the service 1.00
        waitForText(submit, "38.00");
        submit.findViewById(R.id.tv_submit).performClick();
        waitForDialog();
        assertEquals("38.00", unpaidOrderAmount());
        JsonObject service = objectsWith(call("v1/order/list", new FormBody.Builder().add("orderStatus", "0").build()), "totalAmount").get(0);
        assertEquals("换吊牌", service.get("productName").getAsString());
        assertEquals(2, service.get("num").getAsInt());
    }
}
