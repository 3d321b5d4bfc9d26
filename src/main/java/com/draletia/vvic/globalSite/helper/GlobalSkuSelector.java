/*
 * Shows a bottom-sheet dialog for choosing a color and per-size quantities of one product, with a
 * running total and, when the item has ladder price rules, a highlighted tier. bindSku must run
 * before show, because show creates the binding and dialog and then refreshDialog reads skuProduct
 * to fill the header, the color chips, the size list and the price views. Quantity taps change
 * group.num and colorNum directly on the bound entity, then redraw the chip badge and the total.
 * Submitting builds a batch body from every group with a positive quantity, passes it to the
 * selection listener, and closes the dialog.
 */
package com.draletia.vvic.globalSite.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.goodsdetail.helper.SizeTableDialogHelper;
import com.draletia.vvic.adapter.SkuAdapter2;
import com.draletia.vvic.business.SkuPurchaseDialog;
import com.draletia.vvic.databinding.DialogGlobalDetailSkuBinding;
import com.draletia.vvic.entity.BatchSelectBodyEntity;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.SkuEntityV2;
import com.draletia.vvic.globalSite.activity.GlobalProductDetailActivity;
import com.draletia.vvic.globalSite.adapter.LadderPriceAdapter;
import com.draletia.vvic.ui.view.ChooseGoodsColorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import decoration.ItemClickListener;
import logging.LogUtils;
import app.constants.ScreenMetrics;
import toast.ToastUtils;

/**
 * <p>定制SKU逻辑的Dialog
 *
 */
public class GlobalSkuSelector {

    /**
     * Upper limit for one size's quantity. The add button stops here and shows a toast, and the
     * same value is passed to SkuAdapter2.
     */
    private static final int MAX_QUANTITY = 999;
    /**
     * Flag the selection listener gets for add-to-cart; submitInquiry passes 2 instead.
     */
    private static final int ACTION_ORDER = 1;
    /**
     * Sheet height in dp, converted to pixels in show for the current screen density.
     */
    public static final int DIALOG_HEIGHT_DP = 600;

    private Context context;

    private CustomDialog dialog;

    private SkuAdapter2 sizeAdapter;

    private String sourceTag;

    /**
     * Reused buffer that buildBatchBody clears and fills with "skuId quantity" pairs joined by
     * commas; submit passes its text to the listener.
     */
    private StringBuilder skuIdsBuilder = new StringBuilder();
    private SkuEntityV2 skuProduct;
    /**
     * True once any color has a colorStatus other than 1. It decides whether the chips, the ladder
     * list and the full price row are shown.
     */
    private boolean hasSelectableColor;
    private SkuPurchaseDialog.SelectionListener addToCartListener;

    /**
     * A value of 1, combined with a selectable color, shows the submit button, amount and count;
     * any other value shows only thirdText.
     */
    private int saleType;
    private boolean ladderEnabled;
    private LadderPriceAdapter ladderAdapter;
    /**
     * Sum of all positive group quantities across every color, recomputed by refreshTotal. submit
     * refuses to proceed while it is zero.
     */
    private int totalCount;
    /**
     * Number of size entries with a positive quantity, counted in buildBatchBody.
     */
    private int selectedKindCount;
    private static final int MSG_UPDATE_LADDER = 17;
    /**
     * Created only in setupLadderPrice, so it stays null for items without ladder rules and no
     * delayed scroll is posted.
     */
    private WeakSkuHandler handler;
    /**
     * Index into skuList and into the chip row's children at the same time. Every quantity edit
     * goes to this color's groups.
     */
    private int selectedColorIndex;
    /**
     * Inflated again each time show builds a new dialog, so any references to its views belong to
     * the current dialog only.
     */
    public DialogGlobalDetailSkuBinding binding;

    /** 定制SKU逻辑的Dialog */
    public GlobalSkuSelector(Context context) {
        this.context = context;
    }

    private void submitOrder() {
        submit(ACTION_ORDER);
    }

