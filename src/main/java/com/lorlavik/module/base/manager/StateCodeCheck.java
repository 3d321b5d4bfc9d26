/*
 * Tells whether a state code equals EXPECTED_CODE, which is 2.
 */
package com.lorlavik.module.base.manager;

/**
 * @desc: 状态码检测
 */
public class StateCodeCheck {
    public static final int EXPECTED_CODE = 2;
    public static boolean isExpectedCode(int stateCod) {
        return stateCod == EXPECTED_CODE;
    }
}
