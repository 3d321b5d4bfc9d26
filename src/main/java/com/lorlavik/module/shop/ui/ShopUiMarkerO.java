/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.lorlavik.module.shop.ui;

public final class ShopUiMarkerO {
}
