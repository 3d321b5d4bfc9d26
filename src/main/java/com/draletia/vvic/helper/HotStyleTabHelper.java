/*
 * Drives a two-tab strip that shows either the style list or the pattern list in one horizontal
 * RecyclerView. setData stores both source lists, picks the starting tab and hides the root view
 * when both lists are empty. Tab clicks and the damp layout's left and right swipe callbacks both
 * change currentTab, then call refreshData and updateTabState. refreshData copies the chosen
 * source into styleList, the adapter's backing list, and updateTabState restyles the tabs and sets
 * which swipe direction is allowed. A tapped item is kept as the selected style or pattern
 * according to the tab, and exposure and click events go to AnalyticsTracker.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SearchResultHotStyleAdapter;
import com.draletia.vvic.entity.HotStyleEntity;
import com.draletia.vvic.ui.view.DampHorizontalScrollView;
import com.draletia.vvic.ui.view.DampLinearLayout;
import app.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 款式转tab
 *
 */
public class HotStyleTabHelper implements View.OnClickListener {
    public static final int TAB_HOT_STYLE = 0;
    public static final int TAB_HOT_PATTERN = 1;
    private Context context;
    private DampLinearLayout contentLayout;
    private View rootView;
    private LinearLayout tabLayout;
    private DampHorizontalScrollView scrollView;
    private RecyclerView recyclerView;
    private SearchResultHotStyleAdapter adapter;
    /**
     * Backing list given to the adapter in initView; it is refilled in place with clear and
     * addAll, never reassigned, so the adapter keeps showing this same object.
     */
    private List<HotStyleEntity> styleList = new ArrayList<>();
    /**
     * styleListAll and patternList are the source lists; setData replaces them with the caller's
     * references, so later changes the caller makes to those lists show up in the next refreshData
     * copy.
     */
    private List<HotStyleEntity> styleListAll = new ArrayList<>();
    private List<HotStyleEntity> patternList = new ArrayList<>();
    /**
     * Always TAB_HOT_STYLE or TAB_HOT_PATTERN; every switch path sets it before refreshData and
     * updateTabState, because both read it.
     */
    private int currentTab = TAB_HOT_STYLE;
    /**
     * After any item tap at most one of selectedStyle and selectedPattern is non-null, since the
     * tap handler clears both before setting one.
     */
    private HotStyleEntity selectedStyle;
    private HotStyleEntity selectedPattern;
    private OnStyleSelectedListener selectListener;
    private TextView styleTextView;
    private TextView patternTextView;
    private TextView moreTextView;
    private OnVisibleChangeListener visibleListener;

    /**
     * @param context  上下文
     * @param rootView 根view
     */
    public HotStyleTabHelper(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        initView();
    }

    /**
     * Reports exposure for every item now in styleList, which holds only the visible tab's items;
     * items without sensorData are skipped. It runs on every tab switch and setData, so switching
     * back to a tab reports its items again.
     */
    private void reportExposure() {
        if (EmptyCheckUtils.isListNotEmpty(styleList)) {
            for (HotStyleEntity style : styleList) {
                if (style.sensorData != null) {
                    AnalyticsTracker.trackEvent(style.sensorData.exposureData);
                }
            }
        }
    }

