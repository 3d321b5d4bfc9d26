/*
 * Bottom sheet for choosing a product's color, size and quantity, then confirming the SKU or
 * deleting the item. The constructor wires the buttons and the quantity editor. bind must follow,
 * because it stores the SkuEntity that loadImage, setupAttrs and the selection logic read, builds
 * the option lists, and restores the earlier choice from colorKey and sizeKey. Each option has a
 * state (0 selectable, 1 selected, 2 no matching SKU), and selectAttr matches a color id and a
 * size id against each SKU's skuid in either order. Confirm passes the chosen SKU and quantity to
 * SkuDialogHelper's listener, or asks before deleting when quantity is zero or below.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.databinding.DialogShopCartSelectAttrsBinding;
import com.draletia.vvic.entity.OrderSelectAttrsEntity;
import com.draletia.vvic.entity.SkuEntity;
import com.draletia.vvic.helper.SkuDialogHelper;
import com.draletia.vvic.ui.widget.skunumedit.SkuNumEditLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.constants.ScreenMetrics;
import toast.ToastUtils;

/**
 * @ClassName SkuSelectDialog
 * @Description Sku列表弹窗
 */
public class SkuSelectDialog extends Dialog {
    
    /**
     * colorKey and sizeKey are the display keys given to bind for restoring the earlier choice;
     * productId feeds the similar-items link.
     */
    private String colorKey, sizeKey, productId;
    /**
     * quantity is shared by the step buttons, the number editor and bind; the buttons are disabled
     * at 0 and at 999. index is only stored by bind.
     */
    private int index, quantity;
    private Context hostContext;
    /**
     * Filled by updateSelectedSku with the display keys from getSelectedAttrKey, not with option
     * ids.
     */
    protected String selectedColorId;
    protected String selectedSizeId;
    private SkuDialogHelper callbacks;
    private SkuEntity skuEntity;
    public DialogShopCartSelectAttrsBinding binding;
    /**
     * selectedSku and skuComplete are set together in updateSelectedSku. skuComplete is cleared at
     * the start of every selectAttr, so it is true only when the latest selection reached a
     * matching SKU.
     */
    protected SkuEntity.Sku selectedSku;
    public boolean skuComplete;
    /**
     * Option lists behind the two selectors. After setupAttrs each holds at least one entry: a
     * placeholder when the product has no colors or no sizes.
     */
    private List<OrderSelectAttrsEntity> colorAttrs = new ArrayList<>();
    private List<OrderSelectAttrsEntity> sizeAttrs = new ArrayList<>();
    

    
    public SkuSelectDialog(@NonNull Context context, SkuDialogHelper skuDialogHelper) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        hostContext = context;
        binding = DialogShopCartSelectAttrsBinding.inflateLayout(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        callbacks = skuDialogHelper;

        Window window = getWindow();
        // requireNonNull throws here if the dialog has no window.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.WIDTH;
        // The fixed 526dp height is converted to pixels for this device.
        lp.height = DensityUtils.dpToPx(context, 526.0F);

        binding.imageCover.setOnClickListener(v -> onCloseClick(v));

        binding.textStock.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();
                // Opens the similar-items screen only when bind supplied a product id, after the
                // sheet is dismissed; the id is parsed as a long.
                if (!TextUtils.isEmpty(productId)) {
                    LookingSameActivity.launch(context, Long.parseLong(productId));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //根据数量初始化加减按钮的可用状态
        binding.imageSelected.setEnabled(quantity > 0);
        binding.imageClose.setEnabled(quantity < 999);
        // This runs before bind, while quantity is still its default 0; bind repeats these three
        // steps with the real count.
        binding.skuNumEdit.setNumText(String.valueOf(quantity), true);

        //初始化监听
        binding.imageSelected.setOnClickListener(new QuantityClickListener(binding.skuNumEdit, binding.imageClose));
        binding.imageClose.setOnClickListener(new QuantityClickListener(binding.skuNumEdit, binding.imageSelected));

        binding.skuNumEdit.setSkuNumChangeListener(new SkuNumEditLayout.SkuNumChangeListener() {
            @Override
            public void onNumChanged(int num) {
                // Typed values overwrite the shared quantity and refresh both button states with
                // the same 0 and 999 bounds.
                quantity = num;
                binding.skuNumEdit.setNumText(String.valueOf(quantity), false);
                binding.imageSelected.setEnabled(quantity > 0);
                binding.imageClose.setEnabled(quantity < 999);
            }

            @Override
            public int getMaxNum() {
                return 999;
            }
        });
        // The price view acts as the confirm button.
        binding.textPrice.setOnClickListener(v -> onConfirmClick(v));
    }

    /**
     * 加载图片
     * @param url 图片地址
     * @param isNetworkImage 为true时需要先拼接完整的图片地址
     */
    private void loadImage(String url, boolean isNetworkImage) {
        // Relative paths are expanded with the item type, so skuEntity from bind must already be
        // set; the same drawable serves as placeholder and error image.
        if (isNetworkImage) {
            url = DensityUtils.getFullImageUrl(skuEntity.item.item_type, url);
        }
        ImageLoader.getInstance().loadUrlWithPlaceholders(getContext(), url,
                R.drawable.lib_base_re_eeeeee_0dp,
                R.drawable.lib_base_re_eeeeee_0dp)
                .into(binding.imageProduct);
    }

    /**
     * 更新商品展示图片
     * <p>
     * 根据当前选中的颜色，显示对应的颜色图片
     * 没有颜色图列表时不处理; 对应颜色图片为空时显示默认图片
     * </p>
     *
     * @param colorIndex 颜色索引
     */
    private void showColorImage(int colorIndex) {
        List<String> colorPics = skuEntity.item.color_pics;
        if (colorPics == null) {
            return;
        }
        // Example: with three color pictures, index 3 or an empty entry at index 1 both fall back
        // to the main image. That image is expanded as a network path, while color pictures are
        // loaded as given.
        if (colorIndex < colorPics.size()) {
            String colorPic = colorPics.get(colorIndex);
            if (!TextUtils.isEmpty(colorPic)) {
                loadImage(colorPic, false);
            } else {
                loadImage(skuEntity.item.indexImgUrl, true);
            }
        } else {
            loadImage(skuEntity.item.indexImgUrl, true);
        }
    }

    /**
     * 确认选择
     * <p>
     * 验证必要参数完整性
     * </p>
     *
     * @param callback 回调监听器
     */
    private void confirmSelection(SkuDialogHelper.OnSkuSelectListener callback) {
        String colorId = getSelectedAttrId(colorAttrs);
        String sizeId = getSelectedAttrId(sizeAttrs);

        // Both lists need an option in state 1; placeholders count, because their ids are
        // "nocolor" and "nosize".
        if (TextUtils.isEmpty(colorId) || TextUtils.isEmpty(sizeId)) {
            ToastUtils.show("请选择商品颜色、尺码");
            return;
        }

        // False here means updateSelectedSku has not run since the last reset in selectAttr.
        if (!skuComplete) {
            ToastUtils.show("商品数据异常，请联系客服");
            return;
        }

        // The sheet closes before the callback runs; a null listener just closes it.
        dismiss();
        //颜色尺寸都选择了，调用接口传入该对象
        if (callback != null) {
            callback.onSkuSelected(selectedSku, quantity);
        }
    }

    /**
     * 构建属性数据
     *
     * @param attrNames 属性名称列表
     * @param ids       属性ID列表
     * @return List<OrderSelectAttrsEntity> 属性数据列表
     */
    private List<OrderSelectAttrsEntity> buildAttrs(List<String> attrNames, List<String> ids) {
        // Names and ids are paired by position, so ids must be at least as long as attrNames or
        // get(i) throws. Example: names [Red, Blue] with ids ["11", "12"] give two options in
        // state 0.
        List<OrderSelectAttrsEntity> attrs = new ArrayList<>();
        for (int i = 0; i < attrNames.size(); i++) {
            String attrName = attrNames.get(i);
            OrderSelectAttrsEntity entity = new OrderSelectAttrsEntity();
            entity.data = attrName;
            entity.state = 0; // 默认未选中
            entity.skuId = ids.get(i);
            attrs.add(entity);
        }
        return attrs;
    }

    /**
     * 获取选中属性值
     * <p>
     * 查找状态为选中的属性，返回其显示值；无颜色或均码时返回对应标识
     * </p>
     *
     * @param attrs 属性列表
     */
    private String getSelectedAttrKey(List<OrderSelectAttrsEntity> attrs) {
        // Placeholders return their id, which findAttrId maps back to the placeholder; real
        // options return their display text. When nothing is selected the result is "".
        for (OrderSelectAttrsEntity colorAttr : attrs) {
            if (colorAttr.state == 1) {
                return "nocolor".equals(colorAttr.skuId) ? "nocolor" : "nosize".equals(colorAttr.skuId) ? "nosize" : colorAttr.data;
            }
        }
        return "";
    }

    /**
     * 查找属性ID
     * <p>
     * 根据属性名称查找对应的ID
     * </p>
     *
     * @param attrs    属性列表
     * @param attrName 属性名称
     * @return 属性ID，如果未找到则返回空字符串
     */
    private String findAttrId(List<OrderSelectAttrsEntity> attrs, String attrName) {
        // attrs.get(0) requires a non-empty list, which setupAttrs ensures. "nocolor" resolves
        // only when the first entry's text is "图片色", and "nosize" only when it is "均码".
        if ("nocolor".equals(attrName) && "图片色".equals(attrs.get(0).data)) {
            return attrs.get(0).skuId;
        }
        if ("nosize".equals(attrName) && "均码".equals(attrs.get(0).data)) {
            return attrs.get(0).skuId;
        }
        // Any other key is matched on display text, and the first option with that text wins.
        for (OrderSelectAttrsEntity attr : attrs) {
            if (attr.data.equals(attrName)) {
                return attr.skuId;
            }
        }
        return "";
    }

    /**
     * 设置商品属性
     * <p>
     * 初始化颜色和尺码选项
     * </p>
     */
    private void setupAttrs() {
        SkuEntity.Item item = skuEntity.item;
        List<String> colorList = item.colors;
        List<String> sizeList = item.sizes;

        //颜色不为空、尺寸为空时，sku数据缺少尺寸字段，这里补上，不然后续在遍历判断是否有这一项尺寸的sku时会失败
        if (EmptyCheckUtils.isListNotEmpty(colorList)) {
            if (EmptyCheckUtils.isCollectionEmpty(sizeList)) {
                // The SKU ids are changed in place on the SkuEntity passed to bind.
                for (SkuEntity.Sku sku : skuEntity.skuList) {
                        // Example: a skuid ";12;" becomes ";12;nosize;", which equals the direct
                        // key hasValidSku builds for color "12" and size "nosize".
                        sku.skuid = sku.skuid + "nosize;";
                }
            }
        } else if (EmptyCheckUtils.isListNotEmpty(sizeList)) {
            //颜色为空时，补上固定的颜色标识
            for (SkuEntity.Sku sku : skuEntity.skuList) {
                    // Example: ";10;" becomes ";10;nocolor;", which equals the reverse key for
                    // color "nocolor" and size "10".
                    sku.skuid = sku.skuid + "nocolor;";
            }
        }


        //颜色初始化
        colorAttrs.clear();
        if (EmptyCheckUtils.isListNotEmpty(colorList)) {
            colorAttrs.addAll(buildAttrs(colorList, skuEntity.item.color_ids));
        } else {
            colorAttrs.add(new OrderSelectAttrsEntity("图片色", 0, "nocolor"));
        }
        binding.viewColorSelector.setTitle("颜色");
        binding.viewColorSelector.setAttrs(colorAttrs);
        // Selector taps arrive as the index of the clicked option.
        binding.viewColorSelector.setItemClickListener(v -> onColorSelected(v));

        //设置尺寸数据
        sizeAttrs.clear();
        if (EmptyCheckUtils.isListNotEmpty(sizeList)) {
            sizeAttrs.addAll(buildAttrs(sizeList, skuEntity.item.size_ids));
        } else {
            sizeAttrs.add(new OrderSelectAttrsEntity("均码", 0, "nosize"));
        }
        binding.viewSizeSelector.setTitle("尺码");
        binding.viewSizeSelector.setAttrs(sizeAttrs);
        binding.viewSizeSelector.setItemClickListener(v -> onSizeSelected(v));
    }

    /**
     * 检查是否存在有效的SKU
     * <p>
     * 通过SKU ID组合判断是否有对应的SKU
     * </p>
     *
     * @param colorId 颜色ID
     * @param sizeId  尺码ID
     * @return boolean 是否存在有效的SKU
     */
    private boolean hasValidSku(String colorId, String sizeId) {
        // 组合可能的SKU键
        String directKey = ";" + colorId + ";" + sizeId + ";";
        // Example: color "1" and size "10" give ";1;10;" and ";10;1;", so a SKU matches whichever
        // order its id uses. The match is exact, so an id with extra segments never matches.
        String reverseKey = ";" + sizeId + ";" + colorId + ";";

        // A missing or empty SKU list means no combination exists.
        if (!EmptyCheckUtils.isListNotEmpty(skuEntity.skuList)) {
            return false;
        }
        for (SkuEntity.Sku sku : skuEntity.skuList) {
            if (directKey.equals(sku.skuid) || reverseKey.equals(sku.skuid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 更新属性选择状态
     * <p>
     * 处理属性选择和联动更新
     * </p>
     *
     * @param list1        主属性列表（当前点击的属性列表）
     * @param list2        关联属性列表（需要联动更新的属性列表）
     * @param index        当前选中的索引（被点击的属性位置）
     * @param tv_check_res 选中结果显示的 TextView
     */
    private void selectAttr(List<OrderSelectAttrsEntity> list1, List<OrderSelectAttrsEntity> list2, int index, TextView tv_check_res) {
        // 重置规格完整性标志
        resetSkuComplete();
        //遍历list1，设置选中状态
        for (int i = 0; i < list1.size(); i++) {
            OrderSelectAttrsEntity attr = list1.get(i);
            // Only the clicked entry becomes 1, even if it was 2. Other selected entries drop to
            // 0, and entries in state 2 keep that state.
            if (i == index) {
                attr.state = 1;
                tv_check_res.setText("“" + attr.data + "”");
            } else if (attr.state == 1) {
                attr.state = 0;
            }
        }

        //list2 设置可选状态
        String selectedId = list1.get(index).skuId;

        // Every option in the other list is rated against the new choice. With a matching SKU a
        // selected option stays 1 and the others become 0; with none it becomes 2, even if it was
        // selected. Example: with colors "1" and "2" and a single SKU ";1;10;", clicking color "2"
        // turns size "10" to 2 and unselects it.
        for (OrderSelectAttrsEntity attr : list2) {
            String directKey = ";" + selectedId + ";" + attr.skuId + ";";
            String reverseKey = ";" + attr.skuId + ";" + selectedId + ";";

            boolean hasValidSku = false;
            for (SkuEntity.Sku sku : skuEntity.skuList) {
                if (directKey.equals(sku.skuid) || reverseKey.equals(sku.skuid)) {
                    hasValidSku = true;
                    if (attr.state != 1) {
                        attr.state = 0;
                    }
                    break;
                }
            }
            if (!hasValidSku) {
                attr.state = 2;
            }
        }

        //清空显示信息
        clearAttrSelection();
        //在list2查找已选择的属性，与list1已选择的属性组合，设置价格等信息
        for (OrderSelectAttrsEntity attr : list2) {
            // Only the first selected option in the other list is used. If none is selected,
            // skuComplete stays false from the reset.
            if (attr.state == 1) {
                String directKey = ";" + selectedId + ";" + attr.skuId + ";";
                String reverseKey = ";" + attr.skuId + ";" + selectedId + ";";

                for (SkuEntity.Sku sku : skuEntity.skuList) {
                    if (directKey.equals(sku.skuid) || reverseKey.equals(sku.skuid)) {
                        // 找到有效SKU，更新选中数据
                        updateSelectedSku(sku, getSelectedAttrKey(colorAttrs), getSelectedAttrKey(sizeAttrs));
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * 处理颜色选择事件
     * <p>
     * 更新颜色选择状态并联动更新尺码可用性
     * </p>
     *
     * @param index 选中的颜色索引
     */
    private void onColorSelected(int index) {
        // The image changes before the state does; size clicks leave the image as it is.
        showColorImage(index);
        selectAttr(colorAttrs, sizeAttrs, index, binding.textConfirm);
    }

    /**
     * 处理尺码选择事件
     *
     * @param index 选中的尺码索引
     */
    private void onSizeSelected(int index) {
        selectAttr(sizeAttrs, colorAttrs, index, binding.textSizeResult);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 处理确认按钮点击事件
     * <p>
     * 数量不大于0时弹出删除确认，否则确认当前选择
     * </p>
     */
    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        // A count of zero or below means removal, so the delete prompt replaces confirmation.
        if (quantity <= 0) {
            showDeleteDialog();
        } else {
            confirmSelection(callbacks.skuSelectListener);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 处理删除事件
     */
    private void onDeleteConfirmed() {
        // Closes the sheet before notifying; with no delete listener it only closes.
        dismiss();
        SkuDialogHelper.OnDeleteListener onDeleteListener = callbacks.deleteListener;
        if (onDeleteListener == null) {
            return;
        }
        onDeleteListener.onDelete();
    }

    /**
     * 清除属性选择状态
     */
    private void clearAttrSelection() {
        // Called by selectAttr after the states are recalculated and before the SKU lookup.
        binding.viewColorSelector.clearSelection();
        binding.viewSizeSelector.clearSelection();
    }

    /**
     * 绑定数据到规格选择面板
     *
     * @param detail 商品SKU详情
     * @param quantity 当前选中数量
     */
    public void bind(SkuEntity detail, String colorKey, String sizeKey, int quantity, String productId, int index) {
        // skuEntity must be stored first, because loadImage, setupAttrs and restoreSelection all
        // dereference it.
        this.skuEntity = detail;
        this.colorKey = colorKey;
        this.sizeKey = sizeKey;
        this.quantity = quantity;
        this.productId = productId;
        this.index = index;
        //根据数量初始化加减按钮的可用状态
        binding.imageSelected.setEnabled(quantity > 0);
        binding.imageClose.setEnabled(quantity < 999);
        binding.skuNumEdit.setNumText(String.valueOf(quantity), true);
        // Starts with the main image; restoreSelection may replace it with a color picture.
        loadImage(detail.item.indexImgUrl, true);
        String articleNumber = detail.item.artNo;
        if (!TextUtils.isEmpty(articleNumber)) {
            binding.textName.setText("货号：" + articleNumber);
        } else {
            binding.textName.setText("货号：档口未提供");
        }

        setupAttrs();
        // Runs after setupAttrs because findAttrId and the index searches read the freshly built
        // option lists.
        restoreSelection(colorKey, sizeKey);
    }

    /**
     * 弹出删除确认框
     */
    public void showDeleteDialog() {
        // Built on the context passed to the constructor; only the right button is given a
        // listener, which runs onDeleteConfirmed.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(hostContext);
        builder.setTitle("提示");
        builder.setContent("是否需要删除该商品？");
        builder.setLeftText("取消");
        builder.setRightText("确定");
        builder.setRightColor(Color.parseColor("#F82D78"));
        builder.setRightListener(() -> {
            onDeleteConfirmed();
        });
        builder.setRadius(DensityUtils.dpToPx(hostContext, 13.0F));
        builder.build().show();
    }

    /**
     * 更新已选择SKU数据
     *
     * @param sku 选中的SKU数据
     */
    public void updateSelectedSku(SkuEntity.Sku sku, String colorId, String sizeId) {
        this.selectedSku = sku;
        this.selectedColorId = colorId;
        this.selectedSizeId = sizeId;
        // An empty price leaves the previous subtotal text in place, and a non-numeric one makes
        // parseFloat throw.
        if (!TextUtils.isEmpty(sku.discount_price)) {
            binding.textSubtotal.setText(NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(sku.discount_price)));
        }
        // The note row is hidden whenever this SKU has no shortage reason.
        if (!TextUtils.isEmpty(sku.lack_reason_desc)) {
            binding.textNote.setVisibility(View.VISIBLE);
            binding.textNote.setText(sku.lack_reason_desc);
        } else {
            binding.textNote.setVisibility(View.GONE);
        }
        // confirmSelection requires this flag, and the next selectAttr clears it.
        skuComplete = true;
    }

    /**
     * 重置规格选择完整性标志
     */
    public void resetSkuComplete() {
        this.skuComplete = false;
    }

    /**
     * 获取选中ID
     * <p>
     * 获取当前选中属性的ID
     * </p>
     *
     * @param attrs 属性列表
     * @return String 选中属性的ID，未选中返回空字符串
     */
    protected String getSelectedAttrId(List<OrderSelectAttrsEntity> attrs) {
        // Returns the option's id, while getSelectedAttrKey returns its text; the placeholders
        // give "nocolor" or "nosize".
        for (OrderSelectAttrsEntity attr : attrs) {
            if (attr.state == 1) {
                return attr.skuId;
            }
        }
        return "";
    }

    /**
     * 恢复选中状态
     * <p>
     * 根据传入标识恢复颜色和尺寸选择
     * </p>
     *
     * @param colorKey SKU标识
     * @param sizeKey SKU标识
     */
    protected void restoreSelection(String colorKey, String sizeKey) {
        // An unknown key yields "", so the keys built from it (such as ";;10;") match only a skuid
        // of that exact form; otherwise nothing is restored.
        String colorId = findAttrId(colorAttrs, colorKey);
        String sizeId = findAttrId(sizeAttrs, sizeKey);

        // 检查组合是否可用
        if (hasValidSku(colorId, sizeId)) {
            // 复原颜色选择
            int colorIndex = -1;
            for (int i = 0; i < colorAttrs.size(); i++) {
                if (colorId.equals(colorAttrs.get(i).skuId)) {
                    colorIndex = i;
                    break;
                }
            }
            if (colorIndex != -1) {
                showColorImage(colorIndex);
                // The color is selected while no size is selected, so this call only rates the
                // sizes and stores no SKU.
                selectAttr(colorAttrs, sizeAttrs, colorIndex, binding.textConfirm);
            }

            // 复原尺寸选择
            int sizeIndex = -1;
            for (int i = 0; i < sizeAttrs.size(); i++) {
                if (sizeId.equals(sizeAttrs.get(i).skuId)) {
                    sizeIndex = i;
                    break;
                }
            }
            if (sizeIndex != -1) {
                // This call finds the restored color in state 1, because hasValidSku already
                // confirmed the pair, and stores the SKU through updateSelectedSku.
                selectAttr(sizeAttrs, colorAttrs, sizeIndex, binding.textSizeResult);
            }
        }
    }

    /**
     * 数量点击监听器
     */
    private class QuantityClickListener implements View.OnClickListener {
        /**
         * The editor to refresh, and the button on the other side of the count.
         */
        private SkuNumEditLayout numEdit;
        private ImageView oppositeButton;

        public QuantityClickListener(SkuNumEditLayout numEdit, ImageView oppositeButton) {
            this.numEdit = numEdit;
            this.oppositeButton = oppositeButton;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            // Dispatch is by view id, so one class serves both buttons; a view with any other id
            // is only tracked.
            int id = v.getId();
            if (id == R.id.iv_add) {
                quantity++;
                numEdit.setNumText(String.valueOf(quantity), true);
                // Example: from 998, add gives 999, disables add and re-enables the other button;
                // from 1, subtract gives 0 and disables itself.
                v.setEnabled(quantity < 999);
                oppositeButton.setEnabled(true);
            } else if (id == R.id.iv_sub) {
                quantity--;
                numEdit.setNumText(String.valueOf(quantity), true);
                v.setEnabled(quantity > 0);
                oppositeButton.setEnabled(true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
