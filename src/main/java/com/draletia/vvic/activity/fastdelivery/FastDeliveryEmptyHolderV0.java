/*
 * Declares a final class with no fields, methods or behavior.
 */
package com.draletia.vvic.activity.fastdelivery;

public final class FastDeliveryEmptyHolderV0 {}
