/*
 * Edits the user's shipping-from address and saves it through a chain of network presenters.
 * initData loads existing addresses of type 2 and fills the form from the first one, and text in
 * the paste field is resolved into name, phone and region parts that also fill the form. Region
 * state lives in the four name and ID field pairs: fillForm, the region dialog and the resolution
 * callbacks write them, and submitForm and saveReceiptAddress read them. A save runs submitForm
 * validation, then resolveAddress in submit mode, possibly a street confirmation dialog, then
 * submitAddress and finally saveReceiptAddress, which posts the saved entity on EventBus and
 * finishes.
 */
package com.draletia.vvic.activity;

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
import com.draletia.vvic.business.ContactPhoneResolver;
import com.draletia.vvic.dialog.AddressSelectDialog;
import com.draletia.vvic.entity.AddressResolveEntity;
import com.draletia.vvic.entity.ReceiptAddressEntity;
import com.draletia.vvic.entity.SelectAddressDataEntity;
import com.draletia.vvic.mvp.presenter.AddressEditPresenter;
import com.draletia.vvic.mvp.presenter.AddressResolvePresenter;
import com.draletia.vvic.mvp.presenter.ReceiptAddressPresenter2;
import com.draletia.vvic.mvp.presenter.ReceiptAddressPresenter3;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import watcher.SimpleTextWatcher;

import toast.ToastUtils;

@RuntimePermissions
public class SendAddressActivity extends AppModuleActivity {

    /**
     * Key under which launch stores the type and initData reads it back.
     */
    private static final String EXTRA_TYPE = "type";

    public static final int MODE_NEW = 1;
    public static final int MODE_EDIT = 2;
    public static final int MODE_DEFAULT = 1;

    /**
     * Type passed through launch, or 0 when the extra is absent.
     */
    private int addressType;
    /**
     * Kept so showAddressSelectDialog can skip opening a second copy while one is showing.
     */
    private AddressSelectDialog addressSelectDialog;

    /**
     * Passed to AppUtils.pickContact and matched in onActivityResult so only the contact pick
     * result is handled.
     */
    public static final int REQUEST_CODE_CONTACT = 5106;

    /**
     * Currently selected region IDs; 0 means nothing chosen at that level, which the region dialog
     * listener writes for a missing area or street and submitForm tests for area and city.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    private int streetId;

    /**
     * Region names paired with the IDs above; submitForm joins them into the text sent for
     * resolution and saveReceiptAddress sends them as they are.
     */
    private String province;
    private String city;
    private String area;
    private String street;

    /**
     * Working address entity: the first loaded address, or one created on the first successful
     * resolution. A non-empty id makes the save an edit of that record rather than a new one, and
     * fillForm requires this to be non-null.
     */
    private ReceiptAddressEntity receiptAddress;
    /**
     * Result of the latest successful resolution, reset to null whenever resolveAddress sends a
     * request; submitForm uses its county and city lists to demand a more complete region.
     */
    private AddressResolveEntity resolvedAddress;

