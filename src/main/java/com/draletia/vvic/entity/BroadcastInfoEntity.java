/*
 * Represents one page of broadcast entries with paging counters. Each Item carries an id, name,
 * jump URL, creation time and whether it was clicked.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class BroadcastInfoEntity implements Serializable {

    public int pageSize;
    public int pageCount;
    public int currentPage;
    public int dataCount;

    public List<Item> broadcastList;

 
    public static class Item implements Serializable {
        public String id;
        public String name;
        public String jumpUrl;
        public String createTime;
        public boolean isClicked;
    }

}
