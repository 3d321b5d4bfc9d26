/*
 * Page size and page number, plus an int tab code that chooses which list is paged.
 */
package com.draletia.vvic.entity.req;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

public class ModelMyFocusRequestEntity extends BaseSerializable{
    public int pageSize;
    public int currentPage;
    // 内部类型 0 未定义 1 我关注的达人 2 达人更新
    public int tab;
}
