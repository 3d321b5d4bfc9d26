/*
 * Renders a single-choice list of quality-check fee options and lets the user pick one. Each bind
 * reads one CheckQualityEntity and shows its name, an optional suggestion tip, and the current and
 * struck-through original prices, both multiplied by quantity. It also shows an optional zoomable
 * product image and a prompt row that appears only for the checked option. Tapping a row clears
 * isCheck on every entry, sets it on the tapped one, rebinds all rows and then calls the
 * ServerSelectListener. setQuantity, setTipMessage and setHighQualityEnabled only store values, so
 * rows already on screen show them only after the adapter is refreshed.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.business.ImageZoomHelper;
import com.draletia.vvic.databinding.ItemChooseQcServerLayoutBinding;
import com.draletia.vvic.entity.SubmitOrderInfoEntity;

import java.util.List;

public class CheckQualityAdapter2 extends RecyclerView.Adapter<CheckQualityAdapter2.CheckQualityViewHolder> {

    private Context context;
    /**
     * Entries are mutated in place when the user picks a row, so any holder of the same list
     * objects sees the current isCheck flags.
     */
    private List<SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity> qualityItems;
    private ImageZoomHelper imagePreviewer;
    /**
     * Multiplier for both displayed prices; it stays 0 until setQuantity is called, so a non-zero
     * fee is formatted as price times 0 until then.
     */
    private int quantity;
    /**
     * Resource format pattern; String.format fills it with one argument, the two-decimal total.
     */
    private String priceUnit;
    /**
     * Replaces the prompt text only for the checked option whose feeName equals the hard-coded
     * literal, and only while highQualityEnabled is true and this text is non-empty.
     */
    private String tipMessage;
    private ServerSelectListener selectListener;
    private boolean highQualityEnabled;

    public CheckQualityAdapter2(Context context, List<SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity> qualityItems,
                                ImageZoomHelper imagePreviewer) {
        this.context = context;
        this.qualityItems = qualityItems;
        this.imagePreviewer = imagePreviewer;
        this.priceUnit = context.getString(R.string.str_price_rmb_unit);
    }

    @NonNull
    @Override
    public CheckQualityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemChooseQcServerLayoutBinding binding = ItemChooseQcServerLayoutBinding
                .inflate(LayoutInflater.from(context), parent, false);
        return new CheckQualityViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckQualityAdapter2.CheckQualityViewHolder holder, final int position) {
        // The click listener is created once per holder, so it reads this tag to learn which entry
        // the recycled row currently shows.
        holder.itemView.setTag(R.id.tag_position_key, position);
        SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity quality = qualityItems.get(position);
        holder.binding.tvFeeName.setText(quality.feeName);
        // set suggest tips message of quality sever
        SubmitOrderInfoEntity.SuggestTips tipsInfo = quality.suggestTips;
        if (tipsInfo != null && tipsInfo.showMessage) {
            holder.binding.tvSuggestTips.setVisibility(View.VISIBLE);
            holder.binding.tvSuggestTips.setText(quality.suggestTips.suggestMessage);
        } else {
            holder.binding.tvSuggestTips.setVisibility(View.GONE);
        }
        // set current price message of quality sever
        float priceFloat = 0;
        if (!TextUtils.isEmpty(quality.feePrice)) {
            priceFloat = Float.parseFloat(quality.feePrice);
        }
        if (priceFloat == 0) {
            holder.binding.tvPrice.setText("免费");
        } else {
            // Example: feePrice "12.5" with quantity 3 passes 37.5 to formatTwoDecimalsFloat, and
            // the result is inserted into priceUnit.
            holder.binding.tvPrice.setText(String.format(priceUnit, NumberFormatUtils
                    .formatTwoDecimalsFloat(priceFloat * quantity)));
        }
        // set original price message of quality sever
        if (quality.showOriginalPriceFlag == 1 && !TextUtils.isEmpty(quality.originalPrice)) {
            holder.binding.tvOriginalPrice.setVisibility(View.VISIBLE);
            float originalPrice = 0;
            if (!TextUtils.isEmpty(quality.originalPrice)) {
                originalPrice = Float.parseFloat(quality.originalPrice);
            }
            if (originalPrice == 0) {
                holder.binding.tvOriginalPrice.setText("免费");
            } else {
                holder.binding.tvOriginalPrice.setText(String.format(priceUnit, NumberFormatUtils
                        .formatTwoDecimalsFloat(originalPrice * quantity)));
            }
        } else {
            holder.binding.tvOriginalPrice.setVisibility(View.GONE);
        }
        // set show image of quality sever
        if (TextUtils.isEmpty(quality.productImg)) {
            holder.binding.ivProductImg.setVisibility(View.GONE);
        } else {
            holder.binding.ivProductImg.setVisibility(View.VISIBLE);
            // A fresh listener is set on each bind and captures this bind's entity, so a recycled
            // row previews the image of the entry it now shows.
            holder.binding.ivProductImg.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    imagePreviewer.showZoomImage(quality.productImg);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // line cut price
        holder.binding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |
                Paint.ANTI_ALIAS_FLAG);
        // set selected state and tip message
        holder.binding.ivCheck.setSelected(quality.isCheck);
        // Prompt precedence for the checked row: the adapter-level tipMessage for the matching fee
        // name when enabled, otherwise the entity's own pricePrompt, otherwise hidden.
        if (quality.isCheck) {
            if ("高级质检".equals(quality.feeName)
                    && highQualityEnabled && !TextUtils.isEmpty(tipMessage)) {
                holder.binding.llPricePrompt.setVisibility(View.VISIBLE);
                holder.binding.tvPricePrompt.setText(tipMessage);
            } else if (!TextUtils.isEmpty(quality.pricePrompt)) {
                holder.binding.llPricePrompt.setVisibility(View.VISIBLE);
                holder.binding.tvPricePrompt.setText(quality.pricePrompt);
            } else {
                holder.binding.llPricePrompt.setVisibility(View.GONE);
            }
        } else {
            holder.binding.llPricePrompt.setVisibility(View.GONE);
        }
        // set divider line
        holder.binding.vDivider.setVisibility(position != qualityItems.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return qualityItems == null ? 0 : qualityItems.size();
    }

    public void setHighQualityEnabled(boolean enabled) {
        this.highQualityEnabled = enabled;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    public void setServerSelectListener(ServerSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Used before marking the tapped entry, so after a tap only that entry is checked. A null or
     * empty list is left untouched.
     */
    private void clearAllChecks() {
        if (EmptyCheckUtils.isListNotEmpty(qualityItems)) {
            for (SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity qualityEntity : qualityItems) {
                qualityEntity.isCheck = false;
            }
        }
    }

    /**
     * Fired after the selection changed and a redraw was requested; it passes no position or
     * entity.
     */
    public interface ServerSelectListener {
        void onSelect();
    }

    public class CheckQualityViewHolder extends RecyclerView.ViewHolder {

        ItemChooseQcServerLayoutBinding binding;

        public CheckQualityViewHolder(@NonNull ItemChooseQcServerLayoutBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // Attached once per holder; the position comes from the tag set in onBindViewHolder
            // rather than from a captured value.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    int position = (int) binding.getRoot().getTag(R.id.tag_position_key);
                    clearAllChecks();
                    qualityItems.get(position).isCheck = true;
                    // A full refresh is needed because the previously checked row, possibly
                    // anywhere in the list, must redraw unchecked and hide its prompt.
                    notifyDataSetChanged();
                    if (selectListener != null) {
                        selectListener.onSelect();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Opens an in-app web page through the router with fixed extras, whichever option the
            // row shows.
            binding.llPricePrompt.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/app/CommonWebViewActivity")
                            .withString("mLinkUrl", "https://app-h5.mall.example/memberCenter")
                            .withBoolean("isBackToFinishActivity", false)
                            .withBoolean("mHideTitleBar", true)
                            .navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
