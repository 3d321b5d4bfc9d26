/*
 * Carries one title string, which is null until assigned.
 */
package com.lorlavik.module.base.eventbus;

public class TitleEvent {

    public String title;

}
