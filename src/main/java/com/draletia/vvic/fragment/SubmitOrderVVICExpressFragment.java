/*
 * Runs the platform-delivery order page. loadSplitOrder fetches the split result for the cart,
 * refills orderList for SplitOrderAdapter, and shows the address, notice and total. It then asks
 * ExpressHelper for one express group per order, and applyDefaultExpress turns those groups into
 * each order's default delivery. Delivery dialog picks, ValueAddEvent results and substitute
 * choices change the Order objects, which splitOrder.orderList and orderList share after every
 * load, so edits through either list are seen by refreshTotal and by submission. Submitting runs
 * only after the checks in onClick pass, and the returned order ids go to payOrders.
 */
package com.draletia.vvic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.eventbus.AddressExpressEvent;
import com.lorlavik.module.base.eventbus.ValueAddEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.SubmitOrderAddressListActivity;
import com.draletia.vvic.activity.SubmitOrderNormalActivity;
import com.draletia.vvic.activity.SubmitOrderPhysicalActivity;
import com.draletia.vvic.activity.sameStyleOrder.SSOProductChooseActivity;
import com.draletia.vvic.adapter.ExpressListAdapter;
import com.draletia.vvic.adapter.SplitOrderAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ExpressHelper;
import com.draletia.vvic.business.ImageZoomHelper;
import com.draletia.vvic.business.OrderJsonBuilder;
import com.draletia.vvic.databinding.FragmentSubmitOrderVvicExpressBinding;
import com.draletia.vvic.entity.ExpressOfShopCartEntity;
import com.draletia.vvic.entity.OrderSkuEntity;
import com.draletia.vvic.entity.OrderTypeEntity;
import com.draletia.vvic.entity.ReceiptAddressEntity;
import com.draletia.vvic.entity.SSOOrderChangeEvent;
import com.draletia.vvic.entity.SplitOrderEntity;
import com.draletia.vvic.entity.SubmitOrderInfoEntity;
import com.draletia.vvic.entity.SubmitOrderResultEntity;
import com.draletia.vvic.entity.SubstituteEntity;
import com.draletia.vvic.mvp.presenter.SplitOrderPresenter;
import com.draletia.vvic.mvp.presenter.SubmitOrderPresenter;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 平台物流（VVIC快递）下单页。按购物车id加载拆单结果，通过SplitOrderAdapter展示每一单，按收货地址给每一单选
 * 默认配送方式，提交后把新订单id交给支付。收货地址取拆单结果里的第一个地址，之后由AddressExpressEvent更新。
 * 支付回调、冻结提示、协议页和事件注册沿用SubmitOrderShopExpressFragment。
 */
public class SubmitOrderVVICExpressFragment extends SubmitOrderShopExpressFragment {

    /**
     * 是否开启同款分单，SplitOrderSkuAdapter和SplitOrderAdapter据此显示替换款和高品质质检。
     */
    public boolean sameStyleEnabled;
    /**
     * 质检服务图片的放大预览，由SplitOrderAdapter交给CheckQualityAdapter2。
     */
    public ImageZoomHelper orderHelper;

    /**
     * Bound from rootView in initView; initData and every callback use it, so initView must run
     * before them.
     */
    private FragmentSubmitOrderVvicExpressBinding binding;

    /**
     * Read from the arguments and passed unchanged to the split-order load, the express-group load
     * and the submission; null when absent.
     */
    private String batchId;
    /**
     * Only its type is used, as the order type in every request; when detail is null the type
     * falls back to 0.
     */
    private OrderTypeEntity.Detail detail;

    /**
     * The latest split result with at least one order. It stays null until the first such load, so
     * the address, notice and submit clicks check it first.
     */
    private SplitOrderEntity splitOrder;
    /**
     * Final and handed to SplitOrderAdapter itself, so each load clears and refills it in place
     * instead of replacing it.
     */
    private final List<SplitOrderEntity.Order> orderList = new ArrayList<>();
    /**
     * Wraps SplitOrderAdapter; every refresh in this class goes through it, never through the
     * inner adapter.
     */
    private HeaderFooterAdapter outerAdapter;
    /**
     * Created in initData; its group callback is the only way expressGroups gets set.
     */
    private ExpressHelper expressHelper;
    // 每一单的配送方式，下标与orderList相同
    private List<ExpressOfShopCartEntity> expressGroups;

