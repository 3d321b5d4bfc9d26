/*
 * Hub screen for after-sales records. initView inflates the layout, binds views, sizes the
 * operation banner from the screen width and creates the banner helper. initData then requests the
 * refund notice and loads banners. A notice is shown only when the server marks it visible and it
 * has text, and tapping it opens its link in the web view. The three record rows each open their
 * own screen and log a tracking click.
 */
package com.draletia.vvic.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.xbanner.XBanner;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.OperationBannerHelper;
import com.draletia.vvic.entity.RefundNoticeEntity;
import com.draletia.vvic.mvp.presenter.RefundNoticePresenter;

import app.constants.ScreenMetrics;
import bi.BiPage;

import java.util.HashMap;
import java.util.Map;

@BiPage(biPageName = "user_refund_manage")
public class ReturnManagerActivity extends AppModuleActivity {

    /**
     * Created in initView, so initData, which calls loadBanners on it, must run after initView.
     */
    private OperationBannerHelper operationBannerHelper;
    @Bind(R.id.ll_notice)
    LinearLayout mNoticeLayout;
    @Bind(R.id.tv_notice)
    TextView mNoticeTv;
    @Bind(R.id.operation_banner)
    XBanner mOperationBanner;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    private void loadNotice() {
        new RefundNoticePresenter(this, new ResultCallback<RefundNoticeEntity>() {

            @Override
            public void onSuccess(RefundNoticeEntity notice) {
                showNotice(notice);
            }

            @Override
            public void onError(ApiError2 error) {
            }
        }, null).loadRefundNotice();
    }

    @SensorsDataInstrumented
    private static void onNoticeClick(RefundNoticeEntity notice, View v) {
        if (!TextUtils.isEmpty(notice.noticeUrl)) {
            ARouter.getInstance().build("/app/CommonWebViewActivity")
                    .withString("mLinkUrl", notice.noticeUrl)
                    .withBoolean("mCanShare", true)
                    .withBoolean("isBackToFinishActivity", false)
                    .navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showNotice(RefundNoticeEntity notice) {
        // Three conditions must all hold to show the notice: non-null entity, isShow equal to 1
        // and non-empty text.
        if (notice == null || notice.isShow != 1 || TextUtils.isEmpty(notice.noticeDescribe)) {
            return;
        }

        mNoticeLayout.setVisibility(View.VISIBLE);
        mNoticeTv.setText(notice.noticeDescribe);

        mNoticeTv.setOnClickListener(v -> onNoticeClick(notice, v));
    }

    @Override
    protected void initData() {
        loadNotice();
        operationBannerHelper.loadBanners();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.after_sales_management));
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_return_manager);
        ButterKnife.bind(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mOperationBanner.getLayoutParams();
        // Height is 17.5% of the width left after 32dp; for example, width 1080 px at density 3
        // gives (1080 - 96) * 0.175 = 172.2, truncated to 172.
        params.height = (int) ((ScreenMetrics.mWidth - DensityUtils.dpToPx(this, 32.0F)) * 0.175);
        Map<String, XBanner> bannerMap = new HashMap<>();
        // The helper receives banner views keyed by string, here one entry for this screen's
        // single banner.
        bannerMap.put("Y0048", mOperationBanner);
        operationBannerHelper = new OperationBannerHelper(this, R.layout.shop_cart_fragment_operation_banner_layout, bannerMap);
    }

    @OnClick({R.id.rl_return_record, R.id.rl_send_record, R.id.rl_return_after_sales_of_shop_send})
    public void itemClick(View v) {
        // Each case opens its screen and then sends a section click with a distinct label; an id
        // outside the three cases does nothing.
        switch (v.getId()) {
            case R.id.rl_return_record:
                startActivity(new Intent(this, ReturnRecordActivity.class));
                MinerixTracking.trackClickInSection(this, "user_refund_manage", "c_refund_order_type", "pangge");
                break;
            case R.id.rl_send_record:
                startActivity(new Intent(this, SendRecordActivity.class));
                MinerixTracking.trackClickInSection(this, "user_refund_manage", "c_refund_order_type", "pangge_return_back");
                break;
            case R.id.rl_return_after_sales_of_shop_send:
                ARouter.getInstance().build("/app/AfterSalesOrderManageActivity")
                        .navigation();
                MinerixTracking.trackClickInSection(this, "user_refund_manage", "c_refund_order_type", "shopdf");
                break;
        }
    }

    @Override
    protected void onAfterStart() {
        super.onAfterStart();
        // Null check covers a lifecycle call before initView has created the helper.
        if (null != operationBannerHelper) {
            operationBannerHelper.stopBanners();
        }
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        if (null != operationBannerHelper) {
            operationBannerHelper.startBanners();
        }
    }
}