    /**
     * Returns early when there is no item and leaves the flag as it was. It sets up the ladder
     * list and the chips only when at least one color can be picked; otherwise the scroll view
     * keeps its layout visibility.
     */
    private void updateColorAvailability() {
        if (skuProduct == null || null == skuProduct.item) {
            return;
        }
        hasSelectableColor = false;
        for (SkuEntityV2.Sku sku : skuProduct.skuList) {
            if (1 != sku.colorStatus) {
                hasSelectableColor = true;
                break;
            }
        }
        if (hasSelectableColor) {
            binding.scrollView.setVisibility(View.VISIBLE);
            setupLadderPrice();
            renderColorOptions();
        }
    }
    /**
     * Holds the selector through a WeakReference, so a queued ladder-scroll message does not keep
     * it reachable. After the selector is gone, messages fall through to the default handling.
     */
    private static class WeakSkuHandler extends Handler {

        private WeakReference<GlobalSkuSelector> ownerRef;

        WeakSkuHandler(GlobalSkuSelector selector) {
            ownerRef = new WeakReference<>(selector);
        }

        @Override
        public void handleMessage(Message msg) {
            GlobalSkuSelector selector = ownerRef.get();
            if (selector != null) {
                if (msg.what == MSG_UPDATE_LADDER) {
                    selector.scrollLadderTo(msg.arg1);
                }

            } else {
                super.handleMessage(msg);
            }
        }
    }

    /**
     * Reached from the close button, from submit and from the dialog's own dismiss listener, so
     * each step checks for null and can run more than once. Dropping both adapters makes the next
     * refreshGroupList build a fresh SkuAdapter2 with the flags in force at that time.
     */
    private void dismissDialog() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (binding != null && binding.measureList != null) {
            binding.measureList.setAdapter(null);
        }
        sizeAdapter = null;
        ladderAdapter = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Reads totalCount from the last refreshTotal call and shows a toast instead when nothing is
     * selected. The dialog is closed whether or not a listener is set.
     */
    private void submit(int flag) {
        if (totalCount <= 0) {
            ToastUtils.show(context.getString(R.string.str_g_please_select_color_and_size));
            return;
        }
        if (null != addToCartListener) {
            // buildBatchBody() runs first, so skuIdsBuilder and selectedKindCount are read after
            // it has reset and refilled them.
            BatchSelectBodyEntity batchBody = buildBatchBody();
            addToCartListener.onSelected(flag, totalCount, skuIdsBuilder.toString(), batchBody, String.valueOf(selectedKindCount));
        }
        dismissDialog();
    }

    /**
     * Picks the price tier for total, marks it through _isSelected_ on the shared rule list, and
     * returns its unit price. The rules are read in list order by minNum.
     */
    private float computeLadderPrice(int total) {
        if (!ladderEnabled) {
            return 0f;
        }
        int size = skuProduct.item.ladderPriceRule.size();
        int validRangeIndex = -1;
        int selectedIndex = 0;
        for (int i = 0; i < size; i++) {
            ProductDetailEntity.LadderPriceRuleEntity entity = skuProduct.item.ladderPriceRule.get(i);
            // Rules already reached by total are unmarked and remembered as the candidate. For
            // example, with minNum 2, 10, 50 and total 12, rules 0 and 1 qualify here and rule 2
            // stops the loop.
            if (total <= 0 || total >= entity.minNum) {
                entity._isSelected_ = false;

                if (total > 0) {
                    validRangeIndex = i;
                }
            } else {
                // The first rule whose minimum is above total ends the scan, and the previous rule
                // becomes the tier. With total 1 and a first minNum of 2, rule 0 is still marked
                // because no earlier rule exists.
                if (i == 0) {
                    skuProduct.item.ladderPriceRule.get(i)._isSelected_ = true;
                    validRangeIndex = i;
                } else {
                    skuProduct.item.ladderPriceRule.get(i - 1)._isSelected_ = true;
                    validRangeIndex = i - 1;
                }
                break;
            }
        }
        // Clears every flag after the chosen tier. When the total reaches the last rule (total 60
        // in the example above), no rule stopped the loop, so the last rule is marked here. With
        // total 0 the index stays -1, nothing is marked and rule 0's price is used.
        if (-1 != validRangeIndex) {
            for (int i = validRangeIndex + 1; i < size; i++) {
                skuProduct.item.ladderPriceRule.get(i)._isSelected_ = false;
            }
            if (validRangeIndex == size - 1) {
                skuProduct.item.ladderPriceRule.get(validRangeIndex)._isSelected_ = true;
            }
            selectedIndex = validRangeIndex;
        }

        if (null != ladderAdapter) {
            ladderAdapter.notifyDataSetChanged();
        }
        if (binding.horizonList != null) {
            binding.horizonList.scrollToPosition(selectedIndex);
        }
        // The jump to the position happens right away. A second message 100 ms later lets
        // scrollLadderTo center the tier once its view has been laid out.
        if (handler != null) {
            Message msgScrollLadderToIndex = Message.obtain();
            msgScrollLadderToIndex.what = MSG_UPDATE_LADDER;
            msgScrollLadderToIndex.arg1 = selectedIndex;
            handler.sendMessageDelayed(msgScrollLadderToIndex, 100);
        }
        return Float.parseFloat(skuProduct.item.ladderPriceRule.get(selectedIndex).unitPrice);
    }

