// Stand-in for the Flutter embedding's BinaryMessenger, which no registry serves. Flutter is a host
// program that is not present, so messages travel as MethodCall objects instead of encoded bytes:
// the platform side registers handlers per channel and sends calls towards the Dart side.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Registers (or, with null, removes) the platform handler of a method channel. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Registers (or, with null, removes) the platform stream handler of an event channel. */
    void setStreamHandler(String channel, EventChannel.StreamHandler handler);

    /** Sends a call from the platform towards the Dart side of a channel. */
    void invokeMethod(String channel, MethodCall call);
}
