/*
 * Finds several barcodes in one image. It decodes the image with the wrapped Reader, then recurses
 * into the strips to the left of, above, to the right of and below the decoded barcode's result
 * points. Each strip is a crop, so the offsets of its left and top edges are carried down and
 * added to the result points, which puts every result in the coordinates of the original image.
 * Results keep depth-first discovery order and are deduplicated by text.
 */
package app.barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RecursiveMultiReader implements MultiBarcodeReader {

    /**
     * A strip is searched only when it is more than 100 pixels wide (left, right) or high (above,
     * below).
     */
    private static final int MIN_SIZE = 100;
    /**
     * Depths 0 through 4 are decoded, so there are at most five levels of crops.
     */
    private static final int MAX_DEPTH = 4;

    private final Reader reader;

    public RecursiveMultiReader(Reader reader) {
        this.reader = reader;
    }

    @Override
    public Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException {
        return decodeMultipleWithHints(image, null);
    }

    @Override
    public Result[] decodeMultipleWithHints(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException {
        List<Result> results = new ArrayList<>();
        collectDecodes(image, hints, results, 0, 0, 0);
        if (results.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        return results.toArray(new Result[results.size()]);
    }

    private void collectDecodes(BinaryBitmap image, Map<DecodeHintType, ?> hints,
                                List<Result> results, int xOffset, int yOffset, int currentDepth) {
        if (currentDepth > MAX_DEPTH) {
            return;
        }

        Result result;
        try {
            // ReaderException covers not-found, checksum and format failures, so any decode
            // failure ends this branch.
            result = reader.decode(image, hints);
        } catch (ReaderException re) {
            // No barcode in this partial image, don't bother recursing further
            return;
        }

        // Make sure we did not already find the same barcode in different recursive call
        boolean alreadyFound = false;
        Iterator<Result> it = results.iterator();
        while (it.hasNext()) {
            // Two distinct barcodes with equal text are kept only once, but the duplicate still
            // drives the recursion below.
            if (it.next().getText().equals(result.getText())) {
                alreadyFound = true;
                break;
            }
        }
        if (!alreadyFound) {
            results.add(translateResult(result, xOffset, yOffset));
        }

        ResultPoint[] resultPoints = result.getResultPoints();
        if (resultPoints == null || resultPoints.length == 0) {
            return;
        }

        int width = image.getWidth();
        int height = image.getHeight();
        // These bounds are in the current crop's own coordinates, not the original image's.
        float minX = width;
        float minY = height;
        float maxX = 0.0f;
        float maxY = 0.0f;
        for (ResultPoint point : resultPoints) {
            if (point == null) {
                continue;
            }
            float x = point.getX();
            float y = point.getY();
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
            // The left and above crops start at column and row 0, so the offsets pass through
            // unchanged. Example: with width 800 and points from x=300 to x=500, the left crop
            // covers 0 to 300 and the right crop starts at 500 with width 300.
            collectDecodes(image.crop(0, 0, (int) minX, height),
                    hints, results, xOffset, yOffset, currentDepth + 1);
        }
        // Decode above barcode
        if (minY > MIN_SIZE) {
            collectDecodes(image.crop(0, 0, width, (int) minY),
                    hints, results, xOffset, yOffset, currentDepth + 1);
        }
        // Decode right of barcode
        if (maxX < width - MIN_SIZE) {
            // The int casts truncate the float bounds, and the strip starts at maxX, so the offset
            // grows by that same truncated value.
            collectDecodes(image.crop((int) maxX, 0, width - (int) maxX, height),
                    hints, results, xOffset + (int) maxX, yOffset, currentDepth + 1);
        }
        // Decode below barcode
        if (maxY < height - MIN_SIZE) {
            collectDecodes(image.crop(0, (int) maxY, width, height - (int) maxY),
                    hints, results, xOffset, yOffset + (int) maxY, currentDepth + 1);
        }
    }

    /**
     * Returns the input unchanged when it has no points. Otherwise it builds a new Result with the
     * same text, raw bytes, format and metadata and with shifted copies of the points, leaving
     * null entries null.
     */
    private static Result translateResult(Result result, int xOffset, int yOffset) {
        ResultPoint[] oldResultPoints = result.getResultPoints();
        if (oldResultPoints == null) {
            return result;
        }
        ResultPoint[] newResultPoints = new ResultPoint[oldResultPoints.length];
        for (int i = 0; i < oldResultPoints.length; i++) {
            ResultPoint oldPoint = oldResultPoints[i];
            if (oldPoint != null) {
                newResultPoints[i] = new ResultPoint(oldPoint.getX() + xOffset, oldPoint.getY()
                        + yOffset);
            }
        }
        Result newResult = new Result(result.getText(), result.getRawBytes(),
                newResultPoints, result.getBarcodeFormat());
        newResult.putAllMetadata(result.getResultMetadata());
        return newResult;
    }
}
