package com.draletia.vvic.entity;

import java.util.List;

public class CategoryPropsEntity {

    /**
     * vcid is a String key, and the value list stays null until set.
     */
    public String vcid;
    public List<String> categoryPropsValues;
    
}
