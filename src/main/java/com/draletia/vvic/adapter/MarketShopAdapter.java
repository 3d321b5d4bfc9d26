/*
 * Lays out a market's shop list in a RecyclerView. getItemViewType picks a row kind per item, and
 * onCreateViewHolder inflates a recommend header, a shop card with a nested similar-shops list, or
 * a plain shop card. onBindViewHolder then fills the card part through bindShopCard. Taps on rows,
 * the follow icon and nested product grids all go to the single ShopClickListener given to
 * setShopClickListener. Holders look up items by position in the shared items list, and one
 * ItemDecoration instance is shared by every nested product list.
 */
package com.draletia.vvic.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ItemMarketShopBinding;
import com.draletia.vvic.databinding.MarketShopSimilarAdBinding;
import com.draletia.vvic.databinding.RecommendDivideBinding;
import com.draletia.vvic.entity.FindMarketEntity;
import com.draletia.vvic.entity.StallCreditDataEntity;
import com.draletia.vvic.listener.ItemClickListener;
import com.draletia.vvic.ui.view.ShopCreditLevelView;

import java.util.ArrayList;
import java.util.List;

public class MarketShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_SHOP_CARD = 2;
    public static final int TYPE_SHOP_LIST = 3;
    public static final int TYPE_SIMILAR_SHOPS = 10;


    /**
     * Created once in the constructor so every holder adds the same instance to its product list
     * instead of allocating one per row.
     */
    private final RecyclerView.ItemDecoration itemDecoration;
    private final List<FindMarketEntity.Item> items;
    private final Context context;
    /**
     * Null until setShopClickListener is called; every click path checks for null, so clicks
     * before that are dropped.
     */
    private ShopClickListener listener;


    public MarketShopAdapter(Context context, List<FindMarketEntity.Item> items) {
        this.context = context;
        this.items = items;
        this.itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Offsets are computed per child of a nested product list, not per shop row. Every
                // product after the first gets a SizeUtils.dp8 left gap, so three thumbnails get
                // 0, dp8, dp8.
                int position = parent.getChildLayoutPosition(view);
                if (position != 0) {
                    outRect.left = SizeUtils.dp8;
                }
            }
        };
    }


    /**
     * Fills one shop card from an item. Each optional view has its visibility set in every branch
     * of its condition, because the binding may be recycled from another shop. position is handed
     * on to the nested image adapter.
     */
    private void bindShopCard(ItemMarketShopBinding binding, FindMarketEntity.Item item, int position) {
        //档口名
        binding.textView5.setText(EmptyCheckUtils.nullToEmpty(item.shopName));
        // Background resource 0 removes any blacklist background left over from a recycled row.
        binding.textView5.setBackgroundResource(item.isBlock == 1 ? R.drawable.stall_black_list_title_left_bg : 0);
        //黑名单
        binding.textView1.setVisibility(item.isBlock == 1 ? View.VISIBLE : View.GONE);
        //实力工厂
        if (item.strengthFactory == 1) {
            binding.imageView5.setVisibility(View.VISIBLE);
            binding.imageView5.setImageResource(R.drawable.ic_stall_card_slgc);
        } else if (item.strength == 1) {
            binding.imageView5.setVisibility(View.VISIBLE);
            binding.imageView5.setImageResource(R.drawable.ic_stall_card_slzz);
        } else {
            binding.imageView5.setVisibility(View.GONE);
        }
        //金牌档口
        binding.imageView4.setVisibility(item.isGoldShop == 1 ? View.VISIBLE : View.GONE);
        //合作档口
        binding.imageView1.setVisibility(item.cooperateShop == 1 ? View.VISIBLE : View.GONE);
        // The loop keeps the last entry of type 10 and of type 20. A type missing from the list
        // leaves its variable null, and that null is still passed on to setCreditData.
        StallCreditDataEntity rateCredit = null;
        StallCreditDataEntity deliveryCredit = null;
        if (EmptyCheckUtils.isListNotEmpty(item.creditDataList)) {
            for (StallCreditDataEntity dataEntity : item.creditDataList) {
                if (dataEntity.type == 10) {
                    rateCredit = dataEntity;
                } else if (dataEntity.type == 20) {
                    deliveryCredit = dataEntity;
                }
            }
        }

        // Visibility comes from the item's own show flags, independent of whether matching credit
        // data was found.
        bindCreditView(item.show_sp_rate == 1, binding.creditLevelView1, rateCredit);
        //发货率
        bindCreditView(item.showOntimeDeliveryRate == 1, binding.creditLevelView2, deliveryCredit);


        if (!TextUtils.isEmpty(item.slogan)) {
            binding.textView6.setVisibility(View.VISIBLE);
            // strengthSlogan 1 and 0 each select their own background and text colour pair before
            // the slogan text is set.
            if (item.strengthSlogan == 1) {
                binding.textView6.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffe8ec));
                binding.textView6.setTextColor(ContextCompat.getColor(context, R.color.color_f21a53));
            } else if (item.strengthSlogan == 0) {
                binding.textView6.setBackgroundColor(ContextCompat.getColor(context, R.color.color_fff7e8));
                binding.textView6.setTextColor(ContextCompat.getColor(context, R.color.color_ef7013));
            }
            binding.textView6.setText(item.slogan);
        } else {
            binding.textView6.setVisibility(View.GONE);
        }
        //信用等级
        if ("3".equals(item.creditLevel)) {
            binding.imageView2.setImageResource(R.drawable.ic_focus_new_credit_level_great);
            binding.imageView2.setVisibility(View.VISIBLE);
        } else if ("2".equals(item.creditLevel)) {
            binding.imageView2.setImageResource(R.drawable.ic_focus_new_credit_level_good);
            binding.imageView2.setVisibility(View.VISIBLE);
        } else if ("1".equals(item.creditLevel)) {
            binding.imageView2.setImageResource(R.drawable.ic_focus_new_credit_level_bad);
            binding.imageView2.setVisibility(View.VISIBLE);
        } else if ("0".equals(item.creditLevel)) {
            binding.imageView2.setImageResource(R.drawable.ic_focus_new_credit_level_normal);
            binding.imageView2.setVisibility(View.VISIBLE);
        } else {
            binding.imageView2.setVisibility(View.GONE);
        }
        // 收藏
        binding.imageView3.setSelected(item.isConcern == 1);
        //档口产品
        if (EmptyCheckUtils.isListNotEmpty(item.itemList)) {
            binding.productList.setVisibility(View.VISIBLE);
            // A new adapter and a three-column GridLayoutManager are built on every bind, so the
            // nested grid always matches the current item's itemList.
            List<ShopCardGoodsImgAdapter.GoodsImageItem> goodsImageList = new ArrayList<>();
            for (FindMarketEntity.Product product : item.itemList) {
                goodsImageList.add(new ShopCardGoodsImgAdapter.GoodsImageItem(product.indexImgUrl, product));
            }
            ShopCardGoodsImgAdapter goodsImgAdapter = new ShopCardGoodsImgAdapter(context, goodsImageList, position);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            binding.productList.setLayoutManager(layoutManager);
            binding.productList.setAdapter(goodsImgAdapter);
            goodsImgAdapter.setGoodsClickListener(new ShopCardGoodsImgAdapter.OnGoodsClickListener() {
                @Override
                public void onGoodsClick(int position, Object data, int index) {
                    FindMarketEntity.Product itemData = (FindMarketEntity.Product) data;
                    if (listener != null) {
                        listener.onGoodsClick(index, item, itemData);
                    }
                }
            });
        } else {
            binding.productList.setVisibility(View.GONE);
        }
        // If both categories are empty, the no-main-product label is shown and textView2 is
        // hidden. Otherwise "A" with an empty second category gives "A", and "A" with "B" gives "A
        // B", joined by four spaces.
        if (TextUtils.isEmpty(item.firstAdCate) && TextUtils.isEmpty(item.secondAdCate)) {
            binding.textView3.setText(context.getString(R.string.product_detail_no_main_product));
            binding.textView2.setVisibility(View.GONE);
        } else {
            binding.textView3.setText(context.getString(R.string.product_detail_main_product));
            binding.textView2.setVisibility(View.VISIBLE);
            StringBuilder s = new StringBuilder();
            s.append(EmptyCheckUtils.nullToEmpty(item.firstAdCate));
            if (!TextUtils.isEmpty(item.firstAdCate) && !TextUtils.isEmpty(item.secondAdCate)) {
                s.append("    ");
            }
            s.append(EmptyCheckUtils.nullToEmpty(item.secondAdCate));
            binding.textView2.setText(s.toString());
        }

        if (TextUtils.isEmpty(item.position)) {
            binding.textView4.setVisibility(View.GONE);
        } else {
            binding.textView4.setVisibility(View.VISIBLE);
            binding.textView4.setText(item.position);
        }
    }

    /**
     * Visibility and data are set separately, so the credit data is pushed even when the view is
     * hidden.
     */
    private void bindCreditView(boolean visible, ShopCreditLevelView creditLevelView1, StallCreditDataEntity creditDataEntity) {
        creditLevelView1.setVisibility(visible ? View.VISIBLE : View.GONE);
        creditLevelView1.setCreditData(creditDataEntity);
    }

    /**
     * Holder for items with similar shops: the shop card is bound into adView, and recyclerView
     * lists the similar shops.
     */
    class SimilarShopHolder extends RecyclerView.ViewHolder {
        MarketShopSimilarAdBinding binding;

        public SimilarShopHolder(@NonNull MarketShopSimilarAdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.adView.productList.addItemDecoration(itemDecoration);
            SimilarShopHolder holder = this;
            // Row tap: the position p supplied by ItemClickListener indexes items directly, so it
            // must match the position this row was bound to.
            itemView.setOnClickListener(new ItemClickListener(itemView) {
                @Override
                public void onItemClick(View view, View subView, int p) {
                    FindMarketEntity.Item itemData = items.get(p);
                    if (listener != null) {
                        listener.onShopClick(p, itemData);
                    }
                }
            });
            // Follow icon: a shop already followed (isConcern 1) opens the shop like a row tap;
            // otherwise onConcernClick receives the icon as its anchor view.
            binding.adView.imageView3.setOnClickListener(new ItemClickListener(holder.itemView) {
                @Override
                public void onItemClick(View v, View subView, int position) {
                    FindMarketEntity.Item item = items.get(position);
                    if (listener != null) {
                        if (item.isConcern == 1) {
                            listener.onShopClick(position, item);
                        } else {
                            listener.onConcernClick(position, item, binding.adView.imageView3);
                        }
                    }
                }
            });
            // Touches on the nested product list are also fed to the row, so the row reacts to
            // them too.
            binding.adView.productList.setOnTouchListener((v, event) -> forwardTouch(v, event));
        }

        private boolean forwardTouch(View view, MotionEvent event) {
            // Returning false lets the nested list still handle the same event itself, so its
            // scrolling and item clicks keep working.
            itemView.onTouchEvent(event);
            return false;
        }
    }

    /**
     * Header row, created only for view type 101; it has no click handling.
     */
    static class RecommendHeaderHolder extends RecyclerView.ViewHolder {

        RecommendDivideBinding binding;

        public RecommendHeaderHolder(@NonNull RecommendDivideBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Plain shop card holder, wired the same way as SimilarShopHolder but on the top-level binding
     * instead of adView.
     */
    class ShopCardHolder extends RecyclerView.ViewHolder {
        ItemMarketShopBinding binding;

        @SuppressLint("ClickableViewAccessibility")
        public ShopCardHolder(@NonNull ItemMarketShopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.productList.addItemDecoration(itemDecoration);
            ShopCardHolder holder = this;
            itemView.setOnClickListener(new ItemClickListener(itemView) {
                @Override
                public void onItemClick(View view, View subView, int p) {
                    FindMarketEntity.Item itemData = items.get(p);
                    if (listener != null) {
                        listener.onShopClick(p, itemData);
                    }
                }
            });
            binding.imageView3.setOnClickListener(new ItemClickListener(holder.itemView) {
                @Override
                public void onItemClick(View v, View subView, int position) {
                    FindMarketEntity.Item item = items.get(position);
                    if (listener != null) {
                        if (item.isConcern == 1) {
                            listener.onShopClick(position, item);
                        } else {
                            listener.onConcernClick(position, item, binding.imageView3);
                        }
                    }
                }
            });
            binding.productList.setOnTouchListener((v, event) -> forwardTouch(v, event));
        }

        private boolean forwardTouch(View view, MotionEvent event) {
            // 将触摸事件转发给父布局
            itemView.onTouchEvent(event);
            return false;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        FindMarketEntity.Item item = items.get(position);
        // A non-empty similarShops list overrides cardType, so cardType only decides the layout
        // for items without similar shops.
        if (EmptyCheckUtils.isListNotEmpty(item.similarShops)) {
            return TYPE_SIMILAR_SHOPS;
        } else {
            return item.cardType;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Stores the bound position in the row's tag under tag_position_key.
        holder.itemView.setTag(R.id.tag_position_key, position);
        FindMarketEntity.Item item = items.get(position);
        if (holder instanceof ShopCardHolder) {
            bindShopCard(((ShopCardHolder) holder).binding, item, position);
        } else if (holder instanceof SimilarShopHolder) {
            // The similar-shops row reuses bindShopCard on its embedded card binding, then sets a
            // new SimilarShopAdapter on every bind.
            bindShopCard(((SimilarShopHolder) holder).binding.adView, item, position);
            SimilarShopAdapter adapter = new SimilarShopAdapter(context, item.similarShops);
            ((SimilarShopHolder) holder).binding.recyclerView.setAdapter(adapter);
        } else if (holder instanceof RecommendHeaderHolder) {
            ((RecommendHeaderHolder) holder).binding.recommendTitle.setText("为您推荐更多值得关注的档口");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than 101 and TYPE_SIMILAR_SHOPS gets a ShopCardHolder, including
        // TYPE_SHOP_CARD, TYPE_SHOP_LIST and any other cardType value.
        if (viewType == 101) {
            RecommendDivideBinding recommendDivideBinding = RecommendDivideBinding.inflate(LayoutInflater.from(context), parent, false);
            return new RecommendHeaderHolder(recommendDivideBinding);
        } else if (viewType == TYPE_SIMILAR_SHOPS) {
            // Inflated through DataBindingUtil with an explicit layout id, unlike the other two
            // kinds, which use their generated inflate methods.
            MarketShopSimilarAdBinding adBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_market_shop_similar_ad, parent, false);
            return new SimilarShopHolder(adBinding);
        } else {
            ItemMarketShopBinding binding = ItemMarketShopBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ShopCardHolder(binding);
        }
    }

    /**
     * Callbacks for the three tap targets: the shop row, the follow icon, and a product inside a
     * nested grid.
     */
    public interface ShopClickListener {
        void onShopClick(int position, FindMarketEntity.Item item);

        void onConcernClick(int position, FindMarketEntity.Item item, View anchor);

        void onGoodsClick(int position, FindMarketEntity.Item shopItem, FindMarketEntity.Product item);
    }

    /**
     * Replaces any previous listener. Holders read the field at click time, so a new listener also
     * applies to rows that already exist.
     */
    public void setShopClickListener(ShopClickListener listener) {
        this.listener = listener;
    }

}
