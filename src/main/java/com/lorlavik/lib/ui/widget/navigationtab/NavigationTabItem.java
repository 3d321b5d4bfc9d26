/*
 * Mutable data holder for one navigation tab: title, colours, text size, icons, tags, and flags
 * for selection, locking, side icons and the underline divider. Instances come only from the
 * nested Builder, which gives every field a default and copies them all in build(). The fields
 * stay public because NavigationTabLayout changes selected and iconState in place, and
 * NavigationTabItemView rereads them on each redraw.
 */
package com.lorlavik.lib.ui.widget.navigationtab;

public class NavigationTabItem {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SPECIAL = 1;
    public String title;
    public int selectedColor;
    public int normalColor;
    /**
     * The item view applies this in dip units; the Builder default is 14.
     */
    public float textSize;
    public boolean selected;
    /**
     * Drawable resource ids: the item view shows selectedIcon or normalIcon depending on selected.
     * On the right icon, alternateSelectedIcon replaces selectedIcon when iconState is 1.
     */
    public int selectedIcon;
    public int alternateSelectedIcon;
    /**
     * Read only when alternateIcon is true. NavigationTabLayout toggles it between 0 and 1 on each
     * tap of an already selected tab, and resets it to 0 when the tab becomes selected.
     */
    public int iconState;//0 : selected 1:normal
    public int normalIcon;
    public boolean alternateIcon;
    /**
     * A locked tab cannot be selected by tapping; the layout reports onTabLocked instead. The last
     * locked tab's index is what setSelectedState acts on, and its divider stays hidden even when
     * selected.
     */
    public boolean locked;
    public boolean leftDividerVisible;
    public boolean leftIconVisible;
    public boolean rightIconVisible;
    /**
     * Tags passed to onTabSelected: selectedTag normally, and normalTag when an alternate-icon tab
     * is re-tapped into iconState 1.
     */
    public String selectedTag;
    public String normalTag;
    /**
     * When true and a title is present, the selected divider is sized to the title text plus
     * dividerPadding on each side, and centred.
     */
    public boolean autoWidthDivider;
    public float dividerPadding;

    private NavigationTabItem() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * With the default empty title the item view hides the title; icons default to resource id
         * 0 and tags to null.
         */
        private String titleBuilder = "";
        private int selectedColorBuilder = 0xfff41a51;
        private int normalColorBuilder = 0xff333333;
        private float textSizeBuilder = 14;
        private boolean selectedBuilder = false;
        private int selectedIconBuilder;
        private int alternateSelectedIconBuilder;
        private int iconStateBuilder = 0;
        private int normalIconBuilder;
        private boolean alternateIconBuilder = false;
        private boolean lockedBuilder = false;
        private boolean leftDividerVisibleBuilder = false;
        private boolean leftIconVisibleBuilder  = false;
        private boolean rightIconVisibleBuilder  = false;
        private String selectedTagBuilder;
        private String normalTagBuilder;
        private boolean autoWidthDividerBuilder = false;
        private float dividerPaddingBuilder = 0;

        public Builder() {
        }

        /**
         * Copies every builder value into a new item, so one builder can produce several tabs.
         */
        public NavigationTabItem build() {
            NavigationTabItem tabItem = new NavigationTabItem();
            tabItem.title = titleBuilder;
            tabItem.selectedColor = selectedColorBuilder;
            tabItem.normalColor = normalColorBuilder;
            tabItem.textSize = textSizeBuilder;
            tabItem.selected = selectedBuilder;
            tabItem.selectedIcon = selectedIconBuilder;
            tabItem.alternateSelectedIcon = alternateSelectedIconBuilder;
            tabItem.iconState = iconStateBuilder;
            tabItem.normalIcon = normalIconBuilder;
            tabItem.alternateIcon = alternateIconBuilder;
            tabItem.locked = lockedBuilder;
            tabItem.leftDividerVisible = leftDividerVisibleBuilder;
            tabItem.leftIconVisible = leftIconVisibleBuilder;
            tabItem.rightIconVisible = rightIconVisibleBuilder;
            tabItem.selectedTag = selectedTagBuilder;
            tabItem.normalTag = normalTagBuilder;
            tabItem.autoWidthDivider = autoWidthDividerBuilder;
            tabItem.dividerPadding = dividerPaddingBuilder;
            return tabItem;
        }

        public Builder setLeftIconVisible(boolean leftIconVisible) {
            leftIconVisibleBuilder = leftIconVisible;
            return this;
        }

        public Builder setRightIconVisible(boolean rightIconVisible) {
            rightIconVisibleBuilder = rightIconVisible;
            return this;
        }

        public Builder setAlternateIcon(boolean alternateIcon) {
            alternateIconBuilder = alternateIcon;
            return this;
        }

        public Builder setLeftDividerVisible(boolean leftDividerVisible) {
            leftDividerVisibleBuilder = leftDividerVisible;
            return this;
        }

        public Builder setLocked(boolean locked) {
            lockedBuilder = locked;
            return this;
        }

        public Builder setDividerPadding(float padding) {
            dividerPaddingBuilder = padding;
            return this;
        }

        public Builder setAutoWidthDivider(boolean autoWidth) {
            autoWidthDividerBuilder = autoWidth;
            return this;
        }

        public Builder setSelected(boolean selected) {
            selectedBuilder = selected;
            return this;
        }

        public Builder setSelectedColor(int selectedColor) {
            selectedColorBuilder = selectedColor;
            return this;
        }

        public Builder setSelectedIcon(int selectedIcon) {
            selectedIconBuilder = selectedIcon;
            return this;
        }

        public Builder setAlternateSelectedIcon(int alternateSelectedIcon) {
            alternateSelectedIconBuilder = alternateSelectedIcon;
            return this;
        }

        public Builder setIconState(int iconState) {
            iconStateBuilder = iconState;
            return this;
        }

        public Builder setSelectedTag(String selectedTag) {
            selectedTagBuilder = selectedTag;
            return this;
        }

        public Builder setNormalTag(String normalTag) {
            normalTagBuilder = normalTag;
            return this;
        }

        public Builder setTitle(String title) {
            titleBuilder = title;
            return this;
        }

        public Builder setTextSize(float textSize) {
            textSizeBuilder = textSize;
            return this;
        }

        public Builder setNormalColor(int normalColor) {
            normalColorBuilder = normalColor;
            return this;
        }

        public Builder setNormalIcon(int normalIcon) {
            normalIconBuilder = normalIcon;
            return this;
        }
    }
}
