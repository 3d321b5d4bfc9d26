/*
 * Six public fields; posters set only those the receiver reads, the rest keep defaults.
 */
package com.lorlavik.module.base.eventbus;

public class TabSwitchEvent {
    public int tabIndex;
    public int tab;
    public String action;
    public String data;
    public int position;
    public int type;
}
