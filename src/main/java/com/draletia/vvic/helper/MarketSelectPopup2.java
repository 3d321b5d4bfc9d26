/*
 * A multi-select popup for markets. It loads the market list through MarketPresenter into a
 * three-column grid, lets the user tick markets, and on confirm stores comma-joined ids and names
 * for callers to read through the getters. While the popup is open, the ticks live in each
 * MarketEntity's isSelect flag. Confirmed markets are kept in selectedMarkets and written back
 * into the flags whenever the popup opens, and the flags are wiped on confirm and on an outside
 * tap. showAt loads the markets first if the list is empty. The Context must be an
 * AppModuleActivity because the constructor casts it.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.MarketAdapter2;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.MarketEntity;
import com.draletia.vvic.mvp.presenter.MarketPresenter;
import decoration.EdgeSpacingItemDecoration;
import popup.PopupBuilder;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketSelectPopup2 implements View.OnClickListener {
    private Context context;
    private AppModuleActivity activity;
    private View contentView;
    private RecyclerView recyclerView;

    private MarketAdapter2 adapter;
    /**
     * This list backs the adapter and is only cleared and refilled in place.
     */
    private List<MarketEntity> markets = new ArrayList<>();
    private List<MarketEntity> selectedMarkets = new ArrayList<>();
    /**
     * This count changes by one on each toggle and is set to zero in clearSelection.
     */
    private int selectedCount;
    private String selectedNames;
    private String selectedIds;
    private MarketSelectListener listener;
    private PopupWindow popup;
    private View anchorView;

    public MarketSelectPopup2(Context context) {
        this.context = context;
        // Any other Context type makes this cast throw a ClassCastException.
        this.activity = ((AppModuleActivity) context);
        initViews();
        // Loads the markets ahead of time without opening the popup.
        loadMarkets(false);
    }

    /**
     * 加载市场信息
     */
    private void loadMarkets(boolean showPopSelect) {
        new MarketPresenter(activity, new ResultCallback<List<MarketEntity>>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(List<MarketEntity> marketList) {
                // A null or empty result leaves the current list as it is and opens nothing.
                if (marketList != null && marketList.size() > 0) {
                    markets.clear();
                    markets.addAll(marketList);
                    adapter.notifyDataSetChanged();

                    if (showPopSelect)
                        showPopup();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
                if (showPopSelect)
                    activity.showLoading(activity.getString(R.string.loading_dialog_loading), false);
            }
        }).loadMarkets();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.helper_standard_market_select_layout, null);
        recyclerView = contentView.findViewById(R.id.rv_market);
        // A zero change duration stops the change animation when notifyItemChanged redraws a
        // toggled cell.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        // The same 4dp spacing is used for both spacing arguments of the decoration.
        int spacing = DensityUtils.dp2px(context, 4.0F);
        EdgeSpacingItemDecoration itemDecoration = new EdgeSpacingItemDecoration(spacing, spacing);
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new MarketAdapter2(context, markets);
        recyclerView.setAdapter(adapter);
        // The position reported by the adapter is used as an index into markets, so it must lie
        // inside that list.
        adapter.setOnMarketClickListener(position -> {
            toggleMarket(position);
        });

        // All three views go to onClick, which tells them apart by view id.
        contentView.findViewById(R.id.tv_clear).setOnClickListener(this);
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(this);
        contentView.findViewById(R.id.view_transparent).setOnClickListener(this);
    }

    /**
     * 市场item点击事件
     *
     * @param position item位置
     */
    private void toggleMarket(int position) {
        MarketEntity market = markets.get(position);
        if (!market.isSelect) {
            market.isSelect = true;
            selectedCount++;
        } else {
            market.isSelect = false;
            selectedCount--;
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * 清除市场信息选择
     */
    private void clearSelection() {
        // This clears both the working ticks and the confirmed list, so the next opening shows
        // nothing ticked. selectedIds and selectedNames keep their last confirmed values until the
        // next confirm.
        selectedCount = 0;
        selectedMarkets.clear();
        resetSelectState();
        adapter.notifyDataSetChanged();
    }

    /**
     * 确认市场选择
     */
    private void confirmSelection() {
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        selectedMarkets.clear();

        // Ticked markets are joined in list order. For example, ticks on markets with bid 1 and 3
        // give "1,3," before the trailing comma is removed, and no ticks give empty strings.
        for (MarketEntity market : markets) {
            if (market.isSelect) {
                ids.append(market.bid);
                ids.append(",");

                names.append(market.bname);
                names.append(",");

                // The list was cleared above, so this guard only filters out a market that equals
                // one already added.
                if (!selectedMarkets.contains(market))
                    selectedMarkets.add(market);
            }
        }

        if (ids.toString().endsWith(","))
            ids.deleteCharAt(ids.length() - 1);

        if (names.toString().endsWith(","))
            names.deleteCharAt(names.length() - 1);

        selectedIds = ids.toString();
        selectedNames = names.toString();
        // The listener hears onConfirm before dismissPopup, so when the popup is showing,
        // onConfirm comes before the onDismiss raised by the dismiss listener.
        if (listener != null)
            listener.onConfirm();

        // The flags are cleared here, and showPopup restores them from selectedMarkets the next
        // time it opens.
        resetSelectState();
        dismissPopup();
    }

    /**
     * 重置选择状态
     */
    private void resetSelectState() {
        for (MarketEntity market : markets) {
            market.isSelect = false;
        }
    }

    /**
     * 显示Popup菜单
     */
    private void showPopup() {
        if (popup == null || !popup.isShowing()) {
            PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
            options.showShadow = false;
            options.anchorView = (anchorView);
            options.offset = (DensityUtils.dp2px(context, 5.0F));

            popup = PopupBuilder.show(contentView, -1, -1, options, -1);
            // Every way of closing the popup reports onDismiss, including confirm.
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (listener != null)
                        listener.onDismiss();
                }
            });

            //回显上次已选的数据
            for (MarketEntity market : selectedMarkets) {
                int index = markets.indexOf(market);
                if (0 <= index && index < markets.size()) {
                    markets.get(index).isSelect = true;
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 关闭Popup菜单
     */
    private void dismissPopup() {
        //dismiss菜单
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            // Dropping the reference makes the next showPopup build a new window.
            popup = null;
        }
    }

    /**
     * 获取选择的市场个数
     *
     * @return 市场个数
     */
    public int getSelectedCount() {
        return selectedCount;
    }

    /**
     * 获取选择的市场名称
     *
     * @return ，分割的字符串
     */
    public String getSelectedNames() {
        return selectedNames;
    }

    /**
     * 获取选择的市场id
     *
     * @return 字符串，分割的id
     */
    public String getSelectedIds() {
        return selectedIds;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.tv_clear) {
            clearSelection();
        } else if (id == R.id.tv_confirm) {
            confirmSelection();
        } else if (id == R.id.view_transparent) {
            // Tapping outside discards the ticks that were not confirmed, and the confirmed ones
            // come back on the next opening.
            dismissPopup();
            resetSelectState();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 显示拿货市场
     *
     * @param anchorView 要显示的View
     */
    public void showAt(View anchorView) {
        this.anchorView = anchorView;
        // With no markets loaded yet, the popup opens only after a successful load, and never if
        // that load fails or returns nothing.
        if (EmptyCheckUtils.isListNotEmpty(markets)) {
            showPopup();
        } else {
            loadMarkets(true);
        }
    }

    public void reset() {
        // reset drops the list and the confirmed choice, reloads without opening the popup, and
        // reports onDismiss to the listener.
        markets.clear();
        selectedMarkets.clear();
        selectedIds = "";
        selectedNames = "";
        loadMarkets(false);

        if (listener != null) {
            listener.onDismiss();
        }
    }

    public void setMarketSelectListener(MarketSelectListener listener) {
        this.listener = listener;
    }

    public static interface MarketSelectListener {
        void onConfirm();

        void onDismiss();
    }
}
