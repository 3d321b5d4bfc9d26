/*
 * Carries no data at all; receivers can tell it apart only by type.
 */
package com.lorlavik.module.base.eventbus;

public class EventMarkerU {}
