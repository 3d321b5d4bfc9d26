/*
 * Drives the app's account screens under Robolectric against the local API server at `url`. Most
 * tests first log in with logIn or install a freshly signed-up account with
 * AccountManager.updateFromAccount, because the screens read the session from that shared
 * singleton. Each test then opens a screen by its ARouter route or by building the activity, acts
 * on its views, and checks either the screen or the server. Server-side effects are read back with
 * direct OkHttp calls carrying the account's token, or from ApiServer.app().store. Layout tests
 * compare window positions through topInWindow and assertBeside, after the views have been shown
 * and laid out.
 */
package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.accabout.AccAboutCancellationFailureActivity;
import com.draletia.vvic.activity.accabout.AccAboutCancellationReasonActivity;
import com.draletia.vvic.activity.accabout.AccAboutCancellationSuccessActivity;
import com.draletia.vvic.activity.accabout.AccAboutCancellationVerifyActivity;
import com.draletia.vvic.activity.accabout.AccAboutConditionCheckActivity;
import com.draletia.vvic.activity.accabout.AccAboutSecurityActivity;
import com.draletia.vvic.activity.goodsdetail.ProductDetailContainerActivity;
import com.draletia.vvic.activity.notice.NoticeCenterActivity;
import com.draletia.vvic.activity.notice.NoticeOffShelvesActivity;
import com.draletia.vvic.activity.notice.NoticeSystemActivity;
import com.google.gson.JsonElement;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.ui.view.AuthCodeView;
import com.lorlavik.lib.ui.view.SmsCodeView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.main.activity.UserVipRecordListActivity;

