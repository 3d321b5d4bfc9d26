/*
 * Edits per-SKU quantities in the cart. Each row shows the colour, the size, a price (or a login
 * prompt when prices are hidden) and a number editor. The working quantity lives in each product's
 * _tempAmount. The plus and minus buttons and the editor change that value and then call
 * notifyItemChanged, so binding redraws the number and the buttons' enabled states. Views find
 * their product through position tags set during binding. setData does not notify the list, so the
 * caller must refresh it after replacing the data.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ItemShopCartOrderMinimumSkuBinding;
import com.draletia.vvic.entity.ShopCartEntity;
import com.draletia.vvic.ui.widget.skunumedit.SkuNumEditLayout;

import java.util.List;

public class ShopCartAdapter2 extends RecyclerView.Adapter<ShopCartAdapter2.ShopCartViewHolder> {


    private Context context;
    private List<ShopCartEntity.Product> products;

    public ShopCartAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ShopCartViewHolder holder, int position) {
        ShopCartEntity.Product product = products.get(position);

        holder.binding.titleText.setText(product.color);
        holder.binding.countText.setText(product.size);
        // When prices are shown, discount_price is formatted into the RMB price string; otherwise
        // a fixed login-to-see-price resource is shown.
        if (PriceDisplayHelper.isPriceShown()){
            holder.binding.priceText.setText(String.format(context.getString(R.string.str_price_rmb_unit), product.discount_price));
        }else {
            holder.binding.priceText.setText(R.string.str_g_login_check_price);
        }
        holder.binding.skuNumEdit.setTag(position);
        holder.binding.skuNumEdit.setNumText(String.valueOf(product._tempAmount), true);
        // rightImage is the minus button and is disabled at 0, and leftImage is the plus button
        // and is disabled at 999. This keeps button clicks inside 0..999, the same upper limit
        // that getMaxNum reports.
        holder.binding.rightImage.setEnabled(product._tempAmount > 0);
        holder.binding.leftImage.setEnabled(product._tempAmount < 999);

        // The click handlers read these tags to find which product to change.
        holder.binding.leftImage.setTag(position);
        holder.binding.rightImage.setTag(position);

    }

    @NonNull
    @Override
    public ShopCartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemShopCartOrderMinimumSkuBinding binding = ItemShopCartOrderMinimumSkuBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ShopCartViewHolder(binding);
    }

    /**
     * Only swaps the reference, without calling any notify method.
     */
    public void setData(List<ShopCartEntity.Product> products) {
        this.products = products;
    }

    class ShopCartViewHolder extends RecyclerView.ViewHolder {

        ItemShopCartOrderMinimumSkuBinding binding;

        public ShopCartViewHolder(@NonNull ItemShopCartOrderMinimumSkuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The naming is crossed: the right image decreases the amount and the left image
            // increases it.
            binding.rightImage.setOnClickListener(v -> onMinusClick(v));
            binding.leftImage.setOnClickListener(v -> onPlusClick(v));

            binding.skuNumEdit.setSkuNumChangeListener(new SkuNumEditLayout.SkuNumChangeListener() {
                @Override
                public void onNumChanged(int num) {
                    Object tag = binding.skuNumEdit.getTag();

                    // The tag is null until the editor has been bound once, and then there is no
                    // product to update.
                    if (tag == null) return;

                    int position = (int) tag;

                    ShopCartEntity.Product product = products.get(position);
                    int oldNum = product._tempAmount;
                    // The new value is stored even when it is unchanged. Returning on an equal
                    // value skips a redundant rebind of the row.
                    product._tempAmount = num;

                    if (oldNum == num) return;

                    notifyItemChanged(position);
                }

                @Override
                public int getMaxNum() {
                    return 999;
                }
            });
        }

        @SensorsDataInstrumented
        private void onMinusClick(View v) {
            int position = (int) binding.rightImage.getTag();
            ShopCartEntity.Product product = products.get(position);
            // There is no lower bound check here. The button is disabled once the amount reaches
            // 0, for example when 1 drops to 0 and the rebind turns minus off.
            product._tempAmount--;
            notifyItemChanged(position);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onPlusClick(View v) {
            int position = (int) binding.leftImage.getTag();
            ShopCartEntity.Product product = products.get(position);
            // The upper bound relies the same way on binding disabling plus at 999.
            product._tempAmount++;
            notifyItemChanged(position);

            // The click is tracked after the product and the row have been updated.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }
    }
}
