/*
 * Holds a page of ranked products, together with the ranking being viewed and more rankings to
 * browse. Each product extends BaseProductEntity with its rank and two client flags, which start
 * as not a divider and has more.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 排行榜商品详情
 */
public class RankingProductListEntity {
    public int pageSize;
    public int pageNum;
    public int totalPage;
    public int totalCount;
    public ProductDetailEntity.RankingListBean rankingList;
    public List<ProductRankMainEntity.Product> moreRankingList;
    public List<RankingProductEntity> list;

    public static class RankingProductEntity extends BaseProductEntity {
        public boolean _isRankingProductListDivider_ = false;
        public boolean _isHasMore_ = true;
        public int ranking;
    }

    public static class MoreRankingListBean {
        public String title;
        public long id;
        public String indexImgUrl;
    }
}
