/*
 * Two-level city and area filter model behind the BaseFactoryFilterInfo contract: a CityEntity
 * lists its AreaEntity children through getSecondList and records picked entries in its own
 * _selectCityAreaList. AreaEntity is the leaf, with no children and no selection list. Both levels
 * compare and hash by their numeric id only, so names and check flags can change without breaking
 * set or map lookups.
 */
package com.draletia.vvic.entity;

import androidx.annotation.Nullable;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 多个市场区域筛选的实体类
 */
public class CityAreaFilterEntity {

    public List<CityEntity> cityList;


    public static class AreaEntity implements BaseFactoryFilterInfo {
        public int areaId;
        public String areaName;
        public boolean _isCheck;

        @Override
        public String getName() {
            return areaName;
        }

        @Override
        public int getId() {
            return areaId;
        }

        /**
         * The id comes only from areaId; this override leaves it as it is.
         */
        @Override
        public void setId(int id) {

        }

        @Override
        public List<BaseFactoryFilterInfo> getSelectedSecondList() {
            // Returns null rather than an empty list, so callers must null-check a leaf's
            // selection.
            return null;
        }

        @Override
        public boolean hasSelectedData() {
            // Always false, since an area has no second level to select from.
            return false;
        }

        @Override
        public boolean isCheck() {
            return _isCheck;
        }

        @Override
        public void setCheck(boolean isCheck) {
            _isCheck = isCheck;
        }

        @Override
        public List<? extends BaseFactoryFilterInfo> getSecondList() {
            return null;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AreaEntity)) {
                return false;
            }
            return areaId == ((AreaEntity) obj).areaId;
        }

        @Override
        public int hashCode() {
            // Using areaId as the hash matches equals, which looks at areaId alone.
            return areaId;
        }
    }

    public static class CityEntity implements BaseFactoryFilterInfo {
        public int cityId;
        public String cityName;
        public List<AreaEntity> cityAreaList;
        public boolean _isCheck;
        /**
         * Starts as an empty ArrayList so entries can be added before any selection is set;
         * getSelectedSecondList hands out this same list.
         */
        public List<BaseFactoryFilterInfo> _selectCityAreaList = new ArrayList<>();

        @Override
        public String getName() {
            return cityName;
        }

        @Override
        public int getId() {
            return cityId;
        }

        @Override
        public void setId(int id) {

        }

        @Override
        public List<BaseFactoryFilterInfo> getSelectedSecondList() {
            return _selectCityAreaList;
        }

        @Override
        public boolean hasSelectedData() {
            // True once _selectCityAreaList has entries, as judged by
            // EmptyCheckUtils.isListNotEmpty.
            return EmptyCheckUtils.isListNotEmpty(_selectCityAreaList);
        }

        @Override
        public boolean isCheck() {
            return _isCheck;
        }

        @Override
        public void setCheck(boolean isCheck) {
            this._isCheck = isCheck;
        }

        @Override
        public List<? extends BaseFactoryFilterInfo> getSecondList() {
            // Returns cityAreaList as stored, which is null when none was set.
            return cityAreaList;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CityEntity)) {
                return false;
            }
            // Two cities are equal when cityId matches, whatever their names or selections.
            return cityId == ((CityEntity) obj).cityId;
        }

        @Override
        public int hashCode() {
            return cityId;
        }
    }
}
