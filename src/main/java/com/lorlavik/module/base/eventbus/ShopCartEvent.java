/*
 * Carries a message, a data string and an int type beside six public int constants: 0, 1, 2, 3, 11
 * and 12.
 */
package com.lorlavik.module.base.eventbus;

public class ShopCartEvent {

    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_ELEVEN = 11;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_TWELVE = 12;

    public String message;
    public String data;
    public int type;
}
