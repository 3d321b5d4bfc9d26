/*
 * Caches the home page's new-style item records in SQLite per market id. saveRecords writes a few
 * fields into their own columns and also the whole record as fastjson text in bean_string;
 * loadRecords prefers that text and rebuilds the record from the separate columns only when
 * bean_string is empty. As in the other caches, each call runs in one transaction ended in
 * finally, errors are printed rather than thrown, and saving appends rows without clearing old
 * ones for the market.
 */
package app.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.draletia.vvic.entity.HomeEntity;

import java.util.ArrayList;
import java.util.List;

import database.DatabaseHelper;

public class HomeStyleCache {
    private Context context;

    public HomeStyleCache(Context context) {
        this.context = context;
    }

    private synchronized SQLiteDatabase openDatabase(boolean readable) {
        SQLiteOpenHelper helper = DatabaseHelper.getInstance(context.getApplicationContext());
        return readable ? helper.getReadableDatabase() : helper.getWritableDatabase();
    }

    /**
     * Returns true even if the market had no cached rows; false only when the delete throws.
     */
    public boolean deleteByMarketId(String marketId) {
        SQLiteDatabase db = openDatabase(false);
        db.beginTransaction();
        try {
            db.delete("home_new_style_cache_table", "market_id=?", new String[]{marketId});
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return false;
    }

    /**
     * A failure on any record, including its JSON serialization, rolls back all rows inserted by
     * this call.
     */
    public boolean saveRecords(List<HomeEntity.Record> list, String marketId) {
        SQLiteDatabase db = openDatabase(false);
        db.beginTransaction();
        try {
            ContentValues values;
            for (HomeEntity.Record record : list) {
                values = new ContentValues();
                values.put("id", record.id);
                values.put("title", record.title);
                // 价格
                values.put("discount_price", record.discount_price);
                // 图片url
                values.put("index_img_url", record.index_img_url);
                // 档口名
                values.put("shop_name", record.shop_name);
                // 货号
                values.put("art_no", record.art_no);
                values.put("market_id", marketId);
                values.put("item_type", record.item_type);
                // 视频标记
                values.put("video_flag", record.video_flag);
                // 活力标记
                values.put("strength_flag", record.strength);
                // 全部bean
                values.put("bean_string", JSON.toJSONString(record));

                db.insert("home_new_style_cache_table", null, values);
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

    public List<HomeEntity.Record> loadRecords(String market_id) {
        SQLiteDatabase db = openDatabase(true);
        db.beginTransaction();
        Cursor cursor = null;
        // Null when no rows match or the query fails, never an empty list.
        List<HomeEntity.Record> userEntities = null;
        try {
            cursor = db.query("home_new_style_cache_table", null, "market_id=?", new String[]{market_id}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                userEntities = new ArrayList<>();
                while (cursor.moveToNext()) {
                    HomeEntity.Record record;
                    String beanString = cursor.getString(cursor.getColumnIndex("bean_string"));
                    // Rows with an empty or null bean_string get only the nine column values
                    // below; every other field of Record keeps its default.
                    if (TextUtils.isEmpty(beanString)) {
                        record = new HomeEntity.Record();
                        record.id = cursor.getLong(cursor.getColumnIndex("id"));
                        record.title = cursor.getString(cursor.getColumnIndex("title"));
                        record.discount_price = cursor.getString(cursor.getColumnIndex("discount_price"));
                        record.index_img_url = cursor.getString(cursor.getColumnIndex("index_img_url"));
                        record.shop_name = cursor.getString(cursor.getColumnIndex("shop_name"));
                        record.art_no = cursor.getString(cursor.getColumnIndex("art_no"));
                        record.video_flag = cursor.getInt(cursor.getColumnIndex("video_flag"));
                        record.strength = cursor.getInt(cursor.getColumnIndex("strength_flag"));
                        record.item_type = cursor.getInt(cursor.getColumnIndex("item_type"));
                    } else {
                        // If this text is not valid JSON for Record, the exception ends the loop
                        // and the records read so far are returned.
                        record = JSON.parseObject(beanString, HomeEntity.Record.class);
                    }
                    userEntities.add(record);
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
