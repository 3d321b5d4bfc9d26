package com.draletia.vvic.activity;

import static com.draletia.vvic.activity.ShopCentreJobsTest.json;
import static com.draletia.vvic.activity.ShopCentreJobsTest.placePaidOrder;
import static com.draletia.vvic.activity.ShopCentreJobsTest.waitForText;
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
 * The shop owner's shop-send list, bill and delivery fee screens (jobs 89-91), opened by their routes as the app's callers do,
 * against the API stand-in's data (shop owner 13800000002 of shop 501, buyer 13800000001).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopSendJobsTest extends ScreenJobTestBase {

    @Before
    public void logInAsAShopOwner() throws Exception {
        logIn("13800000002", "vvic5678");
    }

    // ---- 90. open a bill: the paid order's goods are billed, and the shop-send list shows it billed ----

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

    // ---- 89. shop-send list: an order the shop shipped is under the shipped tab; the search box finds an order by its number ----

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

    // ---- 89. ship from the order detail: the courier picked by its name, the number sent; the detail and the list show it shipped ----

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

    /** Whether the shop-send list's row of the order shows the text. */
    private static boolean rowShows(Activity list, String orderNo, String text) {
        RecyclerView rows = ((PullToRefreshRecyclerView) list.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        // as ShopCentreJobsTest lays out the lists the pull-to-refresh frames leave without rows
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

    // ---- 91. delivery fee: the fee saved is the one the screen shows next time ----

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
    /** Job 91: the express branch picked on the express setting is saved by its 保存; the server then answers it chosen. */
    @Test
    public void theExpressBranchPickedIsSavedByItsSaveButton() throws Exception {
        Activity set = navigated(ARouter.getInstance().build("/app/ShopSendExpressSetActivity"),
                com.draletia.vvic.activity.shopsend.ShopSendExpressSetActivity.class);
        awaitShown(set, "顺丰速运");
        RecyclerView list = set.findViewById(R.id.recyclerView);
        list.getChildAt(1).findViewById(R.id.ll_background).performClick();
        AppStart.tap(set.getWindow().getDecorView(), set.getString(R.string.str_save));
        await(set::isFinishing);
        JsonObject branches = ShopCentreJobsTest.send(new okhttp3.Request.Builder().url(url + "api/shop/ds/order/expressBranch/availableList")
                .header("token", AccountManager.getInstance().getToken()).build());
        assertTrue(branches.toString(), branches.getAsJsonObject("data").getAsJsonArray("availableBranchList").get(1)
                .getAsJsonObject().get("choose").getAsInt() == 2);
    }
    /** Job 91: 设为默认 on a fee template, confirmed, makes it the shop's default; the list then shows it as 默认. */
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

    /** The rows of the screen's lists. */
    private static List<View> rows(View view, List<View> rows) {
        if (view.getParent() instanceof RecyclerView) rows.add(view);
        else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) rows(((android.view.ViewGroup) view).getChildAt(i), rows);
        }
        return rows;
    }
}
