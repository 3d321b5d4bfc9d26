package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.constants.ScreenMetrics;
import com.draletia.vvic.R;
import com.draletia.vvic.base.VvicApplication;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.manager.SelectedMarket;
import com.lorlavik.lib.common.network.ApiSubscriber;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.user.business.LoginCompleter;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The receipt address screen lists the addresses the server holds for the signed-in buyer. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptAddressListActivityTest {

    @Before
    public void logInAsABuyer() throws Exception {
        // As the launcher does: the market and the language picked, then the SDKs started.
        SelectedMarket.getInstance().setSelectedMarketId(1);
        VvicApplication app = (VvicApplication) BaseApplication.instance;
        LanguageManager.applyLanguage(app, Language.CHINESE);
        String url = ApiServer.startForApp();
        app.initSdks(app.getProcessName(app));
        app.onLaunch();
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
        // As the login screens finish a login: the account replaces whatever session an earlier test left.
        new LoginCompleter(app).completeLogin(account[0]);
        ScreenMetrics.userId = String.valueOf(account[0].getUser_id());
    }

    @Test
    public void listsTheBuyersAddresses() throws Exception {
        ReceiptAddressListActivity activity = Robolectric.buildActivity(ReceiptAddressListActivity.class).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 1000 && names.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView name = list.getChildAt(c).findViewById(R.id.tv_name);
                if (name != null) names.add(name.getText().toString() + " " + ((TextView) list.getChildAt(c).findViewById(R.id.tv_phone)).getText());
            }
        }
        assertEquals(Collections.singletonList("王小明 13800000001"), names);
    }
}
