/*
 * Confirms labeling for a list of SKUs, each given with a count.
 */
package com.draletia.vvic.entity.req;

import java.util.List;

public class StockBeLabeledConfirmRequestEntity {
    public            List<SkuListBean> skuList;

    public static class SkuListBean {
        public            String skuId;
        public            int    num;
    }
}
