// Stand-in for the Flutter embedding's NavigationChannel, which no registry serves: asks the Dart
// side to change routes on the "flutter/navigation" channel.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

public class NavigationChannel {

    private final BinaryMessenger messenger;

    public NavigationChannel(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public void popRoute() {
        messenger.invokeMethod("flutter/navigation", new MethodCall("popRoute", null));
    }
}
