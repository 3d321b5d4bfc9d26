/*
 * Extends ShopCartEntity.Product with a list of same-style substitutes, plus underscore fields
 * that the local order page fills in, as their inline comments say.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class OrderSkuEntity extends ShopCartEntity.Product {

    public List<SubstituteEntity> sameStyleOrderItemList;
    public int _selectCount;//本地订单页面，是否选中退货
    public List<SubstituteEntity> _localSSOList;//本地订单页面，新扩展的退货原因存放
    public float _ssoSkuDifference;//差额

}
