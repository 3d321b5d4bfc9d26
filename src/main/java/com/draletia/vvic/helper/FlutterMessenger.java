/*
 * Sends one method call from native code to Dart over a named MethodChannel on the engine cached
 * under a fixed id, and does nothing if FlutterEngineCache holds no engine under that id.
 */
package com.draletia.vvic.helper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class FlutterMessenger {

    public static void sendMessage(String channelName, String method, Map<String, Object> args) {
        FlutterEngine flutterEngine = FlutterEngineCache.getInstance().get("vvic_flutter_engine_id");
        if (flutterEngine == null) {
            return;
        }
        // Dart receives an empty map instead of null.
        if (null == args) {
            args = new HashMap<>();
        }
        // A new channel object is built for each call; no result callback is passed, so any reply
        // from Dart is ignored.
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), channelName);
        channel.invokeMethod(method, args);
    }
}
