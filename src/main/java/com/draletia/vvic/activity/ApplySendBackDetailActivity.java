/*
 * Screen for sending refunded goods back. It loads the refund's goods and a shipper address, then
 * lets the user set a receipt address, add goods, choose a courier and submit. initData relies on
 * refundId and the view fields, which initView fills through ARouter injection and ButterKnife.
 * The goods list, tempAddress and selectedExpress are shared state: changing goods or tempAddress
 * reruns loadExpressAndAmount, which clears the chosen courier and fetches a new quote. Addresses
 * from other screens arrive as EventBus events, and a successful submit hands its pay number to
 * PaymentFlow, whose callbacks decide the next screen.
 */
package com.draletia.vvic.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.udesk.widget.UdeskRecycleView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.EventStringSingle;
import com.lorlavik.module.base.eventbus.SendBackSubmittedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SendBackGoodsAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ExpressPickerDialog;
import com.draletia.vvic.business.PaymentFlow;
import com.draletia.vvic.business.RefundSelectionDialog;
import com.draletia.vvic.entity.ReceiptAddressEntity;
import com.draletia.vvic.entity.SendBackExpressListAndAmountEntity;
import com.draletia.vvic.entity.SendBackInfoEntity;
import com.draletia.vvic.entity.SendBackSubmitResultEntity;
import com.draletia.vvic.entity.req.SubmitSendBackRequestEntity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.mvp.presenter.ExpressListPresenter2;
import com.draletia.vvic.mvp.presenter.SendBackInfoPresenter;
import com.draletia.vvic.mvp.presenter.SendBackSubmitPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 寄回商品页面
 * */
@Route(path = "/app/ApplySendBackDetailActivity", extras = 10086)
public class ApplySendBackDetailActivity extends AppModuleActivity {
 
