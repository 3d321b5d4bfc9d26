/*
 * Runs a filter popup that combines a multi-select market grid with a single-choice list of stall
 * states. The constructor builds the three stall-state options and preloads markets; show() opens
 * at once when markets are loaded, and otherwise reloads them and opens from the success callback.
 * showPopup rebuilds both lists each time. Tapping a market toggles its isSelect flag together
 * with selectedMarkets, and tapping a stall state replaces the one entry in selectedStallStates.
 * onConfirmed turns the chosen markets into comma-separated names and ids, while getParams turns
 * the chosen stall state into a request parameter.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.popupFilter.FilterAdapter;
import com.lorlavik.lib.ui.popupFilter.FilterItem;
import com.lorlavik.lib.ui.popupFilter.FilterPopupHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.MarketAdapter2;
import com.draletia.vvic.entity.MarketEntity;
import com.draletia.vvic.mvp.presenter.MarketPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import decoration.EdgeSpacingItemDecoration;
import toast.ToastUtils;

/**
 * 市场选择过滤Popup
 */
public class MarketStateFilter extends FilterPopupHelper {
    /**
     * The three fixed stall-state choices, built once in the constructor; index 0 is the "不限"
     * option with an empty value.
     */
    private final List<FilterItem> stallStateOptions = new ArrayList<>();
    /**
     * Holds exactly one option at a time: index 0 at construction and after onClear, otherwise the
     * option last tapped.
     */
    private final List<FilterItem> selectedStallStates = new ArrayList<>();

    private TextView stallStateTitle;
    private RecyclerView stallStateList;

    private RecyclerView marketList;
    private MarketAdapter2 marketAdapter;
    private FilterAdapter stallStateAdapter;
    private final List<MarketEntity> markets = new ArrayList<>();
    private NestedScrollView scrollContent;
    private final HashSet<MarketEntity> selectedMarkets = new HashSet<>();

    public MarketStateFilter(Context context) {
        super(context);
        initStallStateOptions();
        loadMarkets(false);
    }

    private void initStallStateOptions() {
        // 初始化档口状态选项
        FilterItem notLimit = new FilterItem();
        notLimit.name = "不限";
        // An empty value means no restriction: both isSelected and getParams treat it as nothing
        // chosen.
        notLimit.value = "";
        this.stallStateOptions.add(notLimit);

        // 已关注档口
        FilterItem favoriteShop = new FilterItem();
        favoriteShop.name = "已关注档口";
        // These value strings become parameter keys in getParams.
        favoriteShop.value = "onlyFavoriteShop";
        stallStateOptions.add(favoriteShop);

        // 未关注档口
        FilterItem notFavoriteShop = new FilterItem();
        notFavoriteShop.name = "未关注档口";
        notFavoriteShop.value = "onlyNotFavoriteShop";
        stallStateOptions.add(notFavoriteShop);

        // Starts with "不限" selected.
        selectedStallStates.add(stallStateOptions.get(0));

    }

