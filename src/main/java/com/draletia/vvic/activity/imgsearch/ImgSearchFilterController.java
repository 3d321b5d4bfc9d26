/*
 * Drives the image-search filter panel inside a FilterMenuLayout, which holds five toggle rows
 * (theft, df, sf, hbxs, mobile-captured), a three-column city grid and a confirm view. Toggle
 * state lives in boolean fields and is pushed to the row views through setStatus. The constructor
 * loads saved flags from SharedPrefs and MarketSettings, then syncs the rows. Confirm closes the
 * menu and, when a chooseFilterListener is set, takes the checked city's code, writes the theft,
 * sf and df flags back to SharedPrefs and notifies the listener.
 */
package com.draletia.vvic.activity.imgsearch;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CityFilterServiceAdapter;
import com.draletia.vvic.base.FilterMenu;
import com.draletia.vvic.entity.CityListEntity;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;

import decoration.ItemClickListener;
import decoration.SidesSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ImgSearchFilterController extends FilterMenu implements View.OnClickListener {
    /**
     * The theft and send flags are stored as the strings "1" or "0". The shop-send flag and the
     * red-point marker are stored as booleans.
     */
    private static final String KEY_DFJ_FLAG = "com.draletia.vvic.img.search.shop.send.status.flag";
    private static final String KEY_THEFT = "com.draletia.vvic.img.search.result.theft.status.flag";
    private static final String KEY_SEND = "com.draletia.vvic.img.search.send.status.flag";
    private static final String KEY_DFJ_REDPOINT = "com.draletia.vvic.shop.send.filter.redpoint";

    public FilterMenuLayout menuLayout;

    TextView confirmView;
    NewStyleFilterSpamLayout theftLayout;
    NewStyleFilterSpamLayout mobileCapturedLayout;
    NewStyleFilterSpamLayout sfLayout;
    NewStyleFilterSpamLayout dfLayout;
    NewStyleFilterSpamLayout hbxsLayout;
    MeasureRecyclerView cityRecyclerView;
    private CityFilterServiceAdapter cityAdapter;

    /**
     * Holds every toggle row in the order the constructor adds them, so resetLayoutStates can
     * clear all rows in one loop.
     */
    List<NewStyleFilterSpamLayout> filterLayouts = new ArrayList<>();

    private boolean theftChecked;
    private boolean mobileCapturedChecked;
    private boolean sfChecked;
    private boolean dfChecked;
    /**
     * hbxs is the only toggle that starts checked, so isFilterShowing counts it as active when
     * unchecked, and resetFilters sets it back to true.
     */
    private boolean hbxsChecked = true;//默认选中

    /**
     * Market code of the chosen city. It is loaded from MarketSettings, overwritten by
     * updateCities, and replaced on confirm by the checked city's code.
     */
    private String selectedCode = "";

    /**
     * The same list instance is handed to the adapter, and the click handler and updateCities both
     * edit it in place.
     */
    private List<CityListEntity.City> cities = new ArrayList<>();

    private Context context;

    public interface CitySelectListener {
        void onCitySelected(@Nullable String code, int id);
    }

    public ImgSearchFilterController(@NonNull Context context, @NonNull FilterMenuLayout menuLayout) {
        this.context = context;
        this.menuLayout = menuLayout;
        // Every child view is looked up in the menu's content view, so that layout must contain
        // each id used here.
        View content = menuLayout.getContentView();
        confirmView = content.findViewById(R.id.tv_confirm);
        theftLayout = content.findViewById(R.id.layout_theft);
        dfLayout = content.findViewById(R.id.layout_df);
        sfLayout = content.findViewById(R.id.layout_sf);
        cityRecyclerView = content.findViewById(R.id.rv_city);
        hbxsLayout = content.findViewById(R.id.layout_hbxs);
        mobileCapturedLayout = content.findViewById(R.id.layout_mobile_captured);

        filterLayouts.add(theftLayout);
        filterLayouts.add(dfLayout);
        filterLayouts.add(sfLayout);
        filterLayouts.add(hbxsLayout);
        filterLayouts.add(mobileCapturedLayout);

        bindClickListeners();

        // With the change duration at zero, the check mark moves without a change animation when
        // notifyDataSetChanged runs after a city tap.
        cityRecyclerView.getItemAnimator().setChangeDuration(0L);
        // Three columns, with vertical scrolling turned off for the grid.
        cityRecyclerView.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        cityRecyclerView.addItemDecoration(new SidesSpacingItemDecoration(DensityUtils.dp2px(context, 4.0F), DensityUtils.dp2px(context, 8.0F)));
        cityAdapter = new CityFilterServiceAdapter(context, cities);
        cityRecyclerView.setAdapter(cityAdapter);
        cityAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: tapping an unchecked city makes it the only checked one.
                // Tapping the checked city does nothing, so a selection cannot be cleared here.
                // The choice reaches selectedCode only on confirm.
                final CityListEntity.City city = cities.get(position);
                if (!city.isCheck) {
                    for (CityListEntity.City cityItem : cities) {
                        cityItem.isCheck = cityItem == city;
                    }
                    cityAdapter.notifyDataSetChanged();
                }
            }
        });
        // Saved state is loaded first because syncLayoutStates clears every row and then reapplies
        // the fields that refreshFilterState has just set.
        refreshFilterState();
        syncLayoutStates();
    }

    /**
     * Only the rows' look is cleared; the boolean fields keep their values.
     */
    private void resetLayoutStates() {
        for (NewStyleFilterSpamLayout layout : filterLayouts) {
            layout.setStatus(false);
        }
    }

    private boolean readShopSendFlag() {
        return SharedPrefs.getBoolean4(KEY_DFJ_FLAG);
    }

    /**
     * The stored string is parsed as a decimal integer. A missing or empty value yields 0, and a
     * non-numeric value makes Integer.valueOf throw NumberFormatException.
     */
    private int readTheftStatusFlag() {
        String s = SharedPrefs.getString4(KEY_THEFT);
        int theft = 0;
        if (!TextUtils.isEmpty(s)) {
            theft = Integer.valueOf(s);
        }
        return theft;
    }

    /**
     * Uses the same parsing as readTheftStatusFlag, applied to the send key.
     */
    private int readSendStatusFlag() {
        String s = SharedPrefs.getString4(KEY_SEND);
        int send = 0;
        if (!TextUtils.isEmpty(s)) {
            send = Integer.valueOf(s);
        }
        return send;
    }

    /**
     * 绑定控件点击事件
     */
    private void bindClickListeners() {
        // This object is the one listener for all six views, and onClick tells them apart by view
        // id.
        confirmView.setOnClickListener(this);
        theftLayout.setOnClickListener(this);
        dfLayout.setOnClickListener(this);
        sfLayout.setOnClickListener(this);
        hbxsLayout.setOnClickListener(this);
        mobileCapturedLayout.setOnClickListener(this);
    }

    /**
     * 加载已保存的筛选信息
     */
    private void refreshFilterState() {
        selectedCode = MarketSettings.getMarketCode();
        // Only a stored 1 counts as checked, so "0" or any other number leaves the toggle off.
        theftChecked = readTheftStatusFlag() == 1;
        sfChecked = readSendStatusFlag() == 1;
        dfChecked = readShopSendFlag();

        // When getPanggeFlag() is "0", the sf row is hidden and its status is not applied here.
        // confirmFilter then skips saving sf, so the stored value stays as it was.
        if ("0".equals(MarketSettings.getPanggeFlag())) {
            sfLayout.setVisibility(View.GONE);
        } else {
            sfLayout.setVisibility(View.VISIBLE);
            sfLayout.setStatus(sfChecked);
        }
        // When shop send is not enabled, dfChecked is forced to false even if true was saved, so
        // isDfChecked and isFilterShowing never report a hidden df filter.
        if (MarketSettings.getShopSendFlag() != ScreenMetrics.SHOP_SEND_ENABLED) {
            dfLayout.setVisibility(View.GONE);
            dfChecked = false;
            dfLayout.setStatus(false);
        } else {
            dfLayout.setVisibility(View.VISIBLE);
            dfLayout.setStatus(dfChecked);
            // The red point shows only the first time the df row appears, because the marker is
            // stored at once and later calls hide it.
            if (!SharedPrefs.getBoolean4(KEY_DFJ_REDPOINT)) {
                dfLayout.setRedPointVisiable(true);
                SharedPrefs.putBoolean2(KEY_DFJ_REDPOINT, true);
            } else {
                dfLayout.setRedPointVisiable(false);
            }
        }
    }

    /**
     * 确认过滤器集合
     */
    private void confirmFilter() {
        // The menu closes first, even without a listener. In that case nothing is saved and the
        // toggles stay in memory only.
        onFilterChosen();
        if (chooseFilterListener != null) {
            // The first checked city wins. With none checked, selectedCode keeps its earlier
            // value.
            for (CityListEntity.City city : cities) {
                if (city.isCheck) {
                    selectedCode = city.code;
                    break;
                }
            }
            // Only theft, sf and df are persisted, and sf and df only while their rows are
            // visible. hbxs and mobile-captured exist only in this object's fields.
            saveTheftFlag(theftChecked);
            if (sfLayout.getVisibility() == View.VISIBLE) {
                saveSendFlag(sfChecked);
            }
            if (dfLayout.getVisibility() == View.VISIBLE) {
                saveShopSendFlag(dfChecked);
            }
            chooseFilterListener.onFilterChosen();
        }
    }

    private void saveShopSendFlag(boolean dfChecked) {
        SharedPrefs.putBoolean2(KEY_DFJ_FLAG, dfChecked);
    }

    private void saveTheftFlag(boolean theftChecked) {
        SharedPrefs.putString2(KEY_THEFT, theftChecked ? "1" : "0");
    }

    private void saveSendFlag(boolean sfChecked) {
        SharedPrefs.putString2(KEY_SEND, sfChecked ? "1" : "0");
    }

    /**
     * 同步Layout的状态
     */
    private void syncLayoutStates() {
        // Every row is cleared, then each field is applied. The sf and df statuses are set even
        // while those rows are hidden.
        resetLayoutStates();
        theftLayout.setStatus(isTheftChecked());
        dfLayout.setStatus(isDfChecked());
        sfLayout.setStatus(isSfChecked());
        hbxsLayout.setStatus(isHbxsChecked());
        mobileCapturedLayout.setStatus(isMobileCapturedChecked());
    }

    @Override
    public void onFilterChosen() {
        menuLayout.close();
    }

    @Override
    public boolean isFilterShowing() {
        // Returns true when any toggle differs from its default. With all fields at their defaults
        // it returns false, and unchecking hbxs alone makes it true.
        return theftChecked || dfChecked || sfChecked || !hbxsChecked || mobileCapturedChecked;
    }

    @Override
    public void onFilterReset() {
        // The click listeners are attached again before the menu opens.
        bindClickListeners();
        menuLayout.open();
    }

    /**
     * 重置为默认筛选状态
     */
    public void resetFilters() {
        // Restores in-memory defaults and the rows' look only. Saved preferences, selectedCode and
        // the city checks are left unchanged.
        theftChecked = false;
        dfChecked = false;
        sfChecked = false;
        hbxsChecked = true;
        mobileCapturedChecked = false;
        syncLayoutStates();
    }

    public String getSelectedCode() {
        return selectedCode;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each toggle flips its field and redraws only its own row. Nothing is saved until the
        // confirm view is tapped.
        switch (v.getId()) {
            case R.id.layout_df:
                dfChecked = !dfChecked;
                dfLayout.setStatus(isDfChecked());
                break;
            case R.id.layout_theft://厂家支持盗图
                theftChecked = !theftChecked;
                theftLayout.setStatus(isTheftChecked());
                break;
            case R.id.layout_sf:
                sfChecked = !sfChecked;
                sfLayout.setStatus(isSfChecked());
                break;
            case R.id.layout_hbxs://合并相似
                hbxsChecked = !hbxsChecked;
                hbxsLayout.setStatus(isHbxsChecked());
                break;
            case R.id.layout_mobile_captured://剔除手机拍摄
                mobileCapturedChecked = !mobileCapturedChecked;
                mobileCapturedLayout.setStatus(isMobileCapturedChecked());
                break;
            case R.id.tv_confirm://确认
                confirmFilter();
                break;
        }
        // Runs for every click, including confirm and any id the switch does not match.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public boolean isDfChecked() {
        return dfChecked;
    }

    public boolean isHbxsChecked() {
        return hbxsChecked;
    }

    public boolean isMobileCapturedChecked() {
        return mobileCapturedChecked;
    }

    public boolean isSfChecked() {
        return sfChecked;
    }

    public boolean isTheftChecked() {
        return theftChecked;
    }

    /**
     * 更新城市
     */
    public void updateCities(@NonNull List<CityListEntity.City> serviceCities, String market) {
        // selectedCode becomes market at once, so getSelectedCode returns it before any confirm.
        selectedCode = market;
        cities.clear();
        for (CityListEntity.City city : serviceCities) {
            // Only entries whose type is the string "0" are kept; the rest of serviceCities is
            // dropped.
            if ("0".equals(city.type)) {
                cities.add(city);
            }
        }
        for (CityListEntity.City city : cities) {
            // A city is checked only when its non-empty code equals market. With no match, or a
            // null or empty market, no row is checked.
            city.isCheck = !TextUtils.isEmpty(city.code) && city.code.equals(selectedCode);
        }
        // Setting the same adapter again makes the RecyclerView rebind every row from the refilled
        // list.
        cityRecyclerView.setAdapter(cityAdapter);
    }


}
