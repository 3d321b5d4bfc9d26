/*
 * Carries no payload; matching on its class is the only use.
 */
package com.lorlavik.module.base.eventbus;

public class EventMarkerY {}
