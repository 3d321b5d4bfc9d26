/*
 * Pairs a title string with a content string in public fields.
 */
package com.lorlavik.module.base.eventbus;

public class EventTitleContent {
    public String title;
    public String content;
}
