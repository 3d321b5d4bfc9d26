/*
 * Pairs a list of category nodes with a path string.
 */
package com.lorlavik.module.upload.entity;

import java.util.List;

public class KsUploadCategoryPathEntity {
    public List<KsUploadCategoryListEntity.Cate> cateList;
    public String path;
}
