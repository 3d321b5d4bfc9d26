package com.lorlavik.lib.base.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 应用用到的目录（分享图、图片缓存、上传、更新包、裁剪、下载）和文件下载、保存到相册/下载目录
 */
public class StorageUtils {
    private static final String APP_DIR = "vvic";
    private static OkHttpClient client;

    public static File getImageShareDir(Context context) {
        return dir(context.getFilesDir(), "share");
    }

    public static File getImageShareDirPreferExternal(Context context) {
        File external = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return external != null ? dir(external, "share") : getImageShareDir(context);
    }

    public static File getImageCacheDir(Context context) {
        return dir(context.getCacheDir(), "image");
    }

    public static File getUploadDir(Context context) {
        return dir(context.getFilesDir(), "upload");
    }

    public static File getUploadDirPreferExternal(Context context) {
        File external = context.getExternalFilesDir(null);
        return external != null ? dir(external, "upload") : getUploadDir(context);
    }

    /**
     * 路径在上传目录（内部或外部）里
     */
    public static boolean isPathInUploadDir(Context context, String path) {
        if (TextUtils.isEmpty(path)) return false;
        return path.startsWith(getUploadDir(context).getAbsolutePath())
                || path.startsWith(getUploadDirPreferExternal(context).getAbsolutePath());
    }

    public static File getUpdateDir(Context context) {
        return dir(context.getCacheDir(), "update");
    }

    public static File getUpdateDirPreferExternal(Context context) {
        File external = context.getExternalCacheDir();
        return external != null ? dir(external, "update") : getUpdateDir(context);
    }

    public static File getCropDir(Context context) {
        return dir(context.getCacheDir(), "crop");
    }

    /** Android 11 以前：公共下载目录下的应用目录 */
    public static File getLegacyDownloadDir(Context context) {
        return dir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), APP_DIR);
    }

    /** Android 11 起：应用自己的下载目录 */
    public static File getScopedDownloadDir(Context context) {
        File external = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return external != null ? external : dir(context.getFilesDir(), "download");
    }

    public static File getLegacyImageDir(Context context) {
        return dir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), APP_DIR);
    }

    public static File getScopedImageDir(Context context) {
        File external = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return external != null ? external : dir(context.getFilesDir(), "pictures");
    }

    public static File getPictureDir(Context context) {
        return getLegacyImageDir(context);
    }

    public static File getScopedPictureDir(Context context) {
        return getScopedImageDir(context);
    }

    /**
     * 扩展名（不含点），没有时为 ""
     */
    public static String getExtension(String name) {
        if (name == null) return "";
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot + 1);
    }

    public static String getFileExtension(String name) {
        return getExtension(name);
    }

    /**
     * 下载 url 到 file，成功为 true；失败时不留下残缺文件
     */
    public static boolean downloadToFile(File file, String url) {
        if (file == null || TextUtils.isEmpty(url)) return false;
        try (Response response = client().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) return false;
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                copy(in, out);
            }
            return true;
        } catch (IOException | IllegalArgumentException e) {
            file.delete();
            return false;
        }
    }

    public static boolean downloadFile(File file, String url) {
        return downloadToFile(file, url);
    }

    /**
     * 把文件存进系统下载目录，返回它的 Uri；失败为 null
     */
    public static Uri saveFileToDownloads(Context context, File file, String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Downloads.DISPLAY_NAME, name);
            return insertAndCopy(context, MediaStore.Downloads.EXTERNAL_CONTENT_URI, values, file);
        }
        File target = new File(getLegacyDownloadDir(context), name);
        return copyFile(file, target) ? Uri.fromFile(target) : null;
    }

    /**
     * 把图片存进系统相册，返回它的 Uri；失败为 null
     */
    public static Uri getMediaStoreUri(Context context, File file, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        return insertAndCopy(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values, file);
    }

    private static Uri insertAndCopy(Context context, Uri collection, ContentValues values, File file) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(collection, values);
        if (uri == null) return null;
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) throw new IOException("no output for " + uri);
            copy(in, out);
            return uri;
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            return null;
        }
    }

    private static boolean copyFile(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private static File dir(File parent, String name) {
        File dir = new File(parent, name);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }
}
