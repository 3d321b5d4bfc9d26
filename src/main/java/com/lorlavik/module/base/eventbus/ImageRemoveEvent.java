package com.lorlavik.module.base.eventbus;

public class ImageRemoveEvent {
    public int position;
}
