/*
 * Three tests open the global site's sign-in screen by its route, find the sign-in or sign-up
 * fragment among the fragment manager's fragments, and drive that fragment's binding views
 * directly. One test signs in a known email. One checks the sign-up form's layout and its clear
 * icon. One signs up a fresh email, checks and closes the sent-email dialog, then proves the new
 * account by logging in with it.
 */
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
public class GlobalSignInTest extends ScreenTestBase {

    @Test
    public void emailAndPasswordSignIn() throws Exception {
        GlobalSignInfoActivity screen = navigated(ARouter.getInstance().build("/app/GlobalSignInfoActivity"),
                GlobalSignInfoActivity.class);
        // The loop keeps the last SignInFragment found. If there is none, the variable stays null
        // and the next line throws a NullPointerException.
        SignInFragment signIn = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof SignInFragment) signIn = (SignInFragment) f;
        }
        signIn.binding.accountInput.setContent("wang@example.com");
        signIn.binding.passwordInput.setContent("vvic1234");
        signIn.binding.signInButton.performClick();
        // On a successful sign-in the screen finishes itself, so the test polls until it is
        // finishing.
        await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // The token shows the account manager now holds the login the server returned.
        assertTrue(AccountManager.getInstance().hasToken());
    }

    /** The sign-up form fits the screen below the title bar and the two tabs; a field's clear button shows once it has text. */
    @Test
    public void signUpFormFitsTheScreenAndClearsShowWithText() throws Exception {
        GlobalSignInfoActivity screen = navigated(ARouter.getInstance().build("/app/GlobalSignInfoActivity"),
                GlobalSignInfoActivity.class);
        // The sign-up fragment is found before its tab is tapped, so it must already be in the
        // fragment manager when the screen opens.
        SignUpFragment signUp = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof SignUpFragment) signUp = (SignUpFragment) f;
        }
        // Taps the view whose text is "Sign up" to bring the second tab forward.
        AppStart.tap(screen.getWindow().getDecorView(), "Sign up");
        shownTexts(screen);
        android.view.View button = signUp.binding.submitText, title = screen.findViewById(com.draletia.vvic.R.id.title_bar);
        // A top of 0 puts the title bar at the very top of the window.
        assertEquals(0, topInWindow(title));
        // The button must have been laid out with a height, and its bottom must lie within the
        // display's height in pixels.
        assertTrue(button.getHeight() > 0
                && topInWindow(button) + button.getHeight() <= screen.getResources().getDisplayMetrics().heightPixels);
        // The phoneIcon view is hidden while the field is empty and shows once text is set.
        assertTrue(!signUp.binding.phoneIcon.isShown());
        signUp.binding.accountInput.setContent("a@example.com");
        assertTrue(signUp.binding.phoneIcon.isShown());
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
        // nanoTime makes the address new on each run, so the server has never registered it.
        String email = "buyer" + System.nanoTime() + "@example.com";
        signUp.binding.accountInput.setContent(email);
        signUp.binding.passwordInput.setContent("pass5678");
        // The codeInput field is given the same text as the password.
        signUp.binding.codeInput.setContent("pass5678");
        signUp.binding.submitText.performClick();
        // The dialog opens once the server has answered the sign-up, so the test polls for it.
        await(() -> ShadowDialog.getLatestDialog() instanceof SignUpEmailDialog);
        Dialog sent = ShadowDialog.getLatestDialog();
        assertEquals("A verification email has been sent to " + email,
                ((SignUpEmailDialog) sent).binding.textView6.getText().toString());
        // its close button can be seen and closes it
        android.widget.ImageView close = ((SignUpEmailDialog) sent).binding.imageView1;
        android.view.View decor = sent.getWindow().getDecorView();
        // Lays the dialog out at exactly 320 pixels wide and at most 470 high, so the close image
        // gets a real width to check.
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(320, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(470, android.view.View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
        assertTrue(close.isShown() && close.getDrawable() != null && close.getWidth() > 0);
        close.performClick();
        assertTrue(!sent.isShowing());
        // A non-null login with the new email and password shows the sign-up created the account.
        assertNotNull(logIn(email, "pass5678"));
    }
}
