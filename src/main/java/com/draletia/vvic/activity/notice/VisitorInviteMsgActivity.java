/*
 * Shows the visitor-invite message thread for one sessionCode: a shop info card above a paged
 * message list laid out in reverse. Every load starts in requestShopInfo, which binds the card (or
 * hides it on failure) and then calls requestMsgList with the same flags, so the list is always
 * fetched after the shop info returns. pageIndex, msgList, shopId and the two pending-request
 * fields are shared across these calls. Following a stall, sending an invite or retrying resets
 * pageIndex to 1 and reloads both, while onLoadMore reuses the same chain to append the next page
 * of history messages.
 */
package com.draletia.vvic.activity.notice;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import app.analytics.AnalyticsTracker;
import toast.ToastUtils;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.LoadingLayout;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullRefreshHeaderLayout;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.VisitorInviteMsgAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.InviteToFollowEntity;
import com.draletia.vvic.entity.ShopInfoInChatMsgPageEntity;
import com.draletia.vvic.entity.VisitorInviteMsgEntity;
import com.draletia.vvic.mvp.presenter.VisitorInviteMsgPresenter;
import com.draletia.vvic.mvp.presenter.ShopSessionPresenter;
import com.draletia.vvic.mvp.presenter.ShopInfoInChatPresenter;
import com.draletia.vvic.mvp.presenter.SessionCodePresenter;
import com.draletia.vvic.mvp.presenter.InviteFollowPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached through ARouter at this path; the caller supplies sessionCode and talkerName as Intent
 * extras.
 */
@Route(path = "/app/VisitorInviteMsgActivity")
public class VisitorInviteMsgActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {

    /**
     * Filled by ARouter.inject in initView and null if the extra was absent; sessionCode is passed
     * to the shop-info, session, follow and message-list requests.
     */
    @Autowired
    String sessionCode;
    @Autowired
    String talkerName;

