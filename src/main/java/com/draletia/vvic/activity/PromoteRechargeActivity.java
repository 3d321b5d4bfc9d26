/*
 * Runs the promote-account recharge screen: the user picks a preset amount from a three-column
 * grid or types a custom one, then submits it for payment. initView reads the plan id, available
 * balance, required amount and after-payment route from the launch intent. initData wires the
 * widgets and starts loading the amount configuration, whose success fills the min/max bounds, the
 * preset list and the activity images. The field rechargeAmount is shared by the grid, the text
 * field, the preview image and the submit path, and the last writer wins. After payment the screen
 * routes to a result page, a web page or the plan detail according to rechargeType.
 */
package com.draletia.vvic.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.PromoteRechargeAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.RechargePayManager;
import com.draletia.vvic.entity.PromoteRechargeEntity;
import com.draletia.vvic.entity.RechargeSubmitEntity;
import com.draletia.vvic.listener.DecimalPlacesFilter;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.PromoteRechargePresenter;
import com.draletia.vvic.mvp.presenter.RechargeSubmitPresenter;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;
import watcher.SimpleTextWatcher;

/**
 * 推广账户充值页
 */
@Route(path = "/app/PromoteRechargeActivity")
public class PromoteRechargeActivity extends AppModuleActivity {
    /**
     * Values of rechargeType from the launch intent; navigateAfterRecharge picks its destination
     * from them and treats any other value like the default.
     */
    public static final int RECHARGE_TYPE_DEFAULT = 0;
    public static final int RECHARGE_TYPE_SUPER = 1;
    public static final int RECHARGE_TYPE_RESULT = 2;
    public static final int RECHARGE_TYPE_PLAN_DETAIL = 10;
    /**
     * Activity user statuses from the config: preview drives amount-based images, presented shows
     * a fixed image, and every status from 1 to 3 shows the VIP image.
     */
    private static final int USER_STATUS_PREVIEW = 1;
    private static final int USER_STATUS_VIP_ONLY = 2;
    private static final int USER_STATUS_PRESENTED = 3;
    /**
     * Fields are package-private because the generated binder assigns them directly.
     */
    @Bind(R.id.cl_content_layout)
    View mContentLayoutCl;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.cl_lack_balance)
    ConstraintLayout mLackBalanceCl;
    @Bind(R.id.tv_lack_balance_message)
    TextView mLackBalanceMessageCl;
    @Bind(R.id.tv_recharge_amount)
    TextView mRechargeAmountTv;
    @Bind(R.id.rv_recharge_amount)
    MeasureRecyclerView mRechargeAmountRv;
    @Bind(R.id.et_recharge_amount)
    EditText mRechargeAmountEt;
    @Bind(R.id.tv_agreement)
    TextView mAgreementTv;
    @Bind(R.id.tv_recharge)
    TextView mRechargeTv;
    @Bind(R.id.iv_member_present)
    CustomSizeImageView mMemberPresentIv;
    @Bind(R.id.iv_vip_member)
    CustomSizeImageView mVipMemberIv;
    @Bind(R.id.tv_recharge_amount_error)
    TextView mRechargeAmountErrorTv;
    @Bind(R.id.tv_custom_amount)
    TextView tvCustomAmount;
    /**
     * Passed to the adapter in initData and filled with the presets in onSuccess.
     */
    private List<PromoteRechargeEntity.RechargeAmount> rechargeAmountList = new ArrayList<>();
    private PromoteRechargeAdapter promoteAdapter;
    private RechargePayManager paymentHelper;
    // 当前选中的充值金额
    private float rechargeAmount;
    /**
     * Balance from the intent; -1 when the extra is absent, which keeps the low-balance banner
     * hidden.
     */
    private float cpcAvailableAmount;
    // 需要充值的金额
    private float needRechargeAmount;
    // 计划id
    private String planId;
    // 支付完成后的跳转类型
    private int rechargeType;
    // 最大充值金额
    private PromoteRechargeEntity.RechargeAmount maxRechargeAmount;
    // 最小充值金额
    private PromoteRechargeEntity.RechargeAmount minRechargeAmount;
    // 是否需要自动填充充值金额
    private boolean amountPrefillPending;
    // 推广活动相关信息
    private PromoteRechargeEntity.PromoteRechargeActivityEntity activityInfo;

    @OnClick(R.id.tv_recharge)
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_recharge) {
            onRechargeClick();
        }
    }

    private void onRechargeClick() {
        // Both bounds are inclusive, so an amount equal to the max or min is submitted. The bounds
        // are filled from the loaded config in onSuccess; until then a tap does nothing.
        if (maxRechargeAmount == null || minRechargeAmount == null) {
            return;
        }
        // With a min of 100 and a max of 50000, both 100 and 50000 are submitted, while 99.5 shows
        // the minimum toast.
        if (rechargeAmount > maxRechargeAmount.amount) {
            ToastUtils.showToast("最高充值金额为" + maxRechargeAmount.amountDesc);
            return;
        }
        if (rechargeAmount < minRechargeAmount.amount) {
            ToastUtils.showToast("最低充值金额为" + minRechargeAmount.amountDesc);
            return;
        }
        submitRecharge();
    }

    /**
     * 根据充值金额刷新预览图
     */
    private void refreshMemberImage() {
        // Only the preview status sets activityInfo, so for any other status, or before the config
        // loads, the image is left as it is.
        if (activityInfo == null || activityInfo.activityUserStatus != USER_STATUS_PREVIEW) {
            return;
        }
        PromoteRechargeEntity.PromoteRechargeMemberImageEntity imageEntity;
        // Thresholds are checked from the highest down. With memberImage1Amount 500 and
        // memberImage2Amount 1000, an amount of 700 picks memberImage1, 1000 picks memberImage2
        // and 300 picks memberImage0.
        if (rechargeAmount >= activityInfo.memberImage2Amount) {
            imageEntity = activityInfo.memberImage2;
        } else if (rechargeAmount >= activityInfo.memberImage1Amount) {
            imageEntity = activityInfo.memberImage1;
        } else {
            imageEntity = activityInfo.memberImage0;
        }
        loadMemberImage(imageEntity, mMemberPresentIv);
    }

    /**
     * 加载预览图
     */
    private void loadMemberImage(PromoteRechargeEntity.PromoteRechargeMemberImageEntity imageEntity, CustomSizeImageView imageView) {
        // A missing entity or empty URL hides the view instead of showing a placeholder.
        if (imageEntity == null || TextUtils.isEmpty(imageEntity.imageUrl)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this)
                .asBitmap()
                .load(imageEntity.imageUrl)
                .placeholder(R.drawable.lib_common_image_placeholder)
                .error(R.drawable.lib_common_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // A known height/width ratio lets the view size itself before the bitmap arrives;
        // otherwise MemberImageTarget measures the bitmap first and caches the ratio on the
        // entity, so the next call for the same entity takes this branch.
        if (imageEntity._ratio_ > 0) {
            imageView.setMeasuredHeightRatio(imageEntity._ratio_);
            // 加载图片
            requestBuilder.into(imageView);
        } else {
            // 先取得图片宽高比再加载
            requestBuilder.into(new MemberImageTarget(requestBuilder, imageView, imageEntity));
        }

        // The listener is replaced on each call, so a tap jumps with the entity loaded last.
        imageView.setOnClickListener(v -> {
            PageJumpRouter.jump(PromoteRechargeActivity.this, imageEntity.jumpModel);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void initData() {
        setKeyboardHideEnabled(true);
        promoteAdapter = new PromoteRechargeAdapter(this, rechargeAmountList);
        mRechargeAmountRv.setLayoutManager(new GridLayoutManager(this, 3));
        mRechargeAmountRv.setAdapter(promoteAdapter);
        paymentHelper = new RechargePayManager(this);
        // Outcome of the payment started by paymentHelper.submitRecharge: failure and success both
        // leave through the navigate methods, while start, finish and cancel do nothing.
        paymentHelper.setPayCallback(new RequestCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void cancel() {

            }

            @Override
            public void onFail(String message) {
                navigateToFailureResult();
            }

            @Override
            public void onSuccess() {
                navigateAfterRecharge();
            }
        });

        promoteAdapter.setRechargeSelectListener(new PromoteRechargeAdapter.RechargeSelectListener() {
            @Override
            public void onRechargeSelected(PromoteRechargeEntity.RechargeAmount rechargeAmount) {
                // Clearing the text fires the text watcher and moving focus to the title bar fires
                // the focus listener, and both recompute rechargeAmount from the now empty field;
                // the chip amount is assigned only after them so it is the value kept. The error
                // line is hidden because the watcher may have just shown it.
                mRechargeAmountEt.setText("");
                mTitleBar.requestFocus();
                mTitleBar.requestFocusFromTouch();

                PromoteRechargeActivity.this.rechargeAmount = rechargeAmount.amount;
                refreshMemberImage();
                mRechargeAmountErrorTv.setVisibility(View.GONE);
            }
        });

        // Focus on the custom field clears the grid choice, so only one source of the amount is
        // active, and the label's selected state follows focus. On both gain and loss the amount
        // is re-read from the text, so leaving the field recomputes it from whatever is typed.
        mRechargeAmountEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                promoteAdapter.clearSelection();
            }
            tvCustomAmount.setSelected(hasFocus);
            rechargeAmount = StringUtils.parseFloatSafe(mRechargeAmountEt.getText().toString());
            refreshMemberImage();

        });

        mRechargeAmountEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                // Each edit re-reads the amount, updates the preview image and shows the range
                // error when it falls outside min to max. This runs on every text change,
                // including setText from code.
                rechargeAmount = StringUtils.parseFloatSafe(editable.toString());
                refreshMemberImage();
                updateAmountErrorVisibility();
            }
        });
        // Limits typed amounts to two decimal places.
        mRechargeAmountEt.setFilters(new InputFilter[]{new DecimalPlacesFilter(2)});

        int highlightColor = Color.parseColor("#F41A51");
        // Exactly zero shows the empty-balance message, and a balance above 0 but below 200, e.g.
        // 150, the low-balance one; anything else, including the -1 default, hides the banner.
        if (cpcAvailableAmount == 0) {
            mLackBalanceCl.setVisibility(View.VISIBLE);
            StringUtils.setHighlightText(mLackBalanceMessageCl, "当前账户余额为 0，请立即充值。充值到账后，广告将即时生效。", "0", highlightColor, 1.1f, false);
        } else if (cpcAvailableAmount > 0 && cpcAvailableAmount < 200) {
            mLackBalanceCl.setVisibility(View.VISIBLE);
            StringUtils.setHighlightText(mLackBalanceMessageCl, "当前账户余额不足 200 元，为保证广告能正常投放，请提前对账户进行充值。", "200", highlightColor, 1.1f, false);
        } else {
            mLackBalanceCl.setVisibility(View.GONE);
        }

        // The required amount can't be filled yet because the bounds and presets aren't loaded;
        // onSuccess fills it once, after the default selection.
        if (this.needRechargeAmount > 0) {
            amountPrefillPending = true;
        }
        SpannableString spannableString = new SpannableString(getString(R.string.str_return_agreement_text));
        // Characters 31 to 51 of the agreement string get both the colour and the click span, so
        // editing that string means moving both ranges together.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F8406E")), 31, 51, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl",
                                "https://app-h5.vendor.example/commercialprotocol?scrollToPromoteProtocol=true")
                        .withString("mTitle", getString(R.string.protocol_detail))
                        .withBoolean("isBackToFinishActivity", true)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#F8406E"));
            }
        }, 31, 51, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the clickable span would not receive taps.
        mAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreementTv.setText(spannableString);
        // Loading starts last, after the listeners and the prefill flag are set, because onSuccess
        // relies on them.
        loadPromoteInfo();
    }

    private void updateAmountErrorVisibility() {
        // Both bounds are inclusive, matching onRechargeClick; they come from the loaded config.
        mRechargeAmountErrorTv.setVisibility(rechargeAmount >= minRechargeAmount.amount && rechargeAmount <= maxRechargeAmount.amount
                ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("推广账户充值");
        return 1;
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        // Runs each time the screen stops, which is when an external payment flow is checked for.
        checkPendingPayment();
    }

    /**
     * When the payment helper marks a payment in progress, its pay number goes to the
     * waiting-result screen, and the flag and number are then cleared so each pending payment is
     * handed on once. That screen's callback routes success and failure the same way as the
     * payment callback in initData.
     */
    private void checkPendingPayment() {
        if (paymentHelper.alipayInProgress) {
            paymentHelper.alipayInProgress = false;
            PaymentWaitingResultActivity.start(this, paymentHelper.pendingPayNo, 1, new RequestCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void cancel() {

                }

                @Override
                public void onFail(String message) {
                    navigateToFailureResult();
                }

                @Override
                public void onSuccess() {
                    navigateAfterRecharge();
                }
            });
            paymentHelper.pendingPayNo = "";
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_promote_recharge);
        ButterKnife.bind(this);
        // Read here because initData uses cpcAvailableAmount and needRechargeAmount. The float
        // extras default to -1 when absent, and rechargeType to the default route.
        planId = getIntent().getStringExtra("planIdKey");
        cpcAvailableAmount = getIntent().getFloatExtra("cpcAvailableAmountKey", -1);
        needRechargeAmount = getIntent().getFloatExtra("needRechargeAmount", -1);
        rechargeType = getIntent().getIntExtra("rechargeType", 0);
    }

    /**
     * 加载充值金额配置
     */
    private void loadPromoteInfo() {
        new PromoteRechargePresenter(this, new ResultCallback<PromoteRechargeEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // One error code shows the network-error view and any other the generic failure
                // view; both retry through RetryClickListener.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryClickListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                }
            }

            @Override
            public void onSuccess(PromoteRechargeEntity result) {
                PromoteRechargeActivity.this.onSuccess(result);
            }

        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
            }

        }).loadPromoteRecharge();
    }

    /**
     * A null result is ignored, leaving the state view as it was.
     */
    private void onSuccess(PromoteRechargeEntity result) {
        if (result != null) {
            // The bounds must be set before updateAmountErrorVisibility or onRechargeClick read
            // them; the formatted error text shows min first, then max.
            maxRechargeAmount = result.maxRechargeAmount;
            minRechargeAmount = result.minRechargeAmount;
            String rechargeAmountErrorMessage = String.format(getString(R.string.format_recharge_amount_error_message),
                    minRechargeAmount.amountDesc,
                    maxRechargeAmount.amountDesc);
            mRechargeAmountErrorTv.setText(rechargeAmountErrorMessage);
            rechargeAmountList.addAll(result.rechargeAmountList);
            applyActivityInfo(result.activity);
            // Runs after the preset list is filled and activityInfo is set.
            promoteAdapter.selectDefault();
            mVVICStateView.hideNetworkError();
            mVVICStateView.hideLoadFailureView();
            mVVICStateView.hideEmptyView();
            mVVICStateView.setVisibility(View.GONE);
            mRechargeAmountEt.setHint("请输入充值金额，不低于 " + minRechargeAmount.amountDesc);
            // The prefill runs after the default selection so it wins: setText drives the text
            // watcher and requestFocus the focus listener, which clears the grid choice. For
            // example a needRechargeAmount of 250 fills "250.0", since String.valueOf of a float
            // keeps a decimal point.
            if (amountPrefillPending) {
                amountPrefillPending = false;
                mRechargeAmountEt.setText(String.valueOf(needRechargeAmount));
                mRechargeAmountEt.requestFocus();
            }
        }
    }

    private void applyActivityInfo(PromoteRechargeEntity.PromoteRechargeActivityEntity info) {
        if (info == null) {
            return;
        }
        // Only the preview status keeps info for later refreshes; presented loads memberImage3
        // once, and status 2 gets only the VIP image. A null info or a status outside 1 to 3 loads
        // nothing.
        if (info.activityUserStatus == USER_STATUS_PREVIEW) {
            // 预览图随充值金额刷新
            this.activityInfo = info;
        } else if (info.activityUserStatus == USER_STATUS_PRESENTED) {
            loadMemberImage(info.memberImage3, mMemberPresentIv);
        }
        if (info.activityUserStatus >= USER_STATUS_PREVIEW && info.activityUserStatus <= USER_STATUS_PRESENTED) {
            loadMemberImage(info.vipImage1, mVipMemberIv);
        }
    }

    /**
     * Failure goes to the result page with paymentResultSuccess false and the current rechargeType
     * and, unlike the success path, leaves this screen open.
     */
    private void navigateToFailureResult() {
        ARouter.getInstance().build("/app/PromoteRechargeResultActivity")
                .withBoolean("paymentResultSuccess", false)
                .withInt("rechargeType", rechargeType)
                .navigation();
    }

    private void navigateAfterRecharge() {
        // The super type starts the web page and then the result page, in that order. Any value
        // other than 1, 2 or 10 goes to the default result.
        if (rechargeType == RECHARGE_TYPE_SUPER) {
            ARouter.getInstance().build("/app/CommonWebViewActivity")
                    .withString("mLinkUrl", "http://webapp.vendor.example/shop/soucar/super?type=1")
                    .withBoolean("isProssBar", false)
                    .navigation();

            ARouter.getInstance().build("/app/PromoteRechargeResultActivity")
                    .withBoolean("paymentResultSuccess", true)
                    .withInt("rechargeType", RECHARGE_TYPE_SUPER)
                    .navigation();
        } else if (rechargeType == RECHARGE_TYPE_RESULT) {

            ARouter.getInstance().build("/app/PromoteRechargeResultActivity")
                    .withBoolean("paymentResultSuccess", true)
                    .withInt("rechargeType", RECHARGE_TYPE_RESULT)
                    .navigation();
        } else if (rechargeType == RECHARGE_TYPE_PLAN_DETAIL) {

            openPlanDetail(planId);
        } else {

            ARouter.getInstance().build("/app/PromoteRechargeResultActivity")
                    .withBoolean("paymentResultSuccess", true)
                    .withInt("rechargeType", RECHARGE_TYPE_DEFAULT)
                    .navigation();
        }
        // Every success route closes this screen.
        finish();
    }

    /**
     * 提交充值
     */
    private void submitRecharge() {
        // On success the submit response goes to paymentHelper, whose callback from initData then
        // routes the outcome; an error only shows its message and leaves the screen as it is. The
        // amount is sent as String.valueOf of the float, e.g. 300 becomes "300.0".
        new RechargeSubmitPresenter(this, new ResultCallback<RechargeSubmitEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }

            @Override
            public void onSuccess(RechargeSubmitEntity result) {
                if (result != null) {
                    paymentHelper.submitRecharge(result);
                }
            }

        }, new LoadingListener() {
            @Override
            public void showLoading() {
                PromoteRechargeActivity.this.onDataReady();
            }

            @Override
            public void hideLoading() {
                PromoteRechargeActivity.this.showLoading(getString(R.string.loading_dialog_submit), false);
            }

        }).submitRecharge(String.valueOf(rechargeAmount));
    }

    /**
     * 重新加载充值信息
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // Retry reloads only when a network is available; otherwise it shows a toast and keeps
            // the failure view.
            if (NetworkUtils.isNetworkAvailable(PromoteRechargeActivity.this)) {
                loadPromoteInfo();
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    private void openPlanDetail(String planId) {
        // The plan id is appended as is; a null planId puts the text null into the query.
        String url = "http://webapp.vendor.example/shop/soucar/manage/plan-detail?planId=" + planId;
        ARouter.getInstance().build("/app/DirectTrainActivity")
                .withString("mLinkUrl", url)
                .withBoolean("isBackToFinishActivity", false)
                .withString("titleBarColor", "#4B98F8")
                .withInt("ivTitleBarRightIcon", R.drawable.ic_consult_white)
                .withInt("ivTitleBarLeftIcon", R.drawable.lib_ui_title_bar_return_white)
                .withInt("titleColor", -1)
                .withBoolean("isProssBar", false)
                .navigation();
    }

    /**
     * Same page setup as openPlanDetail, with a different path.
     */
    private void openPlanIntro(String planId) {
        String url = "http://webapp.vendor.example/shop/soucar/slzzIntro?planId=" + planId;
        ARouter.getInstance().build("/app/DirectTrainActivity")
                .withString("mLinkUrl", url)
                .withBoolean("isBackToFinishActivity", false)
                .withString("titleBarColor", "#4B98F8")
                .withInt("ivTitleBarRightIcon", R.drawable.ic_consult_white)
                .withInt("ivTitleBarLeftIcon", R.drawable.lib_ui_title_bar_return_white)
                .withInt("titleColor", -1)
                .withBoolean("isProssBar", false)
                .navigation();
    }

    /**
     * Measures the bitmap before the real load: each callback re-issues the same request into the
     * image view, and onResourceReady also stores the height/width ratio on the entity.
     */
    private class MemberImageTarget extends CustomTarget<Bitmap> {
        private RequestBuilder<Bitmap> requestBuilder;
        private CustomSizeImageView imageView;
        private PromoteRechargeEntity.PromoteRechargeMemberImageEntity imageEntity;

        public MemberImageTarget(RequestBuilder<Bitmap> requestBuilder, CustomSizeImageView imageView, PromoteRechargeEntity.PromoteRechargeMemberImageEntity imageEntity) {
            this.requestBuilder = requestBuilder;
            this.imageEntity = imageEntity;
            this.imageView = imageView;
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            if (imageView != null) {
                requestBuilder.into(imageView);
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            // A failed measure stores a fixed fallback ratio on the entity, so the next
            // loadMemberImage call for it takes the direct path.
            imageEntity._ratio_ = 0.4825f;
            if (imageView != null) {
                requestBuilder.into(imageView);
            }
        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
            // The request into the view is also issued when measuring starts, so the view does not
            // wait for the measure to finish.
            super.onLoadStarted(placeholder);
            if (imageView != null) {
                requestBuilder.into(imageView);
            }
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            int width = resource.getWidth();
            int height = resource.getHeight();
            // Float division keeps the fraction: a 600×300 bitmap gives 300/600 = 0.5, where
            // integer division would give 0.
            float ratio = height * 1.0f / width;
            imageEntity._ratio_ = ratio;
            if (imageView != null) {
                imageView.setMeasuredHeightRatio(ratio);
                // 加载图片
                requestBuilder.into(imageView);
            }
        }
    }
}
