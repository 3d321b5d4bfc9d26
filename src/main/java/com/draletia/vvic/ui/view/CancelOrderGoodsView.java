/*
 * A row that edits how many units of one SKU to cancel, between 0 and the SKU's total count.
 * setInfo must run before any click, because the click handlers read skuDetail. After that, the
 * count changes through the minus and plus buttons or through a numeric dialog opened by tapping
 * the number. Each accepted change updates the buttons' enabled state and the shown number. It
 * then reports the skuId, the new count and the goods and SKU indexes to the registered
 * OnCountChangeListener.
 */
package com.draletia.vvic.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CancelOrderGoodsEntity;

import toast.ToastUtils;

public class CancelOrderGoodsView extends LinearLayout {
    @Bind(R.id.tv_sku_info)
    TextView mSkuInfoTv;
    @Bind(R.id.tv_sku_sum)
    TextView mSkuSumTv;
    @Bind(R.id.iv_sub)
    ImageView mSubIv;
    @Bind(R.id.iv_add)
    ImageView mAddIv;
    @Bind(R.id.et_count)
    TextView mCountTv;

    /**
     * Stays null until setInfo is called. checkClick and the dialog both dereference it.
     */
    private CancelOrderGoodsEntity.SkuDetailData skuDetail;
    private int count = 0;
    private Context context;
    private OnCountChangeListener listener;
    /**
     * Created on demand by showEditNumDialog and reset to null by closeDialog.
     */
    private Dialog dialog;
    /**
     * Both indexes default to 1 and are passed unchanged to the listener, so the receiver can
     * locate this row.
     */
    private int goodsIndex = 1;
    private int skuIndex = 1;

    public CancelOrderGoodsView(Context context) {
        super(context);
        init(context);
    }

    public CancelOrderGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CancelOrderGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Hides the keyboard using the dialog's focused view. If nothing has focus, the resulting
     * exception is caught, so the dialog is still dismissed.
     */
    private void closeDialog() {
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DialogUtils.dismissDialog(dialog);
        dialog = null;
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.view_cancel_goods_order_container, this, true);
        // Binding must follow inflation, because every lookup is required.
        ButterKnife.bind(this);
    }

    public void setGoodsIndex(int goodsIndex) {
        this.goodsIndex = goodsIndex;
    }

    public void setSkuIndex(int skuIndex) {
        this.skuIndex = skuIndex;
    }

    public void setInfo(CancelOrderGoodsEntity.SkuDetailData skuDetail) {
        this.skuDetail = skuDetail;
        // count holds the selected amount, taken from skuNum. skuDetail.count is the upper bound,
        // shown in mSkuSumTv.
        count = skuDetail.skuNum;
        mSkuInfoTv.setText(String.format("%s/%s", skuDetail.color, skuDetail.size));
        mSkuSumTv.setText(String.valueOf(skuDetail.count));
        mCountTv.setText(String.valueOf(count));
        // For example, with skuNum 2 and count 5, both buttons are enabled. With skuNum 5, plus is
        // disabled. With skuNum 0, minus is disabled.
        mAddIv.setEnabled(count < skuDetail.count && count >= 0);
        mSubIv.setEnabled(count > 0 && count <= skuDetail.count);
    }

    @OnClick({R.id.iv_sub, R.id.et_count, R.id.iv_add})
    public void checkClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_sub:
                // There is no bound check here. The count stays at 0 or above only because minus
                // is disabled once count reaches 0.
                count--;
                mAddIv.setEnabled(count < skuDetail.count && count >= 0);
                mSubIv.setEnabled(count > 0 && count <= skuDetail.count);
                mCountTv.setText(String.valueOf(count));
                if (listener != null) {
                    listener.onCountChanged(skuDetail.skuId, count, goodsIndex, skuIndex);
                }
                break;
            case R.id.et_count://手动修改数字
                showEditNumDialog();
                break;
            case R.id.iv_add:
                // Likewise, the count stays at or below the total only because plus is disabled
                // once count equals skuDetail.count.
                count++;
                mAddIv.setEnabled(count < skuDetail.count && count >= 0);
                mSubIv.setEnabled(count >= 0 && count <= skuDetail.count);
                mCountTv.setText(String.valueOf(count));
                if (listener != null) {
                    listener.onCountChanged(skuDetail.skuId, count, goodsIndex, skuIndex);
                }
                break;
            default:
                break;
        }
    }

    private void showEditNumDialog() {
        // An already showing dialog is reused. Otherwise a new one is built. The button listeners
        // below are set again on every call.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new ScreenWidthDialog().createDialog(getContext(), R.style.lib_ui_confirm_dialog,
                    R.layout.m_physical_select_attrs_edit_num_dialog_layout, false, false);
        }
        final AppCompatEditText editNum = dialog.findViewById(R.id.et_num);
        // Pre-fills the current count and puts the cursor at the end of the text.
        editNum.setText(String.valueOf(count));
        editNum.setSelection(editNum.getText().toString().trim().length());
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Empty input keeps the current count, and so does non-numeric text or a value
                // outside the int range.
                int countLoc = count;
                if (!TextUtils.isEmpty(editNum.getText().toString().trim())) {
                    try {
                        countLoc = Integer.parseInt(editNum.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        countLoc = count;
                    }
                }
                // Values above the total are rejected with a toast. For example, with a total of
                // 5, input 8 shows the limit and leaves count unchanged.
                if (countLoc > skuDetail.count) {
                    ToastUtils.show(String.format(context.getString(R.string.shop_send_num_limit_toast), String.valueOf(skuDetail.count)));
                } else {
                    count = countLoc;
                    mSubIv.setEnabled(count > 0);
                    mAddIv.setEnabled(count < skuDetail.count);
                    mCountTv.setText(String.valueOf(count));
                    if (listener != null) {
                        listener.onCountChanged(skuDetail.skuId, count, goodsIndex, skuIndex);
                    }
                }

                // The dialog closes whether the value was accepted or rejected.
                closeDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                closeDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * 数量变化后的回调, 在这里可以获取到最新的count数
     */
    public interface OnCountChangeListener {
        /**
         * goodsIndex and skuIndex are the values from the last setGoodsIndex and setSkuIndex
         * calls, or 1 if those were never called.
         */
        void onCountChanged(String skuId, int newCount, int goodsIndex, int skuIndex);
    }

    /**
     * 监听加减点击事件
     *
     * @param listener 回调
     */
    public void setItemAddListener(OnCountChangeListener listener) {
        // Only one listener is kept, and each call replaces the previous one. Passing null turns
        // the callbacks off.
        this.listener = listener;
    }
}
