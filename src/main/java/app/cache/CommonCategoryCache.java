/*
 * Caches the home page's common categories in SQLite per market id, using the same open,
 * transaction and print-on-error pattern as the banner cache. saveCategories appends rows without
 * clearing the market first; deleteByMarketId does the clearing. pid is written as text and parsed
 * back to an int when loading, and loadCategories returns null rather than an empty list when the
 * market has no rows.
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

public class CommonCategoryCache {
    private Context context;

    public CommonCategoryCache(Context context) {
        this.context = context;
    }

    private synchronized SQLiteDatabase openDatabase(boolean readable) {
        SQLiteOpenHelper helper = DatabaseHelper.getInstance(context.getApplicationContext());
        return readable ? helper.getReadableDatabase() : helper.getWritableDatabase();
    }


    /**
     * Reports true whether or not any row was deleted; false only when the delete throws.
     */
    public boolean deleteByMarketId(String marketId) {
        SQLiteDatabase db = openDatabase(false);
        db.beginTransaction();
        try {
            db.delete("home_common_category_cache_table", "market_id=?", new String[]{marketId});
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return false;
    }

    public boolean saveCategories(List<HomeEntity.CommonCategory> list, String marketId) {
        SQLiteDatabase db = openDatabase(false);
        db.beginTransaction();
        try {
            ContentValues values;
            // Any exception inside this loop rolls back every insert of this call, because
            // setTransactionSuccessful is never reached.
            for (HomeEntity.CommonCategory category : list) {

                values = new ContentValues();
                values.put("vcid", category.vcid);
                values.put("vcname", category.vcname);
                // pid goes in as its decimal text, so 12 becomes "12", which loadCategories turns
                // back into 12 with Integer.parseInt.
                values.put("pid", String.valueOf(category.pid));
                values.put("market_id", marketId);

                db.insert("home_common_category_cache_table", null, values);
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

    public List<HomeEntity.CommonCategory> loadCategories(String market_id) {
        SQLiteDatabase db = openDatabase(true);
        db.beginTransaction();
        Cursor cursor = null;
        // Null until at least one row is found.
        List<HomeEntity.CommonCategory> categories = null;
        try {
            cursor = db.query("home_common_category_cache_table", null, "market_id=?", new String[]{market_id}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                categories = new ArrayList<>();
                while (cursor.moveToNext()) {
                    HomeEntity.CommonCategory category = new HomeEntity.CommonCategory();
                    category.vcid = cursor.getString(cursor.getColumnIndex("vcid"));
                    category.vcname = cursor.getString(cursor.getColumnIndex("vcname"));
                    // A null or non-numeric pid makes parseInt throw; the catch below then ends
                    // the loop and the returned list holds only the categories read before that
                    // row.
                    category.pid = Integer.parseInt(cursor.getString(cursor.getColumnIndex("pid")));
                    categories.add(category);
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
        return categories;
    }



}