    private void initView() {
        scrollView = rootView.findViewById(R.id.ll_hot_style_scroll);
        contentLayout = rootView.findViewById(R.id.ll_hot_style_content);
        tabLayout = rootView.findViewById(R.id.ll_hot_style_tab);
        recyclerView = rootView.findViewById(R.id.rv_hot_style);
        styleTextView = rootView.findViewById(R.id.tv_hot_style);
        patternTextView = rootView.findViewById(R.id.tv_hot_pattern);
        moreTextView = rootView.findViewById(R.id.tv_more_hot_style);
        styleTextView.setOnClickListener(this);
        patternTextView.setOnClickListener(this);
        // The adapter is bound to styleList itself, which is why the list is only ever mutated and
        // then followed by notifyDataSetChanged.
        adapter = new SearchResultHotStyleAdapter(context, styleList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // Swiping left moves to the pattern tab and right back to style; updateScrollState enables
        // only the direction that leads to the other tab.
        contentLayout.setScrollSwitchListener(new DampLinearLayout.ScrollSwitchListener() {
            @Override
            public void onScrollLeft() {
                currentTab = TAB_HOT_PATTERN;
                refreshData();
                updateTabState();
            }

            @Override
            public void onScrollRight() {
                currentTab = TAB_HOT_STYLE;
                refreshData();
                updateTabState();
            }
        });
        adapter.setStyleClickListener(new SearchResultHotStyleAdapter.StyleClickListener() {
            @Override
            public void onStyleClick(HotStyleEntity style) {
                // Clearing both first makes the last tap win across tabs: a style tap followed by
                // a pattern tap leaves getSelectedStyleText returning "".
                selectedStyle = null;
                selectedPattern = null;
                if (currentTab == TAB_HOT_STYLE) {
                    selectedStyle = style;
                } else if (TAB_HOT_PATTERN == currentTab) {
                    selectedPattern = style;
                }
                if (selectListener != null) {
                    // The listener gets the tab the item came from, so the same entity type can be
                    // told apart as a style or a pattern.
                    selectListener.onStyleSelected(style, currentTab);
                }
                if (style.sensorData != null) {
                    AnalyticsTracker.trackEvent(style.sensorData.clickData);
                }
            }
        });
        // At construction both source lists are empty, so this disables both swipe directions and
        // hides the more label until setData runs.
        updateTabState();
    }

    /**
     * Swiping is allowed only when both styleListAll and patternList have items. The more label
     * shows only on the style tab, with both lists filled, and with at least 5 items shown; 4
     * style items hide it, 5 show it.
     */
    private void updateScrollState() {
        boolean canScroll = true;
        if (!(EmptyCheckUtils.isListNotEmpty(styleListAll) && EmptyCheckUtils.isListNotEmpty(patternList))) {
            canScroll = false;
        }
        contentLayout.setScrollLeft(canScroll && currentTab == TAB_HOT_STYLE); //只有在显示风格的时候，才能向左滚动
        contentLayout.setScrollRight(canScroll && currentTab == TAB_HOT_PATTERN); //只有在显示花样的时候，才能向右滚动
        if (canScroll && currentTab == TAB_HOT_STYLE && styleList.size() >= 5) {
            moreTextView.setVisibility(View.VISIBLE);
        } else {
            moreTextView.setVisibility(View.GONE);
        }
    }

    private void updateTabState() {
        if (currentTab == TAB_HOT_STYLE) {
            styleTextView.setSelected(true);
            patternTextView.setSelected(false);
            styleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            patternTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            styleTextView.setSelected(false);
            patternTextView.setSelected(true);
            styleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            patternTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        updateScrollState();
    }

    /**
     * Swaps the shown list for the current tab; the scroll view is reset to its start so the new
     * list is not shown part-way across.
     */
    private void refreshData() {
        styleList.clear();
        scrollView.scrollTo(0, 0);
        if (currentTab == TAB_HOT_STYLE) {
            styleList.addAll(styleListAll);
        } else {
            styleList.addAll(patternList);
        }
        // Needed because styleList was changed in place; the adapter is not told otherwise.
        adapter.notifyDataSetChanged();
        reportExposure();
    }

    /**
     * 重置选择的值
     */
    public void reset() {
        selectedStyle = null;
        selectedPattern = null;
    }

    /**
     * 返回选中的花样
     *
     * @return 花样/空字符串
     */
    public String getSelectedPatternText() {
        // Returns "" when no pattern was tapped since the last reset or since a tap on the style
        // tab.
        return selectedPattern != null ? selectedPattern.text : "";
    }

    /**
     * 返回选中的爆款
     *
     * @return 爆款/空字符串
     */
    public String getSelectedStyleText() {
        return selectedStyle != null ? selectedStyle.text : "";
    }

    /**
     * 设置数据
     *
     * @param style   风格数据
     * @param pattern 花样数据
     */
    public void setData(List<HotStyleEntity> style, List<HotStyleEntity> pattern) {
        this.styleListAll = style;
        this.patternList = pattern;
        // Every call restarts on the style tab unless the style list is empty.
        currentTab = TAB_HOT_STYLE;
        // With both lists empty the root view is hidden and the other branch, which refills
        // styleList and sets tab visibility, is skipped.
        if (EmptyCheckUtils.isCollectionEmpty(style) &&
                EmptyCheckUtils.isCollectionEmpty(pattern)) {
            this.rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
            styleList.clear();
            if (EmptyCheckUtils.isListNotEmpty(styleListAll)) {
                styleTextView.setVisibility(View.VISIBLE);
                styleList.addAll(styleListAll);
            } else {
                // With no styles the pattern tab is forced and the style label hidden: an empty
                // style list and 3 patterns gives a list of those 3 patterns with only the pattern
                // label.
                currentTab = TAB_HOT_PATTERN;
                styleTextView.setVisibility(View.GONE);
                styleList.addAll(patternList);
            }

            if (EmptyCheckUtils.isListNotEmpty(patternList)) {
                patternTextView.setVisibility(View.VISIBLE);
            } else {
                patternTextView.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            // The tab row is shown only when both lists have items, since only then is there
            // another tab to switch to.
            if (EmptyCheckUtils.isListNotEmpty(styleListAll) && EmptyCheckUtils.isListNotEmpty(patternList)) {
                tabLayout.setVisibility(View.VISIBLE);
            } else {
                tabLayout.setVisibility(View.GONE);
            }
        }

        // These run in both branches; updateTabState comes after currentTab is final so tab
        // styling and swipe flags match the chosen tab.
        reportExposure();
        updateTabState();
        // The listener is told the current visibility on every setData call, even when it did not
        // change.
        if (visibleListener != null) {
            visibleListener.onVisibleChanged(rootView.getVisibility() == View.VISIBLE);
        }
    }


    /**
     * 设置款式被点击的监听器
     *
     * @param listener 回调
     */
    public void setSelectListener(OnStyleSelectedListener listener) {
        this.selectListener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Tapping the tab already shown changes nothing; only the tracking call below still runs,
        // and it runs for every click.
        switch (v.getId()) {
            case R.id.tv_hot_style:
                if (currentTab != TAB_HOT_STYLE) {
                    currentTab = TAB_HOT_STYLE;
                    refreshData();
                    updateTabState();
                }
                break;
            case R.id.tv_hot_pattern:
                if (currentTab != TAB_HOT_PATTERN) {
                    currentTab = TAB_HOT_PATTERN;
                    refreshData();
                    updateTabState();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnContentViewVisibleListener(OnVisibleChangeListener l) {
        this.visibleListener = l;
    }


    /**
     * tab is TAB_HOT_STYLE or TAB_HOT_PATTERN, taken from currentTab at tap time.
     */
    public interface OnStyleSelectedListener {
        void onStyleSelected(HotStyleEntity style, int tab);
    }

    public interface OnVisibleChangeListener {
        void onVisibleChanged(boolean isVisible);
    }
}
