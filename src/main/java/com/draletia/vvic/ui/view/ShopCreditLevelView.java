/*
 * Shows one shop credit metric as a title, a percentage and a horizontal bar, or shows a
 * not-enough-data message instead. In init, XML attributes set the title and two display switches.
 * Later, setCreditData copies an entity into the fields. Each change then runs refreshViews, which
 * picks the visible child views and their text, and updateBarWidth, which sizes the bar from value
 * over maxValue. onLayout reruns updateBarWidth after each layout pass.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.lorlavik.module.base.dialog.MessageDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ViewShopCreditLevelBinding;
import com.draletia.vvic.entity.StallCreditDataEntity;
import com.draletia.vvic.entity.StallCreditDataEntity.CycleType;

/**
 * @description: 等级条
 */
public class ShopCreditLevelView extends LinearLayout {

    private boolean showHelpTips;
    private boolean showNotEnoughDataReason;
    private String title;
    private String cycleType;
    /**
     * Upper bound for value and the denominator of the bar ratio; setCreditData clamps larger
     * inputs to it.
     */
    private float maxValue = 100;
    private float value = 0;
    private float ratio;
    private int maxWidth;
    /**
     * Starts true, so before any data arrives the view shows only the not-enough-data text.
     */
    private boolean dataPoor = true;
    private String valueText = "--";
    private String cycleName = "";
    private String cycleAlias = "";
    private boolean fallBack;
    private String notEnoughDataTip;
    private String tips;

    private ViewShopCreditLevelBinding binding;

    public ShopCreditLevelView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public ShopCreditLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ShopCreditLevelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The divider takes the part of maxWidth that the value does not fill. Example: maxWidth 246
     * px and value 25 give ratio 0.25 and a divider of 246 - 61 = 185 px. Value 0 gives the full
     * 246 px, and value 100 gives 0.
     */
    private void updateBarWidth() {
        ratio = value / maxValue;
        LayoutParams layoutParams = (LayoutParams) binding.divider.getLayoutParams();
        int width = maxWidth - (int) (ratio * maxWidth);
        // Skipped when the width is unchanged, because onLayout calls this method and
        // setLayoutParams requests another layout. Also skipped while maxWidth is not positive.
        if (maxWidth > 0 && layoutParams.width != width) {
            layoutParams.width = width;
            binding.divider.setLayoutParams(layoutParams);
        }
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // 布局加载
        binding = ViewShopCreditLevelBinding.inflate(LayoutInflater.from(context), this, true);
        binding.levelValue.setVisibility(View.GONE);
        // 初始化属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShopCreditLevelView, defStyleAttr, 0);
        title = typedArray.getString(R.styleable.ShopCreditLevelView_scl00_title);
        showHelpTips = typedArray.getBoolean(R.styleable.ShopCreditLevelView_scl01_showHelpTips, false);
        showNotEnoughDataReason = typedArray.getBoolean(R.styleable.ShopCreditLevelView_scl02_showNotEnoughDataReason, false);
        typedArray.recycle();
        // The bar track is a fixed 82 dp, converted to pixels for the current density.
        maxWidth = DensityUtils.dp2px(context, 82);
        refreshViews();
        updateBarWidth();
    }

    private void showTipsDialog(String message) {
        MessageDialog messageDialog = new MessageDialog(getContext(), "", message, "我知道了");
        messageDialog.show();
    }

    /**
     * Picks one of three states. Not enough data shows only the level value text. A 90-day cycle
     * shows the bar card and the percentage. Any other cycle shows the percentage plus a second
     * line: either a note that 90-day data is lacking, or an empty line with a help icon that
     * opens the tips dialog.
     */
    private void refreshViews() {
        // 刷新状态
        binding.levelTitle.setText(title);
        if (showHelpTips) {
            binding.levelTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_help, 0);
        } else {
            binding.levelTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
        binding.levelDesc.setOnClickListener(null);
        binding.levelDesc.setClickable(false);
        //如果数据不足
        if (dataPoor) {
            binding.cardRoot.setVisibility(GONE);
            binding.levelDesc.setVisibility(GONE);
            binding.levelValue.setVisibility(VISIBLE);
            binding.levelValue.setText(R.string.str_not_enough_data);
        } else {
            //根据日期类型显示对应的数据
            if (CycleType.D90.type.equals(cycleType)) {
                binding.cardRoot.setVisibility(View.VISIBLE);
                binding.levelDesc.setVisibility(View.VISIBLE);
                binding.levelValue.setVisibility(GONE);
                binding.levelDesc.setText(valueText);
                binding.levelDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                binding.cardRoot.setVisibility(GONE);
                binding.levelDesc.setVisibility(View.VISIBLE);
                binding.levelValue.setVisibility(View.VISIBLE);
                //数值
                binding.levelDesc.setText(valueText);
                if (showNotEnoughDataReason) {
                    //显示不足原因
                    binding.levelDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    // Reads as "90-day data is insufficient, disclosing data for the recent"
                    // followed by the cycleAlias that setCreditData resolved.
                    notEnoughDataTip = "近 90 天数据不足," + "披露近" + cycleAlias + "数据";

                } else {
                    //显示提示
                    binding.levelDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_help, 0);
                    notEnoughDataTip = "";
                    // Each refresh clears this listener first, so it is only active on this
                    // path.
                    binding.levelDesc.setOnClickListener(new OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // tips is read at click time, so the dialog shows whatever the last
                            // setCreditData stored.
                            showTipsDialog(tips);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                binding.levelValue.setText(notEnoughDataTip);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Reapplies the bar width after each layout pass. The equality check in updateBarWidth
        // keeps this from requesting layout again when nothing changed.
        updateBarWidth();
    }

    public void setCreditData(StallCreditDataEntity creditData) {
        // A null entity is ignored, and the current display stays as it is.
        if (creditData == null) {
            return;
        }
        CycleType cycleType = CycleType.getType(creditData.cycleType);
        // If the cycle code is not recognised, the previous cycle type, name and alias are kept.
        if (cycleType != null) {
            this.cycleType = cycleType.type;
            this.cycleName = cycleType.cycle;
            this.cycleAlias = cycleType.alias;
        }
        title = creditData.name;
        dataPoor = creditData.dataPoor;
        tips = creditData.tips;
        fallBack = creditData.fallBack;
        float creditValue = SizeUtils.parseIntOrZero(creditData.value);
        // Only the upper bound is enforced. A value of 120 becomes 100 and fills the bar, while
        // valueText below still reads 120%.
        if (creditValue > maxValue) {
            value = maxValue;
        } else {
            value = creditValue;
        }
        // Built from the raw string, not the clamped number.
        valueText = creditData.value + "%";

        refreshViews();
        updateBarWidth();
        postInvalidate();
    }

    /**
     * Only stores the flag. It takes effect at the next refreshViews, which after construction
     * only setCreditData triggers.
     */
    public void setShowHelpTips(boolean showHelpTips) {
        this.showHelpTips = showHelpTips;
    }

    /**
     * As with setShowHelpTips, the change appears only after the next setCreditData call.
     */
    public void setShowNotEnoughDataReason(boolean showNotEnoughDataReason) {
        this.showNotEnoughDataReason = showNotEnoughDataReason;
    }
}
