/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.draletia.vvic.adapter;

public final class AdapterStub2 {
}
