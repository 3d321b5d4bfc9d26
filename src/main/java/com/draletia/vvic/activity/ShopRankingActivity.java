/*
 * Shows a shop's ranking summary, passed in as two JSON string extras, together with a membership
 * promotion. initView attaches ShopRankingAdapter, wrapped in HeaderFooterAdapter, to the list
 * inside the pull-to-refresh view and gives it categoryItems. initData parses the extras, fills
 * the tips texts, appends rows to that list and notifies the wrapper. The promotion block and the
 * page opened by onViewClick depend on AccountManager's member flags, and both exposure and click
 * analytics are sent only when the ratio data carries sensorData.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ShopRankingAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.entity.ShopMainDataEntity;

import app.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ShopRankingActivity")
public class ShopRankingActivity extends AppModuleActivity {

    /**
     * Extra keys whose values are JSON strings, parsed with fastjson into RankingItem and
     * RankMemberShopRatio.
     */
    public static final String RANKING_DATA_STR = "rankingDataStr";
    public static final String RATIO_DATA_STR = "ratioDataStr";

    @Bind(R.id.title_bar) TitleBar mTitleBar;
    @Bind(R.id.tv_title) TextView mTitleTv;
    @Bind(R.id.tv_subtitle) TextView mSubtitleTv;
    @Bind(R.id.tv_ranking_tips) TextView mRankingTipsTv;

    @Bind(R.id.ll_buy_member_layout) LinearLayout mBuyMemberLayoutLv;
    @Bind(R.id.tv_buy_member_tips) TextView mBuyMemberTipsTv;
    @Bind(R.id.iv_buy_member) ImageView ivBuyMember;

    @Bind(R.id.rv_pull_refresh) PullToRefreshRecyclerView mPullRefreshRv;
    @Bind(R.id.vvic_state_view) VVICStateView mVVICStateView;

    private RecyclerView recyclerView;
    private HeaderFooterAdapter wrapperAdapter;
    private ShopRankingAdapter adapter;

    private ShopMainDataEntity.RankingItem rankingItem;
    private ShopMainDataEntity.RankMemberShopRatio ratioItem;
    /**
     * Passed to ShopRankingAdapter in initView; buildCategoryItems later adds to this same list,
     * and the wrapper is then notified rather than handed a new list.
     */
    private List<ShopMainDataEntity.CategoryItem> categoryItems = new ArrayList<>();

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("档口排名");
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_ranking);
        ButterKnife.bind(this);
        recyclerView = mPullRefreshRv.getRefreshableView();
        adapter = new ShopRankingAdapter(this, categoryItems);
        // Notifications must go to wrapperAdapter, because it is the adapter actually set on the
        // RecyclerView.
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(wrapperAdapter);
    }

    @Override
    protected void initData() {
        String rankingDataStr = getIntent().getStringExtra(RANKING_DATA_STR);
        String ratioDataStr = getIntent().getStringExtra(RATIO_DATA_STR);
        // A missing or empty extra leaves the matching field null, which disables the blocks that
        // depend on it.
        if (!TextUtils.isEmpty(rankingDataStr)) {
            rankingItem = JSON.parseObject(rankingDataStr, ShopMainDataEntity.RankingItem.class);
        }
        if (!TextUtils.isEmpty(ratioDataStr)) {
            ratioItem = JSON.parseObject(ratioDataStr, ShopMainDataEntity.RankMemberShopRatio.class);
        }
        if (rankingItem != null) {
            // The period string is both embedded in the tips and passed as the highlight target,
            // so exactly that substring is colored.
            String datePeriod = rankingItem.statStartDate + " 至 " + rankingItem.statEndDate;
            String tipsResText = "排名由档口于" + datePeriod + "的销售额、上款量、关注量、收藏量、实拍商品数计算得出。";
            int color = Color.parseColor("#4A98F8");
            StringUtils.setHighlightText(mRankingTipsTv, tipsResText, datePeriod, color, 0.0f, true);

            // Rows are appended to categoryItems, which is not cleared here first.
            buildCategoryItems();
            wrapperAdapter.notifyDataSetChanged();
        }
        // Members see no promotion. For everyone else, hadMemberOrder 0 shows the trial image;
        // otherwise renewFlag 1 shows the renew image, and any other value shows the buy image.
        // For example, hadMemberOrder 2 with renewFlag 0 gives the buy image.
        if (AccountManager.getInstance().getIsMemberShop() == 1) {
            //已经是会员
            mBuyMemberLayoutLv.setVisibility(View.GONE);
        } else {
            mBuyMemberLayoutLv.setVisibility(View.VISIBLE);
            if (AccountManager.getInstance().getHadMemberOrder() == 0) {
                ivBuyMember.setBackgroundResource(R.drawable.ic_shop_member_test);
            } else if (AccountManager.getInstance().getRenewFlag() == 1) {
                ivBuyMember.setBackgroundResource(R.drawable.ic_shop_member_rechange);
            } else {
                ivBuyMember.setBackgroundResource(R.drawable.ic_shop_member_buy);
            }

            if (ratioItem != null) {
                mBuyMemberTipsTv.setVisibility(View.VISIBLE);
                // The ratio starts the sentence and is also the highlight target. For example,
                // with ratio "80%" the text begins with "80%", and those three characters are
                // colored.
                String ratio = ratioItem.ratio;
                String memberTipsText = ratio + "排名更靠前的档口均已开通经营通：基础流量支持+多维数据分析，助力高效经营！";
                int color = Color.parseColor("#F41A51");
                StringUtils.setHighlightText(mBuyMemberTipsTv, memberTipsText, ratio, color, 0.0f, false);

                SensorEventDataEntity sensorData = ratioItem.sensorData;
                if (sensorData != null) {
                    // Exposure is tracked each time initData shows the tips, and only when
                    // sensorData is present.
                    AnalyticsTracker.trackEvent(sensorData.exposureData);
                }

            } else {
                // Without ratio data the tips line is hidden, and no exposure is tracked.
                mBuyMemberTipsTv.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.iv_buy_member)
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_buy_member) {
            String shopId = String.valueOf(AccountManager.getInstance().getShopId());
            int hadMemberOrder = AccountManager.getInstance().getHadMemberOrder();
            // Any hadMemberOrder other than 1, including 0, opens the intro page, and exactly 1
            // opens the detail page. Both pages receive the shop id as a string.
            if (hadMemberOrder != 1) {
                ARouter.getInstance().build("/app/StallVipIntroduceActivity")
                        .withString("shopId", shopId)
                        .navigation();
            } else {
                ARouter.getInstance().build("/app/StallVipDetailActivity")
                        .withString("shopId", shopId)
                        .navigation();
            }

            // The click is tracked only when ratio data with sensorData was passed, and only after
            // navigation has been started.
            if (ratioItem != null) {
                SensorEventDataEntity sensorData = ratioItem.sensorData;
                if (sensorData != null) {
                    AnalyticsTracker.trackEvent(sensorData.clickData);
                }
            }
        }
    }

    /**
     * Builds the list rows in a fixed order: a total row (_type 0), then a new-stall row (_type 1)
     * only when new_ranking_month is non-empty, then the categoryData entries as parsed. Its
     * caller runs it only after checking that rankingItem is non-null. For example, an empty
     * new_ranking_month with three categories yields four rows.
     */
    private void buildCategoryItems() {
        {
            ShopMainDataEntity.CategoryItem totalCategory = new ShopMainDataEntity.CategoryItem();
            totalCategory.value = getString(R.string.ranking_home_total);
            totalCategory.iconResId = R.drawable.shop_main_ranking_total;
            totalCategory.category_ranking = rankingItem.ranking_month;
            totalCategory.categoryRankingUpDown = rankingItem.rankingMonthUpDown;
            totalCategory.categoryRankingText = rankingItem.rankingMonthText;
            totalCategory._type = 0;
            categoryItems.add(totalCategory);
        }
        {
            if(!TextUtils.isEmpty(rankingItem.new_ranking_month)){
                ShopMainDataEntity.CategoryItem newCategory = new ShopMainDataEntity.CategoryItem();
                newCategory.value = getString(R.string.ranking_home_new_stall);
                newCategory.iconResId = R.drawable.shop_main_ranking_new;
                newCategory.category_ranking = rankingItem.new_ranking_month;
                newCategory.categoryRankingUpDown = rankingItem.newRankingMonthUpDown;
                newCategory.categoryRankingText = rankingItem.newRankingMonthText;
                newCategory._type = 1;
                categoryItems.add(newCategory);
            }
        }
        if (EmptyCheckUtils.isListNotEmpty(rankingItem.categoryData)) {
            // Parsed category entries are added as they are, with whatever _type they carried in
            // the JSON.
            categoryItems.addAll(rankingItem.categoryData);
        }
    }
}
