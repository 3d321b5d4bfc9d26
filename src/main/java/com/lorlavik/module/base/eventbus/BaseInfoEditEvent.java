/*
 * Carries a value string, an int type and a content string.
 */
package com.lorlavik.module.base.eventbus;

public class BaseInfoEditEvent {

    public String value;
    public int type;
    public String content;
}
