/*
 * Shows one SKU's color, size and unsent count, and lets the user choose a count from 0 up to that
 * unsent count with minus and plus buttons or a number-entry dialog. bindSku must run first,
 * because it sets the maximum, the starting count, whether the row is editable, and the group and
 * row positions. Each change is reported through NumChangedListener with those positions so the
 * owning list can find the SKU.
 */
package com.draletia.vvic.activity.myorder;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CancelPintuanOrderInfoEntity;

public class CancelPintuanOrderDetailsGoodsSKUView extends LinearLayout {
    private TextView skuInfoText;
    private View divider;
    private ImageView subButton;
    private ImageView addButton;
    private TextView editCountText;
    /**
     * Set by bindSku, and when false the minus and plus clicks return without touching count.
     */
    private boolean editable;
    private int position;
    private int groupPosition;
    private Dialog numDialog;
    /**
     * Both start at notSendNum, the buttons keep count between 0 and maxCount, and the dialog caps
     * entries at maxCount.
     */
    private int maxCount;
    private int count;

    public CancelPintuanOrderDetailsGoodsSKUView(Context context) {
        super(context);
        initViews();
    }

    public CancelPintuanOrderDetailsGoodsSKUView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CancelPintuanOrderDetailsGoodsSKUView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Hides the keyboard first, using the focused view's token. If the dialog has no focused view,
     * the catch absorbs the failure and dismissal still happens. Clearing the field makes the next
     * showNumDialog build a fresh dialog.
     */
    private void dismissNumDialog() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(this.numDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        DialogUtils.dismissDialog(numDialog);
        numDialog = null;
    }

    private void initViews() {
        // Passing this as root attaches the layout as children, so the findViewById calls below
        // resolve.
        inflate(getContext(), R.layout.cancel_pintuan_order_details_goods_sku_item, this);
        skuInfoText = findViewById(R.id.tv_sku_info);
        divider = findViewById(R.id.view_divider);
        subButton = findViewById(R.id.iv_sub);
        addButton = findViewById(R.id.iv_add);
        editCountText = findViewById(R.id.tv_edit_count);
        subButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Even an ignored tap is still passed to the analytics tracker, which is called on
                // every exit path.
                if (!editable) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (count > 0) {
                    count--;
                    editCountText.setText(String.valueOf(count));
                    if (numChangedListener != null) numChangedListener.onNumChanged(groupPosition, position, count);
                }
                // Enabled states are recomputed after each tap. For example, with maxCount 3 and
                // count 1, minus makes count 0, disables minus and keeps plus enabled.
                subButton.setEnabled(count != 0);
                addButton.setEnabled(count != maxCount);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        addButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!editable) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The listener fires only when count really changes, and a tap at the maximum just
                // refreshes the button states.
                if(count < maxCount) {
                    count++;
                    editCountText.setText(String.valueOf(count));
                    if (numChangedListener != null) numChangedListener.onNumChanged(groupPosition, position, count);
                }
                subButton.setEnabled(count != 0);
                addButton.setEnabled(count != maxCount);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        editCountText.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Taps arrive only while the text is enabled, and bindSku disables it for
                // non-editable rows.
                showNumDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void showNumDialog() {
        // A dialog is reused only while it is showing, and its button listeners are attached again
        // on every call.
        if (this.numDialog == null || !this.numDialog.isShowing()) {
            this.numDialog = new ScreenWidthDialog().createDialog(getContext(), R.style.lib_ui_confirm_dialog, R.layout.m_physical_select_attrs_edit_num_dialog_layout, false, false);
        }

        final AppCompatEditText editNum = this.numDialog.findViewById(R.id.et_num);
        editNum.setText(String.valueOf(count));
        // Pre-fills the current count and puts the cursor at the end of the text.
        editNum.setSelection(editNum.getText().toString().trim().length());
        this.numDialog.findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                int num = count;
                // Empty input keeps the current count. With maxCount 5, an entry of 8 gives 5 and
                // an entry of 3 gives 3.
                if (!TextUtils.isEmpty(editNum.getText().toString().trim())) {
                    num = Integer.parseInt(editNum.getText().toString().trim());
                }
                if (num > maxCount) {
                    count = maxCount;
                } else {
                    count = num;
                }
                subButton.setEnabled(count != 0);
                addButton.setEnabled(count != maxCount);
                editCountText.setText(String.valueOf(count));
                // The dialog closes before the listener is told, and unlike the buttons the
                // listener fires even when the value is unchanged.
                dismissNumDialog();
                if (numChangedListener != null) numChangedListener.onNumChanged(groupPosition, position, count);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.numDialog.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissNumDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Each bind resets count to the full unsent number and drops any earlier edit. A null item
     * updates only the positions and editable flag and keeps the previous counts and text.
     */
    public void bindSku(int groupPosition, int position, CancelPintuanOrderInfoEntity.SkuListItem skuListItem, boolean editable) {
        this.editable = editable;
        this.position = position;
        this.groupPosition = groupPosition;
        if (skuListItem != null) {

            maxCount = skuListItem.notSendNum;
            count = skuListItem.notSendNum;
            // Because count equals maxCount here, plus always starts disabled, and minus starts
            // disabled only when notSendNum is 0.
            if (editable) {
                subButton.setEnabled(count != 0);
                addButton.setEnabled(count != maxCount);
            } else {
                subButton.setEnabled(false);
                addButton.setEnabled(false);
                editCountText.setEnabled(false);
            }
            editCountText.setText(skuListItem.notSendNum + "");

            // Color "Red", size "M" and notSendNum 2 give "Red； M； 2件未发", and a zero count leaves
            // out the count part.
            StringBuilder skuInfoTextStr = new StringBuilder();
            if (!TextUtils.isEmpty(skuListItem.skuColor)) {
                skuInfoTextStr.append(skuListItem.skuColor).append("； ");
            }
            if (!TextUtils.isEmpty(skuListItem.skuSize)) {
                skuInfoTextStr.append(skuListItem.skuSize).append("； ");
            }
            if (skuListItem.notSendNum != 0) {
                skuInfoTextStr.append(skuListItem.notSendNum).append("件未发");
            }
            skuInfoText.setText(skuInfoTextStr.toString());
        }


    }

    /**
     * Receives the group position, the SKU's position in its group and the new count.
     */
    public interface NumChangedListener {
        void onNumChanged(int groupPos, int skuPosition, int count);
    }

    private NumChangedListener numChangedListener;

    public void setNumChangedListener(NumChangedListener listener) {
        numChangedListener = listener;
    }

    /**
     * Takes a View visibility constant and does nothing if the layout has no divider.
     */
    public void setViewDivider(int visibility) {
        if (divider != null) {
            divider.setVisibility(visibility);
        }
    }

}
