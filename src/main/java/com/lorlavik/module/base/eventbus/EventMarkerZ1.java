/*
 * An empty class; instances differ from the other markers only by type.
 */
package com.lorlavik.module.base.eventbus;

public class EventMarkerZ1 {}
