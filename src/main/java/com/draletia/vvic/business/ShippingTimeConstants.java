/*
 * Declares an empty final class with no constants or members.
 */
package com.draletia.vvic.business;

public final class ShippingTimeConstants {
}
