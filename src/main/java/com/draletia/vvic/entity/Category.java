/*
 * Two-level category: a pid and pname parent owning Child entries, each selectable through
 * isSelect.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class Category {

    public int pid;
    public String pname;
    public List<Child> cateList;

    public static class Child {
        public String tcid;
        public String tcname;
        public boolean isSelect;
    }

}
