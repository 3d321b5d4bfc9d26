/*
 * Drives a four-tab filter bar for a factory list: area, process category, production capability
 * and other tags. Clicking a tab shows its popup from cached options, or first fetches the options
 * through a presenter and shows the popup on success; an analytics event is logged on each click.
 * One PopupWindow field is shared by every tab, and each popup restores its checks from the
 * panel's confirmed selections. Confirm, or a category pick, writes those selections back and
 * reports all four to the FilterConfirmListener. Area and capability share one two-level popup,
 * while category and other tags each have their own layout.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.FactoryFilterAdapter;
import com.draletia.vvic.adapter.FactoryFilterFirstAdapter;
import com.draletia.vvic.adapter.MarketCategoryAdapter2;
import com.draletia.vvic.adapter.OtherFilterAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.BaseFactoryFilterInfo;
import com.draletia.vvic.entity.BilityFilterEntity;
import com.draletia.vvic.entity.CityAreaFilterEntity;
import com.draletia.vvic.entity.MarketCategoryEntity;
import com.draletia.vvic.entity.OtherFilterEntity;
import com.draletia.vvic.mvp.presenter.BilityFilterPresenter;
import com.draletia.vvic.mvp.presenter.CityAreaFilterPresenter;
import com.draletia.vvic.mvp.presenter.MarketCategoryPresenter;
import com.draletia.vvic.mvp.presenter.OtherFilterPresenter;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import decoration.SidesSpacingItemDecoration;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import toast.ToastUtils;
import popup.PopupBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the four tab containers. popup and request are single fields
 * shared by all tabs, so only the latest popup and the latest request are kept.
 */
public class FactoryFilterPanel implements View.OnClickListener {
    private Context context;
    private TextView areaText;
    private ImageView areaIcon;
    private TextView categoryText;
    private ImageView categoryIcon;
    private TextView capabilityText;
    private ImageView capabilityIcon;
    private TextView otherText;
    private ImageView otherIcon;

    /**
     * The popup currently built for any tab. dismissPopup nulls it, so the next show call inflates
     * a fresh layout.
     */
    private PopupWindow popup;
    /**
     * Latest request started by any of the four request methods. The loading dialog's cancel
     * action cancels whichever request this holds.
     */
    private AsyncSubscription request;

    /**
     * Cached area options, null until the first fetch with a non-empty list. Each city's area list
     * gets an "all" entry with id -1 at its front.
     */
    private List<CityAreaFilterEntity.CityEntity> cities;
    /**
     * Confirmed area picks stored as FilterInfoWrapper copies, one per city with at least one
     * chosen area. The list is rebuilt only by Confirm.
     */
    private List<BaseFactoryFilterInfo> selectedCities = new ArrayList<>();

    private List<MarketCategoryEntity.Category> categories;
    /**
     * Adapter category id of the confirmed category. A value of 0 or less means none is chosen,
     * and the "all" header is then styled as checked.
     */
    private int selectedCategoryId;

    private List<BilityFilterEntity.Bility> capabilities;
    /**
     * Confirmed capability picks, kept in the same wrapper form as selectedCities.
     */
    private List<BaseFactoryFilterInfo> selectedCapabilities = new ArrayList<>();

    /**
     * Confirmed other-filter ids. They are matched against each entry's filterId to restore checks
     * when that popup reopens.
     */
    private List<String> selectedFilterIds = new ArrayList<>();
    private List<OtherFilterEntity.FilterEntity> otherFilters;

    private FilterConfirmListener filterConfirmListener;

    /**
     * The context must be an AppModuleActivity, because every request method casts it to one.
     */
    public FactoryFilterPanel(Context context, View view) {
        this.context = context;
        bindViews(view);
    }

    /**
     * Looks up all four tab containers and their label and arrow views inside the given filter-bar
     * view.
     */
    private void bindViews(View view) {
        view.findViewById(R.id.ll_filter_area).setOnClickListener(this);
        view.findViewById(R.id.ll_filter_process_category).setOnClickListener(this);
        view.findViewById(R.id.ll_filter_production_capability).setOnClickListener(this);
        view.findViewById(R.id.ll_other_filter).setOnClickListener(this);

        areaText = (TextView) view.findViewById(R.id.tv_area);
        areaIcon = (ImageView) view.findViewById(R.id.iv_area);
        categoryText = (TextView) view.findViewById(R.id.tv_process_category);
        categoryIcon = (ImageView) view.findViewById(R.id.iv_process_category);
        capabilityText = (TextView) view.findViewById(R.id.tv_production_capability);
        capabilityIcon = (ImageView) view.findViewById(R.id.iv_production_capability);
        otherText = (TextView) view.findViewById(R.id.tv_other_filter);
        otherIcon = (ImageView) view.findViewById(R.id.iv_other_filter);
    }

