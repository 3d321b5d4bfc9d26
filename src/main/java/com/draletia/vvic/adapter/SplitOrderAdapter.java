/*
 * Shows each order of a split checkout as one RecyclerView row. A row holds the order number, the
 * supply market, a nested SKU list, the delivery-time service, the chosen express with its fee,
 * and pickup, quality-check, packing and value-added sections. Each of those sections is shown or
 * hidden by how many options the order offers. A full bind fills every section from the
 * SplitOrderEntity.Order at that position and stamps the position as a tag on each clickable view.
 * The click handlers read that tag back to find the order or to pass the position to their
 * listener. Payload binds redraw only the express and delivery-service texts. QC choices are
 * written straight into the Order, after which the outer HeaderFooterAdapter, when set, is
 * refreshed. The fragment is held weakly, and the nested SKU and QC adapters are only built if it
 * is alive when a Holder is created.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.DeliveryTimeServiceEntity;
import com.draletia.vvic.entity.ExpressOfShopCartEntity;
import com.draletia.vvic.entity.OrderSkuEntity;
import com.draletia.vvic.entity.SplitOrderEntity;
import com.draletia.vvic.entity.SubmitOrderInfoEntity;
import com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows map one-to-one onto orders. There is a single row layout, so viewType is ignored.
 */
public class SplitOrderAdapter extends RecyclerView.Adapter<SplitOrderAdapter.Holder> {
    /**
     * 物流payload
     */
    public static final String EXPRESS_PAYLOAD = "express";

    /**
     * 交货服务
     */
    public static final String DELIVERY_SERVICE_PAYLOAD = "delivery_service";

    private Context context;

    /**
     * highlightColor and highlightSpan are both built once in the constructor from the same color
     * resource.
     */
    private int highlightColor;
    private ForegroundColorSpan highlightSpan;

    /**
     * Kept by reference, not copied. The caller's list and its Order objects are read on every
     * bind, and the QC handlers write _showQCServiceChoose and orderCheckQualityEntity back into
     * them.
     */
    private List<SplitOrderEntity.Order> orders;

    /**
     * enabled, sourceName and sourceExtra reach the SKU adapter through setMvTips only during a
     * full bind. Changing them through setSourceInfo or setEnabled shows only after rows are
     * rebound.
     */
    private boolean enabled;
    private String sourceName;
    private String sourceExtra;

    /**
     * QC toggles and QC selections refresh this adapter rather than this one. While it is null,
     * those changes are stored in the order but nothing is redrawn.
     */
    private HeaderFooterAdapter outerAdapter;

    /**
     * Format string from resources applied with one argument, the amount already formatted to two
     * decimals. It is used for every price this adapter shows.
     */
    private String priceFormat;

