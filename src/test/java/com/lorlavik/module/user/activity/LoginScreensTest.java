package com.lorlavik.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.constants.ScreenMetrics;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.base.VvicApplication;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.SelectedMarket;
import com.lorlavik.lib.ui.view.EditTextAnimView;
import com.lorlavik.lib.ui.view.SmsCodeView;
import com.lorlavik.module.user.R;

import apiserver.ApiServer;
import locale.LanguageManager;
import locale2.Language;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * The login screens of the user module, opened by their ARouter paths as the app's callers do: password
 * login, SMS-code login from the phone-number screen, and a wrong password, against the API stand-in's users
 * (stubs/apiserver/data.json: 13800000001 / vvic1234, user 10001 "小王").
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    private VvicApplication app;

    @Before
    public void startTheAppLoggedOut() throws Exception {
        SelectedMarket.getInstance().setSelectedMarketId(1);
        app = (VvicApplication) BaseApplication.instance;
        LanguageManager.applyLanguage(app, Language.CHINESE);
        ApiServer.startForApp();
        app.initSdks(app.getProcessName(app));
        app.onLaunch();
        ScreenMetrics.deviceId = "robolectric-device";
        ScreenMetrics.appVersion = "1.0";
        ScreenMetrics.userAgent = "Mozilla/5.0 (Linux; Android)";
        AccountManager.getInstance().clear();
        // ARouter keeps the Application of its first init (once per class loader); each test has its own.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
    }

    @After
    public void logOut() {
        AccountManager.getInstance().clear();
    }

    @Test
    public void passwordLoginHoldsTheUser() throws Exception {
        PwdLoginActivity screen = openPasswordLogin();
        loginWithPassword(screen, "13800000001", "vvic1234");

        await(() -> AccountManager.getInstance().hasToken());
        assertEquals(10001, AccountManager.getInstance().getUserId());
        assertEquals("小王", AccountManager.getInstance().getNickname());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStaysLoggedOut() throws Exception {
        PwdLoginActivity screen = openPasswordLogin();
        loginWithPassword(screen, "13800000001", "wrong-password");

        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountManager.getInstance().hasToken());
        assertFalse(screen.isFinishing());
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
        SmsCodeActivity codeScreen = started(SmsCodeActivity.class);
        await(() -> ApiServer.app().store.lastSmsCode("13800000001") != null);
        SmsCodeView codeView = codeScreen.findViewById(R.id.view_sms_code);
        codeView.getEditText().setText(ApiServer.app().store.lastSmsCode("13800000001"));

        await(() -> AccountManager.getInstance().hasToken());
        assertEquals(10001, AccountManager.getInstance().getUserId());
        assertEquals("13800000001", AccountManager.getInstance().getMobile());
    }

    /** The password screen, reached from the phone-number screen's "password login" link. */
    private PwdLoginActivity openPasswordLogin() throws Exception {
        VVICLoginActivity phoneScreen = open("/user/VVICLoginActivity", VVICLoginActivity.class);
        phoneScreen.findViewById(R.id.tv_pwd_login).performClick();
        return started(PwdLoginActivity.class);
    }

    private static void loginWithPassword(PwdLoginActivity screen, String account, String password) {
        ((EditTextAnimView) screen.findViewById(R.id.av_phone)).setContent(account);
        ((EditTextAnimView) screen.findViewById(R.id.av_pwd)).setContent(password);
        screen.findViewById(R.id.iv_agreement_check).performClick();
        assertTrue(screen.findViewById(R.id.btn_login).isEnabled());
        screen.findViewById(R.id.btn_login).performClick();
    }

    private <T extends Activity> T open(String path, Class<T> type) throws Exception {
        ARouter.getInstance().build(path).navigation();
        return started(type);
    }

    /** The next screen started (ARouter hands the start to the main thread), set up as the system would. */
    private <T extends Activity> T started(Class<T> type) throws Exception {
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }
}
