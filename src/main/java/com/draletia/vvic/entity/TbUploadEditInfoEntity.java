/*
 * Holds the data for editing an item before upload: description and mobile-detail settings, a
 * discount, image crop sizes, seller categories, item properties, delivery templates and a
 * category list. Each response field wraps a list one or two levels down, for example
 * itemprops_get_response leads to item_props and then to the item_prop list. An ItemProp can nest
 * further properties through child_values, which leads through ChildItemProps to ChildItemProp
 * entries, each with its own list of ChildPropValue entries.
 */
package com.draletia.vvic.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TbUploadEditInfoEntity {

    public boolean mobileDetail;// 手机端详情
    public String desc;
    public String wirelessDesc;
    public Discount discount;
    public CropImgWidthHeight crop_image_params;
    public SellercatsListGetResponse sellercats_list_get_response;
    public ItemPropsGetResponse itemprops_get_response;
    public DeliveryTemplatesGetResponse delivery_templates_get_response;

    public List<TbCateEntity.Cate> cateList; //类目信息

    /**
     * Crop sizes are plain ints, so a missing value reads as 0 rather than null.
     */
    public static class CropImgWidthHeight {
        public int main_image_w;
        public int main_image_h;
        public int long_image_w;
        public int long_image_h;
    }

    public static class PropValue {
        public String cid;
        public String pid;
        public String prop_name;
        public String vid;
        public String name;
        public String name_alias;
        public String status;
    }

    /**
     * hadUse is the only field here that is not an id or a name.
     */
    public static class ColorOrSize {
        public String pid;
        public String vid;
        public String name;
        public boolean hadUse;
    }

    public static class ChildPropValue {
        public String vid;
        public String name;
    }

    public static class ChildPropValues {
        public List<ChildPropValue> prop_value;
    }

    public static class ChildItemProp {
        public String pid;
        public String name;
        public ChildPropValues prop_values;
        public boolean must;
        public boolean multi;
        public boolean is_input_prop;
        public boolean is_enum_prop;
        public boolean is_color_prop;
        public boolean is_sale_prop;
    }

    public static class ChildItemProps {
        public List<ChildItemProp> item_prop;
    }

    public static class ChildValues {
        public ChildItemProps item_props;
    }

    /**
     * An ItemProp can carry a list of color or size values in prop_values and also a single value
     * in prop_value. Only prop_values entries have hadUse, and only prop_value has prop_name,
     * name_alias and status.
     */
    public static class ItemProp {
        public String pid;
        public String name;
        public List<ColorOrSize> prop_values;
        public PropValue prop_value;
        public boolean must;
        public boolean multi;
        public boolean is_enum_prop;
        public boolean is_allow_alias;
        public boolean is_color_prop;//是否是颜色属性
        public boolean is_sale_prop;
        public boolean is_input_prop;// 是否为输入属性(用户自定义)
        /**
         * has_child is an int while the other flags are booleans; the nested properties themselves
         * are in child_values.
         */
        public int has_child;
        public ChildValues child_values;
        public boolean isInputConfine;// 是否为限制输入
    }

    public static class ItemProps {
        public List<ItemProp> item_prop;
    }

    public static class ItemPropsGetResponse {
        public ItemProps item_props;
    }

    public static class DeliveryTemplatesGetResponse {
        public DeliveryTemplates delivery_templates;
    }

    public static class DeliveryTemplates {
        public List<DeliveryTemplate> delivery_template;
    }

    public static class DeliveryTemplate {
        public String template_id;
        public String name;
        /**
         * Gson reads the JSON key "default" into this field, because default is a reserved word in
         * Java and cannot be used as a field name.
         */
        @SerializedName("default")
        public boolean defaultTemplate;
        public int assumer;
        public int valuation;
        /**
         * isCheck is written in camelCase, unlike the snake_case fields around it.
         */
        public boolean isCheck;
    }

    public static class Discount {
        public String discount_type;// 打折类型 number 否 discountType 1 打折 2减价
        public String discount_value;// 价格发生变化的结果(打折 1-99, 减价 < 商品一口价格)
        /**
         * The field named json holds a parsed FrontAndBack object, not a raw string.
         */
        public FrontAndBack json;
    }

    public static class SellercatsListGetResponse {
        public SellerCats seller_cats;
    }

    public static class SellerCats {
        public List<SellerCat> seller_cat;
    }

    public static class SellerCat {
        public String cid;
        public String name;
        public boolean isCheck;//本地选择类目 true
        /**
         * sort_order is an int, while cid stays a string.
         */
        public int sort_order;
    }

    public static class FrontAndBack {
        public String goodsStatus;// 货源状态(0 在库 1 在途 )
        public String listTime;// 发货时间 (在途货源不为空)
        public String front; // 正面图片
        public String back; // 反面图片
    }

}
