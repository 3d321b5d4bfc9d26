/*
 * Keeps one shared SQLite helper for search_history.db, whose single table stores search text rows
 * tagged with an integer type. getInstance creates the instance once under double-checked locking,
 * using the application context. onUpgrade drops the table and calls onCreate, so raising
 * DATABASE_VERSION clears all history.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 搜索历史数据库，按 type 分类（app.cache.SearchHistoryCache 使用）
 */
public class SearchHistoryDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "search_history.db";
    private static final int DATABASE_VERSION = 1;

    private static volatile SearchHistoryDbHelper instance;

    private SearchHistoryDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static SearchHistoryDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SearchHistoryDbHelper.class) {
                if (instance == null) {
                    instance = new SearchHistoryDbHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each row gets its own autoincrement _id, and the integer type keeps one history list
        // apart from another in the same table.
        db.execSQL("create table if not exists search_history_cache_table (_id integer primary key autoincrement,"
                + " type integer, text text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists search_history_cache_table");
        onCreate(db);
    }
}
