/*
 * Shows one line of a proxy order: a detail's color, size, price and quantity, with plus and minus
 * icons, an editable count, and a dialog for entering a new price. setData must run before any
 * interaction, because the text watcher, click handlers and dialog all read the stored detail.
 * Changes are reported through OnCountChangeListener with the group, item and detail indices so
 * the list owner can update its data. Among the detail's fields, the view itself writes only
 * editPrice.
 */
package com.draletia.vvic.ui.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProxyOrderEntity;

import toast.ToastUtils;

public class ProxyOrderDetailItemView extends LinearLayout implements TextWatcher,
        View.OnClickListener {

    /**
     * These bounds decide whether the minus and plus icons are enabled; sub and add also check
     * against zero and 999 themselves.
     */
    private static final int MIN_COUNT = 0;

    private static final int MAX_COUNT = 999;

    @Bind(R.id.tv_color)
    TextView mColorTv;
    @Bind(R.id.tv_size)
    TextView mSizeTv;
    @Bind(R.id.tv_price)
    TextView mPriceTv;
    @Bind(R.id.tv_old_price)
    TextView mOldPriceTv;
    @Bind(R.id.tv_change_price)
    TextView mChangePriceTv;
    @Bind(R.id.et_count)
    EditText mCountEt;
    @Bind(R.id.iv_add)
    ImageView mAddIv;
    @Bind(R.id.iv_sub)
    ImageView mSubIv;

    private Context context;
    private OnCountChangeListener listener;
    private ProxyOrderEntity.Detail detail;
    /**
     * Last quantity parsed from the data or the field. It only drives the icons' enabled state,
     * because add and sub read detail.num instead.
     */
    private int count;
    /**
     * Position of this line in the owner's grouped list, set by setPosition and passed back in
     * every listener call.
     */
    private int groupIndex;
    private int itemIndex;
    /**
     * The price dialog. It is kept while showing so showPriceDialog can reuse it, and set to null
     * once dismissed through dismissDialog.
     */
    private Dialog dialog;
    private String artNo;

    public ProxyOrderDetailItemView(Context context) {
        super(context);
        initView(context);
    }

    public ProxyOrderDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProxyOrderDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only a showing dialog is dismissed and dropped. One that is not showing keeps its reference
     * until showPriceDialog replaces it.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * The layout is inflated into this view and bound before any field is touched. The view then
     * listens to its own count field and to the change-price label.
     */
    private void initView(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setBackgroundColor(Color.WHITE);

        LayoutInflater.from(context).inflate(R.layout.proxy_order_item_view, this, true);
        ButterKnife.bind(this);

        // setFlags replaces the paint's flags with exactly these two, giving the old price a
        // strike-through.
        mOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        mCountEt.addTextChangedListener(this);
        mChangePriceTv.setOnClickListener(this);
    }


    /**
     * Only mChangePriceTv registers this listener, so any click here opens the price dialog; the
     * tracking call reports the click to the analytics SDK.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        showPriceDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void onClearClick(EditText mPriceEt, View v) {
        mPriceEt.setText(""); //点击清空按钮
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings("all")
    private void showPriceDialog() {
        // A dialog that is still showing is reused; otherwise a new one is built from the
        // change-price layout.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new ScreenWidthDialog().createDialog(context,
                    R.style.confirm_dialog_white, R.layout.proxy_order_change_price_dialog,
                    false, false);
        }
        EditText mPriceEt = dialog.findViewById(R.id.et_price);
        ImageView mClearIv = dialog.findViewById(R.id.iv_clear);
        TextView mWarnTv = dialog.findViewById(R.id.tv_warn);
        Button btnOk = dialog.findViewById(R.id.btn_confirm);
        mClearIv.setOnClickListener(v -> onClearClick(mPriceEt, v));
        mPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString().trim();
                mClearIv.setVisibility(TextUtils.isEmpty(input) ? GONE : VISIBLE);
                if (TextUtils.isEmpty(input)) {
                    return;
                }
                // input was read before this call, so the parsing below uses the text as it stood
                // before limitDecimalPlaces ran.
                NumberFormatUtils.limitDecimalPlaces(s.toString(), s, 2);
                double inputPrice;
                try {
                    inputPrice = Double.parseDouble(input);
                } catch (NumberFormatException e) {
                    btnOk.setEnabled(false);
                    btnOk.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_unselect));
                    return;
                }
                // unitPrice must be a numeric string; Double.valueOf throws on anything else.
                double max = Double.valueOf(detail.unitPrice);
                if (TextUtils.isEmpty(input)) {
                    mWarnTv.setVisibility(VISIBLE);
                    mWarnTv.setText(String.format(context.getString(R.string.proxy_order_limit_price), detail.unitPrice));
                    btnOk.setEnabled(false);
                    btnOk.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_unselect));
                } else if (inputPrice < 0) {
                    mWarnTv.setVisibility(VISIBLE);
                    mWarnTv.setText(String.format(context.getString(R.string.proxy_order_limit_price), detail.unitPrice));
                    btnOk.setEnabled(false);
                    btnOk.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_unselect));
                } else if (inputPrice > max) {
                    //超过原价提示
                    mWarnTv.setVisibility(VISIBLE);
                    mWarnTv.setText(String.format(context.getString(R.string.proxy_order_limit_price), detail.unitPrice));
                    btnOk.setEnabled(false);
                    btnOk.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_unselect));
                } else {
                    mWarnTv.setVisibility(GONE);
                    btnOk.setEnabled(true);
                    btnOk.setTextColor(ContextCompat.getColor(context, R.color.color_batch_print_success_num));
                }
            }
        });

        TextView artNoTv = dialog.findViewById(R.id.tv_art_no);
        TextView colorSizeTv = dialog.findViewById(R.id.tv_color_size);
        // Joins whichever parts are present. For example, color "Red" and size "L" give "Red L",
        // while an empty color with size "L" gives " L".
        StringBuilder colorSize = new StringBuilder();
        if (!TextUtils.isEmpty(detail.color)) {
            colorSize.append(detail.color);
        }
        if (!TextUtils.isEmpty(detail.size)) {
            colorSize.append(" ").append(detail.size);
        }

        // Without an art number, the placeholder string is shown and color and size are left out.
        artNoTv.setText(TextUtils.isEmpty(artNo) ? context.getString(R.string.proxy_order_art_no) : "货号: " + artNo + " " + colorSize.toString());

        // The dialog shows the unit price as given, not multiplied by the quantity.
        String totalPrice = detail.unitPrice;
        colorSizeTv.setText(String.format(context.getString(R.string.proxy_order_total_price), totalPrice));

        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this::onCancelClick);
        btnOk.setOnClickListener(v -> onConfirmClick(mPriceEt, v));
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismissDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @SensorsDataInstrumented
    private void onConfirmClick(EditText mPriceEt, View view) {
        String input = mPriceEt.getText().toString().trim();
        dismissDialog();
        if (listener != null) {
            detail.editPrice = input;
            listener.onPriceChanged(input, groupIndex, itemIndex, detail._index);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @OnClick(R.id.iv_add)
    public void add() {
        if (listener != null) {
            int count = Integer.valueOf(detail.num);
            if (count < MAX_COUNT) {
                mCountEt.setText(String.valueOf(++count));
                listener.onCountIncreased(groupIndex, itemIndex, detail._index);
            } else {
                ToastUtils.show("超出最大数量");
            }
        }
    }

    @OnClick(R.id.iv_sub)
    public void sub() {
        if (listener != null) {
            int count = Integer.valueOf(detail.num);
            if (count > 0) {
                mCountEt.setText(String.valueOf(--count));
                listener.onCountDecreased(groupIndex, itemIndex, detail._index);
            } else {
                ToastUtils.show("超出最小数量");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().equals(detail.num)) {
            return;
        }
        if (TextUtils.isEmpty(s.toString())) {
            return;
        }
        NumberFormatUtils.limitTwoDecimalInput(s.toString(), s);
        count = Integer.valueOf(s.toString());
        mSubIv.setEnabled(count > MIN_COUNT);
        mAddIv.setEnabled(count < MAX_COUNT);
        mCountEt.setSelection(s.toString().length());

        //刷新产品信息数量
        if (listener != null) {
            listener.onCountChanged(s.toString(), groupIndex, itemIndex, detail._index);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setData(ProxyOrderEntity.Detail data, String artNo) {
        this.detail = data;
        this.artNo = artNo;
        mColorTv.setText(TextUtils.isEmpty(data.color) ? "" : "颜色：" + data.color);
        mSizeTv.setText(TextUtils.isEmpty(data.size) ? "" : "尺码：" + data.size);

        mCountEt.setText(data.num);
        mCountEt.setSelection(data.num.length());
        // The filter is applied after the initial setText and limits later input to four
        // characters.
        mCountEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

        // data.num must be an integer string, or Integer.valueOf throws.
        count = Integer.valueOf(data.num);
        mSubIv.setEnabled(count > MIN_COUNT);
        mAddIv.setEnabled(count < MAX_COUNT);

        refreshPrice();
    }

    /**
     * Shows editPrice, with the unit price struck through beside it, when editPrice is non-empty
     * and differs from unitPrice as a string; otherwise it shows only the unit price. The chosen
     * string must be numeric for parseDouble. For example, unitPrice "20" and editPrice "18" show
     * 18 in red and "20" crossed out.
     */
    private void refreshPrice() {
        String priceText;
        if (!TextUtils.isEmpty(detail.editPrice) && !detail.editPrice.equals(detail.unitPrice)) {
            priceText = "<font color='#F41A51'>¥" +
                    NumberFormatUtils.formatTwoDecimals(Double.parseDouble(detail.editPrice)) +
                    "</font><font color='#1E1E1E'>/件</font>";
            mOldPriceTv.setVisibility(VISIBLE);
            mOldPriceTv.setText(detail.unitPrice);
        } else {
            mOldPriceTv.setVisibility(GONE);
            priceText = "<font color='#F41A51'>¥" +
                    NumberFormatUtils.formatTwoDecimals(Double.parseDouble(detail.unitPrice)) +
                    "</font><font color='#1E1E1E'>/件</font>";
        }
        mPriceTv.setText(Html.fromHtml(priceText));
    }

    public void setmRecycleClickListener(OnCountChangeListener listener) {
        this.listener = listener;
    }

    public void setPosition(int groupIndex, int itemIndex) {
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
    }

    /**
     * Each callback receives the indices set by setPosition plus detail._index, which identifies
     * the detail within its item.
     */
    public interface OnCountChangeListener {
        void onCountIncreased(int groupIndex, int itemIndex, int detailIndex);

        void onCountDecreased(int groupIndex, int itemIndex, int detailIndex);

        void onCountChanged(String count, int groupIndex, int itemIndex, int detailIndex);

        void onPriceChanged(String price, int groupIndex, int itemIndex, int detailIndex);

    }

}
