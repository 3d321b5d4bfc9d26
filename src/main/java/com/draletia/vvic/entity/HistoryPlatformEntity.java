/*
 * Lists earlier platforms, each compared and hashed by both its code and its name.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 获得历史平台Bean
 */
public class HistoryPlatformEntity {
    public List<PlatformItem> list;

    public static class PlatformItem {
        /**
         * "toPlatform": 0,
         * "toPlatformName": "克隆女装"
         */

        public int toPlatform;
        public String toPlatformName;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // instanceof accepts subclasses too, unlike the getClass check used by other entities
            // here.
            if (!(o instanceof PlatformItem)) return false;

            PlatformItem that = (PlatformItem) o;

            if (toPlatform != that.toPlatform) return false;
            return toPlatformName != null ? toPlatformName.equals(that.toPlatformName) : that.toPlatformName == null;
        }

        @Override
        public int hashCode() {
            int result = toPlatform;
            // toPlatform 0 with a null name gives 0 * 31 + 0 = 0.
            result = 31 * result + (toPlatformName != null ? toPlatformName.hashCode() : 0);
            return result;
        }
    }
}