    private void loadMarkets(final boolean needShow) {
        // The casts here require the context to be a BaseActivity.
        new MarketPresenter((BaseActivity) context, new ResultCallback<List<MarketEntity>>() {
            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.show(apiError2.getErrorMsg());
            }

            @Override
            public void onSuccess(List<MarketEntity> list) {
                // A null or empty result leaves the current markets in place and keeps the popup
                // closed.
                if (list != null && list.size() > 0) {
                    markets.clear();
                    markets.addAll(list);
                    // True only when show() found no markets; the constructor's preload passes
                    // false.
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

    private void setupRecyclerViews() {
        RecyclerView.ItemAnimator itemAnimator = marketList.getItemAnimator();
        // Throws NullPointerException when the market list has no item animator; a zero change
        // duration makes toggle redraws instant.
        Objects.requireNonNull(itemAnimator);
        itemAnimator.setChangeDuration(0L);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        marketList.setLayoutManager(gridLayoutManager);
        marketAdapter = new MarketAdapter2(context, markets);
        marketList.setAdapter(marketAdapter);
        // The stall-state title and list are shown only when AccountManager reports a token; while
        // hidden, the stall-state selection stays at its current value.
        if (!AccountManager.getInstance().hasToken()) {
            stallStateList.setVisibility(View.GONE);
            stallStateTitle.setVisibility(View.GONE);
        } else {
            stallStateList.setVisibility(View.VISIBLE);
            stallStateTitle.setVisibility(View.VISIBLE);
        }
        stallStateList.setLayoutManager(new GridLayoutManager(context, 3));
        // isItemSelected answers from selectedStallStates, and a click replaces its only entry,
        // which gives single choice.
        stallStateAdapter = new FilterAdapter(context, stallStateOptions) {
            @Override
            public boolean isItemSelected(FilterItem item) {
                return selectedStallStates.contains(item);
            }

            @Override
            public void onItemClick(FilterItem item) {
                selectedStallStates.clear();
                selectedStallStates.add(item);
            }
        };
        stallStateList.setAdapter(stallStateAdapter);

        // The cast needs the scroll view's parent to be a FrameLayout; its height is fixed at 110
        // dp, converted to pixels.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scrollContent.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(context, 110.0F);
        scrollContent.setLayoutParams(layoutParams);
        marketAdapter.setOnMarketClickListener(MarketStateFilter.this::toggleMarket);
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
        marketAdapter.notifyItemChanged(position);
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.helper_vvic_market_and_state_select_layout;
    }

    @Override
    public boolean isSelected() {
        // True when any market is selected or the chosen stall state has a non-empty value. For
        // example, no markets with "不限" gives false, and no markets with "已关注档口" gives true.
        return !(EmptyCheckUtils.isCollectionEmpty(selectedMarkets) && (EmptyCheckUtils.isCollectionEmpty(selectedStallStates) || TextUtils.isEmpty(selectedStallStates.get(0).value)));
    }

    @Override
    public void onClear() {
        // Restoring the "不限" default and clearing markets makes isSelected return false
        // afterwards.
        selectedStallStates.clear();
        selectedStallStates.add(stallStateOptions.get(0));
        selectedMarkets.clear();
        for (MarketEntity market : markets) {
            market.isSelect = false;
        }

        setSelectedValue(null);
        setExtraValue(null);

        // Both adapters are created only in setupRecyclerViews, so this relies on the popup having
        // been shown at least once.
        stallStateAdapter.notifyDataSetChanged();
        marketAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConfirmed() {

        // Only markets become values here; the stall state is read through getParams. Names and
        // ids are joined in one pass in HashSet order: markets A (bid 10) and B (bid 20) give
        // "A,B" with "10,20", or the reverse order.
        if (!EmptyCheckUtils.isCollectionEmpty(selectedMarkets)) {
            StringBuilder marketName = new StringBuilder();
            StringBuilder marketIds = new StringBuilder();
            for (MarketEntity market : selectedMarkets) {
                // A comma goes before every entry but the first, judged by whether marketIds has
                // content yet.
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
            // With no market selected, both values are cleared whatever stall state is chosen.
            setSelectedValue(null);
            setExtraValue(null);
        }

    }

    @Override
    public void onContentCreated(View contentView) {
        // All views come from the content layout, and both grids get the same 4 dp edge spacing.
        scrollContent = contentView.findViewById(R.id.nsv_content);
        stallStateTitle = contentView.findViewById(R.id.tv_stall_state_title);
        stallStateList = contentView.findViewById(R.id.rv_stall_state);
        stallStateList.addItemDecoration(new EdgeSpacingItemDecoration(SizeUtils.dp4, SizeUtils.dp4));
        marketList = contentView.findViewById(R.id.rv_market);
        marketList.addItemDecoration(new EdgeSpacingItemDecoration(SizeUtils.dp4, SizeUtils.dp4));
    }

    @Override
    public void show(View anchorView) {
        // With markets loaded, the superclass shows the popup; otherwise loading runs with
        // needShow true and opens it on success.
        if (EmptyCheckUtils.isListNotEmpty(markets)) {
            super.show(anchorView);
        } else {
            loadMarkets(true);
        }
    }

    @Override
    protected void showPopup() {
        // Both lists and their adapters are rebuilt before every display.
        setupRecyclerViews();
        super.showPopup();
    }

    /**
     * Returns at most one entry: the chosen stall state's value as key, mapped to "1", such as
     * {"onlyFavoriteShop": "1"}, or an empty map for "不限". Selected markets are not included.
     */
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();


        if (!selectedStallStates.isEmpty() && !TextUtils.isEmpty(selectedStallStates.get(0).value)) {
            params.put(selectedStallStates.get(0).value, "1");
        }

        return params;
    }
}
