package com.draletia.vvic.entity;

import java.util.List;

/**
 * Describe：pre-owned product collection
 */
public class AttentionOldItemEntity {
    // Number of entries
    public int recordCount;
    // Each page bar data
    public int pageSize;
    // total pages
    public int pageCount;
    // Current page
    public int currentPage;
    // product data
    public List<OldShopProduct> recordList;

 
    /**
     * Adds no fields, so each entry carries exactly the base product data.
     */
    public static class OldShopProduct extends BaseProductEntity {
    }
}
