/*
 * Keeps a keyword search history per integer category as a JSON string array in SharedPrefs, under
 * the key prefix plus the category number. When a category has no stored value, reading it yields
 * the marker "nothing". The history is then taken once from SearchHistoryCache and copied into
 * SharedPrefs, after which only SharedPrefs is read. The newest keyword comes first, a repeated
 * keyword moves to the front, and at most fifteen are kept.
 */
package com.draletia.vvic.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;

import app.cache.SearchHistoryCache;
import app.prefs.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 按类别保存的搜索历史缓存
 */
public class SearchHistoryManager {
    public static final String SEARCH_HISTORY_KEY = "search_history_manager_search_key";
    /**
     * Returned only when the key is absent. An empty stored string means a cleared or empty
     * history, so such a category is not reloaded from SearchHistoryCache.
     */
    public static final String EMPTY_MARKER = "nothing";
    public static final int MAX_HISTORY_SIZE = 15;

    private static volatile SearchHistoryManager instance;

    private SearchHistoryManager() {
        //singleton
    }


    private List<String> loadHistory(int category) {
        List<String> histories = new SearchHistoryCache(BaseApplication.instance).queryHistory(category);

        // Writing even an empty result means later reads no longer go back to SearchHistoryCache.
        saveHistory(category, EmptyCheckUtils.isCollectionEmpty(histories) ? "" : JSON.toJSONString(histories));

        return histories;
    }

    public static SearchHistoryManager getInstance() {
        if (null == instance) {
            synchronized (SearchHistoryManager.class) {
                instance = new SearchHistoryManager();
            }
        }
        return instance;
    }

    private synchronized String getStoredHistory(int category) {
        return SharedPrefs.getStringOrDefault(SEARCH_HISTORY_KEY + category, EMPTY_MARKER);
    }

    private synchronized void saveHistory(int category, String content) {
        SharedPrefs.putString(SEARCH_HISTORY_KEY + category, content);
    }

    public void clearHistory(int category) {
        // Stores an empty string rather than removing the key, so getHistory then returns null
        // instead of reloading the older cache.
        saveHistory(category, "");
    }

    public List<String> getHistory(int category) {
        String historyData = getStoredHistory(category);
        List<String> history = null;
        if (EMPTY_MARKER.equals(historyData)) {
            history = loadHistory(category);
        } else {
            // Empty stored text gives null, not an empty list; callers must handle null.
            history = !TextUtils.isEmpty(historyData) ? JSON.parseArray(historyData, String.class) : null;
        }
        return history;
    }

    public void addHistory(int category, String keyword) {
        String historyData = getStoredHistory(category);
        List<String> history = null;
        if (EMPTY_MARKER.equals(historyData)) {
            history = loadHistory(category);
        } else {
            history = !TextUtils.isEmpty(historyData) ? JSON.parseArray(historyData, String.class) : null;
        }
        if (history == null) {
            history = new ArrayList<>();
        } else if (history.contains(keyword)) {
            history.remove(keyword);
        }
        history.add(0, keyword);
        // For example, 15 stored keywords plus a new one gives 16, which is trimmed to the newest
        // 15.
        history = history.size() > MAX_HISTORY_SIZE ? history.subList(0, MAX_HISTORY_SIZE) : history;

        saveHistory(category, JSON.toJSONString(history));
    }
}
