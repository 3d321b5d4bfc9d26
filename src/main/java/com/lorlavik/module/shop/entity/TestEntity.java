/*
 * Serializable list of categories, each holding only a dict_value string.
 */
package com.lorlavik.module.shop.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

import java.util.List;

public class TestEntity extends BaseSerializable {

    public List<CateGory> cateGoryList;

    public static class CateGory extends BaseSerializable{
        public String dict_value;
    }
}
