/*
 * A data model for TabBarView. A tab has a title, value, sort, icon, an optional list of TabOption
 * and an expandable flag. Equality for both TabItem and TabOption uses only their three string
 * fields, compared in a null-safe way. TabBarView depends on this to recognise the selected tab
 * and to test whether an option belongs to a tab. Each constructor sets a subset of the fields;
 * the rest stay null, 0 or false.
 */
package com.lorlavik.lib.ui.tabbar;

import java.util.List;
import java.util.Objects;

public class TabItem {

    public String title;
    public String value;
    public String sort;
    public int iconRes;
    public List<TabOption> options;
    public boolean expandable;


    public TabItem() {
    }

    /**
     * This constructor leaves options null and iconRes 0, and it is the only one that sets sort.
     */
    public TabItem(String title, String value, String sort) {
        this.title = title;
        this.value = value;
        this.sort = sort;
    }

    public TabItem(String title, String value, int iconRes) {
        this.title = title;
        this.value = value;
        this.iconRes = iconRes;
    }

    public TabItem(String title, String value, List<TabOption> options, boolean expandable) {
        this.title = title;
        this.value = value;
        this.options = options;
        this.expandable = expandable;
    }

    public TabItem(String title, String value, List<TabOption> options, boolean expandable, int iconRes) {
        this.title = title;
        this.value = value;
        this.options = options;
        this.expandable = expandable;
        this.iconRes = iconRes;
    }

    /**
     * iconRes, options and expandable are ignored, so two tabs that differ only in their options
     * are still equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TabItem)) return false;
        TabItem tabItem = (TabItem) o;
        if (!Objects.equals(title, tabItem.title)) return false;
        if (!Objects.equals(value, tabItem.value)) return false;
        return Objects.equals(sort, tabItem.sort);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, with 31 as the multiplier and 0 for any null
        // field, so equal tabs always hash alike.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (sort != null ? sort.hashCode() : 0);
        return result;
    }

    /**
     * A single choice inside a tab. Its value and sort take priority over the tab's own when
     * selected, and its iconRes is shown on a selected non-expandable tab.
     */
    public static class TabOption {

        public String label;
        public String value;
        public String sort;
        public int iconRes;

        public TabOption(String label, String value, String sort, int iconRes) {
            this.label = label;
            this.value = value;
            this.sort = sort;
            this.iconRes = iconRes;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TabOption)) return false;
            TabOption that = (TabOption) o;
            if (!Objects.equals(label, that.label)) return false;
            if (!Objects.equals(value, that.value)) return false;
            return Objects.equals(sort, that.sort);
        }

        @Override
        public int hashCode() {
            int result = label != null ? label.hashCode() : 0;
            result = 31 * result + (value != null ? value.hashCode() : 0);
            result = 31 * result + (sort != null ? sort.hashCode() : 0);
            return result;
        }
    }

}
