/*
 * Caches each market's quick-entrance entries in a SQLite table reached through the shared
 * DatabaseHelper, one row per entry tagged with the market id passed in. Each public method opens
 * the database through getDatabase, wraps its work in a transaction, logs any exception instead of
 * throwing it, and ends the transaction in finally. Inserting only appends rows, so refreshing a
 * market's entries means calling deleteByMarketId before insertEntrances, or the old rows stay
 * beside the new ones.
 */
package app.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.draletia.vvic.entity.HomeEntity;

import java.util.ArrayList;
import java.util.List;

import database.DatabaseHelper;

/**
 * 首页快捷入口缓存
 */
public class HomeEntranceCache {

    private Context context;

    public HomeEntranceCache(Context context){
        this.context = context;
    }

    /**
     * The lock is held on this object only, so calls made through separate cache instances are not
     * serialized by it.
     */
    private synchronized SQLiteDatabase getDatabase(boolean isReadOnly){
        SQLiteOpenHelper helper = DatabaseHelper.getInstance(context.getApplicationContext());
        if (isReadOnly){
            return helper.getReadableDatabase();
        } else {
            return helper.getWritableDatabase();
        }
    }

    public boolean insertEntrances(List<HomeEntity.QuickEntrance> entranceList, String marketId){
        SQLiteDatabase database = getDatabase(false);
        database.beginTransaction();
        // Becomes true only after the loop finishes without an exception. A null list throws at
        // the loop inside the try, so the transaction is rolled back and false is returned.
        boolean transactionSuccessful = false;
        try {
            ContentValues contentValues;
            for (HomeEntity.QuickEntrance entrance : entranceList){
                contentValues = new ContentValues();
                contentValues.put("city_market_id", entrance.city_market_id);
                contentValues.put("type", entrance.type);
                contentValues.put("img", entrance.img);
                contentValues.put("description", entrance.description);
                contentValues.put("market_id", marketId);
                // insert reports a row it could not write by returning -1 rather than throwing, so
                // such a row does not turn the result to false.
                database.insert("home_quick_entrance_cache_table", null, contentValues);
            }
            database.setTransactionSuccessful();
            transactionSuccessful = true;
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            // Commits if setTransactionSuccessful was reached; otherwise it rolls back every row
            // written in this call.
            database.endTransaction();
        }

        return transactionSuccessful;
    }

    public List<HomeEntity.QuickEntrance> queryEntrances (String marketId){
        SQLiteDatabase database = getDatabase(true);
        database.beginTransaction();
        Cursor cursor = null;
        // Stays null when no row matches or the query throws, so callers must check for null
        // rather than for an empty list.
        List<HomeEntity.QuickEntrance> entranceList = null;
        try {
            cursor = database.query("home_quick_entrance_cache_table", null, "market_id=?", new String[]{marketId}, null, null, null);
            if (cursor != null && cursor.getCount() > 0){
                entranceList = new ArrayList<>();
                while (cursor.moveToNext()){
                    HomeEntity.QuickEntrance entrance = new HomeEntity.QuickEntrance();
                    // market_id is not copied back into the entity. If a column is missing,
                    // getColumnIndex gives -1, the read throws, and the entries read before it are
                    // returned.
                    entrance.city_market_id = cursor.getInt(cursor.getColumnIndex("city_market_id"));
                    entrance.type = cursor.getInt(cursor.getColumnIndex("type"));
                    entrance.img = cursor.getString(cursor.getColumnIndex("img"));
                    entrance.description = cursor.getString(cursor.getColumnIndex("description"));

                    entranceList.add(entrance);
                }
            }

            database.setTransactionSuccessful();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null){
                cursor.close();
            }
        }

        return entranceList;
    }

    public boolean deleteByMarketId(String marketId){
        SQLiteDatabase database = getDatabase(false);
        database.beginTransaction();
        boolean transactionSuccessful = false;
        try {
            // Returns true even when no row has this market id.
            database.delete("home_quick_entrance_cache_table","market_id=?", new String[]{marketId});
            database.setTransactionSuccessful();
            transactionSuccessful = true;
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return transactionSuccessful;
    }

}
