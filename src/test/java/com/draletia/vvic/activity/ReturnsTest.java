package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.myorder.MyOrderDaifaDetailsActivity;
import com.draletia.vvic.ui.view.CanReturnProductView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * After-sales and settings of the buyer's orders: a return asked for from the order detail, the return
 * records reached from the return manager, a return's express changed and its goods taken out, the same-style
 * substitute switch and a substitute picked, the orders waiting for a review and a review published.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnsTest extends OrderTestSupport {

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
        // its handling fee is unpaid: the row pays its bill
        assertTrue(row, row.contains("待付款") && row.contains("立即支付"));
        viewWithText(records.getWindow().getDecorView(), "立即支付").performClick();
        assertEquals("3.00", ((TextView) dialogWith(R.id.text_view7).findViewById(R.id.text_view7)).getText().toString());
    }

    /** The after-sales centre keeps its notice strip hidden while the server has no notice for it. */
    @Test
    public void returnManagerShowsNoEmptyNoticeStrip() throws Exception {
        Activity manager = Robolectric.buildActivity(ReturnManagerActivity.class, new Intent(app, ReturnManagerActivity.class)).setup().get();
        awaitAnswers();
        idleMain();
        assertTrue(shownTexts(manager).contains("售后单管理"));
        assertTrue(!manager.findViewById(R.id.ll_notice).isShown());
    }

    /** The return-reason screen takes the reason tapped in its list once 确定 confirms it. */
    @Test
    public void returnReasonScreenTakesTheReasonTapped() throws Exception {
        Activity screen = open(ARouter.getInstance().build("/app/ReturnReasonActivity"));
        screen.findViewById(R.id.rl_reason).performClick();
        Dialog dialog = dialogWith(R.id.rv_express);
        RecyclerView reasons = dialog.findViewById(R.id.rv_express);
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        reasons.layout(0, 0, 1080, 1500);
        reasons.getChildAt(1).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(shows(screen, "尺码不合适"));
    }

    /** The list of goods that can't be returned closes, without a crash, when the system restores it in a new process. */
    @Test
    public void notReturnableGoodsScreenRestoredWithoutItsListCloses() throws Exception {
        java.lang.reflect.Field items = NotReturnMoreProductActivity.class.getDeclaredField("returnItems");
        items.setAccessible(true);
        items.set(null, null);
        Activity screen = Robolectric.buildActivity(NotReturnMoreProductActivity.class, new Intent(app, NotReturnMoreProductActivity.class)).create(new android.os.Bundle()).get();
        assertTrue(screen.isFinishing());
    }

    /** The records' status filter narrows them to the returns in the status picked. */
    @Test
    public void returnRecordsNarrowToTheStatusPicked() throws Exception {
        fileReturn(placeOrder("1003", 1, 5));
        String cancelled = fileReturn(placeOrder("1004", 1, 7));
        String label = post("v1/user/order_refund_detail?refundId=" + cancelled, "{}").getAsJsonArray("orderRefundDetails")
                .get(0).getAsJsonObject().get("labelNo").getAsString();
        post("v1/refund/cancel_fail_labels", "{\"refundId\":\"" + cancelled + "\",\"cancelParamsLst\":[{\"labelNo\":\"" + label + "\"}]}");

        Activity records = Robolectric.buildActivity(ReturnRecordActivity.class).setup().get();
        assertTrue(shows(records, "通勤条纹衬衫女长袖") && shows(records, "男士重磅纯色T恤"));
        assertTrue(shows(records, "退货状态"));
        pickState(records, "已取消");
        assertTrue(waitUntil(() -> !String.join("|", shownTexts(records)).contains("通勤条纹衬衫女长袖")));
        String row = rowOf(records, "男士重磅纯色T恤");
        assertTrue(row, row.contains("已取消"));
    }

    /** A new buyer's unpaid returns, all picked in the records at first, are paid at once by one bill of their fees. */
    @Test
    public void unpaidReturnsInTheRecordsArePaidAtOnce() throws Exception {
        com.lorlavik.lib.base.base.Account buyer = signUpNewNumber();
        com.lorlavik.lib.base.manager.AccountManager.getInstance().updateFromAccount(buyer);
        token = buyer.getToken();
        fileReturn(placeOrder("1007", 1, 7));
        fileReturn(placeOrder("1001", 1, 7));
        Activity records = Robolectric.buildActivity(ReturnRecordActivity.class).setup().get();
        assertTrue(shows(records, "本月剩余额度") && shows(records, "真丝印花半身裙") && shows(records, "法式碎花连衣裙 夏季新款"));
        viewWithText(records.getWindow().getDecorView(), "合并付款").performClick();
        Dialog pay = dialogWith(R.id.text_view7);
        assertEquals("6.00", ((TextView) pay.findViewById(R.id.text_view7)).getText().toString());
        // none is refunded yet: the 退款完成 filter's empty page leaves no return for the bar to count or pay
        pay.dismiss();
        pickState(records, "退款完成");
        waitFor(records, "暂无退货记录");
        assertTrue(viewWithText(records.getWindow().getDecorView(), "合并付款") == null);
    }

    /** The records' status filter (退货状态) set to the option of that text. */
    private void pickState(Activity records, String state) {
        records.findViewById(R.id.pfv_state).performClick();
        RecyclerView options = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_data_list);
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1080, 1500);
        java.util.ArrayList<View> picked = new java.util.ArrayList<>();
        options.findViewsWithText(picked, state, View.FIND_VIEWS_WITH_TEXT);
        picked.get(0).performClick();
    }

    /** A new buyer's return, its goods not sent back yet, offers 申请寄回 in the records, which opens the send-back of its goods. */
    @Test
    public void returnRecordsOfferTheSendBackOfGoodsNotSentBack() throws Exception {
        com.lorlavik.lib.base.base.Account buyer = signUpNewNumber();
        com.lorlavik.lib.base.manager.AccountManager.getInstance().updateFromAccount(buyer);
        token = buyer.getToken();
        fileReturn(placeOrder("1003", 2, 5));
        Activity records = Robolectric.buildActivity(ReturnRecordActivity.class).setup().get();
        String row = rowOf(records, "通勤条纹衬衫女长袖");
        assertTrue(row, row.contains("申请寄回"));
        viewWithText(records.getWindow().getDecorView(), "申请寄回").performClick();
        Activity apply = startNext(app);
        assertEquals(ApplySendBackDetailActivity.class, apply.getClass());
        assertTrue(shows(apply, "通勤条纹衬衫女长袖"));
    }

    /** A return asked for from the received order's detail leads to paying its handling fee. */
    @Test
    public void returnAskedForFromTheOrderDetailLeadsToItsHandlingFee() throws Exception {
        String orderId = placeOrder("1005", 2, 7).get("orderId").getAsString();
        MyOrderDaifaDetailsActivity.start(app, orderId);
        Activity detail = startNext(app);
        // the goods line's return button, and the received order's review button
        assertTrue(shows(detail, "申请退款"));
        assertTrue(detail.findViewById(R.id.tv_comment).isShown());
        viewWithText(detail.getWindow().getDecorView(), "申请退款").performClick();
        Activity apply = startNext(detail);
        String form = String.join("|", waitFor(apply, "可退数量：2"));
        assertTrue(form, form.contains("男款工装夹克外套") && form.contains("潮男工坊  J1005") && form.contains("可退数量：2"));

        apply.findViewById(R.id.iv_add).performClick();
        apply.findViewById(R.id.rl_reason).performClick();
        RecyclerView reasons = dialogWith(R.id.rv_express).findViewById(R.id.rv_express);
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        reasons.layout(0, 0, 1080, 1500);
        reasons.getChildAt(1).performClick();
        assertTrue(shows(apply, "尺码不合适"));
        ((EditText) apply.findViewById(R.id.et_express_no)).setText("SF2026121603");
        apply.findViewById(R.id.rl_express).performClick();
        Dialog expresses = dialogWith(R.id.tv_confirm);
        RecyclerView list = expresses.findViewById(R.id.rv_express);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        list.getChildAt(1).findViewById(R.id.rl_item).performClick();
        expresses.findViewById(R.id.tv_confirm).performClick();
        assertTrue(shows(apply, "顺丰速运"));
        apply.findViewById(R.id.tv_submit).performClick();

        // the handling fee of the data set, and the pay methods of its bill
        Activity fee = startNext(apply);
        assertTrue(shows(fee, "¥3.00"));
        fee.findViewById(R.id.tv_pay).performClick();
        Dialog pay = dialogWith(R.id.text_view7);
        assertEquals("3.00", ((TextView) pay.findViewById(R.id.text_view7)).getText().toString());
    }

    /** The return form scrolls between its title bar and its submit button at its foot; the stepper stands on the pieces' row, the reason and express rows have room. */
    @Test
    public void returnFormKeepsItsRowsInReachAndItsSubmitAtItsFoot() throws Exception {
        MyOrderDaifaDetailsActivity.start(app, placeOrder("1005", 2, 7).get("orderId").getAsString());
        Activity detail = startNext(app);
        assertTrue(shows(detail, "申请退款"));
        viewWithText(detail.getWindow().getDecorView(), "申请退款").performClick();
        Activity apply = startNext(detail);
        assertTrue(shows(apply, "可退数量：2"));
        shownTexts(apply);
        View submit = apply.findViewById(R.id.tv_submit), add = apply.findViewById(R.id.iv_add);
        assertTrue(submit.getHeight() > 0);
        assertEquals(apply.getWindow().getDecorView().getHeight(), topInWindow(submit) + submit.getHeight());
        assertTrue(apply.findViewById(R.id.rl_reason).getHeight() > 0 && apply.findViewById(R.id.rl_express).getHeight() > 0);
        assertTrue(Math.abs(topInWindow(add) - topInWindow(apply.findViewById(R.id.tv_max_num))) < add.getHeight());
    }

    /** On a two-line order's return form, a picture picked from the first line's add slot is that line's proof alone. */
    @Test
    public void returnFormTakesThePicturePickedForALineOnlyIntoThatLine() throws Exception {
        JsonObject cart = post("cart/batchBuyNow", "{\"itemId\":\"1003\",\"skuInfoList\":[{\"colorId\":\"100\",\"sizeId\":\"200\",\"amount\":1},"
                + "{\"colorId\":\"100\",\"sizeId\":\"201\",\"amount\":1}]}");
        String orderId = post("v1/merge-order-confirm", "{\"orderList\":[{\"cartIdList\":" + cart.get("cart_id")
                + "}],\"consignee\":\"王小明\",\"mobile\":\"13800000001\",\"address\":\"人民南路1号\"}").getAsJsonArray("orderIds").get(0).getAsString();
        apiserver.ApiServer.app().store.setOrderStatus(orderId, 5);
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        MyOrderDaifaDetailsActivity.start(app, orderId);
        Activity detail = startNext(app);
        // the whole order's return, as the detail's after-sales action opens it
        ReturnRequestActivity.launch(detail, orderId, "", "", "");
        Activity form = startNext(detail);
        assertTrue(shows(form, "可退数量：1"));
        RecyclerView upload = form.findViewById(R.id.rv_upload);
        View line = upload;
        while (!(line instanceof CanReturnProductView)) line = (View) line.getParent();
        // the lines' views stand in the order's list, each followed by a divider
        CanReturnProductView first = (CanReturnProductView) line, second = (CanReturnProductView) ((android.view.ViewGroup) line.getParent()).getChildAt(2);
        // the first line's add slot, then the picture as the upload screen hands it back
        upload.getChildAt(0).findViewById(R.id.iv_img).performClick();
        com.lorlavik.module.base.eventbus.ProofImageEvent picture = new com.lorlavik.module.base.eventbus.ProofImageEvent();
        picture.name = "proof/x.png";
        picture.path = "proof/x.png";
        de.greenrobot.event.EventBus.getDefault().post(picture);
        idleMain();
        // each list ends with its add slot
        assertEquals(2, first.imageList.size());
        assertEquals(1, second.imageList.size());
    }

    /** A return's detail shows its goods' item number, colour and size beside their picture. */
    @Test
    public void returnDetailShowsItsGoodsBesideTheirPicture() throws Exception {
        String refundId = fileReturn(placeOrder("1003", 1, 5));
        Activity detail = Robolectric.buildActivity(ReturnDetailActivity.class,
                new Intent(app, ReturnDetailActivity.class).putExtra("key_refund_id", refundId)).setup().get();
        assertTrue(shows(detail, "货号：C1003"));
        shownTexts(detail);
        View itemNo = detail.findViewById(R.id.tv_art_no), picture = ((View) itemNo.getParent()).findViewById(R.id.iv_img);
        assertTrue(picture.getHeight() > 0 && picture.getRight() <= itemNo.getLeft()
                && picture.getRight() <= ((View) itemNo.getParent()).findViewById(R.id.tv_product_state).getLeft());
    }

    /**
     * A return line's "use quota" offers what is left of the month's quota of returns without a reason and what
     * the line takes; confirmed, the line shows the quota used (a fresh account: its quota is untouched).
     */
    @Test
    public void returnLineUsesTheMonthsQuotaOfReturnsWithoutAReason() throws Exception {
        com.lorlavik.lib.base.base.Account buyer = signUpNewNumber();
        com.lorlavik.lib.base.manager.AccountManager.getInstance().updateFromAccount(buyer);
        token = buyer.getToken();
        String refundId = fileReturn(placeOrder("1003", 1, 5));
        Activity detail = Robolectric.buildActivity(ReturnDetailActivity.class,
                new Intent(app, ReturnDetailActivity.class).putExtra("key_refund_id", refundId)).setup().get();
        assertTrue(shows(detail, "使用额度"));
        detail.findViewById(R.id.tv_to_use_quota).performClick();
        Dialog quota = dialogWith(R.id.tv_deduction_quota);
        // the data set's 300.00 a month, the one piece at 45.00
        assertEquals("¥300.00", ((TextView) quota.findViewById(R.id.tv_available_quota)).getText().toString());
        assertEquals("可抵扣额度：¥45.00", ((TextView) quota.findViewById(R.id.tv_deduction_quota)).getText().toString());
        assertEquals("¥255.00", ((TextView) quota.findViewById(R.id.tv_remind_quota)).getText().toString());
        quota.findViewById(R.id.tv_confirm).performClick();
        assertTrue(shows(detail, "已使用额度"));
        assertTrue(!detail.findViewById(R.id.tv_to_use_quota).isShown());
    }

    /** A return's detail takes a new express for its goods, and a goods line taken out cancels the return. */
    @Test
    public void returnDetailChangesItsExpressAndTakesItsGoodsOut() throws Exception {
        JsonObject order = placeOrder("1004", 1, 7);
        String detailId = order.getAsJsonArray("itemList").get(0).getAsJsonObject().get("orderDetailsId").getAsString();
        String refundId = post("v1/user/order_refund_add?orderId=" + order.get("orderId").getAsString()
                + "&expressNo=YT2026121611&expressName=" + java.net.URLEncoder.encode("圆通快递", "UTF-8") + "&expressCode=YTO"
                + "&orderRefundDetails=" + java.net.URLEncoder.encode("[{\"orderDetailsId\":\"" + detailId
                + "\",\"returnNum\":1,\"returnReasonId\":\"2\",\"returnReason\":\"尺码不合适\"}]", "UTF-8"), "{}").get("refundId").getAsString();
        apiserver.ApiServer.app().store.setRefundStatus(refundId, 1);

        // as the return record's row opens it
        Activity detail = Robolectric.buildActivity(ReturnDetailActivity.class,
                new Intent(app, ReturnDetailActivity.class).putExtra("key_refund_id", refundId)).setup().get();
        assertTrue(shows(detail, "YT2026121611"));
        detail.findViewById(R.id.tv_change_express).performClick();
        Activity change = startNext(detail);
        ((EditText) change.findViewById(R.id.et_express_no)).setText("SF2026121612");
        change.findViewById(R.id.rl_express).performClick();
        Dialog expresses = dialogWith(R.id.tv_confirm);
        RecyclerView list = expresses.findViewById(R.id.rv_express);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        list.getChildAt(1).findViewById(R.id.rl_item).performClick();
        expresses.findViewById(R.id.tv_confirm).performClick();
        ((android.view.ViewGroup) change.findViewById(R.id.ll_right)).getChildAt(0).performClick();
        assertTrue(waitUntil(change::isFinishing));

        // the server keeps it: the detail opened again shows it
        Activity again = Robolectric.buildActivity(ReturnDetailActivity.class,
                new Intent(app, ReturnDetailActivity.class).putExtra("key_refund_id", refundId)).setup().get();
        assertTrue(shows(again, "SF2026121612"));
        assertTrue(shows(again, "顺丰速运"));
        // the goods line's cancel button, confirmed
        again.findViewById(R.id.tv_cancel_goods).performClick();
        dialogWith(R.id.tv_right).findViewById(R.id.tv_right).performClick();
        assertTrue(shows(again, "已取消"));
        assertEquals(6, post("v1/user/order_refund_detail?refundId=" + refundId, "{}").get("refundStatus").getAsInt());
    }

    /**
     * The return's detail, as the return record's row opens it on a phone, has the express's 修改物流 on the
     * courier's row, the goods' buttons at the end of the goods' row, and 联系客服 in the bar at the window's foot.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void returnDetailShowsItsRowsAboveTheFootBar() throws Exception {
        JsonObject order = placeOrder("1004", 1, 7);
        String detailId = order.getAsJsonArray("itemList").get(0).getAsJsonObject().get("orderDetailsId").getAsString();
        String refundId = post("v1/user/order_refund_add?orderId=" + order.get("orderId").getAsString()
                + "&expressNo=YT2026121613&expressName=" + java.net.URLEncoder.encode("圆通快递", "UTF-8") + "&expressCode=YTO"
                + "&orderRefundDetails=" + java.net.URLEncoder.encode("[{\"orderDetailsId\":\"" + detailId
                + "\",\"returnNum\":1,\"returnReasonId\":\"2\",\"returnReason\":\"尺码不合适\"}]", "UTF-8"), "{}").get("refundId").getAsString();
        apiserver.ApiServer.app().store.setRefundStatus(refundId, 1);
        Activity detail = Robolectric.buildActivity(ReturnDetailActivity.class,
                new Intent(app, ReturnDetailActivity.class).putExtra("key_refund_id", refundId)).setup().get();
        assertTrue(shows(detail, "YT2026121613"));
        shownTexts(detail);
        View no = detail.findViewById(R.id.tv_express_no), change = detail.findViewById(R.id.tv_change_express);
        assertTrue(topInWindow(change) == topInWindow(no) && ShopSendTest.leftInWindow(change) > ShopSendTest.leftInWindow(no));
        View cancel = detail.findViewById(R.id.tv_cancel_goods);
        assertTrue(cancel.isShown() && ShopSendTest.leftInWindow(cancel) > cancel.getRootView().getWidth() / 2);
        View foot = detail.findViewById(R.id.ll_connect_customer);
        assertEquals(detail.getWindow().getDecorView().getHeight(), topInWindow(foot) + foot.getHeight());
        assertTrue(topInWindow(detail.findViewById(R.id.tv_state)) < topInWindow(no));
    }

    /** The goods of a received order rated on the review form stand in the order's review detail. */
    @Test
    public void reviewPublishedOnTheFormStandsInTheOrdersReviewDetail() throws Exception {
        String orderNo = placeOrder("1009", 1, 7).get("orderNo").getAsString();
        // as the to-review list's row opens it
        Activity form = open(ARouter.getInstance().build("/app/ProductCommentActivity").withString("orderNo", orderNo));
        // the goods, rated by the data set's review templates
        String shown = String.join("|", waitFor(form, "发货速度"));
        assertTrue(shown, shown.contains("儿童卡通短袖T恤") && shown.contains("商品质量") && shown.contains("发货速度"));
        viewWithText(form.getWindow().getDecorView(), "很好").performClick();
        viewWithText(form.getWindow().getDecorView(), "很快").performClick();
        form.findViewById(R.id.tv_submit).performClick();
        // the result page is started through ARouter, whose start comes after the main looper's clock moves on
        assertTrue(waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertTrue(startNext(app).getIntent().getBooleanExtra("commentResult", false));

        // as the reviewed list's "view review" opens it
        ARouter.getInstance().build("/app/CommentDetailsActivity").withString("orderNo", orderNo).withInt("orderStatus", 7).navigation(app);
        assertTrue(waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Activity detail = startNext(app);
        String row = rowOf(detail, "儿童卡通短袖T恤");
        assertTrue(row, row.contains("商品质量：很好；发货速度：很快") && row.contains("K1009"));
    }

    /** The order's review detail shows the reviewed goods' title beside their picture. */
    @Test
    public void reviewDetailShowsTheGoodsBesideTheirPicture() throws Exception {
        String orderNo = placeOrder("1006", 1, 7).get("orderNo").getAsString();
        post("api/evaluate/stencil/publish", "{\"orderEvaluateRequests\":[{\"orderNo\":\"" + orderNo
                + "\",\"itemId\":\"1006\",\"templateList\":[]}]}");
        ARouter.getInstance().build("/app/CommentDetailsActivity").withString("orderNo", orderNo).withInt("orderStatus", 7).navigation(app);
        assertTrue(waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Activity detail = startNext(app);
        assertTrue(shows(detail, "直筒水洗牛仔裤男"));
        shownTexts(detail);
        View picture = detail.findViewById(R.id.square_image);
        assertTrue(picture.getHeight() > 0 && topInWindow(detail.findViewById(R.id.detail_text)) < topInWindow(picture) + picture.getHeight());
    }

    /**
     * A review published on the form its to-review row opens moves the order out of my reviews' to-review list,
     * and the Me tab's 待评价 badge goes (my reviews from the Me tab's 待评价; the row's 评价 button opens the Flutter
     * review page, so the native form is opened as the list's fragment opens it for a row, through its order listener).
     */
    @Test
    public void reviewPublishedFromMyReviewsLeavesItsToReviewList() throws Exception {
        com.lorlavik.lib.base.base.Account buyer = signUpNewNumber();
        com.lorlavik.lib.base.manager.AccountManager.getInstance().updateFromAccount(buyer);
        token = buyer.getToken();
        String orderNo = placeOrder("1009", 1, 7).get("orderNo").getAsString();
        org.robolectric.android.controller.ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        assertTrue(waitUntil(() -> !android.text.TextUtils.isEmpty(com.lorlavik.lib.base.manager.MarketSettings.getMarketId())));
        main.switchTab(MainActivity.TAB_USER);
        waitFor(main, "待评价");
        assertTrue(waitUntil(() -> main.findViewById(R.id.tv_comment).isShown()));
        while (shadowOf(app).getNextStartedActivity() != null) ;
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "待评价");
        Activity reviews = startNext(app);
        assertTrue(rowOf(reviews, "订单号：" + orderNo).contains("评价"));

        // the user taps the shown review row (ll_evaluate) of the order
        View evaluate = rowView(viewWithText(reviews.getWindow().getDecorView(), "订单号：" + orderNo)).findViewById(R.id.ll_evaluate);
        assertTrue(evaluate.isShown() && evaluate.performClick());
        Activity form = startNext(app);
        waitFor(form, "发货速度");
        // nothing is picked yet, so there is nothing to submit
        assertFalse(form.findViewById(R.id.tv_submit).isEnabled());
        viewWithText(form.getWindow().getDecorView(), "很好").performClick();
        viewWithText(form.getWindow().getDecorView(), "很快").performClick();
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(waitUntil(form::isFinishing));
        // the list reloads: the order waits for no review any more
        assertTrue(shows(reviews, "暂无相关数据"));
        // and the empty view lies over the list (laid out at the display's size): a finger put where the order's 评价
        // was presses the empty view, not the row's 评价, which would open the review again
        assertTrue(shownTexts(reviews).contains("暂无相关数据"));
        View comment = evaluate.findViewById(R.id.menu_comment), state = evaluate;
        while (state.findViewById(R.id.vvic_state_view) == null) state = (View) state.getParent();
        View empty = state.findViewById(R.id.vvic_state_view);
        touch(reviews.getWindow().getDecorView(), comment, android.view.MotionEvent.ACTION_DOWN);
        assertTrue(waitUntil(() -> empty.isPressed() || comment.isPressed()));
        assertTrue(empty.isPressed() && !comment.isPressed());
        touch(reviews.getWindow().getDecorView(), comment, android.view.MotionEvent.ACTION_UP);
        // back on the Me tab (个人中心), its 待评价 badge is gone
        reviews.onBackPressed();
        home.pause().resume();
        assertTrue(waitUntil(() -> main.findViewById(R.id.tv_comment).getVisibility() == View.GONE));
    }

    /** A finger's press or lift at the view's middle, dispatched through the window's root as the system does. */
    private static void touch(View root, View view, int action) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The review form shows the goods' picture beside their title, and each rating's name beside its choices. */
    @Test
    public void reviewFormShowsTheGoodsBesideTheirPictureAndEachRatingBesideItsChoices() throws Exception {
        String orderNo = placeOrder("1009", 1, 7).get("orderNo").getAsString();
        Activity form = open(ARouter.getInstance().build("/app/ProductCommentActivity").withString("orderNo", orderNo));
        assertTrue(shows(form, "发货速度"));
        shownTexts(form);
        View root = form.getWindow().getDecorView(), picture = form.findViewById(R.id.iv_goods_img);
        assertTrue(picture.getHeight() > 0 && topInWindow(form.findViewById(R.id.tv_goods_name)) < topInWindow(picture) + picture.getHeight());
        View rating = viewWithText(root, "发货速度"), choice = viewWithText(root, "很快");
        assertTrue(Math.abs(topInWindow(rating) - topInWindow(choice)) < choice.getHeight());
    }

    @Test
    public void sameStyleSwitchIsKeptForTheNextVisit() throws Exception {
        // the switch is on at the server, so the button shows on only once the screen's own load has answered (a click
        // before that could be overturned by the load's later answer)
        post("api/user/switch/change", "{\"key\":\"" + SetSameOrderActivity.SWITCH_KEY + "\",\"switchFlag\":true}");
        SetSameOrderActivity settings = (SetSameOrderActivity) open(ARouter.getInstance().build("/app/SetSameOrderActivity"));
        boolean before = post("api/user/switch/query?key=" + SetSameOrderActivity.SWITCH_KEY, "{}").get("switchFlag").getAsBoolean();
        assertTrue(before);
        assertTrue(waitUntil(() -> settings.binding.moreButton.isSelected() == before));
        settings.binding.moreButton.performClick();
        assertTrue(waitUntil(() -> settings.binding.moreButton.isSelected() == !before));

        SetSameOrderActivity again = Robolectric.buildActivity(SetSameOrderActivity.class).setup().get();
        assertTrue(waitUntil(() -> again.binding.moreButton.isSelected() == !before));
        assertEquals(!before, again.binding.rootLayout.isShown());
    }

    /**
     * With same-style orders switched on, the order screen offers a line other shops' same styles; the one
     * picked in the line's chooser (真丝V领连衣裙 of 西湖丝语, in the order's size) is the line's substitute, with what it
     * may cost more, submitted with it and shown under the line on the order's detail.
     */
    @Test
    public void aSubstitutePickedOnTheOrderScreenGoesWithTheOrder() throws Exception {
        post("api/user/switch/change", "{\"key\":\"" + SetSameOrderActivity.SWITCH_KEY + "\",\"switchFlag\":true}");
        SetSameOrderActivity settings = (SetSameOrderActivity) open(ARouter.getInstance().build("/app/SetSameOrderActivity"));
        assertTrue(waitUntil(settings.binding.moreButton::isSelected));
        // then bought now, as the product page's buy button has it: 法式碎花连衣裙 红色 M of 云裳服饰 (68.00)
        String cartIds = post("cart/batchBuyNow", "{\"itemId\":\"1001\",\"skuInfoList\":[{\"colorId\":\"100\",\"sizeId\":\"201\",\"amount\":1}]}")
                .get("cart_id").getAsString();
        SubmitOrderNormalActivity.start(settings, cartIds, 2, "2", 1, null, 1, null);
        Activity order = startNext(settings);
        String line = rowOf(order, "选择替换款");
        assertTrue(line, line.contains("西湖丝语") && line.contains("备选货源"));
        viewWithText(order.getWindow().getDecorView(), "选择替换款").performClick();
        Activity chooser = startNext(order);
        String row = rowOf(chooser, "真丝V领连衣裙");
        assertTrue(row, row.contains("西湖丝语") && row.contains("238.00"));
        rowView(viewWithText(chooser.getWindow().getDecorView(), "真丝V领连衣裙")).performClick();
        // the SKU dialog keeps the order's size and takes the colour tapped
        Dialog skus = dialogWith(R.id.tv_confirm);
        View decor = skus.getWindow().getDecorView();
        assertTrue(waitUntil(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 10000);
            return viewWithText(decor, "酒红") != null;
        }));
        rowView(viewWithText(decor, "酒红")).performClick();
        skus.findViewById(R.id.tv_confirm).performClick();
        viewWithText(chooser.getWindow().getDecorView(), "确定").performClick();
        shadowOf(order).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        line = rowOf(order, "选择替换款");
        // the difference: 238.00 - 68.00 for the one piece
        assertTrue(line, line.contains("已选货源") && line.contains("酒红：M") && line.contains("¥170.00"));
        // with the order's delivery in, it is submitted: its payment follows
        assertTrue(shows(order, "圆通快递"));
        order.findViewById(R.id.tv_submit).performClick();
        dialogWith(R.id.text_view7);

        String orderId = post("v1/order/list", "{}").getAsJsonArray("recordList").get(0).getAsJsonObject().get("orderId").getAsString();
        MyOrderDaifaDetailsActivity.start(app, orderId);
        row = rowOf(startNext(app), "法式碎花连衣裙 夏季新款");
        assertTrue(row, row.contains("西湖丝语") && row.contains("酒红/M/"));
    }

    /** The list row (a RecyclerView's item) that holds the view. */
    private static View rowView(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    @Test
    public void myReviewsListTheReviewedOrderUnderItsTab() throws Exception {
        String orderNo = placeOrder("1006", 1, 7).get("orderNo").getAsString();
        post("api/evaluate/stencil/publish", "{\"orderEvaluateRequests\":[{\"orderNo\":\"" + orderNo
                + "\",\"itemId\":\"1006\",\"templateList\":[]}]}");
        Activity reviews = open(ARouter.getInstance().build("/app/MyCommentActivity"));
        // the pager scrolls to the tab on frames
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        com.draletia.vvic.AppStart.tap(reviews.getWindow().getDecorView(), "已评价");

        String row = rowOf(reviews, "订单号：" + orderNo);
        // a reviewed order offers no review button
        assertTrue(row, row.contains("直筒水洗牛仔裤男") && !row.contains("评价"));
    }

    /** My reviews' two tabs stand side by side above the pages they switch. */
    @Test
    public void myReviewsTabsStandAboveTheirPages() throws Exception {
        Activity reviews = open(ARouter.getInstance().build("/app/MyCommentActivity"));
        shownTexts(reviews);
        int toReview = topInWindow(reviews.findViewById(R.id.tv_tab_comment));
        assertTrue(toReview == topInWindow(reviews.findViewById(R.id.tv_tab_commented))
                && toReview < topInWindow(reviews.findViewById(R.id.no_scroll_view_pager)));
    }

    /**
     * The same-style switch is there to tap, and the multi-shop row under it shows only once it is on
     * (a fresh account: its switch starts off).
     */
    @Test
    public void sameStyleSwitchShowsTheMultiShopRowOnceOn() throws Exception {
        com.lorlavik.lib.base.manager.AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        SetSameOrderActivity settings = (SetSameOrderActivity) open(ARouter.getInstance().build("/app/SetSameOrderActivity"));
        // the switch's own load answers (off) before the tap
        awaitAnswers();
        Thread.sleep(100);
        idleMain();
        shownTexts(settings);
        View sameStyle = settings.findViewById(R.id.iv_same_order_state);
        assertTrue(sameStyle.isShown() && sameStyle.getWidth() > 0 && !shownTexts(settings).contains("同款多件商品只从一个档口拿货"));
        sameStyle.performClick();
        assertTrue(waitUntil(() -> shownTexts(settings).contains("同款多件商品只从一个档口拿货")));
    }

    @Test
    public void myReviewsListTheReceivedOrderToReview() throws Exception {
        String orderNo = placeOrder("1006", 1, 7).get("orderNo").getAsString();
        Activity reviews = open(ARouter.getInstance().build("/app/MyCommentActivity"));
        String row = rowOf(reviews, "订单号：" + orderNo);
        assertTrue(row, row.contains("直筒水洗牛仔裤男") && row.contains("N1006") && row.contains("已完成") && row.contains("评价"));
    }
}
