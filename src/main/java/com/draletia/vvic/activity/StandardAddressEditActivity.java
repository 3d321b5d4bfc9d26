/*
 * Lets a user enter or edit a postal address made of name, mobile, region and street detail. The
 * address can be typed, picked from contacts, chosen in a region dialog or parsed from pasted
 * text, and the result is routed by the integer address type in the launching Intent. initView
 * reads the Intent extras and prefills the form, and initData sets the title and wires the express
 * helper and the paste watcher. Saving runs saveReceiptAddress (local checks), then
 * resolveAndSubmit (server parse, maybe a street-confirm dialog), then submitAddress (first
 * request), then submitReceiptAddress, which posts an event, loads express options or saves
 * through ReceiptAddressPresenter3 and onSaveResult. The province, city, county and street ids and
 * names are shared state: populateForm, the region dialog and the tips dialog write them, and
 * buildEntity and the save request read them.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.business.PermissionDialogHelper;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.lorlavik.module.base.eventbus.AddressExpressEvent;
import com.lorlavik.module.base.eventbus.EventStringSingle;
import com.lorlavik.module.base.eventbus.ReceiptAddressRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ContactPhoneResolver;
import com.draletia.vvic.business.ExpressHelper;
import com.draletia.vvic.dialog.AddressSelectDialog;
import com.draletia.vvic.entity.AddressResolveEntity;
import com.draletia.vvic.entity.ExpressOfShopCartEntity;
import com.draletia.vvic.entity.ReceiptAddressEntity;
import com.draletia.vvic.entity.SelectAddressDataEntity;
import com.draletia.vvic.mvp.presenter.AddressEditPresenter;
import com.draletia.vvic.mvp.presenter.AddressResolvePresenter;
import com.draletia.vvic.mvp.presenter.ReceiptAddressPresenter3;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import watcher.SimpleTextWatcher;
import toast.ToastUtils;

/**
 * The READ_CONTACTS handlers below carry PermissionsDispatcher annotations; requests and results
 * are routed through StandardAddressContactsPermission.
 */
@RuntimePermissions
public class StandardAddressEditActivity extends AppModuleActivity {
    /**
     * Intent extra keys written by launch and read back by initView; both sides must use the same
     * constant.
     */
    private static final String TYPE_KEY = "type_key";
    private static final String ADDRESS_ENTITY_KEY = "address_entity_key";
    private static final String CART_ID_WITH_AMOUNTS_KEY = "cart_id_with_amounts_key";
    private static final String TO_ORDER_STATUS_KEY = "to_order_status_key";
    private static final String SUBMIT_ORDER_TYPE_KEY = "submit_order_type_key";
    private static final String SHOP_CART_IDS_KEY = "shop_cart_ids_key";
    private static final String EXPRESS_ORDER_TYPE_KEY = "express_order_type_key";

    /**
     * Address type codes that the switches in updateTitleBar, submitReceiptAddress and
     * onSaveResult branch on to pick the title, whether the save-as-default row shows, which save
     * path runs and what follows a save.
     */
    public static final int TYPE_RECEIVER_ADD = 11;
    public static final int TYPE_RECEIVER_EDIT = 12;
    public static final int TYPE_RECEIVER_ADD_FROM_CART = 21;
    public static final int TYPE_RECEIVER_ADD_FROM_EXPRESS = 22;
    public static final int TYPE_RECEIVER_EDIT_FROM_EXPRESS = 23;
    public static final int TYPE_SHIPPING_ADD = 31;
    public static final int TYPE_SHIPPING_EDIT = 32;
    public static final int TYPE_SHIPPING_ADD_FROM_ORDER = 41;
    public static final int TYPE_SHIPPING_EDIT_FROM_ORDER = 42;
    public static final int TYPE_SHIPPING_ADD_FROM_CART = 51;
    public static final int TYPE_SHIPPING_EDIT_FROM_CART = 52;
    public static final int TYPE_ADD_FROM_SHOP_CART = 61;


    /**
     * Every entity built here and every save request carries this fixed country name together with
     * country id 1.
     */
    private static final String CHINA_COUNTRY_NAME = "中国";
    /**
     * Passed to the contact picker and checked in onActivityResult; results under any other code
     * are left to super.
     */
    public static final int REQUEST_CODE_PICK_CONTACT = 8049;
    private static final Integer COUNTRY_ID = 1;
    private int addressType;
    private ReceiptAddressEntity addressEntity;
    private int toOrderStatus;
    private PermissionDialogHelper permissionHelper;
    private ExpressHelper expressBusiness;
    private AddressSelectDialog addressSelectDialog;
    /**
     * Landline taken from the prefilled entity; no view edits it, so it is sent back unchanged on
     * save, or as "" for a new address.
     */
    private String telephone = "";
    private String shopCartIds;
    private Dialog tipsDialog;
    /**
     * Handle of the latest address-resolve request; resolveAndSubmit cancels it before starting
     * another and onDestroy cancels it, so only the newest request is kept running.
     */
    private AsyncSubscription resolveSubscription;

