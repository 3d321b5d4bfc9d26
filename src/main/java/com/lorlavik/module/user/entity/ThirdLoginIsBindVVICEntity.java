/*
 * Result of the third-party bind check: a bind flag plus account data.
 */
package com.lorlavik.module.user.entity;

import com.lorlavik.lib.base.base.Account;

public class ThirdLoginIsBindVVICEntity {
    public boolean isBindUser;
    public Account userInfo;
}
