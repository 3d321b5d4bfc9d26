/*
 * Carries one stall's id, name and selection, along with paging counts, a list payload string, a
 * success flag and an error message.
 */
package com.lorlavik.module.base.eventbus;

public class StallListEvent {

    public String id;
    public int position;
    public int count;
    public boolean selected;
    public String name;
    public boolean success;
    public int page;
    public int pageCount;
    public String stallListJson;
    public String errorMsg;
}
