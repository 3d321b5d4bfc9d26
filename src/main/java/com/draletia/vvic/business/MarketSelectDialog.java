/*
 * Runs a bottom-sheet picker where the user chooses a district, then a business zone inside it,
 * then a market inside that zone, with each level fetched from the network after the level above
 * is chosen. show() builds or reuses the dialog, wires the tab, list and confirm listeners, and
 * starts loadDistricts. Each loader's success handler refills its list and checks the item
 * matching the given id. It then either chains to the next loader, when the next id is nonzero, or
 * displays its own list. The three lists, the active tab number and the measured tab widths are
 * shared state from which the tab indicator position is computed. Only one request is tracked in
 * pendingRequest; every loader cancels the previous one before starting, and dismissal cancels it
 * too.
 */
package com.draletia.vvic.business;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.MarketSelectAdapter;
import com.draletia.vvic.entity.SelectMarketDataEntity;
import com.draletia.vvic.mvp.presenter.MarketDistrictPresenter;
import com.draletia.vvic.mvp.presenter.SelectMarketDataPresenter;
import com.draletia.vvic.mvp.presenter.SelectMarketDataPresenter2;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择市场页面对话框
 */
public class MarketSelectDialog {

    /**
     * Held as Context but cast to BaseActivity for every presenter; the constructor only accepts a
     * BaseActivity, so the cast holds.
     */
    private Context context;
    /**
     * Rebuilt by show when null or not showing, and set to null by dismissDialog.
     */
    private Dialog dialog;

    /**
     * Each list's isCheck flags mark the current choice at that level; onConfirmClick and
     * findCheckedIndex read the choice back from these flags.
     */
    private List<SelectMarketDataEntity.ListBean> districtList = new ArrayList<>();
    private List<SelectMarketDataEntity.ListBean> businessZoneList = new ArrayList<>();
    private List<SelectMarketDataEntity.ListBean> marketList = new ArrayList<>();

    /**
     * 1 is district, 2 is business zone, 3 is market. It decides which list a row click reads and
     * where calcIndicatorLeftMargin places the indicator.
     */
    private int selectedTab = 0;//选择的哪个tab

    /**
     * Measured label widths of the three tabs, summed by calcIndicatorLeftMargin; a width is reset
     * to 0 when its tab is hidden.
     */
    private int districtWidth, businessZoneWidth, marketWidth;
    /**
     * Start as the ids passed to show and are overwritten by onConfirmClick.
     */
    private int districtId, businessZoneId, marketId;
    private String districtName, businessZoneName, marketName;
    private MarketConfirmListener listener;
    /**
     * Handle of the one request in flight, kept so that a newer load or dismissal can cancel it.
     */
    private AsyncSubscription pendingRequest;
    public MarketSelectDialog(BaseActivity context) {
        this.context = context;

    }

