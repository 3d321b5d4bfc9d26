/*
 * Shows one shop metric, chosen by the selectType extra, as a scrollable line chart with a y axis,
 * a tap popup and an optional contrast line. A second chart for paid traffic appears when the
 * shop's city code equals MarketSettings.gzCode. initView binds views, injects extras and wires
 * listeners; initData parses the JSON extras and posts a message that runs loadSaleData 250 ms
 * later. That builds one SaleLineData per data section, keeps the one matching selectType and
 * draws it via selectSaleLine, prepareLineData and drawLineCharts, which share mainData,
 * saleLineData, selectedType, contrastEnabled, trainEnabled and xAxisLabels.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ShopCenterAuthEntity;
import com.draletia.vvic.entity.ShopMainDataEntity;
import com.draletia.vvic.ui.widget.ShopMainYValueView;
import com.draletia.vvic.ui.widget.SingleBrokenLineView;
import com.draletia.vvic.ui.widget.VVICHorizontalScrollView;
import com.draletia.vvic.utils.ShopCenterAuthStore;

import app.constants.ScreenMetrics;
import toast.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/app/ScaleVisitorDataActivity")
public class ScaleVisitorDataActivity extends AppModuleActivity {
    /**
     * Message code for the delayed first draw; handleMessage ignores any other what value.
     */
    private static final int MSG_LOAD_DATA = 0x11;

    @Bind(R.id.ll_content)
    LinearLayout mContentLayout;
    @Bind(R.id.tv_title)
    TextView mTitleTv;
    @Bind(R.id.sale_data_line_y)
    ShopMainYValueView saleDataLineY;
    @Bind(R.id.train_sale_data_line_y)
    ShopMainYValueView trainSaleDataLineY;
    @Bind(R.id.sale_data_hsv_broken_line)
    VVICHorizontalScrollView saleDataBrokenLineHsv;
    @Bind(R.id.train_sale_data_hsv_broken_line)
    VVICHorizontalScrollView trainSaleDataBrokenLineHsv;
    @Bind(R.id.sale_data_broken_line)
    SingleBrokenLineView saleDataBrokenLine;
    @Bind(R.id.train_sale_data_broken_line)
    SingleBrokenLineView trainSaleDataBrokenLine;
    @Bind(R.id.ll_sale_line_pop_up)
    LinearLayout llSaleLineUp;
    @Bind(R.id.ll_train_sale_line_pop_up)
    LinearLayout llTrainSaleLineUp;
    @Bind(R.id.tv_line_contrast_type)
    TextView tvLineContrastType;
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
    @Bind(R.id.ll_train_title)
    View mTrainTitleLayout;
    @Bind(R.id.ll_train_sale_data_line)
    View mTrainSaleDataLineLayout;
    @Bind(R.id.tv_line_pay_time)
    TextView tvLinePayTime;
    @Bind(R.id.tv_line_all_custom)
    TextView tvLineAllCustom;

    @Autowired
    String shopMainDataStr;
    @Autowired
    int selectType;
    @Autowired
    int flowBrokenLinePos;
    @Autowired
    boolean trainValue;
    @Autowired
    boolean packageValue;
    @Autowired
    String cateVisitorStr;

    private ShopMainDataEntity mainData;
    /**
     * True only when the stored shop city code equals MarketSettings.gzCode. It shows the second
     * chart and makes taps on the main chart select the same point there.
     */
    private boolean trainEnabled = false;
    /**
     * Type code of the drawn line, as buildSaleLines assigns them: 0 visitors, 1 uploads, 2 item
     * favorites, 7 shop follows, 8 copies. It stays 0 until a line is selected.
     */
    private int selectedType = 0;
    private ShopMainDataEntity.SaleLineData saleLineData;
    /**
     * Set only for the visitor line (type 0). It switches the popup and chart to the category
     * contrast line from cateVisitor.
     */
    private boolean contrastEnabled = false;
    /**
     * X axis labels from dfSaleData.xAxis, shared by both charts. loadSaleData sets them before
     * any drawing reads them.
     */
    private List<String> xAxisLabels;
    private DelayedLoadHandler handler;

    /**
     * Runs the deferred load on the thread that created it. It holds the activity only weakly, so
     * a queued message does not keep a finished activity in memory.
     */
    private static class DelayedLoadHandler extends Handler {
        private final WeakReference<ScaleVisitorDataActivity> activityRef;

        DelayedLoadHandler(ScaleVisitorDataActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ScaleVisitorDataActivity activity = activityRef.get();
            // The activity has already been collected, so this falls back to the base Handler and
            // skips loading.
            if (activity == null) {
                super.handleMessage(msg);
                return;
            }
            if (msg.what == MSG_LOAD_DATA) {
                activity.loadSaleData();
            }
        }
    }

    private ShopMainDataEntity.CateVisitorBean cateVisitor;

    /**
     * Needs the views bound and the extras injected by initView. A missing or unparsable shop data
     * string shows an error toast and closes the screen, so later steps may assume mainData is
     * non-null.
     */
    @Override
    protected void initData() {
        if (TextUtils.isEmpty(shopMainDataStr)) {
            ToastUtils.show(R.string.message_error);
            finish();
            return;
        }
        mainData = JsonUtils.parseJson(shopMainDataStr, ShopMainDataEntity.class);
        if (mainData == null) {
            ToastUtils.show(R.string.message_error);
            finish();
            return;
        }
        // cateVisitor stays optional; every use of it below checks it for null together with
        // contrastEnabled.
        cateVisitor = JsonUtils.parseJson(cateVisitorStr, ShopMainDataEntity.CateVisitorBean.class);

        ShopCenterAuthEntity.Entity entity = ShopCenterAuthStore.loadEntity();
        trainEnabled = MarketSettings.gzCode.equals(entity.shopCityCode);
        // Both train sections are hidden outside that city code; selectSaleLine may also hide them
        // for the follow line.
        mTrainTitleLayout.setVisibility(trainEnabled ? View.VISIBLE : View.GONE);
        mTrainSaleDataLineLayout.setVisibility(trainEnabled ? View.VISIBLE : View.GONE);
        handler = new DelayedLoadHandler(this);
        // Drawing waits 250 ms in a message instead of running inline. onDestroy removes the
        // message if the screen closes first.
        handler.sendEmptyMessageDelayed(MSG_LOAD_DATA, 250);
    }

    @Override
    protected int initTitleBar() {
        return 0;
    }

    @Override
    protected void initView() {
        // Binding and injection must come first, because the code below and initData read the
        // bound views and the injected flags.
        setContentView(R.layout.activity_scale_visitor_data);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        mContentLayout.setPadding(ScreenMetrics.leftInset, 0, 0, 0);

        // Each scroll view gets a listener that knows its owner, so scrolling either chart scrolls
        // the other one to the same x offset.
        saleDataBrokenLineHsv.setScrollChangeListener(new ScrollSyncListener(saleDataBrokenLineHsv));
        trainSaleDataBrokenLineHsv.setScrollChangeListener(new ScrollSyncListener(trainSaleDataBrokenLineHsv));

        // Tapping a point on either chart fills and positions that chart's popup and selects the
        // same index on the other chart.
        saleDataBrokenLine.setOnLineClickListener(new LinePopupListener(saleDataBrokenLine));
        trainSaleDataBrokenLine.setOnLineClickListener(new LinePopupListener(trainSaleDataBrokenLine));

        // Both flags give the combined label and one flag gives its own label. With neither flag
        // set, tvLinePayTime keeps its layout text.
        if (trainValue && packageValue) {
            tvLinePayTime.setText("直通车和流量包投放时间段");
        } else {
            if (trainValue) {
                tvLinePayTime.setText("直通车投放时间段");
            } else if (packageValue) {
                tvLinePayTime.setText("流量包投放时间段");
            }
        }
    }

    /**
     * Only the close button id finishes the activity; any other view passed in does nothing.
     */
    @OnClick({2131297542})
    public void onClickAction(View view) {
        if (view.getId() == R.id.iv_close) {
            finish();
        }
    }

    /**
     * 点击曲线上的点时显示对应的弹出框
     */
    private class LinePopupListener implements SingleBrokenLineView.OnPointClickListener {
        /**
         * The chart this listener was attached to; onPointClick compares it by identity to decide
         * which popup to fill.
         */
        private View view;

        public LinePopupListener(View view) {
            this.view = view;
        }

        /**
         * parentX and parentY place the popup, and all is the main value. train is the second
         * value, and a negative train hides the category row on the main chart. index is the
         * tapped point, mirrored onto the other chart.
         */
        @Override
        public void onPointClick(View view, int parentX, int parentY,
                                 boolean isAll, String name, float all, float train,
                                 int index, String pointLabels) {
            if (this.view == saleDataBrokenLine) {
                tvSaleLinePopTitle.setText(name);
                tvSaleLinePopAll.setText(pointLabels + "：" + (int) all);
                // In contrast mode the category row shows the contrast title and icon. Otherwise
                // it uses the shop_main_category_custom string as a prefix.
                if (contrastEnabled && cateVisitor != null) {
                    if (train >= 0) {
                        tvSaleLinePopCategory.setVisibility(View.VISIBLE);
                        tvSaleLinePopCategory.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shop_main_icon_contrast_cate, 0, 0, 0);
                        tvSaleLinePopCategory.setText(cateVisitor.title + "：" + (int) train);
                    } else {
                        tvSaleLinePopCategory.setVisibility(View.GONE);
                    }
                } else {
                    if (train >= 0) {
                        tvSaleLinePopCategory.setVisibility(View.VISIBLE);
                        tvSaleLinePopCategory.setText(getString(R.string.shop_main_category_custom) + (int) train);
                    } else {
                        tvSaleLinePopCategory.setVisibility(View.GONE);
                    }
                }
                int margin = DensityUtils.dpToPx(ScaleVisitorDataActivity.this, 4);
                llSaleLineUp.setVisibility(View.VISIBLE);
                // UNSPECIFIED specs measure the popup at its natural size straight away, since it
                // was only just made visible and has had no layout pass. That size centers it
                // above the tap.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                llSaleLineUp.measure(w, h);
                // The cast relies on the popup sitting in a FrameLayout, where its left and top
                // margins act as its position.
                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) llSaleLineUp.getLayoutParams();
                // Example: a tap at parentX 30 and parentY 200 with a 100 by 80 px popup and a 12
                // px margin (4 dp at density 3). That gives y = 200 - 80 - 12 = 108 and x = 30 -
                // 50 = -20, which is clamped to 0 so the popup stays inside the left edge.
                int popupY = parentY - llSaleLineUp.getMeasuredHeight() - margin;
                popupY = popupY < 0 ? 0 : popupY;
                int popupX = parentX - llSaleLineUp.getMeasuredWidth() / 2;
                popupX = popupX < 0 ? 0 : popupX;
                p.setMargins(popupX, popupY, 0, 0);
                llSaleLineUp.setLayoutParams(p);
                // The train chart is synced only while it is shown. A tap on the train chart, by
                // contrast, always selects the main chart's point.
                if (trainEnabled)
                    trainSaleDataBrokenLine.setSelectPosition(index);
            } else if (this.view == trainSaleDataBrokenLine) {
                tvTrainSaleLinePopTitle.setText(name);
                // The train popup has a single value row, followed by the same sizing and clamping
                // as the main popup.
                tvSaleLinePopTrain.setText(getString(R.string.shop_main_train_custom) + (int) all);
                int margin = DensityUtils.dpToPx(ScaleVisitorDataActivity.this, 4);
                llTrainSaleLineUp.setVisibility(View.VISIBLE);
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                llTrainSaleLineUp.measure(w, h);
                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) llTrainSaleLineUp.getLayoutParams();
                int popupY = parentY - llTrainSaleLineUp.getMeasuredHeight() - margin;
                popupY = popupY < 0 ? 0 : popupY;
                int popupX = parentX;
                popupX -= llTrainSaleLineUp.getMeasuredWidth() / 2;
                popupX = popupX < 0 ? 0 : popupX;
                p.setMargins(popupX, popupY, 0, 0);
                llTrainSaleLineUp.setLayoutParams(p);
                saleDataBrokenLine.setSelectPosition(index);

            }
        }
    }

    /**
     * Hides both popups so none from an earlier tap stays shown after a redraw. It then picks the
     * contrast series: the category list in visitor contrast mode, otherwise the user upload
     * average for lines flagged _hasContrastDimension (only the upload line), else none.
     */
    private void prepareLineData() {
        llSaleLineUp.setVisibility(View.INVISIBLE);
        llTrainSaleLineUp.setVisibility(View.INVISIBLE);
        ShopMainDataEntity.UserUploadItem userUploadItem = mainData.userUploadData;
        List<Float> data = null;
        if (userUploadItem != null) {
            // flowBrokenLinePos picks the first (0) or second (1) average series. Any other value
            // leaves data null, so no contrast line is drawn.
            if (flowBrokenLinePos == 0) {
                data = userUploadItem.char_first_avg;
            } else if (flowBrokenLinePos == 1) {
                data = userUploadItem.char_second_avg;
            }
        }
        if (contrastEnabled && cateVisitor != null) {
            drawLineCharts(cateVisitor.list);
        } else {
            if (saleLineData._hasContrastDimension) {
                drawLineCharts(data);
            } else {
                drawLineCharts(null);
            }
        }
    }

    /**
     * 绘制曲线和纵轴，categoryVisitorPre30 为对比曲线的数据
     */
    private void drawLineCharts(List<Float> categoryVisitorPre30) {
        // Requires saleLineData.allVisitorPre30 to be non-null and non-empty, because
        // Collections.max below throws otherwise.
        List<Float> allVisitor = saleLineData.allVisitorPre30;
        List<Float> trainVisitor = saleLineData.cpcVisitorPre30;
        // The paid series is the cpc one by default. Exactly one of trainValue or packageValue
        // swaps in that product's favorite series, while both or neither keep cpc.
        if (trainValue && !packageValue) {
            trainVisitor = saleLineData.trainFavoritePre30;
        } else if (!trainValue && packageValue) {
            trainVisitor = saleLineData.packageFavoritePre30;
        }
        // The main axis top is taken over the main, paid and contrast series alike, even though
        // the paid series is drawn on its own chart.
        float maxValue = Collections.max(allVisitor);
        if (EmptyCheckUtils.isNotEmpty(trainVisitor)) {
            maxValue = Math.max(maxValue, Collections.max(trainVisitor));
        }
        if (EmptyCheckUtils.isNotEmpty(categoryVisitorPre30)) {
            maxValue = Math.max(maxValue, Collections.max(categoryVisitorPre30));
            // The contrast legend label is shown only in category contrast mode. An upload-average
            // contrast leaves its visibility as it was.
            if (contrastEnabled && cateVisitor != null) {
                tvLineContrastType.setVisibility(View.VISIBLE);
                tvLineContrastType.setCompoundDrawableTintList(getColorStateList(R.color.lib_base_color_fb658a));
                tvLineContrastType.setText(cateVisitor.title);
            }
        } else {
            tvLineContrastType.setVisibility(View.GONE);
        }
        // Worked example: a maximum of 413 gives 413 * 1.12 = 462.56, ceil 463, which roundAxisMax
        // raises to 470. The y axis then gets 470 with a half mark of 235.
        float yAxisMax = (float) Math.ceil(maxValue * 1.12f);
        int max = roundAxisMax((int) yAxisMax);
        // The follow line (type 7) always passes true as the last flag, while other lines pass
        // !trainEnabled, the flag the y axis also receives. contrastEnabled selects the variant
        // that takes a fixed contrast color.
        if (selectedType == 7) {
            if (contrastEnabled) {
                saleDataBrokenLine.setDataWithLabelsAndColor(xAxisLabels, allVisitor, categoryVisitorPre30, max, saleLineData._dataTips, true, Color.parseColor("#FB658A"));
            } else {
                saleDataBrokenLine.setDataWithLabels(xAxisLabels, allVisitor, categoryVisitorPre30, max, saleLineData._dataTips, true);
            }
        } else {
            if (contrastEnabled) {
                saleDataBrokenLine.setDataWithLabelsAndColor(xAxisLabels, allVisitor, categoryVisitorPre30, max, saleLineData._dataTips, !trainEnabled, Color.parseColor("#FB658A"));
            } else {
                saleDataBrokenLine.setDataWithLabels(xAxisLabels, allVisitor, categoryVisitorPre30, max, saleLineData._dataTips, !trainEnabled);
            }
        }
        saleDataLineY.setValuesAndAxis(max, max * 0.5f, !trainEnabled);
        if (trainEnabled) {
            // The paid chart gets its own scale from the paid series alone, using the same 1.12
            // headroom and rounding, plus cpcDisplayDays from dfSaleData. An empty paid series
            // leaves that chart unset here.
            if (EmptyCheckUtils.isNotEmpty(trainVisitor)) {
                yAxisMax = (float) Math.ceil(Collections.max(trainVisitor) * 1.12f);
                int maxtr = roundAxisMax((int) yAxisMax);
                List cpcDisplayDays = mainData.dfSaleData.cpcDisplayDays;
                trainSaleDataBrokenLine.setChartData(xAxisLabels, trainVisitor, null, cpcDisplayDays, maxtr, saleLineData._dataTips);
                trainSaleDataLineY.setValues(maxtr, maxtr * 0.5f);
            }
        }
    }

    /**
     * Rounds an axis maximum up: below 100 it is unchanged, below 1000 it goes to the next
     * multiple of 10, otherwise to the next multiple of 200. Examples: 57 stays 57, 453 becomes
     * 460, 1234 becomes 1400 and 1400 stays 1400.
     */
    private int roundAxisMax(int raw) {
        if (raw < 100) return raw;
        if (raw < 1000) {
            return raw % 10 == 0 ? raw : ((raw / 10) + 1) * 10;
        }
        return raw % 200 == 0 ? raw : ((raw / 200) + 1) * 200;
    }

    /**
     * Called from the delayed message. xAxisLabels is set before buildSaleLines because drawing
     * reads it. A missing dfSaleData only shows an error toast and draws nothing.
     */
    private void loadSaleData() {
        ShopMainDataEntity.DfSaleData saleData = mainData.dfSaleData;
        if (saleData != null)
            this.xAxisLabels = saleData.xAxis;
        if (saleData != null) {
            buildSaleLines(saleData);
        } else {
            ToastUtils.show(R.string.message_error);
        }
    }

    /**
     * 构建各数据曲线，并选中与 selectType 类型相同的一条
     */
    private void buildSaleLines(ShopMainDataEntity.DfSaleData saleData) {
        // Sections are mapped in a fixed order, and the first one whose type equals selectType is
        // drawn. Absent sections are skipped.
        List<ShopMainDataEntity.BaseSaleData> saleLines = new ArrayList<>();
        if (saleData.visitor != null) {
            ShopMainDataEntity.SaleLineData entity = new ShopMainDataEntity.SaleLineData();
            entity.title = saleData.visitor.title;
            entity.today = saleData.visitor.today;
            entity.yesterday = saleData.visitor.yesterday;
            entity.allVisitorPre30 = saleData.visitor.allVisitorPre30;
            entity.cpcVisitorPre30 = saleData.visitor.cpcVisitorPre30;
            entity.type = 0;
            entity._dataTips = "访客数";
            entity._emptyTitle = getString(R.string.customers_dont_come_recently);
            entity._emptyExplanation = getString(R.string.online_consulting_explanation);
            entity._emptyActionText = getString(R.string.online_consulting);
            entity._emptyAction = "com.tencent.mobileqq";
            saleLines.add(entity);
        }
        if (saleData.customerUploadData != null) {
            ShopMainDataEntity.SaleLineData entity = new ShopMainDataEntity.SaleLineData();
            entity.title = saleData.customerUploadData.title;
            entity.today = saleData.customerUploadData.today;
            entity.yesterday = saleData.customerUploadData.yesterday;
            entity.allVisitorPre30 = saleData.customerUploadData.allUploaderPre30;
            entity.cpcVisitorPre30 = saleData.customerUploadData.cpcUploadPre30;
            entity.type = 1;
            entity._dataTips = "上款量";
            // Only the upload line enables the user-upload average as its contrast series in
            // prepareLineData.
            entity._hasContrastDimension = true;
            entity._yesterdayInfo = saleData.customerUploadData.yesterdayInfo;
            entity._emptyTitle = getString(R.string.not_custom_upload_goods);
            entity._emptyExplanation = getString(R.string.analyse_goods_data_);
            entity._emptyActionText = getString(R.string.shop_center_tools_product_info);
            entity._emptyAction = "/app/ShopProductManageActivity";
            saleLines.add(entity);
        }
        if (saleData.itemFavoriteData != null) {
            ShopMainDataEntity.SaleLineData entity = new ShopMainDataEntity.SaleLineData();
            entity.title = saleData.itemFavoriteData.title;
            entity.today = saleData.itemFavoriteData.today;
            entity.yesterday = saleData.itemFavoriteData.yesterday;
            entity.allVisitorPre30 = saleData.itemFavoriteData.allFavoritePre30;
            entity.cpcVisitorPre30 = saleData.itemFavoriteData.cpcFavoritePre30;
            entity.type = 2;
            entity._dataTips = "收藏量";
            entity._emptyTitle = getString(R.string.not_custom_favorite_goods);
            entity._emptyExplanation = getString(R.string.analyse_goods_data_);
            entity._emptyActionText = getString(R.string.shop_center_tools_product_info);
            entity._emptyAction = "/app/ShopProductManageActivity";
            saleLines.add(entity);
        }
        if (saleData.shopFavoriteData != null) {
            ShopMainDataEntity.SaleLineData entity = new ShopMainDataEntity.SaleLineData();
            // Follow and copy sections take their title, date and count from block, which has to
            // be non-null here.
            ShopMainDataEntity.BlockBean block = saleData.shopFavoriteData.block;
            entity.title = block.title;
            entity.statDate = block.statDate;
            // yesterday and count both receive block.count.
            entity.yesterday = entity.count = block.count;
            entity.allVisitorPre30 = saleData.shopFavoriteData.allDataList;
            entity.type = 7;
            entity.isLock = saleData.shopFavoriteData.isLock;
            entity._dataTips = "关注量";
            entity._emptyTitle = "没有客户关注～";
            entity._emptyExplanation = getString(R.string.analyse_goods_data_);
            entity._emptyActionText = "关注量数据";
            entity._emptyAction = "/app/ShopProductManageActivity";
            saleLines.add(entity);
        }
        if (saleData.copyItemData != null) {
            ShopMainDataEntity.SaleLineData entity = new ShopMainDataEntity.SaleLineData();
            ShopMainDataEntity.DFCopyItemBean itemFavoriteData = saleData.copyItemData;
            ShopMainDataEntity.BlockBean block = itemFavoriteData.block;
            entity.title = block.title;
            entity.statDate = block.statDate;
            entity.count = block.count;
            entity.allVisitorPre30 = itemFavoriteData.allCopyItem;
            entity.type = 8;
            entity._dataTips = getString(R.string.str_copy_item_count);
            entity._emptyTitle = getString(R.string.str_not_copy_item);
            saleLines.add(entity);
            saleLines.add(entity);
        }
        ShopMainDataEntity.BaseSaleData selectEntity = null;
        for (ShopMainDataEntity.BaseSaleData saleLine : saleLines) {
            if (saleLine.type == selectType) {
                selectEntity = saleLine;
                break;
            }
        }
        // When no section matches selectType, the title and charts stay untouched.
        if (selectEntity == null) return;
        mTitleTv.setText("经营数据");
        tvLineAllCustom.setText(selectEntity.title);
        selectedType = selectEntity.type;
        // Contrast mode is tied to the visitor line; every other line turns it off.
        contrastEnabled = selectedType == 0;
        selectSaleLine(selectEntity);
    }

    /**
     * The cast holds because buildSaleLines only adds SaleLineData. The follow line hides both
     * train sections even when trainEnabled is true, and trainEnabled itself is left unchanged.
     */
    private void selectSaleLine(ShopMainDataEntity.BaseSaleData entity) {
        this.saleLineData = (ShopMainDataEntity.SaleLineData) entity;
        if (entity.type == 7) {
            mTrainTitleLayout.setVisibility(View.GONE);
            mTrainSaleDataLineLayout.setVisibility(View.GONE);
        }
        prepareLineData();
    }

    /**
     * Mirrors only the horizontal offset onto the other chart; the vertical offset is always set
     * to 0.
     */
    private class ScrollSyncListener implements VVICHorizontalScrollView.ScrollChangeListener {
        private View view;

        ScrollSyncListener(View view) {
            this.view = view;
        }

        @Override
        public void onScrollChanged3(int l, int t, int oldLeft, int oldTop) {
            if (this.view == saleDataBrokenLineHsv) {
                trainSaleDataBrokenLineHsv.scrollTo(l, 0);
            } else if (this.view == trainSaleDataBrokenLineHsv) {
                saleDataBrokenLineHsv.scrollTo(l, 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending load so that loadSaleData never runs after destruction. handler is
        // still null when initData returned early.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
