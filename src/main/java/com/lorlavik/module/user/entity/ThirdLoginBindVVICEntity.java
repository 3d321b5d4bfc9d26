/*
 * Result model for both third-party bind requests, the plain one and the SMS-based one; both
 * presenters deserialize into it.
 */
package com.lorlavik.module.user.entity;

import com.lorlavik.lib.base.base.Account;

public class ThirdLoginBindVVICEntity {
    /** 第三方是否已绑定vvic */
    public boolean isBind;
    /** 是否新注册 */
    public boolean isNewRegister;
    /** 第三方昵称 */
    public String nickname;
    /** 用户信息 */
    public Account userInfo;
}
