/*
 * Declares an empty final class with no members, state or behavior.
 */
package com.draletia.vvic.activity.distribute;

public final class DistributeHolder {
}
