/*
 * Keeps the shopping cart screen of ShopCartFragment in step with server operations. It works
 * directly on the fragment's cartItems list, where shop entries hold product lists and an ad
 * divider marks the end of the cart section. Delete and move-to-favorites requests send
 * comma-joined product ids through a presenter. Only on success does the manager remove those
 * products locally, recount valid and invalid goods, switch the header, bottom and content
 * layouts, and refresh the adapter and amount views. A separate minimum-order flow shows a bottom
 * dialog listing product groups and, on confirm, submits changed quantities. The context passed in
 * is cast to Activity, BaseActivity and AppModuleActivity, so it must be an activity of those
 * types.
 */
package com.draletia.vvic.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ProductGroupAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ShopCartAdProductEntity;
import com.draletia.vvic.entity.ShopCartEntity;
import com.draletia.vvic.entity.req.ShopCartProductUpdateRequestEntity;
import com.draletia.vvic.fragment.ShopCartFragment;
import com.draletia.vvic.mvp.presenter.CartDeletePresenter;
import com.draletia.vvic.mvp.presenter.ShopCartDeletePresenter;
import com.draletia.vvic.mvp.presenter.ShopCartUpdatePresenter;

import model.SearchResultItem;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 购物车帮助类
 * 处理购物车相关的业务逻辑，包括添加、删除、修改、移动商品等操作和视图显示
 */
public class ShopCartManager {

    private Context _this;

    /**
     * Supplies cartItems, the view bindings, editMode, the adapter and the activity; every method
     * here reads or changes that fragment's state.
     */
    private ShopCartFragment shopCartFragment;

    /**
     * 有效店铺数量
     */
    public int shopCount = 0;

    /**
     * 失效店铺数量
     */
    public int invalidShopCount = 0;

    /**
     * 有效店铺商品数量
     */
    public int itemCount = 0;

    /**
     * 失效店铺商品数量
     */
    public int invalidItemCount = 0;

    /**
     * 是否有有效商品
     */
    public boolean hasValidGoods;

    /**
     * 是否有失效商品
     */
    public boolean hasInvalidGoods;

    /**
     * Stores the context for dialogs, strings and the activity casts made in the minimum-order
     * flow.
     */
    public ShopCartManager(Context context, ShopCartFragment fragment) {
        _this = context;
        shopCartFragment = fragment;
    }

    /**
     * Recounting must come first because updateViewVisibility decides from the flags that
     * recountItems sets.
     */
    public void refreshCartState() {

        /**
         * 重计数量
         */
        recountItems();
        /**
         * 更新视图（隐藏和显示）
         */
        updateViewVisibility();
    }

    /**
     * Removes every listed product from each shop entry it belongs to, using the list's contains
     * check. A shop whose list becomes empty is dropped from cartItems. Shops that already had no
     * items, and entries that are not shops, are left in place.
     */
    private void removeProducts(List<ShopCartEntity.Product> removeList) {

        // Explicit iterators are used so that entries can be removed while the nested lists are
        // being walked; removing through the list itself inside a for-each would throw
        // ConcurrentModificationException.
        Iterator<SearchResultItem> iterator = shopCartFragment.cartItems.iterator();

        while (iterator.hasNext()) {

            SearchResultItem resultItem = iterator.next();
            if (resultItem instanceof ShopCartEntity.Shop) {

                ShopCartEntity.Shop shop = (ShopCartEntity.Shop) resultItem;

                if (EmptyCheckUtils.isListNotEmpty(shop.items)) {

                    Iterator<ShopCartEntity.Product> iteratorProduct = shop.items.iterator();

                    while (iteratorProduct.hasNext()) {

                        ShopCartEntity.Product addedProduct = iteratorProduct.next();

                        if (removeList.contains(addedProduct)) {
                            iteratorProduct.remove();
                        }
                    }

                    if (shop.items.isEmpty())
                        iterator.remove();
                }
            }
        }
    }

