/*
 * A profile style option with a key, a value and a selection flag. Equality and hashing use
 * styleKey alone.
 */
package com.draletia.vvic.entity;

import androidx.annotation.Nullable;

/**
 * 画像风格
 */

public class StyleListEntity {
    public String styleKey;
    public String styleValue;
    public boolean _select;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof StyleListEntity && obj != null) {
            StyleListEntity to = (StyleListEntity) obj;
            // Compares styleKey only, so entries that differ in styleValue or _select still match.
            // The receiver's styleKey must be non-null at this point.
            return styleKey.equals(to.styleKey);
        } else return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return styleKey != null ? styleKey.hashCode() : 0;
    }
}
