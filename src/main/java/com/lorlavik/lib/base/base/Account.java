/*
 * Read-only holder of the account fields returned by login. It has getters only, with no setters
 * or constructor arguments, and unset fields read as 0 or null.
 */
package com.lorlavik.lib.base.base;

/**
 * 登录接口返回的账号信息
 */
public class Account {
    /**
     * Field names keep their underscore spelling, such as user_id; this matters to any parser that
     * maps keys by field name.
     */
    private int user_id;
    private String nickname;
    private String mobile;
    private int type;
    private String email;
    private String token;
    private String remark;

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public int getType() {
        return type;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public String getRemark() {
        return remark;
    }
}
