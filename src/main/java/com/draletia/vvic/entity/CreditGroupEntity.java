/*
 * A three-level credit filter tree: each CreditGroup holds CreditRows, and each CreditRow holds
 * CreditFilters, with title and caliber repeated at the top two levels. Only CreditFilter defines
 * equality, so filters can be looked up in sets or compared across lists by value, while groups
 * and rows compare by reference.
 */
package com.draletia.vvic.entity;

import java.util.List;
import java.util.Objects;

public class CreditGroupEntity {
    public List<CreditGroup> checkGroupList;
    public static class CreditGroup {
        /**
        title	分组标题
         */
        public String title;
        /**
        caliber	信用统计口径
         */
        public String caliber;
        /**
        checkRowList
         */
        public List<CreditRow> checkRowList;
    }

    public static class CreditRow {

        /**
        title	标题
         */
        public String title;
        /**
        caliber	信用统计口径
         */
        public String caliber;
        /**
        checkList
         */
        public List<CreditFilter> checkList;
    }
    public static class CreditFilter {

        /**
        title	标题
         */
        public String title;
        /**
        key	key 事假注意对应
         */
        public String key;
        /**
        tips	备注信息
         */
        public String tips;

        /**
         * Equal when title and key match; tips is ignored, so the same filter with a different
         * note is still equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CreditFilter that = (CreditFilter) o;
            if (!Objects.equals(title, that.title)) return false;
            return Objects.equals(key, that.key);
        }

        @Override
        public int hashCode() {
            // Hashes title then key to match equals; both null gives 0, and title "a" with a null
            // key gives 31 * 97 = 3007.
            int result = title != null ? title.hashCode() : 0;
            result = 31 * result + (key != null ? key.hashCode() : 0);
            return result;
        }
    }
}
