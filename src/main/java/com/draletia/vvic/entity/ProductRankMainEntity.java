/*
 * Holds one page of ranked products: paging counters and a rankingList of Product entries, with
 * the path, parameter names and POST method given in @PullStates. Product equality uses its long
 * id alone.
 */
package com.draletia.vvic.entity;

import java.util.List;

import api.PullStates;

@PullStates(url = "apif/v1/itemRanking/page", reqValue = {"cateId", "pageNum", "pageSize"}, type = "POST")
public class ProductRankMainEntity {
    public int totalCount;
    public int totalPage;
    public int pageNum;
    public int pageSize;

    public List<Product> rankingList;

    public static class Product extends BaseItemEntity {
        public long id;            //id
        public String cateId;       //分类id
        public String title;       //标题
        public int ranking;         //排名


        public List<BaseProductEntity> itemList;

        public SensorEventDataEntity sensorData;

        //*********辅助字段*********//
        public boolean _isRankingProductListDivider_ = false;
        public String _requestNo;
        public String _exposeNo;

        public boolean _isRankingDividerHeader_ = false;
        public boolean _isHasMore_ = true;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Product)) return false;

            Product product = (Product) o;

            return id == product.id;
        }

        @Override
        public int hashCode() {
            // Folds the long id into an int the way Long.hashCode does, e.g. id 4294967301 (high
            // word 1, low word 5) gives 1 ^ 5 = 4.
            return (int) (id ^ (id >>> 32));
        }
    }
}
