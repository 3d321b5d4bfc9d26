/*
 * Runs GoodsRequest, a minimal BaseApiRequest, against a MockWebServer whose URL replaces
 * RetrofitClient's base URL. The test records which of the two callbacks fired. Each test queues
 * one response, and request() clears both result fields, executes the request and idles the main
 * looper until one field is set. The test then checks the path that was sent, along with either
 * the parsed model or the error's codes, message and data.
 */
package com.lorlavik.lib.common.network;

import com.draletia.vvic.activity.ScreenTestBase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.http.GET;

/** The network core: a request to the configured base URL answers its ResultCallback with the data or with ApiError2. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkCoreTest {
    interface GoodsService {
        /**
         * The path is relative, so against the base URL /api/ the request goes to /api/v1/goods,
         * as the first test asserts.
         */
        @GET("v1/goods")
        Observable<ResponseBody> get();
    }

    /**
     * Public fields named like the keys inside the body's data object, which fill them.
     */
    public static class Goods {
        public String name;
        public double price;
    }

    static class GoodsRequest extends BaseApiRequest<Goods> {
        GoodsRequest(ResultCallback<Goods> callback) {
            super(null, callback, null);
            headers = new ApiHeaders("", "");
        }

        @Override
        protected Class<Goods> getModelClass() {
            // Tells the base class which type to build from the data object of a successful body.
            return Goods.class;
        }

        @Override
        protected Observable<ResponseBody> createSourceObservable() {
            // The base URL must already be set when this runs, which startServer does before any
            // test.
            return RetrofitClient.createService(GoodsService.class).get();
        }
    }

    /**
     * Static, so one server answers every test. Each test queues its own response, and the server
     * hands responses out in order.
     */
    private static final MockWebServer server = new MockWebServer();
    private Goods success;
    private ApiError2 error;

    @BeforeClass
    public static void startServer() throws Exception {
        server.start();
        // This must happen before any request is built. The trailing slash keeps v1/goods under
        // /api/ instead of replacing it.
        RetrofitClient.baseUrl = server.url("/api/").toString();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Both results are reset first, so a value left from an earlier test can neither end the wait
     * nor pass an assertion.
     */
    private void request() throws InterruptedException {
        success = null;
        error = null;
        new GoodsRequest(new ResultCallback<Goods>() {
            @Override
            public void onSuccess(Goods goods) {
                success = goods;
            }

            @Override
            public void onError(ApiError2 apiError) {
                error = apiError;
            }
        }).execute();
        // the answer comes back on the main thread
        for (int i = 0; i < 3000 && success == null && error == null; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
        }
    }

    @Test
    public void successReachesCallback() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"data\":{\"name\":\"T恤\",\"price\":25.5}}"));
        request();
        // takeRequest also removes the recorded request, so the next test reads only its own.
        assertEquals("/api/v1/goods", server.takeRequest().getRequestUrl().encodedPath());
        assertNull(error);
        assertEquals("T恤", success.name);
        assertEquals(25.5, success.price, 0);
    }

    @Test
    public void serverErrorReachesCallbackWithServerMessage() throws Exception {
        // The HTTP status is 200, but the body's code 299 still sends it to onError with the
        // message and the raw data JSON kept.
        server.enqueue(new MockResponse().setBody("{\"code\":299,\"message\":\"库存不足\",\"data\":{\"left\":0}}"));
        request();
        // The recorded request is taken so it does not remain queued for the next test.
        server.takeRequest();
        assertNull(success);
        assertEquals(299, error.getErrorCode());
        assertEquals("库存不足", error.getErrorMsg());
        assertEquals("{\"left\":0}", error.getData());
    }

    @Test
    public void httpFailureKeepsStatusAndServerMessage() throws Exception {
        // An HTTP 401 keeps the status in getHttpErrorCode, while the message is still read from
        // the error body.
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"code\":401,\"message\":\"请重新登录\"}"));
        request();
        server.takeRequest();
        assertEquals(401, error.getHttpErrorCode());
        assertEquals("请重新登录", error.getErrorMsg());
    }
}
