/*
 * Declares an empty final class that has no fields and no methods.
 */
package com.draletia.vvic.activity.distribute;

public final class DistributeMarker {
}
