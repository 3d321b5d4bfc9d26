/*
 * Holds two strings, both set by the constructor and still publicly writable afterwards.
 */
package com.lorlavik.module.base.eventbus;

public class PairEvent {

    public String first;
    public String second;

    public PairEvent(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
