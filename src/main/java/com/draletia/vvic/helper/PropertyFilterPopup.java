/*
 * Provides a two-column filter popup: the left list holds markets and the right list holds the
 * floors of the clicked market. Market data is requested through MarketPropertyPresenter when the
 * popup is constructed. On success, an "all markets" entry with bid -1 is put first, and every
 * market gets an "all floors" entry at the front of its floor list. show opens the popup only when
 * markets are already loaded; otherwise it requests them again and opens the popup from the
 * success callback. Picking a floor confirms and dismisses the popup, and getSelectedBid exposes
 * the result.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.popupFilter.FilterPopupHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.MarketPropertyAdapter2;
import com.draletia.vvic.adapter.PropertyFloorAdapter;
import com.draletia.vvic.entity.MarketPropertyEntity;
import com.draletia.vvic.mvp.presenter.MarketPropertyPresenter;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PropertyFilterPopup extends FilterPopupHelper {

    private final List<MarketPropertyEntity.Property> properties = new ArrayList<>();
    private final List<MarketPropertyEntity.Floor> floors = new ArrayList<>();
    private MarketPropertyAdapter2 propertyAdapter;
    private PropertyFloorAdapter floorAdapter;
    private RecyclerView propertyRecycler;
    private RecyclerView floorRecycler;
    /**
     * Set to the all-markets entry after loading; its bid of -1 means no market filter.
     */
    public MarketPropertyEntity.Property selectedProperty;

    public PropertyFilterPopup(Context context) {
        super(context);
        loadMarketData(false);
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.helper_vvic_property_select_helper;
    }

    @Override
    public boolean isSelected() {
        // Counts as an active filter only when a real market (bid not -1) with a chosen floor is
        // held, so the all-markets default reads as unselected.
        return selectedProperty != null && selectedProperty.bid != -1 && selectedProperty._selectFloor != null;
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
        propertyRecycler = contentView.findViewById(R.id.rv_property);
        floorRecycler = contentView.findViewById(R.id.rv_floor);
        // Hides the base class button bar, because confirmation happens through floor clicks
        // instead.
        buttonView.setVisibility(View.GONE);
    }

    @Override
    public void show(View anchor) {
        if (!EmptyCheckUtils.isListNotEmpty(properties)) {
            loadMarketData(true);
        } else {
            super.show(anchor);
        }
    }

    @Override
    protected void showPopup() {
        // Adapters are rebuilt on every show, so they always bind to the current properties and
        // floors lists.
        setupAdapters();
        super.showPopup();
    }

    private void setupAdapters() {
        propertyAdapter = new MarketPropertyAdapter2(context, properties, this);
        floorAdapter = new PropertyFloorAdapter(context, floors, this);

        propertyRecycler.setAdapter(propertyAdapter);
        floorRecycler.setAdapter(floorAdapter);

        propertyAdapter.setOnPropertySelectListener(property -> onPropertySelected(property));

        floorAdapter.setOnFloorSelectListener(new PropertyFloorAdapter.FloorSelectListener() {
            @Override
            public void onFloorSelected(MarketPropertyEntity.Floor floor) {
                onConfirmed();
            }
        });
    }

    private void loadMarketData(boolean showLoading) {
        new MarketPropertyPresenter(null, new ResultCallback<MarketPropertyEntity>() {
            @Override
            public void onSuccess(MarketPropertyEntity result) {
                if (result == null || !EmptyCheckUtils.isListNotEmpty(result.marketList)) {
                    return;
                }
                properties.addAll(result.marketList);

                MarketPropertyEntity.Property allMarket = new MarketPropertyEntity.Property();
                allMarket.bname = context.getString(R.string.market_all_market);
                allMarket.bid = -1;

                selectedProperty = allMarket;
                // Inserted at index 0 after the server list has been added, so this entry comes
                // first and serves as the default selection.
                properties.add(0, allMarket);
                for (MarketPropertyEntity.Property item : properties) {
                    // A market whose support_subarea is not 1 has its server floors replaced by an
                    // empty list, so it ends up with only the "all floors" entry. That entry
                    // carries the market's bid.
                    boolean hasFloors = item.support_subarea == 1;
                    if (item.floors == null || !hasFloors) {
                        item.floors = new ArrayList<>();
                    }
                    MarketPropertyEntity.Floor floor = new MarketPropertyEntity.Floor();
                    floor.area = "全部楼层";
                    floor.bid = item.bid;
                    item.floors.add(0, floor);
                }
                // Preselects the all-markets entry's own "all floors" item and fills the right
                // column with its floors.
                selectedProperty._selectFloor = properties.get(0).floors.get(0);
                floors.addAll(properties.get(0).floors);

                // The flag is true only for the load that show triggers, so the load started by
                // the constructor never opens the window.
                if (showLoading) {
                    showPopup();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((BaseActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                if (showLoading) {
                    ((BaseActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), false);
                }
            }
        }).loadMarketProperty();
    }

    private void onPropertySelected(MarketPropertyEntity.Property property) {
        // Replaces the right column's contents in place. The adapter was built over this same
        // list, so notifyDataSetChanged is enough.
        floors.clear();
        floors.addAll(property.floors);
        floorAdapter.notifyDataSetChanged();
    }

    public String getSelectedBid() {
        // Returns null when nothing is selected or when all markets is selected; for example, bid
        // 12 gives "12" while bid -1 gives null.
        if (selectedProperty != null && selectedProperty.bid != -1) {
            return String.valueOf(selectedProperty.bid);
        }
        return null;
    }
}
