/*
 * Drives the three filter tabs on the favourites screen: sale status, favourite day and product
 * category. The constructor wires the tab click handlers and starts the favourite-day request,
 * while categories are fetched only when loadCategories is called; the day and category tabs open
 * their popups only once their lists have loaded, and show a toast otherwise. Choices are kept in
 * selectedDay and selectedCategoryId, shown on the tab label and style through styleFilterButton,
 * and passed to the FilterCallback set with setFilterListener. Popups are kept in fields, and a
 * new one is inflated whenever the stored popup is absent or not showing.
 */
package com.draletia.vvic.globalSite.helper;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CollectionCategoryAdapter;
import com.draletia.vvic.adapter.CollectionFavDayFilterAdapter;
import com.draletia.vvic.business.CategoryPopupWindow;
import com.draletia.vvic.databinding.ActivityGlobalFavoritesBinding;
import com.draletia.vvic.databinding.GlobalFavoritesFilterTabBinding;
import com.draletia.vvic.entity.CollectionCategoryEntity;
import com.draletia.vvic.entity.CollectionFavoriteDayEntity;
import com.draletia.vvic.globalSite.activity.GlobalFavoritesActivity;
import com.draletia.vvic.mvp.presenter.CollectionCategoryPresenter;
import com.draletia.vvic.mvp.presenter.CollectionFavoriteDayPresenter;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.List;

import popup.PopupBuilder;
import toast.ToastUtils;

public class GlobalFavoritesFilterHelper {

    /**
     * Status codes passed to FilterCallback.onStatusChanged: SORT_UP when the up row of the status
     * popup is tapped, SORT_DOWN for the down row.
     */
    public static final int SORT_UP = 1;
    public static final int SORT_DOWN = 2;

    private GlobalFavoritesActivity activity;
    private ActivityGlobalFavoritesBinding binding;
    /**
     * May stay null; every call site checks it, so selections then only update this helper's own
     * state and labels.
     */
    private FilterCallback listener;

    private String sortOrder;
    // 选择的收藏时间
    private String selectedDay;
    // 选择的分类ID
    private String selectedCategoryId;
    // 收藏日期列表
    private List<CollectionFavoriteDayEntity.RecordListBean> dayRecords;
    // 分类信息
    private List<CollectionCategoryEntity.Group> categoryGroups;

    /**
     * Status and day popups; each is recreated when absent or not showing, and its dismiss helper
     * sets it back to null.
     */
    private PopupWindow statusPopup;
    private PopupWindow dayPopup;

    /**
     * Category popup built once in bindListeners and reused for every opening with the current
     * categoryGroups.
     */
    private CategoryPopupWindow categoryFilter;

    /**
     * Handle of the latest favourite-day request, cancelled before a new request replaces it.
     */
    private AsyncSubscription dayRequest;

    /**
     * onDaySelected and onCategorySelected receive null when the user taps the current choice
     * again to deselect it.
     */
    public interface FilterCallback {

        void onStatusChanged(int status);

        void onDaySelected(String day);

        void onCategorySelected(String tcid);
    }

    /**
     * The binding must already be inflated, because bindListeners attaches click handlers to its
     * three filter tabs and starts the favourite-day request right away.
     */
    public GlobalFavoritesFilterHelper(GlobalFavoritesActivity activity, ActivityGlobalFavoritesBinding binding) {
        this.activity = activity;
        this.binding = binding;
        bindListeners();
    }

