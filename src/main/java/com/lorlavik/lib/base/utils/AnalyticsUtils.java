/*
 * Thin static wrappers around the analytics SDK's MobclickAgent and the push SDK's PushAgent.
 * Event methods call the onEvent overload without attributes when no attribute is given, so the
 * SDK never receives an empty map. Push methods turn numeric alias types into strings and pass
 * callbacks that ignore the outcome, so success or failure is never reported back. Nothing is kept
 * between calls.
 */
package com.lorlavik.lib.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 友盟统计封装类
 */
public class AnalyticsUtils {
    /**
     * 记录一个统计事件发生的数量（如按钮点击）
     */
    public static void onEventValue(Context context, String analyticsId, int value) {
        // The null map records a counted event with the given numeric value and no attributes.
        MobclickAgent.onEventValue(context, analyticsId, null, value);
    }

    /**
     * 使用自定义事件ID进行统计
     */
    public static void onEvent(Context context, String analyticsId, String key, String value) {
        if (TextUtils.isEmpty(key)) {
            // An empty or null key sends the bare event, and the value is dropped even if it is
            // set.
            MobclickAgent.onEvent(context, analyticsId);
        } else {
            // A one-entry map carries the pair, and a null or empty value is passed on unchanged.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(key, value);
            MobclickAgent.onEvent(context, analyticsId, hashMap);
        }
    }

    /**
     * 使用自定义事件ID,带有Map参数统计
     */
    public static void onEventWithMap(Context context, String analyticsId, Map<String, String> map) {
        if (map != null && map.size() > 0) {
            MobclickAgent.onEvent(context, analyticsId, map);
        } else {
            MobclickAgent.onEvent(context, analyticsId);
        }
    }

    /*****************************************友盟推送封装*************************************************/

    /**
     * 绑定别名
     */
    public static void bindPushAlias(PushAgent mPushAgent, int alias_type, String alias) {
        // The alias type is sent as its decimal string, so 3 becomes "3". The empty callback means
        // a failed bind goes unnoticed.
        mPushAgent.addAlias(String.valueOf(alias_type), alias, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {

            }
        });
    }

    /**
     * 取消绑定别名
     */
    public static void unbindPushAlias(PushAgent mPushAgent, long alias_type, String alias) {
        // Takes a long type, unlike bindPushAlias, but converts it the same way, so the type
        // string matches the one used when binding.
        mPushAgent.deleteAlias(String.valueOf(alias_type), alias, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {

            }
        });
    }

    public static void setPushTag(PushAgent mPushAgent, final String tag) {

        final TagManager tm = mPushAgent.getTagManager();

        // Tags are fetched asynchronously. Only the first returned tag counts as the old one, and
        // any further tags stay attached.
        tm.getTags(new TagManager.TagListCallBack() {

            @Override
            public void onMessage(boolean b, List<String> list) {
                if (list != null && list.size() > 0) {
                    String oldTag = "";
                    if (!TextUtils.isEmpty(list.get(0))) {
                        oldTag = list.get(0);
                    }
                    // tag must not be null here. Delete and add are sent together without waiting,
                    // so their completion order is not fixed. An empty first tag is still passed
                    // to deleteTags as "".
                    if (!tag.equals(oldTag)) {
                        tm.deleteTags(new TagManager.TCallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                            }
                        }, oldTag);
                        // 添加新的tag
                        tm.addTags(new TagManager.TCallBack() {
                            @Override
                            public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                            }
                        }, tag);
                    }
                } else {
                    // 添加标签
                    tm.addTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(boolean isSuccess, ITagManager.Result result) {
                        }
                    }, tag);
                }
            }
        });
    }
}
