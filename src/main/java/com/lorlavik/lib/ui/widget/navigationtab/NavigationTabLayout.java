/*
 * Horizontal strip of equally weighted tab cells, one NavigationTabItemView per NavigationTabItem.
 * Taps reach selectTab through a per-position click listener, which clears the previous tab, marks
 * the new one, redraws both cells and notifies OnTabSelectListener. The items in tabs are shared
 * with the caller and changed in place, and previousPosition must point at the selected tab for
 * the swap to be correct.
 */
package com.lorlavik.lib.ui.widget.navigationtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;

import java.util.List;

public class NavigationTabLayout extends LinearLayout {

    /**
     * Index of the tab last selected through selectTab. It starts at 0, so the first tab counts as
     * selected until setPrePos or a selection changes it.
     */
    private int previousPosition = 0;
    private OnTabSelectListener tabSelectListener;
    private Context context;
    private List<NavigationTabItem> tabs;
    /**
     * Index of the last locked item seen by setNavigationList, or -1 if there is none;
     * setSelectedState acts only on this tab.
     */
    private int defaultPosition = -1;

    public NavigationTabLayout(Context context) {
        this(context, null);
    }

    public NavigationTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Sets or clears the locked tab's selected flag and redraws it, without touching
     * previousPosition or notifying the listener.
     */
    public void setSelectedState(boolean selected) {
        if (defaultPosition >= 0) {
            NavigationTabItem navigationTabItem = tabs.get(defaultPosition);
            navigationTabItem.selected = selected;
            NavigationTabItemView navigationTabItemView = (NavigationTabItemView) getChildAt(defaultPosition);
            navigationTabItemView.setData(navigationTabItem);
        }
    }

    public void updateTab(int position, NavigationTabItem navigationTabItem) {
        NavigationTabItemView navigationTabItemView = (NavigationTabItemView) getChildAt(position);
        if (navigationTabItemView != null && navigationTabItem != null) {
            navigationTabItemView.setData(navigationTabItem);
        }
    }

    public void selectTab(int position, boolean notify) {
        // Out-of-range positions are ignored; tabs must already be set by setNavigationList,
        // because tabs.size() is read here.
        if (position >= 0 && position < tabs.size()) {
            NavigationTabItem selected = tabs.get(position);
            if (selected == null) return;
            if (selected.locked) {
                if (tabSelectListener != null) {
                    tabSelectListener.onTabLocked();
                }
                return;
            }
            // Re-tapping the selected tab toggles iconState for alternate-icon tabs and reports
            // the same position as both new and previous, with a null previous tab. The tag is
            // selectedTag at iconState 0 and normalTag at 1.
            if (selected.selected) {
                if (selected.alternateIcon) {
                    selected.iconState = selected.iconState == 0 ? 1 : 0;
                    ((NavigationTabItemView)getChildAt(position)).setData(selected);
                }
                this.previousPosition = position;
                if (tabSelectListener != null && notify)
                    tabSelectListener.onTabSelected(position, selected.alternateIcon ? (selected.iconState == 0 ? selected.selectedTag : selected.normalTag) : selected.selectedTag, selected, position, null);
                return;
            }
            // Example: tab 0 is selected and tab 2 is tapped. Tab 0 is cleared and redrawn, tab 2
            // is marked and redrawn with iconState 0, and the listener gets (2, selectedTag, tab
            // 2, 0, tab 0).
            NavigationTabItem changeTab = tabs.get(previousPosition);
            if (changeTab != null) {
                changeTab.selected = false;
                ((NavigationTabItemView)getChildAt(previousPosition)).setData(changeTab);
            }
            selected.selected = true;
            if (selected.alternateIcon) {
                selected.iconState = 0;
            }
            ((NavigationTabItemView)getChildAt(position)).setData(selected);

            if (tabSelectListener != null && notify) {
                tabSelectListener.onTabSelected(position, selected.selectedTag, selected, previousPosition, changeTab);
            }
            // Updated after notifying so the listener receives the old index.
            this.previousPosition = position;
        }

    }

    /**
     * Goes through performClick, so selection, notification and click tracking match a real tap
     * for each child whose stored index equals the position.
     */
    public void setCurrentTab(int currentPosition) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childItemView = getChildAt(i);
            if (childItemView instanceof NavigationTabItemView) {
                NavigationTabItemView itemView = (NavigationTabItemView) childItemView;
                int indexByView = itemView.getIndexByView();
                if (indexByView == currentPosition) {
                    itemView.performClick();
                }
            }
        }
    }

    /**
     * A list that EmptyCheckUtils reports as empty is ignored. Otherwise each item gets a new cell
     * added after any existing children, with zero width and weight 1 so the cells share the width
     * evenly.
     */
    public void setNavigationList(List<NavigationTabItem> navigationList) {
        if (EmptyCheckUtils.isCollectionEmpty(navigationList)) return;
        this.tabs = navigationList;
        int size = navigationList.size();
        for (int i = 0; i < size; i++) {
            NavigationTabItem mainNavigationItem = navigationList.get(i);
            NavigationTabItemView tabItemView = new NavigationTabItemView(context);
            tabItemView.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

            tabItemView.setData(mainNavigationItem);
            tabItemView.setIndexByView(i);
            tabItemView.setOnClickListener(new TabClickListener(i));
            if (mainNavigationItem.locked) {
                defaultPosition = i;
            }
            addView(tabItemView);
        }
    }

    public void setPrePos(int intValue) {
        previousPosition = intValue;
    }

    class TabClickListener implements OnClickListener {

        int position;

        public TabClickListener(int position) {
            this.position = position;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            selectTab(position, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public interface OnTabSelectListener {
        void onTabLocked();

        void onTabSelected(int index, String tag, NavigationTabItem newTab, int previousIndex, NavigationTabItem preTab);
    }

    public void setTabItemSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }
}
