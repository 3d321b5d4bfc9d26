/*
 * Shows the outcome of a Taobao upload. start() stores the state, texts and product statically,
 * and initData uses them to pick the result view state, the texts shown, the guide call and the
 * analytics event. Only STATE_SUCCESS counts as success, so STATE_PROCESSING is shown and tracked
 * as a failure. On STATE_FAILED a login-again link calls UploadManager's clearTbUserInfo and
 * restarts authorization for the same product.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.view.VVICSuccessView;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.FirstOrderGuideManager;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.manager.UploadManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 淘宝上传 - 结果页面
 */
public class TbUploadResultActivity extends AppModuleActivity {

    public final static int STATE_SUCCESS = 1;
    public final static int STATE_PROCESSING = 2;
    public final static int STATE_FAILED = 3;
    /**
     * Static launch state, overwritten by each start(). initData also overwrites titleText and
     * infoText when the upload failed.
     */
    private static int uploadState;
    private static String titleText;
    private static String infoText;
    private static ProductDetailEntity.Item productItem;

    @Bind(R.id.title_bar) TitleBar mTitleBar;
    @Bind(R.id.tbsv_state) VVICSuccessView mVVICSuccessView;
    @Bind(R.id.tv_title) TextView mTitleTv;
    @Bind(R.id.tv_info) TextView mInfoTv;
    @Bind(R.id.tv_login_again) TextView mLoginAgainTv;

    public static void start(Context context, int uploadState, String titleText, String infoText, ProductDetailEntity.Item productItem) {
        TbUploadResultActivity.uploadState = uploadState;
        TbUploadResultActivity.titleText = titleText;
        TbUploadResultActivity.infoText = infoText;
        TbUploadResultActivity.productItem = productItem;

        Intent intent = new Intent(context, TbUploadResultActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_tb_upload_result);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Example: uploadState 2 gives state false, so the view shows the non-success state and
        // fail_show is logged, but the fixed failure texts below are not applied.
        boolean state = uploadState == STATE_SUCCESS;
        mVVICSuccessView.setState(state);
        // Only a failure replaces the caller's texts with the fixed reason text and shows the
        // login-again link.
        if (uploadState == STATE_FAILED) {
            mLoginAgainTv.setVisibility(View.VISIBLE);
            titleText = "上传失败";
            infoText = "失败原因\n1、可能是未找到淘宝对应类目，可到网站上修改类目再上传；\n2、可能缓存问题，您可以重新登录试试。";
        }
        if (!TextUtils.isEmpty(titleText)) {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(titleText);
        } else {
            mTitleTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(infoText)) {
            mInfoTv.setVisibility(View.VISIBLE);
            mInfoTv.setText(infoText);
        } else {
            mInfoTv.setVisibility(View.GONE);
        }

        if (state) {
            FirstOrderGuideManager.getInstance().onGoodsUploaded(this, true);
            AnalyticsUtils.onEvent(this, "upload_tb_result_page", "show", "success_show");
        } else {
            AnalyticsUtils.onEvent(this, "upload_tb_result_page", "show", "fail_show");
        }
    }

    @Override
    protected int initTitleBar() {
        // Any state other than STATE_SUCCESS, including processing, titles the page as failed.
        mTitleBar.setCenterTextViewContent(uploadState == STATE_SUCCESS ? "上传成功" : "上传失败");
        return 1;
    }

    @OnClick(R.id.tv_login_again)
    void loginAgainClick(View view) {
        // User info is cleared before the authorization page opens.
        UploadManager.getInstance().clearTbUserInfo();
        authorizeTaobao();
    }

    private void authorizeTaobao() {
        // 授权
        String url = UploadManager.getInstance().getCurrentTool().authUrl;
        TaobaoAuthorizeActivity.start(this, url, productItem, 3, "");
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> map = new HashMap<>();
        // The numeric state is sent as text; STATE_FAILED, for example, is sent as 3.
        map.put("otherValue", String.valueOf(uploadState));
        return map;
    }
}
