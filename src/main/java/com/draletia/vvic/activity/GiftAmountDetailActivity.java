/*
 * Shows the gift-amount detail screen: a notice about expiring amounts, a per-category breakdown
 * of gift amounts, and a paged list of rebate records. initView inflates the layout and binds the
 * views. initData wires the pull-to-refresh list to a header/footer wrapper over mDataList and
 * starts the first load. loadData keeps at most one request alive through mRequest, which a newer
 * load or onDestroy cancels. A refresh load also fills the notice and the breakdown, and each
 * successful page advances mPageIndex while more pages remain; the retry listener resets the page
 * to 1 and refreshes.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.GiftRebateRecordAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.GiftAmountDetailEntity;
import com.draletia.vvic.mvp.presenter.GiftAmountDetailPresenter;

import org.reactivestreams.Subscription;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * @describe 赠送红包详情
 */
@Route(path = "/app/GiftAmountDetailActivity")
public class GiftAmountDetailActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_notice)
    TextView mNoticeTv;
    @Bind(R.id.rl_gift_info)
    RelativeLayout mGiftInfoLayout;
    @Bind(R.id.tv_gift_amount)
    TextView mGiftAmountTv;
    @Bind(R.id.ll_amount)
    LinearLayout mAmountLayout;
    @Bind(R.id.tv_common_amount)
    TextView mCommonAmountTv;
    @Bind(R.id.tv_cpc_amount)
    TextView mCPCAmountTv;
    @Bind(R.id.ll_cpt)
    LinearLayout mCPTLayout;
    @Bind(R.id.tv_cpt_amount)
    TextView mCPTAmountTv;
    @Bind(R.id.ll_strength_quality)
    LinearLayout mStrengthQualityLayout;
    @Bind(R.id.tv_strength_quality_amount)
    TextView mStrengthQualityAmountTv;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view_gift_record)
    VVICStateView mVVICStateViewGiftRecord;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    /**
     * Inner list of the pull-to-refresh widget, taken in initData; scrolling and the adapter go
     * through it.
     */
    private RecyclerView mRecyclerView;
    /**
     * Wraps the record adapter, and every change notification in loadData is sent to this wrapper
     * rather than to the inner adapter.
     */
    private HeaderFooterAdapter mWrapperAdapter;
    /**
     * Handle of the request in flight, returned by the presenter's fetch; cancelled before each
     * new load and in onDestroy so a stale callback cannot update the screen.
     */
    private Subscription mRequest;
    /**
     * Tips dialog kept between clicks; the confirm button dismisses it and sets this back to null.
     */
    private Dialog mTipsDialog;

    /**
     * Shared by reference with GiftRebateRecordAdapter, so it is mutated in place and must not be
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<GiftAmountDetailEntity.DataListBean> mDataList = new ArrayList<>();
    /**
     * Page number sent with each fetch, starting at 1; raised after a successful page while pages
     * remain, and reset to 1 only by the retry listener.
     */
    private int mPageIndex = 1;

    /**
     * setContentView must precede ButterKnife.bind, because the binder looks the views up in the
     * inflated layout and throws if they are missing.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_gift_amount_detail);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    /**
     * Depends on the bound fields, so it needs ButterKnife.bind to have run first.
     */
    @Override
    protected void initData() {
        mRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        GiftRebateRecordAdapter adapter = new GiftRebateRecordAdapter(this, mDataList);
        mWrapperAdapter = new HeaderFooterAdapter(adapter);
        mRecyclerView.setAdapter(mWrapperAdapter);
        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);

        // The first load is a refresh, so it fills the notice and breakdown as well as the first
        // page of records.
        loadData(true);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.title_gift_amount_detail));
        mTitleBar.setDividerLineVisible(false);
        return 1;
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request before the activity is torn down, so its callbacks cannot
        // touch released views.
        if (mRequest != null) {
            mRequest.cancel();
        }
        super.onDestroy();
    }


    /**
     * Fetches page mPageIndex with 20 records per page; isRefresh decides whether the header
     * sections are rebound and whether the records replace or extend mDataList.
     */
    private void loadData(final boolean isRefresh) {
        // Only the latest request may deliver results; without this cancel, two overlapping
        // responses could both append to the list.
        if (mRequest != null) {
            mRequest.cancel();
        }

        // The presenter is created per call, and its fetch result is kept in mRequest for later
        // cancellation.
        mRequest = new GiftAmountDetailPresenter(this, new ResultCallback<GiftAmountDetailEntity>() {
            @Override
            public void onSuccess(GiftAmountDetailEntity result) {
                // A null result leaves every view and the page index untouched.
                if (result != null) {
                    if (isRefresh) {
                        bindAmountTips(result.accountAmountTips);
                        bindGiftInfo(result.accountGift);
                    }
                    GiftAmountDetailEntity.AccountRebateCardListBean rebateCardList = result.accountRebateCardList;
                    GiftAmountDetailEntity.PageBean page = null;
                    List<GiftAmountDetailEntity.DataListBean> listBeans = null;
                    if (rebateCardList != null) {
                        page = rebateCardList.page != null ? rebateCardList.page : null;
                        listBeans = EmptyCheckUtils.isListNotEmpty(rebateCardList.dataList) ? result.accountRebateCardList.dataList : null;
                    }
                    // Records are applied only when the list is non-empty and paging data is
                    // present; otherwise the response counts as empty.
                    if (EmptyCheckUtils.isListNotEmpty(listBeans) && page != null) {
                        // With totalPage 3 and mPageIndex 1, the index becomes 2 and the first
                        // finishLoad branch runs; once mPageIndex reaches 3, the second branch
                        // runs and the index stays put.
                        if (mPageIndex < page.totalPage) {
                            mPageIndex++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, false);
                        }

                        // A refresh replaces the whole list and scrolls back to the top, so a
                        // stale scroll position cannot point past the new data.
                        if (isRefresh) {
                            mDataList.clear();
                            mDataList.addAll(listBeans);
                            mWrapperAdapter.notifyDataSetChanged();
                            mRecyclerView.scrollToPosition(0);
                        } else {
                            // Appending notifies only the new range; for example, 20 existing rows
                            // plus 20 new ones gives notifyItemRangeInserted(20, 20).
                            int startIndex = mDataList.size();
                            mDataList.addAll(listBeans);
                            mWrapperAdapter.notifyItemRangeInserted(startIndex, listBeans.size());
                        }

                    } else {
                        // An empty page on a non-refresh load leaves the current list and the
                        // empty view as they are.
                        if (isRefresh) {
                            showEmptyStateView();
                        }
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                if (isRefresh) {
                    // This one error code selects the network-error view; every other error shows
                    // the generic load failure, and both offer a retry.
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryClickListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                    }
                } else {
                    // A failed paging load keeps the list and passes the error message to the
                    // pull-to-refresh widget.
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // Only refresh loads touch the page-level state view; paging loads leave it alone.
                if (isRefresh) {
                    mVVICStateView.hideLoading();
                }
            }

            @Override
            public void hideLoading() {
                // On a refresh this also hides the network-error, load-failure and both empty
                // views, so an earlier failure or empty state does not stay over new content.
                if (isRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                    mVVICStateViewGiftRecord.hideEmptyView();
                }
            }
        }).fetchGiftAmountDetail(mPageIndex, 20);
    }


    /**
     * 布置列表空，自定义布局
     */
    private void setupEmptyView(final View emptyView) {
        // Restyles the state view's empty layout for the record list; it expects children with ids
        // iv and tv_empty whose layout params are LinearLayout params, or the casts throw.
        emptyView.setBackgroundResource(R.drawable.sale_zone_rv_item_bg);
        emptyView.getLayoutParams().height = DensityUtils.dp2px(this, 280);

        ImageView iv = (ImageView) emptyView.findViewById(R.id.iv);
        LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
        ivParams.topMargin = DensityUtils.dp2px(this, 55);
        iv.setImageResource(R.drawable.ic_data_empty);

        TextView tv = (TextView) emptyView.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams tvParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
        tvParams.topMargin = DensityUtils.dp2px(this, 23);
        tv.setText(R.string.str_rebate_list_empty);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tv.setTextColor(ContextCompat.getColor(this, R.color.main_tab_text_unselect));
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }


    /**
     * A null gift block hides the whole gift section; otherwise the total is shown as sent, and
     * the breakdown only when the total counts as a positive number.
     */
    private void bindGiftInfo(GiftAmountDetailEntity.AccountGiftBean accountGift) {
        if (accountGift != null) {
            mGiftInfoLayout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(accountGift.totalGiftAmount)) {
                mGiftAmountTv.setText(accountGift.totalGiftAmount);
                if (StringUtils.isPositiveNumber(accountGift.totalGiftAmount)) {
                    mAmountLayout.setVisibility(View.VISIBLE);
                } else {
                    mAmountLayout.setVisibility(View.GONE);
                }
            } else {
                // A missing total shows a zero placeholder and hides the breakdown.
                mGiftAmountTv.setText(R.string.zero_point);
                mAmountLayout.setVisibility(View.GONE);
            }

            // Reads back the visibility just decided above, so the breakdown rows are filled only
            // when the total was positive.
            if (mAmountLayout.getVisibility() == View.VISIBLE) {
                //设置各分类金额详情
                if (!TextUtils.isEmpty(accountGift.commonGiftAmount)) {
                    // The common and CPC rows are always shown, falling back to the currency sign
                    // plus zero; the CPT and strength rows are hidden unless their amount is
                    // positive.
                    mCommonAmountTv.setText(String.format(getString(R.string.str_amount_without_space), accountGift.commonGiftAmount));
                } else {
                    mCommonAmountTv.setText(getString(R.string.ren_min_bi) + getString(R.string.zero_point));
                }

                if (!TextUtils.isEmpty(accountGift.cpcGiftAmount)) {
                    mCPCAmountTv.setText(String.format(getString(R.string.str_amount_without_space), accountGift.cpcGiftAmount));
                } else {
                    mCPCAmountTv.setText(getString(R.string.ren_min_bi) + getString(R.string.zero_point));
                }

                if (StringUtils.isPositiveNumber(accountGift.cptGiftAmount)) {
                    mCPTLayout.setVisibility(View.VISIBLE);
                    mCPTAmountTv.setText(String.format(getString(R.string.str_amount_without_space), EmptyCheckUtils.nullToEmpty(accountGift.cptGiftAmount)));
                } else {
                    mCPTLayout.setVisibility(View.GONE);
                }

                if (StringUtils.isPositiveNumber(accountGift.strengthGiftAmount)) {
                    mStrengthQualityLayout.setVisibility(View.VISIBLE);
                    mStrengthQualityAmountTv.setText(String.format(getString(R.string.str_amount_without_space), EmptyCheckUtils.nullToEmpty(accountGift.strengthGiftAmount)));
                } else {
                    mStrengthQualityLayout.setVisibility(View.GONE);
                }
            }
        } else {
            mGiftInfoLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Builds one sentence from the start template (total and date), an optional segment for each
     * category whose amount is positive, and the end text, then colors the total and date inside
     * it.
     */
    private void bindAmountTips(GiftAmountDetailEntity.AccountAmountTipsBean accountAmountTips) {
        if (accountAmountTips != null) {
            mNoticeTv.setVisibility(View.VISIBLE);

            StringBuilder sb = new StringBuilder();
            sb.append(String.format(getString(R.string.str_gift_record_content_start), EmptyCheckUtils.nullToEmpty(accountAmountTips.expireTotalGiftAmount),
                    EmptyCheckUtils.nullToEmpty(accountAmountTips.expireDate)));
            if (StringUtils.isPositiveNumber(accountAmountTips.expireCommonGiftAmount)) {
                sb.append(String.format(getString(R.string.str_gift_record_content_common), accountAmountTips.expireCommonGiftAmount));
            }

            if (StringUtils.isPositiveNumber(accountAmountTips.expireCpcGiftAmount)) {
                sb.append(String.format(getString(R.string.str_gift_record_content_cpc), accountAmountTips.expireCpcGiftAmount));
            }

            if (StringUtils.isPositiveNumber(accountAmountTips.expireCptGiftAmount)) {
                sb.append(String.format(getString(R.string.str_gift_record_content_cpt), accountAmountTips.expireCptGiftAmount));
            }

            if (StringUtils.isPositiveNumber(accountAmountTips.expireStrengthGiftAmount)) {
                sb.append(String.format(getString(R.string.str_gift_record_content_strength), accountAmountTips.expireStrengthGiftAmount));
            }
            sb.append(getString(R.string.str_gift_record_content_end));

            String allStr = sb.toString();
            SpannableString spannableString = new SpannableString(allStr);
            //设置过期金额（有颜色）
            if (!TextUtils.isEmpty(accountAmountTips.expireTotalGiftAmount)) {
                // Colors the first occurrence of the total in the built text, starting one
                // character before it; for example, an amount at index 10 with length 5 is colored
                // from 9 to 15.
                int startTotalAmount = allStr.indexOf(accountAmountTips.expireTotalGiftAmount);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.login_sms_code_btn_enable)),
                        startTotalAmount - 1,
                        startTotalAmount + accountAmountTips.expireTotalGiftAmount.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (!TextUtils.isEmpty(accountAmountTips.expireDate)) {
                //设置日期
                int startDate = allStr.indexOf(accountAmountTips.expireDate);
                // The date is colored over exactly its own length, again at its first occurrence
                // in the built text.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.login_sms_code_btn_enable)),
                        startDate,
                        startDate + accountAmountTips.expireDate.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            mNoticeTv.setText(spannableString);

        } else {
            mNoticeTv.setVisibility(View.GONE);
        }
    }


    /**
     * 通用金额明细提示
     */
    private void showCommonTipsDialog() {
        // A dialog that is currently showing is reused; if none exists or it is hidden, a fresh
        // bottom dialog 160dp high is built.
        if (mTipsDialog == null || (mTipsDialog != null && !mTipsDialog.isShowing())) {
            mTipsDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.common_bottom_dialog_simple_text,
                    DensityUtils.dp2px(this, 160), true, true);
        }
        TextView titleTV = (TextView) mTipsDialog.findViewById(R.id.tv_title);
        TextView contentTV = (TextView) mTipsDialog.findViewById(R.id.tv_content);
        titleTV.setText(R.string.str_common_tips_dialog_title);
        contentTV.setText(R.string.str_common_tips_dialog_content);
        View confirmView = mTipsDialog.findViewById(R.id.tv_confirm);
        // Confirm dismisses the dialog and drops the reference, so the next open builds a new one;
        // the click is then reported to Sensors Data tracking.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mTipsDialog != null && mTipsDialog.isShowing()) {
                    mTipsDialog.dismiss();
                    mTipsDialog = null;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The empty view is customized through its shown callback, so setupEmptyView runs on the view
     * the state view actually displays.
     */
    private void showEmptyStateView() {
        mVVICStateViewGiftRecord.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View emptyView) {
                setupEmptyView(emptyView);
            }
        });
    }

    /**
     * A pull gesture runs a non-refresh load of the current mPageIndex, appending its records to
     * the list.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadData(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {

    }

    /**
     * Retry restarts from page 1 as a full refresh, so the header sections are rebound too; with
     * no network it shows a toast and does not request.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(GiftAmountDetailActivity.this)) {
                mPageIndex = 1;
                loadData(true);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }

        }
    }

    /**
     * Only the common-amount title is bound to this handler, so the default branch is never
     * reached through the binder.
     */
    @OnClick(R.id.tv_common_amount_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_common_amount_title:
                showCommonTipsDialog();
                break;
            default:
                break;
        }
    }
}
