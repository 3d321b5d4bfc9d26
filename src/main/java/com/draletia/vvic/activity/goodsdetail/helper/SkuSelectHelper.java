/*
 * Drives a bottom-sheet dialog where the user sets per-colour, per-size quantities of one product
 * and then submits them through one of two action buttons. The caller stores data with bindData or
 * bindDataWithCoupon, then calls show, which builds the dialog when needed, looks up its views in
 * bindViews and fills them in refresh. refresh binds product info, builds one colour chip per Sku
 * plus a size list for the selected colour, and recomputes totals. Every quantity change flows
 * back through updateTotals, which in ladder mode picks a price tier and posts a delayed scroll
 * message to the ladder list. submit validates the totals, builds the request body and hands it to
 * the SelectionListener before dismissing.
 */
package com.draletia.vvic.activity.goodsdetail.helper;

import logging.LogUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexboxLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.lib.ui.view.HorizonRecyclerView;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.base.entity.FirstOrderCouponEntity;
import com.lorlavik.module.user.entity.CommonConfigForUserEntity;
import com.lorlavik.module.user.manager.UserConfigManager;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.LadderPriceAdapter2;
import com.draletia.vvic.adapter.SkuAdapter2;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.SkuPurchaseDialog;
import com.draletia.vvic.entity.BatchSelectBodyEntity;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.SkuEntityV2;
import com.draletia.vvic.ui.view.ChooseGoodsColorView;
import com.draletia.vvic.ui.view.FirstOrderCouponEntranceView;
import decoration.ItemClickListener;
import app.constants.ScreenMetrics;
import toast.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * SKU选择弹窗帮助类 - 管理商品规格选择
 * 包括价格计算、尺寸规格选择、提交购买等功能
 */
public class SkuSelectHelper {

    // 操作类型
    private static final int PURCHASE_TYPE_DISPLAY = 1;
    /**
     * Both values are the operationType passed to the selection callback: the add button sends
     * DISPLAY and the buy button sends REQUEST, and only REQUEST enforces the order minimum in
     * submit. As purchaseType, only DISPLAY with a selectable colour shows the two action buttons.
     */
    private static final int PURCHASE_TYPE_REQUEST = 2;

    // 消息类型
    private static final int MSG_LADDER_SELECT = 17;

    // SKU配置
    public static final int MAX_QUANTITY = 999;
    /**
     * MAX_QUANTITY caps each size's count in SkuCountListener and is also passed to the size
     * adapter; DIALOG_HEIGHT_DP is converted with dp2px in show to fix the sheet height.
     */
    public static final int DIALOG_HEIGHT_DP = 600;

    // 基础数据
    private SkuEntityV2 skuEntity;
    private Context context;
    /**
     * When non-null, alternativeContext is preferred only for the product-number and order-minimum
     * strings in bindProductInfo. Everything else uses context, which show casts to Activity and
     * bindCoupon casts to AppModuleActivity, so context must be such an activity.
     */
    private Context alternativeContext;
    /**
     * Null until show builds it and reset to null by dismissDialog; refresh, updateButtons and
     * bindViews return early while it is null.
     */
    private CustomDialog dialog;

    // 状态数据
    private int purchaseType;
    /**
     * Shown above the attributes only when non-empty.
     */
    private String uploadNotice;
    private FirstOrderCouponEntity firstOrderCoupon;
    /**
     * True when at least one Sku has a colorStatus other than 1. It is recomputed on each refresh
     * and decides both whether the attribute area is filled and whether the action buttons appear.
     */
    private boolean hasSelectableColor;
    /**
     * Sum of every group's num across all colours, rebuilt by updateTotals. submit reads it to
     * validate and report the selection, so updateTotals must have run after the last count
     * change.
     */
    private int totalCount;
    /**
     * Set by setupLadderPrice when the item has ladder rules. It switches updateTotals from
     * summing per-size prices to one tier price times the total count.
     */
    private boolean ladderPriceEnabled;
    /**
     * Index into skuEntity.skuList and also into colorLayout's children, because
     * buildColorSelectors adds exactly one view per Sku in list order. SkuCountListener and
     * updateColorCount depend on that one-to-one order.
     */
    private int selectedColorIndex;

    // 适配器
    private SkuAdapter2 skuGroupAdapter;
    private LadderPriceAdapter2 ladderAdapter;
    /**
     * Created only in setupLadderPrice when ladder rules exist, so without rules no delayed scroll
     * messages are posted.
     */
    private SkuSelectHelper.SkuMessageHandler msgHandler;
    /**
     * Receives each coupon change forwarded from onCouponInfoChanged.
     */
    private FirstOrderCouponEntranceView.NewUserCouponInfoListener couponListener;

    // 选择数据
    private int selectedSkuCount;
    /**
     * Reused across submissions; buildBatchSelectBody clears and refills it with "id num" pairs
     * joined by commas, such as "101 2,102 5". selectedSkuCount is counted in the same pass as the
     * number of size entries with a positive count.
     */
    private StringBuilder skuIdBuilder = new StringBuilder();
    private SkuPurchaseDialog.SelectionListener selectionCallback;

