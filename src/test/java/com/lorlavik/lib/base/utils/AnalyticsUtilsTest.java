/*
 * Checks under Robolectric what AnalyticsUtils passes to MobclickAgent and PushAgent, reading the
 * recorded events and tags back from those classes.
 */
package com.lorlavik.lib.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Umeng analytics and push tags as AnalyticsUtils hands them to the SDK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsUtilsTest {

    @Test
    public void eventCarriesItsAttributeOnlyWhenAKeyIsGiven() {
        Application app = RuntimeEnvironment.getApplication();
        // Events from earlier tests may already be recorded, so only the entries after this count
        // are checked.
        int before = MobclickAgent.getEvents().size();
        AnalyticsUtils.onEvent(app, "login_click", "pop_click", "relogin");
        // With a null key the value is dropped and the event goes out with no attributes at all.
        AnalyticsUtils.onEvent(app, "login_show", null, "ignored");

        List<MobclickAgent.Event> events = MobclickAgent.getEvents();
        assertEquals(before + 2, events.size());
        assertEquals(Collections.singletonMap("pop_click", "relogin"), events.get(before).attributes);
        assertTrue(events.get(before + 1).attributes.isEmpty());
    }

    @Test
    public void pushTagReplacesTheTagSetBefore() {
        PushAgent agent = PushAgent.getInstance(RuntimeEnvironment.getApplication());
        // Each call replaces the tag set instead of adding to it, so only the second tag remains.
        AnalyticsUtils.setPushTag(agent, "market_1");
        AnalyticsUtils.setPushTag(agent, "market_2");

        List<String> tags = new ArrayList<>();
        // The tags come back through a callback, and the assertion relies on that callback having
        // filled the list by the time getTags returns.
        agent.getTagManager().getTags((ok, list) -> tags.addAll(list));
        assertEquals(Collections.singletonList("market_2"), tags);
    }
}
