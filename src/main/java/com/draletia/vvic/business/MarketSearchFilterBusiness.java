/*
 * Runs a market filter panel whose option TextViews flip their selected state when tapped. Those
 * states are copied into public int fields only when confirm is tapped, just before the listener
 * is told. The constructor binds the views and then wires the listeners. Wiring also decides from
 * the MarketSettings market id whether the strength-quality option is shown, and refresh repeats
 * that check. Clear resets both the views and the fields at once, without notifying the listener.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.draletia.vvic.R;

/**
 * @desc 市场货源列表搜索面板
 */

public class MarketSearchFilterBusiness {


    /**
     * May stay null; confirm then copies the selections but notifies no one.
     */
    private MarketFilterListener filterListener;

    /**
     * 返利
     */
    @Bind(R.id.tv_cash_back)
    TextView mCashBackTv;
    /**
     * 本店发货
     */
    @Bind(R.id.tv_shop_send)
    TextView mShopSendTv;
    /**
     * vvic发货
     */
    @Bind(R.id.tv_vvic_send)
    TextView mVVICSendTv;
    /**
     * 实力品质标题
     */
    @Bind(R.id.tv_strength_title)
    TextView mStrengthTitleTv;
    /**
     * 实力品质
     */
    @Bind(R.id.tv_strength_quality)
    TextView mStrengthQualityTv;
    /**
     * 确认
     */
    @Bind(R.id.tv_confirm)
    TextView confirmTv;
    /**
     * 清除
     */
    @Bind(R.id.tv_clear)
    TextView clearTv;

    /**
     * Each flag holds 0 or 1 and reflects the last confirm or clear, not taps still pending.
     * Nothing in this class sets extraState to any value except 0.
     */
    public int cashBackSelected = 0;
    public int extraState = 0;
    public int shopSendSelected = 0;
    public int vvicSendSelected = 0;
    public int strengthQualitySelected = 0; // 实力品质

    /**
     * Binding must come first, because initListeners dereferences the bound views.
     */
    public MarketSearchFilterBusiness(Context context, View view) {
        ButterKnife.bind(this, view);
        initListeners();
    }

    /**
     * 重置选择内容
     */
    private void resetFilters() {
        // Unlike the option taps, clear updates the int fields immediately, so hasActiveFilter
        // returns false right after it.
        mCashBackTv.setSelected(false);
        mShopSendTv.setSelected(false);
        mVVICSendTv.setSelected(false);
        mStrengthQualityTv.setSelected(false);
        cashBackSelected = 0;
        extraState = 0;
        shopSendSelected = 0;
        vvicSendSelected = 0;
        strengthQualitySelected = 0;
    }

    /**
     * 更新筛选条件（Tag(选中状态)——>model(备选)）
     */
    private void readSelectionState() {
        // Example: with only cash back selected, cashBackSelected becomes 1 and the other three
        // flags become 0.
        cashBackSelected = mCashBackTv.isSelected() ? 1 : 0;
        shopSendSelected = mShopSendTv.isSelected() ? 1 : 0;
        vvicSendSelected = mVVICSendTv.isSelected() ? 1 : 0;
        // A strength option that is still selected but hidden counts as 0, so a selection made in
        // a market that shows the option is dropped in one that hides it.
        strengthQualitySelected = mStrengthQualityTv.isSelected()
                && mStrengthQualityTv.getVisibility() == View.VISIBLE ? 1 : 0;
    }

    /**
     * 初始化点击事件
     */
    private void initListeners() {
        // Taps change only the view's selected state; the fields catch up on confirm.
        mCashBackTv.setOnClickListener(v -> {
            boolean checked = mCashBackTv.isSelected();
            mCashBackTv.setSelected(!checked);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mShopSendTv.setOnClickListener(v -> {
            boolean checked = mShopSendTv.isSelected();
            mShopSendTv.setSelected(!checked);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mVVICSendTv.setOnClickListener(v -> {
            boolean checked = mVVICSendTv.isSelected();
            mVVICSendTv.setSelected(!checked);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Strength visibility is settled before confirm is wired, and its click listener is
        // attached only in the visible branch.
        updateStrengthVisibility();

        confirmTv.setOnClickListener(v -> {
            // Reading the selections before calling onConfirm lets the listener see the fresh
            // values.
            readSelectionState();

            if (filterListener != null) {
                filterListener.onConfirm();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        clearTv.setOnClickListener(v -> {
            resetFilters();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 实力品质选中
     */
    @SensorsDataInstrumented
    private void onStrengthQualityClick(View view) {
        // Flips the selected state, the same way the other option taps do.
        boolean isChecked = mStrengthQualityTv.isSelected();
        mStrengthQualityTv.setSelected(!isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /***
     * 更新实力品质的显示(如果是广州和普宁市场则显示实力品质，否则不显示)
     */
    private void updateStrengthVisibility() {
        String marketId = MarketSettings.getMarketId();
        // Market ids "1" and "2" show the option. Any other id, including null, takes the else
        // branch. Each visible call installs a new click listener, replacing the previous one.
        if ("1".equals(marketId) || "2".equals(marketId)) {
            mStrengthTitleTv.setVisibility(View.VISIBLE);
            mStrengthQualityTv.setVisibility(View.VISIBLE);
            mStrengthQualityTv.setOnClickListener(v -> onStrengthQualityClick(v));
        } else {
            // Clears the flag right away, but leaves the view's selected state untouched.
            strengthQualitySelected = 0;
            mStrengthTitleTv.setVisibility(View.GONE);
            mStrengthQualityTv.setVisibility(View.GONE);
        }
    }

    /**
     * 获取是否选中
     */
    public boolean hasActiveFilter() {
        // Returns true if any flag equals 1.
        return cashBackSelected == 1
                || extraState == 1
                || shopSendSelected == 1
                || vvicSendSelected == 1
                || strengthQualitySelected == 1;
    }

    /**
     * 设置筛选确认监听
     */
    public void setFilterListener(MarketFilterListener listener) {
        this.filterListener = listener;
    }

    /**
     * 筛选（已选择、确认）监听
     */
    public interface MarketFilterListener {
        void onConfirm();
    }

    /**
     * 更新实力品质的显示
     */
    public void refresh() {
        // Re-runs the market check, for use after the market id has changed.
        updateStrengthVisibility();
    }
}
