/*
 * Carries an id and a json string, both null until assigned.
 */
package com.lorlavik.module.base.eventbus;

public class BillSelectEvent {

    public String id;
    public String json;
}
