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

    public static SharedPreferences getAccountPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + accountSpSuffix, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean4(String str) {
        return getBoolean3(str, false);
    }

    public static boolean getBoolean3(String str, boolean z) {
        SharedPreferences otherPreferences = getOtherPreferences(BaseApplication.instance.getApplicationContext());
        return otherPreferences.getBoolean(str, z);
    }

    private static Object stringifyField(Field field, String str, SharedPreferences sharedPreferences) throws ClassCastException {
        String str2 = str + ".";
        field.setAccessible(true);
        Class<?> type = field.getType();
        if (String.class != type) {
            if (Character.class != type) {
                if (Integer.TYPE == type || Integer.class == type) {
                    return String.valueOf(sharedPreferences.getInt(str2 + field.getName(), 0));
                }
                if (Boolean.class == type || Boolean.TYPE == type) {
                    return String.valueOf(sharedPreferences.getBoolean(str2 + field.getName(), false));
                }
                if (Long.TYPE == type || Long.class == type) {
                    return String.valueOf(sharedPreferences.getLong(str2 + field.getName(), 0L));
                }
                if (Float.TYPE == type || Float.class == type) {
                    return String.valueOf(sharedPreferences.getFloat(str2 + field.getName(), 0.0f));
                }
                return "";
            }
        }
        return sharedPreferences.getString(str2 + field.getName(), "");
    }

    public static float getFloat2(String str) {
        SharedPreferences otherPreferences = getOtherPreferences(BaseApplication.instance.getApplicationContext());
        return otherPreferences.getFloat(str, 0.0f);
    }

    public static int getInt3(String str) {
        SharedPreferences otherPreferences = getOtherPreferences(BaseApplication.instance.getApplicationContext());
        int i = defaultInt;
        return otherPreferences.getInt(str, i);
    }

    public static int getInt2(String str, int i) {
        SharedPreferences otherPreferences = getOtherPreferences(BaseApplication.instance.getApplicationContext());
        return otherPreferences.getInt(str, i);
    }

    public static long getLong2(String str) {
        SharedPreferences otherPreferences = getOtherPreferences(BaseApplication.instance.getApplicationContext());
        return otherPreferences.getLong(str, 0L);
    }

    public static Object loadObject(Class<?> cls, String str) throws InstantiationException, IllegalAccessException, ClassCastException {
        Object newInstance = cls.newInstance();
        SharedPreferences accountPreferences = getAccountPreferences(BaseApplication.instance.getApplicationContext());
        Field[] declaredFields = newInstance.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            setFieldValue(field, newInstance, stringifyField(field, str, accountPreferences));
        }
        return newInstance;
    }

    public static SharedPreferences getOtherPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + otherSpSuffix, Context.MODE_PRIVATE);
    }

    public static String getString4(String str) {
        SharedPreferences otherPreferences = getOtherPreferences(BaseApplication.instance.getApplicationContext());
        String s = emptyString;
        return otherPreferences.getString(str, s);
    }

    public static String getString3(String str, String str2) {
        SharedPreferences otherPreferences = getOtherPreferences(BaseApplication.instance.getApplicationContext());
        return otherPreferences.getString(str, str2);
    }


    public static void putBoolean2(String str, boolean z) {
        Editor edit = getOtherPreferences(BaseApplication.instance.getApplicationContext()).edit();
        edit.putBoolean(str, z);
        edit.apply();
    }

    private static void saveField(Field field, String str, SharedPreferences sharedPreferences, Object obj) throws IllegalArgumentException, IllegalAccessException {
        String str2 = str + ".";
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
                                            sharedPreferences.edit().putFloat(str2 + field.getName(), field.getFloat(obj)).apply();
                                            return;
                                        }
                                        return;
                                    }
                                }
                                long j = field.getLong(obj);
                                Editor edit = sharedPreferences.edit();
                                StringBuilder sb = new StringBuilder();
                                sb.append(str2);
                                sb.append(field.getName());
                                edit.putLong(sb.toString(), j).apply();
                                return;
                            }
                        }
                        sharedPreferences.edit().putBoolean(str2 + field.getName(), field.getBoolean(obj)).apply();
                        return;
                    }
                }
                int i = field.getInt(obj);
                Editor edit2 = sharedPreferences.edit();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(str2);
                sb2.append(field.getName());
                edit2.putInt(sb2.toString(), i).apply();
                return;
            }
        }
        String valueOf = String.valueOf(field.get(obj));
        Editor edit3 = sharedPreferences.edit();
        StringBuilder sb3 = new StringBuilder();
        sb3.append(str2);
        sb3.append(field.getName());
        edit3.putString(sb3.toString(), valueOf).apply();
    }

    public static void putFloat2(String str, float f) {
        Editor edit = getOtherPreferences(BaseApplication.instance.getApplicationContext()).edit();
        edit.putFloat(str, f);
        edit.apply();
    }

    public static void putInt2(String str, int i) {
        Editor edit = getOtherPreferences(BaseApplication.instance.getApplicationContext()).edit();
        edit.putInt(str, i);
        edit.apply();
    }

    public static void putLong2(String str, long j) {
        Editor edit = getOtherPreferences(BaseApplication.instance.getApplicationContext()).edit();
        edit.putLong(str, j);
        edit.apply();
    }

    public static void saveObject(Object obj, String str) throws IllegalArgumentException, IllegalAccessException {
        SharedPreferences accountPreferences = getAccountPreferences(BaseApplication.instance.getApplicationContext());
        Field[] declaredFields = obj.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            saveField(field, str, accountPreferences, obj);
        }
    }

    public static void putPrefixedString(String str, String str2, String str3) {
        Editor edit = getAccountPreferences(BaseApplication.instance.getApplicationContext()).edit();
        edit.putString(str3 + "." + str, str2);
        edit.apply();
    }


    public static void putString2(String str, String str2) {
        Editor edit = getOtherPreferences(BaseApplication.instance.getApplicationContext()).edit();
        edit.putString(str, str2);
        edit.apply();
    }

    private static void setFieldValue(Field field, Object obj, Object obj2) throws IllegalArgumentException, IllegalAccessException {
        field.setAccessible(true);
        Class<?> type = field.getType();
        if (Integer.TYPE == type || Integer.class == type) {
            field.set(obj, Integer.valueOf(Integer.parseInt(obj2.toString())));
        } else if (String.class == type) {
            field.set(obj, obj2);
        } else if (Long.TYPE == type || Long.class == type) {
            field.set(obj, Long.valueOf(Long.parseLong(obj2.toString())));
        } else if (Float.TYPE == type || Float.class == type) {
            field.set(obj, Float.valueOf(Float.parseFloat(obj2.toString())));
        } else if (Short.TYPE == type || Short.class == type) {
            field.set(obj, Short.valueOf(Short.parseShort(obj2.toString())));
        } else if (Double.TYPE == type || Double.class == type) {
            field.set(obj, Double.valueOf(Double.parseDouble(obj2.toString())));
        } else if (Character.TYPE == type || Character.class == type) {
            field.set(obj, Character.valueOf(obj2.toString().charAt(0)));
        } else if (Boolean.TYPE == type || Boolean.class == type) {
            field.setBoolean(obj, Boolean.parseBoolean(obj2.toString()));
        }
    }

    public static SharedPreferences getPreferences(Context context) {
        return getOtherPreferences(context);
    }

    public static String getString(String str) {
        return getString4(str);
    }

    public static String getString(String str, String str2) {
        return getString3(str, str2);
    }

    public static String getStringOrDefault(String str, String str2) {
        return getString3(str, str2);
    }

    public static void putString(String str, String str2) {
        putString2(str, str2);
    }

    public static boolean getBoolean(String str) {
        return getBoolean4(str);
    }

    public static void putBoolean(String str, boolean z) {
        putBoolean2(str, z);
    }

    public static int getInt(String str) {
        return getInt3(str);
    }

    public static void putInt(String str, int i) {
        putInt2(str, i);
    }

    public static long getLong(String str) {
        return getLong2(str);
    }

    public static void putLong(String str, long j) {
        putLong2(str, j);
    }

    public static float getFloat(String str) {
        return getFloat2(str);
    }
}
