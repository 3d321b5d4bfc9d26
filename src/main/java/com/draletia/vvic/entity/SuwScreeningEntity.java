/*
 * A name and value pair whose equality and hashing use value alone.
 */
package com.draletia.vvic.entity;

public class SuwScreeningEntity {
    public String name;
    public String value;

    public SuwScreeningEntity(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SuwScreeningEntity)) return false;

        SuwScreeningEntity that = (SuwScreeningEntity) obj;
        // Example: ("A", "1") equals ("B", "1"), and two null values are equal. Because the check
        // uses instanceof, subclass instances can match too.
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }
}
