package app.barcode;

import com.google.zxing.c_2;
import com.google.zxing.e_2;
import com.google.zxing.m_2;
import com.google.zxing.r_2;

import java.util.Map;

/**
 * Returns every result found in one image, not just the first.
 */
public interface MultiBarcodeReader {

    r_2[] decodeMultiple(c_2 image)
            throws m_2;

    /**
     * The shown implementation throws m_2 instead of returning an empty array.
     */
    r_2[] decodeMultipleWithHints(c_2 image, Map<e_2, ?> hints)
            throws m_2;
}
