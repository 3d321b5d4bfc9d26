/*
 * A bottom-sheet dialog that walks the user through a three-level province, city and area choice.
 * Each level comes from a request made with SelectAddressDataPresenter. show() builds or reuses
 * the dialog, wires its tabs and list, and calls loadProvinces. On success, loadProvinces chains
 * to loadCities, and loadCities chains to loadAreas, as long as a preset id is nonzero, so a saved
 * address reopens at its deepest level. The shared state that ties tabs, list clicks, the
 * indicator and the confirm button together is selectedTab, the three lists with their isCheck
 * flags, and the cached tab widths.
 */
package com.draletia.vvic.business;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.AreaAdapter;
import com.draletia.vvic.entity.SelectAddressDataEntity;
import com.draletia.vvic.mvp.presenter.SelectAddressDataPresenter;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 选择地址
 */
public class AddressSelectorDialog {

    /**
     * Activity context; the load methods cast it back to BaseActivity for the presenter, which is
     * why the constructor only accepts a BaseActivity.
     */
    private Context context;
    private Dialog dialog;
    /**
     * The three id fields hold the preset ids from show() and are overwritten with the checked
     * items on confirm. The name fields are only filled on confirm.
     */
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int areaId;
    private String areaName;

    /**
     * Handle of the single outstanding request; every load cancels the previous one before
     * starting, so a late reply from an older level cannot overwrite the lists.
     */
    private AsyncSubscription requestHandle;
    /**
     * Each list is cleared and refilled by its load method, and item isCheck flags mark the
     * current choice; confirm and tab switching read those flags back.
     */
    private List<SelectAddressDataEntity.Data> provinceList;
    private List<SelectAddressDataEntity.Data> cityList;
    private List<SelectAddressDataEntity.Data> areaList;

    /**
     * 0 before the first show, then 1 = province, 2 = city, 3 = area; computeIndicatorLeft and the
     * tab and list handlers all branch on it.
     */
    private int selectedTab; //当前tab下标
    /**
     * Cached text widths of the three tab labels, used to offset the indicator; a width is reset
     * to 0 when its tab is hidden.
     */
    private int provinceWidth;
    private int cityWidth;
    private int areaWidth;


    /**
     * Tab is 0 and lists are empty until show() and the first load fill them.
     */
    public AddressSelectorDialog(BaseActivity context) {
        this.selectedTab = 0;
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();

        this.context = context;
    }


    /**
     * 地址选择回调
     */
    public interface AddressIdConfirmListener {

        /**
         * 确认地址id
         */
        void onAddressIdConfirmed(int provinceId, String provinceName, int cityId, String cityName, int areaId, String areaName);
    }

    /**
     * Optional; when null, confirming only closes the dialog.
     */
    private AddressIdConfirmListener addressListener;

