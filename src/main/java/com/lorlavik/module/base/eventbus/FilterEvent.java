/*
 * Carries one value string, which is null until assigned.
 */
package com.lorlavik.module.base.eventbus;

public class FilterEvent {

    public String value;
}
