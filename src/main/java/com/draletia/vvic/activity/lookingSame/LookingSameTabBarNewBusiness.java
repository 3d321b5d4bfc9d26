/*
 * Runs a sort tab bar (default, price, sale, and either correlation or new), a row of toggle
 * chips, a pick-item button and two popup filters for credit and returnable, all bound by
 * ButterKnife in the constructor. Clicks arrive in onTabClick, which updates sortTab/sortOrder or
 * a boolean, repaints through updateTabIndicators or refreshFilterStates, and in most cases calls
 * TabSwitchListener.onSortChanged with the current sort. The listener's owner then pulls the full
 * state back through buildSortParam, the is* getters and the popups' parameter maps.
 * correlationMode is fixed at construction; it picks which of the correlation and new tabs is
 * shown and makes the default tab open a SortPopup.
 */
package com.draletia.vvic.activity.lookingSame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.ui.popupFilter.OnConfirmListener;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.lorlavik.module.base.manager.FirstMarkManager;
import com.draletia.vvic.R;
import com.draletia.vvic.helper.CreditFilterPopup;
import com.draletia.vvic.helper.ReturnableFilterHelper;
import com.draletia.vvic.helper.SortPopup;
import com.draletia.vvic.utils.LinearLayoutWidthAdjuster;
import app.prefs.SharedPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 找同款，TabBarNew
 */
public class LookingSameTabBarNewBusiness {

