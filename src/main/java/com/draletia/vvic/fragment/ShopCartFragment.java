/*
 * Runs the shopping cart screen: a pull-to-refresh grid of shops and their products, then one
 * synthetic shop holding invalid products, then paged recommended ads. loadCart rebuilds the
 * shared cartItems list from the server, and on success or error it calls loadRecommendAds, which
 * appends ad pages after the shop rows. The adapter is built over cartItems, so every change to
 * the list is followed by notifyDataSetChanged on the header/footer wrapper. Selection lives on
 * the entity objects: isSelect drives checkout and the totals, and isEditCheck drives edit-mode
 * deletion. Footer actions, confirmation dialogs, EventBus events and visibility changes all lead
 * back into loadCart or into local list edits.
 */
package com.draletia.vvic.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.SearchResultItem;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.OnConfirmListener;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.base.BaseModelActivity;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.lorlavik.module.base.eventbus.CartUpdatedEvent;
import com.lorlavik.module.base.eventbus.CartReloadEvent;
import com.lorlavik.module.base.eventbus.UserChangedEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.lorlavik.module.user.entity.CommonConfigForUserEntity;
import com.lorlavik.module.user.manager.UserConfigManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.adapter.ShopCartAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.OperationBannerHelper;
import com.draletia.vvic.databinding.FragmentShopCartBinding;
import com.draletia.vvic.databinding.ShopCartHeaderViewBinding;
import com.draletia.vvic.entity.CityMarketListEntity;
import com.draletia.vvic.entity.CouponEntity;
import com.draletia.vvic.entity.ShopCartAdProductEntity;
import com.draletia.vvic.entity.ShopCartAmountEntity;
import com.draletia.vvic.entity.ShopCartEntity;
import com.draletia.vvic.entity.ShopCartRecommendAdEntity;
import com.draletia.vvic.entity.req.ShopCartProductUpdateRequestEntity;
import com.draletia.vvic.helper.MarketSelectPopup;
import com.draletia.vvic.helper.ShopCartManager;
import com.draletia.vvic.helper.SubmitOrderHelper;
import com.draletia.vvic.mvp.presenter.CouponPresenter;
import com.draletia.vvic.mvp.presenter.ShopCartDeletePresenter;
import com.draletia.vvic.mvp.presenter.ShopCartPresenter;
import com.draletia.vvic.mvp.presenter.ShopCartRecommendPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;
import toast.ToastUtils;
import bi.BiPage;

/**
 * Cart fragment that is also its own click, pull-to-refresh and list-item listener; the
 * annotations attach analytics page names.
 */
@SensorsDataFragmentTitle(title = "进货车")
@BiPage(biPageName = "cart")
public class ShopCartFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {

    /**
     * Argument key holding the cart type, written by both factory methods and read in initData.
     */
    public static final String CURRENT_TYPE_KEY = "mShopCartCurrentTypeKey";
    /**
     * Dialog types passed to showConfirmDialog; its confirm handler tests DELETE and COLLECT and
     * treats any other value, such as DIALOG_TYPE_CLEAR_INVALID (3), as clearing invalid products.
     */
    public static final int DIALOG_TYPE_DELETE  = 1;
    public static final int DIALOG_TYPE_COLLECT = DIALOG_TYPE_DELETE + 1;
    /**
     * Cart types stored under CURRENT_TYPE_KEY; only CART_TYPE_HIDE_BANNER (2) is tested in this
     * class, where it hides the status bar shadow view.
     */
    public static final int CART_TYPE_NORMAL        = 0;
    public static final int CART_TYPE_SHOW_BANNER   = CART_TYPE_NORMAL + 1;
    public static final int CART_TYPE_HIDE_BANNER   = CART_TYPE_NORMAL + 2;
    public static final int DIALOG_TYPE_CLEAR_INVALID = DIALOG_TYPE_COLLECT + 1;
    /**
     * Promotion codes compared against String.valueOf(product.promotionType) in
     * accumulatePromotion to build discountState.
     */
    public static final String PROMOTION_TYPE_FIRST  = "1";
    public static final String PROMOTION_TYPE_SECOND = "4";

    public FragmentShopCartBinding binding;
    public    ShopCartHeaderViewBinding headerBinding;

    /**
     * Single backing list for the grid, holding ShopCartEntity.Shop rows, the invalid-products
     * shop, an ad divider and ShopCartAdProductEntity items in that order.
     */
    public final List<SearchResultItem> cartItems = new ArrayList<>();
    private   ShopCartAdapter           cartAdapter;

    /**
     * When true, check-all and removal work on isEditCheck instead of isSelect, and a cart
     * response resets it to false.
     */
    public Boolean editMode   = false;
    /**
     * Check-all state, flipped by onCheckAllClick and recomputed from adapter counts by
     * syncAllChecked.
     */
    private boolean allChecked;

    public  int              currentType;
    private RecyclerView     recyclerView;
    private MarketSelectPopup filterPopup;

    public  HeaderFooterAdapter headerFooterAdapter;
    public  ShopCartManager cartOperator;

    /**
     * One-based page number of recommended ads; reset to 1 before each first-page load and
     * advanced only while the server reports more pages.
     */
    private int                  pageIndex      = 1;
    /**
     * Handles for in-flight requests, kept so a new request or entering edit mode can cancel the
     * previous one.
     */
    private AsyncSubscription                  recommendRequest;
    private AsyncSubscription                  cartRequest;
    /**
     * Remembers coupon availability so the entrance view can be shown again when edit mode ends or
     * a cart load succeeds.
     */
    private boolean              hasNewUserCoupon = false;
    private Dialog               dialog;

    /**
     * SKU ids passed through newInstanceWithSkus; when present, restoreSelection applies them as
     * the checked set after every cart load.
     */
    private ArrayList<String>    selectedSkuIds;
    private OperationBannerHelper bannerController;
    public  BaseModelActivity    activity;
    /**
     * Sent with every requestShopCart call; toggled by the pick-item switch.
     */
    private boolean              onlySelectedSource;

    /**
     * Runs when the market popup is confirmed; the title and the cart request both read the
     * popup's current selection, and keepScroll false returns the list to the top.
     */
    private void onCityChanged(CityMarketListEntity.City city) {
        updateCityLabel();
        requestCoupon();
        loadCart(false, false, false);
    }

