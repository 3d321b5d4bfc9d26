/*
 * Serializable holder of a categorys list; each Cate adds vcid, vcname and a String total to
 * FilterItem.
 */
package com.draletia.vvic.entity;

import com.lorlavik.lib.ui.popupFilter.FilterItem;

import java.io.Serializable;
import java.util.List;

public class ChildCateEntity implements Serializable {


    public List<Cate> categorys;


    public static class Cate extends FilterItem {

        public String vcid;
        public String vcname;
        public String total;


    }
}
