/*
 * Fills the product detail size section with a colour and size summary and a shop row, and opens a
 * bottom dialog listing drop-shipping services when the row is tapped. update stores the product
 * and binds both parts. A null product leaves the views unchanged, and a missing shop hides the
 * row. The dialog is kept in a field: it is reused while it is showing, created anew otherwise,
 * and given a fresh adapter on each tap.
 */
package com.draletia.vvic.globalSite.helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.udesk.widget.UdeskRecycleView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SendServiceAdapter;
import com.draletia.vvic.databinding.GlobalIncludeDetailSizeBinding;
import com.draletia.vvic.entity.ProductDetailEntity;

import java.util.List;

/**
 * 全球站商品详情规格页 - 服务信息样式
 */
public class ProductServiceInfoHelper {

    private final Context context;
    private final GlobalIncludeDetailSizeBinding binding;
    /**
     * Set by update; the bind methods and the click handler read it, so they depend on update
     * having run.
     */
    private ProductDetailEntity product;
    /**
     * Kept so an open dialog can be reused and closed from its complete button; set back to null
     * after dismissal.
     */
    private Dialog serviceDialog;

    public ProductServiceInfoHelper(Context context, GlobalIncludeDetailSizeBinding binding) {
        this.context = context;
        this.binding = binding;
    }

    /**
     * 构建服务标签文本
     */
    private SpannableStringBuilder buildServiceText(List<ProductDetailEntity.ServiceListBean> list) {
        // Joins service names with " · ", e.g. two services give "A · B", and highlights each
        // name's args in a fixed red.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (int i = 0; i < list.size(); i++) {
            ProductDetailEntity.ServiceListBean serviceInfo = list.get(i);
            if (i > 0) {
                sb.append(" · ");
            }
            CharSequence span = StringUtils.buildMultiHighlightSpannable(serviceInfo.serviceName,
                    serviceInfo.args, Color.parseColor("#F41A51"), 0, 0.0F, true);
            sb.append(span);
        }
        return sb;
    }

    // 关闭服务弹窗
    private void dismissServiceDialog() {
        // Sets the field to null only after dismissing a dialog that was showing.
        if (serviceDialog != null && serviceDialog.isShowing()) {
            serviceDialog.dismiss();
            serviceDialog = null;
        }
    }

    @SensorsDataInstrumented
    private void onServiceClick(View v) {
        // shop is non-null here because bindShopInfo attaches this handler only after its shop
        // check passes.
        showServiceDialog(product.shop.df_service);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 颜色、尺码
     */
    private void bindColorSizeText() {
        // Counts default to 0 when item or specDesc is missing, so the text is always set; e.g. 3
        // colours and 5 sizes are formatted into the choose-colour-size string as those two
        // numbers.
        int colorNumber = 0, sizeNumber = 0;
        if (product.item != null && product.item.specDesc != null) {
            ProductDetailEntity.SpecDescEntity data = product.item.specDesc;
            colorNumber = data.colors;
            sizeNumber = data.sizes;
        }
        String colorAndSizeText = String.format(context.getString(R.string.str_s_choose_color_size), colorNumber, sizeNumber);
        binding.sizeText2.setText(colorAndSizeText);
    }

    /**
     * 商家行
     */
    private void bindShopInfo() {
        // Without a product or shop the whole row is hidden and no click handler is attached here.
        if (product == null || product.shop == null) {
            binding.rootLayout.setVisibility(View.GONE);
            return;
        }
        binding.rootLayout.setVisibility(View.VISIBLE);

        binding.sizeText5.setVisibility(View.VISIBLE);
        // Shipping text is drawn with the parts named in shipInfoRender highlighted in green.
        StringUtils.setMultiHighlightText(binding.sizeText5, product.item.shipInfoText, product.item.shipInfoRender, Color.parseColor("#6CC833"), 1.f, true);

        if (EmptyCheckUtils.isListNotEmpty(product.shop.df_service)) {
            binding.imageLeft.setVisibility(View.INVISIBLE);
        } else {
            binding.imageLeft.setVisibility(View.INVISIBLE);
        }

        // 底层拼接文本
        StringBuilder bottomSb = new StringBuilder();
        if (product.shop != null && !TextUtils.isEmpty(product.shop.cityMarketName)) {
            bottomSb.append(product.shop.cityMarketName);
        }
        // Stock depth is added only for pick items. Equal bounds use the "about" string with one
        // number; unequal bounds use the range string, e.g. lower 10 and upper 50. The result
        // follows a " | " separator, which starts the text when there is no market name.
        if (product.item.isPickItem == 1 && product.item.stockDepth != null) {
            String stockText;
            if (product.item.stockDepth.lower == product.item.stockDepth.upper) {
                stockText = String.format(context.getString(R.string.str_s_f_spu_stock_about), product.item.stockDepth.lower);
            } else {
                stockText = String.format(context.getString(R.string.str_s_f_spu_stock_range), product.item.stockDepth.lower, product.item.stockDepth.upper);
            }
            bottomSb.append(" | ").append(stockText);
        }
        binding.sizeText4.setText(bottomSb.toString());

        binding.rootLayout.setEnabled(true);
        // Tapping the row opens the drop-shipping dialog.
        binding.rootLayout.setOnClickListener(this::onServiceClick);
    }

    /**
     * 显示代发服务弹窗
     */
    private void showServiceDialog(List<ProductDetailEntity.DFServiceBean> list) {

        // A null or empty service list opens nothing.
        if (EmptyCheckUtils.isCollectionEmpty(list)) {
            return;
        }

        // A new dialog is created unless one is already showing; its title, list and button are
        // filled again in both cases.
        if (serviceDialog == null || !serviceDialog.isShowing()) {

            serviceDialog = new BottomDialogBuilder().createBottomDialog(context, R.layout.product_detail_send_service_dialog_layout, true, true);

        }

        TextView tvTitle = serviceDialog.findViewById(R.id.tv_title);
        tvTitle.setText(context.getString(R.string.str_sl_drop_shipping));

        UdeskRecycleView rv = serviceDialog.findViewById(R.id.rv_send_service);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(layoutManager);

        // A new adapter is set on every call, so the list always reflects the list passed in.
        SendServiceAdapter adapter = new SendServiceAdapter(context, list);
        rv.setAdapter(adapter);

        //完成
        TextView tvComplete = serviceDialog.findViewById(R.id.tv_complete);
        tvComplete.setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {

                // 关闭列表
                dismissServiceDialog();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });

    }

    /**
     * 绑定全部
     */
    private void bindAll() {
        // With a null product nothing is rebound, so the views keep their previous content.
        if (product == null) {
            return;
        }
        bindColorSizeText();
        bindShopInfo();
    }

    /**
     * 更新数据
     *
     * @param product           详情数据
     * @param pidDefaultShowPic 未使用
     */
    public void update(ProductDetailEntity product, String pidDefaultShowPic) {
        this.product = product;
        bindAll();
    }
}