    /**
     * Sends flag 2, so the listener can tell an inquiry from ACTION_ORDER.
     */
    private void submitInquiry() {
        submit(2);
    }

    /**
     * Rebuilds one chip per color, in skuList order, so each child index matches its color index.
     * The first color whose colorStatus is not 1 is preselected and its sizes are loaded.
     */
    private void renderColorOptions() {
        if (skuProduct == null || EmptyCheckUtils.isCollectionEmpty(skuProduct.skuList)) {
            return;
        }
        binding.flexboxLayout.removeAllViews();
        FlexboxLayout.LayoutParams flexboxLayoutParams = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (EmptyCheckUtils.isListNotEmpty(skuProduct.skuList)) {
            int index = 0;
            boolean isFirstSelectable = false;
            for (SkuEntityV2.Sku sku : skuProduct.skuList) {
                ChooseGoodsColorView view = new ChooseGoodsColorView(context);
                view.setSku(sku);
                view.setIndex(index);
                view.setLayoutParams(flexboxLayoutParams);
                if (1 != sku.colorStatus && !isFirstSelectable) {

                    view.setSelected(true);
                    selectedColorIndex = index;
                    isFirstSelectable = true;
                } else {
                    view.setSelected(false);
                }
                binding.flexboxLayout.addView(view);
                index++;

                // A tap deselects the other chips, makes this chip's index the current color, and
                // switches the size list to that color's groups.
                view.setOnSelectClickListener(new ChooseGoodsColorView.OnColorSelectListener() {
                    @Override
                    public void onSelect(View view, SkuEntityV2.Sku sku, String color) {
                        clearOtherColorSelection(color);
                        ChooseGoodsColorView colorView = (ChooseGoodsColorView) view;
                        selectedColorIndex = colorView.getIndex();
                        refreshGroupList(selectedColorIndex);
                    }
                });
            }
            // Loads the sizes for the preselected color. When no color is selectable, the index is
            // whatever it was before.
            refreshGroupList(selectedColorIndex);
        }
    }

    /**
     * The order matters: updateColorAvailability sets hasSelectableColor and ladderEnabled, and
     * refreshPriceViews reads both.
     */
    private void refreshDialog() {
        if (dialog == null) {
            return;
        }
        refreshHeader();
        updateColorAvailability();
        refreshPriceViews();
    }

    /**
     * 刷新价格相关的View
     */
    private void refreshPriceViews() {
        if (null == dialog) {
            return;
        }
        refreshTotal();
        // Only sale type 1 with a selectable color gets the submit button, amount and count; other
        // cases show thirdText alone.
        if (saleType == 1 && hasSelectableColor) {
            binding.firstText.setVisibility(View.VISIBLE);
            binding.thirdText.setVisibility(View.GONE);
            binding.secondText.setVisibility(View.VISIBLE);
            binding.fourthText.setVisibility(View.VISIBLE);
        } else {
            binding.firstText.setVisibility(View.GONE);
            binding.thirdText.setVisibility(View.VISIBLE);
            binding.secondText.setVisibility(View.GONE);
            binding.fourthText.setVisibility(View.GONE);
        }

    }

