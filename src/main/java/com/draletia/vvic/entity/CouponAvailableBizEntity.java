/*
 * A list of buttons, each with an id, a name and a JumpModel.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class CouponAvailableBizEntity implements Serializable {

    public List<BizBtn> buttonList;

    public static class BizBtn  {
        public  String id;
        public  String name;
        public JumpModel jumpModel;

        /**
         * Needs an exact class match; jumpModel is left out, so buttons with the same id and name
         * but different targets are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            BizBtn bizBtn = (BizBtn) o;
            return Objects.equals(id, bizBtn.id) && Objects.equals(name, bizBtn.name);
        }

        @Override
        public int hashCode() {
            // Objects.hash seeds with 1, so two null fields give 31 * (31 * 1 + 0) + 0 = 961.
            return Objects.hash(id, name);
        }
    }
}
