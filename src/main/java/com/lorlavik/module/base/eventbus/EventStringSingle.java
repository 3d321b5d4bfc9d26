/*
 * Carries one public string field, null until a caller assigns it.
 */
package com.lorlavik.module.base.eventbus;

public class EventStringSingle {

    public String text;

}
