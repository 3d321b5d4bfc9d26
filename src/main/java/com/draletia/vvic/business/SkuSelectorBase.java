/*
 * Holds the shared state and logic of a dialog for picking a product's color and size. A subclass
 * supplies the dialog and the SkuEntity, then calls initViews and initAttrViews; clicks rely on
 * the image and text views that initViews finds. Each attribute entry carries a state (0
 * selectable, 1 selected, 2 unavailable) and a skuId. A tap runs selectAttr, which marks entries
 * in the other attribute unavailable when no SKU pairs them with the tapped one, refreshes the
 * views, and reports a matching SKU to onSkuSelected. selectSku drives the same path from
 * attribute values.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.OrderSelectAttrsEntity;
import com.draletia.vvic.entity.SkuEntity;
import com.draletia.vvic.ui.view.OrderSelectAttrsView;

import java.util.ArrayList;
import java.util.List;

/**
 * SKU选择器基类
 * <p>
 * 包含两种SKU选择控制器共有的逻辑和数据：
 * <ul>
 *   <li>成员变量和常量 (颜色、尺码等)</li>
 *   <li>图片加载逻辑</li>
 *   <li>SKU选择联动逻辑 (selectAttr, selectSku, refreshAttrViews等)</li>
 *   <li>公共视图初始化 (initViews, initAttrViews)</li>
 * </ul>
 */
public abstract class SkuSelectorBase {

    // ==================== 常量 ====================

    protected static final String FALG_COLOR_NO = "nocolor";
    /**
     * These flags serve as the skuId of a placeholder entry when the product lacks colors or
     * sizes. initAttrViews also appends them to each SKU key so that a product with a single
     * attribute still yields two-part keys.
     */
    protected static final String FALG_SIZE_NO = "nosize";

    // 颜色属性数据
    private static final String COLOR_ATTR_DEF = "图片色";
    private static final String COLOR_ATTR_KEY = "颜色";

    // 尺码属性数据
    private static final String SIZE_ATTR_DEF = "均码";
    private static final String SIZE_ATTR_KEY = "尺码";

    // ==================== 成员变量 ====================

    protected Context context;
    protected CustomDialog dialog;
    protected SkuEntity skuEntity;

    // SKU数据
    protected List<OrderSelectAttrsEntity> colorAttrs;
    protected List<OrderSelectAttrsEntity> sizeAttrs;
    protected SkuEntity.Sku selectedSku;

    // 属性选择状态
    protected String selectedColor;
    protected String selectedSize;
    protected boolean hasSelection;

    // 视图
    private ImageView imageView;
    protected TextView priceView;
    protected TextView colorView;
    protected TextView sizeView;
    private LinearLayout attrContainer;

    // ==================== 图片加载逻辑 ====================

    /**
     * 根据颜色索引加载对应的颜色图片
     * 如果颜色图片不存在或为空，回退到商品主图
     *
     * @param pos 颜色索引
     */
    private void loadColorImage(int pos) {
        // Nothing is loaded when the item has no color picture list. An index past the end of the
        // list, or an empty URL, falls back to the main image shown as a thumbnail; for example, 3
        // colors with 2 pictures at pos 2 shows the main image.
        List<String> colorPics = skuEntity.item.color_pics;
        if (colorPics == null) {
            return;
        }
        if (pos < colorPics.size()) {
            String colorPicUrl = colorPics.get(pos);
            if (!TextUtils.isEmpty(colorPicUrl)) {
                loadImage(colorPicUrl, false);
            } else {
                loadImage(skuEntity.item.indexImgUrl, true);
            }
        } else {
            loadImage(skuEntity.item.indexImgUrl, true);
        }
    }

    /**
     * 加载图片并自动缩略
     *
     * @param imgUrl 图片URL
     * @param thumb  是否使用缩略图
     */
    private void loadImage(String imgUrl, boolean thumb) {
        // Only thumbnail requests are rewritten by buildImageUrl using the item type; color
        // pictures load from the URL as given.
        String url = thumb ? DensityUtils.buildImageUrl(skuEntity.item.item_type, imgUrl) : imgUrl;
        ImageLoader.getInstance().loadUrlWithPlaceholders(context, url,
                        R.drawable.lib_base_re_eeeeee_0dp,
                        R.drawable.lib_base_re_eeeeee_0dp)
                .into(imageView);
    }

    // ==================== 关闭方法 ====================

