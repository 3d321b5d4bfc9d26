package com.draletia.vvic.activity.shopsend;

/*
空白占位类
 */

public final class ShopSendPlaceholderJ {

}
