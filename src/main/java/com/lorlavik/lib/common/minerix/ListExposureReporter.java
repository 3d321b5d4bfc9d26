/*
 * Turns list and position data into exposure events through ExposureTracker. reportListExposure
 * walks a list up to the adapter's last bound position, reads one public field from each item by
 * reflection, and reports one exposure per item with a {0, i+1} position. The other methods format
 * an optional index pair into "a|b" text and forward their arguments by position to one of
 * ExposureTracker's three methods. A caller's prePageId, pageName, position and segment thus
 * become the tracker's exposure id, exposure name, module location and sync key.
 */
package com.lorlavik.lib.common.minerix;

import android.content.Context;
import android.text.TextUtils;

import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;

import java.util.List;

import logging.LogUtils;

public class ListExposureReporter {
    public static void reportListExposure(Context activity, List list, HeaderFooterAdapter recyclerViewAdapter
            , String sectionId, String field, String clickSectionId, String segment) {
        // A null adapter counts as position 0, so only the first item is reported.
        int lastBoundPosition = recyclerViewAdapter != null ? recyclerViewAdapter.getLastBoundPosition() : 0;
        // These early returns happen before the try block, so resetLastBound is not called for
        // them. For example, a list of 5 with a last bound of 7 returns and leaves the adapter
        // state unchanged.
        if (list == null || list.size() < lastBoundPosition || lastBoundPosition == -1) {
            return;
        }
        // Clamps to the last list index. A list of 5 with a last bound of 5 reports items 0 to 4,
        // and an empty list with a last bound of 0 gives -1 and reports nothing.
        lastBoundPosition = Math.min(lastBoundPosition, list.size() - 1);

        try {

            // With an empty click section id, each item becomes an activity exposure: the page id
            // comes from the Activity and sectionId becomes the exposure id. Otherwise
            // clickSectionId is the page id. The segment test only chooses the overload that
            // passes "" instead of the segment.
            if (TextUtils.isEmpty(clickSectionId)) {
                // click section id为空走曝光的统计
                if (TextUtils.isEmpty(segment)) {
                    for (int i = 0; i <= lastBoundPosition; i++) {
                        // getField finds only public fields. A missing field or a null value
                        // throws, is caught below and stops the loop, so later items go
                        // unreported.
                        Object o = list.get(i).getClass().getField(field).get(list.get(i));
                        trackActivityExposureWithIndex(activity, sectionId, o.toString(), IndexUtils.makeIndexPair(i));
                    }
                } else {
                    for (int i = 0; i <= lastBoundPosition; i++) {
                        Object o = list.get(i).getClass().getField(field).get(list.get(i));
                        trackActivityExposureWithIndexAndSegment(activity, sectionId, o.toString(), IndexUtils.makeIndexPair(i), segment);
                    }
                }
            } else {
                if (TextUtils.isEmpty(segment)) {
                    for (int i = 0; i <= lastBoundPosition; i++) {
                        Object o = list.get(i).getClass().getField(field).get(list.get(i));
                        trackExposureWithIndex(activity, clickSectionId, sectionId, o.toString(), IndexUtils.makeIndexPair(i));
                    }
                } else {
                    for (int i = 0; i <= lastBoundPosition; i++) {
                        Object o = list.get(i).getClass().getField(field).get(list.get(i));
                        trackExposureWithIndexAndSegment(activity, clickSectionId, sectionId, o.toString(), IndexUtils.makeIndexPair(i), segment);
                    }
                }
            }

        } catch (Exception e) {
            LogUtils.log(e.getMessage());
        } finally {
            if (recyclerViewAdapter != null) {
                // Placed in finally, so the adapter's bound position is reset after a completed
                // walk and after a caught exception.
                recyclerViewAdapter.resetLastBound();
            }
        }
    }

