/*
 * No fields or methods; only the class identity can be matched.
 */
package com.lorlavik.module.base.eventbus;

public class EventMarkerW1 {}
