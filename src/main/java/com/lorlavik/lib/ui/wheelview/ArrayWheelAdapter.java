/*
 * Wraps a list for the wheel, treats a null list as empty, and turns each index into display text.
 */
package com.lorlavik.lib.ui.wheelview;

import java.util.List;

/**
 * 列表数据的滚轮适配器；条目实现 DeviceIdProvider 时显示 getPickerViewText()，否则显示 toString()
 */
public class ArrayWheelAdapter<T> {
    /** 默认最多显示的字数 */
    public static final int DEFAULT_LENGTH = 4;

    private final List<T> items;
    private final int length;

    public ArrayWheelAdapter(List<T> items) {
        this(items, DEFAULT_LENGTH);
    }

    public ArrayWheelAdapter(List<T> items, int length) {
        this.items = items;
        this.length = length;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int index) {
        // Out-of-range indexes, including negatives, give null instead of throwing.
        return index >= 0 && index < getItemsCount() ? items.get(index) : null;
    }

    public int indexOf(T item) {
        return items == null ? -1 : items.indexOf(item);
    }

    public int getLength() {
        return length;
    }

    public String getText(int index) {
        T item = getItem(index);
        // A null item shows as an empty string, whether it came from an out-of-range index or a
        // null element.
        if (item == null) return "";
        return item instanceof DeviceIdProvider ? ((DeviceIdProvider) item).getPickerViewText() : item.toString();
    }
}