    public void setFilterConfirmListener(FilterConfirmListener listener) {
        this.filterConfirmListener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each tab shows its popup straight from cached options when the cache is non-empty, and
        // otherwise fetches first. The analytics event is sent in either case, before any fetch
        // finishes.
        switch (v.getId()) {
            case R.id.ll_filter_area:
                if (EmptyCheckUtils.isListNotEmpty(cities)) {
                    showSelectionPopup(v, cities, selectedCities, areaText, areaIcon);
                } else {
                    requestCities(v);
                }
                JSONObject clickCityJson = new JSONObject();
                clickCityJson.put("eventName", "PlaceClick");
                clickCityJson.put("$screen_name", SensorsDataAPI.sharedInstance().getLastScreenUrl());
                clickCityJson.put("page_attr", "find_factory");
                AnalyticsTracker.trackEvent(clickCityJson);
                break;
            case R.id.ll_filter_process_category:
                if (EmptyCheckUtils.isListNotEmpty(categories)) {
                    showCategoryPopup(v);
                } else {
                    requestCategories(v);
                }
                JSONObject json = new JSONObject();
                json.put("eventName", "TypeClick");
                json.put("$screen_name", SensorsDataAPI.sharedInstance().getLastScreenUrl());
                json.put("page_attr", "find_factory");
                AnalyticsTracker.trackEvent(json);
                break;
            case R.id.ll_filter_production_capability:
                if (EmptyCheckUtils.isListNotEmpty(capabilities)) {
                    showSelectionPopup(v, capabilities, selectedCapabilities, capabilityText, capabilityIcon);
                } else {
                    requestCapabilityFilters(v);
                }
                JSONObject clickCapabilityJson = new JSONObject();
                clickCapabilityJson.put("eventName", "CapacityClick");
                clickCapabilityJson.put("$screen_name", SensorsDataAPI.sharedInstance().getLastScreenUrl());
                clickCapabilityJson.put("page_attr", "find_factory");
                AnalyticsTracker.trackEvent(clickCapabilityJson);
                break;
            case R.id.ll_other_filter:
                if (EmptyCheckUtils.isListNotEmpty(otherFilters)) {
                    showOtherFilterPopup(v);
                } else {
                    requestOtherFilters(v);
                }
                JSONObject clickOtherJson = new JSONObject();
                clickOtherJson.put("eventName", "ServiceClick");
                clickOtherJson.put("$screen_name", SensorsDataAPI.sharedInstance().getLastScreenUrl());
                clickOtherJson.put("page_attr", "find_factory");
                AnalyticsTracker.trackEvent(clickOtherJson);
                break;
            default:
                break;
        }
        // Runs for every click, including ids not handled by the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Fetches city and area options. The success callback caches them and opens the popup anchored
     * on the clicked tab v.
     */
    private void requestCities(View v) {
        AppModuleActivity activity = (AppModuleActivity) context;
        // Progress hooks handed to the presenter. The dialog shown from hideLoading is cancelable,
        // and cancelling it goes through cancelDialog.
        LoadingListener loadingListener = new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
                activity.showMessageDialog(context.getString(R.string.loading_dialog_loading),
                        true,
                        dialog -> cancelDialog(dialog));
            }

            // Cancels whatever request is held when the dialog is cancelled, even if it was
            // started by a different tab.
            private void cancelDialog(DialogInterface dialogInterface) {
                if (request != null) {
                    request.cancel();
                }
            }
        };