    /**
     * 获取分类数据
     */
    public void loadCategories() {

        // Requests categories for the activity's current sale status and the selected favourite
        // day. Only a non-null response replaces categoryGroups; a null response or an error keeps
        // the previous groups, and an error also shows its message.
        new CollectionCategoryPresenter(activity, new ResultCallback<CollectionCategoryEntity>() {
            @Override
            public void onSuccess(CollectionCategoryEntity entity) {
                if (entity != null) {
                    categoryGroups = entity.cates;
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // 错误时直接显示错误信息
                ToastUtils.show(error.getErrorMsg());
            }
        }, null).loadCollectionCategories(activity.getSaleStatus(), null, "", selectedDay);
    }

    /**
     * 选中分类
     *
     * @param items       分类列表
     * @param position    选中的position
     * @param adapter     adapter
     * @param parentLayout 父布局
     */
    private void selectCategoryChild(List<CollectionCategoryEntity.Child> items, int position, CollectionCategoryAdapter adapter, LinearLayout parentLayout) {

        // Makes the tapped list single-select: the tapped child toggles and every other child in
        // the same list is cleared. Toggling updates selectedCategoryId and the tab label, e.g.
        // tapping the already selected child at position 2 clears it and resets the label to the
        // product type text.
        for (int index = 0; index < items.size(); index++) {
            CollectionCategoryEntity.Child child = items.get(index);
            if (index == position) {
                if (child.isSelect) {
                    // 如果点击的是之前选中的，则直接反选
                    child.isSelect = false;
                    selectedCategoryId = null;
                    binding.bottomInclude.labelText.setText(activity.getString(R.string.str_g_product_type));
                } else {
                    child.isSelect = true;
                    selectedCategoryId = child.tcid;
                    binding.bottomInclude.labelText.setText(child.name);
                }
            } else {
                child.isSelect = false;
            }
        }

        // Then clears the flags in every other category list under parentLayout, so at most one
        // child across all groups stays selected; the tapped adapter is skipped because the first
        // loop already handled its list.
        int childCount = parentLayout.getChildCount();

        // 遍历所有的分类子类列表
        for (int index = 0; index < childCount; index++) {

            View child = parentLayout.getChildAt(index);

            if (child instanceof MeasureRecyclerView) {
                // The cast assumes every MeasureRecyclerView in this layout is backed by a
                // CollectionCategoryAdapter.
                CollectionCategoryAdapter tempAdapter = (CollectionCategoryAdapter) ((MeasureRecyclerView) child).getAdapter();

                if (tempAdapter != null && tempAdapter != adapter) {
                    for (CollectionCategoryEntity.Child child2 : tempAdapter.getChildren()) {
                        child2.isSelect = false;
                    }
                }
            }
        }
    }

    /**
     * Applies one of three looks to a tab. Expanded: rounded-top content background, no title
     * background, up arrow. Collapsed with a selection: highlighted title, selected text colour,
     * red down arrow. Collapsed without one: grey title and plain down arrow. hasSelection is
     * ignored while expanded.
     */
    private void styleFilterButton(boolean isExpanded, boolean hasSelection, View content, View title, TextView label, ImageView icon) {
        if (isExpanded) {
            content.setBackgroundResource(R.drawable.common_shape_corners_top_15dp_f5f5f5);
            title.setBackground(null);
            label.setTextColor(ContextCompat.getColor(activity, R.color.sign_up_sms_code_btn_unable));
            icon.setImageResource(R.drawable.ic_collection_up);
        } else {
            content.setBackground(null);
            title.setBackgroundResource(hasSelection ? R.drawable.common_shape_corners15dp_ffe8ec : R.drawable.common_shape_corners15dp_f5f5f5);
            label.setTextColor(ContextCompat.getColor(activity,
                    hasSelection ? R.color.main_tab_text_selected : R.color.sign_up_sms_code_btn_unable));
            icon.setImageResource(hasSelection ? R.drawable.ic_collection_red_down : R.drawable.ic_collection_down);
        }
    }

    /**
     * 显示收藏日期Popup
     */
    @SensorsDataInstrumented
    private void showDayPopup(View parent) {

        // With no favourite days (not yet loaded, failed or empty) a toast replaces the popup, and
        // the click is still tracked before returning.
        if (EmptyCheckUtils.isCollectionEmpty(dayRecords)) {
            ToastUtils.show(activity.getString(R.string.str_g_no_fav_day_tips));
            SensorsDataAutoTrackHelper.trackViewOnClick(parent);
            return;
        }

        // 如果未显示，则显示
        if (dayPopup == null || !dayPopup.isShowing()) {
            View contentView = View.inflate(activity, R.layout.collection_fav_day_pop_layout, null);

            PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
            // Anchored to the tapped tab and built non-focusable.
            options.anchor = parent;
            options.focusable = false;
            dayPopup = PopupBuilder.create(contentView, -1, -1, options, -1);

            // 空白区域
            View transparentView = contentView.findViewById(R.id.view_transparent);

            // Tapping the transparent area outside the list closes the popup.
            transparentView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {

                    // 隐藏日期选择弹窗
                    dismissDayPopup();

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            // Restores the collapsed tab style whenever the popup closes, whatever closed it.
            dayPopup.setOnDismissListener(this::onDayPopupDismiss);

            RecyclerView recyclerView = contentView.findViewById(R.id.rv_fav_day);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            // A new adapter is built from dayRecords on each opening; its callback reports a group
            // index and a child index within that group.
            CollectionFavDayFilterAdapter adapter = new CollectionFavDayFilterAdapter(activity, dayRecords);
            recyclerView.setAdapter(adapter);
            adapter.setOnFavDaySelectListener(this::onDaySelected);

            GlobalFavoritesFilterTabBinding tempBinding = binding.footerInclude;
            // The tab keeps the expanded look while the popup is open.
            styleFilterButton(true, true,
                    tempBinding.contentLayout, tempBinding.headerLayout, tempBinding.labelText, tempBinding.iconImage);
        }

        // Reached both after opening and when the popup was already showing; in that case the tap
        // only gets tracked and the popup stays open.
        SensorsDataAutoTrackHelper.trackViewOnClick(parent);

    }

    private void showStatusPopup(View parent) {

        // Unlike the day tab, this popup needs no loaded data and opens whenever it is not already
        // showing.
        if (statusPopup == null || !statusPopup.isShowing()) {

            View contentView = View.inflate(activity, R.layout.collection_status_pop_layout, null);

            PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
            options.anchor = parent;
            options.focusable = false;
            statusPopup = PopupBuilder.create(contentView, -1, -1, options, -1);

            View allLayout = contentView.findViewById(R.id.ll_status_pop_bg);
            allLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.divider_color));

            View dividerView = contentView.findViewById(R.id.view_divider);
            dividerView.setVisibility(View.GONE);

            // One listener serves the up row, the down row and the transparent backdrop; it closes
            // the popup every time and reports a status only for the two rows.
            PopupDismissListener dismissListener = new PopupDismissListener();

            RelativeLayout upLayout = contentView.findViewById(R.id.rl_up);
            RelativeLayout downLayout = contentView.findViewById(R.id.rl_down);
            View transparentView = contentView.findViewById(R.id.view_transparent);

            upLayout.setOnClickListener(dismissListener);
            downLayout.setOnClickListener(dismissListener);
            transparentView.setOnClickListener(dismissListener);

            // Closing by any path returns the status tab to its collapsed look.
            statusPopup.setOnDismissListener(this::onStatusPopupDismiss);

            TextView upLabel = contentView.findViewById(R.id.tv_up);
            TextView downLabel = contentView.findViewById(R.id.tv_down);
            ImageView upIcon = contentView.findViewById(R.id.iv_up);
            ImageView downIcon = contentView.findViewById(R.id.iv_down);

            // The current status is marked: status 1 gives the up row the selected colour and its
            // icon, and any other value marks the down row instead.
            upLabel.setTextColor(ContextCompat.getColor(activity,
                    activity.getSaleStatus() == 1 ? R.color.main_tab_text_selected : R.color.sign_up_sms_code_btn_enable));

            upIcon.setVisibility(activity.getSaleStatus() == 1 ? View.VISIBLE : View.GONE);

            downLabel.setTextColor(ContextCompat.getColor(activity,
                    activity.getSaleStatus() == 1 ? R.color.sign_up_sms_code_btn_enable : R.color.main_tab_text_selected));

            downIcon.setVisibility(activity.getSaleStatus() == 1 ? View.GONE : View.VISIBLE);

            GlobalFavoritesFilterTabBinding tempBinding = binding.headerInclude;
            styleFilterButton(true, true,
                    tempBinding.contentLayout, tempBinding.headerLayout, tempBinding.labelText, tempBinding.iconImage);

        }
    }

