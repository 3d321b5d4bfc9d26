package com.lorlavik.module.base.eventbus;

/**
 * Stores the text exactly as passed, including null.
 */
public class TextEvent3 {

    public String text;

    public TextEvent3(String text) {
        this.text = text;
    }
    public String data;
}
