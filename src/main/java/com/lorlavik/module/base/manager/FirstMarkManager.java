/*
 * Keeps a process-wide set of tag strings and mirrors it to SharedPrefs under a single key as one
 * comma-joined string. The lazy holder builds the singleton on the first getInstance call, and its
 * constructor loads the saved tags. markTag adds a tag only if it is not already marked, then
 * rewrites the whole stored string.
 */
package com.lorlavik.module.base.manager;

import android.text.TextUtils;

import app.prefs.SharedPrefs;

import java.util.Arrays;
import java.util.HashSet;
import java.util.StringJoiner;

public class FirstMarkManager {
    public static FirstMarkManager getInstance() {
        return InstanceHolder.instance;
    }
    private final static String FIRST_MARK_TAG_KEY = "save_first_mark_tag_key";
    public static final String DETAIL_FIND_SAME = "detail_find_same";
    public static final String DETAIL_CHECK_CLICK_TIPS = "detail_check_click_tips";
    private final HashSet<String> marked = new HashSet<>();

    private String readSavedTags() {
        return SharedPrefs.getString4(FIRST_MARK_TAG_KEY);
    }

    private void saveTags() {
        StringJoiner stringJoiner = new StringJoiner(",");
        for (String str : marked) {
            stringJoiner.add(str);
        }
        persist(stringJoiner.toString());
    }

    private void loadTags() {
        String tagStr = readSavedTags();
        if (TextUtils.isEmpty(tagStr)) return;
        // Tags must not contain commas: a tag "a,b" marked as one tag comes back as two after a
        // reload.
        String[] tagArr = tagStr.split(",");
        marked.addAll(Arrays.asList(tagArr));
    }

    private void persist(String val) {
        SharedPrefs.putString2(FIRST_MARK_TAG_KEY, val);
    }

    public boolean isNotMarked(String tag) {
        return !marked.contains(tag);
    }

    public void markTag(String tag) {
        if (isNotMarked(tag)) {
            marked.add(tag);
            saveTags();
        }
    }
    private FirstMarkManager() {
        marked.clear();
        loadTags();
    }
    private static final class InstanceHolder {
        static final FirstMarkManager instance = new FirstMarkManager();
    }
}
