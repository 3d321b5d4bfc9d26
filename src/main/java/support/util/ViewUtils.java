/*
 * View and context helpers built around a depth-first search. anyDescendantMatches tests the root
 * and then each child recursively, stopping at the first match, and the focus and type checks are
 * predicates passed into it. findActivity unwraps ContextWrapper layers to reach an Activity,
 * which notifyWindowMetrics needs before it reports the window's width, height and density to a
 * listener.
 */
package support.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

public final class ViewUtils {
    public static void notifyWindowMetrics(@Nullable Context context, @NonNull WindowMetricsListener listener) {
        Activity activity = findActivity(context);
        if (activity != null) {
            WindowMetrics metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity);
            // Width and height are the window bounds in pixels, and density comes from the
            // context's display metrics; with no Activity, the listener is never called.
            listener.updateDisplayMetrics(metrics.getBounds().width(), metrics.getBounds().height(), context.getResources().getDisplayMetrics().density);
        }
    }

    public static boolean hasFocusedDescendant(@Nullable View view) {
        return ViewUtils.anyDescendantMatches(view, ViewUtils::isFocused);
    }

    @Nullable
    public static Activity findActivity(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Each wrapper is peeled to its base context; a chain ending in a context that is neither
        // a wrapper nor an Activity yields null.
        if (context instanceof ContextWrapper) {
            return ViewUtils.findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static boolean hasDescendantOfTypes(@Nullable View view, Class<? extends View>[] types) {
        return ViewUtils.anyDescendantMatches(view, child -> ViewUtils.isInstanceOfAny(types, child));
    }

    private static boolean isFocused(View view) {
        return view.hasFocus();
    }

    private static boolean isInstanceOfAny(Class[] types, View view) {
        int index = 0;
        // Returns true at the first class whose isInstance accepts the view, so subclasses match
        // too; an empty array gives false.
        while (index < types.length) {
            if (types[index].isInstance(view)) {
                return true;
            }
            ++index;
        }
        return false;
    }

    public static boolean anyDescendantMatches(@Nullable View root, @NonNull ViewPredicate predicate) {
        if (root == null) {
            return false;
        }
        // The root is tested first, so a matching root returns true without visiting its children.
        if (predicate.test(root)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            int index = 0;
            while (index < group.getChildCount()) {
                if (ViewUtils.anyDescendantMatches(group.getChildAt(index), predicate)) {
                    return true;
                }
                ++index;
            }
        }
        return false;
    }

    public interface WindowMetricsListener {
        void updateDisplayMetrics(float width, float height, float density);
    }

    public static interface ViewPredicate {
        public boolean test(@NonNull View view);
    }
}
