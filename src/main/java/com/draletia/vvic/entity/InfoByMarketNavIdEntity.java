/*
 * Holds the filters for one market navigation entry: categories, styles, markets with a selection
 * flag and deal order types, plus the entry name and an isShow int.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class InfoByMarketNavIdEntity {

    public List<CategoryEntity> categoryList;
    public List<StyleListEntity> styleList;
    public List<MarketListBean> marketList;
    public List<DealOrderTypeListBean> dealOrderTypeList;
    public String marketNavName;
    public int isShow;

    public static class MarketListBean{
        public int marketId;
        public String marketName;
        public boolean isSelect;
    }

    public static class DealOrderTypeListBean{
        public String dealOrderType;
        public String dealOrderTypeName;
    }

}
