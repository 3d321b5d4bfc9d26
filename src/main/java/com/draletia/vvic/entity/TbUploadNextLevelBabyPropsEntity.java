/*
 * Wraps a next-level property response: itemprops_get_response leads to item_props and then to a
 * list of ItemProp entries. Each property keeps its values in prop_values, a list of vid and name
 * pairs, next to the parent_pid and parent_vid fields and a set of boolean flags. The nesting
 * matches TbUploadEditInfoEntity's property response, but the flag set differs: it adds
 * is_key_prop and is_item_prop.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class TbUploadNextLevelBabyPropsEntity {
    public ItemPropsGetResponse itemprops_get_response;

    public static class ItemPropsGetResponse {
        public ItemProps item_props;
    }

    public static class ItemProps {
        public List<ItemProp> item_prop;
    }

    public static class ItemProp {
        public String pid;
        public String parent_pid;
        public String parent_vid;
        public String name;
        public PropValues prop_values;
        public boolean is_allow_alias;
        public boolean is_key_prop;
        public boolean is_sale_prop;
        public boolean is_color_prop;
        public boolean must;
        public boolean multi;
        public boolean is_enum_prop;// 可选列表
        public boolean is_input_prop;// 是否为用户自定义属性
        public boolean is_item_prop;
    }

    public static class PropValues {
        public List<PropValue> prop_value;
    }

    public static class PropValue {
        public String vid;
        public String name;
    }
}
