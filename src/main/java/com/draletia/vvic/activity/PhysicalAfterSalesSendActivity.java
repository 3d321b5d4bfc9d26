/*
 * Screen where the user enters a tracking number and a carrier for a reverse order and submits
 * them, with receiver-address editing added when reverseType is 3. initView binds the views and
 * click handlers and injects the routed extras. initData fills the return-address text and, in the
 * reverseType 3 case, shows the address block, attaches text watchers and loads the current
 * receiver address. The PhysicalOrderAddressEntity in addressEntity is the shared state: the
 * watchers, the contact picker, the area picker and the address list dialog all write into it, and
 * submitExpress sends it with the express data. Two AsyncSubscription fields hold the in-flight
 * address and submit requests so that a repeated call or onDestroy can cancel them.
 */
package com.draletia.vvic.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.business.PermissionDialogHelper;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.lorlavik.module.base.eventbus.OrderRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.PhysicalOrderAddressSelectDialog;
import com.draletia.vvic.business.AddressSelectorDialog;
import com.draletia.vvic.business.ContactPhoneResolver;
import com.draletia.vvic.business.ExpressSelector;
import com.draletia.vvic.entity.PhysicalOrderAddressEntity;
import com.draletia.vvic.mvp.presenter.PhysicalOrderAddressPresenter;
import com.draletia.vvic.mvp.presenter.ReverseOrderExpressPresenter2;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import toast.ToastUtils;

/**
 * 售后寄出
 */
@RuntimePermissions
@Route(path = "/physical/PhysicalAfterSalesSendActivity")
public class PhysicalAfterSalesSendActivity extends AppModuleActivity implements View.OnClickListener {

    /**
     * Filled from the "mReverseOrderId" extra and used only to load the receiver address.
     */
    @Autowired
    String reverseOrderId;

    @Autowired
    String reverseOrderNo;

    /**
     * Compared with 3 in initData to turn on address editing, and passed unchanged to the submit
     * request.
     */
    @Autowired
    int reverseType;

    /**
     * Return-address text shown in addressTv and copied from there to the clipboard; it may be
     * null when the extra was not passed.
     */
    @Autowired
    String receiveInfo;

    TitleBar titleBar;
    VVICStateView stateView;

    /**
     * Receiver views from here down only take effect when reverseType is 3; otherwise they keep
     * the layout's default state.
     */
    TextView receiveInfoTitle;
    TextView addressTv;
    EditText expressNoEt;
    TextView expressCompanyTv;
    LinearLayout exchangeAddressConfirmLayout;
    EditText receiverNameEt;
    EditText receiverTelEt;
    TextView receiverAreaTv;
    EditText receiverAddressEt;
    TextView changeAddressTv;
    TextView sendConfirmTv;

    private ClipboardManager clipboardManager;
    /**
     * Created on the first carrier tap and then reused.
     */
    private ExpressSelector expressCompanyDialog;
    /**
     * Carrier code from ExpressSelector; submitExpress refuses to run while it is empty, and the
     * carrier name lives only in expressCompanyTv.
     */
    private String expressCompany;
    /**
     * Pending submit call; a new submit cancels the old one before replacing it, and onDestroy
     * cancels it.
     */
    private AsyncSubscription submitRequest;
    private AsyncSubscription addressRequest;
    private AddressSelectorDialog addressPicker;
    private PhysicalOrderAddressSelectDialog addressListDialog;
    /**
     * Receiver address being edited; it is null until the address load succeeds or an entry is
     * picked from the address list, and it is sent as is with the submit.
     */
    private PhysicalOrderAddressEntity addressEntity;

    /**
     * Created only when reverseType is 3, so both permission dialog callbacks below do nothing on
     * other screens.
     */
    private PermissionDialogHelper permissionDialog;

