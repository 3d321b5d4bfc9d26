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

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import locale.LanguageManager;
import locale2.Language;

/**
 * The start path (issue 15): the launcher's agreement dialog accepted, MainActivity shows the home tab, and a tab
 * switch shows the cart tab instead. MainActivity is reached by name, so this compiles while the start path is
 * still on build/excluded.txt (it is skipped then).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityStartTest {

    @Test
    public void agreementLeadsToTheHomeTabAndATabSwitchShowsTheCart() throws Exception {
        Assume.assumeTrue("start path not built yet", built("com.draletia.vvic.activity.WelcomeActivity")
                && built("com.draletia.vvic.activity.MainActivity"));
        apiserver.ApiServer.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        LanguageManager.applyLanguage(app, Language.CHINESE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        Activity screen = AppStart.run(launch);

        assertEquals("com.draletia.vvic.activity.MainActivity", screen.getClass().getName());
        // Each tab's fragment is added under its tab number: 1 home, 3 cart.
        Fragment home = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("1");
        assertNotNull(home);
        assertEquals("HomeFragment2", home.getClass().getSimpleName());
        assertTrue(home.isVisible());

        screen.getClass().getMethod("switchTab", int.class).invoke(screen, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Fragment cart = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("3");
        assertNotNull(cart);
        assertEquals("ShopCartFragment", cart.getClass().getSimpleName());
        assertTrue(cart.isVisible());
        assertFalse(home.isVisible());
    }

    private static boolean built(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
