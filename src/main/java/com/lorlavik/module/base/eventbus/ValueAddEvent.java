/*
 * Carries an id, name, value and type, three json payload strings and a split-order index.
 */
package com.lorlavik.module.base.eventbus;

public class ValueAddEvent {

    public String id;
    public String name;
    public String value;
    public int type;
    public String valueAddJson;
    public String checkQualityJson;
    public String packageJson;
    public int splitOrderIndex;
}
