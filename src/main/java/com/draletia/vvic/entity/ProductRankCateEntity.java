/*
 * Holds the category list for product rankings, with @PullStates carrying the request path. Cate
 * equality and hashing use id alone and handle null: two Cates with null ids are equal and hash to
 * 0, and _isRecommend never affects either.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

import api.PullStates;

@PullStates(url = "apif/v1/itemRanking/cateList")
public class ProductRankCateEntity implements Serializable {

    public List<Cate> cateList;

    public static class Cate implements Serializable {
        public String id;  //id
        public String title;   //标题

        public int _isRecommend;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Cate)) return false;
            Cate cate = (Cate) o;
            return id != null ? id.equals(cate.id) : cate.id == null;
        }

        @Override
        public int hashCode() {
            return id != null ? id.hashCode() : 0;
        }
    }
}
