/*
 * Runs a filter panel whose persisted keys and defaults depend on filterType. The constructor
 * binds the views, and initViews then loads saved toggle states from SharedPrefs and wires up the
 * price fields, service grid, toggle rows, stock radio buttons and model side panel. While the
 * panel is open, edits live only in the views. onConfirmClick runs saveFilterState, which copies
 * view state into the public fields, persists part of it, sends tracking events and then calls
 * OnConfirmListener. restoreFilters pushes the saved fields back into the views, and
 * hasActiveFilter compares those fields with their defaults.
 */
package com.draletia.vvic.business;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.FilterChildAdapter;
import com.draletia.vvic.adapter.ModelListAdapter;
import com.draletia.vvic.entity.ModelEntity;
import com.draletia.vvic.entity.NewStyleFilterEntity;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;
import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;
import decoration.ItemClickListener;
import decoration.SidesSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 新款尖货筛选弹窗的逻辑处理
 *
 */
public class NewStyleFilterBusiness {

    /**  新款尖货筛选弹窗  */
    public static final int FILTER_TYPE_ONE = 1;
    /**  商品搜索结果  */
    public static final int FILTER_TYPE_TWO = 2;
    /**  模特首页  */
    public static final int FILTER_TYPE_THREE = 3;

    /**
     * These fields are package-private because the generated ViewBinder assigns them directly.
     * They are null after unbind.
     */
    @Bind(R.id.et_start_price)
    EditText startPriceEt;
    @Bind(R.id.et_end_price)
    EditText endPriceEt;
    @Bind(R.id.rv_service)
    MeasureRecyclerView rv;
    @Bind(R.id.layout_spam)
    NewStyleFilterSpamLayout spamLayout;
    @Bind(R.id.layout_video)
    NewStyleFilterSpamLayout videoLayout;
    @Bind(R.id.layout_theft)
    NewStyleFilterSpamLayout theftLayout;
    @Bind(R.id.layout_shop_send)
    NewStyleFilterSpamLayout shopSendLayout;
    @Bind(R.id.layout_send)
    NewStyleFilterSpamLayout sendLayout;
    @Bind(R.id.tv_confirm)
    TextView confirmTv;
    @Bind(R.id.tv_clear)
    TextView clearTv;
    @Bind(R.id.layout_strength)
    NewStyleFilterSpamLayout mStrengthLayout;
    //模特筛选面板
    @Bind(R.id.ll_filter_model)
    LinearLayout modelFilterLayout;
    @Bind(R.id.rl_model)
    RelativeLayout modelLayout;
    @Bind(R.id.tv_model_name)
    TextView modelNameTv;
    @Bind(R.id.iv_filter_model_close)
    ImageView modelFilterClose;
    @Bind(R.id.rv_model)
    RecyclerView modelRecyclerView;
    /**
     * This stays null unless setupModelList built the model grid, which happens only when the
     * model flag is "1" and filterType is 2. setModels and restoreFilters dereference it.
     */
    private HeaderFooterAdapter modelAdapterWrapper;

    @Bind(R.id.rg_stock)
    RadioGroup stockRadioGroup;

    private Context context;
    private FilterChildAdapter serviceAdapter;
    private List<NewStyleFilterEntity.Service> services;
    private OnModelPanelClickListener modelPanelClickListener;
    private int filterType;//筛选类型：1-新款，2-商品搜索结果，3-模特首页

    /**  盘割寄卖显示标识，为空时取全局配置  */
    private String sourceOverride;

    /**
     * Passed as the segment argument of the exposure tracking calls in saveFilterState. It stays
     * null when the four-argument constructor is used.
     */
    private String trackPage;

    private OnConfirmListener confirmListener;

    //筛选条件
    public String startPrice = "";
    public String endPrice = "";
    /**
     * Here -1 means "not set". serviceSelectState becomes 1 only when the first service is
     * selected. Within this class, extraState and otherState are only read, by hasActiveFilter.
     */
    public int serviceSelectState = -1;
    public int extraState = -1;
    /**
     * Three-valued: -1 when the row is hidden or unsupported, 1 when it is checked and 0 when it
     * is unchecked.
     */
    public int shopSendState = -1;
    public int sendState = -1;
    public int otherState = -1;
    /**
     * The value is inverted relative to the row: 0 means spamLayout is checked and 1 means
     * unchecked. theftState uses the same mapping, and 0 is the default for both.
     */
    public int spamState = 0;

