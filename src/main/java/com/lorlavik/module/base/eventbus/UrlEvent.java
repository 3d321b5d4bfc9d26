package com.lorlavik.module.base.eventbus;

/**
 * Carries one url string, which is null until assigned.
 */
public class UrlEvent {

    public String url;
}
