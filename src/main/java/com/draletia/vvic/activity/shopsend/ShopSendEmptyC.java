/*
 * Declares an empty final class in the shopsend package, with no members.
 */
package com.draletia.vvic.activity.shopsend;

public final class ShopSendEmptyC {
}
