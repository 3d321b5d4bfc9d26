/*
 * Tab list for subject categories: each entry pairs a contentType code with its display name, and
 * both classes extend BaseSerializable.
 */
package com.draletia.vvic.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

import java.util.List;

public class SubjectCategoryTabListEntity extends BaseSerializable {
    public List<ContentTypeBean> contentTypeList;


    public static class ContentTypeBean extends BaseSerializable {
        public String contentType;
        public String contentTypeName;
    }
}
