/*
 * Runs three filter popups (market, category and style) for a search results screen, all filled
 * from one network load of the filter data for navId. The constructor starts a silent load at
 * once. Each public tab click either opens its popup from the cached lists or loads again and
 * opens that popup when the response arrives. Inside a popup, taps only flip isSelect flags on the
 * cached entities (or the style adapter's choice); confirm turns those flags into committed state,
 * updates the tab labels and reports to FilterChangeListener. Tab views come as optional primary
 * and alternate sets that are updated together, and the context must be a BaseActivity because
 * loading casts it.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.draletia.vvic.adapter.StyleListAdapter;
import com.draletia.vvic.entity.CategoryEntity;
import com.draletia.vvic.entity.InfoByMarketNavIdEntity;
import com.draletia.vvic.entity.MarketEntity;
import com.draletia.vvic.entity.NewStyleFilterEntity;
import com.draletia.vvic.entity.StyleListEntity;
import com.draletia.vvic.mvp.presenter.MarketNavPresenter;
import com.draletia.vvic.ui.view.SearchResultTwoCategoryView;

import app.constants.ScreenMetrics;
import decoration.EdgeSpacingItemDecoration;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import popup.PopupBuilder;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFilterHelper2 {
    public static String CODE_ONE = "1";
    public static String CODE_TWO = "2";
    public static String CODE_THREE = "3";
    public static String CODE_FOUR = "4";
    public static String CODE_FIVE = "5";
    public static String CODE_SIX = "6";
    private TextView categoryLabelAlt;
    private ImageView categoryArrow;
    private ImageView categoryArrowAlt;
    private TextView styleLabel;
    private TextView styleLabelAlt;
    private ImageView styleArrow;
    private ImageView styleArrowAlt;
    /**
     * Working count of markets ticked in the open market popup. It is seeded from
     * selectedMarketIds each time the popup opens and checked against the limit of four.
     */
    private int selectedMarketCount;
    /**
     * pid of the last selected third-level entry at the last category confirm, or 0 if none.
     * showCategoryPopup matches it against first-level pid values to pick the group it opens on.
     */
    private int selectedCategoryId;
    /**
     * tag_id of the last entry in selectedThirdCategories, set by joinThirdVcids, or 0 after a
     * clear.
     */
    private int selectedTagId;
    /**
     * The search hint follows the selected category names only while this keyword is empty.
     */
    private String keyword;
    private TextView searchHint;
    /**
     * Receives the deal order types from each load. When it is null at response time, those types
     * are not kept anywhere.
     */
    private ServiceFilterPanel filterAdapter;
    /**
     * Handle for the latest filter load; the loading dialog's dismiss callback cancels it.
     */
    private AsyncSubscription request;
    /**
     * Committed style, or null for none. Each new StyleListAdapter starts from it.
     */
    private StyleListEntity selectedStyle;
    /**
     * Each popup field is non-null while its popup is showing and is reset to null by its dismiss
     * helper. The show methods check isShowing so that a second tap does not stack popups.
     */
    private PopupWindow marketPopup;
    private PopupWindow categoryPopup;
    private PopupWindow stylePopup;
    /**
     * The panel views are made visible while the matching popup is open and hidden again by its
     * dismiss handler. The Alt fields are a second, parallel set of tab views.
     */
    private View marketPanel;
    private View marketPanelAlt;
    private View categoryPanel;
    private View categoryPanelAlt;
    private View stylePanel;
    private View stylePanelAlt;
    private TextView marketLabel;
    private TextView marketLabelAlt;
    private ImageView marketArrow;
    private ImageView marketArrowAlt;
    private TextView categoryLabel;
    /**
     * Cached lists from the last successful load. Each one is replaced only when the response
     * carries a non-empty list, so older data survives a response where that field is empty.
     */
    private List<MarketEntity> marketList = new ArrayList<>();
    private List<CategoryEntity> categoryList = new ArrayList<>();
    private List<StyleListEntity> styleList = new ArrayList<>();
    /**
     * Market bids committed at the last confirm. The market popup resyncs its tick flags from this
     * list.
     */
    private List<Integer> selectedMarketIds = new ArrayList<>();
    /**
     * Third-level entries committed at the last category confirm. Reopening the popup matches
     * entries against them by vcid, or by tag_id when vcid is empty.
     */
    private List<CategoryEntity.Third> selectedThirdCategories = new ArrayList<>();
    /**
     * Type codes passed to loadFilterData to say which popup to open and which empty-data toast to
     * show. The initial load passes 0, which matches none of them.
     */
    private int MARKET_TYPE = 1;
    private int CATEGORY_TYPE = 2;
    private int STYLE_TYPE = 3;
    private Context context;
    private String navId;
    private FilterChangeListener callback;

    /**
     * Stores the collaborators and starts the initial load right away, so later tab clicks can
     * usually open straight from the cache.
     */
    public SearchResultFilterHelper2(Context context, String navId, FilterChangeListener callback) {
        this.context = context;
        this.navId = navId;
        this.callback = callback;
        initData();
    }

    /**
     * Dismissing fires onMarketPopupDismiss through the listener set when the popup was built, and
     * that handler resets the tab. Nulling the field lets the next show build a fresh popup.
     */
    private void dismissMarketPopup() {
        if (null != SearchResultFilterHelper2.this.marketPopup && SearchResultFilterHelper2.this.marketPopup.isShowing()) {
            SearchResultFilterHelper2.this.marketPopup.dismiss();
            SearchResultFilterHelper2.this.marketPopup = null;
        }
    }

    /**
     * With markets cached, the popup opens at once. Otherwise every filter list is reloaded, and
     * the market popup opens only if the response has markets; if it has none, a toast is shown
     * instead.
     */
    public void onMarketFilterClick(View view) {
        if (EmptyCheckUtils.isListNotEmpty(marketList)) {
            showMarketPopup(view);
        } else {
            loadFilterData(false, view, (MARKET_TYPE));
        }
    }

    /**
     * Same flow as the market tab, keyed on styleList and STYLE_TYPE.
     */
    public void onStyleFilterClick(View view) {
        if (EmptyCheckUtils.isListNotEmpty(styleList)) {
            showStylePopup(view);
        } else {
            loadFilterData(false, view, (STYLE_TYPE));
        }
    }

    /**
     * Deal order types that arrived before this setter was called are not replayed to the panel;
     * only later loads reach it.
     */
    public void setFilterAdapter(ServiceFilterPanel serviceFilterPanel) {
        this.filterAdapter = serviceFilterPanel;
    }

    /**
     * Each setter only stores a view. Every use checks for null, so any primary or alternate tab
     * view can be left unset.
     */
    public void setCategoryArrowAlt(ImageView categoryArrowAlt) {
        this.categoryArrowAlt = categoryArrowAlt;
    }

    public void setCategoryPanelAlt(View categoryPanelAlt) {
        this.categoryPanelAlt = categoryPanelAlt;
    }

    public void setCategoryLabelAlt(TextView categoryLabelAlt) {
        this.categoryLabelAlt = categoryLabelAlt;
    }

    public void setMarketArrowAlt(ImageView ivArrowMarketAlt) {
        this.marketArrowAlt = ivArrowMarketAlt;
    }

    public void setMarketPanelAlt(View layoutMarketAlt) {
        this.marketPanelAlt = layoutMarketAlt;
    }

    public void setMarketLabelAlt(TextView marketLabelAlt) {
        this.marketLabelAlt = marketLabelAlt;
    }

    public void setStyleArrowAlt(ImageView styleArrowAlt) {
        this.styleArrowAlt = styleArrowAlt;
    }

    public void setStylePanelAlt(View stylePanelAlt) {
        this.stylePanelAlt = stylePanelAlt;
    }

    public void setStyleLabelAlt(TextView styleLabelAlt) {
        this.styleLabelAlt = styleLabelAlt;
    }

    public void setCategoryArrow(ImageView categoryArrow) {
        this.categoryArrow = categoryArrow;
    }

    public void setCategoryPanel(View categoryPanel) {
        this.categoryPanel = categoryPanel;
    }

    public void setCategoryLabel(TextView categoryLabel) {
        this.categoryLabel = categoryLabel;
    }

    public void setMarketArrow(ImageView marketArrow) {
        this.marketArrow = marketArrow;
    }

    public void setMarketPanel(View marketPanel) {
        this.marketPanel = marketPanel;
    }

    public void setMarketLabel(TextView marketLabel) {
        this.marketLabel = marketLabel;
    }

    public void setStyleArrow(ImageView styleArrow) {
        this.styleArrow = styleArrow;
    }

    public void setStylePanel(View stylePanel) {
        this.stylePanel = stylePanel;
    }

    public void setStyleLabel(TextView styleLabel) {
        this.styleLabel = styleLabel;
    }

    /**
     * Builds a fresh popup on each opening. Because the adapter starts from the committed
     * selectedStyle, a pick that was made and then cancelled is gone when the popup is rebuilt.
     */
    private void showStylePopup(View anchor) {
        if (null != stylePopup && stylePopup.isShowing()) {
            return;
        }
        View layout = View.inflate(context, (R.layout.m_physical_style_pop_layout), null);
        // When less than 360dp is left below the anchor, the content area is shrunk so the popup
        // fits. For example, at 3px per dp, a 2400px screen and an anchor top at 1500px: available
        // = 2400 - 1500 - 90 = 810, which is under 1080, so the content height becomes 810 - 177 =
        // 633px.
        int availableHeight = calcAvailableHeight(anchor);
        if (availableHeight < DensityUtils.dp2px(context, (360.0F))) {
            FrameLayout frameLayout = layout.findViewById(R.id.fl_content);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
            layoutParams.height = availableHeight - DensityUtils.dp2px(context, (59.0F));
            frameLayout.setLayoutParams(layoutParams);
        }
        PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
        options.dimBackground = (false);
        options.anchor = (anchor);
        options.offset = (DensityUtils.dp2px(context, (5.0F)));
        stylePopup = (PopupBuilder.create(layout
                , ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT
                , options
                , (-1)
        ));
        // The dismiss listener resets the tab views however the popup closes, whether by confirm,
        // cancel or the popup's own dismissal.
        stylePopup.setOnDismissListener(() -> onStylePopupDismiss());
        if (stylePanel != null) {
            stylePanel.setVisibility(View.VISIBLE);
        }
        if (stylePanelAlt != null) {
            stylePanelAlt.setVisibility(View.VISIBLE);
        }
        setFilterTabState(styleLabel, styleArrow, true);
        setFilterTabState(styleLabelAlt, styleArrowAlt, true);
        // Tapping the transparent area outside the list closes the popup without applying
        // anything.
        layout.findViewById(R.id.view_transparent).setOnClickListener(v -> onStyleCancel(v));
        RecyclerView rv_style = layout.findViewById(R.id.rv_style);
        // A zero change duration lets item refreshes redraw without the default change animation.
        rv_style.getItemAnimator().setChangeDuration((0));
        rv_style.setLayoutManager(new GridLayoutManager(context, 2));
        StyleListAdapter styleListAdapter = new StyleListAdapter(this.selectedStyle);
        rv_style.setAdapter(styleListAdapter);
        styleListAdapter.setList(styleList);
        // Confirm reads whatever the adapter currently has selected. Clear only resets the
        // adapter, so the committed style stays until the next confirm.
        layout.findViewById(R.id.tv_confirm).setOnClickListener(v -> onStyleConfirm(styleListAdapter, v));
        layout.findViewById(R.id.tv_clear).setOnClickListener(v -> onStyleClear(styleListAdapter, v));
    }

    /**
     * Returns the distance from the anchor's top edge on screen to the bottom of the screen, minus
     * a 30dp margin. It goes negative when the anchor sits in the last 30dp.
     */
    private int calcAvailableHeight(View anchor) {
        int[] locations = new int[2];
        anchor.getLocationOnScreen(locations);
        return ScreenMetrics.screenHeight - locations[1] - DensityUtils.dp2px(context, (30.0f));
    }

    /**
     * Rebuilds the committed selection from the isSelect flags over the whole category tree, in
     * tree order. selectedCategoryId ends as the pid of the last selected entry, or 0 if none.
     * Names are joined with "、", so picks A and B become "A、B" once the trailing separator is
     * removed.
     */
    private void applyCategorySelection() {
        selectedThirdCategories.clear();
        selectedCategoryId = 0;
        StringBuilder categoryNames = new StringBuilder();
        for (CategoryEntity category : categoryList) {
            List<CategoryEntity.Second> secondList = category.list;
            if (null == secondList || 0 == secondList.size()) continue;
            for (CategoryEntity.Second second : secondList) {
                List<CategoryEntity.Third> thirdList = second.catlist;
                if (null == thirdList || 0 == thirdList.size()) continue;
                for (CategoryEntity.Third third : thirdList) {
                    if (third.isSelect) {
                        selectedThirdCategories.add(third);
                        selectedCategoryId = third.pid;
                        categoryNames.append(third.vcname).append("、");
                    }
                }
            }
        }
        if (categoryNames.toString().endsWith("、")) {
            categoryNames.deleteCharAt(categoryNames.length() - 1);
        }
        // With a selection, the tab labels show the joined names. With none, they fall back to the
        // default tab text and the hint to the default search hint, the hint changing only when
        // keyword is empty.
        if (selectedThirdCategories.size() > 0) {
            if (null != categoryLabel) {
                categoryLabel.setText(categoryNames.toString());
            }
            if (null != categoryLabelAlt) {
                categoryLabelAlt.setText(categoryNames.toString());
            }
            if (TextUtils.isEmpty(keyword) && null != searchHint) {
                searchHint.setText(categoryNames.toString());
            }
        } else {
            if (null != categoryLabel) {
                categoryLabel.setText((R.string.m_physical_category_tab));
            }
            if (null != categoryLabelAlt) {
                categoryLabelAlt.setText((R.string.m_physical_category_tab));
            }
            if (TextUtils.isEmpty(keyword) && null != searchHint) {
                searchHint.setText((R.string.m_physical_search_input_hint));
            }
        }
        // joinThirdVcids must run before the callback because it is what sets selectedTagId.
        String vcIds = joinThirdVcids();
        if (null != callback) callback.onCategoryChanged(selectedCategoryId, selectedTagId, vcIds);
    }

    /**
     * An entry with an empty vcid matches only committed entries that also have an empty vcid and
     * the same tag_id; any other entry matches a committed entry with an equal vcid. For example,
     * vcid "12" matches a committed "12" whatever its tag_id.
     */
    private boolean isThirdSelected(CategoryEntity.Third category) {
        boolean isSelected = false;
        for (CategoryEntity.Third third : selectedThirdCategories) {
            if (TextUtils.isEmpty(third.vcid)) {
                if (TextUtils.isEmpty(category.vcid) && category.tag_id == third.tag_id) {
                    isSelected = true;
                    break;
                }
            } else if (!TextUtils.isEmpty(category.vcid) && category.vcid.equals(third.vcid)) {
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }

    private void dismissCategoryPopup() {
        if (null != categoryPopup && categoryPopup.isShowing()) {
            categoryPopup.dismiss();
            categoryPopup = null;
        }
    }

    /**
     * Passing null restores the default tab text and reports an empty style key.
     */
    private void setSelectedStyle(StyleListEntity selectedStyle) {
        this.selectedStyle = selectedStyle;
        if (selectedStyle != null) {
            if (null != styleLabel) {
                styleLabel.setText(selectedStyle.styleValue);
            }
            if (null != styleLabelAlt) {
                styleLabelAlt.setText(this.selectedStyle.styleValue);
            }
        } else {
            if (null != styleLabel) {
                styleLabel.setText((R.string.m_physical_style_tab));
            }
            if (null != styleLabelAlt) {
                styleLabelAlt.setText((R.string.m_physical_style_tab));
            }
        }
        String styleKey = (this.selectedStyle != null) ? this.selectedStyle.styleKey : "";
        if (null != callback) callback.onStyleChanged(styleKey);
    }

    /**
     * Tapping a selected entry just clears it and refreshes that row. Selecting an entry that has
     * a vcid keeps other picks in the same list but clears every entry in all other second-level
     * lists, and also clears the list's first entry when that entry's vcid is empty. Selecting an
     * empty-vcid entry leaves it as the only selected entry in the whole tree. For example, with
     * "x" and "y" picked in one group, tapping that group's empty-vcid first entry leaves only
     * that first entry selected.
     */
    private void toggleThirdCategory(int position, List<CategoryEntity.Third> thirdList, SearchResultTwoCategoryView categoryTwoView, LinearLayout container) {
        CategoryEntity.Third third = thirdList.get(position);
        if (third.isSelect) {
            third.isSelect = false;
            RecyclerView.Adapter adapter = categoryTwoView.getAdapter();
            if (null != adapter) {
                adapter.notifyItemChanged(position);
            }
        } else {
            if (!TextUtils.isEmpty(third.vcid)) {
                third.isSelect = true;
                for (CategoryEntity category : categoryList) {
                    List<CategoryEntity.Second> secondList = category.list;
                    if (null == secondList || 0 == secondList.size()) continue;
                    for (CategoryEntity.Second second : secondList) {
                        List<CategoryEntity.Third> thirdListInner = second.catlist;
                        if (null == thirdListInner || 0 == thirdListInner.size()) continue;
                        // Identity comparison works because thirdList is the same catlist object
                        // that addSecondCategoryViews captured for this group.
                        if (thirdListInner != thirdList) {
                            for (CategoryEntity.Third thirdInner : thirdListInner) {
                                thirdInner.isSelect = false;
                            }
                        } else {
                            if (TextUtils.isEmpty(thirdListInner.get(0).vcid)) {
                                thirdListInner.get(0).isSelect = false;
                            }
                        }
                    }
                }
            } else {
                for (CategoryEntity category : categoryList) {
                    List<CategoryEntity.Second> secondList = category.list;
                    if (null == secondList || 0 == secondList.size()) continue;
                    for (CategoryEntity.Second second : secondList) {
                        List<CategoryEntity.Third> thirdListInner = second.catlist;
                        if (null == thirdListInner || 0 == thirdListInner.size()) continue;
                        for (CategoryEntity.Third thirdInner : thirdListInner) {
                            thirdInner.isSelect = (thirdInner == third) ? true : false;
                        }
                    }
                }
            }
            // Every second-level view in the container is refreshed, because the selection may
            // have changed in any of the visible groups.
            int childCount = container.getChildCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    View childView = container.getChildAt(i);
                    if (childView instanceof SearchResultTwoCategoryView) {
                        RecyclerView.Adapter adapter = ((SearchResultTwoCategoryView) childView).getAdapter();
                        if (null != adapter) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Joins the committed bids with commas in marketList order, so [3, 7] gives "3,7" and an empty
     * list gives "".
     */
    private String joinMarketIds() {
        StringBuilder marketIdsBuilder = new StringBuilder();
        for (Integer mid : selectedMarketIds) {
            marketIdsBuilder.append(mid).append(",");
        }
        if (marketIdsBuilder.toString().endsWith(",")) {
            marketIdsBuilder.deleteCharAt(marketIdsBuilder.length() - 1);
        }
        return marketIdsBuilder.toString();
    }

    /**
     * Entries with an empty vcid add nothing to the string but still set selectedTagId, which ends
     * as the last entry's tag_id. For example, vcids "a", "" and "b" give "a,b"; a lone empty-vcid
     * entry gives "" with its tag_id kept.
     */
    private String joinThirdVcids() {
        selectedTagId = 0;
        StringBuilder vcIdsBuilder = new StringBuilder();
        for (CategoryEntity.Third third : selectedThirdCategories) {
            selectedTagId = third.tag_id;
            if (!TextUtils.isEmpty(third.vcid)) {
                vcIdsBuilder.append(third.vcid).append(",");
            }
        }
        if (vcIdsBuilder.toString().endsWith(",")) {
            vcIdsBuilder.deleteCharAt(vcIdsBuilder.length() - 1);
        }
        return vcIdsBuilder.toString();
    }

    /**
     * A single request fills the market, category, style and deal order lists together. When
     * isInit is true, no popup opens, and the empty-data toasts fire only for the list that
     * matches type.
     */
    private void loadFilterData(boolean isInit, View view, int type) {
        request = new MarketNavPresenter((BaseActivity) context, new ResultCallback<InfoByMarketNavIdEntity>() {
            @Override
            public void onSuccess(InfoByMarketNavIdEntity marketInfoByNavResult) {
                if (null != marketInfoByNavResult) {
                    if (EmptyCheckUtils.isListNotEmpty(marketInfoByNavResult.marketList)) {
                        marketList.clear();
                        // Each market bean is copied into a new MarketEntity carrying only its id
                        // and name. The tick state is rebuilt later by showMarketPopup.
                        for (InfoByMarketNavIdEntity.MarketListBean marketItem : marketInfoByNavResult.marketList) {
                            MarketEntity entity = new MarketEntity();
                            entity.bid = marketItem.marketId;
                            entity.bname = marketItem.marketName;
                            marketList.add(entity);
                        }
                        // The popup opens only for a user-triggered load that asked for markets.
                        if (!isInit && EmptyCheckUtils.isListNotEmpty(marketList) && type == MARKET_TYPE) {
                            showMarketPopup(view);
                        }
                    } else {
                        // The toast is shown only when the user asked for this list, so the
                        // initial load stays silent.
                        if (type == MARKET_TYPE) {
                            ToastUtils.showRes((R.string.m_physical_no_market_list_data));
                        }
                    }
                    if (EmptyCheckUtils.isListNotEmpty(marketInfoByNavResult.categoryList)) {
                        categoryList.clear();
                        categoryList.addAll(marketInfoByNavResult.categoryList);
                        for (CategoryEntity category : categoryList) {
                            List<CategoryEntity.Second> secondList = category.list;
                            if (null == secondList || 0 == secondList.size()) continue;
                            for (CategoryEntity.Second second : secondList) {
                                List<CategoryEntity.Third> thirdList = second.catlist;
                                if (null == thirdList || 0 == thirdList.size()) continue;
                            }
                        }
                        if (!isInit && EmptyCheckUtils.isListNotEmpty(categoryList) && type == CATEGORY_TYPE) {
                            showCategoryPopup(view);
                        }
                    } else {
                        if (type == CATEGORY_TYPE) {
                            ToastUtils.showRes((R.string.m_physical_no_category_list_data));
                        }
                    }
                    // Deal order types are forwarded on every load that has them; they are not
                    // cached in this class.
                    if (EmptyCheckUtils.isListNotEmpty(marketInfoByNavResult.dealOrderTypeList)) {
                        updateDealOrderFilter(marketInfoByNavResult.dealOrderTypeList);
                    }
                    if (EmptyCheckUtils.isListNotEmpty(marketInfoByNavResult.styleList)) {
                        styleList.clear();
                        styleList.addAll(marketInfoByNavResult.styleList);
                        if (!isInit && type == STYLE_TYPE) {
                            showStylePopup(view);
                        }
                    } else {
                        if (type == STYLE_TYPE) {
                            ToastUtils.show(context.getString((R.string.m_physical_temporary_not_style_data)));
                        }
                    }
                }
            }

            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.show(apiError.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((BaseActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                if (!isInit) {
                    ((BaseActivity) context).showMessageDialog(context.getString((R.string.m_physical_loading_dialog_loading)), true, dialog -> dismissDialog(dialog));
                }
            }

            // Dismissing the loading dialog cancels the pending request.
            private void dismissDialog(DialogInterface dialog) {
                if (null != request) {
                    request.cancel();
                }
            }
        }).loadMarketNav(navId);
    }

    /**
     * The initial load has no anchor and type 0, so it only fills the caches and passes deal order
     * types to filterAdapter if one is set.
     */
    private void initData() {
        loadFilterData(true, null, 0);
    }

    /**
     * The tick flags live on the shared entities, and a cancelled session leaves them edited, so
     * they are reset here from selectedMarketIds. The working count is seeded from the same list.
     */
    private void showMarketPopup(View anchor) {
        if (null != marketPopup && marketPopup.isShowing()) {
            return;
        }
        View layout = View.inflate(context, (R.layout.m_physical_new_style_market_pop_layout), null);
        int availableHeight = calcAvailableHeight(anchor);
        if (availableHeight < DensityUtils.dp2px(context, (360.0F))) {
            FrameLayout frameLayout = layout.findViewById(R.id.fl_content);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
            layoutParams.height = availableHeight - DensityUtils.dp2px(context, (59.0F));
            frameLayout.setLayoutParams(layoutParams);
        }
        PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
        options.dimBackground = (false);
        options.anchor = (anchor);
        options.offset = (DensityUtils.dp2px(context, (5.0F)));
        marketPopup = (PopupBuilder.create(layout
                , ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT
                , options
                , (-1)
        ));
        marketPopup.setOnDismissListener(() -> onMarketPopupDismiss());
        if (marketPanel != null) {
            marketPanel.setVisibility(View.VISIBLE);
        }
        if (marketPanelAlt != null) {
            marketPanelAlt.setVisibility(View.VISIBLE);
        }
        setFilterTabState(marketLabel, marketArrow, true);
        setFilterTabState(marketLabelAlt, marketArrowAlt, true);
        layout.findViewById(R.id.view_transparent).setOnClickListener(v -> onMarketCancel(v));
        selectedMarketCount = selectedMarketIds.size();
        for (MarketEntity marketItem : marketList) {
            marketItem.isSelect = selectedMarketIds.contains(marketItem.bid);
        }
        RecyclerView rv_market = layout.findViewById(R.id.rv_market);
        rv_market.getItemAnimator().setChangeDuration((0));
        rv_market.setLayoutManager(new GridLayoutManager(context, 2));
        // Adds 4dp of spacing on both axes between the grid cells.
        rv_market.addItemDecoration(new EdgeSpacingItemDecoration(DensityUtils.dp2px(context, (4.0f)), DensityUtils.dp2px(context, (4.0f))));
        MarketAdapter2 marketAdapter = new MarketAdapter2(context, marketList);
        rv_market.setAdapter(marketAdapter);
        marketAdapter.setOnMarketClickListener(position -> onMarketItemClick(marketAdapter, position));
        layout.findViewById(R.id.tv_confirm).setOnClickListener(v -> onMarketConfirm(v));
        layout.findViewById(R.id.tv_clear).setOnClickListener(v -> onMarketClear(marketAdapter, v));
    }

    private void onThirdCategoryClick(List thirdList, SearchResultTwoCategoryView categoryTwoView, LinearLayout container, int position) {
        toggleThirdCategory(position, thirdList, categoryTwoView, container);
    }

    /**
     * Tapping the current first-level category does nothing. Any other tap marks only that
     * category, rebuilds the right-hand second-level views and scrolls back to the top.
     * Third-level flags in other categories are left untouched.
     */
    private void onOneCategoryClick(OneCategoryAdapter oneAdapter, LinearLayout container, ScrollView scrollView, int position) {
        CategoryEntity category = categoryList.get(position);
        if (category.isSelect) {
            return;
        }
        for (CategoryEntity item : categoryList) {
            item.isSelect = (item == category) ? true : false;
        }
        oneAdapter.notifyDataSetChanged();
        container.removeAllViews();
        List<CategoryEntity.Second> secondList = category.list;
        if (null != secondList && secondList.size() > 0) {
            addSecondCategoryViews(category.list, container);
        }
        scrollView.scrollTo(0, 0);
    }

    /**
     * The click handler for each group closes over its own catlist and view, so
     * toggleThirdCategory knows which group was tapped. Only the first view gets true as the
     * second argument to setCategoryTwo.
     */
    private void addSecondCategoryViews(List<CategoryEntity.Second> secondList, LinearLayout container) {
        for (int i = 0; i < secondList.size(); i++) {
            CategoryEntity.Second second = secondList.get(i);
            SearchResultTwoCategoryView categoryTwoView = new SearchResultTwoCategoryView(context);
            categoryTwoView.setCategoryTwo(second.tag_name, (i == 0));
            List<CategoryEntity.Third> thirdList = second.catlist;
            if (null != thirdList && thirdList.size() > 0) {
                categoryTwoView.setCategoryThirdData(thirdList, position -> onThirdCategoryClick(thirdList, categoryTwoView, container, position));
            }
            container.addView(categoryTwoView);
        }
    }

    /**
     * Closes the popup without applying. Flags edited in this session stay on the entities.
     */
    @SensorsDataInstrumented
    private void onCategoryPopupCancel(View view) {
        dismissCategoryPopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Dismissing does not touch the flags, so applying after it still sees this session's picks.
     */
    @SensorsDataInstrumented
    private void onCategoryConfirm(View view) {
        dismissCategoryPopup();
        applyCategorySelection();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Clearing resets the flags and the committed fields at once. The labels and the callback are
     * updated only on confirm.
     */
    @SensorsDataInstrumented
    private void onCategoryClear(LinearLayout container, View view) {
        clearCategorySelection(container);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Walks the whole tree rather than just the visible category, so picks left in other
     * first-level categories are cleared too.
     */
    private void clearCategorySelection(LinearLayout container) {
        RecyclerView.Adapter adapter;
        for (CategoryEntity category : categoryList) {
            List<CategoryEntity.Second> secondList = category.list;
            if (null == secondList || 0 == secondList.size()) continue;
            for (CategoryEntity.Second second : secondList) {
                List<CategoryEntity.Third> thirdList = second.catlist;
                if (null == thirdList || 0 == thirdList.size()) continue;
                for (CategoryEntity.Third third : thirdList) {
                    third.isSelect = false;
                }
            }
        }
        int childCount = container.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childView = container.getChildAt(i);
                if (childView instanceof SearchResultTwoCategoryView) {
                    adapter = ((SearchResultTwoCategoryView) childView).getAdapter();
                    if (null != adapter) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        selectedCategoryId = 0;
        selectedTagId = 0;
        selectedThirdCategories.clear();
    }

    /**
     * Restores the tab views to their closed look whenever the category popup goes away.
     */
    private void onCategoryPopupDismiss() {
        if (null != categoryPanel) {
            categoryPanel.setVisibility(View.GONE);
        }
        if (null != categoryPanelAlt) {
            categoryPanelAlt.setVisibility(View.GONE);
        }
        setFilterTabState(categoryLabel, categoryArrow, false);
        setFilterTabState(categoryLabelAlt, categoryArrowAlt, false);
    }

    private void onMarketPopupDismiss() {
        if (null != marketPanel) {
            marketPanel.setVisibility(View.GONE);
        }
        if (null != marketPanelAlt) {
            marketPanelAlt.setVisibility(View.GONE);
        }
        setFilterTabState(marketLabel, marketArrow, false);
        setFilterTabState(marketLabelAlt, marketArrowAlt, false);
    }

    @SensorsDataInstrumented
    private void onMarketCancel(View view) {
        dismissMarketPopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The limit of four is checked against the working count. With four ticked, tapping a fifth
     * market shows a toast and leaves the row unchanged; unticking lowers the count and frees a
     * slot.
     */
    private void onMarketItemClick(MarketAdapter2 marketAdapter, int position) {
        MarketEntity marketItem = marketList.get(position);
        if (!marketItem.isSelect) {
            if (selectedMarketCount >= 4) {
                ToastUtils.show("最多选择4个市场进行筛选");
                return;
            }
            marketItem.isSelect = true;
            selectedMarketCount++;
        } else {
            marketItem.isSelect = false;
            selectedMarketCount--;
        }
        marketAdapter.notifyItemChanged(position);
    }

    @SensorsDataInstrumented
    private void onMarketConfirm(View view) {
        dismissMarketPopup();
        applyMarketSelection();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onMarketClear(MarketAdapter2 marketAdapter, View view) {
        clearMarketSelection(marketAdapter);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Unticks every market and zeroes the working count. selectedMarketIds keeps the old picks
     * until confirm.
     */
    private void clearMarketSelection(MarketAdapter2 marketAdapter) {
        selectedMarketCount = 0;
        for (MarketEntity marketItem : marketList) {
            marketItem.isSelect = false;
        }
        marketAdapter.notifyDataSetChanged();
    }

    /**
     * Commits the ticked markets in list order, joins their names with "、" for the labels, and
     * reports the bids as a comma-joined string. An empty pick restores the default tab text and
     * reports "".
     */
    private void applyMarketSelection() {
        selectedMarketIds.clear();
        StringBuilder marketNames = new StringBuilder();
        for (MarketEntity market : marketList) {
            if (market.isSelect) {
                selectedMarketIds.add(market.bid);
                marketNames.append(market.bname).append("、");
            }
        }
        if (marketNames.toString().endsWith("、")) {
            marketNames.deleteCharAt(marketNames.length() - 1);
        }
        if (selectedMarketIds.size() > 0) {
            if (null != marketLabel) {
                marketLabel.setText(marketNames.toString());
            }
            if (null != marketLabelAlt) {
                marketLabelAlt.setText(marketNames.toString());
            }
        } else {
            if (null != marketLabel) {
                marketLabel.setText((R.string.m_physical_market_tab));
            }
            if (null != marketLabelAlt) {
                marketLabelAlt.setText((R.string.m_physical_market_tab));
            }
        }
        if (null != callback) callback.onMarketChanged(joinMarketIds());
    }

    @SensorsDataInstrumented
    private void onStyleCancel(View view) {
        dismissStylePopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The style is committed before the popup closes. A null from getSelectedItem commits no
     * style, which restores the default label.
     */
    @SensorsDataInstrumented
    private void onStyleConfirm(StyleListAdapter styleAdapter, View view) {
        setSelectedStyle(styleAdapter.getSelectedItem());
        dismissStylePopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only resets the adapter's choice; nothing is committed until confirm.
     */
    @SensorsDataInstrumented
    private static void onStyleClear(StyleListAdapter styleAdapter, View view) {
        styleAdapter.clearSelection();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onStylePopupDismiss() {
        if (null != stylePanel) {
            stylePanel.setVisibility(View.GONE);
        }
        if (null != stylePanelAlt) {
            stylePanelAlt.setVisibility(View.GONE);
        }
        setFilterTabState(styleLabel, styleArrow, false);
        setFilterTabState(styleLabelAlt, styleArrowAlt, false);
    }

    private void dismissStylePopup() {
        if (null != stylePopup && stylePopup.isShowing()) {
            stylePopup.dismiss();
            stylePopup = null;
        }
    }

    /**
     * The open state shows the red up arrow and the highlight color resource; the closed state
     * shows the down arrow and the title color resource.
     */
    private void setFilterTabState(TextView label, ImageView arrow, boolean isSelect) {
        if (null != arrow) {
            arrow.setImageResource((isSelect ? R.drawable.ic_collection_red_up : R.drawable.ic_collection_down));
        }
        if (null != label) {
            label.setTextColor(context.getResources().getColor((isSelect ? R.color.lib_base_color_f41a51 : R.color.lib_base_color_title)));
        }
    }

    /**
     * categoryList must be non-empty, because the selected entry is read by index; both callers
     * check this. The group to open on is the last first-level entry whose pid equals
     * selectedCategoryId, and index 0 when none matches, for example after a clear when the id is
     * 0.
     */
    private void showCategoryPopup(View anchor) {
        if (null != categoryPopup && categoryPopup.isShowing()) {
            return;
        }
        View layout = View.inflate(context, (R.layout.m_physical_search_result_category_pop_layout), null);
        int availableHeight = calcAvailableHeight(anchor);
        if (availableHeight < DensityUtils.dp2px(context, (360.0F))) {
            LinearLayout llContent = layout.findViewById(R.id.ll_content);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
            layoutParams.height = availableHeight - DensityUtils.dp2px(context, (59.0F));
            llContent.setLayoutParams(layoutParams);
        }
        PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
        options.dimBackground = (false);
        options.anchor = (anchor);
        options.offset = (DensityUtils.dp2px(context, (5.0F)));
        categoryPopup = (PopupBuilder.create(layout
                , ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT
                , options
                , (-1)
        ));
        categoryPopup.setOnDismissListener(() -> onCategoryPopupDismiss());
        if (null != categoryPanel) {
            categoryPanel.setVisibility(View.VISIBLE);
        }
        if (null != categoryPanelAlt) {
            categoryPanelAlt.setVisibility(View.VISIBLE);
        }
        setFilterTabState(categoryLabel, categoryArrow, true);
        setFilterTabState(categoryLabelAlt, categoryArrowAlt, true);
        layout.findViewById(R.id.view_transparent).setOnClickListener(v -> onCategoryPopupCancel(v));
        // Only the opened first-level category has its third-level flags resynced from the
        // committed list. Other categories keep their flags until one is tapped.
        int selectedIndex = 0;
        for (int i = 0; i < categoryList.size(); i++) {
            CategoryEntity category = categoryList.get(i);
            if (category.pid == selectedCategoryId) {
                selectedIndex = i;
            } else {
                category.isSelect = false;
            }
        }
        categoryList.get(selectedIndex).isSelect = true;
        List<CategoryEntity.Second> secondList = categoryList.get(selectedIndex).list;
        if (null != secondList && secondList.size() > 0) {
            for (CategoryEntity.Second second : secondList) {
                List<CategoryEntity.Third> thirdList = second.catlist;
                if (null == thirdList || 0 == thirdList.size()) continue;
                for (CategoryEntity.Third third : second.catlist) {
                    // With nothing committed, every entry in the opened category is cleared, so
                    // flags left from a cancelled session do not show.
                    if (selectedThirdCategories.size() <= 0) {
                        third.isSelect = false;
                        continue;
                    }
                    third.isSelect = isThirdSelected(third);
                }
            }
        }
        LinearLayout container = layout.findViewById(R.id.ll_container);
        ScrollView scrollView = layout.findViewById(R.id.sv);
        RecyclerView rv_category_one = layout.findViewById(R.id.rv_category_one);
        rv_category_one.getItemAnimator().setChangeDuration((0));
        rv_category_one.setLayoutManager(new LinearLayoutManager(context));
        OneCategoryAdapter oneAdapter = new OneCategoryAdapter(context, categoryList);
        rv_category_one.setAdapter(oneAdapter);
        oneAdapter.setOneCategoryItemClickListener(position -> onOneCategoryClick(oneAdapter, container, scrollView, position));
        // The container is filled here only for the opening category; onOneCategoryClick refills
        // it on later taps.
        if (null != secondList && secondList.size() > 0) {
            addSecondCategoryViews(secondList, container);
        }
        layout.findViewById(R.id.tv_confirm).setOnClickListener(v -> onCategoryConfirm(v));
        layout.findViewById(R.id.tv_clear).setOnClickListener(v -> onCategoryClear(container, v));
    }

    /**
     * Same flow as the market tab, keyed on categoryList and CATEGORY_TYPE.
     */
    public void onCategoryFilterClick(View view) {
        if (EmptyCheckUtils.isListNotEmpty(categoryList)) {
            showCategoryPopup(view);
        } else {
            loadFilterData(false, view, (CATEGORY_TYPE));
        }
    }

    /**
     * Each load builds new, unselected service entries from name and type, so any service picks
     * already in filterAdapter are replaced.
     */
    private void updateDealOrderFilter(List<InfoByMarketNavIdEntity.DealOrderTypeListBean> dealOrderTypeList) {
        List<NewStyleFilterEntity.Service> serviceList = new ArrayList<>();
        for (InfoByMarketNavIdEntity.DealOrderTypeListBean orderType : dealOrderTypeList) {
            NewStyleFilterEntity.Service service = new NewStyleFilterEntity.Service();
            service.isSelect = false;
            service.serviceName = orderType.dealOrderTypeName;
            service.tag = orderType.dealOrderType;
            serviceList.add(service);
        }
        if (null != filterAdapter) {
            filterAdapter.setServices(serviceList);
        }
    }

    /**
     * A base class with empty methods, so callers override only the changes they need. Each method
     * is called only after a confirm in the matching popup.
     */
    public static class FilterChangeListener {
        public void onMarketChanged(String marketIds) {
        }

        public void onCategoryChanged(int categoryId, int tagId, String vcids) {
        }

        public void onStyleChanged(String styleKey) {
        }
    }
}
