package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.manager.PageJumpRouter;
import com.lorlavik.module.base.entity.JumpModel;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The shop owner's service screens (after-sales, returns, VIP, strength, ads, ad hosting) show the server's data. */
@RunWith(RobolectricTestRunner.class)
public class ShopServiceTest extends ScreenTestBase {

    @Before
    public void logInAsAShopOwner() throws Exception {
        logIn("13800000002", "vvic5678");
    }

    /** Waits until the screen shows the given text (its lists laid out), and returns every text shown. */
    static List<String> waitFor(Activity activity, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 3000; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            texts.clear();
            collect(root, texts);
            for (String t : texts) {
                if (t.contains(text)) return texts;
            }
        }
        assertTrue(text + " not shown in " + texts, false);
        return texts;
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    // ---- ad-hosting orders ----

    @Test
    public void adHostingListShowsTheShopsOrders() throws Exception {
        Activity list = navigated(ARouter.getInstance().build("/app/ShopAdHostingActivity"), ShopAdHostingActivity.class);
        List<String> texts = waitFor(list, "通勤条纹衬衫女长袖");
        assertTrue(texts.toString(), texts.contains("法式碎花连衣裙 夏季新款"));
    }

    /** Each row of the hosting list shows the product's title beside its picture. */
    @Test
    public void adHostingRowsShowTheTitleBesideThePicture() throws Exception {
        Activity list = navigated(ARouter.getInstance().build("/app/ShopAdHostingActivity"), ShopAdHostingActivity.class);
        waitFor(list, "通勤条纹衬衫女长袖");
        View title = ShopCentreTest.shownTextView(list.getWindow().getDecorView(), "通勤条纹衬衫女长袖");
        View picture = ((View) title.getParent()).findViewById(R.id.iv_img);
        assertTrue(picture.getHeight() > 0 && title.getLeft() >= picture.getRight() && title.getTop() < picture.getBottom());
    }

    /** A pending hosting order's detail, opened as its list row does, refuses it; it then reads refused. */
    @Test
    public void adHostingDetailRefusesAPendingOrder() throws Exception {
        // the loading dialogs animate: paused frames let the main looper go idle
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity detail = navigated(ARouter.getInstance().build("/app/ShopAdHostingDetailActivity").withString("mOrderId", "AD202612150003"),
                ShopAdHostingDetailActivity.class);
        waitFor(detail, "待确认");
        detail.findViewById(R.id.tv_refuse).performClick();
        waitFor(detail, "已拒绝");
    }

    /** A pending hosting order's 通过 on its detail accepts it; it then reads confirmed. */
    @Test
    public void adHostingDetailPassesAPendingOrder() throws Exception {
        Activity detail = navigated(ARouter.getInstance().build("/app/ShopAdHostingDetailActivity").withString("mOrderId", "AD202612140001"),
                ShopAdHostingDetailActivity.class);
        waitFor(detail, "待确认");
        com.draletia.vvic.AppStart.tap(detail.getWindow().getDecorView(), "通过");
        waitFor(detail, "已确认");
    }

    /** A confirmed hosting order's detail names its figures and offers neither 通过 nor 拒绝. */
    @Test
    public void adHostingDetailOfAConfirmedOrderOffersNoPassOrRefuse() throws Exception {
        Activity detail = navigated(ARouter.getInstance().build("/app/ShopAdHostingDetailActivity").withString("mOrderId", "AD202612120002"),
                ShopAdHostingDetailActivity.class);
        List<String> texts = waitFor(detail, "已确认");
        assertTrue(texts.toString(), texts.contains("点击单价") && !texts.contains("通过") && !texts.contains("拒绝"));
    }

    /** The hosting order's pictures stand in a grid under its cover, each at half the cover's height. */
    @Test
    public void adHostingDetailShowsItsPictures() throws Exception {
        Activity detail = navigated(ARouter.getInstance().build("/app/ShopAdHostingDetailActivity").withString("mOrderId", "AD202612120002"),
                ShopAdHostingDetailActivity.class);
        waitFor(detail, "已确认");
        ViewGroup grid = detail.findViewById(R.id.recycler_view);
        View cover = detail.findViewById(R.id.iv_cover), picture = grid.getChildAt(0).findViewById(R.id.iv_cover);
        assertTrue(picture.getHeight() * 2 >= cover.getHeight() && topInWindow(picture) >= topInWindow(cover) + cover.getHeight());
    }

