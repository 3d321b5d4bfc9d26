/*
 * Shows one product's detail page and drives buying, favoriting and chat from it. initView
 * inflates the data-bound layout, has ARouter fill productId and traceId from the intent, creates
 * the two helpers and wires every click listener, and initData then starts loadProduct. A
 * successful detail response is stored in productDetail, and bindProduct passes it to the binding,
 * the helpers, the price area, slogan tags, favorite icon, checkout buttons and description web
 * view. Checkout clicks fetch SKU data and open a GlobalSkuSelector. Favorite, home and IM clicks
 * first send users without an account token to the sign-in route.
 */
package com.draletia.vvic.globalSite.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.base.eventbus.CartUpdatedEvent;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.LadderPriceAdapter;
import com.draletia.vvic.base.AppModuleLocaleActivity;
import com.draletia.vvic.databinding.GlobalProductDetailBinding;
import com.draletia.vvic.entity.BaseSloganEntity;
import com.draletia.vvic.entity.BatchSelectBodyEntity;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.SkuEntityV2;
import com.draletia.vvic.globalSite.helper.ContactHelper;
import com.draletia.vvic.globalSite.helper.FavoriteHelper;
import com.draletia.vvic.globalSite.helper.GlobalSkuSelector;
import com.draletia.vvic.globalSite.helper.ProductMediaController;
import com.draletia.vvic.globalSite.helper.ProductServiceInfoHelper;
import com.draletia.vvic.helper.TagViewFactory;
import com.draletia.vvic.manager.TencentIMManager;
import com.draletia.vvic.mvp.presenter.BatchSelectPresenter;
import com.draletia.vvic.mvp.presenter.ProductDetailPresenter4;
import com.draletia.vvic.mvp.presenter.SkuDetailPresenter;

import app.analytics.AnalyticsTracker;
import bi.BiPage;
import app.constants.ScreenMetrics;
import app.im.customcard.GoodsItemEntity;
import app.im.customcard.PreSendMessageData;
import de.greenrobot.event.EventBus;
import locale.LanguageManager;
import toast.ToastUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

/**
 * ARouter resolves this page by the path string, so start() and any other caller must use exactly
 * the same value.
 */
@Route(path = "/app/GlobalProductDetailActivity")
@BiPage(biPageName = "item_detail")
public class GlobalProductDetailActivity extends AppModuleLocaleActivity {
    private GlobalProductDetailBinding binding;
    /**
     * Null until the first non-null detail response. After that it is replaced only by a new
     * response, and onFavoriteResult changes it in place.
     */
    private ProductDetailEntity productDetail;
    /**
     * Filled from the intent extra of the same name by the ARouter injector during initView. The
     * injector assigns the field directly, so the field must not become private.
     */
    @Autowired
    public String productId;
    private ProductServiceInfoHelper bottomBarHelper;
    private ProductMediaController detailHelper;
    @Autowired
    public String traceId;
    private ContactHelper contactHelper;

    /**
     * Only is_favorited == 1 shows the icon as selected; 0 or any other value shows it unselected.
     */
    private void updateFavoriteState() {
        binding.cartIcon.setSelected(productDetail.is_favorited == 1);
    }

