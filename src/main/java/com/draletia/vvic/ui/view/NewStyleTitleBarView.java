/*
 * A two-tab title bar, with tabs TAB_FOCUS_SUPPLIER and TAB_NEW_STYLE and an optional dot on the
 * first tab. Clicks on either tab container go through onClick into setSelectIndex. That method
 * marks one tab text selected, clears the other and notifies the registered listener. Callers can
 * also call setSelectIndex from code to select a tab, and that notifies the listener too.
 */
package com.draletia.vvic.ui.view;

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

public class NewStyleTitleBarView extends LinearLayout implements View.OnClickListener {

    public static final int TAB_FOCUS_SUPPLIER = 0;
    public static final int TAB_NEW_STYLE = 1;

    private OnSelectTabListener selectTabListener;

    /**
     * Starts at TAB_FOCUS_SUPPLIER, but neither tab text is marked selected until setSelectIndex
     * runs.
     */
    private int selectIndex = TAB_FOCUS_SUPPLIER;
    private boolean showFocusPoint = false;

    private TextView updateTab;
    private TextView updatePointView;
    private TextView newStyleTab;

    public NewStyleTitleBarView(Context context) {
        this(context, null);
    }

    public NewStyleTitleBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewStyleTitleBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalGravity(Gravity.NO_GRAVITY);
        LayoutInflater.from(context).inflate(R.layout.m_physical_new_style_title_bar_layout, this, true);

        findViewById(R.id.rl_focus_supplier).setOnClickListener(this);
        findViewById(R.id.rl_new_style).setOnClickListener(this);

        updateTab = findViewById(R.id.tv_tab_update);
        updatePointView = findViewById(R.id.tv_update_point);
        newStyleTab = findViewById(R.id.tv_tab_new_style);

        // Runs after the lookups, so the dot starts hidden because the field defaults to false.
        setShowFocusPoint(showFocusPoint);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Any other view id leaves the selection and the listener untouched. The assignment before
        // setSelectIndex is repeated inside that method.
        if (v.getId() == R.id.rl_focus_supplier) {
            selectIndex = TAB_FOCUS_SUPPLIER;
            setSelectIndex(TAB_FOCUS_SUPPLIER);
        } else if (v.getId() == R.id.rl_new_style) {
            selectIndex = TAB_NEW_STYLE;
            setSelectIndex(TAB_NEW_STYLE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnSelectTabListener(OnSelectTabListener selectTabListener) {
        this.selectTabListener = selectTabListener;
    }

    /**
     * Any value other than TAB_FOCUS_SUPPLIER selects the new-style tab. For example, 5 highlights
     * it like TAB_NEW_STYLE but is stored and passed to the listener as 5. The listener fires even
     * when the index is unchanged, provided it has been set.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        if (selectIndex == TAB_FOCUS_SUPPLIER) {
            updateTab.setSelected(true);
            newStyleTab.setSelected(false);
        } else {
            updateTab.setSelected(false);
            newStyleTab.setSelected(true);
        }
        if (selectTabListener != null) {
            selectTabListener.onSelectTab(this.selectIndex);
        }
    }

    public void setShowFocusPoint(boolean showFocusPoint) {
        this.showFocusPoint = showFocusPoint;
        updatePointView.setVisibility(showFocusPoint ? VISIBLE : GONE);
    }

    public interface OnSelectTabListener {
        void onSelectTab(int selectIndex);
    }

}
