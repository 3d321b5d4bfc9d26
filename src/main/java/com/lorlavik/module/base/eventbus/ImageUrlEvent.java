/*
 * Carries a single image URL string; an unset url stays null.
 */
package com.lorlavik.module.base.eventbus;

public class ImageUrlEvent {
    public String url;
}
