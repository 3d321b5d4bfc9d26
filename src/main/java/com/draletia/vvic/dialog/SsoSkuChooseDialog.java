/*
 * Lets the user pick one colour and one size of a product in a tall bottom dialog, then reports
 * the matching SKU to a listener. The constructor wires the image, colour and size lists to shared
 * backing lists and hooks up the tabs, buttons, scroll view and web view. setProductDetail must
 * then be called to fill those lists. After that, refreshSizeAvailability greys out sizes that
 * have no usable SKU for the chosen colour, and updateSelectedSku finds the SKU and shows its
 * price, promotion label and summary text. Colour changes run both steps; size changes run only
 * the second.
 */
package com.draletia.vvic.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.widget.VVICNestedScrollView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.sameStyleOrder.SSOSkuChooseAdapter;
import com.draletia.vvic.activity.sameStyleOrder.SSOSkuChooseAdapter.SkuChooseItem;
import com.draletia.vvic.activity.sameStyleOrder.SameStyleSkuImageAdapter;
import com.draletia.vvic.databinding.DialogSSOSkuChooseLayoutBinding;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.SSOBaseSku;
import com.draletia.vvic.entity.SSOProductDetailEntity;
import com.draletia.vvic.webview.WebViewBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import app.constants.ScreenMetrics;

/**
 * 规格尺码选择弹窗
 */
public class SsoSkuChooseDialog extends Dialog implements View.OnClickListener {
    /**
     * Promotion type codes compared with SkuVO.promotionType to choose which label image to show.
     */
    private static final String PROMOTION_TYPE_VIP = "1";
    private static final String PROMOTION_TYPE_ACT = "4";

    /**
     * These backing lists are handed to the adapters once and later cleared and refilled in place,
     * so notifyDataSetChanged is enough to show new data without rebuilding adapters.
     */
    private List<String> imageUrls = new ArrayList<>();
    private List<SSOSkuChooseAdapter.SkuChooseItem> colorOptions = new ArrayList<>();
    private List<SSOSkuChooseAdapter.SkuChooseItem> sizeOptions = new ArrayList<>();
    private DialogSSOSkuChooseLayoutBinding binding;
    private SSOSkuChooseAdapter colorAdapter;
    private SSOSkuChooseAdapter sizeAdapter;
    private SameStyleSkuImageAdapter imageAdapter;
    /**
     * Constructor arguments kept for restoreInitialSelection; a base SKU with an id also turns on
     * the cancel button.
     */
    private SSOBaseSku initialSku;
    private String initialColor, initialSize;
    /**
     * Current choices, compared with SKUs by label in updateSelectedSku and
     * refreshSizeAvailability.
     */
    private SkuChooseItem selectedColor;
    private SkuChooseItem selectedSize;
    /**
     * Null until setProductDetail supplies it; the selection callbacks and the web view long-press
     * read it.
     */
    private SSOProductDetailEntity productDetail;
    /**
     * The SKU handed to the listener on confirm; cleared when a colour or size is missing and by
     * the cancel button.
     */
    private SSOProductDetailEntity.SkuVO selectedSku;
    // 选中规格回调
    private OnSkuSelectedListener skuSelectedListener;

    /**
     * Receives the chosen SKU, or null after cancel or when colour or size was left unselected.
     */
    public interface OnSkuSelectedListener {
        void onSkuSelected(SSOProductDetailEntity.SkuVO skuVO);
    }

