/*
 * Renders the row of substitutes for an order, the main product and the chosen same-style sources,
 * each with image, state label, price and shop name. Rows are read from the substitutes list
 * passed in by reference, so its owner changes that list and notifies the adapter. Taps on rows
 * after the first that have an item id and a default SKU are forwarded to an
 * OnProductClickListener.
 */
package com.draletia.vvic.activity.sameStyleOrder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SSOBaseSku;
import com.draletia.vvic.entity.SubstituteEntity;

import java.util.List;

public class SSOProductSelectedAdapter extends RecyclerView.Adapter<SSOProductSelectedAdapter.SelectedHolder> {

    private Context context;
    private OnProductClickListener productClickListener;
    private List<SubstituteEntity> substitutes;
    /**
     * Pixel sizes for the main product's image (70dp) and other images (60dp), computed once from
     * the context's density.
     */
    private int mainImageSize;
    private int normalImageSize;

    public SSOProductSelectedAdapter(Context context, List<SubstituteEntity> substitutes) {
        this.context = context;
        this.substitutes = substitutes;
        this.normalImageSize = DensityUtils.dp2px(context, 60.0F);
        this.mainImageSize = DensityUtils.dp2px(context, 70.0F);
    }

    @Override
    public int getItemCount() {
        return substitutes == null ? 0 : substitutes.size();
    }

    public SubstituteEntity getSubstitute(int position) {
        // Returns null for an index outside the list, such as -1 or size(), instead of throwing.
        if (position < 0 || position >= substitutes.size()) return null;
        return substitutes.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedHolder holder, final int position) {
        // The position is stored on the row view so the click handler can tell which item was
        // tapped.
        holder.itemView.setTag(R.id.tag_position_key, position);
        SubstituteEntity substitute = substitutes.get(position);
        Glide.with(context)
                .load(DensityUtils.formatImageUrl(substitute.indexImgUrl))
                .placeholder(R.drawable.lib_common_image_placeholder)
                .error(R.drawable.lib_common_image_placeholder)
                .into(holder.ivImage);

        // image size
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ivImage.getLayoutParams();
        // The main product gets the larger image and the main label; others get the smaller image,
        // with the selected-source label only when selected and holding a default SKU with a
        // non-empty skuId.
        if (substitute._isMain) {
            params.height = params.width = this.mainImageSize;
            holder.tvState.setText("主商品");
        } else {
            params.height = params.width = this.normalImageSize;
            if (substitute._selected && substitute.defaultSku != null && !TextUtils.isEmpty(substitute.defaultSku.skuId)) {
                holder.tvState.setText("已选货源");
            } else {
                // Cleared explicitly because a recycled holder may still show the label of a
                // previous row.
                holder.tvState.setText("");
            }
        }
        holder.ivImage.setLayoutParams(params);

        // price
        if (!TextUtils.isEmpty(substitute.itemId)) {
            holder.tvPrice.setVisibility(View.VISIBLE);
            // A null price is formatted as an empty string through nullToEmpty.
            String priceStr = String.format(context.getString(R.string.lib_base_str_rmb_format), EmptyCheckUtils.nullToEmpty(substitute.price));
            holder.tvPrice.setText(priceStr);
        } else {
            // INVISIBLE rather than GONE keeps the price's space in the layout.
            holder.tvPrice.setVisibility(View.INVISIBLE);
        }

        // shop
        holder.tvShopName.setText(substitute.shopName);

    }

    @NonNull
    @Override
    public SelectedHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_s_s_o_product_selected_layout, viewGroup, false);
        return new SelectedHolder(view);
    }

    public void setProductClickListener(SSOProductSelectedAdapter.OnProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    public interface OnProductClickListener {
        void onProductClick(int position, SubstituteEntity substitute);
    }

    public class SelectedHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image)
        SquareImageView ivImage;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_shop_name)
        TextView tvShopName;

        public SelectedHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    SubstituteEntity substitute = substitutes.get(position);
                    // the first item is not clickable
                    if (position > 0 && !TextUtils.isEmpty(substitute.itemId) && substitute.defaultSku != null) {
                        productClickListener.onProductClick(position, substitute);
                    }
                }
            });
        }
    }

}
