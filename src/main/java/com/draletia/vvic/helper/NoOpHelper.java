/*
 * An empty final class with no members or behaviour.
 */
package com.draletia.vvic.helper;

public final class NoOpHelper {
}
