/*
 * An empty class with no state; its type is its only content.
 */
package com.lorlavik.module.base.eventbus;

public class EventMarkerT {}
