/*
 * A tab that shows a name and an icon and restyles itself as selected or not. The constructors all
 * end in the three-argument one, which reads the name and the initial selection from XML
 * attributes, inflates the child layout, binds its views and then applies the selection. setSelect
 * can be called at any time after construction to switch the look.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class NewUserZoneTabView extends LinearLayout {

    @Bind(R.id.tv_tab_name)
    TextView mTabNameTv;
    @Bind(R.id.iv_tab_icon)
    ImageView mTabIconIv;

    private String tabName;
    private boolean selected;

    public NewUserZoneTabView(Context context) {
        this(context, null);
    }

    public NewUserZoneTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewUserZoneTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewUserZoneTabView, defStyleAttr, 0);
        tabName = typedArray.getString(R.styleable.NewUserZoneTabView_nuz01_tabName);
        selected = typedArray.getBoolean(R.styleable.NewUserZoneTabView_nuz00_selected, false);
        // Recycle only after both values are read, because the TypedArray can't be used
        // afterwards.
        typedArray.recycle();
        // Must run before setSelect, because the bound fields stay null until ButterKnife.bind
        // fills them.
        initView(context);
        setSelect(selected);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.new_user_zone_tab_layout, this, true);
        ButterKnife.bind(this);
        mTabNameTv.setText(tabName);
    }

    public void setSelect(boolean select) {
        // Selected shows the icon with color_5936a6 text in bold; unselected hides the icon and
        // uses the other color in normal weight. The selected field keeps only the XML value and
        // is not updated here.
        mTabIconIv.setVisibility(select ? VISIBLE : GONE);
        int color = ContextCompat.getColor(getContext(), select ? R.color.color_5936a6 : R.color.sign_up_sms_code_btn_unable);
        mTabNameTv.setTextColor(color);

        if (select) {
            mTabNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mTabNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
