package com.draletia.vvic.entity;

public class TryOutInfoEntity {
    // 购物车列表商品返回
//    tryOutFlag int 可试用标记：0--不可以试用，1--可试用
//    shopId  string 店铺Id
//    isMemberShop  int 是否是会员店铺：0--否，1--是
    public int tryOutFlag;
    public String shopId;
    /**
     * Like tryOutFlag, this is an int 0 or 1, not a boolean.
     */
    public int isMemberShop;
}
