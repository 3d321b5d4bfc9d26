package app.barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.util.Map;

/**
 * Returns every result found in one image, not just the first.
 */
public interface MultiBarcodeReader {

    Result[] decodeMultiple(BinaryBitmap image)
            throws NotFoundException;

    /**
     * The shown implementation throws NotFoundException instead of returning an empty array.
     */
    Result[] decodeMultipleWithHints(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException;
}
