package com.draletia.vvic.entity;

/**
 * 是否显示部分对账管理的内容
 */
public class ShopVerifyAccountManageABTestEntity {
    /**
     * Every flag starts false if it is never set.
     */
    public boolean printFlag; // 隐藏： 催打单  订单状态下，的催打单信息;    顶部的：物流查详情隐藏
    public boolean returnScanFlag; // 隐藏 退货入库
    public boolean scanFlag; // 隐藏 出入库扫码，但是出入库里的扫码还是分出去显示
    public boolean stopStockFlag; // 隐藏： 仓库提货在出入库的分页中
}
