/*
 * Rebate banner data, tied to the endpoint path given in @PullStates.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import api.PullStates;

@PullStates(url = "v1/cpt/getCptPurchaseRebates")
public class CptPurchaseRebatesEntity {
    public int isShow;//	 1-展示 0-不展示
    public String text;// 普通文案
    /**
     * Kept as text, so sample values like 179.80 are not parsed to numbers here.
     */
    public String[] highlightText;// 重点背后文案 ：[179.80,1,1]
    public JumpModel jumpModel;

    public int orderCount;//":"订单量"
    public int  planRebates  ;//计划返佣
    public int  planCost;// "计划花费
}
