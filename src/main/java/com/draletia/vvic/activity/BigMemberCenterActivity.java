/*
 * Shows the member center screen: a horizontal, snapping list of level cards, a progress strip
 * that scrolls in step with the cards, and the rights list for the card in view. initView binds
 * the views, injects productLevel and creates the adapters that loadMemberCenter's success
 * callback fills, so it must have run before any load. The loaded entity supplies the cards, the
 * current level's progress and the recharge tips. Scrolling the cards then updates
 * currentPosition, levelDesc and the rights list. levelDesc is shared state, sent as a "tab="
 * segment with the index-and-segment tracking calls.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import bi.BiPage;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.BigMemberCardAdapter;
import com.draletia.vvic.adapter.BigMemberRightsAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.entity.BigMemberCenterEntity;
import com.draletia.vvic.entity.BigMemberCenterEntity.BigMemberRightsInfo;
import com.draletia.vvic.entity.BigMemberCenterEntity.MemberCardInfo;
import com.draletia.vvic.mvp.presenter.BigMemberCenterPresenter;
import com.draletia.vvic.ui.view.BigMemberProgress;

import java.util.ArrayList;
import java.util.List;

import app.constants.ScreenMetrics;
import popup.PopupBuilder;
import toast.ToastUtils;

/**
 * Registered under this route path so other screens can open it by path; the productLevel extra
 * passed along is copied in by ARouter's inject in initView.
 */
