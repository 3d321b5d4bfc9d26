/*
 * Carries the home main-info payload by reusing HomeEntity's Banner, QuickEntrance, RecSearchWord
 * and CategoryStyle plus BroadcastInfoEntity.Item, so changes to those classes change this payload
 * too. PickData groups the navigation and category style lists. NationalData lists industrial
 * clusters, whose Industrial type defines value equality.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class HomeMainInfoEntity implements Serializable {

    public NationalData nationalData;
    public List<HomeEntity.Banner> bannerList;
    public boolean userGrowCardFlag;
    public int     userGrowType;
    public List<HomeEntity.QuickEntrance> entranceList;
    public List<HomeEntity.RecSearchWord> recSearchWord;
    public List<BroadcastInfoEntity.Item> broadcastList;
    public PickData pickData;

    public static class PickData implements Serializable{
        public boolean isAuthInfoNeeded;
        // isAuthInfoNeeded == true 需要展示弹窗
        public String tiktokUploadDaysIn30d;
        // isAuthInfoNeeded == true 需要展示弹窗
        public String authStatistic;

        /**
         * Holds HomeEntity.CategoryStyle, whose equality ignores imgUrl, so contains or indexOf on
         * these lists matches by code, name and type.
         */
        public List<HomeEntity.CategoryStyle> navigationList;
        public CategoryType category;
    }

    public static class CategoryType implements Serializable {
        public List<HomeEntity.CategoryStyle> styleList;
        public List<HomeEntity.CategoryStyle> categoryList;
    }

    public static class FactItem implements Serializable {
        public int     type;
        public boolean flag;
    }

    public static class NationalData implements Serializable {
        public List<Industrial> industrials;
        public static class Industrial implements Serializable {
            public int    industrialClusterId;
            public String industrialClusterName;

            /**
             * Equal when both id and name match; the getClass() check keeps subclasses unequal.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                Industrial that = (Industrial) o;
                return industrialClusterId == that.industrialClusterId &&
                       Objects.equals(industrialClusterName, that.industrialClusterName);
            }

            /**
             * Objects.hash gives 31*(31+id)+hash(name); for id 5 and a null name that is 31*36 =
             * 1116.
             */
            @Override
            public int hashCode() {
                return Objects.hash(industrialClusterId, industrialClusterName);
            }
        }


    }


}
