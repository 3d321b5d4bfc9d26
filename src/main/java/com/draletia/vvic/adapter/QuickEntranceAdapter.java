/*
 * Feeds the home quick-entrance grid. Each entry's type picks one of three row layouts: a standard
 * icon entry, a growth-secrets card or a growth-advanced card. Standard rows show a name, an icon,
 * an optional tip image or tip text, a red dot and a Lottie badge. They store their position as a
 * tag so the click handler can look the entry up, route by type to a screen, a tab switch or
 * login, and record analytics. Growth cards show a dot per guide until FirstMarkManager has its
 * tag marked; their clicks open a web page, mark the guide, request a rebind of position 0 and
 * send a growth_guidance_click event.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.module.base.eventbus.IndexEvent;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.lorlavik.module.base.manager.FirstMarkManager;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.CategoryActivity;
import com.draletia.vvic.activity.home.QuickEntranceController;
import com.draletia.vvic.activity.modelzone.ModelChannelActivity;
import com.draletia.vvic.databinding.DiscountTagBase;
import com.draletia.vvic.databinding.HomeQuickEntranceItemBinding;
import com.draletia.vvic.databinding.ItemHomeGrowthAdvancedBinding;
import com.draletia.vvic.entity.HomeEntity;
import com.draletia.vvic.entity.QuickEntranceTipsEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.activity.home.HomeFragment;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.utils.RedDotManager;

import de.greenrobot.event.EventBus;

import java.util.List;

import app.prefs.SharedPrefs;
import app.analytics.AnalyticsTracker;

/**
 * @Description Sensors:首页 - 快速入口
 */

