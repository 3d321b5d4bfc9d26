/*
 * Page data with a list of top banners and one paged Item block whose recordList holds products.
 * Banner identity rests on six shop and ad fields, so the nested goods, jump target, tracking data
 * and strength values do not affect equality or hashing.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.util.List;
import java.util.Objects;

public class ChildClothesEntity {
    public List<Banner> topBanner;
    public Item items;

    /**
     * Paging counters are ints; traceId travels with the page as a String.
     */
    public static class Item {
        public int recordCount;
        public int pageSize;
        public int pageCount;
        public int currentPage;
        public String traceId;
        public List<BaseProductEntity> recordList;

    }

    public static class Banner {

        public String shopId;
        public String shopName;
        public String adId;
        public String areaId;
        public String materialId;
        public String pinnedVid;

        public int strength;
        public String address;
        public SensorEventDataEntity sensorData;

        public JumpModel jumpModel;
        public List<BannerGoods> itemList;
        public int strengthFactory;
        public String slogan;

        /**
         * Compares shopId, shopName, address, adId, areaId and materialId; pinnedVid, strength,
         * strengthFactory, slogan, sensorData, jumpModel and itemList are left out.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Banner banner = (Banner) o;
            return Objects.equals(shopId, banner.shopId) &&
                    Objects.equals(shopName, banner.shopName) &&
                    Objects.equals(address, banner.address) &&
                    Objects.equals(adId, banner.adId) &&
                    Objects.equals(areaId, banner.areaId) &&
                    Objects.equals(materialId, banner.materialId);
        }

        @Override
        public int hashCode() {
            // Hashes the same six fields that equals compares, so equal banners land in the same
            // bucket.
            return Objects.hash(shopId, shopName, address, adId, areaId, materialId);
        }
    }

    /**
     * Each banner goods entry keeps its prices as Strings.
     */
    public static class BannerGoods {
        public String vid;
        public String indexImageUrl;
        public String price;
        public String materialId;
        public String discountPrice;
        public String itemId;
        public SensorEventDataEntity sensorData;
    }


}
