/*
 * Shows a prompt when a Kuaishou shop account or the platform account is already bound elsewhere,
 * and offers two ways forward. ARouter fills mType and productDetailEntityJson in initView, then
 * initData picks the prompt texts from mType. The left button clears the cached user and reopens
 * the authorize page. The right button re-fetches the user with the cached access token; on
 * success it caches that user and opens the edit page. productDetailEntityJson is forwarded
 * unchanged on both paths, and this screen closes after navigating.
 */
package com.draletia.vvic.activity.upload;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.upload.entity.KSUserEntity;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.mvp.presenter.KSUserPresenter;
import com.draletia.vvic.utils.KuaishouUserCache;

import toast.ToastUtils;

/**
 * description: 快手一键上传授权提示页
 **/
@Route(path = "/app/KsUploadAuthTipsActivity")
public class KsUploadAuthTipsActivity extends AppModuleActivity {
    /**
     * These are the values the authorize page sends as mType: 1 when its result has ksBindOther
     * set, 2 when it has vvicBindOther set.
     */
    public static final int TYPE_KS_BOUND = 1;
    public static final int TYPE_VVIC_BOUND = 2;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_1)
    TextView mTv1;
    @Bind(R.id.tv_2)
    TextView mTv2;
    @Bind(R.id.tv_3)
    TextView mTv3;
    @Bind(R.id.tv_left_item)
    TextView mLeftTv;
    @Bind(R.id.tv_right_item)
    TextView mRightTv;

    /**
     * Defaults to 0 when no extra is sent, which matches neither type, so initData then leaves the
     * layout's own texts in place.
     */
    @Autowired
    int mType;
    @Autowired
    String productDetailEntityJson;


    @OnClick({R.id.tv_left_item, R.id.tv_right_item})
    public void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_item:
                // The stored user is dropped before authorizing again so the next authorization's
                // user replaces it.
                KuaishouUserCache.clearUser();
                ARouter.getInstance().build("/app/KsUploadAuthorizeActivity")
                        .withString("productDetailEntityJson", productDetailEntityJson)
                        .navigation();
                finish();
                break;
            case R.id.tv_right_item:
                KSUserEntity userEntity = KuaishouUserCache.getUser();
                // Without a cached user or its userInfo there is no access token to submit, so the
                // tap does nothing and the screen stays open.
                if (userEntity == null || userEntity.userInfo == null) {
                    return;
                }
                checkKsAccount(userEntity);
                break;
            default:
                break;
        }
    }


    /**
     * 用快手 accessToken 重新获取用户信息，成功后进入上传编辑页
     */
    private void checkKsAccount(KSUserEntity userEntity) {
        // A successful result without ksUserInfo or an openId is ignored, leaving the user on this
        // screen. A failed request only shows the error message as a toast.
        new KSUserPresenter(this, new ResultCallback<KSUserEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(KSUserEntity result) {
                if (result == null || result.ksUserInfo == null || TextUtils.isEmpty(result.ksUserInfo.openId)) {
                    return;
                }
                //缓存当前上传快手的账号信息
                KuaishouUserCache.saveUser(result.ksUserInfo);
                // The edit page receives the whole fetched result as JSON, alongside the product
                // JSON this screen was given.
                ARouter.getInstance().build("/app/KsUploadEditActivity")
                        .withString("ksUserEntityJson", JsonUtils.toJson2(result))
                        .withString("productDetailEntityJson", productDetailEntityJson)
                        .navigation();
                finish();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                KsUploadAuthTipsActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        }).submitAccessToken(userEntity.userInfo.accessToken);
    }

    @Override
    protected void initData() {
        // Only the prompt lines and the left button's label depend on mType; the right button
        // reads the same in both cases.
        if (mType == TYPE_KS_BOUND) {
            mTv1.setText("该小店账号已经与其他示例平台账号绑定，是否要解除绑定？");
            mTv2.setText("点击【解除绑定】，则解除原有的绑定关系，将小店账号与当前的示例平台做绑定；");
            mTv3.setText("点击【绑定其他小店】，则可以切换其他小店账号上传");
            mLeftTv.setText("绑定其他小店");
            mRightTv.setText("解除绑定");
        } else if (mType == TYPE_VVIC_BOUND) {
            mTv1.setText("此示例平台账号已经绑定过其他小店账号，是否要解除绑定？");
            mTv2.setText("点击【解除绑定】，则解除原有的绑定关系，将当前小店账号与示例平台账号做绑定；");
            mTv3.setText("点击【取消】，则可以切换其他小店账号上传。");
            mLeftTv.setText("取消");
            mRightTv.setText("解除绑定");
        }
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("快手授权提示");
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_ks_upload_auth_tips);
        // inject reads the intent extras into the @Autowired fields. bind runs after
        // setContentView because it looks the @Bind views up in the inflated layout.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
