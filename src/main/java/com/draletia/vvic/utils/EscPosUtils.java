/*
 * Holds ESC/POS command bytes, plus helpers that pad receipt text by GBK byte width and turn a
 * Bitmap into a GS v 0 raster command ready to send.
 */
package com.draletia.vvic.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;

/**
 * ESC/POS 指令与排版：小票按 GBK 发送，补齐宽度按 GBK 字节数（一个汉字占两格）计算。
 */
public class EscPosUtils {
    /** ESC @ 初始化打印机 */
    public static final byte[] INIT = {0x1B, 0x40};
    /** ESC 2 默认行间距 */
    public static final byte[] LINE_SPACING_DEFAULT = {0x1B, 0x32};
    /** ESC a n 对齐 */
    public static final byte[] ALIGN_LEFT = {0x1B, 0x61, 0x00};
    public static final byte[] ALIGN_CENTER = {0x1B, 0x61, 0x01};
    /** GS ! n 字符大小：正常、倍宽倍高、倍宽 */
    public static final byte[] TEXT_SIZE_NORMAL = {0x1D, 0x21, 0x00};
    public static final byte[] TEXT_SIZE_LARGE = {0x1D, 0x21, 0x11};
    public static final byte[] TEXT_WIDTH_DOUBLE = {0x1D, 0x21, 0x10};
    /** GS V 66 n 进纸后切纸 */
    public static final byte[] CUT_PAPER = {0x1D, 0x56, 0x42, 0x00};

    private static final Charset GBK = Charset.forName("GBK");

    /**
     * Counts GBK bytes, so "ab" plus one Chinese character measures 4 columns.
     */
    private static int width(String text) {
        return text.getBytes(GBK).length;
    }

    private static String spaces(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(' ');
        }
        return sb.toString();
    }

    /**
     * 左侧补空格到 width 格，已够宽时原样返回
     */
    public static String padLeft(String text, int width) {
        // For example, padLeft("汉字", 6) measures 4 and prepends 2 spaces.
        return spaces(Math.max(0, width - width(text))) + text;
    }

    /**
     * 右侧补空格到 width 格，已够宽时原样返回
     */
    public static String padRight(String text, int width) {
        return text + spaces(Math.max(0, width - width(text)));
    }

    /**
     * GS v 0 光栅位图：亮度低于一半的不透明像素打黑点。doubleWidth、doubleHeight 对应模式 1、2（同时为 3）
     */
    public static byte[] bitmapToRaster(Bitmap bitmap, boolean doubleWidth, boolean doubleHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Rows are packed 8 pixels per byte and rounded up: a 100-pixel-wide bitmap gives 13 bytes
        // per row, with the last 4 bits unused.
        int bytesPerRow = (width + 7) / 8;
        byte[] data = new byte[8 + bytesPerRow * height];
        data[0] = 0x1D;
        data[1] = 0x76;
        data[2] = 0x30;
        data[3] = (byte) ((doubleWidth ? 1 : 0) | (doubleHeight ? 2 : 0));
        // Width in bytes and height in dots are written low byte first, then high byte, so values
        // above 65535 do not fit.
        data[4] = (byte) (bytesPerRow & 0xFF);
        data[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        data[6] = (byte) (height & 0xFF);
        data[7] = (byte) ((height >> 8) & 0xFF);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int pixel = row[x];
                // Integer weights 299/587/114 give a brightness from 0 to 255. Pure red (255,0,0)
                // scores 76, so it prints black.
                int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                // Pixels with alpha below 128 stay white whatever their color, since the array
                // starts all zero.
                if (Color.alpha(pixel) >= 128 && luminance < 128) {
                    // The leftmost pixel takes the high bit: x = 9 sets mask 0x40 in byte 1 of its
                    // row.
                    data[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }
}
