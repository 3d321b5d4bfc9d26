/*
 * Result model of the access-token login handled by VVICLoginPresenter.
 */
package com.lorlavik.module.user.entity;

import com.lorlavik.lib.base.base.Account;

public class VVICLoginEntity {
    /** 是否是新注册（库里无） */
    public boolean isNewRegister;
    /** 用户信息 */
    public Account userInfo;
}
