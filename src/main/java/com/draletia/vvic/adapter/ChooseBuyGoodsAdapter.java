/*
 * Renders one row per SKU group in a purchase-quantity chooser, showing price (or a login prompt
 * when prices are hidden), size, tips, stock and an editable count with plus and minus buttons.
 * The count lives in each group's num field. Typed text, the plus button and the minus button all
 * write it through clampCount, which caps it at stock when a positive limit was passed in,
 * otherwise at 999, and floors it at 0. After a change the row recomputes button states via
 * updateButtons and calls notifyCountChanged, which hands the selected color view to the listener.
 * The owning dialog is only asked to hide the keyboard after a button tap.
 */
package com.draletia.vvic.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.dialog.ChooseBuyGoodsDialog;
import com.draletia.vvic.entity.SkuEntityV2;
import com.draletia.vvic.ui.view.ChooseGoodsColorView;

import toast.ToastUtils;
import watcher.SimpleTextWatcher;

public class ChooseBuyGoodsAdapter extends BaseQuickAdapter<SkuEntityV2.Group, BaseViewHolder> {

    /**
     * Status codes compared against a group's skuStatus. Sold out and locked share the value 0, so
     * status alone cannot tell them apart.
     */
    public static final int STATUS_UNKNOWN = 1;
    public static final int STATUS_ON_SHELF = 2;
    public static final int STATUS_OFF_SHELF = 5;
    public static final int STATUS_SOLD_OUT = 0;
    public static final int STATUS_LOCKED = 0;

    /**
     * 如果为0那么将按照默认的处理方式处理：限制购买数量为999
     * <p>
     * 否则以库存作为最大限制
     */
    private int limit = 0;

    /**
     * Set from outside through setSelectedColorView and passed unchanged to the count listener on
     * every change. It stays null until set.
     */
    private ChooseGoodsColorView selectedColorView;

    private ChooseBuyGoodsDialog dialog;

    /**
     * A limit above 0 makes each group's stock the cap on its count. A limit of 0 or less caps
     * counts at 999 and hides the stock and sold-out labels.
     */
    public ChooseBuyGoodsAdapter(int limit, ChooseBuyGoodsDialog dialog) {
        super(R.layout.choose_buy_goods_item);

        this.limit = limit;
        this.dialog = dialog;
    }

    /**
     * 商品是否可以选择，无法选择的商品只能看看，不可以触发选择或加减操作
     */
    private boolean isSelectable(SkuEntityV2.Group group) {
        // Selectable only when the status is none of 1, 2 and 5, the values of STATUS_UNKNOWN,
        // STATUS_ON_SHELF and STATUS_OFF_SHELF. Any other value, including 0, counts as
        // selectable.
        int skuStatus = group.skuStatus;
        return skuStatus != 1 && skuStatus != 2 && skuStatus != 5;
    }

    /**
     * Covers the size label, stock label and count field only; the plus and minus buttons are set
     * by updateButtons.
     */
    private void setViewsEnabled(BaseViewHolder helper, boolean isSelectable) {
        helper.getView(R.id.tv_size).setEnabled(isSelectable);
        helper.getView(R.id.tv_stock).setEnabled(isSelectable);
        helper.getView(R.id.et_edit_count).setEnabled(isSelectable);
    }

    /**
     * 订正SKU的采购数量
     * 1、当前SKU有采购限制，那么采购数量不可能高于限制数量
     * 2、当前SKU没有采购限制，那么采购数量不可能超过999
     * 3、值只能为非负数，即：大于等于0
     *
     * @param group    SKU组
     * @param num      采购的数量
     * @param isLimit  当前SKU是否有采购限制
     * @param maxCount SKU的最大采购限制数量
     */
    private void clampCount(SkuEntityV2.Group group, int num, boolean isLimit, int maxCount) {
        // Example: with a limit, num 12 and maxCount 8 gives 8. Without a limit, 1200 gives 999. A
        // negative result, including one from a negative stock, is then floored to 0.
        if (isLimit) {
            group.num = num > maxCount ? maxCount : num;
        } else {
            group.num = num > 999 ? 999 : num;
        }
        // 最小值
        group.num = group.num < 0 ? 0 : group.num;
    }

    /**
     * True only in limited mode with stock at 0 or below; in unlimited mode stock is ignored.
     */
    private boolean isStockEmpty(SkuEntityV2.Group group) {
        return limit > 0 && group.stock <= 0;
    }

