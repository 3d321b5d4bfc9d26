/*
 * A filter option cell, laid out vertically and centered, built from a
 * CreditScreenView.FilterItem. setData stores the item, removes the old children and rebuilds
 * them. It adds a 14sp key label, plus an 11sp group label when the group is non-empty. Both
 * labels use selector color lists, so their text color follows the selected state. matchesValue
 * compares a string with the item's value, and getTips returns the item's text only while the view
 * is selected.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.draletia.vvic.R;

public class CreditScreenItemView extends LinearLayout {
    private CreditScreenView.FilterItem data;

    public CreditScreenItemView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public CreditScreenItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CreditScreenItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Needs data to be set first; setData calls this after removing the old children.
     */
    public void populateViews() {
        final LinearLayout.LayoutParams wrapLP = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        TextView primaryText = new TextView(getContext());
        primaryText.setText(data.key);
        primaryText.setTextSize(14);
        primaryText.setTextColor(getResources().getColorStateList(R.color.lib_base_color_f41a51_333333_selector));
        addView(primaryText, wrapLP);

        if (!TextUtils.isEmpty(data.group)) {
            TextView secondaryText = new TextView(getContext());
            secondaryText.setText(data.group);
            secondaryText.setTextSize(11);
            secondaryText.setTextColor(getResources().getColorStateList(R.color.lib_base_color_f41a51_6c6c6c_selector));
            LinearLayout.LayoutParams secondaryTextLp = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The margin is in raw pixels, not dp.
            secondaryTextLp.topMargin = 6;
            secondaryText.setLayoutParams(secondaryTextLp);
            addView(secondaryText);
        }
    }

    public boolean matchesValue(String otherValue) {
        // A null argument never matches, even when the item's value is itself null.
        if (otherValue != null) {
            return otherValue.equals(data.value);
        }
        return false;
    }

    public CreditScreenView.FilterItem getData() {
        return data;
    }

    public String getTips() {
        // When unselected this gives an empty string, never null.
        return isSelected() ? data.text : "";
    }

    public void setData(CreditScreenView.FilterItem data) {
        this.data = data;
        // Removing the children first stops repeated setData calls from stacking duplicate labels.
        removeAllViews();
        populateViews();
    }
}
