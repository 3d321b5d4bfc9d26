/*
 * Renders text as a QR code Bitmap. The text is encoded as UTF-8 with error correction level H and
 * a one-module margin, at the requested size. cropMatrix then trims the result to the bounding box
 * of its dark cells, which removes the quiet zone and any padding the writer added. Because of
 * this, the bitmap can be smaller than the width and height that were asked for. Dark cells use
 * the caller's color and light cells are 0xFFFFFFFF. Any exception makes the method return null.
 */
package com.lorlavik.lib.base.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {

    // 裁剪到包含内容的外接矩形
    private static BitMatrix cropMatrix(BitMatrix matrix) {
        // Cell (x, y) of the copy is read from (rect[0] + x, rect[1] + y); e.g. rect[2] = 100 gives
        // 100 columns.
        int[] rect = matrix.getEnclosingRectangle();
        int width = rect[2];
        int height = rect[3];

        // The copy has rect[2] by rect[3] cells, one for each cell inside the enclosing rectangle.
        BitMatrix cropped = new BitMatrix(width, height);
        cropped.clear();

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                if (matrix.get(rect[0] + x, rect[1] + y)) {
                    cropped.set(x, y);
                }
            }
        }
        return cropped;
    }

    public static Bitmap createQrBitmap(String content, int color, int width, int height) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);

            BitMatrix rawMatrix = new QRCodeWriter().encode(
                    content,
                    BarcodeFormat.QR_CODE,
                    width,
                    height,
                    hints
            );
            // The crop removes the margin set by the MARGIN hint, so the finished bitmap has no
            // quiet zone around the code.
            BitMatrix bitMatrix = cropMatrix(rawMatrix);

            int matrixWidth = bitMatrix.getWidth();
            int matrixHeight = bitMatrix.getHeight();
            int[] pixels = new int[matrixWidth * matrixHeight];

            for (int y = 0; y < matrixHeight; y++) {
                for (int x = 0; x < matrixWidth; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row by row. For a 100-wide matrix, cell (3, 2) goes to
                        // index 2 * 100 + 3 = 203.
                        pixels[y * matrixWidth + x] = color;
                    } else {
                        pixels[y * matrixWidth + x] = 0xFFFFFFFF; // 白色背景
                    }
                }
            }

            // RGB_565 keeps no alpha, so a translucent color loses its transparency.
            return Bitmap.createBitmap(pixels, 0, matrixWidth, matrixWidth, matrixHeight, Bitmap.Config.RGB_565);

        } catch (Exception e) {
            // Exceptions from encoding and from bitmap creation end here, and the caller gets null
            // instead of a Bitmap.
            return null;
        }
    }
}
