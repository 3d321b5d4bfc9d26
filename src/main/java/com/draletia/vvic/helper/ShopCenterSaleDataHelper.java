/*
 * Drives the sales and visitor data section of a shop-center screen through the view binding
 * passed in. bindData takes the server entity, builds one tab per metric the server marks visible,
 * and fills the visitor card and the ranking. Selecting a tab draws a line chart (with an optional
 * comparison series and a second train/package chart), a column chart, or an empty or
 * member-locked state. Fields such as lineData, columnData, contrastEnabled, cateVisitor,
 * selectedPosition and the date parts are written by binding and by dialog callbacks and read on
 * every redraw, so bindData must run before any tab, chart or dialog interaction. Date choices and
 * tab changes are reported through the two listener interfaces.
 */
package com.draletia.vvic.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.lib.ui.xbanner.XBannerClickListener;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SaleCustomInfoAdapter;
import com.draletia.vvic.adapter.ShopTabAdapter;
import com.draletia.vvic.adapter.TimeFilterAdapter;
import com.draletia.vvic.business.DateRangePicker;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.databinding.ShopCustomFragmentBinding;
import com.draletia.vvic.dialog.ChooseCategoryDialog;
import com.draletia.vvic.dialog.ShopMainBrokenLineDialog;
import com.draletia.vvic.entity.ShopCenterAuthEntity;
import com.draletia.vvic.entity.ShopCustomInfoEntity;
import com.draletia.vvic.entity.ShopMainDataEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.ScenePresenter;
import com.draletia.vvic.ui.widget.ShopMainColumnarView;
import com.draletia.vvic.ui.widget.SingleBrokenLineView;
import com.draletia.vvic.ui.widget.VVICHorizontalScrollView;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import toast.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Holds no views of its own: every widget is reached through the binding given to the constructor,
 * and ButterKnife binds the annotated tab list and click handlers against that binding's root.
 */
public class ShopCenterSaleDataHelper {

    //数据类型，上款量
    public static final int TYPE_1 = 1;
    //数据类型，收藏量
    public static final int TYPE_2 = 2;
    //数据类型，销量
    public static final int TYPE_3 = 3;
    //数据类型，销售额
    public static final int TYPE_4 = 4;
    //数据类型，上新款数
    public static final int TYPE_5 = 5;
    //数据类型，优质客户数
    public static final int TYPE_6 = 6;
    //数据类型，关注量
    public static final int TYPE_7 = 7;
    //数据类型，商品复制量
    public static final int TYPE_8 = 8;
    //数据类型，访客数
    public static final int TYPE_0 = 0;
    /**
     * Values stored in visitorType. FLAG_ONE and FLAG_TWO are compared in
     * updateMemberTagVisibility to pick the visitor card or the rights layout, and FLAG_ZERO makes
     * both comparisons fail so nothing is shown.
     */
    private static final int FLAG_ZERO = 0;
    private static final int FLAG_ONE = 1;
    private static final int FLAG_TWO = 2;

    /**
     * VISIBLE_ONE is compared with server flags such as isShow, tryOutFlag and renewFlag, where
     * the value 1 means yes.
     */
    private static final int VISIBLE_ONE = 1;
    private static final int HIDDEN_ZERO = 0;
    /**
     * Used as a marker value in the _emptyAction of a tab. When the empty-state button is clicked
     * and the action equals this string, a chat is opened through UdeskChatHelper instead of
     * routing to a page path.
     */
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /**
     * The three column-chart source tabs in the order all, vvic, shop. Index 0 to 2 is relied on
     * in the constructor and in buildTabs, and onTabClick maps each id to one of the three sales
     * series.
     */
    @Bind({R.id.tv_sale_all_df, R.id.tv_sale_vvic_df, R.id.tv_sale_shop_df})
    List<TextView> columnarTabs;

    /**
     * Taken from getDfSaleData().xAxis in bindData and shared by the line chart, the train chart
     * and the column chart, so every series is expected to line up with these labels.
     */
    private List<String> xAxisLabels;//横坐标标记
    /**
     * Set from the entity in bindData and may be null. buildTabs checks it before adding the sales
     * tabs, while bindMemberLogo reads memberShopLogo from it directly.
     */
    private ShopMainDataEntity.Shop shop;
    private ShopCustomInfoEntity customInfo;

    /**
     * Both listeners are optional; every call site checks them for null before calling.
     */
    private DataTypeSelectedListener dataTypeListener;
    private DateSelectedListener dateListener;

    /**
     * Copied from shop.id in bindData and used in the category tracking segment and as an extra
     * for ShopClientDataActivity; it stays 0 while no shop has been bound.
     */
    private long shopId;
    private Context context;
    /**
     * Reset to null when the dialog is confirmed or cancelled, so showTipsDialog builds a new one
     * next time.
     */
    private Dialog tipsDialog;
    private CustomDialog infoDialog; // 经营数据说明对话框
    private CustomDialog scaleDialog;// 时间范围选择对话框

    /**
     * Wraps the yesterdayVisitors list itself, so bindVisitorData changes that list in place with
     * clear and addAll and then notifies the adapter instead of handing over a new list.
     */
    private SaleCustomInfoAdapter saleCustomInfoAdapter;
    private TimeFilterAdapter timeFilterAdapter;

    /**
     * The most recently selected line-type tab. refreshSelectedTabs and bindLineChart read it, so
     * a line tab has to be selected before the line toggles or the category dialogs redraw
     * anything.
     */
    private ShopMainDataEntity.SaleLineData lineData;
    /**
     * The most recently selected column-type tab; onTabClick reads its three series when a column
     * source tab is clicked.
     */
    private ShopMainDataEntity.SaleColumnData columnData;
    //店铺城市编码是否与市场编码一致
    private boolean isSameMarket = false;
    //访客标签状态：0不显示，1显示访客卡片，2显示权益按钮
    private int visitorType = FLAG_ZERO;
    /**
     * True only while the visitor tab (TYPE_0) is selected. It makes the line chart compare
     * against the chosen cateVisitor list, draws that line in a fixed colour, and lets
     * refreshCateVisitorTips show the category title and tips.
     */
    private boolean contrastEnabled = false;

    /**
     * Index 0 of categoryItems pairs with charFirstAvg and index 1 with charSecondAvg;
     * refreshSelectedTabs picks one by selectedPosition.
     */
    private List<Float> charFirstAvg;    //第一广告分类对比平均线
    private List<Float> charSecondAvg;   //第二广告分类对比平均线
    /**
     * Filled in bindData only while it is empty, so a later bind keeps the first shop's categories
     * and their checked state.
     */
    private List<ShopMainDataEntity.CategoryItem> categoryItems = new ArrayList<>(); //分类集合
    private List<ShopMainDataEntity.YesterdayVisitor> yesterdayVisitors = new ArrayList<>();

    /**
     * Replaced by the server list in bindData; cateVisitor starts as its first entry and is
     * changed by the category dialog.
     */
    private List<ShopMainDataEntity.CateVisitorBean> cateVisitorList = new ArrayList<>();
    private ShopMainDataEntity.CateVisitorBean cateVisitor;

    /**
     * Holds the sortOrder of the chosen time filter. The value 1 (yesterday) makes
     * bindSelectedData hide both the chart and the empty layout.
     */
    private int selectedSortOrder; //日期传参
    /**
     * yyyy-MM-dd strings for preset ranges, or the DateRangePicker format for custom ones; they
     * are handed to the date listener and shown as the custom range title.
     */
    private String endDateText;
    private String startDateText;
    private ShopCustomFragmentBinding binding;

    /**
     * The month is stored 1-based (Calendar.MONTH plus one), as both onRangeSelected and
     * showScaleVisitorDialog write it.
     */
    private int[] startDateParts = new int[3];//[0]表示年,[1]表示月,[2]表示日
    private int[] endDateParts = new int[3];//[0]表示年,[1]表示月,[2]表示日

    /**
     * Stored from bindData only so it can be forwarded as an extra to ShopClientDataActivity.
     */
    private int isMemberShop;
    /**
     * Index passed to smoothScrollToPosition; it rises by one on each timer tick while there are
     * more than two yesterday visitors.
     */
    private int scrollPosition = 0;

