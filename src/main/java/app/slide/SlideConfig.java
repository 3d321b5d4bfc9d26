/*
 * Tuning values and direction codes for card swiping. The sliding codes (1, 4, 8) and the
 * swiped-out codes (1, 4) overlap, so read each only in its own callback.
 */
package app.slide;

public final class SlideConfig {

    // 滑动中的方向
    public static final int DIRECTION_STAY = 1;
    public static final int DIRECTION_LEFT = 4;
    public static final int DIRECTION_RIGHT = 8;

    // 滑出后的方向
    public static final int SLIDED_LEFT = 1;
    public static final int SLIDED_RIGHT = 4;

    public static final int DEFAULT_SHOW_COUNT = 4;

    public static final float SCALE_STEP = 0.051f;
    public static final float HEIGHT_DIVISOR = 20.623f;
    public static final float ROTATION_ANGLE = 15f;
}
