/*
 * Looks up the cache item for an upload type. When none is stored it returns a new item with a
 * fixed fallback name and color, and the fallback is not put back into the array, so each miss
 * creates a fresh object.
 */
package com.draletia.vvic.utils;

import android.util.SparseArray;

import com.draletia.vvic.entity.ShopUploadTypeEntity;

public class CacheItemHelper {
    public static ShopUploadTypeEntity.CacheItem getCacheItem(SparseArray<ShopUploadTypeEntity.CacheItem> cacheData, int uploadType) {
        ShopUploadTypeEntity.CacheItem cacheItem = cacheData.get(uploadType);
        if (cacheItem == null) {
            cacheItem = new ShopUploadTypeEntity.CacheItem();
            cacheItem.name = "其他";
            cacheItem.color = "#D1D1D1";
        }
        return cacheItem;
    }
}
