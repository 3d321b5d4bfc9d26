/*
 * Holds one page of saved receipt addresses with page number, page size and totals. It is
 * Serializable, as is ReceiptAddressEntity in its list.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class ReceiptAddressNewEntity implements Serializable {
    public int pageSize;
    public int pageNum;
    public int totalPage;
    public int totalCount;
    public List<ReceiptAddressEntity> listData;
}
