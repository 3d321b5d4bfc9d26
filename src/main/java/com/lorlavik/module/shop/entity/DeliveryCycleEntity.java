/*
 * Holds one delivery-cycle option as a name, a numeric value and a description. Equality and
 * hashing use only the name and the value, so two options that differ only in their description
 * count as the same.
 */
package com.lorlavik.module.shop.entity;

/**
 * 发货周期实体
 */
public class DeliveryCycleEntity {
    public String cycleName;
    public int cycleValue;
    public String cycleComment;//发货周期描述

    public DeliveryCycleEntity(String cycleName, int cycleValue, String cycleComment) {
        this.cycleName = cycleName;
        this.cycleValue = cycleValue;
        this.cycleComment = cycleComment;
    }

    /**
     * Null-safe on cycleName; cycleComment is never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeliveryCycleEntity)) return false;

        DeliveryCycleEntity that = (DeliveryCycleEntity) o;

        if (cycleValue != that.cycleValue) return false;
        return cycleName != null ? cycleName.equals(that.cycleName) : that.cycleName == null;
    }

    /**
     * Computes 31 * nameHash + cycleValue, with 0 for a null name, so a null name with value 7
     * hashes to 7, which agrees with equals.
     */
    @Override
    public int hashCode() {
        int result = cycleName != null ? cycleName.hashCode() : 0;
        result = 31 * result + cycleValue;
        return result;
    }
}
