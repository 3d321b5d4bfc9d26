/*
 * Describes a two-level style category tree. Each top entry has pid, name, tagid and a list of
 * SecondCategory children, and each child keeps its own isSelect flag, so selection state lives on
 * the child objects.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 风格分类
 */
public class NewStyleCategoryEntity {
    public String pid;
    public String name;
    public String tagid;
    public List<SecondCategory> secondCateList;

    public static class SecondCategory {
        public String pid;
        public String vcname;
        public String vcid;
        public boolean isSelect;
        public String tagid;
    }
}
