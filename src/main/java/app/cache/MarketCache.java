/*
 * Caches the shop list of each market in one SQLite table reached through MarketDbHelper, using
 * two row formats. insertMarkets writes one column per shop field plus the first product's image
 * and id, while insertMarketJson stores each item whole as a fastjson string. queryMarkets reads
 * the column format and queryMarketJson reads the JSON format. Each query skips rows in which the
 * field it tests is empty, so rows written by the other insert without that column are passed
 * over. deleteByMarketId removes a market's rows of both formats. Every method runs in a
 * transaction, logs exceptions instead of throwing them, and ends the transaction in finally.
 */
package app.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.draletia.vvic.entity.FindMarketEntity;

import java.util.ArrayList;
import java.util.List;

import database.MarketDbHelper;

/**
 * 对应市场各类商品缓存
 */
public class MarketCache {

    private Context context;

    public MarketCache(Context context) {
        this.context = context;
    }

    /**
     * The lock is held on this object only, so separate MarketCache instances do not serialize
     * each other here.
     */
    private synchronized SQLiteDatabase getDatabase(boolean isReadOnly){
        SQLiteOpenHelper helper = MarketDbHelper.getInstance(context.getApplicationContext());
        if (isReadOnly){
            return helper.getReadableDatabase();
        } else {
            return helper.getWritableDatabase();
        }
    }

    public boolean insertMarkets(List<FindMarketEntity.Item> marketList, String marketId){
        SQLiteDatabase database = getDatabase(false);
        database.beginTransaction();
        // Becomes true once every item has been inserted without an exception. A null list throws
        // inside the try, which rolls back and returns false. Rows are appended, so a market that
        // is already cached gets duplicates unless deleteByMarketId runs first.
        boolean transactionSuccessful = false;
        try {
            ContentValues contentValues;
            for (FindMarketEntity.Item market : marketList){
                contentValues = new ContentValues();

                contentValues.put("market_id", marketId);

                contentValues.put("shop_name", market.shopName);
                contentValues.put("shop_id", market.shopId);
                contentValues.put("is_gold_shop", market.isGoldShop);
                contentValues.put("strength", market.strength);
                contentValues.put("years", market.years);
                contentValues.put("position", market.position);
                contentValues.put("adCate", market.adCate);
                contentValues.put("secondAdCate", market.secondAdCate);

                // Only the first product is kept. For example, an item with three products becomes
                // one row holding the first product's image and id, and queryMarkets rebuilds it
                // with an itemList of size one. With no products, both columns get empty strings.
                if (market.itemList != null && market.itemList.size() > 0){
                    contentValues.put("image", market.itemList.get(0).indexImgUrl);
                    contentValues.put("item_id", market.itemList.get(0).itemId);
                } else {
                    contentValues.put("image", "");
                    contentValues.put("item_id", "");
                }

                // A row that cannot be written makes insert return -1 rather than throw, so it
                // does not change the result.
                database.insert("market_cache_table", null, contentValues);
            }

            database.setTransactionSuccessful();
            transactionSuccessful = true;
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return transactionSuccessful;
    }


    //直接缓存每一项的jsonString
    public boolean insertMarketJson(List<FindMarketEntity.Item> marketList, String marketId){
        // Only market_id and the JSON column are set, so the per-field columns such as shop_id are
        // left unset in these rows.
        SQLiteDatabase database = getDatabase(false);
        database.beginTransaction();
        boolean transactionSuccessful = false;
        try {
            ContentValues contentValues;
            for (FindMarketEntity.Item market : marketList){
                contentValues = new ContentValues();
                contentValues.put("market_id", marketId);
                contentValues.put("market_list_item_str", JSON.toJSONString(market));

                database.insert("market_cache_table", null, contentValues);
            }

            database.setTransactionSuccessful();
            transactionSuccessful = true;
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return transactionSuccessful;
    }

    public List<FindMarketEntity.Item> queryMarkets (String marketId){
        SQLiteDatabase database = getDatabase(true);
        database.beginTransaction();
        Cursor cursor = null;
        // Stays null when no row matches. It becomes an empty list when rows match but every one
        // is skipped.
        List<FindMarketEntity.Item> items = null;
        try {
            cursor = database.query("market_cache_table", null, "market_id=?",
                    new String[]{marketId}, null, null, null);

            if (cursor != null && cursor.getCount() > 0){
                items = new ArrayList<>();
                while (cursor.moveToNext()){
                    FindMarketEntity.Item item = new FindMarketEntity.Item();
                    item.shopName = cursor.getString(cursor.getColumnIndex("shop_name"));
                    item.shopId = cursor.getString(cursor.getColumnIndex("shop_id"));
                    // A row with an empty or null shop_id is dropped before its other columns are
                    // read, which passes over rows written by insertMarketJson.
                    if (TextUtils.isEmpty(item.shopId)){
                        continue;
                    }
                    item.isGoldShop = cursor.getInt(cursor.getColumnIndex("is_gold_shop"));
                    item.strength = cursor.getInt(cursor.getColumnIndex("strength"));
                    item.years = cursor.getInt(cursor.getColumnIndex("years"));
                    item.position = cursor.getString(cursor.getColumnIndex("position"));

                    item.adCate = cursor.getString(cursor.getColumnIndex("adCate"));
                    item.secondAdCate = cursor.getString(cursor.getColumnIndex("secondAdCate"));

                    String imgUrl = cursor.getString(cursor.getColumnIndex("image"));
                    String itemId = cursor.getString(cursor.getColumnIndex("item_id"));
                    // The product is rebuilt only when both values are non-empty, so the empty
                    // strings written for a shop with no products leave itemList as a new Item
                    // sets it.
                    if (!TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(itemId)) {
                        item.itemList = new ArrayList<>();
                        FindMarketEntity.Product product = new FindMarketEntity.Product();
                        product.indexImgUrl = imgUrl;
                        product.itemId = itemId;

                        item.itemList.add(product);
                    }

                    items.add(item);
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

        return items;
    }


    public List<FindMarketEntity.Item> queryMarketJson (String marketId){
        SQLiteDatabase database = getDatabase(true);
        database.beginTransaction();
        Cursor cursor = null;
        // Stays null when no row matches. It becomes an empty list when every matching row has no
        // JSON string, as rows written by insertMarkets do.
        List<FindMarketEntity.Item> items = null;
        try {
            cursor = database.query("market_cache_table", null, "market_id=?",
                    new String[]{marketId}, null, null, null);

            if (cursor != null && cursor.getCount() > 0){
                items = new ArrayList<>();
                while (cursor.moveToNext()){
                    String jsonString = cursor.getString(cursor.getColumnIndex("market_list_item_str"));
                    if (TextUtils.isEmpty(jsonString)){
                        continue;
                    }

                    // A string fastjson cannot parse throws here and ends the loop. The items
                    // parsed before it are returned, and the transaction still ends in finally.
                    FindMarketEntity.Item item = JSON.parseObject(jsonString, FindMarketEntity.Item.class);
                    items.add(item);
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

        return items;
    }


    public boolean deleteByMarketId(String marketId){
        SQLiteDatabase database = getDatabase(false);
        database.beginTransaction();
        boolean transactionSuccessful = false;
        try {
            // Removes rows of both formats for this market. The method returns true even when none
            // matched.
            database.delete("market_cache_table","market_id=?", new String[]{marketId});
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