    /**
     * Each range only touches the buttons it names, and the enabled flag applies only to the
     * middle range. Example with maxCount 10: at count 0 only the minus button is disabled, and
     * the plus button keeps whatever state the recycled view already had. At count 5 with a
     * non-selectable group, both buttons are disabled. With maxCount 0 and count 0, both are
     * disabled.
     */
    public void updateButtons(View addIv, View subIv, int purchaseCount, boolean isLimit, int maxCount, boolean enabled) {
        // 购买数量 <= 0时，减号失能
        if (isLimit) {
            if (purchaseCount <= 0) {
                subIv.setEnabled(false);
            }
            // 购买数量 >= 限制数量时，加号失能
            if (purchaseCount >= maxCount) {
                addIv.setEnabled(false);
            }
            // 购买数量 > 0 && 购买数量 < 限制数量时，加号减号使能
            if (purchaseCount < maxCount && purchaseCount > 0) {
                addIv.setEnabled(enabled);
                subIv.setEnabled(enabled);
            }
        } else {
            // 购买数量 <= 0时，减号失能
            if (purchaseCount <= 0) {
                subIv.setEnabled(false);
            }
            // 购买数量 >= 999时，加号失能
            if (purchaseCount >= 999) {
                addIv.setEnabled(false);
            }
            // 购买数量 > 0 && 购买数量 < 999时，加号减号使能
            if (purchaseCount < 999 && purchaseCount > 0) {
                addIv.setEnabled(enabled);
                subIv.setEnabled(enabled);
            }
            if (purchaseCount > 999) {
                ToastUtils.show("超出最大数量");
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuEntityV2.Group item) {
        // Float.parseFloat throws for a null or non-numeric price, so every group needs a
        // parseable price string.
        String format = String.format(getContext().getString(R.string.str_price_rmb_unit)
                , NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(item.price)));
        if (PriceDisplayHelper.isPriceShown()) {
            helper.setText(R.id.tv_price, format);
            helper.setTextColor(R.id.tv_price, getContext().getResources().getColor
                    (R.color.color_button_border));
        } else {
            helper.setText(R.id.tv_price, getContext().getString(R.string.lib_ui_vvic_check_price_by_login));
            helper.setTextColor(R.id.tv_price, getContext().getResources().getColor
                    (R.color.login_sms_code_btn_enable));
        }
        helper.setText(R.id.tv_size, item.size);
        helper.setText(R.id.tv_tips, item.skuTips);
        helper.setVisible(R.id.tv_tips, !TextUtils.isEmpty(item.skuTips));

        LinearLayout flCalculate = helper.getView(R.id.fl_calculate);
        ImageView subIv = helper.getView(R.id.iv_sub);
        ImageView addIv = helper.getView(R.id.iv_add);
        EditText etGoodsCount = helper.getView(R.id.et_edit_count);
        TextView tvStock = helper.getView(R.id.tv_stock);
        TextView tvSaleOut = helper.getView(R.id.tv_sale_out);
        // Both flags are captured per bind and used by the listeners below. inStock only chooses
        // between the stock label and the sold-out label.
        boolean isLimit = limit > 0;
        boolean inStock = item.stock > 0;
        etGoodsCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Clearing the field writes "0" back, which re-enters this watcher with "0" and
                // runs the rest of the logic.
                if (TextUtils.isEmpty(s)) {
                    etGoodsCount.setText("0");
                    return;
                }
                // Integer.parseInt throws NumberFormatException for text that is not an int, such
                // as a value past Integer.MAX_VALUE.
                int count = Integer.parseInt(s.toString());
                if (isLimit) {
                    // 限制采购数量（采购数量必须<="库存数量"）
                    if (count > item.stock) {
                        // Example: with stock 8, typing 12 sets num to 8 and rewrites the field to
                        // "8". That re-enters the watcher, where count 8 equals num, so the nested
                        // pass stops without notifying.
                        clampCount(item, count, isLimit, item.stock);
                        count = item.stock;
                        etGoodsCount.setText(String.valueOf(count));
                        // 保持光标在最后
                        etGoodsCount.setSelection(String.valueOf(item.stock).length());
                        notifyCountChanged();
                    }
                } else {
                    // 没有限制采购数量（采购数量必须<=999）
                    if (count > 999) {
                        // With isLimit false, clampCount ignores the stock argument, so num
                        // becomes 999.
                        clampCount(item, count, isLimit, item.stock);
                        etGoodsCount.setText(String.valueOf(999));
                        // 保持光标在最后
                        etGoodsCount.setSelection(String.valueOf(999).length());
                        notifyCountChanged();
                        // 赋值变量，再次计算逻辑
                        count = 999;
                    }
                }

                // 采购数量不得为负数
                if (count < 0) {
                    // A negative count can only come from text holding a minus sign. It is reset
                    // to 0 and written back.
                    clampCount(item, count, isLimit, item.stock);
                    count = 0;
                    etGoodsCount.setText(String.valueOf(count));
                    // 保持光标在最后
                    etGoodsCount.setSelection(String.valueOf(count).length());
                    notifyCountChanged();
                } else {
                    // 特殊照顾去点无效的"零"
                    if (count == 0 && !s.toString().equals("0")) {
                        // Text such as "00" parses to 0 but differs from "0", so it is rewritten.
                        // The rewrite triggers one more pass that finds the text equal to "0".
                        etGoodsCount.setText("0");
                    }
                }
                updateButtons(addIv, subIv, count, isLimit, item.stock, isSelectable(item));
                // The watcher writes and notifies only when the value differs from num. The
                // setText of the stored num right after the watcher is attached therefore reports
                // nothing when num is already within its cap.
                if (count != item.num) {
                    // 观察者监听
                    clampCount(item, count, isLimit, item.stock);
                    notifyCountChanged();
                }
            }
        });

        // 采购数量
        etGoodsCount.setText(String.valueOf(item.num));

        subIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // num is decremented before clamping, so tapping at 0 gives -1, which clampCount
                // floors back to 0. The setText that follows re-enters the watcher with a count
                // equal to num, so only the explicit notify below fires.
                int currentCount = --item.num;
                clampCount(item, currentCount, isLimit, item.stock);
                etGoodsCount.setText(String.valueOf(item.num));
                // Moving focus to the calculate container takes focus off the count field before
                // the keyboard is hidden.
                flCalculate.requestFocus();
                // 加减按钮，点击后更新按钮状态
                updateButtons(addIv, subIv, item.num, isLimit, item.stock, isSelectable(item));
                // 观察者监听
                notifyCountChanged();
                dialog.hideKeyboard();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Example: in limited mode with stock 8 and num 8, a tap makes 9, which clamps
                // back to 8.
                int currentCount = ++item.num;
                clampCount(item, currentCount, isLimit, item.stock);
                etGoodsCount.setText(String.valueOf(item.num));
                flCalculate.requestFocus();
                // 加减按钮，点击后更新按钮状态
                updateButtons(addIv, subIv, item.num, isLimit, item.stock, isSelectable(item));
                // 观察者监听
                notifyCountChanged();
                dialog.hideKeyboard();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Limit mode is adapter-wide, so every row takes the same branch here.
        if (isLimit) {
            if (inStock) {
                tvStock.setText(String.format("（库存%s件）", item.stock));
                tvSaleOut.setVisibility(View.GONE);
            } else {
                tvStock.setText("");
                tvSaleOut.setVisibility(View.VISIBLE);
            }
        } else {
            tvStock.setVisibility(View.GONE);
            tvSaleOut.setVisibility(View.GONE);
        }

        // 加减按钮，点击后更新按钮状态
        updateButtons(addIv, subIv, item.num, isLimit, item.stock, isSelectable(item));

        // Fields are disabled when the status is not selectable or, in limited mode, stock is 0 or
        // less. In that stock case the buttons are also disabled, because updateButtons sees count
        // 0 with cap 0.
        setViewsEnabled(helper, isSelectable(item) && !isStockEmpty(item));
    }

    /**
     * @return 当前已经被选中的款
     */
    public ChooseGoodsColorView getSelectedColorView() {
        return selectedColorView;
    }

    /**
     * Called after every count change. The listener gets the selected color view, not the group
     * that changed.
     */
    public void notifyCountChanged() {
        if (countChangeListener != null) {
            countChangeListener.onCountChanged(selectedColorView);
        }
    }

    /**
     * 选中一款
     */
    public void setSelectedColorView(ChooseGoodsColorView selectedColorView) {
        this.selectedColorView = selectedColorView;
    }

    private OnSkuCountChangeListener countChangeListener;

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnSukCountChangeListener(OnSkuCountChangeListener listener) {
        countChangeListener = listener;

    }

    public interface OnSkuCountChangeListener {
        void onCountChanged(ChooseGoodsColorView colorView);
    }
}
