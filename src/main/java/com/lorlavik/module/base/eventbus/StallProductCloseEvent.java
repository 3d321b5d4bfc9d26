/*
 * Holds no data, so receivers can only match on its class.
 */
package com.lorlavik.module.base.eventbus;

public class StallProductCloseEvent {}
