/*
 * Holds cart ids as one string, a support flag string and order types.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class GlobalCartEidsEntity {

    public String ids;
    public String dfSupport;
    public List<OrderTypeEntity.Detail> orderTypeList;

}
