/*
 * Declares an empty final class that has no members and no behavior.
 */
package com.draletia.vvic.adapter;

public final class AdapterStub {
}
