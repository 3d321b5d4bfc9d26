/*
 * Lays out a horizontal row of equal-width tabs, one inflated item per label, and marks the chosen
 * one as selected. A tab click goes through handleTabClick, which updates the selected state of
 * every tab and then notifies the listener given to setTabs. setSelectedTab changes only the
 * visual state and sends no callback, so outside code can mirror a selection made elsewhere, such
 * as a page swipe.
 */
package com.draletia.vvic.activity.onsale;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;

import java.util.ArrayList;
import java.util.List;

public class DisCountTabView extends LinearLayout {
    /**
     * Tab roots in creation order; a tab's position in this list is the index passed to the
     * listener.
     */
    private List<View>  tabViews =new ArrayList<>();
    private TabSelectListener listener;
    public DisCountTabView(Context context) {
        super(context);
        configureTabBar(context);
    }

    public DisCountTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        configureTabBar(context);
    }

    public DisCountTabView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureTabBar(context);
    }

    private void configureTabBar(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

    }

    /**
     * An index outside 0 to size minus 1 leaves every tab unselected.
     */
    public void setSelectedTab(int index) {
        for (int i = 0; i < tabViews.size(); i++) {
            View v = tabViews.get(i);
            v.setSelected(i == index);
        }
    }

    /**
     * Each call appends new tabs after any existing ones. If there are no tabs yet and items is
     * empty, the get(0) below throws IndexOutOfBoundsException.
     */
    public void setTabs(List<String> items, TabSelectListener l){
        listener = l;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.size(); i++) {

            View  view = inflater.inflate(R.layout.sale_zone_dis_top_tab_item_view,null);
            View   tab_btn = view.findViewById(R.id.tab_btn);
            // A copy of i, so each click listener captures its own tab's index.
            int index = i;
            tab_btn.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    handleTabClick(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            ((TextView)tab_btn).setText(items.get(i));
            // Weight 1 on every tab splits the row evenly; for example, three tabs each take a
            // third of the width.
            LayoutParams m = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            m.weight = 1;
            addView(view,m);
            tabViews.add(view);
        }

        // Selects the first tab without notifying the listener.
        tabViews.get(0).setSelected(true);

    }


    /**
     * Updates the selection before the listener runs, so the listener already sees the new tab
     * highlighted.
     */
    private void handleTabClick(int index) {
        setSelectedTab(index);
        if (listener != null) {
            listener.onTabSelected(index);
        }
    }

    public interface TabSelectListener {
        void onTabSelected(int index);
    }


}
