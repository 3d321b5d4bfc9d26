// Stand-in for the Flutter embedding's ActivityControlSurface, which no registry serves: how the
// hosting activity attaches the engine's plugins to itself and forwards its events to them.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import io.flutter.embedding.android.ExclusiveAppComponent;

public interface ActivityControlSurface {
    void attachToActivity(ExclusiveAppComponent<Activity> exclusiveActivity, Lifecycle lifecycle);

    void detachFromActivity();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onUserLeaveHint();
}
