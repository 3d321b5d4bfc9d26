/*
 * Extends a SKU entry with three int indexes, the item serial, name and url, and a list of
 * ProofImageEvent pictures, so one object carries both the SKU and its item context.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.eventbus.ProofImageEvent;

import java.util.List;

public class PhysicalExchangeListEntity extends PhysicalApplyRefundListEntity.SkuListBean {

    public int orderIndex;
    public int goodsIndex;
    public int skuIndex;
    public String itemSn;
    public String itemName;
    public String itemUrl;
    public List<ProofImageEvent> picList;
}
