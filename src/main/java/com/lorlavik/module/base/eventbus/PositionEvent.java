/*
 * Carries a single int position, which is zero until assigned.
 */
package com.lorlavik.module.base.eventbus;

public class PositionEvent {

    public int position;
}
