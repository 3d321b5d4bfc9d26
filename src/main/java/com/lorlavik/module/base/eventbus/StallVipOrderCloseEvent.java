/*
 * An empty type; its meaning lies entirely in which class it is.
 */
package com.lorlavik.module.base.eventbus;

public class StallVipOrderCloseEvent {}
