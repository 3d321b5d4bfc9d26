/*
 * Updates one cart line, found by its cart id, with a new amount, a SKU and a selected flag.
 */
package com.draletia.vvic.entity.req;

public class ShopCartProductUpdateRequestEntity {
    public String id;//购物车id
    public int amount;//修改数量
    public String skuId;
    public int isSelect;//是否选中：0:否，1：是

}
