/*
 * Drives the sales-data card of a shop home screen. ButterKnife first binds the card's views;
 * bindData then turns one ShopMainDataEntity into an ordered list of metric tabs. Selecting a tab
 * goes through bindSaleData to the line charts, the column chart or an empty-state panel. Chart
 * state lives in shared fields: the chosen comparison (selectedLinePos over contrastItems), the
 * chosen category (selectedCateVisitor), the two channel toggles and the last bound line or column
 * data, and every redraw reads from them. Bottom dialogs pick a statistics date range, which is
 * reported through SelectedDateListener, and explain the metrics. bindData must run before any
 * tab, chart or dialog handler, because those read the fields it fills.
 */
package com.draletia.vvic.business;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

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
import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.lib.ui.view.HorizonRecyclerView;
import com.lorlavik.lib.ui.xbanner.XBannerClickListener;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SaleCustomInfoAdapter;
import com.draletia.vvic.adapter.ShopTabAdapter;
import com.draletia.vvic.adapter.TimeFilterAdapter;
import com.draletia.vvic.dialog.ChooseCategoryDialog;
import com.draletia.vvic.dialog.ShopMainBrokenLineDialog;
import com.draletia.vvic.entity.ShopCenterAuthEntity;
import com.draletia.vvic.entity.ShopMainDataEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.ScenePresenter;
import com.draletia.vvic.ui.view.ShopMainTitleView;
import com.draletia.vvic.ui.widget.ShopMainColumnarView;
import com.draletia.vvic.ui.widget.ShopMainScrollBarView;
import com.draletia.vvic.ui.widget.ShopMainYValueView;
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

public class ShopMainSaleDataBusiness {
    private static final int MODE_ONE = 1;
    private static final int MODE_ZERO = 0;
    private static final int STATE_TWO = 2;
    private static final int STATE_ONE = 1;
    private static final int STATE_ZERO = 0;

    /**
     * Tab type codes set in buildSaleItems: 0 visitors, 1 customer uploads, 2 item favorites, 3
     * sales volume, 4 sales amount, 5 new items, 6 high-quality customers, 7 shop follows, 8 item
     * copies. bindSaleData, the tab listener and the tracking code branch on these values, and
     * SelectedDataTypeListener receives them unchanged.
     */
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_SEVEN = 7;
    public static final int TYPE_EIGHT = 8;

    /**
     * Stored as _emptyAction on some tabs and used as a marker. bindEmptyState compares
     * _emptyAction against the same literal and opens an in-app chat instead of routing to it as a
     * path.
     */
    public static final String QQ_PACKAGE_NAME = "com.tencent.mobileqq";

    @Bind(R.id.sale_data_bar_broken_line)
    ShopMainScrollBarView saleDataBarBrokenLine;
    @Bind(R.id.sale_data_bar_broken_columnar)
    ShopMainScrollBarView saleDataBarBrokenColumnar;
    @Bind(R.id.sale_data_column_y)
    ShopMainYValueView saleDataColumnY;
    @Bind(R.id.sale_data_line_y)
    ShopMainYValueView saleDataLineY;
    @Bind(R.id.train_sale_data_line_y)
    ShopMainYValueView trainSaleDataLineY;
    @Bind(R.id.sale_data_broken_line)
    SingleBrokenLineView saleDataBrokenLine;
    @Bind(R.id.sale_data_broken_columnar)
    ShopMainColumnarView saleDataBrokenColumnar;
    @Bind(R.id.sale_data_hsv_broken_line)
    VVICHorizontalScrollView saleDataBrokenLineHsv;
    @Bind(R.id.sale_data_hsv_broken_column)
    VVICHorizontalScrollView saleDataBrokenColumnHsv;
    @Bind(R.id.tv_line_all_custom)
    TextView tvLineAllCustom;
    /**
     * The three column tabs are kept in binding order. buildSaleItems shows or hides them by index
     * 0, 1 and 2, and selectTab marks one of them by view id, so reordering these ids changes
     * which series each shop type sees.
     */
    @Bind({R.id.tv_sale_all_df, R.id.tv_sale_vvic_df, R.id.tv_sale_shop_df})
    List<TextView> columnarTabs;
    @Bind(R.id.tv_column_all_custom)
    TextView tvColumnAllCustom;
    @Bind(R.id.ll_sale_line_data_view)
    View llSaleLineDataView;
    @Bind(R.id.ll_sale_column_data_view)
    View llSaleColumnDataView;
    @Bind(R.id.ll_sale_empty_layout)
    View llSaleEmptyLayout;
    @Bind(R.id.tv_sale_empty_point)
    TextView tvSaleEmptyPoint;
    @Bind(R.id.tv_sale_empty_comment)
    TextView tvSaleEmptyComment;
    @Bind(R.id.tv_sale_empty_action)
    TextView tvSaleEmptyAction;
    @Bind(R.id.ll_sale_line_pop_up)
    LinearLayout llSaleLineUp;
    @Bind(R.id.ll_train_sale_line_pop_up)
    LinearLayout llTrainSaleLineUp;
    @Bind(R.id.tv_sale_line_pop_title)
    TextView tvSaleLinePopTitle;
    @Bind(R.id.tv_train_sale_line_pop_title)
    TextView tvTrainSaleLinePopTitle;
    @Bind(R.id.tv_sale_line_pop_all)
    TextView tvSaleLinePopAll;
    @Bind(R.id.tv_sale_line_pop_train)
    TextView tvSaleLinePopTrain;
    @Bind(R.id.tv_sale_line_pop_category)
    TextView tvSaleLinePopCategory;
    @Bind(R.id.ll_sale_columnar_pop_up)
    LinearLayout llSaleColumnarUp;
    @Bind(R.id.tv_sale_columnar_pop_up_title)
    TextView tvSaleColumnarPopUpTitle;
    @Bind(R.id.tv_sale_columnar_pop_up_msg)
    TextView tvSaleColumnarPopUpMsg;
    @Bind(R.id.tv_line_train_custom)
    TextView tvLineTrainCustom;
    @Bind(R.id.tv_line_package_custom)
    TextView tvLinePackageCustom;
    @Bind(R.id.ll_train_title)
    View mTrainTitleLayout;
    @Bind(R.id.ll_train_sale_data_line)
    View mTrainSaleDataLineLayout;
    @Bind(R.id.train_sale_data_broken_line)
    SingleBrokenLineView trainSaleDataBrokenLine;
    @Bind(R.id.train_sale_data_hsv_broken_line)
    VVICHorizontalScrollView trainSaleDataBrokenLineHsv;
    @Bind(R.id.tv_line_pay_time)
    TextView tvLinePayTime;
    @Bind(R.id.title_view_sale_data)
    ShopMainTitleView mBusinessDataTitleView;
    @Bind(R.id.tv_select_dimension)
    TextView tvSelectDimension;

    @Bind(R.id.iv_scale)
    ImageView mScaleIv;
    @Bind(R.id.rv_sale_custom)
    RecyclerView mSaleCustomRv;
    @Bind(R.id.iv_sale_member_tag)
    ImageView mSaleMemberTagIv;
    @Bind(R.id.cl_member_info)
    CardConstraintLayout mMemberInfoCl;
    @Bind(R.id.rv_sale_tab)
    HorizonRecyclerView mSaleTabRv;
    @Bind(R.id.ll_update_style_info)
    LinearLayout mUpdateStyleInfoLl;
    @Bind(R.id.tv_update_count)
    TextView mUpdateCountTv;
    @Bind(R.id.tv_packet_download)
    TextView mPacketDownloadTv;
    @Bind(R.id.tv_video_download)
    TextView mVideoDownloadTv;
    @Bind(R.id.tv_image_download)
    TextView mImageDownloadTv;
    @Bind(R.id.ll_member_hc_info)
    LinearLayout mMemberHcInfo;
    @Bind(R.id.iv_member_hc_icon)
    ImageView mMemberHCIconIv;
    @Bind(R.id.tv_shop_member_hc_tm)
    TextView tvShopMemberHcTm;
    @Bind(R.id.tv_shop_member_hc_jg)
    TextView tvShopMemberHcJg;
    @Bind(R.id.tv_shop_member_hc_hg)
    TextView tvShopMemberHcHg;
    @Bind(R.id.tv_shop_member_hc_qt)
    TextView tvShopMemberHcQt;
    @Bind(R.id.tv_line_contrast_type)
    TextView tvLineContrastType;
    @Bind(R.id.cl_optimize_tips_view)
    CardConstraintLayout clOptimizeTipsView;
    @Bind(R.id.tv_optimize_tips_msg)
    TextView tvOptimizeTipsMsg;
    @Bind(R.id.tv_optimize_tips_arrow)
    TextView tvOptimizeTipsArrow;
    @Bind(R.id.tv_line_mb_category_average)
    TextView tvLineMbCategoryAverage;
    @Bind(R.id.cl_un_member_rights_info)
    CardConstraintLayout clUnMemberRightsInfo;
    @Bind(R.id.tv_un_member_rights_text)
    TextView tvUnMemberRightsText;
    @Bind(R.id.tv_un_member_rights_button)
    TextView tvUnMemberRightsButton;
    @Bind(R.id.cl_limit_use_floating)
    ConstraintLayout clLimitUseFloating;
    @Bind(R.id.iv_limit_use_buy_member)
    ImageView ivLimitUseBuyMember;
    @Bind(R.id.tv_limit_use_tips)
    TextView tvLimitUseTips;

    /**
     * Copied from shop.id in bindData. It feeds the competitor-exposure tracking segment and the
     * client-data navigation; the member click handlers read the account's shop id instead.
     */
    private long shopId;
    private int memberShopType;
    /**
     * Taken from the bound view. Both date and explanation dialogs cast it to Activity to check
     * isFinishing, so the card must be inflated with an Activity context.
     */
    private Context context;

    /***
     *  存放对比维度list数据
     */
    private List<ShopMainDataEntity.CategoryItem> contrastItems = new ArrayList<>();
    /**
     * 昨日访客
     */
    private List<ShopMainDataEntity.YesterdayVisitor> yesterdayVisitors = new ArrayList<>();
    /**
     * Created in the constructor over the yesterdayVisitors list. bindVisitorMemberInfo refills
     * that same list instance and then calls notifyDataSetChanged, instead of handing the adapter
     * a new list.
     */
    private SaleCustomInfoAdapter customInfoAdapter;
    /**
     * Built once in initDateOptions. Every rebuilt date dialog attaches this same adapter to its
     * grid, and onDateConfirmClick reads the chosen range from it.
     */
    private TimeFilterAdapter dateRangeAdapter;
    /**
     * Built lazily by showBusinessDataDialog and set back to null only when its confirm button
     * dismisses it. The next open then rebuilds the text from the current shopMainData.
     */
    private CustomDialog businessDataDialog;
    /**
     * Built lazily by showDateFilterDialog and nulled after a successful confirm. The next open
     * rebuilds it, which resets the picker's start and end parts to yesterday.
     */
    private CustomDialog dateFilterDialog;
    /**
     * 档口数据
     */
    private ShopMainDataEntity.Shop shop;
    /**
     * The whole entity from the last bindData. onScaleClick serializes it, and the explanation
     * dialog checks its copy-item flag.
     */
    private ShopMainDataEntity shopMainData;
    /**
     * Current line-type tab data, set by bindSaleData. refreshLineChart and renderLineChart read
     * it without a null check, so they need a line tab to have been bound first.
     */
    private ShopMainDataEntity.SaleLineData saleLineData;
    /**
     * Current column-type tab data. onTabClick reads its three series when a column tab is
     * clicked, so a column metric must be bound before those clicks.
     */
    private ShopMainDataEntity.SaleColumnData saleColumnData;
    /**
     * Scroll position for the visitor list. The timer moves it forward by one on each tick; it is
     * never compared to the list size here.
     */
    private int customerIndex = 0;