    /**
     * These argument keys must stay exactly the same as the ones read in onCreate.
     */
    public static SubmitOrderVVICExpressFragment newInstance(String card, int submitOrder, String productCity,
                                                             int dfSupport, OrderTypeEntity.Detail detail,
                                                             String batchId) {
        SubmitOrderVVICExpressFragment fragment = new SubmitOrderVVICExpressFragment();
        Bundle args = new Bundle();
        args.putString("com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment_card", card);
        args.putInt("com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment_submit_order", submitOrder);
        args.putString("com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment_product_city", productCity);
        args.putInt("com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment_df_support", dfSupport);
        // putSerializable needs Detail to be Serializable; onCreate casts it back, and a null
        // detail is allowed because every use falls back to type 0.
        args.putSerializable("com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment_detail", detail);
        args.putString("com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment_batch_id", batchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, detail and batchId stay null and requests go out with type 0 and a
        // null batch id.
        if (args != null) {
            detail = (OrderTypeEntity.Detail) args.getSerializable("com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment_detail");
            batchId = args.getString("com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment_batch_id");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_submit_order_vvic_express;
    }

    @Override
    public void initView() {
        binding = FragmentSubmitOrderVvicExpressBinding.bind(rootView);
        // iv_service: 代发服务协议勾选; tv_service_agreement: 协议; tv_notice: 通知; tv_submit: 提交
        binding.imageView.setOnClickListener(this::onClick);
        binding.textView3.setOnClickListener(this::onClick);
        binding.textView4.setOnClickListener(this::onClick);
        binding.textView5.setOnClickListener(this::onClick);
        // The five views above all route to onClick, which dispatches on the view id.
        rootView.findViewById(R.id.ll_receipt_address).setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {
        initOrderPayment();
        // Created before the adapter is built and before the first load starts.
        orderHelper = new ImageZoomHelper(context);
        // 每一单的配送方式，按收货地址加载
        expressHelper = new ExpressHelper(context);
        // Only the groups callback does anything; onExpressLoaded is left empty.
        expressHelper.setListener(new ExpressHelper.ExpressCallback() {
            @Override
            public void onExpressGroupsLoaded(List<ExpressOfShopCartEntity> expressGroupList, ReceiptAddressEntity address) {
                applyDefaultExpress(expressGroupList);
            }

            @Override
            public void onExpressLoaded(ExpressOfShopCartEntity express, ReceiptAddressEntity address) {
            }
        });
        RecyclerView recyclerView = binding.refreshView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter holds orderList itself, so a refill shows once outerAdapter is notified.
        SplitOrderAdapter adapter = new SplitOrderAdapter(context, orderList, this);
        outerAdapter = new HeaderFooterAdapter(adapter);
        // 质检展开/选择后通过外层adapter刷新
        adapter.setOuterAdapter(outerAdapter);
        // 配送方式：点击某一单的配送方式行选择快递
        adapter.setDeliveryListener(this::showExpressDialog);
        // 增值服务：点击某一单的增值服务行打开增值服务页，结果由ValueAddEvent带回
        adapter.setValueAddServiceListener(this::openValueAddService);
        recyclerView.setAdapter(outerAdapter);
        // The load starts after outerAdapter exists, because onSuccess notifies it.
        loadSplitOrder();
        // 代发服务，默认勾选
        binding.imageView.setSelected(true);
        // The field and the icon's selected state start true together; onClick flips both at once,
        // which keeps them in step.
        serviceChecked = true;
    }

    /**
     * 加载拆单数据，同款分单开关随sameStyleEnabled一起发送。
     */
    private void loadSplitOrder() {
        // The host context must be a BaseActivity, or this cast throws.
        new SplitOrderPresenter((BaseActivity) context, new ResultCallback<SplitOrderEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // On error only a toast shows, and the previous orders, address and total stay on
                // screen.
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(SplitOrderEntity data) {
                // A null result or an empty order list keeps whatever is already shown.
                if (data == null || !EmptyCheckUtils.isListNotEmpty(data.orderList)) {
                    return;
                }
                splitOrder = data;
                // Both server flags must be true. The request below sends the value from the
                // previous successful load, so the first request sends false.
                sameStyleEnabled = data.supportSameStyleOrderFlag && data.userSameStyleOrderSwitchFlag;
                // 每个sku的备选货源（替换款）是服务端给的sameStyleOrderItemList
                for (SplitOrderEntity.Order order : data.orderList) {
                    // Each load resets every SKU's local substitute list to the server list, which
                    // drops substitutes picked earlier through onActivityResult.
                    for (OrderSkuEntity sku : order.skuList) sku._localSSOList = sku.sameStyleOrderItemList;
                }
                // The first server address is used only while none is set; after an
                // AddressExpressEvent the chosen address is kept across reloads.
                if (receiptAddress == null && EmptyCheckUtils.isListNotEmpty(data.addressList)) {
                    receiptAddress = data.addressList.get(0);
                }
                showReceiptAddress();
                SubmitOrderPhysicalActivity.sumSplitOrder(data);
                // The list is cleared and refilled in place, so the adapter keeps pointing at the
                // same list.
                orderList.clear();
                orderList.addAll(data.orderList);
                outerAdapter.notifyDataSetChanged();
                // Shows the goods total without express fees; refreshTotal adds the fees once the
                // default expresses are chosen.
                binding.textView6.setText(NumberFormatUtils.formatTwoDecimalsFloat(data.allOrderTotal));
                // The notice view is hidden when the result has no notice text, so a later load
                // without a notice removes an earlier one.
                if (!TextUtils.isEmpty(data.notice)) {
                    binding.textView3.setVisibility(View.VISIBLE);
                    binding.textView3.setText(data.notice);
                } else {
                    binding.textView3.setVisibility(View.GONE);
                }
                // With no address, no express groups are requested, expressGroups stays as it was,
                // and the delivery dialog asks for an address.
                if (receiptAddress != null) {
                    expressHelper.loadExpressGroups(loginStatus, receiptAddress, OrderJsonBuilder.buildSplitOrderArray(data),
                            submitOrder, detail != null ? detail.type : 0, batchId, null);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                binding.stateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                binding.stateView.showLoadingWithColor(Color.TRANSPARENT);
            }
        }).loadSplitOrder(submitOrder, card, sameStyleEnabled, detail != null ? detail.type : 0, batchId);
    }

    /** 收货地址行：收货人、手机号和地址。 */
    private void showReceiptAddress() {
        // With no address, the address row keeps whatever it showed before.
        if (receiptAddress == null) return;
        ((TextView) rootView.findViewById(R.id.tv_receipt_name)).setText(receiptAddress.consignee + " " + receiptAddress.mobile);
        ((TextView) rootView.findViewById(R.id.tv_receipt_address)).setText(receiptAddress.province + receiptAddress.city
                + receiptAddress.area + receiptAddress.address);
    }

    /**
     * Group i of the express list belongs to order i; each order takes its default delivery method
     * as SubmitOrderPhysicalActivity picks it, and the total adds the express fees.
     */
    private void applyDefaultExpress(List<ExpressOfShopCartEntity> expressGroupList) {
        // A count mismatch ignores the whole list. For example, 3 orders with 2 groups change
        // nothing, and the earlier expressGroups and selections stay.
        if (splitOrder == null || expressGroupList.size() != splitOrder.orderList.size()) {
            return;
        }
        expressGroups = expressGroupList;
        for (int index = 0; index < expressGroupList.size(); index++) {
            SplitOrderEntity.Order order = splitOrder.orderList.get(index);
            // When a group yields no default, that order keeps whatever express it already had.
            ExpressOfShopCartEntity.Express express = SubmitOrderPhysicalActivity.findDefaultExpress(expressGroupList.get(index));
            if (express != null) {
                SubmitOrderPhysicalActivity.selectExpress(express, order);
            }
        }
        refreshTotal();
    }

    /** 合计：商品总额加上每一单已选配送方式的运费。 */
    private void refreshTotal() {
        // The total starts from allOrderTotal on every call, so repeated refreshes never add a fee
        // twice. For example, 100 plus express fees 8 and 6 plus a value-added fee of 3 shows
        // 117.00.
        float total = splitOrder.allOrderTotal;
        for (SplitOrderEntity.Order order : splitOrder.orderList) {
            // An order's express fee counts only once an express entity is set on it; its
            // value-added fee always counts and is 0 until a ValueAddEvent sets it.
            if (order.orderCheckExpressEntity != null) total += order.orderCheckExpressFee;
            total += order._selectedValueAddedServiceFee;
        }
        // Rows are rebound as well, so new express and service choices show next to the new total.
        outerAdapter.notifyDataSetChanged();
        binding.textView6.setText(NumberFormatUtils.formatTwoDecimalsFloat(total));
    }

    /**
     * 配送方式弹框，如SubmitOrderPhysicalActivity：可到达的快递中选一个，确定后成为该单的配送方式。
     */
    private void showExpressDialog(int index) {
        // expressGroups is null until the groups for an address have loaded, and the index can
        // exceed the group count, so both cases ask for an address first.
        if (expressGroups == null || index >= expressGroups.size()) {
            ToastUtils.show("请先填写收货地址");
            return;
        }
        // This is the group's own list, so isCheck flags set here persist the next time the dialog
        // opens for this order.
        List<ExpressOfShopCartEntity.Express> expresses = expressGroups.get(index).express_list;
        // The height is given as 430dp and converted to pixels for this device.
        android.app.Dialog dialog = new BottomDialogBuilder().createBottomDialogWithHeight(context,
                R.layout.common_bottom_dialog_list_small, DensityUtils.dp2px(context, 430f), true, true);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText("配送方式");
        ListView listView = dialog.findViewById(R.id.lv_reason);
        listView.setDividerHeight(0);
        ExpressListAdapter expressAdapter = new ExpressListAdapter(context, expresses);
        listView.setAdapter(expressAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Taps on unreachable expresses are ignored.
            if (expresses.get(position).reachable) {
                for (int i = 0; i < expresses.size(); i++) {
                    // Only reachable entries are updated, so at most the tapped one among them
                    // stays checked; unreachable entries keep their flag.
                    if (expresses.get(i).reachable) expresses.get(i).isCheck = i == position;
                }
                expressAdapter.notifyDataSetChanged();
            }
        });
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            DialogUtils.dismissDialog(dialog);
            // If nothing is checked, the order's delivery and the total stay as they were.
            ExpressOfShopCartEntity.Express express = SubmitOrderPhysicalActivity.findCheckedExpress(expresses);
            if (express != null) {
                // splitOrder.orderList holds the same Order objects as orderList, so the row for
                // this index shows the change after refreshTotal.
                SubmitOrderPhysicalActivity.selectExpress(express, splitOrder.orderList.get(index));
                refreshTotal();
            }
        });
    }

