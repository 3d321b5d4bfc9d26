/*
 * Declares an empty final class with no members and no behavior.
 */
package com.draletia.vvic.activity.distribute;

public final class DistributePlaceholder {
}
