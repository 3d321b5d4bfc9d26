package com.lorlavik.module.shop;

/**
 * Variable ids of the shop module's data-binding layouts: 0 is "_all", the others follow the
 * variable names in alphabetical order.
 */
public class BR {
    public static final int _all = 0;

    public static final int activity = 1;

    public static final int model = 2;

    public static final int viewModel = 3;
}
