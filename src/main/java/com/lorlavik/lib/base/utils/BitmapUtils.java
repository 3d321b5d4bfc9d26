/*
 * Bitmap helpers for saving to a file, drawing a View into a bitmap, HTTP download, Base64
 * decoding, size-bounded compression and sampled decoding. All downloads share one OkHttpClient
 * that is created lazily. Every size-bounded path goes through compress, which lowers the quality
 * in steps of 10 until the output fits or the quality reaches 10. The download paths return null
 * on any failure instead of throwing.
 */
package com.lorlavik.lib.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片的保存、压缩、截图、下载与解码
 */
public class BitmapUtils {
    /**
     * Created on first use by client(), then shared by every download.
     */
    private static OkHttpClient client;

    /**
     * 存成 PNG，成功为 true
     */
    public static boolean saveAsPng(Bitmap bitmap, File file, int quality) {
        if (bitmap == null || file == null) return false;
        File parent = file.getParentFile();
        // Missing parent directories are created first; if mkdirs fails, opening the file below
        // fails too and the method returns false.
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 把 view 按给定宽高画成图片
     */
    public static Bitmap captureView(View view, int width, int height) {
        // Width and height are clamped to at least 1, because createBitmap throws on zero or
        // negative sizes. The view draws with its current layout; it is not measured here.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 下载图片，失败为 null（需在子线程调用）
     */
    public static Bitmap downloadBitmap(String url) {
        byte[] bytes = download(url);
        // decodeByteArray returns null for bytes that are not an image, so a successful download
        // can still give null.
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 下载图片并压成不超过 maxKb 的 JPEG（分享缩略图用），失败为 null
     */
    public static byte[] downloadCroppedJpeg(String url, int maxKb) {
        Bitmap bitmap = downloadBitmap(url);
        return bitmap == null ? null : compressToBytes(Bitmap.CompressFormat.JPEG, bitmap, maxKb);
    }

    /**
     * Base64 文本（可带 "data:image/...;base64," 前缀）解成字节
     */
    public static byte[] decodeBase64Bytes(String base64) {
        // Null input gives an empty array instead of an exception.
        if (base64 == null) return new byte[0];
        int comma = base64.indexOf(',');
        // The prefix is stripped only when the text starts with "data:" and has a comma; for
        // example, "data:image/png;base64,AAAA" becomes "AAAA".
        if (base64.startsWith("data:") && comma > 0) base64 = base64.substring(comma + 1);
        return Base64.decode(base64, Base64.DEFAULT);
    }

    /**
     * 压缩到不超过 maxKb 千字节：质量从 100 起每次降 10，最低 10
     */
    public static byte[] compressToBytes(Bitmap.CompressFormat format, Bitmap bitmap, int maxKb) {
        // Converts kilobytes to bytes using long arithmetic; for example, maxKb 32 gives 32768
        // bytes.
        return compress(format, bitmap, maxKb * 1024L);
    }

    /**
     * 压缩到不超过 maxBytes 字节并写入文件，成功为 true
     */
    public static boolean compressToFile(Bitmap.CompressFormat format, Bitmap bitmap, int maxBytes, File file) {
        // The whole compressed image is built in memory before the file is opened.
        byte[] data = compress(format, bitmap, maxBytes);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 按目标宽高取样解码，省内存
     */
    public static Bitmap decodeSampledFile(File file, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the bounds: it fills outWidth and outHeight without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        // Doubles the sample while the halved image still meets both targets. For example, a
        // 4000x3000 image with a 1000x1000 target gets sample 2, since sample 4 would give 750 for
        // the height. A zero or negative target keeps sample 1, which decodes at full size.
        while (reqWidth > 0 && reqHeight > 0 && options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    public static byte[] downloadCompressedJpeg(String url, int maxKb) {
        return downloadCroppedJpeg(url, maxKb);
    }

    /**
     * 按目标宽高取样解码，并把原图宽高写进 imageSize[0..1]、格式（MIME，例如 "image/jpeg"）写进 format[0]
     */
    public static Bitmap decodeSampledFileWithInfo(File file, int reqWidth, int reqHeight, int[] imageSize, String[] format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (imageSize != null && imageSize.length >= 2) {
            imageSize[0] = options.outWidth;
            imageSize[1] = options.outHeight;
        }
        if (format != null && format.length >= 1) {
            format[0] = options.outMimeType;
        }
        // The original size and format come from the bounds pass above, and decodeSampledFile then
        // reads the file again.
        return decodeSampledFile(file, reqWidth, reqHeight);
    }

    /**
     * 按目标宽高取样解码资源图片
     */
    public static Bitmap decodeSampledResource(android.content.res.Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int sample = 1;
        // Uses the same halving rule as decodeSampledFile, applied to the resource's bounds.
        while (reqWidth > 0 && reqHeight > 0 && options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    private static byte[] compress(Bitmap.CompressFormat format, Bitmap bitmap, long maxBytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(format, quality, out);
        // For example, a 250000-byte result at quality 100 with a 102400-byte limit is retried at
        // 90, then 80, and so on. At quality 10 the loop stops even if the output is still too
        // large, so the result can exceed maxBytes.
        while (out.size() > maxBytes && quality > 10) {
            quality -= 10;
            // reset discards the previous attempt, so size() measures only the current quality.
            out.reset();
            bitmap.compress(format, quality, out);
        }
        return out.toByteArray();
    }

    private static byte[] download(String url) {
        if (url == null || url.isEmpty()) return null;
        // execute blocks until the response arrives. Try-with-resources closes the response on
        // every path, including early returns.
        try (Response response = client().newCall(new Request.Builder().url(url).build()).execute()) {
            // Any status outside 2xx, or a response without a body, gives null.
            if (!response.isSuccessful() || response.body() == null) return null;
            try (InputStream in = response.body().byteStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                return out.toByteArray();
            }
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * synchronized so that concurrent first downloads create only one client.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }
}
