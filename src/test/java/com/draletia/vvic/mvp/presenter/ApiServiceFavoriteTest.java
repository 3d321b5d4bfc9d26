/*
 * Drives the app's ApiService, under Robolectric, against the local API server and checks
 * favourites and session rules. setUp fills the static device fields in ScreenMetrics before any
 * test runs. favouriteThenCancelByItemIds logs in with a plain form post and hands the account to
 * AccountManager, and only then calls ApiService. It reads the favourites back through
 * getCollections after each change. Every answer is read through ApiSubscriber in call, which
 * fills a Result holding either a value or an error.
 */
package com.draletia.vvic.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.constants.ScreenMetrics;
import com.draletia.vvic.entity.CollectionEntity;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ApiSubscriber;

import apiserver.ApiServer;
import io.reactivex.rxjava3.core.Observable;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * ApiService against the API stand-in with the app's own headers: favouriting an item (item_id) puts it
 * in the favourites list, cancelling by item_ids takes it out again, and the order list needs a session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ApiServiceFavoriteTest {

    /**
     * Base URL returned by ApiServer.startForApp; only login builds a request from it here.
     */
    private String url;

    @Before
    public void setUp() {
        // Robolectric's application is put into the static BaseApplication.instance before
        // anything else in setUp reads it.
        BaseApplication.instance = (BaseApplication) RuntimeEnvironment.getApplication();
        // Runs under @Before, so it is called again ahead of every test.
        url = ApiServer.startForApp();
        // What the device gives the app on a phone (ANDROID_ID, version name); null on the JVM.
        ScreenMetrics.deviceId = "robolectric-device";
        // Both fields stay null on the JVM unless they are set here.
        ScreenMetrics.appVersion = "5.65.0";
        // MainActivity copies the WebView's user agent here; the requests below run without it.
        ScreenMetrics.userAgent = "Mozilla/5.0 (Linux; Android)";
    }

    @Test
    public void favouriteThenCancelByItemIds() throws Exception {
        // AccountManager is a singleton, so it is cleared first to keep an account left by another
        // test out of this one.
        AccountManager.getInstance().clear();
        // Login goes through a raw form post because ApiService is not used for it here.
        Account account = login("13800000001", "vvic1234");
        // From here on, ApiService calls are expected to carry this account's session.
        AccountManager.getInstance().updateFromAccount(account);

        Map<String, String> add = new TreeMap<>();
        add.put("item_id", "1002");
        // A null error means ApiSubscriber went to onSuccess; the String value itself is not
        // checked.
        assertNull(call(ApiService.getFavoriteMessage(add), String.class).error);
        assertTrue(favouriteIds().contains("1002"));

        Map<String, String> cancel = new TreeMap<>();
        // The same getFavoriteMessage call adds or cancels; only the key differs, singular item_id
        // to add and plural item_ids to cancel.
        cancel.put("item_ids", "1002");
        assertNull(call(ApiService.getFavoriteMessage(cancel), String.class).error);
        assertFalse(favouriteIds().contains("1002"));
    }

    @Test
    public void orderListWithoutSessionIsRefused() {
        // With no account, myOrders must be refused with code 401.
        AccountManager.getInstance().clear();
        ApiError2 error = call(ApiService.myOrders(new TreeMap<>()), String.class).error;
        assertEquals(401, error.getErrorCode());
    }

    /**
     * If getCollections answers with an error, value is null and the loop throws
     * NullPointerException, so the test fails there.
     */
    private List<String> favouriteIds() {
        List<String> ids = new ArrayList<>();
        for (CollectionEntity.Product p : call(ApiService.getCollections(new TreeMap<>()), CollectionEntity.class).value.recordList) {
            ids.add(p.id);
        }
        return ids;
    }

    /** The form the login screen sends, read as its Account. */
    private Account login(String username, String password) throws Exception {
        Request request = new Request.Builder().url(url + "v1/user/login")
                .post(new FormBody.Builder().add("username", username).add("password", password).build()).build();
        ResponseBody body = new OkHttpClient().newCall(request).execute().body();
        return call(Observable.just(body), Account.class).value;
    }

    private static class Result<T> {
        T value;
        ApiError2 error;
    }

    /**
     * onSuccess stores only the single value t and drops tList.
     */
    private static <T> Result<T> call(Observable<ResponseBody> source, Class<T> type) {
        Result<T> result = new Result<>();
        ApiSubscriber<T> subscriber = new ApiSubscriber<T>(type) {
            @Override
            public void onSuccess(T t, List<T> tList) {
                result.value = t;
            }

            @Override
            public void onError(ApiError2 apiError) {
                result.error = apiError;
            }
        };
        // blockingFirst waits for the first ResponseBody, which is then pushed into onNext by
        // hand. result is read as soon as onNext returns, so a callback that came later would
        // leave both fields null.
        subscriber.onNext(source.blockingFirst());
        return result;
    }
}
