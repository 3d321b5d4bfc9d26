/*
 * Binds unavailable cart products to data-bound rows showing image, title, out-of-stock badge,
 * colour and size, article number, discount price and quantity. Each holder keeps the product it
 * was last bound to. A row click opens the product detail screen, and a tap on the title view
 * opens the similar-items screen for that product. The product list is supplied once and kept by
 * reference, and the adapter does not change it.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.databinding.InvalidShopCartProductBinding;
import com.draletia.vvic.entity.ShopCartEntity;

import java.util.List;

/**
 * 购物车里面失效商品
 *
 *
 * */

public class InvalidShopCartAdapter extends RecyclerView.Adapter<InvalidShopCartAdapter.InvalidProductViewHolder> {

    /**
     * 上下文
     * */
    private final Context context;
    /**
     * 商品合集
     * */
    private final List<ShopCartEntity.Product> products;

    public InvalidShopCartAdapter (Context context, List<ShopCartEntity.Product> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return EmptyCheckUtils.isCollectionEmpty(products) ? 0 : products.size();
    }

    @Override
    public void onBindViewHolder(@NonNull InvalidProductViewHolder holder, int position) {
        // Position is stored under a keyed tag so other tags on the row view stay usable; nothing
        // in this adapter reads it back.
        holder.itemView.setTag(R.id.tag_position_key, position);
        InvalidShopCartProductBinding binding = holder.binding;

        ShopCartEntity.Product product = products.get(position);
        // The holder remembers the bound product so its click handlers act on the row's current
        // product after recycling.
        holder.product = products.get(position);

        // 示意图url
        String imageUrl = DensityUtils.getProductImageUrl(product.item_type,product.index_img_url);
        // 图片
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.lib_common_image_placeholder)
                .error(R.drawable.lib_common_image_placeholder)
                .into(binding.productImage);

        // 标题
        binding.tagText.setContent(product.title);

        // The badge shows only when is_lack is exactly the string 2; an empty or different value
        // hides it, and GONE removes it from layout so recycled rows lose it.
        if(!TextUtils.isEmpty(product.is_lack) && product.is_lack.equals("2")){
            // 图片缺货显示
            binding.badgeImage.setVisibility(View.VISIBLE);
        }else{
            binding.badgeImage.setVisibility(View.GONE);
        }

        String color = product.color;
        String size = product.size;
        // Builds text such as red；M from colour red and size M. The nocolor and nosize values are
        // replaced by fixed labels, and each part gets a trailing full-width separator.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(color)) {
            // nocolor为图片颜色
            builder.append(color.equals("nocolor") ? "图片色" : color).append("；");
        }
        if (!TextUtils.isEmpty(size)) {
            // nosize为均码
            builder.append(size.equals("nosize") ? "均码" : size).append("；");
        }
        String str = builder.toString();
        // Drops the single trailing separator; for example, red；M； becomes red；M, and a
        // colour-only red； becomes red.
        if(str.endsWith("；")){
            str = str.substring(0, str.length()-1);
        }
        // Clears the text explicitly when both parts are empty, so a recycled row does not keep an
        // old value.
        if (!TextUtils.isEmpty(str)) {
            binding.stockText.setText(str);
        }else{
            binding.stockText.setText("");
        }

        if(!TextUtils.isEmpty(product.art_no)){
            // A value that already contains # is shown as is; otherwise it is placed into the
            // format_art_no string resource.
            if(product.art_no.contains("#")){
                binding.priceText.setText(product.art_no);
            }else{
                // 货号
                String artNo = String.format(context.getString(R.string.format_art_no),product.art_no);
                binding.priceText.setText(artNo);
            }
        }else{
            binding.priceText.setText("");
        }

        // A missing discount price shows as 0; a non-numeric string makes Float.parseFloat throw
        // NumberFormatException.
        float discountPrice = 0f;
        // 折扣价格
        if(!TextUtils.isEmpty(product.discount_price)){
            discountPrice = Float.parseFloat(product.discount_price);
        }
        binding.descText.setText(String.format(context.getString(R.string.str_price_rmb_unit), NumberFormatUtils.formatTwoDecimalsFloat(discountPrice)));


        // Quantity is shown as x followed by the amount, for example x3.
        binding.shopNameText.setText(String.format("x%s",product.amount));
    }


    @NonNull
    @Override
    public InvalidProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates the row through data binding with attachToRoot false, so the holder gets the
        // generated binding object.
        InvalidShopCartProductBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_shop_cart_product_invalid, parent, false);
        return new InvalidProductViewHolder(binding);
    }

    public class InvalidProductViewHolder extends RecyclerView.ViewHolder{

        public InvalidShopCartProductBinding binding;
        /**
         * 商品
         * */
        public ShopCartEntity.Product product;

        public InvalidProductViewHolder(@NonNull InvalidShopCartProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // 商品item 跳转详情
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    ProductDetailActivity.start(context,
                            product.item_id);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // 找相似
            this.binding.invalidTitle.setOnClickListener(this::onLookingSameClick);

        }
        @SensorsDataInstrumented
        private void onLookingSameClick(View v) {

            // The similar-items screen takes a numeric id, so an empty item_id is skipped;
            // Long.parseLong throws on a non-numeric id.
            if(!TextUtils.isEmpty(product.item_id)){
                LookingSameActivity.launch(context,Long.parseLong(product.item_id));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
