/*
 * A vertical row widget that shows one SKU's color/size, price and needed quantity, and lets the
 * user change a chosen quantity with minus and plus buttons or by typing it into a dialog, with
 * skuNum as the upper limit. setInfo must run before any click on the buttons or in the dialog,
 * because those paths read skuDetail. Each change updates count, the enabled state of the two
 * buttons and the count text. It then reports the SKU id, the new count and the
 * goodsIndex/skuIndex set by the owner to the OnNumChangeListener. The typed-entry dialog is kept
 * in a field and released on confirm or cancel.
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

public class ShopSendOpenAcountView extends LinearLayout {

    @Bind(R.id.tv_sku_info)
    TextView mSkuInfoTv;
    @Bind(R.id.tv_sku_sum)
    TextView mSkuSumTv;
    @Bind(R.id.tv_need_sum)
    TextView mNeddSumTv;
    @Bind(R.id.iv_sub)
    ImageView mSubIv;
    @Bind(R.id.et_count)
    TextView mCountTv;
    @Bind(R.id.iv_add)
    ImageView mAddIv;

    /**
     * Quantity currently chosen, shown in mCountTv and sent to the listener; setInfo seeds it from
     * skuDetail.count.
     */
    private int count = 0;
    private ShopSendOpenAcountEntity.SkuDetailData skuDetail;
    private OnNumChangeListener listener;
    /**
     * goodsIndex and skuIndex start at 1 and are only passed back through the listener, so the
     * owner can tell which row changed.
     */
    private int goodsIndex = 1;
    private int skuIndex = 1;
    /**
     * The number-entry dialog while it exists; hideKeyboardAndDismiss sets it back to null.
     */
    private Dialog dialog;
    private Context context;


    public ShopSendOpenAcountView(Context context) {
        super(context);
        init(context);
    }

    public ShopSendOpenAcountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopSendOpenAcountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The keyboard is hidden with the window token of the dialog's focused view. The inner catch
     * handles a dialog that has no focused view, so the dismissal below still runs. Clearing the
     * field makes the next showNumDialog build a fresh dialog.
     */
    private void hideKeyboardAndDismiss() {
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            try {
                imm.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        DialogUtils.dismissDialog(dialog);
        dialog = null;

    }

    /**
     * All three constructors end here. The layout is inflated into this view itself, and
     * ButterKnife.bind must come after that, or the required view lookups would find nothing.
     */
    private void init(Context context) {
        this.context = context;
        this.setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.shop_send_open_acount_container, this, true);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.et_count, R.id.iv_sub, R.id.iv_add})
    public void checkClick(View view) {
        // Only the et_count path avoids reading skuDetail; the other two paths fail if setInfo has
        // not run.
        switch (view.getId()) {
            case R.id.et_count:
                showNumDialog();
                break;
            case R.id.iv_sub:
                // Example with skuNum 5 and count 1: count becomes 0, plus stays enabled (0 < 5),
                // minus turns disabled (0 > 0 is false), and "0" is shown. The disabled minus
                // button is what stops further decrements.
                count--;
                mAddIv.setEnabled(count < skuDetail.skuNum && count >= 0);
                mSubIv.setEnabled(count > 0 && count <= skuDetail.skuNum);
                mCountTv.setText(String.valueOf(count));
                if (listener != null) {
                    listener.onNumChanged(skuDetail.skuId, count, goodsIndex, skuIndex);
                }
                break;
            case R.id.iv_add:
                // Example with skuNum 5 and count 4: count becomes 5, plus turns disabled (5 < 5
                // is false), and minus stays enabled. The disabled plus button is what stops the
                // count passing skuNum here.
                count++;
                mAddIv.setEnabled(count < skuDetail.skuNum && count >= 0);
                mSubIv.setEnabled(count >= 0 && count <= skuDetail.skuNum);
                mCountTv.setText(String.valueOf(count));
                if (listener != null) {
                    listener.onNumChanged(skuDetail.skuId, count, goodsIndex, skuIndex);
                }
                break;
        }
    }

    private void showNumDialog() {
        // A dialog that is already showing is reused; otherwise a new one is created. The confirm
        // and cancel listeners below are set again on each call and replace the earlier ones.
        if (dialog == null || !dialog.isShowing())
            dialog = new ScreenWidthDialog().createDialog(getContext(), R.style.lib_ui_confirm_dialog, R.layout.m_physical_select_attrs_edit_num_dialog_layout, false, false);
        AppCompatEditText editText = dialog.findViewById(R.id.et_num);
        // The field is prefilled with the current count and the cursor is placed after it.
        editText.setText(String.valueOf(count));
        editText.setSelection(editText.getText().toString().trim().length());
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Starting from count means an empty or blank entry leaves the quantity unchanged.
                int curCount = count;
                if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                    try {
                        curCount = Integer.parseInt(editText.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        // Text that does not parse as an int, such as a number too large for int,
                        // becomes Integer.MAX_VALUE, so the limit check below rejects it.
                        curCount = Integer.MAX_VALUE;
                    }
                }
                // Over the limit, a toast shows skuNum and count is kept as it was. The dialog
                // closes in both branches.
                if (curCount > skuDetail.skuNum) {
                    ToastUtils.show(String.format(context.getString(R.string.shop_send_num_limit_toast), String.valueOf(skuDetail.skuNum)));
                } else {
                    count = curCount;
                    // Here the button states depend only on the new count. Example with skuNum 5
                    // and typed 5: minus is enabled and plus is disabled.
                    mSubIv.setEnabled(count > 0);
                    mAddIv.setEnabled(count < skuDetail.skuNum);
                    mCountTv.setText(String.valueOf(count));
                    if (listener != null)
                        listener.onNumChanged(skuDetail.skuId, count, goodsIndex, skuIndex);
                }
                hideKeyboardAndDismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                hideKeyboardAndDismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }

    public void setGoodsIndex(int goodsIndex) {
        this.goodsIndex = goodsIndex;
    }

    public void setSkuIndex(int skuIndex) {
        this.skuIndex = skuIndex;
    }

    public void setItemAddListener(OnNumChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the SKU's saved count as the starting quantity and fills the texts, with mNeddSumTv
     * showing skuNum. Example with count 0 and skuNum 3: plus is enabled and minus is disabled.
     */
    public void setInfo(ShopSendOpenAcountEntity.SkuDetailData skuDetail) {
        this.skuDetail = skuDetail;
        count = skuDetail.count;
        mSkuInfoTv.setText(String.format("%s/%s", skuDetail.color, skuDetail.size));
        mSkuSumTv.setText(String.valueOf(skuDetail.price));
        mCountTv.setText(String.valueOf(count));
        mNeddSumTv.setText(String.valueOf(skuDetail.skuNum));
        mAddIv.setEnabled(count < skuDetail.skuNum && count >= 0);
        mSubIv.setEnabled(count > 0 && count <= skuDetail.skuNum);
    }

    /**
     * Called after every accepted change, with the SKU id, the new count and the two indexes the
     * owner set.
     */
    public interface OnNumChangeListener {
        void onNumChanged(String skuId, int number, int goodsIndex, int skuIndex);
    }
}
