package com.draletia.vvic.globalSite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ScreenJobTestBase;
import com.draletia.vvic.globalSite.activity.GlobalCurrencyActivity;
import com.draletia.vvic.globalSite.activity.GlobalImageSearchResultActivity;
import com.draletia.vvic.globalSite.activity.GlobalLanguageActivity;
import com.draletia.vvic.globalSite.activity.GlobalProductDetailActivity;
import com.draletia.vvic.globalSite.activity.ImageSearchResultLauncher;

import locale.LanguageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.util.List;

/**
 * The global site's product detail, image search results and language and currency switch, opened as their callers
 * open them, checked on what they show from the local API server's data or on the setting a later request reads.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalSiteJobsTest extends ScreenJobTestBase {

    @Before
    public void pauseFrames() {
        // loading spinners and the media pager animate while shown: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void productDetailShowsTheServersProduct() throws Exception {
        // as the global home's product cards open it
        ARouter.getInstance().build("/app/GlobalProductDetailActivity").withString("productId", "1003")
                .withString("traceId", "").navigation();
        Activity detail = started(app, GlobalProductDetailActivity.class);
        awaitShown(detail, "通勤条纹衬衫女长袖");
    }

    @Test
    public void imageSearchListsTheProductsLikeThePicture() throws Exception {
        // as the upload screen hands on the uploaded picture of product 1001 (a dress) and its local file
        Activity upload = Robolectric.buildActivity(Activity.class).setup().get();
        File picture = File.createTempFile("search", ".png");
        ImageSearchResultLauncher.openImageSearchResult(upload, url + "img/p1001.png", picture.getPath());
        Activity results = started(upload, GlobalImageSearchResultActivity.class);
        awaitShown(results, "真丝V领连衣裙");
        assertTrue(!shownTexts(results).contains("男士重磅纯色T恤"));
    }

    @Test
    public void chosenLanguageAndCurrencyAreSaved() throws Exception {
        ARouter.getInstance().build("/app/GlobalLanguageActivity").navigation();
        Activity languages = started(app, GlobalLanguageActivity.class);
        awaitShown(languages, "English");
        tapRow(languages.findViewById(R.id.language_list), "English");
        languages.findViewById(R.id.tip_text).performClick();
        assertEquals("en", LanguageManager.getLanguageCode());

        ARouter.getInstance().build("/app/GlobalCurrencyActivity").navigation();
        Activity currencies = started(app, GlobalCurrencyActivity.class);
        awaitShown(currencies, "USD / $");
        tapRow(currencies.findViewById(R.id.rv_data), "USD / $");
        currencies.findViewById(R.id.tv_ok).performClick();
        assertEquals("USD", LanguageManager.getCurrencyCode());
    }

    /** Taps the list's row that shows the text. */
    private static void tapRow(RecyclerView list, String text) {
        for (int c = 0; c < list.getChildCount(); c++) {
            List<String> texts = com.draletia.vvic.AppStart.visibleTexts(list.getChildAt(c));
            if (texts.contains(text)) {
                list.getChildAt(c).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
