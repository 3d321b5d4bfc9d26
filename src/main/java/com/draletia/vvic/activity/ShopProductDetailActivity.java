/*
 * Shows one product's statistics in the shop center, using a product JSON passed in through the
 * route. initView injects the route arguments, binds the views and parses the JSON into item.
 * initTitleBar sets the title and member badge, and initData wires the clicks, fills the product
 * header and the stats for the default today period, and starts MemberCardHelper. The period tabs
 * (1 today, 2 yesterday, 3 month) drive both the tab styling and which set of item fields
 * refreshStats shows. When the member card arrives, a non-member shop sees a blur overlay with a
 * purchase entry, and the title badge is recomputed.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.realtimeblurview.RealtimeBlurView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ShopMemberCardInfoEntity;
import com.draletia.vvic.entity.ShopProductManageEntity;
import com.draletia.vvic.helper.MemberCardHelper;
import app.analytics.AnalyticsTracker;
import bi.BiPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：商家中心-宝贝列表-宝贝详情
 *
 */
@BiPage(biPageName = "shop_itemData_details")
@Route(path = "/app/ShopProductDetailActivity")
public class ShopProductDetailActivity extends AppModuleActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private ImageView productImage;
    private TextView artNo;
    private TextView uploadTime;
    private TextView collectionCount;
    private TextView uploadCount;
    private TextView salesCount;
    private TextView favoriteNum;
    private TextView browseNum;
    private TextView uploadNum;
    private TextView salesNum;
    private TextView uploadClientNum;
    private RelativeLayout favoriteLayout;
    private RelativeLayout browseRecordLayout;
    private RelativeLayout uploadRecordLayout;
    private RelativeLayout saleRecordLayout;

    private LinearLayout tipsLayout;

    /**
     * 标识今天tab
     */
    public static final int TAB_TODAY = 1;

    /**
     * 标识昨天tab
     */
    public static final int TAB_YESTERDAY = 2;

    /**
     * 标识本月tab
     */
    public static final int TAB_MONTH = 3;

    /**
     * 数据类型：1表示今日数据，以此类推
     */
    private int period = TAB_TODAY;

    /**
     * 数据栏目
     */
    private List<RelativeLayout> periodLayouts = new ArrayList<>();

    /**
     * 时间类型
     */
    private List<TextView> periodTexts = new ArrayList<>();

    /**
     * 宝贝信息
     */
    private ShopProductManageEntity.Item item;

    /**
     * Product row passed in by the route and parsed once in initView into item. When that leaves
     * item null, the bind and refresh methods return without filling anything.
     */
    @Autowired(name = "mProductJson")
    String productJson;
    @Autowired(name = "mShopId")
    long shopId;
    @Autowired(name = "isMemberShop")
    int memberShopFlag;

    /**
     * Together with dfMode: when neither is 1, refreshStats hides the sales record row.
     */
    @Autowired(name = "panggeFlag")
    int panggeMode;
    @Autowired(name = "isDf")
    int dfMode;

    /**
     * Kept in the same order as periodLayouts and periodTexts (today, yesterday, month), so the
     * list index equals period minus one.
     */
    private List<View> periodIndicators = new ArrayList<>();

    private RealtimeBlurView blurView;
    private ConstraintLayout memberTips;
    private ImageView buyMemberView;
    private View memberTipsInfo;
    /**
     * Loads the member card info and hands it to the listener set in initData.
     */
    private MemberCardHelper memberCardHelper;

    /**
     * 更新数据时间类型的样式
     */
    private void updatePeriodViews() {
        int scColor = ContextCompat.getColor(this, R.color.color_shop_center_blue);
        int normalColor = Color.parseColor("#1E1E1E");
        // The loop counts from 1 because period values start at 1. With period 2, the yesterday
        // indicator becomes visible and its label blue, while the today and month labels turn
        // #1E1E1E and lose their indicators.
        for (int i = 1; i <= periodIndicators.size(); i++) {
            if (period != i) {
                periodIndicators.get(i - 1).setVisibility(View.GONE);
                periodTexts.get(i - 1).setTextColor(normalColor);
            } else {
                periodIndicators.get(i - 1).setVisibility(View.VISIBLE);
                periodTexts.get(i - 1).setTextColor(scColor);
            }
        }
    }

    /**
     * 选择当前数据时间类型
     *
     * @param position 数据类型：1表示今日数据，以此类推
     */
    private void selectPeriod(int position) {
        // Reselecting the current period does nothing, which avoids a redundant restyle and
        // refresh.
        if (position != period) {
            period = position;
            //更新样式
            updatePeriodViews();
            //刷新当前新数据
            refreshStats();
        }

    }

    /**
     * 绑定视图控件
     */
    private void bindViews() {
        titleBar = findViewById(R.id.title_bar);
        productImage = findViewById(R.id.iv_img);
        artNo = findViewById(R.id.tv_art_no);
        uploadTime = findViewById(R.id.tv_upload_time);
        collectionCount = findViewById(R.id.tv_collection_count);
        uploadCount = findViewById(R.id.tv_upload_count);
        salesCount = findViewById(R.id.tv_sales_count);

        favoriteNum = findViewById(R.id.tv_favorite_num);
        browseNum = findViewById(R.id.tv_browse_num);
        uploadNum = findViewById(R.id.tv_upload_num);
        uploadClientNum = findViewById(R.id.tv_upload_client_num);
        salesNum = findViewById(R.id.tv_sales_num);

        favoriteLayout = findViewById(R.id.rl_favorite_num);
        browseRecordLayout = findViewById(R.id.rl_browse_record);
        uploadRecordLayout = findViewById(R.id.rl_upload_record);
        saleRecordLayout = findViewById(R.id.rl_sale_record);
        tipsLayout = findViewById(R.id.ll_tips);

        memberTipsInfo = findViewById(R.id.cl_member_tips_info);
        blurView = findViewById(R.id.rbv_mack_layout);
        memberTips = findViewById(R.id.cl_member_tips);
        buyMemberView = findViewById(R.id.iv_buy_member);

        /*---------------- 时间段切换栏 ----------------*/
        periodLayouts.add(findViewById(R.id.rl_product_today));
        periodLayouts.add(findViewById(R.id.rl_product_yesterday));
        periodLayouts.add(findViewById(R.id.rl_product_month));

        periodTexts.add(findViewById(R.id.tv_product_today));
        periodTexts.add(findViewById(R.id.tv_product_yesterday));
        periodTexts.add(findViewById(R.id.tv_product_month));

        periodIndicators.add(findViewById(R.id.view_product_today));
        periodIndicators.add(findViewById(R.id.view_product_yesterday));
        periodIndicators.add(findViewById(R.id.view_product_month));
    }

    /**
     * 刷新数据
     */
    private void refreshStats() {
        // With no parsed item, every stat view keeps whatever it showed before.
        if (item == null) return;
        // A period outside 1 to 3 matches no case and leaves all stat views as they were.
        switch (period) {
            case TAB_TODAY:
                // Today shows the tips row and hides the browse row, so browseNum is not written
                // in this case.
                favoriteLayout.setVisibility(View.VISIBLE);
                tipsLayout.setVisibility(View.VISIBLE);
                browseRecordLayout.setVisibility(View.GONE);

                // Favorite counts go through String.valueOf, while the other counts go through
                // nullToEmpty.
                favoriteNum.setText(String.valueOf(item.todayFavoriteItemNum));
                uploadNum.setText(EmptyCheckUtils.nullToEmpty(item.todayUploadNum));
                salesNum.setText(EmptyCheckUtils.nullToEmpty(item.todaySellNum));
                uploadClientNum.setText(EmptyCheckUtils.nullToEmpty(item.todayUploadCustomerNum));

                break;
            case TAB_YESTERDAY:
                // Yesterday reverses today's layout: the tips row is hidden and the browse row is
                // shown with its count.
                favoriteLayout.setVisibility(View.VISIBLE);
                tipsLayout.setVisibility(View.GONE);
                browseRecordLayout.setVisibility(View.VISIBLE);

                favoriteNum.setText(String.valueOf(item.yesterdayFavoriteItemNum));
                browseNum.setText(EmptyCheckUtils.nullToEmpty(item.yesterdayBrowseNum));
                uploadNum.setText(EmptyCheckUtils.nullToEmpty(item.yesterdayUploadNum));
                salesNum.setText(EmptyCheckUtils.nullToEmpty(item.yesterdaySellNum));
                uploadClientNum.setText(EmptyCheckUtils.nullToEmpty(item.yesterdayUploadCustomerNum));

                break;
            case TAB_MONTH:
                favoriteLayout.setVisibility(View.VISIBLE);
                tipsLayout.setVisibility(View.GONE);
                browseRecordLayout.setVisibility(View.VISIBLE);

                // The month tab reads allFavoriteItemNum and the unprefixed browse, upload, sell
                // and upload-customer fields.
                favoriteNum.setText(String.valueOf(item.allFavoriteItemNum));
                browseNum.setText(EmptyCheckUtils.nullToEmpty(item.browseNum));
                uploadNum.setText(EmptyCheckUtils.nullToEmpty(item.uploadNum));
                salesNum.setText(EmptyCheckUtils.nullToEmpty(item.sellNum));
                uploadClientNum.setText(EmptyCheckUtils.nullToEmpty(item.uploadCustomerNum));

                break;
        }

        // This row is only ever hidden here and never shown again. When either mode equals 1, it
        // keeps the visibility set by the layout.
        if (panggeMode != 1 && dfMode != 1) {
            saleRecordLayout.setVisibility(View.GONE);
        }


    }

    /**
     * 更新标题角标
     */
    private void updateTitleBadge() {
        // This can run more than once (from initTitleBar and after the member card loads), so
        // the else branch must undo the drawable and padding set by the member branch.
        TextView centerTextView = titleBar.getCenterTv();
        //商品数据详情需要判断是否会员
        if (AccountManager.getInstance().getIsMemberShop() == 1) {
            // For a member account, the badge drawable sits right of the title with an 8dp gap,
            // and a fixed 100-pixel left padding shifts the text. The branch is chosen from
            // AccountManager, not from the loaded card.
            int padding = DensityUtils.dp2px(ShopProductDetailActivity.this, 8);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_member_tag_sc_head_on);
            centerTextView.setCompoundDrawablePadding(padding);
            centerTextView.setGravity(Gravity.CENTER);
            centerTextView.setPadding(100, 0, 0, 0);
            centerTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            centerTextView.setPadding(0, 0, 0, 0);

            centerTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * 绑定宝贝数据信息
     */
    private void bindProductInfo() {
        // Returns early without an item. Otherwise it fills the header: an empty art number shows
        // the unknown placeholder and A123 shows as A123#, and the upload date is formatted
        // yyyy-MM-dd followed by the new-arrival suffix.
        if (item == null) return;
        // 显示图片
        String url = DensityUtils.buildImageUrl(item.itemType, item.indexImg);
        // The image URL is built from the item type and its index image.
        ImageLoader.getInstance().loadUrl(this, url).into(productImage);
        //显示货号
        artNo.setText(TextUtils.isEmpty(item.artNo) ? "未知货号" : item.artNo + "#");
        //上新时间
        uploadTime.setText(String.format("%s上新", DateUtils.formatMillis(item.time, "yyyy-MM-dd")));
        collectionCount.setText(item.allFavoriteItemNum);
        uploadCount.setText(item.allUploadNum);
        salesCount.setText(item.allSellNum);
    }

    @Override
    protected void initData() {
        // The tab layouts and the upload record row share this activity as their listener, and
        // onClick tells them apart by view id.
        for (RelativeLayout periodLayout : periodLayouts) {
            periodLayout.setOnClickListener(this);
        }
        uploadRecordLayout.setOnClickListener(this);
        // Both calls rely on item parsed in initView. refreshStats here fills the stats for the
        // default today period.
        bindProductInfo();
        refreshStats();
        memberCardHelper = new MemberCardHelper(this, 2);
        // The helper fills memberTipsInfo with the card content before the listener reacts to the
        // card.
        memberCardHelper.bindView(this.memberTipsInfo);
        memberCardHelper.setDataBackListener(new MemberCardHelper.OnMemberCardLoadedListener() {
            @Override
            public void onMemberCardLoaded(ShopMemberCardInfoEntity card) {
                // A member shop hides the blur overlay and the purchase tips. Any other value
                // shows them and sets up the buy button.
                if (card.isMemberShop == 1) {
                    blurView.setVisibility(View.GONE);
                    memberTips.setVisibility(View.GONE);
                } else {
                    blurView.setVisibility(View.VISIBLE);
                    memberTips.setVisibility(View.VISIBLE);
                    buyMemberView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            // Uses the logged-in account's shop id, not the shopId route argument.
                            long shopId = AccountManager.getInstance().getShopId();
                            // Accounts without a previous member order go to the introduction
                            // page, and all others go to the detail page. Both pages receive the
                            // shop id as a string and isShowOrder set to true.
                            if (AccountManager.getInstance().getHadMemberOrder() != 1) {
                                ARouter.getInstance()
                                        .build("/app/StallVipIntroduceActivity")
                                        .withString("shopId", String.valueOf(shopId))
                                        .withBoolean("isShowOrder", true)
                                        .navigation();
                            } else {
                                ARouter.getInstance()
                                        .build("/app/StallVipDetailActivity")
                                        .withString("shopId", String.valueOf(shopId))
                                        .withBoolean("isShowOrder", true)
                                        .navigation();
                            }
                            // The click event is reported only when the card carries purchaseData
                            // with sensorData.
                            if (null != card.purchaseData
                                    && null != card.purchaseData.sensorData) {
                                AnalyticsTracker.trackEvent(card.purchaseData.sensorData.clickData);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                    // Exposure is logged each time a non-member card arrives, right after the
                    // overlay is shown.
                    if (null != card.purchaseData
                            && null != card.purchaseData.sensorData) {
                        AnalyticsTracker.trackEvent(card.purchaseData.sensorData.exposureData);
                    }
                }
                // Recomputed after every card load, whether or not the shop is a member.
                updateTitleBadge();
            }
        });
    }


    @Override
    protected int initTitleBar() {
        // Needs titleBar, so bindViews in initView must already have run.
        titleBar.setCenterTextViewContent("商品数据详情");
        updateTitleBadge();
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // A zero shop id sends no extra params; otherwise the single entry id=<shopId> is sent.
        if (shopId == 0) return null;
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(shopId));
        return params;
    }


    @Override
    protected void initView() {
        // The content view is set before bindViews so that findViewById can resolve the views.
        // Injection comes before parsing because productJson is a route argument.
        setContentView(R.layout.activity_shop_product_detail);
        ARouter.getInstance().inject(this);
        bindViews();
        item = JsonUtils.parseJson(productJson, ShopProductManageEntity.Item.class);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rl_upload_record:
                // Navigation needs a loaded item with a non-empty itemId. The current period goes
                // along as queryTab, with the routed shop id and member flag passed through.
                if (item != null && !TextUtils.isEmpty(item.itemId)) {
                    ARouter.getInstance()
                            .build("/app/ShopClientDataActivity")
                            .withString("queryItemId", item.itemId)
                            .withInt("queryTab", period)
                            .withLong("mShopId", shopId)
                            .withInt("isMemberShop", memberShopFlag)
                            .navigation();
                }
                break;
            // Each period tab maps to its 1-based constant, and selectPeriod ignores a click on
            // the tab that is already active.
            case R.id.rl_product_today:
                selectPeriod(TAB_TODAY);
                break;
            case R.id.rl_product_yesterday:
                selectPeriod(TAB_YESTERDAY);
                break;
            case R.id.rl_product_month:
                selectPeriod(TAB_MONTH);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