    /**
     * Comparison series for the upload line chart. refreshLineChart picks the first when
     * selectedLinePos is 0 and the second when it is 1. Both stay as they were when the entity has
     * no userUploadData.
     */
    private List<Float> firstCharAvg;
    private List<Float> secondCharAvg;
    /**
     * X-axis labels from dfSaleData.xAxis, shared by the main line chart, the train line chart and
     * the column chart. All series are drawn against these labels.
     */
    private List<String> xAxisLabels;
    /**
     * 折线图当前选中的维度
     */
    private int selectedLinePos = -1;
    /**
     * Optional outward callbacks. Each is null-checked before it is called, so the card works
     * without them.
     */
    private SelectedDataTypeListener dataTypeListener;
    private SelectedDateListener dateListener;
    /**
     * 是否是本地档口
     */
    private boolean localShop = false;
    /**
     * 0:无会员信息  1:有会员信息 2:权益未开通
     */
    private int memberState = 0;
    /**
     * 是否是访客数据类型 用于切换tab重设月度均值和优化提示
     */
    private boolean visitorData = false;
    /**
     * 当前选中的类目
     */
    private ShopMainDataEntity.CateVisitorBean selectedCateVisitor;
    /**
     * Category options for the visitor tab, replaced in bindData when visitor data is present.
     * ChooseCategoryDialog lists them, and updateCateAverageAndTips shows the category label only
     * when this list is non-empty.
     */
    private List<ShopMainDataEntity.CateVisitorBean> cateVisitors = new ArrayList<>();

    /**
     * 选择统计时间
     */
    private int[] startDateParts = new int[3];  // [year, month, day]
    /**
     * Same [year, month, day] layout as startDateParts, with the month 1-based. Both are reset to
     * yesterday when the date dialog is rebuilt and are passed to the picker as its initial range.
     */
    private int[] endDateParts = new int[3];
    /**
     * sortOrder of the last confirmed range (1 to 6), or 0 before any confirm. bindSaleData hides
     * both the chart and the empty state when it is 1, the single-day option.
     */
    private int selectedDateType;
    /**
     * Confirmed range bounds. Presets format them as yyyy-MM-dd; a custom range uses
     * DateRangePicker.formatDate with a dash. They stay null until a custom date is validated or a
     * range is confirmed.
     */
    private String startDate;
    private String endDate;
    /**
     * Holds the visitor-statistics explanation dialog while it is open. Its cancel and dismiss
     * paths reset it to null, so the duplicate-open guard works.
     */
    private Dialog statsExplainDialog;

