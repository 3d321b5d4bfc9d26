/*
 * Declares no members; being final, the class cannot be subclassed.
 */
package com.draletia.vvic.business;

public final class BusinessConstants {
}
