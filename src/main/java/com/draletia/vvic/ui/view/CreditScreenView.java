/*
 * Builds a titled row of selectable filter chips from FilterItem objects, using XML attributes for
 * the title, subtitle, icon and single- or multi-select mode. setData creates one
 * CreditScreenItemView per item inside the content layout, and each chip's click listener flips
 * the selected flag on the item the chip holds. The items array and the chips share the same
 * FilterItem objects, so matchSelected and hasSelection read the state that clicks change. In
 * multi-select mode a tips line lists the texts of the selected items.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;

import java.util.Objects;

public class CreditScreenView extends LinearLayout {

    private String title;
    private String subtitle;
    private int iconResId;

    private LinearLayout contentLayout;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView iconView;
    /**
     * When true, a click clears every chip and selects only the tapped one; when false, a click
     * toggles the tapped chip. Read once from the singleSelect attribute.
     */
    private boolean singleSelect;
    private TextView tipsView;
    /**
     * Holds the same FilterItem objects the chips hold, so a selection change made through a chip
     * is visible here.
     */
    private FilterItem[] items;

    public CreditScreenView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public static FilterItem newItem(String key, String group, String  value, String text) {
        FilterItem filterItem = new FilterItem();
        filterItem.key = key;
        filterItem.group = group;
        filterItem.value = value;
        filterItem.text = text;
        return filterItem;
    }

    /**
     * Same as newItem but lets the caller preset the selected flag, which setData uses for the
     * chip's first selected state.
     */
    public static FilterItem newSelectedItem(String key, String group, String  value, String text, boolean selected) {
        FilterItem filterItem = new FilterItem();
        filterItem.key = key;
        filterItem.group = group;
        filterItem.value = value;
        filterItem.text = text;
        filterItem.selected = selected;
        return filterItem;
    }

    /**
     * All three constructors route here, so the views are inflated and attributes read once per
     * instance. A missing attribute leaves title or subtitle null and the icon id 0.
     */
    private void initView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        setOrientation(LinearLayout.VERTICAL);
        View.inflate(getContext(), R.layout.view_credit_screen_layout, this);
        titleView = (TextView) findViewById(R.id.tv_title);
        subtitleView = (TextView) findViewById(R.id.tv_subtitle);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        tipsView = findViewById(R.id.tv_tips);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CreditScreenView);
        title = array.getString(R.styleable.CreditScreenView_csv03_title);
        subtitle = array.getString(R.styleable.CreditScreenView_csv02_subtitle);
        iconResId = array.getResourceId(R.styleable.CreditScreenView_csv01_icon, 0);
        singleSelect = array.getBoolean(R.styleable.CreditScreenView_csv00_singleSelect, false);
        array.recycle();
        applyTitle();
        applySubtitle();
        // Zero is what getResourceId returns when no icon attribute is set. Only a real icon hides
        // the subtitle, because applyIcon makes it GONE.
        if (iconResId != 0) {
            applyIcon();
        }

        // Called with no arguments, Java passes an empty array, so items starts as a zero-length
        // array and the content layout is empty.
        setData();
    }

    /**
     * Joins the text of each selected item that has text, with a full-width semicolon between
     * them. For example, selected texts A and C give "A；C". If nothing qualifies, the tips view is
     * hidden.
     */
    private void updateTips() {
        StringBuilder tips = new StringBuilder();
        for (int i = 0; items != null && i < items.length; i++) {
            FilterItem item = items[i];
            // The separator goes in only when text has already been written and this item will add
            // more, so there is never a leading or trailing semicolon.
            if (tips.length() > 0 && !TextUtils.isEmpty(item.text) && item.selected) {
                tips.append("；");
            }
            if (!TextUtils.isEmpty(item.text) && item.selected) {
                tips.append(item.text);
            }
        }
        if (tips.length() > 0) {
            tipsView.setText(tips.toString());
            tipsView.setVisibility(View.VISIBLE);
        } else {
            tipsView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the chips each time it is called. Every chip is 90 dp wide, fills the row's height
     * and has an 8 dp left margin.
     */
    public void setData(FilterItem... items) {
        this.items = items;
        int width = DensityUtils.dp2px(getContext(), 90.0F);
        int margin = DensityUtils.dp2px(getContext(), 8.0F);
        LinearLayout.LayoutParams params = new LayoutParams(width , ViewGroup.LayoutParams.MATCH_PARENT);
        params.leftMargin = margin;
        // Old chips are removed before the null check, so passing null clears the row and leaves
        // items null.
        contentLayout.removeAllViews();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.length; i++) {
            FilterItem item = items[i];
            CreditScreenItemView itemView = new CreditScreenItemView(getContext());
            itemView.setData(item);
            itemView.setBackgroundResource(R.drawable.filter_service_selector);
            // Sets the chip's first look from the item's selected flag. The listener is what
            // changes it after that.
            itemView.setSelected(item.selected);
            itemView.setOnClickListener(new ItemClickListener());
            contentLayout.addView(itemView, params);
        }
    }

    /**
     * Returns 1 if a selected item's value equals the given string, and 0 otherwise, including for
     * a null string, a null array or an empty array.
     */
    public int matchSelected(String group) {
        if (items == null) {
            return 0;
        }
        int size = items.length;
        if (size == 0) {
            return  0;
        }
        for (int i = 0; i < size; i++) {
            FilterItem item = items[i];
            if (item.selected && group != null && group.equals(item.value)) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * True as soon as any item is selected; stops at the first one it finds.
     */
    public boolean hasSelection() {
        if (items == null) {
            return false;
        }
        int size = items.length;
        if (size == 0) {
            return  false;
        }
        boolean selected = false;
        for (int i = 0; i < size; i++) {
            FilterItem item = items[i];
            if (item.selected) {
                selected = true;
                break;
            }
        }
        return selected;
    }

    /**
     * Rebuilds the tips text from the current flags, for example after a caller changes items
     * directly.
     */
    public void refresh() {
        updateTips();
    }

    /**
     * Holds one filter option and its selection flag, shared by this view and its chip.
     */
    public static class FilterItem {
        public String key;
        public String group;
        public String value;
        public String text;
        public boolean selected = false;

        /**
         * Two items are equal when key, group and value match; text and selected are ignored, and
         * hashCode uses the same three fields.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            FilterItem that = (FilterItem) o;
            if (!Objects.equals(key, that.key)) return false;
            if (!Objects.equals(group, that.group)) return false;
            return Objects.equals(value, that.value);
        }

        @Override
        public int hashCode() {
            int result = key != null ? key.hashCode() : 0;
            result = 31 * result + (group != null ? group.hashCode() : 0);
            result = 31 * result + (value != null ? value.hashCode() : 0);
            return result;
        }
    }

    /**
     * The subtitle is hidden in favour of the image set from iconResId.
     */
    public void applyIcon() {
        subtitleView.setVisibility(View.GONE);
        iconView.setImageResource(iconResId);
    }

    /**
     * Sets each chip's selected look from its item's flag. Every child of the content layout is
     * assumed to be a CreditScreenItemView, as setData creates them.
     */
    public void  syncSelected() {
        final int childCount = contentLayout.getChildCount();
        if (childCount > 0) {
            for (int i = 0;i < childCount; i++) {
                CreditScreenItemView child = (CreditScreenItemView) contentLayout.getChildAt(i);
                child.setSelected(child.getData().selected);
            }
        }
    }

    public class ItemClickListener implements OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            CreditScreenItemView itemView = (CreditScreenItemView) v;
            // In single-select mode, tapping a chip that is already selected leaves it selected,
            // so at least one chip stays chosen.
            if (singleSelect) {
                final int childCount = contentLayout.getChildCount();
                if (childCount > 0) {
                    for (int i = 0;i < childCount; i++) {
                        CreditScreenItemView child = (CreditScreenItemView) contentLayout.getChildAt(i);
                        child.getData().selected = false;
                        child.setSelected(child.getData().selected);
                    }
                }
                itemView.getData().selected = true;
                itemView.setSelected(itemView.getData().selected);
            }else {
                // Multi-select toggles only the tapped chip and then rebuilds the tips line.
                itemView.getData().selected = !itemView.getData().selected;
                itemView.setSelected(itemView.getData().selected);
                updateTips();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Changes only how the chips look; the selected flags on the items stay as they were.
     */
    public  void setStatus(boolean status){
        final int childCount = contentLayout.getChildCount();
        if (childCount > 0) {
            for (int i = 0;i < childCount; i++) {
                CreditScreenItemView child = (CreditScreenItemView) contentLayout.getChildAt(i);
                child.setSelected(status);
            }
        }
    }

    /**
     * Copies info.selected onto every chip whose item value matches info.value, updating both the
     * item flag and the look. info.value must not be null.
     */
    public  void setStatus(FilterItem info){
        final int childCount = contentLayout.getChildCount();
        if (childCount > 0) {
            for (int i = 0;i < childCount; i++) {
                CreditScreenItemView child = (CreditScreenItemView) contentLayout.getChildAt(i);
                if(info.value.equals(child.getData().value)){
                    child.getData().selected = info.selected;
                    child.setSelected(child.getData().selected);
                }
            }
        }
    }

    public void applySubtitle() {
        subtitleView.setText(subtitle);
    }

    public void applyTitle() {
        titleView.setText(title);
    }

    public CreditScreenView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CreditScreenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }
}
