package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * After-sales and settings of the buyer's orders (section H): the return records reached from the return manager,
 * the same-style substitute switch, the orders waiting for a review.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnsJobsTest extends OrderJobsSupport {

    @Test
    public void returnRecordsListTheReturnFiledOnAPaidOrder() throws Exception {
        JsonObject order = placeOrder("1003", 2, 5);
        String detailId = order.getAsJsonArray("itemList").get(0).getAsJsonObject().get("orderDetailsId").getAsString();
        post("v1/user/order_refund_add?orderId=" + order.get("orderId").getAsString()
                + "&orderRefundDetails=" + java.net.URLEncoder.encode("[{\"orderDetailsId\":\"" + detailId
                + "\",\"returnNum\":1,\"returnReasonId\":\"2\",\"returnReason\":\"尺码不合适\"}]", "UTF-8"), "{}");

        Activity manager = Robolectric.buildActivity(ReturnManagerActivity.class, new Intent(app, ReturnManagerActivity.class)).setup().get();
        manager.findViewById(R.id.rl_return_record).performClick();
        Activity records = startNext(manager);
        String row = rowOf(records, "通勤条纹衬衫女长袖");
        assertTrue(row, row.contains("货号：C1003") && row.contains("蓝白条") && row.contains("退货单号：RF"));
    }

    @Test
    public void sameStyleSwitchIsKeptForTheNextVisit() throws Exception {
        SetSameOrderActivity settings = (SetSameOrderActivity) open(ARouter.getInstance().build("/app/SetSameOrderActivity"));
        boolean before = post("api/user/switch/query?key=" + SetSameOrderActivity.SWITCH_KEY, "{}").get("switchFlag").getAsBoolean();
        assertTrue(waitUntil(() -> settings.binding.moreButton.isSelected() == before));
        settings.binding.moreButton.performClick();
        assertTrue(waitUntil(() -> settings.binding.moreButton.isSelected() == !before));

        SetSameOrderActivity again = Robolectric.buildActivity(SetSameOrderActivity.class).setup().get();
        assertTrue(waitUntil(() -> again.binding.moreButton.isSelected() == !before));
        assertEquals(!before, again.binding.rootLayout.isShown());
    }

    @Test
    public void myReviewsListTheReceivedOrderToReview() throws Exception {
        String orderNo = placeOrder("1006", 1, 7).get("orderNo").getAsString();
        Activity reviews = open(ARouter.getInstance().build("/app/MyCommentActivity"));
        String row = rowOf(reviews, "订单号：" + orderNo);
        assertTrue(row, row.contains("直筒水洗牛仔裤男") && row.contains("N1006"));
    }
}
