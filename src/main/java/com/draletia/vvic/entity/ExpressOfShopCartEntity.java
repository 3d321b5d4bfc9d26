/*
 * Carrier choices for a cart: default and recommended ids, an unreachable flag and message, and
 * two Express lists. Each Express carries branch, name, code, price strings, tips, and reachable
 * and checked flags.
 */
package com.draletia.vvic.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExpressOfShopCartEntity implements Serializable {
    

    /**
     * expressBranchId : 1
     * expressId : 1334
     * defaultExpressId : 1330,1515,1616
     * recommendExpressId : 1515
     * branchName : 网点名称
     * expressFullName : 航空
     * expressCode : HK
     * expressAmount : 0
     * tips : 带电池产品  总长/宽/高超过1m专线航天-3kg
     * isTips : false
     * reachable : true
     * isCheck : true
     */

    public String defaultExpressId;
    /**
     * A single id, whereas defaultExpressId holds several comma-separated ids in the sample.
     */
    public String recommendExpressId;
    public String recommendExpressBranchId;
    //该订单有商品物流不可达
    public int allLogisticsUnavailable;
    //不可达物流列表
    public String allLogisticsUnavailableMessage;
    /**
     * Gson reads either express_list or expressList into this field and writes it back as
     * express_list.
     */
    @SerializedName(value = "express_list", alternate = "expressList")
    public List<Express> express_list;
    /**
     * Has no annotation, so this list maps only under its own field name.
     */
    public List<Express> express_list_second;


    public static class Express implements Serializable {
        public String expressBranchId;
        public String expressId;
        public String branchName;
        public String expressFullName;
        public String expressCode;
        /**
         * Prices stay Strings, like 0 in the sample, so sums need parsing first.
         */
        public String expressAmount;
        public String tips;
        //中途折扣
        public String discountedPrice;
        //折扣结束
        public String afterDiscountPrice;
        public boolean isTips;
        public boolean reachable;
        public boolean isCheck;
        public String branchCode;
        /*       若shopCart中（仅购物车结算页，其它情况无）的expressType == 6,代表是德邦物流
         *       module.biz.cart.view.item_delivery_methods_ui:handleExpressTypeVerification()
         *       模块里的方法为了判断如果是德邦物流的话，然后再未选择德邦收货方式的时候就不允许点击结算**/
        public int expressType;//快递类型
    }
}
