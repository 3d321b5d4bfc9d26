/*
 * Holds two separate lists of hot search words: general words and supplier words.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class HotSearchEntity {
    public List<String> hotWords;
    public List<String> supplierHotWords;
}
