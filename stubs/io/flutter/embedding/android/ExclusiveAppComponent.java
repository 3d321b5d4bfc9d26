// Stand-in for the Flutter embedding's ExclusiveAppComponent, which no registry serves: the one
// component (an activity) that the engine is attached to at a time.
package io.flutter.embedding.android;

public interface ExclusiveAppComponent<T> {
    void detachFromFlutterEngine();

    T getAppComponent();
}