    //利用反射获取list对应的field的值 转为字符串拼接
    public static String joinFieldValues(List list, String field) {
        StringBuilder sb = new StringBuilder();
        try {
            // Null values are skipped. String, Long and Integer values become text, and any other
            // type adds an empty entry, so values 1, "a", null and 2.0 give "1,a,". An exception
            // stops the walk and keeps what was joined so far.
            for (Object o : list) {
                Object value = o.getClass().getField(field).get(o);
                if (value != null) {
                    String sectionId;
                    if (value instanceof String) {
                        sectionId = (String) value;
                    } else if (value instanceof Long) {
                        sectionId = String.valueOf(((Long) value).longValue());
                    } else if (value instanceof Integer) {
                        sectionId = String.valueOf(((Integer) value).intValue());
                    } else {
                        sectionId = "";
                    }
                    sb.append(sectionId).append(",");
                }
            }
        } catch (Exception e) {
            LogUtils.log(e.getMessage());
        }
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }


    public static void trackActivityExposure(Context context, String prePageId, String pageName) {
        trackActivityExposureWithIndexAndSegment(context, prePageId, pageName, null, "");
    }

    public static void trackExposure(Context context, String pageId, String prePageId, String pageName) {
        trackExposureWithIndexAndSegment(context, pageId, prePageId, pageName, null, "");
    }

    public static void trackExposureWithIndex(Context context, String pageId, String prePageId, String pageName, int[] indexPair) {
        trackExposureWithIndexAndSegment(context, pageId, prePageId, pageName, indexPair, "");
    }

    public static void trackExposureWithIndexAndSegment(Context context, String pageId, String prePageId, String pageName, int[] indexPair, String segment) {
        // A null or empty pair gives "", and formatIndexPair also gives "" for a one-element
        // array. A pair {0, 5} gives "0|5".
        String position = indexPair == null || indexPair.length == 0 ? "" : IndexUtils.formatIndexPair(indexPair);
        ExposureTracker.getInstance().trackExposure(context, pageId, prePageId, pageName, position, segment);
    }

    public static void trackActivityExposureWithIndex(Context context, String prePageId, String pageName, int[] indexPair) {
        trackActivityExposureWithIndexAndSegment(context, prePageId, pageName, indexPair, "");
    }

    public static void trackActivityExposureWithIndexAndSegment(Context context, String prePageId, String pageName, int[] indexPair, String segment) {
        String position = indexPair == null || indexPair.length == 0 ? "" : IndexUtils.formatIndexPair(indexPair);
        ExposureTracker.getInstance().trackActivityExposure(context, prePageId, pageName, position, segment);
    }

    /**
     * The location text is passed through unformatted.
     */
    public static void trackExposureAtLocation(Context context, String pageId, String prePageId, String pageName, String locationText, String segment) {
        ExposureTracker.getInstance().trackExposure(context, pageId, prePageId, pageName, locationText, segment);
    }

    /**
     * Goes to trackPageExposure, which checks only the page id and not the context.
     */
    public static void trackPageExposureAtLocation(Context context, String pageId, String prePageId, String pageName, String locationText, String segment) {
        ExposureTracker.getInstance().trackPageExposure(context, pageId, prePageId, pageName, locationText, segment);
    }

    // 调用处的其他写法

    public static void reportExposure(Context context, String pageId, String prePageId, String pageName, int[] indexPair, String segment) {
        trackExposureWithIndexAndSegment(context, pageId, prePageId, pageName, indexPair, segment);
    }

    public static void reportExposure(Context context, String pageId, String prePageId, String pageName, int[] indexPair) {
        trackExposureWithIndex(context, pageId, prePageId, pageName, indexPair);
    }

    public static void reportExposure(Context context, String prePageId, String pageName, int[] indexPair, String segment) {
        trackActivityExposureWithIndexAndSegment(context, prePageId, pageName, indexPair, segment);
    }

    /**
     * Despite the name, this records an activity exposure, the same as the five-argument
     * reportExposure above it.
     */
    public static void reportEvent(Context context, String prePageId, String pageName, int[] indexPair, String segment) {
        trackActivityExposureWithIndexAndSegment(context, prePageId, pageName, indexPair, segment);
    }

    public static void reportPageExposure(Context context, String pageId, String prePageId, String pageName, String locationText, String segment) {
        trackPageExposureAtLocation(context, pageId, prePageId, pageName, locationText, segment);
    }

    public static void trackSimpleExposure(Context context, String prePageId, String pageName) {
        trackActivityExposure(context, prePageId, pageName);
    }
}
