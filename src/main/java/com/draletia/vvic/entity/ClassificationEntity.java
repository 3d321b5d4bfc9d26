/*
 * Two-level category list: each LeftItem holds its RightItem entries in subCategoryList, both
 * carrying id, categoryName and categoryId as Strings, plus int position fields and, on the right,
 * an isHeader flag.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ClassificationEntity {

    public List<LeftItem> categoryList;

    public static class LeftItem {
        public String id;
        public String categoryName;
        public String categoryId;

        public int itemPosition;
        public List<RightItem> subCategoryList;
    }

    public static class RightItem {
        public String id;
        public String categoryName;
        public String categoryId;

        public int headerPosition;
        public String bannerImg;

        public boolean isHeader;
    }

}
