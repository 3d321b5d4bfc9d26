/*
 * Shows a 350dp bottom dialog listing delivery addresses and reports the one the user confirms.
 * show records the current address, then either reuses an address list cached from an earlier load
 * or fetches it through the presenter, whose success callback caches the list and opens the
 * dialog. Opening the dialog flags the entry that matches the current address, and the confirm
 * button copies the flagged entry into selectedAddress and hands it to the listener. The cache
 * lasts as long as this object, so later shows make no network request.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.PhysicalAddressAdapter;
import com.draletia.vvic.entity.PhysicalOrderAddressEntity;
import com.draletia.vvic.mvp.presenter.PhysicalOrderAddressPresenter2;

import java.util.List;

import toast.ToastUtils;

/**
 * 地址选择弹窗
 */
public class PhysicalOrderAddressSelectDialog
{
    // 上下文
    private Context context;
    // 实体地址对象
    private PhysicalOrderAddressEntity selectedAddress;
    // 地址列表
    private List<PhysicalOrderAddressEntity> addresses;
    // 对话框
    private Dialog dialog;
    // 异步请求
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription request;
    // 加载状态视图
    private VVICStateView stateView;
    // 地址选择监听
    private OnAddressSelectListener listener;
    // 地址选择接口
    public interface OnAddressSelectListener
    {
        // 选择地址
        void onAddressSelected(PhysicalOrderAddressEntity addresses);
    }

    /**
     * Takes a BaseActivity because loadAddresses casts the stored context back to BaseActivity for
     * the presenter.
     */
    public PhysicalOrderAddressSelectDialog(BaseActivity context)
    {
        this.context = context;
    }

    /**
     * 加载地址列表
     */
    private void loadAddresses()
    {
        // Any earlier request is cancelled before the field is replaced by the new one.
        if (null != request) request.cancel();
        request = new PhysicalOrderAddressPresenter2((BaseActivity) context, new ResultCallback<List<PhysicalOrderAddressEntity>>()
        {
            @Override
            public void onError(ApiError2 error)
            {
                ToastUtils.showText(error.getErrorMsg());
            }

            @Override
            public void onSuccess(List<PhysicalOrderAddressEntity> entity)
            {
                // A null or empty list counts as a failure: the cache is left unchanged and a
                // toast appears instead of the dialog.
                if (EmptyCheckUtils.isListNotEmpty(entity))
                {
                    addresses = entity;
                    showAddressDialog();
                } else ToastUtils.showRes(R.string.m_physical_get_exchange_address_list_failure_str);
            }
        }, new LoadingListener()
        {
            @Override
            public void showLoading()
            {
                if (null != stateView) stateView.hideLoading();
            }

            @Override
            public void hideLoading()
            {
                if (null != stateView) stateView.showLoadingWithColor(0);
            }
        }).loadPhysicalOrderAddress();
    }

    @SensorsDataInstrumented
    private void confirmAddress(View view)
    {
        // Only the first entry flagged _isSelected_ is used. If no entry is flagged, the listener
        // is not called, but the dialog is still dismissed.
        for (PhysicalOrderAddressEntity entity : addresses)
        {
            if (null == entity) continue;
            if (entity._isSelected_)
            {
                // 选择地址回传
                if (null == selectedAddress) selectedAddress = new PhysicalOrderAddressEntity();
                selectedAddress.consignee = entity.consignee;
                selectedAddress.mobile = entity.mobile;
                selectedAddress.country = entity.country;
                selectedAddress.countryId = entity.countryId;
                selectedAddress.provinceId = entity.provinceId;
                selectedAddress.province = entity.province;
                selectedAddress.cityId = entity.cityId;
                selectedAddress.city = entity.city;
                selectedAddress.areaId = entity.areaId;
                selectedAddress.area = entity.area;
                selectedAddress.address = entity.address;
                // 监听事件
                if (null != this.listener) listener.onAddressSelected(selectedAddress);
                break;
            }
        }
        // Dismissing fires the dismiss listener set in showAddressDialog, which clears the dialog
        // field.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDialogDismiss(DialogInterface dialog)
    {
        // With the field cleared, the next showAddressDialog builds a new dialog instead of
        // reusing this one.
        this.dialog = null;
    }

    private void showAddressDialog()
    {
        // A dialog that is still showing is reused; otherwise a new one 350dp tall is built from
        // the address-list layout.
        if (null == dialog || !dialog.isShowing())
        {
            dialog = new BottomDialogBuilder().createBottomDialogWithHeight(
                    context,
                    R.layout.m_physical_exchange_address_list_dialog,
                    DensityUtils.dp2px(context, 350.0F),
                    true,
                    true
            );
        }
        // 选中与当前地址一致的项
        for (PhysicalOrderAddressEntity entity : addresses)
        {
            if (null == entity) continue;
            // A match needs consignee, mobile and address to be non-empty and equal, and the
            // province, city and area ids to be equal; country is not compared. When
            // selectedAddress is null, every entry is unflagged. For example, an entry with the
            // same consignee and mobile but a different cityId stays unselected.
            if (null != selectedAddress
                    && !TextUtils.isEmpty(entity.consignee)
                    && entity.consignee.equals(selectedAddress.consignee)
                    && !TextUtils.isEmpty(entity.mobile)
                    && entity.mobile.equals(selectedAddress.mobile)
                    && entity.provinceId == selectedAddress.provinceId
                    && entity.cityId == selectedAddress.cityId
                    && entity.areaId == selectedAddress.areaId
                    && !TextUtils.isEmpty(entity.address)
                    && entity.address.equals(selectedAddress.address))
                entity._isSelected_ = true;
            else entity._isSelected_ = false;
        }
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_address_list);
        // A fresh adapter is built on each call, so the list reflects the flags just set.
        PhysicalAddressAdapter adapter = new PhysicalAddressAdapter(context, addresses);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The tv_go_back view acts as the confirm button.
        dialog.findViewById(R.id.tv_go_back).setOnClickListener(view -> confirmAddress(view));
        dialog.setOnDismissListener(di -> onDialogDismiss(di));
    }

    /**
     * 展示地址列表
     */
    public void show(@Nullable PhysicalOrderAddressEntity selected)
    {
        this.selectedAddress = selected;
        // The list is fetched only when nothing is cached. A cached list is reused as-is and only
        // re-matched against the new selection.
        if (EmptyCheckUtils.isListNotEmpty(addresses)) showAddressDialog();
        else loadAddresses();
    }

    public void setStateView(VVICStateView stateView)
    {
        this.stateView = stateView;
    }

    /**
     * 设置可以选择列表地址  AddRess
     */
    public void setOnAddressListSelectListener(OnAddressSelectListener listener)
    {
        this.listener = listener;
    }
}
