/*
 * Holds one name and value pair that compares and hashes by both strings, so two filters with the
 * same pair count as one key in a set or map.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.Objects;

public class FilterEntity implements Serializable {
    public String name;
    public String value;


    public FilterEntity() {
    }

    public FilterEntity(String name, String value) {
        this.name = name;
        this.value = value;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FilterEntity that = (FilterEntity) o;
        return Objects.equals(name, that.name) &&
                Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode turns null into 0, so a null name with value "a" gives 0 * 31 + 97 =
        // 97.
        int result = Objects.hashCode(name);
        result = 31 * result + Objects.hashCode(value);
        return result;
    }
}
