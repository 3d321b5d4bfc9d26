/*
 * Declares an empty final class with no fields or methods.
 */
package com.draletia.vvic.activity.shopsend;

public final class ShopSendPlaceholderC {

}
