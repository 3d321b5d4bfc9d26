/*
 * Integer switch values: 1 means enabled and 0 means disabled.
 */
package app.common;

public class ToggleValues {
    //启用
    public static final int ON = 1;
    //停用
    public static final int OFF = 0;
}
