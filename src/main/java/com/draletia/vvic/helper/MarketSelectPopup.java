/*
 * A filter popup that lists three fixed market-source entries: an all entry and two city entries
 * whose codes come from MarketSettings. Tapping a row records it as selectedCity, closes the popup
 * and fires the base class's confirm listener, after which callers read the selection through the
 * getters. The list is built once in the constructor with the all entry preselected, while the
 * adapter is rebuilt on every show.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.ui.popupFilter.FilterPopupHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CityMarketAdapter;
import com.draletia.vvic.entity.CityMarketListEntity;
import com.draletia.vvic.fragment.ShopCartFragment;

import java.util.ArrayList;
import java.util.List;

public class MarketSelectPopup extends FilterPopupHelper {

    private final List<CityMarketListEntity.City> cities = new ArrayList<>();

    private CityMarketAdapter adapter;
    private CityMarketListEntity.City selectedCity;
    private RecyclerView recyclerView;
    private final ShopCartFragment fragment;

    public MarketSelectPopup(Context context, ShopCartFragment fragment) {
        super(context);
        this.fragment = fragment;
        loadCities();
    }

    /**
     * Recreated on each show so the rows reflect the current selectedCity; it needs recyclerView,
     * which onContentCreated assigns.
     */
    private void setupAdapter() {
        adapter = new CityMarketAdapter(context, cities);

        recyclerView.setAdapter(adapter);

        adapter.setListener(new CityMarketAdapter.OnCitySelectListener() {
            @Override
            public void onCitySelected(CityMarketListEntity.City city) {
                selectedCity = city;
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }

            @Override
            public boolean isCitySelected(CityMarketListEntity.City city) {
                // Matching uses City's equals against the stored selection.
                return city.equals(selectedCity);
            }
        });
    }

    private void loadCities() {
        cities.clear();
        CityMarketListEntity.City quanbu = new CityMarketListEntity.City("", "", "全部货源");
        CityMarketListEntity.City guangzhou = new CityMarketListEntity.City(MarketSettings.gzCode, "1", "广州货源");
        CityMarketListEntity.City pingnan = new CityMarketListEntity.City(MarketSettings.pnCode, "2", "普宁货源");
        selectedCity = quanbu;
        cities.add(quanbu);
        cities.add(guangzhou);
        cities.add(pingnan);
    }

    /**
     * Returns an empty string when no city is selected.
     */
    public String getSelectedCityId() {
        return selectedCity == null ? "" : selectedCity.id;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.helper_shop_cart_market;
    }

    /**
     * Always reports unselected, whatever selectedCity holds.
     */
    @Override
    public boolean isSelected() {
        return false;
    }

    public CityMarketListEntity.City getSelectedCity() {
        return selectedCity;
    }

    @Override
    public void onContentCreated(View contentView) {
        recyclerView = contentView.findViewById(R.id.rv_market);
        // The base button row is hidden, because a row tap alone confirms.
        buttonView.setVisibility(View.GONE);
        rootView.findViewById(R.id.view_content).setBackgroundResource(R.drawable.lib_base_re_ffffff_bottom_8dp);
    }

    @Override
    protected void showPopup() {
        setupAdapter();
        super.showPopup();
    }

    /**
     * The clear and confirm hooks do nothing; selection happens through row taps.
     */
    @Override
    public void onClear() {}

    @Override
    public void onConfirmed() {}
}
