package com.draletia.vvic.entity;

/**
 * The message shown at the bottom of the shop centre; popup is true when it should be shown.
 */
public class ShopCenterBottomMegEntity {

    public boolean popup;
    public String content;
}
