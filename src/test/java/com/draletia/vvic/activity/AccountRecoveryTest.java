/*
 * Drives the account-recovery and deactivation screens through their ARouter paths against the
 * local API server, then checks the result on screen and in the server's store. Some tests follow
 * a whole flow: email login that ends in binding a phone by SMS, password reset by SMS, and reset
 * by email. Others open one screen directly with route extras and compare view tops in the window
 * to check the order of its parts. Captcha codes are read out of the AuthCodeView by reflection
 * and SMS codes out of the server's store, so no step waits on a person.
 */
package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.accabout.AccAboutCancellationFailureActivity;
import com.draletia.vvic.activity.accabout.AccAboutCancellationReasonActivity;
import com.draletia.vvic.activity.accabout.AccAboutCancellationVerifyActivity;
import com.draletia.vvic.activity.accabout.AccAboutSecurityActivity;
import com.google.gson.JsonElement;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.ui.view.AuthCodeView;
import com.lorlavik.lib.ui.view.EditTextAnimView;
import com.lorlavik.lib.ui.view.SmsCodeView;
import com.lorlavik.module.user.activity.EmailLoginBindPhoneActivity;

import apiserver.ApiServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Random;

/**
 * Getting into an account without its password: the email login that has to bind a phone number and the
 * password reset by SMS or by email, against the API stand-in (user 10001 wang@example.com / 13800000001).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRecoveryTest extends ScreenTestBase {

    /**
     * The account is made fresh on each run: a nanoTime email and a random mobile keep reruns
     * against the same store from meeting an address or number that is already taken.
     */
    @Test
    public void emailLoginBindsThePhoneNumberAndLogsIn() throws Exception {
        // an account signed up by email (as the global site signs one up), with no mobile
        String email = "buyer" + System.nanoTime() + "@example.com";
        // Signs up straight over HTTP, without any screen; the response is closed unread, so a
        // failed signup only shows up in the later steps.
        new OkHttpClient().newCall(new Request.Builder().url(url + "v1/user/email-signup").post(new FormBody.Builder()
                .add("username", email).add("password", "mail2026").add("repassword", "mail2026").build()).build()).execute().close();
        // its password login: the server asks it for a phone number (error 423), and the bind page opens
        ARouter.getInstance().build("/user/VVICLoginActivity").navigation();
        // The password login is reached through the login chooser's tv_pwd_login, as a user gets
        // there.
        started(app, com.lorlavik.module.user.activity.VVICLoginActivity.class).findViewById(R.id.tv_pwd_login).performClick();
        com.lorlavik.module.user.activity.PwdLoginActivity login = started(app, com.lorlavik.module.user.activity.PwdLoginActivity.class);
        ((EditTextAnimView) login.findViewById(R.id.av_phone)).setContent(email);
        ((EditTextAnimView) login.findViewById(R.id.av_pwd)).setContent("mail2026");
        // The agreement box is ticked before login; the test clicks it so the login click reaches
        // the server.
        login.findViewById(R.id.iv_agreement_check).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // The server answers this email account's login by asking for a phone number, so the next
        // screen is the bind page, not a logged-in home.
        EmailLoginBindPhoneActivity screen = started(app, EmailLoginBindPhoneActivity.class);
        assertTrue(((TextView) screen.findViewById(R.id.tv_gray_account)).getText().toString().contains(email));
        // No token yet: the login stops at the bind page until a number is bound.
        assertFalse(AccountManager.getInstance().hasToken());

        // nextInt(100000000) gives 0 to 99999999 and %08d pads it to eight digits, so the mobile
        // always has 11 digits; 42 gives 13700000042.
        String mobile = "137" + String.format("%08d", new Random().nextInt(100000000));
        ((EditText) screen.findViewById(R.id.et_phone)).setText(mobile);
        assertTrue(screen.findViewById(R.id.btn_login).isEnabled());
        screen.findViewById(R.id.btn_login).performClick();
        SmsCodeView codeView = screen.findViewById(R.id.view_sms_code);
        await(() -> codeView.getVisibility() == View.VISIBLE);
        // The page shows the number grouped 3-4-4 with dashes; 13700000042 is shown as
        // 137-0000-0042.
        assertTrue(((TextView) screen.findViewById(R.id.tv_auth_code_send_to)).getText().toString()
                .contains(mobile.substring(0, 3) + "-" + mobile.substring(3, 7) + "-" + mobile.substring(7)));
        // Entering the code the server stored for this number stands in for reading the SMS; the
        // view goes on by itself once the code is filled in.
        codeView.getEditText().setText(ApiServer.app().store.lastSmsCode(mobile));

        // the email account logs in, the number bound to it
        await(() -> AccountManager.getInstance().hasToken());
        // The email and the new mobile now belong to the same logged-in account.
        assertEquals(email, AccountManager.getInstance().getEmail());
        assertEquals(mobile, AccountManager.getInstance().getMobile());
        // A password login with the bound number reaches the same account as the email.
        assertEquals(email, logIn(mobile, "mail2026").getEmail());
    }

    /** The bind page's title bar stands at the top, the number field above its login button. */
    @Test
    public void emailLoginBindPageHasItsTitleBarOnTopAndTheNumberAboveLogin() throws Exception {
        // Opened straight by its path with the two extras the login would pass, so the layout can
        // be checked without a signup.
        ARouter.getInstance().build("/user/EmailLoginBindPhoneActivity")
                .withString("emailAddress", "wang@example.com").withString("antiCode", "ac-4711").navigation();
        EmailLoginBindPhoneActivity screen = started(app, EmailLoginBindPhoneActivity.class);
        // shownTexts is called for its effect on the screen before the positions are read; its
        // result is not used.
        shownTexts(screen);
        // The view tops are compared within the window, so views in different parents can still be
        // set in order.
        int phone = topInWindow(screen.findViewById(R.id.et_phone));
        assertTrue(topInWindow(screen.findViewById(R.id.title_bar)) < phone && phone < topInWindow(screen.findViewById(R.id.btn_login)));
    }

    @Test
    public void passwordResetBySmsIsTheOneThatLogsIn() throws Exception {
        // A new number keeps the reset away from the seeded user 10001, whose password other tests
        // log in with.
        String mobile = signUpNewNumber().getMobile();
        ARouter.getInstance().build("/app/ForgetPwdActivity").navigation();
        ForgetPwdActivity screen = started(app, ForgetPwdActivity.class);
        AuthCodeView captcha = screen.findViewById(R.id.iv_auth_code);
        // The form needs the code the captcha view holds, so the test waits until that code is not
        // empty.
        await(() -> !drawnCode(captcha).isEmpty());

        ((EditText) screen.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) screen.findViewById(R.id.et_auth_code)).setText(drawnCode(captcha));
        // The SMS request goes out with the number and the captcha; the await after it holds until
        // the server has stored a code for this number.
        screen.findViewById(R.id.btn_sms_code).performClick();
        await(() -> ApiServer.app().store.lastSmsCode(mobile) != null);
        ((EditText) screen.findViewById(R.id.et_sms_code)).setText(ApiServer.app().store.lastSmsCode(mobile));
        assertTrue(screen.findViewById(R.id.btn_submit).isEnabled());
        // Tapped by its label through AppStart.tap, which lays the window out at display size and
        // clicks the first clickable view under the text.
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "下一步");

        ResetPwdActivity reset = started(screen, ResetPwdActivity.class);
        ((EditText) reset.findViewById(R.id.et_pwd)).setText("newpass2026");
        ((EditText) reset.findViewById(R.id.et_pwd_confirm)).setText("newpass2026");
        reset.findViewById(R.id.btn_reset).performClick();

        // The reset screen finishing marks the new password as saved; only then are the logins
        // tried.
        await(reset::isFinishing);
        // A password that was never set must not log in, while the new one must.
        assertNull(logIn(mobile, "wrongpass2026"));
        assertNotNull(logIn(mobile, "newpass2026"));
    }

    /** The reset form asks for the number first and offers 下一步 under the SMS code it sends on. */
    @Test
    public void passwordResetFormHasItsNextButtonUnderItsFields() throws Exception {
        ARouter.getInstance().build("/app/ForgetPwdActivity").navigation();
        ForgetPwdActivity screen = started(app, ForgetPwdActivity.class);
        awaitShown(screen, "下一步");
        // Top of the phone field, SMS field and submit button, which must come in that order down
        // the window.
        int phone = topInWindow(screen.findViewById(R.id.et_phone));
        int smsCode = topInWindow(screen.findViewById(R.id.et_sms_code));
        assertTrue(phone < smsCode && smsCode < topInWindow(screen.findViewById(R.id.btn_submit)));
    }

    /** The empty reset form shows no clear buttons, and 获取验证码 stands beside the SMS code field. */
    @Test
    public void passwordResetFormHasItsSendButtonBesideTheSmsCode() throws Exception {
        ARouter.getInstance().build("/app/ForgetPwdActivity").navigation();
        ForgetPwdActivity screen = started(app, ForgetPwdActivity.class);
        shownTexts(screen);
        // Neither clear button may show while both fields are empty.
        assertFalse(screen.findViewById(R.id.iv_username_clear).isShown() || screen.findViewById(R.id.iv_code_clear).isShown());
        View smsCode = screen.findViewById(R.id.et_sms_code);
        int send = topInWindow(screen.findViewById(R.id.btn_sms_code));
        // The send button counts as beside the SMS field when its top lies within one field height
        // of the field's top: a field at 600 with height 120 accepts a button top from 480 up to
        // 719.
        assertTrue(send >= topInWindow(smsCode) - smsCode.getHeight() && send < topInWindow(smsCode) + smsCode.getHeight());
    }

    @Test
    public void passwordResetMailGoesToTheAccountsEmail() throws Exception {
        ARouter.getInstance().build("/app/ForgetPwdActivity").navigation();
        ForgetPwdActivity screen = started(app, ForgetPwdActivity.class);
        // The email way is reached from the SMS form, so the SMS screen stays under it and the
        // test can check later that it closes.
        screen.findViewById(R.id.ll_email_find_pwd).performClick();
        EmailFindPwdActivity email = started(screen, EmailFindPwdActivity.class);
        AuthCodeView captcha = email.findViewById(R.id.iv_auth_code);
        await(() -> !drawnCode(captcha).isEmpty());

        ((EditText) email.findViewById(R.id.et_email)).setText("li@example.com");
        ((EditText) email.findViewById(R.id.et_auth_code)).setText(drawnCode(captcha));
        com.draletia.vvic.AppStart.tap(email.getWindow().getDecorView(), "提交");

        EmailSendSuccessActivity done = started(email, EmailSendSuccessActivity.class);
        boolean sent = false;
        // Any mail in the store's resetMails list sent to this address counts, so mails from
        // earlier runs or other tests do not change the result.
        for (JsonElement e : ApiServer.app().store.data.getAsJsonArray("resetMails")) {
            sent |= e.getAsJsonObject().get("email").getAsString().equals("li@example.com");
        }
        assertTrue(sent);
        // 去登录 closes the reset screen too, back to where the user came from
        done.findViewById(R.id.tv_to_login).performClick();
        assertTrue(screen.isFinishing());
    }

    /** The deactivation reasons offer the other-reason field, under them, once 其他原因 is chosen. */
    @Test
    public void deactivationOffersTheOtherReasonFieldUnderTheReasonsOnceChosen() throws Exception {
        // The seeded user logs in first; the security settings and their deactivation pages are
        // opened for a logged-in account.
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/AccAboutSecurityActivity").navigation();
        started(app, AccAboutSecurityActivity.class).findViewById(R.id.tv_cancellation_service).performClick();
        AccAboutCancellationReasonActivity reason = started(app, AccAboutCancellationReasonActivity.class);
        // Waits for the reasons list to show its rows before the other-reason field is checked.
        awaitShown(reason, "其他原因");
        View other = reason.findViewById(R.id.et_other_reason);
        // The other-reason field stays hidden until its reason is picked.
        assertFalse(other.isShown());
        com.draletia.vvic.AppStart.tap(reason.getWindow().getDecorView(), "其他原因");
        shownTexts(reason);
        // Once it is picked, the field shows and its top lies below the top of the reasons list.
        assertTrue(other.isShown() && topInWindow(other) > topInWindow(reason.findViewById(R.id.rv_reason)));
    }

    /** The deactivation's verify page asks for the code above its buttons, as the condition check opens it. */
    @Test
    public void deactivationVerifyAsksForTheCodeAboveItsButtons() throws Exception {
        logIn("13800000001", "vvic1234");
        // The reason extra is what the reason page passes on; here it is set by hand to open the
        // verify page directly.
        ARouter.getInstance().build("/app/AccAboutCancellationVerifyActivity").withString("reasonContent", "不再需要使用").navigation();
        AccAboutCancellationVerifyActivity verify = started(app, AccAboutCancellationVerifyActivity.class);
        shownTexts(verify);
        int code = topInWindow(verify.findViewById(R.id.view_sms_code));
        // The code entry must sit below the verify-type line and above both the send button and
        // the deactivate button.
        assertTrue(topInWindow(verify.findViewById(R.id.tv_verify_type)) < code
                && code < topInWindow(verify.findViewById(R.id.btn_send_sms)) && code < topInWindow(verify.findViewById(R.id.tv_now_cancellation)));
    }

    /** A refused deactivation names its reason above the way back to the account settings. */
    @Test
    public void deactivationFailureNamesItsReasonAboveTheWayBack() throws Exception {
        // Both texts come in as route extras, as when the condition check refuses a deactivation.
        ARouter.getInstance().build("/app/AccAboutCancellationFailureActivity")
                .withString("failureTitle", "暂不满足注销条件").withString("failureContent", "请先完成档口入驻解绑。").navigation();
        AccAboutCancellationFailureActivity failure = started(app, AccAboutCancellationFailureActivity.class);
        shownTexts(failure);
        assertTrue(topInWindow(failure.findViewById(R.id.tv_reason_message)) < topInWindow(failure.findViewById(R.id.tv_back_acc_setting)));
    }

    /** The captcha as the view draws it for the user to read. */
    /** The captcha the view draws, as the user reads it off the picture. */
    public static String drawnCode(AuthCodeView view) {
        try {
            // Reads the view's private code field, which holds the text the captcha draws; a
            // missing or blocked field fails the test with an AssertionError.
            Field code = AuthCodeView.class.getDeclaredField("code");
            code.setAccessible(true);
            return (String) code.get(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
