/*
 * Wraps one string set by the constructor; the field stays publicly writable.
 */
package com.lorlavik.module.base.eventbus;

public class CaptchaTokenEvent {

    public String text;

    public CaptchaTokenEvent(String text) {
        this.text = text;
    }

}
