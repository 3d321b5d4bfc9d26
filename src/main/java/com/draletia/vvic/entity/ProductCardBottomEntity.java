/*
 * Holds a product card's bottom area: an int type, optional credit, model and rank parts, and a
 * list of slogan strings. The nested parts stay null unless they are set.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.io.Serializable;
import java.util.List;

public class ProductCardBottomEntity implements Serializable {

    public int type;
    public Credit credit;

    public Model model;

    public Rank rank;

    public List<String> slogan;

    /**
     * Pairs an int ranking with a jump target and sensor data.
     */
    public static class Rank {
        public int ranking;
        public JumpModel jumpModel;
        public SensorEventDataEntity sensorData;
    }

    public static class Slogan {
        public List<String> sloganList;
    }

    public static class Model {
        public String model_id;
    }

    /**
     * Holds a credit level code, name and description together with the shop name and a jump
     * target.
     */
    public static class Credit {

        public String creditLevel;
        public String creditLevelName;
        public String creditLevelDesc;

        public String shopName;

        public JumpModel jumpModel;
    }

}
