/*
 * A parent category with its child list; each Item pairs a name with a tcid path of ids joined and
 * ended by hyphens.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class StallHomeCategory {
    /**
     * 类目ID
     */
    public int parentId;
    /**
     * 类目名称
     */
    public String parentName;

    /**
     * 分类列表
     */
    public List<Item> categoryList;

    public static class Item {
        /**
         * 分类名称
         */
        public String name;

        /**
         * 分类路径，示例：2118-2120-2137-
         */
        public String tcid;
    }
}
