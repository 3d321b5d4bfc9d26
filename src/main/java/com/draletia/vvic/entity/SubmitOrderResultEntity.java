/*
 * Holds only a list of order id strings.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class SubmitOrderResultEntity {
    public List<String> orderIds;
}
