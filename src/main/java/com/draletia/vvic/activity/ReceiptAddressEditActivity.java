/*
 * Screen for adding or editing a receipt address. launch packs a mode (type), the address being
 * edited, order and cart details and an action type into the Intent. initView reads them back and
 * binds the views, and initData then sets the title and the save-as-default row for that mode and
 * wires the listeners. Saving is a chain: checkAndSave validates the form, resolveAddress sends
 * the text to AddressResolvePresenter, verifyAddress submits it to AddressEditPresenter, and
 * saveAddress then posts the address on EventBus, asks ExpressHelper for express options, or
 * stores it through ReceiptAddressPresenter3. The province, city, area and street names and ids
 * are shared state, written by fillForm, the region dialog and the street tips dialog, and read
 * when saving.
 */
package com.draletia.vvic.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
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

import logging.LogUtils;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;
import toast.ToastUtils;
import watcher.SimpleTextWatcher;

/**
 * 收货地址新增及编辑页面
 */
@RuntimePermissions
public class ReceiptAddressEditActivity extends AppModuleActivity implements View.OnClickListener{

    /**
     * Values for type. TYPE_EDIT, TYPE_EDIT_SECONDARY and TYPE_EDIT_CHECKED are the only types for
     * which saveAddress sends the existing receiptAddress.id; every other type sends an empty id.
     * actionType is also compared against TYPE_EDIT and TYPE_ADD_SECONDARY.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_EDIT = 2;
    public static final int TYPE_ADD_SECONDARY = 3;
    public static final int TYPE_EDIT_SECONDARY = 8;
    /**
     * With the save-as-default toggle off, these two types skip the server save in saveAddress and
     * go straight to the express lookup.
     */
    public static final int TYPE_ADD_VIRTUAL = 4;
    public static final int TYPE_EDIT_VIRTUAL = 5;

    /**
     * After a successful server save, these two types post the saved entity on EventBus and
     * finish.
     */
    public static final int TYPE_ADD_CHECKED = 6;
    public static final int TYPE_EDIT_CHECKED = 7;
    public static final int ORDER_TYPE_TWO = 2;
    public static final int ORDER_TYPE_THREE = 3;

    /**
     * Intent extra keys. launch writes each one and initView reads each one back.
     */
    private static final String TYPE_KEY = "type_key";
    private static final String ADDRESS_ENTITY_KEY = "address_entity_key";
    private static final String ACTION_TYPE_KEY = "action_type_key";
    private static final String CART_ID_WITH_AMOUNTS_KEY = "cart_id_with_amounts_key";
    private static final String TO_ORDER_STATUS_KEY = "to_order_status_key";
    private static final String SUBMIT_ORDER_TYPE_KEY = "submit_order_type_key";
    private static final String SHOP_CART_IDS_KEY = "shop_cart_ids_key";
    private static final String EXPRESS_ORDER_TYPE_KEY = "express_order_type_key";
    /**
     * Passed as the country on every verifyAddress call, always together with country id 1.
     */
    private static final String COUNTRY_CHINA = "中国";
    private static final int DEFAULT_CODE = 1;
    /**
     * Request code for the contact picker. onActivityResult handles only results that carry this
     * code.
     */
    public static final int REQUEST_CODE_CONTACTS = 8049;

    /**
     * Bound in initView, which must run before initData, because initData and the later handlers
     * use these views.
     */
    EditText phoneEdit, nameEdit, addressEdit, pasteEdit;
    TextView provinceText;
    RelativeLayout saveLayout;
    ImageView saveImage;
    TitleBar titleBar;
    Button saveButton;
    View virtualPhoneTipsLayout;

    /**
     * Read from the Intent, with 0 when the extra is absent. A value of 0 matches no case in
     * initData's switch, so the screen keeps its layout defaults.
     */
    private int type;
    /**
     * Flipped by the save image in onClick. saveAddress reads it only to decide whether the
     * virtual types store the address on the server before the express lookup.
     */
    private boolean saveAsDefault;

    /**
     * Comes from the Intent and may be null in add modes. A successful resolve creates it when it
     * is null. fillForm and the edit branch of saveAddress dereference it, so it must be non-null
     * there.
     */
    private ReceiptAddressEntity receiptAddress;
    /**
     * Region selection, where an id of 0 means not chosen. checkAndSave requires province, city
     * and area to have non-null names and non-zero ids. The street is optional, but whether it is
     * set decides if resolveAddress skips the resolve step on save.
     */
    private int provinceId;
    private String province;
    private int cityId;
    private String city;
    private int areaId;
    private String area;
    private int streetId;
    private String street;
    /**
     * Starts empty and only fillForm overwrites it, with "" for a blank value. It goes unchanged
     * into buildReceiptAddress and the server save.
     */
    private String telephone = "";

