/*
 * Carries one boolean from a password check; a new instance reads false until set.
 */
package com.draletia.vvic.entity;

public class IsUserHadPwdEntity {

    /**
     *  true：已设置密码；false：未设置密码
     */
    public boolean hasPassword;
}
