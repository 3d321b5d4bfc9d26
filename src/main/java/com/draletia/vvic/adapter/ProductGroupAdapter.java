/*
 * Shows shopping-cart products grouped into lists, with one row per group. The first product of a
 * group fills the row header: image, title, shop name, article number and minimum order count. The
 * whole group then goes to a nested vertical list run by ShopCartAdapter2. Each holder makes its
 * own ShopCartAdapter2 and layout manager once, and bindProducts attaches that adapter on the
 * first bind and afterwards only swaps its data, so recycled rows reuse their nested list. A null
 * or empty group hides the nested list and leaves the header as it was last bound.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ItemShopCartOrderMinimumGoodsBinding;
import com.draletia.vvic.entity.ShopCartEntity;

import java.util.List;

public class ProductGroupAdapter extends RecyclerView.Adapter<ProductGroupAdapter.ProductGroupViewHolder> {
    
    private Context context;
    private List<List<ShopCartEntity.Product>> products;
    
    public ProductGroupAdapter(Context context, List<List<ShopCartEntity.Product>> products) {
        this.context = context;
        this.products = products;
    }
    
    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }
    
    @Override
    public void onBindViewHolder(@NonNull ProductGroupViewHolder holder, int position) {
        List<ShopCartEntity.Product> p = products.get(position);
        if (EmptyCheckUtils.isListNotEmpty(p)) {
            // 组头
            ShopCartEntity.Product first = p.get(0);
            // Header fields come only from the group's first product; the nested list shows the
            // whole group, first product included.
            String imgUrl = DensityUtils.formatImageUrl(first.index_img_url);
            ImageLoader.getInstance().loadUrl(context, imgUrl).into(holder.binding.squareImage);
            holder.binding.priceText.setText(first.title);
            holder.binding.tagText.setText(first.shopName);
            // A null or empty art_no shows fixed text in place of the number, since
            // TextUtils.isEmpty treats the two cases alike.
            if (!TextUtils.isEmpty(first.art_no)) {
                holder.binding.nameText.setText(String.format("货号: %s", first.art_no));
            } else {
                holder.binding.nameText.setText("货号: 档口未提供");
            }
            holder.binding.countText.setText(String.format(context.getString(R.string.format_order_minimum), first.orderMinimum));
            
            holder.binding.recyclerView.setVisibility(View.VISIBLE);
            holder.bindProducts(p);
        } else {
            // Only the nested list is hidden here; the header views keep whatever an earlier group
            // put in them, and the list becomes visible again on the next non-empty bind.
            holder.binding.recyclerView.setVisibility(View.GONE);
        }
    }
    
    @NonNull
    @Override
    public ProductGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemShopCartOrderMinimumGoodsBinding binding = ItemShopCartOrderMinimumGoodsBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ProductGroupViewHolder(binding);
    }
    
    class ProductGroupViewHolder extends RecyclerView.ViewHolder {

        ItemShopCartOrderMinimumGoodsBinding binding;
        /**
         * Created once per holder and attached only when bindProducts first runs.
         */
        ShopCartAdapter2 adapter;

        public ProductGroupViewHolder(@NonNull ItemShopCartOrderMinimumGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.adapter = new ShopCartAdapter2(context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            // The layout manager is set at construction, but the adapter waits for the first
            // bindProducts call.
            binding.recyclerView.setLayoutManager(layoutManager);
        }

        void bindProducts(List<ShopCartEntity.Product> p) {
            // An attached adapter means this holder has been bound before, so only its data is
            // replaced and fully redrawn. The cast holds because the only adapter ever set on this
            // list is the holder's own ShopCartAdapter2.
            if (binding.recyclerView.getAdapter() != null) {
                ((ShopCartAdapter2) binding.recyclerView.getAdapter()).setData(p);
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            } else {
                adapter.setData(p);
                binding.recyclerView.setAdapter(adapter);
            }
        }
    }
    
}
