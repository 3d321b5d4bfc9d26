/*
 * Serializable list of recommendation types, each with an id and a name, compared by id alone.
 */
package com.lorlavik.module.shop.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

import java.util.List;

/**
 * 推荐的类型实体
 */
public class ShopRecommendTypeEntity extends BaseSerializable {
    public List<RecommendType> recordList;

    public static class RecommendType extends BaseSerializable{
        public String recommendId;
        public String recommendName;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RecommendType)) return false;

            RecommendType that = (RecommendType) o;

            // Compares only recommendId and expects it to be non-null, so two types with the same
            // id but different names are equal.
            return recommendId.equals(that.recommendId);
        }

        @Override
        public int hashCode() {
            // Hashes recommendId only, matching equals.
            return recommendId.hashCode();
        }
    }
}
