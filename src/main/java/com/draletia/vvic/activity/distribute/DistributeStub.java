/*
 * Declares an empty final class with no fields and no methods.
 */
package com.draletia.vvic.activity.distribute;

public final class DistributeStub {
}
