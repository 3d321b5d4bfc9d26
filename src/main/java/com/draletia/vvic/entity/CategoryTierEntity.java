/*
 * Same three-level category shape as CategoryEntity, but the outer class has no fields and only
 * namespaces One, Two and Three, with camelCase names primary. Equality again uses identity fields
 * only; the getClass comparison means a subclass instance never equals a base instance, unlike
 * instanceof-based checks.
 */
package com.draletia.vvic.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class CategoryTierEntity {
    public static class One {
        public int pid;
        public String pname;

        public List<Two> list;

        /**
         * Equal when pid and pname match; list is ignored.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            One one = (One) o;

            if (pid != one.pid) return false;
            return Objects.equals(pname, one.pname);
        }

        @Override
        public int hashCode() {
            // A null pname gives 0, so pid 7 with no name hashes to 7.
            int result = pname != null ? pname.hashCode() : 0;
            result = 31 * result + pid;
            return result;
        }
    }

    public static class Two {
        /**
         * Written as tagId and read from tagId or tag_id, the reverse of CategoryEntity.Second.
         */
        @SerializedName(value = "tagId", alternate = "tag_id")
        public int tagId;

        @SerializedName(value = "tagName", alternate = "tag_name")
        public String tagName;

        public List<Three> catlist;


        /**
         * Compares tagId and tagName; catlist plays no part.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Two two = (Two) o;

            if (tagId != two.tagId) return false;
            return Objects.equals(tagName, two.tagName);
        }

        @Override
        public int hashCode() {
            int result = tagName != null ? tagName.hashCode() : 0;
            result = 31 * result + tagId;
            return result;
        }
    }

    public static class Three {
        public String tcid;
        public String vcname;


        @SerializedName(value = "tagId", alternate = "tag_id")
        public int tagId;


        public int pid;
        public String pname;
        public boolean isSelect;


        @SerializedName(value = "iconUrl", alternate = "icon_url")
        public String iconUrl;


        public String vcid;


        /**
         * Identity is tagId, pid and tcid, so isSelect, iconUrl, vcname and vcid can change
         * without moving the object within a HashSet.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Three three = (Three) o;

            if (tagId != three.tagId) return false;
            if (pid != three.pid) return false;
            return Objects.equals(tcid, three.tcid);
        }

        @Override
        public int hashCode() {
            // With tcid "a" hashing to 97, tagId 1 and pid 0: 97, then 31*97+1 = 3008, then
            // 31*3008+0 = 93248.
            int result = tcid != null ? tcid.hashCode() : 0;
            result = 31 * result + tagId;
            result = 31 * result + pid;
            return result;
        }
    }
}
