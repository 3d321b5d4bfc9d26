/*
 * Result model for the login-log report, holding a numeric type and its name.
 */
package com.lorlavik.module.user.entity;

public class LoginLogEntity {
    public int userType; // 身份类型
    public String userTypeName;
}