    /**
     * The pending resolve request. It is cancelled before each new resolve and in onDestroy, so
     * only the latest request can deliver a result.
     */
    private AsyncSubscription subscription;
    /**
     * toOrderStatus, submitOrderType and shopCartIds are passed unchanged to ExpressHelper.
     */
    private int toOrderStatus;
    private int submitOrderType;
    private String shopCartIds;
    /**
     * Set to -1 by launchWithCartIds and launchWithCartArray, and 0 when the extra is absent.
     * TYPE_EDIT makes saveAddress post the address instead of saving it, and TYPE_ADD_SECONDARY
     * selects the toast branch after a server save.
     */
    private int actionType; //收货地址操作类型
    /**
     * Carried through the Intent as a String and parsed back in initView. A non-empty array makes
     * saveAddress call loadExpressGroups; otherwise it calls loadExpress with shopCartIds.
     */
    private JSONArray cartIdWithAmounts;
    private int expressOrderType;  // 配送方式
    /**
     * Both of its callbacks, set in initData, post an AddressExpressEvent and close the screen.
     */
    private ExpressHelper addressService;
    private PermissionDialogHelper business; // 处理权限的辅助类
    /**
     * The last successful resolve result. It is cleared at the start of every resolve that is not
     * skipped.
     */
    private AddressResolveEntity resolveEntity;

    /**
     * Common entry for the three launch helpers. The address is read back in initView with
     * getSerializableExtra. The JSONArray travels as its toString() form and is parsed again on
     * the other side.
     */
    public static void launch(Context context, int type, ReceiptAddressEntity receiptAddress,
                              int toOrderStatus, int submitOrderType, String shopCartIds, JSONArray cartIdWithAmounts, int actionType,
                              int expressOrderType) {
        Intent intent = new Intent(context, ReceiptAddressEditActivity.class);
        intent.putExtra(TYPE_KEY, type);
        intent.putExtra(ADDRESS_ENTITY_KEY, receiptAddress);
        intent.putExtra(TO_ORDER_STATUS_KEY, toOrderStatus);
        intent.putExtra(SUBMIT_ORDER_TYPE_KEY, submitOrderType);
        intent.putExtra(SHOP_CART_IDS_KEY, shopCartIds);
        // A null array leaves the extra absent, so initView leaves cartIdWithAmounts null and the
        // single-express route is used.
        if (cartIdWithAmounts != null)
            intent.putExtra(CART_ID_WITH_AMOUNTS_KEY, cartIdWithAmounts.toString());
        intent.putExtra(ACTION_TYPE_KEY, actionType);
        intent.putExtra(EXPRESS_ORDER_TYPE_KEY, expressOrderType);
        context.startActivity(intent);
    }

    /**
     * 通过shopCartIds的方式进行请求
     */

    public static void launchWithCartIds(Context context, int type, ReceiptAddressEntity receiptAddress, String shopCartIds,
                                         int toOrderStatus, int submitOrderType, int expressOrderType) {
        // actionType -1 matches neither TYPE_EDIT nor TYPE_ADD_SECONDARY, and there is no cart
        // array, so the express route uses loadExpress with shopCartIds.
        launch(context, type, receiptAddress, toOrderStatus, submitOrderType, shopCartIds, null, -1, expressOrderType);
    }

    /**
     * 通过cartIdWithAmounts的方式进行请求
     */
    public static void launchWithCartArray(Context context, int type, ReceiptAddressEntity receiptAddress, JSONArray cartIdWithAmounts,
                                           int toOrderStatus, int submitOrderType, int expressOrderType) {
        // shopCartIds is empty here and the non-empty array drives loadExpressGroups.
        launch(context, type, receiptAddress, toOrderStatus, submitOrderType, "", cartIdWithAmounts, -1, expressOrderType);
    }

    /**
     * 带操作类型打开页面
     */
    public static void launchWithActionType(Context context, ReceiptAddressEntity receiptAddress, int type, int actionType,
                                            int expressOrderType) {
        // Order status, submit type and cart data are all empty. The caller's actionType decides,
        // for example, whether a TYPE_EDIT action only posts the address back.
        launch(context, type, receiptAddress, 0, 0, "", null, actionType, expressOrderType);
    }

    @Override
    protected int initTitleBar() {
        return DEFAULT_CODE;
    }

