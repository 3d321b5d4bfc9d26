/*
 * An empty class; only its distinct type separates it from siblings.
 */
package com.lorlavik.module.base.eventbus;

public class EventMarkerX1 {}
