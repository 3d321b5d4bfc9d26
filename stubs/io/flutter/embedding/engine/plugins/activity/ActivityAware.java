// Stand-in for the Flutter embedding's ActivityAware, which no registry serves: a plugin told when
// the engine is attached to and detached from an activity.
package io.flutter.embedding.engine.plugins.activity;

public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    default void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    void onDetachedFromActivity();
}
