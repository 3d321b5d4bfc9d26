/*
 * Detail indicators: dim holds titled dimensions of name, key and value statistics, optionally
 * regrouped into nested lists, and recentTrend holds the shipping trend counts.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class DetailIndicatorEntity implements Serializable {
    public List<Dim> dim;
    public RecentTrend recentTrend;

    public static class Dim implements Serializable {
        public String title;
        public List<Statistic> statistics;
        // 1 同行优等生 2 同行优先关注 3 表示详情默认赋值，默认选中一个
        public int checked;
        /**
         * Lists of lists of the same Statistic type; nothing in this class fills them from
         * statistics.
         */
        public List<List<Statistic>> groupedStatistics;

        /**
         * Two Dims are equal when their titles match, whatever their statistics or checked value,
         * so a HashSet keeps only the first Dim per title.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Dim dim = (Dim) o;
            return Objects.equals(title, dim.title);
        }

        @Override
        public int hashCode() {
            // Consistent with equals: a null title hashes to 0, otherwise to the title's String
            // hash.
            return title != null ? title.hashCode() : 0;
        }
    }

    /**
     * No equals override, so statistics compare by reference.
     */
    public static class Statistic implements Serializable {
        //评分名称
        public String name;
        //左边蓝色文字
        public String key;
        //评分值
        public String value;
    }

    /**
     * 近期趋势
     */
    public static class RecentTrend implements Serializable {

        /**
         * 近期趋势 title
         */
        public String moduleName;
        /**
         * 天数
         */
        public int days;
        /**
         * 近期发货单量
         */
        public String shippingDemandCount;

        /**
         * 近 X 天准时发货率
         */
        public String onTimeShipmentsCount;

        /**
         * 延迟发货率
         */
        public String lateShipmentsCount;

        /**
         * 发货时间未到
         */
        public String shipTimeNotArrivedCount;

        /**
         * 到期未发
         */
        public String lateButNotShippedCount;
    }
}
