/*
 * Collects where a physical-stall supplier is located (market, floor area, then either a stall
 * number range or a free-text address), checks the entries and the protocol checkbox, and sends a
 * supplier match request whose result goes to the host through SupplierInfoListener. Selections
 * form a chain: the market dialog feeds the floor dialog, and the floor's addressType decides
 * whether the stall rows or the address row are shown. Choosing a new market clears everything
 * below it. Ids are kept in fields while the visible text lives in the views, and both are read
 * again on back press and on submit. Earlier input can be refilled from a StallEnterInfoEntity
 * passed through newInstance. The host context is cast to BaseActivity, Activity and
 * PhysicalSupplierClaimActivity, so it must be an instance of each.
 */
package com.draletia.vvic.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.module.base.base.AppConfig;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.StallEnterCloseEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.PhysicalSupplierClaimActivity;
import com.draletia.vvic.business.FloorSelectDialog;
import com.draletia.vvic.business.MarketSelectDialog;
import com.draletia.vvic.business.StallNumSelector;
import com.draletia.vvic.dialog.UserProtocolDialog;
import com.draletia.vvic.entity.SelectFloorDataEntity;
import com.draletia.vvic.entity.StallEnterInfoEntity;
import com.draletia.vvic.entity.SupplierMatchListEntity;
import com.draletia.vvic.entity.req.SupplierMatchListReqEntity;
import com.draletia.vvic.mvp.presenter.SupplierMatchListPresenter;

import app.constants.ScreenMetrics;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import toast.ToastUtils;

/**
 * 物理档口供应商抓单：供应商信息
 */
