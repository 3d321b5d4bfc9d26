/*
 * Has no members, so any two instances carry identical information.
 */
package com.lorlavik.module.base.eventbus;

public class EventMarkerW {}
