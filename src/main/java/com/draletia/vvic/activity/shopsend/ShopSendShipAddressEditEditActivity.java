/*
 * Edits a shop's sending address: it loads a saved address, can fill the form from pasted text
 * through an address resolve service, and lets the user pick region levels or a contact phone.
 * initData picks the load call from mCurrentTag. Loaded or resolved data lands in the static
 * shipAddress, and fillFormFields copies it into the views and the region id and name fields.
 * Saving runs validateAndSubmit, then resolveAddress in submit mode, then possibly a street
 * confirmation dialog, then submitForm. On success submitForm calls saveAddressRequest, which
 * closes the screen. Contact picking first goes through a READ_CONTACTS runtime permission
 * request.
 */
package com.draletia.vvic.activity.shopsend;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.business.PermissionDialogHelper;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.AddressSelectorDialog;
import com.draletia.vvic.business.ContactPhoneResolver;
import com.draletia.vvic.dialog.AddressSelectDialog;
import com.draletia.vvic.entity.AddressResolveEntity;
import com.draletia.vvic.entity.SelectAddressDataEntity;
import com.draletia.vvic.entity.ShipAddressEntity;
import com.draletia.vvic.mvp.presenter.AddressEditPresenter;
import com.draletia.vvic.mvp.presenter.AddressResolvePresenter;
import com.draletia.vvic.mvp.presenter.ShipAddressPresenter;
import com.draletia.vvic.mvp.presenter.ShipAddressPresenter2;
import com.draletia.vvic.mvp.presenter.ShipAddressPresenter3;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import logging.LogUtils;
import watcher.SimpleTextWatcher;
import toast.ToastUtils;

/**
 * <p>档口发货地址编辑界面</p>
 */
@Route(path = "/app/ShopSendShipAddressEditEditActivity")
@RuntimePermissions
public class ShopSendShipAddressEditEditActivity extends AppModuleActivity {

    @Bind(R.id.et_phone) EditText mPhoneEt;
    @Bind(R.id.tv_province) TextView mProvinceTv;
    @Bind(R.id.et_name) EditText mNameEt;
    @Bind(R.id.et_address) EditText mAddressEt;
    @Bind(R.id.title_bar) TitleBar mTitleBar;
    @Bind(R.id.et_paste) EditText mPasteEt;

    /**
     * Current region selection as ids with their names. It is set by fillFormFields, the area
     * picker and the street confirmation dialog, and read by validation, the submit path and
     * saveAddressRequest. The picker marks a level that was not chosen with id 0 and an empty
     * name.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    private int streetId;
    private String province;
    private String city;
    private String area;
    private String street;

    /**
     * Values for mCurrentTag: MODE_ADD loads the saved address, and any other value takes the edit
     * load path in initData.
     */
    public static final int MODE_ADD = 0;
    public static final int MODE_EDIT = 1;

    /**
     * Static, so every instance of this activity shares it; initData resets it to null so a screen
     * does not start with an address left by an earlier one.
     */
    private static ShipAddressEntity shipAddress;
    /**
     * Kept so showAreaPicker does not build a second picker while this one is showing.
     */
    private AddressSelectDialog addressDialog;

    /**
     * Request code passed to the contact picker and matched again in onActivityResult.
     */
    public static final int REQUEST_PICK_CONTACT = 8049;

    /**
     * Handle of the latest address resolve call; each new resolve replaces it, and onDestroy
     * cancels it.
     */
    private AsyncSubscription pendingRequest;
    private PermissionDialogHelper dialogHelper;

    /**
     * Filled from the launch intent extra of the same name when initView calls inject; it stays
     * MODE_ADD if the extra is absent.
     */
    @Autowired int mCurrentTag = MODE_ADD;

    /**
     * Street confirmation dialog, checked so a second one is not built while it is showing.
     */
    private Dialog fillTipsDialog;

    /**
     * Latest successful resolve result, cleared at the start of each resolve; validateAndSubmit
     * uses its county and city lists to demand an area or city choice.
     */
    private AddressResolveEntity resolveResult;

    private AddressSelectorDialog addressSelectorDialog;

