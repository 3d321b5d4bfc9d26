/*
 * Runs the order-list filter panel: three radio groups, two toggle layouts and a list of three
 * source cities. Tapping a radio or a toggle changes only the views. Confirm copies those states
 * into public fields, calls the listener and logs a tracking click. restoreState pushes the saved
 * fields back onto the views. The city choice is the exception: selectedCity changes as soon as a
 * list entry is tapped, not on confirm.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.layout.FlowRadioGroup;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CityMarketAdapter;
import com.draletia.vvic.entity.CityMarketListEntity;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 我的订单页面 search面板
 */
public class MyOrderFilterBusiness {

    /**
     * Used to build the city adapter and to log confirm clicks.
     */
    private Context context;
    private OrderFilterListener confirmListener;

    @Bind(R.id.tv_confirm)
    TextView confirmTv;
    @Bind(R.id.rg_delivery_time)
    RadioGroup mDeliveryTimeRg;
    @Bind(R.id.rg_delivery_type)
    RadioGroup mDeliverTypeRg;
    @Bind(R.id.rv_source)
    RecyclerView rvSource;
    @Bind(R.id.layout_order_end)
    NewStyleFilterSpamLayout mOrderEndLayout;
    @Bind(R.id.rg_ship_state)
    FlowRadioGroup mShipStateRg;

    @Bind(R.id.ll_ship_state)
    LinearLayout mShipStatell;


    /**
     * These defaults equal the values readRadioSelection assigns for the "all" buttons: 0 for
     * delivery time, and -1 for delivery type and ship state.
     */
    public int deliveryTimeState = 0;
    public int shipStateState = -1;
    public int deliverTypeState = -1;
    public boolean lackChecked;

    private CityMarketAdapter cityAdapter;
    private CityMarketListEntity.City selectedCity;
    private final List<CityMarketListEntity.City> cityList = new ArrayList<>();
    @Bind(R.id.layout_lack)
    NewStyleFilterSpamLayout lackLayout;

    public MyOrderFilterBusiness(Context context, View view) {
        this.context = context;
        ButterKnife.bind(this, view);

        initViews();
    }


    /**
     * 初期化市场列表的数据（全部货源，广州货源，普宁货源）
     */
    private void initCityOptions() {
        // Clearing first keeps the list at three entries if this method runs again.
        cityList.clear();
        // The all-sources entry uses empty strings for both of its first two values.
        CityMarketListEntity.City allCity = new CityMarketListEntity.City("", "", "全部货源");
        CityMarketListEntity.City guangzhouCity = new CityMarketListEntity.City(MarketSettings.gzCode, "1", "广州货源");
        CityMarketListEntity.City puningCity = new CityMarketListEntity.City(MarketSettings.pnCode, "2", "普宁货源");
        // The all-sources entry starts out selected.
        selectedCity = allCity;
        cityList.add(allCity);
        cityList.add(guangzhouCity);
        cityList.add(puningCity);
    }


