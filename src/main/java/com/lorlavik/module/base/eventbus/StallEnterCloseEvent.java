/*
 * An empty class with no state, recognised only by its type.
 */
package com.lorlavik.module.base.eventbus;

public class StallEnterCloseEvent {}
