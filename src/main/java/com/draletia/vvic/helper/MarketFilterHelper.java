/*
 * Three-level filter popup for industrial belt, market and floor. The first showFilter loads the
 * belts and shows the popup from the success callback; later calls show it straight away. Each
 * showPopup and each clear rebuilds three grid lists from the pending picks, and clicks update
 * only those pending fields. onConfirmed copies them into the selected fields that the getters and
 * getSelectedMarketText read.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.popupFilter.FilterAdapter;
import com.lorlavik.lib.ui.popupFilter.FilterItem;
import com.lorlavik.lib.ui.popupFilter.FilterPopupHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.IndustrialBeltEntity;
import com.draletia.vvic.entity.MarketEntity;
import com.draletia.vvic.mvp.presenter.IndustrialBeltPresenter;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 物业筛选弹窗：产业带 → 市场 → 楼层三级选择，数据来自 IndustrialBeltPresenter。
 * 弹窗里的点选只在确认后生效，getSelectedXxx 返回的是最近一次确认的结果；清除只清弹窗里的点选。
 * 第一次打开时先加载数据，加载成功后再弹出。context 必须是 BaseActivity。
 */
public class MarketFilterHelper extends FilterPopupHelper {

    // 父类构造时就会回调 onContentCreated，所以这几个字段不能带初始值
    private RecyclerView industrialList;
    private RecyclerView marketList;
    private RecyclerView floorList;

    /**
     * Belt order from the last successful load; list positions double as the FilterItem values, so
     * this list must not change while the popup is open.
     */
    private final List<IndustrialBeltEntity.Item> industrials = new ArrayList<>();
    /**
     * Rebuilt on each setupAdapters call; each item's value is the belt's index in industrials as
     * a string, for example "2" for the third belt.
     */
    private final List<FilterItem> industrialItems = new ArrayList<>();
    private final List<FilterItem> marketItems = new ArrayList<>();
    private final List<FilterItem> floorItems = new ArrayList<>();
    private FilterAdapter marketAdapter;
    private FilterAdapter floorAdapter;
    /**
     * Saved so the load callback knows where to show the popup once the data arrives.
     */
    private View anchorView;

    // 弹窗里当前点选的
    private IndustrialBeltEntity.Item pendingIndustrial;
    private MarketEntity pendingMarket;
    private MarketEntity.Floor pendingFloor;

    // 确认后的
    private Industrial selectedIndustrial;
    private MarketEntity selectedMarket;
    private MarketEntity.Floor selectedFloor;

    public MarketFilterHelper(Context context) {
        super(context);
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.helper_market_filter_layout;
    }

    @Override
    public void onContentCreated(View contentView) {
        industrialList = contentView.findViewById(R.id.rv_industrial);
        marketList = contentView.findViewById(R.id.rv_market);
        floorList = contentView.findViewById(R.id.rv_floor);
    }

    /**
     * Same as showFilter, so callers holding an anchor can use either name.
     */
    public void showPopup(View anchor) {
        showFilter(anchor);
    }

    /**
     * 没有数据时先加载，加载成功后从回调里弹出
     */
    public void showFilter(View anchor) {
        this.anchorView = anchor;
        // An empty list means no load has succeeded yet; a failed or empty load leaves it empty,
        // so the next call requests the data again.
        if (industrials.isEmpty()) {
            loadIndustrials();
        } else {
            show(anchor);
        }
    }

    @Override
    protected void showPopup() {
        setupAdapters();
        super.showPopup();
    }

    @Override
    public boolean isSelected() {
        // Reads the pending picks rather than the confirmed ones, so the popup's clear state
        // follows what is ticked on screen.
        return pendingIndustrial != null || pendingMarket != null || pendingFloor != null;
    }

    @Override
    public void onClear() {
        pendingIndustrial = null;
        pendingMarket = null;
        pendingFloor = null;
        // Rebuilding with null picks leaves the market and floor lists empty and no belt
        // highlighted; the confirmed selection stays as it was until the next confirm.
        setupAdapters();
    }

    @Override
    public void onConfirmed() {
        // The belt is copied into an Industrial holding only its id and name; the market and floor
        // are kept as the same objects.
        selectedIndustrial = pendingIndustrial == null ? null : new Industrial(pendingIndustrial.getId(), pendingIndustrial.getName());
        selectedMarket = pendingMarket;
        selectedFloor = pendingFloor;
    }

    public Industrial getSelectedType() {
        return selectedIndustrial;
    }

    public Industrial getSelectedPage() {
        return selectedIndustrial;
    }

    public MarketEntity getSelectedMarket() {
        return selectedMarket;
    }

    public MarketEntity.Floor getSelectedFloor() {
        return selectedFloor;
    }

    /**
     * 最细一级的已选名称（楼层 > 市场 > 产业带），什么都没选时为"全部市场"
     */
    public String getSelectedMarketText() {
        // Example: a confirmed floor with area "A" and subarea "2F" gives "A 2F", even when a
        // market is also confirmed.
        if (selectedFloor != null && !TextUtils.isEmpty(floorName(selectedFloor))) {
            return floorName(selectedFloor);
        }
        if (selectedMarket != null && !TextUtils.isEmpty(selectedMarket.bname)) {
            return selectedMarket.bname;
        }
        if (selectedIndustrial != null && !TextUtils.isEmpty(selectedIndustrial.name)) {
            return selectedIndustrial.name;
        }
        // Reached when nothing is confirmed or every confirmed level has an empty name.
        return context.getString(R.string.market_all_market);
    }

