/*
 * Declares an empty final class with no members or constants.
 */
package com.draletia.vvic.activity.sameStyleOrder;

public final class SameStyleOrderConstants {
}
