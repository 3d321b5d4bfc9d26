/*
 * Shows one product's detail in the shared detail layout, wires its purchase bar, and runs image
 * search from a product's first picture. showDetail inflates the binding on first use and fills
 * the title, number and price itself. It hands the other sections to four helpers created together
 * in bindSections. bindPurchaseBar sets the bottom-bar listeners against one ProductDetailEntity,
 * so a favourite change written into it is seen by later clicks. Network calls go through
 * presenters that share one LoadingListener and one Callback base. searchImage does not touch the
 * binding, so other pages can build a delegate just to search.
 */
package com.draletia.vvic.activity.goodsdetail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.activity.goodsdetail.helper.GoodsDetailMediaHelper;
import com.draletia.vvic.activity.goodsdetail.helper.ProductDetailViewHelper;
import com.draletia.vvic.activity.goodsdetail.helper.PurchaseAssistantHelper;
import com.draletia.vvic.activity.goodsdetail.helper.ShopInfoHelper;
import com.draletia.vvic.activity.goodsdetail.helper.SkuSelectHelper;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ImagePicker;
import com.draletia.vvic.business.ProductContactHelper;
import com.draletia.vvic.databinding.ActivityProductDetailCommonBinding;
import com.draletia.vvic.entity.BatchSelectBodyEntity;
import com.draletia.vvic.entity.ImmediateBuyEntity;
import com.draletia.vvic.entity.ProductDetailConnectEntity;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.ShopCartCountEntity;
import com.draletia.vvic.entity.SkuEntityV2;
import com.draletia.vvic.helper.SubmitOrderHelper;
import com.draletia.vvic.mvp.presenter.BatchSelectPresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.ImmediateBuyPresenter;
import com.draletia.vvic.mvp.presenter.ShopCartCountPresenter;
import com.draletia.vvic.mvp.presenter.SkuDetailPresenter;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.eventbus.EventStringFlag;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import app.net.request.CancelCollectionRequest;
import de.greenrobot.event.EventBus;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情的展示与图片搜索：把详情填入 activity_product_detail_common，
 * 图搜时先下载商品主图，再由 ImageUploadCallback 结束加载并打开上传页。
 */
public class GoodsDetailDelegate {

    /**
     * The host activity, used as the Context and handed to every helper, to most of them in more
     * than one constructor slot; its showLoading and onDataReady drive the loading dialog.
     */
    final AppModuleActivity context;
    /**
     * Null until the first showDetail; after that, every later call reuses the same binding, which
     * stays attached to the first container.
     */
    private ActivityProductDetailCommonBinding binding;
    /**
     * The four helpers are created together in bindSections and stay null until then, so checking
     * mediaHelper alone tells whether all of them exist.
     */
    private GoodsDetailMediaHelper mediaHelper;
    private ProductDetailViewHelper otherInfoHelper;
    private PurchaseAssistantHelper purchaseAssistantHelper;
    private ShopInfoHelper shopInfoHelper;

    public GoodsDetailDelegate(AppModuleActivity context) {
        this.context = context;
    }

