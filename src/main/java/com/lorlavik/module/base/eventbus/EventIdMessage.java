/*
 * Pairs an int id with a text in public, mutable fields.
 */
package com.lorlavik.module.base.eventbus;

public class EventIdMessage {
    public int id;
    public String text;
}
