package com.lorlavik.module.shop.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

import java.util.List;

public class ShopGoodsInfoEntity extends BaseSerializable {
    public int stockGoodsPermission;//库存上架权限：1有，0无

    public int pageCount;

    public List<Item> recordList;

    public static class Item extends BaseSerializable{
        public int id;//商品id
        public String title;//标题
        public int sameCount;//同款数
        public String price;//价格
        public String artNo;//货号
        public String time;//添加/上架时间
        public String indexImg;//主图
        public int goodsInStock;//是否是现货
        public int recommend;//是否是推荐商品
        public String recommendId;//推荐类型id
        public String recommendName;//推荐商品类型名称
        public int showcase;//商品是否进橱窗， 1:进了橱窗

        public String deliveryTime;//发货周期

        public int status;//商品状态

        public String upTime;//上架时间
        /**
         * Unlike the int flags here, lack is a string, so compare it with "1" rather than 1.
         */
        public String lack;//1为缺货
        public String goodsInStockEndTime;//现货结束时间

        public boolean pickFlag;//是否允许取货
        public String expireTime;//超时时间

        //声明一个字段：是否是预售商品，取值0非预售，1预售
        public int isPreSell;

        public String stockStatusStr;
        public int spStatus;//实拍状态：1可申请 2审核中 3保护中 4审核失败
        public String goodsInStockText;//现货到期文案
        public boolean showCompensation;//是否展示赔付按钮 Show Compensation Button Status
        public boolean dealOrderOverdueFlag;//发货类型商品是否逾期：true.已逾期 false.未逾期

        /**
         * 有无竞品 0 .无 1.有
         */
        public int competitionType;

        /**
         * 竞品描述
         */
        public String competitionText;

        /**
         * Items are equal when their ids match, whatever their other fields. hashCode returns the
         * id itself, so equal items always hash alike.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Item)) return false;
            return ((Item) obj).id == id;
        }

        @Override
        public int hashCode() {
            return id;
        }
    }

}
