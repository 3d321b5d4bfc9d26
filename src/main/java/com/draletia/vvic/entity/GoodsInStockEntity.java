/*
 * Page of stock product records with an untyped Object result, ids and paging counters.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class GoodsInStockEntity {

    public Object result;
    public String requestId;
    public String traceId;
    public int currentPage;
    public int pageSize;
    public int pageCount;
    public int recordCount;
    public List<BaseProductEntity> recordList;
}