    /**
     * 增值服务页，如SubmitOrderPhysicalActivity打开它；splitOrderIndex随ValueAddEvent带回，结果属于这一单。
     */
    private void openValueAddService(int index) {
        // The order's current value-added services go to the page as JSON, together with the order
        // index that ValueAddEvent later brings back.
        SplitOrderEntity.Order order = orderList.get(index);
        ARouter.getInstance().build("/app/ExtraServiceActivity")
                .withString("mValueAddJson", JsonUtils.toJson2(order.valueAddedService))
                .withInt("splitOrderIndex", index)
                .navigation();
    }

    /**
     * 增值服务页确定后：数量大于0的服务成为该单的增值服务，费用为单价乘数量之和，合计随之更新。
     */
    @Subscribe
    public void onEventMainThread(ValueAddEvent valueAddEvent) {
        // A missing event or an index outside orderList is ignored, so a result for a list that
        // has since been reloaded with fewer orders changes nothing.
        if (valueAddEvent == null || valueAddEvent.splitOrderIndex < 0 || valueAddEvent.splitOrderIndex >= orderList.size()) {
            return;
        }
        SplitOrderEntity.Order order = orderList.get(valueAddEvent.splitOrderIndex);
        // The whole value-added service object is replaced by the one parsed from the event.
        order.valueAddedService = JsonUtils.parseJson(valueAddEvent.valueAddJson, SubmitOrderInfoEntity.ValueAddedServiceEntity.class);
        // The chosen list and the fee are rebuilt from zero, so repeated events replace earlier
        // results instead of adding to them.
        order.orderCheckValueAddedServiceList = new ArrayList<>();
        order._selectedValueAddedServiceFee = 0;
        for (SubmitOrderInfoEntity.ValueAddedServiceEntity.ValueAddedEntity entity : order.valueAddedService.valueAddedServiceList) {
            if (entity.num > 0) {
                order.orderCheckValueAddedServiceList.add(entity);
                if (!TextUtils.isEmpty(entity.price)) {
                    // For example, num 2 with price "1.5" adds 3.0; an entry with an empty price
                    // is listed but adds nothing.
                    order._selectedValueAddedServiceFee += entity.num * Float.parseFloat(entity.price);
                }
            }
        }
        refreshTotal();
    }