public class QuickEntranceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Intent extra key under which the trace id reaches CategoryActivity.
     */
    private static final String TRACE_ID_KEY = "get_trace_id_key";
    private final Context context;
    /**
     * Null until setTraceId is called; it is forwarded only in the category intent.
     */
    private String traceId;
    /**
     * Held by reference and read at both bind and click time, so it must be non-null, and changes
     * to it need a notify call to show.
     */
    private final List<HomeEntity.QuickEntrance> entrances;
    /**
     * View types returned by getItemViewType; 0 is the standard entrance row.
     */
    private static final int TYPE_GROWTH_SECRETS  = 1;
    private static final int TYPE_GROWTH_ADVANCED  = 2;

    public QuickEntranceAdapter(Context context, List<HomeEntity.QuickEntrance> entrances) {
        this.context = context;
        this.entrances =  entrances;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so a null list throws.
        return entrances.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the entry type to a view type: TYPE_LARGE becomes 1, TYPE_SMALL becomes 2, and any
        // other type falls through to 0, the standard entrance layout.
        int type = entrances.get(position).type;
        if (type == QuickEntranceController.TYPE_LARGE) {
            return TYPE_GROWTH_SECRETS;
        } else if (type == QuickEntranceController.TYPE_SMALL) {
            return TYPE_GROWTH_ADVANCED;
        } else
            return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeEntity.QuickEntrance entrance = entrances.get(position);
        // Stored on every row; the standard row's click handler parses it back to find the entry.
        holder.itemView.setTag(R.id.tag_position_key, position);
        if (holder instanceof QuickEntranceViewHolder) {
            QuickEntranceViewHolder quickEntranceViewHolder = (QuickEntranceViewHolder) holder;
            quickEntranceViewHolder.binding.tvName.setText(entrance.description);
            // Type 7 replaces the server description with a fixed string resource.
            if (entrance.type == 7) {
                quickEntranceViewHolder.binding.tvName.setText(R.string.strength_quality);
            }
            // The red dot shows only for type 8 while RedDotManager reports one for it. An
            // exposure event is sent on every such bind, so each rebind sends it again.
            if (entrance.type == 8 && RedDotManager.hasRedDot(context, 8)) {
                quickEntranceViewHolder.binding.redPoint.setVisibility(View.VISIBLE);
                ListExposureReporter.trackExposure(context, "home", "e_redpoint", "model_redpoint");
            } else {
                quickEntranceViewHolder.binding.redPoint.setVisibility(View.GONE);
            }

            // A ".gif" suffix selects Glide's GIF decoder. Empty, null or other URLs go through
            // the plain load, with the same placeholder shown while loading and on error.
            if (!TextUtils.isEmpty(entrance.img) && entrance.img.endsWith(".gif")) {
                Glide.with(context).asGif().load(entrance.img)
                     .placeholder(R.drawable.ic_home_entrance_placeholder)
                     .error(R.drawable.ic_home_entrance_placeholder)
                     .into(quickEntranceViewHolder.binding.ivIcon);
            } else {
                Glide.with(context).load(entrance.img)
                     .placeholder(R.drawable.ic_home_entrance_placeholder)
                     .error(R.drawable.ic_home_entrance_placeholder)
                     .into(quickEntranceViewHolder.binding.ivIcon);
            }

            // showTipIcon picks the corner decoration: 1 shows an image, 2 shows text, and any
            // other value hides both.
            if (entrance.showTipIcon == 1) { // display tip icon
                quickEntranceViewHolder.binding.ivTipIcon.setVisibility(View.VISIBLE);
                quickEntranceViewHolder.binding.tvTip.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(entrance.iconTipsUrl) && entrance.iconTipsUrl
                        .endsWith(".gif")) {
                    Glide.with(context).asGif().load(entrance.iconTipsUrl)
                         .into(quickEntranceViewHolder.binding.ivTipIcon);
                } else {
                    // Non-GIF tip images, including an empty URL, go through ImageLoader, which
                    // uses one loading drawable as both placeholder and error image.
                    ImageLoader.getInstance().loadUrlWithPlaceholders(context,
                            entrance.iconTipsUrl, R.drawable.home_quick_entrance_loading,
                            R.drawable.home_quick_entrance_loading)
                               .into(quickEntranceViewHolder.binding.ivTipIcon);
                }
            }
            else if (entrance.showTipIcon == 2){ // display tip word
                quickEntranceViewHolder.binding.ivTipIcon.setVisibility(View.GONE);
                // In text mode an empty tip string also hides the text view, so the row shows no
                // decoration.
                if (!TextUtils.isEmpty(entrance.iconTipStr)) {
                    quickEntranceViewHolder.binding.tvTip.setVisibility(View.VISIBLE);
                    quickEntranceViewHolder.binding.tvTip.setText(entrance.iconTipStr);
                }else {
                    quickEntranceViewHolder.binding.tvTip.setVisibility(View.GONE);
                }
            }else { // display neither icon nor word
                quickEntranceViewHolder.binding.ivTipIcon.setVisibility(View.GONE);
                quickEntranceViewHolder.binding.tvTip.setVisibility(View.GONE);
            }

            // jsonFile only switches the badge on or off; the animation loaded is always the same
            // bundled asset. INVISIBLE keeps the badge's space in the layout.
            if (TextUtils.isEmpty(entrance.jsonFile)) {
                ((QuickEntranceViewHolder) holder).binding.lottieIcon.setVisibility(View.INVISIBLE);
            } else {
                ((QuickEntranceViewHolder) holder).binding.lottieIcon
                        .setAnimation("lottie/icon_home_model.json");
                ((QuickEntranceViewHolder) holder).binding.lottieIcon.setVisibility((View.VISIBLE));
            }

        } else if (holder instanceof GrowthSecretsViewHolder){
            final GrowthSecretsViewHolder secretsHolder = (GrowthSecretsViewHolder) holder;

            // Each guide dot stays visible until its tag (the shared study prefix plus a suffix)
            // is marked; the matching click handler marks it.
            boolean imageSearchVisible = FirstMarkManager.getInstance().isNotMarked(QuickEntranceController.NEW_USER_STUDY_TAG + "imageSearch");
            secretsHolder.binding.imageSearchDot.setVisibility(imageSearchVisible ? View.VISIBLE : View.GONE);
            boolean allocationVisible = FirstMarkManager.getInstance().isNotMarked(QuickEntranceController.NEW_USER_STUDY_TAG + "distribution");
            secretsHolder.binding.distributionDot.setVisibility(allocationVisible ? View.VISIBLE : View.GONE);
            boolean orderVisible = FirstMarkManager.getInstance().isNotMarked(QuickEntranceController.NEW_USER_STUDY_TAG + "order");
            secretsHolder.binding.orderDot.setVisibility(orderVisible ? View.VISIBLE : View.GONE);

            // Glide's asGif plays the bundled drawable as an animation.
            Glide.with(context).asGif().load(R.drawable.ic_home_growth_secrets).into(secretsHolder.binding.ivGrowth);

            // Listeners are reassigned on every bind; the references to instance methods capture
            // this adapter.
            secretsHolder.binding.ivGrowth.setOnClickListener(QuickEntranceAdapter::onGrowthHomeClick);
            secretsHolder.binding.imageSearchLayout.setOnClickListener(this::onImageSearchGuideClick);
            secretsHolder.binding.distributionLayout.setOnClickListener(this::onDistributionGuideClick);
            secretsHolder.binding.orderLayout.setOnClickListener(this::onOrderGuideClick);

        } else if (holder instanceof GrowthAdvancedViewHolder) {
            final GrowthAdvancedViewHolder advancedHolder = (GrowthAdvancedViewHolder) holder;

            // A single dot covers the advanced entry and clears once its "advanced" tag is marked.
            boolean zeroRatio = FirstMarkManager.getInstance().isNotMarked(QuickEntranceController.NEW_USER_STUDY_TAG + "advanced");
            advancedHolder.binding.advancedDot.setVisibility(zeroRatio ? View.VISIBLE : View.GONE);

            Glide.with(context).asGif().load(R.drawable.ic_home_growth_advanced).into(advancedHolder.binding.ivGrowth);

            // Both growth-image clicks use static handlers, since they touch no adapter state.
            advancedHolder.binding.ivGrowth.setOnClickListener(QuickEntranceAdapter::onGrowthTab2Click);
            advancedHolder.binding.advancedLayout.setOnClickListener(this::onAdvancedGrowthClick);
            advancedHolder.binding.focusShopLayout.setOnClickListener(this::onFocusShopClick);
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The branches mirror getItemViewType. Any unknown view type gets the standard entrance
        // layout and QuickEntranceViewHolder, whose constructor wires the row click.
        if (viewType == TYPE_GROWTH_SECRETS) {
            DiscountTagBase binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_home_growth_secrets, parent, false);
            return new GrowthSecretsViewHolder(binding);
        } else if (viewType == TYPE_GROWTH_ADVANCED) {
            ItemHomeGrowthAdvancedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_home_growth_advanced, parent, false);
            return new GrowthAdvancedViewHolder(binding);
        } else {
            HomeQuickEntranceItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_quick_entrance_item, parent, false);
            return new QuickEntranceViewHolder(binding);
        }
    }

    /**
     * 处理点击事件
     */
    private void onEntranceClick(HomeEntity.QuickEntrance entrance, int position) {
        // Types without a case open nothing, but they still reach the sensor-data tracking after
        // the switch.
        switch (entrance.type) {
            case 2://排行榜
                ARouter.getInstance().build("/app/VVICFlutterActivity")
                        .withString("flutterRoutePath", "vvic_ranking_list")
                       .navigation();

                MinerixTracking.trackClickInSection(context, "home", "c_fast_rank", "");
                AnalyticsUtils.onEvent(context, "home_click", "click_area", "fast_rank");
                // An extra event keyed with HomeFragment.abTest is sent only when that value is
                // non-empty; the same pattern repeats in other cases.
                if (!TextUtils.isEmpty(HomeFragment.abTest)) {
                    AnalyticsUtils.onEvent(context, "home_click", "click_area_" + HomeFragment.abTest, "fast_rank");
                }
                break;
            case 1://新款
                // The tab switch to index 5 is posted first, and IndexEvent(1) follows through
                // postNewItemEvent.
                TabSwitchEvent tabSwitchEvent = new TabSwitchEvent();
                tabSwitchEvent.tabIndex = 5;
                EventBus.getDefault().post(tabSwitchEvent);

                // A no-argument Handler uses the looper of the thread handling the click and runs
                // the post 300 ms after the tab switch event.
                new Handler().postDelayed(QuickEntranceAdapter::postNewItemEvent, 300);

                MinerixTracking.trackClickInSection(context, "home", "c_fast_newitem", "");
                AnalyticsUtils.onEvent(context, "home_click", "click_area", "fast_newitem");
                if (!TextUtils.isEmpty(HomeFragment.abTest)) {
                    AnalyticsUtils.onEvent(context, "home_click", "click_area_" + HomeFragment.abTest, "fast_newitem");
                }
                break;
            case 4://分类
                Intent intent = new Intent(context, CategoryActivity.class);
                // The extra is null if setTraceId was never called.
                intent.putExtra(TRACE_ID_KEY, traceId);
                context.startActivity(intent);
                MinerixTracking.trackClickInSection(context, "home", "c_fast_cateitem", "");
                AnalyticsUtils.onEvent(context, "home_click", "click_area", "fast_cateitem");
                if (!TextUtils.isEmpty(HomeFragment.abTest)) {
                    AnalyticsUtils.onEvent(context, "home_click", "click_area_" + HomeFragment.abTest, "fast_cateitem");
                }
                break;
            case 7: //实力质检
                ARouter.getInstance().build("/app/StrengthQualityActivity").navigation();
                MinerixTracking.trackClickInSection(context, "home", "c_fast_slzz", "");
                break;
            case 9: //收藏
                ARouter.getInstance().build("/app/CollectionActivity").navigation();
                MinerixTracking.trackClickInSection(context, "home", "c_fast_favitem", "");
                break;
            case 3: //关注
                // Logged-in users get the follow handling, then a tab switch followed 300 ms later
                // by IndexEvent(2). Everyone else is sent to one-key login, with no tracking here.
                if(AccountManager.getInstance().hasToken()) { //login
                    onFollowClick(entrance);
                    TabSwitchEvent tabSwitch = new TabSwitchEvent();
                    tabSwitch.tabIndex = 5;
                    EventBus.getDefault().post(tabSwitch);

                    new Handler().postDelayed(QuickEntranceAdapter::postFollowEvent, 300);
                } else {//非登录
                    OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                }
                break;
            case 5: //我要代发
                ARouter.getInstance().build("/app/UploadHistoryActivity").navigation();
                MinerixTracking.trackClickInSection(context, "home", "c_fast_upload", "");
                break;
            case 8: //模特
                context.startActivity(new Intent(context, ModelChannelActivity.class));
                MinerixTracking.trackClickInSection(context, "home", "c_fast_model", "");
                break;
            case 11: // 直播/选款
                ARouter.getInstance().build("/app/LiveResourceActivity").navigation();
                MinerixTracking.trackClickInSection(context, "home", "c_zbhy", "");
                break;
            case 13: // Jump Model
                // jump runs before the null check; only the tracking is skipped when jumpModel is
                // null.
                PageJumpRouter.jump(context, entrance.jumpModel);
                if (entrance.jumpModel != null) {
                    // The reported index is 1-based: position 0 is sent as "1".
                    AnalyticsTracker.trackIconClick(SensorsDataAPI.sharedInstance().getLastScreenUrl(), entrance.jumpModel.page, String.valueOf(position + 1));

                    final String title = entrance.jumpModel.page;
                    final String desc = null;

                    MinerixTracking.trackClickAtLocation(context, "home", "jingang_area", title, desc, "");
                }
                break;
        }

        // Runs for every type after the type-specific action, whenever the entry carries sensor
        // data.
        SensorEventDataEntity sensorData = entrance.sensorData;
        if (sensorData != null) {
            AnalyticsTracker.trackEvent(sensorData.clickData);
        }
    }

    /**
     * Clears the entry's tip text and redraws the whole list, then copies the cleared tip into the
     * stored tips JSON so the cleared state persists. For example, if a clicked follow entry has
     * tip "3 new", its tip becomes "" on screen and in the first stored entry of the same type,
     * and the JSON is written back.
     */
    private void onFollowClick(HomeEntity.QuickEntrance entrance){
        entrance.iconTipStr = "";
        notifyDataSetChanged();
        MinerixTracking.trackClickInSection(context, "home", "c_fast_follow", "");
        AnalyticsUtils.onEvent(context, "home_click", "click_area", "fast_follow");
        if (!TextUtils.isEmpty(HomeFragment.abTest)) {
            AnalyticsUtils.onEvent(context, "home_click", "click_area_" + HomeFragment.abTest, "fast_follow");
        }
        final String focusTip = SharedPrefs.getString4("com.draletia.vvic.home.focus.new.tips.content");
        if (!TextUtils.isEmpty(focusTip)){
            // If the stored string parses to null or to an empty list, nothing is written back.
            QuickEntranceTipsEntity quickEntranceTipsEntity = JSON.parseObject(focusTip, QuickEntranceTipsEntity.class);
            if (quickEntranceTipsEntity != null
                    && EmptyCheckUtils.isListNotEmpty(quickEntranceTipsEntity.quickEntranceList)
            ) {

                // Only the first stored entry with a matching type is updated.
                for (HomeEntity.QuickEntrance quickEntrance : quickEntranceTipsEntity.quickEntranceList) {
                    if (quickEntrance.type == entrance.type){
                        quickEntrance.iconTipStr = entrance.iconTipStr;
                        break;
                    }
                }
                SharedPrefs.putString2("com.draletia.vvic.home.focus.new.tips.content", JSON.toJSONString(quickEntranceTipsEntity));
            }
        }
    }

    /**
     * 新款
     */
    private static void postNewItemEvent() {
        // Posted with a 300 ms delay by the new-item click, after its tab switch.
        EventBus.getDefault().post(new IndexEvent(1));
    }

    /**
     * 关注
     */
    private static void postFollowEvent() {
        // Posted with a 300 ms delay by the logged-in follow click, after its tab switch.
        EventBus.getDefault().post(new IndexEvent(2));
    }

    /**
     * 升级版新手任务 主页面入口点击时
     */
    @SensorsDataInstrumented
    private static void onGrowthHomeClick(View v) {
        // Opens the growth web page with the title bar hidden and reports guidance_type 6. It
        // marks no tag, so no dot changes.
        ARouter.getInstance()
                .build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", "https://app-h5.market.example/growth/index/v2")
                .withBoolean("mHideTitleBar", true)
               .navigation();
        // 入口点击 1
        JSONObject properties = new JSONObject();
        properties.put("eventName", "growth_guidance_click");
        properties.put("page_attr", "home");
        properties.put("action_type", "1");
        properties.put("guidance_type", "6");
        AnalyticsTracker.trackEvent(properties);
        // Each click handler ends by passing the clicked view to the Sensors auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 点击以图搜款
     */
    @SensorsDataInstrumented
    private void onImageSearchGuideClick(View v) {
        // Guide clicks follow one order: open the page, mark the tag, request a rebind of position
        // 0, then report the event. A growth-secrets holder rebound there re-reads the marks and
        // hides this dot. guidance_type is 1 here.
        ARouter.getInstance()
                .build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", "https://app-h5.market.example/growth/guide/v2?type=1")
                .withBoolean("mHideTitleBar", true)
               .navigation();
        FirstMarkManager.getInstance().markTag(QuickEntranceController.NEW_USER_STUDY_TAG + "imageSearch");
        notifyItemChanged(0);
        JSONObject properties = new JSONObject();
        properties.put("eventName", "growth_guidance_click");
        properties.put("page_attr", "home");
        properties.put("action_type", "1");
        properties.put("guidance_type", "1");
        AnalyticsTracker.trackEvent(properties);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 点击自我分销
     */
    @SensorsDataInstrumented
    private void onDistributionGuideClick(View v) {
        // Same sequence for the distribution guide, marking the "distribution" tag and reporting
        // guidance_type 2.
        ARouter.getInstance()
                .build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", "https://app-h5.market.example/growth/guide/v2?type=2")
                .withBoolean("mHideTitleBar", true)
                .navigation();
        FirstMarkManager.getInstance().markTag(QuickEntranceController.NEW_USER_STUDY_TAG + "distribution");
        notifyItemChanged(0);
        JSONObject properties = new JSONObject();
        properties.put("eventName", "growth_guidance_click");
        properties.put("page_attr", "home");
        properties.put("action_type", "1");
        properties.put("guidance_type", "2");
        AnalyticsTracker.trackEvent(properties);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 点击我的订单
     */
    @SensorsDataInstrumented
    private void onOrderGuideClick(View v) {
        // Same sequence for the order guide, marking the "order" tag and reporting guidance_type
        // 3.
        ARouter.getInstance()
                .build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", "https://app-h5.market.example/growth/guide/v2?type=3")
                .withBoolean("mHideTitleBar", true)
                .navigation();
        FirstMarkManager.getInstance().markTag(QuickEntranceController.NEW_USER_STUDY_TAG + "order");
        notifyItemChanged(0);
        JSONObject properties = new JSONObject();
        properties.put("eventName", "growth_guidance_click");
        properties.put("page_attr", "home");
        properties.put("action_type", "1");
        properties.put("guidance_type", "3");
        AnalyticsTracker.trackEvent(properties);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 升级版新手任务 主页面入口点击时
     */
    @SensorsDataInstrumented
    private static void onGrowthTab2Click(View v) {
        // Opens the same page as the advanced-task click but marks nothing and reports
        // guidance_type 7.
        ARouter.getInstance()
               .build("/app/CommonWebViewActivity")
               .withString("mLinkUrl", "https://app-h5.market.example/growth/index/v2?tab=2")
               .withBoolean("mHideTitleBar", true)
                .navigation();
        // 入口点击 1
        JSONObject properties = new JSONObject();
        properties.put("eventName", "growth_guidance_click");
        properties.put("page_attr", "home");
        properties.put("action_type", "1");
        properties.put("guidance_type", "7");
        AnalyticsTracker.trackEvent(properties);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 升级版新手任务 进阶任务点击
     */
    @SensorsDataInstrumented
    private void onAdvancedGrowthClick(View v) {
        // Marks the "advanced" tag, which clears advancedDot at the next bind, and reports
        // guidance_type 4.
        ARouter.getInstance()
               .build("/app/CommonWebViewActivity")
               .withString("mLinkUrl", "https://app-h5.market.example/growth/index/v2?tab=2")
               .withBoolean("mHideTitleBar", true)
                .navigation();
        FirstMarkManager.getInstance().markTag(QuickEntranceController.NEW_USER_STUDY_TAG + "advanced");
        notifyItemChanged(0);
        JSONObject properties = new JSONObject();
        properties.put("eventName", "growth_guidance_click");
        properties.put("page_attr", "home");
        properties.put("action_type", "1");
        properties.put("guidance_type", "4");
        AnalyticsTracker.trackEvent(properties);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 升级版新手任务 关注店铺点击
     */
    @SensorsDataInstrumented
    private void onFocusShopClick(View v) {
        // Marks no tag, so the rebind of position 0 leaves every dot as it was; it reports
        // guidance_type 5.
        ARouter.getInstance()
                .build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", "https://app-h5.market.example/recommendFocusShop?hideJump=1")
                .withBoolean("mHideTitleBar", true)
                .navigation();
        notifyItemChanged(0);
        JSONObject properties = new JSONObject();
        properties.put("eventName", "growth_guidance_click");
        properties.put("page_attr", "home");
        properties.put("action_type", "1");
        properties.put("guidance_type", "5");
        AnalyticsTracker.trackEvent(properties);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The row click is wired once in the constructor, and the clicked entry is found at click time
     * from the position tag.
     */
    class QuickEntranceViewHolder extends RecyclerView.ViewHolder {
        HomeQuickEntranceItemBinding binding;

        public QuickEntranceViewHolder(HomeQuickEntranceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this::onItemClick);
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            Object posObj = v.getTag(R.id.tag_position_key);
            // The tag holds the Integer position from the latest bind, so toString and parseInt
            // round-trip it.
            final int position = Integer.parseInt(posObj.toString());
            HomeEntity.QuickEntrance entrance = entrances.get(position);
            // The red-dot click is reported before routing, using the same condition as the bind.
            if (entrance.type == 8 && RedDotManager.hasRedDot(context, 8)) {
                MinerixTracking.trackClickInSection(context, "home", "c_redpoint", "model_redpoint");
            }
            onEntranceClick(entrance, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the three guide dots, their layouts and the
     * growth image.
     */
    class GrowthSecretsViewHolder extends RecyclerView.ViewHolder {
        DiscountTagBase binding;

        public GrowthSecretsViewHolder(@NonNull DiscountTagBase itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

    }

    /**
     * Keeps the binding so onBindViewHolder can reach the advanced dot, both clickable layouts and
     * the growth image.
     */
    class GrowthAdvancedViewHolder extends RecyclerView.ViewHolder {
        ItemHomeGrowthAdvancedBinding binding;

        public GrowthAdvancedViewHolder(@NonNull ItemHomeGrowthAdvancedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