    /**
     * 刷新商品属性
     */
    private void refreshHeader() {
        // Uses the first color's first size image when present, otherwise the item image. A
        // missing art number shows a fallback string.
        if (null == skuProduct || null == skuProduct.item) {
            return;
        }
        if (EmptyCheckUtils.isListNotEmpty(skuProduct.skuList) && EmptyCheckUtils.isListNotEmpty(skuProduct.skuList.get(0).group)
                && !TextUtils.isEmpty(skuProduct.skuList.get(0).group.get(0).image)) {
            loadImage(skuProduct.skuList.get(0).group.get(0).image);
        } else {
            loadImage(skuProduct.item.img);
        }
        String artNoText;
        if (TextUtils.isEmpty(skuProduct.item.artNo)) {
            artNoText = context.getString(R.string.str_g_art_no_missing);
        } else {
            artNoText = String.format(context.getString(R.string.str_g_f_art_no), skuProduct.item.artNo);
        }
        binding.artNoText.setText(artNoText);
    }

    /**
     * Without ladder rules, the amount is the sum of quantity × price. For example, 3 × "10" plus
     * 2 × "12.5" gives 55, and a price that cannot be parsed counts as 0. With ladder rules, one
     * tier price covers the whole count: 5 items at a tier of 9 gives 45.
     */
    private void refreshTotal() {
        totalCount = 0;
        String currencySymbol = "";
        float totalSum = 0.0f;
        for (SkuEntityV2.Sku sku : skuProduct.skuList) {
            for (SkuEntityV2.Group group : sku.group) {
                // Takes the symbol from the first group that has a non-empty one, even if that
                // group has zero quantity.
                if (TextUtils.isEmpty(currencySymbol)) {
                    currencySymbol = group.currencySymbol;
                }
                if (group.num <= 0) {
                    continue;
                }
                totalCount += group.num;
                if (!ladderEnabled) {
                    float price;
                    try {
                        price = Float.parseFloat(group.price);
                    } catch (NumberFormatException e) {
                        price = 0.0f;
                        LogUtils.log(e.getMessage());
                    }
                    totalSum += group.num * price;
                }
            }
        }
        if (ladderEnabled) {
            totalSum = computeLadderPrice(totalCount) * totalCount;
        }

        binding.fourthText.setText(String.format(context.getString(R.string.str_g_f_sku_selected_count_total), totalCount));
        // Logged-out users see a prompt instead of the amount, while the count is still shown.
        if (PriceDisplayHelper.isLoggedIn()) {
            binding.secondText.setText(currencySymbol + NumberFormatUtils.formatPrice(totalSum));
        } else {
            binding.secondText.setText(context.getString(R.string.str_g_login_check_amount));
        }
        binding.firstText.setEnabled(totalCount > 0 ? true : false);
    }


