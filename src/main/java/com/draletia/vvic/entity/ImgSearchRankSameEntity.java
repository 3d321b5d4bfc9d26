/*
 * One page of same-style results; Item adds nothing to BaseProductEntity, so its fields come
 * entirely from that base.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ImgSearchRankSameEntity {

    public List<Item> recordList;
    public int        currentPage;
    public int        pageCount;
    public int        pageSize;
    public long       recordCount;

    public static class Item extends BaseProductEntity{

    }
}
