/*
 * Feeds a RecyclerView with a list of favourite products followed by a block of shop-cart ad
 * entries, and picks one of four row kinds for each position from which list it falls in and from
 * flags on its entry. Plain product rows and rows with a nested similar-items list share one
 * binding routine. That routine reads the edit mode from the attached activity and the selection
 * from the shared selectedProducts set, and wires select, deselect, open-detail and stall-home
 * clicks. Click positions are reduced by positionOffset before they index products or reach the
 * SelectListener. Ad cards log exposures and clicks, and the holder last reported by a card's
 * shadow callback is kept in currentHolder so releaseCurrentHolder can hide its quick shade.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.swipe.SwipeAdapter;
import com.lorlavik.lib.ui.swipe.SwipeTouchHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.CollectionActivity;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.databinding.CollectionItemBinding;
import com.draletia.vvic.databinding.CollectionItemSideBinding;
import com.draletia.vvic.databinding.CollectionSimilarAdItemBinding;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.CollectionEntity;
import com.draletia.vvic.entity.ProductCardBottomEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.entity.ShopCartAdProductEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.ui.view.ProductBaseView;
import com.draletia.vvic.ui.view.TagView;

import app.analytics.AnalyticsTracker;
import toast.ToastUtils;

import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionAdapter extends SwipeAdapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder;
     * getItemViewType returns the literal 10 for similar rows, which equals typeSimilar.
     */
    private final int typeItem = 0;
    private final int typeDivider = 2;
    private final int typeShopCartAd = 3;
    private final int typeSimilar = 10;

    private Context context;

    /**
     * 收藏
     */
    private List<CollectionEntity.Product> products;

    /**
     * Entries shown after all products: one flagged _isShopCartListDivider_ renders as a divider
     * row, the rest as ad cards; null counts as empty everywhere.
     */
    private List<ShopCartAdProductEntity> shopCartAds;

    /**
     * Receives the position already reduced by positionOffset plus a select flag; click handlers
     * skip it while it is null.
     */
    private SelectListener selectListener;
    /**
     * When non-empty, bindItem hides the per-row city market name.
     */
    private String marketName;

    /**
     * 选中的
     */
    public HashSet<CollectionEntity.Product> selectedProducts = new HashSet<>();
    /**
     * Source of editMode. At 0, row taps open the detail page. Any non-zero value shows the
     * selector icon and turns row taps into selection. A value of 2 also hides textTitle, disables
     * rows whose transactionMode is 2, and caps the selection at 100. While null, rows bind as not
     * editing and the add methods do nothing.
     */
    private CollectionActivity activity;

    /**
     * Subtracted from the holder's adapter position in every click handler before the result
     * indexes products or goes to the listener; e.g. with an offset of 1, a tap on adapter
     * position 4 opens products.get(3).
     */
    private int positionOffset = 0;

    /**
     * Products-only form: shopCartAds stays null, so only product and similar rows appear.
     */
    public CollectionAdapter(Context context, List<CollectionEntity.Product> products) {
        this.context = context;
        this.products = products;
    }

    /**
     * Keeps references to both lists as passed, so later changes to them show after a notify call.
     */
    public CollectionAdapter(Context context, List<CollectionEntity.Product> products, List<ShopCartAdProductEntity> shopCartAds) {
        this.context = context;
        this.products = products;
        this.shopCartAds = shopCartAds;
    }

    public void setActivity(CollectionActivity activity) {
        this.activity = activity;
    }

    public void setPositionOffset(int positionOffset) {
        this.positionOffset = positionOffset;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    @Override
    public int getItemCount() {
        int size1 = 0;
        int size2 = 0;
        // Null lists count as zero, so the row count is products plus all ad entries, divider
        // entries included.
        size1 = products == null ? 0 : products.size();
        size2 = shopCartAds == null ? 0 : shopCartAds.size();
        return size1 + size2;
    }

    @Override
    public int getItemViewType(int position) {
        int size1 = 0;
        int size2 = 0;
        size1 = products == null ? 0 : products.size();
        size2 = shopCartAds == null ? 0 : shopCartAds.size();
        // Positions below the product count map to product rows; later positions look up
        // shopCartAds at position minus product count. E.g. with 3 products and ads [divider, ad,
        // ad], position 3 gives typeDivider and positions 4 and 5 give typeShopCartAd.
        if (size1 > 0) {
            if (position < size1) {
                // A product with a non-empty similarItems list gets the similar-items row.
                if (EmptyCheckUtils.isListNotEmpty(products.get(position).similarItems))
                    return 10;
                else
                    return typeItem;
            } else {
                if (size2 > 0) {
                    if (shopCartAds.get(position - size1)._isShopCartListDivider_) {
                        return typeDivider;
                    } else {
                        return typeShopCartAd;
                    }
                }
            }
        } else {
            // With no products, the position indexes shopCartAds directly.
            if (size2 > 0) {
                if (shopCartAds.get(position)._isShopCartListDivider_) {
                    return typeDivider;
                } else {
                    return typeShopCartAd;
                }
            }
        }
        // Fallback when no branch returned, such as a position past the products while shopCartAds
        // is empty.
        return typeItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder tempHolder;
        // Product and similar rows use data-binding layouts, while ad and divider rows inflate
        // plain views; an unknown type falls back to a plain product row.
        switch (i) {
            case typeItem:
                CollectionItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.collection_item, viewGroup, false);
                tempHolder = new ItemHolder(itemBinding);
                break;
            case typeShopCartAd:
                View childAdView = LayoutInflater.from(context).inflate(R.layout.shop_cart_ad_product_layout, viewGroup, false);
                tempHolder = new AdProductHolder(childAdView);
                break;
            case typeDivider:
                View dividerView = LayoutInflater.from(context).inflate(R.layout.shop_cart_ad_divider_layout, viewGroup, false);
                tempHolder = new AdDividerHolder(dividerView);
                break;
            case typeSimilar:
                CollectionSimilarAdItemBinding similarItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.collection_similar_ad_item, viewGroup, false);
                tempHolder = new SimilarAdHolder(similarItemBinding);
                break;
            default:
                CollectionItemBinding defaultBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.collection_item, viewGroup, false);
                tempHolder = new ItemHolder(defaultBinding);
                break;
        }
        return tempHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewGroup.MarginLayoutParams layoutParams;
        // Stores the raw adapter position, without positionOffset, under a keyed tag so it stays
        // separate from the plain tags set below.
        holder.itemView.setTag(R.id.tag_position_key, position);

        if (holder instanceof ItemHolder) {
            // Product rows index products by the raw position, which relies on products occupying
            // the first positions.
            bindItem(products.get(position), ((ItemHolder) holder).binding.contentItem, ((ItemHolder) holder));
        } else if (holder instanceof SimilarAdHolder) {
            SimilarAdHolder similarAdHolder = (SimilarAdHolder) holder;
            CollectionEntity.Product product = products.get(position);
            bindItem(product, similarAdHolder.binding.adItem, similarAdHolder);
            // A new nested adapter is created on every bind, so a recycled row always shows this
            // product's similarItems.
            SimilarItemAdapter adapter = new SimilarItemAdapter(context, product.similarItems);
            similarAdHolder.binding.recyclerView.setAdapter(adapter);
        } else if (holder instanceof AdDividerHolder) {
            // Sets the view's plain tag to its holder; the keyed position tag above is unaffected.
            holder.itemView.setTag(holder);
            // index is the offset into shopCartAds. The title is set only when index is 0, meaning
            // the divider is the first ad entry, e.g. position 3 with 3 products.
            int index = position - ((products == null ? 0 : products.size()));
            if (EmptyCheckUtils.isListNotEmpty(shopCartAds) && index == 0) {
                ShopCartAdProductEntity entity = shopCartAds.get(index);
                if (entity._isShopCartListDivider_) {
                    ((AdDividerHolder) holder).mDividerTitleTv.setText(entity.title);
                }
            }
        } else if (holder instanceof AdProductHolder) {
            // index counts ad cards from 0 after the divider, and the entry read below is
            // shopCartAds.get(index + 1), the same one getItemViewType inspected. E.g. with 3
            // products, position 5 gives index 1 and reads entry 2.
            int index = position - (products == null ? 0 : products.size()) - 1;
            if (EmptyCheckUtils.isListNotEmpty(shopCartAds) && (index >= 0 && index < shopCartAds.size())) {
                layoutParams = (RecyclerView.LayoutParams) ((AdProductHolder) holder).productView.getLayoutParams();
                // Margins alternate by index parity. An even index gets left 2*dp4 and right dp4,
                // and an odd one gets left dp4 and right 2*dp4, so neighbouring cards share dp4 +
                // dp4 between them, matching the 2*dp4 outer margins.
                int rem = index % 2;
                layoutParams.leftMargin = rem == 0 ? 2 * SizeUtils.dp4 : SizeUtils.dp4;
                layoutParams.rightMargin = rem == 0 ? SizeUtils.dp4 : 2 * SizeUtils.dp4;
                layoutParams.topMargin = SizeUtils.dp4 * 2;

                // The card is bound with its index. The card view's tag is set to the holder so
                // onShadowHide can recover the holder from the view.
                ShopCartAdProductEntity entity = shopCartAds.get(index + 1);
                ((AdProductHolder) holder).productView.bind(entity, index);
                ((AdProductHolder) holder).productView.updateSalesText(false, false);
                ((AdProductHolder) holder).productView.setTag(holder);
            }
        }
    }


    /**
     * Fills one product card, plain or inside a similar row. Each view is given a state on every
     * branch, because recycled holders would otherwise keep another product's state.
     */
    private void bindItem(CollectionEntity.Product product, CollectionItemSideBinding binding, RecyclerView.ViewHolder holder) {
        binding.textSeller.setText(EmptyCheckUtils.nullToEmpty(product.title));
        if (EmptyCheckUtils.isListNotEmpty(product.sloganList)) {
            binding.linearSlogan.setVisibility(View.VISIBLE);
            TagView.addTags(context, binding.linearSlogan, product.sloganList);
        } else {
            binding.linearSlogan.setVisibility(View.GONE);
        }
        binding.textBrand.setText(EmptyCheckUtils.nullToEmpty(product.address));
        binding.textSpec.setText(product.art_no);
        binding.textTime.setText(product.shop_name);
        // strengthFactory takes priority over strength, so at most one badge shows.
        if (product.strengthFactory == 1) {
            binding.imageBadge.setVisibility(View.VISIBLE);
            binding.imageBadge.setImageResource(R.drawable.market_strength_factory);
        } else if (product.strength == 1) {
            binding.imageBadge.setVisibility(View.VISIBLE);
            binding.imageBadge.setImageResource(R.drawable.market_slzz);
        } else {
            binding.imageBadge.setVisibility(View.GONE);
        }

        // status 1 shows the price block; any other value hides it and shows textSale instead.
        if (product.status == 1) {
            binding.linearPrice.setVisibility(View.VISIBLE);
            binding.textSale.setVisibility(View.GONE);

            // discount_price must parse as a float, or parseFloat throws. A value above 0 shows
            // the two-decimal price, and 0 or below shows textReview in its place.
            if (!TextUtils.isEmpty(product.discount_price)) {
                String price = product.discount_price;
                float p = Float.parseFloat(price);
                if (p > 0) {
                    //价格显示
                    binding.textRating.setVisibility(View.VISIBLE);
                    binding.textSales.setVisibility(View.VISIBLE);
                    binding.textReview.setVisibility(View.GONE);
                    binding.textSales.setText(NumberFormatUtils.formatTwoDecimalsFloat(p));
                } else {
                    binding.textRating.setVisibility(View.GONE);
                    binding.textSales.setVisibility(View.GONE);
                    binding.textReview.setVisibility(View.VISIBLE);
                }
            }
        } else {
            binding.linearPrice.setVisibility(View.GONE);
            binding.textSale.setVisibility(View.VISIBLE);
        }

        CollectionActivity activity = this.activity;
        // Takes characters 5 to 9 of ctime, which for a yyyy-MM-dd... value is the MM-dd part;
        // ctime must be at least 10 characters long.
        String month = product.ctime.substring(5, 10);
        String time = String.format(context.getString(R.string.collection_collect_time), month);
        binding.textStock.setText(time);
        boolean editing = activity != null && activity.editMode != 0;
        binding.imageView.setVisibility(editing ? View.VISIBLE : View.GONE);
        // In edit mode 2, a product with transactionMode 2 is disabled and shows the unavailable
        // icon whatever its selection. Every other row is re-enabled and shows the selected or
        // default icon by membership in selectedProducts.
        if (activity != null && activity.editMode == 2 && product.transactionMode == 2) {
            holder.itemView.setEnabled(false);
            binding.imageView.setImageResource(R.drawable.ic_selector_d_unable);
        } else {
            holder.itemView.setEnabled(true);
            if (selectedProducts.contains(product)) {
                binding.imageView.setImageResource(R.drawable.ic_selector_d_selected);
            } else {
                binding.imageView.setImageResource(R.drawable.ic_selector_d_default);
            }
        }

        // With no activity attached, normal is false, so the title is hidden too; INVISIBLE keeps
        // its layout space.
        boolean normal = activity != null && activity.editMode != 2;
        binding.textTitle.setVisibility(normal ? View.VISIBLE : View.INVISIBLE);
        if (!TextUtils.isEmpty(product.index_img_url)) {
            // The final image URL is built from item_type together with index_img_url.
            String url = DensityUtils.buildImageUrl(product.item_type, product.index_img_url);
            ImageLoader.getInstance().loadUrl(context, url).into(binding.squareImage);
        } else {
            binding.squareImage.setImageResource(R.drawable.lib_common_image_placeholder);
        }

        //市场名
        if (TextUtils.isEmpty(marketName) && !TextUtils.isEmpty(product.city_market_name)) {
            binding.textCount.setVisibility(View.VISIBLE);
            binding.dividerView.setVisibility(View.VISIBLE);
            binding.textCount.setText(product.city_market_name);
        } else {
            binding.textCount.setVisibility(View.GONE);
            binding.dividerView.setVisibility(View.GONE);
        }

        // isLack "2" shows the top overlay; openProduct treats the same value as sold out.
        if (!TextUtils.isEmpty(product.isLack) && product.isLack.equals("2")) {
            binding.relativeTop.setVisibility(View.VISIBLE);
        } else {
            binding.relativeTop.setVisibility(View.GONE);
        }
        binding.textName.setVisibility(product.isBlock == 1 ? View.VISIBLE : View.GONE);
        // A blocked product with no shop name shows autoText in place of textTime; with a shop
        // name, both textTime and textName show.
        if (product.isBlock == 1 && TextUtils.isEmpty(product.shop_name)) {
            binding.autoText.setVisibility(View.VISIBLE);
            binding.textTime.setVisibility(View.GONE);
        } else if (product.isBlock == 1 && !TextUtils.isEmpty(product.shop_name)) {
            binding.autoText.setVisibility(View.GONE);
            binding.textTime.setVisibility(View.VISIBLE);
            binding.textName.setVisibility(View.VISIBLE);
        } else {
            binding.autoText.setVisibility(View.GONE);
            binding.textTime.setVisibility(View.VISIBLE);
        }

        // The product id tag is read back by the holders' onSameStyleClick, which parses it as a
        // long.
        binding.textTitle.setTag(product.id);
        // Listeners capture the holder rather than the position, so each click uses the holder's
        // current adapter position.
        binding.imageView.setOnClickListener(view -> onSelectClick(holder, view));
        binding.relativeBottom.setOnClickListener(view -> onItemClick(holder, view));
        binding.textSize.setOnClickListener(view -> onDeselectClick(holder, view));

        ProductCardBottomEntity bottom = product.cardBottom;
        // A cardBottom with type above 0 wins. Otherwise a creditLevel that is neither empty nor
        // "-1" shows the credit badge, with levels "2" and "3" in color_724fbc. Failing both, the
        // bottom area is hidden.
        if (bottom != null && bottom.type > 0) {
            bindCardBottom(bottom, binding);
        } else if (!TextUtils.isEmpty(product.creditLevel) && !"-1".equals(product.creditLevel)) {
            binding.constraintRoot.setVisibility(View.VISIBLE);
            binding.linearRight.setVisibility(View.VISIBLE);
            binding.linearBottom.setVisibility(View.GONE);
            binding.textLocation.setVisibility(View.GONE);
            binding.tagView.setVisibility(View.GONE);
            binding.textDiscount.setText(product.creditLevelName);
            binding.textDiscount.setTextColor(ContextCompat.getColor(context, ("3".equals(product.creditLevel) || "2".equals(product.creditLevel)) ? R.color.color_724fbc : R.color.color_665980));
            binding.textTag.setText(R.string.enter_shop);
        } else {
            binding.constraintRoot.setVisibility(View.GONE);
        }

        // Opens the stall home for this product's shop_id.
        binding.linearRight.setOnClickListener(view -> openStallHome(product, view));

        // The minimum-order text shows only when orderMinimum is above 1.
        if (product.orderMinimum > 1) {
            String orderText = String.format(context.getString(R.string.format_order_minimum), product.orderMinimum);
            binding.textShipping.setText(orderText);
            binding.textShipping.setVisibility(View.VISIBLE);
        } else {
            binding.textShipping.setVisibility(View.GONE);
        }

    }

    @SensorsDataInstrumented
    private void onSelectClick(RecyclerView.ViewHolder holder, View v) {
        if (selectListener != null)
            selectListener.onItemSelected(holder.getAdapterPosition() - positionOffset, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onItemClick(RecyclerView.ViewHolder holder, View v) {
        // openProduct range-checks the shifted index, so a holder no longer in the adapter
        // (position -1) is ignored.
        openProduct(holder.getAdapterPosition() - positionOffset);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Does nothing without an activity. In edit mode 2, adding when the set already holds 100
     * shows the limit toast instead; other modes add without limit. A product already in the set
     * leaves it unchanged.
     */
    public void addSelectedProduct(CollectionEntity.Product product) {
        CollectionActivity activity = this.activity;
        if (activity == null) return;
        //批量发图模式
        if (activity.editMode == 2) {
            if (selectedProducts.size() < 100) {
                selectedProducts.add(product);
            } else {
                ToastUtils.show(context.getString(R.string.str_bulk_upload_limit_tips));
            }
        } else {
            selectedProducts.add(product);
        }
    }

    /**
     * In edit mode 2 only the room left is filled, with surplus = 100 - size. E.g. with 95
     * selected and 8 offered, surplus 5 is not above 8, so the first 5 are added and the toast
     * shows; with 3 offered, all 3 are added. At 100 or more, nothing is added and no toast shows.
     */
    public void addSelectedProducts(List<CollectionEntity.Product> prods) {
        CollectionActivity activity = this.activity;
        if (activity == null) return;
        //批量发图模式
        if (activity.editMode == 2) {
            if (selectedProducts.size() < 100) {
                int surplus = 100 - selectedProducts.size();
                if (surplus > prods.size()) {
                    selectedProducts.addAll(prods);
                } else {
                    selectedProducts.addAll(prods.subList(0, surplus));
                    ToastUtils.show(context.getString(R.string.str_bulk_upload_limit_tips));
                }
            }
        } else {
            selectedProducts.addAll(prods);
        }
    }

    @SensorsDataInstrumented
    private void onDeselectClick(RecyclerView.ViewHolder holder, View v) {
        if (selectListener != null)
            selectListener.onItemSelected(holder.getAdapterPosition() - positionOffset, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * index is a products index already shifted by positionOffset, and out-of-range taps are
     * ignored. In edit mode a tap selects the row. Otherwise a product with an id logs an
     * exposure, fires click analytics, pulls trace_id from the click data and opens the detail
     * page.
     */
    private void openProduct(int index) {
        if (index < 0 || index >= products.size()) return;
        CollectionEntity.Product queryProduct = products.get(index);
        if (activity != null && activity.editMode != 0) {
            if (selectListener != null)
                selectListener.onItemSelected(index, true);
        } else if (!TextUtils.isEmpty(queryProduct.id)) {
            // The segment passed with the exposure marks sold-out products with sellout=1 and is
            // empty otherwise.
            String soldOutParam = "";
            if (!TextUtils.isEmpty(queryProduct.isLack) && "2".equals(queryProduct.isLack)) {
                soldOutParam = "sellout=1";
            }
            MinerixTracking.trackExposureWithIndexAndSegment(
                    context,
                    "c_item",
                    queryProduct.id,
                    IndexUtils.makeIndexPair(index),
                    soldOutParam
            );
            AnalyticsUtils.onEvent(context, "favoriteitem", "click_area", "item");
            SensorEventDataEntity eventDataEntity = queryProduct.sensorData;
            // traceId stays empty when there is no sensor data, its JSON is empty, or it lacks
            // trace_id, where getString throws and the exception is caught and printed.
            String traceId = "";
            if (eventDataEntity != null) {
                AnalyticsTracker.trackItemClick("", eventDataEntity.clickData);
                String clickMap = JsonUtils.toJson2(queryProduct.sensorData.clickData);
                if (!TextUtils.isEmpty(clickMap)) {
                    try {
                        JSONObject jsonObject = new JSONObject(clickMap);
                        traceId = jsonObject.getString("trace_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            ProductDetailActivity.start(context, queryProduct.id, traceId);
        }
    }

    @SensorsDataInstrumented
    private static void openStallHome(CollectionEntity.Product product, View v) {
        // Navigates by ARouter path, passing shop_id as the long extra mStallId.
        ARouter.getInstance().build("/app/StallHomeActivity").withLong("mStallId", product.shop_id).navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * position is already reduced by positionOffset. select is true from the selector icon and
     * from a row tap in edit mode, and false from the deselect control.
     */
    public interface SelectListener {
        void onItemSelected(int position, boolean select);
    }

    /**
     * Plain product row; as Swipeable it gives the swipe helper relativeFooter as the sliding
     * content and linearExtra as an 80dp menu, converted to pixels.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements SwipeTouchHelper.Swipeable {

        CollectionItemBinding binding;

        ItemHolder(CollectionItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            // Set once per holder; the product id comes from textTitle's tag, which bindItem
            // refreshes on each bind.
            this.binding.contentItem.textTitle.setOnClickListener(this::onSameStyleClick);
        }

        @SensorsDataInstrumented
        private void onSameStyleClick(View v) {
            // Long.parseLong throws if the tagged id is not numeric.
            String productId = (String) v.getTag();
            if (!TextUtils.isEmpty(productId)) {
                LookingSameActivity.launch(context, Long.parseLong(productId));
                MinerixTracking.trackClick(context, "samestyle", productId);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public View getMenuView() {
            return binding.contentItem.linearExtra;
        }

        @Override
        public float getMenuWidth() {
            return DensityUtils.dpToPx(context, 80);
        }

        @Override
        public View getContentView() {
            return binding.contentItem.relativeFooter;
        }
    }

    /**
     * ButterKnife.bind fills mDividerTitleTv through the ViewBinder for this class.
     */
    public class AdDividerHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_divider_title)
        TextView mDividerTitleTv;

        AdDividerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class AdProductHolder extends RecyclerView.ViewHolder {

        ProductBaseView productView;

        AdProductHolder(@NonNull View itemView) {
            super(itemView);
            // The inflated ad layout's root view is itself the ProductBaseView.
            productView = (ProductBaseView) itemView;
            // Showing a shade first releases whatever holder is stored. A hide stores the holder
            // found in the card's tag, which onBindViewHolder set.
            productView.setOnShowAndHideShadowListener(new ProductBaseView.ShadowVisibilityListener() {

                @Override
                public void onShadowShow(int position) {
                    releaseCurrentHolder();
                }

                @Override
                public void onShadowHide(int pos, ProductBaseView productBaseView) {
                    if (productBaseView == null) return;
                    Object tag = productBaseView.getTag();
                    if (tag instanceof RecyclerView.ViewHolder) {
                        currentHolder = (RecyclerView.ViewHolder) tag;
                    }
                }
            });
            // onRecorded sets the ad source to the material id, logs the exposure with item, ad,
            // exposure and click-detail segments plus cpcAlgoId when adsType is 2, then fires
            // click analytics. onUnrecorded logs the same exposure only. Entities without
            // ad_detail are skipped.
            productView.setOnClickRecordListener(new ProductBaseView.RecordListener() {
                @Override
                public void onRecorded(int index, BaseProductEntity entity) {
                    if (entity == null || entity.ad_detail == null)
                        return;
                    Minerix.getInstance().setAdSource(entity.ad_detail.getMaterialId());
                    MinerixTracking.trackExposureWithIndexAndSegment(
                            context,
                            "c_ad_materialid",
                            entity.ad_detail.getMaterialId(),
                            IndexUtils.makeIndexPair(index),
                            MinerixSegments.buildParams(

                                    "item_id=" + entity.id,
                                    "ad_id=" + entity.ad_detail.adId,
                                    "expose_no=" + entity.exposeNo,
                                    "ad=" + entity.ad_detail.ad_click_detail,
                                    entity.ad_detail.adsType == 2 ?
                                            "cpcAlgoId=" + entity.ad_detail.cpcAlgoId :
                                            ""
                            )
                    );
                    SensorEventDataEntity eventDataEntity = entity.sensorData;
                    if (eventDataEntity != null) {
                        AnalyticsTracker.trackItemClick("", eventDataEntity.clickData);
                    }

                }

                @Override
                public void onUnrecorded(int index, BaseProductEntity entity) {
                    if (entity == null || entity.ad_detail == null)
                        return;
                    MinerixTracking.trackExposureWithIndexAndSegment(
                            context,
                            "c_ad_materialid",
                            entity.ad_detail.getMaterialId(),
                            IndexUtils.makeIndexPair(index),
                            MinerixSegments.buildParams(
                                    "item_id=" + entity.id,
                                    "ad_id=" + entity.ad_detail.adId,
                                    "expose_no=" + entity.exposeNo,
                                    "ad=" + entity.ad_detail.ad_click_detail,
                                    entity.ad_detail.adsType == 2 ?
                                            "cpcAlgoId=" + entity.ad_detail.cpcAlgoId :
                                            ""
                            )
                    );
                }
            });
        }
    }

    /**
     * Exactly one of linearRight, linearBottom, textLocation and tagView shows for types 1 to 4,
     * and its content is filled only when the matching sub-object is present. E.g. type 3 with a
     * rank shows the ranking text and jumps to rank.jumpModel on tap.
     */
    private void bindCardBottom(ProductCardBottomEntity bottom, CollectionItemSideBinding binding) {
        if (bottom == null) {
            binding.constraintRoot.setVisibility(View.GONE);
            return;
        }
        binding.constraintRoot.setVisibility(View.VISIBLE);
        binding.linearRight.setVisibility(bottom.type == 1 ? View.VISIBLE : View.GONE);
        binding.linearBottom.setVisibility(bottom.type == 2 ? View.VISIBLE : View.GONE);
        binding.textLocation.setVisibility(bottom.type == 3 ? View.VISIBLE : View.GONE);
        binding.tagView.setVisibility(bottom.type == 4 ? View.VISIBLE : View.GONE);

        if (bottom.type == 1 && bottom.credit != null) {
            binding.textDiscount.setText(bottom.credit.creditLevelName);
            binding.textDiscount.setTextColor(ContextCompat.getColor(context, ("3".equals(bottom.credit.creditLevel) || "2".equals(bottom.credit.creditLevel)) ? R.color.color_724fbc : R.color.color_665980));
            binding.textTag.setText(R.string.enter_shop);
        }
        if (bottom.type == 2 && bottom.model != null) {
            StringUtils.setHighlightText(
                    binding.textColor,
                    "更多同模特商品",
                    "同模特",
                    Color.parseColor("#F41A51"),
                    0.0F,
                    false
            );
        }
        if (bottom.type == 3 && bottom.rank != null) {
            binding.textLocation.setText("入选图搜榜 第" + bottom.rank.ranking + "名");
            binding.textLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    PageJumpRouter.jump(context, bottom.rank.jumpModel);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (bottom.type == 4 && EmptyCheckUtils.isListNotEmpty(bottom.slogan)) {
            binding.tagView.setSloganData(bottom.slogan);
        }
    }

    /**
     * Holder last reported through onShadowHide; cleared by releaseCurrentHolder.
     */
    private RecyclerView.ViewHolder currentHolder;

    /**
     * Hides the stored ad card's quick shade, then forgets the holder; with nothing stored it
     * returns at once.
     */
    public void releaseCurrentHolder() {
        RecyclerView.ViewHolder holder = currentHolder;
        if (holder == null) return;
        if (holder instanceof AdProductHolder) {
            ((AdProductHolder) holder).productView.hideQuickShade();
        }
        currentHolder = null;
    }

    /**
     * Same swipe and same-style behaviour as ItemHolder, bound to adItem inside the similar-items
     * layout.
     */
    class SimilarAdHolder extends RecyclerView.ViewHolder implements SwipeTouchHelper.Swipeable {

        CollectionSimilarAdItemBinding binding;

        public SimilarAdHolder(@NonNull CollectionSimilarAdItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.adItem.textTitle.setOnClickListener(this::onSameStyleClick);
        }

        @SensorsDataInstrumented
        private void onSameStyleClick(View v) {
            String productId = (String) v.getTag();
            if (!TextUtils.isEmpty(productId)) {
                LookingSameActivity.launch(context, Long.parseLong(productId));
                MinerixTracking.trackClick(context, "samestyle", productId);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public View getMenuView() {
            return binding.adItem.linearExtra;
        }

        @Override
        public float getMenuWidth() {
            return DensityUtils.dpToPx(context, 80);
        }

        @Override
        public View getContentView() {
            return binding.adItem.relativeFooter;
        }
    }
}
