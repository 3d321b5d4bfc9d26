/*
 * Lists a product's SKUs with size, price and an editable count that the add and subtract images
 * can step. Each holder owns one CountTextWatcher whose position is updated on every bind. The add
 * and subtract handlers only change the count and rewrite the text, and the watcher then parses
 * that text, stores it in the entity, recomputes which images are enabled and notifies the
 * listener. Mode 2 works with counts of zero or below and other modes with counts of zero or
 * above, and the enabled state of the two images follows those ranges.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SAASSelectProductSkuEntity;

import java.util.List;

public class SAASSelectProductSkuAdapter extends RecyclerView.Adapter<SAASSelectProductSkuAdapter.Holder> {
    private Context context;
    /**
     * 2 selects the negative-count rules in the watcher, the button rules and the input length
     * limit; any other value uses the non-negative rules.
     */
    private int mode;

    private List<SAASSelectProductSkuEntity> items;
    private OnSkuChangeListener itemChangeListener;

    public SAASSelectProductSkuAdapter(Context context, List<SAASSelectProductSkuEntity> items,
                                       int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, as size is called on it directly.
        return items.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Set first so that the setText below, which runs the watcher, writes into the entity at
        // this position rather than the one the holder showed before; each bind therefore also
        // calls the change listener.
        holder.countWatcher.setPosition(position);

        SAASSelectProductSkuEntity item = items.get(position);
        holder.mSizeTv.setText(item.size);
        if (!TextUtils.isEmpty(item.customerLevelPrice)) {
            // The price string must parse as a number; the parsed value goes through
            // formatTwoDecimals and is shown after a ¥ sign.
            double price = Double.parseDouble(item.customerLevelPrice);
            holder.mPriceTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimals(price)));
        } else {
            holder.mPriceTv.setText("");
        }
        // These flags were stored by refreshButtons, so a reused holder gets the right enabled
        // state for this entity.
        holder.mSubIv.setEnabled(item.subEnable);
        holder.mAddIv.setEnabled(item.addEnable);
        holder.mCountEt.setText(String.valueOf(item.count));

        holder.mSubIv.setTag(position);
        holder.mAddIv.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.saas_select_product_sku_item, null);
        return new Holder(view);
    }

    public void setItemChangeListener(OnSkuChangeListener listener) {
        this.itemChangeListener = listener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_size)
        TextView mSizeTv;
        @Bind(R.id.tv_price)
        TextView mPriceTv;
        @Bind(R.id.iv_sub)
        ImageView mSubIv;
        @Bind(R.id.iv_add)
        ImageView mAddIv;
        @Bind(R.id.et_count)
        EditText mCountEt;

        CountTextWatcher countWatcher;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            mAddIv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    SAASSelectProductSkuEntity item = items.get(position);
                    // The count is changed directly; the new text fires the watcher, which stores
                    // the parsed value, updates both images and notifies the listener.
                    item.count += 1;

                    String count = String.valueOf(item.count);
                    mCountEt.setText(count);
                    // Moves the cursor after the last character so further typing appends.
                    mCountEt.setSelection(count.length());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            mSubIv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    SAASSelectProductSkuEntity item = items.get(position);
                    // No bound is checked here; the range comes from refreshButtons disabling this
                    // image at its edge.
                    item.count -= 1;

                    String count = String.valueOf(item.count);
                    mCountEt.setText(count);
                    mCountEt.setSelection(count.length());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // 设置输入
            countWatcher = new CountTextWatcher(mSubIv, mAddIv, mCountEt);
            mCountEt.addTextChangedListener(countWatcher);
            // 设置输入限制
            if (mode == 2) {
                mCountEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            } else {
                mCountEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
        }
    }

    public interface OnSkuChangeListener {
        /**
         * Called after every count the watcher stores, with no arguments; the caller reads the
         * counts from the list itself.
         */
        void onClick();
    }

    /**
     * edit text watcher
     */

    private class CountTextWatcher implements TextWatcher {
        private int position;
        private ImageView subIv, addIv;
        private EditText countEt;

        public CountTextWatcher(ImageView subIv, ImageView addIv, EditText countEt) {
            this.subIv = subIv;
            this.addIv = addIv;
            this.countEt = countEt;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text stores a count of 0.
            int num = 0;
            String str = s.toString();
            if (!TextUtils.isEmpty(str)) {
                if (mode == 2) {
                    // A lone minus sign, typed on the way to a negative number, counts as 0 for
                    // now.
                    if (str.equals("-")) {
                        num = 0;
                    } else {
                        // A minus sign not at the start, as in 12-3, drops everything before it,
                        // leaving -3; the setText reruns this watcher on the new text, and the
                        // early return keeps this pass from storing anything.
                        int start = str.indexOf("-");
                        if (start > 0) {
                            str = str.substring(start);
                            countEt.setText(str);
                            countEt.setSelection(str.length());
                            return;
                        }

                        // A positive number such as 5 is rewritten as -5 and the rerun stores it;
                        // 0 and negative values fall through and are stored as parsed.
                        num = Integer.parseInt(str);
                        if (num > 0) {
                            num = 0 - num;
                            str = String.valueOf(num);
                            countEt.setText(str);
                            countEt.setSelection(str.length());
                            return;
                        }
                    }
                } else {
                    // Outside mode 2 the text is parsed as typed, limited only by the
                    // four-character filter.
                    num = Integer.parseInt(str);
                }
            }

            // position is the one set by the latest onBindViewHolder for this holder.
            SAASSelectProductSkuEntity entity = items.get(position);
            entity.count = num;
            refreshButtons(entity, subIv, addIv);

            // Notifies the listener after the count and the button flags are updated.
            if (itemChangeListener != null) {
                itemChangeListener.onClick();
            }
        }
    }

    /**
     * In mode 2 subtract stays enabled above -9999 and add while the count is below 0, so a count
     * of 0 leaves only subtract active. Otherwise subtract needs a count above 0 and add a count
     * below 9999, e.g. 9999 leaves only subtract. The flags are stored on the entity so
     * onBindViewHolder can restore them.
     */
    private void refreshButtons(SAASSelectProductSkuEntity entity, ImageView subIv, ImageView addIv) {
        if (mode == 2) {
            entity.subEnable = entity.count > -9999;
            entity.addEnable = entity.count < 0;
        } else {
            entity.subEnable = entity.count > 0;
            entity.addEnable = entity.count < 9999;
        }

        subIv.setEnabled(entity.subEnable);
        addIv.setEnabled(entity.addEnable);
    }
}
