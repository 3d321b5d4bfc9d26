package com.draletia.vvic.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.myorder.MyOrderDaifaDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * My orders (section H): the order list and its search, cancelling an order, ... each opened as the app opens it,
 * on orders the buyer placed through the server's checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderJobsTest extends OrderJobsSupport {

    @Test
    public void myOrdersListsTheOrdersAndSearchFindsOne() throws Exception {
        JsonObject order = placeOrder("1007", 2, 0);
        String orderNo = order.get("orderNo").getAsString();
        Activity list = Robolectric.buildActivity(MyOrderActivity.class, new Intent(app, MyOrderActivity.class)).setup().get();
        String shown = String.join("|", waitFor(list, orderNo));
        assertTrue(shown, shown.contains(orderNo) && shown.contains("真丝印花半身裙") && shown.contains("待付款"));

        MyOrderSearchActivity.start(app, "S1007");
        Activity search = startNext(app);
        shown = String.join("|", waitFor(search, orderNo));
        assertTrue(shown, shown.contains(orderNo) && !shown.contains("男士重磅纯色T恤"));
    }

    @Test
    public void cancellingAnUnpaidOrderClosesIt() throws Exception {
        JsonObject order = placeOrder("1004", 1, 0);
        String orderNo = order.get("orderNo").getAsString();
        Activity cancel = open(ARouter.getInstance().build("/app/CancelOrderActivity").withString("mOrderJson", order.toString()));
        assertTrue(shows(cancel, orderNo));
        CancelOrderActivity screen = (CancelOrderActivity) cancel;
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

    @Test
    public void orderDetailShowsTheGoodsAndThePackage() throws Exception {
        String orderId = placeOrder("1002", 3, 5).get("orderId").getAsString();
        ship(orderId, "中通快递", "ZT2026121601");
        MyOrderDaifaDetailsActivity.start(app, orderId);
        Activity detail = startNext(app);
        String shown = String.join("|", waitFor(detail, "纯棉宽松短袖T恤女"));
        assertTrue(shown, shown.contains("中通快递  ZT2026121601") && shown.contains("纯棉宽松短袖T恤女") && shown.contains("王小明"));
        assertTrue(shown, viewWithText(detail.getWindow().getDecorView(), "查看物流") != null);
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
}
