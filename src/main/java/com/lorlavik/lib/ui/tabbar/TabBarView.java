/*
 * A horizontal tab bar built from a list of TabItem. Each tab becomes an equally weighted
 * ConstraintLayout that holds a title TextView at child 0 and, if the tab has options, an icon
 * ImageView at child 1. The TabItem itself is stored in the container's tag. TabClickListener
 * handles clicks in three ways: a plain tab is selected directly, a non-expandable option tab
 * steps to its next option, and an expandable tab opens a popup list of options. The selection is
 * kept in selectedTab and selectedOption, and setTabState repaints every tab's text colour and
 * icon from those two fields.
 */
package com.lorlavik.lib.ui.tabbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.R;
import com.lorlavik.lib.ui.tabbar.TabItem.TabOption;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;

public class TabBarView extends LinearLayout {

    private static final int MODE_NONE = 0;
    private static final int MODE_DEFAULT = 1;
    private static final int MODE_EXPANDED = 2;

    /**
     * Read as a pixel dimension from the attributes, with 14 as the fallback.
     */
    private int textSize;
    private int defTextColor;
    private int selTextColor;
    private boolean hasIndicator;
    private int defIndicatorColor;
    private int selIndicatorColor;
    private int indicatorColor;
    /**
     * upIcon marks the selected expandable tab while its popup is open, and redDownIcon marks it
     * when closed. downIcon and normalDownIcon hold the same drawable and are used for unselected
     * expandable tabs.
     */
    private int upIcon;
    private int downIcon;
    private int redDownIcon;
    private int normalDownIcon;
    /**
     * Fallback colours used when the layout attributes give no text or indicator colour.
     */
    private final int grayTextColor = Color.parseColor("#6C6C6C");
    private final int redTextColor = Color.parseColor("#F41A51");

    /**
     * Set to the first tab by setTabBar. It is matched through TabItem.equals, so any tab with the
     * same title, value and sort is drawn as selected.
     */
    private TabItem selectedTab;
    private String sortOrder;
    private OnTabSelectListener selectListener;
    /**
     * Null when a plain tab is chosen. Whenever it is non-null, getValue and getSort use it in
     * preference to selectedTab.
     */
    private TabOption selectedOption;
    /**
     * Non-null only while the option list is shown; hidePopup sets it back to null after
     * dismissing.
     */
    private PopupWindow popupWindow;

    /**
     * A copy of the list passed to setTabBar; the views read their TabItem from tags, not from
     * this list.
     */
    private List<TabItem> tabs = new ArrayList<>();

    /**
     * Receives the same pair that getValue and getSort return at the moment of the click.
     */
    public interface OnTabSelectListener {
        void onTabSelected(String value, String sort);
    }

    public TabBarView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public TabBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public TabBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Shared by all three constructors. It forces horizontal orientation and recycles the
     * TypedArray once every attribute has been read.
     */
    private void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        setOrientation(HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabBarView, defStyleAttr, R.style.CardView);
        textSize = typedArray.getDimensionPixelSize(R.styleable.TabBarView_tabTextSize, 14);
        defTextColor = typedArray.getColor(R.styleable.TabBarView_defTextColor, grayTextColor);
        selTextColor = typedArray.getColor(R.styleable.TabBarView_selTextColor, redTextColor);
        hasIndicator = typedArray.getBoolean(R.styleable.TabBarView_hasIndicator, false);
        defIndicatorColor = typedArray.getColor(R.styleable.TabBarView_defIndicatorColor, grayTextColor);
        selIndicatorColor = typedArray.getColor(R.styleable.TabBarView_selIndicatorColor, redTextColor);
        indicatorColor = typedArray.getColor(R.styleable.TabBarView_selIndicatorColor, 2);
        typedArray.recycle();

