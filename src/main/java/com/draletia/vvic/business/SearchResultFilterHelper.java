/*
 * Drives the market and category filter dropdowns of a search result screen. It fetches market,
 * category and deal-order-type lists for marketNavId through MarketNavInfoPresenter, caches them
 * in markets and categories, and shows each list in a popup anchored below a tab. While a popup is
 * open, the selection lives in the entities' isSelect flags. Confirming copies those flags into
 * selectedMarketIds or selectedThirds, rewrites the tab titles and reports comma-joined id strings
 * through FilterListener. Every use of the views handed over by the setters checks for null first,
 * so any view left unset is skipped.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.MarketAdapter2;
import com.draletia.vvic.adapter.OneCategoryAdapter;
import com.draletia.vvic.entity.CategoryEntity;
import com.draletia.vvic.entity.InfoByMarketNavIdEntity;
import com.draletia.vvic.entity.MarketEntity;
import com.draletia.vvic.entity.NewStyleFilterEntity;
import com.draletia.vvic.mvp.presenter.MarketNavInfoPresenter;
import com.draletia.vvic.ui.view.SearchResultTwoCategoryView;

import java.util.ArrayList;
import java.util.List;

import decoration.EdgeSpacingItemDecoration;
import popup.PopupBuilder;
import app.constants.ScreenMetrics;
import toast.ToastUtils;

public class SearchResultFilterHelper {

    /**
     * Receives confirmed results: onCategoryChanged after a category Confirm, onMarketIdsChanged
     * after a market Confirm with ids such as "3,7" or "" when none is chosen, and
     * onFilterStateChanged on every successful response that carries data.
     */
    public interface FilterListener {
        void onCategoryChanged(int categoryPid, int categoryTagId, String vcIds);
        void onMarketIdsChanged(String marketIds);
        void onFilterStateChanged(boolean showFilter);
    }

    private Context context;
    private String marketNavId;
    private FilterListener filterListener;

    /**
     * Cached markets, rebuilt from each successful response that has a non-empty market list;
     * MarketAdapter2 displays this same list, so isSelect flags set here show directly in the
     * grid.
     */
    private List<MarketEntity> markets = new ArrayList<>();
    private List<CategoryEntity> categories = new ArrayList<>();
    /**
     * Committed market ids; only applyMarketSelection writes them, so taps that are not confirmed
     * never reach this list.
     */
    private List<Integer> selectedMarketIds = new ArrayList<>();
    /**
     * Working count of flagged markets while the market popup is open, seeded from
     * selectedMarketIds and capped at 4 by onMarketItemClicked.
     */
    private int selectedMarketCount;
    /**
     * Set as a side effect of joinSelectedCategoryIds to the tag_id of the last committed third,
     * then passed to onCategoryChanged.
     */
    private int selectedCategoryTagId;
    private int selectedCategoryPid;
    /**
     * Committed third-level selection, used by showCategoryPopup through isCategorySelected to
     * restore flags when the popup is reopened.
     */
    private List<CategoryEntity.Third> selectedThirds = new ArrayList<>();

    /**
     * Each popup field is nulled by its dismiss helper, and the isShowing check in the show
     * methods stops a second popup from stacking on an open one.
     */
    private PopupWindow marketPopup;
    private PopupWindow categoryPopup;

    private View marketTopView;
    private View marketBottomView;
    private TextView marketTitleView;
    private ImageView marketArrowView;

    private View categoryTopView;
    private View categoryBottomView;
    private TextView categoryTitleView;
    private ImageView categoryArrowView;

    /**
     * Header copies of the tab title and arrow; they receive the same text and highlight as the
     * main tab views.
     */
    private TextView headerMarketTitleView;
    private ImageView headerMarketArrowView;

    private TextView headerCategoryTitleView;
    private ImageView headerCategoryArrowView;

    /**
     * Receives the confirmed category names, or the search hint, but only while searchKeyword is
     * empty.
     */
    private TextView searchInputView;

    private String searchKeyword;

    /**
     * Tags telling loadFilterData which popup to open and which empty-list toast to show; the
     * silent initial load passes 0, which matches neither.
     */
    private int marketRequestType = 1;
    private int categoryRequestType = 2;

    /**
     * Handle returned by the presenter for the latest request; each new request overwrites it, so
     * dismissing the loading dialog cancels only the most recent fetch.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestDisposable;
    private ServiceFilterPanel filterCallback;

    /**
     * Mirrors data.isShow == 1 from the latest response and stays false until one arrives.
     */
    private boolean showFilter = false;

    /**
     * The context must be a BaseActivity, because loadFilterData casts it. The silent fetch
     * started here usually fills both caches before the first tab tap.
     */
    public SearchResultFilterHelper(Context context, String marketNavId, FilterListener filterListener) {
        this.context = context;
        this.marketNavId = marketNavId;
        this.filterListener = filterListener;
        loadInitialData();
    }

    private void loadInitialData() {
        loadFilterData(true, null, 0);
    }

    /**
     * Fetches filter data. isSilent suppresses both the loading dialog and the popup opening, and
     * anchorView is used only when a popup is opened. Example: toggleMarketPopup with an empty
     * cache calls this with (false, tab, 1). If the response has markets, showMarketPopup(tab)
     * runs. Categories are refreshed too, but their popup stays closed because the type is not 2.
     */
    private void loadFilterData(boolean isSilent, View anchorView, int requestByType) {
        MarketNavInfoPresenter presenter = new MarketNavInfoPresenter((BaseActivity) context,
                new ResultCallback<InfoByMarketNavIdEntity>() {
                    @Override
                    public void onSuccess(InfoByMarketNavIdEntity data) {
                        if (data != null) {
                            showFilter = data.isShow == 1;
                            if (filterListener != null) {
                                filterListener.onFilterStateChanged(showFilter);
                            }
                            if (EmptyCheckUtils.isListNotEmpty(data.marketList)) {
                                // The old list is cleared only when the response has markets, so
                                // an empty response leaves the previous cache in place.
                                markets.clear();
                                for (InfoByMarketNavIdEntity.MarketListBean item : data.marketList) {
                                    MarketEntity marketEntity = new MarketEntity();
                                    marketEntity.bid = item.marketId;
                                    marketEntity.bname = item.marketName;
                                    markets.add(marketEntity);
                                }
                                if (!isSilent && EmptyCheckUtils.isListNotEmpty(markets) && requestByType == marketRequestType) {
                                    showMarketPopup(anchorView);
                                }
                            } else if (requestByType == marketRequestType) {
                                ToastUtils.showRes(R.string.m_physical_no_market_list_data);
                            }
                            if (EmptyCheckUtils.isListNotEmpty(data.categoryList)) {
                                // Replaced with the response's own entity objects, so isSelect
                                // flags set on earlier objects are dropped; showCategoryPopup
                                // rebuilds them from selectedThirds.
                                categories.clear();
                                categories.addAll(data.categoryList);
                                for (CategoryEntity category : categories) {
                                    if (category.list != null && category.list.size() != 0) {
                                        for (CategoryEntity.Second second : category.list) {
                                            List<CategoryEntity.Third> thirdList = second.catlist;
                                        }
                                    }
                                }
                                if (!isSilent && EmptyCheckUtils.isListNotEmpty(categories) && requestByType == categoryRequestType) {
                                    showCategoryPopup(anchorView);
                                }
                            } else if (requestByType == categoryRequestType) {
                                ToastUtils.showRes(R.string.m_physical_no_category_list_data);
                            }
                            // Deal order types are forwarded only if filterCallback is already set
                            // when the response arrives.
                            if (EmptyCheckUtils.isListNotEmpty(data.dealOrderTypeList)) {
                                updateDealOrderTypes(data.dealOrderTypeList);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        // Errors are toasted for silent loads too.
                        ToastUtils.show(error.getErrorMsg());
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {
                        ((BaseActivity) context).onDataReady();
                    }

                    @Override
                    public void hideLoading() {
                        // For user-triggered loads a cancellable message dialog is shown;
                        // dismissing it cancels the pending request through requestDisposable.
                        if (!isSilent) {
                            ((BaseActivity) context).showMessageDialog(context.getString(R.string.m_physical_loading_dialog_loading), true,
                                    dialog -> onLoadingDialogDismiss(dialog));
                        }
                    }

                    private void onLoadingDialogDismiss(DialogInterface dialog) {
                        if (requestDisposable != null) {
                            requestDisposable.cancel();
                        }
                    }
                });
        requestDisposable = presenter.requestInfoByMarketNavId(marketNavId);
    }

    /**
     * 显示品类弹窗，品类数据为空时先请求数据
     */
    public void toggleCategoryPopup(View anchorView) {
        // Opens the popup at once when the cache is non-empty; otherwise fetches, and the popup
        // opens from onSuccess when data arrives.
        if (EmptyCheckUtils.isListNotEmpty(categories)) {
            showCategoryPopup(anchorView);
        } else {
            loadFilterData(false, anchorView, categoryRequestType);
        }
    }

    /**
     * 显示市场弹窗，市场数据为空时先请求数据
     */
    public void toggleMarketPopup(View anchorView) {
        if (EmptyCheckUtils.isListNotEmpty(markets)) {
            showMarketPopup(anchorView);
        } else {
            loadFilterData(false, anchorView, marketRequestType);
        }
    }

    /**
     * Returns without doing anything while the category popup is already showing.
     */
    private void showCategoryPopup(final View view) {
        if (categoryPopup != null && categoryPopup.isShowing()) {
            return;
        }
        View contentView = View.inflate(context, R.layout.m_physical_search_result_category_pop_layout, null);
        // When the space below the anchor is under 360dp, the content is shrunk to that space
        // minus 59dp. Example: screen 2000px, anchor top at 1200px, density 3: space = 2000 - 1200
        // - 90 = 710px, which is under 1080px, so the content height becomes 710 - 177 = 533px.
        int height = getPopupHeight(view);
        if (height < DensityUtils.dp2px(context, 360.0f)) {
            LinearLayout llContent = contentView.findViewById(R.id.ll_content);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
            layoutParams.height = height - DensityUtils.dp2px(context, 59.0f);
            llContent.setLayoutParams(layoutParams);
        }
        PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
        options.focusable = false;
        options.anchorView = view;
        options.offset = DensityUtils.dp2px(context, 5.0f);
        categoryPopup = PopupBuilder.showPopup(contentView, -1, -1, options, -1);
        // Tab visuals are reset however the popup closes: by the mask, by Confirm, or by any other
        // dismissal.
        categoryPopup.setOnDismissListener(() -> resetCategoryViews());
        if (categoryTopView != null) {
            categoryTopView.setVisibility(View.VISIBLE);
        }
        if (categoryBottomView != null) {
            categoryBottomView.setVisibility(View.VISIBLE);
        }
        setTabHighlight(categoryTitleView, categoryArrowView, true);

        setTabHighlight(headerCategoryTitleView, headerCategoryArrowView, true);

        contentView.findViewById(R.id.view_transparent)
                .setOnClickListener(v -> onCategoryMaskClick(v));

        // 初始化选中状态
        int selectedIndex = 0;
        for (int i = 0; i < categories.size(); i++) {
            CategoryEntity category = categories.get(i);
            if (category.pid == selectedCategoryPid) {
                selectedIndex = i;
            } else {
                category.isSelect = false;
            }
        }
        categories.get(selectedIndex).isSelect = true;
        List<CategoryEntity.Second> secondList = categories.get(selectedIndex).list;
        // Third-level flags are restored only under the chosen first-level category; thirds under
        // other first-level categories keep whatever flags they already had.
        if (secondList != null && secondList.size() > 0) {
            for (CategoryEntity.Second second : secondList) {
                if (second.catlist != null && second.catlist.size() != 0) {
                    for (CategoryEntity.Third third : second.catlist) {
                        if (selectedThirds.size() > 0) {
                            third.isSelect = isCategorySelected(third);
                        } else {
                            third.isSelect = false;
                        }
                    }
                }
            }
        }

        final LinearLayout categoryContainer = contentView.findViewById(R.id.ll_container);
        final ScrollView scrollView = contentView.findViewById(R.id.sv);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_category_one);
        // A zero change duration lets notifyItemChanged redraw rows without the default change
        // animation.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final OneCategoryAdapter oneCategoryAdapter = new OneCategoryAdapter(context, categories);
        recyclerView.setAdapter(oneCategoryAdapter);

        // A first-level tap switches which second-level rows the container shows; third-level
        // flags are left as they are.
        oneCategoryAdapter.setOneCategoryItemClickListener(position -> onCategorySelected(
                oneCategoryAdapter, categoryContainer, scrollView, position));

        // Second-level rows are built only for the first-level category chosen above.
        if (secondList != null && secondList.size() > 0) {
            addSecondCategoryViews(secondList, categoryContainer);
        }
        ((TextView) contentView.findViewById(R.id.tv_confirm))
                .setOnClickListener(view1 -> onCategoryConfirmClick(view1));
        ((TextView) contentView.findViewById(R.id.tv_clear)).setOnClickListener(view1 -> onCategoryClearClick(categoryContainer, view1));
    }

    /**
     * Returns the screen height minus the anchor's top edge on screen and a 30dp margin; an anchor
     * near the bottom of the screen gives a small or negative value.
     */
    private int getPopupHeight(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return ScreenMetrics.screenHeight - location[1] - DensityUtils.dp2px(context, 30.0f);
    }

    /**
     * Adds one SearchResultTwoCategoryView per second-level entry, passing true only for the first
     * row; the third-level click handler is attached only when that entry has thirds.
     */
    private void addSecondCategoryViews(List<CategoryEntity.Second> secondList, LinearLayout container) {
        for (int i = 0; i < secondList.size(); i++) {
            CategoryEntity.Second second = secondList.get(i);
            SearchResultTwoCategoryView categoryView = new SearchResultTwoCategoryView(context);
            categoryView.setCategoryTwo(second.tag_name, i == 0);
            List<CategoryEntity.Third> thirdList = second.catlist;
            if (thirdList != null && thirdList.size() > 0) {
                categoryView.setCategoryThirdData(thirdList, position ->
                onThirdClicked(thirdList, categoryView, container, position));
            }
            container.addView(categoryView);
        }
    }

    private void onThirdClicked(List<CategoryEntity.Third> thirdList, SearchResultTwoCategoryView categoryView,
                                LinearLayout container, int position) {
        toggleThirdSelection(position, thirdList, categoryView, container);
    }


    /**
     * Deselecting refreshes only that item. Selecting an item with a vcid keeps other picks in the
     * same list, clears that list's first item if it has no vcid, and clears every other
     * second-level list in all first-level categories. Example: lists A [All, x, y] and B [z];
     * tapping x then y selects both, tapping z leaves only z, and tapping All leaves only All.
     */
    private void toggleThirdSelection(int position, List<CategoryEntity.Third> thirdList,
                                      SearchResultTwoCategoryView categoryView, LinearLayout container) {
        CategoryEntity.Third third = thirdList.get(position);
        if (third.isSelect) {
            third.isSelect = false;
            RecyclerView.Adapter<?> adapter = categoryView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
        } else {
            // Uses reference equality (second.catlist == thirdList) to find the list that was
            // tapped among all categories.
            if (!TextUtils.isEmpty(third.vcid)) {
                third.isSelect = true;
                for (CategoryEntity category : categories) {
                    if (category.list != null && category.list.size() != 0) {
                        for (CategoryEntity.Second second : category.list) {
                            if (second.catlist != null && second.catlist.size() != 0) {
                                if (second.catlist == thirdList) {
                                    if (TextUtils.isEmpty(second.catlist.get(0).vcid)) {
                                        second.catlist.get(0).isSelect = false;
                                    }
                                } else {
                                    for (CategoryEntity.Third third2 : second.catlist) {
                                        third2.isSelect = false;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // An item without a vcid becomes the only selected third across every category.
                for (CategoryEntity category : categories) {
                    if (category.list != null && category.list.size() != 0) {
                        for (CategoryEntity.Second second : category.list) {
                            if (second.catlist != null && second.catlist.size() != 0) {
                                for (CategoryEntity.Third third2 : second.catlist) {
                                    third2.isSelect = third2 == third;
                                }
                            }
                        }
                    }
                }
            }

            // All rows are refreshed because selecting an item may have cleared flags in other
            // second-level lists.
            int childCount = container.getChildCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    View childView = container.getChildAt(i);
                    if (childView instanceof SearchResultTwoCategoryView) {
                        RecyclerView.Adapter<?> adapter = ((SearchResultTwoCategoryView) childView).getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Tapping the already selected first-level item returns early. Otherwise the container is
     * rebuilt for the new category and scrolled to the top, so the first second-level row is
     * visible.
     */
    private void onCategorySelected(OneCategoryAdapter adapter, LinearLayout container,
                                    ScrollView scrollView, int position) {
        CategoryEntity category = categories.get(position);
        if (category.isSelect) {
            return;
        }
        for (CategoryEntity c : categories) {
            c.isSelect = c == category;
        }
        adapter.notifyDataSetChanged();
        container.removeAllViews();
        List<CategoryEntity.Second> secondList = category.list;
        if (secondList != null && secondList.size() > 0) {
            addSecondCategoryViews(category.list, container);
        }
        scrollView.scrollTo(0, 0);
    }

    /**
     * Clears every third flag and the committed pid, tag id and thirds, but neither updates the
     * titles nor calls the listener. Because selectedThirds is emptied here, reopening the popup
     * after a clear shows nothing selected even if Confirm was never pressed.
     */
    private void resetCategorySelection(LinearLayout container) {
        for (CategoryEntity category : categories) {
            if (category.list != null && category.list.size() != 0) {
                for (CategoryEntity.Second second : category.list) {
                    if (second.catlist != null && second.catlist.size() != 0) {
                        for (CategoryEntity.Third third : second.catlist) {
                            third.isSelect = false;
                        }
                    }
                }
            }
        }
        int childCount = container.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childView = container.getChildAt(i);
                if (childView instanceof SearchResultTwoCategoryView) {
                    RecyclerView.Adapter<?> adapter = ((SearchResultTwoCategoryView) childView).getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        selectedCategoryPid = 0;
        selectedCategoryTagId = 0;
        selectedThirds.clear();
    }

    /**
     * Collects every flagged third in list order; selectedCategoryPid ends as the pid of the last
     * one. Names are joined with 、 and the trailing mark is removed, so names "A" and "B" give
     * "A、B". With nothing flagged, the titles fall back to the default tab string and pid stays 0.
     */
    private void applyCategorySelection() {
        selectedThirds.clear();
        selectedCategoryPid = 0;
        StringBuilder stringBuilder = new StringBuilder();
        for (CategoryEntity category : categories) {
            if (category.list == null || category.list.size() == 0) {
                continue;
            }
            for (CategoryEntity.Second second : category.list) {
                if (second.catlist == null || second.catlist.size() == 0) {
                    continue;
                }
                for (CategoryEntity.Third third : second.catlist) {
                    if (third.isSelect) {
                        selectedThirds.add(third);
                        selectedCategoryPid = third.pid;
                        stringBuilder.append(third.vcname + "、");
                    }
                }
            }
        }
        if (stringBuilder.toString().endsWith("、")) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        if (selectedThirds.size() > 0) {
            if (categoryTitleView != null) {
                categoryTitleView.setText(stringBuilder.toString());
            }
            if (headerCategoryTitleView != null) {
                headerCategoryTitleView.setText(stringBuilder.toString());
            }
            if (TextUtils.isEmpty(searchKeyword) && searchInputView != null) {
                searchInputView.setText(stringBuilder.toString());
            }
        } else {
            if (categoryTitleView != null) {
                categoryTitleView.setText(R.string.m_physical_category_tab);
            }
            if (headerCategoryTitleView != null) {
                headerCategoryTitleView.setText(R.string.m_physical_category_tab);
            }
            if (TextUtils.isEmpty(searchKeyword) && searchInputView != null) {
                searchInputView.setText(R.string.m_physical_search_input_hint);
            }
        }
        // joinSelectedCategoryIds sets selectedCategoryTagId as a side effect, so it must run
        // before the listener reads that field.
        String categoryIds = joinSelectedCategoryIds();
        if (filterListener != null) {
            filterListener.onCategoryChanged(selectedCategoryPid, selectedCategoryTagId, categoryIds);
        }
    }

    /**
     * Mirrors showCategoryPopup: it has the same guard against stacking, the same height rule and
     * the same tab highlighting, using the market layout.
     */
    private void showMarketPopup(final View view) {
        if (marketPopup != null && marketPopup.isShowing()) {
            return;
        }
        View contentView = View.inflate(context, R.layout.m_physical_new_style_market_pop_layout, null);
        int height = getPopupHeight(view);
        if (height < DensityUtils.dp2px(context, 360.0f)) {
            FrameLayout flContent = contentView.findViewById(R.id.fl_content);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flContent.getLayoutParams();
            layoutParams.height = height - DensityUtils.dp2px(context, 59.0f);
            flContent.setLayoutParams(layoutParams);
        }
        PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
        options.focusable = false;
        options.anchorView = view;
        options.offset = DensityUtils.dp2px(context, 5.0f);
        marketPopup = PopupBuilder.showPopup(contentView, -1, -1, options, -1);
        marketPopup.setOnDismissListener(() -> resetMarketViews());
        if (marketTopView != null) {
            marketTopView.setVisibility(View.VISIBLE);
        }
        if (marketBottomView != null) {
            marketBottomView.setVisibility(View.VISIBLE);
        }
        setTabHighlight(marketTitleView, marketArrowView, true);

        setTabHighlight(headerMarketTitleView, headerMarketArrowView, true);

        contentView.findViewById(R.id.view_transparent)
                .setOnClickListener(v -> onMarketMaskClick(v));

        // The working count and flags are rebuilt from committed ids, so taps from an earlier open
        // that were never confirmed are discarded.
        selectedMarketCount = selectedMarketIds.size();
        for (MarketEntity market : markets) {
            market.isSelect = selectedMarketIds.contains(market.bid);
        }
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_market);
        recyclerView.getItemAnimator().setChangeDuration(0L);
        // Three-column grid with 4dp spacing between items.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.addItemDecoration(new EdgeSpacingItemDecoration(DensityUtils.dp2px(context, 4.0f),
        DensityUtils.dp2px(context, 4.0f)));
        MarketAdapter2 marketAdapter = new MarketAdapter2(context, markets);
        recyclerView.setAdapter(marketAdapter);
        marketAdapter.setOnMarketClickListener(position ->
        onMarketItemClicked(marketAdapter, position));
        ((TextView) contentView.findViewById(R.id.tv_confirm))
                .setOnClickListener(view1 -> onMarketConfirmClick(view1));
        ((TextView) contentView.findViewById(R.id.tv_clear)).setOnClickListener(view1 -> onMarketClearClick(marketAdapter, view1));
    }

    /**
     * Toggles one market. When 4 are already flagged, a tap on an unflagged one shows a toast and
     * changes nothing; a tap on a flagged one always unflags it and lowers the count.
     */
    private void onMarketItemClicked(MarketAdapter2 adapter, int position) {
        MarketEntity market = markets.get(position);
        if (market.isSelect) {
            market.isSelect = false;
            selectedMarketCount--;
        } else if (selectedMarketCount < 4) {
            market.isSelect = true;
            selectedMarketCount++;
        } else {
            ToastUtils.show("最多选择4个市场进行筛选");
            return;
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * Clears the flags and the working count only; selectedMarketIds and the listener are
     * untouched until Confirm.
     */
    private void clearMarketSelection(MarketAdapter2 adapter) {
        for (MarketEntity market : markets) {
            market.isSelect = false;
        }
        selectedMarketCount = 0;
        adapter.notifyDataSetChanged();
    }

    /**
     * Ids and names come out in the order of the markets list, not in tap order; an empty
     * selection restores the default tab title and reports "".
     */
    private void applyMarketSelection() {
        selectedMarketIds.clear();
        StringBuilder stringBuilder = new StringBuilder();
        for (MarketEntity market : markets) {
            if (market.isSelect) {
                selectedMarketIds.add(market.bid);
                stringBuilder.append(market.bname + "、");
            }
        }
        if (stringBuilder.toString().endsWith("、")) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        if (selectedMarketIds.size() > 0) {
            if (marketTitleView != null) {
                marketTitleView.setText(stringBuilder.toString());
            }
            if (headerMarketTitleView != null) {
                headerMarketTitleView.setText(stringBuilder.toString());
            }
        } else {
            if (marketTitleView != null) {
                marketTitleView.setText(R.string.m_physical_market_tab);
            }
            if (headerMarketTitleView != null) {
                headerMarketTitleView.setText(R.string.m_physical_market_tab);
            }
        }
        if (filterListener != null) {
            filterListener.onMarketIdsChanged(joinSelectedMarketIds());
        }
    }

    /**
     * Highlighting sets the red up arrow and the highlight text color; false restores the down
     * arrow and the title color. Null views are skipped.
     */
    private void setTabHighlight(TextView titleView, ImageView arrowView, boolean highlight) {
        if (arrowView != null) {
            arrowView.setImageResource(highlight ? R.drawable.ic_collection_red_up : R.drawable.ic_collection_down);
        }
        if (titleView != null) {
            titleView.setTextColor(context.getResources()
                    .getColor(highlight ? R.color.lib_base_color_f41a51 : R.color.lib_base_color_title));
        }
    }

    /**
     * Runs from the category popup's dismiss listener and hides the marker views shown by
     * showCategoryPopup.
     */
    private void resetCategoryViews() {
        if (categoryTopView != null) {
            categoryTopView.setVisibility(View.GONE);
        }
        if (categoryBottomView != null) {
            categoryBottomView.setVisibility(View.GONE);
        }
        setTabHighlight(categoryTitleView, categoryArrowView, false);

        setTabHighlight(headerCategoryTitleView, headerCategoryArrowView, false);

    }

    /**
     * Runs from the market popup's dismiss listener and undoes what showMarketPopup did to the tab
     * views.
     */
    private void resetMarketViews() {
        if (marketTopView != null) {
            marketTopView.setVisibility(View.GONE);
        }
        if (marketBottomView != null) {
            marketBottomView.setVisibility(View.GONE);
        }
        setTabHighlight(marketTitleView, marketArrowView, false);

        setTabHighlight(headerMarketTitleView, headerMarketArrowView, false);

    }

    /**
     * A committed third without a vcid matches only thirds without a vcid that have the same
     * tag_id; one with a vcid matches by equal vcid. Example: committed (vcid "", tag 5) matches
     * (vcid "", tag 5) but not (vcid "11", tag 5).
     */
    private boolean isCategorySelected(CategoryEntity.Third third) {
        for (CategoryEntity.Third selectedThird : selectedThirds) {
            if (TextUtils.isEmpty(selectedThird.vcid)) {
                if (TextUtils.isEmpty(third.vcid) && third.tag_id == selectedThird.tag_id) {
                    return true;
                }
            } else if (!TextUtils.isEmpty(third.vcid) && third.vcid.equals(selectedThird.vcid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins the committed ids with commas: [3, 7] gives "3,7", and an empty list gives "".
     */
    private String joinSelectedMarketIds() {
        StringBuilder builder = new StringBuilder();
        for (Integer id : selectedMarketIds) {
            builder.append(id);
            builder.append(",");
        }
        if (builder.toString().endsWith(",")) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Thirds without a vcid add nothing to the string but still set selectedCategoryTagId, which
     * ends as the last third's tag_id. Example: thirds (vcid "11", tag 2) and (vcid "12", tag 4)
     * give "11,12" and tag id 4.
     */
    private String joinSelectedCategoryIds() {
        StringBuilder mVcIds = new StringBuilder();
        for (CategoryEntity.Third data : selectedThirds) {
            selectedCategoryTagId = data.tag_id;
            if (!TextUtils.isEmpty(data.vcid)) {
                mVcIds.append(data.vcid);
                mVcIds.append(",");
            }
        }
        if (mVcIds.toString().endsWith(",")) {
            mVcIds.deleteCharAt(mVcIds.length() - 1);
        }
        return mVcIds.toString();
    }

    /**
     * Stays false until a response arrives.
     */
    public boolean isShowFilter() {
        return showFilter;
    }

    /**
     * The top and bottom market views are made visible while the market popup is open and hidden
     * again by resetMarketViews.
     */
    public void setMarketTopView(View marketTopView) {
        this.marketTopView = marketTopView;
    }

    public void setMarketBottomView(View marketBottomView) {
        this.marketBottomView = marketBottomView;
    }

    public void setMarketTitleView(TextView marketTitleView) {
        this.marketTitleView = marketTitleView;
    }

    public void setMarketArrowView(ImageView marketArrowView) {
        this.marketArrowView = marketArrowView;
    }

    /**
     * The category top and bottom views follow the category popup the same way.
     */
    public void setCategoryTopView(View categoryTopView) {
        this.categoryTopView = categoryTopView;
    }

    public void setCategoryBottomView(View categoryBottomView) {
        this.categoryBottomView = categoryBottomView;
    }

    public void setCategoryTitleView(TextView categoryTitleView) {
        this.categoryTitleView = categoryTitleView;
    }

    public void setCategoryArrowView(ImageView categoryArrowView) {
        this.categoryArrowView = categoryArrowView;
    }

    public void setHeaderMarketTitleView(TextView marketTitleView) {
        this.headerMarketTitleView = marketTitleView;
    }

    public void setHeaderMarketArrowView(ImageView marketArrowView) {
        this.headerMarketArrowView = marketArrowView;
    }

    public void setHeaderCategoryTitleView(TextView categoryTitleView) {
        this.headerCategoryTitleView = categoryTitleView;
    }

    public void setHeaderCategoryArrowView(ImageView categoryArrowView) {
        this.headerCategoryArrowView = categoryArrowView;
    }

    /**
     * Must be set before the response arrives; updateDealOrderTypes forwards only when this is
     * non-null and does not keep the list for later.
     */
    public void setFilterCallback(ServiceFilterPanel callback) {
        this.filterCallback = callback;
    }

    /**
     * Builds a new, unselected Service for each deal order type, copying its name and type into
     * serviceName and tag.
     */
    private void updateDealOrderTypes(List<InfoByMarketNavIdEntity.DealOrderTypeListBean> dealOrderTypes) {
        NewStyleFilterEntity.Service service;
        List<NewStyleFilterEntity.Service> services = new ArrayList<>();
        for (InfoByMarketNavIdEntity.DealOrderTypeListBean type : dealOrderTypes) {
            service = new NewStyleFilterEntity.Service();
            service.isSelect = false;
            service.serviceName = type.dealOrderTypeName;
            service.tag = type.dealOrderType;
            services.add(service);
        }
        if (filterCallback != null) {
            filterCallback.setServices(services);
        }
    }

    /**
     * Each click handler carries SensorsDataInstrumented and ends with trackViewOnClick, so the
     * analytics SDK records the click after the handler's own work.
     */
    @SensorsDataInstrumented
    private void onMarketMaskClick(View v) {
        dismissMarketPopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onMarketConfirmClick(View v) {
        // Dismissing first lets the dismiss listener reset the highlight; applyMarketSelection
        // then writes the new title text.
        dismissMarketPopup();
        applyMarketSelection();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onMarketClearClick(MarketAdapter2 adapter, View v) {
        clearMarketSelection(adapter);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCategoryMaskClick(View v) {
        dismissCategoryPopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCategoryConfirmClick(View v) {
        // The same order as the market Confirm: reset the highlight through dismissal, then apply
        // the titles and notify.
        dismissCategoryPopup();
        applyCategorySelection();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCategoryClearClick(LinearLayout container, View v) {
        resetCategorySelection(container);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Nulling the field after dismiss makes the next show build a fresh popup; a click while no
     * popup is showing does nothing.
     */
    private void dismissMarketPopup() {
        if (marketPopup != null && marketPopup.isShowing()) {
            marketPopup.dismiss();
            marketPopup = null;
        }
    }

    /**
     * Same contract as dismissMarketPopup, for the category popup.
     */
    private void dismissCategoryPopup() {
        if (categoryPopup != null && categoryPopup.isShowing()) {
            categoryPopup.dismiss();
            categoryPopup = null;
        }
    }
}
