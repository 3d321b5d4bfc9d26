package com.draletia.vvic.activity;

import static com.draletia.vvic.activity.ShopCentreTest.json;
import static com.draletia.vvic.activity.ShopCentreTest.placePaidOrder;
import static com.draletia.vvic.activity.ShopCentreTest.waitForText;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.AppStart;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.shopsend.ShopDeliverySendActivity;
import com.draletia.vvic.activity.shopsend.ShopDeliveryFeeSetActivity;
import com.draletia.vvic.activity.shopsend.ShopSendActivity;
import com.draletia.vvic.activity.shopsend.ShopSendOpenAcountActivity;
import com.draletia.vvic.activity.shopsend.ShopSendOrderDetailsActivity;
import com.google.gson.JsonObject;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The shop owner's shop-send list, bill and delivery fee screens, opened by their routes as the app's callers do,
 * against the API stand-in's data (shop owner 13800000002 of shop 501, buyer 13800000001).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopSendTest extends ScreenTestBase {

    @Before
    public void logInAsAShopOwner() throws Exception {
        logIn("13800000002", "vvic5678");
    }

    // ---- open a bill: the paid order's goods are billed, and the shop-send list shows it billed ----

    @Test
    public void openingABillBillsThePaidOrder() throws Exception {
        String orderId = placePaidOrder(url, "1002", 2);
        ShadowChoreographer.setPaused(true);
        // as ShopSendBatchBillHelper opens it for one order
        Activity bill = navigated(ARouter.getInstance().build("/app/ShopSendOpenAcountActivity").withString("mOrderId", orderId),
                ShopSendOpenAcountActivity.class);
        awaitShown(bill, "2件");
        bill.findViewById(R.id.tv_sure_open).performClick();
        await(bill::isFinishing);
        String billed = json(url, AccountManager.getInstance().getToken(), "api/shop/ds/order/stock_list", "{\"shopOrderStatus\":\"5\"}").toString();
        assertTrue(billed.contains(orderId));
    }

    // ---- shop-send list: an order the shop shipped is under the shipped tab; the search box finds an order by its number ----

    @Test
    public void theShippedOrderIsUnderTheShippedTab() throws Exception {
        String orderId = placePaidOrder(url, "1001", 1);
        String token = AccountManager.getInstance().getToken();
        // shipped as the offline-send screen ships it
        json(url, token, "api/shop/ds/order/ship/v2", "{\"orderId\":\"" + orderId + "\",\"expressData\":{\"expressName\":\"中通快递\",\"expressNo\":\"ZT778899\"}}");
        Activity send = navigated(ARouter.getInstance().build("/app/ShopShopSendActivity"), ShopSendActivity.class);
        send.findViewById(R.id.rl_order_send).performClick();
        assertTrue(waitForText(send, "订单号：" + orderNo(orderId)));
    }

    /** A delivery filter picked but not confirmed is dropped: the menu reopened shows the one applied, and 确定 keeps it. */
    @Test
    public void anUnconfirmedDeliveryFilterIsNotAppliedByTheNextConfirm() throws Exception {
        String orderId = placePaidOrder(url, "1002", 1);
        // the goods confirmed in stock, so the order waits to be billed
        json(url, AccountManager.getInstance().getToken(), "apic/user/auth/shop/item/status/waitConfirmSave",
                "{\"itemList\":[{\"itemId\":\"1002\",\"skuList\":[{\"skuId\":\"100210\",\"stockStatus\":0}]}]}");
        String orderNo = orderNo(orderId);
        Activity send = navigated(ARouter.getInstance().build("/app/ShopShopSendActivity").withBoolean("isWithVVICExpress", true),
                ShopSendActivity.class);
        send.findViewById(R.id.rl_order_send).performClick();
        awaitRowText(send, orderNo);
        View root = send.getWindow().getDecorView();
        View menu = ((com.lorlavik.lib.ui.widget.FilterMenuLayout) send.findViewById(R.id.layout_filter_menu)).getContentView();
        // 当日发货 confirmed: the same-day order stays
        ShopCentreTest.shownView(root, R.id.tv_filter).performClick();
        menu.findViewById(R.id.rb_delivery_sameday).performClick();
        menu.findViewById(R.id.tv_confirm).performClick();
        settle();
        awaitRowText(send, orderNo);
        // 延迟发货 picked, then the menu closed by a tap beside it
        ShopCentreTest.shownView(root, R.id.tv_filter).performClick();
        menu.findViewById(R.id.rb_bill_delay).performClick();
        send.findViewById(R.id.view_transparent).performClick();
        idleMain();
        // reopened on 当日发货 and confirmed: still the same-day list
        ShopCentreTest.shownView(root, R.id.tv_filter).performClick();
        assertTrue(((android.widget.RadioButton) menu.findViewById(R.id.rb_delivery_sameday)).isChecked());
        menu.findViewById(R.id.tv_confirm).performClick();
        settle();
        List<String> shown = shownTexts(send);
        assertTrue(shown.toString(), shown.contains(orderNo) && !shown.contains("暂无相关的订单"));
    }

    @Test
    public void searchingTheListFindsTheOrderByItsNumber() throws Exception {
        String other = orderNo(placePaidOrder(url, "1002", 1));
        String orderNo = orderNo(placePaidOrder(url, "1002", 1));
        Activity send = navigated(ARouter.getInstance().build("/app/ShopShopSendActivity"), ShopSendActivity.class);
        // the screen has room for a row or two: the other order's row is looked for in the whole list
        await(() -> rowShows(send, other, "订单号：" + other));
        EditText search = send.findViewById(R.id.et_search);
        search.setText(orderNo);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the one order found, above the list's footer
        RecyclerView rows = ((PullToRefreshRecyclerView) send.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(waitForText(send, "订单号：" + orderNo));
    }

    /** The search box finds an order by its recipient's mobile, as its hint (订单号/收件人/手机号) offers. */
    @Test
    public void searchingTheListFindsTheOrderByItsRecipientsMobile() throws Exception {
        placePaidOrder(url, "1002", 1);
        String orderNo = orderNo(placePaidOrderTo(url, "赵敏", "13912345678"));
        Activity send = navigated(ARouter.getInstance().build("/app/ShopShopSendActivity"), ShopSendActivity.class);
        RecyclerView rows = ((PullToRefreshRecyclerView) send.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        await(() -> rows.getAdapter().getItemCount() > 2);
        EditText search = send.findViewById(R.id.et_search);
        search.setText("13912345678");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the one order found, above the list's footer
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(waitForText(send, "订单号：" + orderNo));
    }

    /** The app's 待发货 entry (the VVIC-express list) finds an order by its recipient's name and by the mobile. */
    @Test
    public void theWaitingToShipEntryFindsTheOrderByItsRecipient() throws Exception {
        placePaidOrder(url, "1002", 1);
        String orderNo = orderNo(placePaidOrderTo(url, "钱多多", "13912340088"));
        com.lorlavik.module.base.entity.JumpModel entry = new com.lorlavik.module.base.entity.JumpModel();
        entry.page = "vvic_shopcenter_order";
        com.draletia.vvic.manager.PageJumpRouter.jump(app, entry);
        Activity send = started(app, ShopSendActivity.class);
        RecyclerView rows = ((PullToRefreshRecyclerView) send.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        EditText search = send.findViewById(R.id.et_search);
        for (String recipient : new String[]{"钱多多", "13912340088"}) {
            await(() -> rows.getAdapter().getItemCount() > 2);
            search.setText(recipient);
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // the one order found, above the list's footer
            await(() -> rows.getAdapter().getItemCount() == 2);
            assertTrue(waitForText(send, "订单号：" + orderNo));
            // cleared, the whole list again
            send.findViewById(R.id.iv_clear).performClick();
        }
    }

    /** The buyer 13800000001's order of one T1002 to this recipient, paid; its id. */
    private static String placePaidOrderTo(String url, String consignee, String mobile) throws Exception {
        String buyer = ShopCentreTest.send(new okhttp3.Request.Builder().url(url + "v1/user/login").post(new okhttp3.FormBody.Builder()
                .add("username", "13800000001").add("password", "vvic1234").build()).build()).getAsJsonObject("data").get("token").getAsString();
        JsonObject cart = json(url, buyer, "cart/batchBuyNow", "{\"itemId\":\"1002\",\"skuInfoList\":[{\"colorId\":\"101\",\"sizeId\":\"200\",\"amount\":1}]}");
        String orderId = json(url, buyer, "v1/merge-order-confirm", "{\"orderList\":[{\"cartIdList\":" + cart.getAsJsonObject("data").get("cart_id")
                + "}],\"consignee\":\"" + consignee + "\",\"mobile\":\"" + mobile + "\",\"address\":\"人民南路2号\"}")
                .getAsJsonObject("data").getAsJsonArray("orderIds").get(0).getAsString();
        apiserver.ApiServer.app().store.setOrderStatus(orderId, 5);
        return orderId;
    }

    // ---- fees: the order detail's 修改运费 opens the fees; a product's price typed in and confirmed is the one the server holds ----

    @Test
    public void aProductsPriceTypedInIsSubmitted() throws Exception {
        String orderId = placePaidOrder(url, "1002", 2);
        ShadowChoreographer.setPaused(true);
        Activity detail = navigated(ARouter.getInstance().build("/app/ShopSendOrderDetailBackActivity").withString("orderId", orderId),
                com.draletia.vvic.activity.shopsend.ShopSendOrderDetailBackActivity.class);
        awaitShown(detail, "修改运费");
        AppStart.tap(detail.getWindow().getDecorView(), "修改运费");
        Activity fee = started(app, com.draletia.vvic.activity.shopsend.ShopSendChangeFeeActivity.class);
        View artNo = awaitRowText(fee, "T1002");
        row(artNo).findViewById(R.id.tv_change_fee).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        EditText price = input.findViewById(R.id.et_input);
        // typed in as a user does: the box takes the focus, the keys go in
        assertTrue(price.isShown() && price.requestFocus());
        typeIn(price, "40");
        assertTrue(input.findViewById(R.id.btn_confirm).isEnabled());
        input.findViewById(R.id.btn_confirm).performClick();
        // the fees, worked out again with the new price: 10.00 goes back to the buyer
        await(() -> shownTexts(fee).contains("10.00") && shownTexts(fee).contains("￥40.00"));
        fee.findViewById(R.id.tv_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        await(fee::isFinishing);
        String fees = json(url, AccountManager.getInstance().getToken(), "api/shop/ds/edit/feeInfo", "{\"orderId\":\"" + orderId + "\"}").toString();
        assertTrue(fees, fees.contains("\"totalPrice\":\"40.00\""));
    }

    // ---- cancelling goods: a piece taken off on the detail's 取消商品 leaves the order ----

    @Test
    public void aPieceCancelledFromTheDetailLeavesTheOrder() throws Exception {
        String orderId = placePaidOrder(url, "1002", 2);
        ShadowChoreographer.setPaused(true);
        Activity detail = navigated(ARouter.getInstance().build("/app/ShopSendOrderDetailBackActivity").withString("orderId", orderId),
                com.draletia.vvic.activity.shopsend.ShopSendOrderDetailBackActivity.class);
        awaitShown(detail, "取消商品");
        AppStart.tap(detail.getWindow().getDecorView(), "取消商品");
        Activity cancel = started(app, com.draletia.vvic.activity.shopsend.ShopSendCancleAcountActivity.class);
        View sku = awaitRowText(cancel, "黑色/M");
        while (!(sku instanceof com.draletia.vvic.activity.shopsend.ShopSendAgentBusinessView)) sku = (View) sku.getParent();
        sku.findViewById(R.id.iv_add).performClick();
        awaitShown(cancel, "1件");
        cancel.findViewById(R.id.tv_sure_open).performClick();
        await(cancel::isFinishing);
        String left = json(url, AccountManager.getInstance().getToken(), "api/shop/ds/order/detail/v1", "{\"orderId\":\"" + orderId + "\"}").toString();
        assertTrue(left, left.contains("\"skuNum\":1") && !left.contains("\"skuNum\":2"));
    }

    /** Types the text into the box key by key, as the keyboard does. */
    private static void typeIn(EditText box, String text) {
        for (android.view.KeyEvent key : android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            box.dispatchKeyEvent(key);
        }
        idleMain();
    }

    // ---- bills: two orders ticked on the 待开单 tab are billed together from the bill's dialog ----

    @Test
    public void twoOrdersTickedAreBilledTogether() throws Exception {
        String token = AccountManager.getInstance().getToken();
        String first = placePaidOrder(url, "1002", 1), second = placePaidOrder(url, "1001", 1);
        // the goods confirmed in stock, so the orders wait to be billed
        json(url, token, "apic/user/auth/shop/item/status/waitConfirmSave", "{\"itemList\":[{\"itemId\":\"1002\",\"skuList\":[{\"skuId\":\"100210\",\"stockStatus\":0}]},"
                + "{\"itemId\":\"1001\",\"skuList\":[{\"skuId\":\"100110\",\"stockStatus\":0}]}]}");
        ShadowChoreographer.setPaused(true);
        Activity send = navigated(ARouter.getInstance().build("/app/ShopShopSendActivity").withBoolean("isWithVVICExpress", true),
                ShopSendActivity.class);
        send.findViewById(R.id.rl_order_send).performClick();
        for (String orderId : new String[]{first, second}) {
            View number = awaitRowText(send, orderNo(orderId));
            row(number).findViewById(R.id.iv_order_check).performClick();
        }
        AppStart.tap(send.getWindow().getDecorView(), send.getString(R.string.shop_send_batch_bill));
        Dialog[] bill = new Dialog[1];
        await(() -> (bill[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.rv_bill) != null).findFirst().orElse(null)) != null);
        AppStart.tap(bill[0].getWindow().getDecorView(), send.getString(R.string.shop_send_sure_open));
        await(() -> {
            try {
                String billed = json(url, token, "api/shop/ds/order/stock_list", "{\"shopOrderStatus\":\"5\"}").toString();
                return billed.contains(first) && billed.contains(second);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    // ---- ship from the order detail: the courier picked by its name, the number sent; the detail and the list show it shipped ----

    @Test
    public void shippingFromTheDetailShowsTheOrderShipped() throws Exception {
        String orderId = placePaidOrder(url, "1001", 1);
        String token = AccountManager.getInstance().getToken();
        // the goods confirmed in stock, so the order waits to be shipped
        JsonObject sku = json(url, token, "api/shop/ds/order/detail/v1", "{\"orderId\":\"" + orderId + "\"}").getAsJsonObject("data")
                .getAsJsonArray("itemList").get(0).getAsJsonObject().getAsJsonArray("skuList").get(0).getAsJsonObject();
        json(url, token, "apic/user/auth/shop/item/status/waitConfirmSave",
                "{\"itemList\":[{\"itemId\":\"1001\",\"skuList\":[{\"skuId\":\"" + sku.get("skuId").getAsString() + "\",\"stockStatus\":0}]}]}");
        Activity list = navigated(ARouter.getInstance().build("/app/ShopShopSendActivity"), ShopSendActivity.class);
        String orderNo = orderNo(orderId);
        assertTrue(waitForText(list, "订单号：" + orderNo));
        assertTrue(rowShows(list, orderNo, "配货中"));
        Activity detail = navigated(ARouter.getInstance().build("/app/ShopSendOrderDetailsActivity").withString("orderId", orderId),
                ShopSendOrderDetailsActivity.class);
        awaitShown(detail, "线下寄件");
        detail.findViewById(R.id.tv_send_offline).performClick();
        Activity send = started(app, ShopDeliverySendActivity.class);
        send.findViewById(R.id.rl_delivery).performClick();
        Dialog[] couriers = new Dialog[1];
        await(() -> (couriers[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.rv_express) != null).findFirst().orElse(null)) != null);
        AppStart.tap(couriers[0].getWindow().getDecorView(), "顺丰速运");
        couriers[0].findViewById(R.id.tv_confirm).performClick();
        ((EditText) send.findViewById(R.id.et_delivery_no)).setText("SF20261217");
        send.findViewById(R.id.tv_send).performClick();
        await(send::isFinishing);
        String shipped = json(url, token, "api/shop/ds/order/detail/v1", "{\"orderId\":\"" + orderId + "\"}").toString();
        assertTrue(shipped.contains("SF20261217"));
        awaitShown(detail, "已发货");
        await(() -> rowShows(list, orderNo, "已发货"));
    }

    // ---- look-and-tap sweep: the list rows, the order detail and the search key ----

    /** A row of the shop-send list (as the shop centre opens it) has the order's number and state on one line, its goods below. */
    @Test
    public void aShopSendRowShowsTheNumberBesideTheStateAboveTheGoods() throws Exception {
        String orderNo = orderNo(placePaidOrder(url, "1002", 2));
        ShadowChoreographer.setPaused(true);
        Activity send = navigated(ARouter.getInstance().build("/app/ShopShopSendActivity").withBoolean("isWithVVICExpress", true),
                ShopSendActivity.class);
        View number = awaitRowText(send, "订单号：" + orderNo);
        View row = row(number);
        View state = row.findViewById(R.id.tv_state);
        assertTrue(topInWindow(state) == topInWindow(number) && leftInWindow(state) > leftInWindow(number));
        // the product's image beside its title, under the number
        View image = row.findViewById(R.id.iv_img), title = row.findViewById(R.id.tv_title);
        assertTrue(image.getHeight() > 0 && topInWindow(image) > topInWindow(number) && leftInWindow(title) > leftInWindow(image) + image.getWidth() - 1);
    }

    /** In the 待备货 tab a SKU's colour/size, price and stepper share one line. */
    @Test
    public void aSkuToPrepareHasItsStepperOnItsLine() throws Exception {
        placePaidOrder(url, "1002", 2);
        ShadowChoreographer.setPaused(true);
        Activity send = navigated(ARouter.getInstance().build("/app/ShopShopSendActivity").withBoolean("isWithVVICExpress", true),
                ShopSendActivity.class);
        send.findViewById(R.id.rl_order_prepare).performClick();
        View sku = awaitRowText(send, "黑色/M");
        View row = row(sku), add = row.findViewById(R.id.iv_sku_add), num = row.findViewById(R.id.tv_sku_num);
        assertTrue(add.isShown() && topInWindow(num) == topInWindow(sku) && leftInWindow(add) > leftInWindow(num));
    }

    /** The order detail scrolls: its goods list has room, and the buttons the order allows stay in the window. */
    @Test
    public void theOrderDetailShowsItsGoodsAndKeepsItsButtonsInTheWindow() throws Exception {
        String orderId = placePaidOrder(url, "1001", 1);
        ShadowChoreographer.setPaused(true);
        Activity detail = navigated(ARouter.getInstance().build("/app/ShopSendOrderDetailBackActivity").withString("orderId", orderId),
                com.draletia.vvic.activity.shopsend.ShopSendOrderDetailBackActivity.class);
        awaitShown(detail, "延期发货");
        View goods = detail.findViewById(R.id.rv_goods), late = detail.findViewById(R.id.tv_send_late);
        int height = detail.getResources().getDisplayMetrics().heightPixels;
        assertTrue(goods.getHeight() > 0 && topInWindow(late) + late.getHeight() <= height);
    }

    /** The search box's keyboard key searches: the number typed and the key the box gives the keyboard find the order. */
    @Test
    public void theSearchKeyOfTheKeyboardFindsTheOrder() throws Exception {
        placePaidOrder(url, "1002", 1);
        String orderNo = orderNo(placePaidOrder(url, "1002", 1));
        Activity send = navigated(ARouter.getInstance().build("/app/ShopShopSendActivity"), ShopSendActivity.class);
        RecyclerView rows = ((PullToRefreshRecyclerView) send.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        await(() -> rows.getAdapter().getItemCount() > 2);
        EditText search = send.findViewById(R.id.et_search);
        search.setText(orderNo);
        // the action key the keyboard shows for this box, as the box describes itself to the keyboard
        EditorInfo keyboard = new EditorInfo();
        search.onCreateInputConnection(keyboard);
        search.onEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(waitForText(send, "订单号：" + orderNo));
    }

    // ---- look-and-tap sweep: the fee change and bill rows ----

    /** A product line of the fee change spans the screen with its 修改价格 button on the art no's line. */
    @Test
    public void aFeeLineHasItsChangeButtonBesideTheArtNo() throws Exception {
        String orderId = placePaidOrder(url, "1002", 2);
        ShadowChoreographer.setPaused(true);
        Activity fee = navigated(ARouter.getInstance().build("/app/ShopSendChangeFeeActivity").withString("orderId", orderId),
                com.draletia.vvic.activity.shopsend.ShopSendChangeFeeActivity.class);
        View artNo = awaitRowText(fee, "T1002");
        View change = row(artNo).findViewById(R.id.tv_change_fee);
        assertTrue(topInWindow(change) - topInWindow(artNo) < artNo.getHeight() && leftInWindow(change) > fee.getResources().getDisplayMetrics().widthPixels / 2);
        // the fees left to change head the list
        assertTrue(topInWindow(fee.findViewById(R.id.tv_origin_price)) < topInWindow(artNo));
    }

    /** A SKU line of the bill has its stepper on its own line. */
    @Test
    public void aSkuToBillHasItsStepperOnItsLine() throws Exception {
        String orderId = placePaidOrder(url, "1002", 2);
        ShadowChoreographer.setPaused(true);
        Activity bill = navigated(ARouter.getInstance().build("/app/ShopSendOpenAcountActivity").withString("mOrderId", orderId),
                ShopSendOpenAcountActivity.class);
        View sku = awaitRowText(bill, "黑色/M");
        View add = ((View) sku.getParent()).findViewById(R.id.iv_add);
        assertTrue(Math.abs(topInWindow(add) - topInWindow(sku)) < sku.getHeight() && leftInWindow(add) > leftInWindow(sku));
    }

    /** A count too long for a number, typed in the bill's count box, is refused like any count above the limit. */
    @Test
    public void aCountTooLongForANumberIsRefusedOnTheBill() throws Exception {
        String orderId = placePaidOrder(url, "1002", 2);
        ShadowChoreographer.setPaused(true);
        Activity bill = navigated(ARouter.getInstance().build("/app/ShopSendOpenAcountActivity").withString("mOrderId", orderId),
                ShopSendOpenAcountActivity.class);
        View sku = awaitRowText(bill, "黑色/M");
        android.widget.TextView count = ((View) sku.getParent()).findViewById(R.id.et_count);
        String before = count.getText().toString();
        count.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_num)).setText("99999999999");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(!dialog.isShowing() && before.equals(count.getText().toString()));
    }

    // ---- look-and-tap sweep: the express cards and the settings ----

    /** A tap on an express card's name picks the card. */
    @Test
    public void tappingAnExpressCardsNamePicksIt() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity set = navigated(ARouter.getInstance().build("/app/ShopSendExpressSetActivity"),
                com.draletia.vvic.activity.shopsend.ShopSendExpressSetActivity.class);
        awaitShown(set, "德邦物流");
        AppStart.tap(set.getWindow().getDecorView(), "德邦物流");
        // the card picked shows its name in white on the blue card
        await(() -> {
            shownTexts(set);
            android.widget.TextView name = ShopCentreTest.shownTextView(set.getWindow().getDecorView(), "德邦物流");
            return name != null && name.getCurrentTextColor() == android.graphics.Color.WHITE;
        });
    }

    /** The shop-send settings show each setting's 支持/不支持 under its name and 保存 at the bottom, without the stop-return dates while that setting is off. */
    @Test
    public void theSettingsKeepSaveAtTheBottom() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity set = navigated(ARouter.getInstance().build("/app/ShopSendSettingActivity"),
                com.draletia.vvic.activity.shopsend.ShopSendSettingActivity.class);
        View title = awaitRowText(set, "延期发货");
        View support = row(title).findViewById(R.id.ll_support);
        View save = set.findViewById(R.id.tv_save);
        assertTrue(topInWindow(support) > topInWindow(title));
        assertTrue(topInWindow(save) + save.getHeight() == set.getResources().getDisplayMetrics().heightPixels);
        assertTrue(!set.findViewById(R.id.tv_stop_return_tips).isShown());
    }

    /** The ship screen names its courier row: a tap on 物流公司 opens the couriers to pick from. */
    @Test
    public void tappingTheCourierRowOfTheShipScreenOpensTheCouriers() throws Exception {
        String orderId = placePaidOrder(url, "1001", 1);
        ShadowChoreographer.setPaused(true);
        Activity send = navigated(ARouter.getInstance().build("/app/ShopDeliverySendActivity").withString("mOrderId", orderId),
                ShopDeliverySendActivity.class);
        assertTrue(((android.widget.TextView) send.findViewById(R.id.tv_delivery)).getHint().length() > 0);
        AppStart.tap(send.getWindow().getDecorView(), "物流公司");
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.rv_express) != null));
    }

    /** The couriers' picker of the ship screen says what it picks above its list, and ticks the courier tapped beside its name. */
    @Test
    public void theCourierPickerIsTitledAndTicksTheCourierTapped() throws Exception {
        String orderId = placePaidOrder(url, "1001", 1);
        ShadowChoreographer.setPaused(true);
        Activity send = navigated(ARouter.getInstance().build("/app/ShopDeliverySendActivity").withString("mOrderId", orderId),
                ShopDeliverySendActivity.class);
        AppStart.tap(send.getWindow().getDecorView(), "物流公司");
        Dialog[] couriers = new Dialog[1];
        await(() -> (couriers[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.rv_express) != null).findFirst().orElse(null)) != null);
        View picker = couriers[0].getWindow().getDecorView();
        AppStart.tap(picker, "顺丰速运");
        // laid out again, so the list shows the tick it was told of
        android.util.DisplayMetrics display = send.getResources().getDisplayMetrics();
        picker.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, display.widthPixels, display.heightPixels);
        android.widget.TextView title = couriers[0].findViewById(R.id.tv_title);
        assertTrue(send.getString(R.string.str_select_logistics_company).equals(title.getText().toString())
                && topInWindow(title) < topInWindow(couriers[0].findViewById(R.id.rv_express)));
        View name = ShopCentreTest.shownTextView(picker, "顺丰速运"), tick = row(name).findViewById(R.id.iv_check);
        assertTrue(tick.isShown() && ((android.widget.ImageView) tick).getDrawable() != null
                && leftInWindow(tick) >= leftInWindow(name) + name.getWidth());
    }

    /** The batch price change says what its first row picks, and a tap on it offers the pricing ways. */
    @Test
    public void theBatchPriceRowOffersThePricingWays() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity batch = navigated(ARouter.getInstance().build("/app/ShopSendBatchFeeActivity"),
                com.draletia.vvic.activity.shopsend.ShopSendBatchFeeActivity.class);
        shownTexts(batch);
        android.widget.TextView way = batch.findViewById(R.id.tv_fee_title);
        assertTrue(way.isShown() && way.getHint().length() > 0 && way.getHeight() > 0);
        batch.findViewById(R.id.ll_change_fee).performClick();
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && AppStart.visibleTexts(d.getWindow().getDecorView()).contains("商品折扣")));
    }

    /** A fee template's 删除 stands on the line of its date, under its name. */
    @Test
    public void aFeeTemplatesButtonsStandOnItsDatesLine() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity list = navigated(ARouter.getInstance().build("/app/ShopDeliveryTemplateActivity"),
                com.draletia.vvic.activity.shopsend.ShopDeliveryTemplateActivity.class);
        View name = awaitRowText(list, "按件计费");
        View row = row(name), date = row.findViewById(R.id.tv_create_time), delete = row.findViewById(R.id.tv_delete);
        assertTrue(Math.abs(topInWindow(delete) - topInWindow(date)) < delete.getHeight()
                && leftInWindow(delete) > leftInWindow(date) && topInWindow(date) > topInWindow(name));
    }

    /** Waits until a shown view of the screen has the text (the window laid out at the display's size); that view. */
    static View awaitRowText(Activity screen, String text) throws InterruptedException {
        View[] found = new View[1];
        await(() -> {
            shownTexts(screen);
            return (found[0] = ShopCentreTest.shownTextView(screen.getWindow().getDecorView(), text)) != null;
        });
        return found[0];
    }

    /** The list row the view is in. */
    static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** How far from the window's left the view stands, once laid out. */
    static int leftInWindow(View view) {
        int left = 0;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) left += v.getLeft() - (v == view ? 0 : v.getScrollX());
        return left;
    }

    /** Whether the shop-send list's row of the order shows the text. */
    private static boolean rowShows(Activity list, String orderNo, String text) {
        RecyclerView rows = ((PullToRefreshRecyclerView) list.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        // as ShopCentreTest lays out the lists the pull-to-refresh frames leave without rows
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 10000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> shown = AppStart.visibleTexts(rows.getChildAt(i));
            if (shown.contains("订单号：" + orderNo)) return shown.contains(text);
        }
        return false;
    }

    private String orderNo(String orderId) throws Exception {
        return json(url, AccountManager.getInstance().getToken(), "api/shop/ds/order/detail/v1", "{\"orderId\":\"" + orderId + "\"}")
                .getAsJsonObject("data").get("orderNo").getAsString();
    }

    // ---- delivery fee: the fee saved is the one the screen shows next time ----

    @Test
    public void theDeliveryFeeSavedIsShownAgain() throws Exception {
        Activity set = navigated(ARouter.getInstance().build("/app/ShopDeliveryFeeSetActivity").withString("mShopId", "501"),
                ShopDeliveryFeeSetActivity.class);
        ((EditText) set.findViewById(R.id.et_delivery_fee)).setText("8.5");
        set.findViewById(R.id.tv_save).performClick();
        await(set::isFinishing);

        Activity again = navigated(ARouter.getInstance().build("/app/ShopDeliveryFeeSetActivity").withString("mShopId", "501"),
                ShopDeliveryFeeSetActivity.class);
        awaitShown(again, "8.50");
    }
    /** The express branch picked on the express setting is saved by its 保存; the server then answers it chosen. */
    @Test
    public void theExpressBranchPickedIsSavedByItsSaveButton() throws Exception {
        Activity set = navigated(ARouter.getInstance().build("/app/ShopSendExpressSetActivity"),
                com.draletia.vvic.activity.shopsend.ShopSendExpressSetActivity.class);
        awaitShown(set, "顺丰速运");
        RecyclerView list = set.findViewById(R.id.recyclerView);
        list.getChildAt(1).findViewById(R.id.ll_background).performClick();
        AppStart.tap(set.getWindow().getDecorView(), set.getString(R.string.str_save));
        await(set::isFinishing);
        JsonObject branches = ShopCentreTest.send(new okhttp3.Request.Builder().url(url + "api/shop/ds/order/expressBranch/availableList")
                .header("token", AccountManager.getInstance().getToken()).build());
        assertTrue(branches.toString(), branches.getAsJsonObject("data").getAsJsonArray("availableBranchList").get(1)
                .getAsJsonObject().get("choose").getAsInt() == 2);
    }
    /** 设为默认 on a fee template, confirmed, makes it the shop's default; the list then shows it as 默认. */
    @Test
    public void theFeeTemplateSetAsDefaultIsListedAsTheDefault() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity list = navigated(ARouter.getInstance().build("/app/ShopDeliveryTemplateActivity"),
                com.draletia.vvic.activity.shopsend.ShopDeliveryTemplateActivity.class);
        awaitShown(list, "按件计费");
        AppStart.tap(list.getWindow().getDecorView(), list.getString(R.string.shop_delivery_template_set_default));
        AppStart.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list.getString(R.string.dialog_define));
        // the row of 按件计费 now carries the default's badge and no 设为默认
        await(() -> {
            for (View row : rows(list.getWindow().getDecorView(), new java.util.ArrayList<>())) {
                List<String> texts = AppStart.visibleTexts(row);
                if (texts.contains("按件计费")) return texts.contains(list.getString(R.string.shop_delivery_template_default));
            }
            return false;
        });
    }

    /** A tap on a fee template's name (the row's text, not its container) opens the template's areas. */
    @Test
    public void tappingAFeeTemplatesNameOpensItsAreas() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity list = navigated(ARouter.getInstance().build("/app/ShopDeliveryTemplateActivity"),
                com.draletia.vvic.activity.shopsend.ShopDeliveryTemplateActivity.class);
        awaitShown(list, "按件计费");
        AppStart.tap(list.getWindow().getDecorView(), "按件计费");
        started(app, com.draletia.vvic.activity.shopsend.ShopAreaTemplateActivity.class);
    }

    /** A fee template's areas show each rule's unit and area above its weights and prices, each title beside its value. */
    @Test
    public void feeTemplateAreasShowEachTitleBesideItsValue() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity list = navigated(ARouter.getInstance().build("/app/ShopDeliveryTemplateActivity"),
                com.draletia.vvic.activity.shopsend.ShopDeliveryTemplateActivity.class);
        awaitShown(list, "按件计费");
        AppStart.tap(list.getWindow().getDecorView(), "按件计费");
        Activity areas = started(app, com.draletia.vvic.activity.shopsend.ShopAreaTemplateActivity.class);
        awaitShown(areas, "首件（件）:");
        View row = ShopCentreTest.shownTextView(areas.getWindow().getDecorView(), "首件（件）:");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        AccountScreensTest.assertBeside(row.findViewById(R.id.tv_first_weight_title), row.findViewById(R.id.tv_first_weight));
        AccountScreensTest.assertBeside(row.findViewById(R.id.tv_first_price_title), row.findViewById(R.id.tv_first_price));
        assertTrue(topInWindow(row.findViewById(R.id.tv_temp_title)) < topInWindow(row.findViewById(R.id.tv_area))
                && topInWindow(row.findViewById(R.id.tv_area)) < topInWindow(row.findViewById(R.id.tv_first_weight_title)));
    }

    /** The rows of the screen's lists. */
    private static List<View> rows(View view, List<View> rows) {
        if (view.getParent() instanceof RecyclerView) rows.add(view);
        else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) rows(((android.view.ViewGroup) view).getChildAt(i), rows);
        }
        return rows;
    }
}
