/*
 * Declares nothing, so every instance is interchangeable with any other.
 */
package com.lorlavik.module.base.eventbus;

public class EventMarkerX0 {}
