/*
 * Lets the user edit a recipient's name, mobile number and detailed address, prefilled from intent
 * extras, with the province shown only as text. Saving from the title bar runs validateAndSubmit,
 * which checks the fields in a fixed order and only then calls submitAddressChange. On success the
 * activity returns the edited values through setResult and finishes. On failure it shows the
 * server's error message and stays open.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.mvp.presenter.AddressEditPresenter;
import toast.ToastUtils;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class ChangeAddressActivity extends AppModuleActivity{

    /**
     * Keys used both to read the starting values from the launching intent and to return the
     * edited values in the result.
     */
    public static final String NAME_EXTRA = "com.draletia.vvic.change.order.name.intent";
    public static final String MOBILE_EXTRA = "com.draletia.vvic.change.order.mobile.intent";
    public static final String PROVINCE_EXTRA = "com.draletia.vvic.change.order.province.intent";
    public static final String ADDRESS_EXTRA = "com.draletia.vvic.change.order.address.intent";

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.sv)
    ScrollView mScrollView;

    @Bind(R.id.et_name)
    EditText mNameEt;

    @Bind(R.id.et_mobile)
    EditText mMobileEt;

    @Bind(R.id.et_address)
    EditText mAddressEt;

    @Bind(R.id.tv_province)
    TextView mProvinceTv;

    /**
     * 当前详细地址
     */
    private String currentAddress;

    /**
     * 提交编辑请求
     */
    private void submitAddressChange(final String mobile, final String name, final String address) {
        AddressEditPresenter addressEditPresenter = new AddressEditPresenter(this,
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        Intent data = new Intent();
                        data.putExtra(NAME_EXTRA, name);
                        data.putExtra(MOBILE_EXTRA, mobile);
                        // An unchanged address is returned as an empty string, while a changed one
                        // is returned as text. If currentAddress is null, equals is false and the
                        // new address is returned.
                        if (address.equals(currentAddress)) {
                            data.putExtra(ADDRESS_EXTRA, "");
                        } else {
                            data.putExtra(ADDRESS_EXTRA, address);
                        }
                        setResult(54118, data);
                        finish();
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        ToastUtils.showToast(error.getErrorMsg());
                    }
                },

                new LoadingListener() {
                    @Override
                    public void showLoading() {
                        onDataReady();
                    }

                    @Override
                    public void hideLoading() {
                        ChangeAddressActivity.this.showLoading(getString(R.string.loading_dialog_submit), true);
                    }
                });

        // The province is never sent, because the screen only displays it.
        addressEditPresenter.submitAddress(1, mobile, "", name, address);
    }

    private void showVirtualPhoneTips() {
        Dialog dialog = new ConfirmDialog.Builder(this)
                .setContent(getString(R.string.str_virtual_phone_tips_description))
                .setLeftText(getString(R.string.dialog_know_it))
                .setLeftColor(ContextCompat.getColor(this, R.color.color_shop_center_blue))
                .setRadius(DensityUtils.dpToPx(this, 9.0F))
                .build();

        // The dialog is shown with its default layout if tv_content is not found; when it is
        // found, the cast assumes its parent is a ConstraintLayout.
        View contentView = dialog.findViewById(R.id.tv_content);
        if (contentView != null) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
            params.leftMargin = DensityUtils.dpToPx(this, 4.0F);
            params.rightMargin = DensityUtils.dpToPx(this, 4.0F);
            params.goneTopMargin = DensityUtils.dpToPx(this, 18.0F);
            contentView.setPadding(DensityUtils.dpToPx(this, 16.0F), 0, DensityUtils.dpToPx(this, 16.0F), 0);
        }
        dialog.show();
    }

    private void validateAndSubmit() {
        // Each check trims first, so input made only of spaces counts as empty; the first failing
        // check shows its toast and stops.
        String name = mNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("收货人不能为空");
            return;
        }

        String address = mAddressEt.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("详细地址不能为空");
            return;
        }

        int addressLength = DensityUtils.countCharacters(address);
        // The bounds are inclusive on the count returned by DensityUtils.countCharacters: a count
        // of 7 or 121 is rejected, while 8 and 120 pass.
        if (addressLength < 8 || addressLength > 120) {
            ToastUtils.showToast("地址需在4 - 60个汉字内，避免影响面单打印");
            return;
        }

        String mobile = mMobileEt.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast("手机号码不能为空");
            return;
        }

        // Only a minimum is enforced: a 10-character number is rejected, while 11 or more
        // characters pass with no upper limit.
        if (mobile.length() < 11) {
            ToastUtils.showToast("请输入至少11位的手机号码");
            return;
        }

        // The network check comes last, so no request is attempted while offline, even when every
        // field is valid.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        submitAddressChange(mobile, name, address);
    }

    @Override
    protected void initData() {
        OverScrollDecoratorHelper.setUpOverScroll(mScrollView);
        setKeyboardHideEnabled(true);

        Intent intent = getIntent();
        String name = intent.getStringExtra(NAME_EXTRA);
        // Only non-empty extras overwrite the fields, so missing values leave the layout's
        // defaults.
        if (!TextUtils.isEmpty(name)) {
            mNameEt.setText(name);
        }

        String mobile = intent.getStringExtra(MOBILE_EXTRA);
        if (!TextUtils.isEmpty(mobile)) {
            mMobileEt.setText(mobile);
        }

        String province = intent.getStringExtra(PROVINCE_EXTRA);
        if (!TextUtils.isEmpty(province)) {
            mProvinceTv.setText(province);
        }

        currentAddress = intent.getStringExtra(ADDRESS_EXTRA);
        if (!TextUtils.isEmpty(currentAddress)) {
            mAddressEt.setText(currentAddress);
        }
        // setRawInputType gives the number keyboard while leaving the field's text display as it
        // is.
        mMobileEt.setRawInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("修改收货信息");
        mTitleBar.setRightItemsDefault("保存");
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                validateAndSubmit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_change_address);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_virtual_phone_tips)
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_virtual_phone_tips) {
            showVirtualPhoneTips();
        }
    }

}
