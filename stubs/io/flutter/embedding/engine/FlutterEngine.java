// Stand-in for the Flutter embedding's FlutterEngine, which no registry serves. Flutter is a host
// program that is not present: the engine runs no Dart code, but it carries the channels, attaches
// the plugins added to it (handing each the messenger, through which calls reach them and their
// answers go back) and attaches them to the hosting activity.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import io.flutter.embedding.android.ExclusiveAppComponent;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.embedding.engine.systemchannels.LifecycleChannel;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * Channels share one DartExecutor; plugins are added once per class, and ActivityAware ones follow
 * the attached activity.
 */
public class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();
    private final LifecycleChannel lifecycleChannel = new LifecycleChannel(dartExecutor);
    private final NavigationChannel navigationChannel = new NavigationChannel(dartExecutor);
    private final PlatformChannel platformChannel = new PlatformChannel(dartExecutor);
    private final Plugins plugins;

    public FlutterEngine(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        plugins = new Plugins(new FlutterPlugin.FlutterPluginBinding(app, dartExecutor));
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public LifecycleChannel getLifecycleChannel() {
        return lifecycleChannel;
    }

    public NavigationChannel getNavigationChannel() {
        return navigationChannel;
    }

    public PlatformChannel getPlatformChannel() {
        return platformChannel;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public ActivityControlSurface getActivityControlSurface() {
        return plugins;
    }

    private static final class Plugins implements PluginRegistry, ActivityControlSurface {
        private final FlutterPlugin.FlutterPluginBinding binding;
        private final List<FlutterPlugin> added = new ArrayList<>();
        private ExclusiveAppComponent<Activity> attached;
        private ActivityPluginBinding activityBinding;

        Plugins(FlutterPlugin.FlutterPluginBinding binding) {
            this.binding = binding;
        }

        @Override
        public void add(FlutterPlugin plugin) {
            for (FlutterPlugin p : added) {
                if (p.getClass() == plugin.getClass()) {
                    return;
                }
            }
            added.add(plugin);
            plugin.onAttachedToEngine(binding);
            if (activityBinding != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }

        @Override
        public void attachToActivity(ExclusiveAppComponent<Activity> exclusiveActivity, Lifecycle lifecycle) {
            if (attached == exclusiveActivity) {
                return;
            }
            if (attached != null) {
                attached.detachFromFlutterEngine();
                detachFromActivity();
            }
            attached = exclusiveActivity;
            // The lifecycle argument is ignored here, while Flutter's engine passes it on to
            // plugins through their activity binding.
            activityBinding = new ActivityPluginBinding(exclusiveActivity.getAppComponent());
            for (FlutterPlugin p : added) {
                if (p instanceof ActivityAware) {
                    ((ActivityAware) p).onAttachedToActivity(activityBinding);
                }
            }
        }

        @Override
        public void detachFromActivity() {
            if (activityBinding == null) {
                return;
            }
            for (FlutterPlugin p : added) {
                if (p instanceof ActivityAware) {
                    ((ActivityAware) p).onDetachedFromActivity();
                }
            }
            activityBinding = null;
            attached = null;
        }

        // None of the plugins listens for results, permissions or leave hints.

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            // Both always answer false here, while Flutter's engine hands results to listeners
            // that plugins register on their activity binding.
            return false;
        }

        @Override
        public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            return false;
        }

        /**
         * Does nothing here, while Flutter's engine tells the registered leave-hint listeners.
         */
        @Override
        public void onUserLeaveHint() {
        }
    }
}
