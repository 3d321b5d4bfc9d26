package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.draletia.vvic.AppStart;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.List;


/**
 * The start path: the launcher's agreement dialog accepted, the language chosen on the global site
 * that a first start opens, MainActivity shows the home tab, and a tab switch shows the cart tab instead.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityStartTest {

    /** The home's answers, pictures and banners would post to the main thread in the next test's set-up. */
    @After
    public void endBackgroundWork() throws InterruptedException {
        ScreenTestBase.endBackgroundWork();
    }

    @Test
    public void agreementLeadsToTheHomeTabAndATabSwitchShowsTheCart() throws Exception {
        // the screens earlier tests opened would hear this test's tab switch too
        ScreenTestBase.freshEventBus();
        apiserver.ApiServer.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        // A first start opens the global site; the user picks 简体中文 in its language screen.
        Activity screen = AppStart.chooseChineseOnFirstStart(AppStart.run(launch));

        assertEquals("com.draletia.vvic.activity.MainActivity", screen.getClass().getName());
        // Each tab's fragment is added under its tab number: 1 home, 3 cart.
        Fragment home = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("1");
        assertNotNull(home);
        assertEquals("HomeFragment2", home.getClass().getSimpleName());
        assertTrue(home.isVisible());
        // the home tab shows the server's quick entrances and top categories once its answers are in
        List<String> texts = AppStart.visibleTexts(screen.getWindow().getDecorView());
        for (int i = 0; i < 600 && !(texts.contains("领券中心") && texts.contains("女装")); i++) {
            Thread.sleep(50);
            ScreenTestBase.idleMain();
            texts = AppStart.visibleTexts(screen.getWindow().getDecorView());
        }
        assertTrue(texts.toString(), texts.contains("领券中心") && texts.contains("女装"));

        AppStart.tap(screen.getWindow().getDecorView(), app.getString(com.draletia.vvic.R.string.main_tab_shop_cart_text));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Fragment cart = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("3");
        assertNotNull(cart);
        assertEquals("ShopCartFragment", cart.getClass().getSimpleName());
        assertTrue(cart.isVisible());
        assertFalse(home.isVisible());

        // the screens that lead back home (the cart's header, a search result, a payment result) post tab 0
        TabSwitchEvent toHome = new TabSwitchEvent();
        toHome.tabIndex = 0;
        EventBus.getDefault().post(toHome);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(home.isVisible());
        assertFalse(cart.isVisible());
    }
}