    @Override
    protected void initData() {
        receiveInfoTitle.setText(R.string.m_physical_receive_info_title);
        // nullToEmpty covers the case where no receive info was passed in.
        addressTv.setText(EmptyCheckUtils.nullToEmpty(receiveInfo));
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // 换货专属操作
        if (reverseType == 3) {
            // 权限弹窗
            permissionDialog = new PermissionDialogHelper(this);

            // These views are made visible only in this branch.
            exchangeAddressConfirmLayout.setVisibility(View.VISIBLE);
            changeAddressTv.setVisibility(View.VISIBLE);
            sendConfirmTv.setText(R.string.m_physical_dialog_define);

            // 监听输入框
            receiverNameEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Text typed before an address exists is not stored anywhere; only later edits
                    // reach the entity.
                    if (addressEntity != null) {
                        addressEntity.consignee = s.toString().trim();
                    }
                }
            });
            receiverTelEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (addressEntity != null) {
                        addressEntity.mobile = s.toString().trim();
                    }
                }
            });
            receiverAddressEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (addressEntity != null) {
                        addressEntity.address = s.toString().trim();
                    }
                }
            });

            // 请求收货地址信息
            loadAddressInfo(reverseOrderId);
        }
    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent(getString(R.string.m_physical_after_sales_immediate_send));
        return 1;
    }

    /**
     * Runs once READ_CONTACTS is granted and opens the picker with request code 8049, the same
     * code onActivityResult checks.
     */
    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    public void requestContactsPermission() {
        AppUtils.startContactPicker(this, 8049);
    }

    /**
     * Passes null as the request because the system will no longer prompt; the "联系人" argument
     * fills the placeholder in the message string.
     */
    @OnNeverAskAgain(Manifest.permission.READ_CONTACTS)
    public void onContactsPermissionDenied() {
        String message = String.format(getString(R.string.m_physical_permission_setting_msg), "联系人");
        if (permissionDialog != null) {
            permissionDialog.showPermissionRequest(false, null, message, "取消", "去打开");
        }
    }

    /**
     * Hands the pending request to the helper dialog along with a message built the same way as
     * the denied case.
     */
    @OnShowRationale(Manifest.permission.READ_CONTACTS)
    public void showContactsPermissionRationale(final PermissionRequest request) {
        String message = String.format(getString(R.string.m_physical_permission_allow_msg), "联系人");
        if (permissionDialog != null) {
            permissionDialog.showPermissionRequest(false, request, message, "取消", "去允许");
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_after_sales_send);
        // Fills the @Autowired fields from the intent extras through the ARouter injector; any
        // code that reads reverseOrderId, reverseType or receiveInfo depends on this having run.
        ARouter.getInstance().inject(this);
        setKeyboardHideEnabled(true);

        titleBar = (TitleBar) findView(R.id.title_bar);
        stateView = (VVICStateView) findView(R.id.vvic_state_view);

        receiveInfoTitle = (TextView) findView(R.id.tv_receive_info_title);
        addressTv = (TextView) findView(R.id.tv_address);
        expressNoEt = (EditText) findView(R.id.et_express_no);
        expressCompanyTv = (TextView) findView(R.id.tv_express_company);
        exchangeAddressConfirmLayout = (LinearLayout) findView(R.id.ll_exchange_address_confirm);
        receiverNameEt = (EditText) findView(R.id.et_receiver_name);
        receiverTelEt = (EditText) findView(R.id.et_receiver_tel);
        receiverAreaTv = (TextView) findView(R.id.tv_receiver_area);
        receiverAddressEt = (EditText) findView(R.id.et_receiver_address);
        changeAddressTv = (TextView) findView(R.id.tv_change_address);
        sendConfirmTv = (TextView) findView(R.id.tv_send_confirm);

        sendConfirmTv.setOnClickListener(this);
        findView(R.id.tv_copy_info).setOnClickListener(this);
        findView(R.id.ll_express_company).setOnClickListener(this);
        findView(R.id.iv_tel_add).setOnClickListener(this);
        findView(R.id.ll_receiver_area).setOnClickListener(this);
        changeAddressTv.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8049 is the request code used by both contact-picker launches; any other result is left
        // to the superclass.
        if (requestCode == 8049) {
            // A cancelled pick or a missing intent leaves the phone field unchanged.
            if (resultCode != RESULT_OK || data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri != null) {
                String tel = new ContactPhoneResolver(this).getContactPhone(uri);
                if (TextUtils.isEmpty(tel)) {
                    return;
                }
                // Strips hyphens, spaces and no-break spaces (char 160), so "138-0013 8000"
                // becomes "13800138000".
                String phoneNum = tel.replace("-", "").replace(" ", "").replace(Character.toString((char) 160), "");
                // Anything longer than 11 characters after stripping is rejected with a toast; for
                // example "+86 138 0013 8000" becomes "+8613800138000", which is 14 characters.
                if (phoneNum.length() > 11) {
                    ToastUtils.showText("号码格式不正确");
                } else {
                    receiverTelEt.setText(phoneNum);
                    // Places the cursor after the inserted number.
                    receiverTelEt.setSelection(phoneNum.length());
                    // The mobile number is written into the entity only once an address has loaded
                    // or been chosen.
                    if (addressEntity != null) {
                        addressEntity.mobile = phoneNum;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches by view id; these are the views initView registered with this listener.
        if (id == R.id.tv_send_confirm) {
            // 提交
            submitExpress();
        } else if (id == R.id.tv_copy_info) {
            // 复制
            String contentToCopy = addressTv.getText().toString();
            // "return_address" is only the clip label; the copied text is whatever addressTv
            // currently shows.
            ClipData clipData = ClipData.newPlainText("return_address", contentToCopy);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.showRes(R.string.m_physical_receive_info_copy_success);
        } else if (id == R.id.ll_express_company) {
            // 快递公司
            if (expressCompanyDialog == null) {
                expressCompanyDialog = new ExpressSelector(this);
                // The callback stores the carrier code in expressCompany and shows the carrier
                // name in expressCompanyTv.
                expressCompanyDialog.setOnExpressCompanySelectedListener((code, name) -> onExpressCompanySelected(code, name));
            }
            expressCompanyDialog.selectExpress();
        } else if (id == R.id.iv_tel_add) {
            // 获取联系人
            if (!DensityUtils.isPermissionGranted(this, Manifest.permission.READ_CONTACTS)) {
                // 权限说明
                showPermissionExplanation();
            } else {
                // 跳转联系人
                AppUtils.startContactPicker(this, 8049);
            }
        } else if (id == R.id.ll_receiver_area) {
            // 地址-省市区
            showAddressPicker();
        } else if (id == R.id.tv_change_address) {
            // 其它地址弹窗
            showAddressListDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any in-flight submit or address request before teardown; each field is null if
        // its request was never started.
        if (submitRequest != null) {
            submitRequest.cancel();
        }
        if (addressRequest != null) {
            addressRequest.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PhysicalSendContactsPermission, the same class that started the
        // request from showPermissionExplanation.
        PhysicalSendContactsPermission.onPermissionResult(this, requestCode, grantResults);
    }

    private void showAddressListDialog() {
        // Built once and attached to the page's state view; each show passes the current entity,
        // which is null until an address has loaded or been chosen.
        if (addressListDialog == null) {
            addressListDialog = new PhysicalOrderAddressSelectDialog(this);
            addressListDialog.setStateView(stateView);
            addressListDialog.setOnAddressListSelectListener(addressInfo -> {
                onAddressListSelected(addressInfo);
            });
        }
        addressListDialog.show(addressEntity);
    }

    private void showAddressPicker() {
        if (addressPicker == null) {
            addressPicker = new AddressSelectorDialog(this);
            addressPicker.setOnAddressIdConfirmListener((provinceId, province, cityId, city, areaId, area) -> {
                onAddressPicked(provinceId, province, cityId, city, areaId, area);
            });
        }
        // Preselects the picker from the entity's province, city and area ids, so it needs an
        // address to have loaded or been chosen first.
        addressPicker.show(addressEntity.provinceId, addressEntity.cityId, addressEntity.areaId);
    }

    private void submitExpress() {
        // Checks run in order, tracking number first and then carrier code; the first missing
        // value shows its toast and stops the submit.
        String expressNo = expressNoEt.getText().toString().trim();
        if (TextUtils.isEmpty(expressNo)) {
            ToastUtils.showRes(R.string.m_physical_tips_no_empty_express_no);
            return;
        }
        if (TextUtils.isEmpty(expressCompany)) {
            ToastUtils.showRes(R.string.m_physical_tips_no_empty_express_company);
            return;
        }

        // The carrier name is read back from the label, so it is whatever onExpressCompanySelected
        // last set.
        String expressCompanyName = expressCompanyTv.getText().toString().trim();
        // Cancelling first keeps at most one submit held in submitRequest when the button is
        // tapped again.
        if (submitRequest != null) {
            submitRequest.cancel();
        }
        // Sends reverseType and addressEntity along with the express data; addressEntity is null
        // unless an address was loaded or chosen.
        submitRequest = new ReverseOrderExpressPresenter2(this, new ResultCallback<String>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());
            }

            @Override
            public void onSuccess(String message) {
                // Shows the server's message when it has one, otherwise a fixed success text.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showText(message);
                } else {
                    ToastUtils.showText(getString(R.string.m_physical_vip_level_operate_success));
                }
                // 发布刷新事件
                EventBus.getDefault().post(new OrderRefreshEvent());
                // The screen closes only on success; on error the user stays on the page and can
                // retry with the same inputs.
                finish();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                PhysicalAfterSalesSendActivity.this.showLoading(getString(R.string.m_physical_loading_dialog_loading), true);
            }
        }).submitReverseOrderExpress(reverseOrderNo, expressNo, expressCompany, expressCompanyName, reverseType, addressEntity);
    }

    private void loadAddressInfo(String reverseOrderId) {
        // Cancels any earlier address request so only one is pending at a time.
        if (addressRequest != null) {
            addressRequest.cancel();
        }
        addressRequest = new PhysicalOrderAddressPresenter(this, new ResultCallback<PhysicalOrderAddressEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());
            }

            @Override
            public void onSuccess(PhysicalOrderAddressEntity addressInfo) {
                // A null result counts as a failure and leaves addressEntity as it was.
                if (addressInfo != null) {
                    // The entity is assigned before the setText calls because those calls fire the
                    // text watchers, which then write the trimmed text into this new object rather
                    // than the old one.
                    addressEntity = addressInfo;
                    receiverNameEt.setText(addressInfo.consignee);
                    receiverTelEt.setText(addressInfo.mobile);
                    // The format string takes province, city and area in that order; nullToEmpty
                    // stops a missing part from printing as "null".
                    receiverAreaTv.setText(String.format(getString(R.string.m_physical_ship_info),
                            EmptyCheckUtils.nullToEmpty(addressEntity.province),
                            EmptyCheckUtils.nullToEmpty(addressEntity.city),
                            EmptyCheckUtils.nullToEmpty(addressEntity.area)));
                    // Switches the area text to the title colour once real data is shown.
                    receiverAreaTv.setTextColor(ContextCompat.getColor(PhysicalAfterSalesSendActivity.this, R.color.lib_base_color_title));
                    receiverAddressEt.setText(addressInfo.address);
                } else {
                    ToastUtils.showRes(R.string.m_physical_get_exchange_address_info_failure_str);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                stateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                stateView.showLoadingWithColor(Color.TRANSPARENT);
            }
        }).loadPhysicalOrderAddress(reverseOrderId);
    }

    private void onAddressListSelected(PhysicalOrderAddressEntity addressEntity) {
        // The parameter shadows the field, so "this." is needed here; as in the load path, the
        // field is set before setText so the watchers update the chosen entity.
        this.addressEntity = addressEntity;
        receiverNameEt.setText(addressEntity.consignee);
        receiverTelEt.setText(addressEntity.mobile);
        receiverAreaTv.setText(String.format(getString(R.string.m_physical_ship_info),
                EmptyCheckUtils.nullToEmpty(this.addressEntity.province),
                EmptyCheckUtils.nullToEmpty(this.addressEntity.city),
                EmptyCheckUtils.nullToEmpty(this.addressEntity.area)));
        receiverAddressEt.setText(addressEntity.address);
    }

    /**
     * Updates the ids and names in place on the current entity, so the address list dialog and the
     * submit both see the new area without a new object.
     */
    private void onAddressPicked(int provinceId, String provinceName, int cityId, String cityName, int areaId, String areaName) {
        addressEntity.provinceId = provinceId;
        addressEntity.province = provinceName;
        addressEntity.cityId = cityId;
        addressEntity.city = cityName;
        addressEntity.areaId = areaId;
        addressEntity.area = areaName;
        receiverAreaTv.setText(String.format(getString(R.string.m_physical_ship_info), addressEntity.province, addressEntity.city, addressEntity.area));
    }

    /**
     * The code is what the submit sends; the name only goes to the label, where submitExpress
     * reads it back.
     */
    private void onExpressCompanySelected(String code, String name) {
        expressCompany = code;
        expressCompanyTv.setText(name);
    }

    /**
     * 权限申请提示框
     */
    private void showPermissionExplanation() {
        // Shown when READ_CONTACTS is not yet granted; only the right button has a listener set
        // here, and that listener requests the permission.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setContent(getString(R.string.m_base_str_permissions_explanation_content));
        builder.setRightText(getString(R.string.lib_base_str_authorize));
        builder.setLeftText(getString(R.string.lib_base_str_cancel));
        builder.setRightColor(Color.parseColor("#F41A51"));
        builder.setRightListener(new ConfirmDialog.ClickListener() {
            @Override
            public void onClick() {
                // Starts the runtime request, whose outcome comes back through
                // onRequestPermissionsResult.
                PhysicalSendContactsPermission.requestContacts(PhysicalAfterSalesSendActivity.this);
            }
        });
        ConfirmDialog dialog = builder.build();
        dialog.show();
    }
}
