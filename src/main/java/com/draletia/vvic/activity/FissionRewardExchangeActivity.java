/*
 * Shows an activity's exchangeable rewards as a paged list under a header with three bonus
 * figures, and exchanges a reward once the user confirms in a dialog. Startup first loads the
 * bonus figures and requests the first page of rewards only from that success callback, so a
 * failure there leaves the list empty until a retry. Rows live in rewardInfoList, which the list
 * adapter is built around; each page result changes that list and then notifies the header/footer
 * wrapper adapter. Users whose stored type is 1 get a tab header that switches the query between
 * user and shop rewards, and scrolling shrinks the header and its text.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bi.BiPage;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.FooterViewHolder;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.FissionRewardListAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.FissionRewardInfoEntity;
import com.draletia.vvic.entity.FissionUserRewardInfoEntity;
import com.draletia.vvic.mvp.presenter.FissionRewardPresenter;
import com.draletia.vvic.mvp.presenter.FissionUserRewardInfoPresenter;
import com.draletia.vvic.mvp.presenter.ProductActivityPresenter;
import com.draletia.vvic.utils.ShopCenterAuthStore;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 裂变奖励兑换界面
 */
@BiPage(biPageName = "invite_activity_exchange")
@Route(path = "/app/FissionRewardExchangeActivity")
public class FissionRewardExchangeActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {
    /**
     * 用户标签
     */
    private static final String TAB_USER = "1";
    /**
     * 店主标签
     */
    private static final String TAB_SHOP = "2";

