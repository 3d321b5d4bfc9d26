/*
 * Holds a list of return payment records, each a date and a payment number.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ReturnPayRecordEntity {

    public List<Item> list;

    public static class Item {
        public String date;
        public String payNo;
    }
}
