/*
 * Drives the home page header inside one bound layout: a five-column grid of commonly used
 * categories, a new-user entrance image, an operational banner card and a stock and shipping
 * reminder panel. Views are set up once in the constructor. Each updateData call stores the home
 * data, redraws every section, then fires a network request whose result fills the reminder panel.
 * The category list is shared with its adapter and rewritten in place, and the categories shown
 * are also saved to a cache under a key. Taps open other pages through the router or ARouter and
 * are reported to analytics.
 */
package com.draletia.vvic.activity.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import decoration.SpaceItemDecoration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.module.base.entity.JumpModel;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.HomeCommonCategoryAdapter;
import com.draletia.vvic.adapter.GoodsAdapter;
import com.draletia.vvic.databinding.HeadHomeProBinding;
import com.draletia.vvic.entity.HomeEntity;
import com.draletia.vvic.entity.StallStockRemindEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import app.analytics.AnalyticsTracker;
import app.cache.CommonCategoryCache;
import app.net.request.StallStockRemindRequest;

import java.util.ArrayList;
import java.util.List;

public class HomeHeaderPresenter {
    public Context context;
    public HeadHomeProBinding binding;
    private HomeCommonCategoryAdapter commonCategoryAdapter;
    public GoodsAdapter secondaryAdapter;
    /**
     * The banner chosen by the latest refresh; null when the home data had neither kind of banner.
     */
    public HomeEntity.Operational bannerOperational;
    /**
     * The same list instance the category adapter reads, so it is cleared and refilled rather than
     * replaced.
     */
    private final List<HomeEntity.CommonCategory> commonCategories = new ArrayList<>();
    private HomeEntity homeEntity;
    private String sectionTitle;
    /**
     * The single reminder-tips dialog. It is kept while it is showing and set to null once
     * confirmed, so the next tap builds a new one.
     */
    private Dialog dialog;
    /**
     * Despite its name, this is the category cache: its entries are dropped and rewritten per key
     * on each bind.
     */
    private CommonCategoryCache tracker;

    public HomeHeaderPresenter(Context context, HeadHomeProBinding binding) {
        this.context = context;
        this.binding = binding;
        setupViews();
    }