    // UI组件
    private ImageView skuImage;
    /**
     * These references are re-read by bindViews on every show, because a dismissed dialog is
     * dropped and its replacement inflates new views.
     */
    private TextView artNoText;
    private TextView orderMinimumText;
    private TextView uploadNoticeText;
    private View attrsContentView;
    private HorizonRecyclerView ladderPriceList;
    private FlexboxLayout colorLayout;
    private MeasureRecyclerView sizeList;
    private View emptyView;
    private TextView amountText;
    private TextView countText;
    private TextView stockNoticeText;
    
    /** 首次下单优惠券视图 - 用于显示和处理新人专享优惠券 */
    private FirstOrderCouponEntranceView couponEntranceView;

    /**
     * 构造函数
     */
    public SkuSelectHelper(Context context, Context alternativeCtx) {
        // Only stores the contexts; nothing is inflated until show.
        this.context = context;
        this.alternativeContext = alternativeCtx;
    }

    /**
     * 刷新弹窗内容
     */
    private void refresh() {
        // Order matters: updateSkuAttrVisibility sets hasSelectableColor and ladderPriceEnabled,
        // and updateButtons then reads both, directly and through updateTotals.
        if (dialog == null) return;

        // 绑定产品信息
        bindProductInfo();
        
        // 配置SKU属性区域
        updateSkuAttrVisibility();
        
        // 更新按钮状态
        updateButtons();
        
        // 处理首次下单优惠券
        if (firstOrderCoupon == null) {
            // With no coupon given by the caller or cached earlier, the user config is requested;
            // onUserConfigLoaded then binds its coupon or hides the entrance.
            loadUserConfig();
        } else {
            bindCoupon(firstOrderCoupon);
        }
    }

    /**
     * 更新购物车按钮和操作按钮
     */
    private void updateButtons() {
        if (dialog == null) return;

        // 更新总数和金额
        updateTotals();

        // For example, purchaseType 1 with any selectable colour shows add and buy; purchaseType
        // 2, or any type where every colour has colorStatus 1, shows only the cancel button.
        if (purchaseType == PURCHASE_TYPE_DISPLAY && hasSelectableColor) {
            // 显示加采和下单按钮
            dialog.getViewHolder().getView(R.id.tv_add_shop_cart).setVisibility(View.VISIBLE);
            dialog.getViewHolder().getView(R.id.tv_immediate_buy).setVisibility(View.VISIBLE);
            dialog.getViewHolder().getView(R.id.tv_cancel).setVisibility(View.GONE);
        } else {
            // 仅显示取消按钮
            dialog.getViewHolder().getView(R.id.tv_add_shop_cart).setVisibility(View.GONE);
            dialog.getViewHolder().getView(R.id.tv_immediate_buy).setVisibility(View.GONE);
            
            TextView cancelBtn = (TextView) dialog.getViewHolder().getView(R.id.tv_cancel);
            cancelBtn.setVisibility(View.VISIBLE);
            
            // 类型为2时显示特殊提示文字
            if (purchaseType == PURCHASE_TYPE_REQUEST) {
                // Only type 2 replaces the text; other types keep the layout's own cancel label.
                cancelBtn.setText(R.string.str_no_vvic_not_support_send);
            }
        }
    }

    /**
     * 绑定产品基本信息
     */
    private void bindProductInfo() {
        if (skuEntity == null || skuEntity.item == null) return;

        // 绑定产品图片
        if (EmptyCheckUtils.isListNotEmpty(skuEntity.skuList) 
            && EmptyCheckUtils.isListNotEmpty(skuEntity.skuList.get(0).group) 
            && !TextUtils.isEmpty(skuEntity.skuList.get(0).group.get(0).image)) {
            // Prefers the first colour's first size image, falling back to the item image when the
            // list is empty or that image is missing.
            loadImage(skuEntity.skuList.get(0).group.get(0).image);
        } else {
            loadImage(skuEntity.item.img);
        }

        // 绑定产品编号
        String productCode = skuEntity.item.artNo;
        String artNoText2;
        
        if (!TextUtils.isEmpty(productCode)) {
            // Both branches pick the same context for the string lookup, alternativeContext first.
            Context ctx = alternativeContext == null ? context : alternativeContext;
            artNoText2 = String.format(ctx.getString(R.string.format_sl_product_detail_number_colon), 
                                      productCode);
        } else {
            Context ctx = alternativeContext == null ? context : alternativeContext;
            artNoText2 = ctx.getString(R.string.str_sl_product_code_missing);
        }
        artNoText.setText(artNoText2);

        // 显示尺码表按钮
        SkuEntityV2.SizeTableEntity sizeTable = skuEntity.item.sizeTable;
        // The size-table button appears when either an image or an HTML table is present; its
        // click opens showSizeTable.
        if (sizeTable != null 
            && (!TextUtils.isEmpty(sizeTable.img) || !TextUtils.isEmpty(skuEntity.item.sizeTable.html))) {
            dialog.getViewHolder().getView(R.id.tv_view_size_table).setVisibility(View.VISIBLE);
        } else {
            dialog.getViewHolder().getView(R.id.tv_view_size_table).setVisibility(View.GONE);
        }

        // 绑定起订量提示
        if (skuEntity.item.orderMinimum > 1) {
            // A minimum of 0 or 1 hides the hint; for example, orderMinimum 3 shows the formatted
            // hint with 3.
            Context ctx = alternativeContext == null ? context : alternativeContext;
            String minOrderText = String.format(ctx.getString(R.string.str_g_order_minimum),
                                               skuEntity.item.orderMinimum);
            orderMinimumText.setText(minOrderText);
            orderMinimumText.setVisibility(View.VISIBLE);
        } else {
            orderMinimumText.setVisibility(View.GONE);
        }
    }

