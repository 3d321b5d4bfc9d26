/*
 * Binds one size (SKU) row of a product selection list: size, member price, a quantity field with
 * minus and plus buttons, and a status tip. The quantity lives in item.count. The buttons change
 * it and write it to the field, and a TextWatcher on the field parses it back, updates the
 * buttons' enabled state and calls the optional ChangeListener. Because rows are recycled, each
 * bind removes the watcher left by the previous item and restores the field's enabled state and
 * colour before applying this item's status.
 */
package com.draletia.vvic.adapter;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SAASSelectProductSkuEntity;
import watcher.SimpleTextWatcher;

public class SkuAdapter extends BaseQuickAdapter<SAASSelectProductSkuEntity, BaseViewHolder> {

    public SkuAdapter() {
        super(R.layout.saas_select_product_sku_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SAASSelectProductSkuEntity item) {
        TextView tv_size = helper.getView(R.id.tv_size);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_state_text=helper.getView(R.id.tv_state_text);
        ImageView iv_sub = helper.getView(R.id.iv_sub);
        ImageView iv_add = helper.getView(R.id.iv_add);
        EditText et_count = helper.getView(R.id.et_count);

        if (!TextUtils.isEmpty(item.customerLevelPrice)) {
            // customerLevelPrice must parse as a double; an empty or null price shows no text.
            tv_price.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.customerLevelPrice))));
        } else {
            tv_price.setText("");
        }
        tv_size.setText(item.size);

        // The previous watcher is kept as a tag on the field. Without removing it, edits on a
        // recycled row would also write into the earlier item's count.
        Object oldWatcher = et_count.getTag(R.id.et_count);
        if (oldWatcher instanceof TextWatcher) {
            et_count.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new SimpleTextWatcher(){
            @Override
            public void onAfterTextChanged(Editable editable) {
                String countStr = editable.toString();
                // An empty field leaves count unchanged, so clearing the text keeps the last
                // number.
                if(!TextUtils.isEmpty(countStr)){
                    item.count = Integer.parseInt(countStr);
                }

                // Keeps count within 0..9999 by disabling minus at 0 and plus at 9999.
                iv_sub.setEnabled(item.count>0);
                iv_add.setEnabled(item.count<9999);
                if(getListener(SkuAdapter.this)!=null){
                    getListener(SkuAdapter.this).onClick();
                }
            }
        };
        et_count.addTextChangedListener(watcher);
        et_count.setTag(R.id.et_count, watcher);

        iv_sub.setEnabled(item.subEnable);
        iv_add.setEnabled(item.addEnable);

        et_count.setText(String.valueOf(item.count));
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // No bound is checked here; the range is kept only through the enabled state of
                // the two buttons. Afterwards the cursor moves to the end of the new number.
                item.count++;
                String s = String.valueOf(item.count);
                et_count.setText(s);
                et_count.setSelection(s.length());

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        iv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                item.count--;
                String s = String.valueOf(item.count);
                et_count.setText(s);
                et_count.setSelection(s.length());

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Caches the field's original colours on the first bind, under a second tag key, so a row
        // disabled by its status can be restored when it is recycled.
        if (et_count.getTag(R.id.tv_state_text) == null) {
            et_count.setTag(R.id.tv_state_text, et_count.getTextColors());
        }
        et_count.setEnabled(true);
        et_count.setTextColor((ColorStateList) et_count.getTag(R.id.tv_state_text));

        // skuStatus must be non-null. Status 4 shows the tip but leaves editing on. Statuses 1, 2
        // and 5 show the tip, lock both buttons and the field, and switch the text to the assist
        // colour. Any other status hides the tip.
        if(item.skuStatus.equals("4")){
            tv_state_text.setVisibility(View.VISIBLE);
            tv_state_text.setText(item.skuTips);
        }else if(item.skuStatus.equals("1") || item.skuStatus.equals("2") || item.skuStatus.equals("5")){
            tv_state_text.setVisibility(View.VISIBLE);
            tv_state_text.setText(item.skuTips);
            iv_sub.setEnabled(false);
            iv_add.setEnabled(false);
            et_count.setEnabled(false);
            int colorEnable = getContext().getResources().getColor(R.color.color_icon_or_assist_info);
            et_count.setTextColor(colorEnable);
        }else{
            tv_state_text.setVisibility(View.GONE);
        }

        // Limits typing to four characters, matching the 9999 upper bound.
        et_count.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    /**
     * Optional; it is called after quantity text changes with no arguments, so the owner must read
     * the counts from the items themselves.
     */
    private ChangeListener listener;

    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    public interface ChangeListener{
        public void onClick();
    }

    static ChangeListener getListener(final SkuAdapter skuAdapter) {
        return skuAdapter.listener;
    }

}