    /**
     * 展示地址列表
     */
    public void show(int provinceId, int cityId, int areaId) {
        // Preset ids of 0 mean "nothing chosen at this level" and stop the load chain there.
        // Setting selectedTab to 1 and clearing the widths before loading keeps the indicator math
        // from using values left over from an earlier session.
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.areaId = areaId;

        selectedTab = 1;
        provinceWidth = 0;
        cityWidth = 0;
        areaWidth = 0;

        // A dialog that is still showing is reused. After dismissDialog sets it to null, the next
        // call builds a fresh one.
        if (dialog == null || !dialog.isShowing()) {
            BottomDialogBuilder bottomDialogBuilder = new BottomDialogBuilder();
            dialog = bottomDialogBuilder.createBottomDialogWithHeight(context, R.layout.m_physical_select_address_dialog_layout, DensityUtils.dp2px(context, 320), true, true);
        }
        View mViewAnim = dialog.findViewById(R.id.view_anim);
        TextView mTvConfirm = dialog.findViewById(R.id.tv_confirm);
        // Confirm stays hidden until a load or a list click reaches a level that can be confirmed.
        mTvConfirm.setVisibility(View.GONE);
        final VVICStateView mStateView = dialog.findViewById(R.id.vvic_state_view);
        final ListView mListView = dialog.findViewById(R.id.lv_content);
        mListView.setDividerHeight(0);
        // The single adapter is shared by all three levels; switching level only swaps its items.
        final AreaAdapter adapter = new AreaAdapter(context);
        mListView.setAdapter(adapter);

        final TextView mTvProvince = dialog.findViewById(R.id.tv_province);
        final TextView mTvCity = dialog.findViewById(R.id.tv_city);
        final TextView mTvArea = dialog.findViewById(R.id.tv_area);

        //省
        BatchSelectClickListener textViewClickListener = new BatchSelectClickListener(this, adapter, mListView, mTvProvince, mTvCity, mTvArea, mViewAnim);
        mTvProvince.setOnClickListener(textViewClickListener);
        //市
        mTvCity.setOnClickListener((clickView) -> {
            showCityTab(adapter, mListView, mTvCity, mTvProvince, mTvArea, mViewAnim, clickView);
        });

        //地
        mTvArea.setOnClickListener((clickView) -> {
            showAreaTab(adapter, mListView, mTvArea, mTvProvince, mTvCity, mViewAnim, clickView);
        });

        // The list click goes through onListItemClick, which uses selectedTab to tell which level
        // the clicked position belongs to.
        mListView.setOnItemClickListener((parent, clickView, position, id) -> {
            onListItemClick(mTvProvince, mViewAnim, adapter, mTvConfirm, mStateView, mTvCity, mTvArea, mListView, parent, clickView, position, id);
        });


        mTvConfirm.setOnClickListener((clickView) -> {
            onConfirmClick(clickView);
        });

        // Closing the dialog by any route cancels the request in flight.
        dialog.setOnDismissListener((dialogInterface) -> {
                    onDialogDismiss(dialogInterface);
                }
        );

        // Loading stays visible until a level finishes and calls hideLoading, or an error does.
        mStateView.showLoadingWithColor(0);
        loadProvinces(mStateView, adapter, this.provinceId, this.cityId, this.areaId, mTvProvince, mTvCity, mTvArea, mViewAnim, mListView, mTvConfirm);
    }

    public void setOnAddressIdConfirmListener(AddressIdConfirmListener listener) {
        this.addressListener = listener;
    }

    /**
     * 计算Indicator左边距
     */
    private int computeIndicatorLeft() {
        // With the widths in pixels, tab 1 gives 16dp − 6dp = 10dp. Tab 2 gives provinceWidth +
        // 24dp + 10dp. Tab 3 gives provinceWidth + cityWidth + 48dp + 10dp. The 24dp steps are the
        // gaps between labels.
        int left = 0;
        if (selectedTab == 2) {
            left = provinceWidth;

            left = left + DensityUtils.dp2px(context, 24);
        } else if (selectedTab == 3) {
            left = provinceWidth + cityWidth;

            left = left + DensityUtils.dp2px(context, 24) * 2;
        }

        //增加空隙
        left = left + DensityUtils.dp2px(context, 16);
        //左移6dp
        left = left - DensityUtils.dp2px(context, 6);

        return left;
    }

    /**
     * 计算Indicator宽度
     */
    private int computeIndicatorWidth(TextView textView) {
        // Text width plus 6dp on each side. Together with the 6dp left shift in
        // computeIndicatorLeft, this centres the underline on the label text.
        return measureText(textView) + DensityUtils.dp2px(context, 6) * 2;
    }