    public boolean videoFilter;
    public int theftState = 0;
    public boolean sendChecked;
    /**
     * Holds the last confirmed shop-send checkbox value. Unlike sendChecked it is private, so
     * callers read shopSendState instead.
     */
    private boolean shopSendChecked;
    public boolean strengthChecked;
    //筛库
    public String stockValue = "";
    /**
     * Holds the stock radio choice made since the last confirm. saveFilterState copies it into
     * stockValue, and restoreFilters overwrites it from stockValue, which discards any choice that
     * was never confirmed.
     */
    public String pendingStockValue = "";

    //模特数据及选择模特
    public List<ModelEntity.Item> models = new ArrayList<>();
    /**
     * Set only by saveFilterState. It is null when no model name is shown.
     */
    public ModelEntity.Item selectedModel;

    /**
     * ButterKnife.bind has to come before initViews, because initViews dereferences every bound
     * view. With this constructor trackPage and sourceOverride stay null.
     */
    public NewStyleFilterBusiness(Context context, List<NewStyleFilterEntity.Service> services, View view, int filterType) {
        this.context = context;
        this.services = services;
        this.filterType = filterType;

        ButterKnife.bind(this, view);
        initViews();
    }

    /**
     * 带有上个页面的CountLy埋点标识
     * @param trackPage 埋点页面标识
     * @param sourceOverride 盘割寄卖显示标识
     */
    public NewStyleFilterBusiness(Context context, List<NewStyleFilterEntity.Service> services, View view, int filterType, String trackPage, String sourceOverride) {
        this.trackPage = trackPage;
        this.context = context;
        this.services = services;
        this.filterType = filterType;
        // A non-empty sourceOverride replaces the global pangge flag in restoreFilters and stops
        // saveFilterState from writing SharedPrefs.
        this.sourceOverride = sourceOverride;

        ButterKnife.bind(this, view);
        initViews();
    }

