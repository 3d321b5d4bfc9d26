/*
 * Public-field holder for a property option's flags, identifiers, level and value. Only selected
 * and remark have initializers, so every other boolean starts false and every other string starts
 * null.
 */
package com.lorlavik.module.base.eventbus;

public class PropSelectedEvent {

    /**
     * 是否已选中
     */
    public boolean selected = false;

    public boolean enabled;

    public boolean checked;

    public boolean visible;

    public String name;

    public String code;

    public int type;

    public int count;

    public String value;

    /**
     * Starts as an empty string rather than null, unlike the other strings here.
     */
    public String remark = "";
    public int position;
    public String vid;
    public int level;
    public String pid;
    public boolean must;
    public boolean isEnumProp;
    public boolean multi;
    public boolean isInputProp;
}
