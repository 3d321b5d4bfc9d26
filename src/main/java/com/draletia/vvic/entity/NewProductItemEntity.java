/*
 * Extends BaseProductEntity with an update-time string, a statistics payload and a divider flag
 * that marks an entry as a separator row instead of a product.
 */
package com.draletia.vvic.entity;

public class NewProductItemEntity extends BaseProductEntity {
    // 是否是列表间分割线
    public boolean _isListDivider_ = false;

    /**
     * 商品更新时间
     */
    public String upTimeStr;
    /**
     * Minerix 统计数据
     */
    public MinerixEventDataEntity minerixData;
}
