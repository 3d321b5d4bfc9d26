package com.draletia.vvic.activity.goodsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.constants.ScreenMetrics;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.base.VvicApplication;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.manager.SelectedMarket;

import apiserver.ApiServer;
import locale.LanguageManager;
import locale2.Language;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The product detail (what every ProductDetailActivity.start* opens) shows the server's product: title, art no., price. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailContainerActivityTest {

    private VvicApplication app;

    @Before
    public void startTheAppAsTheLauncherDoes() {
        SelectedMarket.getInstance().setSelectedMarketId(1);
        app = (VvicApplication) BaseApplication.instance;
        LanguageManager.applyLanguage(app, Language.CHINESE);
        ApiServer.startForApp();
        app.initSdks(app.getProcessName(app));
        app.onLaunch();
        ScreenMetrics.deviceId = "robolectric-device";
        ScreenMetrics.appVersion = "1.0";
        ScreenMetrics.userAgent = "Mozilla/5.0 (Linux; Android)";
    }

    @Test
    public void showsTheProductItIsStartedFor() throws Exception {
        ProductDetailActivity.start(app, "1004", "trace-1");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ProductDetailContainerActivity.class.getName(), intent.getComponent().getClassName());
        ProductDetailContainerActivity activity = Robolectric.buildActivity(ProductDetailContainerActivity.class, intent).setup().get();

        TextView title = null;
        for (int i = 0; i < 300 && title == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            title = activity.findViewById(R.id.tv_title);
        }
        assertNotNull("detail not shown", title);
        assertEquals("男士重磅纯色T恤", title.getText().toString());
        assertEquals("M1004", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("¥29.00", ((TextView) activity.findViewById(R.id.goods_price_view)).getText().toString());
    }
}
