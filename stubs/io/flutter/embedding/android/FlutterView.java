// Stand-in for the Flutter embedding's FlutterView, which no registry serves. There is no Flutter
// renderer here: the view stays blank and only keeps which engine it is attached to.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterView extends FrameLayout {

    private FlutterEngine attachedEngine;

    public FlutterView(Context context) {
        super(context);
    }

    public void attachToFlutterEngine(FlutterEngine engine) {
        if (attachedEngine == engine) {
            return;
        }
        if (attachedEngine != null) {
            detachFromFlutterEngine();
        }
        attachedEngine = engine;
    }

    public void detachFromFlutterEngine() {
        attachedEngine = null;
    }

    public FlutterEngine getAttachedFlutterEngine() {
        return attachedEngine;
    }
}