public class SupplierInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 档口货源类型
     */
    private int shopPosType = SHOP_POS_FULL;
    /**
     * 地址类型：1 档口，2 非档口地址
     */
    private int addressType = 1;
    /**
     * 区域id
     */
    private int districtId;
    /**
     * Market and business zone ids are 0 until a market is picked; marketId 0 is what blocks
     * opening the floor dialog.
     */
    private int marketId;
    private int businessZoneId;
    private String marketName;
    private String districtName;
    private String businessZoneName;
    /**
     * 楼层id
     */
    private int floorAreaId;
    /**
     * Floor and area strings from the chosen floor bean, sent unchanged in the request; both are
     * reset to empty on a market change.
     */
    private String floor;
    private String area;
    /**
     * Stall range ids from the stall number selector; for a full stall only the start id is
     * meaningful, and both go back to 0 whenever the stall type or market changes.
     */
    private int shopNumStartId;
    private int shopNumEndId;


    /**
     * 档口-全部档口
     */
    private static final int SHOP_POS_FULL = 1;
    /**
     * 档口-部分档口
     */
    private static final int SHOP_POS_PART = 2;
    /**
     * 档口-连号档口
     */
    private static final int SHOP_POS_SERIAL = 3;

    /**
     * Entity status meaning no saved application; together with status 3 it makes
     * restoreFromEntity skip refilling.
     */
    private static int UNSET_STATUS = -1;

    /**
     * 档口类型-全部档口
     */
    public static final int TYPE_FULL_STALL = SHOP_POS_FULL;
    /**
     * 档口类型-部分档口
     */
    public static final int TYPE_PART_STALL = SHOP_POS_PART;
    /**
     * 档口数据-连号档口
     */
    public static final int TYPE_SERIAL_STALL = SHOP_POS_SERIAL;

    /**
     * 档口入驻协议H5
     */
    private static final String PROTOCOL_URL = AppConfig.H5_BASE_URL + "stallProtocol";

    /**
     * Argument key shared by newInstance and initData for the serialized StallEnterInfoEntity.
     */
    private static String STALL_INFO_KEY = "stallInfo";

    /**
     * Saved application read from the arguments; may be null when no entity was passed.
     */
    private StallEnterInfoEntity stallEnterInfo;
    TextView tvMarket;
    /**
     * Each form row comes as a container plus a separator line, and the two are always shown or
     * hidden together by hideAddressViews, showAddressInput and showStallFields.
     */
    View lineFloor;
    TextView tvFloor;
    LinearLayout llStallType;
    View lineStallType;
    RadioButton rbFullStall;
    RadioButton rbPartStall;
    RadioButton rbSerialStall;
    LinearLayout llStallNum;
    View lineStallNum;
    TextView tvStallNum;
    LinearLayout llAddress;
    View lineAddress;
    EditText etAddress;
    TextView tvProtocol;
    CheckBox cbProtocol;

    /**
     * Host callbacks; every use is null-checked, so a missing listener silently drops back, match
     * and ready events.
     */
    private SupplierInfoListener listener;
    /**
     * Selector dialogs are created lazily on first click and reused, so later opens get the
     * current ids passed back in.
     */
    private MarketSelectDialog marketDialog;
    private FloorSelectDialog floorDialog;
    private StallNumSelector stallNumDialog;
    /**
     * Cached confirmation dialogs; the dismiss helpers null them after closing, so the next show
     * builds a new one.
     */
    private CustomDialog backDialog;
    private CustomDialog noMatchDialog;

    /**
     * Subscription returned by the last match load; it is cancelled before a new request so only
     * one match call is in flight.
     */
    private AsyncSubscription matchRequest;

    @Override
    protected void onShown() {
        super.onShown();
        if (listener != null) {
            listener.onPageReady();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_physical_fragment_supplier_info;
    }

    @Override
    public void initView() {
        tvMarket = (TextView) findView(R.id.tv_market);
        tvMarket.setOnClickListener(this);
        lineFloor = findView(R.id.line_floor);
        tvFloor = (TextView) findView(R.id.tv_floor);
        tvFloor.setOnClickListener(this);
        llStallType = (LinearLayout) findView(R.id.ll_stall_type);
        lineStallType = findView(R.id.line_stall_type);
        rbFullStall = (RadioButton) findView(R.id.rb_full_stall);
        rbFullStall.setOnClickListener(this);
        rbPartStall = (RadioButton) findView(R.id.rb_part_stall);
        rbPartStall.setOnClickListener(this);
        rbSerialStall = (RadioButton) findView(R.id.rb_serial_stall);
        rbSerialStall.setOnClickListener(this);
        llStallNum = (LinearLayout) findView(R.id.ll_stall_num);
        lineStallNum = findView(R.id.line_stall_num);
        tvStallNum = (TextView) findView(R.id.tv_stall_num);
        tvStallNum.setOnClickListener(this);
        llAddress = (LinearLayout) findView(R.id.ll_address);
        lineAddress = findView(R.id.line_address);
        etAddress = (EditText) findView(R.id.et_address);
        tvProtocol = (TextView) findView(R.id.tv_protocol);
        cbProtocol = (CheckBox) findView(R.id.cb_protocol);
        findView(R.id.tv_next).setOnClickListener(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            stallEnterInfo = (StallEnterInfoEntity) bundle.getSerializable(STALL_INFO_KEY);
        }
        setupProtocolText();
        if (listener != null) {
            listener.onPageReady();
        }
        restoreFromEntity(stallEnterInfo);
    }

    /**
     * 返回处理：
     * 1.只要填了任何东西，弹框提示是否要退出
     * 2.未填数据，不提示，直接返回
     */
    public void handleBackPress() {
        // && binds tighter than ||, so the last group is true only when the field for the current
        // addressType is empty; an addressType other than 1 or 2 makes it false and the dialog is
        // shown. Example: market and floor empty, addressType 2 with an empty address goes
        // straight back.
        if (TextUtils.isEmpty(tvMarket.getText().toString())
                && TextUtils.isEmpty(tvFloor.getText().toString())
                && (addressType == 1 && TextUtils.isEmpty(tvStallNum.getText().toString())
                || addressType == 2 && TextUtils.isEmpty(etAddress.getText().toString()))) {
            // 用户没有填写任何东西，直接返回，不弹出确认弹框
            if (listener != null) {
                listener.onBack();
            }
        } else {
            showBackDialog();
        }
    }


    /**
     * Checks run in order and stop at the first problem with a toast: market, floor, then stall
     * number only while its row is visible. The free-text address is not checked.
     */
    private void checkAndSubmit() {
        String marketAddress = tvMarket.getText().toString();
        if (TextUtils.isEmpty(marketAddress)) {
            ToastUtils.showRes(R.string.m_physical_str_select_market_warn_tip);
            return;
        }
        String floorAerName = tvFloor.getText().toString();
        if (TextUtils.isEmpty(floorAerName)) {
            ToastUtils.showRes(R.string.m_physical_str_select_floor_tip);
            return;
        }
        if (llStallNum.getVisibility() == View.VISIBLE) {
            String stallNum = tvStallNum.getText().toString();
            if (TextUtils.isEmpty(stallNum)) {
                ToastUtils.showRes(R.string.m_physical_str_stall_num_warn_tip);
                return;
            }
        }

        // With the box unchecked, the protocol dialog is shown and submission stops; agreeing only
        // checks the box, so the user has to tap next again to send.
        if (!cbProtocol.isChecked()) {
            UserProtocolDialog.showUserProtocol(context, getString(R.string.m_physical_stall_enter_stall_user_protocol),
                    PROTOCOL_URL, this::agreeProtocol);
            return;
        }
        requestSupplierMatch();
    }

    /**
     * Factory that stores the entity in the arguments so initData can read it back, including
     * after the fragment is recreated from saved state.
     */
    public static SupplierInfoFragment newInstance(StallEnterInfoEntity stallEnterInfo) {
        SupplierInfoFragment fragment = new SupplierInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(STALL_INFO_KEY, stallEnterInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Callback from the protocol dialog; it only checks the box and never triggers the request.
     */
    private void agreeProtocol() {
        if (!cbProtocol.isChecked()) {
            cbProtocol.setChecked(true);
        }
    }

    /**
     * 市场地址选择之后，获取选中的地址信息
     */
    private void onMarketSelected(int districtId, String districtName, int businessZoneId, String businessZoneName, int marketId, String marketName) {
        // Stores the new market and shows it as a formatted string of district, business zone and
        // market names from the format resource.
        this.districtId = districtId;
        this.districtName = districtName;
        this.businessZoneId = businessZoneId;
        this.businessZoneName = businessZoneName;
        this.marketId = marketId;
        this.marketName = marketName;
        String formatMarketAddress = String.format(getString(R.string.m_physical_format_market_address), this.districtName, this.businessZoneName, this.marketName);
        tvMarket.setText(formatMarketAddress);
        // 更换地址的时候，清空楼层、档口/地址
        floorAreaId = 0;
        floor = "";
        area = "";
        addressType = 1;
        shopPosType = SHOP_POS_FULL;
        shopNumStartId = 0;
        shopNumEndId = 0;
        hideAddressViews();
        tvFloor.setText("");
        tvStallNum.setText("");
        etAddress.setText("");
    }

    /**
     * Used when no floor is chosen: hides both the stall rows and the address row with their
     * separators.
     */
    private void hideAddressViews() {
        llStallType.setVisibility(View.GONE);
        lineStallType.setVisibility(View.GONE);
        llStallNum.setVisibility(View.GONE);
        lineStallNum.setVisibility(View.GONE);
        llAddress.setVisibility(View.GONE);
        lineAddress.setVisibility(View.GONE);
    }

    /**
     * 楼层选择之后，获取选中的楼层信息
     */
    private void onFloorSelected(SelectFloorDataEntity.ListBean selectedBean) {
        // Copies the floor bean's id, floor, area and addressType, then switches the rows to
        // match. shopPosType and earlier stall or address text are left untouched here.
        floorAreaId = selectedBean.id;
        floor = selectedBean.floor;
        area = selectedBean.area;
        addressType = selectedBean.addressType;
        refreshAddressType(selectedBean);
        tvFloor.setText(selectedBean.floorAreaName);
    }

    /**
     * 刷新不同的地址类型
     */
    private void refreshAddressType(SelectFloorDataEntity.ListBean bean) {
        // Any addressType other than 1, or a null bean, counts as a non-stall address and shows
        // the text input.
        if (bean == null || bean.addressType != 1) {
            showAddressInput();
        } else {
            showStallFields();
        }
    }

    /**
     * 档口号选择之后，获取选中的档口信息
     */
    private void onStallNumSelected(int shopNumStartId, String shopNumStartShow, int shopNumEndId, String shopNumEndShow) {
        // The display text depends on the current shopPosType: a full stall shows only the start
        // label, while part or serial stalls fill the two-argument range format with start and end
        // labels. Any other type leaves the text empty.
        this.shopNumStartId = shopNumStartId;
        this.shopNumEndId = shopNumEndId;
        String showText = "";
        if (shopPosType == SHOP_POS_FULL) {
            showText = shopNumStartShow;
        } else if (shopPosType == SHOP_POS_PART || shopPosType == SHOP_POS_SERIAL) {
            showText = String.format(getString(R.string.m_physical_format_stall_num), shopNumStartShow, shopNumEndShow);
        }
        tvStallNum.setText(showText);
    }

    private void showBackDialog() {
        // Built once and cached; it cannot be dismissed by back or an outside touch, so the user
        // has to choose cancel or confirm.
        if (backDialog == null) {
            backDialog = CustomDialog.Builder
                    .withContext(context)
                    .setLayoutId(R.layout.lib_ui_confirm_dialog_layout2)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(0)
                    .setWidthRatio(0.75f)
                    .setWidth(ScreenMetrics.DIALOG_WIDTH)
                    .setText(R.id.tv_title, getString(R.string.m_physical_back_press_warn_tip))
                    .setTextColor(R.id.btn_cancel, ContextCompat.getColor(context, R.color.lib_base_color_9c9c9c))
                    .setOnClickListener(R.id.btn_cancel, this::onBackWarnCancel)
                    .setOnClickListener(R.id.btn_confirm, this::onBackWarnConfirm)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        // Not shown again while already visible or while the activity is finishing, because
        // showing a dialog on a finishing activity can fail with a window error.
        if (backDialog != null && !backDialog.isShowing() && !((Activity) context).isFinishing()) {
            backDialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onBackWarnCancel(View view) {
        dismissBackDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackWarnConfirm(View view) {
        // The dialog is dismissed before leaving the page so it does not stay attached to a window
        // that is closing.
        dismissBackDialog();
        if (listener != null) {
            listener.onBack();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Clears the cached dialog only when it was showing; otherwise the reference is kept and
     * reused on the next show.
     */
    private void dismissBackDialog() {
        if (backDialog != null && backDialog.isShowing()) {
            backDialog.dismiss();
            backDialog = null;
        }
    }

    @SensorsDataInstrumented
    private void onNoMatchConfirm(View view) {
        // After a failed match this posts StallEnterCloseEvent to the default EventBus for any
        // subscribers, then leaves the page through the listener.
        dismissNoMatchDialog();
        EventBus.getDefault().post(new StallEnterCloseEvent());
        if (listener != null) {
            listener.onBack();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void dismissNoMatchDialog() {
        if (noMatchDialog != null && noMatchDialog.isShowing()) {
            noMatchDialog.dismiss();
            noMatchDialog = null;
        }
    }

    private void restoreFromEntity(StallEnterInfoEntity stallEnterInfo) {
        // Refills the form only when an entity exists, its status is neither UNSET_STATUS nor 3,
        // and both joinApplyInfo and joinAddress are present; otherwise all optional rows are
        // hidden.
        boolean hasFilledInfo = stallEnterInfo != null && stallEnterInfo.status != UNSET_STATUS && stallEnterInfo.status != 3
                && stallEnterInfo.joinApplyInfo != null && stallEnterInfo.joinApplyInfo.joinAddress != null;
        if (hasFilledInfo) {
            StallEnterInfoEntity.JoinAddressBean joinAddress = stallEnterInfo.joinApplyInfo.joinAddress;
            districtId = joinAddress.districtId;
            businessZoneId = joinAddress.businessZoneId;
            marketId = joinAddress.marketId;
            districtName = joinAddress.districtName;
            businessZoneName = joinAddress.businessZoneName;
            marketName = joinAddress.marketName;
            String fullAddress = String.format(getString(R.string.m_physical_format_market_address), districtName, businessZoneName, marketName);
            tvMarket.setText(fullAddress);

            floorAreaId = joinAddress.floorAreaId;
            floor = joinAddress.floor;
            area = joinAddress.area;
            addressType = joinAddress.addressType;
            tvFloor.setText(joinAddress.floorAreaName);
            // Only addressType 2 restores the free-text address; any other value is treated as a
            // stall address.
            if (joinAddress.addressType == 2) {
                showAddressInput();
                etAddress.setText(joinAddress.addressDesc);
            } else {
                // shopPosType must be set before showStallFields, because that method checks the
                // radio button that matches the current value.
                shopPosType = joinAddress.shopPosType;
                showStallFields();
                // safeString keeps a missing stall number from reaching setText as null.
                tvStallNum.setText(EmptyCheckUtils.safeString(joinAddress.shopNum));
                shopNumStartId = joinAddress.shopNumStartId;
                shopNumEndId = joinAddress.shopNumEndId;
            }

        } else {
            hideAddressViews();
        }
    }

    private void showAddressInput() {
        llStallType.setVisibility(View.GONE);
        lineStallType.setVisibility(View.GONE);
        llStallNum.setVisibility(View.GONE);
        lineStallNum.setVisibility(View.GONE);
        llAddress.setVisibility(View.VISIBLE);
        lineAddress.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the stall type and stall number rows, hides the address row, and checks the radio for
     * shopPosType. An unknown type leaves the radios as they are.
     */
    private void showStallFields() {
        llStallType.setVisibility(View.VISIBLE);
        lineStallType.setVisibility(View.VISIBLE);
        llStallNum.setVisibility(View.VISIBLE);
        lineStallNum.setVisibility(View.VISIBLE);
        llAddress.setVisibility(View.GONE);
        lineAddress.setVisibility(View.GONE);

        switch (shopPosType) {
            case SHOP_POS_FULL:
                rbFullStall.setChecked(true);
                break;
            case SHOP_POS_PART:
                rbPartStall.setChecked(true);
                break;
            case SHOP_POS_SERIAL:
                rbSerialStall.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Static accessor used from inside the anonymous span, which hands it to the protocol dialog.
     */
    private static String getProtocolUrl() {
        return PROTOCOL_URL;
    }

    /**
     * 档口入驻协议文字特殊色，可点击
     */
    private void setupProtocolText() {
        // Characters from index 6 up to but not including 17 of the resource text become the
        // tappable, colored part; a string shorter than 17 characters makes setSpan throw.
        SpannableString spannableString = new SpannableString(context.getString(R.string.m_physical_stall_enter_enter_protocol));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                UserProtocolDialog.showUserProtocol(context, getString(R.string.m_physical_stall_enter_stall_user_protocol),
                        getProtocolUrl(), this::checkProtocolBox);
                // Clears the highlight that LinkMovementMethod paints behind a tapped span.
                tvProtocol.setHighlightColor(Color.TRANSPARENT);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            private void checkProtocolBox() {
                if (!cbProtocol.isChecked()) {
                    cbProtocol.setChecked(true);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the color is overridden; the default underline from ClickableSpan is not
                // applied because super is not called.
                ds.setColor(ContextCompat.getColor(context, R.color.lib_base_color_F8406E));
            }
        };
        spannableString.setSpan(clickableSpan, 6, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is required for the TextView to send taps to the ClickableSpan.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(spannableString);
        // The protocol starts out agreed each time the page is built.
        cbProtocol.setChecked(true);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Every branch ends in a single trackViewOnClick call. Branches that return early make the
        // call themselves first, so each click is tracked once.
        if (v.getId() == R.id.tv_market) {
            if (marketDialog == null) {
                marketDialog = new MarketSelectDialog((BaseActivity) context);
                marketDialog.setOnMarketConfirmListener(this::onMarketSelected);
            }
            marketDialog.show(districtId, businessZoneId, marketId);
        } else if (v.getId() == R.id.tv_floor) {
            if (floorDialog == null) {
                floorDialog = new FloorSelectDialog((BaseActivity) context);
                floorDialog.setOnFloorConfirmListener(this::onFloorSelected);
            }
            // The floor list is loaded per market, so a toast is shown until a market id exists.
            if (marketId != 0) {
                floorDialog.show(marketId, floorAreaId);
            } else {
                ToastUtils.showRes(R.string.m_physical_str_select_market_tip);
            }
        } else if (v.getId() == R.id.rb_full_stall) {
            // Tapping the type already selected returns early so the chosen stall number survives.
            // Switching types clears the number and ids, because a single start id and a start–end
            // range are not interchangeable.
            if (shopPosType == SHOP_POS_FULL) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            shopPosType = SHOP_POS_FULL;
            tvStallNum.setText("");
            shopNumStartId = 0;
            shopNumEndId = 0;
        } else if (v.getId() == R.id.rb_part_stall) {
            if (shopPosType == SHOP_POS_PART) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            shopPosType = SHOP_POS_PART;
            tvStallNum.setText("");
            shopNumStartId = 0;
            shopNumEndId = 0;
        } else if (v.getId() == R.id.rb_serial_stall) {
            if (shopPosType == SHOP_POS_SERIAL) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            shopPosType = SHOP_POS_SERIAL;
            tvStallNum.setText("");
            shopNumStartId = 0;
            shopNumEndId = 0;
        } else if (v.getId() == R.id.tv_stall_num) {
            // Stall numbers are loaded per floor area, so the selector stays closed until a floor
            // is chosen.
            if (floorAreaId == 0) {
                ToastUtils.showRes(R.string.m_physical_str_select_floor_tip);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (stallNumDialog == null) {
                stallNumDialog = new StallNumSelector((BaseActivity) context);
                stallNumDialog.setOnStallNumConfirmListener(this::onStallNumSelected);
            }
            // Passes the current type and range so the selector opens with the matching mode and
            // the current start and end ids.
            stallNumDialog.show(shopPosType, floorAreaId, shopNumStartId, shopNumEndId);
        } else if (v.getId() == R.id.tv_next) {
            checkAndSubmit();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(SupplierInfoListener listener) {
        this.listener = listener;
    }

    /**
     * 请求供应商抓单
     */
    private void requestSupplierMatch() {
        // Cancels any earlier request so a late response cannot call back after a resubmit.
        if (matchRequest != null) {
            matchRequest.cancel();
        }
        SupplierMatchListReqEntity reqEntity = new SupplierMatchListReqEntity();
        // joinType is fixed at 2 for this request.
        reqEntity.joinType = 2;
        SupplierMatchListReqEntity.AddressBean addressBean = new SupplierMatchListReqEntity.AddressBean();
        addressBean.districtId = districtId;
        addressBean.districtName = districtName;
        addressBean.businessZoneId = businessZoneId;
        addressBean.businessZoneName = businessZoneName;
        addressBean.marketId = marketId;
        addressBean.marketName = marketName;
        addressBean.floorAreaId = floorAreaId;
        addressBean.floor = String.valueOf(floor);
        addressBean.area = area;
        addressBean.addressType = addressType;
        // Stall addresses send type, displayed number and start id, and the end id only for part
        // or serial stalls. Other address types send only the typed address text.
        if (addressBean.addressType == 1) {
            addressBean.shopPosType = shopPosType;
            addressBean.shopNum = tvStallNum.getText().toString();
            addressBean.shopNumStartId = shopNumStartId;
            if (addressBean.shopPosType != SHOP_POS_FULL) {
                addressBean.shopNumEndId = shopNumEndId;
            }
        } else {
            addressBean.addressDesc = etAddress.getText().toString();
        }
        reqEntity.address = addressBean;

        // The presenter receives the host cast to BaseActivity, and its loading callbacks cast the
        // host to PhysicalSupplierClaimActivity.
        matchRequest = new SupplierMatchListPresenter((BaseActivity) context, new ResultCallback<SupplierMatchListEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());
            }

            @Override
            public void onSuccess(SupplierMatchListEntity entity) {
                // An empty or missing list counts as no match and opens the single-button dialog
                // instead of notifying the listener.
                if (entity != null && EmptyCheckUtils.isNotEmpty(entity.list)) {
                    if (listener != null) {
                        listener.onMatchSuccess(entity);
                    }
                } else {
                    // 暂无匹配
                    showNoMatchDialog();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((PhysicalSupplierClaimActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((PhysicalSupplierClaimActivity) context).showLoading(getString(R.string.m_physical_loading_dialog_submit), true);
            }
        }).loadSupplierMatchList(reqEntity);
    }

    /**
     * 抓单失败，没有匹配到店铺数据
     */
    public void showNoMatchDialog() {
        // Built once and cached: the cancel button and divider are hidden so confirm is the only
        // way out, and the message margins are set in dp converted to pixels, with a negative
        // bottom margin of 9 dp.
        if (noMatchDialog == null) {
            noMatchDialog = CustomDialog.Builder
                    .withContext(context)
                    .setLayoutId(R.layout.lib_ui_custom_dialog_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(13)
                    .setWidthRatio(0.72f)
                    .setWidth(ScreenMetrics.DIALOG_WIDTH)
                    .setText(R.id.tv_title, getString(R.string.m_physical_msg_tips_title))
                    .setText(R.id.tv_msg, getString(R.string.m_physical_msg_no_match))
                    .setTextColor(R.id.tv_msg, ContextCompat.getColor(context, R.color.lib_base_color_assist))
                    .setTextSize(R.id.tv_msg, 15f)
                    .setOnClickListener(R.id.btn_confirm, this::onNoMatchConfirm)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
            noMatchDialog.getViewHolder().getView(R.id.btn_cancel).setVisibility(View.GONE);
            noMatchDialog.getViewHolder().getView(R.id.view_divider).setVisibility(View.GONE);
            LinearLayout.LayoutParams tvMsgParams = (LinearLayout.LayoutParams) noMatchDialog.getViewHolder().getView(R.id.tv_msg).getLayoutParams();
            tvMsgParams.setMargins(DensityUtils.dp2px(context, 20), DensityUtils.dp2px(context, 4), DensityUtils.dp2px(context, 20), DensityUtils.dp2px(context, -9));
        }
        // Same guard as the back dialog: skipped while already showing or while the activity is
        // finishing.
        if (noMatchDialog != null && !noMatchDialog.isShowing() && !((Activity) context).isFinishing()) {
            noMatchDialog.show();
        }
    }


    /**
     * Implemented by the host to move between pages; onMatchSuccess receives only responses whose
     * list is not empty.
     */
    public interface SupplierInfoListener {
        /**
         * 返回/退出
         */
        void onBack();

        /**
         * 抓单已经成功，有匹配的店铺
         */
        void onMatchSuccess(SupplierMatchListEntity data);

        /**
         * 页面初始化或显示时回调
         */
        void onPageReady();
    }
}