    public ShopCenterSaleDataHelper(ShopCustomFragmentBinding binding) {
        // ButterKnife must bind before columnarTabs is used below, and context comes from the root
        // view, which later code casts to Activity when showing dialogs.
        this.binding = binding;
        ButterKnife.bind(this, binding.getRoot());
        context = binding.getRoot().getContext();
        // Builds timeFilterAdapter here so it exists before the date dialog is first built and
        // attaches it.
        initTimeFilter();

        // Each scroll view gets its own listener that holds the view as its anchor, so the shared
        // handler can tell which chart moved and mirror it.
        binding.includeOne.hsvMainLine.setScrollChangeListener(new ScrollSyncListener(binding.includeOne.hsvMainLine));
        binding.includeOne.hsvTrainLine.setScrollChangeListener(new ScrollSyncListener(binding.includeOne.hsvTrainLine));
        binding.includeOne.hsvColumnar.setScrollChangeListener(new ScrollSyncListener(binding.includeOne.hsvColumnar));

        // Both series start selected; in bindLineChart that state selects the combined cpc series
        // for the second chart instead of the train or package series alone.
        binding.includeOne.tvLineTrainCustom.setSelected(true);
        binding.includeOne.tvLinePackageCustom.setSelected(true);

        // Defaults the column source to the "all" tab; buildTabs may switch it by shop type.
        selectTab(columnarTabs.get(0));
        binding.includeOne.mainLineView.setOnLineClickListener(new LineClickListener(binding.includeOne.mainLineView));
        binding.includeOne.trainLineView.setOnLineClickListener(new LineClickListener(binding.includeOne.trainLineView));
        binding.includeOne.columnarView.setListener(new ColumnarSelectListener());
        binding.titleViewThree.setOnTipsClickListener(() -> onTipsClick());

        // The title shows a seven-day label before any date has been chosen; onScaleConfirm
        // replaces it.
        String dateTip = String.format(context.getString(R.string.format_select_statistics_time),
                "近七天");
        binding.titleViewThree.setMoreText(dateTip);
        binding.titleViewThree.setMoreTextClickListener(v -> onDateFilterClick(v));
        binding.includeOne.scaleVisitorEntry.setOnClickListener(v -> onScaleVisitorClick(v));
        // The pager snap helper makes the visitor list settle on one item per scroll. Any existing
        // fling listener is removed first because attachToRecyclerView throws
        // IllegalStateException when one is already set.
        SnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        if (binding.includeOne.rvYesterdayVisitor.getOnFlingListener() != null) {
            binding.includeOne.rvYesterdayVisitor.setOnFlingListener(null);
        }
        snapHelper.attachToRecyclerView(binding.includeOne.rvYesterdayVisitor);//添加SnapHelper 到RecyclerView
        saleCustomInfoAdapter = new SaleCustomInfoAdapter(context, yesterdayVisitors);
        binding.includeOne.rvYesterdayVisitor.setAdapter(saleCustomInfoAdapter);
        binding.includeOne.rvYesterdayVisitor.setLayoutManager(new LinearLayoutManager(context));
        // Routing depends on the account: without a member order it opens the introduction page;
        // with an order, member shops get a guide web page and other shops the detail page, both
        // carrying the shop id except the web page.
        saleCustomInfoAdapter.setViewClickListener(new SaleCustomInfoAdapter.ViewClickListener() {
            @Override
            public void onClick() {
                String id = String.valueOf(AccountManager.getInstance().getShopId());
                if (AccountManager.getInstance().getHadMemberOrder() != 1) {
                    ARouter.getInstance().build("/app/StallVipIntroduceActivity")
                            .withString("shopId", id).navigation();
                } else {
                    if (AccountManager.getInstance().getIsMemberShop() == 1) {//会员店
                        ARouter.getInstance().build("/app/CommonWebViewActivity")
                                .withString("mLinkUrl", "https://h5.shop-app.example/jyt/guide")
                                .withBoolean("mCanShare", false).withBoolean("isBackToFinishActivity", true).navigation();
                    } else {
                        ARouter.getInstance().build("/app/StallVipDetailActivity")
                                .withString("shopId", id).navigation();
                    }
                }
            }
        });

        // A timer of Long.MAX_VALUE length acts as an endless three-second tick. It moves the
        // visitor list one item forward, but only when more than two visitors are present.
        CountDownTimer countDownTimer = new CountDownTimer(Long.MAX_VALUE, 3000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (yesterdayVisitors.size() > 2) {
                    scrollPosition++;
                    binding.includeOne.rvYesterdayVisitor.smoothScrollToPosition(scrollPosition);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
        // The timer already runs after construction; attaching restarts it and detaching cancels
        // it, so it ticks only while the root view is in a window.
        binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                countDownTimer.cancel();
                countDownTimer.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                countDownTimer.cancel();
            }
        });
    }

    /**
     * 切换数据类型重新展示
     */
    private void refreshSelectedTabs() {
        // Old tooltips are hidden because the point they marked may no longer exist after the
        // series change.
        binding.includeOne.mainLineTip.setVisibility(View.INVISIBLE);
        binding.includeOne.trainLineTip.setVisibility(View.INVISIBLE);
        // Picks the comparison series. In the visitor tab with a category it is cateVisitor.list.
        // Otherwise, for tabs with _hasContrastDimension (buildTabs sets it only on the upload
        // tab), it is the first or second category average chosen by selectedPosition 0 or 1, or
        // null when no category is checked. All other tabs draw without comparison.
        List<Float> cpcVisitorPre30 = null;
        if (selectedPosition == 0) {
            cpcVisitorPre30 = charFirstAvg;
        } else if (selectedPosition == 1) {
            cpcVisitorPre30 = charSecondAvg;
        }
        if (contrastEnabled && cateVisitor != null) {
            bindLineChart(cateVisitor.list);
        } else {
            if (lineData._hasContrastDimension) {
                bindLineChart(cpcVisitorPre30);
            } else {
                bindLineChart(null);
            }
        }

    }

    /**
     * 时间筛选Item初始化
     */
    private void initTimeFilter() {
        // Each item holds a label, a day offset added to yesterday to get the start date, and a
        // sortOrder. For example "近7天" has offset -6, giving seven days ending yesterday; "昨天" has
        // offset 0, so start and end are both yesterday. sortOrder 6 marks the custom range.
        List<TimeFilterAdapter.TimeFilterItem> timeFilterItems = new ArrayList<>();
        timeFilterItems.add(TimeFilterAdapter.createItem("昨天", 0, 1));
        timeFilterItems.add(TimeFilterAdapter.createItem("近7天", -6, 2));
        timeFilterItems.add(TimeFilterAdapter.createItem("近30天", -29, 3));
        timeFilterItems.add(TimeFilterAdapter.createItem("近60天", -59, 4));
        timeFilterItems.add(TimeFilterAdapter.createItem("近90天", -89, 5));
        timeFilterItems.add(TimeFilterAdapter.createItem("自定义", 0, 6));
        timeFilterAdapter = new TimeFilterAdapter(context, timeFilterItems);
    }

    /**
     * 将坐标轴最大值向上取整（小于100不变，小于1000取10的倍数，否则取200的倍数）
     *
     * @param lineMaxValue 原最大值
     * @return 最大值
     */
    private int roundAxisMax(int lineMaxValue) {
        // Worked examples: 99 returns 99; 451 is not a multiple of 10, so 451/10 = 45, plus one
        // gives 460; 1234 becomes 1234/200 = 6, plus one gives 7, so 1400; 1400 is returned as is.
        if (lineMaxValue < 100) {
            return lineMaxValue;
        } else if (lineMaxValue < 1000) {
            return lineMaxValue % 10 == 0 ? lineMaxValue : (lineMaxValue / 10 + 1) * 10;
        } else {
            return lineMaxValue % 200 == 0 ? lineMaxValue : (lineMaxValue / 200 + 1) * 200;
        }
    }

    /**
     * -1 means no comparison category. Otherwise it indexes categoryItems; it is set by
     * onConfirmCategory and also forwarded to ScaleVisitorDataActivity.
     */
    private int selectedPosition = -1;

    /**
     * 展示折线筛选类别数据
     */
    private void showBrokenLineDialog() {
        // The dialog is shown only when there is at least one category. On confirm,
        // onConfirmCategory reads the isCheck flags of the same item objects the dialog was given.
        if (EmptyCheckUtils.isListNotEmpty(categoryItems)) {
            ShopMainBrokenLineDialog shopMainBrokenLineDialog = new ShopMainBrokenLineDialog(context, categoryItems);
            shopMainBrokenLineDialog.setOnConfirmClickListener(() -> onConfirmCategory());
            shopMainBrokenLineDialog.show();
        }
    }

    /**
     * 隐藏图表相关布局
     */
    private void hideAllTags() {
        binding.includeOne.lineChartLayout.setVisibility(View.GONE);
        binding.includeOne.columnarChartLayout.setVisibility(View.GONE);
        binding.includeOne.emptyLayout.setVisibility(View.GONE);
        binding.includeOne.memberLockLayout.setVisibility(View.GONE);
    }

    /**
     * 获取选择分类数据
     * 并刷新折线图数据
     */
    private void onConfirmCategory() {
        // The first checked item wins and the loop stops there. selectedPosition is its 0-based
        // index and checkPos is 1-based for tracking: if the second item is checked,
        // selectedPosition is 1 and the segment carries competetype=2.
        int checkPos = 0;
        String data = "";
        selectedPosition = -1;
        for (int i = 0; i < categoryItems.size(); i++) {
            ShopMainDataEntity.CategoryItem categoryItem = categoryItems.get(i);

            if (categoryItem.isCheck) {
                data = categoryItem.key;
                selectedPosition = i;
                checkPos = i + 1;
                break;
            }
        }
        // The exposure event is sent only when something is checked, but the chart is redrawn in
        // both cases so an unchecked state removes the comparison line.
        if (selectedPosition >= 0) {
            String segmentation = "shopid=" + shopId + ";competetype=" + checkPos;
            MinerixTracking.trackExposureWithIndexAndSegment(context, "s_compete_shangkuan", data, null,
                    segmentation);
        }
        refreshSelectedTabs();
    }

    private void onTipsClick() {
        showBusinessDataDialog();
    }


    @SensorsDataInstrumented
    private void onDateFilterClick(View v) {
        showScaleVisitorDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onScaleVisitorClick(View v) {
        // customInfo is null until bindData has run. The click is still recorded before returning,
        // as every exit of this handler does.
        if (customInfo == null) {
            ToastUtils.showRes(R.string.str_jump_info_error);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The selected type defaults to 0 when the tab list has no adapter yet.
        int type = 0;
        if (binding.includeOne.rvDataTabs.getAdapter() != null) {
            type = ((ShopTabAdapter) binding.includeOne.rvDataTabs.getAdapter()).getSelectedType();
        }
        // The whole entity and the current category are serialized as JSON strings so the next
        // page can rebuild the same chart state, including the train and package selection.
        String json = JsonUtils.toJson2(customInfo);
        ARouter.getInstance()
                .build("/app/ScaleVisitorDataActivity")
                .withString("mShopMainDataStr", json)
                .withInt("mSelectType", type)
                .withInt("mFlowBrokenLineCheckPos", selectedPosition)
                .withBoolean("mTrainValue", binding.includeOne.tvLineTrainCustom.isSelected())
                .withBoolean("mPackageValue", binding.includeOne.tvLinePackageCustom.isSelected())
                .withString("mCurrentCateVisitor", JsonUtils.toJson2(cateVisitor))
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @SensorsDataInstrumented
    private void onBusinessDialogConfirm(View v) {
        // The reference is cleared after dismissing, so the next tap rebuilds the dialog and its
        // content reflects the current customInfo.
        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.dismiss();
            infoDialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCategorySelected(ShopMainDataEntity.CateVisitorBean cateVisitorBean) {
        // Draws the chosen category straight away instead of going through refreshSelectedTabs,
        // then refreshes the title and tips for the new category.
        cateVisitor = cateVisitorBean;
        bindLineChart(cateVisitorBean.list);
        refreshCateVisitorTips();
    }

    @SensorsDataInstrumented
    private void onTipsDialogConfirm(View v) {
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
            tipsDialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onTipsDialogCancel(DialogInterface dialog) {
        // Only the reference is dropped; the dialog is already being cancelled by the system.
        if (tipsDialog != null) {
            tipsDialog = null;
        }
    }

    private void onRangeSelected(DateRangePicker datePicker, Calendar calendarStart, Calendar calendarEnd) {
        //开始时间 > 结束时间
        if (calendarStart.getTimeInMillis() > calendarEnd.getTimeInMillis()) {
            ToastUtils.showRes(R.string.str_date_select_error);
            return;
        }
        //选择的结束时间是当天或者大于当天
        Calendar calendarNow = Calendar.getInstance();
        if ((calendarEnd.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR) &&
                calendarEnd.get(Calendar.MONTH) == calendarNow.get(Calendar.MONTH) &&
                calendarEnd.get(Calendar.DAY_OF_MONTH) == calendarNow.get(Calendar.DAY_OF_MONTH)) ||
                calendarEnd.getTimeInMillis() > calendarNow.getTimeInMillis()) {
            ToastUtils.showRes(R.string.str_date_select_error3);
            return;
        }

        //间隔时间大于89天
        if ((calendarEnd.getTimeInMillis() - calendarStart.getTimeInMillis()) > 89 * 24 * 60 * 60 * 1000L) {
            ToastUtils.showRes(R.string.str_date_select_error4);
            return;
        }

        // The picker is closed only after every check passes, then both dates are stored as
        // 1-based parts and formatted as text for onScaleConfirm.
        datePicker.dismissDialog();
        startDateParts[0] = calendarStart.get(Calendar.YEAR);
        startDateParts[1] = calendarStart.get(Calendar.MONTH) + 1;
        startDateParts[2] = calendarStart.get(Calendar.DAY_OF_MONTH);

        endDateParts[0] = calendarEnd.get(Calendar.YEAR);
        endDateParts[1] = calendarEnd.get(Calendar.MONTH) + 1;
        endDateParts[2] = calendarEnd.get(Calendar.DAY_OF_MONTH);

        startDateText = DateRangePicker.formatDate(startDateParts, "-");
        endDateText = DateRangePicker.formatDate(endDateParts, "-");
    }

    @SensorsDataInstrumented
    private void onScaleConfirm(View v) {
        // selectedSortOrder is written before the custom-date checks, so it keeps the new value
        // even when a check returns early.
        if (scaleDialog != null) {
            String dateTip;
            selectedSortOrder = timeFilterAdapter.getSelectedItem().sortOrder;
            if (timeFilterAdapter.getSelectedItem().sortOrder == 6) {//自定义
                TextView startDateTv = (TextView) scaleDialog.getViewHolder().getView(R.id.tv_start_date);
                TextView endDateTv = (TextView) scaleDialog.getViewHolder().getView(R.id.tv_end_date);
                // Whether a date was picked is decided by comparing the field's text with the
                // placeholder string, so the check depends on the placeholder resource and the
                // field text staying equal.
                if (startDateTv.getText().equals(context.getString(R.string.str_select_date))) {
                    ToastUtils.showRes(R.string.toast_select_start_date);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (endDateTv.getText().equals(context.getString(R.string.str_select_date))) {
                    ToastUtils.showRes(R.string.toast_select_end_date);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                dateTip = startDateText + "~" + endDateText;
            } else {
                // Presets end yesterday and start at yesterday plus the item's offset. If today is
                // day 10 of a month, "近7天" (offset -6) gives an end on day 9 and a start on day 3.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                dateTip = String.format(context.getString(R.string.format_select_statistics_time),
                        timeFilterAdapter.getSelectedItem().text);
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                Date endDate = calendar.getTime();
                calendar.add(Calendar.DAY_OF_MONTH, timeFilterAdapter.getSelectedItem().value);
                Date startDate = calendar.getTime();
                endDateText = dateFormat.format(endDate);
                startDateText = dateFormat.format(startDate);
            }
            // After the title and listener are updated the dialog is dismissed and cleared, so the
            // next open rebuilds it and resets the date parts to yesterday.
            binding.titleViewThree.setMoreText(dateTip);
            if (dateListener != null) {
                dateListener.onDateSelected(startDateText, endDateText, selectedSortOrder);
            }
            if (scaleDialog.isShowing()) {
                scaleDialog.dismiss();
                scaleDialog = null;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onStartDateClick(DateRangePicker datePicker, View v) {
        // Passes 1 here (and 2 in onEndDateClick) together with both current dates, so the picker
        // opens on the values already chosen.
        datePicker.show(1, startDateParts[0], startDateParts[1], startDateParts[2],
                endDateParts[0], endDateParts[1], endDateParts[2]);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onEndDateClick(DateRangePicker datePicker, View v) {
        datePicker.show(2, startDateParts[0], startDateParts[1], startDateParts[2],
                endDateParts[0], endDateParts[1], endDateParts[2]);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 联系确认弹窗点击取消按钮
     */
    private static void trackPopupClose() {
        // Static because it touches no instance state; it only sends the close event of the
        // contact popup.
        JSONObject props = new JSONObject();
        props.put("eventName", "PopupClose");
        props.put("distinct_page_id", "shop_home");
        props.put("page_attr", "shop_home");
        props.put("popup_name", "tips_confirm");
        AnalyticsTracker.trackEvent(props);
    }


    /**
     * 联系确认弹窗点击确定按钮
     */
    private void trackPopupConfirm(int type) {
        // The confirm event is sent before the request, so tracking happens even if the request
        // later fails.
        JSONObject props = new JSONObject();
        props.put("eventName", "PopupClick");
        props.put("distinct_page_id", "shop_home");
        props.put("page_attr", "shop_home");
        props.put("popup_name", "tips_confirm");
        props.put("button_name", "confirm");
        AnalyticsTracker.trackEvent(props);
        submitFeedback(type);
    }

    /**
     * 提交联系请求
     */
    private void submitFeedback(int type) {
        // The presenter gets null as its first argument and a loading listener that does nothing,
        // so no spinner is shown. Success shows a fixed toast and failure shows the server's error
        // message. type is 3 or 2 as chosen in refreshCateVisitorTips.
        new ScenePresenter(null, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showText("已收到您的反馈，请等待工作人员联系。如有问题，可随时联系客服");
            }

            @Override
            public void onError(ApiError2 e) {
                ToastUtils.showText(e.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }
        }).loadScene(type);
    }

    /**
     * 刷新 标签 和 分类对比tips
     */
    private void refreshCateVisitorTips() {
        // The title and tips appear only while the visitor tab is selected and a category exists;
        // every other case hides both.
        if (cateVisitor != null && contrastEnabled) {
            binding.includeOne.tvCateVisitorTitle.setText(cateVisitor.title);
            if (contrastEnabled && EmptyCheckUtils.isListNotEmpty(cateVisitorList)) {
                binding.includeOne.tvCateVisitorTitle.setVisibility(View.VISIBLE);
            } else {
                binding.includeOne.tvCateVisitorTitle.setVisibility(View.GONE);
            }
            //visitor tips
            if (cateVisitor.tips != null) {
                // The tips background value picks the style: 1 shows only the text; 2 and 3 also
                // show a tinted button and send an exposure event. Any other value sets neither
                // background nor button, so the previous style stays.
                binding.includeOne.cateVisitorTipsLayout.setVisibility(View.VISIBLE);
                binding.includeOne.tvCateVisitorTips.setText(cateVisitor.tips.content);
                JSONObject prop = new JSONObject();
                prop.put("eventName", "Expose");
                prop.put("distinct_page_id", "shop_home");
                prop.put("page_attr", "shop_home");
                prop.put("name", "tips_expose");
                if (cateVisitor.tips.background == 1) {
                    binding.includeOne.cateVisitorTipsLayout.setBackgroundResource(R.drawable.bg_shop_cate_visitor_1);
                    binding.includeOne.tvCateVisitorTipsButton.setVisibility(View.GONE);
                } else if (cateVisitor.tips.background == 2) {
                    binding.includeOne.cateVisitorTipsLayout.setBackgroundResource(R.drawable.bg_shop_cate_visitor_2);
                    binding.includeOne.tvCateVisitorTipsButton.setVisibility(View.VISIBLE);
                    // Tints the button's drawable and text to the colour that matches the chosen
                    // background.
                    binding.includeOne.tvCateVisitorTipsButton.setCompoundDrawableTintList(context.getColorStateList(R.color.lib_base_color_4d99f8));
                    binding.includeOne.tvCateVisitorTipsButton.setTextColor(Color.parseColor("#4D99F8"));
                    AnalyticsTracker.trackEvent(prop);
                } else if (cateVisitor.tips.background == 3) {
                    binding.includeOne.cateVisitorTipsLayout.setBackgroundResource(R.drawable.bg_shop_cate_visitor_3);
                    binding.includeOne.tvCateVisitorTipsButton.setVisibility(View.VISIBLE);
                    binding.includeOne.tvCateVisitorTipsButton.setCompoundDrawableTintList(context.getColorStateList(R.color.lib_base_color_fb658a));
                    binding.includeOne.tvCateVisitorTipsButton.setTextColor(Color.parseColor("#FB658A"));
                    AnalyticsTracker.trackEvent(prop);
                }
                // A listener is installed only when the server sends a button; otherwise the
                // listener from an earlier category stays on the view.
                if (cateVisitor.tips.button != null) {
                    binding.includeOne.tvCateVisitorTipsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // The listener reads cateVisitor at click time, not at bind time, so a
                            // category chosen later changes what the click does. btnEvent 1 routes
                            // through PageJumpRouter and 2 asks to be contacted; the click event
                            // is tracked in both cases.
                            if (cateVisitor.tips.button.btnEvent == 1) {
                                PageJumpRouter.jump(context, cateVisitor.tips.button.jumpModel);
                            } else if (cateVisitor.tips.button.btnEvent == 2) {
                                // Example: a category of type 3 sends type 3 to the contact
                                // request; any other type sends 2.
                                int partStallFlag = cateVisitor.type == 3 ? 3 : 2;
                                showContactDialog(partStallFlag);
                            }
                            JSONObject props = new JSONObject();
                            props.put("eventName", "Click");
                            props.put("distinct_page_id", "shop_home");
                            props.put("page_attr", "shop_home");
                            props.put("name", "tips_click");
                            AnalyticsTracker.trackEvent(props);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    binding.includeOne.tvCateVisitorTipsButton.setText(cateVisitor.tips.button.buttonText);
                }
            } else {
                binding.includeOne.cateVisitorTipsLayout.setVisibility(View.GONE);
            }
        } else {
            binding.includeOne.cateVisitorTipsLayout.setVisibility(View.GONE);
            binding.includeOne.tvCateVisitorTitle.setVisibility(View.GONE);
        }
    }

    /**
     * 销售额……等柱状图刷新
     */
    private void refreshColumnarChart(List<Float> list) {
        // An empty or null list leaves the chart showing its earlier data. The top is raised by
        // 12% for headroom and then rounded: a peak of 1000 becomes 1120, and roundAxisMax turns
        // that into 1200. The Y axis shows that maximum and half of it.
        if (EmptyCheckUtils.isListNotEmpty(list)) {
            Float maxValue = Collections.max(list);
            maxValue = maxValue * 1.12f;
            int maxFinal = roundAxisMax((int) Math.ceil(maxValue));
            binding.includeOne.columnarView.setData(xAxisLabels, list, maxFinal);
            binding.includeOne.columnarYValue.setValues(maxFinal, maxFinal * 0.5f);
        }
    }

    /**
     * 折线图底部访客卡片/权益标签
     *
     * @param isShow 是否显示
     */
    private void updateMemberTagVisibility(boolean isShow) {
        // Shows the widget chosen by visitorType only when the caller passes true (the visitor
        // tab); otherwise both are hidden regardless of visitorType.
        if (isShow) {
            binding.includeOne.visitorCardLayout.setVisibility(visitorType == FLAG_ONE ? View.VISIBLE : View.GONE);
            binding.includeOne.visitorRightsLayout.setVisibility(visitorType == FLAG_TWO ? View.VISIBLE : View.GONE);
        } else {
            binding.includeOne.visitorCardLayout.setVisibility(View.GONE);
            binding.includeOne.visitorRightsLayout.setVisibility(View.GONE);
        }
    }

    private void bindMemberLogo(boolean isCityCountyMemberShop, int type) {
        int resId;
        // The logo follows a fixed priority: try-out first, then renew, then buy. The click
        // handler below uses the same priority to name the event.
        if (shop.memberShopLogo.tryOutFlag == VISIBLE_ONE) {//可以试用
            resId = R.drawable.ic_shop_member_test;
        } else if (shop.memberShopLogo.renewFlag == VISIBLE_ONE) {
            resId = R.drawable.ic_shop_member_rechange;
        } else {
            resId = R.drawable.ic_shop_member_buy;
        }
        binding.includeOne.ivMemberLogo.setImageResource(resId);

        // Type 7 (follow count) gets the trend text; every other caller gets the visitor-analysis
        // text.
        String title = type == 7 ? "订购经营通，查看档口数据趋势！（首订有优惠）" : "经营通「访客分析」权益：掌握客户特征（平台、地域、经验），抓住发展机遇！";
        binding.includeOne.tvMemberTip.setText(title);
        binding.includeOne.ivMemberLogo.setOnClickListener(new XBannerClickListener() {
            @Override
            public void onSingleClick(View view) {
                long shopId = AccountManager.getInstance().getShopId();
                String popupName;
                if (shop.memberShopLogo.tryOutFlag == VISIBLE_ONE) {//可以试用
                    popupName = "免费试用";
                } else if (shop.memberShopLogo.renewFlag == VISIBLE_ONE) {
                    popupName = "立即续费";
                } else {
                    popupName = "立即订购";
                }
                // Type 7 sends a separate click event plus the type event; type 6 sends only the
                // type event. The destination depends only on whether the account has a member
                // order.
                if (type == 7) {
                    JSONObject props = new JSONObject();
                    props.put("eventName", "Click");
                    props.put("distinct_page_id", "shop_home_new");
                    props.put("page_attr", "shop_home_new");
                    props.put("name", popupName);
                    AnalyticsTracker.trackEvent(props);
                    trackDataTypeClick("关注量-" + popupName);
                } else if (type == 6) {
                    trackDataTypeClick("优质客户数-" + popupName);
                }
                if (AccountManager.getInstance().getHadMemberOrder() != 1) {
                    ARouter.getInstance().build("/app/StallVipIntroduceActivity")
                            .withString("shopId", String.valueOf(shopId))
                            .withBoolean("isShowOrder", true)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/app/StallVipDetailActivity")
                            .withString("shopId", String.valueOf(shopId))
                            .withBoolean("isShowOrder", true)
                            .navigation();
                }
            }
        });
    }
    /**
     * 设置高亮文字内容
     */
    private void bindHighQualityCounts(ShopMainDataEntity.HighQualityVisitorFrom data) {
        int black = context.getResources().getColor(R.color.lib_base_color_F8406E);
        // Each line is a label followed by its count, and only the count part is highlighted in
        // the given colour.
        StringUtils.setHighlightText(binding.includeOne.tvTmallCount, "天猫店" + data.tmallNum, data.tmallNum, black, 0f, true);
        StringUtils.setHighlightText(binding.includeOne.tvTaobaoGoldenCount, "淘宝金冠店" + data.taobaoGolden, data.taobaoGolden, black, 0f, true);
        StringUtils.setHighlightText(binding.includeOne.tvTaobaoCrownCount, "淘宝皇冠店" + data.taobaoCrown, data.taobaoCrown, black, 0f, true);
        StringUtils.setHighlightText(binding.includeOne.tvOtherCount, "其他" + data.other, data.other, black, 0f, true);
    }

    /**
     * 切换折现图类型，更新分类或平均值
     */
    private void updateCategoryLabel() {
        // Index checks keep a stale selectedPosition, such as one left from a longer category
        // list, from throwing; the label is cleared instead.
        if (EmptyCheckUtils.isListNotEmpty(categoryItems) &&
                selectedPosition >= 0 &&
                selectedPosition < categoryItems.size()) {
            binding.includeOne.tvContrastCategory.setText(categoryItems.get(selectedPosition).value);
        } else {
            binding.includeOne.tvContrastCategory.setText("");
        }
    }


    private void onLineToggle(int checkId) {
        // At least one of the two series must stay selected. With train on and package off,
        // tapping train shows the toast and changes nothing; with both on, tapping train turns it
        // off.
        boolean selectDirect = binding.includeOne.tvLineTrainCustom.isSelected();
        boolean selectPackage = binding.includeOne.tvLinePackageCustom.isSelected();
        if (checkId == R.id.tv_line_train_custom) {
            if (selectDirect && !selectPackage) {
                ToastUtils.showText("至少选中其中一个统计指标");
                return;
            }
            binding.includeOne.tvLineTrainCustom.setSelected(!selectDirect);
        } else if (checkId == R.id.tv_line_package_custom) {
            if (selectPackage && !selectDirect) {
                ToastUtils.showText("至少选中其中一个统计指标");
                return;
            }
            binding.includeOne.tvLinePackageCustom.setSelected(!selectPackage);
        }
        // The period label follows the final selection; the two-off state cannot be reached
        // because of the checks above.
        if (binding.includeOne.tvLineTrainCustom.isSelected() && binding.includeOne.tvLinePackageCustom.isSelected()) {
            binding.includeOne.tvLinePeriod.setText("直通车和流量包投放时间段");
        } else if (binding.includeOne.tvLineTrainCustom.isSelected()) {
            binding.includeOne.tvLinePeriod.setText("直通车投放时间段");
        } else if (binding.includeOne.tvLinePackageCustom.isSelected()) {
            binding.includeOne.tvLinePeriod.setText("流量包投放时间段");
        }
        refreshSelectedTabs();
    }

    private void bindLineChart(List<Float> cpcVisitorPre30) {
        // The parameter is the comparison series for the main chart. The second chart shows the
        // combined cpc series when both toggles are on, the train series when only train is on,
        // and the package series when only package is on.
        boolean chartTrain = binding.includeOne.tvLineTrainCustom.isSelected();
        boolean chartPackage = binding.includeOne.tvLinePackageCustom.isSelected();
        List<Float> datasA = lineData.allVisitorPre30;
        List<Float> datasB = lineData.cpcVisitorPre30;
        if (chartTrain && !chartPackage) {
            datasB = lineData.trainFavoritePre30;
        } else if (!chartTrain && chartPackage) {
            datasB = lineData.packageFavoritePre30;
        }
        // Collections.max throws NoSuchElementException on an empty list, so the current lineData
        // must have a non-empty allVisitorPre30; bindSelectedData calls refreshSelectedTabs only
        // in that case.
        float maxValue = Collections.max(datasA);
        if (lineData._hasContrastDimension && EmptyCheckUtils.isListNotEmpty(categoryItems)) {
            binding.includeOne.tvContrastCategory.setVisibility(View.VISIBLE);
            binding.includeOne.contrastLegend.setVisibility(View.VISIBLE);
        } else {
            binding.includeOne.tvContrastCategory.setVisibility(View.GONE);
            binding.includeOne.contrastLegend.setVisibility(View.GONE);
        }
        // The comparison series is included in the maximum so its line is not clipped above the
        // axis.
        if (EmptyCheckUtils.isListNotEmpty(cpcVisitorPre30)) {//对比数据用于计算最大值
            float contrastMax = Collections.max(cpcVisitorPre30);
            maxValue = Math.max(maxValue, contrastMax);
        } else {
            binding.includeOne.tvContrastCategory.setVisibility(View.GONE);
        }
        updateCategoryLabel();
        // Same scaling as the column chart: a peak of 500 becomes 560, which roundAxisMax keeps
        // because it is a multiple of 10.
        maxValue = maxValue * 1.12f;
        int maxFinal = roundAxisMax((int) Math.ceil(maxValue));
        if (contrastEnabled) {
            binding.includeOne.mainLineView.setDataWithColor(xAxisLabels, datasA, cpcVisitorPre30, maxFinal, lineData._dataTips, Color.parseColor("#FB658A"));
        } else {
            binding.includeOne.mainLineView.setData(xAxisLabels, datasA, cpcVisitorPre30, maxFinal, lineData._dataTips);
        }
        binding.includeOne.mainLineYValue.setValues(maxFinal, maxFinal * 0.5f);
        // The second chart needs both a matching market code and train or package data. With an
        // empty series its maximum falls back to 1, which scales to 1.12, rounds up to 2, and
        // stays 2.
        if (isSameMarket && lineData._hasTrainOrPackageData) {
            binding.includeOne.trainLineLayout.setVisibility(View.VISIBLE);
            binding.includeOne.trainLineTitleLayout.setVisibility(View.VISIBLE);
            float maxValue2 = EmptyCheckUtils.isListNotEmpty(datasB) ? Collections.max(datasB) : 1.0f;
            int maxFinal2 = roundAxisMax((int) Math.ceil(maxValue2 * 1.12f));

            binding.includeOne.trainLineView.setChartData(xAxisLabels, datasB, null, customInfo.getDfSaleData().cpcDisplayDays,
                    maxFinal2, lineData._dataTips);
            binding.includeOne.trainLineYValue.setValues(maxFinal2, maxFinal2 * 0.5f);
        } else {
            binding.includeOne.trainLineLayout.setVisibility(View.GONE);
            binding.includeOne.trainLineTitleLayout.setVisibility(View.GONE);
        }

        // Places the entry 16dp from the right edge of the screen using its current width, which
        // is 0 before its first layout pass.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.includeOne.scaleVisitorEntry.getLayoutParams();
        layoutParams.leftMargin = ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 16f) - binding.includeOne.scaleVisitorEntry.getWidth();
        binding.includeOne.scaleVisitorEntry.setLayoutParams(layoutParams);
    }

    /**
     * 设置排行榜
     */
    private void refreshRanking(List<ShopCustomInfoEntity.RankingEntity> rankingList) {
        // Shows at most three entries; all three rows are hidden first so a shorter list does not
        // leave old rows visible.
        if (EmptyCheckUtils.isListNotEmpty(rankingList)) {
            binding.includeOne.rankingLayout.setVisibility(View.VISIBLE);
            binding.includeOne.rankingFirst.getRoot().setVisibility(View.GONE);
            binding.includeOne.rankingSecond.getRoot().setVisibility(View.GONE);
            binding.includeOne.rankingThird.getRoot().setVisibility(View.GONE);

            int size = Math.min(rankingList.size(), 3);
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    binding.includeOne.rankingFirst.getRoot().setVisibility(View.VISIBLE);
                    binding.includeOne.rankingFirst.setRanking(rankingList.get(i));
                } else if (i == 1) {
                    binding.includeOne.rankingSecond.getRoot().setVisibility(View.VISIBLE);
                    binding.includeOne.rankingSecond.setRanking(rankingList.get(i));
                } else {
                    binding.includeOne.rankingThird.getRoot().setVisibility(View.VISIBLE);
                    binding.includeOne.rankingThird.setRanking(rankingList.get(i));
                }
            }
        } else {
            binding.includeOne.rankingLayout.setVisibility(View.GONE);
        }
    }

    private void bindTabDetail(ShopMainDataEntity.BaseSaleData data) {
        // Line tabs fill the empty-state explanation and action and hide whichever is blank.
        // Column tabs show only the title and hide both.
        int visible = View.VISIBLE;
        int invisible = View.INVISIBLE;
        if (data instanceof ShopMainDataEntity.SaleLineData) {
            ShopMainDataEntity.SaleLineData lineItem = (ShopMainDataEntity.SaleLineData) data;
            binding.includeOne.tvEmptyTitle.setText(lineItem._emptyTitle);
            binding.includeOne.tvEmptyExplanation.setText(lineItem._emptyExplanation);
            binding.includeOne.tvEmptyExplanation.setVisibility(TextUtils.isEmpty(lineItem._emptyExplanation) ? invisible : visible);
            binding.includeOne.tvEmptyAction.setText(lineItem._emptyActionText);
            binding.includeOne.tvEmptyAction.setVisibility(TextUtils.isEmpty(lineItem._emptyActionText) ? invisible : visible);
            binding.includeOne.tvEmptyAction.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The action string is the chat marker or an ARouter path; only the upload tab
                    // also sends a type click event.
                    if (QQ_PACKAGE.equals(lineItem._emptyAction)) {
                        UdeskChatHelper.openChat(context, "143831");
                    } else {
                        ARouter.getInstance().build(lineItem._emptyAction).navigation();
                    }
                    if (lineItem.type == TYPE_1) {
                        trackDataTypeClick("上款量-" + lineItem._emptyActionText);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            ShopMainDataEntity.SaleColumnData lineItem = (ShopMainDataEntity.SaleColumnData) data;
            binding.includeOne.tvEmptyTitle.setText(lineItem._emptyTitle);
            binding.includeOne.tvEmptyExplanation.setVisibility(invisible);
            binding.includeOne.tvEmptyAction.setVisibility(invisible);


        }
    }

    /**
     * 构建tab数据集合
     */
    private void buildTabs(ShopMainDataEntity.DfSaleData baseSave) {
        // Tabs are added in a fixed order (visitor, high-quality customers, uploads, item
        // favourites, shop follows, sales volume, sales amount, new items, copied items), each
        // only when its block is non-null and its isShow is 1.
        List<ShopMainDataEntity.BaseSaleData> datas = new ArrayList<>();//tab集合
        if (baseSave.visitor != null && baseSave.visitor.isShow == VISIBLE_ONE) {
            //访客数
            ShopMainDataEntity.SaleLineData saleLineData = new ShopMainDataEntity.SaleLineData();
            saleLineData.title = baseSave.visitor.block.title;
            saleLineData.statDate = baseSave.visitor.block.statDate;
            saleLineData.count = baseSave.visitor.block.count;
            saleLineData.today = baseSave.visitor.today;
            saleLineData.yesterday = baseSave.visitor.yesterday;
            saleLineData.allVisitorPre30 = baseSave.visitor.allVisitorPre30;
            saleLineData.cpcVisitorPre30 = baseSave.visitor.cpcVisitorPre30;
            saleLineData.trainFavoritePre30 = baseSave.visitor.directTrainVisitorPre30;
            saleLineData.packageFavoritePre30 = baseSave.visitor.packageVisitorPre30;
            // This flag gates the second (train/package) chart in bindLineChart.
            saleLineData._hasTrainOrPackageData = EmptyCheckUtils.isListNotEmpty(baseSave.visitor.directTrainVisitorPre30) ||
                    EmptyCheckUtils.isListNotEmpty(baseSave.visitor.packageVisitorPre30);
            saleLineData.type = TYPE_0;
            saleLineData._dataTips = "访客数";
            saleLineData._emptyTitle = context.getString(R.string.customers_dont_come_recently);
            saleLineData._emptyExplanation = context.getString(R.string.online_consulting_explanation);
            saleLineData._emptyActionText = context.getString(R.string.online_consulting);
            saleLineData._emptyAction = QQ_PACKAGE;
            datas.add(saleLineData);
        }
        if (baseSave.highQualityCustomer != null && baseSave.highQualityCustomer.isShow == VISIBLE_ONE) {
            //优质客户数
            ShopMainDataEntity.HCSaleLineData saleLineData = new ShopMainDataEntity.HCSaleLineData();
            saleLineData.title = baseSave.highQualityCustomer.block.title;
            saleLineData.statDate = baseSave.highQualityCustomer.block.statDate;
            saleLineData.count = baseSave.highQualityCustomer.block.count;
            saleLineData.allVisitorPre30 = baseSave.highQualityCustomer.allHighQualityVisitor;
            saleLineData.highQualityVisitorFrom = baseSave.highQualityCustomer.highQualityVisitorFrom;
            saleLineData.isLock = baseSave.highQualityCustomer.isLock;
            saleLineData.type = TYPE_6;
            saleLineData._dataTips = "优质客户数";
            saleLineData._emptyTitle = "暂无数据";
            datas.add(saleLineData);
        }
        if (baseSave.customerUploadData != null && baseSave.customerUploadData.isShow == VISIBLE_ONE) {
            //上款量
            ShopMainDataEntity.SaleLineData saleLineData = new ShopMainDataEntity.SaleLineData();
            saleLineData.title = baseSave.customerUploadData.block.title;
            saleLineData.statDate = baseSave.customerUploadData.block.statDate;
            saleLineData.count = baseSave.customerUploadData.block.count;
            saleLineData.today = baseSave.customerUploadData.today;
            saleLineData.yesterday = baseSave.customerUploadData.yesterday;
            saleLineData.allVisitorPre30 = baseSave.customerUploadData.allUploaderPre30;
            saleLineData.cpcVisitorPre30 = baseSave.customerUploadData.cpcUploadPre30;
            saleLineData.trainFavoritePre30 = baseSave.customerUploadData.directTrainUploadPre30;
            saleLineData.packageFavoritePre30 = baseSave.customerUploadData.packageUploadPre30;
            saleLineData._hasTrainOrPackageData = EmptyCheckUtils.isListNotEmpty(baseSave.customerUploadData.directTrainUploadPre30) ||
                    EmptyCheckUtils.isListNotEmpty(baseSave.customerUploadData.packageUploadPre30);
            saleLineData.type = TYPE_1;
            saleLineData._dataTips = "上款量";
            saleLineData._yesterdayInfo = baseSave.customerUploadData.yesterdayInfo;
            // The upload tab is the only tab that gets the contrast dimension, so it is the only
            // one that can show the category average line.
            saleLineData._hasContrastDimension = true;
            saleLineData._emptyTitle = context.getString(R.string.not_custom_upload_goods);
            saleLineData._emptyExplanation = context.getString(R.string.analyse_goods_data_);
            saleLineData._emptyActionText = context.getString(R.string.shop_center_tools_product_info);
            saleLineData._emptyAction = "/app/ShopProductManageActivity";
            datas.add(saleLineData);
        }
        if (baseSave.itemFavoriteData != null && baseSave.itemFavoriteData.isShow == VISIBLE_ONE) {
            //收藏量
            ShopMainDataEntity.SaleLineData saleLineData = new ShopMainDataEntity.SaleLineData();
            saleLineData.title = baseSave.itemFavoriteData.block.title;
            saleLineData.statDate = baseSave.itemFavoriteData.block.statDate;
            saleLineData.count = baseSave.itemFavoriteData.block.count;
            saleLineData.today = baseSave.itemFavoriteData.today;
            // Here yesterday is taken from the block count, not from a separate yesterday field as
            // in the visitor and upload tabs.
            saleLineData.yesterday = baseSave.itemFavoriteData.block.count;
            saleLineData.allVisitorPre30 = baseSave.itemFavoriteData.allFavoritePre30;
            saleLineData.cpcVisitorPre30 = baseSave.itemFavoriteData.cpcFavoritePre30;
            saleLineData.trainFavoritePre30 = baseSave.itemFavoriteData.directTrainFavoritePre30;
            saleLineData.packageFavoritePre30 = baseSave.itemFavoriteData.packageFavoritePre30;
            saleLineData._hasTrainOrPackageData = EmptyCheckUtils.isListNotEmpty(baseSave.itemFavoriteData.directTrainFavoritePre30) ||
                    EmptyCheckUtils.isListNotEmpty(baseSave.itemFavoriteData.packageFavoritePre30);
            saleLineData.type = TYPE_2;
            saleLineData._dataTips = "收藏量";

            saleLineData._emptyTitle = context.getString(R.string.not_custom_favorite_goods);
            saleLineData._emptyExplanation = context.getString(R.string.analyse_goods_data_);
            saleLineData._emptyActionText = context.getString(R.string.shop_center_tools_product_info);
            saleLineData._emptyAction = "/app/ShopProductManageActivity";
            datas.add(saleLineData);
        }
        if (baseSave.shopFavoriteData != null && baseSave.shopFavoriteData.isShow == VISIBLE_ONE) {
            //关注量
            ShopMainDataEntity.SFSaleLineData saleLineData = new ShopMainDataEntity.SFSaleLineData();
            saleLineData.title = baseSave.shopFavoriteData.block.title;
            saleLineData.statDate = baseSave.shopFavoriteData.block.statDate;
            saleLineData.count = baseSave.shopFavoriteData.block.count;
            // Yesterday mirrors the block count just read, since this block has no separate
            // yesterday value.
            saleLineData.yesterday = saleLineData.count;
            saleLineData.allVisitorPre30 = baseSave.shopFavoriteData.allDataList;
            saleLineData.type = TYPE_7;
            saleLineData.isLock = baseSave.shopFavoriteData.isLock;
            saleLineData._dataTips = "关注量";
            saleLineData._emptyTitle = "没有客户关注～";
            datas.add(saleLineData);
        }
        //此处添加，销售额、销量全是判断，只给拿货和批发展示
        if (shop != null && (1 == shop.panggeFlag || 1 == shop.isDf)) {
            if (baseSave.salesVolume != null && baseSave.salesVolume.isShow == VISIBLE_ONE) {
                //销量
                ShopMainDataEntity.SaleColumnData saleLineData = new ShopMainDataEntity.SaleColumnData();
                saleLineData.title = baseSave.salesVolume.block.title;
                saleLineData.statDate = baseSave.salesVolume.block.statDate;
                saleLineData.count = baseSave.salesVolume.block.count;
                saleLineData.today = baseSave.salesVolume.today;
                saleLineData.yesterday = baseSave.salesVolume.yesterday;
                saleLineData.allVisitorSalesAmount = baseSave.salesVolume.allVisitorSalesVolume;
                saleLineData.allVisitorVvicDfSalesAmount = baseSave.salesVolume.allVisitorVvicDfSalesVolume;
                saleLineData.allVisitorShopDfSalesAmount = baseSave.salesVolume.allVisitorShopDfSalesVolume;
                saleLineData.type = TYPE_3;
                saleLineData._dataTips = "销量";
                saleLineData._emptyTitle = context.getString(R.string.no_recent_sales_figures);
                datas.add(saleLineData);
            }
            if (baseSave.salesAmount != null && baseSave.salesAmount.isShow == VISIBLE_ONE) {
                //销售额
                ShopMainDataEntity.SaleColumnData saleLineData = new ShopMainDataEntity.SaleColumnData();
                saleLineData.title = baseSave.salesAmount.block.title;
                saleLineData.statDate = baseSave.salesAmount.block.statDate;
                saleLineData.count = baseSave.salesAmount.block.count;
                saleLineData.today = baseSave.salesAmount.today;
                saleLineData.yesterday = baseSave.salesAmount.yesterday;
                saleLineData.allVisitorSalesAmount = baseSave.salesAmount.allVisitorSalesAmount;
                saleLineData.allVisitorVvicDfSalesAmount = baseSave.salesAmount.allVisitorVvicDfSalesAmount;
                saleLineData.allVisitorShopDfSalesAmount = baseSave.salesAmount.allVisitorShopDfSalesAmount;
                saleLineData.type = TYPE_4;
                saleLineData._dataTips = "销售额";
                saleLineData._emptyTitle = context.getString(R.string.no_recent_sales_data);
                datas.add(saleLineData);
            }
            if (shop.panggeFlag != 1 && shop.isDf == 1) {//批发
                columnarTabs.get(0).setVisibility(View.GONE);
                columnarTabs.get(1).setVisibility(View.GONE);
                columnarTabs.get(2).setVisibility(View.VISIBLE);
                selectTab(columnarTabs.get(2));
            } else if (shop.panggeFlag == 1 && shop.isDf != 1) {//拿货
                columnarTabs.get(0).setVisibility(View.GONE);
                columnarTabs.get(1).setVisibility(View.VISIBLE);
                columnarTabs.get(2).setVisibility(View.GONE);
                selectTab(columnarTabs.get(1));
            } else {//全部
                columnarTabs.get(0).setVisibility(View.VISIBLE);
                columnarTabs.get(1).setVisibility(View.VISIBLE);
                columnarTabs.get(2).setVisibility(View.VISIBLE);
                selectTab(columnarTabs.get(0));
            }
        }

        // New-item data is added after the sales tabs, so it follows them in the tab row when they
        // are present.
        if (baseSave.newItem != null && baseSave.newItem.isShow == VISIBLE_ONE) {
            //上新款数
            ShopMainDataEntity.SaleLineData saleLineData = new ShopMainDataEntity.SaleLineData();
            saleLineData.title = baseSave.newItem.block.title;
            saleLineData.statDate = baseSave.newItem.block.statDate;
            saleLineData.count = baseSave.newItem.block.count;
            saleLineData.allVisitorPre30 = baseSave.newItem.allNewItem;
            saleLineData.type = TYPE_5;
            saleLineData._dataTips = "上新款数";
            saleLineData._emptyTitle = "近期没有上新款数数据";
            saleLineData._emptyExplanation = context.getString(R.string.online_consulting_explanation);
            saleLineData._emptyActionText = context.getString(R.string.online_consulting);
            saleLineData._emptyAction = QQ_PACKAGE;
            datas.add(saleLineData);
        }

        // 商品复制量
        if (baseSave.copyItemData != null && baseSave.copyItemData.isShow == VISIBLE_ONE) {
            ShopMainDataEntity.SaleLineData saleLineData = new ShopMainDataEntity.SaleLineData();
            saleLineData.title = baseSave.copyItemData.block.title;
            saleLineData.statDate = baseSave.copyItemData.block.statDate;
            saleLineData.count = baseSave.copyItemData.block.count;
            saleLineData.allVisitorPre30 = baseSave.copyItemData.allCopyItem;
            saleLineData.type = TYPE_8;
            saleLineData._dataTips = context.getString(R.string.str_copy_item_count);
            saleLineData._emptyTitle = context.getString(R.string.str_not_copy_item);
            datas.add(saleLineData);
        }
        // A new adapter is created on each bind, replacing the previous tab list and its listener.
        ShopTabAdapter adapter = new ShopTabAdapter();
        binding.includeOne.rvDataTabs.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.includeOne.rvDataTabs.setAdapter(adapter);
        adapter.setOnSelaTabSelectListener(new ShopTabAdapter.OnTabSelectListener() {
            @Override
            public void onTabSelected(ShopMainDataEntity.BaseSaleData data) {
                binding.includeOne.hsvMainLine.scrollTo(0, 0);
                // contrastEnabled must be set before bindSelectedData because bindLineChart reads
                // it while drawing; the scroll is reset so the new data starts at its left edge.
                contrastEnabled = data.type == TYPE_0;
                bindSelectedData(data);
                updateMemberTagVisibility(data.type == TYPE_0);
                refreshCateVisitorTips();
                if (dataTypeListener != null) {
                    dataTypeListener.onDataTypeSelected(data.type);
                }
                // Only the high-quality, upload and follow tabs send the tab event, matching the
                // names trackTabClick knows.
                if (data.type == TYPE_6 || data.type == TYPE_1 || data.type == TYPE_7) {
                    trackTabClick(data.type);
                }
            }
        });
        adapter.setNewInstance(datas);
    }

    /**
     * 处理tab点击事件
     */
    private void bindSelectedData(ShopMainDataEntity.BaseSaleData data) {
        if (data instanceof ShopMainDataEntity.SaleLineData) {
            // Line tabs hide the column layout. A yesterday filter (sortOrder 1) or an empty
            // series hides the chart; the empty layout is shown only when the filter is not
            // yesterday.
            lineData = (ShopMainDataEntity.SaleLineData) data;
            binding.includeOne.columnarChartLayout.setVisibility(View.GONE);
            if (EmptyCheckUtils.isListNotEmpty(lineData.allVisitorPre30) && selectedSortOrder != 1) {
                binding.includeOne.lineChartLayout.setVisibility(View.VISIBLE);
                binding.includeOne.emptyLayout.setVisibility(View.GONE);
                // Toggle labels are prefixed with the tab title, so they name the metric being
                // split.
                binding.includeOne.tvLineTrainCustom.setText("直通车" + data.title);
                binding.includeOne.tvLinePackageCustom.setText("流量包" + data.title);
                refreshSelectedTabs();
            } else {
                binding.includeOne.lineChartLayout.setVisibility(View.GONE);
                binding.includeOne.emptyLayout.setVisibility(selectedSortOrder == 1 ? View.GONE : View.VISIBLE);
            }
        } else {
            // Column tabs reset the tooltip and draw the allVisitorSalesAmount series, under the
            // same yesterday and empty rules as line tabs.
            columnData = (ShopMainDataEntity.SaleColumnData) data;
            binding.includeOne.columnarTip.setVisibility(View.INVISIBLE);
            binding.includeOne.lineChartLayout.setVisibility(View.GONE);
            if (EmptyCheckUtils.isListNotEmpty(columnData.allVisitorSalesAmount) && selectedSortOrder != 1) {
                binding.includeOne.columnarChartLayout.setVisibility(View.VISIBLE);
                binding.includeOne.emptyLayout.setVisibility(View.GONE);
                refreshColumnarChart(columnData.allVisitorSalesAmount);
            } else {
                binding.includeOne.columnarChartLayout.setVisibility(View.GONE);
                binding.includeOne.emptyLayout.setVisibility(selectedSortOrder == 1 ? View.GONE : View.VISIBLE);
            }
        }
        binding.includeOne.tvDataTips.setText(data._dataTips);//切换数据筛选，文字同步
        // Yesterday's upload details appear only on the upload tab and only when at least one of
        // its four counts is a positive number.
        if (data.type == TYPE_1 && data instanceof ShopMainDataEntity.SaleLineData) {
            ShopMainDataEntity.SaleLineData lineData = (ShopMainDataEntity.SaleLineData) data;
            if (lineData._yesterdayInfo != null
                    && (StringUtils.isPositiveNumber(lineData._yesterdayInfo.imageNum) ||
                    StringUtils.isPositiveNumber(lineData._yesterdayInfo.datapackNum) ||
                    StringUtils.isPositiveNumber(lineData._yesterdayInfo.videoNum) ||
                    StringUtils.isPositiveNumber(lineData._yesterdayInfo.uploadNum))) { //显示
                binding.includeOne.yesterdayInfoLayout.setVisibility(View.VISIBLE);
                binding.includeOne.tvYesterdayUpload.setText(lineData._yesterdayInfo.uploadNum);
                binding.includeOne.tvYesterdayDatapack.setText(lineData._yesterdayInfo.datapackNum);
                binding.includeOne.tvYesterdayVideo.setText(lineData._yesterdayInfo.videoNum);
                binding.includeOne.tvYesterdayImage.setText(lineData._yesterdayInfo.imageNum);
            } else {
                binding.includeOne.yesterdayInfoLayout.setVisibility(View.GONE);
            }
        } else {
            binding.includeOne.yesterdayInfoLayout.setVisibility(View.GONE);
        }
        // The entry to the scale page is hidden for new-item and high-quality tabs.
        if (data.type == TYPE_5 || data.type == TYPE_6) {
            binding.includeOne.scaleVisitorEntry.setVisibility(View.GONE);
        } else {
            binding.includeOne.scaleVisitorEntry.setVisibility(View.VISIBLE);
        }
        // High-quality and follow tabs can be locked; a locked tab shows the member logo and
        // purchase route instead of its data. Any other tab hides both layouts.
        if (data instanceof ShopMainDataEntity.HCSaleLineData) {
            boolean isMemberShop = AccountManager.getInstance().getIsMemberShop() == 1;
            ShopMainDataEntity.HCSaleLineData hcSaleLineData = (ShopMainDataEntity.HCSaleLineData) data;
            boolean jumpCityCounty = AccountManager.getInstance().getShopCityMarketId() == 1;
            if (hcSaleLineData.isLock == 1) {
                binding.includeOne.highQualityLayout.setVisibility(View.GONE);
                binding.includeOne.memberLockLayout.setVisibility(View.VISIBLE);
                bindMemberLogo(jumpCityCounty,data.type);
            } else {
                binding.includeOne.highQualityLayout.setVisibility(View.VISIBLE);
                binding.includeOne.memberLockLayout.setVisibility(View.GONE);
                binding.includeOne.highQualityMemberTag.setVisibility(isMemberShop ? View.VISIBLE : View.GONE);
                bindHighQualityCounts(hcSaleLineData.highQualityVisitorFrom);
            }
        } else if (data instanceof ShopMainDataEntity.SFSaleLineData) {
            ShopMainDataEntity.SFSaleLineData sfSaleLineData = (ShopMainDataEntity.SFSaleLineData) data;
            boolean jumpCityCounty = AccountManager.getInstance().getShopCityMarketId() == 1;
            if (sfSaleLineData.isLock == 1) {
                binding.includeOne.memberLockLayout.setVisibility(View.VISIBLE);
                bindMemberLogo(jumpCityCounty, data.type);
            } else {
                binding.includeOne.memberLockLayout.setVisibility(View.GONE);
            }
            binding.includeOne.highQualityLayout.setVisibility(View.GONE);
        } else {
            binding.includeOne.highQualityLayout.setVisibility(View.GONE);
            binding.includeOne.memberLockLayout.setVisibility(View.GONE);
        }
        // The empty-state texts are filled last, whether or not the empty layout ended up visible.
        bindTabDetail(data);
    }

    private void selectTab(View view) {
        // Matching is by view id, so the clicked view's text is copied to the column title label.
        for (TextView textView : columnarTabs) {
            if (textView.getId() == view.getId()) {
                textView.setSelected(true);
                binding.includeOne.tvColumnarTabName.setText(textView.getText());
            } else {
                textView.setSelected(false);
            }
        }
    }

    private void setScaleDividers(boolean isDefault) {
        // true (passed when the custom item is chosen) shows the dividers and the two date rows;
        // false hides them. Nothing happens if the dialog has not been built.
        if (scaleDialog != null) {
            scaleDialog.getViewHolder().getView(R.id.view_divider1).setVisibility(isDefault ? View.VISIBLE : View.GONE);
            scaleDialog.getViewHolder().getView(R.id.view_divider2).setVisibility(isDefault ? View.VISIBLE : View.GONE);
            scaleDialog.getViewHolder().getView(R.id.view_divider3).setVisibility(isDefault ? View.VISIBLE : View.GONE);
            scaleDialog.getViewHolder().getView(R.id.ll_start_date).setVisibility(isDefault ? View.VISIBLE : View.GONE);
            scaleDialog.getViewHolder().getView(R.id.ll_end_date).setVisibility(isDefault ? View.VISIBLE : View.GONE);
        }
    }

    private void trackDataTypeClick(String type) {
        // is_vas records whether the account is a member shop (1) or not (0) next to the clicked
        // name.
        JSONObject props = new JSONObject();
        props.put("eventName", "Click");
        props.put("distinct_page_id", "shop_home_new");
        props.put("page_attr", "shop_home_new");
        props.put("type", "button");
        props.put("is_vas", AccountManager.getInstance().getIsMemberShop() == 1 ? 1 : 0);
        props.put("name", type);
        AnalyticsTracker.trackEvent(props);
    }
    /**
     * 切换tab埋点
     */
    public void trackTabClick(int type) {
        // Types other than 6, 1 and 7 are tracked with an empty name.
        String tabName;
        if (type == ShopCenterSaleDataHelper.TYPE_6) {
            tabName = "优质客户数tab";
        } else if (type == ShopCenterSaleDataHelper.TYPE_1) {
            tabName = "上款量tab";
        } else if (type == ShopCenterSaleDataHelper.TYPE_7) {
            tabName = "关注量tab";
        } else {
            tabName = "";
        }
        trackDataTypeClick(tabName);
    }

    /**
     * 经营数据说明对话框
     */
    private void showBusinessDataDialog() {
        // Built lazily and kept until the confirm button clears it. The copy-item paragraph is
        // added only when that block is shown, and the label prefixes in the text are highlighted.
        if (infoDialog == null) {
            infoDialog = CustomDialog.Builder
                    .withContext(context)
                    .setLayoutId(R.layout.business_data_dialog_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(0)
                    .setFullWidth()
                    .setWidth(ScreenMetrics.screenWidth)
                    .setGravity(Gravity.BOTTOM)
                    .setText(R.id.tv_title, context.getString(R.string.str_business_data_dialog_title))
                    .setText(R.id.tv_confirm, context.getString(R.string.dialog_know_it))
                    .setOnClickListener(R.id.tv_confirm, v -> onBusinessDialogConfirm(v))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .create();

            TextView contentView = infoDialog.findViewById(R.id.tv_content);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(context.getString(R.string.str_business_data_dialog_content));
            if (customInfo != null && customInfo.getDfSaleData() != null && customInfo.getDfSaleData().copyItemData != null
                    && customInfo.getDfSaleData().copyItemData.isShow == VISIBLE_ONE) {
                stringBuilder.append(context.getString(R.string.str_business_data_dialog_content_copy_count));
            }

            StringUtils.setMultiHighlightTextStyled(contentView, stringBuilder.toString(), new String[]{"访客数：", "优质客户数：", "上款量：", "收藏量：", "关注量：", "销量：", "销售额：", "上新款数：", "商品复制量："},
                    context.getResources().getColor(R.color.main_tab_text_unselect), 1, 0f, false);

        }
        // Casting context to Activity requires the binding to sit in an Activity; the dialog is
        // not shown while that Activity is finishing.
        if (infoDialog != null && !infoDialog.isShowing() && !((Activity) context).isFinishing()) {
            infoDialog.show();
        }
    }

    /**
     * 显示类别选择弹窗
     */
    private void showCategoryDialog() {
        // The dialog gets the current list and selection; the choice comes back through
        // onCategorySelected.
        ChooseCategoryDialog chooseCategoryDialog = new ChooseCategoryDialog(context, cateVisitorList, cateVisitor);
        chooseCategoryDialog.setChooseCategoryListener(cateVisitorBean -> onCategorySelected(cateVisitorBean));
        chooseCategoryDialog.show();
    }

    /**
     * 显示访客统计说明底部弹窗
     */
    private void showTipsDialog() {
        // A second tap while the dialog is showing returns without building another one.
        if (tipsDialog != null && tipsDialog.isShowing()) {
            return;
        }
        tipsDialog = new BottomDialogBuilder().createBottomDialog(context, R.layout.shop_info_dialog_layout, true, true);
        TextView tvTitle = tipsDialog.findViewById(R.id.tv_title);
        TextView tvContent = tipsDialog.findViewById(R.id.tv_msg);
        TextView tvConfirm = tipsDialog.findViewById(R.id.tv_cancel);

        // Any "&&" in the text is turned into a line break before it is set.
        String content = "若同一用户在同一天内分别通过直通车广告和流量包广告都访问过你的档口时，这个用户会被同时统计为直通车访客和流量包访客。".replace("&&", "\n");
        tvTitle.setText("访客统计说明");
        tvContent.setText(content);

        tvConfirm.setOnClickListener(v -> onTipsDialogConfirm(v));
        tipsDialog.setOnCancelListener(dialog -> onTipsDialogCancel(dialog));
    }


    /**
     * 显示时间范围选择弹窗
     */
    private void showScaleVisitorDialog() {
        // Built once while scaleDialog is null. Each rebuild resets both date parts to yesterday,
        // so the picker opens on yesterday even after an earlier custom range.
        if (scaleDialog == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            startDateParts[0] = calendar.get(Calendar.YEAR);
            startDateParts[1] = calendar.get(Calendar.MONTH) + 1;
            startDateParts[2] = calendar.get(Calendar.DAY_OF_MONTH);
            endDateParts[0] = calendar.get(Calendar.YEAR);
            endDateParts[1] = calendar.get(Calendar.MONTH) + 1;
            endDateParts[2] = calendar.get(Calendar.DAY_OF_MONTH);

            DateRangePicker dateRangePicker = new DateRangePicker(context);
            dateRangePicker.setListener((startDate, endDate) -> onRangeSelected(dateRangePicker, startDate, endDate));
            scaleDialog = CustomDialog.Builder
                    .withContext(context)
                    .setLayoutId(R.layout.scale_visitor_data_dialog_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(0)
                    .setFullWidth()
                    .setWidth(ScreenMetrics.screenWidth)
                    .setHeight(DensityUtils.dp2px(context, 305f))
                    .setGravity(Gravity.BOTTOM)
                    .setOnClickListener(R.id.tv_confirm, v -> onScaleConfirm(v))
                    .setOnClickListener(R.id.tv_start_date, v -> onStartDateClick(dateRangePicker, v))
                    .setOnClickListener(R.id.tv_end_date, v -> onEndDateClick(dateRangePicker, v))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .create();
            // Three columns lay the six filter items out in two rows.
            RecyclerView recyclerView = scaleDialog.findViewById(R.id.tv_time_filter);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(timeFilterAdapter);
            timeFilterAdapter.setSelectListener(new TimeFilterAdapter.OnFilterSelectListener() {
                @Override
                public void onFilterSelected(TimeFilterAdapter.TimeFilterItem item) {
                    // Choosing the custom item shows the date rows and any preset hides them.
                    if (item.sortOrder == 6) {//自定义
                        setScaleDividers(true);
                    } else {
                        setScaleDividers(false);
                    }
                }
            });

            // The date fields start with the last confirmed texts, which are null before the first
            // confirm.
            if (scaleDialog != null) {
                int mainColor = ContextCompat.getColor(context, R.color.sign_up_sms_code_btn_enable);
                scaleDialog.getViewHolder().setText(R.id.tv_start_date, startDateText);
                scaleDialog.getViewHolder().setTextColor(R.id.tv_start_date, mainColor);
                scaleDialog.getViewHolder().setText(R.id.tv_end_date, endDateText);
                scaleDialog.getViewHolder().setTextColor(R.id.tv_end_date, mainColor);
            }
        }

        // The same finishing check as the business dialog guards the show call.
        if (scaleDialog != null && !scaleDialog.isShowing() && !((Activity) context).isFinishing()) {
            scaleDialog.show();
        }
    }

    /**
     * 显示是否允许工作人员联系的确认弹窗
     */
    private void showContactDialog(int type) {
        // The left button only tracks the close; the right button tracks the confirm and sends the
        // contact request with the given type.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setTitle("提示");
        builder.setContent("是否允许示例网工作人员联系您？如确认允许，我们将在1～2个工作日内联系您，请留意");
        builder.setLeftText("取消");
        builder.setRightText("确定");
        builder.setLeftListener(() -> trackPopupClose());
        builder.setRightListener(() -> trackPopupConfirm(type));
        builder.build().show();
    }

    /**
     * 根据判断条件处理Tab点击事件
     */
    @OnClick({R.id.tv_sale_all_df, R.id.tv_sale_vvic_df, R.id.tv_sale_shop_df, R.id.ll_update_style_info})
    public void onTabClick(View view) {
        // The source tabs redraw from columnData, so a column tab must have been selected first.
        // The detail item opens the client data page on query tab 2 and tracks the click.
        selectTab(view);
        switch (view.getId()) {
            case R.id.tv_sale_all_df:
                refreshColumnarChart(columnData.allVisitorSalesAmount);
                break;
            case R.id.tv_sale_shop_df:
                refreshColumnarChart(columnData.allVisitorShopDfSalesAmount);
                break;
            case R.id.tv_sale_vvic_df:
                refreshColumnarChart(columnData.allVisitorVvicDfSalesAmount);
                break;
            case R.id.ll_update_style_info:
                ARouter.getInstance().build("/app/ShopClientDataActivity")
                        .withInt("queryTab", 2)
                        .withLong("mShopId", shopId)
                        .withInt("isMemberShop", isMemberShop)
                        .navigation();
                trackDataTypeClick("上款量-查看明细");
                break;
            default:
        }
    }

    /**
     * 折线图相关按钮点击事件
     */
    @OnClick({R.id.tv_line_pay_time, R.id.tv_line_mb_category_average, R.id.tv_line_package_custom, R.id.tv_line_train_custom, R.id.tv_select_dimension, 2131296648})
    public void onViewClick(View view) {
        // Each click is routed to its dialog or to the line toggle; ids without a case fall to the
        // default branch and do nothing.
        switch (view.getId()) {
            case R.id.tv_select_dimension: //选择类别
                showBrokenLineDialog();
                break;
            case R.id.tv_line_pay_time: //弹出tip
                showTipsDialog();
                break;
            case R.id.tv_line_mb_category_average:
                showCategoryDialog();
                break;
            case R.id.tv_line_train_custom: //选择直通车折线
                onLineToggle(R.id.tv_line_train_custom);
                break;
            case R.id.tv_line_package_custom: //选择流量包折线
                onLineToggle(R.id.tv_line_package_custom);
                break;
            default:
        }
    }

    /**
     * 档口数据 数据填充
     *
     * @param baseSave bean
     */
    public void bindVisitorData(ShopMainDataEntity.DfSaleData baseSave) {
        // A missing block hides both widgets and resets visitorType to FLAG_ZERO.
        if (baseSave == null || baseSave.visitor == null) {
            binding.includeOne.visitorCardLayout.setVisibility(View.GONE);
            binding.includeOne.visitorRightsLayout.setVisibility(View.GONE);
            visitorType = FLAG_ZERO;
            return;
        }
        // Rights text together with a button wins over the card and sets FLAG_TWO; the button
        // routes through PageJumpRouter and tracks its text.
        if (!TextUtils.isEmpty(baseSave.visitor.rightsText) && baseSave.visitor.rightsButton != null) {
            binding.includeOne.visitorCardLayout.setVisibility(View.GONE);
            binding.includeOne.visitorRightsLayout.setVisibility(View.VISIBLE);
            visitorType = FLAG_TWO;
            binding.includeOne.tvRightsText.setText(baseSave.visitor.rightsText);
            binding.includeOne.tvRightsButton.setText(baseSave.visitor.rightsButton.buttonText);
            binding.includeOne.tvRightsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    PageJumpRouter.jump(context, baseSave.visitor.rightsButton.jumpModel);
                    trackDataTypeClick("访客数-" + baseSave.visitor.rightsButton.buttonText);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            binding.includeOne.visitorRightsLayout.setVisibility(View.GONE);
            // Otherwise memberShopLogo decides the card: 1 shows it without details and not
            // highlighted, 2 shows it with details and highlighted, and any other value hides it.
            if (EmptyCheckUtils.isCollectionEmpty(baseSave.visitor.yesterdayVisitor)) {
                visitorType = FLAG_ZERO;
                binding.includeOne.visitorCardLayout.setVisibility(View.GONE);
            } else {
                if (baseSave.visitor.memberShopLogo == 1) {
                    binding.includeOne.visitorCardLayout.setVisibility(View.VISIBLE);
                    binding.includeOne.visitorCardDetail.setVisibility(View.GONE);
                    binding.includeOne.visitorRightsLayout.setVisibility(View.GONE);
                    binding.includeOne.visitorCardLayout.setSelected(false);
                    saleCustomInfoAdapter.setHighlighted(false);
                } else if (baseSave.visitor.memberShopLogo == 2) {
                    binding.includeOne.visitorCardLayout.setVisibility(View.VISIBLE);
                    binding.includeOne.visitorCardDetail.setVisibility(View.VISIBLE);
                    binding.includeOne.visitorRightsLayout.setVisibility(View.GONE);
                    binding.includeOne.visitorCardLayout.setSelected(true);
                    saleCustomInfoAdapter.setHighlighted(true);
                } else {
                    binding.includeOne.visitorCardLayout.setVisibility(View.GONE);
                }
                // The visitor list is replaced only when the card is visible, and visitorType then
                // becomes FLAG_ONE.
                if (binding.includeOne.visitorCardLayout.getVisibility() == View.VISIBLE) {
                    visitorType = FLAG_ONE;
                    yesterdayVisitors.clear();
                    yesterdayVisitors.addAll(baseSave.visitor.yesterdayVisitor);
                    saleCustomInfoAdapter.notifyDataSetChanged();
                } else {
                    visitorType = FLAG_ZERO;
                }
            }
        }
    }


    /**
     * 填充页面数据
     */
    public void bindData(ShopCustomInfoEntity shopCustomInfo, ShopCenterAuthEntity.Entity authData, int isMemberShop) {
        // Fields are set before buildTabs because tab building and later redraws read shop,
        // xAxisLabels and the category lists. getDfSaleData() is dereferenced at once, so it must
        // be non-null.
        this.customInfo = shopCustomInfo;
        this.shop = shopCustomInfo.getShopData();
        this.xAxisLabels = customInfo.getDfSaleData().xAxis;
        this.isMemberShop = isMemberShop;
        if (shop != null) {
            shopId = shop.id;
            //构建分类集合  使用第一二广告分类
            if (EmptyCheckUtils.isCollectionEmpty(categoryItems)) {
                if (!TextUtils.isEmpty(shop.first_ad_cate)) {
                    ShopMainDataEntity.CategoryItem categoryItemString = new ShopMainDataEntity.CategoryItem();
                    categoryItemString.value = shop.first_ad_cate;
                    categoryItems.add(categoryItemString);
                }
                if (!TextUtils.isEmpty(shop.second_ad_cate)) {
                    ShopMainDataEntity.CategoryItem categoryItemString = new ShopMainDataEntity.CategoryItem();
                    categoryItemString.value = shop.second_ad_cate;
                    categoryItems.add(categoryItemString);
                }
            }
        }
        if (customInfo.getUserUploadData() != null) {
            charFirstAvg = customInfo.getUserUploadData().char_first_avg;
            charSecondAvg = customInfo.getUserUploadData().char_second_avg;
        }
        if (authData != null) {
            // isSameMarket stays at its last value when authData is null.
            isSameMarket = MarketSettings.gzCode.equals(authData.shopCityCode);
        }

        if (customInfo.getDfSaleData() != null && customInfo.getDfSaleData().visitor != null) {
            // Each bind resets cateVisitor to the first server category when one exists; with an
            // empty list the previous cateVisitor remains.
            cateVisitorList = customInfo.getDfSaleData().visitor.cateVisitorList;
            if (EmptyCheckUtils.isListNotEmpty(cateVisitorList)) {
                cateVisitor = cateVisitorList.get(0);
            }
        }
        // Tabs are built before the visitor card so the tab row is in place; the card then sets
        // visitorType, which updateMemberTagVisibility reads on the next visitor tab selection.
        buildTabs(customInfo.getDfSaleData());
        bindVisitorData(customInfo.getDfSaleData());
        refreshRanking(customInfo.getRankingList());
    }

    /**
     * 监听接口
     */
    public interface DataTypeSelectedListener {
        /**
         * Receives the TYPE_ constant of the tab the user selected.
         */
        void onDataTypeSelected(int type);
    }

    public interface DateSelectedListener {
        /**
         * Receives the start and end text and the sortOrder of the time filter after the date
         * dialog is confirmed.
         */
        void onDateSelected(String startDate, String endDate, int selectedSortOrder);
    }


    public void setSelectedDataTypeListener(DataTypeSelectedListener dataTypeSelectedListener) {
        this.dataTypeListener = dataTypeSelectedListener;
    }

    public void setSelectedDateListener(DateSelectedListener dateListener) {
        this.dateListener = dateListener;
    }

    /**
     * 图表滑动联动监听类
     */
    private class ScrollSyncListener implements VVICHorizontalScrollView.ScrollChangeListener {

        /**
         * The scroll view this listener was registered on, compared by reference to find which
         * chart moved.
         */
        private View anchor;

        ScrollSyncListener(View anchor) {
            this.anchor = anchor;
        }

        @Override
        public void onScrollChanged3(int l, int t, int oldL, int oldT) {
            // Progress is the offset divided by the scrollable width: with content 1500 px wide
            // and a viewport of 1000 px the range is 500, so an offset of 250 gives 0.5. Widths
            // that do not exceed the viewport skip progress to avoid dividing by zero or a
            // negative range.
            if (anchor == binding.includeOne.hsvMainLine) {// 主折线图滚动时
                float scroll = binding.includeOne.mainLineView.getMeasuredWidth() - binding.includeOne.hsvMainLine.getMeasuredWidth();
                if (scroll > 0) {
                    binding.includeOne.mainLineScrollBar.setProgress(l / scroll);// 同步滚动进度
                }
                // The main and train charts mirror each other's horizontal offset; the column
                // chart only updates its own progress bar.
                binding.includeOne.hsvTrainLine.scrollTo(l, 0);// 同步直通车折线图
            } else if (anchor == binding.includeOne.hsvTrainLine) {// 直通车折线图滚动时
                binding.includeOne.hsvMainLine.scrollTo(l, 0);// 同步主图
            } else if (anchor == binding.includeOne.hsvColumnar) {// 柱状图滚动时同步滚动进度
                float scroll = binding.includeOne.columnarView.getMeasuredWidth() - binding.includeOne.hsvColumnar.getMeasuredWidth();
                if (scroll > 0) {
                    binding.includeOne.columnarScrollBar.setProgress(l / scroll);
                }
            }
        }
    }

    /**
     * 折线图点击类
     */
    private class LineClickListener implements SingleBrokenLineView.OnPointClickListener {

        private View anchor;

        public LineClickListener(View anchor) {
            this.anchor = anchor;
        }

        @Override
        public void onPointClick(View view, int x, int y, boolean isTouch, String tip, float value, float baseValue, int index, String baseTip) {
            // baseValue below zero means no comparison value for the tapped point, so the contrast
            // line is hidden. In the visitor tab it is labelled with the category title; otherwise
            // it uses the category-average label.
            if (anchor == binding.includeOne.mainLineView) { //主图
                binding.includeOne.tvMainTipDate.setText(tip);
                binding.includeOne.tvMainTipValue.setText(baseTip + "：" + (int) value);
                if (contrastEnabled && cateVisitor != null) {
                    if (baseValue >= 0) {
                        binding.includeOne.tvMainTipContrast.setVisibility(View.VISIBLE);
                        binding.includeOne.tvMainTipContrast.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shop_main_icon_contrast_cate, 0, 0, 0);
                        binding.includeOne.tvMainTipContrast.setText(cateVisitor.title + "：" + (int) baseValue);
                    } else {
                        binding.includeOne.tvMainTipContrast.setVisibility(View.GONE);
                    }
                } else {
                    if (baseValue >= 0) {
                        binding.includeOne.tvMainTipContrast.setVisibility(View.VISIBLE);
                        binding.includeOne.tvMainTipContrast.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shop_main_icon_contrast_type, 0, 0, 0);
                        binding.includeOne.tvMainTipContrast.setText(context.getString(R.string.shop_main_category_custom) + (int) baseValue);
                    } else {
                        binding.includeOne.tvMainTipContrast.setVisibility(View.GONE);
                    }
                }
                // The tip is measured unconstrained to learn its size before layout, then placed
                // centred above the point with a 4dp gap and clamped so neither margin goes below
                // zero.
                int margin = DensityUtils.dp2px(context, 4);
                binding.includeOne.mainLineTip.setVisibility(View.VISIBLE);
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                binding.includeOne.mainLineTip.measure(widthSpec, widthSpec);
                FrameLayout.LayoutParams tipLayoutParams = (FrameLayout.LayoutParams) binding.includeOne.mainLineTip.getLayoutParams();
                int topMargin = y - binding.includeOne.mainLineTip.getMeasuredHeight() - margin;
                topMargin = topMargin < 0 ? 0 : topMargin;
                int leftMargin = x - (binding.includeOne.mainLineTip.getMeasuredWidth() / 2);
                leftMargin = leftMargin < 0 ? 0 : leftMargin;
                tipLayoutParams.setMargins(leftMargin, topMargin, 0, 0);
                binding.includeOne.mainLineTip.setLayoutParams(tipLayoutParams);
                // The same index is selected on the train chart only when that chart can be shown
                // (matching market).
                if (isSameMarket) {
                    binding.includeOne.trainLineView.setSelectPosition(index);
                }
            } else if (anchor == binding.includeOne.trainLineView) { //直通车折线
                // A tap on the train chart selects the same index on the main chart, keeping both
                // tooltips on one day.
                binding.includeOne.tvTrainTipDate.setText(tip);
                binding.includeOne.tvTrainTipValue.setText(context.getString(R.string.shop_main_train_custom) + (int) value);
                int margin = DensityUtils.dp2px(context, 4);
                binding.includeOne.trainLineTip.setVisibility(View.VISIBLE);
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                binding.includeOne.trainLineTip.measure(widthSpec, widthSpec);
                FrameLayout.LayoutParams tipLayoutParams = (FrameLayout.LayoutParams) binding.includeOne.trainLineTip.getLayoutParams();
                int topMargin = y - binding.includeOne.trainLineTip.getMeasuredHeight() - margin;
                topMargin = topMargin < 0 ? 0 : topMargin;
                tipLayoutParams.setMargins(x - (binding.includeOne.trainLineTip.getMeasuredWidth() / 2), topMargin, 0, 0);
                binding.includeOne.trainLineTip.setLayoutParams(tipLayoutParams);
                binding.includeOne.mainLineView.setSelectPosition(index);
            }
        }
    }

    /**
     * 柱形图监听类
     */
    private class ColumnarSelectListener implements ShopMainColumnarView.OnColumnSelectedListener {
        @Override
        public void onColumnSelected(int x, int y, boolean isTouch, String tip, float value) {
            // Uses the same tooltip placement as the line charts, with a 2dp gap above the column
            // and a 1dp shift to the left.
            int margin = DensityUtils.dp2px(context, 2);
            int margin2 = DensityUtils.dp2px(context, 1);
            binding.includeOne.tvColumnarTipDate.setText(tip);
            binding.includeOne.tvColumnarTipValue.setText(context.getString(R.string.shop_main_all_custom) + (int) value);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            binding.includeOne.columnarTip.setVisibility(View.VISIBLE);
            binding.includeOne.columnarTip.measure(widthSpec, widthSpec);
            FrameLayout.LayoutParams tipLayoutParams = (FrameLayout.LayoutParams) binding.includeOne.columnarTip.getLayoutParams();
            int topMargin = y - binding.includeOne.columnarTip.getMeasuredHeight() - margin;
            topMargin = topMargin < 0 ? 0 : topMargin;
            tipLayoutParams.setMargins(x - (binding.includeOne.columnarTip.getMeasuredWidth() / 2) - margin2, topMargin, 0, 0);
            binding.includeOne.columnarTip.setLayoutParams(tipLayoutParams);
        }
    }


}
