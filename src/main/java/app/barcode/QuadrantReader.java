/*
 * Wraps another ZXing Reader so that it decodes one part of the image at a time. It tries the four
 * quadrants in the order top-left, top-right, bottom-left, bottom-right, then a centered half-size
 * region. The first region the delegate decodes wins, and its result points are shifted by that
 * region's origin so they are in full-image coordinates.
 */
package app.barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.Map;

public final class QuadrantReader implements Reader {

    private final Reader delegate;

    public QuadrantReader(Reader delegate) {
        this.delegate = delegate;
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        // Integer halves: for a width of 641, halfWidth is 320 and the right quadrant spans
        // columns 320 to 639, so column 640 is in no quadrant.
        int width = image.getWidth();
        int height = image.getHeight();
        int halfWidth = width / 2;
        int halfHeight = height / 2;

        // Only NotFoundException moves on to the next region; ChecksumException and FormatException propagate at once.
        try {// Top-left
            // The top-left quadrant starts at the origin, so its points need no shift.
            return delegate.decode(image.crop(0, 0, halfWidth, halfHeight), hints);
        } catch (NotFoundException re) {
            // continue
        }

        try { // Top-right
            Result result = delegate.decode(image.crop(halfWidth, 0, halfWidth, halfHeight), hints);
            offsetPoints(result.getResultPoints(), halfWidth, 0);
            return result;
        } catch (NotFoundException re) {
            // continue
        }

        try { // Bottom-left

            Result result = delegate.decode(image.crop(0, halfHeight, halfWidth, halfHeight), hints);
            offsetPoints(result.getResultPoints(), 0, halfHeight);
            return result;
        } catch (NotFoundException re) {
            // continue
        }

        try { // Bottom-right
            Result result = delegate.decode(image.crop(halfWidth, halfHeight, halfWidth, halfHeight), hints);
            offsetPoints(result.getResultPoints(), halfWidth, halfHeight);
            return result;
        } catch (NotFoundException re) {
            // continue
        }

        // Last attempt: the centered half-size region
        int quarterWidth = halfWidth / 2;
        // For a 640x480 image the halves are 320x240, and the center crop starts at (160,120) and
        // covers the middle of the image.
        int quarterHeight = halfHeight / 2;
        BinaryBitmap center = image.crop(quarterWidth, quarterHeight, halfWidth, halfHeight);
        // Not caught: if this region fails too, its NotFoundException reaches the caller.
        Result result = delegate.decode(center, hints);
        offsetPoints(result.getResultPoints(), quarterWidth, quarterHeight);
        return result;
    }

    @Override
    public void reset() {
        // Only the delegate holds state to reset.
        delegate.reset();
    }


    /**
     * Writes shifted copies back into the array passed in and skips null entries; a null array is
     * left alone.
     */
    private static void offsetPoints(ResultPoint[] points, int dx, int dy) {
        if (points == null) {
            return;
        }
        for (int i = 0; i < points.length; i++) {
            ResultPoint point = points[i];
            if (point != null) {
                points[i] = new ResultPoint(point.getX() + dx, point.getY() + dy);
            }
        }
    }
}