    /**
     * 配置SKU属性区域的显示状态
     */
    private void updateSkuAttrVisibility() {
        if (skuEntity == null || skuEntity.item == null) return;

        // 判断是否有可选颜色
        hasSelectableColor = false;
        // skuList is iterated without a null check, so it must be non-null whenever item is. The
        // loop stops at the first Sku whose colorStatus is not 1.
        for (SkuEntityV2.Sku sku : skuEntity.skuList) {
            if (sku.colorStatus != 1) {
                hasSelectableColor = true;
                break;
            }
        }

        // Each step fills its own part of the attribute area. setupLadderPrice also sets the
        // ladder flag that updateButtons later reads when it recomputes totals.
        if (hasSelectableColor) {
            // 显示属性内容区域
            attrsContentView.setVisibility(View.VISIBLE);
            
            // 更新上传通知
            updateUploadNotice();
            
            // 更新库存通知
            updateStockNotice();
            
            // 配置阶梯价格
            setupLadderPrice();
            
            // 构建颜色选择器
            buildColorSelectors();
        } else {
            // 显示空数据提示
            View emptyDataView = emptyView;
            // Without a selectable colour no chips, size list or ladder list are built, only the
            // empty hint.
            emptyDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定UI组件引用
     */
    private void bindViews() {
        if (dialog == null) return;
        
        // Every lookup goes through the current dialog's view holder, and each cast must match the
        // view type declared in the layout.
        skuImage = (ImageView) dialog.getViewHolder().getView(R.id.iv_sku_img);
        artNoText = (TextView) dialog.getViewHolder().getView(R.id.tv_art_no);
        orderMinimumText = (TextView) dialog.getViewHolder().getView(R.id.tv_order_minimum);
        uploadNoticeText = (TextView) dialog.getViewHolder().getView(R.id.tv_upload_notice);
        attrsContentView = dialog.getViewHolder().getView(R.id.nsv_sku_attrs_content);
        ladderPriceList = (HorizonRecyclerView) dialog.getViewHolder().getView(R.id.rv_ladder_price);
        colorLayout = (FlexboxLayout) dialog.getViewHolder().getView(R.id.fl_color_layout);
        sizeList = (MeasureRecyclerView) dialog.getViewHolder().getView(R.id.rv_size);
        emptyView = dialog.getViewHolder().getView(R.id.tv_empty_data);
        amountText = (TextView) dialog.getViewHolder().getView(R.id.tv_amount);
        countText = (TextView) dialog.getViewHolder().getView(R.id.tv_count);
        stockNoticeText = (TextView) dialog.getViewHolder().getView(R.id.tv_stock_notice);
        
        // 初始化首次下单优惠券视图
        couponEntranceView = (FirstOrderCouponEntranceView) dialog.getViewHolder().getView(R.id.foce_coupon_entrance);
        // The method reference binds this helper, so coupon changes coming from the view update
        // firstOrderCoupon and reach couponListener.
        couponEntranceView.setNewUserCouponInfoListener(this::onCouponInfoChanged);
    }

    /**
     * 当加载用户配置后的回调
     */
    private void onUserConfigLoaded(CommonConfigForUserEntity config) {
        // Caching the coupon in firstOrderCoupon lets later refreshes bind it directly instead of
        // requesting the config again.
        if (config != null) {
            firstOrderCoupon = config.newUserCouponInfo;
            bindCoupon(firstOrderCoupon);
        } else {
            couponEntranceView.setVisibility(View.GONE);
        }
    }

    /**
     * 处理优惠券变更事件
     */
    private void onCouponInfoChanged(FirstOrderCouponEntity couponInfo) {
        // Stored so the next refresh rebinds the updated coupon, then forwarded if an outer
        // listener is registered.
        firstOrderCoupon = couponInfo;
        if (couponListener != null) {
            couponListener.onCouponChanged(couponInfo);
        }
    }

    /**
     * 处理图片预览点击事件
     */
    @SensorsDataInstrumented
    private void onSkuImageClick(View v) {
        // Each click handler performs its action first and then reports the click to the Sensors
        // Data auto-track helper.
        previewImages();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 处理尺码表按钮点击事件
     */
    @SensorsDataInstrumented
    private void onSizeTableClick(View v) {
        showSizeTable();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 处理加采按钮点击事件
     */
    @SensorsDataInstrumented
    private void onAddToCartClick(View v) {
        // Add and buy differ only in the operation type they pass to submit.
        submitAddToCart();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 处理下单按钮点击事件
     */
    @SensorsDataInstrumented
    private void onBuyNowClick(View v) {
        submitBuyNow();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 处理关闭按钮点击事件
     */
    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // Close and cancel both dismiss without submitting, which also drops pending ladder-scroll
        // messages.
        dismissDialog();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 处理取消按钮点击事件
     */
    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismissDialog();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 处理尺寸数量变化回调
     */
    private void onSkuCountChanged(int position, int newCount) {
        // 更新该颜色所有尺寸的总数量
        int colorTotal = 0;
        // Recomputes the colour total from all its sizes instead of adjusting by a delta, so it
        // stays right however the adapter changed a count; for example, sizes with 2, 0 and 3 give
        // colorNum 5.
        for (SkuEntityV2.Group g : skuEntity.skuList.get(selectedColorIndex).group) {
            colorTotal += g.num;
        }
        skuEntity.skuList.get(selectedColorIndex).colorNum = colorTotal;
        
        // 更新颜色数量显示
        updateColorCount();
        
        // 重新计算总金额和总数
        updateTotals();
    }

    /**
     * 更新颜色的数量显示
     */
    private void updateColorCount() {
        // Relies on colour view i matching skuList index i, as built in buildColorSelectors.
        ChooseGoodsColorView colorView = (ChooseGoodsColorView) colorLayout.getChildAt(selectedColorIndex);
        colorView.setCount(skuEntity.skuList.get(selectedColorIndex).colorNum);
    }

    /**
     * 更新总金额和总数量
     */
    private void updateTotals() {
        // Every call rescans all colours, so quantities set under colours that are not currently
        // shown still count toward the totals.
        totalCount = 0;
        float totalPrice = 0;
        
        // 遍历所有SKU组，计算总数和总价
        for (SkuEntityV2.Sku sku : skuEntity.skuList) {
            for (SkuEntityV2.Group g : sku.group) {
                if (g.num > 0) {
                    totalCount += g.num;
                    
                    // 非阶梯价格模式下累计总价
                    if (!ladderPriceEnabled) {
                        float unitPrice = 0.0f;
                        try {
                            // A price that cannot be parsed is logged and counts as 0, so that
                            // size adds nothing; for example, "12.5" with num 4 adds 50.0.
                            unitPrice = Float.parseFloat(g.price);
                        } catch (NumberFormatException e) {
                            LogUtils.log(e.getMessage());
                        }
                        totalPrice += unitPrice * g.num;
                    }
                }
            }
        }
        
        // 阶梯价格模式下计算总价
        if (ladderPriceEnabled) {
            // In ladder mode one tier price covers the whole quantity: 25 pieces at a tier price
            // of 9.0 give 225.0. With 0 pieces the total is 0 whatever the price.
            float unitPrice = applyLadderPrice(totalCount);
            totalPrice = totalCount * unitPrice;
        }
        
        // 更新计数显示
        countText.setText(String.format(context.getString(R.string.format_sku_dialog_selected_count), 
                                       totalCount));

        // 更新金额显示
        if (PriceDisplayHelper.isPriceShown()) {
            // The amount is formatted to two decimals only when prices may be shown; otherwise a
            // login prompt replaces it.
            amountText.setText(String.format(context.getString(R.string.str_amount_without_space),
                                            NumberFormatUtils.formatTwoDecimalsFloat(totalPrice)));
        } else {
            amountText.setText(R.string.lib_ui_vvic_check_amount_by_login);
        }

        // 更新按钮状态 - 数量为0时禁用
        dialog.getViewHolder().getView(R.id.tv_add_shop_cart).setEnabled(totalCount > 0);
        // Both buttons disable at zero pieces, and submit rechecks totalCount as well.
        dialog.getViewHolder().getView(R.id.tv_immediate_buy).setEnabled(totalCount > 0);
    }

    /**
     * 更新库存通知显示
     */
    private void updateStockNotice() {
        // Shown only when the item reports a scheduled-order SKU; the message text is fixed.
        SkuEntityV2.Item itemInfo = skuEntity.item;
        if (itemInfo != null && itemInfo.existsDealOrderSkuFlag) {
            stockNoticeText.setVisibility(View.VISIBLE);
            stockNoticeText.setText("该商品中有排单的SKU,下单前建议咨询档口是否能够如期发货");
        } else {
            stockNoticeText.setVisibility(View.GONE);
        }
    }

    /**
     * 取消其他颜色的选中状态
     */
    private void deselectOtherColors(String selectedColor) {
        // Matches child views by their String tag against the tapped colour's tag, so every child
        // must carry a non-null String tag. The tapped view itself is not touched here.
        int childCount = colorLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ChooseGoodsColorView colorView = (ChooseGoodsColorView) colorLayout.getChildAt(i);
            if (!((String) colorView.getTag()).equals(selectedColor)) {
                colorView.setSelected(false);
            }
        }
    }

    /**
     * 滚动阶梯价格列表到指定位置并居中
     */
    private void scrollLadderTo(int position) {
        // Runs from the delayed message, after scrollToPosition has had time to lay out the
        // target. Example: width 1000 and a target spanning 600 to 800 give a centre of 700 and a
        // scroll of 200. If the target view is not yet laid out, targetCenter stays 0 and the list
        // scrolls by minus half its width.
        if (ladderPriceList != null && ladderPriceList.getLayoutManager() != null) {
            View targetView = ladderPriceList.getLayoutManager().findViewByPosition(position);
            int listWidth = ladderPriceList.getWidth();
            int targetCenter = 0;
            
            if (targetView != null) {
                targetCenter = targetView.getLeft() + targetView.getWidth() / 2;
            }
            
            int listCenter = listWidth / 2;
            ladderPriceList.smoothScrollBy(targetCenter - listCenter, 0);
        }
    }

    /**
     * 绑定首单优惠券信息
     */
    private void bindCoupon(FirstOrderCouponEntity couponInfo) {
        // Shown only when the coupon exists and its receive flag is set; binding passes context
        // cast to AppModuleActivity.
        if (couponInfo != null && couponInfo.receiveEnableFlag) {
            couponEntranceView.setVisibility(View.VISIBLE);
            couponEntranceView.bindCoupon((AppModuleActivity) context, couponInfo);
        } else {
            couponEntranceView.setVisibility(View.GONE);
        }
    }

    /**
     * 更新上传通知显示
     */
    private void updateUploadNotice() {
        // Reads the notice stored by bindData or bindDataWithCoupon.
        if (!TextUtils.isEmpty(uploadNotice)) {
            uploadNoticeText.setVisibility(View.VISIBLE);
            uploadNoticeText.setText(uploadNotice);
        } else {
            uploadNoticeText.setVisibility(View.GONE);
        }
    }

    /**
     * 显示尺码表
     */
    private void showSizeTable() {
        // Nothing happens when the item has no size table.
        if (skuEntity != null && skuEntity.item != null && skuEntity.item.sizeTable != null) {
            new SizeTableDialogHelper(context, skuEntity.item.sizeTable).show();
        }
    }

    /**
     * 预览商品图片
     */
    private void previewImages() {
        if (skuEntity == null) return;

        // 收集所有SKU的图片URL
        List<String> imageUrlList = new ArrayList<>();
        // currentPos counts only Skus that contribute an image, so it is the selected colour's
        // place in the filtered list. If colour 0 has no image and colour 2 is selected,
        // currentPos is 1; if the selected colour has no image, it stays 0.
        int currentPos = 0;
        if (EmptyCheckUtils.isListNotEmpty(skuEntity.skuList)) {
            int index = 0;
            for (SkuEntityV2.Sku sku : skuEntity.skuList) {
                if (EmptyCheckUtils.isListNotEmpty(sku.group) 
                    && !TextUtils.isEmpty(sku.group.get(0).image)) {
                    if (index == selectedColorIndex) {
                        currentPos = imageUrlList.size();
                    }
                    imageUrlList.add(sku.group.get(0).image);
                }
                index++;
            }
        }

        // 如果SKU中没有图片，使用产品主图
        if (EmptyCheckUtils.isCollectionEmpty(imageUrlList) 
            && skuEntity.item != null && !TextUtils.isEmpty(skuEntity.item.img)) {
            // The item image is used only when no Sku image was found.
            imageUrlList.add(skuEntity.item.img);
        }

        // 打开图片预览
        if (EmptyCheckUtils.isListNotEmpty(imageUrlList)) {
            // Opens the zoom screen through ARouter, passing the URL list as JSON and the starting
            // index.
            ARouter.getInstance().build("/app/ProductDetailZoomActivity")
                    .withString("mUrlListJsonStr", JsonUtils.toJson2(imageUrlList))
                    .withInt("mCurrentPos", currentPos)
                    .withBoolean("mNeedDealWithTheft", false)
                    .navigation();
        }
    }

    /**
     * 加载并显示图片
     */
    private void loadImage(String imageUrl) {
        // The same drawable serves as both loading and error placeholder, and the URL first goes
        // through DensityUtils.formatImageUrl.
        ImageLoader.getInstance().loadUrlWithPlaceholders(
                context, 
                DensityUtils.formatImageUrl(imageUrl),
                R.drawable.lib_base_re_eeeeee_0dp, 
                R.drawable.lib_base_re_eeeeee_0dp
        ).into(skuImage);
    }

    /**
     * 绑定尺码列表
     */
    private void bindSizeList(int colorIndex) {
        // Only the upper bound of colorIndex is checked; callers pass either the default selection
        // or a chip's stored index.
        if (skuEntity == null || skuEntity.skuList == null || colorIndex >= skuEntity.skuList.size()) {
            return;
        }

        // 更新产品图片
        if (EmptyCheckUtils.isListNotEmpty(skuEntity.skuList.get(colorIndex).group) 
            && !TextUtils.isEmpty(skuEntity.skuList.get(colorIndex).group.get(0).image)) {
            // Switching colour also switches the header image to that colour's first size image,
            // or the item image.
            loadImage(skuEntity.skuList.get(colorIndex).group.get(0).image);
        } else {
            loadImage(skuEntity.item.img);
        }

        // 初始化或更新尺码适配器
        if (skuGroupAdapter == null) {
            // The adapter is built once per dialog. Later colour switches only swap in the new colour's
            // groups, and the mode and listeners set here carry over.
            skuGroupAdapter = new SkuAdapter2(context, skuEntity.skuList.get(colorIndex).group,
                    skuEntity.item.sellWithStock,
                    MAX_QUANTITY,
                    EmptyCheckUtils.isListNotEmpty(skuEntity.item.ladderPriceRule),
                    false);
            skuGroupAdapter.setLayoutType(1);
            skuGroupAdapter.setItemClickListener(new SkuCountListener());

            sizeList.setLayoutManager(new LinearLayoutManager(context));
            sizeList.setAdapter(skuGroupAdapter);
            skuGroupAdapter.notifyDataSetChanged();
            
            // Counts changed inside the adapter come back through onSkuCountChanged, while the
            // plus and minus taps go through SkuCountListener; both end in updateTotals.
            skuGroupAdapter.setCountChangeListener((position, newCount) -> 
                    onSkuCountChanged(position, newCount)
            );
        } else {
            skuGroupAdapter.setData(skuEntity.skuList.get(colorIndex).group);
            skuGroupAdapter.notifyDataSetChanged();
        }

        // Called after both branches so the list adjustment follows every data change.
        DensityUtils.adjustRecyclerView(context, sizeList);
    }

    /**
     * 构建颜色选择器，默认选中第一个可选颜色
     */
    private void buildColorSelectors() {
        if (skuEntity == null || EmptyCheckUtils.isCollectionEmpty(skuEntity.skuList)) {
            return;
        }

        // Old chips are removed first so a repeated refresh does not add a second set and break
        // the index-to-child mapping.
        colorLayout.removeAllViews();
        // One layout params object is shared by all chips.
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (EmptyCheckUtils.isListNotEmpty(skuEntity.skuList)) {
            boolean hasDefaultSelected = false;
            for (int i = 0; i < skuEntity.skuList.size(); i++) {
                ChooseGoodsColorView colorView = new ChooseGoodsColorView(context);
                SkuEntityV2.Sku sku = skuEntity.skuList.get(i);
                colorView.setSku(sku);
                colorView.setIndex(i);
                colorView.setLayoutParams(params);

                // Only the first Sku whose colorStatus is not 1 becomes the default; for example,
                // statuses 1, 0, 0 select index 1. Later qualifying chips start unselected.
                if (sku.colorStatus != 1 && !hasDefaultSelected) {
                    colorView.setSelected(true);
                    selectedColorIndex = i;
                    hasDefaultSelected = true;
                } else {
                    colorView.setSelected(false);
                }
                colorLayout.addView(colorView);

                // 切换颜色时刷新尺码列表
                colorView.setOnSelectClickListener(new ChooseGoodsColorView.OnColorSelectListener() {
                    @Override
                    public void onSelect(View view, SkuEntityV2.Sku selectedSku, String colorTag) {
                        // Deselect the others, then move selectedColorIndex before rebinding, so
                        // later count taps and updateColorCount act on the new colour.
                        deselectOtherColors(colorTag);
                        ChooseGoodsColorView clickedView = (ChooseGoodsColorView) view;
                        selectedColorIndex = clickedView.getIndex();
                        bindSizeList(selectedColorIndex);
                    }
                });
            }
            // Binds the default colour's sizes once, after all chips exist.
            bindSizeList(selectedColorIndex);
        }
    }

    /**
     * 关闭对话框
     */
    private void dismissDialog() {
        // Pending ladder-scroll messages are removed first so none fires against a dismissed
        // dialog's views.
        if (msgHandler != null) {
            msgHandler.removeCallbacksAndMessages(null);
        }
        
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Clearing the field makes the next show build a new dialog and a new size adapter.
            dialog = null;
        }
    }

    /**
     * 提交购买请求
     */
    private void submit(int operationType) {
        // 验证是否选择商品
        if (totalCount <= 0) {
            // Runs for both buttons; zero pieces never reach the callback.
            ToastUtils.show(R.string.str_please_select_color_and_size);
            return;
        }

        // 验证起订量
        if (operationType == PURCHASE_TYPE_REQUEST && 
            skuEntity.item.orderMinimum > 1 && totalCount < skuEntity.item.orderMinimum) {
            // Only the buy path enforces the minimum: with a minimum of 5 and 3 pieces it shows
            // the tip and stops, while the add path accepts the 3 pieces.
            ToastUtils.showText(String.format(
                    context.getString(R.string.format_purchase_dialog_tips_order_minimum),
                    skuEntity.item.orderMinimum
            ));
            return;
        }

        // 回调提交
        if (selectionCallback != null) {
            // 先构建请求体，SKU ID字符串和数量随之生成
            BatchSelectBodyEntity body = buildBatchSelectBody();
            // The listener receives the operation type, the total piece count, the id string, the
            // body and the number of distinct size entries as a string.
            selectionCallback.onSelected(
                    operationType,
                    totalCount,
                    skuIdBuilder.toString(),
                    body,
                    String.valueOf(selectedSkuCount)
            );
        }
        
        // Dismissal also happens when no selection listener is set, so the selection is then
        // discarded.
        dismissDialog();
    }

    /**
     * 应用阶梯价格
     */
    private float applyLadderPrice(int quantity) {
        if (!ladderPriceEnabled) return 0;
        
        float finalPrice = 0;
        List<ProductDetailEntity.LadderPriceRuleEntity> priceRules = skuEntity.item.ladderPriceRule;
        int ruleCount = priceRules.size();
        int targetIndex = 0;
        int matchedIndex = -1;
        
        // 查找适用的价格规则
        for (int i = 0; i < ruleCount; i++) {
            ProductDetailEntity.LadderPriceRuleEntity rule = priceRules.get(i);
            
            if (quantity > 0 && quantity < rule.minNum) {
                // 找到适用的规则
                if (i == 0) {
                    priceRules.get(i)._isSelected_ = true;
                    matchedIndex = i;
                } else {
                    priceRules.get(i - 1)._isSelected_ = true;
                    matchedIndex = i - 1;
                }
                break;
            } else {
                // 取消选择
                rule._isSelected_ = false;
                if (quantity > 0) {
                    matchedIndex = i;
                }
            }
        }

        // 取消选择后续规则
        if (matchedIndex >= 0) {
            for (int i = matchedIndex + 1; i < ruleCount; i++) {
                priceRules.get(i)._isSelected_ = false;
            }
            
            // 特殊处理 - 最后一条规则
            if (matchedIndex == ruleCount - 1) {
                priceRules.get(matchedIndex)._isSelected_ = true;
            }
            // With quantity 0 matchedIndex stays -1, every rule is deselected, and targetIndex
            // remains 0.
            targetIndex = matchedIndex;
        }

        // 更新适配器
        if (ladderAdapter != null) {
            ladderAdapter.notifyDataSetChanged();
        }
        
        // 滚动列表
        if (ladderPriceList != null) {
            // scrollToPosition brings the tier on screen at once; the message posted 100 ms later
            // centres it through scrollLadderTo.
            ladderPriceList.scrollToPosition(targetIndex);
        }
        
        // 延迟滚动居中
        if (msgHandler != null) {
            Message scrollMsg = Message.obtain();
            scrollMsg.what = MSG_LADDER_SELECT;
            scrollMsg.arg1 = targetIndex;
            msgHandler.sendMessageDelayed(scrollMsg, 100);
        }

        // 获取最终单价
        finalPrice = Float.parseFloat(skuEntity.item.ladderPriceRule.get(targetIndex).unitPrice);
        return finalPrice;
    }

    /**
     * 异步加载会员配置信息
     */
    private void loadUserConfig() {
        // The two flags are passed unchanged to UserConfigManager, and the result arrives in
        // onUserConfigLoaded.
        UserConfigManager.getInstance().requestConfigWithCallback(false, true,
                this::onUserConfigLoaded);
    }

    /**
     * 配置阶梯价格列表
     */
    void setupLadderPrice() {
        // A new handler and adapter are created on every call that finds rules; with none, the
        // flag is cleared so totals fall back to per-size prices.
        SkuEntityV2.Item itemInfo = skuEntity.item;
        if (itemInfo != null && !EmptyCheckUtils.isCollectionEmpty(itemInfo.ladderPriceRule)) {
            msgHandler = new SkuMessageHandler(this);
            ladderPriceEnabled = true;
            ladderPriceList.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ladderPriceList.setLayoutManager(manager);
            ladderAdapter = new LadderPriceAdapter2();
            ladderPriceList.setAdapter(ladderAdapter);
            // applyLadderPrice later marks _isSelected_ on skuEntity.item.ladderPriceRule and
            // notifies this adapter to redraw the tiers.
            ladderAdapter.setList(skuEntity.item.ladderPriceRule);
            return;
        }
        ladderPriceEnabled = false;
    }
    
    /**
     * 设置SKU数据
     */
    public void bindData(SkuEntityV2 skuEntity, int purchaseType, String uploadNotice) {
        // No coupon is passed, so the first refresh requests it from the user config.
        bindDataWithCoupon(skuEntity, purchaseType, uploadNotice, null);
    }

    /**
     * 设置SKU数据及优惠券信息
     */
    public void bindDataWithCoupon(SkuEntityV2 skuEntity, int purchaseType, String uploadNotice,
                                   FirstOrderCouponEntity couponInfo) {
        // Only stores values; nothing is drawn until show. The dialog then edits the Sku and group
        // counts of this entity in place.
        this.skuEntity = skuEntity;
        this.purchaseType = purchaseType;
        this.uploadNotice = uploadNotice;
        this.firstOrderCoupon = couponInfo;
    }

    /**
     * 显示SKU选择弹窗
     */
    public void show(SkuPurchaseDialog.SelectionListener selectionCallback) {
        if (dialog == null || !dialog.isShowing()) {
            // A new dialog has a new size list, so its adapter is built again.
            skuGroupAdapter = null;
            // The sheet height is fixed in dp and converted for the current density.
            int dialogHeight = DensityUtils.dp2px(context, DIALOG_HEIGHT_DP);

            dialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.dialog_product_detail_select_sku_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(12)
                    .setFullWidth()
                    .setHeight(dialogHeight)
                    .setWidth(ScreenMetrics.DIALOG_WIDTH)
                    .setGravity(Gravity.BOTTOM)
                    .setOnClickListener(R.id.iv_sku_img, v -> onSkuImageClick(v))
                    .setOnClickListener(R.id.tv_view_size_table, v -> onSizeTableClick(v))
                    .setOnClickListener(R.id.tv_add_shop_cart, v -> onAddToCartClick(v))
                    .setOnClickListener(R.id.tv_immediate_buy, v -> onBuyNowClick(v))
                    .setOnClickListener(R.id.iv_close, v -> onCloseClick(v))
                    .setOnClickListener(R.id.tv_cancel, v -> onCancelClick(v))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .create();
        }

        // A finishing activity skips showing, but the views are still looked up and refreshed
        // below.
        if (dialog != null && !dialog.isShowing() && !((Activity)context).isFinishing()) {
            dialog.show();
        }
        
        // The callback, view lookup and refresh run on every call, so calling show again on an
        // open dialog rebinds the latest data into it.
        this.selectionCallback = selectionCallback;
        bindViews();
        refresh();
    }
    
    /**
     * 设置首次下单优惠券监听器
     * 用于处理新人优惠券领取后的回调
     * 
     * @param listener 首次下单优惠券监听器实现
     */
    public void setNewUserCouponInfoListener(FirstOrderCouponEntranceView.NewUserCouponInfoListener listener) {
        // Coupon changes from the entrance view are forwarded here after firstOrderCoupon is
        // updated.
        this.couponListener = listener;
    }
    
    /**
     * 提交加采请求
     */
    private void submitAddToCart() {
        // Type 1 skips the order-minimum check in submit.
        submit(PURCHASE_TYPE_DISPLAY);
    }
    
    /**
     * 提交下单请求
     */
    private void submitBuyNow() {
        // Type 2 also checks the order minimum before calling back.
        submit(PURCHASE_TYPE_REQUEST);
    }

    /**
     * 尺码数量加减点击监听器
     */
    class SkuCountListener implements ItemClickListener {
        @Override
        public void onItemClick(View v, int position) {
            int id = v.getId();
            // A stock-flagged size shows its stockTips and stays unchanged. Otherwise the count
            // grows by one up to MAX_QUANTITY, so at 999 the limit toast appears instead.
            if (id == R.id.iv_add) {
                // 处理库存不足提示
                if (skuEntity.skuList.get(selectedColorIndex).group.get(position).stockFlag) {
                    ToastUtils.showText(skuEntity.skuList.get(selectedColorIndex).group.get(position).stockTips);
                } else {
                    // 检查最大数量限制
                    if (skuEntity.skuList.get(selectedColorIndex).group.get(position).num < MAX_QUANTITY) {
                        skuEntity.skuList.get(selectedColorIndex).group.get(position).num++;
                        skuEntity.skuList.get(selectedColorIndex).colorNum++;
                    } else {
                        ToastUtils.showText("超出最大数量");
                    }
                }
            } else if (id == R.id.iv_sub) {
                // Size and colour counts change together, keeping colorNum equal to the sum of its
                // sizes.
                skuEntity.skuList.get(selectedColorIndex).group.get(position).num--;
                skuEntity.skuList.get(selectedColorIndex).colorNum--;
            }
            
            // After either branch the row, the colour chip and the totals are redrawn, so the chip
            // count and totalCount match the edit.
            skuGroupAdapter.notifyItemChanged(position);
            updateColorCount();
            updateTotals();
        }
    }

    /**
     * SKU消息处理器
     */
    private static class SkuMessageHandler extends Handler {
        /**
         * Holds the helper weakly so a queued scroll message does not keep it and its dialog
         * alive.
         */
        private WeakReference<SkuSelectHelper> ownerRef;

        SkuMessageHandler(SkuSelectHelper owner) {
            this.ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the helper is collected, messages fall through to the default handling.
            SkuSelectHelper owner = ownerRef.get();
            if (owner != null) {
                switch (msg.what) {
                    case MSG_LADDER_SELECT:
                        owner.scrollLadderTo(msg.arg1);
                        break;
                }
            } else {
                super.handleMessage(msg);
            }
        }
    }

    /**
     * 构建批量选择请求体
     */
    BatchSelectBodyEntity buildBatchSelectBody() {
        // Called from submit right before the callback reads skuIdBuilder and selectedSkuCount.
        BatchSelectBodyEntity request = new BatchSelectBodyEntity();
        
        request.itemId = skuEntity.item.id;
        request.artNo = skuEntity.item.artNo;

        // Both counters are reset on every call so a repeated submit does not append to earlier
        // data.
        selectedSkuCount = 0;
        skuIdBuilder.delete(0, skuIdBuilder.length());
        
        List<BatchSelectBodyEntity.Item> itemList = new ArrayList<>();
        
        // 遍历所有SKU组，构建选择数据
        for (SkuEntityV2.Sku sku : skuEntity.skuList) {
            for (SkuEntityV2.Group g : sku.group) {
                // Only sizes with a positive count are included, from every colour, in list order.
                if (g.num > 0) {
                    BatchSelectBodyEntity.Item item = new BatchSelectBodyEntity.Item();

                    item.amount = g.num;
                    item.color = g.color;
                    item.colorId = g.colorId;
                    item.size = g.size;
                    item.sizeId = g.sizeId;
                    item.skuId = g.id;

                    // 使用SKU图片或主产品图片
                    if (!TextUtils.isEmpty(g.image)) {
                        item.img = g.image;
                    } else {
                        item.img = skuEntity.item.img;
                    }

                    itemList.add(item);
                    selectedSkuCount++;

                    // 构建SKU ID字符串
                    skuIdBuilder.append(g.id).append(" ").append(g.num).append(",");
                }
            }
        }

        // 移除最后一个逗号
        if (skuIdBuilder.length() > 0) {
            // Drops the trailing comma, so "101 2,102 5," becomes "101 2,102 5"; with no selection
            // the string stays empty.
            skuIdBuilder.delete(skuIdBuilder.length() - 1, skuIdBuilder.length());
        }

        request.skuInfoList = itemList;
        return request;
    }
}