    public SplitOrderAdapter(Context context, List<SplitOrderEntity.Order> orders, SubmitOrderVVICExpressFragment fragment) {
        this.context = context;
        this.orders = orders;
        this.highlightColor = context.getResources().getColor(R.color.lib_base_color_f41a51);
        this.highlightSpan = new ForegroundColorSpan(highlightColor);
        // The fragment is wrapped in a WeakReference (field declared further down). Holder
        // creation and QC binding call get() and skip their work when it returns null.
        this.fragmentRef = new WeakReference<>(fragment);

        this.priceFormat = context.getString(R.string.str_price_rmb_unit);
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.activity_submit_order_normal_item, parent, false);
        return new Holder(v);
    }

    /**
     * Must be set for QC changes to be redrawn, since those handlers call notifyDataSetChanged on
     * this adapter and never on SplitOrderAdapter itself.
     */
    public void setOuterAdapter(HeaderFooterAdapter outerAdapter) {
        this.outerAdapter = outerAdapter;
    }

    public void setDeliveryListener(OnDeliveryClickListener deliveryListener) {
        this.deliveryListener = deliveryListener;
    }

    public void setDeliveryServiceListener(OnDeliveryServiceClickListener deliveryServiceListener){this.deliveryServiceListener = deliveryServiceListener;}
    public void setPickupServiceListener(OnPickupServiceClickListener listener){this.pickupServiceListener = listener;}
    public void setQcSelectListener(OnQcServiceSelectListener listener){this.qcSelectListener = listener;}
    public void setValueAddServiceListener(OnValueAddServiceClickListener listener){this.valueAddServiceListener = listener;}

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return orders == null ? 0 : orders.size();
    }

    public void setSourceInfo(boolean enabled, String sourceName, String sourceExtra) {
        this.enabled = enabled;
        this.sourceName = sourceName;
        this.sourceExtra = sourceExtra;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // 第几单
        SplitOrderEntity.Order order = orders.get(position);
        // Positions are zero-based, so the row at position 0 is titled 订单1 and position 2 is
        // titled 订单3.
        holder.mOrderNameTv.setText(String.format("订单%s", position + 1));

        // 货源城市市场
        if (!TextUtils.isEmpty(order.cityMarketSource)) {
            // An empty or null market hides the label with GONE, so a recycled row neither keeps
            // the previous order's text nor reserves its space.
            holder.mSupplySiteTv.setVisibility(View.VISIBLE);
            holder.mSupplySiteTv.setText(order.cityMarketSource);
        } else {
            holder.mSupplySiteTv.setVisibility(View.GONE);
        }

        // skuList
        if (holder.skuAdapter != null) {
            // Skipped when the SKU adapter was never created because the fragment was gone when
            // the holder was built. Otherwise the holder's skuList is cleared and refilled in
            // place, since the nested adapter renders that same list object.
            holder.skuAdapter.setSplitOrderIndex(position);
            holder.skuAdapter.setMvTips(enabled, sourceName, sourceExtra);
            holder.skuList.clear();
            holder.skuList.addAll(order.skuList);
            holder.skuAdapter.notifyDataSetChanged();
        }

        //交货服务
        bindDeliveryService(holder,order.orderCheckDeliveryTimeEntity,order.orderCheckExpressEntity);

        // 物流选择
        bindExpress(holder, order.orderCheckExpressEntity, order.orderCheckExpressFee);

        //揽货服务
        bindPickupService(holder,order);

        //质检服务
        bindQcService(holder,order);

        //包装服务
        bindPackingService(holder,order);

        //增值服务
        bindValueAddService(holder,order);

        // Each clickable view gets the current position as its tag. The click handlers and the QC
        // selection callback parse this tag to find the order, so it is rewritten on every full
        // bind, including for recycled holders.
        holder.mDeliveryServiceLayout.setTag(position);
        holder.mDeliveryLayout.setTag(position);
        holder.llPickupService.setTag(position);
        holder.llQCService.setTag(position);
        holder.rvQcService.setTag(position);
        holder.llPackingService.setTag(position);
        holder.llValueAddService.setTag(position);

    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind was requested, so it falls through to the
        // two-argument version.
        if(payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }else{
            SplitOrderEntity.Order order = orders.get(position);
            // Each payload is matched by its toString against the two constants. Several payloads
            // in one update each run, and unknown ones do nothing. Sections no payload names keep
            // what the last full bind drew.
            for (Object obj : payloads) {
                switch (obj.toString()) {
                    // A change of express also redraws the delivery service, because the wording
                    // of its expected date depends on express.expressType.
                    case EXPRESS_PAYLOAD:
                        bindExpress(holder, order.orderCheckExpressEntity, order.orderCheckExpressFee);
                        bindDeliveryService(holder,order.orderCheckDeliveryTimeEntity,order.orderCheckExpressEntity);
                        break;
                    case DELIVERY_SERVICE_PAYLOAD:
                        bindDeliveryService(holder,order.orderCheckDeliveryTimeEntity,order.orderCheckExpressEntity);
                        break;
                }
            }
        }
    }

    // 获取第一单
    private int getFirstOrderAmount() {
        // Returns the first order's orderAmount, or 0 when orders is null or empty.
        return EmptyCheckUtils.isListNotEmpty(orders) ? orders.get(0).orderAmount : 0;
    }

    /**
     * 交货服务，是否免费延迟
     */
    private void bindDeliveryService(Holder holder, DeliveryTimeServiceEntity.DeliveryTimeEntity entity, ExpressOfShopCartEntity.Express express) {
            // Every branch writes all three texts and blanks the ones it doesn't use, so a
            // recycled row shows no leftovers. A null entity blanks all three.
            if (entity != null) {
                    // delayDays == 0 shows the whole-order text alone. Any other value, negative
                    // included, shows the first-order text plus an expected date.
                    if (entity.delayDays == 0) {
                        holder.mTvDeliveryServiceAll.setText(R.string.str_order_delay_all);
                        holder.mTvDeliveryServiceFirst.setText("");
                        holder.mTvDeliveryServiceFirstTime.setText("");
                    } else {
                        holder.mTvDeliveryServiceAll.setText("");
                        holder.mTvDeliveryServiceFirst.setText(R.string.str_order_delay_first);
                        // expressType 2 picks the str_order_expected_get_goods wording. Any other
                        // type, or no express at all, picks str_order_expected_set_goods. Both are
                        // filled with deliveryTime formatted by DateUtils.formatDateChinese.
                        if (express == null || express.expressType != 2){
                            holder.mTvDeliveryServiceFirstTime.setText(String.format(context.getString(R.string.str_order_expected_set_goods), DateUtils.formatDateChinese(entity.deliveryTime, true)));
                        }else {
                            holder.mTvDeliveryServiceFirstTime.setText(String.format(context.getString(R.string.str_order_expected_get_goods), DateUtils.formatDateChinese(entity.deliveryTime, true)));
                        }
                    }
            }else{
                holder.mTvDeliveryServiceAll.setText("");
                holder.mTvDeliveryServiceFirst.setText("");
                holder.mTvDeliveryServiceFirstTime.setText("");
            }
    }

    /**
     * 绑定揽货服务
     */
    private void bindPickupService(Holder holder, SplitOrderEntity.Order order){
        // Shown only when more than one purchase option exists. With zero or exactly one option,
        // the whole pickup section is hidden.
        if(order.purchaseService != null && order.purchaseService.purchaseList != null && order.purchaseService.purchaseList.size() > 1){
            holder.llPickupService.setVisibility(View.VISIBLE);
            if(order._selectedPurchaseService != null){
                // The total is the per-piece feePrice times orderAmount: "0.5" with 12 pieces
                // gives 6.0, shown through priceFormat with two decimals. A total of exactly 0
                // shows 免费 instead. A feePrice that doesn't parse as a float makes parseFloat
                // throw NumberFormatException.
                float price = Float.parseFloat(order._selectedPurchaseService.feePrice) * order.orderAmount;
                if(price == 0){
                    holder.tvPickupServicePrice.setText("免费");
                }else{
                    holder.tvPickupServicePrice.setText(String.format(priceFormat, NumberFormatUtils.formatTwoDecimalsFloat(price)));
                }
                holder.tvPickupService.setText(String.format("%s：", order._selectedPurchaseService.feeName));
            }
        }else{
            holder.llPickupService.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定质检服务
     */
    private void bindQcService(Holder holder, SplitOrderEntity.Order order){
        // Unlike pickup, QC is shown as soon as at least one option exists.
        if(order.checkQualityService != null && EmptyCheckUtils.isListNotEmpty(order.checkQualityService.checkQualityList)){
            holder.llQCService.setVisibility(View.VISIBLE);
            if(order.orderCheckQualityEntity != null){
                // Same per-piece pricing as pickup: feePrice times orderAmount, with a total of 0
                // shown as 免费.
                float price = Float.parseFloat(order.orderCheckQualityEntity.feePrice) * order.orderAmount;
                if(price == 0){
                    holder.tvQcServicePrice.setText("免费");
                }else{
                    holder.tvQcServicePrice.setText(String.format(priceFormat, NumberFormatUtils.formatTwoDecimalsFloat(price)));
                }

                holder.tvQcService.setText(String.format("%s：", order.orderCheckQualityEntity.feeName));
            }
            
            // With a single option there is nothing to choose, so the arrow and the chooser are
            // both hidden. The row's click handler also ignores taps in this case.
            if(order.checkQualityService.checkQualityList.size() == 1){
                holder.ivQcServiceArrow.setVisibility(View.GONE);
                holder.rvQcService.setVisibility(View.GONE);
            }else{
                holder.ivQcServiceArrow.setVisibility(View.VISIBLE);

                // 展开时箭头旋转
                holder.ivQcServiceArrow.setRotation(
                        order._showQCServiceChoose ? 270 : 0
                );
                // The chooser is refilled from the order on each bind while the order's expanded
                // flag is set. This happens only when the fragment is alive, since the
                // high-quality switch is read from fragment.sameStyleEnabled.
                if(order._showQCServiceChoose){
                    holder.rvQcService.setVisibility(View.VISIBLE);
                    SubmitOrderVVICExpressFragment fragment = fragmentRef.get();
                    if(fragment != null){
                        // qcList is the same list object that qcAdapter renders, so it is cleared
                        // and refilled in place rather than replaced.
                        holder.qcList.clear();
                        holder.qcList.addAll(order.checkQualityService.checkQualityList);
                        holder.qcAdapter.setQuantity(order.orderAmount);
                        holder.qcAdapter.setTipMessage(order.checkQualityService.sameStyleOrderCheckQualityPricePrompt);
                        holder.qcAdapter.setHighQualityEnabled(fragment.sameStyleEnabled);
                        holder.qcAdapter.notifyDataSetChanged();
                    }
                }else{
                    holder.rvQcService.setVisibility(View.GONE);
                }
            }
        }else{
            // Hiding the chooser as well as the row keeps a chooser that was expanded in a
            // recycled row from staying visible.
            holder.llQCService.setVisibility(View.GONE);
            holder.rvQcService.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定包装服务
     */
    private void bindPackingService(Holder holder, SplitOrderEntity.Order order){
        // Shown when at least one packing option exists.
        if(order.advancePackingService != null && EmptyCheckUtils.isListNotEmpty(order.advancePackingService.advancePackingList)){
            holder.llPackingService.setVisibility(View.VISIBLE);
            if(order.orderCheckPackingEntity != null){
                // Unlike pickup and QC, the packing price is taken as given and not multiplied by
                // orderAmount. A value of 0 shows 免费.
                float price = Float.parseFloat(order.orderCheckPackingEntity.price);
                if(price == 0){
                    holder.tvPackingServicePrice.setText("免费");
                }else{
                    holder.tvPackingServicePrice.setText(String.format(priceFormat, NumberFormatUtils.formatTwoDecimalsFloat(price)));
                }

                holder.tvPackingService.setText(String.format("%s：", order.orderCheckPackingEntity.productName));
            }
            // The arrow appears only with more than one option. This matches the click handler,
            // which forwards taps only in that case.
            if(order.advancePackingService.advancePackingList.size() > 1){
                holder.ivPackingServiceArrow.setVisibility(View.VISIBLE);
            }else{
                holder.ivPackingServiceArrow.setVisibility(View.GONE);
            }
        }else{
            holder.llPackingService.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定增值服务
     */
    private void bindValueAddService(Holder holder, SplitOrderEntity.Order order){
        if(order.valueAddedService != null && EmptyCheckUtils.isListNotEmpty(order.valueAddedService.valueAddedServiceList)){
            holder.llValueAddService.setVisibility(View.VISIBLE);
            // When value-added services are chosen, the precomputed _selectedValueAddedServiceFee
            // is shown and the tips are hidden. With none chosen, the price is hidden and the tips
            // are shown. Both views are set in each branch.
            if(EmptyCheckUtils.isListNotEmpty(order.orderCheckValueAddedServiceList)){
                holder.tvValueAddServicePrice.setVisibility(View.VISIBLE);
                holder.tvValueAddServiceTips.setVisibility(View.GONE);

                holder.tvValueAddServicePrice.setText(String.format(priceFormat, NumberFormatUtils.formatTwoDecimalsFloat(order._selectedValueAddedServiceFee)));
            }else{
                holder.tvValueAddServicePrice.setVisibility(View.GONE);
                holder.tvValueAddServiceTips.setVisibility(View.VISIBLE);
            }
        }else{
            holder.llValueAddService.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定物流选择
     */
    private void bindExpress(Holder holder, ExpressOfShopCartEntity.Express express, float expressFee) {
        // A null express blanks both texts. Otherwise the fee comes from the expressFee argument,
        // not from the express object.
        if (express != null){
            holder.mDeliveryTv.setText(express.expressFullName);
            holder.mExpressTv.setText(String.format(priceFormat, NumberFormatUtils.formatTwoDecimalsFloat(expressFee)));
        }else {
            holder.mDeliveryTv.setText("");
            holder.mExpressTv.setText("");
        }
    }

    /**
     * All listeners are optional. Each handler checks its own listener for null before calling it,
     * and the QC toggle uses no listener.
     */
    private OnDeliveryClickListener deliveryListener;
    private OnDeliveryServiceClickListener deliveryServiceListener;
    private OnPickupServiceClickListener pickupServiceListener;
    private OnQcServiceSelectListener qcSelectListener;
    private OnPackingServiceClickListener packingServiceListener;
    private OnValueAddServiceClickListener valueAddServiceListener;
    /**
     * Weak so the adapter does not keep the fragment alive. Any get() may return null.
     */
    private WeakReference<SubmitOrderVVICExpressFragment> fragmentRef;

    /**
     * Each callback receives the position read from the clicked view's tag.
     */
    public interface OnDeliveryClickListener {
        void onDeliveryClick(int position);
    }

    public interface OnDeliveryServiceClickListener {
        void onDeliveryServiceClick(int position);
    }

    public interface OnPackingServiceClickListener{
        void onPackingServiceClick(int position);
    }

    public interface OnPickupServiceClickListener{
        void onPickupServiceClick(int position);
    }

    /**
     * Called after the chosen QC option has been stored in order.orderCheckQualityEntity and the
     * outer adapter has been notified.
     */
    public interface OnQcServiceSelectListener{
        void onSelected(int position);
    }

    public interface OnValueAddServiceClickListener{
        void onValueAddServiceClick(int position);
    }

    public void setPackingServiceListener(OnPackingServiceClickListener listener){
        this.packingServiceListener = listener;
    }

    /**
     * Non-static inner class. Its handlers read the adapter's listeners, orders and outerAdapter
     * directly, so each holder is tied to the adapter that created it.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_name)
        TextView mOrderNameTv;
        @Bind(R.id.tv_supply_site)
        TextView mSupplySiteTv;
        @Bind(R.id.rl_delivery_service)
        RelativeLayout mDeliveryServiceLayout;
        @Bind(R.id.cl_delivery)
        ConstraintLayout mDeliveryLayout;
        @Bind(R.id.tv_delivery_service_all)
        TextView mTvDeliveryServiceAll;
        @Bind(R.id.tv_delivery_service_first)
        TextView mTvDeliveryServiceFirst;
        @Bind(R.id.tv_delivery_service_first_time)
        TextView mTvDeliveryServiceFirstTime;
        @Bind(R.id.tv_delivery)
        TextView mDeliveryTv;
        @Bind(R.id.tv_express)
        TextView mExpressTv;
        @Bind(R.id.rv_order_sku)
        MeasureRecyclerView mOrderSkuRv;
        @Bind(R.id.ll_pickup_service)
        View llPickupService;
        @Bind(R.id.tv_pickup_service)
        TextView tvPickupService;
        @Bind(R.id.tv_pickup_service_price)
        TextView tvPickupServicePrice;
        @Bind(R.id.ll_qc_service)
        View llQCService;
        @Bind(R.id.tv_qc_service)
        TextView tvQcService;
        @Bind(R.id.tv_qc_service_price)
        TextView tvQcServicePrice;
        @Bind(R.id.iv_qc_service_arrow)
        ImageView ivQcServiceArrow;
        @Bind(R.id.rv_qc_service)
        MeasureRecyclerView rvQcService;
        @Bind(R.id.ll_packing_service)
        View llPackingService;
        @Bind(R.id.tv_packing_service)
        TextView tvPackingService;
        @Bind(R.id.tv_packing_service_price)
        TextView tvPackingServicePrice;
        @Bind(R.id.iv_packing_service_arrow)
        ImageView ivPackingServiceArrow;
        @Bind(R.id.ll_value_add_service)
        View llValueAddService;
        @Bind(R.id.tv_value_add_service_price)
        TextView tvValueAddServicePrice;
        @Bind(R.id.tv_value_add_service_tips)
        TextView tvValueAddServiceTips;

        /**
         * Owned by the holder and handed to the nested adapters, which render these same list
         * objects. Binds refill them in place.
         */
        List<OrderSkuEntity> skuList;
        SplitOrderSkuAdapter skuAdapter;

        List<SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity> qcList;
        CheckQualityAdapter2 qcAdapter;

        public Holder(View itemView) {
            super(itemView);
            // Both lists are created before the nested adapters are built on top of them.
            this.skuList = new ArrayList<>();
            this.qcList = new ArrayList<>();
            // Fills every @Bind field. It must run before the listeners below are attached to
            // those views.
            ButterKnife.bind(this, itemView);
            mDeliveryServiceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (deliveryServiceListener != null) {
                        // The tag was stored as an Integer during bind; parsing its toString gives
                        // the position back.
                        int position = Integer.parseInt(v.getTag().toString());
                        deliveryServiceListener.onDeliveryServiceClick(position);
                    }
                    // Analytics click tracking runs at the end of every tap, whether or not a
                    // listener was set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            mDeliveryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (deliveryListener != null) {
                        int position = Integer.parseInt(v.getTag().toString());
                        deliveryListener.onDeliveryClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            llPickupService.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if(pickupServiceListener != null){
                        int position = Integer.parseInt(v.getTag().toString());
                        pickupServiceListener.onPickupServiceClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            llQCService.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Finds the order by tag and flips _showQCServiceChoose only when there is
                    // more than one option. The following bind then rotates the arrow and shows or
                    // hides the chooser.
                    int position = Integer.parseInt(v.getTag().toString());
                    SplitOrderEntity.Order order = orders.get(position);
                    if(order.checkQualityService != null && order.checkQualityService.checkQualityList.size() > 1){
                        // 显示或隐藏所有质检服务选项
                        order._showQCServiceChoose = !order._showQCServiceChoose;
                        if(outerAdapter != null){
                            outerAdapter.notifyDataSetChanged();
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The nested adapters need the fragment, so they are only created if it is alive right
            // now. Otherwise skuAdapter and qcAdapter stay null for the life of this holder.
            SubmitOrderVVICExpressFragment fragment = fragmentRef.get();
            if (fragment != null) {
                skuAdapter = new SplitOrderSkuAdapter(context, skuList, fragmentRef.get());
                mOrderSkuRv.setLayoutManager(new LinearLayoutManager(context));
                mOrderSkuRv.setAdapter(skuAdapter);

                qcAdapter = new CheckQualityAdapter2(context, qcList, fragment.orderHelper);
                rvQcService.setLayoutManager(new LinearLayoutManager(context));
                rvQcService.setAdapter(qcAdapter);
                qcAdapter.setServerSelectListener(new CheckQualityAdapter2.ServerSelectListener() {
                    @Override
                    public void onSelect() {
                        // The chooser's tag holds the row position, unboxed from the Integer set
                        // during bind.
                        int position = (int) rvQcService.getTag();
                        SplitOrderEntity.Order order = orders.get(position);
                        // Stores the first entry marked isCheck into the order. If none is
                        // checked, the order keeps its previous choice. The outer list is then
                        // redrawn, and the listener is told last.
                        for(SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity _qc : qcList){
                            if(_qc.isCheck){
                                order.orderCheckQualityEntity = _qc;
                                break;
                            }
                        }
                        if(outerAdapter != null){
                            outerAdapter.notifyDataSetChanged();
                        }
                        if(qcSelectListener != null){
                            qcSelectListener.onSelected(position);
                        }
                    }
                });
            }

            llPackingService.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    SplitOrderEntity.Order order = orders.get(position);
                    // Forwards only when a listener is set and the order has more than one packing
                    // option, the same condition that shows the arrow.
                    if(packingServiceListener != null && order != null){
                        if(order.advancePackingService != null && order.advancePackingService.advancePackingList != null){
                            if(order.advancePackingService.advancePackingList.size() > 1){
                                packingServiceListener.onPackingServiceClick(position);
                            }
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            llValueAddService.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    // Unlike the packing handler, this one forwards every tap, whatever the number
                    // of options.
                    if(valueAddServiceListener != null){
                        valueAddServiceListener.onValueAddServiceClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Changes only the flag. It reaches the SKU rows on their next full bind.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /////////////////////////////
    /// 获取数据
    ///////////////////////////
    static HeaderFooterAdapter getOuterAdapter(SplitOrderAdapter adapter){
        // These static accessors return the given adapter's private fields as they are, without
        // copying.
        return adapter.outerAdapter;
    }
    static Context getContext(SplitOrderAdapter adapter){
        return adapter.context;
    }
    static List<SplitOrderEntity.Order> getOrders(SplitOrderAdapter adapter){
        return adapter.orders;
    }

    static OnDeliveryClickListener getDeliveryListener(SplitOrderAdapter adapter){
        return adapter.deliveryListener;
    }
    static OnDeliveryServiceClickListener getDeliveryServiceListener(SplitOrderAdapter adapter){
        return adapter.deliveryServiceListener;
    }

    static WeakReference<SubmitOrderVVICExpressFragment> getFragmentRef(SplitOrderAdapter adapter){
        // Returns the reference itself, so callers must still check get() for null.
        return adapter.fragmentRef;
    }

    static OnPackingServiceClickListener getPackingServiceListener(SplitOrderAdapter adapter){
        return adapter.packingServiceListener;
    }

    static OnPickupServiceClickListener getPickupServiceListener(SplitOrderAdapter adapter){
        return adapter.pickupServiceListener;
    }

    static OnQcServiceSelectListener getQcSelectListener(SplitOrderAdapter adapter){
        return adapter.qcSelectListener;
    }

    static OnValueAddServiceClickListener getValueAddServiceListener(SplitOrderAdapter adapter){
        return adapter.valueAddServiceListener;
    }
}
