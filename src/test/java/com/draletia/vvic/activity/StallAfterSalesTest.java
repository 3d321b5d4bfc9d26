package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.draletia.vvic.AppStart;
import com.draletia.vvic.R;
import com.draletia.vvic.dialog.CateDistributeDialog;
import com.draletia.vvic.dialog.MarketPickerDialog;
import com.draletia.vvic.entity.ShopRefundListEntity;
import com.draletia.vvic.fragment.ShopCustomFragment;
import com.draletia.vvic.fragment.ShopHomeFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;

import apiserver.ApiServer;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * The supplier's onboarding, the shop centre home, the stall's after-sales and the returned-goods reconciliation,
 * against the API stand-in's data (buyer 13800000001 小王; shop owner 13800000002 李姐 of shop
 * 501 云裳服饰 with its ad account AC501, whose products the buyer returned: requests RS202612070004 and RS202612080005
 * sent back to the shop on 2026-12-14 and 15 of the data set, days that move with today: Store.movedDay).
 */
@RunWith(RobolectricTestRunner.class)
public class StallAfterSalesTest extends ScreenTestBase {

    /** The loading spinners turn without end: frames run only as {@link #shows} lets time pass (the base resumes them). */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** A buyer entering the platform as a stall first picks the industrial belt the server offers. */
    @Test
    public void stallEnterOffersTheIndustrialBelts() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/StallEnterActivity").navigation(app);
        StallEnterActivity screen = started(app, StallEnterActivity.class);
        await(() -> shows(screen, "杭州"));
        // the loading spinner is gone once the server answered
        View spinner = screen.findViewById(R.id.lcv_loading);
        assertTrue(spinner == null || !spinner.isShown());
        // picking the belt 杭州, the stall's form offers its market 四季青中洲 (a tap before the markets came only loads them)
        AppStart.tap(screen.getWindow().getDecorView(), "杭州");
        screen.findViewById(R.id.tv_next_step).performClick();
        await(() -> {
            frames();
            View market = screen.findViewById(R.id.tv_market);
            if (market != null && !(ShadowDialog.getLatestDialog() instanceof MarketPickerDialog)) market.performClick();
            return ShadowDialog.getLatestDialog() instanceof MarketPickerDialog;
        });
        AppStart.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "四季青中洲");
    }

    /** The shop owner's way from the user centre into the shop centre, which swaps the tab bar for the shop's. */
    @Test
    public void shopCentreTabShowsTheOwnersShop() throws Exception {
        logIn("13800000002", "vvic5678");
        MarketSettings.setMarketId("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.switchTab(MainActivity.TAB_USER);
        // the user centre's entry (or, on the owner's first login, the user centre itself) leads into the shop centre
        for (int i = 0; i < 1000 && !shows(main, app.getString(R.string.main_tab_lead_text)); i++) {
            if (shows(main, app.getString(R.string.to_shop_center))) {
                AppStart.tap(main.getWindow().getDecorView(), app.getString(R.string.to_shop_center));
            }
            Thread.sleep(10);
        }
        assertTrue(shownTexts(main).toString(), shows(main, app.getString(R.string.main_tab_lead_text)));
        Fragment shopHome = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(MainActivity.TAB_ARCHIVE));
        assertTrue(String.valueOf(shopHome), shopHome instanceof ShopHomeFragment && shopHome.isVisible());
        // the shop's promotion account balance (accountAmount 320.00 of its ad account), under the shop's tab bar
        for (int i = 0; i < 3000 && !shows(main, "320.00"); i++) Thread.sleep(10);
        List<String> shown = shownTexts(main);
        assertTrue(shown.toString(), shown.contains("320.00") && !shown.contains(app.getString(R.string.main_tab_user_text)));
        View spinner = shopHome.getView().findViewById(R.id.lcv_loading);
        assertTrue(spinner == null || !spinner.isShown());

        AppStart.tap(main.getWindow().getDecorView(), app.getString(R.string.main_tab_lead_text));
        await(() -> {
            frames();
            Fragment lead = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(MainActivity.TAB_LEAD));
            return lead instanceof ShopCustomFragment && lead.isVisible() && !shopHome.isVisible();
        });
        // and the tab bar's 档口中心 leads back to the shop centre
        AppStart.tap(main.getWindow().getDecorView(), app.getString(R.string.main_tab_archive_text));
        await(() -> {
            frames();
            return shopHome.isVisible();
        });
    }

    /** The 获客 tab's category distribution card lists the shop's products on sale by category (1002: one T恤). */
    @Test
    public void leadTabShowsTheCategoryDistribution() throws Exception {
        logIn("13800000002", "vvic5678");
        MarketSettings.setMarketId("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.switchTab(MainActivity.TAB_LEAD);
        await(() -> shows(main, "T恤"));
        assertTrue(rowTexts(main, "T恤").toString(), rowTexts(main, "T恤").contains("(1)"));
        // the card's header keeps its 查看详情 through the binding passes, and it opens the categories' detail
        Fragment lead = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(MainActivity.TAB_LEAD));
        View header = ((ShopCustomFragment) lead).binding.includeTwo.cateBinding.getRoot();
        await(() -> shows(main, "T恤") && AppStart.visibleTexts(header).contains("查看详情"));
        AppStart.tap(header, "查看详情");
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof CateDistributeDialog);
    }

    /** The 获客 tab's business data heads its line chart with the selected data's name. */
    @Test
    public void leadTabHeadsTheLineChartWithTheDataName() throws Exception {
        logIn("13800000002", "vvic5678");
        MarketSettings.setMarketId("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.switchTab(MainActivity.TAB_LEAD);
        await(() -> main.findViewById(R.id.tv_line_all_custom) != null
                && "访客数".contentEquals(((TextView) main.findViewById(R.id.tv_line_all_custom)).getText()));
    }

    /** The stall's after-sales list shows the buyers' return requests on its products with their status. */
    @Test
    public void afterSalesListsTheReturnRequests() throws Exception {
        logIn("13800000002", "vvic5678");
        ARouter.getInstance().build("/app/AfterSalesManagementActivity").navigation(app);
        AfterSalesManagementStallActivity list = started(app, AfterSalesManagementStallActivity.class);
        await(() -> showsInList(list, "RS202612070004"));
        assertTrue(rowTexts(list, "RS202612070004").contains("待商家收货"));
    }

    /** The list fills the screen under its filter, each row with its request number and type on one line. */
    @Test
    public void afterSalesListFillsTheScreenWithItsRows() throws Exception {
        logIn("13800000002", "vvic5678");
        ARouter.getInstance().build("/app/AfterSalesManagementActivity").navigation(app);
        AfterSalesManagementStallActivity list = started(app, AfterSalesManagementStallActivity.class);
        await(() -> showsInList(list, "RS202612070004"));
        shownTexts(list);
        View rows = list.findViewById(R.id.rv_pull_refresh), no = list.findViewById(R.id.tv_reverse_order_no);
        assertTrue(rows.getHeight() > list.getWindow().getDecorView().getHeight() / 2);
        assertEquals(topInWindow(no), topInWindow(list.findViewById(R.id.tv_reverse_type)));
    }

    /** The request's detail shows its steps and the goods beside their picture, its buttons at its foot. */
    @Test
    public void afterSalesDetailShowsItsStepsAndItsGoodsBesideTheirPicture() throws Exception {
        logIn("13800000002", "vvic5678");
        ARouter.getInstance().build("/app/AfterSalesManagementActivity").navigation(app);
        AfterSalesManagementStallActivity list = started(app, AfterSalesManagementStallActivity.class);
        await(() -> showsInList(list, "RS202612070004"));
        tapInRow(list, "RS202612070004"::equals, "查看详情");
        AfterDetailsStallActivity detail = startedByTap(AfterDetailsStallActivity.class);
        await(() -> shows(detail, "退货原因：尺码不合适"));
        RecyclerView steps = detail.findViewById(R.id.rv_state);
        View picture = detail.findViewById(R.id.iv_show), itemNo = detail.findViewById(R.id.tv_type);
        assertTrue(steps.getHeight() > 0 && steps.getChildAt(0).getHeight() > 0);
        assertTrue(picture.getHeight() > 0 && ((View) itemNo.getParent()).getLeft() >= picture.getRight()
                && topInWindow(itemNo) < topInWindow(picture) + picture.getHeight());
        View buttons = detail.findViewById(R.id.fl_bottom);
        assertEquals(detail.getWindow().getDecorView().getHeight(), topInWindow(buttons) + buttons.getHeight());
    }

    /** The reconciliation's returned-goods tab lists the day the buyer's goods came back, with their count, in its last 7 days. */
    @Test
    public void reconciliationListsTheReturnedGoods() throws Exception {
        logIn("13800000002", "vvic5678");
        ARouter.getInstance().build("/app/ShopVerifyAccountManageActivity").withInt("mToTabIndex", 2).navigation(app);
        ShopVerifyAccountManageActivity screen = started(app, ShopVerifyAccountManageActivity.class);
        await(() -> showsInList(screen, "退货件数：1件"));
    }

    /** The reconciliation's tabs are named by their lists, 入仓 and 退货; 退货 opens the returned goods of the dates. */
    @Test
    public void reconciliationTabsNameTheirLists() throws Exception {
        logIn("13800000002", "vvic5678");
        ARouter.getInstance().build("/app/ShopVerifyAccountManageActivity").navigation(app);
        ShopVerifyAccountManageActivity screen = started(app, ShopVerifyAccountManageActivity.class);
        await(() -> shows(screen, "入仓") && shows(screen, "退货"));
        // the dates of the list stand on one line
        assertEquals(topInWindow(screen.findViewById(R.id.tv_start_date)), topInWindow(screen.findViewById(R.id.tv_end_date)));
        AppStart.tap(screen.getWindow().getDecorView(), "退货");
        await(() -> showsInList(screen, "退货件数：1件"));
    }

    /** A cooperating shop (503, scanning its returns) has its returned-goods tab filled from the scan mode's list. */
    @Test
    public void cooperatingShopListsItsReturnedGoodsFromTheScanModesList() throws Exception {
        logIn("13800000003", "vvic9012");
        ARouter.getInstance().build("/app/ShopVerifyAccountManageActivity").withInt("mToTabIndex", 2).navigation(app);
        ShopVerifyAccountManageActivity screen = started(app, ShopVerifyAccountManageActivity.class);
        // none of its goods came back
        await(() -> shows(screen, "暂无退货信息"));
    }

    /** A row's 查看详情 opens the request's detail: its goods, reason, amount and status from the server. */
    @Test
    public void afterSalesRowOpensTheRequestsDetail() throws Exception {
        logIn("13800000002", "vvic5678");
        ARouter.getInstance().build("/app/AfterSalesManagementActivity").navigation(app);
        AfterSalesManagementStallActivity list = started(app, AfterSalesManagementStallActivity.class);
        await(() -> showsInList(list, "RS202612070004"));
        tapInRow(list, "RS202612070004"::equals, "查看详情");
        AfterDetailsStallActivity detail = startedByTap(AfterDetailsStallActivity.class);
        await(() -> shows(detail, "退货原因：尺码不合适"));
        List<String> shown = shownTexts(detail);
        assertTrue(shown.toString(), shown.contains("C1003") && shown.contains("待商家收货") && shown.contains("退货1件，申请退款 ¥45.00"));
    }

    /**
     * The shop agrees to a buyer's new request from its detail; the list then shows it waiting for the goods,
     * and its negotiation history lists the application and the agreement with the stall's address.
     */
    @Test
    public void reviewingARequestMovesItOnAndEntersItsHistory() throws Exception {
        String no = fileReturn();
        logIn("13800000002", "vvic5678");
        ARouter.getInstance().build("/app/AfterSalesManagementActivity").navigation(app);
        AfterSalesManagementStallActivity list = started(app, AfterSalesManagementStallActivity.class);
        await(() -> shows(list, no));
        tapInRow(list, no::equals, "查看详情");
        AfterDetailsStallActivity detail = startedByTap(AfterDetailsStallActivity.class);
        await(() -> shows(detail, "待商家审核"));
        AppStart.tap(detail.getWindow().getDecorView(), "审核");
        ReviewTheRepairOrderActivity review = startedByTap(ReviewTheRepairOrderActivity.class);
        // agreeing is the default; the address is the stall's, from the server
        EditText address = review.findViewById(R.id.et_address);
        await(() -> address.getText().toString().contains("十三行新中国大厦 3F A312"));
        AppStart.tap(review.getWindow().getDecorView(), app.getString(R.string.feed_back_submit));
        await(() -> review.isFinishing());
        await(() -> shows(list, no) && rowTexts(list, no).contains("待寄回商品"));
        // the detail underneath reloads too: the request is no longer awaiting review
        await(() -> shows(detail, "待寄回商品"));

        AppStart.tap(detail.getWindow().getDecorView(), app.getString(R.string.negotiation_history_title));
        StallNegotiationHistoryActivity history = startedByTap(StallNegotiationHistoryActivity.class);
        await(() -> shows(history, "商家同意退货"));
        assertTrue(shownTexts(history).toString(), shows(history, "退货地址：" + address.getText().toString()));
        assertTrue(showsInList(history, "买家发起退货申请"));
    }

    /** In the list's batch mode the shop selects the requests awaiting review and agrees to them at once. */
    @Test
    public void batchReviewAgreesToTheSelectedRequests() throws Exception {
        String no = fileReturn();
        logIn("13800000002", "vvic5678");
        ARouter.getInstance().build("/app/AfterSalesManagementActivity").navigation(app);
        AfterSalesManagementStallActivity list = started(app, AfterSalesManagementStallActivity.class);
        await(() -> shows(list, no));
        // each tap once the frame after the one before has run (ButterKnife lets no click through until then)
        for (String label : new String[] {"批量审核", "全选", "审核"}) {
            frames();
            AppStart.tap(list.getWindow().getDecorView(), label);
        }
        ReviewTheRepairOrderActivity review = startedByTap(ReviewTheRepairOrderActivity.class);
        EditText address = review.findViewById(R.id.et_address);
        await(() -> !address.getText().toString().isEmpty());
        AppStart.tap(review.getWindow().getDecorView(), app.getString(R.string.feed_back_submit));
        await(() -> review.isFinishing());
        await(() -> shows(list, no) && rowTexts(list, no).contains("待寄回商品"));
    }

    /** The requests the search found, agreed to in its batch mode (its bar tapped by a finger), show their new status in the search. */
    @Test
    public void batchReviewFromTheSearchShowsTheRequestsMovedOn() throws Exception {
        String no = fileReturn();
        logIn("13800000002", "vvic5678");
        ARouter.getInstance().build("/app/AfterSalesManagementActivity").navigation(app);
        AfterSalesManagementStallActivity list = started(app, AfterSalesManagementStallActivity.class);
        ((ViewGroup) list.findViewById(R.id.title_bar).findViewById(R.id.ll_right)).getChildAt(0).performClick();
        AfterSalesManagementStallSearchActivity search = startedByTap(AfterSalesManagementStallSearchActivity.class);
        EditText input = search.findViewById(R.id.et_search);
        input.setText("SS202612010001");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> showsInList(search, no));
        AppStart.tap(search.getWindow().getDecorView(), "批量审核");
        // the batch bar slides in, a finger reaching its 全选 and 审核
        View bar = search.findViewById(R.id.ll_batch_handle);
        await(() -> shows(search, no) && ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).bottomMargin == 0);
        for (int id : new int[] {R.id.tv_all_select, R.id.tv_examine_order}) touch(search, search.findViewById(id));
        ReviewTheRepairOrderActivity review = startedByTap(ReviewTheRepairOrderActivity.class);
        EditText address = review.findViewById(R.id.et_address);
        await(() -> !address.getText().toString().isEmpty());
        AppStart.tap(review.getWindow().getDecorView(), app.getString(R.string.feed_back_submit));
        await(() -> review.isFinishing());
        await(() -> showsInList(search, no) && rowTexts(search, no).contains("待寄回商品"));
    }

    /**
     * The list's search finds the requests on an order by its number; a number on no request clears them, and a
     * finger on 全选 and 审核 (in the batch bar, out of sight outside batch mode) then selects and opens nothing.
     */
    @Test
    public void searchFindsTheRequestsOfAnOrder() throws Exception {
        logIn("13800000002", "vvic5678");
        ARouter.getInstance().build("/app/AfterSalesManagementActivity").navigation(app);
        AfterSalesManagementStallActivity list = started(app, AfterSalesManagementStallActivity.class);
        ((ViewGroup) list.findViewById(R.id.title_bar).findViewById(R.id.ll_right)).getChildAt(0).performClick();
        AfterSalesManagementStallSearchActivity search = startedByTap(AfterSalesManagementStallSearchActivity.class);
        EditText input = search.findViewById(R.id.et_search);
        input.setText("SS202612050003");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> showsInList(search, "RS202612070004"));
        assertTrue(showsInList(search, "RS202612060003") && !showsInList(search, "RS202612040001"));
        input.setText("ZZ999");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> shows(search, app.getString(R.string.shop_send_after_sales_records_empty)));
        assertTrue(!showsInList(search, "RS202612060003"));
        for (int id : new int[] {R.id.tv_all_select, R.id.tv_examine_order}) touch(search, search.findViewById(id));
        frames();
        assertTrue(!search.findViewById(R.id.iv_all_select).isSelected() && shadowOf(app).peekNextStartedActivity() == null);
        for (int id : new int[] {R.id.tv_all_select, R.id.tv_select_count, R.id.tv_examine_order, R.id.tv_cancel}) {
            assertTrue(!search.findViewById(id).getGlobalVisibleRect(new android.graphics.Rect()));
        }
    }

    /** A finger's tap at the middle of the view, dispatched through the screen's window as the system does. */
    private static void touch(Activity screen, View view) {
        frames();
        shownTexts(screen);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            screen.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The after-sales search, run signed out, shows 加载失败; signed in, 重新加载 shows the search's answer in the failure's place. */
    @Test
    public void afterSalesSearchReloadedAfterAFailedLoadShowsTheAnswer() throws Exception {
        ARouter.getInstance().build("/app/AfterSalesManagementSearchActivity").navigation(app);
        AfterSalesManagementSearchActivity search = started(app, AfterSalesManagementSearchActivity.class);
        EditText input = search.findViewById(R.id.et_search);
        input.setText("SS202612050003");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> shows(search, "加载失败"));
        logIn("13800000001", "vvic1234");
        AppStart.tap(search.getWindow().getDecorView(), "重新加载");
        await(() -> shows(search, "申请单号：RS202612070004"));
        assertTrue(!shows(search, "加载失败"));
    }

    /** A day of the warehousing statements opens that day's goods taken in, per SKU, from the stall's scanned labels. */
    @Test
    public void warehousingDayShowsTheGoodsTakenIn() throws Exception {
        Account owner = logIn("13800000002", "vvic5678");
        String key = post(owner, "shopc/stock/order/submit", "{\"skuList\":[{\"skuId\":\"100300\",\"num\":1}]}").get("printKey").getAsString();
        post(owner, "shopc/stock/label/scan/valid/submit", "{\"labelNo\":\"" + key + "-1\"}");
        ARouter.getInstance().build("/app/ShopVerifyAccountManageActivity").navigation(app);
        ShopVerifyAccountManageActivity screen = started(app, ShopVerifyAccountManageActivity.class);
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        await(() -> {
            frames();
            return find(screen.getWindow().getDecorView(), t -> t.startsWith("入仓件数：")) != null;
        });
        // the tabs sit above the statements
        shownTexts(screen);
        assertTrue(topInWindow(screen.findViewById(R.id.rl_tab_focus)) < topInWindow(screen.findViewById(R.id.ll_client_manager_container)));
        // the day's row (its date also stands in the date range above the list)
        tapInRow(screen, t -> t.startsWith("入仓件数："), today);
        ShopWarehousingDetailActivity detail = started(screen, ShopWarehousingDetailActivity.class);
        // (the labels earlier tests scanned today stand in it too)
        await(() -> showsInList(detail, "C1003"));
        assertTrue(shownTexts(detail).toString(), shownTexts(detail).contains("云裳服饰入仓对账单"));
        // its date, count and total head the goods
        assertTrue(topInWindow(detail.findViewById(R.id.tv_sale)) < topInWindow(detail.findViewById(R.id.rv_pull_refresh)));
    }

    /** Inspecting the goods sent back, accepting fewer pieces refunds their share, as the server works it out. */
    @Test
    public void splitInspectionRefundsTheAcceptedPiecesShare() throws Exception {
        logIn("13800000002", "vvic5678");
        // as a row's 查看详情 opens it
        ARouter.getInstance().build("/app/AfterDetailsStallActivity").withString("id", "RS202612070004").navigation(app);
        AfterDetailsStallActivity detail = started(app, AfterDetailsStallActivity.class);
        await(() -> shows(detail, "拆分验货"));
        AppStart.tap(detail.getWindow().getDecorView(), "拆分验货");
        SplitASingleInspectionActivity split = startedByTap(SplitASingleInspectionActivity.class);
        TextView refund = split.findViewById(R.id.tv_rmb);
        await(() -> "45.00".equals(refund.getText().toString()));
        split.findViewById(R.id.iv_sub).performClick();
        await(() -> "0.00".equals(refund.getText().toString()));
    }

    /** The inspection asks no reason at the full count returned; accepting fewer asks why, with the proof. */
    @Test
    public void splitInspectionAsksWhyOnlyWhenFewerPiecesAreAccepted() throws Exception {
        logIn("13800000002", "vvic5678");
        // as the detail's 拆分验货 opens it
        ARouter.getInstance().build("/app/SplitASingleInspectionActivity").withString("id", "RS202612070004").navigation(app);
        SplitASingleInspectionActivity split = started(app, SplitASingleInspectionActivity.class);
        TextView refund = split.findViewById(R.id.tv_rmb);
        await(() -> "45.00".equals(refund.getText().toString()));
        assertTrue(shownTexts(split).toString(), shows(split, "退货数量：1"));
        View submit = split.findViewById(R.id.tv_submit), reason = split.findViewById(R.id.rl_reason);
        assertEquals(split.getWindow().getDecorView().getHeight(), topInWindow(submit) + submit.getHeight());
        assertTrue(!reason.isShown() && !split.findViewById(R.id.et_desc).isShown());
        split.findViewById(R.id.iv_sub).performClick();
        await(() -> "0.00".equals(refund.getText().toString()));
        assertTrue(reason.isShown() && split.findViewById(R.id.et_desc).isShown() && split.findViewById(R.id.rv_upload).isShown());
    }

    /** The review asks for the return address while agreeing, and for the reason only once 拒绝退货 is picked. */
    @Test
    public void reviewAsksForTheAddressWhenAgreeingAndForTheReasonWhenRefusing() throws Exception {
        logIn("13800000002", "vvic5678");
        // as the detail's 审核 opens it
        ARouter.getInstance().build("/app/ReviewTheRepairOrderActivity").withString("mReverseOrderIdString", "[\"RS202612070004\"]")
                .navigation(app);
        ReviewTheRepairOrderActivity review = started(app, ReviewTheRepairOrderActivity.class);
        EditText address = review.findViewById(R.id.et_address);
        await(() -> address.getText().toString().contains("A312"));
        View reason = review.findViewById(R.id.tv_reason_type), desc = review.findViewById(R.id.et_desc);
        assertTrue(address.isShown() && !reason.isShown() && !desc.isShown());
        AppStart.tap(review.getWindow().getDecorView(), "拒绝退货");
        assertTrue(!address.isShown() && reason.isShown() && desc.isShown());
    }

    /** The negotiation history heads each step with its title above what was said, the contact at the foot. */
    @Test
    public void negotiationHistoryHeadsEachStepWithItsTitle() throws Exception {
        logIn("13800000002", "vvic5678");
        // as the detail's 协商历史 opens it
        ARouter.getInstance().build("/app/StallNegotiationHistoryActivity").withString("id", "RS202612070004").navigation(app);
        StallNegotiationHistoryActivity history = started(app, StallNegotiationHistoryActivity.class);
        await(() -> showsInList(history, "买家发起退货申请"));
        View title = find(history.getWindow().getDecorView(), "买家发起退货申请"::equals);
        View said = ((View) title.getParent().getParent()).findViewById(R.id.tv_content);
        assertTrue(topInWindow(title) < topInWindow(said));
        View list = history.findViewById(R.id.rv_pull_refresh), contact = history.findViewById(R.id.tv_connect_supplier);
        assertTrue(contact.isShown() && topInWindow(contact) >= topInWindow(list) + list.getHeight());
    }

    /**
     * Scanning a returned piece that can't be taken in opens the reason editor with the server's reasons; the
     * reason picked there goes with the piece's label in the scan screen's submit, which refuses the request for it.
     */
    @Test
    public void failedReturnScanTakesAReasonFromTheServersList() throws Exception {
        logIn("13800000002", "vvic5678");
        ARouter.getInstance().build("/app/ShopReturnGoodsScanActivity").withInt("flag", 1).navigation(app);
        ShopReturnGoodsScanActivity scan = started(app, ShopReturnGoodsScanActivity.class);
        // the reasons are fetched as the screen opens
        java.lang.reflect.Field reasons = ShopReturnGoodsScanActivity.class.getDeclaredField("failReasons");
        reasons.setAccessible(true);
        await(() -> {
            try {
                return !((List<?>) reasons.get(scan)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // the buyer's return of a T1002 sent back on 2026-12-15, which only this test refuses
        ((QRCodeView) scan.findViewById(R.id.zbar_view)).onScanResult("RS202612080005");
        ReturnFailReasonEditActivity editor = started(scan, ReturnFailReasonEditActivity.class);
        await(() -> showsInList(editor, "商品有污损，影响二次销售"));
        tapInRow(editor, "商品有污损，影响二次销售"::equals, "商品有污损，影响二次销售");
        AppStart.tap(editor.getWindow().getDecorView(), app.getString(R.string.feed_back_submit));
        assertTrue(editor.isFinishing());
        // submitted and confirmed, the scan screen closes; the request's detail shows it refused for that reason
        scan.findViewById(R.id.tv_submit).performClick();
        AppStart.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.confirm_btn));
        await(scan::isFinishing);
        ARouter.getInstance().build("/app/AfterDetailsStallActivity").withString("id", "RS202612080005").navigation(app);
        AfterDetailsStallActivity detail = startedByTap(AfterDetailsStallActivity.class);
        await(() -> shows(detail, "已拒绝：商品有污损，影响二次销售"));
    }

    /**
     * A pending day of the reconciliation's returned goods opens the goods the buyers sent back that day; taking
     * them in refunds them: the success screen lists them taken in, and its trade records hold the refund's payment.
     */
    @Test
    public void returnedGoodsOfADayAreTakenInAndRefunded() throws Exception {
        logIn("13800000002", "vvic5678");
        // the buyer's two shirts (RS202612090006) sent back on 2026-12-16, which only this test takes in
        String returned = apiserver.Store.movedDay("2026-12-16");
        ARouter.getInstance().build("/app/ShopVerifyAccountManageActivity").withInt("mToTabIndex", 2)
                .withString("beginDate", returned).withString("endDate", returned).navigation(app);
        ShopVerifyAccountManageActivity screen = started(app, ShopVerifyAccountManageActivity.class);
        await(() -> shows(screen, "退货件数：2件"));
        View day = find(screen.getWindow().getDecorView(), "退货件数：2件"::equals);
        while (!day.isClickable()) day = (View) day.getParent();
        day.performClick();
        ShopReturnGoodsDetailActivity detail = started(screen, ShopReturnGoodsDetailActivity.class);
        await(() -> shows(detail, "共 2 件"));
        assertTrue(shownTexts(detail).toString(), shows(detail, "136.00"));
        detail.findViewById(R.id.tv_submit).performClick();
        AppStart.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        await(detail::isFinishing);
        // the day's row underneath now counts the goods taken in and the refund
        await(() -> shows(screen, "退货件数：2件（成功：2件；拒绝：0件）") && shows(screen, "退款总额：¥ 136.00"));
        ShopReturnGoodsDetailSuccessActivity done = started(detail, ShopReturnGoodsDetailSuccessActivity.class);
        await(() -> shows(done, "件  共 136.00 元"));
        // the amount stands beside the count taken in
        View count = done.findViewById(R.id.tv_success_num), money = done.findViewById(R.id.tv_success_money);
        assertTrue(money.getWidth() > 0 && topInWindow(money) == topInWindow(count) && money.getLeft() >= count.getRight());
        done.findViewById(R.id.tv_order_list).performClick();
        await(() -> {
            frames();
            if (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) return false;
            View records = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            records.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            records.layout(0, 0, 1080, records.getMeasuredHeight());
            return AppStart.visibleTexts(records).contains("交易流水号：RFRS202612090006");
        });
    }

    /** A day's returned goods list each piece beside its picture, the total and 提交 at the foot. */
    @Test
    public void returnedGoodsOfADayStandBesideTheirPictures() throws Exception {
        logIn("13800000002", "vvic5678");
        // the buyer's C1003 sent back on 2026-12-14, which no test takes in
        String day = apiserver.Store.movedDay("2026-12-14");
        ARouter.getInstance().build("/app/ShopVerifyAccountManageActivity").withInt("mToTabIndex", 2)
                .withString("beginDate", day).withString("endDate", day).navigation(app);
        ShopVerifyAccountManageActivity screen = started(app, ShopVerifyAccountManageActivity.class);
        await(() -> shows(screen, "退货件数：1件"));
        tapInRow(screen, "退货件数：1件"::equals, "退货件数：1件");
        ShopReturnGoodsDetailActivity detail = started(screen, ShopReturnGoodsDetailActivity.class);
        await(() -> shows(detail, "C1003"));
        View sn = find(detail.getWindow().getDecorView(), "C1003"::equals), picture = ((View) sn.getParent()).findViewById(R.id.iv_cover);
        assertTrue(picture.getHeight() > 0 && sn.getLeft() >= picture.getRight());
        View list = detail.findViewById(R.id.rv_pull_refresh), submit = detail.findViewById(R.id.tv_submit);
        assertTrue(topInWindow(submit) >= topInWindow(list) + list.getHeight());
    }

    /** Taking in fewer of a day's returned goods than came back asks why; the rest is refused for that reason. */
    @Test
    public void returnedGoodsNotTakenInAreRefusedForTheChosenReason() throws Exception {
        // the buyer's C1003 of RS202612060003, agreed to (unless a batch review did) and sent back on 2026-12-13 for this test
        Account buyer = logIn("13800000001", "vvic1234");
        Account shop = logIn("13800000002", "vvic5678");
        send(shop, "api/shop/reverse/batchAudit", "{\"reverseOrderIds\":[\"RS202612060003\"],\"agree\":1,\"reverseDeliveryAddress\":\"A312\"}");
        send(buyer, "api/customer/reverse/confirmShipping", "{\"reverseOrderNo\":\"RS202612060003\",\"expressNo\":\"YT2026120601\",\"expressCode\":\"YTO\"}");
        ARouter.getInstance().build("/app/ShopVerifyAccountManageActivity").withInt("mToTabIndex", 2)
                .withString("beginDate", apiserver.Store.movedDay("2026-12-13")).withString("endDate", apiserver.Store.movedDay("2026-12-13"))
                .navigation(app);
        ShopVerifyAccountManageActivity screen = started(app, ShopVerifyAccountManageActivity.class);
        await(() -> shows(screen, "退货件数：1件"));
        View day = find(screen.getWindow().getDecorView(), "退货件数：1件"::equals);
        while (!day.isClickable()) day = (View) day.getParent();
        day.performClick();
        ShopReturnGoodsDetailActivity detail = started(screen, ShopReturnGoodsDetailActivity.class);
        await(() -> shows(detail, "共 1 件"));
        detail.findViewById(R.id.iv_edit).performClick();
        View editor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        editor.findViewById(R.id.iv_sub).performClick();
        AppStart.tap(editor, "尺码不符");
        ((EditText) editor.findViewById(R.id.et_advice)).setText("收到M码");
        editor.findViewById(R.id.tv_confirm).performClick();
        await(() -> shows(detail, "共 0 件"));
        detail.findViewById(R.id.tv_submit).performClick();
        AppStart.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        await(detail::isFinishing);
        String refused = post(shop, "api/shop/reverse/detail", "{\"id\":\"RS202612060003\"}").get("reverseOrderStatusDetail").getAsString();
        assertTrue(refused, refused.equals("已拒绝：尺码不符：收到M码"));
    }

    /**
     * In the scan mode of the reconciliation a day's row opens its detail with the whole row; its 待处理 tab lists
     * the goods the buyers sent back that day, per buyer.
     */
    @Test
    public void scanModeDayListsTheGoodsToBeHandled() throws Exception {
        logIn("13800000002", "vvic5678");
        // the buyer's C1003 sent back on 2026-12-14, which no test takes in
        ShopReturnGoodsDetailNewActivity detail = openReturnsOfDay(apiserver.Store.movedDay("2026-12-14"));
        await(() -> shows(detail, "C1003"));
        assertTrue(shownTexts(detail).toString(), shows(detail, "蓝白条 ; S"));
        // the scan buttons stand under the goods
        View list = firstList(detail.getWindow().getDecorView()), scan = detail.findViewById(R.id.tv_success_scan);
        assertTrue(scan.isShown() && topInWindow(scan) >= topInWindow(list) + list.getHeight());
    }

    /** A day's returned goods of shop 501, as the scan mode's day row opens them. */
    private ShopReturnGoodsDetailNewActivity openReturnsOfDay(String ymd) throws Exception {
        ShopRefundListEntity.Item day = new ShopRefundListEntity.Item();
        day.returnBatchId = "501" + ymd.replace("-", "");
        day.ymd = ymd;
        ARouter.getInstance().build("/app/ShopReturnGoodsDetailNewActivity").withString("shopRefundDataStr", JSON.toJSONString(day))
                .navigation(app);
        return started(app, ShopReturnGoodsDetailNewActivity.class);
    }

    /** The selected tab of a day's returns shows its name in the shop's blue, not in the white of the tab bar. */
    @Test
    public void returnDetailShowsTheSelectedTabsName() throws Exception {
        logIn("13800000002", "vvic5678");
        ShopReturnGoodsDetailNewActivity detail = openReturnsOfDay(apiserver.Store.movedDay("2026-12-14"));
        await(() -> shows(detail, "待处理"));
        TextView selected = find(detail.findViewById(R.id.tab_layout), "待处理"::equals);
        assertTrue(selected.isSelected() && selected.getCurrentTextColor() != Color.WHITE);
    }

    /** On the 待处理 tab a buyer's goods follow right under the buyer's phone when no return rate is given. */
    @Test
    public void pendingBuyersGoodsStandUnderThePhone() throws Exception {
        logIn("13800000002", "vvic5678");
        ShopReturnGoodsDetailNewActivity detail = openReturnsOfDay(apiserver.Store.movedDay("2026-12-14"));
        await(() -> shows(detail, "C1003") && shows(detail, "13800000001"));
        View phone = find(detail.getWindow().getDecorView(), "13800000001"::equals);
        assertEquals(phone.getBottom(), ((View) phone.getParent()).findViewById(R.id.rv_label).getTop());
    }

    /** The 待处理 tab's search keeps the returns of the buyer with that phone; an empty search shows all again. */
    @Test
    public void pendingSearchKeepsTheReturnsOfThePhone() throws Exception {
        Account shop = logIn("13800000002", "vvic5678");
        String one = newBuyersReturnSentBack(shop, "100301", 1), other = newBuyersReturnSentBack(shop, "100301", 1);
        // today's returns
        ShopReturnGoodsDetailNewActivity detail = openReturnsOfDay(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        await(() -> showsInList(detail, one) && showsInList(detail, other));
        EditText input = detail.findViewById(R.id.et_search);
        input.setText(one);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> showsInList(detail, one) && !showsInList(detail, other));
        detail.findViewById(R.id.iv_clear).performClick();
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> showsInList(detail, one) && showsInList(detail, other));
    }

    /**
     * A day whose goods sent back the shop refuses on arrival stays in the returned-goods list, counting them
     * among its pieces (and, once none of its goods waits, among those refused).
     */
    @Test
    public void dayOfReturnsRefusedOnArrivalStaysWithItsRefusedCount() throws Exception {
        Account shop = logIn("13800000002", "vvic5678");
        String no = returnSentBack(shop, signUpNewNumber(), "100301", 1);
        // today's row, waiting for this piece (other tests' returns of today may stand in it too)
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        ARouter.getInstance().build("/app/ShopVerifyAccountManageActivity").withInt("mToTabIndex", 2)
                .withString("beginDate", today).withString("endDate", today).navigation(app);
        ShopVerifyAccountManageActivity before = started(app, ShopVerifyAccountManageActivity.class);
        await(() -> {
            frames();
            return find(before.getWindow().getDecorView(), t -> t.startsWith("退货件数：")) != null;
        });
        String pieces = find(before.getWindow().getDecorView(), t -> t.startsWith("退货件数：")).getText().toString();
        // the scan refuses the piece, the goods not fitting the request
        send(shop, "api/optimize/return/v2/submit", "{\"labelNos\":[\"" + no + "\"],\"operateType\":2,"
                + "\"failReasonList\":[{\"labelNo\":\"" + no + "\",\"failReasonId\":1}]}");
        ARouter.getInstance().build("/app/ShopVerifyAccountManageActivity").withInt("mToTabIndex", 2)
                .withString("beginDate", today).withString("endDate", today).navigation(app);
        ShopVerifyAccountManageActivity after = started(app, ShopVerifyAccountManageActivity.class);
        await(() -> {
            frames();
            TextView row = find(after.getWindow().getDecorView(), t -> t.startsWith("退货件数："));
            String shown = row == null ? "" : row.getText().toString();
            return shown.equals(pieces) || shown.startsWith(pieces + "（") && !shown.endsWith("拒绝：0件）");
        });
    }

    /** Files a return of one piece of the buyer's order SS202612010001 (a dress of the stall), as the buyer's form does; its no. */
    private String fileReturn() throws Exception {
        Account buyer = logIn("13800000001", "vvic1234");
        String no = post(buyer, "api/customer/reverse/applyForSaleSubmit",
                "{\"orderNo\":\"SS202612010001\",\"skuId\":\"100100\",\"skuNum\":1,\"reverseReason\":\"2\"}").get("reverseOrderNo").getAsString();
        AccountManager.getInstance().clear();
        return no;
    }

    /** A new buyer's pieces of the SKU of an order of the stall's own delivery, received, returned, agreed to and sent back; its phone. */
    private String newBuyersReturnSentBack(Account shop, String skuId, int pieces) throws Exception {
        Account buyer = signUpNewNumber();
        returnSentBack(shop, buyer, skuId, pieces);
        return buyer.getMobile();
    }

    /** The buyer's pieces of the SKU of an order of the stall's own delivery, received, returned, agreed to and sent back; its no. */
    private String returnSentBack(Account shop, Account buyer, String skuId, int pieces) throws Exception {
        String cart = answer(buyer, "cart/batchBuyNow", "{\"itemId\":\"" + skuId.substring(0, 4) + "\",\"skuInfoList\":[{\"skuId\":\"" + skuId
                + "\",\"amount\":" + pieces + "}]}").getAsJsonObject().get("cart_id").getAsString();
        String orderId = post(buyer, "v1/merge-order-confirm", "{\"orderList\":[{\"cartIdList\":\"" + cart + "\",\"orderType\":\"3\"}],"
                + "\"consignee\":\"王小明\",\"mobile\":\"" + buyer.getMobile() + "\",\"address\":\"人民南路1号\"}")
                .getAsJsonArray("orderIds").get(0).getAsString();
        ApiServer.app().store.setOrderStatus(orderId, 7);
        String orderNo = post(buyer, "v1/order/detail?orderId=" + orderId, "{}").get("orderNo").getAsString();
        String no = post(buyer, "api/customer/reverse/applyForSaleSubmit", "{\"orderNo\":\"" + orderNo
                + "\",\"skuId\":\"" + skuId + "\",\"skuNum\":" + pieces + ",\"reverseReason\":\"2\"}").get("reverseOrderNo").getAsString();
        send(shop, "api/shop/reverse/batchAudit", "{\"reverseOrderIds\":[\"" + no + "\"],\"agree\":1,\"reverseDeliveryAddress\":\"A312\"}");
        send(buyer, "api/customer/reverse/confirmShipping", "{\"reverseOrderNo\":\"" + no + "\",\"expressNo\":\"YT" + no + "\",\"expressCode\":\"YTO\"}");
        return no;
    }

    private JsonObject post(Account who, String path, String json) throws Exception {
        Request request = new Request.Builder().url(url + path).header("token", who.getToken())
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        JsonObject answer = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        assertTrue(answer.toString(), answer.get("code").getAsInt() == 200);
        return answer.getAsJsonObject("data");
    }

    /** The data the stand-in answers the account's post of the json with. */
    private JsonElement answer(Account who, String path, String json) throws Exception {
        Request request = new Request.Builder().url(url + path).header("token", who.getToken())
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        JsonObject answer = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        assertTrue(answer.toString(), answer.get("code").getAsInt() == 200);
        return answer.get("data");
    }

    /** Posts the json to the stand-in as the account, whatever it answers. */
    private void send(Account who, String path, String json) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(url + path).header("token", who.getToken())
                .post(RequestBody.create(json, MediaType.get("application/json"))).build()).execute().close();
    }

    /** The screen a tap started through ARouter, which starts it once the main looper's clock moved on. */
    private <T extends Activity> T startedByTap(Class<T> type) throws Exception {
        await(() -> {
            frames();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        return started(app, type);
    }

    /** Whether the screen's list shows the text, scrolled to the row holding it (newer rows may stand above it). */
    private static boolean showsInList(Activity screen, String text) {
        RecyclerView list = firstList(screen.getWindow().getDecorView());
        for (int i = 0; list != null && i < list.getAdapter().getItemCount() && !shows(screen, text); i++) {
            list.scrollToPosition(i);
        }
        return shows(screen, text);
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView && view.isShown()) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the label in the list row with a text the test accepts. */
    private static void tapInRow(Activity screen, Predicate<String> rowText, String label) {
        View row = rowOf(screen, rowText);
        View view = find(row, label::equals);
        assertTrue("no " + label + " in " + AppStart.visibleTexts(row), view != null);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    private static List<String> rowTexts(Activity screen, String rowText) {
        return AppStart.visibleTexts(rowOf(screen, rowText::equals));
    }

    /** The shown list row with a text the test accepts: the child of the list that text sits in. */
    private static View rowOf(Activity screen, Predicate<String> text) {
        shownTexts(screen);
        View view = find(screen.getWindow().getDecorView(), text);
        assertTrue("no such row in " + shownTexts(screen), view != null);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** The first shown text view with a text the test accepts, or null. */
    private static TextView find(View view, Predicate<String> text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.test(((TextView) view).getText().toString().trim())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the screen shows the text once the frames of the next 50 ms ran. */
    private static boolean shows(Activity screen, String text) {
        frames();
        return shownTexts(screen).contains(text);
    }

    /** Lets the frames of the next 50 ms run: fragment changes on a shown screen wait for a frame. */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