        CityAreaFilterPresenter presenter = new CityAreaFilterPresenter(activity, new ResultCallback<CityAreaFilterEntity>() {
            @Override
            public void onSuccess(CityAreaFilterEntity data) {
                // A null entity or empty city list leaves cities unset, so the next click on the
                // tab fetches again.
                if (data != null && EmptyCheckUtils.isListNotEmpty(data.cityList)) {
                    cities = data.cityList;
                    // Prepends an "all" area to every city. Because a non-empty cache skips
                    // fetching, this runs once per city; for example, areas [A, B] become
                    // [all(-1), A, B].
                    for (CityAreaFilterEntity.CityEntity cityEntity : cities) {
                        if (cityEntity.cityAreaList == null) {
                            cityEntity.cityAreaList = new ArrayList<>();
                        }
                        CityAreaFilterEntity.AreaEntity areaEntity = new CityAreaFilterEntity.AreaEntity();
                        areaEntity.areaName = context.getString(R.string.bill_filter_all);
                        areaEntity.areaId = -1;
                        cityEntity.cityAreaList.add(0, areaEntity);
                    }
                    showSelectionPopup(v, cities, selectedCities, areaText, areaIcon);
                } else {
                    ToastUtils.showToast(R.string.m_physical_data_empty);
                }
            }

            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.showToast(apiError2.getErrorMsg());
            }
        }, loadingListener);

        // Stored so the loading dialog can cancel it.
        request = presenter.loadCityAreaFilter();
    }

    /**
     * Same flow as requestCities, for production-capability options.
     */
    private void requestCapabilityFilters(View v) {
        AppModuleActivity activity = (AppModuleActivity) context;

        LoadingListener loadingListener = new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
                activity.showMessageDialog(context.getString(R.string.loading_dialog_loading),
                        true,
                        dialog -> cancelDialog(dialog));
            }

            private void cancelDialog(DialogInterface dialogInterface) {
                if (request != null) {
                    request.cancel();
                }
            }
        };

        BilityFilterPresenter presenter = new BilityFilterPresenter(activity, new ResultCallback<BilityFilterEntity>() {
            @Override
            public void onSuccess(BilityFilterEntity bilityFilterEntity) {
                // An empty result leaves capabilities unset, so the next click fetches again.
                if (bilityFilterEntity != null && EmptyCheckUtils.isListNotEmpty(bilityFilterEntity.bilityList)) {
                    capabilities = bilityFilterEntity.bilityList;
                    for (BilityFilterEntity.Bility mTarget : capabilities) {
                        if (mTarget.secondCateList == null) {
                            mTarget.secondCateList = new ArrayList<>();
                        }

                        // The "all" entry placed first in each capability's second-level list uses
                        // -1 for both bilityId and secondCateType.
                        BilityFilterEntity.SecondCate allTag = new BilityFilterEntity.SecondCate();
                        allTag.secondCateName = context.getString(R.string.bill_filter_all);
                        allTag.bilityId = -1;
                        allTag.secondCateType = -1;

                        mTarget.secondCateList.add(0, allTag);
                    }
                    showSelectionPopup(v, capabilities, selectedCapabilities, capabilityText, capabilityIcon);
                } else {
                    ToastUtils.showToast(R.string.m_physical_data_empty);
                }
            }

            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.showToast(apiError2.getErrorMsg());
            }
        }, loadingListener);

        request = presenter.fetchBilityFilter();
    }

    /**
     * Same flow for process categories. No "all" entry is added to the list here; the category
     * popup supplies its own header instead.
     */
    private void requestCategories(View v) {
        AppModuleActivity activity = (AppModuleActivity) context;

        LoadingListener loadingListener = new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
                activity.showMessageDialog(context.getString(R.string.loading_dialog_loading),
                        true,
                        dialog -> cancelDialog(dialog));
            }

            private void cancelDialog(DialogInterface dialogInterface) {
                if (request != null) {
                    request.cancel();
                }
            }
        };

        MarketCategoryPresenter presenter = new MarketCategoryPresenter(activity, new ResultCallback<MarketCategoryEntity>() {
            @Override
            public void onSuccess(MarketCategoryEntity mMarketCategoryEntity) {
                // An empty result leaves categories unset, so the next click fetches again.
                if (mMarketCategoryEntity != null && EmptyCheckUtils.isListNotEmpty(mMarketCategoryEntity.cateList)) {
                    categories = mMarketCategoryEntity.cateList;
                    showCategoryPopup(v);
                } else {
                    ToastUtils.showToast(R.string.m_physical_data_empty);
                }
            }

            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.showToast(apiError2.getErrorMsg());
            }
        }, loadingListener);

        request = presenter.requestMarketCategories();
    }

    /**
     * Same flow for the other-filter tags.
     */
    private void requestOtherFilters(View v) {
        AppModuleActivity activity = (AppModuleActivity) context;

        LoadingListener loadingListener = new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
                activity.showMessageDialog(context.getString(R.string.loading_dialog_loading),
                        true,
                        dialog -> cancelDialog(dialog));
            }

            private void cancelDialog(DialogInterface dialogInterface) {
                if (request != null) {
                    request.cancel();
                }
            }
        };

        OtherFilterPresenter presenter = new OtherFilterPresenter(activity, new ResultCallback<OtherFilterEntity>() {
            @Override
            public void onSuccess(OtherFilterEntity otherFilterEntity) {
                // An empty result leaves otherFilters unset, so the next click fetches again.
                if (otherFilterEntity != null && EmptyCheckUtils.isListNotEmpty(otherFilterEntity.filterList)) {
                    otherFilters = otherFilterEntity.filterList;
                    showOtherFilterPopup(v);
                } else {
                    ToastUtils.showToast(R.string.m_physical_data_empty);
                }
            }

            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.showToast(apiError2.getErrorMsg());
            }
        }, loadingListener);

        request = presenter.loadOtherFilter();
    }

    /**
     * Builds the two-level popup used by both area and capability: a first-level list, the checked
     * entry's second-level list, and Clear and Confirm buttons. Edits are made in each entry's
     * getSelectedSecondList, while selectedList holds the confirmed wrappers. On opening, every
     * entry is reset from those wrappers, so edits left from an unconfirmed earlier opening are
     * dropped. filterList must be non-empty, which both callers check first.
     */
    private void showSelectionPopup(View anchorView, List<? extends BaseFactoryFilterInfo> filterList, List<BaseFactoryFilterInfo> selectedList, TextView titleText, ImageView titleIcon) {
        final int dividerHeight = DensityUtils.dpToPx(context, 8);
        // Does nothing while any popup is already showing, whichever tab opened it.
        if (popup == null || !popup.isShowing()) {
            View view = View.inflate(context, R.layout.factory_bility_filter_pop_layout, null);
            PopupBuilder.PopupOptions popupOptions = new PopupBuilder.PopupOptions();
            popupOptions.focusable = false;
            popupOptions.anchor = anchorView;
            popupOptions.margin = DensityUtils.dpToPx(context, 5);
            popup = PopupBuilder.build(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, popupOptions, -1);
            // Closing restores the tab's closed look, coloured by whether a confirmed selection
            // exists.
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setTabState(titleText, titleIcon, false, EmptyCheckUtils.isListNotEmpty(selectedList));
                }
            });

            // A tap on the transparent area outside the content closes the popup without
            // confirming.
            view.findViewById(R.id.view_transparent).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismissPopup();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Index of the first first-level entry that has a confirmed selection. That entry
            // becomes the checked one whose second-level list is shown.
            int selectedPosition = -1;

            for (int i = 0; i < filterList.size(); i++) {
                BaseFactoryFilterInfo mTarget = filterList.get(i);
                mTarget.setCheck(false);

                // 设置已选中项
                boolean flag = false;
                int wrapperPosition = 0;
                int wrapperSize = selectedList.size();
                // Looks for the wrapper with this entry's id. Wrappers with an empty selection
                // never match.
                for (int number = 0; number < wrapperSize; number++) {
                    BaseFactoryFilterInfo mWrapper = selectedList.get(number);
                    if (EmptyCheckUtils.isListNotEmpty(mWrapper.getSelectedSecondList()) && mWrapper.getId() == mTarget.getId()) {
                        flag = true;
                        wrapperPosition = number;
                        break;
                    }
                }

                if (flag) {
                    // Only the first matching entry is checked, but later matching entries still
                    // get their selections restored below.
                    if (selectedPosition < 0) {
                        mTarget.setCheck(true);
                        selectedPosition = i;
                    }

                    BaseFactoryFilterInfo wrapper = selectedList.get(wrapperPosition);
                    for (BaseFactoryFilterInfo item : mTarget.getSelectedSecondList()) {
                        if (EmptyCheckUtils.isListNotEmpty(wrapper.getSelectedSecondList())) {
                            item.setCheck(wrapper.getSelectedSecondList().contains(item));
                        } else {
                            item.setCheck(false);
                        }
                    }

                    // Replaces the entry's working selection with the wrapper's confirmed items
                    // and marks each one checked. Example: a wrapper for id 3 holding areas [12,
                    // 15] leaves entry 3's selected list as [12, 15], both checked.
                    mTarget.getSelectedSecondList().clear();
                    for (BaseFactoryFilterInfo item : wrapper.getSelectedSecondList()) {
                        item.setCheck(true);
                    }
                    mTarget.getSelectedSecondList().addAll(wrapper.getSelectedSecondList());
                } else {
                    // No confirmed selection for this entry, so any unconfirmed picks left on it
                    // are unchecked and dropped.
                    for (BaseFactoryFilterInfo item : mTarget.getSelectedSecondList()) {
                        item.setCheck(false);
                    }
                    mTarget.getSelectedSecondList().clear();
                }
            }

            // With nothing confirmed, the first entry is checked and shown by default.
            if (selectedPosition < 0) {
                filterList.get(0).setCheck(true);
                selectedPosition = 0;
            }
            int finalSelectedPosition = selectedPosition;

            List<? extends BaseFactoryFilterInfo> secondFilters = null;
            List<BaseFactoryFilterInfo> selectedSecondFilterList = null;
            if (EmptyCheckUtils.isListNotEmpty(filterList)) {
                BaseFactoryFilterInfo firstFilter = filterList.get(finalSelectedPosition);
                secondFilters = firstFilter.getSecondList();
                selectedSecondFilterList = firstFilter.getSelectedSecondList();
            }

            // 一级标签列表
            RecyclerView firstRecyclerView = view.findViewById(R.id.rv_first);
            LinearLayoutManager firstLayoutManager = new LinearLayoutManager(context);
            firstLayoutManager.setOrientation(RecyclerView.VERTICAL);
            firstRecyclerView.setLayoutManager(firstLayoutManager);
            FactoryFilterFirstAdapter firstAdapter = new FactoryFilterFirstAdapter(context, filterList);
            firstRecyclerView.setAdapter(firstAdapter);

            // 二级标签列表
            RecyclerView secondRecyclerView = view.findViewById(R.id.rv_second);
            LinearLayoutManager secondLayoutManager = new LinearLayoutManager(context);
            secondLayoutManager.setOrientation(RecyclerView.VERTICAL);
            secondRecyclerView.setLayoutManager(secondLayoutManager);
            // Gives 8dp above the first second-level row and 8dp below every row, so rows sit 8dp
            // apart with 8dp at both ends.
            secondRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.top = dividerHeight;
                        outRect.bottom = dividerHeight;
                    } else {
                        outRect.top = 0;
                        outRect.bottom = dividerHeight;
                    }
                }
            });

            FactoryFilterAdapter secondAdapter = new FactoryFilterAdapter(context);
            secondRecyclerView.setAdapter(secondAdapter);
            secondAdapter.setData(secondFilters);
            // Hands the adapter the checked entry's own selected list, not a copy.
            secondAdapter.setSelectedList(selectedSecondFilterList);

            firstAdapter.setItemClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The row position is read from the clicked view's tag as an Integer. Clicking
                    // the entry that is already checked changes nothing.
                    int position = (int) v.getTag();
                    BaseFactoryFilterInfo filterInfo = filterList.get(position);
                    if (filterInfo.isCheck()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // Keeps exactly one first-level entry checked, then swaps the second-level
                    // list to the new entry's options and selection.
                    for (BaseFactoryFilterInfo item : filterList) {
                        item.setCheck(false);
                    }
                    filterInfo.setCheck(true);
                    firstAdapter.notifyDataSetChanged();

                    secondAdapter.setData(filterInfo.getSecondList());
                    secondAdapter.setSelectedList(filterInfo.getSelectedSecondList());

                    smoothScrollToItem(firstRecyclerView, firstLayoutManager, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // 清空
            view.findViewById(R.id.tv_clear).setOnClickListener(v -> clearCapabilitySelection(filterList, firstAdapter, secondAdapter, v));

            // 确定
            view.findViewById(R.id.tv_confirm).setOnClickListener(v -> confirmCapabilitySelection(selectedList, filterList, v));
            // Marks the tab as open while the popup is visible.
            setTabState(titleText, titleIcon, true, EmptyCheckUtils.isListNotEmpty(selectedList));

            // 先预滚动至首次选择的位置
            postScrollToItem(firstRecyclerView, firstLayoutManager, finalSelectedPosition);
        }
    }

    /**
     * Waits 200ms so the popup's list can lay out first; visible positions are needed by
     * smoothScrollToItem.
     */
    private void postScrollToItem(final RecyclerView firstRecyclerView, final LinearLayoutManager firstLayoutManager, final int finalSelectedPosition) {
        firstRecyclerView.postDelayed(() -> scrollToItemDelayed(firstRecyclerView, firstLayoutManager, finalSelectedPosition), 200);
    }

    private void scrollToItemDelayed(RecyclerView recyclerView, LinearLayoutManager layoutManager, int position) {
        smoothScrollToItem(recyclerView, layoutManager, position);
    }

    /**
     * Marks the category tab closed, highlighted only when a category id above 0 is confirmed.
     */
    private void onCategoryPopupDismissed() {
        setTabState(categoryText, categoryIcon, false, selectedCategoryId > 0);
    }

    /**
     * Clears the working selection on every entry, then re-checks the first entry as a fresh popup
     * would. The confirmed list is untouched until Confirm, so closing after Clear keeps the old
     * selection.
     */
    @SensorsDataInstrumented
    private static void clearCapabilitySelection(List<? extends BaseFactoryFilterInfo> filterList, FactoryFilterFirstAdapter firstAdapter, FactoryFilterAdapter secondAdapter, View mTarget) {
        for (BaseFactoryFilterInfo item : filterList) {
            item.setCheck(false);
            if (EmptyCheckUtils.isListNotEmpty(item.getSelectedSecondList())) {
                for (BaseFactoryFilterInfo subItem : item.getSelectedSecondList()) {
                    subItem.setCheck(false);
                }
                item.getSelectedSecondList().clear();
            }
        }

        List<? extends BaseFactoryFilterInfo> updatedFilters = null;
        List<BaseFactoryFilterInfo> updatedSelected = null;

        // Shows the first entry's second-level options with its now-empty selection.
        if (EmptyCheckUtils.isListNotEmpty(filterList)) {
            BaseFactoryFilterInfo first = filterList.get(0);
            first.setCheck(true);
            updatedFilters = first.getSecondList();
            updatedSelected = first.getSelectedSecondList();
        }

        firstAdapter.notifyDataSetChanged();
        secondAdapter.setData(updatedFilters);
        secondAdapter.setSelectedList(updatedSelected);

        SensorsDataAutoTrackHelper.trackViewOnClick(mTarget);
    }

    /**
     * Rebuilds the confirmed list from the entries' working selections and then reports the
     * result.
     */
    @SensorsDataInstrumented
    private void confirmCapabilitySelection(List<BaseFactoryFilterInfo> selectedTarget, List<? extends BaseFactoryFilterInfo> sourceList, View mTarget) {
        selectedTarget.clear();
        for (BaseFactoryFilterInfo item : sourceList) {
            if (EmptyCheckUtils.isListNotEmpty(item.getSelectedSecondList())) {
                // A wrapper holds its own ArrayList, so later Clear or edits to the live entry do
                // not change the confirmed selection. Entries with nothing chosen get no wrapper.
                BaseFactoryFilterInfo wrapper = new FilterInfoWrapper(FactoryFilterPanel.this, item);
                wrapper.setId(item.getId());
                wrapper.getSelectedSecondList().addAll(item.getSelectedSecondList());
                selectedTarget.add(wrapper);
            }
        }

        // selectedTarget is rebuilt before dismissPopup, so the dismiss listener colours the tab
        // from the new selection.
        dismissPopup();
        notifyFilterListener();
        SensorsDataAutoTrackHelper.trackViewOnClick(mTarget);
    }

    /**
     * Scrolls the first-level list so the target row comes into view, using 50dp as the row height
     * in its arithmetic.
     */
    private void smoothScrollToItem(RecyclerView recyclerView, LinearLayoutManager layoutManager, int targetPosition) {
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        // Below the last visible row: scrolls down one row more than the gap. Example: target 8
        // with last visible 5 scrolls by (8 - 5 + 1) × 50dp = 200dp.
        if (targetPosition > lastVisiblePosition) {
            // move down
            recyclerView.smoothScrollBy(0, (targetPosition - lastVisiblePosition + 1) * DensityUtils.dpToPx(context, 50f));
        } else {
            // bring the visible item towards the middle of the list
            View targetView = layoutManager.findViewByPosition(targetPosition);
            if (targetView != null) {
                // Moves the row's top to (300dp - 50dp) / 2 = 125dp from the list top. Example: a
                // row whose top is at 400dp scrolls by 275dp.
                final int Y_OFFSET = DensityUtils.dpToPx(context, 300f);
                recyclerView.smoothScrollBy(0, targetView.getTop() - (Y_OFFSET - DensityUtils.dpToPx(context, 50f)) / 2);
            }
        }
    }

    /**
     * Marks the other tab closed, highlighted when any filter id is confirmed.
     */
    private void onOtherFilterPopupDismissed() {
        setOtherTabState(false, EmptyCheckUtils.isListNotEmpty(selectedFilterIds));
    }

    /**
     * Only unchecks the entries; selectedFilterIds stays as it was until Confirm.
     */
    @SensorsDataInstrumented
    private void clearOtherFilterSelection(OtherFilterAdapter otherFilterAdapter, View mTarget) {
        for (OtherFilterEntity.FilterEntity item : otherFilters) {
            item._isCheck = false;
        }
        otherFilterAdapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(mTarget);
    }

    /**
     * Rebuilds the confirmed ids from the checked entries, in list order.
     */
    @SensorsDataInstrumented
    private void confirmOtherFilterSelection(View mTarget) {
        selectedFilterIds.clear();
        for (OtherFilterEntity.FilterEntity item : otherFilters) {
            if (item._isCheck) {
                selectedFilterIds.add(item.filterId);
            }
        }
        // The ids are rebuilt before dismissPopup, so the dismiss listener reads the new
        // selection.
        dismissPopup();
        notifyFilterListener();
        SensorsDataAutoTrackHelper.trackViewOnClick(mTarget);
    }

    /**
     * Passes the panel's own selection lists, not copies, so later confirms change lists the
     * listener may still hold.
     */
    private void notifyFilterListener() {
        if (filterConfirmListener != null) {
            filterConfirmListener.onFilterConfirmed(selectedCities, selectedCategoryId, selectedCapabilities, selectedFilterIds);
        }
    }

    /**
     * Nulling after dismiss lets the show methods' guard build a new popup next time.
     */
    private void dismissPopup() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            popup = null;
        }
    }

    /**
     * Checked style adds 6dp side padding; unchecked style removes all padding. In this class it
     * styles only the "all" header.
     */
    private void setCategoryItemStyle(boolean isChecked, TextView itemText) {
        if (isChecked) {
            itemText.setBackgroundResource(R.drawable.market_category_item_check_shape);
            itemText.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_selected));
            itemText.setPadding(DensityUtils.dpToPx(context, 6), 0, DensityUtils.dpToPx(context, 6), 0);
        } else {
            itemText.setBackgroundResource(R.drawable.market_category_item_uncheck_shape);
            itemText.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_unselect));
            itemText.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Open tabs always use the selected colour and the up arrow. Closed tabs use the red colour
     * and red arrow only when a selection exists.
     */
    private void setTabState(TextView label, ImageView indicator, boolean isOpen, boolean isSelected) {
        if (isOpen) {
            label.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_selected));
            indicator.setImageResource(R.drawable.ic_collection_red_up);
        } else {
            label.setTextColor(ContextCompat.getColor(context, isSelected ? R.color.main_tab_text_selected : R.color.sign_up_sms_code_btn_enable));
            indicator.setImageResource(isSelected ? R.drawable.ic_collection_red_down : R.drawable.ic_collection_down);
        }
    }

    /**
     * Same rule as setTabState, using tag icons; the red icon serves both the open and the
     * selected state.
     */
    private void setOtherTabState(boolean isOpen, boolean isSelected) {
        if (isOpen) {
            otherText.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_selected));
            otherIcon.setImageResource(R.drawable.ic_filter_tag_red);
        } else {
            otherText.setTextColor(ContextCompat.getColor(context, isSelected ? R.color.main_tab_text_selected : R.color.sign_up_sms_code_btn_enable));
            otherIcon.setImageResource(isSelected ? R.drawable.ic_filter_tag_red : R.drawable.ic_filter_tag_gray);
        }
    }

    /**
     * Builds a three-column category grid, headed by an "all" cell. Picking a cell confirms at
     * once, with no Confirm button.
     */
    private void showCategoryPopup(View anchorView) {
        if (popup == null || !popup.isShowing()) {
            View view = View.inflate(context, R.layout.market_category_pop_layout, null);
            PopupBuilder.PopupOptions popupOptions = new PopupBuilder.PopupOptions();
            popupOptions.focusable = false;
            popupOptions.anchor = anchorView;
            popupOptions.margin = DensityUtils.dpToPx(context, 5);
            popup = PopupBuilder.build(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, popupOptions, -1);
            popup.setOnDismissListener(() -> onCategoryPopupDismissed());

            view.findViewById(R.id.view_transparent).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismissPopup();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Example: selectedCategoryId 7 checks only the category with adCateId 7; an id of 0
            // checks none and styles "all" as checked.
            boolean unselected = selectedCategoryId <= 0;
            for (MarketCategoryEntity.Category category : categories) {
                category.isCheck = !unselected && selectedCategoryId == category.adCateId;
            }

            // Three equal cells after 16dp margins on each side and two 12dp gaps. At density 3 on
            // a 1080px screen, this gives (1080 - 96 - 72) / 3 = 304px.
            int itemWidth = (ScreenMetrics.screenWidth - DensityUtils.dpToPx(context, 16) * 2 - DensityUtils.dpToPx(context, 12) * 2) / 3;
            RecyclerView categoryRecyclerView = view.findViewById(R.id.rv_category);
            MarketCategoryAdapter2 categoryAdapter = new MarketCategoryAdapter2(context, itemWidth, categories);
            // Wraps the adapter so the "all" header occupies grid position 0, ahead of the
            // categories.
            HeaderFooterAdapter headerAdapter = new HeaderFooterAdapter(categoryAdapter);

            View headerView = View.inflate(context, R.layout.market_category_pop_header_layout, null);
            TextView allTab = headerView.findViewById(R.id.tv_all);
            LinearLayout.LayoutParams allTabParams = (LinearLayout.LayoutParams) allTab.getLayoutParams();
            allTabParams.width = itemWidth;
            allTab.setLayoutParams(allTabParams);
            setCategoryItemStyle(unselected, allTab);
            headerAdapter.addHeader(new HeaderViewHolder(headerView));

            categoryRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            categoryRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View mTarget, RecyclerView parent, RecyclerView.State state) {
                    // The header row gets no bottom spacing; every category row gets 6dp.
                    if (parent.getChildLayoutPosition(mTarget) == 0) {
                        return;
                    }

                    outRect.bottom = DensityUtils.dpToPx(context, 6);
                }
            });
            categoryRecyclerView.setAdapter(headerAdapter);
            categoryAdapter.setItemClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag is parsed from its string form into an index into categories.
                    int position = Integer.parseInt(v.getTag().toString());
                    MarketCategoryEntity.Category category = categories.get(position);
                    // Reports only a real change, but closes the popup in either case.
                    if (selectedCategoryId != category.adCateId) {
                        selectedCategoryId = category.adCateId;
                        notifyFilterListener();
                    }

                    dismissPopup();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            allTab.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Choosing "all" resets the id to 0 and reports only if a category was
                    // selected before.
                    if (selectedCategoryId > 0) {
                        selectedCategoryId = 0;
                        notifyFilterListener();
                    }
                    dismissPopup();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Runs even when a popup was already showing, so the category tab is marked open in that
        // case too.
        setTabState(categoryText, categoryIcon, true, selectedCategoryId > 0);
    }

    /**
     * Builds a three-column grid of other-filter tags. Checks made here are committed only by
     * Confirm.
     */
    private void showOtherFilterPopup(View anchorView) {
        if (popup == null || !popup.isShowing()) {
            View view = View.inflate(context, R.layout.factory_other_filter_pop_layout, null);
            PopupBuilder.PopupOptions popupOptions = new PopupBuilder.PopupOptions();
            popupOptions.focusable = false;
            popupOptions.anchor = anchorView;
            popupOptions.margin = DensityUtils.dpToPx(context, 5);
            popup = PopupBuilder.build(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, popupOptions, -1);
            popup.setOnDismissListener(() -> onOtherFilterPopupDismissed());

            view.findViewById(R.id.view_transparent).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismissPopup();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Restores each check from the confirmed ids, dropping checks left from an unconfirmed
            // earlier opening.
            for (OtherFilterEntity.FilterEntity item : otherFilters) {
                item._isCheck = selectedFilterIds.contains(item.filterId);
            }

            RecyclerView otherFilterRecycler = view.findViewById(R.id.rv_other_filter);
            OtherFilterAdapter otherFilterAdapter = new OtherFilterAdapter(context, otherFilters);
            otherFilterRecycler.setLayoutManager(new GridLayoutManager(context, 3));
            otherFilterRecycler.addItemDecoration(new SidesSpacingItemDecoration(DensityUtils.dpToPx(context, 4), DensityUtils.dpToPx(context, 8)));
            otherFilterRecycler.setAdapter(otherFilterAdapter);

            // 清空
            view.findViewById(R.id.tv_clear).setOnClickListener(v -> clearOtherFilterSelection(otherFilterAdapter, v));

            // 确定
            view.findViewById(R.id.tv_confirm).setOnClickListener(v -> confirmOtherFilterSelection(v));
        }
        // Runs even when a popup was already showing, so the other tab is marked open in that case
        // too.
        setOtherTabState(true, EmptyCheckUtils.isListNotEmpty(selectedFilterIds));
    }

    /**
     * Receives all four confirmed selections together, whichever tab changed.
     */
    public interface FilterConfirmListener {
        void onFilterConfirmed(List<BaseFactoryFilterInfo> cities, int categoryId, List<BaseFactoryFilterInfo> productionCapabilities, List<String> otherFilterIds);
    }
}