    /**
     * 读取选中单元位置
     */
    private int findCheckedIndex(List<SelectAddressDataEntity.Data> list) {
        // Returns the first checked position, or 0 when nothing is checked or the list is empty,
        // so the list scrolls to the top in that case.
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck) {
                index = i;
                break;
            }
        }
        return index;
    }

    private int measureText(TextView textView) {
        // Measures the label's current text, so it must run after applySelection has set that
        // text.
        return (int) DensityUtils.getTextWidth(textView, textView.getText().toString(), DensityUtils.dp2px(context, 74));
    }

    /**
     * 加载区列表
     */
    private void loadAreas(VVICStateView mStateView, AreaAdapter adapter, int defaultCityId, int defaultAreaId,
                           TextView mTvProvince, TextView mTvCity, TextView mTvArea, View mViewAnim, ListView mListView, TextView mTvConfirm) {
        // Cancel before replacing the handle, or the older request's callback could still fire.
        if (requestHandle != null) {
            requestHandle.cancel();
        }

        requestHandle = new SelectAddressDataPresenter((BaseActivity) context, new ResultCallback<SelectAddressDataEntity>() {
            @Override
            public void onSuccess(SelectAddressDataEntity entity) {
                // A null entity returns without touching the lists or the tabs.
                if (entity == null) {
                    return;
                }

                areaList.clear();
                List<SelectAddressDataEntity.Data> list = entity.areas;
                // The city has areas. Show all three tabs, put the area list in the list view, and
                // move to tab 3.
                if (list != null && list.size() > 0) {
                    areaList.addAll(list);

                    //设置选中
                    applySelection(areaList, defaultAreaId, mTvArea);

                    areaWidth = measureText(mTvArea);

                    selectedTab = 3; //选中了第三个tab
                    setTabColors(mTvArea, mTvProvince, mTvCity);
                    mTvProvince.setVisibility(View.VISIBLE);
                    mTvCity.setVisibility(View.VISIBLE);
                    mTvArea.setVisibility(View.VISIBLE);
                    adapter.setItems(areaList);
                    mListView.setSelection(findCheckedIndex(areaList));
                    animateIndicator(mViewAnim, mTvArea);

                    mStateView.hideLoading();

                    // Confirm appears only when a preset area is being restored. After a fresh
                    // city pick, the user must still tap an area.
                    if (defaultAreaId != 0) {
                        mTvConfirm.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                //设置选中
                applySelection(cityList, defaultCityId, mTvCity);
                areaWidth = 0;

                selectedTab = 2; //选中了第二个tab
                setTabColors(mTvCity, mTvProvince, mTvArea);
                mTvProvince.setVisibility(View.VISIBLE);
                mTvCity.setVisibility(View.VISIBLE);
                mTvArea.setVisibility(View.GONE);
                adapter.setItems(cityList);
                mListView.setSelection(findCheckedIndex(cityList));
                animateIndicator(mViewAnim, mTvCity);

                mStateView.hideLoading();
                mTvConfirm.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
                mStateView.hideLoading();
            }
        }, null).loadAreas(0, defaultCityId);
    }


    /**
     * 加载市列表
     */
    private void loadCities(VVICStateView mStateView, AreaAdapter adapter, int defaultProvinceId, int defaultCityId, int defaultAreaId,
                            TextView mTvProvince, TextView mTvCity, TextView mTvArea, View mViewAnim, ListView mListView, TextView mTvConfirm) {
        if (requestHandle != null) {
            requestHandle.cancel();
        }

        requestHandle = new SelectAddressDataPresenter((BaseActivity) context, new ResultCallback<SelectAddressDataEntity>() {
            @Override
            public void onSuccess(SelectAddressDataEntity entity) {
                if (entity == null) {
                    return;
                }

                // The list is cleared even when the reply has no items, so old cities from another
                // province never linger.
                cityList.clear();
                List<SelectAddressDataEntity.Data> list = entity.areas;
                if (list != null && list.size() > 0) {
                    cityList.addAll(list);
                }

                //设置选中
                applySelection(cityList, defaultCityId, mTvCity);

                cityWidth = measureText(mTvCity);

                // A preset city continues to the area level. Otherwise the user picks a city on
                // tab 2, and confirm stays hidden because only the area loader shows it.
                if (defaultCityId != 0) {
                    loadAreas(mStateView, adapter, defaultCityId, defaultAreaId,
                            mTvProvince, mTvCity, mTvArea, mViewAnim, mListView, mTvConfirm);
                    return;
                }

                selectedTab = 2; //选中了第二个tab
                areaWidth = 0;
                setTabColors(mTvCity, mTvProvince, mTvArea);
                mTvProvince.setVisibility(View.VISIBLE);
                mTvCity.setVisibility(View.VISIBLE);
                mTvArea.setVisibility(View.GONE);
                adapter.setItems(cityList);
                mListView.setSelection(findCheckedIndex(cityList));
                animateIndicator(mViewAnim, mTvCity);

                mStateView.hideLoading();
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
                mStateView.hideLoading();
            }
        }, null).loadAreas(0, defaultProvinceId);
    }

    /**
     * 加载省
     */
    private void loadProvinces(VVICStateView mStateView, AreaAdapter adapter, int defaultProvinceId, int defaultCityId, int defaultAreaId,
                               TextView mTvProvince, TextView mTvCity, TextView mTvArea, View mViewAnim, ListView mListView, TextView mTvConfirm) {
        if (requestHandle != null) {
            requestHandle.cancel();
        }

        requestHandle = new SelectAddressDataPresenter((BaseActivity) context, new ResultCallback<SelectAddressDataEntity>() {
            @Override
            public void onSuccess(SelectAddressDataEntity entity) {
                if (entity == null) {
                    return;
                }

                // Filled in place rather than replaced, since the adapter and the tab handlers
                // hold on to provinceList itself.
                provinceList.clear();
                List<SelectAddressDataEntity.Data> list = entity.areas;
                if (list != null && list.size() > 0) {
                    provinceList.addAll(list);
                }

                //设置选中
                applySelection(provinceList, defaultProvinceId, mTvProvince);

                provinceWidth = measureText(mTvProvince);
                // The indicator is placed without animation here because the first layout has no
                // earlier position to animate from.
                updateIndicator(mTvProvince, mViewAnim);

                // A preset province jumps straight on to its cities. Otherwise the dialog rests on
                // tab 1 with the city and area tabs hidden.
                if (defaultProvinceId != 0) {
                    loadCities(mStateView, adapter, defaultProvinceId, defaultCityId, defaultAreaId,
                            mTvProvince, mTvCity, mTvArea, mViewAnim, mListView, mTvConfirm);
                    return;
                }

                selectedTab = 1; //选中了第一个tab
                cityWidth = 0;
                areaWidth = 0;
                setTabColors(mTvProvince, mTvCity, mTvArea);
                mTvProvince.setVisibility(View.VISIBLE);
                mTvCity.setVisibility(View.GONE);
                mTvArea.setVisibility(View.GONE);
                adapter.setItems(provinceList);
                mListView.setSelection(findCheckedIndex(provinceList));

                mStateView.hideLoading();
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
                mStateView.hideLoading();
            }
        }, null).loadAreas(2, 0L);
    }

    /**
     * 应用选中地址
     */
    private void applySelection(List<SelectAddressDataEntity.Data> list, int selectedAreaId, TextView selectedTextView) {
        // Checks every item whose id matches and unchecks the rest. With an id of 0 or no match,
        // nothing is checked and the label shows the placeholder. If ids repeat, all matches are
        // checked and the last name wins.
        String addressName = "";
        for (SelectAddressDataEntity.Data data : list) {
            if (data.areaId == selectedAreaId) {
                addressName = data.areaName;
                data.isCheck = true;
            } else {
                data.isCheck = false;
            }
        }

        if (!TextUtils.isEmpty(addressName)) {
            selectedTextView.setText(addressName);
        } else {
            selectedTextView.setText("请选择");
        }
    }

    /**
     * The chosen tab gets the highlight colour and every other tab passed in gets the normal text
     * colour.
     */
    private void setTabColors(TextView selectedTab, TextView... others) {
        selectedTab.setTextColor(ContextCompat.getColor(context, R.color.lib_base_color_f41a51));
        for (TextView tv : others) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.lib_base_color_1e1e1e));
        }
    }

    /**
     * 供省tab点击监听调用
     */
    public static void onProvinceTabClick(AddressSelectorDialog selector, AreaAdapter adapter, ListView listView, TextView newTab, TextView otherTab1,
                                          TextView otherTab2, View indicator, View view) {
        // A static entry point that forwards a province-tab click to the instance method.
        selector.showProvinceTab(adapter, listView, newTab, otherTab1, otherTab2, indicator, view);
    }

    @SensorsDataInstrumented
    private void showProvinceTab(AreaAdapter adapter, ListView listView, TextView newTab, TextView otherTab1, TextView otherTab2, View indicator, View view) {
        // Tapping the tab that is already active only records the click.
        if (selectedTab == 1) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // selectedTab must change before fillTab, because animateIndicator reads it to compute the
        // target left margin.
        selectedTab = 1;
        fillTab(adapter, provinceList, listView, newTab, otherTab1, otherTab2, indicator);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void showCityTab(AreaAdapter adapter, ListView listView, TextView newTab, TextView otherTab1, TextView otherTab2, View indicator, View view) {
        if (selectedTab == 2) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Shows the cities already loaded without a new request; cityList keeps its isCheck flags
        // from the last pick.
        selectedTab = 2;
        fillTab(adapter, cityList, listView, newTab, otherTab1, otherTab2, indicator);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void showAreaTab(AreaAdapter adapter, ListView listView, TextView newTab, TextView otherTab1, TextView otherTab2, View indicator, View view) {
        if (selectedTab == 3) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Same as the city tab, using the stored areaList.
        selectedTab = 3;
        fillTab(adapter, areaList, listView, newTab, otherTab1, otherTab2, indicator);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @SensorsDataInstrumented
    private void onListItemClick(TextView mTvProvince, View mViewAnim, AreaAdapter adapter, TextView mTvConfirm, VVICStateView mStateView, TextView mTvCity, TextView mTvArea,
                                 ListView mListView, AdapterView<?> parent, View view, int position, long id) {
        // Example: on tab 1, tapping row 4 checks provinceList[4] and relabels the province tab.
        // It then re-measures and moves the indicator under the new text and hides confirm.
        // Finally it loads that province's cities with no preset city, so the dialog moves to tab
        // 2.
        if (selectedTab == 1) {
            int area_id = provinceList.get(position).areaId;
            applySelection(provinceList, area_id, mTvProvince);

            provinceWidth = measureText(mTvProvince);
            updateIndicator(mTvProvince, mViewAnim);

            adapter.setItems(provinceList);
            mTvConfirm.setVisibility(View.GONE);

            mStateView.showLoadingWithColor(0);
            loadCities(mStateView, adapter, area_id, 0, 0, mTvProvince, mTvCity, mTvArea, mViewAnim, mListView, mTvConfirm);
        } else if (selectedTab == 2) {
            int area_id = cityList.get(position).areaId;
            applySelection(cityList, area_id, mTvCity);

            cityWidth = measureText(mTvCity);
            updateIndicator(mTvCity, mViewAnim);

            adapter.setItems(cityList);
            mTvConfirm.setVisibility(View.GONE);

            mStateView.showLoadingWithColor(0);
            // A new city always reloads areas with no preset area, so any earlier area choice is
            // dropped.
            loadAreas(mStateView, adapter, area_id, 0, mTvProvince, mTvCity, mTvArea, mViewAnim, mListView, mTvConfirm);
        } else if (selectedTab == 3) {
            // The deepest level needs no further load; checking an area is enough to allow
            // confirm.
            int area_id = areaList.get(position).areaId;
            applySelection(areaList, area_id, mTvArea);

            areaWidth = measureText(mTvArea);
            updateIndicator(mTvArea, mViewAnim);

            adapter.setItems(areaList);
            mTvConfirm.setVisibility(View.VISIBLE);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View it) {
        // For province and city, the stored id and name are kept when nothing is checked. The area
        // is reset to "" and 0 instead, so a city without areas never reports a stale area.
        SelectAddressDataEntity.Data de = findCheckedItem(provinceList);
        if (de != null) {
            this.provinceName = de.areaName;
            this.provinceId = de.areaId;
        }

        SelectAddressDataEntity.Data de2 = findCheckedItem(cityList);
        if (de2 != null) {
            this.cityName = de2.areaName;
            this.cityId = de2.areaId;
        }

        SelectAddressDataEntity.Data de3 = findCheckedItem(areaList);
        if (de3 != null) {
            this.areaName = de3.areaName;
            this.areaId = de3.areaId;
        } else {
            this.areaName = "";
            this.areaId = 0;

        }
        if (addressListener != null) {
            addressListener.onAddressIdConfirmed(provinceId, provinceName, cityId, cityName, areaId, areaName);
        }
        // Dismissing fires onDialogDismiss, which cancels any request still running.
        dismissDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }


    /**
     * Returns the first checked item or null; list order decides which one when several are
     * checked.
     */
    private SelectAddressDataEntity.Data findCheckedItem(List<SelectAddressDataEntity.Data> list) {
        for (SelectAddressDataEntity.Data de3 : list) {
            if (de3.isCheck) {
                return de3;
            }
        }
        return null;
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Cleared so the next show() builds a fresh dialog instead of reusing a dismissed one.
            dialog = null;
        }
    }

    private void onDialogDismiss(DialogInterface dialogInterface) {
        if (requestHandle != null) {
            requestHandle.cancel();
        }
    }

    /**
     * A static helper so fillTab can post it to run after the list has taken the new items.
     */
    private static void scrollToPosition(ListView listView, int index) {
        listView.setSelection(index);
    }

    private void onIndicatorAnimate(View indicator, int selectedTabWidth, ValueAnimator animation) {
        // Each frame writes the animated value as the left margin while keeping the final width.
        int value = ((Integer) animation.getAnimatedValue()).intValue();
        setIndicatorLayout(indicator, selectedTabWidth, value);
    }

    private void updateIndicator(TextView selectedTab, View mViewAnim) {
        // Moves the indicator at once, with no animation, to match the current selectedTab and the
        // label's new width.
        int selectedTabWidth = computeIndicatorWidth(selectedTab);

        int leftMargin = computeIndicatorLeft();
        setIndicatorLayout(mViewAnim, selectedTabWidth, leftMargin);
    }

    private void setIndicatorLayout(View indicator, int indicatorWidth, int leftMargin) {
        // The cast requires the indicator to sit in a RelativeLayout; the height is always reset
        // to 1dp.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
        lp.width = indicatorWidth;
        lp.height = DensityUtils.dp2px(context, 1);
        lp.leftMargin = leftMargin;
        indicator.setLayoutParams(lp);
    }

    private void fillTab(AreaAdapter adapter, List<SelectAddressDataEntity.Data> list, ListView listView,
                         TextView selectedTab, TextView otherTab1, TextView otherTab2, View indicator) {
        adapter.setItems(list);

        setTabColors(selectedTab, otherTab1, otherTab2);

        int checkedIndex = findCheckedIndex(list);
        // Posted so the scroll runs after the adapter change has been laid out; an immediate call
        // could act on the old rows.
        listView.post(() -> scrollToPosition(listView, checkedIndex));

        animateIndicator(indicator, selectedTab);
    }

    private void animateIndicator(View indicator, TextView selectedTab) {
        // Starts from the indicator's current laid-out position and slides for 160 ms at a
        // constant speed to the left margin for selectedTab. The width jumps to the new label's
        // width on the first frame.
        int startLeft = indicator.getLeft();
        int endLeft = computeIndicatorLeft();
        int selectedTabWidth = computeIndicatorWidth(selectedTab);
        ValueAnimator animator = ValueAnimator.ofInt(startLeft, endLeft);
        animator.setDuration(160);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener((animation) -> {
            onIndicatorAnimate(indicator, selectedTabWidth, animation);
        });
        animator.start();
    }
}
