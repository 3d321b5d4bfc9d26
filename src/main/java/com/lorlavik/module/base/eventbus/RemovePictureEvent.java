package com.lorlavik.module.base.eventbus;

public class RemovePictureEvent {
    public int position;
}
