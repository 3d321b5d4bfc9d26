/*
 * Collection categories grouped by parent: total is a long, and each Group lists Child entries
 * with names, an int amount and a selection flag.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * @Description: 收藏分类
 */
public class CollectionCategoryEntity {

    public long total;
    public List<Group> cates;

    public static class Group{
        public int parentId;
        public String parentName;
        public List<Child> categoryList;
    }

    public static class Child{

        public String tcid;
        public String vcname;
        public String vcid;

        public String name;
        public int amount;

        public boolean isSelect;
    }

}
