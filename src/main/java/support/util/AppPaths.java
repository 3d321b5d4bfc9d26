/*
 * Resolves app-private directory paths from a Context. When the platform call returns null, it
 * falls back to a fixed subfolder of the data directory.
 */
package support.util;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * 应用目录路径工具类。
 */
public final class AppPaths {

    /**
     * 返回代码缓存目录路径，不可用时退回缓存目录。
     */
    @NonNull
    public static String getCodeCacheDirPath(@NonNull Context context) {
        // Tries the code cache, then the cache dir; if both are null, the result is the data dir
        // path plus /cache.
        File file = context.getCodeCacheDir();
        if (file == null) {
            file = context.getCacheDir();
        }
        if (file == null) {
            file = new File(getDataDirPath(context), "cache");
        }
        return file.getPath();
    }

    private static String getDataDirPath(Context context) {
        return context.getDataDir().getPath();
    }

    @NonNull
    public static String getFlutterDirPath(@NonNull Context context) {
        // getDir names its folder app_ plus the given name, so the null fallback points at that
        // same app_flutter folder.
        File file = context.getDir("flutter", Context.MODE_PRIVATE);
        if (file == null) {
            file = new File(getDataDirPath(context), "app_flutter");
        }
        return file.getPath();
    }

    /**
     * 返回文件目录路径。
     */
    @NonNull
    public static String getFilesDirPath(@NonNull Context context) {
        File file = context.getFilesDir();
        if (file == null) {
            file = new File(getDataDirPath(context), "files");
        }
        return file.getPath();
    }
}
