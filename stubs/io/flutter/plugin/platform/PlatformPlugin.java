// Stand-in for the Flutter embedding's PlatformPlugin, which no registry serves. It would apply the
// Dart side's system chrome requests to the activity; no Dart program runs here, so none come and
// there is nothing to apply. The obfuscated names are kept as the code calls them: E() re-applies
// the overlays, q() releases the activity.
package io.flutter.plugin.platform;

import android.app.Activity;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

public class PlatformPlugin {

    private Activity activity;

    public PlatformPlugin(Activity activity, PlatformChannel platformChannel) {
        this.activity = activity;
    }

    /** Re-applies the system overlays the Dart side asked for (none, here). */
    public void E() {
    }

    /** Releases the activity. */
    public void q() {
        activity = null;
    }
}
