package com.lorlavik.module.base.eventbus;

public class ItemChangedEvent {

    /**
     * count defaults to zero; itemId may be null.
     */
    public int count;
    public String itemId;
}
