/*
 * Formats tracking calls and forwards them to ClickEventRecorder, whose recordClick,
 * recordPageClick and recordFragmentClick receive every event recorded here. An index pair becomes
 * "a|b" text only when it holds at least two values, otherwise "". The values are used as given,
 * so a pair from IndexUtils.makeIndexPair(4) arrives as "0|5". Method names do not show the
 * target. trackExposureWithIndexAndSegment and the overloads taking a section and element id end
 * in recordClick. Overloads that take a page id and a section id end in recordPageClick, and the
 * Fragment overloads end in recordFragmentClick.
 */
package com.lorlavik.lib.common.minerix;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class MinerixTracking {

    /**
     * The page id is passed in recordClick's section id slot, with no position and an empty
     * segment.
     */
    public static void trackClick(Context context, String pageId, String elementId) {
        trackExposureWithIndexAndSegment(context, pageId, elementId, null, "");
    }

    /**
     * The section id is left null.
     */
    public static void trackClick(Context context, String elementId) {
        trackClick(context, null, elementId);
    }

    public static void trackClick(Context context, String sectionId, String elementId, int[] indexPair, String segment) {
        trackExposureWithIndexAndSegment(context, sectionId, elementId, indexPair, segment);
    }

    public static void trackClick(Context context, String pageId, String elementId, String sectionId, int[] indexPair, String segment) {
        trackClickWithIndexAndSegment(context, pageId, elementId, sectionId, indexPair, segment);
    }

    public static void trackClickInSection(Context context, String pageId, String elementId, String sectionId) {
        trackClickWithIndexAndSegment(context, pageId, elementId, sectionId, null, "");
    }

    /**
     * Although it has five arguments, this overload ends in recordPageClick because it carries a
     * page id and a section id.
     */
    public static void trackClickWithIndex(Context context, String pageId, String elementId, String sectionId, int[] indexPair) {
        trackClickWithIndexAndSegment(context, pageId, elementId, sectionId, indexPair, "");
    }

    public static void trackClickWithIndexAndSegment(Context context, String pageId, String elementId, String sectionId, int[] indexPair, String segment) {
        String position = "";
        // The length is checked first, so a null or one-element pair gives "" rather than
        // throwing; {2, 4} gives "2|4".
        if (indexPair != null && indexPair.length >= 2) {
            position = indexPair[0] + "|" + indexPair[1];
        }
        // The arguments go in page, element, section order, while recordClick below takes section
        // then element.
        ClickEventRecorder.getInstance().recordPageClick(context, pageId, elementId, sectionId, position, segment);
    }

    /**
     * Without a page id: the same as the five-argument trackClick.
     */
    public static void trackClickWithIndexAndSegment(Context context, String sectionId, String elementId, int[] indexPair, String segment) {
        trackClick(context, sectionId, elementId, indexPair, segment);
    }

    /**
     * Without a page id or segment.
     */
    public static void trackClickWithIndex(Context context, String sectionId, String elementId, int[] indexPair) {
        trackClickWithIndexAndSegment(context, sectionId, elementId, indexPair, "");
    }

    public static void trackExposureWithIndex(Context context, String sectionId, String elementId, int[] indexPair) {
        trackExposureWithIndexAndSegment(context, sectionId, elementId, indexPair, "");
    }

    public static void trackExposureWithIndexAndSegment(Context context, String sectionId, String elementId, int[] indexPair, String segment) {
        String position = "";
        if (indexPair != null && indexPair.length >= 2) {
            position = indexPair[0] + "|" + indexPair[1];
        }
        // Besides the exposure overloads, the section-and-element forms of trackClick,
        // recordEvent, trackEvent, recordClick and track all end here.
        ClickEventRecorder.getInstance().recordClick(context, sectionId, elementId, position, segment);
    }

    public static void trackFragmentExposure(Fragment fragment, String sectionId, String elementId) {
        trackFragmentExposureWithIndexAndSegment(fragment, sectionId, elementId, null, "");
    }

    public static void trackFragmentExposureWithIndex(Fragment fragment, String sectionId, String elementId, int[] indexPair) {
        trackFragmentExposureWithIndexAndSegment(fragment, sectionId, elementId, indexPair, "");
    }

    public static void trackFragmentExposureWithIndexAndSegment(Fragment fragment, String sectionId, String elementId, int[] indexPair, String segment) {
        String position = "";
        if (indexPair != null && indexPair.length >= 2) {
            position = indexPair[0] + "|" + indexPair[1];
        }
        // The Fragment is passed on as is; no Context is taken from it here.
        ClickEventRecorder.getInstance().recordFragmentClick(fragment, sectionId, elementId, position, segment);
    }

    /**
     * The position text is passed on unformatted, so any string, null included, reaches
     * recordPageClick. trackClickAtPosition below does exactly the same.
     */
    public static void trackClickAtLocation(Context context, String pageId, String elementId, String sectionId, String positionText, String segment) {
        ClickEventRecorder.getInstance().recordPageClick(context, pageId, elementId, sectionId, positionText, segment);
    }

    public static void trackClickAtPosition(Context context, String pageId, String elementId, String sectionId,
                                            String position, String segment) {
        ClickEventRecorder.getInstance().recordPageClick(context, pageId, elementId, sectionId, position, segment);
    }

    // 调用处的其他写法，按参数个数对应上面的方法

    public static void recordEvent(Context context, String pageId, String elementId) {
        // Each of these three-argument aliases forwards to trackClick(context, pageId, elementId),
        // so the page id lands in recordClick's section slot.
        trackClick(context, pageId, elementId);
    }

    public static void trackEvent(Context context, String pageId, String elementId) {
        trackClick(context, pageId, elementId);
    }

    public static void onEvent(Context context, String pageId, String elementId) {
        trackClick(context, pageId, elementId);
    }

    public static void minerixFragment(Context context, String pageId, String elementId) {
        trackClick(context, pageId, elementId);
    }

    public static void trackItemEvent(Context context, String pageId, String elementId) {
        trackClick(context, pageId, elementId);
    }

    /**
     * Records a page click with no position and an empty segment.
     */
    public static void trackPageClick(Context context, String pageId, String elementId, String sectionId) {
        trackClickInSection(context, pageId, elementId, sectionId);
    }

    /**
     * These five-argument aliases all end in recordClick.
     */
    public static void recordEvent(Context context, String sectionId, String elementId, int[] indexPair, String segment) {
        trackExposureWithIndexAndSegment(context, sectionId, elementId, indexPair, segment);
    }

    public static void trackEvent(Context context, String sectionId, String elementId, int[] indexPair, String segment) {
        trackExposureWithIndexAndSegment(context, sectionId, elementId, indexPair, segment);
    }

    public static void recordClick(Context context, String sectionId, String elementId, int[] indexPair, String segment) {
        trackExposureWithIndexAndSegment(context, sectionId, elementId, indexPair, segment);
    }

    public static void trackEventWithSegment(Context context, String sectionId, String elementId, int[] indexPair, String segment) {
        trackExposureWithIndexAndSegment(context, sectionId, elementId, indexPair, segment);
    }

    public static void track(Context context, String sectionId, String elementId, int[] indexPair, String segment) {
        trackExposureWithIndexAndSegment(context, sectionId, elementId, indexPair, segment);
    }

    /**
     * These six-argument aliases all end in recordPageClick, with the arguments in the same order.
     */
    public static void recordEvent(Context context, String pageId, String elementId, String sectionId, int[] indexPair, String segment) {
        trackClickWithIndexAndSegment(context, pageId, elementId, sectionId, indexPair, segment);
    }

    public static void trackEvent(Context context, String pageId, String elementId, String sectionId, int[] indexPair, String segment) {
        trackClickWithIndexAndSegment(context, pageId, elementId, sectionId, indexPair, segment);
    }

    public static void trackPageEvent(Context context, String pageId, String elementId, String sectionId, int[] indexPair, String segment) {
        trackClickWithIndexAndSegment(context, pageId, elementId, sectionId, indexPair, segment);
    }

    public static void recordPageEvent(Context context, String pageId, String elementId, String sectionId, int[] indexPair, String segment) {
        trackClickWithIndexAndSegment(context, pageId, elementId, sectionId, indexPair, segment);
    }

    public static void recordModuleClick(Context context, String pageId, String elementId, String sectionId, int[] indexPair, String segment) {
        trackClickWithIndexAndSegment(context, pageId, elementId, sectionId, indexPair, segment);
    }

    public static void trackClickWithExtra(Context context, String pageId, String elementId, String sectionId, int[] indexPair, String segment) {
        trackClickWithIndexAndSegment(context, pageId, elementId, sectionId, indexPair, segment);
    }

    public static void trackFragmentClick(Fragment fragment, String sectionId, String elementId, int[] indexPair, String segment) {
        trackFragmentExposureWithIndexAndSegment(fragment, sectionId, elementId, indexPair, segment);
    }
}
