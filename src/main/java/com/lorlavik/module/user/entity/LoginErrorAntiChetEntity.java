package com.lorlavik.module.user.entity;

/**
 * 登录错误反作弊
 */
public class LoginErrorAntiChetEntity {
    /**
     * 校验码
     */
    public String code;
}
