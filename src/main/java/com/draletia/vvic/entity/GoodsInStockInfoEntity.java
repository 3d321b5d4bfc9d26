/*
 * Serializable holder for a stock code together with its date and tip text.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;

public class GoodsInStockInfoEntity implements Serializable{


    /**
     * 20202 有货 10101 无货 10202
     */
    public int goodsInStock;
    public String goodsInStockDate;
    public String goodsInStockTip;
}
