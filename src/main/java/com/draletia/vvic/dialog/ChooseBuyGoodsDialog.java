/*
 * Bottom sheet for picking quantities of a product's SKUs by color before adding to cart or
 * buying. The constructor binds the layout, then fills the cover image, the item code and one
 * color chip per skuList entry. Choosing a chip builds a fresh adapter over that color's groups,
 * and each count change from the adapter runs refreshSelection, which totals every group across
 * all colors. The totals sit in the public selectedCount and totalPrice fields and drive the
 * summary text and whether the action buttons are enabled. A CartOrBuyListener receives the
 * add-to-cart or buy-now tap just before the dialog closes.
 */
package com.draletia.vvic.dialog;

import logging.LogUtils;

import app.constants.ScreenMetrics;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ChooseBuyGoodsAdapter;
import com.draletia.vvic.entity.SkuEntityV2;
import com.draletia.vvic.ui.view.ChooseGoodsColorView;

/**
 * 选择商品SKU弹窗
 */
public class ChooseBuyGoodsDialog extends Dialog {

    @Bind(R.id.ll_content)
    LinearLayout          llContent;
    @Bind(R.id.iv_goods_icon)
    ImageView             ivGoodsIcon;
    @Bind(R.id.iv_close)
    ImageView             ivClose;
    @Bind(R.id.tv_goods_num)
    TextView              tvGoodsNum;
    @Bind(R.id.fbl_color_layout)
    FlexboxLayout         fblColorLayout;
    @Bind(R.id.rv_sku_list)
    RecyclerView          rvSkuList;
    @Bind(R.id.tv_count_and_price)
    TextView              tvCountAndPrice;
    @Bind(R.id.tv_add_cart)
    TextView              tvAddCart;
    @Bind(R.id.tv_now_buy)
    TextView              tvNowBuy;
    @Bind(R.id.tv_cancel)
    TextView              tvCancel;
    @Bind(R.id.empty_tab)
    LinearLayout          allOutStockLayout;
    
    /**
     * Replaced on every color selection, so it only ever holds the groups of the currently chosen
     * color.
     */
    private ChooseBuyGoodsAdapter skuAdapter;
    private SkuEntityV2           skuEntity;        // 用于展示的 SKU 数据
    /**
     * Both are rebuilt from zero by refreshSelection over all colors, not just the selected one,
     * and stay 0 until the first refresh.
     */
    public  int                   selectedCount   = 0;
    public  float                 totalPrice      = 0;
    /**
     * 1 selects the add-to-cart button; any other value selects buy-now, as decided in
     * updateActionButtons.
     */
    private int                   buyMode;
    /**
     * Starts from the constructor argument but is forced to true by initColorViews when skuList is
     * empty.
     */
    private boolean               allOutOfStock;
    
    private CartOrBuyListener cartOrBuyListener;
    
    /**
     * Read only when a button is tapped, so it may be set after construction.
     */
    public void setOnChoseTodoClickListener(CartOrBuyListener cartOrBuyListener) {
        this.cartOrBuyListener = cartOrBuyListener;
    }
    
