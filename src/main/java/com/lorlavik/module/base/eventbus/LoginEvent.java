/*
 * Posters set message; onUnauthorized in UserModuleActivity leaves content null.
 */
package com.lorlavik.module.base.eventbus;

/**
 * 登录失效（接口返回未授权），由首页退出登录并打开登录页
 */
public class LoginEvent {
    public String message;
    public String content;
}
