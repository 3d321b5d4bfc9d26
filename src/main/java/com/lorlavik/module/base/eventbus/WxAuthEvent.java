/*
 * flag is package-private, so only this package can read or set it; code is public.
 */
package com.lorlavik.module.base.eventbus;

public class WxAuthEvent {

    boolean flag;
    public String code;
}
