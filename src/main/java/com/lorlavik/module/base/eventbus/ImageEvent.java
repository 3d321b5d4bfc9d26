package com.lorlavik.module.base.eventbus;

public class ImageEvent {

    /**
     * All three fields may be null; nothing here requires url.
     */
    public String url;
    public String desc;
    public String title;
}
