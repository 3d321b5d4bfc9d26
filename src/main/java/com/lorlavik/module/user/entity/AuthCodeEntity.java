/*
 * Carries the single code string that AuthCodePresenter parses from its response.
 */
package com.lorlavik.module.user.entity;

public class AuthCodeEntity {
    public String sec_code;
}