    private int submitOrderType;
    private int expressOrderType;
    /**
     * Parsed from the Intent string, and null when the extra is absent or unparseable. When it is
     * non-empty, express options are loaded grouped by this array instead of by shopCartIds.
     */
    private JSONArray cartIdWithAmounts;
    /**
     * Region ids use 0 for a level that is not chosen; saveReceiptAddress treats a 0 county or
     * city as incomplete when the last parse offered choices for that level.
     */
    private int provinceId;
    private int cityId;
    private int countyId;
    private int streetId;
    private String provinceName;
    private String cityName;
    private String countyName;
    private String streetName;
    /**
     * Toggled by the checkbox icon. For shipping add and edit, false means the address only feeds
     * the express lookup and is never saved.
     */
    private boolean saveAsDefault;
    /**
     * Latest server parse, reset to null whenever a new resolve starts, so the completeness check
     * in saveReceiptAddress uses only a parse of the current text.
     */
    private AddressResolveEntity resolvedAddress;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.et_phone)
    EditText mPhoneEt;
    @Bind(R.id.tv_province)
    TextView mProvinceTv;
    @Bind(R.id.et_name)
    EditText mNameEt;
    @Bind(R.id.et_address)
    EditText mAddressEt;
    @Bind(R.id.rl_save_receipt_address)
    RelativeLayout mSaveReceiptAddressLayout;
    @Bind(R.id.iv_save_receipt_address)
    ImageView mSaveReceiptAddressIv;
    @Bind(R.id.et_paste)
    EditText mPasteEt;
    @Bind(R.id.btn_save)
    Button mBtnSave;

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    protected void initView() {
        // ButterKnife.bind must follow setContentView because the binder looks views up in the
        // inflated layout; every bound field depends on it.
        setContentView(R.layout.activity_standard_address_edit);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Missing extras default to 0, which matches no type case: the title stays unset, and
        // saving goes through ReceiptAddressPresenter3 with no follow-up in onSaveResult.
        addressType = intent.getIntExtra(TYPE_KEY, 0);
        addressEntity = (ReceiptAddressEntity) intent.getSerializableExtra(ADDRESS_ENTITY_KEY);
        toOrderStatus = intent.getIntExtra(TO_ORDER_STATUS_KEY, 0);
        submitOrderType = intent.getIntExtra(SUBMIT_ORDER_TYPE_KEY, 0);
        shopCartIds = intent.getStringExtra(SHOP_CART_IDS_KEY);
        expressOrderType = intent.getIntExtra(EXPRESS_ORDER_TYPE_KEY, 0);
        String cartIdWithAmountsStr = intent.getStringExtra(CART_ID_WITH_AMOUNTS_KEY);
        // A malformed JSON string is only logged and leaves cartIdWithAmounts null, so express
        // loading falls back to shopCartIds.
        if (!TextUtils.isEmpty(cartIdWithAmountsStr)) {
            try {
                cartIdWithAmounts = new JSONArray(cartIdWithAmountsStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A passed-in entity means edit mode; populateForm copies it into the views and into the
        // region state.
        if (addressEntity != null) {
            populateForm();
        }
    }

    @Override
    protected void initData() {
        permissionHelper = new PermissionDialogHelper(this);
        updateTitleBar();
        expressBusiness = new ExpressHelper(this);
        // Both callbacks end the page: they hand the address and express data as JSON to
        // AddressExpressEvent subscribers, then finish.
        expressBusiness.setListener(new ExpressHelper.ExpressCallback() {
            @Override
            public void onExpressGroupsLoaded(List<ExpressOfShopCartEntity> cartList, ReceiptAddressEntity address) {
                AddressExpressEvent event = new AddressExpressEvent();
                event.addressJson = JsonUtils.toJson2(address);
                event.shopCartExpressJson = JsonUtils.toJson2(cartList);
                EventBus.getDefault().post(event);
                finish();
            }

            @Override
            public void onExpressLoaded(ExpressOfShopCartEntity express, ReceiptAddressEntity address) {
                AddressExpressEvent event = new AddressExpressEvent();
                event.expressListJson = JsonUtils.toJson2(express.express_list);
                event.secondExpressListJson = JsonUtils.toJson2(express.express_list_second);
                event.addressJson = JsonUtils.toJson2(address);
                EventBus.getDefault().post(event);
                finish();
            }
        });
        // Every non-empty change in the paste box starts a parse with submit false, so results
        // only fill the form. Each new keystroke replaces the previous request inside
        // resolveAndSubmit.
        mPasteEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    resolveAndSubmit(s.toString(), false);
                }
            }
        });
    }

    /**
     * Shown when the system says a rationale is due; the request is passed on so the helper's
     * buttons can continue or cancel it.
     */
    @OnShowRationale(Manifest.permission.READ_CONTACTS)
    public void showContactRationale(final PermissionRequest request) {
        String message = String.format(getString(R.string.m_physical_permission_allow_msg), "联系人");
        permissionHelper.showPermissionRequest(false, request, message, "取消", "去允许");
    }

    @OnClick({R.id.iv_to_contact, R.id.rl_province, R.id.iv_save_receipt_address, R.id.btn_save})
    public void onViewClick(View view) {
        // Single handler for the four views the binder wires to onViewClick.
        switch (view.getId()) {
            case R.id.iv_to_contact:
                // Without READ_CONTACTS an explanation dialog comes first, and its confirm button
                // starts the runtime request; with the permission the picker opens directly.
                if (!DensityUtils.hasPermission(this, Manifest.permission.READ_CONTACTS)) {
                    showPermissionExplainDialog();
                } else {
                    AppUtils.pickContact(this, REQUEST_CODE_PICK_CONTACT);
                }
                break;
            case R.id.rl_province:
                showAddressSelectDialog();
                break;
            case R.id.iv_save_receipt_address:
                // Flips the flag and swaps the icon to match; the flag is read only when saving.
                if (saveAsDefault) {
                    saveAsDefault = false;
                    mSaveReceiptAddressIv.setImageResource(R.drawable.ic_selector_e_default);
                } else {
                    saveAsDefault = true;
                    mSaveReceiptAddressIv.setImageResource(R.drawable.ic_selector_e_selected);
                }
                break;
            case R.id.btn_save:
                saveReceiptAddress();
                break;
        }
    }

    /**
     * The user has blocked the prompt, so no request is passed on and the dialog's button points
     * to settings instead.
     */
    @OnNeverAskAgain(Manifest.permission.READ_CONTACTS)
    public void showContactSettingsDialog() {
        String message = String.format(getString(R.string.m_physical_permission_setting_msg), "联系人");
        permissionHelper.showPermissionRequest(false, null, message, "取消", "去打开");
    }

    /**
     * Reached once the permission has been granted through the request flow.
     */
    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    public void openContactPicker() {
        AppUtils.pickContact(this, REQUEST_CODE_PICK_CONTACT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes end here after super.
        if (requestCode == REQUEST_CODE_PICK_CONTACT && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Uri contactUrl = data.getData();
            if (contactUrl != null) {
                ContactPhoneResolver resolver = new ContactPhoneResolver(this);
                String phone = resolver.getContactPhone(contactUrl);
                if (!TextUtils.isEmpty(phone)) {
                    // Dashes and spaces are stripped before the length check. For example,
                    // "123-456 7890" becomes "1234567890" (10 chars) and is filled in, while
                    // anything over 11 chars gets a toast and leaves the field as it is.
                    String newPhone = phone.replaceAll("-", "").replaceAll(" ", "").trim();
                    if (newPhone.length() > 11) {
                        ToastUtils.show("号码格式不正确");
                    } else {
                        mPhoneEt.setText(newPhone);
                        // Moves the cursor to the end so typing continues after the number.
                        mPhoneEt.setSelection(newPhone.length());
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the pending resolve request while the activity is torn down.
        if (resolveSubscription != null) {
            resolveSubscription.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StandardAddressContactsPermission.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Asks whether to use the street the server parsed; it returns at once while a tips dialog is
     * already showing, so repeated parses do not stack dialogs. Cancel submits the form as
     * entered. Confirm with submit true adopts the parsed street, and the parsed county only if
     * none is set, then updates the label and submits. Confirm with submit false refills the form
     * from addressEntity.
     */
    public void showFillTipsDialog(final AddressResolveEntity.ResolvedInfo resolvedInfo, final boolean submit) {
        if (tipsDialog != null && tipsDialog.isShowing()) {
            return;
        }
        String tips = getString(R.string.str_address_fill_tips_format_text);
        tipsDialog = new DialogFactory().createConfirmDialog(this, String.format(tips, resolvedInfo.streetName), "取消", "确认", new DialogActionListener() {
            @Override
            public void onCancel() {
                tipsDialog.dismiss();
                String phone = getTrimmedText(mPhoneEt);
                String name = getTrimmedText(mNameEt);
                // Both buttons reread the form fields at click time, so edits made while the
                // dialog was open are included.
                submitAddress(phone, name, getTrimmedText(mAddressEt));
            }

            @Override
            public void onConfirm() {
                tipsDialog.dismiss();
                if (submit) {
                    if (TextUtils.isEmpty(countyName)) {
                        countyId = resolvedInfo.countyId;
                        countyName = resolvedInfo.countyName;
                    }
                    streetId = resolvedInfo.streetId;
                    streetName = resolvedInfo.streetName;
                    // Only county and street state change here; province and city ids and names
                    // keep their current values even though the label shows the parsed ones.
                    mProvinceTv.setText(String.format("%s  %s  %s  %s", resolvedInfo.provinceName, resolvedInfo.cityName, EmptyCheckUtils.nullToEmpty(resolvedInfo.countyName), EmptyCheckUtils.nullToEmpty(resolvedInfo.streetName)));

                    String phone = getTrimmedText(mPhoneEt);
                    String name = getTrimmedText(mNameEt);
                    submitAddress(phone, name, getTrimmedText(mAddressEt));
                } else {
                    populateForm();
                }
            }
        });
        tipsDialog.show();
    }

    /**
     * Local checks run in order: name, mobile present and valid, region label, completeness
     * against the last parse, detail length, network. The first failure shows a toast and stops.
     * Only when all pass is the full address text built and handed to resolveAndSubmit with submit
     * true.
     */
    private void saveReceiptAddress() {
        String name = mNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("收货人不能为空");
            return;
        }

        // 验证手机号码
        String mobile = mPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("手机号码不能为空");
            return;
        }
        if (!DensityUtils.isMobileNumber(mobile)) {
            ToastUtils.show("请输入正确的手机号码");
            return;
        }

        String city = mProvinceTv.getText().toString().trim();
        if (TextUtils.isEmpty(city)) {
            ToastUtils.show("请选择所在的地区");
            return;
        } else {
            if (null != resolvedAddress) {
                // If the last parse offered counties or cities but that level is still 0, the
                // region is incomplete; for example, countyId 0 with a non-empty countyList stops
                // here.
                if (countyId == 0 && null != resolvedAddress.countyList && resolvedAddress.countyList.size() > 0) {
                    ToastUtils.show("请完善所在的地区");
                    return;
                }

                if (cityId == 0 && null != resolvedAddress.cityList && resolvedAddress.cityList.size() > 0) {
                    ToastUtils.show("请完善所在的地区");
                    return;
                }
            }

        }

        String address = getTrimmedText(mAddressEt);
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("详细地址不能为空");
            return;
        } else {
            // The length from DensityUtils.getCharLength must be 8 to 120 inclusive; 7 or 121 is
            // rejected.
            int length = DensityUtils.getCharLength(address);
            if (length < 8 || length > 120) {
                ToastUtils.show("地址需在4 - 60个汉字内，避免影响面单打印");
                return;
            }
        }

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }

        // Region names are joined by single spaces, and the detail follows the street with no
        // separator. For example, province A, city B, empty county and street, and detail C give
        // "A B  C".
        resolveAndSubmit(EmptyCheckUtils.nullToEmpty(provinceName)
                + " "
                + EmptyCheckUtils.nullToEmpty(cityName)
                + " "
                + EmptyCheckUtils.nullToEmpty(countyName)
                + " "
                + EmptyCheckUtils.nullToEmpty(streetName) + address, true);
    }

    /**
     * Chooses the final action by addressType; it runs only after the first request in
     * submitAddress has succeeded.
     */
    private void submitReceiptAddress(final String mobile, final String name, final String address) {
        String addressId = "";
        // Only the four edit types send the existing id; every other type sends an empty id.
        if (addressType == TYPE_RECEIVER_EDIT || addressType == TYPE_SHIPPING_EDIT_FROM_ORDER || addressType == TYPE_SHIPPING_EDIT_FROM_CART || addressType == TYPE_RECEIVER_EDIT_FROM_EXPRESS) {
            addressId = addressEntity == null ? "" : addressEntity.id;
        }
        // The shop-cart type never sends the save request: it posts the built entity as JSON in an
        // EventStringSingle and closes.
        if (addressType == TYPE_ADD_FROM_SHOP_CART) {
            EventStringSingle event = new EventStringSingle();
            ReceiptAddressEntity entity = buildEntity(name, mobile, address);
            event.text = JsonUtils.toJson2(entity);
            EventBus.getDefault().post(event);
            finish();
            return;
        }

        // Shipping add or edit with the default box off skips saving and goes straight to express
        // loading; the helper's callback then posts the event and finishes.
        if ((addressType == TYPE_SHIPPING_ADD || addressType == TYPE_SHIPPING_EDIT) && !saveAsDefault) {
            ReceiptAddressEntity entity = buildEntity(name, mobile, address);
            if (cartIdWithAmounts != null && cartIdWithAmounts.length() > 0) {
                expressBusiness.loadExpressGroups(toOrderStatus, entity, cartIdWithAmounts, submitOrderType, expressOrderType, null, null);
            } else {
                expressBusiness.loadExpress(toOrderStatus, entity, shopCartIds, submitOrderType, expressOrderType);
            }
            return;
        }

        // Errors show a toast only for the three receiver types; onDataReady is called on every
        // error path.
        ResultCallback<ReceiptAddressEntity> callback = new ResultCallback<ReceiptAddressEntity>() {
            @Override
            public void onSuccess(ReceiptAddressEntity entity) {
                onSaveResult(mobile, name, address, entity);
            }

            @Override
            public void onError(ApiError2 error) {
                if (addressType == TYPE_RECEIVER_ADD || addressType == TYPE_RECEIVER_EDIT || addressType == TYPE_RECEIVER_ADD_FROM_CART) {
                    ToastUtils.show(error.getErrorMsg());
                }
                onDataReady();
            }
        };

        LoadingListener listener = new LoadingListener() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
                // After the save request, shipping add or edit loads express options with the
                // built entity. These types reach here only with the default box on, because the
                // off case returned above.
                if (addressType == TYPE_SHIPPING_ADD || addressType == TYPE_SHIPPING_EDIT) {
                    ReceiptAddressEntity entity = buildEntity(name, mobile, address);
                    if (cartIdWithAmounts != null && cartIdWithAmounts.length() > 0) {
                        expressBusiness.loadExpressGroups(toOrderStatus, entity, cartIdWithAmounts, submitOrderType, expressOrderType, null, null);
                    } else {
                        expressBusiness.loadExpress(toOrderStatus, entity, shopCartIds, submitOrderType, expressOrderType);
                    }
                }
            }
        };

        ReceiptAddressPresenter3 presenter3 = new ReceiptAddressPresenter3(this, callback, listener);
        // Sends the fixed country, the region names and ids currently held in fields, the detail,
        // name, mobile and prefilled landline; the leading 1 is passed as given.
        presenter3.saveReceiptAddress(1, addressId, CHINA_COUNTRY_NAME, COUNTRY_ID, provinceName, provinceId, cityName, cityId, countyName, countyId, streetName, streetId,
                address, name, mobile, telephone);
    }


    /**
     * Follow-up after a successful save, by type. Receiver add and edit ask list pages to refresh
     * and close. Receiver-from-cart and edit-from-express load express options from the form
     * values, not the server reply. Types 22, 41 and 42 post the server's entity and close. Other
     * types, including the shipping add and edit types, do nothing here.
     */
    private void onSaveResult(String mobile, String name, String address, ReceiptAddressEntity result) {
        ReceiptAddressEntity entity;
        switch (addressType) {
            case TYPE_RECEIVER_ADD:
            case TYPE_RECEIVER_EDIT:
                EventBus.getDefault().post(new ReceiptAddressRefreshEvent());
                onDataReady();
                finish();
                break;
            case TYPE_RECEIVER_ADD_FROM_CART:
            case TYPE_RECEIVER_EDIT_FROM_EXPRESS:
                entity = buildEntity(name, mobile, address);
                if (cartIdWithAmounts != null && cartIdWithAmounts.length() > 0) {
                    expressBusiness.loadExpressGroups(toOrderStatus, entity, cartIdWithAmounts, submitOrderType, expressOrderType, null, null);
                } else {
                    expressBusiness.loadExpress(toOrderStatus, entity, shopCartIds, submitOrderType, expressOrderType);
                }
                break;
            // 22 is the value of TYPE_RECEIVER_ADD_FROM_EXPRESS.
            case 22:
                ToastUtils.show("新增发货地址成功");
                EventBus.getDefault().post(result);
                finish();
                break;
            case TYPE_SHIPPING_ADD_FROM_ORDER:
                // addressEntity is also created by a successful parse, so this test is true after
                // a parse as well as when an entity was passed in.
                if (addressEntity != null) {
                    ToastUtils.show("修改发货地址成功");
                } else {
                    ToastUtils.show("新增发货地址成功");
                }
                EventBus.getDefault().post(result);
                finish();
                break;
            case TYPE_SHIPPING_EDIT_FROM_ORDER:
                EventBus.getDefault().post(result);
                finish();
                break;
        }
    }

    /**
     * First of the two requests: it sends mobile, name and address through AddressEditPresenter
     * with the leading 2 and an empty second field. On success submitReceiptAddress runs,
     * rereading the detail from mAddressEt rather than using the address argument. On error
     * onDataReady runs and the server message is shown. The listener's hideLoading opens the
     * submit loading dialog.
     */
    private void submitAddress(final String mobile, final String name, final String address) {
        LoadingListener listener = new LoadingListener() {
            @Override
            public void hideLoading() {
                StandardAddressEditActivity.this.showLoading(getString(R.string.m_physical_loading_dialog_submit), true);
            }

            @Override
            public void showLoading() {

            }
        };
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                submitReceiptAddress(mobile, name, getTrimmedText(mAddressEt));
            }

            @Override
            public void onError(ApiError2 error) {
                onDataReady();
                ToastUtils.show(error.getErrorMsg());
            }
        };
        AddressEditPresenter presenter = new AddressEditPresenter(this, callback, listener);

        presenter.submitAddress(2, mobile, "", name, address);
    }

    /**
     * Copies addressEntity into the views and all region state, so callers must ensure it is
     * non-null. An empty mobile, address or landline becomes "", and a null county or street shows
     * as blank in the label.
     */
    private void populateForm() {
        mNameEt.setText(addressEntity.consignee);
        if (!TextUtils.isEmpty(addressEntity.mobile)) {
            mPhoneEt.setText(addressEntity.mobile);
        } else {
            mPhoneEt.setText("");
        }
        mProvinceTv.setText(String.format("%s  %s  %s  %s", addressEntity.province, addressEntity.city, EmptyCheckUtils.nullToEmpty(addressEntity.area), EmptyCheckUtils.nullToEmpty(addressEntity.street)));
        provinceId = addressEntity.province_id;
        provinceName = addressEntity.province;
        cityId = addressEntity.city_id;
        cityName = addressEntity.city;
        countyId = addressEntity.area_id;
        countyName = addressEntity.area;
        streetId = addressEntity.street_id;
        streetName = addressEntity.street;
        telephone = TextUtils.isEmpty(addressEntity.telephone) ? "" : addressEntity.telephone;
        if (!TextUtils.isEmpty(addressEntity.address)) {
            mAddressEt.setText(addressEntity.address);
        } else {
            mAddressEt.setText("");
        }
    }

    /**
     * Opens a new dialog seeded with the current ids unless one is already showing. On selection,
     * a null province or city keeps the old value, while a null county resets that level to "" and
     * 0.
     */
    private void showAddressSelectDialog() {
        if (addressSelectDialog == null || !addressSelectDialog.isShowing()) {
            addressSelectDialog = new AddressSelectDialog(this, provinceId, cityId, countyId, streetId);
            addressSelectDialog.setAddressSelectedListener(new AddressSelectDialog.AddressSelectedListener() {
                @Override
                public void onAddressSelected(SelectAddressDataEntity.Data province, SelectAddressDataEntity.Data city, SelectAddressDataEntity.Data county, SelectAddressDataEntity.Data street) {
                    if (province != null) {
                        provinceName = province.areaName;
                        provinceId = province.areaId;
                    }
                    if (city != null) {
                        cityName = city.areaName;
                        cityId = city.areaId;
                    }
                    if (county != null) {
                        countyName = county.areaName;
                        countyId = county.areaId;
                    } else {
                        countyName = "";
                        countyId = 0;
                    }
                    // A street id of 0 or below counts as no street and resets that level to ""
                    // and 0.
                    if (street != null && street.areaId > 0) {
                        streetName = street.areaName;
                        streetId = street.areaId;
                    } else {
                        streetName = "";
                        streetId = 0;
                    }
                    mProvinceTv.setText(String.format("%s  %s  %s  %s", EmptyCheckUtils.nullToEmpty(provinceName), EmptyCheckUtils.nullToEmpty(cityName), EmptyCheckUtils.nullToEmpty(countyName), EmptyCheckUtils.nullToEmpty(streetName)));
                }
            });
            addressSelectDialog.show();
        }
    }

    /**
     * The right-hand confirm button starts the runtime READ_CONTACTS request through
     * StandardAddressContactsPermission.
     */
    private void showPermissionExplainDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setContent(getString(R.string.m_base_str_permissions_explanation_content));
        builder.setRightText(getString(R.string.lib_base_str_authorize));
        builder.setLeftText(getString(R.string.lib_base_str_cancel));
        builder.setRightColor(Color.parseColor("#F41A51"));
        builder.setRightListener(new ConfirmDialog.ClickListener() {
            @Override
            public void onClick() {
                StandardAddressContactsPermission.requestContacts(StandardAddressEditActivity.this);
            }
        });
        ConfirmDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Takes a snapshot of the given form values plus the current region state and landline. It is
     * used for events and express loading, never for the save request itself.
     */
    private ReceiptAddressEntity buildEntity(String name, String mobile, String address) {
        ReceiptAddressEntity entity = new ReceiptAddressEntity();
        entity.consignee = name;
        entity.mobile = mobile;
        entity.country = CHINA_COUNTRY_NAME;
        entity.country_id = COUNTRY_ID;
        entity.province = provinceName;
        entity.province_id = provinceId;
        entity.city = cityName;
        entity.city_id = cityId;
        entity.area = countyName;
        entity.area_id = countyId;
        entity.street = streetName;
        entity.street_id = streetId;
        entity.address = address;
        entity.telephone = telephone;
        return entity;
    }

    /**
     * Serves two paths: paste (submit false) parses and fills the form, and save (submit true)
     * parses first so the server can supply a street. If a street is already chosen on save,
     * parsing is skipped and the text goes straight to submitAddress.
     */
    private void resolveAndSubmit(final String text, final boolean submit) {
        if (submit && !TextUtils.isEmpty(streetName)) {
            submitAddress(getTrimmedText(mPhoneEt), getTrimmedText(mNameEt), text);
            return;
        }
        // Cleared before the request so the completeness check never uses a parse of earlier text.
        resolvedAddress = null;
        if (resolveSubscription != null) {
            resolveSubscription.cancel();
        }
        resolveSubscription = new AddressResolvePresenter(this, new ResultCallback<AddressResolveEntity>() {
            @Override
            public void onSuccess(AddressResolveEntity entity) {
                if (entity == null || entity.resolvedInfo == null) {
                    return;
                }
                // A parse may create addressEntity, so later populateForm calls and the type-41
                // toast see it.
                if (addressEntity == null) {
                    addressEntity = new ReceiptAddressEntity();
                }
                resolvedAddress = entity;
                // Parsed values overwrite the whole entity, with names that come back null or
                // empty stored as ""; ids are copied as received.
                addressEntity.consignee = emptyIfNull(entity.resolvedInfo.name);
                addressEntity.mobile = emptyIfNull(entity.resolvedInfo.mobile);
                addressEntity.province_id = entity.resolvedInfo.provinceId;
                addressEntity.province = emptyIfNull(entity.resolvedInfo.provinceName);
                addressEntity.city_id = entity.resolvedInfo.cityId;
                addressEntity.city = emptyIfNull(entity.resolvedInfo.cityName);
                addressEntity.area_id = entity.resolvedInfo.countyId;
                addressEntity.area = emptyIfNull(entity.resolvedInfo.countyName);
                addressEntity.street_id = entity.resolvedInfo.streetId;
                addressEntity.street = emptyIfNull(entity.resolvedInfo.streetName);
                addressEntity.address = emptyIfNull(entity.resolvedInfo.addressDetail);
                if (submit) {
                    // The confirm dialog appears only when the server found a street the user has
                    // not chosen. Otherwise the region state stays as entered and the form is
                    // submitted.
                    if (!TextUtils.isEmpty(entity.resolvedInfo.streetName) && TextUtils.isEmpty(streetName)) {
                        showFillTipsDialog(entity.resolvedInfo, submit);
                    } else {
                        String phone = getTrimmedText(mPhoneEt);
                        String name = getTrimmedText(mNameEt);
                        // text is the composed region-plus-detail string, so the first request
                        // gets it while the later save request uses the bare detail field.
                        submitAddress(phone, name, text);
                    }
                } else {
                    populateForm();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // On save, a failed parse does not block: the form is submitted as entered. On
                // paste, only error code 502 shows its message and other errors are silent.
                if (submit) {
                    String phone = getTrimmedText(mPhoneEt);
                    String name = getTrimmedText(mNameEt);
                    submitAddress(phone, name, text);
                } else {
                    if (error.getErrorCode() == 502) {
                        ToastUtils.show(error.getErrorMsg());
                    }
                }
            }
        }, null).resolveAddress(text);
    }

    /**
     * Turns null into ""; an empty string stays empty.
     */
    private String emptyIfNull(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Sets the title and shows the save-as-default row only for the shipping types. Types 22 and
     * 61, and unknown codes, have no case, so the title and row keep their layout defaults.
     */
    private void updateTitleBar() {
        switch (addressType) {
            case TYPE_RECEIVER_ADD:
            case TYPE_RECEIVER_ADD_FROM_CART:
                mTitleBar.setCenterTextViewContent("新增收货地址");
                mSaveReceiptAddressLayout.setVisibility(View.GONE);
                break;
            case TYPE_RECEIVER_EDIT:
            case TYPE_RECEIVER_EDIT_FROM_EXPRESS:
                mTitleBar.setCenterTextViewContent("编辑收货地址");
                mSaveReceiptAddressLayout.setVisibility(View.GONE);
                break;
            case TYPE_SHIPPING_ADD:
            case TYPE_SHIPPING_ADD_FROM_ORDER:
                mTitleBar.setCenterTextViewContent("新增收货地址");
                mSaveReceiptAddressLayout.setVisibility(View.VISIBLE);
                break;
            case TYPE_SHIPPING_ADD_FROM_CART:
                mTitleBar.setCenterTextViewContent("新增发货地址");
                mSaveReceiptAddressLayout.setVisibility(View.VISIBLE);
                break;
            case TYPE_SHIPPING_EDIT:
            case TYPE_SHIPPING_EDIT_FROM_ORDER:
                mTitleBar.setCenterTextViewContent("编辑收货地址");
                mSaveReceiptAddressLayout.setVisibility(View.VISIBLE);
                break;
            case TYPE_SHIPPING_EDIT_FROM_CART:
                mTitleBar.setCenterTextViewContent("编辑发货地址");
                mSaveReceiptAddressLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    private String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Puts every argument into the Intent under the keys initView reads. The cart array travels as
     * its JSON string and is left out when null, which initView reads back as a null array.
     */
    public static void launch(Context context, int addressType, ReceiptAddressEntity entity, int toOrderStatus, int submitOrderType,
                              String shopCartIds, JSONArray cartIdWithAmounts, int expressOrderType) {
        Intent intent = new Intent(context, StandardAddressEditActivity.class);
        intent.putExtra(TYPE_KEY, addressType);
        intent.putExtra(ADDRESS_ENTITY_KEY, entity);
        intent.putExtra(TO_ORDER_STATUS_KEY, toOrderStatus);
        intent.putExtra(SUBMIT_ORDER_TYPE_KEY, submitOrderType);
        intent.putExtra(SHOP_CART_IDS_KEY, shopCartIds);
        if (cartIdWithAmounts != null) {
            intent.putExtra(CART_ID_WITH_AMOUNTS_KEY, cartIdWithAmounts.toString());
        }
        intent.putExtra(EXPRESS_ORDER_TYPE_KEY, expressOrderType);
        context.startActivity(intent);
    }

    /**
     * Shortcut for the per-cart-id flow: with no cart array, express loading uses shopCartIds.
     */
    public static void launchWithShopCartIds(Context context, int addressType, ReceiptAddressEntity entity, String shopCartIds,
                                             int toOrderStatus, int submitOrderType, int expressOrderType) {
        launch(context, addressType, entity, toOrderStatus, submitOrderType, shopCartIds, null, expressOrderType);
    }

    /**
     * Shortcut for the grouped flow: shopCartIds is empty, and a non-empty array makes express
     * loading grouped.
     */
    public static void launchWithCartAmounts(Context context, int addressType, ReceiptAddressEntity entity, JSONArray cartIdWithAmounts,
                                             int toOrderStatus, int submitOrderType, int expressOrderType) {
        launch(context, addressType, entity, toOrderStatus, submitOrderType, "", cartIdWithAmounts, expressOrderType);
    }

    /**
     * Minimal launch with only type and entity; order status and order types default to 0, with no
     * cart ids or array.
     */
    public static void launchForEntity(Context context, ReceiptAddressEntity address, int addressType){
        launch(context, addressType, address, 0, 0, "", null, 0);
    }
}
