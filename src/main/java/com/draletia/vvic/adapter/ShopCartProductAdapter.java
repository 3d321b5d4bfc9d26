/*
 * Binds shopping-cart products into swipeable RecyclerView rows. Each row shows the image, title,
 * stock or delivery note, quantity, prices, a return-policy tag and a minimum-order note. The
 * fragment's editMode decides which selection flag the checkbox shows, and it blocks SKU editing
 * while editing. Row actions (favorite, delete, find similar, open detail) go to the fragment's
 * cartOperator or start activities. Tapping the info area requests SKU data and opens a SKU
 * dialog, whose choices are reported to OnSkuStateChangeListener. The context must be an activity
 * that is both a BaseActivity and an AppModuleActivity, because loadSku casts it to both.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.swipe.SwipeAdapter;
import com.lorlavik.lib.ui.swipe.SwipeTouchHelper;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ItemShopCartProductBinding;
import com.draletia.vvic.dialog.ConfirmDialog;
import com.draletia.vvic.entity.ButtonEntity;
import com.draletia.vvic.entity.ShopCartEntity;
import com.draletia.vvic.entity.SkuEntity;
import com.draletia.vvic.fragment.ShopCartFragment;
import com.draletia.vvic.helper.SkuDialogHelper;
import com.draletia.vvic.mvp.presenter.SkuPresenter;
import com.draletia.vvic.ui.view.TagTextView;

import java.util.ArrayList;
import java.util.List;
import toast.ToastUtils;

public class ShopCartProductAdapter extends SwipeAdapter<ShopCartProductAdapter.CartProductViewHolder> {

    private final Context context;
    private final List<ShopCartEntity.Product> products;
    private final ShopCartFragment fragment;
    private OnSelectClickListener selectListener;
    private OnSkuStateChangeListener skuStateListener;

    public ShopCartProductAdapter(Context context, List<ShopCartEntity.Product> products, ShopCartFragment fragment) {
        this.context = context;
        this.products = products;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public CartProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemShopCartProductBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_shop_cart_product, parent, false);
        return new CartProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CartProductViewHolder holder, int position) {
        // The current adapter position is stored on the row view under tag_position_key and
        // rewritten on every bind, since recycled views change position.
        holder.itemView.setTag(R.id.tag_position_key, position);
        ShopCartEntity.Product product = products.get(position);
        // The click handlers were set once in the constructor and read holder.product when
        // clicked, so this assignment is what ties them to the row's current product.
        holder.product = products.get(position);
        holder.binding.setProduct(product);
        // Outside edit mode the checkbox mirrors the server flag (isSelect == 1). In edit mode it
        // mirrors the local isEditCheck flag.
        if (!fragment.editMode) {
            if (product.isCanCheck) {
                holder.binding.imageView.setSelected(product.isSelect == 1);
            } else {
                holder.binding.imageView.setSelected(product.isSelect == 1);
            }
        } else {
            holder.binding.imageView.setSelected(product.isEditCheck);
        }
        String imageUrl = DensityUtils.getImageUrl(product.item_type, product.index_img_url);
        // The placeholder image is also used as the error image, so a failed load leaves the
        // placeholder showing.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.lib_common_image_placeholder)
                .error(R.drawable.lib_common_image_placeholder)
                .into(holder.binding.productImage);
        // The tag text sits in a ConstraintLayout, so its params are cast to reach topMargin. The
        // premium icon variant uses -4dp and the plain title uses -2dp. setLayoutParams is then
        // called so the changed margin is applied.
        ViewGroup.MarginLayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) holder.binding.tagText.getLayoutParams();
        if (product.premiumSelection == 1) {
            Drawable drawable = TagTextView.loadIconDrawable(context, R.drawable.ic_pick_item_slogan);
            holder.binding.tagText.setTextWithDrawables(EmptyCheckUtils.nullToEmpty(product.title), drawable);
            layoutParams.topMargin = DensityUtils.dp2px(context, -4.0F);
        } else {
            holder.binding.tagText.setContent(product.title);
            layoutParams.topMargin = DensityUtils.dp2px(context, -2.0F);
        }
        holder.binding.tagText.setLayoutParams(layoutParams);
        //设置商品状态
        if (!TextUtils.isEmpty(product.is_lack) && product.is_lack.equals("2")) {
            holder.binding.imageTag.setVisibility(View.VISIBLE);
        } else {
            holder.binding.imageTag.setVisibility(View.GONE);
        }
        // Priority is in-stock first, then deal tips, then delivery tips. The in-stock branch is
        // chosen by goodsInStockDate but displays "现货·" followed by deliveryTimeTips.
        if (!TextUtils.isEmpty(product.goodsInStockDate)) {
            holder.binding.originalPriceText.setText("现货·" + product.deliveryTimeTips);
            holder.binding.originalPriceText.setTextColor(ContextCompat.getColor(context, R.color.color_58ba1b));
        } else if (!TextUtils.isEmpty(product.dealOrderTips)) {
            holder.binding.originalPriceText.setText(product.dealOrderTips);
            holder.binding.originalPriceText.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_selected));
        } else if (!TextUtils.isEmpty(product.deliveryTimeTips)) {
            holder.binding.originalPriceText.setText(product.deliveryTimeTips);
            holder.binding.originalPriceText.setTextColor(ContextCompat.getColor(context, R.color.color_00948c));
        }
        // For example, an amount of 3 is shown as "x3".
        holder.binding.stockText.setText(String.format("x%s", product.amount));
        bindPrice(holder, product);
        //设置退货按钮
        if (product.shopReturnRule != null
                && product.shopReturnRule.shopReturnBtn != null) {
            holder.binding.tagView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(product.shopReturnRule.shopReturnBtn.textColor)) {
                holder.binding.tagView.setTextColor(Color.parseColor(product.shopReturnRule.shopReturnBtn.textColor));
            }
            if (!TextUtils.isEmpty(product.shopReturnRule.shopReturnBtn.strokeColor)) {
                holder.binding.tagView.setStrokeColor(Color.parseColor(product.shopReturnRule.shopReturnBtn.strokeColor));
                holder.binding.tagView.setStrokeWidth(1);
            }
            if (!TextUtils.isEmpty(product.shopReturnRule.shopReturnBtn.bgColor)) {
                holder.binding.tagView.setFillColor(Color.parseColor(product.shopReturnRule.shopReturnBtn.bgColor));
            }
            holder.binding.tagView.setText(product.shopReturnRule.shopReturnBtn.btnText + " >");
        } else {
            holder.binding.tagView.setVisibility(View.GONE);
        }
        // Minimums of 0 or 1 hide the note. For example, orderMinimum 5 fills the format string
        // with 5.
        if (product.orderMinimum > 1) {
            holder.binding.minimumOrderText.setText(String.format(context.getString(R.string.format_order_minimum), product.orderMinimum));
            holder.binding.minimumOrderText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.minimumOrderText.setVisibility(View.GONE);
        }
    }

    /**
     * When prices are visible, the discount price is shown in bold. The original price is shown
     * with a strikethrough only if it is non-empty and isPriceEqual reports it different from the
     * discount price. When prices are hidden, a login prompt in normal weight replaces the price
     * and the original price is hidden.
     */
    private void bindPrice(CartProductViewHolder holder, ShopCartEntity.Product product) {
        if (PriceDisplayHelper.isPriceShown()) {
            holder.binding.colorText.setTextColor(ContextCompat.getColor(context, R.color.color_title_or_main_info));
            holder.binding.colorText.setText(String.format(context.getString(R.string.str_price_rmb_unit),
                    product.discount_price));
            holder.binding.colorText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (TextUtils.isEmpty(product.originPrice)) {
                holder.binding.countText.setVisibility(View.GONE);
            } else {
                if (DensityUtils.isPriceEqual(product.discount_price, product.originPrice)) {
                    holder.binding.countText.setVisibility(View.GONE);
                } else {
                    holder.binding.countText.setVisibility(View.VISIBLE);
                    holder.binding.countText.setText(String.format(context.getString(R.string.str_price_rmb_unit),
                            product.originPrice));
                    // The strikethrough flag is OR-ed into the existing paint flags so the other
                    // flags are kept.
                    holder.binding.countText.setPaintFlags(holder.binding.countText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        } else {
            holder.binding.colorText.setTextColor(ContextCompat.getColor(context, R.color.login_sms_code_btn_enable));
            holder.binding.colorText.setText(R.string.lib_ui_vvic_check_price_by_login);
            holder.binding.colorText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.binding.countText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list.
        return EmptyCheckUtils.isCollectionEmpty(products) ? 0 : products.size();
    }

    public void setOnSelectClickListener(OnSelectClickListener listener) {
        selectListener = listener;
    }

    public void setOnSkuStateChangeListener(OnSkuStateChangeListener listener) {
        skuStateListener = listener;
    }

    /**
     * Implements Swipeable for SwipeTouchHelper. The content that slides is layoutRoot, the
     * revealed menu is spreadLayout, and the menu is 195dp wide, converted to pixels.
     */
    public class CartProductViewHolder extends RecyclerView.ViewHolder implements SwipeTouchHelper.Swipeable {

        public ItemShopCartProductBinding binding;
        public ShopCartEntity.Product product;

        public CartProductViewHolder(@NonNull ItemShopCartProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            this.binding.leftInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // SKU changes are refused with a toast while the fragment is in edit mode.
                    if (!fragment.editMode) {
                        loadSku(product);
                    } else {
                        ToastUtils.show(R.string.str_edit_disable);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // The binding is passed along so the listener can update this row's checkbox directly.
            this.binding.imageView.setOnClickListener(view -> onSelectClick(binding, view));
            this.binding.layoutRoot.setOnClickListener(view -> onDetailClick(view));
            this.binding.statusText.setOnClickListener(view -> onSameClick(view));
            this.binding.remarkText.setOnClickListener(view -> onCollectClick(view));
            this.binding.totalText.setOnClickListener(view -> onRemoveClick(view));
            this.binding.tagView.setOnClickListener(view -> onReturnRuleClick(view));
        }

        @Override
        public View getContentView() {
            return binding.layoutRoot;
        }

        @Override
        public float getMenuWidth() {
            return DensityUtils.dp2px(context, 195f);
        }

        @Override
        public View getMenuView() {
            return binding.spreadLayout;
        }

        //选择点击
        @SensorsDataInstrumented
        private void onSelectClick(ItemShopCartProductBinding binding, View view) {
            if (selectListener != null) {
                selectListener.onSelect(binding, product);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        //商品详情点击
        @SensorsDataInstrumented
        private void onDetailClick(View view) {
            // The detail page opens only when item_id is non-empty.
            if (!TextUtils.isEmpty(product.item_id)) {
                ProductDetailActivity.start(context, product.item_id);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        //找同款点击
        @SensorsDataInstrumented
        private void onSameClick(View view) {
            // item_id must parse as a long; otherwise Long.parseLong throws NumberFormatException.
            LookingSameActivity.launch(context, Long.parseLong(product.item_id));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        //收藏点击
        @SensorsDataInstrumented
        private void onCollectClick(View view) {
            fragment.cartOperator.moveSingleToFavorites(product);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        //删除点击
        @SensorsDataInstrumented
        private void onRemoveClick(View view) {
            fragment.cartOperator.confirmDeleteProduct(product);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        //退换货说明
        @SensorsDataInstrumented
        private void onReturnRuleClick(View view) {
            // This handler is only reachable when the tag is visible, which binding allows only
            // when shopReturnRule is non-null. The help-center button text is set only when
            // existShopRefundSetting is true, while the jump model is always copied.
            ButtonEntity buttonEntity = new ButtonEntity();
            if (product.shopReturnRule.existShopRefundSetting) {
                buttonEntity.buttonText = "具体释义，前往帮助中心 >";
            }
            buttonEntity.jumpModel = product.shopReturnRule.detailJumpModel;
            new ConfirmDialog(context, product.shopReturnRule.detailText, buttonEntity).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public interface OnSelectClickListener {
        void onSelect(ItemShopCartProductBinding binding, ShopCartEntity.Product product);
    }

    public interface OnSkuStateChangeListener {
        void onSkuStateChanged(String productId, String skuId, int count, int link);
    }

    /**
     * SkuPresenter fetches SKU data for item_id. A null result is ignored and an error shows its
     * message as a toast. The context is cast to BaseActivity here and to AppModuleActivity in the
     * loading callbacks.
     */
    private void loadSku(ShopCartEntity.Product product) {
        new SkuPresenter((BaseActivity) context, new ResultCallback<SkuEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(SkuEntity data) {
                if (data != null) {
                    showSkuDialog(product, data);
                }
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
        }).requestSku(product.item_id);
    }

    /**
     * The dialog opens with the product's current color, size and amount preselected. A selection
     * is reported through notifySkuState, and a delete removes this product from the cart.
     */
    private void showSkuDialog(ShopCartEntity.Product product, SkuEntity data) {
        SkuDialogHelper dialogHelper = new SkuDialogHelper(context);
        dialogHelper.showSkuDialog(data, product.color, product.size, product.amount, product.item_id, product.type);
        dialogHelper.setSkuSelectListener((item, amount) -> notifySkuState(product, item, amount));
        dialogHelper.setOnDeleteListener(() -> deleteProduct(product));
    }

    /**
     * The cart entry id (product.id, not item_id) is sent along with the chosen SKU id and amount,
     * and the last argument is always 1.
     */
    private void notifySkuState(ShopCartEntity.Product product, SkuEntity.Sku item, int amount) {
        if (skuStateListener != null) {
            skuStateListener.onSkuStateChanged(product.id, item.id, amount, 1);
        }
    }

    /**
     * removeFromCart takes a list, so the single product is wrapped in a new one-element list.
     */
    private void deleteProduct(ShopCartEntity.Product product) {
        List<ShopCartEntity.Product> list = new ArrayList<>();
        list.add(product);
        fragment.cartOperator.removeFromCart(list);
    }
}