    /**
     * 更新状态
     */
    private void readRadioSelection() {
        // None of these switches has a default branch. If a group's checked id matches none of its
        // cases, for example when nothing is checked, that field keeps its previous value.
        switch (mDeliveryTimeRg.getCheckedRadioButtonId()) {
            case R.id.rb_delivery_time_all:
                deliveryTimeState = 0;
                break;

            case R.id.rb_delivery_time_today:
                deliveryTimeState = 1;
                break;
        }
        // Mapping: all is -1, send all is 0, send first is 1.
        switch (mDeliverTypeRg.getCheckedRadioButtonId()) {
            case R.id.rb_delivery_type_all:
                deliverTypeState = -1;
                break;

            case R.id.rb_delivery_type_send_all:
                deliverTypeState = 0;
                break;

            case R.id.rb_delivery_type_send_first:
                deliverTypeState = 1;
                break;
        }
        // Mapping: all is -1, some is 1, not is 0.
        switch (mShipStateRg.getCheckedRadioButtonId()) {
            case R.id.rb_ship_state_all:
                shipStateState = -1;
                break;

            case R.id.rb_ship_state_some:
                shipStateState = 1;
                break;

            case R.id.rb_ship_tate_not:
                shipStateState = 0;
                break;
        }
        // The toggle layouts are read here too, so both booleans change only on confirm.
        lackChecked = lackLayout.getStatus();
        orderEndChecked = mOrderEndLayout.getStatus();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // Example: with "today" checked, deliveryTimeState becomes 1 and the tracking label is
        // "[1]". Tracking runs only when a listener is set.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                readRadioSelection();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                    MinerixTracking.trackClick(context, "c_order_fliter", "[" + deliveryTimeState + "]");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Flips only the layout's status; lackChecked waits for confirm.
        lackLayout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                lackLayout.setStatus(!lackLayout.getStatus());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The list must be filled before the adapter is built from it.
        initCityOptions();
        cityAdapter = new CityMarketAdapter(context, cityList);
        rvSource.setAdapter(cityAdapter);
        cityAdapter.setListener(new CityMarketAdapter.OnCitySelectListener() {

            @Override
            public void onCitySelected(CityMarketListEntity.City city) {
                // The selection takes effect immediately, and notifyDataSetChanged makes the list
                // re-ask isCitySelected for every row.
                selectedCity = city;
                cityAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean isCitySelected(CityMarketListEntity.City city) {
                // Compares each row with the current selection using City.equals.
                return city.equals(selectedCity);
            }
        });

        mOrderEndLayout.setOnClickListener(v -> onOrderEndClick(v));
    }


    /**
     * Holds the order-end toggle as of the last confirm.
     */
    public boolean orderEndChecked; //交易结束

    /**
     * 交易结束 点击监听
     */
    @SensorsDataInstrumented
    private void onOrderEndClick(View view) {
        // Flips only the view; orderEndChecked is read on confirm.
        mOrderEndLayout.setStatus(!mOrderEndLayout.getStatus());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 交货时间
     */
    private void restoreDeliveryTime() {
        // Maps 0 back to "all" and 1 to "today". Any other value leaves the group unchanged.
        switch (deliveryTimeState) {
            case 0:
                mDeliveryTimeRg.check(R.id.rb_delivery_time_all);
                break;

            case 1:
                mDeliveryTimeRg.check(R.id.rb_delivery_time_today);
                break;
        }
    }

    /**
     * 发货方式
     */
    private void restoreDeliverType() {
        // The inverse of the delivery-type mapping in readRadioSelection.
        switch (deliverTypeState) {
            case 0:
                mDeliverTypeRg.check(R.id.rb_delivery_type_send_all);
                break;

            case 1:
                mDeliverTypeRg.check(R.id.rb_delivery_type_send_first);
                break;

            case -1:
                mDeliverTypeRg.check(R.id.rb_delivery_type_all);
                break;
        }
    }

    /**
     * 备货状态
     */
    private void restoreShipState() {
        // The inverse of the ship-state mapping in readRadioSelection.
        switch (shipStateState) {
            case 0:
                mShipStateRg.check(R.id.rb_ship_tate_not);
                break;

            case 1:
                mShipStateRg.check(R.id.rb_ship_state_some);
                break;

            case -1:
                mShipStateRg.check(R.id.rb_ship_state_all);
                break;
        }
    }

    /**
     * 获取市场选择的id
     */
    public String getSelectedCityId() {
        // Falls back to an empty string when no city is held.
        return selectedCity != null ? selectedCity.id : "";
    }

    /**
     * 市场的默认选中状态
     */
    public int getDefaultCode() {
        // A constant -1, which keeps the city term of hasFilterApplied false.
        return -1;
    }

    /**
     * 是否有筛选条件
     */
    public boolean hasFilterApplied() {
        // Counts a delivery time other than 0, a delivery type other than -1, a ship state other
        // than -1, lack checked or order end checked. The
        // city term applies only when getDefaultCode() is not -1.
        return deliveryTimeState != 0
                || deliverTypeState != -1
                || shipStateState != -1
                || lackChecked
                || orderEndChecked
                || (getDefaultCode() != -1 && selectedCity != null && !TextUtils.isEmpty(selectedCity.code));
    }

    /**
     * Replaces any earlier listener. With null, confirm skips both the notification and the
     * tracking call.
     */
    public void setConfirmListener(OrderFilterListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OrderFilterListener {
        void onConfirm();
    }

    /**
     * Pushes the saved values back onto the views, discarding changes that were not confirmed.
     * City is not restored here.
     */
    public void restoreState() {
        // Example: the user checks "today" but never confirms, so deliveryTimeState is still 0 and
        // the group returns to "all".
        restoreDeliveryTime();
        restoreDeliverType();
        restoreShipState();
        lackLayout.setStatus(lackChecked);
        mOrderEndLayout.setStatus(orderEndChecked);
    }
}
