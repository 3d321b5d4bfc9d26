/*
 * A list of key and description pairs.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class DescByKeysEntity {
    public List<Desc> desc;


    public static class Desc {
        public String key;
        public String desc;
    }
}
