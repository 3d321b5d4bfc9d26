package com.draletia.vvic.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.activity.spellgroup.SpellGroupDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A group-buy subject opened by its route, as the home's ads and page jumps open it, lists the subject's goods from
 * the local API server (it loads the WeChat SDK for sharing, whose classes must pass the JVM's verifier).
 */
@RunWith(RobolectricTestRunner.class)
public class SpellGroupDetailsActivityTest extends ScreenJobTestBase {

    @Test
    public void subjectListsItsGoods() throws Exception {
        ARouter.getInstance().build("/app/SpellGroupDetailsActivity").withString("subjectId", "701")
                .withString("subjectName", "夏日连衣裙专场").navigation();
        Activity subject = started(app, SpellGroupDetailsActivity.class);
        awaitShown(subject, "真丝V领连衣裙");
        // the goods of another subject are not shown
        assertTrue(!shownTexts(subject).contains("儿童卡通短袖T恤"));
    }
}
