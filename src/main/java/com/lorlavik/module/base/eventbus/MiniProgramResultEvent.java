/*
 * Carries a position; two public int constants, 20 and 30, sit alongside it.
 */
package com.lorlavik.module.base.eventbus;

public class MiniProgramResultEvent {

    public int position;

    public static final int CODE_TWENTY = 20;
    public static final int CODE_THIRTY = 30;
}
