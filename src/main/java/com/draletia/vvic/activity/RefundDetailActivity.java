/*
 * Shows the refund for one order. The order id arrives as an intent extra, and the presenter loads
 * the refund detail for it. The result fills the summary text views and two containers, one of
 * product rows and one of fee rows, with spacer views between rows. On a load error the state view
 * shows a network-error or load-failure page, and its retry reloads only while the network is
 * available. initView must run before initData, since initData reads the bound views and the
 * injected order id.
 */
package com.draletia.vvic.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.OrderRefundDetailEntity;
import com.draletia.vvic.mvp.presenter.OrderRefundDetailPresenter;
import com.draletia.vvic.ui.view.MyOrderProductView;
import toast.ToastUtils;
import bi.BiPage;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/app/RefundDetailActivity")
@BiPage(biPageName = "return_detail")
public class RefundDetailActivity extends AppModuleActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    @Bind(R.id.tv_order_no)
    TextView mOrderNoTv;
    @Bind(R.id.tv_cancel_num)
    TextView mCancelNumTv;
    @Bind(R.id.tv_refund_total)
    TextView mRefundTotalTv;
    @Bind(R.id.tv_refund_total_2)
    TextView mRefundTotal2Tv;
    @Bind(R.id.ll_container)
    LinearLayout mContainerLayout;
    @Bind(R.id.ll_fee_container)
    LinearLayout mFeeContainerLayout;

    /**
     * Filled from the "mOrderId" intent extra by the ARouter injection in initView; if the extra
     * is missing it is null, and both the shown order number and the request get null.
     */
    @Autowired
    String mOrderId;

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.refund_detail_title));
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // Tracking parameters carry the order id under "id", even when it is null.
        Map<String, String> segment = new HashMap<>();
        segment.put("id", mOrderId);
        return segment;
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because bind looks up the annotated
        // views in it; inject then reads the intent extras.
        setContentView(R.layout.activity_refund_detail);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {
        // The order number is shown at once, before the network request returns.
        mOrderNoTv.setText(mOrderId);
        loadRefundDetail();
    }

    /**
     * The same retry handler is attached to both error pages; without a connection it only shows a
     * toast and leaves the error page in place.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(RefundDetailActivity.this)) {
                loadRefundDetail();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Each product row is a new MyOrderProductView, appended to the end of the given container.
     */
    private void addProductView(LinearLayout containerLayout, OrderRefundDetailEntity.Item entity) {
        MyOrderProductView productView = new MyOrderProductView(this);
        productView.loadImage(0, entity.image);
        productView.setOrderData(entity.title, entity.color, entity.size,
                entity.artNo, entity.price, entity.num, 0, "", "");
        containerLayout.addView(productView);
    }

    private void addDetailView(LinearLayout containerLayout, OrderRefundDetailEntity.Detail detail) {
        // Inflating with the container as parent but attachToRoot false gives the row LinearLayout
        // params from the item XML without adding it; addView below attaches it once its texts are
        // set.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_refund_detail_item,
                containerLayout, false);
        TextView titleTv = (TextView) rootView.findViewById(R.id.tv_title);
        titleTv.setText(detail.name);

        TextView priceTv = (TextView) rootView.findViewById(R.id.tv_price);
        // A detail value "12.50" is shown as "¥12.50"; a null value becomes "¥null", because %s
        // formats null that way.
        priceTv.setText(String.format("¥%s", detail.value));
        containerLayout.addView(rootView);
    }

    private void loadRefundDetail() {
        new OrderRefundDetailPresenter(this, new ResultCallback<OrderRefundDetailEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Error code -50005 selects the network-error page; every other code gets the
                // default load-failure page.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryClickListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                }
            }

            @Override
            public void onSuccess(OrderRefundDetailEntity entity) {
                // A null entity leaves every view as it was.
                if (entity != null) {
                    // A cancelNum of 3 is shown as "3 件".
                    mCancelNumTv.setText(String.format("%s 件", entity.cancelNum));
                    mRefundTotalTv.setText(entity.refundAmount);
                    mRefundTotal2Tv.setText(entity.refundAmount);
                    // Old rows are cleared only when the new list is non-empty, so an empty or
                    // null list keeps whatever rows a previous load added.
                    if (entity.items != null && entity.items.size() > 0) {
                        mContainerLayout.removeAllViews();
                        for (int i = 0; i < entity.items.size(); i++) {
                            OrderRefundDetailEntity.Item item = entity.items.get(i);
                            addProductView(mContainerLayout, item);
                            // Separators go only between items: for 3 items the container holds
                            // product, separator, product, separator, product, five children in
                            // all.
                            if (i != entity.items.size() - 1) {
                                View dashView = new View(RefundDetailActivity.this);
                                // The separator is a full-width white view 2dp tall, converted to
                                // pixels for the screen density.
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(
                                        RefundDetailActivity.this, 2.0F));
                                dashView.setLayoutParams(params);
                                dashView.setBackgroundColor(0xffffffff);
                                mContainerLayout.addView(dashView);
                            }
                        }
                    }
                    if (entity.refundDetails != null && entity.refundDetails.size() > 0) {
                        mFeeContainerLayout.removeAllViews();
                        for (int i = 0; i < entity.refundDetails.size(); i++) {
                            OrderRefundDetailEntity.Detail detail = entity.refundDetails.get(i);
                            addDetailView(mFeeContainerLayout, detail);
                            // Fee rows use the same layout, but these separators are 1dp tall and
                            // get no background color here.
                            if (i != entity.refundDetails.size() - 1) {
                                View dashView = new View(RefundDetailActivity.this);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(
                                        RefundDetailActivity.this, 1.0F));
                                dashView.setLayoutParams(params);
                                mFeeContainerLayout.addView(dashView);
                            }
                        }
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
            }
        }).loadOrderRefundDetail(mOrderId);
    }
}
