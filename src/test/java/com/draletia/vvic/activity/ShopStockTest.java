package com.draletia.vvic.activity;

import static com.draletia.vvic.activity.ShopCentreTest.json;
import static com.draletia.vvic.activity.ShopCentreTest.placePaidOrder;
import static com.draletia.vvic.activity.ShopCentreTest.send;
import static com.draletia.vvic.activity.ShopCentreTest.waitForText;
import static com.draletia.vvic.activity.ShopCentreTest.waitForTextContaining;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.google.gson.JsonObject;
import com.lorlavik.lib.base.manager.AccountManager;

import okhttp3.FormBody;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The shop owner's goods, shop-send fee, stock, label-scan, proxy-order, bill-record and selling-price screens,
 * opened by their routes or start methods as the app's callers do, against the API stand-in's
 * data (shop owner 13800000002 of shop 501 云裳服饰 with products 1001-1003, buyer 13800000001 小王).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopStockTest extends ScreenTestBase {

    private Activity host;

    @Before
    public void logInAsAShopOwner() throws Exception {
        logIn("13800000002", "vvic5678");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // ---- shop product management: the on-sale list ----

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void goodsInfoListsTheShopsProductsOnSale() throws Exception {
        ARouter.getInstance().build("/shop/shopGoodsInfoActivity").navigation(app);
        Activity goods = started(app, com.lorlavik.module.shop.ui.shopgoodsinfo.ShopGoodsInfoNewActivity.class);
        // the on-sale tab's list in a phone's window, scrolled to each of its rows as the user does
        java.util.Set<String> seen = new java.util.HashSet<>();
        await(() -> {
            for (androidx.fragment.app.Fragment tab : ((androidx.fragment.app.FragmentActivity) goods).getSupportFragmentManager().getFragments()) {
                if (!(tab instanceof com.lorlavik.module.shop.ui.shopgoodsinfo.ShopGoodsInfoOnSaleFragment) || tab.getView() == null) continue;
                androidx.recyclerview.widget.RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView)
                        tab.getView().findViewById(R.id.rv_pull_refresh)).getRefreshableView();
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    list.scrollToPosition(i);
                    shownTexts(goods);
                    seen.addAll(com.draletia.vvic.AppStart.visibleTexts(list));
                }
            }
            return seen.contains("T1002") && seen.contains("C1003");
        });
    }

    // ---- shop-send order detail: the shop marks the paid order to ship late, then cancels it ----

    @Test
    public void shopSendDetailMarksTheOrderLateThenCancelsIt() throws Exception {
        String orderId = placePaidOrder(url, "1001", 1);
        ShadowChoreographer.setPaused(true);
        // as a row of the shop-send list opens it
        ARouter.getInstance().build("/app/ShopSendOrderDetailBackActivity").withString("orderId", orderId).navigation(app);
        Activity detail = started(app, com.draletia.vvic.activity.shopsend.ShopSendOrderDetailBackActivity.class);
        assertTrue(waitForTextContaining(detail, "Q1001"));
        assertTrue(waitForText(detail, "延期发货"));
        tap(detail, "延期发货");
        assertTrue(waitForText(detail, "取消延期"));
        // the mark reloads the detail twice (its own reload and the refresh event the screen hears): both answers land
        // before the cancel, or the later one would show the order as it was before the cancel
        awaitAnswers();

        // the frame after a tap lets the screen's buttons take taps again
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        tap(detail, "取消订单");
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.dialog_define));
        assertTrue(waitForText(detail, "已取消"));
    }

    // ---- shop-send fee change: the fees of the paid order ----

    @Test
    public void changeFeeShowsThePaidOrdersFees() throws Exception {
        String orderId = placePaidOrder(url, "1002", 2);
        // the list's loading animation would keep the main looper running frames until the fees are in
        ShadowChoreographer.setPaused(true);
        ARouter.getInstance().build("/app/ShopSendChangeFeeActivity").withString("orderId", orderId).navigation(app);
        Activity fee = started(app, com.draletia.vvic.activity.shopsend.ShopSendChangeFeeActivity.class);
        // two T1002 at 25.00 and the data set's express fee
        assertTrue(waitForTextContaining(fee, "T1002"));
        assertTrue(waitForTextContaining(fee, "50.00"));
    }

    // ---- stock management: the today tab lists what the paid orders need; a row's progress lists its orders ----

    @Test
    public void stockManagementTodayTabListsThePaidOrdersProduct() throws Exception {
        placePaidOrder(url, "1001", 1);

        ARouter.getInstance().build("/app/StockManagementActivity").navigation(app);
        Activity stock = started(app, StockManagementActivity.class);
        String today = stock.getString(R.string.stock_management_tab_today);
        assertTrue(waitForText(stock, today));
        tap(stock, today);
        // the user looks the art no up in the tab's search box
        for (androidx.fragment.app.Fragment tab : ((androidx.fragment.app.FragmentActivity) stock).getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof com.draletia.vvic.fragment.StockTodayFragment)) continue;
            android.widget.EditText search = tab.getView().findViewById(R.id.et_search);
            search.setText("Q1001");
            search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        }
        assertTrue(waitForTextContaining(stock, "Q1001"));
        for (androidx.fragment.app.Fragment tab : ((androidx.fragment.app.FragmentActivity) stock).getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof com.draletia.vvic.fragment.StockTodayFragment)) continue;
            // the search box shows the art no too: the row is there once its progress view is
            await(() -> tab.getView().findViewById(R.id.stock_item_tv_progress) != null);
            tab.getView().findViewById(R.id.stock_item_tv_progress).performClick();
        }
        // the paid order's line, in the bottom dialog of the order-taking progress
        await(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && com.draletia.vvic.AppStart.visibleTexts(d.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("蓝色 S 1件"))));
    }

    // ---- stock management: the goods waiting for stock, all ticked, are printed from 打印, a label a piece ----

    @Test
    public void waitingGoodsTickedArePrintedALabelAPiece() throws Exception {
        placePaidOrder(url, "1002", 2);
        java.io.ByteArrayOutputStream printed = com.draletia.vvic.business.StockLabelPrintTest.connectedPrinter();
        try {
            ARouter.getInstance().build("/app/StockManagementActivity").navigation(app);
            Activity stock = started(app, StockManagementActivity.class);
            assertTrue(waitForText(stock, "T1002"));
            // the shop prints its labels itself: the tab's foot offers 全选 and 打印 (once the waiting tab's own answer is in)
            await(() -> stock.findViewById(R.id.tv_print).isShown());
            stock.findViewById(R.id.iv_check_all).performClick();
            stock.findViewById(R.id.tv_print).performClick();
            BatchPrintLabelsActivity batch = started(app, BatchPrintLabelsActivity.class);
            batch.findViewById(R.id.tv_print).performClick();
            await(batch::isFinishing);
            String commands = printed.toString("GB18030");
            assertTrue(commands, commands.contains("T1002") && commands.contains("100210"));
        } finally {
            com.draletia.vvic.printer.PrinterManager.getPrinters()[0] = null;
        }
    }

    // ---- stock management by labels: the pieces marked out of stock reach the server and leave the list to label ----

    @Test
    public void outOfStockMarkLeavesTheListToLabel() throws Exception {
        placePaidOrder(url, "1008", 1);
        AccountManager.getInstance().clear();
        logIn("13800000003", "vvic9012");
        ARouter.getInstance().build("/app/StockManagementActivity").navigation(app);
        Activity stock = started(app, StockManagementActivity.class);
        searchToLabel(stock, "S1008");

        // 缺货, the tips sheet's confirm, the product's select-all, then 确认缺货 and the dialog's confirm
        stock.findViewById(R.id.tv_out_of_stock).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitForText(stock, stock.getString(R.string.str_select_all_out_of_stock)));
        tap(stock, stock.getString(R.string.str_select_all_out_of_stock));
        tap(stock, "确认缺货");
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.tv_title)).getText().toString().equals(stock.getString(R.string.str_out_of_stock_confirm_dialog_title)));
        confirm.findViewById(R.id.btn_confirm).performClick();
        String token = AccountManager.getInstance().getToken();
        await(() -> !stockToLabel(token).contains("S1008"));
        // the list loads again (after its pull-down's scroll time) without the product
        String none = stock.getString(R.string.format_total_out_of_stock_count, 0);
        for (int i = 0; i < 100 && !shownTexts(stock).contains(none); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue(shownTexts(stock).toString(), shownTexts(stock).contains(none));
    }

    /** A product's 查看明细 in the list to label opens the detail of its SKUs' pieces. */
    @Test
    public void checkDetailShowsTheSkusToLabel() throws Exception {
        placePaidOrder(url, "1008", 1);
        AccountManager.getInstance().clear();
        logIn("13800000003", "vvic9012");
        ARouter.getInstance().build("/app/StockManagementActivity").navigation(app);
        Activity stock = started(app, StockManagementActivity.class);
        // the 查看明细 of the S1008 row to label (the tab to scan may list S1008 too)
        searchToLabel(stock, "S1008");
        View row = find(tabView(stock, com.draletia.vvic.fragment.StockToBeLabeledFragment.class), "S1008");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.tv_check_detail).performClick();
        View detail = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        detail.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        detail.layout(0, 0, 1080, detail.getMeasuredHeight());
        String shown = com.draletia.vvic.AppStart.visibleTexts(detail).toString();
        assertTrue(shown, shown.contains("S1008") && shown.contains("酒红, S"));
    }

    // ---- shop-send stock status: the order's SKUs are listed with their stock, and saving them closes the screen ----

    @Test
    public void modifyStockStatusListsTheOrdersSkusAndSavesThem() throws Exception {
        String orderId = placePaidOrder(url, "1002", 1);
        // as the shop-send order detail's stock status button opens it for the order
        ARouter.getInstance().build("/app/ModifyStockStatusActivity").withString("mOrderIdsJsonStr", "[\"" + orderId + "\"]").navigation(app);
        Activity stock = started(app, ModifyStockStatusActivity.class);
        assertTrue(waitForText(stock, "T1002"));
        assertTrue(waitForText(stock, "小王 13800000001"));

        stock.findViewById(R.id.tv_save).performClick();
        await(stock::isFinishing);
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("保存成功"));
    }

    // ---- scanning stocked goods: a printed label is taken into the package ----

    @Test
    public void scanningAPrintedLabelTakesItIn() throws Exception {
        JsonObject printed = json(url, AccountManager.getInstance().getToken(), "shopc/stock/order/submit",
                "{\"skuList\":[{\"skuId\":\"100110\",\"num\":2}]}");
        String label = printed.getAsJsonObject("data").get("printKey").getAsString() + "-1";

        ARouter.getInstance().build("/app/StockToScanActivity").withInt("toBeScannedTotalCount", 2).navigation(app);
        Activity scan = started(app, StockToScanActivity.class);
        ((QRCodeView) scan.findViewById(R.id.zbar_view)).onScanResult(label);
        assertTrue(waitForText(scan, "成功"));
        assertTrue(waitForText(scan, label));
        assertTrue(waitForText(scan, "1"));
    }

    /** The same label scanned again is told as a repeat, not as a voided label. */
    @Test
    public void scanningALabelAgainTellsItIsARepeat() throws Exception {
        JsonObject printed = json(url, AccountManager.getInstance().getToken(), "shopc/stock/order/submit",
                "{\"skuList\":[{\"skuId\":\"100110\",\"num\":2}]}");
        String label = printed.getAsJsonObject("data").get("printKey").getAsString() + "-1";

        ARouter.getInstance().build("/app/StockToScanActivity").withInt("toBeScannedTotalCount", 2).navigation(app);
        Activity scan = started(app, StockToScanActivity.class);
        QRCodeView camera = scan.findViewById(R.id.zbar_view);
        camera.onScanResult(label);
        assertTrue(waitForText(scan, "成功"));
        // the scanner starts again a second after a scan
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        await(camera::isSpotting);
        camera.onScanResult(label);
        assertTrue(waitForText(scan, app.getString(R.string.str_scanned_result_repeat)));
        assertTrue(!(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.draletia.vvic.dialog.StockCancelledDialog));
    }

    // ---- pre-warehousing: once the scanned labels are taken back out, the tab leaves its confirm mode ----

    @Test
    public void cancelledPreWarehousingTakesTheTabOutOfItsConfirmMode() throws Exception {
        String label = printLabelOfShop503();
        json(url, AccountManager.getInstance().getToken(), "shopc/stock/label/scan/valid/submit?labelNo=" + label, "{}");
        ARouter.getInstance().build("/app/StockManagementActivity").withInt("page", 2).navigation(app);
        Activity stock = started(app, StockManagementActivity.class);
        await(() -> tabTexts(stock, com.draletia.vvic.fragment.StockPreWarehousingFragment.class).contains("共1件"));
        tap(stock, "取消预入库");
        StockPreWarehousingScanActivity scan = started(app, StockPreWarehousingScanActivity.class);
        ((QRCodeView) scan.findViewById(R.id.zbar_view)).onScanResult(label);
        await(() -> scan.findViewById(R.id.tv_submit).isEnabled());
        scan.findViewById(R.id.tv_submit).performClick();
        // a tap goes through once the one before has let taps through again; from here the loading spinners turn
        // without end, so frames run only as the clock is moved on
        idleMain();
        ShadowChoreographer.setPaused(true);
        stock.findViewById(R.id.tv_pre_warehousing_confirm).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // the tab leaves its confirm mode and pulls down to load again: the cancel button is back
        awaitTab(stock, com.draletia.vvic.fragment.StockPreWarehousingFragment.class, texts -> texts.contains("取消预入库") && !texts.contains("确认"));
    }

    // ---- scanning the printed labels: ending the scan reloads the tab of labels to scan ----

    @Test
    public void endingTheScanLeavesTheLabelsToScan() throws Exception {
        String label = printLabelOfShop503();
        ARouter.getInstance().build("/app/StockManagementActivity").withInt("page", 1).navigation(app);
        Activity stock = started(app, StockManagementActivity.class);
        await(() -> tabTexts(stock, com.draletia.vvic.fragment.StockToBeScannedFragment.class).contains("S1008"));
        // the labels printed and not yet scanned, as the tab counts them
        String toScan = tabTexts(stock, com.draletia.vvic.fragment.StockToBeScannedFragment.class).stream()
                .filter(t -> t.contains("件待扫描")).findFirst().get();
        stock.findViewById(R.id.tv_click_to_be_scanned).performClick();
        StockToScanActivity scan = started(app, StockToScanActivity.class);
        ((QRCodeView) scan.findViewById(R.id.zbar_view)).onScanResult(label);
        assertTrue(waitForText(scan, label));
        tap(scan, "结束扫描");
        awaitTab(stock, com.draletia.vvic.fragment.StockToBeScannedFragment.class, texts -> !texts.contains(toScan));
    }

    /** Signs the owner of shop 503 (stock by labels) in and prints one label of its S1008; the label's code. */
    private String printLabelOfShop503() throws Exception {
        AccountManager.getInstance().clear();
        logIn("13800000003", "vvic9012");
        return json(url, AccountManager.getInstance().getToken(), "shopc/stock/order/submit", "{\"skuList\":[{\"skuId\":\"100800\",\"num\":1}]}")
                .getAsJsonObject("data").get("printKey").getAsString() + "-1";
    }

    /** Looks the art no up in the search box of the list to label once the list is in, as a user with a long list does. */
    private static void searchToLabel(Activity stock, String artNo) throws InterruptedException {
        Class<?> tab = com.draletia.vvic.fragment.StockToBeLabeledFragment.class;
        await(() -> tabTexts(stock, tab).contains(stock.getString(R.string.str_select_all_be_labeled)));
        android.widget.EditText search = tabView(stock, tab).findViewById(R.id.et_search);
        search.setText(artNo);
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        await(() -> tabTexts(stock, tab).contains(artNo));
    }

    /** The texts the stock screen's tab of this fragment shows. */
    private static java.util.List<String> tabTexts(Activity stock, Class<?> tab) {
        shownTexts(stock);
        View view = tabView(stock, tab);
        return view == null ? java.util.Collections.emptyList() : com.draletia.vvic.AppStart.visibleTexts(view);
    }

    /** Lets the tab's pull-down run (it scrolls for a while before it loads) until its texts pass the check. */
    private static void awaitTab(Activity stock, Class<?> tab, java.util.function.Predicate<java.util.List<String>> check) throws Exception {
        for (int i = 0; i < 100 && !check.test(tabTexts(stock, tab)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue(tabTexts(stock, tab).toString(), check.test(tabTexts(stock, tab)));
    }

    // ---- proxy ordering: the order placed for a customer is listed with the customer ----

    @Test
    public void proxyOrdersListTheOrderPlacedForTheCustomer() throws Exception {
        JsonObject placed = json(url, AccountManager.getInstance().getToken(), "shop/order/proxy/submit", "{\"userId\":\"10001\","
                + "\"itemNumData\":[{\"itemNum\":\"3\",\"itemData\":{\"itemId\":\"1003\",\"skuId\":\"100301\"}}],"
                + "\"consigneeAddress\":{\"name\":\"王小明\",\"mobile\":\"13800000001\",\"address\":\"人民南路1号\"}}");
        String orderNo = placed.getAsJsonObject("data").get("orderNo").getAsString();

        ARouter.getInstance().build("/app/ShopProxyOrderActivity").navigation(app);
        Activity orders = started(app, ShopProxyOrderActivity.class);
        assertTrue(waitForTextContaining(orders, orderNo));
        assertTrue(waitForTextContaining(orders, "小王"));
        // its 代客下单 opens the order form
        orders.findViewById(R.id.tv_proxy_order).performClick();
        started(app, ProxyOrderDetailActivity.class);
    }

    // ---- proxy ordering: leaving the success screen closes the order form too, back to the proxy orders ----

    @Test
    public void leavingTheProxyOrderSuccessClosesTheOrderForm() throws Exception {
        ARouter.getInstance().build("/app/ShopProxyOrderActivity").navigation(app);
        Activity orders = started(app, ShopProxyOrderActivity.class);
        orders.findViewById(R.id.tv_proxy_order).performClick();
        Activity form = started(app, ProxyOrderDetailActivity.class);
        // as the form opens it once the order is submitted
        ARouter.getInstance().build("/app/ShopProxyOrderSuccessActivity").withString("totalAmount", "75.00").navigation(app);
        Activity success = started(app, ShopProxyOrderSuccessActivity.class);
        success.onBackPressed();
        assertTrue(form.isFinishing() && !orders.isFinishing());
    }

    // ---- proxy ordering: the 待付款 tab lists the order placed for a customer, which waits for the customer's payment ----

    @Test
    public void unpaidTabListsTheProxyOrderAwaitingPayment() throws Exception {
        String orderNo = json(url, AccountManager.getInstance().getToken(), "shop/order/proxy/submit", "{\"userId\":\"10001\","
                + "\"itemNumData\":[{\"itemNum\":\"1\",\"itemData\":{\"itemId\":\"1002\",\"skuId\":\"100200\"}}],"
                + "\"consigneeAddress\":{\"name\":\"王小明\",\"mobile\":\"13800000001\",\"address\":\"人民南路1号\"}}")
                .getAsJsonObject("data").get("orderNo").getAsString();

        ARouter.getInstance().build("/app/ShopProxyOrderActivity").navigation(app);
        Activity orders = started(app, ShopProxyOrderActivity.class);
        tap(orders, orders.getString(R.string.payment_order_state));
        assertTrue(waitForTextContaining(orders, orderNo));
    }

    // ---- proxy ordering: the order placed for a customer shows its goods, receiver and amount ----

    @Test
    public void proxyOrderDetailShowsTheOrderPlacedForTheCustomer() throws Exception {
        String token = AccountManager.getInstance().getToken();
        String orderNo = json(url, token, "shop/order/proxy/submit", "{\"userId\":\"10001\","
                + "\"itemNumData\":[{\"itemNum\":\"2\",\"itemData\":{\"itemId\":\"1002\",\"skuId\":\"100200\"}}],"
                + "\"consigneeAddress\":{\"name\":\"王小明\",\"mobile\":\"13800000001\",\"address\":\"人民南路1号\"}}")
                .getAsJsonObject("data").get("orderNo").getAsString();
        String orderId = null;
        for (com.google.gson.JsonElement row : json(url, token, "api/shop/ds/order/proxy_order_list", "{\"keyWord\":\"" + orderNo + "\"}")
                .getAsJsonObject("data").getAsJsonArray("recordList")) orderId = row.getAsJsonObject().get("orderId").getAsString();

        // as a row of the proxy-order list opens it
        ARouter.getInstance().build("/app/ShopProxyOrderDetailsActivity").withString("orderId", orderId).navigation(app);
        Activity detail = started(app, ShopProxyOrderDetailsActivity.class);
        assertTrue(waitForTextContaining(detail, orderNo));
        assertTrue(waitForTextContaining(detail, "T1002"));
        assertTrue(waitForTextContaining(detail, "王小明"));
    }

    // ---- proxy ordering: the owner's trade-book rights, which come with the shop's home data, open the customer picker ----

    @Test
    public void proxyOrderPicksFromTheShopsCustomers() throws Exception {
        // the app loads the shop's home data as it starts for the shop owner
        Robolectric.buildActivity(MainActivity.class, new android.content.Intent(app, MainActivity.class)).setup();
        await(() -> com.draletia.vvic.utils.SaasAuthStore.loadAuth() != null);
        ShadowChoreographer.setPaused(true);
        com.draletia.vvic.entity.SAASUserAuthEntity rights = com.draletia.vvic.utils.SaasAuthStore.loadAuth();
        // the order form with those rights, as the proxy-order list's 代客下单 hands them on
        ARouter.getInstance().build("/app/ProxyOrderDetailActivity").withSerializable("mSAASAuth", rights.auth)
                .withString("mLevelListJson", com.lorlavik.lib.base.utils.JsonUtils.toJson2(rights.levelList)).navigation(app);
        Activity order = started(app, ProxyOrderDetailActivity.class);
        // its title bar is at the top, above the form
        assertTrue(ShopCentreTest.waitForText(order, "添加商品"));
        assertTrue(topInWindow(order.findViewById(R.id.title_bar))
                < topInWindow(ShopCentreTest.shownTextView(order.getWindow().getDecorView(), "添加商品")));
        order.findViewById(R.id.ll_select_user).performClick();
        Activity customers = started(order, SAASSelectCustomerActivity.class);
        assertTrue(waitForText(customers, "陈记档口"));
    }

    // ---- SAAS bill records: a bill made out to a customer is listed ----

    @Test
    public void billRecordsListTheBillMadeOut() throws Exception {
        String line = "{\"orderDetailList\":[{\"shopId\":\"501\",\"artNo\":\"T1002\",\"color\":\"白色\",\"size\":\"M\",\"skuNum\":2,"
                + "\"changePrice\":\"22.5\",\"skuLevelPrice\":\"25.00\",\"type\":0,\"orderType\":1,\"skuId\":\"100200\",\"isTemp\":0,"
                + "\"title\":\"T恤\",\"indexImgUrl\":\"\",\"itemId\":\"1002\",\"vcid\":\"111\"}]}";
        send(new Request.Builder().url(url + "v2/trade/order/add").header("token", AccountManager.getInstance().getToken())
                .post(new FormBody.Builder().add("customerId", "2002").add("customerName", "陈记档口").add("operatorId", "10002")
                        .add("operatorName", "李姐").add("customerTel", "13900000012").add("originPrice", "50.00").add("changePrice", "45.00")
                        .add("totalNum", "2").add("getNum", "2").add("returnNum", "0").add("shopId", "501").add("data", line).build()).build());

        SAASBillRecordActivity.start(host, "501");
        Activity records = started(host, SAASBillRecordActivity.class);
        assertTrue(waitForTextContaining(records, "陈记档口"));
    }

    // ---- SAAS selling prices: a price set for the product at a customer level becomes each SKU's price ----

    @Test
    public void batchPriceSettingSetsEachSkusLevelPrice() throws Exception {
        // the saving dialog's animation would keep the main looper busy
        ShadowChoreographer.setPaused(true);
        // as the on-sale list's price entry opens it for the product
        ARouter.getInstance().build("/app/SAASProductPriceActivity").withString("mItemId", "1003").withString("mArtNo", "C1003")
                .withString("mShopId", "501").navigation(app);
        Activity prices = started(app, SAASProductPriceActivity.class);
        assertTrue(waitForText(prices, "普通客户"));

        tap(prices, "批量设置");
        Activity setting = started(prices, SAASProductPriceSettingActivity.class);
        assertTrue(waitForText(setting, "普通客户"));
        ((android.widget.EditText) setting.findViewById(R.id.et_price)).setText("39");
        tap(setting, "保存");
        assertTrue(waitForText(prices, "¥39.00"));
    }

    // ---- 92-94. look-and-tap sweep: the rows of the stock tabs and of the proxy orders ----

    /** A product waiting for stock shows its art no beside its image, and each SKU's pieces and price on the SKU's line. */
    @Test
    public void aProductToStockShowsEachSkuOnOneLine() throws Exception {
        placePaidOrder(url, "1001", 1);
        ShadowChoreographer.setPaused(true);
        ARouter.getInstance().build("/app/StockManagementActivity").navigation(app);
        Activity stock = started(app, StockManagementActivity.class);
        View sku = ShopSendTest.awaitRowText(stock, "蓝色 S");
        View line = (View) sku.getParent(), row = ShopSendTest.row(sku);
        View price = line.findViewById(R.id.stock_size_item_tv_price);
        assertTrue(topInWindow(price) == topInWindow(sku) && ShopSendTest.leftInWindow(price) > ShopSendTest.leftInWindow(sku));
        View image = row.findViewById(R.id.stock_item_avatar_iv), artNo = row.findViewById(R.id.stock_item_tv_num);
        assertTrue(ShopSendTest.leftInWindow(artNo) >= ShopSendTest.leftInWindow(image) + image.getWidth());
    }

    /** A SKU to label has its stepper on its line. */
    @Test
    public void aSkuToLabelHasItsStepperOnItsLine() throws Exception {
        placePaidOrder(url, "1008", 1);
        AccountManager.getInstance().clear();
        logIn("13800000003", "vvic9012");
        ShadowChoreographer.setPaused(true);
        ARouter.getInstance().build("/app/StockManagementActivity").navigation(app);
        Activity stock = started(app, StockManagementActivity.class);
        searchToLabel(stock, "S1008");
        View sku = ShopSendTest.awaitRowText(stock, "酒红 / S");
        View add = ((View) sku.getParent()).findViewById(R.id.iv_be_labeled_add);
        assertTrue(Math.abs(topInWindow(add) - topInWindow(sku)) < sku.getHeight()
                && ShopSendTest.leftInWindow(add) > ShopSendTest.leftInWindow(sku));
    }

    /** A proxy order's row has 分享 on the customer's line, and its product's image beside the art no. */
    @Test
    public void aProxyOrderRowHasShareBesideTheCustomer() throws Exception {
        json(url, AccountManager.getInstance().getToken(), "shop/order/proxy/submit", "{\"userId\":\"10001\","
                + "\"itemNumData\":[{\"itemNum\":\"1\",\"itemData\":{\"itemId\":\"1003\",\"skuId\":\"100301\"}}],"
                + "\"consigneeAddress\":{\"name\":\"王小明\",\"mobile\":\"13800000001\",\"address\":\"人民南路1号\"}}");
        ShadowChoreographer.setPaused(true);
        ARouter.getInstance().build("/app/ShopProxyOrderActivity").navigation(app);
        Activity orders = started(app, ShopProxyOrderActivity.class);
        View customer = ShopSendTest.awaitRowText(orders, "小王 13800000001");
        View row = ShopSendTest.row(customer), share = row.findViewById(R.id.tv_share);
        assertTrue(Math.abs(topInWindow(share) - topInWindow(customer)) < customer.getHeight()
                && ShopSendTest.leftInWindow(share) > ShopSendTest.leftInWindow(customer));
        View image = row.findViewById(R.id.iv_goods), artNo = row.findViewById(R.id.tv_goods_no);
        assertTrue(image.getHeight() > 0 && ShopSendTest.leftInWindow(artNo) >= ShopSendTest.leftInWindow(image) + image.getWidth());
    }

    /** The order form names its customer and address rows beside their values, and has nothing to submit before goods are added. */
    @Test
    public void proxyOrderFormLabelsItsRows() throws Exception {
        Robolectric.buildActivity(MainActivity.class, new android.content.Intent(app, MainActivity.class)).setup();
        await(() -> com.draletia.vvic.utils.SaasAuthStore.loadAuth() != null);
        ShadowChoreographer.setPaused(true);
        com.draletia.vvic.entity.SAASUserAuthEntity rights = com.draletia.vvic.utils.SaasAuthStore.loadAuth();
        ARouter.getInstance().build("/app/ProxyOrderDetailActivity").withSerializable("mSAASAuth", rights.auth)
                .withString("mLevelListJson", com.lorlavik.lib.base.utils.JsonUtils.toJson2(rights.levelList)).navigation(app);
        Activity order = started(app, ProxyOrderDetailActivity.class);
        assertTrue(ShopCentreTest.waitForText(order, order.getString(R.string.proxy_order_label_customer)));
        View root = order.getWindow().getDecorView();
        View customer = ShopCentreTest.shownTextView(root, order.getString(R.string.proxy_order_label_customer)), name = order.findViewById(R.id.tv_user_name);
        View address = ShopCentreTest.shownTextView(root, order.getString(R.string.proxy_order_label_address));
        View pick = ShopCentreTest.shownTextView(root, order.getString(R.string.proxy_order_select_address));
        assertTrue(topInWindow(name) == topInWindow(customer) && ShopSendTest.leftInWindow(name) > ShopSendTest.leftInWindow(customer));
        assertTrue(topInWindow(pick) == topInWindow(address) && ShopSendTest.leftInWindow(pick) > ShopSendTest.leftInWindow(address));
        assertTrue(!order.findViewById(R.id.tv_bill_order).isShown());
    }

    /** The goods picked for the order form stand in a row as wide as its list, a SKU's stepper at the end of its price's line. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void proxyOrderFormsGoodsSpanItsListWithTheStepperAtTheEnd() throws Exception {
        Robolectric.buildActivity(MainActivity.class, new android.content.Intent(app, MainActivity.class)).setup();
        await(() -> com.draletia.vvic.utils.SaasAuthStore.loadAuth() != null);
        ShadowChoreographer.setPaused(true);
        com.draletia.vvic.entity.SAASUserAuthEntity rights = com.draletia.vvic.utils.SaasAuthStore.loadAuth();
        ARouter.getInstance().build("/app/ProxyOrderDetailActivity").withSerializable("mSAASAuth", rights.auth)
                .withString("mLevelListJson", com.lorlavik.lib.base.utils.JsonUtils.toJson2(rights.levelList)).navigation(app);
        Activity order = started(app, ProxyOrderDetailActivity.class);
        assertTrue(waitForText(order, "添加商品"));
        order.findViewById(R.id.ll_select_user).performClick();
        Activity customers = started(order, SAASSelectCustomerActivity.class);
        assertTrue(waitForText(customers, "陈记档口"));
        com.draletia.vvic.AppStart.tap(customers.getWindow().getDecorView(), "陈记档口");
        shadowOf(order).receiveResult(customers.getIntent(), shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        order.findViewById(R.id.tv_add_goods).performClick();
        Activity goods = started(order, ShopProxyOrderSSActivity.class);
        // the goods picker hands back what its 确定 does: one piece of T1002 白色 M
        shadowOf(order).receiveResult(goods.getIntent(), Activity.RESULT_OK, new android.content.Intent().putExtra(
                ShopProxyOrderSSActivity.BACK_SKUS_INFO_KEY, "[{\"id\":\"100200\",\"itemId\":\"1002\",\"_artNo\":\"T1002\","
                        + "\"color\":\"白色\",\"size\":\"M\",\"customerLevelPrice\":\"25.00\",\"count\":1}]"));
        View row = ShopSendTest.row(ShopSendTest.awaitRowText(order, "T1002"));
        View list = order.findViewById(R.id.rv_pull_refresh), price = row.findViewById(R.id.tv_price), add = row.findViewById(R.id.iv_add);
        assertTrue(row.getWidth() == list.getWidth() && Math.abs(topInWindow(add) - topInWindow(price)) < add.getHeight()
                && ShopSendTest.leftInWindow(add) + add.getWidth() > list.getWidth() * 3 / 4);
    }

    /** A SKU on the order form keeps its size when the goods picker is opened again and confirmed. */
    @Test
    public void proxyOrderSkuKeepsItsSizeThroughTheGoodsPickerAgain() throws Exception {
        Robolectric.buildActivity(MainActivity.class, new android.content.Intent(app, MainActivity.class)).setup();
        await(() -> com.draletia.vvic.utils.SaasAuthStore.loadAuth() != null);
        ShadowChoreographer.setPaused(true);
        com.draletia.vvic.entity.SAASUserAuthEntity rights = com.draletia.vvic.utils.SaasAuthStore.loadAuth();
        ARouter.getInstance().build("/app/ProxyOrderDetailActivity").withSerializable("mSAASAuth", rights.auth)
                .withString("mLevelListJson", com.lorlavik.lib.base.utils.JsonUtils.toJson2(rights.levelList)).navigation(app);
        Activity order = started(app, ProxyOrderDetailActivity.class);
        assertTrue(waitForText(order, "添加商品"));
        order.findViewById(R.id.ll_select_user).performClick();
        Activity customers = started(order, SAASSelectCustomerActivity.class);
        assertTrue(waitForText(customers, "陈记档口"));
        com.draletia.vvic.AppStart.tap(customers.getWindow().getDecorView(), "陈记档口");
        shadowOf(order).receiveResult(customers.getIntent(), shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        order.findViewById(R.id.tv_add_goods).performClick();
        Activity goods = started(order, ShopProxyOrderSSActivity.class);
        shadowOf(order).receiveResult(goods.getIntent(), Activity.RESULT_OK, new android.content.Intent().putExtra(
                ShopProxyOrderSSActivity.BACK_SKUS_INFO_KEY, "[{\"id\":\"100200\",\"itemId\":\"1002\",\"_artNo\":\"T1002\","
                        + "\"color\":\"白色\",\"size\":\"M\",\"customerLevelPrice\":\"25.00\",\"count\":1}]"));
        ShopSendTest.awaitRowText(order, "尺码：M");
        // the picker opened again with the form's goods, and confirmed as it is (the screen's clicks pass one at a time)
        idleMain();
        order.findViewById(R.id.tv_bill_order_add).performClick();
        Activity again = started(order, ShopProxyOrderSSActivity.class);
        idleMain();
        again.findViewById(R.id.tv_account).performClick();
        shadowOf(order).receiveResult(again.getIntent(), shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        ShopSendTest.awaitRowText(order, "尺码：M");
    }

    /** A count raised on the order form before the address is picked goes with its own SKU once the address is there. */
    @Test
    public void proxyOrderCountRaisedBeforeTheAddressStaysWithItsSku() throws Exception {
        Robolectric.buildActivity(MainActivity.class, new android.content.Intent(app, MainActivity.class)).setup();
        await(() -> com.draletia.vvic.utils.SaasAuthStore.loadAuth() != null);
        ShadowChoreographer.setPaused(true);
        com.draletia.vvic.entity.SAASUserAuthEntity rights = com.draletia.vvic.utils.SaasAuthStore.loadAuth();
        ARouter.getInstance().build("/app/ProxyOrderDetailActivity").withSerializable("mSAASAuth", rights.auth)
                .withString("mLevelListJson", com.lorlavik.lib.base.utils.JsonUtils.toJson2(rights.levelList)).navigation(app);
        Activity order = started(app, ProxyOrderDetailActivity.class);
        assertTrue(waitForText(order, "添加商品"));
        order.findViewById(R.id.ll_select_user).performClick();
        Activity customers = started(order, SAASSelectCustomerActivity.class);
        assertTrue(waitForText(customers, "陈记档口"));
        com.draletia.vvic.AppStart.tap(customers.getWindow().getDecorView(), "陈记档口");
        shadowOf(order).receiveResult(customers.getIntent(), shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        order.findViewById(R.id.tv_add_goods).performClick();
        Activity goods = started(order, ShopProxyOrderSSActivity.class);
        shadowOf(order).receiveResult(goods.getIntent(), Activity.RESULT_OK, new android.content.Intent().putExtra(
                ShopProxyOrderSSActivity.BACK_SKUS_INFO_KEY, "[{\"id\":\"100200\",\"itemId\":\"1002\",\"_artNo\":\"T1002\",\"color\":\"白色\","
                        + "\"size\":\"M\",\"customerLevelPrice\":\"25.00\",\"count\":1},{\"id\":\"100211\",\"itemId\":\"1002\",\"_artNo\":\"T1002\","
                        + "\"color\":\"黑色\",\"size\":\"L\",\"customerLevelPrice\":\"25.00\",\"count\":1}]"));
        View black = skuLine(ShopSendTest.awaitRowText(order, "尺码：L"));
        // the screen's clicks pass one at a time
        idleMain();
        black.findViewById(R.id.iv_add).performClick();
        // the address list hands the picked address back
        com.lorlavik.module.base.eventbus.EventStringSingle picked = new com.lorlavik.module.base.eventbus.EventStringSingle();
        picked.text = "{\"consignee\":\"王小明\",\"mobile\":\"13800000001\",\"province\":\"广东省\",\"city\":\"广州市\","
                + "\"area\":\"越秀区\",\"address\":\"人民南路1号\"}";
        de.greenrobot.event.EventBus.getDefault().post(picked);
        await(() -> "3".contentEquals(((TextView) order.findViewById(R.id.tv_goods_num)).getText()));
        assertTrue("2".contentEquals(((TextView) skuLine(ShopSendTest.awaitRowText(order, "尺码：L")).findViewById(R.id.et_count)).getText())
                && "1".contentEquals(((TextView) skuLine(ShopSendTest.awaitRowText(order, "尺码：M")).findViewById(R.id.et_count)).getText()));
    }

    /** The order form's line of one SKU that the view is in. */
    private static View skuLine(View view) {
        while (!(view instanceof com.draletia.vvic.ui.view.ProxyOrderDetailItemView)) view = (View) view.getParent();
        return view;
    }

    /** A SKU's 有货/缺货/排单中 choice stands on the line of its colour and size. */
    @Test
    public void aSkusStockChoiceIsOnItsLine() throws Exception {
        String orderId = placePaidOrder(url, "1002", 1);
        ShadowChoreographer.setPaused(true);
        ARouter.getInstance().build("/app/ModifyStockStatusActivity").withString("mOrderIdsJsonStr", "[\"" + orderId + "\"]").navigation(app);
        Activity stock = started(app, ModifyStockStatusActivity.class);
        View no = ShopSendTest.awaitRowText(stock, "T1002");
        View sku = (View) no.getParent(), color = sku.findViewById(R.id.tv_goods_color), scheduling = sku.findViewById(R.id.rb_status_scheduling);
        assertTrue(Math.abs(topInWindow(scheduling) - topInWindow(color)) < scheduling.getHeight()
                && ShopSendTest.leftInWindow(scheduling) > ShopSendTest.leftInWindow(color));
    }

    /** On the stock confirmation a SKU's 有货/缺货/排单中 choice stands on the line of its colour and size. */
    @Test
    public void aSkuToConfirmHasItsChoiceOnItsLine() throws Exception {
        placePaidOrder(url, "1001", 1);
        ShadowChoreographer.setPaused(true);
        ARouter.getInstance().build("/app/ConfirmStockListActivity").navigation(app);
        Activity confirm = started(app, ConfirmStockListActivity.class);
        View inStock = ShopSendTest.awaitRowText(confirm, "有货");
        View color = ShopSendTest.row(inStock).findViewById(R.id.tv_goods_color);
        assertTrue(Math.abs(topInWindow(inStock) - topInWindow(color)) < inStock.getHeight()
                && ShopSendTest.leftInWindow(inStock) > ShopSendTest.leftInWindow(color));
    }

    /** On the 待扫描 tab a product's art no stands beside its image, and 重新贴标 beside 点击扫描 below the list. */
    @Test
    public void aProductToScanHasItsArtNoBesideItsImage() throws Exception {
        printLabelOfShop503();
        ARouter.getInstance().build("/app/StockManagementActivity").withInt("page", 1).navigation(app);
        Activity stock = started(app, StockManagementActivity.class);
        await(() -> tabTexts(stock, com.draletia.vvic.fragment.StockToBeScannedFragment.class).contains("S1008"));
        View tab = tabView(stock, com.draletia.vvic.fragment.StockToBeScannedFragment.class);
        View artNo = ShopCentreTest.shownTextView(tab, "S1008"), image = ShopSendTest.row(artNo).findViewById(R.id.iv_img);
        assertTrue(ShopSendTest.leftInWindow(artNo) >= ShopSendTest.leftInWindow(image) + image.getWidth()
                && topInWindow(artNo) < topInWindow(image) + image.getHeight());
        View relabel = tab.findViewById(R.id.tv_to_be_relabeled), scan = tab.findViewById(R.id.tv_click_to_be_scanned);
        assertTrue(topInWindow(relabel) == topInWindow(scan) && ShopSendTest.leftInWindow(scan) > ShopSendTest.leftInWindow(relabel));
    }

    /** On the 预入库 tab a group's time and count share a line, and only 取消预入库 stands below until it is tapped. */
    @Test
    public void aPreWarehousedGroupHasItsTimeAndCountOnOneLine() throws Exception {
        String label = printLabelOfShop503();
        json(url, AccountManager.getInstance().getToken(), "shopc/stock/label/scan/valid/submit?labelNo=" + label, "{}");
        ARouter.getInstance().build("/app/StockManagementActivity").withInt("page", 2).navigation(app);
        Activity stock = started(app, StockManagementActivity.class);
        await(() -> tabTexts(stock, com.draletia.vvic.fragment.StockPreWarehousingFragment.class).contains("S1008"));
        View tab = tabView(stock, com.draletia.vvic.fragment.StockPreWarehousingFragment.class);
        View date = ShopCentreTest.shownView(tab, R.id.tv_group_date), count = ShopCentreTest.shownView(tab, R.id.tv_group_count);
        assertTrue(Math.abs(topInWindow(count) - topInWindow(date)) < date.getHeight()
                && ShopSendTest.leftInWindow(count) > ShopSendTest.leftInWindow(date));
        assertTrue(tab.findViewById(R.id.tv_cancel_pre_warehousing).isShown() && !tab.findViewById(R.id.tv_pre_warehousing_confirm).isShown());
    }

    /** The 已入库 tab's start and end dates stand side by side. */
    @Test
    public void theWarehousedTabHasItsDatesSideBySide() throws Exception {
        AccountManager.getInstance().clear();
        logIn("13800000003", "vvic9012");
        ARouter.getInstance().build("/app/StockManagementActivity").withInt("page", 3).navigation(app);
        Activity stock = started(app, StockManagementActivity.class);
        await(() -> tabView(stock, com.draletia.vvic.fragment.StockWarehousedFragment.class) != null);
        shownTexts(stock);
        View tab = tabView(stock, com.draletia.vvic.fragment.StockWarehousedFragment.class);
        View start = tab.findViewById(R.id.rl_start_date), end = tab.findViewById(R.id.rl_end_date);
        assertTrue(start.isShown() && topInWindow(start) == topInWindow(end)
                && ShopSendTest.leftInWindow(end) >= ShopSendTest.leftInWindow(start) + start.getWidth());
    }

    /** The view of the stock screen's tab of this fragment, or null before the tabs are there. */
    private static View tabView(Activity stock, Class<?> tab) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) stock).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView();
        }
        return null;
    }

    /** The session shop's pieces to label as the server lists them. */
    private String stockToLabel(String token) {
        try {
            return json(url, token, "shopc/stock/list/pre", "{}").toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the shown view with this text as a user does. */
    private static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    private static void tap(View root, String text) {
        View view = find(root, text);
        assertTrue(text + " not shown", view != null);
        view.performClick();
        ScreenTestBase.idleMain();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- shop product management: a SKU marked sold out on the product's stock screen is sold out at the server ----

    @Test
    public void stockScreenSavesASkuSoldOut() throws Exception {
        String token = AccountManager.getInstance().getToken();
        // the on-sale list's T1002, as its row's stock action hands it to the screen
        com.lorlavik.module.shop.entity.ShopGoodsInfoEntity.Item item = null;
        for (com.google.gson.JsonElement row : send(new Request.Builder().url(url + "apic/user/auth/shop/v1/appShopItems?status=1")
                .header("token", token).build()).getAsJsonObject("data").getAsJsonArray("recordList")) {
            if (row.getAsJsonObject().get("id").getAsInt() == 1002) {
                item = new com.google.gson.Gson().fromJson(row, com.lorlavik.module.shop.entity.ShopGoodsInfoEntity.Item.class);
            }
        }
        ARouter.getInstance().build("/shop/shopGoodsInfoUpdateStockActivity").withSerializable("itemData", item).navigation(app);
        Activity stock = started(app, com.lorlavik.module.shop.ui.ShopGoodsInfoUpdateStockActivity.class);
        assertTrue(waitForText(stock, "白色  |  L"));

        // 断货 in the 白色 L row; 保存 first asks for the delivery cycle, then saves
        View row = find(stock.getWindow().getDecorView(), "白色  |  L");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        tap(row, "断货");
        tap(stock, "保存");
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        tap(stock, "保存");
        await(stock::isFinishing);
        int isLack = -1;
        for (com.google.gson.JsonElement sku : send(new Request.Builder().url(url + "apic/user/auth/shop/v1/getSkuInfoList?itemId=1002")
                .header("token", token).build()).getAsJsonObject("data").getAsJsonArray("list")) {
            if (sku.getAsJsonObject().get("id").getAsLong() == 100201) isLack = sku.getAsJsonObject().get("isLack").getAsInt();
        }
        assertTrue("isLack " + isLack, isLack == 3);
    }

    /** A product without SKUs whose stock types fail to load shows the network error with 重新加载, not a spinner for ever. */
    @Test
    public void stockScreenShowsTheNetworkErrorWhenItsStockTypesFail() throws Exception {
        com.lorlavik.module.shop.entity.ShopGoodsInfoEntity.Item item = new com.lorlavik.module.shop.entity.ShopGoodsInfoEntity.Item();
        item.id = 1002;
        item.artNo = "T1002";
        JsonObject data = apiserver.ApiServer.app().store.data, version = data.getAsJsonObject("version"), product = null;
        for (com.google.gson.JsonElement p : data.getAsJsonArray("products")) if (p.getAsJsonObject().get("id").getAsInt() == 1002) product = p.getAsJsonObject();
        com.google.gson.JsonArray sizes = product.getAsJsonArray("sizes");
        String download = version.get("download").getAsString();
        // T1002 without sizes has no SKUs; the stock types' path answers the app's package, no JSON, as a broken network would
        product.add("sizes", new com.google.gson.JsonArray());
        version.addProperty("download", "apic/user/auth/shop/v1/getDealOrderTypeList");
        try {
            ARouter.getInstance().build("/shop/shopGoodsInfoUpdateStockActivity").withSerializable("itemData", item).navigation(app);
            Activity stock = started(app, com.lorlavik.module.shop.ui.ShopGoodsInfoUpdateStockActivity.class);
            awaitShown(stock, "重新加载");
            View spinner = stock.findViewById(R.id.lcv_loading);
            assertTrue(spinner == null || !spinner.isShown());
        } finally {
            product.add("sizes", sizes);
            version.addProperty("download", download);
        }
    }
}
