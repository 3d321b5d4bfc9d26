/*
 * Keeps recent search keywords in SharedPrefs as one JSON array of strings, oldest first and
 * capped at MAX_HISTORY_SIZE entries. addSearchHistory reads the stored list through
 * getSearchHistory, changes it and writes the whole array back.
 */
package com.draletia.vvic.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;

import java.util.ArrayList;
import java.util.List;

import app.prefs.SharedPrefs;

public class SearchHistoryUtil {
    public static final int    MAX_HISTORY_SIZE = 15;
    private static final String HISTORY_KEY      = "save_search_history_key";

    
    /**
     * 获取搜索历史
     */
    public static synchronized List<String> getSearchHistory() {
        // A new list is returned on each call, so callers can change it without touching the
        // stored value.
        List<String> history = new ArrayList<>();
        String json = SharedPrefs.getString4(HISTORY_KEY);
        if (TextUtils.isEmpty(json)) {
            return history; // 如果为空，返回空列表
        }
        List<String> savedHistory = JSON.parseArray(json, String.class);
        history.addAll(savedHistory);
        return history;
    }
    
   
    /**
     * 添加搜索记录
     */
    public static void addSearchHistory(String keyword) {
        List<String> savedHistory = getSearchHistory();
        if (EmptyCheckUtils.isListNotEmpty(savedHistory)) {
            // A keyword that is already present is neither added again nor moved.
            if (!savedHistory.contains(keyword)) {
                // At the cap, the oldest entry at index 0 is dropped first: with 15 saved, a new
                // keyword removes the first one and the list stays at 15, with the newest last.
                if (savedHistory.size() >= MAX_HISTORY_SIZE) {
                    savedHistory.remove(0);
                }
                savedHistory.add(keyword);
            }
        } else {
            savedHistory.add(keyword);
        }

        // 将集合转换为 JSON 字符串并保存
        String json = JSON.toJSONString(savedHistory);
        
        SharedPrefs.putString2(HISTORY_KEY, json);
    }

}
