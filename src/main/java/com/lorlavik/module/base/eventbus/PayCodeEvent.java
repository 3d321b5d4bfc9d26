/*
 * Carries two code strings plus a shared four-character constant, DEFAULT_CODE.
 */
package com.lorlavik.module.base.eventbus;

public class PayCodeEvent {

    public static final String DEFAULT_CODE = "0000";

    public String code;
    public String resultCode;
}
