/*
 * One page of a user's membership records; pageNum and pageSize echo the values sent in the
 * request.
 */
package com.lorlavik.module.main.entity;

import java.util.List;

public class UserVipRecordEntity {

    public int pageNum;
    public int pageSize;
    public int recordCount;
    public int pageCount;
    public List<RecordListBean> records;

    public static class RecordListBean {

        public String name;
        public int level;
        public String validTime;
        public int status;
        public boolean relegationFlag;
        public String invalidTime;

    }

}
