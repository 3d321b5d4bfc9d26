/*
 * Carries a single int flag, which is zero until assigned.
 */
package com.lorlavik.module.base.eventbus;

public class ReturnFlagEvent {

    public int flag;
}
