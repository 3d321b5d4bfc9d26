/*
 * Holds a category tree: each Cate carries an id, a parent id, a name, a selection flag and nested
 * child Cates to any depth.
 */
package com.lorlavik.module.upload.entity;

import java.util.List;

public class KsUploadCategoryListEntity {
    public List<Cate> list;

    public static class Cate {
        public String categoryId;
        public String categoryPid;
        public String categoryName;
        public boolean isSelect;
        public List<Cate> childs;
    }


}
