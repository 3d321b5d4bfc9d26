/*
 * A recharge-type row that sets its own size, inflates an icon, a name and a check mark into
 * itself, and lets callers set the icon and name and toggle the check mark. Both constructors end
 * up in init, so the views are bound before any setter is called. setCheckIcon keeps the checked
 * flag and the check mark's visibility in step.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;

/**
 * 充值类型选择view
 */
public class RechargeTypeLayout extends RelativeLayout {

    @Bind(R.id.iv_icon)
    ImageView mIconIv;
    @Bind(R.id.tv_name)
    TextView mNameTv;
    @Bind(R.id.iv_check)
    ImageView mCheckIv;

    private boolean checked;

    public RechargeTypeLayout(Context context) {
        // This delegates to the two-argument constructor, so init runs exactly once either way.
        this(context,null);
    }

    public RechargeTypeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The height is 50 dp converted to pixels for the device density, and the width fills the
        // parent. A parent that adds this view with its own LayoutParams replaces these.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 50.0F));
        setLayoutParams(params);
        // attachToRoot is true, so the inflated views become children of this layout, where
        // ButterKnife.bind finds them.
        LayoutInflater.from(context).inflate(R.layout.recharge_type_item_layout, this, true);
        ButterKnife.bind(this);
    }

    public void setIconAndName(int iconRes, String name) {
        mIconIv.setImageResource(iconRes);
        mNameTv.setText(name);
    }

    /**
     * The check mark is removed with GONE rather than hidden, so it takes no space when unchecked.
     */
    public void setCheckIcon(boolean checked) {
        this.checked = checked;
        mCheckIv.setVisibility(checked ? VISIBLE : GONE);
    }
}