    /**
     * Example: a valid shop with 2 products, an invalid temp shop with 3, then the divider gives
     * itemCount 2, shopCount 1, invalidItemCount 3, invalidShopCount 1, with both flags true.
     */
    private void recountItems() {

        if (EmptyCheckUtils.isListNotEmpty(shopCartFragment.cartItems)) {

            shopCount = 0;
            invalidShopCount = 0;
            itemCount = 0;
            invalidItemCount = 0;

            for (SearchResultItem shopCartItem : shopCartFragment.cartItems) {

                /**
                 * 需要区分出无效商品部分
                 * 有效商品和无效商品
                 */
                if (shopCartItem instanceof ShopCartEntity.Shop) {

                    ShopCartEntity.Shop shop = (ShopCartEntity.Shop) shopCartItem;

                    // Shops flagged _isInvalidTempShop_ count only toward the invalid totals, and
                    // a shop with an empty list adds nothing to either shop count.
                    if (shop._isInvalidTempShop_) {

                        if (EmptyCheckUtils.isListNotEmpty(shop.items)) {
                            invalidItemCount = invalidItemCount + shop.items.size();

                            invalidShopCount = invalidShopCount + 1;
                        }

                        continue;
                    }

//                    店铺下面的商品列表
                    if (EmptyCheckUtils.isListNotEmpty(shop.items)) {

                        itemCount = itemCount + shop.items.size();

                        shopCount = shopCount + 1;
                    }
                } else if (shopCartItem instanceof ShopCartAdProductEntity) {

                    ShopCartAdProductEntity shopCartAdProductEntity = (ShopCartAdProductEntity) shopCartItem;

//                    到达广告商品分隔项，后面的元素不再统计
                    if (shopCartAdProductEntity._isShopCartListDivider_) {

                        // Entries after the divider are ad products and are excluded from every
                        // count.
                        break;
                    }
                }
            }

            hasValidGoods = itemCount > 0;
            hasInvalidGoods = invalidItemCount > 0;

            return;
        }

        // An empty or null cart resets the item counts and both flags, so updateViewVisibility
        // then takes the branch with no goods.
        itemCount = 0;
        invalidItemCount = 0;
        hasValidGoods = false;
        hasInvalidGoods = false;
    }