    /**
     * Starts the screen with no mCurrentTag extra, so it opens in MODE_ADD.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ShopSendShipAddressEditEditActivity.class));
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("档口发货地址");
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_send_ship_address_edit);
        // initData later reads mCurrentTag, which holds the intent value only after this inject
        // call.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @OnClick({R.id.iv_to_contact, R.id.rl_province, R.id.btn_save})
    public void addressClick(View view) {
        DensityUtils.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.iv_to_contact:
                // Opens the contact picker at once if READ_CONTACTS is already granted; otherwise
                // it shows an explanation dialog whose confirm button starts the runtime request.
                if (DensityUtils.hasPermission(this, Manifest.permission.READ_CONTACTS)) {
                    AppUtils.pickContact(this, REQUEST_PICK_CONTACT);
                } else {
                    showContactPermissionDialog();
                }
                break;
            case R.id.rl_province:
                showAreaPicker();
                break;
            case R.id.btn_save:
                validateAndSubmit();
                break;
        }
    }

    @Override
    protected void initData() {
        dialogHelper = new PermissionDialogHelper(this);
        // Cleared before loading because the static field may still hold an address from an
        // earlier instance; the resolve and save paths create a new entity when it is null.
        shipAddress = null;

        // Only 0 (MODE_ADD) loads the saved address; any other tag loads through
        // ShipAddressPresenter2.
        if (mCurrentTag == MODE_ADD) {
            loadShipAddressFromServer();
        } else {
            loadShipAddressByIdentity();
        }

        // Every non-empty change to the paste box starts a resolve in fill mode, which on success
        // overwrites the name, phone, region and detail fields; clearing the box changes nothing.
        mPasteEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    resolveAddress(s.toString(), false);
                }
            }
        });
    }

    /**
     * 根据地址解析结果去判断是否能提交表单了
     */
    private void resolveAddress(final String pastedText, final boolean submit) {
        // In submit mode with a street already chosen, resolving is skipped and the given text,
        // the joined region names plus detail built in validateAndSubmit, goes straight to
        // submitForm as the detail.
        if (submit && !TextUtils.isEmpty(street)) {
            submitForm(mPhoneEt.getText().toString().trim(), mNameEt.getText().toString().trim(), pastedText);
            return;
        }
        // Cleared first so validation sees only this latest request; if it fails, resolveResult
        // stays null and the area and city checks in validateAndSubmit are skipped.
        resolveResult = null;
        pendingRequest = new AddressResolvePresenter(this, new ResultCallback<AddressResolveEntity>() {
            @Override
            public void onSuccess(AddressResolveEntity entity) {
                // A null entity or resolved info ends here with no form change, and in submit mode
                // nothing is submitted either.
                if (entity == null || entity.resolvedInfo == null) {
                    return;
                }
                // Created here when nothing was loaded yet, so fillFormFields and
                // saveAddressRequest have an entity to read.
                if (shipAddress == null) {
                    shipAddress = new ShipAddressEntity();
                }
                resolveResult = entity;
                // A null name or mobile becomes an empty string, as with the fields below.
                shipAddress.name = emptyIfNull(entity.resolvedInfo.name);
                shipAddress.mobile = emptyIfNull(entity.resolvedInfo.mobile);
                shipAddress.provinceId = entity.resolvedInfo.provinceId;
                shipAddress.province = emptyIfNull(entity.resolvedInfo.provinceName);
                shipAddress.cityId = entity.resolvedInfo.cityId;
                shipAddress.city = emptyIfNull(entity.resolvedInfo.cityName);
                shipAddress.areaId = entity.resolvedInfo.countyId;
                shipAddress.area = emptyIfNull(entity.resolvedInfo.countyName);
                shipAddress.streetId = entity.resolvedInfo.streetId;
                shipAddress.street = emptyIfNull(entity.resolvedInfo.streetName);
                shipAddress.address = emptyIfNull(entity.resolvedInfo.addressDetail);
                // In submit mode the confirmation dialog appears only when the service found a
                // street and the form has none; in the other cases the form is submitted with the
                // original text. In fill mode the resolved values are copied into the views.
                if (submit) {
                    if (!TextUtils.isEmpty(entity.resolvedInfo.streetName) && TextUtils.isEmpty(street)) {
                        showFillTipsDialog(entity.resolvedInfo, submit);
                    } else {
                        submitForm(mPhoneEt.getText().toString().trim(), mNameEt.getText().toString().trim(), pastedText);
                    }
                } else {
                    fillFormFields();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // A failed resolve does not block saving: in submit mode the form is still
                // submitted as entered. In fill mode only error code 502 shows its message, and
                // other errors stay silent.
                if (submit) {
                    submitForm(mPhoneEt.getText().toString().trim(), mNameEt.getText().toString().trim(), pastedText);
                    return;
                }
                if (error.getErrorCode() == 502) {
                    ToastUtils.showToast(error.getErrorMsg());
                }
            }
        }, null).resolveAddress(pastedText);
    }

    public void showFillTipsDialog(AddressResolveEntity.ResolvedInfo resolvedInfo, boolean submit) {
        // No new dialog is built while one is showing, so a repeated save does not stack dialogs.
        if (fillTipsDialog == null || !fillTipsDialog.isShowing()) {
            String format = getString(R.string.str_address_fill_tips_format_text);
            fillTipsDialog = new DialogFactory().createConfirmDialog(this, String.format(format, resolvedInfo.streetName), "取消", "确认",
                    new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            // Cancel submits without the resolved street, using the detail field's
                            // own text rather than the joined region text.
                            fillTipsDialog.dismiss();
                            submitForm(mPhoneEt.getText().toString().trim(), mNameEt.getText().toString().trim(),
                                    mAddressEt.getText().toString().trim());
                        }

                        @Override
                        public void onConfirm() {
                            fillTipsDialog.dismiss();
                            if (submit) {
                                // A county the user already chose is kept; for example, an area
                                // "X" stays, while an empty area takes the resolved countyId and
                                // countyName.
                                if (TextUtils.isEmpty(area)) {
                                    areaId = resolvedInfo.countyId;
                                    area = resolvedInfo.countyName;
                                }

                                streetId = resolvedInfo.streetId;
                                street = resolvedInfo.streetName;

                                // The region text uses the resolved names, so the province and
                                // city shown come from the service, not from the activity fields.
                                mProvinceTv.setText(String.format("%s  %s  %s  %s", resolvedInfo.provinceName,
                                        resolvedInfo.cityName, EmptyCheckUtils.nullToEmpty(resolvedInfo.countyName),
                                        EmptyCheckUtils.nullToEmpty(resolvedInfo.streetName)));

                                submitForm(mPhoneEt.getText().toString().trim(), mNameEt.getText().toString().trim(),
                                        mAddressEt.getText().toString().trim());
                            } else {
                                fillFormFields();
                            }
                        }
                    });
        }
    }

    /**
     * 从服务器获取保存的发货地址
     */
    private void loadShipAddressFromServer() {
        // Loads the saved address; a null result leaves the form empty, and an error shows the
        // server message.
        new ShipAddressPresenter(this, new ResultCallback<ShipAddressEntity>() {
            @Override
            public void onSuccess(ShipAddressEntity result) {
                if (result != null) {
                    shipAddress = result;
                    fillFormFields();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ShopSendShipAddressEditEditActivity.this.onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopSendShipAddressEditEditActivity.this
                        .showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).loadShipAddresses();
    }

    /**
     * 请求发货地址（编辑模式）
     */
    private void loadShipAddressByIdentity() {
        // Edit mode load; a null entity or an error leaves the form as it is, and errors show no
        // message.
        new ShipAddressPresenter2(this, new ResultCallback<ShipAddressEntity>() {
            @Override
            public void onSuccess(ShipAddressEntity entity) {
                if (entity != null) {
                    shipAddress = entity;
                    fillFormFields();
                }
            }

            @Override
            public void onError(ApiError2 error) {

            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ShopSendShipAddressEditEditActivity.this.onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopSendShipAddressEditEditActivity.this
                        .showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).requestShipAddress();
    }

    /**
     * First of two server steps: submitAddress gets 2, the phone, an empty string, the name and
     * the detail. Only on success does saveAddressRequest run, and it is passed mAddressEt's
     * current untrimmed text, not the addressDetail argument.
     */
    private void submitForm(final String mPhoneStr, final String mNameStr, final String addressDetail) {
        new AddressEditPresenter(ShopSendShipAddressEditEditActivity.this, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                saveAddressRequest(mPhoneStr, mNameStr, mAddressEt.getText().toString());
            }

            @Override
            public void onError(ApiError2 error) {
                onDataReady();
                ToastUtils.showToast(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                ShopSendShipAddressEditEditActivity.this
                        .showLoading(getString(R.string.loading_dialog_submit), true);
            }
        }).submitAddress(2, mPhoneStr, "", mNameStr, addressDetail);
    }

    /**
     * Needs shipAddress to be non-null, so callers set it first. It copies the entity into the
     * views and the region fields, so a later picker or save starts from these values. The region
     * text joins the four names with two spaces, e.g. "P  C  A  " when there is no street.
     */
    private void fillFormFields() {
        mNameEt.setText(shipAddress.name);
        if (!TextUtils.isEmpty(shipAddress.mobile)) {
            mPhoneEt.setText(shipAddress.mobile);
        } else {
            mPhoneEt.setText("");
        }
        mProvinceTv.setText(String.format("%s  %s  %s  %s", EmptyCheckUtils.nullToEmpty(shipAddress.province), EmptyCheckUtils.nullToEmpty(shipAddress.city),
                EmptyCheckUtils.nullToEmpty(shipAddress.area), EmptyCheckUtils.nullToEmpty(shipAddress.street)));
        mProvinceTv.setTextColor(getResources().getColor(R.color.color_title_or_main_info));
        provinceId = shipAddress.provinceId;
        province = shipAddress.province;
        cityId = shipAddress.cityId;
        city = shipAddress.city;
        areaId = shipAddress.areaId;
        area = shipAddress.area;
        streetId = shipAddress.streetId;
        street = shipAddress.street;
        if (!TextUtils.isEmpty(shipAddress.address)) {
            mAddressEt.setText(shipAddress.address);
        } else {
            mAddressEt.setText("");
        }
    }

    /**
     * 选择城市地区
     */
    private void showAreaPicker() {//全部城市选择器
        if (addressDialog == null || !addressDialog.isShowing()) {
            // The picker gets the four current ids, so an existing selection is handed to it.
            addressDialog = new AddressSelectDialog(ShopSendShipAddressEditEditActivity.this,
                    provinceId, cityId, areaId, streetId);
            addressDialog.setAddressSelectedListener(new AddressSelectDialog.AddressSelectedListener() {
                @Override
                public void onAddressSelected(SelectAddressDataEntity.Data provinceInfo, SelectAddressDataEntity.Data cityInfo, SelectAddressDataEntity.Data districtInfo, SelectAddressDataEntity.Data streetInfo) {
                    // A null province or city keeps the previous value, while a null district or
                    // street clears it to an empty name and id 0; choosing only province and city
                    // therefore leaves area and street empty.
                    if (provinceInfo != null) {
                        province = provinceInfo.areaName;
                        provinceId = provinceInfo.areaId;
                    }
                    if (cityInfo != null) {
                        city = cityInfo.areaName;
                        cityId = cityInfo.areaId;
                    }
                    if (districtInfo != null) {
                        area = districtInfo.areaName;
                        areaId = districtInfo.areaId;
                    } else {
                        area = "";
                        areaId = 0;
                    }
                    if (streetInfo != null) {
                        street = streetInfo.areaName;
                        streetId = streetInfo.areaId;
                    } else {
                        street = "";
                        streetId = 0;
                    }
                    mProvinceTv.setText(String.format("%s  %s  %s  %s", EmptyCheckUtils.nullToEmpty(province), EmptyCheckUtils.nullToEmpty(city),
                            EmptyCheckUtils.nullToEmpty(area), EmptyCheckUtils.nullToEmpty(street)));
                }
            });
            addressDialog.show();
        }
    }

    /**
     * 表单提交验证
     */
    private void validateAndSubmit() {
        // Checks run in this order and stop at the first failure with a toast: name, phone
        // present, phone format, region text, region completeness against the last resolve, detail
        // present, detail length, network.
        final String mNameStr = mNameEt.getText().toString().trim();
        final String mPhoneStr = mPhoneEt.getText().toString().trim();
        // An all-empty selection formatted through nullToEmpty is only spaces, which the trim
        // turns into an empty string.
        String mAreaStr = mProvinceTv.getText().toString().trim();

        if (TextUtils.isEmpty(mNameStr)) {
            ToastUtils.showToast("发货人不能为空");
            return;
        }

        if (TextUtils.isEmpty(mPhoneStr)) {
            ToastUtils.showToast("手机号码不能为空");
            return;
        }

        if (!DensityUtils.isValidPhone(mPhoneStr)) {
            ToastUtils.showToast("请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(mAreaStr)) {
            ToastUtils.showToast("请选择所在的地区");
            return;
        }

        if (resolveResult != null) {
            // When the last resolve offered county or city candidates and none is chosen (id 0),
            // saving is refused; with no resolve result these two checks are skipped.
            if (areaId == 0 && resolveResult.countyList != null && resolveResult.countyList.size() > 0) {
                ToastUtils.showToast("请完善所在的地区");
                return;
            }
            if (cityId == 0 && resolveResult.cityList != null && resolveResult.cityList.size() > 0) {
                ToastUtils.showToast("请完善所在的地区");
                return;
            }
        }

        final String addressDetail = mAddressEt.getText().toString().trim();
        if (TextUtils.isEmpty(addressDetail)) {
            ToastUtils.showToast("详细地址不能为空");
            return;
        }

        // The measured display length must lie between 8 and 120 inclusive; a value of 7 or 121 is
        // refused with the length toast.
        int len = DensityUtils.getDisplayLength(addressDetail);

        if (len < 8 || len > 120) {
            ToastUtils.showToast("地址需在4 - 60个汉字内，避免影响面单打印");
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(ShopSendShipAddressEditEditActivity.this)) {
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }

        // Resolves the region names and detail as one string in submit mode, with no space between
        // street and detail; for example, province P, city C, empty area and street and detail D
        // give "P C  D".
        resolveAddress(EmptyCheckUtils.nullToEmpty(province) + " " + EmptyCheckUtils.nullToEmpty(city) + " " +
                EmptyCheckUtils.nullToEmpty(area) + " " + EmptyCheckUtils.nullToEmpty(street) + addressDetail, true);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so both come back as "".
     */
    private String emptyIfNull(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    /**
     * Explains why contacts are needed before the system prompt; the right button starts the
     * runtime request through ShopSendContactsPermission.
     */
    private void showContactPermissionDialog() {
        ConfirmDialog.Builder confirmDialogBuilder = new ConfirmDialog.Builder(this);
        confirmDialogBuilder.setContent(getString(R.string.m_base_str_permissions_explanation_content));
        confirmDialogBuilder.setRightText(getString(R.string.lib_base_str_authorize));
        confirmDialogBuilder.setLeftText(getString(R.string.lib_base_str_cancel));
        confirmDialogBuilder.setRightColor(Color.parseColor("#F41A51"));
        confirmDialogBuilder.setRightListener(new ConfirmDialog.ClickListener() {
            @Override
            public void onClick() {
                ShopSendContactsPermission.
                        requestContactsPermission(ShopSendShipAddressEditEditActivity.this);
            }
        });
        confirmDialogBuilder.build().show();
    }

    /**
     * Runs once READ_CONTACTS is granted through the request flow and opens the contact picker
     * with REQUEST_PICK_CONTACT.
     */
    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    public void onContactPermissionNeedRequest() {
        AppUtils.pickContact(this, REQUEST_PICK_CONTACT);
    }

    @OnShowRationale(Manifest.permission.READ_CONTACTS)
    public void showContactPermissionRationale(PermissionRequest request) {
        String mContent = String.format(getString(R.string.permission_allow_msg), "联系人");
        dialogHelper.showPermissionRequest(false, request, mContent, "取消", "去允许");
    }

    @OnNeverAskAgain(Manifest.permission.READ_CONTACTS)
    public void onContactPermissionDenied() {
        String mContent = String.format(getString(R.string.permission_setting_msg), "联系人");
        dialogHelper.showPermissionRequest(false, null, mContent, "取消", "去打开");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the permission flow can call the granted, rationale or denied
        // method above.
        ShopSendContactsPermission.
                onRequestPermissionsResult(ShopSendShipAddressEditEditActivity.this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with this request code is handled; a null intent, a null uri or
        // an empty phone leaves the field unchanged.
        if (requestCode == REQUEST_PICK_CONTACT && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            String phone = new ContactPhoneResolver(this).getContactPhone(uri);
            if (!TextUtils.isEmpty(phone)) {
                LogUtils.log("B" + phone + "B");
                // Hyphens, spaces and non-breaking spaces are removed, then anything over 11
                // characters is refused; e.g. "123-4567 8901" becomes "12345678901" (11), fills
                // the field, and the cursor goes to its end.
                phone = phone.replace("-", ""); //去掉-
                phone = phone.replace(" ", "");//去掉空格
                phone = phone.replaceAll("\u00A0", "");//去掉空格
                if (phone.length() > 11) {
                    ToastUtils.showToast("号码格式不正确");
                } else {
                    mPhoneEt.setText(phone);
                    mPhoneEt.setSelection(phone.length());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels an unfinished resolve so its callback does not fill the views of a destroyed
        // screen.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        super.onDestroy();
    }

    /**
     * Final save: it creates shipAddress if needed and sets its country fields. It then sends the
     * entity with the activity's province, city and area ids and names, the detail, the name and
     * the phone. Success closes the screen, and failure shows the message.
     */
    private void saveAddressRequest(String mPhoneStr, String mNameStr, String addressDetail) {
        if (shipAddress == null) {
            shipAddress = new ShipAddressEntity();
        }
        shipAddress.country = "中国";
        shipAddress.countryId = 1;
        new ShipAddressPresenter3(ShopSendShipAddressEditEditActivity.this, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                finish();
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
                onDataReady();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopSendShipAddressEditEditActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).saveShipAddress(shipAddress, provinceId, province, cityId, city, areaId, area, addressDetail, mNameStr, mPhoneStr);
    }
}
