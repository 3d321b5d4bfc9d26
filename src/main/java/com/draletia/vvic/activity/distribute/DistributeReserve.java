/*
 * Declares an empty final class that holds no state and defines no methods.
 */
package com.draletia.vvic.activity.distribute;

public final class DistributeReserve {
}
