/*
 * Page size and page number for a request, built on BaseSerializable.
 */
package com.draletia.vvic.entity.req;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

public class ModelHomeRequestEntity extends BaseSerializable{
    public int pageSize;
    public int currentPage;
}
