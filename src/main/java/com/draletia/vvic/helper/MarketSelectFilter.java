/*
 * Runs a filter popup where the user picks several markets from a three-column grid and confirms
 * them as comma-separated names and ids. The constructor preloads the market list; show() opens
 * the popup at once if markets are loaded, and otherwise reloads them and opens the popup from the
 * success callback. Each opening rebuilds the grid and its adapter over the markets list. Taps
 * toggle an entity's isSelect flag together with selectedMarkets, and onConfirmed or onClear turn
 * that set into values passed to setSelectedValue and setExtraValue.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.popupFilter.FilterPopupHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.MarketAdapter2;
import com.draletia.vvic.entity.MarketEntity;
import com.draletia.vvic.mvp.presenter.MarketPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import decoration.EdgeSpacingItemDecoration;
import toast.ToastUtils;

/**
 * 市场选择过滤Popup
 */
public class MarketSelectFilter extends FilterPopupHelper {

    private RecyclerView marketList;
    private MarketAdapter2 marketAdapter;
    /**
     * Loaded market entities, refilled in place by loadMarkets and handed to the grid's adapter;
     * their isSelect flags must agree with selectedMarkets.
     */
    private List<MarketEntity> markets = new ArrayList<>();
    /**
     * Markets the user has ticked; membership depends on MarketEntity equality.
     */
    private HashSet<MarketEntity> selectedMarkets = new HashSet<>();
    /**
     * Optional texts put on the clear and confirm buttons when the grid is set up.
     */
    private String presetMarketNames;
    private String presetMarketIds;
    private TextView clearButton;
    private TextView confirmButton;

    public MarketSelectFilter(Context context) {
        super(context);
        loadMarkets(false);
    }

    private void loadMarkets(boolean needShow) {
        // The context is cast to BaseActivity, so this popup needs a BaseActivity context or
        // loading throws ClassCastException.
        new MarketPresenter((BaseActivity) context, new ResultCallback<List<MarketEntity>>() {
            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.show(apiError2.getErrorMsg());
            }

            @Override
            public void onSuccess(List<MarketEntity> list) {
                // A null or empty response leaves the current markets untouched, and the popup
                // stays closed even when needShow is set.
                if (EmptyCheckUtils.isListNotEmpty(list)) {
                    markets.clear();
                    markets.addAll(list);
                    // needShow is true only when the call comes from show(), which found no
                    // markets; the constructor's preload passes false.
                    if (needShow) {
                        showPopup();
                    }
                }

            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((BaseActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                if (needShow)
                    ((BaseActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), false);
            }
        }).loadMarkets();

    }

    private void setupRecyclerView() {
        RecyclerView.ItemAnimator itemAnimator = marketList.getItemAnimator();
        // Throws NullPointerException if the list has no item animator; a zero change duration
        // makes the notifyItemChanged redraw in toggleMarket instant.
        Objects.requireNonNull(itemAnimator);
        itemAnimator.setChangeDuration(0L);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        marketList.setLayoutManager(gridLayoutManager);
        marketAdapter = new MarketAdapter2(context, markets);
        marketList.setAdapter(marketAdapter);
        // The cast needs the list's parent to be a FrameLayout; the list is fixed at 300 dp high,
        // converted to pixels for the screen density.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) marketList.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(context, 300.0F);
        marketList.setLayoutParams(layoutParams);
        marketAdapter.setOnMarketClickListener(MarketSelectFilter.this::toggleMarket);
        // Each preset text replaces its button's label only when it is non-empty and the button
        // was found in onContentCreated.
        if (!TextUtils.isEmpty(presetMarketNames) && clearButton != null) {
            clearButton.setText(presetMarketNames);
        }
        if (!TextUtils.isEmpty(presetMarketIds) && confirmButton != null) {
            confirmButton.setText(presetMarketIds);
        }
    }

    private void toggleMarket(int position) {
        // position indexes markets directly, so it must match the adapter's position in the same
        // list.
        MarketEntity market = markets.get(position);
        if (!market.isSelect) {
            market.isSelect = true;
            selectedMarkets.add(market);
        } else {
            market.isSelect = false;
            selectedMarkets.remove(market);
        }
        // Redraws only the tapped cell.
        marketAdapter.notifyItemChanged(position);
    }

    public void setPresetMarketNames(String marketNames) {
        this.presetMarketNames = marketNames;
    }

    public void setPresetMarketIds(String marketIds) {
        this.presetMarketIds = marketIds;
    }

    
    /**
     * Empties the loaded market list and leaves selectedMarkets as it is; with the list empty, the
     * next show() loads markets again before opening.
     */
    public void clearSelection() {
        markets.clear();
        if (marketAdapter != null) {
            marketAdapter.notifyDataSetChanged();
        }
        
    }
    @Override
    public int getContentLayoutRes() {
        return R.layout.helper_vvic_market_select_layout;
    }

    @Override
    public boolean isSelected() {
        // True once at least one market is selected.
        return !EmptyCheckUtils.isCollectionEmpty(selectedMarkets);
    }

    @Override
    public void onClear() {
        selectedMarkets.clear();
        for (MarketEntity market : markets) {
            market.isSelect = false;
        }
        setSelectedValue(null);
        setExtraValue(null);
        // marketAdapter is assigned only in setupRecyclerView, so this relies on the popup having
        // been opened at least once.
        marketAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConfirmed() {

        // Names and ids are built in one pass so they stay in the same order, which is the
        // HashSet's iteration order rather than tap order: markets A (bid 10) and B (bid 20) give
        // "A,B" with "10,20", or "B,A" with "20,10".
        if (!EmptyCheckUtils.isCollectionEmpty(selectedMarkets)) {
            StringBuilder marketName = new StringBuilder();
            StringBuilder marketIds = new StringBuilder();
            for (MarketEntity market : selectedMarkets) {
                // A comma goes before every entry but the first, judged by whether marketIds has
                // any content yet.
                if (marketIds.length() > 0) {
                    marketName.append(",");
                    marketIds.append(",");
                }

                marketName.append(market.bname);
                marketIds.append(market.bid);
            }

            setSelectedValue(marketName.toString());
            setExtraValue(marketIds.toString());
        } else {
            // With nothing selected, both values are cleared to null.
            setSelectedValue(null);
            setExtraValue(null);
        }

    }

    @Override
    public void onContentCreated(View contentView) {
        marketList = contentView.findViewById(R.id.rv_market);
        marketList.addItemDecoration(new EdgeSpacingItemDecoration(SizeUtils.dp4, SizeUtils.dp4));
        // The buttons are looked up in buttonView, not in contentView.
        clearButton = buttonView.findViewById(R.id.tv_clear);
        confirmButton = buttonView.findViewById(R.id.tv_confirm);
    }

    @Override
    public void show(View anchorView) {
        // With markets loaded, the superclass shows the popup; otherwise loading runs with
        // needShow true and showPopup is called from the success callback.
        if (EmptyCheckUtils.isListNotEmpty(markets)) {
            super.show(anchorView);
        } else {
            loadMarkets(true);
        }
    }

    @Override
    protected void showPopup() {
        // The grid and its adapter are rebuilt before every display.
        setupRecyclerView();
        super.showPopup();
    }
}
