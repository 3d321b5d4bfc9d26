// Stand-in for the Flutter embedding's PlatformChannel, which no registry serves: the "flutter/platform"
// channel through which the Dart side asks for system chrome changes.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.BinaryMessenger;

public class PlatformChannel {

    final BinaryMessenger messenger;

    public PlatformChannel(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
