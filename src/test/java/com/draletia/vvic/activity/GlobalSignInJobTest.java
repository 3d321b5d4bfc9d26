package com.draletia.vvic.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.base.VvicApplication;
import com.draletia.vvic.globalSite.activity.GlobalSignInfoActivity;
import com.draletia.vvic.globalSite.fragment.SignInFragment;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.manager.AccountManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 113. The global site's email sign-in: the user's email and password sign in against the server. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSignInJobTest {

    @Before
    public void signedOut() throws Exception {
        VvicApplication app = (VvicApplication) BaseApplication.instance;
        ShopServiceJobsTest.logIn(app, "13800000001", "vvic1234");
        AccountManager.getInstance().clear();
    }

    @Test
    public void emailAndPasswordSignIn() throws Exception {
        GlobalSignInfoActivity screen = ShopServiceJobsTest.open(ARouter.getInstance().build("/app/GlobalSignInfoActivity"),
                GlobalSignInfoActivity.class);
        SignInFragment signIn = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof SignInFragment) signIn = (SignInFragment) f;
        }
        signIn.binding.accountInput.setContent("wang@example.com");
        signIn.binding.passwordInput.setContent("vvic1234");
        signIn.binding.signInButton.performClick();
        for (int i = 0; i < 300 && !screen.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
        assertTrue(AccountManager.getInstance().hasToken());
    }
}
