/*
 * A filter popup that lists distribution markets in a RecyclerView and keeps one chosen market.
 * The constructor copies the market list from DistributeMarketManager and preselects the entry
 * matching the market id stored in MarketSettings. Each showPopup builds a new adapter, which
 * relies on recyclerView having been set in onContentCreated. Tapping a row records that market
 * and confirms at once, which is why the popup's button row is hidden.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.popupFilter.FilterPopupHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.DistributeMarketAdapter;
import com.draletia.vvic.entity.DistributeMarketEntity;
import com.draletia.vvic.manager.DistributeMarketManager;

import java.util.ArrayList;
import java.util.List;

public class DistributeMarketPopup extends FilterPopupHelper {
    private RecyclerView recyclerView;
    private DistributeMarketAdapter adapter;
    /**
     * Filled only once, in the constructor, and left empty when the manager has no markets, so
     * later changes in the manager are not seen here.
     */
    private final List<DistributeMarketEntity.Market> markets = new ArrayList<>();
    private DistributeMarketEntity.Market selectedMarket;
    public DistributeMarketPopup(Context context) {
        super(context);
        if (EmptyCheckUtils.isListNotEmpty(DistributeMarketManager.getInstance().getMarkets())) {
            this.markets.addAll(DistributeMarketManager.getInstance().getMarkets());
            selectMarketById(MarketSettings.getMarketId());
        }

    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.helper_vvic_distribute_layout;
    }

    @Override
    public boolean isSelected() {
        // A market whose id is empty counts as no selection.
        return selectedMarket != null && !TextUtils.isEmpty(selectedMarket.id);
    }


    @Override
    public void onClear() {
        
    }

    @Override
    public void onConfirmed() {
        dismiss();
        syncSelected(isSelected());
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    @Override
    public void onContentCreated(View contentView) {
        recyclerView = contentView.findViewById(R.id.rv_market);
        // Confirmation happens when a row is tapped, so the base button row is not needed.
        buttonView.setVisibility(View.GONE);
    }

    private void setupAdapter() {
        adapter = new DistributeMarketAdapter(context, markets);
        recyclerView.setAdapter(adapter);
        adapter.setDistributeListener(new DistributeMarketAdapter.DistributeListener() {
            @Override
            public boolean isMarketSelected(DistributeMarketEntity.Market market) {
                return market.equals(selectedMarket);
            }

            @Override
            public void onMarketSelected(DistributeMarketEntity.Market market) {
                selectedMarket = market;
                adapter.notifyDataSetChanged();
                // Picking a row confirms immediately; the refresh before it lets the rows redraw
                // their checked state.
                onConfirmed();
            }
        });
    }

    @Override
    protected void showPopup() {
        // A new adapter on every show, so the highlighted row reflects selectedMarket at that
        // moment.
        setupAdapter();
        super.showPopup();
    }

    public DistributeMarketEntity.Market getChosenMarket() {
        return selectedMarket;
    }

    /**
     * Scans the manager's current list, not the copy in markets. There is no break, so the last
     * entry with a matching id wins. An empty id or no match keeps the previous selection.
     */
    public void selectMarketById(String id) {
        if (!TextUtils.isEmpty(id)) {
            List<DistributeMarketEntity.Market> markets = DistributeMarketManager.getInstance().getMarkets();
            for (DistributeMarketEntity.Market market : markets) {
                if (id.equals(market.id)) {
                    selectedMarket = market;
                }
            }
        }
    }
}
