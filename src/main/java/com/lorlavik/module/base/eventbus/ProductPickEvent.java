/*
 * Carries an id and a json string, both null until assigned.
 */
package com.lorlavik.module.base.eventbus;

public class ProductPickEvent {

    public String id;
    public String json;
}