    /**
     * Static because it uses neither context nor other state. ARouter resolves the route by its
     * path and passes page 0.
     */
    @SensorsDataInstrumented
    private static void openStockManagement(View v) {
        // 库存管理
        ARouter.getInstance()
                .build("/app/StockManagementActivity")
                .withInt("page", 0)
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The flutter page route and contentValue travel in a JumpModel, and PageJumpRouter decides
     * how to open them.
     */
    @SensorsDataInstrumented
    private void openShippingList(View v) {
        // 待发货
        JumpModel jumpModel = new JumpModel();
        jumpModel.page = "vvic_flutter@vvic_shop_shipping_list";
        jumpModel.contentValue = "3";
        PageJumpRouter.jump(context, jumpModel);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void openShippingRefundList(View v) {
        // 待审核退货退款
        JumpModel jumpModel = new JumpModel();
        jumpModel.page = "vvic_flutter@vvic_shop_shipping_refund_list";
        // Both refund entries open the same page and differ only in contentValue: 10 here and 30
        // in the receive case below.
        jumpModel.contentValue = String.valueOf(10);
        PageJumpRouter.jump(context, jumpModel);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void openReceiveRefundList(View v) {
        // 待收货退货退款
        JumpModel jumpModel = new JumpModel();
        jumpModel.page = "vvic_flutter@vvic_shop_shipping_refund_list";
        jumpModel.contentValue = String.valueOf(30);
        PageJumpRouter.jump(context, jumpModel);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onOperationalClick(HomeEntity.Operational data, String page, String minerixSegments, View v) {
        // Navigation happens first, so it runs even when the event data used for tracking below is
        // missing.
        PageJumpRouter.jump(context, data.jumpModel);
        HomeEntity.Operational.EventData ed = data.eventData;
        if (ed != null) {
            // The click value is passed as both key and value, together with the segments built in
            // bindBanner.
            MinerixTracking.trackClickWithIndexAndSegment(context, page, ed.clickValue, ed.clickValue, null, minerixSegments);
        }
        if (data.sensorData != null) {
            AnalyticsTracker.trackEvent(data.sensorData.clickData);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setupViews() {
        tracker = new CommonCategoryCache(context);
        // Vertical scrolling is disabled so the grid sizes to its content and scrolls with the
        // surrounding header instead of on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.recyclerView.setLayoutManager(layoutManager);
        // Puts an 8 dp gap between cells, converted to pixels for this device.
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(context, 8.0F)));
        commonCategoryAdapter = new HomeCommonCategoryAdapter(context, commonCategories);
        binding.recyclerView.setAdapter(commonCategoryAdapter);
    }

    private void bindCategories(String marketId, List<HomeEntity.CommonCategory> categories) {
        // The old cache entries for this key are deleted even when the new list is empty, so an
        // empty response also clears the cache.
        tracker.deleteByMarketId(marketId);
        commonCategories.clear();
        if (EmptyCheckUtils.isListNotEmpty(categories)) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            commonCategories.addAll(categories);
            tracker.saveCategories(categories, marketId);
        } else {
            // The whole category section is hidden rather than showing an empty grid.
            binding.contentLayout.setVisibility(View.GONE);
        }
        // Needed in both branches because the shared list was cleared either way.
        commonCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Precondition: homeEntity is set; updateData stores it just before calling here.
     */
    private void refreshViews() {
        // sectionTitle is the value used as the cache key for the categories.
        bindCategories(sectionTitle, homeEntity.commonlyusedCateList);
        bindNewUserEntrance(homeEntity.newUserTopicEntrance);
        // Reset first so that a banner from an earlier refresh is not kept when the new data has
        // none. When both banners exist, the stock banner wins over the general operational one.
        bannerOperational = null;
        if (homeEntity.goodsInStockBanner != null) {
            bannerOperational = homeEntity.goodsInStockBanner;
        } else if (homeEntity.operational != null) {
            bannerOperational = homeEntity.operational;
        }
        bindBanner(bannerOperational);
        // Each refresh also refetches the reminder panel, so it is requested once per updateData.
        loadStockRemind();
    }

    private void bindNewUserEntrance(HomeEntity.NewUserTopicEntranceBean data) {
        if (data != null) {
            binding.headerBackground.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadUrl(context, data.imgUrl).into(binding.headerBackground);
            // The entrance data is attached to the view as a tag under that id, so it can be read
            // back from the view later.
            binding.headerBackground.setTag(R.id.iv_new_user_zone, data);
            if (data.sensorData != null) {
                // Exposure is reported each time the entrance is bound, which means on every
                // refresh that carries it.
                AnalyticsTracker.trackItemExposure("", data.sensorData.exposureData);
            }
        } else {
            binding.headerBackground.setVisibility(View.GONE);
        }
    }

    private void bindStockRemind(StallStockRemindEntity data) {
        if (data != null) {
            // The panel appears only if the shop or shipping reminder has data. Vvic reminders
            // alone leave it hidden, because their sub-layout sits inside it.
            if ((data.shopRemind != null && data.shopRemind.hasData())
                    || (data.shopShipRemind != null && data.shopShipRemind.hasData())) {
                binding.proHeaderBinding.stockRemindLayout.setVisibility(View.VISIBLE);
                if (data.shopShipRemind != null && data.shopShipRemind.hasData()) {
                    binding.proHeaderBinding.shipRemindLayout.setVisibility(View.VISIBLE);
                    binding.proHeaderBinding.waitDeliverItem.setName(data.shopShipRemind.getWaitDeliverNum());
                    binding.proHeaderBinding.waitAuditRefundItem.setName(data.shopShipRemind.getWaitAuditRefundNum());
                    binding.proHeaderBinding.waitReceiveRefundItem.setName(data.shopShipRemind.getWaitReceiveRefundNum());
                } else {
                    binding.proHeaderBinding.shipRemindLayout.setVisibility(View.GONE);
                }
                if (data.vvicRemind != null && data.vvicRemind.hasData()) {
                    binding.proHeaderBinding.vvicRemindLayout.setVisibility(View.VISIBLE);
                    setRemindCount(binding.proHeaderBinding.tvExpiredNum, data.vvicRemind.getExpiredNum());
                    setRemindCount(binding.proHeaderBinding.tvAdventNum, data.vvicRemind.getAdventNum());
                    setRemindCount(binding.proHeaderBinding.tvGoodsInStockNum, data.vvicRemind.getGoodsInStockNum());
                } else {
                    binding.proHeaderBinding.vvicRemindLayout.setVisibility(View.GONE);
                }
            } else {
                binding.proHeaderBinding.stockRemindLayout.setVisibility(View.GONE);
            }
            // Listeners are attached whenever data arrived, even when the panel is hidden, and
            // each bind simply replaces them.
            binding.proHeaderBinding.stockManagementEntry.setOnClickListener(HomeHeaderPresenter::openStockManagement);
            binding.proHeaderBinding.waitDeliverItem.getRoot().setOnClickListener(this::openShippingList);
            binding.proHeaderBinding.waitAuditRefundItem.getRoot().setOnClickListener(this::openShippingRefundList);
            binding.proHeaderBinding.waitReceiveRefundItem.getRoot().setOnClickListener(this::openReceiveRefundList);
            binding.proHeaderBinding.ivRemindTips.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    String title = context.getString(R.string.str_stock_goods_remind_tips);
                    // The listener captures this call's data, so the dialog shows the description
                    // from the latest response that was bound.
                    showConfirmDialog(title, data.remindDescription);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            binding.proHeaderBinding.tvShopName.setText(data.shopName);
        } else {
            binding.proHeaderBinding.stockRemindLayout.setVisibility(View.GONE);
        }
    }

    private static synchronized void setRemindCount(TextView textView, String count) {
        // A "-" count is shown as it is. Any other count, such as "3", becomes "3" plus the unit
        // suffix, with the number highlighted in the accent colour.
        if (!"-".equals(count)) {
            StringUtils.setHighlightTextStyled(textView, count + "件", count, Color.parseColor("#F8406E"), 1, 1.2f, true);
        } else {
            textView.setText(count);
        }
    }

    private void showConfirmDialog(String title, String content) {
        // A dialog already on screen is reused, and only its texts and button are updated;
        // otherwise a new bottom dialog 294 dp high is built.
        if (dialog == null || !dialog.isShowing()) {
            BottomDialogBuilder dialogBuilder = new BottomDialogBuilder();
            dialog = dialogBuilder.createBottomDialogWithHeight(context,
                    R.layout.common_bottom_dialog_simple_text,
                    DensityUtils.dp2px(context, 294.0F), true, true
            );
        }
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(content);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Clearing the field after dismissing is what makes the next showConfirmDialog
                // build a new dialog.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void bindBanner(HomeEntity.Operational operational) {
        // A missing or empty image URL hides the card, so no exposure is reported and no click
        // listener is set.
        if (operational == null || TextUtils.isEmpty(operational.imageUrl)) {
            binding.cardContainer.setVisibility(View.GONE);
        } else {
            binding.cardContainer.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadUrl(context, operational.imageUrl)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                    .into(binding.headerIcon);
            // Segments stay empty when jumpModel or contentValue is missing. A contentValue of "5"
            // gives MinerixSegments.build("contentValue=5").
            String minerixSegments = "";
            String contentValue = operational.jumpModel != null ? operational.jumpModel.contentValue : "";
            if (!TextUtils.isEmpty(contentValue)) {
                minerixSegments = MinerixSegments.build("contentValue=" + contentValue);
            }
            HomeEntity.Operational.EventData ed = operational.eventData;
            if (ed != null) {
                // Exposure is reported every time the banner is bound, under the "home" page.
                ListExposureReporter.trackExposureWithIndexAndSegment(context,
                        "home", ed.exposureKey, ed.exposureValue,
                        null, minerixSegments);
            }
            if (operational.sensorData != null) {
                AnalyticsTracker.trackEvent(operational.sensorData.exposureData);
            }
            // Effectively-final copy for the lambda, because minerixSegments is reassigned above.
            String finalMinerixSegments = minerixSegments;
            binding.cardContainer.setOnClickListener(
                    v -> onOperationalClick(operational, "home", finalMinerixSegments, v)
            );

        }
    }

    public void loadStockRemind() {
        // Failure is handled like empty data: bindStockRemind(null) hides the panel.
        new StallStockRemindRequest(null, new ResultCallback<StallStockRemindEntity>() {
            @Override
            public void onError(ApiError2 e) {
                bindStockRemind(null);
            }

            @Override
            public void onSuccess(StallStockRemindEntity data) {
                bindStockRemind(data);
            }
        }, null).execute();
    }



    /**
     * The entry point for new data. It must get a non-null homeEntity, since every section reads
     * from it.
     */
    public void updateData(HomeEntity homeEntity, String sectionTitle) {
        this.homeEntity = homeEntity;
        this.sectionTitle = sectionTitle;
        refreshViews();
    }
}
