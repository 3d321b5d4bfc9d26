/*
 * Serializable filter option pairing a display name with a data value; equals and hashCode use
 * only value, so items with different names but equal values, or both null, count as the same.
 */
package com.lorlavik.lib.ui.popupFilter;

import java.io.Serializable;
import java.util.Objects;

public class FilterItem implements Serializable {
    public String name; // 展示的文本内容
    public String value;// 数据内容

    public FilterItem(){}

    public FilterItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        FilterItem that = (FilterItem) o;
        return Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
