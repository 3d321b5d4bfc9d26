/*
 * Carries the same page size and page number pair as ModelHomeRequestEntity.
 */
package com.draletia.vvic.entity.req;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

public class ModelListRequestEntity  extends BaseSerializable{
    public int pageSize;
    public int currentPage;
}
