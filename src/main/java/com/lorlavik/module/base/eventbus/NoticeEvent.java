/*
 * Carries one message string, which is null until assigned.
 */
package com.lorlavik.module.base.eventbus;

public class NoticeEvent {

    public String message;
}