    /**
     * Runs on the main looper, so the message queued by bindProduct is handled in a later pass of
     * the UI queue rather than inside bindProduct. Any message code other than 10001 is ignored.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 10001) {
                detailHelper.onPageShown();
            }
        }
    };

    /**
     * Creates a new adapter and a three-column grid on each call, so a rebind replaces the old
     * tiers instead of appending to them. Each rule is one cell: for example, 5 rules fill a row
     * of 3 and a row of 2.
     */
    private void setupLadderPrices(List<ProductDetailEntity.LadderPriceRuleEntity> ladderPriceRules) {
        BaseQuickAdapter<ProductDetailEntity.LadderPriceRuleEntity, BaseViewHolder> adapter = new LadderPriceAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);
        adapter.setNewInstance(ladderPriceRules);
    }

    /**
     * Keeps exactly one of the two buttons visible. When is_support_df == 1, nameText (wired to
     * onOrderClick, which checks out) is shown and sizeText (wired to onServiceClick, which opens
     * chat) is hidden; any other value does the reverse.
     */
    private void updateDropshipVisibility(ProductDetailEntity.Item item) {
        if (item.is_support_df == 1) {
            binding.sizeText.setVisibility(View.GONE);
            binding.nameText.setVisibility(View.VISIBLE);
        } else {
            binding.sizeText.setVisibility(View.VISIBLE);
            binding.nameText.setVisibility(View.GONE);
        }
    }

    /**
     * Removes earlier tags first so a rebind does not stack duplicates. The container is hidden
     * whenever nothing was added, which covers a null or empty sloganList.
     */
    private void refreshSlogans() {
        binding.shopLayout.removeAllViews();
        if (EmptyCheckUtils.isListNotEmpty(productDetail.item.sloganList)) {
            for (BaseSloganEntity e : productDetail.item.sloganList) {
                binding.shopLayout.addView(TagViewFactory.createLargeTag(this, e));
            }
        }
        binding.shopLayout.setVisibility(binding.shopLayout.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Called by GlobalSkuSelector when its dialog closes. The page holds no state for the open
     * dialog, so nothing has to be reset here.
     */
    public static void onSkuDialogClosed() {
    }

    /**
     * Static so the static onCustomerServiceClick can call it without an instance. It opens the
     * fixed chat page in the common web view route with sharing disabled.
     */
    public static void openCustomerService() {
        ARouter.getInstance()
                .build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", "https://chat.example/im_client/?web_plugin_id=YOUR_WEB_PLUGIN_ID&agent_id=YOUR_AGENT_ID&group_id=YOUR_GROUP_ID&language=en-us")
                .withBoolean("mCanShare", false)
                .withBoolean("isBackToFinishActivity", false)
                .navigation();
    }

    /**
     * showLoadFailure may return null, and then no view is customised. Otherwise the reload button
     * is relabelled as a back button and finishes this page instead of retrying the request.
     */
    private void showNetworkError() {
        View view = binding.stateView.showLoadFailure(null, Color.parseColor("#F5F5F5"));
        if (view != null) {
            ImageView ivNetworkIcon = view.findViewById(R.id.iv_network_icon);
            TextView tvTips = view.findViewById(R.id.tv_network_tips);
            TextView tvTips2 = view.findViewById(R.id.tv_other_info);
            Button btnReload = view.findViewById(R.id.btn_reload);
            ivNetworkIcon.setImageResource(R.drawable.ic_net_error);
            tvTips.setText(R.string.str_s_network_error_or_not_exit);
            tvTips2.setText(R.string.str_s_click_to_return_to_prev);
            btnReload.setText(R.string.str_s_back);
            btnReload.setOnClickListener(this::onBackClick);
            btnReload.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The extra keys must match the ones the injector reads; a mismatch would leave productId and
     * traceId null on the new page.
     */
    public static void start(String productId, String traceId) {
        ARouter.getInstance()
                .build("/app/GlobalProductDetailActivity")
                .withString("productId", productId)
                .withString("traceId", traceId)
                .navigation();
    }

    /**
     * On success it posts CartUpdatedEvent on the default EventBus so registered subscribers can
     * refresh cart data, then shows a confirmation toast. On failure it toasts the server message.
     * body is the selection object handed back by the selector.
     */
    private void addToCart(int action, BatchSelectBodyEntity body) {
        new BatchSelectPresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                EventBus.getDefault().post(new CartUpdatedEvent());
                ToastUtils.show(getString(R.string.str_g_add_to_cart_success));
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                GlobalProductDetailActivity.this.hideLoading();
            }

            @Override
            public void hideLoading() {
                GlobalProductDetailActivity.this.showLoading(getString(R.string.lib_ui_pull_to_refresh_header_hint_loading), false);
            }
        }).requestWithBody(body);
    }

    /**
     * The warning falls back to an empty string when the detail, its item or earlyWarning4Order is
     * missing, so the selector never gets null. A new selector is built on each call, and its two
     * callbacks route to onSkuConfirmed and openChat.
     */
    private void showSkuPicker(SkuEntityV2 data, int action) {
        String warning = productDetail != null && productDetail.item != null && !TextUtils.isEmpty(productDetail.item.earlyWarning4Order)
                ? productDetail.item.earlyWarning4Order : "";
        GlobalSkuSelector selector = new GlobalSkuSelector(this);
        selector.bindSku(data, action, warning);
        selector.show(this::onSkuConfirmed, this::openChat);
    }

    /**
     * Returns without a request until a detail with a shop has loaded. The dropship flag picks the
     * value passed to createOrder: is_support_df 1 gives 1, and any other value gives 2.
     */
    private void checkoutWithShop() {
        if (productDetail == null || productDetail.shop == null) return;
        int transactionMode = productDetail.item.is_support_df == 1 ? 1 : 2;
        createOrder(transactionMode);
    }

    /**
     * Builds a minimal page from the raw description. It keeps the first head block if one exists,
     * because the non-greedy match stops at the first closing head tag. Otherwise it uses a
     * default head that sets a device-width viewport and caps image width. The body holds only the
     * img tags in source order; text and all other markup are dropped. Matching ignores case, and
     * the word boundary skips tags such as imgx. Example: '<p>Hi</p><IMG src=a>' gives '<html>',
     * the default head, then '<body><IMG src=a></body></html>'.
     */
    public static String buildDescHtml(String html) {
        if (html == null || html.isEmpty()) return "";
        Matcher headMatcher = Pattern.compile("<head[\\s\\S]*?</head>", Pattern.CASE_INSENSITIVE).matcher(html);
        String head = headMatcher.find() ? headMatcher.group()
                : "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><style>img{max-width:100% !important;height:auto !important;display:block;}</style></head>";
        Matcher imgMatcher = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE).matcher(html);
        StringBuilder imgs = new StringBuilder();
        while (imgMatcher.find()) {
            imgs.append(imgMatcher.group());
        }
        return "<html>" + head + "<body>" + imgs + "</body></html>";
    }

    /**
     * Requests SKU data for productId in the current language tag. The picker opens only when both
     * the response and its item are non-null; otherwise nothing is shown, and errors are toasted.
     */
    private void createOrder(int action) {
        new SkuDetailPresenter(this, new ResultCallback<SkuEntityV2>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(SkuEntityV2 data) {
                if (data != null && data.item != null) {
                    showSkuPicker(data, action);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                GlobalProductDetailActivity.this.hideLoading();
            }

            @Override
            public void hideLoading() {
                GlobalProductDetailActivity.this.showLoading(getString(R.string.lib_ui_pull_to_refresh_header_hint_loading), true);
            }
        }).loadSkuDetailWithLang(productId, LanguageManager.languageTag);
    }

    /**
     * Expects productDetail and its item to be non-null. The binding receives the entity first so
     * data-bound views refresh, then both helpers get it together with traceId. Message 10001 is
     * queued here but handled later from the main queue, after the remaining view updates.
     * loadDescription runs last.
     */
    private void bindProduct() {
        binding.setProductDetail(productDetail);
        detailHelper.bind(productDetail, traceId);
        bottomBarHelper.update(productDetail, traceId);
        handler.sendEmptyMessage(10001);
        refreshPrice(productDetail.item);
        refreshSlogans();
        updateFavoriteState();
        updateDropshipVisibility(productDetail.item);
        loadDescription();
    }

    /**
     * A null response leaves productDetail and the views unchanged but still clears the loading
     * state. An error clears it too and shows the network-error view with its back button.
     */
    private void loadProduct() {
        ProductDetailPresenter4 presenter = new ProductDetailPresenter4(this, new ResultCallback<ProductDetailEntity>() {
            @Override
            public void onError(ApiError2 error) {
                binding.stateView.hideLoading();
                showNetworkError();
            }

            @Override
            public void onSuccess(ProductDetailEntity data) {
                if (data != null) {
                    productDetail = data;
                    bindProduct();
                }
                binding.stateView.hideLoading();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                binding.stateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                binding.stateView.showLoading();
                binding.stateView.hideLoadFailureView();
                binding.stateView.hideEmptyView();
            }
        });
        
        // The language tag and currency are read at request time, so each request uses the locale
        // that is current at that moment.
        String currencyCode = LanguageManager.getCurrencyCode();
        presenter.requestDetail(productId, "", LanguageManager.languageTag, currencyCode);
    }

    private void refreshPrice(ProductDetailEntity.Item item) {
        // The struck-out original price shows only when originPrice is non-empty and differs
        // textually from price, with a null price treated as empty. Example: price 8.00,
        // originPrice 10.00 and symbol $ show $10.00 struck out. Strings '10' and '10.00' count as
        // different, while equal strings hide the view.
        if (TextUtils.isEmpty(item.originPrice) || EmptyCheckUtils.nullToEmpty(item.price).equals(item.originPrice)) {
            binding.materialText.setVisibility(View.GONE);
        } else {
            binding.materialText.setVisibility(View.VISIBLE);
            binding.materialText.setText(EmptyCheckUtils.nullToEmpty(item.currencySymbol) + item.originPrice);
            binding.materialText.setPaintFlags(binding.materialText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // A non-empty tier list replaces the single price with the grid. Otherwise the price view
        // gets the currency symbol and is bound through PriceDisplayHelper, which also receives
        // the login prompt text.
        if (EmptyCheckUtils.isListNotEmpty(item.ladderPriceRule)) {
            binding.priceView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            setupLadderPrices(item.ladderPriceRule);
        } else {
            binding.priceView.setVisibility(View.VISIBLE);
            binding.priceView.setCurrencySymbol(item.currencySymbol);
            PriceDisplayHelper.bindPriceNoLogin(item.price, binding.priceView, getString(R.string.str_g_login_check_price));
            binding.recyclerView.setVisibility(View.GONE);
        }

        // The minimum-order note needs a minimum above 1 and no tiers. Example: orderMinimum 3
        // with no rules shows the formatted note with 3, while a minimum of 1, or any tier list,
        // hides it.
        if (item.orderMinimum > 1 && EmptyCheckUtils.isCollectionEmpty(item.ladderPriceRule)) {
            binding.colorText.setText(String.format(getString(R.string.str_g_order_minimum), item.orderMinimum));
            binding.colorText.setVisibility(View.VISIBLE);
        } else {
            binding.colorText.setVisibility(View.GONE);
        }
    }

    /**
     * Only action 1 sends a cart request with the selector's body; any other action ends here.
     */
    private void onSkuConfirmed(int action, int quantity, String inventorySnapshotId, BatchSelectBodyEntity body, String unused) {
        if (action == 1) {
            addToCart(quantity, body);
        }
    }

    /**
     * Each click handler does its work and then reports the click to the auto-track helper.
     * Handlers with an early return report before returning, so every click is tracked exactly
     * once.
     */
    @SensorsDataInstrumented
    private void onChatClick(View view) {
        openChat();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * onCheckoutClick, onDropshipCheckoutClick and onOrderClick all lead to checkoutWithShop, so
     * the mode choice lives in one place.
     */
    @SensorsDataInstrumented
    private void onCheckoutClick(View view) {
        checkoutWithShop();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The contact helper is created on the first call and reused on later ones.
     */
    private void openChat() {
        if (contactHelper == null) {
            contactHelper = new ContactHelper(this);
        }
        contactHelper.show();
    }

    /**
     * Without an account token it opens sign-in and sends nothing. Otherwise the icon stays
     * disabled until onFavoriteResult re-enables it, which blocks a second toggle while one is
     * pending. The current state goes to the helper to be flipped. Reads productDetail.item, so
     * the detail must have loaded.
     */
    @SensorsDataInstrumented
    private void onFavoriteClick(View view) {
        if (!AccountManager.getInstance().hasToken()) {
            ARouter.getInstance().build("/app/GlobalSignInfoActivity").navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        binding.cartIcon.setEnabled(false);
        String productId = String.valueOf(productDetail.item.id);
        boolean favorited = productDetail.is_favorited == 1;
        FavoriteHelper.toggleFavorite(productId, favorited, this::onFavoriteResult);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Posts a TabSwitchEvent with tabIndex 1 before starting GlobalMainActivity, so subscribers
     * that are already registered receive it. This page itself is not finished.
     */
    @SensorsDataInstrumented
    private void onHomeClick(View view) {
        if (!AccountManager.getInstance().hasToken()) {
            ARouter.getInstance().build("/app/GlobalSignInfoActivity").navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        TabSwitchEvent event = new TabSwitchEvent();
        event.tabIndex = 1;
        EventBus.getDefault().post(event);
        startActivity(new Intent(this, GlobalMainActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDropshipCheckoutClick(View view) {
        checkoutWithShop();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onServiceClick(View view) {
        openChat();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onOrderClick(View view) {
        checkoutWithShop();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void onCustomerServiceClick(View view) {
        openCustomerService();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSupportClick(View view) {
        openChat();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        updateTopBar(scrollY);
    }

    /**
     * With a token, it sends a goods card for this item to the shop's chat through
     * TencentIMManager and records an im_click event; without one, it opens sign-in. Requires a
     * loaded detail with a shop and at least one image, since imgs.get(0) throws on an empty list.
     */
    @SensorsDataInstrumented
    private void onImClick(View view) {
        if (AccountManager.getInstance().hasToken()) {
            ProductDetailEntity.Item item = productDetail.item;
            PreSendMessageData card = new GoodsItemEntity(String.valueOf(item.id), item.imgs.get(0), item.title, item.art_no, item.price, "我想要咨询这个商品", item.transactionMode);
            card.setBusinessID("vvic_im_item_card");
            TencentIMManager.INSTANCE.loginAndSendShop(String.valueOf(productDetail.shop.id), null, card);

            JSONObject json = new JSONObject();
            json.put("eventName", "im_click");
            json.put("page", "商品详情页");
            AnalyticsTracker.trackEvent(json);
        } else {
            ARouter.getInstance().build("/app/GlobalSignInfoActivity").navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Stores favorited as 1 or 0, re-enables the icon and reselects it; updateFavoriteState then
     * sets the same selection from the stored value. Returns null to satisfy the callback's Unit
     * return type.
     */
    private Unit onFavoriteResult(Boolean success, Boolean favorited) {
        productDetail.is_favorited = favorited ? 1 : 0;
        binding.cartIcon.setEnabled(true);
        binding.cartIcon.setSelected(favorited);
        updateFavoriteState();
        return null;
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * When switchWpDesc is 1, the rebuilt HTML is forced and loaded with desc_h5_url as the base
     * URL; otherwise the URL wins and the HTML is the fallback. buildDescHtml returns an empty
     * string only for a null or empty wpDesc, so any other wpDesc is loaded even if it has no
     * images. When both are empty, the web view keeps its previous content.
     */
    private void loadDescription() {
        ProductDetailEntity.Item item = productDetail.item;
        String descUrl = item.desc_h5_url;
        String descHtml = buildDescHtml(item.wpDesc);
        if (productDetail.switchWpDesc == 1) {
            if (!TextUtils.isEmpty(descHtml)) {
                JSHookAop.loadDataWithBaseURL(binding.webView, descUrl, descHtml, "text/html", "UTF-8", null);
                binding.webView.loadDataWithBaseURL(descUrl, descHtml, "text/html", "UTF-8", null);
            }
        } else {
            if (!TextUtils.isEmpty(descUrl)) {
                JSHookAop.loadUrl(binding.webView, descUrl);
                binding.webView.loadUrl(descUrl);
            } else if (!TextUtils.isEmpty(descHtml)) {
                JSHookAop.loadDataWithBaseURL(binding.webView, descUrl, descHtml, "text/html", "UTF-8", null);
                binding.webView.loadDataWithBaseURL(descUrl, descHtml, "text/html", "UTF-8", null);
            }
        }
    }

    @Override
    protected void initData() {
        loadProduct();
    }

    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent(getString(R.string.str_g_product_detail));
        binding.titleBar.setRightItemsDefault(String.valueOf(R.drawable.ic_contact_home_global));
        binding.titleBar.setRightLayoutListener(this::onChatClick);

        // Moves bottomLayout and actionLayout down by the status bar height so their content is
        // not drawn under it. The margin is written into the existing layout params object.
        final int marginOffset = ScreenMetrics.statusBarHeight;
        binding.bottomLayout.setPadding(0, marginOffset, 0, 0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.actionLayout.getLayoutParams();
        lp.topMargin = marginOffset;

        com.gyf.immersionbar.ImmersionBar.with(this).statusBarDarkFont(true).init();
        return -1;
    }

    /**
     * Cross-fades two bars by vertical offset. bottomLayout is hidden below 100, fades in linearly
     * up to 350 (225 gives alpha 0.5) and is opaque beyond that. actionLayout is opaque below 50,
     * fades out up to 200 (125 gives 0.5) and is hidden above 200, so both are partly visible
     * between 100 and 200.
     */
    public void updateTopBar(int scrollY) {
        if (scrollY < 100) {
            binding.bottomLayout.setVisibility(View.GONE);
        } else if (scrollY < 350) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.bottomLayout.setAlpha((scrollY - 100) / 250f);
        } else {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.bottomLayout.setAlpha(1f);
        }
        if (scrollY < 50) {
            binding.actionLayout.setVisibility(View.VISIBLE);
            binding.actionLayout.setAlpha(1f);
        } else if (scrollY <= 200) {
            binding.actionLayout.setVisibility(View.VISIBLE);
            binding.actionLayout.setAlpha((200 - scrollY) / 150f);
        } else {
            binding.actionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The layout must be inflated before anything else touches binding. inject must run before
     * setPageName so that productId is already filled from the intent.
     */
    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_global_product_detail);
        ARouter.getInstance().inject(this);
        setPageName(productId);
        binding.setActivity(this);
        detailHelper = new ProductMediaController(this, binding.footerBar);
        bottomBarHelper = new ProductServiceInfoHelper(this, binding.skuBinding);
        binding.skuBinding.buyButton.setOnClickListener(this::onCheckoutClick);
        binding.footerBar.buyButton.setOnClickListener(this::onDropshipCheckoutClick);
        binding.sizeText.setOnClickListener(this::onServiceClick);
        binding.nameText.setOnClickListener(this::onOrderClick);
        binding.skuBinding.serviceButton.setOnClickListener(GlobalProductDetailActivity::onCustomerServiceClick);
        binding.thumbImage.setOnClickListener(this::onSupportClick);
        binding.scrollView.setScrollChangeListener(this::onScrollChanged);
        binding.headerBar.imButton.setOnClickListener(this::onImClick);
        binding.cartIcon.setOnClickListener(this::onFavoriteClick);
        binding.coverImage.setOnClickListener(this::onHomeClick);
    }

    @Override
    protected void onAfterStart() {
        super.onAfterStart();
        detailHelper.onPageHidden();
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        detailHelper.onPageShown();
    }

}
