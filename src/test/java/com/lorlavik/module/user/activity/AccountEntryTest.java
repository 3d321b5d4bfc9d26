/*
 * Exercises the login and account screens through ARouter navigation on top of ScreenTestBase,
 * which supplies app, url, logIn, started, await and signUpNewNumber. Each test opens a screen by
 * route or by posting an event, fills in fields and clicks. It then waits with await for the next
 * started activity, a callback or a token in AccountManager. Two tests write profile data to the
 * server directly with OkHttp and the account's token.
 */
package com.lorlavik.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.activity.CollectionActivity;
import com.draletia.vvic.activity.ScreenTestBase;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.ui.view.EditTextAnimView;
import com.lorlavik.lib.ui.view.SmsCodeView;
import com.lorlavik.module.base.eventbus.WxAuthEvent;
import com.lorlavik.module.user.R;

import apiserver.ApiServer;
import de.greenrobot.event.EventBus;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import service.api.OneKeyLoginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ways into the account: the login gate of routes flagged 10086, the one-key login service,
 * which falls back to the phone-number login page since no carrier sign-in answers here, WeChat
 * login bound to a phone number and the nickname edit of the user centre, against the API stand-in's user 10002 (13800000002 / vvic5678).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountEntryTest extends ScreenTestBase {

    @Test
    public void loginRequiredRouteOpensTheLoginPageUntilLoggedIn() throws Exception {
        // While logged out, the route to CollectionActivity ends on the login page instead.
        ARouter.getInstance().build("/app/CollectionActivity").navigation();
        started(app, VVICLoginActivity.class);

        // After a login the same route gets through. Because the navigation may complete later,
        // the started intent is awaited rather than read at once.
        logIn("13800000002", "vvic5678");
        ARouter.getInstance().build("/app/CollectionActivity").navigation();
        Intent[] intent = new Intent[1];
        // The array lets the lambda keep the intent it found. getNextStartedActivity removes each
        // intent it returns, so the intent can be read only once.
        await(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(CollectionActivity.class.getName(), intent[0].getComponent().getClassName());
    }

    @Test
    public void loginRequiredRouteLoggedOutIsInterruptedAtOnce() throws Exception {
        // A one-element array serves as the flag the anonymous callback sets, because a local
        // boolean could not be changed from inside it.
        boolean[] interrupted = new boolean[1];
        ARouter.getInstance().build("/app/CollectionActivity").navigation(app, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                interrupted[0] = true;
            }
        });
        // The login page opens, and the callback also gets onInterrupt rather than onArrival.
        started(app, VVICLoginActivity.class);
        await(() -> interrupted[0]);
    }

    @Test
    public void riskReminderLeadsALoggedOutUserToTheLoginPage() throws Exception {
        ARouter.getInstance().build("/main/AgainstCrawlerActivity").navigation();
        com.lorlavik.module.main.activity.AgainstCrawlerActivity screen =
                started(app, com.lorlavik.module.main.activity.AgainstCrawlerActivity.class);
        // The button is found by its label text under the screen's decor view.
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "注册/登录");

        // The login page is started from the reminder screen itself, so it is checked on that
        // activity and not on app.
        started(screen, VVICLoginActivity.class);
    }

    @Test
    public void oneKeyLoginFallsBackToThePhoneLoginPage() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The service is looked up by its service route and cast to the interface, and authorize
        // gets a plain activity as its caller.
        OneKeyLoginService service = (OneKeyLoginService) ARouter.getInstance()
                .build("/app_service/IAliMobileOneKeyLoginService").navigation();
        service.authorize(caller);

        Intent[] intent = new Intent[1];
        // The fallback is started from the caller, so the caller's started activities are read,
        // not the application's.
        await(() -> (intent[0] = shadowOf(caller).getNextStartedActivity()) != null);
        assertEquals(VVICLoginActivity.class.getName(), intent[0].getComponent().getClassName());
    }

    @Test
    public void editedNicknameIsSavedOnTheServer() throws Exception {
        logIn("13800000002", "vvic5678");
        // The current name comes in as an extra and must show in the field.
        ARouter.getInstance().build("/user/EditNickNameActivity").withString("mNickName", "李姐").navigation();
        EditNickNameActivity screen = started(app, EditNickNameActivity.class);
        EditText input = screen.findViewById(R.id.et_nickname);
        assertEquals("李姐", input.getText().toString());

        input.setText("李姐的档口");
        screen.findViewById(R.id.btn_save).performClick();

        // Once the screen finishes, AccountManager already holds the new name.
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
    public void wechatLoginBoundToAnAccountByItsPasswordLogsIntoIt() throws Exception {
        // an account of its own, with a password
        Account account = signUpNewNumber();
        // Setting a password on the new account lets the bind screen below log in with the number
        // and that password.
        new OkHttpClient().newCall(new Request.Builder().url(url + "v1/user/profile").header("token", account.getToken())
                .post(new FormBody.Builder().add("password", "bind2026").build()).build()).execute().close();
        ARouter.getInstance().build("/user/VVICLoginActivity").navigation();
        started(app, VVICLoginActivity.class);
        WxAuthEvent auth = new WxAuthEvent();
        // A code taken from the clock differs on every run, which keeps it apart from the fixed
        // code used in the other WeChat test.
        auth.code = "wx" + System.nanoTime();
        EventBus.getDefault().post(auth);

        ThirdLoginBindPhoneActivity bindPhone = started(app, ThirdLoginBindPhoneActivity.class);
        // Chooses to bind an existing account instead of entering a new phone number.
        com.draletia.vvic.AppStart.tap(bindPhone.getWindow().getDecorView(), "绑定已有账号");
        ThirdLoginBindAccountActivity screen = started(app, ThirdLoginBindAccountActivity.class);
        ((EditTextAnimView) screen.findViewById(R.id.av_phone)).setContent(account.getMobile());
        ((EditTextAnimView) screen.findViewById(R.id.av_pwd)).setContent("bind2026");
        // The agreement box is ticked before the login tap.
        screen.findViewById(R.id.iv_agreement_check).performClick();
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "登录");

        await(() -> AccountManager.getInstance().hasToken());
        // The logged-in user is the account signed up above, which shows the WeChat sign-in was
        // bound to it.
        assertEquals(account.getUser_id(), AccountManager.getInstance().getUserId());
    }

    @Test
    public void wechatLoginBindsThePhoneNumberAndLogsIn() throws Exception {
        ARouter.getInstance().build("/user/VVICLoginActivity").navigation();
        started(app, VVICLoginActivity.class);
        // the WeChat app hands its authorization code back to the login page
        WxAuthEvent auth = new WxAuthEvent();
        // This is a fixed code, unlike the per-run code of the test above.
        auth.code = "code4862";
        EventBus.getDefault().post(auth);

        ThirdLoginBindPhoneActivity bindScreen = started(app, ThirdLoginBindPhoneActivity.class);
        ((EditText) bindScreen.findViewById(R.id.et_phone)).setText("13800000001");
        bindScreen.findViewById(R.id.iv_agreement_check).performClick();
        bindScreen.findViewById(R.id.btn_bind).performClick();

        // the code page comes next
        Intent[] next = new Intent[1];
        // The wait skips other started activities until the code page's intent appears, and each
        // intent read along the way is removed.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(SmsCodeActivity.class.getName()));
        // Robolectric only records started intents, so the code page is built by hand from the
        // captured intent.
        SmsCodeActivity codeScreen = Robolectric.buildActivity(SmsCodeActivity.class, next[0]).setup().get();
        // The wait lasts until the server's store has issued a code for the number, and the code
        // it holds is then typed into the code view.
        await(() -> ApiServer.app().store.lastSmsCode("13800000001") != null);
        ((SmsCodeView) codeScreen.findViewById(R.id.view_sms_code)).getEditText()
                .setText(ApiServer.app().store.lastSmsCode("13800000001"));

        // Typing the code is enough, and no button is pressed before the token appears.
        await(() -> AccountManager.getInstance().hasToken());
        // Binding 13800000001 logs the app in as user 10001.
        assertEquals(10001, AccountManager.getInstance().getUserId());
    }
}
