/*
 * Runs the order confirmation screen for two kinds of cart items, ordinary items and group-buy
 * items, and each kind becomes its own package. launch stores the items, mode and token in static
 * fields. initData then totals counts and prices, draws the product rows and calls loadOrderInfo,
 * whose reply feeds applyDefaultServices to pick the delivery-time, packing, quality-check and
 * purchase options. Address, express and value-added choices arrive later through EventBus
 * handlers, and each of them sets a fee field and calls updateTotal. The submit button runs a
 * chain of checks before submitOrder builds one entry per package and hands the reply to the
 * payment flow or the order list.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.ButtonCountDownTimer;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.AddressExpressEvent;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.lorlavik.module.base.eventbus.OrderRefreshEvent;
import com.lorlavik.module.base.eventbus.ValueAddEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CheckQualityAdapter;
import com.draletia.vvic.adapter.DeliveryTimeAdapter;
import com.draletia.vvic.adapter.ExpressListAdapter;
import com.draletia.vvic.adapter.PackageServiceAdapter;
import com.draletia.vvic.adapter.PurchaseServiceAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.CustomerContact;
import com.draletia.vvic.business.ImageZoomHelper;
import com.draletia.vvic.business.PaymentFlow;
import com.draletia.vvic.entity.DeliveryTimeServiceEntity;
import com.draletia.vvic.entity.ExpressOfShopCartEntity;
import com.draletia.vvic.entity.OrderListEntity;
import com.draletia.vvic.entity.OrderSkuEntity;
import com.draletia.vvic.entity.ReceiptAddressEntity;
import com.draletia.vvic.entity.ShopCartEntity;
import com.draletia.vvic.entity.SubmitOrderInfoEntity;
import com.draletia.vvic.entity.SubmitOrderResultEntity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.mvp.presenter.SubmitOrderInfoPresenter;
import com.draletia.vvic.mvp.presenter.SubmitOrderPresenter;
import com.draletia.vvic.ui.view.CircleImageView;
import com.draletia.vvic.ui.view.CircleOutlineProvider;
import com.draletia.vvic.ui.view.MyOrderProductView;
import com.draletia.vvic.ui.view.SubmitOrderMoreProductView;
import com.draletia.vvic.ui.view.SubmitOrderProductView;

import app.prefs.SharedPrefs;
import toast.ToastUtils;
import logging.LogUtils;
import bi.BiPage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

@Deprecated
@BiPage(biPageName = "order_confirm")
public class SubmitOrderActivity extends AppModuleActivity {
    /**
     * Values for submitMode. Only MODE_CHECK is tested by name, in submitOrder, to pick the
     * tracking event; the mode itself is also sent with the order and to the address screens.
     */
    public static final int MODE_CHECK = 1;
    public static final int MODE_CONFIRM = 2;

    public static final String ARTICLE_URL = "article?page=appdffwxy";

    /**
     * Items handed over by launch. They are static so that the instance started by launch can read
     * them in initData, which also means every instance shares them and the next launch replaces
     * them. Either list may be null or empty, and every reader checks both cases.
     */
    private static List<OrderSkuEntity> orderSkus;
    private static List<OrderSkuEntity> groupOrderSkus;

    /**
     * Mode and token from launch. loadOrderInfo replaces an empty token with the market id before
     * the info request.
     */
    private static int submitMode;
    private static String submitToken;

    /**
     * Server reply from loadOrderInfo. It is null until the first successful load, which is why
     * every picker and the value-added row test it first.
     */
    private SubmitOrderInfoEntity orderInfo;
    /**
     * Value-added entries whose num is above zero. The ValueAddEvent handler rebuilds this list,
     * and collectSelectedServices sends it after the packing choice.
     */
    private List<SubmitOrderInfoEntity.ValueAddedServiceEntity.ValueAddedEntity> valueAddedList = new ArrayList<>();
    /**
     * Current choice for each option list. applyDefaultServices and the pickers' confirm buttons
     * set them, and submit is refused while any of them is null.
     */
    private SubmitOrderInfoEntity.PurchaseServiceEntity.PurchaseEntity selectedPurchase;
    private SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity selectedCheckQuality;
    private SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity selectedPackage;
    private DeliveryTimeServiceEntity.DeliveryTimeEntity selectedDeliveryTime;

    /**
     * receiptAddress is parsed from AddressExpressEvent. sendAddress is the first entry of the
     * server's address list, or null when that list is empty.
     */
    private ReceiptAddressEntity receiptAddress;
    private ReceiptAddressEntity sendAddress;
    private CustomerContact contactHelper;
    /**
     * 1 when an account token existed during initData, else 0. It is passed to the submit request
     * and to the address screens, and it is not updated later.
     */
    private int loginFlag;
    /**
     * Each dialog field is built only when it is null or not showing, and it is set back to null
     * on dismiss, so the next open builds a fresh dialog.
     */
    private Dialog frozenDialog;
    private Dialog deliveryTimeDialog;
    private Dialog purchaseDialog;
    private Dialog checkQualityDialog;
    private Dialog agreementDialog;
    private Dialog packageDialog;

    /**
     * Express options for ordinary items. The same list object is cleared and refilled on every
     * address event, and the express picker's adapter is built over it.
     */
    private List<ExpressOfShopCartEntity.Express> expressList = new ArrayList<>();
    /**
     * Shared by the ordinary and group express pickers; dismissExpressDialog closes whichever one
     * is open.
     */
    private Dialog deliveryDialog;
    /**
     * Express options for group items. When only one package exists, this list is parsed from the
     * ordinary express JSON instead of the group JSON.
     */
    private List<ExpressOfShopCartEntity.Express> groupExpressList = new ArrayList<>();
    private PaymentFlow payHelper;
    private ImageZoomHelper serviceHelper;

    /**
     * 2 when both item lists are non-empty, otherwise 1. It multiplies the packing fee, hides the
     * value-added row when it is 2, and decides whether hasDeliverableExpress also tests the group
     * list.
     */
    private int orderGroupCount;
    /**
     * Chosen express for each package. Each stays null until an address event or an express
     * picker's confirm picks an entry, and submit needs the one for every non-empty package.
     */
    private ExpressOfShopCartEntity.Express selectedExpress;
    private ExpressOfShopCartEntity.Express selectedGroupExpress;
    /**
     * Item quantities summed from product.amount in initData. totalItemCount is their sum and
     * scales the purchase and quality-check fees.
     */
    private int productItemCount;
    private int groupItemCount;
    private int totalItemCount;
    /**
     * Every amount added by updateTotal. A fee field keeps its last value when the newly chosen
     * option has an empty price string.
     */
    private float productPrice;
    private float groupProductPrice;
    private float expressFee;
    private float groupExpressFee;
    private float packageFee;
    private float valueAddedFee;
    private float purchaseFee;
    private float checkQualityFee;
    /**
     * Agreement checkbox state. It is on by default and toggled by the icon, and submit is refused
     * while it is false.
     */
    private boolean serviceAgreed = true;
    /**
     * True from the start of the agreement page load until the first full-progress callback, so
     * the countdown starts only once per load.
     */
    private boolean agreementPending;

    /**
     * Returns the chosen packing option first and then every value-added entry with a quantity;
     * this is the services list sent with the order. Submit checks selectedPackage before it gets
     * here.
     */
    private List<SubmitOrderInfoEntity.PackageAndValueAddedEntity> collectSelectedServices() {
        List<SubmitOrderInfoEntity.PackageAndValueAddedEntity> services = new ArrayList<>();
        services.add(selectedPackage);
        if (valueAddedList.size() > 0) {
            services.addAll(valueAddedList);
        }
        return services;
    }

    /**
     * Counts entries whose reachable flag is false. The pickers compare this count with the list
     * size, so an empty list (0 of 0) also disables confirm.
     */
    private int countUnreachable(List<ExpressOfShopCartEntity.Express> expresses) {
        int count = 0;
        for (ExpressOfShopCartEntity.Express express : expresses) {
            if (!express.reachable) count++;
        }
        return count;
    }

    /**
     * Comma-joins the vskuid of ordinary items and then group items, with no different separator
     * between the groups, for click tracking. For vskuids 3, 4 and 9 the result is "3,4,9", and
     * with no items it is an empty string.
     */
    private String joinSkuIds() {
        StringBuilder ids = new StringBuilder();
        if (orderSkus != null && orderSkus.size() > 0) {
            for (ShopCartEntity.Product product : orderSkus) {
                ids.append(product.vskuid);
                ids.append(",");
            }
        }
        if (groupOrderSkus != null && groupOrderSkus.size() > 0) {
            for (ShopCartEntity.Product product : groupOrderSkus) {
                ids.append(product.vskuid);
                ids.append(",");
            }
        }
        // Drops the single trailing comma left by the loops; nothing is removed when no id was
        // written.
        if (ids.toString().endsWith(",")) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }

    /**
     * Returns the first express marked checked, or null when none is. A null result makes the
     * confirm handler leave its labels, fee and selection unchanged.
     */
    private ExpressOfShopCartEntity.Express findCheckedExpress(List<ExpressOfShopCartEntity.Express> expresses) {
        for (ExpressOfShopCartEntity.Express express : expresses) {
            if (express.isCheck) return express;
        }
        return null;
    }

    /**
     * Builds one request entry per non-empty item list. Ordinary items get orderType "0" along
     * with the delivery time and delay days; group items get "1" without them. Both entries take
     * the same purchase option. The method dereferences selectedExpress, selectedGroupExpress,
     * selectedPurchase and selectedDeliveryTime, so it depends on the submit checks that run
     * first.
     */
    private List<OrderListEntity> buildOrderList() {
        List<OrderListEntity> sublist = new ArrayList<>();
        if (orderSkus != null && orderSkus.size() > 0) {
            OrderListEntity entity = new OrderListEntity();
            entity.cartIdList = joinCartIds(orderSkus);
            entity.expressName = selectedExpress.expressFullName;
            entity.expressFee = selectedExpress.expressAmount;
            entity.expressId = selectedExpress.expressId;
            entity.expressCode = selectedExpress.expressCode;
            entity.expressBranchId = selectedExpress.expressBranchId;
            entity.branchCode = selectedExpress.branchCode;
            entity.branchName = selectedExpress.branchName;
            entity.purchaseServiceId = selectedPurchase.feeId;
            entity.deliveryTime = selectedDeliveryTime.deliveryTime;
            // delayDays is an int on the time entity, and the request carries it as text.
            entity.delayDays = String.valueOf(selectedDeliveryTime.delayDays);
            entity.orderType = "0";
            sublist.add(entity);
        }
        if (groupOrderSkus != null && groupOrderSkus.size() > 0) {
            OrderListEntity entity = new OrderListEntity();
            entity.cartIdList = joinCartIds(groupOrderSkus);
            entity.expressName = selectedGroupExpress.expressFullName;
            entity.expressFee = selectedGroupExpress.expressAmount;
            entity.expressId = selectedGroupExpress.expressId;
            entity.expressCode = selectedGroupExpress.expressCode;
            entity.expressBranchId = selectedGroupExpress.expressBranchId;
            entity.branchCode = selectedGroupExpress.branchCode;
            entity.branchName = selectedGroupExpress.branchName;
            entity.purchaseServiceId = selectedPurchase.feeId;
            entity.orderType = "1";
            sublist.add(entity);
        }
        return sublist;
    }

    /**
     * Comma-joins entity.id over the given list. Ids 5 and 7 give "5,7", and an empty list gives
     * an empty string.
     */
    private String joinCartIds(List<OrderSkuEntity> orderSkus) {
        StringBuilder cartIds = new StringBuilder();
        for (OrderSkuEntity entity : orderSkus) {
            cartIds.append(entity.id);
            cartIds.append(",");
        }
        if (cartIds.toString().endsWith(",")) {
            cartIds.deleteCharAt(cartIds.length() - 1);
        }
        return cartIds.toString();
    }

    /**
     * Joins item ids with commas inside a group and a semicolon between the groups. For ordinary
     * ids 11 and 12 and group id 21, the builder first holds "11,12,". The trailing comma then
     * becomes ";" to give "11,12;", then "21," is appended, and the final strip gives "11,12;21".
     * With no ordinary items, no semicolon is added, so group id 21 alone gives "21".
     */
    private String joinProductIds() {
        StringBuilder productIds = new StringBuilder();
        if (orderSkus != null && orderSkus.size() > 0) {
            for (ShopCartEntity.Product product : orderSkus) {
                productIds.append(product.id);
                productIds.append(",");
            }
        }
        if (groupOrderSkus != null && groupOrderSkus.size() > 0) {
            // Swaps the ordinary items' trailing comma for the group separator. This is skipped
            // when no ordinary ids were written.
            if (productIds.length() > 0 && productIds.toString().endsWith(",")) {
                productIds.deleteCharAt(productIds.length() - 1);
                productIds.append(";");
            }
            for (ShopCartEntity.Product product : groupOrderSkus) {
                productIds.append(product.id);
                productIds.append(",");
            }
        }
        if (productIds.toString().endsWith(",")) {
            productIds.deleteCharAt(productIds.length() - 1);
        }
        return productIds.toString();
    }

    /**
     * Requests order info using the token, the total item count and the ordinary items' price. On
     * success it shows the first sender address, applies default service choices and refreshes the
     * total. Only when verify is true and the reply's verify flag is false does it open the
     * agreement dialog. An error only shows a toast, so orderInfo keeps its previous value.
     */
    private void loadOrderInfo(boolean verify) {
        SubmitOrderInfoPresenter presenter = new SubmitOrderInfoPresenter(this,
                new ResultCallback<SubmitOrderInfoEntity>() {
                    @Override
                    public void onSuccess(SubmitOrderInfoEntity data) {
                        if (data != null) {
                            orderInfo = data;
                            List<ReceiptAddressEntity> addresses = orderInfo.addressList;
                            // sendAddress is cleared first, so a reload that returns no addresses
                            // makes submit ask for sender info again.
                            sendAddress = null;
                            if (addresses != null && addresses.size() > 0) {
                                ReceiptAddressEntity address = addresses.get(0);
                                sendAddress = address;
                                mSendNameTv.setText(address.consignee);
                                if (!TextUtils.isEmpty(address.mobile)) {
                                    mSendPhoneTv.setText(address.mobile);
                                } else {
                                    mSendPhoneTv.setText("");
                                }
                            } else {
                                // With no stored sender address, the name is cleared and the phone
                                // label shows a prompt to fill in sender info.
                                mSendNameTv.setText("");
                                mSendPhoneTv.setText("点击填写寄件信息");
                            }
                            applyDefaultServices();
                            updateTotal();
                            // initData passes true and the event handlers pass false, so the
                            // agreement dialog can only come from the first load.
                            if (verify && !orderInfo.verify) {
                                showAgreementDialog();
                            }
                        }
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        ToastUtils.show(error.getErrorMsg());
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {
                        mVVICStateView.hideLoading();
                    }

                    @Override
                    public void hideLoading() {
                        mVVICStateView.showLoadingWithColor(0);
                    }
                });
        // When launch gave no token, the market id is sent in its place and also kept for later
        // reloads.
        if (TextUtils.isEmpty(submitToken)) {
            submitToken = MarketSettings.getMarketId();
        }
        presenter.submitOrderInfo(submitToken, totalItemCount, productPrice);
    }

    /**
     * False when the ordinary express list is empty, or when two packages exist and the group list
     * is empty. With one package only the ordinary list is tested.
     */
    private boolean hasDeliverableExpress() {
        boolean deliverable = true;
        if (expressList == null || expressList.size() == 0) {
            deliverable = false;
        }
        if (orderGroupCount > 1) {
            if (groupExpressList == null || groupExpressList.size() == 0) {
                deliverable = false;
            }
        }
        return deliverable;
    }


    /**
     * Picks a default for each of the four option lists present in orderInfo, marks the picked
     * item and updates its row. For each list the order is: the server's recommended id, then the
     * id saved by saveServiceSelections, then the server's default id, then the first item. A list
     * that is null or empty is skipped, and its selection stays as it was.
     */
    private void applyDefaultServices() {
        if (orderInfo != null) {
            if (orderInfo.deliveryService != null) {
                List<DeliveryTimeServiceEntity.DeliveryTimeEntity> timeLists = orderInfo.deliveryService.deliveryTimeList;
                if (timeLists != null && timeLists.size() > 0) {
                    // With exactly one ordinary item, the delivery list is cut to its first entry
                    // before matching, so only that option can be picked here or shown in the
                    // delivery picker. subList returns a view backed by the original list.
                    if (productItemCount == 1) {
                        orderInfo.deliveryService.deliveryTimeList = orderInfo.deliveryService.deliveryTimeList.subList(0, 1);
                    }
                    timeLists = orderInfo.deliveryService.deliveryTimeList;
                    // flag records whether a tier matched, so that later tiers are skipped.
                    boolean flag = false;
                    // 判断是否默认选项
                    if (!TextUtils.isEmpty(orderInfo.deliveryService.recommendTime)) {
                        for (DeliveryTimeServiceEntity.DeliveryTimeEntity time : timeLists) {
                            if (orderInfo.deliveryService.recommendTime.equals(time.deliveryTime)) {
                                time.isCheck = true;
                                selectedDeliveryTime = time;
                                updateDeliveryView(time);
                                flag = true;
                                break;
                            }
                        }
                    }
                    if (!flag) {
                        // The saved value is the delayDays number written by
                        // saveServiceSelections, so it is matched against delayDays and not
                        // against deliveryTime.
                        if (!TextUtils.isEmpty(SharedPrefs.getString4("com.draletia.vvic.delivery_service_key"))) {
                            int delayDays = Integer.parseInt(SharedPrefs.getString4("com.draletia.vvic.delivery_service_key"));
                            for (DeliveryTimeServiceEntity.DeliveryTimeEntity time : timeLists) {
                                if (delayDays == time.delayDays) {
                                    time.isCheck = true;
                                    selectedDeliveryTime = time;
                                    updateDeliveryView(time);
                                    flag = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!flag) {
                        if (!TextUtils.isEmpty(orderInfo.deliveryService.defaultTime)) {
                            for (DeliveryTimeServiceEntity.DeliveryTimeEntity time : timeLists) {
                                if (orderInfo.deliveryService.defaultTime.equals(time.deliveryTime)) {
                                    time.isCheck = true;
                                    selectedDeliveryTime = time;
                                    updateDeliveryView(time);
                                    flag = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Last resort: the first entry, which exists because the list was checked to
                    // be non-empty.
                    if (!flag) {
                        timeLists.get(0).isCheck = true;
                        selectedDeliveryTime = timeLists.get(0);
                        updateDeliveryView(timeLists.get(0));
                    }
                }
            }
        }
        if (orderInfo != null) {
            if (orderInfo.advancePackingService != null) {
                List<SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity> packageLists = orderInfo.advancePackingService.advancePackingList;
                if (packageLists != null && packageLists.size() > 0) {
                    boolean flag = false;
                    String serviceId;
                    // 判断是否默认选项
                    if (!TextUtils.isEmpty(orderInfo.advancePackingService.recommendAdvancePackingServiceId)) {
                        for (SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity serviceEntity : packageLists) {
                            if (orderInfo.advancePackingService.recommendAdvancePackingServiceId.equals(serviceEntity.serviceId)) {
                                // Packing options mark their selection by setting num to 1 instead
                                // of using an isCheck flag; the packing picker uses the same
                                // marker.
                                serviceEntity.num = 1;
                                selectedPackage = serviceEntity;
                                updatePackageView(serviceEntity);
                                flag = true;
                                break;
                            }
                        }
                    }
                    if (!flag) {
                        if (!TextUtils.isEmpty(SharedPrefs.getString4("com.draletia.vvic.package_service_key"))) {
                            // The saved packing value is the serviceId string, matched the same
                            // way as the recommended and default ids.
                            serviceId = SharedPrefs.getString4("com.draletia.vvic.package_service_key");
                            for (SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity serviceEntity : packageLists) {
                                if (serviceId.equals(serviceEntity.serviceId)) {
                                    serviceEntity.num = 1;
                                    selectedPackage = serviceEntity;
                                    updatePackageView(serviceEntity);
                                    flag = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!flag) {
                        if (!TextUtils.isEmpty(orderInfo.advancePackingService.defaultAdvancePackingServiceId)) {
                            for (SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity serviceEntity : packageLists) {
                                if (orderInfo.advancePackingService.defaultAdvancePackingServiceId.equals(serviceEntity.serviceId)) {
                                    serviceEntity.num = 1;
                                    selectedPackage = serviceEntity;
                                    updatePackageView(serviceEntity);
                                    flag = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!flag) {
                        packageLists.get(0).num = 1;
                        selectedPackage = packageLists.get(0);
                        updatePackageView(packageLists.get(0));
                    }
                }
            }
        }
        if (orderInfo != null) {
            if (orderInfo.checkQualityService != null) {
                List<SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity> qualityLists = orderInfo.checkQualityService.checkQualityList;
                if (qualityLists != null && qualityLists.size() > 0) {
                    boolean flag = false;
                    String feeId;
                    // 判断是否默认选项
                    if (!TextUtils.isEmpty(orderInfo.checkQualityService.recommendCheckQualityId)) {
                        for (SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity qualityEntity : qualityLists) {
                            if (orderInfo.checkQualityService.recommendCheckQualityId.equals(qualityEntity.feeId)) {
                                qualityEntity.isCheck = true;
                                selectedCheckQuality = qualityEntity;
                                updateCheckQualityView(qualityEntity);
                                flag = true;
                                break;
                            }
                        }
                    }
                    if (!flag) {
                        if (!TextUtils.isEmpty(SharedPrefs.getString4("com.draletia.vvic.check_quality_service_key"))) {
                            // The saved quality-check value is a feeId, matching the field written
                            // by saveServiceSelections.
                            feeId = SharedPrefs.getString4("com.draletia.vvic.check_quality_service_key");
                            for (SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity qualityEntity : qualityLists) {
                                if (feeId.equals(qualityEntity.feeId)) {
                                    qualityEntity.isCheck = true;
                                    selectedCheckQuality = qualityEntity;
                                    updateCheckQualityView(qualityEntity);
                                    flag = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!flag) {
                        if (!TextUtils.isEmpty(orderInfo.checkQualityService.defaultCheckQualityId)) {
                            for (SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity qualityEntity : qualityLists) {
                                if (orderInfo.checkQualityService.defaultCheckQualityId.equals(qualityEntity.feeId)) {
                                    qualityEntity.isCheck = true;
                                    selectedCheckQuality = qualityEntity;
                                    updateCheckQualityView(qualityEntity);
                                    flag = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!flag) {
                        qualityLists.get(0).isCheck = true;
                        selectedCheckQuality = qualityLists.get(0);
                        updateCheckQualityView(qualityLists.get(0));
                    }
                }
            }
        }
        // Purchase options go through the same four tiers, matching on feeId. The chosen feeId
        // later goes into every order entry that buildOrderList creates.
        if (orderInfo != null) {
            if (orderInfo.purchaseService != null) {
                List<SubmitOrderInfoEntity.PurchaseServiceEntity.PurchaseEntity> purchaseLists = orderInfo.purchaseService.purchaseList;
                if (purchaseLists != null && purchaseLists.size() > 0) {
                    boolean flag = false;
                    String feeId;
                    // 判断是否默认选项
                    if (!TextUtils.isEmpty(orderInfo.purchaseService.recommendPurchaseId)) {
                        for (SubmitOrderInfoEntity.PurchaseServiceEntity.PurchaseEntity purchaseEntity : purchaseLists) {
                            if (orderInfo.purchaseService.recommendPurchaseId.equals(purchaseEntity.feeId)) {
                                purchaseEntity.isCheck = true;
                                selectedPurchase = purchaseEntity;
                                updatePurchaseView(purchaseEntity);
                                flag = true;
                                break;
                            }
                        }
                    }
                    if (!flag) {
                        if (!TextUtils.isEmpty(SharedPrefs.getString4("com.draletia.vvic.purchase_service_key"))) {
                            feeId = SharedPrefs.getString4("com.draletia.vvic.purchase_service_key");
                            for (SubmitOrderInfoEntity.PurchaseServiceEntity.PurchaseEntity purchaseEntity : purchaseLists) {
                                if (feeId.equals(purchaseEntity.feeId)) {
                                    purchaseEntity.isCheck = true;
                                    selectedPurchase = purchaseEntity;
                                    updatePurchaseView(purchaseEntity);
                                    flag = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!flag) {
                        if (!TextUtils.isEmpty(orderInfo.purchaseService.defaultPurchaseId)) {
                            for (SubmitOrderInfoEntity.PurchaseServiceEntity.PurchaseEntity purchaseEntity : purchaseLists) {
                                if (orderInfo.purchaseService.defaultPurchaseId.equals(purchaseEntity.feeId)) {
                                    purchaseEntity.isCheck = true;
                                    selectedPurchase = purchaseEntity;
                                    updatePurchaseView(purchaseEntity);
                                    flag = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!flag) {
                        purchaseLists.get(0).isCheck = true;
                        selectedPurchase = purchaseLists.get(0);
                        updatePurchaseView(purchaseLists.get(0));
                    }
                }
            }
        }
    }

    /**
     * Stores the four current choices so that the second tier of applyDefaultServices can restore
     * them on the next visit: delivery by delayDays, packing by serviceId, and quality check and
     * purchase by feeId. It is called only after a successful submit, when all four had passed the
     * null checks.
     */
    private void saveServiceSelections() {
        SharedPrefs.putString2("com.draletia.vvic.delivery_service_key", String.valueOf(selectedDeliveryTime.delayDays));
        SharedPrefs.putString2("com.draletia.vvic.package_service_key", String.valueOf(selectedPackage.serviceId));
        SharedPrefs.putString2("com.draletia.vvic.check_quality_service_key", String.valueOf(selectedCheckQuality.feeId));
        SharedPrefs.putString2("com.draletia.vvic.purchase_service_key", String.valueOf(selectedPurchase.feeId));
    }

    /**
     * The quality-check fee is the unit price times totalItemCount; a price of "0.5" with 6 items
     * gives 3.0. A zero fee shows the free label instead of an amount. An empty price keeps the
     * earlier fee, and the total is refreshed on every call with a non-null entry.
     */
    private void updateCheckQualityView(SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity qualityEntity) {
        if (qualityEntity != null) {
            if (!TextUtils.isEmpty(qualityEntity.feePrice)) {
                checkQualityFee = Float.parseFloat(qualityEntity.feePrice) * totalItemCount;
            }
            if (checkQualityFee == 0) {
                mTvCheckQualityServiceFee.setText("免费");
            } else {
                mTvCheckQualityServiceFee.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(checkQualityFee)));
            }
            mTvCheckQualityService.setText(String.format("%s：", qualityEntity.feeName));
            updateTotal();
        }
    }

    /**
     * The purchase fee is scaled by totalItemCount in the same way; "2" with 3 items gives 6.0.
     * Zero fees and empty prices are handled as in updateCheckQualityView.
     */
    private void updatePurchaseView(SubmitOrderInfoEntity.PurchaseServiceEntity.PurchaseEntity purchaseEntity) {
        if (purchaseEntity != null) {
            if (!TextUtils.isEmpty(purchaseEntity.feePrice)) {
                purchaseFee = Float.parseFloat(purchaseEntity.feePrice) * totalItemCount;
            }
            if (purchaseFee == 0) {
                mPurchaseFeeTv.setText("免费");
            } else {
                mPurchaseFeeTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(purchaseFee)));
            }
            mPurchaseServiceTv.setText(String.format("%s：", purchaseEntity.feeName));
            updateTotal();
        }
    }

    /**
     * Switches from the empty-address row to the filled row and shows the name, the phone and an
     * address made by joining province, city, area, street (empty when null) and detail with no
     * separators. It reads receiptAddress, so that field must already be set.
     */
    private void showTempAddress() {
        mNoTempAddressLayout.setVisibility(View.GONE);
        mHadTempAddressLayout.setVisibility(View.VISIBLE);
        mTempNameTv.setText(receiptAddress.consignee);
        if (!TextUtils.isEmpty(receiptAddress.mobile)) {
            mTempPhoneTv.setText(receiptAddress.mobile);
        } else {
            mTempPhoneTv.setText("");
        }
        String address = receiptAddress.province + receiptAddress.city + receiptAddress.area + EmptyCheckUtils.nullToEmpty(receiptAddress.street) + receiptAddress.address;
        mTempAddressTv.setText(address);
    }

    /**
     * Sums both item prices and every fee. For 22.0 of items, 5.0 express and a 3.0 purchase fee,
     * the label shows 30.0 formatted by formatTwoDecimalsFloat. Each method that changes a fee
     * calls this afterwards.
     */
    private void updateTotal() {
        float total = productPrice + groupProductPrice + purchaseFee + expressFee + groupExpressFee + checkQualityFee + packageFee + valueAddedFee;
        mTotalTv.setText(NumberFormatUtils.formatTwoDecimalsFloat(total));
    }

    /**
     * Opens the quality-check picker over the server list. Taps on rows only move the isCheck
     * mark; the selection and the fee change only on confirm, which takes the first checked entry.
     * It does nothing until orderInfo holds a non-empty list.
     */
    private void showCheckQualityDialog() {
        if (orderInfo != null) {
            if (orderInfo.checkQualityService != null) {
                final List<SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity> qualityLists = orderInfo.checkQualityService.checkQualityList;
                if (qualityLists != null && qualityLists.size() > 0) {
                    // An instance is reused only while it is still showing. Otherwise a new
                    // 275dp-high bottom list dialog is built, because dismissing clears the field.
                    if (checkQualityDialog == null || !checkQualityDialog.isShowing()) {
                        checkQualityDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.common_bottom_dialog_list_small, DensityUtils.dp2px(this, 275.0F), true, true);
                    }
                    ((TextView) checkQualityDialog.findViewById(R.id.tv_title)).setText("质检服务");
                    TextView confirm = checkQualityDialog.findViewById(R.id.tv_confirm);
                    confirm.setEnabled(true);
                    ListView listView = checkQualityDialog.findViewById(R.id.lv_reason);
                    listView.setDividerHeight(0);
                    // The adapter gets totalItemCount, the same multiplier that
                    // updateCheckQualityView uses for the fee.
                    final CheckQualityAdapter adapter = new CheckQualityAdapter(this, serviceHelper, orderInfo.checkQualityService.checkQualityList, totalItemCount);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            // Leaves exactly one row checked, the tapped one.
                            for (int j = 0; j < orderInfo.checkQualityService.checkQualityList.size(); j++) {
                                orderInfo.checkQualityService.checkQualityList.get(j).isCheck = j == position;
                            }
                            adapter.notifyDataSetChanged();
                            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                        }
                    });
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View view) {
                            // The dialog is closed before the choice is read; the list entries
                            // still carry their marks.
                            dismissCheckQualityDialog();
                            for (SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity entity : orderInfo.checkQualityService.checkQualityList) {
                                if (entity.isCheck) {
                                    selectedCheckQuality = entity;
                                    updateCheckQualityView(entity);
                                    break;
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }
            }
        }
    }

    /**
     * Opens the express picker for ordinary items over expressList. Confirm is disabled when every
     * entry is unreachable, and also when the list is empty. Taps on unreachable rows are only
     * tracked, and taps on reachable rows move the check among reachable entries only. Confirm
     * applies the first checked entry's name, fee and selection and refreshes the total.
     */
    private void showExpressDialog() {
        if (deliveryDialog == null || !deliveryDialog.isShowing()) {
            deliveryDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.common_bottom_dialog_list_small, DensityUtils.dp2px(this, 430.0F), true, true);
        }
        ((TextView) deliveryDialog.findViewById(R.id.tv_title)).setText("配送方式");
        TextView confirm = deliveryDialog.findViewById(R.id.tv_confirm);
        if (countUnreachable(expressList) == expressList.size()) {
            confirm.setEnabled(false);
        } else {
            confirm.setEnabled(true);
        }
        ListView listView = deliveryDialog.findViewById(R.id.lv_reason);
        listView.setDividerHeight(0);
        final ExpressListAdapter adapter = new ExpressListAdapter(this, expressList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (!expressList.get(position).reachable) {
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                    return;
                }
                // This loop never touches the isCheck value of an unreachable entry.
                for (int j = 0; j < expressList.size(); j++) {
                    ExpressOfShopCartEntity.Express express = expressList.get(j);
                    if (express.reachable) {
                        express.isCheck = j == position;
                    }
                }
                adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                dismissExpressDialog();
                ExpressOfShopCartEntity.Express express = findCheckedExpress(expressList);
                if (express != null) {
                    mDeliveryTv.setText(express.expressFullName);
                    // An empty amount leaves expressFee at its previous value, and the label still
                    // shows that value.
                    if (!TextUtils.isEmpty(express.expressAmount)) {
                        expressFee = Float.parseFloat(express.expressAmount);
                    }
                    mExpressTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(expressFee)));
                    selectedExpress = express;
                    updateTotal();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * delayDays 0 shows the ship-once-all-goods-are-in label and clears the other two. Any other
     * value shows the ship-available-first label and the expected ship date formatted from
     * deliveryTime.
     */
    private void updateDeliveryView(DeliveryTimeServiceEntity.DeliveryTimeEntity timeEntity) {
        if (timeEntity != null) {
            if (timeEntity.delayDays == 0) {
                mTvDeliveryServiceAll.setText("货齐再发");
                mTvDeliveryServiceFirst.setText("");
                mTvDeliveryServiceFirstTime.setText("");
            } else {
                mTvDeliveryServiceAll.setText("");
                mTvDeliveryServiceFirst.setText("有货先发");
                mTvDeliveryServiceFirstTime.setText("预计" + DateUtils.formatDateChinese(timeEntity.deliveryTime, true) + "发货");
            }
        }
    }

    /**
     * Builds a confirm dialog with the given message, or with a default frozen-account message
     * when the text is empty. Its confirm button closes the dialog and calls customer service
     * through contactHelper. A new dialog is built only when none is showing.
     */
    private void showFrozenDialog(String msg) {
        if (TextUtils.isEmpty(msg)) msg = "您已被冻结，请联系客服";
        if (frozenDialog == null || !frozenDialog.isShowing()) {
            frozenDialog = new DialogFactory().createConfirmDialog(this, msg, "取消", "联系客服", new DialogActionListener() {
                @Override
                public void onCancel() {
                    dismissFrozenDialog();
                }

                @Override
                public void onConfirm() {
                    dismissFrozenDialog();
                    contactHelper.callCustomerService();
                }
            });
        }
    }

    /**
     * Shows the service agreement in a WebView that is created in code with the application
     * context and added to the dialog's frame. The agree button starts disabled. A 5000 ms timer
     * with 1000 ms steps is handed that button and is started once the page first reaches full
     * progress. Cancel releases the WebView and finishes the activity; agree releases the WebView
     * and closes the dialog.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void showAgreementDialog() {
        if (agreementDialog == null || !agreementDialog.isShowing()) {
            ScreenWidthDialog builder = new ScreenWidthDialog();
            agreementDialog = builder.createDialog(this, R.style.confirm_dialog_white, R.layout.submit_order_service_agreement_dialog, false, false);
        }

        final FrameLayout mLayoutServiceAgreement = (FrameLayout) agreementDialog.findViewById(R.id.fl_service_agreement);
        final VVICStateView stateView = (VVICStateView) agreementDialog.findViewById(R.id.vvic_state_view);
        TextView mTextCancel = (TextView) agreementDialog.findViewById(R.id.tv_cancel);
        Button mBtnAgreement = (Button) agreementDialog.findViewById(R.id.btn_agreement);
        final WebView mWebView = new WebView(getApplicationContext());
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebView.setVerticalFadingEdgeEnabled(false);
        mWebView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mLayoutServiceAgreement.addView(mWebView);
        //set webView setting
        WebViewUtils.configureWebView(mWebView, View.LAYER_TYPE_HARDWARE);
        mWebView.requestFocus();
        // The timer receives the button and both labels, but it is started only in
        // onProgressChanged.
        final ButtonCountDownTimer countDownTimer = new ButtonCountDownTimer(5000, 1000, mBtnAgreement, "阅读并接受", getString(R.string.submit_order_service_agreement_agree));
        mBtnAgreement.setEnabled(false);
        mBtnAgreement.setText("阅读并接受");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress can report 100 more than once; agreementPending lets only the first
                // such report hide the loading view and start the timer.
                if (newProgress >= 100) {
                    if (agreementPending) {
                        agreementPending = false;
                        stateView.hideLoading();
                        countDownTimer.start();
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // Set before loading begins so that the progress callback sees it.
        agreementPending = true;
        stateView.showLoadingWithColor(Color.WHITE);
        JSHookAop.loadUrl(mWebView, "https://h5.shop.example/article?page=appdffwxy");
        mWebView.loadUrl("https://h5.shop.example/article?page=appdffwxy");

        // 取消
        mTextCancel.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The WebView is detached and destroyed before the activity finishes.
                releaseAgreementWebView(mWebView, mLayoutServiceAgreement);
                //取消之后关闭当前页面
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mBtnAgreement.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                releaseAgreementWebView(mWebView, mLayoutServiceAgreement);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Opens the packing picker. A tap sets num to 1 on the tapped entry and 0 on all others, and
     * confirm picks the first entry with num 1. The adapter gets orderGroupCount, the same
     * multiplier used by updatePackageView.
     */
    private void showPackageDialog() {
        if (orderInfo != null) {
            if (orderInfo.advancePackingService != null) {
                final List<SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity> packageLists = orderInfo.advancePackingService.advancePackingList;
                if (packageLists != null && packageLists.size() > 0) {
                    if (packageDialog == null || !packageDialog.isShowing()) {
                        packageDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.common_bottom_dialog_list_small, DensityUtils.dp2px(this, 275.0F), true, true);
                    }
                    ((TextView) packageDialog.findViewById(R.id.tv_title)).setText("打包服务");
                    TextView confirm = packageDialog.findViewById(R.id.tv_confirm);
                    confirm.setEnabled(true);
                    ListView listView = packageDialog.findViewById(R.id.lv_reason);
                    listView.setDividerHeight(0);
                    final PackageServiceAdapter adapter = new PackageServiceAdapter(this, serviceHelper, orderInfo.advancePackingService.advancePackingList, orderGroupCount);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            for (int j = 0; j < orderInfo.advancePackingService.advancePackingList.size(); j++) {
                                orderInfo.advancePackingService.advancePackingList.get(j).num = j == position ? 1 : 0;
                            }
                            adapter.notifyDataSetChanged();
                            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                        }
                    });
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View view) {
                            dismissPackageDialog();
                            for (SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity entity : orderInfo.advancePackingService.advancePackingList) {
                                if (entity.num == 1) {
                                    selectedPackage = entity;
                                    updatePackageView(entity);
                                    break;
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }
            }
        }
    }

    /**
     * The packing fee is the unit price times orderGroupCount: price "2" gives 4.0 with both
     * packages and 2.0 with one. Zero shows the free label, an empty price keeps the earlier fee,
     * and the row label uses productName.
     */
    private void updatePackageView(SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity entity) {
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.price)) {
                packageFee = Float.parseFloat(entity.price) * orderGroupCount;
            }
            if (packageFee == 0) {
                mTvPackageServiceFee.setText("免费");
            } else {
                mTvPackageServiceFee.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(packageFee)));
            }
            mTvPackageService.setText(String.format("%s：", entity.productName));
            updateTotal();
        }
    }

    /**
     * Group counterpart of showExpressDialog. It uses the same dialog field and the same reachable
     * rules over groupExpressList, and it writes groupExpressFee and selectedGroupExpress.
     */
    private void showGroupExpressDialog() {
        if (deliveryDialog == null || !deliveryDialog.isShowing()) {
            deliveryDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.common_bottom_dialog_list_small, DensityUtils.dp2px(this, 430.0F), true, true);
        }
        ((TextView) deliveryDialog.findViewById(R.id.tv_title)).setText("配送方式");
        TextView confirm = deliveryDialog.findViewById(R.id.tv_confirm);
        if (countUnreachable(groupExpressList) == groupExpressList.size()) {
            confirm.setEnabled(false);
        } else {
            confirm.setEnabled(true);
        }
        ListView listView = deliveryDialog.findViewById(R.id.lv_reason);
        listView.setDividerHeight(0);
        final ExpressListAdapter adapter = new ExpressListAdapter(this, groupExpressList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (!groupExpressList.get(position).reachable) {
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                    return;
                }
                for (int j = 0; j < groupExpressList.size(); j++) {
                    ExpressOfShopCartEntity.Express express = groupExpressList.get(j);
                    if (express.reachable) {
                        express.isCheck = j == position;
                    }
                }
                adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                dismissExpressDialog();
                ExpressOfShopCartEntity.Express express = findCheckedExpress(groupExpressList);
                if (express != null) {
                    mPtDeliveryTv.setText(express.expressFullName);
                    if (!TextUtils.isEmpty(express.expressAmount)) {
                        groupExpressFee = Float.parseFloat(express.expressAmount);
                    }
                    mPtExpressTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(groupExpressFee)));
                    selectedGroupExpress = express;
                    updateTotal();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Shows a group express's name and fee. It does not change selectedGroupExpress or the total;
     * callers set those themselves. An empty amount keeps the previous groupExpressFee.
     */
    public void updateGroupExpressView(ExpressOfShopCartEntity.Express express) {
        mPtDeliveryTv.setText(express.expressFullName);
        if (!TextUtils.isEmpty(express.expressAmount)) {
            groupExpressFee = Float.parseFloat(express.expressAmount);
        }
        mPtExpressTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(groupExpressFee)));
    }

    /**
     * Purchase picker built like the quality-check picker: taps move the isCheck marks, and
     * confirm applies the first checked entry through updatePurchaseView.
     */
    private void showPurchaseDialog() {
        if (orderInfo != null) {
            if (orderInfo.purchaseService != null) {
                final List<SubmitOrderInfoEntity.PurchaseServiceEntity.PurchaseEntity> purchaseLists = orderInfo.purchaseService.purchaseList;
                if (purchaseLists != null && purchaseLists.size() > 0) {
                    if (purchaseDialog == null || !purchaseDialog.isShowing()) {
                        purchaseDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.common_bottom_dialog_list_small, DensityUtils.dp2px(this, 275.0F), true, true);
                    }
                    ((TextView) purchaseDialog.findViewById(R.id.tv_title)).setText("拿货服务");
                    TextView confirm = purchaseDialog.findViewById(R.id.tv_confirm);
                    confirm.setEnabled(true);
                    ListView listView = purchaseDialog.findViewById(R.id.lv_reason);
                    listView.setDividerHeight(0);
                    final PurchaseServiceAdapter adapter = new PurchaseServiceAdapter(this, serviceHelper, orderInfo.purchaseService.purchaseList, totalItemCount);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            for (int j = 0; j < orderInfo.purchaseService.purchaseList.size(); j++) {
                                orderInfo.purchaseService.purchaseList.get(j).isCheck = j == position;
                            }
                            adapter.notifyDataSetChanged();
                            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                        }
                    });
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View view) {
                            dismissPurchaseDialog();
                            for (SubmitOrderInfoEntity.PurchaseServiceEntity.PurchaseEntity entity : orderInfo.purchaseService.purchaseList) {
                                if (entity.isCheck) {
                                    selectedPurchase = entity;
                                    updatePurchaseView(entity);
                                    break;
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }
            }
        }
    }

    /**
     * Sends the order and handles the reply. On success the four choices are saved. A single order
     * id goes to the payment flow; more than one id opens the order list on tab 1 and finishes; a
     * null id list leaves the screen open. Analytics then records the item and sku counts. Error
     * code 405 opens the frozen-account dialog, and any other error shows its message.
     */
    private void submitOrder() {
        SubmitOrderPresenter presenter = new SubmitOrderPresenter(this,
                new ResultCallback<SubmitOrderResultEntity>() {
                    @Override
                    public void onSuccess(SubmitOrderResultEntity data) {
                        saveServiceSelections();
                        if (data.orderIds != null) {
                            if (data.orderIds.size() == 1) {
                                String orderId = data.orderIds.get(0);
                                payHelper.fetchPaymentList(orderId);
                            } else {
                                Intent intent = new Intent(SubmitOrderActivity.this, MyOrderActivity.class);
                                intent.putExtra("com.draletia.vvic.my.order.current.tab", 1);
                                startActivity(intent);
                                finish();
                            }
                        }

                        //创建订单统计
                        AnalyticsUtils.onEvent(SubmitOrderActivity.this, "create_order", "create", "order");
                        AnalyticsUtils.onEvent(SubmitOrderActivity.this, "create_order", "item_num", String.valueOf(totalItemCount));
                        // The sku count is taken from the ordinary item list only.
                        AnalyticsUtils.onEvent(SubmitOrderActivity.this, "create_order", "sku_num", String.valueOf(orderSkus.size()));
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        // onDataReady runs before the error is shown.
                        onDataReady();
                        if (error.getErrorCode() == 405) {
                            showFrozenDialog(error.getErrorMsg());
                        } else {
                            ToastUtils.show(error.getErrorMsg());
                        }
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                        SubmitOrderActivity.this.showLoading(getString(R.string.loading_dialog_submit), false);
                    }
                });
        // The address fields come from receiptAddress and sendAddress, which the submit checks
        // made non-null. Numeric ids are sent as strings.
        List<OrderListEntity> orderList = buildOrderList();
        String countryName = receiptAddress.country;
        String countryId = String.valueOf(receiptAddress.country_id);
        String provinceName = receiptAddress.province;
        String provinceId = String.valueOf(receiptAddress.province_id);
        String cityName = receiptAddress.city;
        String cityId = String.valueOf(receiptAddress.city_id);
        String areaName = receiptAddress.area;
        String areaId = String.valueOf(receiptAddress.area_id);
        String streetName = receiptAddress.street;
        String streetId = String.valueOf(receiptAddress.street_id);
        String addressDetail = receiptAddress.address;
        String zipCode = receiptAddress.zip_code;
        String receiptName = receiptAddress.consignee;
        String receiptPhone = receiptAddress.mobile;
        String receiptTelephone = receiptAddress.telephone;
        String sendName = sendAddress.consignee;
        String sendPhone = sendAddress.mobile;
        // The quality-check feeId is sent on its own, packing and value-added entries go as one
        // list, and the purchase id travels inside each order entry.
        presenter.submitOrder(orderList, countryName, countryId,
                provinceName, provinceId, cityName, cityId, areaName, areaId, streetName, streetId,
                addressDetail, zipCode, receiptName, receiptPhone, receiptTelephone, sendName, sendPhone,
                selectedCheckQuality.feeId, collectSelectedServices(), submitMode, loginFlag);

        // The tracking event is chosen by mode, and any mode other than MODE_CHECK is tracked as
        // confirm. Both events carry the joined vskuids.
        if (submitMode == MODE_CHECK) {
            MinerixTracking.trackClick(this, "c_order_check", joinSkuIds());
        } else {
            MinerixTracking.trackClick(this, "c_order_confirm", joinSkuIds());
        }
    }

    /**
     * 启动确认订单页
     *
     * @param context   调用启动该Activity对应的Activity
     * @param orderSkus 普通商品
     */
    public static void launch(Context context, List<OrderSkuEntity> orderSkus, List<OrderSkuEntity> groupOrderSkus, int submitMode, String submitToken) {
        // The items, mode and token are stored in static fields, not in Intent extras. The started
        // instance reads them in initData, and the next launch replaces them for every instance.
        SubmitOrderActivity.orderSkus = orderSkus;
        SubmitOrderActivity.groupOrderSkus = groupOrderSkus;
        SubmitOrderActivity.submitMode = submitMode;
        SubmitOrderActivity.submitToken = submitToken;
        context.startActivity(new Intent(context, SubmitOrderActivity.class));
    }


    /**
     * Delivery-time picker over orderInfo's deliveryTimeList, which applyDefaultServices may
     * already have cut to one entry for a single ordinary item. Taps move isCheck, and confirm
     * applies the first checked entry through updateDeliveryView.
     */
    private void showDeliveryServiceDialog() {
        if (orderInfo != null) {
            if (orderInfo.deliveryService != null) {
                final List<DeliveryTimeServiceEntity.DeliveryTimeEntity> timeLists = orderInfo.deliveryService.deliveryTimeList;
                if (timeLists != null && timeLists.size() > 0) {
                    if (deliveryTimeDialog == null || !deliveryTimeDialog.isShowing()) {
                        // Uses the larger list layout at 430dp, unlike the 275dp service pickers.
                        deliveryTimeDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.common_bottom_dialog_list_big, DensityUtils.dp2px(this, 430.0F), true, true);
                    }
                    ((TextView) deliveryTimeDialog.findViewById(R.id.tv_title)).setText("发货服务");
                    TextView confirm = deliveryTimeDialog.findViewById(R.id.tv_confirm);
                    confirm.setEnabled(true);
                    ListView listView = deliveryTimeDialog.findViewById(R.id.lv_reason);
                    listView.setDividerHeight(0);
                    final DeliveryTimeAdapter adapter = new DeliveryTimeAdapter(this, orderInfo.deliveryService.deliveryTimeList);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            for (int j = 0; j < orderInfo.deliveryService.deliveryTimeList.size(); j++) {
                                orderInfo.deliveryService.deliveryTimeList.get(j).isCheck = j == position;
                            }
                            adapter.notifyDataSetChanged();
                            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                        }
                    });
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View view) {
                            dismissDeliveryTimeDialog();
                            for (DeliveryTimeServiceEntity.DeliveryTimeEntity entity : orderInfo.deliveryService.deliveryTimeList) {
                                if (entity.isCheck) {
                                    selectedDeliveryTime = entity;
                                    updateDeliveryView(entity);
                                    break;
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }
            }
        }
    }

    /**
     * Closes the dialog only if it is showing and then clears the field, so the next open builds a
     * new dialog. The other dismiss methods below follow the same pattern.
     */
    private void dismissCheckQualityDialog() {
        if (checkQualityDialog != null && checkQualityDialog.isShowing()) {
            checkQualityDialog.dismiss();
            checkQualityDialog = null;
        }
    }

    /**
     * Serves both express pickers, because they share deliveryDialog.
     */
    private void dismissExpressDialog() {
        if (deliveryDialog != null && deliveryDialog.isShowing()) {
            deliveryDialog.dismiss();
            deliveryDialog = null;
        }
    }

    private void dismissDeliveryTimeDialog() {
        if (deliveryTimeDialog != null && deliveryTimeDialog.isShowing()) {
            deliveryTimeDialog.dismiss();
            deliveryTimeDialog = null;
        }
    }

    private void dismissFrozenDialog() {
        if (frozenDialog != null && frozenDialog.isShowing()) {
            frozenDialog.dismiss();
            frozenDialog = null;
        }
    }

    /**
     * Detaches the WebView from its frame, then hides, stops and destroys it. Any exception is
     * logged instead of thrown, and the agreement dialog is then closed if it is still showing.
     */
    private void releaseAgreementWebView(WebView webView, FrameLayout mLayoutServiceAgreement) {
        if (webView != null) {
            try {
                mLayoutServiceAgreement.removeAllViews();
                webView.setVisibility(View.GONE);
                webView.stopLoading();
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception e) {
                LogUtils.error(e.getMessage());
            }
        }
        if (agreementDialog != null && agreementDialog.isShowing()) {
            agreementDialog.dismiss();
            agreementDialog = null;
        }
    }

    private void dismissPackageDialog() {
        if (packageDialog != null && packageDialog.isShowing()) {
            packageDialog.dismiss();
            packageDialog = null;
        }
    }

    private void dismissPurchaseDialog() {
        if (purchaseDialog != null && purchaseDialog.isShowing()) {
            purchaseDialog.dismiss();
            purchaseDialog = null;
        }
    }

    /**
     * Views bound by ButterKnife.bind in initView. They are null before that call.
     */
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.scroll_view)
    ScrollView mScrollView;
    @Bind(R.id.ll_send_order)
    LinearLayout mSendOrderLayout;
    @Bind(R.id.tv_send_name)
    TextView mSendNameTv;
    @Bind(R.id.tv_send_phone)
    TextView mSendPhoneTv;
    @Bind(R.id.iv_service)
    ImageView mServiceIv;
    @Bind(R.id.rl_no_temp_address)
    RelativeLayout mNoTempAddressLayout;
    @Bind(R.id.rl_had_temp_address)
    RelativeLayout mHadTempAddressLayout;
    /**
     * Section for the group-buy package, made visible only when group items exist.
     */
    @Bind(R.id.ll_pintuan_order)
    LinearLayout mPintuanOrderLayout;
    @Bind(R.id.ll_pintuan_product_container)
    LinearLayout mPintuanProductContainerLayout;
    @Bind(R.id.tv_pintuan_product_total)
    TextView mPintuanProductTotalTv;
    @Bind(R.id.tv_send_order)
    TextView mSendOrderTitleTv;
    @Bind(R.id.ll_product_container)
    LinearLayout mProductContainerLayout;
    @Bind(R.id.tv_product_total)
    TextView mProductTotalTv;
    @Bind(R.id.tv_temp_name)
    TextView mTempNameTv;
    @Bind(R.id.tv_temp_phone)
    TextView mTempPhoneTv;
    @Bind(R.id.tv_temp_address)
    TextView mTempAddressTv;
    @Bind(R.id.tv_purchase_service)
    TextView mPurchaseServiceTv;
    @Bind(R.id.tv_no_extra_service)
    TextView mTvNoExtraService;
    @Bind(R.id.tv_extra_service_fee)
    TextView mTvExtraServiceFee;
    @Bind(R.id.rl_extra_service_circle)
    RelativeLayout mRlExtraServiceCircle;
    @Bind(R.id.tv_purchase_fee)
    TextView mPurchaseFeeTv;
    @Bind(R.id.tv_check_quality_service)
    TextView mTvCheckQualityService;
    @Bind(R.id.tv_check_quality_service_fee)
    TextView mTvCheckQualityServiceFee;
    @Bind(R.id.tv_package_service)
    TextView mTvPackageService;
    @Bind(R.id.tv_package_service_fee)
    TextView mTvPackageServiceFee;
    @Bind(R.id.tv_delivery_service_all)
    TextView mTvDeliveryServiceAll;
    @Bind(R.id.tv_delivery_service_first)
    TextView mTvDeliveryServiceFirst;
    @Bind(R.id.tv_delivery_service_first_time)
    TextView mTvDeliveryServiceFirstTime;
    @Bind(R.id.tv_total)
    TextView mTotalTv;
    @Bind(R.id.rl_extra_service)
    RelativeLayout mExtraServiceLayout;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.tv_delivery)
    TextView mDeliveryTv;
    @Bind(R.id.tv_express)
    TextView mExpressTv;
    @Bind(R.id.tv_pt_delivery)
    TextView mPtDeliveryTv;
    @Bind(R.id.tv_pt_express)
    TextView mPtExpressTv;

    /**
     * Binds the layout. Every other method uses these bound views, so this binding has to come
     * before them.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_submit_order);
        ButterKnife.bind(this);
    }

    /**
     * Registers for events, resets the address rows, records login state and wires the payment
     * callbacks. It then totals both item lists, draws them and requests order info with the
     * agreement check turned on.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        mNoTempAddressLayout.setVisibility(View.VISIBLE);
        mHadTempAddressLayout.setVisibility(View.GONE);
        contactHelper = new CustomerContact(this);
        // 判断是否登录
        if (AccountManager.getInstance().hasToken()) {
            loginFlag = 1;
        } else {
            loginFlag = 0;
        }
        serviceHelper = new ImageZoomHelper(this);
        payHelper = new PaymentFlow(this, 0);
        // onStart and onFinish both open the order list on tab 1 and finish. onSuccess and onFail
        // open the result screen with 1 or 2 as the first argument and finish. cancel does
        // nothing, so this screen stays open.
        payHelper.setCallback(new RequestCallback() {
            @Override
            public void onStart() {
                Intent intent = new Intent(SubmitOrderActivity.this, MyOrderActivity.class);
                intent.putExtra("com.draletia.vvic.my.order.current.tab", 1);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(SubmitOrderActivity.this, MyOrderActivity.class);
                intent.putExtra("com.draletia.vvic.my.order.current.tab", 1);
                startActivity(intent);
                finish();
            }

            @Override
            public void onSuccess() {
                ChangeOrderResultActivity.start(SubmitOrderActivity.this, 1, 2);
                finish();
            }

            @Override
            public void onFail(String msg) {
                // An empty failure message is replaced by a default one before the toast.
                if (TextUtils.isEmpty(msg)) msg = "支付失败";
                ToastUtils.show(msg);
                ChangeOrderResultActivity.start(SubmitOrderActivity.this, 2, 2);
                finish();
            }

            @Override
            public void cancel() {
            }
        });

        // There are two packages only when both lists have items; otherwise there is one, even
        // when both lists are empty.
        if (orderSkus != null && orderSkus.size() > 0 && groupOrderSkus != null && groupOrderSkus.size() > 0) {
            orderGroupCount = 2;
        } else {
            orderGroupCount = 1;
        }
        // The value-added row is hidden when two packages exist.
        if (orderGroupCount != 1) {
            mExtraServiceLayout.setVisibility(View.GONE);
        }

        // 拼团商品
        if (groupOrderSkus != null && groupOrderSkus.size() > 0) {
            mPintuanOrderLayout.setVisibility(View.VISIBLE);
            for (ShopCartEntity.Product product : groupOrderSkus) {
                // The group price sums discount price times amount, and an empty discount price
                // counts as 0. Items at "9.5" ×2 and "3" ×1 give 22.0 and a count of 3.
                groupItemCount += product.amount;
                float price = 0f;
                if (!TextUtils.isEmpty(product.discount_price)) {
                    price = Float.parseFloat(product.discount_price);
                }
                groupProductPrice += price * product.amount;
            }
            mPintuanProductTotalTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(groupProductPrice)));
            int len = groupOrderSkus.size();
            // More than one sku uses a summary view with the item count; a single sku gets a full
            // product row.
            if (len > 1) {
                SubmitOrderMoreProductView moreView = new SubmitOrderMoreProductView(this);
                moreView.setData(groupOrderSkus, groupItemCount);
                mPintuanProductContainerLayout.addView(moreView);
            } else if (len == 1) {
                ShopCartEntity.Product product = groupOrderSkus.get(0);
                MyOrderProductView productView = new SubmitOrderProductView(this);
                productView.loadImage(product.item_type, product.index_img_url);
                productView.setOrderData(product.title, product.color, product.size, product.art_no,
                        product.discount_price, product.amount, product.button_display,
                        product.button_desc, product.lack_reason_desc);
                mPintuanProductContainerLayout.addView(productView);
            }
        }

        // 代发商品
        if (orderSkus != null && orderSkus.size() > 0) {
            // The ordinary package is numbered 2 when the group package also exists, and 1
            // otherwise.
            mSendOrderTitleTv.setText(orderGroupCount == 2 ? "包裹2：代发订单" : "包裹1：代发订单");
            mSendOrderLayout.setVisibility(View.VISIBLE);
            for (ShopCartEntity.Product product : orderSkus) {
                productItemCount += product.amount;
                float price = 0f;
                if (!TextUtils.isEmpty(product.discount_price)) {
                    price = Float.parseFloat(product.discount_price);
                }
                productPrice += price * product.amount;
            }
            mProductTotalTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(productPrice)));
            int len = orderSkus.size();
            if (len > 1) {
                SubmitOrderMoreProductView moreView = new SubmitOrderMoreProductView(this);
                moreView.setData(orderSkus, productItemCount);
                mProductContainerLayout.addView(moreView);
            } else if (len == 1) {
                ShopCartEntity.Product product = orderSkus.get(0);
                MyOrderProductView productView = new SubmitOrderProductView(this);
                productView.loadImage(product.item_type, product.index_img_url);
                productView.setOrderData(product.title, product.color, product.size, product.art_no,
                        product.discount_price, product.amount, product.button_display,
                        product.button_desc, product.lack_reason_desc);
                mProductContainerLayout.addView(productView);
            }
        }
        // totalItemCount must be set before loadOrderInfo, which sends it and whose defaults scale
        // fees by it.
        totalItemCount = productItemCount + groupItemCount;
        updateTotal();
        loadOrderInfo(true);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("确认订单");
        return 1;
    }

    /**
     * Used by the address event for ordinary items. It sets the name and expressFee from the entry
     * and leaves the selection and the total to the caller.
     */
    public void updateExpressView(ExpressOfShopCartEntity.Express express) {
        mDeliveryTv.setText(express.expressFullName);
        expressFee = Float.parseFloat(express.expressAmount);
        mExpressTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(expressFee)));
    }

    /**
     * Builds and shows a confirm dialog with the no-express tip and no action listener.
     */
    public void showNoExpressDialog() {
        String msg = this.getResources().getString(R.string.str_no_express_delivery_tips_text);
        new DialogFactory().createConfirmDialog(this, msg, "取消", "确认", null).show();
    }

    /**
     * Clears WebView cookies and cache and unregisters from EventBus, matching the register call
     * in initData.
     */
    @Override
    protected void onDestroy() {
        WebViewUtils.clearCookiesIfNeeded(this);
        WebViewUtils.clearWebViewCache(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.rl_check_quality_service, R.id.rl_delivery, R.id.rl_pt_delivery, R.id.rl_purchase_service,
            R.id.rl_package_service, R.id.rl_extra_service, R.id.rl_delivery_service,
            R.id.rl_no_temp_address, R.id.rl_had_temp_address, R.id.rl_send_address,
            R.id.tv_service, R.id.iv_service, R.id.tv_service_agreement, R.id.tv_submit,
            R.id.ll_receipt_address})
    public void itemClick(View view) {
        switch (view.getId()) {
            // 质检服务
            case R.id.rl_check_quality_service:
                showCheckQualityDialog();
                break;
            // 配送方式
            case R.id.rl_delivery:
                if (receiptAddress != null) {
                    showExpressDialog();
                } else {
                    ToastUtils.show("请先填写收货地址");
                }
                break;
            // 配送方式
            case R.id.rl_pt_delivery:
                if (receiptAddress != null) {
                    showGroupExpressDialog();
                } else {
                    ToastUtils.show("请先填写收货地址");
                }
                break;
            // 拿货服务
            case R.id.rl_purchase_service:
                showPurchaseDialog();
                break;
            // 打包服务
            case R.id.rl_package_service:
                showPackageDialog();
                break;
            // 增值服务
            case R.id.rl_extra_service:
                // Opens the value-added screen with the current value-added data as JSON, but only
                // when orderInfo has a non-empty list. The ValueAddEvent handler parses JSON of
                // the same entity type.
                if (orderInfo != null) {
                    if (orderInfo.valueAddedService != null) {
                        List<SubmitOrderInfoEntity.ValueAddedServiceEntity.ValueAddedEntity> valueLists = orderInfo.valueAddedService.valueAddedServiceList;
                        if (valueLists != null && valueLists.size() > 0) {
                            ARouter.getInstance().build("/app/ExtraServiceActivity")
                                    .withString("mValueAddJson", JsonUtils.toJson2(orderInfo.valueAddedService))
                                    .navigation();
                        }
                    }
                }
                break;
            // 发货服务
            case R.id.rl_delivery_service:
                showDeliveryServiceDialog();
                break;
            // 选择收货地址
            case R.id.ll_receipt_address:
                if (AccountManager.getInstance().hasToken()) {
                    // Passes the current address id, or an empty string when none is set, and the
                    // grouped product ids from joinProductIds.
                    SubmitOrderAddressListActivity.launchWithGoods(SubmitOrderActivity.this, receiptAddress != null ? receiptAddress.id : "", joinProductIds(),
                            loginFlag, submitMode, 0);
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(this);
                }
                break;
            // 填写收货地址
            case R.id.rl_no_temp_address:
                if (AccountManager.getInstance().hasToken()) {
                    // Passes 4 with no address here and 5 with the current address in the edit
                    // case below; both numbers are passed as they are.
                    ReceiptAddressEditActivity.launchWithCartIds(SubmitOrderActivity.this, 4, null, joinProductIds(),
                            loginFlag, submitMode, 0);
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(this);
                }
                break;
            // 编辑收货地址
            case R.id.rl_had_temp_address:
                if (AccountManager.getInstance().hasToken()) {
                    ReceiptAddressEditActivity.launchWithCartIds(SubmitOrderActivity.this, 5, receiptAddress, joinProductIds(),
                            loginFlag, submitMode, 0);
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(this);
                }
                break;
            // 寄件信息
            case R.id.rl_send_address:
                if (AccountManager.getInstance().hasToken()) {
                    SendAddressActivity.launch(SubmitOrderActivity.this, 2);
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(this);
                }
                break;
            // 标准 服务
            case R.id.tv_service:
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", "https://h5.shop.example/helplist?id=jhdf_fwjs")
                        .withString("mTitle", "服务标准")
                        .withBoolean("mCanShare", false)
                        .withBoolean("isBackToFinishActivity", false)
                        .navigation();
                break;
            // 切换是否同意服务协议
            case R.id.iv_service:
                // Flips the agreement flag and swaps the checkbox icon to match it.
                if (serviceAgreed) {
                    serviceAgreed = false;
                    mServiceIv.setImageResource(R.drawable.ic_selector_e_default);
                } else {
                    serviceAgreed = true;
                    mServiceIv.setImageResource(R.drawable.ic_selector_e_selected);
                }
                break;
            case R.id.tv_service_agreement:
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", "https://h5.shop.example/article?page=appdffwxy")
                        .withString("mTitle", "示例网代发服务协议")
                        .withBoolean("mCanShare", false)
                        .withBoolean("isBackToFinishActivity", true)
                        .navigation();
                break;
            case R.id.tv_submit:
                // The checks run in this order, and each stops at its first failure with a toast:
                // network, receipt address, an express for each non-empty package, sender info,
                // agreement, and then the four service choices. submitOrder and buildOrderList
                // dereference these fields, so they depend on these checks.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.show("网络异常，请稍后重试！");
                    return;
                }
                if (receiptAddress == null) {
                    ToastUtils.show("请先选择收货地址");
                    return;
                }
                if (orderSkus != null && orderSkus.size() > 0) {
                    if (selectedExpress == null) {
                        ToastUtils.show("请先选择配送方式");
                        return;
                    }
                }
                if (groupOrderSkus != null && groupOrderSkus.size() > 0) {
                    if (selectedGroupExpress == null) {
                        ToastUtils.show("请先选择配送方式");
                        return;
                    }
                }
                if (sendAddress == null) {
                    ToastUtils.show("请先填写发货信息");
                    return;
                }
                if (!serviceAgreed) {
                    ToastUtils.show("请阅读并同意《示例网代发服务协议》");
                    return;
                }
                if (selectedDeliveryTime == null) {
                    ToastUtils.show("请先选择发货服务");
                    return;
                }
                if (selectedPurchase == null) {
                    ToastUtils.show("请先选择拿货服务");
                    return;
                }
                if (selectedCheckQuality == null) {
                    ToastUtils.show("请先选择质检服务");
                    return;
                }
                if (selectedPackage == null) {
                    ToastUtils.show("请先选择打包服务");
                    return;
                }
                submitOrder();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        // Forwards to the payment helper after the stop, but only once initData has created it.
        if (payHelper != null) {
            payHelper.resumeWaitingResult();
        }
    }

    // 地址
    @Subscribe
    public void onEventMainThread(AddressExpressEvent event) {
        if (event == null) return;
        // 设置收货地址
        receiptAddress = JsonUtils.parseJson(event.addressJson, ReceiptAddressEntity.class);
        showTempAddress();
        // 设置配送方式
        expressList.clear();
        List<ExpressOfShopCartEntity.Express> sublist = JsonUtils.parseJsonList(event.expressJson, ExpressOfShopCartEntity.Express.class);
        if (sublist != null && sublist.size() > 0) {
            expressList.addAll(sublist);
        }
        groupExpressList.clear();
        // With one package, the group list is filled from the ordinary express JSON.
        sublist = JsonUtils.parseJsonList(orderGroupCount > 1 ? event.groupExpressJson : event.expressJson, ExpressOfShopCartEntity.Express.class);
        if (sublist != null && sublist.size() > 0) {
            groupExpressList.addAll(sublist);
        }
        if (!hasDeliverableExpress()) {
            ToastUtils.show("暂无快递可配送，如有疑问请联系客服");
        }
        // 默认选中，如果无法配送，则不选中
        boolean flag = false;
        if (!TextUtils.isEmpty(event.expressId)) {
            if (orderSkus != null && orderSkus.size() > 0) {
                for (ExpressOfShopCartEntity.Express express : expressList) {
                    if (event.expressId.equals(express.expressId)) {
                        // An empty branch id accepts any branch of the matching express.
                        if (TextUtils.isEmpty(event.expressBranchId) || event.expressBranchId.equals(express.expressBranchId)) {
                            if (express.reachable) {
                                express.isCheck = true;
                                updateExpressView(express);
                                flag = true;
                                selectedExpress = express;
                                break;
                            }
                        }
                    }
                }
            }
            if (groupOrderSkus != null && groupOrderSkus.size() > 0) {
                for (ExpressOfShopCartEntity.Express express : groupExpressList) {
                    if (event.expressId.equals(express.expressId)) {
                        if (TextUtils.isEmpty(event.expressBranchId) || event.expressBranchId.equals(express.expressBranchId)) {
                            if (express.reachable) {
                                express.isCheck = true;
                                updateGroupExpressView(express);
                                flag = true;
                                selectedGroupExpress = express;
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (!flag) {
            // 如果没有选中的配送方式，则找到本地保存的配送方式
            if (!TextUtils.isEmpty(SharedPrefs.getString4("com.draletia.vvic.express_service_key"))) {
                if (orderSkus != null && orderSkus.size() > 0) {
                    for (ExpressOfShopCartEntity.Express express : expressList) {
                        if (SharedPrefs.getString4("com.draletia.vvic.express_service_key").equals(express.expressId)) {
                            if (express.reachable) {
                                express.isCheck = true;
                                updateExpressView(express);
                                flag = true;
                                selectedExpress = express;
                                break;
                            }
                        }
                    }
                }
                if (groupOrderSkus != null && groupOrderSkus.size() > 0) {
                    for (ExpressOfShopCartEntity.Express express : groupExpressList) {
                        if (SharedPrefs.getString4("com.draletia.vvic.express_service_key").equals(express.expressId)) {
                            if (express.reachable) {
                                express.isCheck = true;
                                updateGroupExpressView(express);
                                flag = true;
                                selectedGroupExpress = express;
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (!flag) {
            // 如果没有选中的配送方式，则找到系统默认的方式
            if (!TextUtils.isEmpty(event.defaultExpressId)) {
                if (orderSkus != null && orderSkus.size() > 0) {
                    for (ExpressOfShopCartEntity.Express express : expressList) {
                        if (event.defaultExpressId.equals(express.expressId)) {
                            if (express.reachable) {
                                express.isCheck = true;
                                updateExpressView(express);
                                flag = true;
                                selectedExpress = express;
                                break;
                            }
                        }
                    }
                }
                if (groupOrderSkus != null && groupOrderSkus.size() > 0) {
                    for (ExpressOfShopCartEntity.Express express : groupExpressList) {
                        if (event.defaultExpressId.equals(express.expressId)) {
                            if (express.reachable) {
                                express.isCheck = true;
                                updateGroupExpressView(express);
                                flag = true;
                                selectedGroupExpress = express;
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The last tier sets no flag and runs for both lists. If a list has no reachable entry,
        // its selected express is left as it was before this event.
        if (!flag) {
            // 如果还没有选中配送方式，则选择第一个遇到的能够配送的方式
            if (orderSkus != null && orderSkus.size() > 0) {
                for (ExpressOfShopCartEntity.Express express : expressList) {
                    if (express.reachable) {
                        express.isCheck = true;
                        updateExpressView(express);
                        selectedExpress = express;
                        break;
                    }
                }
            }
            if (groupOrderSkus != null && groupOrderSkus.size() > 0) {
                for (ExpressOfShopCartEntity.Express express : groupExpressList) {
                    if (express.reachable) {
                        express.isCheck = true;
                        updateGroupExpressView(express);
                        selectedGroupExpress = express;
                        break;
                    }
                }
            }
        }
        updateTotal();
    }

    @Subscribe
    public void onEventMainThread(ValueAddEvent event) {
        if (event == null) return;
        // 设置增值服务
        orderInfo.valueAddedService = JsonUtils.parseJson(event.valueAddJson, SubmitOrderInfoEntity.ValueAddedServiceEntity.class);
        valueAddedFee = 0;
        mRlExtraServiceCircle.removeAllViews();
        valueAddedList.clear();
        for (SubmitOrderInfoEntity.ValueAddedServiceEntity.ValueAddedEntity entity : orderInfo.valueAddedService.valueAddedServiceList) {
            if (entity.num > 0) {
                valueAddedList.add(entity);
                float price = 0;
                if (!TextUtils.isEmpty(entity.price)) {
                    price = Float.parseFloat(entity.price);
                }
                valueAddedFee += entity.num * price;
                // At most five icons are drawn. Each is 24dp with 3dp padding and aligned right,
                // with a right margin of 15dp times its index. The first sits at 0, the second at
                // 15dp, and later ones overlap further to the left.
                if (mRlExtraServiceCircle.getChildCount() < 5) {
                    CircleImageView imageView = new CircleImageView(this);
                    mRlExtraServiceCircle.addView(imageView);
                    imageView.setPadding(DensityUtils.dp2px(this, 3.0F), DensityUtils.dp2px(this, 3.0F), DensityUtils.dp2px(this, 3.0F), DensityUtils.dp2px(this, 3.0F));
                    imageView.setOutlineProvider(new CircleOutlineProvider(imageView));
                    imageView.setElevation(DensityUtils.dp2px(this, 1.2f));
                    imageView.setCircleBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    params.width = DensityUtils.dp2px(this, 24.0F);
                    params.height = DensityUtils.dp2px(this, 24.0F);
                    // The child count is read after addView, so it minus one is this icon's index.
                    params.rightMargin = DensityUtils.dp2px(this, 15.0F) * (mRlExtraServiceCircle.getChildCount() - 1);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    ImageLoader.getInstance().loadUrl(this, entity.productImg).into(imageView);
                }
            }
        }
        // The no-service label shows whenever the fee is zero, which also covers chosen entries
        // that are all free.
        if (valueAddedFee > 0) {
            mTvNoExtraService.setText("");
            mTvExtraServiceFee.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(valueAddedFee)));
        } else {
            mTvNoExtraService.setText("无");
            mTvExtraServiceFee.setText("");
        }
        updateTotal();
    }

    @Subscribe
    public void onEventMainThread(OrderRefreshEvent event) {
        // Reloads order info without the agreement check, and applyDefaultServices then picks the
        // defaults again.
        if (event == null) return;
        loadOrderInfo(false);
    }

    @Subscribe
    public void onEventMainThread(LoginCompletedEvent event) {
        // A finished login triggers the same reload without the agreement check.
        if (event == null) return;
        loadOrderInfo(false);
    }
}
