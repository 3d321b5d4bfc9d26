/*
 * Three-level category tree: CategoryEntity owns Second entries, and each Second owns Third
 * entries. Gson annotations accept both snake_case and camelCase keys for the tag and icon fields.
 * Each level defines equality on a few identity fields only, so selection flags and child lists
 * never affect equals or hashCode, and items stay findable in hash-based collections after being
 * toggled.
 */
package com.draletia.vvic.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * @Description:首页分类实体
 */
public class CategoryEntity {

    public int pid;
    public String pname;
    public boolean isSelect;

    public List<Second> list;

    public static class Second {
        /**
         * Gson reads this from tag_id or tagId and writes it back as tag_id.
         */
        @SerializedName(value = "tag_id", alternate = "tagId")
        public int tag_id;

        @SerializedName(value = "tag_name", alternate = "tagName")
        public String tag_name;

        public List<Third> catlist;

        /**
         * Equal when tag_id and tag_name match; catlist is ignored. The instanceof check lets a
         * subclass instance compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Second)) return false;
            Second second = (Second) o;
            if (tag_id != second.tag_id) return false;
            return Objects.equals(tag_name, second.tag_name);
        }

        @Override
        public int hashCode() {
            // A null tag_name contributes 0, so tag_id 5 with no name hashes to 5.
            int result = tag_name != null ? tag_name.hashCode() : 0;
            result = 31 * result + tag_id;
            return result;
        }
    }

    public static class Third {
        public String tcid;
        public String vcname;
        @SerializedName(value = "tag_id", alternate = "tagId")
        public int tag_id;

        public int pid;
        public String pname;
        public boolean isSelect;
        @SerializedName(value = "icon_url", alternate = "iconUrl")
        public String icon_url;

        public String vcid;

        /**
         * Equality uses tag_id, pid and tcid only, leaving vcname, vcid, icon_url and isSelect
         * out.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Third)) return false;
            Third third = (Third) o;
            if (tag_id != third.tag_id) return false;
            if (pid != third.pid) return false;
            return Objects.equals(tcid, third.tcid);
        }

        @Override
        public int hashCode() {
            // Example: tcid null, tag_id 2 and pid 3 give 0, then 2, then 31*2+3 = 65.
            int result = tcid != null ? tcid.hashCode() : 0;
            result = 31 * result + tag_id;
            result = 31 * result + pid;
            return result;
        }
    }

    /**
     * The top level compares pid and pname, ignoring isSelect and list.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoryEntity)) return false;
        CategoryEntity that = (CategoryEntity) o;
        if (pid != that.pid) return false;
        return Objects.equals(pname, that.pname);
    }

    @Override
    public int hashCode() {
        int result = pname != null ? pname.hashCode() : 0;
        result = 31 * result + pid;
        return result;
    }
}
