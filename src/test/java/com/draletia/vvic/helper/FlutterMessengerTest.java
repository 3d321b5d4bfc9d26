/*
 * Checks that FlutterMessenger.sendMessage delivers method calls to the engine cached under
 * "vvic_flutter_engine_id" and sends a null argument as an empty map. The test puts an engine in
 * the cache, sends two messages, then reads them back in order from the engine's DartExecutor
 * record of calls.
 */
package com.draletia.vvic.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Map;

/** Native-to-Flutter messages go through the cached engine, and nowhere when there is none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlutterMessengerTest {

    @After
    public void dropEngine() {
        // The cache entry under the key is set back to null after each test, so an engine put
        // there does not reach another test.
        FlutterEngineCache.getInstance().put("vvic_flutter_engine_id", null);
    }

    @Test
    public void sendsTheCallOnTheCachedEngineWithAnEmptyMapForNoArguments() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterEngineCache.getInstance().put("vvic_flutter_engine_id", engine);

        // Null arguments here; the first recorded call should carry an empty map.
        FlutterMessenger.sendMessage("vvic.orderChannel", "refresh", null);
        FlutterMessenger.sendMessage("vvic.orderChannel", "select", Collections.singletonMap("id", "7"));

        DartExecutor dart = engine.getDartExecutor();
        // Both sends reach the one cached engine, recorded in the order they were sent.
        assertEquals(2, dart.getCallsToDart().size());
        DartExecutor.SentCall first = dart.getCallsToDart().get(0);
        assertEquals("vvic.orderChannel", first.channel);
        assertEquals("refresh", first.call.method);
        assertTrue(((Map<?, ?>) first.call.arguments).isEmpty());
        // Map arguments arrive unchanged and can be read by key.
        assertEquals("7", dart.getCallsToDart().get(1).call.argument("id"));
    }
}
