package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.spellgroup.SpellGroupDetailsActivity;
import com.draletia.vvic.fragment.PhysicalHomeFragment;
import com.lorlavik.lib.base.manager.MarketSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The local-wholesale side: the home with its market navs and commodity tabs, and the search
 * result's supplier tab, each opened as the program opens it and checked on what the local API server's data makes it
 * show.
 */
@RunWith(RobolectricTestRunner.class)
public class PhysicalTest extends ScreenTestBase {

    /**
     * After switching to a local-wholesale city market (杭州, type 1), the home tab is the local-wholesale home:
     * it lists the server's city markets and its fashion tab the market commodities; a market nav opens that market's
     * commodities.
     */
    @Test
    public void localWholesaleHomeShowsTheMarketsAndTheirCommodities() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.openSiteSelect();
        SiteSelectActivity sites = started(app, SiteSelectActivity.class);
        RecyclerView tiles = sites.findViewById(R.id.recyclerview);
        await(() -> tiles.getAdapter().getItemCount() == 3);
        shownTexts(sites);
        tiles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_img).performClick();
        await(() -> "hz".equals(MarketSettings.getMarketCode()));

        // the home tab (tag "1") in local-wholesale mode
        await(() -> main.getSupportFragmentManager().findFragmentByTag("1") instanceof PhysicalHomeFragment);
        PhysicalHomeFragment home = (PhysicalHomeFragment) main.getSupportFragmentManager().findFragmentByTag("1");
        awaitShown(main, "杭州四季青市场");
        home.getView().findViewById(R.id.tv_fashion_unit).performClick();
        awaitShown(main, "纯棉宽松短袖T恤女");

        RecyclerView markets = home.getView().findViewById(R.id.rv_market_category_entrance);
        View hangzhou = markets.findViewHolderForAdapterPosition(0).itemView;
        hangzhou.findViewById(R.id.ll_market).performClick();
        MarketCommodityActivity market = started(app, MarketCommodityActivity.class);
        assertEquals("2", market.getIntent().getStringExtra("mMarketNavId"));
        awaitShown(market, "真丝V领连衣裙");
        await(() -> shownTexts(market).containsAll(java.util.Arrays.asList("市场", "类目")));
    }

    /** The local-wholesale home shows the server's center ad; a tap on it opens the group-buy subject the ad names. */
    @Test
    public void localWholesaleHomeShowsTheServersCenterAd() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new PhysicalHomeFragment()).commitNow();
        ImageView ad = OrderTestSupport.dialogWith(R.id.iv_ad).findViewById(R.id.iv_ad);
        await(() -> ad.getDrawable() != null);
        ad.performClick();
        SpellGroupDetailsActivity subject = started(main, SpellGroupDetailsActivity.class);
        assertEquals("701", subject.getIntent().getStringExtra("subjectId"));
        awaitShown(subject, "真丝V领连衣裙");
    }

    /** A market's commodities (as its market nav opens them) stand two to a row. */
    @Test
    public void marketCommoditiesStandTwoToARow() throws Exception {
        MarketCommodityActivity market = navigated(ARouter.getInstance().build("/physical/MarketCommodityActivity")
                .withString("mMarketNavId", "2"), MarketCommodityActivity.class);
        awaitShown(market, "真丝印花半身裙");
        View root = market.getWindow().getDecorView();
        assertEquals(topInWindow(OrderTestSupport.viewWithText(root, "真丝V领连衣裙")), topInWindow(OrderTestSupport.viewWithText(root, "真丝印花半身裙")));
    }

    /** A market commodity's card shows its cover square across the card, above its name. */
    @Test
    public void marketCommodityCardShowsItsCoverAboveItsName() throws Exception {
        MarketCommodityActivity market = navigated(ARouter.getInstance().build("/physical/MarketCommodityActivity")
                .withString("mMarketNavId", "2"), MarketCommodityActivity.class);
        awaitShown(market, "真丝印花半身裙");
        View name = OrderTestSupport.viewWithText(market.getWindow().getDecorView(), "真丝印花半身裙");
        View card = name;
        while (!(card instanceof com.draletia.vvic.ui.view.DistributeGoodsUniversalCard)) card = (View) card.getParent();
        View cover = card.findViewById(R.id.iv_cover);
        assertTrue(cover.getWidth() > card.getWidth() / 2 && cover.getHeight() == cover.getWidth());
        assertTrue(topInWindow(cover) + cover.getHeight() <= topInWindow(name));
    }

    /** A search from a market nav's commodity page (杭州) finds the word's goods of that market only. */
    @Test
    public void searchFromAMarketsCommoditiesFindsThatMarketsGoods() throws Exception {
        MarketCommodityActivity market = navigated(ARouter.getInstance().build("/physical/MarketCommodityActivity")
                .withString("mMarketNavId", "2"), MarketCommodityActivity.class);
        market.findViewById(R.id.ll_search).performClick();
        PhysicalSearchActivity search = started(app, PhysicalSearchActivity.class);
        android.widget.EditText box = search.findViewById(R.id.et_search);
        box.setText("连衣裙");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // the search history outlives the test (its database helper is held once per class loader): taken away again
        new app.cache.SearchHistoryCache(app).deleteByType(3);
        PhysicalSearchResultActivity result = started(app, PhysicalSearchResultActivity.class);
        awaitShown(result, "真丝V领连衣裙");
        assertTrue(!shownTexts(result).contains("法式碎花连衣裙 夏季新款"));
    }

    /** The search result's supplier tab lists the shops the keyword finds. */
    @Test
    public void supplierTabOfTheSearchResultListsTheShopsFound() throws Exception {
        // as PhysicalSearchActivity hands the typed keyword and the chosen tab on
        PhysicalSearchResultActivity result = navigated(ARouter.getInstance().build("/app/PhysicalSearchResultActivity")
                .withString("mSearchText", "真丝").withInt("mCurrentPageTab", 1), PhysicalSearchResultActivity.class);
        awaitShown(result, "西湖丝语");
        assertTrue(!shownTexts(result).contains("云裳服饰"));
        // its page tabs stand side by side
        View root = result.getWindow().getDecorView();
        assertEquals(topInWindow(OrderTestSupport.viewWithText(root, "商品")), topInWindow(OrderTestSupport.viewWithText(root, "供应商")));
    }

    /** The product tab of the search result sorts from one row above the goods; its page tabs stand side by side. */
    @Test
    public void productTabOfTheSearchResultSortsFromOneRowAboveTheGoods() throws Exception {
        PhysicalSearchResultActivity result = navigated(ARouter.getInstance().build("/app/PhysicalSearchResultActivity")
                .withString("mSearchText", "真丝").withInt("mCurrentPageTab", 0), PhysicalSearchResultActivity.class);
        awaitShown(result, "真丝V领连衣裙");
        View root = result.getWindow().getDecorView();
        int row = topInWindow(OrderTestSupport.viewWithText(root, "综合"));
        assertEquals(row, topInWindow(OrderTestSupport.viewWithText(root, "价格")));
        assertEquals(row, topInWindow(OrderTestSupport.viewWithText(root, "销量")));
        assertTrue(row < topInWindow(OrderTestSupport.viewWithText(root, "真丝V领连衣裙")));
        assertEquals(topInWindow(OrderTestSupport.viewWithText(root, "商品")), topInWindow(OrderTestSupport.viewWithText(root, "供应商")));
        // each goods card stands alone: no stray price sign under it (the guest sees no prices)
        assertTrue(!shownTexts(result).contains("¥"));
    }

    /** The local search page shows one search box, with the back and clear buttons beside it above the history. */
    @Test
    public void localSearchShowsOneSearchBoxWithBackAndClearBesideIt() throws Exception {
        PhysicalSearchActivity search = navigated(ARouter.getInstance().build("/app/PhysicalSearchActivity"), PhysicalSearchActivity.class);
        awaitShown(search, "暂无商品搜索历史");
        // the history list's header holds no second search box and button
        assertTrue(!shownTexts(search).contains("搜索"));
        int history = topInWindow(search.findViewById(R.id.lv_search));
        View box = search.findViewById(R.id.et_search);
        ((android.widget.EditText) box).setText("真丝"); // the clear button shows
        shownTexts(search);
        int top = topInWindow(box);
        for (int id : new int[]{R.id.iv_back, R.id.iv_clear}) {
            int at = topInWindow(search.findViewById(id));
            assertTrue(at >= top && at < top + box.getHeight());
        }
        assertTrue(top + box.getHeight() <= history);
    }

    /**
     * After-sales applied for through the kinds of request (refund) on a received order; its detail (as its
     * route opens it, with the number the after-sales list shows) follows the request, and cancelling it there ends it.
     */
    @Test
    public void localWholesaleAfterSalesAppliedThenCancelledFromItsDetail() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        String token = logIn("13800000001", "vvic1234").getToken();
        String orderId = receivedOrder(token, "1008");

        android.app.Activity manage = navigated(ARouter.getInstance().build("/physical/PhysicalAfterSalesManagementActivity"), PhysicalAfterSalesManagementActivity.class);
        manage.findViewById(R.id.tv_apply_after_sales).performClick();
        SelectAfterSalesTypeActivity kinds = next(SelectAfterSalesTypeActivity.class);
        awaitShown(kinds, "换货");
        com.draletia.vvic.AppStart.tap(kinds.getWindow().getDecorView(), "退款");
        android.app.Activity apply = next(PhysicalApplyRefundActivity.class);
        OrderTestSupport.rowOf(apply, "真丝V领连衣裙"); // the order just placed stands first
        apply.findViewById(R.id.iv_add).performClick();
        assertTrue(OrderTestSupport.waitUntil(() -> "共1件".equals(((android.widget.TextView) apply.findViewById(R.id.tv_total_count)).getText().toString())));
        apply.findViewById(R.id.tv_submit).performClick();
        OrderTestSupport.dialogWith(R.id.btn_confirm).findViewById(R.id.btn_confirm).performClick();
        android.app.Activity list = next(PhysicalAfterSalesManagementActivity.class);
        java.util.regex.Matcher no = java.util.regex.Pattern.compile("申请单号：(ST\\d+)").matcher(OrderTestSupport.rowOf(list, "S1008"));
        assertTrue(no.find());

        ARouter.getInstance().build("/physical/PhysicalAfterSalesDetailsActivity")
                .withString("reverseOrderNo", no.group(1)).withString("orderId", orderId).navigation(app);
        android.app.Activity detail = next(PhysicalAfterSalesDetailsActivity.class);
        assertTrue(OrderTestSupport.shows(detail, "待商家审核"));
        OrderTestSupport.viewWithText(detail.getWindow().getDecorView(), "取消申请").performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(OrderTestSupport.shows(detail, "已取消"));
    }

    /** The local-wholesale after-sales keeps its apply and batch-express buttons side by side at its foot. */
    @Test
    public void afterSalesManagementKeepsItsTwoButtonsSideBySideAtItsFoot() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        logIn("13800000001", "vvic1234");
        android.app.Activity manage = navigated(ARouter.getInstance().build("/physical/PhysicalAfterSalesManagementActivity"), PhysicalAfterSalesManagementActivity.class);
        awaitAnswers();
        idleMain();
        shownTexts(manage);
        View apply = manage.findViewById(R.id.tv_apply_after_sales);
        assertEquals(topInWindow(apply), topInWindow(manage.findViewById(R.id.tv_batch_fill_in_express)));
        assertEquals(manage.getWindow().getDecorView().getHeight(), topInWindow(apply) + apply.getHeight());
    }

    /** The kinds of request show each name beside its icon; the members' rules link stays with the members' note, hidden here. */
    @Test
    public void afterSalesKindsShowTheirNameBesideTheirIconAndNoLoneRulesLink() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        logIn("13800000001", "vvic1234");
        android.app.Activity manage = navigated(ARouter.getInstance().build("/physical/PhysicalAfterSalesManagementActivity"), PhysicalAfterSalesManagementActivity.class);
        manage.findViewById(R.id.tv_apply_after_sales).performClick();
        SelectAfterSalesTypeActivity kinds = next(SelectAfterSalesTypeActivity.class);
        awaitShown(kinds, "换货");
        View name = OrderTestSupport.viewWithText(kinds.getWindow().getDecorView(), "换货"), column = (View) name.getParent();
        assertTrue(((View) column.getParent()).findViewById(R.id.iv_img).getRight() <= column.getLeft());
        assertTrue(!shownTexts(kinds).contains(kinds.getString(R.string.check_member_rule)));
    }

    /**
     * A member (13800000008, with an unconditional-return allowance of 500.00) asking for a refund through the
     * kinds of request gets the unconditional return screen with its allowance; a piece refunded there, once the refund
     * protocol is agreed to, is filed with no reason asked and leaves the allowance less its price.
     */
    @Test
    public void memberRefundsUnconditionallyWithinTheAllowance() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        String token = logIn("13800000008", "vvic3456").getToken();
        String orderId = receivedOrder(token, "1008");

        android.app.Activity manage = navigated(ARouter.getInstance().build("/physical/PhysicalAfterSalesManagementActivity"), PhysicalAfterSalesManagementActivity.class);
        manage.findViewById(R.id.tv_apply_after_sales).performClick();
        SelectAfterSalesTypeActivity kinds = next(SelectAfterSalesTypeActivity.class);
        awaitShown(kinds, "换货");
        com.draletia.vvic.AppStart.tap(kinds.getWindow().getDecorView(), "退款");
        android.app.Activity apply = next(PhysicalApplyRefundMemberActivity.class);
        // the list stands below the allowance header: laid out on a tall window it shows the order's goods
        RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) apply.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        assertTrue(OrderTestSupport.waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 10000);
            return list.findViewById(R.id.iv_add) != null;
        }));
        assertEquals("500.00", ((android.widget.TextView) apply.findViewById(R.id.tv_available_point)).getText().toString());
        apply.findViewById(R.id.iv_add).performClick();
        assertTrue(OrderTestSupport.waitUntil(() -> "共1件".equals(((android.widget.TextView) apply.findViewById(R.id.tv_total_count)).getText().toString())));
        apply.findViewById(R.id.tv_submit).performClick();
        OrderTestSupport.dialogWith(R.id.btn_agree).findViewById(R.id.btn_agree).performClick();
        OrderTestSupport.dialogWith(R.id.btn_confirm);

        com.google.gson.JsonArray kept = apiserver.ApiServer.app().store.data.getAsJsonArray("physicalRefunds");
        com.google.gson.JsonObject filed = kept.get(kept.size() - 1).getAsJsonObject();
        assertEquals(orderId + " 2 10 true", filed.get("orderId").getAsString() + " " + filed.get("reverseType").getAsInt() + " "
                + filed.get("status").getAsInt() + " " + filed.get("unconditional").getAsBoolean());
        com.google.gson.JsonObject member = post(token, "api/customer/reverse/st/reverseTypeList", "{}").getAsJsonObject().getAsJsonObject("member");
        assertEquals(new java.math.BigDecimal("500.00").subtract(new java.math.BigDecimal(filed.get("amount").getAsString())).toPlainString(),
                member.get("currentAmount").getAsString());
    }

    /** A member's tap on the allowance opens the unconditional return rule, which its cancel button closes. */
    @Test
    public void memberAllowanceShowsItsRuleUntilCancelled() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        logIn("13800000008", "vvic3456");

        android.app.Activity manage = navigated(ARouter.getInstance().build("/physical/PhysicalAfterSalesManagementActivity"), PhysicalAfterSalesManagementActivity.class);
        manage.findViewById(R.id.tv_apply_after_sales).performClick();
        SelectAfterSalesTypeActivity kinds = next(SelectAfterSalesTypeActivity.class);
        awaitShown(kinds, "换货");
        com.draletia.vvic.AppStart.tap(kinds.getWindow().getDecorView(), "退款");
        android.app.Activity apply = next(PhysicalApplyRefundMemberActivity.class);
        RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) apply.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        assertTrue(OrderTestSupport.waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 10000);
            android.widget.TextView available = list.findViewById(R.id.tv_available_point);
            return available != null && available.length() > 0;
        }));
        list.findViewById(R.id.tv_total_amount_point).performClick();
        android.app.Dialog rule = OrderTestSupport.dialogWith(R.id.tv_rule);
        assertEquals("会员每期可无理由退货的金额以无理由退货额度为限，档口审核后原路退回货款",
                ((android.widget.TextView) rule.findViewById(R.id.tv_rule)).getText().toString());
        android.widget.TextView cancel = rule.findViewById(R.id.tv_cancel);
        assertEquals("取消", cancel.getText().toString());
        cancel.performClick();
        assertTrue(OrderTestSupport.waitUntil(() -> !rule.isShowing()));
    }

    /** A member's refund above the allowance is not filed: a notice tells both sums until it is acknowledged. */
    @Test
    public void memberRefundAboveTheAllowanceIsStoppedByANotice() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        String token = logIn("13800000008", "vvic3456").getToken();
        com.google.gson.JsonElement cart = post(token, "cart/batchBuyNow", "{\"itemId\":\"1008\",\"skuInfoList\":[{\"colorId\":\"100\",\"sizeId\":\"200\",\"amount\":3}]}");
        String orderId = post(token, "v1/merge-order-confirm", "{\"orderList\":[{\"cartIdList\":" + cart.getAsJsonObject().get("cart_id") + "}],\"consignee\":\"王小明\","
                + "\"mobile\":\"13800000001\",\"province\":\"广东省\",\"city\":\"广州市\",\"area\":\"越秀区\",\"address\":\"人民南路1号\"}")
                .getAsJsonObject().getAsJsonArray("orderIds").get(0).getAsString();
        apiserver.ApiServer.app().store.setOrderStatus(orderId, 7);
        String allowance = post(token, "api/customer/reverse/st/reverseTypeList", "{}").getAsJsonObject().getAsJsonObject("member").get("currentAmount").getAsString();

        android.app.Activity manage = navigated(ARouter.getInstance().build("/physical/PhysicalAfterSalesManagementActivity"), PhysicalAfterSalesManagementActivity.class);
        manage.findViewById(R.id.tv_apply_after_sales).performClick();
        SelectAfterSalesTypeActivity kinds = next(SelectAfterSalesTypeActivity.class);
        awaitShown(kinds, "换货");
        com.draletia.vvic.AppStart.tap(kinds.getWindow().getDecorView(), "退款");
        android.app.Activity apply = next(PhysicalApplyRefundMemberActivity.class);
        RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) apply.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        for (int n = 1; n <= 3; n++) {
            String counted = "共" + n + "件";
            assertTrue(OrderTestSupport.waitUntil(() -> {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 10000);
                return list.findViewById(R.id.iv_add) != null;
            }));
            list.findViewById(R.id.iv_add).performClick();
            assertTrue(OrderTestSupport.waitUntil(() -> counted.equals(((android.widget.TextView) apply.findViewById(R.id.tv_total_count)).getText().toString())));
        }
        String amount = ((android.widget.TextView) apply.findViewById(R.id.tv_amount)).getText().toString();
        apply.findViewById(R.id.tv_submit).performClick();
        android.app.Dialog notice = OrderTestSupport.dialogWith(R.id.tv_i_known);
        assertEquals("您的可退金额：¥" + allowance + " 本次退货金额：¥" + amount,
                ((android.widget.TextView) notice.findViewById(R.id.tv_total_amount)).getText() + " "
                + ((android.widget.TextView) notice.findViewById(R.id.tv_current_amount)).getText());
        android.widget.TextView known = notice.findViewById(R.id.tv_i_known);
        assertEquals("我知道了", known.getText().toString());
        known.performClick();
        assertTrue(OrderTestSupport.waitUntil(() -> !notice.isShowing()));
    }

    /**
     * A return the stall agreed to is listed on the batch express numbers screen (its Guangzhou tab); selected,
     * with an express number and company, it is sent back and waits for the stall to receive it.
     */
    @Test
    public void batchExpressNumberSendsTheAgreedReturnBack() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        com.google.gson.JsonObject request = agreedReturn();

        android.app.Activity manage = navigated(ARouter.getInstance().build("/physical/PhysicalAfterSalesManagementActivity"), PhysicalAfterSalesManagementActivity.class);
        manage.findViewById(R.id.tv_batch_fill_in_express).performClick();
        android.app.Activity batch = next(PhysicalBatchFillExpressNoActivity.class);
        assertTrue(OrderTestSupport.rowOf(batch, "Q1001").contains(request.get("refundNo").getAsString()));
        batch.findViewById(R.id.iv_all_select).performClick();
        ((android.widget.EditText) batch.findViewById(R.id.et_express_no)).setText("SF2026121701");
        batch.findViewById(R.id.ll_express_company).performClick();
        pickSecondExpress();
        batch.findViewById(R.id.tv_submit).performClick();
        assertTrue(OrderTestSupport.waitUntil(() -> request.get("status").getAsInt() == 30));
        assertEquals("SF2026121701 顺丰速运", request.get("expressNo").getAsString() + " " + request.get("expressName").getAsString());
    }

    /** An exchange the stall agreed to, sent back from the batch screen, asks where its new goods go before it is sent. */
    @Test
    public void batchExpressNumberAsksTheExchangesAddressBeforeSending() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        com.google.gson.JsonObject request = agreedReturn();
        request.addProperty("reverseType", 3); // an exchange

        android.app.Activity manage = navigated(ARouter.getInstance().build("/physical/PhysicalAfterSalesManagementActivity"), PhysicalAfterSalesManagementActivity.class);
        manage.findViewById(R.id.tv_batch_fill_in_express).performClick();
        android.app.Activity batch = next(PhysicalBatchFillExpressNoActivity.class);
        assertTrue(OrderTestSupport.rowOf(batch, "Q1001").contains(request.get("refundNo").getAsString()));
        batch.findViewById(R.id.iv_all_select).performClick();
        ((android.widget.EditText) batch.findViewById(R.id.et_express_no)).setText("SF2026121703");
        batch.findViewById(R.id.ll_express_company).performClick();
        pickSecondExpress();
        batch.findViewById(R.id.tv_submit).performClick();
        android.app.Dialog address = OrderTestSupport.dialogWith(R.id.tv_change_address);
        assertEquals("修改地址", ((android.widget.TextView) address.findViewById(R.id.tv_change_address)).getText().toString());
        android.widget.TextView confirm = address.findViewById(R.id.tv_confirm);
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();
        assertTrue(OrderTestSupport.waitUntil(() -> request.get("status").getAsInt() == 30));
        assertEquals("SF2026121703", request.get("expressNo").getAsString());
    }

    /**
     * An exchange asked for through the kinds of request: the goods picked on the exchange screen, a picture
     * of them on the upload screen, and the stall has an exchange request of the order to review.
     */
    @Test
    public void exchangeWithAPictureIsFiledForTheStallToReview() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        String token = logIn("13800000001", "vvic1234").getToken();
        String orderId = receivedOrder(token, "1008");

        android.app.Activity manage = navigated(ARouter.getInstance().build("/physical/PhysicalAfterSalesManagementActivity"), PhysicalAfterSalesManagementActivity.class);
        manage.findViewById(R.id.tv_apply_after_sales).performClick();
        SelectAfterSalesTypeActivity kinds = next(SelectAfterSalesTypeActivity.class);
        awaitShown(kinds, "换货");
        com.draletia.vvic.AppStart.tap(kinds.getWindow().getDecorView(), "换货");
        android.app.Activity exchange = next(PhysicalApplyExchangeActivity.class);
        OrderTestSupport.rowOf(exchange, "真丝V领连衣裙");
        exchange.findViewById(R.id.iv_add).performClick();
        assertTrue(OrderTestSupport.waitUntil(() -> exchange.findViewById(R.id.tv_submit).isEnabled()));
        exchange.findViewById(R.id.tv_submit).performClick();
        android.app.Activity pictures = next(PhysicalExchangeUploadPicActivity.class);
        // the picture as the image picker hands it back once uploaded
        com.lorlavik.module.base.eventbus.ProofImageEvent picture = new com.lorlavik.module.base.eventbus.ProofImageEvent();
        picture.name = "proof/exchange.png";
        picture.path = "proof/exchange.png";
        de.greenrobot.event.EventBus.getDefault().post(picture);
        pictures.findViewById(R.id.tv_submit).performClick();
        OrderTestSupport.dialogWith(R.id.btn_confirm);

        com.google.gson.JsonArray kept = apiserver.ApiServer.app().store.data.getAsJsonArray("physicalRefunds");
        com.google.gson.JsonObject filed = kept.get(kept.size() - 1).getAsJsonObject();
        assertEquals(orderId + " 3 10", filed.get("orderId").getAsString() + " " + filed.get("reverseType").getAsInt() + " " + filed.get("status").getAsInt());
    }

    /** A return the stall agreed to, sent back from its detail with an express, waits for the stall to receive it. */
    @Test
    public void returnSentBackFromItsDetailWaitsForTheStall() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        com.google.gson.JsonObject request = agreedReturn();
        ARouter.getInstance().build("/physical/PhysicalAfterSalesDetailsActivity").withString("reverseOrderNo", request.get("refundNo").getAsString())
                .withString("orderId", request.get("orderId").getAsString()).navigation(app);
        android.app.Activity detail = next(PhysicalAfterSalesDetailsActivity.class);
        assertTrue(OrderTestSupport.shows(detail, "填写物流单号"));
        OrderTestSupport.viewWithText(detail.getWindow().getDecorView(), "填写物流单号").performClick();

        android.app.Activity send = next(PhysicalAfterSalesSendActivity.class);
        // only an exchange asks where its new goods go, so a return shows no receiver rows to tap
        assertTrue(!send.findViewById(R.id.ll_receiver_area).isShown() && !send.findViewById(R.id.tv_change_address).isShown());
        ((android.widget.EditText) send.findViewById(R.id.et_express_no)).setText("YT2026121702");
        send.findViewById(R.id.ll_express_company).performClick();
        pickSecondExpress();
        android.widget.TextView confirm = send.findViewById(R.id.tv_send_confirm);
        assertEquals("立即寄回", confirm.getText().toString());
        confirm.performClick();
        assertTrue(OrderTestSupport.waitUntil(() -> request.get("status").getAsInt() == 30));
        assertEquals("YT2026121702 顺丰速运", request.get("expressNo").getAsString() + " " + request.get("expressName").getAsString());
    }

    /** The session's return (logged in as 13800000001) of a received order's item 1001, which the stall agreed to. */
    private com.google.gson.JsonObject agreedReturn() throws Exception {
        String token = logIn("13800000001", "vvic1234").getToken();
        String orderId = receivedOrder(token, "1001");
        String skuId = post(token, "api/customer/reverse/st/orderList", "{}").getAsJsonObject().getAsJsonArray("recordList").get(0)
                .getAsJsonObject().getAsJsonArray("itemList").get(0).getAsJsonObject().getAsJsonArray("skuList").get(0).getAsJsonObject().get("skuId").getAsString();
        post(token, "api/customer/reverse/st/applyForSaleSubmit", "{\"reverseType\":2,\"requestList\":[{\"orderId\":\"" + orderId
                + "\",\"itemList\":[{\"skuList\":[{\"skuId\":\"" + skuId + "\",\"cancelNum\":1,\"reverseReason\":\"0\"}]}]}]}");
        com.google.gson.JsonArray kept = apiserver.ApiServer.app().store.data.getAsJsonArray("physicalRefunds");
        com.google.gson.JsonObject request = kept.get(kept.size() - 1).getAsJsonObject();
        request.addProperty("status", 20); // the stall agreed: the goods are to be sent back
        return request;
    }

    /** Picks the second express company of the express picker just opened. */
    private static void pickSecondExpress() throws InterruptedException {
        android.app.Dialog expresses = OrderTestSupport.dialogWith(R.id.tv_confirm);
        RecyclerView list = expresses.findViewById(R.id.rv_express);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        list.getChildAt(1).findViewById(R.id.rl_item).performClick();
        expresses.findViewById(R.id.tv_confirm).performClick();
    }

    /** A paid order of the session (token) for the item's first SKU, received by the buyer; its id. */
    private String receivedOrder(String token, String itemId) throws Exception {
        com.google.gson.JsonElement cart = post(token, "cart/batchBuyNow", "{\"itemId\":\"" + itemId + "\",\"skuInfoList\":[{\"colorId\":\"100\",\"sizeId\":\"200\",\"amount\":1}]}");
        String orderId = post(token, "v1/merge-order-confirm", "{\"orderList\":[{\"cartIdList\":" + cart.getAsJsonObject().get("cart_id") + "}],\"consignee\":\"王小明\","
                + "\"mobile\":\"13800000001\",\"province\":\"广东省\",\"city\":\"广州市\",\"area\":\"越秀区\",\"address\":\"人民南路1号\"}")
                .getAsJsonObject().getAsJsonArray("orderIds").get(0).getAsString();
        apiserver.ApiServer.app().store.setOrderStatus(orderId, 7);
        return orderId;
    }

    /** The screen the app was just asked (through ARouter, whose start comes once the main looper's clock moves on) to start. */
    private <T extends android.app.Activity> T next(Class<T> type) throws Exception {
        assertTrue(OrderTestSupport.waitUntil(() -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null));
        return started(app, type);
    }

    /** A JSON request of the session (token); the answer's data. */
    private com.google.gson.JsonElement post(String token, String path, String json) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(url + path).header("token", token)
                .post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json"))).build();
        return com.google.gson.JsonParser.parseString(new okhttp3.OkHttpClient().newCall(request).execute().body().string())
                .getAsJsonObject().get("data");
    }
}
