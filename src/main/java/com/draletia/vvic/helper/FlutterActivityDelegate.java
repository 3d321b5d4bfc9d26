/*
 * Binds a caller-supplied FlutterEngine to one host ComponentActivity and one FlutterView, and
 * drives the engine from the activity's lifecycle. The activity and view can be supplied in either
 * order, and once both are present the delegate observes the activity lifecycle. On each resume it
 * creates a PlatformPlugin, attaches the engine's activity control surface and the view, and
 * reports the app as resumed. Pause and stop are forwarded as inactive and paused, and detaching
 * the activity or the view tears this down. Activity results, permission results and leave hints
 * reach the engine only while both are attached.
 */
package com.draletia.vvic.helper;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.flutter.embedding.android.ExclusiveAppComponent;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.platform.PlatformPlugin;

public class FlutterActivityDelegate implements LifecycleEventObserver, ExclusiveAppComponent<Activity>{

    /**
     * Supplied by the caller and never replaced; the delegate only attaches views and activities
     * to it and detaches them.
     */
    private final FlutterEngine flutterEngine;

    private ComponentActivity activity;
    private PlatformPlugin platformPlugin;
    private FlutterView flutterView;

    public FlutterActivityDelegate(FlutterEngine flutterEngine) {
        this.flutterEngine = flutterEngine;
    }
    
    /**
     * Observation starts only when both activity and view are set, whichever of attachActivity or
     * attachFlutterView completes the pair.
     */
    private void attachToLifecycle() {
        if (activity != null && flutterView != null) {
            activity.getLifecycle().addObserver(this);
        }
    }
    
    private void sendAppInactive(){
        if (activity != null) {
            this.flutterEngine.getLifecycleChannel().appIsInactive();
        }
    }

    private void attachToEngine() {
        if (activity != null && flutterView != null) {
            // A new PlatformPlugin is built on every ON_RESUME, replacing the reference kept from
            // an earlier resume.
            platformPlugin = new PlatformPlugin(this.activity, this.flutterEngine.getPlatformChannel());
            this.flutterEngine.getActivityControlSurface().attachToActivity(this, this.activity.getLifecycle());
            this.flutterView.attachToFlutterEngine(this.flutterEngine);
            this.flutterEngine.getLifecycleChannel().appIsResumed();
        }
        // This step calls E() on whatever plugin is held, even when the block above was skipped.
        if (platformPlugin != null) {
            final PlatformPlugin attachedPlatformPlugin = platformPlugin;
            attachedPlatformPlugin.E();
        }
    }

    private void sendAppPaused() {
        if (activity != null) {
            this.flutterEngine.getLifecycleChannel().appIsPaused();
        }
    }
    
    /**
     * Undoes attachToEngine and attachToLifecycle: stops observing, detaches the control surface,
     * calls q() on the plugin and drops it, reports the app detached, then detaches the view from
     * the engine.
     */
    private void detachFromActivity(){

        if (activity != null) {
            activity.getLifecycle().removeObserver(this);
        }
        this.flutterEngine.getActivityControlSurface().detachFromActivity();
        if (platformPlugin != null) {
            final PlatformPlugin attachedPlatformPlugin = platformPlugin;
            attachedPlatformPlugin.q();
            
        }
        platformPlugin = null;

        this.flutterEngine.getLifecycleChannel().appIsDetached();
        
        if (flutterView != null) {
            flutterView.detachFromFlutterEngine();
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // ON_CREATE, ON_START, ON_DESTROY and ON_ANY are ignored; tear-down happens only through
        // detachActivity or detachFlutterView.
        switch (event) {
            case ON_RESUME:
                attachToEngine();
                break;
            case ON_PAUSE:
                sendAppInactive();
                break;
            case ON_STOP:
                sendAppPaused();
                break;
            default:
                return;
        }
    }

    
    public void attachFlutterView(FlutterView flutterView) {
        this.flutterView = flutterView;
        if (activity != null) {
            attachToLifecycle();
        }
    }
    
    @Override
    public void detachFromFlutterEngine() {
        
    }

    public void attachActivity(ComponentActivity activity){
        this.activity = activity;
        if (flutterView != null) {
            attachToLifecycle();
        }
    }
    
    /**
     * Tear-down runs only when a view is attached; with no view the activity is just forgotten.
     */
    public void detachActivity() {
        if (flutterView != null) {
            detachFromActivity();
        }
        activity = null;
    }
    
    /**
     * Unlike detachActivity, this always runs the tear-down; with no activity set, only the
     * removeObserver step is skipped.
     */
    public void detachFlutterView() {
        detachFromActivity();
        flutterView = null;
    }
    

    @NonNull
    @Override
    public Activity getAppComponent() {
        // Holds the activity from attachActivity, and is null before that call or after
        // detachActivity.
        return activity;
    }

    public FlutterEngine getFlutterEngine() {
        return this.flutterEngine;
    }

    /**
     * This and the two forwarding methods below pass the event to the engine's activity control
     * surface only when both an activity and a view are attached, and drop it otherwise.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activity != null && flutterView != null) {
            flutterEngine.getActivityControlSurface().onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (activity != null && flutterView != null) {
            flutterEngine.getActivityControlSurface().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    
    public void onUserLeaveHint(){
        if (activity != null && flutterView != null) {
            flutterEngine.getActivityControlSurface().onUserLeaveHint();
        }
    }
}
