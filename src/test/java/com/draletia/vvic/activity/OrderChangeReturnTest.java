package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlavik.module.base.eventbus.EventStringSingle;

import de.greenrobot.event.EventBus;

import apiserver.ApiServer;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The after-sales of the buyer's orders not covered elsewhere: on shop-shipped orders (apply, detail, manage, ship back), on
 * local-wholesale orders, goods sent back to the warehouse and a paid order changed, each opened as the app opens it,
 * by the buyer signed in through the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderChangeReturnTest extends OrderTestSupport {

    @Test
    public void afterSalesAppliedOnAShopShippedOrderShowsItsDetailAndStandsInTheList() throws Exception {
        // as the goods line of the shop-shipped order's detail opens it
        Activity apply = open(ARouter.getInstance().build("/app/ApplyForAfterSalesActivity")
                .withString("orderId", "SS202612010001").withString("orderNo", "SS202612010001").withString("skuId", "100100"));
        String form = String.join("|", waitFor(apply, "法式碎花连衣裙 夏季新款"));
        assertTrue(form, form.contains("法式碎花连衣裙 夏季新款") && form.contains("Q1001"));
        assertTrue(apply.findViewById(R.id.iv_add).isEnabled() && !apply.findViewById(R.id.iv_sub).isEnabled());
        apply.findViewById(R.id.iv_add).performClick();
        assertTrue(waitUntil(() -> "68.00".equals(((TextView) apply.findViewById(R.id.tv_rmb)).getText().toString())));
        // the reason row holds its words and arrow, so a tap on them opens the reasons
        assertEquals(apply.findViewById(R.id.rl_reason), apply.findViewById(R.id.tv_reason).getParent());
        apply.findViewById(R.id.rl_reason).performClick();
        Dialog reasons = dialogWith(R.id.rv_express);
        RecyclerView list = reasons.findViewById(R.id.rv_express);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        list.getChildAt(2).findViewById(R.id.rl_item).performClick();
        reasons.findViewById(R.id.tv_confirm).performClick();
        apply.findViewById(R.id.tv_submit).performClick();

        // the detail and the list are started through ARouter, whose start comes after the main looper's clock moves on
        assertTrue(waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Activity detail = startNext(app);
        String shown = String.join("|", waitFor(detail, "与描述不符"));
        assertTrue(shown, shown.contains("待商家审核") && shown.contains("退货 1 件，申请退款 ¥68.00") && shown.contains("与描述不符"));

        ARouter.getInstance().build("/app/AfterSalesManagementShopSendActivity").navigation(app);
        assertTrue(waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Activity manage = startNext(app);
        String row = rowOf(manage, "退货 1 件，申请退款 ¥68.00");
        assertTrue(row, row.contains("云裳服饰") && row.contains("待商家审核"));
    }

    /** The goods of a request the shop agreed to are sent back from its detail, which then waits for the shop. */
    @Test
    public void goodsOfAnAgreedRequestAreSentBackFromItsDetail() throws Exception {
        String no = post("api/customer/reverse/applyForSaleSubmit", "{\"orderNo\":\"SS202612010001\",\"skuId\":\"100100\","
                + "\"skuNum\":1,\"reverseReason\":\"2\"}").get("reverseOrderNo").getAsString();
        // the shop of the goods agrees, as its after-sales screen does
        String shopToken = JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder().url(url + "v1/user/login")
                .post(new FormBody.Builder().add("username", "13800000002").add("password", "vvic5678").build()).build())
                .execute().body().string()).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        new OkHttpClient().newCall(new Request.Builder().url(url + "api/shop/reverse/batchAudit").header("token", shopToken)
                .post(RequestBody.create("{\"reverseOrderIds\":[\"" + no + "\"],\"agree\":1,\"reverseDeliveryAddress\":"
                        + "\"十三行新中国大厦3F A312 云裳服饰收\"}", MediaType.get("application/json"))).build()).execute().close();

        // as the request's row in the after-sales list opens it
        Activity detail = open(ARouter.getInstance().build("/app/AfterTheDetailsActivity").withString("reverseOrderNo", no));
        assertTrue(shows(detail, "寄回商品"));
        viewWithText(detail.getWindow().getDecorView(), "寄回商品").performClick();
        assertTrue(waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Activity send = startNext(app);
        assertTrue(shows(send, "十三行新中国大厦3F A312 云裳服饰收"));
        ((EditText) send.findViewById(R.id.et_express_no)).setText("YT2026121655");
        send.findViewById(R.id.ll_express_company).performClick();
        Dialog expresses = dialogWith(R.id.tv_confirm);
        RecyclerView list = expresses.findViewById(R.id.rv_express);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        list.getChildAt(0).findViewById(R.id.rl_item).performClick();
        expresses.findViewById(R.id.tv_confirm).performClick();
        assertTrue(shows(send, "圆通快递"));
        send.findViewById(R.id.tv_send_confirm).performClick();
        assertTrue(waitUntil(send::isFinishing));

        Activity again = open(ARouter.getInstance().build("/app/AfterTheDetailsActivity").withString("reverseOrderNo", no));
        assertTrue(shows(again, "待商家收货"));
    }

    /** A refund applied for on the goods of a received local-wholesale order stands in the after-sales list. */
    @Test
    public void refundAppliedOnALocalWholesaleOrderStandsInTheAfterSalesList() throws Exception {
        placeOrder("1007", 2, 7);
        // as the after-sales search's apply button opens it; the order just placed stands first
        Activity apply = open(ARouter.getInstance().build("/physical/PhysicalApplyRefundActivity"));
        String row = rowOf(apply, "真丝印花半身裙");
        assertTrue(row, row.contains("x2"));
        apply.findViewById(R.id.iv_add).performClick();
        assertTrue(waitUntil(() -> "共1件".equals(((TextView) apply.findViewById(R.id.tv_total_count)).getText().toString())));
        apply.findViewById(R.id.tv_submit).performClick();
        dialogWith(R.id.btn_confirm).findViewById(R.id.btn_confirm).performClick();

        assertTrue(waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        row = rowOf(startNext(app), "申请退款 ¥158.00");
        assertTrue(row, row.contains("西湖丝语") && row.contains("仅退款") && row.contains("待商家审核"));
    }

    @Test
    public void goodsSentBackStandInTheSendRecords() throws Exception {
        Activity apply = sendBackWithAnAddress();
        apply.findViewById(R.id.tv_submit).performClick();
        assertTrue(waitUntil(() -> ShadowToast.showedToast("提交成功")));

        Activity manager = Robolectric.buildActivity(ReturnManagerActivity.class, new Intent(app, ReturnManagerActivity.class)).setup().get();
        manager.findViewById(R.id.rl_send_record).performClick();
        SendRecordActivity records = (SendRecordActivity) startNext(manager);
        String row = rowOf(records, "通勤条纹衬衫女长袖");
        Matcher no = Pattern.compile("寄回单号：(SB\\w+)").matcher(row);
        assertTrue(row, no.find());

        // the records' search (the title bar's icon) finds it by its number
        ((ViewGroup) records.mTitleBar.findViewById(R.id.ll_right)).getChildAt(0).performClick();
        Activity search = startNext(records);
        EditText keywords = search.findViewById(R.id.et_search);
        keywords.setText(no.group(1));
        keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        row = rowOf(search, "寄回单号：" + no.group(1));
        assertTrue(row, row.contains("通勤条纹衬衫女长袖"));
        // a number none has: the empty page keeps no row of the search before
        keywords.setText("SB无此单号");
        keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(!String.join("|", waitFor(search, "暂无寄回记录")).contains("通勤条纹衬衫女长袖"));
    }

    /** The send-back of a new return of two C1003, as the return record's "send back" button opens it, once its address is picked. */
    private Activity sendBackWithAnAddress() throws Exception {
        String refundId = fileReturn(placeOrder("1003", 2, 5));
        Activity apply = open(ARouter.getInstance().build("/app/ApplySendBackDetailActivity").withString("refundId", refundId));
        assertTrue(shows(apply, "通勤条纹衬衫女长袖"));
        // the address list hands the picked address back so
        EventStringSingle picked = new EventStringSingle();
        picked.text = "{\"consignee\":\"王小明\",\"mobile\":\"13800000001\",\"province\":\"广东省\",\"city\":\"广州市\","
                + "\"area\":\"越秀区\",\"address\":\"人民南路1号\"}";
        EventBus.getDefault().post(picked);
        // the couriers for that address come in
        assertTrue(shows(apply, "圆通快递"));
        return apply;
    }

    /** The send-back's courier picker lists the couriers with a 确定 to tap, which puts the picked one on the page. */
    @Test
    public void sendBackCourierPickerConfirmsThePickedCourier() throws Exception {
        Activity apply = sendBackWithAnAddress();
        apply.findViewById(R.id.rl_select_express).performClick();
        android.app.Dialog picker = dialogWith(R.id.rv_send_back_express);
        View root = picker.getWindow().getDecorView();
        ViewGroup rows = picker.findViewById(R.id.rv_send_back_express);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, root.getMeasuredHeight());
        View last = rows.getChildAt(rows.getChildCount() - 1);
        String name = ((TextView) last.findViewById(R.id.tv_express_full_name)).getText().toString();
        last.performClick();
        TextView confirm = picker.findViewById(R.id.tv_confirm);
        assertTrue("确定".contentEquals(confirm.getText()) && confirm.getHeight() > 1);
        confirm.performClick();
        assertTrue(!picker.isShowing() && name.contentEquals(((TextView) apply.findViewById(R.id.tv_express_name)).getText()));
    }

    /** The send-back form shows its goods beside their picture, a SKU's colour and size on one line, and its submit at its foot. */
    @Test
    public void sendBackFormShowsItsGoodsBesideTheirPictureAndItsSubmitAtItsFoot() throws Exception {
        String refundId = fileReturn(placeOrder("1003", 2, 5));
        Activity apply = open(ARouter.getInstance().build("/app/ApplySendBackDetailActivity").withString("refundId", refundId));
        assertTrue(shows(apply, "通勤条纹衬衫女长袖"));
        shownTexts(apply);
        View picture = apply.findViewById(R.id.iv_goods);
        assertTrue(picture.getHeight() > 0 && topInWindow(apply.findViewById(R.id.tv_title)) < topInWindow(picture) + picture.getHeight());
        assertEquals(topInWindow(apply.findViewById(R.id.tv_goods_color)), topInWindow(apply.findViewById(R.id.tv_goods_size)));
        View submit = apply.findViewById(R.id.tv_submit);
        assertEquals(apply.getWindow().getDecorView().getHeight(), topInWindow(submit) + submit.getHeight());
    }

    /** The send-back form shows the sender's and the receiver's name and phone on one line, each address under them. */
    @Test
    public void sendBackFormShowsEachNameAndPhoneOnOneLine() throws Exception {
        Activity apply = sendBackWithAnAddress();
        shownTexts(apply);
        for (int[] ids : new int[][]{{R.id.tv_deliver_name, R.id.tv_deliver_phone, R.id.tv_deliver_address},
                {R.id.tv_temp_name, R.id.tv_temp_phone, R.id.tv_temp_address}}) {
            View name = apply.findViewById(ids[0]), phone = apply.findViewById(ids[1]), address = apply.findViewById(ids[2]);
            assertTrue(name.getHeight() > 0 && topInWindow(phone) == topInWindow(name)
                    && ShopSendTest.leftInWindow(phone) > ShopSendTest.leftInWindow(name)
                    && topInWindow(address) >= topInWindow(name) + name.getHeight());
        }
    }

    /** A send-back cancelled stands as cancelled in the send records, and their 已取消 filter keeps it. */
    @Test
    public void cancelledSendBackStandsUnderTheCancelledFilter() throws Exception {
        String sendBackId = sendBack("1003").get("sendBackId").getAsString();
        post("v1/refund/sendBack/cancel?sendBackId=" + sendBackId, "{}");

        SendRecordActivity records = Robolectric.buildActivity(SendRecordActivity.class).setup().get();
        assertTrue(rowOf(records, "通勤条纹衬衫女长袖").contains("已取消"));
        records.findViewById(R.id.ll_filter).performClick();
        android.widget.ListView filter = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_filter);
        filter.performItemClick(filter.getAdapter().getView(4, null, filter), 4, 4);
        assertEquals("已取消", ((TextView) records.findViewById(R.id.tv_filter)).getText().toString());
        String row = rowOf(records, "通勤条纹衬衫女长袖");
        assertTrue(row, row.contains("已取消"));
    }

    /** A new buyer's two unpaid send-backs, picked in the send records at first, are paid at once by one bill of their fees. */
    @Test
    public void unpaidSendBacksInTheRecordsArePaidAtOnce() throws Exception {
        com.lorlavik.lib.base.base.Account buyer = signUpNewNumber();
        com.lorlavik.lib.base.manager.AccountManager.getInstance().updateFromAccount(buyer);
        token = buyer.getToken();
        java.math.BigDecimal fees = java.math.BigDecimal.ZERO;
        for (String item : new String[]{"1003", "1004"}) fees = fees.add(sendBack(item).get("waitAmount").getAsBigDecimal());
        SendRecordActivity records = Robolectric.buildActivity(SendRecordActivity.class).setup().get();
        // the send-backs to pay stand picked at first
        assertTrue(shows(records, "男士重磅纯色T恤"));
        viewWithText(records.getWindow().getDecorView(), "合并付款").performClick();
        Dialog pay = dialogWith(R.id.text_view7);
        assertEquals(fees.setScale(2).toPlainString(), ((TextView) pay.findViewById(R.id.text_view7)).getText().toString());
        // none is cancelled: the 已取消 filter's empty page leaves no send-back for the bar to count or pay
        pay.dismiss();
        records.findViewById(R.id.ll_filter).performClick();
        android.widget.ListView filter = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_filter);
        filter.performItemClick(filter.getAdapter().getView(4, null, filter), 4, 4);
        waitFor(records, "暂无寄回记录");
        assertTrue(viewWithText(records.getWindow().getDecorView(), "合并付款") == null);
    }

    /** The change-order screen has its title bar at the top, above the order's goods. */
    @Test
    public void changeOrderShowsItsTitleBarAtTheTop() throws Exception {
        JsonObject order = placeOrder("1002", 1, 5);
        ChangeOrderNewActivity change = (ChangeOrderNewActivity) open(ARouter.getInstance().build("/app/ChangeOrderNewActivity")
                .withString("currentOrderStr", order.toString()));
        assertTrue(shows(change, "纯棉宽松短袖T恤女"));
        assertTrue(topInWindow(change.findViewById(R.id.title_bar)) < topInWindow(change.findViewById(R.id.rv_pull_refresh)));
        awaitAnswers();
    }

    @Test
    public void takingAPieceOffAPaidOrderShowsWhatIsPaidBack() throws Exception {
        JsonObject order = placeOrder("1002", 3, 5);
        // as the order list's "change order" button opens it
        ChangeOrderNewActivity change = (ChangeOrderNewActivity) open(ARouter.getInstance().build("/app/ChangeOrderNewActivity")
                .withString("currentOrderStr", order.toString()));
        assertTrue(shows(change, "纯棉宽松短袖T恤女"));
        // the order's detail and its pricing are in (an answer that came after the tap would set the pieces or the
        // amount back)
        assertTrue(waitUntil(() -> "¥83.00".equals(change.mChangedAmountTv.getText().toString())));
        change.findViewById(R.id.iv_sub).performClick();
        // the server reprices 2 pieces of ¥25.00 and the ¥8.00 express at ¥58.00 of the ¥83.00 paid: ¥25.00 comes back
        waitUntil(() -> "¥58.00".equals(change.mChangedAmountTv.getText().toString()));
        assertEquals("¥58.00", change.mChangedAmountTv.getText().toString());
        assertEquals("退还金额: ¥25.00", change.mPriceTextTv.getText().toString() + change.mPriceTv.getText());
        assertEquals("提交修改", ((android.widget.TextView) change.findViewById(R.id.tv_submit_order)).getText().toString());
    }

    /** The order's value-added service stays priced in when its goods are changed: only the piece taken off comes back. */
    @Test
    public void changingAnOrderWithAValueAddedServiceKeepsItsFee() throws Exception {
        JsonObject cart = post("cart/batchBuyNow", "{\"itemId\":\"1006\",\"skuInfoList\":[{\"colorId\":\"101\",\"sizeId\":\"202\",\"amount\":2}]}");
        String orderId = post("v1/merge-order-confirm", "{\"orderList\":[{\"cartIdList\":" + cart.get("cart_id")
                + ",\"advancePackingList\":[{\"serviceId\":\"VA2\",\"num\":1}]}],\"consignee\":\"王小明\",\"mobile\":\"13800000001\","
                + "\"address\":\"人民南路1号\"}").getAsJsonArray("orderIds").get(0).getAsString();
        ApiServer.app().store.setOrderStatus(orderId, 5);
        JsonObject order = post("v1/order/detail?orderId=" + orderId, "{}");
        ChangeOrderNewActivity change = (ChangeOrderNewActivity) open(ARouter.getInstance().build("/app/ChangeOrderNewActivity")
                .withString("currentOrderStr", order.toString()));
        // 2 pieces of ¥75.00, the ¥8.00 express and the ¥1.00 bag, as paid
        assertTrue(waitUntil(() -> "¥159.00".equals(change.mChangedAmountTv.getText().toString())));
        // the goods row's stepper is there once its list is laid out
        assertTrue(waitUntil(() -> change.findViewById(R.id.iv_sub) != null));
        change.findViewById(R.id.iv_sub).performClick();
        waitUntil(() -> "¥84.00".equals(change.mChangedAmountTv.getText().toString()));
        assertEquals("退还金额: ¥75.00", change.mPriceTextTv.getText().toString() + change.mPriceTv.getText());
    }

    /** A received order of the shop's own delivery, placed in the app, takes an after-sales request from its detail. */
    @Test
    public void aReceivedShopDeliveryOrderTakesAfterSalesFromItsDetail() throws Exception {
        JsonObject cart = post("cart/batchBuyNow", "{\"itemId\":\"1008\",\"skuInfoList\":[{\"colorId\":\"101\",\"sizeId\":\"202\",\"amount\":2}]}");
        String orderId = post("v1/merge-order-confirm", "{\"orderList\":[{\"cartIdList\":" + cart.get("cart_id")
                + ",\"orderType\":\"3\"}],\"consignee\":\"王小明\",\"mobile\":\"13800000001\",\"address\":\"人民南路1号\"}")
                .getAsJsonArray("orderIds").get(0).getAsString();
        ApiServer.app().store.setOrderStatus(orderId, 7);
        com.draletia.vvic.activity.myorder.MyOrderDaifaDetailsActivity.start(app, orderId);
        Activity detail = startNext(app);
        assertTrue(shows(detail, "申请退款"));
        viewWithText(detail.getWindow().getDecorView(), "申请退款").performClick();
        assertTrue(waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Activity apply = startNext(app);
        // both pieces at ¥238.00 can go back
        EditText amount = apply.findViewById(R.id.tv_apply_return_amount);
        assertTrue(waitUntil(() -> "476.00".equals(amount.getText().toString())));
    }

    /** A request the shop hasn't reviewed yet is cancelled from its detail. */
    @Test
    public void aRequestNotReviewedYetIsCancelledFromItsDetail() throws Exception {
        String no = post("api/customer/reverse/applyForSaleSubmit", "{\"orderNo\":\"SS202612010001\",\"skuId\":\"100100\","
                + "\"skuNum\":1,\"reverseReason\":\"2\"}").get("reverseOrderNo").getAsString();
        Activity detail = open(ARouter.getInstance().build("/app/AfterTheDetailsActivity").withString("reverseOrderNo", no));
        assertTrue(shows(detail, "取消申请"));
        viewWithText(detail.getWindow().getDecorView(), "取消申请").performClick();
        dialogWith(R.id.btn_confirm).findViewById(R.id.btn_confirm).performClick();
        // the detail reloads from the server
        assertTrue(shows(detail, "已取消"));
    }

    /** A shop-shipped request's negotiation history, opened from its detail, shows the buyer's application. */
    @Test
    public void theNegotiationHistoryOfAShopShippedRequestShowsItsApplication() throws Exception {
        Activity detail = open(ARouter.getInstance().build("/app/AfterTheDetailsActivity").withString("reverseOrderNo", "RS202612040001"));
        assertTrue(shows(detail, "尺码不合适"));
        detail.findViewById(R.id.rl_negotiation_history).performClick();
        assertTrue(waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        String row = rowOf(startNext(app), "买家发起退货申请");
        assertTrue(row, row.contains("退货原因：尺码不合适；退货1件，申请退款 ¥98.00"));
    }

    /** The request's detail shows its steps, the goods beside their picture, and its buttons at its foot. */
    @Test
    public void afterSalesDetailShowsItsStepsAndItsGoodsBesideTheirPicture() throws Exception {
        Activity detail = open(ARouter.getInstance().build("/app/AfterTheDetailsActivity").withString("reverseOrderNo", "RS202612040001"));
        assertTrue(shows(detail, "尺码不合适"));
        shownTexts(detail);
        RecyclerView steps = detail.findViewById(R.id.rv_state);
        assertTrue(steps.getHeight() > 0 && steps.getChildAt(0).getHeight() > 0);
        View picture = detail.findViewById(R.id.iv_show), itemNo = detail.findViewById(R.id.tv_type);
        assertTrue(picture.getHeight() > 0 && ((View) itemNo.getParent()).getLeft() >= picture.getRight()
                && topInWindow(itemNo) < topInWindow(picture) + picture.getHeight());
        View buttons = detail.findViewById(R.id.fl_bottom);
        assertEquals(detail.getWindow().getDecorView().getHeight(), topInWindow(buttons) + buttons.getHeight());
        // no goods went back by express yet: no express number to copy
        assertTrue(!detail.findViewById(R.id.tv_copy_express_no).isShown());
    }

    /** The goods' stepper stands on their row, and the amount paid back and the submit button under the goods. */
    @Test
    public void changeOrderShowsTheStepperOnTheGoodsAndTheAmountUnderThem() throws Exception {
        JsonObject order = placeOrder("1002", 3, 5);
        ChangeOrderNewActivity change = (ChangeOrderNewActivity) open(ARouter.getInstance().build("/app/ChangeOrderNewActivity")
                .withString("currentOrderStr", order.toString()));
        assertTrue(waitUntil(() -> "¥83.00".equals(change.mChangedAmountTv.getText().toString())));
        shownTexts(change);
        // the consignee's name and phone on one line, as on the order's detail
        assertEquals(topInWindow(change.findViewById(R.id.tv_name)), topInWindow(change.findViewById(R.id.tv_phone)));
        View sub = change.findViewById(R.id.iv_sub), count = change.findViewById(R.id.et_count);
        assertTrue(sub.getHeight() > 0 && change.findViewById(R.id.iv_add).getWidth() > 0
                && Math.abs(topInWindow(sub) - topInWindow(count)) < count.getHeight());
        sub.performClick();
        assertTrue(waitUntil(() -> "¥58.00".equals(change.mChangedAmountTv.getText().toString())));
        shownTexts(change);
        View list = change.findViewById(R.id.rv_pull_refresh), price = change.findViewById(R.id.tv_price),
                submit = change.findViewById(R.id.tv_submit_order);
        assertTrue(price.isShown() && topInWindow(price) >= topInWindow(list) + list.getHeight()
                && Math.abs(topInWindow(price) - topInWindow(submit)) < submit.getHeight());
    }

    /** The after-sales form shows the goods beside their picture, the stepper on its row, the submit at its foot. */
    @Test
    public void afterSalesFormShowsItsGoodsStepperAndSubmitWhereTheyBelong() throws Exception {
        Activity apply = open(ARouter.getInstance().build("/app/ApplyForAfterSalesActivity")
                .withString("orderId", "SS202612010001").withString("orderNo", "SS202612010001").withString("skuId", "100100"));
        assertTrue(shows(apply, "Q1001"));
        shownTexts(apply);
        View picture = apply.findViewById(R.id.iv_img), add = apply.findViewById(R.id.iv_add), count = apply.findViewById(R.id.tv_num);
        assertTrue(topInWindow(apply.findViewById(R.id.tv_title)) < topInWindow(picture) + picture.getHeight());
        assertTrue(Math.abs(topInWindow(add) - topInWindow(count)) < count.getHeight());
        View foot = apply.findViewById(R.id.fl_bottom);
        assertEquals(apply.getWindow().getDecorView().getHeight(), topInWindow(foot) + foot.getHeight());
    }

    /** A paid order of the item, its goods returned and sent back by express as the send-back form does; the submit's answer. */
    private JsonObject sendBack(String itemId) throws Exception {
        JsonObject order = placeOrder(itemId, 1, 5);
        String refundId = fileReturn(order);
        String goods = post("v1/user/order_refund_detail?refundId=" + refundId, "{}").getAsJsonArray("orderRefundDetails")
                .get(0).getAsJsonObject().get("refundDetailsId").getAsString();
        return post("v1/refund/sendBack/submit", "{\"consigneeAddress\":{\"consignee\":\"王小明\",\"mobile\":\"13800000001\","
                + "\"province\":\"广东省\",\"city\":\"广州市\",\"area\":\"越秀区\",\"address\":\"人民南路1号\"},"
                + "\"orderRefundDetails\":[{\"refundDetailsId\":\"" + goods + "\"}],\"express\":{\"expressId\":\"1\"}}");
    }
}
