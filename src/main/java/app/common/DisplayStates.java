/*
 * String values that say whether a home-screen item stays hidden or shows a red dot.
 */
package app.common;

/**
 * 首页item的展示状态
 */
public class DisplayStates {

    public static final String NOT_SHOW = "not_show";//不显示
    public static final String RED_DOT = "red_dot";//显示红点

}
