/*
 * An empty class; an instance conveys nothing beyond its own type.
 */
package com.lorlavik.module.base.eventbus;

public class EventMarkerW0 {}
