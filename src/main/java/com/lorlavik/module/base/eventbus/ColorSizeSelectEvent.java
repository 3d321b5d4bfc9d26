/*
 * Carries an int type, value string, position and a json string.
 */
package com.lorlavik.module.base.eventbus;

public class ColorSizeSelectEvent {

    public int type;

    public String value;
    public int position;
    public String json;
}