    /**
     * Filled by the view binder during initView; these bound fields are null before
     * ButterKnife.bind runs.
     */
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.ll_reward_info)
    LinearLayout mRewardInfoLl;
    @Bind(R.id.tv_info_flag_1)
    TextView mInfoFlag1Tv;
    @Bind(R.id.tv_info_flag_2)
    TextView mInfoFlag2Tv;
    @Bind(R.id.tv_info_flag_3)
    TextView mInfoFlag3Tv;
    @Bind(R.id.tv_info_value_1)
    TextView mInfoValue1Tv;
    @Bind(R.id.tv_info_value_2)
    TextView mInfoValue2Tv;
    @Bind(R.id.tv_info_value_3)
    TextView mInfoValue3Tv;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    /**
     * The inner list of the pull view, cached in initData; the scroll callback works on its own
     * RecyclerView argument instead of this field.
     */
    private RecyclerView recyclerView;

    // 活动id
    @Autowired
    String activityId = "";

    // 列表适配器
    private HeaderFooterAdapter wrapperAdapter;

    /**
     * Built around rewardInfoList, so changes to that list appear only after notify calls on
     * wrapperAdapter, which wraps this adapter with header and footer rows.
     */
    private FissionRewardListAdapter rewardListAdapter;

    // 当前页码
    private int pageIndex = 1;

    // 奖励信息列表
    private List<FissionRewardInfoEntity.RewardInfoEntity> rewardInfoList = new ArrayList<>();

    // 标签列表空布局
    private View emptyView;
    // 标签列表空布局显示的文案
    private TextView emptyTextView;

    // 默认使用哪个标签查询
    private String tabType = "1";

    // tab布局
    private View tabLayoutView;
    /**
     * Both tab views exist only when the tab header was inflated for userType 1; otherwise they
     * stay null and tabType keeps "1".
     */
    private TextView userTabTv;
    private TextView shopTabTv;

    /**
     * 奖励标题信息的标签默认初始字体大小
     */
    private float expandedFlagTextSize;
    /**
     * 奖励标题信息的值默认初始字体大小
     */
    private float expandedValueTextSize;

    /**
     * 奖励标题信息的标签折叠字体大小
     */
    private float collapsedValueTextSize;
    /**
     * 奖励标题信息的值折叠字体大小
     */
    private float collapsedFlagTextSize;

    /**
     * 奖励标题信息滑动范围，用于属性变化的滑动因子
     */
    private float scrollRange;

    /**
     * 标题标签字体大小最大变化值
     */
    private float flagTextSizeDelta;

    /**
     * 标题值字体大小最大变化值
     */
    private float valueTextSizeDelta;

    // 奖励标题信息最大高度
    private int maxHeaderHeight;

    // 奖励标题信息最小高度
    private int minHeaderHeight;

    // 兑换确认弹窗
    private Dialog exchangeDialog;

    // 用户类型
    private int userType;

    @Override
    protected void initData() {
        // The pull view both refreshes and loads on scroll; its callbacks are onRefresh and
        // onLoadMore below.
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);

        rewardListAdapter = new FissionRewardListAdapter(this, rewardInfoList);
        wrapperAdapter = new HeaderFooterAdapter(rewardListAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(wrapperAdapter);

        // Inflated once and reused as the single footer whenever a page comes back empty; passing
        // the list as parent with attach false lets its layout params resolve without adding it
        // yet.
        emptyView = LayoutInflater.from(this).inflate(R.layout.fission_reward_exchange_empty_layout, recyclerView, false);
        emptyTextView = emptyView.findViewById(R.id.tv_empty);
        emptyTextView.setText("暂无优惠券");

        maxHeaderHeight = DensityUtils.dpToPx(this, 96.0F);
        minHeaderHeight = DensityUtils.dpToPx(this, 66.0F);

        //计算最大动态字体
        expandedFlagTextSize = 14;
        expandedValueTextSize = 24;

        collapsedValueTextSize = 12;
        collapsedFlagTextSize = 16;
        scrollRange = maxHeaderHeight - minHeaderHeight;
        // Flag text goes from 14 down to 12 (collapsedValueTextSize) and value text from 24 down
        // to 16 (collapsedFlagTextSize), so the deltas are 2 and 8 across the full scrollRange.
        flagTextSizeDelta = expandedFlagTextSize - collapsedValueTextSize;
        valueTextSizeDelta = expandedValueTextSize - collapsedFlagTextSize;

        // A row's exchange button only opens the confirmation dialog; the request is sent from its
        // confirm action.
        rewardListAdapter.setOnExchangeClickListener(new FissionRewardListAdapter.OnExchangeClickListener() {
            @Override
            public void onExchangeClick(FissionRewardInfoEntity.RewardInfoEntity rewardInfoEntity) {
                showExchangeDialog(rewardInfoEntity);
            }
        });

        // Only userType 1 gets the tab header, added as a header row, which shifts every reward
        // row down by one position in the wrapper adapter.
        if (userType == 1) {
            tabLayoutView = LayoutInflater.from(this).inflate(R.layout.fission_reward_exchange_tab_layout, recyclerView, false);
            wrapperAdapter.addHeader(new HeaderViewHolder(tabLayoutView));
            wrapperAdapter.notifyDataSetChanged();

            userTabTv = tabLayoutView.findViewById(R.id.tv_tab_user);
            shopTabTv = tabLayoutView.findViewById(R.id.tv_tab_shop);
            userTabTv.setOnClickListener(new TabClickListener());
            shopTabTv.setOnClickListener(new TabClickListener());

            // Set before any list request, so the first page for these users queries tab "2".
            tabType = TAB_SHOP;
            userTabTv.setSelected(false);
            shopTabTv.setSelected(true);
        }

        // Runs on every scroll change; updateHeaderScale uses the total scroll offset rather than
        // dy, so the header depends only on the list's position.
        mPullToRefreshRecyclerView.setOnScrollChangeListener(new PullToRefreshRecyclerView.RecyclerScrollChangeListener() {
            @Override
            public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {
                updateHeaderScale(recyclerView);
            }
        });

        // Starts the chained load: bonus figures first, then page 1 of the rewards from that
        // request's success callback.
        loadUserRewardInfo();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.str_reward_exchange_title));
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Requests the page held in pageIndex with isRefresh false, so a non-empty result is
        // appended after the rows already shown.
        loadRewardInfo(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Without a network, no request is sent; the pull view is reset and a toast is shown.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showRes(R.string.is_scroll_load_refreshing);
        } else {
            // This branch resets to page 1 and loads with both flags true, so a non-empty result
            // replaces the whole list and scrolls back to the top.
            pageIndex = 1;
            loadRewardInfo(true, true);
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_fission_reward_exchange);
        // bind needs the content view set on the line above; inject then fills activityId from the
        // intent before any request reads it.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Must run before initData reads userType to decide whether to add the tabs.
        userType = ShopCenterAuthStore.loadEntity().userType;
    }

    private void requestExchange(String id, String activityId) {
        // The exchange result is reported only as a toast, either the success text or the server's
        // error message; neither the reward list nor the bonus figures are reloaded here.
        new ProductActivityPresenter(this, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object entity) {
                ToastUtils.show(getString(R.string.str_exchange_success));
            }

            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.show(apiError2.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                FissionRewardExchangeActivity.this.showLoading(getString(R.string.str_handlering), false);
            }
        }).requestProductActivity(id, activityId);
    }

    /**
     * isRefresh chooses between replacing and appending in onSuccess. The request reads pageIndex,
     * tabType and activityId at call time and uses a fixed page size of 20.
     */
    private void loadRewardInfo(final boolean isRefresh, final boolean isScrollLoad) {
        new FissionRewardPresenter(this,
                new ResultCallback<FissionRewardInfoEntity>() {
                    @Override
                    public void onSuccess(FissionRewardInfoEntity fissionRewardInfoEntity) {
                        // A null result changes nothing, and finishLoad is not called for it.
                        if (fissionRewardInfoEntity != null) {
                            List<FissionRewardInfoEntity.RewardInfoEntity> recordList = fissionRewardInfoEntity.recordList;
                            if (EmptyCheckUtils.isListNotEmpty(recordList)) {
                                // Removes the empty-state footer that an earlier empty page may
                                // have added.
                                wrapperAdapter.clearFooters();

                                // pageIndex moves to the next page only while pages remain. With
                                // pageCount 3, a successful page 1 sets it to 2; after page 3 it
                                // stays at 3 and finishLoad gets false as its first argument.
                                if (pageIndex < fissionRewardInfoEntity.pageCount) {
                                    pageIndex++;
                                    mPullToRefreshRecyclerView.finishLoad(true, true);
                                } else {
                                    mPullToRefreshRecyclerView.finishLoad(false, true);
                                }
                                // A refresh swaps the whole data set, so it uses a full notify and
                                // returns the list to its first row.
                                if (isRefresh) {
                                    rewardInfoList.clear();
                                    rewardInfoList.addAll(recordList);
                                    wrapperAdapter.notifyDataSetChanged();
                                    recyclerView.scrollToPosition(0);
                                } else {
                                    // The old size plus the tab header is the insert start, so only
                                    // the new rows are announced and existing rows keep their views.
                                    int positionStart = rewardInfoList.size() + wrapperAdapter.getHeaderCount();
                                    rewardInfoList.addAll(recordList);
                                    wrapperAdapter.notifyItemRangeInserted(positionStart, recordList.size());
                                }
                            } else {
                                // An empty page adds the "暂无优惠券" footer; rows already in
                                // rewardInfoList stay unless this is a refresh.
                                if (isRefresh) {
                                    rewardInfoList.clear();
                                }
                                // Ends loading the same way as a last page, so an empty page also
                                // stops further paging.
                                mPullToRefreshRecyclerView.finishLoad(false, true);
                                wrapperAdapter.clearFooters();
                                // Clearing first keeps at most one empty footer, even after
                                // several empty pages in a row.
                                wrapperAdapter.addFooter(new FooterViewHolder(emptyView));
                                wrapperAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(ApiError2 apiError) {
                        // Code -50005 selects the network-error state and any other code the
                        // generic failure state; both retry through RetryClickListener, which
                        // restarts from the bonus figures.
                        if (apiError.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new RetryClickListener());
                        } else {
                            mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                        }
                    }
                }, new LoadingListener() {
            @Override
            public void hideLoading() {
                if (isRefresh && !isScrollLoad) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                if (!isScrollLoad) {
                    if (isRefresh) {
                        mVVICStateView.hideLoading();
                    } else {
                        mPullToRefreshRecyclerView.resetState();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }
        }).loadFissionRewards(pageIndex, 20L, activityId, String.valueOf(tabType));
    }

    private void loadUserRewardInfo() {
        new FissionUserRewardInfoPresenter(this,
                new ResultCallback<FissionUserRewardInfoEntity>() {
                    @Override
                    public void onSuccess(FissionUserRewardInfoEntity fissionUserRewardInfoEntity) {
                        // A null result ends the chain here, so the reward list is never
                        // requested.
                        if (fissionUserRewardInfoEntity != null) {
                            bindUserRewardInfo(fissionUserRewardInfoEntity);
                            // The list is requested only after the figures are bound, as a refresh
                            // that uses the current pageIndex.
                            loadRewardInfo(true, false);
                        }
                    }

                    @Override
                    public void onError(ApiError2 apiError) {
                        if (apiError.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new RetryClickListener());
                        } else {
                            mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                        }
                    }
                }, null).loadFissionUserRewardInfo(activityId);
    }

    /**
     * 根据列表滑动距离更新 HeaderView 高度及字体大小
     */
    private void updateHeaderScale(RecyclerView recyclerView) {
        // computeVerticalScrollOffset is the total distance from the top, not the last step. With
        // maxHeaderHeight 192 and minHeaderHeight 132 (scrollRange 60), an offset of 30 gives
        // height 162, fraction 0.5, flag text 14 − 0.5 × 2 = 13 and value text 24 − 0.5 × 8 = 20.
        int dy = recyclerView.computeVerticalScrollOffset();
        // New params are built from the current ones with only the height replaced; setting them
        // makes the header lay out again.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mRewardInfoLl.getLayoutParams());
        int lastLayoutHeight = maxHeaderHeight - dy;
        // Clamps the height to the range minHeaderHeight to maxHeaderHeight: offset 0 keeps full
        // height, and any offset past scrollRange keeps the minimum.
        if (lastLayoutHeight < minHeaderHeight) {
            lastLayoutHeight = minHeaderHeight;
        }
        if (lastLayoutHeight > maxHeaderHeight) {
            lastLayoutHeight = maxHeaderHeight;
        }
        layoutParams.height = lastLayoutHeight;
        mRewardInfoLl.setLayoutParams(layoutParams);

        // 调整标题的字体大小
        float offset = dy;
        // Clamping the offset to 0..scrollRange keeps the fraction between 0 and 1, so text never
        // grows past its expanded size or shrinks below its collapsed size.
        if (offset < 0) {
            offset = 0;
        }
        if (offset > scrollRange) {
            offset = scrollRange;
        }
        float valuePercent = offset / scrollRange;
        float flagLastTextSize = expandedFlagTextSize - valuePercent * flagTextSizeDelta;
        float valueLastTextSize = expandedValueTextSize - valuePercent * valueTextSizeDelta;
        // TextView.setTextSize(float) takes scaled pixels, so these sizes are in sp.
        mInfoFlag1Tv.setTextSize(flagLastTextSize);
        mInfoFlag2Tv.setTextSize(flagLastTextSize);
        mInfoFlag3Tv.setTextSize(flagLastTextSize);

        mInfoValue1Tv.setTextSize(valueLastTextSize);
        mInfoValue2Tv.setTextSize(valueLastTextSize);
        mInfoValue3Tv.setTextSize(valueLastTextSize);
    }

    /**
     * 滚动到顶部并刷新页面
     */
    private void scrollToTopAndRefresh() {
        recyclerView.scrollToPosition(0);
        mPullToRefreshRecyclerView.completeRefresh(true, 0L);
    }

    /**
     * 兑换奖励
     *
     * @param entity 奖励信息
     */
    private void exchangeReward(FissionRewardInfoEntity.RewardInfoEntity entity) {
        // The request is sent before tracking, and the click is tracked whatever the outcome of
        // the exchange.
        requestExchange(entity.id, activityId);
        //给埋点传递当前tab是[用户]还是[店主]
        String typeName = getString(R.string.str_user_welfare_text);
        // Any tabType other than TAB_SHOP, including the default "1" for users without tabs, is
        // tracked as the user tab.
        if (TAB_SHOP.equals(tabType)) {
            typeName = getString(R.string.str_shop_welfare_text);
        }
        MinerixTracking.trackClickWithIndexAndSegment(this, "invite_activity_exchange", "c_exchange", entity.id, null, MinerixSegments.build("tab=" + typeName));
    }

    /**
     * 绑定用户奖励信息
     *
     * @param userRewardInfoEntity 用户奖励信息实体
     */
    private void bindUserRewardInfo(FissionUserRewardInfoEntity userRewardInfoEntity) {
        // Only the value views are filled here; the flag labels keep the text they were given
        // elsewhere.
        mInfoValue1Tv.setText(userRewardInfoEntity.getBonus);
        mInfoValue2Tv.setText(userRewardInfoEntity.usedBonus);
        mInfoValue3Tv.setText(userRewardInfoEntity.useableBonus);
    }

    /**
     * 显示兑换奖励弹窗
     *
     * @param entity 兑换几元券信息
     */
    private void showExchangeDialog(final FissionRewardInfoEntity.RewardInfoEntity entity) {
        // The dialog is kept in a field so the listener callbacks can dismiss it; each call
        // replaces the stored dialog.
        exchangeDialog = new DialogFactory().createConfirmDialog(this, "确认兑换", "取消", "确认", new DialogActionListener() {
            @Override
            public void onCancel() {
                exchangeDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // Dismisses before exchanging, so the dialog closes even if the request then
                // fails.
                exchangeDialog.dismiss();
                exchangeReward(entity);
            }
        });
    }

    /**
     * A retry needs an available network and always restarts from the bonus figures, which then
     * reload the list.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(FissionRewardExchangeActivity.this)) {
                loadUserRewardInfo();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * One class serves both tabs and tells them apart by view id.
     */
    private class TabClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Clicking the tab that is already selected still scrolls and refreshes; an unknown id
            // leaves tabType unchanged but does the same.
            switch (v.getId()) {
                case R.id.tv_tab_user:
                    tabType = TAB_USER;
                    userTabTv.setSelected(true);
                    shopTabTv.setSelected(false);
                    break;
                case R.id.tv_tab_shop:
                    tabType = TAB_SHOP;
                    userTabTv.setSelected(false);
                    shopTabTv.setSelected(true);
                    break;
            }
            scrollToTopAndRefresh();
            // Reports the click to Sensors Data after the tab state has changed.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
