package com.lorlavik.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.activity.AccountRecoveryTest;
import com.draletia.vvic.activity.ScreenTestBase;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.ui.view.AuthCodeView;
import com.lorlavik.lib.ui.view.EditTextAnimView;
import com.lorlavik.lib.ui.view.SmsCodeView;
import com.lorlavik.module.base.eventbus.WxAuthEvent;
import com.lorlavik.module.user.R;

import apiserver.ApiServer;
import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The login screens of the user module, opened by their ARouter paths as the app's callers do: password
 * login, SMS-code login from the phone-number screen, a wrong password and the captcha after three, and a WeChat code opening the bind page
 * once, against the API stand-in's users
 * (stubs/apiserver/data.json: 13800000001 / vvic1234, user 10001 "小王").
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest extends ScreenTestBase {

    @Test
    public void passwordLoginHoldsTheUser() throws Exception {
        PwdLoginActivity screen = openPasswordLogin();
        loginWithPassword(screen, "13800000001", "vvic1234");

        await(() -> AccountManager.getInstance().hasToken());
        assertEquals(10001, AccountManager.getInstance().getUserId());
        assertEquals("小王", AccountManager.getInstance().getNickname());
        assertTrue(screen.isFinishing());
    }

    /** The login page's close button stands at the top, above the phone number field. */
    @Test
    public void loginPageHasItsCloseButtonAtTheTop() throws Exception {
        VVICLoginActivity screen = open("/user/VVICLoginActivity", VVICLoginActivity.class);
        shownTexts(screen);
        assertTrue(topInWindow(screen.findViewById(R.id.iv_close)) < topInWindow(screen.findViewById(R.id.et_phone)));
    }

    /** The login page's agreement check stands beside the terms it agrees to, under the code button. */
    @Test
    public void loginPageHasItsAgreementCheckBesideItsTerms() throws Exception {
        VVICLoginActivity screen = open("/user/VVICLoginActivity", VVICLoginActivity.class);
        shownTexts(screen);
        android.view.View terms = screen.findViewById(R.id.tv_agreement);
        int check = topInWindow(screen.findViewById(R.id.iv_agreement_check));
        assertTrue(Math.abs(check - topInWindow(terms)) < terms.getHeight());
        assertTrue(topInWindow(screen.findViewById(R.id.btn_login)) < check);
    }

    /** So has the password login page, above its account field. */
    @Test
    public void passwordLoginHasItsCloseButtonAtTheTop() throws Exception {
        PwdLoginActivity screen = openPasswordLogin();
        shownTexts(screen);
        assertTrue(topInWindow(screen.findViewById(R.id.iv_close)) < topInWindow(screen.findViewById(R.id.av_phone)));
    }

    /** The password page keeps 忘记密码 within the window, and its tap opens the reset page. */
    @Test
    public void passwordLoginOffersForgetPasswordWithinTheWindow() throws Exception {
        PwdLoginActivity screen = openPasswordLogin();
        shownTexts(screen);
        android.view.View forget = screen.findViewById(R.id.tv_forget_pwd);
        assertTrue(forget.getHeight() > 0 && topInWindow(forget) + forget.getHeight() <= screen.getWindow().getDecorView().getHeight());
        forget.performClick();
        started(app, com.draletia.vvic.activity.ForgetPwdActivity.class);
    }

    /** The SMS code page shows its back button, which closes it. */
    @Test
    public void smsCodePageShowsItsBackButton() throws Exception {
        SmsCodeActivity screen = navigated(ARouter.getInstance().build("/user/SmsCodeActivity")
                .withString("mPhone", "13800000001").withInt("mFromType", 0), SmsCodeActivity.class);
        shownTexts(screen);
        android.view.View back = screen.findViewById(R.id.iv_return);
        assertTrue(back.getHeight() > 0 && back.getWidth() < screen.getWindow().getDecorView().getWidth());
        back.performClick();
        assertTrue(screen.isFinishing());
    }

    /** The bind page has its close button at the top and the bind button under the number it binds. */
    @Test
    public void bindPhonePageHasItsBindButtonUnderThePhoneNumber() throws Exception {
        ThirdLoginBindPhoneActivity screen = open("/user/ThirdLoginBindPhoneActivity", ThirdLoginBindPhoneActivity.class);
        shownTexts(screen);
        int phone = topInWindow(screen.findViewById(R.id.et_phone));
        assertTrue(topInWindow(screen.findViewById(R.id.iv_close)) < phone && phone < topInWindow(screen.findViewById(R.id.btn_bind)));
        assertFalse(screen.findViewById(R.id.btn_bind).isEnabled());
    }

    /** The bind-account page, from the bind page's 绑定已有账号, asks for no SMS code until the server does. */
    @Test
    public void bindAccountPageShowsItsAccountFieldsUnderItsCloseButton() throws Exception {
        ThirdLoginBindPhoneActivity bindPhone = open("/user/ThirdLoginBindPhoneActivity", ThirdLoginBindPhoneActivity.class);
        bindPhone.findViewById(R.id.tv_to_account_bind).performClick();
        ThirdLoginBindAccountActivity screen = started(app, ThirdLoginBindAccountActivity.class);
        shownTexts(screen);
        assertTrue(topInWindow(screen.findViewById(R.id.iv_close)) < topInWindow(screen.findViewById(R.id.av_phone)));
        assertFalse(screen.findViewById(R.id.btn_sms_code).isShown());
    }

    /** The nickname page shows the name to edit, with its clear button beside it, above 保存. */
    @Test
    public void nicknamePageHasItsFieldAboveSave() throws Exception {
        EditNickNameActivity screen = navigated(ARouter.getInstance().build("/user/EditNickNameActivity")
                .withString("mNickName", "小王"), EditNickNameActivity.class);
        shownTexts(screen);
        int field = topInWindow(screen.findViewById(R.id.et_nickname));
        assertTrue(field < topInWindow(screen.findViewById(R.id.btn_save)) && screen.findViewById(R.id.iv_clear).getWidth() < screen.findViewById(R.id.et_nickname).getWidth());
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStaysLoggedOut() throws Exception {
        PwdLoginActivity screen = openPasswordLogin();
        loginWithPassword(screen, "13800000001", "wrong-password");

        wrongPasswordDialog().findViewById(R.id.btn_cancel).performClick();
        assertFalse(AccountManager.getInstance().hasToken());
        assertFalse(screen.isFinishing());
    }

    /** The third wrong password in a row asks for the image captcha; a mistyped one brings a new one, which the next login carries. */
    @Test
    public void thirdWrongPasswordAsksForTheCaptcha() throws Exception {
        PwdLoginActivity screen = openPasswordLogin();
        loginWithPassword(screen, "13800000008", "wrong-password");
        wrongPasswordDialog().findViewById(R.id.btn_cancel).performClick();
        screen.findViewById(R.id.btn_login).performClick();
        wrongPasswordDialog().findViewById(R.id.btn_cancel).performClick();
        screen.findViewById(R.id.btn_login).performClick();

        AuthCodeView captcha = screen.findViewById(R.id.iv_auth_code);
        await(() -> screen.findViewById(R.id.rl_auth_code).isShown() && !AccountRecoveryTest.drawnCode(captcha).isEmpty());
        ((EditTextAnimView) screen.findViewById(R.id.av_pwd)).setContent("vvic3456");
        String first = AccountRecoveryTest.drawnCode(captcha);
        ((EditTextAnimView) screen.findViewById(R.id.av_auth_code)).setContent(first.equals("AAAA") ? "BBBB" : "AAAA");
        screen.findViewById(R.id.btn_login).performClick();
        assertEquals("验证码错误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        await(() -> !AccountRecoveryTest.drawnCode(captcha).isEmpty() && !AccountRecoveryTest.drawnCode(captcha).equals(first));
        ((EditTextAnimView) screen.findViewById(R.id.av_auth_code)).setContent(AccountRecoveryTest.drawnCode(captcha));
        assertTrue(screen.findViewById(R.id.btn_login).isEnabled());
        screen.findViewById(R.id.btn_login).performClick();

        await(() -> AccountManager.getInstance().hasToken());
        assertEquals(10008, AccountManager.getInstance().getUserId());
    }

    @Test
    public void smsCodeLoginHoldsTheUser() throws Exception {
        VVICLoginActivity phoneScreen = open("/user/VVICLoginActivity", VVICLoginActivity.class);
        EditText phone = phoneScreen.findViewById(R.id.et_phone);
        assertFalse(phoneScreen.findViewById(R.id.btn_login).isEnabled());
        phone.setText("13800000001");
        assertTrue(phoneScreen.findViewById(R.id.btn_login).isEnabled());
        phoneScreen.findViewById(R.id.iv_agreement_check).performClick();
        phoneScreen.findViewById(R.id.btn_login).performClick();

        // The code screen sends the code itself; the test reads it as the phone would show it.
        SmsCodeActivity codeScreen = started(app, SmsCodeActivity.class);
        await(() -> ApiServer.app().store.lastSmsCode("13800000001") != null);
        SmsCodeView codeView = codeScreen.findViewById(R.id.view_sms_code);
        codeView.getEditText().setText(ApiServer.app().store.lastSmsCode("13800000001"));

        await(() -> AccountManager.getInstance().hasToken());
        assertEquals(10001, AccountManager.getInstance().getUserId());
        assertEquals("13800000001", AccountManager.getInstance().getMobile());
    }

    @Test
    public void newNumberSignsUpBySmsCodeAndSetsItsNameAndPassword() throws Exception {
        String mobile = "135" + String.format("%08d", new java.util.Random().nextInt(100000000));
        // the user centre of an earlier test may have left the followed-shops suggestion page on
        com.lorlavik.module.user.business.RecommendFocusHelper.setFocusShopEnabled(false);
        VVICLoginActivity phoneScreen = open("/user/VVICLoginActivity", VVICLoginActivity.class);
        ((EditText) phoneScreen.findViewById(R.id.et_phone)).setText(mobile);
        phoneScreen.findViewById(R.id.iv_agreement_check).performClick();
        phoneScreen.findViewById(R.id.btn_login).performClick();
        SmsCodeActivity codeScreen = started(app, SmsCodeActivity.class);
        await(() -> ApiServer.app().store.lastSmsCode(mobile) != null);
        ((SmsCodeView) codeScreen.findViewById(R.id.view_sms_code)).getEditText().setText(ApiServer.app().store.lastSmsCode(mobile));

        // a new number is signed up and asked for its name and password
        SignUpSuccessActivity signedUp = started(app, SignUpSuccessActivity.class);
        ((EditTextAnimView) signedUp.findViewById(R.id.av_nick_name)).setContent("新来的档口");
        ((EditTextAnimView) signedUp.findViewById(R.id.av_pwd)).setContent("abc12345");
        com.draletia.vvic.AppStart.tap(signedUp.getWindow().getDecorView(), "保存");

        await(signedUp::isFinishing);
        assertEquals("新来的档口", logIn(mobile, "abc12345").getNickname());
    }

    @Test
    public void wechatCodeOpensTheBindPhonePageOnce() throws Exception {
        open("/user/VVICLoginActivity", VVICLoginActivity.class);
        // the WeChat app hands its authorization code back (a WeChat account no number is bound to yet)
        WxAuthEvent auth = new WxAuthEvent();
        auth.code = "wx" + System.nanoTime();
        EventBus.getDefault().post(auth);

        started(app, ThirdLoginBindPhoneActivity.class);
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertTrue("bind page opened again", next == null
                    || !ThirdLoginBindPhoneActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    /** The shown dialog of a wrong password (the server's 507 without a captcha). */
    private static Dialog wrongPasswordDialog() throws InterruptedException {
        Dialog[] shown = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView title = d.isShowing() ? d.findViewById(R.id.tv_title) : null;
                if (title != null && "用户名或密码不正确".equals(title.getText().toString())) shown[0] = d;
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    /** The password screen, reached from the phone-number screen's "password login" link. */
    private PwdLoginActivity openPasswordLogin() throws Exception {
        VVICLoginActivity phoneScreen = open("/user/VVICLoginActivity", VVICLoginActivity.class);
        phoneScreen.findViewById(R.id.tv_pwd_login).performClick();
        return started(app, PwdLoginActivity.class);
    }

    private static void loginWithPassword(PwdLoginActivity screen, String account, String password) {
        ((EditTextAnimView) screen.findViewById(R.id.av_phone)).setContent(account);
        ((EditTextAnimView) screen.findViewById(R.id.av_pwd)).setContent(password);
        screen.findViewById(R.id.iv_agreement_check).performClick();
        assertTrue(screen.findViewById(R.id.btn_login).isEnabled());
        screen.findViewById(R.id.btn_login).performClick();
    }

    private <T extends Activity> T open(String path, Class<T> type) throws Exception {
        return navigated(ARouter.getInstance().build(path), type);
    }
}
