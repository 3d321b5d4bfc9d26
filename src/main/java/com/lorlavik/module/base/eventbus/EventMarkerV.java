/*
 * An empty type with no fields, distinguishable only by its class.
 */
package com.lorlavik.module.base.eventbus;

public class EventMarkerV {}
