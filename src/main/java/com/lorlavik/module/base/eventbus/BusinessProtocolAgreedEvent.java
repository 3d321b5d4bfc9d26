/*
 * An empty class; only its type can carry meaning to receivers.
 */
package com.lorlavik.module.base.eventbus;

public class BusinessProtocolAgreedEvent {}
