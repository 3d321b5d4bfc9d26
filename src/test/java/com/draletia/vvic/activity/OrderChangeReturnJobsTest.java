package com.draletia.vvic.activity;

import static com.draletia.vvic.activity.OrderJobsSupport.dialogWith;
import static com.draletia.vvic.activity.OrderJobsSupport.rowOf;
import static com.draletia.vvic.activity.OrderJobsSupport.waitFor;
import static com.draletia.vvic.activity.OrderJobsSupport.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.google.gson.JsonObject;
import com.lorlavik.lib.base.manager.AccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The after-sales of section H not covered elsewhere: on shop-shipped orders (apply, detail, manage) and on
 * local-wholesale orders, each opened as the app opens it, by the buyer signed in through the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderChangeReturnJobsTest {

    private OrderJobsSupport s;

    @Before
    public void signInAsABuyer() throws Exception {
        ShadowChoreographer.setPaused(true);
        s = new OrderJobsSupport();
    }

    @After
    public void letFramesRunAgain() {
        ShadowChoreographer.setPaused(false);
        AccountManager.getInstance().clear();
    }

    @Test
    public void afterSalesAppliedOnAShopShippedOrderShowsItsDetailAndStandsInTheList() throws Exception {
        // as the goods line of the shop-shipped order's detail opens it
        Activity apply = s.open(ARouter.getInstance().build("/app/ApplyForAfterSalesActivity")
                .withString("orderId", "SS202612010001").withString("orderNo", "SS202612010001").withString("skuId", "100100"));
        String form = String.join("|", waitFor(apply, "法式碎花连衣裙 夏季新款"));
        assertTrue(form, form.contains("法式碎花连衣裙 夏季新款") && form.contains("Q1001"));
        assertTrue(apply.findViewById(R.id.iv_add).isEnabled() && !apply.findViewById(R.id.iv_sub).isEnabled());
        apply.findViewById(R.id.iv_add).performClick();
        assertTrue(waitUntil(() -> "68.00".equals(((TextView) apply.findViewById(R.id.tv_rmb)).getText().toString())));
        apply.findViewById(R.id.rl_reason).performClick();
        Dialog reasons = dialogWith(R.id.rv_express);
        RecyclerView list = reasons.findViewById(R.id.rv_express);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        list.getChildAt(2).findViewById(R.id.rl_item).performClick();
        reasons.findViewById(R.id.tv_confirm).performClick();
        apply.findViewById(R.id.tv_submit).performClick();

        // the detail and the list are started through ARouter, whose start comes after the main looper's clock moves on
        assertTrue(waitUntil(() -> shadowOf(s.app).peekNextStartedActivity() != null));
        Activity detail = s.startNext(s.app);
        String shown = String.join("|", waitFor(detail, "与描述不符"));
        assertTrue(shown, shown.contains("待商家审核") && shown.contains("退货 1 件，申请退款 ¥68.00") && shown.contains("与描述不符"));

        ARouter.getInstance().build("/app/AfterSalesManagementShopSendActivity").navigation(s.app);
        assertTrue(waitUntil(() -> shadowOf(s.app).peekNextStartedActivity() != null));
        Activity manage = s.startNext(s.app);
        String row = rowOf(manage, "退货 1 件，申请退款 ¥68.00");
        assertTrue(row, row.contains("云裳服饰") && row.contains("待商家审核"));
    }

    @Test
    public void localWholesaleReturnStandsInTheAfterSalesList() throws Exception {
        JsonObject order = s.placeOrder("1009", 2, 7);
        String skuId = order.getAsJsonArray("itemList").get(0).getAsJsonObject().get("skuId").getAsString();
        s.post("api/customer/reverse/st/applyForSaleSubmit", "{\"reverseType\":1,\"requestList\":[{\"orderId\":\""
                + order.get("orderId").getAsString() + "\",\"itemList\":[{\"skuList\":[{\"skuId\":\"" + skuId
                + "\",\"cancelNum\":1,\"reverseReason\":2}]}]}]}");
        Activity manage = s.open(ARouter.getInstance().build("/physical/PhysicalAfterSalesManagementActivity"));
        String row = rowOf(manage, "退货 1 件，申请退款 ¥19.00");
        assertTrue(row, row.contains("小童星") && row.contains("待商家审核") && row.contains("退货退款"));
    }
}
