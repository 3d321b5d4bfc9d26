/*
 * Keeps one shared SQLite helper for the market_cache.db file, whose single table holds cached
 * market stall rows. getInstance builds the instance lazily under double-checked locking. onCreate
 * makes the table, and onUpgrade drops and rebuilds it, so raising DATABASE_VERSION discards every
 * cached row.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 市场档口列表缓存数据库（app.cache.MarketCache 使用）
 */
public class MarketDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "market_cache.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * volatile makes threads that read the field outside the lock see a fully built instance.
     */
    private static volatile MarketDbHelper instance;

    private MarketDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static MarketDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (MarketDbHelper.class) {
                if (instance == null) {
                    // The application context is stored rather than the caller's context, so an
                    // Activity passed in is not kept alive by the singleton.
                    instance = new MarketDbHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists market_cache_table (_id integer primary key autoincrement,"
                + " market_id text, shop_name text, shop_id text, is_gold_shop integer, strength integer,"
                + " years integer, position text, adCate text, secondAdCate text, image text, item_id text,"
                + " market_list_item_str text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 只是缓存，升级时重建
        db.execSQL("drop table if exists market_cache_table");
        onCreate(db);
    }
}