    /**
     * Gives the adapter the same rule list that computeLadderPrice marks, so notifyDataSetChanged
     * redraws the new selection. Without rules it returns before creating the handler.
     */
    void setupLadderPrice() {
        if (null == skuProduct.item || EmptyCheckUtils.isCollectionEmpty(skuProduct.item.ladderPriceRule)) {
            ladderEnabled = false;
            return;
        }
        handler = new WeakSkuHandler(this);
        ladderEnabled = true;
        binding.horizonList.setVisibility(View.VISIBLE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.horizonList.setLayoutManager(mLayoutManager);
        ladderAdapter = new LadderPriceAdapter();
        binding.horizonList.setAdapter(ladderAdapter);
        ladderAdapter.setNewInstance(skuProduct.item.ladderPriceRule);
    }

    /**
     * Only takes effect while the dialog is showing. A later show that inflates a new binding does
     * not keep this text.
     */
    public void setSubmitText(String text) {
        if (dialog != null && dialog.isShowing() && binding != null) {
            binding.firstText.setText(text);
        }

    }


    /**
     * Keeps a reference to the caller's entity rather than a copy, so quantity edits made in the
     * dialog are visible on that entity.
     */
    public void bindSku(SkuEntityV2 skuEntity, int saleType, String sourceTag) {
        skuProduct = skuEntity;
        this.saleType = saleType;
        this.sourceTag = sourceTag;
    }

    /**
     * Builds a new binding and dialog only when none is showing; otherwise it refreshes the
     * existing one. context is cast to Activity, so it must be one. The dialog is shown only while
     * that activity is not finishing.
     */
    public void show(SkuPurchaseDialog.SelectionListener callback, OrderInquiryListener inquiryListener) {

        if (dialog == null || !dialog.isShowing()) {
            int dialogHeight = DensityUtils.dpToPx(context, DIALOG_HEIGHT_DP);
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_global_detail_sku, null, false);
            dialog = CustomDialog.Builder.withContext(context)
                    .setContentView(binding.getRoot())// 设置布局
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(12).setFullWidth().setHeight(dialogHeight)
                    .setWidth(ScreenMetrics.DIALOG_WIDTH).setGravity(Gravity.BOTTOM)//底部显示
                    .setOnClickListener(R.id.iv_sku_img, v -> onSkuImageClick(v))
                    .setOnClickListener(R.id.iv_close, v -> onCloseClick(v))
                    .setOnClickListener(R.id.tv_order_inquiry, v -> onOrderInquiryClick(inquiryListener, v))
                    .setOnClickListener(R.id.tv_add_shop_cart, v -> onAddToCartClick(v))
                    .setOnDismissListener(v -> onDialogDismiss(v))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true).create();
        }
        if (dialog != null && !dialog.isShowing() && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        addToCartListener = callback;
        onDialogShown();
        refreshDialog();
    }