    /**
     * Runs after initView, because it relies on type, actionType and the bound views. Edit modes
     * prefill the form through fillForm, which needs receiptAddress to be non-null. Virtual and
     * checked modes show the save-as-default row and the virtual phone tips row.
     */
    @Override
    protected void initData() {

        // Used by the permission-denied and rationale handlers below.
        business = new PermissionDialogHelper(this);
        setKeyboardHideEnabled(true);
        switch (type) {
            case TYPE_ADD:
                titleBar.setCenterTextViewContent("新增收货地址");
                saveLayout.setVisibility(View.GONE);
                break;
            case TYPE_EDIT:
            case TYPE_EDIT_SECONDARY:
                titleBar.setCenterTextViewContent("编辑收货地址");
                saveLayout.setVisibility(View.GONE);
                fillForm();
                break;

            case TYPE_ADD_SECONDARY:
                titleBar.setCenterTextViewContent("新增收货地址");
                saveLayout.setVisibility(View.GONE);
                break;
            case TYPE_EDIT_VIRTUAL:
            case TYPE_EDIT_CHECKED:
                titleBar.setCenterTextViewContent("编辑收货地址");
                saveLayout.setVisibility(View.VISIBLE);
                virtualPhoneTipsLayout.setVisibility(View.VISIBLE);
                fillForm();
                break;
            case TYPE_ADD_VIRTUAL:
            case TYPE_ADD_CHECKED:
                titleBar.setCenterTextViewContent("新增收货地址");
                saveLayout.setVisibility(View.VISIBLE);
                virtualPhoneTipsLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Both callbacks serialise their results with JsonUtils.toJson2, post one
        // AddressExpressEvent and finish. The grouped call fills addressJson and
        // shopCartExpressJson. The single call fills expressListJson and secondExpressListJson
        // from the two lists on the entity.
        addressService = new ExpressHelper(this);
        addressService.setListener(new ExpressHelper.ExpressCallback() {
            @Override
            public void onExpressGroupsLoaded(List<ExpressOfShopCartEntity> expressList, ReceiptAddressEntity receiptAddress) {
                AddressExpressEvent event = new AddressExpressEvent();
                event.addressJson = JsonUtils.toJson2(receiptAddress);
                event.shopCartExpressJson = JsonUtils.toJson2(expressList);
                EventBus.getDefault().post(event);
                finish();
            }

            @Override
            public void onExpressLoaded(ExpressOfShopCartEntity expressOfShopCart, ReceiptAddressEntity receiptAddress) {
                AddressExpressEvent event = new AddressExpressEvent();
                event.expressListJson = JsonUtils.toJson2(expressOfShopCart.express_list);
                event.secondExpressListJson = JsonUtils.toJson2(expressOfShopCart.express_list_second);
                event.addressJson = JsonUtils.toJson2(receiptAddress);
                EventBus.getDefault().post(event);
                finish();
            }

        });
        // Every non-empty change to the paste box starts a resolve with needVerify false, and a
        // success fills the whole form. resolveAddress cancels the earlier request, so when the
        // user types quickly only the last text counts.
        pasteEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    resolveAddress(s.toString(), false);
                }
            }
        });
        // Runs after the switch, so an edit action hides the save-as-default row even for types
        // that made it visible, and recolours the save button.
        if (actionType == TYPE_EDIT) {
            saveLayout.setVisibility(View.GONE);
            saveButton.setBackgroundColor(ContextCompat.getColor(this,R.color.lib_base_color_4a98f8));
        }

        // Requests a numeric keyboard for the phone field.
        phoneEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Reads every extra before setContentView, using 0 as the default for the numeric extras, then
     * binds the views. Every clickable view is routed to onClick.
     */
    @Override
    protected void initView() {
        Intent intent = getIntent();
        type = intent.getIntExtra(TYPE_KEY, 0);
        receiptAddress = (ReceiptAddressEntity) intent.getSerializableExtra(ADDRESS_ENTITY_KEY);
        toOrderStatus = intent.getIntExtra(TO_ORDER_STATUS_KEY, 0);
        submitOrderType = intent.getIntExtra(SUBMIT_ORDER_TYPE_KEY, 0);
        shopCartIds = intent.getStringExtra(SHOP_CART_IDS_KEY);

        String cartIdWithAmounts = intent.getStringExtra(CART_ID_WITH_AMOUNTS_KEY);
        // If the cart JSON is malformed, the stack trace is printed and the field stays null, so
        // saveAddress falls back to loadExpress.
        if (!TextUtils.isEmpty(cartIdWithAmounts)) {
            try {
                this.cartIdWithAmounts = new JSONArray(cartIdWithAmounts);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        actionType = intent.getIntExtra(ACTION_TYPE_KEY, 0);
        expressOrderType = intent.getIntExtra(EXPRESS_ORDER_TYPE_KEY, 0);
        setContentView(R.layout.m_physical_activity_receipt_address_edit);
        phoneEdit = (EditText) findView(R.id.et_phone);
        provinceText = (TextView) findView(R.id.tv_province);
        nameEdit = (EditText) findView(R.id.et_name);
        addressEdit = (EditText) findView(R.id.et_address);
        saveLayout = (RelativeLayout) findView(R.id.rl_save_receipt_address);
        saveImage = (ImageView) findView(R.id.iv_save_receipt_address);
        titleBar = (TitleBar) findView(R.id.title_bar);
        pasteEdit = (EditText) findView(R.id.et_paste);
        saveButton = (Button) findView(R.id.btn_save);
        virtualPhoneTipsLayout = findView(R.id.ll_virtual_phone_tips);
        findView(R.id.iv_to_contact).setOnClickListener(this);
        findView(R.id.rl_province).setOnClickListener(this);
        findView(R.id.iv_save_receipt_address).setOnClickListener(this);
        findView(R.id.btn_save).setOnClickListener(this);
        findView(R.id.iv_virtual_phone_tips).setOnClickListener(this);

    }

    /**
     * Only handles a contact picker result with RESULT_OK and a content Uri. ContactPhoneResolver
     * looks up the phone number. Whitespace is stripped before the number is checked against the
     * same 11-character minimum that checkAndSave enforces.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CONTACTS && resultCode == RESULT_OK) {
            if (data == null) return;
            Uri contactUri = data.getData();
            if (contactUri != null) {
                ContactPhoneResolver resolver = new ContactPhoneResolver(this);
                String phoneNumber = resolver.getContactPhone(contactUri);
                if (!TextUtils.isEmpty(phoneNumber)) {
                    LogUtils.debug("B" + phoneNumber + "B");

                    // Removes plain spaces and the character with code 160 (a no-break space in
                    // Unicode). For example, "138 0013 8000" becomes "13800138000", which has 11
                    // characters and is accepted.
                    phoneNumber = phoneNumber.replace(" ", "").replace(Character.toString((char) 160), "");
                    // A number that is too short only shows a toast, and the phone field keeps its
                    // old text.
                    if (phoneNumber.length() < 11) {
                        ToastUtils.show("号码格式不正确，至少11位数字");
                    } else {
                        phoneEdit.setText(phoneNumber);
                        //条转到编辑框末尾
                        phoneEdit.setSelection(phoneNumber.length());
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the view id. The analytics call at the end runs for every click, whichever
     * branch was taken.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.iv_to_contact) {
            // If the contacts permission is missing, the screen first shows its own explanation
            // dialog, and the system request happens only from that dialog's authorise button. If
            // the permission is already held, the picker opens directly.
            if (!DensityUtils.hasPermission(this, Manifest.permission.READ_CONTACTS)) {
                showContactPermissionRationale();
            } else {
                AppUtils.openContactPicker(this, REQUEST_CODE_CONTACTS);
            }
        } else if (v.getId() == R.id.rl_province) {
            showAddressSelectDialog();
        } else if (v.getId() == R.id.iv_save_receipt_address) {
            // Toggles the flag and swaps the icon so the two stay in step.
            if (saveAsDefault) {
                saveAsDefault = false;
                saveImage.setImageResource(R.drawable.ic_selector_e_default);
            } else {
                saveAsDefault = true;
                saveImage.setImageResource(R.drawable.ic_selector_e_selected);
            }
        } else if (v.getId() == R.id.btn_save) {
            checkAndSave();
        } else if (v.getId() == R.id.iv_virtual_phone_tips) {
            showVirtualPhoneTips();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Cancels a pending resolve so its callback cannot fill the form or start a save after the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.cancel();
        }
        cartIdWithAmounts = null;
        actionType = -1;
        super.onDestroy();
    }

    /**
     * The margins and padding of tv_content can only be adjusted after build(), because only then
     * does the dialog's view exist. The cast assumes the view sits in a ConstraintLayout.
     * goneTopMargin takes effect when the view it is constrained to is GONE.
     */
    private void showVirtualPhoneTips() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this)
                .setContent(getString(R.string.str_virtual_phone_tips_description))
                .setLeftText(getString(R.string.dialog_know_it))
                .setLeftColor(ContextCompat.getColor(this, R.color.color_shop_center_blue))
                .setRadius(DensityUtils.dp2px(this, 9.0F));
        Dialog dialog = builder.build();
        View tvContent = dialog.findViewById(R.id.tv_content);
        if (tvContent != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvContent.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dp2px(this, 4.0F);
            layoutParams.rightMargin = DensityUtils.dp2px(this, 4.0F);
            layoutParams.goneTopMargin = DensityUtils.dp2px(this, 18.0F);
            tvContent.setPadding(DensityUtils.dp2px(this, 16.0F), 0, DensityUtils.dp2px(this, 16.0F), 0);

        }
        dialog.show();
    }

    /**
     * The checks run in a fixed order, and the first one that fails shows a toast and stops the
     * save. A form that passes every check is turned into one string and resolved with needVerify
     * true.
     */
    private void checkAndSave() {
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            ToastUtils.show("收货人不能为空");
            return;
        }
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号码不能为空");
            return;
        }
        // Only the length is checked, with 11 as the minimum. No maximum and no digit check apply.
        if (phone.length() < 11) {
            ToastUtils.show("请输入至少11位的手机号码");
            return;
        }
        if (TextUtils.isEmpty(provinceText.getText().toString().trim())) {
            ToastUtils.show("请选择所在的地区");
            return;
        }
        // An id of 0 or a null name fails. The region dialog sets area to "" and areaId to 0 when
        // no area is picked, so such a selection stops here.
        boolean hasThreeAddress = province != null && provinceId != 0
                && city != null && cityId != 0
                && area != null && areaId != 0;
        if (!hasThreeAddress) {
            ToastUtils.show("请选择省市区");
            return;
        }
        //县
        if (resolveEntity != null) {
            if (areaId == 0 && resolveEntity.countyList != null && resolveEntity.countyList.size() > 0) {
                ToastUtils.show("请完善所在的地区");
                return;
            }
            //市
            if (cityId == 0 && resolveEntity.cityList != null && resolveEntity.cityList.size() > 0) {
                ToastUtils.show("请完善所在的地区");
                return;
            }
        }


        String address = addressEdit.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("详细地址不能为空");
            return;
        }

        //详细地址为4 - 60个字
        int addressLength = DensityUtils.getCharLength(address);
        // The length comes from DensityUtils.getCharLength, not String.length(). It must lie
        // between 8 and 120 inclusive.
        if (addressLength < 8 || addressLength > 120) {
            ToastUtils.show("地址需在4 - 60个汉字内，避免影响面单打印");
            return;
        }
        // Checked last, so the form errors are reported even when offline. No request starts
        // without a connection.
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }
        // The region parts are joined with single spaces and the detail is appended directly. For
        // example, province P, city C, area A, street S and detail "Room 5" give "P C A SRoom 5".
        // With a null street the result is "P C A Room 5".
        String addressForResolve = EmptyCheckUtils.nullToEmpty(province) + " "
                + EmptyCheckUtils.nullToEmpty(city) + " "
                + EmptyCheckUtils.nullToEmpty(area) + " "
                + EmptyCheckUtils.nullToEmpty(street) + address;

        resolveAddress(addressForResolve, true);
    }

    /**
     * Kept so that showStreetFillTips does not open a second dialog while one is showing. Its own
     * listeners dismiss it.
     */
    private Dialog fillTipsDialog;

    /**
     * Called by the paste box with needVerify false and by checkAndSave with true. When verifying
     * with a street already chosen, the resolve step is skipped and the chain goes straight to
     * verifyAddress. Otherwise it cancels the previous request, clears resolveEntity and asks
     * AddressResolvePresenter to parse the text.
     */
    private void resolveAddress(String addressForResolve, boolean needVerify) {
        if (needVerify && !TextUtils.isEmpty(street)) {
            verifyAddress(phoneEdit.getText().toString().trim(),
                    nameEdit.getText().toString().trim(),
                    addressForResolve, COUNTRY_CHINA, 1);
            return;
        }
        resolveEntity = null;
        if (subscription != null) {
            subscription.cancel();
        }
        subscription = new AddressResolvePresenter(this, new ResultCallback<AddressResolveEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // When verifying, a failed resolve does not stop the save and the chain carries on
                // to verification. From the paste box, only error code 502 is shown to the user;
                // other errors are silent.
                if (needVerify) {
                    verifyAddress(phoneEdit.getText().toString().trim(),
                            nameEdit.getText().toString().trim(),
                            addressForResolve, COUNTRY_CHINA, 1);
                } else {
                    if (error.getErrorCode() == 502) {
                        ToastUtils.show(error.getErrorMsg());
                    }
                }
            }

            @Override
            public void onSuccess(AddressResolveEntity addressResolveEntity) {
                // A null result or a null resolvedInfo ends the flow quietly. During a save this
                // means neither verification nor saving happens.
                if (addressResolveEntity != null && addressResolveEntity.resolvedInfo != null) {
                    if (receiptAddress == null) {
                        receiptAddress = new ReceiptAddressEntity();
                    }
                    resolveEntity = addressResolveEntity;
                    // Overwrites the address fields with the resolved values, each turned from
                    // null into "". The id is left alone, so saveAddress can still send the
                    // original id in edit modes.
                    receiptAddress.consignee = orEmptyString(addressResolveEntity.resolvedInfo.name);
                    receiptAddress.mobile = orEmptyString(addressResolveEntity.resolvedInfo.mobile);
                    receiptAddress.province_id = addressResolveEntity.resolvedInfo.provinceId;
                    receiptAddress.province = orEmptyString(addressResolveEntity.resolvedInfo.provinceName);
                    receiptAddress.city_id = addressResolveEntity.resolvedInfo.cityId;
                    receiptAddress.city = orEmptyString(addressResolveEntity.resolvedInfo.cityName);
                    receiptAddress.area_id = addressResolveEntity.resolvedInfo.countyId;
                    receiptAddress.area = orEmptyString(addressResolveEntity.resolvedInfo.countyName);
                    receiptAddress.street_id = addressResolveEntity.resolvedInfo.streetId;
                    receiptAddress.street = orEmptyString(addressResolveEntity.resolvedInfo.streetName);
                    receiptAddress.address = orEmptyString(addressResolveEntity.resolvedInfo.addressDetail);
                    if (needVerify) {
                        // When the server found a street but the user picked none, the user is
                        // asked whether to adopt it. Otherwise verification proceeds with the
                        // region already chosen.
                        if (!TextUtils.isEmpty(addressResolveEntity.resolvedInfo.streetName) && TextUtils.isEmpty(street)) {
                            showStreetFillTips(addressResolveEntity.resolvedInfo, needVerify);
                        } else {
                            verifyAddress(phoneEdit.getText().toString().trim(),
                                    nameEdit.getText().toString().trim(),
                                    addressForResolve, COUNTRY_CHINA, 1);
                        }
                    } else {
                        //直接填充表单
                        fillForm();
                    }
                }
            }
        }, null).resolveAddress(addressForResolve);
    }

    /**
     * Maps both null and "" to "", so the resolved fields copied into receiptAddress are never
     * null.
     */
    private String orEmptyString(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        } else {
            return text;
        }

    }

    /**
     * 先进行收货地址校验
     */
    private void verifyAddress(String phoneNumber, String consignee, String address, String country, int countryId) {
        // Submits phone, consignee and address to AddressEditPresenter with the literal arguments
        // 2 and "". On error it calls onDataReady and shows the server message. On success it
        // moves on to saveAddress and forwards country and countryId.
        new AddressEditPresenter(this,
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        // Saves the raw detail text from addressEdit, not the address parameter.
                        // When called from resolveAddress, that parameter also carries the region
                        // prefix.
                        saveAddress(phoneNumber, consignee, addressEdit.getText().toString(), country, countryId);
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
                ReceiptAddressEditActivity.this.showLoading(getString(R.string.m_physical_loading_dialog_submit), true);
            }
        }).submitAddress(2, phoneNumber, "", consignee, address);
    }

    /**
     * Three routes, tried in order. An edit action only posts the built address back. A virtual
     * type with the toggle off goes straight to the express lookup. Everything else is stored on
     * the server, and the success branch depends on type. For example, TYPE_ADD_VIRTUAL with the
     * toggle off and no cart array calls loadExpress, whose callback posts an AddressExpressEvent
     * and finishes.
     */
    private void saveAddress(String phone, String consignee, String address, String country, int countryId) {
        String receiptAddressId = "";
        // receiptAddress is dereferenced here, so for these types it must be non-null: either
        // passed in or created by a resolve.
        if (type == TYPE_EDIT || type == TYPE_EDIT_CHECKED || type == TYPE_EDIT_SECONDARY) {
            receiptAddressId = receiptAddress.id;
        }

        // Takes precedence over type. Nothing is stored on the server. The locally built address
        // is posted as JSON in an EventStringSingle and the screen closes.
        if (actionType == TYPE_EDIT) {
            ReceiptAddressEntity receiptAddressEntity = buildReceiptAddress(consignee, phone, country, countryId, address);
            EventStringSingle event = new EventStringSingle();
            event.text = JsonUtils.toJson2(receiptAddressEntity);
            EventBus.getDefault().post(event);
            finish();
            return;
        }

        if ((type == TYPE_ADD_VIRTUAL || type == TYPE_EDIT_VIRTUAL)
                && !saveAsDefault) {
            ReceiptAddressEntity receiptAddressEntity = buildReceiptAddress(consignee, phone, country, countryId, address);
            // A non-empty cart array selects the grouped lookup; otherwise the single lookup uses
            // shopCartIds. Either way the screen closes from the ExpressHelper callback.
            if (cartIdWithAmounts != null && cartIdWithAmounts.length() > 0) {
                addressService.loadExpressGroups(
                        toOrderStatus, receiptAddressEntity,
                        cartIdWithAmounts,
                        submitOrderType, expressOrderType, null, null);
            } else {
                addressService.loadExpress(
                        toOrderStatus, receiptAddressEntity,
                        shopCartIds,
                        submitOrderType, expressOrderType);
            }
            return;
        }

        // Stores the address on the server using the region fields and telephone held on the
        // screen, plus the verified phone, consignee and detail.
        new ReceiptAddressPresenter3(this, new ResultCallback<ReceiptAddressEntity>() {
            @Override
            public void onSuccess(ReceiptAddressEntity receiptAddressEntity) {
                //发布新增或编辑之后的地址信息
                if (type == TYPE_ADD || type == TYPE_EDIT) {
                    ReceiptAddressRefreshEvent event = new ReceiptAddressRefreshEvent();
                    EventBus.getDefault().post(event);
                    onDataReady();
                    finish();
                } else if (type == TYPE_ADD_SECONDARY || type == TYPE_EDIT_SECONDARY
                        || type == TYPE_ADD_VIRTUAL || type == TYPE_EDIT_VIRTUAL) {
                    // A secondary add action posts the saved entity object itself, not JSON.
                    if (actionType == TYPE_ADD_SECONDARY) {
                        onDataReady();
                        ToastUtils.show("新增发货地址成功");
                        EventBus.getDefault().post(receiptAddressEntity);
                        finish();
                    } else {
                            // Otherwise the express lookup runs with a locally built address
                            // rather than the server's copy, and the screen closes from the
                            // ExpressHelper callback.
                            ReceiptAddressEntity receiptAddress = buildReceiptAddress(consignee, phone,country,countryId, address);
                            if (cartIdWithAmounts != null && cartIdWithAmounts.length() > 0) {
                                addressService.loadExpressGroups(
                                        toOrderStatus, receiptAddress,
                                        cartIdWithAmounts,
                                        submitOrderType, expressOrderType, null, null);
                            } else {
                                addressService.loadExpress(
                                        toOrderStatus, receiptAddress,
                                        shopCartIds,
                                        submitOrderType, expressOrderType);
                            }
                    }
                } else if (type == TYPE_ADD_CHECKED) {
                    onDataReady();
                    // The toast text depends only on whether receiptAddress is non-null at this
                    // point.
                    if (receiptAddress != null) {
                        ToastUtils.show("修改发货地址成功");
                    } else {
                        ToastUtils.show("新增发货地址成功");
                    }
                    EventBus.getDefault().post(receiptAddressEntity);
                    finish();
                } else if (type == TYPE_EDIT_CHECKED) {
                    onDataReady();
                    EventBus.getDefault().post(receiptAddressEntity);
                    finish();
                }

            }

            @Override
            public void onError(ApiError2 error) {
                // Only these types show the server error message; the checked types fail silently.
                // onDataReady runs for every type.
                if ( type == TYPE_ADD || type == TYPE_EDIT
                        || type == TYPE_ADD_SECONDARY || type == TYPE_EDIT_SECONDARY
                        || type == TYPE_ADD_VIRTUAL || type == TYPE_EDIT_VIRTUAL) {
                    ToastUtils.show(error.getErrorMsg());
                }
                onDataReady();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        }).saveReceiptAddress(1, receiptAddressId, country, countryId, province, provinceId, city, cityId,
                area, areaId, street, streetId, address, consignee, phone, telephone);

    }

    /**
     * Builds a new entity from the region fields and telephone held on the screen plus the given
     * values. No id is set.
     */
    private ReceiptAddressEntity buildReceiptAddress(String consignee, String phone, String country, int countryId, String address) {
        ReceiptAddressEntity receiptAddress = new ReceiptAddressEntity();
        receiptAddress.consignee = consignee;
        receiptAddress.mobile = phone;
        receiptAddress.country = country;
        receiptAddress.country_id = countryId;
        receiptAddress.province = province;
        receiptAddress.province_id = provinceId;
        receiptAddress.city = city;
        receiptAddress.city_id = cityId;
        receiptAddress.area = area;
        receiptAddress.area_id = areaId;
        receiptAddress.street = street;
        receiptAddress.street_id = streetId;
        receiptAddress.address = address;
        receiptAddress.telephone = telephone;
        return receiptAddress;
    }


    /**
     * Copies receiptAddress into the input fields and the shared region fields. receiptAddress
     * must be non-null. area and street print as "" when null, and a blank detail clears
     * addressEdit.
     */
    private void fillForm() {
        nameEdit.setText(receiptAddress.consignee);
        phoneEdit.setText(EmptyCheckUtils.nullToEmpty(receiptAddress.mobile));
        provinceText.setText(String.format("%s  %s  %s  %s",
                receiptAddress.province,
                receiptAddress.city, EmptyCheckUtils.nullToEmpty(receiptAddress.area),
                EmptyCheckUtils.nullToEmpty(receiptAddress.street)));
        provinceId = receiptAddress.province_id;
        province = receiptAddress.province;
        cityId = receiptAddress.city_id;
        city = receiptAddress.city;
        areaId = receiptAddress.area_id;
        area = receiptAddress.area;
        streetId = receiptAddress.street_id;
        street = receiptAddress.street;
        telephone = TextUtils.isEmpty(receiptAddress.telephone) ? "" : receiptAddress.telephone;
        if (!TextUtils.isEmpty(receiptAddress.address)) {
            addressEdit.setText(receiptAddress.address);
        } else {
            addressEdit.setText("");
        }
    }

    /**
     * Kept so that a tap does not open a second region dialog while one is showing.
     */
    private AddressSelectDialog addressSelectDialog;

    /**
     * A fresh dialog is created each time and seeded with the current ids, so it reflects the
     * latest selection.
     */
    private void showAddressSelectDialog() {
        if (addressSelectDialog == null || !addressSelectDialog.isShowing()) {
            addressSelectDialog = new AddressSelectDialog(this, provinceId, cityId, areaId, streetId);
            addressSelectDialog.setAddressSelectedListener(new AddressSelectDialog.AddressSelectedListener() {
                @Override
                public void onAddressSelected(SelectAddressDataEntity.Data province, SelectAddressDataEntity.Data city, SelectAddressDataEntity.Data area, SelectAddressDataEntity.Data street) {
                    // A null province or city keeps the previous value. A null area clears area to
                    // "" and areaId to 0, and checkAndSave then rejects the form.
                    if (province != null) {
                        ReceiptAddressEditActivity.this.province = province.areaName;
                        provinceId = province.areaId;
                    }
                    if (city != null) {
                        ReceiptAddressEditActivity.this.city = city.areaName;
                        cityId = city.areaId;
                    }
                    if (area != null) {
                        ReceiptAddressEditActivity.this.area = area.areaName;
                        areaId = area.areaId;
                    } else {
                        ReceiptAddressEditActivity.this.area = "";
                        areaId = 0;
                    }

                    // Clearing the street here means a later save resolves the address again
                    // instead of skipping straight to verification.
                    if (street != null && street.areaId > 0) {  //街道不存在时,就等同没有
                        ReceiptAddressEditActivity.this.street = street.areaName;
                        streetId = street.areaId;
                    } else {
                        ReceiptAddressEditActivity.this.street = "";
                        streetId = 0;
                    }

                    // The label joins the four names with two spaces each and shows "" for any
                    // null.
                    ReceiptAddressEditActivity.this.provinceText.setText(String.format("%s  %s  %s  %s",
                            EmptyCheckUtils.nullToEmpty(ReceiptAddressEditActivity.this.province),
                            EmptyCheckUtils.nullToEmpty(ReceiptAddressEditActivity.this.city),
                            EmptyCheckUtils.nullToEmpty(ReceiptAddressEditActivity.this.area),
                            EmptyCheckUtils.nullToEmpty(ReceiptAddressEditActivity.this.street)));
                }
            });
            addressSelectDialog.show();
        }
    }

    /**
     * Runs when the permission flow through ReceiptAddressEditPermissions grants the contacts
     * permission.
     */
    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    public void pickContact() {
        AppUtils.openContactPicker(this, REQUEST_CODE_CONTACTS);
    }

    /**
     * Explanation dialog shown before the system prompt. Only the authorise button has a listener,
     * and it starts the permission request.
     */
    private void showContactPermissionRationale() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setContent(getString(R.string.m_base_str_permissions_explanation_content));
        builder.setRightText(getString(R.string.lib_base_str_authorize));
        builder.setLeftText(getString(R.string.lib_base_str_cancel));
        builder.setRightColor(Color.parseColor("#F41A51"));
        builder.setRightListener(new ConfirmDialog.ClickListener() {
            @Override
            public void onClick() {
                ReceiptAddressEditPermissions.requestContactsPermission(ReceiptAddressEditActivity.this);
            }
        });
        builder.build().show();
    }

    /**
     * Shows a dialog with the settings message and passes no PermissionRequest to the helper.
     */
    @OnPermissionDenied(Manifest.permission.READ_CONTACTS)
    public void showContactPermissionDenied() {
        String message = String.format(getString(R.string.m_physical_permission_setting_msg), "联系人");
        business.showPermissionRequest(false, null, message, "取消", "去打开");

    }

    /**
     * Passes the PermissionRequest to the helper so that its dialog can continue or drop the
     * request.
     */
    @OnShowRationale(Manifest.permission.READ_CONTACTS)
    public void showContactPermissionNeeded(final PermissionRequest request) {
        String message = String.format(getString(R.string.m_physical_permission_allow_msg), "联系人");
        business.showPermissionRequest(false, request, message, "取消", "去允许");
    }

    /**
     * Forwards the result to ReceiptAddressEditPermissions so that the annotated granted, denied
     * and rationale methods are invoked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ReceiptAddressEditPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Asks whether to adopt the street the server resolved. Cancel verifies with the current
     * region unchanged. Confirm, when verifying, takes the resolved street, and the county too if
     * area is empty, then verifies; without verifying it refills the form. Both buttons submit
     * only the trimmed detail text, whereas the direct call in resolveAddress submits the combined
     * region-plus-detail string.
     */
    public void showStreetFillTips(AddressResolveEntity.ResolvedInfo addressEntity, boolean needVerify) {
        if (fillTipsDialog == null || !fillTipsDialog.isShowing()) {
            String tipsString = getString(R.string.str_address_fill_tips_format_text);
            tipsString = String.format(tipsString, addressEntity.streetName);

            fillTipsDialog = new DialogFactory().createConfirmDialog(
                    this, tipsString, "取消", "确认", new
                            DialogActionListener() {
                                @Override
                                public void onCancel() {
                                    fillTipsDialog.dismiss();
                                    verifyAddress(
                                            phoneEdit.getText().toString().trim(),
                                            nameEdit.getText().toString().trim(),
                                            addressEdit.getText().toString().trim(), COUNTRY_CHINA, 1);
                                }

                                @Override
                                public void onConfirm() {
                                    fillTipsDialog.dismiss();

                                    if (needVerify) {
                                        //进行收货地址保存
                                        if (TextUtils.isEmpty(area)) {
                                            // The resolved county is used only when no area has
                                            // been chosen; an area the user picked is kept.
                                            areaId = addressEntity.countyId;
                                            area = addressEntity.countyName;
                                        }
                                        streetId = addressEntity.streetId;
                                        street = addressEntity.streetName;
                                        // The label shows the resolved province and city names,
                                        // while only the area and street fields are taken over.
                                        provinceText.setText(String.format("%s  %s  %s  %s",
                                                addressEntity.provinceName,
                                                addressEntity.cityName,
                                                EmptyCheckUtils.nullToEmpty(addressEntity.countyName),
                                                EmptyCheckUtils.nullToEmpty(addressEntity.streetName)));

                                        verifyAddress(
                                                phoneEdit.getText().toString().trim(),
                                                nameEdit.getText().toString().trim(),
                                                addressEdit.getText().toString().trim(), COUNTRY_CHINA, 1);

                                    } else {
                                        //直接填充表单
                                        fillForm();
                                    }
                                }
                            });
            // Shown only when no tips dialog is already visible, which the check at the top
            // ensures.
            fillTipsDialog.show();
        }
    }

}
