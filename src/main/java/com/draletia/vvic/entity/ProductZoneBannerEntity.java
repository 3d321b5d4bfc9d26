/*
 * Holds a banner config with an id, title and URL list; BannerListBean adapts one URL to the
 * XBannerEntry interface.
 */
package com.draletia.vvic.entity;

import java.util.List;

import banner.XBannerEntry;

public class ProductZoneBannerEntity {
    public String configId;
    public String title;
    public List<String> bannerUrl;

    public static class BannerListBean implements XBannerEntry {

        private String bannerUrl;

        /**
         * The URL is set only here, with no setter, and getXBannerTitle returns the same constant
         * for every entry, so entries differ only by URL.
         */
        public BannerListBean(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        @Override
        public String getXBannerUrl() {
            return bannerUrl;
        }

        @Override
        public String getXBannerTitle() {
            return "";
        }
    }
}