@Route(path = "/app/BigMemberCenterActivity")
@BiPage(biPageName = "shop_vmember")
public class BigMemberCenterActivity extends AppModuleActivity {
    /**
     * These view fields are filled by ButterKnife.bind in initView and are null before that.
     */
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.rv_member_card)
    RecyclerView mMemberCardRv;
    @Bind(R.id.hsv_progress_layout)
    HorizontalScrollView hsvProgressLayout;
    @Bind(R.id.ll_progress_layout)
    LinearLayout llProgressLayout;
    @Bind(R.id.big_member_progress)
    BigMemberProgress bigMemberProgress;
    @Bind(R.id.space_progress_left)
    Space spaceProgressLeft;
    @Bind(R.id.space_progress_right)
    Space spaceProgressRight;
    @Bind(R.id.rv_member_rights)
    RecyclerView rvMemberRights;
    @Bind(R.id.tv_recharge_tips)
    TextView tvRechargeTips;
    @Bind(R.id.ll_signing_tips)
    LinearLayout llSigningTips;
    @Bind(R.id.rl_recharge)
    RelativeLayout rlRecharge;

    private BigMemberCardAdapter cardAdapter;
    private BigMemberRightsAdapter rightsAdapter;
    /**
     * The same list objects are handed to the adapters in initView and are refilled in place
     * rather than reassigned, followed by notifyDataSetChanged.
     */
    private List<MemberCardInfo> memberCards = new ArrayList<>();
    private List<BigMemberRightsInfo> rightsList = new ArrayList<>();
    private PagerSnapHelper snapHelper;
    /**
     * Pixel sizes are computed once in initView from dp values; cardWidth, cardSpacing and
     * progressWidth set the ratio that ties card scrolling to progress scrolling.
     */
    private int cardWidth;
    private int progressWidth;
    private int cardSpacing;
    private int spaceMargin;
    private int screenWidth;
    /**
     * Adapter position of the snapped card. -1 means no card has been seen yet, so the first
     * scroll that finds a snapped card counts as a change.
     */
    private int currentPosition = -1;
    private Dialog tipsDialog;
    private PopupWindow morePopupWindow;

    /**
     * Set from the launching Intent by the router injector. It is sent to the server as a string
     * and decides which page openMemberWebPage opens.
     */
    @Autowired
    public int productLevel;

    /**
     * Level description of the card in view, used as the tab value in tracking; it stays empty
     * until a load or a scroll sets it.
     */
    private String levelDesc = "";

    /**
     * Dismisses and drops the popup only while it is showing; a popup closed some other way keeps
     * its reference and is replaced on the next showMorePopupWindow.
     */
    private void dismissMorePopupWindow() {
        if (morePopupWindow != null && morePopupWindow.isShowing()) {
            morePopupWindow.dismiss();
            morePopupWindow = null;
        }
    }

    /**
     * Reload handler for the state view's error screens. It retries only when the network is
     * available; otherwise it shows a toast and leaves the error view in place.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(BigMemberCenterActivity.this)) {
                loadMemberCenter();
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * A new presenter is built on every call, retries included, and the request carries
     * productLevel as a string.
     */
    private void loadMemberCenter() {
        new BigMemberCenterPresenter(this, new ResultCallback<BigMemberCenterEntity>() {

            @Override
            public void onError(ApiError2 error) {
                // Error code -50005 selects the network-error view; every other code shows the
                // default load-failure view, and both get a retry listener.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryClickListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                }
            }

            @Override
            public void onSuccess(BigMemberCenterEntity entity) {
                if (entity != null) {
                    // With an empty card list the previous cards stay on screen, but the recharge
                    // tips below are still updated.
                    if (EmptyCheckUtils.isListNotEmpty(entity.vipProductInfos)) {
                        memberCards.clear();
                        memberCards.addAll(entity.vipProductInfos);
                        cardAdapter.notifyDataSetChanged();
                        // curProductLevel is one-based, so level 2 scrolls the list to index 1; a
                        // non-numeric value makes parseInt throw NumberFormatException.
                        int position = Integer.parseInt(entity.curProductLevel) - 1;
                        mMemberCardRv.scrollToPosition(position);
                        // The clamp runs after the scroll, so an out-of-range level only changes
                        // which card supplies levelDesc: level 0 gives position -1, which falls
                        // back to card 0.
                        if (position < 0 || position >= memberCards.size()) {
                            position = 0;
                        }
                        levelDesc = memberCards.get(position).productLevelDesc;
                        // Each card flagged as the current level updates the progress bar; if
                        // several are flagged, the last one wins.
                        for (MemberCardInfo info : entity.vipProductInfos) {
                            if (info.whetherCurLevel == 1) {
                                bigMemberProgress.setProgress(info.productLevel, info.totalContributionNum,
                                        info.curContributionNum);
                            }
                        }
                    }
                    // Runs even when there are no cards. It reads levelDesc, so the tracking
                    // segment uses the value just set above, or the earlier one if no cards came
                    // back.
                    showRechargeTips(entity.curProductLevel, entity.growRuleDesc);
                }
            }
        }, new LoadingListener() {
            // The presenter's showLoading callback hides the state view's loading display.
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            // The hideLoading callback turns the state view's loading display on and clears its
            // network-error, failure and empty views.
            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
            }
        }).loadBigMemberCenter(String.valueOf(productLevel));
    }

    @Override
    protected int initTitleBar() {
        // Sets a centered title and one right-side item built from the more icon's drawable id,
        // passed as a decimal string; taps on it go to onMoreClick.
        mTitleBar.setCenterTextViewContent("V+会员中心");
        mTitleBar.setRightItemsDefault(String.valueOf(R.drawable.product_detail_more));
        mTitleBar.setRightLayoutListener(this::onMoreClick);
        return 1;
    }

    @Override
    protected void initData() {
        // Starts the first load; the retry listener on the error views reruns the same method.
        loadMemberCenter();
    }

    @Override
    protected void initView() {
        // The content view is set before bind so every required id can be found, and inject then
        // sets productLevel before initData loads with it.
        setContentView(R.layout.activity_big_member_center);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Design sizes in dp are converted to pixels; the 1018dp progress strip is later cut into
        // six steps, one per card width scrolled.
        cardWidth = DensityUtils.dp2px(this, 334);
        progressWidth = DensityUtils.dp2px(this, 1018);
        cardSpacing = DensityUtils.dp2px(this, 6);
        spaceMargin = DensityUtils.dp2px(this, 8);
        screenWidth = DensityUtils.getScreenWidth(this);
        cardAdapter = new BigMemberCardAdapter(this, memberCards);
        mMemberCardRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mMemberCardRv.setAdapter(cardAdapter);
        // PagerSnapHelper makes the card list settle on one card at a time, which the scroll
        // listener relies on to find the card in view.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mMemberCardRv);
        rightsAdapter = new BigMemberRightsAdapter(this, rightsList);
        rvMemberRights.setLayoutManager(new LinearLayoutManager(this));
        rvMemberRights.setAdapter(rightsAdapter);
        cardAdapter.setRuleClickListener(new BigMemberCardAdapter.RuleClickListener() {
            @Override
            public void onClick() {
                openMemberWebPage();
            }
        });
        // Both spacers become half the screen width minus the 8dp margin: on a 1080px screen at
        // density 3, 540 - 24 gives 516px each.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) spaceProgressLeft.getLayoutParams();
        params1.width = screenWidth / 2 - spaceMargin;
        spaceProgressLeft.setLayoutParams(params1);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) spaceProgressRight.getLayoutParams();
        params2.width = screenWidth / 2 - spaceMargin;
        spaceProgressRight.setLayoutParams(params2);
        // Width of one step on the progress strip: at density 3, progressWidth is 3054px, so one
        // step is 509px.
        int part = progressWidth / 6;
        mMemberCardRv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The card list's horizontal offset, divided by one card width plus three
                // spacings, gives the number of cards scrolled, which is then multiplied by one
                // step. At density 3 that divisor is 1002 + 54 = 1056px, so an offset of 2112px
                // scrolls the strip to 2 × 509 = 1018px.
                float scrollRatio = (float) mMemberCardRv.computeHorizontalScrollOffset() /
                        (cardWidth + cardSpacing * 3);
                float targetScrollWidth = scrollRatio * part;
                hsvProgressLayout.scrollTo((int) targetScrollWidth, 0);
                // position of the card the snap helper currently rests on
                View view = snapHelper.findSnapView(mMemberCardRv.getLayoutManager());
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                int position = params.getViewAdapterPosition();
                // Only a change of snapped card updates levelDesc and the rights list, so repeated
                // scroll events over the same card do no work. The recharge bar is shown only for
                // a card flagged as the current level.
                if (currentPosition != position) {
                    currentPosition = position;
                    levelDesc = memberCards.get(currentPosition).productLevelDesc;
                    updateRightsList(memberCards.get(position).whetherCurLevel == 1);
                }
            }
        });

        // Each tips tap opens the same bottom dialog, filled with the card's own text for the
        // tapped item.
        cardAdapter.setOnTipsClickListener(new BigMemberCardAdapter.CardClickListener() {
            @Override
            public void onRechargeClick(MemberCardInfo info) {
                showTipsDialog("本期充值", info.chargePopDesc);
            }

            @Override
            public void onConsumeClick(MemberCardInfo info) {
                showTipsDialog("本期消费", info.customPopDesc);
            }

            @Override
            public void onTipsClick(MemberCardInfo info) {
                showTipsDialog(info.vipExplainPopTitle, info.vipExplainPopDesc);
            }
        });
    }

    /**
     * Sets the growth-rule text and records an exposure of the recharge entry. For level 3 it also
     * reveals the signing tips with their own exposure; nothing here hides them again.
     */
    private void showRechargeTips(String curProductLevel, String growRuleDesc) {
        tvRechargeTips.setText(growRuleDesc);
        MinerixTracking.trackExposureWithIndexAndSegment(this, "e_account_charge", "-", null,
                "tab=" + levelDesc);
        if (Integer.valueOf(curProductLevel) == 3) {
            llSigningTips.setVisibility(View.VISIBLE);
            MinerixTracking.trackExposureWithIndexAndSegment(this, "e_contact", "-", null,
                    "tab=" + levelDesc);
        }
    }

    private void showTipsDialog(String title, String content) {
        // A new dialog is built unless one is already showing, in which case the showing dialog
        // gets its texts replaced.
        if (tipsDialog == null || !tipsDialog.isShowing()) {
            tipsDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this,
                    R.layout.common_bottom_dialog_simple_text, DensityUtils.dp2px(this, 160), true, true);
        }
        TextView titleTv = tipsDialog.findViewById(R.id.tv_title);
        TextView contentTv = tipsDialog.findViewById(R.id.tv_content);
        titleTv.setText(title);
        contentTv.setText(content);
        // Confirm dismisses the dialog and clears the reference, so the next call builds a fresh
        // one.
        tipsDialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (tipsDialog != null && tipsDialog.isShowing()) {
                tipsDialog.dismiss();
                tipsDialog = null;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void openMemberWebPage() {
        // A positive productLevel opens the rules page with a title; zero or a negative level
        // opens the full-screen center page with an empty title.
        if (productLevel > 0) {
            // 会员规则页面
            ARouter.getInstance().build("/app/BigMemberWebViewActivity")
                    .withString("mLinkUrl", "https://app-h5.shop.example/vmemberRules")
                    .withString("mTitle", "会员规则")
                    .withBoolean("mCanShare", false)
                    .withBoolean("isFullScreen", false)
                    .withBoolean("isBackToFinishActivity", false)
                    .navigation();
        } else {
            // 会员中心页面
            ARouter.getInstance().build("/app/BigMemberWebViewActivity")
                    .withString("mLinkUrl", "https://app-h5.shop.example/vmemberCenter?city=gz")
                    .withString("mTitle", "")
                    .withBoolean("mCanShare", false)
                    .withBoolean("isFullScreen", true)
                    .withBoolean("isBackToFinishActivity", false)
                    .navigation();
        }
    }

    // 滑动时更新底部权益内容
    private void updateRightsList(boolean isShowRecharge) {
        // When the list is empty or the position falls outside it, neither the rights list nor the
        // recharge bar changes.
        if (EmptyCheckUtils.isListNotEmpty(memberCards) && currentPosition >= 0 &&
                currentPosition < memberCards.size()) {
            MemberCardInfo info = memberCards.get(currentPosition);
            rightsList.clear();
            // vipRightsTypeDatas must not be null, because ArrayList.addAll throws
            // NullPointerException on a null collection.
            rightsList.addAll(info.vipRightsTypeDatas);
            if (rightsAdapter != null) {
                rightsAdapter.notifyDataSetChanged();
            }
            rlRecharge.setVisibility(isShowRecharge ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.tv_contact_service, R.id.tv_to_recharge})
    public void onViewClick(View v) {
        int id = v.getId();
        // Both buttons open the same chat and differ only in the tracking event they record.
        if (id == R.id.tv_contact_service) {
            UdeskChatHelper.openChat(this, "143831");
            MinerixTracking.trackClickWithIndexAndSegment(this, "c_contact", "-", null, "tab=" + levelDesc);
        } else if (id == R.id.tv_to_recharge) {
            UdeskChatHelper.openChat(this, "143831");
            MinerixTracking.trackClickWithIndexAndSegment(this, "c_account_charge", "-", null,
                    "tab=" + levelDesc);
        }
    }

    /**
     * Receives the title bar's right-side click. The popup opens first, and then the click is
     * reported to the analytics helper.
     */
    @SensorsDataInstrumented
    private void onMoreClick(View view) {
        showMorePopupWindow(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showMorePopupWindow(View anchor) {
        // A new popup is built only when none is showing, so a second tap while it is open does
        // nothing.
        if (morePopupWindow == null || !morePopupWindow.isShowing()) {
            View popupView = View.inflate(this, R.layout.big_member_more_pop_layout, null);
            int width = DensityUtils.dp2px(this, 130);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
            options.anchorView = anchor;
            options.showAtLocation = true;
            options.gravity = Gravity.RIGHT | Gravity.TOP;
            // Places the popup just below the title bar: status bar height plus title bar height
            // minus 9dp from the top, and 5dp in from the right edge.
            options.yOffset = ScreenMetrics.statusBarHeight + (int) getResources().getDimension(R.dimen.lib_ui_title_bar_height) -
                    DensityUtils.dp2px(this, 9);
            options.xOffset = DensityUtils.dp2px(this, 5);
            morePopupWindow = PopupBuilder.showPopup(popupView, width, height, options, -1);
            popupView.findViewById(R.id.tv_member_rule).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Each menu item closes the popup before acting and then records its click;
                    // the service item opens the same chat id as onViewClick.
                    dismissMorePopupWindow();
                    openMemberWebPage();
                    MinerixTracking.trackClick(BigMemberCenterActivity.this, "c_vmember_rule", "-");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            popupView.findViewById(R.id.tv_service).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    dismissMorePopupWindow();
                    UdeskChatHelper.openChat(BigMemberCenterActivity.this, "143831");
                    MinerixTracking.trackClick(BigMemberCenterActivity.this, "c_contact", "-");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
