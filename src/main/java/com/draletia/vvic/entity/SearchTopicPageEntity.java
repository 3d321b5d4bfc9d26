/*
 * Holds one page of a search topic: the topic header, paging counters, trace ids and a product
 * list. result is typed Object, so its content has no fixed shape here. TopicProductEntity adds
 * isReplace, replaceItemType and originalItemId to the fields inherited from BaseProductEntity.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class SearchTopicPageEntity {

    public String requestId;
    public TopicInfo topic;
    public Object result;

    public String traceId;
    public int pageNum;
    public int pageSize;
    public int totalCount;
    public int totalPage;

    public List<TopicProductEntity> list;

    public static class TopicInfo {
        public String id;
        public String slogan;
        public String title;
        public String appBannerUrl;
    }

    public static class TopicProductEntity extends BaseProductEntity {
        public int isReplace;
        public String replaceItemType;
        public String originalItemId;
    }
}
