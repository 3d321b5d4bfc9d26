/*
 * Static guards that throw on failed checks: NullPointerException for a null reference,
 * IllegalStateException for a false state.
 */
package support.util;

import androidx.annotation.Nullable;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T requireNonNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * The message becomes text via String.valueOf, so a null message yields the text "null".
     */
    public static void checkStateWithMessage(boolean expression, @Nullable Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