    /**
     * Acts only when the adapter reports no checkable products left, for example after every valid
     * product was moved to favorites; the edit button and edit header are then hidden.
     */
    private void updateInvalidShopVisibility() {
        if (cartAdapter.countCheckableItems() != 0) return;
        boolean hasInvalid = false;
        for (SearchResultItem item : cartItems) {
            if (item instanceof ShopCartEntity.Shop && ((ShopCartEntity.Shop) item)._isInvalidTempShop_) {
                hasInvalid = true;
                break;
            }
        }
        if (hasInvalid) {
            binding.shopNameText.setVisibility(View.INVISIBLE);
            binding.headerLayout.setVisibility(View.GONE);
        } else {
            // With no invalid shop in the list the header container is shown as well, so the
            // empty-cart header becomes visible.
            showHeaderContainer();
            binding.shopNameText.setVisibility(View.INVISIBLE);
            binding.headerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing the reference lets showConfirmDialog build a new dialog next time.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Joins the ids of edit-checked products from valid shops, for example products 11 and 12 give
     * "11,12"; the invalid shop and shops without items are skipped.
     */
    private String getSelectedProductIds() {
        StringBuilder sb = new StringBuilder();
        for (SearchResultItem item : cartItems) {
            if (!(item instanceof ShopCartEntity.Shop)) continue;
            ShopCartEntity.Shop shop = (ShopCartEntity.Shop) item;
            if (shop._isInvalidTempShop_) continue;
            List<ShopCartEntity.Product> products = shop.items;
            if (!EmptyCheckUtils.isNotEmpty(products)) continue;
            for (ShopCartEntity.Product product : products) {
                if (product.isEditCheck) {
                    sb.append(product.id);
                    sb.append(",");
                }
            }
        }
        // Every id is followed by a comma, so the last one is trimmed; with nothing checked the
        // result is empty and moveToFavorite returns early.
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    private void postCartOperation(List<String> skuIds, String productIds, int selectByManual, String cityId) {
        SubmitOrderHelper.INSTANCE.submit(activity, skuIds, productIds, selectByManual, cityId, null);
    }

    /**
     * Sums only products with isSelect == 1 in valid shops; prices are strings parsed with
     * Float.parseFloat, so a null or non-numeric price throws here.
     */
    private ShopCartAmountEntity computeAmount() {
        ShopCartAmountEntity amount = new ShopCartAmountEntity();
        float total        = 0;
        float originalSum = 0;
        for (SearchResultItem item : cartItems) {
            if (!(item instanceof ShopCartEntity.Shop)) continue;
            ShopCartEntity.Shop shop = (ShopCartEntity.Shop) item;
            if (shop._isInvalidTempShop_ || !EmptyCheckUtils.isNotEmpty(shop.items)) continue;
            for (ShopCartEntity.Product product : shop.items) {
                if (product.isSelect == 1) {
                    // Example: discount_price "8.5", originPrice "10" and amount 3 add 25.5 to
                    // total and 30 to originalSum.
                    total += Float.parseFloat(product.discount_price) * product.amount;
                    originalSum += Float.parseFloat(product.originPrice) * product.amount;
                    // discountState is folded over every selected product, so mixed promotion
                    // types combine into state 3.
                    accumulatePromotion(amount, String.valueOf(product.promotionType));
                }
            }
        }
        amount.total         = total;
        amount.originalTotal = originalSum;
        // Continuing the example, discountTotal is 30 - 25.5 = 4.5, which refreshAmountViews shows
        // because it is above zero.
        amount.discountTotal = originalSum - total;
        return amount;
    }

    /**
     * Use one of the two factories; initData reads getArguments() without a null check, so a
     * fragment built without arguments fails there.
     */
    public static ShopCartFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(CURRENT_TYPE_KEY, type);
        ShopCartFragment fragment = new ShopCartFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The SKU list is restored as the checked set by restoreSelection after each successful cart
     * load.
     */
    public static ShopCartFragment newInstanceWithSkus(int type, ArrayList<String> skuIds) {
        Bundle bundle = new Bundle();
        bundle.putInt(CURRENT_TYPE_KEY, type);
        bundle.putStringArrayList("selectorSkuIds", skuIds);
        ShopCartFragment fragment = new ShopCartFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * showNewUserCoupon receives the user config and updates the coupon entrance and
     * hasNewUserCoupon.
     */
    private void loadUserCoupon() {
        UserConfigManager.getInstance().requestConfigWithCallback(false, true, this::showNewUserCoupon);
    }

    /**
     * Requests one page of recommended ads and appends it to cartItems after the shop rows.
     */
    private void loadRecommendAds() {
        final Activity hostActivity = getActivity();
        // hostActivity is captured once so each callback can check isFinishing before touching
        // views.
        if (hostActivity == null || hostActivity.isFinishing()) return;
        // Cancelling the previous request keeps two pages from being appended for the same
        // pageIndex.
        if (recommendRequest != null) recommendRequest.cancel();
        recommendRequest = new ShopCartRecommendPresenter((BaseActivity) context,
                new ResultCallback<ShopCartRecommendAdEntity>() {
                    @Override
                    public void onSuccess(ShopCartRecommendAdEntity data) {
                        if (hostActivity.isFinishing() || data == null) return;
                        if (pageIndex == 1) headerFooterAdapter.clearClicked();
                        cartItems.size();
                        if (EmptyCheckUtils.isNotEmpty(data.recordList)) {
                            // Continue ad positions after the last ad already in the list
                            int adStart = 0;
                            // Example: if the last item is an ad list product with adPosition 5, a
                            // page of three ads gets positions 6, 7 and 8; after a fresh cart load
                            // the last item is a shop, so numbering starts at 0.
                            if (EmptyCheckUtils.isNotEmpty(cartItems)) {
                                SearchResultItem last = cartItems.get(cartItems.size() - 1);
                                if (last instanceof ShopCartAdProductEntity) {
                                    ShopCartAdProductEntity adEntity = (ShopCartAdProductEntity) last;
                                    if (adEntity._isShopCartAdProductList_) {
                                        adStart = adEntity.adPosition + 1;
                                    }
                                }
                            }
                            for (int i = 0; i < data.recordList.size(); i++) {
                                data.recordList.get(i).adPosition = adStart + i;
                            }
                            // Only the first page inserts the divider row ahead of the ads; later
                            // pages append directly after the previous ads.
                            if (pageIndex == 1) {
                                ShopCartAdProductEntity divider = new ShopCartAdProductEntity();
                                divider._isShopCartListDivider_ = true;
                                divider._isShopCartAdProductList_ = false;
                                divider.title = context.getString(R.string.str_shop_cart_ad_divider_title);
                                cartItems.add(divider);
                                cartItems.addAll(data.recordList);
                            } else {
                                cartItems.addAll(data.recordList);
                            }
                            // Example: pageIndex 1 with pageCount 3 moves to 2 and keeps load-more
                            // on; when pageIndex reaches pageCount loading is marked finished.
                            if (pageIndex < data.pageCount) {
                                pageIndex++;
                                binding.gridView.onLoadFinished(true, true);
                            } else {
                                binding.gridView.onLoadFinished(false, true);
                            }
                            // All ads in one page share a request number built from the prefix and
                            // System.nanoTime, and each exposure number adds the product id to it.
                            String requestNo = ScreenMetrics.requestNoPrefix + System.nanoTime();
                            StringBuilder eventsBuilder = new StringBuilder();
                            for (ShopCartAdProductEntity product : data.recordList) {
                                eventsBuilder.append(product.eventStr).append(",");
                                product.requestNo = requestNo;
                                product.exposeNo = requestNo + product.id;
                            }
                            String events = eventsBuilder.toString();
                            // Each event string was followed by a comma, so the last one is
                            // removed before the events are sent.
                            if (events.endsWith(",")) {
                                eventsBuilder.deleteCharAt(eventsBuilder.length() - 1);
                                events = eventsBuilder.toString();
                            }
                            // One c_request tracking event is sent per page, carrying the request
                            // number and the comma-joined ad events.
                            MinerixTracking.trackClickWithIndexAndSegment(context, "cart", "c_request", null, null,
                                    MinerixSegments.build("request_no=" + requestNo, "ad_item_list=" + events));
                            headerFooterAdapter.notifyDataSetChanged();
                        } else if (pageIndex == 1) {
                            binding.gridView.onLoadFinished(false, false);
                        }
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        // Errors only update the grid footer, leaving the cart rows already in
                        // cartItems in place.
                        if (!hostActivity.isFinishing()) {
                            binding.gridView.setLoadException(error.getErrorMsg());
                        }
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {
                        if (!hostActivity.isFinishing()) {
                            binding.gridView.reset();
                        }
                    }

                    @Override
                    public void hideLoading() {
                    }
                }).loadShopCartRecommend(pageIndex);
    }

    /**
     * fromPullRefresh picks toasts over full-screen error views, isPullRefreshFooter is carried
     * into the retry listener, and keepScroll skips the jump to the top after loading.
     */
    private void loadCart(final boolean fromPullRefresh, boolean isPullRefreshFooter, boolean keepScroll) {
        // The pending ad request is cancelled first, so an earlier ad page cannot land in the list
        // this call is about to rebuild.
        if (recommendRequest != null) recommendRequest.cancel();

        cartRequest = new ShopCartPresenter((BaseActivity) context,
                new ResultCallback<ShopCartEntity>() {
                    @Override
                    public void onSuccess(ShopCartEntity data) {
                        // The list is rebuilt from scratch: valid shops first, then the invalid
                        // shop, and ads are appended later by loadRecommendAds.
                        cartItems.clear();
                        cartAdapter.setPageSource(filterPopup.getSelectedCityId());
                        if (data != null) {
                            List<ShopCartEntity.Shop> shops = data.shops;
                            List<ShopCartEntity.Product> invalids = data.invalids;
                            if (EmptyCheckUtils.isNotEmpty(shops)) {
                                cartItems.addAll(shops);
                                if (EmptyCheckUtils.isNotEmpty(invalids)) {
                                    addInvalidShop(invalids);
                                }
                                // A successful load with shops always leaves edit mode, so
                                // anything edit-checked is discarded by a reload.
                                cartOperator.refreshCartState();
                                editMode = false;
                                binding.shopNameText.setText("编辑");
                                binding.shopNameText.setVisibility(View.VISIBLE);
                                cartAdapter.refreshStockAndChecks();
                                refreshAmountViews();
                                binding.couponEntranceView.setVisibility(hasNewUserCoupon ? View.VISIBLE : View.GONE);
                            } else {
                                if (EmptyCheckUtils.isNotEmpty(invalids)) {
                                    addInvalidShop(invalids);
                                }
                                cartOperator.refreshCartState();
                            }
                            // The notice bar is shown only for a non-empty notice, and tapping it
                            // opens the notice link in the web view route without sharing.
                            ShopCartEntity.ShopCartNotice notice = data.shopCartNotice;
                            if (notice != null && !TextUtils.isEmpty(notice.notice)) {
                                binding.leftLayout.setVisibility(View.VISIBLE);
                                binding.priceText.setText(data.shopCartNotice.notice);
                                binding.priceText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View v) {
                                        ARouter.getInstance().build("/app/CommonWebViewActivity")
                                                .withString("mLinkUrl", data.shopCartNotice.linkUrl)
                                                .withString("mTitle", data.shopCartNotice.urlTitle)
                                                .withBoolean("mCanShare", false)
                                                .withBoolean("isBackToFinishActivity", false)
                                                .navigation();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });
                            } else {
                                binding.leftLayout.setVisibility(View.GONE);
                            }
                        } else {
                            cartOperator.refreshCartState();
                            binding.shopNameText.setVisibility(View.INVISIBLE);
                            binding.headerLayout.setVisibility(View.GONE);
                        }
                        headerFooterAdapter.notifyDataSetChanged();
                        // Reload paths triggered by events or visibility pass keepScroll true so
                        // the user's position is kept.
                        if (!keepScroll) {
                            recyclerView.scrollToPosition(0);
                        }
                        // The SKU selection is reapplied after the list is rebuilt, then ads
                        // restart from page 1 below the new shop rows.
                        restoreSelection();
                        pageIndex = 1;
                        loadRecommendAds();
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        // Error code -50005 shows the network-error view and any other code the
                        // generic failure view, both with a retry that reloads the cart;
                        // pull-refresh loads only toast.
                        if (!fromPullRefresh) {
                            if (error.getErrorCode() == -50005) {
                                binding.stateView.showNetworkError(new RetryClickListener(isPullRefreshFooter));
                            } else {
                                binding.stateView.showLoadFailureDefault(new RetryClickListener(isPullRefreshFooter));
                            }
                        } else {
                            ToastUtils.show(error.getErrorMsg());
                        }
                        // Ads are still requested after a failed cart load, starting again from
                        // page 1.
                        pageIndex = 1;
                        loadRecommendAds();
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {
                        if (!fromPullRefresh) {
                            binding.stateView.hideLoading();
                        } else {
                            binding.gridView.refresh();
                        }
                    }

                    @Override
                    public void hideLoading() {
                        if (!fromPullRefresh) {
                            if (!isPullRefreshFooter) {
                                binding.stateView.showLoadingWithColor(0);
                            }
                            binding.stateView.hideNetworkError();
                            binding.stateView.hideLoadFailureView();
                            binding.stateView.hideEmptyView();
                        }
                        // The header container is hidden during every load; showHeaderContainer
                        // makes it visible again.
                        headerBinding.container.setVisibility(View.GONE);
                    }
                })
                .requestShopCart(filterPopup.getSelectedCityId(), onlySelectedSource);

        // Banners are reloaded together with every cart request, independent of its result.
        bannerController.loadBanners();
    }

    /**
     * Uses the same rule as computeAmount's total: selected products in valid shops, discount
     * price times amount.
     */
    private float computeSelectedTotal() {
        float total = 0;
        for (SearchResultItem item : cartItems) {
            if (!(item instanceof ShopCartEntity.Shop)) continue;
            ShopCartEntity.Shop shop = (ShopCartEntity.Shop) item;
            if (shop._isInvalidTempShop_ || !EmptyCheckUtils.isNotEmpty(shop.items)) continue;
            for (ShopCartEntity.Product product : shop.items) {
                if (product.isSelect == 1) {
                    total += Float.parseFloat(product.discount_price) * product.amount;
                }
            }
        }
        return total;
    }

    /**
     * hasNewUserCoupon is set whenever a receivable coupon exists, even in edit mode, so the
     * entrance can be shown once edit mode ends.
     */
    private void showNewUserCoupon(CommonConfigForUserEntity config) {
        boolean show = false;
        if (config != null
                && config.newUserCouponInfo != null
                && config.newUserCouponInfo.receiveEnableFlag) {
            if (!editMode) {
                show = true;
            }
            binding.couponEntranceView.setVisibility(show ? View.VISIBLE : View.GONE);
            hasNewUserCoupon = true;
            binding.couponEntranceView.bindCoupon((AppModuleActivity) context, config.newUserCouponInfo);
        } else {
            binding.couponEntranceView.setVisibility(View.GONE);
            hasNewUserCoupon = false;
        }
    }

    /**
     * Confirming runs cartOperator.removeInvalidProducts through the confirm dialog's default
     * branch.
     */
    private void showClearInvalidDialog() {
        showConfirmDialog(DIALOG_TYPE_CLEAR_INVALID, "清空失效商品", "确定要清空全部的失效商品吗？");
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        requireActivity().finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Marks the title selected and opens the market popup anchored to it; confirming there calls
     * onCityChanged.
     */
    @SensorsDataInstrumented
    private void onTitleClick(View view) {
        binding.titleText.setSelected(true);
        filterPopup.show(binding.titleText);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The flag is read by the next requestShopCart call; the toast appears only when filtering is
     * turned on.
     */
    @SensorsDataInstrumented
    private void onPickItemCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) ToastUtils.show("已筛选精选货源");
        onlySelectedSource = isChecked;
        binding.gridView.completeRefresh(true, 0L);
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Handles only the tv_check_all id; any other view routed here is just tracked.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_check_all) {
            onCheckAllClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Flips check-all and applies it to every valid shop and its products; which flags change
     * depends on editMode.
     */
    private void onCheckAllClick() {
        allChecked = !allChecked;
        binding.editText.setSelected(allChecked);
        // In normal mode only products with isCanCheck change, and each change becomes an update
        // entity carrying id, SKU, amount and the new isSelect.
        if (!editMode) {
            List<ShopCartProductUpdateRequestEntity> updateList = new ArrayList<>();
            for (SearchResultItem item : cartItems) {
                if (!(item instanceof ShopCartEntity.Shop)) continue;
                ShopCartEntity.Shop shop = (ShopCartEntity.Shop) item;
                if (shop._isInvalidTempShop_) continue;
                shop.isCheck = allChecked;
                if (EmptyCheckUtils.isNotEmpty(shop.items)) {
                    for (ShopCartEntity.Product product : shop.items) {
                        if (product.isCanCheck) {
                            product.isSelect = allChecked ? 1 : 0;
                            ShopCartProductUpdateRequestEntity updateEntity = new ShopCartProductUpdateRequestEntity();
                            updateEntity.id = product.id;
                            updateEntity.skuId = product.vskuid;
                            updateEntity.amount = product.amount;
                            updateEntity.isSelect = product.isSelect;
                            updateList.add(updateEntity);
                        }
                    }
                }
            }
            // The update is submitted only when at least one product changed, after stopping any
            // scroll in progress.
            if (EmptyCheckUtils.isNotEmpty(updateList) && cartAdapter != null) {
                recyclerView.stopScroll();
                cartAdapter.submitCartUpdate(updateList, false);
            }
        } else {
            for (SearchResultItem item : cartItems) {
                if (!(item instanceof ShopCartEntity.Shop)) continue;
                ShopCartEntity.Shop shop = (ShopCartEntity.Shop) item;
                if (shop._isInvalidTempShop_) continue;
                shop.isEditCheck = allChecked;
                if (EmptyCheckUtils.isNotEmpty(shop.items)) {
                    for (ShopCartEntity.Product product : shop.items) {
                        product.isEditCheck = allChecked;
                    }
                }
            }
        }
        // Both modes redraw the list and recompute totals, since isSelect may have changed.
        headerFooterAdapter.notifyDataSetChanged();
        refreshAmountViews();
    }

    /**
     * EventBus delivers this on the main thread; registration happens in initData and ends in
     * onDestroyView.
     */
    @Subscribe
    public void onEventMainThread(CartReloadEvent event) {
        if (event != null) {
            reloadCart();
        }
    }

    @Subscribe
    public void onEventMainThread(UserChangedEvent event) {
        if (event != null) {
            reloadCart();
            loadUserCoupon();
        }
    }

    @Subscribe
    public void onEventMainThread(CartUpdatedEvent event) {
        // A cart update reloads the list while keeping the scroll position.
        if (event != null) {
            loadCart(false, false, true);
        }
    }

    /**
     * inflater and container come from the base fragment and must be set before this is called.
     */
    @Override
    public View getContentView() {
        binding = FragmentShopCartBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Wires the header bar, footer actions, market popup, pick-item switch and the edit toggle.
     */
    @Override
    public void initView() {
        activity = (BaseModelActivity) requireActivity();
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        // The three footer views each get their own CartActionClickListener, which dispatches on
        // the clicked view id.
        binding.settleText.setOnClickListener(new CartActionClickListener());
        binding.deleteText.setOnClickListener(new CartActionClickListener());
        binding.accountText.setOnClickListener(new CartActionClickListener());
        binding.imageView.setOnClickListener(view -> onBackClick(view));
        binding.editText.setOnClickListener(this);
        cartOperator = new ShopCartManager(context, this);

        filterPopup = new MarketSelectPopup(context, this);
        filterPopup.setOnFilterConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                onCityChanged(filterPopup.getSelectedCity());
            }
        });
        binding.titleText.setText(getString(R.string.main_tab_shop_cart_text));
        binding.titleText.setOnClickListener(view -> onTitleClick(view));
        // The pick-item switch is shown only when this shared preference is true; otherwise
        // onlySelectedSource stays false.
        if (SharedPrefs.getBoolean("com.draletia.vvic.common.config.pickItemEnabled.ks")) {
            binding.selectAllSwitch.setVisibility(View.VISIBLE);
            binding.selectAllSwitch.setChecked(onlySelectedSource);
            binding.selectAllSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onPickItemCheckedChanged(buttonView, isChecked));
        } else {
            binding.selectAllSwitch.setVisibility(View.GONE);
        }

        binding.shopNameText.setText(getString(R.string.str_edit));
        // Toggles edit mode, changing the button text, the edit header, pull-refresh and the
        // coupon entrance together.
        binding.shopNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (!editMode) {
                    editMode = true;
                    binding.shopNameText.setText(getString(R.string.str_complete));
                    headerFooterAdapter.notifyDataSetChanged();
                    binding.headerLayout.setVisibility(View.VISIBLE);
                    // A pending cart request is cancelled because its success handler would set
                    // editMode back to false.
                    if (cartRequest != null) cartRequest.cancel();
                    binding.gridView.refresh();
                    binding.gridView.setPullRefreshEnabled(false);
                    binding.couponEntranceView.setVisibility(View.GONE);
                } else {
                    editMode = false;
                    binding.shopNameText.setText(getString(R.string.str_edit));
                    // Leaving edit mode refreshes stock and check state and recomputes totals,
                    // since products may have been removed.
                    cartAdapter.refreshStockAndChecks();
                    headerFooterAdapter.notifyDataSetChanged();
                    binding.gridView.setPullRefreshEnabled(true);
                    binding.couponEntranceView.setVisibility(hasNewUserCoupon ? View.VISIBLE : View.GONE);
                    refreshAmountViews();
                }
                cartOperator.refreshCartState();
                // In both directions check-all is synced with the adapter's selected and checkable
                // counts.
                syncAllChecked(cartAdapter.countSelectedItems(), cartAdapter.countCheckableItems());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Registers for events, reads arguments, sets up the list, header, banner and span lookup,
     * then starts the first loads.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        selectedSkuIds = bundle.getStringArrayList("selectorSkuIds");
        currentType = bundle.getInt(CURRENT_TYPE_KEY);
        // Any other type sizes the shadow view to the status bar height, falling back to 22dp when
        // that height is not above zero.
        if (currentType == CART_TYPE_HIDE_BANNER) {
            binding.shopShadowView.setVisibility(View.GONE);
        } else {
            ConstraintLayout.LayoutParams shadowParams = (ConstraintLayout.LayoutParams) binding.shopShadowView.getLayoutParams();
            int statusBarHeight = ScreenMetrics.statusBarHeight;
            if (statusBarHeight > 0) {
                shadowParams.height = (int) statusBarHeight;
            } else {
                shadowParams.height = DensityUtils.dp2px(context, 22.0f);
            }
            binding.shopShadowView.setLayoutParams(shadowParams);
            binding.shopShadowView.setVisibility(View.VISIBLE);
        }
        binding.gridView.setOnRefreshListener(this);
        recyclerView = binding.gridView.getRefreshableView();
        // The adapter reads cartItems directly and holds the wrapper so it can notify through it;
        // the wrapper adds the header row.
        cartAdapter = new ShopCartAdapter(context, this, cartItems);
        headerFooterAdapter = new HeaderFooterAdapter(cartAdapter);

        cartAdapter.setWrapperAdapter(headerFooterAdapter);
        headerFooterAdapter.setClickListener(this);
        cartAdapter.setSelectionListener(new ShopCartAdapter.SelectionListener() {
            @Override
            public void onSelectCountChanged(int selectedCount, int totalCount) {
                syncAllChecked(selectedCount, totalCount);
            }
        });
        // The adapter signals whether the cart is over or under its limit, and the edit header is
        // hidden or shown to match.
        cartAdapter.setStateListener(new ShopCartAdapter.StateListener() {
            @Override
            public void onCartOverLimit() {
                binding.headerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCartUnderLimit() {
                binding.headerLayout.setVisibility(View.VISIBLE);
            }
        });
        cartAdapter.setClearInvalidListener(this::showClearInvalidDialog);
        // The header is inflated once, forced to full screen width, and added to the wrapper as
        // its only header in this class.
        View headerView = View.inflate(context, R.layout.shop_cart_header_view, null);
        headerBinding = DataBindingUtil.bind(headerView);
        setHeaderLayoutParams(headerView);
        // Tapping the header title posts a switch to tab 0 and then starts MainActivity.
        headerBinding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                TabSwitchEvent event = new TabSwitchEvent();
                event.tabIndex = 0;
                EventBus.getDefault().post(event);
                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        headerFooterAdapter.addHeader(new HeaderViewHolder(headerView));
        GridLayoutManager gridManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (gridManager != null) {
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with one header, position 0 gives i = -1 and span 1; positions
                    // inside cartItems give span 1 for ad products and span 2 for shops, dividers
                    // and other rows.
                    int i = position - headerFooterAdapter.getHeaderCount();
                    if (EmptyCheckUtils.isEmpty(cartItems)) return 1;
                    if (i < 0 || i >= cartItems.size()) return 1;
                    SearchResultItem item = cartItems.get(i);
                    if (item instanceof ShopCartAdProductEntity && !((ShopCartAdProductEntity) item)._isShopCartListDivider_) {
                        return 1;
                    }
                    return 2;
                }
            });
        }
        recyclerView.setAdapter(headerFooterAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView v, int state) {
                super.onScrollStateChanged(v, state);
                // The ad shadow is hidden as soon as scrolling starts.
                if (state != RecyclerView.SCROLL_STATE_IDLE) {
                    cartAdapter.hideAdShadow();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) headerBinding.banner.getLayoutParams();
        // Example: a 1080px wide screen at density 3 gives (1080 - 96) * 0.175 = 172.2, so the
        // banner is 172px high.
        bannerParams.height = (int) ((ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 32.0f)) * 0.175);
        // The banner view is registered under key Y0042, the same key the helper is given.
        Map bannerMap = new HashMap<>();
        bannerMap.put("Y0042", headerBinding.banner);
        bannerController = new OperationBannerHelper(context, R.layout.shop_cart_fragment_operation_banner_layout, bannerMap, "Y0042");
        // The helper's callback moves the state view below the banner when it is shown.
        bannerController.setListener(this::adjustTopMargin);
        // First loads: cart, then the city title, then the new-user coupon.
        reloadCart();
        updateCityLabel();
        loadUserCoupon();
    }

