/*
 * Parent category with child categories, each holding a vcid, a name and an int amount.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class SAASProductCategoryEntity {
    public String parentId;
    public String parentName;
    public List<Child> cateList;

    public static class Child {
        public String vcid;
        public String vcname;
        public int amount;
    }
}
