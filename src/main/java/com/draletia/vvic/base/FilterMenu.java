/*
 * Base for filter menus: subclasses implement confirm, reset and the check for active filters, and
 * report to two listeners that the caller registers through the setters.
 */
package com.draletia.vvic.base;

/**
 * 筛选菜单基类：子类负责打开/关闭菜单和各筛选项，确认后通知 chooseFilterListener
 */
public abstract class FilterMenu {
    /**
     * Protected so subclasses can notify it when a filter is confirmed; null until
     * setChooseFilterListener is called.
     */
    protected ChooseFilterListener chooseFilterListener;
    /**
     * Null until setFilterMenuStateChangeListener is called.
     */
    protected FilterMenuStateListener menuStateListener;

    /**
     * 确认筛选
     */
    public abstract void onFilterChosen();

    /**
     * 重置并打开筛选菜单
     */
    public abstract void onFilterReset();

    /**
     * 是否有筛选项被选中
     */
    public abstract boolean isFilterShowing();

    public void setChooseFilterListener(ChooseFilterListener chooseFilterListener) {
        this.chooseFilterListener = chooseFilterListener;
    }

    public void setFilterMenuStateChangeListener(FilterMenuStateListener menuStateListener) {
        this.menuStateListener = menuStateListener;
    }

    public interface ChooseFilterListener {
        void onFilterChosen();
    }

    public interface FilterMenuStateListener {
        void onMenuOpened();

        void onClose();
    }
}
