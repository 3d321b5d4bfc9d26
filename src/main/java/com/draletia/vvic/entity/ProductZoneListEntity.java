/*
 * Holds one page of zone products with record, page and size counters; each entry is a
 * BaseProductEntity plus its own traceId.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ProductZoneListEntity {
    public long recordCount;
    public int pageCount;
    public int currentPage;
    public int pageSize;
    public List<ProductZoneItemEntity> recordList;

    public static class ProductZoneItemEntity extends BaseProductEntity {
        public String traceId;
    }
}