    @Bind(R.id.et_phone)
    EditText mPhoneEt;
    @Bind(R.id.tv_province)
    TextView mProvinceTv;
    @Bind(R.id.et_name)
    EditText mNameEt;
    @Bind(R.id.et_address)
    EditText mAddressEt;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.et_paste)
    EditText mPasteEt;

    /**
     * Shows the rationale and settings prompts for the contacts permission; it is created in
     * initData, so those callbacks depend on initData having run.
     */
    private PermissionDialogHelper dialogHelper;

    /**
     * Handle of the in-flight resolution request, cancelled before a new one starts and in
     * onDestroy so a stale response can't overwrite newer form state.
     */
    private AsyncSubscription subscription;
    /**
     * Street confirmation dialog, kept so showFillTipsDialog won't stack a second one while it is
     * showing.
     */
    private Dialog tipDialog;

    public static void launch(Context ctx,int type){
        Intent intent = new Intent(ctx,SendAddressActivity.class);
        intent.putExtra(EXTRA_TYPE,type);
        ctx.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_send_ship_address_edit);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.send_address_title));
        return 1;
    }

    /**
     * Reads the launch type, then loads saved addresses and attaches the paste watcher.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            addressType = intent.getIntExtra(EXTRA_TYPE, 0);
        }
        dialogHelper = new PermissionDialogHelper(this);
        loadReceiptAddresses();

        mPasteEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Every non-empty change in the paste field starts a resolution in fill mode; an
                // emptied field is ignored, so clearing it leaves the form as it was.
                if (!TextUtils.isEmpty(s)) {
                    resolveAddress(s.toString(), false);
                }
            }
        });
    }

    /**
     * Single handler for the three clickable views. The keyboard is hidden first so it doesn't
     * cover the dialog or picker that follows. The contact icon opens the picker directly when
     * READ_CONTACTS is held, otherwise an explanation dialog whose authorize button starts the
     * runtime request.
     */
    @OnClick({
            R.id.btn_save,
            R.id.iv_to_contact,
            R.id.rl_province
    })
    public void addressClick(View v) {
        DensityUtils.hideSoftKeyboard(this);
        switch (v.getId()) {
            case R.id.iv_to_contact:
                if (!DensityUtils.hasPermission(this, Manifest.permission.READ_CONTACTS)) {
                    showContactsPermissionDialog();
                } else {
                    AppUtils.pickContact(this, REQUEST_CODE_CONTACT);
                }
                break;
            case R.id.rl_province:
                showAddressSelectDialog();
                break;
            case R.id.btn_save:
                submitForm();
                break;
        }
    }

    /**
     * Resolves free text into structured address parts in one of two modes. With isPaste false
     * (the paste watcher), a success fills the form and an error is shown only for code 502. With
     * isPaste true (the submitForm path), both error and a usable result lead on to submitAddress
     * or the street dialog, so the save continues even when resolution fails.
     */
    private void resolveAddress(final String address, final boolean isPaste){
        // With a street already chosen, resolution is skipped and the text goes straight to
        // submission, since here the resolver's answer would only be used to offer a street.
        if(isPaste && !TextUtils.isEmpty(street)) {
            submitAddress(mPhoneEt.getText().toString().trim(), mNameEt.getText().toString().trim(), address);
            return;
        }

        resolvedAddress = null;
        if (subscription != null) {
            subscription.cancel();
        }
        subscription = new AddressResolvePresenter(this, new ResultCallback<AddressResolveEntity>() {
            @Override
            public void onError(ApiError2 error) {
                if(isPaste){
                    submitAddress(mPhoneEt.getText().toString().trim(), mNameEt.getText().toString().trim(), address);
                }else {
                    if(error.getErrorCode() == 502) {
                        ToastUtils.show(error.getErrorMsg());
                    }
                }
            }

            @Override
            public void onSuccess(AddressResolveEntity entity) {
                // A null entity or resolvedInfo is ignored in both modes, so no form change and no
                // submission follow from that response.
                if(entity != null && entity.resolvedInfo != null){
                    // Reusing the existing entity keeps its id and telephone, so a later save
                    // still targets the same record; only the fields below are overwritten.
                    if(receiptAddress == null) {
                        receiptAddress = new ReceiptAddressEntity();
                    }
                    resolvedAddress = entity;
                    receiptAddress.consignee = nullToEmpty(entity.resolvedInfo.name);
                    receiptAddress.mobile = nullToEmpty(entity.resolvedInfo.mobile);
                    receiptAddress.province_id = entity.resolvedInfo.provinceId;
                    receiptAddress.province = nullToEmpty(entity.resolvedInfo.provinceName);
                    receiptAddress.city_id = entity.resolvedInfo.cityId;
                    receiptAddress.city = nullToEmpty(entity.resolvedInfo.cityName);
                    receiptAddress.area_id = entity.resolvedInfo.countyId;
                    receiptAddress.area = nullToEmpty(entity.resolvedInfo.countyName);
                    receiptAddress.street_id = entity.resolvedInfo.streetId;
                    receiptAddress.street = nullToEmpty(entity.resolvedInfo.streetName);
                    receiptAddress.address = nullToEmpty(entity.resolvedInfo.addressDetail);

                    // Submit mode asks about the street only when the resolver found one and none
                    // is selected. For example, a resolved street with an empty street field opens
                    // the dialog, while an empty resolved street goes straight to submission.
                    if(isPaste) {
                        if(!TextUtils.isEmpty(entity.resolvedInfo.streetName) && TextUtils.isEmpty(street)){
                            showFillTipsDialog(entity.resolvedInfo, isPaste);
                        }else{
                            submitAddress(mPhoneEt.getText().toString().trim(),mNameEt.getText().toString().trim(),address);
                        }
                    }else {
                        fillForm();
                    }
                }
            }
        },null).resolveAddress(address);
    }

    /**
     * Offers the resolved street name to the user. Cancel submits with the current selection
     * unchanged. Confirm in submit mode adopts the resolved street, and the county only if no area
     * is selected, updates the region label, then submits. Confirm with isPaste false refills the
     * form from receiptAddress instead.
     */
    public void showFillTipsDialog(final AddressResolveEntity.ResolvedInfo resolved, final boolean isPaste){
        if(tipDialog != null && tipDialog.isShowing()){
            return;
        }
        String format = getString(R.string.str_address_fill_tips_format_text);
        tipDialog = new DialogFactory().createConfirmDialog(this, String.format(format, resolved.streetName), "取消", "确认",
                new DialogActionListener() {
            @Override
            public void onCancel() {
                // Both buttons read name, phone and detail from the widgets at click time, not
                // from the resolved values.
                tipDialog.dismiss();
                submitAddress(mPhoneEt.getText().toString().trim(),mNameEt.getText().toString().trim(),mAddressEt.getText().toString().trim());
            }

            @Override
            public void onConfirm() {
                tipDialog.dismiss();
                if (isPaste) {
                    if (TextUtils.isEmpty(area)) {
                        areaId = resolved.countyId;
                        area = resolved.countyName;
                    }
                    streetId = resolved.streetId;
                    street = resolved.streetName;
                    // The label takes province and city names from the resolution even though only
                    // the area and street fields change here.
                    mProvinceTv.setText(String.format("%s  %s  %s  %s",
                            resolved.provinceName,
                            resolved.cityName,
                            EmptyCheckUtils.nullToEmpty(resolved.countyName),
                            EmptyCheckUtils.nullToEmpty(resolved.streetName)));
                    submitAddress(mPhoneEt.getText().toString().trim(),mNameEt.getText().toString().trim(),mAddressEt.getText().toString().trim());
                } else {
                    fillForm();
                }
            }
        });

        tipDialog.show();
    }

    /**
     * Fetches addresses of type 2 and prefills from the first entry. A null or empty list sets
     * receiptAddress to null, so the save creates a new record. Errors are ignored and the form
     * stays blank.
     */
    private void loadReceiptAddresses(){
        new ReceiptAddressPresenter2(this, new ResultCallback<List<ReceiptAddressEntity>>() {
            @Override
            public void onError(ApiError2 error) {

            }

            @Override
            public void onSuccess(List<ReceiptAddressEntity> list) {
                if(list != null && list.size() > 0) {
                    receiptAddress = list.get(0);
                    if(!TextUtils.isEmpty(receiptAddress.consignee)) {
                        mNameEt.setText(receiptAddress.consignee);
                    }
                    if(!TextUtils.isEmpty(receiptAddress.mobile)) {
                        mPhoneEt.setText(receiptAddress.mobile);
                    }else{
                        mPhoneEt.setText("");
                    }
                    fillForm();
                }else{
                    receiptAddress = null;
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SendAddressActivity.this.showLoading(getString(R.string.loading_dialog_loading),true);
            }
        }).loadAddressesByType(2);
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_CONTACT && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri != null) {
                String phone = new ContactPhoneResolver(this).getContactPhone(uri);
                if (!TextUtils.isEmpty(phone)) {
                    // strip dashes, spaces and non-breaking spaces from the contact's number
                    String phoneNumber = phone.replace("-", "").replace(" ", "").replace("\u00a0", "");
                    // Numbers longer than 11 characters after stripping are rejected with a toast.
                    // For example, a 13-character entry with two dashes shrinks to 11 and is
                    // accepted.
                    if (phoneNumber.length() > 11) {
                        ToastUtils.show("号码格式不正确");
                    } else {
                        mPhoneEt.setText(phoneNumber);
                        // Moves the cursor to the end so further typing appends to the inserted
                        // number.
                        mPhoneEt.setSelection(phoneNumber.length());
                    }
                }
            }
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so the result is never null.
     */
    private String nullToEmpty(String str){
        return TextUtils.isEmpty(str)?"":str;
    }

    /**
     * First step of saving: sends phone, name and content to AddressEditPresenter with type 2 and
     * an empty string in the third argument. On success it continues to saveReceiptAddress with
     * the current detail field text, not with content. On failure it calls onDataReady and shows
     * the server message.
     */
    private void submitAddress(final String phone,final String name,final String content){
        AddressEditPresenter presenter = new AddressEditPresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                saveReceiptAddress(phone, name, mAddressEt.getText().toString());
            }

            @Override
            public void onError(ApiError2 error) {
                onDataReady();
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                SendAddressActivity.this.showLoading(getString(R.string.loading_dialog_submit), true);
            }
        });
        presenter.submitAddress(2,phone,"",name,content);
    }

    /**
     * Copies receiptAddress into the widgets and into the region fields. It dereferences
     * receiptAddress without a check, so callers must set it first. Writing the region fields here
     * is what makes a later save or region dialog use the loaded or resolved values.
     */
    private void fillForm() {
        mNameEt.setText(receiptAddress.consignee);
        if (!TextUtils.isEmpty(receiptAddress.mobile)) {
            mPhoneEt.setText(receiptAddress.mobile);
        } else {
            mPhoneEt.setText("");
        }

        // Joins the four levels with two spaces each and turns missing levels into empty strings.
        // Four empty levels give six spaces, which submitForm's trim reduces to empty and rejects.
        mProvinceTv.setText(String.format("%s  %s  %s  %s",
                EmptyCheckUtils.nullToEmpty(receiptAddress.province),
                EmptyCheckUtils.nullToEmpty(receiptAddress.city),
                EmptyCheckUtils.nullToEmpty(receiptAddress.area),
                EmptyCheckUtils.nullToEmpty(receiptAddress.street)));
        mProvinceTv.setTextColor(getResources().getColor(R.color.color_title_or_main_info));

        provinceId = receiptAddress.province_id;
        province = receiptAddress.province;
        cityId = receiptAddress.city_id;
        city = receiptAddress.city;
        areaId = receiptAddress.area_id;
        area = receiptAddress.area;
        streetId = receiptAddress.street_id;
        street = receiptAddress.street;

        if (!TextUtils.isEmpty(receiptAddress.address)) {
            mAddressEt.setText(receiptAddress.address);
        } else {
            mAddressEt.setText("");
        }
    }

    /**
     * Builds a new dialog whenever none is showing and passes it the current IDs; the listener
     * below writes the user's choice back into the region fields and label.
     */
    private void showAddressSelectDialog() {
        if (addressSelectDialog == null || !addressSelectDialog.isShowing()) {
            addressSelectDialog = new AddressSelectDialog(this, provinceId, cityId, areaId, streetId);
            addressSelectDialog.setAddressSelectedListener(new AddressSelectDialog.AddressSelectedListener() {
                @Override
                public void onAddressSelected(SelectAddressDataEntity.Data province, SelectAddressDataEntity.Data city
                        , SelectAddressDataEntity.Data area, SelectAddressDataEntity.Data street) {
                    // A null province or city keeps the previous value, while a null area or
                    // street clears that level to "" and 0. Picking a region without a county
                    // therefore also drops any earlier county and street.
                    if (province != null) {
                        SendAddressActivity.this.province = province.areaName;
                        provinceId = province.areaId;
                    }
                    if (city != null) {
                        SendAddressActivity.this.city = city.areaName;
                        cityId = city.areaId;
                    }
                    if (area != null) {
                        SendAddressActivity.this.area = area.areaName;
                        areaId = area.areaId;
                    } else {
                        SendAddressActivity.this.area = "";
                        areaId = 0;
                    }
                    if (street != null) {
                        SendAddressActivity.this.street = street.areaName;
                        streetId = street.areaId;
                    } else {
                        SendAddressActivity.this.street = "";
                        streetId = 0;
                    }
                    mProvinceTv.setText(String.format("%s  %s  %s  %s",
                            EmptyCheckUtils.nullToEmpty(SendAddressActivity.this.province),
                            EmptyCheckUtils.nullToEmpty(SendAddressActivity.this.city),
                            EmptyCheckUtils.nullToEmpty(SendAddressActivity.this.area),
                            EmptyCheckUtils.nullToEmpty(SendAddressActivity.this.street)
                    ));
                }
            });
            addressSelectDialog.show();
        }
    }

    /**
     * Explanation shown before the system prompt; only the authorize button starts the permission
     * request, and the other button just closes the dialog.
     */
    private void showContactsPermissionDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setContent(getString(R.string.m_base_str_permissions_explanation_content));
        builder.setRightText(getString(R.string.lib_base_str_authorize));
        builder.setLeftText(getString(R.string.lib_base_str_cancel));
        builder.setRightColor(Color.parseColor("#F41A51"));
        builder.setRightListener(new ConfirmDialog.ClickListener() {
            @Override
            public void onClick() {
                SendAddressPermissions.requestContactsPermission(SendAddressActivity.this);
            }
        });
        builder.build().show();
    }

    /**
     * Runs when contacts access is denied with no further prompt allowed; no request is passed to
     * the helper, so it can only point the user to the settings.
     */
    @OnNeverAskAgain(Manifest.permission.READ_CONTACTS)
    public void onContactsNeverAskAgain() {
        String message = String.format(getString(R.string.permission_setting_msg), "联系人");
        dialogHelper.showPermissionRequest(false, null, message, "取消", "去打开");
    }

    /**
     * Entry point once READ_CONTACTS is granted through the request flow; it opens the same picker
     * as the direct branch in addressClick.
     */
    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    public void openContacts() {
        AppUtils.pickContact(this, REQUEST_CODE_CONTACT);
    }

    /**
     * Passing the request lets the helper either continue or cancel the pending permission prompt.
     */
    @OnShowRationale(Manifest.permission.READ_CONTACTS)
    public void onShowContactsRationale(PermissionRequest request) {
        String message = String.format(getString(R.string.permission_allow_msg), "联系人");
        dialogHelper.showPermissionRequest(false, request, message, "取消", "去允许");
    }

    /**
     * Checks name, phone, region label, region completeness, detail, length and network in that
     * order, stopping at the first failure with a toast. It then resolves the joined region and
     * detail in submit mode.
     */
    private void submitForm() {
        String name = mNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("发货人不能为空");
            return;
        }

        String phone = mPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号码不能为空");
            return;
        } else if (!DensityUtils.isValidPhone(phone)) {
            ToastUtils.show("请输入正确的手机号码");
            return;
        }

        String province = mProvinceTv.getText().toString().trim();
        if (TextUtils.isEmpty(province)) {
            ToastUtils.show("请选择所在的地区");
            return;
        }

        // After a resolution, a non-empty county or city candidate list with the matching ID still
        // 0 means that level must be picked first; when no resolution is held, these checks are
        // skipped.
        if(resolvedAddress != null){
            if(areaId == 0 && resolvedAddress.countyList != null && resolvedAddress.countyList.size() > 0){
                ToastUtils.show("请完善所在的地区");
                return;
            }
            if(cityId == 0 && resolvedAddress.cityList != null && resolvedAddress.cityList.size() > 0){
                ToastUtils.show("请完善所在的地区");
                return;
            }
        }

        String address = mAddressEt.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("详细地址不能为空");
            return;
        }

        // Accepts lengths from 8 to 120 as counted by DensityUtils.getCharLength, so 7 is rejected
        // and both 8 and 120 pass. The toast names a range of 4 to 60 characters.
        int addressLength = DensityUtils.getCharLength(address);
        if (addressLength < 8 || addressLength > 120) {
            ToastUtils.show("地址需在4 - 60个汉字内，避免影响面单打印");
            return;
        }


        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }

        // Region parts are separated by single spaces, but the street runs straight into the
        // detail. For example, province P, city C, empty area and street and detail D give "P C
        // D".
        resolveAddress(EmptyCheckUtils.nullToEmpty(this.province) + " " + EmptyCheckUtils.nullToEmpty(city) + " "
                + EmptyCheckUtils.nullToEmpty(area) + " " + EmptyCheckUtils.nullToEmpty(street) + address, true);
    }

    /**
     * Final step, which saves every part with type 2, the country name string and the region names
     * and IDs. If receiptAddress has an id, that id and its telephone are sent so the record is
     * updated; otherwise both are empty strings. On success it shows an edit or add message by the
     * same id test, posts the returned entity on EventBus and closes the screen.
     */
    private void saveReceiptAddress(String phone, String name, String address) {
        ReceiptAddressPresenter3 presenter = new ReceiptAddressPresenter3(this, new ResultCallback<ReceiptAddressEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(ReceiptAddressEntity entity) {
                if (receiptAddress != null && !TextUtils.isEmpty(receiptAddress.id)) {
                    ToastUtils.show("修改发货地址成功");
                } else {
                    ToastUtils.show("新增发货地址成功");
                }
                EventBus.getDefault().post(entity);
                finish();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SendAddressActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        });
        String id;
        String telephone;
        if (receiptAddress != null && !TextUtils.isEmpty(receiptAddress.id)) {
            id = receiptAddress.id;
            telephone = receiptAddress.telephone;
        } else {
            id = "";
            telephone = "";
        }
        presenter.saveReceiptAddress(2, id, getString(R.string.country_name), 1, this.province, provinceId, city, cityId,
                area, areaId, street, streetId, address, name, phone, telephone);
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending resolution so its callback can't touch the widgets after the
        // activity is gone.
        if (subscription != null) {
            subscription.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SendAddressPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
