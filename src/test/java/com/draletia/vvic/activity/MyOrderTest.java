package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.myorder.MyOrderDaifaDetailsActivity;
import com.draletia.vvic.activity.myorder.MyOrderPhysicalPackageActivity;
import com.draletia.vvic.dialog.PaymentTypeDialog;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;
import com.google.gson.JsonObject;

import apiserver.ApiServer;
import app.constants.ConfigKeys;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Collections;

/**
 * My orders: the order list and its search, cancelling an order, ... each opened as the app opens it,
 * on orders the buyer placed through the server's checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest extends OrderTestSupport {

    @Test
    public void myOrdersListsTheOrdersAndSearchFindsOne() throws Exception {
        JsonObject order = placeOrder("1007", 2, 0);
        String orderNo = order.get("orderNo").getAsString();
        Activity list = Robolectric.buildActivity(MyOrderActivity.class, new Intent(app, MyOrderActivity.class)).setup().get();
        String shown = String.join("|", waitFor(list, orderNo));
        assertTrue(shown, shown.contains(orderNo) && shown.contains("真丝印花半身裙") && shown.contains("待付款"));
        // once the orders have come the list's loading view is gone
        View page = rowWith(list, orderNo);
        while (page.findViewById(R.id.vvic_state_view) == null) page = (View) page.getParent();
        View loading = page.findViewById(R.id.vvic_state_view).findViewById(R.id.lcv_loading);
        assertTrue(loading == null || !loading.isShown());

        MyOrderSearchActivity.start(app, "S1007");
        Activity search = startNext(app);
        shown = String.join("|", waitFor(search, orderNo));
        assertTrue(shown, shown.contains(orderNo) && !shown.contains("男士重磅纯色T恤"));
        // a word no order matches empties the list: its empty view shows without the order found before
        TextView box = search.findViewById(R.id.et_search);
        box.setText("无此货品");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        shown = String.join("|", waitFor(search, "暂无相关的订单"));
        assertTrue(shown, shown.contains("暂无相关的订单") && !shown.contains(orderNo));
    }

    @Test
    public void theOrderSearchShowsItsHistoryAboveTheListAndHidesItOnASearch() throws Exception {
        MyOrderSearchActivity.start(app, "S1007");
        Activity searched = startNext(app);
        awaitAnswers();
        assertFalse(shownTexts(searched).contains("历史搜索"));
        // as 我的订单's search box opens it
        MyOrderSearchActivity.start(app, null);
        Activity search = startNext(app);
        awaitShown(search, "历史搜索");
        int list = topInWindow(search.findViewById(R.id.rv_pull_refresh));
        assertTrue(topInWindow(search.findViewById(R.id.tv_history_title)) < list);
        assertTrue(topInWindow(search.findViewById(R.id.tv_history_del)) < list);
        assertTrue(topInWindow(search.findViewById(R.id.tv_back)) < topInWindow(search.findViewById(R.id.tv_history_del)));
    }

    /** The buyer's order search shows no back arrow that does nothing: its bar holds the box and 取消, which closes it. */
    @Test
    public void theOrderSearchsBarHoldsTheBoxAndACancelThatCloses() throws Exception {
        MyOrderSearchActivity.start(app, null);
        Activity search = startNext(app);
        awaitShown(search, "取消");
        ViewGroup bar = (ViewGroup) search.findViewById(R.id.et_search).getParent();
        int shown = 0;
        for (int i = 0; i < bar.getChildCount(); i++) shown += bar.getChildAt(i).isShown() ? 1 : 0;
        assertEquals(2, shown);
        com.draletia.vvic.AppStart.tap(search.getWindow().getDecorView(), "取消");
        assertTrue(search.isFinishing());
    }

    /** 一件代发's order search (same layout) shows no search history; its clear icon empties the box and 取消 closes it. */
    @Test
    public void theShopSendSearchShowsNoHistoryAndItsCancelCloses() throws Exception {
        Activity search = open(ARouter.getInstance().build("/app/ShopSendSearchActivity"));
        awaitShown(search, "取消");
        assertFalse(shownTexts(search).contains("历史搜索") || shownTexts(search).contains("清空"));
        TextView box = search.findViewById(R.id.et_search);
        box.setText("S1007");
        search.findViewById(R.id.iv_clear).performClick();
        assertEquals("", box.getText().toString());
        com.draletia.vvic.AppStart.tap(search.getWindow().getDecorView(), "取消");
        assertTrue(search.isFinishing());
    }

    @Test
    public void theSourceFilterKeepsTheOrdersOfThatMarket() throws Exception {
        String hangzhou = placeOrder("1007", 1, 0).get("orderNo").getAsString();
        String guangzhou = placeOrder("1001", 1, 0).get("orderNo").getAsString();
        Activity list = Robolectric.buildActivity(MyOrderActivity.class, new Intent(app, MyOrderActivity.class)).setup().get();
        assertTrue(shows(list, hangzhou) && shows(list, guangzhou));
        View root = list.getWindow().getDecorView();
        viewWithText(root, "筛选").performClick();
        assertTrue(shows(list, "广州货源"));
        // the panel's options have their words
        assertTrue(shows(list, "有货先发") && shows(list, "部分发货") && shows(list, "缺货"));
        // the market's row takes the tap
        ((View) viewWithText(root, "广州货源").getParent()).performClick();
        viewWithText(root, "确定").performClick();
        // only the order of goods from Guangzhou's shops stays
        String shown = shownWithout(list, guangzhou, hangzhou);
        assertTrue(shown, shown.contains(guangzhou) && !shown.contains(hangzhou));
    }

    @Test
    public void theLackFilterKeepsThePaidOrdersTheShopFoundOutOfStock() throws Exception {
        // a paid order of a SKU no other test buys (1001 in blue, L), a paid order in stock
        JsonObject cart = post("cart/batchBuyNow", "{\"itemId\":\"1001\",\"skuInfoList\":[{\"colorId\":\"101\",\"sizeId\":\"202\",\"amount\":1}]}");
        String orderId = post("v1/merge-order-confirm", "{\"orderList\":[{\"cartIdList\":" + cart.get("cart_id")
                + "}],\"consignee\":\"王小明\",\"mobile\":\"13800000001\",\"address\":\"人民南路1号\"}").getAsJsonArray("orderIds").get(0).getAsString();
        ApiServer.app().store.setOrderStatus(orderId, 5);
        String lacking = post("v1/order/detail?orderId=" + orderId, "{}").get("orderNo").getAsString();
        String inStock = placeOrder("1002", 1, 5).get("orderNo").getAsString();
        // the shop (the second user's) confirms that piece out of stock, as its stock-to-label screen does
        token = logIn("13800000002", "vvic5678").getToken();
        post("shopc/stock/item/stock_out", "{\"skuList\":[{\"skuId\":\"100112\",\"num\":1}]}");
        token = logIn("13800000001", "vvic1234").getToken();

        Activity list = Robolectric.buildActivity(MyOrderActivity.class, new Intent(app, MyOrderActivity.class)).setup().get();
        assertTrue(shows(list, lacking) && shows(list, inStock));
        filterLacking(list);
        String shown = shownWithout(list, lacking, inStock);
        assertTrue(shown, shown.contains(lacking) && !shown.contains(inStock));
    }

    @Test
    public void theToShipTabListsThePaidOrders() throws Exception {
        // a buyer of its own: the Me tab counts only this test's orders
        com.lorlavik.lib.base.base.Account buyer = signUpNewNumber();
        com.lorlavik.lib.base.manager.AccountManager.getInstance().updateFromAccount(buyer);
        token = buyer.getToken();
        String unpaid = placeOrder("1004", 1, 0).get("orderNo").getAsString();
        String paid = placeOrder("1002", 1, 5).get("orderNo").getAsString();
        // the Me tab badges its 待发货 entry (the tab below) for the paid order, not its 待收货 one
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !android.text.TextUtils.isEmpty(com.lorlavik.lib.base.manager.MarketSettings.getMarketId()));
        main.switchTab(MainActivity.TAB_USER);
        await(() -> main.findViewById(R.id.tv_order_get) != null && main.findViewById(R.id.tv_order_get).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.tv_order_delivery).getVisibility());
        Activity list = Robolectric.buildActivity(MyOrderActivity.class, new Intent(app, MyOrderActivity.class)).setup().get();
        assertTrue(shows(list, unpaid));
        TextView tab = list.findViewById(R.id.tv_order_get);
        assertEquals("待发货", tab.getText().toString());
        tab.performClick();
        String shown = shownWithout(list, paid, unpaid);
        assertTrue(shown, shown.contains(paid) && !shown.contains(unpaid));
        String row = rowOf(list, paid);
        // a paid order is not reviewed yet
        assertTrue(row, row.contains("待发货") && !row.contains("评价"));
    }

    /** A paid order waiting to be shipped offers its reminder, and the tip after the tap says the shop was reminded. */
    @Test
    public void aPaidOrdersReminderTellsItsShopToShip() throws Exception {
        String paid = placeOrder("1002", 1, 5).get("orderNo").getAsString();
        Activity list = Robolectric.buildActivity(MyOrderActivity.class, new Intent(app, MyOrderActivity.class)).setup().get();
        String row = rowOf(list, paid);
        assertTrue(row, row.contains("提醒发货"));
        rowWith(list, paid).findViewById(R.id.menu_urged).performClick();
        TextView title = dialogWith(R.id.tv_title).findViewById(R.id.tv_title);
        assertEquals("已提醒发货", title.getText().toString());
    }

    @Test
    public void cancellingAnUnpaidOrderClosesIt() throws Exception {
        JsonObject order = placeOrder("1004", 1, 0);
        String orderNo = order.get("orderNo").getAsString();
        Activity cancel = open(ARouter.getInstance().build("/app/CancelOrderActivity").withString("mOrderJson", order.toString()));
        assertTrue(shows(cancel, orderNo));
        CancelOrderActivity screen = (CancelOrderActivity) cancel;
        // the reason row holds its words, so a tap on them picks a reason
        assertEquals(screen.mBinding.relativeLayoutThree, cancel.findViewById(R.id.tv_reason).getParent());
        screen.mBinding.relativeLayoutThree.performClick();
        Dialog reasons = dialogWith(R.id.lv_reason);
        ListView reasonList = reasons.findViewById(R.id.lv_reason);
        reasonList.performItemClick(null, 2, 2);
        reasons.findViewById(R.id.tv_confirm).performClick();
        assertTrue(shows(cancel, "不想要了"));
        screen.mBinding.textViewEleven.performClick();
        assertTrue(waitUntil(cancel::isFinishing));

        Activity list = Robolectric.buildActivity(MyOrderActivity.class, new Intent(app, MyOrderActivity.class)).setup().get();
        String row = rowOf(list, orderNo);
        assertTrue(row, row.contains("已关闭"));
    }

    /** A paid order's cancel result counts the goods not picked up yet, as CancelOrderActivity hands them on. */
    @Test
    public void cancelResultShowsTheGoodsNotPickedUp() throws Exception {
        Activity result = open(ARouter.getInstance().build("/app/CancelOrderResultActivity")
                .withString("mRefundPrice", "45.00").withString("refundedAmount", "45.00")
                .withInt("noReturnGoodsCount", 2).withString("toBeRefundedGoodsAmount", "0.00").withInt("needReturnGoodsCount", 0));
        assertTrue(shownTexts(result).contains("2件未拿货"));
    }

    @Test
    public void orderDetailShowsTheGoodsAndThePackage() throws Exception {
        String orderId = placeOrder("1002", 3, 5).get("orderId").getAsString();
        ship(orderId, "中通快递", "ZT2026121601");
        MyOrderDaifaDetailsActivity.start(app, orderId);
        Activity detail = startNext(app);
        String shown = String.join("|", waitFor(detail, "纯棉宽松短袖T恤女"));
        assertTrue(shown, shown.contains("中通快递  ZT2026121601") && shown.contains("纯棉宽松短袖T恤女") && shown.contains("王小明"));
        assertTrue(shown, viewWithText(detail.getWindow().getDecorView(), "查看物流") != null);
        // paid, shipping all goods at once: how it was paid shows (its row is not the ship-first hint's)
        assertTrue(shown, shown.contains("支付宝"));
        // the goods row's contact button says what it does
        assertTrue(shown, shown.contains("联系档口"));

        // the package row's detail: the goods the package holds
        viewWithText(detail.getWindow().getDecorView(), "包裹详情").performClick();
        Activity pack = startNext(detail);
        shown = String.join("|", waitFor(pack, "共 3 件"));
        assertTrue(shown, shown.contains("共 3 件") && shown.contains("纯棉宽松短袖T恤女") && shown.contains("白色/M/¥25.00"));
    }

    /** An unpaid order shipping when all its goods are in (no delay hint) is paid from its detail's 立即付款. */
    @Test
    public void unpaidOrderDetailIsPaidFromItsPayBar() throws Exception {
        MyOrderDaifaDetailsActivity.start(app, placeOrder("1001", 1, 0).get("orderId").getAsString());
        Activity detail = startNext(app);
        assertTrue(shows(detail, "法式碎花连衣裙 夏季新款"));
        // unpaid: its fees and total show, how it was paid does not
        assertTrue(shows(detail, "合计") && !detail.findViewById(R.id.rl_pay_type).isShown());
        View pay = detail.findViewById(R.id.tv_pay);
        assertTrue(pay.isShown());
        pay.performClick();
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PaymentTypeDialog));
    }

    /** The review page (Flutter) that the detail's 评价 opens asks the detail to refresh when done; 评价 goes. */
    @Test
    public void theReviewPageDoneTakesTheDetailsReviewButtonOff() throws Exception {
        MyOrderDaifaDetailsActivity.start(app, placeOrder("1006", 1, 7).get("orderId").getAsString());
        Activity detail = startNext(app);
        assertTrue(shows(detail, "直筒水洗牛仔裤男"));
        View review = detail.findViewById(R.id.tv_comment);
        assertTrue(review.isShown());
        review.performClick();
        // as the review page does on the app's engine once the review is published
        FlutterEngineCache.getInstance().get(ConfigKeys.flutterEngineId).getDartExecutor().send("vvic_flutter_native_info",
                new MethodCall("refreshNativePage", Collections.singletonMap("pageName", "vvic_order_details")), new MethodChannel.Result() {
                    public void success(Object result) {
                    }

                    public void error(String code, String message, Object details) {
                    }

                    public void notImplemented() {
                    }
                });
        assertTrue(waitUntil(() -> review.getVisibility() == View.GONE));
    }

    @Test
    public void cancellingSomeGoodsTakesThemOffTheOrder() throws Exception {
        JsonObject order = placeOrder("1004", 2, 0);
        Activity list = Robolectric.buildActivity(MyOrderActivity.class, new Intent(app, MyOrderActivity.class)).setup().get();
        waitFor(list, order.get("orderNo").getAsString());
        rowWith(list, order.get("orderNo").getAsString()).findViewById(R.id.menu_cancel_goods).performClick();
        Intent[] next = new Intent[1];
        assertTrue(waitUntil(() -> next[0] != null || (next[0] = shadowOf(list).getNextStartedActivity()) != null));
        CancelOrderGoodsActivity cancel = Robolectric.buildActivity(CancelOrderGoodsActivity.class, next[0]).setup().get();
        assertTrue(shows(cancel, "黑色/L"));
        // one of the two pieces: the server prices it
        cancel.findViewById(R.id.iv_add).performClick();
        assertTrue(waitUntil(() -> "￥29.00".equals(cancel.mSumFeeTv.getText().toString())));
        assertEquals("1件", cancel.mOpenAcountFeeTv.getText().toString());
        cancel.mSureOpenTv.performClick();
        assertTrue(waitUntil(cancel::isFinishing));
        // one piece of 29.00 and the express fee 8.00 are left
        JsonObject left = post("v1/order/detail?orderId=" + order.get("orderId").getAsString(), "{}");
        assertEquals("37.00", left.get("orderAmount").getAsString());
    }

    /** The filter's 缺货 option picked and confirmed. */
    private static void filterLacking(Activity list) {
        View root = list.getWindow().getDecorView();
        viewWithText(root, "筛选").performClick();
        View lack = viewWithText(root, "缺货");
        while (!(lack instanceof NewStyleFilterSpamLayout)) lack = (View) lack.getParent();
        lack.performClick();
        viewWithText(root, "确定").performClick();
    }

    @Test
    public void payingTheUnpaidOrdersAtOnceAsksForTheirTotal() throws Exception {
        // a buyer of its own: none of its orders lacks goods
        com.lorlavik.lib.base.base.Account buyer = signUpNewNumber();
        com.lorlavik.lib.base.manager.AccountManager.getInstance().updateFromAccount(buyer);
        token = buyer.getToken();
        placeOrder("1007", 1, 0);
        String orderNo = placeOrder("1001", 2, 0).get("orderNo").getAsString();
        Activity list = Robolectric.buildActivity(MyOrderActivity.class, new Intent(app, MyOrderActivity.class)).setup().get();
        waitFor(list, orderNo);
        View bar = rowWith(list, orderNo);
        while (bar.findViewById(R.id.tv_batch_payment) == null) bar = (View) bar.getParent();
        // the unpaid orders listed come selected, and the bar's 全选 shows it ticked (a tap would clear them)
        if (!bar.findViewById(R.id.tv_select_all).isSelected()) bar.findViewById(R.id.tv_select_all).performClick();
        String total = ((TextView) bar.findViewById(R.id.tv_total_amount)).getText().toString();
        bar.findViewById(R.id.tv_batch_payment).performClick();
        // one payment request of the unpaid orders listed: the pay methods ask for what the list adds up
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PaymentTypeDialog));
        assertEquals(total, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_view7)).getText().toString());
        // the 缺货 filter finds none of them: its empty page leaves no order for the bar to count or pay
        ShadowDialog.getLatestDialog().dismiss();
        filterLacking(list);
        waitFor(list, "暂无相关的订单");
        assertFalse(bar.findViewById(R.id.tv_batch_payment).isShown());
    }

    @Test
    public void choosingToShipWhatIsInShowsTheExpectedDay() throws Exception {
        JsonObject order = placeOrder("1001", 2, 0);
        ChangeOrderNewActivity change = (ChangeOrderNewActivity) open(ARouter.getInstance().build("/app/ChangeOrderNewActivity")
                .withString("currentOrderStr", order.toString()));
        assertTrue(shows(change, "法式碎花连衣裙 夏季新款"));
        change.findViewById(R.id.rl_delivery_service).performClick();
        // the server's options: all goods at once, or what is in first and the rest within 3 or 7 days
        Dialog options = dialogWith(R.id.lv_reason);
        ListView optionList = options.findViewById(R.id.lv_reason);
        assertTrue(waitUntil(() -> optionList.getAdapter() != null && optionList.getAdapter().getCount() == 3));
        optionList.performItemClick(null, 1, 1);
        options.findViewById(R.id.tv_confirm).performClick();
        LocalDate day = LocalDate.now().plusDays(3);
        assertTrue(shows(change, "有货先发"));
        assertTrue(shows(change, change.getString(R.string.str_expect_tdt_format, day.getMonthValue() + "月" + day.getDayOfMonth() + "日")));
    }

    /** The address page of an order's change explains the virtual numbers in a dialog. */
    @Test
    public void changeAddressExplainsTheVirtualNumbers() throws Exception {
        JsonObject order = placeOrder("1001", 1, 0);
        ChangeOrderNewActivity change = (ChangeOrderNewActivity) open(ARouter.getInstance().build("/app/ChangeOrderNewActivity")
                .withString("currentOrderStr", order.toString()));
        assertTrue(shows(change, "法式碎花连衣裙 夏季新款"));
        change.findViewById(R.id.rl_address).performClick();
        Activity address = startNext(change);
        address.findViewById(R.id.iv_virtual_phone_tips).performClick();
        TextView tips = dialogWith(R.id.tv_content).findViewById(R.id.tv_content);
        assertEquals(address.getString(R.string.str_virtual_phone_tips_description), tips.getText().toString());
    }

    @Test
    public void confirmingReceiptFromTheListCompletesTheOrder() throws Exception {
        JsonObject order = placeOrder("1002", 1, 5);
        String orderId = order.get("orderId").getAsString();
        ship(orderId, "中通快递", "ZT2026121604");
        Activity list = Robolectric.buildActivity(MyOrderActivity.class, new Intent(app, MyOrderActivity.class)).setup().get();
        waitFor(list, order.get("orderNo").getAsString());
        TextView received = rowWith(list, order.get("orderNo").getAsString()).findViewById(R.id.menu_received);
        assertEquals("确认收货", received.getText().toString());
        received.performClick();
        String status = "";
        for (int i = 0; i < 300 && !"6".equals(status); i++) {
            Thread.sleep(10);
            idleMain();
            status = post("v1/order/detail?orderId=" + orderId, "{}").get("orderStatus").getAsString();
        }
        assertEquals("6", status);
    }

    @Test
    public void trackShowsWhereTheShippedOrderIs() throws Exception {
        String orderId = placeOrder("1001", 1, 5).get("orderId").getAsString();
        ship(orderId, "圆通速递", "YT2026121602");
        // as the package row of the order detail opens it
        Activity track = open(ARouter.getInstance().build("/app/TrackListActivity")
                .withString("expressNo", "YT2026121602").withString("expressCode", "圆通速递").withString("orderId", orderId));
        String shown = String.join("|", waitFor(track, "已揽收"));
        assertTrue(shown, shown.contains("【圆通速递】已揽收，运单号 YT2026121602") && shown.contains("已揽件"));
    }

    /** The listed tracks show no "no tracks" tip, and the express number stands beside its copy button. */
    @Test
    public void trackShowsTheExpressNumberBesideCopyAndNoEmptyTip() throws Exception {
        String orderId = placeOrder("1001", 1, 5).get("orderId").getAsString();
        ship(orderId, "圆通速递", "YT2026121651");
        Activity track = open(ARouter.getInstance().build("/app/TrackListActivity")
                .withString("expressNo", "YT2026121651").withString("expressCode", "圆通速递").withString("orderId", orderId));
        String shown = String.join("|", waitFor(track, "已揽收"));
        assertFalse(shown, shown.contains("暂无物流信息"));
        assertEquals(topInWindow(track.findViewById(R.id.tv_express_type)), topInWindow(track.findViewById(R.id.tv_copy)));
    }

    /** A track row spans the list, its time beside its words. */
    @Test
    public void trackRowsSpanTheListWithTheTimeBesideTheWords() throws Exception {
        String orderId = placeOrder("1001", 1, 5).get("orderId").getAsString();
        ship(orderId, "圆通速递", "YT2026121652");
        Activity track = open(ARouter.getInstance().build("/app/TrackListActivity")
                .withString("expressNo", "YT2026121652").withString("expressCode", "圆通速递").withString("orderId", orderId));
        waitFor(track, "已揽收");
        RecyclerView list = track.findViewById(R.id.rv_track);
        View row = list.getChildAt(list.getChildCount() - 1);
        assertTrue(list.getChildCount() > 1);
        assertEquals(list.getWidth(), row.getWidth());
        assertEquals(topInWindow(row.findViewById(R.id.tv_status)), topInWindow(row.findViewById(R.id.tv_time)));
    }

    @Test
    public void shippedOrderIsToReceiveAndItsPackageGoodsCanBeRefunded() throws Exception {
        JsonObject order = placeOrder("1003", 1, 5);
        String orderId = order.get("orderId").getAsString();
        String orderNo = order.get("orderNo").getAsString();
        ship(orderId, "韵达快递", "YD2026121603");
        // the package as the order detail's package row opens it: its goods can be refunded while on their way, on the
        // package's order
        MyOrderPhysicalPackageActivity.launch(app, orderId, "P" + orderNo, orderNo, orderId);
        Activity pack = startNext(app);
        assertTrue(shows(pack, "共 1 件"));
        View refund = pack.findViewById(R.id.tv_art_refund);
        assertTrue(waitUntil(refund::isShown));
        assertEquals("申请退款", ((TextView) refund).getText().toString());

        // the to-receive tab and the detail show it on its way, to be received
        Activity list = Robolectric.buildActivity(MyOrderActivity.class, new Intent(app, MyOrderActivity.class)
                .putExtra(MyOrderActivity.EXTRA_CURRENT_TAB, MyOrderActivity.TAB_DELIVERY)).setup().get();
        String row = rowOf(list, orderNo);
        assertTrue(row, row.contains("待收货"));
        MyOrderDaifaDetailsActivity.start(app, orderId);
        Activity detail = startNext(app);
        assertTrue(shows(detail, "待收货"));
        assertTrue(detail.findViewById(R.id.tv_receiving_goods).isShown());

        // the package's refund button opens the refund of that item
        refund.performClick();
        Activity refunding = startNext(app);
        assertEquals(CancelPintuanOrderActivity.class, refunding.getClass());
        assertEquals(refund.getTag(), refunding.getIntent().getStringExtra("itemId"));
        assertTrue(shows(refunding, "申请退款"));
    }

    /** A package opened signed out shows 加载失败; signed in again, 重新加载 shows its goods in the failure's place. */
    @Test
    public void packageReloadedAfterAFailedLoadShowsItsGoods() throws Exception {
        JsonObject order = placeOrder("1003", 1, 5);
        String orderId = order.get("orderId").getAsString(), orderNo = order.get("orderNo").getAsString();
        ship(orderId, "韵达快递", "YD2026121604");
        com.lorlavik.lib.base.manager.AccountManager.getInstance().clear();
        MyOrderPhysicalPackageActivity.launch(app, orderId, "P" + orderNo, orderNo, orderId);
        Activity pack = startNext(app);
        assertTrue(shows(pack, "加载失败"));
        logIn("13800000001", "vvic1234");
        com.draletia.vvic.AppStart.tap(pack.getWindow().getDecorView(), "重新加载");
        assertTrue(shows(pack, "共 1 件"));
        assertFalse(shownTexts(pack).contains("加载失败"));
    }

    /** The package's goods show their title beside their picture, and each SKU what of it is sent on its line. */
    @Test
    public void packageGoodsStandBesideTheirPicture() throws Exception {
        JsonObject order = placeOrder("1003", 1, 5);
        String orderId = order.get("orderId").getAsString(), orderNo = order.get("orderNo").getAsString();
        ship(orderId, "韵达快递", "YD2026121604");
        MyOrderPhysicalPackageActivity.launch(app, orderId, "P" + orderNo, orderNo, orderId);
        Activity pack = startNext(app);
        assertTrue(shows(pack, "共 1 件"));
        shownTexts(pack);
        View picture = pack.findViewById(R.id.iv_img), sku = pack.findViewById(R.id.tv_sku_info);
        assertTrue(picture.getHeight() > 0 && topInWindow(pack.findViewById(R.id.tv_title)) < topInWindow(picture) + picture.getHeight());
        assertEquals(topInWindow(sku), topInWindow(pack.findViewById(R.id.tv_num)));
    }

    /** The cancel screen keeps its reason row in reach and its submit button at its foot. */
    @Test
    public void cancelOrderKeepsItsReasonAndSubmitOnScreen() throws Exception {
        JsonObject order = placeOrder("1004", 1, 0);
        Activity cancel = open(ARouter.getInstance().build("/app/CancelOrderActivity").withString("mOrderJson", order.toString()));
        assertTrue(shows(cancel, order.get("orderNo").getAsString()));
        shownTexts(cancel);
        View foot = cancel.findViewById(R.id.rl_bottom);
        assertTrue(cancel.findViewById(R.id.tv_submit).getHeight() > 0 && cancel.findViewById(R.id.rl_reason).getHeight() > 0);
        assertEquals(cancel.getWindow().getDecorView().getHeight(), topInWindow(foot) + foot.getHeight());
    }

    /** The cancel-goods screen shows each SKU's stepper on its line and its confirm button at its foot beside the refund. */
    @Test
    public void cancelGoodsShowsTheStepperOnTheSkuLineAndItsConfirmAtItsFoot() throws Exception {
        JsonObject order = placeOrder("1004", 2, 5);
        Activity cancel = open(ARouter.getInstance().build("/app/CancelOrderGoodsActivity").withString("orderId", order.get("orderId").getAsString()));
        assertTrue(shows(cancel, "黑色/L"));
        shownTexts(cancel);
        View sku = cancel.findViewById(R.id.tv_sku_info), add = cancel.findViewById(R.id.iv_add), count = cancel.findViewById(R.id.et_count);
        assertTrue(add.getHeight() > 0 && Math.abs(topInWindow(add) - topInWindow(sku)) < add.getHeight()
                && Math.abs(topInWindow(count) - topInWindow(sku)) < add.getHeight());
        View confirm = cancel.findViewById(R.id.tv_sure_open);
        assertEquals(cancel.getWindow().getDecorView().getHeight(), topInWindow(confirm) + confirm.getHeight());
        assertTrue(Math.abs(topInWindow(cancel.findViewById(R.id.tv_sum_fee)) - topInWindow(confirm)) < confirm.getHeight());
    }

    /** A fee of the cancel screen shows its total beside its words; its arrow opens the fee's sum in one row; the foot shows the refund. */
    @Test
    public void cancelFeeShowsItsTotalBesideItsWordsAndOpensItsSumInARow() throws Exception {
        JsonObject order = placeOrder("1004", 1, 0);
        Activity cancel = open(ARouter.getInstance().build("/app/CancelOrderActivity").withString("mOrderJson", order.toString()));
        awaitShown(cancel, "需扣除拿货服务费");
        View fee = ((CancelOrderActivity) cancel).mBinding.cancelFeeViewTwo;
        assertEquals(topInWindow(fee.findViewById(R.id.tv_desc)), topInWindow(fee.findViewById(R.id.tv_total_fee)));
        fee.findViewById(R.id.iv_expand_menu).performClick();
        shownTexts(cancel);
        View price = fee.findViewById(R.id.tv_price);
        assertTrue(price.getHeight() > 0);
        assertEquals(topInWindow(fee.findViewById(R.id.tv_fee_desc)), topInWindow(price));
        assertEquals(topInWindow(fee.findViewById(R.id.tv_had_get_num)), topInWindow(price));
        // the foot's amount is the foot's own, not the fee's price per piece
        assertTrue(((TextView) price).getText().toString().endsWith("元/件"));
        assertEquals("¥0.00", ((TextView) cancel.findViewById(R.id.rl_bottom).findViewById(R.id.tv_price)).getText().toString());
    }

    /** The all-returns and returning tabs list the orders with returns; the row's return button opens the order's returns. */
    @Test
    public void theReturnTabsListTheOrdersWithReturnsAndTheirReturnDetail() throws Exception {
        JsonObject kept = placeOrder("1003", 1, 7);
        JsonObject returned = placeOrder("1005", 1, 7);
        String detailId = returned.getAsJsonArray("itemList").get(0).getAsJsonObject().get("orderDetailsId").getAsString();
        String refundId = post("v1/user/order_refund_add?orderId=" + returned.get("orderId").getAsString()
                + "&orderRefundDetails=" + java.net.URLEncoder.encode("[{\"orderDetailsId\":\"" + detailId
                + "\",\"returnNum\":1,\"returnReasonId\":\"2\"}]", "UTF-8"), "{}").get("refundId").getAsString();
        String orderNo = returned.get("orderNo").getAsString();
        Activity list = Robolectric.buildActivity(MyOrderActivity.class, new Intent(app, MyOrderActivity.class)
                .putExtra(MyOrderActivity.EXTRA_CURRENT_TAB, MyOrderActivity.TAB_RETURN)).setup().get();
        String shown = shownWithout(list, orderNo, kept.get("orderNo").getAsString());
        assertTrue(shown, shown.contains(orderNo) && !shown.contains(kept.get("orderNo").getAsString()));
        // a received order's row: its review and return buttons, none of an unpaid or paid order's
        String row = rowOf(list, orderNo);
        assertTrue(row, row.contains("评价") && row.contains("退货详情") && !row.contains("取消订单") && !row.contains("立即付款"));
        rowWith(list, orderNo).findViewById(R.id.menu_return_detail).performClick();
        Activity returns = startNext(list);
        row = rowOf(returns, "男款工装夹克外套");
        assertTrue(row, row.contains("退货单号：RF"));
        // a number none has: the empty page keeps no row of the search before
        TextView box = returns.findViewById(R.id.et_search);
        box.setText("无此单号");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertFalse(String.join("|", waitFor(returns, "暂无退货记录")).contains("男款工装夹克外套"));

        // the returning tab keeps an order while its return goes on: the other order's return is filed, this one's taken back
        list.findViewById(R.id.tv_order_returning).performClick();
        assertTrue(shows(list, orderNo));
        String keptNo = kept.get("orderNo").getAsString();
        String keptLine = kept.getAsJsonArray("itemList").get(0).getAsJsonObject().get("orderDetailsId").getAsString();
        post("v1/user/order_refund_add?orderId=" + kept.get("orderId").getAsString() + "&orderRefundDetails="
                + java.net.URLEncoder.encode("[{\"orderDetailsId\":\"" + keptLine + "\",\"returnNum\":1,\"returnReasonId\":\"2\"}]", "UTF-8"), "{}");
        String label = post("v1/user/order_refund_detail?refundId=" + refundId, "{}").getAsJsonArray("orderRefundDetails")
                .get(0).getAsJsonObject().get("labelNo").getAsString();
        post("v1/refund/cancel_fail_labels", "{\"refundId\":\"" + refundId + "\",\"cancelParamsLst\":[{\"labelNo\":\"" + label + "\"}]}");
        Activity again = Robolectric.buildActivity(MyOrderActivity.class, new Intent(app, MyOrderActivity.class)
                .putExtra(MyOrderActivity.EXTRA_CURRENT_TAB, MyOrderActivity.TAB_RETURNING)).setup().get();
        shown = shownWithout(again, keptNo, orderNo);
        assertTrue(shown, shown.contains(keptNo) && !shown.contains(orderNo));
    }

    /** A paid order not shipped yet is cancelled from its cancel screen and what was paid goes back. */
    @Test
    public void cancellingAPaidOrderPaysItBack() throws Exception {
        JsonObject order = placeOrder("1006", 1, 5);
        String total = order.get("orderAmount").getAsString();
        Activity cancel = open(ARouter.getInstance().build("/app/CancelOrderActivity").withString("mOrderJson", order.toString()));
        assertTrue(shows(cancel, "¥" + total));
        CancelOrderActivity screen = (CancelOrderActivity) cancel;
        screen.mBinding.relativeLayoutThree.performClick();
        Dialog reasons = dialogWith(R.id.lv_reason);
        ((ListView) reasons.findViewById(R.id.lv_reason)).performItemClick(null, 2, 2);
        reasons.findViewById(R.id.tv_confirm).performClick();
        screen.mBinding.textViewEleven.performClick();
        Activity result = startNext(cancel);
        assertTrue(shows(result, "¥ " + total));
        assertEquals("2", post("v1/order/detail?orderId=" + order.get("orderId").getAsString(), "{}").get("orderStatus").getAsString());
    }

    /** Cancelling every piece of an order gives back its express fee and its value-added services too. */
    @Test
    public void cancellingEveryPieceGivesBackTheFeesToo() throws Exception {
        JsonObject cart = post("cart/batchBuyNow", "{\"itemId\":\"1009\",\"skuInfoList\":[{\"colorId\":\"101\",\"sizeId\":\"202\",\"amount\":1}]}");
        String orderId = post("v1/merge-order-confirm", "{\"orderList\":[{\"cartIdList\":" + cart.get("cart_id")
                + ",\"advancePackingList\":[{\"serviceId\":\"VA2\",\"num\":1}]}],\"consignee\":\"王小明\",\"mobile\":\"13800000001\","
                + "\"address\":\"人民南路1号\"}").getAsJsonArray("orderIds").get(0).getAsString();
        CancelOrderGoodsActivity cancel = (CancelOrderGoodsActivity) open(ARouter.getInstance().build("/app/CancelOrderGoodsActivity")
                .withString("orderId", orderId));
        assertTrue(shows(cancel, "粉色/130"));
        cancel.findViewById(R.id.iv_add).performClick();
        // the piece at 19.00, the express fee 8.00 and the bag 1.00
        assertTrue(waitUntil(() -> "￥28.00".equals(cancel.mSumFeeTv.getText().toString())));
    }

    /** A count typed with its unit ("1件") in the cancel-goods count dialog keeps the count instead of closing the app. */
    @Test
    public void cancelCountTypedWithItsUnitKeepsTheCount() throws Exception {
        JsonObject cart = post("cart/batchBuyNow", "{\"itemId\":\"1009\",\"skuInfoList\":[{\"colorId\":\"101\",\"sizeId\":\"202\",\"amount\":1}]}");
        String orderId = post("v1/merge-order-confirm", "{\"orderList\":[{\"cartIdList\":" + cart.get("cart_id")
                + "}],\"consignee\":\"王小明\",\"mobile\":\"13800000001\",\"address\":\"人民南路1号\"}")
                .getAsJsonArray("orderIds").get(0).getAsString();
        Activity cancel = open(ARouter.getInstance().build("/app/CancelOrderGoodsActivity").withString("orderId", orderId));
        assertTrue(shows(cancel, "粉色/130"));
        TextView count = cancel.findViewById(R.id.et_count);
        String before = count.getText().toString();
        count.performClick();
        Dialog dialog = dialogWith(R.id.et_num);
        ((TextView) dialog.findViewById(R.id.et_num)).setText("1件");
        dialog.findViewById(R.id.btn_confirm).performClick();
        idleMain();
        assertEquals(before, count.getText().toString());
    }

    /** The texts the screen shows (joined by "|") once they hold the one text and not the other, else the last seen. */
    private static String shownWithout(Activity screen, String text, String gone) throws InterruptedException {
        String shown = "";
        for (int i = 0; i < 1000 && (shown.contains(gone) || !shown.contains(text)); i++) {
            shown = String.join("|", waitFor(screen, text));
        }
        return shown;
    }

    /** The list row (a RecyclerView's item) holding a text that contains the given one. */
    private static View rowWith(Activity screen, String text) {
        View view = textContaining(screen.getWindow().getDecorView(), text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        assertNotNull("no row with " + text, view);
        return view;
    }

    private static View textContaining(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = textContaining(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
