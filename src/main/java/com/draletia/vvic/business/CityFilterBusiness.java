/*
 * Drives a filter panel with a single-choice city grid and four toggle rows. The constructor
 * restores the saved theft, send and shop-send flags from SharedPrefs and derives the send and
 * shop-send states from market settings. It then sets up the grid and row toggles. updateCities
 * fills the grid and sets row visibility and checked state. Confirm reads the rows, saves the
 * flags, recomputes the public state fields and passes the chosen city code and strength flag to
 * the listener. Rows only toggle on screen; nothing is saved until confirm.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CityFilterServiceAdapter;
import com.draletia.vvic.entity.CityListEntity;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;
import decoration.ItemClickListener;
import decoration.SidesSpacingItemDecoration;
import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

public class CityFilterBusiness {

    @Bind(R.id.rv_city)
    MeasureRecyclerView rv;

    @Bind(R.id.layout_strength_make)
    NewStyleFilterSpamLayout strengthMakeLayout;

    @Bind(R.id.layout_theft)
    NewStyleFilterSpamLayout theftLayout;

    @Bind(R.id.layout_send)
    NewStyleFilterSpamLayout sendLayout;

    @Bind(R.id.layout_shop_send)
    NewStyleFilterSpamLayout shopSendLayout;

    @Bind(R.id.tv_confirm)
    TextView confirmTv;

    /**
     * Inverted flag: 0 when the theft row is checked and 1 when unchecked, so isFilterActive
     * counts a nonzero value as active.
     */
    public int theftFilter = 0;
    public boolean sendFilter;
    public boolean shopSendFilter;

    /**
     * Both states are -1 while their row is hidden by market settings, otherwise 1 when checked
     * and 0 when not.
     */
    public int shopSendState = -1;
    public int sendState = -1;
    private Context context;

    private CityFilterServiceAdapter adapter;
    private CityFilterListener listener;
    /**
     * The adapter keeps this same list; updateCities clears and refills it in place rather than
     * replacing it.
     */
    private List<CityListEntity.City> cities = new ArrayList<>();

    public CityFilterBusiness(Context context, View root) {
        this.context = context;
        ButterKnife.bind(this, root);
        initViews();
    }

    private void initViews() {

        // Falls back to 0, the checked state, when no theft flag has been saved yet.
        String theftStr = SharedPrefs.getString("com.draletia.vvic.img.search.result.theft.status.flag");
        if (!TextUtils.isEmpty(theftStr)) {
            theftFilter = Integer.parseInt(theftStr);
        } else {
            theftFilter = 0;
        }

        String sendStr = SharedPrefs.getString("com.draletia.vvic.img.search.send.status.flag");
        if (!TextUtils.isEmpty(sendStr)) {
            // Only a saved value of 1 counts as checked; an absent value leaves the send filter
            // off.
            sendFilter = Integer.parseInt(sendStr) == 1;
        } else {
            sendFilter = false;
        }

        // A pangge flag of "0" marks the send row as unavailable, matching updateCities, which
        // hides the row in that case.
        if ("0".equals(MarketSettings.getPanggeFlag())) {
            sendState = -1;
        } else {
            sendState = sendFilter ? 1 : 0;
        }

        shopSendFilter = SharedPrefs.getBoolean("com.draletia.vvic.img.search.shop.send.status.flag");
        // The shop-send row is available only when the market flag equals SHOP_SEND_ENABLED;
        // otherwise its state is -1.
        if (MarketSettings.getShopSendFlag() != ScreenMetrics.SHOP_SEND_ENABLED) {
            shopSendState = -1;
        } else {
            shopSendState = shopSendFilter ? 1 : 0;
        }

        // Zero change duration stops notifyDataSetChanged on each city tap from animating the
        // grid.
        rv.getItemAnimator().setChangeDuration(0L);
        // Three columns and no vertical scrolling, so the grid never scrolls inside the panel.
        rv.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv.addItemDecoration(new SidesSpacingItemDecoration(DensityUtils.dp2px(context, 4.0F), DensityUtils.dp2px(context, 8.0F)));
        adapter = new CityFilterServiceAdapter(context, cities);
        rv.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CityListEntity.City city = cities.get(position);
                // Single choice: tapping the checked city is ignored, so a city cannot be
                // deselected once picked; every other city is unchecked by reference identity.
                if (city.isCheck) {
                    return;
                }
                for (CityListEntity.City c : cities) {
                    c.isCheck = city == c;
                }
                adapter.notifyDataSetChanged();
            }
        });
        strengthMakeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                strengthMakeLayout.setStatus(!strengthMakeLayout.getStatus());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        theftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                theftLayout.setStatus(!theftLayout.getStatus());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        sendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                sendLayout.setStatus(!sendLayout.getStatus());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        shopSendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                shopSendLayout.setStatus(!shopSendLayout.getStatus());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                // Without a listener nothing is saved and no state fields change, though the click
                // is still tracked.
                if (listener != null) {
                    // Stays "" when no city is checked, for example right after updateCities with
                    // a code that matched nothing.
                    String selectCode = "";
                    for (CityListEntity.City city : cities) {
                        if (city.isCheck) {
                            selectCode = city.code;
                            break;
                        }
                    }
                    int onlyReal = strengthMakeLayout.getStatus() ? 1 : 0;
                    //勾选时存 0，未勾选时存 1
                    theftFilter = theftLayout.getStatus() ? 0 : 1;
                    SharedPrefs.putString("com.draletia.vvic.img.search.result.theft.status.flag", String.valueOf(theftFilter));
                    MinerixTracking.trackClick(context, "filter_disputeditem", theftFilter == 0 ? "1" : "0");

                    sendFilter = sendLayout.getStatus();
                    shopSendFilter = shopSendLayout.getStatus();
                    // The shop-send preference is written only while its row is shown, so a hidden
                    // row cannot overwrite the saved choice. The send preference is always
                    // written.
                    if (shopSendLayout.getVisibility() == View.VISIBLE) {
                        SharedPrefs.putBoolean("com.draletia.vvic.img.search.shop.send.status.flag", shopSendFilter);
                    }
                    SharedPrefs.putString("com.draletia.vvic.img.search.send.status.flag", String.valueOf(sendFilter ? 1 : 0));

                    // Visibility comes from the latest updateCities call, so states here match
                    // what the user could see, with -1 for a hidden row.
                    if (shopSendLayout.getVisibility() == View.VISIBLE) {
                        shopSendState = shopSendFilter ? 1 : 0;
                    } else {
                        shopSendState = -1;
                    }

                    if (sendLayout.getVisibility() == View.VISIBLE) {
                        sendState = sendFilter ? 1 : 0;
                    } else {
                        sendState = -1;
                    }

                    listener.onConfirm(selectCode, onlyReal);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public boolean isFilterActive() {
        // Only the theft, send and shop-send rows count; the city choice and strength row never
        // make the filter active. A hidden row's stored flag is ignored.
        return theftFilter != 0 || (sendLayout.getVisibility() == View.VISIBLE && sendFilter) || (shopSendLayout.getVisibility() == View.VISIBLE && shopSendFilter);
    }

    public void setListener(CityFilterListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps only cities whose type is "0". A city is checked only when its non-empty code equals
     * selectCode, so an empty or unmatched selectCode leaves none checked.
     */
    public void updateCities(List<CityListEntity.City> cs, String selectCode, int onlyReal) {
        cities.clear();
        for (CityListEntity.City city : cs) {
            if ("0".equals(city.type)) {
                cities.add(city);
            }
        }
        for (CityListEntity.City city : cities) {
            city.isCheck = !TextUtils.isEmpty(city.code) && city.code.equals(selectCode);
        }
        adapter.notifyDataSetChanged();
        // The strength row is checked only when onlyReal is exactly 1.
        strengthMakeLayout.setStatus(onlyReal == 1);
        // The theft row is checked when the stored flag is 0, the inverse encoding used on
        // confirm.
        theftLayout.setStatus(theftFilter == 0);
        if ("0".equals(MarketSettings.getPanggeFlag())) {
            sendLayout.setVisibility(View.GONE);
        } else {
            sendLayout.setVisibility(View.VISIBLE);
            sendLayout.setStatus(sendFilter);
        }

        if (MarketSettings.getShopSendFlag() != ScreenMetrics.SHOP_SEND_ENABLED) {
            shopSendLayout.setVisibility(View.GONE);
            // A hidden shop-send row is forced unchecked, so it cannot carry an old checked state.
            shopSendLayout.setStatus(false);
        } else {
            shopSendLayout.setVisibility(View.VISIBLE);
            shopSendLayout.setStatus(shopSendFilter);
            //红点
            boolean isOpened = SharedPrefs.getBoolean("com.draletia.vvic.shop.send.filter.redpoint");
            // The red point shows only the first time the shop-send row is displayed; the
            // preference is set at once, so later calls hide it.
            if (!isOpened) {
                shopSendLayout.setRedPointVisiable(true);
                SharedPrefs.putBoolean("com.draletia.vvic.shop.send.filter.redpoint", true);
            } else {
                shopSendLayout.setRedPointVisiable(false);
            }
        }
    }

    /**
     * onlyReal is 1 when the strength row was checked, else 0; selectCode is "" when no city was
     * chosen.
     */
    public interface CityFilterListener {
        void onConfirm(String selectCode, int onlyReal);
    }
}
