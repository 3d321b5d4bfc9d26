package com.lorlavik.lib.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.http.GET;

/** The network core: an answer from the configured base URL reaches the callback as data or as ApiError2. */
public class ApiSubscriberTest {
    interface GoodsService {
        @GET("v1/goods")
        Observable<ResponseBody> get();
    }

    public static class Goods {
        public String name;
        public double price;
    }

    private final MockWebServer server = new MockWebServer();
    private Goods success;
    private List<Goods> successList;
    private ApiError2 error;

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void request() {
        GoodsService service = new Retrofit.Builder().baseUrl(server.url("/api/"))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build().create(GoodsService.class);
        service.get().blockingSubscribe(new ApiSubscriber<Goods>(Goods.class) {
            @Override
            public void onSuccess(Goods goods, List<Goods> list) {
                success = goods;
                successList = list;
            }

            @Override
            public void onError(ApiError2 apiError) {
                error = apiError;
            }
        });
    }

    @Test
    public void successDataReachesCallback() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"data\":{\"name\":\"T恤\",\"price\":25.5}}"));
        request();
        assertEquals("/api/v1/goods", server.takeRequest().getPath());
        assertNull(error);
        assertEquals("T恤", success.name);
        assertEquals(25.5, success.price, 0);

        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":[{\"name\":\"a\"},{\"name\":\"b\"}]}"));
        request();
        assertEquals(2, successList.size());
        assertEquals("b", successList.get(1).name);
    }

    @Test
    public void serverErrorReachesCallbackWithServerMessage() {
        server.enqueue(new MockResponse().setBody("{\"code\":299,\"message\":\"库存不足\",\"data\":{\"left\":0}}"));
        request();
        assertNull(success);
        assertEquals(299, error.getErrorCode());
        assertEquals("库存不足", error.getErrorMsg());
        assertEquals("{\"left\":0}", error.getData());
    }

    @Test
    public void httpFailureKeepsStatusAndServerMessage() {
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"code\":401,\"message\":\"请重新登录\"}"));
        request();
        assertEquals(401, error.getHttpErrorCode());
        assertEquals(401, error.getErrorCode());
        assertEquals("请重新登录", error.getErrorMsg());
    }

    @Test
    public void noConnectionIsNetworkError() throws Exception {
        server.shutdown();
        request();
        assertEquals(-50005, error.getErrorCode());
    }
}
