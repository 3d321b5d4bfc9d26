/*
 * Shows a standalone sort picker that lists three fixed options in a PopupBuilder popup anchored
 * to a view. It writes the chosen option's title into a caller-supplied label. The options are
 * created in the constructor in a fixed order, and the three tab views are tied to them by index
 * 0, 1 and 2. Each tap sets selectedOption, refreshes the label and tab states, dismisses the
 * popup and then calls the listener, which reads the request value through getSelectedValue.
 * Clicks are reported to the SensorsData auto-track helper.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import popup.PopupBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SortPopup {

    private Context context;

    private PopupWindow popupWindow; //排序弹窗

    /**
     * Order matters: the tabs use indexes 0, 1 and 2, with values "default", "up_time-desc" and
     * "relativity-desc".
     */
    public List<SortOption> options; //排序类型

    public SortOption selectedOption; //当前排序类型

    private TextView label; //显示排序的文本

    private OnSortSelectedListener listener;

    /**
     * Controls only whether the relativity tab is visible; the option stays in the list either
     * way.
     */
    private boolean tabEnabled;

    public SortPopup(Context context, TextView label, boolean hasRelativitySort) {
        this.context = context;
        this.options = new ArrayList<>();
        this.label = label;
        this.tabEnabled = hasRelativitySort;
        options.add(new SortOption("\u7EFC\u5408", "\u7efc\u5408\u6392\u5e8f", "default"));
        options.add(new SortOption("\u4E0A\u65B0", "\u4E0A\u65B0\u65f6\u95f4", "up_time-desc"));
        options.add(new SortOption("\u76F8\u5173\u6027", "\u76F8\u5173\u6027", "relativity-desc"));
        // Starts on the first option, "default", and shows its title right away.
        selectedOption = options.get(0);
        updateLabel();
    }

    /**
     * Clearing the reference means the next showPopup inflates a fresh view.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void updateTabStates(TextView comprehensive, TextView updateTime, TextView relativity) {
        // SortOption equality compares only value, so any option carrying the same value marks its
        // tab as selected.
        comprehensive.setSelected(options.get(0).equals(selectedOption));
        updateTime.setSelected(options.get(1).equals(selectedOption));
        relativity.setSelected(options.get(2).equals(selectedOption));
    }

    /**
     * Leaves the label text unchanged, because updateLabel skips a null option. getSelectedValue
     * then falls back to "default".
     */
    public void clearSelection() {
        this.selectedOption = null;
    }

    public String getSelectedValue() {
        return selectedOption != null ? selectedOption.value : "default";
    }

    public void updateLabel() {
        if (label != null && selectedOption != null) {
            label.setText(selectedOption.title);
        }
    }

    public void showPopup(View anchor) {
        // Stops a second popup from opening while one is on screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        View view = View.inflate(context, R.layout.looking_same_tab_pop_layout, null);
        TextView comprehensive = view.findViewById(R.id.tv_comprehensive);
        TextView updateTime = view.findViewById(R.id.tv_update_time);
        TextView relativity = view.findViewById(R.id.tv_relativity);
        relativity.setVisibility(tabEnabled ? View.VISIBLE : View.GONE);

        PopupBuilder.PopupOptions popupOptions = new PopupBuilder.PopupOptions();
        popupOptions.enabled = false;
        popupOptions.anchor = anchor;

        popupWindow = PopupBuilder.show(view, -1, -1, popupOptions, -1);

        updateTabStates(comprehensive, updateTime, relativity);

        // A tap on the transparent backdrop dismisses the popup without changing the selection.
        view.findViewById(R.id.view_transparent).setOnClickListener(view1 -> onPopupClick(view1));

        comprehensive.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // The label and tabs are updated before dismissing, and the listener is called
                // last, so it sees the new value.
                selectedOption = options.get(0);
                updateLabel();
                updateTabStates(comprehensive, updateTime, relativity);
                dismissPopup();
                if (listener != null) {
                    listener.onSortSelected();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        updateTime.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                selectedOption = options.get(1);
                updateLabel();
                updateTabStates(comprehensive, updateTime, relativity);
                dismissPopup();
                if (listener != null) {
                    listener.onSortSelected();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        relativity.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                selectedOption = options.get(2);
                updateLabel();
                updateTabStates(comprehensive, updateTime, relativity);
                dismissPopup();
                if (listener != null) {
                    listener.onSortSelected();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public void setOnSelectedListener(OnSortSelectedListener listener) {
        this.listener = listener;
    }

    @SensorsDataInstrumented
    private void onPopupClick(View view) {
        dismissPopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnSortSelectedListener {
        void onSortSelected();
    }

    public static class SortOption {
        public String title;
        public String subtitle;
        public String value;

        public SortOption(String title, String subtitle, String value) {
            this.title = title;
            this.subtitle = subtitle;
            this.value = value;
        }
        /**
         * Equality uses value alone and ignores title and subtitle, which keeps it consistent with
         * hashCode below.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof SortOption)) return false;

            SortOption that = (SortOption) obj;
            return Objects.equals(this.value, that.value);
        }

        // 实现 hashCode() 方法，用于确保正确的哈希集合和映射操作
        @Override
        public int hashCode() {
            // A null value hashes to 0, matching equals, where Objects.equals treats two null
            // values as equal.
            return value != null ? value.hashCode() : 0;
        }
    }
}
