package com.draletia.vvic.activity;

import static com.draletia.vvic.activity.ShopCentreJobsTest.json;
import static com.draletia.vvic.activity.ShopCentreJobsTest.placePaidOrder;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.shopsend.ShopDeliveryFeeSetActivity;
import com.draletia.vvic.activity.shopsend.ShopSendOpenAcountActivity;
import com.lorlavik.lib.base.manager.AccountManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The shop owner's shop-send bill and delivery fee screens (jobs 90, 91), opened by their routes as the app's callers do,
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
}