    /**
     * The field becomes null only if the popup was showing, so a second call does nothing.
     */
    private void dismissDayPopup() {
        if (dayPopup != null && dayPopup.isShowing()) {
            dayPopup.dismiss();
            dayPopup = null;
        }
    }

    /**
     * Dismissing also runs onStatusPopupDismiss through the listener set when the popup was built.
     */
    private void dismissStatusPopup() {
        if (statusPopup != null && statusPopup.isShowing()) {
            statusPopup.dismiss();
            statusPopup = null;
        }
    }

    /**
     * Starts the favourite-day request before wiring the tabs. Categories are not requested here,
     * so the category tab shows its empty toast until loadCategories succeeds.
     */
    private void bindListeners() {

        loadFavoriteDays();

        // 收藏状态
        binding.headerInclude.getRoot().setOnClickListener(this::onStatusClick);

        // 收藏时间
        binding.footerInclude.getRoot().setOnClickListener(this::showDayPopup);

        // 收藏分类
        binding.bottomInclude.getRoot().setOnClickListener(this::onCategoryClick);

        // The category popup reports taps, opening and closing. Each callback restyles the
        // category tab, and a tap also forwards the new selectedCategoryId to the listener, null
        // after a deselect.
        categoryFilter = new CategoryPopupWindow(activity, new CategoryPopupWindow.CategoryPopupListener() {

            @Override
            public void onCategoryClick(List<CollectionCategoryEntity.Child> items, int position, CollectionCategoryAdapter adapter, LinearLayout parentLayout) {
                selectCategoryChild(items, position, adapter, parentLayout);
                styleFilterButton(false, selectedCategoryId != null,
                        binding.bottomInclude.contentLayout, binding.bottomInclude.headerLayout,
                        binding.bottomInclude.labelText, binding.bottomInclude.iconImage);
                if (listener != null) {
                    listener.onCategorySelected(selectedCategoryId);
                }
            }

            @Override
            public void onPopupShown() {
                styleFilterButton(true, true, binding.bottomInclude.contentLayout, binding.bottomInclude.headerLayout, binding.bottomInclude.labelText, binding.bottomInclude.iconImage);
            }

            @Override
            public void onClose() {
                styleFilterButton(false, selectedCategoryId != null, binding.bottomInclude.contentLayout, binding.bottomInclude.headerLayout, binding.bottomInclude.labelText, binding.bottomInclude.iconImage);
            }
        });
        categoryFilter.setAnimationStyle(DensityUtils.dp2px(activity, 5.0F));
        categoryFilter.setBackgroundColor(ContextCompat.getColor(activity, R.color.divider_color));

    }

