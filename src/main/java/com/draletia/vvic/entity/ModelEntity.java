/*
 * Wraps a list of models, each with a long id, name, profile photo, submitter and a boolean
 * selection flag.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 模特
 */
public class ModelEntity {

    public List<Item> modelList;

    public static class Item {
        public long id;
        public String name;
        public String profilePhoto;
        public String submitter;
        public boolean isSelect;
    }

}
