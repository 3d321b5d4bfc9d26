/*
 * Carries a visibility flag and a count, false and zero by default.
 */
package com.lorlavik.module.base.eventbus;

public class RedDotEvent {

    public boolean visible;
    public int count;

}
