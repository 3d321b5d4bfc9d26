/*
 * A vertical row that shows one SKU's colour/size and its available total, and lets the user pick
 * a quantity between 0 and that total. The quantity can change by tapping plus or minus, or by
 * typing it in a dialog opened from the count field. setInfo seeds the row and must run before any
 * tap, because every handler reads skuDetail. After each accepted change, the row resets the plus
 * and minus enabled states, shows the new number and reports the SKU id, the count and the two
 * position indexes to the listener.
 */
package com.draletia.vvic.activity.shopsend;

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
import com.draletia.vvic.entity.ShopSendOpenAcountEntity;

import toast.ToastUtils;

public class ShopSendAgentBusinessView extends LinearLayout {

    private OnSkuCountChangeListener itemAddListener;

    private ShopSendOpenAcountEntity.SkuDetailData skuDetail;
    @Bind(R.id.tv_sku_info)
    TextView mSkuInfoTv;
    @Bind(R.id.tv_sku_sum)
    TextView mSkuSumTv;

    @Bind(R.id.iv_sub)
    ImageView mSubIv;
    @Bind(R.id.et_count)
    TextView mCountTv;
    @Bind(R.id.iv_add)
    ImageView mAddIv;
    private Context context;

    /**
     * 数量
     */
    private int count = 0;

    /**
     * The plus and minus buttons have no bounds check of their own; the range is kept by disabling
     * a button at its limit. For example, with a total of 3 and a count of 2, plus gives 3 and
     * disables plus while leaving minus enabled. Minus from 1 gives 0 and disables minus.
     */
    @OnClick({R.id.iv_sub, R.id.iv_add, R.id.et_count})
    public void checkClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sub:
                count--;
                mAddIv.setEnabled(count < skuDetail.count && count >= 0);
                mSubIv.setEnabled(count > 0 && count <= skuDetail.count);
                mCountTv.setText(String.valueOf(count));
                if (itemAddListener != null)
                    itemAddListener.onSkuCountChange(skuDetail.skuId, count, goodsIndex, skuIndex);
                break;
            case R.id.iv_add:
                count++;
                mAddIv.setEnabled(count < skuDetail.count && count >= 0);
                // This rule tests count >= 0, unlike the minus case and setInfo, which test count
                // > 0.
                mSubIv.setEnabled(count >= 0 && count <= skuDetail.count);
                mCountTv.setText(String.valueOf(count));
                if (itemAddListener != null)
                    itemAddListener.onSkuCountChange(skuDetail.skuId, count, goodsIndex, skuIndex);
                break;
            case R.id.et_count:
                showNumberDialog();
                break;
        }
    }

    private Dialog dialog;

    /**
     * 展示编辑数量的弹窗
     */
    private void showNumberDialog() {
        // A dialog that is already showing is reused. Otherwise a new one is built. The confirm
        // and cancel listeners are set again on every call either way.
        if (dialog == null || !dialog.isShowing())
            dialog = new ScreenWidthDialog().createDialog(getContext(), R.style.lib_ui_confirm_dialog, R.layout.m_physical_select_attrs_edit_num_dialog_layout, false, false);
        final AppCompatEditText editText = dialog.findViewById(R.id.et_num);
        editText.setText(String.valueOf(count));
        editText.setSelection(editText.getText().toString().trim().length());
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Empty input keeps the current count. Text that cannot be parsed, such as a
                // number with too many digits, becomes Integer.MAX_VALUE, so it always fails the
                // limit check below.
                int newCount = count;
                if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                    try {
                        newCount = Integer.parseInt(editText.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        newCount = Integer.MAX_VALUE;
                    }
                }
                // Over the limit, only a toast naming the total is shown and the count stays as it
                // was. For example, typing 8 when the total is 5 shows the toast. The dialog is
                // closed in both cases.
                if (newCount > skuDetail.count) {
                    ToastUtils.show(String.format(context.getString(R.string.shop_send_num_limit_toast), String.valueOf(skuDetail.count)));
                } else {
                    count = newCount;
                    mSubIv.setEnabled(count > 0);
                    mAddIv.setEnabled(count < skuDetail.count);
                    mCountTv.setText(String.valueOf(count));
                    if (itemAddListener != null)
                        itemAddListener.onSkuCountChange(skuDetail.skuId, count, goodsIndex, skuIndex);
                }
                dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * 关闭显示的弹窗
     */
    private void dismissDialog() {
        // The keyboard is hidden through the window token of the dialog's focused view. Flag 2 is
        // InputMethodManager.HIDE_NOT_ALWAYS. The catch covers the case where no view has focus
        // and getCurrentFocus returns null.
        try {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    dialog.getCurrentFocus().getWindowToken(), 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DialogUtils.dismissDialog(dialog);
        // Clearing the reference makes the next showNumberDialog build a new dialog.
        dialog = null;
    }

    public interface OnSkuCountChangeListener {
        void onSkuCountChange(String skuId, int count, int goodsIndex, int skuIndex);
    }

    /**
     * Both indexes start at 1 and are only passed through, unchanged, in each onSkuCountChange
     * call.
     */
    private int goodsIndex = 1;
    private int skuIndex = 1;

    public void setGoodsIndex(int goodsIndex) {
        this.goodsIndex = goodsIndex;
    }

    public void setSkuIndex(int skuIndex) {
        this.skuIndex = skuIndex;
    }

    public ShopSendAgentBusinessView(Context context) {
        super(context);
        init(context);
    }

    public ShopSendAgentBusinessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopSendAgentBusinessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout must be attached to this view before ButterKnife.bind, or the required view
     * lookups fail.
     */
    private void init(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.shop_send_cancle_acount_container_layout, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The row shows color and size as "color/size", for example "Red/XL". The count starts at
     * data.skuNum, and the button states follow the same rules as the minus handler.
     */
    public void setInfo(ShopSendOpenAcountEntity.SkuDetailData data) {
        skuDetail = data;
        count = data.skuNum;
        mSkuInfoTv.setText(String.format("%s/%s", data.color, data.size));
        mSkuSumTv.setText(String.valueOf(data.count));
        mCountTv.setText(String.valueOf(count));
        mAddIv.setEnabled(count < data.count && count >= 0);
        mSubIv.setEnabled(count > 0 && count <= data.count);
    }

    public void setItemAddListener(OnSkuCountChangeListener itemAddListener) {
        this.itemAddListener = itemAddListener;
    }

}