    /**
     * Chooses one of three layouts from the flags. When valid goods exist, the headerBinding
     * container is hidden and the header is shown, and editMode decides whether contentLayout or
     * bottomLayout is visible. With only invalid goods, all four views are hidden. With no goods,
     * only the headerBinding container is shown.
     */
    private void updateViewVisibility() {

        if (hasValidGoods && hasInvalidGoods) {

            shopCartFragment.headerBinding.container.setVisibility(View.GONE);
            shopCartFragment.binding.headerLayout.setVisibility(View.VISIBLE);

            if (shopCartFragment.editMode) {

                shopCartFragment.binding.bottomLayout.setVisibility(View.GONE);
                shopCartFragment.binding.contentLayout.setVisibility(View.VISIBLE);
            } else {

                shopCartFragment.binding.bottomLayout.setVisibility(View.VISIBLE);
                shopCartFragment.binding.contentLayout.setVisibility(View.GONE);
            }

            return;
        }

        if (hasValidGoods) {

            shopCartFragment.headerBinding.container.setVisibility(View.GONE);
            shopCartFragment.binding.headerLayout.setVisibility(View.VISIBLE);

            if (shopCartFragment.editMode) {

                shopCartFragment.binding.bottomLayout.setVisibility(View.GONE);
                shopCartFragment.binding.contentLayout.setVisibility(View.VISIBLE);
            } else {

                shopCartFragment.binding.bottomLayout.setVisibility(View.VISIBLE);
                shopCartFragment.binding.contentLayout.setVisibility(View.GONE);
            }

            return;
        }

        if (hasInvalidGoods) {

            shopCartFragment.headerBinding.container.setVisibility(View.GONE);
            shopCartFragment.binding.headerLayout.setVisibility(View.GONE);

            shopCartFragment.binding.bottomLayout.setVisibility(View.GONE);
            shopCartFragment.binding.contentLayout.setVisibility(View.GONE);
        } else {

            shopCartFragment.headerBinding.container.setVisibility(View.VISIBLE);
            shopCartFragment.binding.headerLayout.setVisibility(View.GONE);

            shopCartFragment.binding.bottomLayout.setVisibility(View.GONE);
            shopCartFragment.binding.contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 删除
     */
    //    从购物车移除
    public void confirmDeleteProduct(final ShopCartEntity.Product product) {
        // Asks for confirmation first; the server call happens only if the user presses the
        // right-hand button.
        showDeleteConfirm(product);
    }

    public void removeCheckedProducts() {
        removeFromCart(getCheckedProducts());
    }

    public void removeInvalidProducts() {
        removeFromCart(getInvalidProducts());
    }

    /**
     * Does nothing for an empty or null list. On success, the order of steps matters: the products
     * are removed locally, then the counts and layouts are updated from the trimmed list, then the
     * adapter and amount views are refreshed. On error, the message is shown as a toast and the
     * local list is left unchanged.
     */
    public void removeFromCart(List<ShopCartEntity.Product> productList) {

        if (EmptyCheckUtils.isCollectionEmpty(productList)) {
            return;
        }

        // For example, products with ids 11 and 12 are sent as "11,12".
        final String ids = joinProductIds(productList);

        new CartDeletePresenter(shopCartFragment.activity,
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object object) {

                        /**
                         * 伪删除数据层
                         */
                        removeProducts(productList);

                        recountItems();
                        updateViewVisibility();

                        shopCartFragment.headerFooterAdapter.notifyDataSetChanged();

                        shopCartFragment.refreshAmountViews();
                    }

                    @Override
                    public void onError(ApiError2 apiError) {

                        ToastUtils.show(apiError.getErrorMsg());
                    }
                }, new LoadingListener() {
            @Override
            public void showLoading() {

                shopCartFragment.activity.onDataReady();
            }

            @Override
            public void hideLoading() {

                shopCartFragment.activity.showLoading(_this.getString(R.string.loading_dialog_loading), false);
            }
        }).deleteCartItems(ids);
    }

    /**
     * Wraps one product in a list so that a single delete goes through the same request and
     * refresh path as a batch delete.
     */
    private void removeSingleFromCart(ShopCartEntity.Product deleteProduct) {

        List<ShopCartEntity.Product> deleteProducts = new ArrayList<>();
        deleteProducts.add(deleteProduct);

        removeFromCart(deleteProducts);
    }

    private void showDeleteConfirm(final ShopCartEntity.Product deleteProduct) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(_this);

        builder.setTitle("提示");
        builder.setContent("确定要删除选中的商品吗？");
        builder.setLeftText("取消");
        builder.setRightText("确定");
        builder.setRightColor(Color.parseColor("#F82D78"));
        // Only the right-hand button is given a listener here; it deletes the product that was
        // captured when the dialog was built.
        builder.setRightListener(() -> removeSingleFromCart(deleteProduct));
        builder.setRadius(DensityUtils.dp2px(_this, 13.0F));

        ConfirmDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * 移入收藏夹
     */
    public void moveSingleToFavorites(ShopCartEntity.Product shopCartEntity) {
        List<ShopCartEntity.Product> productList = new ArrayList<>();
        productList.add(shopCartEntity);

        moveToFavorites(productList);
    }

    public void moveCheckedToFavorites() {
        List<ShopCartEntity.Product> checkedProductList = getCheckedProducts();

        moveToFavorites(checkedProductList);
    }

