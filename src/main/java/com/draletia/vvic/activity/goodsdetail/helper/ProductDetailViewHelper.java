/*
 * Fills the "other info" part of a product detail page from a ProductDetailEntity: colour and size
 * counts, coupons, shop and shipping, service groups with the refund statement, and item
 * attributes. setProduct stores the entity and UI context and calls bindDetail, which runs the
 * five bind steps in order. Each step shows or hides its row and attaches a click handler that
 * opens a bottom dialog. Each dialog kind has one field holding its current instance. A new one is
 * built unless the stored one is showing, and the dismiss helpers null the field after closing.
 * Formatted text comes from uiContext; adapters, dialogs and page jumps use context.
 */
package com.draletia.vvic.activity.goodsdetail.helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.udesk.widget.UdeskRecycleView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.module.base.entity.JumpModel;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ProductDetailCouponAdapter;
import com.draletia.vvic.adapter.ProductDetailNewServiceAdapter;
import com.draletia.vvic.adapter.ProductParamsAdapter;
import com.draletia.vvic.adapter.SendServiceAdapter;
import com.draletia.vvic.databinding.StandardDetailOtherInfoLayoutBinding;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.manager.PageJumpRouter;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailViewHelper {

    private final Context context;
    private final StandardDetailOtherInfoLayoutBinding binding;

    /**
     * Replaced on every setProduct; used for string resources and given to the binding.
     */
    private Context uiContext;
    /**
     * Read both at bind time and later inside click handlers, so a click always works on the
     * latest product passed to setProduct.
     */
    private ProductDetailEntity product;

    private Dialog couponDialog;
    /**
     * Rebuilt by bindCoupons for each product; showCouponDialog attaches it to the dialog's list.
     */
    private ProductDetailCouponAdapter couponAdapter;
    private Dialog paramsDialog;
    private Dialog serviceDialog;
    private Dialog sendServiceDialog;

    public ProductDetailViewHelper(Context context, Context uiContext, StandardDetailOtherInfoLayoutBinding binding) {
        this.context = context;
        this.uiContext = uiContext;
        this.binding = binding;
        this.binding.setContext(uiContext);
    }

    /**
     * Without a product nothing is rebound, and views keep what the previous product put there.
     * The bind steps below assume product is non-null.
     */
    private void bindDetail() {
        if (product == null) {
            return;
        }
        bindColorSize();
        bindCoupons();
        bindShopInfo();
        bindServices();
        bindItemAttrs();
    }

    /**
     * 绑定颜色尺码
     */
    private void bindColorSize() {
        // Counts fall back to 0 when item or specDesc is missing, so the label still renders, e.g.
        // with 0 and 0 in the format.
        int selectColorNum = 0;
        int selectSkuNum = 0;
        if (product.item != null && product.item.specDesc != null) {
            selectColorNum = product.item.specDesc.colors;
            selectSkuNum = product.item.specDesc.sizes;
        }
        binding.detailTextView1.setText(String.format(uiContext.getString(R.string.format_sl_choose_color_size), selectColorNum, selectSkuNum));
    }

    /**
     * 显示优惠券
     */
    private void bindCoupons() {
        // Null or empty coupons hide the row, so the adapter and click handler below are only
        // created when there is something to show.
        if (EmptyCheckUtils.isCollectionEmpty(product.coupons)) {
            binding.infoRow3.setVisibility(View.GONE);
        } else {
            binding.infoRow3.setVisibility(View.VISIBLE);
            // A single coupon shows its amount and name joined by the literal format. With two or
            // more, the count goes into a resource format, e.g. 3 coupons gives that format filled
            // with 3.
            if (product.coupons.size() == 1) {
                binding.titleTextView.setText(String.format("%s元%s"
                        , product.coupons.get(0).amount, product.coupons.get(0).name));
            } else {
                String format = uiContext.getString(R.string.format_sl_coupon_count);
                binding.titleTextView.setText(String.format(format, product.coupons.size()));
            }
            // 设置优惠券列表数据
            couponAdapter = new ProductDetailCouponAdapter(context, product.coupons);
            binding.infoRow3.setOnClickListener(new View.OnClickListener() {

                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    showCouponDialog();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * 显示店铺与发货信息
     */
    private void bindShopInfo() {
        // Most of the shop block is driven by product.item flags as well as product.shop.
        if (product != null && product.shop != null) {
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.detailTextView7.setVisibility(View.VISIBLE);
            StringUtils.setMultiHighlightText(binding.detailTextView7
                    , product.item.shipInfoText
                    , product.item.shipInfoRender
                    , Color.parseColor("#6CC833")
                    , 1.0F
                    , true);
            // INVISIBLE rather than GONE keeps the icon's space in the layout when there are no
            // drop-shipping services.
            if (EmptyCheckUtils.isListNotEmpty(product.shop.df_service)) {
                binding.infoImage3.setVisibility(View.VISIBLE);
            } else {
                binding.infoImage3.setVisibility(View.INVISIBLE);
            }
            // Builds the market line: the city market name, then a separator when either flag is
            // set. For example, market name "A" with pangge_flag 1 gives "A   |   " followed by
            // the visible pangge label.
            StringBuilder sb = new StringBuilder();
            if (product.shop != null && !TextUtils.isEmpty(product.shop.cityMarketName)) {
                binding.valueTextView.setVisibility(View.VISIBLE);
                sb.append(product.shop.cityMarketName);
            }
            boolean isPangGe = product.item.pangge_flag == 1;
            boolean isDf = product.item.is_shop_df == 1;
            if (!(isPangGe || isDf)) {
                binding.detailTextView10.setVisibility(View.GONE);
                binding.detailTextView9.setVisibility(View.GONE);
                // With neither flag set, the row only shows if a market name was appended.
                binding.infoRow2.setVisibility(sb.length() > 0 ? View.VISIBLE : View.GONE);
            } else {
                binding.infoRow2.setVisibility(View.VISIBLE);
                sb.append("   |   ");
                binding.detailTextView10.setVisibility(isPangGe ? View.VISIBLE : View.GONE);
                binding.detailTextView9.setVisibility(isDf ? View.VISIBLE : View.GONE);
            }
            binding.valueTextView.setText(sb.toString());
            // Stock is shown only for pick items that carry a stock depth. Equal bounds use the
            // single-value format, e.g. 50 and 50 gives the "about" string with 50. Otherwise both
            // bounds fill the range format, e.g. 50 and 100.
            if (product.item.isPickItem == 1 && product.item.stockDepth != null) {
                binding.detailTextView6.setVisibility(View.VISIBLE);
                String stockStr = "";
                if (product.item.stockDepth.lower == product.item.stockDepth.upper) {
                    stockStr = String.format(uiContext.getString(R.string.format_sl_spu_stock_about)
                            , product.item.stockDepth.lower);
                } else {
                    stockStr = String.format(uiContext.getString(R.string.format_sl_spu_stock_range)
                            , product.item.stockDepth.lower
                            , product.item.stockDepth.upper);
                }
                binding.detailTextView6.setText(stockStr);
            } else {
                binding.detailTextView6.setVisibility(View.GONE);
            }
            // The handler reads df_service when clicked, and showSendServiceDialog does nothing if
            // that list is empty.
            binding.footerLayout.setOnClickListener(this::onDropShippingClick);
        } else {
            binding.footerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Joins each service's highlighted name with " · ". Each name's args are highlighted in one
     * fixed colour. An empty list gives an empty builder.
     */
    private SpannableStringBuilder buildServiceText(List<ProductDetailEntity.ServiceListBean> serviceList) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (int i = 0; i < serviceList.size(); i++) {
            ProductDetailEntity.ServiceListBean serviceListBean = serviceList.get(i);
            if (i > 0) {
                sb.append(" · ");
            }
            int color = Color.parseColor("#F41A51");
            sb.append(StringUtils.buildMultiHighlightSpannable(
                    serviceListBean.serviceName, serviceListBean.args, color, 0, 0f, true));
        }
        return sb;
    }

    private void bindServices() {
        // Group 0 fills contentLayout and group 1 fills infoRow4; later groups are ignored. If
        // group 0 is null or empty, contentLayout still shows, with empty text.
        if (EmptyCheckUtils.isListNotEmpty(product.groupedServices)) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            List<ProductDetailEntity.ServiceListBean> serviceList1 = new ArrayList<>();
            List<ProductDetailEntity.ServiceListBean> serviceList2 = new ArrayList<>();
            if (EmptyCheckUtils.isListNotEmpty(product.groupedServices.get(0))) {
                serviceList1.addAll(product.groupedServices.get(0));
            }
            if (product.groupedServices.size() > 1 && EmptyCheckUtils.isListNotEmpty(product.groupedServices.get(1))) {
                serviceList2.addAll(product.groupedServices.get(1));
            }
            SpannableStringBuilder sb1 = buildServiceText(serviceList1);
            binding.detailTextView3.setText(sb1);
            // The lambdas capture these local copies, so later changes to product do not alter
            // what an already bound row opens.
            binding.contentLayout.setOnClickListener(v -> onAfterSalesClick(serviceList1, v));
            if (EmptyCheckUtils.isListNotEmpty(serviceList2)) {
                SpannableStringBuilder sb2 = buildServiceText(serviceList2);
                binding.infoRow4.setVisibility(View.VISIBLE);
                binding.discountTextView.setText(sb2);
                binding.infoRow4.setOnClickListener(v -> onWarrantyClick(serviceList2, v));
            } else {
                binding.infoRow4.setVisibility(View.GONE);
            }

            // 退货说明的处理
            if (product.shopRefundStatement == null) {
                binding.bodyLayout.setVisibility(View.VISIBLE);
                binding.detailTextView4.setText(R.string.str_product_detail_remind_set_refund_rule);
                binding.infoImage6.setVisibility(View.VISIBLE);
                binding.priceTextView.setVisibility(product.isShopOwner == 1 ? View.VISIBLE : View.GONE);
                binding.priceTextView.setOnClickListener(this::onRefundRuleClick);
            } else {
                if (!product.shopRefundStatement.statementEmpty) {
                    binding.detailTextView4.setText(product.shopRefundStatement.statement);
                    binding.bodyLayout.setVisibility(View.VISIBLE);
                    binding.infoImage6.setVisibility(View.GONE);
                    binding.priceTextView.setVisibility(View.GONE);
                } else {
                    binding.bodyLayout.setVisibility(View.GONE);
                }
            }
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void onRefundRuleClick(View view) {
        JumpModel jumpModel = new JumpModel();
        // Route key understood by PageJumpRouter; the jump uses the non-UI context.
        jumpModel.page = "vvic_flutter@vvic_shop_refund_rule";
        PageJumpRouter.jump(context, jumpModel);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAfterSalesClick(List<ProductDetailEntity.ServiceListBean> serviceList1, View view) {
        // The title literal is passed straight to the dialog and shown as its header.
        showNewServiceDialog("售后说明", serviceList1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onWarrantyClick(List<ProductDetailEntity.ServiceListBean> serviceList2, View v) {
        showNewServiceDialog("保障说明", serviceList2);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void bindItemAttrs() {
        // Attribute names are joined with " · " for the one-line summary. The full list is shown
        // in the params dialog on tap.
        if (product.item != null && EmptyCheckUtils.isListNotEmpty(product.item.item_attrs)) {
            binding.headerLayout.setVisibility(View.VISIBLE);
            StringBuilder attrsText = new StringBuilder();
            for (ProductDetailEntity.Params params : product.item.item_attrs) {
                if (attrsText.length() > 0) {
                    attrsText.append(" · ");
                }
                attrsText.append(params.name);
            }
            binding.headerLayout.setOnClickListener(new View.OnClickListener() {

                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Reads product at click time rather than capturing the list at bind time.
                    showParamsDialog(product.item.item_attrs);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            binding.stockTextView.setText(attrsText);
        } else {
            binding.headerLayout.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void onDropShippingClick(View v) {
        showSendServiceDialog(product.shop.df_service);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 显示优惠券弹框
     */
    private void showCouponDialog() {
        // A dialog that was closed without the complete button is still referenced but not
        // showing, so it is replaced. A dialog that is still showing is reused, and its button and
        // list are re-bound.
        if (couponDialog == null || !couponDialog.isShowing()) {
            couponDialog = new BottomDialogBuilder().createBottomDialogWithHeight(
                    context,
                    R.layout.product_detail_coupon_dialog_layout,
                    DensityUtils.dpToPx(context, 473.0F), true, true);
        }
        // The listener is set on every call, so a reused dialog always closes through this
        // handler, which also drops the reference.
        couponDialog.findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (couponDialog != null && couponDialog.isShowing()) {
                    couponDialog.dismiss();
                    couponDialog = null;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        RecyclerView recyclerView = couponDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // couponAdapter is non-null here because this method is only reachable from the coupon
        // row, whose listener is attached after the adapter is created.
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.notifyDataSetChanged();
    }

    /**
     * 显示参数弹框
     */
    private void showParamsDialog(List<ProductDetailEntity.Params> paramList) {
        // Same reuse rule as the coupon dialog: a new dialog is built unless the current one is
        // showing.
        if (paramsDialog == null || !paramsDialog.isShowing()) {
            paramsDialog = new BottomDialogBuilder().createBottomDialogWithHeight(
                    context,
                    R.layout.detail_params_dialog_layout,
                    DensityUtils.dpToPx(context, 420.0F), true, true);
        }

        ((TextView) paramsDialog.findViewById(R.id.tv1)).setText(uiContext.getString(R.string.str_sl_product_parameter));

        ListView listView = paramsDialog.findViewById(R.id.lv_params);
        listView.setDividerHeight(0);

        // A fresh adapter per call, so reopening always reflects the list passed in.
        ProductParamsAdapter paramsAdapter = new ProductParamsAdapter(context, paramList);
        listView.setAdapter(paramsAdapter);

        paramsDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismissParamsDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @SensorsDataInstrumented
    private void onSendServiceDone(View view) {
        dismissSendServiceDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onNewServiceDone(View v) {
        dismissNewServiceDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * These dismiss helpers act only on a showing dialog. Clearing the field makes the next show
     * build a new one.
     */
    private void dismissSendServiceDialog() {
        if (sendServiceDialog != null && sendServiceDialog.isShowing()) {
            sendServiceDialog.dismiss();
            sendServiceDialog = null;
        }
    }

    private void dismissNewServiceDialog() {
        if (serviceDialog != null && serviceDialog.isShowing()) {
            serviceDialog.dismiss();
            serviceDialog = null;
        }
    }

    /**
     * Fields are set before bindDetail because every bind step reads product and uiContext.
     */
    public void setProduct(Context uiContext, ProductDetailEntity product) {
        this.product = product;
        this.uiContext = uiContext;
        this.binding.setContext(uiContext);
        bindDetail();
    }

    /**
     * 关闭参数弹框
     */
    private void dismissParamsDialog() {
        if (paramsDialog != null && paramsDialog.isShowing()) {
            paramsDialog.dismiss();
            paramsDialog = null;
        }
    }

    /**
     * Null or empty input returns before any dialog is created.
     */
    private void showSendServiceDialog(List<ProductDetailEntity.DFServiceBean> dfServices) {
        if (EmptyCheckUtils.isCollectionEmpty(dfServices)) {
            return;
        }
        if (sendServiceDialog == null || !sendServiceDialog.isShowing()) {
            sendServiceDialog = new BottomDialogBuilder().createBottomDialog(context
                    , R.layout.product_detail_send_service_dialog_layout, true, true);
        }
        ((TextView) sendServiceDialog.findViewById(R.id.tv_title)).setText(uiContext.getString(R.string.str_sl_drop_shipping));
        UdeskRecycleView serviceListView = sendServiceDialog.findViewById(R.id.rv_send_service);
        serviceListView.setLayoutManager(new LinearLayoutManager(context));
        // Only entries with a non-empty help_url are listed. If none have one, the dialog still
        // opens with an empty list.
        List<ProductDetailEntity.DFServiceBean> filtered = new ArrayList<>();
        for (ProductDetailEntity.DFServiceBean dfServiceBean : dfServices) {
            if (!TextUtils.isEmpty(dfServiceBean.help_url)) {
                filtered.add(dfServiceBean);
            }
        }
        SendServiceAdapter adapter = new SendServiceAdapter(context, filtered);
        serviceListView.setAdapter(adapter);
        ((TextView) sendServiceDialog.findViewById(R.id.tv_complete)).setOnClickListener(this::onSendServiceDone);
    }

    private void showNewServiceDialog(String title, List<ProductDetailEntity.ServiceListBean> serviceListBeanList) {
        // Title, button and list are set only when a new dialog is built. A call while one is
        // showing leaves its title and services unchanged.
        if (serviceDialog == null || !serviceDialog.isShowing()) {
            serviceDialog = new BottomDialogBuilder().createTransparentBottomDialog(context
                    , R.layout.product_detail_new_service_dialog_layout
                    , -2, true, true);
            ((TextView) serviceDialog.findViewById(R.id.tv_title)).setText(title);
            ((TextView) serviceDialog.findViewById(R.id.tv_complete)).setOnClickListener(this::onNewServiceDone);
            RecyclerView serviceTitleListView = serviceDialog.findViewById(R.id.rv_service_desc);
            ProductDetailNewServiceAdapter adapter = new ProductDetailNewServiceAdapter(context, serviceListBeanList);
            serviceTitleListView.setLayoutManager(new LinearLayoutManager(context));
            serviceTitleListView.setAdapter(adapter);
        }
    }
}
