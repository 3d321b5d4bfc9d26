/*
 * The constructor sets text only, so data stays null until it is assigned directly.
 */
package com.lorlavik.module.base.eventbus;

public class FlutterReloadEvent {

    public String text;

    public FlutterReloadEvent(String text) {
        this.text = text;
    }
    public String data;
}
