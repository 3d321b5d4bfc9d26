/*
 * Declares an empty final class that has no members and no state.
 */
package com.draletia.vvic.activity.distribute;

public final class DistributeSlot {
}