        upIcon = R.drawable.ic_collection_red_up;
        downIcon = R.drawable.ic_collection_down;
        redDownIcon = R.drawable.ic_collection_red_down;
        normalDownIcon = downIcon;
    }

    /**
     * With a non-empty list, this adds one view per item, selects the first item, and repaints in
     * the closed state. An empty list adds no views and leaves selectedTab as it was.
     */
    public void setTabBar(List<TabItem> list) {
        tabs.clear();
        tabs.addAll(list);
        if (EmptyCheckUtils.isListNotEmpty(tabs)) {
            for (TabItem tab : tabs) {
                ConstraintLayout tabItem = createTabView(tab);
                addView(tabItem);
            }
            selectedTab = tabs.get(0);
            clearTabSelection();
        }
    }

    private ConstraintLayout createTabView(TabItem item) {
        ConstraintLayout container = new ConstraintLayout(getContext());
        // A width of 0 with weight 1 splits the bar evenly; for example, three tabs in 360 px get
        // 120 px each.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        params.width = 0;
        params.weight = 1;
        container.setLayoutParams(params);
        container.setTag(R.id.lib_ui_tab_bar_ob_key, item);

        //title
        ConstraintLayout.LayoutParams titleLp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        TextView tvTitle = new TextView(getContext());
        tvTitle.setId(generateViewId());
        tvTitle.setText(item.title);
        tvTitle.setTextSize(textSize);
        tvTitle.setTextColor(defTextColor);
        titleLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        titleLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        titleLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        titleLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        // The title must be at index 0 and the icon at index 1, because the click and repaint code
        // fetch them with getChildAt using these indexes.
        container.addView(tvTitle, 0, titleLp);

        //icon
        if (EmptyCheckUtils.isListNotEmpty(item.options)) {
            ImageView iv = new ImageView(getContext());
            iv.setId(generateViewId());
            ConstraintLayout.LayoutParams iconLp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            iconLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            iconLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            iconLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            // The icon is pinned to the parent's end and starts at the title's end. Together with
            // the title's end constraint below, this forms a two-view horizontal chain.
            iconLp.startToEnd = tvTitle.getId();
            iconLp.leftMargin = 4;
            // Re-anchor the title against the icon so both sit together
            titleLp.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            titleLp.endToStart = iv.getId();
            // titleLp is the object the title already uses, so these edits made after addView take
            // effect at the next layout.
            titleLp.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
            iv.setLayoutParams(iconLp);
            container.addView(iv, 1, iconLp);
        }

        // Each container gets its own listener, which finds its TabItem through the tag rather
        // than through a field.
        container.setOnClickListener(new TabClickListener());
        return container;
    }

    private class TabClickListener implements OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            ConstraintLayout rootLayout = (ConstraintLayout) v;
            TabItem tabItem = (TabItem) v.getTag(R.id.lib_ui_tab_bar_ob_key);
            // Tabs with options go to the popup or to cycling; tabs without options are selected
            // straight away.
            if (EmptyCheckUtils.isListNotEmpty(tabItem.options)) {
                if (tabItem.expandable) {
                    showOptions(rootLayout, tabItem.options);
                } else {
                    selectedTab = tabItem;
                    //切换选项
                    int index = tabItem.options.indexOf(selectedOption);
                    // For example, with options [A, B, C]: current B gives index 2, which is C;
                    // current C gives 3 % 3 = 0, which is A; an option from another tab gives -1,
                    // which falls back to A.
                    if (index >= 0) {
                        index++;
                        //跳转至下一个
                        index %= tabItem.options.size();
                        selectedOption = tabItem.options.get(index);
                    } else {
                        //打开第一个
                        selectedOption = tabItem.options.get(0);
                    }
                    // In this branch the listener is told before the repaint; in the plain-tab
                    // branch below, the repaint comes first.
                    if (selectListener != null) {
                        selectListener.onTabSelected(getValue(), getSort());
                    }
                    clearTabSelection();
                }
            } else {
                selectedTab = tabItem;
                // Clearing the option makes getValue and getSort fall back to this tab's own value
                // and sort.
                selectedOption = null;
                clearTabSelection();
                if (selectListener != null) {
                    selectListener.onTabSelected(getValue(), getSort());
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }

    private void hidePopup() {
        // Dismissing fires the onDismiss listener set in showOptions, which repaints the bar in
        // the closed state.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Repaints every tab with the closed, not-showing-popup icons.
     */
    private void clearTabSelection() {
        setTabState(false);
    }

    private void showOptions(ConstraintLayout rootLayout, List<TabOption> options) {
        // Stops a second popup from opening while one is already showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View contentView = inflate(getContext(), R.layout.lib_ui_tab_bar_options_pop_layout, null);
        PopupBuilder.PopupOptions popupOptions = new PopupBuilder.PopupOptions();
        // The popup is anchored to the whole bar, not to the tab that was tapped.
        popupOptions.anchor = this;
        popupOptions.outsideTouchable = false;
        popupWindow = PopupBuilder.show(contentView, -1, -1, popupOptions, -1);

        ListView optionsList = (ListView) contentView.findViewById(R.id.lv_filter);
        optionsList.setDividerHeight(0);
        // The adapter is handed the current selectedOption, which may belong to a different tab.
        TabOptionsAdapter adapter = new TabOptionsAdapter(getContext(), options, selectedOption);
        optionsList.setAdapter(adapter);
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                hidePopup();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        View transView = contentView.findViewById(R.id.view_transparent);
        // Tapping the transparent area only dismisses the popup, so the selection stays the same.
        transView.setOnClickListener(onClickListener);

        // The open-state icons are based on the current selectedTab, which does not change until
        // an option is picked.
        setTabState(true);
        TextView titleTv = (TextView) rootLayout.getChildAt(0);
        ImageView iconIv = (ImageView) rootLayout.getChildAt(1);
        // Every dismissal, including the one after picking an option, repaints in the closed
        // state.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearTabSelection();
            }
        });

        optionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TabOption option = (TabOption) parent.getItemAtPosition(position);
                // The tab's title is replaced by the option's label and keeps it until another
                // option replaces it.
                titleTv.setText(option.label);
                TabItem tabItem = (TabItem) rootLayout.getTag(R.id.lib_ui_tab_bar_ob_key);
                selectedTab = tabItem;
                selectedOption = option;
                // The listener runs before hidePopup, so it sees the new selection before the
                // repaint happens.
                if (selectListener != null) {
                    selectListener.onTabSelected(getValue(), getSort());
                }
                hidePopup();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);

            }
        });
    }

    private void setTabState(boolean showRedState) {
        // The loop casts each child to ConstraintLayout, so only containers built by createTabView
        // should be added to this view.
        for (int i = 0; i < getChildCount(); i++) {
            ConstraintLayout container = (ConstraintLayout) getChildAt(i);
            setTabTextState(container);
            updateTabIcon(container, showRedState);
        }
    }

    private void setTabTextState(ConstraintLayout container) {
        TextView textView = (TextView) container.getChildAt(0);
        TabItem item = (TabItem) container.getTag(R.id.lib_ui_tab_bar_ob_key);
        // Uses TabItem.equals, so the colour depends only on title, value and sort.
        if (item.equals(selectedTab)) {
            textView.setTextColor(selTextColor);
        } else {
            textView.setTextColor(defTextColor);
        }
    }

    private void updateTabIcon(ConstraintLayout container, boolean showRedState) {
        // Tabs without options have only a title child, so getChildAt(1) returns null for them and
        // the check below returns early.
        ImageView iconView = (ImageView) container.getChildAt(1);
        TabItem tabItem = (TabItem) container.getTag(R.id.lib_ui_tab_bar_ob_key);
        if (iconView == null || !EmptyCheckUtils.isListNotEmpty(tabItem.options)) {
            return;
        }
        if (tabItem.equals(selectedTab)) {
            if (tabItem.expandable) {
                if (showRedState) {
                    iconView.setImageResource(upIcon);
                } else {
                    iconView.setImageResource(redDownIcon);
                }
            } else {
                // A non-expandable tab shows the icon of its current option while selected.
                // contains uses TabOption.equals, so an option from another tab does not match and
                // the tab's own icon is shown instead.
                if (selectedOption != null && tabItem.options.contains(selectedOption)) {
                    iconView.setImageResource(selectedOption.iconRes);
                } else {
                    iconView.setImageResource(tabItem.iconRes);
                }

            }

        } else {
            if (tabItem.expandable) {
                if (showRedState) {
                    iconView.setImageResource(downIcon);
                } else {
                    iconView.setImageResource(normalDownIcon);
                }
            } else {
                iconView.setImageResource(tabItem.iconRes);
            }
        }
    }

    /**
     * The option's sort comes first, then the tab's sort, and "" is returned when neither is set.
     */
    public String getSort() {
        if (selectedOption != null) {
            return selectedOption.sort;
        } else if (selectedTab != null) {
            return selectedTab.sort;
        }
        return "";
    }

    /**
     * Same precedence as getSort: with option value "price" chosen, this returns "price" even
     * though the tab has its own value.
     */
    public String getValue() {
        if (selectedOption != null) {
            return selectedOption.value;
        } else if (selectedTab != null) {
            return selectedTab.value;
        }
        return "";
    }

    /**
     * A null listener is allowed; every call site checks for null before notifying.
     */
    public void setTabSelectListener(OnTabSelectListener listener) {
        selectListener = listener;
    }

}
