/*
 * Has no state, so creating one needs no arguments or setup.
 */
package com.lorlavik.module.base.eventbus;

public class EventMarkerZ {}
