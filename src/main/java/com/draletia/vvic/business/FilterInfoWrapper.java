/*
 * Holds one confirmed first-level selection: an id and its own list of chosen second-level
 * entries. The panel fills it on Confirm, so later edits to the live filter entries do not alter
 * it.
 */
package com.draletia.vvic.business;

import com.draletia.vvic.entity.BaseFactoryFilterInfo;

import java.util.ArrayList;
import java.util.List;

class FilterInfoWrapper implements BaseFactoryFilterInfo {
    public int id;
    public String name;
    public boolean check;
    public List<? extends BaseFactoryFilterInfo> secondList;
    public List<BaseFactoryFilterInfo> selectedSecondList;
    final BaseFactoryFilterInfo info;
    final FactoryFilterPanel panel;

    FilterInfoWrapper(FactoryFilterPanel factoryFilterPanel, BaseFactoryFilterInfo baseFactoryFilterInfo) {
        this.panel = factoryFilterPanel;
        this.info = baseFactoryFilterInfo;
        // Each wrapper starts with a fresh empty list of its own.
        selectedSecondList = new ArrayList<>();
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<? extends BaseFactoryFilterInfo> getSecondList() {
        return secondList;
    }

    @Override
    public boolean isCheck() {
        return check;
    }

    @Override
    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public List<BaseFactoryFilterInfo> getSelectedSecondList() {
        return selectedSecondList;
    }

    @Override
    public boolean hasSelectedData() {
        // Delegates to the wrapped entry rather than to this wrapper's own list.
        return info.hasSelectedData();
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }
}
