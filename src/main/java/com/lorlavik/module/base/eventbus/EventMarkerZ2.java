/*
 * Declares no members; its class alone is what receivers can check.
 */
package com.lorlavik.module.base.eventbus;

public class EventMarkerZ2 {}
