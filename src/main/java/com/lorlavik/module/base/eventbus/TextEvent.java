/*
 * Wraps one string passed to its only constructor; the field stays publicly writable.
 */
package com.lorlavik.module.base.eventbus;

public class TextEvent {

    public String text;

    public TextEvent(String text) {
        this.text = text;
    }

}
