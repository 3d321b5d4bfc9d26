// Stand-in for the Flutter embedding's LifecycleChannel, which no registry serves: tells the Dart
// side the app's lifecycle state on the "flutter/lifecycle" channel, once per change.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

public class LifecycleChannel {

    private final BinaryMessenger messenger;
    private String state;

    public LifecycleChannel(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public void appIsResumed() {
        send("AppLifecycleState.resumed");
    }

    public void appIsInactive() {
        send("AppLifecycleState.inactive");
    }

    public void appIsPaused() {
        send("AppLifecycleState.paused");
    }

    public void appIsDetached() {
        send("AppLifecycleState.detached");
    }

    /** The last state sent, or null before any. */
    public String getState() {
        return state;
    }

    private void send(String newState) {
        if (newState.equals(state)) {
            return;
        }
        state = newState;
        messenger.invokeMethod("flutter/lifecycle", new MethodCall(newState, null));
    }
}
