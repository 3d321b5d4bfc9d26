package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 新货列表 适用于 搜索新品 季节新品 实体
 * 官方直供
 */

public class NewListEntity implements Serializable {

    public String traceId;
    public int pageSize;
    public int pageCount;
    public int currentPage;
    public int recordCount;
    public List<NewProductItemEntity> recordList;
    /**
     * minerixData and result are typed as Object, so callers must check the type and cast.
     */
    public Object minerixData;
    public Object result;

}
