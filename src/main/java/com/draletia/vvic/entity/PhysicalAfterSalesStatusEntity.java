/*
 * Wraps a list of ReverseOrderStatusEntity entries under the field name list.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class PhysicalAfterSalesStatusEntity {

    public List<ReverseOrderStatusEntity> list;

}
