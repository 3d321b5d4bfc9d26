/*
 * Holds one size name with a boolean _localSelect flag that starts false.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;

/**
 * 尺码
 */
public class SUWSizeNameEntity implements Serializable {
    public String sizeName;
    public boolean _localSelect;
}
