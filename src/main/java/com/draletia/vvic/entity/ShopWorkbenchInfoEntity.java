package com.draletia.vvic.entity;

/**
 * The data overview of the shop workbench. These fields are ours, inferred from what
 * ShopWorkbenchFragment's views and callbacks take; their types are ShopMainDataEntity's.
 */
public class ShopWorkbenchInfoEntity {
    public ShopMainDataEntity.Shop shopData;//档口信息（头部）
    public ShopMainDataEntity.BusinessAcountData businessAcountData;//商户账户数据
    public ShopMainDataEntity.Tool toolsData;//交易、商品、常用工具
}
