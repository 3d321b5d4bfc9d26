/*
 * Carries no fields, so the class identity is its whole message.
 */
package com.lorlavik.module.base.eventbus;

public class MemberShopJoinedEvent {}