    /**
     * 创建DIALOG
     */
    public SsoSkuChooseDialog(@NonNull Context context, SSOBaseSku baseSku, String color, String size) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_s_s_o_sku_choose_layout, null, false);
        setContentView(binding.getRoot());
        initialSku = baseSku;
        initialColor = color;
        initialSize = size;
        // Preselection happens only for a base SKU with a non-empty skuId; only those dialogs show
        // the cancel button, which lets the user clear the choice.
        if (baseSku != null && !TextUtils.isEmpty(baseSku.skuId)) {
            //证明有id的时候我才需要指定
            selectedColor = new SkuChooseItem("", initialSku.color);
            selectedSize = new SkuChooseItem("", initialSku.size);
            binding.tvCancel.setVisibility(View.VISIBLE);
        }

        Window window = getWindow();
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Leaves 44dp of screen above the dialog. For example, a 2000px-high screen at density 3
        // gives 2000 - 132 = 1868px.
        params.height = DensityUtils.getScreenHeight(getContext()) - DensityUtils.dp2px(getContext(), 44);
        params.width = ScreenMetrics.width;
        //产品图片显示
        imageAdapter = new SameStyleSkuImageAdapter(getContext(), imageUrls);
        binding.rvImages.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvImages.setAdapter(imageAdapter);
        //颜色选项
        colorAdapter = new SSOSkuChooseAdapter(getContext(), colorOptions);
        // Set before the adapter has any items; without a base SKU this is null.
        colorAdapter.setSelectedItem(selectedColor);
        binding.rvColors.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvColors.setAdapter(colorAdapter);
        // A colour change alters which sizes exist, so availability is refreshed before the SKU
        // lookup.
        colorAdapter.setSelectCSListener(new SSOSkuChooseAdapter.OnCsSelectedListener() {
            @Override
            public void onSelectionChanged() {
                selectedColor = colorAdapter.getSelectedItem();
                refreshSizeAvailability();
                updateSelectedSku();
            }
        });

        //尺码选择适配器
        sizeAdapter = new SSOSkuChooseAdapter(getContext(), sizeOptions);
        sizeAdapter.setSelectedItem(selectedSize);
        binding.rvSizes.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvSizes.setAdapter(sizeAdapter);
        // A size change cannot alter colour availability, so only the SKU lookup reruns.
        sizeAdapter.setSelectCSListener(new SSOSkuChooseAdapter.OnCsSelectedListener() {
            @Override
            public void onSelectionChanged() {
                selectedSize = sizeAdapter.getSelectedItem();
                updateSelectedSku();
            }
        });

        binding.tvTabMain.setSelected(true);
        binding.tvTabMain.setOnClickListener(this);
        binding.tvTabDetail.setOnClickListener(this);

        binding.ivClose.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);

        binding.scrollView.setScrollChangeListener(new VVICNestedScrollView.ScrollChangeListener() {
            @Override
            public void onScrollChanged2(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Main tab while the scroll offset is above the web view's position inside the
                // scroll content; detail tab once it reaches it.
                if (scrollY < (int) binding.webView.getY()) {
                    updateTabSelection(0);
                } else {
                    updateTabSelection(1);
                }
            }
        });

        initWebView();
    }


    /**
     * First shows the item's discount price, then replaces it with the matched SKU's own price
     * when both colour and size are chosen. With no item, the price is blanked and nothing else
     * changes. With no SKU list, only the discount price is set.
     */
    private void updateSelectedSku() {
        if (productDetail.item == null) {
            setPriceText("");
            return;
        }
        setPriceText(productDetail.item.discountPrice);
        List<SSOProductDetailEntity.SkuVO> list = productDetail.item.skuVOList;
        if (list == null) {
            return;
        }
        // Every SKU is scanned and the last one whose size and colour labels both equal the
        // choices wins. For example, with colour Red and size M, the SKU listed as Red/M supplies
        // the price. If both are chosen but nothing matches, selectedSku keeps its earlier value.
        if (selectedSize != null && selectedColor != null) {
            //都选择之后来判定SKU
            for (SSOProductDetailEntity.SkuVO skuVO : list) {
                if (selectedSize.label.equals(skuVO.size) && selectedColor.label.equals(skuVO.color)) {
                    this.selectedSku = skuVO;
                    //展示价格
                    setPriceText(selectedSku.price);
                }
            }
        } else {
            this.selectedSku = null;
        }
        // A VIP code shows one label image and an activity code another; any other code, or no
        // SKU, hides the label.
        if (this.selectedSku != null) {
            if (PROMOTION_TYPE_VIP.equals(selectedSku.promotionType)) {
                binding.ivPromotionLabel.setVisibility(View.VISIBLE);
                binding.ivPromotionLabel.setImageResource(R.drawable.shop_vip_label);
            } else if (PROMOTION_TYPE_ACT.equals(selectedSku.promotionType)) {
                binding.ivPromotionLabel.setVisibility(View.VISIBLE);
                binding.ivPromotionLabel.setImageResource(R.drawable.shop_act_label);
            } else {
                binding.ivPromotionLabel.setVisibility(View.GONE);
            }
        } else {
            binding.ivPromotionLabel.setVisibility(View.GONE);
        }
        if (this.selectedSku != null) {
            // Summary text is built from the selected SKU's own colour and size, not from the
            // option items.
            binding.tvSelected.setText("已选：" + this.selectedSku.color + "、" + this.selectedSku.size);
        } else {
            binding.tvSelected.setText("");
        }
    }


    //确认
    private void confirmSelection() {
        if (skuSelectedListener != null) {
            skuSelectedListener.onSkuSelected(selectedSku);
        }
        dismiss();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // removeAllCookie clears every cookie in the app's shared WebView cookie store, not only
        // this view's.
        CookieSyncManager.createInstance(getContext());
        CookieManager.getInstance().removeAllCookie();
        WebViewUtils.configureWebView(binding.webView, 2);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setTextZoom(100);
        // Exposes the bridge object to page scripts under the name android.
        binding.webView.addJavascriptInterface(new WebViewBridge(getContext(), binding.webView), "android");
        //长按图片查看大图
        binding.webView.setOnLongClickListener(v -> {
            final WebView.HitTestResult hitTestResult = binding.webView.getHitTestResult();
            if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                String url = hitTestResult.getExtra();
                if (URLUtil.isValidUrl(url)) {
                    ARouter.getInstance()
                            .build("/app/ProductDetailZoomActivity")
                            .withString("mSinglePicUrlStr", url)
                            .withBoolean("mIsFromDf", true)
                            .withString("mId", productDetail.item.itemId)
                            .withString("mImgType", "detail")
                            .navigation();
                }
            }
            return false;
        });
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Close only dismisses and does not call the listener. Cancel clears the SKU and goes
        // through confirmSelection, so the listener receives null. The tab buttons scroll to the
        // top or to the web view and set the highlight directly.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_cancel:
                selectedSku = null;
                confirmSelection();
                break;
            case R.id.tv_confirm:
                confirmSelection();
                break;
            case R.id.tv_tab_main:
                binding.scrollView.scrollTo(0, 0);
                updateTabSelection(0);
                break;
            case R.id.tv_tab_detail:
                binding.scrollView.scrollTo(0, binding.webView.getTop());
                updateTabSelection(1);
                break;
            default:
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Adds one single-line row with a leading icon for each platform service, or hides the
     * container for a null or empty list.
     */
    private void addPlatformServiceViews(List<ProductDetailEntity.ServiceListBean> serviceListBean) {
        if (EmptyCheckUtils.isListNotEmpty(serviceListBean)) {
            binding.llPlatformService.setVisibility(View.VISIBLE);
            // One drawable instance is shared by every row created in the loop.
            Drawable right = getContext().getResources().getDrawable(R.drawable.assets_images_flash_icon_fuwu_nor);
            for (ProductDetailEntity.ServiceListBean item : serviceListBean) {
                TextView textView = new TextView(getContext());
                textView.setText(item.serviceName);
                textView.setSingleLine(true);
                textView.setTextColor(Color.parseColor("#1E1E1E"));
                textView.setTextSize(14);
                textView.setCompoundDrawablesWithIntrinsicBounds(right, null, null, null);
                textView.setCompoundDrawablePadding(DensityUtils.dp2px(getContext(), 4));
                // 22dp of right padding separates neighbouring entries, and the icon sits 4dp from
                // its text.
                textView.setPadding(0, 0, DensityUtils.dp2px(getContext(), 22), 0);
                binding.llPlatformService.addView(textView);
            }
        } else {
            binding.llPlatformService.setVisibility(View.GONE);
        }
    }

    private void setPriceText(String num) {
        // The second argument to the price view is always empty here.
        binding.priceView.setPrice(num, "");
    }

    //恢复选项
    private void restoreInitialSelection() {
        // Restoring applies only when no base SKU was given and both saved strings are non-empty.
        if (initialSku != null) {
            return;
        }
        if (TextUtils.isEmpty(initialColor) || TextUtils.isEmpty(initialSize)) {
            return;
        }

        // 恢复保存的颜色选项
        SkuChooseItem savedColor = new SkuChooseItem("", initialColor);
        // contains relies on SkuChooseItem equality against the freshly built options, so a saved
        // value is applied only if such an option exists.
        boolean colorExists = colorOptions.contains(savedColor);
        //恢复保存的尺码选项
        SkuChooseItem savedSize = new SkuChooseItem("", initialSize);
        boolean sizeExists = sizeOptions.contains(savedSize);
        if (colorExists) {
            selectedColor = savedColor;
            colorAdapter.setSelectedItem(savedColor);
        }
        if (sizeExists) {
            selectedSize = savedSize;
            sizeAdapter.setSelectedItem(savedSize);
        }
        // Availability runs after the restore and may drop the restored size again if that colour
        // and size pair has no usable SKU.
        refreshSizeAvailability();
        updateSelectedSku();
    }


    /**
     * 展示服务
     */
    private void addServiceViews(List<ProductDetailEntity.ServiceListBean> serviceListBean) {
        // Clears old rows, shows the service section and adds one row per service; a null or empty
        // list hides only llService.
        if (EmptyCheckUtils.isListNotEmpty(serviceListBean)) {
            binding.llService.removeAllViews();
            binding.serviceLayout.setVisibility(View.VISIBLE);
            Drawable right = getContext().getResources().getDrawable(R.drawable.assets_images_flash_icon_fuwu_nor);
            for (ProductDetailEntity.ServiceListBean item : serviceListBean) {
                TextView textView = new TextView(getContext());
                textView.setText(item.serviceName);
                textView.setSingleLine(true);
                textView.setTextColor(Color.parseColor("#1E1E1E"));
                textView.setTextSize(14);
                textView.setCompoundDrawablesWithIntrinsicBounds(right, null, null, null);
                textView.setCompoundDrawablePadding(DensityUtils.dp2px(getContext(), 4));
                textView.setPadding(0, 0, DensityUtils.dp2px(getContext(), 22), 0);
                binding.llService.addView(textView);
            }
        } else {
            binding.llService.setVisibility(View.GONE);
        }

    }

    /**
     * 更新库存状态
     */
    private void refreshSizeAvailability() {
        // Needs a chosen colour, a non-empty size list and an SKU list; otherwise the flags stay
        // as they are, but the adapter is still redrawn below.
        if (selectedColor != null && EmptyCheckUtils.isListNotEmpty(sizeOptions) && productDetail.item.skuVOList != null) {
            for (SkuChooseItem sTmp : sizeOptions) {
                //在记录
                SSOProductDetailEntity.SkuVO sTmpSku = null;
                // A size is enabled only if some SKU has the chosen colour and that size and its
                // skuStatus is not 5. For example, for colour Red with SKUs Red/S status 1 and
                // Red/M status 5, S is enabled while M and any size without a Red SKU are
                // disabled.
                for (SSOProductDetailEntity.SkuVO skuVO : productDetail.item.skuVOList) {
                    if (selectedColor.label.equals(skuVO.color) && sTmp.label.equals(skuVO.size)) {
                        sTmpSku = skuVO;
                    }
                }
                if (sTmpSku == null || sTmpSku.skuStatus == 5) {
                    //这种就是无妨选定
                    sTmp.enabled = false;
                    // A disabled size that was selected is dropped from selectedSize.
                    if (selectedSize != null && selectedSize.label.equals(sTmp.label)) {
                        //重置之前选定的
                        selectedSize = null;
                    }
                } else {
                    //有库存
                    sTmp.enabled = true;
                }

            }
        }
        sizeAdapter.notifyDataSetChanged();
    }

    private void updateTabSelection(int i) {
        // 0 highlights the main tab and any other value the detail tab, so exactly one tab is
        // selected.
        binding.tvTabMain.setSelected(i == 0);
        binding.tvTabDetail.setSelected(i != 0);
    }

    public void setSkuSelectedListener(OnSkuSelectedListener listener) {
        skuSelectedListener = listener;
    }

    /**
     * A null entity is stored but nothing is rebound. Binding runs before restoring because the
     * restore checks the freshly filled option lists.
     */
    public void setProductDetail(SSOProductDetailEntity productDetail) {
        this.productDetail = productDetail;
        if (this.productDetail != null) {
            bindProductDetail();
            restoreInitialSelection();
        }
    }

    private void bindProductDetail() {
        // Refills the three backing lists from the item, and computes availability and the SKU
        // before notifying the colour and size adapters.
        imageUrls.clear();
        imageUrls.addAll(productDetail.item.imgList);
        imageAdapter.notifyDataSetChanged();
        colorOptions.clear();
        // Options are built by SSOSkuChooseAdapter.buildItems from the item's label and id data.
        colorOptions.addAll(SSOSkuChooseAdapter.buildItems(productDetail.item.color, productDetail.item.colorIds));
        sizeOptions.clear();
        sizeOptions.addAll(SSOSkuChooseAdapter.buildItems(productDetail.item.size, productDetail.item.sizeIds));
        refreshSizeAvailability();
        updateSelectedSku();
        colorAdapter.notifyDataSetChanged();
        sizeAdapter.notifyDataSetChanged();

        //档口信息设置
        binding.tvShopName.setText("档口名称：" + productDetail.shop.name);
        binding.tvArtNo.setText("货号：" + productDetail.item.artNo);
        addServiceViews(productDetail.item.serviceList);
        addPlatformServiceViews(productDetail.platFormServiceList);

        WebView webView = binding.webView;
        String desc = this.productDetail.item.desc;
        // The analytics hook receives the same arguments as the load on the next line: the item's
        // desc as HTML with no base URL.
        JSHookAop.loadDataWithBaseURL(webView, null, desc, "text/html", "UTF-8", null);
        webView.loadDataWithBaseURL(null, desc, "text/html", "UTF-8", null);
    }


}
