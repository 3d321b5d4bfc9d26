/*
 * One static, shared SparseArray of upload-type cache items, null until some code assigns it.
 */
package app.common;

import android.util.SparseArray;

import com.draletia.vvic.entity.ShopUploadTypeEntity;

public class ShopUploadCache {

    public static SparseArray<ShopUploadTypeEntity.CacheItem> cache;
}
