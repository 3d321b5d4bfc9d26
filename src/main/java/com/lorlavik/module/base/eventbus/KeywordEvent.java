/*
 * Carries one keyword string, which is null until assigned.
 */
package com.lorlavik.module.base.eventbus;

public class KeywordEvent {
    public String keyword;
}
