/*
 * Robolectric tests that open the after-sales screens and check them against the answers of an
 * HTTP server reached at url, which the tests also call directly with OkHttp to set up data. The
 * @Before method signs in a fixed buyer; the two longest tests replace that login with a freshly
 * signed-up buyer through newBuyersReceivedOrder, which sets the shared buyer field that answer()
 * reads, so answer() may only run after that helper. Screen state is read by polling: each round
 * sleeps 10 ms, idles the main looper, and re-measures and lays out the list so its rows exist,
 * for up to 3000 rounds (about 30 s). Row texts are gathered by walking each row's view tree, and
 * buttons are pressed through views found by id, text or a row's data binding.
 */
package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.myorder.MyOrderDaifaDetailsActivity;
import com.draletia.vvic.databinding.ActivityAfterSalesApplyReturnBinding;
import com.draletia.vvic.databinding.AfterSalesManagementShopSendItemLayoutBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.module.user.business.LoginCompleter;

import apiserver.ApiServer;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * After-sales of shop-shipped orders, opened by their ARouter paths: the buyer's return requests (manage, search)
 * and a return request filed from the order line's form, which then stands in the list; and, for a new buyer's received
 * order of the shop's own delivery, the form opened from the order's detail and the list's row buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesScreensTest extends ScreenTestBase {

    /**
     * Runs before every test, so each screen opens as the buyer of this fixed number.
     */
    @Before
    public void logInAsABuyer() throws Exception {
        // The account returned by logIn is passed to LoginCompleter, so the screens opened next
        // act for that buyer.
        new LoginCompleter(app).completeLogin(logIn("13800000001", "vvic1234"));
    }

    @Test
    public void manageListsTheBuyersReturnRequests() throws Exception {
        Activity activity = navigated(ARouter.getInstance().build("/app/AfterSalesOrderManageActivity"), AfterSalesOrderManageActivity.class);
        String row = rowOf(activity, "SS202612030002");
        // The row is the texts of one list row joined by "|", so each check matches a substring of
        // some TextView, in any order; the amount and count sit in one TextView with the spacing
        // shown.
        assertTrue(row, row.contains("潮男工坊") && row.contains("军绿/L") && row.contains("待寄回商品")
                && row.contains("申请退款 ¥ 98.00    退货 1 件"));
    }

    /** The manage list's status filter, its options from the server, narrows the list to the requests in that status. */
    @Test
    public void manageNarrowsToTheStatusPicked() throws Exception {
        Activity activity = navigated(ARouter.getInstance().build("/app/AfterSalesOrderManageActivity"), AfterSalesOrderManageActivity.class);
        // Waits until the request's row is listed, so the filter is first clicked after the screen
        // has loaded its data.
        rowOf(activity, "SS202612030002");
        // the filter opens once its options are in
        for (int i = 0; i < 3000 && shadowOf(app).getLatestPopupWindow() == null; i++) {
            // Clicking is repeated because the popup can only open once the server's status
            // options have arrived; the loop stops at the first popup.
            activity.findViewById(R.id.filter_status).performClick();
            Thread.sleep(10);
            ScreenTestBase.idleMain();
        }
        RecyclerView options = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_data_list);
        // A RecyclerView only creates its item views during layout, and findViewsWithText below
        // can only find views that exist.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1080, 1500);
        ArrayList<View> picked = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given string, ignoring case;
        // the first match is taken as the option.
        options.findViewsWithText(picked, "待商家收货", View.FIND_VIEWS_WITH_TEXT);
        picked.get(0).performClick();
        List<String> rows = rows(activity, 1);
        // The unfiltered list can still be showing right after the click, so the rows are read
        // again while any of them still shows the status SS202612030002 had above, at most 300
        // more times.
        for (int i = 0; i < 300 && String.join("", rows).contains("待寄回商品"); i++) rows = rows(activity, 1);
        // The server's data holds exactly three requests in the picked status; every row must show
        // it.
        assertEquals(rows.toString(), 3, rows.size());
        for (String row : rows) assertTrue(row, row.contains("待商家收货"));
    }

    @Test
    public void searchFindsTheRequestsOfAnOrder() throws Exception {
        Activity activity = navigated(ARouter.getInstance().build("/app/AfterSalesOrderSearchActivity"), AfterSalesOrderSearchActivity.class);
        EditText input = activity.findViewById(R.id.et_search);
        input.setText("J1005");
        // Sends the keyboard's search action, as pressing search on the soft keyboard would, to
        // run the search for the typed text.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> rows = rows(activity, 1);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("退货订单: SS202612030002"));
    }

    @Test
    public void applyShowsTheOrderLineAndFilesTheReturn() throws Exception {
        // The order number and SKU id, passed as string extras, pick the order line that the form
        // loads.
        Activity form = navigated(ARouter.getInstance().build("/app/AfterSalesApplyReturnActivity")
                .withString("orderNo", "SS202612010001").withString("skuId", "100410"), AfterSalesApplyReturnActivity.class);
        List<String> texts = new ArrayList<>();
        // The texts are cleared and collected again each round, so only the current screen is
        // checked and the loop ends once the goods' title appears.
        for (int i = 0; i < 3000 && !texts.contains("男士重磅纯色T恤"); i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            texts.clear();
            collect(form.getWindow().getDecorView(), texts);
        }
        assertTrue(texts.toString(), texts.contains("男士重磅纯色T恤") && texts.contains("M1004") && texts.contains("灰色/L"));
        // The amount field is filled in from the line before anything is typed.
        assertEquals("58.00", ((EditText) form.findViewById(R.id.tv_apply_return_amount)).getText().toString());

        form.findViewById(R.id.tv_submit).performClick();
        Intent result = null;
        // Polls until the submit's server round trip lets the form start its next screen.
        for (int i = 0; i < 3000 && result == null; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            result = shadowOf(form).getNextStartedActivity();
        }
        assertNotNull("no result page", result);
        assertEquals(ApplyForAfterSalesResultActivity.class.getName(), result.getComponent().getClassName());

        // A new manage screen loads the list after the filing, so the filed request is in it: for
        // ¥58.00, two pieces, and in the first status.
        Activity manage = navigated(ARouter.getInstance().build("/app/AfterSalesOrderManageActivity"), AfterSalesOrderManageActivity.class);
        String row = rowOf(manage, "SS202612010001");
        assertTrue(row, row.contains("待商家审核") && row.contains("申请退款 ¥ 58.00    退货 2 件"));
    }

    /** The form opened from the goods line of the order's detail: fewer pieces than bought, at their price, for the reason picked;
     *  the line's after-sales form then offers only the piece left. */
    @Test
    public void applyFromTheOrderDetailForTwoOfThreePiecesWithTheReasonPicked() throws Exception {
        // A fresh buyer and order, so earlier runs' requests on the same line cannot change the
        // counts.
        String orderId = newBuyersReceivedOrder();
        MyOrderDaifaDetailsActivity.start(app, orderId);
        Activity detail = started(app, MyOrderDaifaDetailsActivity.class);
        assertTrue(OrderTestSupport.shows(detail, "申请退款"));
        OrderTestSupport.viewWithText(detail.getWindow().getDecorView(), "申请退款").performClick();
        Activity form = started(app, AfterSalesApplyReturnActivity.class);
        EditText amount = form.findViewById(R.id.tv_apply_return_amount);
        // Three pieces at ¥68.00 each: 3 × 68.00 = 204.00 once the line has loaded.
        assertTrue(OrderTestSupport.waitUntil(() -> "204.00".equals(amount.getText().toString())));
        // one piece less: the amount follows the count
        ActivityAfterSalesApplyReturnBinding binding = DataBindingUtil.getBinding(((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0));
        binding.arrowImage.performClick();
        // Two pieces left: 2 × 68.00 = 136.00, set without waiting on the server.
        assertEquals("136.00", amount.getText().toString());

        // the reason row opens the reasons; the one picked stands in the row
        form.findViewById(R.id.rl_reason).performClick();
        // dialogWith finds the shown dialog that contains that view id.
        android.app.Dialog reasons = OrderTestSupport.dialogWith(R.id.rv_express);
        RecyclerView list = reasons.findViewById(R.id.rv_express);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        // The second item in the reasons list is the one picked.
        list.getChildAt(1).findViewById(R.id.rl_item).performClick();
        reasons.findViewById(R.id.tv_confirm).performClick();
        assertEquals("尺码不合适", ((TextView) form.findViewById(R.id.tv_reason)).getText().toString());

        form.findViewById(R.id.tv_submit).performClick();
        assertEquals(ApplyForAfterSalesResultActivity.class.getName(), startedFrom(form).getComponent().getClassName());
        // The order's first goods line supplies the orderNo and skuId that key the filed request
        // on the server.
        JsonObject line = answer("order/getOrderDetails", "{\"orderId\":\"" + orderId + "\"}").getAsJsonObject()
                .getAsJsonArray("orderDetails").get(0).getAsJsonObject();
        JsonObject filed = answer("api/customer/reverse/detail", "{\"orderId\":\"" + line.get("orderNo").getAsString()
                + "\",\"skuId\":\"" + line.get("skuId").getAsString() + "\"}").getAsJsonObject();
        assertEquals("尺码不合适", filed.get("reverseReasonStr").getAsString());
        // The server's own summary of the request confirms the count and amount the form sent.
        assertEquals("退货 2 件，申请退款 ¥136.00", filed.getAsJsonObject("reverseItem").get("reverseApplyInfo").getAsString());

        // the line's after-sales form, as a request's detail opens it: the one piece left, and no more
        Activity again = navigated(ARouter.getInstance().build("/app/ApplyForAfterSalesActivity").withString("orderId", line.get("orderNo").getAsString())
                .withString("orderNo", line.get("orderNo").getAsString()).withString("skuId", line.get("skuId").getAsString()), ApplyForAfterSalesActivity.class);
        TextView most = again.findViewById(R.id.tv_max_num), count = again.findViewById(R.id.tv_num);
        // Only waits; the assertion below fails if the limit never shows.
        OrderTestSupport.waitUntil(() -> most.getText().toString().startsWith("最多可退"));
        // Three bought and two already filed leave one: 3 − 2 = 1.
        assertEquals("最多可退1件", most.getText().toString());
        again.findViewById(R.id.iv_add).performClick();
        assertTrue(OrderTestSupport.waitUntil(() -> "68.00".equals(((TextView) again.findViewById(R.id.tv_rmb)).getText().toString())));
        // After the click the count is 1, the amount 1 × 68.00 = 68.00, and the add button is
        // disabled, so the count cannot pass the limit.
        assertTrue("1".equals(count.getText().toString()) && !again.findViewById(R.id.iv_add).isEnabled());
    }

    /** The list's row buttons: 取消申请 cancels a request, 申请售后 asks for its goods again, 立即寄回 sends agreed goods back. */
    @Test
    public void theListsRowButtonsCancelApplyAgainAndSendBack() throws Exception {
        String orderId = newBuyersReceivedOrder();
        JsonObject line = answer("order/getOrderDetails", "{\"orderId\":\"" + orderId + "\"}").getAsJsonObject()
                .getAsJsonArray("orderDetails").get(0).getAsJsonObject();
        // Two identical requests for one piece each are filed on the same line; only the first is
        // agreed to below, so the second stays awaiting review.
        String apply = "{\"orderNo\":\"" + line.get("orderNo").getAsString() + "\",\"skuId\":\"" + line.get("skuId").getAsString()
                + "\",\"skuNum\":1,\"reverseReason\":\"2\"}";
        String agreed = answer("api/customer/reverse/applyForSaleSubmit", apply).getAsJsonObject().get("reverseOrderNo").getAsString();
        answer("api/customer/reverse/applyForSaleSubmit", apply);
        // the shop of the goods agrees to the first, as its after-sales screen does
        String shopToken = JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder().url(url + "v1/user/login")
                .post(new FormBody.Builder().add("username", "13800000002").add("password", "vvic5678").build()).build())
                .execute().body().string()).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        // Agrees to the first request with the return address A312, which the send screen must
        // show later; the response is closed without being checked.
        new OkHttpClient().newCall(new Request.Builder().url(url + "api/shop/reverse/batchAudit").header("token", shopToken)
                .post(RequestBody.create("{\"reverseOrderIds\":[\"" + agreed + "\"],\"agree\":1,\"reverseDeliveryAddress\":\"A312\"}",
                        MediaType.get("application/json"))).build()).execute().close();

        // as the after-sales centre opens the list
        Activity manager = org.robolectric.Robolectric.buildActivity(ReturnManagerActivity.class, new Intent(app, ReturnManagerActivity.class)).setup().get();
        manager.findViewById(R.id.rl_return_after_sales_of_shop_send).performClick();
        Activity manage = started(app, AfterSalesOrderManageActivity.class);

        // In these row bindings textView2 cancels, textView1 applies again and textView3 sends the
        // goods back, as the test's comment lists; the cancel asks for confirmation first.
        rowIn(manage, "待商家审核").textView2.performClick();
        OrderTestSupport.dialogWith(R.id.btn_confirm).findViewById(R.id.btn_confirm).performClick();
        rowIn(manage, "已取消").textView1.performClick();
        // Applying again after the cancel brings back a row awaiting review, whose cancel button
        // is shown.
        assertEquals(View.VISIBLE, rowIn(manage, "待商家审核").textView2.getVisibility());

        rowIn(manage, "待寄回商品").textView3.performClick();
        Activity send = started(app, AfterSalesSendActivity.class);
        // where to send the goods: the address the shop gave as it agreed
        awaitShown(send, "A312");
        ((EditText) send.findViewById(R.id.et_express_no)).setText("YT2026121801");
        // The express company is picked from a dialog list, here its first item.
        send.findViewById(R.id.ll_express_company).performClick();
        android.app.Dialog expresses = OrderTestSupport.dialogWith(R.id.tv_confirm);
        RecyclerView list = expresses.findViewById(R.id.rv_express);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        list.getChildAt(0).findViewById(R.id.rl_item).performClick();
        expresses.findViewById(R.id.tv_confirm).performClick();
        send.findViewById(R.id.tv_send_confirm).performClick();
        // Submitting finishes the send screen only after the server accepts the shipment.
        assertTrue(OrderTestSupport.waitUntil(send::isFinishing));
        // the list reloads: the goods are on their way to the shop
        rowIn(manage, "待商家收货");
    }

    /**
     * Set by newBuyersReceivedOrder; answer() reads its token, so it is null in tests that never
     * call that helper.
     */
    private Account buyer;

    /** A new buyer, signed in, with a received order of the shop's own delivery: 3 pieces of Q1001 at ¥68.00; its id. */
    private String newBuyersReceivedOrder() throws Exception {
        buyer = signUpNewNumber();
        new LoginCompleter(app).completeLogin(buyer);
        // Buys three pieces of one colour and size, which yields the cart id the order is
        // confirmed from.
        String cart = answer("cart/batchBuyNow", "{\"itemId\":\"1001\",\"skuInfoList\":[{\"colorId\":\"100\",\"sizeId\":\"200\",\"amount\":3}]}").getAsJsonObject().get("cart_id").getAsString();
        String orderId = answer("v1/merge-order-confirm", "{\"orderList\":[{\"cartIdList\":\"" + cart + "\",\"orderType\":\"3\"}],"
                + "\"consignee\":\"王小明\",\"mobile\":\"" + buyer.getMobile() + "\",\"address\":\"人民南路1号\"}")
                .getAsJsonObject().getAsJsonArray("orderIds").get(0).getAsString();
        // Writes status 7 straight into the store of the server running in this JVM instead of
        // going through requests.
        ApiServer.app().store.setOrderStatus(orderId, 7);
        return orderId;
    }

    /** The data the stand-in answers the new buyer's post of the json with. */
    private JsonElement answer(String path, String json) throws Exception {
        // Every call is made as the current buyer, through the token header.
        Request request = new Request.Builder().url(url + path).header("token", buyer.getToken())
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        JsonObject answer = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        // Fails with the whole answer when its code is not 200, so callers only see data of
        // successful calls.
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer.get("data");
    }

    /** The screen the activity started, once the server's answer let it. */
    private static Intent startedFrom(Activity activity) throws InterruptedException {
        Intent started = null;
        // Polls the shadow's queue of started intents until one appears, for up to 3000 rounds.
        for (int i = 0; i < 3000 && started == null; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("no screen started", started);
        return started;
    }

    /** The binding of the list's row of the request in that status, once the list shows it. */
    private static AfterSalesManagementShopSendItemLayoutBinding rowIn(Activity activity, String status) throws InterruptedException {
        // Each round lays the list out 10000 px tall so all its rows get views, then returns the
        // binding of the first row holding a TextView whose text equals the status exactly.
        for (int i = 0; i < 3000; i++) {
            RecyclerView list = find(activity.getWindow().getDecorView());
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 10000);
            for (int c = 0; c < list.getChildCount(); c++) {
                List<String> texts = new ArrayList<>();
                collect(list.getChildAt(c), texts);
                if (texts.contains(status)) return DataBindingUtil.getBinding(list.getChildAt(c));
            }
            Thread.sleep(10);
            ScreenTestBase.idleMain();
        }
        // rows(activity, 0) reads the list once, so the message shows the rows present at the time
        // of failure.
        throw new AssertionError("no row " + status + " in " + rows(activity, 0));
    }

    /** The texts of the list row of that order. */
    private static String rowOf(Activity activity, String orderNo) throws InterruptedException {
        // Waits only for at least one row, not for this order's row; if that row is missing it
        // fails at once.
        for (String row : rows(activity, 1)) {
            if (row.contains("退货订单: " + orderNo)) return row;
        }
        throw new AssertionError("no row of " + orderNo + " in " + rows(activity, 0));
    }

    /** Each shown row of the screen's list, its texts joined by "|", once at least min rows are there. */
    private static List<String> rows(Activity activity, int min) throws InterruptedException {
        List<String> rows = new ArrayList<>();
        // The i == 0 term makes at least one round run even when min is 0; after 3000 rounds the
        // last reading is returned, even if it holds fewer than min rows.
        for (int i = 0; i < 3000 && (i == 0 || rows.size() < min); i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            RecyclerView list = find(activity.getWindow().getDecorView());
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 10000);
            rows.clear();
            for (int c = 0; c < list.getChildCount(); c++) {
                List<String> texts = new ArrayList<>();
                collect(list.getChildAt(c), texts);
                rows.add(String.join("|", texts));
            }
        }
        return rows;
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null when the tree
     * has none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Walks the tree in pre-order and adds every non-empty TextView text, so EditText contents are
     * included too.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