    /**
     * These fields are package-private because the ButterKnife binder assigns them directly; each
     * id must be present under rootView, or binding fails.
     */
    @Bind(R.id.tv_default_new)
    TextView tvDefaultNew;
    @Bind(R.id.tv_correlation)
    TextView tvCorrelation;
    @Bind(R.id.tv_new)
    TextView tvNew;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_sale)
    TextView tvSale;
    @Bind(R.id.tv_filter)
    TextView tvFilter;
    @Bind(R.id.ll_popup)
    LinearLayout llPopup;
    @Bind(R.id.fl_pick_item)
    FrameLayout flPickItem;
    @Bind(R.id.view_pick_item_first)
    View viewPickItemFirst;

    // 弹框内的筛选控件
    @Bind(R.id.tv_popup_spot_only)
    TextView tvPopupSpotOnly;
    /**
     * Handed to creditFilter in the constructor, which uses it as the popup's filter view.
     */
    @Bind(R.id.pfv_credit)
    PopupFilterView pfvCredit;

    @Bind(R.id.pfv_returnable)
    PopupFilterView pfvReturnable;

    @Bind(R.id.tv_popup_sp)
    TextView tvPopupSp;
    @Bind(R.id.tv_popup_strength)
    TextView tvPopupStrength;
    @Bind(R.id.tv_invoice)
    TextView tvInvoice;
    @Bind(R.id.tv_size_chart)
    TextView tvSizeChart;

    // ═════════════════════════════════════════════════════════════════
    // State Data
    // ═════════════════════════════════════════════════════════════════
    public static final int TAB_DEFAULT = 0;      // 默认
    /**
     * These values are set as tags on the tab views, compared in updateTabIndicators and mapped to
     * request strings in buildSortParam.
     */
    public static final int TAB_PRICE = 1;        // 价格
    public static final int TAB_SALE = 2;         // 销量
    public static final int TAB_CORRELATION = 3;  // 关联度
    public static final int TAB_NEW = 4;          // 新款

    /**
     * Only the price tab cycles through ASC and DESC; every other tab forces ORDER_DEFAULT when
     * chosen.
     */
    public static final int ORDER_DEFAULT = 1;  // 默认
    public static final int ORDER_ASC = 2;      // 升序/正序 (点第一次)
    public static final int ORDER_DESC = 3;     // 降序/逆序 (点第二次)

    /**
     * Starts on the default tab with the default order, which is the state the constructor paints.
     */
    private int sortTab = TAB_DEFAULT;
    private int sortOrder = ORDER_DEFAULT;
    public int getSortOrder() {
        return sortOrder;
    }

    public int getSortTab() {
        return sortTab;
    }

    /**
     * Each toggle starts off and is flipped only by its own click; pickItemFirst is painted in
     * togglePickItemFirst, not in refreshFilterStates.
     */
    private boolean spotOnly = false;
    private boolean popupSp = false;
    private boolean popupStrength = false;
    private boolean pickItemFirst = false;
    private boolean invoiceOn = false;
    private boolean sizeChartOn = false;

    /**
     * Fixed for the object's life; read by the constructor, the default-tab click and
     * updateTabIndicators.
     */
    private boolean correlationMode;

    /**
     * Holds the five tab views, each tagged with an Integer TAB_* value.
     */
    private List<TextView> tabViews = new ArrayList<>();
    private Context context;
    private View rootView;
    /**
     * Optional and set through setActivity; while it is non-null, the credit and returnable popups
     * are shown one post later, after the activity's resultBehavior is reset.
     */
    private LookingSameNewActivity activity;

    private SortPopup sortMenu;
    private CreditFilterPopup creditFilter;
    private ReturnableFilterHelper returnableFilter;
    private LinearLayoutWidthAdjuster popupPanel;

    /**
     * onSortChanged also serves as a general change signal for the toggles and popups, and always
     * carries the current sortTab and sortOrder; onFilterClicked comes only from tv_filter.
     */
    public interface TabSwitchListener {
        void onSortChanged(int tab, int order);
        void onFilterClicked();
    }

    private TabSwitchListener tabSwitchListener;

    public void setTabSwitchClickListener(TabSwitchListener listener) {
        this.tabSwitchListener = listener;
    }

    /**
     * Does nothing when no listener is set.
     */
    private void notifyTabChanged() {
        if (tabSwitchListener != null) {
            tabSwitchListener.onSortChanged(sortTab, sortOrder);
        }
    }

    /**
     * Delegates with singleSelectCredit set to false.
     */
    public LookingSameTabBarNewBusiness(Context context, View rootView, boolean correlationMode) {
        this(context, rootView, correlationMode, false);
    }

    public LookingSameTabBarNewBusiness(Context context, View rootView, boolean correlationMode, boolean singleSelectCredit) {
        this.context = context;
        this.rootView = rootView;
        this.correlationMode = correlationMode;
        // Must run first, because every step below uses the bound fields.
        ButterKnife.bind(this, rootView);

        // ── tabbar 设置 ──
        tvDefaultNew.setTag(TAB_DEFAULT);
        tvPrice.setTag(TAB_PRICE);
        tvSale.setTag(TAB_SALE);
        tvCorrelation.setTag(TAB_CORRELATION);
        tvNew.setTag(TAB_NEW);

        tabViews.add(tvDefaultNew);
        tabViews.add(tvPrice);
        tabViews.add(tvSale);
        tabViews.add(tvCorrelation);
        tabViews.add(tvNew);
        // sortMenu is still null here; the call avoids it only because sortTab is TAB_DEFAULT, so
        // the branch that calls sortMenu.clearSelection is not taken.
        updateTabIndicators(sortTab);


        // ── 初始化 creditFilter ──
        creditFilter = new CreditFilterPopup(context, false, singleSelectCredit);
        creditFilter.setFilterView(pfvCredit);
        // A confirmed credit choice is reported through onSortChanged with the sort unchanged, the
        // same as notifyTabChanged does for the returnable filter.
        creditFilter.setOnFilterConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (tabSwitchListener != null) {
                    tabSwitchListener.onSortChanged(sortTab, sortOrder);
                }
            }
        });

        // ── 初始化 returnableFilter ──
        returnableFilter = new ReturnableFilterHelper(context);
        returnableFilter.setFilterView(pfvReturnable);
        returnableFilter.setOnFilterConfirmListener(this::notifyTabChanged);

        // Exactly one of the correlation and new tabs is visible, chosen by correlationMode.
        if (correlationMode) {
            tvCorrelation.setVisibility(View.VISIBLE);
            tvNew.setVisibility(View.GONE);
        } else {
            tvCorrelation.setVisibility(View.GONE);
            tvNew.setVisibility(View.VISIBLE);
        }

        // Must be created before refreshPickItem, which calls popupPanel.relayout.
        popupPanel = new LinearLayoutWidthAdjuster(llPopup);

        refreshPickItem();
        refreshFilterStates();
        // The marker shows while the "looking_same_pick_item_first" mark is unset;
        // togglePickItemFirst sets the mark and hides the view, so the marker lasts until the
        // first tap.
        viewPickItemFirst.setVisibility(FirstMarkManager.getInstance().isNotMarked("looking_same_pick_item_first") ? View.VISIBLE : View.GONE);
        // Created last and anchored to the default tab; it is opened from the default-tab click in
        // correlationMode.
        sortMenu = new SortPopup(this.context, tvDefaultNew, correlationMode);
    }


    // ═════════════════════════════════════════════════════════════════
    // 按市场与配置控制挑款按钮显隐
    // ═════════════════════════════════════════════════════════════════
    private void refreshPickItem() {
        // Both conditions must hold: the market id must equal "1" and the stored flag must be
        // true; otherwise the pick-item button is removed.
        if ("1".equals(MarketSettings.getMarketId()) && SharedPrefs.getBoolean4("com.draletia.vvic.common.config.pickItemEnabled.ks")) {
            flPickItem.setVisibility(View.VISIBLE);
        } else {
            flPickItem.setVisibility(View.GONE);
        }
        // Re-runs the panel layout because the set of visible children may have just changed.
        popupPanel.relayout();
    }

    // ═════════════════════════════════════════════════════════════════
    // 筛选状态同步到视图
    // ═════════════════════════════════════════════════════════════════
    private void refreshFilterStates() {
        // Sets each chip's selected state from its flag, so the chip look always follows the
        // booleans.
        tvPopupSpotOnly.setSelected(spotOnly);
        tvPopupSp.setSelected(popupSp);
        tvPopupStrength.setSelected(popupStrength);
        tvInvoice.setSelected(invoiceOn);
        tvSizeChart.setSelected(sizeChartOn);
    }

    private void refreshPriceIcon() {
        // Reads only sortOrder, so after leaving price (which forces ORDER_DEFAULT) the price icon
        // falls back to the default arrow; for example, price ASC followed by a sale tap shows the
        // default icon.
        if (sortOrder == ORDER_DEFAULT) {
            setRightDrawable(tvPrice, R.drawable.ic_sort_type_default);
        } else if (sortOrder == ORDER_ASC) {
            setRightDrawable(tvPrice, R.drawable.ic_sort_type_asc);
        } else {
            setRightDrawable(tvPrice, R.drawable.ic_sort_type_desc);
        }
    }

    private void setRightDrawable(TextView tv, int resId) {
        // TabBar 右方指针，如果 0 就不绘制
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    // ═════════════════════════════════════════════════════════════════
    // 点击处理
    // ═════════════════════════════════════════════════════════════════

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.fl_pick_item, R.id.pfv_credit, R.id.pfv_returnable, R.id.tv_correlation, R.id.tv_default_new, R.id.tv_new, R.id.tv_sale, R.id.tv_filter, R.id.tv_price, R.id.tv_popup_sp, R.id.tv_popup_spot_only, R.id.tv_invoice, R.id.tv_popup_strength, R.id.tv_size_chart})
    public void onTabClick(View v) {
        // Dispatches on the id of the view forwarded by the binder's debouncing listeners.
        switch (v.getId()) {
            case R.id.fl_pick_item:
                togglePickItemFirst();
                break;
            case R.id.pfv_credit:

                // 关联了页面时，先通知页面，再延后弹出筛选框
                if (activity != null) {
                    // Resets the activity's resultBehavior, then queues the popup on the root
                    // view's message queue so it shows after this click handler returns.
                    activity.resultBehavior.reset();
                    activity.binding.getRoot().post(() -> showCreditPopup());
                } else {
                    // With no activity attached, the popup shows at once, anchored on llPopup.
                    creditFilter.show(llPopup);
                }
                break;
            case R.id.pfv_returnable:
                if (activity != null) {
                    activity.resultBehavior.reset();
                    activity.binding.getRoot().post(() -> showReturnablePopup());
                } else {
                    returnableFilter.show(llPopup);
                }
                break;
            case R.id.tv_default_new:
                // In correlationMode the tap only opens the popup; the sort changes when an item
                // is picked, and the callback is set again on every tap.
                if (correlationMode) {
                    // 展开排序弹框
                    sortMenu.showPopup(rootView);
                    sortMenu.setOnSelectedListener(() -> {
                        sortOrder = ORDER_DEFAULT; // 选了一个，强制设回 ORDER_DEFAULT
                        selectTab(TAB_DEFAULT);
                    });
                } else {
                    sortOrder = ORDER_DEFAULT; // 选了一个，强制设回 ORDER_DEFAULT
                    selectTab(TAB_DEFAULT);
                }
                break;
            case R.id.tv_new:
                sortOrder = ORDER_DEFAULT;  // 选了一个，强制设回 ORDER_DEFAULT
                selectTab(TAB_NEW);
                break;
            case R.id.tv_sale:
                sortOrder = ORDER_DEFAULT;  // 选了一个，强制设回 ORDER_DEFAULT
                selectTab(TAB_SALE);
                break;
            case R.id.tv_correlation:
                sortOrder = ORDER_DEFAULT;  // 选了一个，强制设回 ORDER_DEFAULT
                selectTab(TAB_CORRELATION);
                break;
            // The cycle is DEFAULT→ASC→DESC→ASC; arriving from another tab (order DEFAULT), three
            // taps give ASC, DESC, ASC.
            case R.id.tv_price:
                if (sortOrder == ORDER_DEFAULT) {
                    sortOrder = ORDER_ASC;
                } else if (sortOrder == ORDER_ASC) {
                    sortOrder = ORDER_DESC;
                } else {
                    sortOrder = ORDER_ASC;
                }
                selectTab(TAB_PRICE);
                break;
            case R.id.tv_filter:
                // Only forwards the click; the filter tab's selected look is set from outside
                // through setFilterSelected.
                if (tabSwitchListener != null) {
                    tabSwitchListener.onFilterClicked();
                }
                break;
            
            case R.id.tv_popup_spot_only:
                // Each chip below flips its flag, repaints all chips and reports with the sort
                // unchanged.
                spotOnly = !spotOnly;
                refreshFilterStates();
                if (tabSwitchListener != null) {
                    tabSwitchListener.onSortChanged(sortTab, sortOrder);
                }
                break;
            case R.id.tv_popup_sp:
                popupSp = !popupSp;
                refreshFilterStates();
                if (tabSwitchListener != null) {
                    tabSwitchListener.onSortChanged(sortTab, sortOrder);
                }
                break;
            case R.id.tv_popup_strength:
                popupStrength = !popupStrength;
                refreshFilterStates();
                if (tabSwitchListener != null) {
                    tabSwitchListener.onSortChanged(sortTab, sortOrder);
                }
                break;
            case R.id.tv_invoice:
                invoiceOn = !invoiceOn;
                refreshFilterStates();
                if (tabSwitchListener != null) {
                    tabSwitchListener.onSortChanged(sortTab, sortOrder);
                }
                break;
            case R.id.tv_size_chart:
                sizeChartOn = !sizeChartOn;
                refreshFilterStates();
                if (tabSwitchListener != null) {
                    tabSwitchListener.onSortChanged(sortTab, sortOrder);
                }
                break;
        }

    }

    /**
     * Flips the pick-item state, sets the first-use mark on every tap, hides the marker and
     * reports the change.
     */
    private void togglePickItemFirst() {
        pickItemFirst = !pickItemFirst;
        flPickItem.setSelected(pickItemFirst);
        FirstMarkManager.getInstance().markTag("looking_same_pick_item_first");
        viewPickItemFirst.setVisibility(View.GONE);
        if (tabSwitchListener != null) {
            tabSwitchListener.onSortChanged(sortTab, sortOrder);
        }
    }

    private void showCreditPopup() {
        creditFilter.show(llPopup);
    }

    private void showReturnablePopup() {
        returnableFilter.show(llPopup);
    }

    /**
     * A tab change always notifies; tapping the tab that is already selected notifies only for
     * default (a new popup choice) and price (a new order), so re-tapping sale, new or correlation
     * stays silent. The indicators are repainted in every case.
     */
    private void selectTab(int newTab) {
        if (sortTab != newTab) {
            sortTab = newTab;
            if (tabSwitchListener != null) {
                tabSwitchListener.onSortChanged(sortTab, sortOrder);
            }
        } else if (newTab == TAB_DEFAULT || newTab == TAB_PRICE) {
            if (tabSwitchListener != null) {
                tabSwitchListener.onSortChanged(sortTab, sortOrder);
            }
        }
        updateTabIndicators(newTab);
    }

    private void updateTabIndicators(int selectedTab) {
        // 处理默认 TAB 右侧图标
        if (correlationMode) {
            if (selectedTab != TAB_DEFAULT) {
                // 未选中默认：右侧图标为 ic_collection_down，并清除排序弹框的选中
                setRightDrawable(tvDefaultNew, R.drawable.ic_collection_down);
                sortMenu.clearSelection();
            } else {
                // 选中默认：右侧图标为 ic_collection_red_down
                setRightDrawable(tvDefaultNew, R.drawable.ic_collection_red_down);
            }
        } else {
            // 不使用 correlationMode，右侧不显示图标
            setRightDrawable(tvDefaultNew, 0);
        }

        for (TextView tv : tabViews) {
            // Unboxes the tag, so every view in tabViews needs an Integer tag set before this
            // runs.
            int tag = (int) tv.getTag();
            tv.setSelected(tag == selectedTab);
        }
        
        // 刷新"价格"排序图标
        refreshPriceIcon();
    }

    /**
     * Lets the owner mark the filter tab as active, for example after its own filter panel is
     * confirmed.
     */
    public void setFilterSelected(boolean isSelected) {
        tvFilter.setSelected(isSelected);
    }

    // ═════════════════════════════════════════════════════════════════
    // Public Getter
    // ═════════════════════════════════════════════════════════════════
    
    public void setActivity(LookingSameNewActivity activity) {
        // A non-null activity switches the credit and returnable clicks to the reset-then-post
        // path.
        this.activity = activity;
    }
    
    /**
     * Delegates to the credit popup, which builds its parameters from its own selection.
     */
    public Map<String, String> getCreditParams() {
        return creditFilter.buildFilterParams();
    }

    public boolean isSpotOnly() { return spotOnly; }

    public Map<String, String> getReturnableParams() {
        return returnableFilter.buildFilterParams();
    }

    /**
     * Returns the same flag as isSpotOnly.
     */
    public boolean isSpotOnlyEnabled() { return spotOnly; }

    public boolean isSpOn() { return popupSp; }
    public boolean isStrengthOn() { return popupStrength; }
    public boolean isInvoiceOn() { return invoiceOn; }
    public boolean isSizeChartOn() { return sizeChartOn; }
    public boolean isPickItemFirst() { return pickItemFirst; }

    /**
     * 根据当前 Tab 生成排序参数
     */
    public String buildSortParam() {
        // While sortTab is TAB_PRICE, sortOrder is always ASC or DESC, because every path to
        // TAB_PRICE sets one of them first; the default tab returns whatever the SortPopup holds,
        // even when correlationMode is off.
        switch (sortTab) {
            case TAB_DEFAULT:
                return sortMenu.getSelectedValue();
            case TAB_PRICE:
                if (sortOrder == ORDER_ASC) {
                    return "price-asc";
                } else {
                    return "price-desc";
                }
            case TAB_SALE:
                return "hot-desc";
            case TAB_CORRELATION:
                return "relativity-desc";
            case TAB_NEW:
                return "up_time-desc";
            // Reached only if sortTab holds a value outside the five TAB_* constants.
            default:
                return "default";
        }
    }
}
