/*
 * Keeps search history in one SQLite table reached through SearchHistoryDbHelper, where each row
 * holds an integer type and its text. insertHistory appends a row, and queryHistory lists a type's
 * texts with the highest _id first. The two id lookups return a row's _id, or 0 when nothing
 * matches, for use with deleteById, and deleteByType clears a whole type. Nothing here removes
 * duplicates: inserting the same text twice leaves two rows unless a caller finds the old one with
 * queryIdByTypeAndText and deletes it. Every method runs in a transaction, logs exceptions rather
 * than throwing them, and ends the transaction in finally.
 */
package app.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import database.SearchHistoryDbHelper;

public class SearchHistoryCache {

    private Context context;

    public SearchHistoryCache(Context context) {
        this.context = context;
    }

    /**
     * The lock is held on this object only, so separate SearchHistoryCache instances are not
     * serialized by it.
     */
    private synchronized SQLiteDatabase getDatabase(boolean isReadOnly){
        SQLiteOpenHelper helper = SearchHistoryDbHelper.getInstance(context.getApplicationContext());
        if (isReadOnly){
            return helper.getReadableDatabase();
        } else {
            return helper.getWritableDatabase();
        }
    }

    public boolean insertHistory(int type, String text){
        SQLiteDatabase database = getDatabase(false);
        database.beginTransaction();
        // Becomes true once insert returns without an exception. A row that insert cannot write
        // comes back as -1 rather than an exception, so it still yields true.
        boolean transactionSuccessful = false;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("type", type);
            contentValues.put("text", text);
            database.insert("search_history_cache_table", null, contentValues);
            database.setTransactionSuccessful();
            transactionSuccessful = true;
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return transactionSuccessful;
    }

    public List<String> queryHistory (int type){
        SQLiteDatabase database = getDatabase(true);
        database.beginTransaction();
        Cursor cursor = null;
        List<String> historyList = null;
        try {
            // The type is bound as a string argument. Ordering by _id descending lists rows with
            // ids 1, 2, 3 as the texts of 3, 2, 1. The result stays null when the type has no
            // rows.
            cursor = database.query("search_history_cache_table", null, "type=?",
                    new String[]{String.valueOf(type)}, null, null, "_id desc");

            if (cursor != null && cursor.getCount() > 0){
                historyList = new ArrayList<>();
                while (cursor.moveToNext()){
                    String text = cursor.getString(cursor.getColumnIndex("text"));
                    historyList.add(text);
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

        return historyList;
    }

    //返回该类型第一条记录的_id，没有记录时返回0
    public int queryFirstIdByType (int type){
        SQLiteDatabase database = getDatabase(true);
        database.beginTransaction();
        Cursor cursor = null;
        int id = 0;
        try {
            // No order is given, so the row taken as first is whichever SQLite returns first, with
            // no guarantee that it is the oldest or the newest.
            cursor = database.query("search_history_cache_table", null, "type=?",
                    new String[]{String.valueOf(type)}, null, null, null);

            if (cursor != null && cursor.moveToFirst()){
                id = cursor.getInt(cursor.getColumnIndex("_id"));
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

        return id;
    }

    public int queryIdByTypeAndText (int type, String text){
        SQLiteDatabase database = getDatabase(true);
        database.beginTransaction();
        Cursor cursor = null;
        int id = 0;
        try {
            // Type and text must both match exactly. If several rows match, only the first id
            // returned is given. A null text cannot be bound as a selection argument, so the query
            // throws, the exception is logged, and 0 is returned.
            cursor = database.query("search_history_cache_table", null, "type=? and text=?",
                    new String[]{String.valueOf(type), text}, null, null, null);

            if (cursor != null && cursor.moveToFirst()){
                id = cursor.getInt(cursor.getColumnIndex("_id"));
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

        return id;
    }

    public boolean deleteByType(int type){
        SQLiteDatabase database = getDatabase(false);
        database.beginTransaction();
        boolean transactionSuccessful = false;
        try {
            // Returns true even when the type has no rows to delete.
            database.delete("search_history_cache_table","type=?", new String[]{String.valueOf(type)});
            database.setTransactionSuccessful();
            transactionSuccessful = true;
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return transactionSuccessful;
    }


    public boolean deleteById(int id){
        SQLiteDatabase database = getDatabase(false);
        database.beginTransaction();
        boolean transactionSuccessful = false;
        try {
            // Returns true whether or not a row with this id existed, so passing the 0 from a
            // failed lookup still reports success.
            database.delete("search_history_cache_table","_id=?", new String[]{String.valueOf(id)});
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