    /**
     * Every bound view field is assigned by ButterKnife.bind in initView and is null before that
     * call.
     */
    @Bind(R.id.tv_talker_name)
    TextView mTalkerNameTv;
    @Bind(R.id.cl_shop_info)
    View mShopInfoLayout;
    @Bind(R.id.tv_shop_name)
    TextView mShopNameTv;
    @Bind(R.id.iv_strength_icon)
    ImageView mStrengthIconIv;
    @Bind(R.id.iv_shop_vtag)
    ImageView mShopVtagIv;
    @Bind(R.id.iv_cooperate_shop_tag)
    ImageView mCooperateShopTagIv;
    @Bind(R.id.iv_credit_shop_tag)
    ImageView mCreditLevelTagIv;
    @Bind(R.id.ll_follow_stall)
    View mFollowStallLayout;
    @Bind(R.id.tv_followed_stall)
    TextView mFollowedStallTv;
    @Bind(R.id.tv_slogan)
    TextView mSloganTv;
    @Bind(R.id.tv_category)
    TextView mCategoryTv;
    @Bind(R.id.tv_address)
    TextView mAddressTv;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    /**
     * These hold the latest shop-info and message-list requests. Each is cancelled before it is
     * replaced and again in onDestroy, so this screen keeps at most one of each pending.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription shopInfoRequest;
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription msgListRequest;

    /**
     * Wraps the message adapter with header and footer slots, so item positions passed to its
     * notify calls must be offset by getHeaderCount().
     */
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Stays 0 until shop info first binds, and a later failed load keeps the last value;
     * clickAction starts a follow only when it is above 0.
     */
    private long shopId;
    /**
     * Holds the next page to request. A successful non-empty page advances it only while it is
     * below totalPage: with totalPage 3 it goes 1, 2, 3 and then stays. Full reloads set it back
     * to 1.
     */
    private int pageIndex = 1;
    /**
     * The same list object is handed to the adapter in initRefreshView and is afterwards only
     * changed in place with clear and addAll, never reassigned.
     */
    private List<VisitorInviteMsgEntity.MsgEntity> msgList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_visitor_invite_msg);
        // The layout must be set before bind, which requires every bound view. inject then fills
        // sessionCode and talkerName from the Intent.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {
        // The refresh view and wrapperAdapter are set up before the first request, because the
        // list callbacks call notify methods on wrapperAdapter.
        initRefreshView();
        requestShopInfo(true, false);
        markMsgsRead();
    }

    @Override
    protected int initTitleBar() {
        mTalkerNameTv.setText(talkerName);
        return 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both pending requests are cancelled so that a late response is not applied to the views
        // of a destroyed screen.
        if (shopInfoRequest != null) {
            shopInfoRequest.cancel();
        }
        if (msgListRequest != null) {
            msgListRequest.cancel();
        }
    }

    @OnClick({R.id.iv_left, R.id.tv_talker_name, R.id.cl_shop_info, R.id.ll_follow_stall})
    public void clickAction(View v) {
        // The back icon and the talker name both close the screen. The shop card opens the stall
        // home page with shopId, which is still 0 if shop info has not bound yet. In that case the
        // follow button does nothing.
        switch (v.getId()) {
            case R.id.iv_left:
            case R.id.tv_talker_name:
                finish();
                break;
            case R.id.cl_shop_info:
                ARouter.getInstance().build("/app/StallHomeActivity")
                        .withLong("mStallId", shopId)
                        .navigation();
                break;
            case R.id.ll_follow_stall:
                if (shopId > 0) {
                    followStall(shopId);
                }
                break;
        }
    }

    /**
     * Does nothing; in this class only onLoadMore starts a request from the pull view.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Without a network, refresh() is called on the pull view and a network-error toast is
        // shown, and no request starts.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showText("网络异常，请稍后重试！");
        } else {
            // While isLoadingMore() reports true, a second history request is not started; the
            // user gets a toast instead.
            if (mPullToRefreshRecyclerView.isLoadingMore()) {
                mPullToRefreshRecyclerView.refresh();
                ToastUtils.showTextRes(R.string.str_loading_history_msg);
                return;
            }
            // This starts a history load: it re-fetches shop info, then requestMsgList appends
            // page pageIndex, which the previous successful page has already advanced.
            requestShopInfo(true, true);
        }
    }

    private void initRefreshView() {
        RecyclerView recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        LoadingLayout header = mPullToRefreshRecyclerView.getHeaderLayout();
        // The header text switches to history-message strings only when the header is a
        // PullRefreshHeaderLayout; other header types keep their own text.
        if (header instanceof PullRefreshHeaderLayout) {
            PullRefreshHeaderLayout headerLayout = (PullRefreshHeaderLayout) header;
            headerLayout.setPullToRefreshString(getString(R.string.pull_to_refresh_header_get_history_msg));
            headerLayout.setReleaseToRefreshString(getString(R.string.pull_to_refresh_header_get_history_msg_ready));
            headerLayout.setRefreshingString(getString(R.string.lib_ui_pull_to_refresh_header_hint_loading));
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager != null) {
            // With reverse layout and stack-from-end, item 0 sits at the bottom. So
            // scrollToPosition(0) shows the bottom, and items appended for history appear above
            // the existing ones.
            linearLayoutManager.setStackFromEnd(true);
            linearLayoutManager.setReverseLayout(true);
        }
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        // msgList is passed to the adapter by reference; the RecyclerView and every notify call
        // use the HeaderFooterAdapter wrapper around it.
        VisitorInviteMsgAdapter adapter = new VisitorInviteMsgAdapter(this, msgList);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);

        // Row actions come from the adapter. An invite sends the row's content, and a follow uses
        // the row's stall id, which skips the shopId > 0 check made in clickAction.
        adapter.setOnVisitorInviteListener(new VisitorInviteMsgAdapter.VisitorInviteListener() {
            @Override
            public void onInvite(String content) {
                sendInvite(content);
            }
            @Override
            public void onFollow(long stallId) {
                followStall(stallId);
            }
        });
    }

    private void followStall(long stallId) {
        // On success, pageIndex is reset and the whole screen reloads, so bindShopInfo refreshes
        // the followed state and the list restarts at page 1.
        new ShopSessionPresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                ToastUtils.showToast(getString(R.string.str_shop_follow_success), Toast.LENGTH_SHORT);
                pageIndex = 1;
                requestShopInfo(true, false);
            }

            @Override
            public void onError(ApiError2 errorBean) {
                // Error code 299 shows its message as a long toast; any other code goes through
                // showText.
                if (errorBean.getErrorCode() == 299) {
                    ToastUtils.showToast(errorBean.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showText(errorBean.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // In this listener, showLoading re-enables the follow button and hides the
                // overlay, while hideLoading disables the button and shows a transparent loading
                // overlay with the other state views cleared.
                mFollowStallLayout.setEnabled(true);
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mFollowStallLayout.setEnabled(false);
                mVVICStateView.showLoadingWithColor(Color.TRANSPARENT);
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
            }
        }).loadShopSession(stallId, sessionCode);

        // The ShopFollow event is tracked as soon as the request starts, before its outcome is
        // known, and talkerName is sent as shop_name.
        JSONObject paramJson1 = new JSONObject();
        paramJson1.put("eventName", "ShopFollow");
        paramJson1.put("shop_name", talkerName);
        AnalyticsTracker.trackEvent(paramJson1);
    }

    private void sendInvite(String content) {
        // On success it shows a toast, resets pageIndex and reloads the shop info and page 1 of
        // the list; on failure it only shows a toast.
        new InviteFollowPresenter(this, new ResultCallback<InviteToFollowEntity>() {
            @Override
            public void onSuccess(InviteToFollowEntity entity) {
                ToastUtils.showToast(getString(R.string.str_invite_msg_post), Toast.LENGTH_SHORT);
                pageIndex = 1;
                requestShopInfo(true, false);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoadingWithColor(Color.TRANSPARENT);
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
            }
        }).inviteToFollow(content);
    }

    private void markMsgsRead() {
        // Sends a session request for sessionCode. All four callbacks are empty, so neither its
        // result nor a failure changes this screen.
        new SessionCodePresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
            }
            @Override
            public void onError(ApiError2 errorBean) {
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }
            @Override
            public void hideLoading() {
            }
        }).requestSession(sessionCode);
    }

    /**
     * 获取商铺信息
     */
    private void requestShopInfo(boolean loadAllData, boolean isLoadHistoryMsg) {
        // A pending shop-info request is cancelled before the new one is stored. Both success and
        // error go on to requestMsgList with the same flags; on error the card is hidden through
        // bindShopInfo(null) and the list still loads.
        if (shopInfoRequest != null) {
            shopInfoRequest.cancel();
        }
        shopInfoRequest = new ShopInfoInChatPresenter(this, new ResultCallback<ShopInfoInChatMsgPageEntity>() {
            @Override
            public void onSuccess(ShopInfoInChatMsgPageEntity shopInfoEntity) {
                bindShopInfo(shopInfoEntity);
                requestMsgList(loadAllData, isLoadHistoryMsg);
            }

            @Override
            public void onError(ApiError2 errorBean) {
                ToastUtils.showText(errorBean.getErrorMsg());
                bindShopInfo(null);
                requestMsgList(loadAllData, isLoadHistoryMsg);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                // The transparent overlay is shown here only for a full non-history load. The
                // network-error, failure and empty views are cleared on every load.
                if (loadAllData && !isLoadHistoryMsg) {
                    mVVICStateView.showLoadingWithColor(Color.TRANSPARENT);
                }
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
            }
        }).requestShopInfo(sessionCode);
    }

    private void bindShopInfo(ShopInfoInChatMsgPageEntity shopInfoEntity) {
        // A null entity or a null shop hides the card, and shopId and the card's other views keep
        // their previous values.
        if (shopInfoEntity != null && shopInfoEntity.shop != null) {
            mShopInfoLayout.setVisibility(View.VISIBLE);
            mShopNameTv.setText(shopInfoEntity.shop.shopName);
            // The factory icon takes precedence: strength 1 with strengthFactory 1 shows the
            // factory icon, strength 1 alone shows the other icon, and neither hides it.
            if (shopInfoEntity.shop.strength == 1 || shopInfoEntity.shop.strengthFactory == 1) {
                mStrengthIconIv.setVisibility(View.VISIBLE);
                mStrengthIconIv.setImageResource(shopInfoEntity.shop.strengthFactory == 1 ? R.drawable.market_strength_factory : R.drawable.product_info_slzz);
            } else {
                mStrengthIconIv.setVisibility(View.GONE);
            }
            mShopVtagIv.setVisibility(shopInfoEntity.shop.isGold == 1 ? View.VISIBLE : View.GONE);
            mCooperateShopTagIv.setVisibility(shopInfoEntity.shop.isCooperateShop == 1 ? View.VISIBLE : View.GONE);
            // creditLevel is compared as a string. "3", "2", "1" and "0" each pick a badge
            // drawable; null or any other value hides the badge.
            if ("3".equals(shopInfoEntity.shop.creditLevel)) {
                mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_great);
                mCreditLevelTagIv.setVisibility(View.VISIBLE);
            } else if ("2".equals(shopInfoEntity.shop.creditLevel)) {
                mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_good);
                mCreditLevelTagIv.setVisibility(View.VISIBLE);
            } else if ("1".equals(shopInfoEntity.shop.creditLevel)) {
                mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_bad);
                mCreditLevelTagIv.setVisibility(View.VISIBLE);
            } else if ("0".equals(shopInfoEntity.shop.creditLevel)) {
                mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_normal);
                mCreditLevelTagIv.setVisibility(View.VISIBLE);
            } else {
                mCreditLevelTagIv.setVisibility(View.GONE);
            }
            setFollowedState(shopInfoEntity.shop.isFavorite == 1);
            mSloganTv.setText(shopInfoEntity.shop.adShopSlogan);
            // The category line is the prefix string, then adCate and adCate2, joined by 、 only
            // when both are present. For example, A and B give prefix+"A、B", only B gives
            // prefix+"B", and neither gives the prefix alone.
            StringBuilder builder = new StringBuilder();
            builder.append(getString(R.string.product_detail_main_product));
            if (!TextUtils.isEmpty(shopInfoEntity.shop.adCate)) {
                builder.append(shopInfoEntity.shop.adCate);
            }
            if (!TextUtils.isEmpty(shopInfoEntity.shop.adCate2)) {
                if (!TextUtils.isEmpty(shopInfoEntity.shop.adCate)) {
                    builder.append("、");
                }
                builder.append(shopInfoEntity.shop.adCate2);
            }
            mCategoryTv.setText(builder.toString());
            mAddressTv.setText(shopInfoEntity.shop.address);
            shopId = shopInfoEntity.shop.shopId;
        } else {
            mShopInfoLayout.setVisibility(View.GONE);
        }
    }

    private void setFollowedState(boolean followedState) {
        // Exactly one of the follow button and the followed label is visible.
        mFollowStallLayout.setVisibility(followedState ? View.GONE : View.VISIBLE);
        mFollowedStallTv.setVisibility(followedState ? View.VISIBLE : View.GONE);
    }

    private void requestMsgList(boolean loadAllData, boolean isLoadHistoryMsgs) {
        // Cancelling first keeps one list request pending, so an earlier page cannot land after a
        // newer one from this screen.
        if (msgListRequest != null) {
            msgListRequest.cancel();
        }
        msgListRequest = new VisitorInviteMsgPresenter(this, new ResultCallback<VisitorInviteMsgEntity>() {

            @Override
            public void onSuccess(VisitorInviteMsgEntity entity) {
                if (entity != null) {
                    List<VisitorInviteMsgEntity.MsgEntity> newDataList = entity.dataList;
                    if (EmptyCheckUtils.isListNotEmpty(newDataList)) {
                        // pageIndex advances only while pages remain; the pull view stays enabled
                        // then and is disabled on the last page, so no further history load is
                        // offered.
                        if (pageIndex < entity.totalPage) {
                            ++pageIndex;
                            mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
                        } else {
                            mPullToRefreshRecyclerView.setPullRefreshEnabled(false);
                        }
                        // A non-history load replaces the list and scrolls to position 0. A
                        // history load appends and notifies the inserted range after the existing
                        // items plus the header count: 20 items, 1 header and 10 new ones give
                        // notifyItemRangeInserted(21, 10).
                        if (!isLoadHistoryMsgs) {
                            msgList.clear();
                            msgList.addAll(newDataList);
                            wrapperAdapter.notifyDataSetChanged();
                            mPullToRefreshRecyclerView.getRefreshableView().scrollToPosition(0);
                        } else {
                            int oldSize = msgList.size();
                            msgList.addAll(newDataList);
                            wrapperAdapter.notifyItemRangeInserted(oldSize + wrapperAdapter.getHeaderCount(), newDataList.size());
                        }
                    } else {
                        // An empty page or a null entity shows the empty state only if nothing has
                        // been shown and pageIndex is 1, so existing messages stay on screen.
                        // pageIndex and the pull-enabled flag are left unchanged.
                        if (pageIndex == 1 && EmptyCheckUtils.isCollectionEmpty(msgList)) {
                            showEmptyState();
                        }
                        mPullToRefreshRecyclerView.finishLoad(false, true);
                    }
                } else {
                    if (pageIndex == 1 && EmptyCheckUtils.isCollectionEmpty(msgList)) {
                        showEmptyState();
                    }
                    mPullToRefreshRecyclerView.finishLoad(false, true);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // A non-history failure with loadAllData and no messages yet replaces the screen
                // with a state view. Code -50005 gets the network-error view and any other code
                // the generic failure view, and both retry through RetryListener. If messages are
                // already shown, the error goes to the pull view instead; history failures only
                // show a toast.
                if (!isLoadHistoryMsgs) {
                    if (loadAllData && EmptyCheckUtils.isCollectionEmpty(msgList)) {
                        if (error.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new RetryListener());
                        } else {
                            mVVICStateView.showLoadFailureDefault(new RetryListener());
                        }
                    } else {
                        mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                    }
                } else {
                    ToastUtils.showText(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // A full non-history load hides the overlay that requestShopInfo's hideLoading
                // showed. Other non-history loads reset the pull view, and a history load calls
                // refresh() on it.
                if (!isLoadHistoryMsgs) {
                    if (loadAllData) {
                        mVVICStateView.hideLoading();
                    } else {
                        mPullToRefreshRecyclerView.resetState();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {

            }

        }).requestVisitorInvite(sessionCode, pageIndex);
    }

    /**
     * The empty view must be a LinearLayout containing R.id.iv and R.id.tv_empty. Any other layout
     * throws on the cast or on a null lookup. The icon's top margin is zeroed and the text is set
     * to 16dip bold.
     */
    private static void styleEmptyView(View emptyView) {
        LinearLayout contentView = (LinearLayout) emptyView;
        contentView.setGravity(Gravity.CENTER);
        View iconView = emptyView.findViewById(R.id.iv);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
        layoutParams.topMargin = 0;
        TextView emptyTextView = emptyView.findViewById(R.id.tv_empty);
        emptyTextView.setText(R.string.str_msg_empty);
        emptyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        emptyTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void showEmptyState() {
        // The callback passes the state view's empty view to styleEmptyView for restyling.
        mVVICStateView.showEmptyView(view -> styleEmptyView(view));
    }

    /**
     * A retry resets to page 1 and restarts the full shop-info-then-list chain. Without a network
     * it only shows a toast.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(VisitorInviteMsgActivity.this)) {
                pageIndex = 1;
                requestShopInfo(true, false);
            } else {
                ToastUtils.showText("网络异常，请稍后重试！");
            }
        }
    }
}
