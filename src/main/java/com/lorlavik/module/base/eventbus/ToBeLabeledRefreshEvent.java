/*
 * Has no members; an instance is just a typed signal.
 */
package com.lorlavik.module.base.eventbus;

public class ToBeLabeledRefreshEvent {}
