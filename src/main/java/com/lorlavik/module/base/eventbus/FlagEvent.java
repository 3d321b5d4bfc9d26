/*
 * Wraps one boolean passed to its only constructor; there is no no-argument constructor.
 */
package com.lorlavik.module.base.eventbus;

public class FlagEvent {

    public boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }
}
