/*
 * One page of subjects. Each subject holds summary text, an item count as a string, and preview
 * items with price, sales and a video flag.
 */
package com.draletia.vvic.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

import java.util.List;

public class SubjectFlowInfoEntity extends BaseSerializable {
    public int pageSize;
    public int recordCount;
    public int currentPage;
    public int pageCount;
    public List<SubjectInfoVoListBean> recordList;

    public static class SubjectInfoVoListBean extends BaseSerializable{
        // 专题id
        public String id;
        // 专题名称
        public String name;
        // 专题描述
        public String description;
        // 专题索引图
        public String indexImage;
        // 直播时间
        public String liveStamp;

        /**
         * itemCount is a string kept apart from items, so nothing here makes it equal
         * items.size().
         */
        public String itemCount;
        public List<ItemsBean> items;

        public String expose_no;
        public String request_no;
    }

    /**
     * Unlike SubjectInfoVoListBean, this nested type does not extend BaseSerializable.
     */
    public static class ItemsBean {
        public String id;
        public String indexImageUrl;
        public int saleType;
        public String title;
        public String sales;
        public String price;
        public int videoFlag;
    }
}
