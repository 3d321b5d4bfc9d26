package com.lorlavik.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.constants.ScreenMetrics;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.activity.CollectionActivity;
import com.draletia.vvic.base.VvicApplication;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.SelectedMarket;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ApiSubscriber;
import com.lorlavik.lib.ui.view.SmsCodeView;
import com.lorlavik.module.base.eventbus.WxAuthEvent;
import com.lorlavik.module.user.R;

import apiserver.ApiServer;
import de.greenrobot.event.EventBus;
import locale.LanguageManager;
import locale2.Language;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import service.api.OneKeyLoginService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The ways into the account: the login gate of routes flagged 10086 (job 58), the one-key login service,
 * which falls back to the phone-number login page since no carrier sign-in answers here (job 61), WeChat
 * login bound to a phone number (job 62) and the nickname edit of the user centre (job 64), against the API stand-in's user 10002 (13800000002 / vvic5678).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountEntryTest {

    private VvicApplication app;
    private String url;

    @Before
    public void startTheAppLoggedOut() throws Exception {
        SelectedMarket.getInstance().setSelectedMarketId(1);
        app = (VvicApplication) BaseApplication.instance;
        url = ApiServer.startForApp();
        app.initSdks(app.getProcessName(app));
        app.onLaunch();
        LanguageManager.applyLanguage(app, Language.CHINESE);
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
    public void loginRequiredRouteOpensTheLoginPageUntilLoggedIn() throws Exception {
        ARouter.getInstance().build("/app/CollectionActivity").navigation();
        started(VVICLoginActivity.class);

        logIn("13800000002", "vvic5678");
        ARouter.getInstance().build("/app/CollectionActivity").navigation();
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(CollectionActivity.class.getName(), intent[0].getComponent().getClassName());
    }

    @Test
    public void oneKeyLoginFallsBackToThePhoneLoginPage() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OneKeyLoginService service = (OneKeyLoginService) ARouter.getInstance()
                .build("/app_service/IAliMobileOneKeyLoginService").navigation();
        service.authorize(caller);

        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(caller).getNextStartedActivity()) != null);
        assertEquals(VVICLoginActivity.class.getName(), intent[0].getComponent().getClassName());
    }

    @Test
    public void editedNicknameIsSavedOnTheServer() throws Exception {
        logIn("13800000002", "vvic5678");
        ARouter.getInstance().build("/user/EditNickNameActivity").withString("mNickName", "李姐").navigation();
        EditNickNameActivity screen = started(EditNickNameActivity.class);
        EditText input = screen.findViewById(R.id.et_nickname);
        assertEquals("李姐", input.getText().toString());

        input.setText("李姐的档口");
        screen.findViewById(R.id.btn_save).performClick();

        await(screen::isFinishing);
        assertEquals("李姐的档口", AccountManager.getInstance().getNickname());
        // a later login reads the new name from the server
        logIn("13800000002", "vvic5678");
        assertEquals("李姐的档口", AccountManager.getInstance().getNickname());
        // the user's name back for the other tests
        new OkHttpClient().newCall(new Request.Builder().url(url + "v1/user/profile")
                .header("token", AccountManager.getInstance().getToken())
                .post(new FormBody.Builder().add("nickname", "李姐").build()).build()).execute().close();
    }

    @Test
    public void wechatLoginBindsThePhoneNumberAndLogsIn() throws Exception {
        ARouter.getInstance().build("/user/VVICLoginActivity").navigation();
        started(VVICLoginActivity.class);
        // the WeChat app hands its authorization code back to the login page
        WxAuthEvent auth = new WxAuthEvent();
        auth.code = "code4862";
        EventBus.getDefault().post(auth);

        ThirdLoginBindPhoneActivity bindScreen = started(ThirdLoginBindPhoneActivity.class);
        ((EditText) bindScreen.findViewById(R.id.et_phone)).setText("13800000001");
        bindScreen.findViewById(R.id.iv_agreement_check).performClick();
        bindScreen.findViewById(R.id.btn_bind).performClick();

        // the WeChat step starts the bind page a second time; the code page comes after it
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(SmsCodeActivity.class.getName()));
        SmsCodeActivity codeScreen = Robolectric.buildActivity(SmsCodeActivity.class, next[0]).setup().get();
        await(() -> ApiServer.app().store.lastSmsCode("13800000001") != null);
        ((SmsCodeView) codeScreen.findViewById(R.id.view_sms_code)).getEditText()
                .setText(ApiServer.app().store.lastSmsCode("13800000001"));

        await(() -> AccountManager.getInstance().hasToken());
        assertEquals(10001, AccountManager.getInstance().getUserId());
    }

    private void logIn(String username, String password) throws Exception {
        Request request = new Request.Builder().url(url + "v1/user/login")
                .post(new FormBody.Builder().add("username", username).add("password", password).build()).build();
        ResponseBody body = new OkHttpClient().newCall(request).execute().body();
        Account[] account = new Account[1];
        new ApiSubscriber<Account>(Account.class) {
            @Override
            public void onSuccess(Account value, List<Account> values) {
                account[0] = value;
            }

            @Override
            public void onError(ApiError2 error) {
            }
        }.onNext(body);
        AccountManager.getInstance().updateFromAccount(account[0]);
        ScreenMetrics.userId = String.valueOf(account[0].getUser_id());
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
