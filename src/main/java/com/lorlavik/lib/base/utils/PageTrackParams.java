/*
 * Collects page-tracking fields in a JSONObject and mirrors each one into static fields of
 * SessionCache, which carries them from page to page. The resolveDistinct methods look up the
 * current page's name for pageClass and store it as distinct_page_id and distinct_page_name. The
 * restorePre methods read the distinct values already in SessionCache and store them as
 * pre_page_id and pre_page_name. Call restorePre before resolveDistinct on the same instance,
 * because resolve overwrites the SessionCache values that restore reads.
 */
package com.lorlavik.lib.base.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import page.PageNameManager;
import app.constants.SessionCache;

public class PageTrackParams {
    private final JSONObject params = new JSONObject();
    private Class<?> pageClass;

    public PageTrackParams(Class<?> pageClass) {
        this.pageClass = pageClass;
    }

    /**
     * Returns the instance's own params object, so keys put later also show in a reference taken
     * earlier.
     */
    public JSONObject getParams() {
        return params;
    }


    public void putParam(String key, String value) {
        try {
            this.params.put(key, value);
        } catch (JSONException exception) {
            // A JSONException, for example from a null key, is rethrown unchecked, so callers
            // don't need to catch it.
            throw new RuntimeException(exception);
        }
    }


    public void restorePrePageId() {
        //恢复页面id
        this.setPrePageId(SessionCache.distinctPageId);
    }

    public void restorePrePageName() {
        //恢复页面name
        this.setPrePageName(SessionCache.distinctPageName);
    }

    public void resolveDistinctPageId() {
        String pageName = "";

        if (pageClass != null) {
            // The lookup uses the simple class name. When it returns empty, the fully qualified
            // name is used. With a null pageClass, the value stays "".
            pageName = PageNameManager.getInstance().getPageName(pageClass.getSimpleName());

            if (TextUtils.isEmpty(pageName)) {
                pageName = pageClass.getName();
            }
        }
        // An empty id is ignored by setDistinctPageId, so it keeps the previous
        // SessionCache.distinctPageId.
        this.setDistinctPageId(pageName);
    }

    public void resolveDistinctPageName() {
        String pageName = "";

        if (pageClass != null) {
            pageClass.getSimpleName();
            pageName = PageNameManager.getInstance().getPageName(pageClass.getSimpleName());

            if (TextUtils.isEmpty(pageName)) {
                pageName = pageClass.getName();
            }
        }
        // setDistinctPageName does not skip empty values, so a null pageClass writes "" to both
        // the params and SessionCache.
        this.setDistinctPageName(pageName);
    }


    public void setPrePageId(String id) {
        //上一个页面id
        this.putParam("pre_page_id", id);

        SessionCache.prePageId = id;
    }

    public void setPrePageName(String name) {
        //上一个页面name
        this.putParam("pre_page_name", name);

        SessionCache.prePageName = name;
    }

    public void setDistinctPageId(String id) {
        //当前页面id
        if (!TextUtils.isEmpty(id)) {
            this.putParam("distinct_page_id", id);

            SessionCache.distinctPageId = id;
        }
    }

    public void setDistinctPageName(String name) {
        //当前页面name
        this.putParam("distinct_page_name", name);

        SessionCache.distinctPageName = name;
    }

}
