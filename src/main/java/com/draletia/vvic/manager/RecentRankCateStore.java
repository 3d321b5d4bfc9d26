/*
 * Remembers the most recently chosen ranking categories, newest first and at most three, as JSON
 * in SharedPrefs. It also splices them into a freshly loaded category list. addRecent() reads,
 * reorders and rewrites the stored list on every call. mergeRecent() only reads it and edits the
 * caller's list in place.
 */
package com.draletia.vvic.manager;

import android.text.TextUtils;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.draletia.vvic.entity.ProductRankCateEntity;

import app.prefs.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜分类
 *
 */
public class RecentRankCateStore {
    private static final String RANK_CATE_KEY = "com.draletia.vvicrank_cate_sp_key";

    //默认保存最多3个
    private static final int MAX_RECENT_CATES = 3;

    public static void addRecent(ProductRankCateEntity.Cate cate) {
        // The category with id "0" and any category with _isRecommend equal to 1 are never
        // recorded.
        if ("0".equals(cate.id) || cate._isRecommend == 1) {
            return;
        }
        //不为推荐的分类，则去加入
        List<ProductRankCateEntity.Cate> recentList = loadRecent();
        if (EmptyCheckUtils.isListNotEmpty(recentList)) {
            // An entry equal to the new category is removed first, so choosing it again moves it
            // to the front instead of adding a second copy.
            if (recentList.contains(cate)) {
                recentList.remove(cate);
            }
            recentList.add(0, cate);
        } else {
            recentList = new ArrayList<>();
            recentList.add(cate);
        }
        // For example, stored [A,B,C] plus a new D gives [D,A,B,C], which is saved as [D,A,B].
        saveRecent(recentList.size() > MAX_RECENT_CATES ? recentList.subList(0, MAX_RECENT_CATES) : recentList);
    }


    private static List<ProductRankCateEntity.Cate> loadRecent() {
        String recent = SharedPrefs.getString(RANK_CATE_KEY);
        // Returns null when nothing is stored, which sends addRecent to its new-list branch.
        return !TextUtils.isEmpty(recent) ? JsonUtils.parseJsonList(recent, ProductRankCateEntity.Cate.class) : null;
    }

    private static void saveRecent(List<ProductRankCateEntity.Cate> data) {
        SharedPrefs.putString(RANK_CATE_KEY, EmptyCheckUtils.isListNotEmpty(data) ? JsonUtils.toJson2(data) : "");
    }


    public static void mergeRecent(List<ProductRankCateEntity.Cate> data) {
        if (EmptyCheckUtils.isListNotEmpty(data)) {
            List<ProductRankCateEntity.Cate> localData = loadRecent();
            if (EmptyCheckUtils.isListNotEmpty(localData)) {
                for (int i = 0; i < localData.size(); i++) {
                    // Removing the stored entries first keeps each category only once after they
                    // are inserted.
                    data.remove(localData.get(i));
                }
                //添加在推荐打下面
                data.addAll(1, localData);
            }
        }
    }
}
