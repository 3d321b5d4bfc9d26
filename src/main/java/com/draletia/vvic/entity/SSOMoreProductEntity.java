/*
 * Serializable page of SSOBaseSpu products that can be reset in place.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class SSOMoreProductEntity implements Serializable {
    public int totalCount;
    public int totalPage;
    public int pageSize;
    public int pageNum;
    public List<Product> list;

    public static class Product extends SSOBaseSpu {

        /**
         * Nulls the base fields and clears _selected; shipScore is left as it is. Afterwards
         * itemId is null, so the product equals any other with a null itemId and hashes to 0.
         */
        public void clear(){
            this.itemId = null;
            this.itemName= null;
            this.name= null;
            this.indexImgUrl= null;
            this.artNo= null;
            this.price= null;
            this.shopName= null;
            this.shopId= null;
            this.prompt= null;
            this._selected= false;
        }

    }
}