    public ShopMainSaleDataBusiness(View view) {
        // Binding has to come first: every @Bind field used below and in the listeners is null
        // until this call.
        ButterKnife.bind(this, view);

        context = view.getContext();

        // Builds dateRangeAdapter now so the date dialog, built later on demand, can attach it
        // straight away.
        initDateOptions();
        // Each horizontal scroller gets its own ScrollSyncListener that knows its source view. One
        // class can then keep the main and train line charts in step and update the matching
        // progress bars.
        saleDataBrokenLineHsv.setScrollChangeListener(new ScrollSyncListener(saleDataBrokenLineHsv));
        trainSaleDataBrokenLineHsv.setScrollChangeListener(new ScrollSyncListener(trainSaleDataBrokenLineHsv));
        saleDataBrokenColumnHsv.setScrollChangeListener(new ScrollSyncListener(saleDataBrokenColumnHsv));

        // Both channel toggles start selected, so the first renderLineChart plots cpcVisitorPre30
        // as the channel series. onLineTabToggle never lets both become unselected.
        tvLineTrainCustom.setSelected(true);
        tvLinePackageCustom.setSelected(true);
        // Defaults the column header to the first tab. buildSaleItems may switch to the second or
        // third tab depending on the shop's flags.
        selectTab(columnarTabs.get(0));

        // Tapping a point on either line chart positions that chart's popup. The listener also
        // mirrors the selection onto the other chart so both highlight the same day.
        saleDataBrokenLine.setOnLineClickListener(new LineClickListener(saleDataBrokenLine));
        trainSaleDataBrokenLine.setOnLineClickListener(new LineClickListener(trainSaleDataBrokenLine));
        saleDataBrokenColumnar.setListener(new ColumnarClickListener());

        mBusinessDataTitleView.setOnTipsClickListener(() -> onTitleTipsClick());
        // The header starts with a seven-day label while selectedDateType is still 0. The first
        // confirm in the date dialog replaces this text with the chosen range.
        String defaultDate = String.format(context.getString(R.string.format_select_statistics_time), "近七天");
        mBusinessDataTitleView.setMoreText(defaultDate);
        mBusinessDataTitleView.setMoreTextClickListener(v -> onMoreTextClick(v));

        mScaleIv.setOnClickListener(v -> onScaleClick(v));

        //自动吸附滚动
        PagerSnapHelper mGravitySnapHelper = new PagerSnapHelper();
        // Snapping makes each timer-driven smooth scroll come to rest on a single visitor item
        // instead of partway between items.
        mGravitySnapHelper.attachToRecyclerView(mSaleCustomRv);
        customInfoAdapter = new SaleCustomInfoAdapter(context, yesterdayVisitors);
        mSaleCustomRv.setAdapter(customInfoAdapter);
        mSaleCustomRv.setLayoutManager(new LinearLayoutManager(context));
        // Routing depends on account state. With no member order yet, it opens the membership
        // introduction. With an order and an active membership, it opens the guide web page. With
        // an order but no active membership, it opens the membership detail page.
        customInfoAdapter.setViewClickListener(new SaleCustomInfoAdapter.ViewClickListener() {
            @Override
            public void onClick() {
                String shopId = String.valueOf(AccountManager.getInstance().getShopId());
                if (AccountManager.getInstance().getHadMemberOrder() != 1) {
                    //未下过会员单
                    ARouter.getInstance().build("/app/StallVipIntroduceActivity")
                            .withString("shopId", shopId)
                            .navigation();
                } else {
                    if (AccountManager.getInstance().getIsMemberShop() == 1) {
                        ARouter.getInstance().build("/app/CommonWebViewActivity")
                                .withString("mLinkUrl", "https://app-h5.example/jyt/guide")
                                .withBoolean("mCanShare", false)
                                .withBoolean("isBackToFinishActivity", true)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/app/StallVipDetailActivity")
                                .withString("shopId", shopId).navigation();
                    }
                }
            }
        });
        //计时器控制滚动
        CountDownTimer scrollTimer = new CountDownTimer(Long.MAX_VALUE, 3 * 1000) {
            @Override
            public void onTick(long l) {
                // With Long.MAX_VALUE as the duration, the timer in effect never finishes, so
                // onTick runs every three seconds while it is started. The list only advances when
                // more than two visitors are loaded, one position per tick.
                if (yesterdayVisitors.size() > 2) {
                    customerIndex++;
                    mSaleCustomRv.smoothScrollToPosition(customerIndex);
                }
            }

            @Override
            public void onFinish() {
            }
        };
        // Started at once. The attach listener below restarts it on attach and cancels it on
        // detach, so ticks pause while the card is off-window.
        scrollTimer.start();
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Cancelling before starting drops any pending tick, so the restart begins a fresh
                // three-second interval instead of stacking on the old one.
                scrollTimer.cancel();
                scrollTimer.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                scrollTimer.cancel();
            }
        });
    }

    /**
     * Keeps the line charts scrolled together and turns a horizontal offset into a progress
     * fraction for the scroll bar under each chart. The view passed in decides which branch
     * handles the callback.
     */
    private class ScrollSyncListener implements VVICHorizontalScrollView.ScrollChangeListener {

        private View scrollView;

        ScrollSyncListener(View scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void onScrollChanged3(int l, int t, int oldl, int oldt) {
            if (scrollView == saleDataBrokenLineHsv) {

                // Progress is offset divided by how far the chart overflows the viewport. For a
                // 1500px chart in a 1000px viewport scrolled to 250, that is 250 / 500 = 0.5. When
                // the chart fits, the overflow is not positive and the bar is left untouched.
                float scrollWidth = saleDataBrokenLine.getMeasuredWidth() - saleDataBrokenLineHsv.getMeasuredWidth();
                if (scrollWidth > 0) {
                    float scrollPercent = (float) l / scrollWidth;
                    saleDataBarBrokenLine.setProgress(scrollPercent);
                }
                // The train chart is moved to the same offset so its days stay aligned under the
                // main chart.
                trainSaleDataBrokenLineHsv.scrollTo(l, 0);

            } else if (scrollView == trainSaleDataBrokenLineHsv) {
                // Scrolling the train chart moves the main chart to the same offset, so both
                // charts stay aligned whichever one the user drags.
                saleDataBrokenLineHsv.scrollTo(l, 0);
            } else if (scrollView == saleDataBrokenColumnHsv) {

                // Same overflow fraction as the main line chart, but for the column chart and its
                // own bar. No other chart follows this one.
                float scrollWidth = saleDataBrokenColumnar.getMeasuredWidth() - saleDataBrokenColumnHsv.getMeasuredWidth();
                if (scrollWidth > 0) {
                    float scrollPercent = (float) l / scrollWidth;
                    saleDataBarBrokenColumnar.setProgress(scrollPercent);
                }
            }
        }
    }

    /**
     * Places the column popup above the tapped bar. It shows the bar's title and the truncated
     * total; the selected flag is not read.
     */
    private class ColumnarClickListener implements ShopMainColumnarView.OnColumnSelectedListener {
        @Override
        public void onColumnSelected(int l, int t, boolean selected, String title, float data) {
            int dp2 = DensityUtils.dpToPx(context, 2);
            int dp1 = DensityUtils.dpToPx(context, 1);

            tvSaleColumnarPopUpTitle.setText(title);
            // The cast truncates toward zero, so a value of 12.8 is shown as 12.
            tvSaleColumnarPopUpMsg.setText(context.getString(R.string.shop_main_all_custom) + (int) data);

            llSaleColumnarUp.setVisibility(View.VISIBLE);
            // Measuring with UNSPECIFIED gives the popup's natural size right away, before the
            // next layout pass. The margin math below needs that size.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            llSaleColumnarUp.measure(spec, spec);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) llSaleColumnarUp.getLayoutParams();

            // Puts the popup's bottom 2dp above the bar top, clamped at 0. For t = 300px, height
            // 120px and 2dp = 6px, the top margin is 174px.
            int fixH = t - llSaleColumnarUp.getMeasuredHeight() - dp2;
            if (fixH < 0) {
                fixH = 0;
            }

            // Centers the popup on the bar's x and shifts it 1dp further left. Only the top margin
            // is clamped.
            int fixW = l - llSaleColumnarUp.getMeasuredWidth() / 2 - dp1;
            lp.setMargins(fixW, fixH, 0, 0);
            llSaleColumnarUp.setLayoutParams(lp);
        }
    }

    /**
     * Fills and places the popup for whichever line chart it was built for, and forwards the
     * tapped index to the other chart so their selections match.
     */
    private class LineClickListener implements SingleBrokenLineView.OnPointClickListener {

        private View lineView;

        public LineClickListener(View view) {
            lineView = view;
        }

        @Override
        public void onPointClick(View view, int l, int t, boolean selected, String title, float data, float categoryData, int pos, String text) {
            if (lineView == saleDataBrokenLine) {
                tvSaleLinePopTitle.setText(title);
                tvSaleLinePopAll.setText(text + "：" + (int) data);
                // On the visitor tab with a category chosen, the second row shows the category
                // title with the category icon. Otherwise it shows the generic comparison label
                // with the contrast icon. A categoryData below 0 hides the row in both cases.
                if (visitorData && selectedCateVisitor != null) {
                    if (categoryData >= 0) {
                        tvSaleLinePopCategory.setVisibility(View.VISIBLE);
                        tvSaleLinePopCategory.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shop_main_icon_contrast_cate, 0, 0, 0);
                        tvSaleLinePopCategory.setText(selectedCateVisitor.title + "：" + (int) categoryData);
                    } else {
                        tvSaleLinePopCategory.setVisibility(View.GONE);
                    }
                } else {
                    if (categoryData >= 0) {
                        tvSaleLinePopCategory.setVisibility(View.VISIBLE);
                        tvSaleLinePopCategory.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shop_main_icon_contrast_type, 0, 0, 0);
                        tvSaleLinePopCategory.setText(context.getString(R.string.shop_main_category_custom) + (int) categoryData);
                    } else {
                        tvSaleLinePopCategory.setVisibility(View.GONE);
                    }
                }

                int dp = DensityUtils.dpToPx(context, 4);
                llSaleLineUp.setVisibility(View.VISIBLE);
                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                llSaleLineUp.measure(spec, spec);

                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) llSaleLineUp.getLayoutParams();
                // Puts the popup 4dp above the point, clamped at 0. For t = 200px, height 150px
                // and 4dp = 12px, the margin is 38px; any result below 0 becomes 0.
                int fixH = t - llSaleLineUp.getMeasuredHeight() - dp;
                if (fixH < 0) {
                    fixH = 0;
                }
                // Centers on the point's x. Near the left edge, where half the popup width exceeds
                // l, the margin is clamped at 0.
                int fixW = l - llSaleLineUp.getMeasuredWidth() / 2;
                if (fixW < 0) {
                    fixW = 0;
                }
                lp.setMargins(fixW, fixH, 0, 0);
                llSaleLineUp.setLayoutParams(lp);

                // Only local shops show the train chart, so only then is the tapped index mirrored
                // onto it.
                if (localShop) {
                    trainSaleDataBrokenLine.setSelectPosition(pos);
                }

            } else if (lineView == trainSaleDataBrokenLine) {
                // The train popup shows only the channel total for the tapped day, with no
                // comparison row.
                tvTrainSaleLinePopTitle.setText(title);
                tvSaleLinePopTrain.setText(context.getString(R.string.shop_main_train_custom) + (int) data);

                int dp = DensityUtils.dpToPx(context, 4);
                llTrainSaleLineUp.setVisibility(View.VISIBLE);
                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                llTrainSaleLineUp.measure(spec, spec);

                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) llTrainSaleLineUp.getLayoutParams();
                int fixH = t - llTrainSaleLineUp.getMeasuredHeight() - dp;
                if (fixH < 0) {
                    fixH = 0;
                }
                int fixW = l - llTrainSaleLineUp.getMeasuredWidth() / 2;
                lp.setMargins(fixW, fixH, 0, 0);
                llTrainSaleLineUp.setLayoutParams(lp);

                // Always mirrors back onto the main chart, which is visible whenever the train
                // chart is.
                saleDataBrokenLine.setSelectPosition(pos);
            }

        }
    }

    /**
     * Each option carries a label, a day offset added to yesterday to get the start date, and a
     * sortOrder that identifies it. For example, the seven-day entry uses -6, giving yesterday and
     * the six days before it. sortOrder 6 turns on the custom start and end rows.
     */
    private void initDateOptions() {
        List<TimeFilterAdapter.TimeFilterItem> dateRanges = new ArrayList<>();
        // The single-day option has offset 0, so start and end are both yesterday. Its sortOrder 1
        // makes bindSaleData hide the charts.
        dateRanges.add(TimeFilterAdapter.createItem("昨天", 0, 1));
        dateRanges.add(TimeFilterAdapter.createItem("近7天", -6, 2));
        dateRanges.add(TimeFilterAdapter.createItem("近30天", -29, 3));
        dateRanges.add(TimeFilterAdapter.createItem("近60天", -59, 4));
        dateRanges.add(TimeFilterAdapter.createItem("近90天", -89, 5));
        dateRanges.add(TimeFilterAdapter.createItem("自定义", 0, 6));
        dateRangeAdapter = new TimeFilterAdapter(context, dateRanges);
    }

    /***
     *  对选定的关注维度进行曲线绘制
     */
    private void refreshLineChart() {
        // Popups describe points from the previous drawing, so they are hidden before every
        // redraw. INVISIBLE keeps their layout slot for the next placement.
        llSaleLineUp.setVisibility(View.INVISIBLE);
        llTrainSaleLineUp.setVisibility(View.INVISIBLE);

        // selectedLinePos is -1 when no comparison is checked, which leaves data null and draws no
        // comparison series.
        List<Float> data = null;
        if (selectedLinePos == 0) {
            data = firstCharAvg;
        } else if (selectedLinePos == 1) {
            data = secondCharAvg;
        }
        //选择了访客并且有类目项时对比类目数据
        if (visitorData && selectedCateVisitor != null) {
            renderLineChart(selectedCateVisitor.list);
        } else if (saleLineData._hasContrastDimension) {
            renderLineChart(data);
        } else {
            renderLineChart(null);
        }
    }

    /**
     * Draws the main line chart and, for local shops, the channel chart. The channel series
     * follows the two toggles: both selected gives cpcVisitorPre30, train only gives
     * trainFavoritePre30, package only gives packageFavoritePre30. The y-axis maximum covers both
     * the total series and the comparison.
     */
    private void renderLineChart(List<Float> comparedData) {
        boolean isTrain = tvLineTrainCustom.isSelected();
        boolean isFlow = tvLinePackageCustom.isSelected();
        // The total series always comes from allVisitorPre30. The toggles only choose the separate
        // channel series shown in the lower chart.
        List<Float> allCustom = saleLineData.allVisitorPre30;
        List<Float> mainList = saleLineData.cpcVisitorPre30;
        if (isTrain && !isFlow) {
            mainList = saleLineData.trainFavoritePre30;
        } else if (!isTrain && isFlow) {
            mainList = saleLineData.packageFavoritePre30;
        }
        // Collections.max needs a non-empty list. bindSaleData only reaches this path after
        // checking that allVisitorPre30 is non-empty.
        float maxV = Collections.max(allCustom);

        // 是否有对比维度，有时显示标签，没有时需要隐藏标签
        if (saleLineData._hasContrastDimension && EmptyCheckUtils.isListNotEmpty(contrastItems)) {
            // The contrast label and the dimension picker appear only for tabs marked with
            // _hasContrastDimension (uploads) and only when the shop has ad categories in
            // contrastItems.
            tvLineContrastType.setVisibility(View.VISIBLE);
            tvSelectDimension.setVisibility(View.VISIBLE);
        } else {
            tvLineContrastType.setVisibility(View.GONE);
            tvSelectDimension.setVisibility(View.GONE);
        }

        // 是否对比类目项
        if (EmptyCheckUtils.isListNotEmpty(comparedData)) {
            // The comparison can exceed the total, so its max raises the axis. When there is
            // nothing to compare, the contrast label is hidden even if the tab supports a
            // dimension.
            float contrastMax = Collections.max(comparedData);
            maxV = Math.max(maxV, contrastMax);
        } else {
            tvLineContrastType.setVisibility(View.GONE);
        }

        // Runs after the visibility choices, so the label text follows the current selectedLinePos
        // even while it is hidden.
        updateContrastType();

        // Leaves 12% headroom and then rounds. For a maximum of 123: 123 × 1.12 = 137.76, ceil
        // gives 138, and roundUpAxisMax gives 140.
        int calcMax = (int) Math.ceil(maxV * 1.12f);
        calcMax = roundUpAxisMax(calcMax);

        // The visitor tab draws in a fixed pink through setDataWithColor; other line tabs use the
        // chart's default colors.
        if (visitorData) {
            saleDataBrokenLine.setDataWithColor(xAxisLabels, allCustom, comparedData, calcMax, saleLineData._dataTips, Color.parseColor("#FB658A"));
        } else {
            saleDataBrokenLine.setData(xAxisLabels, allCustom, comparedData, calcMax, saleLineData._dataTips);
        }
        // The y-axis shows the top and half values. Each is a float derived from the rounded
        // maximum.
        saleDataLineY.setValues(calcMax, calcMax * 0.5f);
        
         //档口是本地档口并且有直通车数据才显示
        if (localShop && EmptyCheckUtils.isListNotEmpty(mainList)) {
            // The channel chart gets its own axis computed from mainList alone, so a small channel
            // series is not squashed under the total series' scale.
            mTrainTitleLayout.setVisibility(View.VISIBLE);
            mTrainSaleDataLineLayout.setVisibility(View.VISIBLE);
            float trainMaxV = Collections.max(mainList);
            int trainCalcMax = (int) Math.ceil(trainMaxV * 1.12f);
            trainCalcMax = roundUpAxisMax(trainCalcMax);
            trainSaleDataBrokenLine.setChartData(xAxisLabels, mainList, null,
                    shopMainData.dfSaleData.cpcDisplayDays, trainCalcMax, saleLineData._dataTips);
            trainSaleDataLineY.setValues(trainCalcMax, trainCalcMax * 0.5f);
        } else {
            mTrainTitleLayout.setVisibility(View.GONE);
            mTrainSaleDataLineLayout.setVisibility(View.GONE);
        }
        // Pins the enlarge icon 16dp from the right edge of the screen. The icon's own width is 0
        // until it has been laid out, so the first placement can sit further right.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mScaleIv.getLayoutParams();
        lp.leftMargin = ScreenMetrics.screenWidth - DensityUtils.dpToPx(context,16) - mScaleIv.getWidth();
        mScaleIv.setLayoutParams(lp);
    }

    /***
     *  更新对比维度文案
     */
    private void updateContrastType() {
        // Out-of-range or negative positions clear the label instead of throwing, which covers the
        // -1 set when no comparison is checked.
        if (EmptyCheckUtils.isListNotEmpty(contrastItems)
                && selectedLinePos >= 0 && selectedLinePos < contrastItems.size()) {
            tvLineContrastType.setText(contrastItems.get(selectedLinePos).value);
        } else {
            tvLineContrastType.setText("");
        }
    }

    /**
     * Hides both chart panels, the empty state and the locked-metric overlay together.
     */
    private void hideChartViews() {
        llSaleLineDataView.setVisibility(View.GONE);
        llSaleColumnDataView.setVisibility(View.GONE);
        llSaleEmptyLayout.setVisibility(View.GONE);
        clLimitUseFloating.setVisibility(View.GONE);
    }

    /**
     * Rounds an axis maximum up to a readable step. Below 100 it is unchanged. From 100 to 999 it
     * rounds up to the next multiple of 10, so 137 becomes 140. From 1000 it rounds up to the next
     * multiple of 200, so 1120 becomes 1200. Exact multiples are kept as they are.
     */
    private int roundUpAxisMax(int calcMax) {
        if (calcMax < 100) {
            //不处理
        } else if (calcMax < 1000) {
            if (calcMax % 10 != 0) {
                calcMax = (calcMax / 10 + 1) * 10;
            }
        } else {
            if (calcMax % 200 != 0) {
                calcMax = (calcMax / 200 + 1) * 200;
            }
        }
        return calcMax;
    }

    /**
     * 展示营收数据说明dailog
     */
    private void onTitleTipsClick() {
        showBusinessDataDialog();
    }

    @SensorsDataInstrumented
    private void onMoreTextClick(View v) {
        showDateFilterDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onScaleClick(View v) {
        // Every exit, including this early one, reports the click to the analytics helper, because
        // the method is marked @SensorsDataInstrumented.
        if (shopMainData == null) {
            ToastUtils.showToastRes(R.string.str_jump_info_error);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Falls back to type 0 when the tab list has no adapter yet; otherwise it passes the
        // selected tab type.
        int currentType = 0;
        if (mSaleTabRv.getAdapter() != null) {
            currentType = ((ShopTabAdapter) mSaleTabRv.getAdapter()).getSelectedType();
        }

        // The enlarged screen rebuilds its charts from this JSON. It also receives the current
        // comparison index, both channel toggles and the selected category, so it can open in the
        // same state.
        String mShopMainDataStr = JsonUtils.toJson2(shopMainData);
        ARouter.getInstance().build("/app/ScaleVisitorDataActivity")
                .withString("mShopMainDataStr", mShopMainDataStr)
                .withInt("mSelectType", currentType)
                .withInt("mFlowBrokenLineCheckPos", selectedLinePos)
                .withBoolean("mTrainValue", tvLineTrainCustom.isSelected())
                .withBoolean("mPackageValue", tvLinePackageCustom.isSelected())
                .withString("mCurrentCateVisitor", JsonUtils.toJson2(selectedCateVisitor))
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 显示类目项访客数dialog
     */
    private void showCateVisitorDialog() {
        // The dialog gets the current selection so it can show it. Choosing a category only
        // redraws the chart; the visitor tab is assumed to be active.
        ChooseCategoryDialog chooseCategoryDialog = new ChooseCategoryDialog(context, cateVisitors, selectedCateVisitor);
        chooseCategoryDialog.setChooseCategoryListener(new ChooseCategoryDialog.OnCategoryChooseListener() {
            @Override
            public void onCategoryChosen(ShopMainDataEntity.CateVisitorBean cateVisitorBean) {
                // The selection is stored first, because the tips, the tip button and the line
                // popup all read the field later.
                selectedCateVisitor = cateVisitorBean;
                renderLineChart(selectedCateVisitor.list);
                updateCateAverageAndTips();
            }
        });
        chooseCategoryDialog.show();
    }


    @OnClick({R.id.tv_select_dimension, R.id.tv_line_train_custom, R.id.tv_line_package_custom,
            R.id.tv_line_pay_time, 2131296648, R.id.tv_line_mb_category_average})
    public void onViewClick(View view) {
        // Dispatches the bound clicks: the pay-time label opens the statistics explanation, the
        // two channel labels toggle, the dimension label opens the comparison picker, and the
        // category label opens the category picker.
        switch (view.getId()) {
            case R.id.tv_line_pay_time:
                showVisitorStatsDialog();
                break;
            case R.id.tv_line_train_custom: {
                onLineTabToggle(R.id.tv_line_train_custom);
            }
            break;
            case R.id.tv_select_dimension:
                showBrokenLineDialog();
                break;
            case R.id.tv_line_package_custom: {
                onLineTabToggle(R.id.tv_line_package_custom);
            }
            break;
            case R.id.tv_line_mb_category_average:
                showCateVisitorDialog();
                break;
        }
    }

    /**
     * 切换折线tab
     *
     * @param id 相关tab id
     */
    private void onLineTabToggle(int id) {
        // Both states are read before the change, so the guard below can see whether the clicked
        // toggle is the only one still on.
        boolean currentTrain = tvLineTrainCustom.isSelected();
        boolean currentPackage = tvLinePackageCustom.isSelected();
        if (id == R.id.tv_line_train_custom) {
            // For example, with train on and package off, tapping train shows a toast and returns
            // without redrawing, so at least one channel is always selected.
            if (currentTrain && !currentPackage) {
                ToastUtils.showToast("至少选中其中一个统计指标");
                return;
            } else {
                tvLineTrainCustom.setSelected(!currentTrain);
            }
        } else if (id == R.id.tv_line_package_custom) {
            if (currentPackage && !currentTrain) {
                ToastUtils.showToast("至少选中其中一个统计指标");
                return;
            } else {
                tvLinePackageCustom.setSelected(!currentPackage);
            }
        }
        // The label names whichever channels are active. The last case is the only other state the
        // guard allows.
        if (tvLineTrainCustom.isSelected() && tvLinePackageCustom.isSelected()) {
            tvLinePayTime.setText("直通车和流量包投放时间段");
        } else if (tvLineTrainCustom.isSelected()) {
            tvLinePayTime.setText("直通车投放时间段");
        } else if (tvLinePackageCustom.isSelected()) {
            tvLinePayTime.setText("流量包投放时间段");
        }
        // Redraws with the new channel selection. The comparison and category choices stay as they
        // were.
        refreshLineChart();
    }

    private void showVisitorStatsDialog() {
        // Guards against stacking a second explanation sheet while one is open.
        if (statsExplainDialog != null && statsExplainDialog.isShowing()) return;
        statsExplainDialog = new BottomDialogBuilder()
                .createBottomDialog(context, R.layout.shop_info_dialog_layout, true, true);

        TextView tvTitle = statsExplainDialog.findViewById(R.id.tv_title);
        TextView tvMsg = statsExplainDialog.findViewById(R.id.tv_msg);
        TextView tvCancel = statsExplainDialog.findViewById(R.id.tv_cancel);

        String msgContent = "若同一用户在同一天内分别通过直通车广告和流量包广告都访问过你的档口时，这个用户会被同时统计为" +
                "直通车访客和流量包访客。".replace("&&", "\n");

        tvTitle.setText("访客统计说明");
        tvMsg.setText(msgContent);
        // Dismissing through the cancel button also clears the field, so the guard above allows
        // the next open.
        tvCancel.setOnClickListener(v -> dismissStatsExplainDialog(v));
        // 弹窗取消时清空引用
        statsExplainDialog.setOnCancelListener(dialog -> onStatsDialogCancel(dialog));
    }

    @SensorsDataInstrumented
    private void dismissStatsExplainDialog(View v) {
        // Only a showing dialog is dismissed and forgotten. The click is tracked in either case.
        if (statsExplainDialog != null && statsExplainDialog.isShowing()) {
            statsExplainDialog.dismiss();
            statsExplainDialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Back-press or outside-touch cancels clear the field here. Otherwise the open-guard would
     * still see the old instance.
     */
    private void onStatsDialogCancel(DialogInterface dialog) {
        if (statsExplainDialog != null) {
            statsExplainDialog = null;
        }
    }

    private void showDateFilterDialog() {
        // The dialog and its picker are built once and reused until a confirm nulls the field.
        // Each rebuild starts the picker's range at yesterday.
        if (dateFilterDialog == null) {
            // 初始化为昨天
            Calendar cal = Calendar.getInstance();
            // Yesterday is the latest day allowed. validateDateRange rejects an end date of today
            // or later.
            cal.add(Calendar.DATE, -1);

            startDateParts[0] = cal.get(Calendar.YEAR);
            startDateParts[1] = cal.get(Calendar.MONTH) + 1;
            startDateParts[2] = cal.get(Calendar.DAY_OF_MONTH);

            endDateParts[0] = cal.get(Calendar.YEAR);
            endDateParts[1] = cal.get(Calendar.MONTH) + 1;
            endDateParts[2] = cal.get(Calendar.DAY_OF_MONTH);
            // The picker closes itself only after validateDateRange accepts a range, so a rejected
            // range leaves it open for another try.
            DateRangePicker picker = new DateRangePicker(context);
            // 设置日期范围选择回调
            picker.setListener((startCal,endCal)-> validateDateRange(picker,startCal, endCal));

            dateFilterDialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.scale_visitor_data_dialog_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(0)
                    .setFullWidth()
                    .setWidth(ScreenMetrics.screenWidth)
                    .setHeight(DensityUtils.dpToPx(context, 305))
                    .setGravity(Gravity.BOTTOM)
                    .setOnClickListener(R.id.tv_confirm, v -> onDateConfirmClick(v))
                    .setOnClickListener(R.id.tv_start_date, v -> onStartDateClick(picker, v))
                    .setOnClickListener(R.id.tv_end_date, v -> onEndDateClick(picker, v))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .create();
            // 初始化RecyclerView
            RecyclerView recyclerView = dateFilterDialog.findViewById(R.id.tv_time_filter);
            // Three columns lay out the six range options as two rows of three.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(dateRangeAdapter);
            // 添加选择监听器
            dateRangeAdapter.setSelectListener(new TimeFilterAdapter.OnFilterSelectListener() {
                @Override
                public void onFilterSelected(TimeFilterAdapter.TimeFilterItem item) {
                    // Only the custom option shows the start and end rows and their dividers;
                    // every preset hides them.
                    if (item.sortOrder == 6) {
                        setDateRangeVisibility(true);
                    } else {
                        setDateRangeVisibility(false);
                    }
                }
            });

            // 初始化开始和结束时间
            if (dateFilterDialog != null) {
                // Labels show the last validated custom dates, or the placeholder text.
                // onDateConfirmClick compares against that placeholder to detect a missing date.
                int dateTextColor = ContextCompat.getColor(context, R.color.sign_up_sms_code_btn_enable);
                dateFilterDialog.setViewText(R.id.tv_start_date, startDate != null ? startDate : context.getString(R.string.str_select_date));
                dateFilterDialog.getViewHolder().setTextColor(R.id.tv_start_date, dateTextColor);
                dateFilterDialog.setViewText(R.id.tv_end_date, endDate != null ? endDate : context.getString(R.string.str_select_date));
                dateFilterDialog.getViewHolder().setTextColor(R.id.tv_end_date, dateTextColor);
            }
        }

        // Showing is skipped while the Activity is finishing, and never repeated for an
        // already-visible dialog.
        if (dateFilterDialog != null && !dateFilterDialog.isShowing() && !((Activity) context).isFinishing()) {
            dateFilterDialog.show();
        }
    }

    /**
     * 控制日期范围选择器显示
     */
    private void setDateRangeVisibility(boolean visible) {
        // Toggles the three dividers and the two custom date rows together, so the layout never
        // shows half of the custom section.
        if (dateFilterDialog != null) {
            dateFilterDialog.getViewHolder().findViewById(R.id.view_divider1).setVisibility(visible ? View.VISIBLE : View.GONE);
            dateFilterDialog.getViewHolder().findViewById(R.id.view_divider2).setVisibility(visible ? View.VISIBLE : View.GONE);
            dateFilterDialog.getViewHolder().findViewById(R.id.view_divider3).setVisibility(visible ? View.VISIBLE : View.GONE);
            dateFilterDialog.getViewHolder().findViewById(R.id.ll_start_date).setVisibility(visible ? View.VISIBLE : View.GONE);
            dateFilterDialog.getViewHolder().findViewById(R.id.ll_end_date).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 验证日期范围
     */
    private void validateDateRange(DateRangePicker picker, Calendar startCal, Calendar endCal) {
        // 验证范围
        if (startCal.getTimeInMillis() > endCal.getTimeInMillis()) {
            // A start after the end is rejected with a toast, and the fields keep their earlier
            // values.
            ToastUtils.showToastRes(R.string.str_date_select_error);
            return;
        }

        //判断结束日期是否是截至时间为今天的日期 || 日期大于今天
        Calendar todayCal = Calendar.getInstance();
        // The end day is compared by year, month and day as well as by time, so an end date
        // anywhere in today is rejected even when its time of day is earlier than now.
        if ((endCal.get(Calendar.YEAR) == todayCal.get(Calendar.YEAR) &&
                endCal.get(Calendar.MONTH) == todayCal.get(Calendar.MONTH) &&
                endCal.get(Calendar.DAY_OF_MONTH) == todayCal.get(Calendar.DAY_OF_MONTH))
                || (endCal.getTimeInMillis() > todayCal.getTimeInMillis())) {
            ToastUtils.showToastRes(R.string.str_date_select_error3);
            return;
        }

        // 验证是否超过89天
        if (endCal.getTimeInMillis() - startCal.getTimeInMillis() > 89 * 24 * 60 * 60 * 1000L) {
            // The multiplication only becomes long at the final 1000L, after 89 × 24 × 60 × 60 =
            // 7,689,600 has been computed as an int, giving 7,689,600,000 ms. Ends exactly 89 days
            // after the start pass, which is 90 calendar days, the same span as the longest
            // preset.
            ToastUtils.showToastRes(R.string.str_date_select_error4);
            return;
        }

        // The picker closes only after all checks pass.
        picker.dismissDialog();

        // Calendar months are 0-based, so 1 is added to keep these arrays 1-based like the ones
        // filled when the dialog is built.
        startDateParts[0] = startCal.get(Calendar.YEAR);
        startDateParts[1] = startCal.get(Calendar.MONTH) + 1;
        startDateParts[2] = startCal.get(Calendar.DAY_OF_MONTH);

        endDateParts[0] = endCal.get(Calendar.YEAR);
        endDateParts[1] = endCal.get(Calendar.MONTH) + 1;
        endDateParts[2] = endCal.get(Calendar.DAY_OF_MONTH);

        // Stores the formatted dates for the labels and for the next confirm, which sends them out
        // unchanged.
        startDate = DateRangePicker.formatDate(startDateParts, "-");
        endDate = DateRangePicker.formatDate(endDateParts, "-");
        if (dateFilterDialog != null) {
            dateFilterDialog.setViewText(R.id.tv_start_date, startDate);
            dateFilterDialog.setViewText(R.id.tv_end_date, endDate);
        }
    }

    /**
     * 确认日期选择
     */
    @SensorsDataInstrumented
    private void onDateConfirmClick(View v) {
        if (dateFilterDialog != null) {
            String summary;
            // The adapter's current item decides between the custom branch and the preset branch.
            // Its sortOrder becomes selectedDateType.
            selectedDateType = dateRangeAdapter.getSelectedItem().sortOrder;
            if (dateRangeAdapter.getSelectedItem().sortOrder == 6) {
                // 自定义日期
                TextView tvStartDate = dateFilterDialog.getViewHolder().findViewById(R.id.tv_start_date);
                // A label still showing the placeholder means no valid start date has been picked.
                // The method returns early, leaving the dialog open.
                if (tvStartDate.getText().equals(context.getString(R.string.str_select_date))) {
                    ToastUtils.showToastRes(R.string.toast_select_start_date);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                TextView tvEndDate = dateFilterDialog.getViewHolder().findViewById(R.id.tv_end_date);
                if (tvEndDate.getText().equals(context.getString(R.string.str_select_date))) {
                    ToastUtils.showToastRes(R.string.toast_select_end_date);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The header summary for a custom range is the two dates joined by a tilde.
                summary = startDate + "~" + endDate;
            } else {
                // 预设时间段
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

                // Preset summaries reuse the same format string as the constructor's default
                // label, filled with the option's text.
                summary = String.format(context.getString(R.string.format_select_statistics_time), dateRangeAdapter.getSelectedItem().text);

                // 计算今天到几天前的日期
                Calendar cal = Calendar.getInstance();
                // The end is always yesterday and the start is yesterday plus the option's offset.
                // For example, the thirty-day option uses -29: yesterday and the 29 days before
                // it.
                cal.add(Calendar.DATE, -1);
                Date datestart = cal.getTime();

                cal.add(Calendar.DATE, dateRangeAdapter.getSelectedItem().value);
                Date dateend = cal.getTime();

                // The Date taken first, yesterday, becomes endDate. The one shifted by the offset
                // becomes startDate.
                endDate = formatter.format(datestart);
                startDate = formatter.format(dateend);
            }

            // The header and the listener get the new range before the dialog closes. Fetching
            // data for it is left to the listener.
            mBusinessDataTitleView.setMoreText(summary);
            if (dateListener != null) {
                dateListener.onDateSelected(startDate, endDate, selectedDateType);
            }

            // Nulling after dismiss makes the next open rebuild the dialog with fresh defaults.
            if (dateFilterDialog.isShowing()) {
                dateFilterDialog.dismiss();
                dateFilterDialog = null;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 开始日期点击
     */
    @SensorsDataInstrumented
    private void onStartDateClick(DateRangePicker picker, View v) {
        // Mode 1 edits the start date and mode 2 the end date. Both calls pass the full current
        // range so the picker can show the pair.
        picker.show(1,
                startDateParts[0], startDateParts[1], startDateParts[2],
                endDateParts[0], endDateParts[1], endDateParts[2]);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 结束日期点击
     */
    @SensorsDataInstrumented
    private void onEndDateClick(DateRangePicker picker, View v) {
        picker.show(2,
                startDateParts[0], startDateParts[1], startDateParts[2],
                endDateParts[0], endDateParts[1], endDateParts[2]);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showBrokenLineDialog() {
        // Without ad categories there is nothing to compare, so the picker does not open.
        if (!EmptyCheckUtils.isListNotEmpty(contrastItems)) {
            return;
        }

        ShopMainBrokenLineDialog shopMainBrokenLineDialog = new ShopMainBrokenLineDialog(context, contrastItems);
        shopMainBrokenLineDialog.setOnConfirmClickListener(new ShopMainBrokenLineDialog.ConfirmClickListener() {
            @Override
            public void onConfirm() {
                // Reads the isCheck flags after the dialog confirms. The first checked item wins;
                // if none is checked, selectedLinePos stays -1 and the comparison is cleared.
                selectedLinePos = -1;
                String typeName = "";
                for (int i = 0; i < contrastItems.size(); i++) {
                    ShopMainDataEntity.CategoryItem item = contrastItems.get(i);
                    if (item.isCheck) {
                        typeName = item.value;
                        selectedLinePos = i;
                        break;
                    }
                }
                if (selectedLinePos >= 0) {
                    // The segment reports the dimension as 1-based (competetype 1 or 2), matching
                    // firstCharAvg and secondCharAvg.
                    String segmentation = "shopid=" + shopId +
                            ";competetype=" + (selectedLinePos + 1);
                    MinerixTracking.trackExposureWithIndexAndSegment(context, "s_compete_shangkuan",
                            typeName, null, segmentation);
                }
                // Redraws so the chosen comparison, or its removal, shows at once.
                refreshLineChart();
            }
        });
        shopMainBrokenLineDialog.show();
    }

    private void showBusinessDataDialog() {
        // Built only when the field is null. A dialog closed by back or outside touch keeps its
        // reference and is shown again with the text it was built with.
        if (businessDataDialog == null) {
            businessDataDialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.business_data_dialog_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(0)
                    .setFullWidth()
                    .setWidth(ScreenMetrics.screenWidth)
                    .setGravity(Gravity.BOTTOM)
                    .setText(R.id.tv_title, context.getString(R.string.str_business_data_dialog_title))
                    .setText(R.id.tv_confirm, context.getString(R.string.dialog_know_it))
                    .setOnClickListener(R.id.tv_confirm, v -> dismissBusinessDataDialog(v))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .create();
            TextView tv = businessDataDialog.findViewById(R.id.tv_content);
            StringBuilder builder = new StringBuilder();
            builder.append(context.getString(R.string.str_business_data_dialog_content));
            // The copy-count paragraph is added only when the copy-item metric is marked shown,
            // matching the tab buildSaleItems creates for it.
            if (shopMainData != null && shopMainData.dfSaleData != null &&
                    shopMainData.dfSaleData.copyItemData != null && shopMainData.dfSaleData.copyItemData.isShow == 1) {
                builder.append(context.getString(R.string.str_business_data_dialog_content_copy_count));
            }
            // Each listed label in the text is styled with the highlight color, so the text
            // resources must keep these exact label strings.
            StringUtils.setMultiHighlightTextStyled(tv, builder.toString(),
                    new String[]{"访客数：", "优质客户数：", "上款量：", "收藏量：", "关注量：", "销量：", "销售额：", "上新款数：","商品复制量："},
                    context.getResources().getColor(R.color.main_tab_text_unselect),
                    1,
                    0,
                    false);
        }

        // Shown only when not already visible and while the Activity is not finishing, the same
        // guard the date dialog uses.
        if (businessDataDialog != null && !businessDataDialog.isShowing() && !((Activity) context).isFinishing()) {
            businessDataDialog.show();
        }
    }

    @SensorsDataInstrumented
    private void dismissBusinessDataDialog(View v) {
        if (businessDataDialog != null && businessDataDialog.isShowing()) {
            businessDataDialog.dismiss();
            businessDataDialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @OnClick({R.id.ll_update_style_info, R.id.tv_sale_all_df, R.id.tv_sale_vvic_df, R.id.tv_sale_shop_df})
    public void onTabClick(View view) {
        // Runs for every bound view before the switch, so the column header follows the clicked
        // tab.
        selectTab(view);
        switch (view.getId()) {
            // Opens the client-data screen on its query tab 2 with this shop and its member type,
            // and reports the detail click.
            case R.id.ll_update_style_info:
                ARouter.getInstance().
                        build("/app/ShopClientDataActivity")
                        .withInt("queryTab", 2)
                        .withLong("mShopId", shopId)
                        .withInt("isMemberShop", memberShopType)
                        .navigation();
                reportClickEvent("上款量-查看明细");
                break;
            // Each column tab redraws the chart from the matching series of the current
            // saleColumnData.
            case R.id.tv_sale_all_df:
                drawColumnChart(saleColumnData.allVisitorSalesAmount);
                break;
            case R.id.tv_sale_vvic_df:
                drawColumnChart(saleColumnData.allVisitorVvicDfSalesAmount);
                break;
            case R.id.tv_sale_shop_df:
                drawColumnChart(saleColumnData.allVisitorShopDfSalesAmount);
                break;
        }

    }

    public void setSelectedDataTypeListener(SelectedDataTypeListener dataTypeListener) {
        this.dataTypeListener = dataTypeListener;
    }

    public void setSelectedDateListener(SelectedDateListener dateListener) {
        this.dateListener = dateListener;
    }

    /**
     * 设置选中tab
     */
    private void selectTab(View clickTab) {
        // Exactly the tab whose id matches is marked selected, and its text is copied into the
        // column header.
        for (TextView columnarTab : columnarTabs) {
            if (columnarTab.getId() == clickTab.getId()) {
                columnarTab.setSelected(true);
                tvColumnAllCustom.setText(columnarTab.getText());
            } else {
                columnarTab.setSelected(false);
            }
        }
    }

    /**
     * 绘制柱状图
     */
    private void drawColumnChart(List<Float> curStatData) {
        // An empty or null series leaves the previous bars on screen. Otherwise the axis uses the
        // same 12% headroom and rounding as the line charts.
        if (EmptyCheckUtils.isListNotEmpty(curStatData)) {
            float maxV = Collections.max(curStatData);
            int calcMax = (int) Math.ceil(maxV * 1.12f);
            calcMax = roundUpAxisMax(calcMax);
            saleDataBrokenColumnar.setData(xAxisLabels, curStatData, calcMax);
            saleDataColumnY.setValues(calcMax, calcMax * 0.5f);
        }
    }

    /**
     * 绑定档口基础信息
     */
    public void bindData(ShopMainDataEntity shopMainData, ShopCenterAuthEntity.Entity authData, int memberType) {
        // Stores the entity, then derives the fields the handlers read: shop, x labels, shop id,
        // comparison categories, comparison series, local-shop flag and category selection. It
        // finishes by building the tabs and the member panel.
        this.shopMainData = shopMainData;
        this.shop = shopMainData.shopData;
        this.xAxisLabels = shopMainData.dfSaleData.xAxis;
        this.memberShopType = memberType;
        if (shop != null) {
            this.shopId = shop.id;
            // Categories are added only while the list is empty, so a repeated bind neither
            // duplicates them nor replaces them.
            if (EmptyCheckUtils.isCollectionEmpty(contrastItems)) {
                if (!TextUtils.isEmpty(shop.first_ad_cate)) {
                    ShopMainDataEntity.CategoryItem item = new ShopMainDataEntity.CategoryItem();
                    item.value = shop.first_ad_cate;
                    contrastItems.add(item);
                }
                if (!TextUtils.isEmpty(shop.second_ad_cate)) {
                    ShopMainDataEntity.CategoryItem item = new ShopMainDataEntity.CategoryItem();
                    item.value = shop.second_ad_cate;
                    contrastItems.add(item);
                }
            }
        }
        // The comparison series are replaced only when upload data is present; otherwise the last
        // ones are kept.
        if (shopMainData.userUploadData != null) {
            this.firstCharAvg = shopMainData.userUploadData.char_first_avg;
            this.secondCharAvg = shopMainData.userUploadData.char_second_avg;
        }
        if (authData != null) {
            // localShop is true only when the shop's city code equals MarketSettings.gzCode. A
            // null authData leaves the previous value.
            this.localShop = MarketSettings.gzCode.equals(authData.shopCityCode);
        }
        //访客数类目项
        if (shopMainData.dfSaleData != null &&
                shopMainData.dfSaleData.visitor != null &&
                EmptyCheckUtils.isListNotEmpty(cateVisitors = shopMainData.dfSaleData.visitor.cateVisitorList)) {
            // The assignment inside the condition replaces cateVisitors whenever visitor data
            // exists. A non-empty list selects its first category; any other case clears the
            // selection, which hides the category tips.
            selectedCateVisitor = cateVisitors.get(0);
        } else {
            selectedCateVisitor = null;
        }

        // Tabs are built before the member info, so memberState is set after the tab adapter is
        // created.
        buildSaleItems(shopMainData.dfSaleData);
        bindVisitorMemberInfo(shopMainData.dfSaleData);
    }

    /**
     * 处理会员相关信息
     */
    public void bindVisitorMemberInfo(ShopMainDataEntity.DfSaleData dfSaleData) {
        //是否展示会员内容
        if (dfSaleData == null || dfSaleData.visitor == null) {
            // Without visitor data, both member panels are hidden and memberState becomes 0, which
            // keeps them hidden on later tab switches too.
            mMemberInfoCl.setVisibility(View.GONE);
            clUnMemberRightsInfo.setVisibility(View.GONE);
            memberState = 0;
            return;
        }

        // A rights text together with a button means the rights are not active. The prompt panel
        // replaces the visitor list and memberState becomes 2.
        if (!TextUtils.isEmpty(dfSaleData.visitor.rightsText) &&
                dfSaleData.visitor.rightsButton != null) {
            mMemberInfoCl.setVisibility(View.GONE);
            clUnMemberRightsInfo.setVisibility(View.VISIBLE);
            tvUnMemberRightsText.setText(dfSaleData.visitor.rightsText);
            tvUnMemberRightsButton.setText(dfSaleData.visitor.rightsButton.buttonText);
            tvUnMemberRightsButton.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    PageJumpRouter.jump(context, dfSaleData.visitor.rightsButton.jumpModel);
                    reportClickEvent("访客数-" + dfSaleData.visitor.rightsButton.buttonText);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            memberState = 2;
            return;
        }
        clUnMemberRightsInfo.setVisibility(View.GONE);

        // An empty visitor list hides the member panel and counts as no member info, even when a
        // member logo flag is set.
        List<ShopMainDataEntity.YesterdayVisitor> yesterdayVisitor = dfSaleData.visitor.yesterdayVisitor;
        if (EmptyCheckUtils.isCollectionEmpty(yesterdayVisitor)) {
            mMemberInfoCl.setVisibility(View.GONE);
            memberState = 0;
            return;
        }
        // Logo 1 shows the panel plainly. Logo 2 adds the tag, selects the card and highlights the
        // adapter. Any other value hides the panel.
        if (dfSaleData.visitor.memberShopLogo == 1) {
            mMemberInfoCl.setVisibility(View.VISIBLE);
            mSaleMemberTagIv.setVisibility(View.GONE);
            clUnMemberRightsInfo.setVisibility(View.GONE);
            mMemberInfoCl.setSelected(false);
            customInfoAdapter.setHighlighted(false);
        } else if (dfSaleData.visitor.memberShopLogo == 2) {
            mMemberInfoCl.setVisibility(View.VISIBLE);
            mSaleMemberTagIv.setVisibility(View.VISIBLE);
            clUnMemberRightsInfo.setVisibility(View.GONE);
            mMemberInfoCl.setSelected(true);
            customInfoAdapter.setHighlighted(true);
        } else {
            mMemberInfoCl.setVisibility(View.GONE);
        }

        // Only a visible panel refills the shared list and sets memberState to 1, so
        // updateMemberInfoVisibility can restore it later.
        if (mMemberInfoCl.getVisibility() == View.VISIBLE) {
            memberState = 1;
            yesterdayVisitors.clear();
            yesterdayVisitors.addAll(dfSaleData.visitor.yesterdayVisitor);
            customInfoAdapter.notifyDataSetChanged();
        } else {
            memberState = 0;
        }
    }

    /**
     * 组合营收数据并生成tab
     */
    private void buildSaleItems(ShopMainDataEntity.DfSaleData dfSaleData) {
        // Tabs are added in a fixed order, each only when its block has isShow == 1.
        List<ShopMainDataEntity.BaseSaleData> items = new ArrayList<>();
        //访客
        if (dfSaleData.visitor != null && dfSaleData.visitor.isShow == 1) {
            // The visitor tab carries every channel series, so both channel toggles and the train
            // chart work on it. Its empty state offers the chat action.
            ShopMainDataEntity.SaleLineData item = new ShopMainDataEntity.SaleLineData();
            item.title = dfSaleData.visitor.block.title;
            item.statDate = dfSaleData.visitor.block.statDate;
            item.count = dfSaleData.visitor.block.count;
            item.today = dfSaleData.visitor.today;
            item.yesterday = dfSaleData.visitor.yesterday;
            item.allVisitorPre30 = dfSaleData.visitor.allVisitorPre30;
            item.cpcVisitorPre30 = dfSaleData.visitor.cpcVisitorPre30;
            item.trainFavoritePre30 = dfSaleData.visitor.directTrainVisitorPre30;
            item.packageFavoritePre30 = dfSaleData.visitor.packageVisitorPre30;
            item.type = TYPE_ZERO;
            item._dataTips = "访客数";
            //大图卡片空视图数据设置
            item._emptyTitle = context.getString(R.string.customers_dont_come_recently);
            item._emptyExplanation = context.getString(R.string.online_consulting_explanation);
            item._emptyActionText = context.getString(R.string.online_consulting);
            item._emptyAction = QQ_PACKAGE_NAME;
            items.add(item);
        }

        //优质客户
        if (dfSaleData.highQualityCustomer != null && dfSaleData.highQualityCustomer.isShow==1) {
            // High-quality customers use HCSaleLineData so bindSaleData can show the source
            // breakdown or the locked overlay from isLock.
            ShopMainDataEntity.HCSaleLineData item = new ShopMainDataEntity.HCSaleLineData();
            item.title = dfSaleData.highQualityCustomer.block.title;
            item.statDate = dfSaleData.highQualityCustomer.block.statDate;
            item.count = dfSaleData.highQualityCustomer.block.count;
            item.allVisitorPre30 = dfSaleData.highQualityCustomer.allHighQualityVisitor;
            item.highQualityVisitorFrom = dfSaleData.highQualityCustomer.highQualityVisitorFrom;
            item.isLock = dfSaleData.highQualityCustomer.isLock;
            item.type = TYPE_SIX;
            item._dataTips = "优质客户数";
            item._emptyTitle = "暂无数据";
            items.add(item);

        }
        //客户上款量
        if (dfSaleData.customerUploadData != null && dfSaleData.customerUploadData.isShow==1) {
            // Uploads are the only tab with _hasContrastDimension set, so the ad-category
            // comparison only applies here.
            ShopMainDataEntity.SaleLineData item = new ShopMainDataEntity.SaleLineData();
            item.title = dfSaleData.customerUploadData.block.title;
            item.statDate = dfSaleData.customerUploadData.block.statDate;
            item.count = dfSaleData.customerUploadData.block.count;
            item.today = dfSaleData.customerUploadData.today;
            item.yesterday = dfSaleData.customerUploadData.yesterday;
            item.allVisitorPre30 = dfSaleData.customerUploadData.allUploaderPre30;
            item.cpcVisitorPre30 = dfSaleData.customerUploadData.cpcUploadPre30;
            item.trainFavoritePre30 = dfSaleData.customerUploadData.directTrainUploadPre30;
            item.packageFavoritePre30 = dfSaleData.customerUploadData.packageUploadPre30;
            item.type = TYPE_ONE;
            item._dataTips = "上款量";
            // yesterdayInfo feeds the yesterday upload and download counts that bindSaleData shows
            // for this tab.
            item._yesterdayInfo = dfSaleData.customerUploadData.yesterdayInfo;
            //是否有对比维度
            item._hasContrastDimension = true;
            //大图卡片空视图数据设置
            item._emptyTitle = context.getString(R.string.not_custom_upload_goods);
            item._emptyExplanation = context.getString(R.string.analyse_goods_data_);
            item._emptyActionText = context.getString(R.string.shop_center_tools_product_info);
            item._emptyAction = "/app/ShopProductManageActivity";
            items.add(item);
        }
        //收藏量
        if (dfSaleData.itemFavoriteData != null && dfSaleData.itemFavoriteData.isShow==1) {
            ShopMainDataEntity.SaleLineData item = new ShopMainDataEntity.SaleLineData();
            item.title = dfSaleData.itemFavoriteData.block.title;
            item.statDate = dfSaleData.itemFavoriteData.block.statDate;
            item.count = dfSaleData.itemFavoriteData.block.count;
            item.today = dfSaleData.itemFavoriteData.today;
            // Favorites have no separate yesterday value in this entity, so the block count is
            // reused.
            item.yesterday = item.count;
            item.allVisitorPre30 = dfSaleData.itemFavoriteData.allFavoritePre30;
            item.cpcVisitorPre30 = dfSaleData.itemFavoriteData.cpcFavoritePre30;
            item.trainFavoritePre30 = dfSaleData.itemFavoriteData.directTrainFavoritePre30;
            item.packageFavoritePre30 = dfSaleData.itemFavoriteData.packageFavoritePre30;
            item.type = TYPE_TWO;
            item._dataTips = "收藏量";
            //大图卡片空视图数据设置
            item._emptyTitle = context.getString(R.string.not_custom_favorite_goods);
            item._emptyExplanation = context.getString(R.string.analyse_goods_data_);
            item._emptyActionText = context.getString(R.string.shop_center_tools_product_info);
            item._emptyAction = "/app/ShopProductManageActivity";
            items.add(item);
        }

        //关注量
        if (dfSaleData.shopFavoriteData != null && dfSaleData.shopFavoriteData.isShow==1) {
            ShopMainDataEntity.SFSaleLineData item = new ShopMainDataEntity.SFSaleLineData();
            item.title = dfSaleData.shopFavoriteData.block.title;
            item.statDate = dfSaleData.shopFavoriteData.block.statDate;
            // The chained assignment sets count first and then copies it into yesterday.
            item.yesterday = item.count = dfSaleData.shopFavoriteData.block.count;
            item.allVisitorPre30 = dfSaleData.shopFavoriteData.allDataList;
            item.type = TYPE_SEVEN;
            item.isLock = dfSaleData.shopFavoriteData.isLock;
            item._dataTips = "关注量";
            item._emptyTitle = "没有客户关注～";
            items.add(item);
        }
        //档口有panggeFlag或isDf标记时才显示销量和销售额
        if (shop != null && (1 == shop.panggeFlag || 1 == shop.isDf)) {
            // Sales volume and sales amount are column tabs. They exist only for shops with
            // panggeFlag or isDf equal to 1, per the enclosing check.
            if (dfSaleData.salesVolume != null && dfSaleData.salesVolume.isShow ==1) {
                ShopMainDataEntity.SaleColumnData item = new ShopMainDataEntity.SaleColumnData();
                item.title = dfSaleData.salesVolume.block.title;
                item.statDate = dfSaleData.salesVolume.block.statDate;
                item.count = dfSaleData.salesVolume.block.count;
                item.today = dfSaleData.salesVolume.today;
                item.yesterday = dfSaleData.salesVolume.yesterday;
                item.allVisitorSalesAmount = dfSaleData.salesVolume.allVisitorSalesVolume;
                item.allVisitorVvicDfSalesAmount = dfSaleData.salesVolume.allVisitorVvicDfSalesVolume;
                item.allVisitorShopDfSalesAmount = dfSaleData.salesVolume.allVisitorShopDfSalesVolume;
                item.type = TYPE_THREE;
                item._dataTips = "销量";
                //大图卡片空视图数据设置
                item._emptyTitle = context.getString(R.string.no_recent_sales_figures);
                items.add(item);
            }
            if (dfSaleData.salesAmount != null && dfSaleData.salesAmount.isShow==1) {
                ShopMainDataEntity.SaleColumnData item = new ShopMainDataEntity.SaleColumnData();
                item.title = dfSaleData.salesAmount.block.title;
                item.statDate = dfSaleData.salesAmount.block.statDate;
                item.count = dfSaleData.salesAmount.block.count;
                item.today = dfSaleData.salesAmount.today;
                item.yesterday = dfSaleData.salesAmount.yesterday;
                item.allVisitorSalesAmount = dfSaleData.salesAmount.allVisitorSalesAmount;
                item.allVisitorVvicDfSalesAmount = dfSaleData.salesAmount.allVisitorVvicDfSalesAmount;
                item.allVisitorShopDfSalesAmount = dfSaleData.salesAmount.allVisitorShopDfSalesAmount;
                item.type = TYPE_FOUR;
                item._dataTips = "销售额";
                //大图卡片空视图数据设置
                item._emptyTitle = context.getString(R.string.no_recent_sales_data);
                items.add(item);
            }

            // isDf alone shows and selects only the third column tab. panggeFlag alone shows and
            // selects only the second. With both flags, all three show and the first is selected.
            if (shop.panggeFlag != 1 && shop.isDf == 1) {
                columnarTabs.get(0).setVisibility(View.GONE);
                columnarTabs.get(1).setVisibility(View.GONE);
                columnarTabs.get(2).setVisibility(View.VISIBLE);
                selectTab(columnarTabs.get(2));
            } else if (shop.panggeFlag == 1 && shop.isDf != 1) {
                columnarTabs.get(0).setVisibility(View.GONE);
                columnarTabs.get(1).setVisibility(View.VISIBLE);
                columnarTabs.get(2).setVisibility(View.GONE);
                selectTab(columnarTabs.get(1));
            } else {
                columnarTabs.get(0).setVisibility(View.VISIBLE);
                columnarTabs.get(1).setVisibility(View.VISIBLE);
                columnarTabs.get(2).setVisibility(View.VISIBLE);
                selectTab(columnarTabs.get(0));
            }
        }
        //上新款数
        if (dfSaleData.newItem != null && dfSaleData.newItem.isShow==1) {
            // New items only carry a total series, so their channel series stay null and the train
            // chart is hidden for this tab.
            ShopMainDataEntity.SaleLineData item = new ShopMainDataEntity.SaleLineData();
            item.title = dfSaleData.newItem.block.title;
            item.statDate = dfSaleData.newItem.block.statDate;
            item.count = dfSaleData.newItem.block.count;
            item.allVisitorPre30 = dfSaleData.newItem.allNewItem;
            item.type = TYPE_FIVE;
            item._dataTips = "上新款数";
            // 大图卡片空视图数据设置
            item._emptyTitle = "近期没有上新款数数据";
            item._emptyExplanation = context.getString(R.string.online_consulting_explanation);
            item._emptyActionText = context.getString(R.string.online_consulting);
            item._emptyAction = QQ_PACKAGE_NAME;
            items.add(item);
        }
        //商品复制量
        if (dfSaleData.copyItemData != null && dfSaleData.copyItemData.isShow==1) {
            // Copy counts are a plain line tab with no action on their empty state.
            ShopMainDataEntity.SaleLineData item = new ShopMainDataEntity.SaleLineData();
            item.title = dfSaleData.copyItemData.block.title;
            item.statDate = dfSaleData.copyItemData.block.statDate;
            item.count = dfSaleData.copyItemData.block.count;
            item.allVisitorPre30 = dfSaleData.copyItemData.allCopyItem;
            item.type = TYPE_EIGHT;
            item._dataTips = context.getString(R.string.str_copy_item_count);
            item._emptyTitle = context.getString(R.string.str_not_copy_item);
            items.add(item);
        }
        // A new adapter is created on every bind, and the tab list is replaced with the current
        // items.
        ShopTabAdapter tabAdapter = new ShopTabAdapter();
        mSaleTabRv.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        mSaleTabRv.setAdapter(tabAdapter);
        tabAdapter.setOnSelaTabSelectListener(new ShopTabAdapter.OnTabSelectListener() {
            @Override
            public void onTabSelected(ShopMainDataEntity.BaseSaleData selectedData) {
                //每次切换tab滚回起始位置
                saleDataBrokenLineHsv.scrollTo(0,0);
                // visitorData is set before bindSaleData, because refreshLineChart and the line
                // popup read it to decide on the category comparison.
                visitorData = selectedData.type == TYPE_ZERO;
                bindSaleData(selectedData);
                updateMemberInfoVisibility(selectedData.type == TYPE_ZERO);
                updateCateAverageAndTips();
                if (dataTypeListener != null) {
                    dataTypeListener.onDataTypeSelected(selectedData.type);
                }
                //点击埋点
                int type = selectedData.type;
                // Only the upload, high-quality and follow tabs send the extra tab-click event.
                if (type == TYPE_SIX || type == TYPE_ONE || type==TYPE_SEVEN) {
                    reportTabClick(type);
                }
            }
        });
        // Items are handed over last, after the selection listener is set.
        tabAdapter.setNewInstance(items);
    }

    /**
     * 更新月度均值和优化提示
     */
    private void updateCateAverageAndTips() {
        // Tips and the category label only apply to the visitor tab with a category chosen.
        // Anything else hides both.
        if (selectedCateVisitor == null || !visitorData) {
            clOptimizeTipsView.setVisibility(View.GONE);
            tvLineMbCategoryAverage.setVisibility(View.GONE);
            return;
        }
        // 更新月度均值
        tvLineMbCategoryAverage.setText(selectedCateVisitor.title);

        // 存在类目项时才显示
        if (visitorData && EmptyCheckUtils.isListNotEmpty(cateVisitors)) {
            // Only reached on the visitor tab with a category chosen; the label is also hidden if
            // the category list is empty.
            tvLineMbCategoryAverage.setVisibility(View.VISIBLE);
        } else {
            tvLineMbCategoryAverage.setVisibility(View.GONE);
        }

        // 处理优化提示
        if (selectedCateVisitor.tips != null) {
            // An exposure event object is built for every tip, but it is only sent for backgrounds
            // 2 and 3.
            clOptimizeTipsView.setVisibility(View.VISIBLE);
            tvOptimizeTipsMsg.setText(selectedCateVisitor.tips.content);
            JSONObject customObj = new JSONObject();
            customObj.put("eventName", "Expose");
            customObj.put("distinct_page_id", "shop_home");
            customObj.put("page_attr", "shop_home");
            customObj.put("name", "tips_expose");
            // 设置背景与按钮样式
            switch (selectedCateVisitor.tips.background) {
                // Background 1 hides the arrow button. Backgrounds 2 and 3 show it tinted blue or
                // pink. Other values leave the background and arrow as they were.
                case 1:
                    clOptimizeTipsView.setBackgroundResource(R.drawable.bg_shop_cate_visitor_1);
                    tvOptimizeTipsArrow.setVisibility(View.GONE);
                    break;
                case 2:
                    clOptimizeTipsView.setBackgroundResource(R.drawable.bg_shop_cate_visitor_2);
                    tvOptimizeTipsArrow.setVisibility(View.VISIBLE);
                    tvOptimizeTipsArrow.setCompoundDrawableTintList(context.getColorStateList(R.color.lib_base_color_4d99f8));
                    tvOptimizeTipsArrow.setTextColor(Color.parseColor("#4D99F8"));
                    AnalyticsTracker.trackEvent(customObj);
                    break;
                case 3:
                    clOptimizeTipsView.setBackgroundResource(R.drawable.bg_shop_cate_visitor_3);
                    tvOptimizeTipsArrow.setVisibility(View.VISIBLE);
                    tvOptimizeTipsArrow.setCompoundDrawableTintList(context.getColorStateList(R.color.lib_base_color_fb658a));
                    tvOptimizeTipsArrow.setTextColor(Color.parseColor("#FB658A"));
                    AnalyticsTracker.trackEvent(customObj);
                    break;
            }

            // 设置按钮点击
            if (selectedCateVisitor.tips.button != null) {
                // The handler reads selectedCateVisitor when clicked, not when set. If the
                // category changes later, the click acts on the new one.
                tvOptimizeTipsArrow.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // btnEvent 1 routes through PageJumpRouter. btnEvent 2 asks for a contact
                        // request, typed 3 when the category type is 3 and 2 otherwise.
                        if (selectedCateVisitor.tips.button.btnEvent == 1) {
                            PageJumpRouter.jump(context, selectedCateVisitor.tips.button.jumpModel);
                        } else if (selectedCateVisitor.tips.button.btnEvent == 2) {
                            submitContactType(selectedCateVisitor.type == 3 ? 3 : 2);
                        }
                        JSONObject customObj = new JSONObject();
                        customObj.put("eventName", "Click");
                        customObj.put("distinct_page_id", "shop_home");
                        customObj.put("page_attr", "shop_home");
                        customObj.put("name", "tips_click");
                        AnalyticsTracker.trackEvent(customObj);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                tvOptimizeTipsArrow.setText(selectedCateVisitor.tips.button.buttonText);
            } else {
                // Clears the handler so a tip without a button does not keep an earlier category's
                // action.
                tvOptimizeTipsArrow.setOnClickListener(null);
            }
        } else {
            clOptimizeTipsView.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定营收数据
     */
    private void bindSaleData(ShopMainDataEntity.BaseSaleData data) {
        // Line tabs fill the line panel. Any other data is treated as SaleColumnData and fills the
        // column panel.
        if (data instanceof ShopMainDataEntity.SaleLineData) {
            saleLineData = (ShopMainDataEntity.SaleLineData) data;

            llSaleColumnDataView.setVisibility(View.GONE);
            // 根据数据是否为空以及当前选择的时间段来决定显示内容
            if (EmptyCheckUtils.isListNotEmpty(saleLineData.allVisitorPre30) && selectedDateType != 1) {
                // Channel labels are prefixed to the tab title, and the chart redraws with the
                // current toggles and comparison.
                llSaleLineDataView.setVisibility(View.VISIBLE);
                llSaleEmptyLayout.setVisibility(View.GONE);
                tvLineTrainCustom.setText("直通车" + data.title);
                tvLinePackageCustom.setText("流量包" + data.title);
                refreshLineChart();
            } else {
                llSaleLineDataView.setVisibility(View.GONE);
                // With no data, the empty-state panel appears. The single-day range
                // (selectedDateType 1) hides it as well, so neither panel shows.
                llSaleEmptyLayout.setVisibility(selectedDateType == 1 ? View.GONE : View.VISIBLE);
            }
        } else {
            // Hides the column popup and line panel, then draws the first series. The column tabs
            // can later switch to the other two series.
            saleColumnData = (ShopMainDataEntity.SaleColumnData) data;

            llSaleColumnarUp.setVisibility(View.INVISIBLE);
            llSaleLineDataView.setVisibility(View.GONE);
            // 根据数据是否为空以及当前选择的时间段来决定显示内容
            if (EmptyCheckUtils.isListNotEmpty(saleColumnData.allVisitorSalesAmount) && selectedDateType != 1) {
                llSaleColumnDataView.setVisibility(View.VISIBLE);
                llSaleEmptyLayout.setVisibility(View.GONE);
                drawColumnChart(saleColumnData.allVisitorSalesAmount);
            } else {
                llSaleColumnDataView.setVisibility(View.GONE);
                llSaleEmptyLayout.setVisibility(selectedDateType == 1 ? View.GONE : View.VISIBLE);
            }
        }
        // 设置标题
        tvLineAllCustom.setText(data._dataTips);
        // 上款量
        if (data.type == TYPE_ONE && data instanceof ShopMainDataEntity.SaleLineData) {
            // The upload detail row appears when any of the four yesterday counts is positive, and
            // it shows all four strings as they are.
            ShopMainDataEntity.SaleLineData lineData = (ShopMainDataEntity.SaleLineData) data;
            if (lineData._yesterdayInfo != null &&
                    (StringUtils.isPositiveNumber(lineData._yesterdayInfo.imageNum) ||
                            StringUtils.isPositiveNumber(lineData._yesterdayInfo.datapackNum) ||
                            StringUtils.isPositiveNumber(lineData._yesterdayInfo.videoNum) ||
                            StringUtils.isPositiveNumber(lineData._yesterdayInfo.uploadNum))) {
                mUpdateStyleInfoLl.setVisibility(View.VISIBLE);
                mUpdateCountTv.setText(lineData._yesterdayInfo.uploadNum);
                mPacketDownloadTv.setText(lineData._yesterdayInfo.datapackNum);
                mVideoDownloadTv.setText(lineData._yesterdayInfo.videoNum);
                mImageDownloadTv.setText(lineData._yesterdayInfo.imageNum);
            } else {
                mUpdateStyleInfoLl.setVisibility(View.GONE);
            }
        } else {
            mUpdateStyleInfoLl.setVisibility(View.GONE);
        }
        //上新款数和优质客户数不展示放大按钮
        if (data.type == TYPE_FIVE || data.type == TYPE_SIX) {
            // The new-item and high-quality tabs hide the enlarge icon.
            mScaleIv.setVisibility(View.GONE);
        } else {
            mScaleIv.setVisibility(View.VISIBLE);
        }
        //处理优质客户相关内容展示
        if (data instanceof ShopMainDataEntity.HCSaleLineData) {
            // The member icon needs both an active membership and market id 1. The same market
            // check decides which locked prompt is shown.
            boolean is_show_member_icon = AccountManager.getInstance().getIsMemberShop() == 1;
            ShopMainDataEntity.HCSaleLineData hcSaleLineData = (ShopMainDataEntity.HCSaleLineData) data;
            boolean isMember = (AccountManager.getInstance().getShopCityMarketId() == 1);

            // A locked metric hides the source breakdown and shows the purchase overlay; an
            // unlocked one shows the four source counts.
            if (hcSaleLineData.isLock == 1) {
                mMemberHcInfo.setVisibility(View.GONE);
                clLimitUseFloating.setVisibility(View.VISIBLE);
                updateLimitUseFloating(isMember, data.type);
            } else {
                mMemberHcInfo.setVisibility(View.VISIBLE);
                clLimitUseFloating.setVisibility(View.GONE);
                mMemberHCIconIv.setVisibility((isMember && is_show_member_icon) ? View.VISIBLE : View.GONE);
                bindHighQualityInfo(hcSaleLineData.highQualityVisitorFrom);
            }
        } else if (data instanceof ShopMainDataEntity.SFSaleLineData) {
            // Shop follows show the locked overlay only when isLock is 1, and never show the
            // high-quality source row.
            ShopMainDataEntity.SFSaleLineData sflineData = (ShopMainDataEntity.SFSaleLineData) data;
            boolean isMember = (AccountManager.getInstance().getShopCityMarketId() == 1);
            if (sflineData.isLock == 1) {
                clLimitUseFloating.setVisibility(View.VISIBLE);
                updateLimitUseFloating(isMember, data.type);
            } else {
                clLimitUseFloating.setVisibility(View.GONE);
            }
            mMemberHcInfo.setVisibility(View.GONE);
        } else {
            mMemberHcInfo.setVisibility(View.GONE);
            clLimitUseFloating.setVisibility(View.GONE);
        }

        bindEmptyState(data);
    }

    /**
     * Fills the locked overlay and its button. Market id 1 gets the membership image chosen by
     * trial, renew or buy flags, plus a tip worded for follows (type 7) or for visitor analysis.
     * Other markets get the sign-up image and tip.
     */
    private void updateLimitUseFloating(boolean isMember, int type) {
        if (isMember) {
            if (shop.memberShopLogo.tryOutFlag == 1) {
                ivLimitUseBuyMember.setImageResource(R.drawable.ic_shop_member_test);
            } else if (shop.memberShopLogo.renewFlag == 1) {
                ivLimitUseBuyMember.setImageResource(R.drawable.ic_shop_member_rechange);
            } else {
                ivLimitUseBuyMember.setImageResource(R.drawable.ic_shop_member_buy);
            }
            String tipMsg = "经营通「访客分析」权益：掌握客户特征（平台、地域、经验），抓住发展机遇！";
            if (type == TYPE_SEVEN) {
                tipMsg = "订购经营通，查看档口数据趋势！（首订有优惠）";
            }
            tvLimitUseTips.setText(tipMsg);
        } else {
            ivLimitUseBuyMember.setImageResource(R.drawable.ic_shop_slzz_singup);
            tvLimitUseTips.setText("实力质造「访客分析」权益：掌握客户特征（平台、地域、经验），抓住发展机遇！");
        }
        // The button label used in tracking follows the same trial, renew and buy order as the
        // image above. Only follow and high-quality tabs report it.
        ivLimitUseBuyMember.setOnClickListener(new XBannerClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (isMember) {
                    long shopId = AccountManager.getInstance().getShopId();
                    String buttonText;
                    if (shop.memberShopLogo.tryOutFlag == 1) {
                        buttonText = "免费试用";
                    } else if (shop.memberShopLogo.renewFlag == 1) {
                        buttonText = "立即续费";
                    } else {
                        buttonText = "立即订购";
                    }
                    if (type == TYPE_SEVEN) {
                        JSONObject customObj = new JSONObject();
                        customObj.put("eventName", "Click");
                        customObj.put("distinct_page_id", "shop_home_new");
                        customObj.put("page_attr", "shop_home_new");
                        customObj.put("name", buttonText);
                        AnalyticsTracker.trackEvent(customObj);
                        reportClickEvent("关注量-" + buttonText);
                    } else if (type == TYPE_SIX) {
                        reportClickEvent("优质客户数-" + buttonText);
                    }

                    // Shops with no member order go to the introduction page, and others to the
                    // detail page. Both open with their order section shown.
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
                } else {
                    // Shops outside market id 1 get the sign-up web page, with sharing enabled.
                    ARouter.getInstance().build("/app/CommonWebViewActivity")
                            .withString("mLinkUrl", "https://app-h5.example/slzz/slzzbm")
                            .withBoolean("mCanShare", true)
                            .withBoolean("isBackToFinishActivity", false)
                            .navigation();
                }
            }
        });
    }

    /**
     * Sends a click event for the new shop home page. is_vas is 1 for member shops and 0
     * otherwise.
     */
    private void reportClickEvent(String name) {
        JSONObject customObj = new JSONObject();
        customObj.put("eventName", "Click");
        customObj.put("distinct_page_id", "shop_home_new");
        customObj.put("page_attr", "shop_home_new");
        customObj.put("type", "button");
        customObj.put("is_vas", AccountManager.getInstance().getIsMemberShop() == 1 ? 1 : 0);
        customObj.put("name", name);
        AnalyticsTracker.trackEvent(customObj);
    }

    /**
     * 展示优质客户来源信息
     */
    private void bindHighQualityInfo(ShopMainDataEntity.HighQualityVisitorFrom highQualityVisitorFrom) {
        // Each of the four labels is followed by its count, and only the count is drawn in the
        // highlight color.
        int highlightColor = context.getResources().getColor(R.color.lib_base_color_F8406E);
        StringUtils.setHighlightText(tvShopMemberHcTm,
                "天猫店" + highQualityVisitorFrom.tmallNum,
                highQualityVisitorFrom.tmallNum,
                highlightColor,
                0, true);
        StringUtils.setHighlightText(tvShopMemberHcJg,
                "淘宝金冠店" + highQualityVisitorFrom.taobaoGolden,
                highQualityVisitorFrom.taobaoGolden,
                highlightColor,
                0, true);
        StringUtils.setHighlightText(tvShopMemberHcHg,
                "淘宝皇冠店" + highQualityVisitorFrom.taobaoCrown,
                highQualityVisitorFrom.taobaoCrown,
                highlightColor,
                0, true);
        StringUtils.setHighlightText(tvShopMemberHcQt,
                "其他" + highQualityVisitorFrom.other,
                highQualityVisitorFrom.other,
                highlightColor,
                0, true);
    }

    /**
     * 控制会员部分显隐
     *
     * @param b 是否符合条件显示会员
     */
    private void updateMemberInfoVisibility(boolean b) {
        // The visitor tab restores whichever member panel memberState recorded; every other tab
        // hides both panels.
        if (b) {
            mMemberInfoCl.setVisibility(memberState == 1 ? View.VISIBLE : View.GONE);
            clUnMemberRightsInfo.setVisibility(memberState == 2 ? View.VISIBLE : View.GONE);
        } else {
            mMemberInfoCl.setVisibility(View.GONE);
            clUnMemberRightsInfo.setVisibility(View.GONE);
        }
    }

    private void bindEmptyState(ShopMainDataEntity.BaseSaleData data) {
        // Line tabs fill title, explanation and action from their _empty fields. Missing text
        // turns INVISIBLE rather than GONE, so the panel keeps its height.
        if (data instanceof ShopMainDataEntity.SaleLineData) {
            ShopMainDataEntity.SaleLineData lineData = (ShopMainDataEntity.SaleLineData) data;
            tvSaleEmptyPoint.setText(lineData._emptyTitle);
            tvSaleEmptyComment.setText(lineData._emptyExplanation);
            tvSaleEmptyComment.setVisibility(TextUtils.isEmpty(lineData._emptyExplanation) ? View.INVISIBLE : View.VISIBLE);
            tvSaleEmptyAction.setText(lineData._emptyActionText);
            tvSaleEmptyAction.setVisibility(!TextUtils.isEmpty(lineData._emptyActionText) ? View.VISIBLE : View.INVISIBLE);
            tvSaleEmptyAction.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The marker action opens the chat. Any other value is used as a route path,
                    // such as the product-management path set for uploads and favorites.
                    if ("com.tencent.mobileqq".equals(lineData._emptyAction)) {
                        UdeskChatHelper.openChat(context, "YOUR_SERVICE_ID");
                    } else {
                        ARouter.getInstance().build(lineData._emptyAction).navigation();
                    }
                    if (lineData.type == TYPE_ONE) {
                        reportClickEvent("上款量-" + lineData._emptyActionText);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // Column tabs only have an empty title. The explanation and action are hidden and the
            // old click handler stays on the invisible button.
            ShopMainDataEntity.SaleColumnData columnData = (ShopMainDataEntity.SaleColumnData) data;
            tvSaleEmptyPoint.setText(columnData._emptyTitle);
            tvSaleEmptyComment.setVisibility(View.INVISIBLE);
            tvSaleEmptyAction.setVisibility(View.INVISIBLE);
        }
    }

    private void submitContactType(int type) {
        // Asks for consent before recording a contact request. Cancel only logs a close event;
        // confirm logs a click and submits the request.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setTitle("提示");
        builder.setContent("是否允许示例网工作人员联系您？如确认允许，我们将在1～2个工作日内联系您，请留意");
        builder.setLeftText("取消");
        builder.setRightText("确定");

        builder.setLeftListener(new ConfirmDialog.ClickListener() {
            @Override
            public void onClick() {
                JSONObject customObj = new JSONObject();
                customObj.put("eventName", "PopupClose");
                customObj.put("distinct_page_id", "shop_home");
                customObj.put("page_attr", "shop_home");
                customObj.put("popup_name", "tips_confirm");
                AnalyticsTracker.trackEvent(customObj);
            }
        });
        // The request is submitted only on confirm, with the type chosen from the tip's category.
        builder.setRightListener(new ConfirmDialog.ClickListener() {
            @Override
            public void onClick() {
                JSONObject customObj = new JSONObject();
                customObj.put("eventName", "PopupClick");
                customObj.put("distinct_page_id", "shop_home");
                customObj.put("page_attr", "shop_home");
                customObj.put("popup_name", "tips_confirm");
                customObj.put("button_name", "confirm");
                AnalyticsTracker.trackEvent(customObj);
                submitFeedback(type);
            }
        });
        builder.build().show();
    }

    private void submitFeedback(int type) {
        // Toasts the result either way. The loading callbacks are empty, so no progress is shown
        // while the scene request runs.
        ScenePresenter scenePresenter = new ScenePresenter(null, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showToast("已收到您的反馈，请等待工作人员联系。如有问题，可随时联系客服");
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }
        });
        // type is 3 or 2, as chosen by the tip button's handler.
        scenePresenter.loadScene(type);
    }

    /**
     * Called on every tab selection with one of the TYPE_ constants.
     */
    public interface SelectedDataTypeListener {
        void onDataTypeSelected(int selectedDataType);
    }

    /**
     * Called after a confirm with the new range bounds and the option's sortOrder (1 to 6).
     */
    public interface SelectedDateListener {
        void onDateSelected(String startDate, String endDate, int dateType);
    }

    /**
     * Maps the follow, high-quality and upload types to their event names. Any other type sends an
     * empty name.
     */
    public void reportTabClick(int type) {
        String analyticName = "";
        switch (type) {
            case TYPE_SEVEN:
                analyticName="关注量tab";
                break;
            case TYPE_SIX:
                analyticName="优质客户数tab";
                break;
            case TYPE_ONE:
                analyticName="上款量tab";
                break;
        }
        reportClickEvent(analyticName);
    }
}