    /**
     * 提交订单。Callers must make sure splitOrder and receiptAddress are not null.
     */
    private void submitOrder() {
        // The host context must be a BaseActivity and also an AppModuleActivity, since both casts
        // below run on it.
        SubmitOrderPresenter submitOrderPresenter = new SubmitOrderPresenter((BaseActivity) context,
                new ResultCallback<SubmitOrderResultEntity>() {
                    @Override
                    public void onError(ApiError2 error) {
                        // The submit loading is cleared before either the frozen dialog or the
                        // toast shows.
                        SubmitOrderVVICExpressFragment.this.hideLoading();
                        // 405: 用户被冻结，提示联系客服
                        if (error.getErrorCode() == 405) {
                            showFrozenDialog(error.getErrorMsg());
                        } else {
                            ToastUtils.show(error.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(SubmitOrderResultEntity result) {
                        // Order ids are joined with commas, e.g. ["11", "12"] becomes "11,12".
                        if (result.orderIds != null) {
                            // When the result has no order ids, nothing is paid and the page stays
                            // as it is.
                            payOrders(TextUtils.join(",", result.orderIds));
                        }
                    }
                }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((AppModuleActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((AppModuleActivity) context).showLoading(getString(R.string.loading_dialog_submit),
                        false);
            }
        });
        // Sends every order with the express and value-added services chosen on it, the chosen
        // address, and the multi-vendor flag from the split result.
        submitOrderPresenter.submitOrderFromReceiptAddress(splitOrder.orderList, receiptAddress, null,
                submitOrder, loginStatus, detail != null ? detail.type : 0, splitOrder.multiVendorFlag,
                batchId, null);
    }

    /**
     * Needs a non-null splitOrder; onClick checks it before calling.
     */
    private boolean allOrdersHaveExpress() {
        for (SplitOrderEntity.Order order : splitOrder.orderList) {
            if (order.orderCheckExpressEntity == null) return false;
        }
        return true;
    }

    @SensorsDataInstrumented
    @Override
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_service) {
            // A tap flips the agreement state, which the submit check reads.
            serviceChecked = !serviceChecked;
            binding.imageView.setSelected(serviceChecked);
        } else if (id == R.id.tv_service_agreement) {
            super.onClick(view);
        } else if (id == R.id.ll_receipt_address) {
            // 收货地址，选中后由AddressExpressEvent带回
            if (splitOrder != null) {
                // Before the first successful load this tap does nothing. The current address id,
                // or an empty string, marks the selection in the list.
                SubmitOrderAddressListActivity.launchWithCart(context, receiptAddress != null ? receiptAddress.id : "",
                        OrderJsonBuilder.buildSplitOrderArray(splitOrder), loginStatus, submitOrder, 0);
            }
        } else if (id == R.id.tv_notice) {
            // 通知
            if (splitOrder != null && splitOrder.shopCartNotice != null
                    && !TextUtils.isEmpty(splitOrder.shopCartNotice.linkUrl)) {
                // Opens the notice link in the web page, but only when the split result carries a
                // notice with a link.
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", splitOrder.shopCartNotice.linkUrl)
                        .withString("mTitle", splitOrder.shopCartNotice.urlTitle)
                        .withBoolean("mCanShare", false)
                        .withBoolean("isBackToFinishActivity", false)
                        .navigation();
            }
        } else if (id == R.id.tv_submit) {
            // Checks run in order; the first one that fails shows a toast and nothing is submitted.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络异常，请稍后重试！");
            } else if (receiptAddress == null) {
                ToastUtils.show("请先选择收货地址");
            } else if (splitOrder == null) {
                ToastUtils.show("页面数据为空，请重新进入该页面");
            } else if (!allOrdersHaveExpress()) {
                ToastUtils.show("请先选择配送方式");
            } else if (!serviceChecked) {
                ToastUtils.show("请阅读并同意《示例商城代发服务协议》");
            } else {
                submitOrder();
            }
        }
        // Every click is tracked, whichever branch ran and whether or not it did anything.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The host must be a SubmitOrderNormalActivity, and the event is ignored unless its
     * currentType is 0. The parsed address becomes the receipt address and the split order is
     * reloaded, with its delivery methods for that address.
     */
    @Subscribe
    @Override
    public void onEventMainThread(AddressExpressEvent addressExpressEvent) {
        // The context is cast before currentType is read, so a host of any other type throws here.
        if (addressExpressEvent != null && ((SubmitOrderNormalActivity) context).currentType == 0) {
            receiptAddress = JsonUtils.parseJson(addressExpressEvent.addressJson, ReceiptAddressEntity.class);
            // The reload keeps this address because receiptAddress is now set. It reloads the
            // express groups for the new address and also resets each SKU's local substitute list.
            loadSplitOrder();
        }
    }

    /**
     * 平台代发没有发货地址：发货地址事件只属于档口代发页。
     */
    @Subscribe
    @Override
    public void onEventMainThread(ReceiptAddressEntity addressEntity) {
    }

    /**
     * 在订单页直接为备选货源选了sku（SplitOrderSubstituteAdapter）：各sku的已选数和差额随之更新。
     */
    @Subscribe
    public void onEventMainThread(SSOOrderChangeEvent event) {
        // Every SKU in every order is recounted; the event is not used to find a single SKU.
        for (SplitOrderEntity.Order order : orderList) {
            for (OrderSkuEntity sku : order.skuList) {
                recount(sku);
            }
        }
        outerAdapter.notifyDataSetChanged();
    }

    /** 已选的替换款：已勾选且已填入sku，如SplitOrderSubstituteAdapter显示“已选货源”和提交时一样。 */
    private static boolean isChosen(SubstituteEntity s) {
        return s._selected && s.defaultSku != null;
    }

    /**
     * 已选数，及差额：已选替换款中最贵的sku比本商品现价多出的部分乘以数量，即换成替换款时最多要补的差价（没有更贵的为0）。
     */
    private static void recount(OrderSkuEntity sku) {
        // Both values are reset first, so recounting the same list gives the same result.
        sku._selectCount = 0;
        sku._ssoSkuDifference = 0;
        // A SKU with no local list keeps a count and a difference of 0.
        if (sku._localSSOList == null) return;
        for (SubstituteEntity s : sku._localSSOList) {
            if (isChosen(s)) {
                sku._selectCount++;
                // Starting from 0 means cheaper substitutes never make the difference negative.
                // For example, a chosen price of "30" against a discount price of "25" with amount
                // 2 gives 10.
                sku._ssoSkuDifference = Math.max(sku._ssoSkuDifference,
                        (Float.parseFloat(s.defaultSku.price) - Float.parseFloat(sku.discount_price)) * sku.amount);
            }
        }
    }

    /**
     * Result of SSOProductChooseActivity, started by SplitOrderSkuAdapter with request code 100:
     * the chosen substitutes, then the server's ones not chosen, become that SKU's local list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancelled result or missing data leaves everything unchanged.
        if (requestCode != 100 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Missing extras default to -1, which the range checks below reject.
        int index = data.getIntExtra(SSOProductChooseActivity.index_key, -1);
        int splitOrderIndex = data.getIntExtra(SSOProductChooseActivity.split_order_index, -1);
        if (splitOrderIndex < 0 || splitOrderIndex >= orderList.size()) {
            return;
        }
        List<OrderSkuEntity> skuList = orderList.get(splitOrderIndex).skuList;
        if (skuList == null || index < 0 || index >= skuList.size()) {
            return;
        }
        List<SubstituteEntity> substitutes = JsonUtils.parseJsonList(
                data.getStringExtra(SSOProductChooseActivity.sso_data_key), SubstituteEntity.class);
        OrderSkuEntity sku = skuList.get(index);
        // 已选择的替换款：非主商品且已选（主商品和空位不列出）
        List<SubstituteEntity> chosen = new ArrayList<>();
        if (substitutes != null) {
            for (SubstituteEntity s : substitutes) {
                // The main product and entries without a chosen SKU are left out.
                if (!s._isMain && isChosen(s)) {
                    chosen.add(s);
                }
            }
        }
        // 其后是服务端给的、未被选择的备选货源
        List<SubstituteEntity> local = new ArrayList<>(chosen);
        for (SubstituteEntity s : sku.sameStyleOrderItemList) {
            if (!chosen.contains(s)) {
                s._selected = false;
                s.defaultSku = null;
                local.add(s);
            }
        }
        // The new list replaces the old one; the count and difference are then recomputed and the
        // rows redrawn.
        sku._localSSOList = local;
        recount(sku);
        outerAdapter.notifyDataSetChanged();
    }
}
