/*
 * Builds a SubmitOrderBodyEntity in one of three ways and sends it through apiService.submitOrder,
 * parsing the reply as SubmitOrderResultEntity. submitOrder copies caller-supplied fields one by
 * one. submitOrderFromReceiptAddress and submitOrderFromExpress read the address from
 * ReceiptAddressEntity objects and turn split orders into OrderListEntity rows, through
 * buildOrderList and buildOrderListWithPurchase respectively. Each entry point puts a new entity
 * in the body field and then calls execute(), and createSourceObservable reads whatever body holds
 * when it runs. The two builders differ in where the purchase service comes from, in batch id and
 * outer order number, in coupon "-2" and promotion type 1, and in what empty input yields.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.business.OrderJsonBuilder;
import com.draletia.vvic.entity.DeliveryTimeServiceEntity;
import com.draletia.vvic.entity.ExpressOfShopCartEntity;
import com.draletia.vvic.entity.OrderListEntity;
import com.draletia.vvic.entity.OrderSkuEntity;
import com.draletia.vvic.entity.ReceiptAddressEntity;
import com.draletia.vvic.entity.SplitOrderEntity;
import com.draletia.vvic.entity.SubmitOrderBodyEntity;
import com.draletia.vvic.entity.SubmitOrderInfoEntity;
import com.draletia.vvic.entity.SubmitOrderResultEntity;
import com.draletia.vvic.entity.SubstituteEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class SubmitOrderPresenter extends AppModelPresenter<SubmitOrderResultEntity> {
    /**
     * Request entity shared between the entry points and createSourceObservable. Each entry point
     * overwrites it with a new SubmitOrderBodyEntity, so nothing from an earlier submission
     * carries over.
     */
    private SubmitOrderBodyEntity body;

    public SubmitOrderPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<SubmitOrderResultEntity> getModelClass() {
        return SubmitOrderResultEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.submitOrder(body);
    }

    /**
     * Copies each argument onto a new body as given. The caller must already have the
     * OrderListEntity rows and all ids as strings, and no validation is done here.
     */
    public void submitOrder(List<OrderListEntity> orderList, String country, String countryId, String province, String provinceId,
                            String city, String cityId, String area, String areaId, String street, String streetId, String address,
                            String zip_code, String consignee, String mobile, String telephone, String shipperName, String shipperMobile, String checkQualityServiceId,
                            List<SubmitOrderInfoEntity.PackageAndValueAddedEntity> advancePackingList, int returnPage, int langType) {
        body = new SubmitOrderBodyEntity();
        body.orderList = orderList;
        body.country = country;
        body.countryId = countryId;
        body.province = province;
        body.provinceId = provinceId;
        body.city = city;
        body.cityId = cityId;
        // area, street, zipcode and tel are assigned only when non-empty. A null or "" argument
        // leaves that field with whatever the new entity holds by default. The other fields are
        // copied even when empty.
        if (!TextUtils.isEmpty(area)) {
            body.area = area;
        }
        body.areaId = areaId;
        if (!TextUtils.isEmpty(street)) {
            body.street = street;
        }
        body.streetId = streetId;
        body.address = address;
        if (!TextUtils.isEmpty(zip_code)) {
            body.zipcode = zip_code;
        }
        body.consignee = consignee;
        body.mobile = mobile;
        if (!TextUtils.isEmpty(telephone)) {
            body.tel = telephone;
        }

        body.shipperName = shipperName;
        body.shipperMobile = shipperMobile;
        body.checkQualityServiceId = checkQualityServiceId;
        body.advancePackingList = advancePackingList;
        // returnPage and langType travel as decimal strings in type and loginFlag; for example,
        // returnPage 2 gives type "2".
        body.type = String.valueOf(returnPage);
        body.loginFlag = String.valueOf(langType);
        execute();
    }

    /**
     * Builds the body from a saved receipt address. Orders come from buildOrderList, which stamps
     * batchId and outOrderNo on every row and uses each order's own purchase service.
     * receiptAddress is read without a null check, so it must be non-null, while shipperAddress
     * may be null.
     */
    public void submitOrderFromReceiptAddress(List<SplitOrderEntity.Order> orderList, ReceiptAddressEntity receiptAddress,
                                              ReceiptAddressEntity shipperAddress, int returnPage,
                                              int langType,int orderType,boolean multiFlag,String batchId,String outOrderNo) {
        body = new SubmitOrderBodyEntity();
        body.orderList = buildOrderList(orderList, orderType,multiFlag,batchId,outOrderNo);
        body.country = receiptAddress.country;
        // Ids are stringified with String.valueOf, so a numeric 12 becomes "12".
        body.countryId = String.valueOf(receiptAddress.country_id);
        body.province = receiptAddress.province;
        body.provinceId = String.valueOf(receiptAddress.province_id);
        body.city = receiptAddress.city;
        body.cityId = String.valueOf(receiptAddress.city_id);
        body.area = receiptAddress.area;
        body.areaId = String.valueOf(receiptAddress.area_id);
        body.street = receiptAddress.street;
        body.streetId = String.valueOf(receiptAddress.street_id);
        body.address = receiptAddress.address;
        body.zipcode = receiptAddress.zip_code;
        // consigneeName and consigneeMobile are used when non-empty, otherwise consignee and
        // mobile. For example, consigneeName "" with consignee "A" sends "A".
        body.consignee = TextUtils.isEmpty(receiptAddress.consigneeName) ? receiptAddress.consignee : receiptAddress.consigneeName;
        body.mobile = TextUtils.isEmpty(receiptAddress.consigneeMobile) ? receiptAddress.mobile : receiptAddress.consigneeMobile;
        body.tel = receiptAddress.telephone;

        // Without a shipper address, shipperName and shipperMobile stay unassigned.
        if (shipperAddress != null) {
            body.shipperName = shipperAddress.consignee;
            body.shipperMobile = shipperAddress.mobile;
        }

        body.type = String.valueOf(returnPage);
        body.loginFlag = String.valueOf(langType);
        execute();
    }

    /**
     * Builds the body from express-checkout selections. Orders come from
     * buildOrderListWithPurchase, with the one selectedPurchase applied to all of them, and the
     * packing and value-added choices become the body-level advancePackingList. Unlike the
     * receipt-address path, consignee and mobile are taken directly from receiptAddress with no
     * fallback.
     */
    public void submitOrderFromExpress(List<SplitOrderEntity.Order> orderList, ExpressOfShopCartEntity.Express express,
                                       SubmitOrderInfoEntity.PurchaseServiceEntity.PurchaseEntity selectedPurchase,
                                       DeliveryTimeServiceEntity.DeliveryTimeEntity selectedDeliveryTime,
                                       ReceiptAddressEntity receiptAddress, ReceiptAddressEntity shipperAddress,
                                       SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity selectedCheckQuality,
                                       SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity selectedPackage,
                                       List<SubmitOrderInfoEntity.ValueAddedServiceEntity.ValueAddedEntity> selectedValueAdded,
                                       int returnPage, int langType,int orderType,boolean isMulti) {
        body = new SubmitOrderBodyEntity();
        body.orderList = buildOrderListWithPurchase(orderList, selectedPurchase, orderType, isMulti);
        body.country = receiptAddress.country;
        body.countryId = String.valueOf(receiptAddress.country_id);
        body.province = receiptAddress.province;
        body.provinceId = String.valueOf(receiptAddress.province_id);
        body.city = receiptAddress.city;
        body.cityId = String.valueOf(receiptAddress.city_id);
        body.area = receiptAddress.area;
        body.areaId = String.valueOf(receiptAddress.area_id);
        body.street = receiptAddress.street;
        body.streetId = String.valueOf(receiptAddress.street_id);
        body.address = receiptAddress.address;
        body.zipcode = receiptAddress.zip_code;
        body.consignee = receiptAddress.consignee;
        body.mobile = receiptAddress.mobile;
        body.tel = receiptAddress.telephone;

        // shipperAddress is dereferenced without a check here, so this path needs a non-null
        // shipper address, just as it needs receiptAddress.
        body.shipperName = shipperAddress.consignee;
        body.shipperMobile = shipperAddress.mobile;

        // With no quality check chosen, checkQualityServiceId stays unassigned at body level; each
        // order row may still carry its own.
        if (selectedCheckQuality != null) {
            body.checkQualityServiceId = selectedCheckQuality.feeId;
        }
        // Always a list, empty when neither a package nor a value-added service was picked.
        body.advancePackingList = buildAdvancePackingList(selectedPackage, selectedValueAdded);

        body.type = String.valueOf(returnPage);
        body.loginFlag = String.valueOf(langType);
        execute();
    }

    /**
     * 按拆单列表构建订单列表，所有订单使用同一个采购服务
     *
     * @return 拆单列表为空时返回null
     */
    private List<OrderListEntity> buildOrderListWithPurchase(List<SplitOrderEntity.Order> splitOrderList,
                                                             SubmitOrderInfoEntity.PurchaseServiceEntity.PurchaseEntity selectedPurchase, int shopType, boolean isMulti) {
        // When EmptyCheckUtils reports the split list empty, null is returned, so this path sets
        // body.orderList to null. buildOrderList returns an empty list instead.
        if (EmptyCheckUtils.isCollectionEmpty(splitOrderList)) {
            return null;
        }

        final List<OrderListEntity> orderList = new ArrayList<>();
        for (SplitOrderEntity.Order order : splitOrderList) {
            final OrderListEntity orderListEntity = new OrderListEntity();

            // Each order must already have a chosen express, since its fields are read without a
            // null check here and again for the fee below.
            final ExpressOfShopCartEntity.Express selectedExpress = order.orderCheckExpressEntity;

            orderListEntity.cartIdList = OrderJsonBuilder.joinSkuIds(order.skuList);
            //快递方式、运费
            orderListEntity.expressName = selectedExpress.expressFullName;
            orderListEntity.expressFee = selectedExpress.expressAmount;
            orderListEntity.expressId = selectedExpress.expressId;
            orderListEntity.expressCode = selectedExpress.expressCode;
            orderListEntity.expressType = String.valueOf(selectedExpress.expressType);
            orderListEntity.expressBranchId = selectedExpress.expressBranchId;
            orderListEntity.branchCode = selectedExpress.branchCode;
            orderListEntity.branchName = selectedExpress.branchName;

            //是否多商家
            orderListEntity.multiVendorFlag = isMulti;

            //订单质检服务
            if (order.orderCheckQualityEntity != null) {
                orderListEntity.checkQualityServiceId = order.orderCheckQualityEntity.feeId;
            }

            //订单增值服务
            orderListEntity.advancePackingList = new ArrayList<>();
            // Order matters: the packing choice comes first, then the value-added services. The
            // list is created even when both are absent, so here it is never null.
            if (order.orderCheckPackingEntity != null) {
                orderListEntity.advancePackingList.add(order.orderCheckPackingEntity);
            }
            if (EmptyCheckUtils.isListNotEmpty(order.orderCheckValueAddedServiceList)) {
                orderListEntity.advancePackingList.addAll(order.orderCheckValueAddedServiceList);
            }

            //订单发货时间
            if (order.orderCheckDeliveryTimeEntity != null) {
                // Delivery time and delayDays are set only when a time was chosen, with delayDays
                // sent as its decimal string.
                orderListEntity.deliveryTime = order.orderCheckDeliveryTimeEntity.deliveryTime;
                orderListEntity.delayDays = String.valueOf(order.orderCheckDeliveryTimeEntity.delayDays);
            }

            // The same selectedPurchase fee id goes on every row, whereas buildOrderList reads
            // each order's _selectedPurchaseService.
            if (selectedPurchase != null) {
                orderListEntity.purchaseServiceId = selectedPurchase.feeId;
            }
            orderListEntity.orderType = String.valueOf(shopType);

            orderListEntity.cartIdNumList = OrderJsonBuilder.toCardIdAmounts(order);

            // A row holds at most two coupons: the order coupon first, then the higher QC service
            // coupon. Here the order coupon is added whatever its id, unlike buildOrderList, which
            // drops id "-2".
            orderListEntity.coupons = new ArrayList<>();
            if (order.orderCheckCoupon != null) {
                orderListEntity.coupons.add(order.orderCheckCoupon);
            }
            if (order._higherQCServiceCoupon != null) {
                orderListEntity.coupons.add(order._higherQCServiceCoupon);
            }
            //已选的同款替代商品
            if (EmptyCheckUtils.isListNotEmpty(order.skuList)) {
                // A SKU is considered only when _selectCount is above zero and it has local
                // substitutes. Such a SKU still gets a bean even if none of its substitutes is
                // selected, which leaves its sameStyleSkuIdList empty. For example, a SKU with
                // count 2 and three unselected substitutes adds one bean with an empty list.
                List<OrderListEntity.SameStyleSubmitBean> sameStyleSubmitList = new ArrayList<>();
                for (OrderSkuEntity sku : order.skuList) {
                    if (sku._selectCount <= 0 || !EmptyCheckUtils.isListNotEmpty(sku._localSSOList)) {
                        continue;
                    }
                    OrderListEntity.SameStyleSubmitBean sameStyleSubmitBean = new OrderListEntity.SameStyleSubmitBean();
                    sameStyleSubmitBean.originSkuId = sku.vskuid;
                    sameStyleSubmitBean.sameStyleSkuIdList = new ArrayList<>();
                    for (SubstituteEntity s : sku._localSSOList) {
                        // A substitute counts only when _selected is true and it has a defaultSku,
                        // whose skuId is what gets submitted.
                        if (s._selected && s.defaultSku != null) {
                            OrderListEntity.SameStyleSubmitBean.SKU s1 = new OrderListEntity.SameStyleSubmitBean.SKU();
                            s1.skuId = s.defaultSku.skuId;
                            s1.shipScore = s.shipScore;
                            s1.itemId = s.itemId;
                            sameStyleSubmitBean.sameStyleSkuIdList.add(s1);
                        }
                    }
                    sameStyleSubmitList.add(sameStyleSubmitBean);
                }
                // sameStyleSubmitList is assigned only if at least one bean was built; otherwise
                // the row keeps its default value.
                if (EmptyCheckUtils.isListNotEmpty(sameStyleSubmitList)) {
                    orderListEntity.sameStyleSubmitList = sameStyleSubmitList;
                }
            }

            //运费优惠类型，类型1按0提交
            if (order._selectedExpressPromotionType == 1) {
                // For example, promotion type 1 is sent as 0, while 0, 2 or any other value passes
                // through unchanged.
                orderListEntity.selectedExpressPromotionType = 0;
            } else {
                orderListEntity.selectedExpressPromotionType = order._selectedExpressPromotionType;
            }
            // An expressAmount that is not a number leaves expressFee at 0, and only
            // NumberFormatException is caught.
            float expressFee = 0;
            try {
                expressFee = Float.parseFloat(selectedExpress.expressAmount);
            } catch (NumberFormatException e) {
                //just ignore
            }
            // The reduction fee is the smaller of the express fee and the VIP discount. A fee of
            // 12.5 with a discount of 5 sends the discount, and a fee of 3 with a discount of 5
            // sends the amount string "3" unchanged. With an unparseable amount, the raw string is
            // sent whenever the discount is zero or more.
            if (expressFee > order._userVipDiscount) {
                orderListEntity.selectedLevelExpressReductionFee = String.valueOf(order._userVipDiscount);
            } else {
                orderListEntity.selectedLevelExpressReductionFee = selectedExpress.expressAmount;
            }

            orderList.add(orderListEntity);
        }
        return orderList;
    }

    /**
     * 按拆单列表构建订单列表，每个订单使用自己选择的采购服务
     *
     * @return 拆单列表为空时返回空列表
     */
    private List<OrderListEntity> buildOrderList(List<SplitOrderEntity.Order> orderList, int shopType,boolean isMulti,String batch,String outNo) {
        // The list is created first, so empty input returns an empty list rather than null; the
        // express path's builder returns null in that case.
        List<OrderListEntity> buildResult = new ArrayList<>();
        if (EmptyCheckUtils.isCollectionEmpty(orderList)) {
            return buildResult;
        }

        for (SplitOrderEntity.Order order : orderList) {
            OrderListEntity orderListEntity = new OrderListEntity();
            // As in the express builder, each order needs a non-null chosen express.
            final ExpressOfShopCartEntity.Express selectedExpress = order.orderCheckExpressEntity;

            orderListEntity.cartIdList = OrderJsonBuilder.joinSkuIds(order.skuList);

            //快递方式、运费
            orderListEntity.expressName = selectedExpress.expressFullName;
            orderListEntity.expressFee = selectedExpress.expressAmount;
            orderListEntity.expressId = selectedExpress.expressId;
            orderListEntity.expressCode = selectedExpress.expressCode;
            orderListEntity.expressType = String.valueOf(selectedExpress.expressType);
            orderListEntity.expressBranchId = selectedExpress.expressBranchId;
            orderListEntity.branchCode = selectedExpress.branchCode;
            orderListEntity.branchName = selectedExpress.branchName;

            //是否多商家
            orderListEntity.multiVendorFlag = isMulti;
            // The same batch id and outer order number are stamped on every row of this
            // submission.
            orderListEntity.batchId=batch;
            orderListEntity.outOrderNo=outNo;
            //订单质检服务
            if (order.orderCheckQualityEntity != null) {
                orderListEntity.checkQualityServiceId = order.orderCheckQualityEntity.feeId;
            }

            //订单增值服务
            orderListEntity.advancePackingList = new ArrayList<>();
            if (order.orderCheckPackingEntity != null) {
                orderListEntity.advancePackingList.add(order.orderCheckPackingEntity);
            }
            if (EmptyCheckUtils.isListNotEmpty(order.orderCheckValueAddedServiceList)) {
                orderListEntity.advancePackingList.addAll(order.orderCheckValueAddedServiceList);
            }

            //订单发货时间
            if (order.orderCheckDeliveryTimeEntity != null) {
                orderListEntity.deliveryTime = order.orderCheckDeliveryTimeEntity.deliveryTime;
                orderListEntity.delayDays = String.valueOf(order.orderCheckDeliveryTimeEntity.delayDays);
            }

            // Each row takes its purchase service from its own order; if none was chosen,
            // purchaseServiceId stays unset.
            if (order._selectedPurchaseService != null) {
                orderListEntity.purchaseServiceId = order._selectedPurchaseService.feeId;
            }
            orderListEntity.orderType = String.valueOf(shopType);

            orderListEntity.cartIdNumList = OrderJsonBuilder.toCardIdAmounts(order);

            orderListEntity.coupons = new ArrayList<>();
            // An order coupon whose id equals "-2" is left out of the submission, and any other id
            // is added.
            if (order.orderCheckCoupon != null && !"-2".equals(order.orderCheckCoupon.id)) {
                orderListEntity.coupons.add(order.orderCheckCoupon);
            }
            if (order._higherQCServiceCoupon != null) {
                orderListEntity.coupons.add(order._higherQCServiceCoupon);
            }
            //已选的同款替代商品
            if (EmptyCheckUtils.isListNotEmpty(order.skuList)) {
                List<OrderListEntity.SameStyleSubmitBean> sameStyleSubmitList = new ArrayList<>();
                for (OrderSkuEntity sku : order.skuList) {
                    if (sku._selectCount <= 0 || !EmptyCheckUtils.isListNotEmpty(sku._localSSOList)) {
                        continue;
                    }
                    OrderListEntity.SameStyleSubmitBean sameStyleSubmitBean = new OrderListEntity.SameStyleSubmitBean();
                    sameStyleSubmitBean.originSkuId = sku.vskuid;
                    sameStyleSubmitBean.sameStyleSkuIdList = new ArrayList<>();
                    for (SubstituteEntity s : sku._localSSOList) {
                        if (s._selected && s.defaultSku != null) {
                            OrderListEntity.SameStyleSubmitBean.SKU s1 = new OrderListEntity.SameStyleSubmitBean.SKU();
                            s1.skuId = s.defaultSku.skuId;
                            s1.shipScore = s.shipScore;
                            s1.itemId = s.itemId;
                            sameStyleSubmitBean.sameStyleSkuIdList.add(s1);
                        }
                    }
                    sameStyleSubmitList.add(sameStyleSubmitBean);
                }
                if (EmptyCheckUtils.isListNotEmpty(sameStyleSubmitList)) {
                    orderListEntity.sameStyleSubmitList = sameStyleSubmitList;
                }
            }

            //运费优惠类型
            orderListEntity.selectedExpressPromotionType = order._selectedExpressPromotionType;
            // Promotion type passes through as-is here, including 1. The fee cap below works as in
            // buildOrderListWithPurchase.
            float expressFee = 0;
            try {
                expressFee = Float.parseFloat(selectedExpress.expressAmount);
            } catch (NumberFormatException e) {
                //just ignore
            }
            if (expressFee > order._userVipDiscount) {
                orderListEntity.selectedLevelExpressReductionFee = String.valueOf(order._userVipDiscount);
            } else {
                orderListEntity.selectedLevelExpressReductionFee = selectedExpress.expressAmount;
            }
            buildResult.add(orderListEntity);
        }
        return buildResult;
    }

    /**
     * Merges the chosen package and value-added services into one list, package first. It returns
     * an empty list, never null, when nothing was chosen.
     */
    private List<SubmitOrderInfoEntity.PackageAndValueAddedEntity> buildAdvancePackingList(
            SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity selectedPackage,
            List<SubmitOrderInfoEntity.ValueAddedServiceEntity.ValueAddedEntity> selectedValueAdded) {
        List<SubmitOrderInfoEntity.PackageAndValueAddedEntity> advancePackingList = new ArrayList<>();
        if (selectedPackage != null) {
            advancePackingList.add(selectedPackage);
        }
        if (EmptyCheckUtils.isListNotEmpty(selectedValueAdded)) {
            advancePackingList.addAll(selectedValueAdded);
        }
        return advancePackingList;
    }
}
