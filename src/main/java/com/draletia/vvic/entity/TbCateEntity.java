/*
 * Flat category list: each entry holds cid, parentCid and name, plus isParent and isSelect flags.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class TbCateEntity {
    public List<Cate> cateList;

    public static class Cate {
        public String parentCid;
        public String cid;
        public String name;
        public boolean isParent;
        public boolean isSelect;
    }
}
