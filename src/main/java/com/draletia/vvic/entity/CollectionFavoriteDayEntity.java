/*
 * Groups favorite-day options under titled records; each ListBean holds a favoriteDay string, a
 * desc and a selection flag that starts false.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * @Description: 我的收藏Tag
 */
public class CollectionFavoriteDayEntity {

    public List<RecordListBean> recordList;

    public static class RecordListBean {

        public String title;
        public List<ListBean> list;

    }

    public static class ListBean {

        public String favoriteDay;
        public String desc;

        //增加字段 时间选择本地使用字段
        public boolean _isSelect_ = false;
    }

}