    public ChooseBuyGoodsDialog(@NonNull Context context, SkuEntityV2 skuEntityV2, int buyMode, boolean allOutOfStock) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);

        // ButterKnife.bind must follow setContentView, because the binder looks up views in the
        // inflated layout and every bound field used below depends on it.
        setContentView(R.layout.choose_goods_dialog_layout);
        ButterKnife.bind(this);
        this.skuEntity     = skuEntityV2;
        this.buyMode       = buyMode;
        this.allOutOfStock = allOutOfStock;
        Window window = getWindow();
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Width spans the screen; the height is left to the layout listener below.
        layoutParams.width = ScreenMetrics.screenWidth;
        rvSkuList.setLayoutManager(new LinearLayoutManager(context));
        // Runs on every layout pass of the content and caps the window at 80% of the screen
        // height. The height is only ever set here, never reset when the content later shrinks.
        llContent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // 内容高度最多占屏幕高度的 80%
                long height = (long) (DensityUtils.getScreenHeight(context) * 0.8);
                
                // Example: a 2000 px screen gives a 1600 px cap, so content measuring 1800 px pins
                // the window at 1600, while 1500 px leaves the window unchanged.
                if (llContent.getMeasuredHeight() > height) {
                    layoutParams.height = (int) height;
                    getWindow().setAttributes(layoutParams);
                }
            }
        });
        
        // The order matters: initColorViews may set allOutOfStock, and updateStockViews must run
        // after updateActionButtons, which would otherwise make an action button visible again
        // over the out-of-stock state.
        initGoodsImage();
        bindGoodsCode();
        initColorViews();
        updateActionButtons();
        updateStockViews();
    }
    
    /**
     * Totals every group of every color, then writes a per-color count only into the chip passed
     * in. Groups with num of 0 or less are skipped. Example: groups (2 at "12.5") and (1 at "abc")
     * give selectedCount 3 and totalPrice 25.0, because the price that fails parsing is logged and
     * counted as 0.
     */
    private void refreshSelection(ChooseGoodsColorView currentColorView) {
        selectedCount = 0;
        totalPrice    = 0;
        float goodsPrice;
        
        // 计算所有颜色的总选中数量
        for (SkuEntityV2.Sku sku : skuEntity.skuList) {
            int skuCount = 0;  // 当前颜色组的数量
            for (SkuEntityV2.Group group : sku.group) {
                if (group.num <= 0) {
                    continue;
                }
                selectedCount += group.num;  // 累加到总数量
                skuCount += group.num;  // 累加到当前颜色组数量
                try {
                    goodsPrice = Float.parseFloat(group.price);
                    
                } catch (NumberFormatException e) {
                    LogUtils.e(e.getMessage());
                    goodsPrice = 0;
                }
                // 计算总价：单价 * 数量
                totalPrice += goodsPrice * group.num;
            }
            // Only the chip whose sku equals this entry gets its count refreshed; the other chips
            // keep the counts they had.
            if (currentColorView.getSku().equals(sku)) {
                currentColorView.setCount(skuCount);
            }
        }
        // The buttons stay disabled while nothing is selected, so cart and buy-now cannot be
        // tapped with zero items.
        updateSummaryText(String.valueOf(selectedCount), NumberFormatUtils.formatTwoDecimalsFloat(totalPrice));
        //控制添加购物车和立即购买是否可点击
        setAddButtonsEnabled(selectedCount > 0);
        
    }
    
    private void setAddButtonsEnabled(boolean enabled) {
        tvAddCart.setEnabled(enabled);
        tvNowBuy.setEnabled(enabled);
    }
    
    /**
     * 根据 allOutOfStock 更新 UI：
     * 1. 如果全部缺货：隐藏 tvAddCart / tvNowBuy，显示 allOutStockLayout 和 tvCancel
     * 2. 否则：隐藏 allOutStockLayout 和 tvCancel
     */
    private void updateStockViews() {
        // The else branch leaves the action buttons' visibility to updateActionButtons.
        if (allOutOfStock) {
            tvAddCart.setVisibility(View.GONE);
            tvNowBuy.setVisibility(View.GONE);
            allOutStockLayout.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            allOutStockLayout.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        }
    }
    
    /**
     * Shows the price only when PriceDisplayHelper allows it, otherwise a login prompt string.
     * Example: count "3" and sum "25.00" give "已选 3  共 ¥ 25.00", with "3" and "¥ 25.00" drawn in
     * the highlight color.
     */
    private void updateSummaryText(String itemCount, String sumPrice) {
        String priceStr = PriceDisplayHelper.isPriceShown()
                          ? "¥ " + sumPrice
                          : getContext().getString(R.string.lib_ui_vvic_check_amount_by_login);
        
        String fullText = String.format("已选 %s  共 %s", itemCount, priceStr);
        
        String[] highlights = {itemCount, priceStr};
        
        int highlightColor = Color.parseColor("#F41A51");
        
        StringUtils.setMultiHighlightText(tvCountAndPrice, fullText, highlights, highlightColor, 0f, false);
    }
    
    /**
     * Creates one ChooseGoodsColorView per skuList entry in list order, storing its position with
     * setIndex so the select handler can find that entry again. Every chip shares one LayoutParams
     * instance with 4 dp right and bottom margins.
     */
    private void initColorViews() {
        FlexboxLayout.LayoutParams layoutParams;
        ChooseGoodsColorView       chooseGoodsColorView;
        fblColorLayout.removeAllViews();  // 清空原有视图，重新加载
        // 创建统一的 LayoutParams（设置宽高和边距）
        layoutParams = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin  = DensityUtils.dp2px(getContext(), 4f);  // 水平间距
        layoutParams.bottomMargin = DensityUtils.dp2px(getContext(), 4f); // 垂直间距
        if (EmptyCheckUtils.isListNotEmpty(skuEntity.skuList)) {
            // 动态创建颜色按钮
            for (int i = 0; i < skuEntity.skuList.size(); i++) {
                chooseGoodsColorView = new ChooseGoodsColorView(getContext());
                chooseGoodsColorView.setSku(skuEntity.skuList.get(i));
                chooseGoodsColorView.setIndex(i);
                chooseGoodsColorView.setLayoutParams(layoutParams);
                fblColorLayout.addView(chooseGoodsColorView);
                
                // 设置颜色选择监听
                chooseGoodsColorView.setOnSelectClickListener(new ChooseGoodsColorView.OnColorSelectListener() {
                    // Each selection hides the keyboard and clears the selected flag on every
                    // chip. It then switches the cover to this color's first group image, falling
                    // back to item.img, and replaces the adapter so that its list holds only this
                    // color's groups.
                    @Override
                    public void onSelect(View view, SkuEntityV2.Sku sku, String sizeList) {
                        // 收起键盘
                        hideKeyboard();
                        clearColorSelectionState();
                        ChooseGoodsColorView clickedView = (ChooseGoodsColorView) view;
                        if (EmptyCheckUtils.isListNotEmpty(sku.group) && !TextUtils.isEmpty(sku.group.get(0).image)) {
                            loadGoodsImageUrl(sku.group.get(0).image);
                        } else if (skuEntity.item != null) {
                            loadGoodsImageUrl(skuEntity.item.img);
                        }
                        // sellWithStock becomes 0 when item is null; the adapter also receives the
                        // dialog itself.
                        skuAdapter = new ChooseBuyGoodsAdapter(skuEntity.item != null ? skuEntity.item.sellWithStock : 0, ChooseBuyGoodsDialog.this);
                        rvSkuList.setAdapter(skuAdapter);
                        // Every count change the adapter reports reruns refreshSelection with the
                        // chip it passes back.
                        skuAdapter.setOnSukCountChangeListener(new ChooseBuyGoodsAdapter.OnSkuCountChangeListener() {
                            @Override
                            public void onCountChanged(final ChooseGoodsColorView currentColorView) {
                                refreshSelection(currentColorView);
                            }
                        });
                        
                        skuAdapter.setSelectedColorView(clickedView);
                        // getIndex maps the tapped chip back to its position in skuList, whose
                        // groups fill the list.
                        skuAdapter.setList(skuEntity.skuList.get(clickedView.getIndex()).group);
                    }
                });
                
            }
            // skuList is non-empty in this branch, so child 0 exists; the first color is selected
            // and the totals are shown as soon as the dialog opens.
            if (fblColorLayout.getChildCount() >= 0) {
                ChooseGoodsColorView chooseGoodsColorView2 = (ChooseGoodsColorView) fblColorLayout.getChildAt(0);
                chooseGoodsColorView2.notifySelect();
                refreshSelection(chooseGoodsColorView2);
            }
        } else {
            // With no colors nothing can be bought, so the dialog switches to the out-of-stock
            // layout.
            allOutOfStock = true;
            updateStockViews();
        }
    }
    /**
     * Resets only each chip's selected flag; the counts shown on the chips and the SKU data are
     * kept.
     */
    private void clearColorSelectionState() {
        int count = fblColorLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ChooseGoodsColorView colorView = (ChooseGoodsColorView) fblColorLayout.getChildAt(i);
            colorView.setSelected(false);  // 重置为未选中状态
        }
    }
    private void updateActionButtons() {
        // Cancel is hidden in both branches; only updateStockViews shows it.
        if (buyMode == 1) {
            tvAddCart.setVisibility(View.VISIBLE);
            tvNowBuy.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        } else {
            tvAddCart.setVisibility(View.GONE);
            tvNowBuy.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
        }
    }

    // 加载商品图片
    private void loadGoodsImageUrl(String imgUrl) {
        // Builds the URL through DensityUtils.buildImageUrl with 0 as the first argument, and
        // passes the same gray drawable for both placeholder arguments.
        Context context = ivGoodsIcon.getContext();
        ImageLoader.getInstance().loadUrlWithPlaceholders(context,
                                                          DensityUtils.buildImageUrl(0,
                                                                         imgUrl),
                                                          R.drawable.lib_base_re_eeeeee_0dp,
                                                          R.drawable.lib_base_re_eeeeee_0dp)
                   .into(ivGoodsIcon);
    }

    // 绑定商品编号
    private void bindGoodsCode() {
        // Falls back to the "not provided" text both when item is null and when artNo is null or
        // empty; otherwise the prefix string is followed directly by artNo.
        String goodsCode = getContext().getString(R.string.str_supplier_not_provided_code);
        if (skuEntity.item != null) {
            String item = skuEntity.item.artNo;
            if (!TextUtils.isEmpty(item)) {
                goodsCode = getContext().getString(R.string.str_goods_code_prefix) + item;
            } else {
                goodsCode = getContext().getString(R.string.str_supplier_not_provided_code);
            }
        }
        tvGoodsNum.setText(goodsCode);
    }

    /**
     * 初始化商品封面图
     *
     * 封面图加载逻辑：
     * 1. 若 skuList 非空且有颜色分组（group）且第一个分组有图片，使用该图片
     * 2. 否则 fallback 到 item.img
     */
    private void initGoodsImage() {
        // Does nothing when skuEntity or its item is null, which leaves the image view as it is
        // laid out.
        if (skuEntity != null && skuEntity.item != null) {
            if (EmptyCheckUtils.isListNotEmpty(skuEntity.skuList) &&
                EmptyCheckUtils.isListNotEmpty(skuEntity.skuList.get(0).group) &&
                !TextUtils.isEmpty(skuEntity.skuList.get(0).group.get(0).image)) {
                loadGoodsImageUrl(skuEntity.skuList.get(0).group.get(0).image);
            } else {
                loadGoodsImageUrl(skuEntity.item.img);
            }
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // Uses the token of this dialog's decor view, so the keyboard is closed for this dialog's
        // window.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Close and cancel only dismiss. Add to cart and buy now first notify the listener, if one is
     * set, and then dismiss, so the listener runs while the totals are still in place.
     * SensorsDataAutoTrackHelper records the click in every case, after any dismiss.
     */
    @OnClick({R.id.iv_close, R.id.tv_add_cart, R.id.tv_now_buy, R.id.tv_cancel})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_add_cart:
                if (cartOrBuyListener != null) {
                    cartOrBuyListener.onAddToCart();
                }
                dismiss();
                break;
            case R.id.tv_now_buy:
                if (cartOrBuyListener != null) {
                    cartOrBuyListener.onBuyNow();
                }
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Neither callback carries the selection; the totals are available only through the dialog's
     * public selectedCount and totalPrice fields.
     */
    public interface CartOrBuyListener {
        void onAddToCart();
        void onBuyNow();
    }

}
