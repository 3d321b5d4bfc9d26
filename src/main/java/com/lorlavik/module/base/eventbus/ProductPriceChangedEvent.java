/*
 * An empty class; no data travels with it beyond its type.
 */
package com.lorlavik.module.base.eventbus;

public class ProductPriceChangedEvent {}
