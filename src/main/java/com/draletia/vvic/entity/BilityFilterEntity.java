/*
 * Builds a two-level feature filter tree: each Bility is a first-level feature holding SecondCate
 * children, and both implement BaseFactoryFilterInfo so generic filter code can treat them alike.
 * Selection is held in each node's isCheck and in the parent's _selectSecondCateList. That list
 * starts empty, and nothing in this class adds to it.
 */
package com.draletia.vvic.entity;

import androidx.annotation.Nullable;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;

import java.util.ArrayList;
import java.util.List;

public class BilityFilterEntity {

    public List<Bility> bilityList;

 
    public static class Bility implements BaseFactoryFilterInfo {
        // 一级特征id
        public int firstCateType;
        // 一级特征name
        public String firstCateName;
        // 二级特征列表
        public List<SecondCate> secondCateList;
        //已选中的二级特征
        public List<BaseFactoryFilterInfo> _selectSecondCateList = new ArrayList<>();
        public boolean isCheck;

        @Override
        public int getId() {
            return firstCateType;
        }

        /**
         * Does nothing, so the id stays firstCateType whatever value is passed.
         */
        @Override
        public void setId(int id) {

        }

        @Override
        public String getName() {
            return firstCateName;
        }

        @Override
        public boolean isCheck() {
            return isCheck;
        }

        @Override
        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * Equality uses only firstCateType. Two Bility with type 3 but different names or children
         * are equal, so List.contains or indexOf can match a node rebuilt from fresh data.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Bility) {
                Bility objCate = (Bility) obj;
                return firstCateType == objCate.firstCateType;
            }
            return false;
        }

        @Override
        public List<? extends BaseFactoryFilterInfo> getSecondList() {
            return secondCateList;
        }

        @Override
        public List<BaseFactoryFilterInfo> getSelectedSecondList() {
            return _selectSecondCateList;
        }

        //是否有被选中的二级数据
        @Override
        public boolean hasSelectedData() {
            // Checks only _selectSecondCateList through EmptyCheckUtils, not secondCateList or the
            // children's isCheck. Setting isCheck alone therefore does not change this result.
            return EmptyCheckUtils.isListNotEmpty(_selectSecondCateList);
        }
    }

 
    public static class SecondCate implements BaseFactoryFilterInfo {
        // 二级特征id
        public int bilityId;
        // 二级特征name
        public String secondCateName;
        // 二级特征type
        public int secondCateType;
        public boolean isCheck;

        @Override
        public int getId() {
            return bilityId;
        }

        @Override
        public void setId(int id) {

        }

        @Override
        public String getName() {
            return secondCateName;
        }

        @Override
        public boolean isCheck() {
            return isCheck;
        }

        @Override
        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * Equality uses only bilityId, so secondCateType and the name are ignored.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof SecondCate) {
                SecondCate objCate = (SecondCate) obj;
                return bilityId == objCate.bilityId;
            }
            return false;
        }

        /**
         * As a leaf, both list methods return null and hasSelectedData returns false. Callers must
         * handle null before iterating.
         */
        @Override
        public List<? extends BaseFactoryFilterInfo> getSecondList() {
            return null;
        }

        @Override
        public List<BaseFactoryFilterInfo> getSelectedSecondList() {
            return null;
        }

        @Override
        public boolean hasSelectedData() {
            return false;
        }
    }
}