    /**
     * Opens the status popup and records the tap in both trackers, with the Minerix event named
     * onsale.
     */
    @SensorsDataInstrumented
    private void onStatusClick(View view) {
        showStatusPopup(view);
        MinerixTracking.trackClick(activity, "onsale", null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCategoryClick(View view) {

        // Opens the category popup only when groups are loaded. Null or empty groups, which
        // includes the state after resetCategoryFilter, show a hint toast instead. The click is
        // tracked either way.
        if (EmptyCheckUtils.isListNotEmpty(categoryGroups)) {
            categoryFilter.show(view, categoryGroups);
        } else {
            ToastUtils.showRes(R.string.str_g_no_category_filter_info_tips);
        }

        MinerixTracking.trackClick(activity, "category", null);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    private void onDayPopupDismiss() {

        // After closing, the day tab stays highlighted only when a day is chosen.
        boolean hasSelection = !TextUtils.isEmpty(selectedDay);

        GlobalFavoritesFilterTabBinding tempBinding = binding.footerInclude;
        styleFilterButton(false, hasSelection,
                tempBinding.contentLayout, tempBinding.headerLayout, tempBinding.labelText, tempBinding.iconImage);

    }

    /**
     * Walks every group and child of dayRecords so only the tapped child (parentPosition,
     * childPosition) toggles and all others are cleared, which makes the choice single-select
     * across groups. For example, tapping group 1 child 0 selects it, stores its favoriteDay and
     * shows its desc on the tab; tapping it again clears selectedDay and restores the default
     * label. Groups with a null or empty list are skipped.
     */
    private void onDaySelected(int parentPosition, int childPosition) {
        int count = dayRecords.size();
        // 遍历所有的列表数据
        for (int index = 0; index < count; index++) {
            CollectionFavoriteDayEntity.RecordListBean info = dayRecords.get(index);
            // 如果列表不为空
            if (EmptyCheckUtils.isListNotEmpty(info.list)) {
                int childCount = info.list.size();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    CollectionFavoriteDayEntity.ListBean bean = info.list.get(childIndex);
                    if (index == parentPosition && childIndex == childPosition) {
                        // 如果点击的是之前选中的，则直接反选
                        if (bean._isSelect_) {
                            bean._isSelect_ = false;
                            this.selectedDay = null;
                            binding.footerInclude.labelText.setText(activity.getString(R.string.str_g_favorite_time));
                        } else {
                            bean._isSelect_ = true;
                            this.selectedDay = bean.favoriteDay;
                            binding.footerInclude.labelText.setText(bean.desc);
                            // Only a new selection is tracked, with the chosen day as the event
                            // value.
                            MinerixTracking.trackClick(activity, "c_favorite_time", bean.favoriteDay);
                        }
                    } else {
                        bean._isSelect_ = false;
                    }
                }
            }
        }
        // The popup closes after every tap, and the listener then gets the new day, or null after
        // a deselect.
        dismissDayPopup();
        if (listener != null) {
            listener.onDaySelected(this.selectedDay);
        }
    }

    /**
     * hasSelection is passed as true unconditionally, so the status tab keeps the highlighted look
     * after every close.
     */
    private void onStatusPopupDismiss() {

        GlobalFavoritesFilterTabBinding tempBinding = binding.headerInclude;
        styleFilterButton(false, true,
                tempBinding.contentLayout, tempBinding.headerLayout, tempBinding.labelText, tempBinding.iconImage);

    }

    /**
     * Can be set after construction; until then selections change only local state and labels and
     * are not reported.
     */
    public void setFilterListener(FilterCallback listener) {
        this.listener = listener;
    }

    /**
     * 加载收藏日期
     */
    private void loadFavoriteDays() {

        // Any earlier request is cancelled before the new one starts.
        if (dayRequest != null) {
            dayRequest.cancel();
        }

        // Only a non-null response replaces dayRecords; a null response or an error keeps the
        // previous list, and an error also shows its message.
        dayRequest = new CollectionFavoriteDayPresenter(activity, new ResultCallback<CollectionFavoriteDayEntity>() {
            @Override
            public void onSuccess(CollectionFavoriteDayEntity entity) {
                if (entity != null) {
                    dayRecords = entity.recordList;
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, null).requestFavoriteDays();

    }

    /**
     * 重置分类为空
     */
    public void resetCategoryFilter() {
        // Clears both the chosen category and the loaded groups, so the category tab shows its
        // no-data toast until loadCategories runs again, and resets the label and style to their
        // defaults. The listener is not notified.
        selectedCategoryId = null;
        categoryGroups = null;
        binding.bottomInclude.labelText.setText(activity.getString(R.string.str_g_product_type));
        styleFilterButton(false, false, binding.bottomInclude.contentLayout, binding.bottomInclude.headerLayout, binding.bottomInclude.labelText, binding.bottomInclude.iconImage);
    }

    /**
     * Every tap is tracked and closes the popup. The up and down rows also report the chosen status.
     */
    private class PopupDismissListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {

            // Dismissing first runs onStatusPopupDismiss, and only then is the status reported.
            dismissStatusPopup();
            if ((v.getId() == R.id.rl_up || v.getId() == R.id.rl_down) && listener != null) {
                listener.onStatusChanged(v.getId() == R.id.rl_up ? SORT_UP : SORT_DOWN);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }
    }
}
