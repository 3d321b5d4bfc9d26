/*
 * Carries express name, code and number in public fields; unset fields stay null.
 */
package com.lorlavik.module.base.eventbus;

public class ExpressChangeEvent {
    public String expressName;
    public String expressCode;
    public String expressNo;
}
