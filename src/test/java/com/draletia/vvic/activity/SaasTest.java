package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.SharedPrefs;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.SAASBillEntity;
import com.draletia.vvic.entity.SAASCustomerEntity;
import com.draletia.vvic.entity.SAASUserAuthEntity;
import com.draletia.vvic.ui.view.SAASBillSkuItemView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The shop owner's SAAS (sales book) screens, opened by their start methods, show the shop's data from the server. */
@RunWith(RobolectricTestRunner.class)
public class SaasTest extends ScreenTestBase {

    /** The shop-centre screen the SAAS screens are started from. */
    private Activity host;

    @Before
    public void logInAsAShopOwner() throws Exception {
        logIn("13800000002", "vvic5678");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // ---- billing starts by picking the customer ----

    @Test
    public void billingListsTheShopsCustomers() throws Exception {
        List<SAASUserAuthEntity.Level> levels = new ArrayList<>();
        SAASSelectCustomerActivity.start(host, "501", levels, SAASSelectCustomerActivity.MODE_DEFAULT, 0);
        Activity customers = started(host, SAASSelectCustomerActivity.class);
        List<String> texts = ShopServiceTest.waitFor(customers, "张姐服装店");
        assertTrue(texts.toString(), texts.toString().contains("陈记档口"));
        // a name looked up from the keyboard leaves the others out
        TextView box = customers.findViewById(R.id.et_search);
        box.setText("陈记");
        pressTheKeyboardsActionKey(box);
        await(() -> shownTexts(customers).contains("陈记档口") && !shownTexts(customers).contains("张姐服装店"));
    }

    /** The product picker's two order tabs share a row above the list; 结算 stands in the bottom row beside the total; a tab's search box has its clear icon beside it. */
    @Test
    public void thePickersTabsShareARowAndSettleStandsBesideTheTotal() throws Exception {
        SAASSelectCustomerActivity.start(host, "501", new ArrayList<>(), SAASSelectCustomerActivity.MODE_DEFAULT, 0);
        Activity customers = started(host, SAASSelectCustomerActivity.class);
        awaitShown(customers, "张姐服装店");
        com.draletia.vvic.AppStart.tap(customers.getWindow().getDecorView(), "张姐服装店");
        Activity pick = started(customers, SAASSelectProductActivity.class);
        awaitShown(pick, "结算");
        View artNo = pick.findViewById(R.id.tv_art_no_order);
        View list = pick.findViewById(R.id.fl_container);
        View settle = pick.findViewById(R.id.tv_account);
        int total = topInWindow(pick.findViewById(R.id.tv_total));
        assertEquals(topInWindow(artNo), topInWindow(pick.findViewById(R.id.tv_color_size_order)));
        assertTrue(topInWindow(artNo) < topInWindow(list) && list.getHeight() > 0);
        assertTrue(topInWindow(settle) >= topInWindow(list) + list.getHeight());
        assertTrue(topInWindow(settle) <= total && total < topInWindow(settle) + settle.getHeight());
        // the tab's search box and its clear icon share a row
        View[] tab = new View[1];
        await(() -> {
            for (androidx.fragment.app.Fragment shown : ((SAASSelectProductActivity) pick).getSupportFragmentManager().getFragments()) {
                if (shown.isVisible() && shown.getView() != null) tab[0] = shown.getView();
            }
            return tab[0] != null;
        });
        TextView box = tab[0].findViewById(R.id.et_search);
        box.setText("T1002");
        shownTexts(pick);
        View clear = tab[0].findViewById(R.id.iv_clear);
        assertTrue(clear.isShown() && topInWindow(clear) < topInWindow(box) + box.getHeight());
        assertTrue(box.getRight() <= clear.getLeft());
    }

    /** A product's row on the bill spans the list, its count box and +/- only in its SKU rows. */
    @Test
    public void theBillsProductRowsSpanTheList() throws Exception {
        Activity bill = openBill();
        View row = bill.findViewById(R.id.tv_art_no);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertEquals(((View) row.getParent()).getWidth(), row.getWidth());
        View skus = row.findViewById(R.id.ll_container);
        assertTrue(skus.findViewById(R.id.iv_add) == row.findViewById(R.id.iv_add) && skus.findViewById(R.id.et_count) == row.findViewById(R.id.et_count));
    }

    /** A SKU row of the bill has its colour beside 修改价格, and its count box between - and + beside the price. */
    @Test
    public void theBillsSkuRowsStandTheirControlsInRows() throws Exception {
        Activity bill = openBill();
        View sku = bill.findViewById(R.id.et_count);
        while (!(sku instanceof SAASBillSkuItemView)) sku = (View) sku.getParent();
        View count = sku.findViewById(R.id.et_count), sub = sku.findViewById(R.id.iv_sub), add = sku.findViewById(R.id.iv_add);
        assertTrue(sub.getRight() <= count.getLeft() && count.getRight() <= add.getLeft());
        assertEquals(middle(count), middle(sub), 1);
        assertEquals(middle(count), middle(sku.findViewById(R.id.tv_price)), 1);
        View color = sku.findViewById(R.id.tv_color);
        assertTrue(color.getHeight() > 0);
        assertEquals(middle(color), middle(sku.findViewById(R.id.tv_change_price)), 1);
    }

    private static int middle(View view) {
        return topInWindow(view) + view.getHeight() / 2;
    }

    /** The bill's total stands beside its label and the count, 开单 beside 添加退货商品, below the list. */
    @Test
    public void theBillsTotalAndButtonsStandInRowsBelowTheList() throws Exception {
        Activity bill = openBill();
        int total = topInWindow(bill.findViewById(R.id.tv_bill_order_total));
        int button = topInWindow(bill.findViewById(R.id.tv_bill_order));
        assertEquals(total, topInWindow(bill.findViewById(R.id.tv_bill_order_total_text)));
        assertEquals(total, topInWindow(bill.findViewById(R.id.tv_bill_order_count)));
        assertEquals(button, topInWindow(bill.findViewById(R.id.tv_bill_order_add)));
        assertTrue(total < button && button > bill.getWindow().getDecorView().getHeight() / 2);
    }

    /** The bill's header row shows the customer's name and debt type beside the debt. */
    @Test
    public void theBillsHeaderShowsTheCustomerAndDebtType() throws Exception {
        Activity bill = openBill();
        awaitShown(bill, "陈记档口");
        assertTrue(bill.findViewById(R.id.tv_name).getHeight() > 0 && bill.findViewById(R.id.tv_debt_type).getHeight() > 0);
        assertEquals(topInWindow(bill.findViewById(R.id.tv_debt)), topInWindow(bill.findViewById(R.id.tv_debt_type)));
    }

    /** The picker's 添加商品 page stands its count box between - and +, the clear icon beside the price, and offers no 删除 for a new product. */
    @Test
    public void theTemporaryProductPageStandsItsCountBetweenMinusAndPlus() throws Exception {
        SAASSelectCustomerActivity.start(host, "501", new ArrayList<>(), SAASSelectCustomerActivity.MODE_DEFAULT, 0);
        Activity customers = started(host, SAASSelectCustomerActivity.class);
        awaitShown(customers, "张姐服装店");
        com.draletia.vvic.AppStart.tap(customers.getWindow().getDecorView(), "张姐服装店");
        Activity pick = started(customers, SAASSelectProductActivity.class);
        awaitShown(pick, "添加商品");
        com.draletia.vvic.AppStart.tap(pick.getWindow().getDecorView(), "添加商品");
        Activity add = started(pick, SAASSelectProductAddActivity.class);
        assertTrue(shownTexts(add).toString(), !shownTexts(add).contains("删除"));
        View count = add.findViewById(R.id.et_count);
        AccountScreensTest.assertBeside(add.findViewById(R.id.iv_sub), count);
        AccountScreensTest.assertBeside(count, add.findViewById(R.id.iv_add));
        AccountScreensTest.assertBeside(add.findViewById(R.id.et_price), add.findViewById(R.id.iv_clear));
    }

    /** The return screen's count returned and its total share a row with 退货, below the list. */
    @Test
    public void theReturnScreensTotalStandsInARowWithItsButton() throws Exception {
        // as the return picker's 结算 opens it
        SAASReturnOrderActivity.start(host, piecesOfT1002(-2), "501", customerChenJi());
        Activity returns = started(host, SAASReturnOrderActivity.class);
        awaitShown(returns, "T1002");
        View button = returns.findViewById(R.id.tv_return_order), list = returns.findViewById(R.id.rv_pull_refresh);
        AccountScreensTest.assertBeside(returns.findViewById(R.id.tv_return_order_count), returns.findViewById(R.id.tv_return_order_total));
        AccountScreensTest.assertBeside(returns.findViewById(R.id.tv_return_order_total), button);
        assertTrue(topInWindow(list) + list.getHeight() <= topInWindow(button));
    }

    /** Goods counted by art no (货号下单) make a bill (结算, 开单) that prints on the shop's printer and is in the bill records. */
    @Test
    public void aBillCountedByArtNoIsPrintedAndRecorded() throws Exception {
        SAASSelectCustomerActivity.start(host, "501", new ArrayList<>(), SAASSelectCustomerActivity.MODE_DEFAULT, 0);
        Activity customers = started(host, SAASSelectCustomerActivity.class);
        awaitShown(customers, "陈记档口");
        com.draletia.vvic.AppStart.tap(customers.getWindow().getDecorView(), "陈记档口");
        Activity pick = started(customers, SAASSelectProductActivity.class);
        awaitShown(pick, "T1002");
        com.draletia.vvic.AppStart.tap(pick.getWindow().getDecorView(), "货号下单");
        idleMain();
        com.draletia.vvic.AppStart.tap(pick.getWindow().getDecorView(), "T1002");
        // its count dialog: two pieces
        android.app.Dialog count = OrderTestSupport.dialogWith(R.id.iv_add);
        count.findViewById(R.id.iv_add).performClick();
        count.findViewById(R.id.iv_add).performClick();
        assertEquals("2", ((TextView) count.findViewById(R.id.et_count)).getText().toString());
        com.draletia.vvic.AppStart.tap(count.getWindow().getDecorView(), "确定");
        idleMain();
        com.draletia.vvic.AppStart.tap(pick.getWindow().getDecorView(), "结算");
        Activity bill = started(pick, SAASBillActivity.class);
        awaitShown(bill, "T1002");
        // before the result screen is made: its print helper takes the printer manager then
        java.io.ByteArrayOutputStream printed = pairedPrinter();
        bill.findViewById(R.id.tv_bill_order).performClick();
        Activity result = started(bill, SAASBillResultActivity.class);

        try {
            com.draletia.vvic.AppStart.tap(result.getWindow().getDecorView(), "打印");
            assertTrue(ShadowToast.getTextOfLatestToast(), OrderTestSupport.waitUntil(() -> ShadowToast.showedToast("打印成功，正在出单！")));
        } finally {
            com.draletia.vvic.business.BluetoothPrintHelper.socket = null;
        }
        String receipt = printed.toString("GBK");
        java.util.regex.Matcher orderNo = java.util.regex.Pattern.compile("订单号: (\\S+)").matcher(receipt);
        assertTrue(receipt, orderNo.find() && receipt.contains("陈记档口") && receipt.contains("T1002"));

        SAASBillRecordActivity.start(host, "501");
        String shown = rows(started(host, SAASBillRecordActivity.class), orderNo.group(1));
        String record = shown.substring(shown.indexOf(orderNo.group(1)));
        if (record.indexOf("订单号", 1) > 0) record = record.substring(0, record.indexOf("订单号", 1));
        assertTrue(shown, record.contains("陈记档口") && record.contains("T1002") && record.contains("+2"));
    }

    /** The shop's receipt printer, paired and remembered from an earlier print: what reaches it. */
    private java.io.ByteArrayOutputStream pairedPrinter() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN);
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        // the printer manager keeps the Bluetooth adapter of the test that first asked for it
        java.lang.reflect.Field manager = com.draletia.vvic.manager.BluetoothPrinterManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null);
        android.bluetooth.BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:77");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        SharedPrefs.putString("com.draletia.vvic.bluetooth.printer.cache.address.flag", printer.getAddress());
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        shadowOf(printer.createRfcommSocketToServiceRecord(java.util.UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
                .setOutputStream(new java.io.PipedOutputStream() {
                    @Override
                    public void write(int b) {
                        printed.write(b);
                    }

                    @Override
                    public void write(byte[] b, int off, int len) {
                        printed.write(b, off, len);
                    }
                });
        return printed;
    }

    /** The billing screen as the product picker's 结算 opens it: 2 pieces of T1002 at 25.00 for 陈记档口. */
    private Activity openBill() throws Exception {
        SAASBillActivity.start(host, piecesOfT1002(2), "501", customerChenJi());
        Activity bill = started(host, SAASBillActivity.class);
        awaitShown(bill, "¥50.00");
        return bill;
    }

    /** The picked goods: count pieces of T1002 白色 M at 25.00. */
    private static ArrayList<SAASBillEntity> piecesOfT1002(int count) {
        SAASBillEntity.Item sku = new SAASBillEntity.Item();
        sku.skuId = "100200";
        sku.color = sku.srcColor = "白色";
        sku.size = sku.srcSize = "M";
        sku.count = count;
        sku.skuPrice = "25.00";
        SAASBillEntity product = new SAASBillEntity();
        product.artNo = "T1002";
        product.itemId = "1002";
        product.items = new ArrayList<>(Collections.singletonList(sku));
        return new ArrayList<>(Collections.singletonList(product));
    }

    /** The shop's customer 陈记档口, who owes 120. */
    private static SAASCustomerEntity.Item customerChenJi() {
        SAASCustomerEntity.Item customer = new SAASCustomerEntity.Item();
        customer.customerId = "2002";
        customer.shopId = "501";
        customer.name = "陈记档口";
        customer.totalDebt = "120";
        return customer;
    }

    // ---- account checking: the customers' debts ----

    @Test
    public void accountCheckingShowsTheCustomersDebts() throws Exception {
        SAASAccountCheckingActivity.start(host, "501", "");
        List<String> texts = ShopServiceTest.waitFor(started(host, SAASAccountCheckingActivity.class), "张姐服装店");
        assertTrue(texts.toString(), texts.toString().contains("120"));
    }

    /** A customer added while picking one leaves the list paging on to its last customers. */
    @Test
    public void aCustomerAddedWhilePickingLeavesTheListPagingOn() throws Exception {
        com.google.gson.JsonArray customers = apiserver.ApiServer.app().store.data.getAsJsonArray("saasCustomers");
        int before = customers.size();
        try {
            // 17 customers with the one added below: 15 on the first page, the shop's first two on the second
            for (int i = before; i < 16; i++) {
                answer(new Request.Builder().url(url + "v1/trade/customer/add").header("token", AccountManager.getInstance().getToken())
                        .post(new FormBody.Builder().add("shopId", "501").add("name", "客户" + i).add("levelId", "1").build()));
            }
            SAASUserAuthEntity.Level level = new SAASUserAuthEntity.Level();
            level.levelId = "1";
            level.name = "普通客户";
            SAASSelectCustomerActivity.start(host, "501", new ArrayList<>(Collections.singletonList(level)), SAASSelectCustomerActivity.MODE_PICK_CUSTOMER, 1);
            Activity pick = started(host, SAASSelectCustomerActivity.class);
            awaitShown(pick, "客户15");
            com.draletia.vvic.AppStart.tap(pick.getWindow().getDecorView(), "新增客户");
            Activity add = started(pick, SAASAddCustomerActivity.class);
            ((TextView) add.findViewById(R.id.et_name)).setText("新来的客户");
            add.findViewById(R.id.rl_level).performClick();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            idleMain();
            com.draletia.vvic.AppStart.tap(add.getWindow().getDecorView(), "保存");
            // the list reloaded with the new customer at its top, every load answered
            awaitShown(pick, "新来的客户");
            settle();
            RecyclerView rows = ((PullToRefreshRecyclerView) pick.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
            await(() -> {
                rows.scrollBy(0, -1);
                rows.scrollBy(0, 1_000_000);
                return shownTexts(pick).contains("张姐服装店");
            });
        } finally {
            while (customers.size() > before) customers.remove(customers.size() - 1);
        }
    }

    /** A new customer's 总欠款 shows its amount at the row's end, apart from the word. */
    @Test
    public void aNewCustomersTotalDebtStandsApartFromItsLabel() throws Exception {
        // an owner allowed to manage customers
        SAASSelectCustomerActivity.start(host, "501", new ArrayList<>(), SAASSelectCustomerActivity.MODE_DEFAULT, 1);
        Activity customers = started(host, SAASSelectCustomerActivity.class);
        awaitShown(customers, "新增客户");
        com.draletia.vvic.AppStart.tap(customers.getWindow().getDecorView(), "新增客户");
        Activity add = started(customers, SAASAddCustomerActivity.class);
        awaitShown(add, "总欠款");
        AccountScreensTest.assertBeside(ShopCentreTest.shownTextView(add.getWindow().getDecorView(), "总欠款"), add.findViewById(R.id.tv_total_debt));
    }

    /** A customer edited and saved keeps the shop operator's name as the one who saved it. */
    @Test
    public void anEditedCustomerIsSavedUnderTheOperatorsName() throws Exception {
        com.google.gson.JsonArray customers = apiserver.ApiServer.app().store.data.getAsJsonArray("saasCustomers");
        int chenJiAt = 1;
        JsonObject before = customers.get(chenJiAt).getAsJsonObject().deepCopy();
        try {
            SAASCustomerEntity.Item chenJi = customerChenJi();
            chenJi.levelId = "1";
            SAASAddCustomerActivity.launch(host, "501", new ArrayList<>(), chenJi, 1);
            Activity edit = started(host, SAASAddCustomerActivity.class);
            // the operator's permission, which MainActivity loads with the shop's data after login
            new com.draletia.vvic.helper.ShopDataLoader((com.draletia.vvic.base.AppModuleActivity) edit).checkAndLoadShopData();
            assertTrue(OrderTestSupport.waitUntil(() -> !com.draletia.vvic.utils.SaasAuthStore.getPosName().isEmpty()));
            com.draletia.vvic.AppStart.tap(edit.getWindow().getDecorView(), "保存");
            assertTrue(OrderTestSupport.waitUntil(edit::isFinishing));
            assertEquals("李姐", customers.get(chenJiAt).getAsJsonObject().get("operatorName").getAsString());
        } finally {
            customers.set(chenJiAt, before);
        }
    }

    /** The account's 收款记录, picked from its order-type popup, lists the customer's payments. */
    @Test
    public void theAccountsReceiptFilterListsThePayments() throws Exception {
        // a payment from 陈记档口 today
        answer(new Request.Builder().url(url + "v1/trade/receipt").header("token", AccountManager.getInstance().getToken())
                .post(new FormBody.Builder().add("customerId", "2002").add("amount", "1").build()));
        SAASAccountCheckingActivity.start(host, "501", "");
        Activity list = started(host, SAASAccountCheckingActivity.class);
        awaitShown(list, "陈记档口");
        com.draletia.vvic.AppStart.tap(list.getWindow().getDecorView(), "陈记档口");
        Activity account = started(list, SAASAccountCheckingDetailActivity.class);
        awaitShown(account, "陈记档口");
        account.findViewById(R.id.ll_order).performClick();
        com.draletia.vvic.AppStart.tap(shadowOf(app).getLatestPopupWindow().getContentView().getRootView(), "收款记录");
        awaitAnswers();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            idleMain();
        }
        assertTrue(shownTexts(account).toString(), !shownTexts(account).contains("暂无数据") && rows(account, "收款单号").contains("收款单号"));
    }

    /** A payment opened from the account's 收款记录 keeps the amount saved on it, and its 删除 takes it off the account. */
    @Test
    public void anAccountsPaymentKeepsItsSavedAmountAndGoesWhenDeleted() throws Exception {
        Request.Builder detail = new Request.Builder().url(url + "v1/trade/customer/detail?customerId=2001")
                .header("token", AccountManager.getInstance().getToken());
        double before = answer(detail).get("totalDebt").getAsDouble();
        // a payment of 3 from 张姐服装店
        answer(new Request.Builder().url(url + "v1/trade/receipt").header("token", AccountManager.getInstance().getToken())
                .post(new FormBody.Builder().add("customerId", "2001").add("amount", "3").build()));
        SAASAccountCheckingActivity.start(host, "501", "");
        Activity list = started(host, SAASAccountCheckingActivity.class);
        awaitShown(list, "张姐服装店");
        com.draletia.vvic.AppStart.tap(list.getWindow().getDecorView(), "张姐服装店");
        Activity account = started(list, SAASAccountCheckingDetailActivity.class);
        awaitShown(account, "张姐服装店");
        account.findViewById(R.id.ll_order).performClick();
        com.draletia.vvic.AppStart.tap(shadowOf(app).getLatestPopupWindow().getContentView().getRootView(), "收款记录");
        Activity payment = openPayment(account, "3.00");
        ((android.widget.EditText) payment.findViewById(R.id.et_receivable)).setText("5");
        payment.findViewById(R.id.tv_save).performClick();
        assertTrue(OrderTestSupport.waitUntil(payment::isFinishing));
        assertEquals(before - 5, answer(detail).get("totalDebt").getAsDouble(), 0.001);
        Activity saved = openPayment(account, "5.00");
        saved.findViewById(R.id.tv_delete).performClick();
        com.draletia.vvic.AppStart.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        assertTrue(OrderTestSupport.waitUntil(saved::isFinishing));
        assertEquals(before, answer(detail).get("totalDebt").getAsDouble(), 0.001);
    }

    /** Taps the account's payment row of that amount and returns the payment's screen. */
    private Activity openPayment(Activity account, String amount) throws Exception {
        String paid = "实收:  " + amount;
        rows(account, paid);
        ShopSendTest.row(ShopCentreTest.shownTextView(account.getWindow().getDecorView(), paid)).findViewById(R.id.rl_item).performClick();
        return started(account, SAASReceivableInfoActivity.class);
    }

    /** The reconciliation's returned-goods tab, with nothing returned, shows its empty view over the list, not under a sliver of it. */
    @Test
    public void theReconciliationsEmptyReturnsTabShowsItsEmptyViewOverTheList() throws Exception {
        // a cooperating shop: none of its goods came back
        logIn("13800000003", "vvic9012");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/ShopVerifyAccountManageActivity").withInt("mToTabIndex", 2).navigation(app);
        Activity screen = started(app, ShopVerifyAccountManageActivity.class);
        awaitShown(screen, "暂无退货信息");
        View tab = null;
        for (androidx.fragment.app.Fragment shown : ((ShopVerifyAccountManageActivity) screen).getSupportFragmentManager().getFragments()) {
            if (shown.isVisible()) tab = shown.getView();
        }
        assertEquals(topInWindow(tab.findViewById(R.id.rv_pull_refresh)), topInWindow(tab.findViewById(R.id.vvic_state_view)));
    }

    // ---- selling prices: the shop's products ----

    /** 批量设置 names each customer level beside its price box. */
    @Test
    public void theBatchPricePageNamesEachLevelBesideItsPrice() throws Exception {
        // as the shop's goods pages open a product's selling prices
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/SAASProductPriceActivity").withString("mItemId", "1002")
                .withString("mArtNo", "T1002").withString("mShopId", "501").navigation(app);
        Activity prices = started(app, SAASProductPriceActivity.class);
        awaitShown(prices, "批量设置");
        com.draletia.vvic.AppStart.tap(prices.getWindow().getDecorView(), "批量设置");
        Activity batch = started(prices, SAASProductPriceSettingActivity.class);
        awaitShown(batch, "普通客户");
        AccountScreensTest.assertBeside(ShopCentreTest.shownTextView(batch.getWindow().getDecorView(), "普通客户"), batch.findViewById(R.id.et_price));
    }

    @Test
    public void productManageListsTheShopsProducts() throws Exception {
        SAASProductManageActivity.start(host, "");
        List<String> texts = ShopServiceTest.waitFor(started(host, SAASProductManageActivity.class), "Q1001");
        assertTrue(texts.toString(), texts.toString().contains("C1003"));
    }

    /** The product search's 取消 stands beside its search box, above the results. */
    @Test
    public void theProductSearchsCancelStandsBesideTheSearchBox() throws Exception {
        SAASProductSearchActivity.startSearch(host, "");
        Activity search = started(host, SAASProductSearchActivity.class);
        awaitShown(search, "取消");
        View box = search.findViewById(R.id.et_search);
        int cancel = topInWindow(search.findViewById(R.id.tv_cancel));
        assertTrue(cancel < topInWindow(box) + box.getHeight());
        assertTrue(cancel < topInWindow(search.findViewById(R.id.rv_pull_refresh)));
    }

    /** The product search looks the typed art no up when the keyboard's action key is pressed. */
    @Test
    public void theProductSearchFindsTheArtNoOnTheKeyboardsKey() throws Exception {
        SAASProductSearchActivity.startSearch(host, "");
        Activity search = started(host, SAASProductSearchActivity.class);
        awaitShown(search, "取消");
        android.widget.EditText box = search.findViewById(R.id.et_search);
        box.setText("Q1001");
        pressTheKeyboardsActionKey(box);
        assertTrue(rows(search, "Q1001").contains("Q1001"));
    }

    /** 类目筛选 names the shop's categories; picking one keeps its products. */
    @Test
    public void theCategoryFilterNamesTheCategories() throws Exception {
        SAASProductManageActivity.start(host, "");
        Activity manage = started(host, SAASProductManageActivity.class);
        awaitShown(manage, "¥68.00");
        com.draletia.vvic.AppStart.tap(manage.getWindow().getDecorView(), "类目筛选");
        await(() -> shadowOf(app).getLatestPopupWindow() != null);
        com.draletia.vvic.AppStart.tap(shadowOf(app).getLatestPopupWindow().getContentView().getRootView(), "连衣裙（1）");
        awaitShown(manage, "连衣裙(1)");
    }

    // ---- change order: a bill changed on the change-order screen is recorded with its new amount ----

    @Test
    public void aChangedBillIsRecordedWithItsNewAmount() throws Exception {
        // the owner's trade-book rights, which the app loads with the shop's home data as it starts (修改 asks for them)
        Robolectric.buildActivity(MainActivity.class, new android.content.Intent(app, MainActivity.class)).setup();
        await(() -> com.draletia.vvic.utils.SaasAuthStore.loadAuth() != null);
        // the loading animations would keep the main looper busy
        ShadowChoreographer.setPaused(true);
        String[] placed = placeBill();
        String orderNo = placed[0];

        // the records, open behind the change screen; the new bill is the first
        SAASBillRecordActivity.start(host, "501");
        Activity records = started(host, SAASBillRecordActivity.class);
        assertTrue(rows(records, orderNo).contains("45.00"));

        // its 更多 menu's 修改: one piece more
        com.draletia.vvic.AppStart.tap(records.getWindow().getDecorView(), "更多");
        com.draletia.vvic.AppStart.tap(shadowOf(app).getLatestPopupWindow().getContentView().getRootView(), "修改");
        Activity change = started(records, SAASChangeOrderActivity.class);
        OrderTestSupport.waitFor(change, "T1002");
        TextView total = change.findViewById(R.id.tv_bill_order_total);
        assertEquals("¥45.00", total.getText().toString());
        // the + of the bill's first SKU row
        ((ViewGroup) change.findViewById(R.id.ll_container)).getChildAt(0).findViewById(R.id.iv_add).performClick();
        assertEquals("¥67.50", total.getText().toString());

        // and one piece of Q1001 returned: 添加商品, 退货, its art no's count dialog, -
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        change.findViewById(R.id.ll_add_product).performClick();
        com.draletia.vvic.AppStart.tap(OrderTestSupport.dialogWith(R.id.ll_add_return).getWindow().getDecorView(), "退货");
        Activity returns = started(change, SAASReturnProductActivity.class);
        OrderTestSupport.waitFor(returns, "Q1001");
        com.draletia.vvic.AppStart.tap(returns.getWindow().getDecorView(), "货号退货");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        com.draletia.vvic.AppStart.tap(returns.getWindow().getDecorView(), "Q1001");
        android.app.Dialog count = OrderTestSupport.dialogWith(R.id.iv_sub);
        count.findViewById(R.id.iv_sub).performClick();
        assertEquals("-1", ((TextView) count.findViewById(R.id.et_count)).getText().toString());
        com.draletia.vvic.AppStart.tap(count.getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        returns.findViewById(R.id.tv_account).performClick();
        OrderTestSupport.waitFor(change, "Q1001");
        // ButterKnife lets the next click through once the main thread has run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        change.findViewById(R.id.tv_update).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), OrderTestSupport.waitUntil(() -> ShadowToast.showedToast("修改订单成功")));

        // the bill's rows in the records, reloaded: its header and its lines, the pick-up and the return
        String shown = rows(records, "Q1001");
        String bill = shown.substring(shown.indexOf(orderNo));
        if (bill.indexOf("订单号", 1) > 0) bill = bill.substring(0, bill.indexOf("订单号", 1));
        assertTrue(shown, bill.contains("+3") && bill.contains("Q1001") && bill.contains("-1"));
    }

    /** The change screen's total stands beside its label and the count, 修改 below them at the foot. */
    @Test
    public void theChangeScreensTotalStandsInARowAboveItsButton() throws Exception {
        ShadowChoreographer.setPaused(true);
        String[] placed = placeBill();
        SAASChangeOrderActivity.start(host, placed[1], placed[0]);
        Activity change = started(host, SAASChangeOrderActivity.class);
        OrderTestSupport.waitFor(change, "T1002");
        shownTexts(change);
        int total = topInWindow(change.findViewById(R.id.tv_bill_order_total));
        View update = change.findViewById(R.id.tv_update);
        assertEquals(total, topInWindow(change.findViewById(R.id.tv_bill_order_total_text)));
        assertEquals(total, topInWindow(change.findViewById(R.id.tv_bill_order_count)));
        assertEquals(change.getWindow().getDecorView().getHeight(), topInWindow(update) + update.getHeight());
        assertTrue(total < topInWindow(update) && change.findViewById(R.id.rv_pull_refresh).getHeight() > total / 2);
    }

    /** A bill of 2 pieces of T1002 at 22.50 made out to 陈记档口, as the billing screen submits it: its number and id. */
    private String[] placeBill() throws Exception {
        String line = "{\"orderDetailList\":[{\"shopId\":\"501\",\"artNo\":\"T1002\",\"color\":\"白色\",\"size\":\"M\",\"skuNum\":2,"
                + "\"changePrice\":\"22.5\",\"skuLevelPrice\":\"25.00\",\"type\":0,\"orderType\":1,\"skuId\":\"100200\",\"isTemp\":0,"
                + "\"title\":\"T恤\",\"indexImgUrl\":\"\",\"itemId\":\"1002\",\"vcid\":\"111\"}]}";
        String token = AccountManager.getInstance().getToken();
        String orderNo = answer(new Request.Builder().url(url + "v2/trade/order/add").header("token", token)
                .post(new FormBody.Builder().add("customerId", "2002").add("customerName", "陈记档口").add("operatorId", "10002")
                        .add("operatorName", "李姐").add("customerTel", "13900000012").add("originPrice", "50.00").add("changePrice", "45.00")
                        .add("totalNum", "2").add("getNum", "2").add("returnNum", "0").add("shopId", "501").add("data", line).build()))
                .get("orderNo").getAsString();
        String orderId = answer(new Request.Builder().url(url + "v1/trade/order/list?shopId=501&keywords=" + orderNo).header("token", token))
                .getAsJsonArray("recordList").get(0).getAsJsonObject().get("orderId").getAsString();
        return new String[] {orderNo, orderId};
    }

    /**
     * A customer's statement, opened from 客户对账 (as the H5 page opens it, here with no date), lists the customer's
     * bill; a payment taken from its 收款 (确认收款, 确认, then 确认 on 收款成功) lowers the debt the server holds and the statement shows.
     */
    @Test
    public void aPaymentTakenLowersTheCustomersDebt() throws Exception {
        // the loading animations would keep the main looper busy
        ShadowChoreographer.setPaused(true);
        String orderNo = placeBill()[0];
        Request.Builder detail = new Request.Builder().url(url + "v1/trade/customer/detail?customerId=2002")
                .header("token", AccountManager.getInstance().getToken());
        double before = answer(detail).get("totalDebt").getAsDouble();
        SAASAccountCheckingActivity.start(host, "501", null);
        Activity list = started(host, SAASAccountCheckingActivity.class);
        OrderTestSupport.waitFor(list, "陈记档口");
        com.draletia.vvic.AppStart.tap(list.getWindow().getDecorView(), "陈记档口");
        Activity statement = started(list, SAASAccountCheckingDetailActivity.class);
        assertTrue(rows(statement, orderNo).contains(orderNo));
        com.draletia.vvic.AppStart.tap(statement.getWindow().getDecorView(), "收款");
        Activity receivable = started(statement, SAASReceivableActivity.class);
        OrderTestSupport.waitFor(receivable, "陈记档口");
        ((android.widget.EditText) receivable.findViewById(R.id.et_input)).setText("20");
        com.draletia.vvic.AppStart.tap(receivable.getWindow().getDecorView(), "确认收款");
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        com.draletia.vvic.AppStart.tap(confirm.getWindow().getDecorView(), "确认");
        android.app.Dialog[] done = new android.app.Dialog[1];
        assertTrue(OrderTestSupport.waitUntil(() -> (done[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog()).isShowing()
                && com.draletia.vvic.AppStart.visibleTexts(done[0].getWindow().getDecorView()).contains("收款成功")));
        assertEquals(before - 20, answer(detail).get("totalDebt").getAsDouble(), 0.001);
        com.draletia.vvic.AppStart.tap(done[0].getWindow().getDecorView(), "确认");
        TextView debt = statement.findViewById(R.id.tv_total_debt);
        String left = String.format(java.util.Locale.ROOT, "¥%.2f", before - 20);
        assertTrue(debt.getText().toString(), OrderTestSupport.waitUntil(() -> left.equals(debt.getText().toString())));
    }

    /** The receivable screen's number keys show their digits (dark on the white keys). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theReceivableKeysShowTheirDigits() throws Exception {
        SAASReceivableActivity.launch(host, "2001", 1);
        Activity receivable = started(host, SAASReceivableActivity.class);
        awaitShown(receivable, "确认收款");
        KeyboardView keys = receivable.findViewById(R.id.key_board);
        Bitmap shot = Bitmap.createBitmap(keys.getWidth(), keys.getHeight(), Bitmap.Config.ARGB_8888);
        keys.draw(new Canvas(shot));
        // the "1" key's label
        Keyboard.Key one = keys.getKeyboard().getKeys().get(0);
        boolean dark = false;
        for (int x = one.x; x < one.x + one.width; x++) {
            for (int y = one.y; y < one.y + one.height; y++) dark |= Color.red(shot.getPixel(x, y)) < 128;
        }
        assertTrue(dark);
    }

    /** The texts of the screen's list, laid out tall enough for its rows, once one of them contains the text. */
    private static String rows(Activity screen, String text) throws InterruptedException {
        RecyclerView list = ((PullToRefreshRecyclerView) screen.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 3000 && !String.join("|", texts).contains(text); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 10000);
            texts.clear();
            ShopServiceTest.collect(list, texts);
        }
        return String.join("|", texts);
    }

    /** The keyboard's action key: the action the box asks for, or a new line where it asks for none. */
    private static void pressTheKeyboardsActionKey(TextView box) {
        android.view.inputmethod.EditorInfo editor = new android.view.inputmethod.EditorInfo();
        android.view.inputmethod.InputConnection keyboard = box.onCreateInputConnection(editor);
        if ((editor.imeOptions & android.view.inputmethod.EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) keyboard.commitText("\n", 1);
        else keyboard.performEditorAction(editor.imeOptions & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
    }

    /** The data of the shop owner's request. */
    private static JsonObject answer(Request.Builder request) throws Exception {
        return JsonParser.parseString(new OkHttpClient().newCall(request.build()).execute().body().string())
                .getAsJsonObject().getAsJsonObject("data");
    }
}
