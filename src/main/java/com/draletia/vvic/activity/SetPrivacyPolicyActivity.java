/*
 * Shows the user's privacy authorization setting as a selectable icon, reads it from the server
 * when the screen opens, and asks the server to flip it when the icon is tapped. Both requests
 * update the icon the same way: it is set only from the server response, status 1 means selected,
 * and a null response counts as selected. An error leaves the icon as it was and toasts the
 * message. Tapping the policy row opens the policy page through a web view route instead. The
 * explanation text has one passage styled to stand out.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ReqPrivateAuthEntity;
import com.draletia.vvic.entity.SetPrivateAuthEntity;

import app.prefs.SharedPrefs;
import app.net.request.ReqPrivateAuthRequest;
import app.net.request.SetPrivateAuthRequest;
import toast.ToastUtils;

/**
 * The route path lets other screens open this activity through ARouter by this string.
 */
@Route(path = "/app/SetPrivacyPolicyActivity")
public class SetPrivacyPolicyActivity extends AppModuleActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.iv_privacy_auth)
    ImageView ivPrivacyAuth;
    @Bind(R.id.tv_auth_explain)
    TextView tvAuthExplain;

    public static final String  privacyPolicyKey="set_privacy_policy_key";

    @Override
    protected void initData() {
        SharedPrefs.getBoolean4(privacyPolicyKey);
        // Fetches the stored setting so the icon starts from the server's value.
        loadPrivacyAuth();
        String authExplainText=getString(R.string.str_privacy_auth_explain_text);
        // Styles the quoted sentence inside the explanation text with the dark colour and the
        // option values given.
        StringUtils.setHighlightTextStyled(tvAuthExplain,authExplainText,
                "但本产品将不再专门推荐你可能感兴趣的商品和档口，改为随机推荐各类优质内容，你看到的推荐内容将可能不符合你的偏好，建议你保持开启状态。",
                Color.parseColor("#1E1E1E"),1, 0.0F, false);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_set_privacy_policy);
        ButterKnife.bind(this);
    }

    @Override
    protected int initTitleBar() {
        // The title bar is filled here, so mTitleBar must already be bound when this runs.
        mTitleBar.setCenterTextViewContent(getString(R.string.setting_title));
        return 1;
    }


    public void loadPrivacyAuth() {
        ReqPrivateAuthRequest reqPrivateAuthRequest=new ReqPrivateAuthRequest(this, new ResultCallback<ReqPrivateAuthEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());
            }

            @Override
            public void onSuccess(ReqPrivateAuthEntity response) {
                // A null body still selects the icon, the same as status 1.
                if(response!=null){
                    ivPrivacyAuth.setSelected(response.status == 1);
                }else {
                    ivPrivacyAuth.setSelected(true);
                }
            }
        },new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SetPrivacyPolicyActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        });
        reqPrivateAuthRequest.execute();
    }

    /**
     * Sends the opposite of the icon's current state: selected sends "0", unselected sends "1".
     * The icon changes only when the response arrives, for example selected, send "0", response
     * status 0, icon deselected.
     */
    public void submitPrivacyAuth(){
        SetPrivateAuthRequest reqPrivateAuthRequest=new SetPrivateAuthRequest(this, new ResultCallback<SetPrivateAuthEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());
            }

            @Override
            public void onSuccess(SetPrivateAuthEntity response) {
                if(response!=null){
                    ivPrivacyAuth.setSelected(response.status == 1);
                }else {
                    ivPrivacyAuth.setSelected(true);
                }
            }
        },new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SetPrivacyPolicyActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        });
        reqPrivateAuthRequest.execute(ivPrivacyAuth.isSelected()?"0":"1");
    }

    @OnClick({R.id.iv_privacy_auth,R.id.rl_policy})
    public void onViewClick(View view) {
        // Both bound ids arrive here; the view id sends the toggle to submitPrivacyAuth and the
        // policy row to the web page route.
        switch (view.getId()) {
            case R.id.iv_privacy_auth:
                submitPrivacyAuth();
                break;
            case R.id.rl_policy:
                // Opens the web view route with a fixed page address and title, sharing turned off
                // and the back-to-finish flag set to true.
                ARouter.getInstance().
                        build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl","https://h5.app.example/article?page=privacy")
                        .withString("mTitle","隐私政策")
                        .withBoolean("mCanShare",false)
                        .withBoolean("isBackToFinishActivity",true)
                        .navigation();
                break;
            default:
                break;
        }
    }
}
