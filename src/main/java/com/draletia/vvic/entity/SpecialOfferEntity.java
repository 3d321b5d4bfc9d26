/*
 * One page of special-offer products, with a banner, request and trace ids, and a shop-user flag.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class SpecialOfferEntity {
    public int currentPage;
    public int pageSize;
    public int pageCount;
    public int recordCount;
    public String banner;
    public String requestId;
    public String traceId;
    public boolean isShopUser;
    public List<BaseProductEntity> recordList;
}
