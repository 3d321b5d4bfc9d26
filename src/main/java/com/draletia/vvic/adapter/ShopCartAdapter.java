/*
 * Drives the shopping cart list, where one flat items list holds the valid shops, an
 * invalid-products bucket, an ad divider and ad product cards, and each valid shop row hosts its
 * own nested product adapter. Selection lives on the entities themselves: isSelect and isCanCheck
 * in normal mode, and isEditCheck in the fragment's edit mode. Every click changes those flags,
 * asks the wrapping HeaderFooterAdapter to redraw the shop row at its header-shifted position, and
 * recounts cart totals for the SelectionListener. In normal mode selection changes also go to the
 * server through ShopCartUpdatePresenter, and a success posts a CartUpdatedEvent.
 * refreshStockAndChecks re-derives stock state and expects the valid shops to come first in items.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.swipe.SwipeHelper;
import com.lorlavik.module.base.eventbus.CartUpdatedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ItemShopCartProductBinding;
import com.draletia.vvic.databinding.ShopCartInvalidLayoutBinding;
import com.draletia.vvic.databinding.ShopCartItemLayoutBinding;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.ShopCartAdProductEntity;
import com.draletia.vvic.entity.ShopCartEntity;
import com.draletia.vvic.entity.req.ShopCartProductUpdateRequestEntity;
import com.draletia.vvic.fragment.ShopCartFragment;
import com.draletia.vvic.mvp.presenter.ShopCartUpdatePresenter;
import com.draletia.vvic.ui.view.ProductBaseView;

import model.SearchResultItem;
import de.greenrobot.event.EventBus;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Read for its editMode flag, which switches every count and click between server selection
     * and local edit checks, and for cartOperator.shopCount in refreshStockAndChecks.
     */
    private final ShopCartFragment fragment;
    /**
     * View types returned by getItemViewType; TYPE_SHOP is also the fallback for any unrecognised
     * item.
     */
    private final int TYPE_SHOP = 0;
    private final int TYPE_INVALID = 1;
    private final int TYPE_DIVIDER = 2;
    private final int TYPE_AD_PRODUCT = 3;

    /**
     * Stored by reference, not copied, so changes the caller makes to this list appear here once
     * the adapter is notified; positions in it do not include the wrapper's headers.
     */
    private List<SearchResultItem> items;
    /**
     * Outer adapter that adds header rows; every redraw goes through it, adding getHeaderCount to
     * a raw position.
     */
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Base gap of 4dp converted to pixels; ad cards use it and twice it as margins.
     */
    private int margin;
    /**
     * Arrow shown to the right of a shop name that can be tapped.
     */
    private Drawable arrowDrawable;
    private SelectionListener selectionListener;
    public String pageSource;
    private ClearInvalidListener clearInvalidListener;
    private StateListener stateListener;

    /**
     * Ad card holder recorded when its view reports a shadow hide, so hideAdShadow can clear its
     * quick shade once another card shows a shadow.
     */
    private RecyclerView.ViewHolder pendingHolder;

    public ShopCartAdapter(Context context, ShopCartFragment fragment, List<SearchResultItem> items) {
        this.context = context;
        this.fragment = fragment;
        this.items = items;
        arrowDrawable = context.getResources().getDrawable(R.drawable.user_right_arrow);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set once here;
        // without them the arrow would not appear.
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
        margin = DensityUtils.dp2px(context, 4f);
    }

    /**
     * Counts the selected products of one shop: isSelect == 1 in normal mode, isEditCheck in edit
     * mode; a null list gives 0.
     */
    private int countSelectedProducts(List<ShopCartEntity.Product> list) {
        int count = 0;
        if (list != null) {
            if (!fragment.editMode) {
                for (ShopCartEntity.Product product : list) {
                    if (product.isSelect == 1)
                        count++;
                }
            } else {
                for (ShopCartEntity.Product product : list) {
                    if (product.isEditCheck) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Denominator that matches countSelectedProducts: in normal mode only products with isCanCheck
     * count, so out-of-stock ones do not stop a shop from being fully checked; in edit mode every
     * product counts. A null list gives 0.
     */
    private int countSelectableProducts(List<ShopCartEntity.Product> list) {
        int count = 0;
        if (list != null) {
            if (!fragment.editMode) {
                for (ShopCartEntity.Product product : list) {
                    if (product.isCanCheck) {
                        count++;
                    }
                }
            } else {
                count = list.size();
            }
        }
        return count;
    }

    /**
     * Recomputes cart-wide totals from scratch and passes them to the selection listener, if one
     * is set.
     */
    private void dispatchSelectCount() {
        int countSelectCount = countSelectedItems();
        int countSelectableCount = countCheckableItems();
        if (selectionListener != null) {
            selectionListener.onSelectCountChanged(countSelectCount, countSelectableCount);
        }
    }

    /**
     * Sends one product's new amount and selection state in a one-entry batch; each nested product
     * adapter uses it as its SKU state change callback.
     */
    private void requestSingleUpdate(String shopCartId, String skuId, int amount, int isSelect) {
        List<ShopCartProductUpdateRequestEntity> list = new ArrayList<>();
        ShopCartProductUpdateRequestEntity entity = new ShopCartProductUpdateRequestEntity();
        entity.id = shopCartId;
        entity.skuId = skuId;
        entity.amount = amount;
        entity.isSelect = isSelect;
        list.add(entity);
        submitCartUpdate(list, true);
    }

    /**
     * Toggles one product and recomputes its shop's check box. In normal mode the shop counts as
     * checked when selected equals selectable: 3 products with 2 in stock and both selected gives
     * 2 == 2, so it is checked. The toggle is then sent to the server. A product without
     * isCanCheck only shows the stock shortage toast and changes nothing. In edit mode the toggle
     * stays local.
     */
    private void handleProductSelect(ItemShopCartProductBinding binding, ShopCartEntity.Product product, int shopPosition) {
        ShopCartEntity.Shop shop = (ShopCartEntity.Shop) items.get(shopPosition);
        if (!fragment.editMode) {
            if (product.isCanCheck) {
                product.isSelect = product.isSelect == 1 ? 0 : 1;
                int countSelectCount = countSelectedProducts(shop.items);
                int countSelectableCount = countSelectableProducts(shop.items);
                shop.isCheck = countSelectCount == countSelectableCount;
                // shopPosition indexes items; adding the header count converts it to the wrapper's
                // position.
                wrapperAdapter.notifyItemChanged(shopPosition + wrapperAdapter.getHeaderCount());
                dispatchSelectCount();

                List<ShopCartProductUpdateRequestEntity> list = new ArrayList<>();
                ShopCartProductUpdateRequestEntity entity = new ShopCartProductUpdateRequestEntity();
                entity.id = product.id;
                entity.skuId = product.vskuid;
                entity.amount = product.amount;
                entity.isSelect = product.isSelect;
                list.add(entity);
                submitCartUpdate(list, true);
            } else {
                ToastUtils.show("商品现有库存不足，请修改下单数量");
            }
        } else {
            product.isEditCheck = !product.isEditCheck;
            shop.isEditCheck = countSelectedProducts(shop.items) == countSelectableProducts(shop.items);
            wrapperAdapter.notifyItemChanged(shopPosition + wrapperAdapter.getHeaderCount());
            dispatchSelectCount();
        }
    }

    /**
     * Re-derives isCanCheck for every product from its stock, resets each shop's check flags, then
     * reports the limit state and fresh totals.
     */
    public void refreshStockAndChecks() {
        int invalidShopCount = 0;
        for (SearchResultItem item : items) {
            if (!(item instanceof ShopCartEntity.Shop)) {
                // Stops at the first item that is not a shop or that is the invalid bucket, so
                // valid shops must come before those items in the list.
                break;
            }
            ShopCartEntity.Shop shop = (ShopCartEntity.Shop) item;
            if (shop._isInvalidTempShop_) {
                // invalid shop
                break;
            }

            int invalidCount = 0, selectCount = 0;

            for (ShopCartEntity.Product product : shop.items) {
                // Stock is judged only when isJudgeSkuStock is non-zero; a product whose amount
                // exceeds skuStockResidue, for example 5 against 3, becomes uncheckable and is
                // deselected.
                if (product.isJudgeSkuStock != 0) {
                    if (product.amount > product.skuStockResidue) {
                        invalidCount++;
                        product.isCanCheck = false;
                        product.isSelect = 0;
                    } else {
                        product.isCanCheck = true;
                        if (product.isSelect == 1) {
                            selectCount++;
                        }
                    }
                } else {
                    product.isCanCheck = true;
                    if (product.isSelect == 1) {
                        selectCount++;
                    }
                }
            }
            // A shop whose every product is over stock becomes uncheckable and is counted; an
            // empty items list also lands here, since 0 == 0. Otherwise the shop is checked when
            // all its in-stock products are selected, for example 4 products with 1 over stock and
            // 3 selected.
            if (invalidCount == shop.items.size()) {
                shop.isCanCheck = false;
                shop.isCheck = false;
                invalidShopCount++;
            } else {
                shop.isCanCheck = true;
                shop.isCheck = selectCount == shop.items.size() - invalidCount;
            }
        }

        if (stateListener != null) {
            boolean invalidShopExist = false;
            for (SearchResultItem item : items) {
                if (!(item instanceof ShopCartEntity.Shop)) {
                    continue;
                }
                if (((ShopCartEntity.Shop) item)._isInvalidTempShop_) {
                    invalidShopExist = true;
                    break;
                }
            }

            // Once the number of uncheckable shops reaches the fragment's cartOperator.shopCount,
            // onCartOverLimit fires; any lower count fires onCartUnderLimit. Without a state
            // listener neither is reported.
            if (invalidShopCount >= fragment.cartOperator.shopCount) {
                stateListener.onCartOverLimit();
            } else {
                stateListener.onCartUnderLimit();
            }
        }

        dispatchSelectCount();
    }

    /**
     * Posts a batch update through a new presenter; the context must be both a BaseActivity and an
     * AppModuleActivity, or the casts throw. On success with refresh set, a CartUpdatedEvent is
     * posted on the default EventBus; on failure the error message is shown as a toast.
     */
    public void submitCartUpdate(List<ShopCartProductUpdateRequestEntity> list, final boolean refresh) {
        new ShopCartUpdatePresenter((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                if (refresh) {
                    EventBus.getDefault().post(new CartUpdatedEvent());
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((AppModuleActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((AppModuleActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), true);
            }
        }).submitCartUpdate(list);
    }

    @Override
    public int getItemCount() {
        // Zero when the helper reports the list empty, otherwise its size.
        return EmptyCheckUtils.isCollectionEmpty(items) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Shops are split by the invalid-bucket flag and ad entities by the divider flag. Anything
        // else falls back to TYPE_SHOP, and onBindViewHolder's type checks then leave that row
        // unbound.
        SearchResultItem object = items.get(position);
        if (object instanceof ShopCartEntity.Shop) {
            return ((ShopCartEntity.Shop) object)._isInvalidTempShop_ ? TYPE_INVALID : TYPE_SHOP;
        }
        if (object instanceof ShopCartAdProductEntity) {
            return ((ShopCartAdProductEntity) object)._isShopCartListDivider_ ? TYPE_DIVIDER : TYPE_AD_PRODUCT;
        }
        return TYPE_SHOP;
    }

    /**
     * 已选中的商品个数
     *
     * @return 返回选中个数
     */
    public int countSelectedItems() {
        // In normal mode the products of the invalid bucket are skipped; in edit mode isEditCheck
        // is counted in every shop, the bucket included.
        int selected = 0;
        for (SearchResultItem object : items) {
            if (object instanceof ShopCartEntity.Shop) {
                ShopCartEntity.Shop shop = (ShopCartEntity.Shop) object;
                if (!fragment.editMode) {
                    if (!shop._isInvalidTempShop_) {
                        for (ShopCartEntity.Product product : shop.items) {
                            if (product.isSelect == 1) {
                                selected++;
                            }
                        }
                    }
                } else {
                    for (ShopCartEntity.Product product : shop.items) {
                        if (product.isEditCheck) {
                            selected++;
                        }
                    }
                }
            }
        }
        return selected;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Raw position in items, read back by ShopHolder clicks to find the shop; it holds the
        // position from this holder's most recent bind.
        holder.itemView.setTag(R.id.tag_position_key, position);
        SearchResultItem item = items.get(position);
        if (holder instanceof InvalidShopHolder && item instanceof ShopCartEntity.Shop) {
            InvalidShopHolder invalidShopHolder = (InvalidShopHolder) holder;
            ShopCartEntity.Shop shop = (ShopCartEntity.Shop) item;
            // The holder owns the list that its nested adapter reads, so the contents are replaced
            // in place rather than the adapter being handed shop.items.
            invalidShopHolder.products.clear();
            invalidShopHolder.products.addAll(shop.items);
            invalidShopHolder.productAdapter.notifyDataSetChanged();

        } else if (holder instanceof ShopHolder && item instanceof ShopCartEntity.Shop) {
            ShopHolder shopHolder = (ShopHolder) holder;
            ShopCartEntity.Shop shop = (ShopCartEntity.Shop) item;
            shopHolder.setShop(shop);
            // Replaced below with a fixed label when shop.id is 0.
            shopHolder.binding.thirdText.setText(shop.shopName);
            shopHolder.products.clear();
            shopHolder.products.addAll(shop.items);
            shopHolder.productAdapter.notifyDataSetChanged();
            // In normal mode an uncheckable shop shows as unchecked even if isCheck is still set.
            if (!fragment.editMode) {
                shopHolder.binding.firstImage.setSelected(shop.isCanCheck && shop.isCheck);
            } else {
                shopHolder.binding.firstImage.setSelected(shop.isEditCheck);
            }
            shopHolder.binding.firstText.setText(shop.cityMarketSource);

            // strengthFactory takes priority over strength for the badge; if neither is 1, the
            // badge is hidden.
            if (shop.strengthFactory == 1) {
                shopHolder.binding.secondImage.setVisibility(View.VISIBLE);
                shopHolder.binding.secondImage.setImageResource(R.drawable.ic_stall_card_slgc);
            } else if (shop.strength == 1) {
                shopHolder.binding.secondImage.setVisibility(View.VISIBLE);
                shopHolder.binding.secondImage.setImageResource(R.drawable.ic_stall_card_slzz);
            } else {
                shopHolder.binding.secondImage.setVisibility(View.GONE);
            }
            if (!fragment.editMode) {
                // Id 0 gets a fixed hot-sale restock label. Like a nameless shop or a remoteFlag
                // shop, it gets no arrow and a disabled name; only the remaining shops can open
                // the stall page.
                if (shop.id == 0) {
                    shopHolder.binding.thirdText.setCompoundDrawables(null, null, null, null);
                    shopHolder.binding.thirdText.setText("热销补货商品");
                    shopHolder.binding.thirdText.setEnabled(false);
                } else if (TextUtils.isEmpty(shop.shopName)) {
                    shopHolder.binding.thirdText.setCompoundDrawables(null, null, null, null);
                    shopHolder.binding.thirdText.setEnabled(false);
                } else if (shop.remoteFlag) {
                    shopHolder.binding.thirdText.setCompoundDrawables(null, null, null, null);
                    shopHolder.binding.thirdText.setEnabled(false);
                } else {
                    shopHolder.binding.thirdText.setCompoundDrawables(null, null, arrowDrawable, null);
                    shopHolder.binding.thirdText.setEnabled(true);
                }
            } else {
                // In edit mode the shop name never allows navigation.
                shopHolder.binding.thirdText.setCompoundDrawables(null, null, null, null);
                shopHolder.binding.thirdText.setEnabled(false);
                if (shop.id == 0) {
                    shopHolder.binding.thirdText.setText("热销补货商品");
                }
            }
            // df_support picks the labels: 1 shows fourthText, 2 shows secondText, 3 shows both,
            // and 0 hides their container.
            shopHolder.binding.fourthText.setVisibility((shop.df_support == 1 || shop.df_support == 3) ? View.VISIBLE : View.GONE);
            shopHolder.binding.secondText.setVisibility((shop.df_support == 2 || shop.df_support == 3) ? View.VISIBLE : View.GONE);
            shopHolder.binding.container.setVisibility((shop.df_support == 0) ? View.GONE : View.VISIBLE);

        } else if (holder instanceof AdDividerHolder && item instanceof ShopCartAdProductEntity) {
            AdDividerHolder adDividerHolder = (AdDividerHolder) holder;
            ShopCartAdProductEntity itemBean = (ShopCartAdProductEntity) item;
            if (itemBean._isShopCartListDivider_) {
                // Padding is set only when the divider flag is on: 24dp above and 8dp below the
                // title.
                adDividerHolder.itemView.setPadding(0, DensityUtils.dp2px(context, 24f), 0, DensityUtils.dp2px(context, 8f));
                adDividerHolder.mDividerTitleTv.setText(itemBean.title);
            }
        } else if (holder instanceof AdProductHolder && item instanceof ShopCartAdProductEntity) {
            AdProductHolder adProductHolder = (AdProductHolder) holder;
            ShopCartAdProductEntity itemBean = (ShopCartAdProductEntity) item;
            if (itemBean._isShopCartAdProductList_) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) adProductHolder.adProductView.getLayoutParams();
                // With margin at 4dp, an even adPosition gets 8dp on the left and 4dp on the
                // right, and an odd one the reverse; the top margin is always 8dp.
                layoutParams.leftMargin = (itemBean.adPosition % 2 == 0) ? margin * 2 : margin;
                layoutParams.rightMargin = (itemBean.adPosition % 2 == 0) ? margin : margin * 2;
                layoutParams.topMargin = margin * 2;
                adProductHolder.adProductView.bind(itemBean, position);
                adProductHolder.adProductView.updateSalesText(false, false);
                // The holder is stored as the view's tag so the shadow listener can find it from
                // the view alone.
                adProductHolder.adProductView.setTag(adProductHolder);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_INVALID: {
                return new InvalidShopHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.shop_cart_invalid_layout, parent, false));
            }

            case TYPE_DIVIDER: {
                return new AdDividerHolder(LayoutInflater.from(context).inflate(R.layout.shop_cart_ad_divider_layout, parent, false));
            }

            case TYPE_AD_PRODUCT: {
                return new AdProductHolder(LayoutInflater.from(context).inflate(R.layout.shop_cart_ad_product_layout, parent, false));
            }

            case TYPE_SHOP:
            default: {
                return new ShopHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.shop_cart_item_layout, parent, false));
            }
        }
    }

    /**
     * Row for the invalid-products bucket; a tap on its title asks the ClearInvalidListener to
     * clear them.
     */
    class InvalidShopHolder extends RecyclerView.ViewHolder {

        public ShopCartInvalidLayoutBinding binding;
        public List<ShopCartEntity.Product> products = new ArrayList<>();
        public InvalidShopCartAdapter productAdapter;

        InvalidShopHolder(ShopCartInvalidLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.titleText.setOnClickListener(this::onClearInvalidClick);
            productAdapter = new InvalidShopCartAdapter(context, products);
            this.binding.listView.setAdapter(productAdapter);
        }

        @SensorsDataInstrumented
        private void onClearInvalidClick(View v) {
            if (clearInvalidListener != null) {
                clearInvalidListener.onClearInvalid();
            }
            // Tracking runs after the listener call, even when no listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Row for one valid shop; it keeps the bound shop for its click handlers and runs a nested
     * product adapter over its own products list.
     */
    class ShopHolder extends RecyclerView.ViewHolder {

        public ShopCartItemLayoutBinding binding;
        public List<ShopCartEntity.Product> products = new ArrayList<>();
        private ShopCartEntity.Shop shop;
        public ShopCartProductAdapter productAdapter;

        ShopHolder(ShopCartItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            this.binding.firstImage.setOnClickListener(this::onShopCheckClick);
            this.binding.thirdText.setOnClickListener(this::onShopNameClick);
            productAdapter = new ShopCartProductAdapter(context, products, fragment);
            this.binding.recyclerView.setAdapter(productAdapter);
            productAdapter.setOnSelectClickListener(this::onProductSelectClick);
            this.binding.recyclerView.setAdapter(productAdapter);
            // Swipe support for the nested list, handed to the product adapter.
            SwipeHelper swipeHelper = SwipeHelper.create(this.binding.recyclerView).setItemType(2);
            productAdapter.setSwipeHelper(swipeHelper);
            // SKU edits inside the product adapter go straight to requestSingleUpdate.
            productAdapter.setOnSkuStateChangeListener(ShopCartAdapter.this::requestSingleUpdate);
        }

        public void setShop(ShopCartEntity.Shop shop) {
            this.shop = shop;
        }

        @SensorsDataInstrumented
        private void onShopCheckClick(View v) {
            // The position comes from the tag set in onBindViewHolder.
            int shopPosition = (int) ShopHolder.this.itemView.getTag(R.id.tag_position_key);
            if (!fragment.editMode) {
                // Normal mode toggles the shop and copies the new state into every in-stock
                // product, sending them as one batch; out-of-stock products keep their isSelect.
                // An empty batch is not sent.
                if (shop.isCanCheck) {
                    shop.isCheck = !shop.isCheck;
                    if (EmptyCheckUtils.isListNotEmpty(shop.items)) {
                        List<ShopCartProductUpdateRequestEntity> list = new ArrayList<>();
                        for (ShopCartEntity.Product product : shop.items) {
                            if (product.isCanCheck) {
                                product.isSelect = shop.isCheck ? 1 : 0;
                                ShopCartProductUpdateRequestEntity entity = new ShopCartProductUpdateRequestEntity();
                                entity.id = product.id;
                                entity.skuId = product.vskuid;
                                entity.amount = product.amount;
                                entity.isSelect = product.isSelect;
                                list.add(entity);
                            }
                        }
                        if (EmptyCheckUtils.isListNotEmpty(list)) {
                            submitCartUpdate(list, true);
                        }
                    }
                } else {
                    // An uncheckable shop only shows the toast; the early return skips the redraw
                    // and recount, so tracking is called here before returning.
                    ToastUtils.show("商品现有库存不足，请修改下单数量");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            } else {
                // Edit mode copies the shop's edit check onto all of its products, with no server
                // call.
                shop.isEditCheck = !shop.isEditCheck;
                if (EmptyCheckUtils.isListNotEmpty(shop.items)) {
                    for (ShopCartEntity.Product item : shop.items) {
                        item.isEditCheck = shop.isEditCheck;
                    }
                }
            }

            wrapperAdapter.notifyItemChanged(shopPosition + wrapperAdapter.getHeaderCount());
            dispatchSelectCount();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onShopNameClick(View v) {
            // Id 0 has no stall page to open.
            if (shop.id != 0) {
                StallHomeActivity.startStallHome(context, shop.id);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        private void onProductSelectClick(ItemShopCartProductBinding binding, ShopCartEntity.Product product) {
            int shopPosition = (int) ShopHolder.this.itemView.getTag(R.id.tag_position_key);
            // Passes the shop's position in items so handleProductSelect can reach the shop
            // entity.
            handleProductSelect(binding, product, shopPosition);
        }
    }

    /**
     * Title row above the ad products, filled in by the generated ViewBinder.
     */
    class AdDividerHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_divider_title)
        TextView mDividerTitleTv;

        AdDividerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class AdProductHolder extends RecyclerView.ViewHolder {

        /**
         * The item view itself is the ProductBaseView card.
         */
        ProductBaseView adProductView;

        AdProductHolder(@NonNull View itemView) {
            super(itemView);
            adProductView = (ProductBaseView) itemView;
            adProductView.setOnShowAndHideShadowListener(new ProductBaseView.ShadowVisibilityListener() {
                @Override
                public void onShadowShow(int index) {
                    // When a card shows its shadow, the card remembered earlier has its quick
                    // shade hidden first.
                    hideAdShadow();
                }

                @Override
                public void onShadowHide(int index, ProductBaseView productBaseView) {
                    // A null view, or a tag that is not a holder, leaves pendingHolder unchanged.
                    if (productBaseView == null) return;
                    Object tag = productBaseView.getTag();
                    if (tag instanceof RecyclerView.ViewHolder) {
                        pendingHolder = (RecyclerView.ViewHolder) tag;
                    }
                }
            });
            adProductView.setOnClickRecordListener(new ProductBaseView.RecordListener() {
                @Override
                public void onRecorded(int index, BaseProductEntity entity) {
                    // Without ad detail nothing is tracked. Otherwise the material id becomes the
                    // ad source, and a cart click event is sent with the index and the item, ad,
                    // exposure and click-detail segments.
                    if (entity == null || entity.ad_detail == null) return;
                    Minerix.getInstance().setAdSource(entity.ad_detail.getMaterialId());
                    MinerixTracking.trackClickWithIndexAndSegment(context, "cart", "c_ad_materialid", entity.ad_detail.getMaterialId(),
                            IndexUtils.makeIndexPair(index), MinerixSegments.join("item_id=" + entity.id,
                                    "ad_id=" + entity.ad_detail.adId,
                                    "expose_no=" + entity.exposeNo,
                                    "ad=" + entity.ad_detail.ad_click_detail));
                }

                @Override
                public void onUnrecorded(int index, BaseProductEntity entity) {
                    // Same null checks and tracking as onRecorded.
                    if (entity == null || entity.ad_detail == null) return;
                    Minerix.getInstance().setAdSource(entity.ad_detail.getMaterialId());
                    MinerixTracking.trackClickWithIndexAndSegment(context, "cart", "c_ad_materialid", entity.ad_detail.getMaterialId(),
                            IndexUtils.makeIndexPair(index), MinerixSegments.join("item_id=" + entity.id,
                                    "ad_id=" + entity.ad_detail.adId,
                                    "expose_no=" + entity.exposeNo,
                                    "ad=" + entity.ad_detail.ad_click_detail));
                }
            });
        }
    }

    public int countCheckableItems() {
        // Normal mode counts isCanCheck products and edit mode counts every product; both skip the
        // invalid bucket. dispatchSelectCount pairs this with countSelectedItems.
        int checkable = 0;
        if (!fragment.editMode) {
            for (SearchResultItem object : items) {
                if (object instanceof ShopCartEntity.Shop) {
                    ShopCartEntity.Shop shop = (ShopCartEntity.Shop) object;
                    if (!shop._isInvalidTempShop_) {
                        for (ShopCartEntity.Product product : shop.items) {
                            if (product.isCanCheck) {
                                checkable++;
                            }
                        }
                    }
                }
            }
        } else {
            for (SearchResultItem object : items) {
                if (object instanceof ShopCartEntity.Shop) {
                    ShopCartEntity.Shop shop = (ShopCartEntity.Shop) object;
                    if (!shop._isInvalidTempShop_) {
                        checkable += shop.items.size();
                    }
                }
            }
        }
        return checkable;
    }

    public void hideAdShadow() {
        // Clears the quick shade of the remembered ad card, then forgets it; does nothing when no
        // card is remembered.
        if (pendingHolder == null) return;
        if (pendingHolder instanceof AdProductHolder) {
            AdProductHolder holder = (ShopCartAdapter.AdProductHolder) pendingHolder;
            holder.adProductView.hideQuickShade();
        }
        pendingHolder = null;
    }

    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    public void setWrapperAdapter(HeaderFooterAdapter wrapperAdapter) {
        // Must be set before any row click is handled, since redraws call it without a null check.
        this.wrapperAdapter = wrapperAdapter;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public void setClearInvalidListener(ClearInvalidListener clearInvalidListener) {
        this.clearInvalidListener = clearInvalidListener;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public interface SelectionListener {
        /**
         * Receives the cart-wide selected and selectable counts after each selection change and
         * each refresh.
         */
        void onSelectCountChanged(int selectedCount, int selectableCount);
    }

    public interface StateListener {
        /**
         * Reports whether the number of uncheckable shops has reached the fragment's shop limit.
         */
        void onCartOverLimit();
        void onCartUnderLimit();
    }

    public interface ClearInvalidListener {
        /**
         * Fired by a tap on the invalid bucket's title.
         */
        void onClearInvalid();
    }
}