    // ================= Event handlers / helpers for view actions =================
    @SensorsDataInstrumented
    private void onSkuImageClick(View v) {
        previewImages();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dismissDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onDialogDismiss(DialogInterface v) {
        dismissDialog();
    }

    /**
     * Tells the detail screen through its static callback before closing.
     */
    private void notifyDetailAndDismiss() {
        GlobalProductDetailActivity.onSkuDialogClosed();
        dismissDialog();
    }

    /**
     * Recomputes the current color's colorNum as the sum of its groups instead of applying the
     * change, so the badge always matches the rows. The index and value arguments are not used.
     */
    private void onGroupCountChanged(int index, int value) {
        int total = 0;
        for (SkuEntityV2.Group group : skuProduct.skuList.get(selectedColorIndex).group) {
            total += group.num;
        }
        skuProduct.skuList.get(selectedColorIndex).colorNum = total;
        refreshColorCount();
        refreshTotal();
    }

    /**
     * Collects the first image of each color and falls back to the item image when none of them
     * has one.
     */
    private void previewImages() {
        if (null == skuProduct) {
            return;
        }
        List<String> images = new ArrayList<>();
        if (EmptyCheckUtils.isListNotEmpty(skuProduct.skuList)) {
            for (SkuEntityV2.Sku sku : skuProduct.skuList) {
                if (EmptyCheckUtils.isListNotEmpty(sku.group)) {
                    String image = sku.group.get(0).image;
                    if (!TextUtils.isEmpty(image)) {
                        images.add(image);
                    }
                }
            }
        }
        if (EmptyCheckUtils.isCollectionEmpty(images) && null != skuProduct.item && !TextUtils.isEmpty(skuProduct.item.img)) {
            images.add(skuProduct.item.img);
        }
        EmptyCheckUtils.isListNotEmpty(images);
    }

    @SensorsDataInstrumented
    private static void onOrderInquiryClick(OrderInquiryListener inquiryListener, View v) {
        inquiryListener.onInquiry();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAddToCartClick(View v) {
        submitOrder();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onDialogShown() {
    }

    /**
     * Converts the URL through DensityUtils.toImageUrl and uses the same gray drawable while
     * loading and on error.
     */
    private void loadImage(String imageUrl) {
        String newImageUrl = DensityUtils.toImageUrl(imageUrl);
        ImageLoader.getInstance().loadUrlWithPlaceholders(context, newImageUrl, R.drawable.lib_base_re_eeeeee_0dp, R.drawable.lib_base_re_eeeeee_0dp)
                .into(binding.squareImageView);
    }

    /**
     * 刷新尺码列表
     *
     * @param position
     */
    private void refreshGroupList(int position) {
        // Quietly ignores a position past the end of skuList, and a missing skuProduct or skuList.
        if (skuProduct == null || null == skuProduct.skuList || position >= skuProduct.skuList.size()) {
            return;
        }
        if (EmptyCheckUtils.isListNotEmpty(skuProduct.skuList.get(position).group) && !TextUtils.isEmpty(skuProduct.skuList.get(position).group.get(0).image)) {
            loadImage(skuProduct.skuList.get(position).group.get(0).image);
        } else {
            loadImage(skuProduct.item.img);
        }
        // The adapter's flags (stock rule, limit, whether ladder rules exist, and whether the full
        // price row is hidden) are fixed when it is created. Later calls only swap in another
        // color's groups.
        if (sizeAdapter == null) {

            sizeAdapter = new SkuAdapter2(context, skuProduct.skuList.get(position).group,
                    skuProduct.item.sellWithStock, MAX_QUANTITY,
                    EmptyCheckUtils.isListNotEmpty(skuProduct.item.ladderPriceRule),
                    saleType != 1 || !hasSelectableColor);
            sizeAdapter.setLayoutType(1);
            sizeAdapter.setItemClickListener(new QuantityClickListener());
            binding.measureList.setLayoutManager(new LinearLayoutManager(context));
            binding.measureList.setAdapter(sizeAdapter);
            sizeAdapter.notifyDataSetChanged();
            sizeAdapter.setCountChangeListener((index, value) -> onGroupCountChanged(index, value));
        } else {
            sizeAdapter.setData(skuProduct.skuList.get(position).group);
            sizeAdapter.notifyDataSetChanged();
        }
        // Resizes the list to fit its rows after the data changes.
        DensityUtils.fitRecyclerHeight(context, binding.measureList);
    }

    /**
     * Applies plus and minus taps to the current color's size at the tapped row, then redraws that
     * row, the chip badge and the total.
     */
    class QuantityClickListener implements ItemClickListener {

        @Override
        public void onItemClick(View v, int position) {
            switch (v.getId()) {
                case R.id.iv_add:
                    // When stockFlag is set, the group's stockTips text is shown and the count
                    // does not change. Otherwise a quantity of 998 can still rise to 999, but 999
                    // shows the limit toast.
                    if (skuProduct.skuList.get(selectedColorIndex).group.get(position).stockFlag) {
                        // 如果库存为0
                        ToastUtils.show(skuProduct.skuList.get(selectedColorIndex).group.get(position).stockTips);
                    } else if (skuProduct.skuList.get(selectedColorIndex).group.get(position).num < MAX_QUANTITY) {
                        // 当库存大于0时，可以继续加数量
                        skuProduct.skuList.get(selectedColorIndex).group.get(position).num++;
                        skuProduct.skuList.get(selectedColorIndex).colorNum++;
                    } else {
                        // 代表已经到达了数量上限999
                        ToastUtils.show(context.getString(R.string.str_g_exceed_max_quantity));
                    }
                    break;
                case R.id.iv_sub:
                    // Lowers num and colorNum together, so the badge keeps matching the sum of the
                    // sizes.
                    skuProduct.skuList.get(selectedColorIndex).group.get(position).num--;
                    skuProduct.skuList.get(selectedColorIndex).colorNum--;
                    break;
                default:
                    break;
            }
            sizeAdapter.notifyItemChanged(position);
            refreshColorCount();
            refreshTotal();
        }

    }

    /**
     * Adds one entry per size with a positive quantity, using the item image when the size has
     * none, and refills the shared id buffer and kind count that submit reads afterwards.
     */
    BatchSelectBodyEntity buildBatchBody() {
        BatchSelectBodyEntity batchSelectBodyEntity = new BatchSelectBodyEntity();
        batchSelectBodyEntity.itemId = skuProduct.item.id;
        batchSelectBodyEntity.artNo = skuProduct.item.artNo;
        selectedKindCount = 0;
        skuIdsBuilder.delete(0, skuIdsBuilder.length());
        List<BatchSelectBodyEntity.Item> skuInfoList = new ArrayList<>();
        for (SkuEntityV2.Sku sku : skuProduct.skuList) {
            for (SkuEntityV2.Group group : sku.group) {
                if (group.num <= 0) {
                    continue;
                }
                BatchSelectBodyEntity.Item item = new BatchSelectBodyEntity.Item();
                item.amount = group.num;
                item.color = group.color;
                item.colorId = group.colorId;
                item.size = group.size;
                item.sizeId = group.sizeId;
                item.skuId = group.id;
                if (!TextUtils.isEmpty(group.image)) {
                    item.img = group.image;
                } else {
                    item.img = skuProduct.item.img;
                }
                skuInfoList.add(item);
                selectedKindCount++;
                skuIdsBuilder.append(group.id).append(" ").append(group.num).append(",");
            }
        }
        // Removes the trailing comma. For example, ids 11×2 and 12×3 give "11 2,12 3" with a kind
        // count of 2. An empty selection leaves an empty string.
        if (skuIdsBuilder.length() > 0) {
            skuIdsBuilder.delete(skuIdsBuilder.length() - 1, skuIdsBuilder.length());
        }
        batchSelectBodyEntity.skuInfoList = skuInfoList;
        return batchSelectBodyEntity;
    }

    /**
     * Finds the chip by child index; this works because renderColorOptions adds exactly one chip
     * per color, in skuList order.
     */
    private void refreshColorCount() {
        ((ChooseGoodsColorView) binding.flexboxLayout.getChildAt(selectedColorIndex))
                .setCount(skuProduct.skuList.get(selectedColorIndex).colorNum);
    }

    /**
     * Casts each chip's tag to String and deselects every chip whose tag differs from the tapped
     * color. Chips with an equal tag keep their state.
     */
    private void clearOtherColorSelection(String color) {
        int childCount = binding.flexboxLayout.getChildCount();
        for (int index = 0; index < childCount; index++) {
            ChooseGoodsColorView currentView = (ChooseGoodsColorView) binding.flexboxLayout.getChildAt(index);
            if (!((String) currentView.getTag()).equals(color)) {
                currentView.setSelected(false);
            }
        }
    }

    /**
     * Scrolls so the tier's center lines up with the list's center. For example, a view with left
     * 300 and width 100 in a 400-wide list moves 350 − 200 = 150 pixels. If the view is not laid
     * out, the list scrolls back by half its width.
     */
    private void scrollLadderTo(int selectedIndex) {
        if (null == binding.horizonList || null == binding.horizonList.getLayoutManager()) {
            return;
        }
        View view = binding.horizonList.getLayoutManager().findViewByPosition(selectedIndex);
        int parentWidth = binding.horizonList.getWidth();
        int distance;
        if (null != view) {
            int centerXTo = view.getLeft() + view.getWidth() / 2;
            distance = centerXTo - parentWidth / 2;
        } else {
            distance = 0 - parentWidth / 2;
        }
        binding.horizonList.smoothScrollBy(distance, 0);
    }

    /**
     * Opens the size table dialog only when the item has one.
     */
    private void showSizeTable() {
        if (null != skuProduct) {
            SkuEntityV2.Item item = skuProduct.item;
            if (null != item) {
                SkuEntityV2.SizeTableEntity sizeTable = item.sizeTable;
                if (null != sizeTable) {
                    SizeTableDialogHelper helper = new SizeTableDialogHelper(context, sizeTable);
                    helper.show();
                }
            }
        }
    }

    /**
     * 询价按钮点击回调
     */
    public interface OrderInquiryListener {
        void onInquiry();
    }


}
