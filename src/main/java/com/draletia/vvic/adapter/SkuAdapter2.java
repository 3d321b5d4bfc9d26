/*
 * Shows one row per SKU group with size, price, stock and a quantity editor, and writes quantity
 * edits straight back into each group's num. Edits from SkuNumEditLayout go through the holder's
 * listener. It finds the row from the position tag set at bind time, caps the input with
 * getMaxNum, rebinds the row and notifies countChangeListener. Clicks on the plus and minus images
 * are not applied here; they only reach itemClickListener with the tagged position. stockMode > 0
 * turns on stock display and limits adding to the stock; otherwise a size remark line can appear.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SkuEntityV2;
import com.draletia.vvic.ui.widget.skunumedit.SkuNumEditLayout;

import decoration.ItemClickListener;

import java.util.List;

public class SkuAdapter2 extends RecyclerView.Adapter<SkuAdapter2.SkuViewHolder> implements View.OnClickListener {

    /**
     * Pass to setLayoutType to inflate the size-item layout; any other value inflates the
     * batch-attrs layout.
     */
    public static final int VIEW_TYPE_SIZE = 1;

    /**
     * skuStatus values that disable a whole row: the editor, both buttons, and the normal text
     * colors in updateSkuColors.
     */
    private static final int STATUS_OFFLINE = 1,STATUS_SOLD_OUT = 2,STATUS_RESTRICTED = 5;

    private Context context;

    private List<SkuEntityV2.Group> groups;
    private boolean hidePrice, hideCalculate;
    /**
     * A positive value turns on stock mode. The row shows stock text or a sold-out label, plus is
     * enabled only below group.stock, and getMaxNum returns min(stock, maxNum).
     */
    private int stockMode;
    /**
     * Upper bound returned by getMaxNum; in stock mode the smaller of this and the group's stock
     * is used.
     */
    private int maxNum;
    /**
     * Read only in onCreateViewHolder, so a change affects only holders created afterwards.
     */
    private int layoutType;
    private CountChangeListener countChangeListener;
    private ItemClickListener itemClickListener;

    public SkuAdapter2(Context context, List<SkuEntityV2.Group> groups, int stockMode,int maxNum, boolean hidePrice, boolean hideCalculate) {
        this.context = context;
        this.groups = groups;
        this.stockMode = stockMode;
        this.maxNum = maxNum;
        this.hidePrice = hidePrice;
        this.hideCalculate = hideCalculate;
    }

    @Override
    public int getItemCount() {
        // groups must be non-null here.
        return groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SkuViewHolder holder, int position) {
        SkuEntityV2.Group group = groups.get(position);
        holder.sizeText.setText(group.size);

        if (hidePrice) {
            holder.priceText.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(group.price)) {
                // The currency symbol is prepended to the price, so symbol "¥" and price "12.5"
                // give "¥12.5".
                holder.priceText.setText(String.format(group.currencySymbol + "%s", group.price));
            } else {
                holder.priceText.setText("");
            }
            holder.priceText.setVisibility(View.VISIBLE);
        }

        //自定义数字键盘框
        holder.countEdit.setTag(position);
        // The tag is the position the quantity listener uses to find the group.
        holder.countEdit.setNumText(String.valueOf(group.num), true);
        holder.countEdit.setEnabled(group.skuStatus != STATUS_OFFLINE && group.skuStatus != STATUS_SOLD_OUT && group.skuStatus != STATUS_RESTRICTED);

        // Minus needs num > 0 and an allowed status, so num 0 disables it.
        holder.subButton.setEnabled(group.num > 0
                && group.skuStatus != STATUS_OFFLINE
                && group.skuStatus != STATUS_SOLD_OUT
                && group.skuStatus != STATUS_RESTRICTED);

        if (stockMode > 0) {
            // With stock 0, the stock text is emptied and the sold-out label is shown. The plus
            // button's num < stock check is then false for any num of 0 or more.
            if (group.stock > 0) {
                holder.stockText.setText(String.format("（库存%s件）", group.stock));
                holder.saleOutText.setVisibility(View.GONE);
            } else {
                holder.stockText.setText("");
                holder.saleOutText.setVisibility(View.VISIBLE);
            }
            holder.sizeRemarkText.setVisibility(View.GONE);
            // With stock 5 and num 5, plus is disabled. With num 4 and an allowed status it stays
            // enabled.
            holder.addButton.setEnabled(group.num < group.stock
                    && group.skuStatus != STATUS_OFFLINE
                    && group.skuStatus != STATUS_SOLD_OUT
                    && group.skuStatus != STATUS_RESTRICTED);
        } else {
            holder.stockText.setVisibility(View.GONE);
            holder.saleOutText.setVisibility(View.GONE);
            // Without stock mode, plus depends only on status; the numeric cap comes from
            // getMaxNum.
            holder.addButton.setEnabled(group.skuStatus != STATUS_OFFLINE && group.skuStatus != STATUS_SOLD_OUT && group.skuStatus != STATUS_RESTRICTED);

            if (!TextUtils.isEmpty(group.sizeRemark)) {
                holder.sizeRemarkText.setVisibility(View.VISIBLE);
                String rebateStr = String.format(context.getString(R.string.str_format_rebate_data), group.sizeRemark);
                holder.sizeRemarkText.setText(rebateStr);
            } else {
                holder.sizeRemarkText.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(group.skuTips)) {
            holder.tipsText.setVisibility(View.VISIBLE);
            holder.tipsText.setText(group.skuTips);
        } else {
            holder.tipsText.setVisibility(View.GONE);
        }

        updateSkuColors(holder, group);

        //价格
        if (!PriceDisplayHelper.isPriceShown()) {
            // Runs after updateSkuColors, so this color and the login prompt replace whatever
            // price text and color were set above.
            holder.priceText.setTextColor(context.getResources().getColor(R.color.login_sms_code_btn_enable));
            holder.priceText.setText(R.string.str_g_login_check_price);
        }

        //计算器
        if (hideCalculate) {
            holder.calculateLayout.setVisibility(View.GONE);
        } else {
            holder.calculateLayout.setVisibility(View.VISIBLE);
        }

        // onClick reads these tags to report the row position.
        holder.subButton.setTag(position);
        holder.addButton.setTag(position);
    }


    private void updateSkuColors(SkuViewHolder holder, SkuEntityV2.Group group) {

        if (group.skuStatus == STATUS_OFFLINE || group.skuStatus == STATUS_SOLD_OUT || group.skuStatus == STATUS_RESTRICTED) {
            holder.countEdit.setTextColor(context.getResources().getColor(R.color.shop_cart_unable_text));
            holder.sizeText.setTextColor(context.getResources().getColor(R.color.shop_cart_unable_text));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.shop_cart_unable_text));
            holder.tipsText.setTextColor(context.getResources().getColor(R.color.shop_cart_unable_text));
        } else {
            holder.countEdit.setTextColor(context.getResources().getColor(R.color.color_icon_or_assist_info));
            holder.sizeText.setTextColor(context.getResources().getColor(R.color.color_icon_or_assist_info));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.color_icon_or_assist_info));
            holder.tipsText.setTextColor(context.getResources().getColor(R.color.color_icon_or_assist_info));
        }
    }

    @NonNull
    @Override
    public SkuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (layoutType == VIEW_TYPE_SIZE) {
            view = LayoutInflater.from(context).inflate(R.layout.detail_select_sku_size_item_layout, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.detail_batch_select_attrs_item_layout, parent, false);
        }
        return new SkuViewHolder(view);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The view tag holds the row position as an Integer; it is turned back into an int
            // through toString and parseInt.
            itemClickListener.onItemClick(v, Integer.parseInt(v.getTag().toString()));
        }
        // The click is reported to SensorsDataAutoTrackHelper after the listener has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCountChangeListener(CountChangeListener countChangeListener) {
        this.countChangeListener = countChangeListener;
    }

    class SkuViewHolder extends RecyclerView.ViewHolder {

        private TextView sizeText, stockText, saleOutText, priceText, tipsText, sizeRemarkText;
        private SkuNumEditLayout countEdit;
        private ImageView subButton, addButton;
        private View calculateLayout;

        public SkuViewHolder(View itemView) {
            super(itemView);
            sizeText = itemView.findViewById(R.id.tv_size);
            stockText = itemView.findViewById(R.id.tv_stock);
            saleOutText = itemView.findViewById(R.id.tv_sale_out);
            priceText = itemView.findViewById(R.id.tv_price);
            countEdit = itemView.findViewById(R.id.tv_edit_count);
            subButton = itemView.findViewById(R.id.iv_sub);
            addButton = itemView.findViewById(R.id.iv_add);
            tipsText = itemView.findViewById(R.id.tv_tips);
            sizeRemarkText = itemView.findViewById(R.id.tv_size_remark);
            calculateLayout = itemView.findViewById(R.id.fl_calculate);
            // Both buttons share the adapter as their click listener, so onClick tells rows apart
            // only by the tag.
            subButton.setOnClickListener(SkuAdapter2.this);
            addButton.setOnClickListener(SkuAdapter2.this);

            countEdit.setSkuNumChangeListener(new SkuNumEditLayout.SkuNumChangeListener() {
                @Override
                public void onNumChanged(int num) {
                    // Reads the position tag set at bind time. Before the first bind there is no
                    // tag, and the change is ignored.
                    Object tag = countEdit.getTag();
                    if (tag == null) return;
                    int position = (int) tag;
                    int oldValue = groups.get(position).num;
                    groups.get(position).num = num;
                    // num is stored before the comparison, and a repeated identical value returns
                    // here with no rebind and no callback.
                    if (oldValue == num) return;
                    // The rebind refreshes the minus and plus enabled state for the new num.
                    notifyItemChanged(position);
                    if (countChangeListener != null)
                        countChangeListener.onCountChanged(num, position);
                }

                @Override
                public int getMaxNum() {
                    // Returns 0 when there is no tag. With stockMode 1, stock 3 and maxNum 10 the
                    // result is 3; with stockMode 0 it is 10.
                    Object tag = countEdit.getTag();
                    if (tag == null) return 0;
                    int maxNum = 0;
                    int position = (int) tag;
                    if (stockMode > 0)
                        maxNum = Math.min(groups.get(position).stock, SkuAdapter2.this.maxNum);
                    else
                        maxNum = SkuAdapter2.this.maxNum;
                    return maxNum;
                }
            });

        }
    }

    /**
     * Called with the new quantity and row position after an editor change that differs from the
     * stored num.
     */
    public interface CountChangeListener {
        void onCountChanged(int num, int position);
    }

    /**
     * Replaces the list without notifying, so the new data appears only after the caller calls a
     * notify method.
     */
    public void setData(List<SkuEntityV2.Group> groups) {
        this.groups = groups;
    }
}
