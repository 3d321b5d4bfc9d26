/*
 * Screen that lists a shop's delivery fee templates and lets the user open one, delete one or set
 * one as the new fee template. initView sets the layout and binds the views. initData then wires
 * the pull-to-refresh list, its adapter and the row callbacks, and makes the first load. The
 * templates list is shared with ShopDeliveryTemplateAdapter, so requestTemplates refills it in
 * place and notifies the wrapping adapter. Delete and set each go through a confirm dialog and
 * then a presenter call, and on success the whole list is reloaded. Load failures switch
 * VVICStateView to an error view whose retry reloads.
 */
package com.draletia.vvic.activity.shopsend;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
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
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ShopDeliveryTemplateEntity;
import com.draletia.vvic.entity.ShopDeliveryTemplateEntity.TemplateDetail;
import com.draletia.vvic.mvp.presenter.FeeTemplatePresenter;
import com.draletia.vvic.mvp.presenter.FeeTemplatePresenter2;
import com.draletia.vvic.mvp.presenter.ShopDeliveryTemplatePresenter;

import app.shop.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺模板
 */
@Route(path = "/app/ShopDeliveryTemplateActivity")
public class ShopDeliveryTemplateActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>
        , PullToRefreshRecyclerView.RecyclerScrollChangeListener {

    /**
     * This is the same list instance handed to the adapter in initData. It must be cleared and
     * refilled, never reassigned, or the adapter keeps showing the old list.
     */
    private List<TemplateDetail> templates = new ArrayList<>();
    /**
     * HeaderFooterAdapter wraps the item adapter and is the one attached to the RecyclerView, so
     * change notifications go to it.
     */
    private HeaderFooterAdapter wrapperAdapter;
    private RecyclerView recyclerView;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    /**
     * Each dialog field holds the open confirm dialog and is reset to null on dismiss, so the next
     * tap builds a fresh dialog for the tapped template id.
     */
    private Dialog deleteDialog;
    private Dialog calculateDialog;

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.shop_center_tools_delivery_fee_set));
        return 1;
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which looks up the @Bind ids in it and
        // fails if one is missing.
        setContentView(R.layout.activity_shop_delivery);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mPullToRefreshRecyclerView.setOnScrollChangeListener(this);
        // The inner RecyclerView is kept so that onSuccess can scroll it back to the top.
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        ShopDeliveryTemplateAdapter mAdapter = new ShopDeliveryTemplateAdapter(this, templates);
        wrapperAdapter = new HeaderFooterAdapter(mAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Items get 8dp of vertical spacing and none horizontally.
        int spaceHeight = DensityUtils.dp2px(this, 8.0f);
        int spaceWidth = DensityUtils.dp2px(this, 0.0f);
        recyclerView.addItemDecoration(new SpacingItemDecoration(spaceWidth, spaceHeight));
        mAdapter.setOnTemplateActionListener(new ShopDeliveryTemplateAdapter.OnTemplateActionListener() {
            @Override
            public void onItemClick(TemplateDetail detail) {
                // The extra keys "mFeeId" and "mTtitle" must match what the target screen reads.
                // The id and name come from the tapped row.
                ARouter.getInstance().build("/app/ShopAreaTemplateActivity")
                        .withString("mFeeId", detail.feeTemplateId).withString("mTtitle", detail
                        .templateName).navigation();
            }

            @Override
            public void onDeleteClick(String feeTemplateId) {
                showDeleteDialog(feeTemplateId);
            }

            @Override
            public void onCalculateClick(String feeTemplateId) {
                showCalculateDialog(feeTemplateId);
            }
        });
        // The first load passes false, which routes the loading callbacks to VVICStateView rather
        // than to the pull-to-refresh view.
        requestTemplates(false);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network, the load is abandoned before any request is built.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshRecyclerView.refresh();
            toast.ToastUtils.show("网络异常，请稍后重试！");
            return;
        }
        // While isLoadingMore() reports true, no second request is started.
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
        } else {
            // Loading more reloads the full list, because onSuccess replaces the list contents
            // rather than appending a page.
            requestTemplates(true);
        }
    }

    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {

    }

    private void requestTemplates(final boolean isRefresh) {

        new ShopDeliveryTemplatePresenter(this, new ResultCallback<ShopDeliveryTemplateEntity>() {

            @Override
            public void onError(ApiError2 error) {
                // Only error code -50005 gets the network-error view, and every other code gets
                // the generic load-failure view. Both views offer a retry that reloads.
                if(error.getErrorCode() == -50005){
                    mVVICStateView.showNetworkError(new RetryClickListener());
                }else{
                    mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                }
            }

            @Override
            public void onSuccess(ShopDeliveryTemplateEntity deliveryTemplateEntity) {
                // A null entity or a null list returns early and leaves the current rows and state
                // views as they were. An empty list does clear the rows.
                if (deliveryTemplateEntity == null || deliveryTemplateEntity.feeTemplateList == null) {
                    return;
                }
                // Scroll loading is switched on only after a load has succeeded.
                mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                List<TemplateDetail> newTemplates = deliveryTemplateEntity.feeTemplateList;
                // Clearing and refilling in place keeps the adapter's reference valid. For
                // example, 3 old rows and 5 new ones leave exactly 5.
                templates.clear();
                templates.addAll(newTemplates);
                wrapperAdapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!isRefresh) {
                    mVVICStateView.hideLoading();
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (!isRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        }).loadShopDeliveryTemplate();
    }

    /**
     * Asks FeeTemplatePresenter to apply the given template id. An error shows the server message,
     * and success shows a toast and reloads with isRefresh true.
     */
    private void setFeeTemplate(String feeTemplateId) {
        new FeeTemplatePresenter(this, new ResultCallback<String>() {
            @Override
            public void onError(ApiError2 error) {
                toast.ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(String orderNo) {
                toast.ToastUtils.show(getString(R.string.set_new_fee_template_success));
                requestTemplates(true);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ShopDeliveryTemplateActivity.this.onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopDeliveryTemplateActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).loadFeeTemplate(feeTemplateId);
    }


    private void showDeleteDialog(final String feeTemplateId) {
        // A new dialog is built only when none is showing. A second tap while one is open is
        // ignored, and the first template id stays bound.
        if (deleteDialog == null || !deleteDialog.isShowing()) {
            deleteDialog = new DialogFactory().createConfirmDialog(this,
                    getString(R.string.confirm_delete_template), getString(R.string.dialog_cancel),
                    getString(R.string.dialog_define), new DialogActionListener() {

                        @Override
                        public void onCancel() {
                            dismissDeleteDialog();
                        }

                        @Override
                        public void onConfirm() {
                            // Dismissing first clears deleteDialog, so a later tap can open a new
                            // dialog while the delete request is running.
                            dismissDeleteDialog();
                            requestDeleteTemplate(feeTemplateId);
                        }
                    });
        }
    }

    private void dismissDeleteDialog() {
        // Both checks make dismiss a no-op when no dialog is open. The field is nulled only when a
        // showing dialog is dismissed.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    private void showCalculateDialog(final String feeTemplateId) {
        // This is the same guard as the delete dialog: while one is showing, further taps leave it
        // and its template id unchanged.
        if (calculateDialog == null || !calculateDialog.isShowing()) {
            calculateDialog = new DialogFactory().createConfirmDialog(this,
                    getString(R.string.calculate_new_template), getString(R.string.dialog_cancel),
                    getString(R.string.dialog_define), new DialogActionListener() {

                        @Override
                        public void onCancel() {
                            dismissCalculateDialog();
                        }

                        @Override
                        public void onConfirm() {
                            dismissCalculateDialog();
                            setFeeTemplate(feeTemplateId);
                        }
                    });
        }
    }

    private void dismissCalculateDialog() {
        if (calculateDialog != null && calculateDialog.isShowing()) {
            calculateDialog.dismiss();
            calculateDialog = null;
        }
    }

    /**
     * Sends the delete through FeeTemplatePresenter2. The list is reloaded only on success, and an
     * error only shows its message, leaving the rows unchanged.
     */
    private void requestDeleteTemplate(String feeTemplateId) {
        new FeeTemplatePresenter2(this, new ResultCallback<String>() {
            @Override
            public void onError(ApiError2 error) {
                toast.ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(String s) {
                toast.ToastUtils.show(getString(R.string.delete_new_fee_template_success));
                requestTemplates(true);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ShopDeliveryTemplateActivity.this.onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopDeliveryTemplateActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).requestFeeTemplate(feeTemplateId);
    }

    /**
     * Retry handler for the state view's error screens. It reloads with isRefresh true only when
     * the network is up, and otherwise it only shows a toast.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(ShopDeliveryTemplateActivity.this)) {
                requestTemplates(true);
            } else {
                toast.ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }


}
