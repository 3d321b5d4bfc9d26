/*
 * Provides an abstract fragment base that drives two drop-down filter popups for a market listing:
 * one for business categories and one for properties with their floors. The load methods fetch
 * data through presenters and, on success, fill the shared lists and open the matching popup under
 * an anchor view. A committed selection writes into the protected selected* fields, relabels the
 * header text and then calls the subclass's reloadData, which the filter menu controller's
 * listener also calls. bindFilterViews has to run first, because the arrow, text and filter-menu
 * code all use the views and controller it sets.
 */
package com.draletia.vvic.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.MarketCategoryAdapter2;
import com.draletia.vvic.adapter.MarketFloorAdapter;
import com.draletia.vvic.adapter.MarketPropertyAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.base.FilterMenu;
import com.draletia.vvic.business.FilterMenuController;
import com.draletia.vvic.entity.MarketCategoryEntity;
import com.draletia.vvic.entity.MarketPropertyEntity;
import com.draletia.vvic.mvp.presenter.MarketCategoryPresenter2;
import com.draletia.vvic.mvp.presenter.MarketPropertyPresenter;

import java.util.ArrayList;
import java.util.List;

import app.constants.ScreenMetrics;
import popup.PopupBuilder;
import toast.ToastUtils;

/**
 * @desc 物业弹窗
 */
public abstract class MarketFilterBaseFragment extends BaseFragment
{
    /**
     * Non-null after a show call. The dismiss helpers reset it to null, and the show methods
     * rebuild it whenever it is null or no longer showing.
     */
    protected PopupWindow propertyPopup;
    protected PopupWindow categoryPopup;
    /**
     * The root view given to bindFilterViews; the header views are looked up from it.
     */
    protected View rootView2;
    protected FilterMenuLayout filterMenu;
    /**
     * Created in bindFilterViews around filterMenu. Its listener recolors the filter tab and
     * reloads.
     */
    protected FilterMenuController filterHelper;

    /**
     * 经营类目列表
     */
    protected List<MarketCategoryEntity.Category> categories = new ArrayList<>();
    /**
     * 物业列表
     */
    protected List<MarketPropertyEntity.Property> properties = new ArrayList<>();
    /**
     * 当前经营类目ID
     */
    protected int selectedCategoryId;
    /**
     * 当前选择的市场
     */
    protected int selectedMarketId;
    /**
     * 当前选择的市场名
     */
    protected String marketName = "";
    /**
     * 当前选择的楼层名
     */
    protected String floorName = "";
    /**
     * 当前选择的楼层
     */
    protected int selectedFloor;
    /**
     * 当前选择的分区
     */
    protected String selectedSubarea = "";
    /**
     * 当前选择的楼层ID
     */
    protected int selectedFloorBid;
    /**
     * 当前选择的页
     */
    protected int selectedPage = 0;
    /**
     * 临时变量，记录选择的物业
     */
    protected int pendingMarketId;
    /**
     * Sent as the tab segment of every click-tracking event from both popups.
     */
    protected String tabName = "";
    /**
     * Header labels and arrows for the three filter tabs. They stay null until bindFilterViews
     * runs.
     */
    protected TextView categoryText;
    protected ImageView categoryArrow;
    protected TextView marketText;
    protected ImageView marketArrow;
    protected TextView filterText;
    protected ImageView filterArrow;

    /**
     * Dismisses and forgets the popup only while it is showing. A popup that already closed keeps
     * its reference, which showCategoryPopup tolerates by also checking isShowing.
     */
    private void dismissCategoryPopup()
    {
        if (categoryPopup != null && categoryPopup.isShowing())
        {
            categoryPopup.dismiss();
            categoryPopup = null;
        }
    }

    /**
     * Same rule as dismissCategoryPopup, for the property popup.
     */
    private void dismissPropertyPopup()
    {
        if (propertyPopup != null && propertyPopup.isShowing())
        {
            propertyPopup.dismiss();
            propertyPopup = null;
        }
    }

    /**
     * Shows the market tab as open (red up arrow, red text) or closed (down arrow, dark text). It
     * is set to open when a new property popup is built and to closed by that popup's dismiss
     * listener.
     */
    private void setMarketArrow(boolean isShowing)
    {
        if (isShowing)
        {
            marketArrow.setImageResource(R.drawable.ic_collection_red_up);
            marketText.setTextColor(Color.parseColor("#F41A51"));
        }
        else
        {
            marketArrow.setImageResource(R.drawable.ic_collection_down);
            marketText.setTextColor(Color.parseColor("#1E1E1E"));
        }
    }

