/*
 * Groups operation slots, each with an operationalId and a list of materials. MaterielListBean
 * implements XBannerEntry, so the materials can feed banner code directly, supplying img as the
 * URL and no title.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.util.List;

import banner.XBannerEntry;

/**
 * 统一运营位
 */
public class OperationEntity {
    public List<ListBean> list;

    public static class ListBean {
        public String operationalId;
        public List<MaterielListBean> materielList;
    }

    public static class MaterielListBean implements XBannerEntry {

        public String link;
        public String img;
        public JumpModel jumpModel;
        public SensorEventDataEntity sensorData;

        /**
         * Declared to return Object, while BannerListBean returns String; both return their image
         * field unchanged.
         */
        @Override
        public Object getXBannerUrl() {
            return img;
        }

        /**
         * Returns null for every material.
         */
        @Override
        public String getXBannerTitle() {
            return null;
        }
    }

}