    /**
     * Sets the initial field values from SharedPrefs and MarketSettings, and then attaches every
     * listener. A filterType other than 1, 2 or 3 skips the pref loading, so the field defaults
     * stay in place.
     */
    private void initViews() {
        if (filterType == FILTER_TYPE_ONE){
            // The flag is stored as a string. A non-numeric stored value makes Integer.parseInt
            // throw NumberFormatException here.
            String spamFlag = SharedPrefs.getString4("com.draletia.vvic.new.style.spam.status.flag");
            if (!TextUtils.isEmpty(spamFlag)) {
                spamState = Integer.parseInt(spamFlag);
            } else {
                //默认true
                spamState = 0;
            }

            String theftFlag = SharedPrefs.getString4("com.draletia.vvic.new.style.theft.status.flag");
            if (!TextUtils.isEmpty(theftFlag)) {
                theftState = Integer.parseInt(theftFlag);
            } else {
                //默认true
                theftState = 0;
            }

            String panggeFlag = SharedPrefs.getString4("com.draletia.vvic.new.style.send.status.flag");
            if (!TextUtils.isEmpty(panggeFlag)) {
                // Only a stored 1 counts as checked. For example, "0" or "2" both give false.
                sendChecked = Integer.parseInt(panggeFlag) == 1;
            } else {
                //默认false
                sendChecked = false;
            }

            shopSendChecked = SharedPrefs.getBoolean4("com.draletia.vvic.new.style.shop.send.status.flag");

            //盘割维度筛选
            if ("0".equals(MarketSettings.getPanggeFlag())) {
                // When the global flag is "0" the dimension is marked -1, whatever the saved
                // checkbox value is.
                sendState = -1;
            } else {
                sendState = sendChecked ? 1 : 0;
            }

            //商家寄卖维度筛选
            if (MarketSettings.getShopSendFlag() != ScreenMetrics.supportedShopSendFlag) {
                // For example, if getShopSendFlag differs from
                // ScreenMetrics.supportedShopSendFlag, shopSendState is -1 even when
                // shopSendChecked is true.
                shopSendState = -1;
            } else {
                shopSendState = shopSendChecked ? 1 : 0;
            }

        }else if (filterType == FILTER_TYPE_TWO || filterType == FILTER_TYPE_THREE){
            // spamState is reset to 0 here rather than read from prefs, so for these types the
            // spam row starts checked on each new instance.
            spamState = 0;

            String theftFlag = SharedPrefs.getString4("com.draletia.vvic.product.search.result.theft.status.flag");
            if (!TextUtils.isEmpty(theftFlag)) {
                theftState = Integer.parseInt(theftFlag);
            } else {
                //默认true
                theftState = 0;
            }

            // Types 2 and 3 share the theft key but keep separate send and shop-send keys, chosen
            // by filterType.
            String panggeFlag = SharedPrefs.getString4(filterType == FILTER_TYPE_TWO
                    ? "com.draletia.vvic.product.search.result.send.status.flag"
                    : "com.draletia.vvic.model.home.send.status.flag");
            if (!TextUtils.isEmpty(panggeFlag)) {
                sendChecked = Integer.parseInt(panggeFlag) == 1;
            } else {
                //默认false
                sendChecked = false;
            }

            shopSendChecked = SharedPrefs.getBoolean4(filterType == FILTER_TYPE_TWO
                    ? "com.draletia.vvic.product.search.result.shop.send.status.flag"
                    : "com.draletia.vvic.model.home.shop.send.status.flag");

            //盘割维度筛选
            if ("0".equals(MarketSettings.getPanggeFlag())) {
                sendState = -1;
            } else {
                sendState = sendChecked ? 1 : 0;
            }

            //商家寄卖维度筛选
            if (MarketSettings.getShopSendFlag() != ScreenMetrics.supportedShopSendFlag) {
                shopSendState = -1;
            } else {
                shopSendState = shopSendChecked ? 1 : 0;
            }
        }

        // The model panel is set up before any listener is attached, so modelAdapterWrapper exists
        // before the item click handler can use it.
        setupModelList();

        //开始价格，限制输入格式
        startPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // limitTwoDecimalInput receives both the text and the live Editable, so any
                // trimming it does lands in the field itself. endPriceEt uses the same handler.
                NumberFormatUtils.limitTwoDecimalInput(content, s);
            }
        });
        //结束价格，限制输入格式
        endPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                NumberFormatUtils.limitTwoDecimalInput(content, s);
            }
        });

        // A zero change duration makes notifyItemChanged redraw a toggled service cell without the
        // default cross-fade.
        rv.getItemAnimator().setChangeDuration(0);
        // Services are shown in three columns, and vertical scrolling is turned off in the layout
        // manager.
        rv.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Both spacing values are given in dp and converted to pixels for the current screen
        // density.
        rv.addItemDecoration(new SidesSpacingItemDecoration(DensityUtils.dp2px(context, 4f), DensityUtils.dp2px(context, 8f)));
        serviceAdapter = new FilterChildAdapter(context, services);
        rv.setAdapter(serviceAdapter);

        serviceAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Flips isSelect in the shared services list and redraws only that cell. The
                // public fields do not change until saveFilterState runs.
                services.get(position).isSelect = !services.get(position).isSelect;
                serviceAdapter.notifyItemChanged(position);
            }
        });

        // Each toggle row only flips its own view status. The matching state fields are recomputed
        // from these statuses on confirm.
        spamLayout.setOnClickListener(v -> NewStyleFilterBusiness.this.onSpamClick(v));

        videoLayout.setOnClickListener(v -> NewStyleFilterBusiness.this.onVideoClick(v));

        theftLayout.setOnClickListener(v -> NewStyleFilterBusiness.this.onTheftClick(v));

        sendLayout.setOnClickListener(v -> NewStyleFilterBusiness.this.onSendClick(v));

        shopSendLayout.setOnClickListener(v -> NewStyleFilterBusiness.this.onShopSendClick(v));
        mStrengthLayout.setOnClickListener(v -> NewStyleFilterBusiness.this.onStrengthClick(v));
        //选择模特
        modelLayout.setOnClickListener(v -> NewStyleFilterBusiness.this.onModelPanelClick(v));
        modelFilterClose.setOnClickListener((View v) -> NewStyleFilterBusiness.this.onModelCloseClick(v));

        //确认筛选
        confirmTv.setOnClickListener(v -> NewStyleFilterBusiness.this.onConfirmClick(v));

        clearTv.setOnClickListener(v -> NewStyleFilterBusiness.this.onClearClick(v));

        /* 库存辅助判断 */
        for (int i = 0; i < stockRadioGroup.getChildCount(); i++) {
            stockRadioGroup.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.rb_75:
                            //库存75%
                            updateStockSelection(v, "0.75");
                            break;
                        case R.id.rb_90:
                            //库存90%
                            updateStockSelection(v, "0.90");
                            break;
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Each row handler ends with SensorsDataAutoTrackHelper.trackViewOnClick, after the status
     * change.
     */
    @SensorsDataInstrumented
    private void onSpamClick(View view) {
        spamLayout.setStatus(!spamLayout.getStatus());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onVideoClick(View view) {
        videoLayout.setStatus(!videoLayout.getStatus());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTheftClick(View view) {
        theftLayout.setStatus(!theftLayout.getStatus());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSendClick(View view) {
        sendLayout.setStatus(!sendLayout.getStatus());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onShopSendClick(View view) {
        shopSendLayout.setStatus(!shopSendLayout.getStatus());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onStrengthClick(View view) {
        mStrengthLayout.setStatus(!mStrengthLayout.getStatus());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The handler does nothing beyond tracking when no OnModelPanelClickListener has been set.
     */
    @SensorsDataInstrumented
    private void onModelPanelClick(View view) {
        if (modelPanelClickListener != null) {
            modelPanelClickListener.onModelPanelClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The close button reuses showModelPanel, which animates the margin from 0 up to the full
     * panel width.
     */
    @SensorsDataInstrumented
    private void onModelCloseClick(View view) {
        showModelPanel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The state is saved before the listener runs, so onConfirm sees the updated public fields.
     */
    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        saveFilterState();
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only the views are reset, plus both stock values. The other public fields keep their old
     * values until the next confirm.
     */
    @SensorsDataInstrumented
    private void onClearClick(View view) {
        resetFilters();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 判断盘割寄卖是否显示
     * @param panggeFlag 通用盘割标识符
     * */
    private void updateSendLayout(String panggeFlag) {
        //盘割寄卖是否显示，0-不显示，其他-显示
        if ("0".equals(panggeFlag)) {
            sendLayout.setVisibility(View.GONE);
        } else {
            sendLayout.setVisibility(View.VISIBLE);
            sendLayout.setStatus(sendChecked);
        }
    }

    /**
     * Tapping the already-chosen button unchecks it, which a plain RadioGroup does not do. For
     * example, with pendingStockValue "0.75", tapping rb_75 clears the check and sets
     * pendingStockValue to "". Tapping rb_90 then sets it to "0.90".
     */
    private void updateStockSelection(View selectedView, String stockValue) {
        if (stockValue.equals(pendingStockValue)) {
            stockRadioGroup.clearCheck();
            pendingStockValue = "";
            return;
        }
        pendingStockValue = stockValue;
        stockRadioGroup.check(selectedView.getId());
    }

    /**
     * Animates leftMargin linearly over 250 ms as screenWidth × 0.82 × f. For example, with
     * screenWidth 1080, going from 1.0 to 0.0 moves the margin from 885 to 0. The layout must have
     * FrameLayout.LayoutParams, or the cast fails.
     */
    private void animateLayoutMargin(LinearLayout layout, float from, float to) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(250);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                FrameLayout.LayoutParams linearParams =(FrameLayout.LayoutParams) layout.getLayoutParams();
                linearParams.leftMargin =(int) (ScreenMetrics.screenWidth * 0.82f * f);
                layout.setLayoutParams(linearParams);
            }
        });
        valueAnimator.start();
    }

    /**
     * The default statuses match the field defaults: spam and theft are checked, which maps to
     * state 0, and the rest are unchecked. Clearing modelNameTv makes the next saveFilterState set
     * selectedModel to null, but the isSelect flags on the models are left as they are.
     */
    private void resetFilters() {
        startPriceEt.setText("");
        endPriceEt.setText("");
        for (NewStyleFilterEntity.Service service : services) {
            service.isSelect = false;
        }
        serviceAdapter.notifyDataSetChanged();
        spamLayout.setStatus(true);
        videoLayout.setStatus(false);
        theftLayout.setStatus(true);
        sendLayout.setStatus(false);
        shopSendLayout.setStatus(false);
        mStrengthLayout.setStatus(false);

        //筛库,模特
        pendingStockValue = "";
        stockValue = "";
        modelNameTv.setText("");
        stockRadioGroup.clearCheck();
    }

    /**
     * Moves the model panel right by its own width. It does not change the panel's visibility.
     */
    private void showModelPanel() {
        animateLayoutMargin(modelFilterLayout, 0.0f, 1.0f);
    }

    /**
     * Commits the panel's view state into the public fields and persists the toggles. It then
     * records tracking events using the newly committed values.
     */
    private void saveFilterState() {
        startPrice = startPriceEt.getText().toString().trim();
        endPrice = endPriceEt.getText().toString().trim();
        // Only the first service decides this value. An empty services list makes get(0) throw.
        serviceSelectState = services.get(0).isSelect ? 1 : -1;
        shopSendChecked = shopSendLayout.getStatus();

        // Visibility decides whether the row counts. For example, a hidden but checked row still
        // stores shopSendChecked true, yet shopSendState becomes -1.
        if (shopSendLayout.getVisibility() == View.VISIBLE) {
            shopSendState = shopSendChecked ? 1 : 0;
        } else {
            shopSendState = -1;
        }

        spamState = spamLayout.getStatus() ? 0 : 1;

        theftState = theftLayout.getStatus() ? 0 : 1;

        sendChecked = sendLayout.getStatus();
        if (sendLayout.getVisibility() == View.VISIBLE) {
            sendState = sendChecked ? 1 : 0;
        } else {
            sendState = -1;
        }

        // SharedPrefs is written only when sourceOverride is empty. With an override the values
        // stay in memory only.
        if (TextUtils.isEmpty(sourceOverride)) {
            if (filterType == FILTER_TYPE_ONE) {
                SharedPrefs.putString2("com.draletia.vvic.new.style.spam.status.flag", String.valueOf(spamState));
                SharedPrefs.putString2("com.draletia.vvic.new.style.theft.status.flag", String.valueOf(theftState));
                //盘割寄卖，当显示时，记录状态
                if (sendLayout.getVisibility() == View.VISIBLE) {
                    SharedPrefs.putString2("com.draletia.vvic.new.style.send.status.flag", String.valueOf(sendChecked ? 1 : 0));
                }
                if (shopSendLayout.getVisibility() == View.VISIBLE) {
                    SharedPrefs.putBoolean2("com.draletia.vvic.new.style.shop.send.status.flag", shopSendChecked);
                }

            } else if (filterType == FILTER_TYPE_TWO || filterType == FILTER_TYPE_THREE) {
                // Types 2 and 3 write the same spam and theft keys. initViews does not read this
                // spam key.
                SharedPrefs.putString2("com.draletia.vvic.search.result.spam.status.flag", String.valueOf(spamState));
                SharedPrefs.putString2("com.draletia.vvic.product.search.result.theft.status.flag", String.valueOf(theftState));
                //盘割寄卖，当显示时，记录状态
                if (sendLayout.getVisibility() == View.VISIBLE) {
                    SharedPrefs.putString2(filterType == FILTER_TYPE_TWO
                            ? "com.draletia.vvic.product.search.result.send.status.flag"
                            : "com.draletia.vvic.model.home.send.status.flag", String.valueOf(sendChecked ? 1 : 0));
                }
                if (shopSendLayout.getVisibility() == View.VISIBLE) {
                    SharedPrefs.putBoolean2(filterType == FILTER_TYPE_TWO
                            ? "com.draletia.vvic.product.search.result.shop.send.status.flag"
                            : "com.draletia.vvic.model.home.shop.send.status.flag", shopSendChecked);
                }
            }
        }
        videoFilter = videoLayout.getStatus();
        strengthChecked = mStrengthLayout.getStatus();
        //筛库
        stockValue = pendingStockValue;
        // An empty name means no model. Otherwise the loop assigns each selected item in turn, so
        // the last one wins, and it tracks each selected id. If the name is set but no item is
        // selected, selectedModel keeps its previous value.
        if (TextUtils.isEmpty(modelNameTv.getText().toString())) {
            selectedModel = null;
        } else {
            for (ModelEntity.Item item : models) {
                if (item.isSelect) {
                    selectedModel = item;
                    MinerixTracking.trackClick(context, "c_sel_model", String.valueOf(item.id));
                }
            }
        }

        // Joins the selected service names with commas and drops the trailing comma. For example,
        // "A,B," becomes "A,B". Nothing is tracked when no service is selected.
        StringBuilder sb = new StringBuilder();
        for (NewStyleFilterEntity.Service service : services) {
            if (service.isSelect) {
                sb.append(service.serviceName);
                sb.append(",");
            }
        }
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_filter_service", sb.toString(), null,trackPage);
        }
        // A 1 is reported when spamState is 0, meaning the row is checked. The theft event below
        // uses the same mapping.
        MinerixTracking.trackExposureWithIndexAndSegment(context,"c_filter_merge", spamState == 0 ? "1" : "0",null,trackPage);
        MinerixTracking.trackExposureWithIndexAndSegment(context,"c_filter_video", videoFilter ? "1" : "0",null,trackPage);
        MinerixTracking.trackClick(context, "c_filter_theft", theftState == 0 ? "1" : "0");
        MinerixTracking.trackClick(context, "c_filter_pangge", !sendChecked ? "0" : "1");
        if (!TextUtils.isEmpty(stockValue)) {
            // The stock value is scaled to a whole percentage. For example, "0.75" is sent as
            // "75".
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_filter_stocking", String.valueOf((int) (Float.valueOf(stockValue) * 100)), null, trackPage);
        }
        if (!TextUtils.isEmpty(startPrice) || !TextUtils.isEmpty(endPrice)) {
            // Sent when either bound is set. For example, only a start price of 10 gives "10-".
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_filter_price", startPrice + "-" + endPrice,null,trackPage);
        }
    }

    /**
     * 筛选弹出面板创建
     */
    private void setupModelList() {
        // The literal 2 equals FILTER_TYPE_TWO. When this condition is false the model grid and
        // modelAdapterWrapper are never created.
        if ("1".equals(MarketSettings.getModelFlag()) && filterType == 2){
            modelLayout.setVisibility(View.VISIBLE);
            //筛选弹出面板
            FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) modelFilterLayout.getLayoutParams();
            // Width and leftMargin are equal, so the panel starts shifted right by its own width.
            // For example, with screenWidth 1080 both are 885.
            linearParams.width = (int) (ScreenMetrics.screenWidth  * 0.82f);
            linearParams.leftMargin = (int) (ScreenMetrics.screenWidth * 0.82f);
            modelFilterLayout.setLayoutParams(linearParams);
            ModelListAdapter adapter = new ModelListAdapter(context, models);
            adapter.setListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Choosing a model shows its name, or "" when the name is empty, and marks
                    // only this item as selected. The panel then slides back out. The choice is
                    // committed only on confirm.
                    ModelEntity.Item item = models.get(position);
                    modelNameTv.setText(TextUtils.isEmpty(item.name) ? "" : item.name);
                    for (ModelEntity.Item model : models) {
                        model.isSelect = false;
                    }
                    item.isSelect = true;
                    modelAdapterWrapper.notifyDataSetChanged();
                    NewStyleFilterBusiness.this.showModelPanel();
                }
            });

            modelRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            modelAdapterWrapper = new HeaderFooterAdapter(adapter);
            modelRecyclerView.setAdapter(modelAdapterWrapper);
        }

    }

    /**
     * The panel is made visible before the margin animates from the full width down to 0, so it
     * slides in over the filter content.
     */
    public void showModelFilter() {
        modelFilterLayout.setVisibility(View.VISIBLE);
        animateLayoutMargin(modelFilterLayout, 1.0f, 0.0f);
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setModelPanelClickListener(OnModelPanelClickListener clickListener) {
        this.modelPanelClickListener = clickListener;
    }

    /**
     * The list is refilled in place, so the object handed to ModelListAdapter in setupModelList
     * stays the same. This method needs the model grid to exist, because modelAdapterWrapper is
     * otherwise null.
     */
    public void setModels(List<ModelEntity.Item> newModels) {
        models.clear();
        models.addAll(newModels);
        modelAdapterWrapper.notifyDataSetChanged();
    }

    /**
     * The reverse of saveFilterState: it pushes the committed fields back into the views and
     * recomputes which optional rows are shown from MarketSettings. Any edits left unconfirmed are
     * overwritten.
     */
    public void restoreFilters() {
        startPriceEt.setText(TextUtils.isEmpty(startPrice) ? "" : startPrice);
        endPriceEt.setText(TextUtils.isEmpty(endPrice) ? "" : endPrice);
        // Only the first service is restored from serviceSelectState. Other services keep whatever
        // isSelect value they currently hold.
        services.get(0).isSelect = serviceSelectState == 1 ? true : false;
        serviceAdapter.notifyDataSetChanged();
        spamLayout.setStatus(spamState == 0);
        videoLayout.setStatus(videoFilter);
        theftLayout.setStatus(theftState == 0);

        //恢复盘割寄卖选中状态
        if (TextUtils.isEmpty(sourceOverride)) {
            updateSendLayout(MarketSettings.getPanggeFlag());
        } else {
            updateSendLayout(sourceOverride);
        }

        //判断是否支持商家寄卖
        if (MarketSettings.getShopSendFlag() != ScreenMetrics.supportedShopSendFlag) {
            shopSendLayout.setVisibility(View.GONE);
            shopSendLayout.setStatus(false);
        } else {
            shopSendLayout.setVisibility(View.VISIBLE);
            shopSendLayout.setStatus(shopSendChecked);
            //是否显示红点
            if (!SharedPrefs.getBoolean4("com.draletia.vvic.shop.send.filter.redpoint")) {
                shopSendLayout.setRedPointVisiable(true);
                SharedPrefs.putBoolean2("com.draletia.vvic.shop.send.filter.redpoint", true);
            } else {
                shopSendLayout.setRedPointVisiable(false);
            }
        }

        //恢复模特筛选的选中状态
        if ("1".equals(MarketSettings.getModelFlag()) && filterType == 2){
            // The side panel is reset to GONE. If no model is committed, every isSelect flag and
            // the shown name are cleared.
            modelFilterLayout.setVisibility(View.GONE);
            if (selectedModel != null) {
                modelNameTv.setText(TextUtils.isEmpty(selectedModel.name) ? "" : selectedModel.name);
            } else {
                for (ModelEntity.Item item : models) {
                    item.isSelect = false;
                }
                modelAdapterWrapper.notifyDataSetChanged();
                modelNameTv.setText("");
            }
        }

        //实力筛选是否显示，1-显示
        if (!"1".equals(MarketSettings.getStrengthFlag())) {
            mStrengthLayout.setVisibility(View.GONE);
        } else {
            mStrengthLayout.setVisibility(View.VISIBLE);
            mStrengthLayout.setStatus(strengthChecked);
        }

        //恢复筛库选中状态
        pendingStockValue = stockValue;
        switch (stockValue) {
            case "0.75":
                stockRadioGroup.check(R.id.rb_75);
                break;
            case "0.90":
                stockRadioGroup.check(R.id.rb_90);
                break;
            default:
                stockRadioGroup.clearCheck();
                pendingStockValue = "";
                stockValue = "";
                break;
        }

    }

    /**
     * True when any committed field differs from its default. The send and shop-send choices count
     * only while their rows are visible, and a spamState or theftState of 1 counts as active.
     */
    public boolean hasActiveFilter() {
        return !TextUtils.isEmpty(startPrice)
                || !TextUtils.isEmpty(endPrice)
                || serviceSelectState != -1
                || extraState != -1
                || otherState != -1
                || spamState != 0
                || videoFilter
                || theftState != 0
                || (sendLayout.getVisibility() == View.VISIBLE && sendChecked)
                || (shopSendLayout.getVisibility() == View.VISIBLE && shopSendChecked)
                || strengthChecked
                || selectedModel != null
                || !TextUtils.isEmpty(stockValue);
    }

    /**
     * Called after saveFilterState, once the user confirms.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Called when modelLayout is tapped. The owner is expected to supply models and call
     * showModelFilter.
     */
    public interface OnModelPanelClickListener {
        void onModelPanelClick();
    }
}
