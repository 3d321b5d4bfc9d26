/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.draletia.vvic.activity.distribute;

public final class DistributeAnchor {
}
