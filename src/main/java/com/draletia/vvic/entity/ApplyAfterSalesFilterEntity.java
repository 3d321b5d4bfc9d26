package com.draletia.vvic.entity;

import java.util.List;

/**
 * The filter options of the after-sales (shop shipping) list, as trade/refund/shopship/user/list/filter
 * returns them: the statuses a request can be in, each sent back as the list's orderStatus.
 */
public class ApplyAfterSalesFilterEntity {

    public List<Option> orderStatus;

    public static class Option {
        public String name;
        public String value;
    }
}
