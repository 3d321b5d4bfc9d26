/*
 * Holds a list of rules, each with a type, a name and a list of key-value Item options carrying a
 * selection flag.
 */
package com.lorlavik.module.upload.entity;

import java.util.List;

public class KsUploadRulesEntity {

    public List<Rules> rules;

    public static class Rules {
        public String type;
        public String name;
        public List<Item> selectList;

    }

    public static class Item {
        public String key;
        public String value;
        public boolean isSelect;

    }
}
