package com.draletia.vvic.entity;

/**
 * The counts are strings, so parse them before adding. For example, "3" and "1" make 4.
 */
public class ExpressInfoBatchPrintEntity {

    /**
     * 面单云打印所需参数 --- 这个需要加密解密 调用 BluetoothPrinterHelper.printCmdCode
     * */
    public String cmdContent;

    /**
     * 批量打印成功披号数量
     * */
    public String successApplyNum;

    /**
     * 批量打印失败披号数量
     * */
    public String failApplyNum;

    /**
     * 面单云打印商品库存状态缓存 如果成功继续走披号流程,否则提示用户操作
     * */
    public String itemStockStatusCacheKey;
}
