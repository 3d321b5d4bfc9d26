/*
 * Declares an empty final class that holds no members.
 */
package com.draletia.vvic.activity.onsale;

public final class OnSaleHelper {}
