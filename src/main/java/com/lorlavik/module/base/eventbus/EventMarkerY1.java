/*
 * An empty type without fields; its meaning lies only in the type.
 */
package com.lorlavik.module.base.eventbus;

public class EventMarkerY1 {}
