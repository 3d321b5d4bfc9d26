package com.draletia.vvic.entity;

import java.util.List;

public class TbUploadEditInfoNewEntity implements Cloneable {

    public TbUploadEditInfoNewEntity.CropImageParams cropImageParams;// 裁剪参数
    public SchemaItemDto schemaItemDto;// 发布参数
    public List<TbUploadEditInfoNewEntity.SellerCategory> sellerCategorys;// 店铺分类 类目
    public List<TbUploadEditInfoNewEntity.DeliveryTemplate> deliveryTemplates;// 物流信息
    public List<TbUploadEditInfoNewEntity.MaterialOption> materialOptions;// 材质成分
    public List<TbUploadEditInfoNewEntity.DeliveryInfoOptions> tbDeliveryModeOptions;// 发货方式 0:普通  1:闪电发货
    public List<TbUploadEditInfoNewEntity.DeliveryInfoOptions> tbDeliveryTimeOptions;// 发货时间 1:48H 2:24H 0:自定义时间

    /**
     * Object.clone makes a shallow copy. The copy shares schemaItemDto and every list, so edits
     * made through one are seen by the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public static class SchemaItemDto {
        public String title;
        public String merchantCode;// 商家单品编码
        public String shopItemCateId;// 选择店铺类目
        public String imgs; // 主体图片集合
        public String freightTemplateId;// 选择运费模板
        public String originPrice; //四舍五入保留两位小数
        public String salePrice;//四舍五入保留两位小数
        public List<TbUploadEditInfoNewEntity.Sku> sku;// 规格商品集合
    }

    public static class Sku {
        public String colorName; // 规格颜色名称
        public String colorImage;// 规格图片地址
        public String sizeName;// 规格尺码名称
        public String merchantCode; // 规格单品编码
        public String price;// 销售价格 四舍五入保留两位小数
        public String stock; // 可售数量

        // sku是否锁定价格等 =true 为不锁定价格、库存
        // 宝贝状态 value = 1 为 中差货源 不锁定
        //       value = 2 为 在库货源
        //       value = 3 为 在途货源 (在途货源需锁定)
        // 最新类目 13003100 为实拍类目 在途货源不退货，也不锁定，不加锁
        public String _LockPrice;
        public String _LockStock;
        public boolean _lockSalesDataEdit;

    }

    public static class CropImageParams {
        /**
         * Width and height are strings here, unlike the int fields of the older crop entity, so
         * parse them before doing arithmetic.
         */
        public String mainImageWidth;  // 主图裁剪宽
        public String mainImageHign; // 主图裁剪高
        public String longImageWidth; // 详情裁剪宽
        public String longImageHign;// 详情裁剪高
    }


    public static class SellerCategory {
        public String cid;
        public String parentCid; // 父级id
        public String name;
        public String type;// 是否为父级节点 1:父节点, isParent 为true  孩子结点：0
        public String sortOrder;// 排序数字
        public String picUrl; // 节点图片地址
    }

    public static class DeliveryTemplate {
        public String templateId;
        public String name;// 物流名称
        public boolean _defaultTemplate;// 物流默认选中 true
    }

    public static class MaterialOption implements Cloneable {
        public String value;
        public String displayName;
        public int needContent;// 是否需要添加材质成分含量 0:否  1: 是
        public int isDefault; // 是否默认 1:是默认
        public String materialPropContent;// 类目材质默认内容
        public boolean localShowContent = false;// 点击 添加成分含量按钮控制 应否展示需要填写的 EditText

        /**
         * Every field is a string or a primitive, so this shallow copy leaves no shared mutable
         * state behind.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equality uses displayName only. Options with the same name but a different value count
         * as equal in contains or a HashSet. Two null names are also equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MaterialOption)) {
                return false;
            }
            MaterialOption other = (MaterialOption) o;
            return (this.displayName == null ? other.displayName == null :
                    this.displayName.equals(other.displayName));
        }

        /**
         * Hashes displayName alone to stay consistent with equals; a null name hashes to 0.
         */
        @Override
        public int hashCode() {
            return displayName != null ? displayName.hashCode() : 0;
        }

    }

    public static class DeliveryInfoOptions {
        public String value; // 1:48H(闪电发货) 0:普通  2:24H, 1:48H
        public String displayName;
        public boolean isDefault;
    }

}
