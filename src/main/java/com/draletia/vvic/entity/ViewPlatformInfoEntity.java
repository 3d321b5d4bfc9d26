/*
 * Holds a list of platforms, each with a display name, an icon and the items listed on it, where
 * each item is paired with its shop name.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ViewPlatformInfoEntity {
    public List<ViewPlatformId> list;

    public static class ViewPlatformId {
        public String         platformName;
        public String         platformIcon;
        public List<PlatformItem> platformItemList;
    }

    public static class PlatformItem {
        public String itemId;
        public String shopName;
    }
}
