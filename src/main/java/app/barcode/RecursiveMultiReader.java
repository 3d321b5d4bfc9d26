package app.barcode;

import com.google.zxing.c_2;
import com.google.zxing.e_2;
import com.google.zxing.m_2;
import com.google.zxing.p_2;
import com.google.zxing.q_2;
import com.google.zxing.r_2;
import com.google.zxing.t_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * After each hit, retries reader on the strips left of, above, right of and below the hit's
 * points.
 */
public final class RecursiveMultiReader implements MultiBarcodeReader {

    /**
     * A strip is searched only if it is wider, or taller, than this many pixels.
     */
    private static final int MIN_SIZE = 100;
    /**
     * Depths 0 through 4 run, so there are at most five nested levels.
     */
    private static final int MAX_DEPTH = 4;

    private final p_2 reader;

    public RecursiveMultiReader(p_2 reader) {
        this.reader = reader;
    }

    @Override
    public r_2[] decodeMultiple(c_2 image) throws m_2 {
        return decodeMultipleWithHints(image, null);
    }

    @Override
    public r_2[] decodeMultipleWithHints(c_2 image, Map<e_2, ?> hints) throws m_2 {
        List<r_2> results = new ArrayList<>();
        collectDecodes(image, hints, results, 0, 0, 0);
        // If nothing is found anywhere, this throws instead of returning an empty array.
        if (results.isEmpty()) {
            throw m_2.getNotFoundInstance();
        }
        return results.toArray(new r_2[results.size()]);
    }

    private void collectDecodes(c_2 image, Map<e_2, ?> hints,
                                List<r_2> results, int xOffset, int yOffset, int currentDepth) {
        if (currentDepth > MAX_DEPTH) {
            return;
        }

        r_2 result;
        try {
            result = reader.a(image, hints);
        } catch (q_2 re) {
            // No barcode in this partial image, don't bother recursing further
            return;
        }

        // Make sure we did not already find the same barcode in different recursive call
        boolean alreadyFound = false;
        Iterator<r_2> it = results.iterator();
        while (it.hasNext()) {
            // Matches on result.f() only, against results that are already translated; a repeat
            // still drives the recursion below.
            if (it.next().f().equals(result.f())) {
                alreadyFound = true;
                break;
            }
        }
        if (!alreadyFound) {
            results.add(translateResult(result, xOffset, yOffset));
        }

        t_2[] resultPoints = result.e();
        if (resultPoints == null || resultPoints.length == 0) {
            return;
        }

        int width = image.e();
        int height = image.d();
        // The box starts inverted so that any point narrows it; null points are skipped.
        float minX = width;
        float minY = height;
        float maxX = 0.0f;
        float maxY = 0.0f;
        for (t_2 point : resultPoints) {
            if (point == null) {
                continue;
            }
            float x = point.c();
            float y = point.d();
            if (x < minX) {
                minX = x;
            }
            if (y < minY) {
                minY = y;
            }
            if (x > maxX) {
                maxX = x;
            }
            if (y > maxY) {
                maxY = y;
            }
        }

        // Decode left of barcode
        if (minX > MIN_SIZE) {
            // The left and above strips start at this image's origin, so the offsets carry over
            // unchanged.
            collectDecodes(image.a(0, 0, (int) minX, height),
                    hints, results, xOffset, yOffset, currentDepth + 1);
        }
        // Decode above barcode
        if (minY > MIN_SIZE) {
            collectDecodes(image.a(0, 0, width, (int) minY),
                    hints, results, xOffset, yOffset, currentDepth + 1);
        }
        // Decode right of barcode
        if (maxX < width - MIN_SIZE) {
            // For example, width 600 and maxX 350.7: the strip starts at 350, is 250 wide, and the
            // x offset grows by 350.
            collectDecodes(image.a((int) maxX, 0, width - (int) maxX, height),
                    hints, results, xOffset + (int) maxX, yOffset, currentDepth + 1);
        }
        // Decode below barcode
        if (maxY < height - MIN_SIZE) {
            collectDecodes(image.a(0, (int) maxY, width, height - (int) maxY),
                    hints, results, xOffset, yOffset + (int) maxY, currentDepth + 1);
        }
    }

    /**
     * Returns a new result with shifted points; null points stay null, and a null array returns
     * the input as is.
     */
    private static r_2 translateResult(r_2 result, int xOffset, int yOffset) {
        t_2[] oldResultPoints = result.e();
        if (oldResultPoints == null) {
            return result;
        }
        t_2[] newResultPoints = new t_2[oldResultPoints.length];
        for (int i = 0; i < oldResultPoints.length; i++) {
            t_2 oldPoint = oldResultPoints[i];
            if (oldPoint != null) {
                newResultPoints[i] = new t_2(oldPoint.c() + xOffset, oldPoint.d()
                        + yOffset);
            }
        }
        r_2 newResult = new r_2(result.f(), result.c(),
                newResultPoints, result.b());
        newResult.h(result.d());
        return newResult;
    }
}