    /**
     * Filled by ARouter.inject in initView from the "refundId" Intent extra; it stays null when
     * the extra is missing, which the add-goods click checks before opening the picker.
     */
    @Autowired
    String refundId;
    
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rl_no_temp_address)
    RelativeLayout mNoTempAddressLayout;
    @Bind(R.id.rl_had_temp_address)
    RelativeLayout mHadTempAddressLayout;
    @Bind(R.id.tv_temp_name)
    TextView mTempNameTv;
    @Bind(R.id.tv_temp_phone)
    TextView mTempPhoneTv;
    @Bind(R.id.tv_temp_address)
    TextView mTempAddressTv;
    @Bind(R.id.rv_send_back_goods)
    UdeskRecycleView mSendBackGoodsRv;
    @Bind(R.id.tv_no_express)
    TextView mNoExpressToSelTv;
    @Bind(R.id.tv_express_amount)
    TextView mExpressAmountTv;
    @Bind(R.id.tv_express_name)
    TextView mExpressNameTv;
    @Bind(R.id.iv_deliver_address_status)
    ImageView mDeliverAddressStatusTv;
    @Bind(R.id.ll_deliver_detail)
    LinearLayout mDeliverDetailLayout;
    @Bind(R.id.tv_deliver_name)
    TextView mDeliverNameTv;
    @Bind(R.id.tv_deliver_phone)
    TextView mDeliverPhoneTv;
    @Bind(R.id.tv_deliver_address)
    TextView mDeliverAddressTv;
    @Bind(R.id.tv_count_info)
    TextView mCountInfoTv;
    @Bind(R.id.tv_total_amount)
    TextView mTotalAmountTv;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    
    /**
     * Receipt address the goods are sent to; while it is null, no courier quote is requested and
     * submit is refused.
     */
    private ReceiptAddressEntity tempAddress;
    /**
     * Toggled by the status icon; only when true is deliverAddress copied into the submit request.
     */
    private boolean deliverAddressSelected=false;//是否填写邮寄包裹地址
    /**
     * Shipper address, first taken from the loaded send-back info, then replaced by an address
     * event when pendingRequestCode equals deliverAddressRequestCode.
     */
    private ReceiptAddressEntity deliverAddress;
    /**
     * Request code marking the next ReceiptAddressEntity event as the shipper address; codes 6 and
     * 7 mark the receipt address instead.
     */
    private int deliverAddressRequestCode = 3;
    /**
     * Set just before launching an address screen and reset to 0 after each ReceiptAddressEntity
     * event, so an event arriving while it is 0 changes nothing.
     */
    private int pendingRequestCode;
    private RefundSelectionDialog goodsPicker;
    private SendBackGoodsAdapter goodsAdapter;
    /**
     * Couriers from the latest quote. It is cleared before each new request, and while it is
     * non-empty the courier row opens the picker without requesting again.
     */
    private List<SendBackExpressListAndAmountEntity.ExpressListEntity> expressList=new ArrayList<>();
    private ExpressPickerDialog expressDialog;
    /**
     * Chosen courier; resetExpress clears it, and after a requote it comes back only if the same
     * branch and courier ids return reachable.
     */
    private SendBackExpressListAndAmountEntity.ExpressListEntity selectedExpress;
    /**
     * Last value passed to setTotalAmount and sent as amountDetail.amount on submit: either the
     * order_price placeholder text or a courier's amount string.
     */
    private String totalAmount;
    private PaymentFlow paymentManager;
    /**
     * Taken from the first loaded refund detail and sent with every courier quote request; it
     * stays empty until the info load succeeds with details.
     */
    private String cityMarketId = "";
    
    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.str_send_back_return_fail_product));
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_apply_send_back_detail);
        // Injection and binding need setContentView first, and both must finish before initData
        // reads refundId or touches a bound view.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so address events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        goodsAdapter = new SendBackGoodsAdapter();
        mSendBackGoodsRv.setLayoutManager(new LinearLayoutManager(this));
        mSendBackGoodsRv.setAdapter(goodsAdapter);
        // Shows a count of 0 and the placeholder total before the info request returns.
        refreshGoodsCount();
        setTotalAmount(getString(R.string.order_price));
        loadSendBackInfo();
    }

    /**
     * Handle of the info request, kept so that a retry cancels the earlier call before replacing
     * it.
     */
    private AsyncSubscription sendBackInfoCall;
    /**
     * First entry of the loaded refund details, sent as indexRefundRecord on submit; it stays null
     * if the loaded list was empty.
     */
    private SendBackInfoEntity.OrderRefundDetailsBean refundDetail;
    
    private void loadSendBackInfo() {
        // The state view's reload button comes back here, so any earlier call is cancelled before
        // the new one replaces the handle.
        if (sendBackInfoCall != null) {
            sendBackInfoCall.cancel();
        }
        sendBackInfoCall = new SendBackInfoPresenter(this,new ResultCallback<SendBackInfoEntity>(){
            @Override
            public void onError(ApiError2 error) {
                // Both branches pass a NetworkRetryListener, so the reload button reruns this load
                // whenever a connection is present.
                if (error.getErrorCode() == -50005) {
                    //网络不稳定的情况
                    mVVICStateView.showNetworkError(new NetworkRetryListener());
                }else {
                    mVVICStateView.showLoadFailureDefault(new NetworkRetryListener());
                }
            }

            @Override
            public void onSuccess(SendBackInfoEntity entity) {
                // A null entity leaves the screen as it is, with no error view shown.
                if (entity!= null) {
                    // Assigned even when null, in which case refreshDeliverAddress shows the
                    // create-address prompt.
                    deliverAddress = entity.shipperAddress;
                    refreshDeliverAddress();
                    if (EmptyCheckUtils.isListNotEmpty(entity.orderRefundDetails)) {
                        // Only the first detail supplies refundDetail and cityMarketId, while
                        // every detail is appended to goods.
                        refundDetail = entity.orderRefundDetails.get(0);
                        cityMarketId = refundDetail.cityMarketId;
                        // Appends into goods, the same list the adapter receives below, so later
                        // appendGoods calls only need notifyDataSetChanged.
                        goods.addAll(entity.orderRefundDetails);
                        refreshGoodsCount();
                    }
                    // Runs even when the details list is empty, so the adapter is always bound to
                    // the shared goods list.
                    goodsAdapter.setNewData(goods);
                }
            }
        },new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
            }
        }).loadSendBackInfo(refundId);
    }

    /**
     * Handle of the courier quote request; it is cancelled before each new request and from the
     * loading dialog's cancel action.
     */
    private AsyncSubscription expressListCall;
    /**
     * Goods to send back. It is filled by the info load and the goods picker, and shared by
     * reference with the adapter and the submit request.
     */
    private List<SendBackInfoEntity.OrderRefundDetailsBean> goods = new ArrayList<>();
    
    /**
     * Requests courier options and prices for the current goods and receipt address. fromBtnClick
     * is true only when the courier row was tapped, and it decides both the hint toasts and
     * whether the picker opens on success.
     */
    private void loadExpressAndAmount(boolean fromBtnClick) {
        // The previous selection's ids are saved before resetExpress nulls selectedExpress, so the
        // same courier can be picked again from the new quote.
        String branchId = "";
        String expressId = "";
        if (selectedExpress != null) {
            branchId = selectedExpress.expressBranchId;
            expressId = selectedExpress.expressId;
        }
        // Clears the selection and total at once, so no stale price shows while the quote loads or
        // when no quote is requested.
        resetExpress();
        // With no goods or no receipt address nothing is requested; background calls from
        // appendGoods and refreshTempAddress pass false and stay silent.
        if (EmptyCheckUtils.isCollectionEmpty(goods)) {
            if (fromBtnClick) {
                ToastUtils.showRes(R.string.str_please_add_send_back_goods_tips);
            }
        }else if (tempAddress == null) {
            if (fromBtnClick) {
                ToastUtils.showRes(R.string.str_please_set_receipt_address_tips);
            }
        }else {
            if (expressListCall != null) {
                expressListCall.cancel();
            }
            // Cleared before the request, so a failed quote leaves the list empty and the next
            // courier-row tap requests again instead of opening the picker.
            expressList.clear();
            // Copied into effectively final locals, because the anonymous callback cannot capture
            // the reassigned branchId and expressId.
            String finalBranchId = branchId;
            String finalExpressId = expressId;
            expressListCall = new ExpressListPresenter2(this, new ResultCallback<SendBackExpressListAndAmountEntity>() {
                @Override
                public void onError(ApiError2 error) {
                    ToastUtils.showText(error.getErrorMsg());
                    // Resetting on error restores the no-courier row and placeholder total, which
                    // also blocks submit.
                    resetExpress();
                }

                @Override
                public void onSuccess(SendBackExpressListAndAmountEntity entity) {
                    if (entity == null) {
                        ToastUtils.showRes(R.string.str_send_back_express_data_empty);
                        resetExpress();
                    }else {
                        // An empty courier list is treated like a failure, through resetExpress.
                        if (EmptyCheckUtils.isListNotEmpty(entity.expressList)) {
                            mNoExpressToSelTv.setVisibility(View.GONE);
                            mExpressNameTv.setVisibility(View.VISIBLE);
                            mExpressNameTv.setText("");
                            mExpressAmountTv.setVisibility(View.VISIBLE);
                            mExpressAmountTv.setText("");
                            expressList.addAll(entity.expressList);
                            // First pass reselects the courier matching both saved ids, but only
                            // if it is reachable. For example, with saved branch b1 and courier e1
                            // now unreachable, this finds nothing and the next pass takes the
                            // first reachable entry.
                            if (!TextUtils.isEmpty(finalBranchId) && !TextUtils.isEmpty(finalExpressId)) {
                                for (SendBackExpressListAndAmountEntity.ExpressListEntity express : entity.expressList) {
                                    if (finalBranchId.equals(express.expressBranchId) && finalExpressId.equals(express.expressId) && express.reachable) {
                                        express._isSelected_ = true;
                                        selectedExpress = express;
                                        break;
                                    }
                                }
                            }
                            // Second pass picks the first reachable courier; if none is reachable,
                            // nothing is selected and the total keeps the placeholder set by
                            // resetExpress.
                            if (selectedExpress == null) {
                                for (SendBackExpressListAndAmountEntity.ExpressListEntity express : entity.expressList) {
                                    if (express.reachable) {
                                        express._isSelected_ = true;
                                        selectedExpress = express;
                                        break;
                                    }
                                }
                            }
                            if (selectedExpress != null) {
                                mExpressNameTv.setText(selectedExpress.expressFullName);
                                // The amount string goes into the str_price_rmb_unit format as
                                // returned, without numeric parsing.
                                mExpressAmountTv.setText(String.format(getString(R.string.str_price_rmb_unit),selectedExpress.amount));
                                setTotalAmount(selectedExpress.amount);
                            }
                            // Only a tap on the courier row opens the picker after a quote;
                            // background requotes just update the row.
                            if (fromBtnClick) {
                                showExpressDialog();
                            }
                        }else {
                            resetExpress();
                        }
                    }
                }
            }, new LoadingListener() {
                // Lets the loading dialog's cancel action stop the quote request.
                private void cancelExpressListCall(DialogInterface di) {
                    if (expressListCall != null) {
                        expressListCall.cancel();
                    }
                }
                @Override
                public void showLoading() {
                    onDataReady();
                }
    
                @Override
                public void hideLoading() {
                    showMessageDialog(getString(R.string.loading_dialog_loading), true, di -> cancelExpressListCall(di));
                }
            }).requestSendBackExpress(goods,tempAddress, cityMarketId);
        }
    }
    
    /**
     * Receives the goods returned by the picker, appends them, refreshes the list and count, then
     * requotes silently because the parcel contents changed.
     */
    private void appendGoods(List<SendBackInfoEntity.OrderRefundDetailsBean> selectedGoods) {
        goods.addAll(selectedGoods);
        goodsAdapter.notifyDataSetChanged();
        refreshGoodsCount();
        loadExpressAndAmount(false);
    }
    
    /**
     * Called by the courier picker; it updates the row and total from the already quoted amount
     * string without a new request.
     */
    private void selectExpress(SendBackExpressListAndAmountEntity.ExpressListEntity selected) {
        this.selectedExpress = selected;
        mExpressNameTv.setText(selected.expressFullName);
        mExpressAmountTv.setText(String.format(getString(R.string.str_price_rmb_unit),selected.amount));
        setTotalAmount(selected.amount);
    }
    
    /**
     * Returns the courier row to its no-courier state and the total to the order_price
     * placeholder; a null selectedExpress then blocks submit.
     */
    private void resetExpress() {
        mNoExpressToSelTv.setVisibility(View.VISIBLE);
        mExpressNameTv.setVisibility(View.GONE);
        mExpressAmountTv.setVisibility(View.GONE);
        selectedExpress = null;
        setTotalAmount(getString(R.string.order_price));
    }
    
    private void showExpressDialog() {
        // The dialog is created once and reused, and each show passes the current list and
        // selection.
        if (expressDialog == null) {
            expressDialog = new ExpressPickerDialog(this, entity -> selectExpress(entity));
        }
        expressDialog.show(expressList,selectedExpress);
    }
    
    /**
     * Shows the shipper address, using mobile when it is non-empty and telephone otherwise.
     */
    private void refreshDeliverAddress() {
        if (deliverAddress != null) {
            mDeliverNameTv.setText(EmptyCheckUtils.nullToEmpty(deliverAddress.consignee));
            if (!TextUtils.isEmpty(deliverAddress.mobile)) {
                mDeliverPhoneTv.setText(EmptyCheckUtils.nullToEmpty(deliverAddress.mobile));
            }else {
                mDeliverPhoneTv.setText(EmptyCheckUtils.nullToEmpty(deliverAddress.telephone));
            }
            // Province, city, area, street and detail are joined with no separator.
            mDeliverAddressTv.setText(EmptyCheckUtils.nullToEmpty(deliverAddress.province) + EmptyCheckUtils.nullToEmpty(deliverAddress.city) + EmptyCheckUtils.nullToEmpty(deliverAddress.area) + EmptyCheckUtils.nullToEmpty(deliverAddress.street) + EmptyCheckUtils.nullToEmpty(deliverAddress.address));
        }else {
            mDeliverNameTv.setText("");
            mDeliverPhoneTv.setText("");
            // With no address, the name and phone are blanked and the address line becomes a
            // prompt to create one.
            mDeliverAddressTv.setText(R.string.click_create_new_address);
        }
    }

    /**
     * Switches between the empty and filled receipt-address layouts, then always requotes
     * silently, since couriers and prices depend on the destination.
     */
    private void refreshTempAddress() {
        if (tempAddress != null) {
            mNoTempAddressLayout.setVisibility(View.GONE);
            mHadTempAddressLayout.setVisibility(View.VISIBLE);
            mTempNameTv.setText(EmptyCheckUtils.nullToEmpty(tempAddress.consignee));
            if (!TextUtils.isEmpty(tempAddress.mobile)) {
                mTempPhoneTv.setText(EmptyCheckUtils.nullToEmpty(tempAddress.mobile));
            }else {
                mTempPhoneTv.setText(EmptyCheckUtils.nullToEmpty(tempAddress.telephone));
            }
            mTempAddressTv.setText(EmptyCheckUtils.nullToEmpty(tempAddress.province) + EmptyCheckUtils.nullToEmpty(tempAddress.city) + EmptyCheckUtils.nullToEmpty(tempAddress.area) + EmptyCheckUtils.nullToEmpty(tempAddress.street) + EmptyCheckUtils.nullToEmpty(tempAddress.address));
        }else {
            mNoTempAddressLayout.setVisibility(View.VISIBLE);
            mHadTempAddressLayout.setVisibility(View.GONE);
        }
        loadExpressAndAmount(false);
    }

    /**
     * Keeps the raw value for submit and shows it through the str_amount_without_space format.
     */
    private void setTotalAmount(String amount) {
        this.totalAmount = amount;
        mTotalAmountTv.setText(String.format(getString(R.string.str_amount_without_space),amount));
    }
    
    /**
     * Formats the goods count and passes the count's own text, for example "3" for three goods, to
     * highlightAllOccurrences as the part of the string to colour.
     */
    private void refreshGoodsCount() {
        int count = goods.size();
        String countInfo = String.format(getString(R.string.format_goods_count),count);
        StringUtils.highlightAllOccurrences(this, mCountInfoTv, countInfo,String.valueOf(count), R.color.return_request_submit_btn_enable);
    }

    /**
     * Single handler for the eight ids; the generated binder attaches it to each view with click
     * debouncing.
     */
    @OnClick({R.id.ll_receipt_address,R.id.rl_no_temp_address,R.id.rl_had_temp_address,R.id.tv_add_send_back_product,R.id.rl_select_express,R.id.iv_deliver_address_status,R.id.ll_deliver_detail,R.id.tv_submit})
    public void onClickAction(View v) {
        switch (v.getId()) {
            case R.id.ll_receipt_address:
                ReceiptAddressEntity tempCurrent = tempAddress!= null?tempAddress:null;
                // Passes the current receipt address id, or an empty string when none is set.
                SubmitOrderAddressListActivity.launchForMode(this,(tempCurrent!=null?tempCurrent.id:""), 3, "");
                break;
            case R.id.rl_no_temp_address:
                // Code 6 opens the edit screen with no address and code 7 with the current one;
                // either way the next ReceiptAddressEntity event replaces tempAddress.
                pendingRequestCode = 6;
                ReceiptAddressEditActivity.launchWithActionType(this,null, 6, -1, 0);
                break;
            case R.id.rl_had_temp_address:
                pendingRequestCode = 7;
                ReceiptAddressEditActivity.launchWithActionType(this,tempAddress, 7, -1, 0);
                break;
            case R.id.tv_add_send_back_product:
                // The picker needs refundId to load refund details; it is created once and keeps
                // that id.
                if (!TextUtils.isEmpty(refundId)) {
                    if (goodsPicker == null) {
                        goodsPicker = new RefundSelectionDialog(this,refundId, selectedGoods -> appendGoods(selectedGoods));
                    }
                    goodsPicker.loadRefundDetailsOrShow();
                }else {
                    ToastUtils.showRes(R.string.str_empty_refund_id_tips);
                }
                break;
            case R.id.rl_select_express:
                // With a cached courier list the picker opens directly; otherwise a quote is
                // requested with fromBtnClick true, which opens the picker once it succeeds.
                if (EmptyCheckUtils.isListNotEmpty(expressList)) {
                    showExpressDialog();
                }else {
                    loadExpressAndAmount(true);
                }
                break;
            case R.id.iv_deliver_address_status:
                // Toggles whether a shipper address is sent. The detail layout is visible only
                // while the toggle is on, but deliverAddress is kept either way.
                deliverAddressSelected=!deliverAddressSelected;
                mDeliverAddressStatusTv.setSelected(deliverAddressSelected);
                mDeliverDetailLayout.setVisibility(deliverAddressSelected?View.VISIBLE:View.GONE);
                break;
            case R.id.ll_deliver_detail:
                // Marks the next ReceiptAddressEntity event as the shipper address.
                pendingRequestCode = deliverAddressRequestCode;
                SendAddressActivity.launch(this,2);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }
    
    /**
     * Handle of the submit request; it is cancelled on resubmit or from the loading dialog.
     */
    private AsyncSubscription submitCall;
    
    /**
     * Requires a receipt address and a courier. Goods are not checked directly, but
     * selectedExpress can only come from a quote, and quotes are only requested while goods is
     * non-empty.
     */
    private void submit() {
        if (submitCall != null) {
            submitCall.cancel();
        }
        if (tempAddress == null) {
            ToastUtils.showRes(R.string.str_fill_in_receive_info_tips);
        }else if (selectedExpress == null) {
            ToastUtils.showRes(R.string.str_select_express_tips);
        }else {
            SendBackSubmitPresenter presenter = new SendBackSubmitPresenter(this, new ResultCallback<SendBackSubmitResultEntity>() {
                @Override
                public void onError(ApiError2 error) {
                    ToastUtils.showText(error.getErrorMsg());
                }

                @Override
                public void onSuccess(SendBackSubmitResultEntity entity) {
                    // Posted on every success before the entity is checked, so listeners learn of
                    // the submit even when no payment follows.
                    EventBus.getDefault().post(new SendBackSubmittedEvent());
                    if (entity != null) {
                        ToastUtils.showRes(R.string.submit_success_text);
                        // A pay number starts payment; the PaymentFlow is created once and reused,
                        // with a fresh callback set each time.
                        if (!TextUtils.isEmpty(entity.payNo)) {
                            if (paymentManager == null) {
                                paymentManager = new PaymentFlow(ApplySendBackDetailActivity.this,3);
                            }
                            paymentManager.setCallback(new PayResultCallback());
                            paymentManager.fetchPaymentList(entity.payNo);
                        } else {
                            // Without a pay number, the screen closes after the toast.
                            ToastUtils.showRes(R.string.submit_pay_no_empty);
                            finish();
                        }
                    }else {
                        ToastUtils.showRes(R.string.submit_result_info_empty);
                        finish();
                    }
                }
            }, new LoadingListener() {
                private void cancelSubmitCall(DialogInterface di) {
                    if (submitCall != null) {
                        submitCall.cancel();
                    }
                }
                @Override
                public void showLoading() {
                    onDataReady();
                }

                @Override
                public void hideLoading() {
                    showMessageDialog(getString(R.string.loading_dialog_submit), true, di -> cancelSubmitCall(di));
                }
            });
            SubmitSendBackRequestEntity requestEntity = new SubmitSendBackRequestEntity();
            // The shipper address is sent only while the toggle is on.
            if (deliverAddressSelected) {
                requestEntity.shipperAddress = deliverAddress;
            }
            requestEntity.consigneeAddress = tempAddress;
            requestEntity.indexRefundRecord = refundDetail;
            // goods is passed by reference, the same list the adapter shows.
            requestEntity.orderRefundDetails = goods;
            requestEntity.express = selectedExpress;
            requestEntity.amountDetail = new SubmitSendBackRequestEntity.AmountDetailRequestEntity();
            // Because selectedExpress is non-null here, totalAmount holds that courier's amount:
            // every path that sets a courier also sets the total, and resetExpress clears both
            // together.
            requestEntity.amountDetail.amount = totalAmount;
            // The returned handle replaces submitCall, so a later submit or the dialog's cancel
            // action can stop it.
            submitCall = presenter.submitSendBack(requestEntity);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops address events from reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles an address saved or picked on another screen, using pendingRequestCode to choose
     * which address it fills; with code 0 the event is dropped.
     */
    @Subscribe
    public void onEventMainThread(ReceiptAddressEntity address) {
        if (pendingRequestCode == 6 || pendingRequestCode == 7) {
            tempAddress = address;
            refreshTempAddress();
        }else if (pendingRequestCode == deliverAddressRequestCode) {
            deliverAddress = address;
            refreshDeliverAddress();
        }
        // Reset so that a later unrelated address event cannot overwrite either address.
        pendingRequestCode = 0;
    }
    
    /**
     * After the screen stops, an existing PaymentFlow is told to resume waiting for its result;
     * before the first paid submit nothing happens.
     */
    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        if (paymentManager != null) {
            paymentManager.resumeWaitingResult();
        }
    }

    /**
     * Receives a receipt address as JSON text and replaces tempAddress regardless of
     * pendingRequestCode, then refreshes and requotes.
     */
    @Subscribe
    public void onEventMainThread(EventStringSingle event) {
        if (event == null) {
            return;
        }
        tempAddress = JsonUtils.parseJson(event.text,ReceiptAddressEntity.class);
        refreshTempAddress();
    }

    /**
     * Payment outcomes: start, finish and cancel all open SendRecordActivity and close this
     * screen, failure only shows a toast and keeps the screen open, and success opens the
     * payment-success route.
     */
    private class PayResultCallback implements RequestCallback {
        @Override
        public void onStart() {
            startActivity(new Intent(ApplySendBackDetailActivity.this, SendRecordActivity.class));
            finish();
        }

        @Override
        public void onFinish() {
            startActivity(new Intent(ApplySendBackDetailActivity.this, SendRecordActivity.class));
            finish();
        }

        @Override
        public void cancel() {
            startActivity(new Intent(ApplySendBackDetailActivity.this, SendRecordActivity.class));
            finish();
        }

        @Override
        public void onFail(String resultStatus) {
            // A blank status falls back to the generic payment-failure text.
            ToastUtils.showText(TextUtils.isEmpty(resultStatus) ? getString(R.string.str_pay_fail_tips):resultStatus);
        }

        @Override
        public void onSuccess() {
            ARouter.getInstance().build("/app/ApplySendBackPaymentSuccessActivity").navigation();
            finish();
        }
    }
    
    /**
     * Reload handler for the info load's error views; it retries only when a connection is present
     * and otherwise shows a toast.
     */
    private class NetworkRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkConnected(ApplySendBackDetailActivity.this)) {
                loadSendBackInfo();
            } else {
                ToastUtils.showText("网络异常，请稍后重试！");
            }
        }
    }
}
