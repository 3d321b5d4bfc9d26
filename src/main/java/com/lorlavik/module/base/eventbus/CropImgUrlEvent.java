/*
 * Carries one url in a public field, null until the sender assigns it.
 */
package com.lorlavik.module.base.eventbus;

public class CropImgUrlEvent {
    public String url;
}
