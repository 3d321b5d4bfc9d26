/*
 * Shows the alternative sources for one order SKU in a RecyclerView and lets the user pick a SKU
 * for any of them. The list is the order's own _localSSOList object, so the changes made here to
 * defaultSku and _selected land directly in that order. A tap on a row or on its edit icon reads
 * the row position from the item view's tag. It then opens an SSOSkuSelector, whose callback
 * writes the result into the entity, redraws that row and posts an SSOOrderChangeEvent.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.sameStyleOrder.SSOSkuSelector;
import com.draletia.vvic.entity.OrderSkuEntity;
import com.draletia.vvic.entity.SSOBaseSku;
import com.draletia.vvic.entity.SSOOrderChangeEvent;
import com.draletia.vvic.entity.SSOProductDetailEntity;
import com.draletia.vvic.entity.SubstituteEntity;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 描述：同款下单 - 备选货源列表适配器
 */
public class SplitOrderSubstituteAdapter extends RecyclerView.Adapter<SplitOrderSubstituteAdapter.SubstituteViewHolder> {
    private Context context;
    private int mode;
    /**
     * This is the same object as orderSku._localSSOList, not a copy. It stays null when the
     * adapter is built with a null order, and getItemCount then reports 0.
     */
    private List<SubstituteEntity> substitutes;
    private OrderSkuEntity orderSku;

    public SplitOrderSubstituteAdapter(Context context, OrderSkuEntity orderSku, int mode) {
        this.context = context;
        this.orderSku = orderSku;
        this.mode = mode;
        if (orderSku != null) {
            this.substitutes = orderSku._localSSOList;
        }
    }

    /**
     * A null order is ignored and the old data stays. The adapter is not notified here, so the
     * caller must trigger a refresh for the rows to redraw.
     */
    public void updateOrder(OrderSkuEntity order) {
        if (order != null) {
            this.orderSku = order;
            this.substitutes = orderSku._localSSOList;
        }
    }

    /**
     * Both click listeners come through here, and the call passes the same position on to
     * chooseSource.
     */
    private void selectSubstitute(int position) {
        SubstituteEntity entity = substitutes.get(position);
        chooseSource(position);
    }

    private void chooseSource(final int position) {
        SubstituteEntity entity = substitutes.get(position);
        // The selector starts from the substitute's item id, the order amount as text, the
        // substitute's current defaultSku (null before any pick) and the order's color and size.
        SSOSkuSelector selector = new SSOSkuSelector(context, entity.itemId
                , String.valueOf(orderSku.amount)
                , entity.defaultSku
                , orderSku.color
                , orderSku.size
        );
        // The callback looks up substitutes.get(position) when it fires, so it uses whatever list
        // the field holds at that moment.
        selector.setOnSkuPickedListener(new SSOSkuSelector.OnSkuPickedListener() {
            @Override
            public void onSkuPicked(SSOProductDetailEntity.SkuVO sku) {
                // A non-null sku marks the entry selected and copies six SKU fields into
                // defaultSku, creating that object first if needed. A null sku clears both
                // defaultSku and the selection.
                if (sku != null) {
                    if (substitutes.get(position).defaultSku == null) {
                        substitutes.get(position).defaultSku = new SSOBaseSku();
                    }
                    substitutes.get(position).defaultSku.skuId = sku.skuId;
                    substitutes.get(position).defaultSku.color = sku.color;
                    substitutes.get(position).defaultSku.size = sku.size;
                    substitutes.get(position).defaultSku.price = sku.price;
                    substitutes.get(position).defaultSku.reduceAmount = sku.reduceAmount;
                    substitutes.get(position).defaultSku.promotionType = sku.promotionType;
                    substitutes.get(position)._selected = true;
                } else {
                    substitutes.get(position).defaultSku = null;
                    substitutes.get(position)._selected = false;
                }

                // Only this row is rebound. The posted event carries no data, so subscribers must
                // read the changed state from the order themselves.
                notifyItemChanged(position);
                EventBus.getDefault().post(new SSOOrderChangeEvent());
            }
        });
        selector.start();
    }

    @Override
    public int getItemCount() {
        return substitutes == null ? 0 : substitutes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SubstituteViewHolder holder, int position) {
        // Click listeners read this tag back, so a tap acts on the position the row was last bound
        // to.
        holder.itemView.setTag(R.id.tag_position_key, position);
        SubstituteEntity substitute = substitutes.get(position);

        holder.ivSelectTag.setSelected(substitute._selected);
        String imageUrl = DensityUtils.getImageUrl(substitute.indexImgUrl);
        Glide.with(context).load(imageUrl)
                .placeholder(R.drawable.lib_common_image_placeholder_white)
                .error(R.drawable.lib_common_image_placeholder_white)
                .into(holder.ivImage);

        String format = context.getString(R.string.lib_base_str_rmb_format);
        // This text is overwritten in both branches below, with the chosen SKU's price when a SKU
        // is selected and otherwise with the substitute price.
        holder.tvPrice.setText(String.format(format, substitute.price));
        holder.tvShopName.setText(substitute.shopName);
        // The selected look needs both conditions. For example, _selected true with a null
        // defaultSku falls to the else branch and shows the "备选货源" label with color, size and the
        // edit icon hidden.
        if (substitute._selected && substitute.defaultSku != null) {
            holder.tvColorSize.setVisibility(View.VISIBLE);
            holder.ivEdit.setVisibility(View.VISIBLE);
            holder.tvSelectTag.setText("已选货源");
            // Color and size are joined by a full-width colon.
            holder.tvColorSize.setText(substitute.defaultSku.color + "：" + substitute.defaultSku.size);
            holder.tvPrice.setText(String.format(format, substitute.defaultSku.price));
        } else {
            holder.tvColorSize.setVisibility(View.GONE);
            holder.ivEdit.setVisibility(View.GONE);
            holder.tvSelectTag.setText("备选货源");
            holder.tvPrice.setText(String.format(format, substitute.price));
        }
        holder.tvTips.setText(substitute.prompt);
    }

    @NonNull
    @Override
    public SubstituteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching it lets the row keep the layout parameters
        // from its XML.
        View view = LayoutInflater.from(context).inflate(R.layout.item_split_order_substitute_layout, parent, false);
        return new SubstituteViewHolder(view);
    }

    public class SubstituteViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_select_tag)
        ImageView ivSelectTag;
        @Bind(R.id.iv_image)
        SquareImageView ivImage;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_shop_name)
        TextView tvShopName;
        @Bind(R.id.tv_color_size)
        TextView tvColorSize;
        @Bind(R.id.tv_tips)
        TextView tvTips;
        @Bind(R.id.tv_select_tag)
        TextView tvSelectTag;
        @Bind(R.id.iv_edit)
        ImageView ivEdit;

        public SubstituteViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // This listener and the edit-icon one do the same work: read the position tag, open
            // the selector, then report the click to SensorsDataAutoTrackHelper.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag set in onBindViewHolder is an Integer, and this cast unboxes it.
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    selectSubstitute(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    selectSubstitute(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }


    }
}
