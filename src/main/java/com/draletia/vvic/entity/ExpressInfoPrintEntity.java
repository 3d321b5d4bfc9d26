package com.draletia.vvic.entity;

/**
 * The single-print form of the batch entity, without the success and fail counts.
 */
public class ExpressInfoPrintEntity {

    /**
     * 面单云打印所需参数 --- 这个需要加密解密 调用 BluetoothPrinterHelper.printCmdCode
     * */
    public String cmdContent;

    /**
     * 面单云打印商品库存状态缓存 如果成功继续走披号流程,否则提示用户操作
     * */
    public String itemStockStatusCacheKey;
}
