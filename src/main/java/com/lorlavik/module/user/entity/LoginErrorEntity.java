/*
 * Plain model pairing a show flag with a code value for failed logins.
 */
package com.lorlavik.module.user.entity;

public class LoginErrorEntity {
    /**
     * 是否需要校验码
     */
    public boolean show_code;
    /**
     * 校验码
     */
    public String sec_code;
}
