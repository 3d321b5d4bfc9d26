/*
 * Holds no fields, so an instance signals by its type alone.
 */
package com.lorlavik.module.base.eventbus;

public class CashWithdrawnEvent {}