    /**
     * Colors come from resources rather than hex strings. The state passed in is
     * filterHelper.isFilterShowing, read after each filter choice.
     */
    protected void updateFilterTag(boolean isOpen)
    {
        if (isOpen)
        {
            filterArrow.setImageResource(R.drawable.ic_filter_tag_red);
            filterText.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_selected));
        }
        else
        {
            filterArrow.setImageResource(R.drawable.ic_filter_tag_gray);
            filterText.setTextColor(ContextCompat.getColor(context, R.color.sign_up_sms_code_btn_enable));
        }
    }

    /**
     * 加载经营类目
     */
    protected void loadCategories(final View anchor)
    {
        new MarketCategoryPresenter2(null, new ResultCallback<MarketCategoryEntity>()
        {
            @Override
            public void onSuccess(MarketCategoryEntity data)
            {
                // Only a non-empty list opens the popup. Results are appended to categories, so
                // each successful call adds to whatever the list already holds.
                if (data != null && EmptyCheckUtils.isListNotEmpty(data.cateList))
                {
                    categories.addAll(data.cateList);
                    showCategoryPopup(anchor);
                }
            }

            @Override
            public void onError(ApiError2 error)
            {
                // An error only shows the server message: no popup opens and the tab arrow is left
                // as it was.
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener()
        {
            @Override
            public void hideLoading()
            {
                MarketFilterBaseFragment.this.showLoading(context.getString(R.string.loading_dialog_loading), true);
            }

            @Override
            public void showLoading()
            {
                MarketFilterBaseFragment.this.hideLoading();
            }
        }).loadMarketCategories();
    }

    /**
     * 加载物业
     */
    protected void loadProperties(final View anchor)
    {
        new MarketPropertyPresenter((AppModuleActivity) context, new ResultCallback<MarketPropertyEntity>()
        {
            @Override
            public void onSuccess(MarketPropertyEntity data)
            {
                if (data != null)
                {
                    // The server list replaces properties outright, so earlier entries and their
                    // selection flags are dropped.
                    properties = data.marketList;
                    if (properties != null)
                    {
                        // Index 0 becomes a synthetic all-markets entry; only its name is set.
                        MarketPropertyEntity.Property rootProperty = new MarketPropertyEntity.Property();
                        rootProperty.bname = getString(R.string.market_all_market);
                        properties.add(0, rootProperty);
                        // 是否包含有分区
                        int p_subareaEnable;
                        for (MarketPropertyEntity.Property property : properties)
                        {
                            // Every property ends up with a fresh Floor at index 0. Properties
                            // whose support_subarea is not 1, or that have no floors, get a list
                            // holding only that entry. For example, support_subarea 0 with three
                            // floors yields one floor, while support_subarea 1 with three floors
                            // yields four.
                            p_subareaEnable = property.support_subarea == 1 ? 1 : 0;
                            if (null == property.floors || 0 == p_subareaEnable)
                            {
                                property.floors = new ArrayList<>();
                            }
                            // The head entry is a fresh Floor. In the floor click handler, any
                            // entry whose area is empty is labeled as all floors.
                            property.floors.add(0, new MarketPropertyEntity.Floor());
                        }
                        // The popup opens only when the server returned a non-null marketList.
                        showPropertyPopup(anchor);
                    }
                }
            }

            @Override
            public void onError(ApiError2 error)
            {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener()
        {
            @Override
            public void hideLoading()
            {
                MarketFilterBaseFragment.this.showLoading(context.getString(R.string.loading_dialog_loading), true);
            }

            @Override
            public void showLoading()
            {
                MarketFilterBaseFragment.this.hideLoading();
            }
        }).loadMarketProperty();
    }

    /**
     * 选择项配景
     */
    public void styleFilterItem(boolean isCheck, TextView view)
    {
        if (isCheck)
        {
            view.setBackgroundResource(R.drawable.market_category_item_check_shape);
            view.setTextColor(Color.parseColor("#F41A51"));
            view.setPadding(DensityUtils.dpToPx(context, 6f), 0, DensityUtils.dpToPx(context, 6f), 0);
        }
        else
        {
            view.setBackgroundResource(R.drawable.market_category_item_uncheck_shape);
            view.setTextColor(Color.parseColor("#333333"));
            view.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 更新经营类目图标状态
     */
    public void updateCategoryArrow(boolean selected)
    {
        // Mirrors setMarketArrow for the category tab. It is true on every showCategoryPopup call
        // and false from the popup's dismiss listener.
        if (selected)
        {
            categoryArrow.setImageResource(R.drawable.ic_collection_red_up);
            categoryText.setTextColor(Color.parseColor("#F41A51"));
        }
        else
        {
            categoryArrow.setImageResource(R.drawable.ic_collection_down);
            categoryText.setTextColor(Color.parseColor("#1E1E1E"));
        }
    }

    /**
     * Any popup or arrow method dereferences the views and filterHelper set here, so this must be
     * called before them. categoryText is looked up from rootView and the rest from rootView2,
     * which by then is the same view.
     */
    protected void bindFilterViews(final View rootView, FilterMenuLayout filterMenu, boolean showWholeSale, boolean showMarketPrice)
    {
        this.rootView2 = rootView;
        this.filterMenu = filterMenu;
        categoryText = rootView.findViewById(R.id.tv_category);
        categoryArrow = rootView2.findViewById(R.id.iv_category);
        marketText = rootView2.findViewById(R.id.tv_market);
        marketArrow = rootView2.findViewById(R.id.iv_market);
        filterText = rootView2.findViewById(R.id.tv_filter);
        filterArrow = rootView2.findViewById(R.id.iv_filter);
        filterHelper = new FilterMenuController(context, this.filterMenu, showWholeSale, showMarketPrice);
        // A choice in the filter menu recolors the filter tab from the menu's showing state, then
        // reloads.
        filterHelper.setChooseFilterListener(new FilterMenu.ChooseFilterListener()
        {
            @Override
            public void onFilterChosen()
            {
                updateFilterTag(filterHelper.isFilterShowing());
                reloadData();
            }
        });
    }

    /**
     * Called after each committed choice: a category cell, the all-categories header, a floor row,
     * or a filter-menu choice. Cancelling a popup does not call it.
     */
    protected abstract void reloadData();

    /**
     * 经营类目列表弹窗
     */
    protected void showCategoryPopup(View anchor)
    {
        // A new popup is built only when none is showing. If one is already up, only the arrow is
        // refreshed below.
        if (categoryPopup == null || !categoryPopup.isShowing())
        {
            View contentView = View.inflate(context, R.layout.market_category_pop_layout, null);
            PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
            options.focusable = false;
            options.anchorView = anchor;
            options.position = 1;
            // The popup fills its parent, so the view_transparent area in its layout can act as a
            // tap-to-cancel backdrop.
            categoryPopup = PopupBuilder.build(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, options, -1);
            categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener()
            {
                @Override
                public void onDismiss()
                {
                    updateCategoryArrow(false);
                }
            });
            contentView.findViewById(R.id.view_transparent).setOnClickListener(new View.OnClickListener()
            {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v)
                {
                    // Cancelling closes the popup without touching selectedCategoryId or
                    // reloading, and tracks the tap as a cancel.
                    dismissCategoryPopup();
                    MinerixTracking.trackClickWithIndexAndSegment(context, "markets", "c_cate",
                            "取消", null, MinerixSegments.of("page=markets", "tab=" + tabName));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // 设置数据
            final boolean isAll = selectedCategoryId <= 0;
            // A selectedCategoryId of 0 or below means all categories: no cell is checked, and the
            // header cell is styled as selected instead. For example, id 5 checks only the
            // category whose adCateId is 5.
            for (MarketCategoryEntity.Category category : categories)
            {
                category.isCheck = !isAll && selectedCategoryId == category.adCateId;
            }
            // Three columns share the screen width minus 16dp and 12dp on each side. For example,
            // if those come to 48 and 36 px on a 1080 px screen, then (1080 - 96 - 72) / 3 = 304
            // px per cell.
            int itemWidth = (ScreenMetrics.screenWidth - DensityUtils.dpToPx(context, 16f)*2 - DensityUtils.dpToPx(context, 12f)*2)/3;
            RecyclerView recyclerView = contentView.findViewById(R.id.rv_category);
            final MarketCategoryAdapter2 adapter = new MarketCategoryAdapter2(context, itemWidth, categories);
            HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter(adapter);
            View header = View.inflate(context, R.layout.market_category_pop_header_layout, null);
            final TextView tvAll = header.findViewById(R.id.tv_all);
            // The cast requires tv_all's parent in the header layout to be a LinearLayout; any
            // other parent throws ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvAll.getLayoutParams();
            lp.width = itemWidth;
            tvAll.setLayoutParams(lp);
            styleFilterItem(isAll, tvAll);
            // The header takes layout position 0, which the item decoration below skips.
            headerFooterAdapter.addHeader(new HeaderViewHolder(header));

            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration()
            {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
                {
                    // The header gets no spacing; every other cell gets 6dp below it.
                    int p = parent.getChildLayoutPosition(view);
                    if (p == 0)
                    {
                        return;
                    }
                    outRect.bottom = DensityUtils.dpToPx(context, 6f);
                }
            });
            recyclerView.setAdapter(headerFooterAdapter);
            adapter.setItemClickListener(new View.OnClickListener()
            {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v)
                {
                    // The tag is parsed as the index into categories. A missing tag throws
                    // NullPointerException and a non-numeric one throws NumberFormatException.
                    int position = Integer.parseInt(v.getTag().toString());
                    MarketCategoryEntity.Category category = categories.get(position);
                    // The id and the label are updated before dismiss and reloadData, so the
                    // reload sees the new category.
                    selectedCategoryId = category.adCateId;
                    categoryText.setText(category.adCate);
                    dismissCategoryPopup();
                    reloadData();
                    MinerixTracking.trackClickWithIndexAndSegment(context, "markets", "c_cate",
                            category.adCate, null, MinerixSegments.of("page=markets", "tab=" + tabName));

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            tvAll.setOnClickListener(new View.OnClickListener()
            {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v)
                {
                    // Zero is the all-categories value that the isAll check recognizes on the next
                    // show.
                    selectedCategoryId = 0;
                    categoryText.setText(getString(R.string.market_all_category));
                    dismissCategoryPopup();
                    reloadData();
                    MinerixTracking.trackClickWithIndexAndSegment(context, "markets", "c_cate",
                            getString(R.string.market_all_category), null, MinerixSegments.of("page=markets", "tab=" + tabName));

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Runs even when the popup was already showing, so the category tab stays red.
        updateCategoryArrow(true);
    }

    protected void showPropertyPopup(final View anchor)
    {
        DensityUtils.dpToPx(context, 8f);
        // As with categories, a popup is built only when none is showing. Unlike the category
        // path, setMarketArrow(true) runs only when a new popup is built.
        if (propertyPopup == null || !propertyPopup.isShowing())
        {
            View contentView = View.inflate(context, R.layout.m_physical_market_property_pop_layout, null);
            PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
            options.focusable = false;
            options.anchorView = anchor;
            options.position = 1;
            propertyPopup = PopupBuilder.build(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, options, -1);
            propertyPopup.setOnDismissListener(new PopupWindow.OnDismissListener()
            {
                @Override
                public void onDismiss()
                {
                    setMarketArrow(false);
                }
            });

            contentView.findViewById(R.id.view_transparent).setOnClickListener(new View.OnClickListener()
            {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v)
                {
                    // Cancelling leaves selectedMarketId untouched. A property tapped without
                    // choosing a floor changed only pendingMarketId, which the next show resets.
                    dismissPropertyPopup();
                    MinerixTracking.trackClickWithIndexAndSegment(context, "markets", "c_market",
                            "取消", null, MinerixSegments.of("page=markets", "tab=" + tabName));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // 1级物业列表
            List<MarketPropertyEntity.Floor> floors = null;
            // pendingMarketId starts from the committed market and becomes committed only when a
            // floor is tapped.
            pendingMarketId = selectedMarketId;
            for (int i = 0; i < properties.size(); i++)
            {
                MarketPropertyEntity.Property property = properties.get(i);
                // Only the committed market is marked. Its floors feed the second list, and floors
                // of every other market are cleared. If no bid matches, floors stays null and the
                // floor adapter receives null.
                property.isSelect = selectedMarketId == property.bid;
                // 2级分区列表
                List<MarketPropertyEntity.Floor> temp = property.floors;
                if (EmptyCheckUtils.isListNotEmpty(temp))
                {
                    if (property.isSelect)
                    {
                        for (MarketPropertyEntity.Floor subarea : temp)
                        {
                            // Floor number, subarea and bid must all equal the committed values
                            // for a row to be highlighted.
                            subarea.isSelect = selectedFloor == subarea.floor && this.selectedSubarea.equals(subarea.subarea) && selectedFloorBid == subarea.bid;
                        }
                        floors = temp;
                        // marketName is refreshed from the committed property, so a floor tap
                        // without a prior property tap still labels the right market.
                        marketName = property.bname;
                    }
                    else
                    {
                        for (MarketPropertyEntity.Floor subarea : temp)
                        {
                            subarea.isSelect = false;
                        }
                    }
                }
            }
            RecyclerView recyclerProperty = contentView.findViewById(R.id.rv_property);
            // Properties show in a two-column grid; the floors of the highlighted property show in
            // a vertical list beside it.
            recyclerProperty.setLayoutManager(new GridLayoutManager(context, 2));
            final MarketPropertyAdapter propertyAdapter = new MarketPropertyAdapter(context,properties);
            recyclerProperty.setAdapter(propertyAdapter);

            RecyclerView recyclerFloor = contentView.findViewById(R.id.rv_floor);
            recyclerFloor.setLayoutManager(new LinearLayoutManager(context));
            final MarketFloorAdapter marketFloorAdapter = new MarketFloorAdapter(context);
            recyclerFloor.setAdapter(marketFloorAdapter);

            marketFloorAdapter.updateFloors(floors);
            propertyAdapter.setItemClickListener(new View.OnClickListener()
            {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v)
                {
                    // Tapping a property only moves the highlight, updates pendingMarketId and
                    // marketName, and swaps the floor list. Nothing is committed or reloaded until
                    // a floor is tapped.
                    int position = Integer.parseInt(v.getTag().toString());
                    for (int i = 0; i < properties.size(); i++)
                    {
                        MarketPropertyEntity.Property property = properties.get(i);
                        property.isSelect = i == position;
                    }
                    MarketPropertyEntity.Property property = properties.get(position);
                    pendingMarketId = property.bid;
                    marketName = property.bname;
                    // Every property's isSelect flag was rewritten, so all cells are rebound.
                    propertyAdapter.notifyDataSetChanged();
                    marketFloorAdapter.updateFloors(property.floors);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // 点击楼层筛选
            marketFloorAdapter.setItemClickListener(new View.OnClickListener()
            {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v)
                {
                    int position = Integer.parseInt(v.getTag().toString());
                    // getFloor may return null. Then no state changes, but the popup still closes
                    // and data reloads.
                    MarketPropertyEntity.Floor subarea = marketFloorAdapter.getFloor(position);
                    if (null != subarea)
                    {
                        selectedFloor = subarea.floor;
                        selectedSubarea = subarea.subarea;
                        selectedFloorBid = subarea.bid;
                        // The pending market is committed here, together with the floor number,
                        // subarea and floor bid.
                        selectedMarketId = pendingMarketId;
                        // Market id 0 is labeled all markets and all floors, whichever floor row
                        // was tapped.
                        if (0 == selectedMarketId)
                        {
                            marketText.setText(getString(R.string.market_all_market));
                            marketName = getString(R.string.market_all_market);
                            floorName = getString(R.string.market_all_floor);
                            MinerixTracking.trackClickWithIndexAndSegment(context, "markets", "c_market",
                                    "全部物业|全部楼层", null, MinerixSegments.of("page=markets", "tab=" + tabName));
                        }
                        else
                        {
                            // A non-empty area labels the tab as the market name followed directly
                            // by the area; for example, name "A" and area "2F" give "A2F". An
                            // empty area shows the market name alone and counts as all floors.
                            if (!TextUtils.isEmpty(subarea.area))
                            {
                                marketText.setText(String.format("%s%s", marketName, subarea.area));
                                floorName = subarea.area;
                                MinerixTracking.trackClickWithIndexAndSegment(context, "markets", "c_market",
                                        marketName + "|" + subarea.area, null, MinerixSegments.of("page=markets", "tab=" + tabName));
                            }
                            else
                            {
                                marketText.setText(marketName);
                                floorName = getString(R.string.market_all_floor);
                                MinerixTracking.trackClickWithIndexAndSegment(context, "markets", "c_market",
                                        marketName + "|全部楼层", null, MinerixSegments.of("page=markets", "tab=" + tabName));
                            }
                        }
                    }
                    // Dismiss and reload run after every floor tap, including when getFloor
                    // returned null.
                    dismissPropertyPopup();
                    reloadData();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Reached only when a new popup was built, so an already-open popup leaves the arrow
            // as it was.
            setMarketArrow(true);
        }
    }

}
