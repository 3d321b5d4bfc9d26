/*
 * Final class with no members, fields or methods.
 */
package com.draletia.vvic.adapter;

public final class ShopAdapterStub2 { }
