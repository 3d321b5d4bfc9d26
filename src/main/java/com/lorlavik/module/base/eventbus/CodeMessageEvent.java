/*
 * Carries an int code and a message string, zero and null until set.
 */
package com.lorlavik.module.base.eventbus;

public class CodeMessageEvent {

    public int code;
    public String message;

}
