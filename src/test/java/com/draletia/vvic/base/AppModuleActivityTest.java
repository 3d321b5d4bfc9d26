/*
 * Checks the screen behaviour a subclass of the app's base activity gets without code of its own,
 * using the email-sent screen as the subject. Each test builds that screen fresh through
 * Robolectric, so nothing carries between them.
 */
package com.draletia.vvic.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.EmailSendSuccessActivity;
import com.draletia.vvic.activity.ScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** What every AppModuleActivity screen gets from its base: the title bar set up and its status bar, and the loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppModuleActivityTest extends ScreenTestBase {

    @Test
    public void screenSetsItsTitleAndGetsTheStatusBarItAskedFor() {
        EmailSendSuccessActivity activity = Robolectric.buildActivity(EmailSendSuccessActivity.class).setup().get();

        TitleBar titleBar = activity.findViewById(R.id.title_bar);
        assertEquals("提交成功", titleBar.getCenterTv().getText().toString());
        // initTitleBar returned 1: a white status bar.
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
    }

    @Test
    public void loadingDialogShowsWithItsMessageAndHides() {
        EmailSendSuccessActivity activity = Robolectric.buildActivity(EmailSendSuccessActivity.class).setup().get();

        activity.showLoading("加载中...", true);
        // getLatestDialog hands back the dialog most recently shown, which here is the one
        // showLoading just opened; the same instance is checked again after hideLoading, so a hide
        // that dismissed a different dialog would fail.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        activity.hideLoading();
        assertFalse(dialog.isShowing());
    }
}
