package com.lorlavik.lib.base.utils;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class EmptyCheckUtils {

    /**
     * 判断对象的所有字段是否都为 null。
     *
     * @param obj 需要检查的对象
     * @return 如果对象的所有字段都为 null，则返回 true，否则返回 false
     */
    public static boolean isAllFieldsNull(Object obj) {
        // A null object counts as all-null.
        if (obj == null) {
            return true;
        }
        // Only fields declared on the runtime class are checked, static ones included and
        // superclass fields not. A primitive field is boxed and never null, so it alone makes the
        // result false.
        for (Field field : obj.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            Object value = null;
            try {
                value = field.get(obj);
            } catch (IllegalAccessException e) {
                // A field that cannot be read keeps value null and is treated as null.
                e.printStackTrace();
            }
            if (value != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断 Collection 是否为空
     *
     * @param collection 需要判断的 Collection
     * @return 如果 Collection 为空，返回 true；如果 Collection 不为空，返回 false
     */
    public static boolean isCollectionEmpty(Collection<?> collection) {
        return (collection == null || collection.isEmpty());
    }

    /**
     * 判断 list 是否为空
     *
     * @param list 需要判断的 List
     * @return 如果 List 为空，返回 true；如果 List 不为空，返回 false
     */
    public static boolean isListEmpty(List<Object> list) {
        // Accepts only List<Object>; a List<String> will not compile here, so use isListNotEmpty
        // for typed lists.
        return list == null || list.size() == 0;
    }

    /**
     * 判断 Map 是否为空
     *
     * @param map 需要判断的 Map
     * @return 如果 Map 为空，返回 true；如果 Map 不为空，返回 false
     */
    public static boolean isMapEmpty(Map<?, ?> map) {
        return (map == null || map.isEmpty());
    }

    /**
     * 判断数组是否为空
     *
     * @param array 需要判断的数组
     * @return 如果数组为空，返回 true；如果数组不为空，返回 false
     */
    public static boolean isArrayEmpty(Object[] array) {
        return (array == null || array.length == 0);
    }

    /**
     * 判断传入的字符串是否为 "0"。
     *
     * @param str 需要判断的字符串
     * @return 如果传入的字符串为空、无法解析为整数或值为 0，则返回 true，否则返回 false
     */
    public static boolean isZeroNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        try {
            // "0", "00" and "-0" all parse to zero.
            return Integer.parseInt(str) == 0;
        } catch (Exception e) {
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * 判断 List 不为空，且存在元素
     *
     * @param list 需要判断的 List 泛型集合
     * @return List 为空时返回 false，List 不为空时返回 true
     */
    public static boolean isListNotEmpty(List<?> list) {
        return list != null && list.size() > 0;
    }

    /**
     * 判断 List 集合的索引范围是否合规。
     *
     * @param list  需要判断索引范围的 List 集合
     * @param index 需要判断的索引值
     * @return 如果 List 集合为空，或者索引值超出了集合的索引范围，则返回 true；否则返回 false
     */
    public static boolean isIndexOutOfBounds(List<?> list, int index) {
        // A null or empty list makes every index out of bounds.
        if (list == null) {
            return true;
        }
        int size = list.size();
        return index < 0 || index >= size;
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static String nonNull(String str) {
        return nullToEmpty(str);
    }

    public static String emptyIfNull(String str) {
        return nullToEmpty(str);
    }

    public static String safeString(String str) {
        return nullToEmpty(str);
    }

    public static String formatText(String str) {
        return nullToEmpty(str);
    }

    public static String toNonNullText(int value) {
        return String.valueOf(value);
    }

    /**
     * 金额保留两位小数，空为 "0.00"，不是数字时原样返回
     */
    public static String formatPrice(String price) {
        if (price == null || price.trim().isEmpty()) return "0.00";
        try {
            return new java.math.BigDecimal(price.trim()).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

}
