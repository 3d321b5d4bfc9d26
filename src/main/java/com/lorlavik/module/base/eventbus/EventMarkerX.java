/*
 * An empty class with no state, used by type alone.
 */
package com.lorlavik.module.base.eventbus;

public class EventMarkerX {}
