/*
 * Edits a shop's delivery fee. The screen loads the current fee for the routed shopId into a text
 * field, and the field's input is filtered on every change. Save sends the entered fee back with
 * the id of the loaded fee record and closes the screen on success. initView must run before
 * initData, because the fetch needs shopId from ARouter and the text watcher needs the bound
 * EditText.
 */
package com.draletia.vvic.activity.shopsend;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ShopDeliveryFeeEntity;
import com.draletia.vvic.mvp.presenter.ExpressFeePresenter;
import com.draletia.vvic.mvp.presenter.ShopDeliveryFeePresenter;

import toast.ToastUtils;

@Route(path = "/app/ShopDeliveryFeeSetActivity")
public class ShopDeliveryFeeSetActivity extends AppModuleActivity {

    /**
     * Filled from the "mShopId" intent extra by the generated injector, not by the field name.
     */
    @Autowired
    String shopId;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.et_delivery_fee)
    EditText mDeliveryFeeEt;
    @Bind(R.id.tv_save)
    TextView mSaveTv;

    /**
     * The id of the existing fee record, taken from the load response and sent with the update. It
     * stays null if the load fails or returns no fee.
     */
    String feeId;

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.shop_center_tools_delivery_fee_set));
        return 1;
    }

    @Override
    protected void initView() {
        // The content view must be set before ButterKnife.bind, because binding looks the views up
        // in the inflated layout.
        setContentView(R.layout.activity_shop_delivery_fee_set);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // The fetch is asynchronous, so the text watcher is attached before the response arrives
        // and also sees the setText from onSuccess.
        loadFee();
        mDeliveryFeeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including the programmatic setText of the loaded
                // fee. It hands both the text and the live Editable to the helper, which can
                // rewrite the Editable in place.
                NumberFormatUtils.limitTwoDecimalInput(s.toString(), s);
            }
        });
    }


    private void loadFee() {
        ShopDeliveryFeePresenter presenter = new ShopDeliveryFeePresenter(this, new ResultCallback<ShopDeliveryFeeEntity>() {
            @Override
            public void onSuccess(ShopDeliveryFeeEntity entity) {

                // A null entity or blank fee leaves the field empty and feeId unset, so a later
                // save sends a null feeId.
                if (entity == null || TextUtils.isEmpty(entity.expressFee)) {
                    return;
                }

                mDeliveryFeeEt.setText(entity.expressFee);
                feeId = entity.id;
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopDeliveryFeeSetActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        });
        // shopId comes from injection and may be null if the extra was missing; it is passed
        // through unchanged.
        presenter.fetchShopDeliveryFee(shopId);
    }

    private void saveFee(String deliveryFee) {
        ExpressFeePresenter presenter = new ExpressFeePresenter(this, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object entity) {
                // On success the screen closes, so the toast is the only confirmation the user
                // sees.
                ToastUtils.show("设置运费成功");
                ShopDeliveryFeeSetActivity.this.finish();
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopDeliveryFeeSetActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        });

        // feeId is whatever the last successful load set; if the user saves before the load
        // returns, it is still null.
        presenter.updateExpressFee(feeId, shopId, deliveryFee);
    }

    @OnClick({R.id.tv_save})
    public void click(View v) {

        String fee = mDeliveryFeeEt.getText().toString();

        // Only emptiness is checked here: a value such as " " or "0" goes to saveFee as typed.
        if (TextUtils.isEmpty(fee)) {
            ToastUtils.show("运费不可为空");
            return;
        }
        saveFee(fee);


    }
}
