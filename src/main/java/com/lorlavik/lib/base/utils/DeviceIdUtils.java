/*
 * Builds a hashed device identifier from the build serial and, optionally, the cached Android ID,
 * and falls back to a random UUID kept in two places. The UUID lives both in private
 * SharedPreferences and in a file under a directory chosen by API level. Whichever copy is found
 * restores the missing one, so the same UUID keeps feeding the hash. readUuidFromFile, hasUuidFile
 * and writeUuidFile must choose the directory the same way, or they would address different files.
 */
package com.lorlavik.lib.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Writer;
import java.util.UUID;

import hash.HashUtil;

/**
 * 生成设备唯一ID的工具类
 */
public class DeviceIdUtils {

    /**
     * 是否将Android ID加入设备ID
     */
    public static volatile boolean useAndroidId;
    public static volatile boolean useWifiIp;

    /**
     * Name of the preferences file that holds the UUID under the key "uuid".
     */
    public static final String UUID_PREFS_NAME = "VVIC_UUID_SP";
    public static final String UUID_FILE_NAME = ".uuid";

    /**
     * 获取设备ID
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // The ID is serial plus Android ID (when enabled), with a UUID only when the serial is
        // empty or the placeholder and the Android ID is empty.
        // The result is hashed, so changing the parts or their order changes every device's ID.
        StringBuilder idBuilder = new StringBuilder();

        // Build.SERIAL may be empty or Build.UNKNOWN. An empty value adds nothing.
        String serialNumber = Build.SERIAL;
        if (!TextUtils.isEmpty(serialNumber)) {
            idBuilder.append(serialNumber);
        }

        String androidId = "";
        if (useAndroidId) {
            // This is the value DeviceInfoUtils.saveAndroidId cached earlier, so the Android ID
            // only contributes after that method has run.
            androidId = DeviceInfoUtils.getAndroidId();
        }
        if (!TextUtils.isEmpty(androidId)) {
            idBuilder.append(androidId);
        }

        // 序列号无效且Android ID为空时，使用持久化的UUID
        if (TextUtils.isEmpty(idBuilder.toString()) || Build.UNKNOWN.equals(idBuilder.toString())) {
            // Example: serial "unknown" with useAndroidId false gives the builder "unknown", which
            // matches Build.UNKNOWN, so the builder is cleared and a UUID takes its place.
            idBuilder.setLength(0);
            String uuidFromPrefs = readUuidFromPrefs(context);
            if (!TextUtils.isEmpty(uuidFromPrefs)) {
                // When the prefs copy exists, the file is written only if it is missing or empty,
                // so the prefs value is never replaced by the file's.
                boolean hasUuidFile = hasUuidFile(context);
                if (!hasUuidFile) {
                    writeUuidFile(context, uuidFromPrefs);
                }
                idBuilder.append(uuidFromPrefs);
            } else {
                boolean hasUuidFile = hasUuidFile(context);
                if (!hasUuidFile) {
                    // When neither copy exists, a fresh random UUID is stored in both places
                    // before it is used.
                    String uuid = UUID.randomUUID().toString();
                    saveUuidToPrefs(context, uuid);
                    writeUuidFile(context, uuid);
                    idBuilder.append(uuid);
                } else {
                    // When only the file copy exists, its first line is copied back into prefs, so
                    // later calls find it there first.
                    String uuid = readUuidFromFile(context);
                    saveUuidToPrefs(context, uuid);
                    idBuilder.append(uuid);
                }
            }
        }
        return HashUtil.hash(idBuilder.toString());
    }

    private static String readUuidFromFile(Context context) {
        File updateDir;
        // API level R and above prefer external storage. The same branch appears in hasUuidFile
        // and writeUuidFile and must stay identical.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            updateDir = StorageUtils.getUpdateDirPreferExternal(context);
        } else {
            updateDir = StorageUtils.getUpdateDir(context);
        }
        File uuidFile = new File(updateDir, UUID_FILE_NAME);
        BufferedReader reader = null;
        String uuid = "";
        try {
            reader = new BufferedReader(new FileReader(uuidFile));
            uuid = reader.readLine();
            // Only the first line is read. Any read failure yields the empty string.
            return uuid;
        } catch (Exception e) {
            return uuid;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignore) {
                }
            }
        }
    }

    private static String readUuidFromPrefs(Context context) {
        String uuid = "";
        SharedPreferences preferences = context.getSharedPreferences(UUID_PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key yields the empty string, which getDeviceId treats as no stored UUID.
        uuid = preferences.getString("uuid", "");
        return uuid;
    }

    /**
     * 判断是否存在uuid文件
     */
    private static boolean hasUuidFile(Context context) {
        File updateDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            updateDir = StorageUtils.getUpdateDirPreferExternal(context);
        } else {
            updateDir = StorageUtils.getUpdateDir(context);
        }
        File uuidFile = new File(updateDir, UUID_FILE_NAME);
        // An empty file counts as absent, so a zero-length file is overwritten rather than read.
        return uuidFile.exists() && uuidFile.isFile() && uuidFile.length() > 0;
    }

    private static void writeUuidFile(Context context, String uuid) {
        File updateDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            updateDir = StorageUtils.getUpdateDirPreferExternal(context);
        } else {
            updateDir = StorageUtils.getUpdateDir(context);
        }
        File uuidFile = new File(updateDir, UUID_FILE_NAME);
        Writer fileWriter = null;
        try {
            fileWriter = new FileWriter(uuidFile);
            fileWriter.write(uuid);
            fileWriter.flush();
        } catch (Exception e) {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (Exception ignore) {
                }
            }
            // A failed write removes the file, so hasUuidFile won't later accept a partial UUID.
            uuidFile.delete();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (Exception ignore) {
                }
            }
        }
    }

    private static void saveUuidToPrefs(Context context, String uuid) {
        SharedPreferences preferences = context.getSharedPreferences(UUID_PREFS_NAME, Context.MODE_PRIVATE);
        // apply() writes asynchronously: readUuidFromPrefs sees the value at once, but it may
        // reach disk later.
        preferences.edit().putString("uuid", uuid).apply();
    }

}
