/*
 * Renders each SKU of a split order on the order submission screen: its image, a same-style
 * substitute section, the price difference, a selection count, a tips marquee, and buttons for the
 * shop's return rule and out-of-stock handling. The host SubmitOrderVVICExpressFragment decides
 * whether the substitute section may appear and receives the result of the product-choice screen.
 * Each holder owns a SplitOrderSubstituteAdapter for its nested list, which onBindViewHolder feeds
 * with the current entity. setMvTips and setSplitOrderIndex store values that are read later, at
 * bind time, at holder creation and when the choice screen is launched, so they affect only what
 * happens after the call.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.module.base.dialog.MessageDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.sameStyleOrder.SSOProductChooseActivity;
import com.draletia.vvic.databinding.SplitOrderSkuBinding;
import com.draletia.vvic.dialog.ConfirmDialog;
import com.draletia.vvic.entity.ButtonEntity;
import com.draletia.vvic.entity.OrderSkuEntity;
import com.draletia.vvic.entity.ShopReturnRuleEntity;
import com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment;

import java.util.List;

public class SplitOrderSkuAdapter extends RecyclerView.Adapter<SplitOrderSkuAdapter.SplitOrderSkuViewHolder> {

    private Context context;
    public List<OrderSkuEntity> skuList;
    /**
     * The two spans and colors are built once in the constructor and reused on every bind; each
     * span is attached at most once per builder.
     */
    private ForegroundColorSpan redColorSpan;
    private ForegroundColorSpan darkColorSpan;
    private int redTextColor;
    private int darkTextColor;
    private String substituteText1;
    private String substituteText2;

    private String mvMultiTips;
    private String mvSingleTips;
    private boolean mvFlag;
    private SubmitOrderVVICExpressFragment hostFragment;

    // 当前商品，在列表中的位置
    private int splitOrderIndex;

    public SplitOrderSkuAdapter(Context context, List<OrderSkuEntity> skuList, SubmitOrderVVICExpressFragment fragment) {
        this.context = context;
        this.skuList = skuList;
        this.hostFragment = fragment;

        this.substituteText1 = context.getString(R.string.str_substitute_return_text1);
        this.substituteText2 = this.context.getString(R.string.str_substitute_return_text2);
        this.darkTextColor = this.context.getResources().getColor(R.color.lib_base_color_333333);
        this.redTextColor = this.context.getResources().getColor(R.color.lib_base_color_f41a51);
        this.darkColorSpan = new ForegroundColorSpan(darkTextColor);
        this.redColorSpan = new ForegroundColorSpan(redTextColor);
    }

    @Override
    public int getItemCount() {
        return skuList == null ? 0 : skuList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SplitOrderSkuViewHolder holder, int position) {
        // The position tag lets onChooseProductClick find its row without capturing a position in
        // its listener.
        holder.itemView.setTag(R.id.tag_position_key, position);
        OrderSkuEntity entity = skuList.get(position);

        holder.binding.setSku(entity);

        String url = DensityUtils.formatImageUrl(entity.index_img_url);
        // The same placeholder is shown while loading and when the load fails.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.lib_common_image_placeholder)
                .error(R.drawable.lib_common_image_placeholder)
                .into(holder.binding.stockInclude.ivProductImage);

        // The substitute section appears only when the host fragment has same-style ordering on
        // and this SKU has local substitute options. holder.entity is set only on this path.
        if (hostFragment.sameStyleEnabled && EmptyCheckUtils.isListNotEmpty(entity._localSSOList)) {
            holder.binding.layoutRoot.setVisibility(View.VISIBLE);

            holder.entity = entity;

            holder.substituteAdapter.updateOrder(entity);
            holder.substituteAdapter.notifyDataSetChanged();
        } else {
            holder.binding.layoutRoot.setVisibility(View.GONE);
        }

        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
        ssBuilder.append("（已选择 ");
        // Builds, for example, "（已选择 2/5）" for _selectCount 2 and five local options, with the
        // count in red and the "/5）" tail in dark; a null list counts as 0.
        ssBuilder.append(String.valueOf(entity._selectCount), redColorSpan, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        int count = entity._localSSOList == null ? 0 : entity._localSSOList.size();
        ssBuilder.append("/" + count + "）", darkColorSpan, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        holder.binding.tvFieldThree.setText(ssBuilder);

        // The difference is formatted to two decimals, then placed into the currency format
        // string, and appended in red after the two substitute texts.
        String difference = String.format(context.getString(R.string.lib_base_str_rmb_format), NumberFormatUtils.formatTwoDecimalsFloat(entity._ssoSkuDifference));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(substituteText1);
        builder.append(substituteText2, darkColorSpan, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.append(difference, redColorSpan, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.binding.tvFieldTwo.setText(builder);

        // The marquee shows only once something is selected. For an amount above 1 it shows the
        // multi or the single tip, chosen by mvFlag; for an amount of 1 or less it stays visible
        // with empty text.
        if (entity._selectCount > 0) {
            holder.binding.marqueeTitle.setVisibility(View.VISIBLE);
            if (entity.amount > 1) {
                if (mvFlag) {
                    holder.binding.marqueeTitle.setText(mvMultiTips);
                } else {
                    holder.binding.marqueeTitle.setText(mvSingleTips);
                }
            } else {
                holder.binding.marqueeTitle.setText("");
            }
        } else {
            holder.binding.marqueeTitle.setVisibility(View.GONE);
        }

        // 设置（规则/缺货询单）说明
        ShopReturnRuleEntity shopReturnRule = entity.shopReturnRule;
        // The button appears only when both a return rule and its button exist. Each color is
        // applied only when its string is non-empty, and Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse, such as one without a leading #.
        if (shopReturnRule != null && shopReturnRule.shopReturnBtn != null) {
            holder.binding.stockInclude.tvReturnRule.setVisibility(View.VISIBLE);

            // 设置按钮样式
            if (!TextUtils.isEmpty(entity.shopReturnRule.shopReturnBtn.textColor)) {
                holder.binding.stockInclude.tvReturnRule.setTextColor(Color.parseColor(entity.shopReturnRule.shopReturnBtn.textColor));
            }
            if (!TextUtils.isEmpty(entity.shopReturnRule.shopReturnBtn.strokeColor)) {
                holder.binding.stockInclude.tvReturnRule.setStrokeColor(Color.parseColor(entity.shopReturnRule.shopReturnBtn.strokeColor));
                // A border width of 1 is set together with the stroke color so that the border is
                // drawn.
                holder.binding.stockInclude.tvReturnRule.setStrokeWidth(1);
            }
            if (!TextUtils.isEmpty(entity.shopReturnRule.shopReturnBtn.bgColor)) {
                holder.binding.stockInclude.tvReturnRule.setFillColor(Color.parseColor(entity.shopReturnRule.shopReturnBtn.bgColor));
            }
            holder.binding.stockInclude.tvReturnRule.setText(entity.shopReturnRule.shopReturnBtn.btnText);
            holder.binding.stockInclude.tvReturnRule.setOnClickListener(view -> showReturnRuleDialog(entity, view));
        } else {
            holder.binding.stockInclude.tvReturnRule.setVisibility(View.GONE);
        }

        // 缺货处理方式
        if (!TextUtils.isEmpty(entity.dealOrderTypePrompts)) {
            holder.binding.stockInclude.tvDealOrderPrompts.setVisibility(View.VISIBLE);
            holder.binding.stockInclude.tvDealOrderPrompts.setText(entity.dealOrderTypePrompts);
            // Any non-empty prompt opens the same fixed out-of-stock tip, not the prompt text
            // itself.
            holder.binding.stockInclude.tvDealOrderPrompts.setOnClickListener(this::showOutStockInquiryTips);
        } else {
            holder.binding.stockInclude.tvDealOrderPrompts.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void showReturnRuleDialog(OrderSkuEntity item, View view) {
        ButtonEntity buttonEntity = null;
        if (item.shopReturnRule.existShopRefundSetting) {
            buttonEntity = new ButtonEntity();
            buttonEntity.buttonText = "具体释义，前往帮助中心 >";
            buttonEntity.jumpModel = item.shopReturnRule.detailJumpModel;
        }

        new ConfirmDialog(context, item.shopReturnRule.detailText, buttonEntity).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void showOutStockInquiryTips(View view) {
        // The text comes from a string resource, and showTipsDialog supplies a fixed title and
        // button label.
        String tips = context.getString(R.string.m_base_out_stock_inquiry_stall_tips);
        showTipsDialog(tips);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showTipsDialog(String dialogTips) {
        new MessageDialog(context, "商品排单中", dialogTips, "我知道了").show();
    }

    @NonNull
    @Override
    public SplitOrderSkuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SplitOrderSkuBinding view = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_split_order_sku_layout, parent, false);
        return new SplitOrderSkuViewHolder(view);
    }

    /**
     * The stored values are used at each row's next bind and passed to the choice screen on click,
     * so rows already on screen change only after they are bound again.
     */
    public void setMvTips(boolean mvFlag, String mvMultiTips, String mvSingleTips) {
        this.mvFlag = mvFlag;
        this.mvMultiTips = mvMultiTips;
        this.mvSingleTips = mvSingleTips;
    }

    public void setSplitOrderIndex(int splitOrderIndex) {
        this.splitOrderIndex = splitOrderIndex;
    }

    public class SplitOrderSkuViewHolder extends RecyclerView.ViewHolder {

        SplitOrderSkuBinding binding;
        SplitOrderSubstituteAdapter substituteAdapter;
        OrderSkuEntity entity;

        public SplitOrderSkuViewHolder(@NonNull SplitOrderSkuBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // entity is still null at this point; the substitute adapter receives its order later
            // through updateOrder in onBindViewHolder.
            substituteAdapter = new SplitOrderSubstituteAdapter(context, entity, splitOrderIndex);
            this.binding.recyclerSkus.setLayoutManager(new LinearLayoutManager(context));
            this.binding.recyclerSkus.setAdapter(substituteAdapter);
            binding.tvFieldOne.setOnClickListener(this::onChooseProductClick);
        }

        @SensorsDataInstrumented
        private void onChooseProductClick(View view) {
            // Reads the adapter position stored by onBindViewHolder.
            int index = (int) itemView.getTag(R.id.tag_position_key);

            Intent intent = new Intent(context, SSOProductChooseActivity.class);
            intent.putExtra("entity_key", entity);
            intent.putExtra("index_key", index);
            intent.putExtra("split_order_index", splitOrderIndex);
            intent.putExtra("mv_flag_key", mvFlag);
            intent.putExtra("mv_multi_tips_key", mvMultiTips);
            intent.putExtra("mv_single_tips_key", mvSingleTips);

            // Started from the host fragment with request code 100, so the result is dispatched to
            // that fragment.
            hostFragment.startActivityForResult(intent, 100);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
