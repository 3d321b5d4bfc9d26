/*
 * Gathers the blocks of a factory shop's centre. Most fields reuse ShopMainDataEntity's nested
 * types, and rankingList adds the shop's per-category rankings. Everything is read only through
 * getters; blockConfig is a list of strings, while promoteData and customerCaptureData use their
 * own entity classes.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The shop centre data of a custom-made (factory) shop: the same blocks as ShopMainDataEntity,
 * plus the shop's category rankings.
 */
public class ShopCustomInfoEntity {

    private ShopMainDataEntity.Shop shopData;
    private ShopMainDataEntity.DfSaleData dfSaleData;
    private ShopMainDataEntity.UserUploadItem userUploadData;
    /**
     * RankingEntity is Serializable while this outer class is not, so only the rankings can be
     * passed on through Java serialization.
     */
    private List<RankingEntity> rankingList;
    private PromoteBlockEntity promoteData;
    private ShopMainDataEntity.ShopMemberBlockBean shopMemberData;
    private ShopMainDataEntity.BigMemberInfoBean vipProductData;
    private ShopMainDataEntity.RFQEntrance rfqEntrance;
    private List<String> blockConfig;
    private CustomerCaptureDataEntity customerCaptureData;

    public ShopMainDataEntity.Shop getShopData() {
        return shopData;
    }

    public ShopMainDataEntity.DfSaleData getDfSaleData() {
        return dfSaleData;
    }

    public ShopMainDataEntity.UserUploadItem getUserUploadData() {
        return userUploadData;
    }

    public List<RankingEntity> getRankingList() {
        return rankingList;
    }

    public PromoteBlockEntity getPromoteData() {
        return promoteData;
    }

    public ShopMainDataEntity.ShopMemberBlockBean getShopMemberData() {
        return shopMemberData;
    }

    public ShopMainDataEntity.BigMemberInfoBean getVipProductData() {
        return vipProductData;
    }

    public ShopMainDataEntity.RFQEntrance getRfqEntrance() {
        return rfqEntrance;
    }

    public List<String> getBlockConfig() {
        return blockConfig;
    }

    public CustomerCaptureDataEntity getCustomerCaptureData() {
        return customerCaptureData;
    }

    /**
     * The shop's place in one category ranking; momUpDown is 1 when it went up on last month.
     */
    public static class RankingEntity implements Serializable {
        private String rankingName;
        /**
         * ranking and mom are strings, kept as the server formats them; nothing here parses them
         * as numbers.
         */
        private String ranking;
        private String mom;
        /**
         * An int, not a boolean: a missing value is 0, so only an explicit 1 counts as up.
         */
        private int momUpDown;

        public String getRankingName() {
            return rankingName;
        }

        public String getRanking() {
            return ranking;
        }

        public String getMom() {
            return mom;
        }

        public int getMomUpDown() {
            return momUpDown;
        }
    }
}
