/*
 * Serializable product page with paging counters, including both pageNo and pageNum, and Items
 * that add nothing to BaseProductEntity.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class SLZZProductEnInfoEntity implements Serializable {
    public long totalCount;
    public int pageNo;
    public int pageSize;
    public int totalPage;
    public int pageNum;
    public List<Item> dataList;

    public static class Item extends BaseProductEntity{
    }
}