import apiserver.ApiServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The logged-in user's account screens against the API stand-in: changing the password and the mobile from the
 * security screen and binding a mobile, the deactivation check and the deactivation itself,
 * feedback and logout from the settings, the real-name application, the trade records and the
 * binding of an Alipay withdrawal account, the membership records and the member centre and the
 * notice centre with its system notices.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends ScreenTestBase {

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        // Logs in to the fixed account whose password this test changes and then restores, so that
        // other tests can still log in with the old password.
        logIn("13800000002", "vvic5678");
        // The screen is opened by its ARouter route; started then yields the activity that the
        // navigation launched from the application.
        ARouter.getInstance().build("/app/AccAboutSecurityActivity").navigation();
        AccAboutSecurityActivity security = started(app, AccAboutSecurityActivity.class);
        security.findViewById(R.id.tv_change_pwd).performClick();
        ChangePwdActivity screen = started(security, ChangePwdActivity.class);
        // nothing to submit until both passwords are typed
        assertFalse(screen.findViewById(R.id.btn_submit).isEnabled());

        ((EditText) screen.findViewById(R.id.et_old_pwd)).setText("vvic5678");
        ((EditText) screen.findViewById(R.id.et_pwd)).setText("vvic8765");
        // Taps the button by its visible text instead of by id; both password fields must hold
        // text before the button accepts input.
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "确定");

        // The login checks wait for the screen to finish, so they run only after the change has
        // been submitted.
        await(screen::isFinishing);
        try {
            // logIn returns null when the server refuses the credentials and returns an account
            // otherwise. The old password must now fail and the new one must succeed.
            assertEquals(null, logIn("13800000002", "vvic5678"));
            assertTrue(logIn("13800000002", "vvic8765") != null);
        } finally {
            // Runs in finally so that a failed assertion still puts the original password back. It
            // posts to the profile endpoint with the token AccountManager holds at that point, and
            // the response is closed at once because only the side effect matters.
            new OkHttpClient().newCall(new Request.Builder().url(url + "v1/user/profile")
                    .header("token", AccountManager.getInstance().getToken())
                    .post(new FormBody.Builder().add("password", "vvic5678").build()).build()).execute().close();
        }
    }

    @Test
    public void changedMobileIsTheOneThatLogsIn() throws Exception {
        // Uses a new account so that changing its mobile cannot disturb the fixed accounts that
        // other tests log in with.
        Account account = signUpNewNumber();
        String mobile = account.getMobile();
        // Builds an 11-digit number from a prefix and eight zero-padded random digits. For
        // example, nextInt giving 4521 yields "137" + "00004521". A fresh number avoids clashing
        // with one bound earlier.
        String newMobile = "137" + String.format("%08d", new Random().nextInt(100000000));
        // Makes the new account the current session before its password is set and the security
        // screen opens.
        AccountManager.getInstance().updateFromAccount(account);
        // Gives the account a known password, because the final logins use it with the old and the
        // new mobile.
        new OkHttpClient().newCall(new Request.Builder().url(url + "v1/user/profile").header("token", account.getToken())
                .post(new FormBody.Builder().add("password", "mobile2026").build()).build()).execute().close();
        ARouter.getInstance().build("/app/AccAboutSecurityActivity").navigation();
        AccAboutSecurityActivity security = started(app, AccAboutSecurityActivity.class);
        security.findViewById(R.id.tv_change_mobile).performClick();

        // the current number's SMS code first, then the new number's
        ForgetPwdActivity verifyOld = started(app, ForgetPwdActivity.class);
        // A null phone leaves the number field alone, because this step verifies the account's
        // current mobile. The code is therefore read from the store under that mobile.
        sendSmsCode(verifyOld, null, mobile);
        VerifyNewMobileActivity verifyNew = started(app, VerifyNewMobileActivity.class);
        // Types the new number and reads the code the server sent to that same number.
        sendSmsCode(verifyNew, newMobile, newMobile);
        // Confirms the dialog that appears after both verifications; the mobile change goes
        // through only after this tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        // The change ends the session, so the test waits for AccountManager to drop its token
        // before logging in again.
        await(() -> !AccountManager.getInstance().hasToken());
        assertEquals(null, logIn(mobile, "mobile2026"));
        // The new number must log in to the same user, compared by user id; the old number must no
        // longer log in.
        assertEquals(account.getUser_id(), logIn(newMobile, "mobile2026").getUser_id());
    }

    @Test
    public void boundMobileIsTheOneThatLogsIn() throws Exception {
        // an account signed up by email, with no mobile yet
        logIn("nomobile@example.com", "mail2066");
        // A random 8-digit suffix keeps the bound number unique across runs, the same way as in
        // the mobile-change test.
        String mobile = "136" + String.format("%08d", new Random().nextInt(100000000));
        ARouter.getInstance().build("/app/AccAboutSecurityActivity").navigation();
        AccAboutSecurityActivity security = started(app, AccAboutSecurityActivity.class);
        // For an account without a mobile, the same security entry leads to the bind screen
        // instead of the change flow.
        security.findViewById(R.id.tv_change_mobile).performClick();
        BindMobileActivity screen = started(app, BindMobileActivity.class);
        // Passes the number both as the phone to type and as the receiver whose code is read from
        // the store.
        sendSmsCode(screen, mobile, mobile);

        await(screen::isFinishing);
        // Once the screen finishes, the session must carry the bound number.
        assertEquals(mobile, AccountManager.getInstance().getMobile());
        // Logging in with the bound number and the account's password must reach the email
        // account's user id.
        assertEquals(19066, logIn(mobile, "mail2066").getUser_id());
    }

    @Test
    public void deactivatedAccountsSessionEnds() throws Exception {
        // Uses a new account because deactivation is permanent for the account it runs on.
        Account account = signUpNewNumber();
        AccountManager.getInstance().updateFromAccount(account);
        ARouter.getInstance().build("/app/AccAboutSecurityActivity").navigation();
        AccAboutSecurityActivity security = started(app, AccAboutSecurityActivity.class);
        security.findViewById(R.id.tv_cancellation_service).performClick();
        AccAboutCancellationReasonActivity reason = started(app, AccAboutCancellationReasonActivity.class);
        RecyclerView reasons = reason.findViewById(R.id.rv_reason);
        // Measures and lays out the reason list by hand, since it has no size until then and
        // creates no rows. The measure uses unspecified specs, the layout a 1080 by 2000 box, so
        // getChildAt(0) is the first reason's row.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 2000);
        reasons.getChildAt(0).performClick();
        // Ticks the agreement box; the apply button is pressed only after this tick and after the
        // main looper has run.
        reason.findViewById(R.id.iv_check_box).performClick();
        // the screen's clicks pass one at a time, each once the main thread has run
        ScreenTestBase.idleMain();
        // Applying opens the condition check, whose deactivation button leads to the SMS
        // verification page for an account that meets the conditions.
        reason.findViewById(R.id.tv_apply_for).performClick();
        AccAboutConditionCheckActivity check = started(app, AccAboutConditionCheckActivity.class);
        check.findViewById(R.id.tv_cancellation).performClick();

        AccAboutCancellationVerifyActivity verify = started(app, AccAboutCancellationVerifyActivity.class);
        // the page sends the code to the account's mobile as it opens
        await(() -> ApiServer.app().store.lastSmsCode(account.getMobile()) != null);
        ((SmsCodeView) verify.findViewById(R.id.view_sms_code)).getEditText()
                .setText(ApiServer.app().store.lastSmsCode(account.getMobile()));
        // Lets the main looper handle the typed code before the deactivation button is pressed.
        ScreenTestBase.idleMain();
        verify.findViewById(R.id.tv_now_cancellation).performClick();

        // Waits for the success page before querying the server.
        started(app, AccAboutCancellationSuccessActivity.class);
        // Queries the user info with the deactivated account's old token. The body must carry the
        // same not-logged-in message that the logout test checks for.
        try (Response info = new OkHttpClient().newCall(new Request.Builder().url(url + "v1/user/info")
                .header("token", account.getToken()).build()).execute()) {
            assertTrue(info.body().string().contains("请先登录"));
        }
    }

    /** Types the screen's captcha (and the phone number, if given), asks for the SMS code and submits it. */
    private void sendSmsCode(Activity screen, String phone, String receiver) throws Exception {
        // The captcha view keeps the text it draws in a private field named code. Reflection reads
        // that field so the test can type exactly what the image shows.
        AuthCodeView captcha = screen.findViewById(R.id.iv_auth_code);
        Field drawn = AuthCodeView.class.getDeclaredField("code");
        drawn.setAccessible(true);
        // Polls until the field holds a non-empty string, which means a captcha has been drawn.
        // Before that there is nothing valid to type.
        await(() -> {
            try {
                return !((String) drawn.get(captcha)).isEmpty();
            } catch (IllegalAccessException e) {
                // The lambda cannot throw the checked exception, so the exception is wrapped in an
                // AssertionError and fails the wait.
                throw new AssertionError(e);
            }
        });
        // A null phone means the screen already knows the number, as when verifying the current
        // mobile or binding Alipay. A non-null phone is typed first.
        if (phone != null) ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_auth_code)).setText((String) drawn.get(captcha));
        screen.findViewById(R.id.btn_sms_code).performClick();
        // Waits until the server's store holds a code for the receiver, then types it and submits.
        // The receiver differs from phone when phone is null.
        await(() -> ApiServer.app().store.lastSmsCode(receiver) != null);
        ((EditText) screen.findViewById(R.id.et_sms_code)).setText(ApiServer.app().store.lastSmsCode(receiver));
        screen.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/FeedbackActivity").navigation();
        FeedbackActivity screen = started(app, FeedbackActivity.class);
        ((EditText) screen.findViewById(R.id.et_advice)).setText("希望增加按尺码筛选");
        ((EditText) screen.findViewById(R.id.et_connect)).setText("13800000001");
        // Both the advice and the contact fields hold text, so the submit button must be enabled
        // before it is pressed.
        assertTrue(screen.findViewById(R.id.btn_submit).isEnabled());
        screen.findViewById(R.id.btn_submit).performClick();

        // On success the screen swaps panels: the success panel becomes visible and the form panel
        // goes away.
        await(() -> screen.findViewById(R.id.ll_submit_success).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_submit).getVisibility());
        // Scans every stored feedback entry and ORs the matches, so any one entry with the typed
        // comment passes, even if earlier runs stored the same text.
        boolean stored = false;
        for (JsonElement e : ApiServer.app().store.data.getAsJsonArray("feedback")) {
            stored |= e.getAsJsonObject().get("comment").getAsString().equals("希望增加按尺码筛选");
        }
        assertTrue(stored);
    }

    @Test
    public void meTabShowsTheUsersNameAndMemberLevel() throws Exception {
        logIn("13800000001", "vvic1234");
        // Builds MainActivity directly; setup drives it through create, start and resume, with no
        // route involved.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the tabs answer once the market is known
        await(() -> !android.text.TextUtils.isEmpty(com.lorlavik.lib.base.manager.MarketSettings.getMarketId()));
        // Switches to the user tab only after the market id is known.
        main.switchTab(MainActivity.TAB_USER);

        // The nickname and the member level of the logged-in fixed account must both appear.
        awaitShown(main, "小王");
        awaitShown(main, "黄金会员");
    }

    @Test
    public void loggedOutMeTabLeadsToTheLoginPage() throws Exception {
        // No login happens, so the Me tab shows the login/register entry instead of a name.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !android.text.TextUtils.isEmpty(com.lorlavik.lib.base.manager.MarketSettings.getMarketId()));
        main.switchTab(MainActivity.TAB_USER);
        awaitShown(main, "登录/注册");
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "登录/注册");

        // Tapping the entry must start the login activity from the main activity.
        started(main, com.lorlavik.module.user.activity.VVICLoginActivity.class);
    }

    @Test
    public void meTabOpensTheUsersRealNameAuthentication() throws Exception {
        logIn("13800000001", "vvic1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !android.text.TextUtils.isEmpty(com.lorlavik.lib.base.manager.MarketSettings.getMarketId()));
        main.switchTab(MainActivity.TAB_USER);
        awaitShown(main, "实名认证");
        while (shadowOf(app).getNextStartedActivity() != null) ;
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "实名认证");

        RealNameAuthActivity screen = started(app, RealNameAuthActivity.class);
        // The extra must carry the id that the other real-name tests pass for this account; a
        // missing extra would read as the default 0.
        assertEquals(10001, screen.getIntent().getIntExtra("userId", 0));
    }

    @Test
    public void meTabEntriesOpenTheirOwnPages() throws Exception {
        logIn("13800000001", "vvic1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !android.text.TextUtils.isEmpty(com.lorlavik.lib.base.manager.MarketSettings.getMarketId()));
        main.switchTab(MainActivity.TAB_USER);
        awaitShown(main, "小王");
        while (shadowOf(app).getNextStartedActivity() != null) ;

        main.findViewById(R.id.rl_order_delivery).performClick();
        MyOrderActivity orders = started(main, MyOrderActivity.class);
        // The delivery entry opens the order list on tab index 4; the default of 0 makes a missing
        // extra fail.
        assertEquals(4, orders.getIntent().getIntExtra("com.draletia.vvic.my.order.current.tab", 0));
        main.findViewById(R.id.rl_my_coupon).performClick();
        // The coupon entry opens the Flutter container, with the coupon page named in its route
        // extra.
        assertEquals("vvic_user_coupon", started(app, VVICFlutterActivity.class).getIntent().getStringExtra("flutterRoutePath"));
        // The product take-down entry is found by its text rather than by id.
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "商品下架");
        started(app, ProductTakeDownActivity.class);
    }

    @Test
    public void tappingAllOrdersOnTheMeTabOpensEveryOrder() throws Exception {
        logIn("13800000001", "vvic1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !android.text.TextUtils.isEmpty(com.lorlavik.lib.base.manager.MarketSettings.getMarketId()));
        main.switchTab(MainActivity.TAB_USER);
        awaitShown(main, "小王");
        while (shadowOf(app).getNextStartedActivity() != null) ;
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "全部订单");

        MyOrderActivity orders = started(main, MyOrderActivity.class);
        // The all-orders entry selects tab index 1, unlike the delivery entry's 4.
        assertEquals(1, orders.getIntent().getIntExtra("com.draletia.vvic.my.order.current.tab", 0));
    }

    @Test
    public void meTabWithNoFollowedShopsSuggestsShopsToFollow() throws Exception {
        // A new account has no followed shops, which is what the focus entry reacts to.
        AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !android.text.TextUtils.isEmpty(com.lorlavik.lib.base.manager.MarketSettings.getMarketId()));
        main.switchTab(MainActivity.TAB_USER);
        awaitShown(main, "实名认证");
        while (shadowOf(app).getNextStartedActivity() != null) ;

        main.findViewById(R.id.rl_focus_stall).performClick();
        CommonWebViewActivity page = started(app, CommonWebViewActivity.class);
        // With nothing followed, the entry opens the recommended-shops web page and shows the
        // suggestion toast.
        assertEquals("https://h5.mall.example/recommendFocusShop", page.getIntent().getStringExtra("mLinkUrl"));
        assertEquals("暂未关注档口，为您推荐热门档口", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        logIn("13800000001", "vvic1234");
        // Keeps the token before logging out, since AccountManager drops it and the server check
        // below needs the old value.
        String token = AccountManager.getInstance().getToken();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.tv_logout).performClick();
        // The latest dialog is the logout confirmation opened by the click.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();

        await(screen::isFinishing);
        // Logout must clear the local token, and the server must reject the old one with its
        // not-logged-in message.
        assertFalse(AccountManager.getInstance().hasToken());
        try (Response info = new OkHttpClient().newCall(new Request.Builder().url(url + "v1/user/info")
                .header("token", token).build()).execute()) {
            assertTrue(info.body().string().contains("请先登录"));
        }
    }

    @Test
    public void settingsLeadToTheAccountSecurityActions() throws Exception {
        logIn("13800000001", "vvic1234");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Taps the account-and-security row by its text; the security page must list both the
        // change-password and the deactivation entries.
        com.draletia.vvic.AppStart.tap(settings.getWindow().getDecorView(), "账号与安全");

        AccAboutSecurityActivity security = started(app, AccAboutSecurityActivity.class);
        assertTrue(shownTexts(security).containsAll(List.of("修改密码", "注销账号")));
    }

    /** The about page (route /main/AboutUsActivity) has its back button at the top, above its entries. */
    @Test
    public void aboutUsHasItsBackButtonAtTheTop() throws Exception {
        ARouter.getInstance().build("/main/AboutUsActivity").navigation();
        com.lorlavik.module.main.activity.AboutUsActivity about = started(app, com.lorlavik.module.main.activity.AboutUsActivity.class);
        awaitShown(about, "公司介绍");
        // topInWindow gives each view's window y, so a smaller value means the back button stands
        // higher.
        assertTrue(topInWindow(about.findViewById(R.id.iv_back)) < topInWindow(about.findViewById(R.id.btn_about)));
    }

    @Test
    public void personalisedRecommendationsTurnedOffStayOff() throws Exception {
        AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        ARouter.getInstance().build("/app/SetPrivacyPolicyActivity").navigation();
        SetPrivacyPolicyActivity screen = started(app, SetPrivacyPolicyActivity.class);
        View toggle = screen.findViewById(R.id.iv_privacy_auth);
        // Waits until the toggle reports selected, meaning the setting has loaded as on. The click
        // then turns it off.
        await(toggle::isSelected);
        toggle.performClick();
        await(() -> !toggle.isSelected());

        try (Response info = new OkHttpClient().newCall(new Request.Builder().url(url + "v1/user/privacy/setting/info")
                .header("token", AccountManager.getInstance().getToken()).build()).execute()) {
            // The server must record the setting as status 0 once the toggle is off; the test
            // reads the raw JSON.
            assertTrue(info.body().string().contains("\"status\":0"));
        }
    }

    @Test
    public void noticeCentreListsTheLatestNoticeOfEachType() throws Exception {
        logIn("13800000001", "vvic1234");
        // A plain resumed Activity serves as the caller, because NoticeCenterActivity.start is
        // given one and launches from it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NoticeCenterActivity.start(caller);
        NoticeCenterActivity screen = started(caller, NoticeCenterActivity.class);

        // Waits for two rows and checks their order: one notice per type, newest content shown.
        assertEquals(List.of("春季新品上架活动开始了", "您收藏的商品 A123 已下架"), listTexts(screen, R.id.tv_content, 2));
    }

    @Test
    public void tradeRecordsShowTheBalanceAndTheUsersRecords() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/TradeRecordActivity").navigation();
        TradeRecordActivity screen = started(app, TradeRecordActivity.class);

        // Both record names must load in order, and the balance must show the account's amount.
        assertEquals(List.of("下单", "余额充值"), listTexts(screen, R.id.tv_name, 2));
        assertEquals("1280.50", ((TextView) screen.findViewById(R.id.tv_account)).getText().toString());
    }

    /** The balance heads the trade records, and the period tabs share one row above the records. */
    @Test
    public void tradeRecordsBalanceAndTabsStandAboveTheRecords() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/TradeRecordActivity").navigation();
        TradeRecordActivity screen = started(app, TradeRecordActivity.class);
        awaitShown(screen, "1280.50");
        // The balance must stand above the period tabs. The today tab must stand above the records
        // and share its top with the three-month tab, so the tabs form one row.
        int records = topInWindow(screen.findViewById(R.id.rv_pull_refresh));
        int today = topInWindow(screen.findViewById(R.id.tv_today));
        assertTrue(topInWindow(screen.findViewById(R.id.tv_account)) < today && today < records
                && today == topInWindow(screen.findViewById(R.id.tv_three_month)));
    }

    @Test
    public void tradeRecordsOfTodayLeaveOutTheEarlierOnes() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/TradeRecordActivity").navigation();
        TradeRecordActivity screen = started(app, TradeRecordActivity.class);
        // The result is unused. The call waits until the month's records have loaded, so their
        // absence after switching to today cannot pass before they were ever shown.
        listTexts(screen, R.id.tv_name, 2);

        // Selecting today must show the empty view.
        screen.findViewById(R.id.rl_today).performClick();
        awaitShown(screen, "暂无交易记录");
        // the month's records are gone from the list
        assertFalse(shownTexts(screen).contains("余额充值"));
    }

    @Test
    public void tradeRecordSearchFindsTheRecordsByName() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/TradeRecordActivity").navigation();
        TradeRecordActivity records = started(app, TradeRecordActivity.class);
        ((android.view.ViewGroup) records.findViewById(R.id.ll_right)).getChildAt(0).performClick();
        TradeRecordSearchActivity screen = started(records, TradeRecordSearchActivity.class);

        EditText search = screen.findViewById(R.id.et_search);
        search.setText("充值");
        // Sends the IME search action, which triggers the search the way the keyboard's search key
        // would.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);

        // Only the record whose name contains the word must remain.
        assertEquals(List.of("余额充值"), listTexts(screen, R.id.tv_name, 1));
        // a word no record matches empties the list before its empty view shows
        search.setText("无此交易");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Waits for the empty view, then checks the earlier match is no longer shown.
        awaitShown(screen, "暂无交易记录");
        assertFalse(shownTexts(screen).contains("余额充值"));
    }

    @Test
    public void rechargeStaysUnpaid() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/TradeRecordActivity").navigation();
        TradeRecordActivity records = started(app, TradeRecordActivity.class);
        // Tapping the text opens the recharge page from the records screen.
        com.draletia.vvic.AppStart.tap(records.getWindow().getDecorView(), "充值");
        RechargeActivity screen = started(records, RechargeActivity.class);

        TextView balance = screen.findViewById(R.id.tv_balance);
        // Waits for the balance, formatted with the yuan sign and two decimals, before typing an
        // amount.
        await(() -> balance.getText().toString().equals("¥1280.50"));
        ((EditText) screen.findViewById(R.id.et_money)).setText("50");
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "立即充值");

        // the Alipay stand-in answers cancelled: the recharge stays unpaid
        RechargeResultActivity result = started(screen, RechargeResultActivity.class);
        // The result page must report the recharge as failed.
        assertEquals("充值失败", ((TextView) result.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void realNameAuthShowsThePassedApplication() throws Exception {
        logIn("13800000001", "vvic1234");
        // Opens the page for the fixed account's id, whose application is in the passed state.
        ARouter.getInstance().build("/app/RealNameAuthActivity").withInt("userId", 10001).navigation();
        RealNameAuthActivity screen = started(app, RealNameAuthActivity.class);

        // Checks that the title exists before reading it, because the result layout may not be in
        // the view tree yet when the page opens.
        await(() -> screen.findViewById(R.id.tv_auth_title) != null
                && screen.getString(R.string.auth_review_pass).equals(((TextView) screen.findViewById(R.id.tv_auth_title)).getText().toString()));
        // The expected name goes through StringUtils.maskName, so the test follows whatever
        // masking the helper applies.
        assertEquals(StringUtils.maskName("王小明"), ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
    }

    /** A photo of the real-name application opens full size (the source is loaded, not dropped). */
    @Test
    public void realNameApplicationPhotoOpensFullSize() throws Exception {
        // as a photo of the company step opens it (RealAuthCompanyFragment)
        RealAuthZoomImagActivity zoom = navigated(ARouter.getInstance().build("/app/RealAuthZoomImagActivity")
                .withString("mZoomImgPath", url + "img/p1004.png"), RealAuthZoomImagActivity.class);
        android.widget.ImageView photo = zoom.findViewById(R.id.iv_img);
        // The photo counts as loaded only once the ImageView holds a BitmapDrawable, meaning the
        // image was fetched and decoded.
        await(() -> photo.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void membershipRecordsListTheUsersCards() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/main/UserVipRecordListActivity").navigation();
        UserVipRecordListActivity screen = started(app, UserVipRecordListActivity.class);

        // The account's two membership cards must be listed in this order.
        assertEquals(List.of("黄金会员", "白银会员"), listTexts(screen, R.id.tv_vip_name, 2));
    }

    /** The membership records start right under the title bar, with no blank half page above them. */
    @Test
    public void membershipRecordsStartUnderTheTitleBar() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/main/UserVipRecordListActivity").navigation();
        UserVipRecordListActivity screen = started(app, UserVipRecordListActivity.class);
        awaitShown(screen, "黄金会员");
        View title = screen.findViewById(R.id.title_bar);
        // The list's top must equal the title bar's bottom, so nothing stands between them.
        assertEquals(topInWindow(title) + title.getHeight(), topInWindow(screen.findViewById(R.id.rv_pull_refresh)));
    }

    @Test
    public void stallAccountCannotBeDeactivated() throws Exception {
        logIn("13800000002", "vvic5678");
        // Opens the condition check directly with a reason, skipping the reason page.
        ARouter.getInstance().build("/app/AccAboutConditionCheckActivity").withString("reasonContent", "不再使用").navigation();
        AccAboutConditionCheckActivity check = started(app, AccAboutConditionCheckActivity.class);
        check.findViewById(R.id.tv_cancellation).performClick();

        AccAboutCancellationFailureActivity failure = started(app, AccAboutCancellationFailureActivity.class);
        // A stall account must land on the failure page, which shows the not-eligible title and
        // the stall-binding message.
        assertEquals("暂不满足注销条件", ((TextView) failure.findViewById(R.id.tv_reason_title)).getText().toString());
        assertEquals("您的账号已绑定档口，请先完成档口入驻解绑。",
                ((TextView) failure.findViewById(R.id.tv_reason_message)).getText().toString());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // pictures decode as PNGs
    public void submittedRealNameApplicationIsUnderReview() throws Exception {
        // A new account has no application, so the real-name page offers the type choice.
        Account account = signUpNewNumber();
        AccountManager.getInstance().updateFromAccount(account);
        // from the Me tab, as a user with no application opens it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !android.text.TextUtils.isEmpty(com.lorlavik.lib.base.manager.MarketSettings.getMarketId()));
        main.switchTab(MainActivity.TAB_USER);
        awaitShown(main, "实名认证");
        while (shadowOf(app).getNextStartedActivity() != null) ;
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "实名认证");
        RealNameAuthActivity screen = started(app, RealNameAuthActivity.class);
        // Waits for the personal-type entry to be shown before tapping it, then for the ID field
        // of the personal form.
        await(() -> screen.findViewById(R.id.iv_person) != null && screen.findViewById(R.id.iv_person).isShown());
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "个人认证");
        await(() -> screen.findViewById(R.id.et_identity) != null && screen.findViewById(R.id.et_identity).isShown());
        ScreenTestBase.idleMain();

        // each side's photo picked from the album (the photo in the gallery) and uploaded by the upload screen
        android.graphics.Bitmap card = android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.File photo = new java.io.File(app.getCacheDir(), "idcard.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            card.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Points the gallery provider borrowed from StallCentreTest at the file and registers it
        // under the MediaStore authority. The album screen then lists this one photo.
        StallCentreTest.Gallery.photos = new String[]{photo.getAbsolutePath()};
        Robolectric.setupContentProvider(StallCentreTest.Gallery.class, android.provider.MediaStore.AUTHORITY);
        // Grants storage access up front, so the album opens without the permission explanation
        // that the next test checks.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Runs once for the front side and once for the back, each through the picker dialog, the
        // album and the upload screen.
        for (int side : new int[]{R.id.tv_person_front, R.id.tv_person_back}) {
            screen.findViewById(side).performClick();
            com.draletia.vvic.AppStart.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.img_search_pick_album));
            ImageSelectorActivity album = started(screen, ImageSelectorActivity.class);
            // Waits until the album has content and its first thumbnail view exists before picking
            // it.
            await(() -> shownTexts(album) != null && album.findViewById(R.id.iv) != null);
            album.findViewById(R.id.iv).performClick();
            UploadImageActivity upload = started(album, UploadImageActivity.class);
            // The upload screen finishes after uploading; the main looper is then run before the
            // next side is picked.
            await(upload::isFinishing);
            // the screen's clicks pass one at a time, each once the main thread has run
            ScreenTestBase.idleMain();
        }
        // the name and number typed last, and the server's answers in before the screen's next frame, as on a phone whose
        // network outpaces its frames (frames held)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // With frames paused, runs the main looper's pending work, so the typed values and the tap
        // are handled between frames.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.et_name)).setText("张三丰");
        ((EditText) screen.findViewById(R.id.et_identity)).setText("11010519491231002x");
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "提交");
        // About a second of 10 ms sleeps, each followed by a main-looper run. Server answers from
        // background threads can post back while frames stay paused.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The title must turn to the under-review text, and the masked name must be the one typed.
        await(() -> screen.findViewById(R.id.tv_auth_title) != null && screen.getString(R.string.auth_under_review)
                .equals(((TextView) screen.findViewById(R.id.tv_auth_title)).getText().toString()));
        assertEquals(StringUtils.maskName("张三丰"), ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        // the application's photo is the one the user picked, kept by the server
        try (Response info = new OkHttpClient().newCall(new Request.Builder().url(url + "v1/user/auth/info").header("token", account.getToken()).build()).execute();
             Response kept = new OkHttpClient().newCall(new Request.Builder().url(com.google.gson.JsonParser.parseString(info.body().string())
                     .getAsJsonObject().getAsJsonObject("data").get("idPhoto").getAsString()).build()).execute()) {
            assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(photo.toPath()), kept.body().bytes()));
        }
    }

    @Test
    public void idPhotoFromTheAlbumAsksForStorageFirst() throws Exception {
        Account account = signUpNewNumber();
        AccountManager.getInstance().updateFromAccount(account);
        // Opens the page by route for the new account's own id, not from the Me tab.
        ARouter.getInstance().build("/app/RealNameAuthActivity").withInt("userId", account.getUser_id()).navigation();
        RealNameAuthActivity screen = started(app, RealNameAuthActivity.class);
        await(() -> screen.findViewById(R.id.iv_person) != null && screen.findViewById(R.id.iv_person).isShown());
        screen.findViewById(R.id.iv_person).performClick();
        await(() -> screen.findViewById(R.id.tv_person_front) != null && screen.findViewById(R.id.tv_person_front).isShown());
        // the screen's clicks pass one at a time, each once the main thread has run
        ScreenTestBase.idleMain();

        screen.findViewById(R.id.tv_person_front).performClick();
        // Picks the dialog's second item. Without storage permission granted, an explanation
        // dialog follows.
        ShadowDialog.getLatestDialog().findViewById(R.id.item2).performClick();
        Dialog explanation = ShadowDialog.getLatestDialog();
        // The explanation must be the files-permission text; tv_right accepts it, which must start
        // the permission activity.
        assertEquals(screen.getString(R.string.m_base_str_permissions_explanation_files),
                ((TextView) explanation.findViewById(R.id.tv_content)).getText().toString());
        explanation.findViewById(R.id.tv_right).performClick();

        started(screen, com.draletia.vvic.utils.premissionutil.PermissionActivity.class);
    }

    @Test
    public void alipayAccountBoundIsTheOneToWithdrawTo() throws Exception {
        Account account = signUpNewNumber();
        AccountManager.getInstance().updateFromAccount(account);
        // as the trade records open it for a user without a withdrawal account
        ARouter.getInstance().build("/app/BindAlipayActivity").withString("mBalance", "0.00").navigation();
        BindAlipayActivity screen = started(app, BindAlipayActivity.class);
        ((EditText) screen.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) screen.findViewById(R.id.et_alipay_account)).setText("zhao@alipay.com");
        // The number is not typed here: the code goes to the account's own mobile.
        sendSmsCode(screen, null, account.getMobile());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        GetCashActivity cash = started(screen, GetCashActivity.class);
        TextView bound = cash.findViewById(R.id.tv_account);
        // The withdrawal page must show the bound account and the name typed for it.
        await(() -> bound.getText().toString().contains("zhao@alipay.com"));
        assertTrue(bound.getText().toString().contains("赵六"));
    }

    @Test
    public void memberCentreShowsTheUsersLevelAndTheNext() throws Exception {
        logIn("13800000001", "vvic1234");
        // Opens the centre with a product level extra.
        ARouter.getInstance().build("/app/BigMemberCenterActivity").withInt("productLevel", 2).navigation();
        BigMemberCenterActivity screen = started(app, BigMemberCenterActivity.class);
        TextView tips = screen.findViewById(R.id.tv_recharge_tips);

        // The tip must end by naming the next level, and the card must show the current one.
        await(() -> tips.getText().toString().endsWith("即可升级成为铂金会员"));
        awaitShown(screen, "黄金会员");
        // the card of the user's level ends with its membership record in force
        awaitShown(screen, "有效期至2027-10-31");
        // what the user recharged to its balance
        awaitShown(screen, "1500.00元");
    }

    /** The member centre lists the rights of the user's card, those of its level and below, unlocked. */
    @Test
    public void memberCentreListsTheRightsOfTheUsersLevel() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/BigMemberCenterActivity").navigation();
        BigMemberCenterActivity screen = started(app, BigMemberCenterActivity.class);
        awaitShown(screen, "通用权益");
        awaitShown(screen, "专属客服");
        // Finds the shown TextView of the right, then climbs its parents to the first one whose
        // subtree holds a lock view. That ancestor is the right's item.
        View right = ShopCentreTest.shownTextView(screen.getWindow().getDecorView(), "专属客服");
        while (right.findViewById(R.id.tv_lock) == null) right = (View) right.getParent();
        // A GONE lock means the right is unlocked for the user's level.
        assertEquals(View.GONE, right.findViewById(R.id.tv_lock).getVisibility());
    }

    /** The level progress is one slim row, leaving room to the user's member card below it. */
    @Test
    public void memberCentreCardHasRoomBelowTheLevelProgress() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/BigMemberCenterActivity").navigation();
        BigMemberCenterActivity screen = started(app, BigMemberCenterActivity.class);
        awaitShown(screen, "黄金会员");
        // the progress takes a slim row: the member cards below it have room
        assertTrue(screen.findViewById(R.id.big_member_progress).getHeight() < screen.findViewById(R.id.rv_member_card).getHeight());
    }

    @Test
    public void memberCentreShowsWhenALevelReachedBySpendingEnds() throws Exception {
        // The buyer's membership comes from spending, so a new account with no history is used.
        Account buyer = signUpNewNumber();
        // the shop orders 600 pieces for the new buyer, who pays them today
        String order = "{\"userId\":\"" + buyer.getUser_id() + "\",\"itemNumData\":[{\"itemNum\":600,\"itemData\":"
                + "{\"itemId\":\"1001\",\"skuId\":\"100100\"}}],\"consigneeAddress\":{\"name\":\"周六\",\"address\":\"人民南路1号\"}}";
        // Logging in as the shop account also makes it the current session. That is why the buyer
        // is installed again afterwards.
        new OkHttpClient().newCall(new Request.Builder().url(url + "shop/order/proxy/submit").header("token", logIn("13800000002", "vvic5678").getToken())
                .post(okhttp3.RequestBody.create(order, okhttp3.MediaType.get("application/json"))).build()).execute().close();
        try (Response list = new OkHttpClient().newCall(new Request.Builder().url(url + "v1/order/list").header("token", buyer.getToken()).build()).execute()) {
            // Takes the buyer's first listed order id and sets its status to 5 directly in the
            // store.
            ApiServer.app().store.setOrderStatus(com.google.gson.JsonParser.parseString(list.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonArray("recordList").get(0).getAsJsonObject().get("orderId").getAsString(), 5);
        }
        // Makes the buyer the session again, after the shop login replaced it.
        AccountManager.getInstance().updateFromAccount(buyer);
        ARouter.getInstance().build("/app/BigMemberCenterActivity").navigation();
        BigMemberCenterActivity screen = started(app, BigMemberCenterActivity.class);

        // The expected end is one year after today, less one day, formatted by LocalDate.toString
        // as year-month-day.
        awaitShown(screen, "有效期至" + java.time.LocalDate.now().plusYears(1).minusDays(1));
        // Tapping the spending label opens a dialog whose visible texts must include the spending
        // explanation.
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "本期消费");
        assertTrue(com.draletia.vvic.AppStart.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("本期消费为您已支付订单的金额"));
    }

    @Test
    public void systemNoticesListTheUsersNoticesNewestFirst() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/NoticeSystemActivity").navigation();
        NoticeSystemActivity screen = started(app, NoticeSystemActivity.class);

        // The user's system notices must come newest first, and only two are awaited.
        assertEquals(List.of("春季新品上架活动开始了", "您的账户已完成实名认证"), listTexts(screen, R.id.tv_msg_content, 2));
    }

    @Test
    public void stockOutNoticeNamesItsOrder() throws Exception {
        logIn("13800000002", "vvic5678");
        ARouter.getInstance().build("/app/NoticeStockoutActivity").navigation();
        Activity screen = started(app, com.draletia.vvic.activity.notice.NoticeStockoutActivity.class);

        // The two spaces after the colon are part of the shown text; the tap uses the same string.
        awaitShown(screen, "订单号:  VV2026121100001");
        // a tap on it searches the account's orders for it, and finds it
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "订单号:  VV2026121100001");
        // Joins the texts that OrderTestSupport.waitFor returns, so a failure message lists
        // everything the search page showed.
        String found = String.join("|", OrderTestSupport.waitFor(started(screen, MyOrderSearchActivity.class), "VV2026121100001"));
        assertTrue(found, found.contains("VV2026121100001") && !found.contains("暂无相关的订单"));
    }

    @Test
    public void tappedOffShelfNoticeIsReadAndOpensItsProduct() throws Exception {
        logIn("nomobile@example.com", "mail2066");
        ARouter.getInstance().build("/app/NoticeOffShelvesActivity").navigation();
        NoticeOffShelvesActivity screen = started(app, NoticeOffShelvesActivity.class);
        assertEquals(List.of("您收藏的商品 C789 已下架"), listTexts(screen, R.id.tv_message, 1));

        // The pull-to-refresh wrapper holds the real RecyclerView; its rows exist because
        // listTexts has already laid the list out.
        RecyclerView list = ((PullToRefreshRecyclerView) screen.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        for (int c = 0; c < list.getChildCount(); c++) {
            TextView message = list.getChildAt(c).findViewById(R.id.tv_message);
            if (message != null && message.getText().toString().equals("您收藏的商品 C789 已下架")) {
                // Clicks the item layout of the row whose message matches, rather than the text
                // itself.
                list.getChildAt(c).findViewById(R.id.rl_item).performClick();
            }
        }
        // The product page must show the product's title.
        awaitShown(started(screen, ProductDetailContainerActivity.class), "通勤条纹衬衫女长袖");
        // Polls the stored notices until the tapped one reports read; it returns false while the
        // notice is missing or unread.
        await(() -> {
            for (JsonElement e : ApiServer.app().store.data.getAsJsonArray("notices")) {
                if (e.getAsJsonObject().get("content").getAsString().equals("您收藏的商品 C789 已下架")) {
                    return e.getAsJsonObject().get("read").getAsBoolean();
                }
            }
            return false;
        });
    }

    /** The change-password fields come first, each with its show-password box beside it, 确定 below them. */
    @Test
    public void changePasswordFieldsHaveTheirEyeBesideAndConfirmBelow() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/AccAboutSecurityActivity").navigation();
        AccAboutSecurityActivity security = started(app, AccAboutSecurityActivity.class);
        com.draletia.vvic.AppStart.tap(security.getWindow().getDecorView(), "修改密码");
        ChangePwdActivity screen = started(security, ChangePwdActivity.class);
        // The result is unused; the call comes before any position is read.
        shownTexts(screen);
        // Each password field must share a row with its eye checkbox, left of it, and the submit
        // button must sit below the new-password field.
        assertBeside(screen.findViewById(R.id.et_old_pwd), screen.findViewById(R.id.cb_old_eye));
        assertBeside(screen.findViewById(R.id.et_pwd), screen.findViewById(R.id.cb_eye));
        assertTrue(topInWindow(screen.findViewById(R.id.et_pwd)) < topInWindow(screen.findViewById(R.id.btn_submit)));
    }

    /** The bind-mobile page offers 获取验证码 beside the code's input and the captcha beside its own, 提交 below. */
    @Test
    public void bindMobileOffersTheCodeButtonBesideItsInput() throws Exception {
        logIn("nomobile@example.com", "mail2066");
        ARouter.getInstance().build("/app/AccAboutSecurityActivity").navigation();
        AccAboutSecurityActivity security = started(app, AccAboutSecurityActivity.class);
        // The entry reads bind-mobile for an account without a mobile.
        com.draletia.vvic.AppStart.tap(security.getWindow().getDecorView(), "绑定手机号");
        BindMobileActivity screen = started(app, BindMobileActivity.class);
        awaitShown(screen, screen.getString(R.string.sign_up_get_sms_code));
        // The code button is found by its label, then checked to stand right of the SMS field. The
        // captcha image must stand right of its input in the same way.
        assertBeside(screen.findViewById(R.id.et_sms_code), ShopCentreTest.shownTextView(screen.getWindow().getDecorView(), screen.getString(R.string.sign_up_get_sms_code)));
        assertBeside(screen.findViewById(R.id.et_auth_code), screen.findViewById(R.id.iv_auth_code));
        assertTrue(topInWindow(screen.findViewById(R.id.et_sms_code)) < topInWindow(screen.findViewById(R.id.btn_submit)));
    }

    /** The sign-up page's title stands above its fields; each field's clear and show-password controls stand beside it. */
    @Test
    public void signUpPageTitleStandsAboveTheFieldsWithTheirControlsBeside() throws Exception {
        // Opens the success page with the flag and a nickname extra; no login is needed.
        ARouter.getInstance().build("/user/SignUpSuccessActivity").withBoolean("mIsSignUpSuccess", true).withString("mNickName", "新来的档口").navigation();
        com.lorlavik.module.user.activity.SignUpSuccessActivity screen = started(app, com.lorlavik.module.user.activity.SignUpSuccessActivity.class);
        awaitShown(screen, "注册成功");
        assertTrue(topInWindow(screen.findViewById(R.id.tv_title)) < topInWindow(screen.findViewById(R.id.av_nick_name)));
        assertBeside(screen.findViewById(R.id.av_nick_name), screen.findViewById(R.id.iv_nick_name_clear));
        assertBeside(screen.findViewById(R.id.av_pwd), screen.findViewById(R.id.cb_see_pwd));
    }

    /** The passed application shows its title first, then each label beside its value. */
    @Test
    public void realNameResultShowsEachLabelBesideItsValue() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/RealNameAuthActivity").withInt("userId", 10001).navigation();
        RealNameAuthActivity screen = started(app, RealNameAuthActivity.class);
        awaitShown(screen, StringUtils.maskName("王小明"));
        // The result title must be above the name, and each label must stand left of its value.
        assertTrue(topInWindow(screen.findViewById(R.id.tv_auth_title)) < topInWindow(screen.findViewById(R.id.tv_name)));
        assertBeside(screen.findViewById(R.id.tv_title), screen.findViewById(R.id.tv_name));
        assertBeside(screen.findViewById(R.id.tv_num), screen.findViewById(R.id.tv_show_num));
    }

    /** The personal form names each input beside it and offers the change of type beside its type. */
    @Test
    public void realNamePersonFormNamesEachInputBesideIt() throws Exception {
        Account account = signUpNewNumber();
        AccountManager.getInstance().updateFromAccount(account);
        ARouter.getInstance().build("/app/RealNameAuthActivity").withInt("userId", account.getUser_id()).navigation();
        RealNameAuthActivity screen = started(app, RealNameAuthActivity.class);
        awaitShown(screen, "个人认证");
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "个人认证");
        awaitShown(screen, screen.getString(R.string.str_change));
        View root = screen.getWindow().getDecorView();
        // Labels are found by the string resources the form shows.
        assertBeside(ShopCentreTest.shownTextView(root, screen.getString(R.string.auth_name)), screen.findViewById(R.id.et_name));
        assertBeside(ShopCentreTest.shownTextView(root, screen.getString(R.string.auth_id_num)), screen.findViewById(R.id.et_identity));
        assertBeside(screen.findViewById(R.id.tv_auth_type), screen.findViewById(R.id.tv_change));
    }

    /** The member card shows each amount above its name, the two side by side; 充值 stands beside its tip. */
    @Test
    public void memberCardShowsTheAmountsSideBySide() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/BigMemberCenterActivity").navigation();
        BigMemberCenterActivity screen = started(app, BigMemberCenterActivity.class);
        awaitShown(screen, "1500.00元");
        View card = ShopCentreTest.shownTextView(screen.getWindow().getDecorView(), "1500.00元");
        while (card.getId() != R.id.fl_member_card) card = (View) card.getParent();
        // The recharge amount must stand above its label, and the consumption label must stand
        // left of the recharge label.
        assertTrue(topInWindow(card.findViewById(R.id.tv_recharge_amount)) < topInWindow(card.findViewById(R.id.tv_recharge_text)));
        assertBeside(card.findViewById(R.id.tv_consume_text), card.findViewById(R.id.tv_recharge_text));
        assertBeside(screen.findViewById(R.id.tv_recharge_tips), screen.findViewById(R.id.tv_to_recharge));
    }

    /** Each membership record shows its name beside its status. */
    @Test
    public void membershipRecordShowsTheNameBesideItsStatus() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/main/UserVipRecordListActivity").navigation();
        UserVipRecordListActivity screen = started(app, UserVipRecordListActivity.class);
        awaitShown(screen, "黄金会员");
        View root = screen.getWindow().getDecorView();
        // The card name must share a row with the valid-status text.
        assertBeside(ShopCentreTest.shownTextView(root, "黄金会员"), ShopCentreTest.shownTextView(root, screen.getString(R.string.m_main_str_vip_valid)));
    }


    /** Every setting scrolls in its own list, and 退出登录 stays on the screen below it. */
    @Test
    public void settingsScrollAboveTheLogoutButton() throws Exception {
        logIn("13800000001", "vvic1234");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shownTexts(screen);
        View logout = screen.findViewById(R.id.tv_logout);
        // The logout button must have a height and end within the display's height, so it stays on
        // screen.
        assertTrue(logout.getHeight() > 0 && topInWindow(logout) + logout.getHeight()
                <= screen.getResources().getDisplayMetrics().heightPixels);
        View list = screen.findViewById(R.id.sv_content);
        // Climbs from the last setting row toward the root. Reaching the scroll view proves the
        // row is inside it; otherwise the loop ends at null and the equality check fails.
        View lastSetting = screen.findViewById(R.id.siv_sdk_checklist);
        while (lastSetting != null && lastSetting != list) lastSetting = (View) lastSetting.getParent();
        assertEquals(list, lastSetting);
    }

    /** The logout dialog asks its question above its two buttons, which share one row. */
    @Test
    public void logoutDialogAsksAboveItsButtons() throws Exception {
        logIn("13800000001", "vvic1234");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.tv_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's window gets no layout from the test runtime, so laidOut sizes it before its
        // positions are read.
        com.draletia.vvic.AppStart.visibleTexts(laidOut(confirm.getWindow().getDecorView()));
        assertTrue(topInWindow(confirm.findViewById(R.id.tv_title)) < topInWindow(confirm.findViewById(R.id.btn_confirm)));
        assertBeside(confirm.findViewById(R.id.btn_cancel), confirm.findViewById(R.id.btn_confirm));
    }

    /** The shop-send setting guide the Me tab opens shows 去设置 as a button in the middle of the page, below its title. */
    @Test
    public void shopSendSettingGuideShowsItsButtonInTheMiddle() throws Exception {
        logIn("13800000002", "vvic5678");
        Activity guide = navigated(ARouter.getInstance().build("/app/ShopSendSettingGuideActivity"), ShopSendSettingGuideActivity.class);
        shownTexts(guide);
        View button = guide.findViewById(R.id.btn_goto_shopsend_setting);
        android.util.DisplayMetrics display = guide.getResources().getDisplayMetrics();
        // The button must be narrower than half the display and centred within one pixel of the
        // middle. With a 1080-pixel width its centre must be 540, give or take 1. Its top must lie
        // below a third of the height.
        assertTrue(button.getWidth() < display.widthPixels / 2);
        assertEquals(display.widthPixels / 2, button.getLeft() + button.getWidth() / 2, 1);
        assertTrue(topInWindow(button) > display.heightPixels / 3);
    }

    /** The Me tab names each order state, and its name opens the orders of that state. */
    @Test
    public void meTabNamesEachOrderState() throws Exception {
        logIn("13800000001", "vvic1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !android.text.TextUtils.isEmpty(com.lorlavik.lib.base.manager.MarketSettings.getMarketId()));
        main.switchTab(MainActivity.TAB_USER);
        awaitShown(main, "小王");
        assertTrue(shownTexts(main).containsAll(List.of("待付款", "待发货", "待收货", "待评价")));
        while (shadowOf(app).getNextStartedActivity() != null) ;

        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "待发货");
        MyOrderActivity orders = started(main, MyOrderActivity.class);
        // The to-ship state must open the order list on the tab constant for that state.
        assertEquals(MyOrderActivity.TAB_GET, orders.getIntent().getIntExtra(MyOrderActivity.EXTRA_CURRENT_TAB, 0));
    }

    /** With no rejected application, the type choice shows no blank reason row. */
    @Test
    public void realNameTypeChoiceShowsNoReasonRowWithoutARejection() throws Exception {
        Account account = signUpNewNumber();
        AccountManager.getInstance().updateFromAccount(account);
        ARouter.getInstance().build("/app/RealNameAuthActivity").withInt("userId", account.getUser_id()).navigation();
        RealNameAuthActivity screen = started(app, RealNameAuthActivity.class);
        awaitShown(screen, "个人认证");
        // With no rejected application, the error row must not be shown.
        assertFalse(screen.findViewById(R.id.tv_error).isShown());
    }

    /** The Alipay binding form names each input beside it, 获取验证码 beside the code, 提交 below. */
    @Test
    public void bindAlipayFormNamesEachInputBesideIt() throws Exception {
        AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        ARouter.getInstance().build("/app/BindAlipayActivity").withString("mBalance", "0.00").navigation();
        BindAlipayActivity screen = started(app, BindAlipayActivity.class);
        View root = screen.getWindow().getDecorView();
        shownTexts(screen);
        assertBeside(ShopCentreTest.shownTextView(root, screen.getString(R.string.auth_name)), screen.findViewById(R.id.et_name));
        assertBeside(ShopCentreTest.shownTextView(root, screen.getString(R.string.label_alipay_account)), screen.findViewById(R.id.et_alipay_account));
        // The code field must stand left of its button, and the submit button must sit below the
        // field.
        assertBeside(screen.findViewById(R.id.et_sms_code), screen.findViewById(R.id.btn_sms_code));
        assertTrue(topInWindow(screen.findViewById(R.id.et_sms_code)) < topInWindow(screen.findViewById(R.id.btn_submit)));
    }

    /** A trade record shows its name beside its amount. */
    @Test
    public void tradeRecordShowsItsNameBesideItsAmount() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/TradeRecordActivity").navigation();
        TradeRecordActivity screen = started(app, TradeRecordActivity.class);
        awaitShown(screen, "余额充值");
        View row = ShopCentreTest.shownTextView(screen.getWindow().getDecorView(), "余额充值");
        while (row.getId() != R.id.rl_root) row = (View) row.getParent();
        assertBeside(row.findViewById(R.id.tv_name), row.findViewById(R.id.tv_type_amount));
    }

    /** The trade records fill the screen down to its bottom, with nothing left in the flow below them. */
    @Test
    public void tradeRecordsReachTheBottomOfTheScreen() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/TradeRecordActivity").navigation();
        TradeRecordActivity screen = started(app, TradeRecordActivity.class);
        awaitShown(screen, "余额充值");
        View records = screen.findViewById(R.id.rv_pull_refresh);
        // The list's bottom must equal the decor view's height.
        assertEquals(screen.getWindow().getDecorView().getHeight(), topInWindow(records) + records.getHeight());
    }

    /** The trade record search has its field in one row between the back arrow and the clear button. */
    @Test
    public void tradeRecordSearchFieldStandsBesideTheBackArrow() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/TradeRecordActivity").navigation();
        TradeRecordActivity records = started(app, TradeRecordActivity.class);
        ((android.view.ViewGroup) records.findViewById(R.id.ll_right)).getChildAt(0).performClick();
        TradeRecordSearchActivity screen = started(records, TradeRecordSearchActivity.class);
        ((EditText) screen.findViewById(R.id.et_search)).setText("充值");
        shownTexts(screen);
        assertBeside(screen.findViewById(R.id.iv_back), screen.findViewById(R.id.et_search));
        // The search field must sit right of the back arrow and left of the clear button.
        assertBeside(screen.findViewById(R.id.et_search), screen.findViewById(R.id.iv_clear));
    }

    /** The recharge page marks the pay method chosen with a visible check. */
    @Test
    public void rechargeMarksTheChosenPayMethod() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/TradeRecordActivity").navigation();
        TradeRecordActivity records = started(app, TradeRecordActivity.class);
        com.draletia.vvic.AppStart.tap(records.getWindow().getDecorView(), "充值");
        RechargeActivity screen = started(records, RechargeActivity.class);
        awaitShown(screen, "支付宝");
        View row = ShopCentreTest.shownTextView(screen.getWindow().getDecorView(), "支付宝");
        // Looks for the check mark within the same parent as the pay-method text.
        android.widget.ImageView check = ((View) row.getParent()).findViewById(R.id.iv_check);
        // The check must be shown, hold an image and have a width, so that it is actually visible.
        assertTrue(check.isShown() && check.getDrawable() != null && check.getWidth() > 0);
    }

    /** The trade record filter scrolls its groups and keeps 清空 and 确定 side by side on screen. */
    @Test
    public void tradeRecordFilterKeepsItsButtonsOnScreen() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/TradeRecordActivity").navigation();
        TradeRecordActivity screen = started(app, TradeRecordActivity.class);
        awaitShown(screen, "余额充值");
        screen.findViewById(R.id.rl_filter).performClick();
        // The filter opens as a popup window, taken from the application's shadow. Its content is
        // measured and laid out here at exactly the display's size.
        View filter = shadowOf(app).getLatestPopupWindow().getContentView();
        int height = screen.getResources().getDisplayMetrics().heightPixels;
        filter.measure(View.MeasureSpec.makeMeasureSpec(screen.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        filter.layout(0, 0, filter.getMeasuredWidth(), height);
        View confirm = filter.findViewById(R.id.tv_confirm);
        // The confirm button must end within the display height and stand right of the clear
        // button.
        assertTrue(confirm.getHeight() > 0 && topInWindow(confirm) + confirm.getHeight() <= height);
        assertBeside(filter.findViewById(R.id.tv_clear), confirm);
    }

    /** The Me tab's 分享APP sheet has its title on top, the ways to share side by side and 取消 below them. */
    @Test
    public void shareAppSheetOffersItsWaysSideBySide() throws Exception {
        logIn("13800000001", "vvic1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !android.text.TextUtils.isEmpty(com.lorlavik.lib.base.manager.MarketSettings.getMarketId()));
        main.switchTab(MainActivity.TAB_USER);
        awaitShown(main, "小王");
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "分享APP");
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Lays the sheet out at display size before any position is read.
        com.draletia.vvic.AppStart.visibleTexts(laidOut(sheet.getWindow().getDecorView()));
        // The title must be above the first share way, the three ways must run left to right in
        // one row, and cancel must sit below them.
        assertTrue(topInWindow(sheet.findViewById(R.id.tv_title)) < topInWindow(sheet.findViewById(R.id.fl_qq)));
        assertBeside(sheet.findViewById(R.id.fl_qq), sheet.findViewById(R.id.fl_wx));
        assertBeside(sheet.findViewById(R.id.fl_wx), sheet.findViewById(R.id.fl_wx_circle));
        assertTrue(topInWindow(sheet.findViewById(R.id.fl_qq)) < topInWindow(sheet.findViewById(R.id.tv_cancel)));
    }

    /** The member rules page, opened from the member card, gives the page the screen under its title bar. */
    @Test
    public void memberRulesPageFillsTheScreenUnderItsTitleBar() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/BigMemberCenterActivity").navigation();
        BigMemberCenterActivity centre = started(app, BigMemberCenterActivity.class);
        awaitShown(centre, "会员规则");
        com.draletia.vvic.AppStart.tap(centre.getWindow().getDecorView(), "会员规则");
        BigMemberWebViewActivity screen = started(app, BigMemberWebViewActivity.class);
        shownTexts(screen);
        View page = screen.findViewById(R.id.fl_container);
        // The page container must take more than half the window, and the back icon must sit above
        // the container's middle.
        assertTrue(page.getHeight() > screen.getWindow().getDecorView().getHeight() / 2);
        assertTrue(topInWindow(screen.findViewById(R.id.iv_left)) < topInWindow(page) + page.getHeight() / 2);
    }

    /** Lays the dialog's window out at the display's size, as the system would. */
    private static View laidOut(View root) {
        // Uses the display's width exactly and its height as an upper bound, so a dialog keeps the
        // height of its content, up to the screen.
        android.util.DisplayMetrics display = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.AT_MOST));
        // Places the root at the origin with its measured size; positions are then read relative
        // to this root.
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return root;
    }

    /** Asserts that both views are shown in one row on screen, the first to the left of the second. */
    static void assertBeside(View left, View right) {
        // Two views share a row when their vertical spans overlap. For example, a left view at 100
        // with height 40 and a right view at 110 with height 20 overlap, because 100 < 130 and 110
        // < 140.
        int leftTop = topInWindow(left), rightTop = topInWindow(right);
        int leftX = 0, rightX = 0;
        // Sums getLeft up the parent chain to get each view's x within its root, ignoring scroll
        // offsets; the chain stops at the first parent that is not a View.
        for (View v = left; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) leftX += v.getLeft();
        for (View v = right; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) rightX += v.getLeft();
        // Both views must also be shown, with the first strictly left of the second. The message
        // carries both positions for a failure.
        assertTrue("not side by side: " + left + " at " + leftX + "," + leftTop + ", " + right + " at " + rightX + "," + rightTop,
                left.isShown() && right.isShown() && leftTop < rightTop + right.getHeight() && rightTop < leftTop + left.getHeight()
                        && leftX < rightX);
    }

    /** The texts of the given view in each row of the screen's pull-to-refresh list, once it holds that many. */
    private static List<String> listTexts(Activity screen, int id, int count) throws Exception {
        // Takes the inner RecyclerView of the screen's pull-to-refresh list, which must have the
        // id rv_pull_refresh.
        RecyclerView list = ((PullToRefreshRecyclerView) screen.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        List<String> texts = new ArrayList<>();
        // Polls up to 3000 rounds of 10 ms, about 30 seconds. It stops as soon as the list yields
        // at least count texts.
        for (int i = 0; i < 3000 && texts.size() < count; i++) {
            Thread.sleep(10);
            // Each round runs the main looper, then measures unspecified and lays the list out at
            // 1080 by 10000, so rows for the loaded data get created.
            ScreenTestBase.idleMain();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 10000);
            // The texts are rebuilt from scratch each round, so they mirror the current rows, and
            // rows without the view are skipped.
            texts.clear();
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView text = list.getChildAt(c).findViewById(id);
                if (text != null) texts.add(text.getText().toString());
            }
        }
        // Returns what the last round saw, possibly fewer texts than asked for. The caller's
        // equality check then fails on what was shown.
        return texts;
    }
}