    public String getFilterText() {
        return getSelectedMarketText();
    }

    private void loadIndustrials() {
        new IndustrialBeltPresenter((BaseActivity) context, new ResultCallback<IndustrialBeltEntity>() {
            @Override
            public void onSuccess(IndustrialBeltEntity result) {
                // 空列表时不弹出
                if (result == null || !EmptyCheckUtils.isListNotEmpty(result.industrials)) {
                    return;
                }
                industrials.clear();
                industrials.addAll(result.industrials);
                // The popup appears only after a non-empty load; the belts are replaced, not
                // appended, so repeated loads do not duplicate entries.
                show(anchorView);
            }

            @Override
            public void onError(ApiError2 error) {
                // On failure only a toast appears, and the popup stays closed.
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            // BaseApiRequest 在请求开始时回调 hideLoading，结束时回调 showLoading
            @Override
            public void showLoading() {
                ((BaseActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((BaseActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), true);
            }
        }).requestIndustrialBelts();
    }

    /**
     * 每次弹出或清除后按当前点选重建三级列表
     */
    private void setupAdapters() {
        // Picks are matched by object identity (==), and each click maps its item value back to an
        // index with Integer.parseInt.
        industrialItems.clear();
        for (int i = 0; i < industrials.size(); i++) {
            industrialItems.add(new FilterItem(industrials.get(i).getName(), String.valueOf(i)));
        }
        industrialList.setLayoutManager(new GridLayoutManager(context, 3));
        industrialList.setAdapter(new FilterAdapter(context, industrialItems) {
            @Override
            public boolean isItemSelected(FilterItem item) {
                return pendingIndustrial != null && pendingIndustrial == industrials.get(Integer.parseInt(item.value));
            }

            @Override
            public void onItemClick(FilterItem item) {
                IndustrialBeltEntity.Item industrial = industrials.get(Integer.parseInt(item.value));
                // A click on the belt already picked does nothing, so the market and floor picks
                // below it stay.
                if (industrial != pendingIndustrial) {
                    // 换了产业带，市场和楼层重新选
                    pendingIndustrial = industrial;
                    pendingMarket = null;
                    pendingFloor = null;
                    fillMarkets();
                    fillFloors();
                }
            }
        });

        marketAdapter = new FilterAdapter(context, marketItems) {
            @Override
            public boolean isItemSelected(FilterItem item) {
                // pendingMarket is only set after a belt is picked and is reset whenever the belt
                // changes, so pendingIndustrial is non-null whenever this branch reads it.
                return pendingMarket != null && pendingMarket == pendingIndustrial.getMarkets().get(Integer.parseInt(item.value));
            }

            @Override
            public void onItemClick(FilterItem item) {
                // Market items exist only when a belt is picked, so pendingIndustrial is set when
                // this runs.
                MarketEntity market = pendingIndustrial.getMarkets().get(Integer.parseInt(item.value));
                if (market != pendingMarket) {
                    pendingMarket = market;
                    pendingFloor = null;
                    fillFloors();
                }
            }
        };
        marketList.setLayoutManager(new GridLayoutManager(context, 3));
        marketList.setAdapter(marketAdapter);

        floorAdapter = new FilterAdapter(context, floorItems) {
            @Override
            public boolean isItemSelected(FilterItem item) {
                return pendingFloor != null && pendingFloor == pendingMarket.floors.get(Integer.parseInt(item.value));
            }

            @Override
            public void onItemClick(FilterItem item) {
                // Floor items are listed only for pendingMarket, so it is non-null here; picking a
                // floor does not rebuild anything.
                pendingFloor = pendingMarket.floors.get(Integer.parseInt(item.value));
            }
        };
        floorList.setLayoutManager(new GridLayoutManager(context, 3));
        floorList.setAdapter(floorAdapter);

        // The adapters exist only after the lines above, so the fills must run last; they show the
        // lists for any picks still pending.
        fillMarkets();
        fillFloors();
    }

    private void fillMarkets() {
        marketItems.clear();
        if (pendingIndustrial != null && pendingIndustrial.getMarkets() != null) {
            List<MarketEntity> markets = pendingIndustrial.getMarkets();
            for (int i = 0; i < markets.size(); i++) {
                marketItems.add(new FilterItem(markets.get(i).bname, String.valueOf(i)));
            }
        }
        // marketAdapter has to exist before this runs, which setupAdapters ensures before any
        // click can reach it.
        marketAdapter.notifyDataSetChanged();
    }

    private void fillFloors() {
        floorItems.clear();
        if (pendingMarket != null && pendingMarket.floors != null) {
            for (int i = 0; i < pendingMarket.floors.size(); i++) {
                floorItems.add(new FilterItem(floorName(pendingMarket.floors.get(i)), String.valueOf(i)));
            }
        }
        floorAdapter.notifyDataSetChanged();
    }

    private static String floorName(MarketEntity.Floor floor) {
        // A null area becomes ""; with no subarea the area is used alone, otherwise the two are
        // joined by one space.
        String area = floor.area == null ? "" : floor.area;
        return TextUtils.isEmpty(floor.subarea) ? area : area + " " + floor.subarea;
    }

    /**
     * 已确认的产业带；id 为空表示不按产业带筛选
     */
    public static class Industrial {
        private final Integer id;
        private final String name;

        Industrial(Integer id, String name) {
            this.id = id;
            this.name = name;
        }

        public Integer getId() {
            return id;
        }
    }
}
