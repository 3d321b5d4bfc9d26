package com.draletia.vvic.activity;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.globalSite.activity.GlobalSignInfoActivity;
import com.draletia.vvic.globalSite.fragment.SignInFragment;
import com.lorlavik.lib.base.manager.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 113. The global site's email sign-in: the user's email and password sign in against the server. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSignInJobTest extends ScreenJobTestBase {

    @Test
    public void emailAndPasswordSignIn() throws Exception {
        GlobalSignInfoActivity screen = navigated(ARouter.getInstance().build("/app/GlobalSignInfoActivity"),
                GlobalSignInfoActivity.class);
        SignInFragment signIn = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof SignInFragment) signIn = (SignInFragment) f;
        }
        signIn.binding.accountInput.setContent("wang@example.com");
        signIn.binding.passwordInput.setContent("vvic1234");
        signIn.binding.signInButton.performClick();
        await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertTrue(AccountManager.getInstance().hasToken());
    }
}
