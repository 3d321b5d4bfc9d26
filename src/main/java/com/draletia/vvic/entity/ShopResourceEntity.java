/*
 * Holds material-management content as named groups. Each group has an operational id and a list
 * of materials, and each material carries a type, image, link or text content, tracking data and a
 * jump target.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.util.List;

//物料管理
public class ShopResourceEntity {

    public List<ListEntity> list;

    public static class ListEntity {
        public String name;
        public String operationalId;
        public List<Materiel> materielList;
    }

    public static class Materiel {
        public int type;
        public String resourceId;
        public String no;
        public String img;
        public String link;
        public String content;
        public SensorEventDataEntity sensorData;
        public JumpModel jumpModel;
    }

}