    // ---- stall VIP membership: the packages offered to the shop ----

    @Test
    public void buyMemberShowsTheShopsPackages() throws Exception {
        Activity buy = navigated(ARouter.getInstance().build("/app/BuyMemberActivity"), BuyMemberActivity.class);
        List<String> texts = waitFor(buy, "云裳服饰");
        assertTrue(texts.toString(), texts.toString().contains("12个月"));
    }

    /** The purchase panel shows its packages to choose from, above the price. */
    @Test
    public void buyMemberShowsItsPackagesToChooseFrom() throws Exception {
        Activity buy = navigated(ARouter.getInstance().build("/app/BuyMemberActivity"), BuyMemberActivity.class);
        waitFor(buy, "云裳服饰");
        ViewGroup packages = buy.findViewById(R.id.rv_set_meal);
        assertTrue(packages.getHeight() > 0 && packages.getChildCount() > 0
                && topInWindow(packages) < topInWindow(buy.findViewById(R.id.tv_discount_price)));
    }

    /** The membership introduction keeps 开通记录 and its open button side by side in a bar at the foot. */
    @Test
    public void stallVipIntroduceKeepsItsButtonsAtTheFoot() throws Exception {
        Activity intro = navigated(ARouter.getInstance().build("/app/StallVipIntroduceActivity").withString("shopId", "501"),
                StallVipIntroduceActivity.class);
        shownTexts(intro);
        View enter = intro.findViewById(R.id.tv_enter), records = intro.findViewById(R.id.tv_buy_read);
        assertTrue(topInWindow(enter) == topInWindow(records) && topInWindow(enter) > intro.getWindow().getDecorView().getHeight() / 2);
    }