    /**
     * Every time the fragment becomes visible the cart is reloaded with the scroll position kept.
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        if (visible) {
            reloadCart();
        }
    }

    /**
     * A pull refresh requests only the next ad page and leaves the cart rows as they are.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> view) {
        loadRecommendAds();
    }

    /**
     * This path reloads the cart with fromPullRefresh true, so errors toast instead of replacing
     * the screen, then refreshes the coupon.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> view) {
        // Offline, the grid is reset and a toast shown, with no request made.
        if (!NetworkUtils.isConnected(context)) {
            binding.gridView.refresh();
            ToastUtils.show("网络异常，请稍后重试！");
        } else {
            if (cartRequest != null) cartRequest.cancel();
            loadCart(true, true, false);
            loadUserCoupon();
        }
    }

    /**
     * Shared reload path: toggles login tip versus footer by token, hides the edit button until a
     * load with shops shows it again, and resets grid loading.
     */
    private void reloadCart() {
        if (AccountManager.getInstance().hasToken()) {
            binding.loginTipText.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.loginTipText.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.GONE);
        }
        binding.shopNameText.setVisibility(View.INVISIBLE);
        // Any earlier cart request is cancelled so only the newest response rebuilds cartItems.
        if (cartRequest != null) cartRequest.cancel();
        binding.gridView.refresh();
        binding.gridView.setPullRefreshEnabled(true);
        binding.gridView.setScrollLoadEnabled(true);
        loadCart(false, false, true);
        // Each reload also records a page view event.
        MinerixTracking.trackClickInSection(context, "cart", "pv", "");
    }

    private void requestCoupon() {
        new CouponPresenter((BaseActivity) context, new ResultCallback<CouponEntity>() {
            @Override
            public void onSuccess(CouponEntity couponEntity) {
            }

            @Override
            public void onError(ApiError2 e) {
            }
        }, null).loadCoupons();
    }

    /**
     * Unregisters here, matching the registration in initData.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Public and called from outside the fragment's own flow, so it returns early when the
     * fragment is not added or has no binding.
     */
    public void refreshAmountViews() {
        if (!isAdded() || binding == null) return;
        // Without a token the price is hidden and the subtitle prompts login; the discount line
        // below is still computed.
        if (AccountManager.getInstance().hasToken()) {
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(R.string.lib_ui_vvic_symbol);
            binding.emptyText.setText(NumberFormatUtils.formatPrice(computeSelectedTotal()));
        } else {
            binding.emptyText.setVisibility(View.GONE);
            binding.subtitleText.setText(R.string.lib_ui_vvic_check_amount_by_login);
        }
        ShopCartAmountEntity amount = computeAmount();
        // The discount line is shown only when positive; an empty format string leaves the
        // formatted value unwrapped.
        if (amount.discountTotal > 0) {
            String format = context.getString(R.string.str_product_discount);
            binding.discountText.setVisibility(View.VISIBLE);
            String value = NumberFormatUtils.formatPrice(amount.discountTotal);
            if (!TextUtils.isEmpty(format)) {
                value = String.format(format, value);
            }
            binding.discountText.setText(value);
        } else {
            binding.discountText.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses the hide done while a cart load is in progress.
     */
    public void showHeaderContainer() {
        headerBinding.container.setVisibility(View.VISIBLE);
    }

    /**
     * Banner rotation is stopped on pause and restarted on resume; both check the helper because
     * it is created in initData.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (bannerController != null) {
            bannerController.stopBanners();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerController != null) {
            bannerController.startBanners();
        }
    }

    /**
     * Header width is the full screen width in pixels, with height wrapping its content.
     */
    private void setHeaderLayoutParams(View view) {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ScreenMetrics.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
    }

    /**
     * Example: with the 1080px screen at density 3 the offset is 172.2 + 24 = 196.2, stored as
     * 196px; false removes the margin.
     */
    private void adjustTopMargin(boolean offset) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.stateView.getLayoutParams();
        if (offset) {
            lp.topMargin = (int) ((ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 32.0f)) * 0.175
                    + DensityUtils.dp2px(context, 8.0f));
        } else {
            lp.topMargin = 0;
        }
        binding.stateView.setLayoutParams(lp);
    }

    /**
     * A new dialog is built only when none is showing, so repeated taps do not stack dialogs;
     * dialogType is captured for the confirm handler.
     */
    private void showConfirmDialog(int dialogType, String title, String message) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new DialogFactory().createMessageDialog(context, title, message, "取消", "确定", new DialogActionListener() {
                @Override
                public void onCancel() {
                    dismissDialog();
                }

                @Override
                public void onConfirm() {
                    dismissDialog();
                    if (dialogType == DIALOG_TYPE_DELETE) {
                        cartOperator.removeCheckedProducts();
                    } else if (dialogType == DIALOG_TYPE_COLLECT) {
                        cartOperator.moveCheckedToFavorites();
                    } else {
                        cartOperator.removeInvalidProducts();
                    }
                }
            });
        }
    }

    /**
     * Removes edit-checked products from valid shops with iterators so the list can be changed
     * while walking it; shops left without products are removed too, and the invalid shop is
     * skipped.
     */
    private void removeSelectedProducts() {
        Iterator<SearchResultItem> iterator = cartItems.iterator();
        while (iterator.hasNext()) {
            SearchResultItem item = iterator.next();
            if (!(item instanceof ShopCartEntity.Shop)) continue;
            ShopCartEntity.Shop shop = (ShopCartEntity.Shop) item;
            if (shop._isInvalidTempShop_ || !EmptyCheckUtils.isNotEmpty(shop.items)) continue;
            Iterator<ShopCartEntity.Product> productIterator = shop.items.iterator();
            while (productIterator.hasNext()) {
                ShopCartEntity.Product product = productIterator.next();
                if (product.isEditCheck) {
                    productIterator.remove();
                }
            }
            if (shop.items.isEmpty()) {
                iterator.remove();
            }
        }
        headerFooterAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing when no product is edit-checked; on success the products are removed locally
     * instead of reloading the cart.
     */
    private void moveToFavorite() {
        String selectedIds = getSelectedProductIds();
        if (TextUtils.isEmpty(selectedIds)) return;

        new ShopCartDeletePresenter((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                ToastUtils.show("移入收藏夹成功");
                removeSelectedProducts();
                // After removal the edit controls may be hidden if no checkable product is left.
                updateInvalidShopVisibility();
                refreshAmountViews();
            }

            @Override
            public void onError(ApiError2 e) {
                ToastUtils.show(e.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((AppModuleActivity) context).hideLoading();
            }

            @Override
            public void hideLoading() {
                ((AppModuleActivity) context).showLoadingDialog(context.getString(R.string.loading_dialog_loading), false);
            }
        }).requestDeleteCarts(selectedIds);
    }

    /**
     * Check-all is on exactly when the counts are equal, which includes 0 of 0 for an empty cart.
     */
    private void syncAllChecked(int selectedCount, int totalCount) {
        allChecked = (selectedCount == totalCount);
        binding.editText.setSelected(allChecked);
    }

    /**
     * Applies the SKU list passed to the fragment: each valid shop's products are cleared, then
     * set where the SKU is listed and the product can be checked.
     */
    private void restoreSelection() {
        if (!EmptyCheckUtils.isNotEmpty(selectedSkuIds)) return;
        for (SearchResultItem item : cartItems) {
            if (!(item instanceof ShopCartEntity.Shop)) continue;
            ShopCartEntity.Shop shop = (ShopCartEntity.Shop) item;
            if (shop._isInvalidTempShop_) continue;
            shop.isCheck = false;
            if (!EmptyCheckUtils.isNotEmpty(shop.items)) continue;
            boolean shopChecked = true;
            for (ShopCartEntity.Product product : shop.items) {
                product.isSelect = 0;
                // A shop is marked checked only when every product's SKU is listed, even if some
                // listed products cannot be checked; a shop with no products stays unchecked.
                if (selectedSkuIds.contains(product.vskuid)) {
                    if (product.isCanCheck) {
                        product.isSelect = 1;
                    }
                } else {
                    shopChecked = false;
                }
            }
            shop.isCheck = shopChecked;
        }
        // Redraws, syncs check-all with the adapter counts and recomputes the totals from the new
        // isSelect values.
        headerFooterAdapter.notifyDataSetChanged();
        syncAllChecked(cartAdapter.countSelectedItems(), cartAdapter.countCheckableItems());
        refreshAmountViews();
    }

    /**
     * A null city means no market filter, and the title shows the all-sources label.
     */
    private void updateCityLabel() {
        if (filterPopup.getSelectedCity() == null) {
            binding.titleText.setText("全部货源");
        } else {
            binding.titleText.setText(filterPopup.getSelectedCity().name);
        }
        binding.leftLayout.setVisibility(View.VISIBLE);
        binding.deleteText.setVisibility(View.VISIBLE);
    }

    /**
     * The invalid products are wrapped in one synthetic shop flagged _isInvalidTempShop_, which
     * every total, check and removal loop skips.
     */
    private void addInvalidShop(List<ShopCartEntity.Product> invalidProducts) {
        ShopCartEntity.Shop invalidShop = new ShopCartEntity.Shop();
        invalidShop._isInvalidTempShop_ = true;
        invalidShop.items = invalidProducts;
        cartItems.add(invalidShop);
    }

    /**
     * Folds one promotion type into discountState: 0 moves to 1 on type "1" or to 2 on type "4",
     * and 1 or 2 moves to 3 when the other type appears; 3 never changes.
     */
    private void accumulatePromotion(ShopCartAmountEntity amount, String promotionType) {
        if (TextUtils.isEmpty(promotionType)) return;
        int state = amount.discountState;
        // Example: selected products of types "1", "1" and "4" give 0 to 1, stay at 1, then 3; any
        // other type leaves the state unchanged.
        if (state == 0) {
            if (promotionType.equals(PROMOTION_TYPE_FIRST)) {
                amount.discountState = 1;
            }
            if (promotionType.equals(PROMOTION_TYPE_SECOND)) {
                amount.discountState = 2;
            }
        } else if (state == 1) {
            if (promotionType.equals(PROMOTION_TYPE_SECOND)) {
                amount.discountState = 3;
            }
        } else if (state == 2) {
            if (promotionType.equals(PROMOTION_TYPE_FIRST)) {
                amount.discountState = 3;
            }
        }
    }

    /**
     * Treats position as an index into cartItems and reports exposure only for ad list products
     * that carry ad details.
     */
    @Override
    public void onItemClicked(int position) {
        if (EmptyCheckUtils.isEmpty(cartItems)) return;
        SearchResultItem item = cartItems.get(position);
        if (!(item instanceof ShopCartAdProductEntity)) return;
        ShopCartAdProductEntity adItem = (ShopCartAdProductEntity) item;
        if (adItem._isShopCartAdProductList_ && adItem.ad_detail != null) {
            // The index sent is derived from adPosition - 1, together with item, ad, request
            // number and exposure detail.
            ListExposureReporter.reportExposure(context, "cart", "e_ad_materialid",
                    EmptyCheckUtils.emptyIfNull(adItem.ad_detail.getMaterialId()),
                    IndexUtils.toIndex(adItem.adPosition - 1),
                    MinerixSegments.build("item_id=" + adItem.id,
                            "ad_id=" + adItem.ad_detail.adId,
                            "request_no=" + adItem.requestNo,
                            "ad=" + adItem.ad_detail.ad_exposure_detail));
        }
    }

    /**
     * Shared handler for the footer actions, chosen by view id: checkout, move to favorites and
     * delete; each needs at least one selected product.
     */
    private class CartActionClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The selected count comes from the adapter and gates every action below.
            int checkedCount = cartAdapter.countSelectedItems();
            switch (v.getId()) {
                // Checkout collects selected SKUs and product ids, checks per-item order minimums
                // in each shop, and submits only when none are short.
                case R.id.tv_account: {
                    if (checkedCount > 0) {
                        StringBuilder skuBuilder = new StringBuilder();
                        StringBuilder productBuilder = new StringBuilder();
                        List<String> skuList = new ArrayList<>();
                        // Groups of selected products whose total amount is below the item's order minimum
                        List<List<ShopCartEntity.Product>> minimumWarnings = new ArrayList<>();
                        for (SearchResultItem item : cartItems) {
                            if (!(item instanceof ShopCartEntity.Shop)) continue;
                            ShopCartEntity.Shop shop = (ShopCartEntity.Shop) item;
                            if (shop._isInvalidTempShop_ || !EmptyCheckUtils.isNotEmpty(shop.items)) continue;
                            Map<String, Integer> skuCountMap = new HashMap<>();
                            Map<String, Integer> minimumMap = new HashMap<>();
                            for (ShopCartEntity.Product product : shop.items) {
                                if (product.isSelect == 1) {
                                    skuList.add(product.vskuid);
                                    if (skuBuilder.length() == 0) {
                                        skuBuilder.append(product.vskuid);
                                    } else {
                                        skuBuilder.append(",").append(product.vskuid);
                                    }
                                    if (productBuilder.length() == 0) {
                                        productBuilder.append(product.id);
                                    } else {
                                        productBuilder.append(",").append(product.id);
                                    }
                                    // Amounts are summed per item_id within one shop, so several
                                    // SKUs of the same item count together.
                                    if (skuCountMap.containsKey(product.item_id)) {
                                        skuCountMap.put(product.item_id, skuCountMap.get(product.item_id) + product.amount);
                                    } else {
                                        skuCountMap.put(product.item_id, product.amount);
                                    }
                                    // The minimum is taken from the first selected product of each
                                    // item.
                                    if (!minimumMap.containsKey(product.item_id)) {
                                        minimumMap.put(product.item_id, product.orderMinimum);
                                    }
                                }
                            }
                            for (String key : skuCountMap.keySet()) {
                                // Example: item A with minimum 5 and two selected SKUs of amount 2
                                // each gives 4, which is short, so both products form one warning
                                // group; a minimum of 1 or less is never checked.
                                int min = minimumMap.containsKey(key) ? minimumMap.get(key) : 1;
                                int count = skuCountMap.get(key);
                                if (min <= 1 || count >= min) continue;
                                List<ShopCartEntity.Product> warnings = new ArrayList<>();
                                for (ShopCartEntity.Product product : shop.items) {
                                    if (product.item_id.equals(key) && product.isSelect == 1) {
                                        // The current amount is copied into _tempAmount before the
                                        // products are handed to the warning.
                                        product._tempAmount = product.amount;
                                        warnings.add(product);
                                    }
                                }
                                if (EmptyCheckUtils.isNotEmpty(warnings)) {
                                    minimumWarnings.add(warnings);
                                }
                            }
                        }
                        // Any short item stops checkout here; confirming the warning reloads the
                        // cart with the scroll position kept.
                        if (EmptyCheckUtils.isNotEmpty(minimumWarnings)) {
                            cartOperator.showMinimumWarning(minimumWarnings, new ShopCartManager.MinimumWarningListener() {
                                @Override
                                public void onConfirmed() {
                                    loadCart(false, false, true);
                                }
                            });
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // Logged-in users submit the selected SKUs and product ids with
                        // selectByManual 1 and the selected city; otherwise one-key login starts.
                        if (AccountManager.getInstance().hasToken()) {
                            postCartOperation(skuList, productBuilder.toString(), 1, filterPopup.getSelectedCityId());
                        } else {
                            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                        }
                        // The checkout event is recorded with the comma-joined SKUs whether or not
                        // the user was logged in.
                        MinerixTracking.trackClickInSection(context, "cart", "c_cart_check", skuBuilder.toString());
                    } else {
                        ToastUtils.show("请先选择商品");
                    }
                    break;
                }
                // Moving to favorites needs a token; confirming the dialog calls
                // cartOperator.moveCheckedToFavorites.
                case R.id.tv_collection: {
                    if (checkedCount > 0) {
                        if (AccountManager.getInstance().hasToken()) {
                            showConfirmDialog(DIALOG_TYPE_COLLECT, "移入收藏夹", "确定要将选中的商品移入收藏夹吗？");
                        } else {
                            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                        }
                    } else {
                        ToastUtils.show("请先选择商品");
                    }
                    break;
                }
                // Delete asks for confirmation without a login check; confirming calls
                // cartOperator.removeCheckedProducts.
                case R.id.tv_delete: {
                    if (checkedCount > 0) {
                        showConfirmDialog(DIALOG_TYPE_DELETE, "提示", "确定要删除选中的商品吗？");
                    } else {
                        ToastUtils.show("请先选择商品");
                    }
                    break;
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Retry handler for the state view that remembers isPullRefreshFooter from the failed load.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        private boolean retryFlag;

        public RetryClickListener(boolean retryFlag) {
            this.retryFlag = retryFlag;
        }

        @Override
        public void onReloadClick(View v) {
            // With a connection the cart reloads as a full-screen load scrolled to the top;
            // offline only a toast is shown.
            if (NetworkUtils.isConnected(context)) {
                loadCart(false, retryFlag, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
