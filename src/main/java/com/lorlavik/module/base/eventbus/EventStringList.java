/*
 * Carries a list of strings; the field is null until assigned.
 */
package com.lorlavik.module.base.eventbus;

import java.util.List;

public class EventStringList {
    public List<String> items;
}