    /** The package bought on the purchase panel is ordered unpaid, and its payment is offered for its price. */
    @Test
    public void buyMemberOrdersThePackageUnpaid() throws Exception {
        // the loading dialogs animate: paused frames let the main looper go idle
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity buy = navigated(ARouter.getInstance().build("/app/BuyMemberActivity"), BuyMemberActivity.class);
        buy.findViewById(R.id.iv_select_tag).performClick();
        // the shop's id, which MainActivity loads after login
        new com.draletia.vvic.helper.ShopDataLoader((com.draletia.vvic.base.AppModuleActivity) buy).checkAndLoadShopData();
        assertTrue(OrderTestSupport.shows(buy, "云裳服饰"));
        OrderTestSupport.waitUntil(() -> com.lorlavik.lib.base.manager.AccountManager.getInstance().getShopId() == 501);
        buy.findViewById(R.id.tv_submit).performClick();
        android.app.Dialog pay = OrderTestSupport.dialogWith(R.id.iv_zfb_check);
        assertTrue(com.draletia.vvic.AppStart.visibleTexts(pay.getWindow().getDecorView()).contains("998.00"));
        // paying by Alipay: the stand-in cancels, the app opens its failed result and the order stays unpaid
        pay.findViewById(R.id.tv_confirm).performClick();
        OrderTestSupport.waitUntil(buy::isFinishing);
        android.content.Intent result = shadowOf(buy).getNextStartedActivity();
        assertEquals(StallVipPayResultActivity.STATE_FAIL, result.getIntExtra(StallVipPayResultActivity.KEY_STATE, 0));
        assertTrue(!org.robolectric.shadows.ShadowToast.showedToast("服务器连接异常，请稍后重试！"));
        try (okhttp3.Response unpaid = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url + "v1/shop/vas/member/unpay-order")
                .header("token", com.lorlavik.lib.base.manager.AccountManager.getInstance().getToken()).build()).execute()) {
            assertTrue(unpaid.body().string().contains("\"hasUnpayOrder\":1"));
        }
    }

    /** On the order screen the agreement pop-up's 同意 ticks the box, and 立即开通 orders the first package unpaid. */
    @Test
    public void vipOrderAgreementLetsTheFirstPackageBeOrdered() throws Exception {
        // the loading dialogs animate: paused frames let the main looper go idle
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity order = navigated(ARouter.getInstance().build("/app/StallVipOrderActivity").withString("shopId", "501"), StallVipOrderActivity.class);
        waitFor(order, "¥998.00");
        order.findViewById(R.id.tv_protocol).performClick();
        com.draletia.vvic.AppStart.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        assertTrue(((android.widget.CheckBox) order.findViewById(R.id.cb_protocol)).isChecked());
        String before = memberOrders();
        // ButterKnife lets the next click through once the main thread has run
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        order.findViewById(R.id.tv_submit).performClick();
        // the shop's newest order: unpaid, at the first package's price
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), OrderTestSupport.waitUntil(() -> !memberOrders().equals(before)));
        String orders = memberOrders();
        assertTrue(orders, orders.indexOf("\"orderStatusName\":\"待付款\",\"orderFeeText\":\"¥998.00\"") == orders.indexOf("\"orderStatusName\""));
    }

    /** Each package on the order screen shows its period beside its price; 立即开通 stands at the foot. */
    @Test
    public void vipOrderPackagesShowTheirPeriodBesideTheirPrice() throws Exception {
        Activity order = navigated(ARouter.getInstance().build("/app/StallVipOrderActivity").withString("shopId", "501"), StallVipOrderActivity.class);
        waitFor(order, "¥998.00");
        View root = order.getWindow().getDecorView();
        View price = ShopCentreTest.shownTextView(root, "¥998.00"), period = ShopCentreTest.shownView(root, R.id.tv_vip_day);
        assertTrue(topInWindow(period) < topInWindow(price) + price.getHeight() && topInWindow(price) < topInWindow(period) + period.getHeight());
        View submit = order.findViewById(R.id.tv_submit);
        assertEquals(root.getHeight(), topInWindow(submit) + submit.getHeight());
    }

    /** The shop's membership orders as the server lists them, newest first. */
    private String memberOrders() {
        try (okhttp3.Response list = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url + "v1/shop/vas/member/order-page?shopId=501")
                .header("token", com.lorlavik.lib.base.manager.AccountManager.getInstance().getToken()).build()).execute()) {
            return list.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The result screen of a failed payment offers 重新支付, which offers the unpaid order's payment again. */
    @Test
    public void failedVipPaymentOffersToPayAgain() throws Exception {
        // the loading dialogs animate: paused frames let the main looper go idle
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        String payNo;
        try (okhttp3.Response order = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url + "v1/shop/vas/member/order")
                .header("token", com.lorlavik.lib.base.manager.AccountManager.getInstance().getToken())
                .post(new okhttp3.FormBody.Builder().add("shopId", "501").add("vasSkuId", "302").build()).build()).execute()) {
            payNo = com.google.gson.JsonParser.parseString(order.body().string()).getAsJsonObject().getAsJsonObject("data").get("payNo").getAsString();
        }
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        StallVipPayResultActivity.start(host, StallVipPayResultActivity.STATE_FAIL, payNo, "501");
        Activity result = started(host, StallVipPayResultActivity.class);
        com.draletia.vvic.AppStart.tap(result.getWindow().getDecorView(), "重新支付");
        android.app.Dialog pay = OrderTestSupport.dialogWith(R.id.iv_zfb_check);
        assertTrue(com.draletia.vvic.AppStart.visibleTexts(pay.getWindow().getDecorView()).contains("588.00"));
    }

    @Test
    public void vipRecordsListTheUnpaidOrder() throws Exception {
        String token = logIn("13800000002", "vvic5678").getToken();
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url + "v1/shop/vas/member/order").header("token", token)
                .post(new okhttp3.FormBody.Builder().add("shopId", "501").add("vasSkuId", "302").build()).build()).execute().close();

        Activity records = navigated(ARouter.getInstance().build("/app/StallVipRecordActivity").withString("shopId", "501"), StallVipRecordActivity.class);
        List<String> texts = waitFor(records, "¥588.00");
        View status = ShopCentreTest.shownView(records.getWindow().getDecorView(), R.id.tv_status);
        assertEquals(texts.toString(), "待付款", ((TextView) status).getText().toString());
        // the state tabs sit above the orders
        assertTrue(topInWindow(records.findViewById(R.id.tv_order_all)) < topInWindow(status));
    }

    /** An unpaid order of the records reads its original price and discount each marked ¥ once, 应付 beside its amount. */
    @Test
    public void vipRecordShowsItsDiscountAndPayableAmount() throws Exception {
        String token = com.lorlavik.lib.base.manager.AccountManager.getInstance().getToken();
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url + "v1/shop/vas/member/order").header("token", token)
                .post(new okhttp3.FormBody.Builder().add("shopId", "501").add("vasSkuId", "302").build()).build()).execute().close();
        Activity records = navigated(ARouter.getInstance().build("/app/StallVipRecordActivity").withString("shopId", "501"), StallVipRecordActivity.class);
        waitFor(records, "原价¥688.00，优惠¥100.00");
        View root = records.getWindow().getDecorView();
        View tips = ShopCentreTest.shownTextView(root, "应付"), pay = ShopCentreTest.shownView(root, R.id.tv_pay);
        assertTrue(topInWindow(pay) < topInWindow(tips) + tips.getHeight() && topInWindow(tips) < topInWindow(pay) + pay.getHeight());
    }

    // ---- strength-stall subscription: the shop holding it is offered the renewal ----

    @Test
    public void strengthIntroduceOffersTheRenewal() throws Exception {
        Activity intro = navigated(ARouter.getInstance().build("/app/StrengthIntroduceActivity"), StrengthIntroduceActivity.class);
        waitFor(intro, intro.getString(R.string.stall_strength_renew));
    }

    /** A buyer without a stall is shown the introduction only, without the subscription's bar. */
    @Test
    public void strengthIntroduceOffersABuyerNoSubscription() throws Exception {
        logIn("13800000001", "vvic1234");
        Activity intro = navigated(ARouter.getInstance().build("/app/StrengthIntroduceActivity"), StrengthIntroduceActivity.class);
        await(() -> ApiServer.app().inFlight.get() == 0);
        idleMain();
        List<String> texts = shownTexts(intro);
        assertTrue(texts.toString(), !texts.contains(intro.getString(R.string.strength_record_title)));
    }

    @Test
    public void strengthRecordConfirmsTheRenewalContract() throws Exception {
        // the loading dialog of the confirmation animates: paused frames let the main looper go idle
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity records = navigated(ARouter.getInstance().build("/app/StrengthRecordActivity").withString("shopId", "501"), StrengthRecordActivity.class);
        waitFor(records, "SL202612080002");
        waitFor(records, "待确认");
        // the state tabs sit above the contracts
        assertTrue(topInWindow(records.findViewById(R.id.tv_advertise_doing))
                < topInWindow(ShopCentreTest.shownView(records.getWindow().getDecorView(), R.id.tv_contract_state)));
        ShopCentreTest.shownView(records.getWindow().getDecorView(), R.id.tv_confirm).performClick();
        waitForState(records, "待付款");
    }

    /** The tabs carry their counts, and a running contract (生效中) offers no 确认合同: only one awaiting it does. */
    @Test
    public void runningStrengthContractOffersNoConfirmation() throws Exception {
        Activity records = navigated(ARouter.getInstance().build("/app/StrengthRecordActivity").withString("shopId", "501"), StrengthRecordActivity.class);
        waitFor(records, "SL202612080002");
        View count = records.findViewById(R.id.tv_pay_notice);
        assertTrue(count.isShown() && topInWindow(count) < topInWindow(records.findViewById(R.id.fl_container)));
        records.findViewById(R.id.rl_advertise_doing).performClick();
        List<String> texts = waitFor(records, "SL202610280001");
        assertTrue(texts.toString(), !texts.contains(records.getString(R.string.advertise_record_confirm)));
    }

    // ---- advertising: the shop's ad account ----

    @Test
    public void advertiseAccountShowsTheBalance() throws Exception {
        Activity account = navigated(ARouter.getInstance().build("/app/AdvertiseAccountActivity"), AdvertiseAccountActivity.class);
        List<String> texts = waitFor(account, "400");
        assertTrue(texts.toString(), texts.toString().contains("2000"));
    }

    /** The ad account names its figures: the balance under 账户余额（元）, each deposit under its own name. */
    @Test
    public void advertiseAccountNamesItsFigures() throws Exception {
        Activity account = navigated(ARouter.getInstance().build("/app/AdvertiseAccountActivity"), AdvertiseAccountActivity.class);
        waitFor(account, "400");
        View root = account.getWindow().getDecorView();
        assertTrue(topInWindow(ShopCentreTest.shownTextView(root, "账户余额（元）")) < topInWindow(account.findViewById(R.id.tv_price)));
        View deposit = account.findViewById(R.id.tv_advertise_price), name = ShopCentreTest.shownTextView(root, "广告保证金");
        assertTrue(name.getLeft() == deposit.getLeft() && topInWindow(name) < topInWindow(deposit));
    }

    /** Recharging the ad account (the account screen's 充值) by a picked amount offers its payment for that amount. */
    @Test
    public void promoteRechargeOffersThePaymentOfThePickedAmount() throws Exception {
        // the loading dialogs animate: paused frames let the main looper go idle
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity recharge = navigated(ARouter.getInstance().build("/app/PromoteRechargeActivity"), PromoteRechargeActivity.class);
        waitFor(recharge, "1000元");
        com.draletia.vvic.AppStart.tap(recharge.getWindow().getDecorView(), "1000元");
        recharge.findViewById(R.id.tv_recharge).performClick();
        android.app.Dialog pay = null;
        for (int i = 0; i < 3000 && pay == null; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (latest instanceof com.draletia.vvic.dialog.MonetizeRechargePayDialog && latest.isShowing()) pay = latest;
        }
        assertTrue(pay != null);
        List<String> texts = new ArrayList<>();
        collect(pay.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.toString().contains("1,000.00"));
    }

    /** The recharge screen whose amounts could not load (a buyer has no shop to recharge for) stays open on a tap on 充值. */
    @Test
    public void promoteRechargeWithoutItsAmountsStaysOpenOnRecharge() throws Exception {
        logIn("13800000001", "vvic1234");
        Activity recharge = navigated(ARouter.getInstance().build("/app/PromoteRechargeActivity"), PromoteRechargeActivity.class);
        recharge.findViewById(R.id.tv_recharge).performClick();
        assertTrue(!recharge.isFinishing());
    }

    /** The recharge screen heads the amounts with 充值金额 and keeps 充值 at its foot. */
    @Test
    public void promoteRechargeKeepsItsButtonAtTheFoot() throws Exception {
        Activity recharge = navigated(ARouter.getInstance().build("/app/PromoteRechargeActivity"), PromoteRechargeActivity.class);
        waitFor(recharge, "1000元");
        View root = recharge.getWindow().getDecorView(), grid = recharge.findViewById(R.id.rv_recharge_amount);
        View button = recharge.findViewById(R.id.tv_recharge);
        assertTrue(topInWindow(recharge.findViewById(R.id.tv_recharge_amount)) < topInWindow(grid)
                && topInWindow(button) + button.getHeight() == root.getHeight());
    }

    /** The direct-train jump opens the promotion console, which loads its web page under the console's title. */
    @Test
    public void directTrainJumpLoadsTheConsole() throws Exception {
        // the loading dialogs animate: paused frames let the main looper go idle
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        JumpModel jump = new JumpModel();
        jump.page = "vvic_direct_train";
        PageJumpRouter.jump(app, jump);
        DirectTrainActivity console = started(app, DirectTrainActivity.class);
        android.webkit.WebView page = null;
        for (int i = 0; i < 100 && page == null; i++) {
            ScreenTestBase.idleMain();
            page = findWebView(console.getWindow().getDecorView());
        }
        assertTrue(page != null && !console.isFinishing());
        assertEquals("http://webapp.mall.example/shop/soucar", shadowOf(page).getLastLoadedUrl());
        assertTrue(waitFor(console, app.getString(R.string.shop_center_tools_ad_hosting)) != null);
    }

    private static android.webkit.WebView findWebView(View view) {
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void adShowJumpOfAnOpenAccountHidesTheRecords() throws Exception {
        JumpModel jump = new JumpModel();
        jump.page = "vvic_advertise_show";
        jump.otherValue = "1";
        PageJumpRouter.jump(app, jump);
        AdvertiseShowIntroduceActivity intro = started(app, AdvertiseShowIntroduceActivity.class);
        assertEquals(View.GONE, intro.findViewById(R.id.tv_record).getVisibility());
    }

    @Test
    public void advertiseRecordConfirmsTheAdContract() throws Exception {
        // the loading dialog of the confirmation animates: paused frames let the main looper go idle
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity records = navigated(ARouter.getInstance().build("/app/AdvertiseRecordActivity").withString("shopId", "501"), AdvertiseRecordActivity.class);
        waitFor(records, "CPT202612120002");
        // the state tabs sit above the contracts
        View root = records.getWindow().getDecorView();
        assertTrue(topInWindow(ShopCentreTest.shownTextView(root, "生效中"))
                < topInWindow(ShopCentreTest.shownView(root, R.id.tv_contract_state)));
        ShopCentreTest.shownView(records.getWindow().getDecorView(), R.id.tv_confirm).performClick();
        ScreenTestBase.idleMain();
        android.app.Dialog agreement = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) agreement.findViewById(R.id.btn_confirm).performClick();
        waitForState(records, "待付款");
    }

    /** An ad contract's card is headed by its number and state, above its ad plan. */
    @Test
    public void adContractIsHeadedByItsNumber() throws Exception {
        Activity records = navigated(ARouter.getInstance().build("/app/AdvertiseRecordActivity").withString("shopId", "501"), AdvertiseRecordActivity.class);
        waitFor(records, "CPT202612120002");
        View root = records.getWindow().getDecorView();
        View no = ShopCentreTest.shownView(root, R.id.tv_contract_num), state = ShopCentreTest.shownView(root, R.id.tv_contract_state);
        assertTrue(topInWindow(no) == topInWindow(state) && topInWindow(no) < topInWindow(ShopCentreTest.shownView(root, R.id.tv_name)));
    }

    /** The introduction of an account not yet opened keeps its agreement and 在线咨询 in a bar at the foot. */
    @Test
    public void advertiseIntroduceKeepsTheAccountBarAtTheFoot() throws Exception {
        Activity intro = navigated(ARouter.getInstance().build("/app/AdvertiseIntroduceActivity"), AdvertiseIntroduceActivity.class);
        shownTexts(intro);
        View bar = intro.findViewById(R.id.ll_account);
        assertTrue(bar.isShown() && topInWindow(bar) + bar.getHeight() == intro.getWindow().getDecorView().getHeight());
    }

    /** Waits until the first contract shown reads the state (the tabs' names are shown beside it). */
    private static void waitForState(Activity records, String state) throws InterruptedException {
        for (int i = 0; i < 3000; i++) {
            waitFor(records, "");
            View shown = ShopCentreTest.shownView(records.getWindow().getDecorView(), R.id.tv_contract_state);
            if (shown != null && state.contentEquals(((TextView) shown).getText())) return;
        }
        assertTrue(state + " not shown", false);
    }

    /** The account screen's gift detail splits the gift balance by use, names what expires first and lists the gifts. */
    @Test
    public void giftAmountDetailSplitsTheGiftBalance() throws Exception {
        Activity account = navigated(ARouter.getInstance().build("/app/AdvertiseAccountActivity"), AdvertiseAccountActivity.class);
        waitFor(account, "400");
        // the balance sits above the account's tools, not under them
        View root = account.getWindow().getDecorView();
        assertTrue(topInWindow(ShopCentreTest.shownTextView(root, "赠送余额明细"))
                < topInWindow(account.findViewById(R.id.rv_tool)));
        com.draletia.vvic.AppStart.tap(account.getWindow().getDecorView(), "赠送余额明细");
        Activity gifts = started(app, GiftAmountDetailActivity.class);
        List<String> texts = waitFor(gifts, "获得原因：迟到奖励");
        assertTrue(texts.toString(), texts.contains("80.00") && texts.contains("¥50.00") && texts.contains("¥30.00"));
        assertTrue(texts.toString(), texts.contains("您有¥50.00赠送余额将于" + apiserver.Store.movedDay("2027-01-10")
                + "过期，其中通用赠送余额¥50.00，即将过期，请尽快使用。"));
    }

    /** The gift detail names each part of the gift balance above its amount, and shows no part the account lacks. */
    @Test
    public void giftAmountDetailNamesEachPart() throws Exception {
        Activity gifts = navigated(ARouter.getInstance().build("/app/GiftAmountDetailActivity"), GiftAmountDetailActivity.class);
        waitFor(gifts, "获得原因：迟到奖励");
        View root = gifts.getWindow().getDecorView();
        View name = ShopCentreTest.shownTextView(root, "直通车赠送余额"), amount = gifts.findViewById(R.id.tv_cpc_amount);
        assertTrue(name.getLeft() == amount.getLeft() && topInWindow(name) < topInWindow(amount) && "¥30.00".contentEquals(((TextView) amount).getText()));
        assertTrue(!gifts.findViewById(R.id.tv_cpt_amount).isShown());
    }
}
