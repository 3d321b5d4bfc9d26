package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.AppStart;
import com.draletia.vvic.globalSite.activity.GlobalSignInfoActivity;
import com.draletia.vvic.globalSite.dialog.SignUpEmailDialog;
import com.draletia.vvic.globalSite.fragment.SignInFragment;
import com.draletia.vvic.globalSite.fragment.SignUpFragment;
import com.lorlavik.lib.base.manager.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * 113. The global site's email sign-in: the user's email and password sign in against the server; a new email signs
 * up on the second tab and its account then signs in.
 */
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

    @Test
    public void newEmailSignsUpAndItsAccountSignsIn() throws Exception {
        GlobalSignInfoActivity screen = navigated(ARouter.getInstance().build("/app/GlobalSignInfoActivity"),
                GlobalSignInfoActivity.class);
        SignUpFragment signUp = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof SignUpFragment) signUp = (SignUpFragment) f;
        }
        AppStart.tap(screen.getWindow().getDecorView(), "Sign up");
        String email = "buyer" + System.nanoTime() + "@example.com";
        signUp.binding.accountInput.setContent(email);
        signUp.binding.passwordInput.setContent("pass5678");
        signUp.binding.codeInput.setContent("pass5678");
        signUp.binding.submitText.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof SignUpEmailDialog);
        Dialog sent = ShadowDialog.getLatestDialog();
        assertEquals("A verification email has been sent to " + email,
                ((SignUpEmailDialog) sent).binding.textView6.getText().toString());
        assertNotNull(logIn(email, "pass5678"));
    }
}