    /**
     * Sends the ids through ShopCartDeletePresenter.requestDeleteCarts. The success path then
     * repeats the local removal, recount and refresh steps of removeFromCart, after showing a
     * toast.
     */
    public void moveToFavorites(List<ShopCartEntity.Product> productList) {

        if (EmptyCheckUtils.isCollectionEmpty(productList)) {
            return;
        }

        final String ids = joinProductIds(productList);

        new ShopCartDeletePresenter(shopCartFragment.activity,
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object object) {

                        ToastUtils.show("移入收藏夹成功");

                        removeProducts(productList);

                        recountItems();
                        updateViewVisibility();

                        shopCartFragment.headerFooterAdapter.notifyDataSetChanged();

                        shopCartFragment.refreshAmountViews();
                    }

                    @Override
                    public void onError(ApiError2 apiError) {

                        ToastUtils.show(apiError.getErrorMsg());
                    }
                }, new LoadingListener() {
            @Override
            public void showLoading() {

                shopCartFragment.activity.onDataReady();
            }

            @Override
            public void hideLoading() {

                shopCartFragment.activity.showLoading(_this.getString(R.string.loading_dialog_loading), false);
            }
        }).requestDeleteCarts(ids);
    }

    /**
     * Cleared to null by dismissWarningDialog, so the next showMinimumWarning builds a new dialog.
     */
    private CustomDialog warningDialog;

    /**
     * 最小起订量提示
     */
    private List<List<ShopCartEntity.Product>> productGroups;

    private MinimumWarningListener submitListener;

    /**
     * Returns early for an empty or null group list. A dialog that is already showing is reused,
     * and setupGoodsList runs on every call so it always shows the latest groups. The cast to
     * Activity requires the context to be an activity.
     */
    public void showMinimumWarning(List<List<ShopCartEntity.Product>> products, MinimumWarningListener listener) {

        if (EmptyCheckUtils.isCollectionEmpty(products)) {
            return;
        }

        productGroups = products;
        submitListener = listener;

        // A dialog that exists but is not showing, for example after a back press or a touch
        // outside, is rebuilt rather than reused.
        if (warningDialog == null || !warningDialog.isShowing()) {

            int width = DensityUtils.getScreenWidth(_this);

            // The height is 70% of the screen width; on a 1080 px wide screen the dialog is 756 px
            // tall.
            warningDialog = CustomDialog.Builder.withContext(_this)
                    .setLayoutId(R.layout.dialog_shopcart_order_minimum_warning)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(12)
                    .setFullWidth()
                    .setHeight((int) (width * 0.7f))
                    .setGravity(Gravity.BOTTOM)
                    .setOnClickListener(R.id.iv_close, this::onWarningCloseClick)
                    .setOnClickListener(R.id.tv_confirm, this::onWarningConfirmClick)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .create();
        }

        // Showing is skipped while the activity is finishing, because showing a dialog on a
        // finishing activity can fail with a window error.
        if (warningDialog != null && !warningDialog.isShowing() && !((Activity) _this).isFinishing()) {
            warningDialog.show();
        }

        setupGoodsList();
    }

    private void dismissWarningDialog() {
        // Nulling the field forces a fresh dialog on the next warning; this happens only when the
        // dialog was still showing.
        if (warningDialog != null && warningDialog.isShowing()) {
            warningDialog.dismiss();
            warningDialog = null;
        }
    }

    @SensorsDataInstrumented
    private void onWarningCloseClick(View view) {

        dismissWarningDialog();
        // Reports the click to Sensors analytics after the dialog has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onWarningConfirmClick(View view) {

        submitAmountUpdates();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Collects only the products whose _tempAmount differs from amount. For example, amount 2 with
     * _tempAmount 5 sends amount 5 for that id and vskuid, marked as selected with isSelect 1. On
     * success, the dialog is closed before the listener is told, and an error leaves the dialog
     * open with a toast.
     */
    private void submitAmountUpdates() {

        List<ShopCartProductUpdateRequestEntity> updateList = new ArrayList<>();

        for (List<ShopCartEntity.Product> groupItems : productGroups) {
            if (EmptyCheckUtils.isListNotEmpty(groupItems)) {
                for (ShopCartEntity.Product item : groupItems) {
                    if (item._tempAmount != item.amount) {
                        ShopCartProductUpdateRequestEntity updateEntity = new ShopCartProductUpdateRequestEntity();
                        updateEntity.id = item.id;
                        updateEntity.skuId = item.vskuid;
                        updateEntity.amount = item._tempAmount;
                        updateEntity.isSelect = 1;
                        updateList.add(updateEntity);
                    }
                }
            }
        }

        new ShopCartUpdatePresenter((BaseActivity) _this, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {

                dismissWarningDialog();

                if (submitListener != null) {
                    submitListener.onConfirmed();
                }
            }

            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.show(apiError.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((AppModuleActivity) _this).onDataReady();
            }

            @Override
            public void hideLoading() {

                ((AppModuleActivity) _this).showLoading(_this.getString(R.string.loading_dialog_submit), true);
            }
        }).submitCartUpdate(updateList);
    }

    /**
     * Appends a comma after every id and then strips the final one; an empty list returns "".
     */
    private String joinProductIds(List<ShopCartEntity.Product> productList) {

        StringBuilder ids = new StringBuilder();
        for (ShopCartEntity.Product shopCartItem : productList) {
            ids.append(shopCartItem.id).append(",");
        }
        if (ids.toString().endsWith(",")) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }

    private void setupGoodsList() {

        // Takes the list view from the dialog's view holder, so warningDialog must already have
        // been built.
        RecyclerView goodsList = (RecyclerView) warningDialog.getViewHolder().getView(R.id.rv_goods);
        ProductGroupAdapter adapter = new ProductGroupAdapter(_this, productGroups);
        goodsList.setLayoutManager(new LinearLayoutManager(_this));
        goodsList.setAdapter(adapter);
    }

    /**
     * Called once the quantity updates have been accepted, letting the caller continue, for
     * example with submitting the order.
     */
    public interface MinimumWarningListener {
        void onConfirmed();
    }

    /**
     * Returns the products with isEditCheck set, taken only from valid shops; products under
     * invalid temp shops are never included.
     */
    private List<ShopCartEntity.Product> getCheckedProducts() {

        List<ShopCartEntity.Product> checkedProductList = new ArrayList<>();

        for (SearchResultItem shopCartEntity : shopCartFragment.cartItems) {

            if (shopCartEntity instanceof ShopCartEntity.Shop) {

                ShopCartEntity.Shop shop = (ShopCartEntity.Shop) shopCartEntity;

                if (shop._isInvalidTempShop_) {
                    continue;
                }

                List<ShopCartEntity.Product> productList = shop.items;

                if (!EmptyCheckUtils.isListNotEmpty(productList)) {
                    continue;
                }

                for (ShopCartEntity.Product product : productList) {
                    if (product.isEditCheck) {
                        checkedProductList.add(product);
                    }
                }
            }
        }
        return checkedProductList;
    }

    /**
     * Returns the products of the first invalid temp shop whose list is not empty and stops there,
     * so products under any later invalid shop entry are not collected.
     */
    private List<ShopCartEntity.Product> getInvalidProducts() {

        List<ShopCartEntity.Product> invalidProductList = new ArrayList<>();

        for (SearchResultItem shopCartEntity : shopCartFragment.cartItems) {

            if (!(shopCartEntity instanceof ShopCartEntity.Shop))
                continue;

            ShopCartEntity.Shop shop = (ShopCartEntity.Shop) shopCartEntity;

            if (!shop._isInvalidTempShop_) {
                continue;
            }

            List<ShopCartEntity.Product> productList = shop.items;

            if (!EmptyCheckUtils.isListNotEmpty(productList)) {
                continue;
            }

            invalidProductList.addAll(productList);

            break;
        }
        return invalidProductList;
    }
}
