/*
 * Lists SKUs with a color/size label and an editable price and stock, which are held as pending
 * values in _LockPrice and _LockStock rather than in price and stock. Text watchers copy each edit
 * into the SKU at the position tagged on the field during binding, and applyPriceToAll and
 * applyStockToAll overwrite the pending values of every SKU. validateLockedValues checks the
 * pending values, and commitLockedValues moves them into price and stock and flags the SKUs that
 * changed. All of these work on the skus list passed in, so the caller sees every edit directly.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.TbUploadEditInfoNewEntity;

import java.util.List;

import toast.ToastUtils;
import watcher.SimpleTextWatcher;

public class TbUploadSalesPropertyAdapter extends RecyclerView.Adapter<TbUploadSalesPropertyAdapter.ViewHolder> {

    private List<TbUploadEditInfoNewEntity.Sku> skus;
    private Context context;

    public TbUploadSalesPropertyAdapter(Context context, List<TbUploadEditInfoNewEntity.Sku> skus) {
        this.context = context;
        this.skus = skus;
    }

    @Override
    public int getItemCount() {
        return EmptyCheckUtils.isListNotEmpty(this.skus) ? this.skus.size() : 0;
    }

    public void applyPriceToAll(String price) {

        // Empty input, text that is not a number, and a value not above zero all show the same
        // price toast and leave every SKU unchanged.
        if (!TextUtils.isEmpty(price)) {

            double formatPrice;
            try {
                // The parsed value passes through formatTwoDecimalsFloat only for the positivity
                // check; each SKU stores the original price text.
                formatPrice = Double.valueOf(NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(price)));
            } catch (NumberFormatException e) {
                ToastUtils.show(R.string.str_please_input_price_by_compliance);
                return;
            }

            if (formatPrice <= 0) {
                ToastUtils.show(R.string.str_please_input_price_by_compliance);
                return;
            }

            if (EmptyCheckUtils.isListNotEmpty(skus)) {
                for (TbUploadEditInfoNewEntity.Sku sku : skus) {
                    sku._LockPrice = price;
                }
                notifyDataSetChanged();
            }
        } else {
            ToastUtils.show(R.string.str_please_input_price_by_compliance);
        }
    }


    public void applyStockToAll(String stock) {
        if (EmptyCheckUtils.isListNotEmpty(skus)) {
            boolean stockValid;
            try {
                // Stock must parse as an int and be zero or more, so a negative, empty or
                // non-numeric value shows the stock toast; with no SKUs nothing is checked and no
                // toast appears.
                stockValid = !TextUtils.isEmpty(stock) && Integer.valueOf(stock) >= 0;
            } catch (NumberFormatException e) {
                stockValid = false;
            }
            if (stockValid) {
                for (TbUploadEditInfoNewEntity.Sku sku : skus) {
                    sku._LockStock = stock;
                }

                notifyDataSetChanged();
            } else {
                ToastUtils.show(R.string.str_please_input_stock_by_compliance);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemView.setTag(position);

        TbUploadEditInfoNewEntity.Sku sku = skus.get(position);
        holder.tvColorSize.setText(sku.colorName + "；" + sku.sizeName);
        // The field tags are set before setText because the watchers fire during setText; with an
        // old tag still in place, a recycled holder would write this row's text into the SKU it
        // showed before.
        holder.etPrice.setTag(position);
        holder.etStock.setTag(position);
        holder.etPrice.setText(sku._LockPrice);
        holder.etStock.setText(sku._LockStock);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tb_upload_sales_property_item, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_color_size)
        TextView tvColorSize;
        @Bind(R.id.et_price)
        TextView etPrice;
        @Bind(R.id.et_stock)
        TextView etStock;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            etPrice.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable s) {
                    // limitTwoDecimalInput runs on the Editable before the text is read back, so
                    // the stored pending price is whatever that call leaves in the field.
                    NumberFormatUtils.limitTwoDecimalInput(s.toString(), s);
                    Object tag = etPrice.getTag();
                    // The tag stays null until the first onBindViewHolder, so text changes before
                    // binding are ignored.
                    if (tag == null) {
                        return;
                    }
                    int position = (int) tag;

                    // Positions outside the list are skipped, so a stale tag left after the list
                    // shrinks cannot index past its end.
                    if (EmptyCheckUtils.isListNotEmpty(skus) && position >= 0 && position < skus.size()) {
                        TbUploadEditInfoNewEntity.Sku priceSku = skus.get(position);

                        if (!priceSku._LockPrice.equals(s.toString())) {
                            priceSku._LockPrice = s.toString();
                        }

                    }
                }
            });

            etStock.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable s) {
                    Object tag = etStock.getTag();
                    if (tag == null) {
                        return;
                    }
                    int position = (int) tag;
                    if (EmptyCheckUtils.isListNotEmpty(skus) && position >= 0 && position < skus.size()) {
                        TbUploadEditInfoNewEntity.Sku stockSku = skus.get(position);

                        if (!stockSku._LockStock.equals(s.toString())) {
                            stockSku._LockStock = s.toString();
                        }

                    }
                }
            });
        }
    }

    /**
     * 提交需要锁定的库存和价格
     */
    public void commitLockedValues() {
        if (EmptyCheckUtils.isListNotEmpty(skus)) {
            for (TbUploadEditInfoNewEntity.Sku sku : skus) {

                // Only SKUs whose pending stock or price differs from the current value get
                // _lockSalesDataEdit set to true. The flag is never reset here, so calling this
                // twice keeps flags from the earlier call.
                if (!sku.stock.equals(sku._LockStock) || !sku.price.equals(sku._LockPrice)) {
                    sku._lockSalesDataEdit = true;
                    sku.stock = sku._LockStock;
                    sku.price = sku._LockPrice;
                }
            }
        }
    }

    /**
     * 校验锁定的库存和价格数据是否填入
     */
    public boolean validateLockedValues() {
        // Returns false at the first SKU with an empty or non-positive price or an empty or
        // negative stock, showing the matching toast. Price is checked before stock on each SKU,
        // and with no SKUs the method returns true.
        if (EmptyCheckUtils.isListNotEmpty(skus)) {
            for (TbUploadEditInfoNewEntity.Sku sku : skus) {
                if (TextUtils.isEmpty(sku._LockPrice)) {
                    ToastUtils.show(R.string.str_please_input_price_by_compliance);
                    return false;
                } else {
                    if (Double.valueOf(sku._LockPrice) <= 0) {
                        ToastUtils.show(R.string.str_please_input_price_by_compliance);
                        return false;
                    }
                }


                {//库存数据
                    if (TextUtils.isEmpty(sku._LockStock)) {
                        ToastUtils.show(R.string.str_please_input_stock_by_compliance);
                        return false;
                    } else {
                        if (Integer.valueOf(sku._LockStock) < 0) {
                            ToastUtils.show(R.string.str_please_input_stock_by_compliance);
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }
}