    /**
     * Inflates the standard detail layout into the container (once) and fills it.
     */
    public void showDetail(ViewGroup container, ProductDetailEntity detail) {
        // Inflating with attachToRoot true adds the layout to the container; doing it only once
        // keeps a second showDetail from stacking another copy.
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_product_detail_common, container, true);
            binding.setContext(context);
        }
        // detail.item is dereferenced without a check, so callers must pass a detail whose item is
        // set.
        ProductDetailEntity.Item item = detail.item;
        ((TextView) binding.getRoot().findViewById(R.id.tv_title)).setText(item.title);
        ((TextView) binding.getRoot().findViewById(R.id.tv_number)).setText(item.art_no);
        if (!TextUtils.isEmpty(item.currencySymbol)) {
            binding.goodsPriceView.setCurrencySymbol(item.currencySymbol);
        }
        // 有折后价时显示折后价
        binding.goodsPriceView.setPrice(TextUtils.isEmpty(item.discount_price) ? item.price : item.discount_price, item.price);
        // The listener captures this item's imgs list, so it searches the pictures of the detail
        // shown when it was bound.
        binding.getRoot().findViewById(R.id.tv_upload).setOnClickListener(v -> searchImage(item.imgs));
        bindSections(detail);
        bindPurchaseBar(detail);
    }

    /**
     * 各区域交给对应的 Helper：商品图/视频、颜色尺码/优惠券/服务/参数、拿货指标、店铺卡片
     */
    private void bindSections(ProductDetailEntity detail) {
        if (mediaHelper == null) {
            mediaHelper = new GoodsDetailMediaHelper(context, binding.includedCoupon);
            otherInfoHelper = new ProductDetailViewHelper(context, context, binding.includedSku);
            purchaseAssistantHelper = new PurchaseAssistantHelper(context, context, binding.includedService);
            shopInfoHelper = new ShopInfoHelper(context, context, context, binding.includedHeader);
        }
        // The trace id is read from the host activity's "mTraceId" intent extra, so it is null
        // when the activity was started without one.
        mediaHelper.bindProductDetail(detail, context.getIntent().getStringExtra("mTraceId"));
        otherInfoHelper.setProduct(context, detail);
        // The item id goes to the helper as a decimal string.
        purchaseAssistantHelper.bind(context, String.valueOf(detail.item.id), detail.item.itemStaffOfficer, detail.item.itemRecentTrends);
        // 店铺卡片只在详情带店铺时填充
        if (detail.shop != null) {
            shopInfoHelper.updateData(context, detail);
        }
    }

    /**
     * 底栏：加入进货车（选 SKU 后加采或立即下单）、收藏、找同款、进货车及其数量、进档口、联系档口
     */
    private void bindPurchaseBar(ProductDetailEntity detail) {
        // setOnClickListener replaces any earlier listener, so calling showDetail again rebinds
        // the buttons without stacking handlers.
        View root = binding.getRoot();
        TextView collect = root.findViewById(R.id.btv_collect);
        // Only the value 1 counts as favourited; any other value leaves the button unselected.
        collect.setSelected(detail.is_favorited == 1);
        // Each tap builds a new presenter and fetches the SKU data for this item, so nothing is
        // kept from an earlier tap.
        root.findViewById(R.id.tv_add_shop_cart).setOnClickListener(v -> new SkuDetailPresenter(context, new Callback<SkuEntityV2>() {
            @Override
            public void onSuccess(SkuEntityV2 sku) {
                // A null response, or one without item, opens no picker.
                if (sku == null || sku.item == null) return;
                SkuSelectHelper picker = new SkuSelectHelper(context, context);
                // 不支持代发的商品只能看规格
                picker.bindData(sku, detail.item.is_support_df == 1 ? 1 : 2, TextUtils.isEmpty(detail.item.earlyWarning4Order) ? "" : detail.item.earlyWarning4Order);
                // Of the picker's results only the action type and the request body are used;
                // count, SKU ids and SKU count are ignored here.
                picker.show((type, count, skuIds, body, skuCount) -> onSkuSelected(detail, type, body));
            }
        }, loading).loadSkuDetail(String.valueOf(detail.item.id)));
        collect.setOnClickListener(v -> {
            // Logged-out users are sent to one-key login and no request is made.
            if (!AccountManager.getInstance().hasToken()) {
                OneKeyLoginManager.getInstance().startOneKeyLogin(context);
            } else if (detail.is_favorited == 1) {
                new CancelCollectionRequest(context, new Callback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // Writing the flag back into the shared detail makes the next tap take the
                        // favourite branch instead of cancelling again.
                        detail.is_favorited = 0;
                        collect.setSelected(false);
                        ToastUtils.show(context.getString(R.string.collect_cancel), Toast.LENGTH_SHORT);
                        postFavoriteChange(detail, false);
                    }
                }, loading).execute(String.valueOf(detail.item.id));
            } else {
                // A detail without a shop sends shop id 0L with the favourite request.
                new FavoriteMessagePresenter(context, new Callback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        detail.is_favorited = 1;
                        collect.setSelected(true);
                        ToastUtils.show(context.getString(R.string.collect_success), Toast.LENGTH_SHORT);
                        postFavoriteChange(detail, true);
                    }
                }, loading).loadFavoriteMessages(detail.item.id, detail.shop != null ? detail.shop.id : 0L);
            }
        });
        root.findViewById(R.id.btv_find_same).setOnClickListener(v -> LookingSameActivity.launch(context, detail.item.id));
        root.findViewById(R.id.iv_to_shop_cart).setOnClickListener(v -> ARouter.getInstance().build("/app/ShopCartActivity").navigation());
        // The badge is refreshed on every bind, and again after each successful add to cart.
        loadCartCount();
        // 档口相关按钮只在详情带店铺时可用
        if (detail.shop == null) return;
        root.findViewById(R.id.tv_to_stall).setOnClickListener(v -> StallHomeActivity.startStallHome(context, detail.shop.id));
        // One listener serves both contact buttons; it copies the shop's contact fields at click
        // time, so it reads whatever detail.shop holds then.
        View.OnClickListener contact = v -> {
            ProductDetailConnectEntity connect = new ProductDetailConnectEntity();
            connect.tel = detail.shop.telephone;
            connect.wangwang = detail.shop.ww_nickname;
            connect.wechat = detail.shop.wechat;
            connect.qq = detail.shop.qq;
            connect.shopName = detail.shop.shop_name;
            connect.shopId = String.valueOf(detail.shop.id);
            connect.isMemberShop = detail.shop.isMemberShop;
            new ProductContactHelper(context).showConnectOptions(connect);
        };
        root.findViewById(R.id.btv_conn_stall).setOnClickListener(contact);
        root.findViewById(R.id.btv_contact_shop).setOnClickListener(contact);
    }

    /**
     * 列出此商品的页面（新人专区等）随之更新收藏状态
     */
    private static void postFavoriteChange(ProductDetailEntity detail, boolean favorited) {
        // Subscribers receive the item id as text and the new state as flag, for example text
        // "12345" and flag true after favouriting.
        EventStringFlag flag = new EventStringFlag();
        flag.text = String.valueOf(detail.item.id);
        flag.flag = favorited;
        EventBus.getDefault().post(flag);
    }

    /**
     * 进货车角标：服务端的进货车数量，为 0 时不显示
     */
    private void loadCartCount() {
        TextView badge = binding.getRoot().findViewById(R.id.tv_shop_cart_num);
        // Passing null as the loading listener fetches the count without a dialog. Example:
        // cartNum 3 shows "3"; cartNum 0 sets the text to "0" but hides the badge. A failure only
        // shows the Callback error toast and leaves the badge as it was.
        new ShopCartCountPresenter(context, new Callback<ShopCartCountEntity>() {
            @Override
            public void onSuccess(ShopCartCountEntity result) {
                badge.setText(String.valueOf(result.cartNum));
                badge.setVisibility(result.cartNum > 0 ? View.VISIBLE : View.GONE);
            }
        }, null).loadShopCartCount();
    }

    /**
     * 1 加入进货车，2 立即下单（需登录，成功后进入提交订单页）
     */
    private void onSkuSelected(ProductDetailEntity detail, int type, BatchSelectBodyEntity body) {
        // Type 1 posts the picked body at once with no login check here; only type 2 asks for
        // login, and any other type does nothing.
        if (type == 1) {
            new BatchSelectPresenter(context, new Callback<Object>() {
                @Override
                public void onSuccess(Object result) {
                    ToastUtils.showError("成功加入进货车");
                    // Refreshing the badge after success keeps the count in step with the new cart
                    // entry.
                    loadCartCount();
                }
            }, loading).requestWithBody(body);
        } else if (type == 2 && !AccountManager.getInstance().hasToken()) {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        } else if (type == 2) {
            new ImmediateBuyPresenter(context, new Callback<ImmediateBuyEntity>() {
                @Override
                public void onSuccess(ImmediateBuyEntity result) {
                    // A null result or an empty or missing carts list ends the flow without
                    // opening the order page.
                    if (result == null || result.carts == null || result.carts.isEmpty()) return;
                    // ids and skuIds are filled in the same order, one entry per cart line.
                    // Example: cart ids "a1" and "b2" give the string "a1,b2" and a skuIds list
                    // with their two vskuid values in that order.
                    List<String> ids = new ArrayList<>();
                    List<String> skuIds = new ArrayList<>();
                    for (ImmediateBuyEntity.Item cart : result.carts) {
                        ids.add(cart.id);
                        skuIds.add(cart.vskuid);
                    }
                    // The literal 2 and the item's city_market_id are passed on to
                    // SubmitOrderHelper, with null as the last argument.
                    SubmitOrderHelper.INSTANCE.submit(context, skuIds, TextUtils.join(",", ids), 2, detail.item.city_market_id, null);
                }
            }, loading).setBatchBody(body);
        }
    }

    // BaseApiRequest 在请求开始时调 hideLoading，结束时调 showLoading
    private final LoadingListener loading = new LoadingListener() {
        @Override
        public void hideLoading() {
            context.showLoading(context.getString(R.string.loading_dialog_loading), true);
        }

        @Override
        public void showLoading() {
            context.onDataReady();
        }
    };

    /**
     * Base for every callback in this class: subclasses supply only onSuccess, and any error shows
     * the server's message in a toast.
     */
    private abstract static class Callback<T> implements ResultCallback<T> {
        @Override
        public void onError(ApiError2 error) {
            ToastUtils.showError(error.getErrorMsg());
        }
    }

    /**
     * 图片搜索：只用第一张商品图
     */
    public void searchImage(List<String> images) {
        // Returns silently when the list is null or empty or its first URL is empty; later
        // pictures are never tried.
        if (images == null || images.isEmpty() || TextUtils.isEmpty(images.get(0))) {
            return;
        }
        // The dialog is shown before the download starts, so it is already up while the picture
        // downloads; the callback is built with this delegate as its argument.
        context.showLoading(context.getString(R.string.loading_dialog_loading), true);
        ImagePicker.downloadImage(context, images.get(0), new ImageUploadCallback(this));
    }

    /**
     * Closes the dialog that searchImage opened by calling the activity's onDataReady; it is
     * package-private, so other code in this package can call it.
     */
    void dismissLoading() {
        context.onDataReady();
    }
}