    /**
     * An id of 0 means nothing is preselected at that level, and the preloading chain stops at the
     * first zero.
     */
    public void show(int districtId, int businessZoneId, int marketId) {
        this.districtId = districtId;
        this.businessZoneId = businessZoneId;
        this.marketId = marketId;
        // Reset before loading so the indicator is placed as if on the district tab until a loader
        // picks the final tab.
        selectedTab = 1;
        districtWidth = 0;
        businessZoneWidth = 0;
        marketWidth = 0;

        // An open dialog is reused, so calling show again while it is visible rebinds listeners on
        // the same views instead of opening a second sheet; a new one is 360dp high.
        if (dialog == null || !dialog.isShowing()) {
            BottomDialogBuilder builder = new BottomDialogBuilder();
            dialog = builder.createBottomDialogWithHeight(context, R.layout.m_physical_select_market_dialog_layout, DensityUtils.dp2px(context, 360), true, true);
        }

        View animView = dialog.findViewById(R.id.view_anim);
        TextView confirmView = dialog.findViewById(R.id.tv_confirm);
        // Hidden until a market is chosen or a chosen zone turns out to have no markets.
        confirmView.setVisibility(View.GONE);
        VVICStateView stateView = dialog.findViewById(R.id.vvic_state_view);
        ListView listView = dialog.findViewById(R.id.lv_content);
        listView.setDividerHeight(0);
        MarketSelectAdapter adapter = new MarketSelectAdapter(context);
        listView.setAdapter(adapter);

        TextView districtView = dialog.findViewById(R.id.tv_district);
        TextView businessZoneView = dialog.findViewById(R.id.tv_business_zone);
        TextView marketView = dialog.findViewById(R.id.tv_market);

        // Each handler receives the clicked tab first and the other two tabs after it, matching
        // the order applyTextColors expects.
        districtView.setOnClickListener(v -> onDistrictTabClick(adapter, listView, districtView, businessZoneView, marketView, animView, v));
        businessZoneView.setOnClickListener(v -> onBusinessZoneTabClick(adapter, listView, businessZoneView, districtView, marketView, animView, v));
        marketView.setOnClickListener(v -> onMarketTabClick(adapter, listView, marketView, districtView, businessZoneView, animView, v));

        listView.setOnItemClickListener((adapterView, view, i, l) -> onListItemClick(districtView, animView, adapter, confirmView, stateView, businessZoneView, marketView, listView, adapterView, view, i, l));

        confirmView.setOnClickListener(v -> onConfirmClick(v));

        dialog.setOnDismissListener(dialogInterface -> onDialogDismiss(dialogInterface));

        //先请求所有地址信息
        stateView.showLoadingWithColor(Color.TRANSPARENT);//请求中
        // The preselected ids travel down the loader chain, so a full id triple restores all three
        // tabs in one pass.
        loadDistricts(stateView, adapter, districtId, businessZoneId, marketId, districtView, businessZoneView, marketView, animView, listView, confirmView);
    }

