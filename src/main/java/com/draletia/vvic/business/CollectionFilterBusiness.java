/*
 * Drives the filter bar of a collection list: four buttons (sort status, favourite day, category,
 * city) each open a drop-down popup, and choices there update the button label and style, the
 * fields sortType, favoriteDay, categoryId and cityCode, and the registered FilterListener.
 * Markets and favourite days are loaded on construction; categories only once loadCategories
 * succeeds. Each popup follows one cycle: opening sets the open button style through
 * setFilterButtonStyle, and its dismiss or close callback restores the idle style.
 */
package com.draletia.vvic.business;

import android.content.Context;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CollectionCategoryAdapter;
import com.draletia.vvic.adapter.CollectionCityFilterAdapter;
import com.draletia.vvic.adapter.CollectionFavDayFilterAdapter;
import com.draletia.vvic.entity.CollectionCategoryEntity;
import com.draletia.vvic.entity.CollectionFavoriteDayEntity;
import com.draletia.vvic.entity.DistributeMarketEntity;
import com.draletia.vvic.manager.DistributeMarketManager;
import com.draletia.vvic.mvp.presenter.CollectionCategoryPresenter;
import com.draletia.vvic.mvp.presenter.CollectionFavoriteDayPresenter;
import decoration.ItemClickListener;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import popup.PopupBuilder;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CollectionFilterBusiness {

    @Bind(R.id.ll_status_bg)
    View mStatusBgLayout;
    @Bind(R.id.ll_status)
    View mStatusLayout;
    @Bind(R.id.tv_status)
    TextView mStatusTv;
    @Bind(R.id.iv_status)
    ImageView mStatusIv;

    @Bind(R.id.ll_fav_day_bg)
    View mFavDayBgLayout;
    @Bind(R.id.ll_fav_day)
    View mFavDayLayout;
    @Bind(R.id.tv_fav_day)
    TextView mFavDayTv;
    @Bind(R.id.iv_fav_day)
    ImageView mFavDayIv;

    @Bind(R.id.ll_category_bg)
    View mCategoryBgLayout;
    @Bind(R.id.ll_category)
    View mCategoryLayout;
    @Bind(R.id.tv_category)
    TextView mCategoryTv;
    @Bind(R.id.iv_category)
    ImageView mCategoryIv;

    @Bind(R.id.ll_city_bg)
    View mCityBgLayout;

    @Bind(R.id.ll_city)
    View mCityLayout;
    @Bind(R.id.tv_city)
    TextView mCityTv;
    @Bind(R.id.iv_city)
    ImageView mCityIv;

    /**
     * Must be a BaseActivity, because both loaders cast it to one when building their presenters.
     */
    private Context context;

    /**
     * The show methods build a new popup whenever the field is null or its popup is no longer
     * showing, so each opening inflates a fresh layout reflecting the current selection.
     */
    private PopupWindow statusPopup;
    private PopupWindow favDayPopup;
    private PopupWindow cityPopup;
    /**
     * Created once in setupFilters and reused for every opening; it reports clicks, showing and
     * closing back through CategoryPopupListener.
     */
    private CategoryPopupWindow categoryPopup;

    // 选中的类型
    private int sortType = SORT_UP;
    // 选中的id
    private String favoriteDay;
    /**
     * cityCode and favoriteDay stay null until the user picks a value, and favoriteDay and
     * categoryId return to null when the selected item is tapped again; loadCategories sends
     * sortType, cityCode and favoriteDay as request parameters.
     */
    private String cityCode;
    private String categoryId;
    // 站点、分类和收藏日列表
    private List<DistributeMarketEntity.Market> markets;
    private List<CollectionCategoryEntity.Group> categories;
    /**
     * Each list is null (or empty for markets) until loaded, and a button whose list is empty
     * shows a toast instead of opening its popup.
     */
    private List<CollectionFavoriteDayEntity.RecordListBean> favDays;

    public static final int SORT_DOWN = 0;
    /**
     * SORT_UP is the default, so the status popup highlights the up row until a down choice is
     * made.
     */
    public static final int SORT_UP = 1;

    private FilterListener listener;

    /**
     * Kept so that a repeated loadFavoriteDays cancels the in-flight request before starting
     * another, leaving only the newest result to set favDays.
     */
    private AsyncSubscription favDayRequest;

    public interface FilterListener {
        void onSortChanged(int sortType);

        void onFavDayChanged(String favoriteDay);

        void onCityChanged(DistributeMarketEntity.Market city);

        void onCategoryChanged(String cateId);
    }

    /**
     * Binding has to happen before setupFilters, since the popup callbacks registered there write
     * to the bound views; the favourite-day request starts here, so favDays may still be null when
     * the user first taps its button.
     */
    public CollectionFilterBusiness(Context context, View view) {
        this.context = context;
        ButterKnife.bind(this, view);
        setupFilters();
    }

    /**
     * Single-select toggle over one list of level-3 children: tapping the selected child clears it
     * and resets the label, tapping another selects it and stores its tcid. Example: children A, B
     * with B selected; clickPosition 1 deselects B and sets categoryId to null, while
     * clickPosition 0 selects A, clears B and sets categoryId to A.tcid. Because several level-3
     * lists can be expanded at once, the second loop clears the isSelect flags in every other
     * expanded list as well.
     */
    private void updateCategorySelection(List<CollectionCategoryEntity.Child> children, int clickPosition,
                                         CollectionCategoryAdapter adapter,
                                         LinearLayout level3Layout) {
        // 更新数据源
        for (int i = 0; i < children.size(); i++) {
            CollectionCategoryEntity.Child child = children.get(i);
            if (i == clickPosition) {
                if (child.isSelect) {
                    child.isSelect = false;
                    categoryId = null;
                    mCategoryTv.setText(context.getString(R.string.collection_category));
                } else {
                    child.isSelect = true;
                    categoryId = child.tcid;
                    mCategoryTv.setText(child.name);
                }
            } else {
                child.isSelect = false;
            }
        }

        // 更新所有其他已经展开的三级分类
        for (int i = 0; i < level3Layout.getChildCount(); i++) {
            View v = level3Layout.getChildAt(i);
            // Only MeasureRecyclerView children carry adapters; other views in the layout are
            // skipped, and the tapped list's adapter is left alone because the first loop already
            // updated it.
            if (v instanceof MeasureRecyclerView) {
                CollectionCategoryAdapter a = (CollectionCategoryAdapter) ((MeasureRecyclerView) v).getAdapter();
                if (a != null && a != adapter) {
                    for (CollectionCategoryEntity.Child c : a.getChildren()) {
                        c.isSelect = false;
                    }
                }
            }
        }
    }

    /**
     * Gives a filter button one of three looks: isPopup true draws the open state (tab background
     * behind the button, up arrow, neutral text) and ignores isAble; otherwise the button is
     * closed and isAble picks the highlighted or the neutral background, text colour and down
     * arrow. Callers pass isAble true for status and city, and a has-selection test for favourite
     * day and category.
     */
    private void setFilterButtonStyle(boolean isPopup, boolean isAble,
                                      View bgLayout, View layout, TextView tv, ImageView iv) {
        if (isPopup) {
            bgLayout.setBackgroundResource(R.drawable.common_shape_corners_top_15dp_f5f5f5);
            layout.setBackground(null);
            tv.setTextColor(ContextCompat.getColor(context, R.color.sign_up_sms_code_btn_unable));
            iv.setImageResource(R.drawable.ic_collection_up);
        } else {
            bgLayout.setBackground(null);
            layout.setBackgroundResource(isAble ? R.drawable.common_shape_corners15dp_ffe8ec : R.drawable.common_shape_corners15dp_f5f5f5);
            tv.setTextColor(ContextCompat.getColor(context, isAble ? R.color.main_tab_text_selected : R.color.sign_up_sms_code_btn_unable));
            iv.setImageResource(isAble ? R.drawable.ic_collection_red_down : R.drawable.ic_collection_down);
        }
    }

    /**
     * Acts only on a popup that is showing, then drops the reference so the next open builds a new
     * one; dismissing fires the popup's dismiss listener, which resets the button style.
     */
    private void dismissCityPopup() {
        if (cityPopup != null && cityPopup.isShowing()) {
            cityPopup.dismiss();
            cityPopup = null;
        }
    }

    private void dismissFavDayPopup() {
        if (favDayPopup != null && favDayPopup.isShowing()) {
            favDayPopup.dismiss();
            favDayPopup = null;
        }
    }

    private void dismissStatusPopup() {
        if (statusPopup != null && statusPopup.isShowing()) {
            statusPopup.dismiss();
            statusPopup = null;
        }
    }

    /**
     * Builds the sort popup only when none is showing, so taps on the button while it is open do
     * nothing. The up row, the down row and the transparent area around the menu share
     * StatusClickListener, which tells them apart by view id.
     */
    private void showStatusPopup(View anchorView) {
        if (statusPopup == null || !statusPopup.isShowing()) {
            View dropDownMenuView = View.inflate(context, R.layout.collection_status_pop_layout, null);

            PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
            options.anchor = anchorView;
            options.focusable = false;
            options.yOffset = DensityUtils.dp2px(context, 5.0F);
            statusPopup = PopupBuilder.build(dropDownMenuView, -1, -1, options, -1);

            // 找到ID，并设置点击事件
            View mPopBgLayout = dropDownMenuView.findViewById(R.id.ll_status_pop_bg);
            mPopBgLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.divider_color));
            View mDividerView = dropDownMenuView.findViewById(R.id.view_divider);
            mDividerView.setVisibility(View.GONE);
            RelativeLayout mUpLayout = dropDownMenuView.findViewById(R.id.rl_up);
            RelativeLayout mDownLayout = dropDownMenuView.findViewById(R.id.rl_down);
            View mTransView = dropDownMenuView.findViewById(R.id.view_transparent);
            mUpLayout.setOnClickListener(new StatusClickListener());
            mDownLayout.setOnClickListener(new StatusClickListener());
            mTransView.setOnClickListener(new StatusClickListener());
            statusPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setFilterButtonStyle(false, true, mStatusBgLayout, mStatusLayout, mStatusTv, mStatusIv);
                }
            });

            TextView mUpTv = dropDownMenuView.findViewById(R.id.tv_up);
            TextView mDownTv = dropDownMenuView.findViewById(R.id.tv_down);
            ImageView mUpIv = dropDownMenuView.findViewById(R.id.iv_up);
            ImageView mDownIv = dropDownMenuView.findViewById(R.id.iv_down);

            // Highlights the row matching the current sortType and shows only its check icon; for
            // example SORT_DOWN colours the down text and shows iv_down while hiding iv_up.
            mUpTv.setTextColor(ContextCompat.getColor(context, sortType == SORT_UP ? R.color.main_tab_text_selected : R.color.sign_up_sms_code_btn_enable));
            mUpIv.setVisibility(sortType == SORT_UP ? View.VISIBLE : View.GONE);
            mDownTv.setTextColor(ContextCompat.getColor(context, sortType == SORT_UP ? R.color.sign_up_sms_code_btn_enable : R.color.main_tab_text_selected));
            mDownIv.setVisibility(sortType == SORT_UP ? View.GONE : View.VISIBLE);

            // The button takes the open style while the popup is up; dismissing restores the
            // highlighted idle style through the listener registered above.
            setFilterButtonStyle(true, true, mStatusBgLayout, mStatusLayout, mStatusTv, mStatusIv);

        }
    }

    private void showFavDayPopup(View anchorView) {
        // Favourite days arrive asynchronously from loadFavoriteDays, so a tap before that request
        // succeeds, or after it returned nothing, only shows a toast.
        if (EmptyCheckUtils.isCollectionEmpty(favDays)) {
            ToastUtils.show(R.string.tips_no_fav_day_info);
            return;
        }

        if (favDayPopup == null || !favDayPopup.isShowing()) {
            View dropDownMenuView = View.inflate(context, R.layout.collection_fav_day_pop_layout, null);

            PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
            options.anchor = anchorView;
            options.focusable = false;
            options.yOffset = DensityUtils.dp2px(context, 5.0F);
            favDayPopup = PopupBuilder.build(dropDownMenuView, -1, -1, options, -1);

            // 找到ID，并设置点击事件
            View mTransView = dropDownMenuView.findViewById(R.id.view_transparent);
            mTransView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismissFavDayPopup();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            favDayPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Reads favoriteDay as already updated by selectFavDay, which assigns it
                    // before dismissing the popup.
                    boolean isAble = !TextUtils.isEmpty(favoriteDay);
                    setFilterButtonStyle(false, isAble, mFavDayBgLayout, mFavDayLayout, mFavDayTv, mFavDayIv);
                }
            });

            RecyclerView mFavDayRv = dropDownMenuView.findViewById(R.id.rv_fav_day);
            mFavDayRv.setLayoutManager(new LinearLayoutManager(context));
            CollectionFavDayFilterAdapter adapter = new CollectionFavDayFilterAdapter(context, favDays);
            mFavDayRv.setAdapter(adapter);
            // The adapter reports group and child indexes, which selectFavDay uses to find the
            // tapped item.
            adapter.setOnFavDaySelectListener(this::selectFavDay);

            setFilterButtonStyle(true, true, mFavDayBgLayout, mFavDayLayout, mFavDayTv, mFavDayIv);
        }
    }

    private void showCityPopup(View anchorView) {
        // markets is filled synchronously by loadMarkets and is empty when the market manager has
        // no markets, in which case only a toast is shown.
        if (EmptyCheckUtils.isCollectionEmpty(markets)) {
            ToastUtils.show(R.string.tips_no_city_info);
            return;
        }
        if (cityPopup == null || !cityPopup.isShowing()) {
            View dropDownMenuView = View.inflate(context, R.layout.collection_city_pop_layout, null);

            PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
            options.anchor = anchorView;
            options.focusable = false;
            options.yOffset = DensityUtils.dp2px(context, 5.0F);
            cityPopup = PopupBuilder.build(dropDownMenuView, -1, -1, options, -1);

            // 找到ID，并设置点击事件
            View mTransView = dropDownMenuView.findViewById(R.id.view_transparent);
            mTransView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismissCityPopup();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            cityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setFilterButtonStyle(false, true, mCityBgLayout, mCityLayout, mCityTv, mCityIv);
                }
            });

            RecyclerView mCityRv = dropDownMenuView.findViewById(R.id.rv_city);
            mCityRv.setLayoutManager(new LinearLayoutManager(context));
            CollectionCityFilterAdapter adapter = new CollectionCityFilterAdapter(context, markets);
            mCityRv.setAdapter(adapter);
            adapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // Keeps exactly one market checked: every flag is cleared before the tapped
                    // one is set.
                    for (DistributeMarketEntity.Market market : markets) {
                        market.isCheck = false;
                    }
                    DistributeMarketEntity.Market selectedMarket = markets.get(position);
                    selectedMarket.isCheck = true;
                    mCityTv.setText(selectedMarket.name);
                    dismissCityPopup();
                    // For the all-sites entry, code is whatever the Market constructor leaves,
                    // since loadMarkets sets only its name and isCheck.
                    cityCode = selectedMarket.code;
                    if (listener != null) {
                        listener.onCityChanged(selectedMarket);
                    }

                    // The all-sites entry is tracked under a fixed label rather than its display
                    // name.
                    if (position > 0) {
                        MinerixTracking.trackClick(context, "c_filter_site", selectedMarket.name);
                    } else {
                        MinerixTracking.trackClick(context, "c_filter_site", "全部");
                    }
                }
            });

            setFilterButtonStyle(true, true, mCityBgLayout, mCityLayout, mCityTv, mCityIv);
        }
    }


    /**
     * Requests the favourite-day groups and stores them in favDays on success; a null entity
     * leaves any earlier list in place, and an error only shows its message.
     */
    private void loadFavoriteDays() {
        if (favDayRequest != null) {
            favDayRequest.cancel();
        }

        favDayRequest = new CollectionFavoriteDayPresenter((BaseActivity) context,
                new ResultCallback<CollectionFavoriteDayEntity>() {

                    @Override
                    public void onError(ApiError2 apiError) {
                        ToastUtils.showError(apiError.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(CollectionFavoriteDayEntity entity) {
                        if (entity != null) {
                            favDays = entity.recordList;
                        }
                    }
                }, null).requestFavoriteDays();
    }

    /**
     * Markets are read from the market manager synchronously and favourite days are requested over
     * the network; the category popup is created once here, but categories themselves load only
     * through loadCategories.
     */
    private void setupFilters() {
        // 载入城市和收藏
        loadMarkets();
        loadFavoriteDays();
        // 初始化 CategoryPopupWindow
        categoryPopup = new CategoryPopupWindow(context, new CategoryPopupWindow.CategoryPopupListener() {

            @Override
            public void onCategoryClick(List<CollectionCategoryEntity.Child> children, int clickPosition,
                                        CollectionCategoryAdapter adapter, LinearLayout level3Layout) {
                updateCategorySelection(children, clickPosition, adapter, level3Layout);
                // Runs after updateCategorySelection so categoryId already reflects the tap: a
                // deselecting tap leaves it null and gives the neutral style.
                setFilterButtonStyle(false, categoryId != null,
                        mCategoryBgLayout, mCategoryLayout, mCategoryTv, mCategoryIv);
                if (listener != null) {
                    listener.onCategoryChanged(categoryId);
                }
            }

            @Override
            public void onPopupShown() {
                setFilterButtonStyle(true, true, mCategoryBgLayout, mCategoryLayout, mCategoryTv, mCategoryIv);
            }

            @Override
            public void onClose() {
                // Closing without a choice keeps the button highlighted as long as a category is
                // still selected.
                setFilterButtonStyle(false, categoryId != null, mCategoryBgLayout, mCategoryLayout, mCategoryTv, mCategoryIv);
            }
        });

        categoryPopup.setYOffset(DensityUtils.dp2px(context, 5.0F));
        categoryPopup.setBackgroundColor(ContextCompat.getColor(context, R.color.divider_color));
    }

    /**
     * Picking a row stores the new sortType, updates the label, closes the popup and notifies the
     * listener; the transparent backdrop only closes it, leaving sortType unchanged. Picking the
     * row that is already active still notifies the listener.
     */
    private class StatusClickListener implements View.OnClickListener {

        @SensorsDataInstrumented
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_up:
                    sortType = SORT_UP;
                    mStatusTv.setText(context.getString(R.string.collection_up_product));
                    // Dismissing before notifying means the button is back in its idle style by
                    // the time the listener reacts.
                    dismissStatusPopup();

                    if (listener != null) {
                        listener.onSortChanged(sortType);
                    }
                    break;
                case R.id.rl_down:
                    sortType = SORT_DOWN;
                    mStatusTv.setText(context.getString(R.string.collection_down_product));
                    dismissStatusPopup();

                    if (listener != null) {
                        listener.onSortChanged(sortType);
                    }
                    break;
                case R.id.view_transparent:
                    dismissStatusPopup();
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Rebuilds markets from the manager's list: each manager market's isCheck is reset first,
     * because markets holds those same objects and a city click sets the flag on them, then an
     * all-sites entry, checked, goes to index 0. Example: manager markets [X, Y] give [all-sites
     * (checked), X, Y]. With no manager markets the list stays empty and the city button only
     * shows a toast.
     */
    private void loadMarkets() {
        markets = new ArrayList<>();
        if (EmptyCheckUtils.isListNotEmpty(DistributeMarketManager.getInstance().getMarkets())) {
            for (DistributeMarketEntity.Market market : DistributeMarketManager.getInstance().getMarkets()) {
                market.isCheck = false; // 将 isCheck 设置为 false
            }
            markets.addAll(DistributeMarketManager.getInstance().getMarkets());

            DistributeMarketEntity.Market city = new DistributeMarketEntity.Market();
            city.name = "全部站点";
            city.isCheck = true;
            markets.add(0, city);
        }
    }

    /**
     * Toggles one item and clears every other item in all groups, so at most one favourite day is
     * selected: tapping the selected item clears favoriteDay and restores the default label;
     * tapping another selects it, stores its favoriteDay and shows its desc. i counts every entry
     * of favDays, including groups with an empty list, so groupPosition must index favDays
     * directly. Example: groups [G0 with 2 items, G1 with 1], call (1, 0) with nothing selected
     * selects G1's item and clears both G0 items.
     */
    private void selectFavDay(int groupPosition, int childPosition) {
        int groupSize = favDays.size();
        for (int i = 0; i < groupSize; ++i) {
            CollectionFavoriteDayEntity.RecordListBean recordListBean = favDays.get(i);
            if (EmptyCheckUtils.isListNotEmpty(recordListBean.list)) {
                List<CollectionFavoriteDayEntity.ListBean> list = recordListBean.list;

                int size = list.size();
                for (int j = 0; j < size; ++j) {
                    CollectionFavoriteDayEntity.ListBean item = list.get(j);
                    if (i == groupPosition && j == childPosition) {
                        if (item._isSelect_) {
                            item._isSelect_ = false;
                            favoriteDay = null;

                            mFavDayTv.setText(context.getString(R.string.str_collection_time));
                        } else {
                            item._isSelect_ = true;
                            favoriteDay = item.favoriteDay;

                            mFavDayTv.setText(item.desc);

                            // Only a new selection is tracked; clearing one is not.
                            MinerixTracking.trackClick(context, "c_favorite_time", item.favoriteDay);
                        }
                    } else {
                        item._isSelect_ = false;
                    }

                }
            }
        }

        // Dismissal comes after favoriteDay is settled, so the dismiss listener styles the button
        // from the new value; the listener receives null when the selection was cleared.
        dismissFavDayPopup();
        if (listener != null) {
            listener.onFavDayChanged(favoriteDay);
        }
    }

    /**
     * Only one listener is kept; a later call replaces it, and passing null stops notifications.
     */
    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.ll_status, R.id.ll_fav_day, R.id.ll_city, R.id.ll_category})
    public void filterClickAction(View view) {
        switch (view.getId()) {
            case R.id.ll_status:
                showStatusPopup(view);
                // 打点
                MinerixTracking.trackClick(context, "onsale", null);
                break;
            case R.id.ll_fav_day:
                showFavDayPopup(view);
                break;
            case R.id.ll_city:
                showCityPopup(view);
                break;
            case R.id.ll_category:
                if (EmptyCheckUtils.isListNotEmpty(categories)) {
                    categoryPopup.show(view, categories);
                } else {
                    ToastUtils.show(R.string.tips_no_category_filter_info);
                }
                // 打点
                MinerixTracking.trackClick(context, "category", null);
                break;
        }
    }

    /**
     * Requests the category tree for the current sort, city and favourite-day filters and replaces
     * categories on success; a null entity keeps the earlier list. Until a call succeeds, the
     * category button only shows a toast.
     */
    public void loadCategories() {
        new CollectionCategoryPresenter((BaseActivity) context,
                new ResultCallback<CollectionCategoryEntity>() {

                    @Override
                    public void onError(ApiError2 apiError) {
                        ToastUtils.showError(apiError.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(CollectionCategoryEntity entity) {
                        if (entity != null) {
                            categories = entity.cates;
                        }
                    }
                }, null).loadCollectionCategories(sortType, null, cityCode, favoriteDay);
    }

    public int getCurrentSortType() {
        return sortType;
    }

    /**
     * Clears both the selection and the loaded list, so the category button shows a toast until
     * loadCategories succeeds again; the label and non-highlighted style are restored, and the
     * listener is not notified.
     */
    public void resetCategoryFilter() {
        categoryId = null;
        categories = null;
        mCategoryTv.setText(context.getString(R.string.collection_category));
        setFilterButtonStyle(false, false, mCategoryBgLayout, mCategoryLayout, mCategoryTv, mCategoryIv);
    }
}
