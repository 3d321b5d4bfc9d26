/*
 * Caches home banners in SQLite, one set of rows per market id in home_banner_cache_table. Each
 * public method opens the database through the shared DatabaseHelper, does its work inside one
 * transaction and ends it in finally, so an exception rolls back everything that call wrote.
 * saveBanners only inserts and removes no earlier rows for the market; clearing them is left to
 * deleteByMarketId. Failures are printed, not thrown: the writers then return false and
 * loadBanners returns whatever it had built.
 */
package app.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.draletia.vvic.entity.HomeEntity;

import java.util.ArrayList;
import java.util.List;

import database.DatabaseHelper;

public class BannerCache {
    private Context context;

    public BannerCache(Context context) {
        this.context = context;
    }

    /**
     * Synchronized only on this instance, so separate cache objects are not serialized against
     * each other; readable picks getReadableDatabase, otherwise getWritableDatabase.
     */
    private synchronized SQLiteDatabase openDatabase(boolean readable) {
        SQLiteOpenHelper helper = DatabaseHelper.getInstance(context.getApplicationContext());
        return readable ? helper.getReadableDatabase() : helper.getWritableDatabase();
    }

    public boolean deleteByMarketId(String marketId) {
        SQLiteDatabase db = openDatabase(false);
        db.beginTransaction();
        try {
            // Returns true even when no row matched the market id, since the deleted-row count is
            // ignored.
            db.delete("home_banner_cache_table", "market_id=?", new String[]{marketId});
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return false;
    }

    public boolean saveBanners(List<HomeEntity.Banner> list, String marketId) {
        SQLiteDatabase db = openDatabase(false);
        db.beginTransaction();
        try {
            ContentValues values;
            // A failure on any banner skips setTransactionSuccessful, so endTransaction discards
            // the rows already inserted for this list.
            for (HomeEntity.Banner banner : list) {
                values = new ContentValues();
                values.put("id", banner.id);
                values.put("shop_id", Long.valueOf(banner.shop_id));
                values.put("item_id", Long.valueOf(banner.item_id));
                values.put("type", banner.type);
                values.put("img_url", banner.img_url);
                // An empty or null h5_url is left out of the row, so that column gets whatever
                // default the table gives it.
                if (!TextUtils.isEmpty(banner.h5_url)) {
                    values.put("h5_url", banner.h5_url);
                }
                values.put("ad_id", banner.adId);
                values.put("material_id", banner.orderMaterialId);
                values.put("market_id", marketId);
                values.put("rgb", banner.rgb);
                db.insert("home_banner_cache_table", null, values);
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return false;
    }

    public List<HomeEntity.Banner> loadBanners(String market_id) {
        SQLiteDatabase db = openDatabase(true);
        db.beginTransaction();
        Cursor cursor = null;
        // Stays null when the query finds no rows or fails before the first row, so callers must
        // check for null rather than an empty list.
        List<HomeEntity.Banner> userEntities = null;
        try {
            cursor = db.query("home_banner_cache_table", null, "market_id=?", new String[]{market_id}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                userEntities = new ArrayList<>();
                // If reading a row throws, the loop stops and the partly filled list is still
                // returned after the finally block.
                while (cursor.moveToNext()) {
                    HomeEntity.Banner banner = new HomeEntity.Banner();
                    banner.id = cursor.getInt(cursor.getColumnIndex("id"));
                    banner.shop_id = cursor.getInt(cursor.getColumnIndex("shop_id"));
                    banner.item_id = cursor.getInt(cursor.getColumnIndex("item_id"));
                    banner.type = cursor.getInt(cursor.getColumnIndex("type"));
                    banner.img_url = cursor.getString(cursor.getColumnIndex("img_url"));
                    banner.h5_url = cursor.getString(cursor.getColumnIndex("h5_url"));
                    banner.adId = cursor.getString(cursor.getColumnIndex("ad_id"));
                    banner.orderMaterialId = cursor.getString(cursor.getColumnIndex("material_id"));
                    banner.rgb = cursor.getString(cursor.getColumnIndex("rgb"));
                    userEntities.add(banner);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return userEntities;
    }
}
