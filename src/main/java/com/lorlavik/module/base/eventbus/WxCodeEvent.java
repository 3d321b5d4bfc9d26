/*
 * Carries one code string, which is null until assigned.
 */
package com.lorlavik.module.base.eventbus;

public class WxCodeEvent {

    public String code;
}
