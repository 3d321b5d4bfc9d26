/*
 * An empty class whose instances signal only through their type.
 */
package com.lorlavik.module.base.eventbus;

public class LabelPrintEndedEvent {}
