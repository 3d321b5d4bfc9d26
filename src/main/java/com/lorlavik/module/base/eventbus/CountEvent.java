/*
 * Carries a single int count, which is zero until assigned.
 */
package com.lorlavik.module.base.eventbus;

public class CountEvent {

    public int count;

}
