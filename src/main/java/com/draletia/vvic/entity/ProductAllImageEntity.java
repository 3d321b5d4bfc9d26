/*
 * Holds one image url, an int number and a showTransparent flag that starts false.
 */
package com.draletia.vvic.entity;

public class ProductAllImageEntity {
    public String url;
    public int number;
    public boolean showTransparent;
}
