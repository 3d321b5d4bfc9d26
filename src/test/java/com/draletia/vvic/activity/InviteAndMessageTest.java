/*
 * Tests log in as one of two known numbers and open screens by ARouter route, passing the extras
 * their real callers pass. They then wait for the server's data and check texts, positions or
 * server-side effects. The points exchange is checked by calling the bonus endpoint directly with
 * the user's token. The follow test posts to the follow-shop endpoint in a finally block. The
 * rewards-tab test first opens MainActivity's Me tab so the shop-centre status the rewards page
 * reads is stored before that page opens.
 */
package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.notice.VisitorInviteMsgActivity;
import com.draletia.vvic.utils.ShopCenterAuthStore;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Invitations and messages against the API stand-in: the points of an invite-friends activity exchanged for a
 * reward and the face-to-face invitation's QR code and the visitor invitation chat of a session.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteAndMessageTest extends ScreenTestBase {

    @Test
    public void inviteRewardIsExchangedForPoints() throws Exception {
        logIn("13800000001", "vvic1234");
        // as the invite page's web bridge opens it
        ARouter.getInstance().build("/app/FissionRewardExchangeActivity").withString("activityId", "F2026").navigation();
        // The route is followed without a context, so the screen is picked up from the
        // Application's started activities.
        FissionRewardExchangeActivity screen = started(app, FissionRewardExchangeActivity.class);
        // The usable-points view is read before and after the exchange.
        TextView usable = screen.findViewById(R.id.tv_info_value_3);
        awaitShown(screen, "满100减10元优惠券");
        assertEquals("450", ((TextView) screen.findViewById(R.id.tv_info_value_1)).getText().toString());
        assertTrue(shownTexts(screen).contains("满300减35元优惠券"));
        // parseInt throws if the usable-points text is not a whole number, which ends the test at
        // this line.
        int before = Integer.parseInt(usable.getText().toString());

        // findViewById returns the first tv_exchange in the hierarchy, so this exchanges the first
        // reward row. The confirm dialog must then be accepted.
        screen.findViewById(R.id.tv_exchange).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        // The toast appears once the server has accepted the exchange, so the test waits for it.
        await(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // Sends a JSON POST with the user's token to read the activity's bonus. Try-with-resources
        // closes the response.
        try (Response bonus = new OkHttpClient().newCall(new Request.Builder().url(url + "v1/integral/user/bonus/get")
                .header("token", AccountManager.getInstance().getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"activityId\":\"F2026\"}")).build()).execute()) {
            // The usable points must have fallen by 100. For example, 350 before means the body
            // must contain "useableBonus":"250".
            assertTrue(bonus.body().string().contains("\"useableBonus\":\"" + (before - 100) + "\""));
        }
    }

    @Test
    public void theRewardRowsStartBelowThePointsHeader() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/FissionRewardExchangeActivity").withString("activityId", "F2026").navigation();
        FissionRewardExchangeActivity screen = started(app, FissionRewardExchangeActivity.class);
        awaitShown(screen, "满100减10元优惠券");
        View header = screen.findViewById(R.id.ll_reward_info);
        // The child at index 0 is the first row the list has laid out.
        View firstRow = ((PullToRefreshRecyclerView) screen.findViewById(R.id.rv_pull_refresh)).getRefreshableView().getChildAt(0);
        // The first row's top must be at or below the header's bottom.
        assertTrue(topInWindow(firstRow) >= topInWindow(header) + header.getHeight());
    }

    @Test
    public void faceToFaceInvitationShowsTheUsersQrCode() throws Exception {
        logIn("13800000001", "vvic1234");
        // as the invite page's web bridge opens it with the page to invite to
        ARouter.getInstance().build("/app/FissionFTFInvitationActivity")
                .withString("getRQCodeUrlValue", url + "fission/2026?inviter=10001").navigation();
        FissionFTFInvitationActivity screen = started(app, FissionFTFInvitationActivity.class);
        ImageView code = screen.findViewById(R.id.iv_qr_code);

        // The QR image is set asynchronously, so the test polls until the view has a drawable.
        await(() -> code.getDrawable() != null);
    }

    @Test
    public void visitorSessionShowsItsShopAndMessagesAndFollowsTheShop() throws Exception {
        logIn("13800000002", "vvic5678");
        // as the notice centre's session rows open it
        ARouter.getInstance().build("/app/VisitorInviteMsgActivity")
                .withString("sessionCode", "S10001-501").withString("talkerName", "小王").navigation();
        VisitorInviteMsgActivity screen = started(app, VisitorInviteMsgActivity.class);
        TextView shopName = screen.findViewById(R.id.tv_shop_name);
        // The shop name comes from the server, so it is polled for rather than read at once.
        await(() -> "云裳服饰".equals(shopName.getText().toString()));
        assertEquals("小王", ((TextView) screen.findViewById(R.id.tv_talker_name)).getText().toString());
        awaitShown(screen, "老板，这款还有货吗？");

        try {
            // The follow button must be visible before the click, which makes this test depend on
            // the shop not being followed yet.
            assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_follow_stall).getVisibility());
            screen.findViewById(R.id.ll_follow_stall).performClick();
            await(() -> screen.findViewById(R.id.tv_followed_stall).getVisibility() == View.VISIBLE);
            // Following replaces the follow button with the followed mark.
            assertEquals(View.GONE, screen.findViewById(R.id.ll_follow_stall).getVisibility());
        } finally {
            // Runs whether or not the assertions passed. It posts shop 501 with type 0 so the
            // follow the click made does not carry into later tests.
            new OkHttpClient().newCall(new Request.Builder().url(url + "v1/follow-shop")
                    .header("token", AccountManager.getInstance().getToken())
                    .post(new FormBody.Builder().add("shop_id", "501").add("type", "0").build()).build()).execute().close();
        }
    }

    /** For a user the Me tab found without a shop, the 档口福利 and 用户福利 tabs stand side by side, the rewards right under them. */
    @Test
    public void rewardTabsStandInARowAboveTheRewards() throws Exception {
        logIn("13800000001", "vvic1234");
        // the Me tab loads the user's shop-centre status, which the rewards page reads for its tabs
        MarketSettings.setMarketId("1");
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get().switchTab(MainActivity.TAB_USER);
        // Polls the stored shop-centre entity until the Me tab's load has written userType 1,
        // which the rewards page reads for its tabs.
        await(() -> ShopCenterAuthStore.loadEntity().userType == 1);
        ARouter.getInstance().build("/app/FissionRewardExchangeActivity").withString("activityId", "F2026").navigation();
        FissionRewardExchangeActivity screen = started(app, FissionRewardExchangeActivity.class);
        // the shop tab is picked first: its rewards
        awaitShown(screen, "档口推广券");
        View shopTab = screen.findViewById(R.id.tv_tab_shop);
        // Checks that the two tabs stand side by side, using another test class's helper.
        AccountScreensTest.assertBeside(shopTab, screen.findViewById(R.id.tv_tab_user));
        View firstRow = ShopCentreTest.shownTextView(screen.getWindow().getDecorView(), "档口推广券");
        View list = screen.findViewById(R.id.rv_pull_refresh);
        // The first reward's top must lie above the list's bottom, so the reward is in view and
        // not pushed below the list.
        assertTrue(topInWindow(firstRow) < topInWindow(list) + list.getHeight());
    }

    /** The invite page, opened from the Me tab's invite entry, has its title bar above the page. */
    @Test
    public void invitePageHasItsTitleBarAtTheTop() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/FissionWebViewActivity")
                .withString("mLinkUrl", "https://h5.mall.example/inviteAwards?isOpen=1&activityId=F2026")
                .withBoolean("mCanShare", true).withString("mTitle", app.getString(R.string.str_reward_title_text))
                .withBoolean("isBackToFinishActivity", false).navigation();
        FissionWebViewActivity screen = started(app, FissionWebViewActivity.class);
        awaitShown(screen, app.getString(R.string.str_reward_title_text));
        assertTrue(topInWindow(screen.findViewById(R.id.tv_center)) < topInWindow(screen.findViewById(R.id.fl_container)));
        // The web container must take more than half the window's height.
        assertTrue(screen.findViewById(R.id.fl_container).getHeight() > screen.getWindow().getDecorView().getHeight() / 2);
    }

    /** Each reward row spans the list, its 兑换 button beside the coupon's name. */
    @Test
    public void rewardRowShowsItsExchangeButtonBesideTheCoupon() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/FissionRewardExchangeActivity").withString("activityId", "F2026").navigation();
        FissionRewardExchangeActivity screen = started(app, FissionRewardExchangeActivity.class);
        awaitShown(screen, "满100减10元优惠券");
        View name = ShopCentreTest.shownTextView(screen.getWindow().getDecorView(), "满100减10元优惠券");
        View row = name;
        while (row.findViewById(R.id.tv_exchange) == null) row = (View) row.getParent();
        AccountScreensTest.assertBeside(name, row.findViewById(R.id.tv_exchange));
        // The row's width equals its parent's, which is the list, so the row spans the list.
        assertEquals(((View) row.getParent()).getWidth(), row.getWidth());
    }

    /** The visitor chat names the talker at the top, then the shop, then the messages, each beside its speaker. */
    @Test
    public void visitorSessionNamesTheTalkerAboveTheShopAndMessages() throws Exception {
        logIn("13800000002", "vvic5678");
        ARouter.getInstance().build("/app/VisitorInviteMsgActivity")
                .withString("sessionCode", "S10001-501").withString("talkerName", "小王").navigation();
        VisitorInviteMsgActivity screen = started(app, VisitorInviteMsgActivity.class);
        awaitShown(screen, "老板，这款还有货吗？");
        // Tops are compared in order: talker name above the shop card, and the shop card above the
        // message list.
        assertTrue(topInWindow(screen.findViewById(R.id.tv_talker_name)) < topInWindow(screen.findViewById(R.id.cl_shop_info)));
        assertTrue(topInWindow(screen.findViewById(R.id.cl_shop_info)) < topInWindow(screen.findViewById(R.id.rv_pull_refresh)));
        View message = ShopCentreTest.shownTextView(screen.getWindow().getDecorView(), "老板，这款还有货吗？");
        View row = message;
        while (row.findViewById(R.id.tv_icon_name) == null) row = (View) row.getParent();
        // the invited visitor speaks on the right: the name, the message under it, the initial beside them
        AccountScreensTest.assertBeside(row.findViewById(R.id.tv_nick_name), row.findViewById(R.id.tv_icon_name));
        // The speaker's name must sit above the message text.
        assertTrue(topInWindow(row.findViewById(R.id.tv_nick_name)) < topInWindow(message));
    }
}
