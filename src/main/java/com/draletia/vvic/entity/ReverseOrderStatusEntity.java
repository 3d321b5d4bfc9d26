/*
 * Status option with an int key and a label; list nests options of this same type, which forms a
 * tree.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ReverseOrderStatusEntity {
    /**
     * key : 1
     * value : 申请售后中
     */

    public int    key;
    public String value;
    public List<ReverseOrderStatusEntity> list;
    public boolean _isSelected_;
}
