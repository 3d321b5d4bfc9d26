/*
 * Process-wide SQLite helper for the home-page cache: getInstance creates one helper on the
 * application context, onCreate makes four tables, and onUpgrade drops and rebuilds them. Each
 * table has an autoincrement _id and a market_id text column, so cached rows can be filtered per
 * market.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 首页缓存数据库：banner、常用类目、快捷入口、新款，按 market_id 存取（app.cache 中各 Cache 使用）
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "home_cache.db";
    /**
     * Raising this version makes the next open run onUpgrade, which discards every cached row.
     */
    private static final int DATABASE_VERSION = 1;

    private static volatile DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    // The application context outlives any Activity, so the singleton holds no
                    // screen.
                    instance = new DatabaseHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 'if not exists' keeps these statements from failing should a table already be present.
        db.execSQL("create table if not exists home_banner_cache_table (_id integer primary key autoincrement,"
                + " id integer, shop_id integer, item_id integer, type integer, img_url text, h5_url text,"
                + " ad_id text, material_id text, market_id text, rgb text)");
        db.execSQL("create table if not exists home_common_category_cache_table (_id integer primary key autoincrement,"
                + " vcid text, vcname text, pid text, market_id text)");
        db.execSQL("create table if not exists home_quick_entrance_cache_table (_id integer primary key autoincrement,"
                + " city_market_id integer, type integer, img text, description text, market_id text)");
        db.execSQL("create table if not exists home_new_style_cache_table (_id integer primary key autoincrement,"
                + " id integer, title text, discount_price text, index_img_url text, shop_name text, art_no text,"
                + " market_id text, item_type integer, video_flag integer, strength_flag integer, bean_string text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 只是缓存，升级时重建
        db.execSQL("drop table if exists home_banner_cache_table");
        db.execSQL("drop table if exists home_common_category_cache_table");
        db.execSQL("drop table if exists home_quick_entrance_cache_table");
        db.execSQL("drop table if exists home_new_style_cache_table");
        // Recreates the same four tables, empty, at the new version.
        onCreate(db);
    }
}
