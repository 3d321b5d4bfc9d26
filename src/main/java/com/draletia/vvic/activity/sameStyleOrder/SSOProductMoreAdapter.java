/*
 * Shows one fragment's product list, each row with an image, a price, the shop and an optional
 * prompt. If the fragment reports that the product fills a selected slot (an index of 1 or more),
 * the row is marked selected. If that slot also has a SKU, the row shows the SKU's size and color
 * and its price in place of the name and the product price. Tapping a row asks the fragment to
 * select or remove the product, depending on the product's own _selected flag, and then rebinds
 * that row. The position is stored in the row's tag at bind time so the holder's click listener
 * can find its product.
 */
package com.draletia.vvic.activity.sameStyleOrder;

import android.content.Context;
import android.text.TextUtils;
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
import com.draletia.vvic.entity.SSOBaseSpu;
import com.draletia.vvic.entity.SubstituteEntity;

import java.util.List;

public class SSOProductMoreAdapter extends RecyclerView.Adapter<SSOProductMoreAdapter.ProductHolder> {

    private Context context;
    private List<SSOBaseSpu> products;
    private SSOProductChooseFragment listFragment;

    public SSOProductMoreAdapter(SSOProductChooseFragment listFragment,List<SSOBaseSpu> products) {
        this.listFragment = listFragment;
        // The context is taken from the fragment at construction, so the adapter has to be built
        // while the fragment is attached.
        this.context = listFragment.getContext();
        this.products = products;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return products == null ? 0 : products.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        // The position saved here is what the click listener later uses to look up the product.
        holder.itemView.setTag(R.id.tag_position_key, position);

        SSOBaseSpu spu = products.get(position);

        Glide.with(context).load(DensityUtils.formatImageUrl(spu.indexImgUrl))
                .placeholder(R.drawable.lib_common_image_placeholder)
                .error(R.drawable.lib_common_image_placeholder)
                .into(holder.ivImage);

        // Starts with the product price and is replaced by the SKU price when the slot has a SKU.
        String priceStr = String.format(context.getString(R.string.lib_base_str_rmb_format), spu.price);
        holder.tvProductName.setText(spu.getItemName());
        holder.tvShopName.setText(spu.shopName);
        holder.tvTips.setVisibility(TextUtils.isEmpty(spu.prompt) ? View.GONE : View.VISIBLE);
        holder.tvTips.setText(spu.prompt);
        int substituteIndex = listFragment.countSelected(spu);
        //位置大于等于1表明该商品已在已选列表中；指定了SKU时显示SKU的规格与价格
        if (substituteIndex >= 1) {
            SubstituteEntity substitute = listFragment.getSubstitute(substituteIndex);
            holder.itemView.setSelected(substitute._selected);
            if (substitute.defaultSku != null) {
                holder.tvProductName.setVisibility(View.GONE);
                holder.tvColorSize.setVisibility(View.VISIBLE);
                holder.ivEditSku.setVisibility(View.VISIBLE);
                // Size comes first, then color, joined by a full-width semicolon; for example, M
                // and black show as M；black.
                holder.tvColorSize.setText(substitute.defaultSku.size + "；" + substitute.defaultSku.color);
                priceStr = String.format(context.getString(R.string.lib_base_str_rmb_format), substitute.defaultSku.price);
            } else {
                holder.tvProductName.setVisibility(View.VISIBLE);
                holder.tvColorSize.setVisibility(View.GONE);
                holder.ivEditSku.setVisibility(View.GONE);
            }

        } else {
            // Every visibility is reset in each branch because recycled rows may still show SKU
            // details from an earlier item.
            holder.itemView.setSelected(false);
            holder.tvProductName.setVisibility(View.VISIBLE);
            holder.tvColorSize.setVisibility(View.GONE);
            holder.ivEditSku.setVisibility(View.GONE);
        }
        holder.tvPrice.setText(priceStr);
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since the RecyclerView adds the row itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_s_s_o_product_more_layout, parent, false);
        return new ProductHolder(rootView);
    }

    /**
     * Not static, so the click listener can reach products, listFragment and notifyItemChanged.
     */
    public class ProductHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_select_tag)
        ImageView ivSelectTag;
        @Bind(R.id.iv_image)
        SquareImageView ivImage;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_shop_name)
        TextView tvShopName;
        @Bind(R.id.tv_color_size)
        TextView tvColorSize;
        @Bind(R.id.iv_edit_sku)
        ImageView ivEditSku;
        @Bind(R.id.tv_tips)
        TextView tvTips;

        public ProductHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @Bind fields before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    SSOBaseSpu temp = products.get(position);
                    // The choice rests on the product's _selected flag, not on the slot lookup
                    // used when binding.
                    if (!temp._selected)
                        listFragment.selectSpu(temp);
                    else
                        listFragment.removeSku(temp);
                    // Rebinds only this row so that its selected state and SKU details are drawn
                    // again.
                    notifyItemChanged(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
