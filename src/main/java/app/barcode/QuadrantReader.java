package app.barcode;

import com.google.zxing.c_2;
import com.google.zxing.d_2;
import com.google.zxing.e_2;
import com.google.zxing.h_2;
import com.google.zxing.m_2;
import com.google.zxing.p_2;
import com.google.zxing.r_2;
import com.google.zxing.t_2;

import java.util.Map;

/**
 * Tries each quadrant in turn, then the centered half-size region, and returns the first success.
 */
public final class QuadrantReader implements p_2 {

    private final p_2 delegate;

    public QuadrantReader(p_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public r_2 c(c_2 image) throws m_2, d_2, h_2 {
        return a(image, null);
    }

    @Override
    public r_2 a(c_2 image, Map<e_2, ?> hints)
            throws m_2, d_2, h_2 {
        int width = image.e();
        int height = image.d();
        int halfWidth = width / 2;
        int halfHeight = height / 2;

        // Only m_2 moves on to the next region; d_2 and h_2 propagate at once.
        try {// Top-left
            // The origin is (0, 0), so points need no shift.
            return delegate.a(image.a(0, 0, halfWidth, halfHeight), hints);
        } catch (m_2 re) {
            // continue
        }

        try { // Top-right
            r_2 result = delegate.a(image.a(halfWidth, 0, halfWidth, halfHeight), hints);
            // Adds the same origin passed for this region, here (halfWidth, 0).
            offsetPoints(result.e(), halfWidth, 0);
            return result;
        } catch (m_2 re) {
            // continue
        }

        try { // Bottom-left

            r_2 result = delegate.a(image.a(0, halfHeight, halfWidth, halfHeight), hints);
            offsetPoints(result.e(), 0, halfHeight);
            return result;
        } catch (m_2 re) {
            // continue
        }

        try { // Bottom-right
            r_2 result = delegate.a(image.a(halfWidth, halfHeight, halfWidth, halfHeight), hints);
            offsetPoints(result.e(), halfWidth, halfHeight);
            return result;
        } catch (m_2 re) {
            // continue
        }

        // Last attempt: the centered half-size region
        int quarterWidth = halfWidth / 2;
        int quarterHeight = halfHeight / 2;
        // For 640x480 the quadrants are 320x240; this region starts at (160, 120) with the same
        // size.
        c_2 center = image.a(quarterWidth, quarterHeight, halfWidth, halfHeight);
        // Not caught: if this region fails too, its m_2 reaches the caller.
        r_2 result = delegate.a(center, hints);
        offsetPoints(result.e(), quarterWidth, quarterHeight);
        return result;
    }

    @Override
    public void reset() {
        delegate.reset();
    }


    /**
     * Replaces entries in the given array in place; a null array is left alone.
     */
    private static void offsetPoints(t_2[] points, int dx, int dy) {
        if (points == null) {
            return;
        }
        for (int i = 0; i < points.length; i++) {
            t_2 point = points[i];
            points[i] = new t_2(point.c() + dx, point.d() + dy);
        }
    }
}
