/*
 * Declares an empty final class holding no fields or methods.
 */
package com.draletia.vvic.activity.goodsdetail;

public final class GoodsDetailFormats {
}
