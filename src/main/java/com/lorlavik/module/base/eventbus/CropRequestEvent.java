/*
 * Event with a single public url field, null by default until filled.
 */
package com.lorlavik.module.base.eventbus;

public class CropRequestEvent {
    public String url;
}
