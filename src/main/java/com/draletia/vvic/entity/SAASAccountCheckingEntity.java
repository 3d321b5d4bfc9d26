/*
 * One page of customer rows for account checking; each row reuses SAASCustomerEntity.Item, and
 * recordCount is a long.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class SAASAccountCheckingEntity {

    /*
    "pageCount": 1,
    "pageSize": 10,
    "recordCount": 0,
    "recordList": [],
    "currentPage": 1
     */

    public int    currentPage;
    public int    pageCount;
    public int    pageSize;
    public long   recordCount;
    public List<SAASCustomerEntity.Item> recordList;


}