    public void setOnMarketConfirmListener(MarketConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Fetches the top-level district list; its callback decides whether to continue into business
     * zones.
     */
    private void loadDistricts(VVICStateView stateView, MarketSelectAdapter adapter, int districtId, int businessZoneId, int marketId, TextView districtView, TextView businessZoneView, TextView marketView, View animView, ListView listView, TextView confirmView) {
        //不是第一次
        if (null != pendingRequest) {
            pendingRequest.cancel();
        }

        // The call's return value is stored so a later load or dismissal can cancel it.
        pendingRequest = new SelectMarketDataPresenter((BaseActivity) context, new ResultCallback<SelectMarketDataEntity>() {
            @Override
            public void onSuccess(SelectMarketDataEntity result) {
                // A null result leaves the lists and tabs untouched.
                if (result == null) {
                    return;
                }

                districtList.clear();
                List<SelectMarketDataEntity.ListBean> list = result.list;
                if (EmptyCheckUtils.isListNotEmpty(list)) {
                    districtList.addAll(list);
                }
                // Checks the district whose id matches and shows its name on the tab, or the
                // placeholder text when nothing matches.
                selectItem(districtList, districtId, districtView);//刷新选中状态
                // Stored for the margin sums used when the zone or market tab becomes active.
                districtWidth = measureTextWidth(districtView);//修改宽度

                // selectedTab is 1 here, so the margin is 32dp minus 6dp; at a density of 2 that
                // is 64 - 12 = 52px.
                layoutIndicator(districtView, animView);//校正tab指示器

                // A preselected district goes straight on to loading its zones, and the district
                // list is not displayed.
                if (districtId != 0) {
                    loadBusinessZones(stateView, adapter, districtId, businessZoneId, marketId, districtView, businessZoneView, marketView, animView, listView, confirmView);
                } else {//第一次进入
                    selectedTab = 1;
                    businessZoneWidth = 0;
                    marketWidth = 0;
                    applyTextColors(districtView, businessZoneView, marketView);
                    districtView.setVisibility(View.VISIBLE);//校正tab
                    businessZoneView.setVisibility(View.GONE);//校正tab
                    marketView.setVisibility(View.GONE);//校正tab

                    adapter.setItems(districtList);
                    // Scrolls to the checked row, or to row 0 when none is checked.
                    listView.setSelection(findCheckedIndex(districtList));
                    stateView.hideLoading();
                }

            }

            @Override
            public void onError(ApiError2 error) {
                //如果不成功就这样吧
                ToastUtils.show(error.getErrorMsg());
                stateView.hideLoading();
            }
        }, null).loadSelectMarketData();

    }

    /**
     * Fetches the business zones of the given district; the callback either chains to loadMarkets
     * or shows the zone tab.
     */
    private void loadBusinessZones(VVICStateView stateView, MarketSelectAdapter adapter, int districtId, int businessZoneId, int marketId, TextView districtView, TextView businessZoneView, TextView marketView, View animView, ListView listView, TextView confirmView) {
        if (null != pendingRequest) {
            pendingRequest.cancel();
        }
        MarketDistrictPresenter presenter = new MarketDistrictPresenter((BaseActivity) context, new ResultCallback<SelectMarketDataEntity>() {
            @Override
            public void onSuccess(SelectMarketDataEntity result) {
                if (result == null) {
                    return;
                }

                businessZoneList.clear();
                List<SelectMarketDataEntity.ListBean> list = result.list;
                if (EmptyCheckUtils.isListNotEmpty(list)) {
                    businessZoneList.addAll(list);
                }
                selectItem(businessZoneList, businessZoneId, businessZoneView);//刷新选中状态
                businessZoneWidth = measureTextWidth(businessZoneView);//修改宽度

                // A preselected zone continues to the market level, and this list is not
                // displayed.
                if (businessZoneId != 0) {
                    loadMarkets(stateView, adapter, businessZoneId, marketId, districtView, businessZoneView, marketView, animView, listView, confirmView);
                } else {
                    // selectedTab must be set before animateIndicator, which reads it through
                    // calcIndicatorLeftMargin; with districtWidth 60px at density 2 the target
                    // margin is 60 + 64 + 64 - 12 = 176px.
                    selectedTab = 2;
                    marketWidth = 0;
                    applyTextColors(businessZoneView, districtView, marketView);
                    districtView.setVisibility(View.VISIBLE);//校正tab
                    businessZoneView.setVisibility(View.VISIBLE);//校正tab
                    marketView.setVisibility(View.GONE);//校正tab

                    adapter.setItems(businessZoneList);
                    listView.setSelection(findCheckedIndex(businessZoneList));//定位到
                    animateIndicator(animView, businessZoneView);
                    stateView.hideLoading();
                }
            }

            @Override
            public void onError(ApiError2 error) {


                //如果不成功就这样吧
                ToastUtils.show(error.getErrorMsg());
                stateView.hideLoading();
            }
        },null);

        // Assigned only after the presenter is built, from the handle returned by the load call.
        pendingRequest = presenter.loadMarketDistrict(districtId);
    }

    /**
     * Fetches the markets of the given zone; an empty result sends the user back to the zone tab.
     */
    private void loadMarkets(VVICStateView stateView, MarketSelectAdapter adapter, int businessZoneId, int marketId, TextView districtView, TextView businessZoneView, TextView marketView, View animView, ListView listView, TextView confirmView) {
        if (null != pendingRequest) {
            pendingRequest.cancel();
        }
        SelectMarketDataPresenter2 presenter2 = new SelectMarketDataPresenter2((BaseActivity) context, new ResultCallback<SelectMarketDataEntity>() {
            @Override
            public void onSuccess(SelectMarketDataEntity result) {
                if (result == null) {
                    return;
                }

                marketList.clear();
                List<SelectMarketDataEntity.ListBean> list = result.list;
                // With markets present, the market tab becomes active and all three tabs are
                // shown.
                if (EmptyCheckUtils.isListNotEmpty(list)) {
                    marketList.addAll(list);
                    selectItem(marketList, marketId, marketView);//刷新选中状态
                    marketWidth = measureTextWidth(marketView);//修改宽度

                    selectedTab = 3;
                    applyTextColors(marketView, districtView, businessZoneView);
                    districtView.setVisibility(View.VISIBLE);//校正tab
                    businessZoneView.setVisibility(View.VISIBLE);//校正tab
                    marketView.setVisibility(View.VISIBLE);//校正tab

                    adapter.setItems(marketList);
                    listView.setSelection(findCheckedIndex(marketList));//定位到
                    animateIndicator(animView, marketView);
                    stateView.hideLoading();

                    // Confirm appears only if a market was preselected; otherwise the user must
                    // tap one first.
                    if (marketId != 0) {
                        confirmView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Runs when the zone has no markets: the zone stays checked, its tab text is
                    // refreshed, and confirm is shown so the zone alone can be submitted.
                    selectItem(businessZoneList, businessZoneId, businessZoneView);
                    //需要返回第二级
                    marketWidth = 0;//清空宽度

                    selectedTab = 2;
                    applyTextColors(businessZoneView, districtView, marketView);
                    districtView.setVisibility(View.VISIBLE);//校正tab
                    businessZoneView.setVisibility(View.VISIBLE);//校正tab
                    marketView.setVisibility(View.GONE);//校正tab

                    adapter.setItems(businessZoneList);
                    listView.setSelection(findCheckedIndex(businessZoneList));//定位到
                    animateIndicator(animView, businessZoneView);
                    stateView.hideLoading();

                    // Confirming from here reports a market id of 0 and an empty name, because
                    // getCheckedItem finds nothing in the empty market list.
                    confirmView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(ApiError2 error) {


                //如果不成功就这样吧
                ToastUtils.show(error.getErrorMsg());
                stateView.hideLoading();
            }
        },null);
        pendingRequest = presenter2.requestByBusinessZone(businessZoneId);
    }

    /**
     * 供区域tab点击监听（FilterClickListener）调用
     */
    static void handleDistrictTabClick(MarketSelectDialog dialog, MarketSelectAdapter adapter, ListView listView, TextView districtView,
                                       TextView businessZoneView, TextView marketView, View animView, View v) {
        // Static, package-visible entry point that forwards to the private district tab handler of
        // the given instance.
        dialog.onDistrictTabClick(adapter, listView, districtView, businessZoneView, marketView, animView, v);
    }

    @SensorsDataInstrumented
    private void onDistrictTabClick(MarketSelectAdapter adapter, ListView listView, TextView districtView, TextView businessZoneView, TextView marketView, View animView, View v) {
        // Tapping the tab that is already active changes nothing but is still reported to the
        // analytics helper.
        if (selectedTab != 1) {
            selectedTab = 1;
            bindList(adapter, districtList, listView, districtView, businessZoneView, marketView, animView);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void onBusinessZoneTabClick(MarketSelectAdapter adapter, ListView listView, TextView businessZoneView, TextView districtView, TextView marketView, View animView, View v) {
        // Switching to a tab only changes what is displayed and sends no request.
        if (selectedTab != 2) {
            selectedTab = 2;
            bindList(adapter, businessZoneList, listView, businessZoneView, districtView, marketView, animView);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void onMarketTabClick(MarketSelectAdapter adapter, ListView listView, TextView marketView, TextView districtView, TextView businessZoneView, View animView, View v) {
        // The market tab is only visible after markets have loaded, so marketList holds that data
        // when this runs.
        if (selectedTab != 3) {
            selectedTab = 3;
            bindList(adapter, marketList, listView, marketView, districtView, businessZoneView, animView);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Callers set selectedTab before calling, because animateIndicator reads it to compute the
     * target margin.
     */
    private void bindList(MarketSelectAdapter adapter, List<SelectMarketDataEntity.ListBean> list, ListView listView, TextView selectedView, TextView normalView1, TextView normalView2, View indicatorView) {
        adapter.setItems(list);
        applyTextColors(selectedView, normalView1, normalView2);
        int selectedIndex = findCheckedIndex(list);
        // Posted so that the scroll runs later on the UI thread, after the adapter change has been
        // handed to the list.
        listView.post(() -> setListSelection(listView, selectedIndex));//定位到
        animateIndicator(indicatorView, selectedView);
    }

    @SensorsDataInstrumented
    private void onListItemClick(TextView districtView, View animView, MarketSelectAdapter adapter, TextView confirmView, VVICStateView stateView, TextView businessZoneView, TextView marketView, ListView listView, AdapterView parent, View view, int i, long l) {

        // Choosing a district passes 0 for the zone and market ids, so the chain stops at the zone
        // tab and earlier choices below it are dropped.
        if (selectedTab == 1) {
            int id = districtList.get(i).id;
            selectItem(districtList, id, districtView);
            // The tab text just changed, so both the stored width and the indicator size are
            // recomputed.
            districtWidth = measureTextWidth(districtView);
            layoutIndicator(districtView, animView);
            adapter.setItems(districtList);
            // Confirm is hidden while the lower level reloads and comes back only when loadMarkets
            // allows it.
            confirmView.setVisibility(View.GONE);
            stateView.showLoadingWithColor(Color.TRANSPARENT);//请求中
            loadBusinessZones(stateView, adapter, id, 0, 0, districtView, businessZoneView, marketView, animView, listView, confirmView);
        } else if (selectedTab == 2) {
            int id = businessZoneList.get(i).id;
            selectItem(businessZoneList, id, businessZoneView);
            businessZoneWidth = measureTextWidth(businessZoneView);
            layoutIndicator(businessZoneView, animView);
            adapter.setItems(businessZoneList);
            confirmView.setVisibility(View.GONE);
            stateView.showLoadingWithColor(Color.TRANSPARENT);//请求中
            // Passing market id 0 keeps confirm hidden unless the zone has no markets.
            loadMarkets(stateView, adapter, id, 0, districtView, businessZoneView, marketView, animView, listView, confirmView);
        } else if (selectedTab == 3) {
            // A market pick is the last level, so no request is made and confirm becomes available
            // at once.
            int id = marketList.get(i).id;
            selectItem(marketList, id, marketView);
            marketWidth = measureTextWidth(marketView);
            layoutIndicator(marketView, animView);//校正tab指示器
            adapter.setItems(marketList);
            confirmView.setVisibility(View.VISIBLE);
        }

        SensorsDataAutoTrackHelper.trackListView(parent, view, i);

    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        SelectMarketDataEntity.ListBean district = getCheckedItem(districtList);
        if (district != null) {
            districtName = district.name;
            districtId = district.id;
        }
        SelectMarketDataEntity.ListBean businessZone = getCheckedItem(businessZoneList);
        if (businessZone != null) {
            businessZoneName = businessZone.name;
            businessZoneId = businessZone.id;
        }

        SelectMarketDataEntity.ListBean market = getCheckedItem(marketList);
        if (market != null) {
            marketName = market.name;
            marketId = market.id;
        } else {
            marketName = "";
            marketId = 0;
        }
        if (listener != null) {
            listener.onMarketSelected(districtId, districtName, businessZoneId, businessZoneName, marketId, marketName);
        }
        // Dismissing also runs onDialogDismiss through the listener set in show.
        dismissDialog();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Cancels any request still in flight when the sheet closes by any route.
     */
    private void onDialogDismiss(DialogInterface dialogInterface) {
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
    }

    /**
     * Called on every animation frame: the width stays fixed while the left margin follows the
     * animated value.
     */
    private void updateIndicatorFrame(View indicatorView, int width, ValueAnimator value) {
        applyLayoutParams(indicatorView, width, (Integer) value.getAnimatedValue());
    }

    /**
     * 校正tab指示器，在tab指示器没有动画的情况下使用
     */
    private void layoutIndicator(TextView tabView, View indicatorView) {
        applyLayoutParams(indicatorView, calcIndicatorWidth(tabView), calcIndicatorLeftMargin());
    }

    /**
     * The cast requires the indicator's parent to be a RelativeLayout.
     */
    private void applyLayoutParams(View view, int width, int leftMargin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.width = width;
        params.leftMargin = leftMargin;
        view.setLayoutParams(params);
    }

    private static void setListSelection(ListView listView, int selectedIndex) {
        listView.setSelection(selectedIndex);
    }

    /**
     * 使用动画运行tab指示器动画
     */
    private void animateIndicator(View indicatorView, TextView tabView) {
        int start = indicatorView.getLeft();
        int end = calcIndicatorLeftMargin();
        int width = calcIndicatorWidth(tabView);

        final ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(160);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(valueAnimator -> updateIndicatorFrame(indicatorView, width, valueAnimator));
        animator.start();
    }

    /**
     * The first view gets the highlight colour and the other two get the normal colour.
     */
    private void applyTextColors(TextView selectedView, TextView normalView1, TextView normalView2) {
        selectedView.setTextColor(ContextCompat.getColor(context, R.color.lib_base_color_f41a51));
        normalView1.setTextColor(ContextCompat.getColor(context, R.color.lib_base_color_1e1e1e));
        normalView2.setTextColor(ContextCompat.getColor(context, R.color.lib_base_color_1e1e1e));
    }

    /**
     * Returns the first checked index, or 0 when nothing is checked or the list is empty.
     */
    private int findCheckedIndex(List<SelectMarketDataEntity.ListBean> list) {
        int checkedIndex = 0;
        for (int index = 0; index < list.size(); index++) {
            if (list.get(index).isCheck) {
                checkedIndex = index;
                break;
            }
        }
        return checkedIndex;
    }

    /**
     * Adds the widths of the tabs before the active one, plus 32dp per gap and 32dp of lead-in,
     * then subtracts 6dp so the indicator's padding sits around the label. For tab 3 at density 2,
     * with widths 60 and 80, this gives 60 + 80 + 128 + 64 - 12 = 320px.
     */
    private int calcIndicatorLeftMargin() {
        int left = 0;
        if (selectedTab == 2) {
            left += districtWidth;
            left += DensityUtils.dp2px(context, 32);
        } else if (selectedTab == 3) {
            left += districtWidth;
            left += businessZoneWidth;
            left += DensityUtils.dp2px(context, 32) * 2;
        }

        left += DensityUtils.dp2px(context, 32);
        left -= DensityUtils.dp2px(context, 6);

        return left;
    }

    private int calcIndicatorWidth(TextView tabView) {
        // The label width plus 6dp on each side; a 50px label at density 2 gives 74px, which
        // matches the 6dp pulled off the left margin.
        return measureTextWidth(tabView) + DensityUtils.dp2px(context, 6) * 2;
    }

    private int measureTextWidth(TextView tabView) {
        // Both the stored tab widths and the indicator width use this one measurement, so the
        // margin and the width stay consistent.
        return (int) DensityUtils.measureText(tabView, tabView.getText().toString(), DensityUtils.dp2px(context, 80));
    }

    /**
     * Returns the first checked item, or null when none is checked.
     */
    private SelectMarketDataEntity.ListBean getCheckedItem(List<SelectMarketDataEntity.ListBean> list) {
        SelectMarketDataEntity.ListBean checkedItem = null;
        for (SelectMarketDataEntity.ListBean item : list) {
            if (item.isCheck) {
                checkedItem = item;
                break;
            }
        }
        return checkedItem;
    }

    /**
     * Every item with a matching id is checked and all others are cleared; an id that matches
     * nothing, such as 0, leaves the whole list unchecked and puts the placeholder text on the
     * tab.
     */
    private void selectItem(List<SelectMarketDataEntity.ListBean> list, int id, TextView view) {
        String name = "";
        for (SelectMarketDataEntity.ListBean item : list) {
            if (item.id == id) {
                name = item.name;
                item.isCheck = true;
            } else {
                item.isCheck = false;
            }
        }

        if (!TextUtils.isEmpty(name)) {
            view.setText(name);
        } else {
            view.setText("请选择");
        }
    }

    private void dismissDialog() {
        // Setting dialog to null makes the next show build a fresh sheet.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Receives the confirmed ids and names for each level; the market is 0 with an empty name when
     * none was chosen.
     */
    public interface MarketConfirmListener {
        void onMarketSelected(int district, String districtName, int businessZone, String businessZoneName, int market, String marketName);
    }

}
