package com.draletia.vvic.globalSite;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.draletia.vvic.activity.ScreenJobTestBase;
import com.draletia.vvic.globalSite.activity.GlobalImageSearchResultActivity;
import com.draletia.vvic.globalSite.activity.ImageSearchResultLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;

/**
 * The global site's image search results, opened as the upload screen opens them, checked on what they show from the
 * local API server's data.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalSiteJobsTest extends ScreenJobTestBase {

    @Before
    public void pauseFrames() {
        // the loading spinner turns while shown: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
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
}
