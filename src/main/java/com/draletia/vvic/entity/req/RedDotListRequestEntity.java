/*
 * Asks for red dot data for each integer type code in the list.
 */
package com.draletia.vvic.entity.req;

import java.util.List;

public class RedDotListRequestEntity {
    public List<Integer> types;
}
