package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.constants.ScreenMetrics;
import com.draletia.vvic.R;
import com.draletia.vvic.base.VvicApplication;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.SelectedMarket;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ApiSubscriber;
import com.lorlavik.lib.ui.view.TitleBar;

import apiserver.ApiServer;
import locale.LanguageManager;
import locale2.Language;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Withdrawal: opened as BindAlipayActivity opens it right after binding (no bind state handed over), the
 * screen fetches the user's bound account, sends the SMS code to the user's mobile and submits the
 * withdrawal, which leads to the result screen with the server's tips.
 */
@RunWith(RobolectricTestRunner.class)
public class GetCashActivityTest {

    private VvicApplication app;

    @Before
    public void logIn() throws Exception {
        SelectedMarket.getInstance().setSelectedMarketId(1);
        app = (VvicApplication) BaseApplication.instance;
        String url = ApiServer.startForApp();
        app.initSdks(app.getProcessName(app));
        app.onLaunch();
        LanguageManager.applyLanguage(app, Language.CHINESE);
        ScreenMetrics.deviceId = "robolectric-device";
        ScreenMetrics.appVersion = "1.0";
        ScreenMetrics.userAgent = "Mozilla/5.0 (Linux; Android)";
        Request request = new Request.Builder().url(url + "v1/user/login")
                .post(new FormBody.Builder().add("username", "13800000001").add("password", "vvic1234").build()).build();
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

    @Test
    public void withdrawsToTheBoundAccount() throws Exception {
        GetCashActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), null, "1280.50");
        Intent intent = shadowOf(app).getNextStartedActivity();
        GetCashActivity activity = Robolectric.buildActivity(GetCashActivity.class, intent).setup().get();

        // the screen's texts are the app's strings
        assertEquals(activity.getString(R.string.get_cash_title),
                ((TitleBar) activity.findViewById(R.id.title_bar)).getCenterTv().getText().toString());
        assertEquals(activity.getString(R.string.get_cash_all), text(activity.findViewById(R.id.tv_all)));
        assertEquals(activity.getString(R.string.get_cash_submit), text(activity.findViewById(R.id.tv_submit)));
        assertEquals(activity.getString(R.string.sign_up_get_sms_code), text(activity.findViewById(R.id.btn_sms_code)));
        assertEquals(activity.getString(R.string.get_cash_balance, "1280.50"), text(activity.findViewById(R.id.tv_balance)));

        TextView account = activity.findViewById(R.id.tv_account);
        await(() -> account.getText().length() > 0);
        assertEquals(activity.getString(R.string.get_cash_account, "王小明 wang***@alipay.com"), text(account));

        ((EditText) activity.findViewById(R.id.et_amount)).setText("100");
        activity.findViewById(R.id.btn_sms_code).performClick();
        await(() -> ApiServer.app().store.lastSmsCode("13800000001") != null);
        ((EditText) activity.findViewById(R.id.et_sms_code)).setText(ApiServer.app().store.lastSmsCode("13800000001"));
        activity.findViewById(R.id.tv_submit).performClick();

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetCashResultActivity.class.getName(), result.getComponent().getClassName());
        GetCashResultActivity resultScreen = Robolectric.buildActivity(GetCashResultActivity.class, result).setup().get();
        assertEquals("提现申请已提交", text(resultScreen.findViewById(R.id.tv_title)));
        assertEquals("100.00 元将转入 王小明 wang***@alipay.com，预计 1-3 个工作日到账", text(resultScreen.findViewById(R.id.tv_info)));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
