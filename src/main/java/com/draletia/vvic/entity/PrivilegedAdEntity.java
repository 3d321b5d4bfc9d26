/*
 * Holds a list of ad entries. Each Ad defines equality and hashing over five identity fields only,
 * so sets and list lookups treat ads with the same identity as duplicates.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class PrivilegedAdEntity implements Serializable {
    public List<Ad> list;

    public static class Ad {

        public String isAd;
        public String areaId;
        public String adId;
        public int adOrderId;
        public int adType;
        public String materialId;
        public String imageUrl;
        public String hrefUrl;

        public String shopId;

        public JumpModel jumpModel;
        public SensorEventDataEntity sensorData;
        public String expose_no;
        public String request_no;

        /**
         * Two ads are equal when adOrderId, adType, adId, areaId and materialId all match; images,
         * links, shop, jump and sensor data are ignored. For example, two ads that share those
         * five fields but have different imageUrl values compare equal. Because getClass() is
         * compared, an instance of a subclass never equals a plain Ad.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Ad ad = (Ad) o;
            return adOrderId == ad.adOrderId &&
                    adType == ad.adType &&
                    Objects.equals(adId, ad.adId) &&
                    Objects.equals(areaId, ad.areaId) &&
                    Objects.equals(materialId, ad.materialId);
        }

        /**
         * Hashes the same five fields that equals compares, so equal ads get equal hash codes; a
         * field must be added to both methods or to neither.
         */
        @Override
        public int hashCode() {
            return Objects.hash(adId, areaId, materialId, adOrderId, adType);
        }
    }
}
