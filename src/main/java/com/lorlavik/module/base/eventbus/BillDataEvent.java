/*
 * Carries two strings, data and json, both null until assigned.
 */
package com.lorlavik.module.base.eventbus;

public class BillDataEvent {

    public String data;
    public String json;
}
