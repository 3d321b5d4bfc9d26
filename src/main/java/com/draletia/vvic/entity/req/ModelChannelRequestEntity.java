/*
 * Page size and page number, plus an extra traceId string, built on BaseSerializable.
 */
package com.draletia.vvic.entity.req;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

public class ModelChannelRequestEntity extends BaseSerializable {
    public int pageSize;
    public int currentPage;
    public String traceId;
}
