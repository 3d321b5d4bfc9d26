/*
 * Shows two same-style order switches and keeps each in step with the server. Each key is read
 * through SsoSwitchPresenter and written through SwitchPresenter. Every result, and the initial
 * default, goes through applySwitchState, which routes by key to a button, the root layout's
 * visibility or the subtitle hint. A click only computes the wanted state; the button itself
 * changes when the write succeeds.
 */
package com.draletia.vvic.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import butterknife.Bind;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ActivitySetSameOrderBinding;
import com.draletia.vvic.entity.SSOSwitchStateEntity;
import com.draletia.vvic.mvp.presenter.SsoSwitchPresenter;
import com.draletia.vvic.mvp.presenter.SwitchPresenter;
import toast.ToastUtils;
import bi.BiPage;

/**
 * 作用：同款下单设置界面
 */
@Route(path = "/app/SetSameOrderActivity")
@BiPage(biPageName = "samestyle_setting")
public class SetSameOrderActivity extends AppModuleActivity {
    /**
     * Key for the main switch; in applySwitchState it also decides whether rootLayout is shown.
     */
    public static final String SWITCH_KEY = "SAME_STYLE_ORDER_SWITCH";
    /**
     * Key for the multi-vendor switch, which drives shareButton and the subtitle hint, and is the
     * only key that shows a toast after a successful write.
     */
    public static final String MULTI_VENDOR_SWITCH_KEY = "SAME_STYLE_ORDER_MULTI_VENDOR_SWITCH";
    ActivitySetSameOrderBinding  binding;
    @Bind(R.id.title_bar)
    TitleBar                     mTitleBar;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_same_order);
        binding.setLifecycleOwner(this);
        binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Computes the flipped state without setting it; applySwitchState sets the button
                // only after the server accepts, so a failed write leaves the button as it was.
                boolean selected = !binding.moreButton.isSelected();

                updateSwitch(SWITCH_KEY, selected);
            }
        });
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = !binding.shareButton.isSelected();
                updateSwitch(MULTI_VENDOR_SWITCH_KEY, selected);
            }
        });
    }

    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent("同款下单设置");
        return 1;
    }

    @Override
    protected void initData() {
        loadSwitchState(SWITCH_KEY);
        loadSwitchState(MULTI_VENDOR_SWITCH_KEY);

        // Applies off to both keys after both loads are started, which hides rootLayout; each
        // load's onSuccess applies its returned switchFlag through this same method.
        applySwitchState(SWITCH_KEY, false);
        applySwitchState(MULTI_VENDOR_SWITCH_KEY, false);

    }

    /**
     * Fetches one switch's stored flag for key; on success data.switchFlag is applied, on error
     * only the message is toasted and the current state stays.
     */
    private void loadSwitchState(String key) {
        new SsoSwitchPresenter(this, new ResultCallback<SSOSwitchStateEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.show(apiError.getErrorMsg());
            }

            @Override
            public void onSuccess(SSOSwitchStateEntity data) {
                applySwitchState(key, data.switchFlag);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SetSameOrderActivity.this.showLoading(getString(R.string.loading_dialog_submit), false);
            }
        }).loadSsoSwitch(key);
    }

    /**
     * Sends the wanted state for key; on success it is applied and, for the multi-vendor key only,
     * a toast explains what the new setting means for supply.
     */
    private void updateSwitch(String key, boolean enabled) {
        new SwitchPresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                applySwitchState(key, enabled);
                if (MULTI_VENDOR_SWITCH_KEY.equals(key)) {
                    if (enabled) {
                        ToastUtils.show("可能会由多个档口同时供货，衣服款式、吊牌、包装、标签可能会有差异");
                    } else {
                        ToastUtils.show("多件商品只会由同一个档口供货");
                    }
                }
            }

            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.show(apiError.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SetSameOrderActivity.this.showLoading(getString(R.string.loading_dialog_submit), false);
            }
        }).switchFlag(key, enabled);
    }

    /**
     * Subtitle follows the multi-vendor flag: mixed suppliers when true, a single supplier when
     * false.
     */
    private void updateMultiVendorHint(boolean enabled) {
        if (enabled) {
            binding.subtitleText.setText("同款多件商品支持多档口混合拿货");
        } else {
            binding.subtitleText.setText("同款多件商品只从一个档口拿货");
        }
    }

    /**
     * Keys other than the two constants are ignored. Example: applySwitchState(SWITCH_KEY, false)
     * deselects moreButton and sets rootLayout to GONE.
     */
    private void applySwitchState(String key, boolean enabled) {
        if (SWITCH_KEY.equals(key)) {
            binding.moreButton.setSelected(enabled);
            if (enabled) {
                binding.rootLayout.setVisibility(View.VISIBLE);
            }else{
                binding.rootLayout.setVisibility(View.GONE);
            }
        } else if (MULTI_VENDOR_SWITCH_KEY.equals(key)) {
            binding.shareButton.setSelected(enabled);
            updateMultiVendorHint(enabled);
        }
    }
}
