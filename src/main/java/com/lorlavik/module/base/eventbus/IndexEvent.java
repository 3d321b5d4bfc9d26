/*
 * Carries one int index set by the constructor, plus two public int constants, 1 and 2.
 */
package com.lorlavik.module.base.eventbus;

public class IndexEvent {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public int index;

    public IndexEvent(int index) {
        this.index = index;
    }
}
