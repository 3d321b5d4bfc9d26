/*
 * Single tab cell that inflates a layout of left divider, left icon, title, right icon and bottom
 * divider, then maps a NavigationTabItem onto those children in setData. Each setData call
 * recomputes visibility, text, colours and icons from the item alone, so the layout can redraw a
 * tab after changing its fields. The stored index ties the cell back to its position in
 * NavigationTabLayout.
 */
package com.lorlavik.lib.ui.widget.navigationtab;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.R;

public class NavigationTabItemView extends RelativeLayout {

    ImageView leftIcon;
    View leftDivider;
    TextView titleView;
    ImageView rightIcon;
    View rootDivider;
    private int leftIconRightMargin;
    /**
     * Stays -1 until NavigationTabLayout assigns the list position; setCurrentTab matches on this
     * value, so an unassigned cell matches no valid position.
     */
    private int index = -1;

    public NavigationTabItemView(Context context) {
        this(context, null);
    }

    public NavigationTabItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationTabItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    protected void initViews(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(getResources().getColor(R.color.lib_base_color_white));
        LayoutInflater.from(context).inflate(R.layout.lib_ui_navigation_tab_item_layout, this, true);
        leftDivider = findViewById(R.id.left_divider);
        leftIcon = findViewById(R.id.iv_left);
        titleView = findViewById(R.id.tv_tab_name);
        rightIcon = findViewById(R.id.iv_right);
        rootDivider = findViewById(R.id.root_divider);
        leftIconRightMargin = ((LayoutParams) leftIcon.getLayoutParams()).rightMargin;
    }

    public int getIndexByView() {
        return index;
    }

    public void setData(NavigationTabItem data) {
        // A null item leaves every child as it was.
        if (data == null) {
            return;
        }
        leftDivider.setVisibility(data.leftDividerVisible ? VISIBLE : GONE);
        // An empty or null title hides the text, and the title's size and colour are then left as
        // they were.
        titleView.setVisibility(!TextUtils.isEmpty(data.title) ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(data.title)) {
            titleView.setText(data.title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.textSize);
            titleView.setTextColor(data.selected ? data.selectedColor : data.normalColor);
        }
        leftIcon.setVisibility(data.leftIconVisible ? VISIBLE : GONE);
        if (data.leftIconVisible) {
            leftIcon.setImageResource(data.selected ? data.selectedIcon : data.normalIcon);
            // With no title, the left icon's right margin is zeroed; otherwise the inflated
            // margin is restored.
            ((LayoutParams) leftIcon.getLayoutParams()).rightMargin =
                    TextUtils.isEmpty(data.title) ? 0 : leftIconRightMargin;
        }
        rightIcon.setVisibility(data.rightIconVisible ? VISIBLE : GONE);
        if (data.rightIconVisible) {
            // Unselected tabs show normalIcon. Selected tabs show selectedIcon, or
            // alternateSelectedIcon for alternate-icon tabs when iconState is 1.
            if (data.selected) {
                if (data.alternateIcon) {
                    rightIcon.setImageResource((data.iconState == 0) ? data.selectedIcon : data.alternateSelectedIcon);
                } else {
                    rightIcon.setImageResource(data.selectedIcon);
                }
            } else {
                rightIcon.setImageResource(data.normalIcon);
            }
        }

        // The divider is hidden for locked tabs even when selected, but its colour and width are
        // still updated below.
        rootDivider.setVisibility(data.selected && !data.locked ? VISIBLE : GONE);
        if (data.selected) {
            rootDivider.setBackgroundColor(data.selectedColor);
            if (!TextUtils.isEmpty(data.title) && data.autoWidthDivider) {
                float measureTextWidth = DensityUtils.measureTextWidth(titleView, data.title);
                LayoutParams layoutParams = (LayoutParams) rootDivider.getLayoutParams();
                // Example: a title measured at 60 px with dividerPadding 5 gives 60 plus dpToPx of
                // 10. The margins are cleared so the centring rule places it.
                layoutParams.width = (int) measureTextWidth + DensityUtils.dpToPx(getContext(), data.dividerPadding * 2);
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                layoutParams.addRule(CENTER_HORIZONTAL);
                rootDivider.setLayoutParams(layoutParams);
            }
        }
    }

    public void setIndexByView(int index) {
        this.index = index;
    }
}