    /**
     * 关闭弹窗
     */
    public void dismissDialog() {
        // Clearing the field means a second call does nothing. A dialog that exists but is not
        // showing is neither dismissed nor cleared.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    // ==================== SKU选择联动逻辑 ====================

    /**
     * 构建属性列表
     *
     * @param datas  属性值数据列表
     * @param skuids 对应的SKU ID列表
     * @return 属性实体列表
     */
    private List<OrderSelectAttrsEntity> buildAttrList(List<String> datas, List<String> skuids) {
        List<OrderSelectAttrsEntity> list = new ArrayList<>();
        // Values and ids are paired by index, so skuids must hold at least as many entries as
        // datas, or get(i) throws. Every entry starts selectable.
        for (int i = 0; i < datas.size(); i++) {
            String str = datas.get(i);
            OrderSelectAttrsEntity attrsEntity = new OrderSelectAttrsEntity();
            attrsEntity.data = str;
            attrsEntity.state = 0;
            attrsEntity.skuId = skuids.get(i);
            list.add(attrsEntity);
        }
        return list;
    }

    /**
     * 获取指定属性列表中当前选中的值
     *
     * @param items 属性列表
     * @return 选中的属性值（无选中时返回空字符串）
     */
    private String getSelectedValue(List<OrderSelectAttrsEntity> items) {
        for (OrderSelectAttrsEntity item : items) {
            if (item.state == 1) {
                // "图片色"和"均码"默认返回标识值
                return FALG_COLOR_NO.equals(item.skuId) ? FALG_COLOR_NO
                        : FALG_SIZE_NO.equals(item.skuId) ? FALG_SIZE_NO : item.data;
            }
        }
        return "";
    }

    /**
     * 根据属性值查找对应的SKU ID
     * <p>
     * 处理"图片色"和"均码"的特殊情况
     *
     * @param items 属性列表
     * @param data  属性值
     * @return 对应的SKU ID
     */
    private String findSkuIdByValue(List<OrderSelectAttrsEntity> items, String data) {
        // get(0) requires a non-empty list, which initAttrViews ensures through the placeholder
        // entries. A flag resolves only when the first entry is the placeholder label. Other
        // values need an exact text match, and no match yields an empty string.
        if (FALG_COLOR_NO.equals(data) && COLOR_ATTR_DEF.equals(items.get(0).data)) {
            return items.get(0).skuId;
        }
        if (FALG_SIZE_NO.equals(data) && SIZE_ATTR_DEF.equals(items.get(0).data)) {
            return items.get(0).skuId;
        }
        for (OrderSelectAttrsEntity item : items) {
            if (item.data.equals(data)) {
                return item.skuId;
            }
        }
        return "";
    }

    /**
     * 判断颜色和尺码组合是否存在对应的SKU
     *
     * @param colorSkuId 颜色SKU ID
     * @param sizeSkuId  尺码SKU ID
     * @return 是否存在对应SKU
     */
    private boolean hasSku(String colorSkuId, String sizeSkuId) {
        // Keys are compared in both orders and wrapped in semicolons; for example, color id 101
        // with size id 202 matches ";101;202;" or ";202;101;". A null or empty skuList means no
        // SKU exists.
        String skuid = ";" + colorSkuId + ";" + sizeSkuId + ";";
        String skuid1 = ";" + sizeSkuId + ";" + colorSkuId + ";";
        if (skuEntity.skuList != null && skuEntity.skuList.size() > 0) {
            for (SkuEntity.Sku sku : skuEntity.skuList) {
                if (skuid.equals(sku.skuid) || skuid1.equals(sku.skuid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 选择属性并更新属性状态联动
     * <p>
     * 选中指定属性后，遍历另一组属性列表，
     * 将无法与当前选中属性组合的项标记为不可选(state=2)。
     *
     * @param items1       当前选择的属性列表
     * @param items2       另一组属性列表（联动更新状态）
     * @param position     选中的位置
     * @param attrTextView 显示选中属性文字的TextView
     */
    private void selectAttr(List<OrderSelectAttrsEntity> items1, List<OrderSelectAttrsEntity> items2,
                            int position, TextView attrTextView) {
        // 每次点击前清空所有item状态
        clearAttrStates();

        // 设置点击的item属性及状态
        for (int i = 0; i < items1.size(); i++) {
            // Entries other than the tapped one lose state 1 but keep 0 or 2. The tapped entry
            // becomes 1 even if it had been marked unavailable.
            OrderSelectAttrsEntity entity = items1.get(i);
            if (i != position) {
                if (entity.state == 1) {
                    entity.state = 0;
                }
            } else {
                entity.state = 1;
                attrTextView.setText("“" + entity.data + "”");
            }
        }
        // The tapped entry's skuId is combined with each entry of the other list to test whether
        // the pair exists.
        String skuid1 = items1.get(position).skuId;

        // 遍历另一组属性值联动更新状态
        for (OrderSelectAttrsEntity entity1 : items2) {
            // If the pair exists, the entry becomes selectable, or stays selected if it was
            // selected. If it does not exist, the entry becomes 2 even if it was selected. For
            // example, with color 101 tapped and only ";101;203;" in skuList, size 202 turns 2 and
            // size 203 stays selectable.
            String skuid = ";" + skuid1 + ";" + entity1.skuId + ";";
            String skuid2 = ";" + entity1.skuId + ";" + skuid1 + ";";
            boolean isHave = false;
            for (SkuEntity.Sku sku : skuEntity.skuList) {
                if (skuid.equals(sku.skuid) || skuid2.equals(sku.skuid)) {
                    isHave = true;
                    if (entity1.state != 1) {
                        entity1.state = 0;
                    }
                    break;
                }
            }
            if (!isHave) {
                entity1.state = 2;
            }
        }
        // The views are refreshed before reporting, so the new states are already drawn when
        // onSkuSelected runs.
        refreshAttrViews();

        // 只处理另一组中第一个选中项，找到对应SKU后回调一次
        for (OrderSelectAttrsEntity entity1 : items2) {
            if (entity1.state == 1) {
                String skuid = ";" + skuid1 + ";" + entity1.skuId + ";";
                String skuid2 = ";" + entity1.skuId + ";" + skuid1 + ";";
                for (SkuEntity.Sku sku : skuEntity.skuList) {
                    if (skuid.equals(sku.skuid) || skuid2.equals(sku.skuid)) {
                        // The values passed on come from getSelectedValue, so a placeholder side
                        // arrives as its flag, not as its label.
                        onSkuSelected(sku, getSelectedValue(colorAttrs), getSelectedValue(sizeAttrs));
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * 选择SKU（仅修改选择状态并更新显示，不关闭弹窗）
     * <p>
     * 颜色和尺码组合存在对应SKU时，依次选中对应的颜色和尺码。
     *
     * @param colorData 颜色数据
     * @param sizeData  尺码数据
     */
    protected void selectSku(String colorData, String sizeData) {
        // Both values are resolved to skuIds first. Nothing changes unless that color and size
        // pair appears in skuList.
        String colorSkudId = findSkuIdByValue(colorAttrs, colorData);
        String sizeSkuId = findSkuIdByValue(sizeAttrs, sizeData);
        if (!hasSku(colorSkudId, sizeSkuId)) {
            // SKU不存在
        } else {
            // 选中对应颜色状态
            int selectColorIndex = -1;
            for (int i = 0; i < colorAttrs.size(); i++) {
                if (colorSkudId.equals(colorAttrs.get(i).skuId)) {
                    selectColorIndex = i;
                    break;
                }
            }
            // An index of -1, meaning the skuId is not in the list, skips that attribute. When the
            // color is found, its picture is loaded before its selection is applied.
            if (selectColorIndex != -1) {
                loadColorImage(selectColorIndex);
                selectAttr(colorAttrs, sizeAttrs, selectColorIndex, colorView);
            }

            // 选中对应尺码状态
            int selectSizeIndex = -1;
            for (int i = 0; i < sizeAttrs.size(); i++) {
                if (sizeSkuId.equals(sizeAttrs.get(i).skuId)) {
                    selectSizeIndex = i;
                    break;
                }
            }
            // The size is applied after the color, using the same selectAttr path with the two
            // lists swapped.
            if (selectSizeIndex != -1) {
                selectAttr(sizeAttrs, colorAttrs, selectSizeIndex, sizeView);
            }
        }
    }

    /**
     * 清除所有属性状态
     * <p>
     * 由子类实现具体的状态清除逻辑
     */
    public abstract void clearAttrStates();

    /**
     * 刷新属性视图
     * <p>
     * 遍历属性容器中的所有 OrderSelectAttrsView，
     * 触发各自的状态更新
     */
    private void refreshAttrViews() {
        // Only attribute views are updated; the divider view between them is skipped.
        for (int i = 0; i < attrContainer.getChildCount(); i++) {
            View child = attrContainer.getChildAt(i);
            if (child instanceof OrderSelectAttrsView) {
                ((OrderSelectAttrsView) child).updateStates();
            }
        }
    }

    // ==================== SKU选择回调 ====================

    /**
     * 处理SKU选择事件
     * <p>
     * 由子类实现具体的回调逻辑
     *
     * @param sku       选中的SKU
     * @param colorData 选中的颜色数据
     * @param sizeData  选中的尺码数据
     */
    public abstract void onSkuSelected(SkuEntity.Sku sku, String colorData, String sizeData);

    // ==================== 视图初始化 ====================

    /**
     * 初始化属性视图 (颜色和尺码选择区域)
     * <p>
     * 动态创建颜色和尺码的属性选择视图，每个视图支持点击选择。
     * 颜色/尺码列表为空时，插入默认值("图片色"/"均码")。
     */
    protected void initAttrViews() {
        attrContainer = dialog.findViewById(R.id.ll_container);

        SkuEntity.Item item = skuEntity.item;
        List<String> colors = item.colors;
        List<String> sizes = item.sizes;

        // 只有一种属性时，给每个SKU的skuid补上缺失属性的标识
        if (colors == null || colors.size() <= 0) {
            if (sizes != null && sizes.size() > 0) {
                for (SkuEntity.Sku sku : skuEntity.skuList) {
                    sku.skuid = sku.skuid + FALG_COLOR_NO + ";";
                }
            }
        } else {
            if (sizes == null || sizes.size() == 0) {
                for (SkuEntity.Sku sku : skuEntity.skuList) {
                    sku.skuid = sku.skuid + FALG_SIZE_NO + ";";
                }
            }
        }

        // 显示颜色视图
        OrderSelectAttrsView colorView = new OrderSelectAttrsView(context);
        colorView.setTitle(COLOR_ATTR_KEY);
        if (colors == null || colors.size() <= 0) {
            colorAttrs = new ArrayList<>();
            OrderSelectAttrsEntity attrsEntity = new OrderSelectAttrsEntity();
            attrsEntity.data = COLOR_ATTR_DEF;
            attrsEntity.state = 0;
            attrsEntity.skuId = FALG_COLOR_NO;
            colorAttrs.add(attrsEntity);
        } else {
            // Color values and color_ids are paired by index, so their orders must correspond.
            colorAttrs = buildAttrList(colors, skuEntity.item.color_ids);
        }
        colorView.setAttrs(colorAttrs);
        colorView.setItemClickListener(new OrderSelectAttrsView.ItemClickListener() {
            @Override
            public void onClick(int position) {
                // Only color taps change the picture; size taps leave it as it is.
                loadColorImage(position);
                // The qualified name reaches the TextView field, because the local colorView here
                // is the attribute view.
                selectAttr(colorAttrs, sizeAttrs, position, SkuSelectorBase.this.colorView);
            }
        });
        attrContainer.addView(colorView);

        // 分割线
        View lineView = new View(context);
        // The divider is 1px high across the full width.
        lineView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        lineView.setBackgroundColor(Color.parseColor("#E5E5E5"));
        attrContainer.addView(lineView);

        // 显示尺码视图
        OrderSelectAttrsView sizeView = new OrderSelectAttrsView(context);
        sizeView.setTitle(SIZE_ATTR_KEY);
        if (sizes == null || sizes.size() <= 0) {
            sizeAttrs = new ArrayList<>();
            OrderSelectAttrsEntity attrsEntity = new OrderSelectAttrsEntity();
            attrsEntity.data = SIZE_ATTR_DEF;
            attrsEntity.state = 0;
            attrsEntity.skuId = FALG_SIZE_NO;
            sizeAttrs.add(attrsEntity);
        } else {
            // Size values and size_ids are paired by index in the same way as colors.
            sizeAttrs = buildAttrList(sizes, skuEntity.item.size_ids);
        }
        sizeView.setAttrs(sizeAttrs);
        sizeView.setItemClickListener(new OrderSelectAttrsView.ItemClickListener() {
            @Override
            public void onClick(int position) {
                selectAttr(sizeAttrs, colorAttrs, position, SkuSelectorBase.this.sizeView);
            }
        });
        attrContainer.addView(sizeView);
    }

    /**
     * 初始化公共视图元素
     * <p>
     * 初始化商品图片、货号、价格显示和关闭按钮。
     * 货号为空时显示"档口未提供"文字。
     */
    protected void initViews() {
        imageView = dialog.findViewById(R.id.iv_img);
        TextView item_num = dialog.findViewById(R.id.tv_num);
        priceView = dialog.findViewById(R.id.tv_price);
        ImageView close = dialog.findViewById(R.id.iv_close);
        colorView = dialog.findViewById(R.id.tv_sku_color);
        sizeView = dialog.findViewById(R.id.tv_sku_size);

        // The main image is shown as a thumbnail until a color is tapped.
        loadImage(skuEntity.item.indexImgUrl, true);
        String artNo = skuEntity.item.artNo;
        // An empty or null art number shows the fallback text instead.
        item_num.setText(!TextUtils.isEmpty(artNo) ? ("货号：" + artNo) : "货号：档口未提供");

        // A null discount_price makes parseFloat throw a NullPointerException, and a non-numeric
        // one throws a NumberFormatException.
        priceView.setText(NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(skuEntity.item.discount_price)));

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 获取当前选中的SKU ID
     *
     * @param items 属性列表
     * @return 选中的SKU ID
     */
    protected String getSelectedSkuId(List<OrderSelectAttrsEntity> items) {
        // Returns the raw skuId of the first selected entry, which for a placeholder is its flag,
        // or an empty string when nothing is selected.
        for (OrderSelectAttrsEntity item : items) {
            if (item.state == 1) {
                return item.skuId;
            }
        }
        return "";
    }
}
