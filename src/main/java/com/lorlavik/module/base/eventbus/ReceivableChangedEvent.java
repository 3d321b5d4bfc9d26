/*
 * Declares nothing; any instance means the same as any other.
 */
package com.lorlavik.module.base.eventbus;

public class ReceivableChangedEvent {}
