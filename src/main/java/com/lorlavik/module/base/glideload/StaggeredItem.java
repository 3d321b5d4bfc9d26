package com.lorlavik.module.base.glideload;

import java.io.Serializable;

public class StaggeredItem implements Serializable {
    /**
     * 0 means no ratio has been computed yet; StaggeredTarget then sets it to a value from 1 to
     * 1.5.
     */
    public float _ratio_ = 0;
}
