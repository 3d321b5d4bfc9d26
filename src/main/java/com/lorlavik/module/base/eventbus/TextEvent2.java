package com.lorlavik.module.base.eventbus;

/**
 * Stores the text exactly as passed, including null.
 */
public class TextEvent2 {

    public String text;

    public TextEvent2(String text) {
        this.text = text;
    }

}
