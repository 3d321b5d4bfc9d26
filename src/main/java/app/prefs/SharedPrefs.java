/*
 * Wraps two private SharedPreferences files named after the package, one ending in "_account_sp"
 * and one in "_other_sp". The plain key getters and putters use the "_other_sp" file. saveObject,
 * loadObject and putPrefixedString use the account file with keys of the form prefix + "." + name,
 * so values written by one can be read by the others. The numbered methods hold the logic and the
 * unnumbered ones near the end forward to them. Every call reaches the files through
 * BaseApplication.instance, so that instance must be set first.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.lorlavik.lib.base.BaseApplication;

import java.lang.reflect.Field;

public class SharedPrefs {
    public static final String emptyString = "";
    public static final String accountSpSuffix = "_account_sp";
    public static final String otherSpSuffix = "_other_sp";
    public static final int defaultInt = 0;

    /**
     * For a package "a.b" the file is "a.b_account_sp", opened in MODE_PRIVATE.
     */
    public static SharedPreferences getAccountPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + accountSpSuffix, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean4(String key) {
        return getBoolean3(key, false);
    }

    /**
     * A key stored under a different type makes getBoolean throw ClassCastException instead of
     * returning the default.
     */
    public static boolean getBoolean3(String key, boolean defaultValue) {
        SharedPreferences otherPreferences = getOtherPreferences(BaseApplication.instance.getApplicationContext());
        return otherPreferences.getBoolean(key, defaultValue);
    }

    /**
     * Reads the stored value for a field under the key prefix + "." + field name and returns it as
     * text, so setFieldValue can parse it back. Example: prefix "user" and an int field age give
     * the key "user.age"; a stored 5 returns "5" and a missing key returns "0". String and
     * Character fields are read with default "". Any type not tested here, such as double or
     * short, returns "" without reading.
     */
    private static Object stringifyField(Field field, String prefix, SharedPreferences sharedPreferences) throws ClassCastException {
        String keyPrefix = prefix + ".";
        field.setAccessible(true);
        Class<?> type = field.getType();
        if (String.class != type) {
            if (Character.class != type) {
                if (Integer.TYPE == type || Integer.class == type) {
                    return String.valueOf(sharedPreferences.getInt(keyPrefix + field.getName(), 0));
                }
                if (Boolean.class == type || Boolean.TYPE == type) {
                    return String.valueOf(sharedPreferences.getBoolean(keyPrefix + field.getName(), false));
                }
                if (Long.TYPE == type || Long.class == type) {
                    return String.valueOf(sharedPreferences.getLong(keyPrefix + field.getName(), 0L));
                }
                if (Float.TYPE == type || Float.class == type) {
                    return String.valueOf(sharedPreferences.getFloat(keyPrefix + field.getName(), 0.0f));
                }
                return "";
            }
        }
        return sharedPreferences.getString(keyPrefix + field.getName(), "");
    }

    public static float getFloat2(String key) {
        SharedPreferences otherPreferences = getOtherPreferences(BaseApplication.instance.getApplicationContext());
        return otherPreferences.getFloat(key, 0.0f);
    }

    public static int getInt3(String key) {
        SharedPreferences otherPreferences = getOtherPreferences(BaseApplication.instance.getApplicationContext());
        return otherPreferences.getInt(key, defaultInt);
    }

    public static int getInt2(String key, int defaultValue) {
        SharedPreferences otherPreferences = getOtherPreferences(BaseApplication.instance.getApplicationContext());
        return otherPreferences.getInt(key, defaultValue);
    }

    public static long getLong2(String key) {
        SharedPreferences otherPreferences = getOtherPreferences(BaseApplication.instance.getApplicationContext());
        return otherPreferences.getLong(key, 0L);
    }

    /**
     * Creates cls through its no-argument constructor, then fills each field declared by cls
     * itself (superclass fields are not visited) from the account file. stringifyField turns each
     * stored value into text and setFieldValue parses it into the field's type, so keys must match
     * those written by saveObject or putPrefixedString with the same prefix.
     */
    public static Object loadObject(Class<?> cls, String prefix) throws InstantiationException, IllegalAccessException, ClassCastException {
        Object object = cls.newInstance();
        SharedPreferences accountPreferences = getAccountPreferences(BaseApplication.instance.getApplicationContext());
        Field[] declaredFields = object.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            setFieldValue(field, object, stringifyField(field, prefix, accountPreferences));
        }
        return object;
    }

    /**
     * Backing file for all key-based getters and putters; for package "a.b" it is "a.b_other_sp".
     */
    public static SharedPreferences getOtherPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + otherSpSuffix, Context.MODE_PRIVATE);
    }

    public static String getString4(String key) {
        SharedPreferences otherPreferences = getOtherPreferences(BaseApplication.instance.getApplicationContext());
        return otherPreferences.getString(key, emptyString);
    }

    public static String getString3(String key, String defaultValue) {
        SharedPreferences otherPreferences = getOtherPreferences(BaseApplication.instance.getApplicationContext());
        return otherPreferences.getString(key, defaultValue);
    }


    /**
     * Like every putter here, apply updates the in-memory map at once and writes to disk in the
     * background, so a following get already sees the new value.
     */
    public static void putBoolean2(String key, boolean value) {
        Editor edit = getOtherPreferences(BaseApplication.instance.getApplicationContext()).edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * Writes one field under the same prefix + "." + name key that stringifyField reads. field.get
     * returns a boxed value that is cast to the matching wrapper and unboxed for the Editor call,
     * so a null Integer, Boolean, Long or Float field throws NullPointerException. String and
     * Character values go through String.valueOf, and fields of other types such as double or
     * short are not written. Each field opens and applies its own Editor.
     */
    private static void saveField(Field field, String prefix, SharedPreferences sharedPreferences, Object object) throws IllegalArgumentException, IllegalAccessException {
        String keyPrefix = prefix + ".";
        field.setAccessible(true);
        Class<?> type = field.getType();
        if (String.class != type) {
            if (Character.class != type) {
                if (Integer.TYPE != type) {
                    if (Integer.class != type) {
                        if (Boolean.TYPE != type) {
                            if (Boolean.class != type) {
                                if (Long.class != type) {
                                    if (Long.TYPE != type) {
                                        if (Float.class == type || Float.TYPE == type) {
                                            sharedPreferences.edit().putFloat(keyPrefix + field.getName(), (Float) field.get(object)).apply();
                                            return;
                                        }
                                        return;
                                    }
                                }
                                sharedPreferences.edit().putLong(keyPrefix + field.getName(), (Long) field.get(object)).apply();
                                return;
                            }
                        }
                        sharedPreferences.edit().putBoolean(keyPrefix + field.getName(), (Boolean) field.get(object)).apply();
                        return;
                    }
                }
                sharedPreferences.edit().putInt(keyPrefix + field.getName(), (Integer) field.get(object)).apply();
                return;
            }
        }
        sharedPreferences.edit().putString(keyPrefix + field.getName(), String.valueOf(field.get(object))).apply();
    }

    public static void putFloat2(String key, float value) {
        Editor edit = getOtherPreferences(BaseApplication.instance.getApplicationContext()).edit();
        edit.putFloat(key, value);
        edit.apply();
    }

    public static void putInt2(String key, int value) {
        Editor edit = getOtherPreferences(BaseApplication.instance.getApplicationContext()).edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static void putLong2(String key, long value) {
        Editor edit = getOtherPreferences(BaseApplication.instance.getApplicationContext()).edit();
        edit.putLong(key, value);
        edit.apply();
    }

    /**
     * Writes each field declared by the object's own class into the account file. loadObject with
     * the same class and prefix reads back int, long, float, boolean and String fields.
     */
    public static void saveObject(Object object, String prefix) throws IllegalArgumentException, IllegalAccessException {
        SharedPreferences accountPreferences = getAccountPreferences(BaseApplication.instance.getApplicationContext());
        Field[] declaredFields = object.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            saveField(field, prefix, accountPreferences, object);
        }
    }

    /**
     * Uses the same prefix + "." + key form as saveObject. With prefix "user" and key "name" the
     * value lands at "user.name", and loadObject fills a String field called name from it.
     */
    public static void putPrefixedString(String key, String value, String prefix) {
        Editor edit = getAccountPreferences(BaseApplication.instance.getApplicationContext()).edit();
        edit.putString(prefix + "." + key, value);
        edit.apply();
    }


    public static void putString2(String key, String value) {
        Editor edit = getOtherPreferences(BaseApplication.instance.getApplicationContext()).edit();
        edit.putString(key, value);
        edit.apply();
    }

    /**
     * Turns the text from stringifyField back into the field's type. "5" becomes int 5, "true"
     * becomes true while any other text parses to false, and String fields take the text as is.
     * Numeric text that does not parse makes the parse call throw NumberFormatException. Character
     * fields keep the first char, and fields of other types keep their constructor value.
     */
    private static void setFieldValue(Field field, Object object, Object value) throws IllegalArgumentException, IllegalAccessException {
        field.setAccessible(true);
        Class<?> type = field.getType();
        if (Integer.TYPE == type || Integer.class == type) {
            field.set(object, Integer.parseInt(value.toString()));
        } else if (String.class == type) {
            field.set(object, value);
        } else if (Long.TYPE == type || Long.class == type) {
            field.set(object, Long.parseLong(value.toString()));
        } else if (Float.TYPE == type || Float.class == type) {
            field.set(object, Float.parseFloat(value.toString()));
        } else if (Short.TYPE == type || Short.class == type) {
            field.set(object, Short.parseShort(value.toString()));
        } else if (Double.TYPE == type || Double.class == type) {
            field.set(object, Double.parseDouble(value.toString()));
        } else if (Character.TYPE == type || Character.class == type) {
            field.set(object, value.toString().charAt(0));
        } else if (Boolean.TYPE == type || Boolean.class == type) {
            field.set(object, Boolean.parseBoolean(value.toString()));
        }
    }

    /**
     * This and the unnumbered methods below forward to the numbered versions, so they share the
     * "_other_sp" file and the same defaults.
     */
    public static SharedPreferences getPreferences(Context context) {
        return getOtherPreferences(context);
    }

    public static String getString(String key) {
        return getString4(key);
    }

    public static String getString(String key, String defaultValue) {
        return getString3(key, defaultValue);
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        return getString3(key, defaultValue);
    }

    public static void putString(String key, String value) {
        putString2(key, value);
    }

    public static boolean getBoolean(String key) {
        return getBoolean4(key);
    }

    public static void putBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }

    public static int getInt(String key) {
        return getInt3(key);
    }

    public static void putInt(String key, int value) {
        putInt2(key, value);
    }

    public static long getLong(String key) {
        return getLong2(key);
    }

    public static void putLong(String key, long value) {
        putLong2(key, value);
    }

    public static float getFloat(String key) {
        return getFloat2(key);
    }
}
