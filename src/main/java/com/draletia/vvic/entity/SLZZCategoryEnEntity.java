/*
 * Serializable list of category tags whose Cate entries are compared by pid, tagId and vcid
 * together.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class SLZZCategoryEnEntity implements Serializable {
    public List<Cate> cateList;

    public static class Cate implements Serializable {
        public String tagId;
        public String tagName;
        public String vcid;//--重复参数
        public String vcname;
        public String pid;
        public String pname;

        /**
         * Uses getClass, so a subclass instance never equals a plain Cate. Names are ignored, so
         * two entries with the same ids but different tagName are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Cate cate = (Cate) o;
            return Objects.equals(pid, cate.pid) &&
                    Objects.equals(tagId, cate.tagId) &&
                    Objects.equals(vcid, cate.vcid);
        }

        /**
         * Combines the same three fields as equals, with null counting as 0: (h(pid) * 31 +
         * h(tagId)) * 31 + h(vcid).
         */
        @Override
        public int hashCode() {
            int result = Objects.hashCode(pid);
            result = 31 * result + Objects.hashCode(tagId);
            result = 31 * result + Objects.hashCode(vcid);
            return result;
        }
    }
}
