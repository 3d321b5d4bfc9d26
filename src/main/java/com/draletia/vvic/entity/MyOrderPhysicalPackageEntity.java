/*
 * One transport package: its number, id, item count and the goods lines it carries.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 物理进货单-运输包裹
 */
public class MyOrderPhysicalPackageEntity {

    public String packageNo;

    /**
     * 包裹ID
     */
    public String packageId;

    public int totalCount;

    public List<MyOrderPhysicalGoodsEntity> itemList;
}
