/*
 * Empty final class with no members, so it holds no state and no behavior.
 */
package com.draletia.vvic.databinding;

public final class DataBinderMapperStub {
}
