package com.draletia.vvic.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.AppStart;
import com.draletia.vvic.R;
import com.draletia.vvic.fragment.ShopCustomFragment;
import com.draletia.vvic.fragment.ShopHomeFragment;
import com.lorlavik.lib.base.manager.MarketSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;

/**
 * The supplier's onboarding, the shop centre home, the stall's after-sales and the returned-goods reconciliation
 * (jobs 83, 85, 95, 96), against the API stand-in's data (buyer 13800000001 小王; shop owner 13800000002 李姐 of shop
 * 501 云裳服饰 with its ad account AC501, whose products the buyer returned: request RS202612070004 sent back to the
 * shop on 2026-12-07).
 */
@RunWith(RobolectricTestRunner.class)
public class StallAfterSalesJobsTest extends ScreenJobTestBase {

    /** The loading spinners turn without end: frames run only as {@link #shows} lets time pass (the base resumes them). */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Job 83: a buyer entering the platform as a stall first picks the industrial belt the server offers. */
    @Test
    public void stallEnterOffersTheIndustrialBelts() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/StallEnterActivity").navigation(app);
        StallEnterActivity screen = started(app, StallEnterActivity.class);
        await(() -> shows(screen, "杭州"));
        // the loading spinner is gone once the server answered
        View spinner = screen.findViewById(R.id.lcv_loading);
        assertTrue(spinner == null || !spinner.isShown());
    }

    /** Job 85: the shop owner's way from the user centre into the shop centre, which swaps the tab bar for the shop's. */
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
        for (int i = 0; i < 1000 && !shows(main, "320.00"); i++) Thread.sleep(10);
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

    /** Job 95: the stall's after-sales list shows the buyers' return requests on its products with their status. */
    @Test
    public void afterSalesListsTheReturnRequests() throws Exception {
        logIn("13800000002", "vvic5678");
        ARouter.getInstance().build("/app/AfterSalesManagementActivity").navigation(app);
        AfterSalesManagementStallActivity list = started(app, AfterSalesManagementStallActivity.class);
        await(() -> shows(list, "RS202612070004"));
        assertTrue(shownTexts(list).contains("待商家收货"));
    }

    /** Job 96: the reconciliation's returned-goods tab lists the day the buyer's goods came back, with their count. */
    @Test
    public void reconciliationListsTheReturnedGoods() throws Exception {
        logIn("13800000002", "vvic5678");
        ARouter.getInstance().build("/app/ShopVerifyAccountManageActivity").withInt("mToTabIndex", 2)
                .withString("beginDate", "2026-12-01").withString("endDate", "2026-12-15").navigation(app);
        ShopVerifyAccountManageActivity screen = started(app, ShopVerifyAccountManageActivity.class);
        await(() -> shows(screen, "退货件数：1件"));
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
